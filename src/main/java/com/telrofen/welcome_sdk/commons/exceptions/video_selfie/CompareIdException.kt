/*
 * Defines a deprecated exception type whose message is not stored as a literal but is built when
 * the exception is constructed, by passing an offset to decodeMessage in the companion object. The
 * companion's init block fills the shared state (encoded source bytes, seed, character table, key
 * and branch flags) when the class is initialized, before any constructor evaluates its super
 * argument, so decodeMessage always sees initialized fields. decode maps the character table and
 * key through methods looked up by reflection and cached in ReflectionCache.methodCache, then
 * builds characters from input bytes, key characters or int codes. decodeString builds the method
 * names used for those lookups.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

/**
 * Video Selfie flow continues if ID match isn't successful.
 */
@Deprecated("Video Selfie flow continues if ID match isn't successful.")
class CompareIdException : VideoSelfieException(
    decodeMessage(View.MeasureSpec.getMode(0) + 127)
) {
    /**
     * Every field here is shared mutable state with no synchronization; decode and decodeString
     * read the values set by initDecodeData and initKeys, and the counters change on nearly every
     * step.
     */
    companion object {
        /**
         * Source for decodeString, which reads from it from index 4 onward when building method
         * names.
         */
        private var encodedBytes: ByteArray? = null
        private var decodeSeed: Int = 0
        private var apiKey: Int = 0
        private var charTable: CharArray? = null
        private var fromBytes: Boolean = false
        private var fromChars: Boolean = false
        /**
         * Each counter is reassigned as (some counter + constant) % 128, so it stays in 0..127,
         * and the parity of that step picks which branch runs next.
         */
        private var counterA: Int = 0
        private var counterB: Int = 0
        private var counterC: Int = 0
        private var thresholdSeed: Int = 0

        /**
         * initDecodeData must run before initKeys and before any decode call, because decodeString
         * reads encodedBytes and decodeSeed when a reflective lookup misses the cache.
         */
        init {
            initDecodeData()
            counterA = 0
            counterB = 1
            counterC = 0
            thresholdSeed = 1
            initKeys()
            // With thresholdSeed set to 1 just above, step is 58, counterC becomes 58, and the
            // parity is even, so the throwing branch is skipped during class initialization.
            val step = thresholdSeed + 57
            counterC = step % 128
            if (step % 2 != 0) {
                null.hashCode()
                throw NullPointerException()
            }
        }

        /**
         * Called from the constructor's super argument. View.MeasureSpec.getMode(0) yields 0, so
         * the offset passed in is 127.
         */
        @JvmStatic
        private fun decodeMessage(offset: Int): String {
            val result = arrayOfNulls<Any>(1)
            decode(null, "", null, offset, result)
            // decode either writes a String into result[0] or throws, so the cast only runs after
            // a successful decode; intern returns the canonical pooled instance of that text.
            return (result[0] as String).intern()
        }

        /**
         * Builds one string into result[0] from whichever source the fromBytes and fromChars flags
         * select. The byte path requires a non-null input, the char path a non-null key, and the
         * code path non-null codes, since each one dereferences its source with !!.
         */
        private fun decode(key: String?, input: String?, codes: IntArray?, offset: Int, result: Array<Any?>) {
            // On the first call counterA is 0, so entryStep is 13 and counterB becomes 13. The
            // step is odd, so execution continues.
            val entryStep = counterA + 13
            counterB = entryStep % 128
            if (entryStep % 2 == 0) {
                null.hashCode()
                throw NullPointerException()
            }
            // ISO-8859-1 maps each char to exactly one byte, so inputBytes has the same length as
            // input.
            val inputBytes = input?.toByteArray(charset("ISO-8859-1"))
            val keyChars = key?.toCharArray()
            val cursor = DecodeCursor()
            // The labelled block evaluates to a Throwable only when a reflective call fails. Every
            // successful path writes result[0] and returns from decode directly, so the code after
            // the block runs only on failure.
            val e: Throwable = run l1@{
                var table: CharArray? = charTable
                // When charTable is non-null, each entry is passed through a reflected int-to-Char
                // method into a fresh array. The shared charTable itself is left unchanged and
                // only the local table is replaced. initKeys sets an empty table, so this loop
                // body does not run.
                if (table != null) {
                    val tableStep = counterB + 89
                    counterA = tableStep % 128
                    val tableParity = tableStep % 2
                    val length = table.size
                    val mapped = CharArray(length)
                    for (index in 0 until length) {
                        val charStep = counterA + 1
                        counterB = charStep % 128
                        val charParity = charStep % 2
                        val c = table[index]
                        val charValue: Char = try {
                            val args: Array<Any?> = arrayOf(c.code)
                            // Lookup pattern used throughout: read the cache by a fixed int key;
                            // on a miss, load the class through ReflectionCache.loadClass, build
                            // the method name with decodeString, resolve it with getMethod, and
                            // store it. Later calls then skip the lookup.
                            var method: Any? = ReflectionCache.methodCache[-985690610]
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                // The nested if maps a float to -1, 0 or 1 by its sign. The same
                                // sign-mapping idiom is used for the other platform values fed
                                // into loadClass below.
                                val classKey = (42105 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                                val classLength = ImageFormat.getBitsPerPixel(0) + 53
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val cls: Class<*> = ReflectionCache.loadClass(
                                    classKey,
                                    classLength,
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2845
                                ) as Class<*>
                                val first: Byte = 0
                                val second = first
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeString(
                                    first,
                                    second.toInt(),
                                    second.toInt(),
                                    nameHolder
                                )
                                method = cls.getMethod(nameHolder[0] as String?, Int::class.java)
                                ReflectionCache.methodCache[-985690610] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e1: Throwable) {
                            return@l1 e1
                        }
                        mapped[index] = charValue
                    }
                    table = mapped
                }
                val keyValue = apiKey
                // apiKey is passed through a reflected int-to-int method. The returned intValue is
                // then subtracted from, or otherwise combined with, each table character.
                val intValue: Int = try {
                    val args: Array<Any?> = arrayOf(keyValue)
                    var method: Any? = ReflectionCache.methodCache[-353107609]
                    if (method == null) {
                        val classKey = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val cls: Class<*> = ReflectionCache.loadClass(
                            classKey,
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 30,
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 2244
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeString(
                            first,
                            second.toInt(),
                            (second - 1).toByte().toInt(),
                            nameHolder
                        )
                        method = cls.getMethod(nameHolder[0] as String?, Int::class.java)
                        ReflectionCache.methodCache[-353107609] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e1: Throwable) {
                    return@l1 e1
                }
                // initKeys sets both fromBytes and fromChars to true, and this check comes first,
                // so the byte path wins whenever both flags are set.
                if (fromBytes) {
                    cursor.length = inputBytes!!.size
                    val decoded = CharArray(cursor.length)
                    cursor.index = 0
                    // The loop body never increments cursor.index itself. The loop can only
                    // advance and finish if the reflected call made with the cursor updates its
                    // fields.
                    while (cursor.index < cursor.length) {
                        val step = counterB + 73
                        counterA = step % 128
                        if (step % 2 != 0) {
                            decoded[cursor.index] = (table!![inputBytes[(cursor.length shr 1) * cursor.index].toInt() % offset].code * intValue).toChar()
                            try {
                                val args: Array<Any?> = arrayOf(cursor, cursor)
                                var method: Any? = ReflectionCache.methodCache[1051675494]
                                if (method == null) {
                                    val classKey = Color.alpha(0).toChar()
                                    val classLength = 34 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    val cls: Class<*> = ReflectionCache.loadClass(
                                        classKey,
                                        classLength,
                                        1836 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                                    ) as Class<*>
                                    // The name length passed to decodeString comes from the size
                                    // of encodedBytes, narrowed to a byte. sizeSeed is that value
                                    // minus 4.
                                    val size: Byte = encodedBytes!!.size.toByte()
                                    val nameHolder = arrayOfNulls<Any>(1)
                                    decodeString(
                                        0.toByte(),
                                        size.toInt(),
                                        (size - 4).toByte().toInt(),
                                        nameHolder
                                    )
                                    method = cls.getMethod(nameHolder[0] as String?, Any::class.java, Any::class.java)
                                    ReflectionCache.methodCache[1051675494] = method
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e1: Throwable) {
                                return@l1 e1
                            }
                        } else {
                            // This branch reads the input bytes back to front. For length 3, index
                            // 0 reads byte 2, adds offset to pick a table entry, and subtracts
                            // intValue from that character.
                            decoded[cursor.index] = (table!![inputBytes[cursor.length - 1 - cursor.index].toInt() + offset].code - intValue).toChar()
                            try {
                                val args: Array<Any?> = arrayOf(cursor, cursor)
                                var method: Any? = ReflectionCache.methodCache[1051675494]
                                if (method == null) {
                                    val cls: Class<*> = ReflectionCache.loadClass(
                                        (android.os.Process.myPid() shr 22).toChar(),
                                        34 - ExpandableListView.getPackedPositionGroup(0L),
                                        1836 - TextUtils.indexOf("", "")
                                    ) as Class<*>
                                    val size: Byte = encodedBytes!!.size.toByte()
                                    val nameHolder = arrayOfNulls<Any>(1)
                                    decodeString(
                                        0.toByte(),
                                        size.toInt(),
                                        (size - 4).toByte().toInt(),
                                        nameHolder
                                    )
                                    method = cls.getMethod(nameHolder[0] as String?, Any::class.java, Any::class.java)
                                    ReflectionCache.methodCache[1051675494] = method
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e1: Throwable) {
                                return@l1 e1
                            }
                        }
                    }
                    result[0] = String(decoded)
                    return
                }
                // This path is reached only when fromBytes is false. It mirrors the byte path's
                // reversed walk, but takes key characters and subtracts offset from each code to
                // index the table.
                if (fromChars) {
                    val branchStep = counterA + 77
                    counterB = branchStep % 128
                    val branchParity = branchStep % 2
                    cursor.length = keyChars!!.size
                    val decoded = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        val step = counterB + 51
                        counterA = step % 128
                        val parity = step % 2
                        // Each output character comes from the key character at the mirrored
                        // position, length-1-index. It is offset down into the table, and intValue
                        // is then subtracted from the table character.
                        decoded[cursor.index] = (table!![keyChars[cursor.length - 1 - cursor.index].code - offset].code - intValue).toChar()
                        try {
                            val args: Array<Any?> = arrayOf(cursor, cursor)
                            var method: Any? = ReflectionCache.methodCache[1051675494]
                            if (method == null) {
                                val classKey = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val cls: Class<*> = ReflectionCache.loadClass(
                                    classKey,
                                    35 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1835
                                ) as Class<*>
                                val size: Byte = encodedBytes!!.size.toByte()
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeString(
                                    0.toByte(),
                                    size.toInt(),
                                    (size - 4).toByte().toInt(),
                                    nameHolder
                                )
                                method = cls.getMethod(nameHolder[0] as String?, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache[1051675494] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e1: Throwable) {
                            return@l1 e1
                        }
                    }
                    result[0] = String(decoded)
                    return
                }
                // Fallback path when neither flag is set. Here cursor.index is driven by the local
                // next instead of a reflected call.
                var next = 0
                cursor.length = codes!!.size
                val decoded = CharArray(cursor.length)
                while (true) {
                    cursor.index = next
                    if (cursor.index >= cursor.length) {
                        break
                    }
                    val step = counterA + 81
                    counterB = step % 128
                    if (step % 2 == 0) {
                        decoded[cursor.index] = (table!![codes[cursor.length / 0 ushr cursor.index] + offset].code ushr intValue).toChar()
                        next = cursor.index shr 1
                        continue
                    }
                    // On an odd step, the output takes the code at the mirrored position,
                    // subtracts offset and intValue as in the char path, and then advances next by
                    // one.
                    decoded[cursor.index] = (table!![codes[cursor.length - 1 - cursor.index] - offset].code - intValue).toChar()
                    next = cursor.index + 1
                }
                result[0] = String(decoded)
                return
            }
            // Exceptions raised inside a method called through Method.invoke arrive wrapped in an
            // InvocationTargetException, so the cause is rethrown when present and the caught
            // throwable otherwise.
            val cause = e.cause
            throw if (cause != null) cause else e
        }

        /**
         * Sets the table, key and both branch flags read by decode. It runs from the companion
         * init after the counters are reset.
         */
        private fun initKeys() {
            charTable = CharArray(0)
            apiKey = -1450187974
            fromChars = true
            fromBytes = true
        }

        /**
         * Builds a string of size 1 - sizeSeed*4 bytes. Reading from encodedBytes starts at
         * position 4 - posSeed*2, and the first byte is decodeSeed + valueSeed*2. For example,
         * with all three seeds 0, the size is 1, so only that first seed byte is written.
         */
        private fun decodeString(posSeed: Byte, valueSeed: Int, sizeSeed: Int, out: Array<Any?>) {
            var value = 4 - posSeed * 2
            var delta = decodeSeed + valueSeed * 2
            val source = encodedBytes
            val size = 1 - sizeSeed * 4
            val bytes = ByteArray(size)
            // Each byte is the previous value minus the next entry of encodedBytes
            run {
                var offset: Int
                var pos: Int
                // With no source, the loop below starts writing at offset 0 from the current value
                // and delta. When a source exists, the first byte is the seed and each later byte
                // is derived from the source.
                if (source == null) {
                    offset = 0
                    pos = value
                } else {
                    pos = value
                    value = delta
                    bytes[0] = value.toByte()
                    offset = 1
                    // This returns before reading the source when only one byte is needed, so a
                    // one-byte result never touches encodedBytes.
                    if (offset == size) return@run
                    delta = source[pos].toInt()
                }
                while (true) {
                    value += -delta
                    pos++
                    bytes[offset++] = value.toByte()
                    if (offset == size) break
                    // The next source byte is fetched only after the size check, so the read
                    // position never goes past the last byte actually used.
                    delta = source!![pos].toInt()
                }
            }
            // The String(bytes, hibyte) constructor with hibyte 0 turns each byte into a char with
            // a zero high byte, which is the same mapping as ISO-8859-1.
            out[0] = java.lang.String(bytes, 0).toString()
        }

        /**
         * Sets the encoded byte source and the seed used for the first byte of every decodeString
         * result.
         */
        private fun initDecodeData() {
            encodedBytes = ByteArray(0)
            decodeSeed = 107
        }
    }
}
