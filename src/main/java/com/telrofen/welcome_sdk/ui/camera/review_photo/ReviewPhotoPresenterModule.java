/*
 * Supplies the review-photo view to Dagger: the module captures the view at construction and
 * returns that same instance from its provider method.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import dagger.Module;
import dagger.Provides;

@Module
public class ReviewPhotoPresenterModule {
    private static int counter = 1;
    private static int lastCounter;

    /**
     * Set once by the constructor, so each provision hands back the object passed in.
     */
    private final ReviewPhotoContract.View mView;

    public ReviewPhotoPresenterModule(ReviewPhotoContract.View view) {
        mView = view;
    }

    @Provides
    ReviewPhotoContract.View provideIdValidationView() {
        int i = counter + 51;
        lastCounter = i % 128;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return this.mView;
    }
}
