package com.telrofen.welcome_sdk.commons.extensions

import android.util.Base64

/**
 * Runs [block] with the string when it is neither null nor empty.
 */
inline fun String?.ifNotEmpty(block: (String) -> Unit) {
    // isNullOrEmpty's contract smart-casts this to String here. A blank string still runs the
    // block.
    if (!isNullOrEmpty()) {
        block(this)
    }
}

/**
 * The bytes as base64 text on one line.
 */
fun ByteArray.toEncodedString(): String = Base64.encodeToString(this, Base64.NO_WRAP)
