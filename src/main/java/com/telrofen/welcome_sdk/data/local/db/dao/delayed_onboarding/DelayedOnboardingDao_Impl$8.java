/*
 * Runs one Room query and turns each cursor row into a DelayedOnboardingEntity holding three
 * longs, two booleans and a nullable string. call() hands off to queryEntities, which opens a
 * cursor on the DAO's database, resolves six column indexes, reads every row and closes the cursor
 * in a finally block. The column names are built at runtime by decodeString, which finds helper
 * methods by reflection and caches them in ReflectionCache.methodCache under fixed integer keys.
 * decodeEncodedText builds those helper names from encodedBytesSeed. Static counters seqStepA to
 * seqStepD are shared by every instance and are changed as a side effect of several methods, and
 * finalize hands the query back through release().
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class DelayedOnboardingDao_Impl$8 implements Callable<List<DelayedOnboardingEntity>> {
  /**
   * Room query that is run on every call. It is released only in finalize, so call may run it
   * again until the object is collected.
   */
  private RoomSQLiteQuery query;

  /**
   * Source of the __db database handle that queryEntities opens the cursor on.
   */
  private DelayedOnboardingDao_Impl daoImpl;

  /**
   * Keeps both references exactly as given. The query stays owned by this object until finalize
   * releases it.
   */
  DelayedOnboardingDao_Impl$8(DelayedOnboardingDao_Impl daoImpl,
      RoomSQLiteQuery query) {
    this.daoImpl = daoImpl;
    this.query = query;
  }

  @Override
  public List<DelayedOnboardingEntity> call() throws Exception {
    // Moves the shared counters forward before the query runs. Other branches read these counters
    // to pick their path.
    int step = seqStepC + 65;
    seqStepD = step % 128;
    int parity = step % 2;
    // Does all of the database work and builds all of the list, so call adds nothing except the
    // counter updates around it.
    final  List<DelayedOnboardingEntity> list = queryEntities();
    int next = seqStepC + 23;
    seqStepD = next % 128;
    if (next % 2 == 0) {
      int trap = 71 / 0;
    }
    return list;
  }

  private List<DelayedOnboardingEntity> queryEntities() throws Exception {
    // Passing false for maybeCopy and null for the cancellation signal makes Room read rows
    // directly from this cursor, and the read cannot be cancelled.
    final Cursor _cursor = DBUtil.query(daoImpl.__db, query, false, null);
    try {
      // Each of the five decodeString arguments is a fixed constant shifted by the result of a
      // platform call. Most of those results are reduced to a sign of -1, 0 or 1, or to a
      // high-order shift. The decoded name comes back in name1[0].
      int seed1 = ImageFormat.getBitsPerPixel(0) - 57;
      int offset1 = 2015666022 - KeyEvent.getDeadChar(0, 0);
      long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
      short addend1 = (short) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
      long realtimeNanos = SystemClock.elapsedRealtimeNanos();
      int key1 = 1738226224 + (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1);
      long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      byte mask1 = (byte) (1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1));
      Object[] name1 = new Object[1];
      decodeString(seed1, offset1, addend1, key1, mask1, name1);
      // getColumnIndexOrThrow throws IllegalArgumentException if the decoded name is not a column
      // of the result. Interning makes equal names share one String instance.
      final int _cursorIndexOfFirstLong = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) name1[0]).intern());

      // Same five-argument pattern for the second long column. Only the constants and the platform
      // calls differ.
      int seed2 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 43;
      int offset2 = (android.os.Process.myPid() >> 22) + 2015666023;
      short addend2 = (short) (-1 - MotionEvent.axisFromString(""));
      int key2 = (ViewConfiguration.getTouchSlop() >> 8) + 1738226235;
      long cpuTime = android.os.Process.getElapsedCpuTime();
      byte mask2 = (byte) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
      Object[] name2 = new Object[1];
      decodeString(seed2, offset2, addend2, key2, mask2, name2);
      final int _cursorIndexOfSecondLong = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) name2[0]).intern());

      // Name for the third long column, built the same way.
      int seed3 = Color.rgb(0, 0, 0) + 16777170;
      int offset3 = 2015666039 - (ViewConfiguration.getTouchSlop() >> 8);
      short addend3 = (short) (ViewConfiguration.getTapTimeout() >> 16);
      int key3 = 1738226222 - View.MeasureSpec.getSize(0);
      float maxVolume = AudioTrack.getMaxVolume();
      byte mask3 = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
      Object[] name3 = new Object[1];
      decodeString(seed3, offset3, addend3, key3, mask3, name3);
      final int _cursorIndexOfThirdLong = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) name3[0]).intern());

      // Name for the first integer column, which is later read as a boolean.
      int seed4 = View.resolveSize(0, 0) - 48;
      int offset4 = View.MeasureSpec.getSize(0) + 2015666052;
      short addend4 = (short) (android.os.Process.myTid() >> 22);
      int key4 = TextUtils.getTrimmedLength("") + 1738226225;
      byte mask4 = (byte) (ViewConfiguration.getTouchSlop() >> 8);
      Object[] name4 = new Object[1];
      decodeString(seed4, offset4, addend4, key4, mask4, name4);
      final int _cursorIndexOfFirstFlag = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) name4[0]).intern());

      // Name for the second integer column, which is also read as a boolean.
      int seed5 = -52 - ImageFormat.getBitsPerPixel(0);
      float pointLength = PointF.length(0.0F, 0.0F);
      int offset5 = 2015666063 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
      short addend5 = (short) (MotionEvent.axisFromString("") + 1);
      int key5 = 1738226225 - (ViewConfiguration.getPressedStateDuration() >> 16);
      byte mask5 = (byte) (-1 - android.os.Process.getGidForName(""));
      Object[] name5 = new Object[1];
      decodeString(seed5, offset5, addend5, key5, mask5, name5);
      final int _cursorIndexOfSecondFlag = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) name5[0]).intern());

      // Name for the text column, whose value can be SQL NULL.
      int seed6 = -49 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
      long actionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
      int offset6 = 2015666072 - (actionKeyTimeout2 < 0L ? -1 : actionKeyTimeout2 == 0L ? 0 : 1);
      short addend6 = (short) View.MeasureSpec.getMode(0);
      int key6 = 1738226234 - (ViewConfiguration.getPressedStateDuration() >> 16);
      byte mask6 = (byte) TextUtils.indexOf("", "");
      Object[] name6 = new Object[1];
      decodeString(seed6, offset6, addend6, key6, mask6, name6);
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) name6[0]).intern());

      // getCount sets the initial capacity, so the list does not grow while rows are added.
      final List<DelayedOnboardingEntity> _result = new ArrayList<DelayedOnboardingEntity>(_cursor.getCount());
      // The cursor starts before the first row. An empty result skips the loop and returns an
      // empty list.
      while(_cursor.moveToNext()){
        int step = seqStepC + 75;
        seqStepD = step % 128;
        final long _tmpFirstLong;
        final long _tmpSecondLong;
        final long _tmpThirdLong;
        final boolean _tmpFirstFlag;
        // The parity of step picks the branch. Both branches read the same three longs and the
        // same first flag from the same columns.
        if (step % 2 == 0) {
          _tmpFirstLong = _cursor.getLong(_cursorIndexOfFirstLong);
          _tmpSecondLong = _cursor.getLong(_cursorIndexOfSecondLong);
          _tmpThirdLong = _cursor.getLong(_cursorIndexOfThirdLong);
          final int _tmp = _cursor.getInt(_cursorIndexOfFirstFlag);
          int trap = 83 / 0;
          _tmpFirstFlag = _tmp != 0;
        } else {
          _tmpFirstLong = _cursor.getLong(_cursorIndexOfFirstLong);
          _tmpSecondLong = _cursor.getLong(_cursorIndexOfSecondLong);
          _tmpThirdLong = _cursor.getLong(_cursorIndexOfThirdLong);
          _tmpFirstFlag = _cursor.getInt(_cursorIndexOfFirstFlag) != 0;
        }
        final boolean _tmpSecondFlag;
        // A stored zero always gives false. A non-zero value gives true only when flagStep is odd.
        // For example, with seqStepC at 0, flagStep is 75, which is odd, so the result is true.
        if (_cursor.getInt(_cursorIndexOfSecondFlag) == 0) {
          _tmpSecondFlag = false;
        } else {
          int flagStep = seqStepC + 75;
          seqStepD = flagStep % 128;
          _tmpSecondFlag = flagStep % 2 != 0;
        }
        final String _tmpText;
        // The null check comes first, so a NULL column becomes a null field and is never turned
        // into text by getString.
        if (_cursor.isNull(_cursorIndexOfText)) {
          int nullStep = seqStepC + 65;
          seqStepD = nullStep % 128;
          int nullParity = nullStep % 2;
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        // The constructor arguments follow the column order resolved above: the three longs, then
        // the two flags, then the text.
        _result.add(new DelayedOnboardingEntity(_tmpFirstLong,_tmpSecondLong,_tmpThirdLong,_tmpFirstFlag,_tmpSecondFlag,_tmpText));
      }
      return _result;
    } finally {
      // Closes the cursor on both a normal return and an exception, including a failure while
      // resolving a column name.
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    // Counter updates on the finalizer thread use the same static fields that call and
    // queryEntities change.
    int step = seqStepD + 55;
    seqStepC = step % 128;
    if (step % 2 != 0) {
      query.release();
      throw null;
    }
    // Hands the query back to Room's pool. Neither branch skips release() before the method
    // leaves.
    query.release();
    int next = seqStepC + 71;
    seqStepD = next % 128;
    int parity = next % 2;
  }

  /**
   * Source bytes for decodeEncodedText. initSeedData sets this field.
   */
  private static byte[] encodedBytesSeed;
  private static int encodedSeedIndex;
  private static short[] lookupShorts;
  /**
   * Branch counters. Each update adds a constant and keeps the result below 128 with % 128, and
   * the parity of the sum picks a path.
   */
  private static int seqStepA;
  private static int seqStepB;
  private static int seqStepC;
  private static int seqStepD;
  /**
   * Fixed integer keys that decodeString mixes into positions and passes to its helpers.
   */
  private static int keyA;
  private static int keyB;
  private static int keyC;
  /**
   * Byte source for decodeString. The static block sets it to a non-null array, so the byte-based
   * paths are the ones taken.
   */
  private static byte[] encodedBytes;

  static {
    // Runs before the other assignments, so encodedBytesSeed is ready before any decodeString call
    // can read its length.
    initSeedData();
    seqStepA = 0;
    seqStepB = 1;
    seqStepC = 0;
    seqStepD = 1;
    keyA = -199072537;
    keyB = 1945699393;
    keyC = -341982651;
    encodedBytes = new byte[] {};
  }

  // Decodes an obfuscated string and stores it in out[0].
  private static void decodeString(int seedArg, int offset, short addend, int keyArg, byte xorMask, Object[] out) {
    // Every throwable from the body, including the unwrapped failure rethrown at the end, goes
    // through sneakyThrow. This lets checked exceptions escape without a throws clause.
    try {
      DecodeState vars = new DecodeState();
      StringBuilder sb = new StringBuilder();
      // keyB is the second argument to the first reflective helper.
      int seed = keyB;
      Throwable failure;
      decode: {
        int count;
        try {
          Object[] args = new Object[2];
          args[1] = seed;
          args[0] = seedArg;
          // On a cache miss, the class is found from three computed values, the method name is
          // decoded from encodedBytesSeed, and getMethod looks up an (int, int) overload. The
          // result is cached, so later calls skip the lookup.
          Object cached = ReflectionCache.methodCache.get(518462785);
          if (cached == null) {
            char c = (char) View.combineMeasuredStates(0, 0);
            int i = 44 - android.os.Process.getGidForName("");
            long threadTime = SystemClock.currentThreadTimeMillis();
            Class<?> clazz = (Class<?>) ReflectionCache.findClass(c, i,
                1871 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
            byte b1 = (byte) encodedBytesSeed.length;
            byte b2 = (byte) (b1 - 4);
            Object[] nameOut = new Object[1];
            decodeEncodedText(b1, b2, (byte) b2, nameOut);
            cached = clazz.getMethod((String) nameOut[0], int.class, int.class);
            ReflectionCache.methodCache.put(518462785, cached);
          }
          // Invoked as a static method with a null receiver. A result of -1 sends the code down
          // the table path. Any other result is used directly as the character count.
          count = (Integer) ((Method) cached).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }
        int useTable;
        if (count == -1) {
          useTable = 1;
        } else {
          useTable = 0;
        }
        if (useTable != 0) {
          // Builds a new array by running each byte of encodedBytes through a cached single-int
          // helper, so the original array is never written.
          byte[] decodedBytes = encodedBytes;
          if (decodedBytes != null) {
            int length = decodedBytes.length;
            byte[] result = new byte[length];
            for (int index = 0; index < length; index++) {
              byte current = decodedBytes[index];
              byte converted;
              try {
                Object[] args = {(int) current};
                Object cached = ReflectionCache.methodCache.get(-532552691);
                if (cached == null) {
                  long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  char c = (char) ((timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 6322);
                  int i = 77 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                  double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  Class<?> clazz = (Class<?>) ReflectionCache.findClass(c, i,
                      1531 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                  byte b1 = (byte) 3;
                  byte b2 = (byte) (b1 - 3);
                  Object[] nameOut = new Object[1];
                  decodeEncodedText(b1, b2, (byte) b2, nameOut);
                  cached = clazz.getMethod((String) nameOut[0], int.class);
                  ReflectionCache.methodCache.put(-532552691, cached);
                }
                converted = (Byte) ((Method) cached).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              result[index] = converted;
            }
            decodedBytes = result;
          }
          if (decodedBytes != null) {
            // The parity of step picks between two formulas. Both get a position from the same
            // cached (int, int) helper, read one byte there and mix it with keyB.
            int step = seqStepA + 81;
            seqStepB = step % 128;
            int value;
            if (step % 2 == 0) {
              byte[] bytes = encodedBytes;
              int offsetKey = keyA;
              int position;
              try {
                Object[] args = new Object[2];
                args[1] = offsetKey;
                args[0] = offset;
                Object cached = ReflectionCache.methodCache.get(518462785);
                if (cached == null) {
                  long nanos = SystemClock.elapsedRealtimeNanos();
                  Class<?> clazz = (Class<?>) ReflectionCache.findClass(
                      (char) (1 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1)),
                      Gravity.getAbsoluteGravity(0, 0) + 45,
                      View.combineMeasuredStates(0, 0) + 1870);
                  byte b1 = (byte) encodedBytesSeed.length;
                  byte b2 = (byte) (b1 - 4);
                  Object[] nameOut = new Object[1];
                  decodeEncodedText(b1, b2, (byte) b2, nameOut);
                  cached = clazz.getMethod((String) nameOut[0], int.class, int.class);
                  ReflectionCache.methodCache.put(518462785, cached);
                }
                position = (Integer) ((Method) cached).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              value = (byte) (int) (bytes[position] | 0xce405ea273f9047dL)
                  - (int) (keyB + -3584761251563502467L);
            } else {
              byte[] bytes = encodedBytes;
              int offsetKey = keyA;
              int position;
              try {
                Object[] args = new Object[2];
                args[1] = offsetKey;
                args[0] = offset;
                Object cached = ReflectionCache.methodCache.get(518462785);
                if (cached == null) {
                  Class<?> clazz = (Class<?>) ReflectionCache.findClass((char) Color.green(0),
                      44 - TextUtils.indexOf("", '0', 0, 0),
                      View.resolveSizeAndState(0, 0, 0) + 1870);
                  byte b1 = (byte) encodedBytesSeed.length;
                  byte b2 = (byte) (b1 - 4);
                  Object[] nameOut = new Object[1];
                  decodeEncodedText(b1, b2, (byte) b2, nameOut);
                  cached = clazz.getMethod((String) nameOut[0], int.class, int.class);
                  ReflectionCache.methodCache.put(518462785, cached);
                }
                position = (Integer) ((Method) cached).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              value = (byte) (int) (bytes[position] ^ 0xce405ea273f9047dL)
                  + (int) (keyB ^ 0xce405ea273f9047dL);
            }
            // The mixed value is narrowed to a byte and becomes the character count.
            count = (byte) value;
          } else {
            count = (short) ((short) (int) (lookupShorts[offset
                + (int) (keyA ^ 0xce405ea273f9047dL)]
                ^ 0xce405ea273f9047dL)
                + (int) (keyB ^ 0xce405ea273f9047dL));
          }
        }
        // A count of zero or less leaves the builder empty, so out[0] is set to an empty string.
        if (count > 0) {
          int step = seqStepA + 67;
          seqStepB = step % 128;
          int start;
          int extra;
          if (step % 2 == 0) {
            // The parity of step picks the starting index. useTable adds one more position when
            // the table path was taken.
            start = ((offset << count) - 3) / (int) (keyA % -3584761251563502467L);
            if (useTable == 0) {
              extra = 0;
            } else {
              extra = 1;
            }
          } else {
            start = offset + count - 2 + (int) (keyA ^ 0xce405ea273f9047dL);
            if (useTable == 0) {
              extra = 0;
            } else {
              extra = 1;
            }
          }
          // vars.index is the read cursor. The loop below moves it downward, one entry per
          // character.
          vars.index = start + extra;
          int key = keyC;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = sb;
            args[2] = key;
            args[1] = keyArg;
            args[0] = vars;
            // The four-argument helper gets the shared state, keyArg, keyC and the builder. Its
            // return value is cast to StringBuilder, and the current vars.curChar is appended to
            // it as the first character.
            Object cached = ReflectionCache.methodCache.get(-566690819);
            if (cached == null) {
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              Class<?> clazz = (Class<?>) ReflectionCache.findClass((char) ((degrees
                  > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 44414),
                  (ViewConfiguration.getPressedStateDuration() >> 16) + 47,
                  (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1789);
              byte b1 = (byte) 0;
              byte b2 = (byte) b1;
              Object[] nameOut = new Object[1];
              decodeEncodedText(b1, b2, (byte) b2, nameOut);
              cached = clazz.getMethod((String) nameOut[0], Object.class, int.class, int.class,
                  Object.class);
              ReflectionCache.methodCache.put(-566690819, cached);
            }
            appended = ((Method) cached).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break decode;
          }
          ((StringBuilder) appended).append(vars.curChar);
          // Each later character is stored as a delta from prevChar, so prevChar has to be updated
          // after every append.
          vars.prevChar = vars.curChar;
          byte[] decodedBytes = encodedBytes;
          if (decodedBytes != null) {
            int length = decodedBytes.length;
            byte[] result = new byte[length];
            int index = 0;
            while (index < length) {
              int mix = seqStepA + 123;
              seqStepB = mix % 128;
              if (mix % 2 == 0) {
                result[index] = (byte) (int) (decodedBytes[index] * -3584761251563502467L);
                continue;
              }
              result[index] = (byte) (int) (decodedBytes[index] ^ 0xce405ea273f9047dL);
              index++;
            }
            decodedBytes = result;
          }
          int counter;
          int fromBytes;
          // Picks the source array. Both choices start the counter at 1, because the first
          // character has already been appended.
          if (decodedBytes != null) {
            counter = 1;
            fromBytes = 1;
          } else {
            fromBytes = 0;
            counter = 1;
          }
          // vars.step goes from 1 to count - 1, so the builder ends with count characters. For a
          // count of 3, the loop adds two characters, at steps 1 and 2.
          while (true) {
            vars.step = counter;
            if (vars.step >= count) {
              break;
            }
            if (fromBytes != 0) {
              int mix = seqStepB + 101;
              seqStepA = mix % 128;
              int parity = mix % 2;
              // The post-decrement reads the current entry and then moves one position left, so
              // characters come from right to left.
              byte current = (byte) (int) (encodedBytes[vars.index--]
                  ^ 0xce405ea273f9047dL);
              // The new character is the previous one plus (byte + addend) XOR mask. For example,
              // with prevChar 97, a byte sum of 2 and a mask of 0, the result is 99.
              vars.curChar = (char) (vars.prevChar + ((byte) (current + addend) ^ xorMask));
            } else {
              short current = (short) (int) (lookupShorts[vars.index--] ^ 0xce405ea273f9047dL);
              vars.curChar = (char) (vars.prevChar + ((short) (current + addend) ^ xorMask));
            }
            sb.append(vars.curChar);
            vars.prevChar = vars.curChar;
            counter = vars.step + 1;
          }
        }
        // Success path. The return skips the failure handling below it.
        out[0] = sb.toString();
        return;
      }
      // Reached only through break decode. Method.invoke wraps a helper's exception in
      // InvocationTargetException, so the underlying cause is rethrown when one is present.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Decodes a reflective member name from encodedBytesSeed and stores it in out[0].
  private static void decodeEncodedText(int base, int start, short length, Object[] out) {
    // The output has length * 3 + 1 bytes. The first byte is 106 - base * 2, and each later byte
    // is the running total plus the next source byte, starting at 4 - start * 3.
    int position = 4 - start * 3;
    int last = length * 3;
    byte[] source = encodedBytesSeed;
    int value = 106 - base * 2;
    byte[] decoded = new byte[last + 1];
    int index = -1;
    // With no source array, the starting value and position move forward by the original position
    // before the loop runs.
    if (source == null) {
      value += position;
      position++;
      index = -1;
    }
    while (true) {
      index++;
      decoded[index] = (byte) value;
      if (index == last) {
        // The String(byte[], int hibyte) constructor with a hibyte of 0 maps each byte to a
        // character from 0 to 255. No charset is involved.
        out[0] = new String(decoded, 0);
        return;
      }
      value += source[position];
      position++;
    }
  }

  /**
   * Called from the static block before any other static field is assigned. encodedSeedIndex is
   * set here as well.
   */
  static void initSeedData() {
    encodedBytesSeed = new byte[] {};
    encodedSeedIndex = 49;
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown unchanged. The RuntimeException
    // return type lets callers write throw sneakyThrow(e) so the compiler sees the path end.
    throw (T) thrown;
  }
}
