package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import timber.log.Timber

/**
 * The analytics of the ID capture: the screen of each document side, the first document found,
 * the reasons frames were rejected (sent along when the capture switches to manual), the changes
 * of the capture screen and the answers of the permission onboarding.
 */
class IdCaptureAnalytics(
    private val repository: IncodeWelcomeRepository,
    private val screenNameHolder: ScreenNameHolder
) {

    /** Why frames were rejected since the side's capture started, oldest first. */
    private val storedEventValues = LinkedHashSet<String>()

    /** The capture of [documentType] starts: its screen is named and the rejections forgotten. */
    fun onCaptureStarted(documentType: DocumentType) {
        storedEventValues.clear()
        screenNameHolder.setScreenName(documentType.toScreenName())
    }

    /** Keeps why a frame was rejected. */
    fun storeEventValue(value: String) {
        storedEventValues.add(value)
    }

    /** A document was found in the frame for the first time on this side. */
    fun sendCaptureFrameDetected(event: DocumentAnalysisEvent.BoundsDetected) {
        val detected = if (screenNameHolder.screenName().value == ScreenName.BACK_ID_CAMERA_CAPTURE) {
            Event.BACK_ID_DETECTED
        } else {
            Event.FRONT_ID_DETECTED
        }
        Timber.d("Document found, score %s", event.captureInfo.score)
        EventUtils.sendEvent(repository, detected, Modules.ID)
    }

    /** The automatic capture of [documentType] gave up; the rejections seen go along. */
    fun sendSwitchToManualCapture(documentType: DocumentType) {
        val event = if (documentType == DocumentType.BACK_ID) {
            Event.SWITCH_TO_MANUAL_CAPTURE_BACK_ID
        } else {
            Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_ID
        }
        EventUtils.sendSwitchToManualCaptureEvent(repository, event, Modules.ID, storedEventValues.toList())
    }

    /** Logs what changed on the capture screen from [before] to [after]. */
    fun onUiStateChanged(before: CaptureUiState, after: CaptureUiState) {
        after.info.isShown(before.info) { Timber.d("Info shown: %s", it) }
        after.suggestion.isShown(before.suggestion) { Timber.d("Suggestion shown: %s", it) }
        after.isHelpShown.isShown(before.isHelpShown) { Timber.d("Help shown") }
        after.isTakingPicture.isChanged(before.isTakingPicture) { Timber.d("Taking picture: %s", it) }
    }

    /** Sends the user's answer on the permission onboarding. */
    fun handlePermissionOnboardingEvent(event: PermissionOnboardingEvent) {
        EventUtils.supportSendEvent(
            repository,
            EVENT_PERMISSION_ONBOARDING,
            Modules.ID,
            hashMapOf<String, Any>(PARAM_ACTION to event.javaClass.simpleName)
        )
    }

    private companion object {
        const val EVENT_PERMISSION_ONBOARDING = "permissionOnboarding"
        const val PARAM_ACTION = "action"
    }
}

/**
 * Only front, back and passport captures get their own screen name; every other document type is
 * reported as the validation screen.
 */
private fun DocumentType.toScreenName() = when (this) {
    DocumentType.FRONT_ID -> ScreenName.FRONT_ID_CAMERA_CAPTURE
    DocumentType.PASSPORT -> ScreenName.PASSPORT_CAMERA_CAPTURE
    DocumentType.BACK_ID -> ScreenName.BACK_ID_CAMERA_CAPTURE
    else -> ScreenName.VALIDATION
}

/**
 * Fires on any change in either direction, passing the new value so the caller can log both
 * switching on and off.
 */
private fun Boolean.isChanged(
    before: Boolean,
    block: (Boolean) -> Unit
) {
    if (this != before) {
        block(this)
    }
}

/**
 * Fires only for a non-null model that differs from the previous one; a model going away to null
 * never triggers the block.
 */
private fun InfoModel?.isShown(
    before: InfoModel?,
    block: (InfoModel) -> Unit
) {
    this?.let { if (it != before) block(it) }
}

private fun SuggestionBoxModel?.isShown(
    before: SuggestionBoxModel?,
    block: (SuggestionBoxModel) -> Unit
) {
    this?.let { if (it != before) block(it) }
}

// Runs the block only when the value has just switched from false to true.
private fun Boolean.isShown(
    before: Boolean,
    block: () -> Unit
) {
    if (this && !before) {
        block()
    }
}
