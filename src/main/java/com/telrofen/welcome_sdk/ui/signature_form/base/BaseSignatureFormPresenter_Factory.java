/*
 * Builds a BaseSignatureFormPresenter for Dagger by pulling the repository and the view from their
 * providers on each get(), then passing both to the presenter's constructor. newInstance lets
 * callers that already hold both values skip the providers.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseSignatureFormPresenter_Factory implements Factory<BaseSignatureFormPresenter> {
    private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
    private final Provider<BaseSignatureFormContract.View> viewProvider;

    @Override
    public BaseSignatureFormPresenter get() {
        // Each call asks both providers again, so whether the same repository or view comes back
        // depends on how those providers are scoped; the presenter itself is new every time.
        return newInstance(incodeWelcomeRepositoryProvider.get(), viewProvider.get());
    }

    public BaseSignatureFormPresenter_Factory(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider, Provider<BaseSignatureFormContract.View> viewProvider) {
        this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    public static BaseSignatureFormPresenter_Factory create(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider, Provider<BaseSignatureFormContract.View> viewProvider) {
        return new BaseSignatureFormPresenter_Factory(incodeWelcomeRepositoryProvider, viewProvider);
    }

    public static BaseSignatureFormPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, BaseSignatureFormContract.View view) {
        return new BaseSignatureFormPresenter(incodeWelcomeRepository, view);
    }
}
