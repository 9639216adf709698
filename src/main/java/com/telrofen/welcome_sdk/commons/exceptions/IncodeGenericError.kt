/*
 * Gives this exception a default message decoded from the companion's tables when no message is
 * passed in. initialMessage turns a platform value into an offset and calls decryptChars.
 * decryptChars makes two passes over the input characters. The first pass turns each character
 * into a masked long through a reflective helper, and the second turns those longs back into
 * chars. A second reflective helper moves the shared reader index forward in both passes. The
 * helper methods are looked up by name with decodeBytes and kept in ReflectionCache, so each
 * lookup happens once.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

/**
 * The default is used only when the caller passes no message. An explicit null is passed through
 * unchanged.
 */
class IncodeGenericError(message: String? = initialMessage()) : Exception(message) {

    companion object {
        private var encodedBytes: ByteArray? = null
        private var encodedOffset: Int = 0
        /**
         * seedC is xored with a fixed constant to form the mask applied to every decoded value.
         */
        private var seedC: Long = 0L
        private var stateA: Int = 0
        private var stateB: Int = 0
        private var seedB: Int = 0
        private var seedA: Int = 0

        /**
         * initEncoded and initSeeds must both run before initialMessage reads the table or the
         * seed.
         */
        init {
            initEncoded()
            stateA = 0
            stateB = 1
            seedB = 0
            seedA = 1
            initSeeds()
            val seedSum = seedA + 63
            seedB = seedSum % 128
            if (seedSum % 2 != 0) {
                throw java.lang.NullPointerException()
            }
        }

        /**
         * The offset is 18169 adjusted by the sign of the fraction, which is -1, 0 or 1.
         */
        private fun initialMessage(): String {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            return decryptChars(
                "",
                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 18169
            ).intern()
        }

        // Decodes each character through reflectively resolved helpers; the helpers advance the reader index.
        private fun decryptChars(s: String?, offset: Int): String {
            // If s is null, chars is null, and chars!! below throws a NullPointerException.
            val chars: CharArray? = if (s != null) {
                val step = stateB + 117
                stateA = step % 128
                s.toCharArray()
            } else {
                null
            }
            val readerState = CharDecodeState()
            readerState.offset = offset
            val length = chars!!.size
            val decoded = LongArray(length)
            readerState.index = 0
            val step = stateB + 37
            stateA = step % 128
            // First pass. The helper takes the char code and the reader state twice and returns a
            // long, which is then masked with seedC.
            while (readerState.index < chars.size) {
                val i = readerState.index
                val c = chars[readerState.index]
                val value = try {
                    val args = arrayOf<Any?>(c.code, readerState, readerState)
                    var cached: Any? = ReflectionCache.methodCache[-1904888598]
                    if (cached == null) {
                        val keyChar = (17616 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                        val classKey = 33 - View.combineMeasuredStates(0, 0)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val resolved = ReflectionCache.lookupClass(
                            keyChar,
                            classKey,
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 3458
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        cached = resolved.getMethod(
                            decodeBytes(first.toInt(), second.toInt(), (second - 1).toByte()),
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methodCache[-1904888598] = cached
                    }
                    (cached as Method).invoke(null, *args) as Long
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                decoded[i] = value xor (seedC xor 0x6ba7f17f6f12e72aL)
                // Only this helper moves readerState.index forward. If it did not, the loop would
                // keep reading the same position.
                try {
                    val args = arrayOf<Any?>(readerState, readerState)
                    var cached: Any? = ReflectionCache.methodCache[-1274062438]
                    if (cached == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val resolved = ReflectionCache.lookupClass(
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 59076).toChar(),
                            79 - KeyEvent.getDeadChar(0, 0),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1356
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        cached = resolved.getMethod(
                            decodeBytes(first.toInt(), second.toInt(), second),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methodCache[-1274062438] = cached
                    }
                    (cached as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // Second pass. Each long is cut to an Int and then to a char, so only the low 16 bits
            // are kept. For example, 65601 becomes char code 65.
            val out = CharArray(length)
            readerState.index = 0
            while (readerState.index < chars.size) {
                out[readerState.index] = decoded[readerState.index].toInt().toChar()
                try {
                    // The same advancing helper and cache key as in the first pass. Whichever pass
                    // runs first stores the Method.
                    val args = arrayOf<Any?>(readerState, readerState)
                    var cached: Any? = ReflectionCache.methodCache[-1274062438]
                    if (cached == null) {
                        val resolved = ReflectionCache.lookupClass(
                            (TextUtils.indexOf("", "") + 59077).toChar(),
                            79 - Color.alpha(0),
                            1356 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        cached = resolved.getMethod(
                            decodeBytes(first.toInt(), second.toInt(), second),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methodCache[-1274062438] = cached
                    }
                    (cached as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            return String(out)
        }

        private fun initSeeds() {
            seedC = 6841810418550961679L
        }

        // Builds a method name from the encoded byte table.
        private fun decodeBytes(a: Int, b: Int, c: Byte): String {
            // The output length is 1 - c * 3. For example, with c = 0 the method returns one byte,
            // seedKey (119 - b), and never reads source.
            var seedKey = 119 - b
            val source = encodedBytes
            var counter = 3 - a * 2
            val arrayBase = 1 - c * 3
            val block = ByteArray(arrayBase)
            var byteIndex: Int
            // With no source table, the start key is moved by the counter value.
            if (source == null) {
                byteIndex = 0
                seedKey = counter + seedKey
            } else {
                byteIndex = 0
            }
            while (true) {
                counter++
                block[byteIndex] = seedKey.toByte()
                if (++byteIndex == arrayBase) {
                    return String(block, Charsets.ISO_8859_1)
                }
                // Each later byte adds the next source byte to the running key. The counter is
                // advanced before every store.
                seedKey += source!![counter]
            }
        }

        /**
         * Fills the table that decodeBytes reads. It must run before any method-name lookup.
         */
        private fun initEncoded() {
            encodedBytes = byteArrayOf()
            encodedOffset = 186
        }
    }
}
