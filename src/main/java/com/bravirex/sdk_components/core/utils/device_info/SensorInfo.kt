package com.bravirex.sdk_components.core.utils.device_info

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

/**
 * Which motion sensors the device has.
 */
class SensorInfo(private val context: Context) {

    private fun hasSensor(type: Int): Boolean {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return false
        return sensorManager.getDefaultSensor(type) != null
    }

    val hasAccelerometer: Boolean
        get() = hasSensor(Sensor.TYPE_ACCELEROMETER)

    val hasGyroscope: Boolean
        get() = hasSensor(Sensor.TYPE_GYROSCOPE)

    val hasMagnetometer: Boolean
        get() = hasSensor(Sensor.TYPE_MAGNETIC_FIELD)

    /**
     * Device motion is the fused rotation of the device.
     */
    val hasDeviceMotion: Boolean
        get() = hasSensor(Sensor.TYPE_ROTATION_VECTOR)
}
