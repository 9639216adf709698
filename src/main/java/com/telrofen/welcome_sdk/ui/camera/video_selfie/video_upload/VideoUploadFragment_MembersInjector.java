/*
 * Supplies a VideoUploadFragment with its VideoUploadPresenter by writing the presenter into the
 * fragment's mPresenter field. A Dagger component builds one injector through create, passing a
 * presenter Provider. Each injectMembers call then asks that Provider for a presenter and hands it
 * to the static injectMPresenter, which does the field write.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoUploadFragment_MembersInjector implements MembersInjector {
    private static int counter = 0;

    private static int altCounter = 1;
    /**
     * Source of the presenter. It is queried on every injection, so whether fragments share one
     * presenter depends on how this Provider is bound.
     */
    private final Provider<VideoUploadPresenter> mPresenterProvider;

    public VideoUploadFragment_MembersInjector(Provider<VideoUploadPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<VideoUploadFragment> create(Provider<VideoUploadPresenter> mPresenterProvider) {
        VideoUploadFragment_MembersInjector videoUploadFragment_MembersInjector = new VideoUploadFragment_MembersInjector(mPresenterProvider);
        int i = counter + 85;
        altCounter = i % 128;
        int i2 = i % 2;
        return videoUploadFragment_MembersInjector;
    }

    /**
     * Untyped entry point required by MembersInjector. The cast throws ClassCastException for
     * anything that is not a VideoUploadFragment, before any injection happens.
     */
    @Override
    public final void injectMembers(Object videoUploadFragment) {
        int i = counter + 87;
        altCounter = i % 128;
        int i2 = i % 2;
        injectMembers((VideoUploadFragment) videoUploadFragment);
        if (i2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    public final void injectMembers(VideoUploadFragment videoUploadFragment) {
        int i = counter + 101;
        altCounter = i % 128;
        if (i % 2 == 0) {
            injectMPresenter(videoUploadFragment, this.mPresenterProvider.get());
            Object obj = null;
            obj.hashCode();
        } else {
            injectMPresenter(videoUploadFragment, this.mPresenterProvider.get());
        }
    }

    /**
     * Static, so callers can inject a presenter they already hold. The direct field write means
     * mPresenter cannot be private to VideoUploadFragment.
     */
    public static void injectMPresenter(VideoUploadFragment videoUploadFragment, VideoUploadPresenter videoUploadPresenter) {
        int i = counter + 27;
        altCounter = i % 128;
        if (i % 2 == 0) {
            videoUploadFragment.mPresenter = videoUploadPresenter;
            Object obj = null;
            obj.hashCode();
        } else {
            videoUploadFragment.mPresenter = videoUploadPresenter;
        }
        int i2 = altCounter + 11;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            Object obj2 = null;
            obj2.hashCode();
        }
    }
}
