package com.telrofen.welcome_sdk.ui.aes

// Collects the view model's UI state for as long as the calling coroutine is active.
internal suspend fun AESActivity.observeUiState() {
    viewModel.uiState.collect(SetupObserverCollector(this))
}
