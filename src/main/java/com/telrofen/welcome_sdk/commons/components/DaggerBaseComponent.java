/*
 * Assembles the concrete BaseComponent. Builder collects the two required modules (application and
 * network) and creates the other three modules itself. BaseComponentImpl then wires a provider for
 * each binding in initialize(). Each provider except the two face detectors is wrapped in
 * DoubleCheck, so its first get() builds the object and later calls return that same instance. The
 * detectors are produced on every call from the face-detector module and the cached RecogManager.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule_ProvidesApplicationFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule_ProvideIdFaceDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule_ProvideSelfieFaceDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule_ProvidesRecogKitManagerFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule_ProvidesRecogKitManagerObservableFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_CreateBarcodeDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesDelayedOnboardingDatabaseFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesUserSharedPreferencesFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesWelcomeDatabaseFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesDownloadProgressBusFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesDownloadProgressInterceptorFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesLoggingInterceptorFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesOkHttpClientFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesOkHttpClientUnsecuredFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesRetrofitApiFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesRetrofitApiUnsecuredFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesSSLConfigFactory;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerBaseComponent {
  /**
   * No instances are made of the outer class; the only way in is builder().
   */
  private DaggerBaseComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only the application and network modules have setters. The local, face-detector and
   * face-recognition fields stay null until build() fills them with default instances.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private LocalModule localModule;

    private FaceDetectorModule faceDetectorModule;

    private FaceRecogModule faceRecogModule;

    Builder() {}

    /**
     * Preconditions.checkNotNull throws on a null argument, so a module cannot be cleared once
     * set.
     */
    public final Builder setApplicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * The network module must be set before build(), the same as the application module.
     */
    public final Builder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Fails fast with an IllegalStateException if either required module was never set, before any
     * provider is wired.
     */
    public final BaseComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      // These modules have no setters, so this null check is always true on the first build() and
      // each is default-constructed.
      if (localModule == null) {
        this.localModule = new LocalModule();
      }
      if (faceDetectorModule == null) {
        this.faceDetectorModule = new FaceDetectorModule();
      }
      if (faceRecogModule == null) {
        this.faceRecogModule = new FaceRecogModule();
      }
      // Every build() call returns a new BaseComponentImpl with its own providers. Two builds
      // therefore yield two sets of databases, HTTP clients and RecogManagers, even when given the
      // same modules.
      return new BaseComponentImpl(applicationModule, networkModule, localModule, faceDetectorModule, faceRecogModule);
    }
  }

  /**
   * Holds one provider per exposed or shared binding and answers every BaseComponent accessor by
   * delegating to them.
   */
  static final class BaseComponentImpl implements BaseComponent {
    /**
     * Kept as a field because the face detectors are resolved inside their accessors on each call.
     * The other modules are only needed while initialize() runs.
     */
    private final FaceDetectorModule faceDetectorModule;

    private final BaseComponentImpl baseComponentImpl = this;

    /**
     * Each provider field is assigned exactly once in initialize(). Each holds a DoubleCheck
     * wrapper that caches the first object it creates.
     */
    private Provider<Application> providesApplicationProvider;

    private Provider<IncodeWelcome.SSLConfig> providesSSLConfigProvider;

    private Provider<DownloadProgressInterceptor> providesDownloadProgressInterceptorProvider;

    private Provider<E2EEInterceptor> e2EEInterceptorProvider;

    private Provider<HttpLoggingInterceptor> providesLoggingInterceptorProvider;

    private Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

    private Provider<ConnectivityInterceptor> connectivityInterceptorProvider;

    private Provider<SSLPinningErrorInterceptor> sSLPinningErrorInterceptorProvider;

    /**
     * The secured and unsecured OkHttpClient providers receive identical interceptor and
     * SSL-config providers; they differ only in the module method that builds the client.
     */
    private Provider<OkHttpClient> providesOkHttpClientProvider;

    private Provider<OkHttpClient> providesOkHttpClientUnsecuredProvider;

    private Provider<WelcomeDatabase> providesWelcomeDatabaseProvider;

    private Provider<DelayedOnboardingDatabase> providesDelayedOnboardingDatabaseProvider;

    private Provider<RecogManager> providesRecogKitManagerProvider;

    private Provider<PublishSubject<ProgressState>> providesDownloadProgressBusProvider;

    private Provider<Retrofit> providesRetrofitApiProvider;

    private Provider<Retrofit> providesRetrofitApiUnsecuredProvider;

    private Provider<SharedPreferences> providesUserSharedPreferencesProvider;

    private Provider<Observable<RecogManager>> providesRecogKitManagerObservableProvider;

    private Provider<BarcodeDetector> createBarcodeDetectorProvider;

    /**
     * The face-detector module is stored first; everything else is wired in initialize(), so all
     * providers are ready when the constructor returns.
     */
    BaseComponentImpl(ApplicationModule applicationModuleParam, NetworkModule networkModuleParam, LocalModule localModuleParam, FaceDetectorModule faceDetectorModuleParam, FaceRecogModule faceRecogModuleParam) {
      this.faceDetectorModule = faceDetectorModuleParam;
      initialize(applicationModuleParam, networkModuleParam, localModuleParam, faceRecogModuleParam);
    }

    /**
     * Assignment order matters: each factory receives the provider objects for its dependencies at
     * creation time. A dependency assigned later would be captured as null and fail on first
     * get(). For example, shared preferences must be set before the RecogManager factory that
     * takes it.
     */
    private void initialize(final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam, final LocalModule localModuleParam, final FaceRecogModule faceRecogModuleParam) {
      // Assigned first because the databases, preferences, barcode detector, RecogManager and
      // connectivity interceptor all take the application provider.
      this.providesApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(applicationModuleParam));
      this.providesWelcomeDatabaseProvider = DoubleCheck.provider(LocalModule_ProvidesWelcomeDatabaseFactory.create(localModuleParam, providesApplicationProvider));
      this.providesDelayedOnboardingDatabaseProvider = DoubleCheck.provider(LocalModule_ProvidesDelayedOnboardingDatabaseFactory.create(localModuleParam, providesApplicationProvider));
      this.providesUserSharedPreferencesProvider = DoubleCheck.provider(LocalModule_ProvidesUserSharedPreferencesFactory.create(localModuleParam, providesApplicationProvider));
      // RecogManager needs both the application and the user shared preferences, so both providers
      // precede it.
      this.providesRecogKitManagerProvider = DoubleCheck.provider(FaceRecogModule_ProvidesRecogKitManagerFactory.create(faceRecogModuleParam, providesApplicationProvider, providesUserSharedPreferencesProvider));
      // Wraps the cached RecogManager provider, so the observable and getRecogManager() yield the
      // same manager.
      this.providesRecogKitManagerObservableProvider = DoubleCheck.provider(FaceRecogModule_ProvidesRecogKitManagerObservableFactory.create(faceRecogModuleParam, providesRecogKitManagerProvider));
      this.createBarcodeDetectorProvider = DoubleCheck.provider(LocalModule_CreateBarcodeDetectorFactory.create(localModuleParam, providesApplicationProvider));
      // One cached PublishSubject serves both the download-progress interceptor below and
      // getDownloadProgressBus(). Progress the interceptor publishes thus reaches subscribers of
      // the bus.
      this.providesDownloadProgressBusProvider = DoubleCheck.provider(NetworkModule_ProvidesDownloadProgressBusFactory.create(networkModuleParam));
      this.providesDownloadProgressInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvidesDownloadProgressInterceptorFactory.create(networkModuleParam, providesDownloadProgressBusProvider));
      // The E2EE, authentication and SSL-pinning-error interceptors need no module or argument, so
      // their factories take nothing.
      this.e2EEInterceptorProvider = DoubleCheck.provider(E2EEInterceptor_Factory.create());
      this.providesLoggingInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvidesLoggingInterceptorFactory.create(networkModuleParam));
      this.authenticationInterceptorProvider = DoubleCheck.provider(AuthenticationInterceptor_Factory.create());
      this.connectivityInterceptorProvider = DoubleCheck.provider(ConnectivityInterceptor_Factory.create(providesApplicationProvider));
      this.providesSSLConfigProvider = DoubleCheck.provider(NetworkModule_ProvidesSSLConfigFactory.create(networkModuleParam));
      this.sSLPinningErrorInterceptorProvider = DoubleCheck.provider(SSLPinningErrorInterceptor_Factory.create());
      // Consumes seven dependency providers: download progress, E2EE, logging, authentication,
      // connectivity, SSL config and SSL pinning error. All of them must already be assigned
      // above.
      this.providesOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientFactory.create(networkModuleParam, providesDownloadProgressInterceptorProvider, e2EEInterceptorProvider, providesLoggingInterceptorProvider, authenticationInterceptorProvider, connectivityInterceptorProvider, providesSSLConfigProvider, sSLPinningErrorInterceptorProvider));
      // The Retrofit instance is built over the secured client and cached, so every caller of
      // getRetrofitApi() shares one client.
      this.providesRetrofitApiProvider = DoubleCheck.provider(NetworkModule_ProvidesRetrofitApiFactory.create(networkModuleParam, providesOkHttpClientProvider));
      // Reuses the same interceptor provider instances as the secured client, so both clients
      // share interceptor objects, including the progress interceptor.
      this.providesOkHttpClientUnsecuredProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientUnsecuredFactory.create(networkModuleParam, providesDownloadProgressInterceptorProvider, e2EEInterceptorProvider, providesLoggingInterceptorProvider, authenticationInterceptorProvider, connectivityInterceptorProvider, providesSSLConfigProvider, sSLPinningErrorInterceptorProvider));
      this.providesRetrofitApiUnsecuredProvider = DoubleCheck.provider(NetworkModule_ProvidesRetrofitApiUnsecuredFactory.create(networkModuleParam, providesOkHttpClientUnsecuredProvider));
    }

    @Override
    public final PublishSubject<ProgressState> getDownloadProgressBus() {
      // Returns the same subject that the download-progress interceptor publishes to.
      return providesDownloadProgressBusProvider.get();
    }

    @Override
    public final WelcomeDatabase getDatabase() {
      return providesWelcomeDatabaseProvider.get();
    }

    @Override
    public final SharedPreferences getSharedPreferences() {
      return providesUserSharedPreferencesProvider.get();
    }

    @Override
    public final DelayedOnboardingDatabase getDelayedOnboardingDatabase() {
      return providesDelayedOnboardingDatabaseProvider.get();
    }

    @Override
    public final Application getApplication() {
      return providesApplicationProvider.get();
    }

    @Override
    public final Observable<RecogManager> getObservableRecogManager() {
      return providesRecogKitManagerObservableProvider.get();
    }

    @Override
    public final RecogManager getRecogManager() {
      return providesRecogKitManagerProvider.get();
    }

    @Override
    public final IncodeSelfieFaceDetector getSelfieFaceDetector() {
      // Not cached here: the module method runs on every call. It receives the one cached
      // RecogManager.
      return FaceDetectorModule_ProvideSelfieFaceDetectorFactory.provideSelfieFaceDetector(faceDetectorModule, providesRecogKitManagerProvider.get());
    }

    @Override
    public final IncodeIdFaceDetector getIdFaceDetector() {
      // Same pattern as the selfie detector: a module call on each request, fed the shared
      // RecogManager.
      return FaceDetectorModule_ProvideIdFaceDetectorFactory.provideIdFaceDetector(faceDetectorModule, providesRecogKitManagerProvider.get());
    }

    @Override
    public final BarcodeDetector getBarcodeDetector() {
      return createBarcodeDetectorProvider.get();
    }

    @Override
    public final Retrofit getRetrofitApi() {
      return providesRetrofitApiProvider.get();
    }

    @Override
    public final Retrofit getRetrofitApiUnsecure() {
      // Backed by the unsecured client; calls on the secured and unsecured instances do not share
      // an OkHttpClient.
      return providesRetrofitApiUnsecuredProvider.get();
    }
  }
}
