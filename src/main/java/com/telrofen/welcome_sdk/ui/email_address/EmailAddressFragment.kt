package com.telrofen.welcome_sdk.ui.email_address

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentEmailAddressBinding
import com.telrofen.welcome_sdk.results.EmailAddressResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

/**
 * Asks for the user's e-mail address and lets the user continue once it is a well-formed address.
 */
internal class EmailAddressFragment : Fragment(), EmailAddressContract.View {

    /** The activity hosting the fragment hears when a code was sent to the address. */
    interface Listener {
        fun onEmailProvidedOtpRequired(email: String)
    }

    private var _binding: OnboardSdkFragmentEmailAddressBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window it throws.
     */
    private val binding get() = _binding!!
    private lateinit var presenter: EmailAddressPresenter
    private var email: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The submitted address survives recreation, so onOtpVerified can still report it.
        email = savedInstanceState?.getString(KEY_EMAIL) ?: email
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_EMAIL, email)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws when the fragment has no parent container.
        _binding = OnboardSdkFragmentEmailAddressBinding.inflate(inflater, requireNotNull(container))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val incodeWelcome = IncodeWelcome.getInstance()
        // The host activity must implement Listener, or this cast throws.
        presenter = EmailAddressPresenter(
            incodeWelcome.incodeWelcomeRepositoryComponent.incodeRepository,
            incodeWelcome.emailAddressBus,
            activity as Listener,
            this,
            incodeWelcome.isCaptureOnlyMode,
            requireArguments().getBoolean(ARG_OTP)
        )
        binding.emailAddressInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // The button follows the address's validity on every edit.
                enableContinueButton(isValidEmail(s?.toString()))
            }
        })
        enableContinueButton(false)
        binding.continueButton.setOnClickListener {
            it.preventDoubleClick()
            // The trimmed text is what gets checked and stored.
            val address = binding.emailAddressInput.text?.toString()?.trim()
            if (isValidEmail(address)) {
                // isValidEmail is false for null, so the address is not null here.
                email = address!!
                presenter.submitEmail(email)
            }
        }
    }

    /** The code sent to the address matched. */
    fun onOtpVerified() {
        // The address reported is the one stored at submit, not the field's current text.
        IncodeWelcome.getInstance().emailAddressBus.onNext(EmailAddressResult(ResultCode.SUCCESS, emailAddress = email))
        closeScreen()
    }

    fun cancel() {
        IncodeWelcome.getInstance().emailAddressBus.onNext(EmailAddressResult(ResultCode.USER_CANCELLED))
        closeScreen()
    }

    override fun enableContinueButton(enabled: Boolean) {
        // The safe call makes this a no-op once the view is gone.
        _binding?.continueButton?.isEnabled = enabled
    }

    override fun closeScreen() {
        activity?.finish()
    }

    override fun showNoNetworkMessage() {
        showNoNetworkMessage(null)
    }

    override fun showNoNetworkMessage(retryAction: (() -> Unit)?) {
        (activity as? BaseActivity)?.showNoNetworkMessage(retryAction)
    }

    override fun getScreenWidth(): Int = resources.displayMetrics.widthPixels

    override fun getScreenHeight(): Int = resources.displayMetrics.heightPixels

    override fun getScreenDensity(): Float = resources.displayMetrics.density

    override fun getContext(): Context? = super.getContext()

    override fun onDestroyView() {
        // The presenter is released before the binding is cleared.
        presenter.onDestroy()
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_OTP = "otpVerificationEnabled"
        private const val KEY_EMAIL = "emailAddress"

        @JvmStatic
        fun newInstance(otpVerificationEnabled: Boolean): EmailAddressFragment =
            EmailAddressFragment().apply { arguments = bundleOf(ARG_OTP to otpVerificationEnabled) }

        /** True for an address of the form name@domain.tld. */
        @JvmStatic
        fun isValidEmail(email: String?): Boolean =
            !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
    }
}
