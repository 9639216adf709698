package com.bravirex.sdk_components.common.models.clean.appearance_data

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize

/**
 * The colors of the flow's screens, resolved from the flow's appearance settings with the bundled
 * colors as fallback, and whether the "powered by" footer is shown.
 */
@Parcelize
data class AppearanceData(
    val isCustomColors: Boolean,
    @ColorInt val accentColor: Int,
    @ColorInt val errorColor: Int,
    @ColorInt val warningColor: Int,
    @ColorInt val successColor: Int,
    @ColorInt val progressBarColor: Int,
    @ColorInt val backgroundColor: Int,
    @ColorInt val backgroundAltColor: Int,
    @ColorInt val bodyTextColor: Int,
    @ColorInt val titleTextColor: Int,
    @ColorInt val subTitleTextColor: Int,
    @ColorInt val labelTextColor: Int,
    @ColorInt val lineColor: Int,
    @ColorInt val borderColor: Int,
    val shouldDisplayedPoweredByMetamap: Boolean
) : Parcelable
