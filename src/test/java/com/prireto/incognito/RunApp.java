/*
 * Plays the app from its launch activity as a single Robolectric test, driven by system properties
 * read only in Run. Run chains AppDriver's helpers in a fixed order. The server starts first, then
 * the optional sign-in runs, so the splash activity starts with the account already stored. Each
 * started activity and each tap is then followed. Describe reads the final activity and draws its
 * window into a PNG.
 */
package com.prireto.incognito;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.prireto.incognito.startup.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import standin.server.ApiServer;

/**
 * Starts the app the way its launcher would, against the stand-in API server on this machine:
 * mvn test -Dtest=RunApp [-Dphone=+15555550100 -Dpin=1234] [-Dclicks=accountRow,...] [-Dpng=target/screen.png]
 * With a phone and PIN the server holds that account and the app starts signed in as it. Each id in
 * clicks is tapped in turn on the screen shown. It prints the activity, the fragment and the texts of
 * the screen it ends on, and saves a picture of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void Run() throws Exception {
        ApiServer server = AppDriver.StartServer();
        // An empty default means no phone was given, so the app starts signed out.
        String phone = System.getProperty("phone", "");
        if (!phone.isEmpty()) {
            AppDriver.SignIn(server, phone, System.getProperty("pin", "1234"), System.getProperty("email", "user@example.com"));
        }

        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        activity = FollowActivities(activity);
        // Splitting an empty property gives one empty string, and a doubled comma gives one in the
        // middle. Both are skipped below.
        for (String click : System.getProperty("clicks", "").split(",")) {
            if (click.isEmpty()) {
                continue;
            }
            // getIdentifier gives 0 for an unknown name. Only the activity's own window is
            // searched, so views in a dialog are not found.
            View target = activity.findViewById(activity.getResources().getIdentifier(click, "id", activity.getPackageName()));
            if (target == null) {
                System.out.println("No view " + click + " on this screen");
                // Stops at the first missing id, leaving later taps undone, and still describes
                // the screen it is on.
                break;
            }
            target.performClick();
            activity = FollowActivities(activity);
        }
        Describe(activity);
        server.Stop();
    }

    /** Waits for the app's answers, then follows every activity it starts. */
    private Activity FollowActivities(Activity inActivity) {
        Activity activity = inActivity;
        while (true) {
            // Settle comes first so that activities started by answers to the app's requests are
            // queued before the check.
            AppDriver.Settle();
            Activity next = AppDriver.FollowNextActivity();
            if (next == null) {
                return activity;
            }
            activity = next;
        }
    }

    private void Describe(Activity inActivity) throws Exception {
        System.out.println("Activity: " + inActivity.getClass().getName());
        if (inActivity instanceof AppCompatActivity) {
            for (Fragment fragment : ((AppCompatActivity) inActivity).getSupportFragmentManager().getFragments()) {
                // Every fragment the manager holds is listed, including screens under the shown
                // one, which are marked hidden.
                System.out.println("Fragment: " + fragment.getClass().getName() + (fragment.isVisible() ? "" : " (hidden)"));
            }
        }
        View root = inActivity.getWindow().getDecorView();
        System.out.println("Texts: " + AppDriver.ShownTexts(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes draw render real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Quality is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png);
    }
}
