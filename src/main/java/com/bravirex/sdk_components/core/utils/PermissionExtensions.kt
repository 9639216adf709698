package com.bravirex.sdk_components.core.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Whether the app holds [permission].
 */
fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Only checks, and never asks the user for the permission.
 */
fun hasCameraPermission(context: Context): Boolean =
    context.hasPermission(Manifest.permission.CAMERA)

/**
 * Only checks the microphone permission, and never requests it.
 */
fun hasAudioPermission(context: Context): Boolean =
    context.hasPermission(Manifest.permission.RECORD_AUDIO)
