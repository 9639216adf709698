/*
 * Shows a spinner from which the user picks a proof-of-residency type for a document page, then
 * sends a copy of that page carrying the chosen type to the hint screen. The companion's
 * destination packs the page, group and omit flag into the arguments, and lazy properties read
 * them back. porType is set in onCreate, from saved state or a UTILITY_BILL default, before
 * onViewCreated builds the spinner that reads it. Spinner selections overwrite porType, and
 * onSaveInstanceState saves its name so the choice survives recreation.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSelectPorTypeBinding
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.PorType
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment

internal class SelectPorTypeFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_select_por_type) {

    companion object {
        private const val ARG_DOC_PAGE = "ARG_DOC_PAGE"
        private const val ARG_DOCUMENT_GROUP = "ARG_DOCUMENT_GROUP"
        private const val ARG_DOCUMENT_OMITABLE = "ARG_DOCUMENT_OMITABLE"

        /**
         * Keys the saved instance state, not the arguments bundle, so it never collides with the
         * three argument keys.
         */
        private const val ARG_POR_TYPE = "ARG_DOCUMENT_TYPE"

        /**
         * The keys written here must match those read by the lazy properties below, or the screen
         * gets missing values.
         */
        @JvmStatic
        fun destination(
            docPage: DocPage<ProofOfResidency>,
            documentGroup: Int,
            isOmitable: Boolean
        ): MetamapDestination =
            MetamapDestination(R.id.toSelectPorType, Bundle().apply {
                putParcelable(ARG_DOC_PAGE, docPage)
                putInt(ARG_DOCUMENT_GROUP, documentGroup)
                putBoolean(ARG_DOCUMENT_OMITABLE, isOmitable)
            })
    }

    override val screenName: String = "SelectProofOfResidencyType"

    /**
     * Runs on first access, after arguments are attached; a missing page makes checkNotNull throw
     * IllegalStateException.
     */
    private val docPage by lazy {
        requireArguments().getParcelable<DocPage<ProofOfResidency>>(ARG_DOC_PAGE).let {
            checkNotNull(it)
        }
    }

    /**
     * getInt falls back to 0 and getBoolean to false when the key is absent.
     */
    private val group by lazy {
        requireArguments().getInt(ARG_DOCUMENT_GROUP)
    }
    private val canOmit by lazy {
        requireArguments().getBoolean(ARG_DOCUMENT_OMITABLE)
    }

    private val binding by FragmentViewBindingProperty(MetamapFragmentSelectPorTypeBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null saved state on first creation gives UTILITY_BILL; a stored name that is not a
        // PorType constant makes valueOf throw IllegalArgumentException.
        porType = savedInstanceState?.getString(ARG_POR_TYPE)?.let { PorType.valueOf(it) }
            ?: PorType.UTILITY_BILL
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpSpinner()

        val proofOfResidency = docPage.document
        val context = requireContext()
        binding.tvTitle.text = getDocTitle(context, docPage.document)

        // With country "X" and no region this gives "X"; with region "R" it gives "X, R". A null
        // country throws through the !! operator.
        binding.tvSubtitle.text =
            if (proofOfResidency.region.isNullOrEmpty()) String.format("%s", proofOfResidency.country!!.name)
            else String.format("%s, %s", proofOfResidency.country!!.name, proofOfResidency.region)

        binding.btnActionPrimary.setOnClickListener {
            track(
                UserActionEvent(
                    Clicked(),
                    screenName,
                    "nextButton"
                )
            )
            // Copies both the page and its document, so the docPage held here keeps its previous
            // porType.
            navigation.navigateTo(
                ProofOfResidenceHintFragment.destination(
                    docPage.copy(document = docPage.document.copy(porType = porType)),
                    group,
                    canOmit
                )
            )
        }
    }
    /**
     * Must be assigned in onCreate before setUpSpinner or onSaveInstanceState reads it, or access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var porType: PorType
    private fun setUpSpinner() {
        binding.spinnerProofOfOptionList.let { spinnerProofOfOptionList ->
            val types = PorType.values()
            spinnerProofOfOptionList.adapter =
                PorItemsAdapter(requireContext(), appearanceManager)
            // Spinner position is mapped to PorType by index, so the selection here and the
            // listener both rely on adapter rows following PorType.values() order.
            spinnerProofOfOptionList.setSelection(types.indexOf(porType))
            spinnerProofOfOptionList.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Also fires for the initial setSelection, which just reassigns the same
                    // value.
                    porType = types[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored by name so onCreate can rebuild it with valueOf.
        outState.putString(ARG_POR_TYPE, porType.name)
    }
}
