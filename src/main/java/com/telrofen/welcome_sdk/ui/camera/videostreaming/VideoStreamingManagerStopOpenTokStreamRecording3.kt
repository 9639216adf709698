/*
 * Acts as a singleton one-argument callback that logs a Throwable at error level through Timber,
 * with a message built at runtime by decodeString. decodeString maps each char to a long through a
 * static helper found by reflection and masks it with xorKey. It then narrows each long back to a
 * char, while a second reflected helper advances a shared DecoderState. Both Method handles are
 * kept in ReflectionCache.methodCache under fixed keys, so class loading and name building happen
 * only on a cache miss.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class VideoStreamingManagerStopOpenTokStreamRecording3 private constructor() : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Casts the argument to Throwable?, so a non-null value of another type fails with
     * ClassCastException before anything is logged; the result is always Unit.
     */
    override fun invoke(p1: Any?): Any? {
        val i = flagA + 31
        flagB = i % 128
        val i1 = i % 2
        invoke(p1 as Throwable?)
        val unit = Unit
        val i2 = flagB + 67
        flagA = i2 % 128
        val i3 = i2 % 2
        return unit
    }

    fun invoke(it: Throwable?) {
        val i = flagB + 111
        flagA = i % 128
        val i1 = i % 2
        val forest = Timber.Forest
        // resolveSize with a measure spec of 0, which is UNSPECIFIED mode, returns the size 0, so
        // key is 36833.
        val key = View.resolveSize(0, 0) + 36833
        val out = arrayOfNulls<Any>(1)
        decodeString("", key, out)
        // The decoded text is interned and logged as the message, with the throwable attached.
        forest.e(it, (out[0] as String).intern())
        val i3 = flagB + 53
        flagA = i3 % 128
        val i4 = i3 % 2
    }

    companion object {
        /**
         * Bytes that decodeMethodName adds into its running value; initKeys sets them.
         */
        private var keyBytes: ByteArray? = null
        /**
         * Seeds the name arguments in transformChar and advanceIndex; initKeys sets it to 4.
         */
        private var keyOffset = 0
        private var xorKey = 0L
        private var sequenceA = 0
        private var sequenceB = 0
        /**
         * flagA and flagB are stepped by each invoke: each new value is the other plus a constant,
         * modulo 128.
         */
        private var flagA = 0
        private var flagB = 0

        @JvmField
        val INSTANCE: VideoStreamingManagerStopOpenTokStreamRecording3

        /**
         * Keys and counters are set before INSTANCE is built; flagA at 0 gives i = 25, which is
         * odd, so the throw is not reached.
         */
        init {
            keyOffset = 0
            initKeys()
            sequenceA = 0
            sequenceB = 1
            flagA = 0
            flagB = 1
            initXorKey()
            INSTANCE = VideoStreamingManagerStopOpenTokStreamRecording3()
            val i = flagA + 25
            flagB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decodes an obfuscated string into out[0] through reflectively resolved helpers.
        private fun decodeString(text: String?, key: Int, out: Array<Any?>) {
            // With sequenceB at 1 on the first call, i is 42, which is even, so decoding proceeds.
            val i = sequenceB + 41
            sequenceA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            val chars = text?.toCharArray()
            val state = DecoderState()
            state.key = key
            // A null text fails here with NullPointerException.
            val length = chars!!.size
            val codes = LongArray(length)
            state.index = 0
            // state.index changes only through the reflected advance helper, so the loop ends only
            // once that helper moves it to chars.size.
            while (state.index < chars.size) {
                val i1 = sequenceA + 107
                sequenceB = i1 % 128
                // The counter's parity picks the mask: an AND with a product of xorKey, or an XOR
                // with xorKey combined with a constant.
                if (i1 % 2 == 0) {
                    val index = state.index
                    val c = chars[state.index]
                    // This owner-class lambda runs only when the method is not yet cached.
                    val code = transformChar(c, state) {
                        ReflectionCache.loadClass(
                            (17617 - TextUtils.indexOf("", "")).toChar(),
                            33 - (Process.myTid() shr 22),
                            3459 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>
                    }
                    codes[index] = code and (xorKey * 7757434412795619114L)
                    advanceIndex(state) {
                        ReflectionCache.loadClass(
                            (TextUtils.indexOf("", "", 0) + 59077).toChar(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 79,
                            1356 - (KeyEvent.getMaxKeyCode() shr 16)
                        ) as Class<*>
                    }
                } else {
                    val index = state.index
                    val c = chars[state.index]
                    val code = transformChar(c, state) {
                        ReflectionCache.loadClass(
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 17617).toChar(),
                            33 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            3459 - View.MeasureSpec.getSize(0)
                        ) as Class<*>
                    }
                    codes[index] = code xor (xorKey xor 0x6ba7f17f6f12e72aL)
                    advanceIndex(state) {
                        ReflectionCache.loadClass(
                            (59077 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            79 - View.resolveSizeAndState(0, 0, 0),
                            1356 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        ) as Class<*>
                    }
                }
            }
            // Second pass: toInt then toChar keeps only the low 16 bits of each long.
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                decoded[state.index] = codes[state.index].toInt().toChar()
                advanceIndex(state) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    ReflectionCache.loadClass(
                        ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 59077).toChar(),
                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 78,
                        TextUtils.getTrimmedLength("") + 1356
                    ) as Class<*>
                }
            }
            out[0] = String(decoded)
        }

        // Calls the cached transform helper for one character; failures rethrow their cause when present.
        private fun transformChar(c: Char, state: DecoderState, ownerClass: () -> Class<*>): Long {
            // Arguments are the char's code and the same state twice, matching a static method of
            // shape (int, Object, Object) invoked with a null receiver.
            try {
                val args = arrayOfNulls<Any>(3)
                args[2] = state
                args[1] = state
                args[0] = c.code
                var method = ReflectionCache.methodCache.get(-1904888598)
                if (method == null) {
                    val owner = ownerClass()
                    // With keyOffset at 4, b is -1 and b1 is 0.
                    val b = (keyOffset - 5).toByte()
                    val b1 = (b + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(b.toShort(), b1.toShort(), b1, name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(-1904888598, method)
                }
                return (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                // Reflection wraps the helper's exceptions, so the cause is rethrown when present
                // and the throwable itself otherwise.
                throw e.cause ?: e
            }
        }

        // Calls the cached helper that moves the decoder state to the next character.
        private fun advanceIndex(state: DecoderState, ownerClass: () -> Class<*>) {
            try {
                val args = arrayOf<Any?>(state, state)
                var method = ReflectionCache.methodCache.get(-1274062438)
                if (method == null) {
                    val owner = ownerClass()
                    val b = (keyOffset - 5).toByte()
                    val b1 = (b + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    // Passing b1 + 1 instead of b1 gives a different start value than
                    // transformChar, so a different name is built.
                    decodeMethodName(b.toShort(), b1.toShort(), (b1 + 1).toByte(), name)
                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(-1274062438, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Sets the mask base used by both branches of decodeString; init calls it after the
         * counters are reset.
         */
        @JvmStatic
        internal fun initXorKey() {
            xorKey = 8911300723109070705L
        }

        /**
         * Builds s1 * 3 + 1 bytes: the first is b + 118, and each next one adds the next keyBytes
         * entry, read from index s + 5 on, to the running value.
         */
        private fun decodeMethodName(s: Short, s1: Short, b: Byte, out: Array<Any?>) {
            val bs = keyBytes
            var i = b + 118
            var i1 = s + 4
            val i2 = s1 * 3
            val bs1 = ByteArray(i2 + 1)
            var i3 = -1
            if (bs == null) {
                i = i1 + i
            }
            while (true) {
                i3++
                i1++
                bs1[i3] = i.toByte()
                // The loop stops after writing index i2, so i2 + 1 bytes are written.
                if (i3 == i2) {
                    // Each byte becomes the char with the same low eight bits.
                    out[0] = String(CharArray(bs1.size) { (bs1[it].toInt() and 0xff).toChar() })
                    return
                }
                i += bs!![i1]
            }
        }

        /**
         * Called first from init, so keyBytes and keyOffset are set before any name is built.
         */
        @JvmStatic
        internal fun initKeys() {
            keyBytes = byteArrayOf()
            keyOffset = 4
        }
    }
}
