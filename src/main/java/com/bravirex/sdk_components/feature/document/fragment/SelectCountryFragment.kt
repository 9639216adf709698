package com.bravirex.sdk_components.feature.document.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentCountryPickBinding
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.userAction.Selected
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.country_picker.PickListAdapter
import com.bravirex.sdk_components.featue_common.ui.country_picker.StateProvincePickViewModel
import com.bravirex.sdk_components.feature.document.doc_hint.DocumentHintFragment

/**
 * The state picker of a document issued per state: the states of the document's country (as the
 * activity's [StateProvincePickViewModel] holds it). The state picked becomes the document's region,
 * and the document's first page comes next.
 */
internal class SelectCountryFragment : BaseVerificationFragment(R.layout.metamap_fragment_country_pick) {

    override val screenName = "stateSelect"

    private val binding by viewBinding(MetamapFragmentCountryPickBinding::bind)
    /**
     * Shared with the activity, so the country set before this screen is kept here.
     */
    private val stateProvincePickVm by activityViewModels<StateProvincePickViewModel>()

    /**
     * Required: `!!` fails on first use if the fragment was opened without [destination]'s bundle.
     */
    private val document: Document by lazy { requireArguments().getParcelable<Document>(ARG_DOCUMENT)!! }
    /**
     * A missing group reads as 0.
     */
    private val group: Int by lazy { requireArguments().getInt(ARG_DOCUMENT_GROUP) }
    private val canOmitFlow: Boolean by lazy { requireArguments().getBoolean(ARG_CAN_OMIT_FLOW) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The picker's country is the one of the document screen; a recreated activity has lost
        // it, and the document still names it.
        if (stateProvincePickVm.country.value == null) stateProvincePickVm.init(document.country)
        binding.tvTitle.setText(R.string.metamap_label_select_state)
        binding.rvCountries.adapter =
            PickListAdapter(stateProvincePickVm.statesProvinces, { it }) { state ->
                track(UserActionEvent(Selected(state), screenName, "stateSelector"))
                // The region is set on the document before it goes into the next screen's DocPage,
                // so the hint screen and later pages carry it.
                document.region = state
                navigation.navigateTo(
                    DocumentHintFragment.destination(DocPage(document, 1), group, canOmitFlow = canOmitFlow)
                )
            }
    }

    companion object {
        private const val ARG_DOCUMENT = "ARG_DOCUMENT"
        private const val ARG_DOCUMENT_GROUP = "ARG_DOCUMENT_GROUP"
        private const val ARG_CAN_OMIT_FLOW = "ARG_CAN_OMIT_FLOW"

        /**
         * The flag is stored under ARG_CAN_OMIT_FLOW and read back as canOmitFlow.
         */
        fun destination(document: Document, group: Int, isMeritBlockOmitable: Boolean) = MetamapDestination(
            R.id.toSelectCountry,
            bundleOf(
                ARG_DOCUMENT to document,
                ARG_DOCUMENT_GROUP to group,
                ARG_CAN_OMIT_FLOW to isMeritBlockOmitable
            )
        )
    }
}
