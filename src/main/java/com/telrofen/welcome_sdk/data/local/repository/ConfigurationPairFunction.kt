/*
 * Combines a flow configuration record and a session configuration record into a Kotlin Pair,
 * exposed as a two-argument function reference whose name and signature strings are decoded each
 * time an instance is constructed. invoke forwards both arguments to createPair and returns that
 * Pair unchanged. The companion holds counters that invoke, createPair, the init block and the
 * decoders step modulo 128, plus a character table and a byte buffer that the decoders read.
 * Method names are decoded by decodeBytes, resolved reflectively through ReflectionHelper, and
 * kept in its methodCache under fixed keys, so later calls reuse the cached Method.
 */
package com.telrofen.welcome_sdk.data.local.repository

import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionHelper
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 handed to FunctionReferenceImpl matches Function2, and the owner is Pair's class.
 * ctorName and ctorSignature run as constructor arguments, before the superclass is initialised,
 * so every construction decodes both strings again.
 */
internal class ConfigurationPairFunction :
    FunctionReferenceImpl(
        2,
        Pair::class.java,
        ctorName(),
        ctorSignature(),
        0
    ),
    Function2<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding, Any?> {
    
    /**
     * The result is the same Pair that createPair builds, with the flow record first and the
     * session record second. The counter arithmetic around the call changes only stateA and
     * stateB, never the returned value.
     */
    override operator fun invoke(flowConfigAndDelayedOnboarding: FlowConfigAndDelayedOnboarding,
                        sessionConfigAndDelayedOnboarding
                        : SessionConfigAndDelayedOnboarding):
            Pair<FlowConfigAndDelayedOnboarding,
                    SessionConfigAndDelayedOnboarding> {
        // With stateA at 0, i becomes 27, so stateB is set to 27. Taking the value modulo 128
        // keeps the state fields within 0..127 while their sums stay non-negative.
        var `i` = stateA + 27
        stateB = `i` % 128
        `i` = `i` % 2
        val tt = createPair(
            flowConfigAndDelayedOnboarding,
            sessionConfigAndDelayedOnboarding
        )
        // With stateB at 27, i is 40, so stateA becomes 40. This overwrites whatever value
        // createPair had just stored in stateA.
        `i` = stateB + 13
        stateA = `i` % 128
        val t = `i` % 2
        return tt
    }
    
    @Suppress("unused")
    companion object {
        /**
         * Properties initialise in declaration order, so these tables and counters hold their
         * values before instance, declared below them, runs the decoders through its constructor.
         */
        private var cipherBytes: ByteArray? = byteArrayOf()
        private var charTable: CharArray? = charArrayOf()
        /**
         * decodeString passes this character through mapChar and uses the mapped code as the width
         * W of the character grid. A cell at row r and column c is read from charTemp[r * W + c].
         */
        private var fillChar = '\uec62'
        private var seed = 57
        /**
         * The decode loops step these counters modulo 128, and the parity of each step picks the
         * branch that runs.
         */
        private var counterA = 0
        private var counterB = 1
        private var stateA = 0
        private var stateB = 1
        
        /**
         * Shared instance of this function reference.
         */
        val instance = ConfigurationPairFunction()
        
        /**
         * This block runs after instance has been built. At that point stateB is still 1, so i is
         * 60 and stateA becomes 60.
         */
        init {
            val `i` = stateB + 59
            stateA = `i` % 128
            val t = `i` % 2
            
        }
        
        /**
         * The Pair is created before the counters are touched, so the returned value never depends
         * on stateA or stateB.
         */
        @JvmStatic
        private fun createPair(
            flowConfigAndDelayedOnboarding: FlowConfigAndDelayedOnboarding,
            sessionConfigAndDelayedOnboarding: SessionConfigAndDelayedOnboarding
        ): Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding> {
            val pair = Pair(flowConfigAndDelayedOnboarding, sessionConfigAndDelayedOnboarding)
            val `i` = stateB + 59
            stateA = `i` % 128
            val t = `i` % 2
            return pair
        }
        
        /**
         * The length is 5 plus the sign of elapsedRealtimeNanos, which gives 6 for any positive
         * clock reading. decodeString writes into slot 0 of the one-element holder, and the result
         * is interned so that equal names share one instance.
         */
        @JvmStatic
        private fun ctorName(): String {
            val obfuscatedString = ""
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val length = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 5
            val key = (113 - Process.getGidForName("")).toByte()
            
            val wtOfWt = arrayOfNulls<Any>(1)
            decodeString(length, key, obfuscatedString, wtOfWt)
            return (wtOfWt[0] as String).intern()
        }
        
        /**
         * Same holder pattern as ctorName. The length is 46 minus the clock sign, which is 45 for
         * a positive reading. The key is 20 minus myPid shifted right by 22, which stays 20 for
         * any pid below 2^22.
         */
        @JvmStatic
        private fun ctorSignature(): String {
            val obfuscatedString = ""
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val length = 46 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
            val key = (20 - (Process.myPid() shr 22)).toByte()
            
            val wtOfWt = arrayOfNulls<Any>(1)
            decodeString(length, key, obfuscatedString, wtOfWt)
            return (wtOfWt[0] as String).intern()
        }
        
        /**
         * Decodes [obfuscatedString] into a string of [length] characters and stores it in string[0].
         */
        @JvmStatic
        private fun decodeString(
            length: Int,
            key: Byte,
            obfuscatedString: String,
            string: Array<Any?>
        ) {
            // charArray is indexed up to length - 1, so the input must hold at least length
            // characters.
            val charArray = obfuscatedString.toCharArray()
            val decodeState = DecodeState()
            
            // When charTable is set, its entries are mapped through mapChar into a fresh array,
            // and only that local copy is used afterwards. The field itself is never replaced.
            var charTemp: CharArray? = charTable
            if (charTemp != null) {
                val charSize = charTemp.size
                val decodeResult = CharArray(charSize)
                
                // map every table character through the reflective lookup
                var tableIndex = 0
                while (tableIndex < charSize) {
                    val step = counterA + 63
                    counterB = step % 128
                    if (step % 2 == 0) {
                        decodeResult[tableIndex] = mapChar(charTemp[tableIndex])
                        tableIndex--
                        continue
                    }
                    decodeResult[tableIndex] = mapChar(charTemp[tableIndex])
                    tableIndex++
                }
                charTemp = decodeResult
            }
            val delimiterChar = fillChar
            val delimiterByte = mapChar(delimiterChar)
            
            val array = CharArray(length)
            
            // an odd length leaves the last character outside the pairs
            val pairedLength: Int
            // For a length of 45, the pairs cover indices 0..43. Index 44 is decoded on its own by
            // subtracting key from its code.
            if (length % 2 != 0) {
                pairedLength = length - 1
                array[pairedLength] = (charArray[pairedLength].code - key).toChar()
            } else {
                pairedLength = length
            }
            
            // decode the input two characters at a time
            if (pairedLength > 1) {
                // The row and column fields used below are not assigned in this loop. They are
                // read from decodeState after it has been handed to the reflective calls.
                decodeState.index = 0
                while (decodeState.index < pairedLength) {
                    decodeState.first = charArray[decodeState.index]
                    decodeState.second = charArray[decodeState.index + 1]
                    // A pair of identical characters bypasses the grid. When temp is even, key is
                    // subtracted from both characters.
                    if (decodeState.first == decodeState.second) {
                        val temp = counterB + 115
                        counterA = temp % 128
                        if (temp % 2 != 0) {
                            array[decodeState.index] = (decodeState.first.code ushr key.toInt()).toChar()
                            array[decodeState.index % 1] = (decodeState.second.code + key).toChar()
                        } else {
                            array[decodeState.index] = (decodeState.first.code - key).toChar()
                            array[decodeState.index + 1] = (decodeState.second.code - key).toChar()
                        }
                    } else {
                        // The method is resolved only while cache key 473933083 is empty. It
                        // receives decodeState and the width W, and its Int result is compared
                        // with colB to choose how the pair is decoded.
                        val conditionMet = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = decodeState
                            args[11] = delimiterByte.code
                            args[10] = decodeState
                            args[9] = decodeState
                            args[8] = delimiterByte.code
                            args[7] = decodeState
                            args[6] = decodeState
                            args[5] = delimiterByte.code
                            args[4] = decodeState
                            args[3] = decodeState
                            args[2] = delimiterByte.code
                            args[1] = decodeState
                            args[0] = decodeState
                            var method = ReflectionHelper.methodCache[473933083]
                            if (method == null) {
                                // To fill the cache, the owner class comes from
                                // ReflectionHelper.findClass with three computed arguments. The
                                // name comes from decodeBytes with nameKey 3 and offsetKey 0,
                                // which gives a read start of 4 and a first value of 3 + 117 =
                                // 120.
                                val classKey = (42136 - TextUtils.indexOf("", "", 0, 0)).toChar()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val owner = ReflectionHelper.findClass(
                                    classKey,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 33,
                                    1953 - Process.getGidForName("")
                                ) as Class<*>
                                val nameKey: Byte = 3
                                val offsetKey = (nameKey - 3).toByte()
                                val methodName = arrayOfNulls<Any>(1)
                                decodeBytes(nameKey.toInt(), offsetKey, offsetKey.toShort(), methodName)
                                method = owner.getMethod(
                                    methodName[0] as String,
                                    Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java
                                )
                                // Once the Method is cached, later pairs and later calls skip
                                // findClass and decodeBytes.
                                ReflectionHelper.methodCache[473933083] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // Method.invoke wraps any exception from the callee in
                            // InvocationTargetException. Rethrowing its cause surfaces the
                            // callee's own exception, and e is thrown when there is no cause.
                            throw e.cause ?: e
                        }
                        // When the result equals colB, a second cached method (key 1379583643)
                        // returns the charTemp index of the first output character. The second
                        // output character is computed directly from rowB and colB.
                        if (conditionMet == decodeState.colB) {
                            val rows = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = decodeState
                                args[9] = delimiterByte.code
                                args[8] = decodeState
                                args[7] = delimiterByte.code
                                args[6] = delimiterByte.code
                                args[5] = decodeState
                                args[4] = decodeState
                                args[3] = delimiterByte.code
                                args[2] = delimiterByte.code
                                args[1] = decodeState
                                args[0] = decodeState
                                var method = ReflectionHelper.methodCache[1379583643]
                                if (method == null) {
                                    val classKey = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                                    val classSize = 36 - TextUtils.indexOf("", '0', 0)
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    val owner = ReflectionHelper.findClass(
                                        classKey,
                                        classSize,
                                        (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 3421
                                    ) as Class<*>
                                    // nameKey is cipherBytes[1] minus one, so cipherBytes must
                                    // hold at least two bytes the first time this branch runs.
                                    val nameKey = (cipherBytes!![1] - 1).toByte()
                                    val offsetKey = nameKey
                                    val methodName = arrayOfNulls<Any>(1)
                                    decodeBytes(nameKey.toInt(), offsetKey, offsetKey.toShort(), methodName)
                                    method = owner.getMethod(
                                        methodName[0] as String,
                                        Any::class.java, Any::class.java, Int::class.java,
                                        Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Int::class.java, Any::class.java,
                                        Int::class.java, Any::class.java
                                    )
                                    ReflectionHelper.methodCache[1379583643] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // For example, with W 5, rowB 2 and colB 3, cols is 2 * 5 + 3 = 13, so
                            // the second character is charTemp[13].
                            val cols = decodeState.rowB * delimiterByte.code + decodeState.colB
                            array[decodeState.index] = charTemp!![rows]
                            array[decodeState.index + 1] = charTemp!![cols]
                        } else if (decodeState.rowA == decodeState.rowB) {
                            val step = counterA + 81
                            counterB = step % 128
                            val t = step % 2
                            decodeState.colA = (decodeState.colA + delimiterByte.code - 1) % delimiterByte.code
                            decodeState.colB = (decodeState.colB + delimiterByte.code - 1) % delimiterByte.code
                            val rowAcolA = decodeState.rowA * delimiterByte.code + decodeState.colA
                            val rowBcolB = decodeState.rowB * delimiterByte.code + decodeState.colB
                            array[decodeState.index] = charTemp!![rowAcolA]
                            array[decodeState.index + 1] = charTemp!![rowBcolB]
                        } else {
                            val rowAcolB = decodeState.rowA * delimiterByte.code + decodeState.colB
                            val rowBcolA = decodeState.rowB * delimiterByte.code + decodeState.colA
                            array[decodeState.index] = charTemp!![rowAcolB]
                            array[decodeState.index + 1] = charTemp!![rowBcolA]
                        }
                    }
                    // Moves past both characters of the pair that was just written.
                    decodeState.index += 2
                }
            }
            
            // final XOR pass over the decoded characters
            var position = 0
            // Each output character is XORed with one of two constants, and the parity of the
            // counter step picks which one. The even-step branch advances one position at a time.
            while (position < length) {
                val step = counterB + 49
                counterA = step % 128
                if (step % 2 != 0) {
                    array[position] = (array[position].code xor 0x61ab).toChar()
                    position += 36
                    continue
                }
                array[position] = (array[position].code xor 0x359a).toChar()
                position++
            }
            // The decoded text reaches the caller only through slot 0 of the holder array.
            string[0] = String(array)
        }
        
        /**
         * Builds bytes from a running difference. The value starts at start + 117, reading starts
         * at offsetKey * 4 + 4, and each next value is the previous value minus the next
         * cipherBytes byte; each value is truncated to a byte as it is stored. The finished buffer
         * becomes a string in slot 0 of the holder.
         */
        @JvmStatic
        private fun decodeBytes(start: Int, lengthKey: Byte, offsetKey: Short, wtOfWt: Array<Any?>) {
            var readIndex = offsetKey * 4 + 4
            var value = start + 117
            val scaledLength = lengthKey * 4
            val source = cipherBytes
            val buffer = ByteArray(1 - scaledLength)
            val lastIndex = 0 - scaledLength
            var index = -1
            if (source == null) {
                value = -value + readIndex++
                index = -1
            }
            
            while (true) {
                index++
                buffer[index] = value.toByte()
                if (index == lastIndex) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned code, so no
                    // byte sequence is rejected and the string length equals the buffer length.
                    wtOfWt[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                val next = source!![readIndex]
                readIndex++
                value = -next + value
            }
        }
        
        /**
         * Maps a character through a reflectively resolved, cached method.
         */
        @JvmStatic
        private fun mapChar(value: Char): Char {
            try {
                val args = arrayOf<Any?>(value.code)
                var method = ReflectionHelper.methodCache[1371610146]
                if (method == null) {
                    val owner = ReflectionHelper.findClass(
                        (31180 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 44,
                        ExpandableListView.getPackedPositionGroup(0L) + 2118
                    ) as Class<*>
                    // The size of cipherBytes is truncated to a byte, so sizes above 127 wrap.
                    // offsetKey is that value minus 4, again truncated to a byte.
                    val nameKey = cipherBytes!!.size.toByte()
                    val offsetKey = (nameKey - 4).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeBytes(nameKey.toInt(), offsetKey, offsetKey.toShort(), methodName)
                    method = owner.getMethod(methodName[0] as String, Int::class.java)
                    ReflectionHelper.methodCache[1371610146] = method
                }
                // invoke is called with a null receiver, so the resolved method must be static.
                // The code is passed boxed inside args, and the result is cast to Char.
                return (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
}
