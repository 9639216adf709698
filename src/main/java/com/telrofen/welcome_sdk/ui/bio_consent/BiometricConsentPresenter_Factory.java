/*
 * Builds a BiometricConsentPresenter from two providers, one for the IncodeWelcomeRepository and
 * one for the consent View. get pulls a value from each provider and hands both to newInstance,
 * which calls the presenter's constructor with the repository first and the view second.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricConsentPresenter_Factory implements Factory<BiometricConsentPresenter> {
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final Provider<BiometricConsentContract.View> viewProvider;

  public BiometricConsentPresenter_Factory(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<BiometricConsentContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BiometricConsentPresenter get() {
    // Both providers are queried on every call, the repository before the view, and newInstance
    // always constructs a new presenter, so each get returns a distinct object.
    return newInstance(incodeWelcomeRepositoryProvider.get(), viewProvider.get());
  }

  public static BiometricConsentPresenter_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<BiometricConsentContract.View> viewProvider) {
    return new BiometricConsentPresenter_Factory(incodeWelcomeRepositoryProvider, viewProvider);
  }

  public static BiometricConsentPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository,
      BiometricConsentContract.View view) {
    return new BiometricConsentPresenter(incodeWelcomeRepository, view);
  }
}
