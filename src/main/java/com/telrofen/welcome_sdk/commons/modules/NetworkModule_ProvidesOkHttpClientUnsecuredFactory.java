/*
 * Produces the second OkHttpClient binding through NetworkModule.providesOkHttpClientUnsecured. It
 * takes exactly the same seven inputs as the providesOkHttpClient factory: the download-progress,
 * E2EE, logging, authentication, connectivity and SSL-pinning-error interceptors, and the
 * SSLConfig. The two factories have the same shape, so whatever separates the two clients lives
 * inside the module methods they call, not in this class. The stored providers are resolved only
 * inside provide(). The static helper then calls the module and rejects a null client with a
 * NullPointerException.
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

public final class NetworkModule_ProvidesOkHttpClientUnsecuredFactory
        implements Factory<OkHttpClient> {
    private final NetworkModule module;

    /**
     * These fields hold providers rather than instances. If the same provider objects are handed
     * to both client factories, whatever instances they return can end up in both clients.
     */
    private final Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider;

    private final Provider<E2EEInterceptor> e2EEInterceptorProvider;

    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    private final Provider<AuthenticationInterceptor> authInterceptorProvider;

    private final Provider<ConnectivityInterceptor> connectivityInterceptorProvider;

    /**
     * The SSLConfig is still passed to the unsecured module method; how that method uses it is
     * decided there, not here.
     */
    private final Provider<IncodeWelcome.SSLConfig> sslConfigProvider;

    private final Provider<SSLPinningErrorInterceptor> sslPinningErrorInterceptorProvider;

    public NetworkModule_ProvidesOkHttpClientUnsecuredFactory(NetworkModule module,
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
        // get() is the Provider entry point and does nothing beyond calling provide(), so both
        // return the same kind of result.
        return provide();
    }

    public OkHttpClient provide() {
        // Each call pulls values from all seven providers, in argument order, and then asks the
        // module again. This class never reuses a client between calls, so any sharing comes from
        // the providers or the module.
        return providesOkHttpClientUnsecured(module, downloadProgressInterceptorProvider.get(), e2EEInterceptorProvider.get(), loggingInterceptorProvider.get(), authInterceptorProvider.get(), connectivityInterceptorProvider.get(), sslConfigProvider.get(), sslPinningErrorInterceptorProvider.get());
    }

    /**
     * Mirrors the constructor argument for argument. The distinct parameter types mean a
     * misordered call fails to compile.
     */
    public static NetworkModule_ProvidesOkHttpClientUnsecuredFactory create(
            NetworkModule module,
            Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider,
            Provider<E2EEInterceptor> e2EEInterceptorProvider,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
            Provider<AuthenticationInterceptor> authInterceptorProvider,
            Provider<ConnectivityInterceptor> connectivityInterceptorProvider,
            Provider<IncodeWelcome.SSLConfig> sslConfigProvider,
            Provider<SSLPinningErrorInterceptor> sslPinningErrorInterceptorProvider) {
        return new NetworkModule_ProvidesOkHttpClientUnsecuredFactory(module,
                downloadProgressInterceptorProvider, e2EEInterceptorProvider, loggingInterceptorProvider,
                authInterceptorProvider, connectivityInterceptorProvider, sslConfigProvider, sslPinningErrorInterceptorProvider);
    }

    /**
     * Usable without a factory when the caller already holds all seven dependencies;
     * checkNotNullFromProvides still throws if the module returns null.
     */
    public static OkHttpClient providesOkHttpClientUnsecured(NetworkModule module,
                                                             DownloadProgressInterceptor downloadProgressInterceptor,
                                                             E2EEInterceptor e2EEInterceptor,
                                                             HttpLoggingInterceptor loggingInterceptor,
                                                             AuthenticationInterceptor authInterceptor,
                                                             ConnectivityInterceptor connectivityInterceptor, IncodeWelcome.SSLConfig sslConfig,
                                                             SSLPinningErrorInterceptor sslPinningErrorInterceptor) {
        return Preconditions.<OkHttpClient>checkNotNullFromProvides(
                module.providesOkHttpClientUnsecured(downloadProgressInterceptor, e2EEInterceptor,
                        loggingInterceptor, authInterceptor, connectivityInterceptor, sslConfig, sslPinningErrorInterceptor));
    }
}
