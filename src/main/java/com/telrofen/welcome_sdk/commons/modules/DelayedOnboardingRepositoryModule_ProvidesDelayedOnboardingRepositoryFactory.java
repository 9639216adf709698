/*
 * Supplies DelayedOnboardingRepository objects by taking a DelayedOnboardingDatabase and the
 * Application from two providers and passing both to the module's provision method. A component
 * uses the instance get(). The static create and providesDelayedOnboardingRepository let callers
 * build the factory, or run the provision directly with values they already hold.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory Dagger factory} for a {@link DelayedOnboardingRepository} provision method.
 */
public final class DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory implements Factory<DelayedOnboardingRepository> {
  private final DelayedOnboardingRepositoryModule module;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  private final Provider<Application> applicationProvider;

  public DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory(
      DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DelayedOnboardingRepository get() {
    // Both providers are queried on every call, the database first and then the application,
    // because Java evaluates arguments left to right. This class keeps no result, so any reuse
    // depends on the providers and the module.
    return providesDelayedOnboardingRepository(module, dbProvider.get(), applicationProvider.get());
  }

  public static DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory create(
      DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider,
      Provider<Application> applicationProvider) {
    return new DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory(module, dbProvider, applicationProvider);
  }

  public static DelayedOnboardingRepository providesDelayedOnboardingRepository(
      DelayedOnboardingRepositoryModule instance, DelayedOnboardingDatabase db,
      Application application) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here instead of letting null be injected.
    return Preconditions.checkNotNullFromProvides(instance.providesDelayedOnboardingRepository(db, application));
  }
}
