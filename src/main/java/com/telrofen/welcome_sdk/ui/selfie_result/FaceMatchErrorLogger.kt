/*
 * Wraps a call to Timber's Forest.e as a function reference that takes a Throwable, so it can be
 * passed wherever a (Throwable?) -> Any? is expected. The name and signature strings handed to
 * FunctionReferenceImpl come from the companion's decode, which writes its result into a one-slot
 * array that the constructor reads and interns. decode rebuilds text in stages: per-character
 * mapping, flag-driven pairwise mapping, rotation, reversal and shift. Each stage calls helper
 * methods found by reflection and memoised in MethodCache.methods under fixed integer keys.
 * decodeName supplies two of those method names from the nameBytes table, and companion init sets
 * that table and the counters first.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.MethodCache
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber

// Function reference to Timber.Forest::e, used to log errors raised while processing the face match.
internal class FaceMatchErrorLogger(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    Timber.Forest::class.java,
    (arrayOfNulls<Any>(1).also { decode("", true, intArrayOf(), it) }[0] as String).intern(),
    (arrayOfNulls<Any>(1).also { decode("", false, intArrayOf(), it) }[0] as String).intern(),
    0
), (Throwable?) -> Any? {
    // Casts the bound receiver given to the constructor to Timber.Forest and logs p1 through its e
    // method; the counter writes around it change only invokeCounterA and do not affect what is
    // logged.
    override fun invoke(p1: Throwable?) {
        // invokeCounterB keeps its init value of 1 in this code, so entryStep is 40 and
        // invokeCounterA becomes 40; the modulo keeps the counter within 0 to 127.
        val entryStep = invokeCounterB + 39
        invokeCounterA = entryStep % 128
        (this.boundReceiver as Timber.Forest).e(p1)
        val exitStep = invokeCounterB + 87
        invokeCounterA = exitStep % 128
        if (exitStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Holds the decoding tables and step counters as static state shared by all instances; it is
    // initialised once, before the constructor's decode calls run.
    private companion object {
        /**
         * Delta table read by decodeName; set by initNameBytes during companion init.
         */
        private var nameBytes: ByteArray? = null
        private var nameKey: Int = 0
        /**
         * The decode counters are written as (other counter + constant) % 128 at each stage of
         * decode, so each stays within 0 to 127.
         */
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 0
        /**
         * invokeCounterA is written only by invoke, derived from invokeCounterB.
         */
        private var invokeCounterA: Int = 0
        private var invokeCounterB: Int = 0
        /**
         * Source table for decode; it is non-null after init, so decode takes the mapping branch
         * even when the table is empty.
         */
        private var encodedChars: CharArray? = null

        /**
         * initNameBytes runs first so nameBytes is set before any decodeName call that decode may
         * make.
         */
        init {
            initNameBytes()
            decodeCounterA = 0
            decodeCounterB = 1
            invokeCounterA = 0
            invokeCounterB = 1
            encodedChars = charArrayOf()
        }

        // Decodes a string from the encoded character table; the result is stored in out[0].
        private fun decode(encoded: String?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            // Each character of encoded becomes one ISO-8859-1 flag byte; a null encoded skips the
            // flag stage entirely.
            val flags = encoded?.toByteArray(Charsets.ISO_8859_1)
            val cursor = DecodeCursor()
            // The first four entries of params are read as offset, length, shift and rotation;
            // length sets the size of every working array below.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = encodedChars
            // Each table character is passed through a reflected one-int static method and
            // replaced by its Char result in a new array, so encodedChars itself is left
            // unchanged.
            if (table != null) {
                val tableStep = decodeCounterB + 93
                decodeCounterA = tableStep % 128
                val tableLength = table.size
                val decodedTable = CharArray(tableLength)
                for (index in 0 until tableLength) {
                    val loopStep = decodeCounterA + 103
                    decodeCounterB = loopStep % 128
                    val encodedChar = table[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(encodedChar.code)
                        // The Method is looked up once and memoised under this key; later calls
                        // skip loadClass and getMethod.
                        var method: Any? = MethodCache.methods.get(551259601)
                        if (method == null) {
                            // The three loadClass arguments are built from platform calls, and
                            // each sign expression contributes -1, 0 or 1 depending on the value.
                            val classKey = Color.blue(0).toChar()
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val minVolume = AudioTrack.getMinVolume()
                            method = (MethodCache.loadClass(
                                classKey,
                                73 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                121 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            MethodCache.methods.put(551259601, method)
                        }
                        // invoke passes null as the receiver, so the target must be static; a
                        // failure is rethrown as its cause when it has one, which unwraps the
                        // InvocationTargetException from reflection.
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedTable[index] = charValue
                }
                table = decodedTable
            }
            var chars = CharArray(length)
            // Copies length characters starting at offset from the mapped table; offset plus
            // length must fit within the table.
            System.arraycopy(table, offset, chars, 0, length)
            // Each position is mapped by one of two reflected two-int methods, given the current
            // char and the previous output char, so each result depends on the one before it.
            if (flags != null) {
                val result = CharArray(length)
                cursor.position = 0
                // The first position pairs with the zero char.
                var previous = '\u0000'
                while (cursor.position < length) {
                    val flagStep = decodeCounterB + 117
                    decodeCounterA = flagStep % 128
                    // Flag parity decides the branch: an odd flagStep picks the first method on
                    // flag 0, an even one on flag 1; for example decodeCounterB 1 gives flagStep
                    // 118, so a flag byte of 1 picks the first method.
                    if (if (flagStep % 2 != 0) flags[cursor.position].toInt() == 0 else flags[cursor.position].toInt() == 1) {
                        val position = cursor.position
                        val current = chars[cursor.position]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MethodCache.methods.get(-630908367)
                            if (method == null) {
                                val classKey = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                method = (MethodCache.loadClass(
                                    classKey,
                                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 74,
                                    267 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                MethodCache.methods.put(-630908367, method)
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[position] = charValue
                    } else {
                        val position = cursor.position
                        val current = chars[cursor.position]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MethodCache.methods.get(-1193249630)
                            if (method == null) {
                                val classKey = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                                val classIndex = 90 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val decoderClass = MethodCache.loadClass(
                                    classKey,
                                    classIndex,
                                    (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1609
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                // The method name for this lookup comes from decodeName with seed
                                // 1.
                                decodeName(0, 0, 1, nameOut)
                                method = decoderClass.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                MethodCache.methods.put(-1193249630, method)
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[position] = charValue
                    }
                    // Carries this position's output into the next position's call.
                    previous = result[cursor.position]
                    // cursor.position is not incremented anywhere in this loop; the reflected
                    // method, given the cursor twice, is what must move position forward for the
                    // loop to end.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = MethodCache.methods.get(61910177)
                        if (method == null) {
                            val classKey = (TextUtils.lastIndexOf("", '0', 0, 0) + 7809).toChar()
                            val classIndex = TextUtils.getCapsMode("", 0, 0) + 84
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val advanceClass = MethodCache.loadClass(
                                classKey,
                                classIndex,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1085
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            // Seed 0 here, against 1 above, changes the first byte and therefore
                            // the name looked up.
                            decodeName(0, 0, 0, nameOut)
                            method = advanceClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            MethodCache.methods.put(61910177, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // From here chars holds the flag-stage output.
                chars = result
            }
            var next: Int
            // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab",
            // because the first 3 slots take copy[2..5) and the last 2 take copy[0..2).
            if (rotation > 0) {
                val rotateStep = decodeCounterB + 105
                decodeCounterA = rotateStep % 128
                // The snapshot is needed because both arraycopy calls write into chars.
                val copy = CharArray(length)
                next = 0
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            } else {
                next = 0
            }
            // Writes chars[length-1-i] into slot i; next carries the index from one iteration to
            // the next.
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    cursor.position = next
                    if (cursor.position >= length) {
                        break
                    }
                    val reverseStep = decodeCounterB + 7
                    decodeCounterA = reverseStep % 128
                    reversed[cursor.position] = chars[length - cursor.position - 1]
                    next = cursor.position + 1
                }
                chars = reversed
            }
            // Subtracts shift from each character code, for example shift 3 turns 'd' into 'a'.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    chars[cursor.position] = chars[cursor.position] - params[2]
                    cursor.position++
                    val shiftStep = decodeCounterB + 37
                    decodeCounterA = shiftStep % 128
                }
            }
            // The caller gets the result only through out[0].
            out[0] = String(chars)
        }

        // Builds a short method name from the name byte table; the result is stored in out[0].
        private fun decodeName(start: Short, size: Short, seed: Int, out: Array<Any?>) {
            // position starts at start*4+4 in nameBytes; the first output byte is 68 minus seed,
            // and each later byte adds the next nameBytes entry as a delta.
            var position = start * 4 + 4
            val doubledSize = size * 2
            var value = 68 - seed
            val data = nameBytes
            // The result length is 1 - 2*size, so size 0 gives a one-byte name and ends on the
            // first pass.
            val result = ByteArray(1 - doubledSize)
            val last = 0 - doubledSize
            var index: Int
            // When nameBytes is null the starting value also absorbs position, which is then
            // advanced once.
            if (data == null) {
                index = 0
                value = position++ + value
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char when read as ISO-8859-1.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                val delta = data!![position]
                position++
                value += delta
            }
        }

        /**
         * Called from companion init before the counters and encodedChars are set.
         */
        private fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameKey = 240
        }
    }
}
