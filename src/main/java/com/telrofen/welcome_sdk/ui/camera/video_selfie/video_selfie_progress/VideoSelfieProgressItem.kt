/*
 * Holds a scan state and an item state as an immutable pair and gives it data-class-style members:
 * equals, hashCode, toString, copy and component1/component2. Every accessor and member also
 * advances two counters kept in the companion object, so they are shared by all instances, and
 * several members throw when a counter sum is even. toString builds its text from three literals
 * produced by decodeString. decodeString fills a DecoderState and passes each character through
 * methods it looks up by reflection and caches in ReflectionRegistry.methodCache, so each lookup
 * runs only on its first use.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_progress

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ReflectionRegistry
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState

import java.lang.reflect.Method
import java.nio.charset.Charset

/**
 * Both fields are set only at construction. progressState falls back to
 * VideoSelfieProgressItemState.DEFAULT when the caller omits it.
 */
class VideoSelfieProgressItem(private val scanState: VideoSelfieScanState,
                              private val progressState: VideoSelfieProgressItemState = VideoSelfieProgressItemState.DEFAULT) {
    val videoSelfieScanState: VideoSelfieScanState
        get() {
            // The counter update does not change the returned value. For example, primaryCounter 0
            // gives secondaryCounter 95, and then primaryCounter becomes (95 + 7) % 128 = 102.
            val start = primaryCounter + 95
            secondaryCounter = start % 128
            val result = this.scanState
            val next = secondaryCounter + 7
            primaryCounter = next % 128
            return result
        }
    val state: VideoSelfieProgressItemState
        get() {
            val start = secondaryCounter + 61
            primaryCounter = start % 128
            val result = this.progressState
            val next = primaryCounter + 99
            secondaryCounter = next % 128
            // The parity test uses the unreduced sum, which has the same parity as the stored
            // value because 128 is even. For example, secondaryCounter 1 gives primaryCounter 62
            // and next 161, which is odd, so the value is returned; an even sum throws instead.
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        val start: Int = primaryCounter
        // Fields are compared in a fixed order: identity first, then type, then scanState, then
        // progressState, and the first mismatch returns false.
        var current: Int = (start + 115) % 128
        secondaryCounter = current
        if (this === other) {
            current += 77
            primaryCounter = current % 128
            return true
        }
        if (other !is VideoSelfieProgressItem) {
            current += 13
            primaryCounter = current % 128
            return false
        }
        if (this.scanState != other.scanState) {
            secondaryCounter = (start + 89) % 128
            secondaryCounter = (start + 49) % 128
            return false
        }
        if (this.progressState != other.progressState) {
            secondaryCounter = (start + 101) % 128
            return false
        }
        // A full match returns without writing primaryCounter, unlike the identity and
        // type-mismatch exits.
        return true
    }

    override fun hashCode(): Int {
        val start: Int = secondaryCounter + 119
        primaryCounter = start % 128
        // The formula depends on the counter parity. For example, with field hashes 10 and 3, an
        // even start gives 10 * 31 + 3 = 313, and an odd start gives 10 - 113 - 3 = -106.
        val result: Int = if (start % 2 != 0) {
            this.scanState.hashCode() - 113 - this.progressState.hashCode()
        } else {
            this.scanState.hashCode() * 31 + this.progressState.hashCode()
        }
        val next: Int = primaryCounter + 29
        secondaryCounter = next % 128
        // The result is computed before this check, so an even sum discards it and throws
        // NullPointerException.
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun toString(): String {
        val scanState = this.scanState
        val progressState = this.progressState
        // 86 is only the builder's starting capacity; it grows if the text is longer.
        val builder = StringBuilder(86)
        val prefixKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 11657
        val prefix = arrayOfNulls<Any>(1)
        // Each piece of text is produced into a one-element array, then cast to String and
        // interned before it is appended. The sequence is prefix, scanState, separator,
        // progressState, suffix.
        decodeString("", prefixKey, prefix)
        val withScanState = builder.append((prefix[0] as String).intern()).append(scanState)
        val separatorKey = 2069 - TextUtils.indexOf("", "", 0)
        val separator = arrayOfNulls<Any>(1)
        decodeString("", separatorKey, separator)
        val withState = withScanState.append((separator[0] as String).intern()).append(progressState)
        val suffixKey = 31699 - TextUtils.indexOf("", "", 0)
        val suffix = arrayOfNulls<Any>(1)
        decodeString("", suffixKey, suffix)
        val result = withState.append((suffix[0] as String).intern()).toString()
        // The counter is advanced only after the text is complete, and no parity check follows, so
        // toString never throws here.
        val next: Int = primaryCounter + 103
        secondaryCounter = next % 128
        return result
    }

    fun copy(videoSelfieScanState: VideoSelfieScanState = this.scanState,
             state: VideoSelfieProgressItemState = this.progressState): VideoSelfieProgressItem {
        // The new item is built before the parity check. An even sum therefore discards it and
        // throws, even though construction succeeded.
        val item = VideoSelfieProgressItem(videoSelfieScanState, state)
        val next: Int = primaryCounter + 115
        secondaryCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return item
    }

    operator fun component2(): VideoSelfieProgressItemState {
        var counter: Int = secondaryCounter
        val start: Int = counter + 3
        primaryCounter = start % 128
        // Unlike component1, the parity is checked before the field is read. For example,
        // secondaryCounter 1 gives start 4, which is even, so the call continues and
        // primaryCounter becomes (1 + 17) % 128 = 18.
        if (start % 2 != 0) {
            throw NullPointerException()
        }
        val result = this.progressState
        // This adds to the original secondaryCounter, not to start.
        counter += 17
        primaryCounter = counter % 128
        return result
    }

    operator fun component1(): VideoSelfieScanState {
        // For example, secondaryCounter 1 gives primaryCounter 58 and then secondaryCounter (58 +
        // 45) % 128 = 103.
        val start: Int = secondaryCounter + 57
        primaryCounter = start % 128
        val result = this.scanState
        val next: Int = primaryCounter + 45
        secondaryCounter = next % 128
        return result
    }

    companion object {
        // Seed bytes used to build reflective method names
        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0

        /**
         * Companion initializers run in source order. This block therefore fills nameBytes and
         * nameSeed, which are declared above it, before the counters and decodeKey below are
         * initialized.
         */
        init {
            initEncodedData()
        }

        // Call counters; their parity selects the branch taken in each member
        private var decodeCounter: Int = 0
        private var decodeCheckCounter: Int = 1
        private var primaryCounter: Int = 0
        private var secondaryCounter: Int = 1
        /**
         * decodeString combines this key with each transformed character: by division in one
         * branch and by xor in the other.
         */
        private var decodeKey: Long = -5049390715962150947L

        private fun initEncodedData() {
            // nameSeed 233 masked with 7 gives 1, so the decodeName calls for method id
            // -1274062438 pass seed 1 and offset and length 0.
            nameBytes = ByteArray(0)
            nameSeed = 233
        }

        // Builds a method name from the seed bytes and stores it in out[0]
        private fun decodeName(seed: Byte, length: Short, offset: Byte, out: Array<Any?>) {
            // The output length is 1 - length * 2, so length 0 yields one byte. The loop reads
            // nameBytes only when that size is above 1, which is why the empty array set in
            // initEncodedData is never indexed on this path.
            var index = 4 - offset * 2
            val source = nameBytes
            var value = seed + 118
            val size = 1 - length * 2
            val result = ByteArray(size)
            var position: Int
            // A missing byte source shifts the first byte by size and starts reading one position
            // later.
            if (source == null) {
                value += size
                position = 0
                index++
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == size) {
                    // The bytes are read as ISO-8859-1, so each byte maps to exactly one char of
                    // the method name.
                    out[0] = String(result, Charset.forName("ISO-8859-1"))
                    return
                }
                value += source!![index]
                position = next
                index++
            }
        }

        // Decodes an encoded literal with the given key and stores it in out[0]
        private fun decodeString(encoded: String?, key: Int, out: Array<Any?>) {
            // The counter writes here do not affect the decoded text. They only steer the branch
            // chosen inside the loop and the final check.
            val start = decodeCheckCounter + 9
            decodeCounter = start % 128
            val chars: CharArray? = encoded?.toCharArray()
            val decoderState = DecoderState()
            decoderState.key = key
            // A null encoded string reaches this !! and throws NullPointerException before any
            // reflection happens.
            val length = chars!!.size
            val values = LongArray(length)
            decoderState.index = 0
            val afterSetup = decodeCounter + 51
            decodeCheckCounter = afterSetup % 128
            var error: Throwable? = null
            // The first phase fills values, one entry per character. Neither loop increments
            // decoderState.index outside the reflective calls that receive decoderState, so the
            // loops end only when decoderState.index reaches chars.size after those calls.
            outer@ while (true) {
                if (decoderState.index >= chars.size) {
                    val decoded = CharArray(length)
                    decoderState.index = 0
                    while (true) {
                        // The second phase turns each stored Long into a char, which keeps its low
                        // 16 bits, and then hands decoderState to the cached method again.
                        if (decoderState.index >= chars.size) {
                            val result = String(decoded)
                            val check = decodeCounter + 73
                            decodeCheckCounter = check % 128
                            // The decoded string is written to out[0] only when this sum is odd;
                            // an even sum throws NullPointerException and leaves out unchanged.
                            if (check % 2 == 0) {
                                throw NullPointerException()
                            }
                            out[0] = result
                            return
                        }
                        decoded[decoderState.index] = values[decoderState.index].toInt().toChar()
                        try {
                            // This lookup fills and reads the same cache key as the two lookups in
                            // the first phase, so whichever call runs first resolves the method
                            // for the others.
                            var method = ReflectionRegistry.methodCache.get(-1274062438)
                            if (method == null) {
                                val type = ReflectionRegistry.resolveClass(
                                    (59077 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                                    78 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    TextUtils.indexOf("", "", 0, 0) + 1356) as Class<*>
                                // seed is 1 and offset is 0 here, as derived in initEncodedData.
                                // The method is looked up with two Object parameters.
                                val seed = (nameSeed and 7).toByte()
                                val offset = (seed - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(seed, offset.toShort(), offset, name)
                                method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionRegistry.methodCache.put(-1274062438, method)
                            }
                            (method as Method).invoke(null, decoderState, decoderState)
                        } catch (e: Throwable) {
                            // Any failure from resolving or invoking a method stops both loops and
                            // is rethrown below.
                            error = e
                            break@outer
                        }
                    }
                }
                val check = decodeCounter + 53
                decodeCheckCounter = check % 128
                // The branch depends on counter parity, not on the input. Each branch transforms
                // the character with method id -1904888598 and then advances the state with id
                // -1274062438.
                if (check % 2 == 0) {
                    val position = decoderState.index
                    val c = chars[decoderState.index]
                    val transformed: Long = try {
                        var method = ReflectionRegistry.methodCache.get(-1904888598)
                        if (method == null) {
                            val type = ReflectionRegistry.resolveClass(
                                (17617 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                ExpandableListView.getPackedPositionType(0L) + 33,
                                3459 - ((Process.getThreadPriority(0) + 20) shr 6)) as Class<*>
                            val seed = 0.toByte()
                            val offset = seed
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, offset.toShort(), offset, name)
                            method = type.getMethod(name[0] as String, Int::class.java, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(-1904888598, method)
                        }
                        (method as Method).invoke(null, c.code, decoderState, decoderState) as Long
                    } catch (e: Throwable) {
                        error = e
                        break@outer
                    }
                    // Long division truncates. -5049390715962150947 / 7757434412795619114 is 0, so
                    // with the initial decodeKey this branch stores 0.
                    values[position] = transformed * (decodeKey / 7757434412795619114L)
                    try {
                        var method = ReflectionRegistry.methodCache.get(-1274062438)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val minVolume = AudioTrack.getMinVolume()
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val type = ReflectionRegistry.resolveClass(
                                (59077 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar(),
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 79,
                                1357 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)) as Class<*>
                            val seed = (nameSeed and 7).toByte()
                            val offset = (seed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, offset.toShort(), offset, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(-1274062438, method)
                        }
                        (method as Method).invoke(null, decoderState, decoderState)
                    } catch (e: Throwable) {
                        error = e
                        break@outer
                    }
                } else {
                    val position = decoderState.index
                    val c = chars[decoderState.index]
                    val transformed: Long = try {
                        var method = ReflectionRegistry.methodCache.get(-1904888598)
                        if (method == null) {
                            val type = ReflectionRegistry.resolveClass(
                                (17617 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                                KeyEvent.keyCodeFromString("") + 33,
                                TextUtils.indexOf("", "") + 3459) as Class<*>
                            val seed = 0.toByte()
                            val offset = seed
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, offset.toShort(), offset, name)
                            method = type.getMethod(name[0] as String, Int::class.java, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(-1904888598, method)
                        }
                        (method as Method).invoke(null, c.code, decoderState, decoderState) as Long
                    } catch (e: Throwable) {
                        error = e
                        break@outer
                    }
                    // This branch stores the transformed value xor a mask derived from decodeKey.
                    values[position] = transformed xor (decodeKey xor 0x6ba7f17f6f12e72aL)
                    try {
                        var method = ReflectionRegistry.methodCache.get(-1274062438)
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val type = ReflectionRegistry.resolveClass(
                                ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 59076).toChar(),
                                TextUtils.indexOf("", '0', 0, 0) + 80,
                                (ViewConfiguration.getTouchSlop() shr 8) + 1356) as Class<*>
                            val seed = (nameSeed and 7).toByte()
                            val offset = (seed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, offset.toShort(), offset, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(-1274062438, method)
                        }
                        (method as Method).invoke(null, decoderState, decoderState)
                    } catch (e: Throwable) {
                        error = e
                        break@outer
                    }
                }
            }
            // Reflection wraps exceptions thrown by the invoked method, so the cause is rethrown
            // when there is one; otherwise the throwable itself is thrown.
            val failure: Throwable = error!!
            throw failure.cause ?: failure
        }
    }

}
