/*
 * Groups Android helpers for location capture: checking and requesting fine-location permission,
 * checking GPS and network providers, opening this app's settings page, reading clock and device
 * details, and showing a progress dialog that the user cannot cancel. The dialog helpers keep no
 * state of their own. The caller holds the returned Dialog and passes it back to handleDialogState
 * on each progress change, so one showing dialog is reused instead of stacked.
 */
package com.bravirex.sdk_components.core.utils

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.ImageView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.Fragment

import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager

import kotlinx.coroutines.flow.MutableStateFlow

object LocationExtensions {

    /**
     * Checks fine location only, so a grant of coarse location alone returns false.
     */
    fun Context.hasLocationPermission(): Boolean {
        val fineLocation = Manifest.permission.ACCESS_FINE_LOCATION
        return ActivityCompat.checkSelfPermission(
            this,
            fineLocation
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun Fragment.askForLocation(
        permission: String,
        handleGranted: (String) -> Unit,
        handleDeny: (String) -> Unit,
        handleNeverAskAgain: (String) -> Unit
    ): ActivityResultLauncher<String> {
        // The returned launcher must be kept and launched with the permission; the callback runs
        // once per request.
        return registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            when {
                granted -> handleGranted.invoke(permission)
                // After a denial, a rationale still being allowed means a plain deny; otherwise
                // the denial is treated as never-ask-again.
                ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    permission
                ) -> {
                    handleDeny.invoke(permission)
                }
                else -> handleNeverAskAgain.invoke(permission)
            }
        }
    }

    /**
     * Any exception from the provider query counts as disabled, so callers only ever see true or
     * false.
     */
    fun LocationManager.isGPSProviderEnabled() = try {
        isProviderEnabled(LocationManager.GPS_PROVIDER)
    } catch (ex: Exception) {
        false
    }

    fun LocationManager.isNetworkProviderEnabled() = try {
        isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    } catch (ex: Exception) {
        false
    }

    fun <T> MutableStateFlow<T>.updateIfDifferent(
        newState: T,
    ) {
        // Compares with equals, so an equal but distinct object leaves the current value and its
        // identity in place.
        if (value != newState) {
            value = newState
        }
    }

    fun Fragment.openDeviceSettingForThisApplication() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package scheme with this app's name opens this app's details page in system
        // settings.
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Seconds to milliseconds: 3 becomes 3000.
     */
    fun Int.toMilliSecond(): Int {
        return this * 1000
    }

    val timeInMillis: Long get() {
        return System.currentTimeMillis()
    }

    val deviceNameWithModel: String get() {
        return Build.MANUFACTURER + " " + Build.MODEL
    }

    // Name of the Build.VERSION_CODES constant matching the running SDK level, or "UNKNOWN".
    val deviceOSVersion: String get() {
        return try {
            // Reads each public field of VERSION_CODES through reflection and takes the first
            // whose int value equals the running SDK level.
            Build.VERSION_CODES::class.java.fields.firstOrNull {
                it.getInt(Build.VERSION_CODES::class.java) == Build.VERSION.SDK_INT
            }?.name ?: "UNKNOWN"
        } catch (exception: Exception) {
            "UNKNOWN"
        }
    }

    fun Fragment.handleDialogState(
        locationFetchingDialog: Dialog?,
        shouldShowProgress: Boolean,
        appearanceManager: AppearanceManager
    ): Dialog? {
        // Hiding returns the same reference, possibly null, so the caller can keep it; a showing
        // dialog is returned untouched.
        return if (shouldShowProgress.not()) {
            locationFetchingDialog?.dismiss()
            locationFetchingDialog
        } else if (locationFetchingDialog?.isShowing == true) {
            locationFetchingDialog
        } else {
            // Also reached when a dialog exists but is hidden, so a new dialog replaces it rather
            // than reshowing the old one.
            showLocationFetchingDialog(appearanceManager)
        }
    }

    private fun Fragment.showLocationFetchingDialog(appearanceManager: AppearanceManager): Dialog {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        val dialogView = layoutInflater.inflate(R.layout.metamap_location_fetching_dialog, null)
        dialogBuilder.setView(dialogView)
        // Applies the shared appearance first, then tints the icon with the accent colour.
        appearanceManager.setUpAppearance(dialogView)
        dialogView.findViewById<ImageView>(R.id.ivLocationFetch).setColorFilter(
            appearanceManager.appearanceData.accentColor
        )
        val alertDialog = dialogBuilder.create()
        alertDialog.apply {
            // Back presses and outside touches cannot close it, so only handleDialogState
            // dismisses it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Clears the window background so only the inflated layout's own background shows.
            window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
            show()
        }
        return alertDialog
    }
}
