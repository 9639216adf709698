package com.telrofen.welcome_sdk.ui.bio_consent;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * Entry point for building BiometricConsentComponent. It has no instances; use builder().
 */
public final class DaggerBiometricConsentComponent {
  private DaggerBiometricConsentComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters can be called in any order. Calling one twice keeps the last value.
   */
  public static final class Builder {
    private BiometricConsentPresenterModule biometricConsentPresenterModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    Builder() {}

    public Builder biometricConsentPresenterModule(BiometricConsentPresenterModule biometricConsentPresenterModule) {
      // A null module is rejected here at the setter, not later in build().
      this.biometricConsentPresenterModule = Preconditions.checkNotNull(biometricConsentPresenterModule);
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
    public BiometricConsentComponent build() {
      Preconditions.checkBuilderRequirement(biometricConsentPresenterModule, BiometricConsentPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new BiometricConsentComponentImpl(biometricConsentPresenterModule, incodeWelcomeRepositoryComponent);
    }
  }

  /**
   * The presenter is not scoped, so every injection builds a new one over the view of the module.
   * The repository comes from the IncodeWelcomeRepositoryComponent.
   */
  private static final class BiometricConsentComponentImpl implements BiometricConsentComponent {
    private final BiometricConsentPresenterModule biometricConsentPresenterModule;

    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private final BiometricConsentComponentImpl biometricConsentComponentImpl = this;

    private BiometricConsentComponentImpl(BiometricConsentPresenterModule biometricConsentPresenterModuleParam,
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponentParam) {
      this.biometricConsentPresenterModule = biometricConsentPresenterModuleParam;
      this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponentParam;
    }

    private BiometricConsentPresenter biometricConsentPresenter() {
      // A null repository from the component throws here, before it reaches the presenter.
      return BiometricConsentPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository()),
          BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory.provideBiometricConsentView(biometricConsentPresenterModule));
    }

    @Override
    public void inject(BiometricConsentActivity biometricConsentActivity) {
      injectBiometricConsentActivity(biometricConsentActivity);
    }

    private BiometricConsentActivity injectBiometricConsentActivity(BiometricConsentActivity instance) {
      // Each inject call builds a fresh presenter, so injecting the same activity twice gives it a
      // new presenter each time.
      BiometricConsentActivity_MembersInjector.injectPresenter(instance, biometricConsentPresenter());
      return instance;
    }
  }
}
