/*
 * Builds a DownloadProgressInterceptor from NetworkModule, feeding it the progress bus drawn from
 * an injected provider. provide() first calls downloadProgressBusProvider.get() and then hands
 * that subject to the static helper. The helper calls the module method and throws
 * NullPointerException if it returns null. Whether the interceptor and other users of the bus
 * share one subject depends on what the bus provider returns.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class NetworkModule_ProvidesDownloadProgressInterceptorFactory
        implements Factory<DownloadProgressInterceptor> {
    private final NetworkModule module;

    /**
     * The bus is resolved lazily: get() is called only inside provide(), so it is fetched each
     * time an interceptor is requested, not when the factory is built.
     */
    private final Provider<PublishSubject<ProgressState>> downloadProgressBusProvider;

    public NetworkModule_ProvidesDownloadProgressInterceptorFactory(NetworkModule module,
                                                                    Provider<PublishSubject<ProgressState>> downloadProgressBusProvider) {
        this.module = module;
        this.downloadProgressBusProvider = downloadProgressBusProvider;
    }

    @Override
    public DownloadProgressInterceptor get() {
        return provide();
    }

    public DownloadProgressInterceptor provide() {
        return providesDownloadProgressInterceptor(module, downloadProgressBusProvider.get());
    }

    public static NetworkModule_ProvidesDownloadProgressInterceptorFactory create(
            NetworkModule module,
            Provider<PublishSubject<ProgressState>> downloadProgressBusProvider) {
        return new NetworkModule_ProvidesDownloadProgressInterceptorFactory(module,
                downloadProgressBusProvider);
    }

    public static DownloadProgressInterceptor providesDownloadProgressInterceptor(
            NetworkModule module, PublishSubject<ProgressState> downloadProgressBus) {
        return Preconditions.<DownloadProgressInterceptor>checkNotNullFromProvides(module.providesDownloadProgressInterceptor(downloadProgressBus));
    }
}
