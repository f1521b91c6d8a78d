/*
 * Handles a push-token refresh: the Leanplum parent class sees it first, then the current Firebase
 * token, if it is non-blank, is sent through SpoofApiService.UpdatePushToken.
 */
package com.prireto.incognito.util

import android.util.Log
import com.google.firebase.iid.FirebaseInstanceId
import com.leanplum.LeanplumPushFcmListenerService
import com.prireto.incognito.services.SpoofApiService

class MyFirebaseInstanceIDService : LeanplumPushFcmListenerService() {

    override fun onTokenRefresh() {
        super.onTokenRefresh()
        //Get updated InstanceID token.
        val refreshedToken : String? = FirebaseInstanceId.getInstance().getToken()
        
        // A null or blank token is skipped, so no update call is made.
        if (refreshedToken != null && refreshedToken.isNotBlank()) {
            Log.d(TAG, "Refreshed token: " + refreshedToken)
            var spoofApiService : SpoofApiService = SpoofApiService(this)
            spoofApiService.UpdatePushToken(refreshedToken)
        }

    }

    companion object {
        private val TAG = "MyFirebaseIIDService"
    }


}
