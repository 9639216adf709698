/*
 * Turns request failures and face-scan results into integer error codes, and maps those codes to
 * display resource ids and to smaller category numbers. getErrorCode starts from the HTTP status,
 * can replace it with a field read from the JSON error body, and gives -2 for connectivity
 * failures and -1 for anything else. The field key and the log message come from decodeString,
 * which needs decodeKey and the reflective lookups. The four static counters are read and
 * rewritten by nearly every method, and getDefaultError and isServerError branch on their parity,
 * so some results depend on earlier calls.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.ReflectiveLookup;
import com.telrofen.welcome_sdk.StringDecoderState;
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.bravirex.metamap_sdk.R;

import java.lang.reflect.Method;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

import timber.log.Timber;

public class ErrorUtils {
    /**
     * Byte table read by decodeName; initNameBytes fills it from the static initializer, so it is
     * set before any decode runs.
     */
    private static byte[] nameBytes = null;
    private static int nameOffset = 0;
    // Counters that drive the opaque branches of the string decoder.
    private static int decodeCounter;
    private static int decodeToggle;
    // Counters that drive the opaque branches of the public helpers.
    private static int flowCounter;
    private static int flowToggle;
    /**
     * Key for decodeString: XORed with a constant for the initial transform, and passed unchanged
     * as the third argument of each per-character reflective call.
     */
    private static long decodeKey;

    static {
        // Runs once when the class loads, before any public method can use the table, the counters
        // or the key.
        initNameBytes();
        decodeCounter = 0;
        decodeToggle = 1;
        flowCounter = 0;
        flowToggle = 1;
        decodeKey = -8079616147104507366L;
    }

    /**
     * The three int arguments are never read; only args reaches placeholderValue, which produces
     * the result.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        return placeholderValue(args);
    }

    /**
     * Resolves a numeric code from a failure; a null error fails every instanceof test and yields
     * -1.
     */
    public static int getErrorCode(Throwable error) {
        int code;
        resolved: {
            if (error instanceof HttpException) {
                int step = flowToggle + 39;
                flowCounter = step % 128;
                int parity = step % 2;
                HttpException httpError = (HttpException) error;
                // The HTTP status is the fallback result whenever the body is missing or cannot be
                // read.
                code = httpError.code();
                try {
                    ResponseBody body = httpError.response().errorBody();
                    // With no error body the status stands and the method exits the labelled block
                    // early.
                    if (body == null) {
                        break resolved;
                    }
                    JSONObject json = new JSONObject(body.string());
                    // Shifting a millisecond timeout right by 16 gives 0 for any timeout under
                    // 65536 ms, so the seed is normally 0.
                    int seed = ViewConfiguration.getLongPressTimeout() >> 16;
                    Object[] key = new Object[1];
                    decodeString("", seed, key);
                    // optInt keeps the status when the key is absent or not numeric, e.g. a 422
                    // response whose body lacks the field still yields 422.
                    code = json.optInt(((String) key[0]).intern(), code);
                } catch (Exception parseError) {
                    int seed = ViewConfiguration.getTapTimeout() >> 16;
                    Object[] message = new Object[1];
                    decodeString("",
                            seed, message);
                    Timber.e(parseError, ((String) message[0]).intern());
                    break resolved;
                }
                int nextStep = flowToggle + 63;
                flowCounter = nextStep % 128;
                int nextParity = nextStep % 2;
            } else if (!(error instanceof NoConnectivityException) && !(error instanceof UnknownHostException)) {
                code = -1;
            } else {
                int step = flowCounter + 41;
                flowToggle = step % 128;
                int parity = step % 2;
                code = -2;
            }
        }
        int step = flowToggle + 25;
        flowCounter = step % 128;
        int parity = step % 2;
        return code;
    }

    /**
     * The result depends on shared state: 108 when flowToggle + 13 is odd, otherwise 100. With the
     * initial flowToggle of 1 the step is 14, so the first call returns 100.
     */
    public static int getDefaultError() {
        int step = flowToggle + 13;
        int next = step % 128;
        flowCounter = next;
        int code = step % 2 != 0 ? 108 : 100;
        next += 47;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            int trap = 40 / 0;
        }
        return code;
    }

    /**
     * Returns 101, which mapErrorCode turns into 1.
     */
    public static int getDefaultErrorCode() {
        int current = flowCounter;
        int step = current + 47;
        flowToggle = step % 128;
        int parity = step % 2;
        int nextStep = current + 61;
        flowToggle = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 38 / 0;
        }
        return 101;
    }

    /**
     * Returns an Integer 102 on its normal path, which timestampValue unboxes.
     */
    private static Object placeholderValue(Object[] args) {
        int toggle = ErrorUtils.flowToggle;
        int step = toggle + 5;
        flowCounter = step % 128;
        int parity = step % 2;
        int nextStep = toggle + 119;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return 102;
    }

    // Decodes an obfuscated literal and stores the result in result[0].
    private static void decodeString(String encoded, int seed, Object[] result) {
        try {
            // A null input skips toCharArray and reaches the transform as a null array.
            Object source;
            if (encoded != null) {
                int step = decodeCounter + 105;
                decodeToggle = step % 128;
                if (step % 2 == 0) {
                    source = encoded.toCharArray();
                    int trap = 33 / 0;
                } else {
                    source = encoded.toCharArray();
                }
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            StringDecoderState state = new StringDecoderState();
            // The transform output carries four leading characters that act as a rolling key; only
            // characters from index 4 on become the result.
            char[] chars = StringDecoderState.transform(decodeKey ^ 0xdaaf585690f7c644L, input, seed);
            state.index = 4;
            int step = decodeToggle + 9;
            decodeCounter = step % 128;
            int parity = step % 2;
            while (state.index < chars.length) {
                state.keyIndex = state.index - 4;
                int position = state.index;
                // Each payload character is XORed with one of the four key characters, chosen by
                // index % 4; e.g. index 6 uses chars[2].
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long keyIndex = state.keyIndex;
                long key = decodeKey;
                Throwable failure;
                invocation: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = keyIndex;
                        args[0] = mixed;
                        // Found methods are cached by integer id, so the class load and getMethod
                        // call happen only on the first character of the first decode.
                        Object method = ReflectiveLookup.methodCache.get(972293972);
                        if (method == null) {
                            Class owner = (Class) ReflectiveLookup.loadClass((char) (MotionEvent.axisFromString("")
                                    + 47055), TextUtils.indexOf("", "", 0) + 78, 723 - Color.green(0));
                            byte nameBase = (byte) 0;
                            byte nameStart = (byte) nameBase;
                            Object[] name = new Object[1];
                            decodeName(nameBase, nameStart, (byte) nameStart, name);
                            method = owner.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectiveLookup.methodCache.put(972293972, method);
                        }
                        // The target is static (null receiver) and takes three longs in the order
                        // mixed value, key index, key, returning the decoded character boxed.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invocation;
                    }
                    chars[position] = decoded;
                    try {
                        // state.index is advanced nowhere in the loop itself, so the loop ends
                        // only when this call moves it forward.
                        Object[] args = {state, state};
                        Object method = ReflectiveLookup.methodCache.get(-452156091);
                        if (method == null) {
                            char typeChar = (char) KeyEvent.normalizeMetaState(0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class owner = (Class) ReflectiveLookup.loadClass(typeChar,
                                    35 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    2275 - KeyEvent.keyCodeFromString(""));
                            byte nameBase = (byte) 1;
                            byte nameStart = (byte) (nameBase - 1);
                            Object[] name = new Object[1];
                            decodeName(nameBase, nameStart, (byte) nameStart, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectiveLookup.methodCache.put(-452156091,
                                    method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Reflective calls wrap the target's own exception, so the cause is thrown when
                // present and the wrapper is thrown otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Drops the four key characters; an input that transforms to exactly four characters
            // decodes to an empty string.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable unexpected) {
            throw rethrow(unexpected);
        }
    }

    /**
     * Always returns 103, whatever the counters hold; mapErrorCode turns it into 11.
     */
    public static int getNoFaceErrorCode() {
        int step = flowToggle + 91;
        int next = flowCounter = step % 128;
        int parity = step % 2;
        int nextStep = next + 53;
        flowToggle = nextStep % 128;
        int nextParity = nextStep % 2;
        return 103;
    }

    public static int getErrorStringRes(int code) {
        int step = flowCounter + 85;
        flowToggle = step % 128;
        int parity = step % 2;
        if (code != -2) {
            if (code != 1003) {
                if (code != 4010) {
                    if (code != 4019) {
                        switch (code) {
                            case 100:
                                return R.string.onboard_sdk_face_scan_warn_selfie_too_dark;
                            case 101:
                                return R.string.onboard_sdk_feedback_remove_lenses;
                            case 102:
                                return R.string.onboard_sdk_feedback_face_mask_detected;
                            case 103:
                                return R.string.onboard_sdk_feedback_open_eyes;
                            default:
                                switch (code) {
                                    case 3004:
                                        {
                                            int resId = R.string.onboard_sdk_face_scan_error_3004;
                                            int caseStep = flowCounter + 105;
                                            flowToggle = caseStep % 128;
                                            int caseParity = caseStep % 2;
                                            return resId;
                                        }
                                    case 3005:
                                        return R.string.onboard_sdk_face_scan_error_3005;
                                    case 3006:
                                        return R.string.onboard_sdk_face_scan_error_3006;
                                    case 3007:
                                        return R.string.onboard_sdk_face_scan_error_3007;
                                    case 3008:
                                        return R.string.onboard_sdk_face_scan_error_3008;
                                    case 3009:
                                        return R.string.onboard_sdk_face_scan_error_3009;
                                    case 3010:
                                        {
                                            int resId = R.string.onboard_sdk_face_scan_error_3010;
                                            int caseStep = flowToggle + 63;
                                            flowCounter = caseStep % 128;
                                            int caseParity = caseStep % 2;
                                            return resId;
                                        }
                                    default:
                                        return R.string.onboard_sdk_spoof_detected;
                                }
                        }
                    }
                    return R.string.onboard_sdk_face_scan_error_4019;
                }
                return R.string.onboard_sdk_face_scan_error_4010;
            }
            return R.string.onboard_sdk_face_scan_error_1003;
        }
        return R.string.onboard_sdk_face_scan_no_network;
    }

    /**
     * Folds codes into categories: 1003, 3004 and 4019 give 4; 100 and 3007 give 2; 3010 gives 6;
     * 3005 gives 5; 3006 gives 3; 101, 102 and 103 give 1, 10 and 11. Every other code gives 7,
     * including 4010, which getErrorStringRes still treats separately.
     */
    public static int mapErrorCode(int code) {
        if (code != 1003) {
            if (code == 3010) {
                return 6;
            }
            if (code != 4019) {
                switch (code) {
                    case 100:
                        // Leaving the switch reaches the return of 2 after it, so code 100 shares
                        // category 2 with 3007.
                        break;
                    case 101:
                        return 1;
                    case 102:
                        return 10;
                    case 103:
                        return 11;
                    default:
                        switch (code) {
                            case 3004:
                                return 4;
                            case 3005:
                                {
                                    int step = flowToggle + 101;
                                    flowCounter = step % 128;
                                    int parity = step % 2;
                                    return 5;
                                }
                            case 3006:
                                {
                                    int step = flowToggle + 49;
                                    flowCounter = step % 128;
                                    if (step % 2 != 0) {
                                        int trap = 31 / 0;
                                    }
                                    return 3;
                                }
                            case 3007:
                                return 2;
                            default:
                                return 7;
                        }
                }
                return 2;
            }
        }
        return 4;
    }

    /**
     * The error a face scan's code stands for, or null when the code reports none (0).
     */
    public static Throwable errorFromCode(int code) {
        // The message carries the raw code, e.g. 3006 becomes "Face scan error 3006".
        return code == 0 ? null : new IncodeGenericError("Face scan error " + code);
    }

    public static boolean isServerError(int code) {
        int toggle = ErrorUtils.flowToggle;
        int step = toggle + 91;
        flowCounter = step % 128;
        // With step even the test is 500..599 inclusive. With step odd the lower bound 1773 is
        // above 599, so no code passes.
        if ((step % 2 != 0 ? code >= 1773 : code >= 500) && code <= 599) {
            toggle += 71;
            flowCounter = toggle % 128;
            // Even inside the range the answer also depends on parity. From the initial flowToggle
            // of 1, step is 92 (even) and toggle becomes 72 (even), so 503 gives true.
            return toggle % 2 == 0;
        }
        return false;
    }

    public static int timestampValue() {
        // The clock value goes only into the ignored third int, so the result never depends on the
        // time; a normal return gives 102.
        return ((Integer) dispatch(new Object[0], -645859103, 645859103, (int) System.currentTimeMillis())).intValue();
    }

    // Builds a reflective member name from the byte table and stores it in result[0].
    private static void decodeName(int base, byte start, byte lengthFactor, Object[] result) {
        int value = base * 2 + 112;
        int offset = 4 - lengthFactor * 3;
        // Output length is start * 3 + 1 bytes; with start 0 the loop stores one byte and returns
        // before reading the table.
        int last = start * 3;
        byte[] table = nameBytes;
        byte[] out = new byte[last + 1];
        int position = -1;
        if (table == null) {
            // Only a null table takes this branch; initNameBytes assigns an array, so after class
            // loading it is skipped.
            value = -value + last;
            position = -1;
            offset++;
        }
        while (true) {
            position++;
            out[position] = (byte) value;
            if (position == last) {
                // The deprecated high-byte String constructor makes each output byte one char with
                // a zero high byte.
                result[0] = new String(out, 0);
                return;
            }
            value = -table[offset] + value;
            offset++;
        }
    }

    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameOffset = 176;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure turns the cast into a no-op, so checked throwables pass through
        // unchanged. The declared return type lets callers write throw rethrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
