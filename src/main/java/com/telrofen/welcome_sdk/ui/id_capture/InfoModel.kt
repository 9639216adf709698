package com.telrofen.welcome_sdk.ui.id_capture

import androidx.annotation.StringRes

/**
 * A message the capture screen shows above the frame: a [title] and an optional [subtitle], as an
 * information or as an error.
 */
data class InfoModel(
    val type: InfoModelType,
    @StringRes val title: Int,
    @StringRes val subtitle: Int? = null
) {
    /**
     * Both kinds hold string resource ids, never the text itself.
     */
    enum class InfoModelType {
        INFO,
        ERROR
    }
}
