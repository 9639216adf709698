/*
 * Dagger module that supplies the NameContract.View given at construction, so NamePresenter's
 * constructor can be injected with it.
 */
package com.telrofen.welcome_sdk.ui.name

import dagger.Module
import dagger.Provides

@Module
class NamePresenterModule(private val view: NameContract.View) {

    @Provides
    fun provideNameView() :NameContract.View {
        stateB = (stateA + 51) % 128
        val view = this.view
        stateB = (stateA + 115) % 128
        return view
    }

    companion object {
        private var stateA = 0
        private var stateB = 1

        init {
            NamePresenterModule.stateB = 1
            // 11 + 2 is 13, which is odd, so the check passes and stateB ends at 13.
            NamePresenterModule.stateB = (11 + 2) % 128
            if ((11 + 2) % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
