/*
 * Lets the user pick a language and applies it from the primary button. The adapter starts from
 * the language id that LocaleManager currently reports and holds the user's pick. The button reads
 * that pick, tracks a click, stores the new locale, navigates back and recreates the activity.
 */
package com.bravirex.sdk_components.feature.start_verification

import android.os.Bundle
import android.view.View
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSelectLanguageBinding
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.managers.LocaleManager
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment

/** Select the application language  */
internal class LanguageSelectFragment : BaseVerificationFragment(R.layout.metamap_fragment_select_language) {

    override val screenName = "languageSelect"
    private val binding: MetamapFragmentSelectLanguageBinding by viewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built on each view creation, starting from the stored locale. An
        // unconfirmed pick is therefore not carried over when the view is recreated.
        val adapter = LanguageAdapter(
            selectedLanguageId = LocaleManager.getLanguageId(),
            appearanceManager = appearanceManager
        )

        binding.rvLanguages.adapter = adapter

        binding.btnActionPrimary.setOnClickListener {
            val language = adapter.selectedLanguageId
            track(UserActionEvent(Clicked(), screenName, "startButton"))
            // setNewLocale runs before recreate(), so the activity is rebuilt with the new
            // language already stored.
            LocaleManager.setNewLocale(requireActivity(), language)
            navigation.back()
            requireActivity().recreate()
        }
    }

    companion object {
        /**
         * The destination carries an empty Bundle; this screen takes no arguments.
         */
        fun destination() = MetamapDestination(R.id.toLanguageSelect, Bundle())
    }
}
