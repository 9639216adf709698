/*
 * Mirrors Statsig's initialized flag in a state flow; the Completable refreshes it on each
 * subscription and completes once it is true.
 */
package com.telrofen.welcome_sdk.commons.statsig

import com.statsig.androidsdk.Statsig
import io.reactivex.Completable
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking

/**
 * This class is used to manage Statsig.
 */
object StatsigManager {
    /**
     * Read once, when the object is first accessed.
     */
    private val _statsigInitialized = MutableStateFlow(Statsig.isInitialized())
    val statsigInitialized: StateFlow<Boolean> get() = _statsigInitialized

    /**
     * Each subscription blocks its thread in runBlocking until completion.
     */
    val awaitStatsigInit: Completable = Completable.create { emitter ->
        runBlocking {
            // Refresh the cached state before waiting on it
            _statsigInitialized.update { Statsig.isInitialized() }
            val result = async {
                // Returns at once if the refresh above already set true.
                _statsigInitialized.first { it }
                emitter.onComplete()
            }

            result.await()
        }
    }
}
