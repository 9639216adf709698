/*
 * Handles a sync failure. It builds a log message with the companion's decode routine and logs it
 * with Timber along with the throwable. It then returns whether retryCount is greater than the
 * number of session configs the handler currently holds. decode turns each input character into
 * output through two methods it resolves by reflection and caches. It can then rotate and reverse
 * the result. decodeName builds those method names from the shared nameTable.
 */
package com.telrofen.welcome_sdk

import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import timber.log.Timber

// Logs the failure and tells whether the retry count is above the number of stored onboardings.
internal class SyncErrorHandler(
    private val retryCount: Int,
    private val handler: SyncDelayedOnboardingHandler
) : (Throwable) -> Boolean {


    override fun invoke(throwable: Throwable): Boolean = report(throwable)

    private fun report(throwable: Throwable): Boolean {
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // The sign of the thread time, as -1, 0 or 1, is added to 230, so base is between 229 and
        // 231.
        val base = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 230
        val complexToFloat = TypedValue.complexToFloat(0)
        // The three-way sign of complexToFloat(0) is subtracted from 29.
        val length = 29 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
        // Touch slops below 256 shift to 0 here, which leaves rotation at 25.
        val rotation = 25 - (ViewConfiguration.getTouchSlop() shr 8)
        val message = arrayOfNulls<Any>(1)
        decode(base, "", length, true, rotation, message)
        // decode stores its result in message[0], and it is read here as a String.
        Timber.e(throwable, (message[0] as String).intern())
        // blockingGet holds the calling thread until sessionConfigs() emits. A failure in that
        // call propagates out of this handler.
        return retryCount > handler.sessionConfigs().blockingGet().size
    }

    private companion object {
        /**
         * Passed as the second int argument to the reflected per-character transform.
         */
        private const val DECODE_KEY = -1981027588

        /**
         * Shared state read by both reflected lookups through decodeName. Index 3 supplies the
         * name key.
         */
        private var nameTable: ByteArray? = byteArrayOf()

        // Decodes an encoded string; each character is transformed through methods looked up by reflection.
        fun decode(base: Int, encoded: String?, length: Int, reverse: Boolean, rotation: Int, out: Array<Any?>) {
            val chars = encoded?.toCharArray()
            // DecoderState carries index, current and rotation between this loop and the reflected
            // methods that receive it.
            val state = DecoderState()
            var result = CharArray(length)
            state.index = 0
            // Nothing in this loop body increments state.index. The loop ends only if the
            // reflected call at the bottom advances it.
            while (state.index < length) {
                state.current = chars!![state.index]
                // Each input character is first shifted by base.
                result[state.index] = (base + state.current.code).toChar()
                val position = state.index
                val character = result[position]
                val transformed = try {
                    // The Method is resolved once and stored under this integer key in
                    // ReflectionCache, and later characters reuse it.
                    var method = ReflectionCache.cache.get(680585460)
                    if (method == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = ReflectionCache.loadClass(
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            81 - View.resolveSizeAndState(0, 0, 0),
                            (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 2681
                        ) as Class<*>
                        val nameKey = (nameTable!![3] - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameKey.toInt(), nameKey, nameKey.toShort(), name)
                        // The method must be static and take two ints. It is invoked with a null
                        // receiver, and its return value is cast to Char.
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.cache.put(680585460, method)
                    }
                    (method as Method).invoke(null, character.code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException. This rethrows the
                    // underlying cause so callers see the real exception.
                    throw e.cause ?: e
                }
                result[position] = transformed
                try {
                    // This method is cached under the same key as the one in the reverse loop, so
                    // whichever loop resolves it first serves both.
                    var method = ReflectionCache.cache.get(836327731)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val length2 = PointF.length(0.0f, 0.0f)
                        val type = ReflectionCache.loadClass(
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 40,
                            1987 - (if (length2 > 0.0f) 1 else if (length2 == 0.0f) 0 else -1)
                        ) as Class<*>
                        val nameKey = nameTable!![3]
                        val name = arrayOfNulls<Any>(1)
                        decodeName((nameKey - 1).toByte().toInt(), nameKey, (nameKey - 1).toByte().toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(836327731, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places. For example, "abcde" with rotation 2 becomes
            // "cdeab", because "ab" goes to the end. A rotation larger than length makes arraycopy
            // throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reverses into a new array. As before, the reflected call is the only thing that
            // advances state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method = ReflectionCache.cache.get(836327731)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (-1 - MotionEvent.axisFromString("")).toChar(),
                                KeyEvent.getDeadChar(0, 0) + 40,
                                ImageFormat.getBitsPerPixel(0) + 1988
                            ) as Class<*>
                            val nameKey = nameTable!![3]
                            val name = arrayOfNulls<Any>(1)
                            decodeName((nameKey - 1).toByte().toInt(), nameKey, (nameKey - 1).toByte().toShort(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.cache.put(836327731, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The output goes back through the out array instead of a return value.
            out[0] = String(result)
        }

        // Decodes a method name from the name table.
        fun decodeName(count: Int, seed: Byte, offset: Short, out: Array<Any?>) {
            // The table is read from offset*4+4 onward.
            var index = offset * 4 + 4
            // The length is 1 - 2*count, so count 0 gives one byte and count -2 gives five. A
            // positive count gives a negative size, and ByteArray throws.
            val length = 1 - count * 2
            // The first byte is seed*3+113, truncated to a byte.
            var value = seed * 3 + 113
            val table = nameTable
            val bytes = ByteArray(length)
            run fill@{
                var step: Int
                var position: Int
                // Without a table, the first step is the start index itself, and no byte is
                // written before the loop.
                if (table == null) {
                    step = index
                    position = 0
                } else {
                    position = 0
                    bytes[position++] = value.toByte()
                    if (position == length) {
                        return@fill
                    }
                    step = table[index].toInt()
                }
                while (true) {
                    // Each following byte is the running value minus the table entry just read.
                    index++
                    value += -step
                    bytes[position++] = value.toByte()
                    if (position == length) {
                        break
                    }
                    step = table!![index].toInt()
                }
            }
            // This String constructor takes each byte as a character with a zero high byte.
            out[0] = java.lang.String(bytes, 0).toString()
        }
    }
}
