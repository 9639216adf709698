/*
 * Makes TutorialFrontPresenter instances for the dependency graph from a repository provider and a
 * TutorialContract.View provider. get() resolves both at call time, repository first, and
 * constructs a new presenter on each call. The same presenter type is also injected into the
 * passport tutorial activity.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialFrontPresenter_Factory implements Factory<TutorialFrontPresenter> {
    private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;
    private final Provider<TutorialContract.View> viewProvider;

    public TutorialFrontPresenter_Factory(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider, Provider<TutorialContract.View> viewProvider) {
        this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public TutorialFrontPresenter get() {
        // No instance is remembered between calls, so two get() calls return two distinct
        // presenters.
        return newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
    }

    public static TutorialFrontPresenter_Factory create(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
                                                        Provider<TutorialContract.View> viewProvider) {
        return new TutorialFrontPresenter_Factory(mIncodeWelcomeRepositoryProvider, viewProvider);
    }

    /**
     * Direct constructor path for callers that already have the repository and view, with no
     * providers involved.
     */
    public static TutorialFrontPresenter newInstance(IncodeWelcomeRepository mIncodeWelcomeRepository, TutorialContract.View view) {
        return new TutorialFrontPresenter(mIncodeWelcomeRepository, view);
    }
}
