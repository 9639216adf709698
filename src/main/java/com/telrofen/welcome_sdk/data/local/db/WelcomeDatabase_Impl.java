/*
 * Implements the Room database that serves three DAOs, for template models, face info and feature
 * configs, on top of a SupportSQLiteOpenHelper. createOpenHelper builds a version-4 delegate that
 * creates, drops and validates three tables and notifies registered callbacks.
 * createInvalidationTracker watches three table names, and clearAllTables empties the tables in
 * one transaction. SQL text, table and column names and identity hashes are not stored as
 * literals: three static decoders (decodeChars, decodeString, decodeTable) build them at run time
 * from character tables, using arithmetic steps whose methods are looked up by reflection and
 * cached in ReflectionCache. Several entry points go through dispatch, which picks its branch from
 * the sum of two integer arguments.
 */
package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.KeyStreamState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.TableCursor;
import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDao;
import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.FeatureConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.FeatureConfigDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.TemplateModelDao;
import com.telrofen.welcome_sdk.data.local.db.dao.TemplateModelDao_Impl;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WelcomeDatabase_Impl extends WelcomeDatabase {
  // Byte deltas that decodeSimple adds to a running value when a name spans more than one byte;
  // initKeys sets it in the static block.
  private static byte[] keyBytes = null;
  private static int keyOffset = 0;
  private static int seqA;
  private static int seqB;
  private static int stateA;
  private static int stateB;
  // Each of these three masks is XORed with the same 64-bit constant inside decodeString; they are
  // fixed once the class loads, so their combined term is one constant XORed into every decoded
  // char.
  private static long maskLong;
  private static int maskInt;
  private static char maskChar;
  // Source table for decodeTable: each call maps every char of it through a reflected method and
  // then slices from the result, so the whole table is converted on every call.
  private static char[] encodedChars;

  // The three DAO fields are volatile, so the unlocked first read in each lazy getter sees a fully
  // built instance once another thread has published it under the lock; each field stays null
  // until its getter first runs.
  private volatile TemplateModelDao templateModelDao;

  private volatile FaceInfoDao faceInfoDao;

  private volatile FeatureConfigDao featureConfigDao;

  static {
    // Static initializers run in text order, so this replaces the null assigned to keyBytes above
    // before any decoder can read it.
    initKeys();
    seqA = 0;
    seqB = 1;
    stateA = 0;
    stateB = 1;
    maskLong = 4676060209648423530L;
    maskInt = 1617875562;
    maskChar = '\u78c0';
    encodedChars = new char[]{};
  }

  // Routes to one of several helpers, chosen by the value mixed from the three integers.
  public static Object dispatch(Object[] args, int x, int y, int z) {
    int notX = ~x;
    int notZ = ~z;
    int notY = ~y;
    int mixed = ~(x | notY | z);
    // The bitwise terms reduce to x + y, and z has no effect. Checking each bit pattern of x, y
    // and z gives per-bit totals 0,0,1,1,1,1,2,2, exactly the sum of the x and y bits, and a
    // weighted sum of bitwise functions adds up bit by bit. For example, access$4600 passes
    // -258513374 and 258513375, so selector is 1.
    int selector = x * 714 + y * -712 + (~(notX | y) | ~(notX | notZ) | mixed) * -713 + mixed * 1426 + ~(notY | notZ) * 713;
    Object result;
    // Selector 1 starts the invalidation tracker on the given database, 2 returns the callback
    // list and 3 returns the lazily built template-model DAO. Any other value, such as 0 from
    // getRequiredAutoMigrationSpecs, returns a new empty HashSet.
    if (selector != 1) {
      if (selector != 2) {
        if (selector != 3) {
          // Fallback branch: a new set is built on every call, so callers get a different instance
          // each time.
          WelcomeDatabase_Impl impl = (WelcomeDatabase_Impl) args[0];
          result = new HashSet<>();
          int counter = stateA + 61;
          stateB = counter % 128;
          int parity = counter % 2;
        } else {
          result = lazyTemplateModelDao(args);
        }
      } else {
        result = callbacksOf(args);
      }
    } else {
      // Reached from onOpen through access$4600; args[1] must be the database being opened,
      // because it is handed to internalInitInvalidationTracker.
      WelcomeDatabase_Impl impl = (WelcomeDatabase_Impl) args[0];
      SupportSQLiteDatabase database = (SupportSQLiteDatabase) args[1];
      int counter = stateA + 57;
      stateB = counter % 128;
      int parity = counter % 2;
      impl.internalInitInvalidationTracker(database);
      int next = stateA + 81;
      stateB = next % 128;
      int nextParity = next % 2;
      result = null;
    }
    return result;
  }

  // Returns RoomDatabase's protected mCallbacks list so the anonymous delegate in createOpenHelper
  // can reach it; dropAllTables uses this accessor to fetch each callback by index.
  static List access$3600(WelcomeDatabase_Impl impl) {
    int counter = stateA + 115;
    stateB = counter % 128;
    int parity = counter % 2;
    List callbacks = impl.mCallbacks;
    if (parity == 0) {
      int unused = 34 / 0;
    }
    int next = stateB + 39;
    stateA = next % 128;
    int nextParity = next % 2;
    return callbacks;
  }

  // Stores the opened database in the inherited mDatabase field and returns it. onOpen calls this
  // before it starts the invalidation tracker and notifies callbacks, so both steps see the field
  // set.
  static SupportSQLiteDatabase access$3700(WelcomeDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
    int counter = stateB + 33;
    stateA = counter % 128;
    int parity = counter % 2;
    impl.mDatabase = mDatabase;
    int next = stateA + 57;
    stateB = next % 128;
    int nextParity = next % 2;
    return mDatabase;
  }

  // Another callback-list accessor; onCreate reads the list size through it.
  static List access$3800(WelcomeDatabase_Impl impl) {
    int counter = stateA + 21;
    stateB = counter % 128;
    int parity = counter % 2;
    List callbacks = impl.mCallbacks;
    if (parity == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return callbacks;
  }

  // dropAllTables uses this one for the null check that guards its callback loop.
  static List access$3900(WelcomeDatabase_Impl impl) {
    int counter = stateA + 49;
    stateB = counter % 128;
    int parity = counter % 2;
    List callbacks = impl.mCallbacks;
    int next = stateB + 21;
    stateA = next % 128;
    int nextParity = next % 2;
    return callbacks;
  }

  // Branch 2 of dispatch: args[0] must be the database instance, and its callback list is returned
  // as an Object for access$4500 to cast back.
  private static Object callbacksOf(Object[] args) {
    WelcomeDatabase_Impl impl = (WelcomeDatabase_Impl) args[0];
    int counter = stateB + 83;
    stateA = counter % 128;
    int parity = counter % 2;
    List callbacks = impl.mCallbacks;
    int next = stateB + 61;
    stateA = next % 128;
    if (next % 2 != 0) {
      int unused = 16 / 0;
    }
    return callbacks;
  }

  // onCreate's null check on the callback list goes through this accessor.
  static List access$4000(WelcomeDatabase_Impl impl) {
    int counter = stateB + 7;
    stateA = counter % 128;
    int parity = counter % 2;
    List callbacks = impl.mCallbacks;
    if (parity != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return callbacks;
  }

  // onOpen fetches each callback by index through this accessor.
  static List access$4100(WelcomeDatabase_Impl impl) {
    int counter = stateA + 17;
    stateB = counter % 128;
    int parity = counter % 2;
    List callbacks = impl.mCallbacks;
    int next = stateB + 55;
    stateA = next % 128;
    int nextParity = next % 2;
    return callbacks;
  }

  // onCreate fetches each callback by index through this accessor.
  static List access$4200(WelcomeDatabase_Impl impl) {
    int counter = stateA + 99;
    stateB = counter % 128;
    int parity = counter % 2;
    List callbacks = impl.mCallbacks;
    if (parity == 0) {
      throw null;
    }
    return callbacks;
  }

  // onOpen reads the list size through this accessor before its loop.
  static List access$4300(WelcomeDatabase_Impl impl) {
    int counter = stateB + 3;
    stateA = counter % 128;
    int parity = counter % 2;
    List callbacks = impl.mCallbacks;
    if (parity != 0) {
      throw null;
    }
    return callbacks;
  }

  // dropAllTables reads the list size through this accessor before its loop.
  static List access$4400(WelcomeDatabase_Impl impl) {
    int counter = stateA + 27;
    stateB = counter % 128;
    int parity = counter % 2;
    List callbacks = impl.mCallbacks;
    if (parity == 0) {
      throw null;
    }
    return callbacks;
  }

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    WelcomeDatabase_Impl self = this;
    // The argument 4 is the schema version; RoomOpenHelper compares it with the stored version to
    // choose between creating, migrating or, where allowed, dropping and recreating.
    RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(4) {
      // These statics shadow the outer class's fields of the same names, so decodeChars and
      // decodeShort inside the delegate read the delegate's own key bytes, counters and table.
      private static byte[] keyBytes;
      private static int keyOffset;
      private static int seqA;
      private static int seqB;
      private static int stateA;
      private static int stateB;
      private static char[] cipherBlockChaining;
      private static long initializationVector;

      static {
        initKeys();
        seqA = 0;
        seqB = 1;
        stateA = 0;
        stateB = 1;
        // The char table that every decodeChars call slices. A decode reads entries index through
        // index+length-1, so every offset plus length used in this delegate must stay within these
        // 1240 entries. Chars are taken two bytes each, in the buffer's default big-endian order.
        char[] dataChars = new char[1240];
        try {
          ByteBuffer.wrap("".getBytes("")).asCharBuffer().get(dataChars, 0, 1240);
        } catch (UnsupportedEncodingException e) {
          // getBytes declares UnsupportedEncodingException. Rethrowing it unchecked from a static
          // initializer surfaces as ExceptionInInitializerError when the delegate class first
          // loads.
          throw rethrow(e);
        }
        cipherBlockChaining = dataChars;
        // Passed unchanged as the third long argument of the per-char combine step in decodeChars.
        initializationVector = -8368003726480201433L;
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        int counter = stateB + 41;
        stateA = counter % 128;
        int parity = counter % 2;
        // Each group below computes a seed, a number of chars and a starting offset by adding a
        // platform call with fixed arguments to a constant; the offset plus the length must land
        // inside the 1240-entry table.
        char seed = (char) (Color.red(0) + 58587);
        int length = TextUtils.indexOf("", '0', 0) + 112;
        int offset = ViewConfiguration.getPressedStateDuration() >> 16;
        Object[] objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        // intern returns the pooled instance of the decoded text, which execSQL then runs as a
        // single statement.
        _db.execSQL(((String) objects[0]).intern());
        seed = (char) (3119 - (ViewConfiguration.getPressedStateDuration() >> 16));
        length = (KeyEvent.getMaxKeyCode() >> 16) + 186;
        offset = 111 - (ViewConfiguration.getScrollBarSize() >> 8);
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        _db.execSQL(((String) objects[0]).intern());
        seed = (char) (29181 - TextUtils.getTrimmedLength(""));
        length = TextUtils.getOffsetBefore("", 0) + 106;
        offset = 297 - TextUtils.getCapsMode("", 0, 0);
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        _db.execSQL(((String) objects[0]).intern());
        seed = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 24015);
        length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 146;
        long sample = SystemClock.uptimeMillis();
        // Comparing a clock reading with zero yields -1, 0 or 1, so this offset is 401, 402 or 403
        // depending on the reading.
        offset = (sample < 0L ? -1 : sample == 0L ? 0 : 1) + 402;
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        _db.execSQL(((String) objects[0]).intern());
        seed = (char) (TextUtils.indexOf("", '0') + 1);
        sample = ExpandableListView.getPackedPositionForChild(0, 0);
        length = 87 - (sample < 0L ? -1 : sample == 0L ? 0 : 1);
        sample = SystemClock.elapsedRealtimeNanos();
        offset = (sample < 0L ? -1 : sample == 0L ? 0 : 1) + 548;
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        _db.execSQL(((String) objects[0]).intern());
        sample = ViewConfiguration.getGlobalActionKeyTimeout();
        seed = (char) (30954 - (sample < 0L ? -1 : sample == 0L ? 0 : 1));
        float level = PointF.length(0.0F, 0.0F);
        length = 106 - (level > 0.0F ? 1 : level == 0.0F ? 0 : -1);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        offset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 637;
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        _db.execSQL(((String) objects[0]).intern());
        int tail = stateB + 101;
        stateA = tail % 128;
        if (tail % 2 != 0) {
          throw null;
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        char seed = (char) (KeyEvent.getMaxKeyCode() >> 16);
        int index = 0;
        int length = TextUtils.indexOf("", "", 0) + 32;
        int offset = 743 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        _db.execSQL(((String) objects[0]).intern());
        seed = (char) (9154 - (byte) KeyEvent.getModifierMetaStateMask());
        length = 38 - (ViewConfiguration.getTapTimeout() >> 16);
        offset = 775 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        _db.execSQL(((String) objects[0]).intern());
        seed = (char) Gravity.getAbsoluteGravity(0, 0);
        length = -16777179 - Color.rgb(0, 0, 0);
        offset = (byte) KeyEvent.getModifierMetaStateMask() + 814;
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        _db.execSQL(((String) objects[0]).intern());
        // The list size is read once before the loop, so callbacks added while it runs are not
        // visited; a null list skips notification entirely.
        if (WelcomeDatabase_Impl.access$3900(self) != null) {
          int size = WelcomeDatabase_Impl.access$4400(self).size();
          for (; index < size; index++) {
            int step = stateA + 1;
            stateB = step % 128;
            int stepParity = step % 2;
            ((RoomDatabase.Callback) WelcomeDatabase_Impl.access$3600(self).get(index))
                .onDestructiveMigration(_db);
          }
        }
        int tail = stateA + 25;
        stateB = tail % 128;
        int tailParity = tail % 2;
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        int counter = stateA + 69;
        stateB = counter % 128;
        if (counter % 2 == 0) {
          WelcomeDatabase_Impl.access$4000(self);
          ((Object) null).hashCode();
          throw null;
        }
        if (WelcomeDatabase_Impl.access$4000(self) != null) {
          int size = WelcomeDatabase_Impl.access$3800(self).size();
          int index = 0;
          // Index order follows list order, so earlier callbacks see the fresh database first.
          while (index < size) {
            int step = stateB + 119;
            stateA = step % 128;
            int stepParity = step % 2;
            ((RoomDatabase.Callback) WelcomeDatabase_Impl.access$4200(self).get(index))
                .onCreate(_db);
            index++;
            int next = stateA + 5;
            stateB = next % 128;
            int nextParity = next % 2;
          }
        }
        int tail = stateB + 17;
        stateA = tail % 128;
        if (tail % 2 != 0) {
          ((Object) null).hashCode();
          throw null;
        }
      }

      // Decodes `length` characters of the encoded table starting at `index` into rc[0].
      private static void decodeChars(char seed, int length, int index, Object[] rc) {
        // Two passes: the first turns each table char into a long through two reflected calls, and
        // the second narrows the longs to chars. Only the reflected (Object, Object) method
        // advances cursor.position, so both loops depend on it moving the position forward.
        DecodeCursor cursor = new DecodeCursor();
        long[] decoded = new long[length];
        cursor.position = 0;
        int counter = seqA + 5;
        seqB = counter % 128;
        int parity = counter % 2;
        Throwable error;
        while (true) {
          // Once every position holds a long, switch to the second pass, resetting the shared
          // cursor to zero.
          if (cursor.position >= length) {
            char[] chars = new char[length];
            cursor.position = 0;
            while (true) {
              if (cursor.position >= length) {
                rc[0] = new String(chars);
                return;
              }
              // The cast keeps only the low 16 bits of each long; for example, a long of 65601
              // becomes char 65.
              chars[cursor.position] = (char) (int) decoded[cursor.position];
              try {
                Object[] args = {cursor, cursor};
                // Methods are cached in ReflectionCache under fixed integer keys, so class
                // resolution and name decoding happen only on the first use of each key. Key
                // 1597948195 is shared with the first pass, so whichever loop reaches it first
                // fills the entry.
                Object method = ReflectionCache.cache.get(1597948195);
                if (method == null) {
                  double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  Class type = (Class) ReflectionCache.resolveClass((char) (degrees
                      > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                      View.resolveSize(0, 0) + 46,
                      (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2072);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  Object[] name = new Object[1];
                  // decodeShort with arguments (0, 0, 1) yields a one-char name built from the
                  // value 97, as traced in decodeShort.
                  decodeShort(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                  method = type.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.cache.put(1597948195, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                error = e1;
                // Leaves the inner loop with error set; the break that follows exits the outer
                // loop too, reaching the rethrow at the end.
                break;
              }
            }
            // Reached only after the inner loop broke on an error, because its normal exit
            // returns.
            break;
          }
          int step = seqB + 55;
          seqA = step % 128;
          int stepParity = step % 2;
          int slot = cursor.position;
          // index is the slice start, so the table is read at index, index+1 and onward up to
          // index+length-1.
          char source = cipherBlockChaining[index + cursor.position];
          long mixed;
          try {
            Object[] args = {(int) source};
            Object method = ReflectionCache.cache.get(1694590816);
            if (method == null) {
              float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              long uptime = SystemClock.uptimeMillis();
              method = ((Class) ReflectionCache.resolveClass((char) (fraction
                  > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                  (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 82,
                  3754 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                  .getMethod("", int.class);
              ReflectionCache.cache.put(1694590816, method);
            }
            // The reflected method must return a boxed Long. Any other type fails the cast with
            // ClassCastException, which is caught here and rethrown below.
            mixed = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            error = e1;
            break;
          }
          // position is widened to long before the call, so the combine step receives the char's
          // index as its second argument.
          long position = cursor.position;
          long vector = initializationVector;
          long result;
          try {
            // Arguments go in the order mixed value, position, initializationVector, seed,
            // matching the (long, long, long, int) signature looked up below.
            Object[] args = new Object[4];
            args[3] = (int) seed;
            args[2] = vector;
            args[1] = position;
            args[0] = mixed;
            Object method = ReflectionCache.cache.get(1489347031);
            if (method == null) {
              Class type = (Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getFadingEdgeLength()
                  >> 16) + 52701), 83 - (byte) KeyEvent.getModifierMetaStateMask(),
                  ExpandableListView.getPackedPositionGroup(0L) + 1002);
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              Object[] name = new Object[1];
              decodeShort(zero, zeroCopy, (byte) zeroCopy, name);
              method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
              ReflectionCache.cache.put(1489347031, method);
            }
            result = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            error = e1;
            break;
          }
          // slot was captured before any reflected call, so the result lands at the position being
          // decoded even though the cursor moves afterwards.
          decoded[slot] = result;
          try {
            Object[] args = {cursor, cursor};
            Object method = ReflectionCache.cache.get(1597948195);
            if (method == null) {
              char classSeed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
              float distance = PointF.length(0.0F, 0.0F);
              Class type = (Class) ReflectionCache.resolveClass(classSeed,
                  (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 46,
                  2072 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              Object[] name = new Object[1];
              decodeShort(zero, zeroCopy, (byte) (zeroCopy + 1), name);
              method = type.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.cache.put(1597948195, method);
            }
            ((Method) method).invoke(null, args);
            // The position has moved on; continue with the next char.
            continue;
          } catch (Throwable e1) {
            error = e1;
          }
          break;
        }
        // Method.invoke wraps an exception thrown by its target in InvocationTargetException, so a
        // present cause is rethrown to surface the original failure. A failure without a cause is
        // rethrown as it is.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw rethrow(cause);
        }
        throw rethrow(error);
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        int counter = stateA + 123;
        stateB = counter % 128;
        int parity = counter % 2;
        int index = 0;
        if (parity == 0) {
          WelcomeDatabase_Impl.access$3700(self, _db);
          WelcomeDatabase_Impl.access$4600(self, _db);
          List callbacks = WelcomeDatabase_Impl.access$4500(self);
          int unused = 58 / 0;
          if (callbacks == null) {
            return;
          }
        } else {
          WelcomeDatabase_Impl.access$3700(self, _db);
          WelcomeDatabase_Impl.access$4600(self, _db);
          if (WelcomeDatabase_Impl.access$4500(self) == null) {
            return;
          }
        }
        // The size is read once before the loop, as in the other callback loops.
        int size = WelcomeDatabase_Impl.access$4300(self).size();
        while (index < size) {
          ((RoomDatabase.Callback) WelcomeDatabase_Impl.access$4100(self).get(index)).onOpen(_db);
          index++;
          int step = stateA + 77;
          stateB = step % 128;
          int stepParity = step % 2;
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        int counter = stateB + 23;
        stateA = counter % 128;
        if (counter % 2 != 0) {
          DBUtil.dropFtsSyncTriggers(_db);
          throw null;
        }
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        int counter = stateA + 29;
        stateB = counter % 128;
        int parity = counter % 2;
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        char seed = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
        int length = 4 - KeyEvent.getDeadChar(0, 0);
        int offset = KeyEvent.keyCodeFromString("") + 860;
        Object[] objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        // One decoded type string, reused for every column whose type is not decoded separately.
        final String _columnType = ((String) objects[0]).intern();
        // TableInfo.read keys its column map by column name, so each decoded map key must equal
        // the decoded name of its Column for the comparison to succeed.
        final HashMap<String, TableInfo.Column> _columnsFirst = new HashMap<String, TableInfo.Column>(2);
        long sample = SystemClock.elapsedRealtime();
        seed = (char) ((sample < 0L ? -1 : sample == 0L ? 0 : 1) - 1);
        float level = ViewConfiguration.getScrollFriction();
        length = 11 - (level > 0.0F ? 1 : level == 0.0F ? 0 : -1);
        offset = View.resolveSize(0, 0) + 850;
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        final String _firstPrimaryKey = ((String) objects[0]).intern();
        seed = (char) (-1 - android.os.Process.getGidForName(""));
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        length = 10 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        offset = 849 - TextUtils.lastIndexOf("", '0');
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        // The Column arguments are name, type, notNull, primary key position, default value and
        // created-from; here notNull is true and this column is the first and only primary key
        // column.
        _columnsFirst.put(_firstPrimaryKey, new TableInfo.Column(((String) objects[0]).intern(), _columnType, true, 1, null, 1));
        seed = (char) Gravity.getAbsoluteGravity(0, 0);
        length = 8 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        offset = Color.green(0) + 864;
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        final String _firstNullableKey = ((String) objects[0]).intern();
        sample = ViewConfiguration.getGlobalActionKeyTimeout();
        seed = (char) ((sample < 0L ? -1 : sample == 0L ? 0 : 1) - 1);
        length = 8 - TextUtils.indexOf("", "");
        offset = android.os.Process.getGidForName("") + 865;
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        // notNull false and primary key position 0 make this a plain nullable column.
        _columnsFirst.put(_firstNullableKey, new TableInfo.Column(((String) objects[0]).intern(), _columnType, false, 0, null, 1));
        // This table is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFirst = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFirst = new HashSet<TableInfo.Index>(0);
        seed = (char) (39194 - TextUtils.indexOf("", "", 0));
        length = KeyEvent.keyCodeFromString("") + 9;
        sample = ViewConfiguration.getGlobalActionKeyTimeout();
        offset = (sample < 0L ? -1 : sample == 0L ? 0 : 1) + 871;
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        // The expected table name; it is decoded a second time below for the name passed to
        // TableInfo.read.
        final String _firstTableName = ((String) objects[0]).intern();
        final TableInfo _infoFirst = new TableInfo(_firstTableName, _columnsFirst, _foreignKeysFirst, _indicesFirst);
        seed = (char) (39194 - Color.green(0));
        length = 9 - TextUtils.indexOf("", "", 0);
        sample = SystemClock.elapsedRealtimeNanos();
        offset = (sample < 0L ? -1 : sample == 0L ? 0 : 1) + 871;
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        // Reads the live table's columns, foreign keys and indices through the given connection.
        final TableInfo _existingFirst = TableInfo.read(_db, ((String) objects[0]).intern());
        if (!_infoFirst.equals(_existingFirst)) {
          // The message joins a decoded prefix, the expected TableInfo, a decoded separator and
          // the found TableInfo, so the failure shows both descriptions side by side.
          StringBuilder builder = new StringBuilder();
          sample = ExpandableListView.getPackedPositionForChild(0, 0);
          seed = (char) (16591 - (sample < 0L ? -1 : sample == 0L ? 0 : 1));
          sample = SystemClock.currentThreadTimeMillis();
          // This comparison is against -1, not 0, so the length is 65, 66 or 67; a non-negative
          // thread time gives 65.
          length = 66 - (sample < -1L ? -1 : sample == -1L ? 0 : 1);
          degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
          offset = 881 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
          objects = new Object[1];
          decodeChars(seed, length, offset, objects);
          builder.append(((String) objects[0]).intern()).append(_infoFirst);
          seed = (char) (ViewConfiguration.getTapTimeout() >> 16);
          level = AudioTrack.getMinVolume();
          length = (level > 0.0F ? 1 : level == 0.0F ? 0 : -1) + 9;
          offset = ExpandableListView.getPackedPositionGroup(0L) + 946;
          objects = new Object[1];
          decodeChars(seed, length, offset, objects);
          String message = builder.append(((String) objects[0]).intern()).append(_existingFirst).toString();
          RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(false, message);
          int counter = stateB + 37;
          stateA = counter % 128;
          int parity = counter % 2;
          return result;
        }
        // Second table: four columns and one unique single-column index.
        final HashMap<String, TableInfo.Column> _columnsSecond = new HashMap<String, TableInfo.Column>(4);
        seed = (char) TextUtils.indexOf("", "");
        length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 12;
        offset = (byte) KeyEvent.getModifierMetaStateMask() + 956;
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        final String _secondPrimaryKey = ((String) objects[0]).intern();
        seed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        length = 11 - TextUtils.indexOf("", '0', 0);
        offset = 955 - (android.os.Process.myPid() >> 22);
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        final String _secondPrimaryKeyName = ((String) objects[0]).intern();
        seed = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        length = 6 - (byte) KeyEvent.getModifierMetaStateMask();
        level = AudioTrack.getMaxVolume();
        offset = (level > 0.0F ? 1 : level == 0.0F ? 0 : -1) + 966;
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        // Key, name and type are all decoded separately for this primary key column, unlike the
        // other columns, which reuse _columnType.
        _columnsSecond.put(_secondPrimaryKey, new TableInfo.Column(_secondPrimaryKeyName, ((String) objects[0]).intern(), true, 1, null, 1));
        seed = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        sample = SystemClock.elapsedRealtimeNanos();
        length = (sample < 0L ? -1 : sample == 0L ? 0 : 1) + 10;
        offset = 974 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        final String _secondRequiredKey = ((String) objects[0]).intern();
        seed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        length = 11 - TextUtils.getOffsetAfter("", 0);
        offset = TextUtils.lastIndexOf("", '0', 0, 0) + 975;
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        _columnsSecond.put(_secondRequiredKey, new TableInfo.Column(((String) objects[0]).intern(), _columnType, true, 0, null, 1));
        seed = (char) (56882 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        sample = SystemClock.elapsedRealtimeNanos();
        length = (sample < 0L ? -1 : sample == 0L ? 0 : 1) + 12;
        offset = 984 - TextUtils.lastIndexOf("", '0');
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        final String _secondOtherRequiredKey = ((String) objects[0]).intern();
        seed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 56883);
        length = TextUtils.getCapsMode("", 0, 0) + 13;
        offset = 985 - (ViewConfiguration.getScrollBarSize() >> 8);
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        _columnsSecond.put(_secondOtherRequiredKey, new TableInfo.Column(((String) objects[0]).intern(), _columnType, true, 0, null, 1));
        seed = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        length = Color.alpha(0) + 13;
        sample = ExpandableListView.getPackedPositionForGroup(0);
        offset = 998 - (sample < 0L ? -1 : sample == 0L ? 0 : 1);
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        final String _secondNullableKey = ((String) objects[0]).intern();
        level = AudioTrack.getMinVolume();
        seed = (char) (level > 0.0F ? 1 : level == 0.0F ? 0 : -1);
        length = 12 - (byte) KeyEvent.getModifierMetaStateMask();
        degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        offset = 998 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        _columnsSecond.put(_secondNullableKey, new TableInfo.Column(((String) objects[0]).intern(), _columnType, false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSecond = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSecond = new HashSet<TableInfo.Index>(1);
        seed = (char) KeyEvent.normalizeMetaState(0);
        sample = SystemClock.currentThreadTimeMillis();
        length = (sample < -1L ? -1 : sample == -1L ? 0 : 1) + 32;
        sample = SystemClock.elapsedRealtime();
        offset = 1012 - (sample < 0L ? -1 : sample == 0L ? 0 : 1);
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        final String _secondIndexName = ((String) objects[0]).intern();
        seed = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        level = TypedValue.complexToFloat(0);
        length = 11 - (level > 0.0F ? 1 : level == 0.0F ? 0 : -1);
        offset = Gravity.getAbsoluteGravity(0, 0) + 974;
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        final List<String> _secondIndexColumns = Arrays.asList(((String) objects[0]).intern());
        seed = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6472);
        length = 3 - TextUtils.getOffsetAfter("", 0);
        offset = 1044 - View.getDefaultSize(0, 0);
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        final List<String> _secondIndexOrders = Arrays.asList(((String) objects[0]).intern());
        // A unique index over one column with one sort order; both lists are fixed-size views from
        // Arrays.asList.
        _indicesSecond.add(new TableInfo.Index(_secondIndexName, true, _secondIndexColumns, _secondIndexOrders));
        seed = (char) TextUtils.getOffsetBefore("", 0);
        length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 15;
        offset = android.os.Process.getGidForName("") + 1048;
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        final String _secondTableName = ((String) objects[0]).intern();
        final TableInfo _infoSecond = new TableInfo(_secondTableName, _columnsSecond, _foreignKeysSecond, _indicesSecond);
        seed = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 15;
        offset = ExpandableListView.getPackedPositionChild(0L) + 1048;
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        final TableInfo _existingSecond = TableInfo.read(_db, ((String) objects[0]).intern());
        // The same mismatch report as for the first table, built from this table's own prefix and
        // separator slices.
        if (!_infoSecond.equals(_existingSecond)) {
          StringBuilder builder = new StringBuilder();
          seed = (char) (30260 - TextUtils.lastIndexOf("", '0'));
          length = 72 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
          offset = 1062 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
          objects = new Object[1];
          decodeChars(seed, length, offset, objects);
          builder.append(((String) objects[0]).intern()).append(_infoSecond);
          seed = (char) View.getDefaultSize(0, 0);
          sample = android.os.Process.getElapsedCpuTime();
          length = 10 - (sample < 0L ? -1 : sample == 0L ? 0 : 1);
          sample = SystemClock.elapsedRealtime();
          offset = 947 - (sample < 0L ? -1 : sample == 0L ? 0 : 1);
          objects = new Object[1];
          decodeChars(seed, length, offset, objects);
          String message = builder.append(((String) objects[0]).intern()).append(_existingSecond).toString();
          return new RoomOpenHelper.ValidationResult(false, message);
        }
        // Third table: three notNull columns, only the first of them in the primary key, and no
        // foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsThird = new HashMap<String, TableInfo.Column>(3);
        seed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        length = TextUtils.indexOf("", "", 0) + 2;
        offset = View.getDefaultSize(0, 0) + 1134;
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        final String _thirdPrimaryKey = ((String) objects[0]).intern();
        seed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
        length = 2 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        offset = 1134 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        final String _thirdPrimaryKeyName = ((String) objects[0]).intern();
        seed = (char) Color.red(0);
        length = 7 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        offset = Color.green(0) + 967;
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        _columnsThird.put(_thirdPrimaryKey, new TableInfo.Column(_thirdPrimaryKeyName, ((String) objects[0]).intern(), true, 1, null, 1));
        seed = (char) (8530 - Color.alpha(0));
        length = 7 - TextUtils.getOffsetBefore("", 0);
        offset = KeyEvent.normalizeMetaState(0) + 1136;
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        final String _thirdRequiredKey = ((String) objects[0]).intern();
        seed = (char) (TextUtils.indexOf("", "") + 8530);
        length = Color.blue(0) + 7;
        offset = 1136 - Color.argb(0, 0, 0, 0);
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        _columnsThird.put(_thirdRequiredKey, new TableInfo.Column(((String) objects[0]).intern(), _columnType, true, 0, null, 1));
        seed = (char) (42039 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        length = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 7;
        sample = SystemClock.elapsedRealtimeNanos();
        offset = (sample < 0L ? -1 : sample == 0L ? 0 : 1) + 1142;
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        final String _thirdTypedKey = ((String) objects[0]).intern();
        seed = (char) (TextUtils.indexOf("", '0', 0, 0) + 42040);
        length = 7 - (ViewConfiguration.getLongPressTimeout() >> 16);
        offset = 1143 - Drawable.resolveOpacity(0, 0);
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        final String _thirdTypedKeyName = ((String) objects[0]).intern();
        sample = SystemClock.elapsedRealtimeNanos();
        seed = (char) (1 - (sample < 0L ? -1 : sample == 0L ? 0 : 1));
        length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 7;
        offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 967;
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        _columnsThird.put(_thirdTypedKey, new TableInfo.Column(_thirdTypedKeyName, ((String) objects[0]).intern(), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThird = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThird = new HashSet<TableInfo.Index>(0);
        seed = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        length = TextUtils.lastIndexOf("", '0', 0, 0) + 15;
        offset = TextUtils.getOffsetAfter("", 0) + 1150;
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        final String _thirdTableName = ((String) objects[0]).intern();
        final TableInfo _infoThird = new TableInfo(_thirdTableName, _columnsThird, _foreignKeysThird, _indicesThird);
        level = PointF.length(0.0F, 0.0F);
        seed = (char) (level > 0.0F ? 1 : level == 0.0F ? 0 : -1);
        length = TextUtils.indexOf("", "", 0, 0) + 14;
        offset = (ViewConfiguration.getEdgeSlop() >> 16) + 1150;
        objects = new Object[1];
        decodeChars(seed, length, offset, objects);
        final TableInfo _existingThird = TableInfo.read(_db, ((String) objects[0]).intern());
        if (!_infoThird.equals(_existingThird)) {
          StringBuilder builder = new StringBuilder();
          sample = ViewConfiguration.getGlobalActionKeyTimeout();
          seed = (char) ((sample < 0L ? -1 : sample == 0L ? 0 : 1) + 32856);
          length = 76 - View.MeasureSpec.getMode(0);
          degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
          offset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1164;
          objects = new Object[1];
          decodeChars(seed, length, offset, objects);
          builder.append(((String) objects[0]).intern()).append(_infoThird);
          seed = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
          sample = android.os.Process.getElapsedCpuTime();
          length = 10 - (sample < 0L ? -1 : sample == 0L ? 0 : 1);
          offset = 945 - android.os.Process.getGidForName("");
          objects = new Object[1];
          decodeChars(seed, length, offset, objects);
          String message = builder.append(((String) objects[0]).intern()).append(_existingThird).toString();
          return new RoomOpenHelper.ValidationResult(false, message);
        }
        // All three tables matched; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Builds a short method name from the key bytes into rc[0].
      private static void decodeShort(byte first, byte second, byte third, Object[] rc) {
        // With first = 0 the output has one byte and last is 0, so the loop writes value once and
        // returns before it reads the key. For example, third = 1 gives 99 - 2 = 97, and third = 0
        // gives 99. Only first = 0 is passed here.
        int value = 99 - third * 2;
        int keyIndex = 4 - second * 2;
        int span = first * 4;
        byte[] key = keyBytes;
        byte[] out = new byte[1 - span];
        int last = 0 - span;
        int pos = -1;
        if (key == null) {
          keyIndex++;
          value = last + value;
        }
        while (true) {
          pos++;
          out[pos] = (byte) value;
          if (pos == last) {
            // String(byte[], int) is the deprecated constructor that uses the int as each char's
            // high byte; with 0, each byte becomes the char of the same value.
            rc[0] = new String(out, 0);
            return;
          }
          byte delta = key[keyIndex];
          keyIndex++;
          value += delta;
        }
      }

      // Sets the delegate's own key table; the delegate's static block calls this before any
      // decoder runs.
      private static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 34;
      }
    };
    // Decodes the identity hash and the legacy hash, which RoomOpenHelper checks against the value
    // stored in the database when it opens.
    char seed = (char) (21758 - ExpandableListView.getPackedPositionGroup(0L));
    int offset = android.os.Process.myTid() >> 22;
    Object[] objects = new Object[1];
    decodeString("", "", seed, "", offset, objects);
    String identityHash = ((String) objects[0]).intern();
    long threadTime = SystemClock.currentThreadTimeMillis();
    seed = (char) (25966 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
    offset = TextUtils.indexOf("", '0', 0) + 1;
    objects = new Object[1];
    decodeString("", "", seed, "", offset, objects);
    String legacyHash = ((String) objects[0]).intern();
    // RoomOpenHelper becomes the SQLite callback and forwards create, upgrade, open and validation
    // work to the delegate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, delegate, identityHash, legacyHash);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the helper; clearAllTables later reaches this helper through
    // getOpenHelper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    int counter = stateA + 63;
    stateB = counter % 128;
    int parity = counter % 2;
    return _helper;
  }

  // Decodes `ciphertext` with a key stream built from `key` and `vector` into rc[0].
  private static void decodeString(String key, String ciphertext, char seed, String vector, int vectorDelta, Object[] rc) {
    // The whole body sits in one try, so checked failures from the reflected calls leave through
    // rethrow without a throws clause.
    try {
      Object vectorSource;
      if (vector != null) {
        int counter = seqA + 45;
        seqB = counter % 128;
        int parity = counter % 2;
        vectorSource = vector.toCharArray();
      } else {
        vectorSource = vector;
      }
      // A null vector or ciphertext passes through as null instead of being converted.
      char[] vectorChars = (char[]) vectorSource;
      char[] dataChars = (char[]) (ciphertext != null ? ciphertext.toCharArray() : ciphertext);
      Object keySource;
      if (key != null) {
        int counter = seqB + 5;
        seqA = counter % 128;
        int parity = counter % 2;
        keySource = key.toCharArray();
      } else {
        keySource = key;
      }
      char[] keyChars = (char[]) keySource;
      KeyStreamState state = new KeyStreamState();
      int keyLength = keyChars.length;
      char[] keyCopy = new char[keyLength];
      int vectorLength = vectorChars.length;
      char[] vectorCopy = new char[vectorLength];
      System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
      System.arraycopy(vectorChars, 0, vectorCopy, 0, vectorLength);
      // The seed is XORed into the first key char and vectorDelta is added to the third vector
      // char, so the key needs at least one char and the vector at least three; char arithmetic
      // wraps modulo 65536.
      keyCopy[0] ^= seed;
      vectorCopy[2] += (char) vectorDelta;
      int dataLength = dataChars.length;
      char[] plain = new char[dataLength];
      state.index = 0;
      // One output char for each ciphertext char; state.index is the shared position and advances
      // only at the end of a round.
      while (state.index < dataLength) {
        Throwable error;
        round: {
          int slot;
          int target;
          try {
            Object[] args = {state};
            Object method = ReflectionCache.cache.get(-1061146696);
            if (method == null) {
              long cpuTime = android.os.Process.getElapsedCpuTime();
              Class type = (Class) ReflectionCache.resolveClass((char) ((cpuTime
                  < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1),
                  46 - (ViewConfiguration.getWindowTouchSlop() >> 8), Color.rgb(0, 0, 0) + 16779288);
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              Object[] name = new Object[1];
              decodeSimple(zero, zeroCopy, (byte) (zeroCopy + 2), name);
              method = type.getMethod((String) name[0], Object.class);
              ReflectionCache.cache.put(-1061146696, method);
            }
            // slot and target come from the state through two reflected calls; slot indexes the
            // vector copy and target indexes both copies, so each must stay within those arrays.
            slot = (Integer) ((Method) method).invoke(null, args);
            Object[] targetArgs = {state};
            Object targetMethod = ReflectionCache.cache.get(-245091717);
            if (targetMethod == null) {
              Class type = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getKeyRepeatTimeout()
                  >> 16), TextUtils.indexOf("", "", 0, 0) + 39, Color.rgb(0, 0, 0) + 16779749);
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              Object[] name = new Object[1];
              decodeSimple(zero, zeroCopy, (byte) (zeroCopy + 1), name);
              targetMethod = type.getMethod((String) name[0], Object.class);
              ReflectionCache.cache.put(-245091717, targetMethod);
            }
            target = (Integer) ((Method) targetMethod).invoke(null, targetArgs);
          } catch (Throwable e1) {
            error = e1;
            break round;
          }
          // The key is read cyclically over its first four chars (index 5 reads keyCopy[1]), and
          // the product with 32718 is passed on as an int.
          int mixedKey = keyCopy[state.index % 4] * 32718;
          char vectorChar = vectorCopy[slot];
          try {
            Object[] args = new Object[3];
            args[2] = (int) vectorChar;
            args[1] = mixedKey;
            // The state object itself is passed to this step, and state.keyChar is read from it
            // further down.
            args[0] = state;
            Object method = ReflectionCache.cache.get(-1807552047);
            if (method == null) {
              method = ((Class) ReflectionCache.resolveClass((char) (20213
                  - TextUtils.getOffsetAfter("", 0)), 73 - TextUtils.lastIndexOf("", '0'),
                  TextUtils.lastIndexOf("", '0') + 194))
                  .getMethod("", Object.class, int.class, int.class);
              ReflectionCache.cache.put(-1807552047, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            error = e1;
            break round;
          }
          int mixedTarget = keyCopy[target] * 32718;
          char slotChar = vectorCopy[slot];
          char next;
          try {
            Object[] args = new Object[2];
            args[1] = (int) slotChar;
            args[0] = mixedTarget;
            Object method = ReflectionCache.cache.get(1613469844);
            if (method == null) {
              char classSeed = (char) (42105 - Color.blue(0));
              long uptime = SystemClock.uptimeMillis();
              Class type = (Class) ReflectionCache.resolveClass(classSeed,
                  53 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                  2845 - View.resolveSizeAndState(0, 0, 0));
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              Object[] name = new Object[1];
              decodeSimple(zero, zeroCopy, (byte) zeroCopy, name);
              method = type.getMethod((String) name[0], int.class, int.class);
              ReflectionCache.cache.put(1613469844, method);
            }
            next = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            error = e1;
            break round;
          }
          // The new char goes back into the vector at target and state.keyChar into the key at
          // target, so later rounds work on the updated tables.
          vectorCopy[target] = next;
          keyCopy[target] = state.keyChar;
          int position = state.index;
          char dataChar = dataChars[state.index];
          // The output char is the updated key char XOR the ciphertext char XOR the combined mask
          // term. The masks depend only on class-level fields, so the same term is applied at
          // every position.
          plain[position] = (char) (int) (keyCopy[target] ^ dataChar ^ (maskLong ^ 0x40e4b3fc606ed26aL)
              ^ (int) (maskInt ^ 0x40e4b3fc606ed26aL)
              ^ (char) (int) (maskChar ^ 0x40e4b3fc606ed26aL));
          state.index++;
          continue;
        }
        // The same unwrapping as in decodeChars; the outer catch then passes the throwable through
        // rethrow.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // Reached only after every position decoded without error.
      rc[0] = new String(plain);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // The tracker gets three decoded table names, no shadow tables and no view-to-table mapping,
    // so changes are tracked per table name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    Object companion = InvalidationTracker.Companion;
    String[] tableNames = new String[3];
    Object[] objects = new Object[1];
    decodeTable(false, new int[] {}, "", objects);
    tableNames[0] = ((String) objects[0]).intern();
    objects = new Object[1];
    decodeTable(false, new int[] {}, "", objects);
    tableNames[1] = ((String) objects[0]).intern();
    objects = new Object[1];
    decodeTable(false, new int[] {}, "", objects);
    tableNames[2] = ((String) objects[0]).intern();
    InvalidationTracker tracker = new InvalidationTracker(this, _shadowTablesMap, _viewTables, tableNames);
    int counter = stateB + 87;
    stateA = counter % 128;
    if (counter % 2 != 0) {
      int unused = 12 / 0;
    }
    return tracker;
  }

  // Decodes a slice of the encoded character table, optionally rotated and reversed, into rc[0].
  private static void decodeTable(boolean reverse, int[] params, String flags, Object[] rc) {
    // params holds start, length, shift and rotation in that order, so it needs at least four
    // entries. The steps run as: convert the whole table, slice, optionally mix the chars in a
    // chain under the flags, rotate, optionally reverse, then shift.
    try {
      Object flagsSource = flags;
      int counter = seqA + 47;
      seqB = counter % 128;
      if (counter % 2 == 0) {
        throw null;
      }
      // getBytes takes a charset name; flagBytes is indexed by position during the chained mix, so
      // it needs at least length entries.
      byte[] flagBytes = (byte[]) (flags != null ? flags.getBytes("") : flagsSource);
      TableCursor cursor = new TableCursor();
      int start = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] source = WelcomeDatabase_Impl.encodedChars;
      Throwable error;
      decode: {
        if (source != null) {
          int step = seqA + 79;
          seqB = step % 128;
          int count;
          char[] converted;
          int from;
          if (step % 2 == 0) {
            count = source.length;
            converted = new char[count];
            from = 1;
          } else {
            count = source.length;
            converted = new char[count];
            from = 0;
          }
          // Every char of the full table is mapped through a reflected int-to-char method before
          // slicing, however small the slice is.
          for (; from < count; from++) {
            char original = source[from];
            char charValue;
            try {
              Object[] args = {(int) original};
              Object method = ReflectionCache.cache.get(551259601);
              if (method == null) {
                char classSeed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                int nameLength = 72 - TextUtils.getOffsetBefore("", 0);
                float distance = PointF.length(0.0F, 0.0F);
                method = ((Class) ReflectionCache.resolveClass(classSeed, nameLength,
                    121 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1)))
                    .getMethod("", int.class);
                ReflectionCache.cache.put(551259601, method);
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
              error = e1;
              break decode;
            }
            converted[from] = charValue;
          }
          source = converted;
        }
        char[] chars = new char[length];
        // Copies length chars from start; a start plus length past the table throws
        // ArrayIndexOutOfBoundsException, which leaves through the outer rethrow.
        System.arraycopy(source, start, chars, 0, length);
        if (flagBytes != null) {
          char[] mixed = new char[length];
          cursor.position = 0;
          int step = seqA + 15;
          seqB = step % 128;
          int stepParity = step % 2;
          char previous = '\0';
          // Chained mix: each char is combined with the previous output char, starting from '\0'.
          // A flag byte of 1 selects one reflected method, and any other value selects a second
          // one.
          while (cursor.position < length) {
            if (flagBytes[cursor.position] == 1) {
              int inner = seqA + 93;
              seqB = inner % 128;
              int innerParity = inner % 2;
              int slot = cursor.position;
              char current = chars[cursor.position];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = ReflectionCache.cache.get(-630908367);
                if (method == null) {
                  float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  method = ((Class) ReflectionCache.resolveClass((char) (fraction
                      > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                      (ViewConfiguration.getPressedStateDuration() >> 16) + 75,
                      266 - TextUtils.lastIndexOf("", '0'))).getMethod("", int.class, int.class);
                  ReflectionCache.cache.put(-630908367, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                error = e1;
                break decode;
              }
              mixed[slot] = charValue;
            } else {
              int slot = cursor.position;
              char current = chars[cursor.position];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = ReflectionCache.cache.get(-1193249630);
                if (method == null) {
                  char classSeed = (char) KeyEvent.keyCodeFromString("");
                  int nameLength = Color.blue(0) + 90;
                  long threadTime = SystemClock.currentThreadTimeMillis();
                  Class type = (Class) ReflectionCache.resolveClass(classSeed,
                      nameLength,
                      1609 - (threadTime < -1L ? -1
                      : threadTime == -1L ? 0 : 1));
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  Object[] name = new Object[1];
                  decodeSimple(zero, zeroCopy, (byte) (zeroCopy | 0x25), name);
                  method = type.getMethod((String) name[0], int.class, int.class);
                  ReflectionCache.cache.put(-1193249630, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                error = e1;
                break decode;
              }
              mixed[slot] = charValue;
            }
            // The char just written feeds the next position, so each output char depends on all
            // earlier positions.
            previous = mixed[cursor.position];
            try {
              Object[] args = {cursor, cursor};
              Object method = ReflectionCache.cache.get(61910177);
              if (method == null) {
                Class type = (Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getMaximumFlingVelocity()
                    >> 16) + 7808), MotionEvent.axisFromString("") + 85,
                    1086 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeSimple(zero, zeroCopy, (byte) (zeroCopy | 0x24), name);
                method = type.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.cache.put(61910177, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
              error = e1;
              break decode;
            }
          }
          chars = mixed;
        }
        // Rotates left by rotation: with length 5 and rotation 2, ABCDE becomes CDEAB, because the
        // first two chars move to the end.
        if (rotation > 0) {
          int step = seqA + 67;
          seqB = step % 128;
          int stepParity = step % 2;
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, chars, split, rotation);
          System.arraycopy(copy, rotation, chars, 0, split);
        }
        // The double negation equals reverse; with it set, CDEAB becomes BAEDC.
        if (!!reverse) {
          char[] reversed = new char[length];
          cursor.position = 0;
          while (cursor.position < length) {
            reversed[cursor.position] = chars[length - cursor.position - 1];
            cursor.position++;
          }
          chars = reversed;
        }
        // Subtracts params[2] from every char, wrapping modulo 65536; for example, shift 3 turns
        // char 70 into 67.
        if (shift > 0) {
          int next = 0;
          while (true) {
            cursor.position = next;
            if (cursor.position >= length) {
              break;
            }
            chars[cursor.position] = (char) (chars[cursor.position] - params[2]);
            next = cursor.position + 1;
          }
        }
        rc[0] = new String(chars);
        return;
      }
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public final void clearAllTables() {
    int counter = stateB + 13;
    stateA = counter % 128;
    int parity = counter % 2;
    // RoomDatabase's main-thread check runs before any connection is opened; it throws on the main
    // thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three statements commit together or not at all, because setTransactionSuccessful is
      // reached only if all three succeed.
      super.beginTransaction();
      Object[] objects = new Object[1];
      decodeTable(true, new int[] {}, "", objects);
      _db.execSQL(((String) objects[0]).intern());
      objects = new Object[1];
      decodeTable(true, new int[] {}, "", objects);
      _db.execSQL(((String) objects[0]).intern());
      objects = new Object[1];
      decodeTable(false, new int[] {}, "", objects);
      _db.execSQL(((String) objects[0]).intern());
      super.setTransactionSuccessful();
    } catch (Throwable e) {
      // Ending the transaction without marking it successful rolls it back; the follow-up query
      // and statement still run before the original failure is rethrown.
      super.endTransaction();
      char seed = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 33158);
      int offset = Gravity.getAbsoluteGravity(0, 0) - 1218875895;
      Object[] objects = new Object[1];
      decodeString("", "", seed, "", offset, objects);
      // The query's rows are not used; the cursor is closed at once.
      _db.query(((String) objects[0]).intern()).close();
      if (!_db.inTransaction()) {
        Object[] vacuum = new Object[1];
        decodeTable(true, new int[] {}, "", vacuum);
        _db.execSQL(((String) vacuum[0]).intern());
      }
      // Rethrowing the caught Throwable compiles without a throws clause because the try block
      // throws no checked exceptions.
      throw e;
    }
    // This commits, since setTransactionSuccessful has already been called.
    super.endTransaction();
    char seed = (char) (TextUtils.indexOf("", "", 0, 0) + 33158);
    int offset = -1218875895 - TextUtils.indexOf("", "");
    Object[] objects = new Object[1];
    decodeString("", "", seed, "", offset, objects);
    _db.query(((String) objects[0]).intern()).close();
    // The final statement is skipped while a transaction is still open on this connection.
    if (_db.inTransaction()) {
      return;
    }
    int tail = stateB + 49;
    stateA = tail % 128;
    Object vacuumSql;
    if (tail % 2 != 0) {
      Object[] vacuum = new Object[1];
      decodeTable(false, new int[] {}, "", vacuum);
      vacuumSql = vacuum[0];
    } else {
      Object[] vacuum = new Object[1];
      decodeTable(true, new int[] {}, "", vacuum);
      vacuumSql = vacuum[0];
    }
    _db.execSQL(((String) vacuumSql).intern());
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares, so Room can
    // check that the builder supplied every one.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TemplateModelDao.class, TemplateModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FaceInfoDao.class, FaceInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeatureConfigDao.class, FeatureConfigDao_Impl.getRequiredConverters());
    int counter = stateA + 43;
    stateB = counter % 128;
    if (counter % 2 == 0) {
      throw null;
    }
    return _typeConvertersMap;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns one auto migration, an instance of WelcomeDatabase_AutoMigration_2_3_Impl; the specs
    // map is not consulted.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[] {new WelcomeDatabase_AutoMigration_2_3_Impl()});
    int counter = stateA + 77;
    stateB = counter % 128;
    int parity = counter % 2;
    return _autoMigrations;
  }

  // Dispatch branch 3: double-checked lazy creation that locks on the database instance, so
  // concurrent first calls build at most one TemplateModelDao_Impl.
  private static Object lazyTemplateModelDao(Object[] args) {
    WelcomeDatabase_Impl impl = (WelcomeDatabase_Impl) args[0];
    // The fast path reads the volatile field without taking the lock.
    if (impl.templateModelDao != null) {
      return impl.templateModelDao;
    }
    TemplateModelDao dao;
    synchronized (impl) {
      // Checked again under the lock, because another thread may have created the DAO between the
      // first check and acquiring the lock.
      if (impl.templateModelDao == null) {
        impl.templateModelDao = new TemplateModelDao_Impl(impl);
      }
      dao = impl.templateModelDao;
    }
    return dao;
  }

  @Override
  public final FaceInfoDao faceInfoDao() {
    if (faceInfoDao != null) {
      return faceInfoDao;
    } else {
      synchronized(this) {
        if(faceInfoDao == null) {
          faceInfoDao = new FaceInfoDao_Impl(this);
        }
        return faceInfoDao;
      }
    }
  }

  @Override
  public final FeatureConfigDao featureConfigDao() {
    if (featureConfigDao != null) {
      return featureConfigDao;
    } else {
      synchronized(this) {
        if(featureConfigDao == null) {
          featureConfigDao = new FeatureConfigDao_Impl(this);
        }
        return featureConfigDao;
      }
    }
  }

  static List access$4500(WelcomeDatabase_Impl impl) {
    // -1144078870 + 1144078872 = 2, so dispatch returns the callback list; the truncated clock
    // value in the third position does not affect the choice.
    return (List) dispatch(new Object[]{impl}, -1144078870, 1144078872, (int) System.currentTimeMillis());
  }

  static void access$4600(WelcomeDatabase_Impl impl, SupportSQLiteDatabase database) {
    // -258513374 + 258513375 = 1, so dispatch starts the invalidation tracker on this database.
    dispatch(new Object[]{impl, database}, -258513374, 258513375, (int) System.currentTimeMillis());
  }

  @Override
  public final TemplateModelDao templateModelDao() {
    // -1672414469 + 1672414472 = 3, which selects lazy creation of the template-model DAO.
    return (TemplateModelDao) dispatch(new Object[]{this}, -1672414469, 1672414472,
        System.identityHashCode(this));
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // 1304112363 + -1304112363 = 0, which falls through to a new empty HashSet, so no
    // auto-migration spec is required.
    return (Set) dispatch(new Object[]{this}, 1304112363, -1304112363, System.identityHashCode(this));
  }

  // Builds a short method name from the key bytes into rc[0].
  private static void decodeSimple(byte first, byte second, int third, Object[] rc) {
    // Works like the delegate's decodeShort but subtracts the deltas. With first = 0 only one byte
    // is written, the value 104 - third; the calls pass third as 2, 1, 0, 0x25 and 0x24, giving
    // 102, 103, 104, 67 and 68.
    int keyIndex = second * 4 + 4;
    int value = 104 - third;
    int last = first * 3;
    byte[] key = keyBytes;
    byte[] out = new byte[last + 1];
    int pos = -1;
    if (key == null) {
      int previous = keyIndex;
      keyIndex++;
      value = last + -previous;
    }
    while (true) {
      pos++;
      out[pos] = (byte) value;
      if (pos == last) {
        rc[0] = new String(out, 0);
        return;
      }
      byte delta = key[keyIndex];
      keyIndex++;
      value += -delta;
    }
  }

  // Sets the outer class's key table; the static block calls this first.
  static void initKeys() {
    keyBytes = new byte[]{};
    keyOffset = 10;
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown unchanged; the RuntimeException
    // return type lets callers write throw rethrow(e), which tells the compiler the path ends
    // there.
    throw (T) thrown;
  }
}
