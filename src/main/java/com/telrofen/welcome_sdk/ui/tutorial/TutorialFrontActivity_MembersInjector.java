/*
 * Sets the presenter on an existing TutorialFrontActivity. injectMembers pulls a
 * TutorialFrontPresenter from the stored provider and hands it to the static setter. The setter
 * writes the field directly, so the activity must already be constructed, and any earlier
 * presenter in that field is replaced.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialFrontActivity_MembersInjector implements MembersInjector<TutorialFrontActivity> {
    private final Provider<TutorialFrontPresenter> mPresenterProvider;

    public TutorialFrontActivity_MembersInjector(Provider<TutorialFrontPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TutorialFrontActivity> create(Provider<TutorialFrontPresenter> mPresenterProvider) {
        return new TutorialFrontActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TutorialFrontActivity instance) {
        // A fresh provider lookup happens on each injection, so the presenter is only as shared as
        // the provider makes it.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(TutorialFrontActivity instance, TutorialFrontPresenter mPresenter) {
        // The presenter is stored in the activity field mPresenter, which must stay non-private
        // as it is written here directly.
        instance.mPresenter = mPresenter;
    }
}
