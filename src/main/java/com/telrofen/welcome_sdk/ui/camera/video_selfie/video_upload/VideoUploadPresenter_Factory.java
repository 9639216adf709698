/*
 * Dagger factory that builds a VideoUploadPresenter from an IncodeWelcomeRepository and a
 * VideoUploadContract.View. Both dependencies come from Providers stored at construction. get
 * delegates to createPresenter, which reads the two Providers and passes their values to the
 * static newInstance, where the constructor is called. No presenter is kept, so each get call
 * yields a new one; which repository and view it receives depends on how their Providers are
 * bound.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoUploadPresenter_Factory implements Factory {
    private static int counter = 0;

    private static int altCounter = 1;
    /**
     * Queried before viewProvider on each presenter creation. The two values feed the constructor
     * in that order.
     */
    private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
    private final Provider<VideoUploadContract.View> viewProvider;

    public VideoUploadPresenter_Factory(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider, Provider<VideoUploadContract.View> viewProvider) {
        this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public final Object get() {
        int i = altCounter + 113;
        counter = i % 128;
        int i2 = i % 2;
        VideoUploadPresenter createPresenter = createPresenter();
        int i3 = altCounter + 51;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            return createPresenter;
        }
        Object obj = null;
        obj.hashCode();
        return createPresenter;
    }

    /**
     * Calls both Providers on every invocation rather than caching their results.
     */
    public final VideoUploadPresenter createPresenter() {
        int i = counter + 115;
        altCounter = i % 128;
        if (i % 2 == 0) {
            VideoUploadPresenter newInstance = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
            Object obj = null;
            obj.hashCode();
            return newInstance;
        }
        VideoUploadPresenter newInstance2 = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
        int i2 = counter + 51;
        altCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 1 / 0;
        }
        return newInstance2;
    }

    /**
     * Static constructor used by generated components. It stores the Providers without calling
     * them.
     */
    public static VideoUploadPresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<VideoUploadContract.View> provider2) {
        VideoUploadPresenter_Factory videoUploadPresenter_Factory = new VideoUploadPresenter_Factory(provider, provider2);
        int i = counter + 1;
        altCounter = i % 128;
        if (i % 2 != 0) {
            return videoUploadPresenter_Factory;
        }
        Object obj = null;
        obj.hashCode();
        return videoUploadPresenter_Factory;
    }

    /**
     * Static, so callers holding both dependencies can build a presenter without Providers.
     * Arguments map to the VideoUploadPresenter constructor as repository first, then view.
     */
    public static VideoUploadPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, VideoUploadContract.View view) {
        VideoUploadPresenter videoUploadPresenter = new VideoUploadPresenter(incodeWelcomeRepository, view);
        int i = altCounter + 65;
        counter = i % 128;
        if (i % 2 != 0) {
            int i2 = 24 / 0;
        }
        return videoUploadPresenter;
    }
}
