package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * Entry point for building TutorialBackComponent. It has no instances; use builder().
 */
public final class DaggerTutorialBackComponent {
  /**
   * No instances; builder() is the only way in.
   */
  private DaggerTutorialBackComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TutorialPresenterModule tutorialPresenterModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    Builder() {}

    public Builder tutorialPresenterModule(TutorialPresenterModule tutorialPresenterModule) {
      // A null module fails here with NullPointerException, not later in build().
      this.tutorialPresenterModule = Preconditions.checkNotNull(tutorialPresenterModule);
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
    public TutorialBackComponent build() {
      // Throws IllegalStateException if the setter was never called.
      Preconditions.checkBuilderRequirement(tutorialPresenterModule, TutorialPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new TutorialBackComponentImpl(tutorialPresenterModule, incodeWelcomeRepositoryComponent);
    }
  }

  /**
   * The presenter is not scoped, so every injection builds a new one over the view of the module.
   * The repository comes from the IncodeWelcomeRepositoryComponent.
   */
  private static final class TutorialBackComponentImpl implements TutorialBackComponent {
    private final TutorialPresenterModule tutorialPresenterModule;

    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private final TutorialBackComponentImpl tutorialBackComponentImpl = this;

    private TutorialBackComponentImpl(TutorialPresenterModule tutorialPresenterModuleParam,
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponentParam) {
      this.tutorialPresenterModule = tutorialPresenterModuleParam;
      this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponentParam;
    }

    private TutorialBackPresenter tutorialBackPresenter() {
      // A null repository from the component fails here with NullPointerException before it
      // reaches the presenter.
      return TutorialBackPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository()),
          TutorialPresenterModule_ProvideTutorialPresenterViewFactory.provideTutorialPresenterView(tutorialPresenterModule));
    }

    @Override
    public void inject(TutorialBackActivity activity) {
      injectTutorialBackActivity(activity);
    }

    private TutorialBackActivity injectTutorialBackActivity(TutorialBackActivity instance) {
      // Every inject builds a new presenter, so two injections never share one.
      TutorialBackActivity_MembersInjector.injectMPresenter(instance, tutorialBackPresenter());
      return instance;
    }
  }
}
