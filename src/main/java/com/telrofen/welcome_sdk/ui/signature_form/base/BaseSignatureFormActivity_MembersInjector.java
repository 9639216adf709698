/*
 * Dagger member injection that fills the presenter field of a BaseSignatureFormActivity: create
 * wraps a Provider, and injectMembers takes one presenter from it per call and passes it to the
 * static setter.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSignatureFormActivity_MembersInjector implements MembersInjector<BaseSignatureFormActivity> {
  private final Provider<BaseSignatureFormPresenter> mBaseSignatureFormPresenterProvider;

  public BaseSignatureFormActivity_MembersInjector(
      Provider<BaseSignatureFormPresenter> mBaseSignatureFormPresenterProvider) {
    this.mBaseSignatureFormPresenterProvider = mBaseSignatureFormPresenterProvider;
  }

  public static MembersInjector<BaseSignatureFormActivity> create(
      Provider<BaseSignatureFormPresenter> mBaseSignatureFormPresenterProvider) {
    return new BaseSignatureFormActivity_MembersInjector(mBaseSignatureFormPresenterProvider);}

  @Override
  public final void injectMembers(BaseSignatureFormActivity instance) {
    // The provider is asked once per injected instance, so any sharing of presenters between
    // activities depends on that provider.
    injectMBaseSignatureFormPresenter(instance, mBaseSignatureFormPresenterProvider.get());
  }

  public static void injectMBaseSignatureFormPresenter(BaseSignatureFormActivity instance,
      BaseSignatureFormPresenter mBaseSignatureFormPresenter) {
    // Direct field assignment requires the field to be visible from this package.
    instance.mBaseSignatureFormPresenter = mBaseSignatureFormPresenter;
  }
}
