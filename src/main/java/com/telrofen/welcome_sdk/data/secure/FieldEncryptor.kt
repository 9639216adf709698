package com.telrofen.welcome_sdk.data.secure

import android.app.Application

/**
 * Encrypts single fields of a request with keys made by [encryptHelper].
 */
class FieldEncryptor(
    private val application: Application,
    private val encryptHelper: EncryptHelper
)
