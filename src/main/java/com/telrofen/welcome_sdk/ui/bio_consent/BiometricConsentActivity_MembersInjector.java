/*
 * Sets the presenter field on an existing BiometricConsentActivity. injectMembers asks the stored
 * provider for a presenter and passes it to the static injectPresenter, which can also be called
 * directly with a presenter already in hand.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiometricConsentActivity_MembersInjector implements MembersInjector<BiometricConsentActivity> {
  private final Provider<BiometricConsentPresenter> presenterProvider;

  public BiometricConsentActivity_MembersInjector(Provider<BiometricConsentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BiometricConsentActivity> create(Provider<BiometricConsentPresenter> presenterProvider) {
    return new BiometricConsentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BiometricConsentActivity instance) {
    // A fresh get runs on each call, so whether two activities share one presenter depends on how
    // the provider is scoped, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BiometricConsentActivity instance, BiometricConsentPresenter presenter) {
    // The presenter lands in the field named "presenter"; renaming that field means changing this line.
    instance.presenter = presenter;
  }
}
