package com.bravirex.sdk_components.core.utils

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/**
 * A screen that can fall back to the device's camera app to take a photo. The photo is written to
 * [latestTmpUri], which stands for the scratch file getImagePath("temp").
 */
interface PhotoCapture {
    var latestTmpUri: Uri?
    val takePhotoResultLauncher: ActivityResultLauncher<Uri>
}

/**
 * Asks the camera app to take a photo into the scratch file, shared with it through the SDK's file
 * provider.
 */
fun <T> T.takePhotoWithOtherApp() where T : Fragment, T : PhotoCapture {
    // A detached fragment does nothing.
    val context = context ?: return
    val file = File(context.getImagePath(TEMP_IMAGE_NAME))
    // Cleared first, so a cancelled capture leaves no earlier photo in the file.
    file.delete()
    // The camera app cannot write to a private path, so it gets a content URI. The authority must
    // match the declared provider.
    val uri = FileProvider.getUriForFile(context, Util.fileProviderAuthority(context), file)
    // Kept so the result handler knows where the photo was written.
    latestTmpUri = uri
    takePhotoResultLauncher.launch(uri)
}

private const val TEMP_IMAGE_NAME = "temp"
