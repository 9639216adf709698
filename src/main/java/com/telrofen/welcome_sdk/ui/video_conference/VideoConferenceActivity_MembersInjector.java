/*
 * Dagger members injector for VideoConferenceActivity. create only stores a presenter provider.
 * injectMembers(Object) casts its argument and calls the typed overload. That overload takes one
 * presenter from the provider per call and passes it to injectMConferencePresenter, which assigns
 * it to the activity field. No presenter is requested before injection runs, and injecting the
 * same activity again replaces the field with the provider's next result.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Member injector for VideoConferenceActivity: stores a presenter from the provider in the
 * activity's mConferencePresenter field.
 */
public final class VideoConferenceActivity_MembersInjector implements MembersInjector {

    private static int lastCount;

    private static int counter = 1;
    private final Provider<VideoConferencePresenter> mConferencePresenterProvider;

    public VideoConferenceActivity_MembersInjector(final Provider<VideoConferencePresenter>
                                                           mConferencePresenterProvider) {
        this.mConferencePresenterProvider = mConferencePresenterProvider;
    }

    /**
     * Returned typed as MembersInjector<VideoConferenceActivity>; building the injector does not
     * call the provider.
     */
    public static MembersInjector<VideoConferenceActivity> create(final Provider<VideoConferencePresenter> provider) {
        final VideoConferenceActivity_MembersInjector videoConferenceActivity_membersInjector =
                new VideoConferenceActivity_MembersInjector(provider);
        final int i = lastCount + 3;
        counter = i % 128;
        final int i2 = i % 2;
        return videoConferenceActivity_membersInjector;
    }

    /**
     * Writes the presenter into the mConferencePresenter field as given, with no null check.
     */
    public static void injectMConferencePresenter(VideoConferenceActivity videoConferenceActivity,
                                                  VideoConferencePresenter videoConferencePresenter) {
        final int i = lastCount + 73;
        counter = i % 128;
        final int i2 = i % 2;
        videoConferenceActivity.mConferencePresenter = videoConferencePresenter;
        final int i3 = counter + 35;
        lastCount = i3 % 128;
        final int i4 = i3 % 2;
    }

    /**
     * Any argument that is not a VideoConferenceActivity fails the cast with ClassCastException
     * before the field is touched.
     */
    @Override
    public final void injectMembers(Object o) {
        final int i = counter + 41;
        lastCount = i % 128;
        final int i2 = i % 2;
        injectMembers((VideoConferenceActivity) o);
        if (i2 != 0) {
            int i3 = 32 / 0;
        }
    }

    /**
     * The provider is called here, at injection time, and its result is written without a null
     * check, so a provider that returns null leaves the field null.
     */
    public final void injectMembers(VideoConferenceActivity videoConferenceActivity) {
        final int i = lastCount + 29;
        counter = i % 128;
        final int i2 = i % 2;
        injectMConferencePresenter(videoConferenceActivity, this.mConferencePresenterProvider.get());
        final int i3 = counter + 111;
        lastCount = i3 % 128;
        final int i4 = i3 % 2;
    }
}
