/*
 * Adapts a CameraXVideoCapture receiver into a one-argument function over ImageProxy, so frames
 * can go anywhere a Function1 is expected; invoke casts the bound receiver and calls
 * onCameraFrame. The reference's name and signature strings come from decodeName when an instance
 * is built. decodeName runs decodeStringChunks, which resolves two static helpers reflectively and
 * builds their names with decodeByteArray from ENCODED_DATA. Resolved methods are stored in
 * ReflectionCache.methods under fixed integer keys, so lookup only repeats when a key is missing.
 * The companion's fields are shared by every instance.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.camera.core.ImageProxy

import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ui.camera.CameraXVideoCapture

import java.lang.reflect.Method

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference that forwards camera frames to
 * [CameraXVideoCapture.onCameraFrame] of the given receiver.
 */
internal class CameraFrameHandler(
    scanner: Any?
) : FunctionReferenceImpl(
    1,
    scanner,
    CameraXVideoCapture::class.java,
    decodeName(Color.red(0) + 1),
    decodeName(1 - (Process.getThreadPriority(0) + 20 shr 6)),
    0
),
    Function1<ImageProxy, Any?> {
    companion object {
        /**
         * Byte source for decodeByteArray; the companion init sets it to an empty array before any
         * constructor can call decodeName.
         */
        private var ENCODED_DATA: ByteArray? = null
        private var cursorA = 0
        private var cursorB = 1
        private var counterA = 0
        private var counterB = 1
        /**
         * Passed unchanged to every per-character helper call, and XORed with a fixed constant
         * before going to DecodeState.prepareChars.
         */
        private var keyValue: Long = -5220164352515109525
        init {
            initEncodedData()
        }
        private fun initEncodedData() {
            ENCODED_DATA = ByteArray(0)
        }


        /**
         * Wraps decodeStringChunks with a one-slot output array and interns the result, so equal
         * decoded names share one String instance.
         */
        private fun decodeName(param: Int): String {
            val decodedNameArray = arrayOfNulls<Any>(1)
            decodeStringChunks("", param, decodedNameArray)
            return (decodedNameArray[0] as String).intern()
        }

        /**
         * Works on the chars from DecodeState.prepareChars. The first four act as a rotating key.
         * Each later char is replaced by a helper result, and the key chars are left out of the
         * String stored in result[0].
         */
        private fun decodeStringChunks(encoded: String, count: Int, result: Array<Any?>) {
            var step = cursorA + 123
            cursorB = step % 128
            val number = step % 2
            step = cursorB + 11
            cursorA = step % 128
            val number2 = step % 2
            val chars = encoded.toCharArray()
            val triplet = DecodeState()
            val decoded = DecodeState
                .prepareChars(
                    (keyValue.toULong() xor 0xdaaf585690f7c644UL).toLong(),
                    chars,
                    count
                )
            triplet.position = 4
            // Nothing else in this body changes triplet.position, so the second reflective call,
            // which receives triplet, has to advance it for the loop to end.
            while (triplet.position < decoded.size) {
                triplet.offset = triplet.position - 4
                val index = triplet.position
                val pair = decoded[triplet.position]
                val pair2 = decoded[triplet.position % 4]
                // The key char repeats every four positions: at position 6 it XORs with decoded[2]
                // and passes offset 2.
                val pair3 = (pair.code xor pair2.code).toLong()
                val pair4 = triplet.offset.toLong()
                val keyLong = keyValue

                // The decoding step is looked up reflectively and cached by key.
                val initialString = try {
                    var method = ReflectionCache.methods[972293972]
                    // On a cache miss the owner class is loaded and the method name is built with
                    // decodeByteArray. The method, which takes three long parameters, is then
                    // cached under the same key.
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (47053 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            78 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            TextUtils.indexOf("", "", 0, 0) + 723
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val methodName = arrayOfNulls<Any>(1)
                        decodeByteArray(first.toInt(), second, (second - 1).toShort(), methodName)
                        method = owner.getMethod(
                            methodName[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(972293972, method)
                    }
                    (method as Method).invoke(null, pair3, pair4, keyLong) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause surfaces the helper's own
                    // exception, or the original one when there is no cause.
                    throw e.cause ?: e
                }

                // Written back in place, so the final String is built from the replaced chars.
                decoded[index] = initialString

                try {
                    // The second helper is cached under its own key, takes two Object parameters
                    // and receives triplet as both.
                    var method = ReflectionCache.methods[-452156091]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 35,
                            TextUtils.indexOf("", "", 0, 0) + 2275
                        ) as Class<*>
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeByteArray(first.toInt(), second, (second - 1).toShort(), methodName)
                        method = owner.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-452156091, method)
                    }
                    (method as Method).invoke(null, triplet, triplet)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Indices 0 to 3 hold the key and are excluded.
            val filteredArray = decoded.copyOfRange(4, decoded.size)
            result[0] = String(filteredArray)

        }

        /**
         * Builds a string of length * 4 + 1 bytes. The first byte is base * 2 + 112, and each
         * later byte subtracts the next ENCODED_DATA entry, starting at index start + 5, from the
         * running value. Both callers pass length 0, so size is 1: one byte is written and
         * ENCODED_DATA is not read.
         */
        private fun decodeByteArray(base: Int, length: Byte, start: Short, out: Array<Any?>) {
            val data = ENCODED_DATA
            var accumulator = base * 2 + 112
            var sourceIndex = start + 4
            val size = length * 4 + 1
            val bytes = ByteArray(size)
            var writeIndex = 0
            if (data == null) {
                accumulator += -sourceIndex
            }
            while (true) {
                val next = writeIndex + 1
                bytes[writeIndex] = accumulator.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                sourceIndex++
                accumulator += -data!![sourceIndex]
                writeIndex = next
            }
        }

    }

    override fun invoke(p1: ImageProxy) {
        val temp106 = counterB
        var currentCounter = temp106 + 31
        counterA = currentCounter % 128
        val temp107 = currentCounter % 2
        // The receiver comes from FunctionReferenceImpl. Any receiver that is not a
        // CameraXVideoCapture makes this cast throw ClassCastException.
        val temp108 = this.receiver as CameraXVideoCapture
        temp108.onCameraFrame(p1)
        var currentCounter1 = counterB
        currentCounter = currentCounter1 + 97
        counterA = currentCounter % 128
        val temp109 = currentCounter % 2
    }
}
