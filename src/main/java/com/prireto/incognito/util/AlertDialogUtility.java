/*
 * Builds and shows AlertDialogs with one OK button or a positive/negative pair, and tints the
 * buttons with colorPrimary once the dialog is shown. Every Show method stores its dialog in the
 * one static mAlertDialog field, which GetAlertDialog exposes and the built-in OK handlers
 * dismiss. That reference always points at the most recently created dialog. ShowErrorAlert defers
 * creation and showing to the context's main looper, so a background thread can call it. The
 * ShowMessageAlert overloads create and show immediately on the calling thread. A title is set
 * only when it is non-empty.
 */
package com.prireto.incognito.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prireto.incognito.R;

public class AlertDialogUtility {

    /**
     * Null until the first dialog is created. For ShowErrorAlert it stays unchanged until the
     * posted runnable runs.
     */
    private static AlertDialog mAlertDialog;
    public static AlertDialog GetAlertDialog(){
        return mAlertDialog;
    }

    public static void ShowErrorAlert(final Context inContext, final String inMessage, @Nullable final String inTitle){
        final AlertDialog.Builder builder = new AlertDialog.Builder(inContext);
        // Concatenating with "" always gives the builder a String. A null message is displayed as
        // the text "null".
        builder.setMessage("" + inMessage)
                .setPositiveButton(inContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // This dismisses through the static field rather than the dialog
                        // parameter, so it acts on whichever dialog was created last.
                        mAlertDialog.dismiss();
                    }
                });

        if(!GeneralUtility.TextIsNullOrEmpty(inTitle)) {
            builder.setTitle(inTitle);
        }
        // Posting to the main looper lets callers on worker threads, such as network callbacks,
        // use this method. The builder is captured and used only inside the runnable.
        new Handler(inContext.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Assigned only when the runnable runs. Calling GetAlertDialog right after
                // ShowErrorAlert returns can still return the previous dialog or null.
                mAlertDialog = builder.create();

                mAlertDialog.setOnShowListener( new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(inContext.getResources().getColor(R.color.colorPrimary));
                    }
                });

                // The dialog is skipped when the context is an Activity that is finishing, because
                // its window is being torn down. Any non-Activity context shows the dialog
                // regardless.
                if(inContext != null && (!(inContext instanceof Activity) || !((Activity) inContext).isFinishing())) {
                    mAlertDialog.show();
                }
            }
        });
    }

    /**
     * Creates and shows the dialog synchronously, so the caller must already be on the UI thread.
     * Tapping OK dismisses via the static reference.
     */
    public static void ShowMessageAlert(final Context inContext, String inMessage, @Nullable String inTitle){

        AlertDialog.Builder builder = new AlertDialog.Builder(inContext);

        builder.setMessage(inMessage)
                .setPositiveButton(inContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mAlertDialog.dismiss();
                    }
                });

        if(!GeneralUtility.TextIsNullOrEmpty(inTitle)) {
            builder.setTitle(inTitle);
        }

        mAlertDialog = builder.create();

        mAlertDialog.setOnShowListener( new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(inContext.getResources().getColor(R.color.colorPrimary));
            }
        });

        mAlertDialog.show();
    }

    /**
     * The caller's listener replaces the built-in dismiss handler. The standard AlertDialog button
     * still closes the dialog after the listener runs.
     */
    public static void ShowMessageAlert(final Context inContext, String inMessage, String inTitle, DialogInterface.OnClickListener inOKListener)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(inContext);

        builder.setMessage(inMessage)
                .setPositiveButton(inContext.getString(R.string.ok), inOKListener);

        if(!GeneralUtility.TextIsNullOrEmpty(inTitle)) {
            builder.setTitle(inTitle);
        }

        mAlertDialog = builder.create();

        mAlertDialog.setOnShowListener( new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(inContext.getResources().getColor(R.color.colorPrimary));
            }
        });

        mAlertDialog.show();
    }

    /**
     * The positive label comes from the caller, while the negative label is always the cancel
     * string resource. setCancelable(true) also lets back or an outside tap close the dialog
     * without either listener firing.
     */
    public static void ShowMessageAlert(final Context inContext, String inMessage, String inTitle, String inPositive, DialogInterface.OnClickListener inPositiveClick, DialogInterface.OnClickListener inNegativeClick){

        AlertDialog.Builder builder = new AlertDialog.Builder(inContext);

        builder.setMessage(inMessage)
                .setCancelable(true)
                .setPositiveButton(inPositive, inPositiveClick)
                .setNegativeButton(inContext.getString(R.string.cancel), inNegativeClick);

        if(!GeneralUtility.TextIsNullOrEmpty(inTitle)) {
            builder.setTitle(inTitle);
        }

        mAlertDialog = builder.create();

        // Both buttons exist in this dialog, so both are tinted. The one-button variants tint only
        // the positive one.
        mAlertDialog.setOnShowListener( new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(inContext.getResources().getColor(R.color.colorPrimary));
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(inContext.getResources().getColor(R.color.colorPrimary));
            }
        });

        mAlertDialog.show();
    }

    /**
     * Both button labels come from the caller. An empty or null message is left off entirely,
     * giving a dialog with just a title and buttons.
     */
    public static void ShowMessageAlert(final Context inContext, String inMessage, String inTitle, String inPositive, String inNegative, DialogInterface.OnClickListener inPositiveClick, DialogInterface.OnClickListener inNegativeClick){

        AlertDialog.Builder builder = new AlertDialog.Builder(inContext);

        if(!GeneralUtility.TextIsNullOrEmpty(inMessage)) {
            builder.setMessage(inMessage);
        }

        builder.setCancelable(true)
                .setPositiveButton(inPositive, inPositiveClick)
                .setNegativeButton(inNegative, inNegativeClick);

        if(!GeneralUtility.TextIsNullOrEmpty(inTitle)) {
            builder.setTitle(inTitle);
        }

        mAlertDialog = builder.create();

        mAlertDialog.setOnShowListener( new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(inContext.getResources().getColor(R.color.colorPrimary));
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(inContext.getResources().getColor(R.color.colorPrimary));
            }
        });

        mAlertDialog.show();
    }

    /**
     * Returns a LinearLayout, with default orientation, holding a bold centered title TextView
     * followed by a centered message TextView. Both TextViews share one wrap-content params
     * object.
     */
    private static View SetMessageWithTitle(Context inContext, String inMessage, String inTitle)
    {
        LinearLayout wrapper = new LinearLayout(inContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wrapper.setLayoutParams(params);

        TextView title = new TextView(inContext);
        title.setGravity(Gravity.CENTER);
        title.setText(inTitle);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        title.setLayoutParams(params);
        title.setTypeface(null, Typeface.BOLD);

        TextView message = new TextView(inContext);
        message.setText(inMessage);
        message.setGravity(Gravity.CENTER);
        message.setLayoutParams(params);

        wrapper.addView(title);
        wrapper.addView(message);

        return wrapper;
    }

}
