/*
 * Shows the screen that starts a verification, or resumes one when the reuse flag is set: welcome
 * texts, a list of step descriptions, consent terms with a clickable link, and a primary button
 * that asks the view model to record consent. While the view is resumed, two view-model flows are
 * collected. StartVerificationStateCollector handles the consent state and does the navigation.
 * StartVerificationTranslationCollector builds the step list once web-step translations arrive.
 * Consent details prefetched earlier can replace the button text, the terms text and the link
 * label, and can decide whether a checkbox must be ticked before the button works.
 */
package com.bravirex.sdk_components.feature.start_verification

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentStartVerificationBinding
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.verification.ConsentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.AttemptsExhaustedFragment
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.verification.ActivityViewReceiver
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

internal class StartVerificationFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_start_verification),
    ActivityViewReceiver {

    companion object {

        /**
         * Puts the reuse flag into the argument bundle, which reusageStartVerification reads back
         * later.
         */
        fun destination(reuseStartVerification: Boolean) =
            MetamapDestination(
                destinationId = R.id.startVerificationFragment,
                args = bundleOf(ARG_REUSAGE_START_VERIFICATION to reuseStartVerification)
            )

        /**
         * Shared key used when writing the argument in destination and when reading it back.
         */
        private const val ARG_REUSAGE_START_VERIFICATION = "ARG_REUSAGE_START_VERIFICATION"
    }

    /**
     * Also sent as the screen field of the start-button click event that
     * StartVerificationStateCollector tracks.
     */
    override val screenName: String = "verificationStart"

    /**
     * Built by the factory from repositories in DependencyProvider and scoped to this fragment, so
     * it keeps its state across view recreation.
     */
    private val startVerificationViewModel: StartVerificationViewModel by viewModels {
        viewModelFactory {
            initializer {
                StartVerificationViewModel(
                    DependencyProvider.repoModule.userConsentRepo,
                    DependencyProvider.repoModule.translationsRepo
                )
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val reusageStartVerification: Boolean by lazy {
        requireArguments().getBoolean(ARG_REUSAGE_START_VERIFICATION, false)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val binding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentStartVerificationBinding.bind(fragment.requireView())
    }

    /**
     * Reads the holder from DependencyProvider on every access instead of caching it.
     */
    private val prefetchDataHolder: PrefetchDataHolder
        get() = DependencyProvider.toolsModule.prefetchDataHolder

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        verificationFlow.logoUrl?.let { toolbar.setLogo(it) }
        val config = prefetchDataHolder.prefetchedData.config
        // The language chooser is shown only when the config fixes no language and this is not a
        // reused start. For example, a null config with reuse false makes it visible.
        toolbar.setChooseLanguageVisible(config?.fixedLanguage == null && !reusageStartVerification)
        // The back image is hidden because back presses are routed to cancelVerification below.
        toolbar.setBackImageVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the empty-steps check, so the state collector is registered even when the
        // screen navigates away at once.
        initListeners()

        if (reusageStartVerification) {
            binding.tvTitle.setText(R.string.metamap_label_welcome_back)
            binding.tvSubTitle.setText(R.string.metamap_label_completed_verification_welcome_back)
            binding.btnActionPrimary.setText(R.string.metamap_label_continue)
        }

        // With no steps, the screen goes to the invalid-configuration screen and returns, so no
        // terms, button or checkbox are set up.
        if (verificationFlow.verificationSteps.isEmpty()) {
            navigation.navigateTo(
                AttemptsExhaustedFragment.destination(
                    AttemptsExhaustedFragment.Error.INVALID_CONFIGURATION
                )
            )
            return
        }

        // Holds only the WebVerificationStep entries. If there are none, the list is built now;
        // otherwise it waits until the view model reports the translations as received.
        val containsVerificationSteps =
            verificationFlow.verificationSteps.filterIsInstance<WebVerificationStep>()
        if (containsVerificationSteps.isEmpty()) {
            initAdapter()
        } else {
            startVerificationViewModel.fillWebContainerStepsTranslations(verificationFlow)
            // launchWhenResumed suspends collection while the fragment is not resumed, and
            // viewLifecycleOwner cancels it when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                startVerificationViewModel.translationState.collect(
                    StartVerificationTranslationCollector(this@StartVerificationFragment)
                )
            }
        }
        setupTerms()

        binding.btnActionPrimary.setOnClickListener {
            // The button only starts the consent call. Progress, errors and navigation arrive
            // through the state flow.
            startVerificationViewModel.userConsent()
        }

        // Tied to the view lifecycle, so it is removed with the view. A back press cancels the
        // whole verification instead of leaving this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                navigation.cancelVerification()
            }
        })

        // Runs after the reuse texts, so a custom button text also replaces the "continue" label.
        prefetchDataHolder.consentDetails?.let {
            it.buttonText?.let { buttonText ->
                binding.btnActionPrimary.text = buttonText
            }
        }

        binding.checkBoxTermAndCondition.visibility =
            if (prefetchDataHolder.consentDetails?.showCheckBox == true) View.VISIBLE else View.GONE

        // Only when showCheckBox is true does the button start disabled. A null consent-details
        // object hides the checkbox and leaves the button enabled.
        if(prefetchDataHolder.consentDetails?.showCheckBox == true) binding.btnActionPrimary.isEnabled = false

        // From then on, the button's enabled state simply follows the checkbox.
        binding.checkBoxTermAndCondition.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.btnActionPrimary.isEnabled = isChecked
        }
    }

    private fun initListeners() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            startVerificationViewModel.state
                .collect(
                    StartVerificationStateCollector(this@StartVerificationFragment)
                )
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun initAdapter() {
        binding.rvVerificationStep.adapter = VerificationStepDescriptionAdapter(
            verificationFlow,
            appearanceManager,
            listOf(ConsentVerificationStep::class.java)
        )
    }

    private fun setupTerms() {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The link target is chosen in this order: the consent privacy-policy file URL,
                // then the SDK config's privacy-policy URI, then a fixed address.
                val consentPrivacyPolicyFileUrl =
                    prefetchDataHolder.consentDetails?.consentPrivacyPolicyFileUrl
                        ?: prefetchDataHolder.sdkConfig?.privacyPolicyUri
                        ?: "https://company.example/privacypolicy"
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(consentPrivacyPolicyFileUrl)))
            }
        }
        // With no consent text, the localized agreement string is used, and its privacy-policy
        // label is swapped for the "{link}" tag so setClickableString can place the span there.
        // Otherwise the consent text is used after filling its company-name placeholder.
        val text =
            if (prefetchDataHolder.consentDetails?.consentText.isNullOrEmpty()) {
                getString(R.string.metamap_label_agreement)
                    .replace(getString(R.string.metamap_credit_check_Privacy_Policy), "{link}")
            } else {
                prefetchDataHolder.consentDetails!!.consentText.replace("{companyName}", "MetaMap")

            }
        // The link label comes from the consent details or, failing that, the privacy-policy
        // label. In the default case this puts back the label that was removed above.
        val link = prefetchDataHolder.consentDetails?.link
            ?: getString(R.string.metamap_credit_check_Privacy_Policy)
        setClickableString(text, binding.tvTermAndCondition, clickableSpan, link)
    }

    private fun setClickableString(
        wholeValue: String,
        textView: TextView,
        clickableSpan: ClickableSpan,
        urlText: String
    ) {
        val linkTag = "{link}"
        // Replaces every tag, while the span position comes from the first tag only.
        fun removeTag(input: String) = input.replace(linkTag, urlText)
        val startTag = wholeValue.indexOf(linkTag)
        // With no tag, the text is shown plain with no span.
        if (startTag < 0) {
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.text = wholeValue
            return
        }
        val spannable = removeTag(wholeValue).let { SpannableString(it) }
        // A tag at the very start makes the whole text clickable
        val (startTagPositionInStr, endTagPositionInStr) =
            if (startTag > 0) startTag to startTag + urlText.length
            else 0 to spannable.length

        spannable.setSpan(
            clickableSpan,
            startTagPositionInStr,
            endTagPositionInStr,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            startTagPositionInStr,
            endTagPositionInStr,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.setLinkTextColor(appearanceManager.appearanceData.bodyTextColor)
        // Without the transparent highlight, tapping the link would flash a background.
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        textView.highlightColor = Color.TRANSPARENT
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }
}
