/*
 * Starts an activity for a result with request code 0, using a decoded action and a URI whose
 * scheme-specific part is the host's package name. decode looks up reflectively resolved methods
 * in a shared cache by fixed id. It resolves each missing one from a class key and a name built by
 * decodeName over encodedBytes, then runs four such steps per character on one DecodeState. The
 * companion init sets keyOffset, which feeds the name seeds, and the three keys XORed into every
 * output char. Class initialization completes init before decode can run. invokeUnwrapped rethrows
 * the invoked method's own exception.
 */
package com.telrofen.welcome_sdk.commons

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

internal class IntentLauncher(private val activity: Activity) {

    /**
     * apply returns the activity itself. The result arrives in that activity's onActivityResult
     * with requestCode 0, and the URI has no fragment.
     */
    fun launch() = activity.apply {
        startActivityForResult(
            Intent(
                decode(
                    "", "", (20113 - View.resolveSize(0, 0)).toChar(),
                    "\u0000\u0000\u0000\u0000", -1889025998 - View.resolveSizeAndState(0, 0, 0)
                ).intern(),
                Uri.fromParts(
                    decode(
                        "", "", ExpandableListView.getPackedPositionGroup(0L).toChar(),
                        "\u0000\u0000\u0000\u0000",
                        -1880392793 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
                    ).intern(),
                    this.packageName, null
                )
            ), 0
        );
    }

    companion object {
        /**
         * If this is null, decodeName turns its first byte into length - (seed + 102), and any
         * name longer than one byte throws at the !! dereference.
         */
        private var encodedBytes: ByteArray? = null
        private var keyOffset: Int = 0
        private var sequenceB: Int = 0
        private var sequenceA: Int = 0
        private var slotA: Int = 0
        private var spoofThreshold: Int = 0
        private var keyLong: Long = 0L
        private var keyInt: Int = 0
        private var keyChar: Char = '\u0000'

        init {
            keyOffset = 0
            // Runs after the zero assignment above, so keyOffset ends as 219. The name seeds later
            // come out as 219 and 5 = 1 and 219 and 6 = 2.
            initEncodedBytes()
            sequenceB = 0
            sequenceA = 1
            slotA = 0
            spoofThreshold = 1
            initKeys()
            // Evaluates to (1 + 105) % 128 = 106.
            slotA = (spoofThreshold + 105) % 128
        }

        private fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            keyOffset = 219
        }

        private fun initKeys() {
            // Each key is XORed with the same constant where decode uses it. The Int and Char
            // results are narrowed before they are widened back to Long.
            keyLong = 4676060209648423530L
            keyInt = 1617875562
            keyChar = '\u1c21'
        }

        // Rebuilds an encoded string; the mixing steps are resolved reflectively and cached by id.
        private fun decode(keyText: String, data: String, xorKey: Char, seedText: String, offset: Int): String {
            val seed = seedText.toCharArray()
            val input = data.toCharArray()
            val key = keyText.toCharArray()
            val state = DecodeState()
            val keyCopy = CharArray(key.size)
            val seedCopy = CharArray(seed.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(seed, 0, seedCopy, 0, seed.size)
            keyCopy[0] = (keyCopy[0].code xor xorKey.code).toChar()
            // Char plus Int keeps only the low 16 bits of the sum, so large offsets wrap around.
            seedCopy[2] = seedCopy[2] + offset
            val output = CharArray(input.size)
            state.index = 0
            while (state.index < input.size) {
                val first = invokeUnwrapped {
                    var method: Any? = ReflectionCache.methods.get(-1061146696)
                    if (method == null) {
                        val classKey = TextUtils.indexOf("", "").toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val type = ReflectionCache.loadClass(
                            classKey,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 46,
                            (ViewConfiguration.getScrollBarSize() shr 8) + 2072
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        // The byte arithmetic gives nameStart = -1, so lengthKey becomes 0 and
                        // decodeName returns a one-byte name. The other two call sites also reach
                        // lengthKey 0.
                        val nameStart = (nameSeed - 1).toByte()
                        method = type.getMethod(
                            decodeName(nameSeed.toInt(), nameStart.toShort(), (nameStart + 1).toByte()),
                            Any::class.java
                        )
                        ReflectionCache.methods.put(-1061146696, method)
                    }
                    (method as Method).invoke(null, state) as Int
                }
                val second = invokeUnwrapped {
                    var method: Any? = ReflectionCache.methods.get(-245091717)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (-1 - TextUtils.indexOf("", '0')).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 39,
                            2533 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>
                        val nameSeed = (keyOffset and 5).toByte()
                        val nameStart = (-nameSeed).toByte()
                        method = type.getMethod(
                            decodeName(nameSeed.toInt(), nameStart.toShort(), (nameStart + 1).toByte()),
                            Any::class.java
                        )
                        ReflectionCache.methods.put(-245091717, method)
                    }
                    (method as Method).invoke(null, state) as Int
                }
                // The largest char code, 65535, times 32718 is 2,144,174,130, which is still below
                // Int.MAX_VALUE, so this product cannot overflow.
                val scaledKey = keyCopy[state.index % 4].code * 32718
                val seedChar = seedCopy[first]
                invokeUnwrapped {
                    var method: Any? = ReflectionCache.methods.get(-1807552047)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (20212 - TextUtils.indexOf("", '0')).toChar(),
                            View.MeasureSpec.getSize(0) + 74,
                            Color.red(0) + 193
                        ) as Class<*>).getMethod(
                            "", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1807552047, method)
                    }
                    (method as Method).invoke(null, state, scaledKey, seedChar.code)
                }
                val scaledNext = keyCopy[second].code * 32718
                val nextSeedChar = seedCopy[first]
                val mixed = invokeUnwrapped {
                    var method: Any? = ReflectionCache.methods.get(1613469844)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ReflectionCache.loadClass(
                            (packedPosition.compareTo(0L) + 42106).toChar(),
                            TextUtils.indexOf("", "", 0) + 52,
                            Color.alpha(0) + 2845
                        ) as Class<*>
                        val nameSeed = (keyOffset and 6).toByte()
                        val nameStart = (nameSeed - 3).toByte()
                        method = type.getMethod(
                            decodeName(nameSeed.toInt(), nameStart.toShort(), (nameStart + 1).toByte()),
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(1613469844, method)
                    }
                    (method as Method).invoke(null, scaledNext, nextSeedChar.code) as Char
                }
                // These writes come after the mix, so the next character's steps see the updated
                // seed and key slots.
                seedCopy[second] = mixed
                keyCopy[second] = state.current
                // The final toInt().toChar() keeps only the low 16 bits, so only the low 16 bits
                // of each XOR term affect the output char.
                output[state.index] = (keyCopy[second].code.toLong()
                        xor input[state.index].code.toLong()
                        xor (keyLong xor 0x40e4b3fc606ed26aL)
                        xor (keyInt.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Unlike the loops in BackgroundActionHelper, this loop advances the index itself.
                state.index++
            }
            return String(output)
        }

        // Builds a reflective method name from the encoded byte table.
        private fun decodeName(seed: Int, start: Short, lengthKey: Byte): String {
            var position = start + 4
            val length = 1 - lengthKey * 3
            val bytes = encodedBytes
            var current = seed + 102
            val out = ByteArray(length)
            var index = 0
            if (bytes == null) {
                current = -current + length
            }
            while (true) {
                val next = index + 1
                out[index] = current.toByte()
                position++
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                current = -bytes!![position] + current
                index = next
            }
        }

        // Rethrows the underlying cause of a failed reflective call.
        private inline fun <T> invokeUnwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
    }
}
