/*
 * Dagger factory for the UserConsentContract.View binding. get goes through get_2 to the static
 * provideUserConsentView. That method asks the module for its stored view and passes the result
 * through Preconditions.checkNotNullFromProvides. A module built with a null view therefore fails
 * at the first get rather than when the module or factory is created. Every successful get returns
 * the module's one view.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserConsentPresenterModule_ProvideUserConsentViewFactory implements Factory {

    private static int lastCount;

    private static int counter = 1;
    private final UserConsentPresenterModule module;

    public UserConsentPresenterModule_ProvideUserConsentViewFactory(final UserConsentPresenterModule module) {
        this.module = module;
    }

    /**
     * Only wraps the module; the view is not read until get is called.
     */
    public static UserConsentPresenterModule_ProvideUserConsentViewFactory create(UserConsentPresenterModule module) {
        final UserConsentPresenterModule_ProvideUserConsentViewFactory provideUserConsentViewFactory =
                new UserConsentPresenterModule_ProvideUserConsentViewFactory(module);
        final int i = lastCount + 107;
        counter = i % 128;
        final int i2 = i % 2;
        return provideUserConsentViewFactory;
    }

    public static UserConsentContract.View provideUserConsentView(UserConsentPresenterModule userConsentPresenterModule) {
        final int i = lastCount + 51;
        counter = i % 128;
        final int i2 = i % 2;
        // checkNotNullFromProvides returns the value unchanged when it is non-null and otherwise
        // throws NullPointerException naming the @Provides method as the source.
        UserConsentContract.View userConsentView = Preconditions.checkNotNullFromProvides(userConsentPresenterModule.provideUserConsentView());
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return userConsentView;
    }

    @Override
    public final Object get() {
        final int i = counter + 117;
        lastCount = i % 128;
        final int i2 = i % 2;
        final UserConsentContract.View view = get_2();
        final int i3 = lastCount + 11;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 16 / 0;
        }
        return view;
    }

    public final UserConsentContract.View get_2() {
        final int i = lastCount + 65;
        counter = i % 128;
        final UserConsentContract.View provideUserConsentView;
        if (i % 2 == 0) {
            provideUserConsentView = provideUserConsentView(this.module);
            int i2 = 67 / 0;
        } else {
            provideUserConsentView = provideUserConsentView(this.module);
        }
        return provideUserConsentView;
    }
}
