package com.telrofen.welcome_sdk.ui.phone_number

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentInputPhoneNumberBinding
import com.telrofen.welcome_sdk.ui.BaseActivity
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale

/**
 * Asks for the user's phone number, formats it while it is typed and lets the user continue once
 * it is a valid number of the region.
 */
internal class PhoneNumberFragment : Fragment(), PhoneNumberContract.View {

    /** The activity hosting the fragment hears when a code was sent to the number. */
    interface Listener {
        fun onPhoneProvidedOtpRequired(phone: String)
    }

    private var _binding: OnboardSdkFragmentInputPhoneNumberBinding? = null
    private val binding get() = _binding!!
    lateinit var presenter: PhoneNumberPresenter
    private lateinit var phoneUtil: PhoneNumberUtil
    private lateinit var region: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireNotNull: inflating without a container throws, so the fragment must be added to a
        // container.
        _binding = OnboardSdkFragmentInputPhoneNumberBinding.inflate(inflater, requireNotNull(container))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val incodeWelcome = IncodeWelcome.getInstance()
        // The cast throws unless the hosting activity implements [Listener].
        presenter = PhoneNumberPresenter(
            incodeWelcome.incodeWelcomeRepositoryComponent.incodeRepository,
            incodeWelcome.phoneNumberBus,
            activity as Listener,
            this,
            incodeWelcome.isCaptureOnlyMode,
            args.getBoolean(ARG_OTP)
        )
        phoneUtil = PhoneNumberUtil.createInstance(requireContext())
        // -1 when the argument is missing, which falls back to the device region.
        region = regionFor(phoneUtil, args.getInt(ARG_PREFIX, -1))
        // Formats the number for [region] while it is typed.
        binding.phoneNumberInput.addTextChangedListener(MyPhoneNumberFormattingTextWatcher(requireContext(), region))
        binding.phoneNumberInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Continue is enabled only while the text parses to a valid number.
                enableContinueButton(toE164(phoneUtil, s?.toString(), region) != null)
            }
        })
        // Starts disabled until an edit yields a valid number.
        enableContinueButton(false)
        binding.continueButton.setOnClickListener {
            // Blocks a repeated tap. The text is converted again, so the presenter receives the
            // E.164 form, never the formatted text.
            it.preventDoubleClick()
            toE164(phoneUtil, binding.phoneNumberInput.text?.toString(), region)?.let(presenter::submitPhone)
        }
    }

    override fun enableContinueButton(enabled: Boolean) {
        // Does nothing once the view is destroyed.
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
        presenter.onDestroy()
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_OTP = "otpVerificationEnabled"
        private const val ARG_PREFIX = "defaultRegionPrefix"

        @JvmStatic
        fun newInstance(otpVerificationEnabled: Boolean, defaultRegionPrefix: Int): PhoneNumberFragment =
            PhoneNumberFragment().apply {
                arguments = bundleOf(ARG_OTP to otpVerificationEnabled, ARG_PREFIX to defaultRegionPrefix)
            }

        /** The region of the calling code [prefix], or the device's region when none is given. */
        @JvmStatic
        fun regionFor(phoneUtil: PhoneNumberUtil, prefix: Int): String {
            // 0 or below means no prefix. E.g. 44 gives GB; a non-geographic code or the unknown
            // region "ZZ" falls back to the device.
            if (prefix > 0) {
                val region = phoneUtil.getRegionCodeForCountryCode(prefix)
                if (region != PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY && region != "ZZ") {
                    return region
                }
            }
            // The device's country, or US when the locale has none.
            return Locale.getDefault().country.ifEmpty { "US" }
        }

        /**
         * The number in international form (+ calling code, then the digits), or null when [text]
         * is not a valid number of [region] or, when it starts with +, of its own region.
         */
        @JvmStatic
        fun toE164(phoneUtil: PhoneNumberUtil, text: String?, region: String): String? {
            // Blank input is rejected before parsing.
            if (text.isNullOrBlank()) {
                return null
            }
            return try {
                // [region] applies only to text without a leading +. E.g. "(201) 555-0123" with US
                // parses to +12015550123 in E.164.
                val number = phoneUtil.parse(text, region)
                if (phoneUtil.isValidNumber(number)) {
                    phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
                } else {
                    null
                }
            } catch (e: NumberParseException) {
                // Unparsable text counts as invalid, so checking while typing never throws.
                null
            }
        }
    }
}
