package com.bravirex.sdk_components.featue_common.ui.common

import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.mappers.toErrorScreenData
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment

/**
 * The session's prefetch data holder, taken from the dependency graph.
 */
internal fun createPrefetchDataHolder(): PrefetchDataHolder =
    DependencyProvider.toolsModule.prefetchDataHolder

/**
 * The appearance of the running flow, taken from the dependency graph.
 */
internal fun createAppearanceManager(): AppearanceManager =
    DependencyProvider.appModule.appearanceManager

/**
 * Opens the error screen of [error]; its button leads back to this screen.
 */
internal fun BaseVerificationFragment.showErrorMessage(error: MediaVerificationError) {
    // Needs an attached fragment, since requireContext throws otherwise. The error screen opens on
    // top of this one, so going back from it returns here.
    navigation.navigateTo(BaseErrorFragment.destination(error.toErrorScreenData(requireContext())))
}
