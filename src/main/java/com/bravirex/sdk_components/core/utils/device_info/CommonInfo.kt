package com.bravirex.sdk_components.core.utils.device_info

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * The device and its operating system, as Android reports them.
 */
class CommonInfo(private val context: Context) {

    val manufacturer: String
        get() = Build.MANUFACTURER

    val model: String
        get() = Build.MODEL

    val brand: String
        get() = Build.BRAND

    /**
     * Manufacturer and model, for example "Google Pixel 7".
     */
    val deviceName: String
        get() = "$manufacturer $model"

    val osName: String
        get() = "Android"

    val osVersion: String
        get() = Build.VERSION.RELEASE ?: ""

    val apiLevel: Int
        get() = Build.VERSION.SDK_INT

    /**
     * The id Android gives this app on this device (Settings.Secure.ANDROID_ID); null when the
     * system has none.
     */
    val deviceId: String?
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * True on the usual emulator builds (generic fingerprints, emulator hardware or products).
     */
    val isEmulator: Boolean
        get() = Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.startsWith("unknown") ||
                Build.HARDWARE.contains("goldfish") ||
                Build.HARDWARE.contains("ranchu") ||
                Build.PRODUCT.contains("sdk") ||
                Build.MODEL.contains("Emulator")
}
