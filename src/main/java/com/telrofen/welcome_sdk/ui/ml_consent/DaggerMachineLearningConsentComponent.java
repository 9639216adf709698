package com.telrofen.welcome_sdk.ui.ml_consent;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * Entry point for building MachineLearningConsentComponent. It has no instances; use builder().
 */
public final class DaggerMachineLearningConsentComponent {
  /**
   * No instances: components are made through builder().
   */
  private DaggerMachineLearningConsentComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MachineLearningConsentPresenterModule machineLearningConsentPresenterModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    /**
     * Package-private, so the builder is reached only through builder().
     */
    Builder() {}

    public Builder machineLearningConsentPresenterModule(MachineLearningConsentPresenterModule machineLearningConsentPresenterModule) {
      // A null module is rejected at once with a NullPointerException.
      this.machineLearningConsentPresenterModule = Preconditions.checkNotNull(machineLearningConsentPresenterModule);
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
    public MachineLearningConsentComponent build() {
      // Both checks run before the component is made, so a component never holds a missing
      // dependency.
      Preconditions.checkBuilderRequirement(machineLearningConsentPresenterModule, MachineLearningConsentPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new MachineLearningConsentComponentImpl(machineLearningConsentPresenterModule, incodeWelcomeRepositoryComponent);
    }
  }

  /**
   * The presenter is not scoped, so every injection builds a new one over the view of the module.
   * The repository comes from the IncodeWelcomeRepositoryComponent.
   */
  private static final class MachineLearningConsentComponentImpl implements MachineLearningConsentComponent {
    private final MachineLearningConsentPresenterModule machineLearningConsentPresenterModule;

    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private final MachineLearningConsentComponentImpl machineLearningConsentComponentImpl = this;

    private MachineLearningConsentComponentImpl(MachineLearningConsentPresenterModule machineLearningConsentPresenterModuleParam,
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponentParam) {
      this.machineLearningConsentPresenterModule = machineLearningConsentPresenterModuleParam;
      this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponentParam;
    }

    /**
     * Not cached: every call builds a new presenter; a null repository from the dependency throws
     * NullPointerException here.
     */
    private MachineLearningConsentPresenter machineLearningConsentPresenter() {
      return MachineLearningConsentPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository()),
          MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory.provideMachineLearningConsentView(machineLearningConsentPresenterModule));
    }

    @Override
    public void inject(MachineLearningConsentActivity machineLearningConsentActivity) {
      injectMachineLearningConsentActivity(machineLearningConsentActivity);
    }

    private MachineLearningConsentActivity injectMachineLearningConsentActivity(MachineLearningConsentActivity instance) {
      // The activity's presenter field is set through its members injector.
      MachineLearningConsentActivity_MembersInjector.injectPresenter(instance, machineLearningConsentPresenter());
      return instance;
    }
  }
}
