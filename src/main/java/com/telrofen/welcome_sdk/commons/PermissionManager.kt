package com.telrofen.welcome_sdk.commons

import android.content.Context

/**
 * Holds the application context the SDK's runtime permission checks are made against.
 */
class PermissionManager(private val context: Context)
