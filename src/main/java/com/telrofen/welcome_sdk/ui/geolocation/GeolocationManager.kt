/*
 * Obtains the device location through the injected LocationFetcher, reverse-geocodes it and
 * publishes the outcome as an OnDeviceGeolocationResult on the singleton's
 * onDeviceGeolocationResultBus. getUserLocation tries the last known location first. When that is
 * null, it publishes WAITING, arms a 15-second timer and subscribes to live updates, keeping only
 * the first fix. parseLocation runs the Geocoder on the io scheduler, returns to the main thread,
 * cancels the timer in doFinally, then publishes RESULT or NO_NETWORK. The companion holds three
 * independent string decoders, each with its own mutable counters and tables; they supply log
 * messages and an address-join argument, and all share invokeCached.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import android.content.Context
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.CharIndexState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.ui.geolocation.helpers.LocationCallback
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.IOException
import java.lang.reflect.Method
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Each instance runs one location flow. Geocoding work and the timeout timer live in separate
 * CompositeDisposables, so the timer can be cancelled without touching an in-flight geocode.
 */
class GeolocationManager {

    /**
     * Used for the Geocoder, for the main Looper that receives location updates, and for the
     * connectivity check before a result is published.
     */
    private val context: Context
    /**
     * May be null. getUserLocation then publishes UNAVAILABLE at once, and onGeolocationTimeout
     * skips stopping updates.
     */
    private val locationFetcher: LocationFetcher?
    private val geocodeDisposables: CompositeDisposable = CompositeDisposable()
    /**
     * Holds only the 15-second timeout. stopLocation clears it after each geocode finishes, so a
     * timer that has not yet fired is disposed and never publishes UNAVAILABLE.
     */
    private val timeoutDisposables: CompositeDisposable = CompositeDisposable()
    /**
     * Only stores references; no location work starts until getUserLocation is called.
     */
    constructor(context: Context, locationFetcher: LocationFetcher?) {
        this.context = context
        this.locationFetcher = locationFetcher
    }

    /**
     * Everything here is static, so the decoder counters and tables are shared by all
     * GeolocationManager instances in the process.
     */
    companion object {

        // State of the string decoder used by this class
        private var cipherCounterA = 0
        /**
         * Both counters are rewritten on nearly every decodeString step. Their parity decides
         * whether a call throws at entry and whether the final shift adds or subtracts.
         */
        private var cipherCounterB = 1
        /**
         * Character table that decodeString maps element by element through a reflected method at
         * the start of each call, before copying a slice of it.
         */
        private var cipherChars: CharArray? = charArrayOf()
        /**
         * Byte source for decodeName. decodeString also reads its element 3 to seed the method
         * names it looks up.
         */
        private var cipherBytes: ByteArray? = byteArrayOf()

        // State of the string decoder used by the last-location listener
        private var listenerCounterA = 0
        /**
         * decodeListenerString reads the parity of listenerCounterB + 15 and listenerCounterB + 77
         * to decide whether its loops start at index 0 or 1.
         */
        private var listenerCounterB = 1
        private var listenerChars: CharArray? = charArrayOf()
        /**
         * Passed through a reflected method to derive the key that is subtracted from every output
         * character.
         */
        private val listenerSeed = -1450187971
        private val listenerUsesChars = true
        private val listenerUsesBytes = true
        /**
         * Byte source for decodeListenerName; its size also seeds the name of the method that
         * advances the decode loop.
         */
        private var listenerBytes: ByteArray? = byteArrayOf()

        // State of the string decoder used by the location-update callback
        private var callbackCounterA = 0
        private var callbackCounterB = 1
        /**
         * Subkey table for decodeCallbackString, mapped through a reflected method on each call.
         * It needs at least 18 entries, because subkeys[16] and subkeys[17] are read after the
         * rounds.
         */
        private var callbackKeys: IntArray? = intArrayOf()
        /**
         * Byte source for decodeCallbackName.
         */
        private var callbackBytes: ByteArray? = byteArrayOf()

        /**
         * Blocking; its only caller runs it on the io scheduler. It asks for at most one match. A
         * null or empty list, or an IOException, yields an empty Address in the default locale
         * whose component getters return null, so publishAddressResult still receives an object.
         * Exceptions other than IOException propagate to the subscriber's error handler.
         */
        private fun reverseGeocode(
            manager: GeolocationManager,
            latitude: Double,
            longitude: Double,
        ): Address {
            val geocoder: Geocoder = Geocoder(manager.context, Locale.getDefault())
            try {
                val addresses: List<Address>? = geocoder.getFromLocation(latitude, longitude, 1)
                if (addresses != null && !addresses.isEmpty()) {
                    val furthest: Address = addresses[0]
                    // Logs the chosen Address with a format string produced by decodeString.
                    Timber.d(decodeString("", true, intArrayOf()).intern(), furthest)
                    return furthest
                }
            } catch (e: IOException) {
                Timber.e(e)
            }
            return Address(Locale.getDefault())
        }

        // Looks up a method through the shared cache and invokes it statically, rethrowing the underlying cause
        private fun invokeCached(key: Int, args: Array<out Any?>, lookup: () -> Method): Any? {
            try {
                // A cache miss runs lookup once and stores the Method under key, so later calls
                // with the same key skip reflection. Keys live in the global ReflectionCache, and
                // 1051675494 is shared by both loops of decodeListenerString.
                var method: Any? = ReflectionCache.methodCache.get(key)
                if (method == null) {
                    method = lookup()
                    ReflectionCache.methodCache.put(key, method)
                }
                // The null receiver means the target must be static; the spread passes args
                // positionally.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflective invocation wraps failures in InvocationTargetException, so the cause
                // is rethrown to surface the target's own exception. Throwables without a cause,
                // such as a lookup's NoSuchMethodException, are rethrown unchanged.
                throw e.cause ?: e
            }
        }

        /**
         * Returns 1, 0 or -1. NaN fails both comparisons and yields -1, and -2.5f also yields -1.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        /**
         * params holds offset, length, shift and rotation in that order, so it needs at least four
         * entries. The result is built in stages: map the table, copy length chars from offset,
         * transform each char against its predecessor when text is given, rotate left, optionally
         * reverse, then add or subtract shift. The returned String has exactly length chars.
         */
        private fun decodeString(text: String?, reverse: Boolean, params: IntArray): String {
            val step = cipherCounterB + 89
            cipherCounterA = step % 128
            // With cipherCounterB at its initial 1, the step is 90 and the check passes. Later
            // calls depend on the counter value left behind by the previous call.
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            // ISO-8859-1 maps each char to one byte, so bytes has one entry per char of text; each
            // entry selects the transform for the char at the same position.
            val bytes = text?.toByteArray(Charsets.ISO_8859_1)
            val cursor = CharIndexState()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // The table is remapped on every call; only the local reference changes, and
            // cipherChars itself is not overwritten.
            var table = cipherChars
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    mapped[index] = invokeCached(551259601, arrayOf(table[index].code)) {
                        (ReflectionCache.loadClass(
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            72 - ExpandableListView.getPackedPositionType(0L),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 121,
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    } as Char
                }
                table = mapped
            }
            var chars = CharArray(length)
            // offset + length must fit inside the table, or System.arraycopy throws.
            System.arraycopy(table, offset, chars, 0, length)
            if (bytes != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                // Zero seeds the chain for the first character.
                var previous = '\u0000'
                // cursor.index is not advanced inside this loop. The reflected call at the bottom
                // receives cursor, and that call is what moves the loop forward.
                while (cursor.index < length) {
                    cipherCounterB = (cipherCounterA + 65) % 128
                    // A byte of 1 selects one reflected two-argument transform, and any other byte
                    // selects the other. Both receive the current char and the previously decoded
                    // char, so each output char depends on the one before it.
                    if (bytes[cursor.index].toInt() == 1) {
                        cipherCounterB = (cipherCounterA + 121) % 128
                        val position = cursor.index
                        val current = chars[cursor.index]
                        decoded[position] = invokeCached(-630908367, arrayOf(current.code, previous.code)) {
                            (ReflectionCache.loadClass(
                                (-1 - TextUtils.indexOf("", '0')).toChar(),
                                75 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                267 - (ViewConfiguration.getTapTimeout() shr 16),
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        } as Char
                    } else {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        decoded[position] = invokeCached(-1193249630, arrayOf(current.code, previous.code)) {
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = ReflectionCache.loadClass(
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                TextUtils.indexOf("", '0') + 91,
                                1609 - java.lang.Long.signum(zoomTimeout),
                            ) as Class<*>
                            val seed = (cipherBytes!![3] + 1).toByte().toInt()
                            type.getMethod(
                                decodeName(seed, seed, seed),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                        } as Char
                    }
                    previous = decoded[cursor.index]
                    invokeCached(61910177, arrayOf(cursor, cursor)) {
                        val first = TypedValue.complexToFloat(0)
                        val second = TypedValue.complexToFloat(0)
                        val type = ReflectionCache.loadClass(
                            (7807 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            signOf(first) + 84,
                            1086 - signOf(second),
                        ) as Class<*>
                        val base = cipherBytes!![3]
                        val next = (base + 1).toByte().toInt()
                        type.getMethod(decodeName(next, next, (-base).toByte().toInt()), Any::class.java, Any::class.java)
                    }
                    cipherCounterA = (cipherCounterB + 9) % 128
                }
                chars = decoded
            }
            // Left rotation. For example, with chars "abcde", length 5 and rotation 2, split is 3:
            // copy[0..2) lands at index 3 and copy[2..5) at index 0, giving "cdeab". rotation must
            // not exceed length.
            if (rotation > 0) {
                cipherCounterB = (cipherCounterA + 71) % 128
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Runs after rotation, so the "cdeab" from the example above becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                cipherCounterB = (cipherCounterA + 71) % 128
                while (cursor.index < length) {
                    cipherCounterB = (cipherCounterA + 41) % 128
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // The direction comes from the parity of cipherCounterA + 95. cipherCounterA does not
            // change inside this loop, so every character moves the same way. For example, shift 3
            // turns 'd' into 'g' when the sum is even and into 'a' when it is odd.
            if (shift > 0) {
                cipherCounterB = (cipherCounterA + 109) % 128
                cursor.index = 0
                while (cursor.index < length) {
                    val shiftStep = cipherCounterA + 95
                    cipherCounterB = shiftStep % 128
                    val position = cursor.index
                    if (shiftStep % 2 == 0) {
                        chars[position] = (chars[position].code + params[2]).toChar()
                    } else {
                        chars[position] = (chars[position].code - params[2]).toChar()
                    }
                    cursor.index = position + 1
                }
            }
            return String(chars)
        }

        /**
         * Builds count * 2 + 1 bytes as a running sum. The first byte is seed + 67, and each later
         * byte adds the next cipherBytes entry, starting at index position * 3 + 4. Values wrap on
         * toByte, and ISO-8859-1 turns each byte into one char. With count 0, the loop writes one
         * byte and returns before reading cipherBytes.
         */
        private fun decodeName(count: Int, position: Int, seed: Int): String {
            var value = seed + 67
            var index = position * 3 + 4
            val source = cipherBytes
            val last = count * 2
            val out = ByteArray(last + 1)
            var written = -1
            if (source == null) {
                value = last + index++
            }
            while (true) {
                written++
                out[written] = value.toByte()
                if (written == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val next = source!![index]
                index++
                value += next
            }
        }

        /**
         * While listenerUsesBytes is true, only the byte path runs. data is read back to front:
         * each signed byte plus shift indexes the mapped table, and key is subtracted from the
         * table char. For data bytes [b0, b1], out[0] comes from b1 and out[1] from b0.
         */
        private fun decodeListenerString(text: String?, data: String?, codes: IntArray?, shift: Int): String {
            val bytes = data?.toByteArray(Charsets.ISO_8859_1)
            val chars = text?.toCharArray()
            val state = CharDecodeState()
            var table = listenerChars
            if (table != null) {
                val step = listenerCounterB + 15
                listenerCounterA = step % 128
                val mapped = CharArray(table.size)
                var index = if (step % 2 != 0) 1 else 0
                while (index < table.size) {
                    mapped[index] = invokeCached(-985690610, arrayOf(table[index].code)) {
                        val type = ReflectionCache.loadClass(
                            (42104 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 52,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2845,
                        ) as Class<*>
                        type.getMethod(decodeListenerName(0, 0, 0), Int::class.javaPrimitiveType)
                    } as Char
                    index++
                }
                listenerCounterA = (listenerCounterB + 39) % 128
                table = mapped
            }
            // The key is derived once per call from listenerSeed through a reflected method.
            val key = invokeCached(-353107609, arrayOf(listenerSeed)) {
                val uptime = SystemClock.elapsedRealtimeNanos()
                val type = ReflectionCache.loadClass(
                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                    31 - Color.argb(0, 0, 0, 0),
                    2245 - java.lang.Long.signum(uptime),
                ) as Class<*>
                type.getMethod(decodeListenerName(0, 0, 1), Int::class.javaPrimitiveType)
            } as Int
            if (!listenerUsesBytes) {
                if (listenerUsesChars) {
                    state.length = chars!!.size
                    val out = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        out[state.index] =
                            (table!![chars[state.length - 1 - state.index].code - shift].code - key).toChar()
                        invokeCached(1051675494, arrayOf(state, state)) {
                            val cpuTime = Process.getElapsedCpuTime()
                            val type = ReflectionCache.loadClass(
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                35 - java.lang.Long.signum(cpuTime),
                                1836 - KeyEvent.keyCodeFromString(""),
                            ) as Class<*>
                            type.getMethod(
                                decodeListenerName(0, 0, listenerBytes!!.size.toByte().toInt()),
                                Any::class.java,
                                Any::class.java,
                            )
                        }
                    }
                    return String(out)
                }
                state.length = codes!!.size
                val out = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    out[state.index] = (table!![codes[state.length - 1 - state.index] - shift].code - key).toChar()
                    state.index++
                }
                return String(out)
            }
            val step = listenerCounterB + 77
            listenerCounterA = step % 128
            state.length = bytes!!.size
            val out = CharArray(state.length)
            state.index = if (step % 2 != 0) 1 else 0
            while (state.index < state.length) {
                // Bytes are signed, so a byte of -1 with shift 127 reads table[126].
                out[state.index] = (table!![bytes[state.length - 1 - state.index] + shift].code - key).toChar()
                invokeCached(1051675494, arrayOf(state, state)) {
                    val cpuTime = Process.getElapsedCpuTime()
                    val type = ReflectionCache.loadClass(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        java.lang.Long.signum(cpuTime) + 33,
                        TextUtils.getTrimmedLength("") + 1836,
                    ) as Class<*>
                    type.getMethod(
                        decodeListenerName(0, 0, listenerBytes!!.size.toByte().toInt()),
                        Any::class.java,
                        Any::class.java,
                    )
                }
            }
            return String(out)
        }

        /**
         * Builds 1 - count * 3 bytes by repeated subtraction, starting from seed * 2 + 107 and
         * subtracting listenerBytes entries from index 4 - position * 3. Every call here passes
         * count 0, so the result is one byte. With listenerBytes present, that byte is the start
         * value; when listenerBytes is null, it is the start value negated.
         */
        private fun decodeListenerName(count: Int, position: Int, seed: Int): String {
            val span = count * 3
            val first = seed * 2 + 107
            val source = listenerBytes
            var index = 4 - position * 3
            val out = ByteArray(1 - span)
            var acc = 0 - span
            var delta: Int
            var written: Int
            val last: Int
            if (source == null) {
                delta = first
                written = 0
                last = acc
            } else {
                out[0] = first.toByte()
                written = 1
                if (acc == 0) {
                    return String(out, Charsets.ISO_8859_1)
                }
                delta = source[index].toInt()
                last = acc
                acc = first
            }
            while (true) {
                index++
                val current = written
                acc -= delta
                out[current] = acc.toByte()
                written = current + 1
                if (current == last) {
                    break
                }
                delta = source!![index].toInt()
            }
            return String(out, Charsets.ISO_8859_1)
        }

        /**
         * Decodes codes two ints per block. Each int splits into two 16-bit chars, and each pair
         * forms a 32-bit half. In each round, left is xored with a subkey, passed through
         * BlockCipherState.roundFunction and combined by a reflected method, then the halves move
         * over. The halves are then swapped back and xored with subkeys[16] and subkeys[17], and
         * the output is cut to length chars.
         */
        private fun decodeCallbackString(codes: IntArray, length: Int): String {
            val state = BlockCipherState()
            val block = CharArray(4)
            val out = CharArray(codes.size * 2)
            var keys = callbackKeys
            if (keys != null) {
                val mapped = IntArray(keys.size)
                for (index in keys.indices) {
                    mapped[index] = invokeCached(-2048914987, arrayOf(keys[index])) {
                        val type = ReflectionCache.loadClass(
                            Color.green(0).toChar(),
                            46 - View.resolveSize(0, 0),
                            2072 - Color.red(0),
                        ) as Class<*>
                        type.getMethod(decodeCallbackName(0, 0, 2), Int::class.javaPrimitiveType)
                    } as Int
                }
                keys = mapped
            }
            // keys is used here only for its size; the subkeys themselves are mapped again from
            // callbackKeys below.
            val keyCount = keys!!.size
            val subkeys = IntArray(keyCount)
            var source = callbackKeys
            if (source != null) {
                val mapped = IntArray(source.size)
                callbackCounterB = (callbackCounterA + 49) % 128
                for (index in source.indices) {
                    mapped[index] = invokeCached(-2048914987, arrayOf(source[index])) {
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        val type = ReflectionCache.loadClass(
                            java.lang.Long.signum(packed).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 46,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2072,
                        ) as Class<*>
                        type.getMethod(decodeCallbackName(0, 0, 2), Int::class.javaPrimitiveType)
                    } as Int
                }
                source = mapped
            }
            System.arraycopy(source, 0, subkeys, 0, keyCount)
            state.index = 0
            while (state.index < codes.size) {
                callbackCounterA = (callbackCounterB + 123) % 128
                // toChar keeps the low 16 bits, so for the int 0x00410042 block[0] is 'A' and
                // block[1] is 'B'.
                block[0] = (codes[state.index] shr 16).toChar()
                block[1] = codes[state.index].toChar()
                block[2] = (codes[state.index + 1] shr 16).toChar()
                block[3] = codes[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockCipherState.reverseSubkeys(subkeys)
                var round = 0
                // callbackCounterA does not change inside this loop, so variant is the same every
                // round. Either one round runs, because round jumps by 96, or all 16 run.
                while (round < 16) {
                    val step = callbackCounterA + 109
                    callbackCounterB = step % 128
                    val variant = step % 2 == 0
                    state.left = state.left xor subkeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val result = invokeCached(-488173847, arrayOf(state, mixed, state, state)) {
                        val type = (if (variant) {
                            ReflectionCache.loadClass(
                                (-16717048 - Color.rgb(0, 0, 0)).toChar(),
                                51 - (ViewConfiguration.getTouchSlop() shr 8),
                                801 - TextUtils.indexOf("", ""),
                            )
                        } else {
                            ReflectionCache.loadClass(
                                (60167 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                51 - KeyEvent.keyCodeFromString(""),
                                801 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            )
                        }) as Class<*>
                        type.getMethod(
                            decodeCallbackName(0, 0, 3),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java,
                        )
                    } as Int
                    state.left = state.right
                    state.right = result
                    round += if (variant) 96 else 1
                }
                // Undoes the half exchange of the last round before the output xors.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                // ushr keeps the split unsigned, so a negative half still yields its top 16 bits
                // as a char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.reverseSubkeys(subkeys)
                // Each block fills out[index * 2] through out[index * 2 + 3], which is why out is
                // sized at twice codes.
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                invokeCached(819596022, arrayOf(state, state)) {
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val type = ReflectionCache.loadClass(
                        (Color.argb(0, 0, 0, 0) + 31181).toChar(),
                        43 - java.lang.Long.signum(packed),
                        threadTime.compareTo(-1L) + 2117,
                    ) as Class<*>
                    type.getMethod(decodeCallbackName(0, 0, 0), Any::class.java, Any::class.java)
                }
            }
            // length must not exceed codes.size * 2; chars beyond length are dropped.
            return String(out, 0, length)
        }

        /**
         * Builds 1 - span * 2 bytes as a running sum from seed + 108, adding callbackBytes entries
         * from index 4 - position * 2. Every call here passes span 0, so one byte is returned
         * before callbackBytes is read; if callbackBytes is null, the byte is seed + 109. Seeds 0,
         * 2 and 3 therefore give three distinct names.
         */
        private fun decodeCallbackName(position: Int, span: Int, seed: Int): String {
            var value = seed + 108
            val size = 1 - span * 2
            var index = 4 - position * 2
            val source = callbackBytes
            val out = ByteArray(size)
            var written = 0
            if (source == null) {
                index++
                value = size + value
            }
            while (true) {
                val next = written + 1
                out[written] = value.toByte()
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = source!![index]
                index++
                written = next
                value += delta
            }
        }
    }

    /**
     * Entry point. Without a fetcher, it publishes UNAVAILABLE and returns. Otherwise, the outcome
     * arrives asynchronously through the success listener, so callers must observe
     * onDeviceGeolocationResultBus rather than a return value.
     */
    fun getUserLocation() {
        val locationFetcherInstance = locationFetcher

        if (locationFetcherInstance == null) {
            IncodeWelcome.getInstance().onDeviceGeolocationResultBus.onNext(
                OnDeviceGeolocationResult(OnDeviceGeolocationResult.FetchingState.UNAVAILABLE)
            )
            return
        }

        locationFetcherInstance.lastLocation
            .addOnSuccessListener(object : Task.OnSuccessListener<Location?> {
                override fun onSuccess(location: Location?) {
                    if (location != null) {
                        // Got last known location; it can be null.
                        parseLocation(location)
                    } else {
                        // AudioTrack.getMaxVolume() returns 1.0f, so signOf gives 1 and the shift
                        // passed to decodeListenerString is 127.
                        Timber.v(decodeListenerString(null, "", null, 128 - signOf(AudioTrack.getMaxVolume())).intern())
                        // WAITING is published and the timer armed before updates are requested,
                        // so listeners see WAITING before any result from the update path.
                        waitOnGeolocation()
                        locationFetcherInstance.requestLocationUpdates(
                            object : LocationCallback {
                                override fun onLocationResult(location: Location) {
                                    Timber.v(
                                        decodeCallbackString(intArrayOf(), 19 - View.getDefaultSize(0, 0)).intern(),
                                        location,
                                    )
                                    parseLocation(location)
                                    // Removes itself after the first fix, so only one location is
                                    // parsed per request; the timer is cleared separately once
                                    // geocoding ends.
                                    locationFetcherInstance.removeLocationUpdates(this)
                                }
                            },
                            context.mainLooper,
                        )
                    }
                }
            })
    }

    /**
     * The timer fires on the main thread after 15 seconds. If parseLocation's doFinally runs
     * first, stopLocation clears timeoutDisposables and the timeout never fires.
     */
    private fun waitOnGeolocation() {
        IncodeWelcome.getInstance().onDeviceGeolocationResultBus.onNext(
            OnDeviceGeolocationResult(OnDeviceGeolocationResult.FetchingState.WAITING)
        )
        timeoutDisposables.add(
            Completable.timer(15, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe{ onGeolocationTimeout() }
        )
    }

    // Reports failure and stops listening when no location arrives in time
    private fun onGeolocationTimeout() {
        IncodeWelcome.getInstance().onDeviceGeolocationResultBus.onNext(
            OnDeviceGeolocationResult(OnDeviceGeolocationResult.FetchingState.UNAVAILABLE)
        )
        locationFetcher?.stopAllLocationUpdates()
    }

    /**
     * CompositeDisposable.clear disposes the pending timer but keeps the container usable for the
     * next waitOnGeolocation call.
     */
    private fun stopLocation() {
        timeoutDisposables.clear()
    }

    /**
     * lat and lng are read here and captured, so the Location object is not touched off this
     * thread. Geocoding runs on Schedulers.io and results return on the main thread. doFinally
     * cancels the timeout after success or error alike, and a geocoder error is only logged, with
     * nothing published.
     */
    private fun parseLocation(location: Location) {
        val lat: Double = location.latitude
        val lng: Double = location.longitude
        geocodeDisposables.add(
            Observable.fromCallable{ reverseGeocode(this, lat, lng) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally{ stopLocation() }
                .subscribe(
                    {address ->
                        if (ConnectivityInterceptor.isConnected(context)) {
                            publishAddressResult(address, lat, lng)
                        } else {
                            // Connectivity is checked only after geocoding, so without a
                            // connection the resolved address is dropped and only NO_NETWORK is
                            // published.
                            IncodeWelcome.getInstance().onDeviceGeolocationResultBus.onNext(
                                OnDeviceGeolocationResult(OnDeviceGeolocationResult.FetchingState.NO_NETWORK)
                            )
                        }
                    }) { throwable -> Timber.e(throwable) }
        )
    }

    /**
     * Copies the Address components into both an AddressFields object and the flat result. The
     * second AddressFields argument prefers subLocality and falls back to subAdminArea when that
     * is null. For the empty fallback Address every component is null, so the result carries the
     * coordinates plus whatever the join returns.
     */
    private fun publishAddressResult(address: Address, lat: Double, lng: Double) {
        val streetAddress: String? = address.thoroughfare
        val streetNumber: String? = address.subThoroughfare
        val city: String? = address.locality
        val subLocality: String? = address.subLocality
        val state: String? = address.adminArea
        val subAdminArea: String? = address.subAdminArea
        val postal: String? = address.postalCode
        val isoCountryCode: String? = address.countryCode
        val country: String? = address.countryName
        val addressFields: IncodeWelcome.AddressFields = IncodeWelcome.AddressFields(
            streetAddress,
            subLocality ?: subAdminArea,
            postal,
            city,
            state,
            country
        )
        // Only city, state and country name go into joinedAddress; street, sub-locality and postal
        // code are left out.
        val joinedAddress: String = StringUtils.joinNonBlankStringArray(
            arrayOf(
                addressFields.city,
                addressFields.state,
                addressFields.countryName,
            ),
            decodeString("", false, intArrayOf()).intern(),
        )
        val result: OnDeviceGeolocationResult = OnDeviceGeolocationResult(
            OnDeviceGeolocationResult.FetchingState.RESULT,
            addressFields,
            lat,
            lng,
            streetAddress,
            streetNumber,
            city,
            subLocality,
            state,
            subAdminArea,
            postal,
            isoCountryCode,
            country,
            joinedAddress
        )
        // Published on the calling thread, which is the main thread when reached from
        // parseLocation.
        IncodeWelcome.getInstance().onDeviceGeolocationResultBus.onNext(result)
    }
}
