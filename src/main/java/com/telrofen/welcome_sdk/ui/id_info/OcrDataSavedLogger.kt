/*
 * Logs a debug message when the repository reports a saved OCR result; IdInfoPresenter.addOcrData
 * calls it from its success lambda. invoke ignores the content of ResponseSuccess, decodes a fixed
 * message and writes it to Timber. decode gets a char buffer from LongCipherState.transform. It
 * then rewrites every char after the first four with a reflected (long, long, long) method and
 * returns only the text after those four chars.
 */
package com.telrofen.welcome_sdk.ui.id_info

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.LongCipherState
import com.telrofen.welcome_sdk.ReflectionLoader
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import java.lang.reflect.Method
import kotlin.math.sign
import timber.log.Timber

/**
 * Implementing the function type lets callers write OcrDataSavedLogger(it), as the presenter does.
 */
internal object OcrDataSavedLogger : (ResponseSuccess) -> Unit {

    /**
     * Used twice: XORed with another constant to form the transform key, and passed as the third
     * argument to each per-char call.
     */
    private const val CIPHER_KEY = -2490091424959686255L
    private const val NAME_BASE = 3
    private val methodNameTable: ByteArray? = byteArrayOf()

    override fun invoke(responseSuccess:ResponseSuccess): Unit {
        val message = arrayOfNulls<Any>(1)
        decode("", -TextUtils.indexOf("", '0'), message)
        Timber.d((message[0] as String).intern())
    }

    /**
     * Decodes an obfuscated message; each character step and each index advance
     * runs through a method of a class loaded at runtime and cached by id.
     */
    private fun decode(encoded: String?, seed: Int, out: Array<Any?>) {
        val source = encoded?.toCharArray()
        val state = LongCipherState()
        val chars = LongCipherState.transform(CIPHER_KEY xor -0x2550a7a96f0839bcL, source, seed)
        // The first four chars act only as a key. Each later char is XORed with chars[index % 4],
        // and offset counts from zero starting at index 4. For example, index 6 mixes with
        // chars[2] and gets offset 2.
        state.index = 4
        // Like the presenter's decoder, the loop ends only because the reflected call at id
        // -452156091 moves state.index forward.
        while (state.index < chars.size) {
            state.offset = state.index - 4
            val position = state.index
            val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
            val offset = state.offset.toLong()
            val key = CIPHER_KEY
            chars[position] = try {
                val args = arrayOf<Any?>(mixed, offset, key)
                // Resolved and cached on first use; later characters reuse the cached Method.
                var method = ReflectionLoader.methodCache[972293972]
                if (method == null) {
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val zoomTimeout2 = ViewConfiguration.getZoomControlsTimeout()
                    val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val loaded = ReflectionLoader.loadClass((47055 - zoomTimeout.sign).toChar(),
                            zoomTimeout2.sign + 77, 723 - packedGroup.sign) as Class<*>
                    val nameSeed = (NAME_BASE - 3).toByte()
                    val name = arrayOfNulls<Any>(1)
                    // nameSeed is 0 here, so methodName gets seed, step and extra all 0.
                    methodName(nameSeed.toShort(), nameSeed, nameSeed.toInt(), name)
                    method = loaded.getMethod(name[0] as String, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                    ReflectionLoader.methodCache[972293972] = method
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Rethrows the cause, so the invoked method's own exception propagates.
                throw e.cause ?: e
            }
            // Advances state.index
            try {
                val args = arrayOf<Any?>(state, state)
                var method = ReflectionLoader.methodCache[-452156091]
                if (method == null) {
                    val loaded = ReflectionLoader.loadClass((ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 36, 2275 - KeyEvent.normalizeMetaState(0)) as Class<*>
                    val nameSeed = (NAME_BASE - 3).toByte()
                    val nameStep = (nameSeed + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    // Here step is 1 and extra is 0. The start byte differs from the first call,
                    // but the name is still one byte long.
                    methodName(nameSeed.toShort(), nameStep, (nameStep - 1).toByte().toInt(), name)
                    method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionLoader.methodCache[-452156091] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Drops the four key chars. chars must hold at least four entries, or this constructor
        // throws.
        val decoded = String(chars, 4, chars.size - 4)
        out[0] = decoded
    }

    // Builds the name of a runtime-loaded method from the table
    private fun methodName(seed: Short, step: Byte, extra: Int, out: Array<Any?>) {
        var tableIndex = seed * 3 + 4
        var value = step * 2 + 112
        // With extra 0 the size is 1, so the loop stores value and returns on its first pass
        // without reading the table.
        val size = extra * 2 + 1
        val table = methodNameTable
        val bytes = ByteArray(size)
        var position = 0
        if (table == null) {
            // When the table is null, the start value comes from the index and size instead of the
            // step.
            value = tableIndex + size
            tableIndex++
        }
        while (true) {
            bytes[position] = value.toByte()
            if (++position == size) {
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            value += table!![tableIndex]
            tableIndex++
        }
    }
}
