/*
 * Dagger module that hands out the Application given to its constructor, so that every component
 * built from it injects that same instance.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {
    Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }


    @Singleton
    @Provides
    Application providesApplication() {

        Application application = mApplication;

        return application;
    }
}
