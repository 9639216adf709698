/*
 * Defines the Compose theme for the welcome screens: a light Material colour scheme, a palette of
 * fixed colours, role aliases over that palette, and DM Sans text styles. IncodeComposeTheme wraps
 * content in MaterialTheme with that scheme and a small Material typography. When it runs in a
 * real Activity, it also sets the status bar to the scheme's primary colour. Colors and Typography
 * read their values from Color, so a change to a palette entry reaches every style built on it.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.app.Activity
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography as MaterialTypography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.bravirex.metamap_sdk.R

internal object IncodeTheme {
    /**
     * Primary, secondary, tertiary and onSurface all take Color.black. surfaceVariant takes
     * Color.primary, which is a different value from this scheme's own primary. Scheme roles not
     * named here keep the lightColorScheme defaults.
     */
    val colorScheme: ColorScheme = lightColorScheme(
        primary = Color.black,
        secondary = Color.black,
        tertiary = Color.black,
        onSurface = Color.black,
        surfaceVariant = Color.primary
    )

    @Composable
    fun IncodeComposeTheme(content: @Composable () -> Unit) {
        val view = LocalView.current
        // Layout previews run in edit mode, where no Activity window exists, so the window setup
        // is skipped there.
        if (!view.isInEditMode) {
            // SideEffect runs after each successful composition, so the window is changed outside
            // composition itself.
            SideEffect {
                // Requires the view's context to be the Activity itself; a wrapping context would
                // fail this cast.
                val window = (view.context as Activity).window
                // colorScheme.primary is Color.black, so the status bar gets the black colour.
                window.statusBarColor = colorScheme.primary.toArgb()
                // Light status bar icons over the dark primary color
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
            }
        }
        // Only the colour scheme and typography are overridden here; shapes keep the Material
        // defaults.
        MaterialTheme(colorScheme = colorScheme, typography = typography, content = content)
    }

    /**
     * Holds the raw palette. The named roles further down are aliases that point at these values.
     */
    internal object Color {
        val primary = ComposeColor(0xFFFFFFFF)
        val onPrimary = ComposeColor(0x59FFFFFF)
        val secondary = ComposeColor(0x80FFFFFF)
        val surface = ComposeColor(16777215)
        val background = ComposeColor(0xB3FFFFFF)
        val errorColor = ComposeColor(0xE6FFFFFF)
        val outline = ComposeColor(0xFF007AFF)
        val tertiary = ComposeColor(4278235901L)
        val onSurface = ComposeColor(0xFF2B2B2B)
        val onBackground = ComposeColor(0xCC414141)
        val surfaceVariant = ComposeColor(0xFFD9D9D9)
        val inverseOnSurface = ComposeColor(0x33969696)
        val inverseSurface = ComposeColor(0x991B1C17)
        val scrim = ComposeColor(0xFF20263D)
        val shadow = ComposeColor(0x9920263D)
        val outlineVariant = ComposeColor(0xFF464444)
        val errorContainer = ComposeColor(0xFFC9C9C9)
        val onError = ComposeColor(0xFFBCBCBC)
        val onSecondary = ComposeColor(0xFFD8D8D8)
        val onTertiary = ComposeColor(0x1221273B)
        val onPrimaryContainer = ComposeColor(0x0D21273B)
        val primaryContainer = ComposeColor(0xFFEF0909)
        val black = ComposeColor(0xFF000000)
        val gray = ComposeColor(4279703319L)
        val transparent = ComposeColor(0x99000000)
        val secondaryContainer = ComposeColor(0xE51A1A1A)
        val onSecondaryContainer = ComposeColor(0x80000000)
        val tertiaryContainer = ComposeColor(0xFF0CD5A2)

        /** Text on the screens' light background. */
        val primaryText = onSurface

        /** Highlighted words and links. */
        val accent = outline

        /** Filled buttons of a mocked system dialog. */
        val backgroundButton = surfaceVariant

        /** Tint of the close icon of a module header. */
        val closeIconTint = onSurface

        /**
         * Returns the same fixed value on every call. It is composable only so callers can use it
         * in a composable context.
         */
        @Composable
        fun textPrimary(): ComposeColor = primaryText

        @Composable
        fun background(): ComposeColor = background
    }

    /** The colours grouped by where they are used. */
    internal object Colors {
        /**
         * backgroundPrimary is Color.background, and textPrimary is Color.primaryText, which is
         * onSurface.
         */
        val background = BackgroundColors(backgroundPrimary = Color.background)
        val content = ContentColors(textPrimary = Color.primaryText)
    }

    internal class BackgroundColors(val backgroundPrimary: ComposeColor)

    internal class ContentColors(val textPrimary: ComposeColor)

    internal object Typography {
        private val fontFamilyRegular = FontFamily(
            Font(
                R.font.dm_sans_regular,
                FontWeight.Normal
            )
        )
        private val fontFamilyBold = FontFamily(
            Font(
                R.font.dm_sans_bold,
                FontWeight.Bold
            )
        )

        /**
         * Headline, title and titleSmall are coloured Color.primary. For text on the light
         * background, the primaryText copies below are used instead.
         */
        val headline = TextStyle(
            color = Color.primary,
            fontSize = 24.sp,
            fontWeight = FontWeight.W700,
            fontFamily = fontFamilyBold,
        )
        /**
         * Keeps the bold family and W700 weight from headline and changes only the size, from 24sp
         * to 22sp.
         */
        val title = headline.copy(fontSize = 22.sp)
        val bodyLarge = TextStyle(
            color = Color.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = fontFamilyRegular,
        )
        val bodyMedium = bodyLarge.copy(fontSize = 18.sp)
        /**
         * Copies bodyMedium back down to 16sp, so it ends up with the same size, weight, family
         * and colour as bodyLarge.
         */
        val labelLarge = bodyMedium.copy(fontSize = 16.sp)
        val labelSmall = TextStyle(
            color = Color.onBackground,
            fontSize = 11.sp,
            fontWeight = FontWeight.W500,
            fontFamily = fontFamilyRegular,
        )
        val titleSmall = TextStyle(
            color = Color.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = fontFamilyRegular,
        )
        /**
         * These copies swap only the colour to primaryText and keep each source's font and size.
         * subtitleStyle is the same instance as body.
         */
        val body = bodyLarge.copy(color = Color.primaryText)
        val caption = labelSmall.copy(color = Color.primaryText)
        val titleStyle = title.copy(color = Color.primaryText)
        val subtitleStyle = body

        @Composable
        fun title(): TextStyle = title

        @Composable
        fun body(): TextStyle = body

        @Composable
        fun defaultTextStyle(): TextStyle = body
    }


    /**
     * IncodeComposeTheme is stored as a lambda value so that provideTheme can invoke it through a
     * plain function type.
     */
    private val themedContent: @Composable (@Composable () -> Unit) -> Unit = { content -> IncodeComposeTheme(content) }

    /**
     * Runs [content], a compiled composable lambda, inside [IncodeComposeTheme] in the composition
     * of [composer], for callers that hold the composer themselves.
     */
    @Suppress("UNCHECKED_CAST")
    fun provideTheme(content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        (themedContent as Function3<Any?, Composer, Int, Unit>).invoke(content, composer, changed and 0xe)
    }

    /**
     * Sets only three Material slots; every other slot keeps its default. All three come from
     * bodyLarge (regular DM Sans, W400, Color.primary). titleLarge is raised to 20sp, bodyLarge
     * stays at 16sp, and labelSmall drops to 12sp.
     */
    private val typography = MaterialTypography(
        titleLarge = Typography.bodyLarge.copy(fontSize = 20.sp),
        bodyLarge = Typography.bodyLarge,
        labelSmall = Typography.bodyLarge.copy(fontSize = 12.sp)
    )

}
