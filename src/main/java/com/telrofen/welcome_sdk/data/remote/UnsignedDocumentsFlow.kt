/*
 * Fetches the unsigned documents for one id through the shared network service, maps the body with
 * the injected mapper and emits one NetworkCallState to the given collector. The debug log message
 * is built at runtime by the companion's decrypt, which walks the input characters with a
 * DecodeState cursor and calls helper methods found by reflection and cached in
 * ReflectionCache.methodCache. decodeName supplies the names of some of those methods from
 * nameBytes. Any Exception from fetching, mapping or logging is logged and turned into an Error
 * state, so it still produces one emission.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Holds the mapper and the document id that each collect call uses.
 */
class UnsignedDocumentsFlow(
    private val mapper: ResponseMapper<ResponseDocuments>,
    private val unsignedDocumentsId: String
) {
    companion object {
        /**
         * Non-null, so decodeName takes its else branch; with start 0 the loop returns before
         * reading any byte from it.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        private const val longKey = 4676060209648423530L
        private const val intKey = 1617875562
        private const val charKey = '\u41ae'
        /**
         * Each of longKey, intKey and charKey is XORed with this mask before use, and the int and
         * char terms are narrowed after that XOR.
         */
        private const val KEY_MASK = 0x40e4b3fc606ed26aL

        // Decodes an obfuscated string, using helper methods looked up by reflection for each step.
        private fun decrypt(keyText: String, cipherText: String, seed: Char, tableText: String, offset: Int): String {
            val table = tableText.toCharArray()
            val data = cipherText.toCharArray()
            val key = keyText.toCharArray()
            val state = DecodeState()
            // The key and table are copied so the loop can overwrite entries without touching the
            // arrays built from the arguments.
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // The seed changes only the first key character and the offset only the third table
            // character, so the key must be non-empty and the table at least three characters
            // long.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val result = CharArray(data.size)
            state.index = 0
            // state.index is the single loop cursor; the reflected helpers receive state and read
            // it, so it must be set before each round and advanced only at the end.
            while (state.index < data.size) {
                val tableIndex: Int
                val keyIndex: Int
                try {
                    // Each lookup uses a fixed int key into the shared cache, so class loading and
                    // getMethod happen at most once per key, not once per character.
                    var first = ReflectionCache.methodCache[-1061146696]
                    if (first == null) {
                        val cls = ReflectionCache.loadClass(
                            View.MeasureSpec.getMode(0).toChar(),
                            -16777170 - Color.rgb(0, 0, 0),
                            2072 - ExpandableListView.getPackedPositionGroup(0L)
                        ) as Class<*>
                        first = cls.getMethod(decodeName(0, 0, 0), Any::class.java)
                        ReflectionCache.methodCache[-1061146696] = first
                    }
                    // Both indices come from the reflected helpers, and they pick the entries that
                    // this round reads and overwrites.
                    tableIndex = (first as Method).invoke(null, state) as Int
                    var second = ReflectionCache.methodCache[-245091717]
                    if (second == null) {
                        val tapChar = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val cls = ReflectionCache.loadClass(
                            tapChar,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 39,
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 2532
                        ) as Class<*>
                        second = cls.getMethod(decodeName(0, 0, 1), Any::class.java)
                        ReflectionCache.methodCache[-245091717] = second
                    }
                    keyIndex = (second as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception, so its cause is rethrown when present.
                    throw e.cause ?: e
                }
                // Picks the key character cyclically, so for index 5 it uses keyCopy[1] and the
                // key needs at least four characters.
                val mixedKey = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    var step = ReflectionCache.methodCache[-1807552047]
                    if (step == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        step = (ReflectionCache.loadClass(
                            ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 20213).toChar(),
                            74 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (Process.myTid() shr 22) + 193
                        ) as Class<*>).getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[-1807552047] = step
                    }
                    (step as Method).invoke(null, state, mixedKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedTable = keyCopy[keyIndex].code * 32718
                val tableChar2 = tableCopy[tableIndex]
                val nextChar: Char
                try {
                    var combine = ReflectionCache.methodCache[1613469844]
                    if (combine == null) {
                        val opacityChar = (Drawable.resolveOpacity(0, 0) + 42105).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val cls = ReflectionCache.loadClass(
                            opacityChar,
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 51,
                            Color.blue(0) + 2845
                        ) as Class<*>
                        combine = cls.getMethod(decodeName(0, 0, 2), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[1613469844] = combine
                    }
                    // The helper takes two ints and its result is cast to Char.
                    nextChar = (combine as Method).invoke(null, mixedTable, tableChar2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key and table are rewritten in place, so each output character depends on
                // every earlier round.
                tableCopy[keyIndex] = nextChar
                keyCopy[keyIndex] = state.current
                val position = state.index
                val dataChar = data[state.index]
                // The output character is the updated key character XORed with the input character
                // and the three masked constants, all cut back to a Char.
                result[position] = (keyCopy[keyIndex].code.toLong()
                        xor dataChar.code.toLong()
                        xor (longKey xor KEY_MASK)
                        xor (intKey.toLong() xor KEY_MASK).toInt().toLong()
                        xor (charKey.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            return String(result)
        }

        // Builds a reflective method name from the encoded name bytes.
        private fun decodeName(base: Byte, start: Short, shift: Short): String {
            // With start 0 the length is 0, the output array has one byte and the loop stops after
            // its first write.
            val length = start * 3
            // The first byte is shift plus 102, so shift 0, 1 and 2 give three different
            // one-character names.
            var current = shift + 102
            var cursor = base * 4 + 4
            val bytes = nameBytes
            val out = ByteArray(1 - length)
            val last = 0 - length
            var pos: Int
            // This branch runs only when nameBytes is null; it moves the cursor and lowers the
            // first byte by the cursor value.
            if (bytes == null) {
                var next = cursor
                next++
                pos = 0
                current = -cursor + current
                cursor = next
            } else {
                pos = 0
            }
            while (true) {
                out[pos] = current.toByte()
                if (pos == last) {
                    // Each byte is read as unsigned, so values from 128 to 255 map to the same
                    // char codes instead of negative ones.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                pos++
                val delta = bytes!![cursor]
                cursor++
                current = -delta + current
            }
        }
    }

    /**
     * Runs one request and emits exactly once unless emit itself throws.
     */
    suspend fun collect(flowCollector: FlowCollector<NetworkCallState<ResponseDocuments>>) {
        val response = try {
            val networkService: NetworkService = CoroutinesRemoteDataSource.service
                ?: throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
            val body: ResponseBody = networkService.getUnsignedDocuments(unsignedDocumentsId)
            val map = mapper.map(body)
            // The format string comes from decrypt, and the mapped result is its only argument.
            Timber.d(
                decrypt(
                    "",
                    "",
                    (37129 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                    "\u0000\u0000\u0000\u0000",
                    2097904433 - KeyEvent.keyCodeFromString("")
                ).intern(),
                map
            )
            NetworkCallState.Success(map)
        } catch (e: Exception) {
            // Only Exception subclasses are caught; other Throwables escape without an emission.
            Timber.e(e)
            NetworkCallState.Error(e)
        }
        flowCollector.emit(response)
    }
}
