/*
 * Builds a KoinApplication kept in koinApp and does not start a global Koin. IncodeKoinComponent
 * resolves dependencies through it. Calling initKoin again closes the earlier application before
 * creating a new one.
 */
package com.telrofen.welcome_sdk.di

import android.content.Context

import com.telrofen.welcome_sdk.ui.dynamic_forms.di.dynamicFormsModule
import com.telrofen.welcome_sdk.ui.id_capture.di.IdCaptureModuleProvider
import com.telrofen.welcome_sdk.ui.permission_onboarding.di.permissionOnboardingModule

import kotlin.jvm.JvmStatic

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.module

object IncodeKoin {
    private var koinApp: KoinApplication? = null
    private var initialized = false

    @JvmStatic
    fun initKoin(appContext: Context) {
        // Closing the previous application releases its definitions before the reference is
        // replaced below.
        if (initialized) {
            koinApp?.close()
            initialized = false
        }
        val application = KoinApplication.init()

        // The Android context, the debug logger and the core, id-capture, permission-onboarding
        // and dynamic-forms modules are all registered on application from inside this module
        // block.
        application.modules(
            listOf(
                module {
                    application.androidContext(appContext)
                    application.androidLogger(Level.DEBUG)
                    application.modules(
                        listOf(
                            incodeCoreModule(),
                            IdCaptureModuleProvider.optionalIdCaptureModule(),
                            permissionOnboardingModule(),
                            dynamicFormsModule()
                        )
                    )
                }
            )
        )

        initialized = true
        koinApp = application
    }

    /**
     * Returns null until initKoin has completed once.
     */
    fun koinApplication() = koinApp
}
