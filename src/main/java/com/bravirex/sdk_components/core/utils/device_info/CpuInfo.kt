package com.bravirex.sdk_components.core.utils.device_info

import android.os.Build
import java.io.File

/**
 * The device's processor.
 */
class CpuInfo {

    val cores: Int
        get() = Runtime.getRuntime().availableProcessors()

    val architecture: String?
        get() = System.getProperty("os.arch")

    val supportedAbis: List<String>
        get() = Build.SUPPORTED_ABIS.toList()

    /**
     * The highest clock of the first core in kHz, read from sysfs; null where the file is missing
     * or unreadable.
     */
    val maxFrequencyKHz: Long?
        get() = runCatching {
            File(MAX_FREQUENCY_PATH).readText().trim().toLong()
        }.getOrNull()

    private companion object {
        const val MAX_FREQUENCY_PATH = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"
    }
}
