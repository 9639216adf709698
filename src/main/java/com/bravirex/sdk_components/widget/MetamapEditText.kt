package com.bravirex.sdk_components.widget

import android.content.Context
import android.util.AttributeSet
import com.bravirex.sdk_components.widget.appearance.BorderedEditText

/**
 * The outlined text field of the dynamic input rows. AppearanceManager styles it as a
 * [BorderedEditText]; [setError] marks the field as invalid by drawing the outline in the error
 * colour.
 */
class MetamapEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : BorderedEditText(context, attrs, defStyleAttr) {

    /**
     * The outline replaces the background, so this overrides whatever background the field had
     * before.
     */
    fun setError(isError: Boolean) {
        setOutline(isError)
    }
}
