package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SelfiePresenter from a repository, a face detector, a RecogManager and a view; nothing is
 * cached here.
 */
public final class SelfiePresenter_Factory implements Factory<SelfiePresenter> {
  private final Provider<IncodeWelcomeRepository> repositoryProvider;

  private final Provider<IncodeSelfieFaceDetector> faceDetectorProvider;

  private final Provider<RecogManager> recogManagerProvider;

  private final Provider<SelfieContract.View> viewProvider;

  /**
   * The providers are kept in the constructor's parameter order; create() and newInstance() keep
   * the same order.
   */
  public SelfiePresenter_Factory(Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<IncodeSelfieFaceDetector> faceDetectorProvider,
      Provider<RecogManager> recogManagerProvider, Provider<SelfieContract.View> viewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.faceDetectorProvider = faceDetectorProvider;
    this.recogManagerProvider = recogManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SelfiePresenter get() {
    // Each get() resolves every provider and builds a new presenter.
    return newInstance(repositoryProvider.get(), faceDetectorProvider.get(), recogManagerProvider.get(), viewProvider.get());
  }

  /**
   * Only stores the providers; none of them is resolved until get() is called.
   */
  public static SelfiePresenter_Factory create(Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<IncodeSelfieFaceDetector> faceDetectorProvider,
      Provider<RecogManager> recogManagerProvider, Provider<SelfieContract.View> viewProvider) {
    return new SelfiePresenter_Factory(repositoryProvider, faceDetectorProvider, recogManagerProvider, viewProvider);
  }

  /**
   * Skips the providers for callers that already hold the four values; the arguments follow the
   * presenter constructor's order.
   */
  public static SelfiePresenter newInstance(IncodeWelcomeRepository repository,
      IncodeSelfieFaceDetector faceDetector, RecogManager recogManager, SelfieContract.View view) {
    return new SelfiePresenter(repository, faceDetector, recogManager, view);
  }
}
