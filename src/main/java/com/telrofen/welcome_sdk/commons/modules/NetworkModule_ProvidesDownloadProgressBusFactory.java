/*
 * Supplies the PublishSubject<ProgressState> bus by asking NetworkModule for it each time one is
 * requested, and rejects a null result. get() and provide() both end in the static
 * providesDownloadProgressBus, which any caller holding a module can use directly without building
 * a factory.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.ProgressState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public final class NetworkModule_ProvidesDownloadProgressBusFactory
        implements Factory<PublishSubject<ProgressState>> {
    /**
     * The module's providesDownloadProgressBus method creates or returns the bus; this class keeps
     * no instance of its own.
     */
    private final NetworkModule module;

    public NetworkModule_ProvidesDownloadProgressBusFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public PublishSubject<ProgressState> get() {
        return provide();
    }

    public PublishSubject<ProgressState> provide() {
        return providesDownloadProgressBus(module);
    }

    public static NetworkModule_ProvidesDownloadProgressBusFactory create(
            NetworkModule module) {
        return new NetworkModule_ProvidesDownloadProgressBusFactory(module);
    }

    public static PublishSubject<ProgressState> providesDownloadProgressBus(
            NetworkModule module) {
        return Preconditions.<PublishSubject<ProgressState>>checkNotNullFromProvides(module.providesDownloadProgressBus());
    }
}
