/*
 * Shows a consent screen for a credit check and uploads the user's consent through the view model.
 * A boolean navigation argument chooses between the Brazilian text, which is a plain formatted
 * string, and the Colombian text, which carries two tappable privacy links. The primary button is
 * enabled only while the checkbox is checked, and tapping it uploads consent with a GMT timestamp.
 * The view model's state stream controls the screen: Initial sets up the view, Loading shows
 * progress, Success moves to the next step, and Error goes back and opens an error screen. If the
 * view model reports that no consent is needed, onCreate moves straight on to the next step.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentDocumentConsentBinding
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.Util
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.error.prepareBaseErrorScreenData
import com.bravirex.sdk_components.feature.document.viewmodel.DocumentConsentViewModel
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

internal class DocumentConsentFragment : BaseVerificationFragment(R.layout.metamap_fragment_document_consent) {

    override val screenName: String = "DocumentConsentFragment"

    /**
     * Read lazily on first access. requireArguments throws if the fragment has no arguments, so
     * the fragment must be opened through destination(). getBoolean returns false if the key is
     * absent, which selects the Colombian text.
     */
    private val isBrazilianCreditCheck
            by lazy { requireArguments().getBoolean(ARG_BRAZILIAN_CREDIT_CHECK) }

    private val viewModel by viewModels<DocumentConsentViewModel> {
        DependencyProvider.viewModelModule.documentConsentViewModelFactory
    }

    private val binding by viewBinding(MetamapFragmentDocumentConsentBinding::bind)

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)

        toolbar.run {
            setCloseImageVisible(true)
            setBackImageVisible(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This check runs in onCreate, before the view is created or any state is observed.
        if (!viewModel.shouldShowConsent()) navigation.openNextStep()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The view is not set up here directly. setUpView runs only when the collected state is
        // Initial, so without this observer the text and listeners are never attached.
        observeConsentUploadState()
    }

    /**
     * Runs on every Initial emission. Each run replaces the text and the previous listeners rather
     * than adding to them.
     */
    private fun setUpView() {
        val consentMessage: CharSequence = if (isBrazilianCreditCheck) {
            getFormattedBrazilianConsentMessage(businessName)
        } else {
            getFormattedColombianConsentMessage()
        }

        binding.tvConsentMessage.apply {
            // LinkMovementMethod is what lets the ClickableSpans receive taps. The transparent
            // highlight stops a coloured box from appearing over a link when it is tapped.
            highlightColor = Color.TRANSPARENT
            movementMethod = LinkMovementMethod.getInstance()
            text = consentMessage
        }

        // Matches the button to the checkbox's current state, which may already be checked, for
        // example after the view is recreated.
        setActionButtonEnable(binding.cbUserConsent.isChecked)

        binding.btnActionPrimary.setOnClickListener {
            viewModel.uploadConsent(
                Util.getTimeinGMT()
            )
        }
        binding.cbUserConsent.setOnCheckedChangeListener { _, isChecked ->
            setActionButtonEnable(isChecked)
        }
    }

    private val businessName: String
        get() = verificationVm.prefetchedData.tokenData.businessName

    /**
     * The business name is passed as all three format arguments of the resource, and the result
     * has no links.
     */
    private fun getFormattedBrazilianConsentMessage(companyName: String): String {
        return getString(
            R.string.metamap_credit_check_text_label,
            companyName,
            companyName,
            companyName
        )
    }

    private fun getFormattedColombianConsentMessage(): SpannedString {
        val privacyPolicyText =
            getString(R.string.metamap_credit_check_Privacy_Policy)

        val privacyNoticeText =
            getString(R.string.metamap_credit_check_Privacy_Notice)

        val mainText =
            getString(R.string.metamap_columbia_credit_check_text)


        val secondaryText =
            getString(R.string.metamap_credit_check_text_label_2)

        // The text is built as: main text, newline, policy label, blank line, secondary text,
        // newline, notice label.
        val fullText = "$mainText\n$privacyPolicyText\n\n$secondaryText\n$privacyNoticeText"

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(fullText)

        // indexOf takes the first match, so the span goes on the earliest occurrence of the label
        // in the whole text. As a worked example, a start of 40 with a label of length 14 gives an
        // end of 54.
        val startIndexPrivacyPolicy =
            fullText.indexOf(privacyPolicyText)
        val endIndexPrivacyPolicy = startIndexPrivacyPolicy + privacyPolicyText.length
        // lastIndexOf is used because the notice label is the last part of fullText, so its final
        // occurrence is the appended link.
        val startIndexPrivacyNotice = fullText.lastIndexOf(privacyNoticeText)
        val endIndexPrivacyNotice = startIndexPrivacyNotice + privacyNoticeText.length

        val privacyPolicyClickListener: ClickableSpan = createClickableSpan()

        spannableStringBuilder.setSpan(
            privacyPolicyClickListener,
            startIndexPrivacyPolicy,
            endIndexPrivacyPolicy,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Each span needs its own instance. Setting the same span object a second time moves it
        // instead of adding a new one, so the first link would lose its span. Both spans open the
        // same URI.
        spannableStringBuilder.setSpan(
            createClickableSpan(),
            startIndexPrivacyNotice,
            endIndexPrivacyNotice,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Returns an immutable copy, so nothing can change the spans after they are set.
        return SpannedString(spannableStringBuilder)
    }

    private fun createClickableSpan(): ClickableSpan =
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                val sdkConfig = prefetchDataHolder.sdkConfig
                // Falls back to the built-in link when either the config or its privacyPolicyUri
                // is null.
                val privacyPolicyLink = sdkConfig?.privacyPolicyUri ?: PRIVACY_POLICY_LINK

                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyLink))
                )
            }
        }

    private val prefetchDataHolder: PrefetchDataHolder
        get() = DependencyProvider.toolsModule.prefetchDataHolder

    // Reacts to consent upload state changes while the view is resumed
    private fun observeConsentUploadState() {
        // Collection suspends while the view is below RESUMED and ends when the view lifecycle is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collect { state ->
                when (state) {
                    is DocumentConsentViewModel.State.Initial -> setUpView()
                    is DocumentConsentViewModel.State.Loading -> showLoadingState(true)
                    is DocumentConsentViewModel.State.Success -> handleSuccess()
                    is DocumentConsentViewModel.State.Error -> handleError(state.error)
                }
            }
        }
    }

    private fun handleSuccess() {
        showLoadingState(false)
        navigation.openNextStep()
    }

    private fun handleError(verificationError: VerificationError) {
        showLoadingState(false)
        // Goes back first, then opens the error screen. Its icon, title, subtitle and button label
        // all come from the error's type.
        navigation.back()
        val errorData = verificationError.type
        navigation.navigateTo(
            BaseErrorFragment.destination(
                prepareBaseErrorScreenData(
                    iconResId = errorData.iconId,
                    title = getString(errorData.title),
                    subtitle = getString(errorData.subtitle),
                    primaryButtonLabel = getString(errorData.primaryButtonLabel),
                    baseVerificationError = errorData
                )
            )
        )
    }

    private fun showLoadingState(shouldShowProgress: Boolean) {
        binding.pbProgress.isVisible = shouldShowProgress
    }

    private fun setActionButtonEnable(shouldEnable: Boolean) {
        binding.btnActionPrimary.isEnabled = shouldEnable
    }

    companion object {

        private const val ARG_BRAZILIAN_CREDIT_CHECK = "ARG_BRAZILIAN_CREDIT_CHECK"

        private const val PRIVACY_POLICY_LINK = "https://sdk-vendor.example/privacypolicy"

        /**
         * Puts the flag into the arguments under the key that isBrazilianCreditCheck reads.
         */
        fun destination(isBrazilianCreditCheck: Boolean) = MetamapDestination(
            destinationId = R.id.toDocumentConsent,
            args = bundleOf(ARG_BRAZILIAN_CREDIT_CHECK to isBrazilianCreditCheck)
        )
    }
}
