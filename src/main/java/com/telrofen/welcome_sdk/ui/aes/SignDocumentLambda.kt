// SuspendLambda belongs to the Kotlin runtime's internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.telrofen.welcome_sdk.ui.aes

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda of arity one that posts a JSON body built from documentId to
 * CoroutinesRemoteDataSource.signDocument. The body also carries a boolean flag, and the request
 * uses the stored token. The lambda's result is the call's result.
 */
internal class SignDocumentLambda(
    private var documentId: String,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), (Any?) -> Any? {

    /**
     * State-machine position. Value 0 means not yet started, and 1 means waiting for signDocument
     * to resume. Any other value is rejected at the top of invokeSuspend.
     */
    private var label = 0

    /**
     * The typed invoke calls this once with Unit to start. The coroutine runtime calls it again
     * with the resumed value when signDocument finishes. getOrThrow in either branch rethrows a
     * failure carried in result.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any?
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            // Only labels 0 and 1 are ever assigned, so any other value means the continuation was
            // resumed in an impossible state. The IllegalStateException message comes from
            // decodeString.
            if (state != 1) {
                // Color.alpha(0) is 0, so the message length is 47.
                val messageLength = Color.alpha(0) + 47
                val messageKey = (AndroidCharacter.getMirror('0').code + 18).toByte()
                val message = arrayOfNulls<Any>(1)
                decodeString(messageLength, messageKey, "", message)
                throw IllegalStateException((message[0] as String).intern())
            }
            // Resumed after suspension: the value delivered by signDocument becomes the lambda's
            // return value. A failed call is rethrown here instead.
            outcome = result.getOrThrow()
        } else {
            // First entry. A failure passed in at start is rethrown before any request is built.
            result.getOrThrow()
            val obj = JSONObject()
            val idKeyLength = KeyEvent.getDeadChar(0, 0) + 11
            val idKeyKey = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 45).toByte()
            val idKey = arrayOfNulls<Any>(1)
            decodeString(idKeyLength, idKeyKey, "", idKey)
            // The key name comes from decodeString. putOpt skips the entry if documentId were
            // null, but the declared type is non-null.
            obj.putOpt((idKey[0] as String).intern(), documentId)
            val flagKeyLength = (ViewConfiguration.getScrollBarSize() shr 8) + 13
            val flagKeyKey = (45 - View.MeasureSpec.getSize(0)).toByte()
            val flagKey = arrayOfNulls<Any>(1)
            decodeString(flagKeyLength, flagKeyKey, "", flagKey)
            // A second decoded key is set to true alongside the id.
            obj.putOpt((flagKey[0] as String).intern(), true)
            // JSONObject.toString gives the compact JSON text, with no whitespace between entries.
            val json = obj.toString()
            val mediaTypeLength = 15 - TextUtils.indexOf("", '0', 0)
            val mediaTypeKey = (KeyEvent.keyCodeFromString("") + 14).toByte()
            val mediaType = arrayOfNulls<Any>(1)
            decodeString(mediaTypeLength, mediaTypeKey, "", mediaType)
            // toMediaType parses the decoded media type string. OkHttp throws
            // IllegalArgumentException if that string is not a valid media type.
            val body: RequestBody = json.toRequestBody((mediaType[0] as String).intern().toMediaType())
            // The token is read fresh on each start rather than captured when the lambda is
            // created.
            val token = OnboardingLocalDataSource.getToken()
            // label must be set before the call. If signDocument suspends and later resumes this
            // continuation, invokeSuspend then takes the label-1 branch instead of rebuilding and
            // resending the request.
            label = 1
            outcome = CoroutinesRemoteDataSource.signDocument(token, body)
            // COROUTINE_SUSPENDED means the result will arrive through a later invokeSuspend call.
            // Returning the marker passes the suspension up to the caller.
            if (outcome === suspended) {
                val step = flowCounter + 71
                var next = step % 128
                flowState = next
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                next += 77
                flowCounter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return suspended
            }
        }
        // Reached either when signDocument returned without suspending or after resumption. In
        // both cases outcome is the call's direct result.
        return outcome
    }

    /**
     * Entry point of the function type (Any?) -> Any?. It casts the untyped argument to the
     * expected continuation type and forwards it to the typed overload.
     */
    override fun invoke(p1: Any?): Any? {
        val step = flowState + 69
        flowCounter = step % 128
        val parity = step % 2
        val outcome = invoke(p1 as Continuation<Flow<NetworkCallState<ResponseSignDocument>>>)
        if (parity != 0) {
            val quotient = 96 / 0
        }
        val next = flowState + 35
        flowCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return outcome
    }

    /**
     * Runs on a fresh copy from create, not on this instance. Each invocation therefore starts its
     * own state machine at label 0, with the given continuation as completion.
     */
    fun invoke(continuation: Continuation<Flow<NetworkCallState<ResponseSignDocument>>>): Any? {
        val step = flowState + 33
        flowCounter = step % 128
        // The copy is started with Result.success(Unit), which takes the label-0 branch.
        val outcome = (create(continuation) as SignDocumentLambda).invokeSuspend(Result.success(Unit))
        val next = flowCounter + 1
        flowState = next % 128
        return outcome
    }

    /**
     * The copy keeps documentId, and its completion is the caller's continuation. Its label starts
     * at 0, regardless of this instance's label.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val continuation = SignDocumentLambda(
            documentId,
            completion as Continuation<Any?>
        ) as Continuation<Unit>
        // The counters here and in the invoke methods live in the companion, so all instances
        // share them. Taking % 128 keeps each counter in 0..127.
        val step = flowCounter + 63
        flowState = step % 128
        return continuation
    }

    /**
     * Static state shared by every instance: the byte and char tables that the decoders read, plus
     * modulo-128 counters.
     */
    companion object {
        private var stringTable: ByteArray? = null

        private var bias = 0

        private var decodeCounter = 0

        private var decodeIncrement = 0

        private var flowCounter = 0

        private var flowState = 0

        private var cipherTable: CharArray? = null

        private var cipherKey = '\u0000'

        /**
         * initTables runs first, so stringTable and bias are set before the counters and cipher
         * fields.
         */
        init {
            initTables()
            decodeCounter = 0
            decodeIncrement = 1
            flowCounter = 0
            flowState = 1
            // An empty but non-null cipherTable still enters the mapping loop in decodeString,
            // which then runs zero times.
            cipherTable = charArrayOf()
            cipherKey = '\uec61'
        }

        /**
         * Resets stringTable to an empty array and bias to 48. It is also annotated for static
         * access from Java.
         */
        @JvmStatic
        fun initTables() {
            stringTable = byteArrayOf()
            bias = 48
        }

        // Decodes an obfuscated string with a pair-substitution table; the result is written to out[0].
        private fun decodeString(length: Int, key: Byte, encoded: String?, out: Array<Any?>) {
            // Null input leaves source null. Every later read uses source!!, so source must hold
            // at least length characters.
            val source = encoded?.toCharArray()
            val state = PairCipherState()
            // When a table is present, each char is mapped through a static method found by
            // reflection. The mapped copy replaces table only locally, and cipherTable itself is
            // left unchanged.
            var table = cipherTable
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (i in 0 until size) {
                    val c = table[i]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        // The Method found by loadClass and getMethod is stored in
                        // ReflectionCache.methodCache under this key. Later calls reuse it while
                        // it stays cached.
                        var method: Any? = ReflectionCache.methodCache.get(1371610146)
                        if (method == null) {
                            val classKey = (View.getDefaultSize(0, 0) + 31181).toChar()
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val type = ReflectionCache.loadClass(
                                classKey,
                                44 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                Drawable.resolveOpacity(0, 0) + 2118
                            ) as Class<*>
                            // The method-name length comes from stringTable's size, and the seed
                            // is four less.
                            val nameLength = stringTable!!.size.toByte()
                            val nameSeed = (nameLength - 4).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildMethodName(nameLength.toShort(), nameSeed.toInt(), nameSeed.toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(1371610146, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a target's own exception in an
                        // InvocationTargetException. Rethrowing its cause surfaces the original
                        // error; other failures are rethrown unchanged.
                        throw e.cause ?: e
                    }
                    mapped[i] = charValue
                }
                table = mapped
            }
            // The same reflective char mapping applied to cipherKey gives columns. This is the
            // grid width used in every row * columns + column index below.
            val keyChar = cipherKey
            val columns: Char
            try {
                val args = arrayOf<Any?>(keyChar.code)
                var method: Any? = ReflectionCache.methodCache.get(1371610146)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        ((ViewConfiguration.getTouchSlop() shr 8) + 31181).toChar(),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 44,
                        2118 - KeyEvent.keyCodeFromString("")
                    ) as Class<*>
                    val nameLength = stringTable!!.size.toByte()
                    val nameSeed = (nameLength - 4).toByte()
                    val name = arrayOfNulls<Any>(1)
                    buildMethodName(nameLength.toShort(), nameSeed.toInt(), nameSeed.toShort(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(1371610146, method)
                }
                columns = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairedLength: Int
            // An odd length leaves the last char without a partner, so it is only shifted down by
            // key. For example, length 47 gives pairedLength 46 and result[46] = source[46] - key.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (source!![pairedLength].code - key).toChar()
            } else {
                pairedLength = length
            }
            // Chars are decoded two at a time. state holds the current pair and the rows and
            // columns that the reflective helpers fill in.
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.firstChar = source!![state.index]
                    state.secondChar = source[state.index + 1]
                    // A pair of identical chars skips the table entirely, and both chars are
                    // shifted down by key.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (state.firstChar.code - key).toChar()
                        result[state.index + 1] = (state.secondChar.code - key).toChar()
                    } else {
                        val position: Int
                        try {
                            // The helper receives state and columns repeatedly in a fixed 13-slot
                            // order matching its getMethod signature. Its int result is compared
                            // with state.secondColumn to choose one of three cases.
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = columns.code
                            args[10] = state
                            args[9] = state
                            args[8] = columns.code
                            args[7] = state
                            args[6] = state
                            args[5] = columns.code
                            args[4] = state
                            args[3] = state
                            args[2] = columns.code
                            args[1] = state
                            args[0] = state
                            var method: Any? = ReflectionCache.methodCache.get(473933083)
                            if (method == null) {
                                val classKey = (42136 - TextUtils.getCapsMode("", 0, 0)).toChar()
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val type = ReflectionCache.loadClass(
                                    classKey,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 33,
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1954
                                ) as Class<*>
                                val nameLength = 3.toByte()
                                val nameSeed = (nameLength - 3).toByte()
                                val name = arrayOfNulls<Any>(1)
                                buildMethodName(nameLength.toShort(), nameSeed.toInt(), nameSeed.toShort(), name)
                                method = type.getMethod(
                                    name[0] as String, Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionCache.methodCache.put(473933083, method)
                            }
                            position = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The second char's index comes from its row and column. For example,
                        // columns 5, secondRow 2 and secondColumn 3 give 13. The first index comes
                        // from another reflective helper.
                        if (position == state.secondColumn) {
                            val firstIndex: Int
                            try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = columns.code
                                args[8] = state
                                args[7] = columns.code
                                args[6] = columns.code
                                args[5] = state
                                args[4] = state
                                args[3] = columns.code
                                args[2] = columns.code
                                args[1] = state
                                args[0] = state
                                var method: Any? = ReflectionCache.methodCache.get(1379583643)
                                if (method == null) {
                                    val threadTime = SystemClock.currentThreadTimeMillis()
                                    val type = ReflectionCache.loadClass(
                                        ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                                        37 - ExpandableListView.getPackedPositionGroup(0L),
                                        MotionEvent.axisFromString("") + 3423
                                    ) as Class<*>
                                    val nameLength = 0.toByte()
                                    val nameSeed = nameLength
                                    val name = arrayOfNulls<Any>(1)
                                    buildMethodName(nameLength.toShort(), nameSeed.toInt(), nameSeed.toShort(), name)
                                    method = type.getMethod(
                                        name[0] as String, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(1379583643, method)
                                }
                                firstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * columns.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            val step = decodeIncrement + 125
                            decodeCounter = step % 128
                            state.firstColumn = (state.firstColumn + columns.code - 1) % columns.code
                            state.secondColumn = (state.secondColumn + columns.code - 1) % columns.code
                            val firstIndex = state.firstRow * columns.code + state.firstColumn
                            val secondIndex = state.secondRow * columns.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * columns.code + state.secondColumn
                            val secondIndex = state.secondRow * columns.code + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            val step = decodeIncrement + 21
            decodeCounter = step % 128
            // The mask is applied after pair decoding and covers every position, including an odd
            // trailing char.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Builds a reflective method name from stringTable; the result is written to out[0].
        private fun buildMethodName(length: Short, seed: Int, offset: Short, out: Array<Any?>) {
            // The first byte is length + 117. The byte count is seed * 4 + 1, and position starts
            // at 3 - offset * 4. Because position is incremented before each table read, the first
            // read is at 4 - offset * 4.
            val table = stringTable
            var value = length + 117
            val size = seed * 4 + 1
            var position = 3 - offset * 4
            val bytes = ByteArray(size)
            var index: Int
            // With no table, the starting value becomes size minus value. Both branches begin
            // filling at index 0.
            if (table == null) {
                value = -value + size
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                position++
                if (next == size) {
                    // This deprecated String(byte[], int hibyte) constructor, with hibyte 0, maps
                    // each byte to the char with the same low eight bits, so negative bytes become
                    // chars 128..255.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                // Each following byte is a running difference: the previous value minus the next
                // table entry, truncated to a byte when stored.
                value = -table!![position] + value
                index = next
            }
        }
    }
}
