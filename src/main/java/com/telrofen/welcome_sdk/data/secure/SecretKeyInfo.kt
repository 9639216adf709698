package com.telrofen.welcome_sdk.data.secure

/**
 * A secret key and the two-digit index it was picked with.
 */
class SecretKeyInfo(val index: String, val secret: ByteArray)
