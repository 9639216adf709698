/*
 * Shows a consent screen that lists the intro checks as checkboxes and reports the user's choice
 * back through the SDK's intro bus. start puts the check list into an intent extra whose key comes
 * from decipherString, and safeOnCreate reads it back under a key built by decodeString. The list
 * is found only if the two keys are equal; otherwise the screen falls back to an empty list. Each
 * checkbox toggle flips one entry of checkedStates and decides again whether Continue is enabled.
 * Continue publishes SUCCESS and finishes, while a confirmed back exit publishes USER_CANCELLED.
 */
package com.telrofen.welcome_sdk.ui.intro

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionLookup
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.StringCursor
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.ui.checkbox.CheckboxRecyclerViewAdapter
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityIntroBinding
import com.telrofen.welcome_sdk.modules.IntroChecks
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.bravirex.metamap_sdk.R
import java.io.Serializable
import java.lang.reflect.Method
import java.util.ArrayList

/**
 * Lets user confirm consent for all intro checks
 * @see [IntroChecks]
 */
class IntroActivity : BaseActivity() {

    override val screenName: ScreenName = ScreenName.INTRO

    /**
     * Passed with every event sent from this screen, so analytics can attribute INTRO and
     * CLOSE_INTRO to the intro module.
     */
    override val module: Modules = Modules.INTRO

    /**
     * Holds one flag per intro check, indexed the same as adapter positions. It is lateinit and
     * assigned in safeOnCreate before the adapter is attached, so checkbox callbacks always find
     * it initialized.
     */
    private lateinit var checkedStates: BooleanArray

    private lateinit var binding: OnboardSdkActivityIntroBinding

    /**
     * Copied from the SDK config in safeOnCreate. When true, Continue stays enabled whatever the
     * checkboxes say.
     */
    private var allowContinueWithoutConsent: Boolean = false

    /**
     * Holds a pixel size used as the top offset of every row and the bottom offset of the last
     * row.
     */
    private var itemPadding: Int = 0

    /**
     * Builds the screen in a set order: inflate, log the INTRO event, read the checks, size
     * checkedStates, attach the list, then set up Continue.
     */
    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityIntroBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        // Sent once per creation, before the list is read, so an empty or missing list still logs
        // the visit.
        EventUtils.sendEvent(repo, Event.INTRO, module)

        val keyOut = arrayOfNulls<Any>(1)
        // decodeString writes its result into keyOut[0]. View.resolveSize(0, 0) gets measure spec
        // 0 (UNSPECIFIED) and returns size 0, so the key argument is 31121.
        decodeString("", 31121 - View.resolveSize(0, 0), keyOut)
        @Suppress("UNCHECKED_CAST")
        val introChecksList = (intent.getSerializableExtra((keyOut[0] as String).intern()) as ArrayList<IntroChecks>?) ?: arrayListOf()
        // All checks start unchecked, whatever state an earlier instance had.
        checkedStates = BooleanArray(introChecksList.size).apply { fill(false) }

        // Labels are resolved in list order, so adapter position i always maps to checkedStates[i]
        // and to introChecksList[i].
        val checks = introChecksList.map { resources.getString(it.introCheckResId) }.toTypedArray()
        itemPadding = resources.getDimensionPixelSize(R.dimen.onboard_sdk_user_consent_list_item_top_padding)

        binding.rvIntroModulesItems.setHasFixedSize(true)
        // Adds itemPadding above every row and also below the last one. For example, with 3
        // checks, position 2 gets both offsets, which keeps padding under the end of the list.
        binding.rvIntroModulesItems.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = itemPadding
                if (parent.getChildAdapterPosition(view) == checks.size - 1) {
                    outRect.bottom = itemPadding
                }
            }
        })
        // The adapter reports only the position that changed, and onCheckboxChanged keeps
        // checkedStates in step.
        binding.rvIntroModulesItems.adapter = CheckboxRecyclerViewAdapter(checks) { itemView, position -> onCheckboxChanged(itemView, position) }

        allowContinueWithoutConsent = IncodeWelcome.getInstance().internalConfig.isIntroAllowContinueWithoutConsent
        // Sets the starting state before any toggle. With 2 checks and the flag off, Continue is
        // disabled until both are checked.
        binding.btnContinue.isEnabled = allowContinueWithoutConsent
        binding.btnContinue.setOnClickListener { onContinueClicked(it) }
    }

    /**
     * Flips the stored flag instead of reading the checkbox, so it relies on the adapter calling
     * it exactly once per user change. Example: states [true, false], toggling position 1 gives
     * [true, true], and Continue becomes enabled.
     */
    private fun onCheckboxChanged(itemView: View, position: Int) {
        checkedStates[position] = !checkedStates[position]
        binding.btnContinue.isEnabled = allowContinueWithoutConsent || allChecked()
    }

    /**
     * Returns false at the first unchecked entry. An empty array gives true.
     */
    private fun allChecked(): Boolean {
        for (state in checkedStates) {
            if (!state) {
                return false
            }
        }
        return true
    }

    private fun onContinueClicked(view: View) {
        // Guards the button before logging and finishing, so a quick second tap does not publish
        // SUCCESS twice.
        binding.btnContinue.preventDoubleClick()
        EventUtils.sendContinueEvent(repo, this)
        finishWithSuccess()
    }

    /**
     * Publishes the result before finish(), so the intro bus subscriber receives SUCCESS before
     * this activity is torn down.
     */
    private fun finishWithSuccess() {
        // Set the result
        IncodeWelcome.getInstance().introBus.onNext(ResultCode.SUCCESS)
        // Finish the activity
        finish()
    }

    /**
     * Back does not leave at once; handleExit is given onExitConfirmed as the callback for the
     * confirmed choice.
     */
    override fun onBackPressed() = handleExit { _dialog, _which ->
        onExitConfirmed(_dialog, _which)
    }

    /**
     * Runs only after the user confirms the exit. It logs CLOSE_INTRO, then reports USER_CANCELLED
     * in the same way finishWithSuccess reports SUCCESS.
     */
    private fun onExitConfirmed(_dialog: DialogInterface, _which: Int) {
        // Log the event
        EventUtils.sendEvent(repo, Event.CLOSE_INTRO, module)
        // Set the result
        IncodeWelcome.getInstance().introBus.onNext(ResultCode.USER_CANCELLED)
        // Finish the activity
        finish()
    }

    /**
     * Holds mutable values shared by the string helpers below. The byte tables feed the name
     * builders, and the chars and mask feed the per-character transforms.
     */
    companion object {

        /**
         * Is XORed with a fixed constant in decodeString, and the result is XORed into each
         * transformed character value.
         */
        private var stringKeyMask: Long = -2125544722903424521L

        /**
         * Table read by decodeMethodName; each byte after the first is added to the running value.
         */
        private var methodNameBytes: ByteArray? = byteArrayOf()

        /**
         * Table read by decodeCipherMethodName; each byte after the first is subtracted from the
         * running value.
         */
        private var cipherMethodNameBytes: ByteArray? = byteArrayOf()

        /**
         * This char and the three below are used as round inputs in decipherString. The two key
         * chars are XORed with a constant and cut to a char, and the two mix chars are passed to
         * the reflective round method.
         */
        private var secondRoundKey: Char = '\u500f'

        private var secondRoundMix: Char = '\u8e87'

        private var firstRoundKey: Char = '\u4bc6'

        private var firstRoundMix: Char = '\uf00d'

        /**
         * Creates and starts IntroActivity
         * @param context
         * @param introChecks List of [IntroChecks] elements that should be checked by the user before proceeding
         */
        @JvmStatic
        fun start(context: Context, introChecks: ArrayList<IntroChecks>) {
            // The check list is sent as a Serializable extra, which is why IntroChecks must be
            // serializable for the intent to carry it.
            val intent = Intent(context, IntroActivity::class.java).apply {
                val keyOut = arrayOfNulls<Any>(1)
                // For any key repeat timeout below 65536 ms, the shift yields 0, so the length
                // argument is 16.
                decipherString("", (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 16, keyOut)
                putExtra((keyOut[0] as String).intern(), introChecks as Serializable)
            }
            // Starts the activity from the given context; the result comes later through the intro
            // bus, not through an activity result.
            context.startActivity(intent)
        }

        /**
         * Decodes an obfuscated string with the given key, storing the result in out[0].
         * Each character is transformed through methods resolved reflectively and cached.
         */
        private fun decodeString(encoded: String, key: Int, out: Array<Any?>) {
            // Works in two passes over the characters. The first pass turns each char into a Long
            // through a reflectively found static method and XORs in the mask. The second pass
            // narrows each value back to a char. In both passes, cursor.index is advanced only by
            // a reflective helper, so the loops depend on it to move forward.
            val chars = encoded.toCharArray()
            val cursor = StringCursor()
            cursor.key = key
            val length = chars.size
            val transformed = LongArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                val position = cursor.index
                val c = chars[cursor.index]
                val value: Long
                try {
                    // Each reflective method is resolved once and cached under a fixed integer
                    // key; later calls skip lookupClass and the name building.
                    var method = ReflectionLookup.cache.get(-1904888598)
                    if (method == null) {
                        // TextUtils.indexOf("", '0', 0) returns -1, giving a first argument of
                        // 17617, and getTrimmedLength("") is 0, giving 33. With tap timeouts below
                        // 65536 ms, the third argument is 3459.
                        val cls = ReflectionLookup.lookupClass(
                            (17616 - TextUtils.indexOf("", '0', 0)).toChar(),
                            TextUtils.getTrimmedLength("") + 33,
                            (ViewConfiguration.getTapTimeout() shr 16) + 3459
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        // With lengthFactor 0, the result holds a single byte taken from 119 -
                        // shift, so the table is never read.
                        decodeMethodName(0, 1, 0, nameOut)
                        method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        ReflectionLookup.cache.put(-1904888598, method)
                    }
                    value = (method as Method).invoke(null, c.code, cursor, cursor) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps errors from the target in InvocationTargetException.
                    // Rethrowing the cause lets the real exception reach the caller.
                    throw e.cause ?: e
                }
                // The mask XOR is applied to every character, so the second pass sees values that
                // are already unmasked.
                transformed[position] = value xor (stringKeyMask xor 0x6ba7f17f6f12e72aL)
                try {
                    var method = ReflectionLookup.cache.get(-1274062438)
                    if (method == null) {
                        // The degree conversion of 0 is 0.0, so the marker is 59077. indexOf on an
                        // empty string gives -1, so the size is 79. elapsedRealtimeNanos is
                        // positive, so the last argument is 1356. These match the second-pass
                        // lookup, which shares cache key -1274062438.
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val marker = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 59077).toChar()
                        val size = 78 - TextUtils.indexOf("", '0', 0, 0)
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        val cls = ReflectionLookup.lookupClass(
                            marker,
                            size,
                            1357 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionLookup.cache.put(-1274062438, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decoded = CharArray(length)
            // The first pass left the index at the end, so it is reset before narrowing.
            cursor.index = 0
            while (cursor.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each transformed Long.
                decoded[cursor.index] = transformed[cursor.index].toInt().toChar()
                try {
                    var method = ReflectionLookup.cache.get(-1274062438)
                    if (method == null) {
                        // MeasureSpec.getSize(0), getDefaultSize(0, 0) and argb(0, 0, 0, 0) all
                        // return 0, giving 59077, 79 and 1356.
                        val cls = ReflectionLookup.lookupClass(
                            (59077 - View.MeasureSpec.getSize(0)).toChar(),
                            79 - View.getDefaultSize(0, 0),
                            Color.argb(0, 0, 0, 0) + 1356
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionLookup.cache.put(-1274062438, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(decoded)
        }

        /** Builds a reflective method name from [methodNameBytes], storing it in out[0]. */
        private fun decodeMethodName(offset: Byte, shift: Short, lengthFactor: Int, out: Array<Any?>) {
            // Builds a name of 1 - 4 * lengthFactor bytes. The first byte is 119 - shift, and each
            // later byte adds the next table entry to the running value, reading from index 4 - 4
            // * offset. Only lengthFactor ≤ 0 gives a non-empty array.
            val scaled = lengthFactor * 4
            val data = methodNameBytes
            var position = 4 - offset * 4
            var current = 119 - shift
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            if (data == null) {
                current = position + last
                position++
            }
            while (true) {
                result[index] = current.toByte()
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                val delta = data!![position]
                position++
                current = delta + current
            }
        }

        /**
         * Deciphers an obfuscated string two characters at a time in 16 rounds,
         * storing the first [length] characters of the result in out[0].
         */
        private fun decipherString(encoded: String, length: Int, out: Array<Any?>) {
            // Takes the characters two at a time and runs 16 rounds over each pair. Each round
            // updates the right char from the left, then the left from the new right, using sum, a
            // shift-and-add mix, and a reflective round method. Because it reads chars[index + 1],
            // the input length must be even.
            val chars = encoded.toCharArray()
            val cursor = DecodeCursor()
            val deciphered = CharArray(chars.size)
            cursor.index = 0
            val block = CharArray(2)
            while (cursor.index < chars.size) {
                block[0] = chars[cursor.index]
                block[1] = chars[cursor.index + 1]
                // sum starts at 58224 and drops by 40503 each round. It reaches 17721 after one
                // round and -589824 after sixteen, so it stays within Int range.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The key char is XORed with a Long constant and cut to a char before it is
                    // added to left shifted by 4.
                    val mixed = (left.code + sum) xor ((left.code shl 4) + (firstRoundKey.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val roundMix = firstRoundMix
                    val newRight: Char
                    try {
                        var method = ReflectionLookup.cache.get(1571858007)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cls = ReflectionLookup.lookupClass(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                36 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 3422
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeCipherMethodName(-1, 0, 1, nameOut)
                            method = cls.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionLookup.cache.put(1571858007, method)
                        }
                        // The reflective method combines the old right with mixed, shifted and the
                        // round mix char to give the new right.
                        newRight = (method as Method).invoke(null, right.code, mixed, shifted, roundMix.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) + (secondRoundKey.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val secondMix = secondRoundMix
                    val newLeft: Char
                    try {
                        // This lookup shares cache key 1571858007 with the one above, so in
                        // practice the first resolution serves both halves of every round.
                        var method = ReflectionLookup.cache.get(1571858007)
                        if (method == null) {
                            val cls = ReflectionLookup.lookupClass(
                                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                                -16777179 - Color.rgb(0, 0, 0),
                                3421 - KeyEvent.getModifierMetaStateMask().toByte()
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeCipherMethodName(-1, 0, 1, nameOut)
                            method = cls.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionLookup.cache.put(1571858007, method)
                        }
                        newLeft = (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, secondMix.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // Both halves are stored only after all 16 rounds. The cursor is then advanced
                // reflectively, one pair at a time.
                deciphered[cursor.index] = block[0]
                deciphered[cursor.index + 1] = block[1]
                try {
                    var method = ReflectionLookup.cache.get(-1973798904)
                    if (method == null) {
                        val cls = ReflectionLookup.lookupClass(
                            View.resolveSize(0, 0).toChar(),
                            46 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 2072
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeCipherMethodName(-1, 0, 0, nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionLookup.cache.put(-1973798904, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept, so the caller's length argument sets the
            // size of the key.
            out[0] = String(deciphered, 0, length)
        }

        /** Builds a reflective method name from [cipherMethodNameBytes], storing it in out[0]. */
        private fun decodeCipherMethodName(offset: Byte, lengthFactor: Short, shift: Byte, out: Array<Any?>) {
            // Builds a name of 3 * lengthFactor + 1 bytes starting from 70 - 4 * shift. Each later
            // byte subtracts the next table entry, beginning after index offset + 4. All calls
            // here pass lengthFactor 0, so each name is one byte and the table is not read.
            var position = offset + 4
            var current = 70 - shift * 4
            val data = cipherMethodNameBytes
            val last = lengthFactor * 3
            val result = ByteArray(last + 1)
            var index = -1
            if (data == null) {
                current = position - last
            }
            while (true) {
                position++
                index++
                result[index] = current.toByte()
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                current += -data!![position]
            }
        }
    }
}
