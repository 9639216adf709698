package com.telrofen.welcome_sdk.data.remote.beans

/**
 * How an image was captured: automatically once the frame passed the checks, or by the user.
 */
enum class CaptureType {
    /**
     * New selfie and ID scan rows start as AUTO in the repositories.
     */
    AUTO,
    MANUAL
}
