package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.components.BaseComponent;
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule_ProvidesIdCaptureKitFactory;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule_ProvidesIdCaptureKitObservableFactory;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Entry point for building BaseValidationComponent. It has no instances; use builder().
 */
public final class DaggerBaseValidationComponent {
  private DaggerBaseValidationComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BaseValidationPresenterModule baseValidationPresenterModule;

    private IdDetectorModule idDetectorModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private BaseComponent baseComponent;

    Builder() {}

    public Builder baseValidationPresenterModule(
        BaseValidationPresenterModule baseValidationPresenterModule) {
      this.baseValidationPresenterModule = Preconditions.checkNotNull(baseValidationPresenterModule);
      return this;
    }

    public Builder idDetectorModule(IdDetectorModule idDetectorModule) {
      this.idDetectorModule = Preconditions.checkNotNull(idDetectorModule);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    /**
     * The presenter module, which carries the view, and both component dependencies are
     * mandatory; build() throws IllegalStateException if one was never set. The IdDetectorModule
     * is made here when none was given.
     */
    public BaseValidationComponent build() {
      Preconditions.checkBuilderRequirement(baseValidationPresenterModule, BaseValidationPresenterModule.class);
      // The detector module has a no-argument constructor, so it is the only dependency that gets
      // a default. The presenter module is checked first, so its absence is reported before a
      // missing component.
      if (idDetectorModule == null) {
        this.idDetectorModule = new IdDetectorModule();
      }
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      return new BaseValidationComponentImpl(baseValidationPresenterModule, idDetectorModule,
          incodeWelcomeRepositoryComponent, baseComponent);
    }
  }

  /**
   * The presenter is not scoped, so every injection builds a new one over the view of the module.
   * The capture kit is made once per component, when its observable is first subscribed.
   */
  private static final class BaseValidationComponentImpl implements BaseValidationComponent {
    private final BaseValidationPresenterModule baseValidationPresenterModule;

    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private final BaseComponent baseComponent;

    private final BaseValidationComponentImpl baseValidationComponentImpl = this;

    private Provider<Application> getApplicationProvider;

    private Provider<SharedPreferences> getSharedPreferencesProvider;

    private Provider<IdCaptureKitAndroid> providesIdCaptureKitProvider;

    private Provider<com.telrofen.welcome_sdk.data.IncodeWelcomeRepository> getIncodeRepositoryProvider;

    private Provider<VideoStreamingManager> videoStreamingManagerProvider;

    private final IdDetectorModule idDetectorModule;

    private BaseValidationComponentImpl(BaseValidationPresenterModule baseValidationPresenterModuleParam,
        IdDetectorModule idDetectorModuleParam,
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponentParam,
        BaseComponent baseComponentParam) {
      this.baseValidationPresenterModule = baseValidationPresenterModuleParam;
      this.idDetectorModule = idDetectorModuleParam;
      this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponentParam;
      this.baseComponent = baseComponentParam;
      // Must run after the fields are set, because the providers built there read baseComponent
      // and the repository component.
      initialize();
    }

    private void initialize() {
      // Unscoped: each get() asks baseComponent again and throws NullPointerException if it
      // returns null.
      this.getApplicationProvider = new GetApplicationProvider(baseComponent);
      this.getSharedPreferencesProvider = new GetSharedPreferencesProvider(baseComponent);
      // DoubleCheck makes the capture kit one instance per component, built from the application
      // and shared preferences on the first get().
      this.providesIdCaptureKitProvider = DoubleCheck.provider(IdDetectorModule_ProvidesIdCaptureKitFactory.create(
          idDetectorModule, getApplicationProvider, getSharedPreferencesProvider));
      this.getIncodeRepositoryProvider = new GetIncodeRepositoryProvider(incodeWelcomeRepositoryComponent);
      // Unscoped, so every injection builds a new VideoStreamingManager.
      this.videoStreamingManagerProvider = VideoStreamingManager_Factory.create(getApplicationProvider,
          getIncodeRepositoryProvider);
    }

    /**
     * Builds a new presenter on each call. The repository and the download progress bus are read
     * from the components each time, and a null from either throws NullPointerException. The lazy
     * wrapper reaches the same scoped kit for every presenter of this component.
     */
    private BaseValidationPresenter baseValidationPresenter() {
      return BaseValidationPresenter_Factory.newInstance(
          Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository()),
          Preconditions.checkNotNullFromComponent(baseComponent.getDownloadProgressBus()),
          IdDetectorModule_ProvidesIdCaptureKitObservableFactory.providesIdCaptureKitObservable(
              idDetectorModule, DoubleCheck.lazy(providesIdCaptureKitProvider)),
          BaseValidationPresenterModule_ProvideBaseValidationViewFactory.provideBaseValidationView(
              baseValidationPresenterModule));
    }

    @Override
    public void inject(BaseValidationActivity baseValidationActivity) {
      injectBaseValidationActivity(baseValidationActivity);
    }

    private BaseValidationActivity injectBaseValidationActivity(BaseValidationActivity instance) {
      // The camera base class's member is injected before the presenter, so both are set once
      // inject returns.
      CameraActivity_MembersInjector.injectVideoStreamingManager(instance, videoStreamingManagerProvider.get());
      BaseValidationActivity_MembersInjector.injectMBaseValidationPresenter(instance, baseValidationPresenter());
      return instance;
    }

    /**
     * Hands over the application from baseComponent, checked for null on every get().
     */
    private static final class GetApplicationProvider implements Provider<Application> {
      private final BaseComponent baseComponent;

      GetApplicationProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public Application get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getApplication());
      }
    }

    private static final class GetSharedPreferencesProvider implements Provider<SharedPreferences> {
      private final BaseComponent baseComponent;

      GetSharedPreferencesProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getSharedPreferences());
      }
    }

    /**
     * Hands over the repository from the repository component, checked for null on every get().
     */
    private static final class GetIncodeRepositoryProvider
        implements Provider<com.telrofen.welcome_sdk.data.IncodeWelcomeRepository> {
      private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

      GetIncodeRepositoryProvider(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
        this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
      }

      @Override
      public com.telrofen.welcome_sdk.data.IncodeWelcomeRepository get() {
        return Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository());
      }
    }
  }
}
