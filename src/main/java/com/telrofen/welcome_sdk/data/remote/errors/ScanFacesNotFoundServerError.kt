/*
 * Defines an error that holds a message and an integer code. The public no-argument constructor
 * takes the message from decodeString and fixes the code at 2. equals, hashCode and toString all
 * work from these two fields. toString hands off to describe, which puts decoded fragments around
 * the message and the code. decodeString and decodeBytes share companion state: a byte source, a
 * 64-bit key and a reflective method cache. Most members also step the static counters counterA,
 * counterB, stepIndex and stepOffset modulo 128. Those counters are global, so calls on any
 * instance move them.
 */
package com.telrofen.welcome_sdk.data.remote.errors

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ThemeConfiguration
import java.lang.reflect.Method

/**
 * Only the secondary constructor below reaches this, so detail and values always come from there.
 */
class ScanFacesNotFoundServerError private constructor(
    private val detail: String, private val values: Int
) : Throwable() {
    override val message: String
        get() {
            var step = counterA
            val next = step + 29
            counterB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            val result = detail
            step += 77
            counterB = step % 128
            return result
        }

    /**
     * The message comes from decodeString with a key derived at construction time, and values is
     * always 2 for instances built here.
     */
    constructor() : this(decodeString("", TextUtils.indexOf("", "", 0, 0) + 21341), 2)

    fun values(): Int {
        val step = counterA + 49
        counterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return values
    }

    /**
     * Identity and type are checked first. After that, equality needs matching message text and
     * matching values, the same two fields that hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        var step = counterB
        counterA = (step + 55) % 128
        if (this === other) {
            step += 13
            counterA = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return true
        }
        if (other !is ScanFacesNotFoundServerError) {
            step += 35
            counterA = step % 128
            return step % 2 != 0
        }
        if (message != other.message) {
            return false
        }
        if (values != other.values) {
            val next = counterB + 99
            counterA = next % 128
            return next % 2 != 0
        }
        return true
    }

    override fun hashCode(): Int {
        counterA = (counterB + 87) % 128
        // Combines the two fields with the usual 31 multiplier. For example, a message hash h and
        // values 2 give h*31+2.
        val result = message.hashCode() * 31 + values.hashCode()
        val next = counterB + 1
        counterA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun toString(): String {
        // Passes the instance boxed in an array, two tags that cancel each other out, and the
        // identity hash. describe reads only the first array element.
        return describe(arrayOf(this), 470862029, -470862029, System.identityHashCode(this)) as String
    }

    companion object {
        private var ENCODED_BYTES: ByteArray? = byteArrayOf()
        private var encodingSeed: Int = 243
        private var stepIndex: Int = 0
        private var stepOffset: Int = 1
        /**
         * counterA and counterB are plain static Ints, stepped modulo 128 by most members, with no
         * synchronization.
         */
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var xorKey: Long = 4256115141289767971L

        /**
         * Builds the textual form of the error held in the first argument.
         */
        @JvmStatic
        fun describe(arguments: Array<Any?>, tag: Int, negatedTag: Int, identityHash: Int): Any {
            // Only arguments[0] is used, and tag, negatedTag and identityHash are ignored. An
            // element of any other type fails this cast.
            val error = arguments[0] as ScanFacesNotFoundServerError
            val errorMessage = error.message
            val errorValues = error.values
            val builder = StringBuilder(77)
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            // The key is 63522 minus the sign of the CPU time, so a positive reading gives 63521
            // and zero gives 63522.
            val prefixKey = 63522 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            val withMessage = builder.append(decodeString("", prefixKey).intern()).append(errorMessage)
            val separatorKey = 15641 - TextUtils.indexOf("", "", 0)
            val withValues = withMessage.append(decodeString("", separatorKey).intern()).append(errorValues)
            val suffixKey = 33612 - TextUtils.indexOf("", '0', 0, 0)
            // The output is the prefix, message, separator, values and suffix, in that order. The
            // capacity of 77 only sizes the builder's initial buffer.
            val result = withValues.append(decodeString("", suffixKey).intern()).toString()
            counterB = (counterA + 3) % 128
            return result
        }

        /**
         * Produces count*4+1 bytes as a running sum. The first byte is seed+118, and each later
         * byte adds the next source byte, read upward from index 3-3*offset. For count 0 it
         * returns right after writing the first byte, so the source is never read.
         */
        private fun decodeBytes(count: Int, seed: Short, offset: Byte): String {
            val last = count * 4
            var current = seed + 118
            val source = ENCODED_BYTES
            var sourceIndex = 3 - offset * 3
            val out = ByteArray(last + 1)
            if (source == null) {
                current += sourceIndex++
            }
            var position = 0
            while (true) {
                // Converting to Byte keeps only the low 8 bits of the running Int sum; for
                // example, 300 is stored as 44.
                out[position] = current.toByte()
                val next = position + 1
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(out.size) { i: Int -> (out[i].toInt() and 0xff).toChar() })
                }
                val step = source!![sourceIndex]
                sourceIndex++
                current += step
                position = next
            }
        }

        /**
         * Decodes an obfuscated string through reflectively resolved helper methods.
         */
        private fun decodeString(
            encoded: String, key: Int
        ): String {
            // Decoding runs in two passes over the encoded chars. themeConfiguration carries the
            // key and an index that is shared between this code and the reflected helpers.
            val first = stepOffset + 105
            stepIndex = first % 128
            if (first % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            val chars = encoded.toCharArray()
            val themeConfiguration = ThemeConfiguration()
            themeConfiguration.value = key
            val length = chars.size
            val longs = LongArray(length)
            themeConfiguration.index = 0
            stepIndex = (stepOffset + 61) % 128
            // Nothing in this loop increments index, so progress depends on the second reflected
            // call, which receives themeConfiguration twice.
            while (themeConfiguration.index < chars.size) {
                val position = themeConfiguration.index
                val current = chars[themeConfiguration.index]
                try {
                    val objArr = arrayOf<Any?>(current.code, themeConfiguration, themeConfiguration)
                    // Resolved methods are cached under fixed ids, so the class lookup and
                    // getMethod run only on the first miss. The second id is shared with the loop
                    // below, so whichever loop runs first fills it for both.
                    var method = ReflectionCache.methodCache[-1904888598]
                    if (method == null) {
                        method =
                            (ReflectionCache.resolveClass(
                                (17617 - Color.red(0)).toChar(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 33,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3459
                            ) as Class<*>).getMethod(
                                decodeBytes(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                        ReflectionCache.methodCache[-1904888598] = method
                    }
                    longs[position] = (method as Method).invoke(null, *objArr) as Long
                    longs[position] =
                        longs[position] xor (xorKey xor 0x6BA7F17F6F12E72A)
                    val objArr_0 = arrayOf<Any?>(
                        themeConfiguration,
                        themeConfiguration
                    )
                    var method_0 = ReflectionCache.methodCache[-1274062438]
                    if (method_0 == null) {
                        val charArgument = ((ViewConfiguration.getLongPressTimeout() shr 16) + 59077).toChar()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method_0 =
                            (ReflectionCache.resolveClass(
                                charArgument,
                                79 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1356
                            ) as Class<*>).getMethod(
                                decodeBytes(0, 1, 0),
                                Any::class.java,
                                Any::class.java
                            )
                        ReflectionCache.methodCache[-1274062438] = method_0
                    }
                    (method_0 as Method).invoke(null, *objArr_0)
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target method. The cause is
                    // rethrown when present, so callers see the exception the helper actually
                    // raised.
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            themeConfiguration.index = 0
            while (themeConfiguration.index < chars.size) {
                stepOffset = (stepIndex + 27) % 128
                // Only the low 16 bits of each Long become the output char; for example, 0x10041
                // becomes 0x0041.
                result[themeConfiguration.index] = longs[themeConfiguration.index].toInt().toChar()
                try {
                    val objArr = arrayOf<Any?>(themeConfiguration, themeConfiguration)
                    var method = ReflectionCache.methodCache[-1274062438]
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val charArgument = ((if (packedPositionForChild < 0L) -1
                        else if (packedPositionForChild == 0L) 0 else 1) + 59078).toChar()
                        val lengthArgument = 79 - ExpandableListView.getPackedPositionGroup(0L)
                        val minVolume = AudioTrack.getMinVolume()
                        method =
                            (ReflectionCache.resolveClass(
                                charArgument,
                                lengthArgument,
                                1356 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            ) as Class<*>).getMethod(
                                decodeBytes(0, 1, 0),
                                Any::class.java,
                                Any::class.java
                            )
                        ReflectionCache.methodCache[-1274062438] = method
                    }
                    (method as Method).invoke(null, *objArr)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result has exactly one char per encoded input char, in the same order.
            return String(result)
        }
    }
}
