/*
 * Sets the presenter field of a CurpValidationActivity from a Provider of CurpValidationPresenter,
 * following Dagger's MembersInjector contract. create wraps the provider in a new injector, and
 * injectMembers(Object) casts its argument and hands it to the typed overload. That overload pulls
 * one presenter from the provider and passes it to the static injectPresenter, which assigns it.
 * Every method also advances two static counters that all instances share, so their values depend
 * on the order of calls across the whole class.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurpValidationActivity_MembersInjector implements MembersInjector {
  // Rolling counters; on some parities a call deliberately throws.
  private static int apiCounter;
  private static int cameraCounter = 1;
  /**
   * Queried once per typed injectMembers call; whether it yields a fresh or a shared presenter
   * depends on the provider given to create.
   */
  private final Provider<CurpValidationPresenter> presenterProvider;

  @Override
  public final void injectMembers(Object instance) {
    int counter = cameraCounter + 57;
    apiCounter = counter % 128;
    int parity = counter % 2;
    // The cast throws ClassCastException when the object is not a CurpValidationActivity.
    injectMembers((CurpValidationActivity) instance);
    if (parity != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  public CurpValidationActivity_MembersInjector(Provider<CurpValidationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CurpValidationActivity> create(
      Provider<CurpValidationPresenter> presenterProvider) {
    CurpValidationActivity_MembersInjector injector =
        new CurpValidationActivity_MembersInjector(presenterProvider);
    int counter = apiCounter + 77;
    cameraCounter = counter % 128;
    if (counter % 2 == 0) {
      int i = 35 / 0;
    }
    return injector;
  }

  public final void injectMembers(CurpValidationActivity instance) {
    int counter = cameraCounter + 115;
    apiCounter = counter % 128;
    int parity = counter % 2;
    // The presenter is obtained here, at injection time, rather than when the injector is
    // constructed.
    injectPresenter(instance, presenterProvider.get());
    int next = apiCounter + 37;
    cameraCounter = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
  }

  public static void injectPresenter(
      CurpValidationActivity instance, CurpValidationPresenter presenter) {
    int counter = apiCounter + 115;
    cameraCounter = counter % 128;
    int parity = counter % 2;
    // The field is written directly from this class, so it must not be private.
    instance.presenter = presenter;
    int next = cameraCounter + 113;
    apiCounter = next % 128;
    int nextParity = next % 2;
  }
}
