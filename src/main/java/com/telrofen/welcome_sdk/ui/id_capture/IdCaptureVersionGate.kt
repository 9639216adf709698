package com.telrofen.welcome_sdk.ui.id_capture

/**
 * Tells whether the camera library the ID capture screens are built on is on the class path.
 */
object IdCaptureVersionGate {

    private const val CAMERA_LIBRARY_CLASS = "com.telrofen.camera.IncodeCameraState"

    /** True when the camera library can be loaded. */
    fun doesCameraDependencyExist(): Boolean = try {
        // With initialize set to false, the class is only looked up; its static initializers do
        // not run.
        Class.forName(CAMERA_LIBRARY_CLASS, false, IdCaptureVersionGate::class.java.classLoader)
        true
    } catch (e: ClassNotFoundException) {
        false
    } catch (e: LinkageError) {
        false
    }
}
