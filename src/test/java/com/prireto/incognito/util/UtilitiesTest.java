/*
 * Checks the small helpers under util with the expected values written out in full: date and
 * duration formatting, phone, email and country helpers, AlertDialogUtility's dialogs,
 * AnimationUtility's slides, the saved UUID, ShareRecording's chooser, and
 * CustomPhoneStateListener's call flag. Shown and Click work on the one dialog
 * AlertDialogUtility.GetAlertDialog() returns, so each alert must be read and closed before the
 * next is shown. Slide lays out the view's current animation at a fixed size and samples its start
 * and end offsets, so the expected numbers do not depend on real layout.
 */
package com.prireto.incognito.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;

import com.prireto.incognito.AppDriver;
import com.prireto.incognito.R;
import com.prireto.incognito.spoofingapi.models.RecordingModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Date, General, AlertDialog, Animation and File utilities, ShareRecording, CustomPhoneStateListener. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Test
    public void DatesReadAsTodayOrTheDayAndDurationsAsMinutes() {
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        // The current moment reads as "Today", while a date a year back is shown in MM/dd/yyyy.
        assertEquals("Today", DateUtility.FormatDate(Calendar.getInstance().getTime()));
        assertEquals(new SimpleDateFormat("MM/dd/yyyy").format(yearAgo.getTime()), DateUtility.FormatDate(yearAgo.getTime()));
        // 125.7 s becomes 2 minutes and 5 seconds with the fraction dropped; 3600 s stays 60:00,
        // since minutes never roll into hours.
        assertEquals(Arrays.asList("2:05", "60:00"), Arrays.asList(DateUtility.FormatDuration(125.7f), DateUtility.FormatDuration(3600f)));
        // A timestamp not in the remote config's pattern is not shown
        assertNull(DateUtility.ParseTimestampString("05/03/2024"));
        // An empty string gives null as well, rather than throwing.
        assertNull(DateUtility.ParseTimestampString(""));
    }

    @Test
    public void PhoneNumbersEmailsAndCountries() {
        // What cannot be read as a number is left as it is
        assertEquals(Arrays.asList("+15551234567", "(555) 123-4567", "555-1234", "call me"), Arrays.asList(GeneralUtility.formatE164("(555) 123-4567"),
                GeneralUtility.formatLocal("+15551234567"), GeneralUtility.formatAsYouType("5551234"), GeneralUtility.formatE164("call me")));

        // isEmailValid rejects a domain with no dot, such as a@example, but accepts a long
        // top-level domain like museum; isValidEmail accepts museum and rejects text with a space
        // and no @.
        assertEquals(Arrays.asList(true, false, true, true, false), Arrays.asList(GeneralUtility.isEmailValid("a.lee@mail.example.com"),
                GeneralUtility.isEmailValid("a@example"), GeneralUtility.isEmailValid("a@example.museum"),
                GeneralUtility.isValidEmail("a@example.museum"), GeneralUtility.isValidEmail("a example.com")));
        // A string of only spaces counts as empty, just as null and "" do.
        assertEquals(Arrays.asList(true, true, true, false), Arrays.asList(GeneralUtility.TextIsNullOrEmpty(null),
                GeneralUtility.TextIsNullOrEmpty(""), GeneralUtility.TextIsNullOrEmpty(" "), GeneralUtility.TextIsNullOrEmpty("a")));

        // A code shared with territories gives the main country
        assertEquals(Arrays.asList("CH", "US", "GB", "unknown"), Arrays.asList(GeneralUtility.GetCountryKey("+41"), GeneralUtility.GetCountryKey("+1"),
                GeneralUtility.GetCountryKey("+44"), GeneralUtility.GetCountryKey("+999")));
        // Takes lowercase codes: ch gives its flag, unknown gives the unknown flag, and a code
        // with no drawable gives 0.
        assertEquals(Arrays.asList(R.drawable.flag_ch, R.drawable.unknown_flag, 0), Arrays.asList(GeneralUtility.GetFlagDrawable("ch"),
                GeneralUtility.GetFlagDrawable("unknown"), GeneralUtility.GetFlagDrawable("zz")));
    }

    @Test
    public void AlertsShowTheirTextsAndRunTheirButtons() {
        // A bare Activity is enough to host the dialogs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> clicks = new ArrayList<>();

        AlertDialogUtility.ShowErrorAlert(activity, "Card declined", "Payment");
        // The dialog may appear after a turn of the main looper, so the test waits until one
        // exists and is showing.
        AppDriver.WaitFor(() -> AlertDialogUtility.GetAlertDialog() != null && AlertDialogUtility.GetAlertDialog().isShowing());
        // Shown lists texts in view order: title, then message, then the button.
        assertEquals(Arrays.asList("Payment", "Card declined", "OK"), Shown());
        // Click returns the button after the dialog closes, so the colour read is the one the
        // alert gave its positive button.
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), Click(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());

        // A null title leaves only the message and the OK button shown.
        AlertDialogUtility.ShowMessageAlert(activity, "Email updated", null, (dialog, which) -> clicks.add("ok"));
        assertEquals(Arrays.asList("Email updated", "OK"), Shown());
        // Runs the listener, adding "ok" to clicks.
        Click(DialogInterface.BUTTON_POSITIVE);

        // Without a message only the title and the two buttons show
        AlertDialogUtility.ShowMessageAlert(activity, null, "Log out?", "Log out", "Stay",
                (dialog, which) -> clicks.add("log out"), (dialog, which) -> clicks.add("stay"));
        // Stay is listed before Log out, because the negative button is laid out before the
        // positive one.
        assertEquals(Arrays.asList("Log out?", "Stay", "Log out"), Shown());
        Click(DialogInterface.BUTTON_NEGATIVE);
        // Log out was never clicked, so only ok and stay were recorded, in click order.
        assertEquals(Arrays.asList("ok", "stay"), clicks);
    }

    @Test
    public void SlidesMoveTheViewSidewaysInAFifthOfASecond() {
        View view = new View(AppDriver.App());
        // Slide measures this slide going from 0 to 100 px over its animation.
        AnimationUtility.SlideView(view, 100, AnimationUtility.Direction.kLeft);
        assertEquals(Arrays.asList(0f, 100f), Slide(view));
        // The resource slide goes a quarter of the view's width
        AnimationUtility.SlideView(view, AnimationUtility.Direction.kRight);
        // A quarter of the 200 px width Slide lays out is 50, so the view moves from -50 to 0.
        assertEquals(Arrays.asList(-50f, 0f), Slide(view));
        AnimationUtility.SlideViewWithoutAnimation(view, AnimationUtility.Direction.kLeft, 100);
        // No animation: translationX is set at once, to -100 for left.
        assertEquals(-100f, view.getTranslationX(), 0f);
        AnimationUtility.SlideViewWithoutAnimation(view, AnimationUtility.Direction.kRight, 100);
        // 100, not 0, so the offset is set outright rather than added to the earlier -100.
        assertEquals(100f, view.getTranslationX(), 0f);
    }

    @Test
    public void SavedUuidIsReadBack() {
        // Nothing has been saved yet, so the read gives null rather than an empty string.
        assertNull(FileUtility.GetUUID(AppDriver.App()));
        FileUtility.SaveUUID("7d0f4b9e-uuid");
        assertEquals("7d0f4b9e-uuid", FileUtility.GetUUID(AppDriver.App()));
        // A second save overwrites the first; only the latest UUID is read back.
        FileUtility.SaveUUID("second");
        assertEquals("second", FileUtility.GetUUID(AppDriver.App()));
    }

    @Test
    public void ShareRecordingOffersTheRecordingLinkToOtherApps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingModel recording = new RecordingModel();
        recording.mRecordFileUrl = "https://r.example.com/1.mp3";

        IntentUtility.ShareRecording(activity, recording);
        // ShareRecording starts a chooser whose EXTRA_INTENT holds the actual send intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Arrays.asList(Intent.ACTION_CHOOSER, "Share recording link"), Arrays.asList(chooser.getAction(),
                chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString()));
        // The send intent carries the recording's file URL as plain text.
        assertEquals(Arrays.asList(Intent.ACTION_SEND, "text/plain", "https://r.example.com/1.mp3"), Arrays.asList(send.getAction(),
                send.getType(), send.getStringExtra(Intent.EXTRA_TEXT)));
    }

    @Test
    public void PhoneStateMarksACallFromOffHookToIdle() {
        TelephonyManager telephony = (TelephonyManager) AppDriver.App().getSystemService(Context.TELEPHONY_SERVICE);
        // The listener learns of call-state changes only through this registration with
        // LISTEN_CALL_STATE.
        telephony.listen(new CustomPhoneStateListener(AppDriver.App()), PhoneStateListener.LISTEN_CALL_STATE);
        // The flag is static and outlives tests, so it is reset before the states are stepped
        // through.
        AppStaticDataUtility.sCallMade = false;
        List<Boolean> marks = new ArrayList<>();
        for (int state : new int[]{TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_IDLE}) {
            // The shadow's setCallState passes the new state to the registered listener.
            shadowOf(telephony).setCallState(state);
            AppDriver.WaitFor(() -> true);
            marks.add(AppStaticDataUtility.sCallMade);
        }
        // Off-hook sets the flag, ringing leaves it set, and idle clears it.
        assertEquals(Arrays.asList(true, true, false), marks);
    }

    private static List<String> Shown() {
        // Collects the texts under the current dialog's decor view, so the dialog must still be
        // showing.
        return AppDriver.ShownTexts(AlertDialogUtility.GetAlertDialog().getWindow().getDecorView());
    }

    // Taps the shown alert's button, which closes it
    private static Button Click(int inButton) {
        AlertDialog dialog = AlertDialogUtility.GetAlertDialog();
        dialog.getButton(inButton).performClick();
        AppDriver.WaitFor(() -> true);
        // Each button, positive or negative, must close the dialog after running its listener.
        assertFalse(dialog.isShowing());
        // The button is returned after closing so a caller can still check how it looked.
        return dialog.getButton(inButton);
    }

    // The view's sideways offset at the start and at the end of its 200 ms animation, for a 200 px wide view
    private static List<Float> Slide(View inView) {
        Animation animation = inView.getAnimation();
        // Both slides must last 200 ms and keep their end offset once finished, which fillAfter
        // gives.
        assertEquals(200, animation.getDuration());
        assertTrue(animation.getFillAfter());
        // Relative offsets resolve against these sizes: 200 wide, 50 high, in a 400 by 800 parent,
        // so a quarter of the width is 50 px.
        animation.initialize(200, 50, 400, 800);
        animation.setStartTime(0);
        List<Float> offsets = new ArrayList<>();
        // With the start time at 0, time 0 is the first frame and 200 is the last.
        for (long time : new long[]{0, 200}) {
            Transformation transformation = new Transformation();
            animation.getTransformation(time, transformation);
            float[] values = new float[9];
            transformation.getMatrix().getValues(values);
            // MTRANS_X holds the horizontal translation of the transformation's matrix.
            offsets.add(values[Matrix.MTRANS_X]);
        }
        return offsets;
    }
}
