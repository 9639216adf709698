package com.bravirex.sdk_components.core.utils.device_info

import android.bluetooth.BluetoothManager
import android.content.Context

/**
 * The device's Bluetooth adapter.
 */
class BlueToothInfo(private val context: Context) {

    val isAvailable: Boolean
        get() = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter != null

    /**
     * Null when there is no adapter or the state cannot be read.
     */
    val isEnabled: Boolean?
        get() = runCatching {
            (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter?.isEnabled
        }.getOrNull()
}
