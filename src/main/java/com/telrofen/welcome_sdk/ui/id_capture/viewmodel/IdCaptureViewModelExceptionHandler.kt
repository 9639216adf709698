/*
 * Coroutine exception handler for the ID capture view model: it logs every uncaught throwable,
 * then either passes it to the view model's error display or closes the screen. Device-environment
 * failures are also reported to the repository before closing.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.commons.exceptions.DeviceEnvironmentException
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureUploadError

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

/**
 * Extending AbstractCoroutineContextElement under the CoroutineExceptionHandler key lets this
 * object sit in a coroutine context, where it is looked up as the handler.
 */
class IdCaptureViewModelExceptionHandler(
    private val viewModel: IdCaptureViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
        if (exception !is IdCaptureUploadError.RetryCountLimit && exception !is DeviceEnvironmentException) {
            viewModel.showError(exception)
        } else {
            // Retry limit and device environment errors close the screen instead of showing an error
            if (exception is DeviceEnvironmentException) {
                viewModel.idCaptureRepository.reportTerminalError(exception)
            }

            viewModel.activityActionsHandler.closeScreenAction()
        }
    }
}
