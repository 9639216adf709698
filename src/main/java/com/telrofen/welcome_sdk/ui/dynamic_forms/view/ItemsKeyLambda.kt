/*
 * Key function that ignores its argument and yields null for every item; callers share the single
 * INSTANCE held by the companion. Its invoke and keyOf only advance the companion counters, each
 * kept below 128.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.internal.Lambda

class ItemsKeyLambda : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val next = opCounterMod + 43
        opCounter = next % 128
        if (next % 2 == 0) {
            keyOf(p1)
            throw NullPointerException()
        }
        return keyOf(p1)
    }

    fun keyOf(item: Any?): Void? {
        val next = opCounterMod + 7
        val mod = next % 128
        opCounter = mod
        val after = mod + 119
        opCounterMod = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return null
    }

    companion object {
        private var opCounter = 1

        @JvmField
        val INSTANCE = ItemsKeyLambda()

        private var opCounterMod = 0

        /**
         * Companion initializers run in declaration order, so this runs after opCounterMod is set
         * to 0 and replaces it with (1 + 21) % 128 = 22.
         */
        init {
            val next = opCounter + 21
            opCounterMod = next % 128
        }
    }
}
