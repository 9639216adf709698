/*
 * Dagger module that keeps the view given at construction and provides it as
 * IDTypeChooserContract.View.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import dagger.Module
import dagger.Provides

@Module
class IDTypeChooserPresenterModule(mView: IDTypeChooserContract.View) {

    private val view = mView

    @Provides
    fun provideIDTypeChooserView(): IDTypeChooserContract.View  = view

    fun getMView() = view
}
