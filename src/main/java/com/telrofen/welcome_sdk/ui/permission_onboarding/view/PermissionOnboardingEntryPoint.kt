package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionOnboardingStep
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel

/**
 * The camera permission onboarding: an explanation with a mocked permission dialog, the rationale
 * when the user declined it, the system's request, and the way to the settings when the system
 * request was refused. [onGranted] runs once the camera is allowed.
 */
@Composable
internal fun PermissionOnboardingEntryPoint(
    viewModel: PermissionViewModel,
    onGranted: () -> Unit
) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // Registered on every composition but launched only in the AskForRealPermission step; a grant
    // updates the view model and ends the onboarding at once.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel.onEvent(PermissionOnboardingEvent.OnPermissionResult(granted))
        if (granted) {
            onGranted()
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the observer moves with it and onDispose removes it. The
    // grant is read from the system because no launcher result arrives after a trip to the
    // settings, and only the fallback step expects that return.
    DisposableEffect(lifecycleOwner) {
        // Coming back from the settings with the camera allowed ends the onboarding.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME &&
                state.permissionStep == PermissionOnboardingStep.OpenSettingsFallback &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            ) {
                onGranted()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    when (state.permissionStep) {
        PermissionOnboardingStep.Intro -> PermissionIntroScreen(onEvent = viewModel::onEvent)
        PermissionOnboardingStep.Rationale -> PermissionRationaleScreen(onEvent = viewModel::onEvent)
        // The intro stays drawn behind the system dialog; LaunchedEffect(Unit) launches the
        // request once while this step stays composed, not on each recomposition.
        PermissionOnboardingStep.AskForRealPermission -> {
            PermissionIntroScreen(onEvent = viewModel::onEvent)
            LaunchedEffect(Unit) { permissionLauncher.launch(Manifest.permission.CAMERA) }
        }
        PermissionOnboardingStep.OpenSettingsFallback -> PermissionOpenSettingsScreen(onEvent = viewModel::onEvent)
    }
}
