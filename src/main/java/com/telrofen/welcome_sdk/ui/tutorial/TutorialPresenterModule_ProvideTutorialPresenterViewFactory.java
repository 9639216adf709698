/*
 * Supplies the TutorialContract.View to the dependency graph by calling the wrapped module and
 * refusing a null result. Both tutorial presenter factories consume this view type, and every
 * get() call asks the same stored module again.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TutorialPresenterModule_ProvideTutorialPresenterViewFactory implements Factory<TutorialContract.View> {
    private final TutorialPresenterModule module;

    public TutorialPresenterModule_ProvideTutorialPresenterViewFactory(TutorialPresenterModule module) {
        this.module = module;
    }

    @Override
    public TutorialContract.View get() {
        return provideTutorialPresenterView(module);
    }

    public static TutorialPresenterModule_ProvideTutorialPresenterViewFactory create(TutorialPresenterModule module) {
        return new TutorialPresenterModule_ProvideTutorialPresenterViewFactory(module);
    }

    public static TutorialContract.View provideTutorialPresenterView(TutorialPresenterModule module) {
        // A null from the module throws a NullPointerException here instead of passing a missing
        // view on to a presenter.
        return Preconditions.checkNotNullFromProvides(module.provideTutorialPresenterView());
    }
}
