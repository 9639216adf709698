/*
 * Turns an index into list content: given a position, it reads that element of the captured items
 * list and returns what the captured itemContent function gives for it. The untyped invoke needs a
 * Number and narrows it with toInt, so 3.7 becomes index 3. A position outside the list makes get
 * throw IndexOutOfBoundsException.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.internal.Lambda

class ItemContentAt(
    private val `$itemContent`: Function1<Any?, Any?>,
    private val `$items`: List<Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val next = opCounterMod + 33
        opCounter = next % 128
        val result = invoke((p1 as Number).toInt())
        val after = opCounter + 121
        opCounterMod = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    fun invoke(index: Int): Any? {
        val next = opCounterMod + 37
        opCounter = next % 128
        val result: Any?
        if (next % 2 == 0) {
            `$itemContent`.invoke(`$items`.get(index))
            throw ArithmeticException()
        } else {
            result = `$itemContent`.invoke(`$items`.get(index))
        }
        val after = opCounterMod + 91
        opCounter = after % 128
        return result
    }

    companion object {
        private var opCounter = 1
        private var opCounterMod = 0
    }
}
