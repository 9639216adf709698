/*
 * Creates TutorialBackPresenter instances from a repository provider and a TutorialContract.View
 * provider. get() resolves both providers at call time and constructs a new presenter without
 * caching it. It takes the same view contract type that the front presenter factory takes.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialBackPresenter_Factory implements Factory<TutorialBackPresenter> {
    private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;
    private final Provider<TutorialContract.View> viewProvider;

    public TutorialBackPresenter_Factory(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider, Provider<TutorialContract.View> viewProvider) {
        this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public TutorialBackPresenter get() {
        // Both dependencies are fetched on every call, so a provider that returns new objects
        // gives each presenter its own repository and view.
        return newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
    }

    public static TutorialBackPresenter_Factory create(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
                                                       Provider<TutorialContract.View> viewProvider) {
        return new TutorialBackPresenter_Factory(mIncodeWelcomeRepositoryProvider, viewProvider);
    }

    /**
     * Lets callers build the presenter directly when they already have both dependencies, skipping
     * the providers.
     */
    public static TutorialBackPresenter newInstance(IncodeWelcomeRepository mIncodeWelcomeRepository, TutorialContract.View view) {
        return new TutorialBackPresenter(mIncodeWelcomeRepository, view);
    }
}
