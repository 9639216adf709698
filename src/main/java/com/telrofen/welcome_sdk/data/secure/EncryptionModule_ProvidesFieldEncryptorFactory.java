/*
 * Builds a FieldEncryptor by taking an Application and an EncryptHelper from their providers on
 * each get and passing both to the module's providesFieldEncryptor. Nothing is cached, so every
 * call resolves both providers again.
 */
package com.telrofen.welcome_sdk.data.secure;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EncryptionModule_ProvidesFieldEncryptorFactory implements Factory<FieldEncryptor> {
  private final EncryptionModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<EncryptHelper> encryptHelperProvider;

  public EncryptionModule_ProvidesFieldEncryptorFactory(EncryptionModule module,
      Provider<Application> applicationProvider,
      Provider<EncryptHelper> encryptHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.encryptHelperProvider = encryptHelperProvider;
  }

  @Override
  public FieldEncryptor get() {
    return getFieldEncryptor();
  }

  public final FieldEncryptor getFieldEncryptor() {
    // The Application provider is resolved before the EncryptHelper provider, following Java's
    // left-to-right argument evaluation. An unscoped EncryptHelper provider may hand each new
    // FieldEncryptor a fresh helper.
    return providesFieldEncryptor(module, applicationProvider.get(), encryptHelperProvider.get());
  }

  public static EncryptionModule_ProvidesFieldEncryptorFactory create(EncryptionModule module,
      Provider<Application> applicationProvider,
      Provider<EncryptHelper> encryptHelperProvider) {
    return new EncryptionModule_ProvidesFieldEncryptorFactory(module, applicationProvider, encryptHelperProvider);
  }

  public static FieldEncryptor providesFieldEncryptor(EncryptionModule instance,
      Application application, EncryptHelper stringEncrypt) {
    // Passes already-resolved values straight through. A null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesFieldEncryptor(application, stringEncrypt));
  }
}
