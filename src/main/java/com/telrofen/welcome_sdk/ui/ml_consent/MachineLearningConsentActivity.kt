/*
 * Shows a machine-learning consent screen: it reads the consent type from the launching Intent,
 * builds its dependencies through a Dagger component, asks the presenter for the consent text for
 * a country, and passes the checkbox state to the presenter when Continue is pressed. The
 * presenter calls back through the View contract: showConsent fills the texts and closeScreen
 * finishes the activity. Back navigation goes through handleExit and publishes a cancelled result.
 * The Intent extra key, the US country string and one presenter argument are not literals;
 * companion decoders rebuild them at run time from char tables and helper methods that are looked
 * up reflectively and cached in ReflectionRegistry.
 */
package com.telrofen.welcome_sdk.ui.ml_consent

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharIndexState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.MaskIndexState
import com.telrofen.welcome_sdk.PairIndexState
import com.telrofen.welcome_sdk.ReflectionRegistry
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.ShiftDecodeState
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityMachineLearningConsentBinding
import com.telrofen.welcome_sdk.modules.MachineLearningConsent.ConsentType
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.lang.reflect.Method
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import kotlin.math.sign

/**
 * Serves as the passive View of the consent contract: the activity only renders what the presenter
 * hands it and reports user actions back to it.
 */
class MachineLearningConsentActivity : BaseActivity(), MachineLearningConsentContract.View {
    /**
     * Filled by the Dagger inject call in safeOnCreate; touching it earlier throws
     * UninitializedPropertyAccessException, so every presenter call must come after injection.
     */
    @Inject
    lateinit var presenter: MachineLearningConsentPresenter

    /**
     * Assigned in safeOnCreate before any view access; showConsent and onConsentClicked both
     * depend on it having been inflated first.
     */
    private lateinit var binding: OnboardSdkActivityMachineLearningConsentBinding
    /**
     * Evaluated on first access, which is the US check in safeOnCreate, and then reused. The extra
     * key comes from decodeIndexedString with seed char 0, length Color.green(0) + 16 = 16 and an
     * offset of getKeyRepeatTimeout() shr 16. A missing extra falls back to ConsentType.US, while
     * an extra holding some other Serializable type fails the cast with ClassCastException.
     */
    private val consentType: ConsentType by lazy {
        val serializable = intent.getSerializableExtra(
            decodeIndexedString(
                View.combineMeasuredStates(0, 0).toChar(),
                Color.green(0) + 16,
                ViewConfiguration.getKeyRepeatTimeout() shr 16
            ).intern()
        )
        (serializable ?: ConsentType.US) as ConsentType
    }

    /**
     * Screen and module identifiers are supplied as overrides to BaseActivity.
     */
    override val screenName = ScreenName.MACHINE_LEARNING_CONSENT
    override val module: Modules = Modules.ML_CONSENT

    /**
     * Order matters here: super first, then inflate and set the content view, then inject, and
     * only then request the consent. The presenter must exist before getConsent, and the view
     * binding must exist before the presenter can call showConsent.
     */
    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = OnboardSdkActivityMachineLearningConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The component combines the shared repository component from the IncodeWelcome singleton
        // with a presenter module bound to this activity as its View.
        DaggerMachineLearningConsentComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .machineLearningConsentPresenterModule(MachineLearningConsentPresenterModule(this))
            .build()
            .inject(this)

        // US consent uses a fixed decoded country string; every other type uses the default locale
        // in upper case, for example a locale printing as "en_US" becomes "EN_US".
        val country = if (consentType == ConsentType.US) {
            // Only the sign of this packed position is used, as rotation = 1 minus that sign.
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            // The base is 186 minus resolveOpacity(0, 0), and resolveOpacity returns its argument
            // when both are equal, so the base is 186. The length is 5 minus indexOf("", "", 0),
            // and the result is not reversed. intern() makes equal decoded strings share one
            // instance.
            decodeShiftedString(
                186 - Drawable.resolveOpacity(0, 0),
                "",
                5 - TextUtils.indexOf("", "", 0),
                false,
                1 - packedPositionForGroup.sign
            ).intern()
        } else Locale.getDefault().toString().uppercase()
        // Sends the consent type's code, the chosen country, and a pair-decoded string whose
        // requested length is resolveOpacity(0, 0) + 2 = 2.
        presenter.getConsent(consentType.type, country, decodePairString("", Drawable.resolveOpacity(0, 0) + 2).intern())

        // The click view is forwarded unused; only the checkbox state matters for the submission.
        binding.btnContinue.setOnClickListener { onConsentClicked(it) }
    }

    /**
     * Invoked by the presenter once the consent text is available. The title is shown as plain
     * text, and the consent is converted from HTML into styled text.
     */
    override fun showConsent(title: String, consent: String) {
        binding.textViewTitle.text = title

        binding.textViewConsent.text = StringUtils.fromHtml(consent)
        // Linkify scans the text already set, so it must run after the assignment above. It adds
        // spans for bare web addresses found in the text.
        Linkify.addLinks(binding.textViewConsent, Linkify.WEB_URLS)
        // Without LinkMovementMethod the link spans would render but taps on them would not open
        // anything.
        binding.textViewConsent.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Applies preventDoubleClick to the Continue button before submitting. The presenter receives
     * only whether the sign checkbox is ticked, as a Boolean.
     */
    private fun onConsentClicked(v: View) {
        binding.btnContinue.preventDoubleClick()
        presenter.submitConsent(binding.checkBoxSign.isChecked)
    }

    /**
     * Back does not finish the activity directly. handleExit receives a callback that ignores both
     * of its arguments and runs onExitConfirmed.
     */
    override fun onBackPressed() {
        handleExit { _, _ -> onExitConfirmed() }
    }

    /**
     * Reports the exit as USER_CANCELLED through the presenter; this method does not call finish
     * itself.
     */
    private fun onExitConfirmed() {
        presenter.publishResult(MachineLearningConsentResult(ResultCode.USER_CANCELLED))
    }

    /**
     * The presenter's way to end the screen; it only calls finish().
     */
    override fun closeScreen() {
        finish()
    }

    /**
     * Holds the launch helper and the run-time string decoders together with their tables and
     * keys. All tables here start empty.
     */
    companion object {
        /**
         * Byte source for decodeMethodName. decodePairString also reads its first element as an
         * argument for building a method name.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()
        /**
         * Passed unchanged as the second argument of the per-character masking helper in
         * decodeShiftedString.
         */
        private const val SHIFT_KEY = -1981027822
        /**
         * In every pair round, this key is XORed with the long constant and narrowed to Int and
         * then to Char, keeping its low 16 bits, before being added to left shl 4.
         */
        private const val LEFT_ROUND_KEY = '\ue78a'
        /**
         * Passed as the fourth argument when the round helper computes a new right half.
         */
        private const val LEFT_ROUND_MIX_KEY = '\u2e09'
        /**
         * Treated like LEFT_ROUND_KEY, but mixed with the new right half when the left half is
         * recomputed.
         */
        private const val RIGHT_ROUND_KEY = '\u43c9'
        /**
         * Passed as the fourth argument when the round helper computes a new left half.
         */
        private const val RIGHT_ROUND_MIX_KEY = '\ub13a'

        /**
         * Byte source for decodeIndexedMethodName, which builds reflective method names used by
         * decodeIndexedString.
         */
        private val indexedMethodNameBytes: ByteArray? = byteArrayOf()
        /**
         * decodeIndexedString reads this table from offset through offset + length - 1, so that
         * range has to fit inside it.
         */
        private val indexedTable: CharArray = charArrayOf()
        /**
         * Passed with every character to the encoding helper in decodeIndexedString.
         */
        private const val INDEXED_KEY = 8391555587330179894L

        /**
         * Byte source for decodeMaskedMethodName.
         */
        private val maskedMethodNameBytes: ByteArray? = byteArrayOf()
        /**
         * When null, decodeMaskedString skips its remapping pass and copies straight from this
         * reference.
         */
        private val maskedTable: CharArray? = charArrayOf()

        /**
         * Public entry point for launching the screen. The consent type is attached as a
         * Serializable extra under a key decoded by decodeMaskedString, and no Intent flags are
         * set.
         */
        @JvmStatic
        fun start(context: Context, type: ConsentType) {
            val intent = Intent(context, MachineLearningConsentActivity::class.java)
                .putExtra(decodeMaskedString("", true, intArrayOf()).intern(), type)
            context.startActivity(intent)
        }

        // Decodes a string from the indexed char table through reflectively resolved helpers.
        private fun decodeIndexedString(seed: Char, length: Int, offset: Int): String {
            // A single state object drives both loops. Its index is changed only through the
            // reflective helper called with (state, state), so each loop ends only if that helper
            // advances it.
            val state = CharIndexState()
            // Holds one Long per output position; the values are narrowed to chars in the second
            // pass.
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                // Position within the table is offset plus the current index.
                val tableChar = indexedTable[offset + state.index]
                val mapped = try {
                    // Helpers are cached in methodCache under fixed integer keys, so the class
                    // load and getMethod run once and later calls reuse the Method.
                    var method = ReflectionRegistry.methodCache.get(1694590816)
                    if (method == null) {
                        // The class-load arguments are platform calls that evaluate to fixed
                        // numbers; here the first one is 1 minus the sign of the maximum volume.
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = (ReflectionRegistry.loadClass(
                            (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 83,
                            3754 - TextUtils.getTrimmedLength("")
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionRegistry.methodCache.put(1694590816, method)
                    }
                    (method as Method).invoke(null, tableChar.code) as Long
                } catch (e: Throwable) {
                    // Reflective calls wrap the helper's own exception in
                    // InvocationTargetException, so rethrowing the cause lets the real exception
                    // escape. Lookup failures that have no cause, such as NoSuchMethodException or
                    // a failed cast, are rethrown as they are.
                    throw e.cause ?: e
                }
                // The second helper combines the mapped table value, the current position,
                // INDEXED_KEY and the seed's code into the stored Long.
                val encoded = try {
                    var method = ReflectionRegistry.methodCache.get(1489347031)
                    if (method == null) {
                        val loaded = ReflectionRegistry.loadClass(
                            (52701 - (Process.myPid() shr 22)).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 84,
                            1002 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        ) as Class<*>
                        // The method name is built by decodeIndexedMethodName, and the helper
                        // takes three longs and an int.
                        method = loaded.getMethod(
                            decodeIndexedMethodName(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionRegistry.methodCache.put(1489347031, method)
                    }
                    (method as Method).invoke(null, mapped, state.index.toLong(), INDEXED_KEY, seed.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Uses the position captured before any helper ran, so the store goes to the slot
                // this iteration was processing.
                values[position] = encoded
                // The advance helper shares cache key 1597948195 with the second loop, so
                // whichever loop resolves it first supplies both.
                try {
                    var method = ReflectionRegistry.methodCache.get(1597948195)
                    if (method == null) {
                        val loaded = ReflectionRegistry.loadClass(
                            (MotionEvent.axisFromString("") + 1).toChar(),
                            46 - Color.red(0),
                            2072 - ((Process.getThreadPriority(0) + 20) shr 6)
                        ) as Class<*>
                        method = loaded.getMethod(decodeIndexedMethodName(0, 1, 0), Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(1597948195, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each Long to Int and then to Char, keeping the low 16 bits;
            // for example 0x10041 becomes 'A'.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = ReflectionRegistry.methodCache.get(1597948195)
                    if (method == null) {
                        // Uses different platform expressions for the class arguments, but once
                        // the cache holds key 1597948195 this branch is skipped.
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val loaded = ReflectionRegistry.loadClass(
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 46,
                            2072 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        ) as Class<*>
                        method = loaded.getMethod(decodeIndexedMethodName(0, 1, 0), Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(1597948195, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Produces exactly length characters, one per stored value.
            return String(chars)
        }

        /**
         * Builds third * 4 + 1 bytes. The first byte is 99 minus twice second, and each later byte
         * subtracts the next source byte from the previous value, starting at index 4 minus first
         * * 4. With third = 0 the loop returns at once with a single byte and never reads the
         * source.
         */
        private fun decodeIndexedMethodName(first: Int, second: Int, third: Int): String {
            var value = 99 - second * 2
            val source = indexedMethodNameBytes
            val last = third * 4
            var sourceIndex = 4 - first * 4
            val bytes = ByteArray(last + 1)
            var index = 0
            // When the byte source is null, the starting value becomes sourceIndex minus last and
            // reading starts one index later.
            if (source == null) {
                value = sourceIndex - last
                sourceIndex++
            }
            // The loop stops when index reaches last. ISO-8859-1 maps each byte to exactly one
            // char from 0 to 255, so negative bytes become 128 to 255.
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value -= source!![sourceIndex]
                // sourceIndex moves in step with index, one source byte per output byte.
                sourceIndex++
            }
        }

        // Decodes character pairs with a 16-round block cipher whose steps are resolved reflectively.
        private fun decodePairString(text: String, length: Int): String {
            // Characters are consumed two at a time, so the loop reads source[index + 1] and the
            // input has to have an even length.
            val source = text.toCharArray()
            // The pair state's index is advanced only by the reflective helper at the end of each
            // outer iteration.
            val state = PairIndexState()
            val result = CharArray(source.size)
            state.index = 0
            // One scratch pair is reused for every block; index 0 is the left half and index 1 the
            // right half.
            val pair = CharArray(2)
            while (state.index < source.size) {
                pair[0] = source[state.index]
                pair[1] = source[state.index + 1]
                // The round sum is Int arithmetic. It starts at 58224 and falls by 40503 per
                // round: 17721 after round 1 and -22782 after round 2, so it goes negative.
                var sum = 58224
                // Runs 16 Feistel-style rounds. Each round recomputes the right half from the left
                // half, then the left half from the new right half.
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // leftMix is (left + sum) XOR ((left shl 4) + k), where k is the narrowed
                    // LEFT_ROUND_KEY mix.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (LEFT_ROUND_KEY.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    // ushr is a logical shift, so the high bits are filled with zeros; for a char
                    // code this equals code / 32.
                    val leftShift = left.code ushr 5
                    // The helper combines the old right half, both mixes and the round key into
                    // the new right half as a Char.
                    val newRight = try {
                        var method = ReflectionRegistry.methodCache.get(1571858007)
                        if (method == null) {
                            val loaded = ReflectionRegistry.loadClass(
                                Color.blue(0).toChar(),
                                KeyEvent.getDeadChar(0, 0) + 37,
                                3422 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            ) as Class<*>
                            method = loaded.getMethod(
                                decodeMethodName(0, 0x32, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionRegistry.methodCache.put(1571858007, method)
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, LEFT_ROUND_MIX_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The right half is written back before the left half is computed, because
                    // rightMix and rightShift must use the new right value.
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    // Same form as leftMix, applied to the new right half with the narrowed
                    // RIGHT_ROUND_KEY mix.
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (RIGHT_ROUND_KEY.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft = try {
                        var method = ReflectionRegistry.methodCache.get(1571858007)
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val length0 = PointF.length(0.0f, 0.0f)
                            val loaded = ReflectionRegistry.loadClass(
                                (elapsedCpuTime.sign - 1).toChar(),
                                37 - (if (length0 > 0.0f) 1 else if (length0 == 0.0f) 0 else -1),
                                3422 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            ) as Class<*>
                            // Shares cache key 1571858007 with the first half-round, so only the
                            // first round of the first call loads the class.
                            method = loaded.getMethod(
                                decodeMethodName(0, 0x32, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionRegistry.methodCache.put(1571858007, method)
                        }
                        (method as Method).invoke(null, currentLeft.code, rightMix, rightShift, RIGHT_ROUND_MIX_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    // The sum changes once per round, after both halves have been updated.
                    sum -= 40503
                }
                // The decoded pair goes into the same two positions it was read from.
                result[state.index] = pair[0]
                result[state.index + 1] = pair[1]
                // The advance helper moves the pair index forward.
                try {
                    var method = ReflectionRegistry.methodCache.get(-1973798904)
                    if (method == null) {
                        val loaded = ReflectionRegistry.loadClass(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 46,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 2072
                        ) as Class<*>
                        method = loaded.getMethod(
                            decodeMethodName(0, methodNameBytes!![0].toInt(), 0),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionRegistry.methodCache.put(-1973798904, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns only the first length characters, so length may not exceed the input size.
            return String(result, 0, length)
        }

        // Decodes a shifted, optionally rotated and reversed string; each char is masked reflectively.
        private fun decodeShiftedString(base: Int, text: String, length: Int, reverse: Boolean, rotation: Int): String {
            // Reads source[index] for every index up to length, so the input needs at least length
            // characters.
            val source = text.toCharArray()
            val state = ShiftDecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = source[state.index]
                // The base is added to each char code, and the Char conversion wraps modulo 65536;
                // for example, base 186 plus 'A' (65) gives code 251.
                result[state.index] = (base + state.current.code).toChar()
                val position = state.index
                val shifted = result[position]
                // The shifted char and SHIFT_KEY go to a helper that returns the masked character
                // stored in its place.
                val masked = try {
                    var method = ReflectionRegistry.methodCache.get(680585460)
                    if (method == null) {
                        val loaded = ReflectionRegistry.loadClass(
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            81 - Color.red(0),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 2682
                        ) as Class<*>
                        method = loaded.getMethod(
                            decodeMethodName(0, 3, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionRegistry.methodCache.put(680585460, method)
                    }
                    (method as Method).invoke(null, shifted.code, SHIFT_KEY) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[position] = masked
                // The advance helper changes state.index, which moves the loop forward.
                try {
                    var method = ReflectionRegistry.methodCache.get(836327731)
                    if (method == null) {
                        val loaded = ReflectionRegistry.loadClass(
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            40 - ((Process.getThreadPriority(0) + 20) shr 6),
                            1987 - View.MeasureSpec.getMode(0)
                        ) as Class<*>
                        method = loaded.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(836327731, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places: with length 5 and rotation 1, "abcde" becomes
            // "bcdea". The rotation must not exceed length, or the array copies fail.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reversal runs after rotation, and swapping that order would give a different result.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                // In this loop the index is also advanced only by the cached helper under key
                // 836327731.
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method = ReflectionRegistry.methodCache.get(836327731)
                        if (method == null) {
                            val loaded = ReflectionRegistry.loadClass(
                                (-1 - Process.getGidForName("")).toChar(),
                                ((Process.getThreadPriority(0) + 20) shr 6) + 40,
                                1986 - ImageFormat.getBitsPerPixel(0)
                            ) as Class<*>
                            method = loaded.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(836327731, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        /**
         * Allocates 1 - 2 * first bytes, and the first byte is 116 minus second. With first = 0
         * there is one byte, last is 0 and the loop returns at once, so the source array is not
         * read.
         */
        private fun decodeMethodName(first: Int, second: Int, third: Int): String {
            val doubled = first * 2
            var sourceIndex = 4 - third * 4
            val source = methodNameBytes
            var value = 116 - second
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            // When the byte source is null, the starting value becomes last minus the starting
            // source index.
            if (source == null) {
                val start = sourceIndex
                sourceIndex++
                value = last - start
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value -= source!![sourceIndex]
                sourceIndex++
            }
        }

        // Decodes a slice of the masked char table, chaining each char with the previous one.
        private fun decodeMaskedString(text: String, reverse: Boolean, params: IntArray): String {
            // Each byte of the converted text acts as a per-position flag: a value of 1 selects
            // one masking helper, and any other value selects the other.
            val bytes = text.toByteArray(charset(""))
            val state = MaskIndexState()
            // The params array supplies offset, length, shift and rotation in that order, so it
            // needs at least four entries.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = maskedTable
            // Every table char is first remapped through a single-argument helper; a null table
            // skips this pass.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val c = table[i]
                    mapped[i] = try {
                        var method = ReflectionRegistry.methodCache.get(551259601)
                        if (method == null) {
                            method = (ReflectionRegistry.loadClass(
                                TextUtils.indexOf("", "", 0, 0).toChar(),
                                View.resolveSizeAndState(0, 0, 0) + 72,
                                121 - View.resolveSizeAndState(0, 0, 0)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache.put(551259601, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            var result = CharArray(length)
            // Copies the slice offset to offset + length - 1 of the table into the working array.
            System.arraycopy(table, offset, result, 0, length)
            val masked = CharArray(length)
            state.index = 0
            // Each output char is computed from the current char and the previously produced one,
            // starting from code 0. A change at one position therefore affects every later
            // position.
            var previous = '\u0000'
            while (state.index < length) {
                if (bytes[state.index].toInt() == 1) {
                    val position = state.index
                    val current = result[state.index]
                    masked[position] = try {
                        var method = ReflectionRegistry.methodCache.get(-630908367)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = (ReflectionRegistry.loadClass(
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                75 - Drawable.resolveOpacity(0, 0),
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 266
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache.put(-630908367, method)
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = state.index
                    val current = result[state.index]
                    masked[position] = try {
                        var method = ReflectionRegistry.methodCache.get(-1193249630)
                        if (method == null) {
                            val loaded = ReflectionRegistry.loadClass(
                                TextUtils.indexOf("", "", 0).toChar(),
                                ImageFormat.getBitsPerPixel(0) + 91,
                                1608 - Drawable.resolveOpacity(0, 0)
                            ) as Class<*>
                            // The alternate helper's name comes from decodeMaskedMethodName(0, 0,
                            // 0), and its arguments match those of the flag-1 helper.
                            method = loaded.getMethod(
                                decodeMaskedMethodName(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionRegistry.methodCache.put(-1193249630, method)
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Chaining uses the masked result, not the original table char.
                previous = masked[state.index]
                // The advance helper under key 61910177 moves state.index; nothing else in this
                // loop changes it.
                try {
                    var method = ReflectionRegistry.methodCache.get(61910177)
                    if (method == null) {
                        val loaded = ReflectionRegistry.loadClass(
                            ((Process.myTid() shr 22) + 7808).toChar(),
                            83 - TextUtils.lastIndexOf("", '0', 0, 0),
                            1086 - TextUtils.getOffsetAfter("", 0)
                        ) as Class<*>
                        method = loaded.getMethod(decodeMaskedMethodName(0, 0, 1), Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(61910177, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = masked
            // Rotates left by rotation places, exactly as in decodeShiftedString; for example,
            // length 4 and rotation 1 turn "wxyz" into "xyzw".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reversal happens after rotation; unlike the other decoders, this loop advances the
            // index directly.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    state.index = state.index + 1
                }
                result = reversed
            }
            // Shifting comes last and subtracts params[2] from every code; for example, 'd' (100)
            // with shift 3 becomes 'a'.
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    result[state.index] = (result[state.index].code - params[2]).toChar()
                    state.index = state.index + 1
                }
            }
            return String(result)
        }

        /**
         * Builds 2 * first + 1 bytes. The first byte is 67 plus third, and each later byte adds
         * the next source byte, starting at index 4 plus 3 * second. With first = 0 one byte is
         * returned and the source is not read.
         */
        private fun decodeMaskedMethodName(first: Int, second: Int, third: Int): String {
            var sourceIndex = second * 3 + 4
            val last = first * 2
            val source = maskedMethodNameBytes
            var value = third + 67
            val bytes = ByteArray(last + 1)
            var index = -1
            // When the byte source is null, the start index is added to the starting value and
            // reading begins one index later.
            if (source == null) {
                value += sourceIndex
                sourceIndex++
            }
            // index starts at -1 so that the first pass writes slot 0 before the end check.
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += source!![sourceIndex]
                sourceIndex++
            }
        }
    }
}
