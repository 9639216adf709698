/*
 * Creates NamePresenter instances from a repository provider and a NameContract.View provider.
 * create and the constructor only keep the providers, and each get resolves both and builds a
 * fresh presenter through newInstance.
 */
package com.telrofen.welcome_sdk.ui.name;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NamePresenter_Factory implements Factory<NamePresenter> {
  private final Provider<IncodeWelcomeRepository> repositoryProvider;

  private final Provider<NameContract.View> viewProvider;

  public NamePresenter_Factory(
      Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<NameContract.View> viewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NamePresenter get() {
    return newInstance(repositoryProvider.get(), viewProvider.get());
  }

  public static NamePresenter_Factory create(
      Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<NameContract.View> viewProvider) {
    return new NamePresenter_Factory(repositoryProvider, viewProvider);
  }

  public static NamePresenter newInstance(IncodeWelcomeRepository repository,
      NameContract.View view) {
    // Being static, newInstance lets callers build a presenter from values they already hold,
    // without going through any provider.
    return new NamePresenter(repository, view);
  }
}
