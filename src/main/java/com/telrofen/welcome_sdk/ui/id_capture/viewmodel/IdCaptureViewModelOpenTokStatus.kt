/*
 * Suspends until the view model's OpenTok binder emits a session status, and returns only that
 * first value.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.commons.OpenTokBinder

import kotlinx.coroutines.flow.first

internal class IdCaptureViewModelOpenTokStatus(private val viewModel: IdCaptureViewModel) {
    suspend operator fun invoke(): OpenTokBinder.OpenTokSessionInitResult = viewModel.openTokBinder.sessionStatus().first()

}
