package com.telrofen.welcome_sdk.ui.signature_form.base

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SignatureResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.File
import javax.inject.Inject

/**
 * Sends the user's signature and publishes a [SignatureResult] on the signature bus; in
 * capture-only mode nothing is sent.
 */
class BaseSignatureFormPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: BaseSignatureFormContract.View
) : BaseModulePresenter(view), BaseSignatureFormContract.Presenter {

    private val disposables = CompositeDisposable()

    override fun submitSignature(signatureImage: File) {
        // Capture-only mode publishes SUCCESS without sending the file or showing progress.
        if (IncodeWelcome.getInstance().isCaptureOnlyMode) {
            publishResult(SignatureResult(ResultCode.SUCCESS))
            return
        }
        // Progress goes on here. doFinally turns it off after success or error.
        view.showLoading(true)
        disposables.add(repository.sendSignature(signatureImage, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { view.showLoading(false) }
            .subscribe({ response ->
                publishResult(SignatureResult(if (response.isSuccess) ResultCode.SUCCESS else ResultCode.ERROR))
            }, { error ->
                Timber.e(error)
                // With no connectivity, the retry sends the same file again. Any other error
                // publishes ERROR.
                if (error.isNoConnectivityException()) {
                    view.showNoNetworkMessage { submitSignature(signatureImage) }
                } else {
                    publishResult(SignatureResult(ResultCode.ERROR, error))
                }
            }))
    }

    override fun publishResult(result: SignatureResult) {
        publishResult(IncodeWelcome.getInstance().signatureBus, result)
    }

    override fun onDestroy() {
        // Drops a pending upload, so its result never reaches a destroyed view.
        disposables.clear()
    }
}
