/*
 * Looks up a ScreenNameHolder from Koin when invoked. It uses the component's own scope if the
 * component is a KoinScopeComponent, and otherwise the root scope of its Koin instance, passing
 * the stored qualifier and parameters unchanged.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.commons.ScreenNameHolder

import kotlin.jvm.internal.Lambda

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class IdCaptureActivitySpecialInjectDefault1(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val next = stateSlotA + 43
        var slot = next % 128
        stateSlotB = slot
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        // The component's own scope takes priority, so a scoped definition is found there before
        // the root scope is ever consulted.
        if (component is KoinScopeComponent) {
            slot += 103
            stateSlotA = slot % 128
            return component.scope.get(ScreenNameHolder::class, qualifier, function)
        }
        // The root scope is reached through scopeRegistry, which is marked internal in Koin, so
        // the class opts in to KoinInternalApi.
        val screenNameHolder: Any? = component.getKoin().scopeRegistry.rootScope
            .get(ScreenNameHolder::class, qualifier, function)
        val after = stateSlotA + 55
        stateSlotB = after % 128
        return screenNameHolder
    }

    companion object {
        private var stateSlotA = 1
        private var stateSlotB = 0
    }
}
