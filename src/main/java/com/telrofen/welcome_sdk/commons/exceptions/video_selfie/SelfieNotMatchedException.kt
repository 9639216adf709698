package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

/**
 * The face in the video selfie did not match the user's face within the allowed attempts.
 */
class SelfieNotMatchedException : VideoSelfieException("Selfie not matched")
