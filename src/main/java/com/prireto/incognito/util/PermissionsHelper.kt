/*
 * Answers one permission question from a companion object, so callers use
 * PermissionsHelper.canDrawOverlays without an instance.
 */
package com.prireto.incognito.util

import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * Checks for permissions that are granted in the system settings rather than by a runtime
 * request.
 */
class PermissionsHelper {

    companion object {

        /**
         * Whether the app may draw over other apps (the chat needs it). Always true before
         * Android 6, where the permission is granted at install; false without a context.
         */
        fun canDrawOverlays(context: Context?): Boolean {
            // Settings.canDrawOverlays exists only from API 23, so older versions must return
            // before reaching it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return true
            }
            return context != null && Settings.canDrawOverlays(context)
        }
    }
}
