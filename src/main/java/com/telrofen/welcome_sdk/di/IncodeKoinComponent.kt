/*
 * Sends every KoinComponent lookup in the SDK to the application held by IncodeKoin, and throws
 * IllegalArgumentException before initKoin has run.
 */
package com.telrofen.welcome_sdk.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface IncodeKoinComponent : KoinComponent {
    override fun getKoin(): Koin {
        return IncodeKoin.koinApplication()?.koin
            ?: throw IllegalArgumentException("Koin not initialized.")
    }
}
