package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.di.IncodeKoinComponent
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.ActualIdScanResult
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureConfigManager
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.component.inject
import timber.log.Timber

/**
 * The capture of the sides of the chosen document: the camera's analysis of each frame finds the
 * document, the screen tells the user how to improve the frame, the best frame is taken after a
 * countdown (or by hand once the automatic capture gave up), uploaded, and its result published;
 * after the front of an ID the back is captured the same way.
 *
 * Its parameters come from the capture screen; the repository and the analytics from the SDK.
 */
class IdCaptureViewModel(
    val screenNameHolder: ScreenNameHolder,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    private val configManager: IdCaptureConfigManager,
    private val selectedDocumentType: IdScan.IdType,
    val activityActionsHandler: ActivityActionsHandler,
    private val audioPermissionHandler: AudioPermissionHandler,
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    val analytics: IdCaptureAnalytics
) : ViewModel(), IncodeKoinComponent {

    /** Opens the video session the frames are streamed to, when streaming is enabled. */
    val openTokBinder: OpenTokBinder by inject()

    /**
     * The timeout and the attempts are read once, here; values the config manager takes later do
     * not reach this repository.
     */
    val idCaptureRepository = IdCaptureRepository(
        incodeWelcomeRepository,
        configManager.autoCaptureTimeout,
        configManager.captureAttempts
    )

    /**
     * One config serves both the analyzer and the frame logger, so logged frames carry the
     * thresholds the frames were judged by.
     */
    private val analyzerConfig = DocumentAnalyzer.Config(
        lightMinThreshold = LIGHT_MIN_THRESHOLD,
        blurThreshold = BLUR_THRESHOLD,
        classificationThreshold = CLASSIFICATION_THRESHOLD,
        glareThreshold = GLARE_THRESHOLD
    )

    /** The camera whose frames are analysed. */
    val incodeCamera = IncodeCamera(DocumentAnalyzer(analyzerConfig))

    /** Hands the analysed frames to the captures waiting for one. */
    val frameAnalyzerWrapper = FrameAnalyzerWrapper()

    /** The best frame of the automatic capture. */
    val captureResultHolder = CaptureResultHolder()

    /**
     * The IdScan of the logger is built once from the chosen type and category and kept for every
     * side.
     */
    val frameLogger = IdCaptureFrameLogger(
        incodeWelcomeRepository,
        IdScan.Builder().setIdType(selectedDocumentType).setIdCategory(configManager.idCategory).build(),
        analyzerConfig
    )

    /** The side being captured. */
    var documentType: DocumentType = firstDocumentType()
        private set

    /** The automatic capture gave up: the photo is taken by hand. */
    var isManualCaptureMode = false
        private set

    /** Small screens get a smaller frame. */
    var shouldUseCondenseLayout = false
        private set

    /**
     * Built from documentType, so that property must stay declared above this one.
     */
    private val mutableState = MutableStateFlow(CaptureUiState.initial(documentType))

    val state: StateFlow<CaptureUiState> = mutableState.asStateFlow()

    private val exceptionHandler = IdCaptureViewModelExceptionHandler(this)

    private var captureJob: Job? = null

    /**
     * Property initialisers run before this block, so documentType and the state exist when the
     * capture starts.
     */
    init {
        // Set before the camera is started in startSideCapture, so no analysed frame is delivered
        // before the wrapper is attached.
        incodeCamera.onFrame = frameAnalyzerWrapper::onFrameAnalyzed
        startSideCapture()
    }

    /** Replaces the screen's state by [update] of it. */
    fun updateUiState(update: (CaptureUiState) -> CaptureUiState) {
        // Read and write are separate steps, not one atomic update; analytics gets the state
        // before and after each change.
        val before = mutableState.value
        val after = update(before)
        mutableState.value = after
        analytics.onUiStateChanged(before, after)
    }

    fun onEvent(event: IdCaptureUiEvent) {
        when (event) {
            IdCaptureUiEvent.ContinueClicked -> activityActionsHandler.closeScreenAction()
            // Launched in viewModelScope rather than in captureJob, so restarting the side capture
            // does not cancel a manual capture already under way.
            IdCaptureUiEvent.ManualCaptureClicked -> viewModelScope.launch(exceptionHandler) { captureManually() }
            // Both restart the capture of the current side from the beginning.
            IdCaptureUiEvent.RetryClicked, IdCaptureUiEvent.RetakeScanClicked -> retry()
            IdCaptureUiEvent.HelpClicked -> updateUiState(HandleHelpStateMapper)
            IdCaptureUiEvent.HelpCloseClicked -> updateUiState(HandleCloseClickStateMapper(this))
            IdCaptureUiEvent.HelpScanClicked -> updateUiState(HandleHelpLetsScanStateMapper)
            IdCaptureUiEvent.HelpManualScanClicked -> {
                // The help is closed first so the manual capture state is applied to a screen
                // without help.
                updateUiState(HandleCloseClickStateMapper(this))
                switchToManualCapture()
            }
            IdCaptureUiEvent.SmallScreenDeviceDetected -> {
                // Set before the mapper runs, since the mapper reads it through the view model.
                shouldUseCondenseLayout = true
                updateUiState(DocumentFrameStateMapper(this))
            }
            // These restart the capture of documentType, which already names the side to scan.
            IdCaptureUiEvent.ScanTheBackClicked, IdCaptureUiEvent.ScanTheFrontClicked -> retry()
        }
    }

    /** Frames are analysed only while the automatic capture runs and nothing covers the frame. */
    fun shouldProcessAnalyzerEvents(): Boolean {
        val current = mutableState.value
        // Any one of manual mode, a photo being taken, the help or an error on screen stops
        // analysis.
        return !isManualCaptureMode && !current.isTakingPicture && !current.isHelpShown && current.error == null
    }

    /** The camera's analysis of every frame. */
    fun documentAnalyzerEvents(): Flow<DocumentAnalysisEvent> = incodeCamera.analysisEvents

    /** Turns the frame when the document lies the other way. */
    fun switchOrientationIfNeeded(isVertical: Boolean) {
        // Only a change of orientation updates the state, so repeated frames in the same
        // orientation send no analytics.
        if (mutableState.value.captureFrameSpec.vertical != isVertical) {
            updateUiState {
                CaptureUiState.Transitions.withCaptureFrameSpec(
                    it,
                    CaptureUiState.CaptureFrameSpec.from(documentType, isVertical)
                )
            }
        }
    }

    /**
     * A frame good enough was found: during a countdown better frames may still replace it, then
     * the photo is taken and uploaded.
     */
    suspend fun handleAutoCaptureObtained(candidate: DocumentAnalysisEvent.CaptureCandidate) {
        // The candidate is logged and offered as the best frame before the countdown, so an upload
        // has a result to read blur and glare from.
        frameLogger.addFrameLogAndSendConditionally(documentType, candidate.captureInfo, candidate)
        captureResultHolder.updateAutoCaptureResultConditionally(candidate)
        // coroutineScope returns only once its children end; the better-frame search is cancelled
        // when the countdown ends, so it runs about 3 × 1000 ms = 3 s.
        coroutineScope {
            val betterCapture = launch { BetterCaptureJob(this@IdCaptureViewModel, candidate)(this) }
            for (count in COUNTDOWN downTo 1) {
                updateUiState(TakingPhotoMapper(count))
                delay(COUNTDOWN_STEP_MS)
            }
            betterCapture.cancel()
        }
        updateUiState(TakingPhotoFlashMapper)
        // With no frame within 5000 ms the side is captured again; nothing is uploaded.
        val frame = nextFrame() ?: return retry()
        uploadAndPublish(frame, CaptureType.AUTO)
    }

    /** The automatic capture gave up: the user takes the photo. */
    fun switchToManualCapture() {
        // Switching happens once per side, so the analytics event is sent once.
        if (isManualCaptureMode) {
            return
        }
        isManualCaptureMode = true
        // Sent before the state changes, with the side being captured.
        analytics.sendSwitchToManualCapture(documentType)
        updateUiState(ManualCaptureStateMapper)
    }

    /** Shows [error] with the action that gets the user on. */
    fun showError(error: Throwable) {
        updateUiState(IdCaptureViewModelShowErrorState(error, this))
    }

    /**
     * After the front of an ID, the capture goes on with the back. Called as a suspending
     * function, with [continuation]: the user sees the captured front for a moment first, and
     * [ProceedWithNextSideCaptureContinuation] brings the call back after the pause.
     */
    fun proceedWithNextSideCapture(continuation: Continuation<*>): Any? {
        // A continuation of this call with the top bit of its label set is being resumed: the bit
        // is cleared and its saved label is used. Any other continuation is the caller's and is
        // wrapped in a new state.
        val state = if (continuation is ProceedWithNextSideCaptureContinuation &&
            continuation.label and Int.MIN_VALUE != 0
        ) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            ProceedWithNextSideCaptureContinuation(this, continuation)
        }
        when (state.label) {
            0 -> {
                // Label 1 is stored before the pause starts, so a resumption continues after the
                // pause.
                state.label = 1
                // The user sees the captured front for 1500 ms before the back capture starts.
                val pause: suspend () -> Unit = { delay(NEXT_SIDE_PAUSE_MS) }
                // When the pause suspends, the caller is suspended too; the state brings this
                // function back at label 1.
                if (pause.startCoroutineUninterceptedOrReturn(state) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Rethrows a failure of the pause, cancellation included, so the back capture is not
            // started.
            1 -> (state.result as Result<*>).getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Set before startSideCapture, which builds the initial state and the analytics from
        // documentType.
        documentType = DocumentType.BACK_ID
        startSideCapture()
        return Unit
    }

    /** Kept for the screens that close a dialog of the capture; the capture shows none. */
    fun onDialogAction(action: Any?) {
        Timber.d("Dialog action: %s", action)
    }

    fun getLogger(): Timber.Tree = Timber.Forest

    override fun onCleared() {
        // The camera is stopped and both callbacks dropped, so no frame reaches the cleared view
        // model.
        incodeCamera.stop()
        incodeCamera.onFrame = null
        frameAnalyzerWrapper.setOnBitmapCallback(null)
    }

    /**
     * A passport always has one side; the back step alone starts at the back; everything else
     * starts at the front.
     */
    private fun firstDocumentType(): DocumentType = when {
        selectedDocumentType == IdScan.IdType.PASSPORT -> DocumentType.PASSPORT
        configManager.scanStep == IdScan.ScanStep.BACK -> DocumentType.BACK_ID
        else -> DocumentType.FRONT_ID
    }

    private fun startSideCapture() {
        // Stops the collectors and timers of the previous side, so two captures never run at once.
        captureJob?.cancel()
        isManualCaptureMode = false
        captureResultHolder.clear()
        frameLogger.reset()
        analytics.onCaptureStarted(documentType)
        // Set directly, not through updateUiState, so the reset itself is not reported to
        // analytics; the frame mapper's change right after is.
        mutableState.value = CaptureUiState.initial(documentType)
        updateUiState(DocumentFrameStateMapper(this))
        // All tasks are children of captureJob, so cancelling it stops every one of them.
        captureJob = viewModelScope.launch(exceptionHandler) {
            launch { waitForRecordingAndStream() }
            launch { processAnalyzerErrors() }
            launch { sendFirstClassification() }
            launch { startAutoCaptureTimer() }
            // The capture collection runs in the job's own body; the four tasks above run beside
            // it.
            ProcessAnalyzerCapturesFilter(FilteredFlow(documentAnalyzerEvents()), this@IdCaptureViewModel)
                .collect(DocumentAnalysisCollector(this@IdCaptureViewModel))
        }
        incodeCamera.start()
    }

    /** The camera starts once the screen recording was answered and, when needed, audio allowed. */
    private suspend fun waitForRecordingAndStream() {
        // Suspends until the recording state passes the check; nothing follows until then.
        screenRecordingInitializer.state.first { IdCaptureViewModelRecordingInitState()(it) }
        // Without streaming, neither the audio permission nor a streaming session is awaited.
        if (configManager.isStreamFramesEnabled) {
            AudioPermissionFilterFlow(audioPermissionHandler.state).first()
            val session = IdCaptureViewModelOpenTokStatus(this)()
            Timber.d("Streaming session: %s", session)
        }
    }

    private suspend fun processAnalyzerErrors() {
        // Starts true and is shared by reference with the error handler, which keeps its value
        // across analyzer events.
        val showInfo = Ref.BooleanRef().apply { element = true }
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            @Suppress("UNCHECKED_CAST")
            IdCaptureViewModelProcessAnalyzerErrors1(this, showInfo, continuation)
                .invoke(viewModelScope, continuation as Continuation<Unit>)
        }
    }

    private suspend fun sendFirstClassification() {
        coroutineScope {
            FirstClassificationFlow(BoundsDetectedFlow(documentAnalyzerEvents()))
                .collect(IdCaptureViewModelSendAnalyticsEventForFirstClassification13(this@IdCaptureViewModel, this))
        }
    }

    private suspend fun startAutoCaptureTimer() {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            @Suppress("UNCHECKED_CAST")
            AutoCaptureExpirationTimerAction(this, continuation as Continuation<AutoCaptureExpirationTimerAction>)
                .invoke(viewModelScope, continuation as Continuation<Unit>)
        }
    }

    private suspend fun captureManually() {
        updateUiState(TakingPhotoFlashMapper)
        // A manual frame not delivered within 5000 ms restarts the side capture instead of
        // uploading.
        val frame = callbackFlow<Bitmap> { ManualCaptureProducer(this@IdCaptureViewModel).produce(this) }
            .let { withTimeoutOrNull(FRAME_TIMEOUT_MS) { it.first() } }
            ?: return retry()
        uploadAndPublish(frame, CaptureType.MANUAL)
    }

    /** The next analysed frame; null when the camera delivers none in time. */
    private suspend fun nextFrame(): Bitmap? = withTimeoutOrNull(FRAME_TIMEOUT_MS) {
        // The callback is installed only while the flow is collected; first() cancels the flow
        // after one frame, and awaitClose then clears it.
        callbackFlow<Bitmap> {
            frameAnalyzerWrapper.onBitmapCallback = ZoomedCaptureBitmapCallback(this)
            awaitClose(ZoomedCaptureClearCallback(this@IdCaptureViewModel))
        }.first()
    }

    private suspend fun uploadAndPublish(frame: Bitmap, captureType: CaptureType) {
        // Null without an automatic best frame, so a manual capture with no earlier candidate
        // sends no blur or glare.
        val info = captureResultHolder.autoCaptureResult?.captureInfo
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            idCaptureRepository.processAndReturnResult(
                frame,
                documentType,
                configManager.idCategory,
                info?.blur?.toInt(),
                info?.glare?.toInt(),
                captureType,
                null,
                continuation
            )
        } as BaseResult
        // A result of any other BaseResult type fails this cast and ends the coroutine with a
        // ClassCastException.
        val scanResult = (result as ActualIdScanResult).resultData
        publish(scanResult)
        // The back follows only a front, only when both sides are asked for, and only when the
        // result does not skip the back.
        if (documentType == DocumentType.FRONT_ID &&
            configManager.scanStep == IdScan.ScanStep.BOTH &&
            !scanResult.skipBackIdCapture
        ) {
            suspendCoroutineUninterceptedOrReturn<Any?> { proceedWithNextSideCapture(it) }
        } else {
            activityActionsHandler.closeScreenAction()
        }
    }

    private fun publish(result: IdScanResult) {
        val incodeWelcome = IncodeWelcome.getInstance()
        // Only the back goes to the back bus; the front and a passport both go to the front bus.
        if (documentType == DocumentType.BACK_ID) {
            incodeWelcome.backIdScanBus.onNext(result)
        } else {
            incodeWelcome.frontIdScanBus.onNext(result)
        }
    }

    private fun retry() {
        // Reset here and again in startSideCapture; the Init state is applied before the restart.
        isManualCaptureMode = false
        updateUiState { CaptureUiState.Init(it) }
        startSideCapture()
    }

    private companion object {
        const val LIGHT_MIN_THRESHOLD = 50f
        const val BLUR_THRESHOLD = 0.5f
        const val CLASSIFICATION_THRESHOLD = 0.5f
        const val GLARE_THRESHOLD = 0.5f
        /**
         * The countdown takes COUNTDOWN × COUNTDOWN_STEP_MS = 3 × 1000 ms = 3 s.
         */
        const val COUNTDOWN = 3
        const val COUNTDOWN_STEP_MS = 1000L
        const val NEXT_SIDE_PAUSE_MS = 1500L
        /**
         * Applied to each single wait for a frame, automatic or manual.
         */
        const val FRAME_TIMEOUT_MS = 5000L
    }
}
