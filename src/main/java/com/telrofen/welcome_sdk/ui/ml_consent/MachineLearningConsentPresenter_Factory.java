/*
 * Builds MachineLearningConsentPresenter objects from two providers, one for the repository and
 * one for the consent view. create and the constructor only store the providers, so nothing is
 * resolved until get runs. get then pulls one value from each provider and forwards both to
 * newInstance, which calls the presenter's constructor.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MachineLearningConsentPresenter_Factory implements Factory<MachineLearningConsentPresenter> {
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final Provider<MachineLearningConsentContract.View> viewProvider;

  public MachineLearningConsentPresenter_Factory(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<MachineLearningConsentContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MachineLearningConsentPresenter get() {
    // The repository is fetched before the view, matching newInstance's argument order, and each
    // call produces a new presenter object.
    return newInstance(incodeWelcomeRepositoryProvider.get(), viewProvider.get());
  }

  public static MachineLearningConsentPresenter_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<MachineLearningConsentContract.View> viewProvider) {
    return new MachineLearningConsentPresenter_Factory(incodeWelcomeRepositoryProvider, viewProvider);
  }

  public static MachineLearningConsentPresenter newInstance(
      IncodeWelcomeRepository incodeWelcomeRepository, MachineLearningConsentContract.View view) {
    return new MachineLearningConsentPresenter(incodeWelcomeRepository, view);
  }
}
