/*
 * Receives screen-recorder lifecycle callbacks and turns each one into a log line, and on errors
 * also into an analytics event sent through the repository. Each callback first has the
 * companion's decrypt build its message text into a one-element array, then logs that text joined
 * with the screenRecordModule reference. Resume goes through dispatch and logResume instead of
 * logging inline. decrypt relies on cipherKey and two methods looked up by reflection and cached
 * in ReflectionCache, and decodeName builds the names used for that lookup. The companion init
 * must set cipherKey and nameBytes before any callback decodes text.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.hbisoft.hbrecorder.HBRecorderListener
import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import java.lang.reflect.Method
import timber.log.Timber

/**
 * The repository is used for error events and for the current screen name; the module is only
 * appended to log text, so a null module is logged as "null".
 */
class IncodeHBRecorderListener(
    private val welcomeRepository: IncodeWelcomeRepository,
    private val screenRecordModule: ScreenRecordModule?
) : HBRecorderListener {
    /**
     * Builds the start message, logs it at debug level and then updates the shared call counter.
     */
    override fun HBRecorderOnStart() {
        val out = arrayOfNulls<Any>(1)
        decrypt(
            140 - TextUtils.getOffsetAfter("", 0), "",
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 27, true,
            (KeyEvent.getMaxKeyCode() shr 16) + 27, out
        )
        // intern() returns the pooled copy of the decoded text; the module's toString is appended
        // to it.
        Timber.d((out[0] as String).intern() + screenRecordModule)
        val step = callSeed + 53
        callState = step % 128
        if (step % 2 == 0) {
            val ignored = 50 / 0
        }
    }

    /**
     * Works the same way as the start callback, with its own decrypt arguments and counter step.
     */
    override fun HBRecorderOnComplete() {
        val out = arrayOfNulls<Any>(1)
        decrypt(
            ImageFormat.getBitsPerPixel(0) + 141, "",
            30 - (ViewConfiguration.getScrollDefaultDelay() shr 16), true,
            18 - Color.green(0), out
        )
        Timber.d((out[0] as String).intern() + screenRecordModule)
        val step = callSeed + 9
        callState = step % 128
    }

    /**
     * Logs the failure and reports it as an event, so that analytics records recording errors and
     * not only the log.
     */
    override fun HBRecorderOnError(errorCode: Int, reason: String) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val maxVolume = AudioTrack.getMaxVolume()
        val first = arrayOfNulls<Any>(1)
        // The arguments are worked out from platform calls at run time, and each result goes into
        // its own one-element array.
        decrypt(
            145 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1), "",
            29 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1), false,
            9 - (ViewConfiguration.getWindowTouchSlop() shr 8), first
        )
        val second = arrayOfNulls<Any>(1)
        decrypt(
            Process.getGidForName("") + 134, "",
            -16777207 - Color.rgb(0, 0, 0), true,
            6 - TextUtils.getOffsetAfter("", 0), second
        )
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val third = arrayOfNulls<Any>(1)
        decrypt(
            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 128, "",
            10 - View.resolveSize(0, 0), false,
            1 - Process.getGidForName(""), third
        )
        // The three decoded fragments are joined with errorCode, reason and the module, in that
        // order, into one error-level log line.
        Timber.e(
            (first[0] as String).intern() + errorCode +
                (second[0] as String).intern() + reason +
                (third[0] as String).intern() + screenRecordModule
        )

        // The event carries the current screen's enum name and the raw reason, keyed by the
        // EventValues strings; the third argument is passed as null.
        EventUtils.sendEvent(
            welcomeRepository,
            Event.VIDEO_RECORDING_ERROR,
            null,
            hashMapOf(
                EventValues.SCREEN_NAME.value to welcomeRepository.getCurrentScreenName().name,
                EventValues.ERROR_MESSAGE.value to reason
            )
        )
        // Every callback adds its own constant to callSeed and keeps the result below 128 in
        // callState.
        val step = callSeed + 65
        callState = step % 128
    }

    override fun HBRecorderOnPause() {
        val out = arrayOfNulls<Any>(1)
        decrypt(
            View.getDefaultSize(0, 0) + 139, "",
            27 - TextUtils.indexOf("", "", 0, 0), false,
            24 - (ViewConfiguration.getLongPressTimeout() shr 16), out
        )
        Timber.d((out[0] as String).intern() + screenRecordModule)
        val step = callSeed + 67
        callState = step % 128
    }

    /**
     * The first argument carries the listener; the three integers are accepted by dispatch but not
     * used there.
     */
    override fun HBRecorderOnResume() {
        dispatch(arrayOf(this), 202385934, -202385934, System.identityHashCode(this))
    }

    companion object {
        // Data for building reflective method names
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0

        // Opaque control-flow counters
        private var decodeSeed = 0
        private var decodeState = 0
        /**
         * callSeed is set only in init in the code here, so every callback's step starts from 118.
         */
        private var callSeed = 0
        private var callState = 0

        private var cipherKey = 0

        /**
         * Runs once, before any callback can use decrypt, so nameBytes and cipherKey are already
         * set when the first message is decoded.
         */
        init {
            initNameData()
            decodeSeed = 0
            decodeState = 1
            callSeed = 0
            callState = 1
            initKey()
            // With callState set to 1 just above, callSeed becomes (1 + 117) % 128 = 118.
            val seed = callState + 117
            callSeed = seed % 128
        }

        /**
         * Ignores key, check and hash and always forwards args to logResume, returning its result.
         */
        @JvmStatic
        fun dispatch(
            args: Array<Any?>,
            key: Int,
            check: Int,
            hash: Int
        ): Any? {
            return logResume(args)
        }

        /**
         * Casts args[0] to the listener, so the array must hold a listener at index 0, or a
         * ClassCastException follows.
         */
        private fun logResume(args: Array<Any?>): Any? {
            val listener = args[0] as IncodeHBRecorderListener
            val out = arrayOfNulls<Any>(1)
            decrypt(
                KeyEvent.getDeadChar(0, 0) + 140, "",
                (Process.myTid() shr 22) + 28, false,
                1 - TextUtils.indexOf("", "", 0), out
            )
            // Reads screenRecordModule through the listener passed in, because this companion
            // function has no receiver of its own.
            Timber.d((out[0] as String).intern() + listener.screenRecordModule)
            val step = callSeed + 45
            callState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        /**
         * Decodes an obfuscated string literal into out[0]. The per-char transform
         * and the state step are looked up reflectively and cached.
         */
        private fun decrypt(offset: Int, encoded: String?, length: Int, reverse: Boolean, rotation: Int, out: Array<Any?>) {
            // A null encoded value with a positive length fails at the first read because of the
            // !! below.
            val source = encoded?.toCharArray()
            val state = DecryptState()
            var result = CharArray(length)
            state.index = 0
            // The loop never changes state.index itself; it only ends because the reflective step
            // method, called with state twice, moves state.index forward.
            while (state.index < length) {
                val step = decodeSeed + 3
                decodeState = step % 128
                state.current = source!![state.index]
                // Each char is first shifted by offset, then replaced by the reflective transform
                // of its code and cipherKey.
                result[state.index] = (offset + state.current.code).toChar()
                val index = state.index
                val c = result[index]
                val key = cipherKey
                val transformed = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    // The Method is fetched from the cache by its integer id; only the first miss
                    // loads the class, builds the name and stores the Method, and later chars
                    // reuse it.
                    var method = ReflectionCache.methods.get(680585460)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 81,
                            ExpandableListView.getPackedPositionGroup(0L) + 2681
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b.toInt(), b1.toShort(), (b1 + 1).toShort(), name)
                        // Resolves a public method that takes two primitive ints; it is invoked
                        // with a null receiver, so it must be static.
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(680585460, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the target's exceptions in InvocationTargetException, so
                    // the cause is rethrown to surface the real error, or e itself when it has no
                    // cause.
                    throw e.cause ?: e
                }
                result[index] = transformed
                // The step method shares cache id 836327731 with the one in the reverse loop, so
                // whichever loop resolves it first fills the cache for both.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(836327731)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val cls = ReflectionCache.loadClass(
                            ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
                            40 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            1986 - TextUtils.indexOf("", '0', 0)
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b.toInt(), b1.toShort(), b1.toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(836327731, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates the result left by rotation places; for example "abcde" with rotation 2
            // becomes "cdeab", since copy[2..4] moves to the front and copy[0..1] to the end.
            // rotation above length makes arraycopy throw.
            if (rotation > 0) {
                val first = decodeSeed + 107
                decodeState = first % 128
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
                val second = decodeSeed + 39
                decodeState = second % 128
            }
            // Reversal runs after rotation, so the two steps take effect in that order.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                // Resets state.index so the reflective step can drive this second pass the same
                // way it drives the first.
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(836327731)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                AndroidCharacter.getMirror('0').code - 8,
                                1987 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            ) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toShort(), b1.toShort(), name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(836327731, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // reversed replaces result only after every position is filled.
                result = reversed
            }
            // Hands the text back through out[0], because the function itself returns nothing.
            out[0] = String(result)
        }

        /** Builds a reflective method name from [nameBytes] into out[0]. */
        private fun decodeName(base: Int, length: Short, shift: Short, out: Array<Any?>) {
            // last is the final index, so the name has length * 2 + 1 bytes; a length of 0 gives a
            // single byte.
            val last = length * 2
            // For example, shift 1 starts at 113 and shift 0 at 116, which are the values the
            // callers in decrypt get.
            var value = 116 - shift * 3
            val data = nameBytes
            var position = base + 4
            val bytes = ByteArray(last + 1)
            var i: Int
            // Without data the starting value also takes in position; with data the value starts
            // as computed above.
            if (data == null) {
                i = 0
                value = position + value
            } else {
                i = 0
            }
            // Each byte after the first is the running sum of the previous value and the next
            // nameBytes entry, read from index base + 5 on.
            while (true) {
                position++
                bytes[i] = value.toByte()
                val next = i + 1
                // The exit test comes before any read of data, so with last 0 the name is built
                // without touching nameBytes.
                if (i == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Reading past the end of nameBytes would throw ArrayIndexOutOfBoundsException, so
                // length must fit the array.
                val b = data!![position]
                i = next
                value += b
            }
        }

        /**
         * Sets the key that decrypt passes as the second argument of every char transform; init
         * calls it before any decode.
         */
        private fun initKey() {
            cipherKey = -1981027766
        }

        /**
         * Sets the name data used by decodeName, which only reads it when it is asked for more
         * than one byte.
         */
        private fun initNameData() {
            nameBytes = byteArrayOf()
            nameSeed = 182
        }
    }
}
