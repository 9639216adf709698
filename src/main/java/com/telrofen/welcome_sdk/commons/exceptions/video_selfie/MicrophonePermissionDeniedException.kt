package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

/**
 * The user refused the microphone permission that the video selfie needs.
 */
class MicrophonePermissionDeniedException : PermissionsDeniedException()
