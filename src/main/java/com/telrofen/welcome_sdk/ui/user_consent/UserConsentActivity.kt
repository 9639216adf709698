/*
 * Shows the consent title and HTML content carried in the launching intent, and lets the user
 * accept or decline them. The presenter is injected through Dagger before any listener can call
 * it. Continue is enabled only while the check box is ticked, and tapping it submits the consent
 * as accepted. Cancel and back both open the exit dialog, whose callback submits the same consent
 * as declined. On destroy the presenter is released, but only if injection has already happened.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityUserConsentBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.UserConsent
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

/**
 * Shows the consent text of the [UserConsent] module; the user accepts it with the check box and
 * continue, or declines it by leaving the screen.
 */
class UserConsentActivity : BaseActivity(), UserConsentContract.View {

    @Inject
    lateinit var presenter: UserConsentPresenter

    private lateinit var binding: OnboardSdkActivityUserConsentBinding

    override val screenName: ScreenName = ScreenName.UNUSED
    override val module: Modules = Modules.USER_CONSENT

    /**
     * Read once, on first access. A missing extra makes both the title and the content empty
     * strings, and those empty strings are still shown and submitted.
     */
    private val userConsent: UserConsent? by lazy {
        intent.getSerializableExtra(Modules.USER_CONSENT.name) as UserConsent?
    }

    private val consentTitle: String get() = userConsent?.title.orEmpty()
    private val consentContent: String get() = userConsent?.content.orEmpty()

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityUserConsentBinding.inflateUserConsent(layoutInflater)
        setContentView(binding.root)

        DaggerUserConsentComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .userConsentPresenterModule(UserConsentPresenterModule(this))
            .build()
            .inject(this)

        binding.textViewTitle.text = consentTitle
        binding.consentText.text = StringUtils.fromHtml(consentContent)
        // The button starts out matching the check box so continue cannot be pressed before the
        // box is ticked, and the listener below keeps the two in step.
        binding.btnContinue.isEnabled = binding.consentCheckbox.isChecked
        binding.consentCheckbox.setOnCheckedChangeListener { _, checked -> binding.btnContinue.isEnabled = checked }
        binding.btnContinue.setOnClickListener {
            // Disabled before submitting so a second tap cannot start another upload while the
            // first is pending. Ticking the check box again re-enables it.
            binding.btnContinue.isEnabled = false
            presenter.submitUserConsent(consentTitle, consentContent, true)
        }
        binding.btnCancel.setOnClickListener { showCancelDialog() }
    }

    override fun showCancelDialog() {
        // The decline is submitted only when handleExit invokes this callback, with status false.
        // Both of the callback's arguments are ignored.
        handleExit { _, _ -> presenter.submitUserConsent(consentTitle, consentContent, false) }
    }

    /**
     * Back takes the same decline path as the cancel button instead of closing the screen
     * directly.
     */
    override fun onBackPressed() {
        showCancelDialog()
    }

    override fun closeScreen() {
        finish()
    }

    override fun onDestroy() {
        // The presenter is a lateinit set in safeOnCreate. Reading it before injection has run
        // would throw UninitializedPropertyAccessException.
        if (this::presenter.isInitialized) {
            presenter.onDestroy()
        }
        super.onDestroy()
    }
}
