/*
 * Runs a coroutine that waits 1.5 seconds, then collects document analysis events from the view
 * model through a chain of filter and map stages. Each event that gets through goes to an
 * AbortEventCollector, which shares flagRef with the caller. The class is a hand-built suspend
 * lambda: invoke makes a fresh instance with create and starts it, and invokeSuspend resumes at
 * the step stored in label. The companion object holds the key data, flags and counters that
 * decrypt and decodeName read to build strings, and reflective methods are kept in
 * ReflectionCache.methodCache between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

/**
 * Suspend lambda of arity two (scope and continuation); viewModel and flagRef are captured values
 * carried into every copy that create makes.
 */
internal class IdCaptureViewModelProcessAnalyzerErrors1(
    private val viewModel: IdCaptureViewModel,
    private val flagRef: Ref.BooleanRef,
    completion: Continuation<Any?>
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Step of the state machine: 0 before the delay, 1 while suspended in the delay, 2 while
     * suspended in collection; invokeSuspend rejects any other value.
     */
    private var label = 0

    /**
     * Called first with label 0 and again on each resumption; returns COROUTINE_SUSPENDED when a
     * step suspends, otherwise Unit once collection ends. Each resumption first calls getOrThrow
     * so that a failure from the suspended step is rethrown here instead of being lost.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    // Resumed after collection finished, so the coroutine completes with Unit.
                    result.getOrThrow()
                    val i1 = maskThreshold + 111
                    spoofThreshold = i1 % 128
                    val i2 = i1 % 2
                    return Unit
                }
                // A label outside 0 to 2 means the lambda was resumed in an invalid state; the
                // exception message comes from decrypt, called with only the offset and the output
                // slot set.
                val i1 = 127 - TextUtils.indexOf("", "", 0)
                val out = arrayOfNulls<Any>(1)
                decrypt(null, "", null, i1, out)
                val message = (out[0] as String).intern()
                throw IllegalStateException(message)
            }
            // Resumed after the delay: control falls through to build the event pipeline exactly
            // as if the delay had returned without suspending.
            result.getOrThrow()
            val i1 = maskThreshold + 27
            spoofThreshold = i1 % 128
            val i2 = i1 % 2
        } else {
            result.getOrThrow()
            // Label is set before the suspending call so that a later resumption lands in the
            // state-1 branch.
            label = 1
            // Runs the suspending step with this lambda as its continuation.
            if (suspend { delay(1500L) }.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                val i1 = spoofThreshold + 15
                maskThreshold = i1 % 128
                if (i1 % 2 != 0) {
                    val i2 = 32 / 0
                }
                return coroutineSuspended
            }
        }
        // Pipeline order: raw analyzer events, then AnalyzerErrorFilter1, then AnalyzerErrorMap1,
        // conflated so a slow collector sees only the latest value instead of a backlog, then
        // AnalyzerErrorFilter2, which also receives viewModel.
        val flow = viewModel.documentAnalyzerEvents()
        val flow1: Flow<DocumentAnalysisEvent> = AnalyzerErrorFilter1(flow)
        val flow2 = AnalyzerErrorMap1(flow1).conflate()
        val flow3 = AnalyzerErrorFilter2(flow2, viewModel)
        val collector = AbortEventCollector(viewModel, flagRef)
        // Set before collecting so that a resumption after collection ends takes the state-2
        // branch and returns Unit.
        label = 2
        if (suspend { flow3.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
            val i1 = spoofThreshold + 111
            maskThreshold = i1 % 128
            val i2 = i1 % 2
            return coroutineSuspended
        }
        // Reached when collect completed without suspending.
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val i = spoofThreshold + 39
        maskThreshold = i % 128
        val i1 = i % 2
        val o2 = invoke(scope as CoroutineScope, continuation as Continuation<Unit>)
        val i2 = maskThreshold + 67
        spoofThreshold = i2 % 128
        val i3 = i2 % 2
        return o2
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation1 = IdCaptureViewModelProcessAnalyzerErrors1(
            viewModel,
            flagRef,
            completion as Continuation<Any?>
        )
        val i = spoofThreshold + 121
        maskThreshold = i % 128
        if (i % 2 != 0) {
            val i1 = 28 / 0
        }

        return continuation1
    }

    /**
     * Starts a fresh copy from create rather than this instance. It resumes that copy with a
     * successful Unit so its first getOrThrow passes, and returns either COROUTINE_SUSPENDED or
     * the final result.
     */
    fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val i = maskThreshold + 33
        spoofThreshold = i % 128
        val i1 = i % 2
        val o =
            (create(scope, continuation) as IdCaptureViewModelProcessAnalyzerErrors1).invokeSuspend(
                Result.success(Unit)
            )
        val i2 = maskThreshold + 51
        spoofThreshold = i2 % 128
        if (i2 % 2 == 0) {
            val i3 = 48 / 0
        }

        return o
    }

    /**
     * State shared by every instance: decrypt and decodeName read dataBytes, keyChars,
     * cameraFacingKey and the two flags, which init assigns once.
     */
    companion object {
        private var dataBytes: ByteArray? = null
        private var seed: Int = 0
        private var counterA: Int = 0
        private var counterB: Int = 0
        private var maskThreshold: Int = 0
        private var spoofThreshold: Int = 0
        private var keyChars: CharArray? = null
        private var cameraFacingKey: Int = 0
        private var altFlag: Boolean = false
        private var mainFlag: Boolean = false

        /**
         * init0 runs first so that dataBytes and seed are set before the remaining fields are
         * assigned.
         */
        init {
            init0()
            counterA = 0
            counterB = 1
            maskThreshold = 0
            spoofThreshold = 1
            keyChars = CharArray(0)
            cameraFacingKey = -1450187956
            altFlag = true
            mainFlag = true
        }

        private fun init0() {
            dataBytes = ByteArray(0)
            seed = 141
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decrypt(
            encoded: String?,
            encodedBytes: String?,
            codes: IntArray?,
            offset: Int,
            out: Array<Any?>
        ) {
            // Only one source is read, chosen by the flags: mainFlag uses encodedBytes, otherwise
            // altFlag uses encoded, otherwise codes. The chosen source must be non-null or its !!
            // fails.
            val byteBuf = encodedBytes?.toByteArray(charset("ISO-8859-1"))
            val charBuf: CharArray?
            if (encoded != null) {
                val i1 = counterA + 33
                counterB = i1 % 128
                if (i1 % 2 == 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                charBuf = encoded.toCharArray()
            } else {
                charBuf = null
            }
            val cursor = DecodeCursor()
            // Each char of keyChars is passed through a static method found by reflection; the
            // results go into newArray, so the shared keyChars is not modified.
            var key: CharArray? = keyChars
            if (key != null) {
                val i1 = counterB + 17
                counterA = i1 % 128
                val length = key.size
                val newArray = CharArray(length)
                var idx = if (i1 % 2 != 0) 1 else 0
                while (idx < length) {
                    val cur = key[idx]
                    val mapped: Char = try {
                        // Lookups are cached in ReflectionCache.methodCache under a fixed integer
                        // key, so class resolution and name decoding run only on the first miss.
                        var method = ReflectionCache.methodCache.get(-985690610)
                        if (method == null) {
                            val classChar = (TextUtils.indexOf("", "") + 42105).toChar()
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val type = ReflectionCache.resolveClass(
                                classChar,
                                51 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                KeyEvent.normalizeMetaState(0) + 2845
                            ) as Class<*>
                            val first = dataBytes!!.size.toByte()
                            val second = (first - 5).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeName(first, second, (second + 1).toByte().toShort(), names)
                            // The name comes from decodeName; the method must take one int
                            // parameter and is invoked statically with the char code.
                            method = type.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-985690610, method)
                        }
                        (method as Method).invoke(null, cur.code) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause unwraps an InvocationTargetException, so the caller
                        // sees the exception raised inside the invoked method.
                        throw e.cause ?: e
                    }
                    newArray[idx] = mapped
                    idx++
                }
                key = newArray
            }
            // shift is derived from cameraFacingKey by another reflective static method taking an
            // int; each output char's key code is reduced by it, or shifted right by it in one
            // path.
            val keyParam = cameraFacingKey
            val shift: Int = try {
                var method = ReflectionCache.methodCache.get(-353107609)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val type = ReflectionCache.resolveClass(
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                        ExpandableListView.getPackedPositionChild(0L) + 32,
                        (android.os.Process.myTid() shr 22) + 2244
                    ) as Class<*>
                    val first: Byte = 3
                    val second = (first - 4).toByte()
                    val names = arrayOfNulls<Any>(1)
                    decodeName(first, second, (second + 1).toByte().toShort(), names)
                    method = type.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-353107609, method)
                }
                (method as Method).invoke(null, keyParam) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Byte branch: output position i reads the key at the input byte taken from the end,
            // plus offset.
            if (mainFlag) {
                cursor.length = byteBuf!!.size
                val arr = CharArray(cursor.length)
                cursor.index = 0
                // Nothing in this loop changes cursor.index directly; it relies on the reflective
                // call that receives cursor to move it forward, so the loop ends only if that call
                // advances it.
                while (cursor.index < cursor.length) {
                    val i1 = counterA + 97
                    counterB = i1 % 128
                    if (i1 % 2 == 0) {
                        arr[cursor.index] =
                            (key!![byteBuf[cursor.length / cursor.index] + offset].code ushr shift).toChar()
                        try {
                            var method = ReflectionCache.methodCache.get(1051675494)
                            if (method == null) {
                                val type = ReflectionCache.resolveClass(
                                    TextUtils.getOffsetAfter("", 0).toChar(),
                                    34 - Color.green(0),
                                    1836 - View.MeasureSpec.getMode(0)
                                ) as Class<*>
                                val first: Byte = 0
                                val second = (first - 1).toByte()
                                val names = arrayOfNulls<Any>(1)
                                decodeName(first, second, (second + 1).toByte().toShort(), names)
                                method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(1051675494, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // For a length of 3, position 0 reads byteBuf[2] and position 2 reads
                        // byteBuf[0], so the input is consumed in reverse. A byte plus offset
                        // outside the key's range throws ArrayIndexOutOfBoundsException.
                        arr[cursor.index] =
                            (key!![byteBuf[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                        try {
                            var method = ReflectionCache.methodCache.get(1051675494)
                            if (method == null) {
                                val classChar = View.MeasureSpec.getMode(0).toChar()
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val type = ReflectionCache.resolveClass(
                                    classChar,
                                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 34,
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1836
                                ) as Class<*>
                                val first: Byte = 0
                                val second = (first - 1).toByte()
                                val names = arrayOfNulls<Any>(1)
                                decodeName(first, second, (second + 1).toByte().toShort(), names)
                                method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(1051675494, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                out[0] = String(arr)
                return
            }
            // Char branch: the same reverse reading, but the key index is the char code minus
            // offset instead of plus.
            if (altFlag) {
                val i1 = counterA + 13
                counterB = i1 % 128
                val i2 = i1 % 2
                cursor.length = charBuf!!.size
                val arr2 = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // For example, with offset 5 and a last input char of code 70, position 0
                    // takes key[65] and subtracts shift from its code.
                    arr2[cursor.index] =
                        (key!![charBuf[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                    try {
                        var method = ReflectionCache.methodCache.get(1051675494)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val classChar =
                                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                            val classIndex = 34 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            val threadTime1 = SystemClock.currentThreadTimeMillis()
                            val type = ReflectionCache.resolveClass(
                                classChar,
                                classIndex,
                                1837 - (if (threadTime1 < -1L) -1 else if (threadTime1 == -1L) 0 else 1)
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first - 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeName(first, second, (second + 1).toByte().toShort(), names)
                            method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1051675494, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(arr2)
                return
            }
            // Fallback branch that reads the int array codes; unlike the other branches it
            // advances the index itself through next, so it makes no reflective call per
            // character.
            var next = 0
            cursor.length = codes!!.size
            val arr3 = CharArray(cursor.length)
            while (true) {
                cursor.index = next
                if (cursor.index >= cursor.length) {
                    break
                }
                val check = counterA + 109
                counterB = check % 128
                val rem = check % 2
                arr3[cursor.index] =
                    (key!![codes[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                next = cursor.index + 1
            }
            // The result is returned only through out[0]; callers cast it to String.
            out[0] = String(arr3)
        }

        // Builds a reflective member name from dataBytes and stores it in outNameArray[0].
        private fun decodeName(
            lenStart: Byte,
            lenCount: Byte,
            resultType: Short,
            outNameArray: Array<Any?>
        ) {
            // Each output byte after the first is the previous one plus the next dataBytes entry,
            // read from index lenCount + 5 onward, so the name is a running sum over dataBytes.
            var orig = 115 - lenStart * 2
            val seedArr = dataBytes
            var offset = lenCount + 4
            // Output length is 1 - resultType * 4: resultType 0 gives one byte, and resultType -1
            // gives five bytes with end at index 4.
            val count = resultType * 4
            val outArr = ByteArray(1 - count)
            val end = 0 - count
            var idx: Int
            if (seedArr == null) {
                orig += offset
                idx = 0
            } else {
                idx = 0
            }
            while (true) {
                offset++
                outArr[idx] = orig.toByte()
                val n = idx + 1
                // Stops after writing index end, so exactly end + 1 bytes are filled, matching the
                // array length.
                if (idx == end) {
                    // ISO-8859-1 maps each byte to one char, so the name has as many chars as
                    // bytes.
                    outNameArray[0] = String(outArr, Charsets.ISO_8859_1)
                    return
                }
                orig += seedArr!![offset]
                idx = n
            }
        }
    }
}
