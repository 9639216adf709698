/*
 * Renders the ID capture module as one animated flow driven by the view model's state. The current
 * idCaptureStep decides which screen is shown, and slideInSlideOut animates each change of step.
 * Every screen sends user events back through viewModel.onEvent, so step changes come from the
 * view model and this composable only reflects the state it collects. The permission step builds
 * its own PermissionViewModel from Koin with the current activity and reports a grant back as
 * PermissionGranted.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.composables.AnimateContent
import com.telrofen.welcome_sdk.ui.composables.slideInSlideOut
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import com.telrofen.welcome_sdk.ui.permission_onboarding.view.PermissionOnboardingEntryPoint
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun IdCaptureModuleScreen(
    initializer: ScreenRecordingInitializer,
    viewModel: InitIdCaptureViewModel,
    activityActionHandler: ActivityActionsHandler,
    audioPermissionHandler: AudioPermissionHandler
) {
    // Collecting the StateFlow recomposes this screen whenever the view model emits a new state,
    // which is what moves the flow between steps.
    val uiState by viewModel.state.collectAsState()
    // The cast assumes the composable is hosted directly in an Activity context and throws
    // ClassCastException otherwise.
    val activity = LocalContext.current as Activity

    AnimateContent<InitIdCaptureViewModel.IdCaptureStep>(
        uiState.idCaptureStep,
        transitionSpec = slideInSlideOut()
    ) {
        when (it) {
            is InitIdCaptureViewModel.IdCaptureStep.DocumentSelection -> {
                DocumentSelectionScreen(
                    onEvent = { event -> viewModel.onEvent(event) },
                    moduleQuitAttempt = activityActionHandler.moduleQuitAttempt
                )
            }

            is InitIdCaptureViewModel.IdCaptureStep.IdCaptureTutorial -> {
                // Reads the latest state value rather than the collected uiState, and falls back
                // to IdScan.IdType.ID when no document has been selected.
                val selectedDocument =
                    viewModel.state.value.selectedDocument
                        ?: IdScan.IdType.ID
                CaptureTutorialScreen(
                    onEvent = { event -> viewModel.onEvent(event) },
                    onContinue = activityActionHandler.moduleQuitAttempt,
                    type = selectedDocument
                )
            }

            is InitIdCaptureViewModel.IdCaptureStep.PermissionOnboarding -> {
                // Koin resolves this view model for the current ViewModelStoreOwner and passes the
                // activity as its constructor parameter.
                val vm: PermissionViewModel = koinViewModel(
                    parameters = { parametersOf(activity) }
                )

                PermissionOnboardingEntryPoint(
                    viewModel = vm,
                    onGranted = {
                        viewModel.onEvent(InitIdCaptureUiEvent.PermissionGranted)
                    }
                )
            }

            is InitIdCaptureViewModel.IdCaptureStep.Capture -> {
                // The Capture step carries its own selectedIdType, and the view model is passed as
                // configManager.
                IdCaptureScreen(
                    screenNameHolder = viewModel.screenNameHolder,
                    screenRecordingInitializer = initializer,
                    configManager = viewModel,
                    selectedDocumentType = it.selectedIdType,
                    activityActionHandler = activityActionHandler,
                    audioPermissionHandler = audioPermissionHandler,
                )
            }

            else -> {}
        }
    }
}
