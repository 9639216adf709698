package com.telrofen.welcome_sdk.results

/**
 * Outcome of a module. Every result published on a module's bus carries one.
 */
enum class ResultCode {
    /** The module finished and its data is in the result. */
    SUCCESS,

    /** The module failed; the result's error tells why. */
    ERROR,

    /** The user closed the module before it finished. */
    USER_CANCELLED,

    /** The module ran on an emulator and stopped. */
    EMULATOR_DETECTED
}
