/*
 * Dagger factory that supplies the VideoUploadContract.View by asking a VideoUploadPresenterModule
 * for it. The methods get, getView and the static provideVideoUploadView form one chain. The
 * instance methods pass the stored module to the static method, which calls the module's
 * provideVideoUploadView and null-checks the result. Nothing is cached here, so each get call
 * reaches the module again.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoUploadPresenterModule_ProvideVideoUploadViewFactory implements Factory {
    private static int counter = 0;

    private static int altCounter = 1;
    /**
     * Module instance supplied at construction; every lookup delegates to it.
     */
    private final VideoUploadPresenterModule module;

    public VideoUploadPresenterModule_ProvideVideoUploadViewFactory(VideoUploadPresenterModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        int i = altCounter + 17;
        counter = i % 128;
        int i2 = i % 2;
        VideoUploadContract.View view = getView();
        int i3 = altCounter + 33;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return view;
    }

    public final VideoUploadContract.View getView() {
        int i = altCounter + 47;
        counter = i % 128;
        int i2 = i % 2;
        VideoUploadContract.View provideVideoUploadView = provideVideoUploadView(this.module);
        int i3 = altCounter + 91;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            return provideVideoUploadView;
        }
        Object obj = null;
        obj.hashCode();
        return provideVideoUploadView;
    }

    /**
     * Static constructor used by generated components. It only wraps the module and does not call
     * it yet.
     */
    public static VideoUploadPresenterModule_ProvideVideoUploadViewFactory create(VideoUploadPresenterModule videoUploadPresenterModule) {
        VideoUploadPresenterModule_ProvideVideoUploadViewFactory videoUploadPresenterModule_ProvideVideoUploadViewFactory = new VideoUploadPresenterModule_ProvideVideoUploadViewFactory(videoUploadPresenterModule);
        int i = counter + 51;
        altCounter = i % 128;
        int i2 = i % 2;
        return videoUploadPresenterModule_ProvideVideoUploadViewFactory;
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
     * view fails here rather than later inside the presenter.
     */
    public static VideoUploadContract.View provideVideoUploadView(VideoUploadPresenterModule videoUploadPresenterModule) {
        int i = counter + 107;
        altCounter = i % 128;
        int i2 = i % 2;
        VideoUploadContract.View view = Preconditions.checkNotNullFromProvides(videoUploadPresenterModule.provideVideoUploadView());
        if (i2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return view;
    }
}
