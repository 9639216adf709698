package com.bravirex.sdk_components.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers that view models and detectors switch to, given to them rather than taken from
 * Dispatchers directly, so a test can hand in its own.
 */
open class CoroutineDispatcherProvider {

    /**
     * For blocking work: network, files, location.
     */
    open val IO: CoroutineDispatcher
        get() = Dispatchers.IO

    /**
     * The main (UI) thread.
     */
    open fun main(): CoroutineDispatcher = Dispatchers.Main
}
