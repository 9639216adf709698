/*
 * Turns a face-match processing error into a result: invoke logs the Throwable through Timber and
 * returns a Single that emits FaceMatchResult(ResultCode.ERROR, th). The log message comes from
 * decodeText. decodeText shifts each input char, passes it with offsetKey to a reflectively found
 * helper, and advances a TextCursor through a second helper. It then rotates the buffer left by
 * reverseShift and may reverse it. Helper Methods are cached in ReflectionCache.methodCache under
 * fixed keys, and decodeName builds their names from encodedBytes, which the object's init fills
 * together with seedValue and offsetKey before any call.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.TextCursor
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.Single
import io.reactivex.SingleSource
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Extends Lambda with arity 1, so the singleton can serve as a one-argument function value.
 */
object StartProcessingErrorFunction : Lambda<Any?>(1), (Any?) -> Any? {

    private var encodedBytes: ByteArray? = null
    private var seedValue: Int = 0
    private var counterA: Int = 0
    private var counterB: Int = 1
    private var flagA: Int = 0
    private var flagB: Int = 1
    private var offsetKey: Int = 0

    init {
        initEncodedData()
        resetOffsetKey()
        // For example flagA 0 gives i = 33, so flagB becomes 33.
        val i = flagA + 33
        flagB = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Shifts each char, decodes it through a reflectively resolved helper, then optionally rotates and reverses the result.
    private fun decodeText(shift: Int, text: String?, dynamicLength: Int, useXor: Boolean, reverseShift: Int, result: Array<Any?>) {
        var i2 = 105 + counterA
        counterB = i2 % 128
        var i3 = i2 % 2
        // A null text leaves charArray null, and the !! below then throws once dynamicLength is
        // above 0.
        val charArray = text?.toCharArray()
        val cursor = TextCursor()
        // The buffer is sized by dynamicLength, not by the text, so a text shorter than
        // dynamicLength fails when it is indexed.
        var data = CharArray(dynamicLength)
        cursor.index = 0
        var i4 = 9 + counterB
        counterA = i4 % 128
        var i5 = i4 % 2
        // As in the reverse pass, only the second helper advances cursor.index, so it alone ends
        // this loop.
        while (cursor.index < dynamicLength) {
            var i6 = 13 + counterA
            counterB = i6 % 128
            var i7 = i6 % 2
            cursor.current = charArray!![cursor.index]
            // For example, shift 244 and char code 10 give 254 before the helper runs.
            data[cursor.index] = (shift + cursor.current.code).toChar()
            val position = cursor.index
            val current = data[position]
            val key = offsetKey
            val decodedChar = try {
                var method = ReflectionCache.methodCache.get(680585460)
                if (method == null) {
                    val owner = ReflectionCache.resolveClass(ExpandableListView.getPackedPositionGroup(0L).toChar(),
                        81 - (ViewConfiguration.getEdgeSlop() shr 16),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 2681) as Class<*>
                    val first: Byte = 0
                    val second: Byte = first
                    val name = arrayOfNulls<Any>(1)
                    // The arguments 0, 0, 0 give position 3, length 1 and value 113, so the name
                    // is a single char.
                    decodeName(first.toInt(), second, second.toShort(), name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(680585460, method)
                }
                (method as Method).invoke(null, current.code, key) as Char
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            data[position] = decodedChar
            try {
                var method = ReflectionCache.methodCache.get(836327731)
                if (method == null) {
                    val owner = ReflectionCache.resolveClass(TextUtils.getOffsetBefore("", 0).toChar(),
                        TextUtils.getOffsetAfter("", 0) + 40, 1986 - TextUtils.indexOf("", '0', 0)) as Class<*>
                    // seedValue 151 is odd, so first is 1 and second is 0, giving value 116 and
                    // length 1 in decodeName.
                    val first = (seedValue and 1).toByte()
                    val second = (first - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(first.toInt(), second, second.toShort(), name)
                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(836327731, method)
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (th: Throwable) {
                // Unwraps the reflective wrapper, so the helper's exception propagates directly.
                throw th.cause ?: th
            }
        }
        // This is a left rotation: length 5 with shift 2 turns abcde into cdeab. A shift larger
        // than dynamicLength makes the copies fail.
        if (reverseShift > 0) {
            cursor.shift = reverseShift
            val rotated = CharArray(dynamicLength)
            System.arraycopy(data, 0, rotated, 0, dynamicLength)
            System.arraycopy(rotated, 0, data, dynamicLength - cursor.shift, cursor.shift)
            System.arraycopy(rotated, cursor.shift, data, 0, dynamicLength - cursor.shift)
        }
        // Despite the flag's name, this branch reverses the char order; each position is copied
        // and the helper moves cursor.index forward.
        if (useXor) {
            val reversed = CharArray(dynamicLength)
            cursor.index = 0
            while (cursor.index < dynamicLength) {
                reversed[cursor.index] = data[dynamicLength - cursor.index - 1]
                try {
                    var method = ReflectionCache.methodCache.get(836327731)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        // One minus the sign of the elapsed CPU time, so 0 gives 1 and a positive
                        // time gives 0.
                        val owner = ReflectionCache.resolveClass(
                            (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                            40 - Color.red(0), 1987 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)) as Class<*>
                        val first = (seedValue and 1).toByte()
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second, second.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(836327731, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            // The reversed copy replaces data, so the final string is built from it.
            data = reversed
        }
        val decoded = String(data)
        var i8 = 113 + counterB
        counterA = i8 % 128
        var i9 = i8 % 2
        result[0] = decoded
    }

    // Builds a reflective member name from the encoded byte table.
    private fun decodeName(first: Int, second: Byte, third: Short, result: Array<Any?>) {
        // The source table is read only when length is above 1; every call here passes third 0, so
        // length is 1.
        var position = 3 - second * 2
        val length = third * 3 + 1
        var value = first * 3 + 113
        val source = encodedBytes
        val out = ByteArray(length)
        var index = 0
        if (source == null) {
            // With no table, the first byte becomes position plus length.
            value = position + length
        }
        while (true) {
            val next = index + 1
            position++
            out[index] = value.toByte()
            if (next == length) {
                result[0] = String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                return
            }
            // Unlike the first file's decodeName, this one adds each table byte rather than
            // subtracting it.
            value += source!![position]
            index = next
        }
    }

    /**
     * Set from init and passed as the second int to the per-char helper.
     */
    private fun resetOffsetKey() { offsetKey = -1981027601 }
    private fun initEncodedData() {
        encodedBytes = byteArrayOf()
        seedValue = 151
    }

    /**
     * A null or non-Throwable argument fails the cast; otherwise the typed overload's Single is
     * returned.
     */
    override fun invoke(p1: Any?): Any? {
        var i = 51 + flagA
        flagB = i % 128
        var i1 = i % 2
        val source = invoke(p1 as Throwable)
        var i2 = 31 + flagA
        flagB = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        return source
    }

    fun invoke(th: Throwable): SingleSource<out FaceMatchResult> {
        Timber.e(th, run {
            // The platform calls with zero arguments return 0, so the shift is 244, the length is
            // 28 and the rotation is 26, followed by a reversal.
            val key0 = 244 - Drawable.resolveOpacity(0, 0)
            val key2 = 28 - View.resolveSize(0, 0)
            val key1 = View.combineMeasuredStates(0, 0) + 26
            val result = arrayOfNulls<Any>(1)
            decodeText(key0, "", key2, true, key1, result)
            return@run (result[0] as String).intern()
        })
        // The error becomes a successful emission carrying ResultCode.ERROR and the throwable, so
        // downstream receives a value rather than an error signal.
        val source: SingleSource<out FaceMatchResult> = Single.just(FaceMatchResult(ResultCode.ERROR, th))
        var i = 55 + flagA
        flagB = i % 128
        var i2 = i % 2
        return source
    }
}
