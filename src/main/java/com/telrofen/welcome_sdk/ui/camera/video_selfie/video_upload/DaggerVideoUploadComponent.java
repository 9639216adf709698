package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * Entry point for building VideoUploadComponent. It has no instances; use builder().
 */
public final class DaggerVideoUploadComponent {
  /**
   * No instances; builder() is the only entry.
   */
  private DaggerVideoUploadComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private VideoUploadPresenterModule videoUploadPresenterModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    Builder() {}

    public Builder videoUploadPresenterModule(VideoUploadPresenterModule videoUploadPresenterModule) {
      // A null throws NullPointerException here, at the call, and not later in build().
      this.videoUploadPresenterModule = Preconditions.checkNotNull(videoUploadPresenterModule);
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
    public VideoUploadComponent build() {
      Preconditions.checkBuilderRequirement(videoUploadPresenterModule, VideoUploadPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      // Each call builds a new component over the same module and repository component.
      return new VideoUploadComponentImpl(videoUploadPresenterModule, incodeWelcomeRepositoryComponent);
    }
  }

  /**
   * The presenter is not scoped, so every injection builds a new one over the view of the module.
   * The repository comes from the IncodeWelcomeRepositoryComponent.
   */
  private static final class VideoUploadComponentImpl implements VideoUploadComponent {
    private final VideoUploadPresenterModule videoUploadPresenterModule;

    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private final VideoUploadComponentImpl videoUploadComponentImpl = this;

    private VideoUploadComponentImpl(VideoUploadPresenterModule videoUploadPresenterModuleParam,
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponentParam) {
      this.videoUploadPresenterModule = videoUploadPresenterModuleParam;
      this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponentParam;
    }

    private VideoUploadPresenter videoUploadPresenter() {
      // If the repository component returns null, checkNotNullFromComponent throws
      // NullPointerException rather than passing null to the presenter.
      return VideoUploadPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository()),
          VideoUploadPresenterModule_ProvideVideoUploadViewFactory.provideVideoUploadView(videoUploadPresenterModule));
    }

    @Override
    public void inject(VideoUploadFragment target) {
      injectVideoUploadFragment(target);
    }

    private VideoUploadFragment injectVideoUploadFragment(VideoUploadFragment instance) {
      // Each injection sets a new presenter on the fragment, replacing any earlier one.
      VideoUploadFragment_MembersInjector.injectMPresenter(instance, videoUploadPresenter());
      return instance;
    }
  }
}
