package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.ScreenName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class ScreenNameHolder {

    private val mutableScreen: MutableStateFlow<ScreenName> = MutableStateFlow(ScreenName.UNUSED)
    val screen: StateFlow<ScreenName>
        get() = screenFlow


    private val screenFlow: StateFlow<ScreenName> = mutableScreen

    fun updateScreen(name: ScreenName) {
        mutableScreen.update { name }
    }
}
