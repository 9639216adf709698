/*
 * Puts a presenter into the presenter field of a custom watchlist activity. The static create
 * wraps a presenter provider in a new injector. injectMembers can be reached through the untyped
 * override or the typed overload; each call pulls one presenter from the provider and hands it,
 * with the activity, to injectPresenter, which writes the field.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomWatchlistActivity_MembersInjector implements MembersInjector {
  /**
   * Read once per typed injectMembers call, and the presenter it returns is stored on the activity
   * unchanged.
   */
  private final Provider<CustomWatchlistPresenter> presenterProvider;

  public CustomWatchlistActivity_MembersInjector(Provider<CustomWatchlistPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomWatchlistActivity> create(Provider<CustomWatchlistPresenter> presenterProvider) {
      CustomWatchlistActivity_MembersInjector create = new CustomWatchlistActivity_MembersInjector(presenterProvider);
      int i = sequenceB + 65;
      sequenceA = i % 128;
      int i2 = i % 2;
      return create;
  }

  /**
   * The argument is cast to CustomWatchlistActivity before delegating, so passing an instance of
   * any other type throws ClassCastException here.
   */
  @Override // dagger.MembersInjector
  public void injectMembers(Object instance) {
      int i = sequenceB + 5;
      sequenceA = i % 128;
      int i2 = i % 2;
      injectMembers((CustomWatchlistActivity) instance);
      int i3 = sequenceB + 79;
      sequenceA = i3 % 128;
      if (i3 % 2 != 0) {
          int i4 = 21 / 0;
      }
  }

  public void injectMembers(CustomWatchlistActivity instance) {
      int i = sequenceA + 51;
      sequenceB = i % 128;
      int i2 = i % 2;
      injectPresenter(instance, this.presenterProvider.get());
      int i3 = sequenceB + 107;
      sequenceA = i3 % 128;
      int i4 = i3 % 2;
  }

  /**
   * Static, so it can set the field without an injector instance; the presenter argument is stored
   * as given, with no null check in this method.
   */
  public static void injectPresenter(CustomWatchlistActivity instance, CustomWatchlistPresenter presenter) {
      int i = sequenceB + 45;
      sequenceA = i % 128;
      if (i % 2 != 0) {
          instance.presenter = presenter;
          Object obj = null;
          obj.hashCode();
          return;
      }
      instance.presenter = presenter;
  }

  private static int sequenceA;
  private static int sequenceB = 1;
}
