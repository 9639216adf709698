/*
 * Implements the IdScanDao persistence contract for IdScanEntity rows on top of Room. Each
 * operation is wrapped in an RxJava Single, Maybe or Completable, so the database work runs only
 * when the caller subscribes. Writes go through three helpers that the constructor builds against
 * one RoomDatabase: an insertion adapter, an adapter used by update, and a shared statement used
 * by deleteAll. Each of these binds entity fields to numbered placeholders inside a transaction.
 * Reads acquire a RoomSQLiteQuery and hand it to a Callable that opens a cursor, resolves column
 * indexes, maps rows into IdScanEntity objects and closes the cursor; the query is released from
 * finalize. SQL text, column names and reflective method names are rebuilt at run time by static
 * decodeString, decodePairs and decodeName helpers, which draw on per-class tables and on methods
 * cached in MethodCache.cache.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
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

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.ByteDecodeState;
import com.telrofen.welcome_sdk.CharMixState;
import com.telrofen.welcome_sdk.LongDecodeState;
import com.telrofen.welcome_sdk.MethodCache;
import com.telrofen.welcome_sdk.PairDecodeState;
import com.telrofen.welcome_sdk.StringDecodeState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.CaptureTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO whose public operations each return a lazily executed Single, Maybe or
 * Completable. Besides MethodCache.cache, the state shared across calls is the static fields below
 * and the Room helpers created once per instance.
 */
@SuppressWarnings("unchecked")
public final class IdScanDao_Impl implements IdScanDao {
    /**
     * Byte table read by decodeName to rebuild method names. It starts null and is replaced in
     * initNameTable from the static initializer, so decodeName sees the assigned array once class
     * initialization has run. nameSeed is mixed into some decodeName arguments, for example as
     * nameSeed & 7 inside decodeString.
     */
    private static byte[] nameTable = null;
    private static int nameSeed;
    /**
     * Counters used by decodeString. Each update sets one of the pair to (other + constant) % 128,
     * so the stored value stays in 0..127, and only the parity of the sum is used to choose a
     * branch.
     */
    private static int decoderFlowLow;
    private static int decoderFlowHigh;
    /**
     * Same parity-driven counter scheme as the decoder pair, but updated by the DAO methods
     * themselves, such as createInsertSingle, update, deleteAll and getRequiredConverters. Each
     * read of one member writes the other.
     */
    private static int flowLow;
    private static int flowHigh;
    /**
     * Source characters for the outer decodeString. When non-null, each character is first passed
     * through a cached reflective transform into a new array; a slice chosen by keys[0] and
     * keys[1] is then copied out of that array.
     */
    private static char[] charTable;
    /**
     * Database that every operation runs against. It supplies transactions for the write paths and
     * is passed to DBUtil.query by the read paths.
     */
    final RoomDatabase __db;
    /**
     * Insert helper used by createInsertSingle. Room compiles the text from its createQuery and
     * calls bind for each entity before executing the statement and returning the row id.
     */
    final EntityInsertionAdapter<IdScanEntity> __insertionAdapterOfIdScanEntity;
    final CaptureTypeConverter __captureTypeConverter = new CaptureTypeConverter();
    /**
     * Helper that update passes each entity to through handle. Its bind fills ten placeholders, so
     * bindLong at the tenth position succeeds only if the statement compiled from its createQuery
     * holds that many.
     */
    final EntityDeletionOrUpdateAdapter<IdScanEntity> __deletionAdapterOfIdScanEntity;
    /**
     * Reusable statement for deleteAll. SharedSQLiteStatement hands out a compiled statement
     * through acquire and expects it back through release.
     */
    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    static {
        // nameSeed is zeroed before initNameTable runs, and initNameTable then overwrites it.
        // After class initialization nameSeed is therefore 57 and nameTable is the array assigned
        // there, while the decoder and flow counters start at 0 and 1.
        nameSeed = 0;
        initNameTable();
        decoderFlowLow = 0;
        decoderFlowHigh = 1;
        flowLow = 0;
        flowHigh = 1;
        charTable = new char[]{};
    }

    // Routes the packed call of insertIdScan to the insert query.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        // The three int arguments are not read. args must hold the DAO at index 0 and the entity
        // at index 1, because createInsertSingle casts them in that order and a wrong type throws
        // ClassCastException.
        return createInsertSingle(args);
    }

    /**
     * Builds the three write helpers once per DAO against the same RoomDatabase. Each anonymous
     * subclass declares its own static tables, keys and counters, so its decodeString and
     * decodeName work on separate state from the outer class.
     */
    public IdScanDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Insertion helper. Room calls createQuery for the SQL text and bind to fill nine
        // placeholders from an entity, then executes the statement. insertAndReturnId, called from
        // createInsertSingle, returns the row id SQLite assigns.
        this.__insertionAdapterOfIdScanEntity = new EntityInsertionAdapter<IdScanEntity>(roomDatabase) {
            private static byte[] nameTable = null;
            private static int nameSeed;
            private static int decoderFlowLow;
            private static int decoderFlowHigh;
            private static int flowLow;
            private static int flowHigh;
            private static char[] charTable;

            static {
                // As in the outer class, nameSeed is reset and then overwritten by initNameTable,
                // which leaves it at 95 for this helper's decodeName calls.
                nameSeed = 0;
                initNameTable();
                decoderFlowLow = 0;
                decoderFlowHigh = 1;
                flowLow = 0;
                flowHigh = 1;
                charTable = new char[]{};
            }

            // Room calls bind once per entity with the compiled statement. All placeholder filling
            // happens in bindEntity; the counter update beforehand only selects a branch by
            // parity.
            @Override
            public void bind(SupportSQLiteStatement statement, IdScanEntity entity) {
                int i = flowHigh + 49;
                flowLow = i % 128;
                int i1 = i % 2;
                bindEntity(statement, entity);
                if (i1 != 0) {
                    int i2 = 2 / 0;
                }
            }

            // Rebuilds the statement text through decodeString with the reverse flag set, and
            // interns it so repeated calls return the same String instance. Both branches of the
            // parity check make the same call.
            @Override
            public String createQuery() {
                int i = flowHigh + 1;
                flowLow = i % 128;
                Object o;
                if (i % 2 != 0) {
                    int[] keys = {};
                    Object[] result = new Object[1];
                    decodeString("",
                            true, keys, result);
                    o = result[0];
                } else {
                    int[] keys = {};
                    Object[] result = new Object[1];
                    decodeString("",
                            true, keys, result);
                    o = result[0];
                }
                return ((String) o).intern();
            }

            // Fills placeholders in a fixed order that the SQL from createQuery depends on.
            // Placeholders are 1-based: id at 1, front image path at 2, back image path at 3, id
            // type at 4, second-id flag at 5, scan step at 6, capture type at 7, completed at 8
            // and synced at 9.
            private void bindEntity(SupportSQLiteStatement statement, IdScanEntity entity) {
                // The id is not read through a getter. It comes from IdScanEntity.dispatch, called
                // with the entity packed in an Object array, two fixed ints and the entity's
                // identity hash. The result is cast to Long and unboxed, so a null return would
                // throw NullPointerException.
                statement.bindLong(1,
                        ((Long) IdScanEntity.dispatch(new Object[]{entity}, 1605294992, -1605294992,
                        System.identityHashCode(entity))).longValue());
                // Nullable text columns are bound explicitly: a null getter result becomes SQL
                // NULL through bindNull instead of being passed to bindString.
                if (entity.getFrontIdImagePath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFrontIdImagePath());
                }
                if (entity.getBackIdImagePath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getBackIdImagePath());
                }
                if (entity.getIdType() == null) {
                    int i = flowHigh + 51;
                    flowLow = i % 128;
                    if (i % 2 != 0) {
                        statement.bindNull(2);
                    } else {
                        statement.bindNull(4);
                    }
                } else {
                    statement.bindString(4, entity.getIdType());
                }
                // The boolean is stored as an integer. i starts at 0 and becomes 1 only when
                // isSecondId() is true, so true binds 1 and false binds 0 at position 5.
                boolean processed = entity.isSecondId();
                int i = 0;
                if (!processed) {
                    int i1 = flowHigh + 31;
                    flowLow = i1 % 128;
                    int i2 = i1 % 2;
                } else {
                    i = 1;
                }
                statement.bindLong(5, i);
                if (entity.getScanStep() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getScanStep());
                }
                // CaptureTypeConverter.fromCaptureType turns the enum into a number for an integer
                // column. The read paths reverse it with toCaptureType, so the two must stay
                // inverse for values to round-trip.
                statement.bindLong(7, CaptureTypeConverter.fromCaptureType(entity.getCaptureType()));
                // The flags at 8 and 9 are written as 1L or 0L. Both readers treat any non-zero
                // integer as true.
                statement.bindLong(8, entity.isCompleted() ? 1L : 0L);
                statement.bindLong(9, entity.isSynced() ? 1L : 0L);
            }

            // Rebuilds a string from the encoded character table and the key set.
            private static void decodeString(String s, boolean reverse, int[] keys, Object[] result) {
                // The whole body sits in one try, so any Throwable, checked or not, is rethrown
                // unchanged through sneakyThrow and the method needs no throws clause.
                try {
                    Object o = s;
                    // When s is present, its bytes become a per-position mask. A null s leaves the
                    // mask null, and the mixing pass below is then skipped entirely.
                    if (s != null) {
                        int i = decoderFlowHigh + 23;
                        decoderFlowLow = i % 128;
                        if (i % 2 != 0) {
                            o = s.getBytes("");
                            int i1 = 82 / 0;
                        } else {
                            o = s.getBytes("");
                        }
                    }
                    // mask is indexed by output position during the mixing pass, so a non-null
                    // mask must be at least count bytes long.
                    byte[] mask = (byte[]) o;
                    StringDecodeState state = new StringDecodeState();
                    // keys holds the decode parameters in fixed slots: 0 is the start offset into
                    // the table, 1 the number of characters, 2 the shift amount, 3 the left
                    // rotation. keys[4] is also read in one branch of the shift pass.
                    int offset = keys[0];
                    int count = keys[1];
                    int shift = keys[2];
                    int rotation = keys[3];
                    // First pass: each table character is sent through a cached single-argument
                    // static method, and the results form a new array used for this call only. The
                    // static charTable itself is not changed.
                    char[] chars = charTable;
                    Throwable e;
                    l1: {
                        if (chars != null) {
                            int length = chars.length;
                            char[] decoded = new char[length];
                            for (int i4 = 0; i4 < length; i4++) {
                                int i5 = decoderFlowHigh + 51;
                                decoderFlowLow = i5 % 128;
                                int i6 = i5 % 2;
                                char c = chars[i4];
                                char charValue;
                                try {
                                    Object[] args = {(int) c};
                                    // Reflective methods are memoised in MethodCache.cache under
                                    // fixed integer keys. On a miss, the owning class comes from
                                    // MethodCache.loadClass with three computed arguments, and the
                                    // Method is looked up and stored so later calls reuse it.
                                    Object method = MethodCache.cache.get(551259601);
                                    if (method == null) {
                                        char c1 = (char) (48 - AndroidCharacter.getMirror('0'));
                                        int i7 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 72;
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        method = ((Class<?>) MethodCache.loadClass(c1, i7,
                                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                                + 120)).getMethod("", int.class);
                                        MethodCache.cache.put(551259601, method);
                                    }
                                    // The receiver is null because the target is static.
                                    // Method.invoke wraps anything the target throws in
                                    // InvocationTargetException, so the catch keeps the Throwable
                                    // and the code after the block unwraps its cause.
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    // Leaving the labelled block carries the failure to the shared
                                    // rethrow code after it, instead of storing a partial result.
                                    e = e1;
                                    break l1;
                                }
                                decoded[i4] = charValue;
                            }
                            chars = decoded;
                        }
                        // Copies count characters starting at offset. System.arraycopy throws
                        // IndexOutOfBoundsException if offset + count exceeds the table length, so
                        // keys[0] and keys[1] must fit inside it.
                        char[] buffer = new char[count];
                        System.arraycopy(chars, offset, buffer, 0, count);
                        // Mixing pass: each character is combined with the previous mixed
                        // character c, which starts at the zero char. One of two cached
                        // two-argument methods is used, chosen by the mask byte at that position,
                        // so each output depends on all earlier ones.
                        if (mask != null) {
                            char[] mixed = new char[count];
                            state.index = 0;
                            char c = '\0';
                            while (state.index < count) {
                                // Only a mask byte of exactly 1 selects this method. Any other
                                // value, including 0, takes the else branch.
                                if (mask[state.index] == 1) {
                                    int i4 = decoderFlowLow + 21;
                                    decoderFlowHigh = i4 % 128;
                                    int i5 = i4 % 2;
                                    int i6 = state.index;
                                    char c1 = buffer[state.index];
                                    char charValue;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) c;
                                        args[0] = (int) c1;
                                        Object method = MethodCache.cache.get(-630908367);
                                        if (method == null) {
                                            method = ((Class<?>) MethodCache.loadClass((char) View.resolveSize(0,
                                                    0), 75 - (ViewConfiguration.getEdgeSlop() >> 16),
                                                    267 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                                    .getMethod("", int.class, int.class);
                                            MethodCache.cache.put(-630908367, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break l1;
                                    }
                                    mixed[i6] = charValue;
                                } else {
                                    int i4 = state.index;
                                    char c1 = buffer[state.index];
                                    char charValue;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) c;
                                        args[0] = (int) c1;
                                        Object method = MethodCache.cache.get(-1193249630);
                                        if (method == null) {
                                            Class<?> owner = (Class<?>) MethodCache.loadClass((char) (-16777216
                                                    - Color.rgb(0, 0, 0)), 90 - View.getDefaultSize(0, 0),
                                                    1608 - (android.os.Process.myPid() >> 22));
                                            byte b = (byte) 0;
                                            byte b1 = (byte) (b - 1);
                                            Object[] name = new Object[1];
                                            decodeName(b, b1, (byte) (b1 + 1), name);
                                            method = owner.getMethod((String) name[0], int.class, int.class);
                                            MethodCache.cache.put(-1193249630, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break l1;
                                    }
                                    mixed[i4] = charValue;
                                }
                                // c carries the character just produced into the next step, which
                                // chains the positions together.
                                c = mixed[state.index];
                                try {
                                    // Nothing in this loop increments state.index directly. The
                                    // loop can only finish because this call receives state and
                                    // moves its index forward.
                                    Object[] args = {state, state};
                                    Object method = MethodCache.cache.get(61910177);
                                    if (method == null) {
                                        Class<?> owner = (Class<?>) MethodCache.loadClass((char) (ExpandableListView.getPackedPositionChild(0L)
                                                + 7809), TextUtils.indexOf("", '0') + 85,
                                                1086 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                        byte b = (byte) (nameSeed & 1);
                                        byte b1 = (byte) -b;
                                        Object[] name = new Object[1];
                                        decodeName(b, b1, (byte) (b1 + 1), name);
                                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                                        MethodCache.cache.put(61910177, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                int i4 = decoderFlowLow + 9;
                                decoderFlowHigh = i4 % 128;
                                int i5 = i4 % 2;
                            }
                            buffer = mixed;
                        }
                        // Left rotation by rotation places. For count 5 and rotation 2, "abcde" is
                        // copied, its first 2 characters go to positions 3..4 and the other 3 to
                        // positions 0..2, giving "cdeab". A rotation larger than count makes
                        // arraycopy throw.
                        if (rotation > 0) {
                            char[] copy = new char[count];
                            System.arraycopy(buffer, 0, copy, 0, count);
                            int i4 = count - rotation;
                            System.arraycopy(copy, 0, buffer, i4, rotation);
                            System.arraycopy(copy, rotation, buffer, 0, i4);
                        }
                        // Optional reversal into a new array; for example "cdeab" becomes "baedc".
                        // It runs after rotation, and swapping the two steps would change the
                        // result.
                        if (reverse) {
                            char[] reversed = new char[count];
                            state.index = 0;
                            while (state.index < count) {
                                reversed[state.index] = buffer[count - state.index - 1];
                                state.index++;
                            }
                            buffer = reversed;
                        }
                        // The final pass runs only for a positive shift. The arithmetic applied at
                        // each position is chosen by the parity of the decoder counter.
                        if (shift > 0) {
                            state.index = 0;
                            while (state.index < count) {
                                int i4 = decoderFlowLow + 51;
                                decoderFlowHigh = i4 % 128;
                                int i5;
                                if (i4 % 2 == 0) {
                                    buffer[state.index] = (char) (buffer[state.index] << keys[4]);
                                    i5 = state.index;
                                } else {
                                    buffer[state.index] = (char) (buffer[state.index] - keys[2]);
                                    i5 = state.index + 1;
                                }
                                state.index = i5;
                            }
                        }
                        // Only a fully processed buffer reaches result[0]. Callers read the
                        // decoded string back from that one-element array.
                        result[0] = new String(buffer);
                        return;
                    }
                    // For reflective failures the real exception is the cause, so the cause is
                    // rethrown in preference to the wrapper; the wrapper itself is thrown only
                    // when it has no cause.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable undeclared) {
                    throw IdScanDao_Impl.sneakyThrow(undeclared);
                }
            }

            // Rebuilds a reflective method name from the byte table.
            private static void decodeName(int i, short s, short s1, Object[] result) {
                // The output length is 1 - s1 * 4 bytes: s1 = 0 gives one byte and s1 = -1 gives
                // five. The table cursor i2 starts at s + 4 and moves one step before each read,
                // so the first entry read is bs[s + 5].
                int i1 = 1 - s1 * 4;
                int i2 = s + 4;
                byte[] bs = nameTable;
                // The first byte is i + 67, and each later byte is the previous value minus the
                // next table entry, a running-difference decode.
                int i3 = i + 67;
                byte[] bs1 = new byte[i1];
                int i4;
                // Without a table, the start value is computed before the loop as i1 - (i + 67)
                // instead.
                if (bs == null) {
                    i3 = -i3 + i1;
                    i4 = 0;
                } else {
                    i4 = 0;
                }
                while (true) {
                    int i5 = i4 + 1;
                    i2++;
                    bs1[i4] = (byte) i3;
                    if (i5 == i1) {
                        // String(byte[], int) with a high byte of 0 maps each byte to the char
                        // with the same low 8 bits, so the name is built from values 0..255
                        // without a charset.
                        result[0] = new String(bs1, 0);
                        return;
                    }
                    i3 = -bs[i2] + i3;
                    i4 = i5;
                }
            }

            // Called from the static initializer after nameSeed is zeroed. It assigns the table
            // and sets nameSeed to 95.
            static void initNameTable() {
                nameTable = new byte[]{};
                nameSeed = 95;
            }
        };
        // Helper whose handle method update calls. Its createQuery text is rebuilt at run time,
        // and its bind fills ten placeholders from the entity.
        this.__deletionAdapterOfIdScanEntity = new EntityDeletionOrUpdateAdapter<IdScanEntity>(roomDatabase) {
            private static byte[] nameTable = null;
            private static int nameSeed;
            private static int decoderFlowLow;
            private static int decoderFlowHigh;
            private static int flowLow;
            private static int flowHigh;
            private static long longKey;
            private static int intKey;
            private static char charKey;

            static {
                nameSeed = 0;
                initNameTable();
                decoderFlowLow = 0;
                decoderFlowHigh = 1;
                flowLow = 0;
                flowHigh = 1;
                // Key constants for this helper's decodeString. Each is XORed with the same 64-bit
                // literal before use, and only the low 16 bits of the combined value survive into
                // each output character.
                longKey = -1801298758534808918L;
                intKey = 1617875562;
                charKey = '\ud26a';
            }

            // Room calls this for each entity passed to handle. bindEntity does the binding; the
            // counter updates around it only choose branches by parity.
            @Override
            public void bind(SupportSQLiteStatement statement, IdScanEntity entity) {
                int i = flowHigh + 91;
                flowLow = i % 128;
                int i1 = i % 2;
                bindEntity(statement, entity);
                int i2 = flowHigh + 67;
                flowLow = i2 % 128;
                if (i2 % 2 != 0) {
                    int i3 = 52 / 0;
                }
            }

            @Override
            public String createQuery() {
                int i = flowHigh + 79;
                flowLow = i % 128;
                Object o;
                if (i % 2 != 0) {
                    char c = (char) TextUtils.getTrimmedLength("");
                    int i1 = -2085382274 - View.resolveSize(1, 1);
                    Object[] result = new Object[1];
                    decodeString("",
                            "",
                            c, "", i1, result);
                    o = result[0];
                } else {
                    char c = (char) TextUtils.getTrimmedLength("");
                    int i1 = -2085382274 - View.resolveSize(0, 0);
                    Object[] result = new Object[1];
                    decodeString("",
                            "",
                            c, "", i1, result);
                    o = result[0];
                }
                String s = ((String) o).intern();
                int i1 = flowLow + 71;
                flowHigh = i1 % 128;
                int i2 = i1 % 2;
                return s;
            }

            // Binds the same first nine values as the insert helper, and also binds the id a
            // second time at position 10, so the id value appears in the statement twice.
            private void bindEntity(SupportSQLiteStatement statement, IdScanEntity entity) {
                int i = flowHigh + 81;
                flowLow = i % 128;
                int i1 = i % 2;
                int i2 = 1;
                // The labelled block lets a non-null front path skip the shared bindNull(2) below.
                // break l1 jumps past it, while a null path falls through to it.
                l1: {
                    if (i1 != 0) {
                        statement.bindLong(0,
                                ((Long) IdScanEntity.dispatch(new Object[]{entity}, 1605294992, -1605294992,
                                System.identityHashCode(entity))).longValue());
                        if (entity.getFrontIdImagePath() != null) {
                            statement.bindString(2, entity.getFrontIdImagePath());
                            break l1;
                        }
                    } else {
                        statement.bindLong(1,
                                ((Long) IdScanEntity.dispatch(new Object[]{entity}, 1605294992, -1605294992,
                                System.identityHashCode(entity))).longValue());
                        if (entity.getFrontIdImagePath() != null) {
                            statement.bindString(2, entity.getFrontIdImagePath());
                            break l1;
                        }
                    }
                    statement.bindNull(2);
                    int i3 = flowLow + 23;
                    flowHigh = i3 % 128;
                    int i4 = i3 % 2;
                }
                // Back path, id type and scan step use the same null check, leaving placeholders
                // 3, 4 and 6 as SQL NULL for missing values.
                if (entity.getBackIdImagePath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getBackIdImagePath());
                }
                if (entity.getIdType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getIdType());
                }
                if (entity.isSecondId()) {
                    int i3 = flowHigh + 113;
                    flowLow = i3 % 128;
                    if (i3 % 2 != 0) {
                        i2 = 0;
                    }
                } else {
                    i2 = 0;
                }
                statement.bindLong(5, i2);
                if (entity.getScanStep() == null) {
                    int i3 = flowHigh + 25;
                    flowLow = i3 % 128;
                    int i4 = i3 % 2;
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getScanStep());
                }
                // Capture type and the completed and synced flags are bound exactly as in the
                // insert helper, so both statements use the same encoding.
                statement.bindLong(7, CaptureTypeConverter.fromCaptureType(entity.getCaptureType()));
                statement.bindLong(8, entity.isCompleted() ? 1L : 0L);
                statement.bindLong(9, entity.isSynced() ? 1L : 0L);
                // Position 10 gets a second id lookup through IdScanEntity.dispatch with the same
                // arguments as the first.
                statement.bindLong(10,
                        ((Long) IdScanEntity.dispatch(new Object[]{entity}, 1605294992, -1605294992,
                        System.identityHashCode(entity))).longValue());
            }

            // Rebuilds a string by mixing the input with the seed and table characters.
            private static void decodeString(String seedText, String input, char seedMask, String tableText,
                    int tableOffset, Object[] result) {
                // All three strings are turned into char arrays up front. A null tableText, input
                // or seedText leaves its array null, and the later length reads then throw
                // NullPointerException, so all three must be non-null.
                try {
                    int i1 = decoderFlowHigh + 69;
                    decoderFlowLow = i1 % 128;
                    Object o;
                    if (i1 % 2 != 0) {
                        int i2 = 5 / 0;
                        if (tableText == null) {
                            o = tableText;
                        } else {
                            o = tableText.toCharArray();
                        }
                    } else if (tableText == null) {
                        o = tableText;
                    } else {
                        o = tableText.toCharArray();
                    }
                    char[] table = (char[]) o;
                    char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
                    Object o1;
                    if (seedText != null) {
                        int i2 = decoderFlowHigh + 57;
                        decoderFlowLow = i2 % 128;
                        if (i2 % 2 != 0) {
                            o1 = seedText.toCharArray();
                            int i3 = 9 / 0;
                        } else {
                            o1 = seedText.toCharArray();
                        }
                    } else {
                        o1 = seedText;
                    }
                    char[] seed = (char[]) o1;
                    // State object shared with the reflective helpers. They read and write its
                    // index and mixed fields, so the same instance must be passed to every call
                    // for one character.
                    CharMixState state = new CharMixState();
                    // Working copies keep the callers' strings unchanged; only the copies receive
                    // the key tweaks and per-character rewrites.
                    int length = seed.length;
                    char[] seedCopy = new char[length];
                    int length1 = table.length;
                    char[] tableCopy = new char[length1];
                    System.arraycopy(seed, 0, seedCopy, 0, length);
                    System.arraycopy(table, 0, tableCopy, 0, length1);
                    // seedMask changes the first seed character and tableOffset is added to the
                    // third table character. The seed therefore needs at least 1 character and the
                    // table at least 3.
                    seedCopy[0] ^= seedMask;
                    tableCopy[2] += (char) tableOffset;
                    int length2 = inputChars.length;
                    char[] output = new char[length2];
                    state.index = 0;
                    // Produces one output character per input character. The loop stops once
                    // state.index reaches the input length.
                    while (state.index < length2) {
                        int i2 = decoderFlowLow + 65;
                        decoderFlowHigh = i2 % 128;
                        int i3 = i2 % 2;
                        Throwable e;
                        l2: {
                            int intValue;
                            int intValue1;
                            try {
                                // Two cached single-argument methods derive indices from state.
                                // intValue selects a table character and intValue1 selects which
                                // seed and table slots are rewritten, so both must stay within the
                                // copies' bounds.
                                Object[] args = {state};
                                Object method = MethodCache.cache.get(-1061146696);
                                if (method == null) {
                                    Class<?> owner = (Class<?>) MethodCache.loadClass((char) View.combineMeasuredStates(0,
                                            0), ImageFormat.getBitsPerPixel(0) + 47,
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 2073);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b - 1);
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) (b1 + 1), name);
                                    method = owner.getMethod((String) name[0], Object.class);
                                    MethodCache.cache.put(-1061146696, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                                Object[] otherArgs = {state};
                                Object otherMethod = MethodCache.cache.get(-245091717);
                                if (otherMethod == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class<?> owner = (Class<?>) MethodCache.loadClass((char) ((scrollFriction
                                            > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 39,
                                            2533 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                    byte b = (byte) 1;
                                    byte b1 = (byte) -b;
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) (b1 + 1), name);
                                    otherMethod = owner.getMethod((String) name[0], Object.class);
                                    MethodCache.cache.put(-245091717, otherMethod);
                                }
                                intValue1 = (Integer) ((Method) otherMethod).invoke(null, otherArgs);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            // Seed characters are used cyclically by position: index 5 reads
                            // seedCopy[5 % 4], which is seedCopy[1]. The seed must therefore hold
                            // at least four characters, and the value is scaled by 32718 before
                            // being passed on.
                            int i4 = seedCopy[state.index % 4] * 32718;
                            char c1 = tableCopy[intValue];
                            try {
                                // This call receives state, the scaled seed value and the table
                                // character, and returns nothing. Its effect is what it writes
                                // into state, including the mixed field read a few steps later.
                                Object[] args = new Object[3];
                                args[2] = (int) c1;
                                args[1] = i4;
                                args[0] = state;
                                Object method = MethodCache.cache.get(-1807552047);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class<?>) MethodCache.loadClass((char) (20213
                                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                            74 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 193))
                                            .getMethod("", Object.class, int.class, int.class);
                                    MethodCache.cache.put(-1807552047, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            // A second combination, of the scaled seed at intValue1 and the same
                            // table character, returns a new char that replaces
                            // tableCopy[intValue1]. The table therefore changes as characters are
                            // produced.
                            int i5 = seedCopy[intValue1] * 32718;
                            char c2 = tableCopy[intValue];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c2;
                                args[0] = i5;
                                Object method = MethodCache.cache.get(1613469844);
                                if (method == null) {
                                    char c3 = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 42105);
                                    int i6 = TextUtils.getCapsMode("", 0, 0) + 52;
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class<?> owner = (Class<?>) MethodCache.loadClass(c3,
                                            i6,
                                            2845 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                    byte b = (byte) (nameSeed >>> 2);
                                    byte b1 = (byte) (b - 3);
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) (b1 + 1), name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    MethodCache.cache.put(1613469844, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            tableCopy[intValue1] = charValue;
                            // state.mixed, set by the earlier call, replaces the seed slot before
                            // use, so each output is built from the freshly updated seed.
                            seedCopy[intValue1] = state.mixed;
                            int index = state.index;
                            char c3 = inputChars[state.index];
                            // The output char is the updated seed slot XOR the input char XOR the
                            // three key constants. Because XOR works bit by bit, only the low 16
                            // bits of each term decide the char left after the casts.
                            long l = seedCopy[intValue1] ^ c3 ^ (longKey ^ 0x40e4b3fc606ed26aL);
                            output[index] = (char) (int) ((int) (intKey ^ 0x40e4b3fc606ed26aL) ^ l
                                    ^ (char) (int) (charKey ^ 0x40e4b3fc606ed26aL));
                            state.index++;
                            continue;
                        }
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Reached only after every input position is processed. A reflective failure
                    // instead leaves the labelled block and goes to the cause-unwrapping code.
                    result[0] = new String(output);
                } catch (Throwable undeclared) {
                    throw IdScanDao_Impl.sneakyThrow(undeclared);
                }
            }

            // Rebuilds a reflective method name from the byte table.
            private static void decodeName(byte b, byte b1, int i, Object[] result) {
                // The start byte is b + 102, and the output holds i * 2 + 1 bytes: i = 0 gives one
                // byte and i = 1 gives three. The cursor i3 begins at b1 + 4 and moves one step
                // before each table read.
                int i1 = b + 102;
                int i2 = i * 2;
                byte[] bs = nameTable;
                int i3 = b1 + 4;
                byte[] bs1 = new byte[i2 + 1];
                int i4 = -1;
                // Without a table, the start value becomes i3 - (b + 102) instead.
                if (bs == null) {
                    i1 = -i1 + i3;
                    i4 = -1;
                }
                while (true) {
                    i4++;
                    bs1[i4] = (byte) i1;
                    i3++;
                    if (i4 == i2) {
                        result[0] = new String(bs1, 0);
                        return;
                    }
                    // Each further byte subtracts the next table entry from the running value.
                    i1 = -bs[i3] + i1;
                }
            }

            // Assigns this helper's table and sets nameSeed to 10. decodeString uses it as
            // nameSeed >>> 2 for one method name, which gives 2.
            static void initNameTable() {
                nameTable = new byte[]{};
                nameSeed = 10;
            }
        };
        // Shared statement for deleteAll. Its SQL comes from createQuery when the statement is
        // first compiled, and the compiled statement is reused while it is not in use.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            private static byte[] nameTable = null;
            private static int nameSeed = 0;
            private static int decoderFlowLow;
            private static int decoderFlowHigh;
            private static int flowLow;
            private static int flowHigh;
            private static long longKey;
            private static int intKey;
            private static char charKey;

            static {
                // nameSeed is 0 from its declaration and is then set to 185 by initNameTable. The
                // counters and three key constants follow.
                initNameTable();
                decoderFlowLow = 0;
                decoderFlowHigh = 1;
                flowLow = 0;
                flowHigh = 1;
                longKey = 4676060209648423530L;
                intKey = 1617875562;
                charKey = '\uabc4';
            }

            // Rebuilds a string by mixing the input with the seed and table characters.
            private static void decodeString(String seedText, String input, char seedMask, String tableText,
                    int tableOffset, Object[] result) {
                try {
                    // Same character-mixing decoder as in the update helper, with this class's own
                    // key constants. The difference lies only in how the reflective methods are
                    // located and which decodeName arguments are used.
                    int i1 = decoderFlowHigh;
                    int i2 = i1 + 105;
                    decoderFlowLow = i2 % 128;
                    int i3 = i2 % 2;
                    Object o;
                    if (tableText != null) {
                        i1 += 97;
                        decoderFlowLow = i1 % 128;
                        if (i1 % 2 != 0) {
                            o = tableText.toCharArray();
                            int i4 = 32 / 0;
                        } else {
                            o = tableText.toCharArray();
                        }
                    } else {
                        o = tableText;
                    }
                    char[] table = (char[]) o;
                    char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
                    char[] seed = (char[]) (seedText != null ? seedText.toCharArray() : seedText);
                    // The seed and table copies get the same tweaks as in the update helper:
                    // seedCopy[0] is XORed with seedMask and tableOffset is added to tableCopy[2].
                    CharMixState state = new CharMixState();
                    int length = seed.length;
                    char[] seedCopy = new char[length];
                    int length1 = table.length;
                    char[] tableCopy = new char[length1];
                    System.arraycopy(seed, 0, seedCopy, 0, length);
                    System.arraycopy(table, 0, tableCopy, 0, length1);
                    seedCopy[0] ^= seedMask;
                    tableCopy[2] += (char) tableOffset;
                    int length2 = inputChars.length;
                    char[] output = new char[length2];
                    state.index = 0;
                    int i4 = decoderFlowHigh + 9;
                    decoderFlowLow = i4 % 128;
                    int i5 = i4 % 2;
                    // The per-character steps match the update helper: two index lookups from
                    // state, a state update from the cyclic seed slot, a table rewrite at
                    // intValue1, and a seed rewrite from state.mixed.
                    while (state.index < length2) {
                        Throwable e;
                        l2: {
                            int intValue;
                            int intValue1;
                            try {
                                Object[] args = {state};
                                Object method = MethodCache.cache.get(-1061146696);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class<?> owner = (Class<?>) MethodCache.loadClass((char) (1
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 46,
                                            2071 - TextUtils.indexOf("", '0'));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 2);
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) (b1 - 3), name);
                                    method = owner.getMethod((String) name[0], Object.class);
                                    MethodCache.cache.put(-1061146696, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                                Object[] otherArgs = {state};
                                Object otherMethod = MethodCache.cache.get(-245091717);
                                if (otherMethod == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class<?> owner = (Class<?>) MethodCache.loadClass((char) ((currentThreadTimeMillis
                                            < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 39, 2533 - Color.blue(0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 1);
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) -b1, name);
                                    otherMethod = owner.getMethod((String) name[0], Object.class);
                                    MethodCache.cache.put(-245091717, otherMethod);
                                }
                                intValue1 = (Integer) ((Method) otherMethod).invoke(null, otherArgs);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            int i6 = seedCopy[state.index % 4] * 32718;
                            char c1 = tableCopy[intValue];
                            try {
                                Object[] args = new Object[3];
                                args[2] = (int) c1;
                                args[1] = i6;
                                args[0] = state;
                                Object method = MethodCache.cache.get(-1807552047);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class<?>) MethodCache.loadClass((char) (20213
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                            74 - Drawable.resolveOpacity(0, 0), 193 - Drawable.resolveOpacity(0, 0)))
                                            .getMethod("", Object.class, int.class, int.class);
                                    MethodCache.cache.put(-1807552047, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            int i7 = seedCopy[intValue1] * 32718;
                            char c2 = tableCopy[intValue];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c2;
                                args[0] = i7;
                                Object method = MethodCache.cache.get(1613469844);
                                if (method == null) {
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class<?> owner = (Class<?>) MethodCache.loadClass((char) ((convertQuartSecToDecDegrees
                                            > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 42105),
                                            52 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            (convertQuartSecToDecDegrees1 > 0.0 ? 1
                                            : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1) + 2845);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) (b1 - 1), name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    MethodCache.cache.put(1613469844, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            tableCopy[intValue1] = charValue;
                            seedCopy[intValue1] = state.mixed;
                            int index = state.index;
                            char c3 = inputChars[state.index];
                            // The output is one XOR chain of the seed slot, the input char and the
                            // three keys, truncated to 16 bits. The order of the XOR terms does
                            // not affect the result.
                            output[index] = (char) (int) (seedCopy[intValue1] ^ c3 ^ (longKey ^ 0x40e4b3fc606ed26aL)
                                    ^ (int) (intKey ^ 0x40e4b3fc606ed26aL)
                                    ^ (char) (int) (charKey ^ 0x40e4b3fc606ed26aL));
                            state.index++;
                            continue;
                        }
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    result[0] = new String(output);
                } catch (Throwable undeclared) {
                    throw IdScanDao_Impl.sneakyThrow(undeclared);
                }
            }

            @Override
            public String createQuery() {
                int i = flowHigh + 53;
                flowLow = i % 128;
                int i1 = i % 2;
                TextUtils.indexOf("", "", 0);
                View.getDefaultSize(0, 0);
                char c = (char) (36462 - View.resolveSize(0, 0));
                int i2 = 1692614928 - (ViewConfiguration.getLongPressTimeout() >> 16);
                Object[] result = new Object[1];
                decodeString("",
                        "",
                        c, "", i2, result);
                String s = ((String) result[0]).intern();
                int i3 = flowHigh + 77;
                flowLow = i3 % 128;
                int i4 = i3 % 2;
                return s;
            }

            // Rebuilds a reflective method name from the byte table.
            private static void decodeName(int i, short s, short s1, Object[] result) {
                // The output length is i * 3 + 1 bytes (i = 1 gives 4) and the first byte is 104 -
                // s. The table cursor starts at s1 + 4 and moves one step before each read.
                int i1 = s1 + 4;
                byte[] bs = nameTable;
                int i2 = i * 3;
                int i3 = 104 - s;
                byte[] bs1 = new byte[i2 + 1];
                int i4;
                // Without a table, the start value becomes i * 3 - (s1 + 4) instead.
                if (bs == null) {
                    i3 = i2 + -i1;
                    i4 = 0;
                } else {
                    i4 = 0;
                }
                while (true) {
                    i1++;
                    bs1[i4] = (byte) i3;
                    if (i4 == i2) {
                        result[0] = new String(bs1, 0);
                        return;
                    }
                    byte b = bs[i1];
                    i4++;
                    // Running-difference decode: each byte is the previous value minus the next
                    // table entry.
                    i3 += -b;
                }
            }

            // Assigns this helper's table and sets nameSeed to 185.
            static void initNameTable() {
                nameTable = new byte[]{};
                nameSeed = 185;
            }
        };
    }

    /**
     * Builds the insert but does not run it. Single.fromCallable defers the Callable until
     * subscription, and each subscription performs its own insert.
     */
    private static Object createInsertSingle(Object[] args) {
        // args is the array packed by insertIdScan: index 0 is the DAO whose helpers are used, and
        // index 1 is the entity to insert.
        IdScanDao_Impl impl = (IdScanDao_Impl) args[0];
        IdScanEntity entity = (IdScanEntity) args[1];
        Single<Long> single = Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The insert runs in a transaction. setTransactionSuccessful is reached only when
                // insertAndReturnId returns, so an exception leaves the transaction unmarked and
                // endTransaction rolls it back; endTransaction is in finally, so the transaction
                // is always closed.
                impl.__db.beginTransaction();
                try {
                    long id = impl.__insertionAdapterOfIdScanEntity.insertAndReturnId(entity);
                    impl.__db.setTransactionSuccessful();
                    // The value returned by insertAndReturnId for the inserted row is emitted by
                    // the Single as a boxed Long.
                    return id;
                } finally {
                    impl.__db.endTransaction();
                }
            }
        });
        int i = flowLow + 11;
        flowHigh = i % 128;
        if (i % 2 == 0) {
            int i1 = 25 / 0;
        }
        return single;
    }

    @Override
    public final Completable update(IdScanEntity idScanEntity) {
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            private static int flowHigh = 1;
            private static int flowLow;

            // Entry point used by Completable.fromCallable. It delegates to runUpdate and passes
            // back its null result.
            @Override
            public Void call() throws Exception {
                int i = flowLow + 63;
                flowHigh = i % 128;
                int i1 = i % 2;
                Void result = runUpdate();
                int i2 = flowHigh + 89;
                flowLow = i2 % 128;
                int i3 = i2 % 2;
                return result;
            }

            // The entity is captured from update's parameter. The adapter binds and executes it
            // inside a transaction that commits only when handle returns normally.
            private Void runUpdate() throws Exception {
                int i2 = flowLow + 41;
                flowHigh = i2 % 128;
                int i3 = i2 % 2;
                __db.beginTransaction();
                try {
                    __deletionAdapterOfIdScanEntity.handle(idScanEntity);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                int i4 = flowHigh + 47;
                flowLow = i4 % 128;
                int i5 = i4 % 2;
                return null;
            }
        });
        int i = flowLow + 111;
        flowHigh = i % 128;
        if (i % 2 == 0) {
            int i1 = 23 / 0;
        }
        return completable;
    }

    // Rebuilds a string from the encoded character table and the key set.
    private static void decodeString(String s, boolean reverse, int[] keys, Object[] result) {
        // Same pipeline as the insert helper's decoder: optional table transform, slice, mask
        // mixing, rotation, reversal and shift. It works on IdScanDao_Impl.charTable and the outer
        // nameSeed, and getIdScanById and getFilesForDeletion call it for their SQL text.
        try {
            // A null s gives a null mask, which skips mixing. Otherwise the mask bytes choose the
            // mixing method position by position.
            byte[] mask = (byte[]) (s != null ? s.getBytes("") : s);
            StringDecodeState state = new StringDecodeState();
            int offset = keys[0];
            int count = keys[1];
            int shift = keys[2];
            int rotation = keys[3];
            char[] chars = IdScanDao_Impl.charTable;
            Throwable e;
            l1: {
                if (chars != null) {
                    int i4 = decoderFlowLow + 103;
                    decoderFlowHigh = i4 % 128;
                    int length;
                    char[] decoded;
                    int i5;
                    if (i4 % 2 == 0) {
                        length = chars.length;
                        decoded = new char[length];
                        i5 = 1;
                    } else {
                        length = chars.length;
                        decoded = new char[length];
                        i5 = 0;
                    }
                    for (; i5 < length; i5++) {
                        char c = chars[i5];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = MethodCache.cache.get(551259601);
                            if (method == null) {
                                method = ((Class<?>) MethodCache.loadClass((char) TextUtils.getCapsMode("",
                                        0, 0), Color.argb(0, 0, 0, 0) + 72, (KeyEvent.getMaxKeyCode() >> 16) + 121))
                                        .getMethod("", int.class);
                                MethodCache.cache.put(551259601, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        decoded[i5] = charValue;
                    }
                    chars = decoded;
                }
                // The slice must lie inside the table, possibly transformed. If offset + count is
                // greater than its length, System.arraycopy throws.
                char[] buffer = new char[count];
                System.arraycopy(chars, offset, buffer, 0, count);
                if (mask != null) {
                    char[] mixed = new char[count];
                    state.index = 0;
                    int i4 = decoderFlowHigh + 99;
                    decoderFlowLow = i4 % 128;
                    int i5 = i4 % 2;
                    char c = '\0';
                    // The loop body never increments state.index itself. The loop ends only
                    // because the reflective call at the end of each pass advances it through the
                    // shared state object.
                    while (state.index < count) {
                        if (mask[state.index] == 1) {
                            int i6 = decoderFlowHigh + 51;
                            decoderFlowLow = i6 % 128;
                            if (i6 % 2 != 0) {
                                int i7 = state.index;
                                char c1 = buffer[state.index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) c;
                                    args[0] = (int) c1;
                                    Object method = MethodCache.cache.get(-630908367);
                                    if (method == null) {
                                        method = ((Class<?>) MethodCache.loadClass((char) (ViewConfiguration.getLongPressTimeout()
                                                >> 16), View.MeasureSpec.makeMeasureSpec(0, 0) + 75,
                                                267 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                                .getMethod("", int.class, int.class);
                                        MethodCache.cache.put(-630908367, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                mixed[i7] = charValue;
                                throw null;
                            }
                            int i7 = state.index;
                            char c1 = buffer[state.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c;
                                args[0] = (int) c1;
                                Object method = MethodCache.cache.get(-630908367);
                                if (method == null) {
                                    char c2 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                                    int i8 = ExpandableListView.getPackedPositionType(0L) + 75;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class<?>) MethodCache.loadClass(c2, i8,
                                            268 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                            .getMethod("", int.class, int.class);
                                    MethodCache.cache.put(-630908367, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            mixed[i7] = charValue;
                        } else {
                            int i6 = state.index;
                            char c1 = buffer[state.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c;
                                args[0] = (int) c1;
                                // Mask bytes other than 1 use a separate cached method, whose name
                                // decodeName rebuilds from nameSeed & 7. With nameSeed at 57 that
                                // value is 1, and b1 becomes 0.
                                Object method = MethodCache.cache.get(-1193249630);
                                if (method == null) {
                                    Class<?> owner = (Class<?>) MethodCache.loadClass((char) (ViewConfiguration.getTapTimeout()
                                            >> 16), 90 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                            1608 - ExpandableListView.getPackedPositionGroup(0L));
                                    byte b = (byte) (nameSeed & 7);
                                    byte b1 = (byte) (b - 1);
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) b1, name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    MethodCache.cache.put(-1193249630, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            mixed[i6] = charValue;
                        }
                        // The character just written becomes the chaining input for the next
                        // position.
                        c = mixed[state.index];
                        try {
                            Object[] args = {state, state};
                            Object method = MethodCache.cache.get(61910177);
                            if (method == null) {
                                Class<?> owner = (Class<?>) MethodCache.loadClass((char) (7807
                                        - TextUtils.indexOf("", '0')), TextUtils.lastIndexOf("", '0', 0, 0) + 85,
                                        1086 - Drawable.resolveOpacity(0, 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) b1, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.cache.put(61910177, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                    }
                    buffer = mixed;
                }
                int i4;
                // Left rotation by rotation places, as in the insert helper. i4 is set to 0 on
                // both paths, so the reversal loop below starts from the first position.
                if (rotation > 0) {
                    char[] copy = new char[count];
                    i4 = 0;
                    System.arraycopy(buffer, 0, copy, 0, count);
                    int i5 = count - rotation;
                    System.arraycopy(copy, 0, buffer, i5, rotation);
                    System.arraycopy(copy, rotation, buffer, 0, i5);
                } else {
                    i4 = 0;
                }
                // The reversal walks state.index upward from i4, writing buffer[count - 1 - index]
                // into reversed[index]. For count 3, "abc" becomes "cba".
                if (reverse) {
                    char[] reversed = new char[count];
                    while (true) {
                        state.index = i4;
                        if (state.index >= count) {
                            break;
                        }
                        reversed[state.index] = buffer[count - state.index - 1];
                        i4 = state.index + 1;
                    }
                    buffer = reversed;
                }
                // When shift is positive, keys[2] is subtracted from each character visited. For
                // example, 'd' with keys[2] = 3 becomes 'a'.
                if (shift > 0) {
                    int i5 = decoderFlowLow + 13;
                    decoderFlowHigh = i5 % 128;
                    if (i5 % 2 == 0) {
                        state.index = 1;
                    } else {
                        state.index = 0;
                    }
                    while (state.index < count) {
                        int i6 = decoderFlowHigh + 81;
                        decoderFlowLow = i6 % 128;
                        int i7 = i6 % 2;
                        buffer[state.index] = (char) (buffer[state.index] - keys[2]);
                        state.index++;
                    }
                }
                result[0] = new String(buffer);
                return;
            }
            // Rethrows the underlying cause of a reflective failure, or the failure itself when it
            // has no cause, through sneakyThrow.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final Completable deleteAll() {
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            private static int flowLow;
            private static int flowHigh = 1;

            @Override
            public Void call() throws Exception {
                int i = flowHigh + 125;
                flowLow = i % 128;
                int i1 = i % 2;
                Void result = runDeleteAll();
                int i2 = flowHigh + 99;
                flowLow = i2 % 128;
                if (i2 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return result;
            }

            // The order is acquire, begin the transaction, execute, mark it successful, then end
            // the transaction and release the statement. Release sits in the same finally after
            // endTransaction, so the statement goes back to the shared helper even when
            // executeUpdateDelete throws.
            private Void runDeleteAll() throws Exception {
                int i1 = flowHigh + 109;
                flowLow = i1 % 128;
                int i2 = i1 % 2;
                SupportSQLiteStatement statement = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of affected rows, which is not kept.
                    // The Completable only signals success or error.
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(statement);
                }
                int i3 = flowLow + 31;
                flowHigh = i3 % 128;
                if (i3 % 2 == 0) {
                    int i4 = 42 / 0;
                }
                return null;
            }
        });
        int i = flowHigh + 7;
        flowLow = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return completable;
    }

    @Override
    public final Maybe<IdScanEntity> getIdScanById(long id) {
        int[] keys = {};
        Object[] result = new Object[1];
        decodeString("",
                false, keys, result);
        // RoomSQLiteQuery.acquire takes the SQL and the argument count, here one, from Room's pool
        // of query objects. The same object serves every subscription and goes back to the pool
        // from the Callable's finalize.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 1);
        // The id fills placeholder 1 of the decoded SQL. Binding happens once, so every
        // subscription queries the same id.
        acquire.bindLong(1, id);
        // Maybe.fromCallable completes empty when the Callable returns null, which is how a
        // missing row reaches callers instead of an error.
        Maybe<IdScanEntity> maybe = Maybe.fromCallable(new Callable<IdScanEntity>() {
            private static byte[] nameTable = null;
            private static int nameSeed = 0;
            private static short[] shortTable;
            private static int decoderFlowLow;
            private static int decoderFlowHigh;
            private static int flowLow;
            private static int flowHigh;
            // Keys that are XORed with 0xce405ea273f9047d before use. The narrowed results act as
            // index and length adjustments in decodeString.
            private static int offsetKey;
            private static int lengthKey;
            private static int builderKey;
            private static byte[] byteTable;

            static {
                // initNameTable sets nameSeed to 144. offsetKey, lengthKey and builderKey are
                // later XORed with a 64-bit literal to adjust offsets and lengths.
                initNameTable();
                decoderFlowLow = 0;
                decoderFlowHigh = 1;
                flowLow = 0;
                flowHigh = 1;
                offsetKey = -1850222895;
                lengthKey = 1945699336;
                builderKey = -850705511;
                byteTable = new byte[]{};
            }

            // Rebuilds a string by walking the encoded byte or short table backwards.
            private static void decodeString(int lengthSeed, int offset, short addend, int builderSeed, byte xorMask,
                    Object[] result) {
                try {
                    // State shared with the reflective helpers. sourceIndex walks the source
                    // table, current and previous hold consecutive characters, and count tracks
                    // how many characters have been emitted.
                    ByteDecodeState state = new ByteDecodeState();
                    StringBuilder builder = new StringBuilder();
                    // The output length comes first, from a cached two-int method given lengthSeed
                    // and lengthKey. A result of -1 means the length is read from the table
                    // instead, and i4 becomes 1.
                    int i3 = lengthKey;
                    Throwable e;
                    l1: {
                        int intValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = i3;
                            args[0] = lengthSeed;
                            Object method = MethodCache.cache.get(518462785);
                            if (method == null) {
                                char c = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class<?> owner = (Class<?>) MethodCache.loadClass(c,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 45,
                                        1870 - TextUtils.getOffsetAfter("", 0));
                                byte b1 = (byte) nameTable.length;
                                byte b2 = (byte) (b1 - 4);
                                Object[] name = new Object[1];
                                decodeName(b1, b2, (byte) b2, name);
                                method = owner.getMethod((String) name[0], int.class, int.class);
                                MethodCache.cache.put(518462785, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        int i4;
                        // i4 is both a flag and a one-position adjustment added to sourceIndex
                        // below, so a length read from the table moves the starting point by one.
                        if (intValue == -1) {
                            int i5 = decoderFlowLow + 101;
                            decoderFlowHigh = i5 % 128;
                            int i6 = i5 % 2;
                            i4 = 1;
                        } else {
                            i4 = 0;
                        }
                        if (i4 != 0) {
                            // When the byte table exists, each byte is passed through a cached
                            // single-int method into a new array. The static byteTable is left
                            // unchanged.
                            byte[] table = byteTable;
                            if (table != null) {
                                int length = table.length;
                                byte[] bs = new byte[length];
                                for (int i5 = 0; i5 < length; i5++) {
                                    byte b1 = table[i5];
                                    byte byteValue;
                                    try {
                                        Object[] args = {(int) b1};
                                        Object method = MethodCache.cache.get(-532552691);
                                        if (method == null) {
                                            Class<?> owner = (Class<?>) MethodCache.loadClass((char) (View.getDefaultSize(0,
                                                    0) + 6323), 77 - TextUtils.getCapsMode("", 0, 0),
                                                    TextUtils.indexOf("", '0') + 1532);
                                            byte b2 = (byte) 3;
                                            byte b3 = (byte) (b2 - 3);
                                            Object[] name = new Object[1];
                                            decodeName(b2, b3, (byte) b3, name);
                                            method = owner.getMethod((String) name[0], int.class);
                                            MethodCache.cache.put(-532552691, method);
                                        }
                                        byteValue = (Byte) ((Method) method).invoke(null, args);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break l1;
                                    }
                                    bs[i5] = byteValue;
                                }
                                int i5 = decoderFlowHigh + 13;
                                decoderFlowLow = i5 % 128;
                                int i6 = i5 % 2;
                                table = bs;
                            }
                            if (table != null) {
                                int i5 = decoderFlowHigh + 121;
                                decoderFlowLow = i5 % 128;
                                int i6 = i5 % 2;
                                // The length is then read from the untransformed byteTable at an
                                // index that another call of the two-int method derives from
                                // offset. The value is XORed with the literal, adjusted by the
                                // decoded lengthKey and narrowed to a byte.
                                byte[] originalTable = byteTable;
                                int i7 = offsetKey;
                                int intValue1;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = i7;
                                    args[0] = offset;
                                    Object method = MethodCache.cache.get(518462785);
                                    if (method == null) {
                                        Class<?> owner = (Class<?>) MethodCache.loadClass((char) (TextUtils.indexOf("",
                                                '0') + 1), TextUtils.getOffsetBefore("", 0) + 45, Color.green(0) + 1870);
                                        byte b1 = (byte) nameTable.length;
                                        byte b2 = (byte) (b1 - 4);
                                        Object[] name = new Object[1];
                                        decodeName(b1, b2, (byte) b2, name);
                                        method = owner.getMethod((String) name[0], int.class, int.class);
                                        MethodCache.cache.put(518462785, method);
                                    }
                                    intValue1 = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                intValue = (byte) ((byte) (int) (originalTable[intValue1] ^ 0xce405ea273f9047dL)
                                        + (int) (lengthKey ^ 0xce405ea273f9047dL));
                            } else {
                                // Without a byte table, the length comes from shortTable at offset
                                // plus the decoded offsetKey, and is narrowed to a short instead.
                                intValue = (short) ((short) (int) (shortTable[offset
                                        + (int) (offsetKey ^ 0xce405ea273f9047dL)] ^ 0xce405ea273f9047dL)
                                        + (int) (lengthKey ^ 0xce405ea273f9047dL));
                            }
                        }
                        // A non-positive length produces an empty string: nothing is appended to
                        // the builder.
                        if (intValue > 0) {
                            // sourceIndex starts at offset + length - 2, plus the decoded
                            // offsetKey and the i4 flag. It is decremented after each read, so the
                            // source is consumed from high index to low.
                            state.sourceIndex = offset + intValue - 2 + (int) (offsetKey ^ 0xce405ea273f9047dL) + i4;
                            // The first character comes from a cached four-argument method given
                            // state, builderSeed, builderKey and the builder. The returned object
                            // is used as the StringBuilder that state.current is appended to.
                            int keyValue = builderKey;
                            Object o;
                            try {
                                Object[] args = new Object[4];
                                args[3] = builder;
                                args[2] = keyValue;
                                args[1] = builderSeed;
                                args[0] = state;
                                Object method = MethodCache.cache.get(-566690819);
                                if (method == null) {
                                    Class<?> owner = (Class<?>) MethodCache.loadClass((char) ((ViewConfiguration.getMaximumFlingVelocity()
                                            >> 16) + 44414), 47 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                            Color.green(0) + 1789);
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    Object[] name = new Object[1];
                                    decodeName(b1, b2, (byte) b2, name);
                                    method = owner.getMethod((String) name[0], Object.class, int.class, int.class,
                                            Object.class);
                                    MethodCache.cache.put(-566690819, method);
                                }
                                o = ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            ((StringBuilder) o).append(state.current);
                            // Each character after the first is stored as a difference: previous
                            // plus ((entry + addend) ^ xorMask). With previous 'a' (97), entry 2,
                            // addend 0 and xorMask 0, the next character is 'c' (99).
                            state.previous = state.current;
                            byte[] table = byteTable;
                            if (table != null) {
                                int i5 = decoderFlowLow;
                                int i6 = i5 + 121;
                                decoderFlowHigh = i6 % 128;
                                int i7 = i6 % 2;
                                int length = table.length;
                                byte[] bs = new byte[length];
                                int i8 = i5 + 107;
                                decoderFlowHigh = i8 % 128;
                                int i9 = i8 % 2;
                                int i10 = 0;
                                while (i10 < length) {
                                    int i11 = decoderFlowLow + 95;
                                    decoderFlowHigh = i11 % 128;
                                    if (i11 % 2 == 0) {
                                        bs[i10] = (byte) (int) (table[i10] | 0xce405ea273f9047dL);
                                        i10 %= 0;
                                        continue;
                                    }
                                    bs[i10] = (byte) (int) (table[i10] ^ 0xce405ea273f9047dL);
                                    i10++;
                                }
                                table = bs;
                            }
                            // useBytes records whether the byte table exists, so the loop reads
                            // either bytes or shorts. Bytes from byteTable are XORed with the
                            // literal on each read.
                            int useBytes = table != null ? 1 : 0;
                            state.count = 1;
                            int i6 = decoderFlowHigh + 103;
                            decoderFlowLow = i6 % 128;
                            int i7 = i6 % 2;
                            // state.count starts at 1 because the first character came from the
                            // reflective call. The loop adds length - 1 more, so a length of 4
                            // yields four characters in total.
                            while (state.count < intValue) {
                                int i8 = decoderFlowLow + 21;
                                decoderFlowHigh = i8 % 128;
                                if (i8 % 2 == 0) {
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                if (useBytes != 0) {
                                    byte b1 = (byte) (int) (byteTable[state.sourceIndex--] ^ 0xce405ea273f9047dL);
                                    state.current = (char) (state.previous + ((byte) (b1 + addend) ^ xorMask));
                                } else {
                                    short s1 = (short) (int) (shortTable[state.sourceIndex--]
                                            ^ 0xce405ea273f9047dL);
                                    state.current = (char) (state.previous + ((short) (s1 + addend) ^ xorMask));
                                }
                                builder.append(state.current);
                                state.previous = state.current;
                                state.count++;
                            }
                        }
                        // The finished string goes into result[0]. On a reflective failure,
                        // control leaves the labelled block and the cause is rethrown instead.
                        result[0] = builder.toString();
                        return;
                    }
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable undeclared) {
                    throw IdScanDao_Impl.sneakyThrow(undeclared);
                }
            }

            // Called through the Maybe on subscription. It returns the single mapped entity, or
            // null when no row matched.
            @Override
            public IdScanEntity call() throws Exception {
                int i = flowLow + 71;
                flowHigh = i % 128;
                int i1 = i % 2;
                IdScanEntity entity = getEntity();
                int i2 = flowHigh + 99;
                flowLow = i2 % 128;
                int i3 = i2 % 2;
                return entity;
            }

            // Opens a cursor for the acquired query, without copying it (the false argument) and
            // without a cancellation signal. It resolves nine column indexes by decoded names and
            // maps at most the first row.
            private IdScanEntity getEntity() throws Exception {
                try {
                    Cursor cursor = DBUtil.query(__db, acquire, false, null);
                    try {
                        // Each column name is rebuilt by decodeString from five arguments made of
                        // fixed integers combined with platform calls. The interned name goes to
                        // CursorUtil.getColumnIndexOrThrow, which throws IllegalArgumentException
                        // if the cursor has no such column.
                        int i1 = KeyEvent.keyCodeFromString("") - 115;
                        int i2 = 498150740 + (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        short s3 = (short) (TextUtils.indexOf("", '0', 0) + 1);
                        int i3 = View.getDefaultSize(0, 0) + 1095612549;
                        byte b = (byte) Color.red(0);
                        Object[] name1 = new Object[1];
                        decodeString(i1, i2, s3, i3, b, name1);
                        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                                ((String) name1[0]).intern());
                        int i4 = TextUtils.indexOf("", '0', 0, 0) - 97;
                        int i5 = 498150741 - TextUtils.indexOf("", "", 0, 0);
                        short s4 = (short) (TextUtils.lastIndexOf("", '0', 0) + 1);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int i6 = (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 1095612546;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        byte b1 = (byte) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        Object[] name2 = new Object[1];
                        decodeString(i4, i5, s4, i6, b1, name2);
                        int frontPathColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                                ((String) name2[0]).intern());
                        int i7 = (ViewConfiguration.getEdgeSlop() >> 16) - 99;
                        int i8 = (ViewConfiguration.getTouchSlop() >> 8) + 498150759;
                        short s5 = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
                        int i9 = 1095612590 - AndroidCharacter.getMirror('0');
                        float length = PointF.length(0.0F, 0.0F);
                        byte b2 = (byte) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        Object[] name3 = new Object[1];
                        decodeString(i7, i8, s5, i9, b2, name3);
                        int backPathColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                                ((String) name3[0]).intern());
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int i10 = -110
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        int i11 = View.MeasureSpec.makeMeasureSpec(0, 0) + 498150776;
                        double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        short s6 = (short) (convertQuartSecToDecDegrees1 > 0.0 ? 1
                                : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1);
                        int i12 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1095612549;
                        byte b3 = (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        Object[] name4 = new Object[1];
                        decodeString(i10, i11, s6, i12, b3, name4);
                        int extraPathColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                                ((String) name4[0]).intern());
                        int i13 = -106 - TextUtils.lastIndexOf("", '0');
                        int i14 = (ViewConfiguration.getLongPressTimeout() >> 16) + 498150782;
                        short s7 = (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        float length1 = PointF.length(0.0F, 0.0F);
                        int i15 = (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 1095612549;
                        float length2 = PointF.length(0.0F, 0.0F);
                        byte b4 = (byte) (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1);
                        Object[] name5 = new Object[1];
                        decodeString(i13, i14, s7, i15, b4, name5);
                        int processedColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                                ((String) name5[0]).intern());
                        int i16 = -108 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        int i17 = MotionEvent.axisFromString("") + 498150794;
                        short s8 = (short) View.getDefaultSize(0, 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int i18 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                + 1095612558;
                        byte b5 = (byte) (-1 - TextUtils.indexOf("", '0', 0, 0));
                        Object[] name6 = new Object[1];
                        decodeString(i16, i17, s8, i18, b5, name6);
                        int scanDataColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                                ((String) name6[0]).intern());
                        int i19 = -105 - TextUtils.getTrimmedLength("");
                        float length3 = PointF.length(0.0F, 0.0F);
                        int i20 = 498150801 - (length3 > 0.0F ? 1 : length3 == 0.0F ? 0 : -1);
                        short s9 = (short) View.combineMeasuredStates(0, 0);
                        int i21 = ExpandableListView.getPackedPositionType(0L) + 1095612543;
                        byte b6 = (byte) (MotionEvent.axisFromString("") + 1);
                        Object[] name7 = new Object[1];
                        decodeString(i19, i20, s9, i21, b6, name7);
                        int captureTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                                ((String) name7[0]).intern());
                        int i22 = Color.red(0) - 105;
                        int i23 = TextUtils.indexOf("", '0', 0, 0) + 498150813;
                        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
                        short s10 = (short) (packedPositionForGroup1 < 0L ? -1
                                : packedPositionForGroup1 == 0L ? 0 : 1);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int i24 = 1095612550 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        byte b7 = (byte) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        Object[] name8 = new Object[1];
                        decodeString(i22, i23, s10, i24, b7, name8);
                        int frontCapturedColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                                ((String) name8[0]).intern());
                        int i25 = -108 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        double convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int i26 = (convertQuartSecToDecDegrees2 > 0.0 ? 1
                                : convertQuartSecToDecDegrees2 == 0.0 ? 0 : -1) + 498150823;
                        short s11 = (short) (-1 - android.os.Process.getGidForName(""));
                        int i27 = KeyEvent.getDeadChar(0, 0) + 1095612549;
                        byte b8 = (byte) (AndroidCharacter.getMirror('0') - 48);
                        Object[] name9 = new Object[1];
                        decodeString(i25, i26, s11, i27, b8, name9);
                        int backCapturedColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                                ((String) name9[0]).intern());
                        IdScanEntity entity;
                        // An empty result leaves entity null. Otherwise only the first row is
                        // read, even if the query matched more.
                        if (!cursor.moveToFirst()) {
                            entity = null;
                        } else {
                            // Nullable text columns are checked with isNull first, so SQL NULL
                            // becomes Java null rather than being read through getString.
                            long entityId = cursor.getLong(idColumn);
                            String frontPath = cursor.isNull(frontPathColumn) ? null
                                    : cursor.getString(frontPathColumn);
                            String backPath = cursor.isNull(backPathColumn) ? null
                                    : cursor.getString(backPathColumn);
                            String extraPath;
                            if (cursor.isNull(extraPathColumn)) {
                                extraPath = null;
                            } else {
                                extraPath = cursor.getString(extraPathColumn);
                                int k = flowHigh + 9;
                                flowLow = k % 128;
                                int k1 = k % 2;
                            }
                            boolean processed;
                            // Integer columns are read as booleans: any non-zero value is true, so
                            // 2 or -1 also read back as true.
                            if (cursor.getInt(processedColumn) != 0) {
                                processed = true;
                            } else {
                                int k = flowLow + 3;
                                flowHigh = k % 128;
                                int k1 = k % 2;
                                processed = false;
                            }
                            String scanData;
                            if (!cursor.isNull(scanDataColumn)) {
                                scanData = cursor.getString(scanDataColumn);
                            } else {
                                int k = flowLow + 113;
                                flowHigh = k % 128;
                                int k1 = k % 2;
                                if (k1 == 0) {
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                scanData = null;
                            }
                            // CaptureTypeConverter.toCaptureType turns the stored integer back
                            // into a CaptureType, reversing the fromCaptureType used by the write
                            // helpers.
                            int typeValue = cursor.getInt(captureTypeColumn);
                            CaptureType captureType = CaptureTypeConverter.toCaptureType(typeValue);
                            boolean frontCaptured;
                            if (cursor.getInt(frontCapturedColumn) == 0) {
                                frontCaptured = false;
                            } else {
                                int k = flowLow + 113;
                                flowHigh = k % 128;
                                int k1 = k % 2;
                                frontCaptured = true;
                            }
                            boolean backCaptured;
                            if (cursor.getInt(backCapturedColumn) != 0) {
                                backCaptured = true;
                            } else {
                                int k = flowLow + 65;
                                flowHigh = k % 128;
                                int k1 = k % 2;
                                backCaptured = false;
                            }
                            // The constructor arguments follow the order of the nine column
                            // lookups above. Changing one order without the other would put values
                            // into the wrong fields.
                            entity = new IdScanEntity(entityId, frontPath, backPath, extraPath, processed, scanData,
                                    captureType, frontCaptured, backCaptured);
                        }
                        return entity;
                    } finally {
                        // The cursor is closed in finally, so it is released whether mapping
                        // succeeds or throws.
                        cursor.close();
                    }
                } catch (Throwable undeclared) {
                    // Any Throwable, including checked ones from the cursor code, is rethrown
                    // unchanged through this Callable's own sneakyThrow.
                    throw sneakyThrow(undeclared);
                }
            }

            // Returns the pooled RoomSQLiteQuery to Room when the Callable is garbage collected.
            // Release cannot happen earlier, because later subscriptions reuse the same bound
            // query.
            @Override
            protected void finalize() {
                int i1 = flowHigh + 55;
                flowLow = i1 % 128;
                if (i1 % 2 != 0) {
                    acquire.release();
                    throw null;
                }
                acquire.release();
                int i2 = flowHigh + 45;
                flowLow = i2 % 128;
                int i3 = i2 % 2;
            }

            // Rebuilds a reflective method name from the byte table.
            private static void decodeName(int i, int i1, short s, Object[] result) {
                // The output length is i1 * 2 + 1 bytes and the first byte is 106 - i * 2. Unlike
                // the other name decoders, each later byte adds the next table entry, starting
                // from index s * 4 + 4.
                int i2 = s * 4 + 4;
                int i3 = 106 - i * 2;
                byte[] bs = nameTable;
                int i4 = i1 * 2;
                byte[] bs1 = new byte[i4 + 1];
                int i5 = -1;
                // Without a table, the start value becomes 106 - i * 2 + s * 4 + 4, and the cursor
                // moves one step ahead.
                if (bs == null) {
                    i3 += i2;
                    i2++;
                    i5 = -1;
                }
                while (true) {
                    i5++;
                    bs1[i5] = (byte) i3;
                    if (i5 == i4) {
                        result[0] = new String(bs1, 0);
                        return;
                    }
                    i3 += bs[i2];
                    i2++;
                }
            }

            // Assigns the table and sets nameSeed to 144. decodeString reads nameTable.length to
            // build some decodeName arguments, so the table must already be assigned, which the
            // static initializer ensures.
            static void initNameTable() {
                nameTable = new byte[]{};
                nameSeed = 144;
            }

            // Rethrows thrown without wrapping it. Erasure makes the cast to T unchecked, so
            // checked exceptions can leave methods that do not declare them, and the
            // RuntimeException return type lets callers write throw sneakyThrow(...).
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int i = flowLow + 115;
        flowHigh = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return maybe;
    }

    @Override
    public final Single<List<IdScanEntity>> getFilesForDeletion() {
        int[] keys = {};
        Object[] result = new Object[1];
        decodeString("",
                false, keys, result);
        // The argument count passed to RoomSQLiteQuery.acquire is 0, so no placeholders are bound.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 0);
        // RxRoom.createSingle runs the Callable on subscription. The Callable either returns a
        // list, possibly empty, or throws; it never returns null.
        Single<List<IdScanEntity>> single = RxRoom.createSingle(new Callable<List<IdScanEntity>>() {
            private static byte[] nameTable = null;
            private static int nameSeed = 0;
            private static int decoderFlowLow;
            private static int decoderFlowHigh;
            private static int flowLow;
            private static int flowHigh;
            private static long longKey;
            private static char[] charTable;
            private static char gridKey;

            static {
                // initNameTable sets nameSeed to 197. longKey and gridKey feed decodeString and
                // decodePairs, and charTable is the grid that decodePairs transforms.
                initNameTable();
                decoderFlowLow = 0;
                decoderFlowHigh = 1;
                flowLow = 0;
                flowHigh = 1;
                longKey = -1646476668930958536L;
                charTable = new char[]{};
                gridKey = '\uec62';
            }

            // Rebuilds a string whose characters are decoded one by one through the keyed state.
            private static void decodeString(String s, int key, Object[] result) {
                try {
                    // Each input character becomes a long through a cached three-argument method
                    // that also receives state. The long is XORed with a value derived from
                    // longKey and held until every character is done.
                    char[] cs = (char[]) (s != null ? s.toCharArray() : s);
                    LongDecodeState state = new LongDecodeState();
                    // The per-string key is stored in state so the reflective helpers can combine
                    // it with each character.
                    state.key = key;
                    int length = cs.length;
                    long[] ls = new long[length];
                    state.index = 0;
                    int i = decoderFlowHigh + 17;
                    decoderFlowLow = i % 128;
                    Throwable e;
                    while (true) {
                        int i1 = i % 2;
                        // state.index is never incremented directly in this method. Both loops
                        // rely on the two-argument call that receives state to move it forward,
                        // and stop when it reaches the input length.
                        if (state.index < cs.length) {
                            int index = state.index;
                            char c = cs[state.index];
                            long longValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) c;
                                Object method = MethodCache.cache.get(-1904888598);
                                if (method == null) {
                                    Class<?> owner = (Class<?>) MethodCache.loadClass((char) (17617
                                            - Gravity.getAbsoluteGravity(0, 0)), 32 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            3459 - Color.red(0));
                                    byte b = (byte) -1;
                                    byte b1 = (byte) -b;
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) (b1 - 1), name);
                                    method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                                    MethodCache.cache.put(-1904888598, method);
                                }
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            ls[index] = longValue ^ (longKey ^ 0x6ba7f17f6f12e72aL);
                            try {
                                Object[] args = {state, state};
                                Object method = MethodCache.cache.get(-1274062438);
                                if (method == null) {
                                    char c1 = (char) (Color.rgb(0, 0, 0) + 16836293);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class<?> owner = (Class<?>) MethodCache.loadClass(c1,
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 78,
                                            1356 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                    byte b = (byte) -1;
                                    byte b1 = (byte) (b + 3);
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) (b1 - 2), name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    MethodCache.cache.put(-1274062438, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            i = decoderFlowHigh + 59;
                            decoderFlowLow = i % 128;
                            continue;
                        }
                        // The second pass narrows each stored long to a char, keeping its low 16
                        // bits. The same advancing call is made again at each position.
                        char[] cs1 = new char[length];
                        state.index = 0;
                        int i2 = decoderFlowHigh + 107;
                        decoderFlowLow = i2 % 128;
                        int i3 = i2 % 2;
                        while (true) {
                            if (state.index >= cs.length) {
                                // Reached only when every position has been converted. A
                                // reflective failure breaks out to the rethrow code below instead.
                                result[0] = new String(cs1);
                                return;
                            }
                            cs1[state.index] = (char) (int) ls[state.index];
                            try {
                                Object[] args = {state, state};
                                Object method = MethodCache.cache.get(-1274062438);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class<?> owner = (Class<?>) MethodCache.loadClass((char) (59077
                                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                            79 - (android.os.Process.myTid() >> 22),
                                            1355 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    byte b = (byte) -1;
                                    byte b1 = (byte) (b + 3);
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) (b1 - 2), name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    MethodCache.cache.put(-1274062438, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            int i4 = decoderFlowLow + 95;
                            decoderFlowHigh = i4 % 128;
                            int i5 = i4 % 2;
                        }
                        break;
                    }
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable undeclared) {
                    throw IdScanDao_Impl.sneakyThrow(undeclared);
                }
            }

            // Rebuilds a string by decoding character pairs against a keyed grid.
            private static void decodePairs(byte shift, String input, int count, Object[] result) {
                // Decodes count characters of input two at a time against a grid indexed as row *
                // width + column, where the width is the decoded gridKey. An odd final character
                // is handled alone, and the result is XORed with 0x359a at the end.
                try {
                    char[] cs = (char[]) (input != null ? input.toCharArray() : input);
                    PairDecodeState state = new PairDecodeState();
                    char[] grid = charTable;
                    Throwable e;
                    l1: {
                        // The grid is first rebuilt character by character through a cached
                        // single-int method. The static charTable is not changed.
                        if (grid != null) {
                            int length = grid.length;
                            char[] decoded = new char[length];
                            int i1 = 0;
                            while (i1 < length) {
                                char c = grid[i1];
                                char charValue;
                                try {
                                    Object[] args = {(int) c};
                                    Object method = MethodCache.cache.get(1371610146);
                                    if (method == null) {
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        Class<?> owner = (Class<?>) MethodCache.loadClass((char) ((convertQuartSecToDecDegrees
                                                > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 31181),
                                                (ViewConfiguration.getLongPressTimeout() >> 16) + 44,
                                                2117 - TextUtils.indexOf("", '0'));
                                        byte b1 = (byte) nameTable.length;
                                        Object[] name = new Object[1];
                                        decodeName((byte) -1, b1, (byte) (b1 - 4), name);
                                        method = owner.getMethod((String) name[0], int.class);
                                        MethodCache.cache.put(1371610146, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                decoded[i1] = charValue;
                                i1++;
                                int i2 = decoderFlowLow + 21;
                                decoderFlowHigh = i2 % 128;
                                int i3 = i2 % 2;
                            }
                            grid = decoded;
                        }
                        // gridKey goes through the same method to give the width used in every row
                        // * width + column index below.
                        char c = gridKey;
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = MethodCache.cache.get(1371610146);
                            if (method == null) {
                                Class<?> owner = (Class<?>) MethodCache.loadClass((char) (ExpandableListView.getPackedPositionGroup(0L)
                                        + 31181), 43 - ExpandableListView.getPackedPositionChild(0L),
                                        TextUtils.lastIndexOf("", '0', 0) + 2119);
                                byte b1 = (byte) nameTable.length;
                                Object[] name = new Object[1];
                                decodeName((byte) -1, b1, (byte) (b1 - 4), name);
                                method = owner.getMethod((String) name[0], int.class);
                                MethodCache.cache.put(1371610146, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        char[] output = new char[count];
                        int i1;
                        // For an odd count, the last character is only shifted: for count 5,
                        // position 4 gets cs[4] - shift and the pairs cover positions 0..3. input
                        // must hold at least count characters.
                        if (count % 2 != 0) {
                            int i2 = decoderFlowHigh + 101;
                            decoderFlowLow = i2 % 128;
                            int i3 = i2 % 2;
                            i1 = count - 1;
                            output[i1] = (char) (cs[i1] - shift);
                        } else {
                            i1 = count;
                        }
                        // Pairs are processed only when at least two characters remain, and
                        // state.position advances by two each round.
                        if (i1 > 1) {
                            int i2 = decoderFlowLow + 85;
                            decoderFlowHigh = i2 % 128;
                            int i3 = i2 % 2;
                            state.position = 0;
                            while (state.position < i1) {
                                state.first = cs[state.position];
                                state.second = cs[state.position + 1];
                                // Two equal characters in a pair are not looked up in the grid;
                                // each is simply lowered by shift.
                                if (state.first == state.second) {
                                    output[state.position] = (char) (state.first - shift);
                                    output[state.position + 1] = (char) (state.second - shift);
                                } else {
                                    int intValue;
                                    try {
                                        // The thirteen-argument method receives state several
                                        // times along with the width. Its return value is compared
                                        // with state.secondColumn to choose one of three rules,
                                        // and the row and column fields read afterwards are not
                                        // assigned anywhere in this method.
                                        Object[] args = new Object[13];
                                        args[12] = state;
                                        args[11] = (int) charValue;
                                        args[10] = state;
                                        args[9] = state;
                                        args[8] = (int) charValue;
                                        args[7] = state;
                                        args[6] = state;
                                        args[5] = (int) charValue;
                                        args[4] = state;
                                        args[3] = state;
                                        args[2] = (int) charValue;
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = MethodCache.cache.get(473933083);
                                        if (method == null) {
                                            float maxVolume = AudioTrack.getMaxVolume();
                                            Class<?> owner = (Class<?>) MethodCache.loadClass((char) ((maxVolume
                                                    > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 42135),
                                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 33,
                                                    View.combineMeasuredStates(0, 0) + 1954);
                                            byte b1 = (byte) -1;
                                            byte b2 = (byte) (b1 + 4);
                                            Object[] name = new Object[1];
                                            decodeName(b1, b2, (byte) (b2 - 3), name);
                                            method = owner.getMethod((String) name[0], Object.class, Object.class,
                                                    int.class, Object.class, Object.class, int.class, Object.class,
                                                    Object.class, int.class, Object.class, Object.class, int.class,
                                                    Object.class);
                                            MethodCache.cache.put(473933083, method);
                                        }
                                        intValue = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break l1;
                                    }
                                    // Rule one: when the result equals secondColumn, a second
                                    // cached method gives the grid index of the first output. The
                                    // second output is grid[secondRow * width + secondColumn].
                                    if (intValue == state.secondColumn) {
                                        int i4 = decoderFlowHigh + 105;
                                        decoderFlowLow = i4 % 128;
                                        int i5 = i4 % 2;
                                        int intValue1;
                                        try {
                                            Object[] args = new Object[11];
                                            args[10] = state;
                                            args[9] = (int) charValue;
                                            args[8] = state;
                                            args[7] = (int) charValue;
                                            args[6] = (int) charValue;
                                            args[5] = state;
                                            args[4] = state;
                                            args[3] = (int) charValue;
                                            args[2] = (int) charValue;
                                            args[1] = state;
                                            args[0] = state;
                                            Object method = MethodCache.cache.get(1379583643);
                                            if (method == null) {
                                                char c1 = (char) KeyEvent.getDeadChar(0, 0);
                                                int i6 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 37;
                                                long uptimeMillis = SystemClock.uptimeMillis();
                                                Class<?> owner = (Class<?>) MethodCache.loadClass(c1,
                                                        i6, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 3421);
                                                byte b1 = (byte) -1;
                                                byte b2 = (byte) (b1 + 1);
                                                Object[] name = new Object[1];
                                                decodeName(b1, b2, (byte) b2, name);
                                                method = owner.getMethod((String) name[0], Object.class, Object.class,
                                                        int.class, int.class, Object.class, Object.class, int.class,
                                                        int.class, Object.class, int.class, Object.class);
                                                MethodCache.cache.put(1379583643, method);
                                            }
                                            intValue1 = (Integer) ((Method) method).invoke(null, args);
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break l1;
                                        }
                                        int i6 = state.secondRow * charValue + state.secondColumn;
                                        output[state.position] = grid[intValue1];
                                        output[state.position + 1] = grid[i6];
                                    } else if (state.firstRow == state.secondRow) {
                                        state.firstColumn = (state.firstColumn + charValue - 1)
                                                % charValue;
                                        state.secondColumn = (state.secondColumn + charValue - 1) % charValue;
                                        int i4 = state.firstRow * charValue + state.firstColumn;
                                        int i5 = state.secondRow * charValue + state.secondColumn;
                                        output[state.position] = grid[i4];
                                        output[state.position + 1] = grid[i5];
                                    } else {
                                        // Rule three swaps columns between the two rows. With
                                        // width 5, a first character at row 1, column 3 and a
                                        // second at row 2, column 0 give grid[1 * 5 + 0] and
                                        // grid[2 * 5 + 3].
                                        int i4 = state.firstRow * charValue + state.secondColumn;
                                        int i5 = state.secondRow * charValue + state.firstColumn;
                                        output[state.position] = grid[i4];
                                        output[state.position + 1] = grid[i5];
                                    }
                                }
                                state.position += 2;
                            }
                        }
                        // Every output character, including the shifted ones, is finally XORed
                        // with 0x359a, which flips the same bits in each char.
                        for (int i2 = 0; i2 < count; i2++) {
                            int i3 = decoderFlowHigh + 19;
                            decoderFlowLow = i3 % 128;
                            int i4 = i3 % 2;
                            output[i2] ^= 0x359a;
                        }
                        result[0] = new String(output);
                        return;
                    }
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable undeclared) {
                    throw IdScanDao_Impl.sneakyThrow(undeclared);
                }
            }

            @Override
            public List<IdScanEntity> call() throws Exception {
                int i = flowLow + 107;
                flowHigh = i % 128;
                int i1 = i % 2;
                List<IdScanEntity> list = queryEntities();
                int i2 = flowHigh + 13;
                flowLow = i2 % 128;
                int i3 = i2 % 2;
                return list;
            }

            // Opens a cursor on the zero-argument query, resolves the nine column indexes by
            // decoded names, and maps every row in cursor order.
            private List<IdScanEntity> queryEntities() throws Exception {
                try {
                    Cursor cursor = DBUtil.query(__db, acquire, false, null);
                    try {
                        // Column names come from two decoders: decodeString with a single key for
                        // some, and decodePairs with a shift and a length for the rest. Either
                        // way, the interned name must match a cursor column or
                        // getColumnIndexOrThrow throws.
                        int i2 = 63977 - ExpandableListView.getPackedPositionGroup(0L);
                        Object[] name1 = new Object[1];
                        decodeString("", i2, name1);
                        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) name1[0]).intern());
                        float length = PointF.length(0.0F, 0.0F);
                        byte b = (byte) (116 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int i3 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                + 19;
                        Object[] name2 = new Object[1];
                        decodePairs(b, "",
                                i3, name2);
                        int frontPathColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) name2[0]).intern());
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        byte b1 = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 96);
                        int i4 = 17 - TextUtils.indexOf("", '0', 0);
                        Object[] name3 = new Object[1];
                        decodePairs(b1, "",
                                i4, name3);
                        int backPathColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) name3[0]).intern());
                        byte b2 = (byte) (94 - View.MeasureSpec.getSize(0));
                        int i5 = 7 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        Object[] name4 = new Object[1];
                        decodePairs(b2, "", i5, name4);
                        int extraPathColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) name4[0]).intern());
                        byte b3 = (byte) (Color.green(0) + 50);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int i6 = 12 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        Object[] name5 = new Object[1];
                        decodePairs(b3, "", i6, name5);
                        int processedColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) name5[0]).intern());
                        float scrollFriction1 = ViewConfiguration.getScrollFriction();
                        int i7 = (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 48336;
                        Object[] name6 = new Object[1];
                        decodeString("", i7, name6);
                        int scanDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) name6[0]).intern());
                        byte b4 = (byte) (17 - View.resolveSizeAndState(0, 0, 0));
                        int i8 = 12 - View.getDefaultSize(0, 0);
                        Object[] name7 = new Object[1];
                        decodePairs(b4, "", i8, name7);
                        int captureTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) name7[0]).intern());
                        byte b5 = (byte) (41 - Color.alpha(0));
                        int i9 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 12;
                        Object[] name8 = new Object[1];
                        decodePairs(b5, "", i9, name8);
                        int frontCapturedColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) name8[0]).intern());
                        int i10 = Color.rgb(0, 0, 0) + 16810895;
                        Object[] name9 = new Object[1];
                        decodeString("", i10, name9);
                        int backCapturedColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) name9[0]).intern());
                        // The list is sized from getCount, so it does not grow while rows are
                        // added.
                        List<IdScanEntity> list = new ArrayList<>(cursor.getCount());
                        // moveToNext starts before the first row, so the loop visits each row once
                        // and an empty cursor yields an empty list.
                        while (cursor.moveToNext()) {
                            int k = flowLow + 11;
                            flowHigh = k % 128;
                            int k1 = k % 2;
                            long entityId = cursor.getLong(idColumn);
                            String frontPath = cursor.isNull(frontPathColumn) ? null
                                    : cursor.getString(frontPathColumn);
                            String backPath;
                            if (cursor.isNull(backPathColumn)) {
                                int k2 = flowHigh + 57;
                                flowLow = k2 % 128;
                                int k3 = k2 % 2;
                                backPath = null;
                            } else {
                                backPath = cursor.getString(backPathColumn);
                                int k2 = flowHigh + 119;
                                flowLow = k2 % 128;
                                int k3 = k2 % 2;
                            }
                            String extraPath = cursor.isNull(extraPathColumn) ? null
                                    : cursor.getString(extraPathColumn);
                            // Same conversions as in getIdScanById: non-zero ints are true, and
                            // the capture type goes through toCaptureType.
                            boolean processed = cursor.getInt(processedColumn) != 0;
                            String scanData = cursor.isNull(scanDataColumn) ? null
                                    : cursor.getString(scanDataColumn);
                            int typeValue = cursor.getInt(captureTypeColumn);
                            CaptureType captureType = CaptureTypeConverter.toCaptureType(typeValue);
                            boolean frontCaptured = cursor.getInt(frontCapturedColumn) != 0;
                            boolean backCaptured = cursor.getInt(backCapturedColumn) != 0;
                            // Each row produces a new entity with the nine values in lookup order.
                            list.add(new IdScanEntity(entityId, frontPath, backPath, extraPath, processed, scanData,
                                    captureType, frontCaptured, backCaptured));
                            int k2 = flowHigh + 41;
                            flowLow = k2 % 128;
                            int k3 = k2 % 2;
                        }
                        return list;
                    } finally {
                        // Closing in finally frees the cursor even if a column lookup or
                        // conversion throws.
                        cursor.close();
                    }
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            @Override
            protected void finalize() {
                int i2 = flowLow + 109;
                flowHigh = i2 % 128;
                int i3 = i2 % 2;
                acquire.release();
                int i4 = flowHigh + 85;
                flowLow = i4 % 128;
                int i5 = i4 % 2;
            }

            // Rebuilds a reflective method name from the byte table.
            private static void decodeName(short s, short s1, int i, Object[] result) {
                // The output length is i * 2 + 1 bytes and the first byte is s1 + 117. The cursor
                // starts at s + 4 and moves one step before each read, and each later byte adds
                // the next table entry.
                byte[] bs = nameTable;
                int i1 = s1 + 117;
                int i2 = i * 2 + 1;
                int i3 = s + 4;
                byte[] bs1 = new byte[i2];
                int i4;
                // Without a table, the start value becomes s + 4 + i * 2 + 1 instead.
                if (bs == null) {
                    i1 = i3 + i2;
                    i4 = 0;
                } else {
                    i4 = 0;
                }
                while (true) {
                    int i5 = i4 + 1;
                    bs1[i4] = (byte) i1;
                    if (i5 == i2) {
                        result[0] = new String(bs1, 0);
                        return;
                    }
                    i3++;
                    byte b = bs[i3];
                    i4 = i5;
                    i1 += b;
                }
            }

            // Assigns the table and sets nameSeed to 197. decodePairs reads nameTable.length for
            // one of its decodeName arguments.
            static void initNameTable() {
                nameTable = new byte[]{};
                nameSeed = 197;
            }

            // Same rethrow-without-wrapping helper as the outer sneakyThrow, declared here so this
            // Callable's methods can call it directly.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int i = flowHigh + 39;
        flowLow = i % 128;
        int i1 = i % 2;
        return single;
    }

    /**
     * Reports the converter classes Room needs for this DAO. The list is empty, and
     * Collections.emptyList is immutable, so callers cannot add to it.
     */
    public static List<Class<?>> getRequiredConverters() {
        int i = flowLow + 61;
        flowHigh = i % 128;
        int i1 = i % 2;
        List<Class<?>> list = Collections.emptyList();
        int i2 = flowHigh + 85;
        flowLow = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 3 / 0;
        }
        return list;
    }

    @Override
    public final Single<Long> insertIdScan(IdScanEntity entity) {
        return (Single<Long>) dispatch(new Object[]{this, entity}, 1777396351, -1777396351, System.identityHashCode(this));
    }

    // Rebuilds a reflective method name from the byte table.
    private static void decodeName(byte b, short s, short s1, Object[] result) {
        byte[] bs = nameTable;
        int i = 3 - s * 2;
        int i1 = 68 - b;
        int i2 = s1 * 2 + 1;
        byte[] bs1 = new byte[i2];
        int i3;
        // Without a table, the start value becomes (3 - s * 2) - (s1 * 2 + 1) instead.
        if (bs == null) {
            i1 = i + -i2;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            int i4 = i3 + 1;
            bs1[i3] = (byte) i1;
            i++;
            if (i4 == i2) {
                result[0] = new String(bs1, 0);
                return;
            }
            i1 += -bs[i];
            i3 = i4;
        }
    }

    /**
     * Runs from the static initializer after nameSeed is zeroed and sets nameSeed to 57.
     * decodeString masks it with & 7, which gives 1.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 57;
    }

    /**
     * Throws its argument as it is. Because T is erased, a checked Throwable can leave methods
     * such as decodeString without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
