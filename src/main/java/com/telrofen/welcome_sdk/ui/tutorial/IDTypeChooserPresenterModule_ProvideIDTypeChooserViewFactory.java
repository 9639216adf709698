/*
 * Supplies the ID type chooser view to the dependency graph by asking the module it wraps and
 * rejecting a null result. The same module instance is kept for the factory's lifetime, so every
 * get() call goes back to that module.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory implements Factory<IDTypeChooserContract.View> {
    private final IDTypeChooserPresenterModule module;

    public IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory(IDTypeChooserPresenterModule module) {
        this.module = module;
    }

    @Override
    public IDTypeChooserContract.View get() {
        return provideIDTypeChooserView(module);
    }

    public static IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory create(IDTypeChooserPresenterModule module) {
        return new IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory(module);
    }

    public static IDTypeChooserContract.View provideIDTypeChooserView(IDTypeChooserPresenterModule module) {
        // A null from the module raises a NullPointerException here, so no consumer of this
        // factory ever receives a null view.
        return Preconditions.checkNotNullFromProvides(module.provideIDTypeChooserView());
    }
}
