/*
 * Feeds pushes and token refreshes to MyFirebaseMessagingService and MyFirebaseInstanceIDService
 * and checks what reaches the test ApiServer and what notification is posted. The reports are sent
 * asynchronously, so each stage waits on the server's recorded counts with AppDriver.WaitFor, or
 * uses AppDriver.Settle when no further report is expected, before asserting. The Robolectric
 * shadow of NotificationManager exposes the posted notification, and the shadow of its content
 * PendingIntent exposes the Intent that opening it would start.
 */
package com.prireto.incognito.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.prireto.incognito.AppDriver;
import com.prireto.incognito.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import standin.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push reported to the webhook and shown, opening MainActivity; the refreshed push token. */
@RunWith(RobolectricTestRunner.class)
public class PushServicesTest {

    @Test
    public void MessageIsReportedAndOpensMainActivityWithItsData() throws Exception {
        ApiServer server = AppDriver.StartServer();
        // Built through Robolectric so that the service has its context and onCreate has run, as
        // it would in the app.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager notifications = (NotificationManager) AppDriver.App().getSystemService(Context.NOTIFICATION_SERVICE);
        Map<String, String> data = new HashMap<>();
        data.put("uri", "incognito://credits");
        data.put("campaign", "spring");

        service.onMessageReceived(new RemoteMessage(data, "Sale", "Half price credits"));
        // A push with both data and a notification part makes two webhook reports: the data as
        // JSON and a text built from the title and body.
        AppDriver.WaitFor(() -> server.GetWebhooks().size() == 2);

        // Volley sends the two reports in parallel, so their order is not kept
        assertEquals(new HashSet<>(Arrays.asList(new JSONObject(data).toString(), "notificationTitle_Sale__notificationbody_Half price credits")),
                new HashSet<>(server.GetWebhooks()));
        // The notification is read back under id 0; the later push in this test is checked under
        // the same id.
        Notification notification = shadowOf(notifications).getNotification(0);
        // The app made its channel at start
        assertEquals("Notifications", notifications.getNotificationChannel(notification.getChannelId()).getName().toString());
        // The saved Intent of the content PendingIntent must target MainActivity and carry each
        // data entry as a string extra.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Arrays.asList("Sale", "Half price credits", MainActivity.class.getName(), "incognito://credits", "spring"),
                Arrays.asList(shadowOf(notification).getContentTitle(), shadowOf(notification).getContentText(),
                        opened.getComponent().getClassName(), opened.getStringExtra("uri"), opened.getStringExtra("campaign")));

        // Data only: the data and notificationNull are reported, nothing is shown
        notifications.cancelAll();
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("k", "v")));
        // Two more reports make four: the data JSON and notificationNull, which stands for the
        // missing notification part.
        AppDriver.WaitFor(() -> server.GetWebhooks().size() == 4);
        assertEquals(new HashSet<>(Arrays.asList("{\"k\":\"v\"}", "notificationNull")), new HashSet<>(server.GetWebhooks().subList(2, 4)));

        // A notification without a body is neither reported nor shown
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("k", "w"), "Title only", ""));
        // Settle rather than WaitFor, because the check is that no second report arrives, and
        // there is no count to wait for.
        AppDriver.Settle();
        // Only the data report came after index 4: a blank body suppresses the notification
        // report.
        assertEquals(Collections.singletonList("{\"k\":\"w\"}"), server.GetWebhooks().subList(4, server.GetWebhooks().size()));
        // cancelAll above cleared the first notification, so a count of 0 also proves the
        // data-only push posted nothing.
        assertEquals(0, shadowOf(notifications).size());

        // A later push while the first one's intent is still unused opens with its own data
        data.put("campaign", "summer");
        service.onMessageReceived(new RemoteMessage(data, "Sale", "Two for one"));
        AppDriver.Settle();
        // The notification under id 0 now opens with campaign summer, so the newer push's extras
        // replace those of the still-unused intent.
        assertEquals("summer", shadowOf(shadowOf(notifications).getNotification(0).contentIntent).getSavedIntent().getStringExtra("campaign"));
    }

    @Test
    public void RefreshedTokenReachesTheServerUnlessBlank() throws Exception {
        ApiServer server = AppDriver.StartServer();
        AppDriver.SignIn(server, "+15555550123", "1234", "push@example.com");
        MyFirebaseInstanceIDService service = Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get();

        // The refresh is expected to post the instance's current token to the server; the wait
        // below returns true only once the server holds exactly that one token.
        service.onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        assertTrue(AppDriver.WaitFor(() -> server.GetPushTokens().equals(Collections.singletonList(token))));

        // The instance's token is a private final field, so reflection with setAccessible is the
        // only way to change it for the blank case.
        Field tokenField = FirebaseInstanceId.class.getDeclaredField("mToken");
        tokenField.setAccessible(true);
        try {
            // A token of only spaces, which must count as blank.
            tokenField.set(FirebaseInstanceId.getInstance(), "  ");
            service.onTokenRefresh();
            AppDriver.Settle();
            // The server still holds only the first token, so the blank one was never sent.
            assertEquals(Collections.singletonList(token), server.GetPushTokens());
        } finally {
            // The instance is a process-wide singleton, so its real token is put back even when an
            // assertion fails.
            tokenField.set(FirebaseInstanceId.getInstance(), token);
        }
    }
}
