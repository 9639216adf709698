/*
 * Supplies GeolocationManager instances by delegating to
 * GeolocationModule.providesGeolocationManager. get() calls createManager(), which asks the
 * Application provider and then the LocationFetcher provider for their values at call time. It
 * passes both, with the module, to the static providesGeolocationManager helper. The helper
 * rejects a null manager, but the fetcher argument is passed through exactly as its provider
 * returns it. create() only stores the module and the two providers.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeolocationModule_ProvidesGeolocationManagerFactory implements Factory<GeolocationManager> {
    private static int counterA = 0;
    private static int counterB = 1;
    private final Provider<Application> applicationProvider;
    /**
     * Resolved on every createManager() call. When neither location service is available, this
     * provider hands back null, and that null flows into the module method unchanged.
     */
    private final Provider<LocationFetcher> locationFetcherProvider;
    private final GeolocationModule module;

    public final GeolocationManager get() {
        int i = counterA + 13;
        counterB = i % 128;
        int i2 = i % 2;
        GeolocationManager createManager = createManager();
        int i3 = counterA + 3;
        counterB = i3 % 128;
        if (i3 % 2 != 0) {
            return createManager;
        }
        throw null;
    }

    public GeolocationModule_ProvidesGeolocationManagerFactory(GeolocationModule geolocationModule, Provider<Application> provider, Provider<LocationFetcher> provider2) {
        this.module = geolocationModule;
        this.applicationProvider = provider;
        this.locationFetcherProvider = provider2;
    }

    public final GeolocationManager createManager() {
        int i = counterA + 3;
        counterB = i % 128;
        int i2 = i % 2;
        GeolocationManager providesGeolocationManager = providesGeolocationManager(this.module, this.applicationProvider.get(), this.locationFetcherProvider.get());
        int i3 = counterB + 111;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return providesGeolocationManager;
    }

    public static GeolocationModule_ProvidesGeolocationManagerFactory create(GeolocationModule geolocationModule, Provider<Application> provider, Provider<LocationFetcher> provider2) {
        GeolocationModule_ProvidesGeolocationManagerFactory geolocationModule_ProvidesGeolocationManagerFactory = new GeolocationModule_ProvidesGeolocationManagerFactory(geolocationModule, provider, provider2);
        int i = counterA + 95;
        counterB = i % 128;
        int i2 = i % 2;
        return geolocationModule_ProvidesGeolocationManagerFactory;
    }

    public static GeolocationManager providesGeolocationManager(GeolocationModule geolocationModule, Application application, LocationFetcher locationFetcher) {
        int i = counterB + 125;
        counterA = i % 128;
        int i2 = i % 2;
        // checkNotNullFromProvides would throw a NullPointerException on a null manager. The shown
        // module method always returns a newly constructed GeolocationManager, so that path does
        // not arise from it.
        GeolocationManager geolocationManager = Preconditions.checkNotNullFromProvides(geolocationModule.providesGeolocationManager(application, locationFetcher));
        int i3 = counterB + 57;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return geolocationManager;
    }
}
