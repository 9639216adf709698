/*
 * Formats a phone number while the user types into an editable field, using libphonenumber's
 * as-you-type formatter for one region. The before- and on-change callbacks watch for separator
 * characters being removed or inserted. When they are, the formatter is cleared and formatting
 * pauses until afterTextChanged sees a one-character field. Otherwise afterTextChanged replays the
 * text's non-separator characters through the formatter, writes the result back and puts the
 * cursor beside the same digit. A companion object holds counters shared by every instance and
 * updated by most methods, plus a routine that builds strings from static tables through methods
 * found by reflection.
 */
package com.telrofen.welcome_sdk.ui.phone_number

import android.content.Context
import android.media.AudioTrack
import android.os.Process
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache
import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.lang.reflect.Method
import java.util.Locale

/**
 * The region defaults to the country of the default locale; the formatter is created once per
 * watcher and reused for every edit.
 */
class MyPhoneNumberFormattingTextWatcher(context: Context, countryCode: String? = Locale.getDefault().country) : TextWatcher {

    private var hasValues: Boolean = false
    /**
     * True after the user typed or deleted a separator by hand; while set, afterTextChanged leaves
     * the text as it is.
     */
    private var isReset = false
    /**
     * Raised only around this watcher's own replace so the callbacks that replace triggers return
     * without reformatting again.
     */
    private var isInternalChange = false
    /**
     * Keeps digit state between inputs, so it is cleared before each full reformat and on every
     * reset.
     */
    private val formatter: AsYouTypeFormatter
    private val phoneUtil: PhoneNumberUtil

    init {
        // A null region is rejected here, before any formatter exists.
        if (countryCode == null) {
            val objArr2 = arrayOfNulls<Any>(1)
            decodeStrings("", false, intArrayOf(), objArr2)
            val intern = (objArr2[0] as String).intern()
            throw IllegalArgumentException(intern)
        }
        this.phoneUtil = PhoneNumberUtil.createInstance(context)
        this.formatter = this.phoneUtil.getAsYouTypeFormatter(countryCode)
    }

    /**
     * Looks at the count characters about to be replaced starting at start; deleting a separator
     * such as the dash in "555-1234" resets the formatter so the user's edit is kept.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (!isInternalChange && !isReset) {
            if (count > 0) {
                val i = counterB + 111
                counterA = i % 128
                val z = i % 2
                if (containsSeparator(s, start, count)) {
                    val i2 = counterA + 17
                    counterB = i2 % 128
                    val z2 = i2 % 2
                    resetFormatter()
                }
            }
            val i3 = counterB + 73
            counterA = i3 % 128
            val z3 = i3 % 2
            return
        }
        // Reached only during an internal change or a reset; the counter is advanced and an even
        // sum throws NullPointerException.
        val i4 = counterA + 109
        counterB = i4 % 128
        if (i4 % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Mirrors beforeTextChanged for the count newly inserted characters, so typing a separator
     * such as a space switches to reset mode.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (!isInternalChange) {
            val i = counterB + 119
            counterA = i % 128
            val z = i % 2
            if (!isReset) {
                if (count > 0 && containsSeparator(s, start, count)) {
                    val i2 = counterA + 37
                    counterB = i2 % 128
                    val z2 = i2 % 2
                    resetFormatter()
                }
                val i3 = counterB + 103
                counterA = i3 % 128
                val z3 = i3 % 2
            }
        }
    }

    /**
     * Serialized on this watcher instance, so two afterTextChanged calls on it cannot interleave.
     */
    @Synchronized
    override fun afterTextChanged(s: Editable) {
        // counterA and counterB are shared by all instances; here an even sum throws before any
        // formatting happens.
        val i = counterA + 51
        counterB = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        // Reset mode ends only when the field holds exactly one character, for example after
        // clearing it and typing one digit; that call still returns without formatting, so
        // formatting resumes with the next edit.
        if (isReset) {
            val i2 = counterA + 51
            counterB = i2 % 128
            isReset = s.length != 1
            return
        }
        if (isInternalChange) {
            return
        }
        // Selection end is the cursor; reformat returns null when the text has no non-separator
        // characters, and then nothing is rewritten.
        val formatted = reformat(s, Selection.getSelectionEnd(s))
        if (formatted != null) {
            // Index in the formatted string that the formatter recorded for the digit left of the
            // cursor.
            val selectionStart = formatter.getRememberedPosition()
            isInternalChange = true
            s.replace(0, s.length, formatted, 0, formatted.length)
            // The cursor is moved only when the editable now holds exactly the formatted string;
            // if the replace produced something else, for instance through an input filter, the
            // remembered index would not fit.
            if (formatted == s.toString()) {
                Selection.setSelection(s as Spannable, selectionStart)
            }
            isInternalChange = false
            val i4 = counterA + 5
            counterB = i4 % 128
            val z = i4 % 2
        }
        val i6 = counterA + 33
        counterB = i6 % 128
        val z2 = i6 % 2
    }

    // Feeds the digits to the formatter, remembering the position of the digit at the cursor.
    private fun reformat(s: CharSequence, cursor: Int): String? {
        // Index of the character just left of the cursor; a cursor at 0 gives -1, which no index
        // matches.
        val curIndex = cursor - 1
        var formatted: String? = null
        var hasCursor = false
        // The NUL character means no non-separator has been seen yet.
        var lastNonSeparator = '\u0000'
        formatter.clear()
        val len = s.length
        var i = 0
        while (i < len) {
            val c = s[i]
            // Each non-separator is fed one step late, once the next one is found, so its cursor
            // flag is known. Trace for "12" then "3" with the cursor after "2" (curIndex 1): '1'
            // is stored; at '2', '1' is fed plainly and the flag is set; at '3', '2' is fed with
            // its position remembered; after the loop, '3' is fed plainly.
            if (PhoneNumberUtils.isNonSeparator(c)) {
                val i3 = counterB + 67
                counterA = i3 % 128
                if (i3 % 2 != 0) {
                    throw NullPointerException()
                }
                if (lastNonSeparator.code != 0) {
                    formatted = inputChar(lastNonSeparator, hasCursor)
                    hasCursor = false
                }
                lastNonSeparator = c
            }
            // If the character left of the cursor is a separator, the flag stays set, and the
            // digit before that separator is the one remembered.
            if (i == curIndex) {
                hasCursor = true
            }
            i++
            val i4 = counterB + 49
            counterA = i4 % 128
            val z = i4 % 2
        }
        // The last stored digit is fed after the loop; its output is the complete formatted
        // number. On an even counter sum, the division by zero that follows throws
        // ArithmeticException.
        if (lastNonSeparator.code != 0) {
            val i6 = counterA + 21
            counterB = i6 % 128
            if (i6 % 2 == 0) {
                formatted = inputChar(lastNonSeparator, hasCursor)
                val i7 = 5 / 0
            } else {
                formatted = inputChar(lastNonSeparator, hasCursor)
            }
        }
        return formatted
    }

    /**
     * Uses the position-remembering input only for the digit flagged as left of the cursor; every
     * other digit goes through inputDigit. An even counter sum feeds the digit and then throws.
     */
    private fun inputChar(lastNonSeparator: Char, curIndexRightOfCursor: Boolean): String {
        val i = counterB + 9
        var i1 = i % 128
        counterA = i1
        val z = i % 2
        if (curIndexRightOfCursor) {
            i1 += 123
            counterB = i1 % 128
            if (i1 % 2 == 0) {
                formatter.inputDigitAndRememberPosition(lastNonSeparator)
                throw NullPointerException()
            }
            val result: String = formatter.inputDigitAndRememberPosition(lastNonSeparator)
            val i3 = counterB + 61
            counterA = i3 % 128
            val z2 = i3 % 2
            return result
        }
        return formatter.inputDigit(lastNonSeparator)
    }

    /**
     * Clears the formatter and turns on reset mode, which afterTextChanged later ends.
     */
    private fun resetFormatter() {
        val i = counterB + 73
        counterA = i % 128
        val z = i % 2
        isReset = true
        formatter.clear()
        val i2 = counterB + 113
        counterA = i2 % 128
        val z2 = i2 % 2
    }

    companion object {
        /**
         * Source bytes for decodeChunk; set to an empty array in the static initializer.
         */
        private var encodedBytes: ByteArray? = null
        /**
         * Character table that decodeStrings slices; also starts empty.
         */
        private var digitTable: CharArray? = null
        private var cipherIndexB: Int = 0
        private var byteKey: Int = 0
        private var cipherIndexA: Int = 0
        /**
         * Shared counters kept in 0..127 by the % 128 on every update; many methods branch on the
         * parity of their sum.
         */
        private var counterA: Int = 0
        private var counterB: Int = 0

        /**
         * Counters start at 0 and 1, so the first check computes 3, which is odd, and does not
         * throw.
         */
        init {
            initEncoded()
            cipherIndexA = 0
            cipherIndexB = 1
            counterA = 0
            counterB = 1
            initDigitTable()
            val i = counterA + 3
            counterB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Checks the given range of the text for a separator character.
        private fun containsSeparator(s: CharSequence, start: Int, count: Int): Boolean {
            // Checks s[start] up to s[start + count - 1]. On the first separator it returns
            // whether counterB + 107 is even. When the range has no separator it returns false,
            // and an even counterA + 69 first throws ArithmeticException.
            val i2 = counterB + 77
            counterA = i2 % 128
            val z = i2 % 2
            for (i in start until count + start) {
                val i5 = counterA + 39
                counterB = i5 % 128
                if (i5 % 2 == 0) {
                    PhoneNumberUtils.isNonSeparator(s[i])
                    throw NullPointerException()
                }
                if (!PhoneNumberUtils.isNonSeparator(s[i])) {
                    val i6 = counterB + 107
                    counterA = i6 % 128
                    return i6 % 2 == 0
                }
            }
            val i7 = counterA + 69
            counterB = i7 % 128
            if (i7 % 2 == 0) {
                val i8 = 31 / 0
            }
            return false
        }

        private fun initDigitTable() {
            digitTable = CharArray(0)
        }

        private fun initEncoded() {
            encodedBytes = ByteArray(0)
            byteKey = 43
        }

        /**
         * Produces length * 4 + 1 bytes, each a running sum: the first is derived from offset, and
         * each later one adds the next source byte starting at index 4 - start * 3. The bytes are
         * read as ISO-8859-1. With length 0 only the first byte is produced and no source byte is
         * read.
         */
        private fun decodeChunk(start: Short, offset: Short, length: Byte, out: Array<Any?>) {
            val size = length * 4 + 1
            var key = 68 - offset
            val bytes = encodedBytes
            var src = 4 - start * 3
            val decoded = ByteArray(size)
            // When the byte table is null, the start index and the initial key are shifted
            // instead.
            if (bytes == null) {
                src++
                key += size
            }
            var dst = 0
            while (true) {
                val next = dst + 1
                decoded[dst] = key.toByte()
                if (next == size) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                val b = bytes!![src]
                src++
                key = b + key
                dst = next
            }
        }

        // Decodes an obfuscated string from the character table; reflective failures rethrow their cause.
        private fun decodeStrings(input: String?, transformMode: Boolean, params: IntArray, out: Array<Any?>) {
            val i = cipherIndexB + 125
            cipherIndexA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            // One byte per position, read as a flag; the value 1 selects one per-character method
            // and anything else selects the other.
            val inputBytes = input?.toByteArray(Charsets.ISO_8859_1)
            val cursor = DecodeCursor()
            // params must hold at least four entries: the start index in the table, the output
            // length, a value subtracted from every character, and a rotation count.
            val numericKey = params[0]
            val length = params[1]
            val keyA = params[2]
            val rotation = params[3]
            var table = digitTable
            // Every table character is first mapped through a static int-to-char method; it is
            // looked up by reflection only on a cache miss and then stored under a fixed key.
            if (table != null) {
                val tableSize = table.size
                val temp = CharArray(tableSize)
                for (idx in 0 until tableSize) {
                    val ch = table[idx]
                    try {
                        var method = ReflectionCache.methodCache.get(551259601)
                        if (method == null) {
                            val keyChar = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                            val keyOffset = 72 - View.resolveSize(0, 0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = (ReflectionCache.resolveClass(
                                keyChar,
                                keyOffset,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 120
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(551259601, method)
                        }
                        // A reflective invocation failure is rethrown as its cause, so callers see
                        // the invoked method's own exception.
                        temp[idx] = (method as Method).invoke(null, ch.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = temp
            }
            var decoded = CharArray(length)
            // Takes length characters of the table starting at the start index.
            System.arraycopy(table, numericKey, decoded, 0, length)
            if (inputBytes != null) {
                val result2 = CharArray(length)
                cursor.index = 0
                var prevPlain = '\u0000'
                // Each output character is computed from the sliced character and the previous
                // output character, so every result depends on the one before it.
                while (cursor.index < length) {
                    if (inputBytes[cursor.index].toInt() == 1) {
                        val i5 = cipherIndexA + 61
                        cipherIndexB = i5 % 128
                        if (i5 % 2 == 0) {
                            val pos = cursor.index
                            val ch = decoded[cursor.index]
                            try {
                                var method = ReflectionCache.methodCache.get(-630908367)
                                if (method == null) {
                                    method = (ReflectionCache.resolveClass(
                                        (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                        MotionEvent.axisFromString("") + 76,
                                        TextUtils.indexOf("", '0', 0) + 268
                                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(-630908367, method)
                                }
                                result2[pos] = (method as Method).invoke(null, ch.code, prevPlain.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // On this parity branch the character is computed and a
                            // NullPointerException is thrown right after.
                            throw NullPointerException()
                        }
                        val pos = cursor.index
                        val ch = decoded[cursor.index]
                        try {
                            var method = ReflectionCache.methodCache.get(-630908367)
                            if (method == null) {
                                val keyChar = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                method = (ReflectionCache.resolveClass(
                                    keyChar,
                                    76 - globalActionKeyTimeout.compareTo(0L),
                                    267 - (ViewConfiguration.getTapTimeout() shr 16)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-630908367, method)
                            }
                            result2[pos] = (method as Method).invoke(null, ch.code, prevPlain.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val pos = cursor.index
                        val ch = decoded[cursor.index]
                        try {
                            var method = ReflectionCache.methodCache.get(-1193249630)
                            if (method == null) {
                                val targetClass = ReflectionCache.resolveClass(
                                    (Process.myPid() shr 22).toChar(),
                                    (Process.myTid() shr 22) + 90,
                                    1608 - View.MeasureSpec.getSize(0)
                                ) as Class<*>
                                val b: Byte = 0
                                val b1 = (b + 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                // The method name comes from decodeChunk with start 0, offset 1
                                // and length 0.
                                decodeChunk(b.toShort(), b1.toShort(), (b1 - 1).toByte(), nameOut)
                                method = targetClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-1193249630, method)
                            }
                            result2[pos] = (method as Method).invoke(null, ch.code, prevPlain.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The new character becomes the chaining input for the next position.
                    prevPlain = result2[cursor.index]
                    try {
                        var method = ReflectionCache.methodCache.get(61910177)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val targetClass = ReflectionCache.resolveClass(
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 7807).toChar(),
                                84 - TextUtils.getOffsetBefore("", 0),
                                KeyEvent.getDeadChar(0, 0) + 1086
                            ) as Class<*>
                            val b: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeChunk(b.toShort(), b.toShort(), b, nameOut)
                            method = targetClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(61910177, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = result2
            }
            // Rotates left by rotation places: length 5 and rotation 2 turn "abcde" into "cdeab",
            // because the first two characters are copied to the end and the remaining three to
            // the front.
            if (rotation > 0) {
                val result3 = CharArray(length)
                System.arraycopy(decoded, 0, result3, 0, length)
                System.arraycopy(result3, 0, decoded, length - rotation, rotation)
                System.arraycopy(result3, rotation, decoded, 0, length - rotation)
            }
            // Reverses the characters, so "abc" becomes "cba".
            if (transformMode) {
                val acc = CharArray(length)
                cursor.index = 0
                val i5 = cipherIndexB + 93
                cipherIndexA = i5 % 128
                val z = i5 % 2
                while (cursor.index < length) {
                    val i7 = cipherIndexB + 45
                    cipherIndexA = i7 % 128
                    val z2 = i7 % 2
                    acc[cursor.index] = decoded[length - cursor.index - 1]
                    cursor.index++
                }
                decoded = acc
            }
            // Subtracts params[2] from every character code, for example 'd' minus 3 gives 'a'.
            if (keyA > 0) {
                var idx = 0
                while (true) {
                    cursor.index = idx
                    if (cursor.index >= length) {
                        break
                    }
                    decoded[cursor.index] = (decoded[cursor.index].code - params[2]).toChar()
                    idx = cursor.index + 1
                }
            }
            // The result is handed back through the one-element out array, the same way
            // decodeChunk returns its string.
            out[0] = String(decoded)
        }
    }
}
