/*
 * Dagger factory that builds UserConsentPresenter from two providers. get delegates to get_2,
 * which pulls a repository and a view from the stored providers and passes both to newInstance,
 * which calls the presenter constructor. Each get therefore creates a new presenter. Its
 * repository and view are fetched at that moment, not when the factory is created.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserConsentPresenter_Factory implements Factory {

    private static int lastCount;

    private static int counter = 1;
    private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;
    private final Provider<UserConsentContract.View> viewProvider;

    public UserConsentPresenter_Factory(final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider, final Provider<UserConsentContract.View> viewProvider) {
        this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    /**
     * Builds a presenter straight from arguments that are already resolved, touching no provider;
     * both are handed to the constructor as given.
     */
    public static UserConsentPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, UserConsentContract.View view) {
        final UserConsentPresenter userConsentPresenter = new UserConsentPresenter(incodeWelcomeRepository, view);
        final int i = counter + 93;
        lastCount = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return userConsentPresenter;
    }

    /**
     * Argument order matters only by type: the first provider supplies the repository and the
     * second the view, matching the constructor's parameter order.
     */
    public static UserConsentPresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<UserConsentContract.View> provider1) {
        final UserConsentPresenter_Factory userConsentPresenter_Factory = new UserConsentPresenter_Factory(provider, provider1);
        final int i = counter + 73;
        lastCount = i % 128;
        final int i2 = i % 2;
        return userConsentPresenter_Factory;
    }

    @Override
    public final Object get() {
        final int i = lastCount + 85;
        counter = i % 128;
        if (i % 2 == 0) {
            get_2();
            throw null;
        }
        final UserConsentPresenter userConsentPresenter = get_2();
        final int i2 = counter + 63;
        lastCount = i2 % 128;
        final int i3 = i2 % 2;
        return userConsentPresenter;
    }

    public final UserConsentPresenter get_2() {
        final int i = lastCount + 119;
        counter = i % 128;
        final UserConsentPresenter userConsentPresenter;
        if (i % 2 == 0) {
            userConsentPresenter = newInstance(this.mIncodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
            throw null;
        }
        // Java evaluates arguments left to right, so the repository provider is called before the
        // view provider on every build.
        userConsentPresenter = newInstance(this.mIncodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
        return userConsentPresenter;
    }
}
