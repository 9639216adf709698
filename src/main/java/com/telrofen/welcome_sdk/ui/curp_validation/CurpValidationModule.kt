package com.telrofen.welcome_sdk.ui.curp_validation

import dagger.Module
import dagger.Provides

/**
 * Built with the view instance, so each activity supplies itself for injection.
 */
@Module
class CurpValidationModule(val view: CurpValidationContract.View) {

    /**
     * Always hands out the view the module was built with.
     */
    @Provides
    fun provideCurpValidationView(): CurpValidationContract.View = view
}
