/*
 * Supplies ReferredToExecutivePresenter objects to a Dagger graph: get() delegates to
 * getPresenter(), which pulls one repository and one view from the stored providers and hands them
 * to the static newInstance(). create() is the static way to build the factory itself. Each of the
 * four methods also advances the two shared static counters.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferredToExecutivePresenter_Factory implements Factory {
  // Shared step counters; get() throws a NullPointerException whenever its second step comes out even.
  private static int sStepA;

  private static int sStepB = 1;

  private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

  private final Provider<ReferredToExecutiveContract.View> mViewProvider;

  public ReferredToExecutivePresenter_Factory(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<ReferredToExecutiveContract.View> mViewProvider) {
    this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public final Object get() {
    int step = sStepB + 11;
    sStepA = step % 128;
    int parity = step % 2;
    ReferredToExecutivePresenter presenter = getPresenter();
    int nextStep = sStepA + 27;
    sStepB = nextStep % 128;
    // With sStepA even, nextStep is odd. For example, sStepB = 1 gives sStepA = 12 and nextStep =
    // 39, so the presenter is returned and sStepB becomes 39.
    if (nextStep % 2 == 0) {
      throw null;
    }
    return presenter;
  }

  public final ReferredToExecutivePresenter getPresenter() {
    int step = sStepA + 23;
    sStepB = step % 128;
    int parity = step % 2;
    // Both providers are queried on every call and a new presenter is constructed each time, so
    // nothing is cached between calls.
    ReferredToExecutivePresenter presenter = newInstance(mIncodeWelcomeRepositoryProvider.get(), mViewProvider.get());
    int nextStep = sStepA + 81;
    sStepB = nextStep % 128;
    int nextParity = nextStep % 2;
    return presenter;
  }

  public static ReferredToExecutivePresenter_Factory create(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<ReferredToExecutiveContract.View> mViewProvider) {
    ReferredToExecutivePresenter_Factory factory =
        new ReferredToExecutivePresenter_Factory(mIncodeWelcomeRepositoryProvider, mViewProvider);
    int step = sStepB + 93;
    sStepA = step % 128;
    int parity = step % 2;
    return factory;
  }

  public static ReferredToExecutivePresenter newInstance(IncodeWelcomeRepository mIncodeWelcomeRepository,
      ReferredToExecutiveContract.View mView) {
    ReferredToExecutivePresenter presenter = new ReferredToExecutivePresenter(mIncodeWelcomeRepository, mView);
    int step = sStepA + 67;
    sStepB = step % 128;
    int parity = step % 2;
    return presenter;
  }
}
