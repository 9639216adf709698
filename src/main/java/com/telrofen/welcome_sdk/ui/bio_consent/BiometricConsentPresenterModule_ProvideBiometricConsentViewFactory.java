/*
 * Exposes a BiometricConsentPresenterModule as a Factory for the consent screen's View. get
 * delegates to the static provideBiometricConsentView, which calls the module's own provider
 * method and passes the result through Preconditions.checkNotNullFromProvides, so a null from the
 * module fails here with a NullPointerException instead of reaching the presenter later.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory implements Factory<BiometricConsentContract.View> {
  private final BiometricConsentPresenterModule module;

  public BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory(BiometricConsentPresenterModule module) {
    this.module = module;
  }

  @Override
  public BiometricConsentContract.View get() {
    return provideBiometricConsentView(module);
  }

  public static BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory create(BiometricConsentPresenterModule module) {
    return new BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory(module);
  }

  public static BiometricConsentContract.View provideBiometricConsentView(BiometricConsentPresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricConsentView());
  }
}
