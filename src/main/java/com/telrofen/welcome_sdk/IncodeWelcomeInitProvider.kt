/*
 * Runs SDK start-up from a content provider's creation callback. onCreate writes one debug log
 * line, with a tag and a message both built by decode, then passes the provider to
 * IncodeWelcome.initViaContentProvider and reports success. The data methods return null or zero,
 * so the provider serves no data. decode rebuilds a string one character at a time from
 * encodedChars through two reflective steps, then narrows the results to chars. Those steps are
 * looked up once and kept in the shared ReflectionCache under fixed integer ids, and methodName
 * builds their method names from nameBytes.
 */
package com.telrofen.welcome_sdk

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign

class IncodeWelcomeInitProvider : ContentProvider() {

    /**
     * The platform creates content providers and calls this before Application.onCreate, so
     * start-up placed here runs early in process launch; returning true marks the provider as
     * started.
     */
    override fun onCreate(): Boolean {
        // Each decode argument combines a constant with a platform value; for example,
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the first call's offset works
        // out to 0.
        Log.d(
            decode(
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2,
                -16777216 - Color.rgb(0, 0, 0)
            ).intern(),
            decode(
                (SystemClock.elapsedRealtime().sign + 53644).toChar(),
                SystemClock.elapsedRealtime().sign + 14,
                Color.alpha(0) + 2
            ).intern()
        )
        // Runs only after both decode calls return, so an exception rethrown by decode leaves
        // onCreate before start-up is reached.
        IncodeWelcome.initViaContentProvider(this)
        return true
    }

    /**
     * These overrides exist because ContentProvider declares them abstract; every query, insert,
     * update and delete is answered with null or 0.
     */
    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, vals: ContentValues?): Uri? {
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    /**
     * Shared, read-only inputs for decode; DECODE_KEY goes unchanged to the mix step for every
     * character.
     */
    private companion object {
        private val nameBytes: ByteArray = byteArrayOf()
        private val encodedChars: CharArray = charArrayOf()
        private const val DECODE_KEY = -6844704977050482856L

        // Decodes a string from the character table; the per-character steps are
        // resolved reflectively and cached by id.
        private fun decode(key: Char, length: Int, offset: Int): String {
            // Nothing in the first loop changes position except the reflective advance call at its
            // end, so the loop depends on that call to move forward.
            val cursor = DecodeCursor()
            // Holds one mixed Long per output character; offset + length must stay within
            // encodedChars, because every index up to length - 1 is read.
            val decoded = LongArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                val index = cursor.position
                val encoded = encodedChars[offset + cursor.position]
                val widened: Long = try {
                    // The ids 1694590816, 1489347031 and 1597948195 key the cache, so each Method
                    // is resolved on first use and then reused by later characters and later
                    // decode calls.
                    var widen = ReflectionCache.methods.get(1694590816)
                    if (widen == null) {
                        widen = (ReflectionCache.loadClass(
                            (48 - AndroidCharacter.getMirror('0').code).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 83,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3754
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(1694590816, widen)
                    }
                    (widen as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so rethrowing the cause surfaces the target's own
                    // error, or the reflection error itself when there is no cause.
                    throw e.cause ?: e
                }
                // The mix step receives the widened char, its index, DECODE_KEY and the key char's
                // code, so equal encoded chars at different positions can decode differently.
                val position = cursor.position.toLong()
                val decodeKey = DECODE_KEY
                decoded[index] = try {
                    var mix = ReflectionCache.methods.get(1489347031)
                    if (mix == null) {
                        val mixClass = ReflectionCache.loadClass(
                            (52701 - TextUtils.indexOf("", "", 0)).toChar(),
                            84 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            1002 - Color.alpha(0)
                        ) as Class<*>
                        // With lengthUnits 0, methodName returns a one-character name computed
                        // from seed alone, without reading nameBytes.
                        val seed: Byte = 1
                        val shift = (seed - 1).toByte()
                        mix = mixClass.getMethod(
                            methodName(seed.toShort(), shift, shift),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(1489347031, mix)
                    }
                    (mix as Method).invoke(null, widened, position, decodeKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The advance step's Method is stored under 1597948195 and reused by the second
                // loop, which looks it up under the same id.
                try {
                    var advance = ReflectionCache.methods.get(1597948195)
                    if (advance == null) {
                        val advanceClass = ReflectionCache.loadClass(
                            (SystemClock.elapsedRealtimeNanos().sign - 1).toChar(),
                            ExpandableListView.getPackedPositionChild(0L) + 47,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 2072
                        ) as Class<*>
                        val seed: Byte = 0
                        val shift = seed
                        advance = advanceClass.getMethod(
                            methodName(seed.toShort(), shift, shift),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(1597948195, advance)
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // toInt().toChar() keeps only the low 16 bits of each Long; for example, 0x10041
            // becomes char code 0x41.
            val chars = CharArray(length)
            // The same cursor is reset so the second pass steps through indices with the same
            // reflective advance call.
            cursor.position = 0
            while (cursor.position < length) {
                chars[cursor.position] = decoded[cursor.position].toInt().toChar()
                try {
                    var advance = ReflectionCache.methods.get(1597948195)
                    if (advance == null) {
                        val advanceClass = ReflectionCache.loadClass(
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            KeyEvent.normalizeMetaState(0) + 46,
                            SystemClock.uptimeMillis().sign + 2071
                        ) as Class<*>
                        val seed: Byte = 0
                        val shift = seed
                        advance = advanceClass.getMethod(
                            methodName(seed.toShort(), shift, shift),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(1597948195, advance)
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds a method name from a seed and the name byte table.
        private fun methodName(seed: Short, shift: Byte, lengthUnits: Byte): String {
            val table = nameBytes
            // The name has lengthUnits * 3 + 1 bytes. The first byte is seed * 2 + 97, and each
            // later byte adds the next nameBytes entry, starting at index 4 - 2 * shift, because
            // tableIndex is incremented before each write.
            val last = lengthUnits * 3
            var value = seed * 2 + 97
            var tableIndex = 3 - shift * 2
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                tableIndex++
                bytes[position] = value.toByte()
                if (position == last) {
                    break
                }
                value += table[tableIndex]
                position++
            }
            // Masking with 0xff maps negative bytes to chars 128 to 255; for example, byte -1
            // becomes char 255.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }

}
