/*
 * Runs the document-selection screen for one document verification step. The user first settles on
 * a country, then taps one of the step's acceptable documents, and the primary button opens either
 * the region picker or the hint screen for page 1. The country can come from saved state, from
 * being the only supported country, or from the country-pick view model through a collector. Each
 * new country rebuilds the list, splitting a national ID into one entry per prefetched subtype.
 * onCreate works out the skip flag, and onViewCreated restores the country, starts the observers
 * and attaches the adapter, in that order.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSelectDocumentBinding
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.userAction.Selected
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.DocMetadata
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.DocumentSubtype
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.common.repo.CountriesRepo
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.setSingleClickListener
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.country_picker.CountryPickViewModel
import com.bravirex.sdk_components.featue_common.ui.country_picker.StateProvincePickViewModel
import com.bravirex.sdk_components.feature.document.adapter.DocumentWrapper
import com.bravirex.sdk_components.feature.document.adapter.DocumentsAdapter
import com.bravirex.sdk_components.feature.document.doc_hint.DocSkipVm
import com.bravirex.sdk_components.feature.document.doc_hint.DocumentHintFragment
import com.bravirex.sdk_components.feature_data.phonevalidation.data.repo.PhoneVerificationRepo

internal class SelectDocumentFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_select_document) {

    override val screenName = "documentSelect"

    private val binding by viewBinding(MetamapFragmentSelectDocumentBinding::bind)
    /**
     * Read lazily from the arguments that destination() writes; the !! throws if the fragment was
     * created without that bundle entry.
     */
    internal val step: DocumentVerificationStep by lazy {
        requireArguments().getParcelable<DocumentVerificationStep>(ARG_DOCUMENT_VERIFICATION_STEP)!!
    }
    /**
     * Starts true and is only ever ANDed, so running defineSkippable in both onCreate and
     * onViewCreated gives the same result.
     */
    private var skippable: Boolean = true
    internal val docSkipVm by viewModels<DocSkipVm>(factoryProducer = { docSkipVmFactory() })
    /**
     * Scoped to the activity, so a country chosen on the separate pick screen reaches this
     * fragment through its state.
     */
    private val countryPickVm by activityViewModels<CountryPickViewModel> { countryPickVmFactory() }
    private val stateProvincePickVm by activityViewModels<StateProvincePickViewModel>()
    private var selectedCountry: Country? = null

    /**
     * Built once per fragment instance; each row click reaches onDocumentChosen.
     */
    private val documentsAdapter: DocumentsAdapter by lazy {
        DocumentsAdapter(appearanceManager, ::onDocumentChosen)
    }

    /**
     * Stays null until a row is tapped; the primary button does nothing while it is null.
     */
    private var selectedDocument: Document? = null

    /**
     * These getters read DependencyProvider on every access instead of keeping a copy.
     */
    private val phoneVerificationRepo: PhoneVerificationRepo
        get() = DependencyProvider.repoModule.phoneVerificationRepo

    private val prefetchDataHolder: PrefetchDataHolder
        get() = DependencyProvider.toolsModule.prefetchDataHolder

    private val countriesRepo: CountriesRepo
        get() = DependencyProvider.toolsModule.countriesRepo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        defineSkippable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The country is restored before the observers start. setSelectedCountry also initialises
        // the state/province picker and shows the list.
        savedInstanceState
            ?.getParcelable<Country>(SAVED_STATE_COUNTRY)
            ?.let { setSelectedCountry(it) }
        defineSkippable()
        setObservers()
        setUpDocumentsAdapter()
    }

    private fun setUpDocumentsAdapter() {
        binding.rvDocuments.adapter = documentsAdapter
        (binding.rvDocuments.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.btnActionPrimary.setOnClickListener {
            val country = selectedCountry ?: return@setOnClickListener
            // The country code goes to the phone repo before the document check, so it is stored
            // even when no document is chosen yet.
            phoneVerificationRepo.setCountryCode(country)
            val doc = selectedDocument ?: return@setOnClickListener
            track(UserActionEvent(Selected(doc.id), screenName, "documentSelector"))
            // The chosen document object is changed in place: it gets the current country and
            // loses any region set on an earlier pass.
            doc.country = country
            doc.region = null
            // If the repo asks for a region for this country and document, the region picker opens
            // next; otherwise the flow goes straight to the hint for page 1.
            if (countriesRepo.shouldShowSelectRegion(country.code, doc)) {
                navigation.navigateTo(
                    SelectCountryFragment.destination(
                        doc, step.group, isMeritBlockOmitable = step.isMeritBlockOmitable
                    )
                )
            } else {
                navigation.navigateTo(
                    DocumentHintFragment.destination(
                        DocPage(doc, 1), step.group, canOmitFlow = step.isMeritBlockOmitable
                    )
                )
            }
        }
    }

    internal fun onDocumentChosen(document: Document) {
        // The button is enabled on the first pick and nothing here disables it again.
        binding.btnActionPrimary.isEnabled = true
        selectedDocument = document
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the country is saved; selectedDocument is not, so after a restore it is null until
        // the user taps a row again.
        outState.putParcelable(SAVED_STATE_COUNTRY, selectedCountry)
    }

    /**
     * Example: [skippable CustomDoc, skippable CustomDoc] stays true, but [skippable CustomDoc,
     * NationalId] becomes false.
     */
    private fun defineSkippable() {
        // if this flag becomes true, skip button will be available
        // should work well even with single doc case
        step.acceptableDocuments.forEach { doc ->
            skippable = skippable && doc is CustomDoc && doc.skippable
        }
    }

    private fun setObservers() {
        // launchWhenResumed pauses collection while the view is not resumed, so updates that
        // arrive in the background are handled on return.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            docSkipVm.state.collect(docSkipStateCollector(this@SelectDocumentFragment))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            countryPickVm.state.collect(countryPickStateCollector(this@SelectDocumentFragment))
        }
    }

    internal fun setValues() {
        binding.tvTitle.text = requireContext().getString(R.string.metamap_label_select_document)
        binding.pbProgress.isInvisible = true

        setUpSkipTv()
        setUpCountriesTv()
    }

    internal fun showProgressBar() {
        // When skipping is allowed, INVISIBLE keeps the link's space during loading; otherwise the
        // link is removed from layout.
        binding.utvSkip.visibility = if (skippable) View.INVISIBLE else View.GONE
        binding.pbProgress.isVisible = true
        // While loading, the list is hidden and the country field stops taking taps until
        // setUpCountriesTv enables it again.
        refreshDocumentsList(false)
        binding.tvSelectedCountry.isEnabled = false
    }

    private fun setUpDocuments() {
        val docs = mutableListOf<Document>()
        docs.addAll(step.acceptableDocuments)

        // Only the first NationalId in the step is expanded; any later ones stay as they are.
        val nationalIdDoc = step.acceptableDocuments.firstOrNull { it is NationalId } as? NationalId
        nationalIdDoc?.also { doc ->
            val docSubTypes =
                prefetchDataHolder.getCountries()?.firstOrNull { it.code == selectedCountry?.code }?.documentSubtypes
            if (docSubTypes != null) {
                // Subtypes are added at the end, not where the original stood. Example: [Passport,
                // NationalId] with subtypes A and B gives [Passport, NationalId(A),
                // NationalId(B)]. An empty subtype list removes the national ID entirely.
                docs.remove(doc)
                docSubTypes.forEach { subtype ->
                    docs.add(
                        createNationalIdSubtype(
                            nationalIdDoc = doc, subType = subtype
                        )
                    )
                }
            }
        }

        documentsAdapter.submitList(docs.map { item -> DocumentWrapper(item, false) })
    }

    private fun setUpSkipTv() {
        binding.utvSkip.apply {
            if (skippable) {
                setSingleClickListener {
                    docSkipVm.skip(
                        docId = step.acceptableDocuments.first().id,
                        group = step.group,
                    )
                }
                isVisible = true
            } else {
                isGone = true
            }
        }
    }

    private fun setUpCountriesTv() {
        // Supported countries are filtered first, then reordered using the country from the
        // initial inputs and the IP-validation allowed regions (an empty list when there is no IP
        // validation).
        var countries = countriesRepo.filterSupported(verificationFlow.supportedCountries)

        val countryFromInput = countriesRepo.getCountryFromInput(verificationVm.initialInputs)

        val initialCountry = countryFromInput?.code
        countries = countriesRepo.reorderWithAllowedRegions(
            countries,
            initialCountry,
            verificationFlow.ipValidation?.allowedRegions ?: emptyList(),
        )

        // With exactly one country, it is selected automatically and shown as a fixed "Country:
        // name" label, and the picker field is hidden.
        if (countries.size == 1) {
            val singleCountry = countries.first()
            setSelectedCountry(singleCountry)
            binding.tvLabelCountry.isVisible = true
            binding.tvLabelCountry.text =
                "${requireContext().getString(R.string.metamap_label_country)}: ${singleCountry.name}"
            binding.tvSelectedCountry.isGone = true
            binding.tvSelectedCountry.text = singleCountry.name
        } else {
            binding.tvSelectedCountry.isVisible = true
        }


        // With no country yet, the list stays hidden until one is picked.
        if (selectedCountry == null) {
            val selectCountryLabel =
                requireContext().getString(R.string.metamap_label_select_country)
            binding.tvSelectedCountry.text = selectCountryLabel
            refreshDocumentsList(false)
        } else {
            binding.tvSelectedCountry.text = selectedCountry?.name
            refreshDocumentsList(true)
        }
        binding.tvSelectedCountry.isEnabled = true
        // The country list is captured here only for the non-empty check; the pick screen itself
        // receives just the title.
        binding.tvSelectedCountry.setOnClickListener { showCountriesDialog(countries) }

    }

    private fun showCountriesDialog(countries: List<Country>) {
        // No pick screen opens when the fragment is detached or there are no countries.
        if (activity != null && countries.isNotEmpty()) {
            val stringResource = requireContext().getString(R.string.metamap_label_select_country)
            navigation.openCountryPickFragment(stringResource)
        }
    }

    internal fun setSelectedCountry(country: Country) {
        selectedCountry = country
        // The state/province view model is reset to the new country before the list is rebuilt.
        stateProvincePickVm.init(selectedCountry)

        binding.tvSelectedCountry.text = country.name
        refreshDocumentsList(true)
    }

    /**
     * Hiding uses INVISIBLE, not GONE, so the list keeps its space and the layout does not shift
     * when it reappears.
     */
    private fun refreshDocumentsList(show: Boolean) {
        if (show) {
            binding.rvDocuments.isVisible = true
            setUpDocuments()
        } else {
            binding.rvDocuments.isInvisible = true
        }
    }

    /**
     * Each subtype entry is a new NationalId with the parent's country and region plus the
     * subtype's title and id. Its metadata carries only the parent's taxpayer number.
     */
    private fun createNationalIdSubtype(nationalIdDoc: NationalId, subType: DocumentSubtype) =
        NationalId(
            country = nationalIdDoc.country,
            region = nationalIdDoc.region,
            documentSubtypeTitle = subType.title,
            documentSubtypeId = subType.id,
            metadata = DocMetadata(
                taxpayerNumber = nationalIdDoc.metadata?.taxpayerNumber,
            ),
        )

    companion object {
        private const val ARG_DOCUMENT_VERIFICATION_STEP = "ARG_DOCUMENT_VERIFICATION_STEP"
        private const val SAVED_STATE_COUNTRY = "SAVED_STATE_COUNTRY"

        // Puts the step under the same key the lazy step property reads back.
        fun destination(step: DocumentVerificationStep) = MetamapDestination(
            destinationId = R.id.toSelectDocument,
            args = Bundle().apply {
                putParcelable(
                    ARG_DOCUMENT_VERIFICATION_STEP,
                    step,
                )
            },
        )
    }
}
