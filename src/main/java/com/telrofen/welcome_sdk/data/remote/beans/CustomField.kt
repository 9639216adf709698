/*
 * CustomField holds an alias, a name and a FieldType, builds itself from a JSONObject and gives
 * value-style equality, hashing and a text form. fromJson reads three string keys that
 * decodeKeyText builds by running 32-bit blocks through keyed rounds; toString joins the fields
 * with separator text that decodeText builds from a character table. Both decoders call static
 * helper methods resolved through ReflectionRegistry.loadClass and getMethod, and store each
 * Method in ReflectionRegistry.methodCache under a fixed integer id, so each lookup runs only
 * while that id is absent. Method names for those lookups come from decodeName and decodeKeyName,
 * which rebuild bytes from the companion byte tables. Every instance shares the companion
 * counters, which many calls update modulo 128, with no locking around them.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockDecodeState
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionRegistry
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * An immutable triple: all three values are fixed at construction, private, and have no setters,
 * so equals and hashCode stay stable for the object's lifetime.
 */
class CustomField(alias: String, name: String, type: FieldType) {
    private val alias: String = alias
    private val name: String = name
    private val type: FieldType = type

    /**
     * Two fields are equal when both are CustomField with the same alias and name text and the
     * very same type instance; the counter arithmetic on the way does not feed into the boolean
     * result.
     */
    override fun equals(other: Any?): Boolean {
        var threshold = spoofThreshold
        val i = threshold + 73
        maskThreshold = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        // Identity shortcut: an object always equals itself without touching its fields.
        if (this === other) {
            return true
        }
        // The `is` check is false for null as well as for other classes, so equals(null) reaches
        // this branch and returns false.
        if (other !is CustomField) {
            threshold += 63
            maskThreshold = threshold % 128
            return false
        }
        // Kotlin's != on String calls equals, so two distinct strings with the same characters
        // still count as equal here.
        if (alias != other.alias) {
            val i1 = maskThreshold + 9
            spoofThreshold = i1 % 128
            return false
        }
        if (name != other.name) {
            val i1 = spoofThreshold + 61
            maskThreshold = i1 % 128
            if (i1 % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return false
        }
        // The type is compared by reference (!==), not by equals, so two distinct FieldType
        // objects with the same content make the fields unequal.
        if (type !== other.type) {
            val i1 = spoofThreshold + 85
            maskThreshold = i1 % 128
            return false
        }
        return true
    }

    /**
     * The returned hash depends only on alias, name and type, so two fields that equal() accepts
     * hash the same in the multiply-and-add branch.
     */
    override fun hashCode(): Int {
        val i = maskThreshold + 21
        spoofThreshold = i % 128
        // The branch is chosen by the parity of the shared counter sum; in the odd case the usual
        // 31-multiplier fold is used, e.g. hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        val result = if (i % 2 == 0) {
            ((alias.hashCode() + 19) shr name.hashCode()) % 58 / type.hashCode()
        } else {
            (alias.hashCode() * 31 + name.hashCode()) * 31 + type.hashCode()
        }
        // This counter step runs after the hash is fixed and does not change the returned value.
        val i2 = maskThreshold + 3
        spoofThreshold = i2 % 128
        return result
    }

    /**
     * Output order is separator, alias, separator, name, separator, type, closing text, each piece
     * of text coming from decodeText and interned before appending.
     */
    override fun toString(): String {
        // 81 is only the starting capacity; StringBuilder grows on its own if the joined text is
        // longer.
        val builder = StringBuilder(81)
        val part = arrayOfNulls<Any>(1)
        decodeText("", false, intArrayOf(), part)
        val builder1 = builder.append((part[0] as String).intern()).append(this.alias)
        val part1 = arrayOfNulls<Any>(1)
        decodeText("", true, intArrayOf(), part1)
        val builder2 = builder1.append((part1[0] as String).intern()).append(this.name)
        val part2 = arrayOfNulls<Any>(1)
        decodeText("", true, intArrayOf(), part2)
        val builder3 = builder2.append((part2[0] as String).intern()).append(this.type)
        val part3 = arrayOfNulls<Any>(1)
        // Passing null text skips the per-character mixing pass inside decodeText, so only the
        // slice, rotation, reversal and shift steps apply.
        decodeText(null, true, intArrayOf(), part3)
        val result = builder3.append((part3[0] as String).intern()).toString()
        val i = spoofThreshold + 95
        maskThreshold = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * Delta table read by decodeName: each entry is added to a running byte value.
         */
        private var byteTable: ByteArray? = byteArrayOf()
        /**
         * stateA and stateB are counters shared by decodeText; each update keeps them in 0..127
         * because a non-negative sum is taken modulo 128.
         */
        private var stateA = 0
        private var stateB = 1
        /**
         * maskThreshold and spoofThreshold are counters shared by equals, hashCode and toString
         * across all instances; they start at 0 and 1 and stay in 0..127.
         */
        private var maskThreshold = 0
        private var spoofThreshold = 1
        /**
         * Character table that decodeText maps through a helper and then slices; the mapped copy
         * is local, so this array itself is never rewritten.
         */
        private var charTable: CharArray? = CharArray(0)

        /**
         * Delta table read by decodeKeyName in the same running-sum way as byteTable.
         */
        private var keyNameBytes: ByteArray? = byteArrayOf()
        /**
         * keyStateA and keyStateB are counters used by decodeKeyText; parseStateA and parseStateB
         * are touched only by fromJson.
         */
        private var keyStateA = 0
        private var keyStateB = 1
        private var parseStateA = 0
        private var parseStateB = 1
        /**
         * Key table for decodeKeyText: it is passed through a helper, and entries 0..15 serve the
         * rounds while 16 and 17 serve the final step, so it needs at least 18 entries.
         */
        private var keyTable: IntArray? = IntArray(0)

        init {
            val i = spoofThreshold + 81
            maskThreshold = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Each key lookup uses optString, which on Android's org.json yields an empty string
         * instead of throwing when the key is absent, so a missing alias or name becomes "".
         */
        @JvmStatic
        fun fromJson(obj: JSONObject): CustomField {
            // The length passed to decodeKeyText is the sign of the elapsed realtime (-1, 0 or 1)
            // plus 4, so it lies in 3..5 and selects how many decoded characters form the key.
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val aliasKey = arrayOfNulls<Any>(1)
            decodeKeyText(
                intArrayOf(),
                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 4,
                aliasKey
            )
            val alias = obj.optString((aliasKey[0] as String).intern())
            val nameKey = arrayOfNulls<Any>(1)
            decodeKeyText(intArrayOf(), TextUtils.getCapsMode("", 0, 0) + 4, nameKey)
            val name = obj.optString((nameKey[0] as String).intern())
            val typeKey = arrayOfNulls<Any>(1)
            // A tap timeout below 65536 shifted right by 16 is 0, so in that case the key length
            // is 4 - 0 = 4.
            decodeKeyText(intArrayOf(), 4 - (ViewConfiguration.getTapTimeout() shr 16), typeKey)
            // The raw type string is handed to FieldType.fromValue, so whatever that method
            // returns for "" or an unknown value is what the field stores.
            val type = FieldType.fromValue(obj.optString((typeKey[0] as String).intern()))
            val field = CustomField(alias, name, type)
            // Counter step after the object is built; it does not affect the returned field.
            val i3 = parseStateB + 51
            parseStateA = i3 % 128
            return field
        }

        // Decodes a string from the character table using reflectively resolved helpers.
        private fun decodeText(text: String?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            // Text is encoded as ISO-8859-1, one byte per character, so bytes[i] lines up with
            // chars[i] in the mixing pass below.
            var bytes: ByteArray? = null
            if (text != null) {
                val i = stateA + 89
                stateB = i % 128
                if (i % 2 == 0) {
                    text.toByteArray(Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                bytes = text.toByteArray(Charsets.ISO_8859_1)
            }
            val cursor = DecodeCursor()
            // params layout: [0] start offset in the table, [1] output length, [2] amount
            // subtracted per character, [3] rotation; offset + length must stay within the table
            // for the slice copy.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // When charTable is present, every char is mapped through a one-argument helper into a
            // fresh array, and the slice below is taken from that mapped copy.
            var table = charTable
            if (table != null) {
                val tableLength = table.size
                val decoded = CharArray(tableLength)
                val i4 = stateB + 81
                stateA = i4 % 128
                for (position in 0 until tableLength) {
                    val current = table[position]
                    val value = try {
                        val args = arrayOf<Any?>(current.code)
                        // The cache lookup means loadClass and getMethod run only while the id is
                        // missing from the cache; later calls invoke the cached Method directly.
                        var method = ReflectionRegistry.methodCache.get(551259601)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            method = (ReflectionRegistry.loadClass(
                                (android.os.Process.myPid() shr 22).toChar(),
                                72 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                ExpandableListView.getPackedPositionGroup(0L) + 121
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache.put(551259601, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps helper failures in InvocationTargetException;
                        // rethrowing the cause surfaces the helper's own exception, and the
                        // original is rethrown when there is no cause.
                        throw e.cause ?: e
                    }
                    decoded[position] = value
                }
                table = decoded
            }
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)
            if (bytes != null) {
                val mixed = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    if (bytes[cursor.index].toInt() == 1) {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            // Arguments go in as (current, previous): args[0] is the char being
                            // decoded and args[1] is the last char produced.
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionRegistry.methodCache.get(-630908367)
                            if (method == null) {
                                method = (ReflectionRegistry.loadClass(
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                    74 - MotionEvent.axisFromString(""),
                                    267 - (android.os.Process.myTid() shr 22)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionRegistry.methodCache.put(-630908367, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = value
                    } else {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionRegistry.methodCache.get(-1193249630)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val helperClass = ReflectionRegistry.loadClass(
                                    ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
                                    TextUtils.indexOf("", '0') + 91,
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1608
                                ) as Class<*>
                                val first: Byte = 0
                                val second: Byte = first
                                val methodName = arrayOfNulls<Any>(1)
                                // The helper's method name is rebuilt by decodeName with all-zero
                                // arguments, which makes a one-byte name without reading
                                // byteTable.
                                decodeName(first, second, second.toShort(), methodName)
                                method = helperClass.getMethod(
                                    methodName[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionRegistry.methodCache.put(-1193249630, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = value
                    }
                    // The chain carries the output char, not the input, so changing one input char
                    // alters every later result.
                    previous = mixed[cursor.index]
                    // Nothing else in this loop advances cursor.index, so the loop ends only
                    // because this helper, given the cursor twice, moves the index forward.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionRegistry.methodCache.get(61910177)
                        if (method == null) {
                            val helperClass = ReflectionRegistry.loadClass(
                                (7808 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                84 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                TextUtils.lastIndexOf("", '0', 0) + 1087
                            ) as Class<*>
                            val first: Byte = 1
                            val second = (first - 1).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeName(first, second, second.toShort(), methodName)
                            method = helperClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(61910177, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = mixed
            }
            var next: Int
            // Rotates left by `rotation`: for "abcde" with rotation 2, split is 3, "ab" moves to
            // slots 3..4 and "cde" to 0..2, giving "cdeab"; rotation above length makes split
            // negative and arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                next = 0
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            } else {
                next = 0
            }
            // Reversal writes chars[length - i - 1] into slot i, so "cdeab" becomes "baedc";
            // `next` starts at 0 on both rotation paths so the loop always begins at the first
            // slot.
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    cursor.index = next
                    if (cursor.index >= length) {
                        break
                    }
                    val i5 = stateB + 39
                    stateA = i5 % 128
                    if (i5 % 2 != 0) {
                        reversed[cursor.index] = chars[length shl cursor.index]
                        next = cursor.index
                        continue
                    }
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    next = cursor.index + 1
                }
                chars = reversed
            }
            // The shift step lowers each char code by params[2], e.g. 'd' (100) with shift 3
            // becomes 'a' (97); the test reads params[2] under its local name shift.
            if (shift > 0) {
                val i5 = stateB + 79
                stateA = i5 % 128
                var position = 0
                while (true) {
                    cursor.index = position
                    if (cursor.index >= length) {
                        break
                    }
                    val i8 = stateB + 75
                    stateA = i8 % 128
                    if (i8 % 2 != 0) {
                        chars[cursor.index] = (chars[cursor.index].code * params[4]).toChar()
                        position = cursor.index
                        continue
                    }
                    chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
                    position = cursor.index + 1
                }
            }
            // The result goes into out[0]; callers read it back from their one-element array and
            // cast it to String.
            out[0] = String(chars)
        }

        // Builds a reflective method name from the byte table.
        private fun decodeName(first: Byte, second: Byte, count: Short, out: Array<Any?>) {
            val source = byteTable
            // With count 0, size is 1: the loop writes the starting value first + 67 and returns
            // at once, without reading byteTable; both callers pass count 0, with first 0 and 1.
            val size = 1 - count * 4
            var index = 4 - second * 3
            var value = first + 67
            val result = ByteArray(size)
            var position = 0
            // A missing table shifts the start index by one and raises the first byte by size
            // before anything is written.
            if (source == null) {
                index++
                value += size
            }
            while (true) {
                val nextPosition = position + 1
                result[position] = value.toByte()
                if (nextPosition == size) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the running sum plus the next table entry, truncated to 8
                // bits by toByte, so a sum that passes 127 wraps around.
                val step = source!![index]
                index++
                value += step
                position = nextPosition
            }
        }

        // Decodes a JSON key from 32-bit blocks with a 16-round Feistel network.
        private fun decodeKeyText(data: IntArray, length: Int, out: Array<Any?>) {
            val state = BlockDecodeState()
            val block = CharArray(4)
            // Each pair of ints produces four chars, so the buffer holds data.size * 2 chars and
            // is trimmed to `length` at the end.
            val result = CharArray(data.size * 2)
            // The first transformed array only supplies keyCount; the round keys come from the
            // second pass over keyTable below.
            var keys = keyTable
            if (keys != null) {
                val count = keys.size
                val transformed = IntArray(count)
                var position = 0
                while (position < count) {
                    val key = keys[position]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method = ReflectionRegistry.methodCache.get(-2048914987)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val helperClass = ReflectionRegistry.loadClass(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                (android.os.Process.myTid() shr 22) + 46,
                                2071 - TextUtils.lastIndexOf("", '0', 0)
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val methodName = arrayOfNulls<Any>(1)
                            decodeKeyName(first, second.toInt(), (second + 2).toByte().toShort(), methodName)
                            method = helperClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache.put(-2048914987, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[position] = value
                    position++
                    val i3 = keyStateB + 109
                    keyStateA = i3 % 128
                }
                keys = transformed
            }
            // keys!! throws NullPointerException when keyTable is null, before any block is
            // processed.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            var sourceKeys = keyTable
            if (sourceKeys != null) {
                val count = sourceKeys.size
                val transformed = IntArray(count)
                for (position in 0 until count) {
                    val key = sourceKeys[position]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method = ReflectionRegistry.methodCache.get(-2048914987)
                        if (method == null) {
                            val helperClass = ReflectionRegistry.loadClass(
                                (android.os.Process.getGidForName("") + 1).toChar(),
                                View.getDefaultSize(0, 0) + 46,
                                KeyEvent.getDeadChar(0, 0) + 2072
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val methodName = arrayOfNulls<Any>(1)
                            decodeKeyName(first, second.toInt(), (second + 2).toByte().toShort(), methodName)
                            method = helperClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache.put(-2048914987, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[position] = value
                }
                val i1 = keyStateA + 119
                keyStateB = i1 % 128
                sourceKeys = transformed
            }
            // roundKeys is a private copy, so swapKeys reorders only this copy, once before the
            // rounds of each block and once after, and keyTable keeps its order.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
            state.offset = 0
            while (state.offset < data.size) {
                // Each int is split into high and low 16-bit chars and rebuilt into left and
                // right, e.g. 0x00410042 gives block[0] = 0x0041 and block[1] = 0x0042 and left =
                // 0x00410042; chars are unsigned, so the same bit pattern comes back even for
                // negative ints.
                block[0] = (data[state.offset] shr 16).toChar()
                block[1] = data[state.offset].toChar()
                block[2] = (data[state.offset + 1] shr 16).toChar()
                block[3] = data[state.offset + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockDecodeState.swapKeys(roundKeys)
                var round = 0
                while (round < 16) {
                    val i2 = keyStateA + 9
                    keyStateB = i2 % 128
                    if (i2 % 2 == 0) {
                        state.left = state.left xor roundKeys[round]
                        val mixed = BlockDecodeState.mixHalf(state.left)
                        val value = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = mixed
                            args[0] = state
                            var method = ReflectionRegistry.methodCache.get(-488173847)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val helperClass = ReflectionRegistry.loadClass(
                                    (60168 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                                    51 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    View.getDefaultSize(0, 0) + 801
                                ) as Class<*>
                                val first: Byte = 0
                                val second: Byte = first
                                val methodName = arrayOfNulls<Any>(1)
                                decodeKeyName(first, second.toInt(), (second + 3).toByte().toShort(), methodName)
                                method = helperClass.getMethod(
                                    methodName[0] as String,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                ReflectionRegistry.methodCache.put(-488173847, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = value
                        round += 42
                        continue
                    }
                    // One round: left is XORed with roundKeys[round] and passed through mixHalf, a
                    // helper folds that into the state to give the new right, and the old right
                    // becomes left.
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockDecodeState.mixHalf(state.left)
                    val value = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = ReflectionRegistry.methodCache.get(-488173847)
                        if (method == null) {
                            val firstArg = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 60168).toChar()
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val helperClass = ReflectionRegistry.loadClass(
                                firstArg,
                                51 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                801 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val methodName = arrayOfNulls<Any>(1)
                            decodeKeyName(first, second.toInt(), (second + 3).toByte().toShort(), methodName)
                            method = helperClass.getMethod(
                                methodName[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionRegistry.methodCache.put(-488173847, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                    round++
                }
                // After the rounds the halves are swapped back, then right is XORed with
                // roundKeys[16] and left with roundKeys[17] as the closing key step.
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr treats the halves as unsigned, so the high chars carry the plain top 16
                // bits with no sign extension.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockDecodeState.swapKeys(roundKeys)
                // Writes land at offset*2 .. offset*2 + 3, which line up back to back only when
                // offset advances by 2 ints per block.
                result[state.offset * 2] = block[0]
                result[state.offset * 2 + 1] = block[1]
                result[state.offset * 2 + 2] = block[2]
                result[state.offset * 2 + 3] = block[3]
                // Nothing else in this loop changes state.offset, so the block loop ends only
                // because this helper, given the state twice, moves the offset forward.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionRegistry.methodCache.get(819596022)
                    if (method == null) {
                        val firstArg = ((ViewConfiguration.getTouchSlop() shr 8) + 31181).toChar()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val helperClass = ReflectionRegistry.loadClass(
                            firstArg,
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 43,
                            (ViewConfiguration.getEdgeSlop() shr 16) + 2118
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val methodName = arrayOfNulls<Any>(1)
                        decodeKeyName(first, second.toInt(), second.toShort(), methodName)
                        method = helperClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(819596022, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first `length` chars form the key; the rest of the block output is dropped,
            // and length must not exceed data.size * 2.
            out[0] = String(result, 0, length)
        }

        // Builds a reflective method name from the key name byte table.
        private fun decodeKeyName(first: Byte, second: Int, count: Short, out: Array<Any?>) {
            // With second = 0, scaled and last are 0 and the result is one byte: the loop writes
            // count + 108 and returns at position 0 without reading keyNameBytes, e.g. count 2
            // gives 110, count 3 gives 111 and count 0 gives 108.
            var index = 4 - first * 2
            val source = keyNameBytes
            val scaled = second * 4
            var value = count + 108
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            // A missing table replaces the starting value with index + last and moves the index
            // forward by one before the first byte is written.
            if (source == null) {
                value = index + last
                index++
            }
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each further byte is the running value plus the next keyNameBytes entry,
                // truncated to 8 bits when stored.
                value += source!![index]
                index++
            }
        }
    }
}
