package com.telrofen.welcome_sdk.commons

interface ActivityActionsHandler {
    fun getCloseScreenAction(): () -> Unit

    fun getModuleQuitAttempt(): () -> Unit
}
