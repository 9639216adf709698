/*
 * Turns a failure passed to a callback into a single error log line that names the affected event,
 * with the fixed text around it produced at run time. `invoke` updates a shared counter and hands
 * the throwable to `logFailure`. `logFailure` gets a prefix and a suffix from `decryptString` and
 * logs them around the event through Timber. `decryptString` maps input codes through a character
 * table, using static methods found by reflection and cached in `ReflectionCache`. `decodeName`
 * builds those method names from `nameBytes`. Every method reads and writes the companion's
 * counters, which all instances share without synchronisation.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.Event

import java.lang.reflect.Method

import kotlin.jvm.internal.Lambda

import timber.log.Timber

/**
 * A callback that takes a `Throwable` and returns `Unit`. It keeps the `Event` it was built with
 * so that each failure it receives can be reported against that event.
 */
internal class SendEventLambda internal constructor(private val event: Event) : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(t: Throwable) {
        // Shared counter step: `stateCounter` becomes `(stateSeed + 65) % 128`, which is 66 for
        // the initial seed of 1.
        val count = stateSeed + 65
        stateCounter = count % 128
        val parity = count % 2
        // The failure is logged before the parity check below, so logging does not depend on that
        // branch.
        logFailure(t)
        if (parity != 0) {
            @Suppress("UNUSED_VARIABLE", "DIVISION_BY_ZERO")
            val unused = 77 / 0
        }
    }

    /**
     * The message is built as prefix, then the event's string form from `StringBuilder.append`,
     * then suffix. It is passed to `Timber.e` together with the throwable, so the stack trace goes
     * into the same log entry.
     */
    private fun logFailure(e: Throwable) {
        val event = this.event
        val builder = StringBuilder(32)
        // `normalizeMetaState(0)` has no meta bits to normalise and gives 0, so the offset is 127.
        val prefixOffset = 127 - KeyEvent.normalizeMetaState(0)
        val prefix = arrayOfNulls<Any>(1)
        // Fills `prefix[0]`. The cast on the next line depends on `decryptString` always storing a
        // `String` there before it returns.
        decryptString(null, "", null, prefixOffset, prefix)
        val message = builder.append((prefix[0] as String).intern()).append(event)
        // Any double-tap timeout below 65536 ms shifts to 0, so this offset is also normally 127.
        val suffixOffset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 127
        val suffix = arrayOfNulls<Any>(1)
        decryptString(null, "", null, suffixOffset, suffix)
        Timber.e(e, message.append((suffix[0] as String).intern()).toString())
        // A second update of the shared counter, this time from `stateSeed + 1`.
        val count = stateSeed + 1
        stateCounter = count % 128
    }

    companion object {
        /**
         * The difference table that `decodeName` reads from. It starts empty.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        private var nameSeed = 184
        /**
         * `cipherCounter` and `cipherToggle` are rolling values kept modulo 128. They are written
         * on every step of `decryptString` and control which formula each step uses.
         */
        private var cipherCounter = 0
        private var cipherToggle = 1
        private var stateCounter = 0
        private var stateSeed = 1
        /**
         * The lookup table that maps input codes to output characters. It is empty until something
         * assigns it.
         */
        private var cipherAlphabet: CharArray? = charArrayOf()
        private var cipherKey = -1450187847
        /**
         * These flags pick the input that `decryptString` decodes: bytes first, then chars, then
         * ints. Both start as true, so the byte path is the one taken by default.
         */
        private var useCharSource = true
        private var useByteSource = true

        /**
         * Decodes an obfuscated string through the cipher alphabet and stores the result in out[0].
         */
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "CAST_NEVER_SUCCEEDS", "DIVISION_BY_ZERO")
        private fun decryptString(
            charSource: String?,
            byteSource: String?,
            intSource: IntArray?,
            offset: Int,
            out: Array<Any?>
        ) {
            val counter = cipherCounter + 107
            cipherToggle = counter % 128
            val bytes = if (byteSource != null) (byteSource as java.lang.String).getBytes("") else null
            val chars = charSource?.toCharArray()
            // A shared cursor (`length`, `position`) that is passed to a reflective helper on each
            // step of the byte and char loops.
            val state = CipherState()
            var alphabet = cipherAlphabet
            // Each table entry is passed through a reflective int-to-char method. The result
            // replaces only the local `alphabet`, so `cipherAlphabet` itself is never rewritten.
            if (alphabet != null) {
                val step = cipherCounter + 25
                cipherToggle = step % 128
                val length = alphabet.size
                val decoded = CharArray(length)
                var index = 0
                while (index < length) {
                    val loopStep = cipherToggle + 7
                    cipherCounter = loopStep % 128
                    if (loopStep % 2 != 0) {
                        val source = alphabet[index]
                        val charValue = try {
                            val args = arrayOf<Any?>(source.code)
                            // The method is looked up under a fixed cache key. Only on the first
                            // miss is it resolved from a class given by `resolveClass` and a name
                            // from `decodeName`, and then it is stored so that later entries and
                            // calls reuse it.
                            var method = ReflectionCache.methods.get(-985690610)
                            if (method == null) {
                                val cls = ReflectionCache.resolveClass(
                                    (42105 - TextUtils.indexOf("", "")).toChar(),
                                    52 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    2844 - android.os.Process.getGidForName("")
                                ) as Class<*>
                                val nameLength = nameBytes!!.size.toByte()
                                val nameOffset = (nameLength - 4).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameLength.toShort(), nameOffset, nameOffset.toShort(), name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-985690610, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps exceptions thrown by the target, so the cause is
                            // rethrown to surface the real error. The wrapper itself is rethrown
                            // only when it has no cause.
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                        index %= 0
                        continue
                    }
                    // The usual per-entry path: it converts `alphabet[index]` and then moves to
                    // the next index.
                    val source = alphabet[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(source.code)
                        var method = ReflectionCache.methods.get(-985690610)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cls = ReflectionCache.resolveClass(
                                (42106 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                                52 - TextUtils.indexOf("", "", 0),
                                2845 - View.resolveSize(0, 0)
                            ) as Class<*>
                            val nameLength = nameBytes!!.size.toByte()
                            val nameOffset = (nameLength - 4).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameLength.toShort(), nameOffset, nameOffset.toShort(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-985690610, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = charValue
                    index++
                }
                alphabet = decoded
            }
            // The key used on every character comes from `cipherKey` run through a separate
            // reflective int-to-int method, which has its own cache key.
            val keySeed = cipherKey
            val key = try {
                val args = arrayOf<Any?>(keySeed)
                var method = ReflectionCache.methods.get(-353107609)
                if (method == null) {
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val first = (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                    val second = Color.green(0) + 31
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val cls = ReflectionCache.resolveClass(
                        first,
                        second,
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2244
                    ) as Class<*>
                    // When the third argument to `decodeName` is 0, the name is a single byte
                    // taken from the starting value, and `nameBytes` is never read.
                    val nameLength: Byte = 3
                    val nameOffset = (nameLength - 3).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(nameLength.toShort(), nameOffset, nameOffset.toShort(), name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-353107609, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The byte path returns on its own, so the char and int paths run only when the
            // earlier flags are false.
            if (useByteSource) {
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.position = 0
                while (state.position < state.length) {
                    val step = cipherCounter + 91
                    cipherToggle = step % 128
                    if (step % 2 == 0) {
                        decoded[state.position] =
                            (alphabet!![bytes[(state.length + 1) shl state.position] / offset].code shr key).toChar()
                        try {
                            // The loop above never changes `state.position` itself. Any progress
                            // toward `state.length` therefore depends on this reflective call
                            // updating the shared state it is given.
                            val args = arrayOf<Any?>(state, state)
                            var method = ReflectionCache.methods.get(1051675494)
                            if (method == null) {
                                val cls = ReflectionCache.resolveClass(
                                    TextUtils.indexOf("", "", 0, 0).toChar(),
                                    33 - TextUtils.lastIndexOf("", '0'),
                                    TextUtils.indexOf("", "") + 1836
                                ) as Class<*>
                                val nameLength: Byte = 0
                                val nameOffset = nameLength
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameLength.toShort(), nameOffset, nameOffset.toShort(), name)
                                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(1051675494, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Bytes are read back to front. For example, with length 3, position 0
                        // reads `bytes[2]`, adds `offset`, looks up that table index and subtracts
                        // `key`.
                        decoded[state.position] =
                            (alphabet!![bytes[state.length - 1 - state.position] + offset].code - key).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = ReflectionCache.methods.get(1051675494)
                            if (method == null) {
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val cls = ReflectionCache.resolveClass(
                                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                                    ImageFormat.getBitsPerPixel(0) + 35,
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1836
                                ) as Class<*>
                                val nameLength: Byte = 0
                                val nameOffset = nameLength
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameLength.toShort(), nameOffset, nameOffset.toShort(), name)
                                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(1051675494, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // Only one path writes `out[0]` on each call; every path returns right after
                // writing it.
                out[0] = String(decoded)
                return
            }
            if (useCharSource) {
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.position = 0
                while (state.position < state.length) {
                    decoded[state.position] =
                        (alphabet!![chars[state.length - 1 - state.position].code - offset].code - key).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(1051675494)
                        if (method == null) {
                            val first = TextUtils.indexOf("", "").toChar()
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cls = ReflectionCache.resolveClass(
                                first,
                                33 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1836
                            ) as Class<*>
                            val nameLength: Byte = 0
                            val nameOffset = nameLength
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameLength.toShort(), nameOffset, nameOffset.toShort(), name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1051675494, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // The int path moves its own cursor through `next` and makes no reflective call.
            // Position 0 of a 4-element input reads `intSource[3]`.
            var next = 0
            state.length = intSource!!.size
            val decoded = CharArray(state.length)
            while (true) {
                state.position = next
                if (state.position >= state.length) {
                    break
                }
                decoded[state.position] =
                    (alphabet!![intSource[state.length - 1 - state.position] - offset].code - key).toChar()
                next = state.position + 1
            }
            out[0] = String(decoded)
        }

        /**
         * Builds a reflective method name from the name table and stores it in out[0].
         */
        private fun decodeName(first: Short, second: Byte, third: Short, out: Array<Any?>) {
            // `position` starts at `3 - 4*second` and the first byte is `115 - 2*first`. The
            // output holds `2*third + 1` bytes, so for example `third` = 2 gives 5 bytes.
            var position = 3 - second * 4
            var value = 115 - first * 2
            val last = third * 2
            val source = nameBytes
            val decoded = ByteArray(last + 1)
            var index = 0
            // With no table, the starting value is shifted by `-position`. The loop still reads
            // the table whenever more than one byte is needed.
            if (source == null) {
                value += -position
            }
            while (true) {
                // Each byte is the running value. Before the next byte, the value is reduced by
                // the table entry just after the previous `position`, so the table is read as
                // consecutive differences.
                decoded[index] = value.toByte()
                if (index == last) {
                    // Each byte maps directly to the char with the same low 8 bits.
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                index++
                position++
                value += -source!![position]
            }
        }
    }
}
