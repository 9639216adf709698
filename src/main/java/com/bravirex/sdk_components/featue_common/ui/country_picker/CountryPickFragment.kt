package com.bravirex.sdk_components.featue_common.ui.country_picker

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentCountryPickBinding
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.userAction.Selected
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.feature.document.fragment.countryPickVmFactory

/**
 * The country picker that `MetamapNavigation.openCountryPickFragment` opens: the flow's countries
 * under the given title. Picking one records it in the activity's [CountryPickViewModel] and
 * returns to the screen that opened the picker.
 */
internal class CountryPickFragment : BaseVerificationFragment(R.layout.metamap_fragment_country_pick) {

    override val screenName = "countryPick"

    private val binding by viewBinding(MetamapFragmentCountryPickBinding::bind)
    /**
     * Activity scoped, so the screen that opened the picker reads the same instance after this
     * fragment is gone.
     */
    private val countryPickVm by activityViewModels<CountryPickViewModel> { countryPickVmFactory() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opened without [destination] the argument is missing and the title is left empty.
        binding.tvTitle.text = requireArguments().getString(ARG_TITLE)
        // countries is recomputed on each read; the adapter keeps this one list.
        binding.rvCountries.adapter = PickListAdapter(countryPickVm.countries, { it.name }) { country ->
            track(UserActionEvent(Selected(country.code), screenName, "countrySelector"))
            // Recorded before going back, so the opener finds the choice when it shows again.
            countryPickVm.pick(country)
            navigation.back()
        }
    }

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"

        fun destination(title: String) = MetamapDestination(
            R.id.toCountryPick,
            bundleOf(ARG_TITLE to title)
        )
    }
}
