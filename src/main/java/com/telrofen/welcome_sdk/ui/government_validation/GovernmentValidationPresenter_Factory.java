/*
 * Dagger factory for GovernmentValidationPresenter, built from a repository provider and a view
 * provider. get() forwards to createPresenter, which pulls one value from each provider and hands
 * both to the static newInstance. newInstance calls the presenter constructor with the repository
 * first and the view second. Each call to get() builds a new presenter; any sharing of the
 * repository or view comes only from those two providers.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GovernmentValidationPresenter_Factory implements Factory {
  private static int counter;
  private static int offset = 1;
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  /**
   * Supplies the view argument; it is usually backed by the module factory that rejects a null
   * view.
   */
  private final Provider<GovernmentValidationContract.View> viewProvider;

  public GovernmentValidationPresenter_Factory(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<GovernmentValidationContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public final Object get() {
    int i = offset + 9;
    counter = i % 128;
    if (i % 2 != 0) {
      createPresenter();
      throw null;
    }
    return createPresenter();
  }

  public final GovernmentValidationPresenter createPresenter() {
    int i = offset + 81;
    counter = i % 128;
    int i2 = i % 2;
    // Java evaluates the arguments left to right, so the repository provider is queried before the
    // view provider on every call.
    GovernmentValidationPresenter newInstance = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
    int i3 = offset + 17;
    counter = i3 % 128;
    int i4 = i3 % 2;
    return newInstance;
  }

  public static GovernmentValidationPresenter_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<GovernmentValidationContract.View> viewProvider) {
    // create only wraps the two providers; neither is queried until get() runs.
    GovernmentValidationPresenter_Factory factory = new GovernmentValidationPresenter_Factory(incodeWelcomeRepositoryProvider, viewProvider);
    int i = counter + 87;
    offset = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return factory;
  }

  public static GovernmentValidationPresenter newInstance(
      IncodeWelcomeRepository incodeWelcomeRepository,
      GovernmentValidationContract.View view) {
    // This method takes already-resolved dependencies, so a presenter can be built without any
    // Provider, with the same argument order as the constructor.
    GovernmentValidationPresenter newInstance = new GovernmentValidationPresenter(incodeWelcomeRepository, view);
    int i = offset + 35;
    counter = i % 128;
    int i2 = i % 2;
    return newInstance;
  }
}
