/*
 * Parses an HTTP response body into an immutable holder of a boolean flag, an error string, a curp
 * string and the whole JSON object as a map. parse reads the body into a JSONObject, builds each
 * lookup key at run time through decode, and passes the result to the constructor. decode turns a
 * char array, two chars at a time, into a String by running each pair through 16 rounds that call
 * a helper method found through reflection and cached in ReflectionHelper.methodCache.
 * decodeString builds the reflective method names from the byte table set by initStrings. Every
 * accessor and parse also advances the shared static counters guardA and guardB.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.CharCursor;
import com.telrofen.welcome_sdk.ReflectionHelper;
import com.telrofen.welcome_sdk.commons.utils.JSONUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseAddCurp {
    private boolean valid;
    private String error;
    private String curp;
    private Map<String, Object> data;

    /**
     * guardA and guardB are shared, unsynchronized counters that each accessor and parse step
     * modulo 128; their parity picks branches in isValid, getError and getData.
     */
    private static int guardA = 0;
    private static int guardB = 1;
    /**
     * The four key chars feed the round function in decode; keyThree and keyOne are first XORed
     * with a long constant and cut back to a char.
     */
    private static char keyOne = 1421;
    private static char keyTwo = 10032;
    private static char keyThree = 53054;
    private static char keyFour = 60940;
    /**
     * stateA and stateB are decode's own modulo-128 counters; the parity of stateA plus 87 picks
     * how each block is loaded.
     */
    private static int stateA = 0;
    private static int stateB = 1;

    /**
     * Byte table read by decodeString; it is filled by initStrings in the static initializer,
     * before any call can reach decodeString.
     */
    private static byte[] stringBytes = null;
    private static int stringKey = 0;

    static {
        initStrings();
    }

    public ResponseAddCurp(boolean valid, String error, String curp, Map<String, Object> data) {
        this.valid = valid;
        this.error = error;
        this.curp = curp;
        this.data = data;
    }

    /**
     * Starting from guardA 0, next is 111 and guardB becomes 111; after is then 192, which is
     * even, so guardA becomes 64 and the flag is returned. An odd after throws a
     * NullPointerException instead.
     */
    public boolean isValid() {
        int next = guardA + 111;
        int counter = guardB = next % 128;
        int parity = next % 2;
        boolean valid = this.valid;
        int after = counter + 81;
        guardA = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return valid;
    }

    public String getError() {
        int next = guardA + 119;
        int counter = guardB = next % 128;
        int parity = next % 2;
        String error = this.error;
        int after = counter + 115;
        guardA = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return error;
    }

    /**
     * Unlike the other accessors, this one has no throwing branch; it only moves the counters,
     * with guardB as the base and guardA as the target.
     */
    public String getCurp() {
        int next = guardB + 33;
        int counter = guardA = next % 128;
        int parity = next % 2;
        String curp = this.curp;
        int after = counter + 55;
        guardB = after % 128;
        int afterParity = after % 2;
        return curp;
    }

    /**
     * The value is returned only when guardA plus 99 is odd; an even sum throws.
     */
    public Map<String, Object> getData() {
        int next = guardA + 99;
        guardB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return data;
    }

    /**
     * OkHttp's string() reads the whole body, and the body can be consumed only once. Malformed
     * JSON makes the JSONObject constructor throw JSONException.
     */
    public static ResponseAddCurp parse(ResponseBody responseBody) throws IOException, JSONException {
        String body = responseBody.string();

        JSONObject json = new JSONObject(body);
        // A complex value of 0 gives a fraction of 0, so the sign term is 0 and the key length is
        // 7.
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int validKeyLength = 7 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        Object[] validKey = new Object[1];
        decode("", validKeyLength, validKey);
        // optBoolean yields false when the key is absent or is not a boolean.
        boolean valid = json.optBoolean(((String) validKey[0]).intern());
        // Zero quarter-seconds converts to 0.0 degrees, so the sign term is 0 and the key length
        // is 5.
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int errorKeyLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 5;
        Object[] errorKey = new Object[1];
        decode("", errorKeyLength, errorKey);
        // optString yields an empty string when the key is absent.
        String error = json.optString(((String) errorKey[0]).intern());
        // '0' has no mirror character, so getMirror returns it as it is (48), and the length is 52
        // - 48 = 4.
        int curpKeyLength = 52 - AndroidCharacter.getMirror('0');
        Object[] curpKey = new Object[1];
        decode("", curpKeyLength, curpKey);
        String curp = json.optString(((String) curpKey[0]).intern());
        // The full parsed object, including the three keyed fields, is converted to a map rather
        // than only the remaining keys.
        Map<String, Object> data = JSONUtils.toMap(json);

        ResponseAddCurp mResponseAddCurp = new ResponseAddCurp(valid, error, curp, data);
        int next = guardB + 13;
        guardA = next % 128;
        int parity = next % 2;
        return mResponseAddCurp;
    }

    // Deciphers the encoded characters of src in two-char blocks (16 rounds each)
    // and stores the first length characters as a String in out[0].
    private static void decode(String src, int length, Object[] out) {
        // Every throwable, checked or not, ends in the outer catch and leaves through rethrow
        // without being wrapped.
        try {
            int next = stateB + 11;
            int counter = next % 128;
            stateA = counter;
            int parity = next % 2;
            Object source;
            // A non-null src is turned into its char array; input and output are sized from that
            // array.
            if (src != null) {
                counter += 13;
                stateB = counter % 128;
                int srcParity = counter % 2;
                source = src.toCharArray();
            } else {
                source = src;
            }
            char[] input = (char[]) source;
            CharCursor cursor = new CharCursor();
            char[] output = new char[input.length];
            cursor.index = 0;
            char[] block = new char[2];
            // Each pass handles one block of two chars; the cursor is moved forward by the
            // reflective call after the rounds, not by this loop.
            while (cursor.index < input.length) {
                int step = stateA + 87;
                stateB = step % 128;
                int stepParity = step % 2;
                // sum restarts at 58224 for each block and drops by 40503 each round, wrapping in
                // int arithmetic over the 16 rounds.
                int sum = 58224;
                // With an even stepParity both halves take the same char; with an odd one they
                // take the pair at index and index + 1.
                if (stepParity == 0) {
                    block[1] = input[cursor.index];
                    block[0] = input[cursor.index];
                } else {
                    block[0] = input[cursor.index];
                    block[1] = input[cursor.index + 1];
                }
                int round = 0;
                while (true) {
                    Throwable failure;
                    cipher: {
                        if (round < 16) {
                            char right = block[1];
                            char left = block[0];
                            // In Java, + binds tighter than ^, so this is (left + sum) XOR ((left
                            // << 4) + the masked keyThree); the helper then combines right with
                            // this value, left >>> 5 and keyFour.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (keyThree ^ 0x2c3d7ae1ad7749dL);
                            int shifted = left >>> 5;
                            char key = keyFour;
                            char result;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The method is resolved once, by loading the class and decoding
                                // its name, and is then stored under this id, so later rounds and
                                // blocks reuse the cached Method.
                                Object method = ReflectionHelper.methodCache.get(1571858007);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    float distance = PointF.length(0.0F, 0.0F);
                                    Class helperClass = (Class) ReflectionHelper.loadClass((char) ((elapsedCpuTime
                                            < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                            37 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1),
                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 3422);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeString(first, second, (byte) second, name);
                                    method = helperClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionHelper.methodCache.put(1571858007, method);
                                }
                                // The helper is static, so it is invoked with a null receiver, and
                                // its boxed Character result replaces the right half.
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break cipher;
                            }
                            // The right half is updated first, and its new value then drives the
                            // update of the left half, in the same Feistel-style order as the
                            // first half-round.
                            block[1] = result;
                            char other = block[0];
                            int mixedBack = result + sum ^ (result << 4) + (char) (int) (keyOne ^ 0x2c3d7ae1ad7749dL);
                            int shiftedBack = result >>> 5;
                            char keyBack = keyTwo;
                            char resultBack;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyBack;
                                args[2] = shiftedBack;
                                args[1] = mixedBack;
                                args[0] = (int) other;
                                Object method = ReflectionHelper.methodCache.get(1571858007);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionHelper.loadClass((char) KeyEvent.normalizeMetaState(0),
                                            37 - Drawable.resolveOpacity(0, 0),
                                            (ViewConfiguration.getScrollBarSize() >> 8) + 3422);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeString(first, second, (byte) second, name);
                                    method = helperClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionHelper.methodCache.put(1571858007, method);
                                }
                                resultBack = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break cipher;
                            }
                            // The round ends only after both halves have changed; sum is then
                            // lowered for the next round.
                            block[0] = resultBack;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // The finished pair is written at the block's starting position, so output
                        // keeps the same layout as input.
                        output[cursor.index] = block[0];
                        output[cursor.index + 1] = block[1];
                        // Advances the cursor to the next block.
                        try {
                            Object[] args = {cursor, cursor};
                            // A second cached helper, keyed by a different id, receives the cursor
                            // as both arguments and moves it to the next block.
                            Object method = ReflectionHelper.methodCache.get(-1973798904);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionHelper.loadClass((char) (MotionEvent.axisFromString("")
                                        + 1), 46 - View.getDefaultSize(0, 0), 2072 - Drawable.resolveOpacity(0, 0));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeString(first, second, (byte) (second - 1), name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionHelper.methodCache.put(-1973798904, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break cipher;
                        }
                        int done = stateB + 105;
                        stateA = done % 128;
                        int doneParity = done % 2;
                        break;
                    }
                    // Method.invoke wraps exceptions thrown inside the helper in
                    // InvocationTargetException, so the cause is thrown when present and the
                    // caller sees the helper's own exception.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length characters become the result, so padding chars left in output
            // are dropped.
            String value = new String(output, 0, length);
            int last = stateA + 21;
            stateB = last % 128;
            int lastParity = last % 2;
            out[0] = value;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Builds a string one byte at a time: the first byte is pos * 4 + 66, and each later byte
     * subtracts the next stringBytes entry, which is read from index borrow onward.
     */
    private static void decodeString(short stack, byte pos, int flags, Object[] out) {
        byte[] src = stringBytes;
        int current = pos * 4 + 66;
        // flags sets the output size; with flags 0, as in every call here, length is 1, and the
        // method returns after writing a single byte without reading the table.
        int length = 1 - flags * 3;
        int borrow = 4 - stack * 4;
        byte[] dest = new byte[length];
        int i;
        // This branch is taken only when the table is null: it moves the start value down by
        // borrow and advances the read index by one.
        if (src == null) {
            int nextBorrow = borrow;
            nextBorrow++;
            i = 0;
            current = -borrow + current;
            borrow = nextBorrow;
        } else {
            i = 0;
        }
        while (true) {
            int written = i + 1;
            dest[i] = (byte) current;
            if (written == length) {
                // The String(byte[], int) constructor makes each char from the byte in the low 8
                // bits and the given high byte, here 0.
                out[0] = new String(dest, 0);
                return;
            }
            byte delta = src[borrow];
            borrow++;
            i = written;
            current = -delta + current;
        }
    }

    /**
     * Runs from the static initializer, so the table and stringKey are set before the class is
     * used.
     */
    static void initStrings() {
        stringBytes = new byte[]{};
        stringKey = 251;
    }

    /**
     * The unchecked cast to T lets any throwable, including a checked one, be thrown without a
     * throws clause; the method never returns, and its return type only lets callers write throw
     * rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
