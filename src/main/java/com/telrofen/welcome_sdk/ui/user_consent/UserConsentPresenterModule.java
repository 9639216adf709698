/*
 * Dagger module that keeps the view passed to its constructor and supplies that same object as the
 * UserConsentContract.View binding on every request, so everything built from it shares one view.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import dagger.Provides;

@dagger.Module
public class UserConsentPresenterModule {

    private static int lastCount;

    private static int counter = 1;
    private final UserConsentContract.View mView;

    public UserConsentPresenterModule(UserConsentContract.View view) {
        this.mView = view;
    }

    @Provides
    UserConsentContract.View provideUserConsentView() {
        final int i = lastCount + 111;
        counter = i % 128;
        final int i2 = i % 2;
        UserConsentContract.View view = this.mView;
        final int i3 = lastCount + 71;
        counter = i3 % 128;
        final int i4 = i3 % 2;
        return view;
    }
}
