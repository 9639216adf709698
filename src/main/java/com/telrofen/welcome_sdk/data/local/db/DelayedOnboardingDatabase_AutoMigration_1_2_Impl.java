/*
 * Defines a Room migration from schema version 1 to 2 whose SQL statement is rebuilt at run time
 * and then passed to execSQL. migrate picks a base value, hands it with an input string to
 * decodeString, and runs the text that comes back. decodeString turns each input char into a long
 * through a reflected method, XORs it with a mask derived from key, and moves a shared DecodeState
 * forward through a second reflected method. Both methods are resolved by reflection only on a
 * cache miss, using ReflectionCache.loadClass and a name built by decodeBytes from stringBytes,
 * and are then kept in ReflectionCache.methodCache under fixed integer keys.
 */
package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.DecodeState;

import java.lang.reflect.Method;

/**
 * The static block fills every decode input before the constructor or migrate can run.
 */
class DelayedOnboardingDatabase_AutoMigration_1_2_Impl extends Migration {
    /**
     * Read by decodeBytes and set by initStringBytes in the static initializer, so it is non-null
     * once the class has loaded.
     */
    private static byte[] stringBytes = null;
    private static int seed = 0;
    /**
     * These step counters are reduced modulo 128 on each use and are shared by all calls because
     * they are static.
     */
    private static int cursor;
    private static int nextCursor;
    private static int phase;
    private static int nextPhase;
    /**
     * It is only set in the static block, so decodeString XORs every char with the same value
     * derived from it.
     */
    private static long key;

    static {
        // This must run first so that stringBytes exists before any method name is built from it.
        initStringBytes();
        cursor = 0;
        nextCursor = 1;
        phase = 0;
        nextPhase = 1;
        key = 8537885457889928427L;
    }

    public DelayedOnboardingDatabase_AutoMigration_1_2_Impl() {
        // Room applies this class when it opens a version 1 database that must reach version 2.
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Decodes the migration statement and runs it.
        int step = nextPhase + 49;
        phase = step % 128;
        Object sql;
        // The parity of nextPhase + 49 picks the base. With nextPhase at its initial 1 the step is
        // 50, which is even, so the else branch runs.
        if (step % 2 != 0) {
            // Java uses only the low five bits of an int shift count, so << 118 shifts by 22.
            int base = (ViewConfiguration.getEdgeSlop() << 118) + 50527;
            Object[] out = new Object[1];
            decodeString("",
                    base, out);
            sql = out[0];
        } else {
            int base = (ViewConfiguration.getEdgeSlop() >> 16) + 50527;
            Object[] out = new Object[1];
            decodeString("",
                    base, out);
            sql = out[0];
        }
        // decodeString returns only after it has stored a String in out[0], so the cast holds, and
        // the interned text runs as one SQL statement.
        db.execSQL(((String) sql).intern());
    }

    /** Decode string data using DecodeState. */
    private static void decodeString(String input, int base, Object[] out) {
        // Every Throwable from the body, checked or not, goes to rethrow, so it escapes without a
        // throws clause.
        try {
            int step = cursor + 91;
            nextCursor = step % 128;
            int parity = step % 2;
            char[] chars = input != null ? input.toCharArray() : null;
            DecodeState state = new DecodeState();
            // The base chosen by migrate becomes the state's key before any char is read, and the
            // same state object goes to every reflected call.
            state.key = base;
            int n = chars.length;
            // There is one long per input char, so the decoded string has exactly as many chars as
            // the input.
            long[] temp = new long[n];
            state.index = 0;
            Throwable error;
            // Each pass of this loop converts one char and advances state.index. Once the index
            // reaches the end, it is reset and the second loop narrows the longs.
            while (true) {
                if (state.index >= chars.length) {
                    char[] result = new char[n];
                    state.index = 0;
                    while (true) {
                        if (state.index >= chars.length) {
                            String decoded = new String(result);
                            int endStep = cursor + 35;
                            nextCursor = endStep % 128;
                            int endParity = endStep % 2;
                            out[0] = decoded;
                            return;
                        }
                        // The cast to char keeps only the low 16 bits of each stored long.
                        result[state.index] = (char) (int) temp[state.index];
                        try {
                            Object[] args = {state, state};
                            // The method is fetched by a fixed key and looked up by reflection
                            // only on a miss. The lookup after the XOR step uses the same key, so
                            // whichever site runs first fills the cache for the other.
                            Object method = ReflectionCache.methodCache.get(-1274062438);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (59076
                                        - ExpandableListView.getPackedPositionChild(0L)),
                                        KeyEvent.keyCodeFromString("") + 79, 1356 - Color.blue(0));
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                Object[] name = new Object[1];
                                decodeBytes(zero, one, (byte) -one, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1274062438,
                                        method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // A failure stops decoding, and control passes to the unwrapping code
                            // after the outer loop.
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                int index = state.index;
                char c = chars[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // This method takes the char as an int plus the state twice, and it returns a
                    // boxed Long.
                    Object method = ReflectionCache.methodCache.get(-1904888598);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass((char) (17617
                                - TextUtils.getOffsetBefore("", 0)), KeyEvent.getDeadChar(0, 0) + 33,
                                ImageFormat.getBitsPerPixel(0) + 3460);
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        Object[] name = new Object[1];
                        decodeBytes(zero, same, (byte) (same - 1), name);
                        method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1904888598, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // The mask is recomputed for each char, but key never changes after class load, so
                // every char is XORed with the same 64-bit value.
                temp[index] = value ^ (key ^ 0x6ba7f17f6f12e72aL);
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-1274062438);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class owner = (Class) ReflectionCache.loadClass((char) (59078
                                - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                79 - (android.os.Process.myPid() >> 22), (ViewConfiguration.getTouchSlop() >> 8) + 1356);
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        Object[] name = new Object[1];
                        decodeBytes(zero, one, (byte) -one, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1274062438, method);
                    }
                    ((Method) method).invoke(null, args);
                    // A successful call moves on to the next char, so the break below is reached
                    // only after an exception.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Method.invoke wraps a target's exception in InvocationTargetException, and getCause
            // unwraps it so the caller sees the original error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow never returns. The throw keyword only tells the compiler that this path
            // ends.
            throw rethrow(undeclared);
        }
    }

    /** Decode bytes from the obfuscated string array. */
    private static void decodeBytes(byte size, int start, int index, Object[] out) {
        // The output length is 1 - 3*size, so size must be zero or negative. Every call here
        // passes 0, which gives one byte.
        int x = size * 3;
        int pos = index + 4;
        // The first byte is start + 118. Each later byte adds the next stringBytes entry to the
        // running value and wraps at byte width.
        int y = start + 118;
        byte[] data = stringBytes;
        byte[] bytes = new byte[1 - x];
        int len = 0 - x;
        int i = 0;
        if (data == null) {
            y += len;
        }
        while (true) {
            pos++;
            bytes[i] = (byte) y;
            // The loop writes len + 1 bytes and reads stringBytes only after the first one, so a
            // one-byte result never indexes the array.
            if (i == len) {
                break;
            }
            i++;
            y += data[pos];
        }
        // This String constructor puts each byte in the low eight bits of a char whose high byte
        // is zero, so negative bytes become chars 128 to 255.
        out[0] = new String(bytes, 0);
    }

    /** Initialize obfuscated string byte array. */
    static void initStringBytes() {
        // This is called from the static initializer before the counters and key are set.
        stringBytes = new byte[] {};
        seed = 47;
    }

    /**
     * T is inferred as an unchecked type and the cast is erased, so the original Throwable is
     * thrown unchanged without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
