/*
 * Builds AppearanceData from the flow's appearance properties, laying server-sent colors over the
 * bundled color resources. Each property that has both a name and a value is parsed with
 * Color.parseColor. Values that fail to parse are dropped, so that slot uses its resource default
 * instead. Absent appearance data yields all defaults and shows the powered-by mark.
 */
package com.bravirex.sdk_components.common.mappers

import android.app.Application
import android.graphics.Color
import androidx.annotation.ColorRes
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.common.models.socket.response.join_room.VerificationFlowResponse
import com.bravirex.sdk_components.core.utils.color

internal fun VerificationFlowResponse.toAppearanceData(application: Application): AppearanceData {
    // This local helper binds the application, so every fallback below reads as color(resId).
    // Inside it, the two-argument call resolves to the imported color utility.
    fun color(@ColorRes id: Int): Int = color(application, id)

    val colorsList = appearanceResponse?.appearancePropertiesResponse.orEmpty()

    // If names repeat, associateBy keeps the last value. Example: accent-color "#FF0000" and
    // error-color "red?" produce a map holding only accent-color, because the bad error value
    // parses to null and is removed.
    val colorsMap: Map<String?, Int?> = colorsList
        .filter { it.name != null && it.value != null }
        .associateBy({ it.name }, { it.value })
        .mapValues { runCatching { Color.parseColor(it.value) }.getOrNull() }.mapNotNull { pair ->
            if (pair.value != null) pair.key to pair.value
            else null
        }.toMap()

    // The custom-colors flag depends on the accent color alone. Other custom colors still apply
    // without an accent color, but the flag stays false.
    val isCustomColors = colorsMap[ACCENT_COLOR] != null
    val accentColor: Int = colorsMap[ACCENT_COLOR] ?: color(R.color.metamap_appearance_accent_color)
    val errorColor = colorsMap[ERROR_COLOR] ?: color(R.color.metamap_appearance_error_color)
    val warningColor =
        colorsMap[WARNING_COLOR] ?: color(R.color.metamap_appearance_warning_color)
    val successColor =
        colorsMap[SUCCESS_COLOR] ?: color(R.color.metamap_appearance_success_color)
    // The progress bar takes the server accent color when one is sent, and otherwise uses its own
    // spinner resource rather than the accent resource.
    val spinnerColor = colorsMap[ACCENT_COLOR] ?: color(R.color.metamap_appearance_spinner_color)

    return AppearanceData(
        isCustomColors = isCustomColors,
        accentColor = accentColor,
        errorColor = errorColor,
        warningColor = warningColor,
        successColor = successColor,
        progressBarColor = spinnerColor,
        backgroundColor = colorsMap[BACKGROUND_COLOR] ?: color(R.color.metamap_appearance_background_color),
        backgroundAltColor = colorsMap[BACKGROUND_ALT_COLOR] ?: color(R.color.metamap_appearance_background_alt),
        bodyTextColor = colorsMap[BODY_TEXT_COLOR] ?: color(R.color.metamap_appearance_body_text_color),
        titleTextColor = colorsMap[TITLE_TEXT_COLOR] ?: color(R.color.metamap_appearance_title_text_color),
        subTitleTextColor = colorsMap[SUBTITLE_TEXT_COLOR] ?: color(R.color.metamap_appearance_subtitle_text_color),
        labelTextColor = colorsMap[LABEL_TEXT_COLOR] ?: color(R.color.metamap_appearance_label_text_color),
        lineColor = colorsMap[LINE_COLOR] ?: color(R.color.metamap_appearance_line_color),
        borderColor =  colorsMap[BORDER_COLOR] ?: color(R.color.metamap_appearance_border_color),
        shouldDisplayedPoweredByMetamap = appearanceResponse?.shouldDisplayedPoweredByMetamap ?: true
    )
}

private const val ACCENT_COLOR: String = "accent-color"
private const val ERROR_COLOR: String = "error-color"
private const val WARNING_COLOR: String = "warning-color"
private const val SUCCESS_COLOR: String = "success-color"
private const val SPINNER_COLOR: String = "spinner-color"
private const val BACKGROUND_COLOR: String = "background-color"
private const val BACKGROUND_ALT_COLOR: String = "background-alt-color"
private const val BODY_TEXT_COLOR: String = "body-text-color"
private const val TITLE_TEXT_COLOR: String = "title-text-color"
private const val SUBTITLE_TEXT_COLOR: String = "subtitle-text-color"
private const val LABEL_TEXT_COLOR: String = "label-text-color"
private const val LINE_COLOR: String = "line-color"
private const val BORDER_COLOR: String = "border-color"
