/*
 * Adds mimeTypes as EXTRA_MIME_TYPES to the intent built by the standard get-content contract.
 */
package com.bravirex.sdk_components.core.utils

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContracts

internal class GetContentForMimeTypes : ActivityResultContracts.GetContent() {

    /**
     * Read only when the intent is built, so set it before launching.
     */
    var mimeTypes: Array<String> = emptyArray()

    override fun createIntent(context: Context, input: String) =
        super.createIntent(context, input).apply {
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
}
