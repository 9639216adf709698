package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the RemoteDataSource binding. get() keeps nothing between calls, so every call
 * resolves all four services again and builds a new data source.
 */
public final class IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory implements Factory<RemoteDataSource> {
  private final IncodeWelcomeRepositoryModule module;

  private final Provider<SmileToOnboardService> smileToOnboardServiceProvider;

  private final Provider<VideoConferenceService> videoConferenceServiceProvider;

  private final Provider<SmileToOnboardService> smileToOnboardServiceUnsecuredProvider;

  private final Provider<VideoConferenceService> videoConferenceServiceUnsecuredProvider;

  /**
   * The providers are taken in the module method's order: secured pair first, then the unsecured
   * pair. Nothing is resolved until get() is called.
   */
  public IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory(
      IncodeWelcomeRepositoryModule module,
      Provider<SmileToOnboardService> smileToOnboardServiceProvider,
      Provider<VideoConferenceService> videoConferenceServiceProvider,
      Provider<SmileToOnboardService> smileToOnboardServiceUnsecuredProvider,
      Provider<VideoConferenceService> videoConferenceServiceUnsecuredProvider) {
    this.module = module;
    this.smileToOnboardServiceProvider = smileToOnboardServiceProvider;
    this.videoConferenceServiceProvider = videoConferenceServiceProvider;
    this.smileToOnboardServiceUnsecuredProvider = smileToOnboardServiceUnsecuredProvider;
    this.videoConferenceServiceUnsecuredProvider = videoConferenceServiceUnsecuredProvider;
  }

  @Override
  public RemoteDataSource get() {
    // The providers are resolved in argument order, secured before unsecured. A provider that
    // throws stops get() before the module method runs.
    return provideRemoteDataSource(module, smileToOnboardServiceProvider.get(),
        videoConferenceServiceProvider.get(), smileToOnboardServiceUnsecuredProvider.get(),
        videoConferenceServiceUnsecuredProvider.get());
  }

  /**
   * Wraps the providers without resolving any of them, so nothing is built before the first get().
   */
  public static IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory create(
      IncodeWelcomeRepositoryModule module,
      Provider<SmileToOnboardService> smileToOnboardServiceProvider,
      Provider<VideoConferenceService> videoConferenceServiceProvider,
      Provider<SmileToOnboardService> smileToOnboardServiceUnsecuredProvider,
      Provider<VideoConferenceService> videoConferenceServiceUnsecuredProvider) {
    return new IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory(module,
        smileToOnboardServiceProvider, videoConferenceServiceProvider,
        smileToOnboardServiceUnsecuredProvider, videoConferenceServiceUnsecuredProvider);
  }

  /**
   * The static form runs the module method without a factory instance. Service arguments must be
   * passed in the order secured, then unsecured, matching the module method.
   */
  public static RemoteDataSource provideRemoteDataSource(IncodeWelcomeRepositoryModule instance,
      SmileToOnboardService smileToOnboardService, VideoConferenceService videoConferenceService,
      SmileToOnboardService smileToOnboardServiceUnsecured,
      VideoConferenceService videoConferenceServiceUnsecured) {
    // A null from the module method throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteDataSource(smileToOnboardService,
        videoConferenceService, smileToOnboardServiceUnsecured, videoConferenceServiceUnsecured));
  }
}
