/*
 * Uploads a consent decision through the repository on an IO thread and publishes the outcome as a
 * UserConsentResult on the SDK's user consent bus. submitUserConsent supplies a listener that maps
 * a successful upload to SUCCESS or USER_CANCELLED, depending on the status sent, and maps any
 * failure to ERROR. Each upload's subscription is held in a CompositeDisposable, and onDestroy
 * clears it, dropping pending callbacks.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.UserConsentResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class UserConsentPresenter @Inject constructor(
        private val repository: IncodeWelcomeRepository,
        view: UserConsentContract.View
) : BaseModulePresenter(view), UserConsentContract.Presenter {

    override fun submitUserConsent(title: String, content: String, status: Boolean) {
        uploadUserConsent(title, content, status, object : IncodeWelcome.AddDataListener {
            override fun onSuccess() {
                // For example, status true with a successful upload publishes SUCCESS with the
                // accepted flag true. Status false publishes USER_CANCELLED, so a decline is
                // reported only after its upload succeeds.
                if (status) publishResult(UserConsentResult(ResultCode.SUCCESS, null, true))
                else publishResult(UserConsentResult(ResultCode.USER_CANCELLED))
            }

            override fun onError(error: Throwable) {
                publishResult(UserConsentResult(ResultCode.ERROR, error))
            }
        })
    }

    public override fun onDestroy() {
        // clear() disposes the held subscriptions but leaves the container usable for later adds.
        disposables.clear()
    }

    /**
     * This is initialized during construction, before any method that uses it can run.
     */
    private val disposables = CompositeDisposable()

    private fun uploadUserConsent(
            title: String,
            content: String,
            status: Boolean,
            addDataListener: IncodeWelcome.AddDataListener
    ) {
        disposables.add(
                repository.addUserConsent(title, content, status)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // A response whose isSuccess is false is reported as an error carrying
                            // its toString text, the same way as a thrown failure.
                            if (it.isSuccess) addDataListener.onSuccess()
                            else addDataListener.onError(IllegalStateException(it.toString()))
                        }) { throwable: Throwable ->
                            Timber.e(throwable, String())
                            // Stream errors also end in onError, which publishes an ERROR result
                            // with the throwable.
                            addDataListener.onError(throwable)
                        }
        )
    }

    private fun publishResult(result: UserConsentResult) {
        // The bus is looked up from the singleton at publish time and handed to the base
        // presenter's publishResult overload.
        val userConsentBus = IncodeWelcome.getInstance().userConsentBus
        publishResult(userConsentBus, result)
    }
}
