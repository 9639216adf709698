/*
 * Holds one eKYC check result (a key, a status and a list of reason codes) and builds it from JSON
 * or renders it as text. fromJson looks up three JSON fields whose names come from decodeChars,
 * and toString joins the three fields with four label pieces from decodeBlocks. Both decoders call
 * helper methods found by reflection, keyed by an integer id in ReflectionCache and named by bytes
 * that blockMethodName or charMethodName rebuild. equals, hashCode, toString and the decoders also
 * step the shared counter fields as a side effect.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.extensions.getJSONArrayOrEmpty
import com.telrofen.welcome_sdk.commons.extensions.ifNotEmpty
import java.lang.reflect.Method
import org.json.JSONObject

// Counters stepped alongside the decoders; certain parities raise exceptions.
private var slotA = 0
private var slotB = 1
private var recognitionThreshold = 1
/**
 * Starts at (1 + 93) % 128 = 94, and equals, hashCode and toString keep changing it.
 */
private var maskThreshold = (recognitionThreshold + 93) % 128

// Round key material for the block decoder.
private val keyTable = intArrayOf()

// Step values used to rebuild reflected method names.
private val nameBytes = byteArrayOf()

/**
 * NaN fails both comparisons and so gives -1.
 */
private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

/** Returns the cached reflective method for [id], resolving it once through [lookup]. */
private inline fun cachedMethod(id: Int, lookup: () -> Method): Method {
    // The cache is checked first, and lookup runs only when there is no entry for this id, so the
    // reflective class and method search runs once for each id while the entry stays cached.
    var method = ReflectionCache.methods.get(id)
    if (method == null) {
        method = lookup()
        ReflectionCache.methods.put(id, method)
    }
    return method as Method
}

/** Runs a reflective call, rethrowing the underlying cause of a wrapped failure. */
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Reflective invoke wraps the callee's exception in an InvocationTargetException, so
        // rethrowing the cause lets the caller see the real exception. A throwable with no cause,
        // such as a failed method lookup, is rethrown as it is.
        throw e.cause ?: e
    }

/** Rebuilds a reflected method name from a start value and the step table. */
private fun blockMethodName(seed: Int, offset: Int, base: Int): String {
    // The name has seed*3+1 bytes, so every call here passes seed 0, gets one byte and never reads
    // nameBytes. The first byte is base+108, and each later byte subtracts the next table step.
    val length = seed * 3 + 1
    var index = offset * 2 + 4
    var value = base + 108
    val bytes = ByteArray(length)
    var position = 0
    bytes[position++] = value.toByte()
    while (position != length) {
        val step = nameBytes[index]
        index++
        value -= step
        bytes[position++] = value.toByte()
    }
    // ISO-8859-1 maps each byte to one char in 0..255, so a negative byte becomes a char of 128 or
    // higher and no byte is lost.
    return String(bytes, Charsets.ISO_8859_1)
}

/** Decodes [data] (two ints per block) with the round keys and keeps the first [length] chars. */
private fun decodeBlocks(data: IntArray, length: Int): String {
    // The key table is mapped twice through the same one-int reflective method (id -2048914987).
    // The second result becomes the round keys, and the first is kept only for its size.
    val state = BlockCipherState()
    val block = CharArray(4)
    val out = CharArray(data.size * 2)
    var keys = keyTable
    val transformedKeys = IntArray(keys.size)
    for (i in keys.indices) {
        transformedKeys[i] = unwrapping {
            cachedMethod(-2048914987) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                (ReflectionCache.loadClass(
                    (globalActionKeyTimeout.compareTo(0L) - 1).toChar(),
                    46 - View.resolveSize(0, 0),
                    2072 - TextUtils.getTrimmedLength("")
                ) as Class<*>).getMethod(blockMethodName(0, 0, 2), Int::class.javaPrimitiveType)
            }.invoke(null, keys[i]) as Int
        }
    }
    // From here keys only supplies the copy length at the arraycopy. Both arrays have keyTable's
    // size, so the full second-pass result is copied.
    keys = transformedKeys
    val roundKeys = IntArray(keys.size)
    var sourceKeys = keyTable
    val copiedKeys = IntArray(sourceKeys.size)
    var i = 0
    while (i < sourceKeys.size) {
        slotA = (slotB + 71) % 128
        copiedKeys[i] = unwrapping {
            cachedMethod(-2048914987) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                (ReflectionCache.loadClass(
                    (globalActionKeyTimeout.compareTo(0L) - 1).toChar(),
                    46 - View.MeasureSpec.getSize(0),
                    ((Process.getThreadPriority(0) + 20) shr 6) + 2072
                ) as Class<*>).getMethod(blockMethodName(0, 0, 2), Int::class.javaPrimitiveType)
            }.invoke(null, sourceKeys[i]) as Int
        }
        i++
        slotA = (slotB + 21) % 128
    }
    sourceKeys = copiedKeys
    System.arraycopy(sourceKeys, 0, roundKeys, 0, keys.size)
    state.index = 0
    // Each block reads data[index] and data[index + 1], so data.size must be even. This loop never
    // changes state.index itself, so it relies on the reflective calls that receive state to move
    // the index forward.
    while (state.index < data.size) {
        // Each int is split into its high and low 16-bit halves. Example: 0x00010002 gives chars 1
        // and 2, and the next line rebuilds (1 shl 16) + 2 = 0x00010002.
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // Paired with the call after the rounds, so both calls bracket the processing of one
        // block.
        BlockCipherState.reverseKeys(roundKeys)
        // The rounds use roundKeys[0..15] and the final step uses indices 16 and 17, so the key
        // table needs at least 18 entries.
        for (round in 0 until 16) {
            slotA = (slotB + 97) % 128
            // In each round the left half is XORed with the round key and passed through
            // roundFunction. A reflective four-argument method (id -488173847) turns that value
            // and state into the new right half, and the old right half becomes the new left half.
            state.left = state.left xor roundKeys[round]
            val mixed = BlockCipherState.roundFunction(state.left)
            val next = unwrapping {
                cachedMethod(-488173847) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    (ReflectionCache.loadClass(
                        (packedPositionForChild.compareTo(0L) + 60169).toChar(),
                        52 - zoomControlsTimeout.compareTo(0L),
                        801 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                    ) as Class<*>).getMethod(
                        blockMethodName(0, 0, 3),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                }.invoke(null, state, mixed, state, state) as Int
            }
            state.left = state.right
            state.right = next
        }
        // Swaps the halves back, which undoes the swap made by the last round, and then XORs both
        // halves with round keys 16 and 17.
        val swap = state.left
        state.left = state.right
        state.right = swap
        state.right = state.right xor roundKeys[16]
        state.left = state.left xor roundKeys[17]
        // The choice of ushr over shr does not change the char, because toChar keeps only the low
        // 16 bits either way.
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        BlockCipherState.reverseKeys(roundKeys)
        // out holds two chars for each input int, so the block that starts at index i fills
        // out[2i] through out[2i + 3].
        out[state.index * 2] = block[0]
        out[state.index * 2 + 1] = block[1]
        out[state.index * 2 + 2] = block[2]
        out[state.index * 2 + 3] = block[3]
        unwrapping {
            cachedMethod(819596022) {
                (ReflectionCache.loadClass(
                    (Process.getGidForName("") + 31182).toChar(),
                    44 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    2118 - ExpandableListView.getPackedPositionGroup(0L)
                ) as Class<*>).getMethod(blockMethodName(0, 0, 0), Any::class.java, Any::class.java)
            }.invoke(null, state, state)
        }
    }
    // Keeps the first length chars, so length must not exceed data.size * 2. Example: the last
    // toString piece decodes 2 ints into 4 chars, and Color.argb(0, 0, 0, 0) + 1 = 1 keeps one of
    // them.
    val result = String(out, 0, length)
    slotB = (slotA + 85) % 128
    return result
}

/**
 * The three values are fixed at construction and are private, so callers see them only through
 * equals, hashCode and toString.
 */
class EKYCResultCheck(
    private val key: String,
    private val status: String,
    private val reasonCodes: List<String>
) {

    /**
     * Two results are equal when key, status and reasonCodes are all equal by value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EKYCResultCheck) {
            val flag = maskThreshold + 125
            recognitionThreshold = flag % 128
            if (flag % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }

        if (this.key != other.key) {
            recognitionThreshold = (maskThreshold + 109) % 128
            return false
        }
        if (this.status != other.status) return false
        // List equality compares elements in order, so the same codes in a different order make
        // the results unequal.
        if (this.reasonCodes != other.reasonCodes) {
            maskThreshold = (recognitionThreshold + 65) % 128
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        maskThreshold = (recognitionThreshold + 65) % 128
        // Uses the same three fields as equals with multiplier 31, so equal results get equal
        // hashes. The result is not cached.
        val result = (key.hashCode() * 31 + status.hashCode()) * 31 + reasonCodes.hashCode()
        val flag = maskThreshold + 55
        recognitionThreshold = flag % 128
        if (flag % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun toString(): String {
        // The label pieces come out 20, 9, 14 and 1 chars long: complexToFloat(0) is 0,
        // combineMeasuredStates(0, 0) is 0 and getMaxVolume() is 1. The 92 only sets the builder's
        // starting capacity, and it grows if it needs more room. intern makes repeated calls share
        // one instance of each piece.
        val text = StringBuilder(92)
            .append(decodeBlocks(intArrayOf(), 20 - signOf(TypedValue.complexToFloat(0))).intern())
            .append(key)
            .append(decodeBlocks(intArrayOf(), 9 - View.combineMeasuredStates(0, 0)).intern())
            .append(status)
            .append(decodeBlocks(intArrayOf(), 15 - signOf(AudioTrack.getMaxVolume())).intern())
            .append(reasonCodes)
            .append(decodeBlocks(intArrayOf(-676076456, 208489257), Color.argb(0, 0, 0, 0) + 1).intern())
            .toString()
        val flag = maskThreshold + 93
        recognitionThreshold = flag % 128
        if (flag % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return text
    }

    companion object {
        // Counters stepped while parsing and decoding; certain parities raise exceptions.
        private var listSlotA = 0
        private var listSlotB = 1
        private var charSlotA = 0
        private var charSlotB = 1

        // Encoded characters of the JSON field names.
        private val encodedChars = charArrayOf()
        /**
         * Passed as the third long argument of the reflective mixing method in decodeChars, the
         * same for every character.
         */
        private const val CHAR_KEY = 5329298908451436112L

        // Step values used to rebuild reflected method names.
        private val methodNameBytes = byteArrayOf()
        /**
         * nameFlags and 1 is 1, so the name calls in decodeChars pass (1, 0, 0): one byte and no
         * table read.
         */
        private val nameFlags = 247

        @JvmStatic
        fun fromJson(json: JSONObject): EKYCResultCheck {
            // optString gives an empty string when the field is missing. The three name lengths
            // are 3, 6 and 11, at offsets 0, 3 and 9, which places the names back to back in
            // encodedChars.
            val key = json.optString(
                decodeChars(
                    (TextUtils.indexOf("", '0') + 15007).toChar(),
                    signOf(AudioTrack.getMaxVolume()) + 2,
                    View.combineMeasuredStates(0, 0)
                ).intern()
            )
            val status = json.optString(
                decodeChars(
                    (KeyEvent.getModifierMetaStateMask().toByte() + 13178).toChar(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                    ImageFormat.getBitsPerPixel(0) + 4
                ).intern()
            )
            val array = json.getJSONArrayOrEmpty(
                decodeChars(
                    (15372 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                    11 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 8
                ).intern()
            )
            // Array entries are passed through ifNotEmpty in array order, and its lambda appends
            // them to the list.
            val reasonCodes = ArrayList<String>()
            val length = array.length()
            listSlotA = (listSlotB + 43) % 128
            for (i in 0 until length) {
                array.optString(i).ifNotEmpty { reasonCodes.add(it) }
                listSlotB = (listSlotA + 115) % 128
            }

            return EKYCResultCheck(key, status, reasonCodes)
        }

        /** Decodes [length] chars of [encodedChars] starting at [offset] with [key]. */
        private fun decodeChars(key: Char, length: Int, offset: Int): String {
            // The first pass turns each encoded char into a long with one reflective call, then
            // mixes it with its position, CHAR_KEY and the key char through a second call. The
            // second pass narrows each long to a char. This method never advances the cursor
            // itself; only the reflective call that receives cursor can, so that call is what ends
            // each loop.
            val cursor = DecodeCursor()
            val decoded = LongArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                val slot = cursor.position
                // offset + length must stay within encodedChars, or this read goes out of bounds.
                val encoded = encodedChars[offset + cursor.position]
                val expanded = unwrapping {
                    cachedMethod(1694590816) {
                        (ReflectionCache.loadClass(
                            Color.blue(0).toChar(),
                            82 - ExpandableListView.getPackedPositionChild(0L),
                            3753 - TextUtils.indexOf("", '0', 0, 0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    }.invoke(null, encoded.code) as Long
                }
                val position = cursor.position.toLong()
                val mixed = unwrapping {
                    cachedMethod(1489347031) {
                        (ReflectionCache.loadClass(
                            (KeyEvent.keyCodeFromString("") + 52701).toChar(),
                            84 - Color.alpha(0),
                            1002 - ExpandableListView.getPackedPositionType(0L)
                        ) as Class<*>).getMethod(
                            charMethodName(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    }.invoke(null, expanded, position, CHAR_KEY, key.code) as Long
                }
                decoded[slot] = mixed
                unwrapping {
                    cachedMethod(1597948195) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val flag = nameFlags and 1
                        (ReflectionCache.loadClass(
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 46,
                            2072 - signOf(pointLength)
                        ) as Class<*>).getMethod(charMethodName(flag, flag - 1, flag - 1), Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
                charSlotA = (charSlotB + 79) % 128
            }
            val chars = CharArray(length)
            cursor.position = 0
            charSlotA = (charSlotB + 59) % 128
            while (cursor.position < length) {
                val flag = charSlotA + 103
                charSlotB = flag % 128
                if (flag % 2 == 0) {
                    chars[cursor.position] = decoded[cursor.position].toInt().toChar()
                    unwrapping {
                        cachedMethod(1597948195) {
                            val nameFlag = nameFlags and 1
                            (ReflectionCache.loadClass(
                                View.getDefaultSize(0, 0).toChar(),
                                46 - Gravity.getAbsoluteGravity(0, 0),
                                TextUtils.indexOf("", '0') + 2073
                            ) as Class<*>).getMethod(
                                charMethodName(nameFlag, nameFlag - 1, nameFlag - 1),
                                Any::class.java,
                                Any::class.java
                            )
                        }.invoke(null, cursor, cursor)
                    }
                    throw NullPointerException()
                }
                // toInt().toChar() keeps the low 16 bits of the mixed long.
                chars[cursor.position] = decoded[cursor.position].toInt().toChar()
                unwrapping {
                    cachedMethod(1597948195) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val nameFlag = nameFlags and 1
                        (ReflectionCache.loadClass(
                            signOf(complexToFraction).toChar(),
                            46 - TextUtils.getOffsetAfter("", 0),
                            2072 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        ) as Class<*>).getMethod(
                            charMethodName(nameFlag, nameFlag - 1, nameFlag - 1),
                            Any::class.java,
                            Any::class.java
                        )
                    }.invoke(null, cursor, cursor)
                }
            }
            return String(chars)
        }

        /** Rebuilds a reflected method name from a start value and the step table. */
        private fun charMethodName(first: Int, second: Int, count: Int): String {
            // The first byte is 99 - 2*first, and the table is read from index 4 - 4*second for
            // count*2 more bytes. With count 0, as in every call here, the result is one byte and
            // the table is never read.
            var value = 99 - first * 2
            var index = 4 - second * 4
            val last = count * 2
            val bytes = ByteArray(last + 1)
            var position = 0
            bytes[position] = value.toByte()
            while (position != last) {
                val step = methodNameBytes[index]
                index++
                position++
                value -= step
                bytes[position] = value.toByte()
            }
            return String(bytes, Charsets.ISO_8859_1)
        }
    }
}
