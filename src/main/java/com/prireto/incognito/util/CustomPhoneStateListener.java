/*
 * Mirrors the telephony call state into AppStaticDataUtility.sCallMade. Off-hook sets the flag and
 * idle clears it, while ringing and any other state leave it untouched.
 */
package com.prireto.incognito.util;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Listens to Phone State to When a call Starts/Ends.
 */

public class CustomPhoneStateListener extends PhoneStateListener {

    Context mContext;

    public CustomPhoneStateListener(Context inContext){
        mContext = inContext;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);

        // Ringing falls through to default, so an unanswered incoming call never sets the flag.
        switch (state) {
            case TelephonyManager.CALL_STATE_OFFHOOK:
                //Call starting
                AppStaticDataUtility.sCallMade = true;
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                //Call ending
                if(AppStaticDataUtility.sCallMade) {
                    AppStaticDataUtility.sCallMade = false;
                }
                break;
            default:
                break;
        }
    }
}
