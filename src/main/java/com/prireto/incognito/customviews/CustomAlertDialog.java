/*
 * One dialog fragment with one chained setup path. newInstance fixes the variant, the setters
 * store title, message and listeners, and Show hands the fragment to MainActivity's fragment
 * manager. onCreateDialog then inflates the binding, reads the type back from the arguments, and
 * SetUpDialog wraps the binding root in an AlertDialog before the per-type setup wires that
 * variant's buttons. Buttons in the reminder, credentials and delete layouts all go through
 * onClick, which turns the view id into a CustomAlertClickListener call and then dismisses. The
 * date picker has its own done handler that reports the picked month and year.
 */
package com.prireto.incognito.customviews;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.prireto.incognito.MainActivity;
import com.prireto.incognito.R;
import com.prireto.incognito.calls.plugins.SoundSelectAdapter;
import com.prireto.incognito.calls.plugins.SoundViewHolder;
import com.prireto.incognito.databinding.FragmentCustomAlertDialogBinding;
import com.prireto.incognito.spoofingapi.models.CallPluginModel;
import com.prireto.incognito.util.AppStaticDataUtility;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One dialog fragment whose layout holds every variant; AlertType decides which sub-layout is
 * visible and which buttons are wired. Configure through newInstance and the setters before
 * showing. The type is also kept in the arguments, so a dialog rebuilt after rotation or process
 * restore shows the same variant; the title and listeners live only in fields.
 */
public class CustomAlertDialog extends DialogFragment implements View.OnClickListener
{
    /**
     * Only onClick calls these, one method per button id. A variant without a phone, email or pin
     * button never triggers those methods.
     */
    public interface CustomAlertClickListener 
    {
        void onClickCancel();
        void onClickDelete();
        void onClickPhone();
        void onClickEmail();
        void onClickPin();
    }

    public interface CustomAlertOnClickDoneListener
    {
        void onClickDone();
    }

    /**
     * month is zero-based as DatePicker.getMonth gives it (0 is January), and year is the full
     * calendar year.
     */
    public interface CustomAlertDateSetListener
    {
        void onClickDateSet(int month, int year);
    }

    public interface CustomPopupSoundSelectListener
    {
        void onDisSelectSound(CallPluginModel sound);
    }

    /**
     * The two sound list types use the plug-in popup layout. The other four each have a sub-layout
     * that SetUpDialog toggles.
     */
    public enum AlertType
    {
        kReminder,
        kDatePicker,
        kUpdateCredentials,
        kBackgroundNoiseList,
        kVoiceChangeNoiseList,
        kDeleteOnly
    }

    private AlertDialog.Builder                     mBuilder;
    private AlertDialog                             mAlertDialog;
    private String                                  mTitle;
    private String                                  mMessage;
    private CustomAlertClickListener                mAlertClickListener;
    private CustomAlertOnClickDoneListener          mClickDoneListener;
    private CustomAlertDateSetListener              mDateSetListener;
    private CustomPopupSoundSelectListener          mSoundSelectListener;
    private AlertType                               mAlertType;
    private FragmentCustomAlertDialogBinding        mBinding;

    /**
     * The field serves the first creation. The Bundle copy under "AlertType" is what
     * onCreateDialog actually reads.
     */
    public static CustomAlertDialog newInstance(AlertType type)
    {
        CustomAlertDialog alert = new CustomAlertDialog();
        alert.mAlertType = type;
        Bundle args = new Bundle();
        args.putSerializable("AlertType", type);
        alert.setArguments(args);
        return alert;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_custom_alert_dialog, null, true);

        // A rebuilt fragment has only its arguments, not the fields newInstance set.
        mAlertType = (AlertType) getArguments().getSerializable("AlertType");

        SetUpDialog();

        return mAlertDialog;
    }

    public CustomAlertDialog SetMessage(String message)
    {
        mMessage = message;

        return this;
    }

    /**
     * Posts show to the main looper, so callers on any thread can use it. The method returns
     * before the dialog is added, and the tag is always "Alert".
     */
    public CustomAlertDialog Show()
    {
        Handler main = new Handler(Looper.getMainLooper());

        main.post(new Runnable() {
            @Override
            public void run()
            {
                show(MainActivity.GetFragmentManger(), "Alert");
            }
        });

        return this;
    }

    /**
     * Unlike Show(), this calls show directly on the calling thread without posting, with the
     * caller's tag (possibly null).
     */
    public CustomAlertDialog Show(@Nullable String tag)
    {
        show(MainActivity.GetFragmentManger(), tag);

        return this;
    }

    /**
     * Read only once, in SetUpDialog, so it must be set before the dialog is created. A null title
     * hides the title view. The sound list variants hide the title anyway.
     */
    public CustomAlertDialog SetTitle(String title)
    {
        mTitle = title;

        return this;
    }

    public CustomAlertDialog SetAlertClickListener(CustomAlertClickListener listener)
    {
        mAlertClickListener = listener;

        return this;
    }

    public CustomAlertDialog SetDateSetListener(CustomAlertDateSetListener listener)
    {
        mDateSetListener = listener;

        return this;
    }

    /**
     * Shared by the reminder, credentials and delete layouts. dismiss runs after any click,
     * including an id not listed, so each wired button notifies first and then closes the dialog.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.cancelButton:
                if (mAlertClickListener != null) mAlertClickListener.onClickCancel();
                break;
            case R.id.phoneButton:
                if (mAlertClickListener != null) mAlertClickListener.onClickPhone();
                break;
            case R.id.emailButton:
                if (mAlertClickListener != null) mAlertClickListener.onClickEmail();
                break;
            case R.id.deleteButton:
                if (mAlertClickListener != null) mAlertClickListener.onClickDelete();
                break;
            case R.id.changePinButton:
                if (mAlertClickListener != null) mAlertClickListener.onClickPin();
                break;
        }

        dismiss();
    }

    private void SetUpDialog()
    {
        mBuilder = new AlertDialog.Builder(getActivity());
        mBuilder.setView(mBinding.getRoot());
        // The dialog is created before the per-type setup. That setup changes views inside the
        // binding root, so the changes still show in the created dialog.
        mAlertDialog = mBuilder.create();

        if (mTitle != null) mBinding.CustomAlertTitle.setText(mTitle);
        else mBinding.CustomAlertTitle.setVisibility(View.GONE);


        // plugInPopupDialog is not toggled here; SetUpSoundList is what makes it visible.
        mBinding.reminderDialog.getRoot().setVisibility(mAlertType == AlertType.kReminder ? View.VISIBLE : View.GONE);
        mBinding.datePickerDialog.getRoot().setVisibility(mAlertType == AlertType.kDatePicker ? View.VISIBLE : View.GONE);
        mBinding.credentialsDialog.getRoot().setVisibility(mAlertType == AlertType.kUpdateCredentials ? View.VISIBLE : View.GONE);
        mBinding.deleteDialog.getRoot().setVisibility(mAlertType == AlertType.kDeleteOnly ? View.VISIBLE : View.GONE);

        // The switch covers all six AlertType values, and each branch wires only its own layout.
        switch (mAlertType)
        {
            case kReminder:                 SetUpReminder();                 break;
            case kDatePicker:               SetUpDatePicker();               break;
            case kUpdateCredentials:        SetUpCredentialDialog();         break;
            case kBackgroundNoiseList:      SetUpBackgroundNoiseList();      break;
            case kVoiceChangeNoiseList:     SetUpVoiceChangeList();          break;
            case kDeleteOnly:               SetUpDeleteDialog();             break;
        }
    }

    private void SetUpDatePicker()
    {
        // Moves to January of the current year, keeping the day and time of day. The picker starts
        // there and the min date below then blocks any earlier month or year.
        Calendar calendar = Calendar.getInstance();
        // Example: on the 15th of any month the picker opens on the 15th of January of this year.
        // setMinDate uses that same moment including the time of day, so no earlier year can be
        // scrolled to.
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        DatePicker datePicker = mBinding.datePickerDialog.datePicker;
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        datePicker.setMinDate(calendar.getTimeInMillis());

        // Hide the day spinner so only month and year can be picked
        LinearLayout llFirst = (LinearLayout) datePicker.getChildAt(0);

        // Reaches into DatePicker's internal child hierarchy by position and casts each level to
        // LinearLayout. A layout with a different structure would make these casts or indexes
        // fail.
        LinearLayout llSecond = (LinearLayout) llFirst.getChildAt(0);

        View dayPicker = llSecond.getChildAt(1);

        // INVISIBLE rather than GONE keeps the spinner's space, so the month and year spinners do
        // not shift.
        dayPicker.setVisibility(View.INVISIBLE);

        // The month and year are read when done is tapped, not when the picker is set up. Both
        // listeners are optional, and the dialog closes either way.
        mBinding.datePickerDialog.doneButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                if (mDateSetListener != null)
                    mDateSetListener.onClickDateSet(datePicker.getMonth(), datePicker.getYear());
                if (mClickDoneListener != null)
                    mClickDoneListener.onClickDone();
                dismiss();
            }
        });
    }

    private void SetUpNormalMessage()
    {
        mBuilder = new AlertDialog.Builder(getContext());

        mBuilder.setMessage(mMessage);
        mBuilder.setPositiveButton(getContext().getResources().getString(R.string.ok), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int which)
            {
                if (mClickDoneListener != null)
                    mClickDoneListener.onClickDone();
                dismiss();
            }
        });
    }

    /**
     * These three buttons go to onClick, which maps them to onClickCancel, onClickPhone and
     * onClickEmail.
     */
    private void SetUpReminder()
    {
        mBinding.reminderDialog.cancelButton.setOnClickListener(this);
        mBinding.reminderDialog.phoneButton.setOnClickListener(this);
        mBinding.reminderDialog.emailButton.setOnClickListener(this);
    }

    /**
     * The pin, delete and cancel buttons map to onClickPin, onClickDelete and onClickCancel
     * through onClick.
     */
    private void SetUpCredentialDialog()
    {
        mBinding.credentialsDialog.changePinButton.setOnClickListener(this);
        mBinding.credentialsDialog.deleteButton.setOnClickListener(this);
        mBinding.credentialsDialog.cancelButton.setOnClickListener(this);
    }

    /**
     * Only cancel and delete are wired, so this variant reports just onClickCancel or
     * onClickDelete.
     */
    private void SetUpDeleteDialog()
    {
        mBinding.deleteDialog.cancelButton.setOnClickListener(this);
        mBinding.deleteDialog.deleteButton.setOnClickListener(this);
    }

    private void SetUpBackgroundNoiseList()
    {
        // The rows come from the static background choices shared across the app. The adapter gets
        // that list object itself, not a copy made here.
        SetUpSoundList(SoundViewHolder.RowType.kRowTypeBackgroundNoise, AppStaticDataUtility.sBackgroundChoices);
    }

    private void SetUpVoiceChangeList()
    {
        SetUpSoundList(SoundViewHolder.RowType.kRowTypeVoiceChanger, AppStaticDataUtility.sVoiceChangeChoices);
    }

    /**
     * The title is hidden whatever SetTitle set, and the list is filled from the shared static
     * choices, in rows of the given type as CustomListPopup shows them.
     */
    private void SetUpSoundList(SoundViewHolder.RowType rowType, ArrayList<CallPluginModel> choices)
    {
        mBinding.CustomAlertTitle.setVisibility(View.GONE);
        mBinding.plugInPopupDialog.getRoot().setVisibility(View.VISIBLE);
        mBinding.plugInPopupDialog.soundsRecyclerview.setAdapter(new SoundSelectAdapter(rowType));
        mBinding.plugInPopupDialog.soundsRecyclerview.GetAdapter().SetModels(choices);
    }
}
