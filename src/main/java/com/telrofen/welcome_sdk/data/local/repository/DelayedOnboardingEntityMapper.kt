/*
 * Builds a new DelayedOnboardingEntity from an (id, timestamp) pair, taking the id from the pair's
 * first value and the timestamp from its second.
 */
package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity

internal object DelayedOnboardingEntityMapper : (Pair<Long, Long>) -> DelayedOnboardingEntity {

    private var stateB: Int = 1

    private var stateA: Int = 0

    init {
        val i = stateA + 59
        stateB = i % 128
        if (i % 2 == 0) {
            76 / 0
        }
    }

    private fun toEntity(pair: Pair<Long, Long>): DelayedOnboardingEntity {
        val (id, timestamp) = pair
        // The other constructor arguments are fixed at 0L, false, false and null. Each call also
        // moves the counters, which stay within 0..127.
        val entity = DelayedOnboardingEntity(0L, id, timestamp, false, false, null)
        val i = stateA + 25
        stateB = i % 128
        return entity
    }

    override fun invoke(pair: Pair<Long, Long>): DelayedOnboardingEntity {
        val i = stateB + 13
        stateA = i % 128
        if (i % 2 != 0) {
            toEntity(pair)
            throw NullPointerException()
        }
        return toEntity(pair)
    }
}
