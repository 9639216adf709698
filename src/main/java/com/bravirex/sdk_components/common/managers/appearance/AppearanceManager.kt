/*
 * Applies the prefetched theme to Android views: colors come from AppearanceData, and optional
 * custom fonts come from Config. setUpAppearance walks a view tree depth first. For each view,
 * setUpData recolors it according to the marker widget types it is an instance of, then swaps its
 * typeface for the custom regular or bold font. The config, both typefaces and the appearance data
 * are read lazily from PrefetchDataHolder on first use and then kept, so this instance does not
 * see later reassignments in the holder. The two color helpers choose black or white for a given
 * color by its luminance.
 */
package com.bravirex.sdk_components.common.managers.appearance

import android.app.Application
import android.content.res.AssetManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import com.bravirex.sdk_components.feature.document.fragment.CpfEditText
import com.bravirex.sdk_components.widget.MetamapConstraintLayout
import com.bravirex.sdk_components.widget.PassCodeView
import com.bravirex.sdk_components.widget.UnderlineTextView
import com.bravirex.sdk_components.widget.appearance.BackgroundAltView
import com.bravirex.sdk_components.widget.appearance.BackgroundBorderedCardView
import com.bravirex.sdk_components.widget.appearance.BackgroundCardView
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout
import com.bravirex.sdk_components.widget.appearance.BackgroundLinearLayout
import com.bravirex.sdk_components.widget.appearance.BackgroundlessEditText
import com.bravirex.sdk_components.widget.appearance.BodyTextView
import com.bravirex.sdk_components.widget.appearance.BorderSeparatorView
import com.bravirex.sdk_components.widget.appearance.BorderedEditText
import com.bravirex.sdk_components.widget.appearance.BorderedTextView
import com.bravirex.sdk_components.widget.appearance.ErrorContainerLinearLayout
import com.bravirex.sdk_components.widget.appearance.ErrorTextView
import com.bravirex.sdk_components.widget.appearance.LabelTextView
import com.bravirex.sdk_components.widget.appearance.ProgressBarLayout
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView
import com.bravirex.sdk_components.widget.appearance.TintedImageView
import com.bravirex.sdk_components.widget.appearance.TitleTextView
import com.bravirex.sdk_components.widget.appearance.WarningImageView
import com.bravirex.sdk_components.widget.appearance.WarningLinearLayout

class AppearanceManager internal constructor(
    private val application: Application,
    private val prefetchDataHolder: PrefetchDataHolder
) {

    /**
     * Read only once, on first use. If the holder has no config at that moment, null is cached,
     * and both custom typefaces then stay null for this instance's lifetime.
     */
    private val uiConfig: Config? by lazy {
        prefetchDataHolder.config
    }

    /**
     * Null when there is no config, no regular font name, or the asset cannot be loaded. In that
     * case setUpFonts leaves non-bold views with their existing typeface.
     */
    private val regularTypeFace: Typeface? by lazy {
        uiConfig?.regularFontName?.let {
            getTypefaceFromName(application.assets, it)
        }
    }

    /**
     * Follows the same rules as regularTypeFace, but is used only for views whose current typeface
     * reports bold.
     */
    private val boldTypeFace: Typeface? by lazy {
        uiConfig?.boldFontName?.let {
            getTypefaceFromName(application.assets, it)
        }
    }

    /**
     * Taken from the holder on first access. Every recolor in setColorByType uses this cached
     * instance.
     */
    val appearanceData: AppearanceData by lazy {
        prefetchDataHolder.appearanceData
    }

    companion object {
        /**
         * Resolves the name under the assets' fonts folder, so "Regular.ttf" becomes
         * fonts/Regular.ttf. Any exception, such as a missing file, yields null instead of
         * propagating.
         */
        fun getTypefaceFromName(assetManager: AssetManager, fontName: String): Typeface? {
            return try {
                Typeface.createFromAsset(assetManager, "fonts/$fontName")
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Styles the view itself before its children, so a container gets its own colors even when it
     * is empty.
     */
    fun setUpAppearance(containerView: View) {
        if (containerView is ViewGroup) {
            setUpData(containerView, appearanceData)
            if (containerView is RecyclerView) {
                // Deferred with post so the pass runs after the layout that is already queued.
                // Only rows the layout manager holds at that point are styled, and a null layout
                // manager means no rows are touched.
                containerView.post {
                    containerView.layoutManager?.let { layoutManager ->
                        for (i in 0 until layoutManager.childCount) {
                            layoutManager.getChildAt(i)?.let {
                                setUpAppearance(it)
                            }
                        }
                    }
                }
            } else {
                // Ordinary ViewGroups recurse synchronously. A RecyclerView nested inside one
                // still gets its own deferred pass.
                containerView.children.forEach { child: View ->
                    setUpAppearance(child)
                }
            }
        } else {
            // Leaf views have no children, so they are just styled directly.
            setUpData(containerView, appearanceData)
        }
    }

    /**
     * Arguments that are not TextViews are ignored. A TextView with a null typeface counts as
     * regular. When the matching custom font is null, the view keeps its current typeface.
     */
    fun setUpFonts(vararg views: View) {
        views.mapNotNull { it as? TextView }.forEach { textView ->
            if (textView.typeface?.isBold == true) {
                boldTypeFace?.let { boldTypeFace ->
                    textView.typeface = boldTypeFace
                }
            } else {
                regularTypeFace?.let {
                    textView.typeface = it
                }
            }
        }
    }

    /**
     * Example: pure black has luminance 0, so it gets Color.WHITE; pure white has luminance 1, so
     * it gets Color.BLACK.
     */
    fun calculateContrastColor(originalColor: Int): Int {
        return if (isDarkColor(originalColor)) Color.WHITE else Color.BLACK
    }

    fun isDarkColor(color: Int): Boolean {
        // Luminance runs from 0 to 1. A color at exactly 0.5 counts as light, because the test is
        // strictly less than.
        return ColorUtils.calculateLuminance(color) < 0.5
    }

    /**
     * Colors are applied first, then fonts. setUpFonts acts only on TextView instances, so other
     * views receive colors alone.
     */
    private fun setUpData(view: View, data: AppearanceData) {
        setColorByType(view, data)
        setUpFonts(view)
    }

    /**
     * Each check is a separate if, not else-if. A view that matches several marker types gets
     * every matching style, applied top to bottom, so a later branch overwrites any property an
     * earlier one set.
     */
    private fun setColorByType(view: View, data: AppearanceData) {
        if (view is BackgroundConstraintLayout) {
            view.setBackgroundColor(data.backgroundColor)
        }

        if (view is BackgroundLinearLayout) {
            view.setBackgroundColor(data.backgroundColor)
        }

        if (view is WarningImageView) {
            view.setColorFilter(data.warningColor)
        }

        if (view is WarningLinearLayout) {
            // mutate gives this view its own drawable state, so setting the stroke does not alter
            // other drawables loaded from the same resource.
            view.background = (ContextCompat.getDrawable(
                application,
                com.bravirex.metamap_sdk.R.drawable.metamap_country_pick_border
            )?.mutate() as GradientDrawable).apply {
                // Stroke width is the _1sdp dimension truncated to whole pixels by toInt, so 2.75
                // px becomes 2.
                this.setStroke(application.resources.getDimension(com.bravirex.metamap_sdk.R.dimen._1sdp).toInt(), data.warningColor)
            }
        }

        if (view is BackgroundCardView) {
            view.setCardBackgroundColor(data.backgroundColor)
        }

        if (view is BackgroundAltView) {
            view.setBackgroundColor(data.backgroundAltColor)
        }

        if (view is BackgroundBorderedCardView) {
            view.setCardBackgroundColor(data.backgroundColor)
            view.setStrokeColor(data.borderColor)
            view.setStrokeWidth(application.resources.getDimension(com.bravirex.metamap_sdk.R.dimen._1sdp).toInt())
        }

        if (view is BorderSeparatorView) {
            view.setBackgroundColor(data.borderColor)
        }

        if (view is TitleTextView) {
            view.setTextColor(data.titleTextColor)
            // Compound drawables, the icons drawn beside the text, are tinted with the same title
            // color.
            TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(data.titleTextColor))

        }

        if (view is SubTitleTextView) {
            view.setTextColor(data.subTitleTextColor)
        }

        if (view is BodyTextView) {
            view.setTextColor(data.bodyTextColor)
        }

        if (view is LabelTextView) {
            view.setTextColor(data.labelTextColor)
        }

        if (view is ErrorContainerLinearLayout) {
            // An alpha of 50 out of 255, about 20% opacity, turns the error color into a faint
            // background tint.
            view.setBackgroundColor(ColorUtils.setAlphaComponent(data.errorColor, 50))
        }

        if (view is ErrorTextView) {
            view.setTextColor(data.errorColor)
        }

        if (view is UnderlineTextView) {
            view.setTextColor(data.subTitleTextColor)
        }

        if (view is CheckBox) {
            view.apply {
                setTextColor(data.titleTextColor)
                // Both the unchecked and checked states map to accentColor, so the button tint
                // stays the same whichever state the box is in.
                buttonTintList = ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_checked)
                    ),
                    intArrayOf(
                        data.accentColor,
                        data.accentColor
                    )
                )
            }
        }

        if (view is RadioButton) {
            view.apply {
                setTextColor(data.titleTextColor)
                // Uses the same two-state tint as the CheckBox branch, with accentColor for both
                // states.
                buttonTintList = ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_checked)
                    ),
                    intArrayOf(
                        data.accentColor,
                        data.accentColor
                    )
                )
            }
        }

        if (view is ProgressBarLayout) {
            // Only the indeterminate animation is tinted.
            view.indeterminateTintList = ColorStateList.valueOf(data.progressBarColor)
        }

        if (view is TintedImageView) {
            view.setColorFilter(data.lineColor)
        }

        if (view is BackgroundlessEditText) {
            view.apply {
                setHintTextColor(data.subTitleTextColor)
                setTextColor(data.titleTextColor)
            }
        }

        if (view is MetamapConstraintLayout) {
            view.background = (ContextCompat.getDrawable(
                application,
                com.bravirex.metamap_sdk.R.drawable.metamap_country_pick_border
            ) as GradientDrawable).apply {
                this.setStroke(application.resources.getDimension(com.bravirex.metamap_sdk.R.dimen._1sdp).toInt(), data.borderColor)
            }
        }

        // Both bordered types get the stroked border background. Only BorderedEditText also gets
        // the text-selection highlight color.
        if (view is BorderedEditText || view is BorderedTextView) {
            view.background = (ContextCompat.getDrawable(
                application,
                com.bravirex.metamap_sdk.R.drawable.metamap_country_pick_border
            ) as GradientDrawable).apply {
                this.setStroke(application.resources.getDimension(com.bravirex.metamap_sdk.R.dimen._1sdp).toInt(), data.borderColor)

            }
            if (view is BorderedEditText) {
                view.setHighlightColor(data.accentColor)
            }
            (view as? TextView)?.apply {
                // Hint text and compound-drawable tint use subTitleTextColor, while the entered or
                // displayed text uses titleTextColor.
                setHintTextColor(data.subTitleTextColor)
                setTextColor(data.titleTextColor)
                setCompoundDrawableTintList(ColorStateList.valueOf(data.subTitleTextColor))
            }
        }

        if (view is PassCodeView) {
            // copy keeps every other style field, and every other symbol style field, as it was.
            // Only the five theme colors are replaced.
            view.style = view.style.copy(
                symbolViewStyle = view.style.symbolViewStyle.copy(
                    backgroundColor = data.backgroundAltColor,
                    borderColor = data.borderColor,
                    accentColor = data.accentColor,
                    titleColor = data.titleTextColor,
                    errorColor = data.errorColor
                )
            )
        }

        if (view is CpfEditText) {
            // A new CpfEditText.Style is built from the theme's border and error colors alone.
            view.setStyle(
                CpfEditText.Style(
                    borderColor = data.borderColor,
                    errorColor = data.errorColor
                )
            )
        }

    }
}
