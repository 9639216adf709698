/*
 * Sets a TutorialFrontPresenter on an existing TutorialPassportActivity, so the passport screen
 * uses the same presenter type as the front tutorial screen. injectMembers fetches the presenter
 * from the stored provider on each call and passes it to the static setter. The setter overwrites
 * the field.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialPassportActivity_MembersInjector implements MembersInjector<TutorialPassportActivity> {
    private final Provider<TutorialFrontPresenter> mPresenterProvider;

    public TutorialPassportActivity_MembersInjector(Provider<TutorialFrontPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TutorialPassportActivity> create(Provider<TutorialFrontPresenter> mPresenterProvider) {
        return new TutorialPassportActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TutorialPassportActivity instance) {
        // Each injection asks the provider again, so whether this presenter is shared with the
        // front activity depends on the provider.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(TutorialPassportActivity instance, TutorialFrontPresenter mPresenter) {
        // The presenter is stored in the activity field mPresenter, which must stay non-private
        // as it is written here directly.
        instance.mPresenter = mPresenter;
    }
}
