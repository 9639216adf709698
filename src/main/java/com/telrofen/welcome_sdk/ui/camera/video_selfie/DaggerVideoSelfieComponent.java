package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * Entry point for building VideoSelfieComponent. It has no instances; use builder().
 */
public final class DaggerVideoSelfieComponent {
  /**
   * No instances; a Builder comes only from builder().
   */
  private DaggerVideoSelfieComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private VideoSelfiePresenterModule videoSelfiePresenterModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    Builder() {}

    public Builder videoSelfiePresenterModule(VideoSelfiePresenterModule videoSelfiePresenterModule) {
      // The setters reject null at once, so build() only has to catch the values that were never
      // set.
      this.videoSelfiePresenterModule = Preconditions.checkNotNull(videoSelfiePresenterModule);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
      return this;
    }

    /**
     * Both the presenter module, which carries the view, and the repository component are
     * mandatory; build() throws IllegalStateException if either was never set.
     */
    public VideoSelfieComponent build() {
      Preconditions.checkBuilderRequirement(videoSelfiePresenterModule, VideoSelfiePresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new VideoSelfieComponentImpl(videoSelfiePresenterModule, incodeWelcomeRepositoryComponent);
    }
  }

  /**
   * The presenter is not scoped, so every injection builds a new one over the view of the module.
   * The presenter needs only the view, yet the IncodeWelcomeRepositoryComponent is still required as declared.
   */
  private static final class VideoSelfieComponentImpl implements VideoSelfieComponent {
    private final VideoSelfiePresenterModule videoSelfiePresenterModule;

    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private final VideoSelfieComponentImpl videoSelfieComponentImpl = this;

    private VideoSelfieComponentImpl(VideoSelfiePresenterModule videoSelfiePresenterModuleParam,
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponentParam) {
      this.videoSelfiePresenterModule = videoSelfiePresenterModuleParam;
      this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponentParam;
    }

    /**
     * Builds a new presenter from the module's view on every call; nothing is kept between
     * injections.
     */
    private VideoSelfiePresenter videoSelfiePresenter() {
      return VideoSelfiePresenter_Factory.newInstance(VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory.provideVideoSelfieView(videoSelfiePresenterModule));
    }

    @Override
    public void inject(VideoSelfieActivity videoSelfieActivity) {
      injectVideoSelfieActivity(videoSelfieActivity);
    }

    /**
     * The presenter is written straight into the activity's field, so the activity must be
     * injected before anything uses it.
     */
    private VideoSelfieActivity injectVideoSelfieActivity(VideoSelfieActivity instance) {
      VideoSelfieActivity_MembersInjector.injectPresenter(instance, videoSelfiePresenter());
      return instance;
    }
  }
}
