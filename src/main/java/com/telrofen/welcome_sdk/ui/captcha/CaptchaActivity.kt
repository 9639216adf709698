package com.telrofen.welcome_sdk.ui.captcha

import android.os.Bundle
import android.view.View
import com.bravirex.metamap_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityCaptchaBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

/**
 * Shows a captcha the user types back; a wrong answer gets a new captcha, a right one ends the
 * screen. After [MAX_ATTEMPTS] wrong answers the screen closes.
 */
class CaptchaActivity : BaseActivity() {

    override val screenName: ScreenName = ScreenName.UNUSED
    override val module: Modules = Modules.CAPTCHA

    private lateinit var binding: OnboardSdkActivityCaptchaBinding
    private var captcha: String = ""
    private var attempts = 0

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityCaptchaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The loader and the error start hidden; the error shows only after a wrong answer.
        binding.loader.visibility = View.GONE
        binding.txtError.visibility = View.GONE
        binding.btnSubmit.setOnClickListener { onSubmitClicked() }
        showNewCaptcha()
    }

    private fun showNewCaptcha() {
        captcha = generateCaptcha()
        binding.txtCaptcha.text = captcha
        binding.otpCaptcha.clearText()
    }

    private fun onSubmitClicked() {
        // Counted before the check, so a right answer on the third try still passes.
        attempts++
        if (isCaptchaSolved(captcha, binding.otpCaptcha.getOtp())) {
            binding.txtError.visibility = View.GONE
            binding.txtFeedback.setText(R.string.onboard_sdk_captcha_solved)
            closeScreen()
            return
        }
        binding.txtError.visibility = View.VISIBLE
        binding.txtError.setText(R.string.onboard_sdk_captcha_wrong)
        // With MAX_ATTEMPTS = 3, the third wrong answer closes the screen without showing a new
        // captcha.
        if (attempts >= MAX_ATTEMPTS) {
            closeScreen()
        } else {
            // Every wrong answer brings a new captcha, so the same one is never tried twice.
            showNewCaptcha()
        }
    }

    override fun onBackPressed() {
        // Back goes through handleExit; the screen closes only in its callback.
        handleExit { _, _ -> closeScreen() }
    }

    private companion object {
        const val MAX_ATTEMPTS = 3
    }
}
