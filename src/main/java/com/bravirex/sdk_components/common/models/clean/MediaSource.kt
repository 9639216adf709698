package com.bravirex.sdk_components.common.models.clean

/**
 * Where a captured image came from; the id is the value sent in analytics.
 */
enum class MediaSource(val id: String) {
    /**
     * Each id is the analytics value, so renaming one changes what is sent.
     */
    GALLERY("gallery"),
    NATIVE_CAMERA("nativeCamera"),
    SDK_CAMERA("sdkCamera")
}
