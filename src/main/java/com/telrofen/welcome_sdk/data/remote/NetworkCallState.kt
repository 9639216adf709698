package com.telrofen.welcome_sdk.data.remote

/**
 * State of a network call made from a coroutine: still running, done with [Success.data], or
 * failed with [Error.throwable].
 */
sealed class NetworkCallState<out T> {

    /**
     * Because of Nothing with out T, Loading and Error fit any NetworkCallState<T>.
     */
    object Loading : NetworkCallState<Nothing>()

    data class Success<out T>(val data: T) : NetworkCallState<T>()

    data class Error(val throwable: Throwable) : NetworkCallState<Nothing>()
}
