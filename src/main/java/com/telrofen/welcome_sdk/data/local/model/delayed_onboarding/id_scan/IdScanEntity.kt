/*
 * Holds one ID scan record: optional front and back image paths, ID type and scan step, a capture
 * type, and second-ID, completed and synced flags. Equality comes from the data class over all
 * nine constructor properties, and the hand-written hashCode agrees with it. toString writes each
 * field value after a label that is built at runtime by one of two private decoders in the
 * companion object. Both decoders find static helper methods by reflection and cache them in
 * ReflectionCache.methodCache under int keys. They pass one mutable state object (IdGlareState or
 * SpoofState) into those helpers, so the order of calls inside each loop matters.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.IdGlareState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.SpoofState
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType

import java.lang.reflect.Method

/**
 * Immutable: every property is a val, so a changed record, such as new image paths, is always a
 * new instance made by copy.
 */
data class IdScanEntity(
        val id: Long,
        val frontIdImagePath: String?,
        val backIdImagePath: String?,
        val idType: String?,
        val isSecondId: Boolean,
        val scanStep: String?,
        val captureType: CaptureType,
        val isCompleted: Boolean,
        val isSynced: Boolean
) {

    /** A copy pointing at other front and back images; null clears a path. */
    fun withImagePaths(frontPath: String?, backPath: String?): IdScanEntity =
        copy(frontIdImagePath = frontPath, backIdImagePath = backPath)

    // Booleans contribute 1 or 0 to the hash.
    override fun hashCode(): Int {
        // Uses the 31-multiplier scheme, folding the fields in constructor order. A null string
        // adds 0, and the hash is computed again on each call, never cached.
        var result = id.hashCode()
        result = result * 31 + (frontIdImagePath?.hashCode() ?: 0)
        result = result * 31 + (backIdImagePath?.hashCode() ?: 0)
        result = result * 31 + (idType?.hashCode() ?: 0)
        // The hash stays consistent with the generated equals because equal flags always add the
        // same 1 or 0.
        result = result * 31 + (if (isSecondId) 1 else 0)
        result = result * 31 + (scanStep?.hashCode() ?: 0)
        result = result * 31 + captureType.hashCode()
        result = result * 31 + (if (isCompleted) 1 else 0)
        // isSynced is added last with no multiply after it. Two records that differ only in
        // isSynced therefore have hashes exactly 1 apart, and records that differ only in
        // isCompleted have hashes 31 apart.
        result = result * 31 + (if (isSynced) 1 else 0)
        return result
    }

    /**
     * Builds the string as a label, then a value, for each of the nine fields, in constructor
     * order, and ends with a closing label. If any decoder throws, toString throws too.
     */
    override fun toString(): String {
        // 241 is only the starting capacity; the builder grows if the text is longer.
        val builder = StringBuilder(241)

        // Each decoder returns its string through a one-element out array. The cast to String on
        // the next use only succeeds because the decoders set out[0] before they return normally.
        val idLabel = arrayOfNulls<Any>(1)
        decodeXorLabel("", TextUtils.indexOf("", '0') + 1, idLabel)
        // Each label is interned, so repeated toString calls share one String instance per label.
        // StringBuilder writes a null path, ID type or step as "null".
        builder.append((idLabel[0] as String).intern()).append(id)

        val frontLabel = arrayOfNulls<Any>(1)
        decodePairLabel((54 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(), "",
                19 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), frontLabel)
        builder.append((frontLabel[0] as String).intern()).append(frontIdImagePath)

        val backLabel = arrayOfNulls<Any>(1)
        decodePairLabel((48 - TextUtils.indexOf("", "")).toByte(), "", TextUtils.indexOf("", '0', 0) + 19, backLabel)
        builder.append((backLabel[0] as String).intern()).append(backIdImagePath)

        val idTypeLabel = arrayOfNulls<Any>(1)
        decodeXorLabel("", java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) - 1, idTypeLabel)
        builder.append((idTypeLabel[0] as String).intern()).append(idType)

        val secondIdLabel = arrayOfNulls<Any>(1)
        decodeXorLabel("", MotionEvent.axisFromString("") + 1, secondIdLabel)
        builder.append((secondIdLabel[0] as String).intern()).append(isSecondId)

        val scanStepLabel = arrayOfNulls<Any>(1)
        decodePairLabel((117 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toByte(), "",
                signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 11, scanStepLabel)
        builder.append((scanStepLabel[0] as String).intern()).append(scanStep)

        val captureTypeLabel = arrayOfNulls<Any>(1)
        decodePairLabel((TextUtils.lastIndexOf("", '0') + 12).toByte(), "",
                (ViewConfiguration.getTouchSlop() shr 8) + 14, captureTypeLabel)
        builder.append((captureTypeLabel[0] as String).intern()).append(captureType)

        val completedLabel = arrayOfNulls<Any>(1)
        decodeXorLabel("", ViewConfiguration.getMaximumDrawingCacheSize() shr 24, completedLabel)
        builder.append((completedLabel[0] as String).intern()).append(isCompleted)

        val syncedLabel = arrayOfNulls<Any>(1)
        decodePairLabel((TextUtils.getOffsetBefore("", 0) + 29).toByte(), "",
                11 - (ViewConfiguration.getTapTimeout() shr 16), syncedLabel)
        builder.append((syncedLabel[0] as String).intern()).append(isSynced)

        val closingLabel = arrayOfNulls<Any>(1)
        decodePairLabel((107 - signOf(AudioTrack.getMaxVolume())).toByte(), "",
                1 - signOf(AudioTrack.getMinVolume()), closingLabel)
        return builder.append((closingLabel[0] as String).intern()).toString()
    }

    /**
     * Holds the shared decoder keys and tables, and the decoders that toString uses.
     */
    companion object {

        /** Reads the id of the entity in `args[0]`, the one column its DAO reads this way; the ints are not used. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? = (args[0] as IdScanEntity).id

        /**
         * Used twice: xored with a second constant to seed the shuffle, and passed unchanged as
         * the third argument of the per-char reflective helper.
         */
        private const val XOR_LABEL_KEY = 1580211625620838562L
        /**
         * Its code is passed through the int-to-char helper, and the code of the char that comes
         * back is the width of the pair table.
         */
        private const val PAIR_WIDTH_SEED = '\uec61'
        /**
         * A var that may be null. When it is null, decodePairLabel skips remapping, and any pair
         * that needs a table lookup then fails on alphabet!!.
         */
        private var pairAlphabet: CharArray? = charArrayOf()
        /**
         * Read only when decodeMethodName is given a length above zero. Its size is also passed as
         * start for one lookup.
         */
        private val methodNameKey = byteArrayOf()

        /**
         * NaN fails both comparisons and maps to -1, the same as a negative value.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Decodes a label whose first four chars seed a rolling xor over the rest.
        private fun decodeXorLabel(encoded: String?, length: Int, out: Array<Any?>) {
            // A null encoded string leaves chars null, and shuffle receives that as it is.
            val chars = encoded?.toCharArray()
            val state = IdGlareState()
            // The shuffled array keeps a four-char prefix. The loop reads that prefix and never
            // overwrites it.
            val decoded = IdGlareState.shuffle(XOR_LABEL_KEY xor 0xdaaf585690f7c644uL.toLong(), chars, length)
            state.glareCount = 4
            // The loop never increments glareCount itself. It ends only because the second
            // reflective call, which gets the state, moves it forward.
            while (state.glareCount < decoded.size) {
                state.glareValue = state.glareCount - 4
                val index = state.glareCount
                // Each char from index 4 on is xored with prefix char index mod 4. For example,
                // index 6 pairs with prefix char 2.
                val mixed = (decoded[state.glareCount].code xor decoded[state.glareCount % 4].code).toLong()
                val position = state.glareValue.toLong()
                val value = try {
                    // The method is resolved once per process: the first call loads the class,
                    // decodes the name and caches the Method, and later calls reuse it from the
                    // cache.
                    var method = ReflectionCache.methodCache.get(972293972)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                                (47054 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                78 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                KeyEvent.getModifierMetaStateMask().toByte() + 724) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 9, 0, name)
                        method = owner.getMethod(name[0] as String, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(972293972, method)
                    }
                    (method as Method).invoke(null, mixed, position, XOR_LABEL_KEY) as Char
                } catch (e: Throwable) {
                    // Unwraps the exception that reflection wraps, so the callee's own exception
                    // reaches the caller. An exception with no cause is rethrown as it is.
                    throw e.cause ?: e
                }
                // The decoded char replaces the source char in place. Later prefix reads are
                // unaffected, because they only touch indices 0 to 3.
                decoded[index] = value
                try {
                    var method = ReflectionCache.methodCache.get(-452156091)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                35 - Color.blue(0),
                                View.resolveSizeAndState(0, 0, 0) + 2275) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 7, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-452156091, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four-char prefix. A decoded array shorter than four chars makes this
            // constructor throw.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Decodes a label two chars at a time against a square alphabet table.
        private fun decodePairLabel(shift: Byte, encoded: String?, length: Int, out: Array<Any?>) {
            // A null encoded string only fails later, on chars!!, and only when length is at least
            // 1.
            val chars = encoded?.toCharArray()
            val state = SpoofState()
            // The remapped table lives in a local copy, so pairAlphabet itself is never changed
            // and is remapped again on every call.
            var alphabet = pairAlphabet
            if (alphabet != null) {
                val mapped = CharArray(alphabet.size)
                for (index in alphabet.indices) {
                    val source = alphabet[index]
                    mapped[index] = try {
                        var method = ReflectionCache.methodCache.get(1371610146)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                    (31181 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                    43 - TextUtils.lastIndexOf("", '0', 0),
                                    2117 - java.lang.Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(1371610146, method)
                        }
                        (method as Method).invoke(null, source.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                alphabet = mapped
            }

            // Uses the same cache key, 1371610146, as the remap above, so whichever call runs
            // first stores the Method for both.
            val width = try {
                var method = ReflectionCache.methodCache.get(1371610146)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                            (java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 31180).toChar(),
                            KeyEvent.normalizeMetaState(0) + 44,
                            2117 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 0, name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(1371610146, method)
                }
                ((method as Method).invoke(null, PAIR_WIDTH_SEED.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // result gets exactly length chars. When length is 0, both loops are skipped and the
            // result is an empty string.
            val result = CharArray(length)
            val pairedLength: Int
            // With an odd length, the final unpaired char is decoded by subtracting shift; for
            // example, length 7 pairs chars 0 to 5 and shifts char 6.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (chars!![pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            // Works through chars two at a time. offset in the shared state marks the left char of
            // the current pair.
            if (pairedLength > 1) {
                state.offset = 0
                while (state.offset < pairedLength) {
                    state.firstChar = chars!![state.offset]
                    state.secondChar = chars[state.offset + 1]
                    // A doubled char cannot be looked up as a pair, so both chars are simply
                    // shifted back.
                    if (state.firstChar == state.secondChar) {
                        result[state.offset] = (state.firstChar.code - shift).toChar()
                        result[state.offset + 1] = (state.secondChar.code - shift).toChar()
                    } else {
                        // This helper gets the state and width, and it sets state.first,
                        // state.second, state.mask and state.length, which the branches below
                        // compare.
                        val firstIndex = try {
                            var method = ReflectionCache.methodCache.get(473933083)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 42136).toChar(),
                                        33 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                        1953 - ExpandableListView.getPackedPositionChild(0L)) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 1, 0, name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java)
                                ReflectionCache.methodCache.put(473933083, method)
                            }
                            (method as Method).invoke(null, state, state, width, state, state, width, state, state,
                                    width, state, state, width, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Covers the case where the first char's column equals the column in
                        // state.length. A second helper then supplies the first cell directly, and
                        // the second cell stays in that column, in row state.second.
                        if (firstIndex == state.length) {
                            val rowIndex = try {
                                var method = ReflectionCache.methodCache.get(1379583643)
                                if (method == null) {
                                    val owner = ReflectionCache.loadClass(
                                            (AndroidCharacter.getMirror('0').code - 48).toChar(),
                                            38 - signOf(AudioTrack.getMaxVolume()),
                                            3422 - (android.os.Process.myTid() shr 22)) as Class<*>
                                    // This lookup is the only one that passes the key size into
                                    // the name builder, together with an offset derived from it.
                                    val keySize = methodNameKey.size.toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeMethodName(0, keySize, (keySize - 4).toByte(), name)
                                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java)
                                    ReflectionCache.methodCache.put(1379583643, method)
                                }
                                (method as Method).invoke(null, state, state, width, width, state, state, width,
                                        width, state, width, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.second * width + state.length
                            result[state.offset] = alphabet!![rowIndex]
                            result[state.offset + 1] = alphabet[secondIndex]
                        } else if (state.first == state.second) {
                            // Adding width - 1 before the modulo keeps the column from going
                            // negative.
                            state.mask = (state.mask + width - 1) % width
                            state.length = (state.length + width - 1) % width
                            val firstCell = state.first * width + state.mask
                            val secondCell = state.second * width + state.length
                            result[state.offset] = alphabet!![firstCell]
                            result[state.offset + 1] = alphabet[secondCell]
                        } else {
                            // In any other case, the two chars swap columns and keep their own
                            // rows.
                            val firstCell = state.first * width + state.length
                            val secondCell = state.second * width + state.mask
                            result[state.offset] = alphabet!![firstCell]
                            result[state.offset + 1] = alphabet[secondCell]
                        }
                    }
                    state.offset += 2
                }
            }
            // Every output char, including a shifted or unpaired one, is finally xored with the
            // same fixed constant.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Builds a reflective method name from the running sums of the key bytes.
        private fun decodeMethodName(length: Int, start: Byte, offset: Byte, out: Array<Any?>) {
            // offset moves the starting point in the key back by three per unit. The index is then
            // incremented before each key read.
            var keyIndex = 3 - offset * 3
            // The first byte is always 121 minus start, taken through toByte, so it keeps only the
            // low 8 bits.
            var current = 121 - start
            // Every call here passes length 0, so size is 1 and the result is a single char; the
            // key array is never read.
            val size = length * 4 + 1
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                bytes[index] = current.toByte()
                if (++index == size) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has size chars.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous one minus the next key byte, a running
                // difference over the key.
                keyIndex++
                current = -methodNameKey[keyIndex] + current
            }
        }
    }
}
