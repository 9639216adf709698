/*
 * Loads every flow module row of one config id for FlowModulesDao_Impl. call opens a transaction,
 * runs the bound RoomSQLiteQuery, finds five column indexes by names produced with decodeText, and
 * maps each row to a FlowModulesEntity in cursor order. The instance keeps the DAO and query it
 * was built with, and returns the query to Room's pool only in finalize. decodeText is a stream
 * cipher whose steps are reflective methods taking a StreamCipherState; they are looked up in
 * ReflectionCache.methods and cached there after a miss.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.StreamCipherState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Built by createFlowModulesQuery with the config id already bound to slot 1 of the query.
 */
class FlowModulesQueryCallable implements Callable {
    private static byte[] decodeBytes = null;
    private static int decodeSeed;
    private static int stateIndex;
    private static int nextStateIndex;
    private static int stateA;
    private static int stateB;
    /**
     * keyValue, seedValue and keyChar are each XORed with one mask in decodeText and then into
     * every output character, so together they act as one constant term.
     */
    private static long keyValue;
    private static int seedValue;
    private static char keyChar;
    /**
     * impl gives access to the database for the transaction; query is read on every call and
     * released only in finalize.
     */
    private FlowModulesDao_Impl impl;
    private RoomSQLiteQuery query;

    static {
        // Runs first so decodeBytes and decodeSeed are set before decodeMethodName can read them.
        initDecodeTables();
        stateIndex = 0;
        nextStateIndex = 1;
        stateA = 0;
        stateB = 1;
        keyValue = 4676060209648423530L;
        seedValue = -1887771695;
        keyChar = '\ud26a';
    }

    // Decodes a column name with a stream cipher whose steps are resolved reflectively.
    private static void decodeText(String seedText, String input, char mask, String tableText, int offset, Object[] out) {
        try {
            int i1 = stateIndex + 71;
            nextStateIndex = i1 % 128;
            int i2 = i1 % 2;
            char[] table = (char[]) (tableText != null ? tableText.toCharArray() : tableText);
            char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
            Object seedChars;
            if (seedText != null) {
                int i3 = stateIndex + 49;
                nextStateIndex = i3 % 128;
                if (i3 % 2 == 0) {
                    seedText.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                seedChars = seedText.toCharArray();
            } else {
                seedChars = seedText;
            }
            char[] seed = (char[]) seedChars;
            StreamCipherState state = new StreamCipherState();
            int length = seed.length;
            // Works on copies, so the caller's strings are left unchanged, while the seed and
            // table copies are rewritten at every step.
            char[] seedCopy = new char[length];
            int length1 = table.length;
            char[] tableCopy = new char[length1];
            System.arraycopy(seed, 0, seedCopy, 0, length);
            System.arraycopy(table, 0, tableCopy, 0, length1);
            // mask changes seed char 0 and offset is added to table char 2, so the table needs at
            // least three chars; every call in this class passes four.
            seedCopy[0] ^= mask;
            tableCopy[2] += (char) offset;
            int length2 = inputChars.length;
            char[] output = new char[length2];
            state.index = 0;
            // Each output character takes four reflective calls. Two return indexes into the
            // copies, one feeds the state two scaled chars, and one returns the char written back
            // into the table.
            while (state.index < length2) {
                Throwable e;
                step: {
                    int intValue;
                    int intValue1;
                    try {
                        Object[] args = {state};
                        Object method = ReflectionCache.methods.get(-1061146696);
                        if (method == null) {
                            char c1 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class cls = (Class) ReflectionCache.loadClass(c1,
                                    45 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 2072);
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 2);
                            Object[] name = new Object[1];
                            decodeMethodName(b, b1, (byte) (b1 - 2), name);
                            method = cls.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(-1061146696, method);
                        }
                        // intValue picks the table entry that is read, and intValue1 picks the
                        // seed and table slots rewritten below. Both must fall inside the copies,
                        // or the array access throws.
                        intValue = (Integer) ((Method) method).invoke(null, args);
                        Object[] args1 = {state};
                        Object method1 = ReflectionCache.methods.get(-245091717);
                        if (method1 == null) {
                            char c1 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int i3 = 38 - TextUtils.indexOf("", '0', 0, 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class cls = (Class) ReflectionCache.loadClass(c1,
                                    i3, 2534 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            Object[] name = new Object[1];
                            decodeMethodName(b, b1, (byte) (b1 - 1), name);
                            method1 = cls.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(-245091717, method1);
                        }
                        intValue1 = (Integer) ((Method) method1).invoke(null, args1);
                    } catch (Throwable e1) {
                        e = e1;
                        break step;
                    }
                    // Scaled by 32718 before the call; a seed char of 2, for example, gives 65436.
                    int i3 = seedCopy[state.index % 4] * 32718;
                    char c1 = tableCopy[intValue];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) c1;
                        args[1] = i3;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-1807552047);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass((char) ((complexToFraction
                                    > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 20213),
                                    ExpandableListView.getPackedPositionChild(0L) + 75,
                                    193 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.methods.put(-1807552047, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break step;
                    }
                    int i4 = seedCopy[intValue1] * 32718;
                    char c2 = tableCopy[intValue];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) c2;
                        args[0] = i4;
                        Object method = ReflectionCache.methods.get(1613469844);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class cls = (Class) ReflectionCache.loadClass((char) (42106
                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), 52 - Color.alpha(0),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 2845);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            decodeMethodName(b, b1, (byte) b1, name);
                            method = cls.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methods.put(1613469844, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break step;
                    }
                    // Slot intValue1 of both copies is rewritten at each step, so later characters
                    // depend on earlier ones and the input has to be decoded in order.
                    tableCopy[intValue1] = charValue;
                    seedCopy[intValue1] = state.value;
                    int index = state.index;
                    char c3 = inputChars[state.index];
                    // XORs the rewritten seed char, the input char and the constant terms; the
                    // cast to char keeps only the low 16 bits.
                    output[index] = (char) (int) (seedCopy[intValue1] ^ c3 ^ (keyValue ^ 0x40e4b3fc606ed26aL)
                            ^ (int) (seedValue ^ 0x40e4b3fc606ed26aL)
                            ^ (char) (int) (keyChar ^ 0x40e4b3fc606ed26aL));
                    // Unlike the DAO's decoders, this loop advances the index itself.
                    state.index++;
                    continue;
                }
                // Prefers the wrapped cause from Method.invoke over the wrapper before rethrowing.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            out[0] = new String(output);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Stores both references; the query must already carry its bound config id when call runs.
     */
    FlowModulesQueryCallable(FlowModulesDao_Impl impl, RoomSQLiteQuery query) {
        this.impl = impl;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        int i = stateB + 59;
        stateA = i % 128;
        int i1 = i % 2;
        List<FlowModulesEntity> list = queryEntities();
        int i2 = stateB + 113;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        return list;
    }

    /**
     * Runs the read inside one transaction. setTransactionSuccessful is called only after the list
     * is complete, and the inner finally closes the cursor before the outer finally ends the
     * transaction.
     */
    private List<FlowModulesEntity> queryEntities() throws Exception {
        impl.database.beginTransaction();
        try {
            // Row reading is not cancellable here, because the cancellation signal passed to
            // DBUtil.query is null.
            Cursor cursor = DBUtil.query(impl.database, query, false, null);
            try {
                // Each column index comes from a name decoded with its own mask and offset.
                // getColumnIndexOrThrow throws IllegalArgumentException when the result set lacks
                // that column, so a mismatched name fails before any row is read.
                char c = (char) (14328 - KeyEvent.keyCodeFromString(""));
                // View.resolveSizeAndState(0, 0, 0) returns 0, so this name is decoded with offset
                // 0.
                int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                Object[] result = new Object[1];
                decodeText("", "", c, "\0\0\0\0", resolveSizeAndState, result);
                int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) result[0]).intern());
                // Any tap timeout below 65536 shifts to 0, so the mask is 65464.
                char c1 = (char) (65464 - (ViewConfiguration.getTapTimeout() >> 16));
                int i = ViewConfiguration.getKeyRepeatDelay() >> 16;
                Object[] result1 = new Object[1];
                decodeText("",
                        "",
                        c1, "\0\0\0\0", i, result1);
                int configIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) result1[0]).intern());
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char c2 = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 27184);
                float scrollFriction1 = ViewConfiguration.getScrollFriction();
                int i1 = (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) - 1;
                Object[] result2 = new Object[1];
                decodeText("",
                        "",
                        c2, "\0\0\0\0", i1, result2);
                int moduleNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) result2[0]).intern());
                char c3 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                // Drawable.resolveOpacity returns its first argument when both are equal, so it
                // gives 0 here and the offset is -2076514613. That offset is narrowed to a char
                // when added to the table.
                int i2 = Drawable.resolveOpacity(0, 0) - 2076514613;
                Object[] result3 = new Object[1];
                decodeText("", "", c3,
                        "\0\0\0\0", i2, result3);
                int moduleIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) result3[0]).intern());
                // Both mask and offset are 0 here: resolveOpacity(0, 0) gives 0, and
                // MeasureSpec.getMode(0) gives 0.
                char c4 = (char) Drawable.resolveOpacity(0, 0);
                int mode = View.MeasureSpec.getMode(0);
                Object[] result4 = new Object[1];
                decodeText("",
                        "", c4,
                        "\0\0\0\0", mode, result4);
                int positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) result4[0]).intern());
                // Sized from getCount, so the list does not grow while rows are added.
                List<FlowModulesEntity> list = new ArrayList<>(cursor.getCount());
                int i3 = stateB + 65;
                stateA = i3 % 128;
                int i4 = i3 % 2;
                // moveToNext starts from the position before the first row, so every row is read
                // once, in cursor order.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idColumn);
                    long configId = cursor.getLong(configIdColumn);
                    String moduleName;
                    if (cursor.isNull(moduleNameColumn)) {
                        int i5 = stateA + 9;
                        stateB = i5 % 128;
                        int i6 = i5 % 2;
                        // SQL NULL in the name column becomes a null moduleName, which the insert
                        // side binds back as NULL.
                        moduleName = null;
                    } else {
                        moduleName = cursor.getString(moduleNameColumn);
                    }
                    long moduleId = cursor.getLong(moduleIdColumn);
                    // position is read as an int, matching the entity constructor's parameter; the
                    // other numeric columns are read as longs.
                    int position = cursor.getInt(positionColumn);
                    // Constructor arguments follow the column order resolved above: id, configId,
                    // moduleName, moduleId, position.
                    list.add(new FlowModulesEntity(id, configId, moduleName, moduleId, position));
                }
                // Reached only after every row is mapped, so an exception while mapping leaves the
                // transaction unmarked and it is rolled back.
                impl.database.setTransactionSuccessful();
                return list;
            } finally {
                cursor.close();
            }
        } finally {
            impl.database.endTransaction();
        }
    }

    @Override
    protected void finalize() {
        int i = stateB + 47;
        stateA = i % 128;
        int i1 = i % 2;
        query.release();
        int i2 = stateA + 67;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * The buffer length is 1 - count * 2, so count 0 gives one byte holding 104 - base, and the
     * loop returns before reading decodeBytes. Negative counts give longer names, built by adding
     * table entries from index start * 3 + 4 onward.
     */
    private static void decodeMethodName(short start, short base, short count, Object[] out) {
        int i = 104 - base;
        int i1 = count * 2;
        int i2 = start * 3 + 4;
        byte[] bytes = decodeBytes;
        byte[] buffer = new byte[1 - i1];
        int i3 = 0 - i1;
        int i4 = -1;
        if (bytes == null) {
            i += i3;
            i2++;
            i4 = -1;
        }
        while (true) {
            i4++;
            buffer[i4] = (byte) i;
            if (i4 == i3) {
                out[0] = new String(buffer, 0);
                return;
            }
            i = bytes[i2] + i;
            i2++;
        }
    }

    /**
     * Sets the byte table and seed 200; the static initializer runs it before the other fields are
     * assigned.
     */
    static void initDecodeTables() {
        decodeBytes = new byte[]{};
        decodeSeed = 200;
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Declaring RuntimeException as the return type lets decodeText write throw rethrow(e). T
        // is inferred as an unchecked type at the call site, so checked throwables pass without a
        // throws clause.
        throw (T) thrown;
    }
}
