package com.telrofen.welcome_sdk.data.remote.beans

/**
 * Channel a one-time password is sent through. [value] is the name the backend uses.
 */
enum class OtpCommunicationChannel(val value: String) {
    /**
     * The backend name is lower case, unlike the constant name, so send value, not name.
     */
    SMS("sms"),
    EMAIL("email")
}
