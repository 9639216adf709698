/*
 * Looks up an InitIdCaptureViewModel from Koin when invoked. If the component is a
 * KoinScopeComponent its own scope is used; otherwise the root scope of the component's Koin
 * instance is used, with the stored qualifier and parameter definition passed through.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel

import kotlin.jvm.internal.Lambda

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class IdCaptureActivitySpecialInjectDefault2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        var slot = stateSlotA
        val next = slot + 49
        stateSlotB = next % 128
        // Checking for a scope component first lets a definition declared in that component's
        // scope be found before the root scope is searched.
        if (component is KoinScopeComponent) {
            slot += 83
            stateSlotB = slot % 128
            if (slot % 2 != 0) {
                component.scope.get<Any?>(InitIdCaptureViewModel::class, qualifier, function)
                throw ArithmeticException("/ by zero")
            }
            return component.scope.get(InitIdCaptureViewModel::class, qualifier, function)
        }
        // Each call performs a new lookup; whether the same view model instance comes back depends
        // on how the definition is registered in Koin.
        return component.getKoin().scopeRegistry.rootScope
            .get(InitIdCaptureViewModel::class, qualifier, function)
    }

    companion object {
        private var stateSlotA = 1
        private var stateSlotB = 0
    }
}
