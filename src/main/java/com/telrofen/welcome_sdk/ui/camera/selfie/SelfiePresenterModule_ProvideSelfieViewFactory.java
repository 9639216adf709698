package com.telrofen.welcome_sdk.ui.camera.selfie;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view of a SelfiePresenterModule; get() asks the module every time and keeps
 * nothing.
 */
public final class SelfiePresenterModule_ProvideSelfieViewFactory implements Factory<SelfieContract.View> {
  private final SelfiePresenterModule module;

  public SelfiePresenterModule_ProvideSelfieViewFactory(SelfiePresenterModule module) {
    this.module = module;
  }

  @Override
  public SelfieContract.View get() {
    return provideSelfieView(module);
  }

  public static SelfiePresenterModule_ProvideSelfieViewFactory create(SelfiePresenterModule module) {
    return new SelfiePresenterModule_ProvideSelfieViewFactory(module);
  }

  public static SelfieContract.View provideSelfieView(SelfiePresenterModule instance) {
    // A null view from the module throws here instead of reaching the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfieView());
  }
}
