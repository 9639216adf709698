/*
 * Runs the phone-number entry screen of a verification flow by mirroring an activity-scoped
 * PhoneInputVM's state into its views and turning user actions into VM calls or navigation. On
 * creation it wires listeners and observers, then seeds a country only when the VM has no restored
 * or active state. Typed text flows through the TextWatcher into setPhoneDigits, and each
 * PhoneInput state writes digits and cursor back into the field. The send button weighs the resend
 * limit and the timer before calling verifyPhone, and the SmsSent, skip and exhausted states move
 * the user to other screens.
 */
package com.bravirex.sdk_components.feature.phonevalidation.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentPhoneInputBinding
import com.bravirex.sdk_components.analytics.events.phone.PhoneVerificationEvent
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.uploadState.Skipped
import com.bravirex.sdk_components.analytics.events.uploadState.Started
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.mappers.toErrorScreenData
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.repo.CountriesRepo
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.setSingleClickListener
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.feature.phonevalidation.vm.PhoneInputVM
import com.bravirex.sdk_components.feature_data.phonevalidation.data.repo.PhoneVerificationRepo
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.AttemptsExhaustedFragment
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.widget.hideKeyboard

internal class PhoneInputFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_phone_input) {

    companion object {
        private const val ARG_OPTIONAL = "ARG_OPTIONAL"
        private const val ARG_SKIP_OTP_SMS = "ARG_SKIP_OTP_SMS"

        /**
         * Both flags go into the fragment's arguments, which isOptional and skipOTPSMS read lazily
         * through requireArguments, so the fragment must be opened with arguments or those reads
         * throw; a missing key reads as false.
         */
        fun destination(optional: Boolean, skipOtpSms: Boolean) = MetamapDestination(
            R.id.toPhoneInput,
            bundleOf(
                ARG_OPTIONAL to optional,
                ARG_SKIP_OTP_SMS to skipOtpSms,
            )
        )
    }

    override val screenName: String = "phoneInput"
    private val isOptional by lazy { requireArguments().getBoolean(ARG_OPTIONAL) }
    private val skipOTPSMS by lazy { requireArguments().getBoolean(ARG_SKIP_OTP_SMS) }
    private val binding by viewBinding(MetamapFragmentPhoneInputBinding::bind)
    /**
     * Scoped to the activity, so the state outlives this fragment's view and is shared with any
     * other fragment of the same activity that asks for PhoneInputVM.
     */
    private val phoneInputVM by activityViewModels<PhoneInputVM> { phoneInputVMFactory() }
    /**
     * A getter, so the repo is looked up on each access rather than stored.
     */
    private val phoneVerificationRepo: PhoneVerificationRepo get() = DependencyProvider.repoModule.phoneVerificationRepo
    private val countriesRepo: CountriesRepo by lazy { countriesRepoProvider() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bundle is null only on a fresh start, so the started event is not tracked again when
        // the fragment is recreated from saved state.
        if (savedInstanceState == null) {
            track(PhoneVerificationEvent(Started()))
        }

        setListeners()
        setUpObservers()

        val restored = phoneInputVM.restoreStateIfNeeded()
        // Comparing with false means a null result from restoreStateIfNeeded also skips seeding; a
        // country is only applied when nothing was restored and the state is empty or None, so an
        // existing input state is never overwritten.
        if (
            restored == false &&
            (phoneInputVM.liveState.value == null || phoneInputVM.liveState.value == PhoneInputVM.State.None)
        ) {
            // Prefer a country from the initial inputs, then the last selected one
            val countryCode = verificationVm.initialInputs.filter { it.inputData?.countryCode != null }
                .firstNotNullOfOrNull { countriesRepo.getCountryByCode(it.inputData?.countryCode) }
                ?: phoneVerificationRepo.countrySelectionFlow.value

            // firstNotNullOfOrNull skips initial inputs whose code the repo cannot resolve; if
            // neither source yields a country, nothing is set.
            if (countryCode != null) {
                phoneInputVM.setCountryCode(countryCode)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The VM keeps its own copy of the screen state, so it is saved together with the
        // fragment's instance state.
        phoneInputVM.saveState()
    }

    /**
     * Skip is shown only for an optional step; the shown callers pass false so an error message
     * already on screen stays visible while the user keeps editing.
     */
    private fun showDefaultState(resetErrorView: Boolean = true) {
        binding.utvSkip.isVisible = isOptional
        binding.btnActionPrimary.visibility = View.VISIBLE
        binding.pbPrimaryProgress.visibility = View.GONE
        if (resetErrorView) {
            binding.tvError.visibility = View.INVISIBLE
        }
    }

    private fun setPhoneViewData(state: PhoneInputVM.State.PhoneInput) {
        val phoneDigits = state.phoneDigits
        val selectedCountry = state.selectedCountry
        val selection = state.selection
        val isSelectionInTheEnd = state.isSelectionInTheEnd

        binding.etPhone.apply {
            // setText fires the TextWatcher registered in setListeners, which reports the text and
            // cursor back to the VM.
            setText(phoneDigits)
            // Clamps the cursor to the text, since setSelection throws for a position past the
            // end; with digits "5551234" (length 7), selection 9 gives 7, selection 3 gives 3, and
            // selection 3 with isSelectionInTheEnd gives 7.
            val fixedSelection =
                if (selection > phoneDigits.length || isSelectionInTheEnd) phoneDigits.length else selection
            setSelection(fixedSelection)
        }
        // A country with code MX and dialing code 52 shows as "MX  +52 ".
        binding.tvCountryCode.text = "${selectedCountry.code}  +${selectedCountry.dialingCode} "
    }

    private fun setUpObservers() {
        phoneInputVM.liveState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PhoneInputVM.State.SkipError -> {
                    // The state is dropped before leaving, so the SkipError value is not acted on
                    // again when this observer is attached to a new view.
                    phoneInputVM.dropState()
                    navigation.navigateTo(
                        BaseErrorFragment.destination(
                            state.error.type.toErrorScreenData(requireContext())
                        )
                    )
                }

                is PhoneInputVM.State.SkipSuccess -> {
                    navigation.openNextStep()
                }

                is PhoneInputVM.State.PhoneInput -> {
                    showDefaultState(resetErrorView = false)
                    setPhoneViewData(state)
                }

                is PhoneInputVM.State.Loading -> {
                    // INVISIBLE keeps the send button's layout space so the progress bar replaces
                    // it without shifting the views around it.
                    binding.apply {
                        pbPrimaryProgress.visibility = View.VISIBLE
                        btnActionPrimary.visibility = View.INVISIBLE
                        tvError.visibility = View.INVISIBLE
                        utvSkip.visibility = View.GONE
                    }
                }

                is PhoneInputVM.State.Error -> {
                    showDefaultState(resetErrorView = false)
                    binding.apply {
                        // The highlight stays until the next text change, where afterTextChanged
                        // clears it.
                        clPhoneNumberDisplayContainer.setError(true)

                        etPhone.apply {
                            // Installed on each Error state and left in place afterwards: on
                            // gaining focus it pushes the current text and cursor to the VM and
                            // opens the keyboard.
                            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                                if (hasFocus) {
                                    phoneInputVM.setPhoneDigits(text.toString(), selectionStart)
                                    ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)?.showSoftInput(
                                        v,
                                        0
                                    )
                                }
                            }
                        }

                        tvError.apply {
                            setText(state.errorMessage)
                            visibility = View.VISIBLE
                        }
                    }
                }

                is PhoneInputVM.State.SmsSent -> {
                    // Stores the country the code was sent to, then follows the same route as
                    // navigateToEnterOtpScreen: next step when SMS is skipped, otherwise the SMS
                    // input screen with the number and country.
                    phoneInputVM.setCountryCode(state.selectedCountry)
                    if (skipOTPSMS) {
                        navigation.openNextStep()
                    } else {
                        navigation.navigateTo(SmsInputFragment.destination(state.phoneDigits, state.selectedCountry))
                    }
                }

                is PhoneInputVM.State.AttemptsExhausted -> {
                    navigation.navigateTo(AttemptsExhaustedFragment.destination(AttemptsExhaustedFragment.Error.PHONE_VERIFICATION_ATTEMPTS_EXHAUSTED))
                }

                else -> {
                    // Any other state, such as None, is only logged.
                    Log.d("DefaultLogger", "PhoneInputVM State: $state")
                }
            }
        }
    }

    private fun setListeners() {
        // Acts only in a PhoneInput state. Checks run in order: with the resend limit used up it
        // goes straight to code entry without sending; while the timer runs, the same number goes
        // to code entry and a different number shows the locked message; otherwise a new
        // verification is started.
        binding.btnActionPrimary.setSingleClickListener {
            track(UserActionEvent(Clicked(), screenName, componentId = "sendButton"))
            val currentState = phoneInputVM.liveState.value
            if (currentState is PhoneInputVM.State.PhoneInput) {
                if (phoneInputVM.resendLimitExhausted) {
                    navigateToEnterOtpScreen(currentState.selectedCountry, currentState.phoneDigits)
                } else if (isTimerRunning()) {
                    if (phoneInputVM.isSamePhoneNumber()) {
                        navigateToEnterOtpScreen(currentState.selectedCountry, currentState.phoneDigits)
                    } else {
                        binding.tvError.apply {
                            visibility = View.VISIBLE
                            setText(R.string.metamap_email_error_resend_locked)
                        }
                    }
                } else {
                    phoneInputVM.verifyPhone()
                }
            }
        }

        binding.utvSkip.setSingleClickListener {
            // The VM reports the outcome as SkipSuccess or SkipError, which the observer turns
            // into navigation.
            phoneInputVM.skip()
            track(UserActionEvent(Clicked(), screenName, componentId = "skipButton"))
            track(PhoneVerificationEvent(Skipped()))
        }

        binding.tvCountryCode.setOnClickListener {
            navigation.navigateTo(SelectPhoneCodeFragment.destination())
        }

        binding.etPhone.apply {
            // Replaced by the editor action listener set below
            setOnEditorActionListener { v, actionId, _ ->
                when (actionId) {
                    KeyEvent.KEYCODE_ENTER, EditorInfo.IME_ACTION_DONE -> {

                        val focusCatcher = binding.vFocusCatcher
                        focusCatcher.requestFocus()

                        ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
                            ?.hideSoftInputFromWindow(focusCatcher.windowToken, 0)
                    }
                }
                false
            }

            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // Fires for user typing and for the programmatic setText in setPhoneViewData
                    // alike, clearing the error highlight and sending the digits with the cursor
                    // position.
                    override fun afterTextChanged(s: Editable?) {
                        binding.clPhoneNumberDisplayContainer.setError(false)
                        phoneInputVM.setPhoneDigits(s.toString(), binding.etPhone.selectionStart)
                    }
                }
            )

            // Done hides the keyboard and clicks the send button, so it passes through the same
            // checks as a tap; returning true consumes the action.
            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard(v)
                    binding.btnActionPrimary.performClick()
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Any non-empty timer text counts as running; null or an empty string means a code may be sent
     * again.
     */
    private fun isTimerRunning(): Boolean = !phoneInputVM.liveTimer.value.isNullOrEmpty()

    /**
     * Used when no new code is sent: skipOTPSMS jumps to the next step, otherwise the SMS input
     * screen opens for the number already entered.
     */
    private fun navigateToEnterOtpScreen(selectedCountry: Country, phoneDigits: String) {
        if (skipOTPSMS) {
            navigation.openNextStep()
        } else {
            navigation.navigateTo(SmsInputFragment.destination(phoneDigits, selectedCountry))
        }
    }
}
