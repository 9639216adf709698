/*
 * Dagger members injector for BaseValidationActivity: it holds a video streaming manager provider
 * and a presenter provider, and on each injection takes one value from each and writes them into
 * the activity. The streaming manager goes in through CameraActivity_MembersInjector, then the
 * presenter through injectMBaseValidationPresenter, in that order. The untyped
 * injectMembers(Object) casts to BaseValidationActivity and delegates, so any other object fails
 * with a ClassCastException. create is a static wrapper around the constructor.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseValidationActivity_MembersInjector implements MembersInjector {
    private static int apiSequence = 1;
    private static int sequence = 0;
    /**
     * Queried on every injection, so whether activities share one presenter depends on how this
     * provider is scoped where it is built.
     */
    private final Provider<BaseValidationPresenter> mBaseValidationPresenterProvider;
    private final Provider<VideoStreamingManager> videoStreamingManagerProvider;

    @Override
    public final void injectMembers(Object o) {
        int i = apiSequence + 119;
        sequence = i % 128;
        int i1 = i % 2;
        injectMembers((BaseValidationActivity) o);
        int i2 = apiSequence + 77;
        sequence = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Parameter order is streaming manager first, presenter second; create passes its arguments
     * through in that same order, so swapping them at a call site would not compile only because
     * the Provider types differ.
     */
    public BaseValidationActivity_MembersInjector(Provider<VideoStreamingManager> provider, Provider<BaseValidationPresenter> provider2) {
        this.videoStreamingManagerProvider = provider;
        this.mBaseValidationPresenterProvider = provider2;
    }

    public static MembersInjector<BaseValidationActivity> create(Provider<VideoStreamingManager> provider, Provider<BaseValidationPresenter> provider2) {
        BaseValidationActivity_MembersInjector baseValidationActivity_MembersInjector = new BaseValidationActivity_MembersInjector(provider, provider2);
        int i = apiSequence + 15;
        sequence = i % 128;
        int i1 = i % 2;
        return baseValidationActivity_MembersInjector;
    }

    /**
     * Calls get() on both providers for each activity injected; nothing is cached in this
     * injector.
     */
    public final void injectMembers(BaseValidationActivity baseValidationActivity) {
        int i = apiSequence + 91;
        sequence = i % 128;
        if (i % 2 != 0) {
            CameraActivity_MembersInjector.injectVideoStreamingManager(baseValidationActivity, this.videoStreamingManagerProvider.get());
            injectMBaseValidationPresenter(baseValidationActivity, this.mBaseValidationPresenterProvider.get());
            throw null;
        }
        // The streaming manager field comes from the camera activity's injector, so it is set
        // before the presenter field specific to this activity.
        CameraActivity_MembersInjector.injectVideoStreamingManager(baseValidationActivity, this.videoStreamingManagerProvider.get());
        injectMBaseValidationPresenter(baseValidationActivity, this.mBaseValidationPresenterProvider.get());
    }

    /**
     * Static so the presenter can be written into an activity without going through the providers,
     * for example by another injector.
     */
    public static void injectMBaseValidationPresenter(BaseValidationActivity baseValidationActivity, BaseValidationPresenter baseValidationPresenter) {
        int i = sequence + 31;
        apiSequence = i % 128;
        int i1 = i % 2;
        // The presenter goes into the field named mBaseValidationPresenter; that is the field that holds
        // it.
        baseValidationActivity.mBaseValidationPresenter = baseValidationPresenter;
        int i2 = apiSequence + 41;
        sequence = i2 % 128;
        int i3 = i2 % 2;
    }
}
