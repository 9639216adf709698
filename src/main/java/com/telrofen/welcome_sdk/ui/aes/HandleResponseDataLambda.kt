/*
 * Runs the step after a response on the AES screen as a coroutine body that can suspend and
 * resume. If the current UI state asks for a document download, it switches the screen to fetching
 * signed documents and starts that fetch; otherwise it passes a successful AESResult to the view
 * model's onResult through invokeWithDelay. The label field records where the body resumes: invoke
 * builds a fresh instance with create and runs its first step, and the coroutine runtime resumes
 * that instance at label 1 after a suspension. The companion holds counters that the methods
 * update modulo 128, plus a string decoder that calls cipher methods found by reflection and
 * cached in ReflectionCache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.telrofen.welcome_sdk.ui.aes

import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Arity 2 matches the (CoroutineScope, Continuation) shape of invoke, and each instance keeps the
 * view model it acts on.
 */
internal class HandleResponseDataLambda(
    private val viewModel: AESViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * 0 means the body has not started, 1 means it is waiting on invokeWithDelay, and any other
     * value falls into the else branch.
     */
    private var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        var step = flowSeed + 83
        flowCounter = step % 128
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Rethrows any failure passed in before any work is done.
                result.getOrThrow()
                if (viewModel._uiState.value.downloadDocument) {
                    viewModel.updateScreenState(AESScreenState.FetchingSignedDocuments)
                    // This branch falls through to return Unit right away, so the fetch's own
                    // outcome is not awaited here.
                    viewModel.getSignedDocuments()
                } else {
                    val model = viewModel
                    val onResult: (AESResult) -> Unit = model.onResult
                    val aesResult = AESResult(ResultCode.SUCCESS, true)
                    // The label is set before the call starts, so a later resumption enters branch
                    // 1 and does not rerun branch 0.
                    label = 1
                    val call: suspend () -> Any? = { model.invokeWithDelay(onResult, aesResult) }
                    // Runs the delayed call directly on this continuation without a dispatcher.
                    // COROUTINE_SUSPENDED is passed back to the caller, and an immediate
                    // completion falls through to return Unit.
                    if (call.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        step = flowSeed + 99
                        var next = step % 128
                        flowCounter = next
                        if (step % 2 != 0) {
                            throw NullPointerException()
                        }
                        next += 119
                        flowSeed = next % 128
                        if (next % 2 == 0) {
                            throw ArithmeticException("/ by zero")
                        }
                        return suspended
                    }
                }
            }
            // On resumption this rethrows a failure from invokeWithDelay; otherwise the body
            // completes with Unit.
            1 -> result.getOrThrow()
            else -> {
                val message = arrayOfNulls<Any>(1)
                // decode writes its result into message[0], and the interned string becomes the
                // exception text for a label that is neither 0 nor 1.
                decode("", 60493 - (ViewConfiguration.getScrollBarSize() shr 8), message)
                throw IllegalStateException((message[0] as String).intern())
            }
        }
        return Unit
    }

    /**
     * Bridge for Function2 that casts both arguments, so arguments of other types raise
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        var step = flowCounter + 125
        flowSeed = step % 128
        val outcome = invoke(p1 as CoroutineScope, p2 as Continuation<Unit>)
        step = flowCounter + 53
        flowSeed = step % 128
        return outcome
    }

    /**
     * Runs the first step on a new instance, which leaves this instance's label untouched. The
     * result is either Unit or COROUTINE_SUSPENDED.
     */
    fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        var step = flowSeed + 37
        flowCounter = step % 128
        val odd = step % 2
        val outcome = (create(coroutineScope, continuation) as HandleResponseDataLambda)
            .invokeSuspend(Result.success(Unit))
        if (odd != 0) {
            throw ArithmeticException("/ by zero")
        }
        step = flowCounter + 91
        flowSeed = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return outcome
    }

    /**
     * The value argument is not used. The new instance shares viewModel, binds to completion and
     * starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created = HandleResponseDataLambda(viewModel, completion as Continuation<Any?>) as Continuation<Unit>
        val step = flowSeed + 61
        flowCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return created
    }

    /**
     * These fields are shared by every instance and thread without synchronization. For example,
     * flowSeed 1 plus 83 gives 84, and 84 % 128 stores 84 in flowCounter.
     */
    companion object {
        private var decodeCounter = 0
        private var decodeSeed = 1
        private var flowCounter = 0
        private var flowSeed = 1
        private var cipherKey = 3085205157530487045L
        private var lookupBytes: ByteArray? = ByteArray(0)

        // Decodes an encoded string through reflectively loaded cipher methods.
        private fun decode(input: String, key: Int, out: Array<Any?>) {
            var step = decodeCounter + 41
            decodeSeed = step % 128
            val chars = input.toCharArray()
            val state = CipherState()
            state.key = key
            val length = chars.size
            val codes = LongArray(length)
            state.index = 0
            step = decodeCounter + 97
            decodeSeed = step % 128
            // First pass: each char is turned into a long in codes. The loop ends only if the
            // reflective call at the end of each round advances state.index.
            while (state.index < chars.size) {
                step = decodeSeed + 75
                decodeCounter = step % 128
                val position = state.index
                val ch = chars[state.index]
                val value = try {
                    // The lookup is keyed by an int. On the first miss the class is loaded and the
                    // method is found by name and cached, so later characters and calls reuse it.
                    var method = ReflectionCache.methods.get(-1904888598)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 17617).toChar(),
                            TextUtils.indexOf("", "") + 33,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 3459
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(-1904888598, method)
                    }
                    (method as Method).invoke(null, ch.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflective calls wrap thrown errors in InvocationTargetException, so this
                    // rethrows the underlying cause when there is one.
                    throw e.cause ?: e
                }
                // The value is stored at the index read before the advancing call, because that
                // call changes state.index.
                codes[position] = value xor (cipherKey xor 0x6ba7f17f6f12e72aL)
                try {
                    var method = ReflectionCache.methods.get(-1274062438)
                    if (method == null) {
                        val complex = TypedValue.complexToFloat(0)
                        val type = ReflectionCache.loadClass(
                            (View.resolveSizeAndState(0, 0, 0) + 59077).toChar(),
                            79 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1),
                            1356 - (KeyEvent.getMaxKeyCode() shr 16)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1274062438, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: state.index restarts at 0 and each long becomes a char. The advancing
            // method is usually already cached by the first pass under the same key.
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each long.
                decoded[state.index] = codes[state.index].toInt().toChar()
                try {
                    var method = ReflectionCache.methods.get(-1274062438)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (59076 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            View.resolveSize(0, 0) + 79,
                            (KeyEvent.getMaxKeyCode() shr 16) + 1356
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1274062438, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result goes back through the one-slot array instead of a return value, matching
            // how callers read message[0] and name[0].
            out[0] = String(decoded)
        }

        // Builds a method name from the lookup byte table.
        private fun decodeName(count: Short, offset: Short, shift: Byte, out: Array<Any?>) {
            // Writes count * 4 + 1 bytes, starting from 119 minus shift. Each later byte adds
            // source[position] to the previous one after position is incremented. With offset 0
            // and count 1, five bytes are written and source[4] through source[7] are read.
            var value = 119 - shift
            var position = 3 - offset * 3
            val source = lookupBytes
            val last = count * 4
            val bytes = ByteArray(last + 1)
            var written = 0
            // With a null table, the starting value becomes last + position instead.
            if (source == null) {
                value = last + position
            }
            while (true) {
                position++
                bytes[written] = value.toByte()
                if (written++ == last) {
                    // Each byte is masked to 0 to 255 before it becomes a char, so negative bytes
                    // map to chars 128 to 255.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                value += source!![position]
            }
        }
    }
}
