/*
 * Defines a fixed light look for Compose screens: a palette of ARGB colors, text styles built on
 * two bundled font resources, and a composable that passes a Material 3 color scheme and
 * typography to MaterialTheme. The raw colors and sized styles feed named role aliases, the text
 * styles fill the Material typography slots, and the composable also paints the status bar from
 * the scheme's primary, which is black here. Content wrapped in the composable reads these values
 * through MaterialTheme, while other code can use the Color and Typography objects directly.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography as MaterialTypography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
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

/**
 * The suppression covers the deprecated Window.statusBarColor setter used in the composable below.
 */
@Suppress("DEPRECATION")
object IncodeLegacyTheme {

    object Color {
        val white = ComposeColor(0xFFFFFFFF)
        /**
         * The top byte 0x80 is alpha 128 of 255, so each alpha50 color is about half opaque;
         * overlay and scrim hold the same value as blackAlpha50.
         */
        val whiteAlpha50 = ComposeColor(0x80FFFFFF)

        val blue = ComposeColor(0xFF00B2FD)
        val blueDark = ComposeColor(0xFF2266D8)
        val purple = ComposeColor(0xFF6758F3)
        val purpleDark = ComposeColor(0xFF2F2D51)
        val navy = ComposeColor(0xFF20263D)

        val black = ComposeColor(0xFF000000)
        val blackAlpha50 = ComposeColor(0x80000000)
        val overlay = ComposeColor(0x80000000)
        val scrim = ComposeColor(0x80000000)

        val lavender = ComposeColor(0xFFDFE3FA)
        val grayDark = ComposeColor(0xFF636670)
        val gray = ComposeColor(0xFF979797)
        val grayLight = ComposeColor(0xFFBCBCBC)
        val grayLighter = ComposeColor(0xFFE9E9EB)
        val offWhite = ComposeColor(0xFFF9FAFF)

        val red = ComposeColor(0xFFFF5C6F)
        val orange = ComposeColor(0xFFF3AB3C)
        val green = ComposeColor(0xFF0CD5A2)
        val greenAlpha50 = ComposeColor(0x800CD5A2)

        // Roles the Compose screens of the modules name.
        val primary = blueDark
        val disabled = grayLight
        val background = white
        val border = grayLight
        val iconTint = grayDark
        val incTurtleGreen = green
        val inputBackground = offWhite
        val secondaryText = grayDark
        val textSecondary = grayDark
        fun dividerColor() = grayLighter
        fun subtitle() = grayDark
    }

    object Typography {
        private val family = FontFamily(
            Font(
                resId = R.font.circular_std_book,
                weight = FontWeight.Normal
            )
        )

        /**
         * Each family declares a single face, and the bold styles pair W700, which equals
         * FontWeight.Bold, with this family so the requested weight matches the declared face.
         */
        private val boldFamily = FontFamily(
            Font(
                resId = R.font.circular_std_bold,
                weight = FontWeight.Bold
            )
        )

        /**
         * Every sized style below copies regular or bold, so it keeps navy text and the matching
         * family and changes only fontSize; for example, bold36 is W700, navy and 36 sp.
         */
        val regular = TextStyle.Default.copy(
            color = Color.navy,
            fontWeight = FontWeight.W400,
            fontFamily = family
        )

        val bold = TextStyle.Default.copy(
            color = Color.navy,
            fontWeight = FontWeight.W700,
            fontFamily = boldFamily
        )

        val boldSecondary = TextStyle.Default.copy(
            color = Color.navy,
            fontWeight = FontWeight.W700,
            fontFamily = boldFamily
        )

        val boldTertiary = TextStyle.Default.copy(
            color = Color.navy,
            fontWeight = FontWeight.W700,
            fontFamily = boldFamily
        )

        val bold36 = bold.copy(fontSize = 36.sp)
        val bold25 = bold.copy(fontSize = 25.sp)
        val regular18 = regular.copy(fontSize = 18.sp)
        val regular14 = regular.copy(fontSize = 14.sp)
        val bold40 = bold.copy(fontSize = 40.sp)
        val regular20 = regular.copy(fontSize = 20.sp)
        val regular15 = regular.copy(fontSize = 15.sp)
        val regular20Secondary = regular.copy(fontSize = 20.sp)
        val regular16 = regular.copy(fontSize = 16.sp)
        val regular13 = regular.copy(fontSize = 13.sp)
        val regular11 = regular.copy(fontSize = 11.sp)
        val bold16 = bold.copy(fontSize = 16.sp)
        val regular12 = regular.copy(fontSize = 12.sp)
        val bold20 = bold.copy(fontSize = 20.sp)
        val bold18 = bold.copy(fontSize = 18.sp)
        val bold16Secondary = bold.copy(fontSize = 16.sp)
        val bold12 = bold.copy(fontSize = 12.sp)

        // Roles the Compose screens of the modules name.
        val heading = bold25
        val title = bold20
        val subtitle = regular16
        val body = regular16
        val Call = regular15
        val button = bold16
    }

    /**
     * Slots not named here, such as the display styles, keep the Material 3 default styles rather
     * than the bundled fonts.
     */
    private val typography = MaterialTypography(
        headlineLarge = Typography.bold36,
        headlineMedium = Typography.bold25,
        headlineSmall = Typography.regular18,
        titleLarge = Typography.bold25,
        titleMedium = Typography.regular18,
        titleSmall = Typography.regular14,
        bodyLarge = Typography.regular16,
        bodyMedium = Typography.regular13,
        bodySmall = Typography.regular11,
        labelLarge = Typography.regular16,
        labelMedium = Typography.regular13,
        labelSmall = Typography.regular11,
    )

    /**
     * lightColorScheme fills every role not set here, such as background and error, with its own
     * light defaults.
     */
    private val colorScheme = lightColorScheme(
        primary = Color.black,
        secondary = Color.black,
        tertiary = Color.black,
        onSurface = Color.black,
        surfaceVariant = Color.white,
    )

    @Composable
    fun IncodeLegacyTheme(content: @Composable () -> Unit) {
        val view = LocalView.current
        // Layout previews run in edit mode, where the view has no hosting Activity window, so the
        // status bar work is skipped there.
        if (!view.isInEditMode) {
            // Tint the status bar with the primary color and keep its icons light.
            SideEffect {
                // SideEffect runs after each successful composition, so the bar color is set again
                // on every recomposition; the cast requires the view's context to be the Activity
                // itself rather than a wrapper around it.
                val window = (view.context as Activity).window
                window.statusBarColor = colorScheme.primary.toArgb()
                // Passing false requests light icons, which stay readable on the black bar set
                // above.
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
            }
        }

        // Descendants read the scheme and typography through MaterialTheme, so changing either
        // private value restyles every screen wrapped in this composable.
        MaterialTheme(
            colorScheme = colorScheme,
            typography = typography,
            content = content
        )
    }
}
