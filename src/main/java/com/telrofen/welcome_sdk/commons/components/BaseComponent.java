/*
 * Declares the singleton-scoped Dagger graph for the SDK. It draws on the application, network,
 * face-detector and face-recognition modules. Callers then pull shared services through these
 * accessors: storage, preferences, the download-progress stream, face recognition, detectors and
 * two Retrofit clients.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import dagger.Component;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * The scope ties cached bindings to one component instance. Each separately built component
 * therefore holds its own singletons.
 */
@Singleton
@Component(modules = {ApplicationModule.class, NetworkModule.class, FaceDetectorModule.class, FaceRecogModule.class})
public interface BaseComponent {

    PublishSubject<ProgressState> getDownloadProgressBus();

    WelcomeDatabase getDatabase();

    SharedPreferences getSharedPreferences();

    DelayedOnboardingDatabase getDelayedOnboardingDatabase();

    Application getApplication();

    // Both accessors are backed by the same cached manager, so the stream and the direct getter
    // refer to one instance.
    Observable<RecogManager> getObservableRecogManager();

    RecogManager getRecogManager();

    IncodeSelfieFaceDetector getSelfieFaceDetector();

    IncodeIdFaceDetector getIdFaceDetector();

    BarcodeDetector getBarcodeDetector();

    // The qualifier is required because two Retrofit bindings share the same type; without it
    // Dagger could not tell them apart.
    @Named("securedRetrofit")
    Retrofit getRetrofitApi();

    @Named("unsecuredRetrofit")
    Retrofit getRetrofitApiUnsecure();
}
