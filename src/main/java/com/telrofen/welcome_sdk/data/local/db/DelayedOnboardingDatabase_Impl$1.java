/*
 * Implements the Room open-helper delegate for schema version 2 of the owning database. It creates
 * the tables, drops them, passes lifecycle events to the registered RoomDatabase.Callback lists,
 * and checks each table's on-disk layout against an expected TableInfo. Every SQL statement, table
 * name, column name, column type and mismatch message comes from decodeStatement at runtime. That
 * method reads a run of characters from the shared static values table at a given offset and
 * length, and mixes each one with a key through static methods that it finds by reflection and
 * caches in ReflectionHelper.methodCache. decodeBytes rebuilds the names of two of those methods
 * from encodedBytes, so the static block must call initBytes and fill values before any decode
 * runs. Several static counters (stateA, stateB, slotIndex, slotCounter, counterValue) advance
 * modulo 128 as methods run and are shared by all instances.
 */
package com.telrofen.welcome_sdk.data.local.db;
import androidx.room.RoomOpenHelper;
import java.util.List;
import java.util.ArrayList;
import androidx.room.RoomDatabase;
import android.database.Cursor;
import java.nio.ByteBuffer;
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
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.ReflectionHelper;
import java.lang.reflect.Method;
import android.graphics.ImageFormat;
import android.view.Gravity;
import androidx.room.util.TableInfo;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.HashSet;

class DelayedOnboardingDatabase_Impl$1 extends RoomOpenHelper.Delegate {
  /**
   * Delta table that decodeBytes walks to rebuild method names. It is assigned by initBytes from
   * the static block, so it must be in place before decodeStatement first looks up a method,
   * because those lookups call decodeBytes.
   */
  private static byte[] encodedBytes = null;
   /**
    * Fixed at 0 in the static block. The reflective lookups in decodeStatement derive their
    * decodeBytes seeds from it as decodeKey - 4, so with 0 the seeds start at -4. Changing it
    * changes which bytes are rebuilt into method names, and so which methods getMethod asks for.
    */
   private static final int decodeKey;
   /**
    * slotIndex and slotCounter feed each other inside decodeStatement, each set from the other
    * plus a constant, modulo 128. For example, slotCounter 1 plus 39 gives slotIndex 40. Both stay
    * in 0..127 after every update.
    */
   private static int slotIndex;
   private static int slotCounter;
   private static int baseIndex;
   private static int stepIndex;
   /**
    * Character table shared by every decodeStatement call. A call reads length entries starting at
    * offset, so every offset and length pair used by the delegate methods must stay within the
    * 6936 entries allocated in the static block, or an ArrayIndexOutOfBoundsException is raised.
    */
   private static char[] values;
   /**
    * Passed unchanged as the seed argument to the second reflective mixing step for every
    * character of every statement, so all decodes depend on this single value.
    */
   private static long nonce;

   static {
      // Any throwable from the setup steps below goes through rethrow unchanged. Because it
      // escapes a static initializer, the JVM reports a non-Error throwable as
      // ExceptionInInitializerError and the class cannot be used afterwards.
      try {
         decodeKey = 0;
         // Must come first: the reflective name lookups call decodeBytes, which reads the
         // encodedBytes array that initBytes assigns.
         initBytes();
         slotIndex = 0;
         slotCounter = 1;
         baseIndex = 0;
         stepIndex = 1;
         // Character table is stored as the UTF-16 content of a Latin-1 encoded string
         char[] cs = new char[6936];
         ByteBuffer.wrap(""
               .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 6936);
         values = cs;
         nonce = 8738266271489595282L;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

    /**
     * stateA and stateB are counters that createAllTables advances modulo 128 at its start and
     * end, each computed from the other.
     */
    private static int stateA;
    private static int stateB = 1;
    /**
     * The database instance this delegate serves. The callback lists and the open hooks used by
     * dropAllTables, onCreate and onOpen are reached through its access$ methods.
     */
    private DelayedOnboardingDatabase_Impl owner;

    // Decodes one statement from the shared character table; the mixing steps are looked up reflectively.
    private static void decodeStatement(char key, int length, int offset, Object[] out) {
        // The whole body runs in one try so that any throwable, checked or not, leaves through
        // rethrow without being wrapped. Callers always receive the decoded String in out[0] or an
        // exception, never a partial result.
        try {
            // cursor.index is the position in both passes. The method never increments it
            // directly: it passes cursor, twice, to a reflective step after each character, and
            // the loops finish only when that step moves index to length.
            IndexHolder cursor = new IndexHolder();
            // First pass: decoded receives one long per output character, taken from values[offset
            // + i] after two mixing steps. The second pass then narrows each long to a char.
            long[] decoded = new long[length];
            cursor.index = 0;
            Throwable failure;
            while (true) {
                // Reached once the first pass has filled all length slots; the code below starts
                // the second pass from position 0.
                if (cursor.index >= length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    // Counter rotation: slotIndex becomes (slotCounter + 39) % 128. For example,
                    // slotCounter 1 gives 40. The value only updates the shared counters and does
                    // not affect the characters produced.
                    int step = slotCounter + 39;
                    slotIndex = step % 128;
                    int parity = step % 2;
                    while (true) {
                        // The second pass ends when the cursor reaches length. An empty request
                        // (length 0) skips both passes and yields an empty string.
                        if (cursor.index >= length) {
                            String result = new String(chars);
                            // Updates slotIndex again from slotCounter before the result is
                            // published, so each successful decode changes the shared counters
                            // twice.
                            int endStep = slotCounter + 21;
                            slotIndex = endStep % 128;
                            if (endStep % 2 != 0) {
                                int trap = 34 / 0;
                                out[0] = result;
                                return;
                            }
                            // Java has no out-parameters, so the result travels back in out[0].
                            // Each caller allocates a one-element array and casts out[0] to
                            // String.
                            out[0] = result;
                            return;
                        }
                        // slotCounter becomes (slotIndex + 83) % 128 for every character of the
                        // second pass, so the counters drift by a fixed amount per character.
                        int charStep = slotIndex + 83;
                        slotCounter = charStep % 128;
                        int charParity = charStep % 2;
                        // The double cast keeps only the low 16 bits of the mixed long. A value of
                        // 65601 (0x10041), for example, becomes the char 0x41.
                        chars[cursor.index] = (char) (int) decoded[cursor.index];
                        try {
                            // Advance step: the looked-up static method receives the cursor in
                            // both argument slots. It is found once under cache key 1597948195 and
                            // reused, and the first pass uses the same key, so both passes share
                            // one Method.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionHelper.methodCache.get(1597948195);
                            if (method == null) {
                                char classKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                // The class is resolved from a char and two ints.
                                // convertQuartSecToDecDegrees(0) returns 0.0, so the middle
                                // argument is 46 - 0 = 46, and Color.alpha(0) is 0, so the last is
                                // 2072.
                                Class helperClass = (Class) ReflectionHelper.resolveClass(classKey,
                                        46 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), 2072 - Color.alpha(0));
                                // With decodeKey 0 the seeds are -4, -3 and -4. In decodeBytes
                                // that gives a 17-byte name whose deltas start at table position
                                // 16.
                                byte nameKey = (byte) (decodeKey - 4);
                                byte nameShift = (byte) (nameKey + 1);
                                Object[] name = new Object[1];
                                decodeBytes(nameKey, nameShift, (byte) (nameShift - 1), name);
                                // getMethod finds only public methods, and the method must take
                                // two Object parameters. It is later invoked with a null receiver,
                                // so it must also be static.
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
                    // The inner loop above leaves only by returning or by breaking on a failure,
                    // so control reaches this break only when failure is set.
                    break;
                }
                // The slot is read before any reflective call, so decoded is written at the
                // position of the character just read, even though the advance step later moves
                // cursor.index.
                int slot = cursor.index;
                // The encoded character at offset + index is the input of this step. An offset or
                // length beyond the table raises ArrayIndexOutOfBoundsException here, which
                // rethrow passes on.
                char encodedChar = values[offset + cursor.index];
                long mixed;
                try {
                    // First mixing step: the character, widened to int, goes to a static method
                    // named e that takes an int and returns a Long. The Method is cached under key
                    // 1694590816 after its first lookup.
                    Object[] args = {(int) encodedChar};
                    Object method = ReflectionHelper.methodCache.get(1694590816);
                    if (method == null) {
                        // elapsedRealtime is positive on a running device, so its sign term is 1
                        // and the char argument to resolveClass is 1 - 1 = 0.
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionHelper.resolveClass((char) (1
                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                82 - (byte) KeyEvent.getModifierMetaStateMask(),
                                3753 - TextUtils.indexOf("", '0', 0, 0))).getMethod("e", int.class);
                        ReflectionHelper.methodCache.put(1694590816, method);
                    }
                    // The boxed Long is unboxed here. A null return would throw
                    // NullPointerException inside the try, which is then recorded as the failure
                    // like any reflective error.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                long position = cursor.index;
                long seed = nonce;
                long value;
                try {
                    // Arguments are filled in reverse but match the looked-up signature (long,
                    // long, long, int): the first step's result, the character position, nonce,
                    // and the key widened to int.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = mixed;
                    Object method = ReflectionHelper.methodCache.get(1489347031);
                    if (method == null) {
                        // The resolveClass arguments are built from platform calls.
                        // ExpandableListView.getPackedPositionChild(0L) returns -1 for a position
                        // that is not a child, so the last argument is 1001 + 1 = 1002.
                        Class helperClass = (Class) ReflectionHelper.resolveClass((char) (52701
                                - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), 84 - Color.green(0),
                                1001 - ExpandableListView.getPackedPositionChild(0L));
                        // Seeds here are -4, -4 and -4. The name has the same 17-byte length and
                        // start position as the advance method's name, but the differing second
                        // seed changes the first byte, so the two lookups ask for different names.
                        byte nameKey = (byte) (decodeKey - 4);
                        byte nameShift = (byte) nameKey;
                        Object[] name = new Object[1];
                        decodeBytes(nameKey, nameShift, (byte) nameShift, name);
                        method = helperClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionHelper.methodCache.put(1489347031, method);
                    }
                    // The second step's result becomes the decoded value for this slot. The cache
                    // key 1489347031 means this lookup also runs only once per process.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // Stored at the slot captured before the calls, so the slot and the character read
                // from values stay paired.
                decoded[slot] = value;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionHelper.methodCache.get(1597948195);
                    if (method == null) {
                        // The resolveClass arguments come from different platform calls than in
                        // the second pass. MeasureSpec.getMode(0) is 0, so the char argument is 0.
                        // The cache key is shared, so whichever pass first runs the lookup fills
                        // the cache.
                        Class helperClass = (Class) ReflectionHelper.resolveClass((char) View.MeasureSpec.getMode(0),
                                TextUtils.getOffsetBefore("", 0) + 46, TextUtils.getOffsetAfter("", 0) + 2072);
                        byte nameKey = (byte) (decodeKey - 4);
                        byte nameShift = (byte) (nameKey + 1);
                        Object[] name = new Object[1];
                        decodeBytes(nameKey, nameShift, (byte) (nameShift - 1), name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionHelper.methodCache.put(1597948195, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Success moves on to the next character. The loop relies on the advance step
                    // having changed cursor.index; otherwise the same slot would be processed
                    // again.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                // Reached only when the advance step threw, because success leaves through
                // continue.
                break;
            }
            // Method.invoke wraps an exception thrown by the invoked method in
            // InvocationTargetException, and getCause unwraps it so callers see the original
            // throwable. Failures without a cause, such as a missing method, are thrown as they
            // are.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            // Rethrown without wrapping. Checked throwables, including those from reflection,
            // reach the caller unchanged even though this method declares none.
            throw rethrow(error);
        }
    }

    /**
     * Created by the owning database. The owner reference is needed by every lifecycle method
     * except createAllTables.
     */
    DelayedOnboardingDatabase_Impl$1(DelayedOnboardingDatabase_Impl impl) {
        // Passes schema version 2 to RoomOpenHelper.Delegate; Room compares it with the version
        // stored in the database file when deciding whether to create or migrate.
        super(2);
        owner = impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void createAllTables(SupportSQLiteDatabase database) {
        // stateA becomes (stateB + 7) % 128 on entry. With the initial stateB of 1, the first call
        // sets stateA to 8.
        int counter = stateB + 7;
        stateA = counter % 128;
        int parity = counter % 2;
        // elapsedRealtimeNanos is positive on a running device, so its sign term is 1 and key1 is
        // 2626 - 1 = 2625.
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char key1 = (char) (2626 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // getPackedPositionForChild sets the top bit of the packed long for a child position, so
        // the value is negative, its sign term is -1, and length1 is 252 + 1 = 253.
        int length1 = 252 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        int offset1 = -1 - android.os.Process.getGidForName("");
        Object[] out1 = new Object[1];
        decodeStatement(key1, length1, offset1, out1);
        // Each decoded statement runs as soon as it is ready. If execSQL throws, the later
        // statements are not decoded or run. intern returns the pooled copy of the text, which
        // does not change what SQLite receives.
        database.execSQL(((String) out1[0]).intern());
        // ViewConfiguration timeouts are well below 65536, so the shift by 16 gives 0. That makes
        // key2 3303, length2 316 and offset2 253, just past the 253 characters read for the first
        // statement.
        char key2 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 3303);
        int length2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 316;
        int offset2 = 253 - KeyEvent.normalizeMetaState(0);
        Object[] out2 = new Object[1];
        decodeStatement(key2, length2, offset2, out2);
        database.execSQL(((String) out2[0]).intern());
        char key3 = (char) (TextUtils.indexOf("", '0', 0, 0) + 33978);
        int length3 = TextUtils.lastIndexOf("", '0', 0, 0) + 108;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The zoom controls timeout is positive, so offset3 is 570 - 1 = 569. This is exactly 253
        // + 316, so the third statement's range follows the second's with no gap.
        int offset3 = 570 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] out3 = new Object[1];
        decodeStatement(key3, length3, offset3, out3);
        database.execSQL(((String) out3[0]).intern());
        char key4 = (char) (43661 - (ViewConfiguration.getLongPressTimeout() >> 16));
        float complexToFloat = TypedValue.complexToFloat(0);
        int length4 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 97;
        // AndroidCharacter.getMirror returns '0' (48) unchanged because it has no mirror form.
        // offset4 is therefore 48 + 628 = 676, which is 569 plus the 107 characters of the third
        // statement.
        int offset4 = AndroidCharacter.getMirror('0') + 628;
        Object[] out4 = new Object[1];
        decodeStatement(key4, length4, offset4, out4);
        database.execSQL(((String) out4[0]).intern());
        char key5 = (char) (KeyEvent.getMaxKeyCode() >> 16);
        int length5 = 222 - TextUtils.lastIndexOf("", '0', 0);
        // offset5 is 773, which is 676 plus the 97 characters of the fourth statement. Statement
        // ranges are packed back to back, so changing one length shifts where every following
        // statement must start.
        int offset5 = 773 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] out5 = new Object[1];
        decodeStatement(key5, length5, offset5, out5);
        database.execSQL(((String) out5[0]).intern());
        float length = PointF.length(0.0F, 0.0F);
        char key6 = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        int length6 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 304;
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume returns 1.0, so the sign term is 1 and offset6 is 996. That is
        // 773 plus the 223 characters of the fifth statement.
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
        // Thread priorities run from -20 to 19, so priority + 20 is at most 39 and the shift by 6
        // gives 0, leaving key8 at 35841.
        char key8 = (char) (35841 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        long uptimeMillis = SystemClock.uptimeMillis();
        int length8 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 152;
        int offset8 = 1698 - MotionEvent.axisFromString("");
        Object[] out8 = new Object[1];
        decodeStatement(key8, length8, offset8, out8);
        database.execSQL(((String) out8[0]).intern());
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
        // Thread ids on Linux stay below 2^22, so the shift gives 0 and length12 is 230.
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
        database.execSQL(((String) out17[0]).intern());
        // stateB becomes (stateA + 97) % 128 when all statements have run. Starting from stateA 8,
        // that gives 105.
        int endCounter = stateA + 97;
        stateB = endCounter % 128;
        if (endCounter % 2 == 0) {
            int trap = 61 / 0;
        }
    }

  /**
   * Set to 4 by initBytes.
   */
  private static int decodeParameter;
  /**
   * counterValue receives (counterBase + 87) % 128 or (counterBase + 9) % 128 in two of the
   * mismatch branches of onValidateSchema.
   */
  private static int counterValue;
  private static int counterBase;

  @Override // androidx.room.RoomOpenHelper.Delegate
  public void dropAllTables(SupportSQLiteDatabase _db) {
    // The names come from the schema itself, so every table of the database is dropped; the
    // SQLite, Android and Room bookkeeping tables stay.
    List<String> tables = new ArrayList<>();
    // The name list is read from sqlite_master with bound arguments. In LIKE, the underscore
    // matches any single character, so every name starting with sqlite followed by at least one
    // character is skipped. android_metadata and room_master_table are excluded by name.
    Cursor cursor = _db.query("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ?"
        + " AND name NOT IN (?, ?)", new Object[]{"table", "sqlite_%", "android_metadata", "room_master_table"});
    // All names are gathered and the cursor closed before the first DROP, so the schema is not
    // changed while a cursor over sqlite_master is still open.
    try {
      while (cursor.moveToNext()) {
        tables.add(cursor.getString(0));
      }
    } finally {
      cursor.close();
    }
    for (String table : tables) {
      // IF EXISTS keeps a name that vanished since the query from failing the drop.
      _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
    }
    // A null list means no callbacks were registered. Otherwise each callback gets
    // onDestructiveMigration after all tables are gone, in list order, with the size read once
    // before the loop.
    List callbacks = DelayedOnboardingDatabase_Impl.access$3600(owner);
    if (callbacks != null) {
      for (int index = 0, size = callbacks.size(); index < size; index++) {
        ((RoomDatabase.Callback) callbacks.get(index)).onDestructiveMigration(_db);
      }
    }
  }

  @Override // androidx.room.RoomOpenHelper.Delegate
  public void onCreate(SupportSQLiteDatabase _db) {
    // Callbacks are told in list order. A null list skips notification.
    List callbacks = DelayedOnboardingDatabase_Impl.access$3800(owner);
    if (callbacks != null) {
      for (int index = 0, size = callbacks.size(); index < size; index++) {
        ((RoomDatabase.Callback) callbacks.get(index)).onCreate(_db);
      }
    }
  }

  @Override // androidx.room.RoomOpenHelper.Delegate
  public void onOpen(SupportSQLiteDatabase _db) {
    // The two owner hooks run before any callback's onOpen, in this order, so callbacks observe
    // the database after both hooks have acted on it.
    DelayedOnboardingDatabase_Impl.access$3700(owner, _db);
    DelayedOnboardingDatabase_Impl.access$4200(owner, _db);
    List callbacks = DelayedOnboardingDatabase_Impl.access$4100(owner);
    if (callbacks != null) {
      for (int index = 0, size = callbacks.size(); index < size; index++) {
        ((RoomDatabase.Callback) callbacks.get(index)).onOpen(_db);
      }
    }
  }

  // Compares every expected table with the one read from the database; the first mismatch fails validation.
  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
    // Process ids stay below 2^22, so the shift gives 0 and the key is 0. The thread-priority term
    // is 0 as in createAllTables, so this decode reads 7 characters at 4276.
    char key0 = (char) (android.os.Process.myPid() >> 22);
    int length0 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 7;
    long elapsedRealtime = SystemClock.elapsedRealtime();
    int offset0 = 4277 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
    Object[] out0 = new Object[1];
    decodeStatement(key0, length0, offset0, out0);
    // Used as the declared type of every primary-key column built from _keyColumn or
    // _altKeyColumn, and of the not-null columns that use it.
    final String _keyType = ((String) out0[0]).intern();
    char key1 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
    int length1 = TextUtils.getCapsMode("", 0, 0) + 4;
    // Color.red(0) is 0, so this decode starts at 4346.
    int offset1 = Color.red(0) + 4346;
    Object[] out1 = new Object[1];
    decodeStatement(key1, length1, offset1, out1);
    // The second column type. It is used for most nullable columns and for the single-column
    // primary key of the fourth table.
    final String _valueType = ((String) out1[0]).intern();
    char key2 = (char) (6772 - (android.os.Process.myTid() >> 22));
    int length2 = 1 - android.os.Process.getGidForName("");
    int offset2 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4274;
    Object[] out2 = new Object[1];
    decodeStatement(key2, length2, offset2, out2);
    // Primary key, at position 1, of most tables below. The others use _altKeyColumn, except the
    // fourth table, which has its own key column.
    final String _keyColumn = ((String) out2[0]).intern();
    char key3 = (char) (18810 - View.MeasureSpec.makeMeasureSpec(0, 0));
    int length3 = (android.os.Process.myTid() >> 22) + 9;
    int offset3 = TextUtils.lastIndexOf("", '0', 0) + 4484;
    Object[] out3 = new Object[1];
    decodeStatement(key3, length3, offset3, out3);
    // Placed between the expected TableInfo and the found one in every mismatch message.
    final String _mismatchSeparator = ((String) out3[0]).intern();
    char key4 = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
    int length4 = (android.os.Process.myPid() >> 22) + 12;
    // Color.red(0) is 0, so this range starts at 4314 and runs 12 characters to 4325. The next
    // decode starts at 4326.
    int offset4 = Color.red(0) + 4314;
    Object[] out4 = new Object[1];
    decodeStatement(key4, length4, offset4, out4);
    // The first and second shared columns appear as a not-null pair, typed _keyType, in several
    // tables, so one decode serves all of them.
    final String _firstSharedColumn = ((String) out4[0]).intern();
    char key5 = (char) (AndroidCharacter.getMirror('0') - 48);
    int length5 = (ViewConfiguration.getEdgeSlop() >> 16) + 9;
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    // The global action key timeout is positive, so offset5 is 4326: the 9-character range just
    // after the 12 characters at 4314.
    int offset5 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 4325;
    Object[] out5 = new Object[1];
    decodeStatement(key5, length5, offset5, out5);
    final String _secondSharedColumn = ((String) out5[0]).intern();
    char key6 = (char) (View.resolveSize(0, 0) + 14195);
    long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
    int length6 = (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 2;
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    int offset6 = 5328 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
    Object[] out6 = new Object[1];
    decodeStatement(key6, length6, offset6, out6);
    final String _altKeyColumn = ((String) out6[0]).intern();
    char key7 = (char) (6262 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
    // getMirror('0') is 48, so length7 is 11. The offset below is 4335 + 0 = 4335, just after the
    // 9 characters at 4326.
    int length7 = AndroidCharacter.getMirror('0') - 37;
    float complexToFloat = TypedValue.complexToFloat(0);
    int offset7 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4335;
    Object[] out7 = new Object[1];
    decodeStatement(key7, length7, offset7, out7);
    // The third shared column is nullable in some tables and not null in others, so each table
    // passes its own notNull flag for it.
    final String _thirdSharedColumn = ((String) out7[0]).intern();
    char key8 = (char) (38255 - Gravity.getAbsoluteGravity(0, 0));
    int length8 = TextUtils.indexOf("", '0') + 6;
    int offset8 = TextUtils.indexOf("", "", 0) + 5407;
    Object[] out8 = new Object[1];
    decodeStatement(key8, length8, offset8, out8);
    final String _fourthSharedColumn = ((String) out8[0]).intern();
    // Expected layout of the first table, keyed by column name. TableInfo.read keys its map by
    // each column's name, so every key put here must equal the name inside its Column, or equals
    // never matches.
    final AbstractMap<String, TableInfo.Column> _columns1 = new HashMap<>(6);
    // The Column arguments are name, declared type, not-null flag, primary-key position (0 for
    // columns outside the key), default value and origin. Origin 1 marks a column declared by an
    // entity.
    _columns1.put(_keyColumn, new TableInfo.Column(_keyColumn, _keyType, true, 1, null, 1));
    char key9 = (char) (5734 - (ViewConfiguration.getJumpTapTimeout() >> 16));
    int length9 = MotionEvent.axisFromString("") + 18;
    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so offset9 is -16772933 +
    // 16777216 = 4283.
    int offset9 = -16772933 - Color.rgb(0, 0, 0);
    Object[] out9 = new Object[1];
    decodeStatement(key9, length9, offset9, out9);
    final String _columnKey9 = ((String) out9[0]).intern();
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    char key10 = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 5734);
    int length10 = 17 - Drawable.resolveOpacity(0, 0);
    // The maximum fling velocity is far below 65536, so the offset is 4283, the same as for the
    // key above. The key is also 5734 for both, so the map key and the Column name come from
    // identical ranges.
    int offset10 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 4283;
    Object[] out10 = new Object[1];
    decodeStatement(key10, length10, offset10, out10);
    final String _columnName10 = ((String) out10[0]).intern();
    _columns1.put(_columnKey9, new TableInfo.Column(_columnName10, _keyType, true, 0, null, 1));
    long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
    char key11 = (char) (1 - (globalActionKeyTimeout2 < 0L ? -1 : globalActionKeyTimeout2 == 0L ? 0 : 1));
    int length11 = 14 - (ViewConfiguration.getTapTimeout() >> 16);
    float length = PointF.length(0.0F, 0.0F);
    // PointF.length(0, 0) is 0, so offset11 is 4300. The name decode below also reads at 4300 with
    // key 0, so key and name match as the map requires.
    int offset11 = 4300 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
    Object[] out11 = new Object[1];
    decodeStatement(key11, length11, offset11, out11);
    final String _columnKey11 = ((String) out11[0]).intern();
    char key12 = (char) Gravity.getAbsoluteGravity(0, 0);
    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
    // Thread CPU time is never below 0, so it is above -1, the sign term is 1 and length12 is 14.
    // This matches the 14 characters read for the key above.
    int length12 = 15 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
    int offset12 = 4300 - Color.red(0);
    Object[] out12 = new Object[1];
    decodeStatement(key12, length12, offset12, out12);
    final String _columnName12 = ((String) out12[0]).intern();
    _columns1.put(_columnKey11, new TableInfo.Column(_columnName12, _keyType, true, 0, null, 1));
    // The shared columns reuse one decoded string as both map key and Column name, so they cannot
    // drift apart.
    _columns1.put(_firstSharedColumn, new TableInfo.Column(_firstSharedColumn, _keyType, true, 0, null, 1));
    _columns1.put(_secondSharedColumn, new TableInfo.Column(_secondSharedColumn, _keyType, true, 0, null, 1));
    _columns1.put(_thirdSharedColumn, new TableInfo.Column(_thirdSharedColumn, _valueType, false, 0, null, 1));
    // Empty sets state that the expected layout has no foreign keys and no indices. A table
    // created with either would fail this comparison.
    final HashSet<TableInfo.ForeignKey> _foreignKeys1 = new HashSet<>(0);
    final HashSet<TableInfo.Index> _indices1 = new HashSet<>(0);
    char key13 = (char) KeyEvent.keyCodeFromString("");
    float maxVolume = AudioTrack.getMaxVolume();
    int length13 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 17;
    int offset13 = 4350 - KeyEvent.getDeadChar(0, 0);
    Object[] out13 = new Object[1];
    decodeStatement(key13, length13, offset13, out13);
    final String _tableName13 = ((String) out13[0]).intern();
    // The expected name and the name passed to TableInfo.read come from two separate decodes.
    // TableInfo.equals also compares names, so both must produce the same text for a matching
    // table to pass.
    final TableInfo _info1 = new TableInfo(_tableName13, _columns1, _foreignKeys1, _indices1);
    char key14 = (char) View.resolveSizeAndState(0, 0, 0);
    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
    int length14 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 18;
    int offset14 = 4350 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    Object[] out14 = new Object[1];
    decodeStatement(key14, length14, offset14, out14);
    // Reads the columns, foreign keys and indices SQLite reports for the named table. A missing
    // table yields a TableInfo with no columns, which fails the comparison below.
    final TableInfo _existing1 = TableInfo.read(_db, ((String) out14[0]).intern());
    // The first table that differs ends validation with a failed result. Later tables are not
    // read, so the message describes only the first mismatch.
    if (!_info1.equals(_existing1)) {
      StringBuilder builder = new StringBuilder();
      char key15 = (char) (23162 - TextUtils.indexOf("", "", 0, 0));
      int length15 = (ViewConfiguration.getPressedStateDuration() >> 16) + 115;
      int offset15 = 4368 - (ViewConfiguration.getScrollBarSize() >> 8);
      Object[] out15 = new Object[1];
      decodeStatement(key15, length15, offset15, out15);
      // The message is a decoded prefix, the expected layout, _mismatchSeparator and the found
      // layout, using TableInfo's toString for both.
      String _message = builder.append(((String) out15[0]).intern()).append(_info1).append(_mismatchSeparator).append(_existing1).toString();
      return new RoomOpenHelper.ValidationResult(false, _message);
    }
    // Second table: 10 entries. Every column except the primary key is typed _valueType, and only
    // one of them is not null.
    final AbstractMap<String, TableInfo.Column> _columns2 = new HashMap<>(10);
    _columns2.put(_keyColumn, new TableInfo.Column(_keyColumn, _keyType, true, 1, null, 1));
    long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
    char key15 = (char) ((elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) - 1);
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    int length15 = 11 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
    // Color.rgb(0, 0, 0) is -16777216, so offset15 is 4492. With key 0 and length 12, it reads the
    // same range as the name decode below, whose offset is also 4492.
    int offset15 = Color.rgb(0, 0, 0) + 16781708;
    Object[] out15 = new Object[1];
    decodeStatement(key15, length15, offset15, out15);
    final String _columnKey15 = ((String) out15[0]).intern();
    char key16 = (char) Color.alpha(0);
    int length16 = 12 - (ViewConfiguration.getEdgeSlop() >> 16);
    int offset16 = 4492 - (ViewConfiguration.getLongPressTimeout() >> 16);
    Object[] out16 = new Object[1];
    decodeStatement(key16, length16, offset16, out16);
    final String _columnName16 = ((String) out16[0]).intern();
    // Nullable column: notNull false means the found column must also accept NULL to compare
    // equal.
    _columns2.put(_columnKey15, new TableInfo.Column(_columnName16, _valueType, false, 0, null, 1));
    char key17 = (char) TextUtils.indexOf("", "", 0);
    int length17 = 16 - TextUtils.indexOf("", "", 0);
    int offset17 = 4504 - TextUtils.getTrimmedLength("");
    Object[] out17 = new Object[1];
    decodeStatement(key17, length17, offset17, out17);
    final String _columnKey17 = ((String) out17[0]).intern();
    char key18 = (char) TextUtils.indexOf("", "", 0);
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    int length18 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 15;
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    int offset18 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 4503;
    Object[] out18 = new Object[1];
    decodeStatement(key18, length18, offset18, out18);
    final String _columnName18 = ((String) out18[0]).intern();
    _columns2.put(_columnKey17, new TableInfo.Column(_columnName18, _valueType, false, 0, null, 1));
    char key19 = (char) View.getDefaultSize(0, 0);
    int length19 = Color.blue(0) + 22;
    long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
    int offset19 = (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 4519;
    Object[] out19 = new Object[1];
    decodeStatement(key19, length19, offset19, out19);
    final String _columnKey19 = ((String) out19[0]).intern();
    char key20 = (char) (-1 - android.os.Process.getGidForName(""));
    int length20 = 22 - View.resolveSizeAndState(0, 0, 0);
    int offset20 = Color.blue(0) + 4520;
    Object[] out20 = new Object[1];
    decodeStatement(key20, length20, offset20, out20);
    final String _columnName20 = ((String) out20[0]).intern();
    // The only not-null column of this table besides the primary key.
    _columns2.put(_columnKey19, new TableInfo.Column(_columnName20, _valueType, true, 0, null, 1));
    char key21 = (char) KeyEvent.keyCodeFromString("");
    int length21 = 14 - ImageFormat.getBitsPerPixel(0);
    int offset21 = KeyEvent.normalizeMetaState(0) + 4542;
    Object[] out21 = new Object[1];
    decodeStatement(key21, length21, offset21, out21);
    final String _columnKey21 = ((String) out21[0]).intern();
    long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
    char key22 = (char) (-1 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1));
    int length22 = (android.os.Process.myTid() >> 22) + 15;
    int offset22 = 4542 - (ViewConfiguration.getWindowTouchSlop() >> 8);
    Object[] out22 = new Object[1];
    decodeStatement(key22, length22, offset22, out22);
    final String _columnName22 = ((String) out22[0]).intern();
    _columns2.put(_columnKey21, new TableInfo.Column(_columnName22, _valueType, false, 0, null, 1));
    char key23 = (char) (19741 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
    int length23 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 10;
    float pointLength1 = PointF.length(0.0F, 0.0F);
    int offset23 = (pointLength1 > 0.0F ? 1 : pointLength1 == 0.0F ? 0 : -1) + 4557;
    Object[] out23 = new Object[1];
    decodeStatement(key23, length23, offset23, out23);
    final String _columnKey23 = ((String) out23[0]).intern();
    char key24 = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 19741);
    int length24 = (ViewConfiguration.getLongPressTimeout() >> 16) + 10;
    int offset24 = 4557 - View.resolveSize(0, 0);
    Object[] out24 = new Object[1];
    decodeStatement(key24, length24, offset24, out24);
    final String _columnName24 = ((String) out24[0]).intern();
    _columns2.put(_columnKey23, new TableInfo.Column(_columnName24, _valueType, false, 0, null, 1));
    float pointLength2 = PointF.length(0.0F, 0.0F);
    char key25 = (char) (25748 - (pointLength2 > 0.0F ? 1 : pointLength2 == 0.0F ? 0 : -1));
    int length25 = View.combineMeasuredStates(0, 0) + 11;
    int offset25 = 4567 - TextUtils.getCapsMode("", 0, 0);
    Object[] out25 = new Object[1];
    decodeStatement(key25, length25, offset25, out25);
    final String _columnKey25 = ((String) out25[0]).intern();
    char key26 = (char) (25747 - TextUtils.indexOf("", '0', 0, 0));
    int length26 = 11 - TextUtils.getCapsMode("", 0, 0);
    long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
    int offset26 = (packedPositionForChild2 < 0L ? -1 : packedPositionForChild2 == 0L ? 0 : 1) + 4568;
    Object[] out26 = new Object[1];
    decodeStatement(key26, length26, offset26, out26);
    final String _columnName26 = ((String) out26[0]).intern();
    _columns2.put(_columnKey25, new TableInfo.Column(_columnName26, _valueType, false, 0, null, 1));
    long uptimeMillis = SystemClock.uptimeMillis();
    char key27 = (char) (18164 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
    int length27 = 20 - View.MeasureSpec.getMode(0);
    long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
    int offset27 = 4578 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1);
    Object[] out27 = new Object[1];
    decodeStatement(key27, length27, offset27, out27);
    final String _columnKey27 = ((String) out27[0]).intern();
    char key28 = (char) (18163 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
    long packedPositionForChild3 = ExpandableListView.getPackedPositionForChild(0, 0);
    int length28 = 19 - (packedPositionForChild3 < 0L ? -1 : packedPositionForChild3 == 0L ? 0 : 1);
    int offset28 = 4578 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
    Object[] out28 = new Object[1];
    decodeStatement(key28, length28, offset28, out28);
    final String _columnName28 = ((String) out28[0]).intern();
    _columns2.put(_columnKey27, new TableInfo.Column(_columnName28, _valueType, false, 0, null, 1));
    char key29 = (char) (48130 - TextUtils.indexOf("", '0'));
    long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
    int length29 = (packedPositionForGroup2 < 0L ? -1 : packedPositionForGroup2 == 0L ? 0 : 1) + 14;
    long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
    int offset29 = 4599 - (elapsedRealtimeNanos2 < 0L ? -1 : elapsedRealtimeNanos2 == 0L ? 0 : 1);
    Object[] out29 = new Object[1];
    decodeStatement(key29, length29, offset29, out29);
    final String _columnKey29 = ((String) out29[0]).intern();
    char key30 = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 48131);
    int length30 = Color.red(0) + 14;
    int offset30 = 4598 - KeyEvent.keyCodeFromString("");
    Object[] out30 = new Object[1];
    decodeStatement(key30, length30, offset30, out30);
    final String _columnName30 = ((String) out30[0]).intern();
    _columns2.put(_columnKey29, new TableInfo.Column(_columnName30, _valueType, false, 0, null, 1));
    char key31 = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 38256);
    int length31 = KeyEvent.getDeadChar(0, 0) + 13;
    int offset31 = 4612 - KeyEvent.normalizeMetaState(0);
    Object[] out31 = new Object[1];
    decodeStatement(key31, length31, offset31, out31);
    final String _columnKey31 = ((String) out31[0]).intern();
    char key32 = (char) (38256 - KeyEvent.keyCodeFromString(""));
    long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
    int length32 = (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1) + 12;
    int offset32 = 4612 - Color.green(0);
    Object[] out32 = new Object[1];
    decodeStatement(key32, length32, offset32, out32);
    final String _columnName32 = ((String) out32[0]).intern();
    _columns2.put(_columnKey31, new TableInfo.Column(_columnName32, _valueType, false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeys2 = new HashSet<>(0);
    final HashSet<TableInfo.Index> _indices2 = new HashSet<>(0);
    char key33 = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
    int length33 = (ViewConfiguration.getEdgeSlop() >> 16) + 14;
    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int offset33 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 4625;
    Object[] out33 = new Object[1];
    decodeStatement(key33, length33, offset33, out33);
    final String _tableName33 = ((String) out33[0]).intern();
    final TableInfo _info2 = new TableInfo(_tableName33, _columns2, _foreignKeys2, _indices2);
    char key34 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
    int length34 = TextUtils.getOffsetBefore("", 0) + 14;
    int offset34 = 4625 - (ViewConfiguration.getTouchSlop() >> 8);
    Object[] out34 = new Object[1];
    decodeStatement(key34, length34, offset34, out34);
    final TableInfo _existing2 = TableInfo.read(_db, ((String) out34[0]).intern());
    if (!_info2.equals(_existing2)) {
      StringBuilder builder = new StringBuilder();
      long uptimeMillis1 = SystemClock.uptimeMillis();
      char key35 = (char) ((uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) - 1);
      int length35 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 107;
      int offset35 = TextUtils.lastIndexOf("", '0') + 4640;
      Object[] out35 = new Object[1];
      decodeStatement(key35, length35, offset35, out35);
      String _message = builder.append(((String) out35[0]).intern()).append(_info2).append(_mismatchSeparator).append(_existing2).toString();
      return new RoomOpenHelper.ValidationResult(false, _message);
    }
    // Third table: the primary key plus a single nullable column, so the map holds 2 entries.
    final AbstractMap<String, TableInfo.Column> _columns3 = new HashMap<>(2);
    _columns3.put(_keyColumn, new TableInfo.Column(_keyColumn, _keyType, true, 1, null, 1));
    char key35 = (char) (57555 - Color.green(0));
    int length35 = 8 - Color.red(0);
    float minVolume = AudioTrack.getMinVolume();
    int offset35 = 4746 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
    Object[] out35 = new Object[1];
    decodeStatement(key35, length35, offset35, out35);
    final String _columnKey35 = ((String) out35[0]).intern();
    float maxVolume1 = AudioTrack.getMaxVolume();
    char key36 = (char) ((maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 57554);
    int length36 = Drawable.resolveOpacity(0, 0) + 8;
    int offset36 = 4745 - TextUtils.indexOf("", '0');
    Object[] out36 = new Object[1];
    decodeStatement(key36, length36, offset36, out36);
    final String _columnName36 = ((String) out36[0]).intern();
    _columns3.put(_columnKey35, new TableInfo.Column(_columnName36, _valueType, false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeys3 = new HashSet<>(0);
    final HashSet<TableInfo.Index> _indices3 = new HashSet<>(0);
    long packedPositionForGroup3 = ExpandableListView.getPackedPositionForGroup(0);
    char key37 = (char) (packedPositionForGroup3 < 0L ? -1 : packedPositionForGroup3 == 0L ? 0 : 1);
    int length37 = (ViewConfiguration.getScrollBarSize() >> 8) + 11;
    long uptimeMillis1 = SystemClock.uptimeMillis();
    int offset37 = 4755 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1);
    Object[] out37 = new Object[1];
    decodeStatement(key37, length37, offset37, out37);
    final String _tableName37 = ((String) out37[0]).intern();
    final TableInfo _info3 = new TableInfo(_tableName37, _columns3, _foreignKeys3, _indices3);
    char key38 = (char) TextUtils.getOffsetBefore("", 0);
    int length38 = 11 - View.MeasureSpec.makeMeasureSpec(0, 0);
    float scrollFriction = ViewConfiguration.getScrollFriction();
    int offset38 = 4755 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
    Object[] out38 = new Object[1];
    decodeStatement(key38, length38, offset38, out38);
    final TableInfo _existing3 = TableInfo.read(_db, ((String) out38[0]).intern());
    if (!_info3.equals(_existing3)) {
      StringBuilder builder = new StringBuilder();
      char key39 = (char) (Gravity.getAbsoluteGravity(0, 0) + 3713);
      float pointLength3 = PointF.length(0.0F, 0.0F);
      int length39 = (pointLength3 > 0.0F ? 1 : pointLength3 == 0.0F ? 0 : -1) + 101;
      int offset39 = (KeyEvent.getMaxKeyCode() >> 16) + 4765;
      Object[] out39 = new Object[1];
      decodeStatement(key39, length39, offset39, out39);
      String _message = builder.append(((String) out39[0]).intern()).append(_info3).append(_mismatchSeparator).append(_existing3).toString();
      return new RoomOpenHelper.ValidationResult(false, _message);
    }
    // Fourth table: a single column, typed _valueType and not null, which is also the primary key
    // at position 1. Unlike the other tables, it uses neither _keyColumn nor _altKeyColumn.
    final AbstractMap<String, TableInfo.Column> _columns4 = new HashMap<>(1);
    char key39 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
    int length39 = View.resolveSizeAndState(0, 0, 0) + 10;
    int offset39 = TextUtils.indexOf("", "", 0) + 4866;
    Object[] out39 = new Object[1];
    decodeStatement(key39, length39, offset39, out39);
    final String _columnKey39 = ((String) out39[0]).intern();
    char key40 = (char) View.MeasureSpec.getSize(0);
    int length40 = (ViewConfiguration.getTouchSlop() >> 8) + 10;
    int offset40 = 4865 - TextUtils.indexOf("", '0', 0);
    Object[] out40 = new Object[1];
    decodeStatement(key40, length40, offset40, out40);
    final String _columnName40 = ((String) out40[0]).intern();
    _columns4.put(_columnKey39, new TableInfo.Column(_columnName40, _valueType, true, 1, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeys4 = new HashSet<>(0);
    final HashSet<TableInfo.Index> _indices4 = new HashSet<>(0);
    char key41 = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
    int length41 = 11 - android.os.Process.getGidForName("");
    int offset41 = Color.alpha(0) + 4876;
    Object[] out41 = new Object[1];
    decodeStatement(key41, length41, offset41, out41);
    final String _tableName41 = ((String) out41[0]).intern();
    final TableInfo _info4 = new TableInfo(_tableName41, _columns4, _foreignKeys4, _indices4);
    char key42 = (char) Drawable.resolveOpacity(0, 0);
    int length42 = 12 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
    long uptimeMillis2 = SystemClock.uptimeMillis();
    int offset42 = (uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1) + 4875;
    Object[] out42 = new Object[1];
    decodeStatement(key42, length42, offset42, out42);
    final TableInfo _existing4 = TableInfo.read(_db, ((String) out42[0]).intern());
    if (!_info4.equals(_existing4)) {
      StringBuilder builder = new StringBuilder();
      char key43 = (char) (Color.rgb(0, 0, 0) + 16784560);
      int length43 = View.combineMeasuredStates(0, 0) + 102;
      int offset43 = 4887 - ExpandableListView.getPackedPositionChild(0L);
      Object[] out43 = new Object[1];
      decodeStatement(key43, length43, offset43, out43);
      String _message = builder.append(((String) out43[0]).intern()).append(_info4).append(_mismatchSeparator).append(_existing4).toString();
      return new RoomOpenHelper.ValidationResult(false, _message);
    }
    // Fifth table: the primary key plus four not-null columns, one typed _valueType and the rest
    // _keyType.
    final AbstractMap<String, TableInfo.Column> _columns5 = new HashMap<>(5);
    _columns5.put(_keyColumn, new TableInfo.Column(_keyColumn, _keyType, true, 1, null, 1));
    char key43 = (char) View.MeasureSpec.getSize(0);
    int length43 = Color.alpha(0) + 14;
    float scrollFriction1 = ViewConfiguration.getScrollFriction();
    // The scroll friction is positive, so offset43 is 4301 - 1 = 4300. Key 0 and length 14 at 4300
    // are the inputs used for a column of the first table, so both tables carry a column of that
    // same name.
    int offset43 = 4301 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1);
    Object[] out43 = new Object[1];
    decodeStatement(key43, length43, offset43, out43);
    final String _columnKey43 = ((String) out43[0]).intern();
    float maxVolume2 = AudioTrack.getMaxVolume();
    char key44 = (char) (1 - (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1));
    int length44 = 14 - Gravity.getAbsoluteGravity(0, 0);
    // 0xFF000000 is -16777216, so offset44 is -16772916 + 16777216 = 4300, matching the key decode
    // above.
    int offset44 = -16772916 - Color.rgb(0, 0, 0);
    Object[] out44 = new Object[1];
    decodeStatement(key44, length44, offset44, out44);
    final String _columnName44 = ((String) out44[0]).intern();
    _columns5.put(_columnKey43, new TableInfo.Column(_columnName44, _keyType, true, 0, null, 1));
    char key45 = (char) (53893 - View.MeasureSpec.getMode(0));
    int length45 = 16 - ExpandableListView.getPackedPositionType(0L);
    int offset45 = TextUtils.getCapsMode("", 0, 0) + 4990;
    Object[] out45 = new Object[1];
    decodeStatement(key45, length45, offset45, out45);
    final String _columnKey45 = ((String) out45[0]).intern();
    long uptimeMillis3 = SystemClock.uptimeMillis();
    char key46 = (char) ((uptimeMillis3 < 0L ? -1 : uptimeMillis3 == 0L ? 0 : 1) + 53892);
    int length46 = Color.argb(0, 0, 0, 0) + 16;
    // With Color.rgb(0, 0, 0) at -16777216, offset46 is 16782206 - 16777216 = 4990.
    int offset46 = Color.rgb(0, 0, 0) + 16782206;
    Object[] out46 = new Object[1];
    decodeStatement(key46, length46, offset46, out46);
    final String _columnName46 = ((String) out46[0]).intern();
    _columns5.put(_columnKey45, new TableInfo.Column(_columnName46, _valueType, true, 0, null, 1));
    char key47 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
    int length47 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9;
    int offset47 = 5006 - TextUtils.indexOf("", "", 0);
    Object[] out47 = new Object[1];
    decodeStatement(key47, length47, offset47, out47);
    final String _columnKey47 = ((String) out47[0]).intern();
    char key48 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
    int length48 = Color.red(0) + 9;
    int offset48 = 5006 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    Object[] out48 = new Object[1];
    decodeStatement(key48, length48, offset48, out48);
    final String _columnName48 = ((String) out48[0]).intern();
    _columns5.put(_columnKey47, new TableInfo.Column(_columnName48, _keyType, true, 0, null, 1));
    char key49 = (char) (36486 - TextUtils.lastIndexOf("", '0'));
    int length49 = 12 - (ViewConfiguration.getJumpTapTimeout() >> 16);
    int offset49 = KeyEvent.normalizeMetaState(0) + 5015;
    Object[] out49 = new Object[1];
    decodeStatement(key49, length49, offset49, out49);
    final String _columnKey49 = ((String) out49[0]).intern();
    long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
    char key50 = (char) (36488 - (currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1));
    int length50 = 12 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
    int offset50 = (ViewConfiguration.getEdgeSlop() >> 16) + 5015;
    Object[] out50 = new Object[1];
    decodeStatement(key50, length50, offset50, out50);
    final String _columnName50 = ((String) out50[0]).intern();
    _columns5.put(_columnKey49, new TableInfo.Column(_columnName50, _keyType, true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeys5 = new HashSet<>(0);
    final HashSet<TableInfo.Index> _indices5 = new HashSet<>(0);
    // -16777216 + 16777216 gives key 0.
    char key51 = (char) (Color.rgb(0, 0, 0) + 16777216);
    long globalActionKeyTimeout3 = ViewConfiguration.getGlobalActionKeyTimeout();
    int length51 = 13 - (globalActionKeyTimeout3 < 0L ? -1 : globalActionKeyTimeout3 == 0L ? 0 : 1);
    int offset51 = (ViewConfiguration.getTouchSlop() >> 8) + 5027;
    Object[] out51 = new Object[1];
    decodeStatement(key51, length51, offset51, out51);
    final String _tableName51 = ((String) out51[0]).intern();
    final TableInfo _info5 = new TableInfo(_tableName51, _columns5, _foreignKeys5, _indices5);
    char key52 = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
    float pointLength3 = PointF.length(0.0F, 0.0F);
    int length52 = (pointLength3 > 0.0F ? 1 : pointLength3 == 0.0F ? 0 : -1) + 12;
    int offset52 = 5027 - (KeyEvent.getMaxKeyCode() >> 16);
    Object[] out52 = new Object[1];
    decodeStatement(key52, length52, offset52, out52);
    final TableInfo _existing5 = TableInfo.read(_db, ((String) out52[0]).intern());
    if (!_info5.equals(_existing5)) {
      StringBuilder builder = new StringBuilder();
      char key53 = (char) View.getDefaultSize(0, 0);
      int length53 = TextUtils.getTrimmedLength("") + 103;
      int offset53 = (ViewConfiguration.getLongPressTimeout() >> 16) + 5039;
      Object[] out53 = new Object[1];
      decodeStatement(key53, length53, offset53, out53);
      String _message = builder.append(((String) out53[0]).intern()).append(_info5).append(_mismatchSeparator).append(_existing5).toString();
      return new RoomOpenHelper.ValidationResult(false, _message);
    }
    // Sixth table: 9 entries. Each of the _keyType columns is not null, and each of the _valueType
    // columns is nullable.
    final AbstractMap<String, TableInfo.Column> _columns6 = new HashMap<>(9);
    _columns6.put(_keyColumn, new TableInfo.Column(_keyColumn, _keyType, true, 1, null, 1));
    char key53 = (char) View.MeasureSpec.getSize(0);
    int length53 = (KeyEvent.getMaxKeyCode() >> 16) + 19;
    int offset53 = KeyEvent.normalizeMetaState(0) + 5142;
    Object[] out53 = new Object[1];
    decodeStatement(key53, length53, offset53, out53);
    final String _columnKey53 = ((String) out53[0]).intern();
    char key54 = (char) TextUtils.getOffsetBefore("", 0);
    int length54 = 19 - (ViewConfiguration.getFadingEdgeLength() >> 16);
    int offset54 = 5142 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
    Object[] out54 = new Object[1];
    decodeStatement(key54, length54, offset54, out54);
    final String _columnName54 = ((String) out54[0]).intern();
    _columns6.put(_columnKey53, new TableInfo.Column(_columnName54, _valueType, false, 0, null, 1));
    char key55 = (char) (ViewConfiguration.getTouchSlop() >> 8);
    int length55 = 18 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
    int offset55 = 5161 - View.MeasureSpec.getSize(0);
    Object[] out55 = new Object[1];
    decodeStatement(key55, length55, offset55, out55);
    final String _columnKey55 = ((String) out55[0]).intern();
    char key56 = (char) (TextUtils.indexOf("", '0', 0) + 1);
    int length56 = (ViewConfiguration.getScrollBarSize() >> 8) + 18;
    int offset56 = View.MeasureSpec.makeMeasureSpec(0, 0) + 5161;
    Object[] out56 = new Object[1];
    decodeStatement(key56, length56, offset56, out56);
    final String _columnName56 = ((String) out56[0]).intern();
    _columns6.put(_columnKey55, new TableInfo.Column(_columnName56, _valueType, false, 0, null, 1));
    long uptimeMillis4 = SystemClock.uptimeMillis();
    char key57 = (char) (1 - (uptimeMillis4 < 0L ? -1 : uptimeMillis4 == 0L ? 0 : 1));
    int length57 = (ViewConfiguration.getScrollBarSize() >> 8) + 7;
    int offset57 = 5179 - Color.argb(0, 0, 0, 0);
    Object[] out57 = new Object[1];
    decodeStatement(key57, length57, offset57, out57);
    final String _columnKey57 = ((String) out57[0]).intern();
    char key58 = (char) TextUtils.indexOf("", "", 0);
    int length58 = 7 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
    float pointLength4 = PointF.length(0.0F, 0.0F);
    int offset58 = (pointLength4 > 0.0F ? 1 : pointLength4 == 0.0F ? 0 : -1) + 5179;
    Object[] out58 = new Object[1];
    decodeStatement(key58, length58, offset58, out58);
    final String _columnName58 = ((String) out58[0]).intern();
    _columns6.put(_columnKey57, new TableInfo.Column(_columnName58, _valueType, false, 0, null, 1));
    char key59 = (char) (42822 - (ViewConfiguration.getTouchSlop() >> 8));
    int length59 = KeyEvent.normalizeMetaState(0) + 12;
    int offset59 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 5186;
    Object[] out59 = new Object[1];
    decodeStatement(key59, length59, offset59, out59);
    final String _columnKey59 = ((String) out59[0]).intern();
    char key60 = (char) (42822 - (ViewConfiguration.getWindowTouchSlop() >> 8));
    int length60 = 12 - Color.red(0);
    int offset60 = 5186 - Color.red(0);
    Object[] out60 = new Object[1];
    decodeStatement(key60, length60, offset60, out60);
    final String _columnName60 = ((String) out60[0]).intern();
    _columns6.put(_columnKey59, new TableInfo.Column(_columnName60, _keyType, true, 0, null, 1));
    char key61 = (char) TextUtils.getCapsMode("", 0, 0);
    int length61 = View.getDefaultSize(0, 0) + 9;
    int offset61 = 5197 - android.os.Process.getGidForName("");
    Object[] out61 = new Object[1];
    decodeStatement(key61, length61, offset61, out61);
    final String _columnKey61 = ((String) out61[0]).intern();
    char key62 = (char) (-1 - MotionEvent.axisFromString(""));
    int length62 = 8 - TextUtils.lastIndexOf("", '0', 0);
    int offset62 = 5198 - Color.alpha(0);
    Object[] out62 = new Object[1];
    decodeStatement(key62, length62, offset62, out62);
    final String _columnName62 = ((String) out62[0]).intern();
    _columns6.put(_columnKey61, new TableInfo.Column(_columnName62, _valueType, false, 0, null, 1));
    char key63 = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
    int length63 = 11 - TextUtils.lastIndexOf("", '0', 0, 0);
    float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int offset63 = (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1) + 5207;
    Object[] out63 = new Object[1];
    decodeStatement(key63, length63, offset63, out63);
    final String _columnKey63 = ((String) out63[0]).intern();
    char key64 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
    int length64 = 12 - ExpandableListView.getPackedPositionGroup(0L);
    // getPackedPositionGroup(0L) gives group 0, so this name is read with key 0 and length 12 at
    // 5207. The twelfth table decodes a column name from the same range, so the two tables share
    // it.
    int offset64 = ExpandableListView.getPackedPositionGroup(0L) + 5207;
    Object[] out64 = new Object[1];
    decodeStatement(key64, length64, offset64, out64);
    final String _columnName64 = ((String) out64[0]).intern();
    _columns6.put(_columnKey63, new TableInfo.Column(_columnName64, _keyType, true, 0, null, 1));
    _columns6.put(_firstSharedColumn, new TableInfo.Column(_firstSharedColumn, _keyType, true, 0, null, 1));
    _columns6.put(_secondSharedColumn, new TableInfo.Column(_secondSharedColumn, _keyType, true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeys6 = new HashSet<>(0);
    final HashSet<TableInfo.Index> _indices6 = new HashSet<>(0);
    char key65 = (char) (64132 - (ViewConfiguration.getPressedStateDuration() >> 16));
    double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int length65 = 7 - (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1);
    int offset65 = Drawable.resolveOpacity(0, 0) + 5219;
    Object[] out65 = new Object[1];
    decodeStatement(key65, length65, offset65, out65);
    final String _tableName65 = ((String) out65[0]).intern();
    final TableInfo _info6 = new TableInfo(_tableName65, _columns6, _foreignKeys6, _indices6);
    char key66 = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 64132);
    float scrollFriction2 = ViewConfiguration.getScrollFriction();
    int length66 = 8 - (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1);
    int offset66 = 5219 - ExpandableListView.getPackedPositionType(0L);
    Object[] out66 = new Object[1];
    decodeStatement(key66, length66, offset66, out66);
    final TableInfo _existing6 = TableInfo.read(_db, ((String) out66[0]).intern());
    if (!_info6.equals(_existing6)) {
      StringBuilder builder = new StringBuilder();
      char key67 = (char) Color.argb(0, 0, 0, 0);
      float scrollFriction3 = ViewConfiguration.getScrollFriction();
      int length67 = 102 - (scrollFriction3 > 0.0F ? 1 : scrollFriction3 == 0.0F ? 0 : -1);
      int offset67 = (ViewConfiguration.getTouchSlop() >> 8) + 5226;
      Object[] out67 = new Object[1];
      decodeStatement(key67, length67, offset67, out67);
      String _message = builder.append(((String) out67[0]).intern()).append(_info6).append(_mismatchSeparator).append(_existing6).toString();
      return new RoomOpenHelper.ValidationResult(false, _message);
    }
    // Seventh table: 12 entries, keyed by _altKeyColumn. It also holds the third shared column as
    // not null and the fourth as nullable.
    final AbstractMap<String, TableInfo.Column> _columns7 = new HashMap<>(12);
    _columns7.put(_altKeyColumn, new TableInfo.Column(_altKeyColumn, _keyType, true, 1, null, 1));
    char key67 = (char) (Color.argb(0, 0, 0, 0) + 57641);
    long elapsedRealtimeNanos3 = SystemClock.elapsedRealtimeNanos();
    int length67 = (elapsedRealtimeNanos3 < 0L ? -1 : elapsedRealtimeNanos3 == 0L ? 0 : 1) + 9;
    int offset67 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5330;
    Object[] out67 = new Object[1];
    decodeStatement(key67, length67, offset67, out67);
    final String _columnKey67 = ((String) out67[0]).intern();
    char key68 = (char) (57641 - View.getDefaultSize(0, 0));
    int length68 = View.MeasureSpec.getMode(0) + 10;
    int offset68 = 5329 - TextUtils.indexOf("", '0');
    Object[] out68 = new Object[1];
    decodeStatement(key68, length68, offset68, out68);
    final String _columnName68 = ((String) out68[0]).intern();
    _columns7.put(_columnKey67, new TableInfo.Column(_columnName68, _keyType, true, 0, null, 1));
    char key69 = (char) TextUtils.indexOf("", "");
    int length69 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 9;
    int offset69 = TextUtils.indexOf("", '0', 0) + 5199;
    Object[] out69 = new Object[1];
    decodeStatement(key69, length69, offset69, out69);
    final String _columnKey69 = ((String) out69[0]).intern();
    char key70 = (char) TextUtils.getCapsMode("", 0, 0);
    long currentThreadTimeMillis3 = SystemClock.currentThreadTimeMillis();
    int length70 = (currentThreadTimeMillis3 < -1L ? -1 : currentThreadTimeMillis3 == -1L ? 0 : 1) + 8;
    int offset70 = 5197 - ImageFormat.getBitsPerPixel(0);
    Object[] out70 = new Object[1];
    decodeStatement(key70, length70, offset70, out70);
    final String _columnName70 = ((String) out70[0]).intern();
    _columns7.put(_columnKey69, new TableInfo.Column(_columnName70, _valueType, false, 0, null, 1));
    char key71 = (char) Color.green(0);
    // -16777202 + 16777216 gives length 14. The name decode below also reads 14 characters,
    // because getPackedPositionGroup(0L) is 0.
    int length71 = -16777202 - Color.rgb(0, 0, 0);
    double convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int offset71 = 5340 - (convertQuartSecToDecDegrees2 > 0.0 ? 1 : convertQuartSecToDecDegrees2 == 0.0 ? 0 : -1);
    Object[] out71 = new Object[1];
    decodeStatement(key71, length71, offset71, out71);
    final String _columnKey71 = ((String) out71[0]).intern();
    char key72 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
    int length72 = ExpandableListView.getPackedPositionGroup(0L) + 14;
    int offset72 = MotionEvent.axisFromString("") + 5341;
    Object[] out72 = new Object[1];
    decodeStatement(key72, length72, offset72, out72);
    final String _columnName72 = ((String) out72[0]).intern();
    _columns7.put(_columnKey71, new TableInfo.Column(_columnName72, _keyType, true, 0, null, 1));
    char key73 = (char) View.MeasureSpec.getMode(0);
    int length73 = 11 - ExpandableListView.getPackedPositionGroup(0L);
    int offset73 = 5354 - TextUtils.indexOf("", "", 0);
    Object[] out73 = new Object[1];
    decodeStatement(key73, length73, offset73, out73);
    final String _columnKey73 = ((String) out73[0]).intern();
    char key74 = (char) Color.red(0);
    int length74 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 11;
    int offset74 = (ViewConfiguration.getPressedStateDuration() >> 16) + 5354;
    Object[] out74 = new Object[1];
    decodeStatement(key74, length74, offset74, out74);
    final String _columnName74 = ((String) out74[0]).intern();
    _columns7.put(_columnKey73, new TableInfo.Column(_columnName74, _keyType, true, 0, null, 1));
    char key75 = (char) Color.blue(0);
    int length75 = (byte) KeyEvent.getModifierMetaStateMask() + 11;
    int offset75 = 5364 - ExpandableListView.getPackedPositionChild(0L);
    Object[] out75 = new Object[1];
    decodeStatement(key75, length75, offset75, out75);
    final String _columnKey75 = ((String) out75[0]).intern();
    float minVolume1 = AudioTrack.getMinVolume();
    char key76 = (char) (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
    long packedPositionForGroup4 = ExpandableListView.getPackedPositionForGroup(0);
    int length76 = 10 - (packedPositionForGroup4 < 0L ? -1 : packedPositionForGroup4 == 0L ? 0 : 1);
    int offset76 = TextUtils.lastIndexOf("", '0', 0) + 5366;
    Object[] out76 = new Object[1];
    decodeStatement(key76, length76, offset76, out76);
    final String _columnName76 = ((String) out76[0]).intern();
    _columns7.put(_columnKey75, new TableInfo.Column(_columnName76, _valueType, true, 0, null, 1));
    char key77 = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 8700);
    int length77 = 10 - (ViewConfiguration.getEdgeSlop() >> 16);
    int offset77 = 5375 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
    Object[] out77 = new Object[1];
    decodeStatement(key77, length77, offset77, out77);
    final String _columnKey77 = ((String) out77[0]).intern();
    float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    char key78 = (char) (8700 - (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1));
    int length78 = 10 - KeyEvent.normalizeMetaState(0);
    int offset78 = TextUtils.getOffsetBefore("", 0) + 5375;
    Object[] out78 = new Object[1];
    decodeStatement(key78, length78, offset78, out78);
    final String _columnName78 = ((String) out78[0]).intern();
    _columns7.put(_columnKey77, new TableInfo.Column(_columnName78, _valueType, true, 0, null, 1));
    char key79 = (char) (ImageFormat.getBitsPerPixel(0) + 13356);
    int length79 = 9 - android.os.Process.getGidForName("");
    int offset79 = View.combineMeasuredStates(0, 0) + 5385;
    Object[] out79 = new Object[1];
    decodeStatement(key79, length79, offset79, out79);
    final String _columnKey79 = ((String) out79[0]).intern();
    char key80 = (char) (Color.argb(0, 0, 0, 0) + 13355);
    int length80 = 10 - (ViewConfiguration.getLongPressTimeout() >> 16);
    long elapsedRealtimeNanos4 = SystemClock.elapsedRealtimeNanos();
    int offset80 = 5386 - (elapsedRealtimeNanos4 < 0L ? -1 : elapsedRealtimeNanos4 == 0L ? 0 : 1);
    Object[] out80 = new Object[1];
    decodeStatement(key80, length80, offset80, out80);
    final String _columnName80 = ((String) out80[0]).intern();
    _columns7.put(_columnKey79, new TableInfo.Column(_columnName80, _keyType, true, 0, null, 1));
    char key81 = (char) (42976 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
    int length81 = TextUtils.lastIndexOf("", '0', 0) + 13;
    int offset81 = (android.os.Process.myTid() >> 22) + 5395;
    Object[] out81 = new Object[1];
    decodeStatement(key81, length81, offset81, out81);
    final String _columnKey81 = ((String) out81[0]).intern();
    long elapsedRealtime1 = SystemClock.elapsedRealtime();
    char key82 = (char) (42977 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1));
    int length82 = 11 - TextUtils.lastIndexOf("", '0', 0, 0);
    int offset82 = 5395 - View.MeasureSpec.getMode(0);
    Object[] out82 = new Object[1];
    decodeStatement(key82, length82, offset82, out82);
    final String _columnName82 = ((String) out82[0]).intern();
    _columns7.put(_columnKey81, new TableInfo.Column(_columnName82, _valueType, true, 0, null, 1));
    // Here the third shared column is declared not null, while the first and ninth tables declare
    // it nullable.
    _columns7.put(_thirdSharedColumn, new TableInfo.Column(_thirdSharedColumn, _valueType, true, 0, null, 1));
    _columns7.put(_fourthSharedColumn, new TableInfo.Column(_fourthSharedColumn, _valueType, false, 0, null, 1));
    long elapsedRealtimeNanos5 = SystemClock.elapsedRealtimeNanos();
    char key83 = (char) (28582 - (elapsedRealtimeNanos5 < 0L ? -1 : elapsedRealtimeNanos5 == 0L ? 0 : 1));
    int length83 = Gravity.getAbsoluteGravity(0, 0) + 11;
    int offset83 = 5412 - (ViewConfiguration.getFadingEdgeLength() >> 16);
    Object[] out83 = new Object[1];
    decodeStatement(key83, length83, offset83, out83);
    final String _columnKey83 = ((String) out83[0]).intern();
    char key84 = (char) (28581 - View.MeasureSpec.makeMeasureSpec(0, 0));
    long currentThreadTimeMillis4 = SystemClock.currentThreadTimeMillis();
    int length84 = 12 - (currentThreadTimeMillis4 < -1L ? -1 : currentThreadTimeMillis4 == -1L ? 0 : 1);
    int offset84 = 5411 - MotionEvent.axisFromString("");
    Object[] out84 = new Object[1];
    decodeStatement(key84, length84, offset84, out84);
    final String _columnName84 = ((String) out84[0]).intern();
    _columns7.put(_columnKey83, new TableInfo.Column(_columnName84, _valueType, true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeys7 = new HashSet<>(0);
    final HashSet<TableInfo.Index> _indices7 = new HashSet<>(0);
    char key85 = (char) (KeyEvent.keyCodeFromString("") + 63805);
    int length85 = TextUtils.indexOf("", '0', 0, 0) + 15;
    // With Color.rgb(0, 0, 0) at -16777216, offset85 is 5423. The read below also uses 5423, since
    // normalizeMetaState(0) is 0.
    int offset85 = -16771793 - Color.rgb(0, 0, 0);
    Object[] out85 = new Object[1];
    decodeStatement(key85, length85, offset85, out85);
    final String _tableName85 = ((String) out85[0]).intern();
    final TableInfo _info7 = new TableInfo(_tableName85, _columns7, _foreignKeys7, _indices7);
    char key86 = (char) (63805 - (android.os.Process.myPid() >> 22));
    int length86 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 14;
    int offset86 = KeyEvent.normalizeMetaState(0) + 5423;
    Object[] out86 = new Object[1];
    decodeStatement(key86, length86, offset86, out86);
    final TableInfo _existing7 = TableInfo.read(_db, ((String) out86[0]).intern());
    if (!_info7.equals(_existing7)) {
      StringBuilder builder = new StringBuilder();
      float complexToFraction3 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      char key87 = (char) ((complexToFraction3 > 0.0F ? 1 : complexToFraction3 == 0.0F ? 0 : -1) + 39424);
      int length87 = 114 - KeyEvent.getDeadChar(0, 0);
      int offset87 = Color.blue(0) + 5437;
      Object[] out87 = new Object[1];
      decodeStatement(key87, length87, offset87, out87);
      String _message = builder.append(((String) out87[0]).intern()).append(_info7).append(_mismatchSeparator).append(_existing7).toString();
      return new RoomOpenHelper.ValidationResult(false, _message);
    }
    // Eighth table: _altKeyColumn plus the two not-null shared columns, 3 entries in all.
    final AbstractMap<String, TableInfo.Column> _columns8 = new HashMap<>(3);
    _columns8.put(_altKeyColumn, new TableInfo.Column(_altKeyColumn, _keyType, true, 1, null, 1));
    _columns8.put(_firstSharedColumn, new TableInfo.Column(_firstSharedColumn, _keyType, true, 0, null, 1));
    _columns8.put(_secondSharedColumn, new TableInfo.Column(_secondSharedColumn, _keyType, true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeys8 = new HashSet<>(0);
    final HashSet<TableInfo.Index> _indices8 = new HashSet<>(0);
    char key87 = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 24713);
    int length87 = Color.blue(0) + 10;
    int offset87 = 5551 - (ViewConfiguration.getScrollBarSize() >> 8);
    Object[] out87 = new Object[1];
    decodeStatement(key87, length87, offset87, out87);
    final String _tableName87 = ((String) out87[0]).intern();
    final TableInfo _info8 = new TableInfo(_tableName87, _columns8, _foreignKeys8, _indices8);
    char key88 = (char) (Gravity.getAbsoluteGravity(0, 0) + 24713);
    int length88 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10;
    int offset88 = 5551 - TextUtils.indexOf("", "", 0, 0);
    Object[] out88 = new Object[1];
    decodeStatement(key88, length88, offset88, out88);
    final TableInfo _existing8 = TableInfo.read(_db, ((String) out88[0]).intern());
    if (!_info8.equals(_existing8)) {
      StringBuilder builder = new StringBuilder();
      long packedPositionForChild4 = ExpandableListView.getPackedPositionForChild(0, 0);
      char key89 = (char) (-1 - (packedPositionForChild4 < 0L ? -1 : packedPositionForChild4 == 0L ? 0 : 1));
      int length89 = 110 - View.MeasureSpec.getMode(0);
      int offset89 = 5560 - ImageFormat.getBitsPerPixel(0);
      Object[] out89 = new Object[1];
      decodeStatement(key89, length89, offset89, out89);
      String _message = builder.append(((String) out89[0]).intern()).append(_info8).append(_mismatchSeparator).append(_existing8).toString();
      return new RoomOpenHelper.ValidationResult(false, _message);
    }
    // Ninth table: _altKeyColumn as key, one not-null _keyType column, and four nullable
    // _valueType columns including the third and fourth shared columns.
    final AbstractMap<String, TableInfo.Column> _columns9 = new HashMap<>(6);
    _columns9.put(_altKeyColumn, new TableInfo.Column(_altKeyColumn, _keyType, true, 1, null, 1));
    char key89 = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 24713);
    long globalActionKeyTimeout4 = ViewConfiguration.getGlobalActionKeyTimeout();
    int length89 = (globalActionKeyTimeout4 < 0L ? -1 : globalActionKeyTimeout4 == 0L ? 0 : 1) + 9;
    int offset89 = (ViewConfiguration.getScrollBarSize() >> 8) + 5551;
    Object[] out89 = new Object[1];
    decodeStatement(key89, length89, offset89, out89);
    final String _columnKey89 = ((String) out89[0]).intern();
    char key90 = (char) (24713 - (ViewConfiguration.getEdgeSlop() >> 16));
    int length90 = 10 - Color.red(0);
    int offset90 = 5551 - View.getDefaultSize(0, 0);
    Object[] out90 = new Object[1];
    decodeStatement(key90, length90, offset90, out90);
    final String _columnName90 = ((String) out90[0]).intern();
    _columns9.put(_columnKey89, new TableInfo.Column(_columnName90, _keyType, true, 0, null, 1));
    char key91 = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
    int length91 = TextUtils.lastIndexOf("", '0', 0, 0) + 9;
    double convertQuartSecToDecDegrees3 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int offset91 = 5671 - (convertQuartSecToDecDegrees3 > 0.0 ? 1 : convertQuartSecToDecDegrees3 == 0.0 ? 0 : -1);
    Object[] out91 = new Object[1];
    decodeStatement(key91, length91, offset91, out91);
    final String _columnKey91 = ((String) out91[0]).intern();
    long globalActionKeyTimeout5 = ViewConfiguration.getGlobalActionKeyTimeout();
    char key92 = (char) (1 - (globalActionKeyTimeout5 < 0L ? -1 : globalActionKeyTimeout5 == 0L ? 0 : 1));
    int length92 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8;
    int offset92 = View.resolveSize(0, 0) + 5671;
    Object[] out92 = new Object[1];
    decodeStatement(key92, length92, offset92, out92);
    final String _columnName92 = ((String) out92[0]).intern();
    _columns9.put(_columnKey91, new TableInfo.Column(_columnName92, _valueType, false, 0, null, 1));
    char key93 = (char) View.combineMeasuredStates(0, 0);
    int length93 = TextUtils.indexOf("", "", 0, 0) + 17;
    int offset93 = Color.red(0) + 5679;
    Object[] out93 = new Object[1];
    decodeStatement(key93, length93, offset93, out93);
    final String _columnKey93 = ((String) out93[0]).intern();
    char key94 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
    int length94 = 17 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    int offset94 = Drawable.resolveOpacity(0, 0) + 5679;
    Object[] out94 = new Object[1];
    decodeStatement(key94, length94, offset94, out94);
    final String _columnName94 = ((String) out94[0]).intern();
    _columns9.put(_columnKey93, new TableInfo.Column(_columnName94, _valueType, false, 0, null, 1));
    _columns9.put(_thirdSharedColumn, new TableInfo.Column(_thirdSharedColumn, _valueType, false, 0, null, 1));
    _columns9.put(_fourthSharedColumn, new TableInfo.Column(_fourthSharedColumn, _valueType, false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeys9 = new HashSet<>(0);
    final HashSet<TableInfo.Index> _indices9 = new HashSet<>(0);
    char key95 = (char) TextUtils.indexOf("", "", 0);
    int length95 = 17 - TextUtils.getTrimmedLength("");
    int offset95 = TextUtils.lastIndexOf("", '0', 0, 0) + 5697;
    Object[] out95 = new Object[1];
    decodeStatement(key95, length95, offset95, out95);
    final String _tableName95 = ((String) out95[0]).intern();
    final TableInfo _info9 = new TableInfo(_tableName95, _columns9, _foreignKeys9, _indices9);
    char key96 = (char) KeyEvent.keyCodeFromString("");
    int length96 = 16 - ExpandableListView.getPackedPositionChild(0L);
    float pointLength5 = PointF.length(0.0F, 0.0F);
    int offset96 = (pointLength5 > 0.0F ? 1 : pointLength5 == 0.0F ? 0 : -1) + 5696;
    Object[] out96 = new Object[1];
    decodeStatement(key96, length96, offset96, out96);
    final TableInfo _existing9 = TableInfo.read(_db, ((String) out96[0]).intern());
    if (!_info9.equals(_existing9)) {
      StringBuilder builder = new StringBuilder();
      float complexToFloat1 = TypedValue.complexToFloat(0);
      char key97 = (char) (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1);
      int length97 = TextUtils.lastIndexOf("", '0', 0) + 124;
      int offset97 = 5713 - TextUtils.indexOf("", "");
      Object[] out97 = new Object[1];
      decodeStatement(key97, length97, offset97, out97);
      String _message = builder.append(((String) out97[0]).intern()).append(_info9).append(_mismatchSeparator).append(_existing9).toString();
      return new RoomOpenHelper.ValidationResult(false, _message);
    }
    // Tenth table: the primary key, three nullable _valueType columns, and the two not-null shared
    // columns.
    final AbstractMap<String, TableInfo.Column> _columns10 = new HashMap<>(6);
    _columns10.put(_keyColumn, new TableInfo.Column(_keyColumn, _keyType, true, 1, null, 1));
    char key97 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
    int length97 = TextUtils.indexOf("", "", 0) + 13;
    int offset97 = 5835 - TextUtils.indexOf("", '0', 0, 0);
    Object[] out97 = new Object[1];
    decodeStatement(key97, length97, offset97, out97);
    final String _columnKey97 = ((String) out97[0]).intern();
    char key98 = (char) Color.argb(0, 0, 0, 0);
    int length98 = ExpandableListView.getPackedPositionGroup(0L) + 13;
    int offset98 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5836;
    Object[] out98 = new Object[1];
    decodeStatement(key98, length98, offset98, out98);
    final String _columnName98 = ((String) out98[0]).intern();
    _columns10.put(_columnKey97, new TableInfo.Column(_columnName98, _valueType, false, 0, null, 1));
    char key99 = (char) (28300 - KeyEvent.getDeadChar(0, 0));
    int length99 = KeyEvent.keyCodeFromString("") + 13;
    float complexToFraction3 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int offset99 = (complexToFraction3 > 0.0F ? 1 : complexToFraction3 == 0.0F ? 0 : -1) + 5849;
    Object[] out99 = new Object[1];
    decodeStatement(key99, length99, offset99, out99);
    final String _columnKey99 = ((String) out99[0]).intern();
    char key100 = (char) (28300 - (ViewConfiguration.getEdgeSlop() >> 16));
    int length100 = View.resolveSizeAndState(0, 0, 0) + 13;
    int offset100 = 5849 - View.resolveSize(0, 0);
    Object[] out100 = new Object[1];
    decodeStatement(key100, length100, offset100, out100);
    final String _columnName100 = ((String) out100[0]).intern();
    _columns10.put(_columnKey99, new TableInfo.Column(_columnName100, _valueType, false, 0, null, 1));
    char key101 = (char) (12659 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
    int length101 = 9 - (KeyEvent.getMaxKeyCode() >> 16);
    int offset101 = View.getDefaultSize(0, 0) + 5862;
    Object[] out101 = new Object[1];
    decodeStatement(key101, length101, offset101, out101);
    final String _columnKey101 = ((String) out101[0]).intern();
    char key102 = (char) (12658 - TextUtils.indexOf("", '0', 0, 0));
    int length102 = 9 - Drawable.resolveOpacity(0, 0);
    int offset102 = View.combineMeasuredStates(0, 0) + 5862;
    Object[] out102 = new Object[1];
    decodeStatement(key102, length102, offset102, out102);
    final String _columnName102 = ((String) out102[0]).intern();
    _columns10.put(_columnKey101, new TableInfo.Column(_columnName102, _valueType, false, 0, null, 1));
    _columns10.put(_firstSharedColumn, new TableInfo.Column(_firstSharedColumn, _keyType, true, 0, null, 1));
    _columns10.put(_secondSharedColumn, new TableInfo.Column(_secondSharedColumn, _keyType, true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeys10 = new HashSet<>(0);
    final HashSet<TableInfo.Index> _indices10 = new HashSet<>(0);
    char key103 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
    float pointLength6 = PointF.length(0.0F, 0.0F);
    int length103 = 13 - (pointLength6 > 0.0F ? 1 : pointLength6 == 0.0F ? 0 : -1);
    double convertQuartSecToDecDegrees4 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int offset103 = (convertQuartSecToDecDegrees4 > 0.0 ? 1 : convertQuartSecToDecDegrees4 == 0.0 ? 0 : -1) + 5871;
    Object[] out103 = new Object[1];
    decodeStatement(key103, length103, offset103, out103);
    final String _tableName103 = ((String) out103[0]).intern();
    final TableInfo _info10 = new TableInfo(_tableName103, _columns10, _foreignKeys10, _indices10);
    char key104 = (char) KeyEvent.getDeadChar(0, 0);
    int length104 = 13 - (ViewConfiguration.getTouchSlop() >> 8);
    int offset104 = Gravity.getAbsoluteGravity(0, 0) + 5871;
    Object[] out104 = new Object[1];
    decodeStatement(key104, length104, offset104, out104);
    final TableInfo _existing10 = TableInfo.read(_db, ((String) out104[0]).intern());
    if (!_info10.equals(_existing10)) {
      StringBuilder builder = new StringBuilder();
      char key105 = (char) (TextUtils.indexOf("", "") + 60912);
      int length105 = View.MeasureSpec.getMode(0) + 119;
      int offset105 = TextUtils.lastIndexOf("", '0', 0, 0) + 5885;
      Object[] out105 = new Object[1];
      decodeStatement(key105, length105, offset105, out105);
      String _message = builder.append(((String) out105[0]).intern()).append(_info10).append(_mismatchSeparator).append(_existing10)
          .toString();
      RoomOpenHelper.ValidationResult _result = new RoomOpenHelper.ValidationResult(false, _message);
      // Updates counterValue from counterBase before returning the failed result.
      int step = counterBase + 87;
      counterValue = step % 128;
      if (step % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return _result;
    }
    // Eleventh table: 7 entries, with two not-null _keyType columns and four nullable _valueType
    // columns, among them the fourth shared column.
    final AbstractMap<String, TableInfo.Column> _columns11 = new HashMap<>(7);
    _columns11.put(_keyColumn, new TableInfo.Column(_keyColumn, _keyType, true, 1, null, 1));
    char key105 = (char) (35991 - (ViewConfiguration.getScrollBarSize() >> 8));
    int length105 = TextUtils.indexOf("", "", 0) + 16;
    int offset105 = Color.green(0) + 6003;
    Object[] out105 = new Object[1];
    decodeStatement(key105, length105, offset105, out105);
    final String _columnKey105 = ((String) out105[0]).intern();
    char key106 = (char) (35991 - Color.red(0));
    int length106 = TextUtils.lastIndexOf("", '0') + 17;
    int offset106 = View.combineMeasuredStates(0, 0) + 6003;
    Object[] out106 = new Object[1];
    decodeStatement(key106, length106, offset106, out106);
    final String _columnName106 = ((String) out106[0]).intern();
    _columns11.put(_columnKey105, new TableInfo.Column(_columnName106, _keyType, true, 0, null, 1));
    char key107 = (char) (31134 - (ViewConfiguration.getLongPressTimeout() >> 16));
    int length107 = Color.green(0) + 10;
    int offset107 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6019;
    Object[] out107 = new Object[1];
    decodeStatement(key107, length107, offset107, out107);
    final String _columnKey107 = ((String) out107[0]).intern();
    char key108 = (char) (31134 - Color.green(0));
    int length108 = KeyEvent.getDeadChar(0, 0) + 10;
    float complexToFloat1 = TypedValue.complexToFloat(0);
    int offset108 = (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 6019;
    Object[] out108 = new Object[1];
    decodeStatement(key108, length108, offset108, out108);
    final String _columnName108 = ((String) out108[0]).intern();
    _columns11.put(_columnKey107, new TableInfo.Column(_columnName108, _keyType, true, 0, null, 1));
    char key109 = (char) (22423 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
    int length109 = 13 - TextUtils.getCapsMode("", 0, 0);
    int offset109 = 6028 - TextUtils.lastIndexOf("", '0', 0);
    Object[] out109 = new Object[1];
    decodeStatement(key109, length109, offset109, out109);
    final String _columnKey109 = ((String) out109[0]).intern();
    float scrollFriction3 = ViewConfiguration.getScrollFriction();
    char key110 = (char) (22424 - (scrollFriction3 > 0.0F ? 1 : scrollFriction3 == 0.0F ? 0 : -1));
    int length110 = View.combineMeasuredStates(0, 0) + 13;
    long elapsedRealtimeNanos6 = SystemClock.elapsedRealtimeNanos();
    int offset110 = (elapsedRealtimeNanos6 < 0L ? -1 : elapsedRealtimeNanos6 == 0L ? 0 : 1) + 6028;
    Object[] out110 = new Object[1];
    decodeStatement(key110, length110, offset110, out110);
    final String _columnName110 = ((String) out110[0]).intern();
    _columns11.put(_columnKey109, new TableInfo.Column(_columnName110, _valueType, false, 0, null, 1));
    char key111 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
    int length111 = 17 - (ViewConfiguration.getWindowTouchSlop() >> 8);
    long elapsedRealtime2 = SystemClock.elapsedRealtime();
    int offset111 = (elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1) + 6041;
    Object[] out111 = new Object[1];
    decodeStatement(key111, length111, offset111, out111);
    final String _columnKey111 = ((String) out111[0]).intern();
    char key112 = (char) (Color.rgb(0, 0, 0) + 16777216);
    int length112 = View.MeasureSpec.getMode(0) + 17;
    int offset112 = 6042 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
    Object[] out112 = new Object[1];
    decodeStatement(key112, length112, offset112, out112);
    final String _columnName112 = ((String) out112[0]).intern();
    _columns11.put(_columnKey111, new TableInfo.Column(_columnName112, _valueType, false, 0, null, 1));
    char key113 = (char) TextUtils.getOffsetBefore("", 0);
    int length113 = TextUtils.getCapsMode("", 0, 0) + 26;
    long packedPositionForChild4 = ExpandableListView.getPackedPositionForChild(0, 0);
    int offset113 = 6058 - (packedPositionForChild4 < 0L ? -1 : packedPositionForChild4 == 0L ? 0 : 1);
    Object[] out113 = new Object[1];
    decodeStatement(key113, length113, offset113, out113);
    final String _columnKey113 = ((String) out113[0]).intern();
    long packedPositionForChild5 = ExpandableListView.getPackedPositionForChild(0, 0);
    char key114 = (char) ((packedPositionForChild5 < 0L ? -1 : packedPositionForChild5 == 0L ? 0 : 1) + 1);
    int length114 = TextUtils.getOffsetBefore("", 0) + 26;
    int offset114 = Color.green(0) + 6059;
    Object[] out114 = new Object[1];
    decodeStatement(key114, length114, offset114, out114);
    final String _columnName114 = ((String) out114[0]).intern();
    _columns11.put(_columnKey113, new TableInfo.Column(_columnName114, _valueType, false, 0, null, 1));
    _columns11.put(_fourthSharedColumn, new TableInfo.Column(_fourthSharedColumn, _valueType, false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeys11 = new HashSet<>(0);
    final HashSet<TableInfo.Index> _indices11 = new HashSet<>(0);
    char key115 = (char) (TextUtils.getCapsMode("", 0, 0) + 47746);
    int length115 = 20 - (KeyEvent.getMaxKeyCode() >> 16);
    int offset115 = (ViewConfiguration.getTapTimeout() >> 16) + 6085;
    Object[] out115 = new Object[1];
    decodeStatement(key115, length115, offset115, out115);
    final String _tableName115 = ((String) out115[0]).intern();
    final TableInfo _info11 = new TableInfo(_tableName115, _columns11, _foreignKeys11, _indices11);
    char key116 = (char) (47746 - (ViewConfiguration.getPressedStateDuration() >> 16));
    int length116 = TextUtils.indexOf("", "") + 20;
    long elapsedRealtime3 = SystemClock.elapsedRealtime();
    int offset116 = (elapsedRealtime3 < 0L ? -1 : elapsedRealtime3 == 0L ? 0 : 1) + 6084;
    Object[] out116 = new Object[1];
    decodeStatement(key116, length116, offset116, out116);
    final TableInfo _existing11 = TableInfo.read(_db, ((String) out116[0]).intern());
    if (!_info11.equals(_existing11)) {
      StringBuilder builder = new StringBuilder();
      float maxVolume3 = AudioTrack.getMaxVolume();
      char key117 = (char) (1 - (maxVolume3 > 0.0F ? 1 : maxVolume3 == 0.0F ? 0 : -1));
      int length117 = TextUtils.indexOf("", "", 0) + 132;
      int offset117 = TextUtils.indexOf("", "") + 6105;
      Object[] out117 = new Object[1];
      decodeStatement(key117, length117, offset117, out117);
      String _message = builder.append(((String) out117[0]).intern()).append(_info11).append(_mismatchSeparator).append(_existing11)
          .toString();
      return new RoomOpenHelper.ValidationResult(false, _message);
    }
    // Twelfth table: 6 entries. It shares a column decoded at 5207 with the sixth table, as well
    // as the first and second shared columns.
    final AbstractMap<String, TableInfo.Column> _columns12 = new HashMap<>(6);
    _columns12.put(_keyColumn, new TableInfo.Column(_keyColumn, _keyType, true, 1, null, 1));
    char key117 = (char) (-1 - MotionEvent.axisFromString(""));
    int length117 = 10 - TextUtils.getOffsetAfter("", 0);
    // getMirror('0') is 48, so offset117 is 6237. The name decode below starts at 6237 too,
    // because the fading edge length shifted by 16 is 0.
    int offset117 = AndroidCharacter.getMirror('0') + 6189;
    Object[] out117 = new Object[1];
    decodeStatement(key117, length117, offset117, out117);
    final String _columnKey117 = ((String) out117[0]).intern();
    char key118 = (char) Color.red(0);
    float scrollFriction4 = ViewConfiguration.getScrollFriction();
    int length118 = 11 - (scrollFriction4 > 0.0F ? 1 : scrollFriction4 == 0.0F ? 0 : -1);
    int offset118 = 6237 - (ViewConfiguration.getFadingEdgeLength() >> 16);
    Object[] out118 = new Object[1];
    decodeStatement(key118, length118, offset118, out118);
    final String _columnName118 = ((String) out118[0]).intern();
    _columns12.put(_columnKey117, new TableInfo.Column(_columnName118, _valueType, false, 0, null, 1));
    char key119 = (char) TextUtils.getTrimmedLength("");
    int length119 = 16 - Drawable.resolveOpacity(0, 0);
    int offset119 = 6247 - Drawable.resolveOpacity(0, 0);
    Object[] out119 = new Object[1];
    decodeStatement(key119, length119, offset119, out119);
    final String _columnKey119 = ((String) out119[0]).intern();
    char key120 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
    int length120 = 16 - View.MeasureSpec.getSize(0);
    int offset120 = (ViewConfiguration.getTouchSlop() >> 8) + 6247;
    Object[] out120 = new Object[1];
    decodeStatement(key120, length120, offset120, out120);
    final String _columnName120 = ((String) out120[0]).intern();
    _columns12.put(_columnKey119, new TableInfo.Column(_columnName120, _valueType, false, 0, null, 1));
    long elapsedRealtime4 = SystemClock.elapsedRealtime();
    char key121 = (char) ((elapsedRealtime4 < 0L ? -1 : elapsedRealtime4 == 0L ? 0 : 1) - 1);
    int length121 = (ViewConfiguration.getPressedStateDuration() >> 16) + 12;
    int offset121 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 5207;
    Object[] out121 = new Object[1];
    decodeStatement(key121, length121, offset121, out121);
    final String _columnKey121 = ((String) out121[0]).intern();
    char key122 = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
    int length122 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 12;
    // MeasureSpec.getMode(0) is 0, so the name is read at 5207 with key 0 and length 12, the same
    // inputs as a column name of the sixth table.
    int offset122 = View.MeasureSpec.getMode(0) + 5207;
    Object[] out122 = new Object[1];
    decodeStatement(key122, length122, offset122, out122);
    final String _columnName122 = ((String) out122[0]).intern();
    _columns12.put(_columnKey121, new TableInfo.Column(_columnName122, _keyType, true, 0, null, 1));
    _columns12.put(_firstSharedColumn, new TableInfo.Column(_firstSharedColumn, _keyType, true, 0, null, 1));
    _columns12.put(_secondSharedColumn, new TableInfo.Column(_secondSharedColumn, _keyType, true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeys12 = new HashSet<>(0);
    final HashSet<TableInfo.Index> _indices12 = new HashSet<>(0);
    char key123 = (char) (TextUtils.lastIndexOf("", '0', 0) + 44939);
    int length123 = 11 - KeyEvent.normalizeMetaState(0);
    int offset123 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6263;
    Object[] out123 = new Object[1];
    decodeStatement(key123, length123, offset123, out123);
    final String _tableName123 = ((String) out123[0]).intern();
    final TableInfo _info12 = new TableInfo(_tableName123, _columns12, _foreignKeys12, _indices12);
    char key124 = (char) (44938 - (ViewConfiguration.getJumpTapTimeout() >> 16));
    int length124 = 11 - Gravity.getAbsoluteGravity(0, 0);
    int offset124 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6263;
    Object[] out124 = new Object[1];
    decodeStatement(key124, length124, offset124, out124);
    final TableInfo _existing12 = TableInfo.read(_db, ((String) out124[0]).intern());
    if (!_info12.equals(_existing12)) {
      StringBuilder builder = new StringBuilder();
      float complexToFraction4 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      char key125 = (char) ((complexToFraction4 > 0.0F ? 1 : complexToFraction4 == 0.0F ? 0 : -1) + 49861);
      int length125 = Color.alpha(0) + 113;
      int offset125 = 6273 - TextUtils.lastIndexOf("", '0', 0, 0);
      Object[] out125 = new Object[1];
      decodeStatement(key125, length125, offset125, out125);
      String _message = builder.append(((String) out125[0]).intern()).append(_info12).append(_mismatchSeparator).append(_existing12)
          .toString();
      return new RoomOpenHelper.ValidationResult(false, _message);
    }
    // Thirteenth table: _altKeyColumn, two not-null _keyType columns, the third shared column as
    // not null, and the fourth as nullable.
    final AbstractMap<String, TableInfo.Column> _columns13 = new HashMap<>(5);
    _columns13.put(_altKeyColumn, new TableInfo.Column(_altKeyColumn, _keyType, true, 1, null, 1));
    char key125 = (char) (36235 - TextUtils.indexOf("", "", 0, 0));
    int length125 = 13 - (byte) KeyEvent.getModifierMetaStateMask();
    float minVolume2 = AudioTrack.getMinVolume();
    int offset125 = 6387 - (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1);
    Object[] out125 = new Object[1];
    decodeStatement(key125, length125, offset125, out125);
    final String _columnKey125 = ((String) out125[0]).intern();
    char key126 = (char) (TextUtils.lastIndexOf("", '0', 0) + 36236);
    long uptimeMillis5 = SystemClock.uptimeMillis();
    int length126 = 15 - (uptimeMillis5 < 0L ? -1 : uptimeMillis5 == 0L ? 0 : 1);
    int offset126 = View.resolveSize(0, 0) + 6387;
    Object[] out126 = new Object[1];
    decodeStatement(key126, length126, offset126, out126);
    final String _columnName126 = ((String) out126[0]).intern();
    _columns13.put(_columnKey125, new TableInfo.Column(_columnName126, _keyType, true, 0, null, 1));
    char key127 = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 15692);
    int length127 = 16 - TextUtils.getCapsMode("", 0, 0);
    int offset127 = TextUtils.getOffsetAfter("", 0) + 6401;
    Object[] out127 = new Object[1];
    decodeStatement(key127, length127, offset127, out127);
    final String _columnKey127 = ((String) out127[0]).intern();
    // 15740 - 48 gives key 15692. The key decode above reaches 15692 too, because getMaxKeyCode()
    // is far below 65536, so both decodes share a key.
    char key128 = (char) (15740 - AndroidCharacter.getMirror('0'));
    int length128 = 15 - TextUtils.lastIndexOf("", '0', 0, 0);
    long globalActionKeyTimeout6 = ViewConfiguration.getGlobalActionKeyTimeout();
    int offset128 = 6402 - (globalActionKeyTimeout6 < 0L ? -1 : globalActionKeyTimeout6 == 0L ? 0 : 1);
    Object[] out128 = new Object[1];
    decodeStatement(key128, length128, offset128, out128);
    final String _columnName128 = ((String) out128[0]).intern();
    _columns13.put(_columnKey127, new TableInfo.Column(_columnName128, _keyType, true, 0, null, 1));
    _columns13.put(_thirdSharedColumn, new TableInfo.Column(_thirdSharedColumn, _valueType, true, 0, null, 1));
    _columns13.put(_fourthSharedColumn, new TableInfo.Column(_fourthSharedColumn, _valueType, false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeys13 = new HashSet<>(0);
    final HashSet<TableInfo.Index> _indices13 = new HashSet<>(0);
    char key129 = (char) TextUtils.indexOf("", "", 0);
    int length129 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18;
    int offset129 = 6417 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
    Object[] out129 = new Object[1];
    decodeStatement(key129, length129, offset129, out129);
    final String _tableName129 = ((String) out129[0]).intern();
    final TableInfo _info13 = new TableInfo(_tableName129, _columns13, _foreignKeys13, _indices13);
    char key130 = (char) View.combineMeasuredStates(0, 0);
    int length130 = 18 - Color.argb(0, 0, 0, 0);
    int offset130 = 6416 - TextUtils.lastIndexOf("", '0', 0);
    Object[] out130 = new Object[1];
    decodeStatement(key130, length130, offset130, out130);
    final TableInfo _existing13 = TableInfo.read(_db, ((String) out130[0]).intern());
    if (!_info13.equals(_existing13)) {
      StringBuilder builder = new StringBuilder();
      char key131 = (char) (56211 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
      int length131 = View.getDefaultSize(0, 0) + 126;
      int offset131 = View.combineMeasuredStates(0, 0) + 6435;
      Object[] out131 = new Object[1];
      decodeStatement(key131, length131, offset131, out131);
      String _message = builder.append(((String) out131[0]).intern()).append(_info13).append(_mismatchSeparator).append(_existing13)
          .toString();
      return new RoomOpenHelper.ValidationResult(false, _message);
    }
    // Fourteenth table: the primary key, one not-null _valueType column, and the two shared
    // columns.
    final AbstractMap<String, TableInfo.Column> _columns14 = new HashMap<>(4);
    _columns14.put(_keyColumn, new TableInfo.Column(_keyColumn, _keyType, true, 1, null, 1));
    char key131 = (char) ExpandableListView.getPackedPositionType(0L);
    long elapsedRealtimeNanos7 = SystemClock.elapsedRealtimeNanos();
    int length131 = 11 - (elapsedRealtimeNanos7 < 0L ? -1 : elapsedRealtimeNanos7 == 0L ? 0 : 1);
    int offset131 = TextUtils.getTrimmedLength("") + 6561;
    Object[] out131 = new Object[1];
    decodeStatement(key131, length131, offset131, out131);
    final String _columnKey131 = ((String) out131[0]).intern();
    char key132 = (char) Color.blue(0);
    int length132 = (android.os.Process.myPid() >> 22) + 10;
    // ImageFormat.getBitsPerPixel(0) returns -1 for an unknown format, so this name is read at
    // 6561, the same offset as the key decode above.
    int offset132 = ImageFormat.getBitsPerPixel(0) + 6562;
    Object[] out132 = new Object[1];
    decodeStatement(key132, length132, offset132, out132);
    final String _columnName132 = ((String) out132[0]).intern();
    _columns14.put(_columnKey131, new TableInfo.Column(_columnName132, _valueType, true, 0, null, 1));
    _columns14.put(_firstSharedColumn, new TableInfo.Column(_firstSharedColumn, _keyType, true, 0, null, 1));
    _columns14.put(_secondSharedColumn, new TableInfo.Column(_secondSharedColumn, _keyType, true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeys14 = new HashSet<>(0);
    final HashSet<TableInfo.Index> _indices14 = new HashSet<>(0);
    char key133 = (char) KeyEvent.getDeadChar(0, 0);
    int length133 = (ViewConfiguration.getLongPressTimeout() >> 16) + 10;
    int offset133 = Color.red(0) + 6571;
    Object[] out133 = new Object[1];
    decodeStatement(key133, length133, offset133, out133);
    final String _tableName133 = ((String) out133[0]).intern();
    final TableInfo _info14 = new TableInfo(_tableName133, _columns14, _foreignKeys14, _indices14);
    char key134 = (char) TextUtils.getOffsetAfter("", 0);
    int length134 = View.combineMeasuredStates(0, 0) + 10;
    float scrollFriction5 = ViewConfiguration.getScrollFriction();
    int offset134 = (scrollFriction5 > 0.0F ? 1 : scrollFriction5 == 0.0F ? 0 : -1) + 6570;
    Object[] out134 = new Object[1];
    decodeStatement(key134, length134, offset134, out134);
    final TableInfo _existing14 = TableInfo.read(_db, ((String) out134[0]).intern());
    if (!_info14.equals(_existing14)) {
      StringBuilder builder = new StringBuilder();
      char key135 = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 1906);
      int length135 = 110 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
      int offset135 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6581;
      Object[] out135 = new Object[1];
      decodeStatement(key135, length135, offset135, out135);
      String _message = builder.append(((String) out135[0]).intern()).append(_info14).append(_mismatchSeparator).append(_existing14)
          .toString();
      RoomOpenHelper.ValidationResult _result = new RoomOpenHelper.ValidationResult(false, _message);
      int step = counterBase + 9;
      counterValue = step % 128;
      if (step % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return _result;
    }
    // Fifteenth table: 9 entries, every column not null. One column carries a declared type
    // decoded just for it.
    final AbstractMap<String, TableInfo.Column> _columns15 = new HashMap<>(9);
    _columns15.put(_altKeyColumn, new TableInfo.Column(_altKeyColumn, _keyType, true, 1, null, 1));
    char key135 = (char) ExpandableListView.getPackedPositionType(0L);
    int length135 = 13 - Color.red(0);
    int offset135 = (android.os.Process.myTid() >> 22) + 6691;
    Object[] out135 = new Object[1];
    decodeStatement(key135, length135, offset135, out135);
    final String _columnKey135 = ((String) out135[0]).intern();
    char key136 = (char) Color.argb(0, 0, 0, 0);
    int length136 = 13 - TextUtils.indexOf("", "", 0);
    int offset136 = (ViewConfiguration.getLongPressTimeout() >> 16) + 6691;
    Object[] out136 = new Object[1];
    decodeStatement(key136, length136, offset136, out136);
    final String _columnName136 = ((String) out136[0]).intern();
    _columns15.put(_columnKey135, new TableInfo.Column(_columnName136, _keyType, true, 0, null, 1));
    char key137 = (char) KeyEvent.keyCodeFromString("");
    int length137 = 21 - KeyEvent.keyCodeFromString("");
    long elapsedRealtimeNanos8 = SystemClock.elapsedRealtimeNanos();
    int offset137 = 6705 - (elapsedRealtimeNanos8 < 0L ? -1 : elapsedRealtimeNanos8 == 0L ? 0 : 1);
    Object[] out137 = new Object[1];
    decodeStatement(key137, length137, offset137, out137);
    final String _columnKey137 = ((String) out137[0]).intern();
    char key138 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
    int length138 = TextUtils.getTrimmedLength("") + 21;
    // getMirror('0') is 48, so this name starts at 6704. The key decode above also reads from
    // 6704, because elapsedRealtimeNanos is positive.
    int offset138 = AndroidCharacter.getMirror('0') + 6656;
    Object[] out138 = new Object[1];
    decodeStatement(key138, length138, offset138, out138);
    final String _columnName138 = ((String) out138[0]).intern();
    char key139 = (char) (11276 - (byte) KeyEvent.getModifierMetaStateMask());
    float minVolume3 = AudioTrack.getMinVolume();
    int length139 = (minVolume3 > 0.0F ? 1 : minVolume3 == 0.0F ? 0 : -1) + 4;
    // 48 + 6677 gives 6725, and the length is 4 because getMinVolume returns 0.0. The range ends
    // at 6728, and the next decode starts at 6729.
    int offset139 = AndroidCharacter.getMirror('0') + 6677;
    Object[] out139 = new Object[1];
    decodeStatement(key139, length139, offset139, out139);
    final String _columnType139 = ((String) out139[0]).intern();
    // The only column built here whose type is neither _keyType nor _valueType. Its name, type and
    // map key come from three separate decodes.
    _columns15.put(_columnKey137, new TableInfo.Column(_columnName138, _columnType139, true, 0, null, 1));
    char key140 = (char) (21952 - (ViewConfiguration.getLongPressTimeout() >> 16));
    int length140 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 15;
    int offset140 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6729;
    Object[] out140 = new Object[1];
    decodeStatement(key140, length140, offset140, out140);
    final String _columnKey140 = ((String) out140[0]).intern();
    char key141 = (char) (21952 - (ViewConfiguration.getWindowTouchSlop() >> 8));
    int length141 = View.resolveSizeAndState(0, 0, 0) + 15;
    double convertQuartSecToDecDegrees5 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int offset141 = 6729 - (convertQuartSecToDecDegrees5 > 0.0 ? 1 : convertQuartSecToDecDegrees5 == 0.0 ? 0 : -1);
    Object[] out141 = new Object[1];
    decodeStatement(key141, length141, offset141, out141);
    final String _columnName141 = ((String) out141[0]).intern();
    _columns15.put(_columnKey140, new TableInfo.Column(_columnName141, _keyType, true, 0, null, 1));
    char key142 = (char) (41370 - TextUtils.indexOf("", "", 0, 0));
    int length142 = 16 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    int offset142 = Drawable.resolveOpacity(0, 0) + 6744;
    Object[] out142 = new Object[1];
    decodeStatement(key142, length142, offset142, out142);
    final String _columnKey142 = ((String) out142[0]).intern();
    char key143 = (char) (41370 - Color.argb(0, 0, 0, 0));
    int length143 = 16 - Drawable.resolveOpacity(0, 0);
    long uptimeMillis6 = SystemClock.uptimeMillis();
    int offset143 = 6745 - (uptimeMillis6 < 0L ? -1 : uptimeMillis6 == 0L ? 0 : 1);
    Object[] out143 = new Object[1];
    decodeStatement(key143, length143, offset143, out143);
    final String _columnName143 = ((String) out143[0]).intern();
    _columns15.put(_columnKey142, new TableInfo.Column(_columnName143, _keyType, true, 0, null, 1));
    char key144 = (char) (33112 - (ViewConfiguration.getPressedStateDuration() >> 16));
    // 69 - 48 gives length 21, and the name decode below also gets 21. Both keys are 33112,
    // because getPackedPositionChild(0L) returns -1.
    int length144 = 69 - AndroidCharacter.getMirror('0');
    float minVolume4 = AudioTrack.getMinVolume();
    int offset144 = 6760 - (minVolume4 > 0.0F ? 1 : minVolume4 == 0.0F ? 0 : -1);
    Object[] out144 = new Object[1];
    decodeStatement(key144, length144, offset144, out144);
    final String _columnKey144 = ((String) out144[0]).intern();
    char key145 = (char) (33111 - ExpandableListView.getPackedPositionChild(0L));
    int length145 = (ViewConfiguration.getLongPressTimeout() >> 16) + 21;
    int offset145 = 6759 - (byte) KeyEvent.getModifierMetaStateMask();
    Object[] out145 = new Object[1];
    decodeStatement(key145, length145, offset145, out145);
    final String _columnName145 = ((String) out145[0]).intern();
    _columns15.put(_columnKey144, new TableInfo.Column(_columnName145, _valueType, true, 0, null, 1));
    double convertQuartSecToDecDegrees6 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    char key146 = (char) (65323
        - (convertQuartSecToDecDegrees6 > 0.0 ? 1 : convertQuartSecToDecDegrees6 == 0.0 ? 0 : -1));
    // 63 - 48 gives length 15, matching the name decode below. Both keys are 65323, because the
    // sign term and getPackedPositionGroup(0L) are both 0.
    int length146 = 63 - AndroidCharacter.getMirror('0');
    int offset146 = (ViewConfiguration.getScrollBarSize() >> 8) + 6781;
    Object[] out146 = new Object[1];
    decodeStatement(key146, length146, offset146, out146);
    final String _columnKey146 = ((String) out146[0]).intern();
    char key147 = (char) (65323 - ExpandableListView.getPackedPositionGroup(0L));
    int length147 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 15;
    int offset147 = TextUtils.lastIndexOf("", '0', 0, 0) + 6782;
    Object[] out147 = new Object[1];
    decodeStatement(key147, length147, offset147, out147);
    final String _columnName147 = ((String) out147[0]).intern();
    _columns15.put(_columnKey146, new TableInfo.Column(_columnName147, _keyType, true, 0, null, 1));
    _columns15.put(_thirdSharedColumn, new TableInfo.Column(_thirdSharedColumn, _valueType, true, 0, null, 1));
    _columns15.put(_fourthSharedColumn, new TableInfo.Column(_fourthSharedColumn, _valueType, true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeys15 = new HashSet<>(0);
    final HashSet<TableInfo.Index> _indices15 = new HashSet<>(0);
    long currentThreadTimeMillis5 = SystemClock.currentThreadTimeMillis();
    char key148 = (char) ((currentThreadTimeMillis5 < -1L ? -1 : currentThreadTimeMillis5 == -1L ? 0 : 1) + 39674);
    int length148 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 17;
    int offset148 = Color.alpha(0) + 6796;
    Object[] out148 = new Object[1];
    decodeStatement(key148, length148, offset148, out148);
    final String _tableName148 = ((String) out148[0]).intern();
    final TableInfo _info15 = new TableInfo(_tableName148, _columns15, _foreignKeys15, _indices15);
    long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
    char key149 = (char) (39676 - (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1));
    int length149 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 17;
    double convertQuartSecToDecDegrees7 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int offset149 = 6796 - (convertQuartSecToDecDegrees7 > 0.0 ? 1 : convertQuartSecToDecDegrees7 == 0.0 ? 0 : -1);
    Object[] out149 = new Object[1];
    decodeStatement(key149, length149, offset149, out149);
    final TableInfo _existing15 = TableInfo.read(_db, ((String) out149[0]).intern());
    if (!_info15.equals(_existing15)) {
      StringBuilder builder = new StringBuilder();
      char key150 = (char) (TextUtils.getCapsMode("", 0, 0) + 50228);
      int length150 = 123 - View.resolveSizeAndState(0, 0, 0);
      int offset150 = TextUtils.lastIndexOf("", '0') + 6814;
      Object[] out150 = new Object[1];
      decodeStatement(key150, length150, offset150, out150);
      String _message = builder.append(((String) out150[0]).intern()).append(_info15).append(_mismatchSeparator).append(_existing15)
          .toString();
      return new RoomOpenHelper.ValidationResult(false, _message);
    }
    // Reached only after all fifteen tables compared equal; a passing result needs no message.
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  // Rebuilds a string from the running sums of the encoded byte table.
  private static void decodeBytes(byte indexSeed, short valueSeed, int lengthSeed, Object[] out) {
    // lengthSeed must be zero or negative. The output has 1 - 4 * lengthSeed bytes, so a positive
    // seed makes the array size negative and NegativeArraySizeException is thrown. For example,
    // lengthSeed -4 gives 17 bytes.
    int scaledLength = lengthSeed * 4;
    // Start of the delta run in the table. indexSeed -4 gives 4 + 12 = 16. The byte parameters
    // widen, so negative seeds move the start forward.
    int position = 4 - indexSeed * 3;
    byte[] table = encodedBytes;
    // Initial byte value. A larger valueSeed lowers it by 2 per unit, and the value wraps modulo
    // 256 when stored as a byte.
    int value = 99 - valueSeed * 2;
    byte[] result = new byte[1 - scaledLength];
    int lastIndex = 0 - scaledLength;
    int index;
    // With no table, the first value is shifted by the start position and the position moves one
    // step further.
    if (table == null) {
      value = position++ + value;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      // Each byte is the running sum of the starting value and the deltas read so far. Index
      // lastIndex is written before the loop stops, so all 1 - scaledLength bytes are filled.
      result[index] = (byte) value;
      int nextIndex = index + 1;
      if (index == lastIndex) {
        // This String constructor takes a high byte and sets each char to (hibyte << 8) | (b &
        // 0xff), so with 0 every byte becomes a char from 0 to 255.
        out[0] = new String(result, 0);
        return;
      }
      // The table must hold at least lastIndex entries from the start position, or
      // ArrayIndexOutOfBoundsException is thrown before the name is complete.
      byte delta = table[position];
      position++;
      value += delta;
      index = nextIndex;
    }
  }

  /**
   * Called from the static block before any decode. It sets the delta table read by decodeBytes
   * and sets decodeParameter to 4.
   */
  static void initBytes() {
    encodedBytes = new byte[]{};
    decodeParameter = 4;
  }

  /**
   * The unchecked cast to T is erased, so any throwable, checked or not, is thrown as is, without
   * wrapping or a throws clause. The method never returns; the RuntimeException return type only
   * lets callers write throw rethrow(x).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
