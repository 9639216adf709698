/*
 * Turns an HTTP response body into a holder of verification results: a status pair, four optional
 * per-check result objects and a map of the whole JSON. parse reads the body once and looks up
 * each section under a key that decodeString computes at run time. Each section that is present
 * goes to that result type's own parse method, and each absent section stays null. decodeString
 * rebuilds text char by char through helper methods found by reflection and cached in
 * ReflectionCache, and buildKeyString produces their names from stringKeyBytes, which the static
 * initializer sets first. The getters return the stored fields, and most of them also rewrite the
 * shared static counters stateNext and stateValue.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.content.Context;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.JSONUtils;
import com.telrofen.welcome_sdk.DecoderState;
import com.bravirex.metamap_sdk.R;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseResults {
    /**
     * Status text paired with its ResultsStatus; null when the response had no status section, and
     * then getStatus and getStatusMessage return null.
     */
    private Pair<String, ResultsStatus> statusPair;
    private IdVerificationResults idVerification;
    private LivenessCheckResults liveness;
    private FacialRecognitionResults facialRecognition;
    private GovernmentValidationResults governmentValidation;
    /**
     * Built by JSONUtils.toMap from the whole top-level object given to parse, not only from the
     * keys that were left after the typed sections.
     */
    private Map<String, Object> extras;

    /**
     * stateNext and stateValue are shared by every instance; each write stores (other counter +
     * constant) % 128, so after any write they stay within 0..127.
     */
    private static int stateNext = 0;
    private static int stateValue = 1;
    private static int stateIndexA = 1;
    /**
     * stateIndexA and stateIndexB are the matching pair of counters, written only by decodeString.
     */
    private static int stateIndexB = 0;
    /**
     * Read by buildKeyString; initStringKey assigns it from the static block, so it is non-null
     * once the class is initialized.
     */
    private static byte[] stringKeyBytes = null;
    private static int stringKeyOffset = 0;
    /**
     * These three keys are each XORed with the same 64-bit constant inside decodeString and then
     * mixed into every output char.
     */
    private static long maskKey = 4676060209648423530L;
    private static int spoofKey = 1742513310;
    private static char recognitionKey = '\ud26a';

    static {
        // Must run before the first decodeString call, since every decode resolves helper names
        // through buildKeyString, which reads stringKeyBytes.
        initStringKey();
    }

    /**
     * keyA, keyB and hash are accepted but never read; the call always goes to
     * readFacialRecognition with args unchanged.
     */
    public static Object dispatch(Object[] args, int keyA, int keyB, int hash) {
        return readFacialRecognition(args);
    }

    /**
     * Leaves every field null; parse uses the private constructor instead.
     */
    public ResponseResults() { }

    /**
     * Called only from parse; stores each reference as given, so the map passed in is the same
     * object later returned by getExtras.
     */
    private ResponseResults(Pair<String, ResultsStatus> statusPair, IdVerificationResults idVerification, LivenessCheckResults liveness, FacialRecognitionResults facialRecognition, GovernmentValidationResults governmentValidation, Map<String, Object> extras) {
        this.statusPair = statusPair;
        this.idVerification = idVerification;
        this.liveness = liveness;
        this.facialRecognition = facialRecognition;
        this.governmentValidation = governmentValidation;
        this.extras = extras;
    }

    /**
     * Returns null without a status, a fixed localized string when the status is MANUAL, and
     * otherwise a decoded format pattern filled with the status text from statusPair.first.
     */
    public final String getStatusMessage(Context context) {
        Pair<String, ResultsStatus> pair = this.statusPair;
        if (pair != null) {
            int step = stateValue + 27;
            stateNext = step % 128;
            int parity = step % 2;
            if (pair.second == ResultsStatus.MANUAL) {
                int step2 = stateValue + 99;
                stateNext = step2 % 128;
                int parity2 = step2 % 2;
                return context.getString(R.string.onboard_sdk_results_needs_review);
            }
            // The key and offset are recomputed from platform calls on each call and feed
            // decodeString, so the pattern depends on these expressions.
            char key = (char) (50038 - (KeyEvent.getMaxKeyCode() >> 16));
            int offset = View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] decoded = new Object[1];
            decodeString("", "", key, "\0\0\0\0", offset, decoded);
            // String.format without a Locale uses the default locale, so any locale-sensitive
            // formatting in the pattern follows the device setting.
            String message = String.format(((String) decoded[0]).intern(), this.statusPair.first);
            int step3 = stateNext + 53;
            stateValue = step3 % 128;
            if (step3 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return message;
        }
        return null;
    }

    /**
     * Returns the second half of statusPair, or null when parse found no status section.
     */
    public final ResultsStatus getStatus() {
        int step = stateValue + 101;
        stateNext = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Pair<String, ResultsStatus> pair = this.statusPair;
        if (pair != null) {
            ResultsStatus result = pair.second;
            int step2 = stateValue + 67;
            stateNext = step2 % 128;
            if (step2 % 2 != 0) {
                int trap = 68 / 0;
            }
            return result;
        }
        return null;
    }

    /**
     * Returns the reference stored by parse; null when the response had no id-verification
     * section.
     */
    public final IdVerificationResults getIdVerification() {
        int step = stateNext + 25;
        stateValue = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.idVerification;
    }

    /**
     * Both counter writes are derived from stateNext read once on entry, so the second write
     * replaces the first and stateValue ends as (stateNext + 1) % 128.
     */
    public final LivenessCheckResults getLiveness() {
        int current = stateNext;
        int step = current + 71;
        stateValue = step % 128;
        int parity = step % 2;
        LivenessCheckResults result = this.liveness;
        int step2 = current + 1;
        stateValue = step2 % 128;
        int parity2 = step2 % 2;
        return result;
    }

    /**
     * Reached only through dispatch; args[0] must be a ResponseResults, or the cast throws
     * ClassCastException.
     */
    private static Object readFacialRecognition(Object[] args) {
        ResponseResults results = (ResponseResults) args[0];
        int step = stateValue + 29;
        stateNext = step % 128;
        int parity = step % 2;
        FacialRecognitionResults result = results.facialRecognition;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * next is the freshly written stateValue, so stateNext ends as (old stateNext + 104) % 128;
     * for example 30 gives stateValue 5 and then stateNext 6.
     */
    public final GovernmentValidationResults getGovernmentValidation() {
        int step = stateNext + 103;
        int next = stateValue = step % 128;
        int parity = step % 2;
        GovernmentValidationResults result = this.governmentValidation;
        int step2 = next + 1;
        stateNext = step2 % 128;
        if (step2 % 2 != 0) {
            int trap = 37 / 0;
        }
        return result;
    }

    /**
     * Returns the stored map reference itself, so changes a caller makes to it show through later
     * calls.
     */
    public final Map<String, Object> getExtras() {
        int current = stateValue;
        int step = current + 123;
        stateNext = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        Map<String, Object> map = this.extras;
        // current still holds stateValue read on entry, so stateNext ends as (stateValue + 41) %
        // 128 and does not depend on step.
        current += 41;
        stateNext = current % 128;
        if (current % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return map;
    }

    /**
     * ResponseBody.string() reads the whole body and closes it, so the body cannot be read again;
     * malformed JSON makes the JSONObject constructor throw JSONException out of parse.
     */
    public static ResponseResults parse(ResponseBody responseBody) throws IOException, JSONException {
        String string = responseBody.string();
        JSONObject json = new JSONObject(string);
        // Each section key is decoded just before its lookup, from a key char and an offset taken
        // from platform calls; changing either expression changes which key is read.
        char statusKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int statusOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1814978453;
        Object[] statusName = new Object[1];
        decodeString("", "", statusKey, "\0\0\0\0", statusOffset, statusName);
        // optJSONObject returns null both when the key is absent and when its value is not an
        // object, so a section of the wrong type is treated as missing rather than failing.
        JSONObject statusJson = json.optJSONObject(((String) statusName[0]).intern());
        GovernmentValidationResults governmentValidation = null;
        Pair<String, ResultsStatus> statusPair;
        if (statusJson != null) {
            int step = stateNext + 93;
            stateValue = step % 128;
            int parity = step % 2;
            // JSONUtils.parseStatus builds the text and status pair that getStatus and
            // getStatusMessage read later.
            statusPair = JSONUtils.parseStatus(statusJson);
        } else {
            statusPair = null;
        }
        char idKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        float minVolume = AudioTrack.getMinVolume();
        int idOffset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
        Object[] idName = new Object[1];
        decodeString("", "", idKey, "\0\0\0\0", idOffset, idName);
        JSONObject idVerificationJson = json.optJSONObject(((String) idName[0]).intern());
        // Unlike the other sections, this one is parsed without touching the shared counters.
        IdVerificationResults idVerification = idVerificationJson != null ? IdVerificationResults.parse(idVerificationJson) : null;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char livenessKey = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int livenessOffset = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
        Object[] livenessName = new Object[1];
        decodeString("", "", livenessKey, "\0\0\0\0", livenessOffset, livenessName);
        JSONObject livenessJson = json.optJSONObject(((String) livenessName[0]).intern());
        LivenessCheckResults liveness;
        if (livenessJson != null) {
            int step = stateValue + 117;
            stateNext = step % 128;
            if (step % 2 != 0) {
                liveness = LivenessCheckResults.parse(livenessJson);
                int trap = 64 / 0;
            } else {
                liveness = LivenessCheckResults.parse(livenessJson);
            }
        } else {
            liveness = null;
        }
        char facialKey = (char) (46571 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int facialOffset = 1858141837 - TextUtils.lastIndexOf("", '0', 0);
        Object[] facialName = new Object[1];
        decodeString("", "", facialKey, "\0\0\0\0", facialOffset, facialName);
        JSONObject facialRecognitionJson = json.optJSONObject(((String) facialName[0]).intern());
        FacialRecognitionResults facialRecognition;
        if (facialRecognitionJson != null) {
            int step = stateValue + 13;
            stateNext = step % 128;
            int parity = step % 2;
            facialRecognition = FacialRecognitionResults.parse(facialRecognitionJson);
        } else {
            facialRecognition = null;
        }
        char governmentKey = (char) (android.os.Process.myPid() >> 22);
        int governmentOffset = KeyEvent.keyCodeFromString("");
        Object[] governmentName = new Object[1];
        decodeString("", "", governmentKey, "\0\0\0\0", governmentOffset, governmentName);
        JSONObject governmentValidationJson = json.optJSONObject(((String) governmentName[0]).intern());
        // governmentValidation starts as null above and is assigned only here, when its section
        // exists.
        if (governmentValidationJson != null) {
            int step = stateNext + 45;
            stateValue = step % 128;
            int parity = step % 2;
            governmentValidation = GovernmentValidationResults.parse(governmentValidationJson);
        }
        // toMap receives the full top-level JSON, including the sections already parsed; an
        // exception from any section parser leaves parse without building a result.
        ResponseResults responseResults = new ResponseResults(statusPair, idVerification, liveness, facialRecognition, governmentValidation, JSONUtils.toMap(json));
        int step = stateValue + 23;
        stateNext = step % 128;
        int parity = step % 2;
        return responseResults;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decodeString(String seedText, String cipherText, char key, String tableText, int offset, Object[] out) {
        // Any Throwable raised below, including exceptions from the helpers, reaches the outer
        // catch and is rethrown unchanged through sneakyThrow.
        try {
            int step = stateIndexA + 73;
            stateIndexB = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            char[] table = (char[]) (tableText != null ? tableText.toCharArray() : tableText);
            Object cipherChars;
            if (cipherText != null) {
                int step2 = stateIndexB + 19;
                stateIndexA = step2 % 128;
                int parity = step2 % 2;
                cipherChars = cipherText.toCharArray();
            } else {
                cipherChars = cipherText;
            }
            char[] cipher = (char[]) cipherChars;
            char[] seed = (char[]) (seedText != null ? seedText.toCharArray() : seedText);
            // DecoderState carries index and value between the helpers; index drives the loop, and
            // value is written back into seedCopy after each round.
            DecoderState state = new DecoderState();
            int seedLength = seed.length;
            // Each round writes into seedCopy and tableCopy, and the key and offset are applied to
            // these copies as well.
            char[] seedCopy = new char[seedLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // The key changes only the first seed char and the offset only the third table char;
            // these are the only places where the two arguments enter the result.
            seedCopy[0] ^= key;
            tableCopy[2] += (char) offset;
            int cipherLength = cipher.length;
            char[] plain = new char[cipherLength];
            state.index = 0;
            // Produces one output char per cipher char; each round gets two indexes from the
            // state, updates the state through a third helper, and computes a replacement table
            // char through a fourth.
            while (state.index < cipherLength) {
                int step2 = stateIndexA + 119;
                stateIndexB = step2 % 128;
                int parity = step2 % 2;
                Throwable error;
                failed: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {state};
                        // Each helper Method is looked up once and stored in
                        // ReflectionCache.methodCache under a fixed integer id, which later rounds
                        // and calls reuse; an id and its lookup arguments must change together.
                        Object method = ReflectionCache.methodCache.get(-1061146696);
                        if (method == null) {
                            char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                            int classOffset = TextUtils.indexOf("", "", 0) + 46;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class holder = (Class) ReflectionCache.loadClass(classKey,
                                    classOffset, 2073 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            buildKeyString(zero, minusOne, (byte) (minusOne + 1), name);
                            // getMethod finds public methods only, and the parameter types given
                            // must match the helper's signature exactly.
                            method = holder.getMethod((String) name[0], Object.class);
                            ReflectionCache.methodCache.put(-1061146696, method);
                        }
                        // Invoked with a null receiver, so the helper must be static; its result
                        // is unboxed from Integer and used to index the table.
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {state};
                        Object method2 = ReflectionCache.methodCache.get(-245091717);
                        if (method2 == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char classKey = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    - 1);
                            int classOffset = View.combineMeasuredStates(0, 0) + 39;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class holder = (Class) ReflectionCache.loadClass(classKey,
                                    classOffset, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2533);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            buildKeyString(zero, minusOne, (byte) -minusOne, name);
                            method2 = holder.getMethod((String) name[0], Object.class);
                            ReflectionCache.methodCache.put(-245091717, method2);
                        }
                        secondIndex = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    // state.index % 4 cycles through the first four seed chars.
                    int mixed = seedCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-1807552047);
                        if (method == null) {
                            char classKey = (char) (20213 - Gravity.getAbsoluteGravity(0, 0));
                            int classOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 74;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                                    194 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-1807552047, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    int mixed2 = seedCopy[secondIndex] * 32718;
                    char tableChar2 = tableCopy[firstIndex];
                    char nextChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableChar2;
                        args[0] = mixed2;
                        Object method = ReflectionCache.methodCache.get(1613469844);
                        if (method == null) {
                            Class holder = (Class) ReflectionCache.loadClass((char) (42105
                                    - TextUtils.getOffsetAfter("", 0)), View.getDefaultSize(0, 0) + 52,
                                    Gravity.getAbsoluteGravity(0, 0) + 2845);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            buildKeyString(zero, minusOne, (byte) (minusOne + 3), name);
                            method = holder.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methodCache.put(1613469844, method);
                        }
                        nextChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    // The new table char and the helper-updated state.value replace the entries at
                    // secondIndex, so later rounds see values changed by earlier ones.
                    tableCopy[secondIndex] = nextChar;
                    seedCopy[secondIndex] = state.value;
                    int outIndex = state.index;
                    char cipherChar = cipher[state.index];
                    // Each output char XORs the updated seed char, the cipher char and the three
                    // static keys, then the cast to char keeps the low 16 bits.
                    long mask = seedCopy[secondIndex] ^ cipherChar ^ (maskKey ^ 0x40e4b3fc606ed26aL);
                    plain[outIndex] = (char) (int) ((int) (spoofKey ^ 0x40e4b3fc606ed26aL) ^ mask
                            ^ (char) (int) (recognitionKey ^ 0x40e4b3fc606ed26aL));
                    state.index++;
                    continue;
                }
                // Method.invoke wraps a helper's own exception in InvocationTargetException, so
                // one level is unwrapped and that cause is thrown; other errors are thrown as they
                // are.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Reached only after every cipher char has been decoded; if any round throws, out[0]
            // is left unset.
            out[0] = new String(plain);
        } catch (Throwable thrown) {
            // Checked exceptions are rethrown without being declared or wrapped, so callers see
            // the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Goes through dispatch and readFacialRecognition instead of reading the field; dispatch
     * ignores the two keys and the identity hash.
     */
    public final FacialRecognitionResults getFacialRecognition() {
        return (FacialRecognitionResults) dispatch(new Object[]{this}, -938387358, 938387358,
                System.identityHashCode(this));
    }

    // Builds a method name from the key bytes and stores it in out[0].
    private static void buildKeyString(short length, byte start, short base, Object[] out) {
        // Writes length * 2 + 1 bytes: the first is base + 102, and each next byte subtracts the
        // next entry of stringKeyBytes; with length 0 the single byte is written and the method
        // returns before any read of stringKeyBytes.
        int position = start + 4;
        byte[] keyBytes = stringKeyBytes;
        int current = base + 102;
        int size = length * 2 + 1;
        byte[] result = new byte[size];
        int written;
        if (keyBytes == null) {
            written = 0;
            current = -size + position;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            result[written] = (byte) current;
            if (next == size) {
                // This String constructor maps each byte to a char whose high byte is zero, with
                // no charset decoding.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            // position is advanced before the read, so the first entry used is
            // stringKeyBytes[start + 5].
            byte delta = keyBytes[position];
            written = next;
            current = -delta + current;
        }
    }

    /**
     * Sets the bytes that buildKeyString reads and also assigns stringKeyOffset.
     */
    static void initStringKey() {
        stringKeyBytes = new byte[]{};
        stringKeyOffset = 232;
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown as it is; the RuntimeException
     * return type lets callers write throw sneakyThrow(...), though the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
