package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import android.Manifest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The permission rationale: allowing asks the system for the camera through the fragment given,
 * the one hosting the screen now; declining shows why the camera is needed for a moment, then
 * offers both answers again.
 */
class PermissionRationaleViewModel : ViewModel() {

    private val mutableState = MutableStateFlow<PermissionRationaleScreenContract.ViewState?>(
        PermissionRationaleScreenContract.ViewState()
    )
    val state: StateFlow<PermissionRationaleScreenContract.ViewState?> = mutableState.asStateFlow()

    fun permissionAllowClick(fragment: BaseFragment) {
        mutableState.update { it?.copy(isDeniesClicked = false) }
        @Suppress("DEPRECATION")
        fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST)
    }

    fun permissionDeniedClicked() {
        mutableState.update {
            it?.copy(hasHighlightState = true, isDeniesClicked = true, showMessagePermissionDenied = true)
        }
        viewModelScope.launch {
            delay(MESSAGE_DURATION_MS)
            mutableState.update { it?.copy(showMessagePermissionDenied = false) }
        }
    }

    companion object {
        /** Request code of the camera permission request the fragment receives the answer of. */
        const val CAMERA_PERMISSION_REQUEST = 1001

        private const val MESSAGE_DURATION_MS = 2000L
    }
}
