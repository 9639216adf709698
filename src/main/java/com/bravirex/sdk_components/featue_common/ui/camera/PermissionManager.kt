package com.bravirex.sdk_components.featue_common.ui.camera

/**
 * A screen whose action needs one runtime permission.
 */
internal interface PermissionManager {

    /**
     * Performs the action at once when [permissionString] is held, else asks for it.
     */
    fun checkPermissionAndPerformAction(permissionString: String)

    /**
     * After a plain denial of [permission] the request is made again.
     */
    fun onPermissionRationaleShown(permission: String) {
        checkPermissionAndPerformAction(permission)
    }

    /**
     * [permissions] were declined, but the system can still ask for them again, unlike
     * [onPermissionPermanentlyDenied].
     */
    fun onPermissionDenied(vararg permissions: String)

    /**
     * The system will not ask again for [permission]; only the app settings can grant it now.
     */
    fun onPermissionPermanentlyDenied(permission: String)
}
