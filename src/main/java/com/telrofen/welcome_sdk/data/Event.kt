package com.telrofen.welcome_sdk.data

/**
 * Analytics events the capture SDK reports to the backend. [value] is the event name sent with the
 * event.
 */
enum class Event(val value: String) {
    /**
     * The strings are the event names the backend receives. Renaming a constant is invisible to
     * it, but changing a string starts a new event name there.
     */
    ON_START("onStart"),
    ON_STOP("onStop"),
    INTRO("intro"),
    CLOSE_INTRO("closeIntro"),
    FRONT_ID_DETECTED("frontIdDetected"),
    BACK_ID_DETECTED("backIdDetected"),
    FRONT_ID_UPLOAD_SUCCEEDED("frontIdUploadSucceeded"),
    BACK_ID_UPLOAD_SUCCEEDED("backIdUploadSucceeded"),
    DOCUMENT_UPLOAD_SUCCEEDED("documentUploadSucceeded"),
    SWITCH_TO_MANUAL_CAPTURE_FRONT_ID("switchToManualCaptureFrontId"),
    SWITCH_TO_MANUAL_CAPTURE_BACK_ID("switchToManualCaptureBackId"),
    SWITCH_TO_MANUAL_CAPTURE_SELFIE("switchToManualCaptureSelfie"),
    LOCAL_LIVENESS_FAILED("localLivenessFailed"),
    CONFERENCE_EXECUTIVE_STREAM_SHOWN("conferenceExecutiveStreamShown"),
    CONFERENCE_USER_STREAM_SHOWN("conferenceUserStreamShown"),
    VIDEO_RECORDING_ERROR("videoRecordingError"),
    VIDEO_SELFIE_FACE_CAPTURE("videoSelfieFaceCapture"),
    VIDEO_SELFIE_FACE_PROCESSING_STATES("videoSelfieFaceProcessingStates"),
    VIDEO_SELFIE_FACE_UPLOAD_PROGRESS("videoSelfieFaceUploadProgress"),
    VIDEO_SELFIE_FACE_UPLOAD_SUCCEEDED("videoSelfieFaceUploadSucceeded"),
    VIDEO_SELFIE_FACE_ATTEMPT_FAILED("videoSelfieFaceAttemptFailed"),
    VIDEO_SELFIE_SELFIE_MATCHED("videoSelfieSelfieMatched"),
    VIDEO_SELFIE_VIDEO_UPLOADED("videoSelfieVideoUploaded"),
    VIDEO_SELFIE_VIDEO_UPLOAD_ERROR("videoSelfieVideoUploadError"),
    FACE_MATCH_RECORDING_STARTED("faceMatchRecordingStarted"),
    FACE_MATCH_RECORDING_URL_RECEIVED("faceMatchRecordingUrlReceived"),
    FACE_MATCH_RECORDING_UPLOADED("faceMatchRecordingUploaded")
}
