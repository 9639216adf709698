package com.bravirex.sdk_components.core.utils

import android.content.Context
import java.io.File

/**
 * The folder where the SDK keeps the photos, videos and documents of a verification, inside the
 * app's private files.
 */
object AppFileManager {

    /**
     * cleanDataDir empties only this folder, so files under any other name are not removed.
     */
    private const val DATA_DIR_NAME = "metamap"

    /**
     * The data folder, created if it does not exist yet.
     */
    fun getDataDir(context: Context): File =
        File(context.filesDir, DATA_DIR_NAME).apply { mkdirs() }

    /**
     * Deletes the file at [path]; a missing file is ignored.
     */
    fun removeFile(path: String) {
        // delete returns false for a missing file, and that result is ignored.
        File(path).delete()
    }

    /**
     * Deletes everything in the data folder, keeping the folder itself.
     */
    fun cleanDataDir(context: Context) {
        // listFiles gives null when the folder cannot be listed, and then nothing is deleted.
        getDataDir(context).listFiles()?.forEach { it.deleteRecursively() }
    }
}
