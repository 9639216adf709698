/*
 * Defines a Room migration from schema version 2 to 3 that rebuilds its SQL text at run time and
 * runs it with execSQL. migrate derives an offset, a length and a rotation, then calls
 * decodeString. decodeString adds the offset to each input char, passes the result with key to a
 * reflected method, and advances a shared CharDecodeState through another reflected method. After
 * every char is done, the chars are rotated left when rotation is positive and reversed when
 * asked, then turned into a String. Reflected methods are resolved on a cache miss through
 * ReflectionCache.loadClass and a name from decodeBytes, then kept in ReflectionCache.methodCache
 * under fixed keys.
 */
package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.CharDecodeState;

import java.lang.reflect.Method;

/**
 * Every decode input is static and is set once when the class loads.
 */
class WelcomeDatabase_AutoMigration_2_3_Impl extends Migration {
    private static byte[] stringBytes = null;
    /**
     * Only the bits kept by & 5 are used, as arguments to decodeBytes.
     */
    private static int seed;
    private static int cursor;
    private static int nextCursor;
    private static int phase;
    private static int nextPhase;
    /**
     * This fixed int goes with each char to the reflected method that transforms it.
     */
    private static int key;

    static {
        // seed is zeroed first, then initStringBytes overwrites it, so the value that remains is
        // the one set there.
        seed = 0;
        initStringBytes();
        cursor = 0;
        nextCursor = 1;
        phase = 0;
        nextPhase = 1;
        key = -1981027803;
    }

    public WelcomeDatabase_AutoMigration_2_3_Impl() {
        // Room applies this class when it moves a version 2 database to version 3.
        super(2, 3);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase db) {
        // Decodes the migration statement and runs it.
        int step = phase + 85;
        nextPhase = step % 128;
        int parity = step % 2;
        // length sets the size of the decoded text, and offset is added to every input char before
        // it is transformed.
        int offset = 171 - TextUtils.getOffsetAfter("", 0);
        int length = 145 - TextUtils.lastIndexOf("", '0', 0, 0);
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // rotation is the sign of the timeout, so it is -1, 0 or 1, and only a positive value
        // rotates the output.
        int rotation = keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1;
        Object[] out = new Object[1];
        // reverse is false here, so these chars may be rotated but are not reversed.
        decodeString(offset, "",
                length, false, rotation, out);
        db.execSQL(((String) out[0]).intern());
        int endStep = nextPhase + 105;
        phase = endStep % 128;
        int endParity = endStep % 2;
    }

    /** Decode string data using CharDecodeState, with optional rotation and reversal. */
    private static void decodeString(int offset, String input, int length, boolean reverse, int rotation, Object[] out) {
        // Any Throwable, checked or not, leaves through rethrow without being declared.
        try {
            Object source;
            if (input != null) {
                int sourceStep = nextCursor + 29;
                cursor = sourceStep % 128;
                if (sourceStep % 2 != 0) {
                    input.toCharArray();
                    throw null;
                }
                source = input.toCharArray();
            } else {
                source = input;
            }
            char[] encrypted = (char[]) source;
            CharDecodeState state = new CharDecodeState();
            // data has exactly length slots filled in order from encrypted, so the input must hold
            // at least length chars.
            char[] data = new char[length];
            state.index = 0;
            int step = cursor + 37;
            nextCursor = step % 128;
            int parity = step % 2;
            Throwable error;
            // The label lets a failure inside the nested reverse loop leave the whole decode at
            // once.
            decode:
            while (true) {
                if (state.index >= length) {
                    // This rotates left by rotation, moving the first shift chars to the end. For
                    // length 5, "abcde" with shift 2 becomes "cdeab". A shift larger than length
                    // gives a negative copy length, and arraycopy then throws.
                    if (rotation > 0) {
                        state.shift = rotation;
                        char[] buffer = new char[length];
                        // The buffer copy is needed because the source and destination ranges in
                        // data would overlap.
                        System.arraycopy(data, 0, buffer, 0, length);
                        System.arraycopy(buffer, 0, data, length - state.shift, state.shift);
                        System.arraycopy(buffer, state.shift, data, 0, length - state.shift);
                    }
                    if (reverse) {
                        int reverseStep = cursor + 101;
                        nextCursor = reverseStep % 128;
                        int reverseParity = reverseStep % 2;
                        char[] tmp = new char[length];
                        state.index = 0;
                        // The loop fills tmp and advances state.index through the cached reflected
                        // method on each slot, and data is replaced only after the loop ends.
                        while (state.index < length) {
                            int loopStep = cursor + 95;
                            nextCursor = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                tmp[state.index] = data[length % state.index];
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.methodCache.get(836327731);
                                    if (method == null) {
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        Class owner = (Class) ReflectionCache.loadClass((char) ((elapsedRealtimeNanos
                                                < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                                                40 - TextUtils.indexOf("", "", 0), 1987 - View.resolveSize(0, 0));
                                        byte mask = (byte) (seed & 5);
                                        byte prev = (byte) (mask - 1);
                                        Object[] name = new Object[1];
                                        decodeBytes(mask, prev, (byte) prev, name);
                                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(836327731,
                                                method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                            } else {
                                // Reading from the far end puts data into tmp in reverse order.
                                tmp[state.index] = data[length - state.index - 1];
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.methodCache.get(836327731);
                                    if (method == null) {
                                        Class owner = (Class) ReflectionCache.loadClass((char) Color.alpha(0),
                                                40 - ExpandableListView.getPackedPositionType(0L),
                                                1987 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                        byte mask = (byte) (seed & 5);
                                        byte prev = (byte) (mask - 1);
                                        Object[] name = new Object[1];
                                        decodeBytes(mask, prev, (byte) prev, name);
                                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(836327731,
                                                method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                            }
                        }
                        data = tmp;
                    }
                    out[0] = new String(data);
                    return;
                }
                int loopStep = cursor + 99;
                nextCursor = loopStep % 128;
                int loopParity = loopStep % 2;
                // Each input char is shifted by offset, then the shifted char and key go to a
                // reflected method whose Character result replaces it.
                state.value = encrypted[state.index];
                data[state.index] = (char) (offset + state.value);
                int index = state.index;
                char c = data[index];
                int xorKey = key;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = xorKey;
                    args[0] = (int) c;
                    // This method has its own cache key and is looked up with two int parameters,
                    // by a name from decodeBytes, only on the first miss.
                    Object method = ReflectionCache.methodCache.get(680585460);
                    if (method == null) {
                        char first = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class owner = (Class) ReflectionCache.loadClass(first,
                                82 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2681);
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        Object[] name = new Object[1];
                        decodeBytes(zero, same, (byte) same, name);
                        method = owner.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(680585460, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                data[index] = decoded;
                try {
                    Object[] args = {state, state};
                    // The method that advances the index shares key 836327731 with the reverse
                    // loop, so one lookup serves both.
                    Object method = ReflectionCache.methodCache.get(836327731);
                    if (method == null) {
                        char first = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int second = TextUtils.indexOf("", "", 0, 0) + 40;
                        float minVolume = AudioTrack.getMinVolume();
                        Class owner = (Class) ReflectionCache.loadClass(first, second,
                                1987 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        byte mask = (byte) (seed & 5);
                        byte prev = (byte) (mask - 1);
                        Object[] name = new Object[1];
                        decodeBytes(mask, prev, (byte) prev, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(836327731, method);
                    }
                    ((Method) method).invoke(null, args);
                    // A successful call moves to the next char, so the break below runs only after
                    // an exception.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // invoke wraps target exceptions in InvocationTargetException, and rethrowing the
            // cause surfaces the original error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /** Decode bytes from the obfuscated string array. */
    private static void decodeBytes(short base, short count, short position, Object[] out) {
        byte[] data = stringBytes;
        // The first byte is base*3 + 113. Each later byte subtracts the next stringBytes entry
        // from the running value and wraps at byte width.
        int y = base * 3 + 113;
        int pos = 3 - position * 4;
        // It writes count*2 + 1 bytes, so with count 0 one byte is written and stringBytes is
        // never indexed.
        int len = count * 2;
        byte[] bytes = new byte[len + 1];
        int i = 0;
        if (data == null) {
            y += -pos;
        }
        while (true) {
            bytes[i] = (byte) y;
            pos++;
            if (i == len) {
                break;
            }
            i++;
            y += -data[pos];
        }
        // Each byte fills the low eight bits of a char with high byte zero, so negative bytes map
        // to 128 to 255.
        out[0] = new String(bytes, 0);
    }

    /** Initialize obfuscated string byte array. */
    static void initStringBytes() {
        // This replaces the zero the static block gave seed, and seed & 5 then sets the base and
        // count that decodeBytes gets.
        stringBytes = new byte[] {};
        seed = 147;
    }

    /**
     * The unchecked cast is erased, so the given Throwable propagates unchanged while the method
     * needs no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
