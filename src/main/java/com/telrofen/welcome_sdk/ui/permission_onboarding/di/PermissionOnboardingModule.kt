package com.telrofen.welcome_sdk.ui.permission_onboarding.di

import com.telrofen.welcome_sdk.ui.permission_onboarding.view.PermissionRationaleViewModel
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module of the permission onboarding screens. The screen passes its activity as parameter;
 * it serves as the activity actions handler and as the activity the intent launcher starts from.
 * The rationale hosted by a fragment gets no parameter; it is given the fragment on each allow.
 */
fun permissionOnboardingModule(): Module = module {
    viewModelOf(::PermissionViewModel)
    viewModelOf(::PermissionRationaleViewModel)
}
