/*
 * Runs a Room query and turns every result row into a SelfieScanEntity. call() runs
 * queryEntities(), which opens a cursor on the DAO's database and looks up six columns by names
 * that decodeString builds at run time. It then reads each row and returns the list, closing the
 * cursor whether reading succeeds or fails. finalize() releases the query that the constructor
 * stored. The static counter pairs stateA/stateB and counterA/counterB are stepped and reduced
 * modulo 128 on many paths, so every instance of the class shares them.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

class SelfieScanDao_Impl$8 implements Callable {

    /**
     * The owning DAO gives the database handle and the two type converters used to build each
     * entity.
     */
    private SelfieScanDao_Impl daoImpl;

    /**
     * The prepared statement is kept for the object's lifetime and released only in finalize(), so
     * the same query can be run again until then.
     */
    private RoomSQLiteQuery query;

    SelfieScanDao_Impl$8(SelfieScanDao_Impl selfieScanDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.daoImpl = selfieScanDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        // The shared counters move on each call, and the parity of the new value chooses which
        // branch runs.
        int i = stateA + 75;
        stateB = i % 128;
        if (i % 2 == 0) {
            queryEntities();
            throw null;
        }
        return queryEntities();
    }

    private List<SelfieScanEntity> queryEntities() throws Exception {
        // Passing false asks Room not to copy the cursor into memory first, and passing null gives
        // no cancellation signal.
        Cursor query = DBUtil.query(this.daoImpl.__db, this.query, false, null);
        List<SelfieScanEntity> arrayList;
        try {
            Object[] objArr = new Object[1];
            decodeString("", "", (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 12498), "", (((float) TypedValue.complexToFloat(0)) > 0.0f ? 1 : (((float) TypedValue.complexToFloat(0)) == 0.0f ? 0 : -1)), objArr);
            // getColumnIndexOrThrow throws when the cursor has no column of that name, so a schema
            // mismatch fails here, before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, ((String) objArr[0]).intern());
            Object[] objArr2 = new Object[1];
            decodeString("", "", (char) (android.os.Process.myTid() >> 22), "", ViewConfiguration.getWindowTouchSlop() >> 8, objArr2);
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, ((String) objArr2[0]).intern());
            Object[] objArr3 = new Object[1];
            decodeString("", "", (char) (44686 - TextUtils.indexOf("", '0', 0)), "", ViewConfiguration.getScrollBarSize() >> 8, objArr3);
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, ((String) objArr3[0]).intern());
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            Object[] objArr4 = new Object[1];
            decodeString("", "", (char) (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)), "", -1 - TextUtils.lastIndexOf("", '0', 0, 0), objArr4);
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, ((String) objArr4[0]).intern());
            char sizeChar = (char) View.MeasureSpec.getSize(0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] objArr5 = new Object[1];
            decodeString("", "", sizeChar, "", 1 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)), objArr5);
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, ((String) objArr5[0]).intern());
            Object[] objArr6 = new Object[1];
            decodeString("", "", (char) Color.alpha(0), "", 1864457003 - TextUtils.indexOf("", '0', 0, 0), objArr6);
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, ((String) objArr6[0]).intern());
            // The list is sized from the row count, so a query that returns no rows yields an
            // empty list rather than null.
            arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int i = stateB + 9;
                stateA = i % 128;
                if (i % 2 != 0) {
                    query.getLong(columnIndexOrThrow);
                    query.isNull(columnIndexOrThrow2);
                    ((Object) null).hashCode();
                    throw null;
                }
                long j2 = query.getLong(columnIndexOrThrow);
                String string;
                // A SQL NULL in the second column becomes a null string for the entity, not an
                // empty one.
                if (!query.isNull(columnIndexOrThrow2)) {
                    string = query.getString(columnIndexOrThrow2);
                } else {
                    int i2 = stateB + 7;
                    stateA = i2 % 128;
                    int i3 = i2 % 2;
                    int i4 = stateA + 75;
                    stateB = i4 % 128;
                    int i5 = i4 % 2;
                    string = null;
                }
                // The third column is stored as text and goes through mapConverter, which receives
                // null when the column is NULL.
                Map<String, Float> map = this.daoImpl.mapConverter.toMap(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                // The fourth column holds an int code that captureTypeConverter maps back to a
                // CaptureType.
                CaptureType captureType = this.daoImpl.captureTypeConverter.toCaptureType(query.getInt(columnIndexOrThrow4));
                boolean z;
                if (query.getInt(columnIndexOrThrow5) != 0) {
                    int i6 = stateB + 79;
                    stateA = i6 % 128;
                    z = i6 % 2 == 0;
                } else {
                    z = false;
                }
                boolean z2;
                // The sixth column is a 0/1 flag: 0 gives false and any nonzero value gives true,
                // so 2 also reads as true.
                if (query.getInt(columnIndexOrThrow6) == 0) {
                    z2 = false;
                } else {
                    int i7 = stateA + 107;
                    stateB = i7 % 128;
                    int i8 = i7 % 2;
                    z2 = true;
                }
                // The arguments follow the column order read above: id, nullable text, map,
                // capture type, then the two flags.
                arrayList.add(new SelfieScanEntity(j2, string, map, captureType, z, z2));
            }
        } catch (Throwable th) {
            // The cursor is closed before the failure is rethrown, so no cursor leaks on any
            // exception thrown while reading rows.
            query.close();
            throw th;
        }
        query.close();
        return arrayList;
    }

    @Override
    protected void finalize() {
        int i = stateA + 21;
        stateB = i % 128;
        int i2 = i % 2;
        // Returns the RoomSQLiteQuery to Room's shared pool so that its bound arguments can be
        // reused.
        this.query.release();
        int i3 = stateA + 75;
        stateB = i3 % 128;
        if (!(i3 % 2 == 0)) {
            return;
        }
        throw null;
    }

    // Decodes an obfuscated string by running it through reflectively loaded cipher steps.
    private static void decodeString(String str, String str2, char c, String str3, int i, Object[] objArr) {
        // The decoded result goes into objArr[0] instead of a return value. Callers pass a
        // one-slot array and read the string back with a cast.
        try {
            int i2 = counterA + 27;
            counterB = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            // A null input gives a null array, and the .length reads below then throw a
            // NullPointerException.
            char[] charArray = (char[]) (str3 == null ? str3 : str3.toCharArray());
            char[] charArray2 = (char[]) (str2 == null ? str2 : str2.toCharArray());
            char[] charArray3 = (char[]) (str == null ? str : str.toCharArray());
            CipherState cipherState = new CipherState();
            char[] cArr = new char[charArray3.length];
            char[] cArr2 = new char[charArray.length];
            System.arraycopy(charArray3, 0, cArr, 0, charArray3.length);
            System.arraycopy(charArray, 0, cArr2, 0, charArray.length);
            // Only the first key char is mixed with c and only the third state char is shifted by
            // i, so both arrays need at least three chars.
            cArr[0] = (char) (cArr[0] ^ c);
            cArr2[2] = (char) (cArr2[2] + i);
            char[] cArr3 = new char[charArray2.length];
            cipherState.index = 0;
            // Produces one output char for each char of str2, and cipherState.index is the shared
            // position that the reflected methods read.
            while (cipherState.index < charArray2.length) {
                int i3 = counterB + 101;
                counterA = i3 % 128;
                int i4 = i3 % 2;
                try {
                    // Each reflected Method is looked up once, stored in
                    // ReflectionCache.methodCache under a fixed int key, and reused on later
                    // iterations and calls.
                    Object method = ReflectionCache.methodCache.get(-1061146696);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class cls = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("", '0', 0) + 1), ExpandableListView.getPackedPositionChild(0L) + 47, (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)) + 2072);
                        Object[] nameArr = new Object[1];
                        decodeMethodName((byte) 0, (byte) 0, (byte) 0, nameArr);
                        method = cls.getMethod((String) nameArr[0], Object.class);
                        ReflectionCache.methodCache.put(-1061146696, method);
                    }
                    // The first two reflected methods return indexes: intValue picks the char from
                    // cArr2, and intValue2 picks the slot that is updated.
                    int intValue = (Integer) ((Method) method).invoke(null, cipherState);
                    Object method2 = ReflectionCache.methodCache.get(-245091717);
                    if (method2 == null) {
                        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class cls2 = (Class) ReflectionCache.loadClass((char) (android.os.Process.getGidForName("") + 1), 87 - AndroidCharacter.getMirror('0'), 2533 - (decDegrees > 0.0d ? 1 : (decDegrees == 0.0d ? 0 : -1)));
                        Object[] nameArr2 = new Object[1];
                        decodeMethodName((byte) 0, (byte) 0, (byte) 1, nameArr2);
                        method2 = cls2.getMethod((String) nameArr2[0], Object.class);
                        ReflectionCache.methodCache.put(-245091717, method2);
                    }
                    int intValue2 = (Integer) ((Method) method2).invoke(null, cipherState);
                    int i5 = cArr[cipherState.index % 4] * 32718;
                    char c2 = cArr2[intValue];
                    Object method3 = ReflectionCache.methodCache.get(-1807552047);
                    if (method3 == null) {
                        char c3 = (char) (20213 - TextUtils.indexOf("", ""));
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method3 = ((Class) ReflectionCache.loadClass(c3, (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) + 73, 194 - (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1)))).getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(-1807552047, method3);
                    }
                    ((Method) method3).invoke(null, cipherState, i5, (int) c2);
                    // Both mixed values multiply a char from cArr by 32718, which is why they are
                    // held in ints rather than chars.
                    int i6 = cArr[intValue2] * 32718;
                    char c4 = cArr2[intValue];
                    Object method4 = ReflectionCache.methodCache.get(1613469844);
                    if (method4 == null) {
                        char c5 = (char) (42105 - TextUtils.getOffsetBefore("", 0));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class cls4 = (Class) ReflectionCache.loadClass(c5, 53 - (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)), ExpandableListView.getPackedPositionChild(0L) + 2846);
                        Object[] nameArr4 = new Object[1];
                        decodeMethodName((byte) 0, (byte) 0, (byte) 2, nameArr4);
                        method4 = cls4.getMethod((String) nameArr4[0], int.class, int.class);
                        ReflectionCache.methodCache.put(1613469844, method4);
                    }
                    char charValue = (Character) ((Method) method4).invoke(null, i6, (int) c4);
                    cArr2[intValue2] = charValue;
                    // The earlier three-argument call left its result in cipherState.value, which
                    // becomes the new key char for the slot just used.
                    cArr[intValue2] = cipherState.value;
                    // The output char is the updated key char XOR the input char XOR values taken
                    // from the three static key fields, each first masked with the same constant.
                    cArr3[cipherState.index] = (char) (int) (cArr[intValue2] ^ charArray2[cipherState.index] ^ (keyLong ^ 0x40e4b3fc606ed26aL) ^ (int) (keyInt ^ 0x40e4b3fc606ed26aL) ^ (char) (int) (keyChar ^ 0x40e4b3fc606ed26aL));
                    cipherState.index++;
                } catch (Throwable th) {
                    // Method.invoke wraps exceptions from the called method, so the cause is
                    // rethrown when there is one and the caller sees the real error.
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
            }
            objArr[0] = new String(cArr3);
        } catch (Throwable th5) {
            // sneakyThrow lets a checked exception escape even though this method declares none.
            throw sneakyThrow(th5);
        }
    }

    /**
     * Both fields are filled by initNameBytes() from the static initializer, so they are ready
     * before decodeMethodName runs.
     */
    private static int nameSeed;
    private static byte[] nameBytes;

    // Builds a reflective method name from the name byte table.
    private static void decodeMethodName(short s, int i, short s2, Object[] objArr) {
        // The output has 1 - 3*s bytes, and the first byte is s2 + 102. Each later byte subtracts
        // the next nameBytes entry from the one before it.
        int i2 = i * 2 + 4;
        int i3 = s2 + 102;
        int i4 = s * 3;
        byte[] bArr = nameBytes;
        byte[] bArr2 = new byte[1 - i4];
        int i5 = 0 - i4;
        int i6 = -1;
        if (bArr == null) {
            i2++;
            i6 = -1;
            i3 = -i5 + i3;
        }
        while (true) {
            i6++;
            bArr2[i6] = (byte) i3;
            // With s = 0 the output length is 1 and i5 is 0, so the loop stops after writing the
            // first byte and nameBytes is never indexed.
            if (i6 == i5) {
                // The two-argument String constructor takes each char's high byte from the second
                // argument, so 0 maps every byte straight to one char.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            byte b = bArr[i2];
            i2++;
            i3 = -b + i3;
        }
    }

    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 179;
    }

    /**
     * The generic cast is unchecked, so the original throwable is thrown unchanged. The
     * RuntimeException return type lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The counter pairs start at 0 and 1 and stay in 0 to 127 because each update is taken modulo
     * 128.
     */
    private static int counterA;
    private static int counterB;
    private static int stateA;
    private static int stateB;
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;

    static {
        initNameBytes();
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        // These three key values are XORed with the same mask inside decodeString, and each output
        // char takes only the low 16 bits of the result.
        keyLong = -4263930773310048824L;
        keyInt = 1617875562;
        keyChar = '\ud26a';
    }
}
