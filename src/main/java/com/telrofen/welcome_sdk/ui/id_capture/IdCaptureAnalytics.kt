package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/**
 * Only front, back and passport captures get their own screen name; every other document type is
 * reported as the validation screen.
 */
private fun DocumentType.toScreenName() = when (this) {
    DocumentType.FRONT_ID -> ScreenName.FRONT_ID_CAMERA_CAPTURE
    DocumentType.PASSPORT -> ScreenName.PASSPORT_CAMERA_CAPTURE
    DocumentType.BACK_ID -> ScreenName.BACK_ID_CAMERA_CAPTURE
    else -> ScreenName.VALIDATION
}

/**
 * Fires on any change in either direction, passing the new value so the caller can log both
 * switching on and off.
 */
private fun Boolean.isChanged(
    before: Boolean,
    block: (Boolean) -> Unit
) {
    if (this != before) {
        block(this)
    }
}

/**
 * Fires only for a non-null model that differs from the previous one; a model going away to null
 * never triggers the block.
 */
private fun InfoModel?.isShown(
    before: InfoModel?,
    block: (InfoModel) -> Unit
) {
    this?.let { if (it != before) block(it) }
}

private fun SuggestionBoxModel?.isShown(
    before: SuggestionBoxModel?,
    block: (SuggestionBoxModel) -> Unit
) {
    this?.let { if (it != before) block(it) }
}

// Runs the block only when the value has just switched from false to true.
private fun Boolean.isShown(
    before: Boolean,
    block: () -> Unit
) {
    if (this && !before) {
        block()
    }
}
