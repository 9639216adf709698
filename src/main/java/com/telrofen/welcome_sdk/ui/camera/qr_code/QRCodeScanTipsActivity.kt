package com.telrofen.welcome_sdk.ui.camera.qr_code

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityQrTipBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

class QRCodeScanTipsActivity : BaseActivity() {
    private lateinit var binding: OnboardSdkActivityQrTipBinding

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = OnboardSdkActivityQrTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.nextButton.setOnClickListener { onNextClicked(it) }
    }

    override val screenName: ScreenName = ScreenName.QR_TUTORIAL
    override val module: Modules = Modules.QR_SCAN

    private fun onNextClicked(view: View) {
        startQrScanActivity()
    }

    private fun startQrScanActivity() {
        // Disabling the button first stops a quick second tap from starting a second scan screen
        // before this one finishes.
        binding.nextButton.isEnabled = false
        startActivity(Intent(this, QRCodeScanActivity::class.java))
        // Finishing removes the tips screen from the back stack, so leaving the scan screen does
        // not return here.
        finish()
    }
}
