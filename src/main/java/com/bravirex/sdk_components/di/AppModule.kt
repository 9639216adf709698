package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.managers.smart_capture.DocumentSmartProcessor
import com.bravirex.sdk_components.common.managers.smart_capture.SmartCaptureManager
import com.bravirex.sdk_components.common.managers.socket.SocketManager
import com.bravirex.sdk_components.crash_reporter.reporter.CrashReporter
import com.bravirex.sdk_components.featue_common.ui.camera.face_detection.CameraFaceDetector

/**
 * The services the screens run on: the socket and the requests that wait for it, the appearance,
 * the cameras' detectors and crash reporting.
 */
internal interface AppModule {
    val socketManager: SocketManager
    val netManager: NetManager
    val appearanceManager: AppearanceManager
    val cameraFaceDetector: CameraFaceDetector
    val documentSmartProcessor: DocumentSmartProcessor
    val smartCaptureManager: SmartCaptureManager
    val crashReporter: CrashReporter
}
