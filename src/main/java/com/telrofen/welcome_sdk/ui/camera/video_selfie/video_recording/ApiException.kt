package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

/**
 * A step of the recording failed on the server's side; [errorCode] tells which way (see
 * [ExceptionMessages]).
 */
class ApiException(val errorCode: String?, message: String? = null) : Exception(message)
