package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

/**
 * The steps of the video upload, in the order they run. A retry starts again at the step that
 * failed.
 */
enum class VideoUploadStep {
    /** The recorded parts are joined into one video. */
    CONCAT_VIDEOS,

    /** The server gives the URL the video goes to. */
    GENERATE_URL,

    /** The video is sent to that URL. */
    UPLOAD_VIDEO
}
