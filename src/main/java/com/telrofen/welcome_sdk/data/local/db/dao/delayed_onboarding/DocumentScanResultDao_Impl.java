/*
 * Implements the data-access object for DocumentScanResultEntity rows on a Room database: one
 * insert that returns the new row id through an RxJava Single, and one delete of every row through
 * a Completable. Insert work flows from insertDocumentScanResult through its Callable to
 * insertionAdapter, whose bind writes the entity's seven columns and calls documentTypeName for
 * the document type column. The SQL text and the stored document type names are built at runtime
 * by string-building helpers. Those helpers resolve worker methods reflectively and cache them in
 * ReflectionCache.methodCache under integer keys. Each class's static initializer sets its keys
 * and byte source before any helper can run.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.BufferState;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.DecryptState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringStringTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The suppression covers the raw Map cast in bindEntity and the deprecated String(byte[], int)
 * constructor that every name builder in this file uses.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentScanResultDao_Impl implements DocumentScanResultDao {
    // decryptString only ever applies keyMask XORed with a fixed 64-bit constant, so changing
    // either value alone changes every string that decryptString produces.
    private static long keyMask;
    // decryptMaskedString uses this field twice. Whether it is non-null picks the byte path over
    // shortTable, and its entries are read both for the length and for each character after the
    // first.
    private static byte[] byteTable;
    private static int encodedSeed;
    // decryptMaskedString uses offsetA and offsetB in two ways. It passes them raw as the second
    // argument to a reflected (int, int) worker. It also XORs them with a 64-bit constant and
    // narrows the result to int, so only the low 32 bits of that XOR matter there.
    private static int offsetA;
    private static int offsetB;
    // cursorC and cursorD are step counters that the decryptString and decryptMaskedString paths
    // update. Each update ends in % 128 on a non-negative sum, so the values stay in 0..127.
    private static int cursorD;
    private static int offsetC;
    private static int cursorC;
    // cursorA and cursorB are static, so every instance of this DAO and every thread that calls it
    // updates the same pair. Each update ends in % 128, which keeps them in 0..127.
    private static int cursorA;
    private static int cursorB;
    // decryptKeyedString reads this array when it builds method names. initEncoded assigns it from
    // the static initializer before any other static state is set.
    private static byte[] encodedBytes;
    // decryptMaskedString reads this table in place of byteTable whenever byteTable is null.
    private static short[] shortTable;


    static {
        // initEncoded must run first, so that encodedBytes is in place before anything in this
        // class can build a method name.
        initEncoded();
        cursorD = 0;
        cursorC = 1;
        cursorA = 0;
        cursorB = 1;
        // These keys stay fixed for the life of the class. documentTypeName derives its output
        // from them, and that output is written into column 4, so altering any key changes what
        // new rows store.
        keyMask = 7625894893492970127L;
        offsetA = -1894473858;
        offsetB = 1945699392;
        offsetC = 139315311;
        byteTable = new byte[]{};
    }

    // The Room database that owns these statements. Both writes in this DAO run inside one of its
    // transactions.
    final RoomDatabase dataBase;
    // Binds a DocumentScanResultEntity to the insert statement. The constructor builds it once,
    // and every call to insertDocumentScanResult reuses it.
    final EntityInsertionAdapter<DocumentScanResultEntity> insertionAdapter;
    final MapStringStringTypeConverter converter = new MapStringStringTypeConverter();
    // A single compiled delete statement shared by all deleteAll calls. Each acquire must be
    // paired with a release.
    final SharedSQLiteStatement deleteAllQuery;


    // Both statements are created here, but Room only asks for their SQL through createQuery when
    // a statement is first acquired.
    public DocumentScanResultDao_Impl(RoomDatabase dataBase) {
        this.dataBase = dataBase;
        // This anonymous adapter has its own static key, counters and encodedBytes. Fields here
        // such as cursorA and encodedBytes shadow the outer class fields of the same name, so code
        // inside this class never touches the outer values.
        insertionAdapter = new EntityInsertionAdapter<DocumentScanResultEntity>(dataBase) {
            private static long keyMaskB;
            private static int cursorE;
            private static int cursorF;
            private static byte[] encodedBytes;
            private static int encodedSeed;
            private static int cursorA;
            private static int cursorB;


            static {
                // This call resolves to the anonymous class's own initEncoded, so it fills this
                // class's encodedBytes and leaves the outer array alone.
                initEncoded();
                cursorE = 0;
                cursorF = 1;
                cursorA = 0;
                cursorB = 1;
                // decryptAdapterString applies this key only after XORing it with the same 64-bit
                // constant that the outer class pairs with keyMask.
                keyMaskB = -4816048539484298917L;
            }

            // Room calls this method to get the insert SQL. The text comes from
            // decryptAdapterString, and intern() returns the canonical String instance so repeated
            // calls share one object.
            @Override
            public String createQuery() {
                // On the first call cursorB is its initial 1, so step is 120 and the else branch
                // runs. Both branches pass the same empty text to decryptAdapterString and differ
                // only in how they form the key.
                int step = cursorB + 119;
                cursorA = step % 128;
                Object query;
                if (step % 2 != 0) {
                    // Java uses only the low five bits of an int shift distance. getTapTimeout()
                    // << 19 always has those bits clear, so the shift is by 0 and key is 41467
                    // whatever the tap timeout is.
                    int key = 41467 << (ViewConfiguration.getTapTimeout() << 19);
                    Object[] result = new Object[1];
                    decryptAdapterString("", key, result);
                    query = result[0];
                } else {
                    // The tap timeout is in milliseconds. For any value below 65536 the right
                    // shift by 16 yields 0, which gives the same 41467 as the other branch.
                    int key = (ViewConfiguration.getTapTimeout() >> 16) + 41467;
                    Object[] result = new Object[1];
                    decryptAdapterString("", key, result);
                    query = result[0];
                }
                return ((String) query).intern();
            }

            // Room calls this once per insert, with the statement it obtained from createQuery's
            // SQL. The column work is delegated to bindEntity.
            @Override
            public void bind(SupportSQLiteStatement statement, DocumentScanResultEntity entity) {
                cursorA = (cursorB + 121) % 128;
                bindEntity(statement, entity);
                cursorB = (cursorA + 125) % 128;
            }

            // Binds seven columns by 1-based index. The index order must match the placeholders in
            // the SQL returned by createQuery, or values land in the wrong columns without any
            // error.
            private void bindEntity(SupportSQLiteStatement statement, DocumentScanResultEntity entity) {
                cursorA = (cursorB + 15) % 128;
                // The id and timestamp go into columns 1 and 2 as plain longs, with no null
                // handling.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getTimestamp());
                // Column 3 holds a Boolean read through DocumentScanResultEntity.decodeField. It
                // is stored as 1 or 0 because SQLite has no separate boolean type.
                statement.bindLong(3, ((Boolean) DocumentScanResultEntity.decodeField(new Object[]{entity},
                        1254269012, -1254269012, System.identityHashCode(entity))).booleanValue() ? 1 : 0);
                // A missing document type is bound as SQL NULL, so documentTypeName is only called
                // here with a non-null value.
                if (entity.getDocumentType() == null) {
                    cursorB = (cursorA + 115) % 128;
                    statement.bindNull(4);
                } else {
                    // documentTypeName throws IllegalArgumentException for any enum constant
                    // without a case. That exception leaves the transaction unmarked, so
                    // endTransaction rolls the insert back and the Single emits the error.
                    statement.bindString(4, DocumentScanResultDao_Impl.documentTypeName(entity.getDocumentType()));
                }
                // mapToJson is called through the class, not through the converter field. A null
                // result is bound as NULL instead of as text.
                String serializedMetadata = MapStringStringTypeConverter.mapToJson(entity.getMetadata());
                if (serializedMetadata == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, serializedMetadata);
                }
                // Column 6 holds a second map, fetched through decodeField with a different key
                // pair than column 3. It is serialized to JSON the same way as column 5.
                String serializedMetadataSrc = MapStringStringTypeConverter.mapToJson((Map) DocumentScanResultEntity.decodeField(
                        new Object[]{entity}, 1700420707, -1700420706, System.identityHashCode(entity)));
                if (serializedMetadataSrc == null) {
                    cursorA = (cursorB + 43) % 128;
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, serializedMetadataSrc);
                }
                // The label is the last column, so after binding NULL the method can return
                // without reaching the string bind.
                if (entity.getLabel() == null) {
                    statement.bindNull(7);
                    return;
                }
                statement.bindString(7, entity.getLabel());
            }

            // Decodes an obfuscated string into resultArray[0] using reflectively resolved helpers.
            private static void decryptAdapterString(String encryptedText, int decryptionKey, Object[] resultArray) {
                try {
                    char[] characters = encryptedText != null ? encryptedText.toCharArray() : null;
                    // DecryptState carries the key and a running index shared with the reflected
                    // workers. Every worker call receives it as an argument, and this method reads
                    // index back after each call.
                    DecryptState decryptState = new DecryptState();
                    decryptState.key = decryptionKey;
                    int arrayLength = characters.length;
                    // The first pass stores one long per input character in longArray. The second
                    // pass narrows each of those longs to a char.
                    long[] longArray = new long[arrayLength];
                    decryptState.index = 0;
                    Throwable failure;
                    // Neither loop increments decryptState.index itself. Each iteration ends with
                    // the reflected two-argument call, and the loops only finish because that call
                    // advances the index.
                    while (true) {
                        if (decryptState.index >= characters.length) {
                            char[] decodedCharArray = new char[arrayLength];
                            decryptState.index = 0;
                            cursorE = (cursorF + 109) % 128;
                            while (true) {
                                if (decryptState.index >= characters.length) {
                                    // This point is reached only after every stored value has been
                                    // narrowed. The result goes out through resultArray[0] rather
                                    // than as a return value.
                                    resultArray[0] = new String(decodedCharArray);
                                    return;
                                }
                                cursorF = (cursorE + 115) % 128;
                                // The double cast keeps the low 16 bits of the stored long as the
                                // character.
                                decodedCharArray[decryptState.index] = (char) (int) longArray[decryptState.index];
                                try {
                                    Object[] params = {decryptState, decryptState};
                                    // Methods are looked up by integer key in
                                    // ReflectionCache.methodCache. On a miss, the owning class is
                                    // loaded, the method name is built and the Method is cached,
                                    // so later calls skip the lookup. The outer decryptString uses
                                    // this same key for a method with the same signature.
                                    Object method = ReflectionCache.methodCache.get(-1274062438);
                                    if (method == null) {
                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                        // loadClass receives a char and two ints, each formed from
                                        // a fixed constant plus a sign comparison or shifted
                                        // platform value.
                                        Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) ((threadTime
                                                < -1L ? -1 : threadTime == -1L ? 0 : 1) + 59076),
                                                79 - ExpandableListView.getPackedPositionGroup(0L),
                                                1356 - View.resolveSize(0, 0));
                                        byte first = (byte) 0;
                                        byte second = first;
                                        Object[] name = new Object[1];
                                        decodeAdapterName(first, second, (byte) (second - 1), name);
                                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-1274062438, method);
                                    }
                                    ((Method) method).invoke(null, params);
                                } catch (Throwable thrown) {
                                    // Any failure is stored in failure, including an exception
                                    // thrown by the invoked method, and both loops are left so the
                                    // code below can rethrow it.
                                    failure = thrown;
                                    break;
                                }
                            }
                            break;
                        }
                        // On the very first iteration cursorF is its initial 1, so step is 36 and
                        // the even branch runs, which XORs with the key. Odd steps take the
                        // remainder branch instead.
                        int step = cursorF + 35;
                        cursorE = step % 128;
                        if (step % 2 != 0) {
                            int position = decryptState.index;
                            char current = characters[decryptState.index];
                            long mixed;
                            try {
                                Object[] params = new Object[3];
                                params[2] = decryptState;
                                params[1] = decryptState;
                                // The worker receives the character as an int together with the
                                // shared state passed twice, and returns a Long.
                                params[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-1904888598);
                                if (method == null) {
                                    long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (17618
                                            - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1)),
                                            33 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1),
                                            3459 - TextUtils.getTrimmedLength(""));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    decodeAdapterName(first, second, (byte) -second, name);
                                    method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1904888598, method);
                                }
                                mixed = (Long) ((Method) method).invoke(null, params);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            // This branch stores the remainder of the worker's value modulo the
                            // masked key instead of XORing it. Java's % takes the sign of the
                            // dividend.
                            longArray[position] = mixed % (keyMaskB ^ 0x6ba7f17f6f12e72aL);
                            try {
                                Object[] params = {decryptState, decryptState};
                                Object method = ReflectionCache.methodCache.get(-1274062438);
                                if (method == null) {
                                    char ownerKey = (char) (59076 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    Class<?> owner = (Class<?>) ReflectionCache.loadClass(ownerKey,
                                            (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 78,
                                            TextUtils.indexOf("", '0', 0) + 1357);
                                    byte first = (byte) 0;
                                    byte second = first;
                                    Object[] name = new Object[1];
                                    decodeAdapterName(first, second, (byte) (second - 1), name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1274062438, method);
                                }
                                ((Method) method).invoke(null, params);
                                // continue goes back to the length check at the top. A failure
                                // instead falls through to the break after the else block, which
                                // leaves the loop with failure set.
                                continue;
                            } catch (Throwable thrown) {
                                failure = thrown;
                            }
                        } else {
                            int position = decryptState.index;
                            char current = characters[decryptState.index];
                            long mixed;
                            try {
                                Object[] params = new Object[3];
                                params[2] = decryptState;
                                params[1] = decryptState;
                                params[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-1904888598);
                                if (method == null) {
                                    Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (17617
                                            - (android.os.Process.myPid() >> 22)), 33 - (android.os.Process.myTid() >> 22),
                                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3459);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    decodeAdapterName(first, second, (byte) -second, name);
                                    method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1904888598, method);
                                }
                                mixed = (Long) ((Method) method).invoke(null, params);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            // This branch stores the worker's value with the masked key bits
                            // flipped by XOR.
                            longArray[position] = mixed ^ (keyMaskB ^ 0x6ba7f17f6f12e72aL);
                            try {
                                Object[] params = {decryptState, decryptState};
                                Object method = ReflectionCache.methodCache.get(-1274062438);
                                if (method == null) {
                                    Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) ((ViewConfiguration.getEdgeSlop()
                                            >> 16) + 59077), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 79,
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 1356);
                                    byte first = (byte) 0;
                                    byte second = first;
                                    Object[] name = new Object[1];
                                    decodeAdapterName(first, second, (byte) (second - 1), name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1274062438, method);
                                }
                                ((Method) method).invoke(null, params);
                                // As in the other branch, a successful advance continues the loop,
                                // and a failure falls through to the break.
                                continue;
                            } catch (Throwable thrown) {
                                failure = thrown;
                            }
                        }
                        break;
                    }
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException. Rethrowing the cause when there is one surfaces
                    // the original exception to the caller.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable undeclared) {
                    // rethrow lets any throwable, checked ones included, leave a method that
                    // declares none.
                    throw rethrow(undeclared);
                }
            }

            // Builds a method name from the encoded byte table.
            private static void decodeAdapterName(int count, short base, int start, Object[] result) {
                // Each output byte is the running sum of the start value and the encodedBytes
                // entries read so far.
                byte[] data = encodedBytes;
                int value = 119 - base;
                // Every caller here passes count 0. So last is 0, output holds one byte, and the
                // loop returns on its first pass without reading encodedBytes.
                int last = count * 2;
                int index = start + 4;
                byte[] output = new byte[last + 1];
                int position = 0;
                // When encodedBytes is null, the start value is raised by last. With last at 0
                // this leaves the value unchanged.
                if (data == null) {
                    value = last + value;
                }
                while (true) {
                    output[position] = (byte) value;
                    if (position == last) {
                        // String(byte[], int hibyte) with hibyte 0 turns each byte into the char
                        // with the same low eight bits, without any charset decoding.
                        result[0] = new String(output, 0);
                        return;
                    }
                    index++;
                    byte next = data[index];
                    position++;
                    value += next;
                }
            }

            // This class's static initializer calls it before setting the cursors and the key.
            static void initEncoded() {
                encodedBytes = new byte[]{};
                encodedSeed = 140;
            }
        };
        // The reusable delete statement. Room takes its SQL from createQuery and hands out the
        // compiled statement through acquire.
        deleteAllQuery = new SharedSQLiteStatement(dataBase) {
            private static int keyOffset;
            private static int cursorE;
            private static int cursorF;
            private static byte[] encodedBytes;
            private static int encodedSeed;
            private static int cursorA;
            private static int cursorB;


            static {
                initEncoded();
                cursorE = 0;
                cursorF = 1;
                cursorA = 0;
                cursorB = 1;
                // decryptStatementString passes keyOffset unchanged as the second argument to its
                // per-character worker.
                keyOffset = -1981027834;
            }

            @Override
            public String createQuery() {
                // On the first call cursorB is 1, so cursorA becomes 86.
                cursorA = (cursorB + 85) % 128;
                SystemClock.elapsedRealtime();
                View.resolveSize(0, 0);
                ViewConfiguration.getDoubleTapTimeout();
                // normalizeMetaState has no modifier bits to normalize in 0, so offset is 216.
                int offset = KeyEvent.normalizeMetaState(0) + 216;
                // For any long-press timeout below 65536 ms, the shift by 16 yields 0 and length
                // is 32.
                int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 32;
                // Addition binds tighter than >>, so this is (priority + 20) >> 6.
                // getThreadPriority returns -20..19, which makes the shifted part 0 and rotation
                // 24.
                int rotation = 24 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                Object[] result = new Object[1];
                // The helper copies length - rotation characters, so rotation must not exceed
                // length or arraycopy throws. Here the values are 24 and 32.
                decryptStatementString(offset, "", length, false, rotation, result);
                String query = ((String) result[0]).intern();
                int step = cursorA + 47;
                cursorB = step % 128;
                if (step % 2 == 0) {
                    int unused = 98 / 0;
                }
                return query;
            }

            // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
            private static void decryptStatementString(int offset, String encryptedText, int length, boolean reverse,
                                                       int rotation, Object[] resultArray) {
                try {
                    Object source;
                    if (encryptedText != null) {
                        source = encryptedText.toCharArray();
                        cursorE = (cursorF + 53) % 128;
                    } else {
                        source = encryptedText;
                    }
                    char[] characters = (char[]) source;
                    // BufferState holds the index, the current character and the rotation, all
                    // shared with the reflected workers.
                    BufferState state = new BufferState();
                    // output is sized by the length argument, not by the length of the text.
                    char[] output = new char[length];
                    state.index = 0;
                    Throwable failure;
                    decode:
                    while (true) {
                        if (state.index >= length) {
                            // This is a left rotation by state.rotation. For example, with length
                            // 4, rotation 1 and output abcd, the first arraycopy puts a at index 3
                            // and the second moves bcd to the front, giving bcda.
                            if (rotation > 0) {
                                cursorE = (cursorF + 99) % 128;
                                state.rotation = rotation;
                                char[] copy = new char[length];
                                System.arraycopy(output, 0, copy, 0, length);
                                System.arraycopy(copy, 0, output, length - state.rotation, state.rotation);
                                System.arraycopy(copy, state.rotation, output, 0, length - state.rotation);
                            }
                            // Reversal reads output from its end into a new array. As in the main
                            // loop, only the reflected call advances state.index.
                            if (reverse) {
                                char[] reversed = new char[length];
                                state.index = 0;
                                while (state.index < length) {
                                    reversed[state.index] = output[length - state.index - 1];
                                    try {
                                        Object[] params = {state, state};
                                        // This is the same cache key and signature as the advance
                                        // call in the main loop, so whichever call runs first
                                        // resolves the method for both.
                                        Object method = ReflectionCache.methodCache.get(836327731);
                                        if (method == null) {
                                            Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (ViewConfiguration.getMinimumFlingVelocity()
                                                    >> 16), TextUtils.lastIndexOf("", '0', 0) + 41,
                                                    View.combineMeasuredStates(0, 0) + 1987);
                                            byte first = (byte) -1;
                                            byte second = (byte) (first + 1);
                                            Object[] name = new Object[1];
                                            decodeStatementName(first, second, (byte) second, name);
                                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                                            ReflectionCache.methodCache.put(836327731, method);
                                        }
                                        ((Method) method).invoke(null, params);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        // break decode leaves both loops at once, so the failure
                                        // handling after the labelled loop runs.
                                        break decode;
                                    }
                                }
                                output = reversed;
                            }
                            resultArray[0] = new String(output);
                            return;
                        }
                        cursorF = (cursorE + 65) % 128;
                        state.current = characters[state.index];
                        // Adding offset to a char gives an int. The cast back to char keeps the
                        // low 16 bits, so the sum wraps past 65535.
                        output[state.index] = (char) (offset + state.current);
                        int position = state.index;
                        char current = output[position];
                        int key = keyOffset;
                        char mixed;
                        try {
                            Object[] params = new Object[2];
                            params[1] = key;
                            params[0] = (int) current;
                            Object method = ReflectionCache.methodCache.get(680585460);
                            if (method == null) {
                                char ownerKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                int ownerLength = 81 - View.combineMeasuredStates(0, 0);
                                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class<?> owner = (Class<?>) ReflectionCache.loadClass(ownerKey,
                                        ownerLength,
                                        2680 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1));
                                byte first = (byte) -1;
                                byte second = (byte) -first;
                                Object[] name = new Object[1];
                                decodeStatementName(first, second, (byte) (second - 1), name);
                                method = owner.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(680585460, method);
                            }
                            // The worker takes the shifted char and keyOffset as ints and returns
                            // a Character, which replaces the shifted value in output.
                            mixed = (Character) ((Method) method).invoke(null, params);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        output[position] = mixed;
                        try {
                            Object[] params = {state, state};
                            Object method = ReflectionCache.methodCache.get(836327731);
                            if (method == null) {
                                char ownerKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                int ownerLength = 40 - View.combineMeasuredStates(0, 0);
                                float minVolume = AudioTrack.getMinVolume();
                                Class<?> owner = (Class<?>) ReflectionCache.loadClass(ownerKey,
                                        ownerLength, 1987 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeStatementName(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(836327731, method);
                            }
                            ((Method) method).invoke(null, params);
                            // A successful advance goes back to the index check. A failure falls
                            // through to the break, leaving failure set for the rethrow below.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                        break;
                    }
                    // The cause of an InvocationTargetException is the exception the worker itself
                    // threw, so that cause is rethrown in preference to the wrapper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            // Builds a method name from the encoded byte table.
            private static void decodeStatementName(short start, short base, byte count, Object[] result) {
                // value starts at 116 minus three times base, and each later byte of encodedBytes
                // is added to it.
                int value = 116 - base * 3;
                byte[] data = encodedBytes;
                int index = start + 4;
                // Every caller passes count 0, so length is 1 and only the start value is written
                // before the method returns.
                int length = count * 3 + 1;
                byte[] output = new byte[length];
                int position = 0;
                // When encodedBytes is null, the start value is raised by the starting index.
                if (data == null) {
                    value = index + value;
                }
                while (true) {
                    // index is incremented before any read, so the first byte read would be at
                    // start + 5.
                    index++;
                    int next = position + 1;
                    output[position] = (byte) value;
                    if (next == length) {
                        result[0] = new String(output, 0);
                        return;
                    }
                    byte encoded = data[index];
                    position = next;
                    value = encoded + value;
                }
            }

            // Called from this class's static initializer before the cursors and keyOffset are
            // set.
            static void initEncoded() {
                encodedBytes = new byte[]{};
                encodedSeed = 227;
            }
        };
    }

    // Decodes an obfuscated string into resultArray[0] using reflectively resolved helpers.
    private static void decryptString(String encryptedText, int decryptionKey, Object[] resultArray) {
        try {
            int step = cursorD + 105;
            cursorC = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // The same two-pass shape as the adapter's helper, but with a single XOR path for
            // every character.
            char[] characters = encryptedText != null ? encryptedText.toCharArray() : null;
            DecryptState decryptState = new DecryptState();
            decryptState.key = decryptionKey;
            // One long is stored per character and then narrowed in the second pass. The output
            // string therefore has exactly as many characters as the input text.
            int arrayLength = characters.length;
            long[] longArray = new long[arrayLength];
            decryptState.index = 0;
            Throwable failure;
            while (true) {
                if (decryptState.index >= characters.length) {
                    char[] decodedCharArray = new char[arrayLength];
                    decryptState.index = 0;
                    // As in the first pass, the index moves only through the reflected call at the
                    // end of each iteration.
                    while (true) {
                        if (decryptState.index >= characters.length) {
                            resultArray[0] = new String(decodedCharArray);
                            return;
                        }
                        decodedCharArray[decryptState.index] = (char) (int) longArray[decryptState.index];
                        try {
                            Object[] params = {decryptState, decryptState};
                            // This key is shared with the anonymous adapter's helper through the
                            // static ReflectionCache.methodCache, so whichever class resolves it
                            // first fills the cache for both.
                            Object method = ReflectionCache.methodCache.get(-1274062438);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) ((maxVolume
                                        > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 59076),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 79,
                                        1404 - AndroidCharacter.getMirror('0'));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                // decryptKeyedString builds the method name for the cache miss.
                                // With sub 0 it returns a one-byte name.
                                decryptKeyedString(zero, (byte) (zero | 0x15), zero, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1274062438, method);
                            }
                            ((Method) method).invoke(null, params);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                cursorD = (cursorC + 23) % 128;
                int position = decryptState.index;
                char current = characters[decryptState.index];
                long mixed;
                try {
                    Object[] params = new Object[3];
                    params[2] = decryptState;
                    params[1] = decryptState;
                    params[0] = (int) current;
                    // The per-character worker has the same key and signature as in the adapter's
                    // helper: an int character plus the state twice, returning a Long.
                    Object method = ReflectionCache.methodCache.get(-1904888598);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (17617
                                - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 33, Color.green(0) + 3459);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decryptKeyedString(zero, (byte) (zero | 0x14), zero, name);
                        method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1904888598, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, params);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // Only keyMask XORed with the constant is applied, so the stored long is the
                // worker's result with those bits flipped.
                longArray[position] = mixed ^ (keyMask ^ 0x6ba7f17f6f12e72aL);
                try {
                    Object[] params = {decryptState, decryptState};
                    Object method = ReflectionCache.methodCache.get(-1274062438);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (59077
                                - TextUtils.getTrimmedLength("")), 79 - View.MeasureSpec.getSize(0),
                                TextUtils.indexOf("", "", 0) + 1356);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decryptKeyedString(zero, (byte) (zero | 0x15), zero, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1274062438, method);
                    }
                    ((Method) method).invoke(null, params);
                    // continue re-checks the index after the advance. A failure falls through to
                    // the break below.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Failures from either pass end up here and are rethrown through rethrow, which
            // unwraps the cause first.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }


    @Override
    public final Single<Long> insertDocumentScanResult(DocumentScanResultEntity entity) {
        // Single.fromCallable defers the insert until subscription and runs it on whichever
        // scheduler subscribes. It then emits the new row id, or the exception thrown along the
        // way.
        Single<Long> result = Single.fromCallable(new Callable<Long>() {
            private static int counter = 1;
            private static int cursor;


            @Override
            public Long call() throws Exception {
                counter = (cursor + 19) % 128;
                Long newId = insertAndReturnId();
                int step = cursor + 49;
                counter = step % 128;
                if (step % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return newId;
            }

            private Long insertAndReturnId() throws Exception {
                counter = (cursor + 125) % 128;
                // The insert runs inside a transaction. setTransactionSuccessful is reached only
                // if insertAndReturnId returns, so a failure in bind or in the SQL makes
                // endTransaction roll the insert back.
                dataBase.beginTransaction();
                Long newId;
                try {
                    // The adapter acquires its statement, binds entity through bind, executes the
                    // insert and returns the row id of the new row.
                    long insertedId = insertionAdapter.insertAndReturnId(entity);
                    dataBase.setTransactionSuccessful();
                    newId = insertedId;
                } finally {
                    // endTransaction in finally runs on both success and failure, which commits or
                    // rolls back and ends the transaction either way.
                    dataBase.endTransaction();
                }
                cursor = (counter + 57) % 128;
                return newId;
            }
        });

        int step = cursorB + 69;
        cursorA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return result;
    }


    @Override
    public final Completable deleteAll() {
        // Completable.fromCallable runs the delete when subscribed and completes once the Callable
        // returns. Its Void result is ignored.
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            private static int counter = 1;
            private static int cursor;


            @Override
            public Void call() throws Exception {
                counter = (cursor + 5) % 128;
                Void result = executeDeleteAll();
                int step = counter + 33;
                cursor = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return result;
            }

            private Void executeDeleteAll() throws Exception {
                counter = (cursor + 77) % 128;
                // acquire hands out the shared compiled statement. Releasing it in the finally
                // block returns it even when the delete throws.
                SupportSQLiteStatement statement = deleteAllQuery.acquire();
                dataBase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Only a delete that ran without throwing is marked successful and committed.
                    dataBase.setTransactionSuccessful();
                } finally {
                    // Both finally steps run on success and on failure. If
                    // setTransactionSuccessful did not run, endTransaction rolls the delete back.
                    dataBase.endTransaction();
                    deleteAllQuery.release(statement);
                }
                counter = (cursor + 107) % 128;
                return null;
            }
        });

        int step = cursorB + 109;
        cursorA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return completable;
    }


    public static List<Class<?>> getRequiredConverters() {
        int step = cursorB + 1;
        cursorA = step % 128;
        if (step % 2 != 0) {
            Collections.emptyList();
            throw null;
        }
        // Room asks for the converter classes the DAO needs. The empty list means none are
        // declared here.
        List<Class<?>> list = Collections.emptyList();
        int next = cursorB + 57;
        cursorA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return list;
    }


    static String documentTypeName(DocumentType documentType) {
        // A null document type maps to a null name.
        if (documentType == null) {
            int step = cursorA + 119;
            cursorB = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }

        // Each case builds its stored name with either decryptString, which takes a single key, or
        // decryptMaskedString, which takes five arguments. The keys are fixed constants adjusted
        // by platform calls, so changing a constant changes the text written to column 4 for that
        // type.
        switch (documentType) {
            case NONE: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int key = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 64848;
                Object[] result = new Object[1];
                decryptString("", key, result);
                return ((String) result[0]).intern();
            }
            case FRONT_ID: {
                // decryptMaskedString takes, in order, an offset into its tables, an XOR key, an
                // addend, a seed for the length worker and a seed for the worker that produces the
                // first character.
                int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 51537149;
                byte xorKey = (byte) Color.blue(0);
                short addend = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                int lengthSeed = (android.os.Process.myTid() >> 22) - 53;
                int builderSeed = -2075446221 - ExpandableListView.getPackedPositionChild(0L);
                Object[] result = new Object[1];
                decryptMaskedString(offset, xorKey, addend, lengthSeed, builderSeed, result);
                return ((String) result[0]).intern();
            }
            case BACK_ID: {
                int key = TextUtils.indexOf("", "") + 23981;
                Object[] result = new Object[1];
                decryptString("", key, result);
                return ((String) result[0]).intern();
            }
            case ADDRESS_STATEMENT: {
                int key = 1103 - Color.argb(0, 0, 0, 0);
                Object[] result = new Object[1];
                decryptString("", key, result);
                // The name is interned like every other case, so equal names share one String
                // instance.
                String name = ((String) result[0]).intern();
                int step = cursorB + 19;
                cursorA = step % 128;
                if (step % 2 != 0) {
                    int unused = 90 / 0;
                }
                return name;
            }
            case PAYMENT_PROOF: {
                int key = 44351 - Color.red(0);
                Object[] result = new Object[1];
                decryptString("", key, result);
                return ((String) result[0]).intern();
            }
            case MEDICAL_DOC: {
                long uptimeMillis = SystemClock.uptimeMillis();
                int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 51537155;
                byte xorKey = (byte) (android.os.Process.myPid() >> 22);
                short addend = (short) Color.red(0);
                int lengthSeed = -50 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                int builderSeed = (byte) KeyEvent.getModifierMetaStateMask() - 2075446212;
                Object[] result = new Object[1];
                decryptMaskedString(offset, xorKey, addend, lengthSeed, builderSeed, result);
                return ((String) result[0]).intern();
            }
            case OTHER_DOCUMENT_1: {
                int key = 51691 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                Object[] result = new Object[1];
                decryptString("", key, result);
                return ((String) result[0]).intern();
            }
            case OTHER_DOCUMENT_2: {
                int offset = 51537166 - TextUtils.indexOf("", "", 0, 0);
                long threadTime = SystemClock.currentThreadTimeMillis();
                byte xorKey = (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
                short addend = (short) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int lengthSeed = -45 - TextUtils.indexOf("", "", 0, 0);
                int builderSeed = -2075446211 - TextUtils.getOffsetAfter("", 0);
                Object[] result = new Object[1];
                decryptMaskedString(offset, xorKey, addend, lengthSeed, builderSeed, result);
                return ((String) result[0]).intern();
            }
            case OTHER_DOCUMENT_3: {
                int key = 4288 - TextUtils.indexOf("", '0', 0, 0);
                Object[] result = new Object[1];
                decryptString("", key, result);
                return ((String) result[0]).intern();
            }
            case PASSPORT: {
                int key = TextUtils.getOffsetAfter("", 0) + 3407;
                Object[] result = new Object[1];
                decryptString("", key, result);
                return ((String) result[0]).intern();
            }
            // Any constant without a case reaches this branch, including one added to DocumentType
            // later. It throws IllegalArgumentException whose message is a built prefix followed
            // by the constant's toString.
            default: {
                StringBuilder builder = new StringBuilder();
                int key = 15013 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                Object[] result = new Object[1];
                decryptString("", key, result);
                String message = builder.append(((String) result[0]).intern()).append(documentType).toString();
                throw new IllegalArgumentException(message);
            }
        }
    }

    // Decodes an obfuscated string from the masked byte or short table into callSite[0].
    private static void decryptMaskedString(int offset, byte xorKey, short addend, int lengthSeed, int builderSeed,
                                            Object[] callSite) {
        try {
            // DecodeState carries position, counter and the previous and current character between
            // this method and the reflected worker that produces the first character.
            DecodeState decodeState = new DecodeState();
            StringBuilder stringBuilder = new StringBuilder();
            // The length comes from a reflected (int, int) worker fed lengthSeed and offsetB. A
            // result of -1 switches to reading the length from the tables instead.
            int lengthKey = offsetB;
            Throwable failure;
            decode:
            {
                int deducedLength;
                try {
                    Object[] params = new Object[2];
                    params[1] = lengthKey;
                    params[0] = lengthSeed;
                    Object method = ReflectionCache.methodCache.get(518462785);
                    if (method == null) {
                        char ownerKey = (char) Gravity.getAbsoluteGravity(0, 0);
                        int ownerLength = Color.red(0) + 45;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(ownerKey, ownerLength,
                                1871 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        byte first = (byte) 0;
                        byte second = first;
                        Object[] name = new Object[1];
                        decryptKeyedString(first, second, (byte) second, name);
                        method = owner.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(518462785, method);
                    }
                    deducedLength = (Integer) ((Method) method).invoke(null, params);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // fromTable records whether the length came from the tables, which later decides
                // whether the start position may shift by one.
                int fromTable = deducedLength == -1 ? 1 : 0;
                if (fromTable != 0) {
                    int step = cursorD + 65;
                    cursorC = step % 128;
                    if (step % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // In the table path each byte of byteTable is first mapped through a reflected
                    // one-argument worker into tempTable.
                    byte[] builtTable = byteTable;
                    if (builtTable != null) {
                        int tableLength = builtTable.length;
                        byte[] tempTable = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            cursorC = (cursorD + 97) % 128;
                            byte encoded = builtTable[index];
                            byte decoded;
                            try {
                                Object[] params = {(int) encoded};
                                Object method = ReflectionCache.methodCache.get(-532552691);
                                if (method == null) {
                                    Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (6323
                                            - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                            TextUtils.getOffsetAfter("", 0) + 77,
                                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1531);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 2);
                                    Object[] name = new Object[1];
                                    decryptKeyedString(first, second, (byte) (second - 2), name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    ReflectionCache.methodCache.put(-532552691, method);
                                }
                                decoded = (Byte) ((Method) method).invoke(null, params);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            tempTable[index] = decoded;
                        }
                        builtTable = tempTable;
                    }
                    if (builtTable != null) {
                        cursorD = (cursorC + 61) % 128;
                        // The index into rawTable comes from another (int, int) worker given
                        // offset and offsetA. rawTable is byteTable itself, not the mapped copy.
                        byte[] rawTable = byteTable;
                        int indexKey = offsetA;
                        int tableIndex;
                        try {
                            Object[] params = new Object[2];
                            params[1] = indexKey;
                            params[0] = offset;
                            Object method = ReflectionCache.methodCache.get(518462785);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                char ownerKey = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                int ownerLength = 45 - View.resolveSizeAndState(0, 0, 0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class<?> owner = (Class<?>) ReflectionCache.loadClass(ownerKey,
                                        ownerLength, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1869);
                                byte first = (byte) 0;
                                byte second = first;
                                Object[] name = new Object[1];
                                decryptKeyedString(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(518462785, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, params);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // XORing a byte with the long constant widens it to long, and narrowing
                        // through int to byte keeps the low eight bits. The sum with the masked
                        // offsetB is narrowed to byte again, so this length lies in -128..127.
                        deducedLength = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0xce405ea273f9047dL)
                                + (int) (offsetB ^ 0xce405ea273f9047dL));
                    } else {
                        // The short-table variant narrows to short instead, allowing lengths up to
                        // 32767.
                        deducedLength = (short) ((short) (int) (shortTable[offset
                                + (int) (offsetA ^ 0xce405ea273f9047dL)]
                                ^ 0xce405ea273f9047dL)
                                + (int) (offsetB ^ 0xce405ea273f9047dL));
                    }
                }
                // A length of zero or less skips all building, so callSite[0] receives whatever
                // stringBuilder holds, which is nothing.
                if (deducedLength > 0) {
                    int base = cursorC;
                    cursorD = (base + 107) % 128;
                    // start marks the highest table slot to be read. For example, with
                    // deducedLength 4 and offset plus masked offsetA equal to 10, start is 12 and
                    // the loop reads slots 12, 11 and 10 for the second to fourth characters.
                    int start = offset + deducedLength - 2
                            + (int) (offsetA ^ 0xce405ea273f9047dL);
                    int extra;
                    // In table mode, the parity of cursorC + 85 decides whether the start position
                    // moves up by one. In short-table mode it never moves.
                    if (fromTable != 0) {
                        base += 85;
                        cursorD = base % 128;
                        if (base % 2 == 0) {
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                    } else {
                        extra = 0;
                    }
                    decodeState.position = start + extra;
                    int builderKey = offsetC;
                    Object appended;
                    try {
                        // The worker receives decodeState, builderSeed, offsetC and the builder,
                        // and returns a builder. The character it leaves in decodeState.result is
                        // then appended as the first character.
                        Object[] params = new Object[4];
                        params[3] = stringBuilder;
                        params[2] = builderKey;
                        params[1] = builderSeed;
                        params[0] = decodeState;
                        Object method = ReflectionCache.methodCache.get(-566690819);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (44414
                                    - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                    47 - (ViewConfiguration.getScrollBarSize() >> 8),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 1789);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decryptKeyedString(zero, (byte) (zero | 8), zero, name);
                            method = owner.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methodCache.put(-566690819, method);
                        }
                        appended = ((Method) method).invoke(null, params);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(decodeState.result);
                    // previous seeds the chain, because every later character is computed relative
                    // to the one before it.
                    decodeState.previous = decodeState.result;
                    byte[] builtTable = byteTable;
                    if (builtTable != null) {
                        int tableLength = builtTable.length;
                        byte[] tempTable = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            tempTable[index] = (byte) (int) (builtTable[index] ^ 0xce405ea273f9047dL);
                        }
                        builtTable = tempTable;
                    }
                    // useByteTable decides once per run whether entries come from byteTable or
                    // shortTable. The loop below reads the chosen table directly and masks each
                    // entry itself.
                    boolean useByteTable = builtTable != null;
                    decodeState.counter = 1;
                    cursorD = (cursorC + 43) % 128;
                    // counter starts at 1 because the worker already produced the first character,
                    // so the loop appends deducedLength - 1 more characters.
                    while (decodeState.counter < deducedLength) {
                        cursorD = (cursorC + 23) % 128;
                        if (useByteTable) {
                            // position is post-decremented, so entries are read from higher to
                            // lower index.
                            byte encoded = (byte) (int) (byteTable[decodeState.position--]
                                    ^ 0xce405ea273f9047dL);
                            // Each character is the previous one plus (entry + addend) XOR xorKey,
                            // with the sum narrowed to byte first. For example, a previous value
                            // of 100, a masked entry of 3, addend 0 and xorKey 0 give 103.
                            decodeState.result = (char) (decodeState.previous + ((byte) (encoded + addend) ^ xorKey));
                        } else {
                            short encoded = (short) (int) (shortTable[decodeState.position--] ^ 0xce405ea273f9047dL);
                            // Here the sum is narrowed to short rather than byte, so a single step
                            // can move the character further.
                            decodeState.result = (char) (decodeState.previous + ((short) (encoded + addend) ^ xorKey));
                        }
                        stringBuilder.append(decodeState.result);
                        decodeState.previous = decodeState.result;
                        decodeState.counter++;
                    }
                }
                // The built text goes out through callSite[0]. Failures skip this line through
                // break decode.
                callSite[0] = stringBuilder.toString();
                return;
            }
            // The wrapped cause is rethrown when present, so callers see the worker's own
            // exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the encoded byte table.
    private static void decryptKeyedString(byte sub, int offset, short keyMask, Object[] callSite) {
        // Every caller passes sub 0, so length is 1 and the method returns after writing only the
        // start value.
        int length = 1 - sub * 2;
        // The start value is offset + 98. Each later byte would be formed by subtracting the next
        // encodedBytes entry from the running value.
        int deducedKey = offset + 98;
        byte[] data = encodedBytes;
        int startIndex = keyMask * 3 + 4;
        byte[] output = new byte[length];
        int i = 0;
        // With encodedBytes null, reading would start one entry later, and the start value becomes
        // length minus itself.
        if (data == null) {
            startIndex++;
            deducedKey = length + -deducedKey;
        }
        while (true) {
            output[i] = (byte) deducedKey;
            if (++i == length) {
                // The same hibyte-0 String constructor as the other builders maps each byte
                // straight to a char.
                callSite[0] = new String(output, 0);
                return;
            }
            byte encodedByte = data[startIndex];
            startIndex++;
            deducedKey += -encodedByte;
        }
    }

    // This runs first in the outer static initializer. The encodedBytes it sets is read only by
    // decryptKeyedString.
    static void initEncoded() {
        encodedBytes = new byte[]{};
        encodedSeed = 253;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown unchanged. T is inferred
        // as RuntimeException at call sites, which lets checked exceptions pass undeclared, and
        // the RuntimeException return type lets callers write throw rethrow(x) so the compiler
        // sees control end there.
        throw (T) thrown;
    }
}
