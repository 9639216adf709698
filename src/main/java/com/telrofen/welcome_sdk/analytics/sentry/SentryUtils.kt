/*
 * Sets up and shuts down a Sentry error-reporting client for an Android SDK. init decides from the
 * enable flag and SdkMode whether to start the client or turn it off, and the shared initialized
 * flag links these calls. Before each event is sent, it is stamped with the server host, package,
 * device model and OS level, plus an environment label derived from the host. Some strings pass
 * through decrypt, which runs each character through static methods that are found by reflection
 * and cached in ReflectionAccess.methodCache.
 */
package com.telrofen.welcome_sdk.analytics.sentry

import android.app.Application
import android.os.Build

import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.ReflectionAccess
import com.telrofen.welcome_sdk.SdkMode
import com.telrofen.welcome_sdk.commons.Constants

import io.sentry.Hint
import io.sentry.SentryEvent
import io.sentry.SentryOptions
import io.sentry.UncaughtExceptionHandlerIntegration

import java.lang.reflect.Method
import java.util.Locale

object SentryUtils {
    @JvmStatic
    private fun initSentry(application: Application) {
        val options = SentryOptions().apply {
            dsn = ""
            // A sample rate of 1.0 keeps every trace.
            tracesSampleRate = 1.0
            isDebug = false
            isEnableUncaughtExceptionHandler = false
        }
        options.addIntegration(UncaughtExceptionHandlerIntegration())

        // Locale.ROOT makes the formatted release the same whatever the device locale is.
        val release = String.format(
            Locale.ROOT,
            "",
            decrypt("", 28537).intern(),
            decrypt("", 31907).intern()
        )
        options.release = release
        // The callback runs for each event and always returns the event, so none are dropped here.
        options.beforeSend = SentryOptions.BeforeSendCallback { event, hint ->
            beforeSend(application, event, hint)
        }
        IncodeSentry.sentry.init(options)
        // The flag is set only after init returns, so if init throws, the next enabling call tries
        // again.
        initialized = true
    }


    private fun beforeSend(application: Application, event: SentryEvent, hint: Hint): SentryEvent {
        // The checks are tried in order, so a staging host wins even if it also contains "demo".
        // For example, a host "demo.sdkcloud.example" that is not in stagingHosts gives "demo",
        // and any host matching nothing gives "client".
        val isStage = Constants.stagingHosts.contains(
            Constants.serverHost
        )
        val isDemo = Constants.serverHost.contains("demo") &&
                Constants.serverHost.contains("sdkcloud.example")
        val isSaas = Constants.serverHost.contains("saas") &&
                Constants.serverHost.contains("sdkcloud.example")
        val hostHasEnvironmentName = Constants.serverHost.contains(decrypt("", 40739).intern())
        val env = when {
            isStage -> "stage"
            isDemo -> "demo"
            isSaas -> "saas"
            hostHasEnvironmentName -> decrypt("", 40739).intern()
            else -> "client"
        }
        event.serverName = Constants.serverHost
        event.setTag("packageName", application.packageName)
        event.setTag("deviceModel", Build.MODEL)
        event.setTag("osVersion", "${Build.VERSION.SDK_INT}")
        event.environment = env
        // Clearing the user means no user identity goes with the event.
        event.user = null
        return event
    }

    @JvmStatic
    fun init(application: Application, enable: Boolean, mode: SdkMode) {
        // Once the client is initialized, a repeated enabling call matches neither branch and does
        // nothing.
        if (!initialized && enable && mode != SdkMode.CAPTURE_ONLY) {
            initSentry(application)
            return
        }

        if (!enable || mode == SdkMode.CAPTURE_ONLY) {
            disable()
        }
    }

    private fun disable() {
        if (initialized) {
            // Starting again with isEnabled false turns off a client that is already running.
            val options = SentryOptions().apply {
                isEnabled = false
            }
            IncodeSentry.sentry.init(options)
        }

        // Reset even when nothing was running, so the next enabling call reinitializes.
        initialized = false
    }

    private var initialized = false

    private var xorKey = 0L
    private var encodedBytes: ByteArray? = null
    private var encodedBase = 0

    /**
     * Runs when the object is first used, after the property initializers above, so the table and
     * key are set before any decrypt call.
     */
    init {
        SentryUtils.initEncodedBytes()
        SentryUtils.initXorKey()
    }

    // Decodes an obfuscated string character by character through reflectively loaded helpers.
    private fun decrypt(encoded: String, key: Int): String {
        // Works in two passes over the same DecryptState. The first turns each character into a
        // Long and XORs it with xorKey combined with a fixed constant. The second keeps the low 16
        // bits of each Long as a Char. Empty input gives an empty string.
        val chars = encoded.toCharArray()
        val state = DecryptState()
        state.key = key
        val length = chars.size
        val transformed = LongArray(length)
        state.index = 0
        while (state.index < chars.size) {
            val position = state.index
            val value = transformChar(chars[state.index], state)
            transformed[position] = value xor (xorKey xor 0x6ba7f17f6f12e72aL)
            // How far the index moves is decided by the reflected method, not here.
            advanceIndex(state)
        }
        val result = CharArray(length)
        state.index = 0
        while (state.index < chars.size) {
            result[state.index] = transformed[state.index].toInt().toChar()
            advanceIndex(state)
        }
        return String(result)
    }

    private fun transformChar(c: Char, state: DecryptState): Long {
        try {
            // On a cache miss, the owning class is loaded and the method name is built by
            // decodeString. Then a static method taking (int, Object, Object) is looked up and
            // cached under the same id.
            var method = ReflectionAccess.methodCache[-1904888598]
            if (method == null) {
                val owner = ReflectionAccess.loadClass(17617.toChar(), 33, 3459) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeString(0, -1, 1, name)
                method = owner.getMethod(
                    name[0] as String,
                    Int::class.javaPrimitiveType,
                    Any::class.java,
                    Any::class.java
                )
                ReflectionAccess.methodCache[-1904888598] = method
            }
            return (method as Method).invoke(null, c.code, state, state) as Long
        } catch (e: Throwable) {
            // Rethrows the underlying cause so that callers see the original exception rather than
            // the reflection wrapper.
            throw e.cause ?: e
        }
    }

    private fun advanceIndex(state: DecryptState) {
        try {
            // Same cache-then-resolve pattern as transformChar, but for a static two-argument
            // method.
            var method = ReflectionAccess.methodCache[-1274062438]
            if (method == null) {
                val owner = ReflectionAccess.loadClass(59077.toChar(), 79, 1356) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeString(0, -1, 0, name)
                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                ReflectionAccess.methodCache[-1274062438] = method
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // Builds a short string from running sums over the encoded byte table.
    private fun decodeString(lengthSeed: Byte, offset: Int, base: Int, out: Array<Any?>) {
        var index = offset + 4
        val bytes = SentryUtils.encodedBytes
        var value = 119 - base
        // When lengthSeed is 0, the length is 1, so only the starting value is written and the
        // loop returns before it reads the table.
        val length = 1 - lengthSeed * 4
        val result = ByteArray(length)
        if (bytes == null) {
            value += index
        }
        var position = 0
        while (true) {
            val next = position + 1
            result[position] = value.toByte()
            if (next == length) {
                // ISO_8859_1 maps each byte to exactly one character.
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            index++
            value += bytes!![index]
            position = next
        }
    }

    private fun initEncodedBytes() {
        SentryUtils.encodedBytes = byteArrayOf()
        SentryUtils.encodedBase = 139
    }

    private fun initXorKey() {
        SentryUtils.xorKey = 3161360367734810453L
    }
}
