/*
 * Reports whether the volume holding the app's cache directory can take requiredBytes, first by
 * comparing allocatable bytes and, only when that falls short, by asking StorageManager to
 * allocate them; an IOException there yields false.
 */
package com.bravirex.sdk_components.featue_common.ui.camera

import android.annotation.SuppressLint
import android.os.storage.StorageManager
import androidx.core.content.getSystemService
import java.io.IOException

@SuppressLint("MissingPermission")
internal fun VideoCameraFragment.hasEnoughDiskSpace(requiredBytes: Long): Boolean {
    val context = requireContext()
    val storageManager = context.applicationContext
        .getSystemService<StorageManager>()!!
    // Both storage calls below act on this volume, the one holding cacheDir.
    val storageUuid = storageManager.getUuidForPath(context.cacheDir)
    // Try to free up cache space when not enough bytes are allocatable right away
    val hasEnoughBytes =
        storageManager.getAllocatableBytes(storageUuid) >= requiredBytes
                || try {
            storageManager.allocateBytes(
                storageUuid,
                requiredBytes
            )
            true
        } catch (e: IOException) {
            false
        }
    return hasEnoughBytes
}
