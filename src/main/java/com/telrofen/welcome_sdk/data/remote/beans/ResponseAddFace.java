/*
 * Holds a result parsed from a JSON response: two scores, several flags, a nullable optional flag
 * and an error code with its hasError marker. fromResponse reads a response body as JSON and fills
 * the fields through the private constructor, while the Throwable constructor, setErrorCode and
 * setError record failures instead. Every JSON key and every toString label is built at run time
 * by decodeShifted or decodeKeyed, which find their helper methods through ReflectionCache and
 * name them with decodeName. Most accessors, dispatch, toString and fromResponse also step the
 * shared static counters branchSeed and branchCursor, while the decoders step cipherSeed and
 * cipherCursor.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.KeyedCipherState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.ShiftCipherState;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseAddFace {
    /**
     * Byte table that decodeName adds, entry by entry, to its running value; initKeys assigns it
     * during class initialization.
     */
    private static byte[] nameKey = null;
    /**
     * Base from which every reflection lookup derives decodeName's arguments as nameOffset - 3;
     * the static block sets it to 0 and initKeys then overwrites it.
     */
    private static int nameOffset;
    /**
     * Short table that decodeKeyed reads backwards from a computed index whenever cipherBytes is
     * null.
     */
    private static short[] cipherShorts;
    /**
     * cipherSeed and cipherCursor are counters that the two string decoders advance and reduce
     * modulo 128; their parity chooses between the alternative branches inside those decoders.
     */
    private static int cipherSeed;
    private static int cipherCursor;
    /**
     * branchSeed and branchCursor play the same role for the accessors, dispatch, toString and
     * fromResponse; each call adds a fixed step and reduces modulo 128, so values stay within
     * 0..127 when they start non-negative.
     */
    private static int branchSeed;
    private static int branchCursor;
    /**
     * indexKey, lengthKey and stepKey are passed with per-string seeds to the reflected helpers in
     * decodeKeyed, and are also XORed with a 64-bit constant to shift table indexes and lengths.
     */
    private static int indexKey;
    private static int lengthKey;
    private static int stepKey;
    /**
     * decodeKeyed prefers this byte table over cipherShorts whenever it is non-null; its entries
     * are XORed with the same 64-bit constant before use.
     */
    private static byte[] cipherBytes;
    /**
     * Passed as the second argument, next to each character, to the reflected mapping method in
     * decodeShifted.
     */
    private static int charKey;
    /**
     * Set by the Throwable constructor and by setErrorCode; fromResponse leaves it at false.
     */
    private boolean hasError;
    /**
     * True in both public constructors, and fromResponse also falls back to true when its key is
     * missing.
     */
    private boolean enabledFlag;
    /**
     * Starts at -1.0 in the public constructors; fromResponse stores NaN instead when its key is
     * absent or not numeric.
     */
    private double score;
    private double secondaryScore;
    /**
     * Read through dispatch, which isPrimaryFlag and isLive reach.
     */
    private boolean primaryFlag;
    /**
     * Null when the response lacks the key, so callers can tell absent from false;
     * isOptionalFlagSet folds null into false.
     */
    private Boolean optionalFlag;
    private boolean secondaryFlag;
    /**
     * Read through dispatch by getErrorCode; 0 unless the Throwable constructor or setErrorCode
     * assigned it.
     */
    private int errorCode;

    static {
        // Zeroed first and then overwritten by initKeys on the next line, so the value initKeys
        // assigns is the one in effect.
        nameOffset = 0;
        // Runs before any decoder can be called, which matters because decodeName reads nameKey
        // and nameOffset on every reflection lookup.
        initKeys();
        cipherSeed = 0;
        cipherCursor = 1;
        branchSeed = 0;
        branchCursor = 1;
        indexKey = 1370281480;
        lengthKey = 1945699376;
        stepKey = -127565570;
        // Non-null, so decodeKeyed takes its byte-table branches rather than the short-table ones.
        cipherBytes = new byte[]{};
        charKey = -1981027754;
    }

    // Returns primaryFlag or errorCode of args[0], selected by the key, mask and hash values.
    public static Object dispatch(Object[] args, int key, int mask, int hash) {
        // The branch condition mixes arithmetic and bitwise terms of key, mask and hash and
        // compares their sum with 1; each caller passes its own identity hash as hash.
        int notHash = ~hash;
        int notMask = ~mask;
        Object result;
        if (key * 758 + mask * -756 + (key | notHash) * -757 + ~(notMask | key | hash) * 1514
                + (~(key | mask | hash) | (~(notHash | notMask) | ~(~key | notMask))) * 757 != 1) {
            // Branch for any sum other than 1: returns the primaryFlag field boxed as a Boolean.
            ResponseAddFace face = (ResponseAddFace) args[0];
            // Advances the counters: with branchCursor at 1 the step is 62, branchSeed becomes 62,
            // and branchCursor then becomes (62 + 65) % 128 = 127.
            int step = branchCursor + 61;
            int seed = branchSeed = step % 128;
            int parity = step % 2;
            boolean flag = face.primaryFlag;
            int next = seed + 65;
            branchCursor = next % 128;
            int nextParity = next % 2;
            result = flag;
        } else {
            // Branch for a sum of exactly 1: returns errorCode boxed as an Integer.
            ResponseAddFace face = (ResponseAddFace) args[0];
            int step = branchSeed + 45;
            int cursor = branchCursor = step % 128;
            int parity = step % 2;
            int code = face.errorCode;
            int next = cursor + 51;
            branchSeed = next % 128;
            int nextParity = next % 2;
            result = code;
        }
        return result;
    }

    /**
     * Defaults for a result built without a response: enabledFlag true, score -1.0, secondaryScore
     * 0, and no error recorded.
     */
    public ResponseAddFace() {
        enabledFlag = true;
        score = -1.0;
        secondaryScore = 0.0;
    }

    /**
     * Records a failure: errorCode comes from ErrorUtils and hasError is set, while score,
     * secondaryScore and enabledFlag take the same defaults as the no-argument constructor.
     */
    public ResponseAddFace(Throwable e) {
        score = -1.0;
        secondaryScore = 0.0;
        enabledFlag = true;
        errorCode = ErrorUtils.getErrorCode(e);
        hasError = true;
    }

    /**
     * Called by fromResponse; hasError and errorCode keep their field defaults of false and 0.
     */
    private ResponseAddFace(double score, double secondaryScore, boolean primaryFlag, boolean enabledFlag, Boolean optionalFlag,
            boolean secondaryFlag) {
        this.score = score;
        this.secondaryScore = secondaryScore;
        this.primaryFlag = primaryFlag;
        this.enabledFlag = enabledFlag;
        this.optionalFlag = optionalFlag;
        this.secondaryFlag = secondaryFlag;
    }

    public final double getScore() {
        // Steps branchSeed from branchCursor and then branchCursor from that seed; with
        // branchCursor 127 the step is 142, branchSeed becomes 14, and branchCursor becomes 71.
        int step = branchCursor + 15;
        int seed = step % 128;
        branchSeed = seed;
        int parity = step % 2;
        double result = score;
        if (parity != 0) {
            int trap = 20 / 0;
        }
        seed += 57;
        branchCursor = seed % 128;
        int nextParity = seed % 2;
        return result;
    }

    /**
     * Marks the result as failed together with the code, so hasError reports true afterwards even
     * when the code is 0.
     */
    public final void setErrorCode(int errorCode) {
        int seed = ResponseAddFace.branchSeed;
        int step = seed + 17;
        branchCursor = step % 128;
        int parity = step % 2;
        this.errorCode = errorCode;
        hasError = true;
        // Computed from the branchSeed read at entry, so it overwrites the branchCursor written
        // above: with branchSeed 14, branchCursor is first 31 and then (14 + 109) % 128 = 123.
        int next = seed + 109;
        branchCursor = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public final boolean hasError() {
        // Advances branchCursor from branchSeed and then branchSeed from that cursor; a branchSeed
        // of 10 gives a cursor of 79 and then a branchSeed of 80.
        int step = branchSeed + 69;
        int cursor = branchCursor = step % 128;
        int parity = step % 2;
        boolean result = this.hasError;
        int next = cursor + 1;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            int trap = 7 / 0;
        }
        return result;
    }

    public final boolean isEnabledFlag() {
        int seed = ResponseAddFace.branchSeed;
        int step = seed + 43;
        branchCursor = step % 128;
        boolean result;
        // Both branches read enabledFlag; the parity of the counter step only picks which one
        // runs.
        if (step % 2 == 0) {
            result = this.enabledFlag;
            int trap = 66 / 0;
        } else {
            result = this.enabledFlag;
        }
        // seed still holds the branchSeed read at entry, so branchCursor ends as (branchSeed + 7)
        // % 128 and the value written above it does not last.
        seed += 7;
        branchCursor = seed % 128;
        int parity = seed % 2;
        return result;
    }

    public final Boolean isOptionalFlagSet() {
        Boolean flag = optionalFlag;
        boolean set;
        // Returns false for a null flag as well as for false, so a missing flag never reaches
        // unboxing; the counters move only on the true path.
        if (flag != null && flag) {
            int step = branchCursor + 9;
            int seed = branchSeed = step % 128;
            int parity = step % 2;
            int next = seed + 109;
            branchCursor = next % 128;
            int nextParity = next % 2;
            set = true;
        } else {
            set = false;
        }
        return set;
    }

    /**
     * Unlike isOptionalFlagSet this returns the stored object, which is null when the parsed
     * response lacked the key.
     */
    public final Boolean getOptionalFlag() {
        int seed = ResponseAddFace.branchSeed;
        int step = seed + 79;
        branchCursor = step % 128;
        int parity = step % 2;
        Boolean flag = optionalFlag;
        int next = seed + 85;
        branchCursor = next % 128;
        int nextParity = next % 2;
        return flag;
    }

    public final boolean isSecondaryFlag() {
        // Steps branchSeed from branchCursor by 99 before reading secondaryFlag; unlike most
        // accessors it does not write branchCursor.
        int step = branchCursor + 99;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return secondaryFlag;
    }

    public final void setScore(double score) {
        int step = branchSeed + 13;
        int cursor = step % 128;
        branchCursor = cursor;
        // Both paths store the new score first, so the field is updated whichever parity the
        // counter step has.
        if (step % 2 == 0) {
            this.score = score;
            throw null;
        }
        this.score = score;
        cursor += 15;
        branchSeed = cursor % 128;
        if (cursor % 2 != 0) {
            int trap = 36 / 0;
        }
    }

    // Decodes a string by offsetting, mapping, rotating and optionally reversing its characters.
    private static void decodeShifted(String source, int shift, int length, int offset, boolean reverse, Object[] out) {
        try {
            Object chars;
            // A null source passes through as a null array; the first character read then fails
            // whenever length is positive.
            if (source != null) {
                int step = cipherCursor + 7;
                cipherSeed = step % 128;
                int parity = step % 2;
                chars = source.toCharArray();
            } else {
                chars = source;
            }
            char[] input = (char[]) chars;
            ShiftCipherState state = new ShiftCipherState();
            // The output always has exactly length characters; the source must provide at least
            // that many, since each position below length is read from it.
            char[] output = new char[length];
            state.position = 0;
            int step = cipherCursor + 97;
            cipherSeed = step % 128;
            int parity = step % 2;
            Throwable error;
            // Each pass transforms one character; nothing in this method increments
            // state.position, so the loop ends only because the reflected call at the end of each
            // pass moves it forward to length.
            decode: while (true) {
                if (state.position >= length) {
                    // Rotates left by shift: for length 5 and shift 2, abcde becomes cdeab, since
                    // the first shift characters move to the end and the rest to the front; shift
                    // must not exceed length or arraycopy throws.
                    if (shift > 0) {
                        state.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        System.arraycopy(copy, 0, output, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, output, 0, length - state.shift);
                    }
                    // Reversal works on the already rotated text and, like the main loop, depends
                    // on the reflected call to advance state.position.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.position = 0;
                        while (state.position < length) {
                            int reverseTurn = cipherSeed + 121;
                            cipherCursor = reverseTurn % 128;
                            if (reverseTurn % 2 == 0) {
                                reversed[state.position] = output[length / state.position];
                                try {
                                    Object[] args = {state, state};
                                    // Lookups are cached in ReflectionCache.methods under a fixed
                                    // int key, so the class load and name decoding happen only on
                                    // a miss; every site using this key decodes the same name with
                                    // the same (Object, Object) signature, so whichever fills the
                                    // cache first serves the rest.
                                    Object method = ReflectionCache.methods.get(836327731);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMinimumFlingVelocity()
                                                >> 16), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 40,
                                                android.os.Process.getGidForName("") + 1988);
                                        int base = nameOffset;
                                        byte nameSeed = (byte) (base - 3);
                                        Object[] name = new Object[1];
                                        decodeName(nameSeed, (byte) (nameSeed | 0x12), (byte) (base - 3), name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(836327731,
                                                method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break decode;
                                }
                            } else {
                                // Reads from the far end: for length 4, positions 0 to 3 take
                                // output[3] down to output[0].
                                reversed[state.position] = output[length - state.position - 1];
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.methods.get(836327731);
                                    if (method == null) {
                                        char classSeed = (char) (-1 - MotionEvent.axisFromString(""));
                                        int classLength = (ViewConfiguration.getScrollBarSize() >> 8) + 40;
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        Class type = (Class) ReflectionCache.loadClass(classSeed,
                                                classLength,
                                                1986 - (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1));
                                        int base = nameOffset;
                                        byte nameSeed = (byte) (base - 3);
                                        Object[] name = new Object[1];
                                        decodeName(nameSeed, (byte) (nameSeed | 0x12), (byte) (base - 3), name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(836327731,
                                                method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break decode;
                                }
                            }
                        }
                        output = reversed;
                    }
                    // The decoded text is handed back through out[0], since the method returns
                    // void.
                    out[0] = new String(output);
                    return;
                }
                int turn = cipherSeed + 47;
                cipherCursor = turn % 128;
                int turnParity = turn % 2;
                // The offset is added to the raw source character before the reflected mapping
                // replaces it; a source char of 5 with offset 132 becomes 137.
                state.current = input[state.position];
                output[state.position] = (char) (offset + state.current);
                int index = state.position;
                char raw = output[index];
                int key = charKey;
                char mapped;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) raw;
                    Object method = ReflectionCache.methods.get(680585460);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) Gravity.getAbsoluteGravity(0,
                                0), KeyEvent.getDeadChar(0, 0) + 81, android.os.Process.getGidForName("") + 2682);
                        int base = nameOffset;
                        byte nameSeed = (byte) (base - 3);
                        Object[] name = new Object[1];
                        decodeName(nameSeed, (byte) (nameSeed | 0xf), (byte) (base - 3), name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(680585460, method);
                    }
                    // The mapping returns a boxed Character; if the lookup or call fails, the loop
                    // stops with that error and it is rethrown below.
                    mapped = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                output[index] = mapped;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(836327731);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class type = (Class) ReflectionCache.loadClass((char) ((zoomControlsTimeout
                                < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1), Color.blue(0) + 40,
                                1987 - Color.green(0));
                        int base = nameOffset;
                        byte nameSeed = (byte) (base - 3);
                        Object[] name = new Object[1];
                        decodeName(nameSeed, (byte) (nameSeed | 0x12), (byte) (base - 3), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(836327731, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
            }
            // Reflective call failures arrive wrapped in InvocationTargetException, so the
            // underlying cause is rethrown when present and the caught throwable itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave a method with no throws clause; the throw
            // keyword here only satisfies the compiler's flow analysis, since rethrow itself never
            // returns.
            throw rethrow(undeclared);
        }
    }

    @Override
    public String toString() {
        // Labels are decoded on each call and interned, and the fields are appended in the order
        // score, secondaryScore, primaryFlag, enabledFlag, hasError, errorCode, optionalFlag,
        // secondaryFlag, closed by a brace; a null optionalFlag prints as null.
        StringBuilder builder = new StringBuilder();
        // Each decodeKeyed label takes five values in this order: length seed, index seed, delta,
        // step seed and mask, each a constant combined with a platform query.
        int scoreLengthSeed = -50 - ExpandableListView.getPackedPositionGroup(0L);
        int scoreIndexSeed = -576049781 - TextUtils.indexOf("", "", 0);
        short scoreDelta = (short) (-1 - TextUtils.indexOf("", '0', 0));
        int scoreStepSeed = 1952676815 - (ViewConfiguration.getTouchSlop() >> 8);
        byte scoreMask = (byte) (View.combineMeasuredStates(0, 0) - 29);
        Object[] scoreLabel;
        Object[] scoreLabelRef = scoreLabel = new Object[1];
        decodeKeyed(scoreLengthSeed, scoreIndexSeed, scoreDelta, scoreStepSeed, scoreMask, scoreLabel);
        // Reads score straight from the field, so no counter step from getScore happens here.
        StringBuilder withScore = builder.append(((String) scoreLabelRef[0]).intern()).append(score);
        int secondaryScoreLengthSeed = -64 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int secondaryScoreIndexSeed = -576049755 - Gravity.getAbsoluteGravity(0, 0);
        short secondaryScoreDelta = (short) (KeyEvent.getMaxKeyCode() >> 16);
        int secondaryScoreStepSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1952676777;
        byte secondaryScoreMask = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 35);
        Object[] secondaryScoreLabel = new Object[1];
        decodeKeyed(secondaryScoreLengthSeed, secondaryScoreIndexSeed, secondaryScoreDelta, secondaryScoreStepSeed,
                secondaryScoreMask, secondaryScoreLabel);
        StringBuilder withSecondaryScore = withScore.append(((String) secondaryScoreLabel[0]).intern()).append(secondaryScore);
        float complexToFloat = TypedValue.complexToFloat(0);
        // Each decodeShifted label takes shift, length and offset, plus a flag that reverses the
        // text after rotation.
        int primaryShift = 3 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int primaryLength = (ViewConfiguration.getTouchSlop() >> 8) + 12;
        int primaryOffset = 132 - MotionEvent.axisFromString("");
        Object[] primaryLabel;
        Object[] primaryLabelRef = primaryLabel = new Object[1];
        decodeShifted("", primaryShift, primaryLength, primaryOffset, true, primaryLabel);
        StringBuilder withPrimaryFlag = withSecondaryScore.append(((String) primaryLabelRef[0]).intern()).append(primaryFlag);
        int enabledLengthSeed = -66 - Drawable.resolveOpacity(0, 0);
        int enabledIndexSeed = -576049743 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        short enabledDelta = (short) TextUtils.getTrimmedLength("");
        int enabledStepSeed = TextUtils.indexOf("", '0', 0, 0) + 1952676778;
        byte enabledMask = (byte) (103 - (ViewConfiguration.getTouchSlop() >> 8));
        Object[] enabledLabel = new Object[1];
        decodeKeyed(enabledLengthSeed, enabledIndexSeed, enabledDelta, enabledStepSeed, enabledMask, enabledLabel);
        StringBuilder withEnabledFlag = withPrimaryFlag.append(((String) enabledLabel[0]).intern()).append(enabledFlag);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int hasErrorShift = 8 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int hasErrorLength = 10 - TextUtils.indexOf("", "", 0, 0);
        int hasErrorOffset = TextUtils.indexOf("", '0', 0, 0) + 132;
        Object[] hasErrorLabel;
        Object[] hasErrorLabelRef = hasErrorLabel = new Object[1];
        decodeShifted("", hasErrorShift, hasErrorLength, hasErrorOffset, true, hasErrorLabel);
        StringBuilder withHasError = withEnabledFlag.append(((String) hasErrorLabelRef[0]).intern()).append(hasError);
        int errorCodeShift = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
        int errorCodeLength = (byte) KeyEvent.getModifierMetaStateMask() + 13;
        int errorCodeOffset = 133 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] errorCodeLabel;
        Object[] errorCodeLabelRef = errorCodeLabel = new Object[1];
        // The errorCode label is the only shifted label in this method decoded without reversal.
        decodeShifted("", errorCodeShift, errorCodeLength, errorCodeOffset, false, errorCodeLabel);
        StringBuilder withErrorCode = withHasError.append(((String) errorCodeLabelRef[0]).intern()).append(errorCode);
        int optionalShift = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int optionalLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 14;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int optionalOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 129;
        Object[] optionalLabel;
        Object[] optionalLabelRef = optionalLabel = new Object[1];
        decodeShifted("", optionalShift, optionalLength, optionalOffset, true, optionalLabel);
        StringBuilder withOptionalFlag = withErrorCode.append(((String) optionalLabelRef[0]).intern()).append(optionalFlag);
        int secondaryFlagLengthSeed = -61 - TextUtils.getOffsetAfter("", 0);
        int secondaryFlagIndexSeed = -576049733 - Color.blue(0);
        short secondaryFlagDelta = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int secondaryFlagStepSeed = 1935899561 - Color.rgb(0, 0, 0);
        byte secondaryFlagMask = (byte) (10 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        Object[] secondaryFlagLabel;
        Object[] secondaryFlagLabelRef = secondaryFlagLabel = new Object[1];
        decodeKeyed(secondaryFlagLengthSeed, secondaryFlagIndexSeed, secondaryFlagDelta, secondaryFlagStepSeed,
                secondaryFlagMask, secondaryFlagLabel);
        String result = withOptionalFlag.append(((String) secondaryFlagLabelRef[0]).intern()).append(secondaryFlag).append('}').toString();
        // The counter step comes after the string is built, so a decoder failure leaves branchSeed
        // as it was.
        int step = branchCursor + 41;
        branchSeed = step % 128;
        int parity = step % 2;
        return result;
    }

    public static ResponseAddFace fromResponse(ResponseBody body) throws IOException, JSONException {
        // string() reads the whole body into memory and consumes it, so the body cannot be read
        // again afterwards.
        String json = body.string();
        // Malformed JSON makes the constructor throw JSONException, which propagates to the
        // caller.
        JSONObject object = new JSONObject(json);
        int scoreShift = 9 - View.resolveSize(0, 0);
        int scoreLength = android.os.Process.getGidForName("") + 11;
        float maxVolume = AudioTrack.getMaxVolume();
        int scoreOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 146;
        Object[] scoreKey;
        Object[] scoreKeyRef = scoreKey = new Object[1];
        decodeShifted("", scoreShift, scoreLength, scoreOffset, false, scoreKey);
        // optDouble gives NaN when the key is missing or not numeric, so score is NaN rather than
        // the -1.0 of the public constructors.
        double parsedScore = object.optDouble(((String) scoreKeyRef[0]).intern());
        int secondaryScoreLengthSeed = TextUtils.lastIndexOf("", '0', 0) - 66;
        int secondaryScoreIndexSeed = ExpandableListView.getPackedPositionType(0L) - 576049718;
        short secondaryScoreDelta = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
        int secondaryScoreStepSeed = TextUtils.getCapsMode("", 0, 0) + 1952676831;
        float minVolume = AudioTrack.getMinVolume();
        byte secondaryScoreMask = (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1);
        Object[] secondaryScoreKey = new Object[1];
        decodeKeyed(secondaryScoreLengthSeed, secondaryScoreIndexSeed, secondaryScoreDelta, secondaryScoreStepSeed,
                secondaryScoreMask, secondaryScoreKey);
        // Same rule as the score: a missing or non-numeric value gives NaN, not the 0 of the
        // public constructors.
        double parsedSecondaryScore = object.optDouble(((String) secondaryScoreKey[0]).intern());
        int primaryShift = 9 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int primaryLength = 9 - TextUtils.getOffsetBefore("", 0);
        int primaryOffset = 147 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] primaryKey = new Object[1];
        decodeShifted("", primaryShift, primaryLength, primaryOffset, true, primaryKey);
        // optBoolean yields false for a missing key or a value it cannot read as a boolean.
        boolean parsedPrimaryFlag = object.optBoolean(((String) primaryKey[0]).intern());
        int enabledShift = 8 - Color.alpha(0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int enabledLength = 8 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int enabledOffset = ExpandableListView.getPackedPositionChild(0L) + 148;
        Object[] enabledKey = new Object[1];
        decodeShifted("", enabledShift, enabledLength, enabledOffset, true, enabledKey);
        // The explicit default of true keeps enabledFlag consistent with the public constructors
        // when the key is absent.
        boolean parsedEnabledFlag = object.optBoolean(((String) enabledKey[0]).intern(), true);
        int optionalShift = 9 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int optionalLength = TextUtils.indexOf("", "") + 11;
        int optionalOffset = 141 - TextUtils.indexOf("", '0', 0, 0);
        Object[] optionalKey = new Object[1];
        decodeShifted("", optionalShift, optionalLength, optionalOffset, false, optionalKey);
        Boolean parsedOptionalFlag;
        // has() separates a missing key, which leaves the flag null, from a present one that is
        // then read.
        if (object.has(((String) optionalKey[0]).intern())) {
            int step = branchCursor + 67;
            branchSeed = step % 128;
            int parity = step % 2;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int valueShift = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8;
            float valueFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int valueLength = 11 - (valueFraction > 0.0F ? 1 : valueFraction == 0.0F ? 0 : -1);
            int valueOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 142;
            Object[] valueKey = new Object[1];
            decodeShifted("", valueShift, valueLength, valueOffset, false, valueKey);
            // Unlike the other reads, getBoolean throws JSONException when its key is missing or
            // its value cannot be coerced to a boolean; the key tested by has() and the key read
            // here are decoded separately.
            parsedOptionalFlag = object.getBoolean(((String) valueKey[0]).intern());
        } else {
            parsedOptionalFlag = null;
        }
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int secondaryFlagLengthSeed = -64 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int secondaryFlagIndexSeed = -576049709 - TextUtils.getOffsetAfter("", 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        short secondaryFlagDelta = (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
        float secondaryFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int secondaryFlagStepSeed = 1952676837 - (secondaryFraction > 0.0F ? 1 : secondaryFraction == 0.0F ? 0 : -1);
        byte secondaryFlagMask = (byte) (Color.red(0) + 63);
        Object[] secondaryFlagKey = new Object[1];
        decodeKeyed(secondaryFlagLengthSeed, secondaryFlagIndexSeed, secondaryFlagDelta, secondaryFlagStepSeed,
                secondaryFlagMask, secondaryFlagKey);
        boolean parsedSecondaryFlag = object.optBoolean(((String) secondaryFlagKey[0]).intern());
        // hasError and errorCode stay at false and 0, so a freshly parsed result reports no error
        // until setErrorCode or setError is called.
        ResponseAddFace face = new ResponseAddFace(parsedScore, parsedSecondaryScore, parsedPrimaryFlag, parsedEnabledFlag,
                parsedOptionalFlag, parsedSecondaryFlag);
        // Steps branchCursor from branchSeed only after the object exists, so a parse or decode
        // failure above leaves the counters as the last successful step left them.
        int step = branchSeed + 43;
        branchCursor = step % 128;
        int parity = step % 2;
        return face;
    }

    // Decodes a string from the keyed byte or short table, each character chained to the previous one.
    private static void decodeKeyed(int lengthSeed, int indexSeed, short delta, int stepSeed, byte mask, Object[] out) {
        try {
            // state carries index, current and previous between the reflected first-character step
            // and the chaining loop below.
            KeyedCipherState state = new KeyedCipherState();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = lengthKey;
            Throwable error;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = lengthSeed;
                    Object method = ReflectionCache.methods.get(518462785);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (android.os.Process.myTid()
                                >> 22), 44 - android.os.Process.getGidForName(""), View.resolveSize(0, 0) + 1870);
                        byte nameSeed = (byte) (nameOffset - 3);
                        byte nameBase = (byte) nameSeed;
                        Object[] name = new Object[1];
                        decodeName(nameSeed, nameBase, (byte) nameBase, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(518462785, method);
                    }
                    // The reflected (int, int) helper turns lengthSeed and lengthKey into the
                    // string length; a result of -1 selects the table-derived length below.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break decode;
                }
                int useTable;
                if (length == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    // Maps each table entry through a reflected single-byte helper into a local
                    // copy; only the local variable changes, and the static table is left as it
                    // was.
                    byte[] table = ResponseAddFace.cipherBytes;
                    if (table != null) {
                        int turn = cipherCursor + 55;
                        cipherSeed = turn % 128;
                        int tableLength;
                        byte[] decoded;
                        int start;
                        if (turn % 2 != 0) {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                            start = 1;
                        } else {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                            start = 0;
                        }
                        for (; start < tableLength; start++) {
                            byte value = table[start];
                            byte mapped;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(-532552691);
                                if (method == null) {
                                    char classSeed = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 6323);
                                    float minVolume = AudioTrack.getMinVolume();
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class type = (Class) ReflectionCache.loadClass(classSeed,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 77,
                                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 1530);
                                    byte nameSeed = (byte) (nameOffset - 3);
                                    byte nameBase = (byte) (nameSeed + 2);
                                    Object[] name = new Object[1];
                                    decodeName(nameSeed, nameBase, (byte) (nameBase - 2), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-532552691,
                                            method);
                                }
                                mapped = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            decoded[start] = mapped;
                        }
                        table = decoded;
                    }
                    // The length then comes from the raw static table at an index produced by the
                    // same (int, int) helper used above, here fed indexSeed and indexKey.
                    if (table != null) {
                        int turn = cipherCursor + 51;
                        cipherSeed = turn % 128;
                        int parity = turn % 2;
                        byte[] bytes = ResponseAddFace.cipherBytes;
                        int indexKeyValue = ResponseAddFace.indexKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKeyValue;
                            args[0] = indexSeed;
                            Object method = ReflectionCache.methods.get(518462785);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class type = (Class) ReflectionCache.loadClass((char) ((elapsedRealtimeNanos
                                        < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                                        45 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        View.MeasureSpec.getSize(0) + 1870);
                                byte nameSeed = (byte) (nameOffset - 3);
                                byte nameBase = (byte) nameSeed;
                                Object[] name = new Object[1];
                                decodeName(nameSeed, nameBase, (byte) nameBase, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(518462785,
                                        method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        // XORing with the 64-bit constant and narrowing to byte keeps only the low
                        // eight bits, and the outer cast narrows the sum with the XORed lengthKey
                        // again, so the length lies in -128..127.
                        length = (byte) ((byte) (int) (bytes[tableIndex] ^ 0xce405ea273f9047dL)
                                + (int) (lengthKey ^ 0xce405ea273f9047dL));
                    } else {
                        // Short-table fallback when cipherBytes is null; the outer cast keeps the
                        // length within the short range.
                        length = (short) ((short) (int) (cipherShorts[indexSeed
                                + (int) (ResponseAddFace.indexKey ^ 0xce405ea273f9047dL)] ^ 0xce405ea273f9047dL)
                                + (int) (lengthKey ^ 0xce405ea273f9047dL));
                    }
                }
                // A length of zero or below, including a negative narrowed table value, skips
                // decoding and yields an empty string.
                if (length > 0) {
                    // Characters are read backwards, so the start index sits at the far end of the
                    // string's run of table entries; indexSeed 10 with length 5 gives 13 plus the
                    // XORed indexKey.
                    int start = indexSeed + length - 2 + (int) (ResponseAddFace.indexKey ^ 0xce405ea273f9047dL);
                    int adjust;
                    if (useTable != 0) {
                        int turn = cipherCursor + 83;
                        cipherSeed = turn % 128;
                        if (turn % 2 == 0) {
                            adjust = 1;
                        } else {
                            adjust = 0;
                        }
                    } else {
                        adjust = 0;
                    }
                    // adjust moves the start one entry further only on the table path and only
                    // when the counter step is even.
                    state.index = start + adjust;
                    int stepKeyValue = ResponseAddFace.stepKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = stepKeyValue;
                        args[1] = stepSeed;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-566690819);
                        if (method == null) {
                            char classSeed = (char) (44414 - KeyEvent.normalizeMetaState(0));
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class type = (Class) ReflectionCache.loadClass(classSeed,
                                    46 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    1788 - (byte) KeyEvent.getModifierMetaStateMask());
                            int base = nameOffset;
                            byte nameSeed = (byte) (base - 3);
                            Object[] name = new Object[1];
                            decodeName(nameSeed, (byte) (nameSeed | 8), (byte) (base - 3), name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methods.put(-566690819,
                                    method);
                        }
                        // The four-argument helper receives state, stepSeed, stepKey and the
                        // builder and returns a StringBuilder; state.current as left by that call
                        // is appended as the first character.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // previous is the anchor the loop below adds each decoded term to.
                    state.previous = state.current;
                    // Decodes the whole static table into a local copy; afterwards only whether
                    // that copy is non-null is used, through hasBytes.
                    byte[] table = ResponseAddFace.cipherBytes;
                    if (table != null) {
                        int turn = cipherCursor + 73;
                        cipherSeed = turn % 128;
                        int tableLength;
                        byte[] decoded;
                        if (turn % 2 != 0) {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                        } else {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                        }
                        for (int j = 0; j < tableLength; j++) {
                            decoded[j] = (byte) (int) (table[j] ^ 0xce405ea273f9047dL);
                        }
                        table = decoded;
                    }
                    // hasBytes is 1 when the byte table exists and 0 when the short table must be
                    // read instead.
                    int hasBytes = (table != null ? 0 : 1) ^ 1;
                    state.position = 1;
                    // Produces the remaining length - 1 characters, each the previous one plus
                    // ((entry + delta), narrowed, XOR mask): previous 65, entry 3, delta 0 and
                    // mask 0 give 68; narrowing wraps sums, so 120 + 10 as a byte is -126.
                    while (state.position < length) {
                        int turn = cipherSeed + 71;
                        cipherCursor = turn % 128;
                        if (turn % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (hasBytes != 0) {
                            byte value = (byte) (int) (ResponseAddFace.cipherBytes[state.index--]
                                    ^ 0xce405ea273f9047dL);
                            // char arithmetic wraps at 16 bits, and a negative term lowers the
                            // character below the previous one.
                            state.current = (char) (state.previous + ((byte) (value + delta) ^ mask));
                        } else {
                            short value = (short) (int) (cipherShorts[state.index--] ^ 0xce405ea273f9047dL);
                            state.current = (char) (state.previous + ((short) (value + delta) ^ mask));
                            int nextTurn = cipherCursor + 93;
                            cipherSeed = nextTurn % 128;
                            int parity = nextTurn % 2;
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                // On success the text leaves through out[0]; the error handling below is reached
                // only through break decode.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final boolean isPrimaryFlag() {
        // The result is cast to Boolean, so these constants must select dispatch's primaryFlag
        // branch; the errorCode branch would return an Integer and the cast would throw
        // ClassCastException.
        return (Boolean) dispatch(new Object[]{this}, -1255762574, 1255762574, System.identityHashCode(this));
    }

    /** The face's score, as the confidence the enrollment is judged by; -1 when not computed. */
    public final float getConfidence() {
        // Narrowing to float keeps about seven significant digits of the stored double; NaN and
        // -1.0 survive the cast unchanged.
        return (float) getScore();
    }

    /** The face's score, as its liveness; -1 when not computed. */
    public final double getLivenessScore() {
        return getScore();
    }

    /** Keeps a liveness score computed on the device as the face's score. */
    public final void setSpoofScore(double spoofScore) {
        // Overwrites the same score field that getScore, getConfidence and getLivenessScore read,
        // and steps the counters as setScore does.
        setScore(spoofScore);
    }

    /** The threshold the face's score is compared with. */
    public final float getSpoofThreshold() {
        // Reads the field directly, without stepping the shared counters, and narrows the double
        // to float.
        return (float) secondaryScore;
    }

    public final boolean isLive() {
        // Same value as isPrimaryFlag, reached through dispatch.
        return isPrimaryFlag();
    }

    public final boolean isValid() {
        // Same field as isEnabledFlag; true unless a parsed response set it to false.
        return isEnabledFlag();
    }

    public final boolean isRetryable() {
        // isRetryable and isFaceRecognized return the same value, true only for a stored non-null
        // true optionalFlag; unboxing here is safe because isOptionalFlagSet builds its result
        // from a primitive.
        return isOptionalFlagSet();
    }

    public final boolean isFaceRecognized() {
        return isOptionalFlagSet();
    }

    public final boolean hasMask() {
        // hasMask and hasFaceError both report secondaryFlag, so they cannot differ.
        return isSecondaryFlag();
    }

    public final boolean hasFaceError() {
        return isSecondaryFlag();
    }

    public final void setError(int errorCode) {
        // Also sets hasError, since setErrorCode marks the result as failed along with storing the
        // code.
        setErrorCode(errorCode);
    }

    public final int getErrorCode() {
        // The result is cast to Integer, so these constants must select dispatch's errorCode
        // branch or the cast throws ClassCastException.
        return ((Integer) dispatch(new Object[]{this}, -1508877740, 1508877741, System.identityHashCode(this)))
                .intValue();
    }

    // Builds a reflection member name from the nameKey byte table.
    private static void decodeName(int count, short base, byte position, Object[] out) {
        // Produces count * 4 + 1 bytes, such as 5 for count 1 or 1 for count 0, where only the
        // starting value is written and nameKey is not read.
        int length = count * 4 + 1;
        // position picks where reading starts in nameKey: position 0 starts at index 4, position 1
        // at index 1.
        int index = 4 - position * 3;
        // The first byte is base + 98, narrowed; each later byte adds the next key entry to the
        // running value, so each character depends on all key entries before it.
        int value = base + 98;
        byte[] key = nameKey;
        byte[] bytes = new byte[length];
        int written;
        // Without a key the start value is raised by length and the read index moves one entry on.
        if (key == null) {
            value = length + value;
            written = 0;
            index++;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == length) {
                // This String constructor takes a high byte of 0, so each byte b becomes the char
                // b & 0xff.
                out[0] = new String(bytes, 0);
                return;
            }
            value += key[index];
            written = next;
            index++;
        }
    }

    static void initKeys() {
        // Runs from the static block after nameOffset is zeroed, so these assignments are the ones
        // in effect when any decoder first calls decodeName.
        nameKey = new byte[]{};
        nameOffset = 3;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type that erases to Throwable, so any throwable, checked
        // or not, leaves unchanged without a throws clause; the RuntimeException return type
        // exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
