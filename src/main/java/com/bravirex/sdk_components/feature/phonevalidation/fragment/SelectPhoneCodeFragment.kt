package com.bravirex.sdk_components.feature.phonevalidation.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSelectPhoneCodeBinding
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.feature.phonevalidation.vm.PhoneInputVM
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment

/**
 * The list of countries by dialing code, searchable by code, dialing code or name; the country
 * chosen becomes the phone number's country and the phone screen opens again.
 */
internal class SelectPhoneCodeFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_select_phone_code) {

    override val screenName: String = "selectPhoneCode"

    private val binding by viewBinding(MetamapFragmentSelectPhoneCodeBinding::bind)

    /**
     * The same factory and activity scope give the PhoneInputVM of the phone screen, so the chosen
     * country reaches it.
     */
    private val phoneInputVM by activityViewModels<PhoneInputVM> { phoneInputVMFactory() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The current country is marked only while the view model is in phone input; otherwise
        // none is marked.
        val selectedCode = (phoneInputVM.liveState.value as? PhoneInputVM.State.PhoneInput)
            ?.selectedCountry?.code.orEmpty()
        val adapter = SelectPhoneCodeAdapter(
            viewLifecycleOwner,
            countriesRepoProvider().filterSupported(null),
            selectedCode,
            appearanceManager.appearanceData.bodyTextColor
        )
        binding.rvPhoneCodes.adapter = adapter
        // The adapter filters the list as the query changes.
        binding.svSearch.setOnQueryTextListener(adapter)
        // Each choice sets the country and goes back to the phone screen.
        adapter.selectedPhoneCode.observe(viewLifecycleOwner) { country ->
            phoneInputVM.setCountryCode(country)
            navigation.back()
        }
    }

    companion object {
        fun destination() = MetamapDestination(R.id.toSelectPhoneCode, Bundle())
    }
}
