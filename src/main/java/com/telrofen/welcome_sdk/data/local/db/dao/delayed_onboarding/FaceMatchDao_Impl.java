/*
 * Implements FaceMatchDao on Room, storing FaceMatchEntity rows and returning them as RxJava
 * sources. The constructor builds three statement helpers on the shared RoomDatabase: an insertion
 * adapter, an update adapter and a delete-all statement. Each helper produces its SQL text at
 * runtime through its own decodeString routine. insertFaceMatch, updateFaceMatch and deleteAll
 * wrap those helpers in transactions inside Single or Completable callables, so the database is
 * touched only when a subscriber arrives. getFaceMatchById prepares a pooled one-argument query
 * and reads at most one row back into an entity, with match types stored as text through
 * matchTypeName and parsed back by toMatchType.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CharIndexState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity;
import com.telrofen.welcome_sdk.CharCarryState;
import com.telrofen.welcome_sdk.IntState;
import com.telrofen.welcome_sdk.ByteIndexState;
import com.telrofen.welcome_sdk.LongIndexState;
import com.telrofen.welcome_sdk.modules.FaceMatch;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Per-instance state is the database plus the three statement helpers built in the constructor.
 * The static fields below belong to the class, so every instance and every calling thread shares
 * them. The anonymous classes inside declare their own fields with the same names, which shadow
 * these.
 */
public final class FaceMatchDao_Impl implements FaceMatchDao {
    /**
     * Byte input for the outer decodeBytes. initTables assigns it from the static initializer, so
     * it is set before any static method of this class can run.
     */
    private static byte[] byteTable = null;
    private static int byteSeed = 0;
    private static int decodeState;
    private static int decodeSeed;
    /**
     * flowState and flowSeed are counters that methods throughout the class advance by a constant
     * modulo 128, keeping them in 0..127. Their values decide parity checks only and are never
     * part of a value written to or read from the database.
     */
    private static int flowState;
    private static int flowSeed;
    /**
     * Source characters for the outer decodeString. Each call first converts the whole table, then
     * slices params[1] characters out of it starting at params[0].
     */
    private static char[] charTable;
    /**
     * Shared by every adapter and callable built from this DAO. Each write below opens its
     * transaction on this object.
     */
    final RoomDatabase __db;
    /**
     * Binds an entity to the insert statement. Its insertAndReturnId result is the row id that
     * insertFaceMatch emits.
     */
    final EntityInsertionAdapter<FaceMatchEntity> __insertionAdapterOfFaceMatchEntity;
    /**
     * Runs the update statement for one entity. Its binding fills five positions, the fifth
     * repeating the id.
     */
    final EntityDeletionOrUpdateAdapter<FaceMatchEntity> __updateAdapterOfFaceMatchEntity;
    /**
     * Compiled once and reused. deleteAll must acquire it before use and release it afterwards so
     * later calls can reuse the compiled statement.
     */
    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    static {
        // initTables has to run first because it fills byteTable and byteSeed, which the decode
        // helpers read, before the counters and charTable receive their start values.
        initTables();
        decodeState = 0;
        decodeSeed = 1;
        flowState = 0;
        flowSeed = 1;
        charTable = new char[]{};
    }

    /**
     * Only args is read. seed, offset and time are accepted but ignored, so callers may pass any
     * values, such as the current time used by the bindEntity methods.
     */
    public static Object dispatchMatchTypeName(Object[] args, int seed, int offset, int time) {
        return matchTypeName(args);
    }

    /**
     * Builds all three statement helpers against the same database. Each anonymous class below
     * carries its own static counters, tables and decode routines, independent of the outer fields
     * with the same names.
     */
    public FaceMatchDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Room compiles the text returned by createQuery into the insert statement and calls bind
        // for each entity. The four positions bound in bindEntity must match the placeholders in
        // that text.
        this.__insertionAdapterOfFaceMatchEntity = new EntityInsertionAdapter<FaceMatchEntity>(__db) {
            private static byte[] byteTable = null;
            private static int byteSeed = 0;
            private static int decodeState;
            private static int decodeSeed;
            private static int flowState;
            private static int flowSeed;
            // Combined with a fixed 64-bit constant in decodeString. Only the static block assigns
            // it in this class, so its start value is used on every call.
            private static long xorSeed;

            static {
                initTables();
                decodeState = 0;
                decodeSeed = 1;
                flowState = 0;
                flowSeed = 1;
                xorSeed = 7144750443373360743L;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FaceMatchEntity value) {
                // Binding is done entirely by bindEntity. The arithmetic around it only advances
                // flowState from flowSeed and does not touch the statement.
                int i = flowSeed + 125;
                flowState = i % 128;
                int parity = i % 2;
                bindEntity(statement, value);
                if (parity != 0) {
                    throw null;
                }
                int next = flowSeed + 9;
                flowState = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                // The key handed to decodeString depends on the parity of flowSeed + 57.
                // bindEntity writes flowSeed whenever an entity has a matched flag, so the branch
                // can differ from one call to the next.
                int i = flowSeed + 57;
                flowState = i % 128;
                Object query;
                if (i % 2 != 0) {
                    int key = 41189 << AndroidCharacter.getMirror('J');
                    Object[] result = new Object[1];
                    decodeString("",
                            key, result);
                    query = result[0];
                } else {
                    int key = 41189 - AndroidCharacter.getMirror('0');
                    Object[] result = new Object[1];
                    decodeString("",
                            key, result);
                    query = result[0];
                }
                // intern returns the canonical instance, so repeated decoding of the same text
                // yields one shared String object rather than a new copy each time.
                return ((String) query).intern();
            }

            private void bindEntity(SupportSQLiteStatement statement, FaceMatchEntity entity) {
                // Positions follow the column layout Room expects: 1 is the id, 2 is the match
                // type text, 3 is the primary flag and 4 is the secondary flag.
                long id = entity.getId();
                // secondary starts at 1 and is cleared only when the secondary flag is false. This
                // gives the same 1/0 encoding that the primary flag gets through its explicit
                // branch.
                int secondary = 1;
                statement.bindLong(1, id);
                // A null match type is stored as SQL NULL. Otherwise the text comes from
                // matchTypeName, which throws IllegalArgumentException for any constant outside
                // the three it handles, aborting the insert before the statement runs.
                if (entity.getMatchType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2,
                            (String) FaceMatchDao_Impl.dispatchMatchTypeName(new Object[]{entity.getMatchType()}, -1909518982,
                            1909518982, (int) System.currentTimeMillis()));
                }
                int primary;
                if (entity.isPrimaryMatched()) {
                    int next = flowState + 115;
                    flowSeed = next % 128;
                    int parity = next % 2;
                    primary = 1;
                } else {
                    primary = 0;
                }
                // Booleans are stored as the integers 1 and 0. getFaceMatchById reads any non-zero
                // value back as true, so the two sides stay consistent.
                statement.bindLong(3, primary);
                if (entity.isSecondaryMatched()) {
                    int next = flowState + 21;
                    flowSeed = next % 128;
                    int parity = next % 2;
                } else {
                    secondary = 0;
                }
                statement.bindLong(4, secondary);
            }

            // Decodes an encoded string into result[0] using reflective helper methods.
            private static void decodeString(String s, int key, Object[] result) {
                Object chars;
                // A null s is passed on to the cast below unchanged, and input.length then throws
                // NullPointerException. Callers must therefore supply a non-null string.
                if (s != null) {
                    int i = decodeState + 77;
                    decodeSeed = i % 128;
                    if (i % 2 == 0) {
                        s.toCharArray();
                        throw null;
                    }
                    chars = s.toCharArray();
                } else {
                    chars = s;
                }
                char[] input = (char[]) chars;
                // state is handed to the reflected helpers. Its value field carries the key and
                // its index field is the loop position, so the helpers see both the key and where
                // the loop stands.
                IntState state = new IntState();
                state.value = key;
                int length = input.length;
                // codes holds one long per input character. The first loop fills it and the second
                // narrows each entry to a char before the String is built.
                long[] codes = new long[length];
                state.index = 0;
                Throwable error;
                // Neither loop increments state.index itself. Each loop ends only when the
                // reflected call taking (state, state) moves the index to input.length, or when a
                // reflected call throws.
                while (true) {
                    if (state.index >= input.length) {
                        char[] output = new char[length];
                        state.index = 0;
                        while (true) {
                            if (state.index >= input.length) {
                                result[0] = new String(output);
                                return;
                            }
                            // The cast keeps only the low 16 bits of each code. For example, a
                            // code of 0x10041 becomes the char 0x0041.
                            output[state.index] = (char) (int) codes[state.index];
                            try {
                                Object[] args = {state, state};
                                // Each reflected Method is looked up once and stored in
                                // ReflectionCache.methodCache under a fixed integer key. Later
                                // iterations and later calls then skip loadClass and getMethod and
                                // invoke the cached instance directly.
                                Object method = ReflectionCache.methodCache.get(-1274062438);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class owner = (Class) ReflectionCache.loadClass((char) ((zoomControlsTimeout
                                            < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 59076),
                                            -16777137 - Color.rgb(0, 0, 0),
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1356);
                                    byte x = (byte) 0;
                                    byte y = (byte) x;
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(x, y, (byte) y, nameOut);
                                    method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1274062438,
                                            method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // Any failure, including an exception thrown inside the invoked
                                // method, is kept in error and ends both loops. The code after the
                                // loops rethrows it.
                                error = t;
                                break;
                            }
                        }
                        break;
                    }
                    // The formula applied to each code depends on the parity of decodeState + 55:
                    // even takes a remainder by xorSeed OR a constant, odd XORs with xorSeed XOR
                    // the same constant. This class assigns decodeState only in its static block,
                    // so i is 55 and the XOR formula applies.
                    int i = decodeState + 55;
                    decodeSeed = i % 128;
                    if (i % 2 == 0) {
                        int position = state.index;
                        char ch = input[state.index];
                        long code;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            // The character is passed as an int, with state in both remaining
                            // slots. The helper must return a Long, which is unboxed into code
                            // before the formula runs.
                            args[0] = (int) ch;
                            Object method = ReflectionCache.methodCache.get(-1904888598);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class owner = (Class) ReflectionCache.loadClass((char) (17616
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 33,
                                        ExpandableListView.getPackedPositionGroup(0L) + 3459);
                                byte x = (byte) 0;
                                byte y = (byte) x;
                                Object[] nameOut = new Object[1];
                                decodeBytes(x, y, (byte) (y + 1), nameOut);
                                method = owner.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1904888598,
                                        method);
                            }
                            code = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        // Java's remainder takes the sign of the dividend, so a negative code
                        // yields a negative entry whose low 16 bits still become the char.
                        codes[position] = code % (xorSeed | 0x6ba7f17f6f12e72aL);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-1274062438);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (59077
                                        - TextUtils.getOffsetAfter("", 0)),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 79,
                                        View.resolveSize(0, 0) + 1356);
                                byte x = (byte) 0;
                                byte y = (byte) x;
                                Object[] nameOut = new Object[1];
                                decodeBytes(x, y, (byte) y, nameOut);
                                method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1274062438,
                                        method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            error = t;
                        }
                    } else {
                        int position = state.index;
                        char ch = input[state.index];
                        long code;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) ch;
                            Object method = ReflectionCache.methodCache.get(-1904888598);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (17617
                                        - TextUtils.getTrimmedLength("")),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 33,
                                        3459 - TextUtils.getOffsetAfter("", 0));
                                byte x = (byte) 0;
                                byte y = (byte) x;
                                Object[] nameOut = new Object[1];
                                decodeBytes(x, y, (byte) (y + 1), nameOut);
                                method = owner.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1904888598,
                                        method);
                            }
                            code = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        // XOR with a fixed mask is its own inverse: applying the mask again
                        // restores the input. For example, 5 ^ 3 = 6 and 6 ^ 3 = 5.
                        codes[position] = code ^ (xorSeed ^ 0x6ba7f17f6f12e72aL);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-1274062438);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (android.os.Process.getGidForName("")
                                        + 59078), 79 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        1356 - Color.red(0));
                                byte x = (byte) 0;
                                byte y = (byte) x;
                                Object[] nameOut = new Object[1];
                                decodeBytes(x, y, (byte) y, nameOut);
                                method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1274062438,
                                        method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            error = t;
                        }
                    }
                    break;
                }
                // Method.invoke wraps any exception from the target in InvocationTargetException.
                // Rethrowing the cause when there is one surfaces the original exception instead
                // of the wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(error);
            }

            // Builds a byte string whose first byte is value and whose later bytes each equal the
            // previous one minus the next table entry. For example, a start of 100 with steps 3
            // and 2 gives 100, 97, 95. The buffer holds 1 - 2 * offset bytes, and the loop stops
            // when count reaches last, one below that size.
            private static void decodeBytes(byte offset, short index, byte base, Object[] result) {
                byte[] table = byteTable;
                int position = index * 2 + 4;
                int value = 119 - base;
                int doubled = offset * 2;
                byte[] buffer = new byte[1 - doubled];
                int last = 0 - doubled;
                int count;
                if (table == null) {
                    int start = position;
                    count = 0;
                    position++;
                    value = last + -start;
                } else {
                    count = 0;
                }
                while (true) {
                    buffer[count] = (byte) value;
                    if (count == last) {
                        // The String(byte[], int) constructor uses its second argument as the high
                        // byte of every char. With 0, each byte becomes the char with the same low
                        // eight bits, e.g. the byte 0x41 gives 'A'.
                        result[0] = new String(buffer, 0);
                        return;
                    }
                    count++;
                    byte step = table[position];
                    position++;
                    value += -step;
                }
            }

            // Runs from the static initializer before the counters are set. Apart from the field
            // declarations, this is the only place in this class that assigns byteTable and
            // byteSeed.
            static void initTables() {
                byteTable = new byte[]{};
                byteSeed = 225;
            }
        };
        // Room's handle binds one entity through bind and executes the compiled update. The
        // statement therefore needs the five positions that bindEntity fills.
        this.__updateAdapterOfFaceMatchEntity = new EntityDeletionOrUpdateAdapter<FaceMatchEntity>(__db) {
            private static byte[] byteTable = null;
            private static int byteSeed;
            private static int decodeState;
            private static int decodeSeed;
            private static int flowState;
            private static int flowSeed;
            // The four 16-bit round keys read by decodeString. The static block sets them, and
            // nothing in this class reassigns them.
            private static char key2;
            private static char key3;
            private static char key0;
            private static char key1;

            static {
                // byteSeed is set to 0 here and then overwritten by initTables, so it holds 139
                // once class initialization ends.
                byteSeed = 0;
                initTables();
                decodeState = 0;
                decodeSeed = 1;
                flowState = 0;
                flowSeed = 1;
                key2 = '\ub9ab';
                key3 = '\u12b9';
                key0 = '\u4af3';
                key1 = '\ub3be';
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FaceMatchEntity value) {
                // Binding is done entirely by bindEntity. The arithmetic before and after it only
                // advances flowSeed from flowState.
                int i = flowState + 49;
                flowSeed = i % 128;
                int parity = i % 2;
                bindEntity(statement, value);
                int next = flowState + 73;
                flowSeed = next % 128;
                int nextParity = next % 2;
            }

            @Override
            public String createQuery() {
                // decodeString keeps the first length characters of its output, so the value
                // computed here must not exceed the number of characters decoded.
                int i = flowSeed + 3;
                flowState = i % 128;
                int parity = i % 2;
                int length = 108 - Color.green(0);
                Object[] result = new Object[1];
                decodeString("",
                        length, result);
                String query = ((String) result[0]).intern();
                int next = flowSeed + 123;
                flowState = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return query;
            }

            // Positions 1 to 4 use the same layout as the insert binding. Position 5 repeats the
            // id, so the query text from createQuery must hold a fifth placeholder.
            private void bindEntity(SupportSQLiteStatement statement, FaceMatchEntity entity) {
                long id = entity.getId();
                int secondary = 1;
                statement.bindLong(1, id);
                if (entity.getMatchType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2,
                            (String) FaceMatchDao_Impl.dispatchMatchTypeName(new Object[]{entity.getMatchType()}, -1909518982,
                            1909518982, (int) System.currentTimeMillis()));
                }
                int primary;
                if (entity.isPrimaryMatched()) {
                    // Both counter steps start from the same saved flowState, so the second
                    // assignment to flowSeed replaces the first. Neither step affects the value
                    // bound for the primary flag.
                    int current = flowState;
                    int next = current + 39;
                    flowSeed = next % 128;
                    int parity = next % 2;
                    int after = current + 75;
                    flowSeed = after % 128;
                    int afterParity = after % 2;
                    primary = 1;
                } else {
                    primary = 0;
                }
                statement.bindLong(3, primary);
                if (entity.isSecondaryMatched()) {
                    int next = flowState + 41;
                    flowSeed = next % 128;
                    int parity = next % 2;
                } else {
                    secondary = 0;
                }
                statement.bindLong(4, secondary);
                // The id is bound a second time here, after the flags. Dropping this line would
                // leave the fifth placeholder unbound.
                statement.bindLong(5, entity.getId());
            }

            // Decodes pairs of characters with a 16-round block cipher into result[0].
            private static void decodeString(String s, int length, Object[] result) {
                // Characters are processed in pairs, so the input length must be even. An odd
                // length would make input[state.index + 1] read past the end on the last pair.
                char[] input = (char[]) (s != null ? s.toCharArray() : s);
                CharIndexState state = new CharIndexState();
                char[] output = new char[input.length];
                state.index = 0;
                char[] block = new char[2];
                // next is recomputed from decodeSeed after each pair and copied into decodeState
                // at the top of the loop. It plays no part in the characters produced.
                int next = decodeSeed + 99;
                outer: while (true) {
                    decodeState = next % 128;
                    int parity = next % 2;
                    if (state.index >= input.length) {
                        break;
                    }
                    block[0] = input[state.index];
                    block[1] = input[state.index + 1];
                    // sum starts at 58224 and drops by 40503 after each round, running 58224,
                    // 17721, -22782 and so on. After 16 rounds it reaches -589824, well inside the
                    // int range, so it never overflows.
                    int sum = 58224;
                    int round = 0;
                    Throwable error;
                    while (true) {
                        if (round < 16) {
                            char right = block[1];
                            char left = block[0];
                            // By Java precedence this is (left + sum) ^ ((left << 4) + k), because
                            // + binds tighter than ^. k is key0 XOR a 64-bit constant, cut to its
                            // low 16 bits by the int and char casts.
                            int mix = left + sum ^ (left << 4) + (char) (int) (key0 ^ 0x2c3d7ae1ad7749dL);
                            int shifted = left >>> 5;
                            // shifted and key1 go to the reflected helper together with mix and
                            // the current right half. The helper returns the new right half as a
                            // Character.
                            char key = key1;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mix;
                                args[0] = (int) right;
                                Object method = ReflectionCache.methodCache.get(1571858007);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) (android.os.Process.myPid()
                                            >> 22), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 37,
                                            3422 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                    byte x = (byte) (byteSeed & 5);
                                    byte y = (byte) (x - 1);
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(x, y, (byte) y, nameOut);
                                    method = owner.getMethod((String) nameOut[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(1571858007,
                                            method);
                                }
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break;
                            }
                            // The new right half is stored before the left half is updated, so the
                            // second half-round is built from newRight rather than the value the
                            // round started with.
                            block[1] = newRight;
                            char currentLeft = block[0];
                            int mixRight = newRight + sum ^ (newRight << 4)
                                    + (char) (int) (key2 ^ 0x2c3d7ae1ad7749dL);
                            int shiftedRight = newRight >>> 5;
                            char rightKey = key3;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) rightKey;
                                args[2] = shiftedRight;
                                args[1] = mixRight;
                                args[0] = (int) currentLeft;
                                Object method = ReflectionCache.methodCache.get(1571858007);
                                if (method == null) {
                                    char marker = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                    int nameLength = 37 - View.getDefaultSize(0, 0);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class owner = (Class) ReflectionCache.loadClass(marker,
                                            nameLength,
                                            3422
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                    byte x = (byte) (byteSeed & 5);
                                    byte y = (byte) (x - 1);
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(x, y, (byte) y, nameOut);
                                    method = owner.getMethod((String) nameOut[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(1571858007,
                                            method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break;
                            }
                            block[0] = newLeft;
                            // One pass of this loop updates both halves. After 16 passes the pair
                            // is written to output at the same two positions it was read from.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // Output positions match input positions one-to-one, so each decoded pair
                        // lands exactly where its encoded pair sat.
                        output[state.index] = block[0];
                        output[state.index + 1] = block[1];
                        try {
                            Object[] args = {state, state};
                            // This (state, state) call is what moves state.index forward between
                            // pairs. The outer loop ends once the index reaches input.length.
                            Object method = ReflectionCache.methodCache.get(-1973798904);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                char marker = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                int nameLength = View.combineMeasuredStates(0, 0) + 46;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class owner = (Class) ReflectionCache.loadClass(marker,
                                        nameLength, 2073 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                byte x = (byte) 0;
                                byte y = (byte) x;
                                Object[] nameOut = new Object[1];
                                decodeBytes(x, y, (byte) y, nameOut);
                                method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1973798904,
                                        method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        next = decodeSeed + 25;
                        continue outer;
                    }
                    // Reached only after a reflected call failed. As elsewhere, the underlying
                    // cause is preferred over the InvocationTargetException wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(error);
                }
                // The result is cut to length characters. For example, an 8-character pair-aligned
                // buffer with length 7 yields 7 characters, and a length above the buffer size
                // throws StringIndexOutOfBoundsException.
                result[0] = new String(output, 0, length);
            }

            // Produces 4 * index + 1 bytes, starting from 70 - 4 * base. Each later byte equals
            // the previous one minus the table entry at the current position, and the position
            // starts at 4 * offset + 4.
            private static void decodeBytes(int base, byte offset, short index, Object[] result) {
                int position = offset * 4 + 4;
                int last = index * 4;
                byte[] table = byteTable;
                int value = 70 - base * 4;
                byte[] buffer = new byte[last + 1];
                int count;
                if (table == null) {
                    int start = position;
                    start++;
                    count = 0;
                    value = -position + last;
                    position = start;
                } else {
                    count = 0;
                }
                while (true) {
                    buffer[count] = (byte) value;
                    if (count == last) {
                        result[0] = new String(buffer, 0);
                        return;
                    }
                    byte step = table[position];
                    count++;
                    position++;
                    value = -step + value;
                }
            }

            // Called from the static block after byteSeed is zeroed, which leaves byteSeed at 139
            // for the decode helpers.
            static void initTables() {
                byteTable = new byte[]{};
                byteSeed = 139;
            }
        };
        // Room compiles the createQuery text once and hands the same statement to each acquire
        // while no one else holds it, so deleteAll avoids recompiling on every call.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            private static byte[] byteTable = null;
            private static int byteSeed = 0;
            private static int decodeState;
            private static int decodeSeed;
            private static int flowState;
            private static int flowSeed;
            // Source characters for decodeString, read starting at the given offset. The static
            // block sets it before any call can reach it.
            private static char[] charTable;
            private static long xorSeed;

            static {
                initTables();
                decodeState = 0;
                decodeSeed = 1;
                flowState = 0;
                flowSeed = 1;
                charTable = new char[]{};
                xorSeed = 1869980067247920101L;
            }

            // Decodes length characters of the table, starting at offset, into result[0].
            private static void decodeString(char key, int length, int offset, Object[] result) {
                // Each character goes through two reflected steps: the first maps it to a long,
                // and the second combines that long with its position, xorSeed and key. Results
                // are kept per position and turned into chars only after all length entries are
                // done.
                LongIndexState state = new LongIndexState();
                long[] codes = new long[length];
                state.index = 0;
                Throwable error;
                while (true) {
                    if (state.index < length) {
                        int next = decodeSeed + 113;
                        decodeState = next % 128;
                        int parity = next % 2;
                        int position = state.index;
                        // offset + state.index must stay inside charTable for every index below
                        // length, or the read throws ArrayIndexOutOfBoundsException before
                        // anything is decoded.
                        char ch = charTable[offset + state.index];
                        long code;
                        try {
                            Object[] args = {(int) ch};
                            Object method = ReflectionCache.methodCache.get(1694590816);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (-1
                                        - MotionEvent.axisFromString("")),
                                        83 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                        3754 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(1694590816,
                                        method);
                            }
                            code = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        // The position goes to the helper as a long, so it sees the same index
                        // that was used to read the character and can vary its output by position.
                        long index = state.index;
                        long seed = xorSeed;
                        long decoded;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = seed;
                            args[1] = index;
                            args[0] = code;
                            Object method = ReflectionCache.methodCache.get(1489347031);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (View.MeasureSpec.getMode(0)
                                        + 52701), 84 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        1002 - (ViewConfiguration.getScrollBarSize() >> 8));
                                byte x = (byte) 0;
                                byte y = (byte) x;
                                Object[] nameOut = new Object[1];
                                decodeBytes(x, y, (byte) y, nameOut);
                                method = owner.getMethod((String) nameOut[0], long.class, long.class, long.class,
                                        int.class);
                                ReflectionCache.methodCache.put(1489347031,
                                        method);
                            }
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        codes[position] = decoded;
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(1597948195);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                char marker = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                int nameLength = 46 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class owner = (Class) ReflectionCache.loadClass(marker,
                                        nameLength, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2071);
                                byte x = (byte) 0;
                                byte y = (byte) x;
                                Object[] nameOut = new Object[1];
                                decodeBytes(x, y, (byte) (y + 1), nameOut);
                                method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1597948195,
                                        method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        int after = decodeSeed + 13;
                        decodeState = after % 128;
                        int afterParity = after % 2;
                        continue;
                    }
                    // Second pass: each long is narrowed to its low 16 bits. state.index is reset
                    // and advanced through the same reflected call used in the first pass.
                    char[] output = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= length) {
                            result[0] = new String(output);
                            return;
                        }
                        output[state.index] = (char) (int) codes[state.index];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(1597948195);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class owner = (Class) ReflectionCache.loadClass((char) (1
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                        ExpandableListView.getPackedPositionType(0L) + 46,
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 2072);
                                byte x = (byte) 0;
                                byte y = (byte) x;
                                Object[] nameOut = new Object[1];
                                decodeBytes(x, y, (byte) (y + 1), nameOut);
                                method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1597948195,
                                        method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    break;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(error);
            }

            @Override
            public String createQuery() {
                // key, length and offset depend on the parity of flowState + 65. This class
                // assigns flowState only in its static block, so i is 65 and the second branch
                // supplies the arguments. The calls whose results are discarded do not change
                // them.
                int i = flowState + 65;
                flowSeed = i % 128;
                Object query;
                if (i % 2 == 0) {
                    TypedValue.complexToFraction(0, 2.0F, 2.0F);
                    View.resolveSizeAndState(0, 0, 1);
                    ViewConfiguration.getJumpTapTimeout();
                    char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 116);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(1, 1);
                    int length = 65 - (packedPositionForChild < 1L ? -1 : packedPositionForChild == 1L ? 0 : 1);
                    int green = Color.green(1);
                    Object[] result = new Object[1];
                    decodeString(key, length, green, result);
                    query = result[0];
                } else {
                    TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    View.resolveSizeAndState(0, 0, 0);
                    ViewConfiguration.getJumpTapTimeout();
                    char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int length = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 23;
                    int green = Color.green(0);
                    Object[] result = new Object[1];
                    decodeString(key, length, green, result);
                    query = result[0];
                }
                return ((String) query).intern();
            }

            // Unlike the other decodeBytes variants, this one adds each table entry rather than
            // subtracting it. The buffer holds 4 * index + 1 bytes, starting from 99 - 2 * base,
            // and the position moves ahead before each table read.
            private static void decodeBytes(short index, short offset, int base, Object[] result) {
                int position = 3 - offset * 4;
                int last = index * 4;
                byte[] table = byteTable;
                int value = 99 - base * 2;
                byte[] buffer = new byte[last + 1];
                int count;
                if (table == null) {
                    value = last + value;
                    count = 0;
                } else {
                    count = 0;
                }
                while (true) {
                    buffer[count] = (byte) value;
                    position++;
                    int nextCount = count + 1;
                    if (count == last) {
                        result[0] = new String(buffer, 0);
                        return;
                    }
                    value += table[position];
                    count = nextCount;
                }
            }

            static void initTables() {
                byteTable = new byte[]{};
                byteSeed = 192;
            }
        };
    }

    @Override
    public final Single<Long> insertFaceMatch(final FaceMatchEntity faceMatchEntity) {
        // Single.fromCallable defers the insert until subscription and runs it again for each
        // subscriber. A null result would become an error, but the boxed row id returned by insert
        // is non-null.
        Single<Long> single = Single.fromCallable(new Callable<Long>() {
            // Each anonymous Callable has its own pair of counters, separate from the outer
            // class's flowState and flowSeed. insert and call update only these.
            private static int flowState;
            private static int flowSeed = 1;

            @Override
            public Long call() throws Exception {
                // The value emitted is the row id from insert. The counter step that follows does
                // not change it.
                int i = flowSeed + 75;
                flowState = i % 128;
                if (i % 2 != 0) {
                    insert();
                    ((Object) null).hashCode();
                    throw null;
                }
                Long _result = insert();
                int next = flowSeed + 49;
                flowState = next % 128;
                int parity = next % 2;
                return _result;
            }

            private Long insert() throws Exception {
                int i = flowState + 117;
                flowSeed = i % 128;
                int parity = i % 2;
                // setTransactionSuccessful marks the transaction for commit. endTransaction in the
                // finally block then commits, or rolls back if insertAndReturnId threw, so a
                // failed insert leaves no partial write.
                __db.beginTransaction();
                Long _result;
                try {
                    // Binds through the insertion adapter's bind and returns the row id that
                    // SQLite reports for the executed insert.
                    long rowId = __insertionAdapterOfFaceMatchEntity.insertAndReturnId(faceMatchEntity);
                    __db.setTransactionSuccessful();
                    _result = rowId;
                } finally {
                    __db.endTransaction();
                }
                int next = flowState + 69;
                flowSeed = next % 128;
                if (next % 2 == 0) {
                    int unused = 88 / 0;
                }
                return _result;
            }
        });
        // Only advances the outer counters. The Single is returned as built, and no database work
        // has happened yet.
        int i = flowState + 29;
        flowSeed = i % 128;
        int parity = i % 2;
        return single;
    }

    @Override
    public final Completable updateFaceMatch(final FaceMatchEntity faceMatchEntity) {
        // Completable.fromCallable runs the update on subscription and completes once the callable
        // returns. The Void result is discarded, and any exception reaches the subscriber as
        // onError.
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            private static int flowSeed = 1;
            private static int flowState;

            @Override
            public Void call() throws Exception {
                int i = flowSeed + 13;
                flowState = i % 128;
                int parity = i % 2;
                Void result = update();
                int next = flowState + 101;
                flowSeed = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return result;
            }

            private Void update() throws Exception {
                int i = flowState + 59;
                flowSeed = i % 128;
                int parity = i % 2;
                // The same begin, mark successful, end pattern as the insert. An exception from
                // handle skips setTransactionSuccessful, so the update is rolled back.
                __db.beginTransaction();
                try {
                    // handle binds the entity through the update adapter and executes the
                    // statement, returning the affected row count. The count is dropped here, so
                    // updating an id with no stored row still completes normally.
                    __updateAdapterOfFaceMatchEntity.handle(faceMatchEntity);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                int next = flowState + 3;
                flowSeed = next % 128;
                int nextParity = next % 2;
                return null;
            }
        });
        int i = flowSeed + 79;
        flowState = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return completable;
    }

    @Override
    public final Completable deleteAll() {
        // As with the update, the callable runs on subscription and errors reach the subscriber.
        // Each subscription deletes again, which is harmless on an already empty table.
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            private static int flowSeed = 1;
            private static int flowState;

            @Override
            public Void call() throws Exception {
                int i = flowState + 115;
                flowSeed = i % 128;
                int parity = i % 2;
                Void result = delete();
                int next = flowState + 99;
                flowSeed = next % 128;
                int nextParity = next % 2;
                return result;
            }

            private Void delete() throws Exception {
                int i = flowState + 23;
                flowSeed = i % 128;
                int parity = i % 2;
                // The statement is acquired before the transaction opens and released in the same
                // finally block that ends it. It therefore goes back to the shared helper even
                // when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of removed rows. The count is not
                    // used, so an empty table still completes normally.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
                int next = flowState + 51;
                flowSeed = next % 128;
                int nextParity = next % 2;
                return null;
            }
        });
        int i = flowState + 97;
        flowSeed = i % 128;
        int parity = i % 2;
        return completable;
    }

    @Override
    public final Maybe<FaceMatchEntity> getFaceMatchById(final long id) {
        // The SQL text is decoded and interned on every call to this method, not once per DAO.
        // Only the row lookup is deferred to subscription.
        int[] params = {};
        Object[] sqlOut = new Object[1];
        decodeString("",
                false, params, sqlOut);
        final String _sql = ((String) sqlOut[0]).intern();
        // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. The id is
        // bound to position 1 right away, so every subscription queries the same id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        // Maybe.fromCallable completes empty when the callable returns null, so a missing row
        // reaches subscribers as onComplete without a value.
        Maybe<FaceMatchEntity> maybe = Maybe.fromCallable(new Callable<FaceMatchEntity>() {
            private static byte[] byteTable = null;
            private static int byteSeed = 0;
            private static int decodeState;
            private static int decodeSeed;
            private static int flowState;
            private static int flowSeed;
            // The key given to the reflected helper for every character in decodeString. The
            // static block sets it, and nothing in this class reassigns it.
            private static int xorKey;

            static {
                initTables();
                decodeState = 0;
                decodeSeed = 1;
                flowState = 0;
                flowSeed = 1;
                xorKey = -1981027777;
            }

            // Decodes a column name into result[0], optionally rotating and reversing it.
            private static void decodeString(int offset, String s, int length, boolean reverse, int rotation, Object[] result) {
                // decodeSeed is set only in this class's static block, so i is 78 and the even
                // path converts s to characters. Each character is then shifted by offset and
                // passed with xorKey to a reflected helper. After all length characters are done,
                // the result is rotated left and optionally reversed.
                int i = decodeSeed + 77;
                decodeState = i % 128;
                Object chars;
                if (i % 2 != 0) {
                    int unused = 31 / 0;
                    if (s == null) {
                        chars = s;
                    } else {
                        chars = s.toCharArray();
                    }
                } else if (s == null) {
                    chars = s;
                } else {
                    chars = s.toCharArray();
                }
                char[] input = (char[]) chars;
                CharCarryState state = new CharCarryState();
                // output always has length cells, independent of the input size, so the input must
                // supply at least length characters.
                char[] output = new char[length];
                state.index = 0;
                Throwable error;
                outer: while (true) {
                    if (state.index >= length) {
                        // Left rotation by state.shift: the first shift characters move to the
                        // end. With length 4 and shift 1, "abcd" becomes "bcda". A shift equal to
                        // length leaves the text unchanged, and a larger one makes arraycopy
                        // throw.
                        if (rotation > 0) {
                            state.shift = rotation;
                            char[] copy = new char[length];
                            System.arraycopy(output, 0, copy, 0, length);
                            System.arraycopy(copy, 0, output, length - state.shift, state.shift);
                            System.arraycopy(copy, state.shift, output, 0, length - state.shift);
                        }
                        if (reverse) {
                            char[] reversed = new char[length];
                            state.index = 0;
                            int next = decodeSeed + 91;
                            decodeState = next % 128;
                            int parity = next % 2;
                            // reversed[i] takes output[length - 1 - i], so "bcda" becomes "adcb".
                            // As in the main loop, state.index advances only through the reflected
                            // call.
                            while (state.index < length) {
                                reversed[state.index] = output[length - state.index - 1];
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.methodCache.get(836327731);
                                    if (method == null) {
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        Class owner = (Class) ReflectionCache.loadClass((char) (1
                                                - (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1)),
                                                39 - TextUtils.lastIndexOf("", '0', 0, 0),
                                                TextUtils.getOffsetAfter("", 0) + 1987);
                                        byte x = (byte) -1;
                                        byte y = (byte) (x + 1);
                                        Object[] nameOut = new Object[1];
                                        decodeBytes(x, y, (byte) (y + 1), nameOut);
                                        method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(836327731,
                                                method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break outer;
                                }
                            }
                            output = reversed;
                        }
                        result[0] = new String(output);
                        return;
                    }
                    state.current = input[state.index];
                    // The sum is computed as an int and cast back to char, so it wraps modulo
                    // 65536. For example, 65535 plus an offset of 2 becomes 1.
                    output[state.index] = (char) (offset + state.current);
                    int position = state.index;
                    char ch = output[position];
                    int key = xorKey;
                    char decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) ch;
                        Object method = ReflectionCache.methodCache.get(680585460);
                        if (method == null) {
                            char marker = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                            float maxVolume = AudioTrack.getMaxVolume();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class owner = (Class) ReflectionCache.loadClass(marker,
                                    82 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2680);
                            byte x = (byte) -1;
                            byte y = (byte) (x + 1);
                            Object[] nameOut = new Object[1];
                            decodeBytes(x, y, (byte) y, nameOut);
                            method = owner.getMethod((String) nameOut[0], int.class, int.class);
                            ReflectionCache.methodCache.put(680585460, method);
                        }
                        // The helper receives the shifted character and xorKey as ints and returns
                        // the final character for this position, which replaces the shifted one.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    output[position] = decoded;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(836327731);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16), 39 - TextUtils.indexOf("", '0', 0, 0),
                                    KeyEvent.keyCodeFromString("") + 1987);
                            byte x = (byte) -1;
                            byte y = (byte) (x + 1);
                            Object[] nameOut = new Object[1];
                            decodeBytes(x, y, (byte) (y + 1), nameOut);
                            method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(836327731, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        error = t;
                    }
                    break;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(error);
            }

            // Returns whatever query produced, including null for a missing row. The parity steps
            // around it only update the counters.
            @Override
            public FaceMatchEntity call() throws Exception {
                int i = flowState + 33;
                flowSeed = i % 128;
                if (i % 2 == 0) {
                    query();
                    ((Object) null).hashCode();
                    throw null;
                }
                FaceMatchEntity _result = query();
                int next = flowSeed + 11;
                flowState = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return _result;
            }

            private FaceMatchEntity query() throws Exception {
                // DBUtil.query runs the pooled statement without copying the cursor and without a
                // cancellation signal. The cursor is closed in finally even if a column lookup
                // below throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each column name is decoded from an offset, a length and a rotation, each
                    // built from a constant and a platform call. getColumnIndexOrThrow then raises
                    // IllegalArgumentException if the result set lacks that column.
                    int idOffset = 171 - Color.alpha(0);
                    int idLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2;
                    int idRotation = 2 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] idName = new Object[1];
                    decodeString(idOffset, "", idLength, true, idRotation, idName);
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,
                            ((String) idName[0]).intern());
                    int typeOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 176;
                    int typeLength = 10 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    int typeRotation = 4 - TextUtils.indexOf("", '0', 0, 0);
                    Object[] typeName = new Object[1];
                    decodeString(typeOffset, "", typeLength, true, typeRotation, typeName);
                    final int _cursorIndexOfMatchType = CursorUtil.getColumnIndexOrThrow(_cursor,
                            ((String) typeName[0]).intern());
                    int primaryOffset = (android.os.Process.myPid() >> 22) + 175;
                    int primaryLength = 12 - Color.green(0);
                    int primaryRotation = Drawable.resolveOpacity(0, 0) + 6;
                    Object[] primaryName = new Object[1];
                    decodeString(primaryOffset, "", primaryLength, true,
                            primaryRotation, primaryName);
                    final int _cursorIndexOfIsPrimaryMatched = CursorUtil.getColumnIndexOrThrow(_cursor,
                            ((String) primaryName[0]).intern());
                    int secondaryOffset = TextUtils.indexOf("", "", 0) + 175;
                    int secondaryLength = View.resolveSize(0, 0) + 9;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int secondaryRotation = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6;
                    Object[] secondaryName = new Object[1];
                    // The only column name decoded without reversal. Its rotation also comes from
                    // a sign test rather than a plain offset.
                    decodeString(secondaryOffset, "", secondaryLength, false, secondaryRotation, secondaryName);
                    final int _cursorIndexOfIsSecondaryMatched = CursorUtil.getColumnIndexOrThrow(_cursor,
                            ((String) secondaryName[0]).intern());
                    final FaceMatchEntity _result;
                    // Only the first row is read. Any further rows the query returns are ignored.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final FaceMatch.MatchType _tmpMatchType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfMatchType);
                        // A stored NULL becomes a null match type through toMatchType. Unknown
                        // text raises IllegalArgumentException, which reaches the subscriber as an
                        // error.
                        _tmpMatchType = FaceMatchDao_Impl.toMatchType(_tmp);
                        final boolean _tmpIsPrimaryMatched;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimaryMatched);
                        // Any non-zero integer counts as true, so a stored 2 reads back as true
                        // and only 0 reads as false.
                        if (_tmp_1 == 0) {
                            _tmpIsPrimaryMatched = false;
                        } else {
                            int next = flowSeed + 61;
                            flowState = next % 128;
                            int parity = next % 2;
                            _tmpIsPrimaryMatched = true;
                        }
                        final boolean _tmpIsSecondaryMatched;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSecondaryMatched);
                        if (_tmp_2 == 0) {
                            _tmpIsSecondaryMatched = false;
                        } else {
                            int next = flowState + 63;
                            flowSeed = next % 128;
                            int parity = next % 2;
                            _tmpIsSecondaryMatched = true;
                        }
                        // Constructor arguments follow the order id, match type, primary flag,
                        // secondary flag, the same order in which bindEntity binds them.
                        _result = new FaceMatchEntity(_tmpId, _tmpMatchType, _tmpIsPrimaryMatched, _tmpIsSecondaryMatched);
                    } else {
                        int next = flowSeed + 57;
                        flowState = next % 128;
                        int parity = next % 2;
                        // No matching row yields null, which the Maybe turns into an empty
                        // completion rather than an error.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query goes back to Room's pool only when this callable is garbage
            // collected. This keeps the bound id valid for every subscription to the returned
            // Maybe.
            @Override
            protected void finalize() {
                int i = flowSeed + 91;
                flowState = i % 128;
                int parity = i % 2;
                _statement.release();
                int next = flowState + 37;
                flowSeed = next % 128;
                if (next % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }

            // Builds 3 * index + 1 bytes starting from 3 * base + 113. Each later byte equals the
            // previous one minus the next table entry, and the position moves ahead before the
            // table is read.
            private static void decodeBytes(short offset, short index, byte base, Object[] result) {
                int position = offset + 4;
                int last = index * 3;
                int value = base * 3 + 113;
                byte[] table = byteTable;
                byte[] buffer = new byte[last + 1];
                int count;
                if (table == null) {
                    count = 0;
                    value = -position + value;
                } else {
                    count = 0;
                }
                while (true) {
                    buffer[count] = (byte) value;
                    position++;
                    if (count == last) {
                        result[0] = new String(buffer, 0);
                        return;
                    }
                    count++;
                    value = -table[position] + value;
                }
            }

            static void initTables() {
                byteTable = new byte[]{};
                byteSeed = 121;
            }
        });
        int i = flowState + 89;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            int unused = 87 / 0;
        }
        return maybe;
    }

    // Decodes a string from the character table into result[0]; params holds start, count, delta and rotation.
    private static void decodeString(String s, boolean reverse, int[] params, Object[] result) {
        try {
            // s is converted to bytes to form the mask. Each mask byte equal to 1 picks one
            // reflected character transform for that position, and any other byte picks the
            // second. A null s skips the mask step.
            byte[] mask = (byte[]) (s != null ? s.getBytes("") : s);
            ByteIndexState state = new ByteIndexState();
            // params must hold at least four entries: the start index into the table, the number
            // of characters, the delta subtracted from each character, and the left-rotation
            // amount.
            int start = params[0];
            int count = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] table = charTable;
            Throwable error;
            decode: {
                // The whole table is converted through the reflected helper before slicing, so the
                // work grows with the table size rather than with count.
                if (table != null) {
                    int length = table.length;
                    char[] converted = new char[length];
                    for (int index = 0; index < length; index++) {
                        char ch = table[index];
                        char decoded;
                        try {
                            Object[] args = {(int) ch};
                            Object method = ReflectionCache.methodCache.get(551259601);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarSize()
                                        >> 8), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 72,
                                        120 - TextUtils.lastIndexOf("", '0'))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(551259601,
                                        method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        converted[index] = decoded;
                    }
                    table = converted;
                }
                char[] chars = new char[count];
                // Copies count characters from start, so start + count must not exceed the table
                // length.
                System.arraycopy(table, start, chars, 0, count);
                if (mask != null) {
                    char[] mixed = new char[count];
                    state.index = 0;
                    // previous carries the last transformed character into the next step, chaining
                    // each position to the one before it. The first position sees '\0'.
                    char previous = '\0';
                    while (state.index < count) {
                        // Indexing the mask by state.index requires the mask to have at least
                        // count bytes.
                        if (mask[state.index] == 1) {
                            int index = state.index;
                            char ch = chars[state.index];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) ch;
                                Object method = ReflectionCache.methodCache.get(-630908367);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) TextUtils.getCapsMode("",
                                            0, 0), View.resolveSize(0, 0) + 75, TextUtils.indexOf("", '0', 0) + 268))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(-630908367,
                                            method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            mixed[index] = decoded;
                            int next = decodeState + 103;
                            decodeSeed = next % 128;
                            int parity = next % 2;
                        } else {
                            int index = state.index;
                            char ch = chars[state.index];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) ch;
                                Object method = ReflectionCache.methodCache.get(-1193249630);
                                if (method == null) {
                                    char marker = (char) (48 - AndroidCharacter.getMirror('0'));
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class owner = (Class) ReflectionCache.loadClass(marker,
                                            90
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                            (ViewConfiguration.getScrollBarSize() >> 8) + 1608);
                                    byte x = (byte) 0;
                                    byte y = (byte) x;
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(x, y, (byte) y, nameOut);
                                    method = owner.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-1193249630,
                                            method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            mixed[index] = decoded;
                        }
                        // previous is taken from mixed, the transformed value, so each step
                        // depends on the output of the step before it rather than on the raw
                        // input.
                        previous = mixed[state.index];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(61910177);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (TextUtils.getTrimmedLength("")
                                        + 7808), 84 - View.resolveSize(0, 0),
                                        1086 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte x = (byte) 1;
                                byte y = (byte) (x - 1);
                                Object[] nameOut = new Object[1];
                                decodeBytes(x, y, (byte) y, nameOut);
                                method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(61910177,
                                        method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                    }
                    chars = mixed;
                }
                int position;
                // Left rotation by rotation positions, e.g. "abcde" with rotation 2 becomes
                // "cdeab". rotation must not exceed count, or split turns negative and arraycopy
                // throws.
                if (rotation > 0) {
                    char[] copy = new char[count];
                    position = 0;
                    System.arraycopy(chars, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                } else {
                    position = 0;
                }
                if (reverse) {
                    char[] reversed = new char[count];
                    while (true) {
                        state.index = position;
                        if (state.index >= count) {
                            break;
                        }
                        int next = decodeState + 5;
                        decodeSeed = next % 128;
                        if (next % 2 == 0) {
                            reversed[state.index] = chars[state.index * count << 1];
                            position = state.index % 0;
                            continue;
                        }
                        // reversed[i] takes chars[count - 1 - i], so "cdeab" becomes "baedc".
                        reversed[state.index] = chars[count - state.index - 1];
                        position = state.index + 1;
                    }
                    chars = reversed;
                }
                if (delta > 0) {
                    int next = decodeState + 103;
                    decodeSeed = next % 128;
                    int parity = next % 2;
                    int index = 0;
                    while (true) {
                        state.index = index;
                        if (state.index >= count) {
                            break;
                        }
                        int step = decodeState + 113;
                        decodeSeed = step % 128;
                        int stepParity = step % 2;
                        // params[2] holds the same value as delta. 'd' (100) with delta 3 becomes
                        // 'a' (97), and results below zero wrap to the top of the char range.
                        chars[state.index] = (char) (chars[state.index] - params[2]);
                        index = state.index + 1;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            // A throwable from a reflected call is rethrown here, preferring its cause. The outer
            // catch passes every throwable through sneakyThrow, so the method needs no throws
            // clause.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Room asks generated DAOs for the type converter classes they depend on. This DAO maps
     * MatchType itself, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        int i = flowSeed + 81;
        flowState = i % 128;
        int parity = i % 2;
        List<Class<?>> list = Collections.emptyList();
        int next = flowSeed + 109;
        flowState = next % 128;
        int nextParity = next % 2;
        return list;
    }

    /**
     * Maps each handled MatchType constant to its stored text. null maps to null, and any other
     * constant throws IllegalArgumentException whose message is a decoded prefix followed by the
     * constant.
     */
    private static Object matchTypeName(final Object[] o) {
        final FaceMatch.MatchType _value = (FaceMatch.MatchType) o[0];
        int i = flowSeed + 87;
        flowState = i % 128;
        int parity = i % 2;
        // Returning null here lets a null match type pass through to bindNull, which stores SQL
        // NULL.
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case NFC_3_WAY: {
                int[] params = {};
                Object[] result = new Object[1];
                decodeString("", true, params, result);
                String name = ((String) result[0]).intern();
                int next = flowSeed + 39;
                flowState = next % 128;
                if (next % 2 != 0) {
                    int unused = 73 / 0;
                }
                return name;
            }
            case NFC_SELFIE: {
                int[] params = {};
                Object[] result = new Object[1];
                decodeString("", true, params, result);
                return ((String) result[0]).intern();
            }
            case ID_SELFIE: {
                int[] params = {};
                Object[] result = new Object[1];
                decodeString(null, true, params, result);
                return ((String) result[0]).intern();
            }
            default: {
                StringBuilder builder = new StringBuilder();
                int[] params = {};
                Object[] result = new Object[1];
                decodeString(null, true, params, result);
                String message = builder.append(((String) result[0]).intern()).append(_value).toString();
                throw new IllegalArgumentException(message);
            }
        }
    }

    /**
     * Reverses matchTypeName. null gives null, and text maps to a constant through a
     * hash-then-equals check, so only exact matches succeed and anything else throws
     * IllegalArgumentException.
     */
    static FaceMatch.MatchType toMatchType(final String value) {
        int i = flowState + 35;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (value == null) {
            return null;
        }
        // hashCode is a quick filter and equals confirms the match. A different string sharing one
        // of these hashes fails equals and ends with match = -1.
        int hashCode = value.hashCode();
        int match;
        if (hashCode != 298133775) {
            if (hashCode != 307608844) {
                if (hashCode == 1544010396) {
                    int[] params = {};
                    Object[] result = new Object[1];
                    decodeString("", true, params, result);
                    if (value.equals(((String) result[0]).intern())) {
                        int next = flowState + 119;
                        flowSeed = next % 128;
                        int parity = next % 2;
                        match = 1;
                    } else {
                        match = -1;
                    }
                } else {
                    match = -1;
                }
            } else {
                int[] params = {};
                Object[] result = new Object[1];
                decodeString(null, true, params, result);
                if (value.equals(((String) result[0]).intern())) {
                    match = 0;
                } else {
                    match = -1;
                }
            }
        } else {
            int[] params = {};
            Object[] result = new Object[1];
            decodeString("", true, params, result);
            if (value.equals(((String) result[0]).intern())) {
                match = 2;
            } else {
                match = -1;
            }
        }
        // match 0 yields ID_SELFIE, 1 yields NFC_SELFIE, 2 yields NFC_3_WAY, and -1 reaches the
        // exception below.
        if (match != 0) {
            if (match != 1) {
                if (match == 2) {
                    return FaceMatch.MatchType.NFC_3_WAY;
                }
                // The message is a decoded prefix followed by the rejected text, so the
                // unrecognised value appears in the error.
                StringBuilder builder = new StringBuilder();
                int[] params = {};
                Object[] result = new Object[1];
                decodeString("",
                        false, params, result);
                String message = builder.append(((String) result[0]).intern()).append(value).toString();
                throw new IllegalArgumentException(message);
            }
            return FaceMatch.MatchType.NFC_SELFIE;
        }
        FaceMatch.MatchType type = FaceMatch.MatchType.ID_SELFIE;
        int next = flowState + 71;
        flowSeed = next % 128;
        int parity = next % 2;
        return type;
    }

    /**
     * Typed overload for callers holding the enum directly. It wraps the value in an array and
     * forwards through dispatchMatchTypeName, whose extra arguments are not read.
     */
    static String matchTypeName(final FaceMatch.MatchType value) {
        return (String) dispatchMatchTypeName(new Object[]{value}, -1909518982, 1909518982, (int) System.currentTimeMillis());
    }

    /**
     * The buffer holds 1 - 3 * index bytes, so index 0 gives one byte. Each later byte equals the
     * previous one minus the next table entry, and the loop stops when nextCount reaches the
     * buffer size.
     */
    private static void decodeBytes(int base, byte offset, int index, Object[] result) {
        int position = 3 - offset * 4;
        int value = base + 67;
        byte[] table = byteTable;
        int size = 1 - index * 3;
        byte[] buffer = new byte[size];
        int count;
        if (table == null) {
            value += -position;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            position++;
            int nextCount = count + 1;
            buffer[count] = (byte) value;
            if (nextCount == size) {
                result[0] = new String(buffer, 0);
                return;
            }
            value += -table[position];
            count = nextCount;
        }
    }

    /**
     * Runs first in the outer static block and sets byteTable and byteSeed before the counters and
     * charTable.
     */
    static void initTables() {
        byteTable = new byte[]{};
        byteSeed = 64;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the unchecked cast lets checked
        // exceptions escape without a throws clause. The RuntimeException return type lets callers
        // write throw sneakyThrow(...), so the compiler treats that path as ending there.
        throw (T) thrown;
    }
}
