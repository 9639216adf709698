package com.bravirex.sdk_components.di

import androidx.lifecycle.ViewModelProvider

/**
 * Factories of the view models whose dependencies come from the other modules.
 */
internal interface ViewModelModule {
    val documentConsentViewModelFactory: ViewModelProvider.Factory
}
