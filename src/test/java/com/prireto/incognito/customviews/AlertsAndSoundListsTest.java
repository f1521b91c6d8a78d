/*
 * Robolectric tests of CustomAlertDialog and of the sound lists in the call screen layout, over a
 * MainActivity started after a test API server. Open builds a dialog whose date and button
 * listeners record into mEvents, shows it and returns its root view; Tap presses a button inside
 * one variant's container and checks that the dialog closed. OpenList inflates the call screen and
 * makes one list popup visible. The preview tests register media info with ShadowMediaPlayer for
 * the sample addresses and collect every player created, so playback, icons and the final released
 * state can all be checked.
 */
package com.prireto.incognito.customviews;

import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;

import com.prireto.incognito.AppDriver;
import com.prireto.incognito.MainActivity;
import com.prireto.incognito.R;
import com.prireto.incognito.util.AppStaticDataUtility;
import com.prireto.incognito.util.SharedPrefUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every CustomAlertDialog variant over MainActivity, and the call screen's sound lists
 * (CustomListPopup with SoundSelectAdapter rows): saved choice, tapped row, preview.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertsAndSoundListsTest {

    // Where the shipped config keeps the previews
    private static final String kPreviews = "https://media.example.com/incognito/previews/";

    /**
     * Kept so a test can recreate the activity; mActivity still points at the first instance after
     * that.
     */
    private ActivityController<MainActivity> mController;
    private MainActivity mActivity;
    private final List<String> mEvents = new ArrayList<>();
    private final List<MediaPlayer> mPlayers = new ArrayList<>();

    @Before
    public void SetUp() {
        // Started before the activity is built, since the preview tests depend on what the app
        // loaded at startup.
        AppDriver.StartServer();
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mActivity = mController.get();
    }

    @Test
    public void AlertsReportTheTappedButtonAndClose() {
        // Each Open builds a fresh dialog, so after a button closes one the next variant is opened
        // anew; mEvents collects one word per pressed button across all of them.
        View reminder = Open(CustomAlertDialog.AlertType.kReminder, "Set a reminder");
        assertEquals(Arrays.asList("Set a reminder", "Phone", "Email", "Cancel"), AppDriver.ShownTexts(reminder));
        // Tap both presses the button and asserts the content is no longer shown, so each variant
        // is shown to close itself.
        Tap(reminder, R.id.reminderDialog, R.id.phoneButton);
        Tap(Open(CustomAlertDialog.AlertType.kReminder, null), R.id.reminderDialog, R.id.emailButton);

        View credentials = Open(CustomAlertDialog.AlertType.kUpdateCredentials, null);
        assertEquals(Arrays.asList("Change PIN", "Delete", "Cancel"), AppDriver.ShownTexts(credentials));
        Tap(credentials, R.id.credentialsDialog, R.id.changePinButton);
        Tap(Open(CustomAlertDialog.AlertType.kUpdateCredentials, null), R.id.credentialsDialog, R.id.deleteButton);

        View delete = Open(CustomAlertDialog.AlertType.kDeleteOnly, "Delete recording?");
        assertEquals(Arrays.asList("Delete recording?", "Delete", "Cancel"), AppDriver.ShownTexts(delete));
        Tap(delete, R.id.deleteDialog, R.id.cancelButton);
        // The order shows that each button listener method fired exactly once, in pressing order.
        assertEquals(Arrays.asList("phone", "email", "pin", "delete", "cancel"), mEvents);

        // The voice list: the title is hidden, the saved voice marked
        new SharedPrefUtility(mActivity).SetCallPlugIn("SavedVoiceChanger", AppStaticDataUtility.sVoiceChangeChoices.get(1));
        // Saved choice 1 marks row 1, the row after None, with the selected male drawable; the
        // title passed here is absent from the shown texts.
        View voices = Open(CustomAlertDialog.AlertType.kVoiceChangeNoiseList, "Voices");
        assertEquals(Arrays.asList("None", "Male Voice", "Female Voice"), AppDriver.ShownTexts(voices));
        assertEquals(R.drawable.male_voiceoption_selected, ImageOf(Row(voices.findViewById(R.id.soundsRecyclerview), 1), R.id.sound_image));

        // The background-noise list, in the same way
        View noises = Open(CustomAlertDialog.AlertType.kBackgroundNoiseList, "Noises");
        // Only the first three rows are checked, so the list may hold further noises.
        assertEquals(Arrays.asList("None", "Airport", "Dog Barking"), AppDriver.ShownTexts(noises).subList(0, 3));
    }

    @Test
    public void AlertShownWhenTheScreenRotatesComesBackAsTheSameVariant() {
        Open(CustomAlertDialog.AlertType.kDeleteOnly, "Delete recording?");
        // recreate destroys and rebuilds the activity; the dialog fragment comes back through the
        // fragment manager, found below by the tag "Alert".
        mController.recreate();
        AppDriver.WaitFor(() -> true);
        // Read from mController.get(), the new instance, because mActivity still holds the
        // destroyed one.
        CustomAlertDialog alert = (CustomAlertDialog) mController.get().getSupportFragmentManager().findFragmentByTag("Alert");
        assertTrue(alert.getDialog().isShowing());
        // Checking the delete container shows the same variant came back, not merely some dialog.
        assertTrue(alert.getDialog().findViewById(R.id.deleteDialog).isShown());
    }

    @Test
    public void DatePickerReportsTheChosenMonthAndYearFromThisJanuaryOn() {
        // Taken from the current calendar, so the expected strings follow the clock rather than
        // fixed years.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        View picker = Open(CustomAlertDialog.AlertType.kDatePicker, "Expiration");
        DatePicker datePicker = picker.findViewById(R.id.datePicker);
        // Month and year only: the day spinner is hidden
        assertEquals(View.INVISIBLE, datePicker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android")).getVisibility());
        // Months are zero-based: MAY is 4, so a date two years ahead is reported as "date 4/"
        // followed by that year.
        datePicker.updateDate(year + 2, Calendar.MAY, 1);
        Tap(picker, R.id.datePickerDialog, R.id.doneButton);

        // A date before this January is held at the minimum
        View again = Open(CustomAlertDialog.AlertType.kDatePicker, null);
        ((DatePicker) again.findViewById(R.id.datePicker)).updateDate(year - 1, Calendar.JUNE, 1);
        // June of last year lies below this January, so month 0 of the current year is reported
        // instead.
        Tap(again, R.id.datePickerDialog, R.id.doneButton);
        assertEquals(Arrays.asList("date 4/" + (year + 2), "date 0/" + year), mEvents);
    }

    @Test
    public void BackgroundNoisesShowTheSavedChoiceAndReportTheTappedRow() {
        // Saving entry 2 of sBackgroundChoices marks row 2, the dog row, as selected.
        new SharedPrefUtility(mActivity).SetCallPlugIn("SavedBackgroundNoise", AppStaticDataUtility.sBackgroundChoices.get(2));
        CustomListPopup popup = OpenList(R.id.backgroundNoisePluginList);
        popup.SetOnDidSelectBackgroundNoiseListener(noise -> mEvents.add("noise " + noise.mID));
        RecyclerView list = popup.GetBackgroundNoises();

        // This popup shows only its noise list; the voice list inside it stays hidden.
        assertFalse(popup.GetVoiceChangers().isShown());
        // The header text comes first, followed by the None, Airport and Dog Barking rows.
        assertEquals(Arrays.asList("Background Noise", "None", "Airport", "Dog Barking"), AppDriver.ShownTexts(popup).subList(0, 4));
        // The saved dog row is marked, the others are not, and "none" has nothing to preview
        assertEquals(R.drawable.dog_barking_sound_selected, ImageOf(Row(list, 2), R.id.sound_image));
        assertEquals(R.drawable.airport_sound, ImageOf(Row(list, 1), R.id.sound_image));
        assertFalse(Row(list, 0).findViewById(R.id.sound_hear).isShown());

        // Tapping the row body selects it and passes the noise model, whose mID is "airport".
        Row(list, 1).performClick();
        assertEquals(Arrays.asList("noise airport"), mEvents);

        // The app loaded the config's plug-ins at start, so the airport sample plays
        assertEquals("https://media.example.com/incognito/prompts/recording_warning.mp3", AppStaticDataUtility.mRecordWarnUrl);
        // Entry 0 of sBackgroundNoises appears at list row 1, one place down because of the None
        // row.
        assertEquals("airport", AppStaticDataUtility.sBackgroundNoises.get(0).mID);
        // It takes half a second to load: the tap returns at once and shows pause meanwhile
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(kPreviews + "airport.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 500));
        long tapped = SystemClock.uptimeMillis();
        Row(list, 1).findViewById(R.id.sound_hear).performClick();
        // Less than 500 ms of uptime passing shows the click did not wait out the preparation, yet
        // the icon already shows pause.
        assertTrue(SystemClock.uptimeMillis() - tapped < 500);
        assertEquals(R.drawable.pause_button_50x, ImageOf(Row(list, 1), R.id.sound_hear));
    }

    @Test
    public void PreviewButtonPlaysAndStopsTheVoiceSample() {
        // The preview addresses come from the config file; the media player knows them as one second long
        for (String voice : new String[]{"male", "female"}) {
            // MediaInfo(1000, 0) means a one-second sample that is ready at once; each address
            // must equal the one the app builds, or the player has no media for it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(kPreviews + voice + ".mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        CustomListPopup popup = OpenList(R.id.voiceChangerPluginList);
        // A real player throws when stopped while not playing; here that fails the test
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            mPlayers.add(player);
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        });
        popup.SetOnDidSelectVoiceListener(voice -> mEvents.add("voice " + voice.mID));
        RecyclerView list = popup.GetVoiceChangers();
        View male = Row(list, 1).findViewById(R.id.sound_hear);
        View female = Row(list, 2).findViewById(R.id.sound_hear);

        // One tap starts the male sample; a second tap on the same button stops it.
        male.performClick();
        AssertPlaying(list, 1, true);
        male.performClick();
        AssertPlaying(list, 1, false);

        // Another sample stops the one playing
        male.performClick();
        // Captured right after this male tap, before the female tap creates another player and
        // changes what Last returns.
        MediaPlayer malePlayer = Last();
        female.performClick();
        // The male row flips back to play and its player stops, while the female row plays.
        assertEquals(R.drawable.play_button_50x, ImageOf(Row(list, 1), R.id.sound_hear));
        assertFalse(shadowOf(malePlayer).isReallyPlaying());
        AssertPlaying(list, 2, true);

        // A finished sample shows play, and plays again when tapped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds of looper time outlast the one-second sample, so completion has run and the
        // icon shows play again.
        assertEquals(R.drawable.play_button_50x, ImageOf(Row(list, 2), R.id.sound_hear));
        female.performClick();
        AssertPlaying(list, 2, true);

        // Choosing a voice stops its sample
        Row(list, 2).performClick();
        // Tapping the row body selects the female voice and stops its playing sample.
        assertEquals(Arrays.asList("voice female"), mEvents);
        AssertPlaying(list, 2, false);

        // Every player the previews made, the finished one too, is released
        for (MediaPlayer player : mPlayers) {
            // END is the state after release, so every player is checked as released, including
            // one that finished on its own.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    // Shows the alert as the app does and returns its content once it is on screen
    private View Open(CustomAlertDialog.AlertType inType, String inTitle) {
        // Both listeners are set on every variant; the type decides which buttons exist and so
        // which callbacks can fire.
        CustomAlertDialog alert = CustomAlertDialog.newInstance(inType).SetTitle(inTitle)
                .SetDateSetListener((month, year) -> mEvents.add("date " + month + "/" + year))
                .SetAlertClickListener(new CustomAlertDialog.CustomAlertClickListener() {
                    public void onClickCancel() {
                        mEvents.add("cancel");
                    }

                    public void onClickDelete() {
                        mEvents.add("delete");
                    }

                    public void onClickPhone() {
                        mEvents.add("phone");
                    }

                    public void onClickEmail() {
                        mEvents.add("email");
                    }

                    public void onClickPin() {
                        mEvents.add("pin");
                    }
                });
        alert.Show();
        // Polls until the dialog exists and is showing; reading it earlier could meet a null
        // dialog.
        AppDriver.WaitFor(() -> alert.getDialog() != null && alert.getDialog().isShowing());
        // The title view's root is the whole dialog content, which holds every variant's
        // container.
        return alert.getDialog().findViewById(R.id.CustomAlertTitle).getRootView();
    }

    private void Tap(View inContent, int inVariant, int inButton) {
        // The button is looked up inside the variant's container, since the same button id can sit
        // in several variants.
        inContent.findViewById(inVariant).findViewById(inButton).performClick();
        AppDriver.WaitFor(() -> true);
        // After any button press the dialog must have closed, so its content is no longer shown.
        assertFalse(inContent.isShown());
    }

    // Shows the call screen's list as its button does
    private CustomListPopup OpenList(int inPopup) {
        // The call screen is made the content view so the popups are laid out inside it, as on the
        // app's screen.
        View screen = LayoutInflater.from(mActivity).inflate(R.layout.fragment_call_screen, null);
        mActivity.setContentView(screen);
        CustomListPopup popup = screen.findViewById(inPopup);
        ((View) popup.getParent()).setVisibility(View.VISIBLE);
        AppDriver.WaitFor(() -> true);
        return popup;
    }

    private void AssertPlaying(RecyclerView inList, int inRow, boolean inPlaying) {
        // the sample is prepared off the UI thread
        shadowOf(Looper.getMainLooper()).idle();
        // The icon must show pause exactly when the latest player really plays; both checks must
        // agree.
        assertEquals(inPlaying ? R.drawable.pause_button_50x : R.drawable.play_button_50x, ImageOf(Row(inList, inRow), R.id.sound_hear));
        assertEquals(inPlaying, shadowOf(Last()).isReallyPlaying());
    }

    private MediaPlayer Last() {
        // The most recently created player; it throws if no preview has created one yet.
        return mPlayers.get(mPlayers.size() - 1);
    }

    private static View Row(RecyclerView inList, int inPosition) {
        // Works only for rows the RecyclerView has laid out; for other positions no holder is
        // found and the itemView read fails.
        return inList.findViewHolderForAdapterPosition(inPosition).itemView;
    }

    private static int ImageOf(View inRow, int inImage) {
        // Compares by the resource id the drawable was created from, read through Robolectric's
        // drawable shadow.
        return shadowOf(((ImageView) inRow.findViewById(inImage)).getDrawable()).getCreatedFromResId();
    }
}
