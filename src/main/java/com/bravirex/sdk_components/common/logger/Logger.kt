package com.bravirex.sdk_components.common.logger

/**
 * Where the SDK's log lines go; LoggerFactory forwards every call to the one it holds.
 */
interface Logger {
    /**
     * Called for failures; DefaultLogger writes these at error level.
     */
    fun logError(error: String)

    fun logInfo(info: String)
}
