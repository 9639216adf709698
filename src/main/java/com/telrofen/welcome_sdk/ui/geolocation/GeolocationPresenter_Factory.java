/*
 * Builds GeolocationPresenter objects from a welcome repository provider and a geolocation view
 * provider. get calls createPresenter, which asks each provider for one value and passes both to
 * the static newInstance; that method calls the presenter's two-argument constructor. Because no
 * presenter is stored, each createPresenter call yields a newly constructed one. create and
 * newInstance are static so callers can build a factory, or a presenter from values they already
 * hold.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeolocationPresenter_Factory implements Factory<GeolocationPresenter> {
  /**
   * Asked once per presenter, before the view provider, since Java evaluates call arguments left
   * to right.
   */
  private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;
  /**
   * Asked once per presenter; its value is the constructor's second argument.
   */
  private final Provider<GeolocationContract.View> viewProvider;

  public GeolocationPresenter_Factory(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider, Provider<GeolocationContract.View> viewProvider) {
    this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override // javax.inject.Provider
  public GeolocationPresenter get() {
      int i = sequenceB + 73;
      sequenceA = i % 128;
      int i2 = i % 2;
      GeolocationPresenter createPresenter = createPresenter();
      int i3 = sequenceB + 1;
      sequenceA = i3 % 128;
      if (i3 % 2 != 0) {
          Object obj = null;
          obj.hashCode();
      }
      return createPresenter;
  }

  /**
   * Fetches both dependencies anew on each call and passes them straight to newInstance.
   */
  public GeolocationPresenter createPresenter() {
      int i = sequenceB + 97;
      sequenceA = i % 128;
      int i2 = i % 2;
      GeolocationPresenter newInstance = newInstance(this.mIncodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
      int i3 = sequenceA + 43;
      sequenceB = i3 % 128;
      int i4 = i3 % 2;
      return newInstance;
  }

  /**
   * Stores the two providers unchanged; neither is called here.
   */
  public static GeolocationPresenter_Factory create(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider, Provider<GeolocationContract.View> viewProvider) {
      GeolocationPresenter_Factory geolocationPresenter_Factory = new GeolocationPresenter_Factory(mIncodeWelcomeRepositoryProvider, viewProvider);
      int i = sequenceB + 97;
      sequenceA = i % 128;
      if (i % 2 != 0) {
          Object obj = null;
          obj.hashCode();
      }
      return geolocationPresenter_Factory;
  }

  /**
   * Takes ready-made dependencies and passes them to the constructor in the order repository,
   * view.
   */
  public static GeolocationPresenter newInstance(IncodeWelcomeRepository mIncodeWelcomeRepository, GeolocationContract.View view) {
      int i = sequenceA + 27;
      sequenceB = i % 128;
      int i2 = i % 2;
      GeolocationPresenter geolocationPresenter = new GeolocationPresenter(mIncodeWelcomeRepository, view);
      return geolocationPresenter;
  }

  private static int sequenceA;
  private static int sequenceB = 1;
}
