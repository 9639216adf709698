/*
 * Registers the SDK's core dependencies in a Koin module: Android helpers built from the injected
 * Context or Activity, the IncodeWelcome instance and objects read from it, and shared utilities.
 * Singles are built once per container, while factories build anew on each lookup.
 */
package com.telrofen.welcome_sdk.di

import android.app.Activity
import android.content.Context
import android.view.accessibility.AccessibilityManager

import com.telrofen.welcome_sdk.DelayedOnboardingHandler
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.IntentLauncher
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.PermissionManager
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.utils.ConnectivityChecker
import com.telrofen.welcome_sdk.commons.utils.DeviceEnvironmentChecker
import com.telrofen.welcome_sdk.commons.utils.EventUtilsWrapper
import com.telrofen.welcome_sdk.commons.utils.LocaleUtils

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/**
 * This module contains basic types needed to run the sdk.
 */
fun incodeCoreModule() = module {
    // A factory, so each launcher uses the Activity bound when it is resolved.
    factory { IntentLauncher(get<Activity>()) }

    single { PermissionManager(get<Context>()) }

    single {
        DeviceEnvironmentChecker(
            get<IncodeWelcome.InternalConfig>(),get<Context>()
        )
    }
    factory { ConnectivityChecker(get<Context>()) }
    factory { get<Context>().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager }

    // repo
    single { IncodeWelcome.getInstance() }

    single { get<IncodeWelcome>().incodeWelcomeRepositoryComponent.getIncodeRepository() }
    single { get<IncodeWelcome>().delayedOnboardingRepositoryComponent.getDelayedOnboardingRepository() }
    single { DelayedOnboardingHandler.getInstance() }

    // A factory rereads internalConfig on each lookup, but the single DeviceEnvironmentChecker
    // keeps the first config it received.
    factory { get<IncodeWelcome>().internalConfig }

    single { ScreenNameHolder() }

    factory { get<IncodeWelcome>().videoStreamingManager }
    factory { OpenTokBinder(get(), get()) }

    factory { EventUtilsWrapper(
        get(),
        get(),
        get()
    ) }
    // The qualifier separates this scope from other CoroutineScope bindings; SupervisorJob stops
    // one failing child from cancelling its siblings.
    single(qualifier = CoreModuleQualifer.globalScopeQualifier()) { CoroutineScope(SupervisorJob()) }
    single { PhoneNumberUtil.createInstance(androidApplication().applicationContext) }
    // The country code is read once and cached for the container's lifetime.
    single { LocaleUtils.getCountryCode(androidApplication().applicationContext) }
}
