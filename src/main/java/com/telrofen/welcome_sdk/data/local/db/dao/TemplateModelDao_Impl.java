/*
 * Implements the TemplateModelDao contract on top of Room. It stores TemplateModel rows made of
 * two nullable strings, reads them back either as a list or as the first row only, and deletes
 * them all. Writes return RxJava Completables whose callables run the work inside a database
 * transaction when subscribed, while reads run synchronously on the caller's thread through
 * DBUtil.query. SQL text and column names are not held as literals; each is rebuilt at call time
 * by a local decoding routine that calls helper methods found by reflection and cached in
 * ReflectionCache under fixed integer keys. Static counters in each class are stepped on most
 * paths and are shared by all instances.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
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

import com.telrofen.welcome_sdk.ByteCipherState;
import com.telrofen.welcome_sdk.CharCipherState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.RotatingCipherState;
import com.telrofen.welcome_sdk.data.TemplateModel;

import io.reactivex.Completable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one RoomDatabase and two Room statement helpers built from it in the constructor; every
 * query and transaction of this DAO goes through that database.
 */
public final class TemplateModelDao_Impl implements TemplateModelDao {
  /**
   * Source bytes read by decodeName after its first output byte; initNameBytes fills it from the
   * static block.
   */
  private static byte[] methodNameBytes = null;
  private static int nameSeed = 0;
  private static int decodeStep;
  /**
   * Step counters, kept in 0..127 by the % 128 updates spread through the methods; for example 0 +
   * 83 leaves 83.
   */
  private static int decodeSeed;
  private static int flowStep;
  private static int flowSeed;
  /**
   * Character table that decodeString indexes; each entry first goes through a reflective
   * per-character transform.
   */
  private static char[] decodeTable;
  /**
   * Argument to the reflective call whose result decodeString subtracts from, shifts by or
   * multiplies into each output character, depending on the branch.
   */
  private static int decodeKey;
  /**
   * Together with useByteInput this picks decodeString's input form: bytes are tried first, then
   * chars, and the int array is used only when both flags are false.
   */
  private static boolean useCharInput;
  private static boolean useByteInput;
  /**
   * The database that all reads and transactions run against; the same instance is handed to both
   * statement helpers.
   */
  final RoomDatabase database;
  /**
   * Binds and executes the insert for one TemplateModel; built once per DAO in the constructor.
   */
  final EntityInsertionAdapter<TemplateModel> insertionAdapter;
  /**
   * Reusable delete statement; each user must acquire it and release it afterwards so Room can
   * hand it out again.
   */
  final SharedSQLiteStatement deleteAllStatement;

  static {
    // Fills methodNameBytes first, because every decodeName call in this class reads it.
    initNameBytes();
    decodeStep = 0;
    decodeSeed = 1;
    flowStep = 0;
    flowSeed = 1;
    decodeTable = new char[]{};
    decodeKey = -1450187894;
    useCharInput = true;
    useByteInput = true;
  }

  // Entry point used by getAll(); the extra arguments are ignored.
  public static Object dispatchGetAll(Object[] os, int i, int i1, int i2) {
    return queryAll(os);
  }

  /**
   * Stores the database and builds both statement helpers from it. Room calls each helper's
   * createQuery when it compiles that helper's statement, so the SQL is decoded then, not here.
   */
  public TemplateModelDao_Impl(RoomDatabase roomDatabase) {
    database = roomDatabase;
    // Anonymous insertion adapter with its own static counters and key tables; these shadow the
    // outer class's fields of the same names.
    insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
      private static byte[] methodNameBytes = null;
      private static int nameSeed = 0;
      private static short[] keyShorts;
      private static int decodeStep;
      private static int decodeSeed;
      private static int flowStep;
      private static int flowSeed;
      private static int keyOffset;
      private static int keyBase;
      private static int keyMode;
      // Key table read backwards by decodeQuery when it is non-null; keyShorts is read instead
      // when it is null.
      private static byte[] keyBytes;

      static {
        initNameBytes();
        decodeStep = 0;
        decodeSeed = 1;
        flowStep = 0;
        flowSeed = 1;
        keyOffset = -329863629;
        keyBase = 1945699338;
        keyMode = -705276233;
        keyBytes = new byte[]{};
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object o) {
        // Advances this adapter's counter pair; with flowStep at 0 this stores 63 in flowSeed.
        int i = flowStep + 63;
        flowSeed = i % 128;
        int i1 = i % 2;
        // Room hands the entity over as Object, so the cast fails with ClassCastException for
        // anything but a TemplateModel.
        bindModel(statement, (TemplateModel) o);
        if (i1 == 0) {
          int i2 = 61 / 0;
        }
      }

      @Override
      public String createQuery() {
        int i = flowStep + 111;
        flowSeed = i % 128;
        int i1 = i % 2;
        // Platform values become the decoder's parameters; the compare chains reduce a long or
        // float to -1, 0 or 1 before an offset is added.
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i2 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 47;
        int i3 = View.MeasureSpec.getMode(0) + 1615877554;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        short s = (short) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int i4 = KeyEvent.normalizeMetaState(0) + 1508945279;
        byte b = (byte) (ViewConfiguration.getTouchSlop() >> 8);
        Object[] os;
        Object[] os1 = os = new Object[1];
        // The decoded text comes back through the one-slot array os, because decodeQuery returns
        // nothing.
        decodeQuery(i2, i3, s, i4, b, os);
        // Interning lets repeated calls share one String instance for the same query text.
        String s1 = ((String) os1[0]).intern();
        int i5 = flowStep + 35;
        flowSeed = i5 % 128;
        int i6 = i5 % 2;
        return s1;
      }

      // Fills placeholder 1 with the template id and placeholder 2 with the template text, in that
      // order. SQLite placeholder indices start at 1, and a null field is bound as SQL NULL
      // instead of being passed to bindString.
      private static void bindModel(SupportSQLiteStatement statement, TemplateModel model) {
        if (model.getTemplateId() == null) {
          int i = flowStep + 105;
          flowSeed = i % 128;
          int i1 = i % 2;
          statement.bindNull(1);
          int i2 = flowSeed + 3;
          flowStep = i2 % 128;
          int i3 = i2 % 2;
        } else {
          statement.bindString(1, model.getTemplateId());
        }
        if (model.getTemplate() == null) {
          int i = flowSeed + 35;
          flowStep = i % 128;
          int i1 = i % 2;
          statement.bindNull(2);
          // Returning here keeps a null template from reaching bindString.
          return;
        }
        statement.bindString(2, model.getTemplate());
      }

      // Decodes the obfuscated insert query into os[0].
      private static void decodeQuery(int i, int i1, short s, int i2, byte b, Object[] os) {
        // The reflective call on (i, keyBase) gives the character count, and -1 means the count
        // comes from the key tables instead. A start position in a key table is then derived, the
        // first character is produced reflectively, and each later character is built from the
        // previous one and the next key entry, walking the table backwards.
        ByteCipherState state = new ByteCipherState();
        StringBuilder builder = new StringBuilder();
        // Key passed together with i to the count call below.
        int i3 = keyBase;
        Throwable e;
        l1: {
          int intValue;
          try {
            Object[] os1 = new Object[2];
            os1[1] = i3;
            os1[0] = i;
            // Looks up the cached Method under its key. On a miss it loads the class, builds the
            // method name with decodeName and caches the Method, so later calls skip that setup.
            Object o = ReflectionCache.cache.get(518462785);
            if (o == null) {
              float maxVolume = AudioTrack.getMaxVolume();
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              long elapsedRealtime = SystemClock.elapsedRealtime();
              Class cls = (Class) ReflectionCache.loadClass((char) (1
                  - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                  (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 45,
                  1871 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
              byte b1 = (byte) methodNameBytes.length;
              byte b2 = (byte) (b1 - 4);
              Object[] os2 = new Object[1];
              decodeName(b1, b2, (byte) b2, os2);
              o = cls.getMethod((String) os2[0], int.class, int.class);
              ReflectionCache.cache.put(518462785, o);
            }
            // The invoked method is static, hence the null receiver; its Integer result is the
            // character count, or -1 to take the count from the key tables.
            intValue = (Integer) ((Method) o).invoke(null, os1);
          } catch (Throwable e1) {
            e = e1;
            break l1;
          }
          int i4;
          // i4 records whether the table path was taken; it later adds 1 to the start position.
          if (intValue == -1) {
            int i5 = decodeSeed + 7;
            decodeStep = i5 % 128;
            int i6 = i5 % 2;
            i4 = 1;
          } else {
            i4 = 0;
          }
          if (i4 != 0) {
            byte[] bytes = keyBytes;
            if (bytes != null) {
              int length = bytes.length;
              byte[] bs = new byte[length];
              // Builds a copy of keyBytes with one reflective call per byte; the reads below take
              // their values from keyBytes itself.
              for (int i5 = 0; i5 < length; i5++) {
                byte b1 = bytes[i5];
                byte byteValue;
                try {
                  Object[] os1 = {(int) b1};
                  Object o = ReflectionCache.cache.get(-532552691);
                  if (o == null) {
                    char c = (char) (6322 - TextUtils.indexOf("", '0', 0, 0));
                    int i6 = ImageFormat.getBitsPerPixel(0) + 78;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Class cls = (Class) ReflectionCache.loadClass(c,
                        i6, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1530);
                    byte b2 = (byte) 3;
                    byte b3 = (byte) (b2 - 3);
                    Object[] os2 = new Object[1];
                    decodeName(b2, b3, (byte) b3, os2);
                    o = cls.getMethod((String) os2[0], int.class);
                    ReflectionCache.cache.put(-532552691,
                        o);
                  }
                  byteValue = (Byte) ((Method) o).invoke(null, os1);
                } catch (Throwable e1) {
                  e = e1;
                  break l1;
                }
                bs[i5] = byteValue;
              }
              bytes = bs;
            }
            if (bytes != null) {
              byte[] source = keyBytes;
              int i5 = keyOffset;
              int intValue1;
              try {
                Object[] os1 = new Object[2];
                os1[1] = i5;
                os1[0] = i1;
                Object o = ReflectionCache.cache.get(518462785);
                if (o == null) {
                  char c = (char) Color.green(0);
                  int i6 = 45 - View.MeasureSpec.makeMeasureSpec(0, 0);
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  Class cls = (Class) ReflectionCache.loadClass(c,
                      i6, 1871 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                  byte b1 = (byte) methodNameBytes.length;
                  byte b2 = (byte) (b1 - 4);
                  Object[] os2 = new Object[1];
                  decodeName(b1, b2, (byte) b2, os2);
                  o = cls.getMethod((String) os2[0], int.class, int.class);
                  ReflectionCache.cache.put(518462785,
                      o);
                }
                intValue1 = (Integer) ((Method) o).invoke(null, os1);
              } catch (Throwable e1) {
                e = e1;
                break l1;
              }
              // The table index comes from the reflective call on (i1, keyOffset). The byte read
              // and keyBase are each XORed with the same long constant and truncated, and their
              // sum becomes the count.
              intValue = (byte) ((byte) (int) (source[intValue1] ^ 0xce405ea273f9047dL)
                  + (int) (keyBase ^ 0xce405ea273f9047dL));
            } else {
              // When keyBytes is null, the count is read from keyShorts at an offset from i1 and
              // adjusted the same way.
              intValue = (short) ((short) (int) (keyShorts[i1 + (int) (keyOffset ^ 0xce405ea273f9047dL)]
                  ^ 0xce405ea273f9047dL) + (int) (keyBase ^ 0xce405ea273f9047dL));
            }
          }
          // A count of zero or less skips all of the building, so os[0] gets an empty string.
          if (intValue > 0) {
            int i5 = decodeSeed + 49;
            decodeStep = i5 % 128;
            int i6;
            int i7;
            if (i5 % 2 != 0) {
              i6 = (i1 + intValue) / 4 % (int) (keyOffset | 0xce405ea273f9047dL);
              if (i4 == 0) {
                i7 = 0;
              } else {
                i7 = 1;
              }
            } else {
              i6 = i1 + intValue - 2 + (int) (keyOffset ^ 0xce405ea273f9047dL);
              if (i4 == 0) {
                i7 = 0;
              } else {
                i7 = 1;
              }
            }
            // Start position in the key table; each later character moves it back by one.
            state.position = i6 + i7;
            int mode = keyMode;
            Object o;
            try {
              Object[] os1 = new Object[4];
              os1[3] = builder;
              os1[2] = mode;
              os1[1] = i2;
              os1[0] = state;
              Object o1 = ReflectionCache.cache.get(-566690819);
              if (o1 == null) {
                char c = (char) (android.os.Process.getGidForName("") + 44415);
                int i8 = TextUtils.indexOf("", '0', 0) + 48;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Class cls = (Class) ReflectionCache.loadClass(c,
                    i8, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1788);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] os2 = new Object[1];
                decodeName(b1, b2, (byte) b2, os2);
                o1 = cls.getMethod((String) os2[0], Object.class, int.class, int.class,
                    Object.class);
                ReflectionCache.cache.put(-566690819,
                    o1);
              }
              // The invoked method fills state.current with the first character; its result is
              // cast to StringBuilder and that character is appended to it.
              o = ((Method) o1).invoke(null, os1);
            } catch (Throwable e1) {
              e = e1;
              break l1;
            }
            ((StringBuilder) o).append(state.current);
            // previous seeds the running value that each later character is built from.
            state.previous = state.current;
            byte[] bytes = keyBytes;
            if (bytes != null) {
              int i8 = decodeStep + 33;
              decodeSeed = i8 % 128;
              int i9 = i8 % 2;
              int length = bytes.length;
              byte[] bs = new byte[length];
              for (int i10 = 0; i10 < length; i10++) {
                // XORs each key byte with the long constant; whether this copy is non-null picks
                // the byte-table or short-table branch in the loop below.
                bs[i10] = (byte) (int) (bytes[i10] ^ 0xce405ea273f9047dL);
              }
              bytes = bs;
            }
            int i8;
            int i9;
            if (bytes != null) {
              i8 = 1;
              i9 = 1;
            } else {
              int i10 = decodeStep + 59;
              decodeSeed = i10 % 128;
              int i11 = i10 % 2;
              i9 = 0;
              i8 = 1;
            }
            // Emits characters 1 to count-1. Each one is the previous character plus ((key + s)
            // XOR b), and position moves back one entry per step. For example, previous 65, key 3,
            // s 0 and b 0 give 68. A count of 3 yields one character before the loop and two
            // inside it.
            while (true) {
              state.index = i8;
              if (state.index >= intValue) {
                break;
              }
              if (i9 != 0) {
                byte b1 = (byte) (int) (keyBytes[state.position--] ^ 0xce405ea273f9047dL);
                state.current = (char) (state.previous + ((byte) (b1 + s) ^ b));
              } else {
                short s1 = (short) (int) (keyShorts[state.position--] ^ 0xce405ea273f9047dL);
                state.current = (char) (state.previous + ((short) (s1 + s) ^ b));
              }
              builder.append(state.current);
              state.previous = state.current;
              i8 = state.index + 1;
            }
          }
          // The built text leaves through os[0].
          os[0] = builder.toString();
          return;
        }
        // Method.invoke wraps failures in InvocationTargetException, so the underlying cause is
        // rethrown when there is one, and otherwise the caught throwable itself.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw sneakyThrow(cause);
        }
        throw sneakyThrow(e);
      }

      // Builds a reflective method name from methodNameBytes.
      private static void decodeName(short s, int i, short s1, Object[] os) {
        // The output length is 1 - 2*s1 and the first byte is 106 - 2*s. Each later byte adds the
        // next source byte to the running value, reading from offset 4 - 3*i. For example, s1 = 0
        // gives a one-byte name and reads no source byte.
        int i1 = 4 - i * 3;
        int i2 = 1 - s1 * 2;
        int i3 = 106 - s * 2;
        byte[] bs = methodNameBytes;
        byte[] bs1 = new byte[i2];
        int i4;
        if (bs == null) {
          i1++;
          i3 += i2;
          i4 = 0;
        } else {
          i4 = 0;
        }
        while (true) {
          int i5 = i4 + 1;
          bs1[i4] = (byte) i3;
          if (i5 == i2) {
            // The hibyte constructor with 0 maps each byte to a char in 0..255, so negative bytes
            // never become replacement characters.
            os[0] = new String(bs1, 0);
            return;
          }
          byte b = bs[i1];
          i1++;
          i3 = b + i3;
          i4 = i5;
        }
      }

      // Resets the name source bytes; the static block calls it before any decodeName can run.
      static void initNameBytes() {
        methodNameBytes = new byte[]{};
        nameSeed = 173;
      }
    };
    // Anonymous shared delete statement; Room compiles the text from createQuery once and reuses
    // it across acquire and release cycles.
    this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
      private static byte[] methodNameBytes = null;
      private static int nameSeed = 0;
      private static int decodeStep;
      private static int decodeSeed;
      private static int flowStep;
      private static int flowSeed;
      // Key passed with every character to the per-character transform in decodeQuery.
      private static int charKey;

      static {
        initNameBytes();
        decodeStep = 0;
        decodeSeed = 1;
        flowStep = 0;
        flowSeed = 1;
        charKey = -1981027627;
      }

      @Override
      public String createQuery() {
        int i = flowSeed + 27;
        flowStep = i % 128;
        int i1 = i % 2;
        ViewConfiguration.getJumpTapTimeout();
        Gravity.getAbsoluteGravity(0, 0);
        TextUtils.lastIndexOf("", '0');
        // These three values become decodeQuery's character offset, output length and rotation.
        int i2 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 259;
        int i3 = KeyEvent.getDeadChar(0, 0) + 21;
        int i4 = (KeyEvent.getMaxKeyCode() >> 16) + 2;
        Object[] os;
        Object[] os1 = os = new Object[1];
        // z is true, so the reversing pass runs after the rotation.
        decodeQuery(i2, "",
            i3, true, i4, os);
        String s = ((String) os1[0]).intern();
        int i5 = flowStep + 31;
        flowSeed = i5 % 128;
        if (i5 % 2 == 0) {
          int i6 = 25 / 0;
        }
        return s;
      }

      // Decodes the obfuscated delete query into os[0].
      private static void decodeQuery(int i, String s, int i1, boolean z, int rotation, Object[] os) {
        // Each output character is the input char plus i, then replaced by a reflective transform
        // of that value with charKey. The result is rotated left by rotation places and, when z is
        // set, reversed.
        Object o;
        if (s != null) {
          int i2 = decodeStep + 41;
          decodeSeed = i2 % 128;
          if (i2 % 2 == 0) {
            s.toCharArray();
            throw null;
          }
          o = s.toCharArray();
        } else {
          o = s;
        }
        char[] cs = (char[]) o;
        RotatingCipherState state = new RotatingCipherState();
        // The output length is i1, set by the caller; the input is read at the same indices, so
        // the input needs at least i1 chars.
        char[] cs1 = new char[i1];
        state.index = 0;
        Throwable e;
        l1: while (true) {
          if (state.index >= i1) {
            // Rotates left by shift: with i1 = 5 and shift = 2, abcde becomes cdeab. A shift above
            // i1 makes arraycopy throw.
            if (rotation > 0) {
              state.shift = rotation;
              char[] cs2 = new char[i1];
              System.arraycopy(cs1, 0, cs2, 0, i1);
              System.arraycopy(cs2, 0, cs1, i1 - state.shift, state.shift);
              System.arraycopy(cs2, state.shift, cs1, 0, i1 - state.shift);
            }
            // Reverses the rotated characters into cs2. This loop never changes state.index
            // itself; only the reflective call on state can move it.
            if (z) {
              char[] cs2 = new char[i1];
              state.index = 0;
              while (state.index < i1) {
                int i2 = decodeSeed + 123;
                decodeStep = i2 % 128;
                int i3 = i2 % 2;
                cs2[state.index] = cs1[i1 - state.index - 1];
                try {
                  Object[] os1 = {state, state};
                  Object o1 = ReflectionCache.cache.get(836327731);
                  if (o1 == null) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class cls = (Class) ReflectionCache.loadClass((char) (1
                        - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                        View.MeasureSpec.getMode(0) + 40,
                        1986 - ExpandableListView.getPackedPositionChild(0L));
                    byte b = (byte) 1;
                    byte b1 = (byte) -b;
                    Object[] os2 = new Object[1];
                    decodeName(b, b1, (byte) (b1 + 1), os2);
                    o1 = cls.getMethod((String) os2[0], Object.class, Object.class);
                    ReflectionCache.cache.put(836327731,
                        o1);
                  }
                  ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                  e = e1;
                  break l1;
                }
              }
              cs1 = cs2;
            }
            os[0] = new String(cs1);
            return;
          }
          int i2 = decodeStep + 15;
          decodeSeed = i2 % 128;
          int i3 = i2 % 2;
          // state.current keeps the raw input char, which the reflective step call below receives
          // through state.
          state.current = cs[state.index];
          cs1[state.index] = (char) (i + state.current);
          int i4 = state.index;
          char c = cs1[i4];
          int key = charKey;
          char charValue;
          try {
            Object[] os1 = new Object[2];
            os1[1] = key;
            os1[0] = (int) c;
            Object o1 = ReflectionCache.cache.get(680585460);
            if (o1 == null) {
              Class cls = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                  '0', 0) + 1), 81 - KeyEvent.keyCodeFromString(""),
                  2681 - View.MeasureSpec.getMode(0));
              byte b = (byte) 0;
              byte b1 = (byte) (b - 1);
              Object[] os2 = new Object[1];
              decodeName(b, b1, (byte) (b1 + 1), os2);
              o1 = cls.getMethod((String) os2[0], int.class, int.class);
              ReflectionCache.cache.put(680585460, o1);
            }
            // The transform receives the shifted char as an int plus charKey and returns the
            // replacement char.
            charValue = (Character) ((Method) o1).invoke(null, os1);
          } catch (Throwable e1) {
            e = e1;
            break;
          }
          cs1[i4] = charValue;
          try {
            // As in the reversing pass, this step call is the only thing here that can advance
            // state.index; continue then goes back to the length check.
            Object[] os1 = {state, state};
            Object o1 = ReflectionCache.cache.get(836327731);
            if (o1 == null) {
              Class cls = (Class) ReflectionCache.loadClass((char) View.resolveSize(0,
                  0), ExpandableListView.getPackedPositionGroup(0L) + 40,
                  1987 - ExpandableListView.getPackedPositionType(0L));
              byte b = (byte) 1;
              byte b1 = (byte) -b;
              Object[] os2 = new Object[1];
              decodeName(b, b1, (byte) (b1 + 1), os2);
              o1 = cls.getMethod((String) os2[0], Object.class, Object.class);
              ReflectionCache.cache.put(836327731, o1);
            }
            ((Method) o1).invoke(null, os1);
            continue;
          } catch (Throwable e1) {
            e = e1;
          }
          break;
        }
        // Same unwrapping as in the insert decoder: the cause of a reflective failure is rethrown
        // in preference to its wrapper.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw sneakyThrow(cause);
        }
        throw sneakyThrow(e);
      }

      // Builds a reflective method name from methodNameBytes.
      private static void decodeName(short s, short s1, short s2, Object[] os) {
        byte[] bs = methodNameBytes;
        // The first byte is 113 + 3*s and the length is 1 - 3*s2. Each later byte subtracts the
        // next source byte, read from offset s1 + 5 onward because i2 is incremented before each
        // read. With s2 = 0 the name is one byte and methodNameBytes is never indexed.
        int i = s * 3 + 113;
        int i1 = 1 - s2 * 3;
        int i2 = s1 + 4;
        byte[] bs1 = new byte[i1];
        int i3;
        if (bs == null) {
          i = i2 + -i1;
          i3 = 0;
        } else {
          i3 = 0;
        }
        while (true) {
          int i4 = i3 + 1;
          bs1[i3] = (byte) i;
          i2++;
          if (i4 == i1) {
            os[0] = new String(bs1, 0);
            return;
          }
          byte b = bs[i2];
          i3 = i4;
          i += -b;
        }
      }

      static void initNameBytes() {
        methodNameBytes = new byte[]{};
        nameSeed = 52;
      }
    };
  }

  @Override
  public final Completable insert(TemplateModel model) {
    TemplateModelDao_Impl dao = this;
    Completable completable = Completable.fromCallable(new Callable() {
      private static int flowStep;
      private static int flowSeed = 1;

      @Override
      public Object call() throws Exception {
        int i = flowStep + 73;
        flowSeed = i % 128;
        if (i % 2 == 0) {
          insertInTransaction();
          ((Object) null).hashCode();
          throw null;
        }
        Void v = insertInTransaction();
        int i1 = flowStep + 67;
        flowSeed = i1 % 128;
        if (i1 % 2 == 0) {
          throw null;
        }
        return v;
      }

      // Begins a transaction, inserts, and marks it successful, so endTransaction commits. On
      // failure the transaction is ended before the rethrow, which rolls the insert back and keeps
      // the connection from being left inside an open transaction.
      private Void insertInTransaction() throws Exception {
        try {
          int i1 = flowSeed + 7;
          flowStep = i1 % 128;
          Throwable e;
          if (i1 % 2 == 0) {
            dao.database.beginTransaction();
            try {
              dao.insertionAdapter.insert(model);
              dao.database.setTransactionSuccessful();
            } catch (Throwable e1) {
              e = e1;
              dao.database.endTransaction();
              throw e;
            }
            dao.database.endTransaction();
            return null;
          }
          dao.database.beginTransaction();
          try {
            dao.insertionAdapter.insert(model);
            dao.database.setTransactionSuccessful();
          } catch (Throwable e1) {
            e = e1;
            dao.database.endTransaction();
            throw e;
          }
          dao.database.endTransaction();
          ((Object) null).hashCode();
          throw null;
        } catch (Throwable thrown) {
          // Rethrows checked exceptions from the transaction without wrapping, so subscribers see
          // the original error.
          throw sneakyThrow(thrown);
        }
      }

      // The unchecked cast to T lets a checked Throwable leave a method that does not declare it;
      // the RuntimeException return type only lets callers write throw.
      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    });
    int i = flowStep + 111;
    flowSeed = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return completable;
  }

  @Override
  public final Completable deleteAll() {
    TemplateModelDao_Impl dao = this;
    Completable completable = Completable.fromCallable(new Callable() {
      private static int flowStep;
      private static int flowSeed = 1;

      @Override
      public Object call() throws Exception {
        int i = flowStep + 61;
        flowSeed = i % 128;
        if (i % 2 == 0) {
          deleteInTransaction();
          throw null;
        }
        Void result = deleteInTransaction();
        int i1 = flowStep + 29;
        flowSeed = i1 % 128;
        if (i1 % 2 == 0) {
          throw null;
        }
        return result;
      }

      private Void deleteInTransaction() throws Exception {
        int i1 = flowStep + 69;
        flowSeed = i1 % 128;
        int i2 = i1 % 2;
        // The statement is acquired before the transaction and released in finally, after
        // endTransaction. This returns it to the shared helper even when the delete fails.
        SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
        dao.database.beginTransaction();
        try {
          // Runs the delete; the affected-row count it returns is discarded.
          statement.executeUpdateDelete();
          dao.database.setTransactionSuccessful();
        } finally {
          dao.database.endTransaction();
          dao.deleteAllStatement.release(statement);
        }
        int i3 = flowStep + 111;
        flowSeed = i3 % 128;
        int i4 = i3 % 2;
        return null;
      }
    });
    int i = flowSeed + 9;
    flowStep = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return completable;
  }

  /**
   * Runs the read-all query and turns each cursor row into a TemplateModel. os[0] carries the DAO
   * because this method is static.
   */
  private static Object queryAll(Object[] os) {
    try {
      TemplateModelDao_Impl impl = (TemplateModelDao_Impl) os[0];
      TextUtils.lastIndexOf("", '0', 0, 0);
      long uptimeMillis = SystemClock.uptimeMillis();
      int i = 128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
      Object[] os1 = new Object[1];
      decodeString(null, "",
          null, i, os1);
      // Zero bind arguments: the query takes no parameters.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) os1[0]).intern(), 0);
      // Room rejects a blocking query while a suspending transaction is active on this thread.
      impl.database.assertNotSuspendingTransaction();
      // false means the cursor is not copied into memory first, and null means no cancellation
      // signal is used.
      Cursor cursor = DBUtil.query(impl.database, query, false, null);
      int columnIndexOrThrow;
      int columnIndexOrThrow1;
      List list;
      Throwable e;
      try {
        int i1 = 127 - KeyEvent.normalizeMetaState(0);
        Object[] os2 = new Object[1];
        decodeString(null, "", null, i1, os2);
        // getColumnIndexOrThrow throws IllegalArgumentException when the column is missing; the
        // catch then closes the cursor, releases the query and rethrows.
        columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os2[0]).intern());
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i2 = 128 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] os3 = new Object[1];
        decodeString(null, "", null, i2, os3);
        columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os3[0]).intern());
        // Presizes the list to the row count, so an empty result gives an empty list rather than
        // null.
        list = new ArrayList<>(cursor.getCount());
      } catch (Throwable e1) {
        e = e1;
        cursor.close();
        query.release();
        throw e;
      }
      int i1 = flowSeed + 75;
      flowStep = i1 % 128;
      // Reads rows until moveToNext returns false. Either column may be NULL, and that maps to a
      // null field in the model.
      while (true) {
        int i2 = i1 % 2;
        boolean moveToNext;
        try {
          moveToNext = cursor.moveToNext();
        } catch (Throwable e1) {
          e = e1;
          break;
        }
        if (!moveToNext) {
          // Normal exit: the cursor is closed and the query released before the list is returned.
          cursor.close();
          query.release();
          return list;
        }
        int i3 = flowStep + 81;
        flowSeed = i3 % 128;
        int i4 = i3 % 2;
        String string;
        l2: {
          try {
            if (!cursor.isNull(columnIndexOrThrow)) {
              string = cursor.getString(columnIndexOrThrow);
              break l2;
            }
          } catch (Throwable e1) {
            e = e1;
            break;
          }
          int i5 = flowStep + 87;
          flowSeed = i5 % 128;
          int i6 = i5 % 2;
          string = null;
        }
        String string1;
        l3: {
          l4: {
            try {
              if (cursor.isNull(columnIndexOrThrow1)) {
                break l4;
              }
              string1 = cursor.getString(columnIndexOrThrow1);
            } catch (Throwable e1) {
              e = e1;
              break;
            }
            int i5 = flowStep + 121;
            flowSeed = i5 % 128;
            int i6 = i5 % 2;
            break l3;
          }
          int i5 = flowStep + 41;
          flowSeed = i5 % 128;
          int i6 = i5 % 2;
          string1 = null;
        }
        try {
          list.add(new TemplateModel(string, string1));
        } catch (Throwable e1) {
          e = e1;
          break;
        }
        i1 = flowStep + 75;
        flowSeed = i1 % 128;
      }
      // Failure exit from the loop: the same cleanup runs, then the error is rethrown.
      cursor.close();
      query.release();
      throw e;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Decodes an obfuscated string (from bytes, chars or ints) into os[0].
  private static void decodeString(String s, String s1, int[] is, int i, Object[] os) {
    // The input is read backwards through the table. Each output char is table[input[len-1-k] - i]
    // minus the reflective offset on the char and int paths. The byte path uses that form or a
    // shifted one, depending on the counter's parity.
    try {
      Object o = s1;
      int i1 = decodeSeed + 83;
      decodeStep = i1 % 128;
      if (i1 % 2 != 0) {
        int i2 = 95 / 0;
        if (s1 != null) {
          o = s1.getBytes("");
        }
      } else if (s1 != null) {
        o = s1.getBytes("");
      }
      byte[] bs = (byte[]) o;
      char[] cs = (char[]) (s != null ? s.toCharArray() : s);
      CharCipherState state = new CharCipherState();
      char[] table = decodeTable;
      Throwable e;
      l1: {
        // Copies the table through a reflective per-character transform before any lookup is made.
        if (table != null) {
          int length = table.length;
          char[] cs1 = new char[length];
          for (int i2 = 0; i2 < length; i2++) {
            int i3 = decodeStep + 31;
            decodeSeed = i3 % 128;
            int i4 = i3 % 2;
            char c = table[i2];
            char charValue;
            try {
              Object[] os1 = {(int) c};
              Object o1 = ReflectionCache.cache.get(-985690610);
              if (o1 == null) {
                char c1 = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 42105);
                int i5 = 52 - (KeyEvent.getMaxKeyCode() >> 16);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Class cls = (Class) ReflectionCache.loadClass(c1,
                    i5,
                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2844);
                byte b = (byte) methodNameBytes[0];
                byte b1 = (byte) b;
                Object[] os2 = new Object[1];
                decodeName(b, b1, (byte) b1, os2);
                o1 = cls.getMethod((String) os2[0], int.class);
                ReflectionCache.cache.put(-985690610,
                    o1);
              }
              charValue = (Character) ((Method) o1).invoke(null, os1);
            } catch (Throwable e1) {
              e = e1;
              break l1;
            }
            cs1[i2] = charValue;
          }
          table = cs1;
        }
        int i2 = decodeKey;
        int intValue;
        try {
          Object[] os1 = {i2};
          Object o1 = ReflectionCache.cache.get(-353107609);
          if (o1 == null) {
            Class cls = (Class) ReflectionCache.loadClass((char) Drawable.resolveOpacity(0,
                0), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 31,
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 2244);
            byte[] bs1 = methodNameBytes;
            byte b = bs1[0];
            byte b1 = (byte) bs1[2];
            Object[] os2 = new Object[1];
            decodeName((byte) b, b1, (byte) b, os2);
            o1 = cls.getMethod((String) os2[0], int.class);
            ReflectionCache.cache.put(-353107609, o1);
          }
          // The offset applied to every output character comes from this call on decodeKey.
          intValue = (Integer) ((Method) o1).invoke(null, os1);
        } catch (Throwable e1) {
          e = e1;
          break l1;
        }
        // Both flags are set true in the static block and never reassigned in this class, so
        // decoding takes the byte path.
        if (useByteInput) {
          state.length = bs.length;
          char[] cs1 = new char[state.length];
          state.index = 0;
          int i3 = decodeStep + 69;
          decodeSeed = i3 % 128;
          int i4 = i3 % 2;
          // This loop has no increment of its own; state.index moves only through the reflective
          // step call on state.
          while (state.index < state.length) {
            int i5 = decodeSeed + 41;
            decodeStep = i5 % 128;
            if (i5 % 2 != 0) {
              cs1[state.index] = (char) (table[bs[(state.length >>> 1)
                  % state.index] >> i] >>> intValue);
              try {
                Object[] os1 = {state, state};
                Object o1 = ReflectionCache.cache.get(1051675494);
                if (o1 == null) {
                  long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                  Class cls = (Class) ReflectionCache.loadClass((char) (packedPositionForGroup
                      < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                      34 - ExpandableListView.getPackedPositionGroup(0L),
                      Color.rgb(0, 0, 0) + 16779052);
                  byte b = methodNameBytes[0];
                  byte b1 = (byte) b;
                  Object[] os2 = new Object[1];
                  decodeName(b1, (byte) (b1 + 4), (byte) b, os2);
                  o1 = cls.getMethod((String) os2[0], Object.class, Object.class);
                  ReflectionCache.cache.put(1051675494,
                      o1);
                }
                ((Method) o1).invoke(null, os1);
              } catch (Throwable e1) {
                e = e1;
                break l1;
              }
            } else {
              cs1[state.index] = (char) (table[bs[state.length - 1
                  - state.index] + i] - intValue);
              try {
                Object[] os1 = {state, state};
                Object o1 = ReflectionCache.cache.get(1051675494);
                if (o1 == null) {
                  Class cls = (Class) ReflectionCache.loadClass((char) TextUtils.getCapsMode("",
                      0, 0), 34 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                      1836 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                  byte b = methodNameBytes[0];
                  byte b1 = (byte) b;
                  Object[] os2 = new Object[1];
                  decodeName(b1, (byte) (b1 + 4), (byte) b, os2);
                  o1 = cls.getMethod((String) os2[0], Object.class, Object.class);
                  ReflectionCache.cache.put(1051675494,
                      o1);
                }
                ((Method) o1).invoke(null, os1);
              } catch (Throwable e1) {
                e = e1;
                break l1;
              }
            }
          }
          os[0] = new String(cs1);
          return;
        }
        if (useCharInput) {
          state.length = cs.length;
          char[] cs1 = new char[state.length];
          state.index = 0;
          while (state.index < state.length) {
            int i3 = decodeStep + 57;
            decodeSeed = i3 % 128;
            if (i3 % 2 == 0) {
              cs1[state.index] = (char) (table[cs[state.length + 1
                  << state.index] >>> i] * intValue);
              try {
                Object[] os1 = {state, state};
                Object o1 = ReflectionCache.cache.get(1051675494);
                if (o1 == null) {
                  Class cls = (Class) ReflectionCache.loadClass((char) View.resolveSizeAndState(0,
                      0, 0), KeyEvent.getDeadChar(0, 0) + 34,
                      (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1836);
                  byte b = methodNameBytes[0];
                  byte b1 = (byte) b;
                  Object[] os2 = new Object[1];
                  decodeName(b1, (byte) (b1 + 4), (byte) b, os2);
                  o1 = cls.getMethod((String) os2[0], Object.class, Object.class);
                  ReflectionCache.cache.put(1051675494,
                      o1);
                }
                ((Method) o1).invoke(null, os1);
              } catch (Throwable e1) {
                e = e1;
                break l1;
              }
            } else {
              cs1[state.index] = (char) (table[cs[state.length - 1
                  - state.index] - i] - intValue);
              try {
                Object[] os1 = {state, state};
                Object o1 = ReflectionCache.cache.get(1051675494);
                if (o1 == null) {
                  Class cls = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getLongPressTimeout()
                      >> 16), 33 - ImageFormat.getBitsPerPixel(0),
                      1836 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                  byte b = methodNameBytes[0];
                  byte b1 = (byte) b;
                  Object[] os2 = new Object[1];
                  decodeName(b1, (byte) (b1 + 4), (byte) b, os2);
                  o1 = cls.getMethod((String) os2[0], Object.class, Object.class);
                  ReflectionCache.cache.put(1051675494,
                      o1);
                }
                ((Method) o1).invoke(null, os1);
              } catch (Throwable e1) {
                e = e1;
                break l1;
              }
            }
          }
          os[0] = new String(cs1);
          return;
        }
        // Int-array path. For example, ints [5, 9] with i = 2 give table[7] minus the offset, then
        // table[3] minus the offset.
        state.length = is.length;
        char[] cs1 = new char[state.length];
        state.index = 0;
        while (state.index < state.length) {
          int i3 = decodeStep + 5;
          decodeSeed = i3 % 128;
          int i4 = i3 % 2;
          cs1[state.index] = (char) (table[is[state.length - 1 - state.index] - i]
              - intValue);
          // Unlike the other paths, this one advances the index itself.
          state.index++;
        }
        os[0] = new String(cs1);
        return;
      }
      // A reflective failure's cause is rethrown in preference to its wrapper, and sneakyThrow
      // lets checked ones pass through unchanged.
      Throwable cause = e.getCause();
      if (cause != null) {
        throw cause;
      }
      throw e;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final TemplateModel getTemplate() {
    try {
      View.MeasureSpec.getSize(0);
      int i = 127 - Color.red(0);
      Object[] os = new Object[1];
      String s = null;
      TemplateModel model = null;
      decodeString(null, "",
          null, i, os);
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 0);
      database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(database, query, false, null);
      l1: {
        Throwable e;
        l2: {
          int columnIndexOrThrow;
          int columnIndexOrThrow1;
          try {
            int i1 = 127 - View.MeasureSpec.getMode(0);
            Object[] os1 = new Object[1];
            decodeString(null, "", null, i1, os1);
            columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os1[0]).intern());
            int i2 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127;
            Object[] os2 = new Object[1];
            decodeString(null, "", null, i2, os2);
            columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os2[0]).intern());
            // With no rows, model stays null and control jumps to the normal cleanup.
            if (!cursor.moveToFirst()) {
              break l1;
            }
          } catch (Throwable e1) {
            e = e1;
            break l2;
          }
          int i1 = flowStep + 91;
          flowSeed = i1 % 128;
          int i2 = i1 % 2;
          String string;
          l3: {
            l4: {
              try {
                if (cursor.isNull(columnIndexOrThrow)) {
                  break l4;
                }
                string = cursor.getString(columnIndexOrThrow);
              } catch (Throwable e1) {
                e = e1;
                break l2;
              }
              int i3 = flowStep + 31;
              flowSeed = i3 % 128;
              int i4 = i3 % 2;
              break l3;
            }
            int i3 = flowStep + 9;
            flowSeed = i3 % 128;
            if (i3 % 2 == 0) {
              try {
                int i4 = 74 / 0;
              } catch (Throwable e1) {
                e = e1;
                break l2;
              }
            }
            try {
              string = null;
            } catch (Throwable e1) {
              e = e1;
              break l2;
            }
          }
          l5: {
            try {
              if (!cursor.isNull(columnIndexOrThrow1)) {
                // s was initialised to null, so a NULL second column simply leaves it null.
                s = cursor.getString(columnIndexOrThrow1);
                break l5;
              }
            } catch (Throwable e1) {
              e = e1;
              break l2;
            }
            int i3 = flowStep + 43;
            flowSeed = i3 % 128;
            int i4 = i3 % 2;
          }
          try {
            // Built from the first row only; break l1 then skips the error cleanup and goes to the
            // normal one.
            model = new TemplateModel(string, s);
            break l1;
          } catch (Throwable e1) {
            e = e1;
          }
        }
        // Error exit: the cursor and query are still released before rethrowing.
        cursor.close();
        query.release();
        throw e;
      }
      cursor.close();
      query.release();
      return model;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns an empty list: this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    int i = flowSeed + 57;
    flowStep = i % 128;
    int i1 = i % 2;
    List list = Collections.emptyList();
    int i2 = flowStep + 3;
    flowSeed = i2 % 128;
    if (i2 % 2 == 0) {
      int i3 = 10 / 0;
    }
    return list;
  }

  @Override
  public final List<TemplateModel> getAll() {
    // Passes this in a one-element array, because the work is done by the static queryAll.
    return (List) dispatchGetAll(new Object[]{this}, -955567329, 955567329, System.identityHashCode(this));
  }

  // Builds a reflective method name from methodNameBytes.
  private static void decodeName(short s, short s1, int i, Object[] os) {
    byte[] bs = methodNameBytes;
    // The first byte is 107 + 2*s1 and the length is 1 - 3*i. Each later byte subtracts the next
    // source byte, read from offset 5 - 3*s onward.
    int i1 = s1 * 2 + 107;
    int i2 = 5 - s * 3;
    int i3 = 1 - i * 3;
    byte[] bs1 = new byte[i3];
    int i4;
    // With no source array, the start offset moves up by one and the first byte drops by the
    // original start offset.
    if (bs == null) {
      int i5 = i2;
      i5++;
      i4 = 0;
      i1 = -i2 + i1;
      i2 = i5;
    } else {
      i4 = 0;
    }
    while (true) {
      int i5 = i4 + 1;
      // The cast keeps the low 8 bits, so the running value wraps instead of overflowing the byte.
      bs1[i4] = (byte) i1;
      if (i5 == i3) {
        os[0] = new String(bs1, 0);
        return;
      }
      byte b = bs[i2];
      i2++;
      i4 = i5;
      i1 = -b + i1;
    }
  }

  static void initNameBytes() {
    methodNameBytes = new byte[]{};
    nameSeed = 246;
  }

  /**
   * Lets checked throwables escape methods that do not declare them; callers write throw
   * sneakyThrow(e) so the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
