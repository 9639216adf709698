package com.telrofen.welcome_sdk.modules

import androidx.annotation.StringRes
import java.io.Serializable

/**
 * A statement the intro screen lists for the user to check before the flow goes on.
 */
class IntroChecks(
    /** The statement's text. */
    @StringRes val introCheckResId: Int
) : Serializable
