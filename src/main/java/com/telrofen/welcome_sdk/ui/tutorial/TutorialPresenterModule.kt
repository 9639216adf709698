/*
 * Dagger module that keeps the tutorial view given at construction and provides it as
 * TutorialContract.View to the components that use it.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import dagger.Module
import dagger.Provides

@Module
class TutorialPresenterModule(mView: TutorialContract.View) {

    private val view = mView

    @Provides
    fun provideTutorialPresenterView(): TutorialContract.View  = view

    fun getMView() = view
}
