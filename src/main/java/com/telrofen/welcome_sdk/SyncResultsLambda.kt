package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import kotlin.Pair

internal class SyncResultsLambda(private val total: Int) : (List<DelayedOnboardingEntity>) -> Pair<Int, Int> {
    // First: total minus the entries in the list, second: the entries in the list
    override operator fun invoke(list: List<DelayedOnboardingEntity>): Pair<Int, Int> {
        val size = list.size
        // For example, total 5 and a list of 2 gives (3, 2). The first value is negative if the
        // list is larger than total.
        return Pair<Int, Int>(total - size, size)
    }
}
