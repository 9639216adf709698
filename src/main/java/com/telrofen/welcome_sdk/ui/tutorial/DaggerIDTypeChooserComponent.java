package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * Entry point for building IDTypeChooserComponent. It has no instances; use builder().
 */
public final class DaggerIDTypeChooserComponent {
  /**
   * No instances; builder() is the only way in.
   */
  private DaggerIDTypeChooserComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private IDTypeChooserPresenterModule iDTypeChooserPresenterModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    Builder() {}

    public Builder iDTypeChooserPresenterModule(IDTypeChooserPresenterModule iDTypeChooserPresenterModule) {
      // A null module fails here with NullPointerException, not later in build().
      this.iDTypeChooserPresenterModule = Preconditions.checkNotNull(iDTypeChooserPresenterModule);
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
    public IDTypeChooserComponent build() {
      // Throws IllegalStateException if the setter was never called.
      Preconditions.checkBuilderRequirement(iDTypeChooserPresenterModule, IDTypeChooserPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new IDTypeChooserComponentImpl(iDTypeChooserPresenterModule, incodeWelcomeRepositoryComponent);
    }
  }

  /**
   * The presenter is not scoped, so every injection builds a new one over the view of the module.
   * The repository comes from the IncodeWelcomeRepositoryComponent.
   */
  private static final class IDTypeChooserComponentImpl implements IDTypeChooserComponent {
    private final IDTypeChooserPresenterModule iDTypeChooserPresenterModule;

    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private final IDTypeChooserComponentImpl iDTypeChooserComponentImpl = this;

    private IDTypeChooserComponentImpl(IDTypeChooserPresenterModule iDTypeChooserPresenterModuleParam,
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponentParam) {
      this.iDTypeChooserPresenterModule = iDTypeChooserPresenterModuleParam;
      this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponentParam;
    }

    private IDTypeChooserPresenter iDTypeChooserPresenter() {
      // A null repository from the component fails here with NullPointerException before it
      // reaches the presenter.
      return IDTypeChooserPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository()),
          IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory.provideIDTypeChooserView(iDTypeChooserPresenterModule));
    }

    @Override
    public void inject(IDTypeChooserActivity activity) {
      injectIDTypeChooserActivity(activity);
    }

    private IDTypeChooserActivity injectIDTypeChooserActivity(IDTypeChooserActivity instance) {
      // Every inject builds a new presenter, so two injections never share one.
      IDTypeChooserActivity_MembersInjector.injectMPresenter(instance, iDTypeChooserPresenter());
      return instance;
    }
  }
}
