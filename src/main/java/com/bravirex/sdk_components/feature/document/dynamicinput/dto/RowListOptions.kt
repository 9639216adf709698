package com.bravirex.sdk_components.feature.document.dynamicinput.dto

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * One option of a dropdown input: the text shown and the value sent.
 */
@Keep
@Parcelize
data class RowListOptions(
    val label: String,
    val value: String
) : Parcelable
