/*
 * Builds an IDTypeChooserPresenter from two providers: get() pulls a repository and a view, then
 * passes them in that order to the presenter's constructor. Nothing is cached, so each get() makes
 * a new presenter, and the providers decide whether the repository and view are shared or new.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IDTypeChooserPresenter_Factory implements Factory<IDTypeChooserPresenter> {
    private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;
    private final Provider<IDTypeChooserContract.View> viewProvider;

    public IDTypeChooserPresenter_Factory(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider, Provider<IDTypeChooserContract.View> viewProvider) {
        this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public IDTypeChooserPresenter get() {
        // The repository provider is queried before the view provider, matching the constructor's
        // parameter order.
        return newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
    }

    public static IDTypeChooserPresenter_Factory create(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
                                                        Provider<IDTypeChooserContract.View> viewProvider) {
        return new IDTypeChooserPresenter_Factory(mIncodeWelcomeRepositoryProvider, viewProvider);
    }

    /**
     * Static path that bypasses the providers, for callers that already hold both dependencies.
     */
    public static IDTypeChooserPresenter newInstance(IncodeWelcomeRepository mIncodeWelcomeRepository, IDTypeChooserContract.View view) {
        return new IDTypeChooserPresenter(mIncodeWelcomeRepository, view);
    }
}
