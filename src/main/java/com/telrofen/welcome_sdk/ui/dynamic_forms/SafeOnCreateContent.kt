/*
 * Supplies the Compose content for DynamicFormsActivity as a two-argument function: the generic
 * invoke casts its arguments to a Composer and an int flags value and forwards them to the typed
 * invoke. The typed invoke may skip the group, opens and closes a trace event when tracing is on,
 * and emits DynamicFormsActivityContent inside IncodeLegacyTheme. The trace label comes from
 * decryptString, which builds text from the keyChars table through cached reflective calls, then
 * an optional rotation, reversal and subtraction. decodeBytes produces method names for those
 * lookups from cipherBytes. The companion counters are shared mutable state that these methods
 * rewrite with no synchronization.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.CharState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * Lambda<Any?>(2) declares arity two, which matches the Function2 interface the class also
 * implements, so callers can use it as a plain two-argument function.
 */
internal class SafeOnCreateContent(private val activity: DynamicFormsActivity) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    companion object {
        /**
         * Byte table that decodeBytes reads, starting at an index derived from its length
         * argument. It must be long enough for offset * 4 reads from that index.
         */
        private var cipherBytes: ByteArray? = byteArrayOf()

        private var cipherOffset = 84

        /**
         * Counters kept modulo 128. decryptString sets stateA from stateB and stateB from stateA,
         * and the parity of stateA plus a constant chooses between the copy variants in the
         * rotation and reversal steps.
         */
        private var stateA = 0
        private var stateB = 1

        /**
         * Same pattern for the invoke methods: each one sets one counter from the other plus a
         * constant, modulo 128, and uses the parity to pick a branch.
         */
        private var invokeCounter = 0
        private var invokeResidue = 1

        /**
         * Source table for decryptString. Each char is mapped through a one-argument reflective
         * call, and then keyLen chars are taken from index shift.
         */
        private var keyChars: CharArray? = charArrayOf()

        // Sign of a long as -1, 0 or 1.
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Builds a string from the key table: optional per-char mixing, rotation, reversal and offset.
        private fun decryptString(enc: String?, flag: Boolean, params: IntArray, output: Array<Any?>) {
            // data stays null when enc is null, and the per-character mixing loop below is then
            // skipped. ISO-8859-1 gives one byte per char, so data[i] lines up with enc[i].
            val data = enc?.let {
                stateA = (stateB + 7) % 128
                it.toByteArray(Charsets.ISO_8859_1)
            }
            // Loop position holder. It is passed as both arguments of the reflective call that
            // steps the mixing loop.
            val idx = CharState()

            // params holds four ints: the start index in the key table, the output length, a value
            // subtracted from each char when it is positive, and a rotation count.
            val shift = params[0]
            val keyLen = params[1]
            val transform = params[2]
            val rotation = params[3]

            var source = keyChars
            if (source != null) {
                stateA = (stateB + 1) % 128
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    val c = source[i]
                    mapped[i] = try {
                        val args = arrayOf<Any?>(c.code)
                        // The Method is cached under a fixed int key, so the class load and
                        // getMethod run only on a cache miss. Later calls reuse the stored Method.
                        var method = ReflectionCache.methodCache.get(551259601)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                (Process.myPid() shr 22).toChar(),
                                72 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                Color.rgb(0, 0, 0) + 16777337
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(551259601, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause of a reflective wrapper exception so the caller sees
                        // what the target method threw. The wrapper itself is rethrown when it has
                        // no cause.
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }

            var mixedKey = CharArray(keyLen)
            // shift + keyLen must not exceed the mapped table length, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(source, shift, mixedKey, 0, keyLen)

            if (data != null) {
                stateA = (stateB + 103) % 128
                val result = CharArray(keyLen)
                idx.index = 0
                var previous = '\u0000'

                while (idx.index < keyLen) {
                    if (data[idx.index].toInt() == 1) {
                        val i = idx.index
                        val ch = mixedKey[idx.index]
                        result[i] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = ch.code
                            var method = ReflectionCache.methodCache.get(-630908367)
                            if (method == null) {
                                val packed = ExpandableListView.getPackedPositionForGroup(0)
                                val classKey = signOf(packed).toChar()
                                val classIndex = KeyEvent.getDeadChar(0, 0) + 75
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = (ReflectionCache.loadClass(
                                    classKey,
                                    classIndex,
                                    268 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-630908367, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val i = idx.index
                        val ch = mixedKey[idx.index]
                        result[i] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = ch.code
                            var method = ReflectionCache.methodCache.get(-1193249630)
                            if (method == null) {
                                val packed = ExpandableListView.getPackedPositionForGroup(0)
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val holder = ReflectionCache.loadClass(
                                    signOf(packed).toChar(),
                                    signOf(elapsedRealtimeNanos) + 89,
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 1609
                                ) as Class<*>
                                val first: Byte = 0
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                // With offset 0, size is 0, so the produced name is a single
                                // character and cipherBytes is never read.
                                decodeBytes(first.toInt(), second.toInt(), second.toInt(), name)
                                method = holder.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache.put(-1193249630, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The char just produced becomes the second argument for the next position.
                    previous = result[idx.index]
                    // Advances idx.index through a reflective call.
                    try {
                        val args = arrayOf<Any?>(idx, idx)
                        var method = ReflectionCache.methodCache.get(61910177)
                        if (method == null) {
                            val classKey = (7808 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                            val classIndex = 84 - Color.green(0)
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            val holder = ReflectionCache.loadClass(
                                classKey,
                                classIndex,
                                signOf(packed) + 1086
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            // This name is also one character long, because offset is 0. It starts
                            // from key 1 instead of 0, so it differs from the name used by the
                            // lookup above.
                            decodeBytes(first.toInt(), second.toInt(), (second - 1).toByte().toInt(), name)
                            method = holder.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(61910177, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                mixedKey = result
            }

            // Rotation updates stateB from stateA, and stateA's parity picks between the two copy
            // variants.
            if (rotation > 0) {
                val counter = stateA + 25
                stateB = counter % 128
                if (counter % 2 == 0) {
                    val temp = CharArray(keyLen)
                    System.arraycopy(mixedKey, 1, temp, 0, keyLen)
                    System.arraycopy(temp, 0, mixedKey, keyLen - rotation, rotation)
                    System.arraycopy(temp, rotation, mixedKey, 0, keyLen shr rotation)
                } else {
                    // Rotates left by rotation. For example, with keyLen 5 and rotation 2, "abcde"
                    // becomes "cdeab" because tail is 3. rotation must not exceed keyLen.
                    val temp = CharArray(keyLen)
                    System.arraycopy(mixedKey, 0, temp, 0, keyLen)
                    val tail = keyLen - rotation
                    System.arraycopy(temp, 0, mixedKey, tail, rotation)
                    System.arraycopy(temp, rotation, mixedKey, 0, tail)
                }
            }

            if (flag) {
                val counter = stateA + 35
                stateB = counter % 128
                val temp: CharArray
                if (counter % 2 == 0) {
                    temp = CharArray(keyLen)
                    idx.index = 1
                } else {
                    temp = CharArray(keyLen)
                    idx.index = 0
                }
                while (idx.index < keyLen) {
                    temp[idx.index] = mixedKey[keyLen - idx.index - 1]
                    idx.index++
                }
                mixedKey = temp
            }

            // Subtracts params[2] from every char, so 'd' minus 3 gives 'a'. Char arithmetic wraps
            // modulo 65536 when the value would go below zero.
            if (transform > 0) {
                idx.index = 0
                while (idx.index < keyLen) {
                    mixedKey[idx.index] -= params[2]
                    idx.index++
                }
            }

            val text = String(mixedKey)
            // The result is handed back through output[0] instead of a return value, the same way
            // decodeBytes does it.
            output[0] = text
        }

        // Builds a name from running differences over cipherBytes.
        private fun decodeBytes(offset: Int, key: Int, length: Int, output: Array<Any?>) {
            // Produces offset * 4 + 1 bytes. The first byte is key + 67, and each following byte
            // is the previous value minus the next cipherBytes entry, read from index 4 - length *
            // 3 upward.
            val base = cipherBytes
            var k = key + 67
            var i = 4 - length * 3
            val size = offset * 4
            val buffer = ByteArray(size + 1)
            var j = 0

            // When cipherBytes is null, the first byte becomes i - size and the read index moves
            // one forward. With size 0 the loop returns before reading the table.
            if (base == null) {
                k = -size + i
                i++
            }
            while (true) {
                buffer[j] = k.toByte()
                if (j == size) {
                    // Each k is cut to its low eight bits by toByte, and ISO-8859-1 maps each byte
                    // to exactly one char.
                    output[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                j++
                val b = base!![i]
                i++
                k = -b + k
            }
        }
    }

    /**
     * The casts throw ClassCastException unless the arguments are a Composer and a Number. Unit is
     * returned as the Function2 result.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val counter = invokeCounter + 85
        invokeResidue = counter % 128
        val parity = counter % 2
        invoke(o as Composer, (o1 as Number).toInt())
        val unit = Unit
        if (parity == 0) {
            val fault = 28 / 0
        }
        return unit
    }

    fun invoke(composer: Composer, i: Int) {
        // The group may be skipped only when the masked flags equal 2. In that case
        // composer.skipping decides, and skipToGroupEnd keeps the previously emitted content.
        if ((i and 0xb) == 2) {
            val counter = invokeCounter + 35
            invokeResidue = counter % 128
            if (counter % 2 == 0) {
                composer.skipping
                throw NullPointerException()
            }
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The trace label is built with no input bytes and reversal on, then interned. It is
        // passed along with the fixed key -602756248 and the flags.
        if (isTraceInProgress()) {
            val params = intArrayOf()
            val name = arrayOfNulls<Any>(1)
            decryptString(null, true, params, name)
            traceEventStart(-602756248, i, -1, (name[0] as String).intern())
            val counter = invokeResidue + 121
            invokeCounter = counter % 128
        }
        // composableLambda wraps the themed content under a fixed key with tracking enabled and is
        // invoked at once with flags 0. DynamicFormsActivityContent is constructed from activity
        // on every run of this block.
        composableLambda(composer, -1199141621, true, @Composable { IncodeLegacyTheme.IncodeLegacyTheme { DynamicFormsActivityContent(activity).invoke(currentComposer, 0) } })
            .invoke(composer, 0)
        // isTraceInProgress is queried again here, so the end event is emitted only when tracing
        // is active at this point.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
