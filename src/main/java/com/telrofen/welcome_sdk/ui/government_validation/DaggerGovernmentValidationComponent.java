package com.telrofen.welcome_sdk.ui.government_validation;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * Entry point for building GovernmentValidationComponent. It has no instances; use builder().
 */
public final class DaggerGovernmentValidationComponent {
  private DaggerGovernmentValidationComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private GovernmentValidationPresenterModule governmentValidationPresenterModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    Builder() {}

    public Builder governmentValidationPresenterModule(GovernmentValidationPresenterModule governmentValidationPresenterModule) {
      // A null argument throws NullPointerException here, not at build().
      this.governmentValidationPresenterModule = Preconditions.checkNotNull(governmentValidationPresenterModule);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      // A null argument throws NullPointerException here, not at build().
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
      return this;
    }

    /**
     * Both the presenter module, which carries the view, and the repository component are
     * mandatory; build() throws IllegalStateException if either was never set.
     */
    public GovernmentValidationComponent build() {
      Preconditions.checkBuilderRequirement(governmentValidationPresenterModule, GovernmentValidationPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      // The component keeps the module and the repository component it is given here. Setting them
      // again on the builder afterwards doesn't reach it.
      return new GovernmentValidationComponentImpl(governmentValidationPresenterModule, incodeWelcomeRepositoryComponent);
    }
  }

  /**
   * The presenter is not scoped, so every injection builds a new one over the view of the module.
   * The repository comes from the IncodeWelcomeRepositoryComponent.
   */
  private static final class GovernmentValidationComponentImpl implements GovernmentValidationComponent {
    private final GovernmentValidationPresenterModule governmentValidationPresenterModule;

    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private final GovernmentValidationComponentImpl governmentValidationComponentImpl = this;

    private GovernmentValidationComponentImpl(GovernmentValidationPresenterModule governmentValidationPresenterModuleParam,
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponentParam) {
      this.governmentValidationPresenterModule = governmentValidationPresenterModuleParam;
      this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponentParam;
    }

    /**
     * A new presenter on every call. If getIncodeRepository() returns null, this throws
     * NullPointerException.
     */
    private GovernmentValidationPresenter governmentValidationPresenter() {
      return GovernmentValidationPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository()),
          GovernmentValidationPresenterModule_ProvideLoginViewFactory.provideLoginView(governmentValidationPresenterModule));
    }

    @Override
    public void inject(GovernmentValidationActivity activity) {
      // Each call sets a new presenter, replacing any presenter set earlier.
      injectGovernmentValidationActivity(activity);
    }

    private GovernmentValidationActivity injectGovernmentValidationActivity(GovernmentValidationActivity instance) {
      // Only the activity's mPresenter field is injected.
      GovernmentValidationActivity_MembersInjector.injectMPresenter(instance, governmentValidationPresenter());
      return instance;
    }
  }
}
