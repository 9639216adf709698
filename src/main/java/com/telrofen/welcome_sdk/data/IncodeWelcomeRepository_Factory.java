/*
 * Builds IncodeWelcomeRepository instances for Dagger. The two providers are stored at
 * construction, and get and createRepository pull a LocalDataSource and a RemoteDataSource from
 * them and hand both to newInstance, which calls the repository constructor. create is the static
 * way to wrap two providers in a factory. The counters are static, so every factory instance
 * shares and updates them, and the modulo keeps their values between 0 and 127.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncodeWelcomeRepository_Factory implements Factory<IncodeWelcomeRepository> {
  // Counters that only drive the parity checks in the methods below.
  private static int counterA = 1;
  private static int counterB;

  /**
   * The providers are queried on each createRepository call rather than once here, so each
   * repository gets whatever the providers return at that moment.
   */
  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  @Override
  public IncodeWelcomeRepository get() {
    counterA = (counterB + 19) % 128;
    if ((counterB + 19) % 2 == 0) {
      createRepository();
      ((Object) null).hashCode();
      throw null;
    }
    IncodeWelcomeRepository repository = createRepository();
    counterB = (counterA + 27) % 128;
    if ((counterA + 27) % 2 != 0) {
      throw null;
    }
    return repository;
  }

  public IncodeWelcomeRepository_Factory(
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  public final IncodeWelcomeRepository createRepository() {
    counterB = (counterA + 13) % 128;
    // The local source is fetched before the remote one, and both go to newInstance, which builds
    // a new repository each time instead of reusing one.
    IncodeWelcomeRepository repository = newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
    counterB = (counterA + 19) % 128;
    return repository;
  }

  public static IncodeWelcomeRepository_Factory create(
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    IncodeWelcomeRepository_Factory factory = new IncodeWelcomeRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
      counterA = (counterB + 35) % 128;
      if ((counterB + 35) % 2 == 0) {
          return factory;
      }
    return factory;
  }

  public static IncodeWelcomeRepository newInstance(
      LocalDataSource localDataSource, RemoteDataSource remoteDataSource) {
    IncodeWelcomeRepository repository = new IncodeWelcomeRepository(localDataSource, remoteDataSource);
    counterB = (counterA + 55) % 128;
    if ((counterA + 55) % 2 == 0) {
        return repository;
    }
    return repository;
  }
}
