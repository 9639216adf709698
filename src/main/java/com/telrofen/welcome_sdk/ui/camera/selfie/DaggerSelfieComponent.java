package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * Entry point for building SelfieComponent. It has no instances; use builder().
 */
public final class DaggerSelfieComponent {
  private DaggerSelfieComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SelfiePresenterModule selfiePresenterModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    Builder() {}

    public Builder selfiePresenterModule(SelfiePresenterModule selfiePresenterModule) {
      this.selfiePresenterModule = Preconditions.checkNotNull(selfiePresenterModule);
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
    public SelfieComponent build() {
      // Neither dependency has a default, so both must be set before build().
      Preconditions.checkBuilderRequirement(selfiePresenterModule, SelfiePresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new SelfieComponentImpl(selfiePresenterModule, incodeWelcomeRepositoryComponent);
    }
  }

  /**
   * The presenter is not scoped, so every injection builds a new one over the view of the module.
   * The repository comes from the IncodeWelcomeRepositoryComponent.
   */
  private static final class SelfieComponentImpl implements SelfieComponent {
    private final SelfiePresenterModule selfiePresenterModule;

    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private final SelfieComponentImpl selfieComponentImpl = this;

    /**
     * Holds the dependencies only. Nothing is built until an injection asks for a presenter.
     */
    private SelfieComponentImpl(SelfiePresenterModule selfiePresenterModuleParam,
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponentParam) {
      this.selfiePresenterModule = selfiePresenterModuleParam;
      this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponentParam;
    }

    /**
     * A new presenter on each call. The repository, the face detector and the recognition manager
     * come from the same component, and a null from any of them throws NullPointerException.
     */
    private SelfiePresenter selfiePresenter() {
      return SelfiePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository()),
          Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getSelfieFaceDetector()),
          Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getRecogManager()),
          SelfiePresenterModule_ProvideSelfieViewFactory.provideSelfieView(selfiePresenterModule));
    }

    @Override
    public void inject(SelfieActivity selfieActivity) {
      injectSelfieActivity(selfieActivity);
    }

    private SelfieActivity injectSelfieActivity(SelfieActivity instance) {
      SelfieActivity_MembersInjector.injectPresenter(instance, selfiePresenter());
      return instance;
    }
  }
}
