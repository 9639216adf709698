/*
 * Holds one shared Logger, which is a DefaultLogger until setILoggerInstance replaces it, and
 * sends every error and info message to whichever instance is current.
 */
package com.bravirex.sdk_components.common.logger

object LoggerFactory {
    private var loggerInstance: Logger = DefaultLogger()

    fun setILoggerInstance(logger: Logger) {
        loggerInstance = logger
    }


    fun logError(error: String) {
        loggerInstance.logError(error)
    }

    fun logInfo(info: String) {
        loggerInstance.logInfo(info)
    }
}
