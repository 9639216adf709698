/*
 * Forwards to a wrapped FlowCollector only the values that are AudioPermissionState.GRANTED or
 * DENIED, drops every other state, and updates a modulo-128 counter on each forwarded value. The
 * companion also holds a string-building routine. It first maps each char of charTable through a
 * static method found by reflection, then derives an int key from keySeed the same way. It then
 * builds out[0] by walking its input backwards, looking up table chars and subtracting the key.
 * Resolved Method objects are kept in ReflectionCache under fixed int keys, so the lookup and its
 * decodeName call happen only on a cache miss.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState

import java.lang.reflect.Method

import kotlinx.coroutines.flow.FlowCollector

class AudioPermissionCollector<T>(
    private val collector: FlowCollector<T>
): FlowCollector<T> {

    /**
     * Suspends until the wrapped collector has handled a forwarded value; for a dropped value it
     * returns at once without emitting.
     */
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException when T carries anything but an
        // AudioPermissionState, so this wrapper only fits flows of that type.
        val state = value as AudioPermissionState
        // Any state other than GRANTED or DENIED is filtered out here, so downstream never sees
        // it.
        if (state == AudioPermissionState.GRANTED || state == AudioPermissionState.DENIED) {
            // Both branches below forward the same value, so the parity of i changes nothing
            // downstream; stepD stays within 0..127 for a non-negative stepC.
            val i = stepC + 61
            stepD = i % 128
            if (i % 2 == 0) {
                collector.emit(value)
            } else {
                collector.emit(value)
            }
        }
    }

    companion object {

        /**
         * stepA to stepD are counters reduced modulo 128 as calls run, and the parity checks on
         * them decide which branch a loop step takes.
         */
        private var stepA: Int = 0
        private var stepB: Int = 1
        private var stepC: Int = 0
        private var stepD: Int = 1

        /**
         * nameTable supplies the byte deltas that decodeName adds up, and its size is passed as
         * the shift argument in the (lang, lang) method lookups.
         */
        private var nameTable: ByteArray? = ByteArray(0)
        private val seed: Int = 149
        /**
         * charTable is the lookup table whose chars are remapped at the start of every
         * decodeString call, before any indexing.
         */
        private var charTable: CharArray? = CharArray(0)
        /**
         * keySeed is passed to the reflectively resolved int method, and that method's result is
         * subtracted from every looked-up char.
         */
        private var keySeed: Int = -1450188015
        /**
         * flagB is tested first, then flagA; when both are false the keys array path runs.
         */
        private var flagA: Boolean = true
        private var flagB: Boolean = true

        // Decodes an obfuscated string through the character table; the helper methods are resolved reflectively and cached.
        @JvmStatic
        private fun decodeString(buf: String?, decoder: String?, keys: IntArray?, offset: Int, out: Array<Any?>) {
            // ISO-8859-1 turns each char up to U+00FF into exactly one byte, so byteView has one
            // entry per char of decoder; decoder must be non-null when flagB is set.
            val byteView: ByteArray? = decoder?.toByteArray(charset("ISO-8859-1"))
            // buf is only needed by the flagA path, which dereferences keyView with !! and throws
            // if buf was null.
            val keyView: CharArray? = if (buf != null) {
                val step = stepB + 97
                stepA = step % 128
                buf.toCharArray()
            } else {
                null
            }
            // lang carries the loop's length and index; in the flagB and flagA paths the index
            // only moves through the reflective call that receives lang.
            val lang = DecodeState()
            var table: CharArray? = charTable
            // The remap fills a fresh array and only replaces the local table, so charTable itself
            // stays unchanged between calls.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                var idx = 0
                while (idx < length) {
                    val step = stepB + 23
                    stepA = step % 128
                    if (step % 2 != 0) {
                        val c = table[idx]
                        val mappedChar = try {
                            val args = arrayOf<Any?>(c.code)
                            // On a cache miss the class is loaded through
                            // ReflectionCache.loadClass from three computed arguments, the method
                            // name comes from decodeName, and the Method is stored under
                            // -985690610 for later calls.
                            var method: Any? = ReflectionCache.cache[-985690610]
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    (Color.blue(0) + 42105).toChar(),
                                    TextUtils.indexOf("", "") + 52,
                                    KeyEvent.normalizeMetaState(0) + 2845
                                ) as Class<*>
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                // With count 0, decodeName returns a one-byte name without reading
                                // nameTable: shift 0 gives value 0*2+107 = 107 and size 0*3+1 = 1,
                                // so the loop stops after the first byte.
                                decodeName(b, b1.toShort(), b1, name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.cache[-985690610] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps failures in InvocationTargetException;
                            // rethrowing its cause surfaces the underlying exception, and e itself
                            // is rethrown when there is no cause.
                            throw e.cause ?: e
                        }
                        mapped[idx] = mappedChar
                        continue
                    }
                    // This is the remapped char for idx: the cached one-int method is applied to
                    // the char code and the result is cast to Char.
                    val c = table[idx]
                    val mappedChar = try {
                        val args = arrayOf<Any?>(c.code)
                        var method: Any? = ReflectionCache.cache[-985690610]
                        if (method == null) {
                            val first = (ImageFormat.getBitsPerPixel(0) + 42106).toChar()
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cls = ReflectionCache.loadClass(
                                first,
                                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 53,
                                2846 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                            ) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b, b1.toShort(), b1, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.cache[-985690610] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[idx] = mappedChar
                    idx++
                }
                table = mapped
            }

            // The key is resolved once per call, before any path runs, and is subtracted from
            // every char taken from the table.
            val seedValue = keySeed
            val key: Int = try {
                val args = arrayOf<Any?>(seedValue)
                var method: Any? = ReflectionCache.cache[-353107609]
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        30 - KeyEvent.getModifierMetaStateMask().toByte(),
                        2244 - View.MeasureSpec.getMode(0)
                    ) as Class<*>
                    val b: Byte = -1
                    val b1 = (b + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    // Shift 1 instead of 0 gives a start value of 1*2+107 = 109, so this name
                    // differs from the one used for the char remap.
                    decodeName(b, b1.toShort(), (b1 + 1).toByte(), name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.cache[-353107609] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // In the flagB path, output char i reads byteView[length-1-i], so bytes are used in
            // reverse order; Kotlin bytes are signed, so values above 127 give negative indexes
            // before offset is added.
            if (flagB) {
                lang.length = byteView!!.size
                val tmpC = CharArray(lang.length)
                lang.index = 0
                while (lang.index < lang.length) {
                    tmpC[lang.index] = (table!![byteView[lang.length - 1 - lang.index] + offset].code - key).toChar()
                    try {
                        // The (lang, lang) method is resolved under 1051675494 and invoked on each
                        // iteration; no other line moves lang.index, so the loop ends only through
                        // that call.
                        val args = arrayOf<Any?>(lang, lang)
                        var method: Any? = ReflectionCache.cache[1051675494]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 34,
                                1835 - TextUtils.indexOf("", '0')
                            ) as Class<*>
                            val b: Byte = -1
                            // nameTable's size, truncated to a byte, is the shift, so for sizes
                            // below 128 a table of n entries gives the one-byte name value
                            // n*2+107.
                            val b1 = nameTable!!.size.toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b, (b + 1).toShort(), b1, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.cache[1051675494] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Writing out[0] and returning here means flagA and the keys path are skipped.
                out[0] = String(tmpC)
                return
            }

            // The flagA path builds the result from buf's chars and is only reached when flagB is
            // false.
            if (flagA) {
                val step = stepA + 103
                stepB = step % 128
                lang.length = keyView!!.size
                val tmpD = CharArray(lang.length)
                lang.index = 0
                while (lang.index < lang.length) {
                    val innerStep = stepA + 107
                    stepB = innerStep % 128
                    if (innerStep % 2 == 0) {
                        tmpD[lang.index] = (table!![keyView[lang.length / lang.index].code * offset].code / key).toChar()
                        try {
                            val args = arrayOf<Any?>(lang, lang)
                            var method: Any? = ReflectionCache.cache[1051675494]
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                    Process.getGidForName("") + 35,
                                    ExpandableListView.getPackedPositionType(0L) + 1836
                                ) as Class<*>
                                val b: Byte = -1
                                val b1 = nameTable!!.size.toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(b, (b + 1).toShort(), b1, name)
                                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.cache[1051675494] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // On an odd step, keyView is read in reverse, the index is shifted down by
                        // offset, the table is looked up, and key is subtracted.
                        tmpD[lang.index] = (table!![keyView[lang.length - 1 - lang.index].code - offset].code - key).toChar()
                        try {
                            val args = arrayOf<Any?>(lang, lang)
                            var method: Any? = ReflectionCache.cache[1051675494]
                            if (method == null) {
                                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val cls = ReflectionCache.loadClass(
                                    (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1).toChar(),
                                    82 - AndroidCharacter.getMirror('0').code,
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1836
                                ) as Class<*>
                                val b: Byte = -1
                                val b1 = nameTable!!.size.toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(b, (b + 1).toShort(), b1, name)
                                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.cache[1051675494] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // Returning here keeps the keys path from overwriting out[0].
                out[0] = String(tmpD)
                return
            }

            // The fallback path needs keys to be non-null; output char i uses keys[length-1-i] -
            // offset as the table index, so with length 3, output index 0 reads keys[2].
            var next = 0
            lang.length = keys!!.size
            val tmpE = CharArray(lang.length)
            while (true) {
                lang.index = next
                if (lang.index >= lang.length) {
                    break
                }
                val step = stepB + 95
                stepA = step % 128
                tmpE[lang.index] = (table!![keys[lang.length - 1 - lang.index] - offset].code - key).toChar()
                // Unlike the other two paths, this loop advances the index itself through next,
                // with no reflective call.
                next = lang.index + 1
            }
            out[0] = String(tmpE)
        }

        // Builds a method name from the name table.
        @JvmStatic
        private fun decodeName(base: Byte, count: Short, shift: Byte, out: Array<Any?>) {
            // The start value is 2*shift+107, and each later byte adds the next nameTable entry,
            // so the bytes hold running sums truncated to 8 bits.
            var value = shift * 2 + 107
            val table = nameTable
            // The name has count*3+1 bytes, so count 1 gives 4.
            val size = count * 3 + 1
            // pos is bumped before each read, so the first table entry read is at base+5, which is
            // index 4 for base -1.
            var pos = base + 4
            val bytes = ByteArray(size)
            var index = 0
            // A null table raises the start value by size; the loop only reads the table when size
            // is above 1.
            if (table == null) {
                value = size + value
            }
            while (true) {
                bytes[index] = value.toByte()
                index++
                pos++
                if (index == size) {
                    // ISO-8859-1 turns each byte into one char, so the name has exactly size
                    // chars.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += table!![pos]
            }
        }
    }
}
