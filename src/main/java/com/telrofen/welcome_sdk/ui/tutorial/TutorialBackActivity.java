/*
 * Shows the tutorial screen for scanning the back of an ID. It reads capture settings from the
 * launching intent into fields, highlights part of the title, and reveals a Continue button either
 * at once or when a Lottie animation ends, depending on internal config. Continue copies every
 * setting onto a new intent for the chosen validation activity and finishes this one. Back goes
 * through handleExit, whose listener submits a cancelled result through the injected presenter
 * instead. Every intent extra key is built at runtime by decodeTable or decodeBlock, which look up
 * helper methods by reflection and cache them in ReflectionCache.methods.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.TableCipherState;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityTutorialBackBinding;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import com.bravirex.metamap_sdk.R;

import java.lang.reflect.Method;

import javax.inject.Inject;

/**
 * Implements TutorialContract.View so the injected presenter has a view to call back into. The
 * fields filled by InitExtras hold the capture settings only until proceedToValidation puts them
 * onto the outgoing intent.
 */
public class TutorialBackActivity extends BaseActivity implements TutorialContract.View {

    /**
     * Filled by the Dagger component built in safeOnCreate and null until inject(this) runs, so no
     * code path may use it before then; the back-press path relies on it in proceedToValidation.
     */
    @Inject
    TutorialBackPresenter presenter;

    /**
     * Assigned in safeOnCreate; showTutorialView, disableContinueButton and both button listeners
     * reach the views through it, so none of them may run before inflation.
     */
    private OnboardSdkActivityTutorialBackBinding binding;

    /**
     * getScreenName compares this with IdCategory.FIRST; it is also passed to the tutorial-shown
     * event and forwarded to the validation screen.
     */
    private IdCategory idCategory;
    private boolean maskFlag;
    private boolean commonFlag;
    private IdScan.AutocaptureUXMode uxMode;
    private IdScan.ScanStep scanStep;
    /**
     * Replaced with ValidationActivity.class when the intent carries none, so the Intent built in
     * proceedToValidation always has a target class.
     */
    private Class<? extends BaseValidationActivity> validationClass;
    /**
     * May stay null; proceedToValidation adds it to the outgoing intent only when it is set.
     */
    private ValidationPhase validationPhase;
    /**
     * Defaults to 25 when the launching intent has no matching extra.
     */
    private int glareExtra;
    /**
     * Defaults to 60 when the launching intent has no matching extra.
     */
    private int timeoutExtra;
    /**
     * Defaults to 3 when the launching intent has no matching extra.
     */
    private int modeExtra;
    private boolean blurFlag;

    /**
     * Loaded in safeOnCreate before either path can call showTutorialView, so the slide-up
     * animation exists by the time the button is revealed.
     */
    private Animation tutorialAnimation;

    /**
     * Guards onStart so the TalkBack announcement is made once for each activity instance, not
     * again each time the screen returns from the background.
     */
    private boolean voiceOverAnnounced = false;

    /**
     * Source bytes that decodeName subtracts, one per step after the first byte; set by initKeys.
     */
    private static byte[] nameBytes;
    private static int nameOffset;
    /**
     * decodeCounter and decodeSeed are shared by the decode helpers, and each update takes the
     * value modulo 128, which keeps it within 0 to 127.
     */
    private static int decodeCounter;
    private static int decodeSeed;
    /**
     * Shared by the lifecycle and button methods; each update likewise takes the value modulo 128.
     */
    private static int stateCounter;
    private static int stateSeed;
    /**
     * Character table that decodeTable indexes as row * width + column after passing each entry
     * through a reflected char mapping.
     */
    private static char[] encodedTable;
    /**
     * Passed through the same reflected char mapping to obtain the table width used for the row
     * and column arithmetic in decodeTable.
     */
    private static char encodedWidth;
    /**
     * Round keys for decodeBlock; each entry passes through a reflected int mapping, entries 0 to
     * 15 are used one per round and entries 16 and 17 are applied after the last round.
     */
    private static int[] encodedKeys;

    static {
        // Runs first so nameBytes is set before any decode helper can reach decodeName.
        initKeys();
        decodeCounter = 0;
        decodeSeed = 1;
        stateCounter = 0;
        stateSeed = 1;
        encodedTable = new char[]{};
        encodedWidth = '\uec62';
        encodedKeys = new int[]{};
    }

    /**
     * Called only from the static initializer; it sets nameBytes to a non-null array, so
     * decodeName takes its non-null branch.
     */
    static void initKeys() {
        nameBytes = new byte[]{};
        nameOffset = 208;
    }

    /**
     * Takes the activity as element 0 of the array; the three int arguments are not read.
     * Revealing is skipped when the button is already visible, so a second call does not replay
     * the slide-up. The method returns null on every path.
     */
    public static Object showTutorialView(Object[] os, int i, int i1, int i2) {
        TutorialBackActivity activity = (TutorialBackActivity) os[0];
        // ViewKt.isVisible is true only for View.VISIBLE, so the animation runs only while the
        // button is still hidden or gone.
        if (!ViewKt.isVisible(activity.binding.btnContinue)) {
            int i3 = stateSeed + 65;
            stateCounter = i3 % 128;
            if (i3 % 2 != 0) {
                activity.binding.btnContinue.startAnimation(activity.tutorialAnimation);
                activity.binding.btnContinue.setVisibility(1);
            } else {
                // The animation starts before the visibility change; 0 equals View.VISIBLE, so the
                // button appears and slides up together.
                activity.binding.btnContinue.startAnimation(activity.tutorialAnimation);
                activity.binding.btnContinue.setVisibility(0);
            }
        }
        int i3 = stateSeed + 101;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    @Override
    public void safeOnCreate(Bundle bundle) {

        // The base class runs first, before this screen inflates its layout or injects its
        // dependencies.
        super.safeOnCreate(bundle);

        // The binding must exist before setContentView and before any later step in this method
        // reads a view from it.
        binding = OnboardSdkActivityTutorialBackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Builds the component from the repository component of the IncodeWelcome singleton plus a
        // presenter module bound to this view, then inject(this) fills the presenter field.
        DaggerTutorialBackComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
                .tutorialPresenterModule(new TutorialPresenterModule(TutorialBackActivity.this))
                .build()
                .inject(this);

        // Must run before the tutorial-shown event, because that event is passed idCategory, which
        // is still null until the intent is read.
        InitExtras();

        EventUtils.sendTutorialShownEvent(getRepo(), TutorialBackActivity.this, idCategory);


        // Both strings come from resources, and the highlighted part is located inside the full
        // title by plain substring search.
        String highlightedText = getString(R.string.onboard_sdk_tutorial_back_title_highlighted_part);
        String fullText = getString(R.string.onboard_sdk_tutorial_back_title);
        // For a title "Scan the back of your ID" with the part "back", start is 9 and end is 13.
        // When the part is missing, start is -1, no span is set and the title shows without
        // colour.
        int start = fullText.indexOf(highlightedText);
        int end = start + highlightedText.length();
        SpannableString spannable = new SpannableString(fullText);
        if (start != -1) {
            int color = ContextCompat.getColor(TutorialBackActivity.this, R.color.onboard_sdk_colorPrimary);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading onto text inserted at
            // either edge of the highlighted range.
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.tvTitle.setText(spannable);

        // The application context is enough here, because the loaded animation holds no reference
        // to this activity.
        tutorialAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onboard_sdk_slide_up);

        // When the config does not wait for the ID tutorials, the button is revealed at once;
        // otherwise onLottieAnimationEnd reveals it when the Lottie animation finishes.
        if (!IncodeWelcome.getInstance().getInternalConfig().isWaitForIdTutorials()) {
            showTutorialView(new Object[]{this}, 1607861813, -1607861813, System.identityHashCode(this));
            int i11 = stateCounter + 91;
            stateSeed = i11 % 128;
            int i12 = i11 % 2;
        } else {
            int i11 = stateCounter + 47;
            stateSeed = i11 % 128;
            int i12 = i11 % 2;
            // The method reference keeps the reveal logic in one place, showTutorialView, for both
            // paths.
            binding.lottieAnimationView.setOnLottieAnimationEndListener(this::onLottieAnimationEnd);
        }

        // Tapping Continue runs onContinueClicked, which disables the button through
        // proceedToValidation, so later taps on the disabled view do not reach this listener.
        binding.btnContinue.setOnClickListener(v -> {
            int i13 = stateSeed + 115;
            stateCounter = i13 % 128;
            int i14 = i13 % 2;
            onContinueClicked();
            int i15 = stateCounter + 83;
            stateSeed = i15 % 128;
            int i16 = i15 % 2;
        });
    }

    /**
     * Reads each capture setting from the launching intent. Each key is decoded into a one-element
     * array, then interned before the lookup. A missing extra yields null for the object fields
     * and the given default for the rest.
     */
    private void InitExtras() {
        Intent intent = getIntent();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int i = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        byte b = (byte) (62 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
        Object[] os = new Object[1];
        decodeTable(i, b, "", os);
        // The first argument of decodeTable is the key length and the second is the value
        // subtracted from each unpaired character.
        idCategory = (IdCategory) intent.getSerializableExtra(((String) os[0]).intern());
        Intent intent1 = getIntent();
        int[] is = {};
        // Color.blue(0) is 0, so decodeBlock is asked for a key 32 characters long.
        int i1 = 32 - Color.blue(0);
        Object[] os1 = new Object[1];
        decodeBlock(is, i1, os1);
        maskFlag = intent1.getBooleanExtra(((String) os1[0]).intern(), false);
        Intent intent2 = getIntent();
        int[] is1 = {};
        // Color.argb(0, 0, 0, 0) is 0, so this key is also 32 characters long.
        int i2 = 32 - Color.argb(0, 0, 0, 0);
        Object[] os2 = new Object[1];
        decodeBlock(is1, i2, os2);
        commonFlag = intent2.getBooleanExtra(((String) os2[0]).intern(), false);
        Intent intent3 = getIntent();
        int[] is2 = {};
        int i3 = 19 - TextUtils.lastIndexOf("", '0', 0);
        Object[] os3 = new Object[1];
        decodeBlock(is2, i3, os3);
        // Stored through an unchecked cast; a null result is replaced below with
        // ValidationActivity.class.
        validationClass = (Class) intent3.getSerializableExtra(((String) os3[0]).intern());
        Intent intent4 = getIntent();
        int i4 = 22 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        byte b1 = (byte) (71 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        Object[] os4 = new Object[1];
        decodeTable(i4, b1, "", os4);
        // Read as a Parcelable, matching the Parcelable overload that proceedToValidation uses to
        // write it.
        uxMode = (IdScan.AutocaptureUXMode) intent4.getParcelableExtra(((String) os4[0]).intern());
        Intent intent5 = getIntent();
        int i5 = (KeyEvent.getMaxKeyCode() >> 16) + 13;
        // Color.alpha(0) is 0, so each unpaired character of this key is reduced by 24.
        byte b2 = (byte) (Color.alpha(0) + 24);
        Object[] os5 = new Object[1];
        decodeTable(i5, b2, "", os5);
        scanStep = (IdScan.ScanStep) intent5.getSerializableExtra(((String) os5[0]).intern());
        Intent intent6 = getIntent();
        int[] is3 = {};
        int i6 = (android.os.Process.myPid() >> 22) + 23;
        Object[] os6 = new Object[1];
        decodeBlock(is3, i6, os6);
        glareExtra = intent6.getIntExtra(((String) os6[0]).intern(), 25);
        Intent intent7 = getIntent();
        int[] is4 = {};
        int i7 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 27;
        Object[] os7 = new Object[1];
        decodeBlock(is4, i7, os7);
        timeoutExtra = intent7.getIntExtra(((String) os7[0]).intern(), 60);
        Intent intent8 = getIntent();
        int i8 = 20 - TextUtils.indexOf("", "", 0, 0);
        // Color.red(0) is 0, so the subtracted value for this key is 115.
        byte b3 = (byte) (Color.red(0) + 115);
        Object[] os8 = new Object[1];
        decodeTable(i8, b3, "", os8);
        modeExtra = intent8.getIntExtra(((String) os8[0]).intern(), 3);
        Intent intent9 = getIntent();
        int[] is5 = {};
        // getTrimmedLength of an empty string is 0, so this key is 23 characters long.
        int i9 = TextUtils.getTrimmedLength("") + 23;
        Object[] os9 = new Object[1];
        decodeBlock(is5, i9, os9);
        blurFlag = intent9.getBooleanExtra(((String) os9[0]).intern(), false);

        // Must follow the read above, so that a missing or null extra still leaves a usable target
        // class.
        if (validationClass == null) {
            validationClass = ValidationActivity.class;
        }
        Intent intent10 = getIntent();
        int[] is6 = {};
        int i10 = (android.os.Process.myTid() >> 22) + 22;
        Object[] os10 = new Object[1];
        decodeBlock(is6, i10, os10);
        // No default is applied here; a null phase is simply left out of the intent that
        // proceedToValidation builds.
        validationPhase = (ValidationPhase) intent10.getSerializableExtra(((String) os10[0]).intern());
    }

    // Decodes a block-encoded key string into os[0], resolving the cipher steps by reflection.
    private static void decodeBlock(int[] is, int i, Object[] os) {
        try {
            // Holds the two 32-bit halves and the block position shared with the reflected round
            // helpers.
            BlockCipherState state = new BlockCipherState();
            char[] cs = new char[4];
            // Each input int supplies two output chars, so the buffer holds twice as many chars as
            // there are ints.
            char[] cs1 = new char[is.length * 2];
            int[] keys = TutorialBackActivity.encodedKeys;
            Throwable e;
            // Any failure of a reflected call is stored in e and breaks out of this block to the
            // unwrapping code below.
            l1: {
                // First pass: every stored key goes through the reflected int-to-int method; its
                // results replace keys.
                if (keys != null) {
                    int i1 = decodeSeed + 99;
                    decodeCounter = i1 % 128;
                    int i2 = i1 % 2;
                    int length = keys.length;
                    int[] is1 = new int[length];
                    for (int i3 = 0; i3 < length; i3++) {
                        int i4 = keys[i3];
                        int intValue;
                        try {
                            Object[] os1 = {i4};
                            // The Method is looked up once under a fixed id and cached in
                            // ReflectionCache.methods; later calls reuse it and skip the class
                            // load.
                            Object o = ReflectionCache.methods.get(-2048914987);
                            if (o == null) {
                                Class cls = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getTapTimeout()
                                        >> 16), (ViewConfiguration.getTapTimeout() >> 16) + 46,
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 2073);
                                byte b = (byte) 2;
                                byte b1 = (byte) (b - 2);
                                Object[] os2 = new Object[1];
                                // Every call here passes 0 for both trailing arguments, so
                                // decodeName returns a one-character method name.
                                decodeName(b, b1, (byte) b1, os2);
                                o = cls.getMethod((String) os2[0], int.class);
                                ReflectionCache.methods.put(-2048914987, o);
                            }
                            // A static method is invoked, hence the null receiver; its Integer
                            // result is unboxed into the new key array.
                            intValue = (Integer) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        is1[i3] = intValue;
                    }
                    keys = is1;
                }
                // The working key array is sized from the mapped keys and filled below from a
                // second mapping of encodedKeys.
                int length = keys.length;
                int[] is1 = new int[length];
                // Second pass over encodedKeys through the same cached method; its result, not the
                // first pass, is what gets copied into is1.
                int[] keyCopy = TutorialBackActivity.encodedKeys;
                if (keyCopy != null) {
                    int length1 = keyCopy.length;
                    int[] is2 = new int[length1];
                    int i1 = 0;
                    while (i1 < length1) {
                        int i2 = decodeCounter + 7;
                        decodeSeed = i2 % 128;
                        if (i2 % 2 == 0) {
                            int i3 = keyCopy[i1];
                            int intValue;
                            try {
                                Object[] os1 = {i3};
                                Object o = ReflectionCache.methods.get(-2048914987);
                                if (o == null) {
                                    Class cls = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getPressedStateDuration()
                                            >> 16), 46 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                            2071 - (byte) KeyEvent.getModifierMetaStateMask());
                                    byte b = (byte) 2;
                                    byte b1 = (byte) (b - 2);
                                    Object[] os2 = new Object[1];
                                    decodeName(b, b1, (byte) b1, os2);
                                    o = cls.getMethod((String) os2[0], int.class);
                                    ReflectionCache.methods.put(-2048914987, o);
                                }
                                intValue = (Integer) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            is2[i1] = intValue;
                        } else {
                            int i3 = keyCopy[i1];
                            int intValue;
                            try {
                                Object[] os1 = {i3};
                                Object o = ReflectionCache.methods.get(-2048914987);
                                if (o == null) {
                                    char c = (char) (TextUtils.indexOf("", '0', 0) + 1);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class cls = (Class) ReflectionCache.loadClass(c,
                                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 45,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2071);
                                    byte b = (byte) 2;
                                    byte b1 = (byte) (b - 2);
                                    Object[] os2 = new Object[1];
                                    decodeName(b, b1, (byte) b1, os2);
                                    o = cls.getMethod((String) os2[0], int.class);
                                    ReflectionCache.methods.put(-2048914987, o);
                                }
                                intValue = (Integer) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            is2[i1] = intValue;
                            i1++;
                        }
                    }
                    int i2 = decodeCounter + 17;
                    decodeSeed = i2 % 128;
                    int i3 = i2 % 2;
                    keyCopy = is2;
                }
                // Copies length entries, so the second mapped array must be at least as long as
                // keys.
                System.arraycopy(keyCopy, 0, is1, 0, length);
                // Block position starts at the first input int; each block consumes two ints.
                state.position = 0;
                int i1 = decodeSeed + 115;
                decodeCounter = i1 % 128;
                int i2 = i1 % 2;
                // Decrypts one 64-bit block per pass and writes four chars for it.
                l2: while (true) {
                    if (state.position < is.length) {
                        // Each int is split into its high and low 16 bits, so the block's two ints
                        // give four chars, which are then rejoined into the left and right halves.
                        cs[0] = (char) (is[state.position] >> 16);
                        cs[1] = (char) is[state.position];
                        // Reads the int after the current one, so the input must hold an even
                        // count of ints.
                        cs[2] = (char) (is[state.position + 1] >> 16);
                        cs[3] = (char) is[state.position + 1];
                        state.left = (cs[0] << 16) + cs[1];
                        state.right = (cs[2] << 16) + cs[3];
                        // Reverses the round keys for this block and again after it, so the array
                        // returns to its stored order; decrypting a Feistel cipher applies round
                        // keys in reverse.
                        BlockCipherState.reverseKeys(is1);
                        // Sixteen rounds: XOR the left half with the round key, mix it with
                        // BlockCipherState.feistel, combine through the reflected method, then
                        // move the halves along.
                        for (int i3 = 0; i3 < 16; i3++) {
                            int i4 = decodeSeed + 61;
                            decodeCounter = i4 % 128;
                            int i5 = i4 % 2;
                            state.left ^= is1[i3];
                            int mixed = BlockCipherState.feistel(state.left);
                            int intValue;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = state;
                                os1[2] = state;
                                os1[1] = mixed;
                                os1[0] = state;
                                // This four-argument helper receives the state three times plus
                                // the mixed value, and its Integer result becomes the new right
                                // half.
                                Object o = ReflectionCache.methods.get(-488173847);
                                if (o == null) {
                                    Class cls = (Class) ReflectionCache.loadClass((char) (60168
                                            - KeyEvent.keyCodeFromString("")), 51 - KeyEvent.getDeadChar(0, 0),
                                            Drawable.resolveOpacity(0, 0) + 801);
                                    byte b = (byte) 3;
                                    byte b1 = (byte) (b - 3);
                                    Object[] os2 = new Object[1];
                                    decodeName(b, b1, (byte) b1, os2);
                                    o = cls.getMethod((String) os2[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    ReflectionCache.methods.put(-488173847, o);
                                }
                                intValue = (Integer) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            // The old right half becomes the left half, the usual swap between
                            // Feistel rounds.
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // Undoes the swap made by the last round, then applies key 16 to the right
                        // half and key 17 to the left.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= is1[16];
                        state.left ^= is1[17];
                        int left = state.left;
                        int right = state.right;
                        // Unsigned shifts split each half back into two 16-bit chars without sign
                        // extension.
                        cs[0] = (char) (state.left >>> 16);
                        cs[1] = (char) state.left;
                        cs[2] = (char) (state.right >>> 16);
                        cs[3] = (char) state.right;
                        BlockCipherState.reverseKeys(is1);
                        // The four chars are written from index position * 2, so the block at
                        // input ints 2 and 3 fills chars 4 to 7.
                        cs1[state.position * 2] = cs[0];
                        cs1[state.position * 2 + 1] = cs[1];
                        cs1[state.position * 2 + 2] = cs[2];
                        cs1[state.position * 2 + 3] = cs[3];
                        // Nothing in this method advances state.position after it is zeroed; this
                        // reflected call on the state is the only step left in each pass that can
                        // move it toward is.length.
                        try {
                            Object[] os1 = {state, state};
                            Object o = ReflectionCache.methods.get(819596022);
                            if (o == null) {
                                Class cls = (Class) ReflectionCache.loadClass((char) ((KeyEvent.getMaxKeyCode()
                                        >> 16) + 31181), 44 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                        2118 - (android.os.Process.myPid() >> 22));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeName(b, b1, (byte) b1, os2);
                                o = cls.getMethod((String) os2[0], Object.class, Object.class);
                                ReflectionCache.methods.put(819596022, o);
                            }
                            ((Method) o).invoke(null, os1);
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    // Only the first i chars are kept; 16 input ints give 32 chars, so an i of 32
                    // keeps all of them.
                    os[0] = new String(cs1, 0, i);
                    return;
                }
            }
            // Reflection wraps a thrown exception in InvocationTargetException, so its cause is
            // rethrown when present and the raw throwable otherwise.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onStart() {
        int i = stateCounter + 21;
        stateSeed = i % 128;
        int i1 = i % 2;
        super.onStart();
        // The flag is set before the announcement, so the TalkBack text is spoken once for this
        // instance.
        if (!voiceOverAnnounced) {
            voiceOverAnnounced = true;
            talkBackAccessibilityText(R.string.onboard_sdk_tutorial_back_voice_over);
        }
        int i2 = stateCounter + 11;
        stateSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 79 / 0;
        }
    }

    @Override
    public ScreenName getScreenName() {
        int i = stateSeed + 75;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            IdCategory category = IdCategory.FIRST;
            ((Object) null).hashCode();
            throw null;
        }
        // Any other category, including a null one from a missing extra, is reported as
        // TUTORIAL_BACK_SECOND_ID.
        if (idCategory == IdCategory.FIRST) {
            return ScreenName.BACK_ID_CAPTURE_TUTORIAL;
        }
        ScreenName name = ScreenName.TUTORIAL_BACK_SECOND_ID;
        int i1 = stateCounter + 21;
        stateSeed = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return name;
    }

    @Override
    public Modules getModule() {
        int i = stateCounter + 79;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            Modules modules = Modules.ID;
            throw null;
        }
        // This screen reports the ID module.
        return Modules.ID;
    }

    @Override
    public boolean isDelayedOnboardingSupported() {
        int seed = TutorialBackActivity.stateSeed;
        int i = seed + 21;
        stateCounter = i % 128;
        int i1 = i % 2;
        int i2 = seed + 107;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        // The counter updates do not affect the result; delayed onboarding is reported as
        // supported.
        return true;
    }

    private void onContinueClicked() {
        int i = stateCounter + 25;
        stateSeed = i % 128;
        int i1 = i % 2;
        // Validation is started and this screen finished before the continue event is sent.
        proceedToValidation(true);
        EventUtils.sendContinueEvent(getRepo(), this);
        int i2 = stateSeed + 69;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Called when leaving Tutorial activity with back button
     */
    @Override
    public void onBackPressed() {
        int i = stateSeed + 51;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            // The exit listener receives a dialog and a button index; it calls
            // proceedToValidation(false), which disables Continue and submits a cancelled result
            // through the presenter without starting validation.
            handleExit((dialog, which) -> {
                int i3 = stateCounter + 3;
                stateSeed = i3 % 128;
                int i4 = i3 % 2;
                proceedToValidation(false);
                int i5 = stateSeed + 57;
                stateCounter = i5 % 128;
                if (i5 % 2 != 0) {
                    throw null;
                }
            });
            throw null;
        }
        handleExit((dialog, which) -> {
            int i3 = stateCounter + 3;
            stateSeed = i3 % 128;
            int i4 = i3 % 2;
            proceedToValidation(false);
            int i5 = stateSeed + 57;
            stateCounter = i5 % 128;
            if (i5 % 2 != 0) {
                throw null;
            }
        });
        int i1 = stateSeed + 85;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * With applyResult false it only submits a cancelled result; with true it forwards every
     * setting to validationClass, starts it and finishes this screen.
     */
    private void proceedToValidation(boolean applyResult) {
        int i = stateCounter + 107;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            disableContinueButton();
            int i1 = 1 / 0;
            if (!applyResult) {
                presenter.submitCancelledResult();
                return;
            }
        } else {
            // Disables Continue before anything else, so a tap arriving while this runs cannot
            // start a second validation screen.
            disableContinueButton();
            // Cancelling returns before any intent is built, so the presenter result is the only
            // outcome of a back press.
            if (!applyResult) {
                presenter.submitCancelledResult();
                return;
            }
        }
        // validationClass is non-null here, because InitExtras replaced a missing one with
        // ValidationActivity.class.
        Intent intent = new Intent(this, validationClass);
        // The phase is put only when present, so the target sees no extra at all, rather than a
        // null one, when none was given.
        if (validationPhase != null) {
            int[] is = {};
            int i1 = ImageFormat.getBitsPerPixel(0) + 23;
            Object[] os = new Object[1];
            decodeBlock(is, i1, os);
            intent.putExtra(((String) os[0]).intern(), validationPhase);
        }
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i1 = 16 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        byte b = (byte) (63 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1));
        Object[] os = new Object[1];
        decodeTable(i1, b, "", os);
        // Each field is put under a key decoded at runtime, just as InitExtras read it.
        intent.putExtra(((String) os[0]).intern(), idCategory);
        int[] is = {};
        int i2 = TextUtils.getOffsetBefore("", 0) + 32;
        Object[] os1 = new Object[1];
        decodeBlock(is, i2, os1);
        intent.putExtra(((String) os1[0]).intern(), maskFlag);
        int[] is1 = {};
        float maxVolume = AudioTrack.getMaxVolume();
        int i3 = 33 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] os2 = new Object[1];
        decodeBlock(is1, i3, os2);
        intent.putExtra(((String) os2[0]).intern(), commonFlag);
        float length = PointF.length(0.0F, 0.0F);
        int i4 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 22;
        byte b1 = (byte) (71 - KeyEvent.getDeadChar(0, 0));
        Object[] os3 = new Object[1];
        decodeTable(i4, b1, "", os3);
        // The cast picks the Parcelable overload of putExtra, matching getParcelableExtra on the
        // reading side.
        intent.putExtra(((String) os3[0]).intern(), (Parcelable) uxMode);
        // Color.alpha(0) is 0, so this key is 13 characters long.
        int i5 = Color.alpha(0) + 13;
        byte b2 = (byte) (24 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        Object[] os4 = new Object[1];
        decodeTable(i5, b2, "", os4);
        intent.putExtra(((String) os4[0]).intern(), scanStep);
        int[] is2 = {};
        // normalizeMetaState(0) is 0, so this key is 23 characters long.
        int i6 = KeyEvent.normalizeMetaState(0) + 23;
        Object[] os5 = new Object[1];
        decodeBlock(is2, i6, os5);
        intent.putExtra(((String) os5[0]).intern(), glareExtra);
        int[] is3 = {};
        int i7 = MotionEvent.axisFromString("") + 28;
        Object[] os6 = new Object[1];
        decodeBlock(is3, i7, os6);
        intent.putExtra(((String) os6[0]).intern(), timeoutExtra);
        int i8 = (android.os.Process.myTid() >> 22) + 20;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        byte b3 = (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 116);
        Object[] os7 = new Object[1];
        decodeTable(i8, b3, "", os7);
        intent.putExtra(((String) os7[0]).intern(), modeExtra);
        int[] is4 = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        int i9 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 22;
        Object[] os8 = new Object[1];
        decodeBlock(is4, i9, os8);
        intent.putExtra(((String) os8[0]).intern(), blurFlag);
        // finish follows startActivity, so going back from the validation screen does not return
        // to this tutorial.
        startActivity(intent);
        finish();
        int i10 = stateSeed + 77;
        stateCounter = i10 % 128;
        int i11 = i10 % 2;
    }

    private void disableContinueButton() {
        int i = stateSeed + 59;
        stateCounter = i % 128;
        int i1 = i % 2;
        // A disabled view does not deliver clicks, which blocks repeat taps on Continue.
        binding.btnContinue.setEnabled(false);
        int i2 = stateCounter + 79;
        stateSeed = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes a table-encoded key string into os[0]; pairs of characters are looked up in the table.
    private static void decodeTable(int i, byte b, String s, Object[] os) {
        try {
            Object o;
            // A null source is kept as null, so the cast below yields a null char array.
            if (s != null) {
                int i1 = decodeSeed + 121;
                decodeCounter = i1 % 128;
                int i2 = i1 % 2;
                o = s.toCharArray();
            } else {
                o = s;
            }
            char[] cs = (char[]) o;
            TableCipherState state = new TableCipherState();
            char[] table = TutorialBackActivity.encodedTable;
            Throwable e;
            l1: {
                // Each table entry goes through the reflected int-to-char method, and the result
                // replaces the table for this call only.
                if (table != null) {
                    int length = table.length;
                    char[] cs1 = new char[length];
                    for (int i1 = 0; i1 < length; i1++) {
                        char c = table[i1];
                        char charValue;
                        try {
                            Object[] os1 = {(int) c};
                            // The Method is cached in ReflectionCache.methods under a fixed id, so
                            // the class load and name decode happen once.
                            Object o1 = ReflectionCache.methods.get(1371610146);
                            if (o1 == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                char c1 = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 31181);
                                int i2 = (ViewConfiguration.getTouchSlop() >> 8) + 44;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class cls = (Class) ReflectionCache.loadClass(c1,
                                        i2, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2117);
                                byte b1 = (byte) 0;
                                Object[] os2 = new Object[1];
                                decodeName((byte) 13, b1, (byte) b1, os2);
                                o1 = cls.getMethod((String) os2[0], int.class);
                                ReflectionCache.methods.put(1371610146, o1);
                            }
                            charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        cs1[i1] = charValue;
                    }
                    table = cs1;
                }
                // The width goes through the same cached mapping; rows and columns below are
                // counted in units of it.
                char encodedWidth = TutorialBackActivity.encodedWidth;
                char width;
                try {
                    Object[] os1 = {(int) encodedWidth};
                    Object o1 = ReflectionCache.methods.get(1371610146);
                    if (o1 == null) {
                        char c = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 31181);
                        int i1 = 43 - MotionEvent.axisFromString("");
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class cls = (Class) ReflectionCache.loadClass(c, i1,
                                2118 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                        byte b1 = (byte) 0;
                        Object[] os2 = new Object[1];
                        decodeName((byte) 13, b1, (byte) b1, os2);
                        o1 = cls.getMethod((String) os2[0], int.class);
                        ReflectionCache.methods.put(1371610146, o1);
                    }
                    width = (Character) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                // The result has exactly i chars; the source must hold at least that many.
                char[] cs1 = new char[i];
                int i1;
                // For an odd length the last char is decoded alone by subtracting b: for i of 15,
                // char 14 is handled here and chars 0 to 13 in pairs.
                if (i % 2 != 0) {
                    i1 = i - 1;
                    cs1[i1] = (char) (cs[i1] - b);
                } else {
                    i1 = i;
                }
                if (i1 > 1) {
                    int i2 = decodeSeed + 47;
                    decodeCounter = i2 % 128;
                    int i3 = i2 % 2;
                    state.index = 0;
                    while (state.index < i1) {
                        state.firstChar = cs[state.index];
                        state.secondChar = cs[state.index + 1];
                        // Two identical chars are not looked up in the table; each is reduced by
                        // b.
                        if (state.firstChar == state.secondChar) {
                            cs1[state.index] = (char) (state.firstChar - b);
                            cs1[state.index + 1] = (char) (state.secondChar - b);
                        } else {
                            int intValue;
                            try {
                                // The reflected helper takes the state, the width and itself
                                // repeatedly; its result is compared with secondColumn to choose
                                // the case below.
                                Object[] os1 = new Object[13];
                                os1[12] = state;
                                os1[11] = (int) width;
                                os1[10] = state;
                                os1[9] = state;
                                os1[8] = (int) width;
                                os1[7] = state;
                                os1[6] = state;
                                os1[5] = (int) width;
                                os1[4] = state;
                                os1[3] = state;
                                os1[2] = (int) width;
                                os1[1] = state;
                                os1[0] = state;
                                Object o1 = ReflectionCache.methods.get(473933083);
                                if (o1 == null) {
                                    Class cls = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getMinimumFlingVelocity()
                                            >> 16) + 42136), Color.green(0) + 33, View.MeasureSpec.getMode(0) + 1954);
                                    byte b1 = (byte) 0;
                                    Object[] os2 = new Object[1];
                                    decodeName((byte) 12, b1, (byte) b1, os2);
                                    o1 = cls.getMethod((String) os2[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(473933083, o1);
                                }
                                intValue = (Integer) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            // Same-column case: a second reflected helper gives the table index
                            // for the first char, and the second char comes from its own row and
                            // column.
                            if (intValue == state.secondColumn) {
                                int intValue1;
                                try {
                                    Object[] os1 = new Object[11];
                                    os1[10] = state;
                                    os1[9] = (int) width;
                                    os1[8] = state;
                                    os1[7] = (int) width;
                                    os1[6] = (int) width;
                                    os1[5] = state;
                                    os1[4] = state;
                                    os1[3] = (int) width;
                                    os1[2] = (int) width;
                                    os1[1] = state;
                                    os1[0] = state;
                                    Object o1 = ReflectionCache.methods.get(1379583643);
                                    if (o1 == null) {
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        Class cls = (Class) ReflectionCache.loadClass((char) (convertQuartSecToDecDegrees
                                                > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                                36 - TextUtils.lastIndexOf("", '0', 0),
                                                3422 - (ViewConfiguration.getScrollBarSize() >> 8));
                                        byte b1 = (byte) 0;
                                        Object[] os2 = new Object[1];
                                        decodeName((byte) 9, b1, (byte) b1, os2);
                                        o1 = cls.getMethod((String) os2[0], Object.class, Object.class,
                                                int.class, int.class, Object.class, Object.class, int.class, int.class,
                                                Object.class, int.class, Object.class);
                                        ReflectionCache.methods.put(1379583643, o1);
                                    }
                                    intValue1 = (Integer) ((Method) o1).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                int i4 = state.secondRow * width + state.secondColumn;
                                cs1[state.index] = table[intValue1];
                                cs1[state.index + 1] = table[i4];
                            } else if (state.firstRow == state.secondRow) {
                                int i4 = decodeSeed + 67;
                                decodeCounter = i4 % 128;
                                int i5 = i4 % 2;
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int i6 = state.firstRow * width + state.firstColumn;
                                int i7 = state.secondRow * width + state.secondColumn;
                                cs1[state.index] = table[i6];
                                cs1[state.index + 1] = table[i7];
                                int i8 = decodeSeed + 63;
                                decodeCounter = i8 % 128;
                                int i9 = i8 % 2;
                            } else {
                                int i4 = state.firstRow * width + state.secondColumn;
                                int i5 = state.secondRow * width + state.firstColumn;
                                cs1[state.index] = table[i4];
                                cs1[state.index + 1] = table[i5];
                                int i6 = decodeSeed + 9;
                                decodeCounter = i6 % 128;
                                int i7 = i6 % 2;
                            }
                        }
                        // Moves on by a whole pair, so odd positions are read only as the second
                        // char of a pair.
                        state.index += 2;
                    }
                }
                int i2 = 0;
                // Last step: every output char, including the unpaired one, is XORed with 0x359a
                // before the string is built.
                while (i2 < i) {
                    int i3 = decodeCounter + 15;
                    int i4 = decodeSeed = i3 % 128;
                    int i5 = i3 % 2;
                    cs1[i2] ^= 0x359a;
                    i2++;
                    int i6 = i4 + 15;
                    decodeCounter = i6 % 128;
                    int i7 = i6 % 2;
                }
                os[0] = new String(cs1);
                return;
            }
            // Reflection failures are unwrapped to their cause when there is one, as in
            // decodeBlock.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void onLottieAnimationEnd() {
        // The same reveal used for the non-waiting path, run once the Lottie animation reports its
        // end.
        showTutorialView(new Object[]{this}, 1607861813, -1607861813, System.identityHashCode(this));
    }

    // Decodes a reflected method name from the name bytes into os[0].
    private static void decodeName(short s, int i, int i1, Object[] os) {
        // The name has i * 3 + 1 bytes. Every caller here passes 0 for i and i1, so i2 is 0 and
        // the loop returns after writing a single byte.
        int i2 = i * 3;
        int i3 = 3 - i1 * 3;
        byte[] bs = nameBytes;
        // The first byte is s + 108 cast to a byte; for an s of 13 that is 121.
        int i4 = s + 108;
        byte[] bs1 = new byte[i2 + 1];
        int i5;
        // nameBytes is set by initKeys, so the null branch is not taken here.
        if (bs == null) {
            i4 = -i4 + i3;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            // The byte is stored before the end check, so even a one-byte name holds the starting
            // value.
            bs1[i5] = (byte) i4;
            if (i5 == i2) {
                // The deprecated String(byte[], int) constructor uses 0 as the high byte of each
                // char, turning each byte into a char from 0 to 255.
                os[0] = new String(bs1, 0);
                return;
            }
            i3++;
            i5++;
            // Each later byte is the previous value minus the next source byte, with the source
            // index advanced first.
            i4 = -bs[i3] + i4;
        }
    }

    /**
     * The unchecked cast to T makes the compiler treat any Throwable, checked ones included, as
     * one it need not declare. The method ends only by throwing; its return type lets callers
     * write throw rethrow(x) so the compiler knows that path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
