/*
 * Provides a three-argument function object that packs a nullable Long, String and Long, in that
 * order, into a Triple wherever a Function3 is expected. The reference name and signature passed
 * to the FunctionReferenceImpl constructor are built when the companion loads: decodeString turns
 * an input string into text through a character grid and a chain of static methods found by
 * reflection, while decodeBytes supplies those method names from encodedBytes. Each looked-up
 * method is stored in ReflectionCache.methodCache under a fixed integer key, so only the first
 * call pays for the lookup. The companion's counters are shared mutable state that every call
 * updates without synchronization.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

import kotlin.Triple
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DocumentScanEntryCreator :
    FunctionReferenceImpl(3, Triple::class.java, initialName, initialSignature, 0),
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each argument is cast to its nullable type, so a null passes through into the Triple, while
     * a value of another type throws ClassCastException before any Triple is built.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val i = initCounterA + 33
        initCounterB = i % 128
        val l = p1 as Long?
        val s = p2 as String?
        val l1 = p3 as Long?
        if (i % 2 == 0) {
            makeTriple(l, s, l1)
            throw NullPointerException()
        }
        val triple = makeTriple(l, s, l1)
        val i2 = initCounterA + 29
        initCounterB = i2 % 128
        return triple
    }

    companion object {
        /**
         * Source bytes read by decodeBytes; assigned by initEncodedBytes.
         */
        private var encodedBytes: ByteArray? = null
        private var byteSeed: Int = 0
        /**
         * Passed through the cached Int-to-Char method in decodeString, and the code of the result
         * is used as the width of the character grid.
         */
        private var defaultChar: Char = '\u0000'
        /**
         * Character grid read row by row, with index row * width + column; decodeString maps it
         * through the same reflective method before use.
         */
        private var charTable: CharArray? = null
        private var stepCounterA: Int = 0
        private var stepCounterB: Int = 0
        private var initCounterA: Int = 0
        private var initCounterB: Int = 0

        /**
         * Shared instance, created only after both tables are set, because the constructor
         * evaluates initialName and initialSignature.
         */
        @JvmField
        val instance: DocumentScanEntryCreator

        /**
         * Order matters: initEncodedBytes and initCharTable must run before the instance is built,
         * since building it decodes strings from those tables.
         */
        init {
            initEncodedBytes()
            stepCounterA = 0
            stepCounterB = 1
            initCounterA = 0
            initCounterB = 1
            initCharTable()
            instance = DocumentScanEntryCreator()
            val i = initCounterB + 85
            initCounterA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Wraps the three values unchanged, nulls included.
         */
        private fun makeTriple(l: Long?, s: String?, l1: Long?): Triple<Long?, String?, Long?> {
            val triple = Triple(l, s, l1)
            val i = initCounterB + 79
            initCounterA = i % 128
            return triple
        }

        /**
         * Method.invoke wraps any exception thrown by the target in InvocationTargetException, so
         * the cause is rethrown to surface the original error; a throwable without a cause is
         * rethrown as is. The Nothing return type lets the catch branches stand in as values of
         * the try expressions.
         */
        private fun unwrapFailure(e2: Throwable): Nothing {
            throw e2.cause ?: e2
        }

        /**
         * Writes a string of length i into os[0]. The characters of s are read in pairs, and each
         * character that is not handled through the grid has b subtracted from its code. The grid
         * width comes from defaultChar after reflective mapping, and a final XOR pass is applied
         * over the result.
         */
        private fun decodeString(i: Int, b: Byte, s: String?, os: Array<Any?>) {
            val x = s?.toCharArray()
            val state = DecoderState()
            var table = charTable
            if (table != null) {
                val i1 = stepCounterB + 23
                stepCounterA = i1 % 128
                val length = table.size
                val result = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        // The method is looked up once under key 1371610146 and then reused. The
                        // same key is also used for defaultChar below, so both conversions share
                        // one cached Method.
                        var method = ReflectionCache.methodCache.get(1371610146)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (31181 - View.MeasureSpec.getSize(0)).toChar(),
                                MotionEvent.axisFromString("") + 45,
                                2118 - Gravity.getAbsoluteGravity(0, 0)
                            ) as Class<*>
                            val b1: Byte = 0
                            val b2: Byte = b1
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeBytes(b1.toInt(), b2.toInt(), b2, nameHolder)
                            method = cls.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(1371610146, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        unwrapFailure(e)
                    }
                    result[index] = charValue
                }
                table = result
            }
            val c = defaultChar
            val charValue: Char = try {
                val args = arrayOf<Any?>(c.code)
                var method = ReflectionCache.methodCache.get(1371610146)
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                        (KeyEvent.getDeadChar(0, 0) + 31181).toChar(),
                        View.getDefaultSize(0, 0) + 44,
                        2118 - Color.red(0)
                    ) as Class<*>
                    val b1: Byte = 0
                    val b2: Byte = b1
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeBytes(b1.toInt(), b2.toInt(), b2, nameHolder)
                    method = cls.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(1371610146, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                unwrapFailure(e)
            }
            // Holds i characters, and s must supply at least that many whenever i is 2 or more or
            // is odd.
            val result1 = CharArray(i)
            val i1: Int
            // An odd length decodes the last character on its own, so the pair loop covers an even
            // count; for i = 5, index 4 is decoded here and pairs start at 0 and 2.
            if (i % 2 != 0) {
                i1 = i - 1
                result1[i1] = (x!![i1].code - b).toChar()
                val i2 = stepCounterB + 71
                stepCounterA = i2 % 128
            } else {
                i1 = i
            }
            if (i1 > 1) {
                val i2 = stepCounterB + 41
                stepCounterA = i2 % 128
                state.index = 0
                val i4 = stepCounterB + 17
                stepCounterA = i4 % 128
                // characters are decoded in pairs through the character table
                while (state.index < i1) {
                    state.firstChar = x!![state.index]
                    state.secondChar = x[state.index + 1]
                    // Two identical characters cannot be located as two distinct grid cells, so
                    // each is decoded by the offset alone.
                    if (state.firstChar == state.secondChar) {
                        result1[state.index] = (state.firstChar.code - b).toChar()
                        result1[state.index + 1] = (state.secondChar.code - b).toChar()
                    } else {
                        // The reflective method cached under 473933083 receives the shared state
                        // object and the width, and its int result is compared with
                        // state.secondColumn to choose one of the three grid rules below.
                        val intValue: Int = try {
                            val args = arrayOf<Any?>(
                                state, state, charValue.code, state, state, charValue.code,
                                state, state, charValue.code, state, state, charValue.code, state
                            )
                            var method = ReflectionCache.methodCache.get(473933083)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    (42136 - TextUtils.indexOf("", "", 0)).toChar(),
                                    KeyEvent.keyCodeFromString("") + 33,
                                    AndroidCharacter.getMirror('0').code + 1906
                                ) as Class<*>
                                val b1: Byte = 0
                                val b2 = (b1 + 1).toByte()
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeBytes(b1.toInt(), b2.toInt(), (b2 - 1).toByte(), nameHolder)
                                method = cls.getMethod(
                                    nameHolder[0] as String, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionCache.methodCache.put(473933083, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            unwrapFailure(e)
                        }
                        // In this case the first output index comes from a second reflective call
                        // (key 1379583643), and the second index is secondRow * width +
                        // secondColumn.
                        if (intValue == state.secondColumn) {
                            val intValue1: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, charValue.code, charValue.code, state, state,
                                    charValue.code, charValue.code, state, charValue.code, state
                                )
                                var method = ReflectionCache.methodCache.get(1379583643)
                                if (method == null) {
                                    val cls = ReflectionCache.loadClass(
                                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                        View.resolveSizeAndState(0, 0, 0) + 37,
                                        (KeyEvent.getMaxKeyCode() shr 16) + 3422
                                    ) as Class<*>
                                    val b1 = encodedBytes!!.size.toByte()
                                    val nameHolder = arrayOfNulls<Any>(1)
                                    decodeBytes(0, b1.toInt(), (b1 - 4).toByte(), nameHolder)
                                    method = cls.getMethod(
                                        nameHolder[0] as String, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(1379583643, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                unwrapFailure(e)
                            }
                            val i6 = state.secondRow * charValue.code + state.secondColumn
                            result1[state.index] = table!![intValue1]
                            result1[state.index + 1] = table[i6]
                        } else if (state.firstRow == state.secondRow) {
                            val i6 = stepCounterA + 19
                            stepCounterB = i6 % 128
                            state.firstColumn = (state.firstColumn + charValue.code - 1) % charValue.code
                            state.secondColumn = (state.secondColumn + charValue.code - 1) % charValue.code
                            val i8 = state.firstRow * charValue.code + state.firstColumn
                            val i9 = state.secondRow * charValue.code + state.secondColumn
                            result1[state.index] = table!![i8]
                            result1[state.index + 1] = table[i9]
                        } else {
                            val i6 = state.firstRow * charValue.code + state.secondColumn
                            val i7 = state.secondRow * charValue.code + state.firstColumn
                            result1[state.index] = table!![i6]
                            result1[state.index + 1] = table[i7]
                        }
                    }
                    // Advances by a whole pair, which is why i1 was made even.
                    state.index += 2
                }
            }
            // Final pass: the parity of the counter chooses which XOR constant applies, and in the
            // even branch the index jumps by 3, so the two positions in between are not changed on
            // that step.
            var i2 = 0
            while (i2 < i) {
                val i3 = stepCounterA + 109
                stepCounterB = i3 % 128
                if (i3 % 2 == 0) {
                    result1[i2] = (result1[i2].code xor 0x36d9).toChar()
                    i2 += 3
                    continue
                }
                result1[i2] = (result1[i2].code xor 0x359a).toChar()
                i2++
            }
            os[0] = String(result1)
        }

        /**
         * Builds a string of 1 - 2 * i bytes, so i must be 0 or negative, and every call here
         * passes 0, which gives a single byte. The first byte is 121 - i1 (shifted when
         * encodedBytes is null), and each later byte is the previous value plus the next byte of
         * encodedBytes.
         */
        private fun decodeBytes(i: Int, i1: Int, b: Byte, os: Array<Any?>) {
            var i2 = 121 - i1
            var i3 = 4 - b * 4
            val i4 = i * 2
            val bs = encodedBytes
            val result = ByteArray(1 - i4)
            val i5 = 0 - i4
            var i6 = 0
            if (bs == null) {
                i2 += i3
                i3++
            }
            while (true) {
                result[i6] = i2.toByte()
                val i7 = i6 + 1
                if (i6 == i5) {
                    // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to the
                    // char with the same unsigned value.
                    os[0] = java.lang.String(result, 0).toString()
                    return
                }
                val b1 = bs!![i3]
                i3++
                i2 = b1 + i2
                i6 = i7
            }
        }

        private fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            byteSeed = 112
        }

        private fun initCharTable() {
            charTable = charArrayOf()
            defaultChar = '\uec62'
        }

        /**
         * Length follows the sign of elapsedRealtime: negative gives 4, zero gives 5, positive
         * gives 6. intern() makes equal results share one String instance.
         */
        private val initialName: String
            get() {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val i = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 5
                val b = (107 - TextUtils.getTrimmedLength("")).toByte()
                val os = arrayOfNulls<Any>(1)
                decodeString(i, b, "", os)
                return (os[0] as String).intern()
            }

        /**
         * Length is 63 minus the sign of complexToFraction(0, 0f, 0f), so it is 62, 63 or 64.
         */
        private val initialSignature: String
            get() {
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val i = 63 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                val b = (View.resolveSizeAndState(0, 0, 0) + 42).toByte()
                val os = arrayOfNulls<Any>(1)
                decodeString(i, b, "", os)
                return (os[0] as String).intern()
            }
    }
}
