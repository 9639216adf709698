package com.bravirex.sdk_components.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.core.DependencyProvider
import com.google.android.material.button.MaterialButton

/**
 * The action button of the verification screens: a [MaterialButton] (text and optional icon)
 * filled with the flow's accent colour, with text in black or white, whichever reads better on it.
 * A disabled button is grey. A caller may still replace the tint afterwards.
 */
class MetamapIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    init {
        // Skipped in layout previews, where the SDK's dependencies are not available; the button
        // keeps its theme colours there.
        if (!isInEditMode) {
            // Falls back to the bundled accent colour when no flow appearance can be read.
            val accentColor = runCatching {
                DependencyProvider.appModule.appearanceManager.appearanceData.accentColor
            }.getOrElse { ContextCompat.getColor(context, R.color.metamap_appearance_accent_color) }
            // Relative luminance below 0.5 counts as dark. For example, black (0) gets white text
            // and white (1) gets black text.
            val textColor = if (ColorUtils.calculateLuminance(accentColor) < 0.5) Color.WHITE else Color.BLACK
            // State sets are matched in order. The disabled entry must come first; the empty set
            // matches every state, so it must stay last.
            val disabled = intArrayOf(-android.R.attr.state_enabled)
            val enabled = intArrayOf()
            backgroundTintList = ColorStateList(
                arrayOf(disabled, enabled),
                intArrayOf(ContextCompat.getColor(context, R.color.metamap_disabled), accentColor)
            )
            setTextColor(ColorStateList(arrayOf(disabled, enabled), intArrayOf(Color.WHITE, textColor)))
            iconTint = ColorStateList(arrayOf(disabled, enabled), intArrayOf(Color.WHITE, textColor))
        }
    }
}
