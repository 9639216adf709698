package com.bravirex.sdk_components.core.utils.device_info

import android.os.Environment
import android.os.StatFs

/**
 * The device's data storage.
 */
class DiscInfo {

    private val stat: StatFs
        get() = StatFs(Environment.getDataDirectory().path)

    val totalSpaceBytes: Long
        get() = stat.totalBytes

    val freeSpaceBytes: Long
        get() = stat.availableBytes
}
