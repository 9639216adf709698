/*
 * Holds a face-match frame image with its confidence and threshold, and builds its text form by
 * appending those three values between four text pieces produced at runtime. Each piece comes from
 * decrypt, which sets the key and index of a shared CipherState, passes every input character with
 * that state to a method found by reflection, and calls advance after each character. decodeName
 * builds the names of the reflected methods. Both lookups are stored in
 * ReflectionCache.methodCache under fixed keys, so a stored Method is reused instead of being
 * looked up again.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

import kotlin.math.sign

/**
 * The generated equals, hashCode and copy use all three properties; only toString is replaced.
 */
data class VoiceConsentFaceMatchLastFrame(
    val base64Image: String,
    val confidence: Float,
    val threshold: Float
) {

    override fun toString(): String {
        // 111 is only the starting capacity; the builder grows if the appended pieces are longer.
        val builder = StringBuilder(111)

        val prefix = arrayOfNulls<Any>(1)
        // decrypt fills slot 0 of the one-element array with the piece, which is then interned so
        // equal pieces share one instance.
        decrypt("", 23741 - (ViewConfiguration.getTouchSlop() shr 8), prefix)
        builder.append((prefix[0] as String).intern()).append(base64Image)

        val confidenceLabel = arrayOfNulls<Any>(1)
        decrypt("", 33457 - (android.os.Process.myPid() shr 22), confidenceLabel)
        builder.append((confidenceLabel[0] as String).intern()).append(confidence)

        val thresholdLabel = arrayOfNulls<Any>(1)
        decrypt("", (ViewConfiguration.getPressedStateDuration() shr 16) + 34807, thresholdLabel)
        builder.append((thresholdLabel[0] as String).intern()).append(threshold)

        val suffix = arrayOfNulls<Any>(1)
        decrypt("", TextUtils.indexOf("", "") + 9461, suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val nameSeed: Int = 113
        /**
         * Combined with a second constant in decrypt to form the mask applied to every decoded
         * value.
         */
        private val cipherKey: Long = 5788824058822266860L

        // Decodes an encoded string character by character through reflectively loaded helpers;
        // the result is stored in out[0].
        private fun decrypt(encoded: String, key: Int, out: Array<Any?>) {
            val chars = encoded.toCharArray()
            val state = CipherState()
            state.key = key
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0

            // Both loops rely on advance to move state.index forward. The position is recorded
            // before the reflected call because that call receives the state.
            while (state.index < chars.size) {
                val position = state.index
                val c = chars[state.index]
                val value: Long
                try {
                    var transform: Any? = ReflectionCache.methodCache[-1904888598]
                    if (transform == null) {
                        val clazz = ReflectionCache.loadClass(
                            (17617 - View.getDefaultSize(0, 0)).toChar(),
                            ExpandableListView.getPackedPositionForGroup(0).sign + 33,
                            (ViewConfiguration.getScrollBarSize() shr 8) + 3459
                        ) as Class<*>
                        val first = (nameSeed and 7).toByte()
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first, second, second, name)
                        transform = clazz.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methodCache[-1904888598] = transform
                    }
                    value = (transform as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the invoked method in
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // error; failures without a cause pass through unchanged.
                    throw e.cause ?: e
                }

                decoded[position] = value xor (cipherKey xor 0x6ba7f17f6f12e72aL)
                advance(state)
            }

            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each long, so any higher bits
                // left after the mask are dropped.
                result[state.index] = decoded[state.index].toInt().toChar()
                advance(state)
            }

            out[0] = String(result)
        }

        // Moves the cipher state on to the next character.
        private fun advance(state: CipherState) {
            try {
                var step: Any? = ReflectionCache.methodCache[-1274062438]
                if (step == null) {
                    val clazz = ReflectionCache.loadClass(
                        (59077 - AudioTrack.getMinVolume().sign.toInt()).toChar(),
                        78 - TextUtils.lastIndexOf("", '0', 0, 0),
                        View.MeasureSpec.getSize(0) + 1356
                    ) as Class<*>
                    // A seed, offset and size of zero make decodeName return a one-character name.
                    val first = 0.toByte()
                    val second = first
                    val name = arrayOfNulls<Any>(1)
                    decodeName(first, second, second, name)
                    step = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache[-1274062438] = step
                }
                (step as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * The buffer is 1 - 3*size bytes long, so size must be zero or negative. With size 0 the
         * loop writes the start value and returns without reading nameBytes. With size -1 the
         * buffer has 4 bytes, last is 3, and source bytes at indexes 4, 5 and 6 are each
         * subtracted from the running value to give the next byte.
         */
        private fun decodeName(seed: Byte, offset: Byte, size: Byte, out: Array<Any?>) {
            var index = 3 - offset * 3
            val source = nameBytes
            var current = 119 - seed
            val scaled = size * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            if (source == null) {
                // Only when nameBytes is null: the start value becomes last minus current.
                current = -current + last
                position = -1
            }
            while (true) {
                index++
                position++
                bytes[position] = current.toByte()
                if (position == last) {
                    // Masking with 0xFF maps each byte to 0–255, so negative bytes become
                    // U+0080–U+00FF instead of sign-extended chars.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                current = -source!![index] + current
            }
        }
    }
}
