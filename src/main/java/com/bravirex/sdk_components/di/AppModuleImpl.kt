package com.bravirex.sdk_components.di

import android.app.Application
import com.bravirex.sdk_components.common.CoroutineDispatcherProvider
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.managers.merlin.MerlinManager
import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.managers.prs.PrsManager
import com.bravirex.sdk_components.common.managers.reusage.ReUsageManager
import com.bravirex.sdk_components.common.managers.smart_capture.DocumentSmartProcessor
import com.bravirex.sdk_components.common.managers.smart_capture.SmartCaptureManager
import com.bravirex.sdk_components.common.managers.socket.SocketManager
import com.bravirex.sdk_components.crash_reporter.reporter.CrashReporter
import com.bravirex.sdk_components.crash_reporter.reporter.SentryCrashReporter
import com.bravirex.sdk_components.featue_common.ui.camera.face_detection.CameraFaceDetector

/**
 * Builds each service on first access (lazy, synchronized) and keeps it for the life of the
 * module; nothing connects until a caller asks it to. The crash reporter reads the prefetched
 * data, so it can be built only once that is held.
 */
internal class AppModuleImpl(
    private val application: Application,
    private val toolsModule: ToolsModule
) : AppModule {

    private val socketManagerLazy = lazy {
        SocketManager(
            toolsModule.prefetchDataHolder,
            MerlinManager(),
            PrsManager(),
            ReUsageManager(toolsModule.prefetchDataHolder),
            toolsModule.parser,
            application
        )
    }
    override val socketManager: SocketManager by socketManagerLazy

    override val netManager: NetManager by lazy {
        NetManager(socketManager, toolsModule.prefetchDataHolder)
    }

    override val appearanceManager: AppearanceManager by lazy {
        AppearanceManager(application, toolsModule.prefetchDataHolder)
    }

    override val cameraFaceDetector: CameraFaceDetector by lazy {
        CameraFaceDetector(application, CoroutineDispatcherProvider())
    }

    private val documentSmartProcessorLazy = lazy { DocumentSmartProcessor(smartCaptureManager) }
    override val documentSmartProcessor: DocumentSmartProcessor by documentSmartProcessorLazy

    override val smartCaptureManager: SmartCaptureManager
        get() = SmartCaptureManager

    override val crashReporter: CrashReporter by lazy {
        SentryCrashReporter(application, toolsModule.prefetchDataHolder)
    }

    /**
     * Disconnects the socket and stops the document analysis, if they were ever built.
     */
    fun release() {
        if (socketManagerLazy.isInitialized()) socketManager.disconnect()
        if (documentSmartProcessorLazy.isInitialized()) documentSmartProcessor.stop()
    }
}
