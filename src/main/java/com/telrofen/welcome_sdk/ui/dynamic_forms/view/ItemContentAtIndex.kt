/*
 * Same index-to-item adapter as ItemContentAt, but with its own companion counters and step sizes.
 * The position picks an element of the captured items list, itemContent is applied to it once, and
 * that result is returned. A null or non-Number argument fails the cast in the untyped invoke
 * before the list is touched.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.internal.Lambda

class ItemContentAtIndex(
    private val `$itemContent`: Function1<Any?, Any?>,
    private val `$items`: List<Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val next = opCounter + 33
        opCounterMod = next % 128
        val parity = next % 2
        val result = invoke((p1 as Number).toInt())
        if (parity != 0) {
            throw ArithmeticException()
        }
        val after = opCounterMod + 73
        opCounter = after % 128
        return result
    }

    fun invoke(index: Int): Any? {
        val next = opCounter + 105
        opCounterMod = next % 128
        val result: Any?
        if (next % 2 != 0) {
            `$itemContent`.invoke(`$items`.get(index))
            throw ArithmeticException()
        } else {
            result = `$itemContent`.invoke(`$items`.get(index))
        }
        val after = opCounterMod + 65
        opCounter = after % 128
        return result
    }

    companion object {
        private var opCounter = 1
        private var opCounterMod = 0
    }
}
