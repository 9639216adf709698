/*
 * Dagger factory for IdInfoPresenter that follows the same shape as the government validation
 * factory but puts the view first. get() calls createPresenter, which fetches a view and a
 * repository from the stored providers and passes them to the static newInstance. newInstance
 * invokes the IdInfoPresenter constructor in that order. Each call yields a new presenter, and the
 * providers are held unchanged after construction.
 */
package com.telrofen.welcome_sdk.ui.id_info;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdInfoPresenter_Factory implements Factory {
  private static int counter;
  private static int offset = 1;
  private final Provider<IncodeWelcomeRepository> repositoryProvider;

  private final Provider<IdInfoContract.View> viewProvider;

  /**
   * The parameters are ordered view then repository, matching create, newInstance and the
   * presenter constructor. A swap would not compile because the two Provider types differ.
   */
  public IdInfoPresenter_Factory(Provider<IdInfoContract.View> viewProvider,
      Provider<IncodeWelcomeRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    int i = offset + 87;
    counter = i % 128;
    int i2 = i % 2;
    IdInfoPresenter presenter = createPresenter();
    int i3 = offset + 47;
    counter = i3 % 128;
    if (i3 % 2 != 0) {
      throw null;
    }
    return presenter;
  }

  public final IdInfoPresenter createPresenter() {
    int i = offset + 121;
    counter = i % 128;
    // In both branches the view provider is queried before the repository provider, and the
    // presenter is built the same way.
    IdInfoPresenter newInstance;
    if (i % 2 != 0) {
      newInstance = newInstance(this.viewProvider.get(), this.repositoryProvider.get());
      int i2 = 26 / 0;
    } else {
      newInstance = newInstance(this.viewProvider.get(), this.repositoryProvider.get());
    }
    int i3 = offset + 33;
    counter = i3 % 128;
    if (i3 % 2 != 0) {
      throw null;
    }
    return newInstance;
  }

  public static IdInfoPresenter_Factory create(Provider<IdInfoContract.View> viewProvider,
      Provider<IncodeWelcomeRepository> repositoryProvider) {
    // create stores the providers without calling them, so building the factory triggers no
    // dependency lookups.
    IdInfoPresenter_Factory idInfoPresenter_Factory = new IdInfoPresenter_Factory(viewProvider, repositoryProvider);
    int i = counter + 3;
    offset = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return idInfoPresenter_Factory;
  }

  public static IdInfoPresenter newInstance(IdInfoContract.View view,
      IncodeWelcomeRepository repository) {
    // The view and repository are passed straight through; any null check is left to the caller or
    // to the providers that produced them.
    IdInfoPresenter idInfoPresenter = new IdInfoPresenter(view, repository);
    int i = counter + 9;
    offset = i % 128;
    if (i % 2 != 0) {
      return idInfoPresenter;
    }
    int i2 = 29 / 0;
    return idInfoPresenter;
  }
}
