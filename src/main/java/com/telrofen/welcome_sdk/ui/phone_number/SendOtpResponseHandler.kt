/*
 * Handles a successful ResponseSuccess by rebuilding a message string from the object's encoded
 * tables and key fields, then writing it to the debug log through Timber. invoke derives its
 * arguments from platform calls and passes them to decryptString. decryptString finds helper
 * methods by reflection, caching each in ReflectionHelper.methodCache under a fixed integer key,
 * and gets their names from decodeString. The key fields and tables are set once by the init block
 * and then read by every call.
 */
package com.telrofen.welcome_sdk.ui.phone_number

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecryptionState
import com.telrofen.welcome_sdk.ReflectionHelper
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess

import java.lang.reflect.Method

import timber.log.Timber

/**
 * Acts as a one-argument callback on ResponseSuccess; invoke does not read the response value.
 */
internal object SendOtpResponseHandler : Function1<ResponseSuccess, Unit> {
    // Same 64 bits as 0xce405ea273f9047d
    private const val XOR_KEY = -0x31bfa15d8c06fb83L

    /**
     * Writes the rebuilt string to out[0] instead of returning it. keyA and keyB select the
     * length, keyC goes to the reflective call made before the first character is appended, and
     * shift and mask adjust every later character.
     */
    private fun decryptString(
        keyA: Int, keyB: Int, shift: Short, keyC: Int, mask: Byte, out: Array<Any?>) {
        val decryptionState = DecryptionState()
        val builder = StringBuilder()
        // keyBase is passed raw as the second argument to the length lookup, while later steps xor
        // it with XOR_KEY first.
        val base = keyBase

        // Reflective failures are rethrown as their underlying cause
        var length: Int = try {
            // Resolved once and then cached under this key, so later calls reuse the Method
            // without repeating the class lookup or rebuilding its name.
            var method = ReflectionHelper.methodCache.get(518462785)
            if (method == null) {
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val targetClass = ReflectionHelper.findClass(
                    ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toChar(),
                    44 - TextUtils.indexOf("", '0'),
                    1870 - View.MeasureSpec.getMode(0)
                ) as Class<*>

                val typeName = arrayOfNulls<Any>(1)
                // keyD is the table size truncated to a signed byte, so a size of 300 would give
                // 44.
                decodeString(0, 0, encodedData!!.size.toByte().toInt(), typeName)

                method = targetClass.getMethod(
                    typeName[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                )
                ReflectionHelper.methodCache.put(518462785, method)
            }
            (method as Method).invoke(null, keyA, base) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // A lookup result of -1 means the length must be read from the encoded tables below
        // instead.
        val bool = length == -1

        if (bool) {
            var bArr = encodedBytes
            if (bArr != null) {
                val decoded = ByteArray(bArr.size)
                for (i in bArr.indices) {
                    val value = bArr[i]
                    // Each stored byte goes through a cached static method that takes an int and
                    // returns a byte.
                    decoded[i] = try {
                        var method = ReflectionHelper.methodCache.get(-532552691)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val targetClass = ReflectionHelper.findClass(
                                (6322 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                78 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                ExpandableListView.getPackedPositionType(0L) + 1531
                            ) as Class<*>

                            val methodName = arrayOfNulls<Any>(1)
                            decodeString(0, 0, 3, methodName)

                            method = targetClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            ReflectionHelper.methodCache.put(-532552691, method)
                        }
                        (method as Method).invoke(null, value.toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                bArr = decoded
            }

            if (bArr != null) {
                val source = encodedBytes!!
                val keyIndexValue = keyIndex
                val position = try {
                    // This uses the same cache key and signature as the first lookup, so a Method
                    // stored there is reused here.
                    var method = ReflectionHelper.methodCache.get(518462785)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val minVolume = AudioTrack.getMinVolume()
                        val targetClass = ReflectionHelper.findClass(
                            TextUtils.indexOf("", "").toChar(),
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 44,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1870
                        ) as Class<*>

                        val typeName = arrayOfNulls<Any>(1)
                        decodeString(0, 0, encodedData!!.size.toByte().toInt(), typeName)

                        method = targetClass.getMethod(
                            typeName[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        ReflectionHelper.methodCache.put(518462785, method)
                    }
                    (method as Method).invoke(null, keyB, keyIndexValue) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Only the low byte of each xor survives. The table byte and the decoded keyBase
                // are added and then truncated to a signed byte, so 10 plus 250 gives 260, which
                // becomes 4.
                length = ((source[position].toLong() xor XOR_KEY).toInt().toByte()
                        + (keyBase.toLong() xor XOR_KEY).toInt()).toByte().toInt()
            } else {
                // With no byte table, the length comes from the short table at keyB offset by the
                // decoded keyIndex, truncated to a signed short.
                length = ((encodedShorts!![keyB + (keyIndex.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort()
                        + (keyBase.toLong() xor XOR_KEY).toInt()).toShort().toInt()
            }
        }

        // A zero or negative length skips decoding, so out[0] receives an empty string.
        if (length > 0) {
            // Sets the start of the backward walk below; the extra 1 is added only when the length
            // came from the tables.
            decryptionState.index = keyB + length - 2 + (keyIndex.toLong() xor XOR_KEY).toInt() + (if (bool) 1 else 0)

            val keyStepValue = keyStep
            // The cached four-argument method receives the state, keyC, keyStep and builder, and
            // whatever it leaves in decryptionState.current is appended as the first character.
            val result = try {
                var method = ReflectionHelper.methodCache.get(-566690819)
                if (method == null) {
                    val targetClass = ReflectionHelper.findClass(
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 44414).toChar(),
                        46 - Process.getGidForName(""),
                        ExpandableListView.getPackedPositionGroup(0L) + 1789
                    ) as Class<*>

                    val methodName1 = arrayOfNulls<Any>(1)
                    decodeString(0, 0, 0, methodName1)

                    method = targetClass.getMethod(
                        methodName1[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    ReflectionHelper.methodCache.put(-566690819, method)
                }
                (method as Method).invoke(null, decryptionState, keyC, keyStepValue, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            (result as StringBuilder).append(decryptionState.current)
            decryptionState.previous = decryptionState.current

            var bArr = encodedBytes
            if (bArr != null) {
                val decoded = ByteArray(bArr.size)
                for (i in bArr.indices) {
                    decoded[i] = (bArr[i].toLong() xor XOR_KEY).toInt().toByte()
                }
                bArr = decoded
            }
            // The byte table is used whenever it is present; otherwise the loop reads the short
            // table.
            val fromBytes = bArr != null

            decryptionState.position = 1
            // Position starts at 1 because one character is already appended, so exactly length
            // characters are produced in total.
            while (decryptionState.position < length) {
                if (fromBytes) {
                    // The index moves downward, so the table is read back to front. Each character
                    // is the previous code plus (value + shift) truncated and xored with mask. For
                    // example, a previous code of 65, a truncated sum of 3 and a mask of 0 give
                    // 68.
                    val value = (encodedBytes!![decryptionState.index--].toLong() xor XOR_KEY).toInt().toByte()
                    decryptionState.current = (decryptionState.previous.code
                            + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                } else {
                    val value = (encodedShorts!![decryptionState.index--].toLong() xor XOR_KEY).toInt().toShort()
                    decryptionState.current = (decryptionState.previous.code
                            + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                }

                builder.append(decryptionState.current)
                decryptionState.previous = decryptionState.current
                decryptionState.position++
            }
        }
        out[0] = builder.toString()
    }

    /**
     * Every call in this object passes b = 0, so lastIndex is 0 and only the starting byte is
     * emitted, without reading data. For a larger b, lastIndex + 1 bytes are produced, each equal
     * to the previous one minus the next data byte, starting at index length * 2 + 4.
     */
    private fun decodeString(
        length: Short, b: Int, keyD: Int, out: Array<Any?>) {
        var baseValue = 106 - keyD * 2
        var index = length * 2 + 4
        val data = encodedData
        val lastIndex = b * 2
        val decodedChars = ByteArray(lastIndex + 1)
        var i = 0

        if (data == null) {
            val next = index + 1
            baseValue = index - baseValue
            index = next
        }

        while (true) {
            decodedChars[i] = baseValue.toByte()
            if (i == lastIndex) {
                // Each byte becomes one char with a zero high byte
                out[0] = String(CharArray(decodedChars.size) { (decodedChars[it].toInt() and 0xFF).toChar() })
                return
            }
            i++
            val step = data!![index]
            index++
            baseValue += -step
        }
    }

    private fun initEncoding() {
        encodedData = byteArrayOf()

        decryptionKey = 235
    }

    /**
     * The key fields are stored raw. Readers pass them raw as reflective arguments and xor
     * keyIndex and keyBase with XOR_KEY where they need offsets.
     */
    private fun initKeys() {
        keyIndex = -1157343288
        keyBase = 1945699353
        keyStep = 1333810054

        encodedBytes = byteArrayOf()
    }

    override fun invoke(p: ResponseSuccess) {
        val minVolume = AudioTrack.getMinVolume()
        val out = arrayOfNulls<Any>(1)
        // Each argument is a platform call plus a fixed offset, giving keyA, keyB, shift, keyC and
        // mask in that order.
        decryptString(
            -73 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
            View.MeasureSpec.getSize(0) + 922922059,
            (-1 - MotionEvent.axisFromString("")).toShort(),
            -1014585260 - View.MeasureSpec.getMode(0),
            (Process.getGidForName("") + 1).toByte(),
            out
        )
        // The message is interned before logging, so equal messages share one String instance.
        Timber.d((out[0] as String).intern())
    }

    private var encodedData: ByteArray? = null

    private var decryptionKey = 0

    private var keyIndex = 0
    private var keyBase = 0
    private var keyStep = 0

    private var encodedBytes: ByteArray? = null
    private var encodedShorts: ShortArray? = null

    /**
     * This block must follow the property declarations because initializers run in textual order.
     * If it came earlier, the = null and = 0 initializers would overwrite the values these calls
     * store.
     */
    init {
        initEncoding()
        initKeys()
    }
}
