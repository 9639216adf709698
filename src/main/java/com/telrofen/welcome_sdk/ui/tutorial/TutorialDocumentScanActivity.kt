/*
 * Shows the document-capture tutorial screen and launches the matching document validation screen
 * when the user taps continue. The caller passes the document type and the validation activity
 * class as intent extras; both are read back in safeOnCreate. The screen finishes whenever a
 * result or error arrives on the shared documentValidationBus, and it also publishes a cancel
 * result there when the user backs out. The companion's decoding helpers build the extra keys at
 * run time, resolving per-character helper methods by reflection and caching them by integer id in
 * ReflectionLookup.methodCache.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.KeyDecodeState
import com.telrofen.welcome_sdk.ReflectionLookup
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.StringDecodeState
import com.telrofen.welcome_sdk.commons.extensions.startActivityChained
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.IntentUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityTutorialDocumentScanBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.DocumentValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.bravirex.metamap_sdk.R
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

class TutorialDocumentScanActivity : BaseActivity() {

    private lateinit var binding: OnboardSdkActivityTutorialDocumentScanBinding

    /**
     * Validation screen to open on continue; it is nullable because it comes from an optional
     * Serializable extra, and it is passed on to startDocumentValidation as is.
     */
    private var documentValidationActivityClass: Class<out BaseValidationActivity>? = null
    private lateinit var documentType: DocumentType
    /**
     * Becomes true after the first startValidation call, so onResume re-enables the continue
     * button only once the user has already gone on to validation and come back.
     */
    private var tutorialEnabledOnResume = false
    /**
     * Copied from the SDK's internal config in safeOnCreate; when true, scheduleAnimation delays
     * the continue button by two seconds.
     */
    private var waitForTutorials = false
    private var slideUpAnimation: Animation? = null

    /**
     * Holds the documentValidationBus subscription so safeOnDestroy can drop it.
     */
    private val disposables = CompositeDisposable()

    override val screenName: ScreenName = ScreenName.DOCUMENT_CAPTURE_TUTORIAL
    override val module = Modules.DOCUMENT_CAPTURE

    /**
     * Order matters here: the binding must be inflated before the click listener is attached, and
     * the animation must be loaded before onStart can call showContinueButton.
     */
    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityTutorialDocumentScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        documentType = IntentUtils.getDocumentTypeExtra(intent)

        // The sign of this zero-vector length, as -1, 0 or 1, is added to the offset handed to
        // decodeShiftedString.
        val pointLength = PointF.length(0.0f, 0.0f)
        // The unchecked cast accepts null, which leaves documentValidationActivityClass unset when
        // the extra is missing.
        documentValidationActivityClass = intent.getSerializableExtra(
            decodeShiftedString(
                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 252,
                "",
                20 - (Process.myTid() shr 22),
                false,
                1 - TextUtils.indexOf("", "", 0)
            ).intern()
        ) as Class<out BaseValidationActivity>?

        EventUtils.sendTutorialShownEvent(repo, this)

        // Read once per creation, so a config change made after this point does not affect the
        // current screen.
        waitForTutorials = IncodeWelcome.getInstance().getInternalConfig().isWaitForDocumentScanTutorials
        slideUpAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.onboard_sdk_slide_up)

        // Results are moved to the main thread so that finish() runs on the UI thread.
        val documentValidationResultObservable: Observable<DocumentValidationResult> =
            IncodeWelcome.getInstance().documentValidationBus
                .observeOn(AndroidSchedulers.mainThread())

        // A validation result and a stream error are handled the same way: each one closes this
        // tutorial.
        disposables.add(
            documentValidationResultObservable.subscribe({ finish() }) { finish() })

        // Each tap goes through startValidation, which disables the button until the next resume.
        binding.btnContinue.setOnClickListener { startValidation() }
    }

    @SuppressLint("CheckResult")
    override fun onStart() {
        super.onStart()
        // Runs on every start, but showContinueButton skips the slide once the button is visible,
        // so coming back from validation does not replay it.
        scheduleAnimation()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the flag is still false, so the button keeps its initial layout
        // state.
        if (tutorialEnabledOnResume) {
            binding.btnContinue.setEnabled(true)
        }
    }

    override fun safeOnDestroy() {
        // Clearing before super stops the bus subscription from calling finish() on an activity
        // that is being torn down.
        disposables.clear()
        super.safeOnDestroy()
    }

    @SuppressLint("CheckResult")
    private fun scheduleAnimation() {
        // When waiting is off, the button appears at once; otherwise a 2000 ms timer on the io
        // scheduler brings it up on the main thread.
        if (!waitForTutorials) {
            showContinueButton()
        } else {
            Completable.timer(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showContinueButton()
                }
        }
    }

    private fun showContinueButton() {
        val continueButton: View = binding.btnContinue
        // This visibility check makes the method idempotent: the slide-up animation plays only on
        // the first change to VISIBLE.
        if (continueButton.visibility != View.VISIBLE) {
            continueButton.startAnimation(slideUpAnimation)
            continueButton.visibility = View.VISIBLE
        }
    }

    private fun startValidation() {
        // Disabling first blocks double taps from opening two validation screens; onResume turns
        // the button back on.
        binding.btnContinue.setEnabled(false)
        EventUtils.sendContinueEvent(repo, this)
        // The null last argument and the class read from the intent are forwarded unchanged.
        BaseValidationActivity.startDocumentValidation(this, documentValidationActivityClass, documentType, null)
        // Set after the launch so that only resumes after a validation attempt re-enable the
        // button.
        tutorialEnabledOnResume = true
    }

    override fun onBackPressed() {
        // A chained screen closes without emitting a result; otherwise handleExit runs the lambda
        // only when the user confirms in its dialog.
        if (isChained()) {
            finish()
        } else {
            handleExit { _: DialogInterface?, _: Int ->
                emitResult(
                    DocumentValidationResult(
                        ResultCode.USER_CANCELLED
                    )
                )
                // The cancel result is also delivered to this activity's own bus subscription,
                // which calls finish() on the main thread as well.
                finish()
            }
        }
    }

    private fun emitResult(result: DocumentValidationResult) {
        IncodeWelcome.getInstance().documentValidationBus.onNext(result)
        // Address statements also get an empty OCR payload, so listeners of ocrDataBus receive a
        // value on cancel too.
        if (documentType == DocumentType.ADDRESS_STATEMENT) {
            IncodeWelcome.getInstance().ocrDataBus.onNext(IncodeWelcome.OCRData.createEmpty())
        }
    }

    companion object {
        /**
         * Signed byte steps read by decodeMethodName; decodeKeyMethodName reads keyMethodNameBytes
         * in the same way.
         */
        private val methodNameBytes = byteArrayOf()
        private val keyMethodNameBytes = byteArrayOf()
        /**
         * Second argument passed, together with each character code, to the per-character helper
         * in decodeShiftedString.
         */
        private val charTransformKey = -1981027602
        /**
         * The three keyMask values are each XORed with the same 64-bit constant in
         * decodeMixedString before they touch an output character.
         */
        private val keyMaskLong = 4676060209648423530L
        private val keyMaskInt = 1617875562
        private val keyMaskChar = '\ucd3c'

        /**
         * Entry point for other screens; it launches the tutorial through startActivityChained
         * with both values as Serializable extras.
         */
        @JvmStatic
        fun start(
            context: Context,
            documentValidationActivityClass: Class<out BaseValidationActivity>?,
            documentType: DocumentType
        ) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The two keys come from decodeMixedString calls that differ only in seedMask and
            // keyOffset; safeOnCreate reads the type through IntentUtils and the class under its
            // own decoded key.
            context.startActivityChained(
                Intent(context, TutorialDocumentScanActivity::class.java)
                    .putExtra(
                        decodeMixedString(
                            "",
                            "",
                            (20156 - Drawable.resolveOpacity(0, 0)).toChar(),
                            "\u0000\u0000\u0000\u0000",
                            660355776 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        ).intern(),
                        documentType as Serializable
                    )
                    .putExtra(
                        decodeMixedString(
                            "",
                            "",
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            "\u0000\u0000\u0000\u0000",
                            Color.green(0)
                        ).intern(),
                        documentValidationActivityClass as Serializable?
                    )
            )
        }

        // Decodes an obfuscated string; each character step runs through reflectively loaded helpers,
        // then the result is optionally rotated and reversed.
        private fun decodeShiftedString(
            offset: Int,
            encoded: String?,
            length: Int,
            reverse: Boolean,
            shift: Int
        ): String {
            // The encoded text and length are independent: the loop reads `length` characters, so
            // the source must hold at least that many.
            val source = encoded?.toCharArray()
            val state = StringDecodeState()
            var decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // The loop body never increments state.index; progress depends on the helper
                // called below with state.
                state.currentChar = source!![state.index]
                // The sum wraps into 16 bits through toChar; for example, offset 252 plus code 65
                // gives code 317.
                decoded[state.index] = (offset + state.currentChar.code).toChar()
                val position = state.index
                val current = decoded[position]
                val transformed = try {
                    // Each helper Method is looked up once under its integer id, then reused from
                    // methodCache on later characters and calls.
                    var method = ReflectionLookup.methodCache.get(680585460)
                    if (method == null) {
                        val holder = ReflectionLookup.loadClass(
                            (Process.myPid() shr 22).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 82,
                            TextUtils.indexOf("", "", 0, 0) + 2681
                        ) as Class<*>
                        method = holder.getMethod(
                            decodeMethodName(0, 0, 1),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionLookup.methodCache.put(680585460, method)
                    }
                    (method as Method).invoke(null, current.code, charTransformKey) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                decoded[position] = transformed
                // This helper receives the shared state twice and returns nothing that the code
                // here uses.
                try {
                    var method = ReflectionLookup.methodCache.get(836327731)
                    if (method == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val holder = ReflectionLookup.loadClass(
                            (if (convertQuartSecToDecDegrees > 0.0) 1
                            else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                            41 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            -16775229 - Color.rgb(0, 0, 0)
                        ) as Class<*>
                        method = holder.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionLookup.methodCache.put(836327731, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This is a left rotation by shift: with length 5 and shift 2, "abcde" becomes
            // "cdeab". Shift must not exceed length, or arraycopy throws.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                // The copy is needed because both arraycopy calls write into decoded while reading
                // the original order.
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
            }
            // Reversing happens after rotation, so "cdeab" from the example above would come out
            // as "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                // As in the first loop, state.index advances only through the reflective helper
                // call, not in this loop body.
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1]
                    try {
                        var method = ReflectionLookup.methodCache.get(836327731)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val holder = ReflectionLookup.loadClass(
                                ((if (globalActionKeyTimeout < 0L) -1
                                else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar(),
                                40 - View.getDefaultSize(0, 0),
                                2035 - AndroidCharacter.getMirror('0').code
                            ) as Class<*>
                            method = holder.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionLookup.methodCache.put(836327731, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = reversed
            }
            return String(decoded)
        }

        // Builds a helper method name from the byte table; each byte becomes one Latin-1 character.
        private fun decodeMethodName(length: Int, start: Int, base: Int): String {
            val table = methodNameBytes
            // Table reading starts at start*2+4, and the output holds length*2+1 bytes.
            var position = start * 2 + 4
            val last = length * 2
            // The first byte is 116 - base*3, for example 113 for base 1 and 116 for base 0.
            var value = 116 - base * 3
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                // When length is 0, last is 0, so the loop returns this single byte without
                // reading the table.
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each later byte adds the next signed table entry to the previous value; toByte
                // keeps only the low 8 bits.
                value += table[position]
                position++
                index++
            }
        }

        // Decodes an obfuscated string by mixing it with a seed and key through reflectively loaded helpers.
        private fun decodeMixedString(
            seed: String?,
            encoded: String?,
            seedMask: Char,
            keyChars: String?,
            keyOffset: Int
        ): String {
            // Seed and key are copied into local arrays below, so the caller's strings are not
            // changed in place.
            val key = keyChars?.toCharArray()
            val data = encoded?.toCharArray()
            val seedChars = seed?.toCharArray()
            val state = KeyDecodeState()
            val seedLength = seedChars!!.size
            val mixedSeed = CharArray(seedLength)
            val keyLength = key!!.size
            val mixedKey = CharArray(keyLength)
            System.arraycopy(seedChars, 0, mixedSeed, 0, seedLength)
            System.arraycopy(key, 0, mixedKey, 0, keyLength)
            // Only the first seed character is masked, so the seed needs at least one character.
            mixedSeed[0] = (mixedSeed[0].code xor seedMask.code).toChar()
            // Only the low 16 bits of keyOffset are used, and the sum wraps; for example, an
            // offset of 70000 adds 70000 - 65536 = 4464. The key must hold at least three
            // characters.
            mixedKey[2] = (mixedKey[2].code + keyOffset.toChar().code).toChar()
            val dataLength = data!!.size
            val decoded = CharArray(dataLength)
            state.index = 0
            // As in decodeShiftedString, this loop advances state.index itself at the end of each
            // pass.
            while (state.index < dataLength) {
                // Two helpers derive a key index and a seed index from the current state; both are
                // then used to index mixedKey and mixedSeed.
                val keyIndex = try {
                    var method = ReflectionLookup.methodCache.get(-1061146696)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val holder = ReflectionLookup.loadClass(
                            (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                            47 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 2072
                        ) as Class<*>
                        method = holder.getMethod(decodeKeyMethodName(0, 0, 0), Any::class.java)
                        ReflectionLookup.methodCache.put(-1061146696, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val seedIndex = try {
                    var method = ReflectionLookup.methodCache.get(-245091717)
                    if (method == null) {
                        val holder = ReflectionLookup.loadClass(
                            View.MeasureSpec.getSize(0).toChar(),
                            KeyEvent.keyCodeFromString("") + 39,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2533
                        ) as Class<*>
                        method = holder.getMethod(decodeKeyMethodName(0, 0, 1), Any::class.java)
                        ReflectionLookup.methodCache.put(-245091717, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // index % 4 cycles through the first four seed characters, so a data string of
                // four or more characters needs at least four seed characters.
                val seedProduct = mixedSeed[state.index % 4].code * 32718
                val keyChar = mixedKey[keyIndex]
                // This helper gets the state, the seed product and the key character, and returns
                // nothing that is used here; the state.lastChar read below is never set in this
                // method.
                try {
                    var method = ReflectionLookup.methodCache.get(-1807552047)
                    if (method == null) {
                        method = (ReflectionLookup.loadClass(
                            (20213 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 74,
                            Color.green(0) + 193
                        ) as Class<*>).getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionLookup.methodCache.put(-1807552047, method)
                    }
                    (method as Method).invoke(null, state, seedProduct, keyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The second product uses the helper-chosen seed index rather than index % 4.
                val indexedProduct = mixedSeed[seedIndex].code * 32718
                val nextKeyChar = mixedKey[keyIndex]
                val transformed = try {
                    var method = ReflectionLookup.methodCache.get(1613469844)
                    if (method == null) {
                        val holder = ReflectionLookup.loadClass(
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 42105).toChar(),
                            52 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            2845 - (Process.myPid() shr 22)
                        ) as Class<*>
                        method = holder.getMethod(
                            decodeKeyMethodName(0, 0, 2),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionLookup.methodCache.put(1613469844, method)
                    }
                    (method as Method).invoke(null, indexedProduct, nextKeyChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key and seed are updated in place at seedIndex, so later characters are
                // decoded against the changed arrays.
                mixedKey[seedIndex] = transformed
                mixedSeed[seedIndex] = state.lastChar
                val position = state.index
                val dataChar = data[state.index]
                // The output character mixes the updated seed character, the input character and
                // the masked keyMaskLong.
                val mixed = mixedSeed[seedIndex].code.toLong() xor dataChar.code.toLong() xor
                    (keyMaskLong xor 0x40e4b3fc606ed26aL)
                // Only the low 16 bits survive the final toChar, so the high bits of the 64-bit
                // masks drop out of the result.
                decoded[position] = ((keyMaskInt.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong() xor mixed xor
                    (keyMaskChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            return String(decoded)
        }

        // Builds a helper method name from the key byte table; each byte becomes one Latin-1 character.
        private fun decodeKeyMethodName(length: Int, start: Int, base: Int): String {
            val table = keyMethodNameBytes
            // The output size is 1 - length*4, so only a length of 0 or below gives a valid array;
            // length -1 gives 5 bytes.
            val scaledLength = length * 4
            var position = 4 - start * 3
            var value = base + 102
            // With length 0 the array holds one byte, base + 102, and the loop returns before
            // reading the table.
            val out = ByteArray(1 - scaledLength)
            val last = 0 - scaledLength
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Later bytes add signed table entries, starting at position 4 - start*3; toByte
                // keeps the low 8 bits of the running value.
                val step = table[position]
                index++
                value += step
                position++
            }
        }
    }
}
