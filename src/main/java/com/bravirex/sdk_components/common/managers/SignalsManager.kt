/*
 * Builds the device-signals payload for one verification. The payload is sent under the name
 * "trackSignals". createSignalsDataBody is the only public entry point: it calls
 * generateSignalsData, which maps each injected info source into its part of SignalsData. It then
 * wraps that data with the verification id and serializes the whole body through the injected
 * kotlinx Json instance. Every call reads all sources again, so each body is a fresh snapshot
 * rather than a cached one. The Json instance's configuration shapes the encoded output, and the
 * result is handed back as an org.json JSONObject.
 */
package com.bravirex.sdk_components.common.managers

import com.bravirex.sdk_components.common.mappers.toAudioData
import com.bravirex.sdk_components.common.mappers.toBatteryData
import com.bravirex.sdk_components.common.mappers.toBlueToothData
import com.bravirex.sdk_components.common.mappers.toCarrierData
import com.bravirex.sdk_components.common.mappers.toDeviceData
import com.bravirex.sdk_components.common.mappers.toDiscData
import com.bravirex.sdk_components.common.mappers.toHardwareData
import com.bravirex.sdk_components.common.mappers.toLocalData
import com.bravirex.sdk_components.common.mappers.toNetworkData
import com.bravirex.sdk_components.common.mappers.toScreenData
import com.bravirex.sdk_components.common.mappers.toSensorsData
import com.bravirex.sdk_components.common.models.api.request.signals.ApplicationData
import com.bravirex.sdk_components.common.models.api.request.signals.SignalsData
import com.bravirex.sdk_components.common.models.api.request.signals.SignalsDataBody
import com.bravirex.sdk_components.common.models.api.request.signals.SignalsJsonData
import com.bravirex.sdk_components.core.utils.device_info.BatteryInfo
import com.bravirex.sdk_components.core.utils.device_info.BlueToothInfo
import com.bravirex.sdk_components.core.utils.device_info.CarrierInfo
import com.bravirex.sdk_components.core.utils.device_info.CommonInfo
import com.bravirex.sdk_components.core.utils.device_info.CpuInfo
import com.bravirex.sdk_components.core.utils.device_info.DiscInfo
import com.bravirex.sdk_components.core.utils.device_info.LocaleInfo
import com.bravirex.sdk_components.core.utils.device_info.NetworkInfo
import com.bravirex.sdk_components.core.utils.device_info.SensorInfo
import com.bravirex.sdk_components.core.utils.device_info.SystemInfo
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import org.json.JSONObject

class SignalsManager(
    private val blueToothInfo: BlueToothInfo,
    private val commonInfo: CommonInfo,
    private val networkInfo: NetworkInfo,
    private val localeInfo: LocaleInfo,
    private val carrierInfo: CarrierInfo,
    private val systemInfo: SystemInfo,
    private val sensorInfo: SensorInfo,
    private val discInfo: DiscInfo,
    private val batteryInfo: BatteryInfo,
    private val cpuInfo: CpuInfo,
    private val json: Json,
) {

    /**
     * The verificationId is passed through unchanged into SignalsDataBody. No check is made here
     * for an empty or blank id.
     */
    fun createSignalsDataBody(verificationId: String): SignalsJsonData {
        val signalsData = generateSignalsData()
        val signalsDataBody = SignalsDataBody(verificationId, signalsData)
        // Encodes to a kotlinx JsonElement and then to text. The next line parses that text into
        // the org.json type that SignalsJsonData holds.
        val jsonString = json.encodeToJsonElement<SignalsDataBody>(signalsDataBody).toString()
        // The body is always paired with the fixed name "trackSignals", whatever verification id
        // it carries.
        return SignalsJsonData("trackSignals", JSONObject(jsonString))
    }

    private fun generateSignalsData(): SignalsData {
        // systemInfo feeds four sections: device, hardware, screen and audio. The device section
        // also draws on commonInfo, and hardware also draws on cpuInfo. The application section
        // gets a default-constructed ApplicationData rather than mapped device data.
        return SignalsData(
            device = commonInfo.toDeviceData(systemInfo),
            ble = blueToothInfo.toBlueToothData(),
            network = networkInfo.toNetworkData(),
            locale = localeInfo.toLocalData(),
            carrier = carrierInfo.toCarrierData(),
            hardware = systemInfo.toHardwareData(cpuInfo),
            screen = systemInfo.toScreenData(),
            sensors = sensorInfo.toSensorsData(),
            audio = systemInfo.toAudioData(),
            disc = discInfo.toDiscData(),
            battery = batteryInfo.toBatteryData(),
            application = ApplicationData()
        )
    }

}
