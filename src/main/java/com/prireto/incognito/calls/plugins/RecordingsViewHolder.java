/*
 * Binds one RecordingModel into a recording list row and turns touches on that row into listener
 * callbacks. Every touch on the row layout goes to a GestureDetector. Its OnRowGestureListener
 * reads horizontal drags and flings as requests to show or hide the delete button, and confirmed
 * single taps as play requests. The delete and label buttons are handled in onClick.
 * ShowHideDeleteButton keeps mDeleteShown, which decides whether a tap plays, and reports each
 * change to the listener, so a listener must be set before any swipe or fling reaches the row.
 */
package com.prireto.incognito.calls.plugins;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseRecyclerViewHolder;
import com.prireto.incognito.databinding.ViewholderRecordingsBinding;
import com.prireto.incognito.spoofingapi.models.BaseModel;
import com.prireto.incognito.spoofingapi.models.RecordingModel;
import com.prireto.incognito.util.AppStaticDataUtility;
import com.prireto.incognito.util.DateUtility;
import com.prireto.incognito.util.GeneralUtility;

import java.util.Iterator;
import java.util.Map;

public class RecordingsViewHolder extends BaseRecyclerViewHolder<ViewholderRecordingsBinding>
        implements View.OnTouchListener, View.OnClickListener {

    public static final String TAG = RecordingsViewHolder.class.getSimpleName();

    /**
     * Callbacks that hand the model to the owner: a play tap with the holder and its tag, a label
     * tap with the model's ID and label, each show or hide of the delete button, and a delete tap.
     */
    public interface RecordingsViewHolderTapListener {
        void didTapRecording(RecordingsViewHolder view, RecordingModel model, String tag);
        void didTapLabelRecording(RecordingModel model, String id, String label);
        void ShowHideDeleteButton(RecordingModel model, boolean show);
        void didTapDelete(RecordingModel model);
    }

    /**
     * As an inner class it reads and changes the enclosing holder's mTapListener, mRecordModel,
     * mDeleteShown and mTag directly; mView is only passed back in didTapRecording.
     */
    public class OnRowGestureListener extends GestureDetector.SimpleOnGestureListener {

        private RecordingsViewHolder mView;

        public OnRowGestureListener(RecordingsViewHolder view) {
            mView = view;
        }

        /**
         * distanceX is the previous X minus the current X, so a positive value means the finger
         * moved left and shows the delete button, as a left fling does. Mostly vertical or exactly
         * diagonal drags change nothing, and every scroll is reported as handled.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Log.d("TAG", "onFling: ");

            // Check if Vertical or Horizontal
            if (Math.abs(distanceX) < Math.abs(distanceY)) {
                // Vertical
                return true;
            } else if (Math.abs(distanceX) > Math.abs(distanceY)) {
                // Horizontal
                Log.d(TAG, "onFling: Left");
                // Example: dragging from x 200 to x 190 gives distanceX 10, so the delete button
                // is shown, and dragging back from 190 to 200 gives -10 and hides it. This runs on
                // every scroll event, so the listener hears each step of a drag.
                if (distanceX > 0) {
                    // Swiped Left
                    ShowHideDeleteButton(true);
                } else {
                    ShowHideDeleteButton(false);
                }

            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Only the start and end X positions count, whatever the velocity, and a fling that
            // ends at the X where it began leaves the button as it is.
            if (e1.getX() < e2.getX()) {
                // You swiped Right.
                ShowHideDeleteButton(false);
            } else if (e1.getX() > e2.getX()) {
                // You swiped Left.
                ShowHideDeleteButton(true);
            }

            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            // A tap while the delete button is shown does nothing, and a recording with zero
            // duration is never passed on. This branch runs only when mDeleteShown is false, so
            // the toggle after didTapRecording always passes true.
            if (mTapListener != null) {
                if (!mDeleteShown) {
                    /* If we dont have a duration, we shouldnt play. */
                    if (mRecordModel.mRecordingDuration > 0) {
                        mTapListener.didTapRecording(mView, mRecordModel, mTag);
                        ShowHideDeleteButton(!mDeleteShown);
                    }
                }
            }
            return true;
        }
    }

    public void SetTapListener(RecordingsViewHolderTapListener listener) {
        mTapListener = listener;
    }

    private Context mContext;
    private RecordingsViewHolderTapListener mTapListener;
    private GestureDetector mSwipeGestureDetector;
    private GestureDetector mTapGestureDetector;

    /**
     * Last RecordingModel taken by SetModelData and passed in every callback; it is null until the
     * first bind.
     */
    private RecordingModel mRecordModel;

    /**
     * Last value given to ShowHideDeleteButton, false at construction.
     */
    private boolean mDeleteShown;

    public void ClearSelected() { mBinding.rowLayout.setBackgroundResource(R.drawable.row_background); }
    public void ShowSelected() { mBinding.rowLayout.setBackgroundResource(R.drawable.row_selected); }

    /**
     * Tag handed back to the listener unchanged in didTapRecording.
     */
    private String mTag;
    public String getMtag() {
        return mTag;
    }

    public void SetmTag(String mTag) {
        this.mTag = mTag;
    }

    private boolean mIsSelected;

    public RecordingsViewHolder(ViewholderRecordingsBinding binding, Context context) {
        super(binding);

        mContext = context;
        mDeleteShown = false;

        // OnRowGestureListener extends SimpleOnGestureListener, so GestureDetector also uses it as
        // the double-tap listener, and that is how onSingleTapConfirmed gets called.
        mSwipeGestureDetector = new GestureDetector(mContext, new OnRowGestureListener(this));
        // The row layout gets only a touch listener and no click listener, so taps on it go to the
        // detector and not to onClick.
        mBinding.rowLayout.setOnTouchListener(this);
        mBinding.deleteButton.setOnClickListener(this);
        mBinding.labelButton.setOnClickListener(this);
    }

    /**
     * Each RecordingModel in data overwrites the previous one, so the last one wins. A null
     * timestamp clears the time text.
     */
    @Override
    public void SetModelData(BaseModel... data) {
        for (BaseModel base: data) {
            if (base instanceof RecordingModel) {
                mRecordModel = (RecordingModel)base;
                if (mRecordModel.mLabel != null && mRecordModel.mLabel.length() > 0) {
                    SetName(mRecordModel.mLabel);
                } else {
                    SetName(mRecordModel.mContact);
                }
                if (mRecordModel.mDateCreatedTimeStamp != null) {
                    mBinding.recordingTime.setText(DateUtility.ParseTimestampString(mRecordModel.mDateCreatedTimeStamp));
                } else {
                    mBinding.recordingTime.setText("");
                }
                // A zero or negative duration shows 0:00 and is not formatted.
                if (mRecordModel.mRecordingDuration > 0) {
                    mBinding.recordingDuration.setText(DateUtility.FormatDuration(mRecordModel.mRecordingDuration));
                } else {
                    mBinding.recordingDuration.setText("0:00");
                }
            }
        }
    }

    public RecordingModel GetRecordingModel() { return mRecordModel; }

    /**
     * Changes no view itself: it only records the state and reports it to the listener together
     * with the model.
     */
    public void ShowHideDeleteButton(boolean show){
        mDeleteShown = show;
        mTapListener.ShowHideDeleteButton(mRecordModel, show);
    }

    /**
     * Shows a contact name when the number matches a saved contact, and otherwise the number
     * itself. If GeneralUtility.TextIsNullOrEmpty reports the number as empty, the contact text is
     * left as it was.
     */
    public void SetName(String number) {

        if (!GeneralUtility.TextIsNullOrEmpty(number)) {

            // A leading +1 is cut off before formatting, so +15551234567 becomes 5551234567 before
            // GeneralUtility.formatE164 runs on it. Other numbers are matched as they are.
            if (number.startsWith("+1")) {
                number = number.substring(2, number.length());
                number = GeneralUtility.formatE164(number);
            }

            if (AppStaticDataUtility.sContacts != null && AppStaticDataUtility.sContacts.size() > 0) {

                /* We do a contains because there is a chance that the phone number could potentially
                 * have things like (, -, etc.
                 * */
                Iterator<Map.Entry<String, String>> itr = AppStaticDataUtility.sContacts.entrySet().iterator();

                while (itr.hasNext()) {
                    Map.Entry<String, String> entry = itr.next();

                    String key = entry.getKey();
                    // A key matches when it contains the number as a substring; for example, the
                    // key +15551234567 contains 5551234567. Each key that doesn't match writes the
                    // plain number, and the first match overwrites it and stops the loop. The text
                    // therefore ends as the matched contact name, or as the number when nothing
                    // matches.
                    if (key != null && key.contains(number)) {

                        Log.d(TAG, "SetName: Match");
                        mBinding.recordingContact.setText(entry.getValue());
                        break;
                    } else {
                        mBinding.recordingContact.setText(number);
                    }
                }

            } else {
                mBinding.recordingContact.setText(number);
            }
        }
    }

    /**
     * Passes every event to the detector and always consumes it. Returning true on the down event
     * keeps the following move and up events coming to this listener, and the detector needs them
     * to see scrolls, flings and taps.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        mSwipeGestureDetector.onTouchEvent(motionEvent);
        return true;
    }



    /**
     * Only deleteButton and labelButton use this listener, so the else branch handles the label
     * button, and labelling also hides the delete button. mIsSelected is set on either click, even
     * when no listener is set.
     */
    @Override
    public void onClick(View view) {
        mIsSelected = true;
        if (mTapListener != null) {
            if (view == mBinding.deleteButton) {
                mTapListener.didTapDelete(mRecordModel);
            } else {
                mTapListener.didTapLabelRecording(mRecordModel, mRecordModel.mID, mRecordModel.mLabel);
                ShowHideDeleteButton(false);
            }
        }

    }
}
