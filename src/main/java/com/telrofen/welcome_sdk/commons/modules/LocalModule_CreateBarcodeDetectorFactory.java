package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.google.android.gms.vision.barcode.BarcodeDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalModule_CreateBarcodeDetectorFactory implements Factory<BarcodeDetector> {
  private final LocalModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Keeps the module and the Application provider; the detector is built on the first get().
   */
  public LocalModule_CreateBarcodeDetectorFactory(LocalModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BarcodeDetector get() {
    // Each call builds a new detector. This method keeps nothing between calls.
    return createBarcodeDetector(module, applicationProvider.get());
  }

  public static LocalModule_CreateBarcodeDetectorFactory create(LocalModule module,
      Provider<Application> applicationProvider) {
    return new LocalModule_CreateBarcodeDetectorFactory(module, applicationProvider);
  }

  public static BarcodeDetector createBarcodeDetector(LocalModule instance,
      Application application) {
    // A null from the module method throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.createBarcodeDetector(application));
  }
}
