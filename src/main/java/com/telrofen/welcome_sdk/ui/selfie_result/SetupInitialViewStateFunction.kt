/*
 * Wraps a FaceMatchContract.View as a one-argument function reference, so a view state passed to
 * invoke goes to the view's updateViews. The reference's method name and signature strings come
 * from decodeString in the companion. decodeString expands an encoded char array through
 * DecodeCursor. It then replaces each char after a four-char header with the output of a
 * reflectively found static helper, and a second helper advances the cursor. Both helper Methods
 * are cached in ReflectionCache.methodCache under fixed integer keys, and decodeName builds their
 * names from encodedBytes. The companion's counters and flags are shared static state, stepped
 * modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and flags 0 go to FunctionReferenceImpl, and the view is kept as the bound receiver that
 * the typed invoke casts back to FaceMatchContract.View.
 */
internal class SetupInitialViewStateFunction(view: Any?)
    : FunctionReferenceImpl(1, view, FaceMatchContract.View::class.java, methodName(), methodSignature(), 0),
    (Any?) -> Any? {

    /**
     * Generic entry point of the function type: a null or wrongly typed argument fails the cast,
     * and otherwise the typed overload runs and Unit is returned.
     */
    override fun invoke(p1: Any?): Any? {
        // Flags stay in 0..127 through the modulo; for example flagA 0 gives i = 39, so flagB
        // becomes 39 and i1 is 1.
        var i = flagA + 39
        flagB = i % 128
        var i1 = i % 2
        invoke(p1 as FaceMatchContract.ViewState)
        val unit = Unit
        if (i1 == 0) {
            throw NullPointerException()
        }
        var i2 = flagB + 123
        flagA = i2 % 128
        if (i2 % 2 != 0) {
            71 / 0
        }
        return unit
    }

    /**
     * Both branches make the same updateViews call on the receiver with the given state.
     */
    fun invoke(viewState: FaceMatchContract.ViewState) {
        var i = flagB + 113
        flagA = i % 128
        if (i % 2 != 0) {
            (receiver as FaceMatchContract.View).updateViews(viewState)
            95 / 0
        } else {
            (receiver as FaceMatchContract.View).updateViews(viewState)
        }
    }

    private companion object {
        /**
         * Combined by xor with a fixed constant before expansion, and also passed unchanged as the
         * third argument of the per-char helper.
         */
        private var key = -8010934716189407236L
        /**
         * Read by decodeName and filled by initEncodedData.
         */
        private var encodedBytes: ByteArray? = null
        private var seedValue: Int = 0
        private var counterA: Int = 1
        private var counterB: Int = 0
        private var flagA: Int = 0
        private var flagB: Int = 1

        /**
         * Runs once when the companion is loaded, before methodName or methodSignature can use the
         * companion's state.
         */
        init {
            initEncodedData()
        }

        private fun methodName(): String {
            // The seed is the high 16 bits of the tap timeout, so any timeout below 65536 ms gives
            // 0.
            val key2 = ViewConfiguration.getTapTimeout() shr 16
            val result = arrayOfNulls<Any>(1)
            decodeString("", key2, result)
            // decodeString always sets result[0] on a normal return; intern returns the canonical
            // instance of the string.
            return (result[0] as String).intern()
        }

        private fun methodSignature(): String {
            // Same seed derivation as methodName, taken from the scroll bar fade duration.
            val key2 = ViewConfiguration.getScrollBarFadeDuration() shr 16
            val result = arrayOfNulls<Any>(1)
            decodeString("", key2, result)
            return (result[0] as String).intern()
        }

        // Expands the encoded text and decodes every char after the 4-char header through reflectively resolved helpers.
        private fun decodeString(encoded: String?, seed: Int, result: Array<Any?>) {
            val chars: CharArray?
            if (encoded != null) {
                var i3 = counterA + 51
                counterB = i3 % 128
                var i4 = i3 % 2
                // A null input leaves chars null, and that null is what DecodeCursor.expand
                // receives.
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            // The loop never increments cursor.index itself, so it ends only once the second
            // helper has moved the index to cs.size or beyond.
            val cursor = DecodeCursor()
            val cs = DecodeCursor.expand(key xor 0xdaaf585690f7c644uL.toLong(), chars, seed)
            // Starting at 4 keeps chars 0..3 as a header that acts as a repeating xor mask and is
            // dropped from the result.
            cursor.index = 4
            var i = counterB + 51
            counterA = i % 128
            var i2 = i % 2
            while (cursor.index < cs.size) {
                i = counterA + 65
                counterB = i % 128
                i2 = i % 2
                // Offset counts from the end of the header; for example, index 4 gives 0 and index
                // 9 gives 5.
                cursor.offset = cursor.index - 4
                val position = cursor.index
                // Each char is xored with header char index % 4; for example, index 6 is mixed
                // with cs[2].
                val mixed = (cs[cursor.index].code xor cs[cursor.index % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val currentKey = key
                val decodedChar = try {
                    // The class lookup and name decoding happen only on a cache miss, and later
                    // chars reuse the cached Method.
                    var method = ReflectionCache.methodCache.get(972293972)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        // Each platform value is reduced to its sign (-1, 0 or 1); for example a
                        // positive min volume gives 79, zero gives 78 and a negative value gives
                        // 77.
                        val owner = ReflectionCache.resolveClass((-16730162 - Color.rgb(0, 0, 0)).toChar(),
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 78,
                            723 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1)) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second.toShort(), second.toShort(), name)
                        // The lookup finds a public method taking three longs, and it is invoked
                        // with a null receiver.
                        method = owner.getMethod(name[0] as String, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(972293972, method)
                    }
                    (method as Method).invoke(null, mixed, offset, currentKey) as Char
                } catch (th: Throwable) {
                    // Rethrows the wrapped cause, so the helper's own exception reaches the
                    // caller; a throwable with no cause is rethrown as is.
                    throw th.cause ?: th
                }
                // Only indexes 4 and above are overwritten, so the header mask stays fixed for the
                // whole pass.
                cs[position] = decodedChar
                try {
                    // The second helper receives the same cursor as both arguments and is the step
                    // that moves cursor.index forward.
                    var method = ReflectionCache.methodCache.get(-452156091)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = ReflectionCache.resolveClass(View.MeasureSpec.getSize(0).toChar(),
                            36 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            TextUtils.indexOf("", '0', 0) + 2276) as Class<*>
                        val first: Byte = 1
                        val second: Byte = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second.toShort(), second.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-452156091, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            // A cs of exactly four chars yields an empty string.
            result[0] = String(cs, 4, cs.size - 4)
        }

        // Builds a reflective member name from the encoded byte table.
        private fun decodeName(first: Short, second: Short, third: Short, result: Array<Any?>) {
            // With the arguments used here, length is 1 for both calls (second is 0), so the loop
            // writes one byte and returns without reading source.
            var value = first * 2 + 112
            val source = encodedBytes
            val length = second * 4 + 1
            var position = 3 - third * 3
            val out = ByteArray(length)
            var index = 0
            if (source == null) {
                // With no table, the first byte becomes length minus position instead.
                value = length + -position
            }
            while (true) {
                val next = index + 1
                out[index] = value.toByte()
                position++
                if (next == length) {
                    // Masking with 0xff maps each byte to a char in 0..255.
                    result[0] = String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                    return
                }
                val b = source!![position]
                index = next
                // Each step subtracts the next table byte from the running value.
                value += -b
            }
        }

        /**
         * Called only from the companion's init, so encodedBytes is non-null afterwards.
         */
        private fun initEncodedData() {
            encodedBytes = byteArrayOf()
            seedValue = 28
        }
    }
}
