/*
 * Adapts the fused location provider client to the SDK's LocationFetcher interface. Each SDK
 * LocationCallback is wrapped in a Play services LocationCallback, and the pair is kept in
 * callbacks so that removal calls can find the exact wrapper that was registered. getLastLocation
 * returns an SDK Task that is completed from the client's success listener. Verbose log messages
 * are rebuilt at run time by decodeString, which calls helper methods found by reflection through
 * ReflectionCache; cachedMethod memoizes those lookups and rethrowingCause unwraps their failures.
 */
package com.telrofen.welcome_sdk.ui.geolocation.impl

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.location.Location
import android.media.AudioTrack
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher
import com.telrofen.welcome_sdk.ui.geolocation.helpers.LocationCallback
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task
import java.lang.reflect.Method
import kotlin.math.sign
import timber.log.Timber

class GoogleLocationFetcherImpl(context: Context) : LocationFetcher {

    private val locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Holds one entry per SDK callback, mapping it to the wrapper registered with the client;
     * registering the same callback again replaces its entry.
     */
    private val callbacks: MutableMap<LocationCallback, com.google.android.gms.location.LocationCallback> = HashMap()

    /**
     * Lint's permission check is suppressed, so callers must already hold location permission.
     * Only a success listener is attached, and whatever location the client reports, including a
     * null one, is handed to the Task unchanged.
     */
    @SuppressLint("MissingPermission")
    override fun getLastLocation(): Task<Location> = Task<Location>().also { task ->
        locationClient.lastLocation.addOnSuccessListener { location -> task.onSuccess(location) }
    }

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(locationCallback: LocationCallback, looper: Looper) {
        // Asks for high-accuracy fixes with UPDATES_INTERVAL_MS, 2000 ms, as the desired interval
        // between updates.
        val locationRequest = LocationRequest.create().apply {
            priority = Priority.PRIORITY_HIGH_ACCURACY
            interval = UPDATES_INTERVAL_MS
        }
        // The wrapper logs each event and forwards every non-null location in a batch to the SDK
        // callback, in the order the batch lists them.
        val googleLocationCallback = object : com.google.android.gms.location.LocationCallback() {
            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                val message = arrayOfNulls<Any>(1)
                // decryptInts writes its text into message[0], and the cast below relies on that
                // slot holding a String.
                LocationCallbackState.decryptInts(intArrayOf(), SystemClock.elapsedRealtime().sign + 46, message)
                Timber.v((message[0] as String).intern(), locationAvailability)
                // Calling super keeps the base class's handling of availability changes.
                super.onLocationAvailability(locationAvailability)
            }

            override fun onLocationResult(locationResult: LocationResult) {
                val message = arrayOfNulls<Any>(1)
                LocationCallbackState.decryptInts(intArrayOf(), 38 - (ViewConfiguration.getWindowTouchSlop() shr 8), message)
                Timber.v((message[0] as String).intern())
                // A batch may carry several locations, and null entries are skipped rather than
                // passed on.
                for (location in locationResult.locations) {
                    if (location != null) {
                        locationCallback.onLocationResult(location)
                    }
                }
            }
        }
        // put returns the wrapper previously stored for this SDK callback, and that older
        // registration is removed from the client, so at most one wrapper per callback stays
        // active.
        callbacks.put(locationCallback, googleLocationCallback)?.let { locationClient.removeLocationUpdates(it) }
        // Updates are delivered on the thread of the looper the caller passes in.
        locationClient.requestLocationUpdates(locationRequest, googleLocationCallback, looper)
    }

    override fun removeLocationUpdates(locationCallback: LocationCallback) {
        // Does nothing for a callback that was never registered or was already removed.
        callbacks[locationCallback]?.let { googleCallback ->
            val message = arrayOfNulls<Any>(1)
            // decodeString fills message[0] with the text logged below.
            decodeString(
                38 - TextUtils.getTrimmedLength(""),
                -1909083214 + ViewConfiguration.getGlobalActionKeyTimeout().sign,
                (-61 - Color.red(0)).toShort(),
                (KeyEvent.getMaxKeyCode() shr 16) + 1619988535,
                (ImageFormat.getBitsPerPixel(0) + 1).toByte(),
                message
            )
            Timber.v((message[0] as String).intern())
            // The client is unregistered first, then the map entry is dropped, so a second call
            // for the same callback finds nothing and returns.
            locationClient.removeLocationUpdates(googleCallback)
            callbacks.remove(locationCallback)
        }
    }

    override fun stopAllLocationUpdates() {
        val message = arrayOfNulls<Any>(1)
        decodeString(
            39 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            -1909083172 + SystemClock.elapsedRealtime().sign,
            (18 - ExpandableListView.getPackedPositionForGroup(0).sign).toShort(),
            1619988535 + Gravity.getAbsoluteGravity(0, 0),
            (ViewConfiguration.getTapTimeout() shr 16).toByte(),
            message
        )
        Timber.v((message[0] as String).intern())
        // Each stored wrapper is removed from the client, and the entries themselves are left in
        // callbacks.
        callbacks.forEach { (_, callback) -> locationClient.removeLocationUpdates(callback) }
    }

    /**
     * Constants and decoding tables shared by every instance.
     */
    private companion object {
        private const val UPDATES_INTERVAL_MS = 2000L
        /**
         * Every table value and key below is xored with XOR_KEY at the point of use, and only the
         * low bits that survive the later narrowing conversions matter.
         */
        private const val XOR_KEY = -0x31bfa15d8c06fb83L

        private val indexKey = 36915248
        private val lengthKey = 1945699448
        private val builderKey = -326503315
        /**
         * decodeString reads from encodedBytes while it is non-null and otherwise falls back to
         * encodedShorts.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val encodedShorts: ShortArray? = null
        private val nameBytes: ByteArray? = byteArrayOf()

        // Decodes an obfuscated log message into out[0].
        private fun decodeString(start: Int, offset: Int, shift: Short, key: Int, mask: Byte, out: Array<Any?>) {
            // The cursor carries the read index, the previous and current characters, and the
            // count of characters produced so far.
            val cursor = DecodeCursor()
            val builder = StringBuilder()
            val seed = lengthKey

            // The length comes from a reflected static method that takes (start, seed). It is
            // cached under the same key as the lookup further down, so whichever block runs first
            // supplies the Method for both.
            var length = rethrowingCause {
                cachedMethod(518462785) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val type = ReflectionCache.loadClass(
                        (uptimeMillis.sign - 1).toChar(),
                        46 - elapsedRealtime.sign,
                        1870 - Color.red(0)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(-1, 0, nameBytes!!.size.toByte().toInt(), name)
                    type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                }.invoke(null, start, seed) as Int
            }

            // A length of -1 means the real length must be read from the table, and adjust then
            // moves the start index on by one.
            val adjust = if (length == -1) 1 else 0
            if (adjust != 0) {
                // Each byte is passed through a reflected single-argument method, but the copy
                // only decides whether the byte path is taken, since the reads below go back to
                // encodedBytes.
                var decoded = encodedBytes
                if (decoded != null) {
                    val copy = ByteArray(decoded.size)
                    for (k in decoded.indices) {
                        val value = decoded[k]
                        copy[k] = rethrowingCause {
                            cachedMethod(-532552691) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                                val type = ReflectionCache.loadClass(
                                    (volumeSign + 6322).toChar(),
                                    View.MeasureSpec.getMode(0) + 77,
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 1531
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(-1, 0, 3, name)
                                type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            }.invoke(null, value.toInt()) as Byte
                        }
                    }
                    decoded = copy
                }
                length = if (decoded != null) {
                    val index = rethrowingCause {
                        cachedMethod(518462785) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = ReflectionCache.loadClass(
                                (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                zoomControlsTimeout.sign + 44,
                                View.resolveSize(0, 0) + 1870
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(-1, 0, nameBytes!!.size.toByte().toInt(), name)
                            type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        }.invoke(null, offset, indexKey) as Int
                    }
                    ((encodedBytes!![index].toLong() xor XOR_KEY).toInt().toByte() +
                        (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![offset + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() +
                        (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }

            // A length of zero or less skips decoding entirely and leaves the builder empty.
            if (length > 0) {
                // Reading runs backwards from the computed end index, and each character
                // decrements cursor.index.
                cursor.index = offset + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt() + adjust
                // The first character is produced by a reflected method that receives the cursor,
                // key, builderKey and builder, and returns the builder it appends to.
                val appended = rethrowingCause {
                    cachedMethod(-566690819) {
                        val type = ReflectionCache.loadClass(
                            (44413 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            47 - Drawable.resolveOpacity(0, 0),
                            1789 - View.MeasureSpec.getMode(0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(-1, 0, 0, name)
                        type.getMethod(
                            name[0] as String,
                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                        )
                    }.invoke(null, cursor, key, builderKey, builder)
                }
                (appended as StringBuilder).append(cursor.current)
                cursor.previous = cursor.current

                // As above, this transformed copy only decides between the byte and short tables.
                var decoded = encodedBytes
                if (decoded != null) {
                    val copy = ByteArray(decoded.size)
                    for (k in decoded.indices) {
                        copy[k] = (decoded[k].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    decoded = copy
                }
                val fromBytes = decoded != null

                cursor.count = 1
                // Each later character is the previous character code plus ((table value + shift),
                // narrowed, xor mask); for example, previous 97, value + shift = 3 and mask 0 give
                // code 100.
                while (cursor.count < length) {
                    if (fromBytes) {
                        val value = (encodedBytes!![cursor.index--].toLong() xor XOR_KEY).toInt().toByte()
                        cursor.current = (cursor.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![cursor.index--].toLong() xor XOR_KEY).toInt().toShort()
                        cursor.current = (cursor.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(cursor.current)
                    cursor.previous = cursor.current
                    cursor.count++
                }
            }
            // out[0] always receives a String, which is empty when the length was not positive.
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively looked-up method into out[0].
        private fun decodeName(start: Int, count: Byte, base: Int, out: Array<Any?>) {
            var value = 106 - base * 2
            val last = count * 2
            val bytes = nameBytes
            var index = start + 4
            val result = ByteArray(last + 1)
            var position = 0
            // With no table, the starting value becomes index + last instead of the base-derived
            // value.
            if (bytes == null) {
                value = index + last
            }
            while (true) {
                result[position] = value.toByte()
                // The loop ends only after the byte at position last is written, so a count of 0
                // yields a single-character name.
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                position++
                value += bytes!![index]
            }
        }
    }
}

// Rethrows the cause of a failed reflective call, or the failure itself.
internal inline fun <T> rethrowingCause(block: () -> T): T =
    try {
        // Reflective calls wrap exceptions thrown by their target, so the cause is rethrown to
        // surface the original error; a Throwable without a cause is rethrown as it is.
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

/**
 * The lookup lambda runs only when no Method is stored under key; its result is saved in
 * ReflectionCache.methods, which is shared by every caller using the same integer key.
 */
internal inline fun cachedMethod(key: Int, lookup: () -> Method): Method =
    (ReflectionCache.methods[key] ?: lookup().also { ReflectionCache.methods[key] = it }) as Method
