/*
 * Supplies the LocationFetcher binding by delegating to
 * GeolocationModule.providesILocationFetcher, using the Application taken from its provider at
 * call time. get() forwards to createFetcher(), which calls the static providesILocationFetcher
 * helper and returns its result unchanged.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeolocationModule_ProvidesILocationFetcherFactory implements Factory<LocationFetcher> {
    private static int counterA = 1;
    private static int counterB = 0;
    /**
     * Queried once per createFetcher() call. The factory keeps no fetcher, so each call makes the
     * module probe service availability again.
     */
    private final Provider<Application> applicationProvider;
    private final GeolocationModule module;

    public final LocationFetcher get() {
        int i = counterB + 9;
        counterA = i % 128;
        if (i % 2 == 0) {
            createFetcher();
            throw null;
        }
        return createFetcher();
    }

    public GeolocationModule_ProvidesILocationFetcherFactory(GeolocationModule geolocationModule, Provider<Application> provider) {
        this.module = geolocationModule;
        this.applicationProvider = provider;
    }

    public final LocationFetcher createFetcher() {
        int i = counterB + 121;
        counterA = i % 128;
        int i2 = i % 2;
        LocationFetcher providesILocationFetcher = providesILocationFetcher(this.module, this.applicationProvider.get());
        int i3 = counterB + 9;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return providesILocationFetcher;
    }

    public static GeolocationModule_ProvidesILocationFetcherFactory create(GeolocationModule geolocationModule, Provider<Application> provider) {
        GeolocationModule_ProvidesILocationFetcherFactory geolocationModule_ProvidesILocationFetcherFactory = new GeolocationModule_ProvidesILocationFetcherFactory(geolocationModule, provider);
        int i = counterA + 15;
        counterB = i % 128;
        if (i % 2 == 0) {
            return geolocationModule_ProvidesILocationFetcherFactory;
        }
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Unlike the helpers of the other factories shown, this one returns the module's result
     * without checkNotNullFromProvides. A null fetcher, produced when neither Google nor Huawei
     * services are available, therefore reaches callers of get() as null instead of raising an
     * exception.
     */
    public static LocationFetcher providesILocationFetcher(GeolocationModule geolocationModule, Application application) {
        int i = counterA + 61;
        counterB = i % 128;
        int i2 = i % 2;
        LocationFetcher providesILocationFetcher = geolocationModule.providesILocationFetcher(application);
        if (i2 != 0) {
            int i3 = 85 / 0;
        }
        return providesILocationFetcher;
    }
}
