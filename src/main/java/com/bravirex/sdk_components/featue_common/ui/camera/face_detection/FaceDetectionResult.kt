package com.bravirex.sdk_components.featue_common.ui.camera.face_detection

/**
 * Told whether the camera shows a face (true) or no longer does (false).
 */
typealias FaceDetectionResult = (Boolean) -> Unit
