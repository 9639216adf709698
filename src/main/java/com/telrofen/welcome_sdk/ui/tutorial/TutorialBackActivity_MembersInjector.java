/*
 * Puts a presenter into an already created TutorialBackActivity. injectMembers asks the stored
 * provider for a TutorialBackPresenter and passes it to the static setter. The activity has to
 * exist before injection, and the field is overwritten on each call.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialBackActivity_MembersInjector implements MembersInjector<TutorialBackActivity> {
    private final Provider<TutorialBackPresenter> mPresenterProvider;

    public TutorialBackActivity_MembersInjector(Provider<TutorialBackPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TutorialBackActivity> create(Provider<TutorialBackPresenter> mPresenterProvider) {
        return new TutorialBackActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TutorialBackActivity instance) {
        // The provider is queried on every call, so injecting the same activity twice can replace
        // its presenter with a different instance.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(TutorialBackActivity instance, TutorialBackPresenter mPresenter) {
        // The presenter is written to the activity's presenter field, which must stay non-private
        // for the assignment to compile.
        instance.presenter = mPresenter;
    }
}
