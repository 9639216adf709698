package com.telrofen.welcome_sdk.ui.custom_watchlist;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * Entry point for building CustomWatchlistComponent. It has no instances; use builder().
 */
public final class DaggerCustomWatchlistComponent {
  /**
   * Never instantiated.
   */
  private DaggerCustomWatchlistComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CustomWatchlistPresenterModule customWatchlistPresenterModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    Builder() {}

    /**
     * Passing null throws a NullPointerException here rather than at build time.
     */
    public Builder customWatchlistPresenterModule(CustomWatchlistPresenterModule customWatchlistPresenterModule) {
      this.customWatchlistPresenterModule = Preconditions.checkNotNull(customWatchlistPresenterModule);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was never called.
     */
    public CustomWatchlistComponent build() {
      Preconditions.checkBuilderRequirement(customWatchlistPresenterModule, CustomWatchlistPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new CustomWatchlistComponentImpl(customWatchlistPresenterModule, incodeWelcomeRepositoryComponent);
    }
  }

  private static final class CustomWatchlistComponentImpl implements CustomWatchlistComponent {
    private final CustomWatchlistPresenterModule customWatchlistPresenterModule;

    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private final CustomWatchlistComponentImpl customWatchlistComponentImpl = this;

    private CustomWatchlistComponentImpl(CustomWatchlistPresenterModule customWatchlistPresenterModuleParam,
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponentParam) {
      this.customWatchlistPresenterModule = customWatchlistPresenterModuleParam;
      this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponentParam;
    }

    /**
     * A new presenter on every call; nothing here is kept for reuse.
     */
    private CustomWatchlistPresenter customWatchlistPresenter() {
      // Fails at injection time if the repository component returns null.
      return CustomWatchlistPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository()),
          CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory.provideCustomWatchlistView(customWatchlistPresenterModule));
    }

    @Override
    public void inject(CustomWatchlistActivity activity) {
      injectCustomWatchlistActivity(activity);
    }

    /**
     * Only the presenter field is injected.
     */
    private CustomWatchlistActivity injectCustomWatchlistActivity(CustomWatchlistActivity instance) {
      CustomWatchlistActivity_MembersInjector.injectPresenter(instance, customWatchlistPresenter());
      return instance;
    }
  }
}
