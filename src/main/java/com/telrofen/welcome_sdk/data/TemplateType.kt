package com.telrofen.welcome_sdk.data

/**
 * Kind of biometric template requested from the backend.
 */
enum class TemplateType(private val type: String) {
    FACE("face");

    /** The value sent to the backend. */
    fun value(): String = type

    /** Java-friendly shortcuts for the template values. */
    object Kind {
        @JvmStatic
        fun face(): String = FACE.value()
    }
}
