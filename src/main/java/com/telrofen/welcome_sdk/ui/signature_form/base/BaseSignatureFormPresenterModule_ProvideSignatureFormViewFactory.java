/*
 * Wraps the module as a Dagger Factory so that each get() call returns the view stored in the
 * module, and fails if that view is null.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory implements Factory<BaseSignatureFormContract.View> {
    private final BaseSignatureFormPresenterModule module;

    public BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory(BaseSignatureFormPresenterModule module) {
        this.module = module;
    }

    @Override
    public BaseSignatureFormContract.View get() {
        return provideSignatureFormView(module);
    }

    /**
     * Only stores the module; the view is not read until get() is called.
     */
    public static BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory create(BaseSignatureFormPresenterModule module) {
        return new BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory(module);
    }

    public static BaseSignatureFormContract.View provideSignatureFormView(BaseSignatureFormPresenterModule instance) {
        // checkNotNullFromProvides throws a NullPointerException if the module was built with a
        // null view, so the null never reaches the code that receives the view.
        return Preconditions.checkNotNullFromProvides(instance.provideSignatureFormView());
    }
}
