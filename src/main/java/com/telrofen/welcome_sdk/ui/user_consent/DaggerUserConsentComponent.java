package com.telrofen.welcome_sdk.ui.user_consent;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * Entry point for building UserConsentComponent. It has no instances; use builder().
 */
public final class DaggerUserConsentComponent {
  private DaggerUserConsentComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private UserConsentPresenterModule userConsentPresenterModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    Builder() {}

    /**
     * A null module fails here with NullPointerException, not later in build().
     */
    public Builder userConsentPresenterModule(UserConsentPresenterModule userConsentPresenterModule) {
      this.userConsentPresenterModule = Preconditions.checkNotNull(userConsentPresenterModule);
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
     * Throws IllegalStateException if the module or the repository component was never set.
     */
    public UserConsentComponent build() {
      Preconditions.checkBuilderRequirement(userConsentPresenterModule, UserConsentPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new UserConsentComponentImpl(userConsentPresenterModule, incodeWelcomeRepositoryComponent);
    }
  }

  /**
   * Holds what the builder was given. The presenter is not cached, so every injection builds a new
   * one.
   */
  private static final class UserConsentComponentImpl implements UserConsentComponent {
    private final UserConsentPresenterModule userConsentPresenterModule;

    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private final UserConsentComponentImpl userConsentComponentImpl = this;

    private UserConsentComponentImpl(UserConsentPresenterModule userConsentPresenterModuleParam,
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponentParam) {
      this.userConsentPresenterModule = userConsentPresenterModuleParam;
      this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponentParam;
    }

    /**
     * checkNotNullFromComponent throws NullPointerException if the repository component returns no
     * repository.
     */
    private UserConsentPresenter userConsentPresenter() {
      return UserConsentPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository()),
          UserConsentPresenterModule_ProvideUserConsentViewFactory.provideUserConsentView(userConsentPresenterModule));
    }

    @Override
    public void inject(UserConsentActivity activity) {
      injectUserConsentActivity(activity);
    }

    private UserConsentActivity injectUserConsentActivity(UserConsentActivity instance) {
      // Writes the presenter into the activity's presenter field.
      UserConsentActivity_MembersInjector.injectPresenter(instance, userConsentPresenter());
      return instance;
    }
  }
}
