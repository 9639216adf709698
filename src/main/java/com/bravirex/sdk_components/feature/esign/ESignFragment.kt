package com.bravirex.sdk_components.feature.esign

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentESignPagerBinding
import com.bravirex.sdk_components.analytics.events.eSign.ESignVerificationEvent
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.uploadState.Started
import com.bravirex.sdk_components.common.mappers.toErrorScreenData
import com.bravirex.sdk_components.common.models.clean.verification.ESignVerificationStep
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import kotlinx.coroutines.launch

/**
 * The e-sign step: one [SignDocFragment] page per document to sign. The pages are not swiped;
 * the next page opens when the user has read the current one, and the step ends when the last
 * page is signed.
 */
internal class ESignFragment : BaseVerificationFragment(R.layout.metamap_fragment_e_sign_pager) {

    override val screenName: String = "esign"

    internal val eSignStep: ESignVerificationStep by lazy {
        // Throws if the fragment was not opened through destination(); createESignVMFactory reads
        // this for the pages as well.
        requireArguments().getParcelable<ESignVerificationStep>(ARG_STEP)!!
    }

    private val binding by viewBinding(MetamapFragmentESignPagerBinding::bind)

    /**
     * Activity-scoped, so the pager and its SignDocFragment pages share one ESignVM.
     */
    private val eSignVM: ESignVM by activityViewModels { createESignVMFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked once per step, not again when the fragment is recreated.
        if (savedInstanceState == null) track(ESignVerificationEvent(Started(), eSignVM.stepCount))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.vpDocuments) {
            // Swiping is off; pages change only through currentPage.
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(this@ESignFragment) {
                override fun getItemCount(): Int = eSignVM.stepCount
                // A page gets only its index; it reads its document from the shared view model.
                override fun createFragment(position: Int): Fragment = SignDocFragment.newInstance(position)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            eSignVM.currentPage.collect { page -> binding.vpDocuments.setCurrentItem(page, true) }
        }
        // Navigation happens only while this screen is resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            eSignVM.verificationStateFlow.collect { state ->
                binding.pbProgress.isVisible = state is ESignVM.State.Loading
                when (state) {
                    is ESignVM.State.SignSuccess -> navigation.openNextStep()
                    is ESignVM.State.Error -> {
                        // Reset before leaving: the StateFlow would give the same Error again when
                        // collection restarts and reopen the error screen.
                        eSignVM.dropVerificationState()
                        navigation.navigateTo(
                            BaseErrorFragment.destination(state.error.type.toErrorScreenData(requireContext()))
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    companion object {
        private const val ARG_STEP = "ARG_STEP"

        fun destination(step: ESignVerificationStep) = MetamapDestination(
            R.id.toESign,
            bundleOf(ARG_STEP to step)
        )
    }
}
