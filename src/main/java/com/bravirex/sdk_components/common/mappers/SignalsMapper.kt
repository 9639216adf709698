package com.bravirex.sdk_components.common.mappers

import com.bravirex.sdk_components.common.models.api.request.signals.AudioData
import com.bravirex.sdk_components.common.models.api.request.signals.BatteryData
import com.bravirex.sdk_components.common.models.api.request.signals.BlueToothData
import com.bravirex.sdk_components.common.models.api.request.signals.CarrierData
import com.bravirex.sdk_components.common.models.api.request.signals.DeviceData
import com.bravirex.sdk_components.common.models.api.request.signals.DiscData
import com.bravirex.sdk_components.common.models.api.request.signals.HardwareData
import com.bravirex.sdk_components.common.models.api.request.signals.LocalData
import com.bravirex.sdk_components.common.models.api.request.signals.NetworkData
import com.bravirex.sdk_components.common.models.api.request.signals.ScreenData
import com.bravirex.sdk_components.common.models.api.request.signals.SensorsData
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

// Each mapper reads the device's values at the time it is called.

internal fun CommonInfo.toDeviceData(systemInfo: SystemInfo): DeviceData = DeviceData(
    name = deviceName,
    model = model,
    manufacturer = manufacturer,
    brand = brand,
    osName = osName,
    osVersion = osVersion,
    apiLevel = apiLevel,
    deviceId = deviceId,
    isEmulator = isEmulator,
    uptimeMillis = systemInfo.uptimeMillis
)

/**
 * The request's names carry a Bluetooth prefix: isAvailable is sent as isBluetoothAvailable.
 */
internal fun BlueToothInfo.toBlueToothData(): BlueToothData = BlueToothData(
    isBluetoothAvailable = isAvailable,
    isBluetoothEnabled = isEnabled
)

/**
 * The connection type and the VPN flag are copied unchanged.
 */
internal fun NetworkInfo.toNetworkData(): NetworkData = NetworkData(
    connectionType = connectionType,
    isVpnActive = isVpnActive
)

internal fun LocaleInfo.toLocalData(): LocalData {
    // Read once, so the code and the symbol come from the same currency; a null currency sends
    // both as null.
    val currency = currency
    return LocalData(
        language = language,
        timeZone = timeZone,
        timeZoneName = timeZoneName,
        country = country,
        currency = currency?.currencyCode,
        currentCurrencySymbol = currency?.symbol,
        usesMetricSystem = usesMetricSystem
    )
}

/**
 * The carrier fields are copied one to one.
 */
internal fun CarrierInfo.toCarrierData(): CarrierData = CarrierData(
    carrierName = carrierName,
    mobileCountryCode = mobileCountryCode,
    mobileNetworkCode = mobileNetworkCode,
    isoCountryCode = isoCountryCode
)

/**
 * Joins two sources: the processor fields come from cpuInfo, memory, hardware and board from this
 * SystemInfo.
 */
internal fun SystemInfo.toHardwareData(cpuInfo: CpuInfo): HardwareData = HardwareData(
    cpuCores = cpuInfo.cores,
    cpuArchitecture = cpuInfo.architecture,
    supportedAbis = cpuInfo.supportedAbis,
    cpuMaxFrequencyKHz = cpuInfo.maxFrequencyKHz,
    totalMemoryBytes = totalMemoryBytes,
    hardware = hardware,
    board = board
)

/**
 * The values go out as SystemInfo reports them, with no unit conversion.
 */
internal fun SystemInfo.toScreenData(): ScreenData = ScreenData(
    width = screenWidth,
    height = screenHeight,
    density = screenDensity,
    densityDpi = screenDensityDpi,
    brightness = screenBrightness
)

/**
 * Each has- flag becomes an is...Available field; hasGyroscope is sent as isGyroAvailable.
 */
internal fun SensorInfo.toSensorsData(): SensorsData = SensorsData(
    isAccelerometerAvailable = hasAccelerometer,
    isGyroAvailable = hasGyroscope,
    isMagnetometerAvailable = hasMagnetometer,
    isDeviceMotionAvailable = hasDeviceMotion
)

/**
 * The media volume as a share of its maximum, as text.
 */
internal fun SystemInfo.toAudioData(): AudioData = AudioData(
    currentAudioOutputVolume = audioOutputVolume?.toString()
)

/**
 * Sizes stay in bytes; only the Bytes suffix is dropped from the names.
 */
internal fun DiscInfo.toDiscData(): DiscData = DiscData(
    totalSpace = totalSpaceBytes,
    freeSpace = freeSpaceBytes
)

/**
 * The charge in percent, as text, and the charging state.
 */
internal fun BatteryInfo.toBatteryData(): BatteryData = BatteryData(
    level = levelPercent?.toString(),
    state = state
)
