package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.ScreenName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class ScreenNameHolder {

    private val mutableScreen: MutableStateFlow<ScreenName> = MutableStateFlow(ScreenName.UNUSED)
    fun screenName(): StateFlow<ScreenName> = screenFlow


    private val screenFlow: StateFlow<ScreenName> = mutableScreen

    fun setScreenName(name: ScreenName) {
        mutableScreen.update { name }
    }
}
