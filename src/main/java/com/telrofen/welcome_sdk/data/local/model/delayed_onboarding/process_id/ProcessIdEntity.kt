/*
 * Holds one process id record: an id, a completed flag that `markCompleted` can only switch to
 * true, and a synced flag fixed at construction, with value-style `equals`, `hashCode` and
 * `toString`. Every method reads or updates two companion counters, `recognitionState` and
 * `spoofState`, kept modulo 128 and shared by all instances. Several methods throw when an updated
 * counter has a given parity, so whether a call succeeds depends on earlier calls on any instance.
 * `toString` builds its text from four labels that `decryptString` produces from `encryptedChars`,
 * using helper methods that are looked up reflectively and cached in
 * `ReflectionAccess.methodCache`. `hashCode` delegates to `computeHashCode`, and `withSynced`
 * builds a copy through `create`.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ExitConfirmation
import com.telrofen.welcome_sdk.ReflectionAccess
import java.lang.reflect.Method

/**
 * `id` and `synced` cannot change after construction; only `completed` is a `var`, and it is
 * changed only by `markCompleted`.
 */
class ProcessIdEntity(
    private val id: Long,
    private var completed: Boolean,
    private val synced: Boolean
) {

    /**
     * Adds 59 to `spoofState` and stores the sum modulo 128 in `recognitionState`. It throws when
     * the sum is odd. Example: right after class initialisation `spoofState` is 43, so the sum is
     * 102, which is even, and `id` is returned.
     */
    fun getEntityId(): Long {
        val i = spoofState + 59
        recognitionState = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return id
    }

    /**
     * Both counter updates start from the same snapshot `s`, so the second write replaces the
     * first. `completed` is set before the parity check, so the flag stays true even if the
     * exception follows. With `s` = 43, `s2` = 50 is even and no exception is thrown.
     */
    fun markCompleted() {
        val s = spoofState
        val i = s + 79
        recognitionState = i % 128
        completed = true
        val s2 = s + 7
        recognitionState = s2 % 128
        if (s2 % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Has no parity check and so cannot throw. `recognitionState` ends as (`spoofState` + 79) %
     * 128.
     */
    fun isCompleted(): Boolean {
        val s = spoofState
        val i = s + 71
        recognitionState = i % 128
        val result = completed
        val i2 = s + 79
        recognitionState = i2 % 128
        return result
    }

    /**
     * Follows the same pattern as `getEntityId` with 53 added. For example, 43 + 53 = 96 is even,
     * so `synced` is returned.
     */
    fun isSynced(): Boolean {
        val i = spoofState + 53
        recognitionState = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return synced
    }

    /**
     * Compares the fields in the order `id`, `completed`, `synced`. The branches that fire update
     * `spoofState` from `recognitionState`, so comparisons also move the shared counters.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> {
                val i = recognitionState + 99
                spoofState = i % 128
                i % 2 != 0
            }

            other !is ProcessIdEntity -> {
                val i = recognitionState + 5
                spoofState = i % 128
                false
            }

            // A mismatched `id` returns false without touching either counter.
            id != other.id -> false
            completed != other.completed -> {
                val i = recognitionState + 113
                spoofState = i % 128
                if (i % 2 == 0) {
                    throw NullPointerException()
                }
                false
            }

            synced != other.synced -> {
                val i = recognitionState + 103
                spoofState = i % 128
                false
            }

            else -> true
        }
    }

    /**
     * Wraps `this` in a one-element array for `computeHashCode`. That method reads only `args[0]`
     * and ignores the two constants and the identity hash.
     */
    override fun hashCode(): Int {
        return computeHashCode(
            arrayOf<Any?>(this), -679626962, 679626962, System.identityHashCode(this)
        ) as Int
    }

    /**
     * The result is the four decoded labels interleaved with the fields: label, id, label,
     * completed, label, synced, label. The `decryptString` arguments are computed from platform
     * calls.
     */
    override fun toString(): String {
        val builder = StringBuilder(76)

        val maxVolume = AudioTrack.getMaxVolume()
        val firstText = arrayOfNulls<Any>(1)
        decryptString(
            (18546 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
            TextUtils.getTrimmedLength("") + 20,
            Process.myPid() shr 22,
            firstText
        )
        builder.append((firstText[0] as String).intern()).append(id)

        val secondText = arrayOfNulls<Any>(1)
        decryptString(
            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
            (ViewConfiguration.getPressedStateDuration() shr 16) + 14,
            KeyEvent.normalizeMetaState(0) + 20,
            secondText
        )
        builder.append((secondText[0] as String).intern()).append(completed)

        val thirdText = arrayOfNulls<Any>(1)
        decryptString(
            (TextUtils.lastIndexOf("", '0') + 61009).toChar(),
            (ViewConfiguration.getPressedStateDuration() shr 16) + 11,
            Drawable.resolveOpacity(0, 0) + 34,
            thirdText
        )
        builder.append((thirdText[0] as String).intern()).append(synced)

        val fourthText = arrayOfNulls<Any>(1)
        decryptString(
            (Process.getGidForName("") + 3265).toChar(),
            1 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            45 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            fourthText
        )
        val result = builder.append((fourthText[0] as String).intern()).toString()

        // This check runs after the string is fully built, so when it throws, the built text is
        // discarded.
        val i = spoofState + 99
        recognitionState = i % 128
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    /**
     * All fields here are static and shared across every instance.
     */
    companion object {
        private var nameBytes: ByteArray? = null
        private var nameBytesSeed = 0
        private lateinit var encryptedChars: CharArray
        private var decryptionKey = 0L
        private var decryptCounter = 0
        private var decryptCounterNext = 0
        private var recognitionState = 0
        private var spoofState = 0

        /**
         * Runs `initNameBytes` first, then resets the counters, then runs `initKeyData`. The final
         * step computes 0 + 43 = 43, which is odd, so `spoofState` ends at 43 without throwing.
         */
        init {
            initNameBytes()
            decryptCounter = 0
            decryptCounterNext = 1
            recognitionState = 0
            spoofState = 1
            initKeyData()

            val i2 = recognitionState + 43
            spoofState = i2 % 128
            if (i2 % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * The result is (`id.hashCode()` * 31 + c) * 31 + s. Here c is 1 only when `completed` is
         * true and `recognitionState` + 81 is odd, and s is 1 when synced. Example: id 2,
         * completed, `recognitionState` 0 gives 81, so c = 1. With synced false the result is (62
         * + 1) * 31 = 1953.
         */
        @JvmStatic
        fun computeHashCode(args: Array<Any?>, key: Int, keyComplement: Int, identityHash: Int): Any {
            var completedHash = 0
            val processIdEntity = args[0] as ProcessIdEntity
            val idHash = processIdEntity.id.hashCode() * 31
            if (processIdEntity.completed) {
                val i = recognitionState + 81
                spoofState = i % 128
                if (i % 2 != 0) {
                    completedHash = 1
                }
            }
            val result = (idHash + completedHash) * 31 + (if (processIdEntity.synced) 1 else 0)
            val i2 = spoofState + 53
            recognitionState = i2 % 128
            return result
        }

        /**
         * Returns a new instance with the same `id` and `completed` and `synced` set to true. The
         * argument is left unchanged.
         */
        @JvmStatic
        fun withSynced(entity: ProcessIdEntity): ProcessIdEntity {
            val i = recognitionState + 25
            spoofState = i % 128
            val processIdEntity = create(entity.id, entity.completed, true)
            val i2 = recognitionState + 109
            spoofState = i2 % 128
            return processIdEntity
        }

        private fun create(id: Long, completed: Boolean, synced: Boolean): ProcessIdEntity {
            val processIdEntity = ProcessIdEntity(id, completed, true)
            val i = recognitionState + 3
            spoofState = i % 128
            return processIdEntity
        }

        // Decodes a string from encryptedChars with helper methods that are looked up reflectively and cached.
        private fun decryptString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // The `state` object holds the loop index. The index is changed only by the reflective
            // helper cached under 1597948195, which is called with `state` twice, so each loop
            // ends only if that call advances `state.index`.
            val state = ExitConfirmation()
            // The first pass fills one long per output char from `encryptedChars`[`offset` + i].
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                val encrypted = encryptedChars[offset + state.index]
                val transformed: Long
                try {
                    // Each helper is resolved through `ReflectionAccess.loadClass` on first use,
                    // stored in `methodCache` under a fixed integer key, and reused on later
                    // calls. All helpers are invoked statically with a null receiver.
                    var method: Any? = ReflectionAccess.methodCache.get(1694590816)
                    if (method == null) {
                        method = (ReflectionAccess.loadClass(
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            83 - ((Process.getThreadPriority(0) + 20) shr 6),
                            3754 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionAccess.methodCache.put(1694590816, method)
                    }
                    transformed = (method as Method).invoke(null, encrypted.code) as Long
                } catch (e: Throwable) {
                    // This unwraps the reflection wrapper so the caller sees the helper's own
                    // exception. A throwable without a cause is rethrown as is.
                    throw e.cause ?: e
                }

                val index = state.index.toLong()
                val mixed: Long
                try {
                    var method: Any? = ReflectionAccess.methodCache.get(1489347031)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val loadedClass = ReflectionAccess.loadClass(
                            (52701 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar(),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 84,
                            1001 - Process.getGidForName("")
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        // The method name comes from `decodeName`, not from a literal.
                        decodeName(0, 1, 0, name)
                        method = loadedClass.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionAccess.methodCache.put(1489347031, method)
                    }
                    // Mixes the transformed value with the char's position, `decryptionKey` and
                    // the char code of `key`.
                    mixed = (method as Method).invoke(null, transformed, index, decryptionKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // `position` was captured before the index-advancing call, so each value lands in
                // its own slot.
                values[position] = mixed

                try {
                    var method: Any? = ReflectionAccess.methodCache.get(1597948195)
                    if (method == null) {
                        val loadedClass = ReflectionAccess.loadClass(
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            46 - View.resolveSizeAndState(0, 0, 0),
                            2072 - (ViewConfiguration.getScrollBarSize() shr 8)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = loadedClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionAccess.methodCache.put(1597948195, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // The second pass turns each long into a char by keeping its low 16 bits.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // `decryptCounter` starts at 0, so `step` is odd. `decryptCounter` then becomes
                // (odd + 87) % 128, which is even, so every later `step` stays odd and the branch
                // below is not entered.
                val step = decryptCounter + 3
                decryptCounterNext = step % 128
                if (step % 2 == 0) {
                    chars[state.index] = values[state.index].toInt().toChar()
                    try {
                        var method: Any? = ReflectionAccess.methodCache.get(1597948195)
                        if (method == null) {
                            val loadedClass = ReflectionAccess.loadClass(
                                (Process.getGidForName("") + 1).toChar(),
                                46 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                2072 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = loadedClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionAccess.methodCache.put(1597948195, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    var method: Any? = ReflectionAccess.methodCache.get(1597948195)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val loadedClass = ReflectionAccess.loadClass(
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                            45 - ExpandableListView.getPackedPositionChild(0L),
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 2071
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = loadedClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionAccess.methodCache.put(1597948195, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextStep = decryptCounterNext + 87
                decryptCounter = nextStep % 128
            }
            // The decoded text is returned through the single slot of `out`.
            out[0] = String(chars)
        }

        // Decodes a reflective method name from nameBytes.
        private fun decodeName(length: Short, start: Byte, offset: Byte, out: Array<Any?>) {
            // The first output byte is seeded from `start`. Each later byte is the previous value
            // minus the next `nameBytes` entry, read from index 4 - `offset` * 4 onwards. The
            // output has `length` * 2 + 1 bytes. With `length` 0 only the seed byte is written and
            // `nameBytes` is never read.
            var value = start * 2 + 97
            var index = 3 - offset * 4
            val last = length * 2
            val source = nameBytes
            val result = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                value = -last + index
            }
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                index++
                if (position == last) {
                    // each byte maps to the char with the same low eight bits
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // If `nameBytes` is null and `length` is above 0, this fails with a
                // `NullPointerException`.
                val current = source!![index]
                position = next
                value = -current + value
            }
        }

        /**
         * `encryptedChars` is `lateinit`, so this must run before `decryptString` reads it. The
         * companion `init` calls it after resetting the counters.
         */
        @JvmStatic
        internal fun initKeyData() {
            encryptedChars = CharArray(0)
            decryptionKey = -8294648834521864613L
        }

        /**
         * This is the first call in the companion `init`, and it is the only place in the shown
         * code that assigns `nameBytes`.
         */
        @JvmStatic
        internal fun initNameBytes() {
            nameBytes = ByteArray(0)
            nameBytesSeed = 201
        }
    }
}
