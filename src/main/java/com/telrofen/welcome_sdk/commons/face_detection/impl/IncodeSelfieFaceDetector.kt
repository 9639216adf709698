/*
 * Wraps the recognition library's selfie face detector behind IFaceDetector. The detector kit is
 * read from RecogManager once at construction, isOperational reports whether one was supplied, and
 * detect runs it on a bitmap with a fixed threshold. detect turns a missing kit, a null result, or
 * either of the two RecogKit exceptions it catches into an empty list, and logs the time taken and
 * the face count through Timber. Log messages are built at run time by the companion's decode,
 * which maps each character through a method looked up by reflection. The Method objects are kept
 * in ReflectionCache, so a lookup runs only while that cache has no entry for its key.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.recogkitandroid.Face
import com.telrofen.recogkitandroid.RecogKitInvalidInputException
import com.telrofen.recogkitandroid.RecogKitProcessException
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.IFaceDetector
import java.lang.reflect.Method
import java.util.ArrayList
import javax.inject.Inject
import timber.log.Timber

class IncodeSelfieFaceDetector @Inject constructor(
    recogManager: RecogManager
): IFaceDetector {

    init {
        Timber.d(
            decode(
                188 - AndroidCharacter.getMirror('0').code, "",
                33 - Drawable.resolveOpacity(0, 0), false,
                TextUtils.getOffsetAfter("", 0) + 22
            ).intern()
        )
    }

    /**
     * Read once here. If RecogManager has no kit at construction time, this detector stays
     * non-operational for its whole lifetime.
     */
    private val selfieFaceDetectorKit: SelfieFaceDetectorKit? = recogManager.selfieFaceDetectorKit

    override fun isOperational(): Boolean {
        return selfieFaceDetectorKit != null
    }

    /**
     * Caught RecogKit exceptions are only logged and leave result empty, so callers cannot tell a
     * failed detection from a frame with no faces.
     */
    override fun detect(frame: Bitmap?): ArrayList<Face> {
        val timeStartDetect = System.currentTimeMillis()
        var result = arrayListOf<Face>()
        try {
            // A missing detector kit or a null detection result gives an empty list (no faces)
            result = selfieFaceDetectorKit?.detect(frame, INCODE_FACE_DETECTOR_THRESHOLD) ?: arrayListOf()
        } catch (e: RecogKitInvalidInputException) {
            Timber.e(e)
        } catch (e: RecogKitProcessException) {
            Timber.e(e)
        }

        val timeEndDetect = System.currentTimeMillis()
        // The elapsed wall-clock milliseconds and the face count are passed as format arguments to
        // the decoded message.
        Timber.d(
            decode(
                133 - ExpandableListView.getPackedPositionType(0L), "",
                44 - (ViewConfiguration.getLongPressTimeout() shr 16), true,
                ExpandableListView.getPackedPositionType(0L) + 21
            ).intern(),
            timeEndDetect - timeStartDetect, result.size
        )

        // Only the first face is logged, and only when at least one was found.
        if (result.size > 0) {
            Timber.d(
                decode(
                    131 - Color.argb(0, 0, 0, 0), "",
                    TypedValue.complexToFloat(0).compareTo(0.0f) + 14, true,
                    12 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)
                ).intern(),
                result[0]
            )
        }

        return result
    }

    companion object {
        /**
         * Passed unchanged to the kit's detect on every call.
         */
        const val INCODE_FACE_DETECTOR_THRESHOLD = 0.95f

        private const val CIPHER_KEY = -1981027759

        private val methodNameData = byteArrayOf()

        /**
         * Decodes an obfuscated string: shifts each char by [offset], mixes it with the cipher key,
         * then optionally rotates by [shift] and reverses the result.
         */
        private fun decode(offset: Int, encoded: String?, length: Int, reverse: Boolean, shift: Int): String {
            val source = encoded?.toCharArray()
            val state = DecoderState()
            var chars = CharArray(length)

            // Nothing in this loop changes state.index except advanceIndex, so the loop depends on
            // that call to move forward and end.
            state.index = 0
            while (state.index < length) {
                state.charCode = source!![state.index].code
                // Each output character is the input code plus offset, before being mixed with
                // CIPHER_KEY by transformChar.
                chars[state.index] = (offset + state.charCode).toChar()
                val position = state.index
                chars[position] = transformChar(chars[position].code, CIPHER_KEY)
                advanceIndex(state)
            }

            // Rotates left by shift. For example, with length 5, shift 2 and chars "abcde", the
            // copy's first two characters go to the end and the rest move to the front, giving
            // "cdeab".
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }

            // Reversal runs after the rotation, so the order of these two steps changes the
            // result.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    advanceIndex(state)
                }
                chars = reversed
            }

            return String(chars)
        }

        private fun transformChar(code: Int, key: Int): Char {
            try {
                // The Method is resolved once and stored under a fixed key, so later calls skip
                // class loading and getMethod.
                var method = ReflectionCache.methodCache[680585460]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                        ExpandableListView.getPackedPositionType(0L) + 81,
                        (Process.myTid() shr 22) + 2681
                    ) as Class<*>
                    method = type.getMethod(
                        decodeMethodName(0, 0, 0),
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache[680585460] = method
                }
                // invoke with a null receiver means the resolved method must be static and take
                // two ints.
                return (method as Method).invoke(null, code, key) as Char
            } catch (e: Throwable) {
                // Reflection wraps the target's exception in InvocationTargetException. Rethrowing
                // the cause passes the original exception to the caller.
                throw e.cause ?: e
            }
        }

        private fun advanceIndex(state: DecoderState) {
            try {
                var method = ReflectionCache.methodCache[836327731]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                        40 - (ViewConfiguration.getScrollBarSize() shr 8),
                        Process.getGidForName("") + 1988
                    ) as Class<*>
                    // The lookup uses two Object parameters, and the same DecoderState is passed
                    // as both arguments.
                    method = type.getMethod(decodeMethodName(0, 1, 0), Any::class.java, Any::class.java)
                    ReflectionCache.methodCache[836327731] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Builds a byte string whose first byte is seed * 3 + 113. Each later byte subtracts the
         * next entry of methodNameData from the previous value, and the result holds count * 4 + 1
         * bytes.
         */
        private fun decodeMethodName(start: Short, seed: Int, count: Short): String {
            val last = count * 4
            var value = seed * 3 + 113
            var position = 4 - start * 3
            val source = methodNameData
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                // With count 0, last is 0, so one byte is written and the loop stops before
                // methodNameData is read.
                if (index == last)
                    break
                index++
                val delta = source[position]
                position++
                value = -delta + value
            }

            // ISO-8859-1 maps each byte to one character, so the string has exactly as many
            // characters as there are bytes.
            return String(bytes, Charsets.ISO_8859_1)
        }
    }
}
