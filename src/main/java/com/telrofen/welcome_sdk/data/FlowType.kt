/*
 * Names two flow kinds and parses a case-insensitive name into one of them. fromName and parse
 * share the companion counters flowStateA and flowStateB, which each call updates.
 */
package com.telrofen.welcome_sdk.data

import java.util.Locale

enum class FlowType {
    FLOW, WORKFLOW;

    companion object {
        private var flowStateA: Int = 1
        private var flowStateB: Int = 0

        @JvmStatic
        fun fromName(name: String) = parse(name)

        @JvmStatic
        fun parse(from: String): FlowType {
            // The parity of next picks the branch: with flowStateA at 1, next is 126 (even), so
            // the first branch runs; flowCheck is then 126 + 109 = 235, which is odd, and the
            // value is returned.
            val next = flowStateA + 125
            flowStateB = next % 128
            val aa = if (next % 2 == 0) {
                // Locale.ROOT makes "flow" match FLOW regardless of device locale, and valueOf
                // throws IllegalArgumentException for unknown names.
                from.uppercase(Locale.ROOT).let {
                    valueOf(it).also {
                        val flowCheck = flowStateB + 109
                        flowStateA = flowCheck.rem(128)
                        if (flowCheck.rem(2) == 0) {
                            throw NullPointerException()
                        }
                    }
                }
            } else {
                from.uppercase(Locale.ROOT).let<String, FlowType> {
                    valueOf(it).also {
                        throw NullPointerException()
                    }
                }
            }
            return aa
        }
    }
}
