/*
 * Bridges OnboardingSessionListener callbacks into a SingleEmitter of FlowConfigEntity. A created
 * session completes the emitter with the flow config from the pair's first element, while an error
 * or a user cancellation fails it. When a session is created with an interview id, the callback
 * also starts the delayed session through DelayedOnboardingHandler.launchSession. Log and error
 * texts are built at runtime by decryptString, which fills a one-element result array.
 * decryptString looks up its helper methods by reflection and caches them in
 * ClassResolver.methodCache. The companion keeps that decoding state shared across all instances.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import io.reactivex.SingleEmitter
import java.lang.reflect.Method
import kotlin.Pair
import timber.log.Timber

class OnboardingSessionCallback internal constructor(
    private val handler: SyncDelayedOnboardingHandler,
    private val sessionConfig: SessionConfigEntity,
    private val emitter: SingleEmitter<FlowConfigEntity>,
    private val pair: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>
) : OnboardingSessionListener {
    /**
     * Logs a decoded message, launches the delayed session only when interviewId is non-null, then
     * completes the Single with the flow config. The token and region arguments are not read here.
     */
    override fun onOnboardingSessionCreated(token: String?, interviewId: String?, region: String?) {
        val step = valueCounter + 53
        recognitionThreshold = step % 128
        if (step % 2 != 0) {
            val length = 106 - TextUtils.lastIndexOf("", 'F')
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val key = (77 shl (if (timeout < 1L) -1 else if (timeout == 1L) 0 else 1)).toByte()
            val message = arrayOfNulls<Any>(1)
            decryptString(length, key, "", message)
            Timber.d((message[0] as String).intern())
        } else {
            val length = TextUtils.lastIndexOf("", '0') + 27
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // Key 76 is adjusted by the sign of the timeout: a positive timeout gives 75, a zero
            // timeout gives 76.
            val key = (76 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toByte()
            val message = arrayOfNulls<Any>(1)
            decryptString(length, key, "", message)
            Timber.d((message[0] as String).intern())
        }

        // Without an interview id nothing is launched, yet the Single still succeeds below.
        if (interviewId != null) {
            val launchArgs = arrayOfNulls<Any>(3)
            val delayedHandler = handler.delayedOnboardingHandler
            launchArgs[0] = delayedHandler
            launchArgs[1] = interviewId
            launchArgs[2] = sessionConfig
            // The arguments are packed into an array in a fixed order: handler, interview id,
            // session config. The integers are passed through unchanged, with the handler's
            // identity hash last.
            DelayedOnboardingHandler.launchSession(
                launchArgs, -1822579936, 1822579944, System.identityHashCode(delayedHandler)
            )
        }
        // Success is emitted only after the launch call, so if launchSession throws, the emitter
        // is not completed here.
        emitter.onSuccess(pair.first.flowConfig)
        val next = valueCounter + 15
        recognitionThreshold = next % 128
    }

    /**
     * Logs the throwable with a decoded message, then forwards the same throwable to the emitter
     * unchanged.
     */
    override fun onError(error: Throwable) {
        val step = recognitionThreshold + 29
        valueCounter = step % 128
        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        val length = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 51
        val minVolume = AudioTrack.getMinVolume()
        // The key depends on the sign of the minimum volume: a value of 0.0f gives 120, and a
        // positive value gives 119.
        val key = (120 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toByte()
        val message = arrayOfNulls<Any>(1)
        decryptString(length, key, "", message)
        Timber.e(error, (message[0] as String).intern())
        emitter.onError(error)
        val next = recognitionThreshold + 45
        valueCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Cancellation is treated as a failure: the Single errors with an IllegalStateException whose
     * message is decoded at runtime.
     */
    override fun onUserCancelled() {
        val nanos = SystemClock.elapsedRealtimeNanos()
        // Any positive elapsed time gives a length of 43.
        val length = 44 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
        val key = (TextUtils.getCapsMode("", 0, 0) + 118).toByte()
        val message = arrayOfNulls<Any>(1)
        decryptString(length, key, "", message)
        val text = (message[0] as String).intern()
        emitter.onError(IllegalStateException(text))
        val next = valueCounter + 65
        recognitionThreshold = next % 128
    }

    /**
     * State shared by every instance and by decryptString and decodeName; it is set up once, when
     * the class is first loaded.
     */
    companion object {
        private var byteTable: ByteArray? = null
        private var cipherSeed = 0
        private var cipherCounter = 0
        private var cipherState = 0
        private var recognitionThreshold = 0
        private var valueCounter = 0
        private var emptyChars: CharArray? = null
        private var SyncDelayedOnboardingHandler_maskChar = '\u0000'

        init {
            // Must run first, because the lookups in decryptString dereference byteTable with a
            // non-null assertion.
            initCipher()
            cipherCounter = 0
            cipherState = 1
            recognitionThreshold = 0
            valueCounter = 1
            emptyChars = charArrayOf()
            // Passed through a reflected method in decryptString; the char it returns gives the
            // row width of the substitution grid.
            SyncDelayedOnboardingHandler_maskChar = '\uec61'
        }

        internal fun initCipher() {
            byteTable = byteArrayOf()
            cipherSeed = 223
        }

        // Looks up (and caches) a reflected static method, invokes it and rethrows the underlying cause on failure.
        private fun reflectedMethod(args: Array<Any?>, key: Int, lookup: () -> Method): Any? {
            try {
                // Each integer key names one reflected method. lookup runs only on a cache miss,
                // so each method is resolved once and reused afterwards.
                var method: Any? = ClassResolver.methodCache.get(key)
                if (method == null) {
                    method = lookup()
                    ClassResolver.methodCache.put(key, method)
                }
                // A null receiver means every looked-up method is invoked as a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Unwraps the reflection wrapper so that callers see the exception thrown by the
                // target method itself.
                throw e.cause ?: e
            }
        }

        // Decodes the obfuscated text into result[0].
        private fun decryptString(length: Int, key: Byte, encoded: String?, result: Array<Any?>) {
            // chars holds the encoded input. The pair loop reads two chars per step, so the input
            // needs at least length chars.
            val chars: CharArray?
            if (encoded != null) {
                val step = cipherCounter + 109
                cipherState = step % 128
                if (step % 2 == 0) {
                    chars = encoded.toCharArray()
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val trap = 32 / 0
                } else {
                    chars = encoded.toCharArray()
                }
            } else {
                chars = null
            }
            val state = ThresholdState()
            // When emptyChars is present, each of its chars is mapped through a reflected
            // int-to-char method, and the result becomes cipherCache, the grid used for
            // substitution.
            var cipherCache: CharArray? = emptyChars

            if (cipherCache != null) {
                val size = cipherCache.size
                val decodedChars = CharArray(size)

                for (position in 0 until size) {
                    val step = cipherCounter + 109
                    cipherState = step % 128
                    val rawChar = cipherCache[position]
                    decodedChars[position] = reflectedMethod(arrayOf<Any?>(rawChar.code), 1371610146) {
                        val resolved = ClassResolver.resolveClass(
                            (TextUtils.indexOf("", '0') + 31182).toChar(),
                            TextUtils.indexOf("", "", 0) + 44,
                            TextUtils.lastIndexOf("", '0') + 2119
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, byteTable!!.size.toByte(), name)
                        resolved.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    } as Char
                }
                cipherCache = decodedChars
            }

            val maskChar = SyncDelayedOnboardingHandler_maskChar
            // The grid width is obtained the same way; every grid index below is computed as row *
            // width + column.
            val mask = reflectedMethod(arrayOf<Any?>(maskChar.code), 1371610146) {
                val maxVolume = AudioTrack.getMaxVolume()
                val resolved = ClassResolver.resolveClass(
                    (31182 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                    Color.red(0) + 44,
                    Process.getGidForName("") + 2119
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 0, byteTable!!.size.toByte(), name)
                resolved.getMethod(name[0] as String, Int::class.javaPrimitiveType)
            } as Char
            val output = CharArray(length)
            val index: Int

            if (length % 2 != 0) {
                val step = cipherState + 33
                cipherCounter = step % 128
                if (step % 2 != 0) {
                    index = length + 72
                    output[index] = (chars!![index].code shl key.toInt()).toChar()
                } else {
                    // For an odd length, the last char has no partner, so it is decoded alone by
                    // subtracting the key. For example, code 100 with key 3 becomes 97. The pair
                    // loop then stops before this char.
                    index = length - 1
                    output[index] = (chars!![index].code - key).toChar()
                }
            } else {
                index = length
            }
            // Chars are processed in pairs. Equal pairs are shifted by the key; other pairs are
            // replaced from cipherCache using row and column fields held in state.
            if (index > 1) {
                state.index = 0
                while (state.index < index) {
                    state.first = chars!![state.index]
                    state.second = chars[state.index + 1]
                    if (state.first == state.second) {
                        // Both chars of an equal pair are lowered by key; for example, codes 101
                        // and 101 with key 1 both become 100.
                        output[state.index] = (state.first.code - key).toChar()
                        output[state.index + 1] = (state.second.code - key).toChar()
                    } else {
                        // The reflected call receives state several times together with the grid
                        // width. Its return value is compared with secondColumn to choose which
                        // substitution case applies.
                        val row = reflectedMethod(
                            arrayOf<Any?>(
                                state, state, mask.code, state, state, mask.code, state,
                                state, mask.code, state, state, mask.code, state
                            ), 473933083
                        ) {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val resolved = ClassResolver.resolveClass(
                                (42136 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                                34 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1),
                                2002 - AndroidCharacter.getMirror('0').code
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 3, name)
                            resolved.getMethod(
                                name[0] as String,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        } as Int
                        if (row == state.secondColumn) {
                            val col = reflectedMethod(
                                arrayOf<Any?>(
                                    state, state, mask.code, mask.code, state, state,
                                    mask.code, mask.code, state, mask.code, state
                                ), 1379583643
                            ) {
                                val resolved = ClassResolver.resolveClass(
                                    (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                    (KeyEvent.getMaxKeyCode() shr 16) + 37,
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 3422
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                resolved.getMethod(
                                    name[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                )
                            } as Int
                            // The first output char comes from the index returned by the second
                            // reflected call. The second char uses secondRow * width +
                            // secondColumn.
                            val c2Index = state.secondRow * mask.code + state.secondColumn
                            output[state.index] = cipherCache!![col]
                            output[state.index + 1] = cipherCache[c2Index]
                        } else if (state.counterA == state.secondRow) {
                            val step = cipherCounter + 37
                            cipherState = step % 128

                            state.maskIndex = (state.maskIndex + mask.code - 1) % mask.code
                            state.secondColumn = (state.secondColumn + mask.code - 1) % mask.code

                            val c1Index = state.counterA * mask.code + state.maskIndex
                            val c2Index = state.secondRow * mask.code + state.secondColumn
                            output[state.index] = cipherCache!![c1Index]
                            output[state.index + 1] = cipherCache[c2Index]
                        } else {
                            // Different row and column: the two chars trade columns, so each keeps
                            // its own row and takes the other's column.
                            val c1Index = state.counterA * mask.code + state.secondColumn
                            val c2Index = state.secondRow * mask.code + state.maskIndex
                            output[state.index] = cipherCache!![c1Index]
                            output[state.index + 1] = cipherCache[c2Index]
                        }
                    }
                    state.index += 2
                }
            }

            // Every output char, whichever path produced it, ends with the same XOR against
            // 0x359a.
            for (i2 in 0 until length) {
                output[i2] = (output[i2].code xor 0x359a).toChar()
            }

            // result[0] receives a String of exactly length chars.
            result[0] = String(output)
        }

        /**
         * Builds a string as a running sum. It starts from seed + 117, then adds the table bytes
         * one by one from index offset * 3 + 4, and stores each running value as a byte until 1 -
         * lengthKey * 3 bytes are written. With lengthKey 0 the string has one char and the table
         * is never read.
         */
        private fun decodeName(offset: Int, lengthKey: Byte, seed: Byte, result: Array<Any?>) {
            var value = seed + 117
            val table = byteTable
            var position = offset * 3 + 4
            val scaled = lengthKey * 3
            val buf = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            // Without a table, the starting value is taken from the position instead of the seed,
            // and reading moves one slot forward.
            if (table == null) {
                value = position + last
                position++
            }
            while (true) {
                buf[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    result[0] = String(CharArray(buf.size) { (buf[it].toInt() and 0xff).toChar() })
                    return
                }
                val delta = table!![position]
                position++
                index++
                value += delta
            }
        }
    }
}
