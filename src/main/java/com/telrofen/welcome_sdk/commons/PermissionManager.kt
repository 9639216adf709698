package com.telrofen.welcome_sdk.commons

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Tells which runtime permissions the app holds.
 */
class PermissionManager(private val context: Context) {

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * An empty collection counts as granted. Checking stops at the first permission that is
     * missing.
     */
    fun areGranted(permissions: Collection<String>): Boolean = permissions.all(::isGranted)
}
