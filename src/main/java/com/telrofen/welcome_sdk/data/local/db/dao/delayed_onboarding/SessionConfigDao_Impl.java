/*
 * Implements the session-config DAO on Room and RxJava. It inserts and updates SessionConfigEntity
 * rows through adapters that bind up to eleven parameters, deletes every row through one shared
 * statement, and loads one config together with its related DelayedOnboardingEntity rows. None of
 * the SQL text or looked-up column names appear as literals. Static decoder routines build them at
 * runtime from numeric parameters, call helper methods that MethodLookup resolves by reflection
 * and caches under integer keys, and return each string in a one-element Object array. Each public
 * operation returns a Single, Completable or Maybe whose callable does the database work inside a
 * transaction, so nothing runs until someone subscribes. updateSessionConfig goes through the
 * static dispatch entry, which hands off to buildUpdateCompletable.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.LongKeyDecoder;
import com.telrofen.welcome_sdk.MethodLookup;
import com.telrofen.welcome_sdk.CharPairState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.OnboardingValidationModuleListConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding;
import com.telrofen.welcome_sdk.ShiftState;
import com.telrofen.welcome_sdk.IndexState;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one RoomDatabase plus three statement helpers built once in the constructor and reused by
 * every call. The insert, update and delete helpers decode their SQL inside their own createQuery
 * overrides, and each keeps its own static key fields that hide the outer ones of the same name.
 */
@SuppressWarnings("unchecked")
public final class SessionConfigDao_Impl implements SessionConfigDao {
  /**
   * Byte table that the outer decodeName walks to build reflected method names. initKeys assigns
   * it from the static initializer, and decodeString also reads its length to seed one of its name
   * lookups.
   */
  private static byte[] scrambleKey = null;

  /**
   * Seed that decodeString masks to its low four bits before calling decodeName. Only initKeys
   * gives it a non-zero value, so its final value depends on the order of the static initializer
   * below.
   */
  private static int keyIndex;

  /**
   * Character table for decodeString. Each entry is mapped through a reflected int-to-char helper
   * on every call before it is used as the substitution grid, and the field itself is never
   * overwritten by that mapping.
   */
  private static char[] keyChars;

  /**
   * Raw key char that decodeString maps through the same reflected helper. The mapped value
   * becomes the grid width, used both as the row stride and as the modulus for column shifts.
   */
  private static char keyChar;

  /**
   * Shared converter that turns the validation-module list into a single string column when
   * binding, and back into a list when reading a row in getSessionConfigById.
   */
  final OnboardingValidationModuleListConverter __onboardingValidationModuleListConverter =
      OnboardingValidationModuleListConverter.INSTANCE;

  final RoomDatabase db;

  /**
   * Built once in the constructor. insert uses insertAndReturnId on it, which binds all ten
   * columns through its bind override.
   */
  final EntityInsertionAdapter<SessionConfigEntity> __insertionAdapterOfSessionConfigEntity;

  /**
   * Built once in the constructor. buildUpdateCompletable uses its handle method, and its bind
   * override rebinds the first key as parameter 11.
   */
  final EntityDeletionOrUpdateAdapter<SessionConfigEntity> __updateAdapterOfSessionConfigEntity;

  /**
   * Pooled statement whose SQL comes from decodeShifted. deleteAll must pair each acquire with a
   * release.
   */
  final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  static {
    // The order matters. keyIndex is zeroed first and then overwritten by initKeys, so swapping
    // these two lines would leave keyIndex at zero and change the seeds decodeString passes to
    // decodeName.
    keyIndex = 0;
    initKeys();
    keyChars = new char[]{};
    keyChar = '\uec60';
  }

  /**
   * Static entry point used by updateSessionConfig. It ignores value, retConst and ctrl. args[0]
   * must be the DAO and args[1] the entity, otherwise the casts in buildUpdateCompletable throw
   * ClassCastException.
   */
  public static Object dispatch(Object[] args, int value, int retConst, int ctrl) {
    return buildUpdateCompletable(args);
  }

  /**
   * Stores the database and builds the three Room helpers. Room creates each helper's compiled
   * statement lazily from createQuery, so none of the decoders run here.
   */
  public SessionConfigDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Insertion adapter with its own static scrambleKey, keyChars and keyChar. Because of these,
    // its decodePairs and decodeName read this class's copies, not the DAO's fields.
    this.__insertionAdapterOfSessionConfigEntity = new EntityInsertionAdapter<SessionConfigEntity>(__db) {
      private static byte[] scrambleKey = null;
      private static char[] keyChars;
      private static char keyChar;

      static {
        initKeys();
        keyChars = new char[]{};
        keyChar = '\uec60';
      }

      @Override
      public String createQuery() {
        // The three-way sign test turns the platform result into -1, 0 or 1, so length can only be
        // 245, 246 or 247, and it is passed as the exact number of chars decodePairs produces.
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length = 246 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        byte shift = (byte) (116 - Color.green(0));
        Object[] out = new Object[1];
        decodePairs(length, shift, "", out);
        // Interning makes every call return the same String instance for equal SQL text.
        return ((String) out[0]).intern();
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionConfigEntity value) {
        // The primary-key column comes from SessionConfigEntity.dispatch, not a getter. The cast
        // requires that call to return a Long, and unboxing a null return would throw
        // NullPointerException.
        stmt.bindLong(1, ((Long) SessionConfigEntity.dispatch(new Object[]{value}, 1263794812, -1263794811, System.identityHashCode(value))).longValue());
        // Each nullable string is tested first and bound with bindNull, so no null reaches
        // bindString. Parameter positions 2 to 10 must follow the placeholder order of the decoded
        // INSERT text.
        if (value.getInterviewId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInterviewId());
        }
        if (value.getConfigurationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConfigurationId());
        }
        final String _tmp;
        // The converter may return null for the module list, and that case is bound as SQL NULL at
        // position 4.
        _tmp = __onboardingValidationModuleListConverter.fromOnboardingValidationModuleList(value.getValidationModules());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The same dispatch call runs twice, once for the null test and once for the value, and
        // each call allocates a fresh argument array. Binding assumes both calls return the same
        // string.
        if ((String) SessionConfigEntity.dispatch(new Object[]{value}, 288821488, -288821488, System.identityHashCode(value)) == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, (String) SessionConfigEntity.dispatch(new Object[]{value}, 288821488, -288821488, System.identityHashCode(value)));
        }
        if (value.getQueueName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQueueName());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExternalId());
        }
        if (value.getExternalCustomerId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExternalCustomerId());
        }
        if (value.getExternalToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExternalToken());
        }
        if (value.getCustomFields() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomFields());
        }
      }

      // Pair-substitution decoder; the key table and key char are first mapped through reflected helpers.
      private static void decodePairs(int length, byte shift, String text, Object[] outStr) {
        // The whole body is wrapped so that any Throwable, including checked ones from reflection,
        // leaves through rethrow without being declared.
        try {
          // A null text leaves input null. Any later read of input, such as the odd-length tail or
          // the pair loop, would then throw NullPointerException.
          char[] input = text != null ? text.toCharArray() : null;
          CharPairState state = new CharPairState();
          char[] table = keyChars;
          Throwable error;
          decode: {
            // Builds a mapped copy of the key table one char at a time. Only the local variable
            // table is replaced, so keyChars keeps its raw chars and is mapped again on every
            // call.
            if (table != null) {
              int tableLength = table.length;
              char[] mapped = new char[tableLength];
              for (int i = 0; i < tableLength; i++) {
                char c = table[i];
                char converted;
                try {
                  Object[] args = {(int) c};
                  // Looks in the shared MethodLookup cache under a fixed key first. Only on a miss
                  // does it resolve the class, decode the method name and look up the method.
                  // decodeString uses the same cache key with different resolution arguments, so
                  // whichever runs first fixes the cached Method for both.
                  Object method = MethodLookup.cache.get(1371610146);
                  if (method == null) {
                    Class type = (Class) MethodLookup.resolveClass((char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 31181), 44 - KeyEvent.keyCodeFromString(""), TextUtils.getOffsetBefore("", 0) + 2118);
                    // The decodeName seeds depend on the byte table's length, so initKeys must
                    // already have assigned scrambleKey. A null table would throw here.
                    byte first = (byte) scrambleKey.length;
                    byte second = (byte) (first - 4);
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) second, name);
                    method = type.getMethod((String) name[0], int.class);
                    MethodLookup.cache.put(1371610146, method);
                  }
                  // A static method is invoked with a null receiver. Its boxed Character result is
                  // unboxed, so a null return would throw NullPointerException and reach the error
                  // path.
                  converted = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  // Leaves the labelled block without producing a string. The code after the block
                  // unwraps the reflection wrapper's cause and throws that instead.
                  break decode;
                }
                mapped[i] = converted;
              }
              table = mapped;
            }
            // keyValue, the mapped key char, sets the grid geometry. Cell (row, column) lives at
            // row * keyValue + column in the mapped table.
            char key = keyChar;
            char keyValue;
            try {
              Object[] args = {(int) key};
              Object method = MethodLookup.cache.get(1371610146);
              if (method == null) {
                char c = (char) (31181 - (ViewConfiguration.getTouchSlop() >> 8));
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                float maxVolume = AudioTrack.getMaxVolume();
                Class type = (Class) MethodLookup.resolveClass(c, 45 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), 2119 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                byte first = (byte) scrambleKey.length;
                byte second = (byte) (first - 4);
                Object[] name = new Object[1];
                decodeName(first, second, (byte) second, name);
                method = type.getMethod((String) name[0], int.class);
                MethodLookup.cache.put(1371610146, method);
              }
              keyValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decode;
            }
            char[] result = new char[length];
            int pairLength;
            // For an odd length, the last char is handled alone by subtracting shift. For length
            // 5, chars 0-1 and 2-3 go through the pair rules and char 4 becomes input[4] - shift.
            if (length % 2 != 0) {
              pairLength = length - 1;
              result[pairLength] = (char) (input[pairLength] - shift);
            } else {
              pairLength = length;
            }
            // A length of 0 or 1 skips the pair loop. Only the tail rule and the final XOR apply.
            if (pairLength > 1) {
              state.index = 0;
              while (state.index < pairLength) {
                state.first = input[state.index];
                state.second = input[state.index + 1];
                // Two equal chars cannot form a grid pair, so both just have shift subtracted.
                if (state.first == state.second) {
                  result[state.index] = (char) (state.first - shift);
                  result[state.index + 1] = (char) (state.second - shift);
                } else {
                  int column;
                  try {
                    // The helper receives the shared state and keyValue and returns a column. The
                    // branches below read state.firstRow, secondRow, firstColumn and secondColumn,
                    // which this method never assigns, so the reflected calls must fill them.
                    Object[] args = new Object[13];
                    args[12] = state;
                    args[11] = (int) keyValue;
                    args[10] = state;
                    args[9] = state;
                    args[8] = (int) keyValue;
                    args[7] = state;
                    args[6] = state;
                    args[5] = (int) keyValue;
                    args[4] = state;
                    args[3] = state;
                    args[2] = (int) keyValue;
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodLookup.cache.get(473933083);
                    if (method == null) {
                      float scrollFriction = ViewConfiguration.getScrollFriction();
                      char c = (char) (42137 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                      int classLength = 32 - MotionEvent.axisFromString("");
                      long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                      Class type = (Class) MethodLookup.resolveClass(c, classLength, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1955);
                      byte first = (byte) 3;
                      byte second = (byte) (first - 3);
                      Object[] name = new Object[1];
                      decodeName(first, second, (byte) second, name);
                      method = type.getMethod((String) name[0], Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class);
                      MethodLookup.cache.put(473933083, method);
                    }
                    column = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break decode;
                  }
                  // This is the first of three cases. When the returned column equals
                  // state.secondColumn, a second helper computes the first cell index, and the
                  // second index is taken straight from the second char's row and column.
                  if (column == state.secondColumn) {
                    int firstIndex;
                    try {
                      Object[] args = new Object[11];
                      args[10] = state;
                      args[9] = (int) keyValue;
                      args[8] = state;
                      args[7] = (int) keyValue;
                      args[6] = (int) keyValue;
                      args[5] = state;
                      args[4] = state;
                      args[3] = (int) keyValue;
                      args[2] = (int) keyValue;
                      args[1] = state;
                      args[0] = state;
                      Object method = MethodLookup.cache.get(1379583643);
                      if (method == null) {
                        char c = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class type = (Class) MethodLookup.resolveClass(c, 38 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3421);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class);
                        MethodLookup.cache.put(1379583643, method);
                      }
                      firstIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                      error = e;
                      break decode;
                    }
                    // The index must fall inside the mapped table. A row or column outside the
                    // grid throws ArrayIndexOutOfBoundsException, which is not caught by the
                    // surrounding try blocks but by the outer catch that rethrows it.
                    int secondIndex = state.secondRow * keyValue + state.secondColumn;
                    result[state.index] = table[firstIndex];
                    result[state.index + 1] = table[secondIndex];
                  } else if (state.firstRow == state.secondRow) {
                    state.firstColumn = (state.firstColumn + keyValue - 1) % keyValue;
                    state.secondColumn = (state.secondColumn + keyValue - 1) % keyValue;
                    int firstIndex = state.firstRow * keyValue + state.firstColumn;
                    int secondIndex = state.secondRow * keyValue + state.secondColumn;
                    result[state.index] = table[firstIndex];
                    result[state.index + 1] = table[secondIndex];
                  } else {
                    int firstIndex = state.firstRow * keyValue + state.secondColumn;
                    int secondIndex = state.secondRow * keyValue + state.firstColumn;
                    result[state.index] = table[firstIndex];
                    result[state.index + 1] = table[secondIndex];
                  }
                }
                state.index += 2;
              }
            }
            // Every output char, including the odd tail and the shifted equal pairs, is finally
            // XORed with one fixed constant.
            for (int i = 0; i < length; i++) {
              result[i] ^= 0x359a;
            }
            outStr[0] = new String(result);
            return;
          }
          // Only reached through a break. Reflection wraps a helper's own exception, so the cause
          // is thrown when there is one, and the wrapper itself is thrown otherwise.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      // Builds a reflected method name from the byte table.
      private static void decodeName(byte seed, byte offset, byte lengthSeed, Object[] outStr) {
        // Builds last + 1 bytes. The first byte is seed + 117, and each later byte subtracts the
        // table entry at the next position, because position is incremented before the read on
        // each pass. The chars of the resulting string are those bytes, each zero-extended to 16
        // bits by String(byte[], int) with a high byte of 0.
        int position = 3 - lengthSeed * 4;
        int last = offset * 2;
        byte[] table = scrambleKey;
        int value = seed + 117;
        byte[] bytes = new byte[last + 1];
        int index = 0;
        // A null table only shifts the starting value by -position. The loop would still read the
        // table once more than one byte is requested.
        if (table == null) {
          value += -position;
        }
        while (true) {
          position++;
          bytes[index] = (byte) value;
          if (index == last) {
            outStr[0] = new String(bytes, 0);
            return;
          }
          index++;
          value += -table[position];
        }
      }

      // Assigns this adapter's byte table. The static initializer calls it before setting keyChars
      // and keyChar.
      static void initKeys() {
        scrambleKey = new byte[]{};
      }
    };
    final SessionConfigDao_Impl dao = this;
    // Update adapter. Its bind override binds the same ten values as the insert adapter plus the
    // key again as parameter 11, and it reads the converter through the captured dao reference.
    this.__updateAdapterOfSessionConfigEntity = new EntityDeletionOrUpdateAdapter<SessionConfigEntity>(__db) {
      private static byte[] scrambleKey = null;
      // Long key combined with a fixed mask before LongKeyDecoder.decode, and also passed raw to
      // the reflected helper for every char after the fourth.
      private static long mixKey;

      static {
        initKeys();
        mixKey = 5056261709414353899L;
      }

      // Decodes with a long key; each char after the fourth is remixed through a reflected helper.
      private static void decodeMixed(String text, int length, Object[] outStr) {
        // Runs in two stages. LongKeyDecoder.decode produces a raw char array. Then, for each
        // position from 4 on, the char is XORed with the char at position % 4 and handed to a
        // helper together with the offset from position 4 and mixKey, and the helper's char
        // replaces it.
        try {
          char[] input = text != null ? text.toCharArray() : null;
          LongKeyDecoder state = new LongKeyDecoder();
          char[] result = LongKeyDecoder.decode(mixKey ^ 0xdaaf585690f7c644L, input, length);
          state.position = 4;
          // Nothing in this loop increments state.position. The second reflected call, which
          // receives the state, is what advances it, and the loop would not end if that call left
          // position unchanged.
          while (state.position < result.length) {
            state.offset = state.position - 4;
            int position = state.position;
            long mixed = result[state.position] ^ result[state.position % 4];
            long offset = state.offset;
            long currentKey = mixKey;
            Throwable error;
            step: {
              char decoded;
              try {
                Object[] args = new Object[3];
                args[2] = currentKey;
                args[1] = offset;
                args[0] = mixed;
                Object method = MethodLookup.cache.get(972293972);
                if (method == null) {
                  Class type = (Class) MethodLookup.resolveClass((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 47054), TextUtils.indexOf("", '0', 0, 0) + 79, 723 - Color.alpha(0));
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  Object[] name = new Object[1];
                  decodeName(first, second, (byte) (second - 1), name);
                  method = type.getMethod((String) name[0], long.class, long.class, long.class);
                  MethodLookup.cache.put(972293972, method);
                }
                decoded = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break step;
              }
              result[position] = decoded;
              try {
                Object[] args = {state, state};
                Object method = MethodLookup.cache.get(-452156091);
                if (method == null) {
                  char c = (char) (android.os.Process.myPid() >> 22);
                  long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  Class type = (Class) MethodLookup.resolveClass(c, 36 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), 2276 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                  byte first = (byte) 0;
                  byte second = (byte) (first + 1);
                  Object[] name = new Object[1];
                  decodeName(first, second, (byte) -second, name);
                  method = type.getMethod((String) name[0], Object.class, Object.class);
                  MethodLookup.cache.put(-452156091, method);
                }
                ((Method) method).invoke(null, args);
                // Goes on to the next char only after the advancing helper succeeds. Falling out
                // of the try means that call failed, so error is set before the shared error path
                // below.
                continue;
              } catch (Throwable e) {
                error = e;
              }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          // The first four chars only feed the XOR above and are dropped. A 10-char result yields
          // a 6-char string, and a result shorter than 4 chars would make new String throw.
          outStr[0] = new String(result, 4, result.length - 4);
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      @Override
      public String createQuery() {
        Object[] out = new Object[1];
        // The length passed to decodeMixed comes from a platform call result rather than a
        // literal. Interning makes repeated createQuery calls share one String.
        decodeMixed("", 1 - Gravity.getAbsoluteGravity(0, 0), out);
        return ((String) out[0]).intern();
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionConfigEntity value) {
        // Columns 1 to 10 are bound exactly as in the insert adapter, so a change to one bind
        // method must be mirrored in the other.
        stmt.bindLong(1, ((Long) SessionConfigEntity.dispatch(new Object[]{value}, 1263794812, -1263794811, System.identityHashCode(value))).longValue());
        if (value.getInterviewId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInterviewId());
        }
        if (value.getConfigurationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConfigurationId());
        }
        final String _tmp;
        // Reads the converter through the dao reference captured before this adapter was created,
        // rather than naming the outer field directly as the insert adapter does.
        _tmp = dao.__onboardingValidationModuleListConverter.fromOnboardingValidationModuleList(value.getValidationModules());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if ((String) SessionConfigEntity.dispatch(new Object[]{value}, 288821488, -288821488, System.identityHashCode(value)) == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, (String) SessionConfigEntity.dispatch(new Object[]{value}, 288821488, -288821488, System.identityHashCode(value)));
        }
        if (value.getQueueName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQueueName());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExternalId());
        }
        if (value.getExternalCustomerId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExternalCustomerId());
        }
        if (value.getExternalToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExternalToken());
        }
        if (value.getCustomFields() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomFields());
        }
        // The key from column 1 is bound again as the eleventh parameter, so the statement's last
        // placeholder gets the same value as its first. A different dispatch result between the
        // two calls would make them disagree.
        stmt.bindLong(11, ((Long) SessionConfigEntity.dispatch(new Object[]{value}, 1263794812, -1263794811, System.identityHashCode(value))).longValue());
      }

      // Builds a reflected method name from the byte table.
      private static void decodeName(int seed, short valueSeed, byte offset, Object[] outStr) {
        // Builds seed * 3 + 1 bytes. The first byte is valueSeed * 2 + 112, and each later byte
        // adds the table entry at the next position. A null table only adds last to the starting
        // value.
        int position = offset + 4;
        int last = seed * 3;
        byte[] table = scrambleKey;
        int value = valueSeed * 2 + 112;
        byte[] bytes = new byte[last + 1];
        int index = 0;
        if (table == null) {
          value = last + value;
        }
        while (true) {
          position++;
          bytes[index] = (byte) value;
          if (index == last) {
            outStr[0] = new String(bytes, 0);
            return;
          }
          index++;
          value += table[position];
        }
      }

      // Assigns this adapter's byte table. It runs before mixKey is set in the static initializer.
      static void initKeys() {
        scrambleKey = new byte[]{};
      }
    };
    // Shared DELETE statement. Room compiles its createQuery text once and hands the compiled
    // statement out through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      private static byte[] scrambleKey = null;
      // Int key passed with every offset char to the reflected mapping helper in decodeShifted.
      private static int shiftKey;

      static {
        initKeys();
        shiftKey = -1981027594;
      }

      // Offsets each char, maps it through a reflected helper, then rotates and optionally reverses the result.
      private static void decodeShifted(int offset, String text, int length, boolean reverse, int shift, Object[] outStr) {
        // Processes each char in order: input char plus offset, then mapped through a helper with
        // shiftKey. When all length chars are done, the array is rotated left by shift and, if
        // asked, reversed. The input must have at least length chars.
        try {
          char[] input = text != null ? text.toCharArray() : null;
          ShiftState state = new ShiftState();
          char[] result = new char[length];
          state.index = 0;
          Throwable error;
          decode: while (true) {
            if (state.index >= length) {
              if (shift > 0) {
                state.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                // Left rotation by shift through a temporary copy. For "abcde" with shift 2,
                // copy[0..2) lands at the end and copy[2..5) at the front, giving "cdeab". A shift
                // larger than length makes arraycopy throw.
                System.arraycopy(copy, 0, result, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, result, 0, length - state.shift);
              }
              // Reversal runs after rotation, so "cdeab" becomes "baedc". Its loop has no
              // increment either and depends on the reflected call that receives state to advance
              // state.index.
              if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                  reversed[state.index] = result[length - state.index - 1];
                  try {
                    Object[] args = {state, state};
                    Object method = MethodLookup.cache.get(836327731);
                    if (method == null) {
                      Class type = (Class) MethodLookup.resolveClass((char) View.MeasureSpec.getSize(0), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 40, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1987);
                      byte first = (byte) 0;
                      byte second = (byte) (first + 1);
                      Object[] name = new Object[1];
                      decodeName(first, second, (byte) (second - 1), name);
                      method = type.getMethod((String) name[0], Object.class, Object.class);
                      MethodLookup.cache.put(836327731, method);
                    }
                    ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break decode;
                  }
                }
                result = reversed;
              }
              outStr[0] = new String(result);
              return;
            }
            state.current = input[state.index];
            // Adds the offset as int arithmetic and narrows to char, so sums above 0xFFFF wrap.
            // This offset char is what the mapping helper receives.
            result[state.index] = (char) (offset + state.current);
            int position = state.index;
            char c = result[position];
            int currentKey = shiftKey;
            char decoded;
            try {
              Object[] args = new Object[2];
              args[1] = currentKey;
              args[0] = (int) c;
              Object method = MethodLookup.cache.get(680585460);
              if (method == null) {
                Class type = (Class) MethodLookup.resolveClass((char) TextUtils.getTrimmedLength(""), 81 - (android.os.Process.myPid() >> 22), 2681 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeName(first, second, (byte) second, name);
                method = type.getMethod((String) name[0], int.class, int.class);
                MethodLookup.cache.put(680585460, method);
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              // A failed mapping call leaves the loop with error set. A failed advance call ends
              // it through the final break after its catch. Both lead to the shared unwrap and
              // rethrow below.
              break;
            }
            result[position] = decoded;
            try {
              Object[] args = {state, state};
              Object method = MethodLookup.cache.get(836327731);
              if (method == null) {
                Class type = (Class) MethodLookup.resolveClass((char) (android.os.Process.myPid() >> 22), 40 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 1987 - KeyEvent.keyCodeFromString(""));
                byte first = (byte) 0;
                byte second = (byte) (first + 1);
                Object[] name = new Object[1];
                decodeName(first, second, (byte) (second - 1), name);
                method = type.getMethod((String) name[0], Object.class, Object.class);
                MethodLookup.cache.put(836327731, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              error = e;
            }
            break;
          }
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      @Override
      public String createQuery() {
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getWindowTouchSlop();
        TextUtils.indexOf("", '0');
        // offset, length and shift come from platform call results. The sign comparison makes
        // length 25, 26 or 27, and the call passes true so the result is always reversed.
        int offset = ImageFormat.getBitsPerPixel(0) + 229;
        float minVolume = AudioTrack.getMinVolume();
        int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 26;
        int shift = 7 - android.os.Process.getGidForName("");
        Object[] out = new Object[1];
        decodeShifted(offset, "", length, true, shift, out);
        final String _query = ((String) out[0]).intern();
        return _query;
      }

      // Builds a reflected method name from the byte table.
      private static void decodeName(int seed, byte valueSeed, short lengthSeed, Object[] outStr) {
        // Builds 1 - lengthSeed * 4 bytes, so lengthSeed 0 gives one byte and -1 gives five. The
        // first byte is valueSeed * 3 + 113, and each later byte adds the table entry at position,
        // starting from seed * 2 + 4.
        int position = seed * 2 + 4;
        int value = valueSeed * 3 + 113;
        int size = 1 - lengthSeed * 4;
        byte[] table = scrambleKey;
        byte[] bytes = new byte[size];
        int index = 0;
        // With a null table, the starting value becomes size + position and position moves one
        // step ahead. A single-byte result then never touches the table.
        if (table == null) {
          int start = position;
          position++;
          value = size + start;
        }
        while (true) {
          int next = index + 1;
          bytes[index] = (byte) value;
          if (next == size) {
            outStr[0] = new String(bytes, 0);
            return;
          }
          byte step = table[position];
          position++;
          index = next;
          value += step;
        }
      }

      static void initKeys() {
        scrambleKey = new byte[]{};
      }
    };
  }

  /**
   * The insert runs when the Single is subscribed. insertAndReturnId returns the new row id, and
   * endTransaction in finally rolls the insert back if anything throws before
   * setTransactionSuccessful.
   */
  @Override
  public final Single<Long> insert(final SessionConfigEntity entity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          long _result = __insertionAdapterOfSessionConfigEntity.insertAndReturnId(entity);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  // Pair-substitution decoder; the key table and key char are first mapped through reflected helpers.
  private static void decodeString(int length, byte shift, String text, Object[] outStr) {
    // Same pair-substitution algorithm as the insertion adapter's decodePairs, but it reads the
    // DAO's own keyChars, keyChar and byte table and resolves its helper classes with different
    // arguments. Changing one copy does not change the other.
    try {
      char[] input = text != null ? text.toCharArray() : null;
      CharPairState state = new CharPairState();
      char[] table = keyChars;
      Throwable error;
      decode: {
        if (table != null) {
          int tableLength = table.length;
          char[] mapped = new char[tableLength];
          for (int i = 0; i < tableLength; i++) {
            char c = table[i];
            char converted;
            try {
              Object[] args = {(int) c};
              Object method = MethodLookup.cache.get(1371610146);
              if (method == null) {
                float pointLength = PointF.length(0.0F, 0.0F);
                Class type = (Class) MethodLookup.resolveClass((char) (31181 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)), TextUtils.lastIndexOf("", '0', 0) + 45, 2118 - (KeyEvent.getMaxKeyCode() >> 16));
                // The name seed is the low four bits of keyIndex. This only gives the intended
                // value after initKeys has run, so the static initializer order above matters
                // here.
                byte first = (byte) (keyIndex & 0xf);
                byte second = (byte) (first - 5);
                Object[] name = new Object[1];
                decodeName(first, second, (byte) (second + 1), name);
                method = type.getMethod((String) name[0], int.class);
                MethodLookup.cache.put(1371610146, method);
              }
              converted = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decode;
            }
            mapped[i] = converted;
          }
          table = mapped;
        }
        char key = keyChar;
        char keyValue;
        try {
          // The same cache key as the table mapping above. After the first char has been mapped,
          // this lookup always hits the cache.
          Object[] args = {(int) key};
          Object method = MethodLookup.cache.get(1371610146);
          if (method == null) {
            Class type = (Class) MethodLookup.resolveClass((char) (31181 - KeyEvent.getDeadChar(0, 0)), (KeyEvent.getMaxKeyCode() >> 16) + 44, View.getDefaultSize(0, 0) + 2118);
            byte first = (byte) (keyIndex & 0xf);
            byte second = (byte) (first - 5);
            Object[] name = new Object[1];
            decodeName(first, second, (byte) (second + 1), name);
            method = type.getMethod((String) name[0], int.class);
            MethodLookup.cache.put(1371610146, method);
          }
          keyValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          error = e;
          break decode;
        }
        char[] result = new char[length];
        int pairLength;
        // Same odd-length rule as decodePairs. For length 41, chars 0 to 39 are decoded in pairs
        // and char 40 becomes input[40] - shift.
        if (length % 2 != 0) {
          pairLength = length - 1;
          result[pairLength] = (char) (input[pairLength] - shift);
        } else {
          pairLength = length;
        }
        if (pairLength > 1) {
          state.index = 0;
          while (state.index < pairLength) {
            state.first = input[state.index];
            state.second = input[state.index + 1];
            if (state.first == state.second) {
              result[state.index] = (char) (state.first - shift);
              result[state.index + 1] = (char) (state.second - shift);
            } else {
              int column;
              try {
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) keyValue;
                args[10] = state;
                args[9] = state;
                args[8] = (int) keyValue;
                args[7] = state;
                args[6] = state;
                args[5] = (int) keyValue;
                args[4] = state;
                args[3] = state;
                args[2] = (int) keyValue;
                args[1] = state;
                args[0] = state;
                Object method = MethodLookup.cache.get(473933083);
                if (method == null) {
                  char c = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 42136);
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  Class type = (Class) MethodLookup.resolveClass(c, (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 32, 1953 - ImageFormat.getBitsPerPixel(0));
                  // Unlike the other lookups in this method, this one seeds decodeName from the
                  // byte table's length instead of keyIndex.
                  byte first = (byte) scrambleKey.length;
                  byte second = (byte) (first - 4);
                  Object[] name = new Object[1];
                  decodeName(first, second, (byte) (second + 1), name);
                  method = type.getMethod((String) name[0], Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class);
                  MethodLookup.cache.put(473933083, method);
                }
                column = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decode;
              }
              if (column == state.secondColumn) {
                int firstIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) keyValue;
                  args[8] = state;
                  args[7] = (int) keyValue;
                  args[6] = (int) keyValue;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) keyValue;
                  args[2] = (int) keyValue;
                  args[1] = state;
                  args[0] = state;
                  Object method = MethodLookup.cache.get(1379583643);
                  if (method == null) {
                    Class type = (Class) MethodLookup.resolveClass((char) Color.green(0), -16777179 - Color.rgb(0, 0, 0), Color.argb(0, 0, 0, 0) + 3422);
                    byte first = (byte) 0;
                    byte second = (byte) (first - 1);
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) (second + 1), name);
                    method = type.getMethod((String) name[0], Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class);
                    MethodLookup.cache.put(1379583643, method);
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break decode;
                }
                int secondIndex = state.secondRow * keyValue + state.secondColumn;
                result[state.index] = table[firstIndex];
                result[state.index + 1] = table[secondIndex];
              } else if (state.firstRow == state.secondRow) {
                // Same row: both columns move one step left modulo keyValue before the two cells
                // are read.
                state.firstColumn = (state.firstColumn + keyValue - 1) % keyValue;
                state.secondColumn = (state.secondColumn + keyValue - 1) % keyValue;
                int firstIndex = state.firstRow * keyValue + state.firstColumn;
                int secondIndex = state.secondRow * keyValue + state.secondColumn;
                result[state.index] = table[firstIndex];
                result[state.index + 1] = table[secondIndex];
              } else {
                int firstIndex = state.firstRow * keyValue + state.secondColumn;
                int secondIndex = state.secondRow * keyValue + state.firstColumn;
                result[state.index] = table[firstIndex];
                result[state.index + 1] = table[secondIndex];
              }
            }
            state.index += 2;
          }
        }
        // The fixed XOR is applied to every char last, as in decodePairs, so both decoders must
        // stay identical for shared encoded input to decode the same way.
        for (int i = 0; i < length; i++) {
          result[i] ^= 0x359a;
        }
        outStr[0] = new String(result);
        return;
      }
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static Object buildUpdateCompletable(Object[] args) {
    // Unpacks the argument array from dispatch. Index 0 is the DAO whose database and update
    // adapter are used, and index 1 is the entity.
    final SessionConfigDao_Impl dao = (SessionConfigDao_Impl) args[0];
    final SessionConfigEntity entity = (SessionConfigEntity) args[1];
    // The update runs only when the Completable is subscribed. handle binds the entity through the
    // update adapter and runs its statement inside a transaction that is rolled back on any
    // exception.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        dao.db.beginTransaction();
        try {
          dao.__updateAdapterOfSessionConfigEntity.handle(entity);
          dao.db.setTransactionSuccessful();
          return null;
        } finally {
          dao.db.endTransaction();
        }
      }
    });
  }

  @Override
  public final Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction begins, and released in finally after
        // endTransaction, so it returns to Room's pool even when executeUpdateDelete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public final Maybe<SessionConfigAndDelayedOnboarding> getSessionConfigById(final long sessionId) {
    // These calls discard their results. Only the values assigned to length and shift below feed
    // the decoder.
    View.resolveSizeAndState(0, 0, 0);
    android.os.Process.myTid();
    int length = View.resolveSizeAndState(0, 0, 0) + 41;
    byte shift = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 67);
    Object[] out = new Object[1];
    decodeString(length, shift, "", out);
    // The query is decoded and the session id bound when this method is called, not on
    // subscription. Every subscription reuses this one RoomSQLiteQuery with its single
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    return Maybe.fromCallable(new Callable<SessionConfigAndDelayedOnboarding>() {
      // The callable's decoders keep their own static byte table and keys, separate from the outer
      // class and the adapters.
      private static byte[] scrambleKey = null;
      private static long mixKey;
      private static int shiftKey;

      static {
        initKeys();
        // These keys are assigned after initKeys. mixKey feeds the XOR mask in decodeIndexed, and
        // shiftKey is passed to the mapping helper in decodeShifted.
        mixKey = -6968855291709069873L;
        shiftKey = -1981027840;
      }

      // Maps each char to a long through a reflected helper, then narrows the results back to chars.
      private static void decodeIndexed(String text, int key, Object[] outStr) {
        // Two passes. The first maps each input char to a long through a helper that receives the
        // state, which holds the key, and XORs the result with a mask derived from mixKey. The
        // second narrows each long to a char by keeping its low 16 bits, so 0x12345678 becomes
        // 0x5678.
        try {
          char[] input = text != null ? text.toCharArray() : null;
          IndexState state = new IndexState();
          state.key = key;
          // The length is read directly from input, so a null text throws NullPointerException
          // here, unlike the other decoders, which only fail on first use.
          int length = input.length;
          long[] values = new long[length];
          state.index = 0;
          Throwable error;
          while (true) {
            if (state.index >= input.length) {
              char[] result = new char[length];
              state.index = 0;
              // Like the other loops in this method, this one has no increment and depends on the
              // reflected call that receives state to advance state.index.
              while (true) {
                if (state.index >= input.length) {
                  outStr[0] = new String(result);
                  return;
                }
                result[state.index] = (char) (int) values[state.index];
                try {
                  Object[] args = {state, state};
                  Object method = MethodLookup.cache.get(-1274062438);
                  if (method == null) {
                    Class type = (Class) MethodLookup.resolveClass((char) (TextUtils.lastIndexOf("", '0') + 59078), 79 - Color.argb(0, 0, 0, 0), 1356 - (ViewConfiguration.getTapTimeout() >> 16));
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) (second | 6), name);
                    method = type.getMethod((String) name[0], Object.class, Object.class);
                    MethodLookup.cache.put(-1274062438, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break;
                }
              }
              break;
            }
            int position = state.index;
            char c = input[state.index];
            long value;
            try {
              Object[] args = new Object[3];
              args[2] = state;
              args[1] = state;
              args[0] = (int) c;
              Object method = MethodLookup.cache.get(-1904888598);
              if (method == null) {
                Class type = (Class) MethodLookup.resolveClass((char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 17617), 33 - (KeyEvent.getMaxKeyCode() >> 16), 3459 - TextUtils.getCapsMode("", 0, 0));
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeName(first, second, (byte) (second + 5), name);
                method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                MethodLookup.cache.put(-1904888598, method);
              }
              value = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
            // The mask is recomputed from mixKey on every char. Changing mixKey changes every
            // decoded column name.
            values[position] = value ^ (mixKey ^ 0x6ba7f17f6f12e72aL);
            try {
              Object[] args = {state, state};
              Object method = MethodLookup.cache.get(-1274062438);
              if (method == null) {
                long uptimeMillis = SystemClock.uptimeMillis();
                float minVolume = AudioTrack.getMinVolume();
                Class type = (Class) MethodLookup.resolveClass((char) (59078 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), 79 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 1356 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeName(first, second, (byte) (second | 6), name);
                method = type.getMethod((String) name[0], Object.class, Object.class);
                MethodLookup.cache.put(-1274062438, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              error = e;
            }
            break;
          }
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      // Offsets each char, maps it through a reflected helper, then rotates and optionally reverses the result.
      private static void decodeShifted(String text, int shift, int length, int offset, boolean reverse, Object[] outStr) {
        // Same algorithm as the DELETE statement's decodeShifted: offset, map with shiftKey,
        // rotate left by shift, optionally reverse. The parameter order differs, with text, shift,
        // length and offset first, and its name lookups use different seeds.
        try {
          char[] input = text != null ? text.toCharArray() : null;
          ShiftState state = new ShiftState();
          char[] result = new char[length];
          state.index = 0;
          Throwable error;
          decode: while (true) {
            if (state.index >= length) {
              if (shift > 0) {
                state.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, result, 0, length - state.shift);
              }
              if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                  reversed[state.index] = result[length - state.index - 1];
                  try {
                    Object[] args = {state, state};
                    Object method = MethodLookup.cache.get(836327731);
                    if (method == null) {
                      Class type = (Class) MethodLookup.resolveClass((char) (ViewConfiguration.getDoubleTapTimeout() >> 16), (ViewConfiguration.getEdgeSlop() >> 16) + 40, 1986 - ExpandableListView.getPackedPositionChild(0L));
                      byte first = (byte) 0;
                      byte second = (byte) first;
                      Object[] name = new Object[1];
                      decodeName(first, second, (byte) (second + 3), name);
                      method = type.getMethod((String) name[0], Object.class, Object.class);
                      MethodLookup.cache.put(836327731, method);
                    }
                    ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break decode;
                  }
                }
                result = reversed;
              }
              outStr[0] = new String(result);
              return;
            }
            state.current = input[state.index];
            result[state.index] = (char) (offset + state.current);
            int position = state.index;
            char c = result[position];
            int currentKey = shiftKey;
            char decoded;
            try {
              Object[] args = new Object[2];
              args[1] = currentKey;
              args[0] = (int) c;
              Object method = MethodLookup.cache.get(680585460);
              if (method == null) {
                Class type = (Class) MethodLookup.resolveClass((char) View.MeasureSpec.getMode(0), TextUtils.lastIndexOf("", '0', 0, 0) + 82, (ViewConfiguration.getJumpTapTimeout() >> 16) + 2681);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeName(first, second, (byte) second, name);
                method = type.getMethod((String) name[0], int.class, int.class);
                MethodLookup.cache.put(680585460, method);
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
            result[position] = decoded;
            try {
              Object[] args = {state, state};
              Object method = MethodLookup.cache.get(836327731);
              if (method == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Class type = (Class) MethodLookup.resolveClass((char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 39, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1986);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeName(first, second, (byte) (second + 3), name);
                method = type.getMethod((String) name[0], Object.class, Object.class);
                MethodLookup.cache.put(836327731, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              error = e;
            }
            break;
          }
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      @Override
      public SessionConfigAndDelayedOnboarding call() throws Exception {
        // The row query and the related-row query run inside one transaction, so both read from
        // the same database state.
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            Object[] idName = new Object[1];
            decodeIndexed("", 42589 - View.getDefaultSize(0, 0), idName);
            // Each column name is decoded before lookup. getColumnIndexOrThrow throws
            // IllegalArgumentException if the decoded name is not a column of the result, which
            // aborts the call and rolls back.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) idName[0]).intern());
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] sessionTokenName = new Object[1];
            decodeIndexed("", 6230 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), sessionTokenName);
            final int _cursorIndexOfSessionToken = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) sessionTokenName[0]).intern());
            Object[] documentIdName = new Object[1];
            // Column names come from two decoders, decodeIndexed and decodeShifted, each with its
            // own parameters. Every call here passes true, so the shifted names are always
            // reversed.
            decodeShifted("", 2 - (ViewConfiguration.getDoubleTapTimeout() >> 16), Gravity.getAbsoluteGravity(0, 0) + 16, KeyEvent.normalizeMetaState(0) + 228, true, documentIdName);
            final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) documentIdName[0]).intern());
            Object[] validationModulesName = new Object[1];
            decodeIndexed("", 49253 - TextUtils.indexOf("", ""), validationModulesName);
            final int _cursorIndexOfValidationModules = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) validationModulesName[0]).intern());
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] organizationIdName = new Object[1];
            decodeShifted("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 13, (KeyEvent.getMaxKeyCode() >> 16) + 15, -16776989 - Color.rgb(0, 0, 0), true, organizationIdName);
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) organizationIdName[0]).intern());
            Object[] flowTypeName = new Object[1];
            decodeIndexed("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 131, flowTypeName);
            final int _cursorIndexOfFlowType = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) flowTypeName[0]).intern());
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] languageName = new Object[1];
            decodeShifted("", (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 4, 10 - TextUtils.lastIndexOf("", '0'), (KeyEvent.getMaxKeyCode() >> 16) + 228, true, languageName);
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) languageName[0]).intern());
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] countryName = new Object[1];
            decodeShifted("", Gravity.getAbsoluteGravity(0, 0) + 9, TextUtils.getCapsMode("", 0, 0) + 20, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 230, true, countryName);
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) countryName[0]).intern());
            Object[] regionName = new Object[1];
            decodeShifted("", TextUtils.indexOf("", "", 0) + 9, TextUtils.lastIndexOf("", '0', 0) + 15, TextUtils.indexOf("", '0', 0, 0) + 230, true, regionName);
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) regionName[0]).intern());
            Object[] deviceIdName = new Object[1];
            decodeShifted("", 7 - (ViewConfiguration.getLongPressTimeout() >> 16), 12 - MotionEvent.axisFromString(""), 229 - Color.blue(0), true, deviceIdName);
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) deviceIdName[0]).intern());
            // The first pass collects every row's id as a map key with a null value.
            // LongSparseArray keeps one entry per id, so repeated ids cause only one related
            // lookup.
            final LongSparseArray<DelayedOnboardingEntity> _collectionDelayedOnboarding = new LongSparseArray<DelayedOnboardingEntity>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionDelayedOnboarding.put(_tmpKey, null);
            }
            // Rewinds the cursor after the key pass. The read below then positions it itself with
            // moveToFirst.
            _cursor.moveToPosition(-1);
            // Replaces the null values with the related rows in one batched query. Ids with no
            // related row keep null.
            __fetchRelationshipDelayedOnboardingAscomIncodeWelcomeSdkDataLocalModelDelayedOnboardingDelayedOnboardingEntity(_collectionDelayedOnboarding);
            final SessionConfigAndDelayedOnboarding _result;
            // Only the first row becomes the result. An empty cursor returns null, which
            // Maybe.fromCallable turns into completion without a value.
            if (_cursor.moveToFirst()) {
              final SessionConfigEntity _tmpSessionConfig = new SessionConfigEntity(_cursor.getLong(_cursorIndexOfId),(_cursor.isNull(_cursorIndexOfSessionToken) ? null : _cursor.getString(_cursorIndexOfSessionToken)),(_cursor.isNull(_cursorIndexOfDocumentId) ? null : _cursor.getString(_cursorIndexOfDocumentId)),__onboardingValidationModuleListConverter.toOnboardingValidationModuleList(_cursor.isNull(_cursorIndexOfValidationModules) ? null : _cursor.getString(_cursorIndexOfValidationModules)),(_cursor.isNull(_cursorIndexOfOrganizationId) ? null : _cursor.getString(_cursorIndexOfOrganizationId)),(_cursor.isNull(_cursorIndexOfFlowType) ? null : _cursor.getString(_cursorIndexOfFlowType)),(_cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage)),(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry)),(_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion)),(_cursor.isNull(_cursorIndexOfDeviceId) ? null : _cursor.getString(_cursorIndexOfDeviceId)));
              final DelayedOnboardingEntity _tmpDelayedOnboarding;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // The related entity comes from the map filled above, keyed by the same id column,
              // and may be null.
              _tmpDelayedOnboarding = _collectionDelayedOnboarding.get(_tmpKey_1);
              _result = new SessionConfigAndDelayedOnboarding(_tmpSessionConfig,_tmpDelayedOnboarding);
            } else {
              _result = null;
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The shared query goes back to Room's pool only when this callable is garbage-collected,
        // so it stays bound to sessionId until then.
        _statement.release();
      }

      // Builds a reflected method name from the byte table.
      private static void decodeName(byte seed, int positionSeed, int valueSeed, Object[] outStr) {
        // Builds seed * 2 + 1 bytes. The first byte is valueSeed + 113, and each later byte adds
        // the table entry after position, which starts at 3 - positionSeed * 2. A null table
        // replaces the starting value with last + position.
        int last = seed * 2;
        int position = 3 - positionSeed * 2;
        int value = valueSeed + 113;
        byte[] table = scrambleKey;
        byte[] bytes = new byte[last + 1];
        int index = 0;
        if (table == null) {
          value = last + position;
        }
        while (true) {
          bytes[index] = (byte) value;
          position++;
          if (index == last) {
            outStr[0] = new String(bytes, 0);
            return;
          }
          byte step = table[position];
          index++;
          value = step + value;
        }
      }

      static void initKeys() {
        scrambleKey = new byte[]{};
      }
    });
  }

  /**
   * No type converters are required, so an empty list is returned.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills each null value in _map with the related DelayedOnboardingEntity whose key column
   * matches the map key. Keys with no matching row stay null.
   */
  final void __fetchRelationshipDelayedOnboardingAscomIncodeWelcomeSdkDataLocalModelDelayedOnboardingDelayedOnboardingEntity(
      final LongSparseArray<DelayedOnboardingEntity> _map) {
    // An empty map would produce an IN list with no placeholders, so the method returns before
    // building any SQL.
    if (_map.isEmpty()) {
      return;
    }
    // Each statement is limited to 999 bound ids, matching SQLite's default cap on host
    // parameters. 2500 keys run as batches of 999, 999 and 502. Each batch fills a temporary map
    // recursively, and putAll then copies its results back into _map.
    if (_map.size() > 999) {
      LongSparseArray<DelayedOnboardingEntity> _tmpInnerMap = new LongSparseArray<DelayedOnboardingEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        final long _item = _map.keyAt(_mapIndex);
        _tmpInnerMap.put(_item, null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipDelayedOnboardingAscomIncodeWelcomeSdkDataLocalModelDelayedOnboardingDelayedOnboardingEntity(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<DelayedOnboardingEntity>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipDelayedOnboardingAscomIncodeWelcomeSdkDataLocalModelDelayedOnboardingDelayedOnboardingEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    // The SQL is assembled as a decoded prefix, one placeholder per key and a decoded suffix. The
    // number of placeholders must equal the bound count _inputSize passed to acquire.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    int prefixLength = TextUtils.indexOf("", "", 0) + 146;
    byte prefixShift = (byte) (40 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
    Object[] prefix = new Object[1];
    decodeString(prefixLength, prefixShift, "", prefix);
    _stringBuilder.append(((String) prefix[0]).intern());
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    int suffixLength = 1 - View.MeasureSpec.getMode(0);
    byte suffixShift = (byte) (6 - View.resolveSizeAndState(0, 0, 0));
    Object[] suffix = new Object[1];
    decodeString(suffixLength, suffixShift, "", suffix);
    final String _sql = _stringBuilder.append(((String) suffix[0]).intern()).toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Binds the map's keys in index order starting at parameter 1, matching the placeholder order.
    for (int i = 0; i < _map.size(); i++) {
      long _item_1 = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item_1);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      int keyLength = 17 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
      byte keyShift = (byte) (118 - TextUtils.indexOf("", '0', 0));
      Object[] keyName = new Object[1];
      decodeString(keyLength, keyShift, "", keyName);
      // getColumnIndex returns -1 when the decoded key column is missing. The method then returns
      // through finally, which still closes the cursor, and every value stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, ((String) keyName[0]).intern());
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions 0 to 5 assume the decoded SELECT returns these columns in exactly this
      // order ahead of any others.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSessionConfigId = 1;
      final int _cursorIndexOfSessionId = 2;
      final int _cursorIndexOfEnabled = 3;
      final int _cursorIndexOfInconsistent = 4;
      final int _cursorIndexOfTransactionId = 5;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose key was requested are stored. If several rows share a key, the last one
        // read overwrites the earlier ones.
        if (_map.containsKey(_tmpKey)) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpSessionConfigId;
          _tmpSessionConfigId = _cursor.getLong(_cursorIndexOfSessionConfigId);
          final long _tmpSessionId;
          _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
          final boolean _tmpEnabled;
          _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
          final boolean _tmpInconsistent;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfInconsistent);
          _tmpInconsistent = _tmp != 0;
          final String _tmpTransactionId;
          if (_cursor.isNull(_cursorIndexOfTransactionId)) {
            _tmpTransactionId = null;
          } else {
            _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
          }
          _map.put(_tmpKey, new DelayedOnboardingEntity(_tmpId,_tmpSessionConfigId,_tmpSessionId,_tmpEnabled,_tmpInconsistent,_tmpTransactionId));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public final Completable updateSessionConfig(final SessionConfigEntity entity) {
    // The update goes through dispatch with this DAO and the entity. dispatch ignores the three
    // numeric arguments and returns buildUpdateCompletable's Completable.
    return (Completable) dispatch(new Object[]{this, entity}, 658672077, -658672077, System.identityHashCode(this));
  }

  // Builds a reflected method name from the byte table.
  private static void decodeName(byte seed, int offset, short lengthSeed, Object[] outStr) {
    // Builds 1 - lengthSeed * 2 bytes. The first byte is seed + 117, and each later byte adds the
    // table entry after position, which starts at offset + 3. A null table only shifts the
    // starting value by last.
    byte[] table = scrambleKey;
    int position = offset + 3;
    int value = seed + 117;
    int doubled = lengthSeed * 2;
    byte[] bytes = new byte[1 - doubled];
    int last = 0 - doubled;
    int index = 0;
    if (table == null) {
      value += last;
    }
    while (true) {
      bytes[index] = (byte) value;
      int next = index + 1;
      if (index == last) {
        outStr[0] = new String(bytes, 0);
        return;
      }
      position++;
      value = table[position] + value;
      index = next;
    }
  }

  /**
   * Assigns the outer byte table and the keyIndex seed. Because the static initializer zeroes
   * keyIndex first and calls this afterwards, the value set here is the one decodeString sees.
   */
  static void initKeys() {
    scrambleKey = new byte[]{};
    keyIndex = 148;
  }

  /**
   * The unchecked cast to the type parameter T is erased, so any Throwable, checked or not, is
   * thrown unchanged without a throws clause. Declaring a RuntimeException return lets callers
   * write "throw rethrow(e)", which keeps the compiler's flow analysis satisfied.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
    throw (T)e;
  }
}
