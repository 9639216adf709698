/*
 * Supplies the geolocation view by asking a GeolocationPresenterModule for it. get goes through
 * getView, which passes the stored module to the static provideGeolocationView. That static method
 * calls the module's provideGeolocationView and wraps the result in
 * Preconditions.checkNotNullFromProvides, so a module that returns null causes an exception rather
 * than a null view. The same module is consulted on every request, so whether views are reused
 * depends on the module alone.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeolocationPresenterModule_ProvideGeolocationViewFactory implements Factory<GeolocationContract.View> {
  /**
   * Held for the factory's lifetime and not null-checked here; a null module fails on the first
   * request.
   */
  private final GeolocationPresenterModule module;

  public GeolocationPresenterModule_ProvideGeolocationViewFactory(GeolocationPresenterModule module) {
    this.module = module;
  }

  /**
   * The view comes only from getView; get does no work of its own on it.
   */
  @Override // javax.inject.Provider
  public GeolocationContract.View get() {
      int i = sequenceA + 19;
      sequenceB = i % 128;
      int i2 = i % 2;
      GeolocationContract.View view = getView();
      int i3 = sequenceA + 67;
      sequenceB = i3 % 128;
      if (i3 % 2 != 0) {
          return view;
      }
      return view;
  }

  public GeolocationContract.View getView() {
        int i = sequenceA + 59;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            provideGeolocationView(this.module);
            Object obj = null;
            obj.hashCode();
            return null;
        }
        GeolocationContract.View view = provideGeolocationView(this.module);
        int i2 = sequenceA + 121;
        sequenceB = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 11 / 0;
        }
        return view;
    }

  /**
   * Builds a new factory around the given module without asking it for a view yet.
   */
  public static GeolocationPresenterModule_ProvideGeolocationViewFactory create(GeolocationPresenterModule module) {
      int i = sequenceA + 35;
      sequenceB = i % 128;
      int i2 = i % 2;
      GeolocationPresenterModule_ProvideGeolocationViewFactory geolocationPresenterModule_ProvideGeolocationViewFactory = new GeolocationPresenterModule_ProvideGeolocationViewFactory(module);
      return geolocationPresenterModule_ProvideGeolocationViewFactory;
  }

  /**
   * Static, so callers holding only a module can get a checked view; instance must be non-null
   * because its method is invoked directly.
   */
  public static GeolocationContract.View provideGeolocationView(GeolocationPresenterModule instance) {
      int i = sequenceA + 75;
      sequenceB = i % 128;
      int i2 = i % 2;
      GeolocationContract.View checkNotNullFromProvides = Preconditions.checkNotNullFromProvides(instance.provideGeolocationView());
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
