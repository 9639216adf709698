/*
 * Submits an eKYC form through the repository and turns the outcome into UI state, an analytics
 * screen event and a result published on the SDK's eKYC bus. The request runs on the io scheduler,
 * and its callbacks run on the Android main thread because they touch the view. Each submission's
 * subscription goes into one CompositeDisposable, and onDestroy clears it.
 */
package com.telrofen.welcome_sdk.ui.ekyc

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.EKYCResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal class EKYCPresenter(
    private val view: EKYCContract.View,
    private val repo: IncodeWelcomeRepository
) : BaseModulePresenter(view), EKYCContract.Presenter {

    /**
     * Holds every submission subscription, including retries, so they can all be disposed
     * together.
     */
    private val disposables = CompositeDisposable()

    override fun processEkycForm(ekycForm: EKYCForm) {
        view.showLoading()

        val processEkycDisposable = repo.processEKYCChecks(ekycForm)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(ResponseEKYC::pages)
            .subscribe({
                handleSuccess()
            }, {
                handleError(ekycForm, it)
            })

        disposables.add(processEkycDisposable)
    }

    private fun handleSuccess() {
        EventUtils.sendScreenOpened(
            repo,
            ScreenName.EKYC_SUCCEEDED,
            Modules.EXTERNAL_VERIFICATION
        )
        view.showResult(true)
        Timber.d("")
        publishResult(IncodeWelcome.getInstance().getEKYCBus(), EKYCResult(ResultCode.SUCCESS))
    }

    private fun handleError(ekycForm: EKYCForm, e: Throwable) {
        Timber.e(e, "")
        if (e is NoConnectivityException) {
            // A connectivity failure publishes no result. The retry action resubmits the same
            // form, which shows loading again and adds another subscription.
            view.showNoNetworkMessage { processEkycForm(ekycForm) }
        } else {
            EventUtils.sendScreenOpened(
                repo,
                ScreenName.EKYC_FAILED,
                Modules.EXTERNAL_VERIFICATION
            )
            view.showResult(false)
            publishResult(IncodeWelcome.getInstance().getEKYCBus(), EKYCResult(ResultCode.ERROR, e))
        }
    }

    override fun onDestroy() {
        // clear() disposes any pending request, so later callbacks never reach a destroyed view.
        disposables.clear()
    }
}
