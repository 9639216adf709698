package com.bravirex.sdk_components.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.bravirex.metamap_sdk.R

/**
 * Builds the [PassCodeView.Style]: the bundled defaults, or the values a layout sets through the
 * PassCodeView attributes. Colours always start from the bundled appearance colours;
 * AppearanceManager replaces them with the flow's own.
 */
internal object PassCodeViewStyleUtils {

    /**
     * Sizes are whole pixels; corner radius and text size stay floats because Canvas and Paint
     * take floats.
     */
    fun getDefault(context: Context): PassCodeView.Style {
        val resources = context.resources
        return PassCodeView.Style(
            codeLength = PassCodeView.DEFAULT_CODE_LENGTH,
            symbolsSpacing = resources.getDimensionPixelSize(R.dimen.metamap_pass_code_symbol_spacing),
            symbolViewStyle = SymbolView.Style(
                width = resources.getDimensionPixelSize(R.dimen.metamap_pass_code_symbol_width),
                height = resources.getDimensionPixelSize(R.dimen.metamap_pass_code_symbol_height),
                borderWidth = resources.getDimensionPixelSize(R.dimen.metamap_pass_code_symbol_border_width),
                focusedBorderWidth = resources.getDimensionPixelSize(R.dimen.metamap_pass_code_symbol_focused_border_width),
                cornerRadius = resources.getDimension(R.dimen.metamap_pass_code_symbol_corner_radius),
                textSize = resources.getDimension(R.dimen.metamap_pass_code_symbol_text_size),
                backgroundColor = ContextCompat.getColor(context, R.color.metamap_appearance_background_alt),
                borderColor = ContextCompat.getColor(context, R.color.metamap_appearance_border_color),
                accentColor = ContextCompat.getColor(context, R.color.metamap_appearance_accent_color),
                titleColor = ContextCompat.getColor(context, R.color.metamap_appearance_title_text_color),
                errorColor = ContextCompat.getColor(context, R.color.metamap_appearance_error_color)
            )
        )
    }

    /**
     * Any attribute the layout leaves out keeps its default value.
     */
    fun getFromAttributes(attrs: AttributeSet, context: Context): PassCodeView.Style {
        // The defaults also serve as the fallback value for each attribute read below.
        val default = getDefault(context)
        val symbolDefault = default.symbolViewStyle
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PassCodeView)
        try {
            // Only the code length, spacing and these symbol sizes come from attributes.
            // focusedBorderWidth and every colour always keep their defaults.
            return default.copy(
                codeLength = typedArray.getInt(R.styleable.PassCodeView_codeLength, default.codeLength),
                symbolsSpacing = typedArray.getDimensionPixelSize(
                    R.styleable.PassCodeView_symbolsSpacing, default.symbolsSpacing
                ),
                symbolViewStyle = symbolDefault.copy(
                    width = typedArray.getDimensionPixelSize(R.styleable.PassCodeView_symbolWidth, symbolDefault.width),
                    height = typedArray.getDimensionPixelSize(R.styleable.PassCodeView_symbolHeight, symbolDefault.height),
                    borderWidth = typedArray.getDimensionPixelSize(
                        R.styleable.PassCodeView_symbolBorderWidth, symbolDefault.borderWidth
                    ),
                    cornerRadius = typedArray.getDimension(
                        R.styleable.PassCodeView_symbolCornerRadius, symbolDefault.cornerRadius
                    ),
                    textSize = typedArray.getDimension(R.styleable.PassCodeView_symbolTextSize, symbolDefault.textSize)
                )
            )
        } finally {
            // Recycled in finally, so the typed array is returned even when a read throws, for
            // example on a value of the wrong type.
            typedArray.recycle()
        }
    }
}
