/*
 * Runs a coroutine that waits for the repository's auto-capture timeout and then switches the view
 * model to manual capture. The class implements the suspend lambda protocol itself: create binds a
 * fresh copy to a continuation, invoke starts that copy, and invokeSuspend is a two-stage state
 * machine keyed on stage, with savedModel carrying the view model across the delay. Log and
 * exception texts are not literals; firstRun assembles them at run time from companion tables and
 * keys, calling helper methods looked up by reflection through ReflectiveLoader under names built
 * by buildMethodName. The companion tables, keys and counters are shared by every instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectiveLoader

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import timber.log.Timber

/**
 * Waits for the configured auto-capture timeout and then switches the ID capture to manual mode.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal class AutoCaptureExpirationTimerAction(
    private val viewModel: IdCaptureViewModel,
    continuation: Continuation<AutoCaptureExpirationTimerAction>
) : SuspendLambda(2, continuation as Continuation<Any?>), Function2<Any?, Any?, Any?> {
    /**
     * Ignores value, the receiver scope, and returns a new instance bound to the given
     * continuation with the same viewModel, so each start gets its own stage and savedModel
     * instead of reusing this one's.
     */
    override fun create(
        value: Any?,
        continuation: Continuation<*>
    ): Continuation<Unit> {
        val created = AutoCaptureExpirationTimerAction(
            viewModel,
            continuation as Continuation<AutoCaptureExpirationTimerAction>
        ) as Continuation<Unit>
        val tick = ringD + 15
        ringC = tick % 128
        if (tick % 2 != 0) {
            throw NullPointerException()
        }
        return created
    }

    /**
     * Untyped Function2 entry through which a coroutine builder hands over the receiver scope and
     * the completion continuation; it only casts them and delegates to the typed invoke below.
     */
    override fun invoke(
        value: Any?,
        completion: Any?
    ): Any? {
        val tick = ringC + 1
        ringD = tick % 128
        val parity = tick % 2
        val scope = value as CoroutineScope?
        val continuation = completion as Continuation<Unit>
        if (parity == 0) {
            invoke(scope, continuation)
            throw NullPointerException()
        }
        val result = invoke(scope, continuation)
        val next = ringC + 91
        ringD = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    /**
     * Starts one run: create makes a fresh instance, and invokeSuspend is entered with a
     * successful Unit result so that it begins at stage 0. The returned value is either Unit or
     * COROUTINE_SUSPENDED, passed straight back to the caller.
     */
    fun invoke(
        coroutineScope: CoroutineScope?,
        continuation: Continuation<Unit>
    ): Any? {
        val tick = ringD + 101
        ringC = tick % 128
        val parity = tick % 2
        val lambda = create(coroutineScope, continuation) as AutoCaptureExpirationTimerAction
        if (parity != 0) {
            lambda.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        val result = lambda.invokeSuspend(Result.success(Unit))
        val next = ringD + 15
        ringC = next % 128
        next % 2
        return result
    }

    /**
     * Called once to start and once more on resumption after the delay. Example: a timeout of 3000
     * sets stage to 1, delay suspends and COROUTINE_SUSPENDED is returned; about 3000 ms later the
     * continuation resumes, invokeSuspend re-enters with stage 1, and switchToManualCapture runs.
     * A timeout of 0 returns Unit at once and leaves the capture mode unchanged.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = stage
        run timer@{
            val model: IdCaptureViewModel
            // Any stage other than 0 or 1 cannot occur through normal resumption and ends in an
            // IllegalStateException whose message is assembled by firstRun.
            if (label != 0) {
                if (label != 1) {
                    val length = 22 - TextUtils.getOffsetAfter("", 0)
                    val offset = Color.green(0) - 54626069
                    val delta = (-1 - MotionEvent.axisFromString("")).toShort()
                    val seed = -105257795 - KeyEvent.keyCodeFromString("")
                    val xorKey = TextUtils.getCapsMode("", 0, 0).toByte()
                    val out = arrayOfNulls<Any>(1)
                    firstRun(length, offset, delta, seed, xorKey, out)
                    throw IllegalStateException((out[0] as String).intern())
                }
                // Resumed path: the model saved before suspending is restored, because the local
                // from the first entry no longer exists.
                model = savedModel as IdCaptureViewModel
                // Rethrows a failure delivered on resumption, such as cancellation during the
                // delay, so switchToManualCapture is skipped in that case.
                result.getOrThrow()
            } else {
                result.getOrThrow()
                // The timeout is read once per run; later changes in the repository do not affect
                // a delay already in progress.
                val timeout = viewModel.idCaptureRepository.getAutoCaptureTimeoutSinceFirstClassificationInMs()
                model = viewModel
                // A zero or negative timeout leaves the run block without delaying or switching to
                // manual capture; control falls through to the final return of Unit.
                if (timeout <= 0L) {
                    return@timer
                }
                val tick = ringD + 73
                ringC = tick % 128
                tick % 2
                // The five arguments for firstRun come from platform calls; together they select
                // which text is assembled, so any change to them changes the logged message.
                val threadTime = SystemClock.currentThreadTimeMillis()
                val length = 10 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                val offset = -54626141 - TextUtils.getOffsetBefore("", 0)
                val delta = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toShort()
                val seed = -105257829 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val uptime = SystemClock.uptimeMillis()
                val xorKey = ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1).toByte()
                val out = arrayOfNulls<Any>(1)
                firstRun(length, offset, delta, seed, xorKey, out)
                Timber.Forest.d((out[0] as String).intern())
                // savedModel and stage must be stored before delay is called, because delay may
                // resume this continuation and re-enter invokeSuspend, which reads both fields.
                savedModel = model
                stage = 1
                // Calls the suspending delay directly with this lambda as its continuation.
                val delayStep: suspend (Long) -> Unit = ::delay
                // This object is passed as the continuation, so resumption comes back into
                // invokeSuspend. If delay returns without suspending, execution falls through to
                // the manual switch within this same call.
                if ((delayStep as (Long, Continuation<Any?>) -> Any?).invoke(timeout, this) == suspended) {
                    val next = ringC + 17
                    ringD = next % 128
                    next % 2
                    return suspended
                }
            }
            // Reached on resumption at stage 1, or directly when delay did not suspend; the
            // message assembled afterwards is logged only after the switch.
            model.switchToManualCapture()
            val length = 15 - (ViewConfiguration.getScrollBarSize() shr 8)
            val offset = -54626109 - TextUtils.indexOf("", '0', 0)
            val delta = TextUtils.indexOf("", "").toShort()
            val seed = (ViewConfiguration.getFadingEdgeLength() shr 16) - 105257829
            val xorKey = (ViewConfiguration.getScrollBarSize() shr 8).toByte()
            val out = arrayOfNulls<Any>(1)
            firstRun(length, offset, delta, seed, xorKey, out)
            Timber.Forest.d((out[0] as String).intern())
            val tick = ringD + 73
            ringC = tick % 128
            tick % 2
        }
        // Shared exit for the zero-timeout case and for the completed switch; Unit is the lambda's
        // final result.
        val tick = ringD + 9
        ringC = tick % 128
        tick % 2
        return Unit
    }

    /**
     * Holds the view model between the suspending call and its resumption; typed Any? and cast
     * back when restored.
     */
    private var savedModel: Any? = null
    /**
     * Resume point of the state machine: 0 before the delay, 1 after it has been started.
     */
    private var stage = 0

    companion object {
        /**
         * Byte source read by buildMethodName when it extends a method name past its first
         * character; nameOffset seeds the start position and length passed to it.
         */
        private var nameBytes: ByteArray? = null
        private var nameOffset = 0
        /**
         * Alternative source of entries for firstRun, indexed downward, used when byteTable is
         * null.
         */
        private var shortTable: ShortArray? = null
        /**
         * ringA to ringD are companion-level counters shared by all instances and threads; each
         * update takes a sum modulo 128, and since they start non-negative and only grow by
         * positive steps before the modulo, they stay in 0..127.
         */
        private var ringA = 0
        private var ringB = 0
        private var ringC = 0
        private var ringD = 0
        /**
         * Keys passed to the reflective helpers or XORed with mask to produce index and count
         * adjustments in firstRun.
         */
        private var keyA = 0
        private var keyB = 0
        private var keyC = 0
        private var byteTable: ByteArray? = null
        /**
         * XOR value applied to keys and table entries before they are truncated to Int, Byte or
         * Short.
         */
        private const val mask = -0x31bfa15d8c06fb83L

        /**
         * initStatics runs first so that nameBytes and nameOffset are set before any other static
         * state is used; byteTable is then set to a non-null array, which makes firstRun take its
         * byte-table branches.
         */
        init {
            nameOffset = 0
            initStatics()
            ringA = 0
            ringB = 1
            ringC = 0
            ringD = 1
            keyA = 1891140384
            keyB = 1945699428
            keyC = 1975459803
            byteTable = byteArrayOf()
        }

        /** Decodes an obfuscated string from the cipher tables and stores it in out[0]. */
        private fun firstRun(length: Int, offset: Int, delta: Short, seed: Int, xorKey: Byte, out: Array<Any?>) {
            // state tracks the read index, the previous and current characters and the output
            // position while the text is built; builder collects the characters.
            val state = CipherState()
            val builder = StringBuilder()
            val lengthKey = keyB
            // The first reflective call, given length and keyB, yields the character count; a
            // result of -1 instead sends the count to be read from a table, with fromTable set to
            // 1.
            var count = try {
                val args = arrayOf<Any?>(length, lengthKey)
                // Methods are cached by Int key in ReflectiveLoader.methodCache, so class loading
                // and name building happen only on the first lookup under that key.
                var method = ReflectiveLoader.methodCache.get(518462785)
                if (method == null) {
                    val classKey = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                    val classLength = 45 - TextUtils.indexOf("", "")
                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                    val type = ReflectiveLoader.loadClass(
                        classKey,
                        classLength,
                        (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1870
                    ) as Class<*>
                    val nameSeed = nameOffset
                    val nameLength = nameBytes!!.size.toByte()
                    val name = arrayOfNulls<Any>(1)
                    buildMethodName(nameSeed.toByte().toShort(), nameLength.toShort(), nameSeed.toByte(), name)
                    method = type.getMethod(name[0] as String, Int::class.java, Int::class.java)
                    ReflectiveLoader.methodCache.put(518462785, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException;
                // rethrowing the cause lets callers see the original exception.
                throw e.cause ?: e
            }
            val fromTable: Int
            if (count == -1) {
                fromTable = 1
            } else {
                val tick = ringB + 71
                ringA = tick % 128
                tick % 2
                fromTable = 0
            }
            // Table-read path: when byteTable is present, each entry is first passed through
            // another reflective helper into a new array, and the count is then read at a position
            // computed reflectively from offset and keyA.
            if (fromTable != 0) {
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val tick = ringA + 49
                        ringB = tick % 128
                        if (tick % 2 == 0) {
                            val value = table[index]
                            val decodedByte = try {
                                val args = arrayOf<Any?>(value.toInt())
                                var method = ReflectiveLoader.methodCache.get(-532552691)
                                if (method == null) {
                                    val classKey = (6323 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                                    val type = ReflectiveLoader.loadClass(
                                        classKey,
                                        (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 77,
                                        1531 - TextUtils.indexOf("", "")
                                    ) as Class<*>
                                    val nameSeed = nameOffset
                                    val nameStart = nameSeed.toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    buildMethodName(
                                        nameStart.toShort(),
                                        (nameStart + 3).toByte().toShort(),
                                        nameSeed.toByte(),
                                        name
                                    )
                                    method = type.getMethod(name[0] as String, Int::class.java)
                                    ReflectiveLoader.methodCache.put(-532552691, method)
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = decodedByte
                            continue
                        }
                        val value = table[index]
                        val decodedByte = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = ReflectiveLoader.methodCache.get(-532552691)
                            if (method == null) {
                                val classKey = (6323 - Color.green(0)).toChar()
                                val classLength = 77 - TextUtils.getTrimmedLength("")
                                val distance = PointF.length(0.0f, 0.0f)
                                val type = ReflectiveLoader.loadClass(
                                    classKey,
                                    classLength,
                                    1531 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)
                                ) as Class<*>
                                val nameSeed = nameOffset
                                val nameStart = nameSeed.toByte()
                                val name = arrayOfNulls<Any>(1)
                                buildMethodName(
                                    nameStart.toShort(),
                                    (nameStart + 3).toByte().toShort(),
                                    nameSeed.toByte(),
                                    name
                                )
                                method = type.getMethod(name[0] as String, Int::class.java)
                                ReflectiveLoader.methodCache.put(-532552691, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedByte
                        index++
                    }
                    table = decoded
                }
                // The byte table's entry is XORed with mask, truncated to a byte and added to the
                // masked keyB, and the sum is truncated again to a byte; without a byte table the
                // same is done with a short from shortTable at offset plus the masked keyA.
                if (table != null) {
                    val source = byteTable
                    val indexKey = keyA
                    val position = try {
                        val args = arrayOf<Any?>(offset, indexKey)
                        var method = ReflectiveLoader.methodCache.get(518462785)
                        if (method == null) {
                            val type = ReflectiveLoader.loadClass(
                                View.MeasureSpec.getMode(0).toChar(),
                                45 - Color.red(0),
                                android.os.Process.getGidForName("") + 1871
                            ) as Class<*>
                            val nameSeed = nameOffset
                            val nameLength = nameBytes!!.size.toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildMethodName(nameSeed.toByte().toShort(), nameLength.toShort(), nameSeed.toByte(), name)
                            method = type.getMethod(name[0] as String, Int::class.java, Int::class.java)
                            ReflectiveLoader.methodCache.put(518462785, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    count = ((source!![position].toLong() xor mask).toInt().toByte() +
                            (keyB.toLong() xor mask).toInt()).toByte().toInt()
                } else {
                    count = ((shortTable!![offset + (keyA.toLong() xor mask).toInt()].toLong() xor mask).toInt()
                        .toShort() + (keyB.toLong() xor mask).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less leaves builder empty, so out[0] receives an empty string.
            if (count > 0) {
                // The read index starts near the end of this text's run of entries and moves
                // downward by one per character after the first.
                state.index = offset + count - 2 + (keyA.toLong() xor mask).toInt() + fromTable
                val appendKey = keyC
                // A reflective helper receives state, seed, keyC and builder and returns the
                // StringBuilder; its returned object is the one the first character,
                // state.current, is appended to.
                val target = try {
                    val args = arrayOf<Any?>(state, seed, appendKey, builder)
                    var method = ReflectiveLoader.methodCache.get(-566690819)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val classKey =
                            ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 44414).toChar()
                        val classLength = View.MeasureSpec.getSize(0) + 47
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = ReflectiveLoader.loadClass(
                            classKey,
                            classLength,
                            1790 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        ) as Class<*>
                        val nameStart = nameOffset.toByte()
                        val nameEnd = nameStart
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(nameStart.toShort(), nameEnd.toShort(), nameEnd, name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.java,
                            Int::class.java,
                            Any::class.java
                        )
                        ReflectiveLoader.methodCache.put(-566690819, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (table[index].toLong() xor mask).toInt().toByte()
                    }
                    table = decoded
                }
                // Chooses byteTable or shortTable as the source for the remaining characters,
                // depending only on whether byteTable is non-null.
                val useBytes = if (table != null) 1 else 0
                state.position = 1
                val tick = ringB + 13
                ringA = tick % 128
                tick % 2
                // Each remaining character is the previous one's code plus the entry (after mask,
                // plus delta, truncated) XORed with xorKey. Example: with previous code 100, entry
                // value 5 after delta, and xorKey 0, the next code is 105. Errors therefore carry
                // forward to every later character.
                while (state.position < count) {
                    if (useBytes != 0) {
                        val encoded = (byteTable!![state.index--].toLong() xor mask).toInt().toByte()
                        state.current =
                            (state.previous.code + ((encoded + delta).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val encoded = (shortTable!![state.index--].toLong() xor mask).toInt().toShort()
                        state.current =
                            (state.previous.code + ((encoded + delta).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            // The assembled text is returned through out[0]; callers then intern it before use.
            val text = builder.toString()
            val last = ringA + 125
            ringB = last % 128
            last % 2
            out[0] = text
        }

        /** Builds the name of a reflectively looked-up method from the name table into out[0]. */
        private fun buildMethodName(offsetSeed: Short, valueSeed: Short, lengthSeed: Byte, out: Array<Any?>) {
            val source = nameBytes
            // Twice lengthSeed sets the output size as 1 - length; with lengthSeed 0 the array has
            // one slot and last is 0, so the loop writes one byte and returns a one-character
            // name.
            val length = lengthSeed * 2
            var sourceIndex = offsetSeed * 3 + 4
            // The first character comes from valueSeed alone; each later character adds the next
            // nameBytes entry to the running value, reading three entries per offsetSeed step past
            // a fixed start of 4.
            var value = 106 - valueSeed * 2
            val result = ByteArray(1 - length)
            val last = 0 - length
            var index: Int
            if (source == null) {
                value = sourceIndex++ + value
                index = 0
            } else {
                index = 0
            }
            // Writes the current value, stops when index reaches last, otherwise advances through
            // nameBytes; the bytes are read as ISO-8859-1, so each byte maps to exactly one
            // character.
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val step = source!![sourceIndex]
                sourceIndex++
                value += step
                index = next
            }
        }

        /**
         * Resets the name table and offset; the companion init calls it before setting the
         * remaining fields.
         */
        internal fun initStatics() {
            nameBytes = byteArrayOf()
            nameOffset = 0
        }
    }
}
