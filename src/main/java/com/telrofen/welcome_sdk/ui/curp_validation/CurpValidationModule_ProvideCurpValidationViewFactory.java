/*
 * Supplies the CurpValidationContract.View that a CurpValidationModule provides, as a Dagger
 * Factory. get delegates to getView, which calls the static provideCurpValidationView. That method
 * asks the module for the view and passes the result through
 * Preconditions.checkNotNullFromProvides. create builds a new factory around a module, and two
 * static counters, shared by every factory, are advanced on each call.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CurpValidationModule_ProvideCurpValidationViewFactory implements Factory {
  // Rolling counters; on some parities a call deliberately throws.
  private static int cameraCounter;
  private static int valuesCounter = 1;
  /**
   * The module whose provideCurpValidationView method supplies every view this factory hands out.
   */
  private final CurpValidationModule module;

  @Override
  public final Object get() {
    int i = valuesCounter + 31;
    cameraCounter = i % 128;
    if (i % 2 != 0) {
      getView();
      throw null;
    }
    return getView();
  }

  public CurpValidationModule_ProvideCurpValidationViewFactory(CurpValidationModule module) {
    this.module = module;
  }

  public final CurpValidationContract.View getView() {
    int i = cameraCounter + 29;
    valuesCounter = i % 128;
    int i2 = i % 2;
    // Each call goes back to the module, and nothing here caches the result.
    CurpValidationContract.View provideCurpValidationView = provideCurpValidationView(module);
    int i3 = valuesCounter + 33;
    cameraCounter = i3 % 128;
    int i4 = i3 % 2;
    return provideCurpValidationView;
  }

  /**
   * Static entry point that constructs a new factory on every call rather than reusing one.
   */
  public static CurpValidationModule_ProvideCurpValidationViewFactory create(CurpValidationModule module) {
    CurpValidationModule_ProvideCurpValidationViewFactory factory =
        new CurpValidationModule_ProvideCurpValidationViewFactory(module);
    int i = valuesCounter + 85;
    cameraCounter = i % 128;
    if (i % 2 != 0) {
      int i2 = 66 / 0;
    }
    return factory;
  }

  public static CurpValidationContract.View provideCurpValidationView(CurpValidationModule module) {
    int i = valuesCounter + 103;
    cameraCounter = i % 128;
    int i3 = i % 2;
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null view never reaches callers.
    CurpValidationContract.View checkNotNullFromProvides = Preconditions.checkNotNullFromProvides(module.provideCurpValidationView());
    if (i3 != 0) {
      int i2 = 15 / 0;
    }
    int i4 = cameraCounter + 13;
    valuesCounter = i4 % 128;
    int i5 = i4 % 2;
    return checkNotNullFromProvides;
  }
}
