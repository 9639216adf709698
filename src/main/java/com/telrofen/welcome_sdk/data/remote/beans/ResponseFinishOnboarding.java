/*
 * Wraps one string read from a JSON response body, and both parse and toString get their key or
 * prefix text from decode rather than from literals. decode takes its input two chars at a time
 * through 16 rounds. In each round both halves are updated by a helper that is found by
 * reflection, cached in ReflectionHelper.methodCache under a fixed integer key and named by
 * buildMethodName from seedBytes. The static initializer must run initTables before any decode,
 * because buildMethodName and the position step read seedBytes and seedFlag. Failures inside
 * decode are rethrown unchecked through sneakyThrow.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.ReflectionHelper;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseFinishOnboarding {
    /**
     * Delta table that buildMethodName reads; only initTables sets it.
     */
    private static byte[] seedBytes;
    /**
     * Only its lowest bit is used, as the base when the name of the position-advancing helper is
     * built.
     */
    private static int seedFlag;
    /**
     * The add keys are each XORed with one fixed long and cut to a char before being added to the
     * shifted half; the shift keys are passed as the last argument of the reflected helper.
     */
    private static char secondAddKey;
    private static char secondShiftKey;
    private static char firstAddKey;
    private static char firstShiftKey;

    static {
        // Runs first so that the tables exist before any decode call can read them.
        initTables();
        secondAddKey = '\ub7c4';
        secondShiftKey = '\u6779';
        firstAddKey = '\u47e0';
        firstShiftKey = '\u3648';
    }

    /**
     * The string taken from the response; it is empty when the key is absent, since optString
     * falls back to an empty string.
     */
    private String value;

    private ResponseFinishOnboarding(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Color.red(0) is 0, so length is 40, and decode keeps that many chars as the prefix
        // placed before value and the closing brace.
        int length = Color.red(0) + 40;
        Object[] out = new Object[1];
        decode("", length, out);
        return builder.append(((String) out[0]).intern()).append(value).append('}').toString();
    }

    public static ResponseFinishOnboarding parse(ResponseBody body) throws IOException, JSONException {
        String s = body.string();
        JSONObject jObj = new JSONObject(s);
        // 14 - Color.red(0) is 14, so 14 decoded chars form the JSON key whose string value is
        // stored.
        int length = 14 - Color.red(0);
        Object[] out = new Object[1];
        decode("", length, out);
        return new ResponseFinishOnboarding(jObj.optString(((String) out[0]).intern()));
    }

    // Decodes an encoded string two chars at a time in 16 rounds and stores the first "length" chars in out[0].
    private static void decode(String encoded, int length, Object[] out) {
        try {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            // Held in an IndexHolder rather than a local int so that the reflected step below can
            // move it in place.
            IndexHolder position = new IndexHolder();
            // Pairs are read as source[i] and source[i + 1], so the input is expected to have an
            // even length.
            char[] destination = new char[source.length];
            position.index = 0;
            char[] temp = new char[2];
            while (position.index < source.length) {
                temp[0] = source[position.index];
                temp[1] = source[position.index + 1];
                // Falls by 40503 after each round: 58224, then 17721, then -22782, and it keeps
                // going negative as an int, which only feeds the mixing arithmetic.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = temp[1];
                    char left = temp[0];
                    // Because + binds tighter than ^, this is (left + sum) ^ ((left << 4) + key),
                    // where key is firstAddKey XORed with the long and cut to its low 16 bits.
                    int mixed = left + sum ^ (left << 4) + (char) (int) (firstAddKey ^ 0x2c3d7ae1ad7749dL);
                    int shifted = left >>> 5;
                    char shiftKey = firstShiftKey;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) shiftKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // Both half-updates in a round share cache key 1571858007, so whichever
                        // branch runs first fills the cache for the other.
                        Object method = ReflectionHelper.methodCache.get(1571858007);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class holder = (Class) ReflectionHelper.resolveClass((char) (1
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                    37 - Color.red(0), 3422 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            byte base = (byte) 0;
                            byte seed = (byte) base;
                            Object[] name = new Object[1];
                            buildMethodName(base, seed, (byte) seed, name);
                            method = holder.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionHelper.methodCache.put(1571858007, method);
                        }
                        // The helper gets the right half, the mixed value, the shifted value and
                        // the shift key, and returns the new right half as a Character.
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The new right half is stored before the left half is mixed, so the second
                    // step of the round uses the updated value.
                    temp[1] = newRight;
                    char currentLeft = temp[0];
                    // Same shape as the first mix, but driven by the new right half and
                    // secondAddKey.
                    int mixed2 = newRight + sum ^ (newRight << 4) + (char) (int) (secondAddKey ^ 0x2c3d7ae1ad7749dL);
                    int shifted2 = newRight >>> 5;
                    char shiftKey2 = secondShiftKey;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) shiftKey2;
                        args[2] = shifted2;
                        args[1] = mixed2;
                        args[0] = (int) currentLeft;
                        Object method = ReflectionHelper.methodCache.get(1571858007);
                        if (method == null) {
                            Class holder = (Class) ReflectionHelper.resolveClass((char) (ViewConfiguration.getKeyRepeatDelay()
                                    >> 16), ExpandableListView.getPackedPositionType(0L) + 37,
                                    (ViewConfiguration.getTapTimeout() >> 16) + 3422);
                            byte base = (byte) 0;
                            byte seed = (byte) base;
                            Object[] name = new Object[1];
                            buildMethodName(base, seed, (byte) seed, name);
                            method = holder.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionHelper.methodCache.put(1571858007, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    temp[0] = newLeft;
                    // Applied once per round, after both halves have been updated.
                    sum -= 40503;
                }
                // After all 16 rounds the pair is written back at the position it was read from.
                destination[position.index] = temp[0];
                destination[position.index + 1] = temp[1];
                // Advances the position to the next pair
                try {
                    // The same holder goes in as both arguments; if the helper did not move index
                    // forward, the while loop would never end.
                    Object[] args = {position, position};
                    Object method = ReflectionHelper.methodCache.get(-1973798904);
                    if (method == null) {
                        Class holder = (Class) ReflectionHelper.resolveClass((char) View.getDefaultSize(0, 0),
                                46 - KeyEvent.normalizeMetaState(0),
                                2072 - (android.os.Process.myPid() >> 22));
                        // With seedFlag 95 the low bit is 1, so base is 1 and seed is 0.
                        byte base = (byte) (seedFlag & 1);
                        byte seed = (byte) (base - 1);
                        Object[] name = new Object[1];
                        buildMethodName(base, seed, (byte) seed, name);
                        method = holder.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionHelper.methodCache.put(-1973798904, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars are kept, so any decoded chars past length are dropped;
            // a length larger than the input throws here and goes out through sneakyThrow.
            out[0] = new String(destination, 0, length);
        } catch (Throwable thrown) {
            // Lets checked exceptions leave without a throws clause, so callers see the original
            // exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the seed table and stores it in out[0].
    private static void buildMethodName(byte base, short offsetSeed, short lengthSeed, Object[] out) {
        byte[] table = seedBytes;
        // A lengthSeed of 0 gives a one-char name, and each further step of lengthSeed adds three
        // chars.
        int length = lengthSeed * 3 + 1;
        // The first value is base * 4 + 66, so base 0 gives 66 and base 1 gives 70.
        int current = base * 4 + 66;
        int offset = offsetSeed * 4 + 4;
        byte[] destination = new byte[length];
        int index;
        // A one-char name returns before the table is ever indexed.
        if (table == null) {
            offset++;
            current += length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            // Each byte is the running sum of the first value and the deltas read so far.
            destination[index] = (byte) current;
            if (next == length) {
                // The hibyte constructor turns each byte into a char whose high byte is 0.
                out[0] = new String(destination, 0);
                return;
            }
            byte delta = table[offset];
            offset++;
            current += delta;
            index = next;
        }
    }

    static void initTables() {
        // Called from the static block, so the table and flag are in place before any lookup.
        seedBytes = new byte[]{};
        seedFlag = 95;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
