/*
 * Turns an id and a timestamp into a Pair that holds them unchanged. It also carries a string
 * builder, decryptString, which the init block runs twice to fill name and signature.
 * decryptString cuts a slice from charTable and may combine each char with the previous output
 * through reflectively found methods. It then rotates, reverses and shifts the slice as its
 * metaArray directs. decodeSegment supplies some of the method names for those lookups from
 * byteTable. Each call also moves the counters, which stay within 0..127.
 */
package com.telrofen.welcome_sdk.data.local.repository

import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

internal object DelayedOnboardingPairFactory : (Long, Long) -> Pair<Long, Long> {

    /**
     * Both fields are set once in init from decryptString output and interned, so equal strings
     * share one instance.
     */
    private val name: String
    private val signature: String

    /**
     * Read only by decodeSegment, as successive increments to its running byte value.
     */
    private var byteTable: ByteArray? = ByteArray(0)

    private var keyOffset: Int = 63

    private var stateA: Int = 0

    private var stateB: Int = 1

    private var stateC: Int = 0

    private var stateD: Int = 1

    /**
     * When not null, every char is mapped through a looked-up method before a slice is taken from
     * it.
     */
    private var charTable: CharArray? = CharArray(0)

    init {
        var testParams = IntArray(0)

        val testRes = arrayOfNulls<Any>(1)

        decryptString("", false, testParams, testRes)

        // decryptString returns nothing and writes its result into slot 0 of the array passed as
        // dest.
        name = (testRes[0] as String).intern()

        testParams = IntArray(0)
        val newTestRes = arrayOfNulls<Any>(1)
        decryptString("", false, testParams, newTestRes)

        signature = (newTestRes[0] as String).intern()

        val i = stateD + 97
        stateC = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun makePair(
        id: Long,
        timestamp: Long
    ): Pair<Long, Long> {
        // The pair keeps the argument order, id first and timestamp second, as
        // DelayedOnboardingEntityMapper expects.
        val pair = Pair(id, timestamp)
        val i = stateD + 51
        stateC = i % 128
        return pair
    }

    override fun invoke(id: Long, timestamp: Long): Pair<Long, Long> {
        val i = stateC + 111
        stateD = i % 128
        if (i % 2 == 0) {
            makePair(id, timestamp)
            throw NullPointerException()
        }
        // Each call leaves stateD in 0..127 through the modulo.
        val pair = makePair(id, timestamp)
        val i2 = stateC + 23
        stateD = i2 % 128
        return pair
    }

    // Rebuilds a string from the char table; metaArray holds the offset, the length,
    // a value subtracted from every char and a rotation count.
    private fun decryptString(
        string: String?,
        reverseFlag: Boolean,
        metaArray: IntArray,
        dest: Array<Any?>
    ) {
        try {
            // Each char becomes one ISO-8859-1 byte, and that byte chooses, per position, which of
            // two combining methods is applied below.
            val array: ByteArray? = if (string != null) {
                val i = stateA + 23
                stateB = i % 128
                if (i % 2 == 0) {
                    string.toByteArray(Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                string.toByteArray(Charsets.ISO_8859_1)
            } else {
                null
            }

            // The holder's index is the loop position shared with the reflective step method,
            // which is why it lives in an object rather than a local.
            val holder = IndexHolder()
            val offset = metaArray[0]
            val length = metaArray[1]
            // Despite the names, metaArray[2] is the amount subtracted from each char and
            // metaArray[3] is the rotation count.
            val templateIndex = metaArray[2]
            val xorKey = metaArray[3]

            var charArray = charTable

            if (charArray != null) {

                val xorArray = CharArray(charArray.size)

                for (i in xorArray.indices) {
                    stateA = (stateB + 35) % 128
                    // Each lookup is cached in ReflectionCache.methodCache under a fixed key, so
                    // the reflective class and method search runs only on the first call.
                    val method = (ReflectionCache.methodCache[551259601]
                        ?: (ReflectionCache.lookupClass(
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            72 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            121 - (Process.myTid() shr 22)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            .also { ReflectionCache.methodCache[551259601] = it }) as Method
                    xorArray[i] = method.invoke(null, charArray[i].code) as Char
                }

                charArray = xorArray
            }

            val subStringBuilder = CharArray(length)
            // Takes chars offset until offset+length. If that range passes the table's end,
            // System.arraycopy throws, and the catch rethrows that exception as is.
            System.arraycopy(charArray, offset, subStringBuilder, 0, length)
            var n = subStringBuilder
            if (array != null) {
                stateA = (stateB + 123) % 128
                val result = CharArray(length)
                holder.index = 0
                var next = '\u0000'
                while (holder.index < length) {
                    stateA = (stateB + 91) % 128
                    if (array[holder.index].toInt() == 1) {
                        val position = holder.index
                        val currentChar = subStringBuilder[holder.index]
                        val method = (ReflectionCache.methodCache[-630908367]
                            ?: (ReflectionCache.lookupClass(
                                TextUtils.indexOf("", "", 0, 0).toChar(),
                                TextUtils.indexOf("", '0') + 76,
                                View.getDefaultSize(0, 0) + 267
                            ) as Class<*>).getMethod(
                                "",
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                                .also { ReflectionCache.methodCache[-630908367] = it }) as Method
                        result[position] = method.invoke(null, currentChar.code, next.code) as Char
                    } else {
                        val position = holder.index
                        val currentChar = subStringBuilder[holder.index]
                        val method = (ReflectionCache.methodCache[-1193249630]
                            ?: (ReflectionCache.lookupClass(
                                KeyEvent.normalizeMetaState(0).toChar(),
                                90 - View.combineMeasuredStates(0, 0),
                                1608 - TextUtils.indexOf("", "", 0, 0)
                            ) as Class<*>).getMethod(
                                decodeSegment(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                                .also { ReflectionCache.methodCache[-1193249630] = it }) as Method
                        result[position] = method.invoke(null, currentChar.code, next.code) as Char
                    }
                    next = result[holder.index]

                    // The looked-up method advances the holder's index.
                    var stepMethod: Any? = ReflectionCache.methodCache[61910177]
                    if (stepMethod == null) {
                        val deadChar = (KeyEvent.getDeadChar(0, 0) + 7808).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val lookedUp = ReflectionCache.lookupClass(
                            deadChar,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 84,
                            1086 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        ) as Class<*>
                        val keyBit = (keyOffset and 1).toByte()
                        val keyLength = (keyBit - 1).toByte()
                        // The name passed to getMethod is built by decodeSegment from arguments
                        // derived from the low bit of keyOffset.
                        stepMethod = lookedUp.getMethod(
                            decodeSegment(keyBit, keyLength, keyLength.toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methodCache[61910177] = stepMethod
                    }
                    (stepMethod as Method).invoke(null, holder, holder)
                }
                n = result
            }

            // Rotates left by xorKey, which must not exceed length. For example, "abcde" with
            // xorKey 2: r[0..1] "ab" goes to the end and r[2..4] "cde" to the front, giving
            // "cdeab".
            if (xorKey > 0) {
                val r = CharArray(length)
                System.arraycopy(n, 0, r, 0, length)
                System.arraycopy(r, 0, n, length - xorKey, xorKey)
                System.arraycopy(r, xorKey, n, 0, length - xorKey)
                val i = stateA + 89
                stateB = i % 128
            }

            if (reverseFlag) {
                val i8 = stateB + 45
                stateA = i8 % 128
                val r: CharArray
                if (i8 % 2 != 0) {
                    r = CharArray(length)
                    holder.index = 1
                } else {
                    r = CharArray(length)
                    holder.index = 0
                }
                // Fills r back to front, so r[k] = n[length - 1 - k]. For example, "abc" becomes
                // "cba".
                while (holder.index < length) {
                    val i10 = stateB + 113
                    stateA = i10 % 128
                    r[holder.index] = n[length - holder.index - 1]
                    holder.index++
                }
                n = r
            }

            if (templateIndex > 0) {
                holder.index = 0
                while (holder.index < length) {
                    // Char minus Int stays a Char. For example, 'd' (100) minus 3 gives 'a' (97).
                    // The loop runs only when the value is positive, so a zero leaves the chars
                    // untouched.
                    n[holder.index] = n[holder.index] - metaArray[2]
                    holder.index++
                }
            }

            // The result is handed back through dest[0] instead of a return value.
            dest[0] = String(n)
        } catch (e: Throwable) {
            // Reflection failures surface as their underlying cause.
            throw e.cause ?: e
        }
    }

    /**
     * Emits length * 4 + 1 bytes. The first byte is index + 67, and each later byte adds the next
     * byteTable entry to a running value, starting at position 4 - six * 3. The bytes are read as
     * ISO-8859-1, so each becomes one char.
     */
    private fun decodeSegment(index: Byte, length: Byte, six: Short): String {
        var value = index + 67
        var currentPosition = 3 - six * 3
        val size = length * 4 + 1
        val tempTable = byteTable
        val builder = ByteArray(size)
        var authLength = 0
        if (tempTable == null) {
            value += currentPosition
        }
        while (true) {
            // toByte keeps only the low 8 bits, so the running Int may grow past 255 without
            // stopping the loop.
            builder[authLength] = value.toByte()
            authLength++
            currentPosition++
            if (authLength == size) {
                // The size check comes before the next table read, so the last byte never reads
                // past the entries it needs.
                return String(builder, Charsets.ISO_8859_1)
            }
            value += tempTable!![currentPosition]
        }
    }
}
