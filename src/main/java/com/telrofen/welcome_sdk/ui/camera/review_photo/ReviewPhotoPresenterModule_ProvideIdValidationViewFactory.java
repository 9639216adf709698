/*
 * Wraps a ReviewPhotoPresenterModule as a Dagger Factory for the review-photo view. create builds
 * the factory around a module, and get delegates to getView. getView passes the stored module to
 * the static provideIdValidationView, which calls the module's provider method and checks the
 * result with Preconditions.checkNotNullFromProvides.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewPhotoPresenterModule_ProvideIdValidationViewFactory implements Factory<ReviewPhotoContract.View> {
    private static int lastCounter = 1;
    /**
     * This module's provider method supplies the view; it is fixed at construction and reused on
     * each get.
     */
    private final ReviewPhotoPresenterModule module;

    /**
     * Static entry point that runs the module's provider method; a null result is rejected by
     * checkNotNullFromProvides rather than passed on to the injection site.
     */
    public static ReviewPhotoContract.View provideIdValidationView(ReviewPhotoPresenterModule reviewPhotoPresenterModule) {
        int i = lastCounter + 55;
        counter = i % 128;
        int i2 = i % 2;
        ReviewPhotoContract.View provideIdValidationView = Preconditions.checkNotNullFromProvides(reviewPhotoPresenterModule.provideIdValidationView());
        if (i2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return provideIdValidationView;
    }

    /**
     * This is the Provider contract method; each call goes through getView, so the module's method
     * is invoked again rather than a view being cached here.
     */
    @Override // javax.inject.Provider
    public final ReviewPhotoContract.View get() {
        int i = counter + 77;
        lastCounter = i % 128;
        if (i % 2 == 0) {
            getView();
            throw null;
        }
        ReviewPhotoContract.View view = getView();
        int i2 = counter + 37;
        lastCounter = i2 % 128;
        int i3 = i2 % 2;
        return view;
    }

    public ReviewPhotoPresenterModule_ProvideIdValidationViewFactory(ReviewPhotoPresenterModule reviewPhotoPresenterModule) {
        this.module = reviewPhotoPresenterModule;
    }

    private static int counter = 0;

    public final ReviewPhotoContract.View getView() {
        int i = lastCounter + 83;
        counter = i % 128;
        ReviewPhotoContract.View provideIdValidationView;
        if (i % 2 != 0) {
            provideIdValidationView = provideIdValidationView(this.module);
            int i2 = 97 / 0;
        } else {
            provideIdValidationView = provideIdValidationView(this.module);
        }
        return provideIdValidationView;
    }

    /**
     * Use this factory method in place of the constructor; it wraps the given module without
     * calling it, so no view is produced until get runs.
     */
    public static ReviewPhotoPresenterModule_ProvideIdValidationViewFactory create(ReviewPhotoPresenterModule reviewPhotoPresenterModule) {
        ReviewPhotoPresenterModule_ProvideIdValidationViewFactory reviewPhotoPresenterModule_ProvideIdValidationViewFactory = new ReviewPhotoPresenterModule_ProvideIdValidationViewFactory(reviewPhotoPresenterModule);
        int i = counter + 31;
        lastCounter = i % 128;
        if (i % 2 != 0) {
            return reviewPhotoPresenterModule_ProvideIdValidationViewFactory;
        }
        int i2 = 14 / 0;
        return reviewPhotoPresenterModule_ProvideIdValidationViewFactory;
    }
}
