package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.DeviceEnvironmentException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Checks that the device is one the capture may run on: a rooted device is refused.
 */
class DeviceEnvironmentChecker(
    private val internalConfig: IncodeWelcome.InternalConfig,
    private val context: Context
) {

    /** Emits once whether the device environment is safe. */
    fun isEnvironmentSafe(): Flow<Boolean> = DeviceUtils.rootedFlow(context).map { rooted -> !rooted }

    /** Throws [DeviceEnvironmentException] on a rooted device. */
    fun verify() {
        // The root check runs on the calling thread, and callers learn of a rooted device only
        // through the exception.
        if (DeviceUtils.isDeviceRooted(context)) {
            throw DeviceEnvironmentException("Rooted device")
        }
    }
}
