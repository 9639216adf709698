/*
 * Wraps one boolean read from a JSON response body, with the key name made at parse time by
 * decode. decode walks the data chars with a shared CharState cursor. For each char it calls
 * reflected helpers, found through ReflectionHelper and cached in ReflectionHelper.methodCache, to
 * pick two indices, update the cursor and mix a state char. It then XORs the updated key char with
 * the data char and fixed masks. Helper names come from buildMethodName reading seedBytes, which
 * initTables fills from the static initializer, and errors are rethrown unchanged via sneakyThrow.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.ReflectionHelper;
import com.telrofen.welcome_sdk.CharState;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseFinished {
    /**
     * Left null until initTables runs in the static block.
     */
    private static byte[] seedBytes = null;
    /**
     * Each mask is XORed with the same long before use, so only that folded value reaches the
     * output.
     */
    private static long dataMask;
    private static int outputMask;
    private static char charMask;

    static {
        // Runs first so that seedBytes exists before decode builds any helper name.
        initTables();
        dataMask = 4676060209648423530L;
        outputMask = 1617875562;
        charMask = '\u5f94';
    }

    /**
     * false when the key is absent or its value cannot be read as a boolean by optBoolean.
     */
    private boolean value;

    private ResponseFinished(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return value;
    }

    public static ResponseFinished parse(ResponseBody body) throws IOException, JSONException {
        String s = body.string();
        JSONObject jObj = new JSONObject(s);
        char c = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
        // Converting 0 quarter-seconds gives 0.0, so stateOffset is 0 and the third state char is
        // unchanged.
        double compare = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int stateOffset = compare > 0.0 ? 1 : compare == 0.0 ? 0 : -1;
        Object[] out = new Object[1];
        decode("", "", c, "\0\0\0\0", stateOffset, out);
        return new ResponseFinished(jObj.optBoolean(((String) out[0]).intern()));
    }

    // Decodes "data" with the given key and state chars and stores the result in out[0].
    private static void decode(String key, String data, char keyXor, String state, int stateOffset, Object[] out) {
        try {
            char[] stateChars = state != null ? state.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] keyChars = key != null ? key.toCharArray() : null;
            // Shared with the reflected helpers, which read and write its index and value fields
            // in place.
            CharState cursor = new CharState();
            int keyLength = keyChars.length;
            // Key and state are copied so that the in-place updates below never touch the caller's
            // strings.
            char[] keyCopy = new char[keyLength];
            int stateLength = stateChars.length;
            char[] stateCopy = new char[stateLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(stateChars, 0, stateCopy, 0, stateLength);
            // Only the first key char and the third state char are adjusted, so the state needs at
            // least three chars.
            keyCopy[0] ^= keyXor;
            stateCopy[2] += (char) stateOffset;
            int dataLength = dataChars.length;
            char[] destination = new char[dataLength];
            cursor.index = 0;
            while (cursor.index < dataLength) {
                int firstIndex;
                int secondIndex;
                try {
                    Object[] args = {cursor};
                    // The first two helpers take only the cursor and return this step's indices:
                    // firstIndex into stateCopy, and secondIndex into both keyCopy and stateCopy.
                    Object method = ReflectionHelper.methodCache.get(-1061146696);
                    if (method == null) {
                        char classSeed = (char) Drawable.resolveOpacity(0, 0);
                        int classLength = (byte) KeyEvent.getModifierMetaStateMask() + 47;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class holder = (Class) ReflectionHelper.resolveClass(classSeed,
                                classLength, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 2072);
                        byte base = (byte) 0;
                        byte seed = (byte) base;
                        Object[] name = new Object[1];
                        buildMethodName(base, seed, (byte) seed, name);
                        method = holder.getMethod((String) name[0], Object.class);
                        ReflectionHelper.methodCache.put(-1061146696, method);
                    }
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                    Object[] args2 = {cursor};
                    Object method2 = ReflectionHelper.methodCache.get(-245091717);
                    if (method2 == null) {
                        Class holder = (Class) ReflectionHelper.resolveClass((char) TextUtils.getOffsetBefore("",
                                0), TextUtils.indexOf("", "") + 39,
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2533);
                        byte base = (byte) 0;
                        byte seed = (byte) base;
                        Object[] name = new Object[1];
                        buildMethodName(base, seed, (byte) (seed + 1), name);
                        method2 = holder.getMethod((String) name[0], Object.class);
                        ReflectionHelper.methodCache.put(-245091717, method2);
                    }
                    secondIndex = (Integer) ((Method) method2).invoke(null, args2);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The key slot cycles with cursor.index % 4, so index 6 reads keyCopy[2]; the key
                // therefore needs at least four chars.
                int product = keyCopy[cursor.index % 4] * 32718;
                char stateChar = stateCopy[firstIndex];
                try {
                    // This helper gets the cursor, the product and the state char and returns
                    // nothing; its effect comes back through cursor.value, which is copied into
                    // keyCopy below.
                    Object[] args = new Object[3];
                    args[2] = (int) stateChar;
                    args[1] = product;
                    args[0] = cursor;
                    Object method = ReflectionHelper.methodCache.get(-1807552047);
                    if (method == null) {
                        method = ((Class) ReflectionHelper.resolveClass((char) (20213
                                - KeyEvent.normalizeMetaState(0)), TextUtils.indexOf("", '0') + 75,
                                TextUtils.indexOf("", '0') + 194))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionHelper.methodCache.put(-1807552047, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Uses the key char at secondIndex, but the same firstIndex state char as the
                // earlier helper.
                int product2 = keyCopy[secondIndex] * 32718;
                char stateChar2 = stateCopy[firstIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) stateChar2;
                    args[0] = product2;
                    Object method = ReflectionHelper.methodCache.get(1613469844);
                    if (method == null) {
                        char classSeed = (char) (42105 - Color.red(0));
                        int classLength = 52 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        double compare = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class holder = (Class) ReflectionHelper.resolveClass(classSeed,
                                classLength,
                                2845 - (compare > 0.0 ? 1 : compare == 0.0 ? 0 : -1));
                        byte base = (byte) 0;
                        byte seed = (byte) base;
                        Object[] name = new Object[1];
                        buildMethodName(base, seed, (byte) (seed + 2), name);
                        method = holder.getMethod((String) name[0], int.class, int.class);
                        ReflectionHelper.methodCache.put(1613469844, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Overwriting state in place means later chars see the evolved state, not the
                // initial one.
                stateCopy[secondIndex] = mixed;
                // The key char at secondIndex takes cursor.value as set by the helpers, and this
                // new char feeds the current output char at once.
                keyCopy[secondIndex] = cursor.value;
                int index = cursor.index;
                char dataChar = dataChars[cursor.index];
                // Each output char is keyCopy[secondIndex] ^ dataChar, XORed with three folded
                // masks and then cut to 16 bits.
                long combined = keyCopy[secondIndex] ^ dataChar ^ (dataMask ^ 0x40e4b3fc606ed26aL);
                destination[index] = (char) (int) ((int) (outputMask ^ 0x40e4b3fc606ed26aL) ^ combined
                        ^ (char) (int) (charMask ^ 0x40e4b3fc606ed26aL));
                // Moved forward here, one char per pass, so the output length equals the data
                // length.
                cursor.index++;
            }
            out[0] = new String(destination);
        } catch (Throwable thrown) {
            // Rethrows the original exception type unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the seed table and stores it in out[0].
    private static void buildMethodName(short lengthSeed, byte offsetSeed, int base, Object[] out) {
        // The first value is base + 102, so the three calls in decode, with base 0, 1 and 2, start
        // at 102, 103 and 104.
        int current = base + 102;
        int offset = 3 - offsetSeed * 4;
        byte[] table = seedBytes;
        // Size is 1 - 3 * lengthSeed, so lengthSeed 0 gives one char and -2 gives 7.
        int scaled = lengthSeed * 3;
        byte[] destination = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        // seedBytes is null only before initTables runs, and then the first value becomes last +
        // offset instead of base + 102.
        if (table == null) {
            index = 0;
            current = last + offset;
        } else {
            index = 0;
        }
        while (true) {
            destination[index] = (byte) current;
            // offset is bumped before each read, so with offsetSeed 0 the first delta comes from
            // table[4], not table[3].
            offset++;
            int next = index + 1;
            // The loop ends after writing index last, so exactly 1 - scaled bytes are filled.
            if (index == last) {
                // The hibyte constructor makes each byte a char with high byte 0.
                out[0] = new String(destination, 0);
                return;
            }
            byte delta = table[offset];
            index = next;
            current += delta;
        }
    }

    static void initTables() {
        // Called from the static block, before decode can reach buildMethodName.
        seedBytes = new byte[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
