package com.telrofen.welcome_sdk.ui.camera.selfie;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter of a SelfieActivity once it is built, asking the provider for a presenter on
 * every injection.
 */
public final class SelfieActivity_MembersInjector implements MembersInjector<SelfieActivity> {
  private final Provider<SelfiePresenter> presenterProvider;

  public SelfieActivity_MembersInjector(Provider<SelfiePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelfieActivity> create(Provider<SelfiePresenter> presenterProvider) {
    return new SelfieActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelfieActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SelfieActivity instance, SelfiePresenter presenter) {
    // Direct field write; the presenter field must stay non-private for this to compile.
    instance.presenter = presenter;
  }
}
