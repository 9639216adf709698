package com.telrofen.welcome_sdk.ui.global_watchlist

import android.os.Bundle
import android.view.View
import com.bravirex.metamap_sdk.R
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.local.CountryListProvider
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityGlobalWatchlistBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.GlobalWatchlistResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.views.IncodeFormItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The global watchlist check: the user gives their name, and optionally their birth date and
 * country; the server checks them against the watchlists and the outcome goes to the global
 * watchlist bus.
 */
class GlobalWatchlistActivity : BaseActivity() {

    override val screenName: ScreenName = ScreenName.UNUSED
    override val module: Modules = Modules.WATCHLIST

    private lateinit var binding: OnboardSdkActivityGlobalWatchlistBinding
    private val disposables = CompositeDisposable()
    /**
     * The pending delayed publish, kept so that the back press can cancel it.
     */
    private var resultTask: Runnable? = null

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityGlobalWatchlistBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.etFirstName.setFieldType(IncodeFormItem.FormType.NAME)
        binding.etSurname.setFieldType(IncodeFormItem.FormType.NAME)
        binding.dpDateOfBirth.useAsDatePicker()
        val countries = CountryListProvider.getCountries(this)
        binding.countrySelector.useAsSelector(
            countries.map { it.name }.toTypedArray(),
            countries.map { it.code }.toTypedArray(),
            getString(R.string.onboard_sdk_ekyc_country_form_title)
        )
        showState(form = true)
        binding.btnConfirm.setOnClickListener { onConfirmClicked() }
    }

    private fun onConfirmClicked() {
        val required = listOf(binding.etFirstName, binding.etSurname)
        // Every required field's error is updated before returning, so both errors show at once
        // rather than one per press.
        required.forEach { if (it.isValidString()) it.removeError() else it.showErrorMessage() }
        if (required.any { !it.isValidString() }) {
            return
        }
        // The year is the first run of four digits in the date's text, so "12/03/1985" gives 1985.
        // No match, as with an empty field, leaves it null.
        val model = GlobalWatchlistModel(
            binding.etFirstName.text.trim(),
            binding.etSurname.text.trim(),
            YEAR.find(binding.dpDateOfBirth.text)?.value?.toInt(),
            binding.countrySelector.spinnerSelectedItem
        )
        submit(model)
    }

    private fun submit(model: GlobalWatchlistModel) {
        showState(processing = true)
        disposables.add(
            repo.addGlobalWatchlistData(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.close()
                    // The body is closed unread; any successful response counts as success.
                    showResult(true)
                    publishResult(GlobalWatchlistResult(ResultCode.SUCCESS))
                }, { error ->
                    Timber.e(error)
                    // Without a connection the form comes back and a retry resends the same model.
                    // No result is published.
                    if (error.isNoConnectivityException()) {
                        showState(form = true)
                        showNoNetworkMessage { submit(model) }
                    } else {
                        // Any other error ends the check with ERROR.
                        showResult(false)
                        publishResult(GlobalWatchlistResult(ResultCode.ERROR))
                    }
                })
        )
    }

    /**
     * Shows exactly the groups passed as true; with no arguments all three are hidden.
     */
    private fun showState(form: Boolean = false, processing: Boolean = false, result: Boolean = false) {
        binding.groupForm.visibility = if (form) View.VISIBLE else View.GONE
        binding.groupProcessing.visibility = if (processing) View.VISIBLE else View.GONE
        binding.groupResult.visibility = if (result) View.VISIBLE else View.GONE
    }

    private fun showResult(success: Boolean) {
        showState(result = true)
        binding.ivResult.setImageResource(if (success) R.drawable.onboard_sdk_ic_success else R.drawable.onboard_sdk_ic_failure)
        binding.tvProcessing.setText(
            if (success) R.string.onboard_sdk_global_watchlist_done else R.string.onboard_sdk_global_watchlist_failed
        )
    }

    /**
     * The result reaches the bus, and the screen closes, only RESULT_DELAY_MS (2 s) later, so the
     * user sees the outcome first.
     */
    private fun publishResult(result: GlobalWatchlistResult) {
        val task = Runnable {
            IncodeWelcome.getInstance().globalWatchlistBus.onNext(result)
            closeScreen()
        }
        resultTask = task
        binding.root.postDelayed(task, RESULT_DELAY_MS)
    }

    override fun onBackPressed() {
        // A result still waiting on its delay is cancelled, so it is not also published after
        // USER_CANCELLED.
        handleExit { _, _ ->
            resultTask?.let { binding.root.removeCallbacks(it) }
            IncodeWelcome.getInstance().globalWatchlistBus.onNext(GlobalWatchlistResult(ResultCode.USER_CANCELLED))
            closeScreen()
        }
    }

    override fun safeOnDestroy() {
        // Disposing the request drops a response that arrives after the screen is gone.
        disposables.clear()
    }

    private companion object {
        const val RESULT_DELAY_MS = 2000L
        val YEAR = Regex("\\d{4}")
    }
}
