/*
 * Builds ReviewPhotoPresenter instances for Dagger from a provider of IncodeWelcomeRepository.
 * create stores that provider in a new factory, and get delegates to getPresenter. getPresenter
 * pulls a repository from the provider and passes it to the static newInstance, which calls the
 * presenter's constructor. Each get therefore asks the provider for a repository and yields a new
 * presenter, with no caching in this class.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewPhotoPresenter_Factory implements Factory<ReviewPhotoPresenter> {
    /**
     * This provider is consulted on each presenter build; whether it returns a shared or a fresh
     * repository depends on the provider, not on this class.
     */
    private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;
    private static int lastCounter = 0;

    public static ReviewPhotoPresenter_Factory create(Provider<IncodeWelcomeRepository> provider) {
        int i = lastCounter + 13;
        counter = i % 128;
        int i2 = i % 2;
        ReviewPhotoPresenter_Factory reviewPhotoPresenter_Factory = new ReviewPhotoPresenter_Factory(provider);
        if (i2 != 0) {
            return reviewPhotoPresenter_Factory;
        }
        Object obj = null;
        obj.hashCode();
        throw null;
    }

    @Override // javax.inject.Provider
    public final ReviewPhotoPresenter get() {
        int i = lastCounter + 95;
        counter = i % 128;
        int i2 = i % 2;
        ReviewPhotoPresenter presenter = getPresenter();
        int i3 = counter + 83;
        lastCounter = i3 % 128;
        int i4 = i3 % 2;
        return presenter;
    }

    public ReviewPhotoPresenter_Factory(Provider<IncodeWelcomeRepository> provider) {
        this.mIncodeWelcomeRepositoryProvider = provider;
    }

    /**
     * Static constructor wrapper, so a caller already holding a repository can build a presenter
     * without a factory instance.
     */
    public static ReviewPhotoPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository) {
        ReviewPhotoPresenter reviewPhotoPresenter = new ReviewPhotoPresenter(incodeWelcomeRepository);
        int i = counter + 111;
        lastCounter = i % 128;
        if (i % 2 == 0) {
            return reviewPhotoPresenter;
        }
        Object obj = null;
        obj.hashCode();
        throw null;
    }

    private static int counter = 1;

    /**
     * Resolves the repository at call time rather than at construction, so the provider is not
     * touched until a presenter is requested.
     */
    public final ReviewPhotoPresenter getPresenter() {
        int i = counter + 91;
        lastCounter = i % 128;
        ReviewPhotoPresenter newInstance;
        if (i % 2 != 0) {
            newInstance(this.mIncodeWelcomeRepositoryProvider.get());
            throw null;
        }
        newInstance = newInstance(this.mIncodeWelcomeRepositoryProvider.get());
        int i2 = lastCounter + 53;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return newInstance;
    }
}
