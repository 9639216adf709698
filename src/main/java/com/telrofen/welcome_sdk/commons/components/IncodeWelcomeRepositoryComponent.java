package com.telrofen.welcome_sdk.commons.components;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import dagger.Component;

/**
 * Graph of the SDK's repository, built once on top of the base component. The screen components
 * depend on it and take from it only what is exposed here.
 */
@ApplicationScope
@Component(dependencies = {BaseComponent.class},
        modules = {IncodeWelcomeRepositoryModule.class, RetrofitRestApiModule.class, GeolocationModule.class})
public interface IncodeWelcomeRepositoryComponent {

    // The same repository comes back on every call for the life of the component.
    IncodeWelcomeRepository getIncodeRepository();

    // Comes from the base component. Any of its kits may be null, so callers check before use.
    RecogManager getRecogManager();

    // Per the base component, each call gives a new detector. Callers keep the one they use.
    IncodeSelfieFaceDetector getSelfieFaceDetector();

    // Shares its location fetcher with getILocationFetcher().
    GeolocationManager getGeolocationManager();

    // May be null when no location service is usable on the device.
    LocationFetcher getILocationFetcher();
}
