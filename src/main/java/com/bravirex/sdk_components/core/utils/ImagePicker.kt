package com.bravirex.sdk_components.core.utils

import androidx.activity.result.ActivityResultLauncher

/**
 * A screen that lets the user pick a file (an image or a PDF) from another app; the launcher
 * delivers the picked content.
 */
interface ImagePicker {
    val itemPickResultLauncher: ActivityResultLauncher<String>
}

/**
 * Opens the system picker. The launcher's contract limits the types that can be picked.
 */
fun ImagePicker.pickImage() {
    // Any MIME type, so that both images and PDFs can be offered.
    itemPickResultLauncher.launch(ANY_MIME_TYPE)
}

private const val ANY_MIME_TYPE = "*/*"
