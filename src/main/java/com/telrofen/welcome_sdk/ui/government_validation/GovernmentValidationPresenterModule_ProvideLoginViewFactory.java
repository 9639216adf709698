/*
 * Dagger factory that supplies the GovernmentValidationContract.View held by
 * GovernmentValidationPresenterModule. get(), the Provider entry point, forwards to getView, which
 * calls the static provideLoginView with the stored module. That helper calls the module's own
 * provideLoginView and checks the result for null. The module reference set at construction is the
 * only per-instance state.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GovernmentValidationPresenterModule_ProvideLoginViewFactory implements Factory {
  private static int counter = 1;
  private static int offset;
  /**
   * Each get() calls this module again, so this factory does not memoize the view.
   */
  private final GovernmentValidationPresenterModule module;

  public GovernmentValidationPresenterModule_ProvideLoginViewFactory(GovernmentValidationPresenterModule module) {
    this.module = module;
  }

  @Override // javax.inject.Provider
  public final Object get() {
    int i = offset + 109;
    counter = i % 128;
    int i2 = i % 2;
    GovernmentValidationContract.View view = getView();
    int i3 = counter + 31;
    offset = i3 % 128;
    int i4 = i3 % 2;
    return view;
  }

  public final GovernmentValidationContract.View getView() {
    int i = offset + 81;
    counter = i % 128;
    int i2 = i % 2;
    // Routing through the static helper means the same not-null check applies to instance and
    // static callers alike.
    GovernmentValidationContract.View view = provideLoginView(this.module);
    int i3 = offset + 91;
    counter = i3 % 128;
    if (i3 % 2 == 0) {
      throw null;
    }
    return view;
  }

  public static GovernmentValidationPresenterModule_ProvideLoginViewFactory create(GovernmentValidationPresenterModule module) {
    // A new factory is returned per call, bound to the given module.
    GovernmentValidationPresenterModule_ProvideLoginViewFactory governmentValidationPresenterModule_ProvideLoginViewFactory = new GovernmentValidationPresenterModule_ProvideLoginViewFactory(module);
    int i = counter + 5;
    offset = i % 128;
    if (i % 2 != 0) {
      int i2 = 94 / 0;
    }
    return governmentValidationPresenterModule_ProvideLoginViewFactory;
  }

  public static GovernmentValidationContract.View provideLoginView(GovernmentValidationPresenterModule instance) {
    int i = counter + 15;
    offset = i % 128;
    int i2 = i % 2;
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // missing view fails here instead of reaching the presenter.
    GovernmentValidationContract.View view = Preconditions.checkNotNullFromProvides(instance.provideLoginView());
    if (i2 != 0) {
      throw null;
    }
    return view;
  }
}
