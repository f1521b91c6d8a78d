/*
 * Robolectric tests of RecordingsViewHolder bound to a RecordingModel inside a plain Activity. Row
 * builds the holder from an inflated binding, attaches a tap listener that turns each callback
 * into a string in mEvents, binds the model and shows the row, so tests can assert on event order.
 * The default time zone is pinned to UTC around each test so the fixed timestamp always formats to
 * the same local time. The shared contact map is cleared afterwards because entries put there
 * would carry over into later tests.
 */
package com.prireto.incognito.calls.plugins;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.prireto.incognito.AppDriver;
import com.prireto.incognito.databinding.ViewholderRecordingsBinding;
import com.prireto.incognito.spoofingapi.models.RecordingModel;
import com.prireto.incognito.util.AppStaticDataUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A recording row: who, when, how long; swipe for delete, tap to play, its two buttons. */
@RunWith(RobolectricTestRunner.class)
public class RecordingsViewHolderTest {

    /**
     * JUnit creates a new instance for every test, so each test gets its own activity and event
     * list.
     */
    private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Captured when the instance is built, before SetUp changes the default, so TearDown can
     * restore it.
     */
    private final TimeZone mTimeZone = TimeZone.getDefault();
    private final List<String> mEvents = new ArrayList<>();

    @Before
    public void SetUp() {
        // The model's timestamp is 14:30 at offset +0000; in UTC it prints as 02:30 PM, while in
        // any other zone the hour would shift and the row assertions would fail.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void TearDown() {
        TimeZone.setDefault(mTimeZone);
        // sContacts is static, so without this the name added in one test would still name that
        // number in the tests that follow.
        AppStaticDataUtility.sContacts.clear();
    }

    @Test
    public void RowShowsTheContactOrLabelTheDateAndTheDuration() {
        AppStaticDataUtility.sContacts.put("+15551234567", "Alice");
        // The contact map turns the number into a shown name; 125 seconds prints as 2:05 (two
        // minutes, five seconds), and the last text is the label button's caption.
        RecordingsViewHolder row = Row(Recording("RE1", "+15551234567", null, 125));
        assertEquals(Arrays.asList("Alice", "03/05/2024 02:30 PM", "2:05", "Label"), AppDriver.ShownTexts(row.itemView));

        // A label wins over the contact; a number not in the contacts is shown as it is
        assertEquals("Dentist", AppDriver.ShownTexts(Row(Recording("RE2", "+15551234567", "Dentist", 59)).itemView).get(0));
        // With an empty label and a number missing from the map the number itself shows, and 0
        // seconds prints as 0:00.
        assertEquals(Arrays.asList("+15559876543", "03/05/2024 02:30 PM", "0:00", "Label"),
                AppDriver.ShownTexts(Row(Recording("RE3", "+15559876543", "", 0)).itemView));
    }

    @Test
    public void SwipeAndTapAskForDeleteAndPlayback() {
        RecordingsViewHolder row = Row(Recording("RE1", "+15551234567", "Dentist", 125));
        // The tag set here comes back as the third argument of didTapRecording.
        row.SetmTag("row 1");
        View rowLayout = row.mBinding.rowLayout;

        // Swiping left over the texts shows the delete button, swiping back right hides it, all along the way
        Swipe(rowLayout, 200, 10);
        // Compared as a set because each of the four move steps may report the state again; only
        // which state was reported matters.
        assertEquals(Collections.singleton("delete shown"), new HashSet<>(mEvents));
        mEvents.clear();
        Swipe(rowLayout, 10, 200);
        assertEquals(Collections.singleton("delete hidden"), new HashSet<>(mEvents));

        // A tap plays and shows delete; while delete is shown taps are ignored
        mEvents.clear();
        // The first tap plays and shows delete; the second lands while delete is shown and adds
        // nothing, so exactly two events result.
        Tap(rowLayout);
        Tap(rowLayout);
        assertEquals(Arrays.asList("play RE1 row 1", "delete shown"), mEvents);

        mEvents.clear();
        // The label button passes the id and current label; pressing delete first hides the button
        // and then reports the deletion, in that order.
        row.mBinding.labelButton.performClick();
        row.mBinding.deleteButton.performClick();
        assertEquals(Arrays.asList("label RE1 Dentist", "delete hidden", "delete RE1"), mEvents);

        // Nothing to play without a duration
        mEvents.clear();
        // A zero-second recording: the tap produces neither a play event nor a delete-shown event.
        Tap(Row(Recording("RE2", "+15551234567", null, 0)).mBinding.rowLayout);
        assertEquals(Collections.emptyList(), mEvents);
    }

    private RecordingsViewHolder Row(RecordingModel inModel) {
        RecordingsViewHolder row = new RecordingsViewHolder(ViewholderRecordingsBinding.inflate(LayoutInflater.from(mActivity)), mActivity);
        // Each callback appends one readable string, so assertions compare whole sequences, order
        // included.
        row.SetTapListener(new RecordingsViewHolder.RecordingsViewHolderTapListener() {
            public void didTapRecording(RecordingsViewHolder inView, RecordingModel inModel, String inTag) {
                mEvents.add("play " + inModel.mID + " " + inTag);
            }

            public void didTapLabelRecording(RecordingModel inModel, String inId, String inLabel) {
                mEvents.add("label " + inId + " " + inLabel);
            }

            public void ShowHideDeleteButton(RecordingModel inModel, boolean inShow) {
                mEvents.add(inShow ? "delete shown" : "delete hidden");
            }

            public void didTapDelete(RecordingModel inModel) {
                mEvents.add("delete " + inModel.mID);
            }
        });
        row.SetModelData(inModel);
        // Setting the row as the content view gives it a laid-out size, which Swipe reads for the
        // touch height.
        mActivity.setContentView(row.itemView);
        AppDriver.WaitFor(() -> true);
        return row;
    }

    private static RecordingModel Recording(String inId, String inContact, String inLabel, int inSeconds) {
        RecordingModel model = new RecordingModel();
        model.mID = inId;
        model.mContact = inContact;
        model.mLabel = inLabel;
        model.mRecordingDuration = inSeconds;
        model.mDateCreatedTimeStamp = "2024-03-05T14:30:00+0000";
        return model;
    }

    // A quick sideways swipe: down, four moves 10 ms apart, up
    private static void Swipe(View inView, float inFromX, float inToX) {
        // All events share this down time; moves come 10, 20, 30 and 40 ms later and the up at 50.
        // From 200 to 10, x runs 152.5, 105, 57.5, 10, each step moving 47.5.
        long down = SystemClock.uptimeMillis();
        float y = inView.getHeight() / 2f;
        inView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, inFromX, y, 0));
        for (int i = 1; i <= 4; i++) {
            inView.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, inFromX + (inToX - inFromX) * i / 4, y, 0));
        }
        inView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, inToX, y, 0));
        // Advancing the paused main looper by 500 ms runs the timed callbacks the gesture queued,
        // so the listener has fired before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    // A touch that stays put: a single tap, confirmed once the double-tap time has passed
    private static void Tap(View inView) {
        // Equal start and end x make every move offset zero: 50 + 0 × i / 4 stays at 50.
        Swipe(inView, 50, 50);
    }
}
