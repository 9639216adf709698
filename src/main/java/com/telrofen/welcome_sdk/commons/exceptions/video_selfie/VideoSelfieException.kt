package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

/**
 * Base of the errors that end a video selfie step.
 */
open class VideoSelfieException(message: String) : Exception(message)
