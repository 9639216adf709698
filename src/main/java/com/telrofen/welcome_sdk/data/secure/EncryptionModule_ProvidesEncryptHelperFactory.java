/*
 * Supplies an EncryptHelper by calling the module's providesEncryptHelper on every get, with no
 * caching here, so each call yields whatever the module returns. The static providesEncryptHelper
 * allows the same lookup without building a factory.
 */
package com.telrofen.welcome_sdk.data.secure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EncryptionModule_ProvidesEncryptHelperFactory implements Factory<EncryptHelper> {
  private final EncryptionModule module;

  public EncryptionModule_ProvidesEncryptHelperFactory(EncryptionModule module) {
    this.module = module;
  }

  @Override
  public EncryptHelper get() {
    return getEncryptHelper();
  }

  public final EncryptHelper getEncryptHelper() {
    return providesEncryptHelper(module);
  }

  public static EncryptionModule_ProvidesEncryptHelperFactory create(EncryptionModule module) {
    return new EncryptionModule_ProvidesEncryptHelperFactory(module);
  }

  public static EncryptHelper providesEncryptHelper(EncryptionModule instance) {
    // A null return from the module is rejected with a NullPointerException rather than handed to
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesEncryptHelper());
  }
}
