package com.bravirex.sdk_components.common.models.api.request.signals

import kotlinx.serialization.Serializable

/**
 * The device signals sent once per verification, one group per kind of information.
 */
@Serializable
internal data class SignalsData(
    val device: DeviceData,
    val ble: BlueToothData,
    val network: NetworkData,
    val locale: LocalData,
    val carrier: CarrierData,
    val hardware: HardwareData,
    val screen: ScreenData,
    val sensors: SensorsData,
    val audio: AudioData,
    val disc: DiscData,
    val battery: BatteryData,
    val application: ApplicationData
)
