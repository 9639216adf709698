/*
 * Shows the screen where the user types the SMS code sent to a phone number, taken from the
 * arguments that destination() packs. Once the code is fully entered, it goes to a fragment-scoped
 * SmsCodeInputVM for verification. Resending goes through the same VM, but the resend limit,
 * counter and countdown live in the activity-scoped PhoneInputVM, so other screens of the activity
 * share them. Observers turn each VM state and each timer tick into visibility changes.
 * PhoneInputVM is saved in onSaveInstanceState and restored in onViewCreated.
 */
package com.bravirex.sdk_components.feature.phonevalidation.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSmsInputBinding
import com.bravirex.sdk_components.analytics.events.phone.PhoneVerificationEvent
import com.bravirex.sdk_components.analytics.events.phone.PhoneResent
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.uploadState.Processed
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.AttemptsExhaustedFragment
import com.bravirex.sdk_components.featue_common.ui.common.AttemptsExhaustedFragment.Error
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.feature.phonevalidation.vm.PhoneInputVM
import com.bravirex.sdk_components.feature.phonevalidation.vm.SmsCodeInputVM
import com.bravirex.sdk_components.widget.PassCodeView
import com.bravirex.sdk_components.widget.hideKeyboard
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

/**
 * The layout is passed to the base class, and the binding is bound lazily to that inflated view,
 * so binding is only usable between view creation and destruction.
 */
internal class SmsInputFragment : BaseVerificationFragment(R.layout.metamap_fragment_sms_input) {

    private var toolbar: MetamapToolbar? = null
    override val screenName: String = "phoneInput"
    private val binding by viewBinding(MetamapFragmentSmsInputBinding::bind)

    /**
     * Falls back to an empty string when the argument is absent, which makes maskedPhoneDigits
     * show only the dialing code.
     */
    private val phoneDigits by lazy {
        requireArguments().getString(ARG_PHONE_DIGITS, "")
    }
    private val selectedCountry by lazy {
        // The non-null assertion throws if the fragment was created without destination(), which
        // always puts the country.
        requireArguments().getParcelable<Country>(ARG_COUNTRY)!!
    }
    private val smsCodeInputVM: SmsCodeInputVM by viewModels { smsCodeInputVMFactory() }
    /**
     * This VM is scoped to the activity, so its timer and resend limit persist across navigation
     * between phone screens, unlike smsCodeInputVM.
     */
    private val phoneInputVM: PhoneInputVM by activityViewModels { phoneInputVMFactory() }

    private val appearanceData: AppearanceData by lazy { appearanceManager.appearanceData }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The attempts count resets only on a fresh creation, so a recreated fragment (for example
        // after rotation) keeps the attempts already used.
        if (savedInstanceState == null)
            smsCodeInputVM.resetAttemptsCount()

        // Counterpart of saveState() in onSaveInstanceState; this is called before the observers
        // are attached.
        phoneInputVM.restoreStateIfNeeded()

        binding.tvSubtitle.text = "${getString(R.string.metamap_otp_verification_subtitle)} ${maskedPhoneDigits()}"

        setListeners()
        setObservers()

        binding.pcvPassCode.resetBorders()
    }

    override fun initToolbar(metamapToolbar: MetamapToolbar) {
        super.initToolbar(metamapToolbar)
        toolbar = metamapToolbar
    }

    private fun setListeners() {
        // Every keystroke hides the previous error hint, and verification starts only once
        // isEntered reports a complete code.
        binding.pcvPassCode.onChangeListener = object : PassCodeView.OnChangeListener { override fun onCodeChange(passCode: String, isEntered: Boolean) {
            binding.tvErrorHint.visibility = View.INVISIBLE
            if (isEntered) {
                hideKeyboard(binding.pcvPassCode)
                smsCodeInputVM.verify(
                    code = passCode,
                    phoneDigits = phoneDigits,
                    selectedCountry = selectedCountry
                )
            }
        } }
        binding.btnActionPrimary.setOnClickListener {
            // When the resend limit is used up, the user goes to the exhausted screen and no
            // further SMS is requested.
            if (phoneInputVM.resendLimitExhausted) {
                navigation.navigateTo(
                    AttemptsExhaustedFragment.destination(Error.PHONE_VERIFICATION_ATTEMPTS_EXHAUSTED)
                )
            } else {
                track(PhoneVerificationEvent(PhoneResent()))
                smsCodeInputVM.sendSms(
                    selectedCountry = selectedCountry,
                    phoneDigits = phoneDigits
                )
            }
        }
    }

    private fun setObservers() {
        smsCodeInputVM.liveState.observe(viewLifecycleOwner) { state ->
            toolbar?.setBackImageVisible(state != SmsCodeInputVM.State.Loading)
            when {
                // A null or None state gets the same view reset as SmsSent but leaves the shared
                // counter alone.
                state == null || state is SmsCodeInputVM.State.None -> {
                    binding.pbProgress.visibility = View.INVISIBLE
                    binding.btnActionPrimary.visibility = View.INVISIBLE
                    resetPassCodeView()
                }
                state == SmsCodeInputVM.State.SmsSent -> {
                    binding.pbProgress.visibility = View.INVISIBLE
                    binding.btnActionPrimary.visibility = View.INVISIBLE
                    resetPassCodeView()
                    // After a successful resend, the counter in the shared PhoneInputVM is reset.
                    phoneInputVM.resetCounter()
                }
                state == SmsCodeInputVM.State.Loading -> {
                    // The code field is locked during Loading so it can't be edited while a
                    // request is pending.
                    binding.pcvPassCode.isEnabled = false
                    binding.pcvPassCode.isEnabled = false
                    binding.pcvPassCode.isClickable = false
                    binding.pcvPassCode.resetBorders()

                    binding.pbProgress.visibility = View.VISIBLE
                    binding.btnActionPrimary.visibility = View.INVISIBLE
                }
                state is SmsCodeInputVM.State.Error -> {
                    binding.pbProgress.visibility = View.INVISIBLE
                    binding.pcvPassCode.showError()

                    binding.pcvPassCode.isEnabled = true
                    binding.pcvPassCode.isClickable = true
                    // Tapping the errored field clears it; resetPassCodeView later removes this
                    // listener.
                    binding.pcvPassCode.setOnClickListener { resetPassCodeView() }

                    binding.tvErrorHint.visibility = View.VISIBLE

                    // An empty timer value means no countdown is running. Otherwise the resend
                    // button stays hidden and the countdown text is shown, the same way the
                    // liveTimer observer does it, because this branch may run between ticks.
                    if (phoneInputVM.liveTimer.value != "") {
                        binding.btnActionPrimary.visibility = View.INVISIBLE
                        binding.tvResendTimer.visibility = View.VISIBLE
                        binding.tvResendTimer.text = String.format(
                            getString(R.string.metamap_label_sms_check_resend_android),
                            phoneInputVM.liveTimer.value
                        )
                    } else {
                        binding.btnActionPrimary.visibility = View.VISIBLE
                        binding.tvResendTimer.visibility = View.INVISIBLE
                    }

                    binding.tvErrorHint.apply {
                        visibility = View.VISIBLE
                        text = with (smsCodeInputVM) {
                            // The attempts-left message is shown only when the remaining count is
                            // between 1 and ATTEMPT_LIMIT - 2. If ATTEMPT_LIMIT were 5, remaining
                            // counts 1 to 3 show the count, while 4 or 0 fall back to the state's
                            // own error text.
                            val maxShownAttempts = ATTEMPT_LIMIT - 2
                            if (getRemainingAttempts() in 1..maxShownAttempts) {
                                String.format(
                                    getString(R.string.metamap_label_attempt_left),
                                    getRemainingAttempts()
                                )
                            } else {
                                getString(state.errorId)
                            }
                        }
                    }
                }
                // Success is tracked as Processed before moving to the next step in the flow.
                state is SmsCodeInputVM.State.SmsVerified -> {
                    track(PhoneVerificationEvent(Processed()))
                    navigation.openNextStep()
                }
                // The field stays disabled here, unlike in Error, so the only way forward is the
                // visible primary button.
                state is SmsCodeInputVM.State.TryAnotherPhoneNumber -> {
                    binding.pbProgress.visibility = View.INVISIBLE
                    binding.pcvPassCode.showError()
                    binding.pcvPassCode.isEnabled = false
                    binding.pcvPassCode.isClickable = false

                    binding.btnActionPrimary.visibility = View.VISIBLE
                    binding.tvResendTimer.visibility = View.INVISIBLE

                    binding.tvErrorHint.apply {
                        visibility = View.VISIBLE
                        setText(R.string.metamap_lable_no_attempt_left)
                    }
                }
                // Leaves for the same exhausted screen that the resend button uses when the resend
                // limit is hit.
                state is SmsCodeInputVM.State.AttemptsExhausted -> {
                    navigation.navigateTo(
                        AttemptsExhaustedFragment.destination(Error.PHONE_VERIFICATION_ATTEMPTS_EXHAUSTED)
                    )
                }
            }
        }
        // On every timer emission, the resend button and the countdown label swap visibility; an
        // empty string marks the end of the countdown.
        phoneInputVM.liveTimer.observe(viewLifecycleOwner) {
            if (it != "") {
                binding.btnActionPrimary.visibility = View.INVISIBLE
                binding.tvResendTimer.visibility = View.VISIBLE
                binding.tvResendTimer.text = String.format(
                    getString(R.string.metamap_label_sms_check_resend_android),
                    it
                )
            } else {
                binding.btnActionPrimary.visibility = View.VISIBLE
                binding.tvResendTimer.visibility = View.INVISIBLE
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the shared VM's state so that restoreStateIfNeeded() can bring it back when the
        // view is recreated.
        phoneInputVM.saveState()
    }

    /**
     * Brings the code field back to its editable, error-free state and drops the tap-to-clear
     * listener set in the Error branch.
     */
    private fun resetPassCodeView() {
        binding.pcvPassCode.reset()
        binding.pcvPassCode.setOnClickListener(null)
        binding.pcvPassCode.isEnabled = true
        binding.pcvPassCode.isClickable = true
        binding.pcvPassCode.resetBorders()
    }

    // Hides all but the last three digits of the phone number
    private fun maskedPhoneDigits(): String {
        // Only digit characters are appended, but the cutoff uses the full string length, so the
        // last three positions show for all-digit input. For "5551234567" (length 10), positions 7
        // to 9 stay visible, giving "●●●●●●●567". For "12", the cutoff is -1, so both digits are
        // shown.
        val builder = StringBuilder()

        var length = 0
        phoneDigits
            .filter { it.isDigit() }
            .forEach {
                builder.append(if (length++ >= phoneDigits.length - 3) it else "●")
            }

        // The masked number is prefixed with "+" and the country's dialing code, separated by a
        // space.
        return "+${selectedCountry.dialingCode} $builder"
    }

    companion object {
        private const val ARG_PHONE_DIGITS = "ARG_PHONE_DIGITS"
        private const val ARG_COUNTRY = "ARG_COUNTRY"

        /**
         * Builds the navigation target whose arguments phoneDigits and selectedCountry later read
         * back through the same keys.
         */
        fun destination(phoneDigits: String, selectedCountry: Country): MetamapDestination {
            val args = Bundle().apply {
                putString(ARG_PHONE_DIGITS, phoneDigits)
                putParcelable(ARG_COUNTRY, selectedCountry)
            }
            return MetamapDestination(R.id.toSmsInput, args)
        }
    }
}
