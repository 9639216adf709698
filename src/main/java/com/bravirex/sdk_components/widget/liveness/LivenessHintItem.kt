package com.bravirex.sdk_components.widget.liveness

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * One step of the video liveness hint list: its text with the step's icon as a compound drawable,
 * both set in the layout.
 */
class LivenessHintItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
