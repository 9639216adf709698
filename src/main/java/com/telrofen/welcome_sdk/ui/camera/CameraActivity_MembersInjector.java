/*
 * Injects a VideoStreamingManager into a CameraActivity for Dagger. create wraps a provider in a
 * new injector. injectMembers takes one instance from that provider on each call and passes it to
 * the static injectVideoStreamingManager, which writes the activity's videoStreamingManager field.
 * The untyped injectMembers(Object) is the MembersInjector entry point and casts its argument to
 * CameraActivity before delegating.
 */
package com.telrofen.welcome_sdk.ui.camera;

import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraActivity_MembersInjector implements MembersInjector {

    private static int counter = 0;

    private static int seed = 1;
    /**
     * Queried again on every injectMembers call, so the provider's own scoping decides whether
     * activities share one manager.
     */
    private final Provider<VideoStreamingManager> videoStreamingManagerProvider;

    public CameraActivity_MembersInjector(Provider<VideoStreamingManager> videoStreamingManagerProvider) {
        this.videoStreamingManagerProvider = videoStreamingManagerProvider;
    }

    public static MembersInjector<CameraActivity> create(Provider<VideoStreamingManager> videoStreamingManagerProvider) {
        CameraActivity_MembersInjector cameraActivity_MembersInjector = new CameraActivity_MembersInjector(videoStreamingManagerProvider);
        int i = (counter + 29) % 128;
        seed = i;
        int i2 = i % 2;
        return cameraActivity_MembersInjector;
    }

    public final void injectMembers(CameraActivity cameraActivity) {
        int i = (counter + 55) % 128;
        seed = i;
        int i2 = i % 2;
        injectVideoStreamingManager(cameraActivity, this.videoStreamingManagerProvider.get());
        int i3 = (seed + 93) % 128;
        counter = i3;
        int i4 = i3 % 2;
    }

    /**
     * Being static, it can be called with any manager instance without an injector and writes it
     * straight into the activity's field.
     */
    public static void injectVideoStreamingManager(CameraActivity cameraActivity, VideoStreamingManager videoStreamingManager) {
        int i = (seed + 115) % 128;
        counter = i;
        if (i % 2 != 0) {
            cameraActivity.videoStreamingManager = videoStreamingManager;
            throw null;
        } else {
            cameraActivity.videoStreamingManager = videoStreamingManager;
        }
    }

    @Override
    public final void injectMembers(Object obj) {
        int i = (counter + 69) % 128;
        seed = i;
        int i2 = i % 2;
        injectMembers((CameraActivity) obj);
        int i3 = (counter + 97) % 128;
        seed = i3;
        if (i3 % 2 == 0) {
            int i4 = 63 / 0;
        }
    }
}
