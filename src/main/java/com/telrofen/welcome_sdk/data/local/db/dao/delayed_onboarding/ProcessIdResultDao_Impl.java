/*
 * Stores and clears process-id result rows through Room for the delayed-onboarding data layer.
 * insertProcessIdResult returns a Single and deleteAll returns a Completable, and neither touches
 * the database until it is subscribed. The insert runs insertionAdapter inside a transaction. Its
 * bind step writes six columns from a ProcessIdResultEntity, and two of them are maps flattened to
 * strings. The delete runs the single cached statement of sharedStatement inside a transaction.
 * Both adapters build their SQL text at run time with decodeChars. That method turns stored
 * character data into a String through helper methods that it looks up by reflection and then
 * caches in ReflectionCache.methodCache under fixed integer keys.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.StringIndex;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringStringTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdResultEntity;
import com.telrofen.welcome_sdk.CharArrayIndex;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Both adapters are created in the constructor and share the one RoomDatabase, so the insert and
 * the delete use the same connection and the same transaction rules.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProcessIdResultDao_Impl implements ProcessIdResultDao {
  // Static step counters that every method updates as (other counter + constant) % 128, so each
  // one stays in 0–127. They hold no row data and only choose between branches.
  private static int sCounterA;

  private static int sCounterB = 1;

  // The database whose begin/setSuccessful/end transaction calls wrap both the insert and the
  // delete.
  final RoomDatabase database;

  // Room calls createQuery once to compile the INSERT statement, then calls bind for each entity;
  // insertAndReturnId yields the new row id.
  final EntityInsertionAdapter<ProcessIdResultEntity> insertionAdapter;

  final MapStringStringTypeConverter typeConverter = new MapStringStringTypeConverter();

  // Holds one compiled statement that deleteAll acquires and releases on each call, so repeated
  // deletes reuse it instead of compiling it again.
  final SharedSQLiteStatement sharedStatement;

  // Room compiles neither adapter's SQL here; createQuery is only called when a statement is first
  // needed.
  public ProcessIdResultDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ProcessIdResultEntity>(database) {

      // Byte table that decodeString walks to step from one output byte to the next.
      private static byte[] KEY_BYTES;

      private static int KEY_SEED;

      // Step counters updated inside decodeChars; their parity picks a branch there.
      private static int sIndexA;

      private static int sIndexB;

      // Step counters updated by bind, bindEntity and createQuery.
      private static int sFlagA;

      private static int sFlagB;

      // Source characters that decodeChars reads, starting at its offset argument.
      private static char[] sChars;

      // Key value passed unchanged to the per-character helper on every iteration of decodeChars.
      private static long sKey;

      static {
        // initKeys runs first so KEY_BYTES is set before any decodeString call that the later code
        // might make.
        initKeys();
        sIndexA = 0;
        sIndexB = 1;
        sFlagA = 0;
        sFlagB = 1;
        sChars = new char[]{};
        sKey = -8529185820931105776L;
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ProcessIdResultEntity entity) {
        sFlagB = (sFlagA + 55) % 128;
        bindEntity(statement, entity);
        sFlagA = (sFlagB + 115) % 128;
      }

      @Override
      public String createQuery() {
        // The parity of step picks between two parameter sets for decodeChars; in both, the key
        // and the length come from the signs of the system clocks.
        int step = sFlagA + 33;
        sFlagB = step % 128;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object obj;
        if (step % 2 == 0) {
          // The sign of elapsedRealtime is 1 on a running device, so the key becomes 3621 / 1 =
          // 3621; uptimeMillis > 0 makes the length 1 * 21732 = 21732.
          char key = (char) (3621 / (elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1));
          long uptimeMillis = SystemClock.uptimeMillis();
          int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) * 21732;
          int offset = -1 >>> TextUtils.lastIndexOf("", '(', 0, 1);
          Object[] arrobject = new Object[1];
          decodeChars(key, length, offset, arrobject);
          obj = arrobject[0];
        } else {
          long uptimeMillis = SystemClock.uptimeMillis();
          // With uptimeMillis > 0 the sign is 1, giving length 1 + 147 = 148; in the same case
          // elapsedRealtime > 0 makes the key 5652 − 1 = 5651.
          int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 147;
          int offset = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
          Object[] arrobject = new Object[1];
          decodeChars((char) (5652 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), length, offset, arrobject);
          obj = arrobject[0];
        }
        // Interning makes repeated calls return one shared String instance.
        return ((String) obj).intern();
      }

      // Room parameter indexes start at 1, and the six indexes here must match the placeholders in
      // the SQL from createQuery; indexes 1 and 2 are primitive longs and are never null.
      private void bindEntity(SupportSQLiteStatement statement, ProcessIdResultEntity entity) {
        statement.bindLong(1, entity.getEntityId());
        statement.bindLong(2, entity.getEntitySerial());
        final MapStringStringTypeConverter _tmpTypeConverter = ProcessIdResultDao_Impl.this.typeConverter;
        // The headers map is flattened to one string column, and a null result is stored as SQL
        // NULL rather than as text.
        final String _tmp = MapStringStringTypeConverter.mapToString(entity.headers());
        if (_tmp == null) {
          statement.bindNull(3);
          sFlagB = (sFlagA + 111) % 128;
        } else {
          statement.bindString(3, _tmp);
        }
        final MapStringStringTypeConverter _tmpTypeConverter_1 = ProcessIdResultDao_Impl.this.typeConverter;
        // Column 4 takes the map that ProcessIdResultEntity.dispatch returns for this entity,
        // flattened with the same converter and given the same null handling.
        final String _tmp_1 = MapStringStringTypeConverter.mapToString((Map) ProcessIdResultEntity.dispatch(new Object[]{entity},
                -2111416128, 2111416128, System.identityHashCode(entity)));
        if (_tmp_1 == null) {
          sFlagA = (sFlagB + 23) % 128;
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
          sFlagA = (sFlagB + 47) % 128;
        }
        // A null status is bound as SQL NULL; otherwise it is bound as text.
        if (entity.getEntityStatus() == null) {
          sFlagA = (sFlagB + 75) % 128;
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEntityStatus());
        }
        // Column 6 is bound last, so an early return after binding NULL leaves no column unbound.
        if (entity.getEntityToken() == null) {
          statement.bindNull(6);
          return;
        }
        statement.bindString(6, entity.getEntityToken());
      }

      // Decodes an obfuscated string from sChars, using reflectively resolved helpers.
      private static void decodeChars(char key, int length, int offset, Object[] out) {
        // The first loop fills decoded[] with one long per character. Each value comes from
        // sChars[offset + i], passed through one cached helper and then combined by a second
        // helper with i, sKey and key. The second loop keeps the low 16 bits of each long as a
        // char. The code here never increments index.value; each loop moves on only through the
        // helper cached under 1597948195, which receives the index object twice.
        CharArrayIndex index = new CharArrayIndex();
        long[] decoded = new long[length];
        index.value = 0;
        Throwable error;
        while (true) {
          if (index.value >= length) {
            char[] chars = new char[length];
            index.value = 0;
            while (true) {
              if (index.value >= length) {
                String result = new String(chars);
                int step = sIndexB + 61;
                sIndexA = step % 128;
                if (step % 2 != 0) {
                  ((Object) null).hashCode();
                  throw null;
                }
                out[0] = result;
                return;
              }
              int step = sIndexB + 23;
              sIndexA = step % 128;
              if (step % 2 != 0) {
                chars[index.value] = (char) (int) decoded[index.value];
                try {
                  Object[] args = {index, index};
                  // The method is resolved by findClass plus getMethod only on a cache miss, then
                  // stored under the same key, so later iterations and later calls skip
                  // reflection.
                  Object method = ReflectionCache.methodCache.get(1597948195);
                  if (method == null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class clazz = (Class) ReflectionCache.findClass((char) (1
                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                            (ViewConfiguration.getTapTimeout() >> 16) + 46,
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2072);
                    byte offsetSeed = (byte) 0;
                    byte valueSeed = (byte) offsetSeed;
                    Object[] name = new Object[1];
                    decodeString(offsetSeed, valueSeed, (byte) (valueSeed + 1), name);
                    method = clazz.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(1597948195, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                  // Any reflective failure leaves the loop with the throwable saved, and it is
                  // rethrown after the loops.
                  error = throwable;
                  break;
                }
                ((Object) null).hashCode();
                throw null;
              }
              chars[index.value] = (char) (int) decoded[index.value];
              try {
                Object[] args = {index, index};
                Object method = ReflectionCache.methodCache.get(1597948195);
                if (method == null) {
                  Class clazz = (Class) ReflectionCache.findClass((char) Drawable.resolveOpacity(0, 0),
                          46 - View.MeasureSpec.getSize(0),
                          (ViewConfiguration.getScrollBarSize() >> 8) + 2072);
                  byte offsetSeed = (byte) 0;
                  byte valueSeed = (byte) offsetSeed;
                  Object[] name = new Object[1];
                  decodeString(offsetSeed, valueSeed, (byte) (valueSeed + 1), name);
                  method = clazz.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(1597948195, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable throwable) {
                error = throwable;
                break;
              }
            }
            break;
          }
          int position = index.value;
          // offset + index.value must stay inside sChars for all length steps, or this read throws
          // ArrayIndexOutOfBoundsException.
          char encoded = sChars[offset + index.value];
          long mixed;
          try {
            Object[] args = {(int) encoded};
            Object method = ReflectionCache.methodCache.get(1694590816);
            if (method == null) {
              float minVolume = AudioTrack.getMinVolume();
              long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
              method = ((Class) ReflectionCache.findClass((char) (minVolume
                      > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                      (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 84,
                      3754 - TextUtils.indexOf("", "", 0, 0))).getMethod("", int.class);
              ReflectionCache.methodCache.put(1694590816, method);
            }
            // The helper's boxed Long result is unboxed here; a null return would throw
            // NullPointerException.
            mixed = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable throwable) {
            error = throwable;
            break;
          }
          // The index is read into currentIndex here, before the stepping helper runs, so the
          // second helper sees the same position that was used to read the source char.
          long currentIndex = index.value;
          long keyValue = sKey;
          long decodedValue;
          try {
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = keyValue;
            args[1] = currentIndex;
            args[0] = mixed;
            Object method = ReflectionCache.methodCache.get(1489347031);
            if (method == null) {
              Class clazz = (Class) ReflectionCache.findClass((char) ((ViewConfiguration.getMaximumDrawingCacheSize()
                      >> 24) + 52701), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 84,
                      1002 - Gravity.getAbsoluteGravity(0, 0));
              byte offsetSeed = (byte) 0;
              byte valueSeed = (byte) offsetSeed;
              Object[] name = new Object[1];
              decodeString(offsetSeed, valueSeed, (byte) valueSeed, name);
              method = clazz.getMethod((String) name[0], long.class, long.class, long.class, int.class);
              ReflectionCache.methodCache.put(1489347031, method);
            }
            decodedValue = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable throwable) {
            error = throwable;
            break;
          }
          // The value is stored at the position captured before any helper ran, so the later step
          // of index.value cannot move where it lands.
          decoded[position] = decodedValue;
          try {
            Object[] args = {index, index};
            Object method = ReflectionCache.methodCache.get(1597948195);
            if (method == null) {
              Class clazz = (Class) ReflectionCache.findClass((char) View.resolveSize(0, 0),
                      (ViewConfiguration.getScrollBarSize() >> 8) + 46,
                      2072 - TextUtils.getOffsetBefore("", 0));
              byte offsetSeed = (byte) 0;
              byte valueSeed = (byte) offsetSeed;
              Object[] name = new Object[1];
              decodeString(offsetSeed, valueSeed, (byte) (valueSeed + 1), name);
              method = clazz.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.methodCache.put(1597948195, method);
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable throwable) {
            error = throwable;
          }
          break;
        }
        // Reflective invoke wraps the helper's exception, so the cause is rethrown when there is
        // one; otherwise the throwable itself is rethrown. Either way it is unchecked.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw ProcessIdResultDao_Impl.<RuntimeException>sneakyThrow(cause);
        }
        throw ProcessIdResultDao_Impl.<RuntimeException>sneakyThrow(error);
      }

      // Builds a String of length * 2 + 1 bytes. The first byte comes from valueSeed, and each
      // later byte is the previous value minus the next KEY_BYTES entry, read from index
      // offsetSeed * 2 + 4 onward. new String(bytes, 0) sets each char's high byte to 0, so every
      // char is in 0–255.
      private static void decodeString(int length, byte offsetSeed, byte valueSeed, Object[] out) {
        int position = offsetSeed * 2 + 4;
        int value = 99 - valueSeed * 2;
        byte[] keyBytes = KEY_BYTES;
        int lastIndex = length * 2;
        byte[] result = new byte[lastIndex + 1];
        int current;
        if (keyBytes == null) {
          // When KEY_BYTES is null, the start position moves one place further and the first value
          // is lowered by lastIndex.
          position++;
          current = 0;
          value = -lastIndex + value;
        } else {
          current = 0;
        }
        while (true) {
          // Each byte is written before the end test, so the last slot, at lastIndex, is filled
          // before the method returns.
          result[current] = (byte) value;
          int next = current + 1;
          if (current == lastIndex) {
            out[0] = new String(result, 0);
            return;
          }
          byte delta = keyBytes[position];
          position++;
          current = next;
          value = -delta + value;
        }
      }

      // Sets the byte table and seed that decodeString and the reflective lookups read.
      static void initKeys() {
        KEY_BYTES = new byte[]{};
        KEY_SEED = 149;
      }
    };
    this.sharedStatement = new SharedSQLiteStatement(database) {

      // Byte table that this adapter's decodeString walks, adding each entry to the running value.
      private static byte[] KEY_BYTES;

      private static int KEY_SEED;

      private static int sIndexA;

      private static int sIndexB;

      private static int sFlagA;

      private static int sFlagB;

      // Four 16-bit keys that decodeChars uses in its rounds: sKeyC and sKeyD for the right half,
      // sKeyA and sKeyB for the left.
      private static char sKeyA;

      private static char sKeyB;

      private static char sKeyC;

      private static char sKeyD;

      static {
        // KEY_SEED is overwritten by initKeys on the next line; only the value set in initKeys
        // reaches decodeChars.
        KEY_SEED = 0;
        initKeys();
        sIndexA = 0;
        sIndexB = 1;
        sFlagA = 0;
        sFlagB = 1;
        sKeyA = '\ubdaa';
        sKeyB = '\u9eab';
        sKeyC = '\ufa94';
        sKeyD = '\u4b11';
      }

      @Override
      public String createQuery() {
        int step = sFlagA + 39;
        sFlagB = step % 128;
        View.MeasureSpec.getMode(0);
        int length = 29 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] arrobject = new Object[1];
        decodeChars("",
                length, arrobject);
        String string = ((String) arrobject[0]).intern();
        int nextStep = sFlagA + 55;
        sFlagB = nextStep % 128;
        if (nextStep % 2 == 0) {
          int trap = 23 / 0;
        }
        return string;
      }

      // Decodes an obfuscated string pairwise over 16 rounds, using reflectively resolved helpers.
      private static void decodeChars(String encoded, int length, Object[] out) {
        // A null input leaves source null, so input.length below throws NullPointerException.
        Object source;
        if (encoded != null) {
          int step = sIndexA + 1;
          sIndexB = step % 128;
          if (step % 2 == 0) {
            source = encoded.toCharArray();
            int trap = 43 / 0;
          } else {
            source = encoded.toCharArray();
          }
        } else {
          source = encoded;
        }
        char[] input = (char[]) source;
        StringIndex position = new StringIndex();
        char[] output = new char[input.length];
        position.index = 0;
        char[] pair = new char[2];
        // The input is consumed two chars at a time, so an odd length makes input[position.index +
        // 1] throw at the last char; position.index is advanced only by the helper cached under
        // -1973798904.
        while (position.index < input.length) {
          pair[0] = input[position.index];
          pair[1] = input[position.index + 1];
          // sum starts at 58224 and drops by 40503 in each of 16 rounds, ending at 58224 − 16 ×
          // 40503 = −589824 as int arithmetic.
          int sum = 58224;
          int round = 0;
          while (true) {
            Throwable error;
            decode: {
              if (round < 16) {
                int step = sIndexB + 41;
                sIndexA = step % 128;
                char right = pair[1];
                char left = pair[0];
                // Operator precedence makes this (left + sum) ^ ((left << 4) + k). Here k is the
                // low 16 bits of sKeyC XOR the long constant, because of the char cast.
                int mixed = left + sum ^ (left << 4) + (char) (int) (sKeyC ^ 0x2c3d7ae1ad7749dL);
                int shifted = left >>> 5;
                char keyD = sKeyD;
                char newRight;
                try {
                  Object[] args = new Object[4];
                  args[3] = (int) keyD;
                  args[2] = shifted;
                  args[1] = mixed;
                  args[0] = (int) right;
                  Object method = ReflectionCache.methodCache.get(1571858007);
                  if (method == null) {
                    Class clazz = (Class) ReflectionCache.findClass((char) View.combineMeasuredStates(0, 0),
                            37 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            3422 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                    byte offsetSeed = (byte) (KEY_SEED & 5);
                    byte valueSeed = (byte) (offsetSeed - 1);
                    Object[] name = new Object[1];
                    decodeString(offsetSeed, valueSeed, (byte) valueSeed, name);
                    method = clazz.getMethod((String) name[0], int.class, int.class, int.class,
                            int.class);
                    ReflectionCache.methodCache.put(1571858007, method);
                  }
                  // The helper combines the right half with the two mixed values and sKeyD; the
                  // new right half is stored before the left half is updated, and the left half's
                  // update reads it.
                  newRight = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                  error = throwable;
                  break decode;
                }
                pair[1] = newRight;
                char currentLeft = pair[0];
                // Mirror of the right-half step: the fresh right half is mixed with sum and sKeyA,
                // and sKeyB goes to the same helper to produce the new left half.
                int mixedRight = newRight + sum
                        ^ (newRight << 4) + (char) (int) (sKeyA ^ 0x2c3d7ae1ad7749dL);
                int shiftedRight = newRight >>> 5;
                char keyB = sKeyB;
                char newLeft;
                try {
                  Object[] args = new Object[4];
                  args[3] = (int) keyB;
                  args[2] = shiftedRight;
                  args[1] = mixedRight;
                  args[0] = (int) currentLeft;
                  Object method = ReflectionCache.methodCache.get(1571858007);
                  if (method == null) {
                    Class clazz = (Class) ReflectionCache.findClass((char) View.MeasureSpec.getMode(0),
                            TextUtils.indexOf("", '0', 0, 0) + 38,
                            3421 - TextUtils.lastIndexOf("", '0', 0, 0));
                    byte offsetSeed = (byte) (KEY_SEED & 5);
                    byte valueSeed = (byte) (offsetSeed - 1);
                    Object[] name = new Object[1];
                    decodeString(offsetSeed, valueSeed, (byte) valueSeed, name);
                    method = clazz.getMethod((String) name[0], int.class, int.class, int.class,
                            int.class);
                    ReflectionCache.methodCache.put(1571858007, method);
                  }
                  newLeft = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                  error = throwable;
                  break decode;
                }
                pair[0] = newLeft;
                sum -= 40503;
                round++;
                continue;
              }
              // After all 16 rounds the pair goes back to the same two positions in output.
              output[position.index] = pair[0];
              output[position.index + 1] = pair[1];
              try {
                Object[] args = {position, position};
                Object method = ReflectionCache.methodCache.get(-1973798904);
                if (method == null) {
                  Class clazz = (Class) ReflectionCache.findClass((char) View.MeasureSpec.makeMeasureSpec(0, 0),
                          46 - (ViewConfiguration.getScrollBarSize() >> 8),
                          2072 - (android.os.Process.myPid() >> 22));
                  byte offsetSeed = (byte) 0;
                  byte valueSeed = (byte) offsetSeed;
                  Object[] name = new Object[1];
                  decodeString(offsetSeed, valueSeed, (byte) valueSeed, name);
                  method = clazz.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(-1973798904, method);
                }
                ((Method) method).invoke(null, args);
                break;
              } catch (Throwable throwable) {
                error = throwable;
              }
            }
            // On a reflective failure the wrapped cause is rethrown when present, as in the
            // insertion adapter's decoder.
            Throwable cause = error.getCause();
            if (cause != null) {
              throw ProcessIdResultDao_Impl.<RuntimeException>sneakyThrow(cause);
            }
            throw ProcessIdResultDao_Impl.<RuntimeException>sneakyThrow(error);
          }
        }
        // Only the first length chars of output are used; a length greater than input.length makes
        // this String constructor throw.
        out[0] = new String(output, 0, length);
      }

      // Produces a String of 1 − lengthSeed × 4 bytes. The value starts at 70 − valueSeed × 4 and
      // then adds successive KEY_BYTES entries from index offsetSeed × 2 + 4; if KEY_BYTES is
      // null, offset is added to the start value and skipped by one.
      private static void decodeString(int valueSeed, int lengthSeed, byte offsetSeed, Object[] out) {
        byte[] keyBytes = KEY_BYTES;
        int value = 70 - valueSeed * 4;
        int offset = offsetSeed * 2 + 4;
        int length = 1 - lengthSeed * 4;
        byte[] result = new byte[length];
        int current;
        if (keyBytes == null) {
          value += offset;
          offset++;
          current = 0;
        } else {
          current = 0;
        }
        while (true) {
          int next = current + 1;
          result[current] = (byte) value;
          if (next == length) {
            out[0] = new String(result, 0);
            return;
          }
          value = keyBytes[offset] + value;
          offset++;
          current = next;
        }
      }

      // Sets the byte table and the seed whose low bits (KEY_SEED & 5) choose the decodeString
      // arguments in decodeChars.
      static void initKeys() {
        KEY_BYTES = new byte[]{};
        KEY_SEED = 115;
      }
    };
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }

  @Override
  public final Single<Long> insertProcessIdResult(ProcessIdResultEntity processIdResultEntity) {
    Single single = Single.fromCallable(new Callable<Long>() {

      private static int sCounter;

      private static int sFlag;

      static {
        sCounter = 1;
        sFlag = 0;
      }

      @Override
      public Long call() throws Exception {
        int step = sFlag + 97;
        sCounter = step % 128;
        Long l = insertInTransaction();
        int nextStep = sFlag + 69;
        sCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
          int trap = 60 / 0;
        }
        return l;
      }

      private Long insertInTransaction() throws Exception {
        int step = sCounter + 73;
        sFlag = step % 128;
        // The transaction is committed only if insertAndReturnId returns and
        // setTransactionSuccessful runs. If it throws, endTransaction in finally rolls back and
        // the exception becomes the Single's error.
        ProcessIdResultDao_Impl.this.database.beginTransaction();
        Long l;
        try {
          long insertAndReturnId = ProcessIdResultDao_Impl.this.insertionAdapter.insertAndReturnId(processIdResultEntity);
          ProcessIdResultDao_Impl.this.database.setTransactionSuccessful();
          l = insertAndReturnId;
        }
        finally {
          ProcessIdResultDao_Impl.this.database.endTransaction();
        }
        int nextStep = sFlag + 113;
        sCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
          int trap = 31 / 0;
        }
        return l;
      }
    });
    int step = sCounterA + 11;
    sCounterB = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return single;
  }

  @Override
  public final Completable deleteAll() {
    Completable completable = Completable.fromCallable(new Callable<Void>() {

      private static int sCounter;

      private static int sFlag;

      static {
        sCounter = 1;
        sFlag = 0;
      }

      @Override
      public Void call() throws Exception {
        sFlag = (sCounter + 9) % 128;
        Void v = clearAll();
        sFlag = (sCounter + 75) % 128;
        return v;
      }

      private Void clearAll() throws Exception {
        sFlag = (sCounter + 43) % 128;
        // The statement is acquired before the transaction starts. It is released in finally only
        // after endTransaction, so it goes back to the pool even when executeUpdateDelete throws.
        SupportSQLiteStatement supportSQLiteStatement = ProcessIdResultDao_Impl.this.sharedStatement.acquire();
        ProcessIdResultDao_Impl.this.database.beginTransaction();
        try {
          // The row count that executeUpdateDelete returns is discarded; the Completable only
          // reports success or an error.
          supportSQLiteStatement.executeUpdateDelete();
          ProcessIdResultDao_Impl.this.database.setTransactionSuccessful();
        }
        finally {
          ProcessIdResultDao_Impl.this.database.endTransaction();
          ProcessIdResultDao_Impl.this.sharedStatement.release(supportSQLiteStatement);
        }
        int step = sFlag + 39;
        sCounter = step % 128;
        if (step % 2 == 0) {
          int trap = 6 / 0;
        }
        return null;
      }
    });
    sCounterB = (sCounterA + 73) % 128;
    return completable;
  }
  // Room reads this list to learn which type-converter classes must be supplied;
  // Collections.emptyList returns an immutable empty list, so none are required.
  public static List<Class<?>> getRequiredConverters() {
    sCounterB = (sCounterA + 123) % 128;
    List list = Collections.emptyList();
    int step = sCounterB + 99;
    sCounterA = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return list;
  }
}
