/*
 * Adapts the module's provideMachineLearningConsentView method to dagger's Factory interface, so
 * MachineLearningConsentContract.View can be supplied wherever it is needed. get delegates to the
 * static helper, which calls the held module and rejects a null result.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory implements Factory<MachineLearningConsentContract.View> {
  private final MachineLearningConsentPresenterModule module;

  public MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory(
      MachineLearningConsentPresenterModule module) {
    this.module = module;
  }

  @Override
  public MachineLearningConsentContract.View get() {
    return provideMachineLearningConsentView(module);
  }

  public static MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory create(
      MachineLearningConsentPresenterModule module) {
    return new MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory(module);
  }

  public static MachineLearningConsentContract.View provideMachineLearningConsentView(
      MachineLearningConsentPresenterModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null view never reaches anything that consumes this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideMachineLearningConsentView());
  }
}
