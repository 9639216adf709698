package com.telrofen.welcome_sdk.data

/**
 * Keys of the data map sent along with an [Event].
 */
enum class EventValues(val value: String) {
    /**
     * The strings are the keys the backend receives, so changing one renames the field.
     */
    SCREEN_NAME("screenName"),
    ERROR_MESSAGE("errorMessage"),
    ERROR_STATES("errorStates"),
    LOGS("logs"),
    TIMESTAMP("timestamp")
}
