/*
 * Stores a process id result: an id, optional headers, extras, a status and an optional token.
 * Each accessor also steps the shared companion counters `stateA` and `stateB` modulo 128 and may
 * throw when a sum has a given parity. `extras()` goes through `dispatch` and `extractExtras`,
 * which receive the entity as the first array element.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id

class ProcessIdResultEntity(
    private val id: Long,
    private val headers: Map<String, String>?,
    private val extras: Map<String, String>,
    private val status: String,
    private val token: String?
) {
    /**
     * `serial` is always 0L; nothing in the class reassigns it.
     */
    private val serial: Long = 0L

    /**
     * Returns `serial`, not `id`. Example: with the initial `stateB` of 0, the sum is 85, which is
     * odd, so `stateA` becomes 85 and the call returns 0.
     */
    fun getEntityId(): Long {
        val i = stateB + 85
        stateA = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return this.serial
    }

    /**
     * Returns the constructor `id`. Example: with `stateA` = 1, 86 is even, so `stateB` becomes
     * 86. Then 86 + 109 = 195 is odd, so no exception is thrown and `stateA` becomes 67.
     */
    fun getEntitySerial(): Long {
        val i = stateA + 85
        var i1 = i % 128
        stateB = i1
        val i2 = i % 2
        val value = this.id
        if (i2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        i1 += 109
        stateA = i1 % 128
        if (i1 % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    fun headers(): Map<String, String>? {
        val i = stateA + 41
        var i1 = i % 128
        stateB = i1
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        val map = headers
        i1 += 81
        stateA = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return map
    }

    @Suppress("UNCHECKED_CAST")
    fun extras(): Map<String, String> =
        dispatch(arrayOf<Any?>(this), -2111416128, 2111416128, System.identityHashCode(this)) as Map<String, String>

    fun getEntityStatus(): String {
        val i = stateA + 43
        stateB = i % 128
        val value = status
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    /**
     * Both sums start from the same `stateB` snapshot, so the second assignment to `stateA`
     * replaces the first.
     */
    fun getEntityToken(): String? {
        val a = stateB
        val i = a + 29
        stateA = i % 128
        val value = this.token
        val i2 = a + 77
        stateA = i2 % 128
        if (i2 % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    companion object {
        private var stateA: Int = 1
        private var stateB: Int = 0

        /**
         * Only `args` is used; `key`, `keyComplement` and `identityHash` are ignored.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyComplement: Int, identityHash: Int): Any {
            return extractExtras(args)
        }

        @JvmStatic
        private fun extractExtras(args: Array<Any?>): Any {
            val entity = args[0] as ProcessIdResultEntity
            val i = stateA + 51
            var i1 = i % 128
            stateB = i1
            val i2 = i % 2
            val extras = entity.extras
            if (i2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            i1 += 3
            stateA = i1 % 128
            if (i1 % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return extras
        }
    }
}
