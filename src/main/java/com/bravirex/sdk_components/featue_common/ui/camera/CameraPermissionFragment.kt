package com.bravirex.sdk_components.featue_common.ui.camera

/**
 * A screen that needs the camera (and, for video, the microphone) before it can open it.
 */
internal interface CameraPermissionFragment {

    /**
     * Asks for what is missing and opens the camera once everything is granted.
     */
    fun checkPermissionAndOpenCamera()

    /**
     * After a plain denial the request is made again, so the system explains and asks once more.
     */
    fun onPermissionRationaleShown() {
        checkPermissionAndOpenCamera()
    }

    /**
     * [permission] was declined, but the system may still ask for it again.
     */
    fun onPermissionDenied(vararg permission: String)

    /**
     * The system will not ask again for [permission]; only the app settings can grant it now.
     */
    fun onPermissionPermanentlyDenied(permission: String)
}
