/*
 * Sets NameActivity's presenter field from a stored Provider: injectMembers fetches one
 * NamePresenter per call and hands it to the static injectPresenter, which assigns it directly.
 */
package com.telrofen.welcome_sdk.ui.name;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NameActivity_MembersInjector implements MembersInjector<NameActivity> {
  private final Provider<NamePresenter> presenterProvider;

  public NameActivity_MembersInjector(Provider<NamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NameActivity> create(
      Provider<NamePresenter> presenterProvider) {
    return new NameActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NameActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NameActivity instance, NamePresenter presenter) {
    // Plain assignment with no null check, so a later injection replaces the earlier presenter.
    instance.presenter = presenter;
  }
}
