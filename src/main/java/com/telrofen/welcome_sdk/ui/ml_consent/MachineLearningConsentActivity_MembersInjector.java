/*
 * Fills the presenter field of an existing MachineLearningConsentActivity through dagger's
 * MembersInjector contract: the stored Provider is asked for a presenter on each injectMembers
 * call, and the static injectPresenter writes it straight into the field.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MachineLearningConsentActivity_MembersInjector implements MembersInjector<MachineLearningConsentActivity> {
  private final Provider<MachineLearningConsentPresenter> presenterProvider;

  public MachineLearningConsentActivity_MembersInjector(
      Provider<MachineLearningConsentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MachineLearningConsentActivity> create(
      Provider<MachineLearningConsentPresenter> presenterProvider) {
    return new MachineLearningConsentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MachineLearningConsentActivity instance) {
    // Provider.get runs on every call, so whether several activities share one presenter depends
    // on how that provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MachineLearningConsentActivity instance,
      MachineLearningConsentPresenter presenter) {
    instance.presenter = presenter;
  }
}
