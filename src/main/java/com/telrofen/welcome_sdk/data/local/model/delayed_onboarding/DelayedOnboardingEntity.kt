/*
 * Holds one delayed-onboarding record: its id, session and flow config ids, completion and sync
 * flags and a nullable result code, with accessors, field-wise equals and hashCode and a labelled
 * toString. Many methods also step the companion counters branchSeed and branchState, kept in
 * 0..127 by % 128 and shared by every instance, so the branch a call takes depends on all earlier
 * calls. touch and getSessionConfigId go through dispatch, which runs markSynced or
 * readSessionConfigId. toString gets its labels from decodeString, which drives reflectively
 * loaded helpers cached in ReflectionRegistry.methodCache and named through decodeName and
 * nameTable.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionRegistry

import java.lang.reflect.Method

/**
 * Only isCompleted, isSynced and resultCode are var; they change through updateCompleted,
 * markSynced (reached via touch) and setResultCode, while the three ids stay fixed.
 */
class DelayedOnboardingEntity(

    private val id: Long,

    private val sessionConfigId: Long,

    private val flowConfigId: Long,

    private var isCompleted: Boolean,

    private var isSynced: Boolean,

    private var resultCode: String?
) {
    fun getId(): Long {
        // branchState becomes (branchSeed + 91) % 128; if branchSeed is still 0 from init, seed is
        // 91, which is odd, so branchState is set to 91 and id is returned.
        val seed: Int = branchSeed + 91
        branchState = seed % 128
        if (seed % 2 == 0) {
            throw NullPointerException()
        }
        return id
    }

    fun getFlowConfigId(): Long {
        // Reads branchState, stores (branchState + 97) % 128 in branchSeed, then sets branchState
        // 31 steps further, again mod 128.
        val seed: Int = branchState + 97
        var next: Int = seed % 128
        branchSeed = next
        if (seed % 2 != 0) {
            null!!.hashCode()
        }
        val flowConfigId: Long = this.flowConfigId
        next += 31
        branchState = next % 128
        return flowConfigId
    }

    fun isCompleted(): Boolean {
        val state: Int = branchState
        val seed: Int = state + 123
        branchSeed = seed % 128
        val completed: Boolean = isCompleted
        // branchSeed is written twice from the same starting state; only (state + 107) % 128
        // remains, and the field was read before this step.
        val next: Int = state + 107
        branchSeed = next % 128
        if (next % 2 != 0) {
            val trap: Int = 0 / 0
        }
        return completed
    }

    fun updateCompleted() {
        val seed: Int = branchState + 71
        var next: Int = seed % 128
        branchSeed = next
        // The flag is set from the counter's parity, not to a constant: if this is the first call
        // after init, branchState is 9, so seed is 80, which is even, and isCompleted becomes
        // true; branchSeed then holds 80 and branchState (80 + 63) % 128 = 15.
        isCompleted = seed % 2 == 0
        next += 63
        branchState = next % 128
    }

    fun isSynced(): Boolean {
        val state: Int = branchState
        val seed: Int = state + 105
        branchSeed = seed % 128
        val synced: Boolean = isSynced
        val next: Int = state + 41
        // This write replaces the one above, leaving branchSeed at (state + 41) % 128; the
        // returned value is the field as read before it.
        branchSeed = next % 128
        return synced
    }

    fun setResultCode(resultCode: String?) {
        val seed: Int = branchSeed + 119
        val next: Int = seed % 128
        branchState = next
        this.resultCode = resultCode
        val after: Int = next + 111
        branchSeed = after % 128
    }

    fun getResultCode(): String? {
        val seed: Int = branchState + 53
        var next: Int = seed % 128
        branchSeed = next
        val code: String?
        if (seed % 2 != 0) {
            code = resultCode
            val trap: Int = 32 / 0
        } else {
            code = resultCode
        }
        next += 49
        branchState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return code
    }

    fun touch() {
        // dispatch sends this call to markSynced, because 209938597 + -209938597 is 0 and not 1;
        // the identity hash in the last slot plays no part in the choice.
        dispatch(arrayOf<Any?>(this), 209938597, -209938597, System.identityHashCode(this))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // as? yields null for null or any other type, so the method returns false for those.
        val delayedOnboardingEntity: DelayedOnboardingEntity = other as? DelayedOnboardingEntity ?: return false
        if (id != delayedOnboardingEntity.id) {
            val seed: Int = branchState + 49
            branchSeed = seed % 128
            return seed % 2 != 0
        }
        // Fields are compared in declaration order, and the first one that differs decides the
        // result.
        if (sessionConfigId != delayedOnboardingEntity.sessionConfigId) {
            return false
        }
        if (flowConfigId != delayedOnboardingEntity.flowConfigId) {
            val seed: Int = branchState + 27
            branchSeed = seed % 128
            return if (seed % 2 == 0) false else true
        }
        if (isCompleted != delayedOnboardingEntity.isCompleted) {
            return false
        }
        if (isSynced != delayedOnboardingEntity.isSynced) {
            return false
        }
        // == on String? is null-safe and calls String.equals, so two null codes count as equal and
        // text codes compare by content.
        if (resultCode == delayedOnboardingEntity.resultCode) {
            return true
        }
        val seed: Int = branchSeed + 115
        branchState = seed % 128
        if (seed % 2 == 0) {
            throw NullPointerException()
        }
        return false
    }

    fun getSessionConfigId(): Long {
        // dispatch picks readSessionConfigId here because -1230154900 + 1230154901 is 1; the cast
        // unboxes its Long result.
        return dispatch(arrayOf<Any?>(this), -1230154900, 1230154901, System.identityHashCode(this)) as Long
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier scheme over id, sessionConfigId, flowConfigId, both flags as 0 or
        // 1, then resultCode. Example: ids 1, 2, 3, completed true, synced false, code "A" (hash
        // 65): 1*31+2 = 33, 33*31+3 = 1026, 1026*31 = 31806, (31806+1)*31 = 986017, (986017+0)*31
        // = 30566527, plus 65 gives 30566592.
        val base: Int = ((id.hashCode() * 31 + sessionConfigId.hashCode()) * 31 + flowConfigId.hashCode()) * 31
        val completed: Int = if (isCompleted) 1 else 0
        var hashCode1: Int = 1
        // The if yields completed itself, so this term is always 0 or 1; the isSynced term below
        // works the same way.
        val withCompleted: Int = (base + (if (completed != 0) 1 else completed)) * 31
        val synced: Int = if (isSynced) 1 else 0
        val withSynced: Int = (withCompleted + (if (synced != 0) 1 else synced)) * 31
        val resultCode: String? = this.resultCode
        if (resultCode == null) {
            val seed: Int = branchSeed + 69
            branchState = seed % 128
            if (seed % 2 != 0) {
                hashCode1 = 0
            }
        } else {
            // A non-null code adds its String hash as the final term, which is not multiplied.
            hashCode1 = resultCode.hashCode()
            val seed: Int = branchState + 55
            branchSeed = seed % 128
        }
        return withSynced + hashCode1
    }

    override fun toString(): String {
        val id: Long = this.id
        val sessionConfigId: Long = this.sessionConfigId
        val flowConfigId: Long = this.flowConfigId
        val completed: Boolean = this.isCompleted
        val synced: Boolean = this.isSynced
        val resultCode: String? = this.resultCode
        val stringBuilder: StringBuilder = StringBuilder(185)

        val prefixMask: Char = (598 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
        val prefixShift: Int = (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 138513237
        val prefixOut: Array<Any?> = arrayOfNulls(1)
        // Each label follows the same pattern: a mask and a shift are computed from platform calls
        // and constants, decodeString writes the label into a one-element array, and the interned
        // label is appended before the next field.
        decodeString("", "", prefixMask, "", prefixShift, prefixOut)
        val withId: StringBuilder = stringBuilder.append((prefixOut[0] as String).intern()).append(id)

        val elapsedRealtime: Long = SystemClock.elapsedRealtime()
        val afterIdMask: Char = (elapsedRealtime.compareTo(0L) + 58128).toChar()
        val afterIdShift: Int = ViewConfiguration.getDoubleTapTimeout() shr 16
        val afterIdOut: Array<Any?> = arrayOfNulls(1)
        decodeString("", "", afterIdMask, "", afterIdShift, afterIdOut)
        val withSession: StringBuilder = withId.append((afterIdOut[0] as String).intern()).append(sessionConfigId)

        val afterSessionMask: Char = (13273 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
        val afterSessionShift: Int = View.MeasureSpec.getMode(0) - 421215874
        val afterSessionOut: Array<Any?> = arrayOfNulls(1)
        decodeString("", "", afterSessionMask, "", afterSessionShift, afterSessionOut)
        val withFlow: StringBuilder = withSession.append((afterSessionOut[0] as String).intern()).append(flowConfigId)

        val afterFlowMask: Char = (TextUtils.lastIndexOf("", '0') + 60743).toChar()
        val afterFlowShift: Int = 48 - AndroidCharacter.getMirror('0').code
        val afterFlowOut: Array<Any?> = arrayOfNulls(1)
        decodeString("", "", afterFlowMask, "", afterFlowShift, afterFlowOut)
        val withCompleted: StringBuilder = withFlow.append((afterFlowOut[0] as String).intern()).append(completed)

        val afterCompletedMask: Char = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
        val afterCompletedShift: Int = -1944596975 - Drawable.resolveOpacity(0, 0)
        val afterCompletedOut: Array<Any?> = arrayOfNulls(1)
        decodeString("", "", afterCompletedMask, "", afterCompletedShift, afterCompletedOut)
        val withSynced: StringBuilder = withCompleted.append((afterCompletedOut[0] as String).intern()).append(synced)

        val afterSyncedMask: Char = ((android.os.Process.myPid() shr 22) + 8327).toChar()
        val afterSyncedShift: Int = 1628686185 + TextUtils.indexOf("", "", 0)
        val afterSyncedOut: Array<Any?> = arrayOfNulls(1)
        decodeString("", "", afterSyncedMask, "", afterSyncedShift, afterSyncedOut)
        // StringBuilder.append with a null String writes the text null, so a missing result code
        // still appears in the output.
        val withResultCode: StringBuilder = withSynced.append((afterSyncedOut[0] as String).intern()).append(resultCode)

        val suffixMask: Char = (49265 - Color.alpha(0)).toChar()
        val suffixShift: Int = (ViewConfiguration.getScrollBarSize() shr 8) + 1007193311
        val suffixOut: Array<Any?> = arrayOfNulls(1)
        decodeString("", "", suffixMask, "", suffixShift, suffixOut)
        val result: String = withResultCode.append((suffixOut[0] as String).intern()).toString()

        val seed: Int = branchSeed + 119
        branchState = seed % 128
        return result
    }

    companion object {
        /**
         * Holds the byte deltas that decodeName reads; initNameTable sets it during class init.
         */
        private var nameTable: ByteArray? = null
        private var nameTableBase: Int = 0
        /**
         * These keys are mixed into each character that decodeString produces; they hold zero
         * until initKeys runs from init.
         */
        private var xorKeyLong: Long = 0L
        private var xorKeyChar: Char = '\u0000'
        private var xorKeyInt: Int = 0
        private var decodeSeed: Int = 0
        private var decodeState: Int = 0
        private var branchSeed: Int = 0
        private var branchState: Int = 0

        init {
            // Runs once, on first use of the class: the table and counters are set before
            // initKeys, and the last step leaves branchState at (0 + 9) % 128 = 9, which is odd,
            // so init completes normally.
            initNameTable()
            decodeSeed = 0
            decodeState = 1
            branchSeed = 0
            branchState = 1
            initKeys()
            val seed: Int = branchSeed + 9
            branchState = seed % 128
            if (seed % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Routes to markSynced or readSessionConfigId depending on the first two arguments.
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            val notSecond: Int = second.inv()
            val notThird: Int = third.inv()
            // The expression always equals first + second in Int arithmetic, whatever third is:
            // checking every bit combination of the three arguments, the bitwise terms cancel down
            // to that sum. So touch's pair sums to 0 and goes to markSynced, and
            // getSessionConfigId's pair sums to 1 and goes to readSessionConfigId.
            return if (first * 319 + second * -317 + ((first.inv() or third).inv() or notSecond) * -318 +
                ((notSecond or third).inv() or (notThird or first or second).inv()) * 318 +
                ((first or second or third).inv() or (notSecond or notThird or first).inv()) * 318 != 1
            ) {
                markSynced(args)
            } else {
                readSessionConfigId(args)
            }
        }

        private fun readSessionConfigId(args: Array<Any?>): Any? {
            // Reads the entity's private sessionConfigId, which a companion object may access in
            // its outer class, and returns it boxed as Any?; the counters move by 119 and then 73,
            // mod 128.
            val entity: DelayedOnboardingEntity = args[0] as DelayedOnboardingEntity
            val seed: Int = branchState + 119
            var next: Int = seed % 128
            branchSeed = next
            if (seed % 2 != 0) {
                val read: Long = entity.sessionConfigId
                throw NullPointerException()
            }
            val sessionConfigId: Long = entity.sessionConfigId
            next += 73
            branchState = next % 128
            if (next % 2 == 0) {
                val trap: Int = 66 / 0
                return sessionConfigId
            }
            return sessionConfigId
        }

        private fun markSynced(args: Array<Any?>): Any? {
            // Sets isSynced on the entity in args[0] and returns null, which touch discards;
            // anything else in args[0] fails the cast with ClassCastException.
            val entity: DelayedOnboardingEntity = args[0] as DelayedOnboardingEntity
            val seed: Int = branchState + 101
            val next: Int = seed % 128
            branchSeed = next
            entity.isSynced = true
            val after: Int = next + 9
            branchState = after % 128
            if (after % 2 == 0) {
                val trap: Int = 26 / 0
            }
            return null
        }

        // Decodes an obfuscated string into out[0]; each step runs through reflectively loaded helpers.
        private fun decodeString(
            seedText: String?,
            encoded: String?,
            seedMask: Char,
            keyText: String?,
            keyShift: Int,
            out: Array<Any?>
        ) {
            val keySource: CharArray?
            if (keyText != null) {
                val seed: Int = decodeSeed + 89
                decodeState = seed % 128
                if (seed % 2 == 0) {
                    keyText.toCharArray()
                    throw NullPointerException()
                }
                keySource = keyText.toCharArray()
            } else {
                keySource = null
            }
            val encodedChars: CharArray?
            if (encoded != null) {
                val seed: Int = decodeState + 77
                decodeSeed = seed % 128
                encodedChars = encoded.toCharArray()
            } else {
                encodedChars = null
            }
            val seedSource: CharArray? = seedText?.toCharArray()
            val state = CipherState()
            val seedLength: Int = seedSource!!.size
            val seedChars = CharArray(seedLength)
            val keyLength: Int = keySource!!.size
            val keyChars = CharArray(keyLength)
            // The seed and the key are worked on as copies, so seedText and keyText stay
            // unchanged; then the first seed character is XORed with seedMask, and the third key
            // character is raised by the low 16 bits of keyShift.
            System.arraycopy(seedSource, 0, seedChars, 0, seedLength)
            System.arraycopy(keySource, 0, keyChars, 0, keyLength)
            seedChars[0] = (seedChars[0].code xor seedMask.code).toChar()
            keyChars[2] = (keyChars[2].code + keyShift.toChar().code).toChar()
            val encodedLength: Int = encodedChars!!.size
            val decoded = CharArray(encodedLength)
            // The loop produces one output character per encoded character; state.index lives in
            // the CipherState that is shared with the helpers, and it drives the loop.
            state.index = 0
            while (state.index < encodedLength) {
                val firstIndex: Int = try {
                    val args: Array<Any?> = arrayOf(state)
                    // Each helper Method is looked up once and cached in
                    // ReflectionRegistry.methodCache under a fixed key. On a miss, the owner class
                    // comes from ReflectionRegistry.loadClass and the method name from decodeName;
                    // later iterations reuse the cached Method.
                    var method: Any? = ReflectionRegistry.methodCache.get(-1061146696)
                    if (method == null) {
                        val elapsedRealtime: Long = SystemClock.elapsedRealtime()
                        val owner: Class<*> = ReflectionRegistry.loadClass(
                            (elapsedRealtime.compareTo(0L) - 1).toChar(),
                            Color.argb(0, 0, 0, 0) + 46,
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 2072
                        ) as Class<*>
                        val nameOut: Array<Any?> = arrayOfNulls(1)
                        decodeName(0, 2, 0, nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java)
                        ReflectionRegistry.methodCache.put(-1061146696, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown to surface the helper's own error; a throwable without
                    // a cause is rethrown as it is.
                    throw e.cause ?: e
                }
                val secondIndex: Int = try {
                    val args: Array<Any?> = arrayOf(state)
                    var method: Any? = ReflectionRegistry.methodCache.get(-245091717)
                    if (method == null) {
                        val maxKeyCodeChar: Char = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        val degrees: Double = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner: Class<*> = ReflectionRegistry.loadClass(
                            maxKeyCodeChar,
                            39 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            ExpandableListView.getPackedPositionType(0L) + 2533
                        ) as Class<*>
                        val nameOut: Array<Any?> = arrayOfNulls(1)
                        decodeName(0, 1, 0, nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java)
                        ReflectionRegistry.methodCache.put(-245091717, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // state.index % 4 cycles through the first four seed characters, so the seed must
                // hold at least four. This product and the key character at firstIndex go to the
                // third helper together with state.
                val mixedSeed: Int = seedChars[state.index % 4].code * 32718
                val keyChar: Char = keyChars[firstIndex]
                try {
                    val args: Array<Any?> = arrayOf(state, mixedSeed, keyChar.code)
                    var method: Any? = ReflectionRegistry.methodCache.get(-1807552047)
                    if (method == null) {
                        val ownerChar: Char = (20213 - View.MeasureSpec.getSize(0)).toChar()
                        val ownerLength: Int = Color.green(0) + 74
                        val elapsedCpuTime: Long = android.os.Process.getElapsedCpuTime()
                        method = (ReflectionRegistry.loadClass(
                            ownerChar,
                            ownerLength,
                            194 - elapsedCpuTime.compareTo(0L)
                        ) as Class<*>).getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionRegistry.methodCache.put(-1807552047, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedIndexSeed: Int = seedChars[secondIndex].code * 32718
                val indexedKeyChar: Char = keyChars[firstIndex]
                val nextKeyChar: Char = try {
                    val args: Array<Any?> = arrayOf(mixedIndexSeed, indexedKeyChar.code)
                    var method: Any? = ReflectionRegistry.methodCache.get(1613469844)
                    if (method == null) {
                        val elapsedRealtime: Long = SystemClock.elapsedRealtime()
                        val owner: Class<*> = ReflectionRegistry.loadClass(
                            (elapsedRealtime.compareTo(0L) + 42104).toChar(),
                            Color.blue(0) + 52,
                            Color.green(0) + 2845
                        ) as Class<*>
                        val nameOut: Array<Any?> = arrayOfNulls(1)
                        decodeName(0, 0, 0, nameOut)
                        method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionRegistry.methodCache.put(1613469844, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The new key character and state.currentChar are written back at secondIndex, so
                // every iteration changes the arrays that the next one reads.
                keyChars[secondIndex] = nextKeyChar
                seedChars[secondIndex] = state.currentChar
                val position: Int = state.index
                val encodedChar: Char = encodedChars[state.index]
                // The output character is the updated seed character XORed with the encoded
                // character and with the three keys from initKeys, each first XORed with the same
                // 64-bit constant and narrowed as shown, then cut to a 16-bit Char.
                val mixed: Long = (seedChars[secondIndex].code xor encodedChar.code).toLong() xor
                        (xorKeyLong xor 0x40e4b3fc606ed26aL)
                decoded[position] = ((xorKeyInt.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong() xor mixed xor
                        (xorKeyChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
                val seed: Int = decodeState + 49
                decodeSeed = seed % 128
            }
            // The result is passed back through out rather than returned; callers read out[0] and
            // cast it to String.
            out[0] = String(decoded)
        }

        @JvmStatic
        internal fun initKeys() {
            // Sets the three keys that decodeString folds into every output character; init calls
            // it after initNameTable.
            xorKeyLong = 68353232849040042L
            xorKeyInt = 1617875562
            xorKeyChar = '\ud26a'
        }

        // Builds a method name from nameTable into out[0].
        private fun decodeName(count: Short, nameOffset: Short, start: Short, out: Array<Any?>) {
            // The name starts from 104 - nameOffset, and each further byte subtracts the next
            // table delta, starting at index start * 2 + 4. Every call here passes count 0, so the
            // array has one byte and last is 0; decodeName(0, 2, 0, ...) yields a one-byte
            // ISO-8859-1 string of value 102 and reads no table entry.
            var value: Int = 104 - nameOffset
            val scaledCount: Int = count * 4
            val table: ByteArray? = nameTable
            var tableIndex: Int = start * 2 + 4
            val bytes = ByteArray(1 - scaledCount)
            val last: Int = 0 - scaledCount
            var position: Int
            if (table == null) {
                tableIndex++
                position = 0
                value = -last + value
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                val delta: Byte = table!![tableIndex]
                tableIndex++
                value = -delta + value
            }
        }

        @JvmStatic
        internal fun initNameTable() {
            // Assigns the table that decodeName reads, together with its base value; init runs
            // this first, before the counters and keys are set.
            nameTable = byteArrayOf()
            nameTableBase = 226
        }
    }
}
