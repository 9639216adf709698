package com.telrofen.welcome_sdk.ui.ml_consent

import dagger.Module
import dagger.Provides

/**
 * Built with the view instance, so each activity supplies itself for injection.
 */
@Module
class MachineLearningConsentPresenterModule(private val view: MachineLearningConsentContract.View) {

    /**
     * Returns the view the module was built with, the same instance on every call.
     */
    @Provides
    fun provideMachineLearningConsentView(): MachineLearningConsentContract.View = view
}
