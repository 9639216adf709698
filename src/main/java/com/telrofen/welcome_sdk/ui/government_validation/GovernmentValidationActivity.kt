package com.telrofen.welcome_sdk.ui.government_validation

import android.os.Bundle
import com.bravirex.metamap_sdk.R
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityGovernmentValidationBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.GovernmentValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

/**
 * Asks the server to check the captured ID against the government's records, shows the outcome
 * and hands it to the government validation bus.
 */
class GovernmentValidationActivity : BaseActivity(), GovernmentValidationContract.View {

    @Inject
    lateinit var mPresenter: GovernmentValidationPresenter

    private lateinit var binding: OnboardSdkActivityGovernmentValidationBinding

    override val screenName: ScreenName = ScreenName.UNUSED
    override val module: Modules = Modules.INE_VALIDATION

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityGovernmentValidationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection has to come before validate() below, which uses mPresenter. The module carries
        // this activity as the presenter's view.
        DaggerGovernmentValidationComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .governmentValidationPresenterModule(GovernmentValidationPresenterModule(this))
            .build()
            .inject(this)

        // The in-progress title stays until the presenter reports back.
        binding.tvTitle.setText(R.string.onboard_sdk_government_validation_in_progress)
        mPresenter.validate()
    }

    override fun onIdentityVerified() {
        binding.ivIcon.setImageResource(R.drawable.onboard_sdk_ic_success)
        binding.tvTitle.setText(R.string.onboard_sdk_government_validation_verified)
        // 0 is passed when the identity was verified and 1 when it was not. A validation error
        // passes its status code instead.
        mPresenter.publishSuccessResult(0)
    }

    override fun onIdentityNotVerified() {
        binding.ivIcon.setImageResource(R.drawable.onboard_sdk_ic_failure)
        binding.tvTitle.setText(R.string.onboard_sdk_government_validation_not_verified)
        mPresenter.publishSuccessResult(1)
    }

    override fun onGovernmentValidationError(statusCode: Int) {
        binding.ivIcon.setImageResource(R.drawable.onboard_sdk_ic_failure)
        binding.tvTitle.setText(R.string.onboard_sdk_government_validation_not_verified)
        mPresenter.publishSuccessResult(statusCode)
    }

    override fun onError(error: Throwable) {
        mPresenter.publishResult(GovernmentValidationResult(ResultCode.ERROR, error))
    }

    override fun onBackPressed() {
        // The result goes out only once the user confirms leaving.
        handleExit { _, _ -> mPresenter.publishResult(GovernmentValidationResult(ResultCode.USER_CANCELLED)) }
    }

    override fun closeScreen() {
        finish()
    }

    override fun onDestroy() {
        // The screen can be destroyed before injection ran, leaving mPresenter unset; the
        // presenter's onDestroy() is then skipped.
        if (this::mPresenter.isInitialized) {
            mPresenter.onDestroy()
        }
        super.onDestroy()
    }
}
