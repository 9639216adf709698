package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Koin module of the ID capture screens. Their dependencies come from the core module or from the
 * parameters the screens pass when they ask for a view model.
 */
fun idCaptureModule(): Module = module {
    // A factory: every injection gets a new IdCaptureAnalytics.
    factoryOf(::IdCaptureAnalytics)
    // Constructor values that Koin does not hold come from the parametersOf the screen passes when
    // it asks for the view model.
    viewModelOf(::InitIdCaptureViewModel)
    viewModelOf(::IdCaptureViewModel)
}
