/*
 * Builds this exception's message at construction time by decoding it from tables and seeds held
 * in the companion object. The companion's init block fills those tables first, and only then can
 * initialMessage run. initialMessage reads a few platform values and passes them to
 * decryptMessage. decryptMessage gets a length and a start position from helper methods that it
 * looks up by reflection and caches, then writes out characters one at a time. Each character is
 * the previous character plus a masked table value. The counters stateA and stateB are shared by
 * every method here and change as the decode goes on.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

/**
 * The message is fixed when the object is constructed. Accessing initialMessage first runs the
 * companion's initializer, so the tables are already filled when it is read.
 */
class GeolocationUnavailableException : Exception(initialMessage()) {

    companion object {
        /**
         * Source bytes for decodeBytes, which builds reflective method names from them. Its size,
         * cut down to a byte, is also used as the name key for one of the cached lookups.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedOffset = 0
        private var seedA = 0
        private var cipherBytes: ByteArray? = null
        private var seedB = 0
        private var seedC = 0
        private var cipherShorts: ShortArray? = null
        /**
         * Two counters that are updated mod 128 all through the decode. The parity of each step
         * chooses between branches.
         */
        private var stateA = 0
        private var stateB = 0
        private var flagA = 0
        private var flagB = 0

        /**
         * initEncoded has to run before initSeeds and before any decode, because decryptMessage
         * reads both encodedBytes and the seeds.
         */
        init {
            initEncoded()
            stateA = 0
            stateB = 1
            flagA = 0
            flagB = 1
            initSeeds()
            val flagSnapshot = flagA + 113
            flagB = flagSnapshot % 128
            if (flagSnapshot % 2 == 0) {
                88 / 0
            }
        }

        /**
         * When a ViewConfiguration value is below 65536, shifting it right by 16 gives 0, so
         * encodedLength is -108. View.combineMeasuredStates(0, 0) is 0, so addend is 90.
         */
        private fun initialMessage(): String {
            val encodedLength = -108 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val startIndex = 1298041593 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val addend = (View.combineMeasuredStates(0, 0) + 90).toShort()
            val seedArg = TextUtils.indexOf("", '0', 0) - 1408450388
            val threadTime = SystemClock.currentThreadTimeMillis()
            // A three-way comparison of the thread time against -1 gives -1, 0 or 1. For a thread
            // time of 0 or more it gives 1, so xorKey is 0.
            val xorKey = (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toByte()
            // intern() returns the pooled String instance for this content.
            return decryptMessage(encodedLength, startIndex, addend, seedArg, xorKey).intern()
        }

        // Decodes the message from the encoded tables, resolving helper methods reflectively through the cache.
        private fun decryptMessage(encodedLength: Int, startIndex: Int, addend: Short, seedArg: Int, xorKey: Byte): String {
            // state carries index, current, previous and counter between this method and the
            // reflective helper that writes the first character.
            val state = DecodeState()
            val out = StringBuilder()
            val workingKey = seedA

            // The length comes from a two-int static helper. The Method is cached under a fixed
            // key, so the class lookup and getMethod run only the first time. The same key is also
            // used for the position lookup further down.
            var length = try {
                val args = arrayOf<Any?>(encodedLength, workingKey)
                var cached: Any? = ReflectionCache.methodCache[518462785]
                if (cached == null) {
                    val resolved = ReflectionCache.lookupClass(
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        45 - View.resolveSize(0, 0),
                        Color.red(Color.TRANSPARENT) + 1870
                    ) as Class<*>
                    // The array size is truncated to a byte. That byte is passed as valueSeed, and
                    // the same value minus 4 is passed as lengthSeed.
                    val nameKey = encodedBytes!!.size.toByte()
                    cached = resolved.getMethod(
                        decodeBytes(0, nameKey, (nameKey - 4).toByte().toInt()),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache[518462785] = cached
                }
                (cached as Method).invoke(null, *args) as Int
            } catch (t: Throwable) {
                // Method.invoke wraps anything thrown by the helper. Rethrowing the cause lets the
                // helper's own exception reach the caller.
                throw t.cause ?: t
            }

            // A length of -1 chooses the path that reads the real length from cipherBytes or
            // cipherShorts.
            val flag = if (length == -1) 1 else 0
            if (flag != 0) {
                val step = stateA + 125
                stateB = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                // Converts each byte through a reflective one-int helper into a new array. Only
                // the local reference is replaced, and the cipherBytes field stays as it was.
                var localBytes = cipherBytes
                if (localBytes != null) {
                    val size = localBytes.size
                    val arr = ByteArray(size)
                    for (idx in 0 until size) {
                        val counterStep = stateA + 119
                        stateB = counterStep % 128
                        val raw = localBytes[idx]
                        val converted = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            var cached: Any? = ReflectionCache.methodCache[-532552691]
                            if (cached == null) {
                                val keyChar = (6323 - KeyEvent.normalizeMetaState(0)).toChar()
                                val classKey = 76 - TextUtils.lastIndexOf("", '0', 0)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val resolved = ReflectionCache.lookupClass(
                                    keyChar,
                                    classKey,
                                    (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1530
                                ) as Class<*>
                                val first: Byte = 0
                                val second = (first + 3).toByte()
                                cached = resolved.getMethod(
                                    decodeBytes(first.toInt(), second, (second - 3).toByte().toInt()),
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache[-532552691] = cached
                            }
                            (cached as Method).invoke(null, *args) as Byte
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        arr[idx] = converted
                    }
                    localBytes = arr
                }
                if (localBytes != null) {
                    // The length byte is read from the field cipherBytes, not from the converted
                    // local copy. Only the non-null check uses the copy.
                    val sourceBytes = cipherBytes
                    val offsetKey = seedB
                    val position = try {
                        val args = arrayOf<Any?>(startIndex, offsetKey)
                        var cached: Any? = ReflectionCache.methodCache[518462785]
                        if (cached == null) {
                            val keyChar = Color.green(0).toChar()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val resolved = ReflectionCache.lookupClass(
                                keyChar,
                                46 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                1870 - ExpandableListView.getPackedPositionGroup(0L)
                            ) as Class<*>
                            val nameKey = encodedBytes!!.size.toByte()
                            cached = resolved.getMethod(
                                decodeBytes(0, nameKey, (nameKey - 4).toByte().toInt()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache[518462785] = cached
                        }
                        (cached as Method).invoke(null, *args) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    // The table byte and seedA are each xored with the same 64-bit constant and
                    // added together. The sum is truncated to a byte, so this length is always
                    // between -128 and 127.
                    length = ((sourceBytes!![position].toLong() xor -0x31bfa15d8c06fb83L).toInt().toByte() +
                            (seedA.toLong() xor -0x31bfa15d8c06fb83L).toInt()).toByte().toInt()
                } else {
                    // When there is no byte table, the same scheme reads a short at startIndex
                    // plus the masked seedB, and the result is truncated to a short.
                    length = ((cipherShorts!![startIndex + (seedB.toLong() xor -0x31bfa15d8c06fb83L).toInt()].toLong()
                            xor -0x31bfa15d8c06fb83L).toInt().toShort() +
                            (seedA.toLong() xor -0x31bfa15d8c06fb83L).toInt()).toShort().toInt()
                }
            }

            // A length of zero or less skips all decoding and returns an empty string.
            if (length > 0) {
                val step = stateA + 107
                stateB = step % 128
                val base: Int
                val extra: Int
                // The parity of the step picks how the start index is formed from startIndex,
                // length and the masked seedB. extra adds 1 only when the length came from the
                // table path.
                if (step % 2 == 0) {
                    base = startIndex * length % 5 / (seedB.toLong() xor -0x31bfa15d8c06fb83L).toInt()
                    extra = if (flag == 0) 0 else 1
                } else {
                    base = startIndex + length - 2 + (seedB.toLong() xor -0x31bfa15d8c06fb83L).toInt()
                    extra = if (flag == 0) 0 else 1
                }
                state.index = base + extra
                val currentSeed = seedC
                // A four-argument helper receives the state, seedArg, seedC and the output
                // builder. It returns the builder, and its state.current becomes the first
                // character appended.
                val result = try {
                    val args = arrayOf<Any?>(state, seedArg, currentSeed, out)
                    var cached: Any? = ReflectionCache.methodCache[-566690819]
                    if (cached == null) {
                        val keyChar = ((android.os.Process.myPid() shr 22) + 44414).toChar()
                        val classKey = 47 - (ViewConfiguration.getTapTimeout() shr 16)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val resolved = ReflectionCache.lookupClass(
                            keyChar,
                            classKey,
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1788
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        cached = resolved.getMethod(
                            decodeBytes(first.toInt(), second, second.toInt()),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methodCache[-566690819] = cached
                    }
                    (cached as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current

                // An xored copy of cipherBytes is made here. useBytes depends only on whether
                // cipherBytes is non-null, and the loop below reads the field directly.
                var localBytes = cipherBytes
                if (localBytes != null) {
                    val copyStep = stateA + 45
                    stateB = copyStep % 128
                    val size: Int
                    val arr: ByteArray
                    var idx: Int
                    // For an odd step the copy starts at index 0. For an even step it starts at 1,
                    // so arr[0] keeps its default of 0.
                    if (copyStep % 2 == 0) {
                        size = localBytes.size
                        arr = ByteArray(size)
                        idx = 1
                    } else {
                        size = localBytes.size
                        arr = ByteArray(size)
                        idx = 0
                    }
                    while (idx < size) {
                        arr[idx] = (localBytes[idx].toLong() xor -0x31bfa15d8c06fb83L).toInt().toByte()
                        idx++
                    }
                    localBytes = arr
                }
                val useBytes: Int
                if (localBytes != null) {
                    val flagStep = stateB + 49
                    stateA = flagStep % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }

                // The counter starts at 1 because the helper has already appended one character.
                // For example, a length of 3 gives one character from the helper and two from this
                // loop.
                state.counter = 1
                while (state.counter < length) {
                    val loopStep = stateB + 29
                    stateA = loopStep % 128
                    if (loopStep % 2 != 0) {
                        throw NullPointerException()
                    }
                    if (useBytes != 0) {
                        // Reads backwards, because the index is post-decremented. Each character
                        // is the previous code plus ((value + addend), truncated, xor xorKey). For
                        // example, with a previous code of 100, a sum of 5 and an xorKey of 0, the
                        // result is 105.
                        val decoded = (cipherBytes!![state.index--].toLong() xor -0x31bfa15d8c06fb83L).toInt().toByte()
                        state.current = (state.previous.code + ((decoded + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val decoded = (cipherShorts!![state.index--].toLong() xor -0x31bfa15d8c06fb83L).toInt().toShort()
                        state.current = (state.previous.code + ((decoded + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    out.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            return out.toString()
        }

        /**
         * Sets the seeds that decryptMessage masks with the 64-bit constant, and sets the byte
         * table it reads.
         */
        private fun initSeeds() {
            seedB = -1051168390
            seedA = 1945699350
            seedC = 537541591
            cipherBytes = byteArrayOf()
        }

        // Builds a method name from the encoded byte table.
        private fun decodeBytes(positionSeed: Int, valueSeed: Byte, lengthSeed: Int): String {
            // The output length is lengthSeed * 4 + 1. For example, a lengthSeed of 0 gives 1
            // byte, which is returned right after the first write without reading source.
            val len = lengthSeed * 4 + 1
            val source = encodedBytes
            var src = positionSeed * 3 + 4
            var key = 106 - valueSeed * 2
            val arr = ByteArray(len)
            var idx: Int
            // With no source table, the start key becomes the source position minus len, and the
            // position moves forward by one.
            if (source == null) {
                val previous = src
                src++
                key = previous + -len
                idx = 0
            } else {
                idx = 0
            }
            while (true) {
                val next = idx + 1
                // Each byte is stored before the next source byte is read. Every later key is the
                // previous key minus the next source byte.
                arr[idx] = key.toByte()
                if (next == len) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has len
                    // characters.
                    return String(arr, Charsets.ISO_8859_1)
                }
                val current = source!![src]
                src++
                key += -current
                idx = next
            }
        }

        /**
         * Fills the table that decodeBytes reads. It must run before any method-name lookup.
         */
        private fun initEncoded() {
            encodedBytes = byteArrayOf()
            encodedOffset = 238
        }
    }
}
