/*
 * Row content for a country search field: a close button fades in through AnimatedVisibility only
 * while the state's search text is non-empty, and clicking it runs a SearchClearAction built from
 * the view model and focus manager. The untyped invoke casts its arguments and forwards them to
 * the typed one, which skips when Compose allows and brackets the body with trace events while
 * tracing is active. The trace label comes from decryptString, which rebuilds a string char by
 * char through helper methods found by reflection and cached in ReflectionAccess.methodCache.
 * decodeBytes builds some of their names from encodedPayload, which initPayload sets when the
 * companion loads.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.focus.FocusManager
import com.telrofen.welcome_sdk.DecryptCursor
import com.telrofen.welcome_sdk.ReflectionAccess
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * Row content that animates its inner part in only while the searched text is not empty.
 */
internal class SearchableTextFieldContent(
    private val scope: RowScope,
    private val state: FormsCountrySelectorUiState,
    private val outerChanged: Int,
    private val viewModel: FormsCountrySelectorViewModel,
    private val focusManager: FocusManager
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * A p1 that is not a Composer or a p2 that is not a Number throws ClassCastException before
     * any composition work.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val next = maskCounter + 33
        maskCounterMod = next % 128
        val parity = next % 2
        invoke(p1 as Composer, (p2 as Number).toInt())
        val unit = Unit
        if (parity == 0) {
            throw NullPointerException()
        }
        val after = maskCounterMod + 39
        maskCounter = after % 128
        return unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // The changed flags under mask 0xb equal to 2, together with a skipping composer, mean the
        // whole group is skipped, so neither trace events nor the button are emitted.
        if ((changed and 0xb) == 2) {
            val next = maskCounterMod + 85
            maskCounter = next % 128
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Both branches build the trace label the same way and differ only in the volume threshold
        // and in how the thread id is scaled.
        if (isTraceInProgress()) {
            val next = maskCounter + 21
            maskCounterMod = next % 128
            if (next % 2 == 0) {
                val maxVolume = AudioTrack.getMaxVolume()
                // keyMask is 59624 minus the sign of maxVolume compared with 2.0: a max volume of
                // 1.0 gives 59624 - (-1) = 59625, and exactly 2.0 gives 59624.
                val keyMask = (59624 - (if (maxVolume > 2.0f) 1 else if (maxVolume == 2.0f) 0 else -1)).toChar()
                val seedShift = Process.myTid() / 30
                val out = arrayOfNulls<Any>(1)
                decryptString("", "", keyMask, "\u0000\u0000\u0000\u0000", seedShift, out)
                traceEventStart(-787731086, changed, -1, (out[0] as String).intern())
            } else {
                val maxVolume = AudioTrack.getMaxVolume()
                val keyMask = (59624 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                // Shifting right by 22 leaves 0 for any thread id below 4194304.
                val seedShift = Process.myTid() shr 22
                val out = arrayOfNulls<Any>(1)
                decryptString("", "", keyMask, "\u0000\u0000\u0000\u0000", seedShift, out)
                traceEventStart(-787731086, changed, -1, (out[0] as String).intern())
            }
        }
        val rowScope = scope
        val visible: Boolean
        // Visibility is read once per composition from the state passed in, so the button only
        // appears or hides when this content recomposes with new state.
        if (state.searchText.length > 0) {
            val next = maskCounter + 9
            maskCounterMod = next % 128
            visible = true
        } else {
            visible = false
        }
        composableLambda(composer, -1456608358, true, @Composable {
            rowScope.AnimatedVisibility(visible) {
                // A new SearchClearAction is built on each composition from the same view model
                // and focus manager held by this class.
                IconButton(onClick = SearchClearAction(viewModel, focusManager)) { Icon(Icons.Default.Close, contentDescription = null) }
            }
        }).invoke(composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    companion object {
        private var encodedPayload: ByteArray? = null
        private var encodedSalt = 0

        /**
         * Runs after the two fields above take their defaults, so the values set by initPayload
         * stay; the counters and constants below are initialized afterwards.
         */
        init {
            initPayload()
        }

        private var opCounter = 0
        private var opCounterMod = 1
        private var maskCounter = 0
        private var maskCounterMod = 1
        /**
         * These three constants are used only in the final combining step of decryptString.
         */
        private val xorKeyLong = 4676060209648423530L
        private val xorKeyInt = -2114745931
        private val xorKeyChar = '\ud26a'

        /**
         * Decodes an obfuscated string and stores the result in out[0].
         */
        private fun decryptString(
            keyText: String?,
            cipherText: String?,
            keyMask: Char,
            seedText: String?,
            seedShift: Int,
            out: Array<Any?>
        ) {
            val next = opCounter + 37
            opCounterMod = next % 128
            // A null seedText, cipherText or keyText leaves its array null, and the !! below then
            // throws NullPointerException before any output is written.
            val seedChars = seedText?.toCharArray()
            val cipherChars = cipherText?.toCharArray()
            val keyChars: CharArray?
            if (keyText != null) {
                val branch = opCounter + 119
                opCounterMod = branch % 128
                if (branch % 2 == 0) {
                    keyText.toCharArray()
                    throw NullPointerException()
                }
                keyChars = keyText.toCharArray()
            } else {
                keyChars = null
            }
            // One cursor is created per call and handed to every reflective helper, so its index
            // and carry fields are the state those helpers and this loop share.
            val cursor = DecryptCursor()
            val keyLength = keyChars!!.size
            val key = CharArray(keyLength)
            val seedLength = seedChars!!.size
            val seed = CharArray(seedLength)
            // The loop overwrites key and seed, so it works on these copies rather than on the
            // arrays built from the arguments.
            System.arraycopy(keyChars, 0, key, 0, keyLength)
            System.arraycopy(seedChars, 0, seed, 0, seedLength)
            // Only the first key char is masked and only the third seed char is shifted, so the
            // key needs at least 1 char and the seed at least 3, or ArrayIndexOutOfBoundsException
            // is thrown.
            key[0] = (key[0].code xor keyMask.code).toChar()
            // seedShift is cut to 16 bits by toChar and the sum wraps the same way, so a shift of
            // 100 added to char code 65535 gives 99.
            seed[2] = (seed[2].code + seedShift.toChar().code).toChar()
            val plainLength = cipherChars!!.size
            val plain = CharArray(plainLength)
            cursor.index = 0
            // Each pass writes exactly one output char at cursor.index, so plain ends with one
            // char per cipher char.
            while (cursor.index < plainLength) {
                // first is an Int returned by a helper given the cursor; it indexes seed below, so
                // it must fall inside the seed array.
                val first = try {
                    val args = arrayOf<Any?>(cursor)
                    var method = ReflectionAccess.methodCache.get(-1061146696)
                    // The helper is found by reflection only when this cache key is absent and is
                    // then reused from ReflectionAccess.methodCache, so later passes and later
                    // calls skip the lookup.
                    if (method == null) {
                        val owner = ReflectionAccess.lookupClass(
                            View.getDefaultSize(0, 0).toChar(),
                            MotionEvent.axisFromString("") + 47, 2072 - View.resolveSize(0, 0)
                        ) as Class<*>
                        val start: Byte = 0
                        val shift = (start + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(start.toShort(), shift.toShort(), (shift - 2).toByte().toShort(), name)
                        // getMethod finds only a public method with one Object parameter, and
                        // invoking it with a null receiver requires it to be static.
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionAccess.methodCache.put(-1061146696, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the helper in InvocationTargetException,
                    // so the cause is rethrown to surface the helper's own error; an exception
                    // without a cause is rethrown as it is.
                    throw e.cause ?: e
                }
                // second indexes both key and seed below, so it must be a valid index into each.
                val second = try {
                    val args = arrayOf<Any?>(cursor)
                    var method = ReflectionAccess.methodCache.get(-245091717)
                    if (method == null) {
                        val owner = ReflectionAccess.lookupClass(
                            TextUtils.indexOf("", "", 0).toChar(), 39 - Color.argb(0, 0, 0, 0),
                            ExpandableListView.getPackedPositionChild(0L) + 2534
                        ) as Class<*>
                        val start: Byte = 0
                        val shift = (start + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(start.toShort(), shift.toShort(), (shift - 1).toByte().toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionAccess.methodCache.put(-245091717, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Key chars are taken cyclically from the first four: at cursor.index 6 this reads
                // key[2], so the key needs at least four chars.
                val keyProduct = key[cursor.index % 4].code * 32718
                val seedChar = seed[first]
                // The helper gets the cursor, the product and a seed code, and its return value is
                // discarded, so only what it does to the cursor can affect later steps.
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = seedChar.code
                    args[1] = keyProduct
                    args[0] = cursor
                    var method = ReflectionAccess.methodCache.get(-1807552047)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val classKey = (java.lang.Long.signum(packedPosition) + 20214).toChar()
                        val classLength = 74 - ExpandableListView.getPackedPositionGroup(0L)
                        val packedPosition1 = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ReflectionAccess.lookupClass(
                            classKey, classLength,
                            java.lang.Long.signum(packedPosition1) + 194
                        ) as Class<*>).getMethod(
                            "", Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionAccess.methodCache.put(-1807552047, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = key[second].code * 32718
                val secondSeedChar = seed[first]
                val swapped = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = secondSeedChar.code
                    args[0] = secondProduct
                    var method = ReflectionAccess.methodCache.get(1613469844)
                    if (method == null) {
                        // Lookup and caching follow the same pattern as the first helper, but this
                        // method takes two int parameters and its result is cast to Char.
                        val owner = ReflectionAccess.lookupClass(
                            (42105 - (Process.myTid() shr 22)).toChar(), (Process.myPid() shr 22) + 52,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2845
                        ) as Class<*>
                        val start: Byte = 0
                        val shift = start
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(start.toShort(), shift.toShort(), shift.toShort(), name)
                        method = owner.getMethod(
                            name[0] as String, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionAccess.methodCache.put(1613469844, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both seed and key are overwritten at position second, so later passes see the
                // updated values; the key char written here is the one combined with the cipher
                // char next.
                seed[second] = swapped
                key[second] = cursor.carry
                val position = cursor.index
                val cipherChar = cipherChars[cursor.index]
                // After the final toChar only the low 16 bits remain, so the output char is
                // key[second] xor the cipher char xor one fixed 16-bit value derived from the
                // three companion constants.
                val mixed = (key[second].code xor cipherChar.code).toLong() xor (xorKeyLong xor 0x40e4b3fc606ed26aL)
                val intKey = (xorKeyInt.toLong() xor 0x40e4b3fc606ed26aL).toInt()
                val charKey = (xorKeyChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar()
                plain[position] = (intKey.toLong() xor mixed xor charKey.code.toLong()).toInt().toChar()
                cursor.index++
            }
            out[0] = String(plain)
        }

        /**
         * Builds a short string from the encoded payload and stores it in out[0].
         */
        private fun decodeBytes(indexSeed: Short, valueSeed: Short, lengthSeed: Short, out: Array<Any?>) {
            val payload = encodedPayload
            // The output has 4 * lengthSeed + 1 bytes, so lengthSeed 0 gives 1 byte and lengthSeed
            // 2 gives 9; reading starts at payload index 2 * indexSeed + 4.
            val length = lengthSeed * 4 + 1
            var index = indexSeed * 2 + 4
            var value = 104 - valueSeed
            val output = ByteArray(length)
            var pos: Int
            // With no payload the start value is raised by the current index and the index
            // advances, but any byte after the first would hit the !! and throw
            // NullPointerException, so a null payload works only for a length of 1.
            if (payload == null) {
                value = index++ + value
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                val next = pos + 1
                // Each byte stores the low 8 bits of the running value, so a value of 300 is
                // stored as 44.
                output[pos] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string has length
                    // chars.
                    out[0] = String(output, Charsets.ISO_8859_1)
                    return
                }
                // Each further byte is the previous running value plus the next payload byte, a
                // running sum that is never reset.
                val step = payload!![index]
                index++
                value += step
                pos = next
            }
        }

        private fun initPayload() {
            // For a non-negative indexSeed, payload reads start at index 4 or higher, so with this
            // empty array decodeBytes returns only when lengthSeed is 0 and no payload byte is
            // read.
            encodedPayload = byteArrayOf()
            encodedSalt = 236
        }
    }
}
