/*
 * Collects an email address and either returns it directly or registers it through the repository,
 * then reports the outcome on a shared result bus or hands off to an OTP step. submitEmail
 * disables the continue button; in capture-only mode it publishes success at once, otherwise it
 * runs the repository call on an IO thread and handles the reply on the main thread. Pending
 * requests are kept in a container that onDestroy clears.
 */
package com.telrofen.welcome_sdk.ui.email_address

import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.EmailAddressResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import com.telrofen.welcome_sdk.ui.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject

import timber.log.Timber

internal class EmailAddressPresenter constructor(
    private val repository: IncodeWelcomeRepository,
    private val emailAddressBus: Subject<EmailAddressResult>,
    private val listener: EmailAddressFragment.Listener,
    private val view: EmailAddressContract.View,
    private val isCaptureOnlyMode: Boolean,
    private val isOtpVerificationEnabled: Boolean,
) : BaseModulePresenter(view), BasePresenter {

    /**
     * Holds in-flight repository subscriptions so onDestroy can cancel them.
     */
    private val disposables = CompositeDisposable()

    fun submitEmail(email: String) {
        view.enableContinueButton(false)
        if (isCaptureOnlyMode) {
            publishEmailResult(EmailAddressResult(result = ResultCode.SUCCESS, emailAddress = email))
            return
        }


        disposables.add(repository.addEmail(email, isOtpVerificationEnabled)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Runs after success, error or disposal, so the button comes back whichever way
                // the request ends.
                view.enableContinueButton(true)
            }
            .subscribe({
                // When isSuccess is false, nothing is published and only the button is re-enabled.
                if (it.isSuccess) {
                    if (isOtpVerificationEnabled) {
                        listener.onEmailProvidedOtpRequired(email)
                    } else {
                        publishEmailResult(EmailAddressResult(result = ResultCode.SUCCESS, emailAddress = email))
                    }
                }
            }, {
                Timber.e(it)
                if (it.isNoConnectivityException()) {
                    // The retry action calls submitEmail again with the same address, adding a
                    // fresh subscription.
                    view.showNoNetworkMessage { submitEmail(email) }
                } else {
                    // Any other error ends the module with ERROR and carries the throwable to the
                    // bus.
                    this.publishEmailResult(EmailAddressResult(result = ResultCode.ERROR, throwable = it))
                }
            }))
    }

    override fun onDestroy() {
        disposables.clear()
    }

    private fun publishEmailResult(result: EmailAddressResult) =
        publishResult(emailAddressBus, result)
}
