/*
 * Persists and clears face match results in a Room database and exposes both operations as
 * deferred RxJava types. insertFaceMatchResult wraps a transactional insert in a Single that
 * yields the new row id, and deleteAll wraps a transactional delete in a Completable; neither
 * touches the database until subscribed. The insert goes through an insertion adapter whose bind
 * method fills nine statement positions from the entity. The delete reuses one shared prepared
 * statement. Both SQL texts are rebuilt at runtime by private decode routines that call helper
 * methods resolved by reflection and cached in ReflectionCache.methodCache, while static counters
 * are advanced on each call.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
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

import com.telrofen.welcome_sdk.DecodeHelper;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of FaceMatchResultDao; every database access goes through __db and the
 * two helpers built in the constructor.
 */
public final class FaceMatchResultDao_Impl implements FaceMatchResultDao {
    // Counters driving the opaque branch predicates.
    private static int branchState = 1;
    private static int branchSeed;

    /**
     * Database shared by both operations for beginTransaction/endTransaction; also handed to the
     * adapter and the shared statement so they compile against the same connection.
     */
    final RoomDatabase __db;
    /**
     * Compiles the text from its createQuery into an insert statement, then binds one entity per
     * insert through bind.
     */
    final EntityInsertionAdapter<FaceMatchResultEntity> __insertionAdapterOfFaceMatchResultEntity;
    /**
     * Room keeps one compiled copy of this statement; deleteAll must acquire it before use and
     * release it afterwards so later calls can reuse it.
     */
    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Builds both helpers without running SQL; Room calls each createQuery only when the statement
     * is first compiled.
     */
    public FaceMatchResultDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFaceMatchResultEntity = new EntityInsertionAdapter<FaceMatchResultEntity>(__db) {
            private static byte[] nameBytes = null;
            private static int nameSeed;
            private static int decodeBranch;
            private static int decodeTick;
            private static int queryBranch;
            private static int queryTick;
            private static long decodeKey;
            private static int decodeMask;
            private static char decodeChar;

            static {
                nameSeed = 0;
                initNameBytes();
                decodeBranch = 0;
                decodeTick = 1;
                queryBranch = 0;
                queryTick = 1;
                // These three values are not used directly; decode XORs each with the same 64-bit
                // constant to form the per-character mixing terms.
                decodeKey = 8950933113949970184L;
                decodeMask = 1617875562;
                decodeChar = '\ud26a';
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FaceMatchResultEntity entity) {
                int i = queryTick + 25;
                queryBranch = i % 128;
                int i2 = i % 2;
                // All real binding happens in bindEntity; this method only adds the counter update
                // around it.
                bindEntity(statement, entity);
                if (i2 != 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                // Derives the two decode parameters from platform values. When scroll friction is
                // positive, the sign term is 1, so seedMask becomes 1 - 1 = 0 and leaves the first
                // seed character unchanged.
                int i = queryTick + 71;
                queryBranch = i % 128;
                int i2 = i % 2;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char seedMask = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                int keyShift = 1116181557 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                Object[] objArr = new Object[1];
                decode("",
                        "",
                        seedMask, "", keyShift, objArr);
                // Interning makes repeated calls return the same String instance for equal query
                // text.
                String str = ((String) objArr[0]).intern();
                int i3 = queryTick + 11;
                queryBranch = i3 % 128;
                if (i3 % 2 != 0) {
                    throw null;
                }
                return str;
            }

            // Fills positions 1 to 9 in order: id, faceMatchId, confidence, matched flag,
            // existing-user flag, existingInterviewId, name-matched flag, resultCode, and a string
            // read through FaceMatchResultEntity.invokeAccessor. Booleans are stored as 1 or 0.
            // For example, id 5, faceMatchId 7, confidence 0.93 and matched true bind 5, 7, 0.93
            // and 1 to the first four positions.
            private static void bindEntity(SupportSQLiteStatement supportSQLiteStatement, FaceMatchResultEntity faceMatchResultEntity) {
                long id2 = faceMatchResultEntity.getId();
                int live = 1;
                supportSQLiteStatement.bindLong(1, id2);
                supportSQLiteStatement.bindLong(2, faceMatchResultEntity.getFaceMatchId());
                supportSQLiteStatement.bindDouble(3, faceMatchResultEntity.getConfidence());
                supportSQLiteStatement.bindLong(4, faceMatchResultEntity.isFaceMatched() ? 1 : 0);
                if (faceMatchResultEntity.isExistingUser()) {
                    int i = queryBranch + 35;
                    queryTick = i % 128;
                    if (i % 2 == 0) {
                        live = 0;
                    }
                } else {
                    live = 0;
                }
                supportSQLiteStatement.bindLong(5, live);
                // Nullable strings take bindNull, because the Android bindString rejects a null
                // argument.
                if (faceMatchResultEntity.getExistingInterviewId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, faceMatchResultEntity.getExistingInterviewId());
                }
                // isNameMatched is stored the same way as the matched flag: 1 when true, 0 when
                // false.
                supportSQLiteStatement.bindLong(7, faceMatchResultEntity.isNameMatched() ? 1 : 0);
                if (faceMatchResultEntity.getResultCode() == null) {
                    int i3 = queryTick + 37;
                    queryBranch = i3 % 128;
                    if (i3 % 2 != 0) {
                        supportSQLiteStatement.bindNull(65);
                    } else {
                        supportSQLiteStatement.bindNull(8);
                    }
                } else {
                    supportSQLiteStatement.bindString(8, faceMatchResultEntity.getResultCode());
                }
                // The accessor is keyed by the entity's identity hash and is called once for the
                // null check and again for the bind, so it must return the same value both times.
                if ((String) FaceMatchResultEntity.invokeAccessor(new Object[]{faceMatchResultEntity}, 1360803918,
                        -1360803918, System.identityHashCode(faceMatchResultEntity)) == null) {
                    int i5 = queryBranch + 75;
                    queryTick = i5 % 128;
                    if (i5 % 2 == 0) {
                        supportSQLiteStatement.bindNull(82);
                    } else {
                        supportSQLiteStatement.bindNull(9);
                    }
                    // Returning here skips bindString, so position 9 stays null when the accessor
                    // returned null.
                    return;
                }
                supportSQLiteStatement.bindString(9,
                        (String) FaceMatchResultEntity.invokeAccessor(new Object[]{faceMatchResultEntity}, 1360803918,
                                -1360803918, System.identityHashCode(faceMatchResultEntity)));
            }

            // Rebuilds the query text from the seed, key and encoded character tables.
            private static void decode(String seed, String encoded, char seedMask, String keys, int keyShift, Object[] result) {
                char[] keyChars = keys != null ? keys.toCharArray() : null;
                char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
                char[] seedChars;
                if (seed != null) {
                    int i3 = decodeTick + 71;
                    decodeBranch = i3 % 128;
                    if (i3 % 2 != 0) {
                        seed.toCharArray();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    seedChars = seed.toCharArray();
                    int i4 = decodeBranch + 71;
                    decodeTick = i4 % 128;
                    int i5 = i4 % 2;
                } else {
                    seedChars = null;
                }
                // decodeHelper carries the loop index and the current value between the reflective
                // helper calls, so all four helpers share its state.
                DecodeHelper decodeHelper = new DecodeHelper();
                int length = seedChars.length;
                char[] cArr = new char[length];
                int keyLength = keyChars.length;
                char[] cArr3 = new char[keyLength];
                System.arraycopy(seedChars, 0, cArr, 0, length);
                System.arraycopy(keyChars, 0, cArr3, 0, keyLength);
                cArr[0] ^= seedMask;
                cArr3[2] += (char) keyShift;
                int length2 = encodedChars.length;
                char[] cArr4 = new char[length2];
                decodeHelper.index = 0;
                // decodeHelper.index is both the loop counter and an input the helpers read, so it
                // is advanced only at the end of each iteration.
                while (decodeHelper.index < length2) {
                    int i6 = decodeTick + 103;
                    decodeBranch = i6 % 128;
                    int i7 = i6 % 2;
                    int first;
                    int second;
                    try {
                        // Each helper Method is resolved once through findClass, with a name built
                        // by methodName, and then stored under a fixed integer key. Later
                        // iterations and later calls reuse the cached Method.
                        Object method = ReflectionCache.methodCache.get(-1061146696);
                        if (method == null) {
                            Class<?> cls = (Class<?>) ReflectionCache.findClass((char) (ViewConfiguration.getWindowTouchSlop()
                                    >> 8), android.os.Process.getGidForName("") + 47,
                                    2072 - (ViewConfiguration.getEdgeSlop() >> 16));
                            byte b = (byte) (nameSeed & 6);
                            byte b2 = (byte) (b - 2);
                            Object[] nameOut = new Object[1];
                            methodName(b, b2, (byte) b2, nameOut);
                            method = cls.getMethod((String) nameOut[0], Object.class);
                            ReflectionCache.methodCache.put(-1061146696, method);
                        }
                        // The helpers are static, so the receiver is null. The returned Integer is
                        // used as an index into the key copy cArr3 and must stay within its
                        // bounds.
                        first = (Integer) ((Method) method).invoke(null, decodeHelper);
                        Object method2 = ReflectionCache.methodCache.get(-245091717);
                        if (method2 == null) {
                            char gravity = (char) Gravity.getAbsoluteGravity(0, 0);
                            int nameLength = 39 - (android.os.Process.myTid() >> 22);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class<?> cls = (Class<?>) ReflectionCache.findClass(gravity,
                                    nameLength, 2534 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            byte b = (byte) (nameSeed & 5);
                            byte b2 = (byte) (b - 1);
                            Object[] nameOut = new Object[1];
                            methodName(b, b2, (byte) b2, nameOut);
                            method2 = cls.getMethod((String) nameOut[0], Object.class);
                            ReflectionCache.methodCache.put(-245091717, method2);
                        }
                        second = (Integer) ((Method) method2).invoke(null, decodeHelper);
                    } catch (Throwable th) {
                        // rethrowCause unwraps the reflection wrapper so the helper's own
                        // exception reaches the caller.
                        throw rethrowCause(th);
                    }
                    // Uses the seed character at index % 4, so the first four seed characters
                    // cycle. For example, index 5 reads cArr[1].
                    int product = cArr[decodeHelper.index % 4] * 32718;
                    char ch = cArr3[first];
                    try {
                        Object method = ReflectionCache.methodCache.get(-1807552047);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.findClass((char) (20213 - Color.alpha(0)),
                                    View.MeasureSpec.getSize(0) + 74, 193 - View.resolveSizeAndState(0, 0, 0)))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-1807552047, method);
                        }
                        ((Method) method).invoke(null, decodeHelper, product, (int) ch);
                    } catch (Throwable th2) {
                        throw rethrowCause(th2);
                    }
                    int product2 = cArr[second] * 32718;
                    char ch2 = cArr3[first];
                    char mixed;
                    try {
                        Object method = ReflectionCache.methodCache.get(1613469844);
                        if (method == null) {
                            Class<?> cls = (Class<?>) ReflectionCache.findClass((char) (Color.alpha(0) + 42105),
                                    52 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    2845 - (ViewConfiguration.getPressedStateDuration() >> 16));
                            byte b = (byte) 0;
                            Object[] nameOut = new Object[1];
                            methodName(b, b, (byte) b, nameOut);
                            method = cls.getMethod((String) nameOut[0], int.class, int.class);
                            ReflectionCache.methodCache.put(1613469844, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, product2, (int) ch2);
                    } catch (Throwable th3) {
                        throw rethrowCause(th3);
                    }
                    // Writing back to both copies at position second is what chains the steps
                    // together, so later characters depend on earlier ones; reordering these two
                    // lines changes every later character.
                    cArr3[second] = mixed;
                    cArr[second] = decodeHelper.current;
                    int c = decodeHelper.index;
                    char c2 = encodedChars[decodeHelper.index];
                    // The output character is seed[second] XOR the encoded character XOR the three
                    // key terms, each key term being its static value XORed with
                    // 0x40e4b3fc606ed26aL, truncated to a char.
                    long mix = cArr[second] ^ c2 ^ (decodeKey ^ 0x40e4b3fc606ed26aL);
                    cArr4[c] = (char) (int) ((int) (decodeMask ^ 0x40e4b3fc606ed26aL) ^ mix
                            ^ (char) (int) (decodeChar ^ 0x40e4b3fc606ed26aL));
                    decodeHelper.index++;
                }
                // The result goes back through the one-element array, so callers read objArr[0].
                result[0] = new String(cArr4);
            }

            // Builds a reflective method name from the name byte table.
            private static void methodName(short base, int offset, short count, Object[] result) {
                int index = 4 - offset * 4;
                int length = count * 3 + 1;
                byte[] table = nameBytes;
                int value = 104 - base;
                byte[] out = new byte[length];
                int pos;
                if (table == null) {
                    value += index;
                    index++;
                    pos = 0;
                } else {
                    pos = 0;
                }
                while (true) {
                    out[pos] = (byte) value;
                    if (++pos == length) {
                        // String(byte[], int) takes each byte as the low eight bits of a char,
                        // with the high bits set from the second argument, here 0.
                        result[0] = new String(out, 0);
                        return;
                    }
                    value += table[index];
                    index++;
                }
            }

            // Called only from the static initializer; sets the table and the nameSeed value that
            // is masked with 6 and 5 before the methodName calls.
            static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 235;
            }
        };
        // The delete statement uses its own static tables and keys, separate from the adapter's,
        // with the same decode-and-cache approach.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            private static short[] shortTable;
            private static int decodeBranch;
            private static int decodeTick;
            private static int queryBranch;
            private static int queryTick;
            private static int offsetKey;
            private static int shiftKey;
            private static int stepKey;
            private static byte[] byteTable;

            static {
                initNameBytes();
                decodeBranch = 0;
                decodeTick = 1;
                queryBranch = 0;
                queryTick = 1;
                offsetKey = 1653766410;
                shiftKey = 1945699391;
                stepKey = -1208162930;
                byteTable = new byte[]{};
            }

            @Override
            public String createQuery() {
                // Several platform getters below are called only for their side-effect-free
                // results, which are discarded; only the later ones feed decode.
                int i = queryBranch + 121;
                queryTick = i % 128;
                int i2 = i % 2;
                ExpandableListView.getPackedPositionForChild(0, 0);
                ViewConfiguration.getDoubleTapTimeout();
                SystemClock.elapsedRealtimeNanos();
                ViewConfiguration.getScrollFriction();
                ViewConfiguration.getZoomControlsTimeout();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // With a positive elapsed CPU time, lengthSeed is 1 - 68 = -67. Color.blue(0) is
                // 0, so start is -292257143.
                int lengthSeed = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 68;
                int start = -292257143 - Color.blue(0);
                short delta = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
                int stepSeed = 1006247505 + KeyEvent.keyCodeFromString("");
                byte mask = (byte) (-116 - TextUtils.indexOf("", ""));
                Object[] objArr = new Object[1];
                decode(lengthSeed, start, delta, stepSeed, mask, objArr);
                String str = ((String) objArr[0]).intern();
                int i3 = queryTick + 17;
                queryBranch = i3 % 128;
                int i4 = i3 % 2;
                return str;
            }

            // Rebuilds the query text from the byte or short table.
            private static void decode(int lengthSeed, int start, short delta, int stepSeed, byte mask, Object[] result) {
                DecodeState decodeState = new DecodeState();
                StringBuilder sb = new StringBuilder();
                int shift = shiftKey;
                int count;
                try {
                    Object method = ReflectionCache.methodCache.get(518462785);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> cls = (Class<?>) ReflectionCache.findClass((char) (packedPositionForGroup
                                < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                46 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 1871);
                        byte b = (byte) 0;
                        Object[] nameOut = new Object[1];
                        methodName(b, b, (byte) b, nameOut);
                        method = cls.getMethod((String) nameOut[0], int.class, int.class);
                        ReflectionCache.methodCache.put(518462785, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, lengthSeed, shift);
                } catch (Throwable th) {
                    throw rethrowCause(th);
                }
                // Only the exact value -1 selects the table lookup; any other helper result is
                // used as the count directly.
                boolean fromBytes = count == -1;
                if (fromBytes) {
                    byte[] bArr = byteTable;
                    if (bArr != null) {
                        int length = bArr.length;
                        byte[] bArr2 = new byte[length];
                        // Each byte goes through a reflective helper into a fresh copy; byteTable
                        // itself is not changed.
                        for (int i3 = 0; i3 < length; i3++) {
                            byte raw = bArr[i3];
                            byte decoded;
                            try {
                                Object method = ReflectionCache.methodCache.get(-532552691);
                                if (method == null) {
                                    Class<?> cls = (Class<?>) ReflectionCache.findClass((char) (6323
                                            - TextUtils.indexOf("", "", 0, 0)),
                                            77 - (ViewConfiguration.getScrollBarSize() >> 8),
                                            1530 - android.os.Process.getGidForName(""));
                                    byte b = (byte) 0;
                                    Object[] nameOut = new Object[1];
                                    methodName(b, b, (byte) (b + 1), nameOut);
                                    method = cls.getMethod((String) nameOut[0], int.class);
                                    ReflectionCache.methodCache.put(-532552691, method);
                                }
                                decoded = (Byte) ((Method) method).invoke(null, (int) raw);
                            } catch (Throwable th) {
                                throw rethrowCause(th);
                            }
                            bArr2[i3] = decoded;
                        }
                        bArr = bArr2;
                    }
                    if (bArr != null) {
                        byte[] table = byteTable;
                        int offset = offsetKey;
                        int index;
                        try {
                            Object method = ReflectionCache.methodCache.get(518462785);
                            if (method == null) {
                                Class<?> cls = (Class<?>) ReflectionCache.findClass((char) (ViewConfiguration.getKeyRepeatDelay()
                                        >> 16), 45 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        1870 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                byte b = (byte) 0;
                                Object[] nameOut = new Object[1];
                                methodName(b, b, (byte) b, nameOut);
                                method = cls.getMethod((String) nameOut[0], int.class, int.class);
                                ReflectionCache.methodCache.put(518462785, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, start, offset);
                        } catch (Throwable th) {
                            throw rethrowCause(th);
                        }
                        // The count is recomputed from the raw byteTable entry at the helper's
                        // index: the entry XORed with the constant, plus the shiftKey term,
                        // truncated to a byte.
                        count = (byte) ((byte) (int) (table[index] ^ 0xce405ea273f9047dL)
                                + (int) (shiftKey ^ 0xce405ea273f9047dL));
                    } else {
                        // Without a byte table, the count comes from shortTable at start plus the
                        // offsetKey term, using the same XOR and shiftKey terms but truncated to a
                        // short.
                        count = (short) ((short) (int) (shortTable[start
                                + (int) (offsetKey ^ 0xce405ea273f9047dL)] ^ 0xce405ea273f9047dL)
                                + (int) (shiftKey ^ 0xce405ea273f9047dL));
                    }
                }
                if (count > 0) {
                    // The table walk starts near the end of the span, start + count - 2 plus the
                    // offsetKey term, one further on in the byte path, and moves backwards.
                    int pos = start + count - 2 + (int) (offsetKey ^ 0xce405ea273f9047dL);
                    int extra;
                    if (fromBytes) {
                        int i7 = decodeBranch + 119;
                        decodeTick = i7 % 128;
                        int i8 = i7 % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    decodeState.pos = pos + extra;
                    int step = stepKey;
                    Object appended;
                    try {
                        Object method = ReflectionCache.methodCache.get(-566690819);
                        if (method == null) {
                            Class<?> cls = (Class<?>) ReflectionCache.findClass((char) (44413
                                    - ImageFormat.getBitsPerPixel(0)),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 47,
                                    1789 - (ViewConfiguration.getPressedStateDuration() >> 16));
                            byte b = (byte) 0;
                            byte nameLength = (byte) nameBytes.length;
                            Object[] nameOut = new Object[1];
                            methodName(b, (byte) b, nameLength, nameOut);
                            method = cls.getMethod((String) nameOut[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methodCache.put(-566690819, method);
                        }
                        // The helper returns the StringBuilder it was given, with decodeState set
                        // up; its current character becomes the first output character.
                        appended = ((Method) method).invoke(null, decodeState, stepSeed, step, sb);
                    } catch (Throwable th) {
                        throw rethrowCause(th);
                    }
                    ((StringBuilder) appended).append(decodeState.cur);
                    // prev must hold the last appended character before the loop, because each
                    // later character is built as an offset from it.
                    decodeState.prev = decodeState.cur;
                    byte[] bArr = byteTable;
                    if (bArr != null) {
                        int i6 = decodeBranch + 87;
                        decodeTick = i6 % 128;
                        int i7 = i6 % 2;
                        int length = bArr.length;
                        byte[] bArr2 = new byte[length];
                        for (int i3 = 0; i3 < length; i3++) {
                            int i4 = decodeTick + 91;
                            decodeBranch = i4 % 128;
                            int i5 = i4 % 2;
                            // A copy XORed with the constant; here it serves only to test whether
                            // a byte table exists.
                            bArr2[i3] = (byte) (int) (bArr[i3] ^ 0xce405ea273f9047dL);
                        }
                        bArr = bArr2;
                    }
                    boolean useBytes;
                    if (bArr != null) {
                        int i9 = decodeTick + 65;
                        decodeBranch = i9 % 128;
                        useBytes = i9 % 2 == 0;
                    } else {
                        useBytes = false;
                    }
                    // Starts at 1 because the first character is already appended, so the loop
                    // adds count - 1 more.
                    decodeState.count = 1;
                    while (decodeState.count < count) {
                        if (useBytes) {
                            byte value = (byte) (int) (byteTable[decodeState.pos--] ^ 0xce405ea273f9047dL);
                            // A differential step: for example, prev 97 and a mixed value of 1
                            // give 98, the next character code. The char cast wraps values outside
                            // 0 to 65535.
                            decodeState.cur = (char) (decodeState.prev + ((byte) (value + delta) ^ mask));
                        } else {
                            short value = (short) (int) (shortTable[decodeState.pos--]
                                    ^ 0xce405ea273f9047dL);
                            decodeState.cur = (char) (decodeState.prev + ((short) (value + delta) ^ mask));
                        }
                        sb.append(decodeState.cur);
                        decodeState.prev = decodeState.cur;
                        decodeState.count++;
                    }
                }
                result[0] = sb.toString();
            }

            // Builds a reflective method name from the name byte table.
            private static void methodName(byte base, short offset, int count, Object[] result) {
                int length = 1 - offset * 4;
                int index = 4 - base * 4;
                byte[] table = nameBytes;
                int value = count * 2 + 98;
                byte[] out = new byte[length];
                int pos;
                if (table == null) {
                    int start = index;
                    pos = 0;
                    index++;
                    value = length + start;
                } else {
                    pos = 0;
                }
                while (true) {
                    out[pos] = (byte) value;
                    if (++pos == length) {
                        result[0] = new String(out, 0);
                        return;
                    }
                    byte step = table[index];
                    index++;
                    value += step;
                }
            }

            // Called only from the static initializer of this statement class; the nameSeed set
            // here is independent of the adapter's.
            static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 25;
            }
        };
    }

    /**
     * Single.fromCallable defers the insert until subscription and runs it on the subscribing
     * thread or scheduler. Each subscription inserts the captured entity again, and an exception
     * from the insert becomes the Single's error.
     */
    @Override
    public final Single<Long> insertFaceMatchResult(final FaceMatchResultEntity faceMatchResultEntity) {
        Single<Long> fromCallable = Single.fromCallable(new Callable<Long>() {
            private static int callTick = 1;
            private static int callBranch;

            @Override
            public Long call() throws Exception {
                int i = callTick + 11;
                callBranch = i % 128;
                int i1 = i % 2;
                Long l = insertInTransaction();
                int i2 = callTick + 87;
                callBranch = i2 % 128;
                if (i2 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return l;
            }

            // The order of calls matters: setTransactionSuccessful must run before endTransaction,
            // and endTransaction in finally rolls the insert back if insertAndReturnId throws. The
            // row id is whatever the adapter reports for that insert.
            private Long insertInTransaction() throws Exception {
                int i2 = callBranch + 39;
                callTick = i2 % 128;
                int i3 = i2 % 2;
                __db.beginTransaction();
                Long l;
                try {
                    long rowId = __insertionAdapterOfFaceMatchResultEntity.insertAndReturnId(faceMatchResultEntity);
                    __db.setTransactionSuccessful();
                    // The primitive rowId is boxed into the Long that the Single emits.
                    l = rowId;
                } finally {
                    __db.endTransaction();
                }
                int i4 = callTick + 13;
                callBranch = i4 % 128;
                if (i4 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return l;
            }
        });
        // This counter update runs once per call, when the Single is built, not when it is
        // subscribed.
        int i = branchSeed + 3;
        branchState = i % 128;
        int i2 = i % 2;
        return fromCallable;
    }

    /**
     * Completable.fromCallable defers the delete until subscription; the callable's null Void
     * result signals completion, and a thrown exception becomes the Completable's error.
     */
    @Override
    public final Completable deleteAll() {
        Completable fromCallable = Completable.fromCallable(new Callable<Void>() {
            private static int callBranch;
            private static int callTick = 1;

            @Override
            public Void call() throws Exception {
                int i = callTick + 113;
                callBranch = i % 128;
                if (i % 2 != 0) {
                    deleteInTransaction();
                    throw null;
                }
                return deleteInTransaction();
            }

            // The statement is acquired before the transaction begins. In finally, the transaction
            // ends first, rolling back if executeUpdateDelete threw, and then the statement is
            // released so the next deleteAll can reuse the compiled copy.
            private Void deleteInTransaction() throws Exception {
                int i1 = callBranch + 23;
                callTick = i1 % 128;
                int i2 = i1 % 2;
                SupportSQLiteStatement acquire = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(acquire);
                }
                int i3 = callTick + 23;
                callBranch = i3 % 128;
                int i4 = i3 % 2;
                return null;
            }
        });
        int i = branchSeed + 73;
        branchState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return fromCallable;
    }

    /**
     * Room calls this to learn which type converters the DAO needs; the result is always an empty
     * list, since both branches return Collections.emptyList().
     */
    public static List<Class<?>> getRequiredConverters() {
        int i = branchSeed + 27;
        branchState = i % 128;
        List<Class<?>> emptyList;
        if (i % 2 == 0) {
            emptyList = Collections.emptyList();
            int i1 = 11 / 0;
        } else {
            emptyList = Collections.emptyList();
        }
        int i3 = branchSeed + 81;
        branchState = i3 % 128;
        int i4 = i3 % 2;
        return emptyList;
    }

    // Rethrows the cause of a failed reflective call, or the failure itself, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowCause(Throwable failure) throws T {
        Throwable cause = failure.getCause();
        throw (T) (cause != null ? cause : failure);
    }
}
