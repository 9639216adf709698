package com.bravirex.metamap_sdk

import android.content.Context
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MetamapButtonTest {

    /**
     * Wrapped in the SDK's theme, as the button is inside an app using that theme.
     */
    private val context: Context =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.MetamapSdkTheme)

    @Test
    fun buttonShowsTheTextAndColoursOfItsAttributes() {
        // The colours are #AARRGGBB; parseColor gives the same int the attribute resolves to.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.color, "#FF112233")
            .addAttribute(R.attr.textColor, "#FFFFCC00")
            .addAttribute(R.attr.text, "Start verification")
            .build()

        val button = MetamapButton(context, attrs)
        val label = button.findViewById<TextView>(R.id.tvLabelText)!!

        // The text is checked on both the button and its label view.
        assertEquals("Start verification", button.text.toString())
        assertEquals("Start verification", label.text.toString())
        assertEquals(Color.parseColor("#FFFFCC00"), label.currentTextColor)
        assertEquals(Color.parseColor("#FF112233"), button.cardBackgroundColor.defaultColor)
    }

    @Test
    fun buttonWithoutAttributesShowsTheDefaults() {
        // An empty attribute set, not null: every value comes from the SDK's resource defaults.
        val button = MetamapButton(context, Robolectric.buildAttributeSet().build())
        val label = button.findViewById<TextView>(R.id.tvLabelText)!!

        assertEquals(context.getString(R.string.metamap_label_verify_me), label.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.metamap_primary_text_inverse), label.currentTextColor)
        assertEquals(
            ContextCompat.getColor(context, R.color.metamap_appearance_accent_color),
            button.cardBackgroundColor.defaultColor
        )
    }
}
