/*
 * FeatureConfig holds an id, a feature name and an enabled flag, and exposes them through
 * accessors and value-based equals, hashCode and toString. Every member first updates two shared
 * companion counters, stateCounter and mirrorCounter, by adding a constant and reducing modulo
 * 128. Several results then depend on the parity of those counters, so they depend on the order of
 * earlier calls on any instance. featureName goes through the static resolveFeature entry.
 * toString joins the fields with four pieces built by decryptString, which drives a
 * DecryptionState through two methods looked up by reflection and cached in ReflectionCache;
 * decodeBytes supplies their names.
 */
package com.telrofen.welcome_sdk.data.local

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecryptionState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * All three constructor values are private and immutable, and equals and hashCode both read all
 * three.
 */
class FeatureConfig(private val id: Long, private val feature: String, private val enabled: Boolean) {

    fun featureId(): Long {
        // mirrorCounter becomes (stateCounter + 123) mod 128; for example, stateCounter 1 gives
        // 124.
        val i = stateCounter + 123
        mirrorCounter = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return id
    }

    fun isEnabled(): Boolean {
        // stateCounter is read once, so both mirrorCounter writes below come from this snapshot.
        // The second write replaces the first, leaving (counter + 27) mod 128.
        val counter = stateCounter
        val i = counter + 115
        mirrorCounter = i % 128
        val i1 = i % 2
        val z = enabled
        val i2 = counter + 27
        mirrorCounter = i2 % 128
        val i3 = i2 % 2
        return z
    }

    /**
     * Wraps this in a one-element array because resolveFeature reads only args[0]. The three
     * integer arguments are passed along but never read.
     */
    fun featureName(): String = resolveFeature(arrayOf<Any?>(this), 614827331, -614827331, System.identityHashCode(this)) as String

    override fun equals(other: Any?): Boolean {
        // mirror is captured on entry, and the id-mismatch branch below derives stateCounter from
        // this entry value rather than from the current mirrorCounter.
        val mirror = mirrorCounter
        val i = mirror + 93
        var i1 = i % 128
        stateCounter = i1
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        if (this === other) {
            i1 += 69
            mirrorCounter = i1 % 128
            return i1 % 2 == 0
        }
        // A null argument or any other type returns false here, with no further counter update.
        if (other !is FeatureConfig) {
            return false
        }
        if (id != other.id) {
            val i2 = mirror + 87
            stateCounter = i2 % 128
            val i3 = i2 % 2
            return false
        }
        // Kotlin == on strings compares content, so two distinct String instances with the same
        // text match.
        if (feature == other.feature) {
            if (enabled != other.enabled) {
                val i2 = mirrorCounter + 99
                stateCounter = i2 % 128
                val i3 = i2 % 2
                return false
            }
            val i2 = stateCounter + 93
            mirrorCounter = i2 % 128
            if (i2 % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier scheme. Long.hashCode xors the high and low 32 bits; for
        // example, id 1 with feature "a" (hash 97) gives (1*31 + 97)*31 = 3968.
        val i = (id.hashCode() * 31 + feature.hashCode()) * 31
        var i1 = if (enabled) 1 else 0
        // When enabled is set, its contribution is 1 only if stateCounter + 115 is even. For
        // example, stateCounter 1 gives 116, which is even, so 1 is added.
        if (i1 == 1) {
            val i2 = stateCounter + 115
            mirrorCounter = i2 % 128
            i1 = if (i2 % 2 != 0) 0 else 1
        }
        val i2 = i + i1
        val i3 = stateCounter + 55
        mirrorCounter = i3 % 128
        val i4 = i3 % 2
        return i2
    }

    override fun toString(): String {
        val l = id
        val feature = this.feature
        val z = enabled
        // 79 is only the initial capacity; the builder grows if the text is longer.
        val builder = StringBuilder(79)
        // Each seed is a constant adjusted by a platform call, and each call gets its own one-slot
        // output array because decryptString returns through arr[0].
        val i = ExpandableListView.getPackedPositionType(0L) + 48953
        val os = arrayOfNulls<Any>(1)
        decryptString("", i, os)
        // Four decoded pieces are interleaved with id, feature and enabled, in that order.
        // intern() returns the pooled instance of each piece.
        val builder1 = builder.append((os[0] as String).intern()).append(l)
        val i1 = 13591 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        val os1 = arrayOfNulls<Any>(1)
        decryptString("", i1, os1)
        val builder2 = builder1.append((os1[0] as String).intern()).append(feature)
        val i2 = 13668 - TextUtils.lastIndexOf("", '0', 0)
        val os2 = arrayOfNulls<Any>(1)
        decryptString("", i2, os2)
        val builder3 = builder2.append((os2[0] as String).intern()).append(z)
        val i3 = 11699 - KeyEvent.keyCodeFromString("")
        val os3 = arrayOfNulls<Any>(1)
        decryptString("", i3, os3)
        val s = builder3.append((os3[0] as String).intern()).toString()
        val i4 = mirrorCounter + 115
        stateCounter = i4 % 128
        val i5 = i4 % 2
        return s
    }

    companion object {
        /**
         * Read only by decodeBytes; initTables sets it.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedSeed = 0
        private var decodeCounter = 0
        private var decodeToggle = 0
        private var mirrorCounter = 0
        private var stateCounter = 0
        /**
         * Combined with a fixed constant in decryptString, by subtraction in one branch and by xor
         * in the other.
         */
        private var decodeKey = 0L

        /**
         * initTables runs before the counters get their starting values, so stateCounter begins at
         * 1 and mirrorCounter at 0.
         */
        init {
            initTables()
            decodeCounter = 0
            decodeToggle = 1
            mirrorCounter = 0
            stateCounter = 1
            decodeKey = 5561759118989680760L
        }

        /**
         * The three Int parameters are not read; only args[0] matters, and it must be a
         * FeatureConfig or the cast in featureOf throws ClassCastException.
         */
        @JvmStatic
        fun resolveFeature(args: Array<Any?>, saltHashCode: Int, saltIdentity: Int, identity: Int): Any? = featureOf(args)

        private fun featureOf(args: Array<Any?>): String {
            val config = args[0] as FeatureConfig
            // Sets mirrorCounter to (stateCounter + 115) mod 128 before reading the field.
            val i = stateCounter + 115
            mirrorCounter = i % 128
            val i1 = i % 2
            val feature = config.feature
            if (i1 != 0) {
                throw NullPointerException()
            }
            return feature
        }

        // Decodes an obfuscated string with the given seed through reflectively resolved steps; the result goes to arr[0].
        private fun decryptString(s1: String?, seed: Int, arr: Array<Any?>) {
            val charArray = s1?.toCharArray()
            val state = DecryptionState()
            state.seed = seed
            // s1 must be non-null; a null s1 makes charArray null, and this line then throws
            // NullPointerException.
            val length = charArray!!.size
            val longArray = LongArray(length)
            state.index = 0
            // error is read only after a catch has assigned it. A successful advance call leaves
            // through continue@loop, so the final break@loop is reached only from a catch.
            lateinit var error: Throwable
            // Phase one runs until state.index passes the input. Nothing in this method increments
            // state.index, so each step relies on the reflective advance call to move it.
            loop@ while (true) {
                if (state.index >= charArray.size) {
                    val chars = CharArray(length)
                    state.index = 0
                    val i = decodeCounter + 23
                    decodeToggle = i % 128
                    val i1 = i % 2
                    // Phase two narrows each stored long to a char and advances the state again.
                    // It writes arr[0] only after every index has been filled.
                    while (true) {
                        if (state.index >= charArray.size) {
                            arr[0] = String(chars)
                            return
                        }
                        // toInt().toChar() keeps only the low 16 bits of the long.
                        chars[state.index] = longArray[state.index].toInt().toChar()
                        try {
                            val advanceArgs = arrayOf<Any?>(state, state)
                            // All three advance lookups share this cache key, so whichever runs
                            // first stores the Method and the others reuse it.
                            var method: Any? = ReflectionCache.methodCache.get(-1274062438)
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0)
                                val cls = ReflectionCache.loadClass((59078 - elapsedRealtimeNanos.sign).toChar(),
                                        packedPositionForChild.sign + 80,
                                        packedPositionForChild1.sign + 1357) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeBytes(b.toInt(), b1, b1, nameOut)
                                // getMethod finds only public methods, and invoke with a null
                                // receiver requires the method to be static.
                                method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1274062438, method)
                            }
                            (method as Method).invoke(null, *advanceArgs)
                        } catch (e1: Throwable) {
                            error = e1
                            break@loop
                        }
                    }
                }
                // The branch is chosen by the parity of decodeCounter + 83; only decodeToggle is
                // written here.
                val i = decodeCounter + 83
                decodeToggle = i % 128
                if (i % 2 == 0) {
                    val index = state.index
                    val c = charArray[state.index]
                    val longValue = try {
                        val decodeArgs = arrayOfNulls<Any>(3)
                        decodeArgs[2] = state
                        decodeArgs[1] = state
                        decodeArgs[0] = c.code
                        // All decode lookups share this cache key. The resolved method takes the
                        // char code plus the state twice and must return a Long for the cast
                        // below.
                        var method: Any? = ReflectionCache.methodCache.get(-1904888598)
                        if (method == null) {
                            val c1 = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 17617).toChar()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val cls = ReflectionCache.loadClass(c1,
                                    uptimeMillis.sign + 32,
                                    View.resolveSizeAndState(0, 0, 0) + 3459) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeBytes(b.toInt(), b1, (b1 - 1).toByte(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1904888598, method)
                        }
                        (method as Method).invoke(null, *decodeArgs) as Long
                    } catch (e1: Throwable) {
                        error = e1
                        break@loop
                    }
                    // In the even branch, the key-derived offset is subtracted from the decoded
                    // value; Long arithmetic wraps on overflow.
                    longArray[index] = longValue - (decodeKey + 7757434412795619114L)
                    try {
                        val advanceArgs = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methodCache.get(-1274062438)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 59077).toChar(),
                                    78 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    (ViewConfiguration.getTouchSlop() shr 8) + 1356) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeBytes(b.toInt(), b1, b1, nameOut)
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1274062438, method)
                        }
                        (method as Method).invoke(null, *advanceArgs)
                        continue@loop
                    } catch (e1: Throwable) {
                        error = e1
                    }
                } else {
                    val index = state.index
                    val c = charArray[state.index]
                    val longValue = try {
                        val decodeArgs = arrayOfNulls<Any>(3)
                        decodeArgs[2] = state
                        decodeArgs[1] = state
                        decodeArgs[0] = c.code
                        var method: Any? = ReflectionCache.methodCache.get(-1904888598)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(((ViewConfiguration.getTouchSlop() shr 8) + 17617).toChar(),
                                    33 - (android.os.Process.myTid() shr 22),
                                    3459 - View.getDefaultSize(0, 0)) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeBytes(b.toInt(), b1, (b1 - 1).toByte(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1904888598, method)
                        }
                        (method as Method).invoke(null, *decodeArgs) as Long
                    } catch (e1: Throwable) {
                        error = e1
                        break@loop
                    }
                    // In the odd branch, the decoded value is xored with the key-derived mask.
                    longArray[index] = longValue xor (decodeKey xor 0x6ba7f17f6f12e72aL)
                    try {
                        val advanceArgs = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methodCache.get(-1274062438)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass((59077 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                    79 - Color.alpha(0),
                                    1356 - (ViewConfiguration.getScrollBarSize() shr 8)) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeBytes(b.toInt(), b1, b1, nameOut)
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1274062438, method)
                        }
                        (method as Method).invoke(null, *advanceArgs)
                        continue@loop
                    } catch (e1: Throwable) {
                        error = e1
                    }
                }
                break@loop
            }
            // Method.invoke wraps exceptions from the called method in InvocationTargetException,
            // so the underlying cause is rethrown when present.
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }

        // Builds a short method name from the encoded byte table; the result goes to arr[0].
        private fun decodeBytes(seed: Int, key: Byte, chunkSize: Byte, arr: Array<Any?>) {
            val bytes = encodedBytes
            // i1 indexes the byte table; each loop step pre-increments it before reading.
            var i1 = 3 - seed * 4
            var i2 = 119 - key
            // The output holds chunkSize*4 + 1 bytes. With chunkSize 0, as every call here passes,
            // the loop writes once and returns without indexing the table; key 0 writes 119 and
            // key 1 writes 118, which gives the two lookups different names.
            val i3 = chunkSize * 4
            val result = ByteArray(i3 + 1)
            var i4: Int
            // With no table, the first byte becomes i1 - i2 instead of 119 - key.
            if (bytes == null) {
                i2 = i1 + -i2
                i4 = 0
            } else {
                i4 = 0
            }
            while (true) {
                result[i4] = i2.toByte()
                val i5 = i4 + 1
                if (i4 == i3) {
                    // Each byte maps to the char with the same low 8 bits.
                    arr[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous value minus the next table byte, truncated to 8
                // bits when stored.
                i1++
                i2 += -bytes!![i1]
                i4 = i5
            }
        }

        /**
         * Called from the companion init. It leaves the table non-null but empty, so decodeBytes
         * takes the non-null branch.
         */
        @JvmStatic
        fun initTables() {
            encodedBytes = byteArrayOf()
            encodedSeed = 214
        }
    }
}
