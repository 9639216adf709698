package com.telrofen.welcome_sdk.ui.phone_number

import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Sends the one-time code through [channel] and checks the code the user typed. A request that
 * failed for want of a connection is offered again through the view's no-network message.
 */
internal class OtpPresenter(
    private val repository: IncodeWelcomeRepository,
    private val view: OtpContract.View,
    private val channel: OtpCommunicationChannel
) : OtpContract.Presenter {

    private val disposables = CompositeDisposable()

    override fun sendOtp() {
        // doFinally hides the progress on success, on error and on disposal.
        view.showProgress(true)
        disposables.add(repository.sendOtp(channel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { view.showProgress(false) }
            .subscribe(SendOtpResponseHandler, { error ->
                Timber.e(error)
                // Only a lost connection offers a retry; any other send error is just logged.
                if (error.isNoConnectivityException()) {
                    view.showNoNetworkMessage(SendOtpAction(this))
                }
            }))
    }

    override fun compareOtp(otp: String, channel: OtpCommunicationChannel) {
        view.showProgress(true)
        disposables.add(repository.compareOtp(otp, channel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { view.showProgress(false) }
            .subscribe({ response ->
                if (response.isSuccess) {
                    view.onOtpVerified()
                } else {
                    view.showWrongOtp()
                }
            }, { error ->
                Timber.e(error)
                if (error.isNoConnectivityException()) {
                    // The retry repeats the same code and channel.
                    view.showNoNetworkMessage(CompareOtpAction(this, otp, channel))
                } else {
                    // Any other failure is shown to the user as a wrong code.
                    view.showWrongOtp()
                }
            }))
    }

    override fun onDestroy() {
        // clear rather than dispose: in-flight requests are cancelled so no callback reaches a
        // destroyed view, and the container stays usable.
        disposables.clear()
    }
}
