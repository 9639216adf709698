package com.telrofen.welcome_sdk

/**
 * Look of the SDK's screens: the logo shown at the top, and an index and value an interceptor
 * reads while it applies the theme.
 */
class ThemeConfiguration {
    /** Drawable resource of the top logo; null keeps the default logo. */
    var logo: Int? = null

    @JvmField
    var index: Int = 0

    @JvmField
    var value: Int = 0
}
