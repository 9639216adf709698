package com.telrofen.welcome_sdk.data.remote.beans

/**
 * Type of a custom field of the session configuration.
 */
enum class FieldType(val value: String) {
    STRING("STRING"),
    NUMBER("NUMBER"),
    BOOLEAN("BOOLEAN"),
    DATE("DATE");

    /**
     * A null value matches no entry, so it also gives STRING; "date" gives DATE, and "TEXT" gives
     * STRING.
     */
    companion object {
        /** The type named [value], ignoring case; text for an unknown value. */
        @JvmStatic
        fun fromValue(value: String?): FieldType =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: STRING
    }
}
