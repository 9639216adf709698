package com.telrofen.welcome_sdk.ui.phone_number

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.ui.otp.OTPListener
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentOtpBinding
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.bravirex.metamap_sdk.R

/**
 * Asks for the one-time code sent to the phone or the e-mail address the user just gave, and tells
 * the hosting activity once the code matched.
 */
internal class OtpFragment : Fragment(), OtpContract.View {

    /** The activity hosting the fragment hears when the code matched. */
    interface Listener {
        fun onOtpVerified()
    }

    private var _binding: OnboardSdkFragmentOtpBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var presenter: OtpPresenter
    private lateinit var channel: OtpCommunicationChannel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = OnboardSdkFragmentOtpBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The channel travels as its enum name; a missing or unknown name throws, so create the
        // fragment through [newInstance].
        channel = OtpCommunicationChannel.valueOf(requireArguments().getString(ARG_CHANNEL)!!)
        val destination = requireArguments().getString(ARG_DESTINATION).orEmpty()
        // A new presenter for each view, disposed in onDestroyView, so a recreated view never
        // shares requests with an old one.
        presenter = OtpPresenter(
            IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository,
            this,
            channel
        )
        binding.txtTitle.setText(R.string.onboard_sdk_otp_title)
        binding.txtSubtitle.text = getString(R.string.onboard_sdk_otp_subtitle, destination)
        binding.txtError.visibility = View.GONE
        // Typing hides the last error, and a complete code is checked at once, without pressing
        // submit.
        binding.otpInput.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {
                binding.txtError.visibility = View.GONE
            }

            override fun onOTPComplete(otp: String) {
                presenter.compareOtp(otp, channel)
            }
        })
        // Submit checks whatever is typed, even a partial code; only an empty field is skipped.
        binding.btnSubmit.setOnClickListener {
            val otp = binding.otpInput.getOtp()
            if (otp.isNotEmpty()) {
                presenter.compareOtp(otp, channel)
            }
        }
        binding.txtBottom.setOnClickListener { presenter.sendOtp() }
        // Only on first creation, so recreating the view does not send a second code; the bottom
        // text asks for another.
        if (savedInstanceState == null) {
            presenter.sendOtp()
        }
    }

    override fun showProgress(show: Boolean) {
        binding.progressContainer.visibility = if (show) View.VISIBLE else View.GONE
        // Blocks a second check while one is running.
        binding.btnSubmit.isEnabled = !show
    }

    override fun showWrongOtp() {
        // The typed code is cleared so the user starts over.
        binding.otpInput.clearText()
        binding.txtError.setText(R.string.onboard_sdk_otp_wrong_code)
        binding.txtError.visibility = View.VISIBLE
    }

    /**
     * Nothing happens when the hosting activity is not a [Listener].
     */
    override fun onOtpVerified() {
        (activity as? Listener)?.onOtpVerified()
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

    /**
     * The presenter is disposed before the binding is dropped, so late responses do not reach a
     * cleared view.
     */
    override fun onDestroyView() {
        presenter.onDestroy()
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_CHANNEL = "channel"
        private const val ARG_DESTINATION = "destination"

        @JvmStatic
        fun newInstance(channel: OtpCommunicationChannel, destination: String): OtpFragment =
            OtpFragment().apply {
                // Stored by name, to match valueOf in onViewCreated.
                arguments = bundleOf(ARG_CHANNEL to channel.name, ARG_DESTINATION to destination)
            }
    }
}
