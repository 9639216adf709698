/*
 * Draws a base image stretched to the painter's bounds, then blends a second image over it with
 * BlendMode.Overlay. The constructor checks the source rectangle once, and that size becomes the
 * intrinsic size used for layout. If the check fails, the error message comes from the companion's
 * decryptString. decryptString walks its input one character at a time through static helpers
 * looked up by reflection and cached in ReflectionCache. decodeBytes builds those helper names
 * from a byte table.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import kotlin.math.roundToInt

/**
 * By default the whole base image is the source and the overlay is drawn at its full size;
 * srcOffset is shared by both draws.
 */
class OverlayImagePainter(
    private val image: ImageBitmap,
    private val imageOverlay: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset.Companion.Zero,
    private val srcSize: IntSize = IntSize(image.width, image.height),
    private val overlaySize: IntSize = IntSize(imageOverlay.width, imageOverlay.height),
) : Painter() {

    /**
     * This runs during construction, so a bad offset or size throws IllegalArgumentException
     * before the painter can ever be drawn.
     */
    private val validSrcSize = checkedSrcSize(srcOffset, srcSize)

    override val intrinsicSize: Size
        get() = validSrcSize.toSize()

    /**
     * The base is painted first so the overlay's blend mode has those pixels to combine with.
     */
    override fun DrawScope.onDraw() {
        // Both layers start at the origin and fill the whole draw area, so each is stretched to
        // fit; a 100.6 x 50.4 area rounds to a 101 x 50 destination.
        drawImage(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstOffset = IntOffset.Companion.Zero,
            dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt()),
        )

        // now add overlay image
        drawImage(
            image = imageOverlay,
            srcOffset = srcOffset,
            srcSize = overlaySize,
            dstOffset = IntOffset.Companion.Zero,
            dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt()),
            blendMode = BlendMode.Overlay,
        )
    }

    /**
     * Checks that the offset and size are non-negative and that the size fits within the image's
     * width and height, then returns srcSize unchanged.
     */
    private fun checkedSrcSize(srcOffset: IntOffset, srcSize: IntSize): IntSize {
        require(srcOffset.x >= 0 && srcOffset.y >= 0 && srcSize.width >= 0 && srcSize.height >= 0 &&
            srcSize.width <= image.width && srcSize.height <= image.height
        ) {
            // The lambda runs only when the check fails, so the message is built only on the error
            // path; its interned result becomes the exception message.
            decryptString(
                "",
                "",
                (ExpandableListView.getPackedPositionChild(0L) + 36724).toChar(),
                "",
                -151237651 - (ViewConfiguration.getTouchSlop() shr 8),
            ).intern()
        }

        return srcSize
    }

    private companion object {
        /**
         * decodeBytes reads this table to derive successive characters; when it is null,
         * decodeBytes starts from a different value.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        /**
         * Each of these three constants is XORed with the same mask and folded into every output
         * character of decryptString.
         */
        private const val KEY_LONG = 2922618575087862884L
        private const val KEY_INT = 1617875562
        private const val KEY_CHAR = '\ud26a'

        // Decodes an obfuscated string with the help of reflectively resolved helper methods.
        private fun decryptString(key: String, data: String, seed: Char, table: String, offset: Int): String {
            val tableChars = table.toCharArray()
            val dataChars = data.toCharArray()
            val keyChars = key.toCharArray()
            val state = CipherState()
            val keyLength = keyChars.size
            // keyCopy and tableCopy are rewritten in every round, so each output character depends
            // on all the rounds before it.
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            // seed and offset change the starting key and table before any character is produced.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
            val dataLength = dataChars.size
            val result = CharArray(dataLength)
            // The loop counter lives in state, and every reflective helper receives state, so the
            // position travels with it.
            state.index = 0
            while (state.index < dataLength) {
                val first = try {
                    // Each helper Method is resolved once and stored in ReflectionCache.cache
                    // under a fixed integer key; later rounds and later calls reuse it.
                    var method = ReflectionCache.cache[-1061146696]
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val owner = ReflectionCache.resolveClass(
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 46,
                            2073 - elapsedCpuTime.compareTo(0L),
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = owner.getMethod(
                            decodeBytes(zero, minusOne.toShort(), (minusOne + 3).toByte()),
                            Any::class.java,
                        )
                        ReflectionCache.cache[-1061146696] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception, so its cause is rethrown to surface
                    // the original error; an error with no cause is rethrown as it is.
                    throw e.cause ?: e
                }
                // second picks the key and table slots that are read here and then overwritten at
                // the end of the round.
                val second = try {
                    var method = ReflectionCache.cache[-245091717]
                    if (method == null) {
                        val owner = ReflectionCache.resolveClass(
                            Color.green(0).toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 39,
                            2532 - TextUtils.lastIndexOf("", '0', 0),
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = owner.getMethod(
                            decodeBytes(zero, minusOne.toShort(), (-minusOne).toByte()),
                            Any::class.java,
                        )
                        ReflectionCache.cache[-245091717] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedFirst = keyCopy[state.index % 4].code * 32718
                val tableCharFirst = tableCopy[first]
                // The return value is not used; state is passed in with the mixed key value and a
                // table character and is read again below through state.current.
                try {
                    var method = ReflectionCache.cache[-1807552047]
                    if (method == null) {
                        method = (ReflectionCache.resolveClass(
                            (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 20212).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 74,
                            193 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                        ) as Class<*>).getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.cache[-1807552047] = method
                    }
                    (method as Method).invoke(null, state, mixedFirst, tableCharFirst.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedSecond = keyCopy[second].code * 32718
                val tableCharSecond = tableCopy[first]
                // nextChar comes from the mixed key value and a table character without state, and
                // it replaces the table slot at second.
                val nextChar = try {
                    var method = ReflectionCache.cache[1613469844]
                    if (method == null) {
                        val owner = ReflectionCache.resolveClass(
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 42105).toChar(),
                            TextUtils.lastIndexOf("", '0') + 53,
                            2845 - TextUtils.getOffsetAfter("", 0),
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = owner.getMethod(
                            decodeBytes(zero, minusOne.toShort(), (minusOne + 1).toByte()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        ReflectionCache.cache[1613469844] = method
                    }
                    (method as Method).invoke(null, mixedSecond, tableCharSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[second] = nextChar
                // keyCopy[second] is updated before the XOR, so the output uses the key character
                // just taken from state.current.
                keyCopy[second] = state.current
                val position = state.index
                val dataChar = dataChars[state.index]
                // Each output character XORs the updated key character, the input character and
                // the three masked constants, and keeps only the low 16 bits through
                // toInt().toChar().
                result[position] = (keyCopy[second].code.toLong() xor dataChar.code.toLong()
                    xor (KEY_LONG xor 0x40e4b3fc606ed26aL)
                    xor (KEY_INT.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong()
                    xor (KEY_CHAR.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            return String(result)
        }

        // Builds a short name from the encoded byte table; each byte becomes one character.
        private fun decodeBytes(lengthFactor: Byte, start: Short, base: Byte): String {
            // length grows as lengthFactor goes negative: a lengthFactor of -1 gives 1 + 3 = 4
            // characters.
            val length = 1 - lengthFactor * 3
            // The first character comes from base, or from position minus length when the table is
            // null.
            var value = 104 - base
            var position = start + 4
            val source = encodedBytes
            val decoded = ByteArray(length)
            if (source == null) {
                value = position + -length
            }
            var count = 0
            // Each round stores value, moves position forward and subtracts the table byte there
            // to get the next character, so the first subtraction reads source[start + 5]; the
            // loop stops once length bytes are stored.
            while (true) {
                position++
                decoded[count] = value.toByte()
                if (++count == length) {
                    // Masking with 0xff maps each byte to 0..255, so a negative byte becomes a
                    // char from 128 to 255 instead of a sign-extended value.
                    return String(CharArray(length) { (decoded[it].toInt() and 0xff).toChar() })
                }
                value += -source!![position]
            }
        }
    }
}
