package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.Manifest
import androidx.lifecycle.ViewModel
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.PermissionManager
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureConfigManager
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Leads the ID capture up to the camera: the choice of the document when the module did not name
 * one, the tutorial, the camera permission, then the capture of the chosen document.
 *
 * The screen passes the module's settings to [start]; the capture reads them from here.
 */
class InitIdCaptureViewModel(
    val screenNameHolder: ScreenNameHolder,
    private val permissionManager: PermissionManager
) : ViewModel(), IdCaptureConfigManager {

    /** The step shown and the document chosen so far. */
    data class State(
        val idCaptureStep: IdCaptureStep = IdCaptureStep.NotStarted,
        val selectedDocument: IdScan.IdType? = null
    )

    /** The steps of the ID capture. */
    sealed class IdCaptureStep {
        /**
         * The steps follow in this order, though selection, tutorial and onboarding can each be
         * skipped.
         */
        object NotStarted : IdCaptureStep()
        object DocumentSelection : IdCaptureStep()
        object IdCaptureTutorial : IdCaptureStep()
        object PermissionOnboarding : IdCaptureStep()
        data class Capture(val selectedIdType: IdScan.IdType) : IdCaptureStep()
    }

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /** Whether the first or the second ID of the session is captured. */
    override var idCategory: IdCategory = IdCategory.FIRST
        /**
         * These hold their defaults, 0 and false included, until start() is called.
         */
        private set

    /** The sides to capture. */
    override var scanStep: IdScan.ScanStep = IdScan.ScanStep.BOTH
        private set

    /** Seconds of automatic capture before the manual capture is offered. */
    override var autoCaptureTimeout: Int = 0
        private set

    /** Uploads a side may be refused before the capture gives up. */
    override var captureAttempts: Int = 0
        private set

    /** Whether the camera frames are streamed to the server while capturing. */
    override var isStreamFramesEnabled: Boolean = false
        private set

    private var showTutorials = true

    /** Starts the capture with the module's settings; a null [idType] lets the user choose. */
    fun start(
        idType: IdScan.IdType?,
        showTutorials: Boolean,
        idCategory: IdCategory,
        scanStep: IdScan.ScanStep,
        autoCaptureTimeout: Int,
        captureAttempts: Int,
        isStreamFramesEnabled: Boolean
    ) {
        // The settings are stored before any step changes, so the capture reads them whatever step
        // comes next.
        this.showTutorials = showTutorials
        this.idCategory = idCategory
        this.scanStep = scanStep
        this.autoCaptureTimeout = autoCaptureTimeout
        this.captureAttempts = captureAttempts
        this.isStreamFramesEnabled = isStreamFramesEnabled
        // A null type leads to the chooser; a given type skips it.
        if (idType == null) {
            moveTo(IdCaptureStep.DocumentSelection)
            screenNameHolder.setScreenName(ScreenName.ID_TYPE_CHOOSER)
        } else {
            selectDocument(idType)
        }
    }

    fun onEvent(event: InitIdCaptureUiEvent) {
        when (event) {
            InitIdCaptureUiEvent.DocumentSelectionUiEventInit.PassportSelected -> selectDocument(IdScan.IdType.PASSPORT)
            InitIdCaptureUiEvent.DocumentSelectionUiEventInit.IdentityCardSelected -> selectDocument(IdScan.IdType.ID)
            InitIdCaptureUiEvent.ContinueFromTutorial -> askForPermissionOrCapture()
            InitIdCaptureUiEvent.PermissionGranted -> capture()
        }
    }

    private fun selectDocument(idType: IdScan.IdType) {
        mutableState.update { it.copy(selectedDocument = idType) }
        // With tutorials on, the permission is checked only after the tutorial is continued.
        if (showTutorials) {
            moveTo(IdCaptureStep.IdCaptureTutorial)
            screenNameHolder.setScreenName(ScreenName.BEGIN_CAPTURE)
        } else {
            askForPermissionOrCapture()
        }
    }

    private fun askForPermissionOrCapture() {
        // A granted camera permission skips the onboarding.
        if (permissionManager.isGranted(Manifest.permission.CAMERA)) {
            capture()
        } else {
            moveTo(IdCaptureStep.PermissionOnboarding)
        }
    }

    private fun capture() {
        // Falls back to an ID card when no document was chosen.
        moveTo(IdCaptureStep.Capture(state.value.selectedDocument ?: IdScan.IdType.ID))
    }

    private fun moveTo(step: IdCaptureStep) {
        // update keeps the chosen document while the step changes.
        mutableState.update { it.copy(idCaptureStep = step) }
    }
}
