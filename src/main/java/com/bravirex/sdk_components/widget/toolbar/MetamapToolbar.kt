/*
 * Draws a toolbar with a brand logo and language, back and close icons, colouring itself from
 * prefetched appearance data or, failing that, from the config held by the same prefetch holder.
 * Colours are applied when the view is attached to a window and again on every changeTheme call,
 * and both paths send the background through setToolbarBackgroundColor, which also tints the host
 * Activity's status bar. changeTheme stores the theme before colouring, because the status bar
 * colour depends on it. Once a logo is set by URL through Coil, the theme no longer swaps the
 * default logo. Callers attach a click action to each icon separately.
 */
package com.bravirex.sdk_components.widget.toolbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.loadImageResource

/**
 * A custom toolbar for displaying MetaMap branding and interactive controls.
 *
 * This widget extends [FrameLayout] and provides a UI component that can display a branding logo,
 * language, back and close buttons.
 */
internal class MetamapToolbar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private fun getDataHolder() = DependencyProvider.toolsModule.prefetchDataHolder
    private fun getAppearanceManager() = DependencyProvider.appModule.appearanceManager
    private fun getPrefetchDataHolder() = DependencyProvider.toolsModule.prefetchDataHolder

    /**
     * The config is read from the holder on first access and cached, so later changes in the
     * holder are not seen here; a null config means the fallback paths apply no colours.
     */
    private val config by lazy { getDataHolder().config }
    /**
     * Lazy lookup delays findViewById until after init has inflated the layout, since property
     * initializers run before the init block.
     */
    private val icon by lazy { findViewById<ImageView>(R.id.ivBrandLogo) }
    private val languageIcon by lazy { findViewById<ImageView>(R.id.ivLanguage) }
    private val closeImage by lazy { findViewById<ImageView>(R.id.ivClose) }
    private val backImage by lazy { findViewById<ImageView>(R.id.ivBack) }

    /**
     * Represents the visual theme of the toolbar.
     *
     * - LIGHT: Shows the dark-text logo
     * - NONE: Hides the toolbar and paints the status bar black
     * - UNDEFINED: Initial state before any theme is applied
     * - Any other theme shows the light-text logo
     */
    enum class Theme {
        UNDEFINED,
        NONE,
        LIGHT,
        DARK,
        VL
    }

    /**
     * setLogo clears this flag, so that changeTheme stops replacing a logo loaded from a URL.
     */
    private var defaultLogo: Boolean = true

    /**
     * setToolbarBackgroundColor reads this value; it stays UNDEFINED until changeTheme is called.
     */
    private var currentTheme: Theme = Theme.UNDEFINED

    init {
        LayoutInflater.from(context).inflate(R.layout.metamap_widget_metamap_toolbar, this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // If there is no verification flow or it has no appearance data, the colours come from
        // config instead.
        val verificationFlow = getPrefetchDataHolder().verificationFlowOrNull
        val appearanceData = verificationFlow?.appearanceData

        if (appearanceData != null) {
            setToolbarBackgroundColor(appearanceData.backgroundColor)
            languageIcon.setColorFilter(appearanceData.lineColor)
            closeImage.setColorFilter(appearanceData.lineColor)
            backImage.setColorFilter(appearanceData.lineColor)
        } else {

            config?.backgroundColor?.let { backgroundColorValue ->
                setToolbarBackgroundColor(backgroundColorValue)
            }

            config?.lineColor?.let { lineColorValue ->
                closeImage.setColorFilter(lineColorValue)
                languageIcon.setColorFilter(lineColorValue)
                backImage.setColorFilter(lineColorValue)
            }
        }
    }

    /**
     * Changes the toolbar's theme.
     */
    fun changeTheme(theme: Theme) {
        currentTheme = theme
        // For example, LIGHT loads the dark-text logo, while DARK, VL and NONE load the light-text
        // logo, even though NONE then hides the toolbar.
        if (defaultLogo) icon.loadImageResource(
            if (theme == Theme.LIGHT) {
                R.drawable.metamap_logo_dark_text_vector
            } else {
                R.drawable.metamap_logo_light_text_vector
            }
        )
        visibility = if (theme == Theme.NONE) View.GONE else View.VISIBLE

        // This path checks hasPrefetchedData rather than the verification flow; without prefetched
        // data, each config colour is applied only if it is non-null.
        if (getPrefetchDataHolder().hasPrefetchedData) {
            val appearanceData = getPrefetchDataHolder().appearanceData
            setToolbarBackgroundColor(appearanceData.backgroundColor)
            languageIcon.setColorFilter(appearanceData.lineColor)
            closeImage.setColorFilter(appearanceData.lineColor)
            backImage.setColorFilter(appearanceData.lineColor)
        } else {

            config?.backgroundColor?.let { backgroundColorValue ->
                setToolbarBackgroundColor(backgroundColorValue)
            }

            config?.lineColor?.let { lineColorValue ->
                closeImage.setColorFilter(lineColorValue)
                languageIcon.setColorFilter(lineColorValue)
                backImage.setColorFilter(lineColorValue)
            }
        }
    }

    /**
     * Sets the background color of the toolbar and updates status bar appearance.
     */
    fun setToolbarBackgroundColor(color: Int) {
        setBackgroundColor(color)

        // If the context is not an Activity, only the view background changes and the status bar
        // is left alone.
        val window = (context as? Activity)?.window ?: return
        val decorView = window.decorView

        // NONE gives a black status bar whatever colour is passed in.
        window.statusBarColor = if (currentTheme == Theme.NONE) {
            Color.BLACK
        } else {
            color
        }

        val windowInsetsController = WindowInsetsControllerCompat(window, decorView)
        // Dark status bar icons are requested when the appearance manager does not judge the
        // colour dark.
        windowInsetsController.isAppearanceLightStatusBars = !getAppearanceManager().isDarkColor(color)
    }

    fun setLogo(url: String) {
        defaultLogo = false
        val logoView = icon
        // Coil loads the image asynchronously into the view, and enqueue returns before the image
        // arrives.
        Coil.imageLoader(logoView.context).enqueue(
            ImageRequest.Builder(logoView.context).data(url).target(logoView).build()
        )
    }

    fun setChooseLanguageVisible(visible: Boolean) {
        languageIcon.isVisible = visible
    }

    fun setBackImageVisible(visible: Boolean) {
        backImage.isVisible = visible
    }

    fun setCloseImageVisible(visible: Boolean) {
        closeImage.isVisible = visible
    }

    fun setLogoShimmeringVisible(visible: Boolean) {

    }

    /**
     * Each call replaces the previous listener on this icon.
     */
    fun onCloseClick(body: () -> Unit) {
        closeImage.setOnClickListener { body() }
    }

    fun onBackClick(body: () -> Unit) {
        backImage.setOnClickListener { body() }
    }

    fun onLanguageClick(body: () -> Unit) {
        languageIcon.setOnClickListener { body() }
    }
}
