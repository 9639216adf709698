/*
 * Defines an exception carrying a caller-given message that extends IllegalAccessException; its
 * companion only sets two counters.
 */
package com.telrofen.welcome_sdk.commons.exceptions

class DeviceEnvironmentException(exceptionMessage: String) : IllegalAccessException(exceptionMessage) {
    companion object {
        private var startResult: Int = 0
        private var startSession: Int = 1

        init {
            startSession = 37 % 128
            37 % 2
        }
    }
}
