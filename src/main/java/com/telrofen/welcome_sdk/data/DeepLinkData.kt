/*
 * Holds three strings for a deep link and exposes them through getters, equality, hashing and a
 * text form that also update shared counters in the companion object. The getters, hashCode,
 * toString and most paths of isEqual read flagA or flagB, add a constant and store the sum modulo
 * 128 in the other flag, and several branches test the parity of that sum. What a call does
 * therefore depends on which calls came before it, across all instances. toString builds its text
 * from four segments that decodeString writes into one-element arrays; decodeString reaches static
 * helpers through ReflectionCache and gets their names from decodeName. The companion initializer
 * runs initEncoded and sets the seeds and counters before any of this can run.
 */
package com.telrofen.welcome_sdk.data

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

/**
 * The three constructor strings are private and never reassigned; only the getters, hashCode,
 * toString and isEqual read them.
 */
class DeepLinkData(
    private val flowIdStore: String,
    private val interviewIdStore: String,
    private val moduleStore: String
) {
    /**
     * Always returns flowIdStore unchanged. Both writes go to flagA and the second one wins, so
     * flagB 1 leaves flagA at 50.
     */
    val flowId: String
        get() {
            val i = flagB
            val i1 = i + 25
            flagA = i1 % 128
            val i2 = i1 % 2
            val store = flowIdStore
            val i3 = i + 49
            flagA = i3 % 128
            val i4 = i3 % 2
            return store
        }

    /**
     * Stores (flagB + 113) % 128 in flagA and throws NullPointerException when the sum is odd.
     * With the initial flagB of 1 the sum is 114, so the call returns interviewIdStore.
     */
    val interviewId: String
        get() {
            val i = flagB + 113
            flagA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return interviewIdStore
        }

    /**
     * Throws NullPointerException when flagA + 59 is even. Otherwise it returns moduleStore and
     * leaves flagB at (flagA + 99) % 128. For example, flagA 0 gives 59, which is odd, so there is
     * no throw and flagB becomes 99.
     */
    val module: String
        get() {
            val i = flagA
            val i2 = i + 59
            flagB = i2 % 128
            if (i2 % 2 == 0) {
                throw NullPointerException()
            }
            val i3 = moduleStore
            val next = i + 99
            flagB = next % 128
            val i4 = next % 2
            return i3
        }

    /**
     * Packs this and other into an array for isEqual. The Any result is cast to Boolean, so
     * isEqual has to return a Boolean on every path.
     */
    override fun equals(other: Any?): Boolean {
        return isEqual(
            arrayOf(
                this,
                other
            ), 757535407, -757535407, System.identityHashCode(this)
        ) as Boolean
    }

    /**
     * Stores (flagB + 103) % 128 in flagA and picks the formula by the parity of that sum. On the
     * even path it is the usual 31-multiplier combination: with field hashes 1, 2 and 3 it gives
     * (1*31 + 2)*31 + 3 = 1026.
     */
    override fun hashCode(): Int {
        val i = flagB + 103
        flagA = i % 128
        if (i % 2 != 0) {
            // Kotlin shifts on Int use only the low five bits of the count, so shr 68 acts as shr
            // 4 and shr 50 acts as shr 18.
            return (((flowIdStore.hashCode() shr 68) * interviewIdStore.hashCode()) shr 50) shl moduleStore.hashCode()
        }
        val firstHash = (flowIdStore.hashCode() * 31 + interviewIdStore.hashCode()) * 31
        return firstHash + moduleStore.hashCode()
    }

    /**
     * Alternates four decoded segments with the fields in the order segment, flowId, segment,
     * interviewId, segment, module, segment. The capacity of 92 only presizes the buffer, which
     * grows if the text is longer.
     */
    override fun toString(): String {
        val flowId = flowIdStore
        val interviewId = interviewIdStore
        val module = moduleStore
        val builder = StringBuilder(92)

        // A zero complex value yields a fraction of 0, so the sign test adds 0 and i is -79.
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val i = -79 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
        // Shifting a timeout right by 16 gives 0 for any value below 65536, which leaves the
        // constant as the argument.
        val i1 = -886893138 + (ViewConfiguration.getLongPressTimeout() shr 16)
        val s1 = (ViewConfiguration.getKeyRepeatDelay() shr 16).toShort()
        val i2 = -78295762 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val fraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val b = (-80 - (if (fraction1 > 0.0f) 1 else if (fraction1 == 0.0f) 0 else -1)).toByte()
        val part1 = arrayOfNulls<Any>(1)
        // decodeString stores its output in part1[0] as its last step, so the cast to String holds
        // once the call returns.
        decodeString(i, i1, s1, i2, b, part1)
        val builder1 = builder.append((part1[0] as String).intern()).append(flowId)

        // lastIndexOf on an empty string finds nothing and returns -1, so i3 is -79, the same as i
        // above.
        val i3 = TextUtils.lastIndexOf("", '0', 0) - 78
        val i4 = -886893118 - ExpandableListView.getPackedPositionGroup(0L)
        // normalizeMetaState(0) has no meta bits to normalize, so s2 is 0.
        val s2 = KeyEvent.normalizeMetaState(0).toShort()
        val i5 = -78295786 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val b1 = (102 - (ViewConfiguration.getTapTimeout() shr 16)).toByte()
        val part2 = arrayOfNulls<Any>(1)
        decodeString(i3, i4, s2, i5, b1, part2)
        val builder2 = builder1.append((part2[0] as String).intern()).append(interviewId)

        val i6 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 79
        val i7 = -886893104 + (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val s3 = (ViewConfiguration.getPressedStateDuration() shr 16).toShort()
        val i8 = TextUtils.lastIndexOf("", '0', 0) - 78295785
        val elapsedCpuTime = Process.getElapsedCpuTime()
        // The sign of the elapsed CPU time adds -1, 0 or 1 to 10, so b2 is 9, 10 or 11 depending
        // on that reading.
        val b2 = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 10).toByte()
        val part3 = arrayOfNulls<Any>(1)
        decodeString(i6, i7, s3, i8, b2, part3)
        val builder3 = builder2.append((part3[0] as String).intern()).append(module)

        // A measure spec built from size 0 and mode 0 is 0, so i9 is -79.
        val i9 = View.MeasureSpec.makeMeasureSpec(0, 0) - 79
        val i10 = -886893095 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val s4 = KeyEvent.normalizeMetaState(0).toShort()
        val i11 = -78295789 - (ViewConfiguration.getTouchSlop() shr 8)
        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val b3 = ((if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 97).toByte()
        val part4 = arrayOfNulls<Any>(1)
        decodeString(i9, i10, s4, i11, b3, part4)
        val result = builder3.append((part4[0] as String).intern()).toString()

        // Advances flagB from flagA once the text is complete.
        val i12 = flagA + 67
        flagB = i12 % 128
        if (i12 % 2 == 0) {
            val i13 = 12 / 0
        }
        return result
    }

    companion object {
        /**
         * Mask that is xored with seeds and table entries before use; each result is then
         * truncated to Int, byte or short where it is read.
         */
        private const val XOR_KEY = -0x31bfa15d8c06fb83L

        /**
         * Byte table read by decodeString. The initializer sets it to an empty array, so the
         * branches that test it for null take their non-null side.
         */
        private var bytesB: ByteArray? = null
        /**
         * Seeds are assigned only in the initializer. They are passed to the reflected helpers or,
         * after xor with XOR_KEY, used as offsets into the tables.
         */
        private var seedA = 0
        private var seedB = 0
        private var seedC = 0

        /**
         * Parity counters shared by all instances. Every write stores a non-negative sum modulo
         * 128, so each value stays within 0..127.
         */
        private var flagA = 0
        private var flagB = 0
        private var counterA = 0
        private var counterB = 0

        /**
         * encodedBytes feeds decodeName, and its size sets one of the name lengths. maskThreshold
         * is the short table decodeString reads when bytesB is null.
         */
        private var encodedBytes: ByteArray? = null
        private var maskThreshold: ShortArray? = null
        private var xorSeed = 0

        /**
         * Runs once, when the companion is first used. initEncoded fills encodedBytes before the
         * counters and seeds are set, so decodeString and decodeName always see initialized
         * fields.
         */
        init {
            initEncoded()
            counterA = 0
            counterB = 1
            flagA = 0
            flagB = 1
            seedA = 1193668143
            seedB = 1945699379
            seedC = 2001975147
            bytesB = byteArrayOf()
        }

        // Decodes an obfuscated string into encodedName[0]; reflective failures rethrow their cause.
        private fun decodeString(
            i: Int,
            i2: Int,
            i3: Short,
            i4: Int,
            b: Byte,
            encodedName: Array<Any?>
        ) {
            // state carries the index, count and the previous and current characters between the
            // reflected helper and the loop below. builder collects the output.
            val state = DecodeState()
            val builder = StringBuilder()
            val seed = seedB
            var length: Int = try {
                // The helper is fetched under a fixed key and resolved by class and name only on a
                // cache miss, so later calls skip reflection. Called with (i, seedB), it returns
                // the segment length, where -1 is a marker handled below.
                var method: Any? = ReflectionCache.methodCache.get(518462785)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        45 - (ViewConfiguration.getScrollBarSize() shr 8),
                        1870 - KeyEvent.getDeadChar(0, 0)
                    ) as Class<*>
                    val b1: Byte = 0
                    val b2: Byte = b1
                    val name = arrayOfNulls<Any>(1)
                    decodeName(b1, b2.toShort(), b2, name)
                    method = type.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(518462785, method)
                }
                (method as Method).invoke(null, i, seed) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps the target's exceptions in InvocationTargetException.
                // Rethrowing the cause surfaces the helper's own exception, and e is rethrown when
                // there is no cause.
                throw e.cause ?: e
            }

            // negative is 1 only for the -1 marker. The xor test below is true exactly when
            // negative is 1, and in that case the length is recomputed from a table.
            val negative = if (length == -1) 1 else 0
            if ((negative xor 1) != 1) {
                // Maps each byte of bytesB through a second cached helper into a fresh array.
                // bytesB itself stays unchanged, and the mapped copy only decides which branch
                // follows.
                var bytes = bytesB
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val b1 = bytes[index]
                        val byteValue = try {
                            var method: Any? = ReflectionCache.methodCache.get(-532552691)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    ((KeyEvent.getMaxKeyCode() shr 16) + 6323).toChar(),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 77,
                                    (KeyEvent.getMaxKeyCode() shr 16) + 1531
                                ) as Class<*>
                                val b2: Byte = 0
                                val b3 = (b2 + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(b2, b3.toShort(), (b3 - 1).toByte(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-532552691, method)
                            }
                            (method as Method).invoke(null, b1.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = byteValue
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val raw = bytesB
                    val offsetSeed = seedA
                    // The first helper runs again, this time with (i2, seedA), and its result
                    // indexes bytesB.
                    val position = try {
                        var method: Any? = ReflectionCache.methodCache.get(518462785)
                        if (method == null) {
                            val c = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                            val i6 = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 45
                            val maxVolume = AudioTrack.getMaxVolume()
                            val type = ReflectionCache.loadClass(
                                c,
                                i6,
                                1871 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            ) as Class<*>
                            val b1: Byte = 0
                            val b2: Byte = b1
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b1, b2.toShort(), b2, name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(518462785, method)
                        }
                        (method as Method).invoke(null, i2, offsetSeed) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table byte and seedB are each xored with XOR_KEY. The entry is truncated
                    // to a byte, the two are added, and the sum is truncated to a byte again, so
                    // the recomputed length lies in -128..127.
                    length = ((raw!![position].toLong() xor XOR_KEY).toInt().toByte() +
                            (seedB.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Same scheme over the short table, so the length lies in -32768..32767.
                    length = ((maskThreshold!![i2 + (seedA.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (seedB.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }

            // A length of 0 or less leaves builder empty, and encodedName[0] then becomes the
            // empty string.
            if (length > 0) {
                // The start index is i2 plus length minus 2 plus the masked seedA, plus one more
                // when the length came from the -1 path. The loop below walks downward from this
                // index.
                val start = i2 + length - 2 + (seedA.toLong() xor XOR_KEY).toInt()
                val extra: Int
                if (negative != 0) {
                    val i7 = counterB + 65
                    counterA = i7 % 128
                    val i8 = i7 % 2
                    extra = 1
                } else {
                    extra = 0
                }
                state.index = start + extra
                val stateSeed = seedC
                // The third helper takes state, i4, seedC and builder. Its result is used as a
                // StringBuilder and receives state.current, which then becomes previous for the
                // loop.
                val result: Any? = try {
                    var method: Any? = ReflectionCache.methodCache.get(-566690819)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (ExpandableListView.getPackedPositionType(0L) + 44414).toChar(),
                            47 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            1788 - MotionEvent.axisFromString("")
                        ) as Class<*>
                        // For this helper, the name length is derived from the size of
                        // encodedBytes.
                        val b1 = encodedBytes!!.size.toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0.toByte(), b1.toShort(), (b1 - 4).toByte(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methodCache.put(-566690819, method)
                    }
                    (method as Method).invoke(null, state, i4, stateSeed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current

                // Builds another xored copy of bytesB. Only whether the copy is null is used
                // afterwards, through hasBytes.
                var bytes = bytesB
                if (bytes != null) {
                    val i7 = counterA + 39
                    counterB = i7 % 128
                    val size: Int
                    val decoded: ByteArray
                    if (i7 % 2 == 0) {
                        size = bytes.size
                        decoded = ByteArray(size)
                    } else {
                        size = bytes.size
                        decoded = ByteArray(size)
                    }
                    var i8 = 0
                    while (i8 < size) {
                        val i9 = counterB + 61
                        counterA = i9 % 128
                        if (i9 % 2 != 0) {
                            decoded[i8] = (bytes[i8] / -3584761251563502467L).toInt().toByte()
                            i8 = i8 ushr 1
                            continue
                        }
                        decoded[i8] = (bytes[i8].toLong() xor XOR_KEY).toInt().toByte()
                        i8++
                    }
                    bytes = decoded
                }
                val hasBytes = if (bytes != null) 1 else 0

                // Produces characters 2 to length. Each step reads the entry at state.index and
                // then decrements the index, xors the entry with XOR_KEY, adds i3, truncates, xors
                // with b and adds the result to the previous character code. For example, previous
                // code 100 and a step value of 5 give code 105, so each character depends on the
                // one before it.
                state.count = 1
                while (state.count < length) {
                    val i8 = counterB + 53
                    counterA = i8 % 128
                    if (i8 % 2 != 0) {
                        val i9 = 49 / 0
                    }
                    if (hasBytes == 0) {
                        val s1 = (maskThreshold!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((s1 + i3).toShort().toInt() xor b.toInt())).toChar()
                    } else {
                        val b1 = (bytesB!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous.code + ((b1 + i3).toByte().toInt() xor b.toInt())).toChar()
                        val i9 = counterA + 69
                        counterB = i9 % 128
                        val i10 = i9 % 2
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Runs on every path, so callers always find a String in encodedName[0].
            encodedName[0] = builder.toString()
        }

        /**
         * args[0] must be a DeepLinkData or the cast throws ClassCastException. When args[1] is
         * the same reference, the result is true without touching the counters.
         */
        @JvmStatic
        fun isEqual(
            args: Array<Any?>,
            i: Int,
            i2: Int,
            i3: Int
        ): Any {
            var z = false
            val deepLinkData = args[0] as DeepLinkData
            val obj = args[1]
            if (deepLinkData !== obj) {
                if (obj !is DeepLinkData) {
                    val i4 = flagB + 59
                    flagA = i4 % 128
                    if (i4 % 2 != 0) {
                        z = true
                    }
                    return z
                }
                // Fields are compared by String content, first flowIdStore and then
                // interviewStore. A mismatch in either returns z, which is still false on these
                // paths.
                if (deepLinkData.flowIdStore != obj.flowIdStore) {
                    val i5 = flagB + 53
                    flagA = i5 % 128
                    val i6 = i5 % 2
                    return z
                }
                if (deepLinkData.interviewIdStore != obj.interviewIdStore) {
                    return z
                }
                if (deepLinkData.moduleStore != obj.moduleStore) {
                    val i7 = flagB + 27
                    flagA = i7 % 128
                    if (i7 % 2 == 0) {
                        return z
                    }
                }
            }
            return true
        }

        // Builds a reflection member name from encodedBytes into out[0].
        private fun decodeName(startIndex: Byte, firstValue: Short, lastIndex: Byte, out: Array<Any?>) {
            val source = encodedBytes
            // The output is lastIndex * 3 + 1 bytes long. lastIndex 2 gives 7 bytes, and lastIndex
            // 0 gives one byte without ever reading source.
            val last = lastIndex * 3
            // The starting value is firstValue * 2 + 98, and the index starts at 3 - startIndex *
            // 3.
            var value = firstValue * 2 + 98
            var index = 3 - startIndex * 3
            val decoded = ByteArray(last + 1)
            var position: Int
            if (source == null) {
                position = 0
                value = index + -value
            } else {
                position = 0
            }
            // Each pass stores the low 8 bits of value and stops once position last has been
            // written. Otherwise it subtracts the source byte at the next index. Because index is
            // incremented first, the first byte read is at 4 - startIndex * 3.
            while (true) {
                index++
                decoded[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, one char
                    // per byte.
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += -source!![index]
            }
        }

        /**
         * Resets encodedBytes to an empty array and xorSeed to 0x85. The companion initializer
         * calls it before setting the seeds, and calling it again would reset only these two
         * fields.
         */
        @JvmStatic
        fun initEncoded() {
            encodedBytes = byteArrayOf()
            xorSeed = 0x85
        }
    }
}
