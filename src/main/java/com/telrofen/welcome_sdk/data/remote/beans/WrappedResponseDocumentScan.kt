/*
 * Holds an optional success pair and an optional failure, compares and hashes instances by both,
 * and builds toString from three strings produced by decodeString around the pair and the failure.
 * The accessors, equals and hashCode also step the shared companion counters counterA and counterB
 * modulo 128. getError and equals throw NullPointerException when their step has a given parity.
 * decodeString makes each output char by calling four helper methods found through
 * ReflectionHelper and cached in its methodCache, with decodeName building helper method names
 * from keyBytes. The companion init must set keyBytes and the key values before any decoding runs.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionHelper
import java.lang.reflect.Method

/**
 * Primary constructor: failure defaults to null, so passing only a pair gives an instance with no
 * error.
 */
class WrappedResponseDocumentScan constructor(
    private val pair: Pair<ResponseSuccess, IResponseDocumentScan?>?,
    private val failure: Throwable? = null
) {

    // Bit 1 of the mask drops the pair, bit 2 drops the failure.
    constructor(pair: Pair<ResponseSuccess, IResponseDocumentScan?>?, failure: Throwable?, mask: Int) : this(
        if ((mask and 1) != 0) null else pair,
        if ((mask and 2) != 0) null else failure
    )

    /**
     * Mask 3 sets both bits, so this instance has a null pair and a null failure.
     */
    constructor() : this(null, null, 3)

    fun getDocumentScanPair(): Pair<ResponseSuccess, IResponseDocumentScan?>? {
        // The counters move but do not affect the result. For example, with counterA 0, counterB
        // becomes 85 and counterA becomes (85 + 43) % 128 = 0 again.
        val step = counterA + 85
        counterB = step % 128
        val current = counterB
        val parity = step % 2
        val result = pair
        val nextStep = current + 43
        counterA = nextStep % 128
        val nextParity = nextStep % 2
        return result
    }

    fun getError(): Throwable? {
        // Step is counterA + 3, in 3..130 because the counters stay in 0..127. An even step
        // throws: counterA 1 gives 4 and throws, while counterA 0 gives 3 and returns failure.
        val step = counterA + 3
        counterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return failure
    }

    override fun equals(other: Any?): Boolean {
        // Throws when counterB + 65 is odd. Right after class init counterB is 47, so 112 is even
        // and the comparison proceeds.
        var base = counterB
        val step = base + 65
        var next = step % 128
        counterA = next
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        // Identity is checked first, so an instance equals itself without comparing fields.
        if (this === other) {
            base += 89
            counterA = base % 128
            val parity = base % 2
            return true
        }
        if (other !is WrappedResponseDocumentScan) {
            next += 109
            counterB = next % 128
            val parity = next % 2
            return false
        }
        // Kotlin's != calls equals and handles nulls, so two null pairs count as equal.
        if (pair != other.pair) {
            val mismatchStep = counterB + 85
            counterA = mismatchStep % 128
            val parity = mismatchStep % 2
            return false
        }
        // Throwable does not override equals, so two distinct exception objects compare unequal
        // unless their class defines equality.
        if (failure != other.failure) {
            return false
        }
        val matchStep = counterB + 69
        counterA = matchStep % 128
        val parity = matchStep % 2
        return true
    }

    override fun hashCode(): Int {
        val pair = this.pair
        var failureHash = 0
        val pairHash: Int
        // A null pair adds 0 or 1 depending on the parity of counterA + 93. With counterA 0 the
        // sum is 93, which is odd, so it adds 0. With counterA 1 the sum is 94, so it adds 1.
        if (pair == null) {
            val step = counterA + 93
            counterB = step % 128
            pairHash = if (step % 2 == 0) 1 else 0
        } else {
            pairHash = pair.hashCode()
        }
        // This is the usual 31-multiplier combination, and a null failure adds 0. A pair hash of 1
        // with no failure gives 31.
        val partial = pairHash * 31
        val failure = this.failure
        if (failure == null) {
            val step = counterA + 105
            counterB = step % 128
            val parity = step % 2
        } else {
            failureHash = failure.hashCode()
        }
        return partial + failureHash
    }

    override fun toString(): String {
        // buildDescription reads only the first array element, which must be a
        // WrappedResponseDocumentScan.
        return buildDescription(arrayOf(this), 570546222, -570546222, System.identityHashCode(this)) as String
    }

    companion object {
        /**
         * Byte source that decodeName reads to derive each method name.
         */
        private var keyBytes: ByteArray? = null
        private var keyOffset = 0
        private var keyLong = 0L
        private var keyChar = '\u0000'
        private var keyInt = 0
        /**
         * stateA and stateB are stepped only inside decodeString, while counterA and counterB are
         * stepped by the instance methods.
         */
        private var stateA = 0
        private var stateB = 0
        private var counterA = 0
        private var counterB = 0

        /**
         * Keys are set before any method can call decodeString. After this block counterB is (0 +
         * 47) % 128 = 47.
         */
        init {
            initKeyBytes()
            stateA = 0
            stateB = 1
            counterA = 0
            counterB = 1
            initKeys()
            val step = counterA + 47
            counterB = step % 128
            val parity = step % 2
        }

        @JvmStatic
        fun buildDescription(args: Array<Any?>, seed: Int, offset: Int, identity: Int): Any {
            val scan = args[0] as WrappedResponseDocumentScan
            val pair = scan.pair
            val failure = scan.failure
            // The 86 is only the builder's initial capacity; the string grows as needed.
            val builder = StringBuilder(86)
            // Each part's seed and shift come from platform calls with constant arguments, so they
            // are the same on every call.
            val firstSeed = (View.getDefaultSize(0, 0) + 53789).toChar()
            val firstShift = -495964008 + TextUtils.lastIndexOf("", '0', 0)
            val firstPart = arrayOfNulls<Any>(1)
            decodeString("", "", firstSeed, "\u0000\u0000\u0000\u0000", firstShift, firstPart)
            // The result reads part one, then the pair, then part two, then the failure, then part
            // three. A null pair or failure is appended as "null".
            val withPair = builder.append((firstPart[0] as String).intern()).append(pair)
            val secondSeed = KeyEvent.keyCodeFromString("").toChar()
            val secondShift = ExpandableListView.getPackedPositionType(0L)
            val secondPart = arrayOfNulls<Any>(1)
            decodeString("", "", secondSeed, "\u0000\u0000\u0000\u0000", secondShift, secondPart)
            val withFailure = withPair.append((secondPart[0] as String).intern()).append(failure)
            val complexToFloat = TypedValue.complexToFloat(0)
            val sign = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
            val thirdSeed = (sign + 31977).toChar()
            val thirdShift = -1917107275 - View.combineMeasuredStates(0, 0)
            val thirdPart = arrayOfNulls<Any>(1)
            decodeString("", "", thirdSeed, "\u0000\u0000\u0000\u0000", thirdShift, thirdPart)
            val description = withFailure.append((thirdPart[0] as String).intern()).toString()
            val step = counterA + 67
            counterB = step % 128
            val parity = step % 2
            return description
        }

        private fun initKeys() {
            // The three key values are each XORed with the same 64-bit mask inside decodeString's
            // output step.
            keyLong = 4676060209648423530L
            keyInt = -1824588785
            keyChar = '\ud26a'
        }

        private fun initKeyBytes() {
            keyBytes = byteArrayOf()
            keyOffset = 113
        }

        /**
         * Key, data and table must be non-null because of the !! operators. The key needs at least
         * four chars, since indexes 0..3 are read, and the table needs at least three. The result
         * has one char per data char, so empty data gives an empty string without entering the
         * loop.
         */
        private fun decodeString(key: String?, data: String?, seed: Char, table: String?, shift: Int, out: Array<Any?>) {
            val tableChars = table?.toCharArray()
            val dataChars: CharArray?
            if (data != null) {
                val step = stateA + 85
                stateB = step % 128
                val parity = step % 2
                dataChars = data.toCharArray()
            } else {
                dataChars = null
            }
            val keyChars = key?.toCharArray()
            // DecodeState carries the loop index and a current char between this loop and the
            // reflective helpers.
            val state = DecodeState()
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            // The working copies are changed in place each round, so the key and table start from
            // seed-adjusted copies of the inputs.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift).toChar()
            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            state.index = 0
            val step = stateB + 23
            stateA = step % 128
            val parity = step % 2
            while (state.index < dataLength) {
                val loopStep = stateB + 21
                stateA = loopStep % 128
                val loopParity = loopStep % 2

                val tableIndex: Int
                val keyIndex: Int
                try {
                    val firstArgs = arrayOf<Any?>(state)
                    // Each helper method is looked up once, under a fixed integer key, and then
                    // reused from methodCache.
                    var firstMethod = ReflectionHelper.methodCache.get(-1061146696)
                    if (firstMethod == null) {
                        val helperClass = ReflectionHelper.findClass(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            TextUtils.indexOf("", '0') + 47,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 2072
                        ) as Class<*>
                        val start: Byte = 0
                        val base = (start + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // decodeName writes the helper's method name into name[0].
                        decodeName(start.toShort(), base, (base - 2).toByte(), name)
                        firstMethod = helperClass.getMethod(name[0] as String, Any::class.java)
                        ReflectionHelper.methodCache.put(-1061146696, firstMethod)
                    }
                    // The first helper returns the table position read this round.
                    tableIndex = (firstMethod as Method).invoke(null, *firstArgs) as Int

                    val secondArgs = arrayOf<Any?>(state)
                    var secondMethod = ReflectionHelper.methodCache.get(-245091717)
                    if (secondMethod == null) {
                        val helperClass = ReflectionHelper.findClass(
                            TextUtils.getTrimmedLength("").toChar(),
                            39 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            2533 - KeyEvent.normalizeMetaState(0)
                        ) as Class<*>
                        val start: Byte = 0
                        val base = (start + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(start.toShort(), base, (base - 1).toByte(), name)
                        secondMethod = helperClass.getMethod(name[0] as String, Any::class.java)
                        ReflectionHelper.methodCache.put(-245091717, secondMethod)
                    }
                    // The second helper returns the key position that is written this round.
                    keyIndex = (secondMethod as Method).invoke(null, *secondArgs) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps helper exceptions in InvocationTargetException, so the
                    // cause is rethrown when present and callers see the helper's own exception.
                    throw e.cause ?: e
                }

                // Key chars are taken in a cycle of four, by index % 4.
                val mixed = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    val args = arrayOf<Any?>(state, mixed, tableChar.code)
                    var method = ReflectionHelper.methodCache.get(-1807552047)
                    if (method == null) {
                        method = (ReflectionHelper.findClass(
                            (TextUtils.lastIndexOf("", '0') + 20214).toChar(),
                            74 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 194
                        ) as Class<*>).getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionHelper.methodCache.put(-1807552047, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val keyMixed = keyCopy[keyIndex].code * 32718
                val sourceChar = tableCopy[tableIndex]
                val replacement: Char
                try {
                    val args = arrayOf<Any?>(keyMixed, sourceChar.code)
                    var method = ReflectionHelper.methodCache.get(1613469844)
                    if (method == null) {
                        val helperClass = ReflectionHelper.findClass(
                            (42105 - Color.alpha(0)).toChar(),
                            51 - ImageFormat.getBitsPerPixel(0),
                            2845 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>
                        val start: Byte = 0
                        val base = start
                        val name = arrayOfNulls<Any>(1)
                        decodeName(start.toShort(), base, base, name)
                        method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionHelper.methodCache.put(1613469844, method)
                    }
                    // The fourth helper turns the scaled key char and the table char into the char
                    // stored back into the table.
                    replacement = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Order matters here: the table slot is updated first, then the key slot takes
                // state.current, and the next statement reads that new key char.
                tableCopy[keyIndex] = replacement
                keyCopy[keyIndex] = state.current
                val position = state.index
                val dataChar = dataChars[state.index]
                // The Int and Char keys are narrowed after unmasking, so only their low bits take
                // part. The combined value is then cut to a 16-bit char.
                result[position] = ((keyCopy[keyIndex].code xor dataChar.code).toLong()
                        xor (keyLong xor 0x40e4b3fc606ed26aL)
                        xor (keyInt.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            // The decoded text is returned through out[0] rather than as a return value.
            out[0] = String(result)
        }

        /**
         * Builds length * 4 + 1 bytes. The first byte is 104 - base, and each later byte is the
         * previous value minus keyBytes at an index that starts at start * 4 + 4. For example,
         * length 1 gives five bytes and reads four source bytes.
         */
        private fun decodeName(start: Short, base: Byte, length: Byte, out: Array<Any?>) {
            var index = start * 4 + 4
            var value = 104 - base
            val last = length * 4
            val source = keyBytes
            val bytes = ByteArray(last + 1)
            var position: Int
            // Without a source array the starting value becomes last - value and the read index
            // moves forward by one.
            if (source == null) {
                value = -value + last
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                val nextPosition = position + 1
                // The byte at position last is written before this check, so the array is filled
                // through its final slot.
                if (position == last) {
                    // Each byte becomes one char in 0..255.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Only the low 8 bits of each running value are kept when it is stored as a byte.
                value = -source!![index] + value
                index++
                position = nextPosition
            }
        }
    }
}
