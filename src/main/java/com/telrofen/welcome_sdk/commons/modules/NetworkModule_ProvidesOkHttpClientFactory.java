/*
 * Produces the main OkHttpClient by passing seven collaborators to
 * NetworkModule.providesOkHttpClient: the download-progress, E2EE, logging, authentication,
 * connectivity and SSL-pinning-error interceptors, plus the SSLConfig. The constructor only stores
 * the providers, and nothing is resolved until get(). get() goes through provide(), which resolves
 * every provider and then calls the static providesOkHttpClient. That static method calls the
 * module and throws NullPointerException on a null client. How the interceptors are ordered or
 * applied inside the client is decided in the module method, not here.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    /**
     * Each of these provider fields is read exactly once per provide() call and none is read at
     * construction. A dependency that fails to build therefore surfaces only when a client is
     * requested.
     */
    private final Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider;

    private final Provider<E2EEInterceptor> e2EEInterceptorProvider;

    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    private final Provider<AuthenticationInterceptor> authInterceptorProvider;

    private final Provider<ConnectivityInterceptor> connectivityInterceptorProvider;

    /**
     * The SSLConfig comes through a provider like the interceptors, so the client receives
     * whatever configuration that provider yields at the moment provide() runs.
     */
    private final Provider<IncodeWelcome.SSLConfig> sslConfigProvider;

    private final Provider<SSLPinningErrorInterceptor> sslPinningErrorInterceptorProvider;

    public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module,
                                                     Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider,
                                                     Provider<E2EEInterceptor> e2EEInterceptorProvider,
                                                     Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
                                                     Provider<AuthenticationInterceptor> authInterceptorProvider,
                                                     Provider<ConnectivityInterceptor> connectivityInterceptorProvider,
                                                     Provider<IncodeWelcome.SSLConfig> sslConfigProvider,
                                                     Provider<SSLPinningErrorInterceptor> sslPinningErrorInterceptorProvider) {
        this.module = module;
        this.downloadProgressInterceptorProvider = downloadProgressInterceptorProvider;
        this.e2EEInterceptorProvider = e2EEInterceptorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.authInterceptorProvider = authInterceptorProvider;
        this.connectivityInterceptorProvider = connectivityInterceptorProvider;
        this.sslConfigProvider = sslConfigProvider;
        this.sslPinningErrorInterceptorProvider = sslPinningErrorInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        return provide();
    }

    public OkHttpClient provide() {
        // Java evaluates the arguments left to right, so the providers are resolved in this order.
        // If one throws, the later ones are never called and no client is built.
        return providesOkHttpClient(module, downloadProgressInterceptorProvider.get(), e2EEInterceptorProvider.get(), loggingInterceptorProvider.get(), authInterceptorProvider.get(), connectivityInterceptorProvider.get(), sslConfigProvider.get(), sslPinningErrorInterceptorProvider.get());
    }

    /**
     * Static equivalent of the constructor, which takes the same parameters in the same order.
     * Because every parameter has a distinct type, a swapped argument would fail to compile rather
     * than miswire a dependency.
     */
    public static NetworkModule_ProvidesOkHttpClientFactory create(
            NetworkModule module,
            Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider,
            Provider<E2EEInterceptor> e2EEInterceptorProvider,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
            Provider<AuthenticationInterceptor> authInterceptorProvider,
            Provider<ConnectivityInterceptor> connectivityInterceptorProvider,
            Provider<IncodeWelcome.SSLConfig> sslConfigProvider,
            Provider<SSLPinningErrorInterceptor> sslPinningErrorInterceptorProvider) {
        return new NetworkModule_ProvidesOkHttpClientFactory(module,
                downloadProgressInterceptorProvider, e2EEInterceptorProvider, loggingInterceptorProvider,
                authInterceptorProvider, connectivityInterceptorProvider, sslConfigProvider, sslPinningErrorInterceptorProvider);
    }

    /**
     * Lets a caller that already holds all seven instances build the client directly, skipping the
     * providers; the null check still applies.
     */
    public static OkHttpClient providesOkHttpClient(NetworkModule module,
                                                    DownloadProgressInterceptor downloadProgressInterceptor,
                                                    E2EEInterceptor e2EEInterceptor,
                                                    HttpLoggingInterceptor loggingInterceptor,
                                                    AuthenticationInterceptor authInterceptor,
                                                    ConnectivityInterceptor connectivityInterceptor, IncodeWelcome.SSLConfig sslConfig,
                                                    SSLPinningErrorInterceptor sslPinningErrorInterceptor) {
        return Preconditions.<OkHttpClient>checkNotNullFromProvides(
                module.providesOkHttpClient(downloadProgressInterceptor, e2EEInterceptor,
                        loggingInterceptor, authInterceptor, connectivityInterceptor, sslConfig, sslPinningErrorInterceptor));
    }
}
