/*
 * Implements the FaceInfoDao contract on a Room database: the constructor builds one insertion
 * adapter and two shared delete statements, and each DAO method wraps its work in a deferred
 * RxJava Completable or Maybe, so the database is touched only when a subscriber runs it. Writes
 * open a transaction, mark it successful only after the insert or delete returns, and end it in a
 * finally block. Reads run a RoomSQLiteQuery through DBUtil, resolve four column indexes by name
 * and map each cursor row to a FaceInfo. SQL text and column names are produced at run time by
 * private static decode routines, which look up helper methods reflectively and cache them in
 * ReflectionCache.methodCache under integer keys.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.GridCipherState;
import com.telrofen.welcome_sdk.IndexedCipherState;
import com.telrofen.welcome_sdk.KeyedCipherState;
import com.telrofen.welcome_sdk.PairCipherState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.SeededCipherState;
import com.telrofen.welcome_sdk.data.local.FaceInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The instance fields are assigned once in the constructor and shared by every Completable and
 * Maybe this DAO hands out; the static fields belong to the class as a whole, not to any one
 * instance.
 */
public final class FaceInfoDao_Impl implements FaceInfoDao {
    /**
     * Byte table that unscrambleBytes reads as per-character deltas; unscrambleInit assigns it,
     * and the static initializer calls unscrambleInit before any decode routine can run.
     */
    private static byte[] scrambleKey = null;
    private static int scrambleKeyLength = 0;
    private static int callIndex;
    private static int callIndexNext;
    private static int commonConfig;
    private static int maskThreshold;
    /**
     * Seed for the top-level unscramble: XORed with a fixed constant before it is passed to
     * SeededCipherState.prepare, and passed unchanged as the third argument of the per-character
     * reflected call.
     */
    private static long cameraFacingSeed;
    /**
     * The database every transaction, statement and query in this class goes through.
     */
    final RoomDatabase __db;
    /**
     * Binds a FaceInfo to the compiled insert statement; addFaceInfo and setFaceInfos share it.
     */
    final EntityInsertionAdapter<FaceInfo> __insertionAdapterOfFaceInfo;
    /**
     * Reusable statement with one placeholder, bound to the customer id in removeFaceInfo; acquire
     * and release must be paired around each use.
     */
    final SharedSQLiteStatement __preparedStmtOfRemove;
    /**
     * Reusable statement with no placeholders, executed by the callable that createDeleteAll
     * builds.
     */
    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    static {
        // This must be the first step of static initialization, because unscrambleBytes reads
        // scrambleKey and any decode call made before this line would see a null table.
        unscrambleInit();
        callIndex = 0;
        callIndexNext = 1;
        commonConfig = 0;
        maskThreshold = 1;
        cameraFacingSeed = -6203791152600192599L;
    }

    // Entry point through which deleteFaceInfos builds its Completable.
    public static Object invokeStatic(Object[] args, int salt, int check, int hash) {
        return createDeleteAll(args);
    }

    /**
     * All three statements are tied to the given database; none is compiled here, because Room
     * compiles a statement from createQuery when it is first acquired.
     */
    public FaceInfoDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Room calls createQuery to get the insert SQL and then bind once per entity before it
        // executes the insert.
        __insertionAdapterOfFaceInfo = new EntityInsertionAdapter(roomDatabase) {
            // These static fields belong to the anonymous class and shadow the outer fields of the
            // same names, so the unscrambleInit and unscramble calls inside it work on this
            // class's own tables and counters.
            private static byte[] scrambleKey = null;
            private static int scrambleKeyLength = 0;
            private static int callIndex;
            private static int callIndexNext;
            private static int queryIndex;
            private static int seedIndex;
            private static char[] queryChars;
            private static long queryLong;

            static {
                // Runs first so this class's scrambleKey is set before its createQuery can decode
                // anything.
                unscrambleInit();
                callIndex = 0;
                callIndexNext = 1;
                queryIndex = 0;
                seedIndex = 1;
                queryChars = new char[]{};
                queryLong = 2672519394426120300L;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                int step = queryIndex + 95;
                seedIndex = step % 128;
                int parity = step % 2;
                bindFaceInfo(statement, (FaceInfo) entity);
                if (parity == 0) {
                    throw null;
                }
                int nextStep = seedIndex + 5;
                queryIndex = nextStep % 128;
                int nextParity = nextStep % 2;
            }

            @Override
            public String createQuery() {
                int step = seedIndex + 67;
                queryIndex = step % 128;
                int parity = step % 2;
                char key = (char) (6445 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                int length = TextUtils.indexOf("", '0', 0, 0) + 132;
                int offset = View.resolveSize(0, 0);
                Object[] out = new Object[1];
                unscramble(key, length, offset, out);
                // Interning makes equal SQL strings share one instance, so repeated calls return
                // the same String object.
                String query = ((String) out[0]).intern();
                int nextStep = queryIndex + 37;
                seedIndex = nextStep % 128;
                int nextParity = nextStep % 2;
                return query;
            }

            // Placeholders are numbered from 1: index 1 takes the id, 2 the template id, 3 the
            // face template and 4 the customer UUID, matching the order of the decoded insert SQL.
            private static void bindFaceInfo(SupportSQLiteStatement statement, FaceInfo info) {
                // The id is a primitive long, so it is always bound and never takes the null path.
                statement.bindLong(1, info.getFaceInfoId());
                if (info.getTemplateId() == null) {
                    int templateStep = queryIndex + 5;
                    seedIndex = templateStep % 128;
                    if (templateStep % 2 == 0) {
                        statement.bindNull(3);
                    } else {
                        statement.bindNull(2);
                    }
                } else {
                    // When present, the template id goes to index 2.
                    statement.bindString(2, info.getTemplateId());
                }
                int step;
                // A null face template is bound as SQL NULL at index 3 instead of calling
                // bindString with null.
                if (info.getFaceTemplate() == null) {
                    statement.bindNull(3);
                    step = queryIndex + 79;
                    seedIndex = step % 128;
                } else {
                    statement.bindString(3, info.getFaceTemplate());
                    step = seedIndex + 51;
                    queryIndex = step % 128;
                }
                int parity = step % 2;
                // A null customer UUID binds NULL at index 4 and returns, since index 4 is the
                // last placeholder.
                if (info.getCustomerUUID() == null) {
                    int customerStep = queryIndex + 91;
                    seedIndex = customerStep % 128;
                    int customerParity = customerStep % 2;
                    statement.bindNull(4);
                    return;
                }
                statement.bindString(4, info.getCustomerUUID());
            }

            // Decodes the obfuscated query text into out[0].
            private static void unscramble(char key, int length, int offset, Object[] out) {
                // Works in two passes over a long array of the requested length. The first pass
                // turns each table character into a long through two reflected calls, keyed by
                // character position, queryLong and key. The second narrows each long to a char.
                // Any failure jumps to the shared unwrapping step after the loops.
                try {
                    IndexedCipherState state = new IndexedCipherState();
                    // One long per output character; the String built at the end has exactly
                    // length characters.
                    long[] encoded = new long[length];
                    state.index = 0;
                    int step = callIndex + 117;
                    callIndexNext = step % 128;
                    int parity = step % 2;
                    Throwable e;
                    while (true) {
                        if (state.index >= length) {
                            // Second pass: each stored long is cast to char, which keeps only its
                            // low 16 bits (for example 65601L, which is 0x10041, becomes char
                            // 0x0041).
                            char[] chars = new char[length];
                            state.index = 0;
                            int charStep = callIndex + 73;
                            callIndexNext = charStep % 128;
                            int charParity = charStep % 2;
                            while (true) {
                                if (state.index >= length) {
                                    out[0] = new String(chars);
                                    return;
                                }
                                chars[state.index] = (char) (int) encoded[state.index];
                                try {
                                    Object[] args = {state, state};
                                    // The Method is looked up by integer key; on a miss it is
                                    // resolved once and stored, so later characters and later
                                    // calls skip the class and name lookup.
                                    Object method = ReflectionCache.methodCache.get(1597948195);
                                    if (method == null) {
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        char classKey = (char) (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1);
                                        int classLength = 46 - TextUtils.getTrimmedLength("");
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        // The class is found by passing ReflectionCache.loadClass
                                        // three numbers, each a fixed base adjusted by a sign
                                        // comparison on a platform value, so each adjustment is
                                        // -1, 0 or 1.
                                        Class targetClass = (Class) ReflectionCache.loadClass(classKey,
                                                classLength,
                                                2071
                                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                        byte nameSeed = (byte) -1;
                                        byte nameSeedNext = (byte) (nameSeed + 1);
                                        Object[] name = new Object[1];
                                        // The target method's name is itself decoded by
                                        // unscrambleBytes before getMethod is called with two
                                        // Object parameters.
                                        unscrambleBytes(nameSeed, nameSeedNext, (byte) nameSeedNext, name);
                                        method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(1597948195, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable failure) {
                                    // The failure is kept and the loop is left, so that the code
                                    // after the outer loop can unwrap and rethrow it.
                                    e = failure;
                                    break;
                                }
                            }
                            break;
                        }
                        // The parity of this shared counter decides how the table index is formed:
                        // state.index * offset in this branch and offset + state.index in the
                        // other.
                        int loopStep = callIndexNext + 31;
                        callIndex = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            // The slot is captured before any reflected call, so the result is
                            // stored at the position this character came from, even if a call that
                            // receives state changes state.index.
                            int slot = state.index;
                            char source = queryChars[state.index * offset];
                            long mixed;
                            try {
                                Object[] args = {(int) source};
                                Object method = ReflectionCache.methodCache.get(1694590816);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.loadClass((char) ((currentThreadTimeMillis
                                            < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                                            83 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), Color.blue(0) + 3754))
                                            .getMethod("", int.class);
                                    ReflectionCache.methodCache.put(1694590816, method);
                                }
                                // The reflected call takes the character as an int and returns a
                                // boxed Long, unboxed here.
                                mixed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                e = failure;
                                break;
                            }
                            long position = state.index;
                            long seed = queryLong;
                            long result;
                            try {
                                // Arguments in order: the value just computed, the character
                                // position, queryLong and the key char widened to int. The
                                // parameter list passed to getMethod below must keep the same
                                // order (long, long, long, int).
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = seed;
                                args[1] = position;
                                args[0] = mixed;
                                Object method = ReflectionCache.methodCache.get(1489347031);
                                if (method == null) {
                                    char classKey = (char) (52701 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                    int classLength = 84 - KeyEvent.keyCodeFromString("");
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class targetClass = (Class) ReflectionCache.loadClass(classKey,
                                            classLength, 1002 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                    byte nameSeed = (byte) -1;
                                    byte nameSeedNext = (byte) (nameSeed + 1);
                                    Object[] name = new Object[1];
                                    unscrambleBytes(nameSeed, nameSeedNext, (byte) (nameSeedNext + 1), name);
                                    method = targetClass.getMethod((String) name[0], long.class, long.class, long.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(1489347031, method);
                                }
                                result = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                e = failure;
                                break;
                            }
                            // The result of the second call is the encoded value for this
                            // position; the second pass narrows it to a char.
                            encoded[slot] = result;
                            try {
                                // This call, which receives state, is the only step after each
                                // character; no statement in this method advances state.index, so
                                // the loop depends on this call to reach length.
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methodCache.get(1597948195);
                                if (method == null) {
                                    char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class targetClass = (Class) ReflectionCache.loadClass(classKey,
                                            47 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                            2073 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                    byte nameSeed = (byte) -1;
                                    byte nameSeedNext = (byte) (nameSeed + 1);
                                    Object[] name = new Object[1];
                                    unscrambleBytes(nameSeed, nameSeedNext, (byte) nameSeedNext, name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(1597948195, method);
                                }
                                ((Method) method).invoke(null, args);
                                // The next character is handled only after a successful call; a
                                // failure falls through to the break below.
                                continue;
                            } catch (Throwable failure) {
                                e = failure;
                            }
                        } else {
                            int slot = state.index;
                            // Same three steps as the other branch; only the table index formula
                            // (offset + state.index) and the values fed to loadClass differ.
                            char source = queryChars[offset + state.index];
                            long mixed;
                            try {
                                Object[] args = {(int) source};
                                Object method = ReflectionCache.methodCache.get(1694590816);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (android.os.Process.myTid()
                                            >> 22), KeyEvent.getDeadChar(0, 0) + 83, TextUtils.indexOf("", '0', 0) + 3755))
                                            .getMethod("", int.class);
                                    ReflectionCache.methodCache.put(1694590816, method);
                                }
                                mixed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                e = failure;
                                break;
                            }
                            long position = state.index;
                            long seed = queryLong;
                            long result;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = seed;
                                args[1] = position;
                                args[0] = mixed;
                                Object method = ReflectionCache.methodCache.get(1489347031);
                                if (method == null) {
                                    char classKey = (char) (TextUtils.getOffsetAfter("", 0) + 52701);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class targetClass = (Class) ReflectionCache.loadClass(classKey,
                                            85 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                            1002 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                    byte nameSeed = (byte) -1;
                                    byte nameSeedNext = (byte) (nameSeed + 1);
                                    Object[] name = new Object[1];
                                    unscrambleBytes(nameSeed, nameSeedNext, (byte) (nameSeedNext + 1), name);
                                    method = targetClass.getMethod((String) name[0], long.class, long.class, long.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(1489347031, method);
                                }
                                result = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                e = failure;
                                break;
                            }
                            encoded[slot] = result;
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methodCache.get(1597948195);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class targetClass = (Class) ReflectionCache.loadClass((char) ((zoomControlsTimeout
                                            < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                            KeyEvent.getDeadChar(0, 0) + 46, 2071 - TextUtils.indexOf("", '0', 0));
                                    byte nameSeed = (byte) -1;
                                    byte nameSeedNext = (byte) (nameSeed + 1);
                                    Object[] name = new Object[1];
                                    unscrambleBytes(nameSeed, nameSeedNext, (byte) nameSeedNext, name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(1597948195, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable failure) {
                                e = failure;
                            }
                        }
                        // Reached only from a catch block, so e is always assigned when execution
                        // arrives at the unwrapping step.
                        break;
                    }
                    // Method.invoke wraps anything the target throws in InvocationTargetException;
                    // rethrowing the cause surfaces the original exception, and a failure with no
                    // cause, such as from getMethod, is rethrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable thrown) {
                    // rethrow lets a checked Throwable escape from this method, which declares
                    // none, without being wrapped.
                    throw rethrow(thrown);
                }
            }

            // Builds a method name byte by byte: the first byte is the start value, and each later
            // byte adds scrambleKey at the next index, starting after keySeed + 4. With lengthSeed
            // 0 the array holds one byte and the loop returns before reading the table.
            private static void unscrambleBytes(byte keySeed, byte lengthSeed, byte valueSeed, Object[] out) {
                int keyIndex = keySeed + 4;
                byte[] key = scrambleKey;
                int value = valueSeed * 2 + 97;
                int length = 1 - lengthSeed * 3;
                byte[] bytes = new byte[length];
                int pos;
                // Applies only when unscrambleInit has not assigned the table; the start value
                // then becomes keyIndex + length.
                if (key == null) {
                    value = keyIndex + length;
                    pos = 0;
                } else {
                    pos = 0;
                }
                while (true) {
                    int next = pos + 1;
                    bytes[pos] = (byte) value;
                    if (next == length) {
                        // The String(byte[], int hibyte) constructor forms each char as (hibyte <<
                        // 8) | (b & 0xff); with hibyte 0 every byte maps to a char from 0 to 255,
                        // so negative bytes do not sign-extend.
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    keyIndex++;
                    value += key[keyIndex];
                    pos = next;
                }
            }

            // Assigns the table that unscrambleBytes in this class reads.
            static void unscrambleInit() {
                scrambleKey = new byte[]{};
                scrambleKeyLength = 235;
            }
        };
        // Prepared once per acquire and reused; removeFaceInfo binds placeholder 1 and releases
        // the statement in its finally block.
        __preparedStmtOfRemove = new SharedSQLiteStatement(roomDatabase) {
            private static byte[] scrambleKey = null;
            private static int scrambleKeyLength = 0;
            private static int callIndex;
            private static int callIndexNext;
            private static int seedIndex;
            private static int cameraFacingIndex;
            private static long queryLong;

            static {
                // Runs before the fields that follow are set, so this class's scrambleKey exists
                // before createQuery first decodes its statement text.
                unscrambleInit();
                callIndex = 0;
                callIndexNext = 1;
                seedIndex = 0;
                cameraFacingIndex = 1;
                queryLong = 723991037905563674L;
            }

            // Decodes the obfuscated statement text into out[0].
            private static void unscramble(String s, int key, Object[] out) {
                // A null s is passed through unchanged, so input.length below throws
                // NullPointerException; the outer catch passes it on through rethrow.
                try {
                    Object chars;
                    if (s != null) {
                        int step = callIndexNext + 1;
                        callIndex = step % 128;
                        int parity = step % 2;
                        chars = s.toCharArray();
                    } else {
                        chars = s;
                    }
                    char[] input = (char[]) chars;
                    // KeyedCipherState carries the key and the position into every reflected call,
                    // which receive the state object instead of separate numbers.
                    KeyedCipherState state = new KeyedCipherState();
                    state.key = key;
                    int length = input.length;
                    // One long per input character; the second pass narrows each long to a char,
                    // so the result has the same length as s.
                    long[] encoded = new long[length];
                    state.index = 0;
                    Throwable e;
                    while (true) {
                        if (state.index >= input.length) {
                            // Second pass: starts over at index 0 and turns each stored long into
                            // a char.
                            char[] output = new char[length];
                            state.index = 0;
                            while (true) {
                                if (state.index >= input.length) {
                                    out[0] = new String(output);
                                    return;
                                }
                                int step = callIndex + 119;
                                callIndexNext = step % 128;
                                if (step % 2 == 0) {
                                    output[state.index] = (char) (int) encoded[state.index];
                                    try {
                                        Object[] args = {state, state};
                                        Object method = ReflectionCache.methodCache.get(-1274062438);
                                        if (method == null) {
                                            char classKey = (char) (59077 - TextUtils.getCapsMode("", 0, 0));
                                            int classLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 79;
                                            float complexToFloat = TypedValue.complexToFloat(0);
                                            Class targetClass = (Class) ReflectionCache.loadClass(classKey,
                                                    classLength,
                                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1356);
                                            byte nameSeed = (byte) 0;
                                            byte nameSeedNext = (byte) nameSeed;
                                            Object[] name = new Object[1];
                                            unscrambleBytes(nameSeed, nameSeedNext, (byte) nameSeedNext, name);
                                            method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                            ReflectionCache.methodCache.put(-1274062438, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable failure) {
                                        e = failure;
                                        break;
                                    }
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                // The cast to char keeps only the low 16 bits of the stored long.
                                output[state.index] = (char) (int) encoded[state.index];
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.methodCache.get(-1274062438);
                                    if (method == null) {
                                        Class targetClass = (Class) ReflectionCache.loadClass((char) (Color.alpha(0)
                                                + 59077), 79 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                                AndroidCharacter.getMirror('0') + 1308);
                                        byte nameSeed = (byte) 0;
                                        byte nameSeedNext = (byte) nameSeed;
                                        Object[] name = new Object[1];
                                        unscrambleBytes(nameSeed, nameSeedNext, (byte) nameSeedNext, name);
                                        method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-1274062438, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable failure) {
                                    e = failure;
                                    break;
                                }
                            }
                            break;
                        }
                        // First pass for one character: the reflected call gets the character as
                        // an int together with the state, and returns a long.
                        int slot = state.index;
                        char source = input[state.index];
                        long mixed;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) source;
                            Object method = ReflectionCache.methodCache.get(-1904888598);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionCache.loadClass((char) (Drawable.resolveOpacity(0,
                                        0) + 17617), TextUtils.indexOf("", '0', 0, 0) + 34,
                                        TextUtils.getOffsetBefore("", 0) + 3459);
                                byte nameSeed = (byte) 0;
                                byte nameSeedNext = (byte) nameSeed;
                                Object[] name = new Object[1];
                                unscrambleBytes(nameSeed, nameSeedNext, (byte) (nameSeedNext + 1), name);
                                method = targetClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1904888598, method);
                            }
                            // The boxed Long result is unboxed before it is masked.
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            e = failure;
                            break;
                        }
                        // The mask is queryLong XOR a fixed constant; both are unchanged during
                        // the loop, so every character is XORed with the same value.
                        encoded[slot] = mixed ^ (queryLong ^ 0x6ba7f17f6f12e72aL);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-1274062438);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionCache.loadClass((char) ((android.os.Process.myPid()
                                        >> 22) + 59077), 79 - Color.green(0),
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 1356);
                                byte nameSeed = (byte) 0;
                                byte nameSeedNext = (byte) nameSeed;
                                Object[] name = new Object[1];
                                unscrambleBytes(nameSeed, nameSeedNext, (byte) nameSeedNext, name);
                                method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1274062438, method);
                            }
                            ((Method) method).invoke(null, args);
                            // After the state call succeeds the loop moves to the next character;
                            // a failure falls to the break and then to the unwrapping below.
                            continue;
                        } catch (Throwable failure) {
                            e = failure;
                        }
                        break;
                    }
                    // Same unwrapping as the other decode routines: the cause of an
                    // InvocationTargetException is thrown, or the failure itself when it has none.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public String createQuery() {
                int step = cameraFacingIndex + 7;
                seedIndex = step % 128;
                Object query;
                if (step % 2 != 0) {
                    View.combineMeasuredStates(1, 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int key = (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1) * 43718;
                    Object[] out = new Object[1];
                    unscramble("",
                            key, out);
                    query = out[0];
                } else {
                    View.combineMeasuredStates(0, 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int key = 43718 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    Object[] out = new Object[1];
                    unscramble("",
                            key, out);
                    query = out[0];
                }
                // Interned so equal SQL text shares one String instance.
                String intern = ((String) query).intern();
                int nextStep = cameraFacingIndex + 35;
                seedIndex = nextStep % 128;
                if (nextStep % 2 != 0) {
                    throw null;
                }
                return intern;
            }

            // The length is lengthSeed * 3 + 1 and the start value is 119 - valueSeed. Each later
            // byte adds scrambleKey at keySeed * 3 + 4 and onward, reading before incrementing.
            // With lengthSeed 0 one byte is produced and the table is never read.
            private static void unscrambleBytes(short keySeed, int lengthSeed, int valueSeed, Object[] out) {
                int length = lengthSeed * 3 + 1;
                int value = 119 - valueSeed;
                byte[] key = scrambleKey;
                int keyIndex = keySeed * 3 + 4;
                byte[] bytes = new byte[length];
                int pos;
                // Applies only before unscrambleInit has assigned the table: the index moves one
                // step and length is added to the start value.
                if (key == null) {
                    keyIndex++;
                    pos = 0;
                    value = length + value;
                } else {
                    pos = 0;
                }
                while (true) {
                    int next = pos + 1;
                    bytes[pos] = (byte) value;
                    if (next == length) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    byte delta = key[keyIndex];
                    keyIndex++;
                    pos = next;
                    value = delta + value;
                }
            }

            // Assigns the table that this class's unscrambleBytes reads.
            static void unscrambleInit() {
                scrambleKey = new byte[]{};
                scrambleKeyLength = 104;
            }
        };
        // Holds the delete-all statement; it binds nothing, so createDeleteAll can execute it
        // right after acquire.
        __preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            private static byte[] scrambleKey = null;
            private static int scrambleKeyLength = 0;
            private static int callIndex;
            private static int callIndexNext;
            private static int flowIndex;
            private static int maskThresholdLocal;
            private static char cameraFacingChar;
            private static char apiChar;
            private static char valuesChar;
            private static char cameraFacingChar2;

            static {
                unscrambleInit();
                callIndex = 0;
                callIndexNext = 1;
                flowIndex = 0;
                maskThresholdLocal = 1;
                cameraFacingChar = '\u1c98';
                apiChar = '\ub3ca';
                valuesChar = '\uf5b6';
                cameraFacingChar2 = '\u3865';
            }

            @Override
            public String createQuery() {
                int step = maskThresholdLocal + 1;
                flowIndex = step % 128;
                int parity = step % 2;
                TextUtils.lastIndexOf("", '0', 0);
                int length = android.os.Process.getGidForName("") + 28;
                Object[] out = new Object[1];
                unscramble("",
                        length, out);
                String query = ((String) out[0]).intern();
                int nextStep = flowIndex + 53;
                maskThresholdLocal = nextStep % 128;
                if (nextStep % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return query;
            }

            // Decodes the obfuscated statement text pairwise over 16 rounds into out[0].
            private static void unscramble(String s, int length, Object[] out) {
                // Decodes two characters at a time: each pair goes through 16 rounds, with a
                // reflected call updating one half from the other, and is then written back at the
                // same positions. The result keeps the first length characters.
                try {
                    int step = callIndexNext + 97;
                    callIndex = step % 128;
                    if (step % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    Object chars;
                    if (s != null) {
                        chars = s.toCharArray();
                        int charStep = callIndex + 39;
                        callIndexNext = charStep % 128;
                        int charParity = charStep % 2;
                    } else {
                        chars = s;
                    }
                    char[] input = (char[]) chars;
                    PairCipherState state = new PairCipherState();
                    char[] output = new char[input.length];
                    state.index = 0;
                    char[] pair = new char[2];
                    // Each step reads input[index] and input[index + 1], so the input is expected
                    // to have even length; an odd length would read past the end on the last pair.
                    while (state.index < input.length) {
                        pair[0] = input[state.index];
                        pair[1] = input[state.index + 1];
                        // The round sum starts at 58224 and drops by 40503 after each round: 17721
                        // after round 1 and -22782 after round 2. Int arithmetic never wraps in 16
                        // rounds, since the final value is -589824.
                        int sum = 58224;
                        int round = 0;
                        while (true) {
                            Throwable e;
                            failed: {
                                if (round < 16) {
                                    char second = pair[1];
                                    char first = pair[0];
                                    // Java binds + tighter than ^, so this is (first + sum) XOR
                                    // ((first << 4) + k), where k is valuesChar XOR a fixed long,
                                    // narrowed to a char.
                                    int mixed = first + sum ^ (first << 4) + (char) (int) (valuesChar ^ 0x2c3d7ae1ad7749dL);
                                    // first is a char and never negative, so >>> 5 and >> 5 give
                                    // the same value here.
                                    int shifted = first >>> 5;
                                    char roundKey = cameraFacingChar2;
                                    char updatedSecond;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = (int) roundKey;
                                        args[2] = shifted;
                                        args[1] = mixed;
                                        args[0] = (int) second;
                                        Object method = ReflectionCache.methodCache.get(1571858007);
                                        if (method == null) {
                                            Class targetClass = (Class) ReflectionCache.loadClass((char) View.resolveSize(0,
                                                    0), 37 - (ViewConfiguration.getTapTimeout() >> 16),
                                                    3422 - (ViewConfiguration.getTapTimeout() >> 16));
                                            byte nameSeed = (byte) 0;
                                            byte nameSeedNext = (byte) nameSeed;
                                            Object[] name = new Object[1];
                                            unscrambleBytes(nameSeed, nameSeedNext, (byte) (nameSeedNext - 1), name);
                                            method = targetClass.getMethod((String) name[0], int.class, int.class, int.class,
                                                    int.class);
                                            ReflectionCache.methodCache.put(1571858007, method);
                                        }
                                        // The reflected call takes the current second half, both
                                        // mixed terms and the round key, and returns the new
                                        // second half as a boxed Character.
                                        updatedSecond = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable failure) {
                                        e = failure;
                                        break failed;
                                    }
                                    // The second half must be stored before the next step, because
                                    // the first half's update below is computed from the new
                                    // second half. Swapping the order would change every later
                                    // round.
                                    pair[1] = updatedSecond;
                                    char firstAgain = pair[0];
                                    // Mirror of the first half-step, keyed by cameraFacingChar and
                                    // apiChar.
                                    int mixedAgain = updatedSecond + sum ^ (updatedSecond << 4)
                                            + (char) (int) (cameraFacingChar ^ 0x2c3d7ae1ad7749dL);
                                    int shiftedAgain = updatedSecond >>> 5;
                                    char roundKeyAgain = apiChar;
                                    char updatedFirst;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = (int) roundKeyAgain;
                                        args[2] = shiftedAgain;
                                        args[1] = mixedAgain;
                                        args[0] = (int) firstAgain;
                                        Object method = ReflectionCache.methodCache.get(1571858007);
                                        if (method == null) {
                                            Class targetClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatDelay()
                                                    >> 16), 36 - android.os.Process.getGidForName(""),
                                                    3422 - TextUtils.getOffsetBefore("", 0));
                                            byte nameSeed = (byte) 0;
                                            byte nameSeedNext = (byte) nameSeed;
                                            Object[] name = new Object[1];
                                            unscrambleBytes(nameSeed, nameSeedNext, (byte) (nameSeedNext - 1), name);
                                            method = targetClass.getMethod((String) name[0], int.class, int.class, int.class,
                                                    int.class);
                                            ReflectionCache.methodCache.put(1571858007, method);
                                        }
                                        updatedFirst = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable failure) {
                                        e = failure;
                                        break failed;
                                    }
                                    pair[0] = updatedFirst;
                                    // The sum changes only after both halves are updated, so both
                                    // half-steps of a round use the same sum.
                                    sum -= 40503;
                                    round++;
                                    continue;
                                }
                                // After 16 rounds the pair is written back at the positions it was
                                // read from.
                                output[state.index] = pair[0];
                                output[state.index + 1] = pair[1];
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.methodCache.get(-1973798904);
                                    if (method == null) {
                                        Class targetClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getWindowTouchSlop()
                                                >> 8), ExpandableListView.getPackedPositionGroup(0L) + 46,
                                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2072);
                                        byte nameSeed = (byte) 0;
                                        byte nameSeedNext = (byte) (nameSeed + 1);
                                        Object[] name = new Object[1];
                                        unscrambleBytes(nameSeed, nameSeedNext, (byte) -nameSeedNext, name);
                                        method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-1973798904, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                    // The pair is finished; leaving the round loop goes back to
                                    // the pair loop. No statement here advances state.index, so
                                    // the pair loop depends on this state call to move on.
                                    break;
                                } catch (Throwable failure) {
                                    e = failure;
                                }
                            }
                            // Unwraps InvocationTargetException so the target's own exception
                            // reaches the caller.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Keeps only the first length characters; a length above the input size or
                    // below zero makes the String constructor throw
                    // StringIndexOutOfBoundsException.
                    out[0] = new String(output, 0, length);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // The length is lengthSeed * 2 + 1 and the start value is valueSeed * 4 + 66. The
            // index is incremented before each byte is written, so the first table read is at
            // keySeed + 5. With lengthSeed 0 exactly one byte is produced.
            private static void unscrambleBytes(int lengthSeed, byte valueSeed, int keySeed, Object[] out) {
                byte[] key = scrambleKey;
                int keyIndex = keySeed + 4;
                int length = lengthSeed * 2 + 1;
                int value = valueSeed * 4 + 66;
                byte[] bytes = new byte[length];
                int pos;
                if (key == null) {
                    pos = 0;
                    value = length + value;
                } else {
                    pos = 0;
                }
                while (true) {
                    int next = pos + 1;
                    keyIndex++;
                    bytes[pos] = (byte) value;
                    if (next == length) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    byte delta = key[keyIndex];
                    pos = next;
                    value = delta + value;
                }
            }

            // Assigns the table that this class's unscrambleBytes reads.
            static void unscrambleInit() {
                scrambleKey = new byte[]{};
                scrambleKeyLength = 215;
            }
        };
    }

    // Decodes an obfuscated string into out[0].
    private static void unscramble(String s, int length, Object[] out) {
        // SeededCipherState.prepare builds the working array from the seed, the input chars and
        // length. Positions 0 to 3 act as a header that masks the rest, each later position is
        // replaced by a reflected call, and the header is dropped from the result.
        try {
            Object chars;
            if (s != null) {
                int step = callIndexNext + 121;
                callIndex = step % 128;
                int parity = step % 2;
                chars = s.toCharArray();
            } else {
                chars = s;
            }
            char[] input = (char[]) chars;
            SeededCipherState state = new SeededCipherState();
            // The seed passed here is cameraFacingSeed XOR a fixed constant, while the
            // per-character call below receives cameraFacingSeed itself.
            char[] output = SeededCipherState.prepare(cameraFacingSeed ^ 0xdaaf585690f7c644L, input, length);
            // Decoding starts at position 4 because positions 0 to 3 are the mask characters.
            state.position = 4;
            while (state.position < output.length) {
                int step = callIndex + 123;
                callIndexNext = step % 128;
                int parity = step % 2;
                // offset is the position counted from the first non-header character, so position
                // 4 has offset 0.
                state.offset = state.position - 4;
                int position = state.position;
                // The mask repeats every four positions: position 6 is XORed with output[2] and
                // position 9 with output[1].
                long mixed = output[state.position] ^ output[state.position % 4];
                long offset = state.offset;
                long seed = cameraFacingSeed;
                Throwable e;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = seed;
                        args[1] = offset;
                        args[0] = mixed;
                        Object method = ReflectionCache.methodCache.get(972293972);
                        if (method == null) {
                            char classKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 47054);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class targetClass = (Class) ReflectionCache.loadClass(classKey,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 79,
                                    723 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                            byte nameSeed = (byte) 0;
                            byte nameSeedNext = (byte) nameSeed;
                            Object[] name = new Object[1];
                            unscrambleBytes(nameSeed, nameSeedNext, (byte) (nameSeedNext + 1), name);
                            method = targetClass.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectionCache.methodCache.put(972293972, method);
                        }
                        // The reflected call takes the masked value, the offset and the seed, and
                        // returns the decoded character as a boxed Character.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        e = failure;
                        break failed;
                    }
                    // The decoded character overwrites its slot, so later reads of this array see
                    // the decoded value.
                    output[position] = decoded;
                    try {
                        // This state call is the only step after each character; no statement in
                        // this method changes state.position, so the loop depends on it to end.
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-452156091);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class targetClass = (Class) ReflectionCache.loadClass((char) ((elapsedCpuTime
                                    < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 35,
                                    android.os.Process.getGidForName("") + 2276);
                            byte nameSeed = (byte) 0;
                            byte nameSeedNext = (byte) nameSeed;
                            Object[] name = new Object[1];
                            unscrambleBytes(nameSeed, nameSeedNext, (byte) nameSeedNext, name);
                            method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-452156091, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable failure) {
                        e = failure;
                    }
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Drops the four header characters; the result has output.length - 4 characters.
            out[0] = new String(output, 4, output.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Completable addFaceInfo(FaceInfo faceInfo) {
        Completable completable = Completable.fromCallable(new Callable() {
            private static int apiIndex = 1;
            private static int stepIndex;

            @Override
            public Object call() throws Exception {
                int step = apiIndex + 11;
                stepIndex = step % 128;
                if (step % 2 != 0) {
                    insertFaceInfo();
                    throw null;
                }
                return insertFaceInfo();
            }

            private Void insertFaceInfo() throws Exception {
                int step = stepIndex + 63;
                apiIndex = step % 128;
                int parity = step % 2;
                // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the
                // finally block rolls the transaction back.
                FaceInfoDao_Impl.this.__db.beginTransaction();
                try {
                    // The adapter acquires its compiled statement, calls bind for this entity,
                    // executes the insert and releases the statement.
                    FaceInfoDao_Impl.this.__insertionAdapterOfFaceInfo.insert(faceInfo);
                    FaceInfoDao_Impl.this.__db.setTransactionSuccessful();
                } finally {
                    FaceInfoDao_Impl.this.__db.endTransaction();
                }
                int nextStep = stepIndex + 53;
                apiIndex = nextStep % 128;
                int nextParity = nextStep % 2;
                return null;
            }
        });
        int step = maskThreshold + 99;
        commonConfig = step % 128;
        int parity = step % 2;
        return completable;
    }

    @Override
    public final Completable setFaceInfos(List<FaceInfo> list) {
        Completable completable = Completable.fromCallable(new Callable() {
            private static int callIndexLocal;
            private static int apiIndex = 1;

            @Override
            public Object call() throws Exception {
                int step = apiIndex + 29;
                callIndexLocal = step % 128;
                if (step % 2 != 0) {
                    insertFaceInfos();
                    throw null;
                }
                return insertFaceInfos();
            }

            private Void insertFaceInfos() throws Exception {
                int step = apiIndex + 61;
                callIndexLocal = step % 128;
                int parity = step % 2;
                FaceInfoDao_Impl.this.__db.beginTransaction();
                try {
                    // The Iterable overload binds and inserts each element in order using the same
                    // compiled statement.
                    FaceInfoDao_Impl.this.__insertionAdapterOfFaceInfo.insert(list);
                    FaceInfoDao_Impl.this.__db.setTransactionSuccessful();
                } finally {
                    FaceInfoDao_Impl.this.__db.endTransaction();
                }
                int nextStep = callIndexLocal + 107;
                apiIndex = nextStep % 128;
                int nextParity = nextStep % 2;
                return null;
            }
        });
        int step = maskThreshold + 103;
        commonConfig = step % 128;
        if (step % 2 != 0) {
            int fault = 11 / 0;
        }
        return completable;
    }

    @Override
    public final Completable removeFaceInfo(String customerId) {
        Completable completable = Completable.fromCallable(new Callable() {
            private static int apiIndex = 1;
            private static int stepIndex;

            @Override
            public Object call() throws Exception {
                int step = apiIndex + 85;
                stepIndex = step % 128;
                Void result;
                if (step % 2 != 0) {
                    result = removeFaceInfoBody();
                    int fault = 12 / 0;
                } else {
                    result = removeFaceInfoBody();
                }
                return result;
            }

            private Void removeFaceInfoBody() throws Exception {
                // acquire hands out the shared compiled statement; it must be released afterwards,
                // which the finally block below does.
                SupportSQLiteStatement statement = FaceInfoDao_Impl.this.__preparedStmtOfRemove.acquire();
                String id = customerId;
                int step;
                // A null customer id is bound as SQL NULL at placeholder 1, because bindString
                // does not accept null.
                if (id == null) {
                    statement.bindNull(1);
                    step = stepIndex + 61;
                    apiIndex = step % 128;
                } else {
                    statement.bindString(1, id);
                    step = apiIndex + 111;
                    stepIndex = step % 128;
                }
                int parity = step % 2;
                FaceInfoDao_Impl.this.__db.beginTransaction();
                try {
                    // The returned count of deleted rows is discarded, so removing an id that
                    // matches no row still completes normally.
                    statement.executeUpdateDelete();
                    FaceInfoDao_Impl.this.__db.setTransactionSuccessful();
                } finally {
                    FaceInfoDao_Impl.this.__db.endTransaction();
                    // The statement is released only after the transaction ends, so the next
                    // acquire can reuse it.
                    FaceInfoDao_Impl.this.__preparedStmtOfRemove.release(statement);
                }
                return null;
            }
        });
        int step = maskThreshold + 13;
        commonConfig = step % 128;
        int parity = step % 2;
        return completable;
    }

    /**
     * Builds the deferred delete-all for the DAO passed in args[0]; the Callable keeps that
     * instance in impl.
     */
    private static Object createDeleteAll(Object[] args) {
        final FaceInfoDao_Impl impl = (FaceInfoDao_Impl) args[0];
        Completable completable = Completable.fromCallable(new Callable() {
            @Override
            public Object call() throws Exception {
                SupportSQLiteStatement statement = impl.__preparedStmtOfDeleteAll.acquire();
                impl.__db.beginTransaction();
                try {
                    // No placeholders exist, so the statement runs without any bind call.
                    statement.executeUpdateDelete();
                    impl.__db.setTransactionSuccessful();
                    // Returning from inside try still runs the finally block, so the transaction
                    // ends and the statement is released before the value reaches the caller.
                    return null;
                } finally {
                    impl.__db.endTransaction();
                    impl.__preparedStmtOfDeleteAll.release(statement);
                }
            }
        });
        int step = maskThreshold + 13;
        commonConfig = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return completable;
    }

    @Override
    public final Maybe<List<FaceInfo>> getFaceInfos() {
        ViewConfiguration.getDoubleTapTimeout();
        int key = -android.os.Process.getGidForName("");
        Object[] out = new Object[1];
        unscramble("",
                key, out);
        // The second argument is the number of bind arguments; this query takes none.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 0);
        // The callable always returns an ArrayList or throws, so a subscriber gets a list, which
        // is empty when no rows match.
        Maybe maybe = Maybe.fromCallable(new Callable() {
            private static byte[] scrambleKey = null;
            private static int scrambleKeyLength = 0;
            private static int callIndex;
            private static int callIndexNext;
            private static int stepIndex;
            private static int maskThresholdLocal;
            private static char[] queryChars;
            private static char apiChar;

            static {
                unscrambleInit();
                callIndex = 0;
                callIndexNext = 1;
                stepIndex = 0;
                maskThresholdLocal = 1;
                queryChars = new char[]{};
                apiChar = '\uec63';
            }

            @Override
            public Object call() throws Exception {
                int step = stepIndex + 91;
                maskThresholdLocal = step % 128;
                int parity = step % 2;
                List<FaceInfo> faceInfos = queryFaceInfos();
                int nextStep = maskThresholdLocal + 85;
                stepIndex = nextStep % 128;
                int nextParity = nextStep % 2;
                return faceInfos;
            }

            // The cursor is closed on every exit: when resolving the columns fails, after the last
            // row, and when reading a row fails.
            private List<FaceInfo> queryFaceInfos() throws Exception {
                try {
                    // maybeCopy is false and no cancellation signal is passed, so the cursor comes
                    // straight from the database.
                    Cursor cursor = DBUtil.query(FaceInfoDao_Impl.this.__db, roomSQLiteQueryAcquire, false, null);
                    int idColumn;
                    int templateIdColumn;
                    int faceTemplateColumn;
                    int customerUuidColumn;
                    List<FaceInfo> list;
                    Throwable e;
                    try {
                        // Each column name is decoded by this class's unscramble from a length and
                        // a shift, both computed from platform calls.
                        int idNameLength = View.combineMeasuredStates(0, 0) + 12;
                        byte idShift = (byte) (ImageFormat.getBitsPerPixel(0) + 114);
                        Object[] idName = new Object[1];
                        unscramble(idNameLength, idShift, "", idName);
                        // getColumnIndexOrThrow throws IllegalArgumentException when the result
                        // set has no column of that name; the catch below closes the cursor before
                        // rethrowing.
                        idColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idName[0]).intern());
                        int templateIdNameLength = 10 - TextUtils.indexOf("", '0');
                        byte templateIdShift = (byte) (Color.blue(0) + 44);
                        Object[] templateIdName = new Object[1];
                        unscramble(templateIdNameLength, templateIdShift, "", templateIdName);
                        templateIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) templateIdName[0]).intern());
                        int faceTemplateNameLength = TextUtils.indexOf("", '0') + 14;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        byte faceTemplateShift = (byte) (107 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                        Object[] faceTemplateName = new Object[1];
                        unscramble(faceTemplateNameLength, faceTemplateShift, "", faceTemplateName);
                        faceTemplateColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) faceTemplateName[0]).intern());
                        int customerUuidNameLength = AndroidCharacter.getMirror('0') - 35;
                        byte customerUuidShift = (byte) (Color.alpha(0) + 72);
                        Object[] customerUuidName = new Object[1];
                        unscramble(customerUuidNameLength, customerUuidShift, "", customerUuidName);
                        customerUuidColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) customerUuidName[0]).intern());
                        // The list is sized from the cursor's row count so that adding rows does
                        // not grow it.
                        list = new ArrayList<>(cursor.getCount());
                    } catch (Throwable failure) {
                        e = failure;
                        cursor.close();
                        throw e;
                    }
                    while (true) {
                        done: {
                            long id;
                            String templateId;
                            String faceTemplate;
                            read: {
                                try {
                                    // moveToNext returns false after the last row, which leaves
                                    // the loop, closes the cursor and returns the list.
                                    if (!cursor.moveToNext()) {
                                        break done;
                                    }
                                    id = cursor.getLong(idColumn);
                                    // SQL NULL is checked with isNull before reading, so NULL
                                    // becomes a Java null and not an empty string.
                                    templateId = cursor.isNull(templateIdColumn) ? null
                                            : cursor.getString(templateIdColumn);
                                    if (!cursor.isNull(faceTemplateColumn)) {
                                        faceTemplate = cursor.getString(faceTemplateColumn);
                                        break read;
                                    }
                                } catch (Throwable failure) {
                                    e = failure;
                                    break;
                                }
                                int nullStep = stepIndex + 101;
                                int nullIndex = maskThresholdLocal = nullStep % 128;
                                int nullParity = nullStep % 2;
                                int nextNullStep = nullIndex + 101;
                                stepIndex = nextNullStep % 128;
                                int nextNullParity = nextNullStep % 2;
                                // Reached only when the face template column is NULL; the non-null
                                // path leaves the block early.
                                faceTemplate = null;
                            }
                            try {
                                String customerUuid = cursor.isNull(customerUuidColumn) ? null
                                        : cursor.getString(customerUuidColumn);
                                // Constructor arguments follow the column order: id, template id,
                                // face template, customer UUID.
                                list.add(new FaceInfo(id, templateId, faceTemplate, customerUuid));
                                continue;
                            } catch (Throwable failure) {
                                e = failure;
                                break;
                            }
                        }
                        cursor.close();
                        return list;
                    }
                    // Reached after a row read fails: the cursor is closed, then the stored
                    // failure is thrown.
                    cursor.close();
                    throw e;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // Decodes an obfuscated column name into out[0].
            private static void unscramble(int length, byte shift, String s, Object[] out) {
                // Decodes a string two characters at a time against a square table. The table and
                // the grid width come from reflected calls, and the final step XORs each character
                // with 0x359a. Equal pairs and an odd trailing character only have shift
                // subtracted.
                try {
                    char[] input = (char[]) (s != null ? s.toCharArray() : s);
                    GridCipherState state = new GridCipherState();
                    char[] table = queryChars;
                    Throwable e;
                    failed: {
                        // Each table character is first passed through the reflected
                        // int-to-Character call; the decoded copy replaces the table for the rest
                        // of the method.
                        if (table != null) {
                            int tableLength = table.length;
                            char[] decodedTable = new char[tableLength];
                            for (int index = 0; index < tableLength; index++) {
                                char source = table[index];
                                char decoded;
                                try {
                                    Object[] args = {(int) source};
                                    Object method = ReflectionCache.methodCache.get(1371610146);
                                    if (method == null) {
                                        Class targetClass = (Class) ReflectionCache.loadClass((char) (View.getDefaultSize(0,
                                                0) + 31181), Color.alpha(0) + 44, 2118 - View.combineMeasuredStates(0, 0));
                                        byte nameSeed = (byte) -1;
                                        byte nameLength = (byte) scrambleKey.length;
                                        Object[] name = new Object[1];
                                        unscrambleBytes(nameSeed, (byte) (nameSeed + 1), nameLength, name);
                                        method = targetClass.getMethod((String) name[0], int.class);
                                        ReflectionCache.methodCache.put(1371610146, method);
                                    }
                                    decoded = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable failure) {
                                    e = failure;
                                    break failed;
                                }
                                decodedTable[index] = decoded;
                            }
                            table = decodedTable;
                        }
                        // The grid width comes from the same reflected call applied to apiChar;
                        // rows and columns below are counted in this width.
                        char keyChar = apiChar;
                        char gridSize;
                        try {
                            Object[] args = {(int) keyChar};
                            Object method = ReflectionCache.methodCache.get(1371610146);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                char classKey = (char) (31182 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                int classLength = 44 - (android.os.Process.myTid() >> 22);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class targetClass = (Class) ReflectionCache.loadClass(classKey,
                                        classLength,
                                        2119 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                byte nameSeed = (byte) -1;
                                byte nameLength = (byte) scrambleKey.length;
                                Object[] name = new Object[1];
                                unscrambleBytes(nameSeed, (byte) (nameSeed + 1), nameLength, name);
                                method = targetClass.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(1371610146, method);
                            }
                            gridSize = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            e = failure;
                            break failed;
                        }
                        char[] output = new char[length];
                        int pairEnd;
                        // With an odd length the last character has no partner and is decoded
                        // alone by subtracting shift; for length 5, index 4 is handled here and
                        // pairs cover 0 to 3.
                        if (length % 2 != 0) {
                            pairEnd = length - 1;
                            output[pairEnd] = (char) (input[pairEnd] - shift);
                        } else {
                            pairEnd = length;
                        }
                        // With fewer than two paired characters there is nothing to do pairwise.
                        if (pairEnd > 1) {
                            state.index = 0;
                            while (state.index < pairEnd) {
                                state.first = input[state.index];
                                state.second = input[state.index + 1];
                                // Two equal characters skip the table lookup and have shift
                                // subtracted from each.
                                if (state.first == state.second) {
                                    output[state.index] = (char) (state.first - shift);
                                    output[state.index + 1] = (char) (state.second - shift);
                                } else {
                                    int computed;
                                    // The reflected call receives the state and the grid width,
                                    // and returns a value that is compared with state.secondColumn
                                    // to pick one of three cases.
                                    try {
                                        Object[] args = new Object[13];
                                        args[12] = state;
                                        args[11] = (int) gridSize;
                                        args[10] = state;
                                        args[9] = state;
                                        args[8] = (int) gridSize;
                                        args[7] = state;
                                        args[6] = state;
                                        args[5] = (int) gridSize;
                                        args[4] = state;
                                        args[3] = state;
                                        args[2] = (int) gridSize;
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = ReflectionCache.methodCache.get(473933083);
                                        if (method == null) {
                                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            Class targetClass = (Class) ReflectionCache.loadClass((char) ((packedPositionForChild
                                                    < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 42137),
                                                    33 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                                    + 1953);
                                            byte nameSeed = (byte) -1;
                                            byte nameSeedNext = (byte) (nameSeed + 1);
                                            Object[] name = new Object[1];
                                            unscrambleBytes(nameSeed, nameSeedNext, (byte) (nameSeedNext + 3), name);
                                            method = targetClass.getMethod((String) name[0], Object.class, Object.class,
                                                    int.class, Object.class, Object.class, int.class, Object.class,
                                                    Object.class, int.class, Object.class, Object.class, int.class,
                                                    Object.class);
                                            ReflectionCache.methodCache.put(473933083, method);
                                        }
                                        computed = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable failure) {
                                        e = failure;
                                        break failed;
                                    }
                                    // In this case the first cell comes from a second reflected
                                    // call, while the second cell is read from the second
                                    // character's row and column unchanged.
                                    if (computed == state.secondColumn) {
                                        int cell;
                                        try {
                                            Object[] args = new Object[11];
                                            args[10] = state;
                                            args[9] = (int) gridSize;
                                            args[8] = state;
                                            args[7] = (int) gridSize;
                                            args[6] = (int) gridSize;
                                            args[5] = state;
                                            args[4] = state;
                                            args[3] = (int) gridSize;
                                            args[2] = (int) gridSize;
                                            args[1] = state;
                                            args[0] = state;
                                            Object method = ReflectionCache.methodCache.get(1379583643);
                                            if (method == null) {
                                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                                Class targetClass = (Class) ReflectionCache.loadClass((char) ((elapsedRealtimeNanos
                                                        < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 36,
                                                        View.getDefaultSize(0, 0) + 3422);
                                                byte nameSeed = (byte) -1;
                                                byte nameSeedNext = (byte) (nameSeed + 1);
                                                Object[] name = new Object[1];
                                                unscrambleBytes(nameSeed, nameSeedNext, (byte) nameSeedNext, name);
                                                method = targetClass.getMethod((String) name[0], Object.class, Object.class,
                                                        int.class, int.class, Object.class, Object.class, int.class,
                                                        int.class, Object.class, int.class, Object.class);
                                                ReflectionCache.methodCache.put(1379583643, method);
                                            }
                                            cell = (Integer) ((Method) method).invoke(null, args);
                                        } catch (Throwable failure) {
                                            e = failure;
                                            break failed;
                                        }
                                        // Cells are numbered row by row: with width 5, row 2
                                        // column 3 is cell 13.
                                        int secondCell = state.secondRow * gridSize + state.secondColumn;
                                        output[state.index] = table[cell];
                                        output[state.index + 1] = table[secondCell];
                                    } else if (state.firstRow == state.secondRow) {
                                        // Adding gridSize - 1 before the modulo avoids a negative
                                        // result: with width 5, column 0 becomes (0 + 4) % 5 = 4
                                        // and column 3 becomes 2.
                                        state.firstColumn = (state.firstColumn + gridSize - 1)
                                                % gridSize;
                                        state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                                        int firstCell = state.firstRow * gridSize + state.firstColumn;
                                        int secondCell = state.secondRow * gridSize + state.secondColumn;
                                        output[state.index] = table[firstCell];
                                        output[state.index + 1] = table[secondCell];
                                        int rowStep = callIndexNext + 55;
                                        callIndex = rowStep % 128;
                                        int rowParity = rowStep % 2;
                                    } else {
                                        int firstCell = state.firstRow * gridSize + state.secondColumn;
                                        int secondCell = state.secondRow * gridSize + state.firstColumn;
                                        output[state.index] = table[firstCell];
                                        output[state.index + 1] = table[secondCell];
                                    }
                                }
                                // Pairs advance by two, so each index belongs to exactly one pair.
                                state.index += 2;
                            }
                        }
                        for (int index = 0; index < length; index++) {
                            int step = callIndex + 9;
                            callIndexNext = step % 128;
                            int parity = step % 2;
                            // XOR with 0x359a flips the same bits each time, so applying it twice
                            // would restore a character.
                            output[index] ^= 0x359a;
                        }
                        out[0] = new String(output);
                        return;
                    }
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable thrown) {
                    throw FaceInfoDao_Impl.rethrow(thrown);
                }
            }

            @Override
            protected void finalize() {
                int step = stepIndex + 75;
                maskThresholdLocal = step % 128;
                if (step % 2 == 0) {
                    roomSQLiteQueryAcquire.release();
                    throw null;
                }
                roomSQLiteQueryAcquire.release();
            }

            // The length is 1 - lengthSeed * 4 and the start value is valueSeed + 117. The index
            // is incremented before each write, so the first table read is at keySeed + 5. With
            // lengthSeed 0 one byte is produced.
            private static void unscrambleBytes(byte keySeed, byte lengthSeed, int valueSeed, Object[] out) {
                int keyIndex = keySeed + 4;
                int value = valueSeed + 117;
                int length = 1 - lengthSeed * 4;
                byte[] key = scrambleKey;
                byte[] bytes = new byte[length];
                int pos;
                if (key == null) {
                    value = keyIndex + value;
                    pos = 0;
                } else {
                    pos = 0;
                }
                while (true) {
                    int next = pos + 1;
                    keyIndex++;
                    bytes[pos] = (byte) value;
                    if (next == length) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    value += key[keyIndex];
                    pos = next;
                }
            }

            // Assigns the table that this class's unscrambleBytes reads.
            static void unscrambleInit() {
                scrambleKey = new byte[]{};
                scrambleKeyLength = 21;
            }

            // Declared to return RuntimeException so callers can write throw rethrow(...); it
            // never returns, and the unchecked cast to T lets checked exceptions escape
            // undeclared.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int step = maskThreshold + 47;
        commonConfig = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return maybe;
    }

    @Override
    public final Maybe<List<FaceInfo>> getFaceInfosByCustomerId(String customerId) {
        View.MeasureSpec.getSize(0);
        int key = 1 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] out = new Object[1];
        unscramble("",
                key, out);
        // One bind argument, for the customer id placeholder.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
        // A null id is bound as SQL NULL, because bindString does not accept null.
        if (customerId == null) {
            int step = commonConfig + 57;
            maskThreshold = step % 128;
            int parity = step % 2;
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, customerId);
            int step = commonConfig + 57;
            maskThreshold = step % 128;
            int parity = step % 2;
        }
        return Maybe.fromCallable(new Callable() {
            private static byte[] scrambleKey = null;
            private static int scrambleKeyLength = 0;
            private static int callIndex;
            private static int callIndexNext;
            private static int apiChar;
            private static int maskThresholdLocal;
            private static char[] queryChars;
            private static char valuesChar;

            static {
                unscrambleInit();
                callIndex = 0;
                callIndexNext = 1;
                apiChar = 0;
                maskThresholdLocal = 1;
                queryChars = new char[]{};
                valuesChar = '\uec63';
            }

            // Decodes an obfuscated column name into out[0].
            private static void unscramble(int length, byte shift, String s, Object[] out) {
                // Same pairwise table decode as the column-name routine in getFaceInfos, with this
                // class's own table, grid key and reflection lookups.
                try {
                    int step = callIndexNext + 115;
                    callIndex = step % 128;
                    int parity = step % 2;
                    char[] input = (char[]) (s != null ? s.toCharArray() : s);
                    GridCipherState state = new GridCipherState();
                    char[] table = queryChars;
                    Throwable e;
                    failed: {
                        // Each table character is first passed through the reflected
                        // int-to-Character call; the decoded copy is used for all lookups below.
                        if (table != null) {
                            int tableLength = table.length;
                            char[] decodedTable = new char[tableLength];
                            for (int index = 0; index < tableLength; index++) {
                                int tableStep = callIndexNext + 57;
                                callIndex = tableStep % 128;
                                int tableParity = tableStep % 2;
                                char source = table[index];
                                char decoded;
                                try {
                                    Object[] args = {(int) source};
                                    Object method = ReflectionCache.methodCache.get(1371610146);
                                    if (method == null) {
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        Class targetClass = (Class) ReflectionCache.loadClass((char) (31182
                                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                                44 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                                View.MeasureSpec.getMode(0) + 2118);
                                        byte nameSeed = (byte) 0;
                                        byte nameSeedNext = (byte) nameSeed;
                                        Object[] name = new Object[1];
                                        unscrambleBytes(nameSeed, nameSeedNext, (byte) nameSeedNext, name);
                                        method = targetClass.getMethod((String) name[0], int.class);
                                        ReflectionCache.methodCache.put(1371610146, method);
                                    }
                                    decoded = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable failure) {
                                    e = failure;
                                    break failed;
                                }
                                decodedTable[index] = decoded;
                            }
                            table = decodedTable;
                        }
                        char keyChar = valuesChar;
                        char gridSize;
                        try {
                            Object[] args = {(int) keyChar};
                            Object method = ReflectionCache.methodCache.get(1371610146);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                char classKey = (char) (31181 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                int classLength = 44 - (ViewConfiguration.getTouchSlop() >> 8);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class targetClass = (Class) ReflectionCache.loadClass(classKey,
                                        classLength, 2119 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                byte nameSeed = (byte) 0;
                                byte nameSeedNext = (byte) nameSeed;
                                Object[] name = new Object[1];
                                unscrambleBytes(nameSeed, nameSeedNext, (byte) nameSeedNext, name);
                                method = targetClass.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(1371610146, method);
                            }
                            gridSize = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            e = failure;
                            break failed;
                        }
                        char[] output = new char[length];
                        int pairEnd;
                        // An odd trailing character is decoded alone by subtracting shift.
                        if (length % 2 != 0) {
                            pairEnd = length - 1;
                            output[pairEnd] = (char) (input[pairEnd] - shift);
                        } else {
                            pairEnd = length;
                        }
                        if (pairEnd > 1) {
                            int startStep = callIndex + 51;
                            callIndexNext = startStep % 128;
                            if (startStep % 2 == 0) {
                                state.index = 1;
                            } else {
                                state.index = 0;
                            }
                            while (state.index < pairEnd) {
                                state.first = input[state.index];
                                state.second = input[state.index + 1];
                                // Equal characters skip the table and only have shift subtracted.
                                if (state.first == state.second) {
                                    output[state.index] = (char) (state.first - shift);
                                    output[state.index + 1] = (char) (state.second - shift);
                                } else {
                                    int computed;
                                    try {
                                        Object[] args = new Object[13];
                                        args[12] = state;
                                        args[11] = (int) gridSize;
                                        args[10] = state;
                                        args[9] = state;
                                        args[8] = (int) gridSize;
                                        args[7] = state;
                                        args[6] = state;
                                        args[5] = (int) gridSize;
                                        args[4] = state;
                                        args[3] = state;
                                        args[2] = (int) gridSize;
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = ReflectionCache.methodCache.get(473933083);
                                        if (method == null) {
                                            Class targetClass = (Class) ReflectionCache.loadClass((char) (42135
                                                    - ImageFormat.getBitsPerPixel(0)),
                                                    ExpandableListView.getPackedPositionGroup(0L) + 33,
                                                    1954 - (android.os.Process.myTid() >> 22));
                                            byte nameSeed = (byte) 0;
                                            byte nameSeedNext = (byte) (nameSeed + 1);
                                            Object[] name = new Object[1];
                                            unscrambleBytes(nameSeed, nameSeedNext, (byte) (nameSeedNext - 1), name);
                                            method = targetClass.getMethod((String) name[0], Object.class, Object.class,
                                                    int.class, Object.class, Object.class, int.class, Object.class,
                                                    Object.class, int.class, Object.class, Object.class, int.class,
                                                    Object.class);
                                            ReflectionCache.methodCache.put(473933083, method);
                                        }
                                        computed = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable failure) {
                                        e = failure;
                                        break failed;
                                    }
                                    // Picks one of three cases by comparing the reflected result
                                    // with the second character's column, as in the other table
                                    // decode.
                                    if (computed == state.secondColumn) {
                                        int columnStep = callIndex + 73;
                                        callIndexNext = columnStep % 128;
                                        int columnParity = columnStep % 2;
                                        int cell;
                                        try {
                                            Object[] args = new Object[11];
                                            args[10] = state;
                                            args[9] = (int) gridSize;
                                            args[8] = state;
                                            args[7] = (int) gridSize;
                                            args[6] = (int) gridSize;
                                            args[5] = state;
                                            args[4] = state;
                                            args[3] = (int) gridSize;
                                            args[2] = (int) gridSize;
                                            args[1] = state;
                                            args[0] = state;
                                            Object method = ReflectionCache.methodCache.get(1379583643);
                                            if (method == null) {
                                                Class targetClass = (Class) ReflectionCache.loadClass((char) Gravity.getAbsoluteGravity(0,
                                                        0), 37 - (ViewConfiguration.getScrollBarSize() >> 8),
                                                        3421 - MotionEvent.axisFromString(""));
                                                byte nameLength = (byte) scrambleKey.length;
                                                Object[] name = new Object[1];
                                                unscrambleBytes((byte) 0, nameLength, (byte) (nameLength - 4), name);
                                                method = targetClass.getMethod((String) name[0], Object.class, Object.class,
                                                        int.class, int.class, Object.class, Object.class, int.class,
                                                        int.class, Object.class, int.class, Object.class);
                                                ReflectionCache.methodCache.put(1379583643, method);
                                            }
                                            cell = (Integer) ((Method) method).invoke(null, args);
                                        } catch (Throwable failure) {
                                            e = failure;
                                            break failed;
                                        }
                                        int secondCell = state.secondRow * gridSize + state.secondColumn;
                                        output[state.index] = table[cell];
                                        output[state.index + 1] = table[secondCell];
                                    } else if (state.firstRow == state.secondRow) {
                                        // Same row: each column moves one step left, wrapping from
                                        // 0 to gridSize - 1.
                                        state.firstColumn = (state.firstColumn + gridSize - 1)
                                                % gridSize;
                                        state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                                        int firstCell = state.firstRow * gridSize + state.firstColumn;
                                        int secondCell = state.secondRow * gridSize + state.secondColumn;
                                        output[state.index] = table[firstCell];
                                        output[state.index + 1] = table[secondCell];
                                    } else {
                                        // Different rows and columns: the characters swap columns
                                        // and keep their rows.
                                        int firstCell = state.firstRow * gridSize + state.secondColumn;
                                        int secondCell = state.secondRow * gridSize + state.firstColumn;
                                        output[state.index] = table[firstCell];
                                        output[state.index + 1] = table[secondCell];
                                    }
                                }
                                state.index += 2;
                            }
                        }
                        for (int index = 0; index < length; index++) {
                            // The final XOR with 0x359a applies to every character, including
                            // those decoded by subtracting shift.
                            output[index] ^= 0x359a;
                        }
                        out[0] = new String(output);
                        return;
                    }
                    // Unwraps InvocationTargetException so the target's own exception is the one
                    // thrown.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable thrown) {
                    throw FaceInfoDao_Impl.rethrow(thrown);
                }
            }

            @Override
            public Object call() throws Exception {
                int step = apiChar + 3;
                maskThresholdLocal = step % 128;
                int parity = step % 2;
                List<FaceInfo> faceInfos = queryFaceInfos();
                int nextStep = maskThresholdLocal + 119;
                apiChar = nextStep % 128;
                if (nextStep % 2 != 0) {
                    int fault = 12 / 0;
                }
                return faceInfos;
            }

            // Same mapping as getFaceInfos: four column indexes resolved by name, one FaceInfo per
            // row, and the cursor closed on every exit.
            private List<FaceInfo> queryFaceInfos() throws Exception {
                try {
                    Cursor cursor = DBUtil.query(FaceInfoDao_Impl.this.__db, roomSQLiteQueryAcquire, false, null);
                    int idColumn;
                    int templateIdColumn;
                    int faceTemplateColumn;
                    int customerUuidColumn;
                    List<FaceInfo> list;
                    Throwable e;
                    try {
                        int idNameLength = ImageFormat.getBitsPerPixel(0) + 13;
                        byte idShift = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 68);
                        Object[] idName = new Object[1];
                        unscramble(idNameLength, idShift, "", idName);
                        // A missing column makes getColumnIndexOrThrow throw
                        // IllegalArgumentException, and the catch below closes the cursor first.
                        idColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idName[0]).intern());
                        int templateIdNameLength = 11 - (android.os.Process.myTid() >> 22);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        byte templateIdShift = (byte) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 31);
                        Object[] templateIdName = new Object[1];
                        unscramble(templateIdNameLength, templateIdShift, "", templateIdName);
                        templateIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) templateIdName[0]).intern());
                        int faceTemplateNameLength = 13 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        float minVolume = AudioTrack.getMinVolume();
                        byte faceTemplateShift = (byte) (114 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        Object[] faceTemplateName = new Object[1];
                        unscramble(faceTemplateNameLength, faceTemplateShift, "", faceTemplateName);
                        faceTemplateColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) faceTemplateName[0]).intern());
                        int customerUuidNameLength = 13 - (ViewConfiguration.getTapTimeout() >> 16);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        byte customerUuidShift = (byte) (50 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                        Object[] customerUuidName = new Object[1];
                        unscramble(customerUuidNameLength, customerUuidShift, "", customerUuidName);
                        customerUuidColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) customerUuidName[0]).intern());
                        // Sized from the row count so the list does not grow while rows are added.
                        list = new ArrayList<>(cursor.getCount());
                    } catch (Throwable failure) {
                        e = failure;
                        cursor.close();
                        throw e;
                    }
                    int step = maskThresholdLocal + 123;
                    apiChar = step % 128;
                    int parity = step % 2;
                    while (true) {
                        done: {
                            long id;
                            String templateId;
                            read: {
                                try {
                                    if (!cursor.moveToNext()) {
                                        break done;
                                    }
                                    id = cursor.getLong(idColumn);
                                    // A NULL template id takes the path that sets templateId to
                                    // null; a present value leaves the block early.
                                    if (!cursor.isNull(templateIdColumn)) {
                                        templateId = cursor.getString(templateIdColumn);
                                        break read;
                                    }
                                } catch (Throwable failure) {
                                    e = failure;
                                    break;
                                }
                                int nullStep = maskThresholdLocal + 45;
                                apiChar = nullStep % 128;
                                int nullParity = nullStep % 2;
                                templateId = null;
                            }
                            try {
                                // NULL columns become Java nulls, not empty strings.
                                String faceTemplate = !cursor.isNull(faceTemplateColumn) ? cursor.getString(faceTemplateColumn)
                                        : null;
                                String customerUuid = cursor.isNull(customerUuidColumn) ? null
                                        : cursor.getString(customerUuidColumn);
                                // Constructor arguments follow the column order: id, template id,
                                // face template, customer UUID.
                                list.add(new FaceInfo(id, templateId, faceTemplate, customerUuid));
                                continue;
                            } catch (Throwable failure) {
                                e = failure;
                                break;
                            }
                        }
                        cursor.close();
                        return list;
                    }
                    // Reached after a row read fails: the cursor is closed before the failure is
                    // thrown.
                    cursor.close();
                    throw e;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            protected void finalize() {
                int step = apiChar + 115;
                maskThresholdLocal = step % 128;
                if (step % 2 == 0) {
                    roomSQLiteQueryAcquire.release();
                    ((Object) null).hashCode();
                    throw null;
                }
                roomSQLiteQueryAcquire.release();
            }

            // Builds 1 - lengthSeed * 3 bytes, subtracting the next table byte for each position
            // after the first. pos starts at -1 and is incremented before each write, and the loop
            // ends when pos reaches -lengthSeed * 3; with lengthSeed 0 that is after the single
            // byte at index 0.
            private static void unscrambleBytes(short keySeed, byte valueSeed, int lengthSeed, Object[] out) {
                int value = 121 - valueSeed;
                int scaledLength = lengthSeed * 3;
                int keyIndex = 3 - keySeed * 3;
                byte[] key = scrambleKey;
                byte[] bytes = new byte[1 - scaledLength];
                int last = 0 - scaledLength;
                int pos = -1;
                if (key == null) {
                    value = -value + last;
                    pos = -1;
                }
                while (true) {
                    keyIndex++;
                    pos++;
                    bytes[pos] = (byte) value;
                    if (pos == last) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    value = -key[keyIndex] + value;
                }
            }

            // Assigns the table that this class's unscrambleBytes reads.
            static void unscrambleInit() {
                scrambleKey = new byte[]{};
                scrambleKeyLength = 195;
            }

            // Throws the given Throwable unchecked; the RuntimeException return type exists only
            // so that callers can use it in a throw statement.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Returns an empty list: this DAO needs no Room type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        int step = commonConfig + 117;
        maskThreshold = step % 128;
        int parity = step % 2;
        List list = Collections.emptyList();
        int nextStep = commonConfig + 9;
        maskThreshold = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return list;
    }

    @Override
    public final Completable deleteFaceInfos() {
        return (Completable) invokeStatic(new Object[]{this}, -953736285, 953736285, System.identityHashCode(this));
    }

    /**
     * The length is lengthSeed * 3 + 1 and the start value is 114 - valueSeed * 2. Each later byte
     * subtracts the table byte at keySeed * 3 + 4 and onward. The callers in this class pass
     * lengthSeed 0, which gives one byte without reading the table.
     */
    private static void unscrambleBytes(byte keySeed, byte lengthSeed, byte valueSeed, Object[] out) {
        int value = 114 - valueSeed * 2;
        int keyIndex = keySeed * 3 + 4;
        byte[] key = scrambleKey;
        int length = lengthSeed * 3 + 1;
        byte[] bytes = new byte[length];
        int pos;
        // Applies only before unscrambleInit assigns the table: the index moves one step and
        // length is subtracted from the start value.
        if (key == null) {
            keyIndex++;
            pos = 0;
            value = -length + value;
        } else {
            pos = 0;
        }
        while (true) {
            bytes[pos] = (byte) value;
            if (++pos == length) {
                // With hibyte 0 each byte becomes a char from 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = key[keyIndex];
            keyIndex++;
            value = -delta + value;
        }
    }

    /**
     * Assigns the outer class's table; the static initializer calls this before anything else.
     */
    static void unscrambleInit() {
        scrambleKey = new byte[]{};
        scrambleKeyLength = 200;
    }

    /**
     * Shared by the outer decode routine and the two Maybe callables. T is inferred as
     * RuntimeException at each call site, so checked Throwables propagate unwrapped, and the
     * return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
