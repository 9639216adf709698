package com.telrofen.welcome_sdk.commons.extensions

import android.util.Patterns
import android.widget.EditText

/**
 * Method for checking an email in an EditText
 * @return function return true if the content of the field is a valid email
 */
internal fun EditText.isValidEmail(): Boolean {
    val email = this.text
    return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

/**
 * Method for checking if the field is empty
 * @return boolean value representing the state of the field.
 */
internal fun EditText.isNotEmpty() = this.text.isNotEmpty()
