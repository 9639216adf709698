package com.telrofen.welcome_sdk.ui.id_capture

import androidx.annotation.StringRes

/**
 * A hint the capture screen shows below the frame while the document is not captured yet.
 */
data class SuggestionBoxModel(@StringRes val text: Int)
