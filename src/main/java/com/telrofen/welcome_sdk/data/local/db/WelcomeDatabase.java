/*
 * Defines the app's Room database, which exposes three DAOs and two schema migrations, one from
 * version 2 and one from version 3, both to version 4. Each migration runs its SQL through
 * execSQL, and every statement's text is built at runtime by a private decoder. Each decoder calls
 * static helper methods found by reflection and caches them in ReflectionCache.methods under fixed
 * integer keys. The names of those helper methods come from decodeName and the nameKey bytes. Any
 * failure in a reflective call passes through rethrowCause, so the helper's own exception reaches
 * the caller unwrapped.
 */
package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telrofen.welcome_sdk.CipherCursor;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDao;
import com.telrofen.welcome_sdk.data.local.db.dao.FeatureConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.TemplateModelDao;

import java.lang.reflect.Method;

public abstract class WelcomeDatabase extends RoomDatabase {
    private static int stateSeed = 1;
    /**
     * Room uses this migration when it opens a version-2 database that must become version 4, so
     * the three statements it runs take the schema across both steps in one pass.
     */
    public static Migration migration2To4 = new Migration(2, 4) {
        private static byte[] nameKey = null;
        private static int nameKeyOffset = 0;
        private static int stateA;
        private static int stateB;
        private static int stateC;
        private static int stateD;
        private static char[] cipherChars;
        private static long cipherKey;

        // Applies the schema changes; the SQL statements are stored encoded.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            int i = stateC + 43;
            stateD = i % 128;
            int i2 = i % 2;
            // execSQL runs one statement per call, so each SQL statement gets its own decode step;
            // each call passes decryptChars a key char, a length and a start index into
            // cipherChars.
            database.execSQL(decryptChars((char) (TextUtils.indexOf("", '0', 0) + 60567), 146 - (ViewConfiguration.getJumpTapTimeout() >> 16), Long.signum(ExpandableListView.getPackedPositionForGroup(0))).intern());
            database.execSQL(decryptChars((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), (ViewConfiguration.getWindowTouchSlop() >> 8) + 132, Color.red(0) + 146).intern());
            database.execSQL(decryptChars((char) Color.blue(0), 106 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)), (ViewConfiguration.getWindowTouchSlop() >> 8) + 278).intern());
            int i3 = stateD + 7;
            stateC = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
        }

        // Sets the key bytes that decodeName reads, replacing the null that nameKey holds before
        // the static block runs.
        static void initialize() {
            nameKey = new byte[]{};
            nameKeyOffset = 252;
        }

        // Builds a string of length i from cipherChars[i2] up to cipherChars[i2 + i - 1]: each
        // char becomes a long, is combined with its position, cipherKey and c, and is then
        // narrowed back to a char. If i is 0 the result is empty, and every index that is read
        // must lie inside cipherChars.
        private static String decryptChars(char c, int i, int i2) {
            DecodeCursor cursor = new DecodeCursor();
            long[] jArr = new long[i];
            cursor.index = 0;
            // The loop never changes cursor.index itself; it moves forward only through the
            // reflective call that takes the cursor as both arguments.
            while (cursor.index < i) {
                int slot = cursor.index;
                char encoded = cipherChars[i2 + cursor.index];
                long value;
                try {
                    // The method is looked up and cached on the first call only, and later calls
                    // reuse the cached entry under the same key; invoking with a null receiver
                    // means the target must be static.
                    Object method = ReflectionCache.methods.get(1694590816);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                83 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 3754)).getMethod("", int.class);
                        ReflectionCache.methods.put(1694590816, method);
                    }
                    // The boxed result is unboxed to long, so a null return would throw a
                    // NullPointerException.
                    value = (Long) ((Method) method).invoke(null, new Object[]{(int) encoded});
                } catch (Throwable e) {
                    // InvocationTargetException carries the helper's exception as its cause, and
                    // rethrowCause throws that cause directly; lookup failures such as
                    // NoSuchMethodException have no cause and are thrown as they are.
                    throw rethrowCause(e);
                }
                long position = cursor.index;
                long key = cipherKey;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) c;
                    args[2] = key;
                    args[1] = position;
                    args[0] = value;
                    Object method = ReflectionCache.methods.get(1489347031);
                    if (method == null) {
                        char c2 = (char) (52701 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        int i3 = 84 - View.getDefaultSize(0, 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class cipherClass = (Class) ReflectionCache.loadClass(c2, i3, 1003 - Long.signum(zoomControlsTimeout));
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] name = new Object[1];
                        decodeName(b, b1, b1, name);
                        // getMethod needs the exact parameter list (long, long, long, int) to
                        // match args, in that order.
                        method = cipherClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(1489347031, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
                // slot was read before the cursor is advanced, so the decoded value lands at the
                // index that was read.
                jArr[slot] = decoded;
                try {
                    Object method = ReflectionCache.methods.get(1597948195);
                    if (method == null) {
                        Class cursorClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                46 - (ViewConfiguration.getTouchSlop() >> 8),
                                (ViewConfiguration.getEdgeSlop() >> 16) + 2072);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) (b1 - 1), name);
                        method = cursorClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1597948195, method);
                    }
                    ((Method) method).invoke(null, new Object[]{cursor, cursor});
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
                stateA = (stateB + 41) % 128;
            }
            char[] cArr2 = new char[i];
            // The index is reset because the first loop leaves the cursor at the end.
            cursor.index = 0;
            while (cursor.index < i) {
                // The cast keeps only the low 16 bits of each long; for example, 0x10041 becomes
                // char 0x0041.
                cArr2[cursor.index] = (char) ((int) jArr[cursor.index]);
                try {
                    Object method = ReflectionCache.methods.get(1597948195);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        Class cursorClass = (Class) ReflectionCache.loadClass((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (android.os.Process.myTid() >> 22) + 46,
                                2071 - (byte) KeyEvent.getModifierMetaStateMask());
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) (b1 - 1), name);
                        method = cursorClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1597948195, method);
                    }
                    ((Method) method).invoke(null, new Object[]{cursor, cursor});
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
            }
            // The char array is copied into a new String.
            String str = new String(cArr2);
            stateA = (stateB + 1) % 128;
            return str;
        }

        // Builds the name of a reflectively called method from the key bytes.
        private static void decodeName(int i, short s, short s1, Object[] objArr) {
            int i1 = i * 3 + 4;
            int i2 = s1 * 3;
            int i3 = 99 - s * 2;
            byte[] bArr = nameKey;
            byte[] bArr2 = new byte[1 - i2];
            int i4 = 0 - i2;
            int i5 = -1;
            if (bArr == null) {
                i3 = i1++ + i3;
            }
            while (true) {
                i5++;
                bArr2[i5] = (byte) i3;
                if (i5 == i4) {
                    // This String constructor takes a high byte of 0, so each char equals the
                    // unsigned value of its byte.
                    objArr[0] = new String(bArr2, 0);
                    return;
                }
                byte b = bArr[i1];
                i1++;
                i3 += b;
            }
        }

        static {
            // initialize must run before migrate, since decodeName reads nameKey.
            initialize();
            stateA = 0;
            stateB = 1;
            stateC = 0;
            stateD = 1;
            cipherChars = new char[]{};
            cipherKey = 7030115237884135506L;
        }
    };
    /**
     * Room uses this migration when it opens a version-3 database that must become version 4.
     */
    public static Migration migration3To4 = new Migration(3, 4) {
        private static byte[] nameKey = null;
        private static int nameKeyOffset = 0;
        private static int stateA;
        private static int stateB;
        private static int stateC;
        private static int stateD;
        private static long cipherKey;

        // Applies the schema changes; the SQL statements are stored encoded.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            int i = stateC + 111;
            stateD = i % 128;
            int i2 = i % 2;
            // Each statement is decoded from an empty string and an int offset, interned, and then
            // run; the two statements run in this order.
            database.execSQL(decryptString("", KeyEvent.normalizeMetaState(0)).intern());
            database.execSQL(decryptString("", ViewConfiguration.getTouchSlop() >> 8).intern());
            int i3 = stateC + 5;
            stateD = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
        }

        // Builds the name of a reflectively called method from the key bytes.
        private static void decodeName(int i, short s, short s1, Object[] objArr) {
            byte[] bArr = nameKey;
            int i1 = s1 * 4 + 4;
            int i2 = s * 2 + 112;
            int i3 = i * 4;
            byte[] bArr2 = new byte[1 - i3];
            int i4 = 0 - i3;
            int i5 = -1;
            if (bArr == null) {
                i2 = i4 + i1;
                i1++;
                i5 = -1;
            }
            while (true) {
                i5++;
                bArr2[i5] = (byte) i2;
                if (i5 == i4) {
                    objArr[0] = new String(bArr2, 0);
                    return;
                }
                byte b = bArr[i1];
                i1++;
                i2 += b;
            }
        }

        static {
            initialize();
            stateA = 0;
            stateB = 1;
            stateC = 0;
            stateD = 1;
            cipherKey = -8056191782707401390L;
        }

        static void initialize() {
            nameKey = new byte[]{};
            nameKeyOffset = 47;
        }

        // CipherCursor.prepare builds a char array whose first four entries act as a mask, and the
        // text follows from index 4. Each later entry is XORed with the mask entry at position % 4
        // and passed, with its offset from index 4 and cipherKey, to a reflective helper that
        // returns the decoded char, which is written back in place. For example, position 5 uses
        // mask entry 1 and offset 1.
        private static String decryptString(String str, int i) {
            stateA = (stateB + 7) % 128;
            char[] charArray = str != null ? str.toCharArray() : null;
            CipherCursor cursor = new CipherCursor();
            char[] values = CipherCursor.prepare(cipherKey ^ 0xdaaf585690f7c644L, charArray, i);
            cursor.position = 4;
            while (cursor.position < values.length) {
                stateA = (stateB + 5) % 128;
                cursor.offset = cursor.position - 4;
                int slot = cursor.position;
                // Positions below 4 are never overwritten, so the mask entries stay fixed for the
                // whole loop.
                long masked = values[cursor.position] ^ values[cursor.position % 4];
                long offset = cursor.offset;
                long key = cipherKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = masked;
                    Object method = ReflectionCache.methods.get(972293972);
                    if (method == null) {
                        Class cipherClass = (Class) ReflectionCache.loadClass((char) (-16730162 - Color.rgb(0, 0, 0)),
                                TextUtils.getOffsetAfter("", 0) + 78,
                                723 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] name = new Object[1];
                        decodeName(b, b1, b1, name);
                        method = cipherClass.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(972293972, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
                // Writes back only at positions 4 and above, leaving the mask intact.
                values[slot] = decoded;
                try {
                    Object method = ReflectionCache.methods.get(-452156091);
                    if (method == null) {
                        Class cursorClass = (Class) ReflectionCache.loadClass((char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                35 - (ViewConfiguration.getTouchSlop() >> 8),
                                ImageFormat.getBitsPerPixel(0) + 2276);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) (b1 - 1), name);
                        method = cursorClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-452156091, method);
                    }
                    ((Method) method).invoke(null, new Object[]{cursor, cursor});
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
                stateA = (stateB + 19) % 128;
            }
            // A prepared array of exactly four entries gives an empty string, and a shorter one
            // makes this constructor throw.
            return new String(values, 4, values.length - 4);
        }
    };
    private static int stateIndex;

    static {
        // stateSeed is 1 here, so stateIndex becomes 6 % 128 = 6.
        int i = stateSeed + 5;
        stateIndex = i % 128;
    }

    // Rethrows the cause of a failed reflective call, or the failure itself, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowCause(Throwable error) throws T {
        Throwable cause = error.getCause();
        throw (T) (cause != null ? cause : error);
    }

    /**
     * Room's generated subclass implements these accessors, and each returns the DAO for its
     * entity.
     */
    public abstract FaceInfoDao faceInfoDao();

    public abstract TemplateModelDao templateModelDao();

    public abstract FeatureConfigDao featureConfigDao();
}
