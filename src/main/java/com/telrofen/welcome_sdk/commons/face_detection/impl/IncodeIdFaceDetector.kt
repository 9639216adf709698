/*
 * Wraps an optional IdFaceDetectorKit taken from RecogManager, passes each frame to the kit with a
 * fixed confidence threshold and always returns a non-null list. Log messages are not written as
 * literals. The companion's decode routine builds each one at runtime from its arguments and from
 * shared companion keys and tables, calling static helpers found by reflection and cached in
 * ReflectionCache. The helper method names come from decodeName. The companion init block sets the
 * keys and tables once, before any decode call, and the counters it writes are shared by every
 * instance.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.recogkitandroid.Face
import com.telrofen.recogkitandroid.IdFaceDetectorKit
import com.telrofen.recogkitandroid.RecogKitInvalidInputException
import com.telrofen.recogkitandroid.RecogKitProcessException
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.IFaceDetector
import java.lang.reflect.Method
import javax.inject.Inject
import timber.log.Timber

/**
 * Constructor injection supplies the RecogManager, and only its idFaceDetectorKit is read, once,
 * during construction.
 */
class IncodeIdFaceDetector @Inject constructor(recogManager: RecogManager) : IFaceDetector {


    companion object {

        /**
         * Public threshold passed unchanged as the second argument of every kit.detect call; how
         * it filters faces is up to the kit.
         */
        const val INCODE_FACE_DETECTOR_THRESHOLD = 0.95f

        /**
         * Mask combined with stored keys and table entries before they are used, by xor in most
         * places; only the low 32, 16 or 8 bits survive the toInt, toShort and toByte narrowing
         * that follows.
         */
        private const val XOR_KEY = -0x31bfa15d8c06fb83L

        /**
         * Byte table indexed by decodeName; its size is also passed as the count argument when
         * resolving the two-int helper's name.
         */
        private var nameBytes: ByteArray? = null
        private var nameBase = 0
        private var stringKey = 0
        private var seedKey = 0
        private var encodedBytes: ByteArray? = null
        private var offsetKey = 0
        private var encodedShorts: ShortArray? = null
        /**
         * These four counters are kept modulo 128 and updated as the methods run; where a branch
         * tests their parity, the values written earlier decide which way it goes.
         */
        private var decodeBranch = 0
        private var decodeStep = 0
        private var detectStep = 0
        private var detectBranch = 0

        /**
         * Order matters here: initNameBytes and initKeys fill the tables and keys that decode and
         * decodeName read, and this block runs once, before the first instance's init calls
         * decode.
         */
        init {
            initNameBytes()
            decodeBranch = 0
            decodeStep = 1
            detectStep = 0
            detectBranch = 1
            initKeys()
            // With detectBranch just set to 1, next is 10, so detectStep becomes 10 and the even
            // value skips the throw; nothing else in the class assigns detectStep.
            val next = detectBranch + 9
            detectStep = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameBase = 255
        }

        /**
         * Sets the three integer keys used as helper arguments and index offsets in decode, and
         * makes encodedBytes a non-null empty array, so the null checks on it in decode pass while
         * its copy loops run zero times.
         */
        private fun initKeys() {
            offsetKey = 1129041029
            seedKey = 1945699417
            stringKey = 708595705
            encodedBytes = byteArrayOf()
        }

        // Decodes an obfuscated string into out[0]
        private fun decode(seed: Int, offset: Int, addend: Short, key: Int, mask: Byte, out: Array<Any?>) {
            // Works in two phases. First it obtains a length. Then, if the length is positive, a
            // reflected helper produces the first character and the tables produce length minus 1
            // more, each built from the previous one. The state object carries the read position,
            // the current and previous characters and the count between those phases and the
            // helper.
            val state = DecodeState()
            val builder = StringBuilder()
            val seedKeyValue = seedKey
            // The length comes from a static (Int, Int) -> Int helper called with seed and
            // seedKey. Its class comes from ReflectionCache.loadClass and its name from
            // decodeName, and the Method is cached under the same key that the two position
            // lookups below use, so it is resolved only while the cache has no entry.
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = seedKeyValue
                args[0] = seed
                var method = ReflectionCache.methods[518462785]
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val maxVolume1 = AudioTrack.getMaxVolume()
                    val cls = ReflectionCache.loadClass(
                        (maxVolume.compareTo(0.0f) - 1).toChar(),
                        maxVolume1.compareTo(0.0f) + 44,
                        1870 - TextUtils.getCapsMode("", 0, 0)
                    ) as Class<*>
                    val first: Byte = -1
                    val size = nameBytes!!.size.toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(first, (first + 1).toByte(), size.toInt(), name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods[518462785] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflective invoke wraps a helper's exception in InvocationTargetException, so
                // rethrowing the cause surfaces the helper's own exception; lookup failures that
                // have no cause are rethrown unchanged.
                throw e.cause ?: e
            }
            val useTable: Int
            // Only a length of -1 routes to the table-based recomputation. Any other value is used
            // directly, and zero or a negative value skips the character phase, so out[0] receives
            // an empty string.
            if (length == -1) {
                useTable = 1
            } else {
                val next = decodeStep + 55
                decodeBranch = next % 128
                next % 2
                useTable = 0
            }
            if (useTable != 0) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (j in 0 until size) {
                        val value = bytes[j]
                        decoded[j] = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = ReflectionCache.methods[-532552691]
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val cls = ReflectionCache.loadClass(
                                    (elapsedRealtimeNanos.compareTo(0L) + 6322).toChar(),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 77,
                                    KeyEvent.getDeadChar(0, 0) + 1531
                                ) as Class<*>
                                val first: Byte = -1
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first, second, (second + 3).toByte().toInt(), name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods[-532552691] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                // The parity of decodeStep + 123 picks between two ways of combining a table entry
                // with seedKey; the entry's position comes from the same two-int helper, applied
                // to offset and offsetKey.
                if (bytes != null) {
                    val next = decodeStep + 123
                    decodeBranch = next % 128
                    val result: Int
                    if (next % 2 != 0) {
                        val table = encodedBytes
                        val offsetKeyValue = offsetKey
                        val position = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = offsetKeyValue
                            args[0] = offset
                            var method = ReflectionCache.methods[518462785]
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    KeyEvent.keyCodeFromString("").toChar(),
                                    44 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    1870 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                ) as Class<*>
                                val first: Byte = -1
                                val size = nameBytes!!.size.toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first, (first + 1).toByte(), size.toInt(), name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods[518462785] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result = (table!![position].toLong() and XOR_KEY).toInt().toByte().toInt() shl
                                (seedKey.toLong() and XOR_KEY).toInt()
                    } else {
                        val table = encodedBytes
                        val offsetKeyValue = offsetKey
                        val position = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = offsetKeyValue
                            args[0] = offset
                            var method = ReflectionCache.methods[518462785]
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val cls = ReflectionCache.loadClass(
                                    (1 - scrollFriction.compareTo(0.0f)).toChar(),
                                    45 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    1870 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                ) as Class<*>
                                val first: Byte = -1
                                val size = nameBytes!!.size.toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first, (first + 1).toByte(), size.toInt(), name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods[518462785] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result = (table!![position].toLong() xor XOR_KEY).toInt().toByte() +
                                (seedKey.toLong() xor XOR_KEY).toInt()
                    }
                    length = result.toByte().toInt()
                } else {
                    length = ((encodedShorts!![offset + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (seedKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                val next = decodeBranch + 97
                decodeStep = next % 128
                next % 2
                // The read position starts at the far end of this string's span: offset plus
                // length minus 2 plus the unmasked offsetKey, plus 1 more when useTable is 1. The
                // loop below walks it downward.
                state.index = offset + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt() +
                        (if ((useTable xor 1) != 1) 1 else 0)
                val stringKeyValue = stringKey
                val appended = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = stringKeyValue
                    args[1] = key
                    args[0] = state
                    // The first character comes from a cached static helper that takes state, key,
                    // stringKey and builder. It is expected to set state.current and return the
                    // builder, which receives that character before the later characters are
                    // chained from it.
                    var method = ReflectionCache.methods[-566690819]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (44414 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                            47 - TextUtils.getOffsetAfter("", 0),
                            1789 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first, second, second.toInt(), name)
                        method = cls.getMethod(
                            name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java
                        )
                        ReflectionCache.methods[-566690819] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                // previous must hold the last appended character before the loop starts, because
                // each following character is an offset from it.
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var j = 0
                    while (j < size) {
                        val step = decodeStep + 119
                        decodeBranch = step % 128
                        if (step % 2 != 0) {
                            decoded[j] = (bytes[j] + XOR_KEY).toInt().toByte()
                            continue
                        }
                        decoded[j] = (bytes[j].toLong() xor XOR_KEY).toInt().toByte()
                        j++
                    }
                    bytes = decoded
                }
                val fromBytes = if (bytes != null) 1 else 0
                state.count = 1
                // Characters 2 through length are produced here. Each one reads the table entry at
                // state.index and steps the index down, masks and narrows the entry, adds addend,
                // narrows again, xors with mask and adds the result to the previous character. For
                // example, a previous 'A' (65) and a term of 1 give 'B'.
                while (state.count < length) {
                    val step = decodeBranch + 123
                    decodeStep = step % 128
                    step % 2
                    if (fromBytes != 1) {
                        // fromBytes is 1 whenever encodedBytes was non-null above, so
                        // encodedShorts is read only when encodedBytes was null. Entries are
                        // narrowed to Short on this path and to Byte on the byte path.
                        val value = (encodedShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = state.previous + ((value + addend).toShort().toInt() xor mask.toInt())
                    } else {
                        val value = (encodedBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = state.previous + ((value + addend).toByte().toInt() xor mask.toInt())
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Written even when no characters were produced, so callers can always cast out[0] to
            // String.
            out[0] = builder.toString()
        }

        // Decodes a reflected method name into out[0]
        private fun decodeName(first: Byte, second: Byte, count: Int, out: Array<Any?>) {
            // Fills a buffer of 1 - 4 * second bytes from index 0 up to last. The first byte is
            // 106 minus twice count, or first + 4 minus last when nameBytes is null, and each
            // following byte subtracts the next nameBytes entry. Every call here passes second =
            // 0, so the buffer holds one byte, the loop returns on its first pass and nameBytes is
            // never indexed.
            val scaled = second * 4
            var value = 106 - count * 2
            val table = nameBytes
            var position = first + 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            if (table == null) {
                value = position - last
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                // The string is made once index reaches last, decoding the bytes as ISO-8859-1 so
                // that each byte maps to exactly one char.
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += -table!![position]
            }
        }
    }

    /**
     * Runs once per instance, after the companion init. It builds a message with decode and writes
     * it to the debug log, so every construction calls the reflective helpers, which are looked up
     * only while uncached.
     */
    init {
        val message = arrayOfNulls<Any>(1)
        decode(
            (ViewConfiguration.getTapTimeout() shr 16) - 37,
            -817023224 + (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            (ViewConfiguration.getKeyRepeatDelay() shr 16).toShort(),
            -1506102082 - Process.getGidForName(""),
            (TextUtils.indexOf("", "", 0, 0) - 76).toByte(),
            message
        )
        Timber.d((message[0] as String).intern())
    }

    /**
     * Read once at construction. A null kit makes isOperational false and makes every detect call
     * return an empty list without calling the kit.
     */
    private val idFaceDetectorKit: IdFaceDetectorKit? = recogManager.idFaceDetectorKit

    /**
     * With detectStep fixed at 10, next is 17 and odd, so the first throw does not fire. A present
     * kit then gives step 109, also odd, and the method returns true. The counter writes only
     * update detectBranch.
     */
    override fun isOperational(): Boolean {
        var step = detectStep
        val next = step + 7
        detectBranch = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        if (idFaceDetectorKit != null) {
            step += 99
            detectBranch = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }
        return false
    }

    /**
     * Narrows the interface's nullable return type to a non-null ArrayList; frame may be null and
     * is passed to the kit unchanged.
     */
    override fun detect(frame: Bitmap?): ArrayList<Face> {
        // Wall-clock start of the timing logged below; the span covers the kit call and any
        // exception handling.
        val start = System.currentTimeMillis()
        var list = ArrayList<Face>()
        try {
            val kit = idFaceDetectorKit
            val detected: ArrayList<Face>?
            if (kit == null) {
                detected = null
            } else {
                detected = kit.detect(frame, INCODE_FACE_DETECTOR_THRESHOLD)
                val next = detectStep + 91
                detectBranch = next % 128
                next % 2
            }
            // A null result from the kit, or having no kit, both become an empty list, so the
            // later size check and list[0] need no null test.
            list = detected ?: ArrayList()
        } catch (e: RecogKitInvalidInputException) {
            Timber.e(e)
        } catch (e: RecogKitProcessException) {
            Timber.e(e)
        }
        val end = System.currentTimeMillis()
        val message = arrayOfNulls<Any>(1)
        // The decoded text is used as a format string with two arguments: the elapsed milliseconds
        // and the face count.
        decode(
            Color.rgb(0, 0, 0) + 16777179,
            -817023195 - TextUtils.indexOf("", "", 0),
            (ViewConfiguration.getWindowTouchSlop() shr 8).toShort(),
            -1506102075 - TextUtils.indexOf("", ""),
            (TextUtils.getTrimmedLength("") + 15).toByte(),
            message
        )
        Timber.d((message[0] as String).intern(), end - start, list.size)
        // Only a non-empty result logs its first Face, since list[0] would throw on an empty list.
        if (list.size > 0) {
            val next = detectStep + 97
            detectBranch = next % 128
            next % 2
            val itemMessage = arrayOfNulls<Any>(1)
            decode(
                -37 - Drawable.resolveOpacity(0, 0),
                Color.alpha(0) - 817023151,
                (TextUtils.lastIndexOf("", '0', 0) + 1).toShort(),
                TextUtils.getCapsMode("", 0, 0) - 1506102075,
                (Process.getElapsedCpuTime().compareTo(0L) - 108).toByte(),
                itemMessage
            )
            Timber.d((itemMessage[0] as String).intern(), list[0])
        }
        // Returns the kit's own list object when the kit gave one, not a copy.
        return list
    }

}
