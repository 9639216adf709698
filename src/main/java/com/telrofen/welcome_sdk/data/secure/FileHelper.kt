/*
 * Loads a named asset, decodes its bytes as text and splits that text into an array of strings.
 * The asset stream and the cipher steps come from static methods found by reflection. Each Method
 * is stored in its bridge's methodCache under a fixed integer key, so the lookup only runs while
 * that key has no entry. decodeString produces the charset name by running every character through
 * a mix call and then a step call, which share one CipherState. unwrapInvocation rethrows the
 * cause of a failed reflective call.
 */
package com.telrofen.welcome_sdk.data.secure

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.AssetAccessBridge
import com.telrofen.welcome_sdk.CipherStepBridge
import com.telrofen.welcome_sdk.commons.utils.FileUtils
import com.telrofen.welcome_sdk.CipherState

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.nio.charset.Charset

import kotlin.math.sign

object FileHelper {

    /**
     * Read by methodName, which subtracts each byte from a running value to produce the characters
     * after the first. A null table shifts the start index by one and offsets the first value.
     */
    private val nameTable: ByteArray? = byteArrayOf()
    private val nameSeed = 195
    /**
     * decodeString XORs this with a second constant to get the mask applied to every mixed value.
     */
    private val cipherKey = -2976456738227835450L

    /**
     * Opens the asset through a static method taking (AssetManager, String) and splits its text on
     * the given delimiter characters. IOException and other failures from the reflective call
     * reach the caller unwrapped.
     */
    @Throws(IOException::class)
    fun readSecrets(context: Context, fileName: String): Array<String> {
        val assets = context.assets
        val stream = unwrapInvocation {
            var openMethod: Any? = AssetAccessBridge.methodCache.get(-1118932564)
            if (openMethod == null) {
                val first = (-1 - MotionEvent.axisFromString("")).toChar()
                val second = ViewConfiguration.getScrollBarFadeDuration() shr 16
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                openMethod = (AssetAccessBridge.loadClass(first, second, elapsedRealtimeNanos.sign + 53) as Class<*>)
                    .getMethod("", AssetManager::class.java, String::class.java)
                // Caching the Method here means the class load and getMethod lookup are skipped on
                // later calls.
                AssetAccessBridge.methodCache.put(-1118932564, openMethod)
            }
            (openMethod as Method).invoke(null, assets, fileName) as InputStream
        }
        return readAssetText(stream).split(*charArrayOf())
            .toTypedArray()
    }

    /**
     * Charset.forName throws if the decoded name is illegal or unsupported, so the bytes are never
     * decoded with a fallback charset.
     */
    @Throws(IOException::class)
    private fun readAssetText(stream: InputStream): String {
        val bytes = FileUtils.readAllBytes(stream)
        val charset = Charset.forName(decodeString("", Color.rgb(0, 0, 0) + 16834563).intern())
        return String(bytes, charset)
    }

    // Runs a reflective call and rethrows the underlying cause of a failed invocation.
    private inline fun <T> unwrapInvocation(block: () -> T): T {
        try {
            return block()
        } catch (e: Throwable) {
            // Method.invoke wraps target exceptions, so the cause is rethrown to keep the callers'
            // declared IOException visible. Exceptions without a cause pass through as they are.
            throw e.cause ?: e
        }
    }

    // Decodes an encoded string with the given key, moving the cipher state forward through the bridge methods.
    private fun decodeString(encoded: String, key: Int): String {
        val chars = encoded.toCharArray()
        // A fresh state per call keeps separate decodes from sharing an index or key.
        val state = CipherState()
        state.key = key
        val length = chars.size
        val mixed = LongArray(length)
        state.index = 0
        while (state.index < chars.size) {
            // The position is captured before the mix and step calls, because both receive the
            // state, which carries the index.
            val position = state.index
            val ch = chars[state.index]
            val mixedValue = unwrapInvocation {
                var mixMethod: Any? = CipherStepBridge.methodCache.get(-1904888598)
                if (mixMethod == null) {
                    val bridgeClass = CipherStepBridge.loadClass(
                        (TextUtils.getCapsMode("", 0, 0) + 17617).toChar(),
                        android.os.Process.getGidForName("") + 34,
                        AndroidCharacter.getMirror('0').code + 3411
                    ) as Class<*>
                    // With nameSeed 195, the AND with 5 gives 1 and offset gives 0, so the name
                    // comes from methodName(1, 0, 0).
                    val seed = (nameSeed and 5).toByte()
                    val offset = (seed - 1).toByte()
                    mixMethod = bridgeClass.getMethod(
                        methodName(seed.toInt(), offset.toInt(), offset.toInt()),
                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                    )
                    CipherStepBridge.methodCache.put(-1904888598, mixMethod)
                }
                (mixMethod as Method).invoke(null, ch.code, state, state) as Long
            }
            // Each slot holds the mix result masked with cipherKey xor the constant. The second
            // loop reads it back by position.
            mixed[position] = mixedValue xor (cipherKey xor 0x6ba7f17f6f12e72aL)
            unwrapInvocation {
                var stepMethod: Any? = CipherStepBridge.methodCache.get(-1274062438)
                if (stepMethod == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val bridgeClass = CipherStepBridge.loadClass(
                        (packedPositionForChild.sign + 59078).toChar(),
                        79 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        1356 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    ) as Class<*>
                    stepMethod = bridgeClass.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                    CipherStepBridge.methodCache.put(-1274062438, stepMethod)
                }
                (stepMethod as Method).invoke(null, state, state)
            }
        }
        val decoded = CharArray(length)
        // The index is reset because the first loop left it at the end, and the step call again
        // moves it through the second pass.
        state.index = 0
        while (state.index < chars.size) {
            // toInt().toChar() keeps only the low 16 bits of each masked value.
            decoded[state.index] = mixed[state.index].toInt().toChar()
            unwrapInvocation {
                var stepMethod: Any? = CipherStepBridge.methodCache.get(-1274062438)
                if (stepMethod == null) {
                    val bridgeClass = CipherStepBridge.loadClass(
                        (59077 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 79,
                        1355 - KeyEvent.getModifierMetaStateMask().toByte()
                    ) as Class<*>
                    stepMethod = bridgeClass.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                    CipherStepBridge.methodCache.put(-1274062438, stepMethod)
                }
                (stepMethod as Method).invoke(null, state, state)
            }
        }
        return String(decoded)
    }

    // Builds a bridge method name from the name table; each byte becomes one character.
    private fun methodName(seed: Int, offset: Int, count: Int): String {
        // The output length is 1 - 4*count, so count 0 gives a one-character name and only a
        // negative count yields more characters. For example, methodName(0, 0, 0) gives
        // scaledCount 0, current 119, a one-byte array and last 0. It writes 119 and returns at
        // once, never touching the table.
        val scaledCount = count * 4
        var current = 119 - seed
        val table = nameTable
        var tableIndex = 4 - offset * 4
        val bytes = ByteArray(1 - scaledCount)
        val last = 0 - scaledCount
        // The null branch is taken only when the table is absent. It moves the start index one
        // further and adds -last to the first value.
        if (table == null) {
            tableIndex++
            current += -last
        }
        var position = 0
        // Each round writes the current value, stops once position equals last, and otherwise
        // subtracts the next table byte.
        while (true) {
            bytes[position] = current.toByte()
            if (position == last) {
                // Masking with 0xff maps each byte to a character in the 0 to 255 range instead of
                // a negative value.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            position++
            val step = table!![tableIndex]
            tableIndex++
            current += -step
        }
    }

}
