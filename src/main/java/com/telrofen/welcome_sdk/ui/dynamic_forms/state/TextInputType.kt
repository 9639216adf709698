package com.telrofen.welcome_sdk.ui.dynamic_forms.state

/**
 * The keyboard and the check a text question's answer gets.
 */
enum class TextInputType {
    /** Any text, the keyboard's default. */
    DEFAULT,

    /** Any text that is not blank. */
    TEXT,

    /** An e-mail address. */
    EMAIL,

    /** Digits only. */
    NUMBER,

    /** A Brazilian CPF: eleven digits whose two check digits match. */
    CPF
}
