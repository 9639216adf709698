/*
 * Dagger module that supplies the view given at construction wherever a
 * BiometricConsentContract.View is needed.
 */
package com.telrofen.welcome_sdk.ui.bio_consent

import dagger.Module
import dagger.Provides

@Module
class BiometricConsentPresenterModule(val view: BiometricConsentContract.View) {

    @Provides
    fun provideBiometricConsentView() = view
}
