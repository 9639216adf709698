/*
 * Implements Room data access for flow module rows. It can insert one FlowModulesEntity, delete
 * every row, find one module id by config id and module name, and list every entity of a config
 * id. Each public method wraps its work in an RxJava Completable or Maybe built from a callable,
 * so the database is touched only when a subscriber runs it, not when the method returns. SQL text
 * is produced at runtime by decoder helpers whose steps are java.lang.reflect.Method objects
 * looked up in ReflectionCache.methods by integer key and stored there after a miss.
 * getFlowModulesByConfigId goes through dispatch to createFlowModulesQuery, which hands the bound
 * query to FlowModulesQueryCallable to map the rows.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.CharCipherState;
import com.telrofen.welcome_sdk.LongCipherState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Needs the RoomDatabase given to the constructor. The insertion adapter and the shared delete
 * statement created there are bound to that same database, and every callable below reaches them
 * through the enclosing instance rather than through copies.
 */
public final class FlowModulesDao_Impl implements FlowModulesDao {
    /**
     * Byte table that decodeMethodName reads when it builds a method name. It is null until
     * initDecodeTables runs in the static initializer.
     */
    private static byte[] decodeBytes = null;
    private static int decodeSeed;
    /**
     * stateIndex and nextStateIndex are stepped inside decodeText. stateA and stateB are stepped
     * by the public methods. Each new value is a small non-negative sum taken modulo 128, so it
     * stays between 0 and 127.
     */
    private static int stateIndex;
    private static int nextStateIndex;
    private static int stateA;
    private static int stateB;
    /**
     * Character table for decodeText. Each entry is mapped through a reflective char method into a
     * new array before any lookup, so this array itself is never written.
     */
    private static char[] emptyChars;
    /**
     * Passed once per decodeText call to a reflective int method, whose result becomes the shift
     * applied to every looked-up character.
     */
    private static int seedValue;
    /**
     * decodeText tests useByteInput first, so useCharInput matters only when the byte flag is
     * false. Both fields are private, set true in the static initializer and never assigned again
     * in this class, so the byte path is the one that runs.
     */
    private static boolean useCharInput;
    private static boolean useByteInput;
    /**
     * Shared by all callables below; each one begins and ends its own transaction on it.
     */
    final RoomDatabase database;
    /**
     * Runs the insert for setFlowModules; its bind override fills five statement parameters per
     * entity.
     */
    final EntityInsertionAdapter<FlowModulesEntity> insertionAdapter;
    /**
     * Holds one reusable compiled delete statement; deleteRows acquires it and must release it
     * after every use.
     */
    final SharedSQLiteStatement deleteAllStatement;

    static {
        // Runs before the other assignments, so decodeBytes and decodeSeed already hold their
        // values when any decoder in this class first reads them.
        initDecodeTables();
        // The counters start at 0 and 1; later updates add a constant and reduce modulo 128.
        stateIndex = 0;
        nextStateIndex = 1;
        stateA = 0;
        stateB = 1;
        emptyChars = new char[]{};
        seedValue = -1450187875;
        useCharInput = true;
        useByteInput = true;
    }

    /**
     * Ignores its three int arguments and forwards the array to createFlowModulesQuery. That
     * method casts args[0] to this DAO and reads args[1] as a Number holding the config id, so any
     * other layout fails with ClassCastException.
     */
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return createFlowModulesQuery(args);
    }

    /**
     * Creates both statement helpers eagerly, but their SQL is decoded later, when Room first asks
     * each helper for its query text.
     */
    public FlowModulesDao_Impl(RoomDatabase database) {
        this.database = database;
        // Anonymous adapter with its own static decoder fields. These shadow the outer class's
        // fields of the same names, so the decoders inside read and step only the adapter's
        // copies.
        insertionAdapter = new EntityInsertionAdapter<FlowModulesEntity>(database) {
            private static byte[] decodeBytes = null;
            private static int decodeSeed;
            private static int stateIndex;
            private static int nextStateIndex;
            private static int stateA;
            private static int seedValue;
            private static long keyValue;

            static {
                decodeSeed = 0;
                // Runs after decodeSeed was set to 0 above, so the value assigned inside
                // initDecodeTables is the one that stays.
                initDecodeTables();
                stateIndex = 0;
                nextStateIndex = 1;
                stateA = 0;
                seedValue = 1;
                // Constant operand for decodeString: one branch divides the reflective result by a
                // quotient built from it, and the other XORs the result with a mask built from it.
                keyValue = 8888663407617239270L;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FlowModulesEntity entity) {
                int i = stateA + 75;
                seedValue = i % 128;
                int i1 = i % 2;
                bindEntity(statement, entity);
                int i2 = stateA + 39;
                seedValue = i2 % 128;
                if (i2 % 2 == 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                int i = seedValue + 19;
                stateA = i % 128;
                int i1 = i % 2;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Object query;
                if (i1 != 0) {
                    Object[] result = new Object[1];
                    decodeString("",
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) * 29600, result);
                    query = result[0];
                } else {
                    Object[] result = new Object[1];
                    decodeString("",
                            30060 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), result);
                    query = result[0];
                }
                // intern makes the SQL strings from repeated compilations resolve to one shared
                // String instance.
                String s = ((String) query).intern();
                int i2 = seedValue + 121;
                stateA = i2 % 128;
                int i3 = i2 % 2;
                return s;
            }

            // Maps entity fields onto SQLite's 1-based statement parameters in column order: 1 id,
            // 2 configId, 3 moduleName, 4 moduleId, 5 position.
            private static void bindEntity(SupportSQLiteStatement statement, FlowModulesEntity entity) {
                int i = stateA + 19;
                seedValue = i % 128;
                if (i % 2 == 0) {
                    statement.bindLong(0, entity.getId());
                    statement.bindLong(5, entity.getConfigId());
                    if (entity.getModuleName() == null) {
                        statement.bindNull(3);
                        statement.bindLong(4, entity.getModuleId());
                        statement.bindLong(5, entity.getPosition());
                        return;
                    }
                } else {
                    // Binds id and configId first; both branches below rely on indexes 1 and 2
                    // being filled here.
                    statement.bindLong(1, entity.getId());
                    statement.bindLong(2, entity.getConfigId());
                    // A null module name is bound as SQL NULL at index 3. The remaining two
                    // parameters are bound here and the method returns early, so the bindString
                    // call below runs only for a non-null name.
                    if (entity.getModuleName() == null) {
                        statement.bindNull(3);
                        statement.bindLong(4, entity.getModuleId());
                        statement.bindLong(5, entity.getPosition());
                        return;
                    }
                }
                // Reached only with a non-null name; moduleId and position are then bound to
                // indexes 4 and 5 just as in the null case.
                statement.bindString(3, entity.getModuleName());
                int i1 = seedValue + 7;
                stateA = i1 % 128;
                int i2 = i1 % 2;
                statement.bindLong(4, entity.getModuleId());
                statement.bindLong(5, entity.getPosition());
            }

            // Decodes the insert statement text through the reflective cipher helpers.
            private static void decodeString(String text, int key, Object[] out) {
                // The input is copied into a char array so the loop can read it by index.
                char[] chars = (char[]) (text != null ? text.toCharArray() : text);
                LongCipherState state = new LongCipherState();
                state.key = key;
                int length = chars.length;
                // Holds one long per input character; the first pass fills it and the second pass
                // narrows each value to a char.
                long[] decoded = new long[length];
                state.index = 0;
                Throwable e;
                // Two-pass loop. While state.index is short of the input length, each character is
                // sent to a reflective method and the returned Long is adjusted and stored. Once
                // every position is filled, the branch at the top builds the output and returns.
                // Any reflective failure leaves through a labeled break to the unwrapping code
                // after the loop.
                decode: while (true) {
                    // Second pass: state.index is reset to zero so the same stepping call walks
                    // the array again, this time copying values into the char result.
                    if (state.index >= chars.length) {
                        char[] result = new char[length];
                        state.index = 0;
                        while (state.index < chars.length) {
                            int i = nextStateIndex + 25;
                            stateIndex = i % 128;
                            int i1 = i % 2;
                            // The cast keeps only the low 16 bits of each long, so any higher bits
                            // left by the adjustment are dropped.
                            result[state.index] = (char) (int) decoded[state.index];
                            try {
                                Object[] args = {state, state};
                                // The cache is checked first. On a miss, the class comes from
                                // ReflectionCache.loadClass with arguments computed from platform
                                // calls, the name comes from decodeMethodName, and the Method is
                                // stored under the same key, so later characters skip the lookup.
                                Object method = ReflectionCache.methods.get(-1274062438);
                                if (method == null) {
                                    char c = (char) (59077 - (ViewConfiguration.getEdgeSlop() >> 16));
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class cls = (Class) ReflectionCache.loadClass(c,
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 78,
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1355);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeMethodName(b, b1, (byte) b1, name);
                                    method = cls.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1274062438, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                // Keeps the failure and leaves both loops at once, so no partial
                                // string is written to out.
                                e = e1;
                                break decode;
                            }
                            int i2 = stateIndex + 51;
                            nextStateIndex = i2 % 128;
                            int i3 = i2 % 2;
                        }
                        String s = new String(result);
                        int i = stateIndex + 105;
                        nextStateIndex = i % 128;
                        if (i % 2 == 0) {
                            throw null;
                        }
                        out[0] = s;
                        return;
                    }
                    // The parity of the shared counter picks which adjustment, division or XOR, is
                    // applied to this character's reflective result.
                    int i = nextStateIndex + 1;
                    stateIndex = i % 128;
                    if (i % 2 != 0) {
                        int index = state.index;
                        char c = chars[state.index];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            // The character goes in boxed as an int together with the state twice.
                            // The method must return a Long, or the cast below throws
                            // ClassCastException, which is caught like any other reflective
                            // failure.
                            args[0] = (int) c;
                            Object method = ReflectionCache.methods.get(-1904888598);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass((char) (17617
                                        - Gravity.getAbsoluteGravity(0, 0)), TextUtils.getCapsMode("", 0, 0) + 33,
                                        MotionEvent.axisFromString("") + 3460);
                                byte b = (byte) (decodeSeed & 1);
                                byte b1 = (byte) (b - 1);
                                Object[] name = new Object[1];
                                decodeMethodName(b, b1, (byte) b1, name);
                                method = cls.getMethod((String) name[0], int.class, Object.class, Object.class);
                                ReflectionCache.methods.put(-1904888598, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        // keyValue / 7757434412795619114L is 1 under long division, because
                        // 8888663407617239270 is less than twice the divisor. This branch
                        // therefore stores the reflective result unchanged.
                        decoded[index] = longValue / (keyValue / 7757434412795619114L);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(-1274062438);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass((char) (59077
                                        - Color.red(0)), View.combineMeasuredStates(0, 0) + 79,
                                        1355 - android.os.Process.getGidForName(""));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeMethodName(b, b1, (byte) b1, name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1274062438, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Nothing else in this loop assigns state.index, so the reflective
                            // call just above is what has to advance it; if it did not, the same
                            // character would be processed again.
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    } else {
                        int index = state.index;
                        char c = chars[state.index];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) c;
                            Object method = ReflectionCache.methods.get(-1904888598);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class cls = (Class) ReflectionCache.loadClass((char) ((packedPositionForChild
                                        < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 17618),
                                        View.MeasureSpec.getMode(0) + 33, TextUtils.lastIndexOf("", '0') + 3460);
                                byte b = (byte) (decodeSeed & 1);
                                byte b1 = (byte) (b - 1);
                                Object[] name = new Object[1];
                                decodeMethodName(b, b1, (byte) b1, name);
                                method = cls.getMethod((String) name[0], int.class, Object.class, Object.class);
                                ReflectionCache.methods.put(-1904888598, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        // XOR with a mask derived from keyValue. The same mask applies to every
                        // character that takes this branch, so the step can be undone by applying
                        // it again.
                        decoded[index] = longValue ^ (keyValue ^ 0x6ba7f17f6f12e72aL);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(-1274062438);
                            if (method == null) {
                                char c1 = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 59077);
                                int i1 = 78 - ExpandableListView.getPackedPositionChild(0L);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class cls = (Class) ReflectionCache.loadClass(c1,
                                        i1, 1357 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeMethodName(b, b1, (byte) b1, name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1274062438, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                    break;
                }
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so the cause is rethrown to surface the original
                // error. A failure with no cause, such as a method that cannot be found, is
                // rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(e);
            }

            // Builds a name byte by byte. It starts from 119 - base and subtracts successive
            // decodeBytes entries from index 4 - start * 4 onward, stopping after count * 4 + 1
            // bytes. With count 0 the buffer holds a single byte and decodeBytes is never read.
            // The String(byte[], int) constructor makes each char from one byte as its low half,
            // with the given high byte 0.
            private static void decodeMethodName(short base, short count, int start, Object[] out) {
                int i1 = count * 4;
                int i2 = 119 - base;
                byte[] bytes = decodeBytes;
                int i3 = 3 - start * 4;
                byte[] buffer = new byte[i1 + 1];
                int i4 = -1;
                if (bytes == null) {
                    i2 += -i1;
                    i4 = -1;
                }
                while (true) {
                    i3++;
                    i4++;
                    buffer[i4] = (byte) i2;
                    if (i4 == i1) {
                        out[0] = new String(buffer, 0);
                        return;
                    }
                    i2 += -bytes[i3];
                }
            }

            // Sets the adapter's byte table and seed; the adapter's static initializer calls it
            // before its decoders can run.
            static void initDecodeTables() {
                decodeBytes = new byte[]{};
                decodeSeed = 191;
            }
        };
        // Anonymous shared statement with its own static decoder fields, which shadow the outer
        // fields. Room keeps one compiled copy of its query for reuse across deleteAll calls.
        deleteAllStatement = new SharedSQLiteStatement(database) {
            private static byte[] decodeBytes = null;
            private static int decodeSeed;
            private static int stateIndex;
            private static int nextStateIndex;
            private static int stateA;
            private static int stateB;
            // Key material for decodeString. Each entry passes through a reflective int method,
            // and the decoded values become the round keys.
            private static int[] seedIndexes;

            static {
                initDecodeTables();
                stateIndex = 0;
                nextStateIndex = 1;
                stateA = 0;
                stateB = 1;
                seedIndexes = new int[]{};
            }

            @Override
            public String createQuery() {
                int i = stateB + 119;
                stateA = i % 128;
                int i1 = i % 2;
                TypedValue.complexToFloat(0);
                int[] codes = {};
                int i2 = 24 - Color.red(0);
                Object[] result = new Object[1];
                decodeString(codes, i2, result);
                String s = ((String) result[0]).intern();
                int i3 = stateB + 45;
                stateA = i3 % 128;
                if (i3 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return s;
            }

            // Decodes the delete statement text block by block through the reflective cipher helpers.
            private static void decodeString(int[] codes, int length, Object[] out) {
                // Holds the two 32-bit halves of the block in progress and the current position in
                // codes.
                BlockCipherState state = new BlockCipherState();
                char[] block = new char[4];
                // Every int in codes yields two chars, so the output buffer is twice the input
                // length and is trimmed to length at the end.
                char[] result = new char[codes.length * 2];
                int[] keys = seedIndexes;
                Throwable e;
                decode: {
                    // Maps every seed entry through the reflective int method. Afterwards only the
                    // length of this decoded array is used, as the number of round keys.
                    if (keys != null) {
                        int keyCount = keys.length;
                        int[] decodedKeys = new int[keyCount];
                        for (int i1 = 0; i1 < keyCount; i1++) {
                            int key = keys[i1];
                            int intValue;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.methods.get(-2048914987);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass((char) (android.os.Process.myTid()
                                            >> 22), 46 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                            2071 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b - 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(b, b1, (byte) -b1, name);
                                    method = cls.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-2048914987, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break decode;
                            }
                            decodedKeys[i1] = intValue;
                        }
                        keys = decodedKeys;
                    }
                    // roundKeys must hold at least 18 entries, because indexes 16 and 17 are read
                    // after the rounds; a shorter seed array ends in
                    // ArrayIndexOutOfBoundsException.
                    int keyCount = keys.length;
                    int[] roundKeys = new int[keyCount];
                    // The same seedIndexes array is decoded a second time here, and its first
                    // keyCount values are copied into roundKeys. Both passes read one array, so
                    // the lengths always match.
                    int[] keySource = seedIndexes;
                    if (keySource != null) {
                        int sourceCount = keySource.length;
                        int[] decodedSource = new int[sourceCount];
                        for (int i1 = 0; i1 < sourceCount; i1++) {
                            int key = keySource[i1];
                            int intValue;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.methods.get(-2048914987);
                                if (method == null) {
                                    char c = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class cls = (Class) ReflectionCache.loadClass(c,
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 46, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2072);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b - 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(b, b1, (byte) -b1, name);
                                    method = cls.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-2048914987, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break decode;
                            }
                            decodedSource[i1] = intValue;
                        }
                        keySource = decodedSource;
                    }
                    System.arraycopy(keySource, 0, roundKeys, 0, keyCount);
                    state.index = 0;
                    // Each block takes two ints of codes and writes four chars of result. Nothing
                    // in the loop assigns state.index directly, so one of the reflective calls
                    // that receive the state has to move it by two per block, and codes needs an
                    // even length to keep codes[index + 1] in range.
                    blocks: while (true) {
                        if (state.index >= codes.length) {
                            out[0] = new String(result, 0, length);
                            return;
                        }
                        int i1 = stateIndex + 79;
                        nextStateIndex = i1 % 128;
                        int i2 = i1 % 2;
                        block[0] = (char) (codes[state.index] >> 16);
                        block[1] = (char) codes[state.index];
                        block[2] = (char) (codes[state.index + 1] >> 16);
                        block[3] = (char) codes[state.index + 1];
                        // Reassembles each int from its two halves, so left equals codes[index]
                        // exactly. For 0x00010002, block[0] is 1, block[1] is 2, and (1 << 16) + 2
                        // gives 0x00010002 back. chars are unsigned, so no sign bits leak in.
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // Called once before and once after each block's rounds, so the key array
                        // passes through swapKeys in pairs around every block.
                        BlockCipherState.swapKeys(roundKeys);
                        int i3 = 0;
                        // Sixteen rounds. In each, the left half is XORed with round key i3, mixed
                        // by roundFunction and a reflective combine step; then the old right half
                        // becomes the left half and the reflective result becomes the new right
                        // half.
                        while (i3 < 16) {
                            int i4 = stateIndex + 23;
                            nextStateIndex = i4 % 128;
                            if (i4 % 2 == 0) {
                                state.left ^= roundKeys[i3];
                                int mixed = BlockCipherState.roundFunction(state.left);
                                int intValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(-488173847);
                                    if (method == null) {
                                        Class cls = (Class) ReflectionCache.loadClass((char) (Color.alpha(0)
                                                + 60168), 50 - TextUtils.indexOf("", '0'),
                                                801 - Gravity.getAbsoluteGravity(0, 0));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) (b - 1);
                                        Object[] name = new Object[1];
                                        decodeMethodName(b, b1, (byte) (b1 + 1), name);
                                        method = cls.getMethod((String) name[0], Object.class, int.class,
                                                Object.class, Object.class);
                                        ReflectionCache.methods.put(-488173847, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break blocks;
                                }
                                state.left = state.right;
                                state.right = intValue;
                                i3 += 123;
                            } else {
                                // In this branch i3 grows by one, so the rounds use keys 0 through
                                // 15 in order.
                                state.left ^= roundKeys[i3];
                                int mixed = BlockCipherState.roundFunction(state.left);
                                int intValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(-488173847);
                                    if (method == null) {
                                        char c = (char) (TextUtils.indexOf("", "", 0) + 60168);
                                        int count = 51 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        Class cls = (Class) ReflectionCache.loadClass(c,
                                                count,
                                                (convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 801);
                                        byte b = (byte) 0;
                                        byte b1 = (byte) (b - 1);
                                        Object[] name = new Object[1];
                                        decodeMethodName(b, b1, (byte) (b1 + 1), name);
                                        method = cls.getMethod((String) name[0], Object.class, int.class,
                                                Object.class, Object.class);
                                        ReflectionCache.methods.put(-488173847, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break blocks;
                                }
                                state.left = state.right;
                                state.right = intValue;
                                i3++;
                            }
                            int i5 = nextStateIndex + 91;
                            stateIndex = i5 % 128;
                            int i6 = i5 % 2;
                        }
                        // This swap undoes the exchange made by the last round. Keys 16 and 17 are
                        // then XORed into the right and left halves.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int finalLeft = state.left;
                        int finalRight = state.right;
                        // The unsigned shift splits each half into two 16-bit chars, high half
                        // first, matching the packing order at the start of the block.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        BlockCipherState.swapKeys(roundKeys);
                        // Output goes to positions 2 * index through 2 * index + 3. With result
                        // sized codes.length * 2, this stays in bounds only while index moves by
                        // two per block.
                        result[state.index * 2] = block[0];
                        result[state.index * 2 + 1] = block[1];
                        result[state.index * 2 + 2] = block[2];
                        result[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(819596022);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                                        '0', 0) + 31182), 44 - View.combineMeasuredStates(0, 0),
                                        2118 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                Object[] name = new Object[1];
                                decodeMethodName(b, b1, (byte) (b1 + 4), name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(819596022, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        int i5 = stateIndex + 103;
                        nextStateIndex = i5 % 128;
                        int i6 = i5 % 2;
                    }
                }
                // As in the insert decoder, the target's own exception is preferred over the
                // reflective wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(e);
            }

            // Uses the same scheme as the adapter's name builder with other constants. It starts
            // from 111 - base, writes count * 2 + 1 bytes, and subtracts decodeBytes entries from
            // index start + 5 onward. count 0 yields one byte without reading the table.
            private static void decodeMethodName(short count, byte start, int base, Object[] out) {
                int i1 = count * 2;
                int i2 = 111 - base;
                byte[] bytes = decodeBytes;
                int i3 = start + 4;
                byte[] buffer = new byte[i1 + 1];
                int i4;
                if (bytes == null) {
                    i2 = i1 + -i2;
                    i4 = 0;
                } else {
                    i4 = 0;
                }
                while (true) {
                    i3++;
                    buffer[i4] = (byte) i2;
                    int i5 = i4 + 1;
                    if (i4 == i1) {
                        out[0] = new String(buffer, 0);
                        return;
                    }
                    i2 += -bytes[i3];
                    i4 = i5;
                }
            }

            // Sets this statement's byte table and seed; the static initializer calls it before
            // createQuery can run.
            static void initDecodeTables() {
                decodeBytes = new byte[]{};
                decodeSeed = 222;
            }
        };
    }

    @Override
    public final Completable setFlowModules(FlowModulesEntity flowModulesEntity) {
        Completable completable = Completable.fromCallable(new Callable() {
            private static int stateA;
            private static int stateB = 1;

            @Override
            public Object call() throws Exception {
                int i = stateB + 69;
                stateA = i % 128;
                Void v;
                if (i % 2 != 0) {
                    v = insertEntity();
                    int i1 = 58 / 0;
                } else {
                    v = insertEntity();
                }
                int i1 = stateA + 7;
                stateB = i1 % 128;
                int i2 = i1 % 2;
                return v;
            }

            // Both branches below use the same begin, insert, mark successful, end sequence.
            private Void insertEntity() throws Exception {
                int i2 = stateA + 17;
                stateB = i2 % 128;
                if (i2 % 2 == 0) {
                    FlowModulesDao_Impl.this.database.beginTransaction();
                    try {
                        FlowModulesDao_Impl.this.insertionAdapter.insert(flowModulesEntity);
                        FlowModulesDao_Impl.this.database.setTransactionSuccessful();
                    } finally {
                        FlowModulesDao_Impl.this.database.endTransaction();
                    }
                    int i3 = 68 / 0;
                    return null;
                }
                // Room's endTransaction commits only when setTransactionSuccessful ran first. If
                // insert throws, the transaction is rolled back and the exception reaches the
                // subscriber through the Completable.
                FlowModulesDao_Impl.this.database.beginTransaction();
                try {
                    FlowModulesDao_Impl.this.insertionAdapter.insert(flowModulesEntity);
                    FlowModulesDao_Impl.this.database.setTransactionSuccessful();
                } finally {
                    FlowModulesDao_Impl.this.database.endTransaction();
                }
                // Completable.fromCallable ignores the callable's value, so returning null is
                // enough.
                return null;
            }
        });
        int i = stateB + 67;
        stateA = i % 128;
        int i1 = i % 2;
        return completable;
    }

    @Override
    public final Completable deleteAll() {
        Completable completable = Completable.fromCallable(new Callable() {
            private static int stateB = 1;
            private static int stateA;

            @Override
            public Object call() throws Exception {
                int i = stateB + 61;
                stateA = i % 128;
                Void v;
                if (i % 2 != 0) {
                    v = deleteRows();
                    int i1 = 81 / 0;
                } else {
                    v = deleteRows();
                }
                int i1 = stateA + 3;
                stateB = i1 % 128;
                int i2 = i1 % 2;
                return v;
            }

            // Runs the shared delete in a transaction and always hands the statement back.
            private Void deleteRows() throws Exception {
                int i1 = stateB + 117;
                stateA = i1 % 128;
                int i2 = i1 % 2;
                // While this call holds the shared compiled statement, SharedSQLiteStatement gives
                // other callers a newly compiled one, so it has to be released below.
                SupportSQLiteStatement statement = FlowModulesDao_Impl.this.deleteAllStatement.acquire();
                FlowModulesDao_Impl.this.database.beginTransaction();
                try {
                    // The affected row count is not used; on an empty table the statement simply
                    // deletes nothing.
                    statement.executeUpdateDelete();
                    FlowModulesDao_Impl.this.database.setTransactionSuccessful();
                } finally {
                    FlowModulesDao_Impl.this.database.endTransaction();
                    // Release follows endTransaction and runs even when the delete throws, so the
                    // shared statement is always returned.
                    FlowModulesDao_Impl.this.deleteAllStatement.release(statement);
                }
                int i3 = stateB + 83;
                stateA = i3 % 128;
                int i4 = i3 % 2;
                return null;
            }
        });
        int i = stateB + 105;
        stateA = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return completable;
    }

    /**
     * Builds the list query for one config id and wraps it in a Maybe; the query is not run here.
     */
    private static Object createFlowModulesQuery(Object[] args) {
        FlowModulesDao_Impl impl = (FlowModulesDao_Impl) args[0];
        long configId = ((Number) args[1]).longValue();
        ViewConfiguration.getScrollFriction();
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int, so the
        // offset passed to decodeText is 127.
        int i = Color.rgb(0, 0, 0) + 16777343;
        Object[] result = new Object[1];
        decodeText(null, "",
                null, i, result);
        // The query is acquired from Room's pool with one bind slot, and the config id fills slot
        // 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 1);
        query.bindLong(1, configId);
        // FlowModulesQueryCallable runs the query on each subscription and releases it back to the
        // pool in its finalize.
        Maybe maybe = Maybe.fromCallable(new FlowModulesQueryCallable(impl, query));
        int i1 = stateA + 91;
        stateB = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 88 / 0;
        }
        return maybe;
    }

    // Decodes query text from a char table; the input is taken from bytes, chars or codes depending on the flags.
    private static void decodeText(String chars, String bytes, int[] codes, int offset, Object[] out) {
        try {
            Object original = bytes;
            int i1 = nextStateIndex + 73;
            stateIndex = i1 % 128;
            if (i1 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // byteInput feeds the byte path and charInput the char path. The codes array is read
            // only when both flags are false.
            byte[] byteInput = (byte[]) (bytes != null ? bytes.getBytes("") : original);
            char[] charInput = (char[]) (chars != null ? chars.toCharArray() : chars);
            CharCipherState state = new CharCipherState();
            char[] table = emptyChars;
            Throwable e;
            decode: {
                // Each table char goes through a reflective char method into a fresh array. The
                // decoded copy replaces the local reference, so emptyChars itself is never
                // changed.
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        char c = table[i2];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methods.get(-985690610);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass((char) (KeyEvent.normalizeMetaState(0)
                                        + 42105), View.combineMeasuredStates(0, 0) + 52,
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2845);
                                byte b = (byte) decodeBytes.length;
                                byte b1 = (byte) (b - 4);
                                Object[] name = new Object[1];
                                decodeMethodName(b, b1, (byte) b1, name);
                                method = cls.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-985690610, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break decode;
                        }
                        decodedTable[i2] = charValue;
                    }
                    table = decodedTable;
                }
                // shift is computed once per call from seedValue by a reflective int method and
                // then applied to every output character.
                int seed = seedValue;
                int shift;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.methods.get(-353107609);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass((char) (android.os.Process.getThreadPriority(0)
                                + 20 >> 6), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 31,
                                Gravity.getAbsoluteGravity(0, 0) + 2244);
                        byte b = (byte) 3;
                        byte b1 = (byte) (b - 3);
                        Object[] name = new Object[1];
                        decodeMethodName(b, b1, (byte) b1, name);
                        method = cls.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-353107609, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break decode;
                }
                if (useByteInput) {
                    state.length = byteInput.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    // The loop body does not advance state.index; the reflective call in each
                    // branch, which receives the state, has to move it.
                    while (state.index < state.length) {
                        int i3 = stateIndex + 87;
                        nextStateIndex = i3 % 128;
                        if (i3 % 2 == 0) {
                            result[state.index] = (char) (table[byteInput[(state.length >>> 1)
                                    % state.index] - offset] << shift);
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methods.get(1051675494);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getFadingEdgeLength()
                                            >> 16), TextUtils.lastIndexOf("", '0') + 35,
                                            1836 - TextUtils.getCapsMode("", 0, 0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeMethodName(b, b1, (byte) b1, name);
                                    method = cls.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(1051675494, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break decode;
                            }
                        } else {
                            // Reads the input from the end. For a three-byte input, result[0]
                            // comes from byte 2, result[1] from byte 1 and result[2] from byte 0.
                            // The byte plus offset indexes the table, and shift is subtracted from
                            // the char found there.
                            result[state.index] = (char) (table[byteInput[state.length - 1 - state.index]
                                    + offset] - shift);
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methods.get(1051675494);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    char c = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                    int i4 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 34;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class cls = (Class) ReflectionCache.loadClass(c,
                                            i4, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1836);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeMethodName(b, b1, (byte) b1, name);
                                    method = cls.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(1051675494, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break decode;
                            }
                        }
                    }
                    // Returns as soon as the byte path finishes, so the char and codes paths never
                    // run in the same call.
                    out[0] = new String(result);
                    return;
                }
                if (useCharInput) {
                    state.length = charInput.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    // The char path reverses the input as the byte path does, but subtracts offset
                    // from the input char before the table lookup.
                    while (state.index < state.length) {
                        result[state.index] = (char) (table[charInput[state.length - 1 - state.index]
                                - offset] - shift);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(1051675494);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class cls = (Class) ReflectionCache.loadClass((char) (minVolume
                                        > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), AndroidCharacter.getMirror('0') - 14,
                                        1836 - (android.os.Process.myTid() >> 22));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeMethodName(b, b1, (byte) b1, name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1051675494, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break decode;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // The codes path advances the index itself instead of through a reflective call,
                // and reverses the order like the other paths.
                int i3 = 0;
                state.length = codes.length;
                char[] result = new char[state.length];
                while (true) {
                    state.index = i3;
                    if (state.index >= state.length) {
                        break;
                    }
                    result[state.index] = (char) (table[codes[state.length - 1 - state.index] - offset]
                            - shift);
                    i3 = state.index + 1;
                }
                out[0] = new String(result);
                return;
            }
            // Prefers the wrapped cause from Method.invoke over the wrapper, as the other decoders
            // do.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final Maybe<Long> getModuleIdByConfigId(long configId, String moduleName) {
        int i = stateA + 27;
        stateB = i % 128;
        int i1 = i % 2;
        ImageFormat.getBitsPerPixel(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i2 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126;
        Object[] result = new Object[1];
        decodeText(null, "",
                null, i2, result);
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 2);
        acquire.bindLong(1, configId);
        // A null name is bound as SQL NULL instead of calling bindString with null.
        if (moduleName == null) {
            int i3 = stateB + 111;
            stateA = i3 % 128;
            int i4 = i3 % 2;
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, moduleName);
        }
        // Maybe.fromCallable completes without a value when the callable returns null, so a
        // missing row yields an empty Maybe rather than an error.
        Maybe maybe = Maybe.fromCallable(new Callable() {
            private static int stateIndex = 1;
            private static int stateA;

            @Override
            public Object call() throws Exception {
                int i = stateA + 67;
                stateIndex = i % 128;
                int i1 = i % 2;
                Long moduleId = queryModuleId();
                int i2 = stateA + 37;
                stateIndex = i2 % 128;
                int i3 = i2 % 2;
                return moduleId;
            }

            // Reads only column 0 of the first row. The result stays null when there are no rows
            // or that value is SQL NULL, and any further rows are ignored.
            private Long queryModuleId() throws Exception {
                int i5 = stateA + 79;
                stateIndex = i5 % 128;
                int i6 = i5 % 2;
                Long moduleId = null;
                Cursor cursor;
                if (i6 == 0) {
                    cursor = DBUtil.query(FlowModulesDao_Impl.this.database, acquire, false, null);
                } else {
                    cursor = DBUtil.query(FlowModulesDao_Impl.this.database, acquire, false, null);
                }
                try {
                    // isNull is checked first so a NULL value maps to an empty Maybe instead of
                    // being read as a number.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        int i7 = stateA + 9;
                        stateIndex = i7 % 128;
                        int i8 = i7 % 2;
                        moduleId = cursor.getLong(0);
                    }
                } finally {
                    // The cursor is closed even when reading throws; the query itself stays
                    // acquired.
                    cursor.close();
                }
                return moduleId;
            }

            @Override
            protected void finalize() {
                int i5 = stateA + 43;
                stateIndex = i5 % 128;
                int i6 = i5 % 2;
                acquire.release();
                int i7 = stateA + 17;
                stateIndex = i7 % 128;
                int i8 = i7 % 2;
            }
        });
        int i3 = stateB + 121;
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return maybe;
    }

    /**
     * Returns an empty list, so Room registers no type converters for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        int i = stateB + 15;
        stateA = i % 128;
        List list;
        if (i % 2 != 0) {
            list = Collections.emptyList();
            int i1 = 21 / 0;
        } else {
            list = Collections.emptyList();
        }
        return list;
    }

    @Override
    public final Maybe<List<FlowModulesEntity>> getFlowModulesByConfigId(long configId) {
        return (Maybe) dispatch(new Object[]{this, configId}, 1568250173, -1568250173, System.identityHashCode(this));
    }

    /**
     * The buffer length is 1 - count * 4, so only count 0 or below works: 0 gives one byte and -1
     * gives five. Starting at 115 - base * 2, each later byte adds the decodeBytes entry from
     * index start * 3 + 4 onward; with a single byte the table is never read.
     */
    private static void decodeMethodName(int base, byte start, short count, Object[] out) {
        int i1 = 115 - base * 2;
        byte[] bytes = decodeBytes;
        int i2 = start * 3 + 4;
        int i3 = 1 - count * 4;
        byte[] buffer = new byte[i3];
        int i4;
        if (bytes == null) {
            i1 = i2 + i3;
            i2++;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            int i5 = i4 + 1;
            buffer[i4] = (byte) i1;
            if (i5 == i3) {
                out[0] = new String(buffer, 0);
                return;
            }
            byte next = bytes[i2];
            i2++;
            i4 = i5;
            i1 = next + i1;
        }
    }

    /**
     * The outer static initializer calls this first, so decodeBytes and decodeSeed are set before
     * any decoder in this class runs.
     */
    static void initDecodeTables() {
        decodeBytes = new byte[]{};
        decodeSeed = 234;
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Declaring RuntimeException as the return type lets callers write throw rethrow(e), which
        // tells the compiler that path ends. T is inferred as an unchecked type at each call site,
        // so checked throwables pass without a throws clause.
        throw (T) thrown;
    }
}
