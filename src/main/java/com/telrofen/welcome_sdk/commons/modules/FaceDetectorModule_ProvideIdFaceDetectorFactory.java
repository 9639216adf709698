/*
 * Builds IncodeIdFaceDetector instances by taking a RecogManager from its provider and passing it
 * to FaceDetectorModule.provideIdFaceDetector. Components use the instance get(). The static
 * create and provideIdFaceDetector let callers build the factory, or invoke the provision with a
 * RecogManager they already hold.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory Dagger factory} for a {@link IncodeIdFaceDetector} provision method.
 */
public final class FaceDetectorModule_ProvideIdFaceDetectorFactory implements Factory<IncodeIdFaceDetector> {
  private final FaceDetectorModule module;

  private final Provider<RecogManager> recogManagerProvider;

  public FaceDetectorModule_ProvideIdFaceDetectorFactory(FaceDetectorModule module,
      Provider<RecogManager> recogManagerProvider) {
    this.module = module;
    this.recogManagerProvider = recogManagerProvider;
  }

  @Override
  public IncodeIdFaceDetector get() {
    // The RecogManager is requested on every call, and the module constructs a new detector each
    // time, so no two calls share a detector.
    return provideIdFaceDetector(module, recogManagerProvider.get());
  }

  public static FaceDetectorModule_ProvideIdFaceDetectorFactory create(FaceDetectorModule module,
      Provider<RecogManager> recogManagerProvider) {
    return new FaceDetectorModule_ProvideIdFaceDetectorFactory(module, recogManagerProvider);
  }

  public static IncodeIdFaceDetector provideIdFaceDetector(FaceDetectorModule instance,
      RecogManager recogManager) {
    // Throws NullPointerException if the module yields null, so a null detector is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideIdFaceDetector(recogManager));
  }
}
