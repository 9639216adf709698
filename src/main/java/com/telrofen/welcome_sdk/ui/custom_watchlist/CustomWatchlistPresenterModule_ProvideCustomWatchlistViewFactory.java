/*
 * Supplies the custom watchlist view by asking a CustomWatchlistPresenterModule for it. get
 * delegates to getView, which passes the stored module to the static provideCustomWatchlistView.
 * That method calls the module's own provideCustomWatchlistView and runs the result through
 * Preconditions.checkNotNullFromProvides, so a null view from the module becomes an exception
 * instead of being handed on. The module is kept for the factory's lifetime and asked again on
 * every request.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory implements Factory<CustomWatchlistContract.View> {
  /**
   * Never null-checked here; a null module fails only when a view is first requested.
   */
  private final CustomWatchlistPresenterModule module;

  public CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory(CustomWatchlistPresenterModule module) {
    this.module = module;
  }

  /**
   * Adds nothing to the view beyond what getView returns.
   */
  @Override // javax.inject.Provider
  public CustomWatchlistContract.View get() {
      int i = sequenceA + 3;
      sequenceB = i % 128;
      int i2 = i % 2;
      CustomWatchlistContract.View view = getView();
      int i3 = sequenceA + 87;
      sequenceB = i3 % 128;
      if (i3 % 2 != 0) {
          return view;
      }
      int i4 = 73 / 0;
      return view;
  }

  public CustomWatchlistContract.View getView() {
        int i = sequenceA + 109;
        sequenceB = i % 128;
        if (i % 2 != 0) {
            return provideCustomWatchlistView(this.module);
        }
        provideCustomWatchlistView(this.module);
        int i2 = 13 / 0;
        return provideCustomWatchlistView(this.module);
    }

  /**
   * Only stores the module; the module is not asked for a view until get is called.
   */
  public static CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory create(CustomWatchlistPresenterModule module) {
      CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory customWatchlistPresenterModule_ProvideCustomWatchlistViewFactory = new CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory(module);
      int i = sequenceA + 115;
      sequenceB = i % 128;
      int i2 = i % 2;
      return customWatchlistPresenterModule_ProvideCustomWatchlistViewFactory;
  }

  /**
   * Static, so a view can be obtained from a module without building a factory; instance must be
   * non-null because its method is called directly.
   */
  public static CustomWatchlistContract.View provideCustomWatchlistView(CustomWatchlistPresenterModule instance) {
      int i = sequenceA + 41;
      sequenceB = i % 128;
      int i2 = i % 2;
      CustomWatchlistContract.View checkNotNullFromProvides = Preconditions.checkNotNullFromProvides(instance.provideCustomWatchlistView());
      if (i2 == 0) {
          Object obj = null;
          obj.hashCode();
          return checkNotNullFromProvides;
      }
      return checkNotNullFromProvides;
  }

  private static int sequenceA;
  private static int sequenceB = 1;
}
