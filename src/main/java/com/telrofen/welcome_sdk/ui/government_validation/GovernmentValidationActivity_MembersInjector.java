/*
 * Dagger members injection for GovernmentValidationActivity. create wraps a presenter provider in
 * a new injector. The untyped injectMembers entry point casts the instance and hands it to the
 * typed overload. That overload asks the provider for a presenter and passes it to
 * injectMPresenter, which assigns the activity's mPresenter field. The provider is the only
 * per-instance state, while two static int fields are shared by all instances and rewritten by
 * every method except the constructor.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GovernmentValidationActivity_MembersInjector implements MembersInjector {
  private static int counter = 1;
  private static int offset;
  /**
   * The presenter is fetched from this provider once per injection, so whether activities share a
   * presenter is decided by the provider's scope, not by this class.
   */
  private final Provider<GovernmentValidationPresenter> mPresenterProvider;

  public GovernmentValidationActivity_MembersInjector(
      Provider<GovernmentValidationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override // dagger.MembersInjector
  public final void injectMembers(Object instance) {
    int i = counter + 47;
    offset = i % 128;
    int i2 = i % 2;
    // The cast throws ClassCastException if any other object type arrives through the generic
    // MembersInjector interface.
    injectMembers((GovernmentValidationActivity) instance);
    if (i2 != 0) {
      int i3 = 39 / 0;
    }
    int i4 = offset + 89;
    counter = i4 % 128;
    int i5 = i4 % 2;
  }

  public static MembersInjector<GovernmentValidationActivity> create(
      Provider<GovernmentValidationPresenter> mPresenterProvider) {
    // Each call builds a fresh injector around the given provider; nothing is cached between
    // calls.
    GovernmentValidationActivity_MembersInjector governmentValidationActivity_MembersInjector = new GovernmentValidationActivity_MembersInjector(mPresenterProvider);
    int i = counter + 11;
    offset = i % 128;
    if (i % 2 != 0) {
      int i2 = 86 / 0;
    }
    return governmentValidationActivity_MembersInjector;
  }

  public final void injectMembers(GovernmentValidationActivity instance) {
    int i = offset + 21;
    counter = i % 128;
    if (i % 2 == 0) {
      injectMPresenter(instance, this.mPresenterProvider.get());
      throw null;
    }
    // The provider is queried at injection time rather than when the injector is built, so its
    // dependencies only need to be ready by the time an activity is injected.
    injectMPresenter(instance, this.mPresenterProvider.get());
    int i2 = offset + 71;
    counter = i2 % 128;
    int i3 = i2 % 2;
  }

  /**
   * Writes straight to the activity's mPresenter field, so that field must stay reachable from this
   * package.
   */
  public static void injectMPresenter(GovernmentValidationActivity instance, GovernmentValidationPresenter mPresenter) {
    int i = offset + 37;
    counter = i % 128;
    int i2 = i % 2;
    // Plain field assignment with no null check, so a null presenter from the provider is stored
    // as is.
    instance.mPresenter = mPresenter;
    int i3 = offset + 45;
    counter = i3 % 128;
    if (i3 % 2 == 0) {
      throw null;
    }
  }
}
