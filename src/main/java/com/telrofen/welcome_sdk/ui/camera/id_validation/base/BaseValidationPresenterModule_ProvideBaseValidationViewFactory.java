/*
 * Dagger factory that exposes the module's view as a Factory: get calls getView, which calls the
 * static provideBaseValidationView, which asks the module for its stored view. The result passes
 * through Preconditions.checkNotNullFromProvides, so a module built with a null view makes every
 * get throw a NullPointerException instead of handing null to the presenter. Nothing is cached;
 * each get reads the module again, which returns the same stored view.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseValidationPresenterModule_ProvideBaseValidationViewFactory implements Factory {
    private static int buildSequence = 0;
    private static int sequence = 1;
    /**
     * The module whose stored view is returned; set once in the constructor and never replaced.
     */
    private final BaseValidationPresenterModule module;

    public BaseValidationPresenterModule_ProvideBaseValidationViewFactory(BaseValidationPresenterModule baseValidationPresenterModule) {
        this.module = baseValidationPresenterModule;
    }

    public final BaseValidationContract.View getView() {
        int i = buildSequence + 67;
        sequence = i % 128;
        int i1 = i % 2;
        BaseValidationContract.View provideBaseValidationView = provideBaseValidationView(this.module);
        int i2 = buildSequence + 111;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        return provideBaseValidationView;
    }

    /**
     * Static wrapper around the constructor so generated components can build the factory from a
     * module instance alone.
     */
    public static BaseValidationPresenterModule_ProvideBaseValidationViewFactory create(BaseValidationPresenterModule baseValidationPresenterModule) {
        BaseValidationPresenterModule_ProvideBaseValidationViewFactory baseValidationPresenterModule_ProvideBaseValidationViewFactory = new BaseValidationPresenterModule_ProvideBaseValidationViewFactory(baseValidationPresenterModule);
        int i = sequence + 71;
        buildSequence = i % 128;
        int i1 = i % 2;
        return baseValidationPresenterModule_ProvideBaseValidationViewFactory;
    }

    public static BaseValidationContract.View provideBaseValidationView(BaseValidationPresenterModule baseValidationPresenterModule) {
        int i = sequence + 123;
        buildSequence = i % 128;
        int i1 = i % 2;
        // checkNotNullFromProvides returns its argument unchanged when it is non-null and throws
        // when it is null.
        BaseValidationContract.View view = Preconditions.checkNotNullFromProvides(baseValidationPresenterModule.provideBaseValidationView());
        int i2 = buildSequence + 27;
        sequence = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return view;
    }

    @Override
    public final Object get() {
        int i = buildSequence + 23;
        sequence = i % 128;
        int i1 = i % 2;
        BaseValidationContract.View view = getView();
        int i2 = sequence + 1;
        buildSequence = i2 % 128;
        int i3 = i2 % 2;
        return view;
    }
}
