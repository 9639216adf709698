package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule_ProvidesGeolocationManagerFactory;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule_ProvidesILocationFetcherFactory;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository_Factory;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.local.LocalDataSource_Factory;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Entry point for building IncodeWelcomeRepositoryComponent. It has no instances; use builder().
 */
public final class DaggerIncodeWelcomeRepositoryComponent {
  private DaggerIncodeWelcomeRepositoryComponent() {}

  /**
   * Each call gives a new Builder, and each build() gives a new component with its own cached
   * instances. Keep one component to share the repository.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters may be called in any order, and each replaces the value set before.
   */
  public static final class Builder {
    private IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModule;

    private RetrofitRestApiModule retrofitRestApiModule;

    private GeolocationModule geolocationModule;

    private BaseComponent baseComponent;

    /**
     * The constructor is package-private, so code in other packages goes through builder().
     */
    Builder() {}

    public Builder incodeWelcomeRepositoryModule(
        IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModule) {
      // Null is refused here with NullPointerException instead of being taken to mean "use the
      // default" at build time.
      this.incodeWelcomeRepositoryModule = Preconditions.checkNotNull(incodeWelcomeRepositoryModule);
      return this;
    }

    public Builder retrofitRestApiModule(RetrofitRestApiModule retrofitRestApiModule) {
      this.retrofitRestApiModule = Preconditions.checkNotNull(retrofitRestApiModule);
      return this;
    }

    public Builder geolocationModule(GeolocationModule geolocationModule) {
      this.geolocationModule = Preconditions.checkNotNull(geolocationModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    /**
     * The repository module (it carries the logging flag) and the base component are mandatory;
     * build() throws IllegalStateException if either was never set. The Retrofit and
     * geolocation modules get defaults.
     */
    public IncodeWelcomeRepositoryComponent build() {
      // This is checked before the base component, so a builder missing both reports the
      // repository module.
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryModule, IncodeWelcomeRepositoryModule.class);
      // Defaults are filled only when nothing was set, so a module passed to a setter is kept.
      if (retrofitRestApiModule == null) {
        this.retrofitRestApiModule = new RetrofitRestApiModule();
      }
      if (geolocationModule == null) {
        this.geolocationModule = new GeolocationModule();
      }
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      // The builder keeps its fields, so calling build() again makes a second component that
      // shares the same module instances.
      return new IncodeWelcomeRepositoryComponentImpl(incodeWelcomeRepositoryModule, retrofitRestApiModule, geolocationModule, baseComponent);
    }
  }

  /**
   * The services, the remote data source, the repository and the location providers are wrapped
   * in DoubleCheck, so each is created on first get() and then kept for the life of this
   * component. The local data source is not scoped; the cached repository holds the one made for
   * it.
   */
  static final class IncodeWelcomeRepositoryComponentImpl implements IncodeWelcomeRepositoryComponent {
    /**
     * Kept as a field because the recognition getters read the base component directly rather
     * than through a provider.
     */
    private final BaseComponent baseComponent;

    private final IncodeWelcomeRepositoryComponentImpl incodeWelcomeRepositoryComponentImpl = this;

    private Provider<Application> getApplicationProvider;

    private Provider<SharedPreferences> getSharedPreferencesProvider;

    private Provider<WelcomeDatabase> getDatabaseProvider;

    private Provider<LocalDataSource> localDataSourceProvider;

    private Provider<Retrofit> getRetrofitApiProvider;

    private Provider<SmileToOnboardService> providesSmileToOnboardServiceProvider;

    private Provider<VideoConferenceService> providesVideoConferenceServiceProvider;

    private Provider<Retrofit> getRetrofitApiUnsecureProvider;

    private Provider<SmileToOnboardService> providesSmileToOnboardServiceUnsecureProvider;

    private Provider<VideoConferenceService> providesVideoConferenceServiceUnsecureProvider;

    private Provider<RemoteDataSource> provideRemoteDataSourceProvider;

    private Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

    private Provider<LocationFetcher> providesILocationFetcherProvider;

    private Provider<GeolocationManager> providesGeolocationManagerProvider;

    IncodeWelcomeRepositoryComponentImpl(IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModuleParam, RetrofitRestApiModule retrofitRestApiModuleParam, GeolocationModule geolocationModuleParam, BaseComponent baseComponentParam) {
      // The field is stored before initialize runs. Only the getters read it, and they run after
      // construction.
      this.baseComponent = baseComponentParam;
      initialize(incodeWelcomeRepositoryModuleParam, retrofitRestApiModuleParam, geolocationModuleParam, baseComponentParam);
    }

    /**
     * Order matters: each factory captures the provider fields as they are when it is created, so
     * a provider must be assigned before any line that passes it on.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModuleParam, final RetrofitRestApiModule retrofitRestApiModuleParam, final GeolocationModule geolocationModuleParam, final BaseComponent baseComponentParam) {
      // These adapters are not wrapped, so every get() asks the base component again, and the base
      // component decides whether the same object comes back.
      this.getApplicationProvider = new GetApplicationProvider(baseComponentParam);
      this.getSharedPreferencesProvider = new GetSharedPreferencesProvider(baseComponentParam);
      this.getDatabaseProvider = new GetDatabaseProvider(baseComponentParam);
      // The local data source is not scoped, so every get() builds a new LocalDataSource. Only the
      // cached repository's factory calls it, so one is made per component.
      this.localDataSourceProvider = LocalDataSource_Factory.create(getApplicationProvider, getSharedPreferencesProvider, getDatabaseProvider);
      // The secured and unsecured Retrofit clients each feed their own pair of services.
      this.getRetrofitApiProvider = new GetRetrofitApiProvider(baseComponentParam);
      // DoubleCheck builds the service once, thread-safely, on the first get(). The Retrofit is
      // fetched from the base component at that moment.
      this.providesSmileToOnboardServiceProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory.create(retrofitRestApiModuleParam, getRetrofitApiProvider));
      this.providesVideoConferenceServiceProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory.create(retrofitRestApiModuleParam, getRetrofitApiProvider));
      this.getRetrofitApiUnsecureProvider = new GetRetrofitApiUnsecureProvider(baseComponentParam);
      this.providesSmileToOnboardServiceUnsecureProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory.create(retrofitRestApiModuleParam, getRetrofitApiUnsecureProvider));
      this.providesVideoConferenceServiceUnsecureProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory.create(retrofitRestApiModuleParam, getRetrofitApiUnsecureProvider));
      // The secured pair comes first, matching the order of the module method's parameters.
      this.provideRemoteDataSourceProvider = DoubleCheck.provider(IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory.create(incodeWelcomeRepositoryModuleParam, providesSmileToOnboardServiceProvider, providesVideoConferenceServiceProvider, providesSmileToOnboardServiceUnsecureProvider, providesVideoConferenceServiceUnsecureProvider));
      // Nothing is created yet. The repository and everything it needs are built on the first
      // getIncodeRepository() call.
      this.incodeWelcomeRepositoryProvider = DoubleCheck.provider(IncodeWelcomeRepository_Factory.create(localDataSourceProvider, provideRemoteDataSourceProvider));
      // The same cached fetcher goes to getILocationFetcher() and to the geolocation manager, so
      // both use one instance.
      this.providesILocationFetcherProvider = DoubleCheck.provider(GeolocationModule_ProvidesILocationFetcherFactory.create(geolocationModuleParam, getApplicationProvider));
      this.providesGeolocationManagerProvider = DoubleCheck.provider(GeolocationModule_ProvidesGeolocationManagerFactory.create(geolocationModuleParam, getApplicationProvider, providesILocationFetcherProvider));
    }

    @Override
    public IncodeWelcomeRepository getIncodeRepository() {
      // Returns the same instance for the life of this component.
      return incodeWelcomeRepositoryProvider.get();
    }

    @Override
    public RecogManager getRecogManager() {
      // This is not cached here. Each call asks the base component, and a null return throws
      // NullPointerException.
      return Preconditions.checkNotNullFromComponent(baseComponent.getRecogManager());
    }

    @Override
    public IncodeSelfieFaceDetector getSelfieFaceDetector() {
      // The base component makes a new detector on every call.
      return Preconditions.checkNotNullFromComponent(baseComponent.getSelfieFaceDetector());
    }

    @Override
    public GeolocationManager getGeolocationManager() {
      return providesGeolocationManagerProvider.get();
    }

    @Override
    public LocationFetcher getILocationFetcher() {
      return providesILocationFetcherProvider.get();
    }

    /**
     * Adapts the base component's application to a Provider. Nothing is cached, so each get asks
     * the base component again.
     */
    private static final class GetApplicationProvider implements Provider<Application> {
      private final BaseComponent baseComponent;

      GetApplicationProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public Application get() {
        // A null from the base component throws NullPointerException here instead of reaching a
        // factory.
        return Preconditions.checkNotNullFromComponent(baseComponent.getApplication());
      }
    }

    /**
     * Adapts the shared preferences the same way. Nothing is cached, so each get() asks again.
     */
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
     * Adapts the database. Only the local data source factory reads it.
     */
    private static final class GetDatabaseProvider implements Provider<WelcomeDatabase> {
      private final BaseComponent baseComponent;

      GetDatabaseProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public WelcomeDatabase get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getDatabase());
      }
    }

    /** The secured Retrofit of the base component. */
    private static final class GetRetrofitApiProvider implements Provider<Retrofit> {
      private final BaseComponent baseComponent;

      GetRetrofitApiProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getRetrofitApi());
      }
    }

    /** The unsecured Retrofit of the base component. */
    private static final class GetRetrofitApiUnsecureProvider implements Provider<Retrofit> {
      private final BaseComponent baseComponent;

      GetRetrofitApiUnsecureProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getRetrofitApiUnsecure());
      }
    }
  }
}
