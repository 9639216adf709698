package com.bravirex.sdk_components.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.core.DependencyProvider

/**
 * An outlined container (for example around the phone number input). AppearanceManager draws its
 * outline in the border colour; [setError] switches the outline to the error colour and back.
 */
class MetamapConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each call rebuilds the outline, so toggling back and forth always lands on the right colour.
     */
    fun setError(isError: Boolean) {
        setOutline(isError)
    }
}

/**
 * Replaces the background with the bundled outline, stroked in the flow's error colour when
 * [isError] is true and in its border colour otherwise. Before a flow is loaded (or in a layout
 * preview) the bundled default colours are used.
 */
internal fun View.setOutline(isError: Boolean) {
    // Reading appearanceData throws when no flow is loaded or in a layout preview; the bundled
    // colours are the fallback then.
    val (borderColor, errorColor) = runCatching {
        DependencyProvider.appModule.appearanceManager.appearanceData.let { it.borderColor to it.errorColor }
    }.getOrElse {
        ContextCompat.getColor(context, R.color.metamap_appearance_border_color) to
            ContextCompat.getColor(context, R.color.metamap_appearance_error_color)
    }
    // mutate() gives this view its own drawable state, so changing the stroke does not recolour
    // other views using the same resource.
    val outline = ContextCompat.getDrawable(context, R.drawable.metamap_country_pick_border)!!.mutate() as GradientDrawable
    outline.setStroke(
        resources.getDimension(R.dimen._1sdp).toInt(),
        if (isError) errorColor else borderColor
    )
    background = outline
}
