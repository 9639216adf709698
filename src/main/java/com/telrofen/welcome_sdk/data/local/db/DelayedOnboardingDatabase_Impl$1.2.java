package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.ReflectionHelper;

import java.lang.reflect.Method;

/**
 * Room open-helper delegate for DelayedOnboardingDatabase_Impl. It builds the schema by decoding
 * each SQL statement from the shared values table and running the statements in order.
 */
class DelayedOnboardingDatabase_Impl$1 extends RoomOpenHelper.Delegate {
    private static final int decodeKey;
    private static int slotIndex;
    private static int slotCounter;
    private static int stateA;
    private static int stateB;
    private static char[] values;
    private static long nonce;
    private DelayedOnboardingDatabase_Impl owner;

    // Decodes one statement from the shared character table; the mixing steps are looked up reflectively.
    private static void decodeStatement(char key, int length, int offset, Object[] out) {
        try {
            IndexHolder cursor = new IndexHolder();
            // Pass one fills decoded with one long per character. Pass two narrows each long to a
            // char, so only the low 16 bits of each decoded value reach the statement text.
            long[] decoded = new long[length];
            cursor.index = 0;
            Throwable failure;
            while (true) {
                // Once every position has been decoded, a second loop over the same cursor copies
                // the values into chars. The cursor is reset to 0 first so both passes cover 0
                // until length.
                if (cursor.index >= length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    int step = slotCounter + 39;
                    slotIndex = step % 128;
                    int parity = step % 2;
                    while (true) {
                        if (cursor.index >= length) {
                            String result = new String(chars);
                            int endStep = slotCounter + 21;
                            slotIndex = endStep % 128;
                            if (endStep % 2 != 0) {
                                int trap = 34 / 0;
                                out[0] = result;
                                return;
                            }
                            out[0] = result;
                            return;
                        }
                        int charStep = slotIndex + 83;
                        slotCounter = charStep % 128;
                        int charParity = charStep % 2;
                        // The cast keeps only the low 16 bits. A decoded value above 0xFFFF wraps
                        // around and is not rejected.
                        chars[cursor.index] = (char) (int) decoded[cursor.index];
                        try {
                            Object[] args = {cursor, cursor};
                            // Methods found by reflection are cached under a fixed integer id, so
                            // the lookup runs only on the first call. The same id 1597948195 is
                            // used below, so both lookups must resolve the same method.
                            Object method = ReflectionHelper.methodCache.get(1597948195);
                            if (method == null) {
                                // TextUtils.indexOf on an empty string returns -1, so classKey is
                                // -1 - (-1) = 0. With Color.alpha(0) = 0, the last argument is
                                // 2072.
                                char classKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class helperClass = (Class) ReflectionHelper.resolveClass(classKey,
                                        46 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), 2072 - Color.alpha(0));
                                byte nameKey = (byte) (decodeKey - 4);
                                byte nameShift = (byte) (nameKey + 1);
                                Object[] name = new Object[1];
                                decodeString(nameKey, nameShift, (byte) (nameShift - 1), name);
                                // The helper is called with (cursor, cursor) and must move
                                // cursor.index forward. If it does not, both loops never end.
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionHelper.methodCache.put(1597948195,
                                        method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                int slot = cursor.index;
                // Reads the character at offset plus index. offset + length must stay within
                // values, or the array access throws and surfaces through rethrow.
                char encodedChar = values[offset + cursor.index];
                long mixed;
                try {
                    Object[] args = {(int) encodedChar};
                    Object method = ReflectionHelper.methodCache.get(1694590816);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionHelper.resolveClass((char) (1
                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                82 - (byte) KeyEvent.getModifierMetaStateMask(),
                                3753 - TextUtils.indexOf("", '0', 0, 0))).getMethod("e", int.class);
                        ReflectionHelper.methodCache.put(1694590816, method);
                    }
                    // The result is unboxed to Long. A helper that returns null or another type
                    // throws here, and that failure is handled like any other reflective failure.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                long position = cursor.index;
                long seed = nonce;
                long value;
                try {
                    Object[] args = new Object[4];
                    // The arguments are the mixed character, its position, the shared nonce and
                    // the statement key. Changing any of them changes every character decoded for
                    // this statement.
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = mixed;
                    Object method = ReflectionHelper.methodCache.get(1489347031);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionHelper.resolveClass((char) (52701
                                - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), 84 - Color.green(0),
                                1001 - ExpandableListView.getPackedPositionChild(0L));
                        byte nameKey = (byte) (decodeKey - 4);
                        byte nameShift = (byte) nameKey;
                        Object[] name = new Object[1];
                        decodeString(nameKey, nameShift, (byte) nameShift, name);
                        method = helperClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionHelper.methodCache.put(1489347031, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // The decoded value is stored under the index captured before the calls. The
                // helper that advances the cursor runs only after this store.
                decoded[slot] = value;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionHelper.methodCache.get(1597948195);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionHelper.resolveClass((char) View.MeasureSpec.getMode(0),
                                TextUtils.getOffsetBefore("", 0) + 46, TextUtils.getOffsetAfter("", 0) + 2072);
                        byte nameKey = (byte) (decodeKey - 4);
                        byte nameShift = (byte) (nameKey + 1);
                        Object[] name = new Object[1];
                        decodeString(nameKey, nameShift, (byte) (nameShift - 1), name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionHelper.methodCache.put(1597948195, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Normal path: go to the next character. Reaching the break below means the
                    // advance call failed.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reflective calls wrap real errors in InvocationTargetException. When a cause is
            // present, the cause is thrown so callers see the underlying error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            // Every Throwable, checked or not, leaves through rethrow. The method therefore
            // declares no checked exceptions, and out[0] stays unset on failure.
            throw rethrow(error);
        }
    }

    DelayedOnboardingDatabase_Impl$1(DelayedOnboardingDatabase_Impl impl) {
        // Passes schema version 2 to Room. This number must match the version declared for the
        // database, or Room treats the database as needing migration.
        super(2);
        owner = impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void createAllTables(SupportSQLiteDatabase database) {
        int counter = stateB + 7;
        stateA = counter % 128;
        int parity = counter % 2;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char key1 = (char) (2626 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int length1 = 252 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        int offset1 = -1 - android.os.Process.getGidForName("");
        Object[] out1 = new Object[1];
        // Each statement is found by key, length and offset. The ranges sit one after another in
        // values; for example offset2 is 253 - KeyEvent.normalizeMetaState(0) = 253. Statements
        // must keep this order because later ones can depend on tables that earlier ones create.
        decodeStatement(key1, length1, offset1, out1);
        // The decoded text is run as is. A decoding failure throws before execSQL, so a statement
        // that is only partly decoded never runs.
        database.execSQL(((String) out1[0]).intern());
        char key2 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 3303);
        // The platform timeouts are small positive values, so shifting them right by 16 gives 0.
        // The base constants are the real lengths, keys and offsets.
        int length2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 316;
        int offset2 = 253 - KeyEvent.normalizeMetaState(0);
        Object[] out2 = new Object[1];
        decodeStatement(key2, length2, offset2, out2);
        database.execSQL(((String) out2[0]).intern());
        char key3 = (char) (TextUtils.indexOf("", '0', 0, 0) + 33978);
        int length3 = TextUtils.lastIndexOf("", '0', 0, 0) + 108;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int offset3 = 570 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] out3 = new Object[1];
        decodeStatement(key3, length3, offset3, out3);
        database.execSQL(((String) out3[0]).intern());
        char key4 = (char) (43661 - (ViewConfiguration.getLongPressTimeout() >> 16));
        float complexToFloat = TypedValue.complexToFloat(0);
        int length4 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 97;
        int offset4 = AndroidCharacter.getMirror('0') + 628;
        Object[] out4 = new Object[1];
        decodeStatement(key4, length4, offset4, out4);
        database.execSQL(((String) out4[0]).intern());
        // KeyEvent.getMaxKeyCode() is far below 65536, so the shift gives 0 and key5 is 0.
        char key5 = (char) (KeyEvent.getMaxKeyCode() >> 16);
        int length5 = 222 - TextUtils.lastIndexOf("", '0', 0);
        int offset5 = 773 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] out5 = new Object[1];
        decodeStatement(key5, length5, offset5, out5);
        database.execSQL(((String) out5[0]).intern());
        // PointF.length(0, 0) is 0, so key6 is 0.
        float length = PointF.length(0.0F, 0.0F);
        char key6 = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        int length6 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 304;
        float maxVolume = AudioTrack.getMaxVolume();
        int offset6 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 995;
        Object[] out6 = new Object[1];
        decodeStatement(key6, length6, offset6, out6);
        database.execSQL(((String) out6[0]).intern());
        char key7 = (char) (11352 - Drawable.resolveOpacity(0, 0));
        int length7 = 399 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int offset7 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1300;
        Object[] out7 = new Object[1];
        decodeStatement(key7, length7, offset7, out7);
        database.execSQL(((String) out7[0]).intern());
        char key8 = (char) (35841 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        long uptimeMillis = SystemClock.uptimeMillis();
        int length8 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 152;
        int offset8 = 1698 - MotionEvent.axisFromString("");
        Object[] out8 = new Object[1];
        decodeStatement(key8, length8, offset8, out8);
        database.execSQL(((String) out8[0]).intern());
        // normalizeMetaState(0) is 0, so key9 is 0.
        char key9 = (char) KeyEvent.normalizeMetaState(0);
        int length9 = 205 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int offset9 = 1852 - View.resolveSize(0, 0);
        Object[] out9 = new Object[1];
        decodeStatement(key9, length9, offset9, out9);
        database.execSQL(((String) out9[0]).intern());
        char key10 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 21512);
        int length10 = 217 - TextUtils.getTrimmedLength("");
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int offset10 = 2056 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        Object[] out10 = new Object[1];
        decodeStatement(key10, length10, offset10, out10);
        database.execSQL(((String) out10[0]).intern());
        char key11 = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length11 = 264 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int offset11 = 2274 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] out11 = new Object[1];
        decodeStatement(key11, length11, offset11, out11);
        database.execSQL(((String) out11[0]).intern());
        char key12 = (char) (ExpandableListView.getPackedPositionChild(0L) + 57007);
        int length12 = 230 - (android.os.Process.myTid() >> 22);
        int offset12 = 2538 - View.MeasureSpec.getMode(0);
        Object[] out12 = new Object[1];
        decodeStatement(key12, length12, offset12, out12);
        database.execSQL(((String) out12[0]).intern());
        char key13 = (char) (TextUtils.getOffsetAfter("", 0) + 42179);
        int length13 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 213;
        int offset13 = 2767 - (byte) KeyEvent.getModifierMetaStateMask();
        Object[] out13 = new Object[1];
        decodeStatement(key13, length13, offset13, out13);
        database.execSQL(((String) out13[0]).intern());
        char key14 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        int length14 = 180 - Color.alpha(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int offset14 = 2982 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] out14 = new Object[1];
        decodeStatement(key14, length14, offset14, out14);
        database.execSQL(((String) out14[0]).intern());
        char key15 = (char) (Color.blue(0) + 20511);
        int length15 = 370 - TextUtils.getOffsetAfter("", 0);
        int offset15 = 3161 - Drawable.resolveOpacity(0, 0);
        Object[] out15 = new Object[1];
        decodeStatement(key15, length15, offset15, out15);
        database.execSQL(((String) out15[0]).intern());
        long nanos = SystemClock.elapsedRealtimeNanos();
        // elapsedRealtimeNanos is positive on a running device, so key16 is (1 - 1) = 0.
        char key16 = (char) ((nanos < 0L ? -1 : nanos == 0L ? 0 : 1) - 1);
        int length16 = android.os.Process.getGidForName("") + 89;
        int offset16 = ExpandableListView.getPackedPositionGroup(0L) + 3531;
        Object[] out16 = new Object[1];
        decodeStatement(key16, length16, offset16, out16);
        database.execSQL(((String) out16[0]).intern());
        char key17 = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 7603);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int length17 = 107 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
        int offset17 = 3619 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] out17 = new Object[1];
        decodeStatement(key17, length17, offset17, out17);
        // This is the last schema statement. Room's own bookkeeping is handled outside this
        // method, so a new table needs its own statement here.
        database.execSQL(((String) out17[0]).intern());
        int endCounter = stateA + 97;
        stateB = endCounter % 128;
        if (endCounter % 2 == 0) {
            int trap = 61 / 0;
        }
    }
}
