package com.telrofen.welcome_sdk.ui.bio_consent

import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityBiometricConsentBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

/**
 * Asks the user for the biometric consent the server requested after the front ID capture; the
 * answer is sent with the consent's id and the outcome goes to the biometric consent bus.
 */
class BiometricConsentActivity : BaseActivity(), BiometricConsentContract.View {

    @Inject
    internal lateinit var presenter: BiometricConsentPresenter

    private lateinit var binding: OnboardSdkActivityBiometricConsentBinding

    override val screenName: ScreenName = ScreenName.UNUSED
    override val module: Modules = Modules.ID

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityBiometricConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must come before the listeners below, which call the presenter.
        DaggerBiometricConsentComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .biometricConsentPresenterModule(BiometricConsentPresenterModule(this))
            .build()
            .inject(this)

        val consent = IncodeWelcome.getInstance().biometricConsentContent
        binding.textViewTitle.text = consent?.getTitle().orEmpty()
        // Continue is usable only while the box is ticked.
        binding.btnContinue.isEnabled = binding.checkBoxSign.isChecked
        binding.checkBoxSign.setOnCheckedChangeListener { _, checked -> binding.btnContinue.isEnabled = checked }
        binding.btnContinue.setOnClickListener {
            // Disabled on tap so a second tap cannot send the consent twice. Nothing here enables
            // it again.
            binding.btnContinue.isEnabled = false
            presenter.submitConsent(true, consent?.getId().orEmpty())
        }
        // Cancel and back both send a refusal with the same consent id as Continue.
        binding.btnCancel.setOnClickListener { presenter.submitConsent(false, consent?.getId().orEmpty()) }
    }

    override fun onBackPressed() {
        handleExit { _, _ ->
            presenter.submitConsent(false, IncodeWelcome.getInstance().biometricConsentContent?.getId().orEmpty())
        }
    }

    override fun closeScreen() {
        finish()
    }

    override fun onDestroy() {
        // If injection never ran, there is no presenter to stop, and touching it would throw.
        if (this::presenter.isInitialized) {
            presenter.onDestroy()
        }
        super.onDestroy()
    }
}
