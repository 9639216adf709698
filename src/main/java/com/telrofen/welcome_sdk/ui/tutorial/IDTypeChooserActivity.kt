/*
 * Shows a choice between a national ID and a passport, then records the choice through the
 * injected presenter and moves on to a tutorial, a validation screen or an NFC scan screen,
 * depending on the active module. safeOnCreate reads the launch configuration from intent extras
 * into fields, and createTutorialIntent copies most of those fields into the outgoing intent so
 * the next screen receives the same setup. The extra names are not literals: each is produced at
 * runtime by decryptString or decryptBlocks, which write a String into element 0 of a one-element
 * array that the caller then interns. Those helpers share mutable companion state (keys, tables
 * and two counters) and call helper methods by reflection, caching each Method in ReflectionCache
 * under a fixed integer id.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityIdtypeChooserBinding
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase
import java.io.Serializable
import java.lang.reflect.Method
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements IDTypeChooserContract.View so the presenter can call back into it. The fields below
 * hold the launch configuration; all of them are filled in safeOnCreate before the click listeners
 * are registered, so they must not be read earlier.
 */
class IDTypeChooserActivity : BaseActivity(), IDTypeChooserContract.View {
    override val screenName = ScreenName.ID_TYPE_CHOOSER

    /**
     * Screen class started after the tutorial, or straight away when no tutorial is shown;
     * ValidationActivity is used when the extra is absent.
     */
    private var nextActivity: Class<out BaseValidationActivity>? = null
    private lateinit var binding: OnboardSdkActivityIdtypeChooserBinding
    /**
     * Read in createTutorialIntent: when true, the chosen tutorial class is launched and carries
     * nextActivity onward; when false, nextActivity is launched directly.
     */
    private var showTutorial: Boolean = false
    private var skipIntro: Boolean = false
    private var allowBack: Boolean = false
    private var isFromDeepLink: Boolean = false
    /**
     * Cast from the extra without a fallback, so the caller must supply it; a missing extra makes
     * the cast in safeOnCreate throw.
     */
    private lateinit var idCategory: IdCategory
    private lateinit var uxMode: IdScan.AutocaptureUXMode
    private var scanStep: IdScan.ScanStep? = null
    /**
     * The values 60, 25 and 3 given to getIntExtra in safeOnCreate apply only when the matching
     * extra is missing; these fields are then forwarded unchanged.
     */
    private var closeButtonMode: Int = 0
    private var exitMode: Int = 0
    private var retryCount: Int = 0
    private var showHints: Boolean = false

    @Inject
    lateinit var mPresenter: IDTypeChooserPresenter

    /**
     * Starts as Modules.ID but is overwritten from the extras in safeOnCreate; its value selects
     * the branch in both button handlers.
     */
    override var module: Modules = Modules.ID

    override fun isDelayedOnboardingSupported(): Boolean {
        return true
    }

    /**
     * Order matters: the view is inflated first, then the presenter is injected, then the extras
     * are read, and the click listeners come last, so a click can only reach handlers whose fields
     * and presenter are ready. The suppression covers the unchecked cast of the Serializable extra
     * to a Class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityIdtypeChooserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Builds the Dagger component from the repository component of the global IncodeWelcome
        // instance plus a module wrapping this view; inject fills mPresenter.
        DaggerIDTypeChooserComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
                .iDTypeChooserPresenterModule(IDTypeChooserPresenterModule(this))
                .build()
                .inject(this)
        // Posted rather than called directly, so the widths are equalized after this method
        // returns, once the buttons have been laid out.
        binding.btnID.post {
            equalizeButtons()
        }

        // The arguments mix literals with platform calls whose results follow from their inputs;
        // for example uptimeMillis() is positive on a running device, so compareTo(0L) gives 1 and
        // the first argument is -61 - 1 = -62.
        val nextActivityKey = arrayOfNulls<Any>(1)
        decryptString(
                -61 - SystemClock.uptimeMillis().compareTo(0L),
                -1657767892 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toShort(),
                -1396319983 - (ViewConfiguration.getTouchSlop() shr 8),
                (122 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte(),
                nextActivityKey
        )
        // A missing extra gives null and the elvis falls back to ValidationActivity; an extra of
        // another type fails the cast.
        nextActivity = intent.getSerializableExtra((nextActivityKey[0] as String).intern()) as Class<out BaseValidationActivity>?
                ?: ValidationActivity::class.java

        val idCategoryKey = arrayOfNulls<Any>(1)
        decryptString(
                -63 - TextUtils.lastIndexOf("", '0'),
                -1657767874 - ExpandableListView.getPackedPositionChild(0L),
                Color.red(0).toShort(),
                TextUtils.indexOf("", "") - 1396319983,
                (83 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte(),
                idCategoryKey
        )
        // No fallback here: an absent extra makes the cast to the non-null IdCategory throw.
        idCategory = intent.getSerializableExtra((idCategoryKey[0] as String).intern()) as IdCategory

        val showTutorialKey = arrayOfNulls<Any>(1)
        // decryptBlocks takes a data array and the length of the resulting name; here the length
        // is 18 plus a right shift of the key repeat delay.
        decryptBlocks(intArrayOf(), (ViewConfiguration.getKeyRepeatDelay() shr 16) + 18, showTutorialKey)
        showTutorial = intent.getBooleanExtra((showTutorialKey[0] as String).intern(), false)

        val moduleKey = arrayOfNulls<Any>(1)
        decryptBlocks(intArrayOf(), View.MeasureSpec.getSize(0) + 11, moduleKey)
        // Replaces the default module. Like idCategory, it has no fallback, so the extra is
        // required.
        module = intent.getSerializableExtra((moduleKey[0] as String).intern()) as Modules

        val skipIntroKey = arrayOfNulls<Any>(1)
        decryptBlocks(intArrayOf(), 31 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), skipIntroKey)
        skipIntro = intent.getBooleanExtra((skipIntroKey[0] as String).intern(), false)

        val allowBackKey = arrayOfNulls<Any>(1)
        decryptBlocks(intArrayOf(), -16777184 - Color.rgb(0, 0, 0), allowBackKey)
        allowBack = intent.getBooleanExtra((allowBackKey[0] as String).intern(), false)

        val deepLinkKey = arrayOfNulls<Any>(1)
        decryptBlocks(intArrayOf(), 61 - AndroidCharacter.getMirror('0').code, deepLinkKey)
        isFromDeepLink = intent.getBooleanExtra((deepLinkKey[0] as String).intern(), false)

        val uxModeKey = arrayOfNulls<Any>(1)
        decryptString(
                -63 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 1657767858,
                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort(),
                Color.blue(0) - 1396319983,
                (TextUtils.lastIndexOf("", '0') - 90).toByte(),
                uxModeKey
        )
        // A missing parcelable falls back to Constants.DEFAULT_UX_MODE, so uxMode is non-null
        // afterwards.
        uxMode = intent.getParcelableExtra<IdScan.AutocaptureUXMode>((uxModeKey[0] as String).intern())
                ?: Constants.DEFAULT_UX_MODE

        val scanStepKey = arrayOfNulls<Any>(1)
        decryptString(
                -62 - (ViewConfiguration.getEdgeSlop() shr 16),
                -1657767837 - Process.getGidForName(""),
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toShort(),
                -1396319983 - (ViewConfiguration.getLongPressTimeout() shr 16),
                (-54 - View.resolveSizeAndState(0, 0, 0)).toByte(),
                scanStepKey
        )
        // Uses a safe cast, so a missing extra or one of another type leaves scanStep null;
        // createTutorialIntent then forwards the null.
        scanStep = intent.getSerializableExtra((scanStepKey[0] as String).intern()) as? IdScan.ScanStep

        val exitModeKey = arrayOfNulls<Any>(1)
        // complexToFraction(0, 0f, 0f) returns 0.0f, so the sign expression below is 0 and the
        // name length is 23 - 0 = 23.
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        decryptBlocks(intArrayOf(), 23 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1), exitModeKey)
        // Returns 25 when the extra is absent.
        exitMode = intent.getIntExtra((exitModeKey[0] as String).intern(), 25)

        val closeButtonKey = arrayOfNulls<Any>(1)
        decryptBlocks(intArrayOf(), View.resolveSize(0, 0) + 27, closeButtonKey)
        closeButtonMode = intent.getIntExtra((closeButtonKey[0] as String).intern(), 60)

        val retryCountKey = arrayOfNulls<Any>(1)
        decryptBlocks(intArrayOf(), TextUtils.lastIndexOf("", '0', 0) + 21, retryCountKey)
        retryCount = intent.getIntExtra((retryCountKey[0] as String).intern(), 3)

        val showHintsKey = arrayOfNulls<Any>(1)
        decryptBlocks(intArrayOf(), (ViewConfiguration.getScrollDefaultDelay() shr 16) + 23, showHintsKey)
        showHints = intent.getBooleanExtra((showHintsKey[0] as String).intern(), false)

        // Both handlers end in finish(), so this screen leaves the back stack after either choice.
        binding.btnID.setOnClickListener {
            binding.btnID.preventDoubleClick()
            onIdSelected()
        }
        binding.btnPassport.setOnClickListener {
            binding.btnPassport.preventDoubleClick()
            onPassportSelected()
        }
    }

    /**
     * Delegates to LayoutUtils with both buttons. It needs measured views, which is why
     * safeOnCreate posts it.
     */
    private fun equalizeButtons() {
        LayoutUtils.equalizeWidths(binding.btnID, binding.btnPassport)
    }

    /**
     * View-contract callback: closes the screen without submitting a result here.
     */
    override fun goBack() {
        finish()
    }

    /**
     * For the ID module, saves the ID type together with the category and starts the front-side
     * tutorial chain. For NFC_SCAN, saves only the NFC ID type, with no category, and starts the
     * NFC screen. Every branch falls through to finish().
     */
    private fun onIdSelected() {
        when (module) {
            Modules.ID -> {
                mPresenter.persistIdType(IdScan.IdType.ID, idCategory)
                startActivity(createTutorialIntent(TutorialFrontActivity::class.java))
            }

            Modules.NFC_SCAN -> {
                mPresenter.persistNfcIdType(IdScan.IdType.ID)
                launchNfcActivity()
            }

            else -> {
                val messageKey = arrayOfNulls<Any>(1)
                decryptString(
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 62,
                        (ViewConfiguration.getWindowTouchSlop() shr 8) - 1657767823,
                        (1 - SystemClock.elapsedRealtime().compareTo(0L)).toShort(),
                        -1396319999 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (33 - SystemClock.elapsedRealtime().compareTo(0L)).toByte(),
                        messageKey
                )
                // The exception is created but not thrown; the screen still closes.
                RuntimeException((messageKey[0] as String).intern())
            }
        }

        // Runs after startActivity, so the next screen is started before this one is removed, and
        // backing out of it does not return here.
        finish()
    }

    /**
     * Mirrors onIdSelected for passports. The ID path differs in two ways: it uses
     * TutorialPassportActivity, and it adds an extra with ValidationPhase.SCAN_PASSPORT so the
     * flow scans a passport.
     */
    private fun onPassportSelected() {
        when (module) {
            Modules.ID -> {
                mPresenter.persistIdType(IdScan.IdType.PASSPORT, idCategory)
                val tutorialIntent = createTutorialIntent(TutorialPassportActivity::class.java)
                val phaseKey = arrayOfNulls<Any>(1)
                decryptString(
                        KeyEvent.keyCodeFromString("") - 62,
                        -1657767773 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        ((Process.getThreadPriority(0) + 20) shr 6).toShort(),
                        -1396319983 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (-101 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte(),
                        phaseKey
                )
                // The cast to Serializable selects the putExtra(String, Serializable) overload.
                tutorialIntent.putExtra((phaseKey[0] as String).intern(), ValidationPhase.SCAN_PASSPORT as Serializable)
                startActivity(tutorialIntent)
            }

            Modules.NFC_SCAN -> {
                mPresenter.persistNfcIdType(IdScan.IdType.PASSPORT)
                launchNfcActivity()
            }

            else -> {
                val messageKey = arrayOfNulls<Any>(1)
                decryptString(
                        AndroidCharacter.getMirror('0').code - 110,
                        -1657767824 - TextUtils.lastIndexOf("", '0', 0, 0),
                        ExpandableListView.getPackedPositionGroup(0L).toShort(),
                        -1396319999 - View.MeasureSpec.getMode(0),
                        (Process.getGidForName("") + 33).toByte(),
                        messageKey
                )
                // The exception is created but not thrown; the screen still closes.
                RuntimeException((messageKey[0] as String).intern())
            }
        }

        finish()
    }

    /**
     * c is used only when showTutorial is true; otherwise the intent targets nextActivity and c is
     * ignored. The method then copies idCategory, skipIntro, allowBack, uxMode, scanStep,
     * isFromDeepLink, exitMode, closeButtonMode, retryCount and showHints; showTutorial and module
     * are not forwarded.
     */
    private fun createTutorialIntent(c: Class<*>): Intent {
        val tutorialIntent: Intent
        if (showTutorial) {
            tutorialIntent = Intent(this, c)
            val nextActivityKey = arrayOfNulls<Any>(1)
            decryptString(
                    TextUtils.indexOf("", "", 0) - 62,
                    -1657767894 + SystemClock.elapsedRealtimeNanos().compareTo(0L),
                    (Process.myPid() shr 22).toShort(),
                    -1396319982 + KeyEvent.getModifierMetaStateMask().toByte(),
                    (Color.argb(0, 0, 0, 0) + 122).toByte(),
                    nextActivityKey
            )
            // Forwards nextActivity so the tutorial screen can start it later. The cast to
            // Serializable? selects the Serializable overload.
            tutorialIntent.putExtra((nextActivityKey[0] as String).intern(), nextActivity as Serializable?)
        } else {
            tutorialIntent = Intent(this, nextActivity)
        }

        val idCategoryKey = arrayOfNulls<Any>(1)
        decryptString(
                TextUtils.indexOf("", '0', 0, 0) - 61,
                -1657767874 + ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toShort(),
                -1396319983 - Drawable.resolveOpacity(0, 0),
                (83 - Color.argb(0, 0, 0, 0)).toByte(),
                idCategoryKey
        )
        // Interned once and used as the key for the category extra on the next line.
        val idCategoryName = (idCategoryKey[0] as String).intern()
        tutorialIntent.putExtra(idCategoryName, idCategory as Serializable)

        val skipIntroKey = arrayOfNulls<Any>(1)
        // The reader and the writer must produce the same name. Here the length is 32 - 0 = 32. In
        // safeOnCreate it is 31 minus a comparison against getPackedPositionForChild(0, 0), which
        // has its top bit set, so it is negative, the comparison gives -1, and the length is also
        // 32.
        decryptBlocks(intArrayOf(), 32 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), skipIntroKey)
        tutorialIntent.putExtra((skipIntroKey[0] as String).intern(), skipIntro)

        val allowBackKey = arrayOfNulls<Any>(1)
        // convertQuartSecToDecDegrees(0) returns 0.0, so the sign term is 0 and the length is 32.
        // This matches safeOnCreate, where -16777184 - Color.rgb(0, 0, 0) = -16777184 + 16777216 =
        // 32.
        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        decryptBlocks(intArrayOf(), (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 32, allowBackKey)
        tutorialIntent.putExtra((allowBackKey[0] as String).intern(), allowBack)

        val uxModeKey = arrayOfNulls<Any>(1)
        // The default scroll friction is positive, which makes the sign term below 1.
        val uptimeMillis = SystemClock.uptimeMillis()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        decryptString(
                uptimeMillis.compareTo(0L) - 63,
                -1657767859 + (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                (ViewConfiguration.getPressedStateDuration() shr 16).toShort(),
                -1396319983 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                (-91 - View.resolveSizeAndState(0, 0, 0)).toByte(),
                uxModeKey
        )
        val uxModeName = (uxModeKey[0] as String).intern()
        // The cast to Parcelable selects the Parcelable overload, matching the getParcelableExtra
        // read on the receiving side.
        tutorialIntent.putExtra(uxModeName, uxMode as Parcelable)

        val scanStepKey = arrayOfNulls<Any>(1)
        decryptString(
                -62 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                -1657767836 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                (-16777216 - Color.rgb(0, 0, 0)).toShort(),
                -1396319983 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                ((ViewConfiguration.getScrollDefaultDelay() shr 16) - 54).toByte(),
                scanStepKey
        )
        // scanStep may be null; the extra is still put, with a null value.
        tutorialIntent.putExtra((scanStepKey[0] as String).intern(), scanStep as Serializable?)

        val deepLinkKey = arrayOfNulls<Any>(1)
        // elapsedRealtimeNanos() is positive, so the length is 1 + 12 = 13. This matches
        // safeOnCreate, where getMirror('0') returns '0' (code 48) and 61 - 48 = 13.
        decryptBlocks(intArrayOf(), SystemClock.elapsedRealtimeNanos().compareTo(0L) + 12, deepLinkKey)
        tutorialIntent.putExtra((deepLinkKey[0] as String).intern(), isFromDeepLink)

        val exitModeKey = arrayOfNulls<Any>(1)
        decryptBlocks(intArrayOf(), KeyEvent.keyCodeFromString("") + 23, exitModeKey)
        tutorialIntent.putExtra((exitModeKey[0] as String).intern(), exitMode)

        val closeButtonKey = arrayOfNulls<Any>(1)
        // Elapsed CPU time is positive, so the length is 27. This equals resolveSize(0, 0) + 27 in
        // safeOnCreate, since resolveSize(0, 0) returns 0.
        decryptBlocks(intArrayOf(), Process.getElapsedCpuTime().compareTo(0L) + 26, closeButtonKey)
        tutorialIntent.putExtra((closeButtonKey[0] as String).intern(), closeButtonMode)

        val retryCountKey = arrayOfNulls<Any>(1)
        // myTid() shr 22 is 0 for thread ids below 2^22, giving 20. This matches lastIndexOf("",
        // '0', 0) + 21 = -1 + 21 in safeOnCreate.
        decryptBlocks(intArrayOf(), (Process.myTid() shr 22) + 20, retryCountKey)
        tutorialIntent.putExtra((retryCountKey[0] as String).intern(), retryCount)

        val showHintsKey = arrayOfNulls<Any>(1)
        val scrollFriction1 = ViewConfiguration.getScrollFriction()
        // A positive friction gives 24 - 1 = 23, the same length used for the hints name in
        // safeOnCreate.
        decryptBlocks(intArrayOf(), 24 - (if (scrollFriction1 > 0.0f) 1 else if (scrollFriction1 == 0.0f) 0 else -1), showHintsKey)
        tutorialIntent.putExtra((showHintsKey[0] as String).intern(), showHints)
        return tutorialIntent
    }

    /**
     * Checks for a class by name and, when it loads, starts the activity named by a second string.
     * If loading throws, it tries a second pair of names. If both fail, it logs the error and
     * returns without starting anything, while the caller still calls finish().
     */
    private fun launchNfcActivity() {
        // Tries the primary class first and falls back to the alternative one.
        val className: String = try {
            val primaryClassKey = arrayOfNulls<Any>(1)
            decryptBlocks(intArrayOf(), 59 - View.MeasureSpec.makeMeasureSpec(0, 0), primaryClassKey)
            // The loaded Class is discarded; only whether forName throws decides which branch
            // supplies the activity name.
            Class.forName((primaryClassKey[0] as String).intern())
            val primaryActivityKey = arrayOfNulls<Any>(1)
            decryptBlocks(intArrayOf(), (ViewConfiguration.getScrollBarSize() shr 8) + 59, primaryActivityKey)
            (primaryActivityKey[0] as String).intern()
        } catch (e: Exception) {
            try {
                val fallbackClassKey = arrayOfNulls<Any>(1)
                val minVolume = AudioTrack.getMinVolume()
                decryptString(
                        Gravity.getAbsoluteGravity(0, 0) - 62,
                        -1657767751 + Color.red(0),
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toShort(),
                        TextUtils.getCapsMode("", 0, 0) - 1396319985,
                        (View.getDefaultSize(0, 0) - 106).toByte(),
                        fallbackClassKey
                )
                Class.forName((fallbackClassKey[0] as String).intern())
                val fallbackActivityKey = arrayOfNulls<Any>(1)
                decryptString(
                        -62 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        -1657767752 - Process.getGidForName(""),
                        Color.red(0).toShort(),
                        -1396319985 - (Process.myTid() shr 22),
                        (-106 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(),
                        fallbackActivityKey
                )
                (fallbackActivityKey[0] as String).intern()
            } catch (e1: Exception) {
                // Reached only when both class lookups throw; the Exception is logged through
                // Timber and no activity is launched.
                Timber.e(e1)
                return
            }
        }
        // setClassName with this context resolves the class name within this application's
        // package.
        startActivity(Intent().setClassName(this, className))
    }

    /**
     * Defers to handleExit from the base activity with a listener; the cancelled result is
     * submitted only when that listener is invoked.
     */
    override fun onBackPressed() {
        handleExit { dialogInterface, i -> onExitConfirmed(this, dialogInterface, i) }
    }

    /**
     * The dialog and which-button arguments exist to match the listener's shape and are unused,
     * hence the suppression; activity is always this screen.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onExitConfirmed(activity: IDTypeChooserActivity, dialogInterface: DialogInterface, i: Int) {
        activity.mPresenter.submitCancelledResult()
    }

    /**
     * These fields are per class, not per instance. Every decode call reads and changes them, so
     * results depend on their current values as well as on the arguments.
     */
    companion object {
        // Bit pattern 0xce405ea273f9047d, used to unmask table entries.
        private const val TABLE_MASK = -0x31bfa15d8c06fb83L

        /**
         * Key bytes read by decodeMethodName once it needs more than one output byte; set in init.
         */
        private var decodeKeyBytes: kotlin.ByteArray? = null
        /**
         * Masked with 5, 7 or 0x1f to derive the base byte passed to decodeMethodName.
         */
        private var decodeSeed = 0
        /**
         * keyA, keyB and keyC are passed to the reflected helpers or xored with TABLE_MASK to
         * shift table indices and lengths in decryptString.
         */
        private var keyA = 0
        private var keyB = 0
        private var keyC = 0
        /**
         * Whether byteTable or shortTable is null decides which path decryptString reads from;
         * initTables sets byteTable and intTable and leaves shortTable null.
         */
        private var byteTable: kotlin.ByteArray? = null
        private var shortTable: kotlin.ShortArray? = null
        private var intTable: kotlin.IntArray? = null
        /**
         * stateA and stateB are counters kept in 0..127 by the modulo operations. Each step
         * updates them, and their parity picks branches in decryptString.
         */
        private var stateA = 0
        private var stateB = 1

        /**
         * Runs once, on first use of the companion, so the keys and tables are set before any
         * decode call. The two trailing platform calls have their results discarded.
         */
        init {
            decodeKeyBytes = byteArrayOf()
            decodeSeed = 107
            initTables()
            TextUtils.indexOf("", '0')
            MotionEvent.axisFromString("")
        }

        /**
         * Sets the three keys and the byte and int tables. shortTable is not touched, so it stays
         * null.
         */
        private fun initTables() {
            keyA = 288785320
            keyB = 1945699392
            keyC = 549659433
            byteTable = byteArrayOf()
            intTable = intArrayOf()
        }

        // Decodes a block-ciphered string of the given length into out[0].
        private fun decryptBlocks(data: IntArray, length: Int, out: Array<Any?>) {
            val state = CipherState()
            val block = CharArray(4)
            val result = CharArray(data.size * 2)
            var table = intTable
            if (table != null) {
                val size = table.size
                val decoded = IntArray(size)
                for (index in 0 until size) {
                    val value = table[index]
                    decoded[index] = try {
                        val args = arrayOf<Any?>(value)
                        // The Method is looked up in ReflectionCache by a fixed id and, on a miss,
                        // resolved once through ReflectionCache.loadClass and decodeMethodName,
                        // then stored for later calls.
                        var method = ReflectionCache.methodCache.get(-2048914987)
                        if (method == null) {
                            val clazz = ReflectionCache.loadClass(
                                    (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                                    46 - TextUtils.getOffsetBefore("", 0),
                                    2072 - TextUtils.getOffsetBefore("", 0)
                            ) as Class<*>
                            val nameBase = (decodeSeed and 5).toByte()
                            val nameSeed = (nameBase - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(nameBase, nameSeed.toShort(), nameSeed.toInt(), name)
                            method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-2048914987, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (t: Throwable) {
                        // Unwraps the InvocationTargetException from Method.invoke, so callers see
                        // the helper's own exception instead of the wrapper.
                        throw t.cause ?: t
                    }
                }
                table = decoded
            }
            // Fails with a NullPointerException if intTable is null; its mapped size fixes how
            // many keys are copied.
            val keyCount = table!!.size
            val keys = IntArray(keyCount)
            var source = intTable
            if (source != null) {
                val counter = stateB + 9
                stateA = counter % 128
                val size: Int
                val decoded: IntArray
                if (counter % 2 != 0) {
                    size = source.size
                    decoded = IntArray(size)
                } else {
                    size = source.size
                    decoded = IntArray(size)
                }
                var index = 0
                while (index < size) {
                    val step = stateB + 33
                    stateA = step % 128
                    val value = source[index]
                    decoded[index] = try {
                        val args = arrayOf<Any?>(value)
                        var method = ReflectionCache.methodCache.get(-2048914987)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val clazz = ReflectionCache.loadClass(
                                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                                    elapsedRealtime.compareTo(0L) + 45,
                                    2071 - Process.getGidForName("")
                            ) as Class<*>
                            val nameBase = (decodeSeed and 5).toByte()
                            val nameSeed = (nameBase - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(nameBase, nameSeed.toShort(), nameSeed.toInt(), name)
                            method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-2048914987, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    index++
                    val next = stateA + 13
                    stateB = next % 128
                }
                source = decoded
            }
            // Copies the first keyCount mapped entries into keys, which CipherState.reverseKeys
            // then modifies in place.
            System.arraycopy(source!!, 0, keys, 0, keyCount)
            state.index = 0
            // state.index is not incremented by any statement here; it advances only through the
            // reflected calls that receive state, so the loop relies on them to end.
            while (state.index < data.size) {
                val counter = stateA + 41
                stateB = counter % 128
                // Each int is split into a high and a low 16-bit char and then rejoined. For
                // example, 0x00120034 gives the chars 0x0012 and 0x0034 and left = 0x00120034.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Applied before and after each block, so whatever it does to the key order is
                // undone before the next block.
                CipherState.reverseKeys(keys)
                val roundCounter = stateB + 1
                stateA = roundCounter % 128
                for (round in 0 until 16) {
                    // Each round xors the left half with that round's key, mixes it with
                    // CipherState.roundFunction, and combines it in a reflected helper; the halves
                    // then swap, so the new left is the old right and the new right is the
                    // helper's result.
                    state.left = state.left xor keys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val roundResult = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = ReflectionCache.methodCache.get(-488173847)
                        if (method == null) {
                            val clazz = ReflectionCache.loadClass(
                                    (Color.green(0) + 60168).toChar(),
                                    (KeyEvent.getMaxKeyCode() shr 16) + 51,
                                    View.MeasureSpec.getMode(0) + 801
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(nameSeed, nameSeed.toShort(), nameSeed.toInt(), name)
                            method = clazz.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-488173847, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    state.left = state.right
                    state.right = roundResult
                }
                // Swaps the halves back to undo the swap from the last round, then xors in the two
                // output keys.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.reverseKeys(keys)
                // Each block writes four chars starting at twice state.index, so blocks fill
                // result in order as index advances by pairs.
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache.get(819596022)
                    if (method == null) {
                        val clazz = ReflectionCache.loadClass(
                                ((ViewConfiguration.getTapTimeout() shr 16) + 31181).toChar(),
                                44 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 2118
                        ) as Class<*>
                        val nameBase = (decodeSeed and 7).toByte()
                        val nameSeed = (nameBase - 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameBase, nameSeed.toShort(), nameSeed.toInt(), name)
                        method = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(819596022, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // Only the first length chars form the returned name, so the length argument chosen by
            // each caller sets the name's size.
            out[0] = String(result, 0, length)
        }

        // Decodes a table-based string into out[0].
        private fun decryptString(lengthSeed: Int, offset: Int, shift: Short, seed: Int, mask: Byte, out: Array<Any?>) {
            val state = DecodeState()
            val builder = StringBuilder()
            val spoofKey = keyB
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = spoofKey
                args[0] = lengthSeed
                var method = ReflectionCache.methodCache.get(518462785)
                if (method == null) {
                    val first = Gravity.getAbsoluteGravity(0, 0).toChar()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val clazz = ReflectionCache.loadClass(
                            first,
                            45 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            KeyEvent.normalizeMetaState(0) + 1870
                    ) as Class<*>
                    val nameSeed: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(13, nameSeed.toShort(), nameSeed.toInt(), name)
                    method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(518462785, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            val extra: Int
            // A length of -1 together with an even counter selects the table lookup and sets extra
            // to 1, which also moves the start index up by one.
            if (length == -1) {
                val counter = stateB + 69
                stateA = counter % 128
                extra = if (counter % 2 == 0) 1 else 0
            } else {
                extra = 0
            }
            if (extra != 0) {
                var table = byteTable
                if (table != null) {
                    val counter = stateB + 23
                    stateA = counter % 128
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val value = table[index]
                        decoded[index] = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = ReflectionCache.methodCache.get(-532552691)
                            if (method == null) {
                                val clazz = ReflectionCache.loadClass(
                                        (((Process.getThreadPriority(0) + 20) shr 6) + 6323).toChar(),
                                        Color.rgb(0, 0, 0) + 16777293,
                                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1531
                                ) as Class<*>
                                val nameBase = (decodeSeed and 0x1f).toByte()
                                val nameSeed: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(nameBase, nameSeed.toShort(), nameSeed.toInt(), name)
                                method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-532552691, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                    }
                    table = decoded
                }
                if (table != null) {
                    val source = byteTable
                    val glareKey = keyA
                    // The same reflected helper that produced the first length now turns offset
                    // and keyA into a byteTable index.
                    val index = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = glareKey
                        args[0] = offset
                        var method = ReflectionCache.methodCache.get(518462785)
                        if (method == null) {
                            val clazz = ReflectionCache.loadClass(
                                    (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 45,
                                    Process.getGidForName("") + 1871
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(13, nameSeed.toShort(), nameSeed.toInt(), name)
                            method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(518462785, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    // The byte entry and keyB are unmasked, added and narrowed to a byte, so this
                    // length lies between -128 and 127; a value of zero or below skips the
                    // character loop.
                    length = ((source!![index].toLong() xor TABLE_MASK).toInt().toByte() +
                            (keyB.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                } else {
                    // Reached only when byteTable is null, so shortTable must be non-null.
                    length = ((shortTable!![offset + (keyA.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK).toInt().toShort() +
                            (keyB.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // Sets the starting table index. Entries are then consumed with state.index-- and
                // so are read in descending order: with length 5, the four table reads after the
                // first char come from the start index down to start - 3.
                state.index = offset + length - 2 + (keyA.toLong() xor TABLE_MASK).toInt() + extra
                val themeKey = keyC
                val target = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = themeKey
                    args[1] = seed
                    args[0] = state
                    var method = ReflectionCache.methodCache.get(-566690819)
                    if (method == null) {
                        val clazz = ReflectionCache.loadClass(
                                (44414 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 47,
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 1789
                        ) as Class<*>
                        val nameBase: Byte = 5
                        val nameSeed = (nameBase - 5).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameBase, nameSeed.toShort(), nameSeed.toInt(), name)
                        method = clazz.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                        ReflectionCache.methodCache.put(-566690819, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val counter = stateA + 81
                        stateB = counter % 128
                        decoded[index] = (table[index].toLong() xor TABLE_MASK).toInt().toByte()
                    }
                    table = decoded
                }
                // Only whether byteTable is set and the parity of a counter decide between reading
                // bytes and reading shorts in the loop below.
                val useBytes: Int
                if (table != null) {
                    val counter = stateA + 13
                    stateB = counter % 128
                    useBytes = if (counter % 2 != 0) 1 else 0
                } else {
                    useBytes = 0
                }
                state.count = 1
                val counter = stateA + 61
                stateB = counter % 128
                // count starts at 1 because the first char is already appended, so the loop adds
                // length - 1 chars.
                while (state.count < length) {
                    val step = stateB + 63
                    var parity = step % 128
                    stateA = parity
                    if (useBytes != 0) {
                        parity += 19
                        stateB = parity % 128
                        val next: Int
                        // With an even counter, the char is previous minus the entry ORed with the
                        // mask, shifted right by shift and xored with mask. With an odd counter,
                        // it is previous plus the unmasked entry offset by shift and xored with
                        // mask.
                        if (parity % 2 == 0) {
                            val value = (byteTable!![state.index--].toLong() or TABLE_MASK).toInt().toByte()
                            next = state.previous.code - ((value.toInt() ushr shift.toInt()).toByte().toInt() xor mask.toInt())
                        } else {
                            val value = (byteTable!![state.index--].toLong() xor TABLE_MASK).toInt().toByte()
                            next = state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())
                        }
                        state.current = next.toChar()
                    } else {
                        // Short path: the same addition rule, but with 16-bit entries from
                        // shortTable.
                        val value = (shortTable!![state.index--].toLong() xor TABLE_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Returns an empty string when length was zero or below, because nothing was appended.
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively called method into out[0].
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
        private fun decodeMethodName(base: Byte, count: Short, offset: Int, out: Array<Any?>) {
            var current = 111 - base
            val key = decodeKeyBytes
            val scaled = count * 3
            var position = 4 - offset * 2
            val output = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            // With no key bytes, the first byte is replaced by -last plus the start position, and
            // the position moves forward by one.
            if (key == null) {
                current = -last + position++
            }
            while (true) {
                output[index] = current.toByte()
                val next = index + 1
                // last is 0 - 3 * count, so the loop stops after writing the byte at that index.
                // Any later iteration would read the next key byte and subtract it from the
                // running value.
                if (index == last) {
                    out[0] = java.lang.String(output, 0).toString()
                    return
                }
                val delta = key!![position]
                position++
                index = next
                current = -delta + current
            }
        }
    }
}
