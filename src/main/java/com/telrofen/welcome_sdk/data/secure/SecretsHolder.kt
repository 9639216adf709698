/*
 * Holds the strings read by FileHelper.readSecrets in one process-wide array and returns entries
 * by position. loadSecrets must run first, or getSecret throws
 * UninitializedPropertyAccessException. A bad index throws ArrayIndexOutOfBoundsException, and
 * reloading replaces the whole array.
 */
package com.telrofen.welcome_sdk.data.secure

import android.content.Context

import java.io.IOException

import kotlin.jvm.JvmStatic

object SecretsHolder {

    private lateinit var secrets: Array<String>

    @Throws(IOException::class)
    @JvmStatic
    fun loadSecrets(context: Context, name: String) {
        secrets = FileHelper.readSecrets(context, name)
    }

    @JvmStatic
    fun getSecret(index: Int): String = secrets[index]
}
