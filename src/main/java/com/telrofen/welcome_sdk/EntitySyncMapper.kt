/*
 * Turns an EntitySynchronizer into a CompletableSource by delegating to
 * SyncDelayedOnboardingHandler.syncModule, so the class can be passed as a mapping function in a
 * reactive chain. invoke forwards the entity to entitySource, which returns the handler's source
 * without wrapping it.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import io.reactivex.CompletableSource

internal class EntitySyncMapper(
    private val handler: SyncDelayedOnboardingHandler
) : Function1<EntitySynchronizer<out Any>, CompletableSource> {
    private companion object{
        private var counterA=1
        private var counterB=0
    }
    override fun invoke(
        entity: EntitySynchronizer<out Any>
    ): CompletableSource{
        val step = counterB + 57
        counterA = step % 128
        val source = entitySource(entity)
        val next = counterA + 27
        counterB = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return source
    }

    private fun entitySource(entity: EntitySynchronizer<out Any>): CompletableSource{
        val step = counterB + 61
        counterA = step % 128
       // The wildcard type lets synchronizers of any entity type share this one mapper; syncModule
       // is called each time invoke runs.
       val source = handler.syncModule(entity)
        val next = counterB + 31
        counterA = next % 128
        return source
    }

}
