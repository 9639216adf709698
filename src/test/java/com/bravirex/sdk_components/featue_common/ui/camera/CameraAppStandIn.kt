package com.bravirex.sdk_components.featue_common.ui.camera

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import org.robolectric.Shadows.shadowOf

/**
 * Stands in, under Robolectric, for the device's camera app, which the camera screens fall back to
 * when CameraX finds no camera (as under Robolectric): it answers the picture request the screen's
 * activity started last by writing the given image file where the request asks (its EXTRA_OUTPUT,
 * through the SDK's FileProvider) and returning RESULT_OK to the screen.
 */
object CameraAppStandIn {

    /**
     * Delivers [picture] to the picture request [activity] started last; false when the last
     * request is not one for a picture.
     */
    fun deliverPicture(activity: Activity, picture: File): Boolean {
        val shadow = shadowOf(activity)
        val request = shadow.peekNextStartedActivityForResult() ?: return false
        val intent = request.intent
        if (intent.action != MediaStore.ACTION_IMAGE_CAPTURE) return false
        @Suppress("DEPRECATION")
        val output = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT) ?: return false
        shadow.nextStartedActivityForResult
        // The descriptor is written through a plain stream: closing the ParcelFileDescriptor itself
        // needs java.io opened to Robolectric's interceptors on this JDK, which the build does not do.
        val descriptor = activity.contentResolver.openFileDescriptor(output, "w")!!
        FileOutputStream(descriptor.fileDescriptor).use { out ->
            picture.inputStream().use { it.copyTo(out) }
        }
        shadow.receiveResult(intent, Activity.RESULT_OK, Intent())
        return true
    }
}
