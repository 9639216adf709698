/*
 * Formats bytes as lowercase hex with two digits each, so byte -1 gives "ff" and byte 10 gives
 * "0a".
 */
package com.telrofen.welcome_sdk.commons.extensions

fun ByteArray.toHexString(): String =
    joinToString(separator = "") { eachByte -> eachByte.toUByte().toUInt().toString(16).padStart(2, '0') }
