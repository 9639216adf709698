package com.bravirex.sdk_components.feature.phonevalidation.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.sdk_components.common.repo.CountriesRepo
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.feature.phonevalidation.vm.PhoneInputVM
import com.bravirex.sdk_components.feature.phonevalidation.vm.SmsCodeInputVM

/**
 * The phone step's view model, shared by the phone, phone code and code screens of the activity;
 * its saved state keeps the number across process death.
 */
internal fun phoneInputVMFactory(): ViewModelProvider.Factory = viewModelFactory {
    initializer {
        // createSavedStateHandle needs the creation extras of the owner; through
        // activityViewModels that owner is the activity.
        PhoneInputVM(
            DependencyProvider.repoModule.phoneVerificationRepo,
            DependencyProvider.toolsModule.prefetchDataHolder,
            createSavedStateHandle()
        )
    }
}

/**
 * The view model of the screen where the code sent by SMS is typed.
 */
internal fun smsCodeInputVMFactory(): ViewModelProvider.Factory = viewModelFactory {
    initializer {
        // Built without a SavedStateHandle, unlike PhoneInputVM.
        SmsCodeInputVM(
            DependencyProvider.repoModule.phoneVerificationRepo,
            DependencyProvider.toolsModule.prefetchDataHolder
        )
    }
}

/**
 * The country list comes from toolsModule, shared by the phone screens.
 */
internal fun countriesRepoProvider(): CountriesRepo = DependencyProvider.toolsModule.countriesRepo
