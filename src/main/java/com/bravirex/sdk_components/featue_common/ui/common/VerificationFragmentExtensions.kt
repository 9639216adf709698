package com.bravirex.sdk_components.featue_common.ui.common

import androidx.fragment.app.Fragment
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.mappers.toErrorScreenData
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity

/**
 * The session's prefetch data holder.
 */
internal fun createPrefetchDataHolder(): PrefetchDataHolder =
    DependencyProvider.toolsModule.prefetchDataHolder

/**
 * The session's appearance manager.
 */
internal fun createAppearanceManager(): AppearanceManager =
    DependencyProvider.appModule.appearanceManager

/**
 * Opens the error screen of [error] over this screen of the verification; its button acts as the
 * error says (back to this screen to try again, or closing the verification).
 */
internal fun Fragment.showErrorMessage(error: MediaVerificationError) {
    (requireActivity() as VerificationActivity).navigation.navigateTo(
        BaseErrorFragment.destination(error.toErrorScreenData(requireContext()))
    )
}
