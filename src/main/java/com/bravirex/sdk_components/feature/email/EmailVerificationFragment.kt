package com.bravirex.sdk_components.feature.email

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentEmailVerificationBinding
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.mappers.toErrorScreenData
import com.bravirex.sdk_components.common.models.clean.verification.EmailVerification
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.setSingleClickListener
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.AttemptsExhaustedFragment
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.widget.PassCodeView
import com.bravirex.sdk_components.widget.hideKeyboard

/**
 * The e-mail step: first the address, then, on the same screen, the code mailed to it. An
 * optional step can be skipped.
 */
internal class EmailVerificationFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_email_verification) {

    override val screenName: String = "emailVerification"

    private val binding by viewBinding(MetamapFragmentEmailVerificationBinding::bind)

    /**
     * Required: `!!` fails on first use if the fragment was opened without [destination]'s bundle.
     */
    private val step: EmailVerification by lazy {
        requireArguments().getParcelable<EmailVerification>(ARG_STEP)!!
    }

    /**
     * Scoped to this fragment, so the address and code state outlive configuration changes.
     */
    private val viewModel by viewModels<EmailVerificationVm> {
        viewModelFactory {
            initializer {
                EmailVerificationVm(
                    step,
                    DependencyProvider.repoModule.defaultEmailVerificationRepository,
                    DependencyProvider.toolsModule.prefetchDataHolder
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The skip action is shown only when the step is optional.
            utvSkip.isVisible = viewModel.isOptional
            utvSkip.setSingleClickListener {
                track(UserActionEvent(Clicked(), screenName, "skipButton"))
                viewModel.skip()
            }
            pcvCode.onChangeListener = object : PassCodeView.OnChangeListener {
                override fun onCodeChange(code: String, isComplete: Boolean) {
                    // Any change to the code hides the previous error.
                    tvError.isInvisible = true
                    // A complete code is verified at once, with no button. The keyboard is hidden
                    // first.
                    if (isComplete) {
                        hideKeyboard(pcvCode)
                        viewModel.verifyCode(code)
                    }
                }
            }
            btnActionPrimary.setSingleClickListener {
                // One button, two roles, chosen by the state at tap time: while a code is out it
                // resends, otherwise it sends the address typed.
                if (viewModel.state.value is EmailVerificationVm.State.CodeSent) {
                    track(UserActionEvent(Clicked(), screenName, "resendCodeButton"))
                    viewModel.resendCode()
                } else {
                    track(UserActionEvent(Clicked(), screenName, "sendEmailButton"))
                    hideKeyboard(etEmail)
                    // A null text is sent as an empty address, and the view model decides whether
                    // it is valid.
                    viewModel.sendEmail(etEmail.text?.toString().orEmpty())
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collect { state ->
                binding.pbProgress.isVisible = state is EmailVerificationVm.State.Loading
                // Disabled while loading, so neither send nor resend can start twice.
                binding.btnActionPrimary.isEnabled = state !is EmailVerificationVm.State.Loading
                when (state) {
                    is EmailVerificationVm.State.EmailInput -> showEmailInput(null)
                    is EmailVerificationVm.State.EmailError -> showEmailInput(getString(state.error.subtitle))
                    is EmailVerificationVm.State.CodeSent -> showCodeInput(state)
                    is EmailVerificationVm.State.Loading -> Unit
                    is EmailVerificationVm.State.Verified,
                    is EmailVerificationVm.State.Skipped -> navigation.openNextStep()
                    is EmailVerificationVm.State.AttemptsExhausted -> navigation.navigateTo(
                        AttemptsExhaustedFragment.destination(
                            AttemptsExhaustedFragment.Error.EMAIL_VERIFICATION_ATTEMPTS_EXHAUSTED
                        )
                    )
                    is EmailVerificationVm.State.Error -> {
                        // Without this call the state would stay Error, and the next collection
                        // after returning would open the error screen again.
                        viewModel.editEmail()
                        navigation.navigateTo(
                            BaseErrorFragment.destination(state.error.type.toErrorScreenData(requireContext()))
                        )
                    }
                }
            }
        }
    }

    /**
     * The error text is hidden with isInvisible, not gone, so the layout does not shift when an
     * error appears.
     */
    private fun showEmailInput(error: String?) = with(binding) {
        etEmail.isVisible = true
        pcvCode.isVisible = false
        tvSubtitle.text = ""
        btnActionPrimary.setText(R.string.metamap_label_continue)
        etEmail.setError(error != null)
        tvError.text = error.orEmpty()
        tvError.isInvisible = error == null
    }

    /**
     * The subtitle names the address the code went to. An error from the last check is shown under
     * the code.
     */
    private fun showCodeInput(state: EmailVerificationVm.State.CodeSent) = with(binding) {
        etEmail.isVisible = false
        pcvCode.isVisible = true
        tvSubtitle.text = getString(R.string.metamap_label_email_code_sent, state.email)
        btnActionPrimary.setText(R.string.metamap_label_send_new_code)
        tvError.text = state.error?.let { getString(it.subtitle) }.orEmpty()
        tvError.isInvisible = state.error == null
    }

    companion object {
        private const val ARG_STEP = "ARG_STEP"

        fun destination(step: EmailVerification) = MetamapDestination(
            R.id.toEmailVerification,
            bundleOf(ARG_STEP to step)
        )
    }
}
