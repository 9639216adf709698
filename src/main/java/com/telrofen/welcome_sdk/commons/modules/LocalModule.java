package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabaseCallback;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger module for what the SDK keeps on the device: its two databases, the user preferences
 * and the QR code detector.
 */
@Module
public class LocalModule {
    static final String WELCOME_DATABASE_NAME = "welcome_database";
    static final String DELAYED_ONBOARDING_DATABASE_NAME = "delayed_onboarding_database";
    static final String USER_PREFERENCES_NAME = "user_preferences";

    @Provides
    @Singleton
    WelcomeDatabase providesWelcomeDatabase(Application application) {
        // Room throws when it opens a stored database whose version has no path through these
        // migrations. Main-thread queries are allowed here and are not allowed for the other
        // database.
        return Room.databaseBuilder(application, WelcomeDatabase.class, WELCOME_DATABASE_NAME)
                .addMigrations(WelcomeDatabase.migration2To4, WelcomeDatabase.migration3To4)
                .allowMainThreadQueries()
                .build();
    }

    @Provides
    @Singleton
    DelayedOnboardingDatabase providesDelayedOnboardingDatabase(Application application) {
        // Room runs the callback when this database is created or opened, not when the builder
        // runs.
        return Room.databaseBuilder(application, DelayedOnboardingDatabase.class, DELAYED_ONBOARDING_DATABASE_NAME)
                .addCallback(new DelayedOnboardingDatabaseCallback())
                .build();
    }

    @Provides
    @Singleton
    SharedPreferences providesUserSharedPreferences(Application application) {
        // MODE_PRIVATE keeps the file readable only by apps running under this app's user id.
        return application.getSharedPreferences(USER_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** Finds QR codes in camera frames. */
    @Provides
    @Singleton
    BarcodeDetector createBarcodeDetector(Application application) {
        // Only QR codes are decoded, so a frame showing another barcode format yields no results.
        return new BarcodeDetector.Builder(application)
                .setBarcodeFormats(Barcode.QR_CODE)
                .build();
    }
}
