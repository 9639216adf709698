package com.telrofen.welcome_sdk.ui.dynamic_forms.state

/**
 * What a question asks of the form once the user acted on it.
 */
enum class ActionEvent {
    /** The answer is valid: the form sends it and goes on. */
    SUBMIT
}
