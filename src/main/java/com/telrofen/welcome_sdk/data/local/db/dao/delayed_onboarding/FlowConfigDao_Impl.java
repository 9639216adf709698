/*
 * Implements the Room data access object for flow configuration rows and their related
 * delayed-onboarding rows. It exposes an insert, a delete-all and a lookup by id as RxJava Single,
 * Completable and Maybe sources. Each source wraps a Callable that does its database work inside a
 * transaction, and that work runs only on subscription. The lookup collects the matching flow ids
 * into a LongSparseArray and passes it to fillDelayedOnboarding, which queries the related rows in
 * batches and fills the map before the first flow row becomes a combined result. SQL text and
 * column names are rebuilt at run time by the decryptString helpers, which call helper methods
 * found by reflection and cached in ReflectionCache.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CharCipherState;
import com.telrofen.welcome_sdk.LongCipherState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.ShortCipherState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FlowConfigDao_Impl implements FlowConfigDao {
  /**
   * Step table read by decodeBytes; the static block replaces the null default through initTables
   * before any decode in this class can run.
   */
  private static byte[] encodedBytes = null;
  private static int bytesOffset = 0;
  /**
   * stateA, stateB, indexA and indexB are counters that methods update as a sum modulo 128 on
   * entry and exit; the parity of those sums selects between branches.
   */
  private static int stateA;
  private static int stateB;
  private static int indexA;
  private static int indexB;
  /**
   * keyLong, keyInt and keyChar are each XORed with one fixed long inside decryptString to give
   * the values mixed into every output character, so changing any of them changes every string
   * this class rebuilds.
   */
  private static long keyLong;
  private static int keyInt;
  private static char keyChar;

  /**
   * Shared with the anonymous callables, which reach it through the enclosing instance for
   * transactions and queries.
   */
  final RoomDatabase database;

  /**
   * Compiles the insert SQL once and binds each entity; insert uses it inside its own transaction.
   */
  final EntityInsertionAdapter<FlowConfigEntity> insertionAdapter;

  /**
   * Reusable compiled delete statement; every acquire must be matched by a release so Room can
   * hand the statement out again.
   */
  final SharedSQLiteStatement deleteAllStatement;

  static {
    // Runs first so encodedBytes is set before any later static code can decode with it.
    initTables();
    stateA = 0;
    stateB = 1;
    indexA = 0;
    indexB = 1;
    keyLong = 298189289073208590L;
    keyInt = 1617875562;
    keyChar = '\ud26a';
  }

  /**
   * Builds the Completable behind deleteAll; os[0] must hold the FlowConfigDao_Impl instance and
   * the three int arguments are not read. Completable.fromCallable defers the Callable, so the
   * database is untouched until something subscribes, and each subscription runs the delete again.
   */
  public static Object deleteAllCompletable(Object[] os, int i, int i1, int i2) {
    FlowConfigDao_Impl impl = (FlowConfigDao_Impl) os[0];
    Completable completable = Completable.fromCallable(new Callable() {
      private static int stateA = 1;
      private static int stateB;

      @Override
      public Object call() throws Exception {
        int i = stateA + 55;
        stateB = i % 128;
        int i1 = i % 2;
        // The Completable completes when this returns, and fromCallable turns any exception from
        // the delete into an error signal.
        Void result = deleteAllRows();
        int i2 = stateA + 47;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
          ((Object) null).hashCode();
          throw null;
        }
        return result;
      }

      private Void deleteAllRows() throws Exception {
        int i = stateB + 89;
        stateA = i % 128;
        int i1 = i % 2;
        // The statement is acquired before the transaction and released in the finally block, so
        // it returns to Room even when the update throws.
        SupportSQLiteStatement statement = impl.deleteAllStatement.acquire();
        impl.database.beginTransaction();
        try {
          // The count of affected rows that executeUpdateDelete returns is discarded.
          statement.executeUpdateDelete();
          impl.database.setTransactionSuccessful();
        } finally {
          // Ending without setTransactionSuccessful rolls the delete back, which is the path taken
          // when executeUpdateDelete throws.
          impl.database.endTransaction();
          impl.deleteAllStatement.release(statement);
        }
        int i2 = stateB + 55;
        stateA = i2 % 128;
        if (i2 % 2 == 0) {
          ((Object) null).hashCode();
          throw null;
        }
        return null;
      }
    });
    int i3 = indexA + 31;
    indexB = i3 % 128;
    int i4 = i3 % 2;
    return completable;
  }

  /**
   * Stores the database and builds the insertion adapter and the delete statement once, so each
   * DAO instance reuses the same compiled SQL for every call.
   */
  public FlowConfigDao_Impl(RoomDatabase roomDatabase) {
    this.database = roomDatabase;
    // Room calls createQuery to compile the insert SQL and calls bind to fill its placeholders for
    // each entity.
    this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
      private static byte[] encodedBytes = null;
      private static int bytesOffset;
      private static int stateA;
      private static int stateB;
      private static int indexA;
      private static int indexB;
      private static long keyLong;
      private static int keyInt;
      private static char keyChar;

      static {
        // This anonymous class keeps its own table and keys, separate from the outer class's, so
        // its decryptString and decodeBytes read only these values.
        bytesOffset = 0;
        initTables();
        stateA = 0;
        stateB = 1;
        indexA = 0;
        indexB = 1;
        // keyLong differs from the outer class value while keyInt and keyChar match it, so the two
        // decryptString copies give different output for the same input.
        keyLong = 5793028108780815632L;
        keyInt = 1617875562;
        keyChar = '\ud26a';
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object entity) {
        int i = indexB + 81;
        indexA = i % 128;
        int i1 = i % 2;
        // Room passes entities as Object, so the cast needs this adapter to be given only
        // FlowConfigEntity values.
        bindEntity(statement, (FlowConfigEntity) entity);
        int i2 = indexA + 113;
        indexB = i2 % 128;
        if (i2 % 2 == 0) {
          throw null;
        }
      }

      @Override
      public String createQuery() {
        int i = indexA + 121;
        indexB = i % 128;
        int i1 = i % 2;
        // Both values come from framework calls with fixed arguments: getSize(0) is 0 and
        // getBitsPerPixel on format 0 is -1, so mask is 22947 and delta is 0.
        char mask = (char) (View.MeasureSpec.getSize(0) + 22947);
        int delta = ImageFormat.getBitsPerPixel(0) + 1;
        Object[] os2 = new Object[1];
        decryptString("", "", mask, "", delta, os2);
        // intern returns the canonical String instance, so every compilation of this SQL shares
        // one copy of the text.
        String query = ((String) os2[0]).intern();
        int i3 = indexA + 33;
        indexB = i3 % 128;
        if (i3 % 2 == 0) {
          throw null;
        }
        return query;
      }

      private static void bindEntity(SupportSQLiteStatement statement, FlowConfigEntity entity) {
        int i = indexB + 47;
        indexA = i % 128;
        int i1 = i % 2;
        // Placeholder 1 takes the id and placeholder 2 the config value; this order must match the
        // column order of the SQL from createQuery.
        statement.bindLong(1, entity.getId());
        // getConfigValue is reached through a static dispatcher that takes the entity inside an
        // array; it is called twice, once for the null test and once for the bind.
        if ((String) FlowConfigEntity.getConfigValue(new Object[]{entity}, 1751413858, -1751413858,
            System.identityHashCode(entity)) == null) {
          int i2 = indexA + 103;
          indexB = i2 % 128;
          int i3 = i2 % 2;
          // A null config value is stored as SQL NULL, because bindString does not take null.
          statement.bindNull(2);
          return;
        }
        statement.bindString(2, (String) FlowConfigEntity.getConfigValue(new Object[]{entity}, 1751413858, -1751413858,
            System.identityHashCode(entity)));
      }

      // Rebuilds a string from data with a keyed character stream. Seed and key are copied so the
      // caller's strings stay untouched. The first seed char is XORed with mask and the third key
      // char is raised by delta. Each data char is then combined with a fresh stream char made by
      // three reflective helpers that share one CharCipherState. The result goes into out[0]
      // rather than being returned, and any Throwable is rethrown through sneakyThrow.
      private static void decryptString(String seed, String data, char mask, String key, int delta, Object[] out) {
        try {
          int i1 = stateA + 119;
          stateB = i1 % 128;
          int i2 = i1 % 2;
          // Null inputs stay null here, so a null seed, key or data fails with a
          // NullPointerException when its length is read below.
          char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
          Object chars;
          if (data != null) {
            int i3 = stateB + 61;
            stateA = i3 % 128;
            if (i3 % 2 != 0) {
              data.toCharArray();
              ((Object) null).hashCode();
              throw null;
            }
            chars = data.toCharArray();
          } else {
            chars = data;
          }
          char[] dataChars = (char[]) chars;
          char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
          CharCipherState state = new CharCipherState();
          int seedLength = seedChars.length;
          // The seed copy needs at least one element and the key copy at least three, or the mask
          // and delta updates below throw ArrayIndexOutOfBoundsException.
          char[] seedCopy = new char[seedLength];
          int keyLength = keyChars.length;
          char[] keyCopy = new char[keyLength];
          System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
          System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
          seedCopy[0] ^= mask;
          keyCopy[2] += (char) delta;
          int dataLength = dataChars.length;
          char[] result = new char[dataLength];
          // state.index drives the loop and is also read by the helpers, so it must start at 0
          // before the first character.
          state.index = 0;
          int i3 = stateA + 79;
          stateB = i3 % 128;
          int i4 = i3 % 2;
          while (state.index < dataLength) {
            int i5 = stateB + 81;
            stateA = i5 % 128;
            int i6 = i5 % 2;
            Throwable e;
            failed: {
              int readIndex;
              int writeIndex;
              try {
                Object[] args = {state};
                // Each helper Method is looked up once and cached in ReflectionCache.methods under
                // a fixed int key, so later characters and later calls skip the class load and
                // getMethod. The outer decryptString uses the same keys, so both copies share
                // these cached Methods.
                Object method = ReflectionCache.methods.get(-1061146696);
                if (method == null) {
                  // The class comes from ReflectionCache.loadClass with three arguments built from
                  // framework calls, and the method name comes from decodeBytes.
                  Class cls = (Class) ReflectionCache.loadClass((char) (android.os.Process.myPid() >> 22),
                      46 - ExpandableListView.getPackedPositionType(0L),
                      (ViewConfiguration.getTapTimeout() >> 16) + 2072);
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  Object[] name = new Object[1];
                  decodeBytes(b, b1, (byte) b1, name);
                  method = cls.getMethod((String) name[0], Object.class);
                  ReflectionCache.methods.put(-1061146696, method);
                }
                // readIndex picks the key char used in this step and indexes keyCopy, so the
                // helper must return a value below the key length.
                readIndex = (Integer) ((Method) method).invoke(null, args);
                Object[] args2 = {state};
                Object method2 = ReflectionCache.methods.get(-245091717);
                if (method2 == null) {
                  Class cls = (Class) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                      View.MeasureSpec.getMode(0) + 39,
                      (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2533);
                  // initTables sets bytesOffset to 141 and 141 & 3 is 1, so b is 1 and b1 is 0 for
                  // this name.
                  byte b = (byte) (bytesOffset & 3);
                  byte b1 = (byte) (b - 1);
                  Object[] name = new Object[1];
                  decodeBytes(b, b1, (byte) b1, name);
                  method2 = cls.getMethod((String) name[0], Object.class);
                  ReflectionCache.methods.put(-245091717, method2);
                }
                // writeIndex names the seed and key slots this step overwrites, so it must be
                // below both array lengths.
                writeIndex = (Integer) ((Method) method2).invoke(null, args2);
              } catch (Throwable e1) {
                e = e1;
                break failed;
              }
              // The seed char at slot index % 4 is scaled by 32718 and passed with the key char to
              // a helper that updates state and leaves its output in state.nextChar; at index 5,
              // for example, seed slot 1 is used.
              int product = seedCopy[state.index % 4] * 32718;
              char keyValue = keyCopy[readIndex];
              try {
                Object[] args = new Object[3];
                args[2] = (int) keyValue;
                args[1] = product;
                args[0] = state;
                Object method = ReflectionCache.methods.get(-1807552047);
                if (method == null) {
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  method = ((Class) ReflectionCache.loadClass((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 20212),
                      74 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                      193 - KeyEvent.normalizeMetaState(0)))
                      .getMethod("", Object.class, int.class, int.class);
                  ReflectionCache.methods.put(-1807552047, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                e = e1;
                break failed;
              }
              // A second product, from the seed char at the write slot, and the same key char give
              // the next key char. It replaces keyCopy[writeIndex], so the key changes as
              // characters are produced and each output char depends on all earlier steps.
              int product2 = seedCopy[writeIndex] * 32718;
              char keyValue2 = keyCopy[readIndex];
              char nextKey;
              try {
                Object[] args = new Object[2];
                args[1] = (int) keyValue2;
                args[0] = product2;
                Object method = ReflectionCache.methods.get(1613469844);
                if (method == null) {
                  Class cls = (Class) ReflectionCache.loadClass((char) (42104 - MotionEvent.axisFromString("")),
                      (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 52,
                      MotionEvent.axisFromString("") + 2846);
                  byte b = (byte) 2;
                  byte b1 = (byte) (b - 2);
                  Object[] name = new Object[1];
                  decodeBytes(b, b1, (byte) b1, name);
                  method = cls.getMethod((String) name[0], int.class, int.class);
                  ReflectionCache.methods.put(1613469844, method);
                }
                nextKey = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                e = e1;
                break failed;
              }
              keyCopy[writeIndex] = nextKey;
              // The seed slot takes the helper's output, and this new value is the one mixed into
              // the current character.
              seedCopy[writeIndex] = state.nextChar;
              int index = state.index;
              char dataChar = dataChars[state.index];
              // Each output char is the updated seed char XOR the data char XOR three key-derived
              // constants, cut to 16 bits by the char cast.
              long mixed = seedCopy[writeIndex] ^ dataChar ^ (keyLong ^ 0x40e4b3fc606ed26aL);
              result[index] = (char) (int) ((int) (keyInt ^ 0x40e4b3fc606ed26aL) ^ mixed
                  ^ (char) (int) (keyChar ^ 0x40e4b3fc606ed26aL));
              state.index++;
              continue;
            }
            // A reflective call wraps the helper's exception in InvocationTargetException. The
            // cause is thrown when there is one, so callers see the helper's own exception;
            // otherwise the lookup failure itself is thrown.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          out[0] = new String(result);
        } catch (Throwable undeclared) {
          // sneakyThrow lets a checked Throwable leave this method, which declares none.
          throw sneakyThrow(undeclared);
        }
      }

      // Builds a short name by walking encodedBytes: the first byte comes from start, and each
      // later byte is the previous one minus the next table entry, read from position offset*2+4
      // onward. The array holds count*2+1 bytes, and String(bytes, 0) turns each byte into a char
      // with a zero high byte, giving values 0 to 255. For example, count 1 gives 3 bytes built
      // from 2 table entries.
      private static void decodeBytes(int start, short offset, short count, Object[] out) {
        int value = start + 102;
        int position = offset * 2 + 4;
        int length = count * 2 + 1;
        byte[] table = encodedBytes;
        byte[] bytes = new byte[length];
        int index;
        if (table == null) {
          value = position + -length;
          position++;
          index = 0;
        } else {
          index = 0;
        }
        while (true) {
          int next = index + 1;
          bytes[index] = (byte) value;
          if (next == length) {
            out[0] = new String(bytes, 0);
            return;
          }
          byte step = table[position];
          position++;
          index = next;
          value += -step;
        }
      }

      // Called from the static block before any decode; it sets the step table and bytesOffset,
      // whose low two bits decryptString uses as a decodeBytes argument.
      static void initTables() {
        encodedBytes = new byte[]{};
        bytesOffset = 141;
      }
    };
    // Room compiles the SQL from createQuery once and reuses the statement for every deleteAll.
    this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
      private static byte[] encodedBytes = null;
      private static int bytesOffset = 0;
      private static int stateA;
      private static int stateB;
      private static int indexB;
      private static int keyA;
      private static long keyLong;

      static {
        initTables();
        stateA = 0;
        stateB = 1;
        indexB = 0;
        keyA = 1;
        // Used twice in decryptString: XORed with a fixed long to seed LongCipherState.decode, and
        // passed unchanged to the per-char helper.
        keyLong = -6991998252546617231L;
      }

      // Turns data into text with a 64-bit key. LongCipherState.decode first expands data using
      // the masked key and shift. Each char after the first four is then XORed with one of those
      // four and passed, with its offset and the key, to a reflective helper whose char replaces
      // it. The first four chars serve only as mixing values, and the result is built from index 4
      // on.
      private static void decryptString(String data, int shift, Object[] out) {
        try {
          int i1 = stateA + 33;
          stateB = i1 % 128;
          Object chars;
          if (i1 % 2 == 0) {
            int i2 = 64 / 0;
            if (data == null) {
              chars = data;
            } else {
              chars = data.toCharArray();
            }
          } else if (data == null) {
            chars = data;
          } else {
            chars = data.toCharArray();
          }
          char[] dataChars = (char[]) chars;
          LongCipherState state = new LongCipherState();
          char[] decoded = LongCipherState.decode(keyLong ^ 0xdaaf585690f7c644L, dataChars, shift);
          // The loop starts at 4 so the four leading chars are kept as mixing values. Nothing in
          // the loop body raises state.index except the second helper, which is passed state
          // twice, so that helper is what moves the loop forward.
          state.index = 4;
          int i2 = stateB + 5;
          stateA = i2 % 128;
          int i3 = i2 % 2;
          while (state.index < decoded.length) {
            int i4 = stateB + 85;
            stateA = i4 % 128;
            int i5 = i4 % 2;
            // offset is the position in the result, so decoded index 4 has offset 0; with 10
            // decoded chars the result holds the 6 chars at offsets 0 to 5.
            state.offset = state.index - 4;
            int index = state.index;
            // The leading four chars repeat as a key: index 6 is mixed with decoded[2], since 6 %
            // 4 is 2.
            long mixed = decoded[state.index] ^ decoded[state.index % 4];
            long offset = state.offset;
            long key = keyLong;
            Throwable e;
            failed: {
              char charValue;
              try {
                Object[] args = new Object[3];
                args[2] = key;
                args[1] = offset;
                args[0] = mixed;
                Object method = ReflectionCache.methods.get(972293972);
                if (method == null) {
                  Class cls = (Class) ReflectionCache.loadClass((char) (Color.rgb(0, 0, 0) + 16824270),
                      KeyEvent.keyCodeFromString("") + 78,
                      723 - (KeyEvent.getMaxKeyCode() >> 16));
                  byte b = (byte) 0;
                  byte b1 = (byte) (b + 1);
                  Object[] name = new Object[1];
                  decodeBytes(b, b1, (byte) (b1 - 1), name);
                  method = cls.getMethod((String) name[0], long.class, long.class, long.class);
                  ReflectionCache.methods.put(972293972, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                e = e1;
                break failed;
              }
              // The helper's char overwrites the same slot, and that slot is later copied into the
              // result.
              decoded[index] = charValue;
              try {
                Object[] args = {state, state};
                Object method = ReflectionCache.methods.get(-452156091);
                if (method == null) {
                  Class cls = (Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionGroup(0L),
                      35 - (ViewConfiguration.getEdgeSlop() >> 16),
                      2275 - KeyEvent.keyCodeFromString(""));
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  Object[] name = new Object[1];
                  decodeBytes(b, b1, (byte) b1, name);
                  method = cls.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(-452156091, method);
                }
                ((Method) method).invoke(null, args);
                continue;
              } catch (Throwable e1) {
                e = e1;
              }
            }
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // Skips the four leading chars, so the output length is decoded.length - 4.
          out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      }

      // keyA is set to 1 in the static block and never reassigned, so i is 56 on every call and
      // the second branch runs. That gives shift (getKeyRepeatDelay() >> 16) + 1, which is 1 for
      // any delay below 65536 ms.
      @Override
      public String createQuery() {
        int i = keyA + 55;
        indexB = i % 128;
        Object decoded;
        if (i % 2 != 0) {
          View.combineMeasuredStates(0, 0);
          int shift = 0 - ViewConfiguration.getKeyRepeatDelay() / 70;
          Object[] os2 = new Object[1];
          decryptString("", shift, os2);
          decoded = os2[0];
        } else {
          View.combineMeasuredStates(0, 0);
          int shift = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1;
          Object[] os3 = new Object[1];
          decryptString("", shift, os3);
          decoded = os3[0];
        }
        String query = ((String) decoded).intern();
        int i1 = keyA + 107;
        indexB = i1 % 128;
        int i2 = i1 % 2;
        return query;
      }

      // Same walk as the other decodeBytes copies, with its own layout. It builds count*4+1 bytes,
      // starts at 114 - base*2, reads the table from position 4 - offset*2, and subtracts each
      // entry. For example, count 2 gives 9 bytes built from 8 table entries, and count 0 gives
      // one byte without reading the table.
      private static void decodeBytes(byte count, byte base, byte offset, Object[] out) {
        int lastIndex = count * 4;
        byte[] table = encodedBytes;
        int value = 114 - base * 2;
        int position = 4 - offset * 2;
        byte[] bytes = new byte[lastIndex + 1];
        int index;
        if (table == null) {
          position++;
          index = 0;
          value = -lastIndex + value;
        } else {
          index = 0;
        }
        while (true) {
          bytes[index] = (byte) value;
          if (index == lastIndex) {
            out[0] = new String(bytes, 0);
            return;
          }
          index++;
          byte step = table[position];
          position++;
          value = -step + value;
        }
      }

      // Runs from the static block before any decode in this class.
      static void initTables() {
        encodedBytes = new byte[]{};
        bytesOffset = 105;
      }
    };
  }

  /**
   * Returns a Single that, when subscribed, inserts the entity in a transaction and emits its row
   * id. The entity is captured by reference, so the values it holds at subscription time are the
   * ones written, and each subscription inserts again.
   */
  @Override
  public final Single<Long> insert(final FlowConfigEntity flowConfigEntity) {
    Single single = Single.fromCallable(new Callable() {
      private static int stateA = 1;
      private static int stateB;

      @Override
      public Object call() throws Exception {
        int i = stateA + 53;
        stateB = i % 128;
        int i1 = i % 2;
        Long id = insertEntity();
        int i2 = stateA + 33;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        return id;
      }

      private Long insertEntity() throws Exception {
        int i2 = stateB + 107;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        FlowConfigDao_Impl.this.database.beginTransaction();
        Long id;
        try {
          // insertAndReturnId acquires the adapter's statement, fills it through bind and returns
          // the rowid of the new row.
          long insertAndReturnId = FlowConfigDao_Impl.this.insertionAdapter.insertAndReturnId(flowConfigEntity);
          FlowConfigDao_Impl.this.database.setTransactionSuccessful();
          id = insertAndReturnId;
        } finally {
          // If the insert throws, the transaction ends unmarked and is rolled back, and the Single
          // signals the error.
          FlowConfigDao_Impl.this.database.endTransaction();
        }
        int i4 = stateB + 55;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        return id;
      }
    });
    int i = indexA + 45;
    indexB = i % 128;
    if (i % 2 == 0) {
      int i1 = 55 / 0;
    }
    return single;
  }

  /**
   * Works like the insertion adapter's decryptString but with this class's keys, so the same input
   * gives different text. The helper Methods are shared with it through the same ReflectionCache
   * keys.
   */
  private static void decryptString(String seed, String data, char mask, String key, int delta, Object[] out) {
    try {
      int i1 = stateA + 91;
      stateB = i1 % 128;
      // stateA starts at 0, so the first call computes 91, which is odd, and continues to the
      // decoding below.
      if (i1 % 2 == 0) {
        throw null;
      }
      char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
      char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
      Object chars;
      if (seed != null) {
        int i2 = stateA + 69;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        chars = seed.toCharArray();
      } else {
        chars = seed;
      }
      char[] seedChars = (char[]) chars;
      CharCipherState state = new CharCipherState();
      int seedLength = seedChars.length;
      char[] seedCopy = new char[seedLength];
      int keyLength = keyChars.length;
      char[] keyCopy = new char[keyLength];
      System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
      System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
      seedCopy[0] ^= mask;
      keyCopy[2] += (char) delta;
      int dataLength = dataChars.length;
      char[] result = new char[dataLength];
      state.index = 0;
      while (state.index < dataLength) {
        int i2 = stateB + 123;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        Throwable e;
        failed: {
          int readIndex;
          int writeIndex;
          try {
            Object[] args = {state};
            Object method = ReflectionCache.methods.get(-1061146696);
            if (method == null) {
              Class cls = (Class) ReflectionCache.loadClass((char) View.MeasureSpec.makeMeasureSpec(0, 0),
                  (android.os.Process.myPid() >> 22) + 46,
                  2072 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
              byte b = (byte) 0;
              byte b1 = (byte) (b + 2);
              Object[] name = new Object[1];
              decodeBytes(b, b1, (byte) (b1 - 3), name);
              method = cls.getMethod((String) name[0], Object.class);
              ReflectionCache.methods.put(-1061146696, method);
            }
            readIndex = (Integer) ((Method) method).invoke(null, args);
            Object[] args2 = {state};
            Object method2 = ReflectionCache.methods.get(-245091717);
            if (method2 == null) {
              float length = PointF.length(0.0F, 0.0F);
              Class cls = (Class) ReflectionCache.loadClass((char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                  (android.os.Process.myTid() >> 22) + 39,
                  2533 - Gravity.getAbsoluteGravity(0, 0));
              byte b = (byte) 0;
              byte b1 = (byte) (b + 1);
              Object[] name = new Object[1];
              decodeBytes(b, b1, (byte) -b1, name);
              method2 = cls.getMethod((String) name[0], Object.class);
              ReflectionCache.methods.put(-245091717, method2);
            }
            writeIndex = (Integer) ((Method) method2).invoke(null, args2);
          } catch (Throwable e1) {
            e = e1;
            break failed;
          }
          // As in the adapter copy, the seed slot is index % 4, so indexes 0, 4 and 8 all use seed
          // slot 0.
          int product = seedCopy[state.index % 4] * 32718;
          char keyValue = keyCopy[readIndex];
          try {
            Object[] args = new Object[3];
            args[2] = (int) keyValue;
            args[1] = product;
            args[0] = state;
            Object method = ReflectionCache.methods.get(-1807552047);
            if (method == null) {
              method = ((Class) ReflectionCache.loadClass((char) (20212 - TextUtils.indexOf("", '0')),
                  73 - TextUtils.lastIndexOf("", '0'),
                  193 - (ViewConfiguration.getScrollBarSize() >> 8)))
                  .getMethod("", Object.class, int.class, int.class);
              ReflectionCache.methods.put(-1807552047, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            e = e1;
            break failed;
          }
          int product2 = seedCopy[writeIndex] * 32718;
          char keyValue2 = keyCopy[readIndex];
          char nextKey;
          try {
            Object[] args = new Object[2];
            args[1] = (int) keyValue2;
            args[0] = product2;
            Object method = ReflectionCache.methods.get(1613469844);
            if (method == null) {
              char classKey = (char) (42105 - (ViewConfiguration.getLongPressTimeout() >> 16));
              int classOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 52;
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              Class cls = (Class) ReflectionCache.loadClass(classKey, classOffset,
                  (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 2845);
              byte b = (byte) 0;
              byte b1 = (byte) b;
              Object[] name = new Object[1];
              decodeBytes(b, b1, (byte) (b1 - 1), name);
              method = cls.getMethod((String) name[0], int.class, int.class);
              ReflectionCache.methods.put(1613469844, method);
            }
            nextKey = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            e = e1;
            break failed;
          }
          // Writing back the new key char and state.nextChar makes each later character depend on
          // every earlier one.
          keyCopy[writeIndex] = nextKey;
          seedCopy[writeIndex] = state.nextChar;
          int index = state.index;
          char dataChar = dataChars[state.index];
          // The three constants are the class keys XORed with one fixed long; only the seed and
          // data chars change from step to step.
          long mixed = seedCopy[writeIndex] ^ dataChar ^ (keyLong ^ 0x40e4b3fc606ed26aL);
          result[index] = (char) (int) ((int) (keyInt ^ 0x40e4b3fc606ed26aL) ^ mixed
              ^ (char) (int) (keyChar ^ 0x40e4b3fc606ed26aL));
          state.index++;
          continue;
        }
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      out[0] = new String(result);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Builds the lookup query right away, binding id to its only placeholder, and returns a Maybe
   * that runs it on subscription. Maybe.fromCallable treats a null result as empty, so the Maybe
   * completes without a value when no flow row matches.
   */
  @Override
  public final Maybe<FlowConfigAndDelayedOnboarding> getFlowConfigById(long id) {
    View.MeasureSpec.getMode(0);
    View.combineMeasuredStates(0, 0);
    char deadChar = (char) KeyEvent.getDeadChar(0, 0);
    int delta = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
    Object[] os2 = new Object[1];
    decryptString("", "", deadChar, "", delta, os2);
    // The pooled RoomSQLiteQuery is sized for one argument, and only the callable's finalize
    // releases it, so one query object serves every subscription to this Maybe.
    final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(((String) os2[0]).intern(), 1);
    acquire.bindLong(1, id);
    Maybe maybe = Maybe.fromCallable(new Callable() {
      private static byte[] encodedBytes = null;
      private static int bytesOffset = 0;
      private static short[] shortTable;
      private static int stateA;
      private static int stateB;
      private static int indexA;
      private static int indexB;
      private static int keyB;
      private static int keyA;
      private static int keyC;
      private static byte[] byteTable;

      static {
        initTables();
        stateA = 0;
        stateB = 1;
        indexA = 0;
        indexB = 1;
        // keyA, keyB and keyC are the keys of the character builder in this class's decryptString;
        // byteTable and shortTable hold its delta tables.
        keyB = 2070416505;
        keyA = 1945699338;
        keyC = -750364465;
        byteTable = new byte[]{};
      }

      @Override
      public Object call() throws Exception {
        int i = indexA + 35;
        indexB = i % 128;
        int i1 = i % 2;
        FlowConfigAndDelayedOnboarding result = loadFlowConfig();
        int i2 = indexA + 29;
        indexB = i2 % 128;
        if (i2 % 2 == 0) {
          int i3 = 55 / 0;
        }
        return result;
      }

      private FlowConfigAndDelayedOnboarding loadFlowConfig() throws Exception {
        FlowConfigDao_Impl.this.database.beginTransaction();
        try {
          // Passing true lets DBUtil.query copy the cursor into memory when needed. Reading inside
          // a transaction means the flow rows and the related rows loaded later come from one
          // consistent state.
          Cursor cursor = DBUtil.query(FlowConfigDao_Impl.this.database, acquire, true, null);
          try {
            int i3 = (ViewConfiguration.getJumpTapTimeout() >> 16) - 117;
            int i4 = -143722500 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            short s1 = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
            int i5 = Color.argb(0, 0, 0, 0) + 1598071735;
            byte b = (byte) (-126 - TextUtils.getOffsetAfter("", 0));
            Object[] os3 = new Object[1];
            decryptString(i3, i4, s1, i5, b, os3);
            // getColumnIndexOrThrow throws IllegalArgumentException when the column name is
            // missing from the result, so a schema mismatch fails here rather than returning wrong
            // data.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os3[0]).intern());
            int i6 = ExpandableListView.getPackedPositionChild(0L) - 110;
            int i7 = -143722499 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            short s2 = (short) TextUtils.indexOf("", "");
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int i8 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1598071731;
            byte b1 = (byte) (-111 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
            Object[] os4 = new Object[1];
            decryptString(i6, i7, s2, i8, b1, os4);
            int configColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os4[0]).intern());
            // Every flow id becomes a key with a null value; repeated ids collapse into one entry.
            LongSparseArray<DelayedOnboardingEntity> onboardingById = new LongSparseArray<>();
            while (cursor.moveToNext()) {
              int i9 = indexA + 57;
              indexB = i9 % 128;
              int i10 = i9 % 2;
              if (i10 == 0) {
                onboardingById.put(cursor.getLong(idColumn), null);
                ((Object) null).hashCode();
                throw null;
              }
              onboardingById.put(cursor.getLong(idColumn), null);
            }
            // Rewinds the cursor after the id pass, before the row is read again below.
            cursor.moveToPosition(-1);
            // After this call each key maps to its related row, or stays null if none matched.
            FlowConfigDao_Impl.this.fillDelayedOnboarding(onboardingById);
            FlowConfigAndDelayedOnboarding result = null;
            // Only the first row becomes the result; any further rows are ignored.
            if (cursor.moveToFirst()) {
              long flowConfigId = cursor.getLong(idColumn);
              String configValue = !cursor.isNull(configColumn) ? cursor.getString(configColumn) : null;
              FlowConfigEntity flowConfigEntity = new FlowConfigEntity(flowConfigId, configValue);
              // The lookup uses the same id, so a flow with no related row gives a result whose
              // onboarding entity is null.
              DelayedOnboardingEntity onboardingEntity = onboardingById.get(cursor.getLong(idColumn));
              result = new FlowConfigAndDelayedOnboarding(flowConfigEntity, onboardingEntity);
            } else {
              int i9 = indexB + 99;
              indexA = i9 % 128;
              int i10 = i9 % 2;
            }
            // Marks success only after the result is built, so a failure while mapping rows rolls
            // back the read transaction.
            FlowConfigDao_Impl.this.database.setTransactionSuccessful();
            return result;
          } finally {
            cursor.close();
          }
        } finally {
          FlowConfigDao_Impl.this.database.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        int i3 = indexB + 31;
        indexA = i3 % 128;
        int i4 = i3 % 2;
        // Returns the query to Room's pool when this callable is garbage collected; the Maybe
        // holds the callable, so the query stays usable until then.
        acquire.release();
        int i5 = indexA + 47;
        indexB = i5 % 128;
        if (i5 % 2 == 0) {
          ((Object) null).hashCode();
          throw null;
        }
      }

      // Builds a string one char at a time from a table of deltas. A helper keyed by keyA gives
      // the length. Another helper, passed the builder, appends the first char. Each later char is
      // the previous char plus the next table value after addend and mask are applied, with the
      // table read backwards from state.tableIndex.
      private static void decryptString(int lengthKey, int offset, short addend, int seed, byte mask, Object[] out) {
        try {
          ShortCipherState state = new ShortCipherState();
          StringBuilder builder = new StringBuilder();
          int key = keyA;
          Throwable e;
          failed: {
            int length;
            try {
              Object[] args = new Object[2];
              args[1] = key;
              args[0] = lengthKey;
              Object method = ReflectionCache.methods.get(518462785);
              if (method == null) {
                Class cls = (Class) ReflectionCache.loadClass((char) Color.alpha(0),
                    44 - TextUtils.lastIndexOf("", '0', 0, 0),
                    1869 - ExpandableListView.getPackedPositionChild(0L));
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] name = new Object[1];
                decodeBytes(b1, b2, (byte) b2, name);
                method = cls.getMethod((String) name[0], int.class, int.class);
                ReflectionCache.methods.put(518462785, method);
              }
              length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
              e = e1;
              break failed;
            }
            int fromTable;
            // A helper result of -1 means the length has to be read from the delta table itself.
            if (length == -1) {
              int i4 = stateA + 27;
              stateB = i4 % 128;
              int i5 = i4 % 2;
              fromTable = 1;
            } else {
              fromTable = 0;
            }
            if (fromTable != 0) {
              // When byteTable is present it is unmasked one byte at a time by a helper before its
              // entry is read; otherwise the entry is read from shortTable.
              byte[] table = byteTable;
              if (table != null) {
                int tableLength = table.length;
                byte[] decoded = new byte[tableLength];
                for (int i4 = 0; i4 < tableLength; i4++) {
                  byte b1 = table[i4];
                  byte byteValue;
                  try {
                    Object[] args = {(int) b1};
                    Object method = ReflectionCache.methods.get(-532552691);
                    if (method == null) {
                      char classKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6323);
                      long elapsedRealtime = SystemClock.elapsedRealtime();
                      Class cls = (Class) ReflectionCache.loadClass(classKey,
                          (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 76,
                          1531 - View.MeasureSpec.makeMeasureSpec(0, 0));
                      byte b2 = (byte) 0;
                      byte b3 = (byte) (b2 + 1);
                      Object[] name = new Object[1];
                      decodeBytes(b2, b3, (byte) (b3 - 1), name);
                      method = cls.getMethod((String) name[0], int.class);
                      ReflectionCache.methods.put(-532552691, method);
                    }
                    byteValue = (Byte) ((Method) method).invoke(null, args);
                  } catch (Throwable e1) {
                    e = e1;
                    break failed;
                  }
                  decoded[i4] = byteValue;
                }
                table = decoded;
              }
              if (table != null) {
                byte[] source = byteTable;
                int tableKey = keyB;
                int index;
                try {
                  Object[] args = new Object[2];
                  args[1] = tableKey;
                  args[0] = offset;
                  Object method = ReflectionCache.methods.get(518462785);
                  if (method == null) {
                    Class cls = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarSize() >> 8),
                        45 - (ViewConfiguration.getTouchSlop() >> 8),
                        1870 - View.MeasureSpec.makeMeasureSpec(0, 0));
                    byte b1 = (byte) 0;
                    byte b2 = (byte) b1;
                    Object[] name = new Object[1];
                    decodeBytes(b1, b2, (byte) b2, name);
                    method = cls.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(518462785, method);
                  }
                  index = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                  e = e1;
                  break failed;
                }
                length = (byte) ((byte) (int) (source[index] ^ 0xce405ea273f9047dL)
                    + (int) (keyA ^ 0xce405ea273f9047dL));
              } else {
                length = (short) ((short) (int) (shortTable[offset + (int) (keyB ^ 0xce405ea273f9047dL)]
                    ^ 0xce405ea273f9047dL) + (int) (keyA ^ 0xce405ea273f9047dL));
              }
            }
            // A length of zero or below skips every append, so out[0] receives the text of the
            // empty builder.
            if (length > 0) {
              int i4 = stateA + 65;
              stateB = i4 % 128;
              int start;
              int extra;
              if (i4 % 2 == 0) {
                start = (offset % length >> 3) + (int) (keyB / -3584761251563502467L);
                if (fromTable != 0) {
                  extra = 1;
                } else {
                  extra = 0;
                }
              } else {
                start = offset + length - 2 + (int) (keyB ^ 0xce405ea273f9047dL);
                if ((fromTable ^ 1) == 0) {
                  extra = 1;
                } else {
                  extra = 0;
                }
              }
              // tableIndex is the first slot the loop below reads, and it moves down by one for
              // each char.
              state.tableIndex = start + extra;
              int appendKey = keyC;
              Object appended;
              try {
                Object[] args = new Object[4];
                args[3] = builder;
                args[2] = appendKey;
                args[1] = seed;
                args[0] = state;
                Object method = ReflectionCache.methods.get(-566690819);
                if (method == null) {
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  Class cls = (Class) ReflectionCache.loadClass((char) (44415 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                      47 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                      (ViewConfiguration.getLongPressTimeout() >> 16) + 1789);
                  // encodedBytes.length feeds the decodeBytes arguments, so initTables must have
                  // set the table before this lookup runs.
                  byte b1 = (byte) encodedBytes.length;
                  Object[] name = new Object[1];
                  decodeBytes((byte) 0, b1, (byte) (b1 - 4), name);
                  method = cls.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                  ReflectionCache.methods.put(-566690819, method);
                }
                appended = ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                e = e1;
                break failed;
              }
              ((StringBuilder) appended).append(state.current);
              // The first char becomes the base for the running sum that builds every later char.
              state.previous = state.current;
              byte[] table = byteTable;
              if (table != null) {
                int i8 = stateA + 3;
                stateB = i8 % 128;
                int i9 = i8 % 2;
                int tableLength = table.length;
                byte[] decoded = new byte[tableLength];
                for (int i10 = 0; i10 < tableLength; i10++) {
                  decoded[i10] = (byte) (int) (table[i10] ^ 0xce405ea273f9047dL);
                }
                table = decoded;
              }
              int useBytes = table != null ? 1 : 0;
              // count starts at 1 because the first char is already appended, so the builder ends
              // with length chars in total.
              state.count = 1;
              while (state.count < length) {
                int i9 = stateA + 67;
                stateB = i9 % 128;
                if (i9 % 2 == 0) {
                  throw null;
                }
                if (useBytes != 0) {
                  // For example, previous char 'a' (97) with an unmasked table value of 3, addend
                  // 0 and mask 0 gives 97 + 3 = 100, which is 'd'.
                  byte b1 = (byte) (int) (byteTable[state.tableIndex--] ^ 0xce405ea273f9047dL);
                  state.current = (char) (state.previous + ((byte) (b1 + addend) ^ mask));
                } else {
                  short s1 = (short) (int) (shortTable[state.tableIndex--] ^ 0xce405ea273f9047dL);
                  state.current = (char) (state.previous + ((short) (s1 + addend) ^ mask));
                }
                builder.append(state.current);
                state.previous = state.current;
                state.count++;
              }
            }
            out[0] = builder.toString();
            return;
          }
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      }

      // Builds count*2+1 bytes starting from base*2 + 98. The table position starts at 3 -
      // offset*4 and moves forward before each read, and each entry is added to the previous byte.
      // For example, count 2 gives 5 bytes built from 4 table entries.
      private static void decodeBytes(byte offset, short base, int count, Object[] out) {
        int length = count * 2 + 1;
        int position = 3 - offset * 4;
        byte[] table = encodedBytes;
        int value = base * 2 + 98;
        byte[] bytes = new byte[length];
        int index;
        if (table == null) {
          index = 0;
          value = position + length;
        } else {
          index = 0;
        }
        while (true) {
          int next = index + 1;
          bytes[index] = (byte) value;
          if (next == length) {
            out[0] = new String(bytes, 0);
            return;
          }
          position++;
          byte step = table[position];
          index = next;
          value = step + value;
        }
      }

      static void initTables() {
        encodedBytes = new byte[]{};
        bytesOffset = 154;
      }
    });
    int i1 = indexA + 17;
    indexB = i1 % 128;
    int i2 = i1 % 2;
    return maybe;
  }

  /**
   * Reports the type converter classes this DAO depends on; it uses none, so the immutable empty
   * list is returned.
   */
  public static List<Class<?>> getRequiredConverters() {
    int i = indexB + 117;
    indexA = i % 128;
    int i1 = i % 2;
    List<Class<?>> emptyList = Collections.emptyList();
    int i2 = indexB + 99;
    indexA = i2 % 128;
    if (i2 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return emptyList;
  }

  /**
   * Replaces each null value in the map with the related DelayedOnboardingEntity whose key column
   * matches the map key. Maps larger than 999 keys are split into batches, each passed to a
   * recursive call, so no single query binds more than 999 arguments, the usual SQLite
   * host-parameter limit. Each batch's results are merged back with putAll.
   */
  final void fillDelayedOnboarding(LongSparseArray<DelayedOnboardingEntity> onboardingById) {
    // An empty map would produce an IN list with no placeholders, so the method returns before
    // building a query.
    if (onboardingById.isEmpty()) {
      return;
    }
    if (onboardingById.size() > 999) {
      // Large key sets are loaded in batches of at most 999 bound parameters.
      LongSparseArray<DelayedOnboardingEntity> batch = new LongSparseArray<>(999);
      int size = onboardingById.size();
      int i = 0;
      int batchCount = 0;
      while (i < size) {
        int i2 = indexB + 65;
        indexA = i2 % 128;
        if (i2 % 2 != 0) {
          batch.put(onboardingById.keyAt(i), null);
          i += 58;
          batchCount += 64;
          if (batchCount != 15865) {
            continue;
          }
        } else {
          // For example, 2500 keys give batches of 999 and 999 inside the loop, and the remaining
          // 502 are handled after it.
          batch.put(onboardingById.keyAt(i), null);
          i++;
          if (++batchCount != 999) {
            continue;
          }
        }
        fillDelayedOnboarding(batch);
        onboardingById.putAll(batch);
        // A fresh batch is started because the previous one has already been merged into the
        // caller's map.
        batch = new LongSparseArray<>(999);
        batchCount = 0;
      }
      if (batchCount > 0) {
        fillDelayedOnboarding(batch);
        onboardingById.putAll(batch);
      }
      int i2 = indexA + 11;
      indexB = i2 % 128;
      int i3 = i2 % 2;
      return;
    }
    // The SQL is the rebuilt prefix, then one ? placeholder per key from appendPlaceholders, then
    // the rebuilt suffix, and the query is sized to the key count.
    StringBuilder builder = StringUtil.newStringBuilder();
    char mask = (char) (31728 - Color.green(0));
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    int delta = -524699982 + (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
    Object[] os2 = new Object[1];
    decryptString("", "", mask, "", delta, os2);
    builder.append(((String) os2[0]).intern());
    int size = onboardingById.size();
    StringUtil.appendPlaceholders(builder, size);
    char mask2 = (char) (57915 - KeyEvent.normalizeMetaState(0));
    int delta2 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 1991682125;
    Object[] os3 = new Object[1];
    decryptString("", "", mask2, "", delta2, os3);
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(((String) os3[0]).intern()).toString(), size);
    int argIndex = 1;
    int i3 = 0;
    while (i3 < onboardingById.size()) {
      int i4 = indexA + 1;
      indexB = i4 % 128;
      if (i4 % 2 == 0) {
        query.bindLong(argIndex, onboardingById.keyAt(i3));
        argIndex += 16;
        i3 += 105;
        continue;
      }
      // Placeholders are 1-based, so the key at map position i is bound at i + 1, in the map's key
      // order.
      query.bindLong(argIndex, onboardingById.keyAt(i3));
      argIndex++;
      i3++;
    }
    // maybeCopy is false because the cursor is read fully and closed within this method.
    Cursor cursor = DBUtil.query(database, query, false, null);
    try {
      char mask3 = (char) (52635 - (android.os.Process.myPid() >> 22));
      int capsMode = TextUtils.getCapsMode("", 0, 0);
      Object[] os4 = new Object[1];
      decryptString("", "", mask3, "", capsMode, os4);
      // getColumnIndex returns -1 when the key column is missing, and the method then returns with
      // every value left null; the finally block still closes the cursor.
      int columnIndex = CursorUtil.getColumnIndex(cursor, ((String) os4[0]).intern());
      if (columnIndex == -1) {
        return;
      }
      while (cursor.moveToNext()) {
        long key = cursor.getLong(columnIndex);
        // Rows whose key is not among the requested ids are skipped.
        if (!onboardingById.containsKey(key)) {
          continue;
        }
        int i4 = indexA + 47;
        indexB = i4 % 128;
        int i5 = i4 % 2;
        long firstLong;
        long secondLong;
        long thirdLong;
        boolean firstFlag;
        if (i5 == 0) {
          firstLong = cursor.getLong(1);
          secondLong = cursor.getLong(0);
          thirdLong = cursor.getLong(4);
          if (cursor.getInt(5) == 0) {
            firstFlag = false;
          } else {
            firstFlag = true;
          }
        } else {
          // Entity fields are read by fixed position: longs from columns 0 to 2, flags from
          // columns 3 and 4 (nonzero means true) and a nullable string from column 5. The query
          // must therefore select its columns in that order.
          firstLong = cursor.getLong(0);
          secondLong = cursor.getLong(1);
          thirdLong = cursor.getLong(2);
          if (cursor.getInt(3) == 0) {
            firstFlag = false;
          } else {
            firstFlag = true;
          }
        }
        boolean secondFlag = cursor.getInt(4) != 0;
        String text = cursor.isNull(5) ? null : cursor.getString(5);
        // put replaces the null value for this key; if several rows share a key, the last one read
        // is kept.
        onboardingById.put(key, new DelayedOnboardingEntity(firstLong, secondLong, thirdLong, firstFlag, secondFlag, text));
        int i6 = indexB + 119;
        indexA = i6 % 128;
        int i7 = i6 % 2;
      }
    } finally {
      cursor.close();
    }
  }

  @Override
  public final Completable deleteAll() {
    // Passes this inside an array; deleteAllCompletable does not read the three int arguments.
    return (Completable) deleteAllCompletable(new Object[]{this}, 2065556498, -2065556498, System.identityHashCode(this));
  }

  /**
   * Variant used by this class's decryptString. It builds count*3+1 bytes starting from 104 -
   * base, moves the table position forward from start + 4 before each read, and subtracts each
   * entry. For example, count 1 gives 4 bytes built from 3 table entries.
   */
  private static void decodeBytes(byte count, byte base, short start, Object[] out) {
    int position = start + 4;
    int lastIndex = count * 3;
    int value = 104 - base;
    byte[] table = encodedBytes;
    byte[] bytes = new byte[lastIndex + 1];
    int index;
    if (table == null) {
      value += -position;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      position++;
      bytes[index] = (byte) value;
      if (index == lastIndex) {
        out[0] = new String(bytes, 0);
        return;
      }
      byte step = table[position];
      index++;
      value += -step;
    }
  }

  /**
   * Called from the static block so the step table exists before this class decodes any name.
   */
  static void initTables() {
    encodedBytes = new byte[]{};
    bytesOffset = 157;
  }

  /**
   * Casts to the type parameter T, which erasure leaves unchecked, so any Throwable, checked or
   * not, is thrown without a throws clause. The RuntimeException return type lets callers write
   * throw sneakyThrow(e), so the compiler treats the catch branch as ending there.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
