/*
 * Holds one delayed-onboarding session record: a numeric id, identifiers, a list of validation
 * modules, region and queue values, external credentials and free-form custom fields. Every value
 * is fixed at construction except the interview id, which setInterviewId replaces. Most getters
 * return a stored field directly and advance two companion counters modulo 128. The region and id
 * getters go through dispatch, which chooses callRegion or call from the constants it is given.
 * equals and hashCode cover every stored field, and toString joins the values with labels built at
 * run time by decodePairs and decodeChars, whose reflected helpers are cached in ReflectionCache.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.OnboardingValidationModule
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

/**
 * Each constructor argument is copied into a matching private field with no validation, so any
 * nullable value may stay null for the object's lifetime and is returned as-is by its getter.
 */
class SessionConfigEntity(
    id: Long,
    interviewId: String?,
    configurationId: String?,
    validationModuleList: List<OnboardingValidationModule>,
    regionIsoCode: String?,
    queueName: String?,
    externalId: String?,
    externalCustomerId: String?,
    externalToken: String?,
    customFields: String?
) {

    /**
     * The only mutable field; equals and hashCode both read it, so changing it through
     * setInterviewId while the object sits in a hash-based collection changes its hash.
     */
    private var storedInterviewId: String? = interviewId

    private val storedConfigurationId: String? = configurationId

    /**
     * Stored as the given reference with no copy made here, so equality and hashing follow
     * whatever the list holds when they are called.
     */
    private val storedValidationModules: List<OnboardingValidationModule> = validationModuleList

    private val storedQueueName: String? = queueName

    private val storedExternalId: String? = externalId

    private val storedExternalCustomerId: String? = externalCustomerId

    private val storedExternalToken: String? = externalToken

    private val storedCustomFields: String? = customFields

    private val storedId: Long = id

    private val storedRegionIsoCode: String? = regionIsoCode

    fun getInterviewId(): String? {
        // The next stepCounter is derived from stateCounter; for example, stateCounter 0 gives 17,
        // so stepCounter becomes 17.
        val i = stateCounter + 17
        stepCounter = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return storedInterviewId
    }

    /**
     * Writes the new id and moves both counters in a chain: stateCounter becomes (stepCounter +
     * 91) % 128, then stepCounter becomes that value plus 29, modulo 128. From stepCounter 1 this
     * gives 92 and then 121.
     */
    fun setInterviewId(interviewId: String?) {
        val i = stepCounter + 91
        var i1 = i % 128
        stateCounter = i1
        val i2 = i % 2
        storedInterviewId = interviewId
        if (i2 != 0) {
            val i3 = 2 / 0
        }
        i1 += 29
        stepCounter = i1 % 128
        val i3 = i1 % 2
    }

    fun getConfigurationId(): String? {
        // stepCounter is read once into step, and both stateCounter writes are derived from that
        // snapshot, so the second write (step + 71) % 128 is the one that remains.
        var step = stepCounter
        val i = step + 13
        stateCounter = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        val s = storedConfigurationId
        step += 71
        stateCounter = step % 128
        val i1 = step % 2
        return s
    }

    /**
     * Both branches read the same field, so the returned list does not depend on the counter
     * value.
     */
    fun getValidationModules(): List<OnboardingValidationModule> {
        val i = stateCounter + 11
        stepCounter = i % 128
        val modules: List<OnboardingValidationModule>
        if (i % 2 == 0) {
            modules = storedValidationModules
            val i1 = 87 / 0
        } else {
            modules = storedValidationModules
        }
        return modules
    }

    fun getQueueName(): String? {
        // Both stepCounter writes come from one snapshot of stateCounter, so only the second one
        // lasts; from state 0 it is set to 67 and then to 15.
        val state = stateCounter
        val i = state + 67
        stepCounter = i % 128
        val i1 = i % 2
        val s = storedQueueName
        val i2 = state + 15
        stepCounter = i2 % 128
        val i3 = i2 % 2
        return s
    }

    fun getExternalId(): String? {
        val i = stepCounter + 95
        stateCounter = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return storedExternalId
    }

    fun getExternalCustomerId(): String? {
        // As in getConfigurationId, both stateCounter writes use the same snapshot and the second,
        // (step + 73) % 128, is the one that remains.
        var step = stepCounter
        val i = step + 13
        stateCounter = i % 128
        val customerId: String?
        if (i % 2 != 0) {
            customerId = storedExternalCustomerId
            val i1 = 66 / 0
        } else {
            customerId = storedExternalCustomerId
        }
        step += 73
        stateCounter = step % 128
        val i1 = step % 2
        return customerId
    }

    fun getExternalToken(): String? {
        val i = stepCounter + 103
        stateCounter = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return storedExternalToken
    }

    fun getCustomFields(): String? {
        // The second update chains from the first: stepCounter becomes ((stepCounter + 107) % 128
        // + 105) % 128. From stepCounter 1 that is 108 and then 213 % 128 = 85.
        val i = stepCounter + 107
        val i1 = i % 128
        stateCounter = i1
        val i2 = i % 2
        val customFields = storedCustomFields
        val i3 = i1 + 105
        stepCounter = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return customFields
    }

    fun getRegionIsoCode(): String? {
        // dispatch reduces its selector to i + i1, and here 288821488 + (-288821488) = 0, which is
        // not 1, so callRegion runs; the identity hash passed as the last argument cancels out and
        // does not affect the choice.
        return dispatch(arrayOf<Any?>(this), 288821488, -288821488, System.identityHashCode(this)) as String?
    }

    fun getId(): Long {
        // Here 1263794812 + (-1263794811) = 1, so dispatch routes to call, which returns the boxed
        // storedId cast back to Long.
        return dispatch(arrayOf<Any?>(this), 1263794812, -1263794811, System.identityHashCode(this)) as Long
    }

    /**
     * Checks identity first, then the type, then the id as a cheap primitive compare, then each
     * remaining field with Kotlin ==, which accepts nulls on both sides. The module lists compare
     * through List.equals, so they match only when they have the same size and equal elements in
     * the same order.
     */
    override fun equals(other: Any?): Boolean {
        val i = stateCounter + 21
        var i1 = i % 128
        stepCounter = i1
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        if (this === other) {
            return true
        }
        // Kotlin classes are final unless marked open, so this type check accepts only
        // SessionConfigEntity instances.
        if (other !is SessionConfigEntity) {
            return false
        }
        if (storedId != other.storedId) {
            i1 += 9
            stateCounter = i1 % 128
            val i2 = i1 % 2
            return false
        }
        if (storedInterviewId != other.storedInterviewId) {
            return false
        }
        if (storedConfigurationId != other.storedConfigurationId) {
            return false
        }
        if (storedValidationModules != other.storedValidationModules) {
            return false
        }
        if (storedRegionIsoCode != other.storedRegionIsoCode) {
            return false
        }
        if (storedQueueName != other.storedQueueName) {
            return false
        }
        if (storedExternalId != other.storedExternalId) {
            return false
        }
        if (storedExternalCustomerId != other.storedExternalCustomerId) {
            val i2 = stateCounter + 33
            stepCounter = i2 % 128
            val i3 = i2 % 2
            return false
        }
        if (storedExternalToken != other.storedExternalToken) {
            val i2 = stateCounter + 59
            stepCounter = i2 % 128
            val i3 = i2 % 2
            return false
        }
        if (storedCustomFields != other.storedCustomFields) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 fold: each step adds a field's hash and multiplies by 31.
        // Long.hashCode folds the upper and lower 32 bits together, so an id of 1 starts the sum
        // at 31.
        val i = storedId.hashCode() * 31
        val s = storedInterviewId
        val i1 = 0
        val i2: Int
        if (s == null) {
            val j = stepCounter + 109
            stateCounter = j % 128
            i2 = if (j % 2 != 0) 1 else 0
        } else {
            i2 = s.hashCode()
        }
        // A null configuration id adds 0 before the next multiplication.
        val i3 = (i + i2) * 31
        val s1 = storedConfigurationId
        val i4: Int
        if (s1 == null) {
            val j = stateCounter + 89
            stepCounter = j % 128
            val k = j % 2
            i4 = 0
        } else {
            i4 = s1.hashCode()
        }
        // The module list contributes List.hashCode, which depends on element order, so reordering
        // the same modules changes the result while equals also reports them unequal.
        val i5 = ((i3 + i4) * 31 + storedValidationModules.hashCode()) * 31
        val s2 = storedRegionIsoCode
        // Each remaining nullable field adds its own hash, or 0 when it is null, before the next
        // multiplication by 31.
        val i6 = (i5 + (s2?.hashCode() ?: 0)) * 31
        val s3 = storedQueueName
        val i7: Int
        if (s3 == null) {
            i7 = 0
        } else {
            i7 = s3.hashCode()
            val j = stepCounter + 99
            stateCounter = j % 128
            val k = j % 2
        }
        val i8 = (i6 + i7) * 31
        val externalId = storedExternalId
        val i9 = (i8 + (externalId?.hashCode() ?: 0)) * 31
        val externalCustomerId = storedExternalCustomerId
        val i10 = (i9 + (externalCustomerId?.hashCode() ?: 0)) * 31
        val externalToken = storedExternalToken
        val i11 = (i10 + (externalToken?.hashCode() ?: 0)) * 31
        val customFields = storedCustomFields
        // i1 is 0, so a null customFields adds nothing to the final sum.
        return i11 + (customFields?.hashCode() ?: i1)
    }

    /**
     * Builds the result by alternating ten labels with the ten field values in the same order that
     * equals checks them, then appends a closing piece. Each label is decoded again on every call
     * and interned, so repeated calls share the label String instances. The integer passed to
     * decodePairs is the length of the string it returns.
     */
    override fun toString(): String {
        val id = storedId
        val s = storedInterviewId
        val s1 = storedConfigurationId
        val modules = storedValidationModules
        val s2 = storedRegionIsoCode
        val s3 = storedQueueName
        val externalId = storedExternalId
        val externalCustomerId = storedExternalCustomerId
        val externalToken = storedExternalToken
        val customFields = storedCustomFields
        // 336 is only the starting capacity; StringBuilder grows if the text is longer.
        val builder = StringBuilder(336)
        // Shifting the key repeat delay right by 16 gives 0 for any delay under 65536 ms, so the
        // length argument is 23 in that case.
        val i = 23 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val os = arrayOfNulls<Any>(1)
        decodePairs("", i, os)
        val builder1 = builder.append((os[0] as String).intern()).append(id)
        val i1 = android.os.Process.myPid() shr 22
        val c = (TextUtils.indexOf("", "") + 36858).toChar()
        val os1 = arrayOfNulls<Any>(1)
        decodeChars("", i1, c, "", "", os1)
        val builder2 = builder1.append((os1[0] as String).intern()).append(s)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // complexToFraction with a zero value returns 0, so the sign term is 0 and the length is
        // 18.
        val i2 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 18
        val os2 = arrayOfNulls<Any>(1)
        decodePairs("", i2, os2)
        val builder3 = builder2.append((os2[0] as String).intern()).append(s1)
        val i3 = 597811088 - MotionEvent.axisFromString("")
        val c1 = KeyEvent.normalizeMetaState(0).toChar()
        val os3 = arrayOfNulls<Any>(1)
        decodeChars("", i3, c1, "", "", os3)
        val builder4 = builder3.append((os3[0] as String).intern()).append(modules)
        // getAbsoluteGravity(0, 0) returns 0, so the length is 16.
        val i4 = 16 - Gravity.getAbsoluteGravity(0, 0)
        val os4 = arrayOfNulls<Any>(1)
        decodePairs("", i4, os4)
        val builder5 = builder4.append((os4[0] as String).intern()).append(s2)
        // Color.argb(0, 0, 0, 0) packs to 0, so the length is 12.
        val i5 = Color.argb(0, 0, 0, 0) + 12
        val os5 = arrayOfNulls<Any>(1)
        decodePairs("", i5, os5)
        val builder6 = builder5.append((os5[0] as String).intern()).append(s3)
        val i6 = Color.red(0) - 775507074
        val complexToFraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val c2 = ((if (complexToFraction1 > 0.0f) 1 else if (complexToFraction1 == 0.0f) 0 else -1) + 45345).toChar()
        val os6 = arrayOfNulls<Any>(1)
        decodeChars("", i6, c2, "", "", os6)
        val builder7 = builder6.append((os6[0] as String).intern()).append(externalId)
        val i7 = 919347936 - TextUtils.lastIndexOf("", '0', 0, 0)
        val c3 = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
        val os7 = arrayOfNulls<Any>(1)
        decodeChars("", i7, c3, "", "", os7)
        val builder8 = builder7.append((os7[0] as String).intern()).append(externalCustomerId)
        val length = PointF.length(0.0f, 0.0f)
        // The length of the zero vector is 0, so the sign term is 0 and the length is 16.
        val i8 = 16 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
        val os9 = arrayOfNulls<Any>(1)
        decodePairs("", i8, os9)
        val builder9 = builder8.append((os9[0] as String).intern()).append(externalToken)
        val uptimeMillis = SystemClock.uptimeMillis()
        val i9 = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1382188465
        val c4 = (android.os.Process.getGidForName("") + 7863).toChar()
        val os10 = arrayOfNulls<Any>(1)
        decodeChars("", i9, c4, "", "", os10)
        val builder10 = builder9.append((os10[0] as String).intern()).append(customFields)
        // A scroll bar fade duration under 65536 shifts to 0, giving a length of 1 for the closing
        // piece.
        val i10 = 1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        val os12 = arrayOfNulls<Any>(1)
        decodePairs("", i10, os12)
        val s4 = builder10.append((os12[0] as String).intern()).toString()
        // The counter step happens after the whole string is built, so the fields are read before
        // any counter change.
        val i11 = stateCounter + 57
        stepCounter = i11 % 128
        if (i11 % 2 == 0) {
            throw NullPointerException()
        }
        return s4
    }

    /**
     * Holds state shared by every instance: the byte table and character keys read by the
     * decoders, and two pairs of counters that all methods advance. It is initialized once, when
     * the class is first used.
     */
    companion object {
        /**
         * Table read by suppressProguard; decodeAndSuppress sets it to an empty array during class
         * initialization.
         */
        private var encodedBytes: ByteArray? = null

        private var encodedSeed: Int = 0

        private var glareKey: Char = '\u0000'

        private var blurChar: Char = '\u0000'

        private var glareChar: Char = '\u0000'

        private var langChar: Char = '\u0000'

        /**
         * themeKey, closeKey and glareKey are combined with one shared 64-bit constant at the end
         * of each decodeChars step to produce the output character.
         */
        private var themeKey: Int = 0

        private var closeKey: Long = 0L

        private var exitKeyChar: Char = '\u0000'

        /**
         * decodeCounter and decodeBase form a separate counter pair that only the decoders
         * advance, each kept in 0..127 by the % 128 steps.
         */
        private var decodeCounter: Int = 0

        private var decodeBase: Int = 0

        /**
         * stateCounter and stepCounter are advanced by the getters, equals, hashCode, toString and
         * the dispatch targets. Each update adds a constant to one counter and stores the result
         * modulo 128 in the other.
         */
        private var stateCounter: Int = 0

        private var stepCounter: Int = 0

        init {
            // The table is set before the keys and counters are reset. Lookups through
            // suppressProguard happen later, when toString first runs.
            decodeAndSuppress()
            decodeCounter = 0
            decodeBase = 1
            stateCounter = 0
            stepCounter = 1
            initKeys()
            // With stepCounter just set to 1, i is 118, which is even, so class initialization
            // completes with stateCounter equal to 118.
            val i = stepCounter + 117
            stateCounter = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Routes to the region or id accessor, selected by a mixed boolean-arithmetic expression.
        @JvmStatic
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            // i3, i4 and i5 are bitwise pieces of the selector. Checking each bit combination
            // shows the weighted sum equals i + i1 for any i2: with i2 = 0 it reduces to -574i -
            // 574i1 + 1150i1 - 575i1 + 575i, and with i2 = -1 it also reduces to i + i1.
            val i3 = i.inv()
            val i4 = i2.inv()
            val i5 = (i1.inv() or i2).inv()
            return if (i * -574 + i1 * -574 + ((i3 or i4).inv() or i5) * 1150 + ((i1 or i4).inv() or i5) * -575
                + ((i or i4).inv() or (i3 or i2).inv()) * 575 != 1
            ) callRegion(os) else call(os)
        }

        /**
         * Reads the id of the entity in slot 0 of the argument array and returns it boxed as Any;
         * getId casts it back to Long.
         */
        private fun call(os: Array<Any?>): Any? {
            val entity = os[0] as SessionConfigEntity
            val i = stepCounter + 71
            var i1 = i % 128
            stateCounter = i1
            val i2 = i % 2
            val id = entity.storedId
            if (i2 != 0) {
                val i3 = 14 / 0
            }
            i1 += 103
            stepCounter = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
            return id
        }

        /**
         * Reads the region code of the entity in slot 0 and returns it, possibly null, for
         * getRegionIsoCode to cast.
         */
        private fun callRegion(os: Array<Any?>): Any? {
            val entity = os[0] as SessionConfigEntity
            val i = stateCounter + 55
            stepCounter = i % 128
            val i1 = i % 2
            val s = entity.storedRegionIsoCode
            if (i1 == 0) {
                throw NullPointerException()
            }
            return s
        }

        // Decodes an obfuscated string whose characters are processed in pairs.
        private fun decodePairs(s: String?, i: Int, os: Array<Any?>) {
            // Works on the input two characters at a time, running 16 mixing rounds on each pair
            // before writing it back in place. The argument i is the length of the returned
            // string. The loop reads index + 1, so the input is expected to have an even length,
            // and a null input fails at cs!!.
            var i1 = decodeBase
            val i2 = i1 + 99
            decodeCounter = i2 % 128
            val i3 = i2 % 2
            val chars: CharArray?
            if (s != null) {
                i1 += 55
                decodeCounter = i1 % 128
                val i4 = i1 % 2
                chars = s.toCharArray()
            } else {
                chars = null
            }
            val cs = chars
            val holder = IndexHolder()
            // The output buffer has the same size as the input; only the first i characters become
            // the result.
            val cs1 = CharArray(cs!!.size)
            holder.index = 0
            val cs2 = CharArray(2)
            while (holder.index < cs.size) {
                cs2[0] = cs[holder.index]
                cs2[1] = cs[holder.index + 1]
                // i4 is the round value: it starts at 58224 and drops by 40503 after each of the
                // 16 rounds, so the first round uses 58224 and the second uses 17721.
                var i4 = 58224
                var i5 = 0
                while (i5 < 16) {
                    val c = cs2[1]
                    val c1 = cs2[0]
                    // Mixes the first character of the pair with the round value and a masked key
                    // character. The reflected helper then combines this with the second character
                    // to produce its replacement.
                    val i6 = (c1.code + i4) xor
                        ((c1.code shl 4) + (blurChar.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val i7 = c1.code ushr 5
                    val lang = langChar
                    val charValue = try {
                        val os1 = arrayOfNulls<Any>(4)
                        os1[3] = lang.code
                        os1[2] = i7
                        os1[1] = i6
                        os1[0] = c.code
                        // Reflected methods are cached in ReflectionCache.methods under fixed
                        // integer keys, so the class is loaded and getMethod is called only the
                        // first time. Both halves of the round use key 1571858007, so the second
                        // lookup finds the method the first one stored.
                        var o1 = ReflectionCache.methods.get(1571858007)
                        if (o1 == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val cls = ReflectionCache.loadClass(
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                                AndroidCharacter.getMirror('0').code - 11,
                                3422 - View.combineMeasuredStates(0, 0)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val os2 = arrayOfNulls<Any>(1)
                            suppressProguard(b.toShort(), b1.toInt(), (b1.toInt() or 0x26).toByte(), os2)
                            o1 = cls.getMethod(
                                os2[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(1571858007, o1)
                        }
                        (o1 as Method).invoke(null, *os1) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException; rethrowing
                        // the cause lets callers see the original exception.
                        throw e.cause ?: e
                    }
                    cs2[1] = charValue
                    val c2 = cs2[0]
                    val i8 = (charValue.code + i4) xor
                        ((charValue.code shl 4) + (exitKeyChar.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val i9 = charValue.code ushr 5
                    val glare = glareChar
                    val charValue1 = try {
                        val os1 = arrayOfNulls<Any>(4)
                        os1[3] = glare.code
                        os1[2] = i9
                        os1[1] = i8
                        os1[0] = c2.code
                        var o1 = ReflectionCache.methods.get(1571858007)
                        if (o1 == null) {
                            val cls = ReflectionCache.loadClass(
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                37 - View.MeasureSpec.getSize(0),
                                3422 - View.getDefaultSize(0, 0)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val os2 = arrayOfNulls<Any>(1)
                            suppressProguard(b.toShort(), b1.toInt(), (b1.toInt() or 0x26).toByte(), os2)
                            o1 = cls.getMethod(
                                os2[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(1571858007, o1)
                        }
                        (o1 as Method).invoke(null, *os1) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cs2[0] = charValue1
                    i4 -= 40503
                    i5++
                    val i10 = decodeBase + 41
                    decodeCounter = i10 % 128
                    val i11 = i10 % 2
                }
                // The mixed pair overwrites the same two positions in the output, so the output
                // keeps the input's layout.
                cs1[holder.index] = cs2[0]
                cs1[holder.index + 1] = cs2[1]
                try {
                    // The holder is passed in both argument slots. This loop body never changes
                    // holder.index itself, so the loop moves on only if this call updates it.
                    val os1 = arrayOf<Any?>(holder, holder)
                    var o1 = ReflectionCache.methods.get(-1973798904)
                    if (o1 == null) {
                        val cls = ReflectionCache.loadClass(
                            Drawable.resolveOpacity(0, 0).toChar(),
                            46 - TextUtils.getTrimmedLength(""),
                            2072 - Gravity.getAbsoluteGravity(0, 0)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val os2 = arrayOfNulls<Any>(1)
                        suppressProguard(b.toShort(), b1.toInt(), (b1.toInt() or 0x22).toByte(), os2)
                        o1 = cls.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1973798904, o1)
                    }
                    (o1 as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            os[0] = String(cs1, 0, i)
        }

        // Decodes an obfuscated string using a keyed character stream.
        private fun decodeChars(s: String?, i: Int, c: Char, s1: String?, s2: String?, os: Array<Any?>) {
            val o: CharArray?
            if (s2 != null) {
                val i1 = decodeBase + 103
                decodeCounter = i1 % 128
                val i2 = i1 % 2
                o = s2.toCharArray()
                val i3 = decodeCounter + 63
                decodeBase = i3 % 128
                val i4 = i3 % 2
            } else {
                o = null
            }
            val cs = o
            val cs1: CharArray? = s1?.toCharArray()
            val o1: CharArray?
            if (s != null) {
                val i1 = decodeCounter + 21
                decodeBase = i1 % 128
                if (i1 % 2 == 0) {
                    s.toCharArray()
                    throw NullPointerException()
                }
                o1 = s.toCharArray()
            } else {
                o1 = null
            }
            val cs2 = o1
            // CipherState carries the current position and a current character between the
            // reflected helpers and this loop.
            val state = CipherState()
            val length = cs1!!.size
            val cs3 = CharArray(length)
            val length1 = cs!!.size
            val cs4 = CharArray(length1)
            System.arraycopy(cs1, 0, cs3, 0, length)
            System.arraycopy(cs, 0, cs4, 0, length1)
            cs3[0] = (cs3[0].code xor c.code).toChar()
            cs4[2] = (cs4[2].code + i.toChar().code).toChar()
            val length2 = cs2!!.size
            val cs5 = CharArray(length2)
            state.position = 0
            while (state.position < length2) {
                var intValue = 0
                var intValue1 = 0
                try {
                    val os1 = arrayOf<Any?>(state)
                    var o2 = ReflectionCache.methods.get(-1061146696)
                    if (o2 == null) {
                        val cls = ReflectionCache.loadClass(
                            KeyEvent.keyCodeFromString("").toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 47,
                            2072 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val os2 = arrayOfNulls<Any>(1)
                        suppressProguard(b.toShort(), b1.toInt(), (b1 + 2).toByte(), os2)
                        o2 = cls.getMethod(os2[0] as String, Any::class.java)
                        ReflectionCache.methods.put(-1061146696, o2)
                    }
                    // Two reflected calls read the state and return the indexes used below for the
                    // table and the key.
                    intValue = (o2 as Method).invoke(null, *os1) as Int
                    val os2 = arrayOf<Any?>(state)
                    var o3 = ReflectionCache.methods.get(-245091717)
                    if (o3 == null) {
                        val cls = ReflectionCache.loadClass(
                            Color.argb(0, 0, 0, 0).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 39,
                            Color.red(0) + 2533
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val os3 = arrayOfNulls<Any>(1)
                        suppressProguard(b.toShort(), b1.toInt(), (b1 + 1).toByte(), os3)
                        o3 = cls.getMethod(os3[0] as String, Any::class.java)
                        ReflectionCache.methods.put(-245091717, o3)
                    }
                    intValue1 = (o3 as Method).invoke(null, *os2) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key character at position % 4, multiplied by 32718, is passed with the table
                // entry to a helper that updates state. This must happen before state.current is
                // read below.
                val i1 = cs3[state.position % 4].code * 32718
                val c1 = cs4[intValue]
                try {
                    val os1 = arrayOfNulls<Any>(3)
                    os1[2] = c1.code
                    os1[1] = i1
                    os1[0] = state
                    var o2 = ReflectionCache.methods.get(-1807552047)
                    if (o2 == null) {
                        val c2 = (20213 - TextUtils.indexOf("", "", 0, 0)).toChar()
                        val i2 = (android.os.Process.myPid() shr 22) + 74
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        o2 = (ReflectionCache.loadClass(
                            c2, i2,
                            194 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                        ) as Class<*>).getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1807552047, o2)
                    }
                    (o2 as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i2 = cs3[intValue1].code * 32718
                val c2 = cs4[intValue]
                val charValue = try {
                    val os1 = arrayOfNulls<Any>(2)
                    os1[1] = c2.code
                    os1[0] = i2
                    var o2 = ReflectionCache.methods.get(1613469844)
                    if (o2 == null) {
                        val c3 = (View.resolveSizeAndState(0, 0, 0) + 42105).toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val complexToFloat1 = TypedValue.complexToFloat(0)
                        val cls = ReflectionCache.loadClass(
                            c3,
                            52 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            (if (complexToFloat1 > 0.0f) 1 else if (complexToFloat1 == 0.0f) 0 else -1) + 2845
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val os2 = arrayOfNulls<Any>(1)
                        suppressProguard(b.toShort(), b1.toInt(), b1, os2)
                        o2 = cls.getMethod(os2[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(1613469844, o2)
                    }
                    (o2 as Method).invoke(null, *os1) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table entry is replaced before state.current is copied into the key at the
                // same index, so later positions see both updates.
                cs4[intValue1] = charValue
                cs3[intValue1] = state.current
                val position = state.position
                val c3 = cs2[state.position]
                // The output character is the key character XOR the data character, then XOR the
                // value of each companion key after masking with 0x40e4b3fc606ed26a, truncated to
                // a Char.
                val l = (cs3[intValue1].code xor c3.code).toLong() xor (closeKey xor 0x40e4b3fc606ed26aL)
                cs5[position] = ((themeKey.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong() xor l
                    xor (glareKey.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()).toInt().toChar()
                state.position++
            }
            // cs5 has the same size as s, so the result length equals the data length.
            os[0] = String(cs5)
        }

        /**
         * Builds a string from encodedBytes. Its length is 1 - 2s, so s = 0, which every caller
         * here passes, gives one character whose byte comes from b. In that case the loop returns
         * on its first pass, before encodedBytes is ever indexed. ISO-8859-1 maps each byte to
         * exactly one character.
         */
        private fun suppressProguard(s: Short, i: Int, b: Byte, os: Array<Any?>) {
            var i1 = 104 - b
            val i2 = s * 2
            val bs = encodedBytes
            var i3 = 3 - i * 3
            val bs1 = ByteArray(1 - i2)
            val i4 = 0 - i2
            var i5: Int
            if (bs == null) {
                i5 = 0
                i1 = -i3 + i1
            } else {
                i5 = 0
            }
            while (true) {
                bs1[i5] = i1.toByte()
                val i6 = i5 + 1
                if (i5 == i4) {
                    os[0] = String(bs1, Charsets.ISO_8859_1)
                    return
                }
                i3++
                val b1 = bs!![i3]
                i5 = i6
                i1 = -b1 + i1
            }
        }

        /**
         * Runs first in class initialization: it sets the seed and installs an empty byte table so
         * that encodedBytes is not null.
         */
        internal fun decodeAndSuppress() {
            encodedSeed = 228
            encodedBytes = byteArrayOf()
        }

        /**
         * Assigns the key characters and numbers read by decodePairs and decodeChars. It runs
         * after the counters are reset in class initialization.
         */
        internal fun initKeys() {
            exitKeyChar = '\u319e'
            glareChar = '\uaa26'
            blurChar = '\u73d4'
            langChar = '\u3131'
            closeKey = 4676060209648423530L
            themeKey = 1617875562
            glareKey = '\u86a4'
        }
    }
}
