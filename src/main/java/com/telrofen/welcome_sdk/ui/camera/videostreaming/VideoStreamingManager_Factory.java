/*
 * Dagger factory that builds a VideoStreamingManager from the Android Application and an
 * IncodeWelcomeRepository. get hands off to createManager, which fetches the Application and then
 * the repository from their stored Providers and passes them to the static newInstance for
 * construction. Each get call constructs a new manager; nothing is cached in this class.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming;

import android.app.Application;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoStreamingManager_Factory implements Factory {
    private static int counter = 0;

    private static int altCounter = 1;
    /**
     * Supplies the Application passed as the manager's first constructor argument.
     */
    private final Provider<Application> applicationProvider;
    /**
     * Supplies the repository passed as the manager's second constructor argument.
     */
    private final Provider<IncodeWelcomeRepository> repositoryProvider;

    public VideoStreamingManager_Factory(Provider<Application> applicationProvider, Provider<IncodeWelcomeRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        int i = counter + 21;
        altCounter = i % 128;
        int i2 = i % 2;
        VideoStreamingManager createManager = createManager();
        int i3 = altCounter + 15;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return createManager;
    }

    /**
     * Reads both Providers afresh on every call, application first, then repository.
     */
    public final VideoStreamingManager createManager() {
        int i = counter + 115;
        altCounter = i % 128;
        int i2 = i % 2;
        VideoStreamingManager newInstance = newInstance(this.applicationProvider.get(), this.repositoryProvider.get());
        int i3 = altCounter + 19;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            return newInstance;
        }
        Object obj = null;
        obj.hashCode();
        return newInstance;
    }

    /**
     * Static constructor for generated components. The Providers are stored, not invoked.
     */
    public static VideoStreamingManager_Factory create(Provider<Application> provider, Provider<IncodeWelcomeRepository> provider2) {
        VideoStreamingManager_Factory videoStreamingManager_Factory = new VideoStreamingManager_Factory(provider, provider2);
        int i = counter + 25;
        altCounter = i % 128;
        if (i % 2 == 0) {
            int i2 = 13 / 0;
        }
        return videoStreamingManager_Factory;
    }

    /**
     * Static, so code that already holds both objects can build a manager directly. No null check
     * is made on either argument here.
     */
    public static VideoStreamingManager newInstance(Application application, IncodeWelcomeRepository incodeWelcomeRepository) {
        VideoStreamingManager videoStreamingManager = new VideoStreamingManager(application, incodeWelcomeRepository);
        int i = altCounter + 29;
        counter = i % 128;
        int i2 = i % 2;
        return videoStreamingManager;
    }
}
