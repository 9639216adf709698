/*
 * Maps an HTTP response body whose JSON holds an array of objects into a ResponseDocuments wrapper
 * of Document pairs, and renders that wrapper as text. The companion's map calls parse, which
 * reads the body once, looks up the array and the two string fields of each element by keys that
 * decodeChars produces at run time, and builds one Document per element. toString gets its prefix
 * and suffix from Tables.decodeString, which fills a one-element result array instead of
 * returning. Both decoders resolve helper methods by reflection on first use and store them in
 * ReflectionCache.methodCache under fixed integer ids, so later calls reuse the cached Method.
 * Counters kept modulo 128, in Tables and in the companion, persist across calls and choose
 * between branches by parity.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CharDecoderState
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ReflectionCache

import java.io.IOException
import java.lang.reflect.Method

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

// Runs a reflective step and rethrows the underlying cause when there is one.
private inline fun <T> invokeUnwrapped(block: () -> T): T {
    try {
        return block()
    } catch (e: Throwable) {
        // Reflective invoke wraps an exception thrown by the target in InvocationTargetException,
        // so rethrowing the cause lets callers see the helper's own exception; a throwable with no
        // cause is rethrown as it is.
        throw e.cause ?: e
    }
}

/**
 * Holds the parsed list, which pages hands back as it is.
 */
class ResponseDocuments(
    private val documents: List<Document>
) {

    /**
     * Before returning the list, the getter advances Tables.flag from Tables.state. For example,
     * state 0 gives next 69, which is odd, so the list is returned; an even sum throws
     * NullPointerException instead.
     */
    val pages: List<Document>
        get() {
            val current = Tables.state
            val next = current + 69
            Tables.flag = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            val list = documents
            // Flag is recomputed from the earlier state snapshot rather than from next, so with
            // state 0 it ends at 59.
            Tables.flag = (current + 59) % 128
            return list
        }

    /**
     * The text is a run-time prefix, then the list's own toString, then a run-time suffix; the
     * capacity of 45 is only the builder's starting size.
     */
    override fun toString(): String {
        val firstSeed = KeyEvent.getDeadChar(0, 0) - 47
        val firstOffset = -1497744382 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val prefixResult = arrayOfNulls<Any>(1)
        // The sign of degrees is mapped to -1, 0 or 1 and passed as the shift argument; the other
        // arguments are also derived from platform calls.
        Tables.decodeString(firstSeed, firstOffset, (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toShort(), 928243944 - Color.blue(0), (-116 - KeyEvent.normalizeMetaState(0)).toByte(), prefixResult)
        // intern returns the pooled canonical instance of the produced string.
        val prefix = (prefixResult[0] as String).intern()
        val stringBuilder = StringBuilder(45)
        stringBuilder.append(prefix).append(documents)
        val secondSeed = KeyEvent.getDeadChar(0, 0) - 47
        val suffixResult = arrayOfNulls<Any>(1)
        Tables.decodeString(secondSeed, -1497744355 - ImageFormat.getBitsPerPixel(0), (ViewConfiguration.getLongPressTimeout() shr 16).toShort(), 928243903 - View.MeasureSpec.makeMeasureSpec(0, 0), (15 - ImageFormat.getBitsPerPixel(0)).toByte(), suffixResult)
        val text = stringBuilder.append((suffixResult[0] as String).intern()).toString()
        // Tables.state is advanced from Tables.flag after the text is built, so the next pages
        // call starts from a changed counter.
        val next = Tables.flag + 69
        Tables.state = next % 128
        return text
    }

    /**
     * Holds the keys and tables that decodeString and buildName read, plus step counters that
     * decodeString rewrites on every call. All of this is object-wide state shared by every
     * ResponseDocuments instance.
     */
    private object Tables {
        /**
         * Each key and table entry is XORed with this 64-bit constant and then narrowed to the
         * width it needs before use.
         */
        private const val XOR_KEY = -0x31bfa15d8c06fb83L
        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0
        private var indexKey: Int = 0
        private var shortTable: ShortArray? = null
        private var mixKey: Int = 0
        private var byteTable: ByteArray? = null
        private var lengthKey: Int = 0
        private var stepA: Int = 0
        private var stepB: Int = 0
        /**
         * state and flag are also read and written from pages and toString.
         */
        var state: Int = 0
        var flag: Int = 0

        /**
         * Runs on first access to Tables. It fills the name bytes and keys, then derives state
         * from flag: flag 1 gives 30.
         */
        init {
            initNameBytes()
            stepA = 0
            stepB = 1
            state = 0
            flag = 1
            initKeys()
            val next = flag + 29
            state = next % 128
        }

        // Decodes an obfuscated string; helper methods are resolved reflectively and cached by id.
        fun decodeString(lengthSeed: Int, offset: Int, shift: Short, mixSeed: Int, mask: Byte, result: Array<Any?>) {
            // The output goes to result[0]. decoderState carries index, current, previous and
            // counter between the reflective helper and the loops below.
            val decoderState = DecoderState()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            // The length comes from a two-int helper cached under id 518462785. The index lookup
            // below uses the same id, so whichever call runs first fills the cache for both.
            var length = invokeUnwrapped {
                val args = arrayOf<Any?>(lengthSeed, lengthKeyValue)
                var method: Any? = ReflectionCache.methodCache[518462785]
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    // loadClass receives a char and two ints computed from platform calls, and
                    // buildName(0, 0, 0) supplies the method name looked up on the returned class.
                    val loaded = ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0).toChar(), 45 - ((Process.getThreadPriority(0) + 20) shr 6), (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1870) as Class<*>
                    val nameResult = arrayOfNulls<Any>(1)
                    buildName(0, 0, 0, nameResult)
                    method = loaded.getMethod(nameResult[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[518462785] = method
                }
                (method as Method).invoke(null, *args) as Int
            }
            val hasKey: Int
            // A length of -1 selects the table path, where the real length is then read from
            // byteTable or shortTable.
            if (length == -1) {
                val step = stepA + 11
                stepB = step % 128
                hasKey = 1
            } else {
                hasKey = 0
            }
            if (hasKey != 0) {
                // When byteTable is set, each entry is passed through a one-int helper (id
                // -532552691) into a fresh array, and byteTable itself is left unchanged.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    var position = 0
                    while (position < size) {
                        val step = stepA + 25
                        stepB = step % 128
                        if (step % 2 == 0) {
                            val entry = table[position]
                            decoded[position] = invokeUnwrapped {
                                val args = arrayOf<Any?>(entry.toInt())
                                var method: Any? = ReflectionCache.methodCache[-532552691]
                                if (method == null) {
                                    val loaded = ReflectionCache.loadClass((6322 - ExpandableListView.getPackedPositionChild(0L)).toChar(), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 77, 1531 - (ViewConfiguration.getKeyRepeatDelay() shr 16)) as Class<*>
                                    val nameResult = arrayOfNulls<Any>(1)
                                    buildName(0, 0, 1, nameResult)
                                    method = loaded.getMethod(nameResult[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache[-532552691] = method
                                }
                                (method as Method).invoke(null, *args) as Byte
                            }
                            position = 0
                            continue
                        }
                        val entry = table[position]
                        decoded[position] = invokeUnwrapped {
                            val args = arrayOf<Any?>(entry.toInt())
                            var method: Any? = ReflectionCache.methodCache[-532552691]
                            if (method == null) {
                                val loaded = ReflectionCache.loadClass((6323 - Color.argb(0, 0, 0, 0)).toChar(), (ViewConfiguration.getPressedStateDuration() shr 16) + 77, 1531 - Color.alpha(0)) as Class<*>
                                val nameResult = arrayOfNulls<Any>(1)
                                buildName(0, 0, 1, nameResult)
                                method = loaded.getMethod(nameResult[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[-532552691] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        }
                        position++
                    }
                    val step = stepB + 125
                    stepA = step % 128
                    table = decoded
                }
                if (table != null) {
                    val tableValue = byteTable
                    val indexKeyValue = indexKey
                    // With a table present, offset and indexKey go through the cached two-int
                    // helper to give an index into byteTable. That byte, unmasked, is added to the
                    // unmasked lengthKey and the sum is narrowed to a byte, so the length falls in
                    // -128..127.
                    val index = invokeUnwrapped {
                        val args = arrayOf<Any?>(offset, indexKeyValue)
                        var method: Any? = ReflectionCache.methodCache[518462785]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val loaded = ReflectionCache.loadClass(((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(), AndroidCharacter.getMirror('0').code - 3, (ViewConfiguration.getTouchSlop() shr 8) + 1870) as Class<*>
                            val nameResult = arrayOfNulls<Any>(1)
                            buildName(0, 0, 0, nameResult)
                            method = loaded.getMethod(nameResult[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[518462785] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    }
                    length = ((tableValue!![index].toLong() xor XOR_KEY).toInt().toByte() + (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Without byteTable, shortTable is indexed directly at offset plus the
                    // unmasked indexKey, and the length is narrowed to a short.
                    length = ((shortTable!![offset + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all decoding, and result[0] becomes an empty string.
            if (length > 0) {
                val step = stepA + 77
                stepB = step % 128
                val start: Int
                val extra: Int
                // The parity of the step chooses how the start index is computed; extra adds 1
                // only when the length came from the table path.
                if (step % 2 == 0) {
                    start = ((offset % length) * 4) ushr (indexKey.toLong() xor XOR_KEY).toInt()
                    extra = if (hasKey == 0) 0 else 1
                } else {
                    start = offset + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt()
                    extra = if (hasKey == 0) 0 else 1
                }
                decoderState.index = start + extra
                val mixKeyValue = mixKey
                // A four-argument helper (id -566690819) receives decoderState, mixSeed, mixKey
                // and the builder. Its return value is cast to StringBuilder, so it must return
                // one or the cast fails, and decoderState.current is then appended as the first
                // character.
                val appended = invokeUnwrapped {
                    val args = arrayOf<Any?>(decoderState, mixSeed, mixKeyValue, builder)
                    var method: Any? = ReflectionCache.methodCache[-566690819]
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val loaded = ReflectionCache.loadClass(((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 44415).toChar(), 46 - TextUtils.lastIndexOf("", '0', 0, 0), 1789 - Gravity.getAbsoluteGravity(0, 0)) as Class<*>
                        val nameResult = arrayOfNulls<Any>(1)
                        // The name seed is the low byte of the size of nameBytes, so nameBytes
                        // must be non-null; initNameBytes in init sets it.
                        buildName(0, 0, nameBytes!!.size.toByte().toShort(), nameResult)
                        method = loaded.getMethod(nameResult[0] as String, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                        ReflectionCache.methodCache[-566690819] = method
                    }
                    (method as Method).invoke(null, *args)
                }
                (appended as StringBuilder).append(decoderState.current)
                // previous seeds the running sum from which each following character is derived.
                decoderState.previous = decoderState.current
                var table = byteTable
                // Copies byteTable with each entry XORed by XOR_KEY. When the step parity is even,
                // the copy starts at index 1 and leaves decoded[0] zero.
                if (table != null) {
                    val tableStep = stepA + 35
                    stepB = tableStep % 128
                    val size: Int
                    val decoded: ByteArray
                    var position: Int
                    if (tableStep % 2 == 0) {
                        size = table.size
                        decoded = ByteArray(size)
                        position = 1
                    } else {
                        size = table.size
                        decoded = ByteArray(size)
                        position = 0
                    }
                    while (position < size) {
                        val inner = stepB + 47
                        stepA = inner % 128
                        decoded[position] = (table[position].toLong() xor XOR_KEY).toInt().toByte()
                        position++
                    }
                    table = decoded
                }
                val hasTable = if (table != null) 1 else 0
                decoderState.counter = 1
                // Each further character is previous plus ((unmasked entry + shift, narrowed) XOR
                // mask), and index moves downward, so a length of n yields n characters. For
                // example, previous 'A' (65) with a narrowed sum of 3 and mask 0 gives 'D' (68).
                // mask is sign-extended, so a negative byte flips the high bits as well.
                while (decoderState.counter < length) {
                    var base = stepA
                    val inner = base + 87
                    stepB = inner % 128
                    if (hasTable != 0) {
                        base += 103
                        stepB = base % 128
                        // index-- reads the current slot and then decrements. The byte path
                        // narrows entry + shift to a byte, while the short path below narrows it
                        // to a short.
                        val entry = (byteTable!![decoderState.index--].toLong() xor XOR_KEY).toInt().toByte()
                        decoderState.current = (decoderState.previous.code + ((entry + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val entry = (shortTable!![decoderState.index--].toLong() xor XOR_KEY).toInt().toShort()
                        decoderState.current = (decoderState.previous.code + ((entry + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(decoderState.current)
                    decoderState.previous = decoderState.current
                    decoderState.counter++
                }
            }
            result[0] = builder.toString()
        }

        /**
         * The integer keys are used only after XOR with XOR_KEY. Because the empty byteTable is
         * non-null, it sends decodeString down the byteTable branches.
         */
        fun initKeys() {
            indexKey = 717014915
            lengthKey = 1945699411
            mixKey = -1152050409
            byteTable = byteArrayOf()
        }

        // Builds the name of a reflectively resolved method from the seed bytes.
        fun buildName(indexSeed: Byte, sizeSeed: Short, valueSeed: Short, result: Array<Any?>) {
            // Produces 1 - 4*sizeSeed bytes. The first byte is 98 + 2*valueSeed, and each later
            // byte adds the next source byte, read from index 4 - 2*indexSeed onward, to the
            // running value. Every call here passes sizeSeed 0, so exactly one byte is produced;
            // valueSeed 1 gives 100, for instance.
            var index = 3 - indexSeed * 2
            var value = valueSeed * 2 + 98
            val scaled = sizeSeed * 4
            val source = nameBytes
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            // With a null source, the starting value is shifted by last, which is -4*sizeSeed.
            if (source == null) {
                position = -1
                value = last + value
            }
            while (true) {
                position++
                index++
                bytes[position] = value.toByte()
                // The loop stops right after writing position last, so the array is filled
                // exactly. ISO-8859-1 maps each byte to one char.
                if (position == last) {
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value = source!![index] + value
            }
        }

        /**
         * Sets an empty source. Because every buildName call passes sizeSeed 0, the source is
         * never indexed.
         */
        fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 121
        }
    }

    /**
     * The companion acts as the ResponseMapper, so callers map through ResponseDocuments itself.
     * Its counters are separate from those in Tables.
     */
    companion object : ResponseMapper<ResponseDocuments> {
        /**
         * charKey is XORed with this mask before it goes to CharDecoderState.prepare, while the
         * reflective helper receives charKey unmasked.
         */
        private const val CHAR_KEY_MASK = -0x2550a7a96f0839bcL
        private var methodNameBytes: ByteArray? = null
        private var methodNameSeed: Int = 0
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var state: Int = 0
        private var flag: Int = 1
        private var charKey: Long = 2644253734993640780L

        init {
            initMethodNameBytes()
        }

        /**
         * Trace from state 0: i is 21, which is odd, so parse runs once. A non-empty array then
         * sets state to (21 + 29) % 128 = 50, so next is 163, also odd, and the documents are
         * returned.
         */
        override fun map(responseBody: ResponseBody): ResponseDocuments {
            val i = state + 21
            flag = i % 128
            if (i % 2 == 0) {
                // On an even sum, parse still runs before NullPointerException is thrown.
                // ResponseBody.string reads the body and closes it, so the body is consumed either
                // way.
                parse(responseBody)
                throw NullPointerException()
            }
            val documents = parse(responseBody)
            val next = state + 113
            flag = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return documents
        }

        @Throws(IOException::class, JSONException::class)
        private fun parse(responseBody: ResponseBody): ResponseDocuments {
            // Reads the whole body into memory. Malformed JSON raises JSONException and a failed
            // read raises IOException, both of which are declared.
            val root = JSONObject(responseBody.string())
            val arrayKey = arrayOfNulls<Any>(1)
            // The array key and both field keys come from decodeChars with an empty source and
            // seeds taken from platform calls.
            decodeChars("", ExpandableListView.getPackedPositionType(0L), arrayKey)
            val items = root.getJSONArray((arrayKey[0] as String).intern())
            val count = items.length()
            val list = ArrayList<Document>(count)
            // getJSONArray and getString throw JSONException when a key is missing, so one
            // incomplete element fails the whole parse; an empty array yields an empty list.
            for (i in 0 until count) {
                val item = items.getJSONObject(i)
                val firstKey = arrayOfNulls<Any>(1)
                decodeChars("", View.combineMeasuredStates(0, 0), firstKey)
                val pop = item.getString((firstKey[0] as String).intern())
                val timeout = ViewConfiguration.getZoomControlsTimeout()
                val secondKey = arrayOfNulls<Any>(1)
                decodeChars("", (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1, secondKey)
                // Document receives the value under the first key, then the value under the
                // second.
                list.add(Document(pop, item.getString((secondKey[0] as String).intern())))
                // state is updated once per element, so an empty array leaves it unchanged.
                val next = flag + 29
                state = next % 128
            }
            return ResponseDocuments(list)
        }

        // Decodes an obfuscated key; per-character steps are resolved reflectively and cached by id.
        private fun decodeChars(source: String?, seed: Int, result: Array<Any?>) {
            // With counterA at 0, step is 121, which is odd, so decoding proceeds.
            val step = counterA + 121
            counterB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val sourceChars = source?.toCharArray()
            val decoderState = CharDecoderState()
            // prepare returns the working char array. Its first four chars act as a key block, and
            // the chars from index 4 onward are rewritten in place to form the result.
            val chars = CharDecoderState.prepare(charKey xor CHAR_KEY_MASK, sourceChars, seed)
            decoderState.position = 4
            while (decoderState.position < chars.size) {
                decoderState.offset = decoderState.position - 4
                val position = decoderState.position
                // Each char is XORed with the key char at position % 4 before the helper sees it;
                // position 6, for example, uses chars[2].
                val mixed = (chars[decoderState.position].code xor chars[decoderState.position % 4].code).toLong()
                val offset = decoderState.offset.toLong()
                val key = charKey
                // A three-long helper (id 972293972) receives the mixed value, the offset into the
                // payload and charKey, and its char result replaces the entry.
                val decoded = invokeUnwrapped {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    var method: Any? = ReflectionCache.methodCache[972293972]
                    if (method == null) {
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val loaded = ReflectionCache.loadClass((47054 - View.resolveSize(0, 0)).toChar(), (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 77, ExpandableListView.getPackedPositionGroup(0L) + 723) as Class<*>
                        val nameResult = arrayOfNulls<Any>(1)
                        buildMethodName(0, 0, -1, nameResult)
                        method = loaded.getMethod(nameResult[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        ReflectionCache.methodCache[972293972] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                }
                chars[position] = decoded
                // A second helper (id -452156091) receives decoderState twice. The loop never
                // increments position itself, so ending the loop depends on this helper advancing
                // it.
                invokeUnwrapped {
                    val args = arrayOf<Any?>(decoderState, decoderState)
                    var method: Any? = ReflectionCache.methodCache[-452156091]
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val loaded = ReflectionCache.loadClass(((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1).toChar(), 35 - KeyEvent.normalizeMetaState(0), 2274 - MotionEvent.axisFromString("")) as Class<*>
                        val nameResult = arrayOfNulls<Any>(1)
                        buildMethodName(1, 0, -1, nameResult)
                        method = loaded.getMethod(nameResult[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-452156091] = method
                    }
                    (method as Method).invoke(null, *args)
                }
            }
            // Drops the four-char key block; an array shorter than 4 makes the String constructor
            // throw.
            val text = String(chars, 4, chars.size - 4)
            val end = counterA + 103
            counterB = end % 128
            if (end % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            result[0] = text
        }

        // Builds the name of a reflectively resolved method from the seed bytes.
        private fun buildMethodName(valueSeed: Byte, sizeSeed: Byte, indexSeed: Byte, result: Array<Any?>) {
            // Uses the same scheme as buildName with different constants: the first byte is 112 +
            // 2*valueSeed, the length is 4*sizeSeed + 1, and source is read from indexSeed + 5
            // onward. Both callers pass sizeSeed 0, so one byte is produced and methodNameBytes is
            // never read.
            var value = valueSeed * 2 + 112
            var index = indexSeed + 4
            val source = methodNameBytes
            val size = sizeSeed * 4 + 1
            val bytes = ByteArray(size)
            var position: Int
            // With a null source, the first value is shifted by index.
            if (source == null) {
                value += index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += source!![index]
                position = next
            }
        }

        /**
         * Called from the companion's init, before any decodeChars call can build a method name.
         */
        internal fun initMethodNameBytes() {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 188
        }
    }
}
