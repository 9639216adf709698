/*
 * A Dagger members injector that fills an IDTypeChooserActivity's presenter field from a Provider.
 * create builds the injector, and the Object overload of injectMembers casts its argument and
 * hands it to the typed overload. The typed overload fetches a presenter from the provider and
 * passes it to the static injectMPresenter. Two static counters are shared by every instance and
 * are updated around each step.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IDTypeChooserActivity_MembersInjector implements MembersInjector {
    // Counters that drive the parity checks around each call
    private static int sCounterA;
    private static int sCounterB = 1;
    /**
     * A presenter is requested through get() on every injection, never when the injector is built.
     */
    private final Provider<IDTypeChooserPresenter> mPresenterProvider;

    @Override
    public final void injectMembers(Object instance) {
        // Each counter update is taken modulo 128, so both counters stay within 0..127; for
        // example, sCounterA 0 gives next 121 and sCounterB 121.
        int next = sCounterA + 121;
        sCounterB = next % 128;
        int parity = next % 2;
        // Any argument of another type throws ClassCastException here, after sCounterB has already
        // changed.
        injectMembers((IDTypeChooserActivity) instance);
        int after = sCounterA + 79;
        sCounterB = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    public IDTypeChooserActivity_MembersInjector(Provider<IDTypeChooserPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<IDTypeChooserActivity> create(Provider<IDTypeChooserPresenter> mPresenterProvider) {
        // Every create call builds a new injector around the given provider.
        IDTypeChooserActivity_MembersInjector injector = new IDTypeChooserActivity_MembersInjector(mPresenterProvider);
        int next = sCounterB + 3;
        sCounterA = next % 128;
        if (next % 2 != 0) {
            int fault = 91 / 0;
        }
        return injector;
    }

    public final void injectMembers(IDTypeChooserActivity activity) {
        int next = sCounterA + 41;
        sCounterB = next % 128;
        if (next % 2 == 0) {
            // Both branches inject the same way, with one get() call each.
            injectMPresenter(activity, this.mPresenterProvider.get());
            int fault = 82 / 0;
        } else {
            injectMPresenter(activity, this.mPresenterProvider.get());
        }
        int after = sCounterB + 109;
        sCounterA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    /**
     * Being static, this lets callers inject a presenter they already hold, with no provider.
     */
    public static void injectMPresenter(IDTypeChooserActivity activity, IDTypeChooserPresenter presenter) {
        int next = sCounterB + 11;
        sCounterA = next % 128;
        int parity = next % 2;
        // The presenter is stored in the activity's mPresenter field, and this assignment is the
        // whole injection.
        activity.mPresenter = presenter;
        int after = sCounterA + 75;
        sCounterB = after % 128;
        if (after % 2 == 0) {
            int fault = 39 / 0;
        }
    }
}
