package com.telrofen.welcome_sdk.ui.phone_number

import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.PhoneNumberResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import com.telrofen.welcome_sdk.ui.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import timber.log.Timber

/**
 * Sends the phone number the user entered. With one-time codes on, the server sends a code and the
 * screen asks for it; otherwise the number is the module's result.
 */
internal class PhoneNumberPresenter(
    private val repository: IncodeWelcomeRepository,
    private val phoneBus: Subject<PhoneNumberResult>,
    private val listener: PhoneNumberFragment.Listener,
    private val view: PhoneNumberContract.View,
    private val isCaptureOnlyMode: Boolean,
    private val isOtpVerificationEnabled: Boolean,
) : BaseModulePresenter(view), BasePresenter {

    /**
     * Holds the add-phone request so that onDestroy can drop it before a late result reaches a
     * destroyed view.
     */
    private val disposables = CompositeDisposable()

    fun submitPhone(phone: String) {
        // Disabled before anything else so a second tap cannot send the number twice. doFinally
        // turns it back on when the request ends, whichever way it ends.
        view.enableContinueButton(false)
        // In capture-only mode the server is never called, and the typed number is the result at
        // once.
        if (isCaptureOnlyMode) {
            publishPhoneResult(PhoneNumberResult(ResultCode.SUCCESS, phone = phone))
            return
        }
        disposables.add(repository.addPhone(phone, isOtpVerificationEnabled, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { view.enableContinueButton(true) }
            .subscribe({
                if (it.isSuccess) {
                    // With one-time codes, the listener goes on to the code step and nothing is
                    // published yet. onOtpVerified publishes later.
                    if (isOtpVerificationEnabled) {
                        listener.onPhoneProvidedOtpRequired(phone)
                    } else {
                        publishPhoneResult(PhoneNumberResult(ResultCode.SUCCESS, phone = phone))
                    }
                }
            }, {
                Timber.e(it)
                // With no connectivity, the message's retry sends the same number again. Any other
                // error ends the module with ERROR.
                if (it.isNoConnectivityException()) {
                    view.showNoNetworkMessage { submitPhone(phone) }
                } else {
                    publishPhoneResult(PhoneNumberResult(ResultCode.ERROR, it))
                }
            }))
    }

    /** The code sent to [phone] matched. */
    fun onOtpVerified(phone: String) {
        publishPhoneResult(PhoneNumberResult(ResultCode.SUCCESS, phone = phone))
    }

    fun cancel() {
        publishPhoneResult(PhoneNumberResult(ResultCode.USER_CANCELLED))
    }

    override fun onDestroy() {
        disposables.clear()
    }

    private fun publishPhoneResult(result: PhoneNumberResult) = publishResult(phoneBus, result)
}
