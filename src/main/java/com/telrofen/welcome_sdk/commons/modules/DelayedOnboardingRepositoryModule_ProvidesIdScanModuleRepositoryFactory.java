/*
 * Yields an IdScanModuleRepository by fetching a DelayedOnboardingDatabase from dbProvider and
 * handing it to the module's provision method. Components go through the instance get(). The
 * static create and providesIdScanModuleRepository let code build the factory, or run the
 * provision with an existing database.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory Dagger factory} for a {@link IdScanModuleRepository} provision method.
 */
public final class DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory implements Factory<IdScanModuleRepository> {
  private final DelayedOnboardingRepositoryModule module;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory(
      DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public IdScanModuleRepository get() {
    // dbProvider.get() runs on every call and no repository is kept, so whether instances are
    // shared depends on the provider and module.
    return providesIdScanModuleRepository(module, dbProvider.get());
  }

  public static DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory create(
      DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider) {
    return new DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory(module, dbProvider);
  }

  public static IdScanModuleRepository providesIdScanModuleRepository(
      DelayedOnboardingRepositoryModule instance, DelayedOnboardingDatabase db) {
    // checkNotNullFromProvides throws NullPointerException if the module hands back null, stopping
    // a null repository from being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesIdScanModuleRepository(db));
  }
}
