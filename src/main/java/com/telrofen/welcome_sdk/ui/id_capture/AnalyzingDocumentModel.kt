/*
 * Holds the title resource and progress of the analyzing step and renders them as text. toString
 * joins three labels with those two values, and decodeString builds each label. decodeString walks
 * the data one character at a time, using a shared ScreenState position and helper methods that it
 * looks up by reflection. printStackTrace builds each helper's name from encodedData, and
 * ReflectionAccess.methodCache keeps every helper after its first lookup.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.ReflectionAccess
import com.telrofen.welcome_sdk.ScreenState

import java.lang.reflect.Method

/**
 * Value pair for the analyzing step; equality and copy come from the data class, and only toString
 * is written by hand.
 */
internal data class AnalyzingDocumentModel(
    val titleResId: Int,
    val progress: Float
) {

    override fun toString(): String {
        val resId = titleResId
        val currentProgress = progress
        val builder = StringBuilder(70)
        // Each key mask and offset below is derived from a platform call on fixed inputs and then
        // passed to decodeString with an empty key and data.
        val titleKeyMask = (KeyEvent.getMaxKeyCode() shr 16).toChar()
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        // The sign of the elapsed CPU time (-1, 0 or 1) minus 1 gives an offset of -2, -1 or 0.
        val titleOffset = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1
        val titleLabel = arrayOfNulls<Any>(1)
        decodeString("",
                "",
                titleKeyMask, "\u0000\u0000\u0000\u0000", titleOffset, titleLabel)
        // intern makes repeated calls share one String instance per label text.
        val withTitle = builder.append((titleLabel[0] as String).intern()).append(resId)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // One minus the sign of the scroll friction gives a mask of 0, 1 or 2.
        val progressKeyMask = (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
        // A measure spec of 0 has size 0, so the offset is -644703972.
        val progressOffset = View.MeasureSpec.getSize(0) - 644703972
        val progressLabel = arrayOfNulls<Any>(1)
        decodeString("", "", progressKeyMask,
                "\u0000\u0000\u0000\u0000", progressOffset, progressLabel)
        val withProgress = withTitle.append((progressLabel[0] as String).intern()).append(currentProgress)
        val suffixKeyMask = (ImageFormat.getBitsPerPixel(0) + 10675).toChar()
        val length = PointF.length(0.0f, 0.0f)
        // The length of (0, 0) is zero, so its sign is 0 and the offset is -649372170.
        val suffixOffset = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) - 649372170
        val suffix = arrayOfNulls<Any>(1)
        decodeString("", "", suffixKeyMask, "\u0000\u0000\u0000\u0000", suffixOffset, suffix)
        return withProgress.append((suffix[0] as String).intern()).toString()
    }

    companion object {
        /**
         * Byte table that printStackTrace reads to build helper method names.
         */
        private var encodedData: ByteArray? = byteArrayOf()
        private var encodedDataSeed = 247
        /**
         * longKey, read and charKey are each XORed with the same 64-bit mask when an output
         * character is formed.
         */
        private var longKey = 4676060209648423530L
        private var read = 1617875562
        private var charKey = '\ua4c1'

        // Decrypts data with the given key and seed into out[0]; the helper methods are resolved reflectively and cached.
        private fun decodeString(key: String, data: String, keyMask: Char, seed: String, seedOffset: Int, out: Array<Any?>) {
            // The key and seed are copied into buffers because the loop overwrites their
            // characters.
            val seedChars = seed.toCharArray()
            val dataChars = data.toCharArray()
            val keyChars = key.toCharArray()
            val screen = ScreenState()
            val keyLength = keyChars.size
            val keyBuffer = CharArray(keyLength)
            val seedLength = seedChars.size
            val seedBuffer = CharArray(seedLength)
            System.arraycopy(keyChars, 0, keyBuffer, 0, keyLength)
            System.arraycopy(seedChars, 0, seedBuffer, 0, seedLength)
            // Only the first key character takes the mask.
            keyBuffer[0] = (keyBuffer[0].code xor keyMask.code).toChar()
            // The offset is cut to its low 16 bits as a char before it is added to the third seed
            // character.
            seedBuffer[2] = (seedBuffer[2].code + seedOffset.toChar().code).toChar()
            val dataLength = dataChars.size
            val output = CharArray(dataLength)
            // screen.value is the loop position, and it is shared with the reflective helpers,
            // which receive the ScreenState object.
            screen.value = 0
            while (screen.value < dataLength) {
                val seedIndex = try {
                    val args = arrayOf<Any?>(screen)
                    // On a cache miss, the class comes from resolveClass and the method name from
                    // printStackTrace. The method is then stored under this fixed key, so later
                    // characters skip the lookup.
                    var method: Any? = ReflectionAccess.methodCache.get(-1061146696)
                    if (method == null) {
                        val c = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val cls = ReflectionAccess.resolveClass(c,
                                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 47,
                                2072 - (ViewConfiguration.getJumpTapTimeout() shr 16)) as Class<*>
                        val b = (encodedData!![3] + 1).toByte()
                        val b1 = b
                        val name = arrayOfNulls<Any>(1)
                        printStackTrace(b, b1, (b1 + 2).toByte(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java)
                        ReflectionAccess.methodCache.put(-1061146696, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Rethrowing the cause surfaces the helper's own exception instead of the
                    // reflection wrapper.
                    throw e.cause ?: e
                }
                val keyIndex = try {
                    val args = arrayOf<Any?>(screen)
                    var method: Any? = ReflectionAccess.methodCache.get(-245091717)
                    if (method == null) {
                        val cls = ReflectionAccess.resolveClass((ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                TextUtils.indexOf("", "") + 39, 2533 - Gravity.getAbsoluteGravity(0, 0)) as Class<*>
                        val b = encodedData!![3]
                        val b1 = (b + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        printStackTrace(b1, b1, (-b).toByte(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java)
                        ReflectionAccess.methodCache.put(-245091717, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key character at position mod 4, scaled by 32718. For example, position 5
                // uses keyBuffer[1].
                val keyValue = keyBuffer[screen.value % 4].code * 32718
                val seedChar = seedBuffer[seedIndex]
                // Called only for its effect on the shared ScreenState; its return value is
                // discarded.
                try {
                    val args = arrayOf<Any?>(screen, keyValue, seedChar.code)
                    var method: Any? = ReflectionAccess.methodCache.get(-1807552047)
                    if (method == null) {
                        val c = ((ViewConfiguration.getPressedStateDuration() shr 16) + 20213).toChar()
                        val length = Color.argb(0, 0, 0, 0) + 74
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = (ReflectionAccess.resolveClass(c, length,
                                193 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)) as Class<*>)
                                .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionAccess.methodCache.put(-1807552047, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondKeyValue = keyBuffer[keyIndex].code * 32718
                val secondSeedChar = seedBuffer[seedIndex]
                val mixed = try {
                    val args = arrayOf<Any?>(secondKeyValue, secondSeedChar.code)
                    var method: Any? = ReflectionAccess.methodCache.get(1613469844)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val c = (42106 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                        val length = 51 - TextUtils.lastIndexOf("", '0', 0)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val cls = ReflectionAccess.resolveClass(c,
                                length,
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 2845) as Class<*>
                        val b = (encodedData!![3] + 1).toByte()
                        val b1 = b
                        val name = arrayOfNulls<Any>(1)
                        printStackTrace(b, b1, b1, name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionAccess.methodCache.put(1613469844, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixed character goes into the seed buffer, and screen.lastChar goes into the
                // key buffer, both at keyIndex. This is how each step changes the state for the
                // next one.
                seedBuffer[keyIndex] = mixed
                keyBuffer[keyIndex] = screen.lastChar
                val position = screen.value
                val dataChar = dataChars[screen.value]
                // The output character is the XOR of the updated key character, the data character
                // and the three unmasked fields. The read and charKey terms are cut to Int and
                // Char first, so only their low bits count.
                output[position] = (keyBuffer[keyIndex].code.toLong() xor dataChar.code.toLong() xor
                        (longKey xor 0x40e4b3fc606ed26aL) xor
                        (read.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong() xor
                        (charKey.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()).toInt().toChar()
                screen.value++
            }
            // The caller reads the result from out[0].
            out[0] = String(output)
        }

        /**
         * Builds a string of b1 * 4 + 1 bytes. It starts from 104 - b2 and subtracts successive
         * encodedData bytes, beginning at index 4 - b * 2. Each byte becomes one char with a zero
         * high byte. For example, b1 = 0 gives a one-byte string holding 104 - b2, with no read of
         * encodedData.
         */
        private fun printStackTrace(b: Byte, b1: Byte, b2: Byte, out: Array<Any?>) {
            val data = encodedData
            var value = 104 - b2
            val length = b1 * 4 + 1
            var position = 3 - b * 2
            val bytes = ByteArray(length)
            var index: Int
            if (data == null) {
                index = 0
                // With no table, the first byte becomes position minus the starting value.
                value = position + -value
            } else {
                index = 0
            }
            while (true) {
                // The position advances before each read, so the first byte read is one past 3 - b
                // * 2.
                position++
                val next = index + 1
                bytes[index] = value.toByte()
                // The length check comes before the next read, so the last byte written never
                // causes an extra read.
                if (next == length) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val current = data!![position]
                index = next
                value += -current
            }
        }
    }
}
