package com.telrofen.welcome_sdk.ui.curp_validation

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.bravirex.metamap_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentEnterCurpBinding
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentValidatingCurpBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

/**
 * Asks the user for their CURP, checks its shape and has the server validate it.
 */
class CurpValidationActivity : BaseActivity(), CurpValidationContract.View {

    /**
     * Set by hand in safeOnCreate through the members injector, not by a component. Every click
     * and callback assumes that has already happened.
     */
    lateinit var presenter: CurpValidationPresenter

    override val screenName: ScreenName = ScreenName.UNUSED
    override val module: Modules = Modules.CURP_VALIDATION

    private lateinit var container: FrameLayout
    private lateinit var enterBinding: OnboardSdkFragmentEnterCurpBinding
    private var validatingBinding: OnboardSdkFragmentValidatingCurpBinding? = null

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        container = FrameLayout(this)
        setContentView(container)
        // The presenter gets this activity as its view. It must exist before the continue button's
        // listener can fire.
        CurpValidationActivity_MembersInjector.injectPresenter(
            this,
            CurpValidationPresenter(
                repo,
                CurpValidationModule_ProvideCurpValidationViewFactory.provideCurpValidationView(CurpValidationModule(this))
            )
        )

        // The entry form is the container's first child. showValidating swaps it out for the
        // progress view.
        enterBinding = OnboardSdkFragmentEnterCurpBinding.inflate(layoutInflater, container)
        container.addView(enterBinding.root)
        // Of these three, only errorText is shown again, and only when the CURP is malformed.
        enterBinding.errorText.visibility = View.GONE
        enterBinding.generateButton.visibility = View.GONE
        enterBinding.noCurpText.visibility = View.GONE
        enterBinding.continueButton.setOnClickListener {
            presenter.validateCurp(enterBinding.curpInput.text.toString())
        }
    }

    override fun showInvalidCurp() {
        enterBinding.errorText.visibility = View.VISIBLE
        enterBinding.errorText.setText(R.string.onboard_sdk_curp_invalid)
    }

    override fun showValidating() {
        enterBinding.errorText.visibility = View.GONE
        val binding = OnboardSdkFragmentValidatingCurpBinding.inflate(layoutInflater, container)
        validatingBinding = binding
        // The entry form is dropped so that only the progress view is on screen. A retry inflates
        // a fresh progress view.
        container.removeAllViews()
        container.addView(binding.root)
        binding.tvTitle.setText(R.string.onboard_sdk_curp_validating)
    }

    override fun showValidationResult(valid: Boolean) {
        // A result only appears on the progress view. If that view was never inflated, the result
        // is ignored.
        val binding = validatingBinding ?: return
        binding.ivIcon.setImageResource(if (valid) R.drawable.onboard_sdk_ic_success else R.drawable.onboard_sdk_ic_failure)
        binding.tvTitle.setText(if (valid) R.string.onboard_sdk_curp_valid else R.string.onboard_sdk_curp_not_valid)
        // The result stays readable for RESULT_DELAY_MS (2 s) before the screen closes itself.
        binding.root.postDelayed({ closeScreen() }, RESULT_DELAY_MS)
    }

    /**
     * Leaving goes through handleExit's confirmation before the screen closes.
     */
    override fun onBackPressed() {
        handleExit { _, _ -> closeScreen() }
    }

    override fun safeOnDestroy() {
        // This drops any pending server call, so it cannot reach a destroyed view.
        presenter.onDestroy()
    }

    private companion object {
        const val RESULT_DELAY_MS = 2000L
    }
}
