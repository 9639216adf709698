/*
 * Turns an HTTP response body into a ResponseEKYC that holds a list of EKYCResultCheck pages.
 * parse reads the body as JSON, asks decodeText for the key of the array to read, and maps each
 * object in that array through EKYCResultCheck.fromJson. decodeText runs each pair of characters
 * through 16 rounds. The round steps and the cursor advance between pairs are methods found by
 * reflection and cached in ReflectiveLoader.methodCache, and decodeName supplies their names. Each
 * helper hands its result back through a one-slot array used as an out parameter.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.ReflectiveLoader
import com.telrofen.welcome_sdk.commons.extensions.getJsonArray
import com.telrofen.welcome_sdk.commons.extensions.mapObjects

import java.lang.reflect.Method

import okhttp3.ResponseBody

import org.json.JSONObject

/**
 * Immutable holder for the parsed result checks, in the order the JSON array lists them.
 */
class ResponseEKYC(val pages: List<EKYCResultCheck>) {

    companion object {
        /**
         * Bytes that decodeName reads from, starting at index seed * 3 + 4 and moving forward one
         * byte per output character.
         */
        private val nameTable: ByteArray? = byteArrayOf()
        /**
         * Each mix key is XORed with the long constant and cut to a Char before it enters its half
         * of a round, while each round key is passed unchanged to the reflective round method.
         */
        private val firstMixKey: Char = '\ucb14'
        private val firstRoundKey: Char = '\uc3ba'
        private val secondMixKey: Char = '\ue8b3'
        private val secondRoundKey: Char = '\u6665'

        @JvmStatic
        fun parse(body: ResponseBody): ResponseEKYC {
            val json = JSONObject(body.string())
            // resolveSizeAndState with size and measure spec 0 is in UNSPECIFIED mode, so it
            // returns 0 and the key length is 3.
            val keyLength = View.resolveSizeAndState(0, 0, 0) + 3
            val key: Array<Any?> = arrayOfNulls(1)
            decodeText("", keyLength, key)
            // Throws JSONException if the decoded key is missing from the body or does not name an
            // array.
            val results = json.getJsonArray((key[0] as String).intern())
                .mapObjects(EKYCResultCheck.Companion::fromJson)
            return ResponseEKYC(results)
        }

        // Decodes an obfuscated string two chars at a time; every round step runs in a
        // method that is resolved reflectively and cached.
        private fun decodeText(cipheredText: String, length: Int, out: Array<Any?>) {
            val cipheredChars: CharArray = cipheredText.toCharArray()
            val cursor = CipherCursor()
            val decipheredText = CharArray(cipheredChars.size)
            cursor.position = 0
            val pair = CharArray(2)
            // The ciphertext must have an even length, because each step reads the character at
            // position + 1.
            while (cursor.position < cipheredChars.size) {
                pair[0] = cipheredChars[cursor.position]
                pair[1] = cipheredChars[cursor.position + 1]
                // The round sum starts fresh for every pair and drops by 40503 after each of the
                // 16 rounds.
                var sum = 58224
                for (round in 0 until 16) {
                    val high = pair[1]
                    val low = pair[0]
                    val mixedLow = (low.code + sum) xor
                            ((low.code shl 4) + (firstMixKey.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val shiftedLow = low.code ushr 5
                    val newHigh = try {
                        // Both half-rounds share cache key 1571858007, so whichever runs first
                        // resolves the method and the other reuses it.
                        var method = ReflectiveLoader.methodCache[1571858007]
                        if (method == null) {
                            val length = PointF.length(0.0f, 0.0f)
                            // PointF.length(0, 0) is 0 and resolveOpacity(0, 0) returns 0, so this
                            // asks for class (0, 37, 3422), the same arguments the second
                            // half-round builds.
                            val roundClass = ReflectiveLoader.loadClass(
                                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                                Drawable.resolveOpacity(0, 0) + 37,
                                3422 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            ) as Class<*>
                            val name: Array<Any?> = arrayOfNulls(1)
                            decodeName(0, 1, 0, name)
                            method = roundClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectiveLoader.methodCache[1571858007] = method
                        }
                        (method as Method).invoke(null, high.code, mixedLow, shiftedLow, firstRoundKey.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // error, and a throwable with no cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    // The high half is written back before the low half is mixed, because the
                    // second step must see the updated value.
                    pair[1] = newHigh
                    val currentLow = pair[0]
                    val mixedHigh = (newHigh.code + sum) xor
                            ((newHigh.code shl 4) + (secondMixKey.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val shiftedHigh = newHigh.code ushr 5
                    val newLow = try {
                        var method = ReflectiveLoader.methodCache[1571858007]
                        if (method == null) {
                            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val classKey = (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1).toChar()
                            val classLength = 37 - Color.argb(0, 0, 0, 0)
                            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            // The packed group position is 0 and Color.argb of all zeros is 0,
                            // giving 37. The packed child position has the sign bit set, giving -1
                            // + 3423 = 3422, so both half-rounds load the same class.
                            val roundClass = ReflectiveLoader.loadClass(
                                classKey,
                                classLength,
                                (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) + 3423
                            ) as Class<*>
                            val name: Array<Any?> = arrayOfNulls(1)
                            decodeName(0, 1, 0, name)
                            method = roundClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectiveLoader.methodCache[1571858007] = method
                        }
                        (method as Method).invoke(null, currentLow.code, mixedHigh, shiftedHigh, secondRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLow
                    sum -= 40503
                }
                // The decoded pair goes to the same index it was read from, so output positions
                // match input positions.
                decipheredText[cursor.position] = pair[0]
                decipheredText[cursor.position + 1] = pair[1]
                // Moves the cursor on to the next pair
                try {
                    var method = ReflectiveLoader.methodCache[-1973798904]
                    if (method == null) {
                        val classKey = (-1 - MotionEvent.axisFromString("")).toChar()
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                        // currentThreadTimeMillis is never below zero, so its comparison with -1
                        // yields 1 and the length argument is 46.
                        val cursorClass = ReflectiveLoader.loadClass(
                            classKey,
                            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 45,
                            2072 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1)
                        ) as Class<*>
                        val name: Array<Any?> = arrayOfNulls(1)
                        decodeName(0, 0, 0, name)
                        // The advance method takes two Object parameters, and the cursor is passed
                        // as both of them.
                        method = cursorClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectiveLoader.methodCache[-1973798904] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept, so length must not exceed the ciphertext
            // length.
            out[0] = String(decipheredText, 0, length)
        }

        // Builds a short method name from the name table, one byte per step.
        private fun decodeName(seed: Byte, offset: Int, count: Short, out: Array<Any?>) {
            // The output holds count * 2 + 1 bytes. With count 0, the loop writes one byte and
            // returns before it reads the table.
            val last = count * 2
            var source = seed * 3 + 4
            var value = 70 - offset * 4
            val table = nameTable
            val bytes = ByteArray(last + 1)
            var index: Int
            if (table == null) {
                value += -last
                source++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte maps straight to one character under ISO-8859-1, so the name has
                    // exactly last + 1 characters.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += -table!![source]
                source++
            }
        }
    }
}
