/*
 * Builds CustomWatchlistPresenter objects from two providers, one for the welcome repository and
 * one for the watchlist view. get hands off to createPresenter. createPresenter asks the
 * repository provider first and then the view provider, because Java evaluates arguments left to
 * right, and passes both values to the static newInstance, which calls the presenter's
 * two-argument constructor. Nothing is cached: each presenter that createPresenter returns comes
 * from a new constructor call.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomWatchlistPresenter_Factory implements Factory<CustomWatchlistPresenter> {
  /**
   * Asked once for every presenter built; its result becomes the constructor's first argument.
   */
  private final Provider<IncodeWelcomeRepository> repositoryProvider;
  /**
   * Asked after the repository provider on each build; its result becomes the constructor's second
   * argument.
   */
  private final Provider<CustomWatchlistContract.View> viewProvider;

  public CustomWatchlistPresenter_Factory(Provider<IncodeWelcomeRepository> repositoryProvider, Provider<CustomWatchlistContract.View> viewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override // javax.inject.Provider
  public CustomWatchlistPresenter get() {
      int i = sequenceA + 81;
      sequenceB = i % 128;
      if (i % 2 == 0) {
          createPresenter();
          Object obj = null;
          obj.hashCode();
          return null;
      }
      CustomWatchlistPresenter createPresenter = createPresenter();
      int i2 = sequenceB + 79;
      sequenceA = i2 % 128;
      if (i2 % 2 == 0) {
          return createPresenter;
      }
      int i3 = 55 / 0;
      return createPresenter;
  }

  /**
   * Pulls fresh values from both providers on every call, so any reuse of the repository or view
   * comes from the providers themselves.
   */
  public CustomWatchlistPresenter createPresenter() {
        int i = sequenceB + 5;
        sequenceA = i % 128;
        CustomWatchlistPresenter presenter;
        if (i % 2 != 0) {
            presenter = newInstance(this.repositoryProvider.get(), this.viewProvider.get());
            int i2 = 33 / 0;
        } else {
            presenter = newInstance(this.repositoryProvider.get(), this.viewProvider.get());
        }
        int i3 = sequenceB + 59;
        sequenceA = i3 % 128;
        int i4 = i3 % 2;
        return presenter;
    }

  /**
   * Only stores the providers; neither is called until get or createPresenter runs.
   */
  public static CustomWatchlistPresenter_Factory create(Provider<IncodeWelcomeRepository> repositoryProvider, Provider<CustomWatchlistContract.View> viewProvider) {
      CustomWatchlistPresenter_Factory customWatchlistPresenter_Factory = new CustomWatchlistPresenter_Factory(repositoryProvider, viewProvider);
      int i3 = sequenceB + 53;
      sequenceA = i3 % 128;
      int i4 = i3 % 2;
      return customWatchlistPresenter_Factory;
  }

  /**
   * Static, so a presenter can be built from ready values with no providers; arguments go to the
   * constructor in the order repository, view.
   */
  public static CustomWatchlistPresenter newInstance(IncodeWelcomeRepository repository, CustomWatchlistContract.View view) {
      CustomWatchlistPresenter customWatchlistPresenter = new CustomWatchlistPresenter(repository, view);
      int i3 = sequenceA + 93;
      sequenceB = i3 % 128;
      if (i3 % 2 == 0) {
          int i4 = 15 / 0;
      }
      return customWatchlistPresenter;
  }

  private static int sequenceA;
  private static int sequenceB = 1;
}
