/*
 * Dagger members injector for UserConsentActivity. create only stores a presenter provider.
 * injectMembers(Object) casts its argument and hands it to the typed overload. That overload asks
 * the provider for one presenter per call and passes it to injectPresenter, which assigns it to
 * the activity's presenter field. A presenter is requested only when injection runs, so injecting
 * the same activity twice overwrites its field with whatever the provider returns the second time.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Member injector for UserConsentActivity: writes a presenter from the provider into the
 * activity's presenter field.
 */
public final class UserConsentActivity_MembersInjector implements MembersInjector {

    private static int lastCount;

    private static int counter = 1;
    /**
     * Called once per injectMembers call; whether it hands back a new or a shared presenter is
     * decided by the provider.
     */
    private final Provider<UserConsentPresenter> presenterProvider;

    public UserConsentActivity_MembersInjector(final Provider<UserConsentPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Returns the injector typed as MembersInjector<UserConsentActivity>. The provider is stored
     * but not called, so no presenter is built until injection.
     */
    public static MembersInjector<UserConsentActivity> create(final Provider<UserConsentPresenter>
            presenterProvider) {
        final UserConsentActivity_MembersInjector userConsentActivity_membersInjector =
                new UserConsentActivity_MembersInjector(presenterProvider);
        final int i = counter + 95;
        lastCount = i % 128;
        final int i2 = i % 2;
        return userConsentActivity_membersInjector;
    }

    /**
     * Assigns the given presenter to the activity's presenter field; the presenter is stored as
     * passed, with no null check.
     */
    public static void injectPresenter(UserConsentActivity userConsentActivity,
                                       UserConsentPresenter userConsentPresenter) {
        final int i = lastCount + 69;
        counter = i % 128;
        if (i % 2 == 0) {
            userConsentActivity.presenter = userConsentPresenter;
            throw null;
        }
        userConsentActivity.presenter = userConsentPresenter;
        final int i2 = lastCount + 31;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 34 / 0;
        }
    }

    /**
     * Untyped entry point from the MembersInjector interface. Any argument that is not a
     * UserConsentActivity fails the cast with ClassCastException before the field is written.
     */
    @Override
    public final void injectMembers(Object o) {
        final int i = counter + 59;
        lastCount = i % 128;
        final int i2 = i % 2;
        injectMembers((UserConsentActivity) o);
        if (i2 != 0) {
            throw null;
        }
        final int i3 = lastCount + 65;
        counter = i3 % 128;
        final int i4 = i3 % 2;
    }

    /**
     * The presenter is fetched from the provider at call time, so anything the provider depends on
     * must be ready by the time injection runs.
     */
    public final void injectMembers(UserConsentActivity userConsentActivity) {
        final int i = counter + 69;
        lastCount = i % 128;
        if (i % 2 != 0) {
            injectPresenter(userConsentActivity, this.presenterProvider.get());
            throw null;
        }
        injectPresenter(userConsentActivity, this.presenterProvider.get());
    }
}
