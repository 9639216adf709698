/*
 * Turns a capture's ID category and optional ID type into a key-value map, where each key String
 * is built at run time by decodeString instead of being written as a literal. decodeString
 * resolves its helper methods by reflection through ReflectionCache and keeps them in methodCache
 * under integer keys, so later calls skip the lookup. It then decodes the input in character pairs
 * against a key table and XORs each output character. decodeName supplies the method names used in
 * those lookups from the encodedBytes table. The companion's counters are shared by every instance
 * and are updated on each getter, toMap and decodeString call.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.Event
import java.lang.reflect.Method

/**
 * Holds the ID category and optional ID type for one capture; from event only its value is kept.
 */
class SwitchCapture(
    event: Event,
    private val idCategory: String,
    private val idType: String?
) {
    /**
     * Copied from event.value once at construction; each read through the getter also advances
     * spoofCounter from maskCounter.
     */
    val eventValue: String = event.value
        get() {
            val counter = maskCounter + 85
            spoofCounter = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            return field
        }

    fun toMap(): HashMap<String, Any> {
        val counter = maskCounter + 35
        spoofCounter = counter % 128
        // Key length and variant come from platform calls; decodeString writes its resulting
        // String into keyResult[0].
        val keyLength = 10 - (ViewConfiguration.getEdgeSlop() shr 16)
        val keyVariant = (15 - TextUtils.lastIndexOf("", '0', 0)).toByte()
        val keyResult = arrayOfNulls<Any>(1)
        decodeString(keyLength, keyVariant, "", keyResult)
        // The decoded key is interned so equal keys share one String instance; the map starts with
        // only this entry, mapped to idCategory.
        val hashMap = hashMapOf<String, Any>((keyResult[0] as String).intern() to idCategory)
        // The second entry is added only when idType is non-null, so callers get either one or two
        // entries.
        if (idType != null) {
            val typeCounter = spoofCounter + 27
            maskCounter = typeCounter % 128
            val decoded: Any?
            if (typeCounter % 2 != 0) {
                val typeLength = 27 shl android.os.Process.getGidForName("")
                val complexValue = TypedValue.complexToFloat(0)
                val typeVariant = ((if (complexValue > 1.0f) 1 else if (complexValue == 1.0f) 0 else -1) + 84).toByte()
                val typeResult = arrayOfNulls<Any>(1)
                decodeString(typeLength, typeVariant, "", typeResult)
                decoded = typeResult[0]
            } else {
                val typeLength = android.os.Process.getGidForName("") + 7
                val complexValue = TypedValue.complexToFloat(0)
                val typeVariant = ((if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 101).toByte()
                val typeResult = arrayOfNulls<Any>(1)
                decodeString(typeLength, typeVariant, "", typeResult)
                decoded = typeResult[0]
            }
            hashMap[(decoded as String).intern()] = idType
        }
        return hashMap
    }

    companion object {
        /**
         * Byte table read by decodeName; its size is also the nameBase that decodeString passes
         * when it resolves the table-mapping method.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()
        private val byteKey = 0x76

        /**
         * Counters shared by all instances; every update stores a value taken % 128.
         */
        private var opState = 0
        private var opCounter = 1
        private var maskCounter = 0
        private var spoofCounter = 1
        /**
         * Key table; when present, each character is mapped through a reflectively resolved method
         * before pair decoding.
         */
        private var keyChars: CharArray? = charArrayOf()
        /**
         * Mapped through the same method to give keyValue, whose code is the row width of the
         * table grid.
         */
        private var keyChar = '\uec63'

        // Decodes an obfuscated string into result[0]; the helper methods are resolved reflectively and cached.
        private fun decodeString(
            length: Int,
            variant: Byte,
            raw: String?,
            result: Array<Any?>
        ) {
            val rawChars: CharArray?
            if (raw != null) {
                val counter = opState + 57
                opCounter = counter % 128
                rawChars = raw.toCharArray()
            } else {
                rawChars = null
            }

            // DecodeState carries the pair index, the two current characters and the row and
            // column fields read below, and is passed to the reflective helpers.
            val state = DecodeState()
            var table: CharArray? = keyChars
            if (table != null) {
                val counter = opState + 83
                opCounter = counter % 128
                val size = table.size
                val mapped = CharArray(size)
                // Each table character is replaced by the helper's result in a new array, so
                // keyChars itself is left unchanged.
                for (position in 0 until size) {
                    val ch = table[position]
                    val mappedChar: Char
                    try {
                        val args = arrayOf<Any?>(ch.code)
                        // The Method is looked up in methodCache first; on a miss the class is
                        // loaded, the method is found by name and cached under the same key, so
                        // later calls skip the lookup.
                        var method: Any? = ReflectionCache.methodCache.get(1371610146)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val classKey = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 31181).toChar()
                            val classOffset = (android.os.Process.myPid() shr 22) + 44
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val loadedClass = ReflectionCache.loadClass(
                                classKey,
                                classOffset,
                                2118 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                            ) as Class<*>
                            val nameBase = encodedBytes!!.size.toByte()
                            val nameCount = (nameBase - 4).toByte()
                            val nameResult = arrayOfNulls<Any>(1)
                            decodeName(nameBase, nameCount.toInt(), (nameCount - 1).toByte(), nameResult)
                            method = loadedClass.getMethod(nameResult[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(1371610146, method)
                        }
                        mappedChar = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the real
                        // exception, with e as the fallback when there is no cause.
                        throw e.cause ?: e
                    }
                    mapped[position] = mappedChar
                }
                // From here on, every table lookup reads the mapped copy.
                table = mapped
            }

            val keyValue: Char
            try {
                val args = arrayOf<Any?>(keyChar.code)
                // Uses the same cache key as the table mapping above, so whichever runs first
                // resolves the method for both.
                var method: Any? = ReflectionCache.methodCache.get(1371610146)
                if (method == null) {
                    val classKey = (TextUtils.indexOf("", "", 0) + 31181).toChar()
                    val elapsed = SystemClock.elapsedRealtimeNanos()
                    val loadedClass = ReflectionCache.loadClass(
                        classKey,
                        (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 43,
                        KeyEvent.getDeadChar(0, 0) + 2118
                    ) as Class<*>
                    val nameBase = encodedBytes!!.size.toByte()
                    val nameCount = (nameBase - 4).toByte()
                    val nameResult = arrayOfNulls<Any>(1)
                    decodeName(nameBase, nameCount.toInt(), (nameCount - 1).toByte(), nameResult)
                    method = loadedClass.getMethod(nameResult[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(1371610146, method)
                }
                keyValue = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // An odd length leaves one character without a partner, and it is decoded by
            // subtracting variant alone. For length 7, pairLimit is 6 and output[6] comes from
            // rawChars[6].
            val output = CharArray(length)
            val pairLimit: Int
            if (length % 2 != 0) {
                pairLimit = length - 1
                output[pairLimit] = (rawChars!![pairLimit].code - variant).toChar()
            } else {
                pairLimit = length
            }

            // Decodes character pairs through the key table.
            if (pairLimit > 1) {
                state.i = 0
                while (state.i < pairLimit) {
                    state.firstChar = rawChars!![state.i]
                    state.secondChar = rawChars[state.i + 1]
                    // A pair of equal characters skips the table entirely; each is shifted down by
                    // variant.
                    if (state.firstChar == state.secondChar) {
                        output[state.i] = (state.firstChar.code - variant).toChar()
                        output[state.i + 1] = (state.secondChar.code - variant).toChar()
                    } else {
                        val columnIndex: Int
                        try {
                            val args = arrayOf<Any?>(
                                state, state, keyValue.code,
                                state, state, keyValue.code,
                                state, state, keyValue.code,
                                state, state, keyValue.code,
                                state
                            )
                            // This helper returns an index that is compared with state.colB to
                            // choose among the three table rules below.
                            var method: Any? = ReflectionCache.methodCache.get(473933083)
                            if (method == null) {
                                val loadedClass = ReflectionCache.loadClass(
                                    (42135 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                    TextUtils.indexOf("", '0', 0) + 34,
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 1954
                                ) as Class<*>
                                val nameBase: Byte = 3
                                val nameCount = (nameBase - 3).toByte()
                                val nameResult = arrayOfNulls<Any>(1)
                                decodeName(nameBase, nameCount.toInt(), (nameCount - 1).toByte(), nameResult)
                                method = loadedClass.getMethod(
                                    nameResult[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionCache.methodCache.put(473933083, method)
                            }
                            columnIndex = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        // When the helper's result equals colB, a second helper gives the first
                        // character's index, while the second character uses rowB*k+colB with k =
                        // keyValue.code; for rowB 2, colB 3 and k 5 that index is 13.
                        if (columnIndex == state.colB) {
                            val counter = opState + 79
                            opCounter = counter % 128
                            val sameColumnIndex: Int
                            try {
                                val args = arrayOf<Any?>(
                                    state, state, keyValue.code, keyValue.code,
                                    state, state, keyValue.code, keyValue.code,
                                    state, keyValue.code, state
                                )
                                var method: Any? = ReflectionCache.methodCache.get(1379583643)
                                if (method == null) {
                                    val loadedClass = ReflectionCache.loadClass(
                                        View.getDefaultSize(0, 0).toChar(),
                                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 37,
                                        3422 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                    ) as Class<*>
                                    val nameBase: Byte = 0
                                    val nameCount = nameBase
                                    val nameResult = arrayOfNulls<Any>(1)
                                    decodeName(nameBase, nameCount.toInt(), (nameCount - 1).toByte(), nameResult)
                                    method = loadedClass.getMethod(
                                        nameResult[0] as String,
                                        Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(1379583643, method)
                                }
                                sameColumnIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.rowB * keyValue.code + state.colB
                            output[state.i] = table!![sameColumnIndex]
                            output[state.i + 1] = table!![secondIndex]
                        } else if (state.rowA == state.rowB) {
                            state.colA = (state.colA + keyValue.code - 1) % keyValue.code
                            state.colB = (state.colB + keyValue.code - 1) % keyValue.code
                            val firstIndex = state.rowA * keyValue.code + state.colA
                            val secondIndex = state.rowB * keyValue.code + state.colB
                            output[state.i] = table!![firstIndex]
                            output[state.i + 1] = table!![secondIndex]
                        } else {
                            val firstIndex = state.rowA * keyValue.code + state.colB
                            val secondIndex = state.rowB * keyValue.code + state.colA
                            output[state.i] = table!![firstIndex]
                            output[state.i + 1] = table!![secondIndex]
                        }
                    }
                    // Advance by two because each pass fills two output slots.
                    state.i += 2
                }
            }

            val counter = opState + 101
            opCounter = counter % 128
            var position = 0
            // A final pass XORs each character with one of two constants; the parity of opState +
            // 85 picks the constant and, on the even branch, moves position by 104 instead of 1.
            while (position < length) {
                val step = opState + 85
                opCounter = step % 128
                if (step % 2 == 0) {
                    output[position] = (output[position].code xor 0x2913).toChar()
                    position += 104
                    continue
                }
                output[position] = (output[position].code xor 0x359a).toChar()
                position++
            }

            result[0] = String(output)
        }

        // Builds a reflective method name from the encoded byte table into result[0].
        private fun decodeName(base: Byte, count: Int, offset: Byte, result: Array<Any?>) {
            // The output holds 1 - count*4 bytes, so count 0 gives a single byte. The first byte
            // is base + 117, and each later byte is the previous value plus the next table byte,
            // so the table holds differences between successive bytes.
            var position = offset + 4
            val bytes = encodedBytes
            val size = 1 - count * 4
            var value = base + 117
            val decoded = ByteArray(size)
            var written = 0
            // With no table, the starting value is taken from size and position instead of base.
            if (bytes == null) {
                value = size + position
            }
            while (true) {
                val next = written + 1
                decoded[written] = value.toByte()
                position++
                if (next == size) {
                    // Each byte maps to the char with the same low eight bits.
                    result[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                // The table is read only after a byte has been written and the size check has
                // passed, so a one-byte result returns without touching it.
                val current = bytes!![position]
                written = next
                // The sum is computed as Int; toByte at the next store keeps only the low eight
                // bits.
                value = current + value
            }
        }
    }
}
