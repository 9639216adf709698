/*
 * Puts a presenter into the mPresenter field of a geolocation activity. create builds the injector
 * around a presenter provider. Each injectMembers call, reached through either the untyped
 * override or the typed overload, takes one presenter from the provider and passes it to
 * injectMPresenter, which writes the field directly.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeolocationActivity_MembersInjector implements MembersInjector {
  /**
   * Read once per typed injectMembers call; the presenter it returns is stored on the activity as
   * is.
   */
  private final Provider<GeolocationPresenter> mPresenterProvider;

  public GeolocationActivity_MembersInjector(Provider<GeolocationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Nothing is taken from the provider here; the presenter is fetched only when members are
   * injected.
   */
  public static MembersInjector<GeolocationActivity> create(Provider<GeolocationPresenter> mPresenterProvider) {
      int i = sequenceA + 17;
      sequenceB = i % 128;
      if (i % 2 == 0) {
          GeolocationActivity_MembersInjector create = new GeolocationActivity_MembersInjector(mPresenterProvider);
          Object obj = null;
          obj.hashCode();
          return create;
      }
      return new GeolocationActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The argument is cast to GeolocationActivity, so an instance of any other type throws
   * ClassCastException before any field is written.
   */
  @Override // dagger.MembersInjector
  public void injectMembers(Object instance) {
      int i = sequenceA + 79;
      sequenceB = i % 128;
      int i2 = i % 2;
      injectMembers((GeolocationActivity) instance);
      int i3 = sequenceA + 41;
      sequenceB = i3 % 128;
      if (i3 % 2 == 0) {
          Object obj = null;
          obj.hashCode();
      }
  }

  public void injectMembers(GeolocationActivity instance) {
      int i = sequenceB + 123;
      sequenceA = i % 128;
      int i2 = i % 2;
      injectMPresenter(instance, this.mPresenterProvider.get());
      int i3 = sequenceB + 93;
      sequenceA = i3 % 128;
      int i4 = i3 % 2;
  }

  /**
   * Writes mPresenter from within the same package, so that field must not be private on
   * GeolocationActivity; the value is stored without a null check.
   */
  public static void injectMPresenter(GeolocationActivity instance, GeolocationPresenter mPresenter) {
      int i = sequenceB + 125;
      sequenceA = i % 128;
      if (i % 2 != 0) {
          instance.mPresenter = mPresenter;
          Object obj = null;
          obj.hashCode();
          return;
      }
      instance.mPresenter = mPresenter;
  }

  private static int sequenceA;
  private static int sequenceB = 1;
}
