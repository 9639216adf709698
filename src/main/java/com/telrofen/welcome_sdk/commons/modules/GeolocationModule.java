/*
 * Dagger module for location. It picks a LocationFetcher by probing which location services the
 * device offers, and builds the application-scoped GeolocationManager from the Application and
 * that fetcher.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.GoogleUtils;
import com.telrofen.welcome_sdk.commons.utils.HuaweiUtils;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;
import com.telrofen.welcome_sdk.ui.geolocation.impl.GoogleLocationFetcherImpl;
import com.telrofen.welcome_sdk.ui.geolocation.impl.HuaweiLocationFetcherImpl;

import dagger.Provides;

@dagger.Module
public class GeolocationModule {
    private static int counterA = 1;
    private static int counterB = 0;

    /**
     * One GeolocationManager per ApplicationScope component. The fetcher passed in is whatever
     * providesILocationFetcher produced, and that can be null.
     */
    @ApplicationScope
    @Provides
    GeolocationManager providesGeolocationManager(Application application, LocationFetcher locationFetcher) {
        GeolocationManager geolocationManager = new GeolocationManager(application, locationFetcher);
        int i = counterB + 79;
        counterA = i % 128;
        int i2 = i % 2;
        return geolocationManager;
    }

    /**
     * Checks Google Play services first, so a device offering both gets GoogleLocationFetcherImpl.
     * HuaweiLocationFetcherImpl is chosen only when Play services are unavailable and
     * isHmsAvailable returns true.
     */
    @ApplicationScope
    @Provides
    LocationFetcher providesILocationFetcher(Application application) {
        int i = counterA + 109;
        counterB = i % 128;
        boolean googleAvailable;
        if (i % 2 != 0) {
            googleAvailable = GoogleUtils.isPlayServicesAvailable(application);
            int i2 = 62 / 0;
        } else {
            googleAvailable = GoogleUtils.isPlayServicesAvailable(application);
        }
        if (googleAvailable) {
            return new GoogleLocationFetcherImpl(application);
        }
        if (HuaweiUtils.isHmsAvailable(application)) {
            return new HuaweiLocationFetcherImpl(application);
        }
        // Neither Google nor Huawei location services are usable
        int i3 = counterB + 101;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        // This null reaches GeolocationManager unchecked, because the matching factory applies no
        // null check to this binding.
        return null;
    }
}
