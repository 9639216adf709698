package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * Entry point for building TutorialPassportComponent. It has no instances; use builder().
 */
public final class DaggerTutorialPassportComponent {
  private DaggerTutorialPassportComponent() {}

  /**
   * Each call gives a new, empty builder; nothing is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TutorialPresenterModule tutorialPresenterModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    Builder() {}

    /**
     * A null module fails here with NullPointerException rather than later in build().
     */
    public Builder tutorialPresenterModule(TutorialPresenterModule tutorialPresenterModule) {
      this.tutorialPresenterModule = Preconditions.checkNotNull(tutorialPresenterModule);
      return this;
    }

    /**
     * Null is rejected here too; both setters must be called, in any order, before build().
     */
    public Builder incodeWelcomeRepositoryComponent(
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
      return this;
    }

    /**
     * Both the presenter module, which carries the view, and the repository component are
     * mandatory; build() throws IllegalStateException if either was never set.
     */
    public TutorialPassportComponent build() {
      Preconditions.checkBuilderRequirement(tutorialPresenterModule, TutorialPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new TutorialPassportComponentImpl(tutorialPresenterModule, incodeWelcomeRepositoryComponent);
    }
  }

  /**
   * The presenter is not scoped, so every injection builds a new one over the view of the module.
   * The repository comes from the IncodeWelcomeRepositoryComponent.
   */
  private static final class TutorialPassportComponentImpl implements TutorialPassportComponent {
    private final TutorialPresenterModule tutorialPresenterModule;

    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private final TutorialPassportComponentImpl tutorialPassportComponentImpl = this;

    private TutorialPassportComponentImpl(TutorialPresenterModule tutorialPresenterModuleParam,
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponentParam) {
      this.tutorialPresenterModule = tutorialPresenterModuleParam;
      this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponentParam;
    }

    /**
     * The passport screen gets the same TutorialFrontPresenter type as the front screen, built the
     * same way. It is built anew on every call, and checkNotNullFromComponent throws
     * NullPointerException if no repository comes back.
     */
    private TutorialFrontPresenter tutorialFrontPresenter() {
      return TutorialFrontPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository()),
          TutorialPresenterModule_ProvideTutorialPresenterViewFactory.provideTutorialPresenterView(tutorialPresenterModule));
    }

    @Override
    public void inject(TutorialPassportActivity activity) {
      injectTutorialPassportActivity(activity);
    }

    /**
     * Writes the presenter straight into the activity's mPresenter field; this must run before the
     * activity uses it.
     */
    private TutorialPassportActivity injectTutorialPassportActivity(TutorialPassportActivity instance) {
      TutorialPassportActivity_MembersInjector.injectMPresenter(instance, tutorialFrontPresenter());
      return instance;
    }
  }
}
