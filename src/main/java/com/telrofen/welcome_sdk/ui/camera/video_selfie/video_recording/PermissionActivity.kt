package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * An activity that asks the user for permissions on behalf of its fragments.
 */
interface PermissionActivity {

    /** Starts a check of [permissions]; nothing is asked before the check is invoked. */
    fun checkPermissions(permissions: Array<String>): PermissionCheck

    /**
     * A check of some permissions: what runs when they are all granted ([alreadyAllow]) and when
     * some are refused ([deny]). Invoking it asks the user for the missing ones.
     */
    class PermissionCheck(
        private val activity: Activity,
        private val permissions: Array<String>,
        private val request: (Array<String>, (Map<String, Boolean>) -> Unit) -> Unit
    ) {
        /**
         * By default neither outcome does anything, so an unset branch is simply skipped.
         */
        private var onAllowed: () -> Unit = {}
        private var onDenied: (List<String>, Boolean) -> Unit = { _, _ -> }

        fun alreadyAllow(onAllowed: () -> Unit) = apply { this.onAllowed = onAllowed }

        /** [onDenied] gets the refused permissions and whether a rationale is to be shown. */
        fun deny(onDenied: (List<String>, Boolean) -> Unit) = apply { this.onDenied = onDenied }

        /**
         * This form drops the refused list and the rationale flag.
         */
        fun deny(onDenied: () -> Unit) = apply { this.onDenied = { _, _ -> onDenied() } }

        operator fun invoke() {
            // Only the missing permissions are asked for. With none missing, onAllowed runs at
            // once and no dialog is shown.
            val missing = permissions.filter {
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
            }
            if (missing.isEmpty()) {
                onAllowed()
                return
            }
            request(missing.toTypedArray()) { results ->
                val refused = missing.filter { results[it] != true }
                if (refused.isEmpty()) {
                    onAllowed()
                } else {
                    // True if a rationale may be shown for any one of the refused permissions.
                    onDenied(refused, refused.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
                }
            }
        }
    }
}
