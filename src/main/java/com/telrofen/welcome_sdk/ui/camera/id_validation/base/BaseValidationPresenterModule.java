/*
 * Dagger module that keeps the view handed to its constructor and supplies it as the
 * BaseValidationContract.View binding; the generated view factory calls provideBaseValidationView
 * to read it.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import dagger.Provides;

@dagger.Module
public class BaseValidationPresenterModule {
    private static int lastSequence = 1;
    private static int sequence = 0;
    private final BaseValidationContract.View mView;

    public BaseValidationPresenterModule(BaseValidationContract.View view) {
        this.mView = view;
    }

    @Provides
    BaseValidationContract.View provideBaseValidationView() {
        int i = sequence + 117;
        lastSequence = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        BaseValidationContract.View view = this.mView;
        int i2 = lastSequence + 39;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        return view;
    }
}
