/*
 * Builds, entirely in code, a centred row with the data-protection icon followed by a label that
 * highlights part of its text. The init block creates both children and gives them ids first, then
 * builds ConstraintLayout params that refer to those ids. Both views are added with their params.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.views.IncodeTextView
import com.bravirex.metamap_sdk.R

/**
 * Shows the data protection icon next to the "data protected" label.
 */
class DataProtectedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

  private val imageView = ImageView(context)
  private val labelView = IncodeTextView(context)

  init {
    // Ids must exist before the params are built, because each child's constraints name the other
    // child's id.
    imageView.id = View.generateViewId()
    labelView.id = View.generateViewId()

    // The dimension is already in pixels from getDimensionPixelSize, so no dp
    // conversion is needed.
    val standardMargin = context.resources.getDimensionPixelSize(R.dimen.onboard_sdk_standard_margins)
    // 10 dp converted to pixels, for example 20 px at density 2, used as padding on both sides of
    // the label.
    val smallSpacing = LayoutUtils.convertDpToPx(context, 10f).toInt()

    val imageParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    imageParams.apply {
      this@apply.marginStart = standardMargin
      // The image ends at the label's start and the label starts at the image's end, so the two
      // form a chain. Packing it keeps them side by side, with the pair centred between the parent
      // edges.
      this@apply.horizontalChainStyle = LayoutParams.CHAIN_PACKED
      this@apply.startToStart = LayoutParams.PARENT_ID
      this@apply.endToStart = labelView.id
    }

    imageView.apply {
      adjustViewBounds = true
      setImageResource(R.drawable.onboard_sdk_intro_data_protection)
      // The icon is decorative and hidden from accessibility, so screen readers read only the
      // label.
      contentDescription = null
      importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
    addView(imageView, imageParams)

    val labelParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
      this.marginEnd = standardMargin
      this.startToEnd = imageView.id
      this.endToEnd = LayoutParams.PARENT_ID
      // Constraining top and bottom to the image centres the label vertically on the icon.
      this.topToTop = imageView.id
      this.bottomToBottom = imageView.id
    }
    labelView.apply {
      TextViewCompat.setTextAppearance(this, R.style.onboard_sdk_LabelBig)
      setPaddingRelative(smallSpacing, 0, smallSpacing, 0)
      text = buildProtectedText(context)
    }
    addView(labelView, labelParams)
  }

  /**
   * The label's full text and its highlighted substring both come from string resources and are
   * combined into one span by StringUtils.
   */
  private fun buildProtectedText(context: Context): SpannableString {
    val highlightedDataText = context.getString(R.string.onboard_sdk_intro_data_protected_highlighted_text)

    val fullText = context.getString(R.string.onboard_sdk_intro_data_protected_label)
    return StringUtils.getSpannableStringWithHighlightedSection(fullText, highlightedDataText, context)
  }

}
