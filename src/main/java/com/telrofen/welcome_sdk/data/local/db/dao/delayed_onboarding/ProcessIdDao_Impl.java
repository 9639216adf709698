/*
 * Implements ProcessIdDao on Room, wrapping each database operation in an RxJava Single,
 * Completable or Maybe that runs only when something subscribes. Inserts and updates go through
 * the two entity adapters built in the constructor, which bind an entity's id, completed flag and
 * synced flag into prepared statements. The delete-all method reuses one shared statement, and the
 * lookup binds a single timestamp argument to a pooled query. Every SQL text and result column
 * name is built at run time by a decodeString routine that calls helper methods found through
 * ReflectionCache and cached there by integer key. Writes run between beginTransaction and
 * endTransaction, so a write is kept only if setTransactionSuccessful is reached first.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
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

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CharDecoderState;
import com.telrofen.welcome_sdk.LongDecoderState;
import com.telrofen.welcome_sdk.MixingDecoderState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.TableDecoderState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds the Room database and three statement helpers, all created once in the constructor. The
 * static fields are shared by every instance and feed the string decoding and the per-call
 * counters.
 */
public final class ProcessIdDao_Impl implements ProcessIdDao {
  /**
   * Byte table that decodeKeyString reads. The static block calls initStrings first, so this is an
   * array rather than null before any decoding runs.
   */
  private static byte[] stringKey = null;
  private static int stringSeed;
  /**
   * decodeString rewrites opCounter and opPhase with values reduced modulo 128, so both stay
   * within 0..127.
   */
  private static int opCounter;
  private static int opPhase;
  /**
   * The public DAO methods rewrite flagA and flagB modulo 128 on each call, keeping them within
   * 0..127.
   */
  private static int flagA;
  private static int flagB;
  /**
   * Source characters for the top-level decodeString, which reads length entries from index start.
   * start + length must not exceed this array's length, or the read throws
   * ArrayIndexOutOfBoundsException.
   */
  private static char[] encodedChars;
  /**
   * Passed unchanged as the third argument of the per-character mixing call in the top-level
   * decodeString.
   */
  private static long keySeed;

  /**
   * Database that runs every statement here and owns the transactions the write methods open and
   * close.
   */
  final RoomDatabase db;

  /**
   * Used only by insertProcessId. Room compiles its createQuery text and then calls bind once per
   * entity inserted.
   */
  final EntityInsertionAdapter<ProcessIdEntity> insertionAdapter;

  /**
   * Used only through createUpdateCompletable. Its handle method binds the entity with bind and
   * executes the statement built from createQuery.
   */
  final EntityDeletionOrUpdateAdapter<ProcessIdEntity> deletionAdapter;

  /**
   * A SharedSQLiteStatement hands out one compiled statement that is reused between calls, so
   * every acquire must be matched by a release.
   */
  final SharedSQLiteStatement deleteAllStatement;

  static {
    // Runs before the counters are set, so stringKey and stringSeed are ready before any class
    // member can decode.
    initStrings();
    opCounter = 0;
    opPhase = 1;
    flagA = 0;
    flagB = 1;
    encodedChars = new char[]{};
    keySeed = 682562439516972779L;
  }

  /**
   * Entry point for updateProcessId. It passes the argument array straight to
   * createUpdateCompletable, which expects the DAO at index 0 and the entity at index 1, and
   * returns that Completable typed as Object.
   */
  public static Object dispatch(Object[] args, int selector, int selectorCheck, int identity) {
    return createUpdateCompletable(args);
  }

  /**
   * Each anonymous helper's static block runs when its class is first instantiated here. Room asks
   * a helper for its SQL through createQuery only when the helper first acquires a statement, so
   * no SQL is decoded in the constructor itself.
   */
  public ProcessIdDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Insert adapter. Room creates its statement from createQuery and fills the three placeholders
    // through bind.
    this.insertionAdapter = new EntityInsertionAdapter<ProcessIdEntity>(__db) {
      private static byte[] stringKey = null;
      private static int stringSeed;
      private static int opCounter;
      private static int opPhase;
      private static int index;
      private static int phase;
      private static long seedKey;

      static {
        initStrings();
        opCounter = 0;
        opPhase = 1;
        index = 0;
        phase = 1;
        // XORed with a fixed constant before CharDecoderState.prepare builds the working array in
        // decodeString.
        seedKey = -2172605996804792606L;
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ProcessIdEntity entity) {
        int counter = index + 117;
        phase = counter % 128;
        int parity = counter % 2;
        bindEntity(statement, entity);
        int nextCounter = index + 107;
        phase = nextCounter % 128;
        if (nextCounter % 2 == 0) {
          throw null;
        }
      }

      @Override
      public String createQuery() {
        int counter = phase + 35;
        index = counter % 128;
        Object query;
        if (counter % 2 != 0) {
          int sizeAndState = View.resolveSizeAndState(0, 0, 0);
          Object[] args = new Object[1];
          decodeString("", sizeAndState, args);
          query = args[0];
        } else {
          int sizeAndState = View.resolveSizeAndState(0, 0, 0);
          Object[] args = new Object[1];
          decodeString("", sizeAndState, args);
          query = args[0];
        }
        return ((String) query).intern();
      }

      // Fills placeholders 1 to 3 in order: id, completed flag, synced flag. Room placeholders are
      // 1-based. Example: an entity with id 42, completed true and synced false binds 1=42, 2=1,
      // 3=0.
      private static void bindEntity(SupportSQLiteStatement statement, ProcessIdEntity value) {
        int counter = index + 35;
        phase = counter % 128;
        int parity = counter % 2;
        long id = value.getEntityId();
        int inSessionFlag = 1;
        statement.bindLong(1, id);
        int registeredFlag;
        // SQLite has no boolean column type, so the completed flag is stored as 1 for true and 0
        // for false.
        if (value.isCompleted()) {
          int branchCounter = phase + 57;
          index = branchCounter % 128;
          int branchParity = branchCounter % 2;
          registeredFlag = 1;
        } else {
          int branchCounter = phase + 125;
          index = branchCounter % 128;
          int branchParity = branchCounter % 2;
          registeredFlag = 0;
        }
        statement.bindLong(2, registeredFlag);
        // inSessionFlag still holds 1 here, so a synced entity binds 1 and an unsynced one binds
        // 0.
        statement.bindLong(3, !value.isSynced() ? 0 : inSessionFlag);
      }

      // Decodes one string into result[0]. The input becomes a char array,
      // CharDecoderState.prepare expands it into a working array, and each char from index 4
      // onward is rewritten in place through a reflected helper. The first four entries are only
      // used as mixing keys and are dropped from the output.
      private static void decodeString(String input, int encodedLength, Object[] result) {
        try {
          Object source;
          // A null input is passed on as a null array instead of being converted.
          if (input != null) {
            int counter = opPhase + 15;
            opCounter = counter % 128;
            if (counter % 2 != 0) {
              source = input.toCharArray();
              int trap = 25 / 0;
            } else {
              source = input.toCharArray();
            }
          } else {
            source = input;
          }
          char[] chars = (char[]) source;
          CharDecoderState state = new CharDecoderState();
          // The working array comes from prepare, not from the input, so the loop bound is
          // tempChars.length.
          char[] tempChars = CharDecoderState.prepare(seedKey ^ 0xdaaf585690f7c644L, chars, encodedLength);
          // Decoding starts at index 4 because entries 0 to 3 serve as the rotating XOR keys read
          // below.
          state.index = 4;
          while (state.index < tempChars.length) {
            int counter = opCounter + 53;
            opPhase = counter % 128;
            int parity = counter % 2;
            state.offset = state.index - 4;
            int target = state.index;
            // Each char is XORed with one of the four leading key chars, picked by index % 4.
            // Example: at index 9 the key is tempChars[1] and offset is 5. The helper then
            // receives this value, the offset and seedKey.
            long mixed = tempChars[state.index] ^ tempChars[state.index % 4];
            long offsetValue = state.offset;
            long key = seedKey;
            Throwable error;
            failure: {
              char decoded;
              try {
                Object[] args = new Object[3];
                args[2] = key;
                args[1] = offsetValue;
                args[0] = mixed;
                // The reflected Method is looked up by an integer key in ReflectionCache.methods.
                // On a miss it is resolved once with getMethod and stored, so later characters
                // skip the lookup.
                Object method = ReflectionCache.methods.get(972293972);
                if (method == null) {
                  Class<?> cls = (Class<?>) ReflectionCache.loadClass((char) (TextUtils.getOffsetBefore("", 0) + 47054), 77 - ImageFormat.getBitsPerPixel(0), TextUtils.indexOf("", "", 0, 0) + 723);
                  byte length = (byte) 0;
                  byte pos = (byte) length;
                  Object[] nameHolder = new Object[1];
                  decodeKeyString(length, pos, (byte) pos, nameHolder);
                  method = cls.getMethod((String) nameHolder[0], long.class, long.class, long.class);
                  ReflectionCache.methods.put(972293972, method);
                }
                // Method.invoke wraps any exception the helper throws in an
                // InvocationTargetException. The handler below unwraps it.
                decoded = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break failure;
              }
              // Writing back in place lets the final String take its chars straight from
              // tempChars.
              tempChars[target] = decoded;
              try {
                // The state object is passed as both arguments to a second helper. Nothing else in
                // this loop changes state.index, so the loop relies on this call to advance it.
                Object[] args = {state, state};
                Object method = ReflectionCache.methods.get(-452156091);
                if (method == null) {
                  Class<?> cls = (Class<?>) ReflectionCache.loadClass((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 35 - View.MeasureSpec.getSize(0), 2275 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                  byte length = (byte) 0;
                  byte pos = (byte) length;
                  Object[] nameHolder = new Object[1];
                  decodeKeyString(length, pos, (byte) (pos + 1), nameHolder);
                  method = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                  ReflectionCache.methods.put(-452156091, method);
                }
                ((Method) method).invoke(null, args);
                // Skips the error handling below once both calls succeed for this character.
                continue;
              } catch (Throwable e) {
                error = e;
              }
            }
            // For a reflective failure the real exception is the cause, so that is rethrown. Any
            // other throwable is rethrown as caught.
            Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          // Builds the output from index 4 to the end, leaving out the four key chars.
          result[0] = new String(tempChars, 4, tempChars.length - 4);
        } catch (Throwable thrown) {
          // Rethrows checked and unchecked throwables alike without a throws clause on this
          // method.
          throw sneakyThrow(thrown);
        }
      }

      // Builds a short method name for getMethod as a byte array. Its length is 1 - lengthSeed *
      // 4, so lengthSeed 0 gives one byte, written before the loop ever reads keyBytes. Each later
      // byte would be the previous value minus the next key byte. When keyBytes is null, the start
      // value is recomputed from keyIndex and length.
      private static void decodeKeyString(int lengthSeed, int keySeedIndex, int valueSeed, Object[] result) {
        int value = valueSeed * 2 + 112;
        int length = 1 - lengthSeed * 4;
        byte[] keyBytes = stringKey;
        int keyIndex = 3 - keySeedIndex * 2;
        byte[] chars = new byte[length];
        int pos;
        if (keyBytes == null) {
          value = keyIndex + -length;
          pos = 0;
        } else {
          pos = 0;
        }
        while (true) {
          keyIndex++;
          int next = pos + 1;
          chars[pos] = (byte) value;
          if (next == length) {
            // The two-argument byte-array String constructor maps each byte to a char with a high
            // byte of zero, so every char lands in 0..255.
            result[0] = new String(chars, 0);
            return;
          }
          value += -keyBytes[keyIndex];
          pos = next;
        }
      }

      // Installs the key table and seed read by this class's decodeKeyString.
      static void initStrings() {
        stringKey = new byte[]{};
        stringSeed = 216;
      }
    };
    // Adapter that handles one entity per call. Its statement has four placeholders, filled by
    // bindEntity.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ProcessIdEntity>(__db) {
      private static byte[] stringKey = null;
      private static int stringSeed;
      private static int opCounter;
      private static int opPhase;
      private static int flagA;
      private static int flagB;
      private static long keyLong;
      private static int keyInt;
      private static char keyChar;

      static {
        initStrings();
        opCounter = 0;
        opPhase = 1;
        flagA = 0;
        flagB = 1;
        // keyLong, keyInt and keyChar are each XORed with the same 64-bit constant in decodeString
        // before being folded into every output char.
        keyLong = 4676060209648423530L;
        keyInt = 1075437705;
        keyChar = '\ud26a';
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ProcessIdEntity entity) {
        int counter = flagB + 111;
        flagA = counter % 128;
        int parity = counter % 2;
        bindEntity(statement, entity);
        if (parity != 0) {
          int trap = 53 / 0;
        }
        int nextCounter = flagA + 73;
        flagB = nextCounter % 128;
        int nextParity = nextCounter % 2;
      }

      @Override
      public String createQuery() {
        int counter = flagA + 33;
        flagB = counter % 128;
        int parity = counter % 2;
        char delimiter = (char) (26444 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        int shift = (ViewConfiguration.getEdgeSlop() >> 16) + 944329761;
        Object[] args = new Object[1];
        decodeString("", "", delimiter, "", shift, args);
        String query = ((String) args[0]).intern();
        int nextCounter = flagA + 79;
        flagB = nextCounter % 128;
        if (nextCounter % 2 == 0) {
          ((Object) null).hashCode();
          throw null;
        }
        return query;
      }

      // Binds four placeholders: id, completed flag, synced flag, then id again. Example: id 7,
      // completed false, synced true binds 1=7, 2=0, 3=1, 4=7.
      private static void bindEntity(SupportSQLiteStatement statement, ProcessIdEntity value) {
        long id = value.getEntityId();
        int inSessionFlag = 1;
        statement.bindLong(1, id);
        int registeredFlag;
        if (value.isCompleted()) {
          int branchCounter = flagA + 23;
          flagB = branchCounter % 128;
          int branchParity = branchCounter % 2;
          registeredFlag = 1;
        } else {
          registeredFlag = 0;
        }
        statement.bindLong(2, registeredFlag);
        // inSessionFlag starts at 1 and drops to 0 only when the entity is not synced.
        if (!value.isSynced()) {
          int branchCounter = flagA + 99;
          flagB = branchCounter % 128;
          int branchParity = branchCounter % 2;
          inSessionFlag = 0;
        }
        statement.bindLong(3, inSessionFlag);
        // The id is bound a second time for the fourth placeholder, so the statement text must use
        // the id in two places.
        statement.bindLong(4, value.getEntityId());
      }

      // Decodes a data string using a key string and a char table. inputStr supplies the key
      // chars, key2 the table and prefixStr the data. For each data position, two reflected calls
      // on the state give a pair of indices, two more mix the tables, and the output char is the
      // XOR of an updated key char, the data char and the three key fields.
      private static void decodeString(String inputStr, String prefixStr, char delimiter, String key2, int index, Object[] result) {
        try {
          int counter = opPhase + 113;
          opCounter = counter % 128;
          if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
          }
          // A null key2 leaves chars null, and the length read further down then throws
          // NullPointerException.
          char[] chars = (char[]) (key2 != null ? key2.toCharArray() : key2);
          Object prefixSource;
          if (prefixStr != null) {
            int prefixCounter = opPhase + 123;
            opCounter = prefixCounter % 128;
            if (prefixCounter % 2 != 0) {
              prefixStr.toCharArray();
              ((Object) null).hashCode();
              throw null;
            }
            prefixSource = prefixStr.toCharArray();
          } else {
            prefixSource = prefixStr;
          }
          char[] tempChars = (char[]) prefixSource;
          Object inputSource;
          if (inputStr != null) {
            int inputCounter = opPhase + 53;
            opCounter = inputCounter % 128;
            if (inputCounter % 2 != 0) {
              inputSource = inputStr.toCharArray();
              int trap = 87 / 0;
            } else {
              inputSource = inputStr.toCharArray();
            }
          } else {
            inputSource = inputStr;
          }
          char[] key = (char[]) inputSource;
          MixingDecoderState state = new MixingDecoderState();
          int keyLength = key.length;
          char[] tempChars2 = new char[keyLength];
          int charsLength = chars.length;
          char[] tempChars3 = new char[charsLength];
          // Working copies are mutated during the loop, so the tables change from one position to
          // the next.
          System.arraycopy(key, 0, tempChars2, 0, keyLength);
          System.arraycopy(chars, 0, tempChars3, 0, charsLength);
          // Needs at least one key char and at least three table chars, or these writes throw
          // ArrayIndexOutOfBoundsException.
          tempChars2[0] ^= delimiter;
          tempChars3[2] += (char) index;
          int resultLength = tempChars.length;
          char[] result2 = new char[resultLength];
          state.position = 0;
          // Runs once per data char. The loop advances state.position itself, after the output
          // char is written.
          while (state.position < resultLength) {
            Throwable error;
            failure: {
              int firstIndex;
              int secondIndex;
              try {
                Object[] args = {state};
                Object method = ReflectionCache.methods.get(-1061146696);
                if (method == null) {
                  Class<?> cls = (Class<?>) ReflectionCache.loadClass((char) View.combineMeasuredStates(0, 0), ExpandableListView.getPackedPositionChild(0L) + 47, 2072 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                  byte length = (byte) 0;
                  byte pos = (byte) length;
                  Object[] nameHolder = new Object[1];
                  decodeKeyString(length, pos, (byte) pos, nameHolder);
                  method = cls.getMethod((String) nameHolder[0], Object.class);
                  ReflectionCache.methods.put(-1061146696, method);
                }
                // firstIndex selects the table char and secondIndex the key slot. Both come from
                // helpers that read the state, so they depend on what earlier iterations left
                // there.
                firstIndex = (Integer) ((Method) method).invoke(null, args);
                Object[] args2 = {state};
                Object method2 = ReflectionCache.methods.get(-245091717);
                if (method2 == null) {
                  Class<?> cls = (Class<?>) ReflectionCache.loadClass((char) (ViewConfiguration.getWindowTouchSlop() >> 8), android.os.Process.getGidForName("") + 40, View.getDefaultSize(0, 0) + 2533);
                  byte length = (byte) 0;
                  byte pos = (byte) (length + 1);
                  Object[] nameHolder = new Object[1];
                  decodeKeyString(length, pos, (byte) (pos - 1), nameHolder);
                  method2 = cls.getMethod((String) nameHolder[0], Object.class);
                  ReflectionCache.methods.put(-245091717, method2);
                }
                secondIndex = (Integer) ((Method) method2).invoke(null, args2);
              } catch (Throwable e) {
                error = e;
                break failure;
              }
              // The key char at position % 4 is scaled by 32718 and passed, with the table char,
              // to a helper that updates the state.
              int ret = tempChars2[state.position % 4] * 32718;
              char ret4 = tempChars3[firstIndex];
              try {
                Object[] args3 = new Object[3];
                args3[2] = (int) ret4;
                args3[1] = ret;
                args3[0] = state;
                Object method3 = ReflectionCache.methods.get(-1807552047);
                if (method3 == null) {
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  char classKey = (char) (20214 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                  int classLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 74;
                  float pointLength = PointF.length(0.0F, 0.0F);
                  method3 = ((Class<?>) ReflectionCache.loadClass(classKey, classLength, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 193)).getMethod("", Object.class, int.class, int.class);
                  ReflectionCache.methods.put(-1807552047, method3);
                }
                ((Method) method3).invoke(null, args3);
              } catch (Throwable e) {
                error = e;
                break failure;
              }
              int product = tempChars2[secondIndex] * 32718;
              char keyChar2 = tempChars3[firstIndex];
              char mixed;
              try {
                Object[] args4 = new Object[2];
                args4[1] = (int) keyChar2;
                args4[0] = product;
                Object method4 = ReflectionCache.methods.get(1613469844);
                if (method4 == null) {
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  Class<?> cls = (Class<?>) ReflectionCache.loadClass((char) (42106 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), 52 - (ViewConfiguration.getLongPressTimeout() >> 16), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2845);
                  byte length = (byte) 0;
                  byte pos = (byte) (length + 2);
                  Object[] nameHolder = new Object[1];
                  decodeKeyString(length, pos, (byte) (pos - 2), nameHolder);
                  method4 = cls.getMethod((String) nameHolder[0], int.class, int.class);
                  ReflectionCache.methods.put(1613469844, method4);
                }
                mixed = (Character) ((Method) method4).invoke(null, args4);
              } catch (Throwable e) {
                error = e;
                break failure;
              }
              // The mixed value replaces the table entry at secondIndex and state.value replaces
              // the key entry there. This must happen before the XOR below, which reads the new
              // key entry.
              tempChars3[secondIndex] = mixed;
              tempChars2[secondIndex] = state.value;
              int target = state.position;
              char dataChar = tempChars[state.position];
              // The XOR is computed in long and narrowed to char, so only its low 16 bits survive.
              result2[target] = (char) (int) (tempChars2[secondIndex] ^ dataChar ^ (keyLong ^ 0x40e4b3fc606ed26aL)
                  ^ (int) (keyInt ^ 0x40e4b3fc606ed26aL)
                  ^ (char) (int) (keyChar ^ 0x40e4b3fc606ed26aL));
              state.position++;
              continue;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          // The data string's length is the output length.
          String decoded = new String(result2);
          int endCounter = opPhase + 77;
          opCounter = endCounter % 128;
          if (endCounter % 2 != 0) {
            int trap = 38 / 0;
            result[0] = decoded;
            return;
          }
          result[0] = decoded;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      // Variant of the name builder that adds key bytes instead of subtracting them. The array
      // length is 1 - lengthSeed * 4 and the loop stops at index -lengthSeed * 4, so lengthSeed 0
      // yields one byte without reading keyBytes.
      private static void decodeKeyString(int lengthSeed, short valueSeed, byte keySeedIndex, Object[] result) {
        int lengthOffset = lengthSeed * 4;
        int value = valueSeed + 102;
        byte[] keyBytes = stringKey;
        int keyIndex = keySeedIndex * 3 + 4;
        byte[] chars = new byte[1 - lengthOffset];
        int lastIndex = 0 - lengthOffset;
        int pos;
        if (keyBytes == null) {
          value += keyIndex;
          keyIndex++;
          pos = 0;
        } else {
          pos = 0;
        }
        while (true) {
          chars[pos] = (byte) value;
          int next = pos + 1;
          if (pos == lastIndex) {
            result[0] = new String(chars, 0);
            return;
          }
          value = keyBytes[keyIndex] + value;
          keyIndex++;
          pos = next;
        }
      }

      // Installs this class's key table and seed.
      static void initStrings() {
        stringKey = new byte[]{};
        stringSeed = 226;
      }
    };
    // Shared statement used by deleteAll. It has no placeholders, so nothing is bound before it
    // runs.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      private static byte[] stringKey = null;
      private static int stringSeed;
      private static int opCounter;
      private static int opPhase;
      private static int index;
      private static int phase;
      private static char[] charTable;
      private static long keyLong;

      static {
        // initStrings then overwrites this with 207, which is the value decodeString reads through
        // stringSeed & 1.
        stringSeed = 0;
        initStrings();
        opCounter = 0;
        opPhase = 1;
        index = 0;
        phase = 1;
        charTable = new char[]{};
        keyLong = 1226332944331500759L;
      }

      @Override
      public String createQuery() {
        int counter = phase + 33;
        index = counter % 128;
        int parity = counter % 2;
        SystemClock.currentThreadTimeMillis();
        TextUtils.getOffsetBefore("", 0);
        KeyEvent.normalizeMetaState(0);
        float maxVolume = AudioTrack.getMaxVolume();
        char key2 = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 13788);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int length = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 22;
        int start = TextUtils.indexOf("", "", 0, 0);
        Object[] result = new Object[1];
        decodeString(key2, length, start, result);
        String query = ((String) result[0]).intern();
        int nextCounter = index + 71;
        phase = nextCounter % 128;
        if (nextCounter % 2 == 0) {
          int trap = 57 / 0;
        }
        return query;
      }

      // Two-pass decoder. The first pass turns each char of charTable from delimiter onward into a
      // long through two reflected helpers, using the position, keyLong and prefix. The second
      // pass narrows every long to a char and builds the String.
      private static void decodeString(char prefix, int length, int delimiter, Object[] result) {
        try {
          LongDecoderState state = new LongDecoderState();
          long[] encodedValues = new long[length];
          state.index = 0;
          Throwable error;
          while (true) {
            if (state.index < length) {
              int counter = opCounter + 23;
              opPhase = counter % 128;
              int parity = counter % 2;
              int target = state.index;
              // Reads charTable[delimiter + index], so delimiter + length must stay within the
              // table.
              char encoded = charTable[delimiter + state.index];
              long longValue;
              try {
                Object[] args = {(int) encoded};
                Object method = ReflectionCache.methods.get(1694590816);
                if (method == null) {
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  method = ((Class<?>) ReflectionCache.loadClass((char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), 84 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), KeyEvent.normalizeMetaState(0) + 3754)).getMethod("", int.class);
                  ReflectionCache.methods.put(1694590816, method);
                }
                longValue = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break;
              }
              long position = state.index;
              long key = keyLong;
              long decoded;
              try {
                Object[] args = new Object[4];
                args[3] = (int) prefix;
                args[2] = key;
                args[1] = position;
                args[0] = longValue;
                Object method = ReflectionCache.methods.get(1489347031);
                if (method == null) {
                  Class<?> cls = (Class<?>) ReflectionCache.loadClass((char) ((ViewConfiguration.getTouchSlop() >> 8) + 52701), (KeyEvent.getMaxKeyCode() >> 16) + 84, (ViewConfiguration.getJumpTapTimeout() >> 16) + 1002);
                  // stringSeed is 207 here, and 207 & 1 = 1, so decodeKeyString gets a length seed
                  // of 1 and offset 0.
                  byte length2 = (byte) (stringSeed & 1);
                  byte pos = (byte) (length2 - 1);
                  Object[] nameHolder = new Object[1];
                  decodeKeyString(length2, pos, (byte) pos, nameHolder);
                  method = cls.getMethod((String) nameHolder[0], long.class, long.class, long.class, int.class);
                  ReflectionCache.methods.put(1489347031, method);
                }
                decoded = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break;
              }
              // Each position's value is stored before the state-advancing call, which moves
              // state.index to the next slot.
              encodedValues[target] = decoded;
              try {
                Object[] args2 = {state, state};
                Object method2 = ReflectionCache.methods.get(1597948195);
                if (method2 == null) {
                  Class<?> cls = (Class<?>) ReflectionCache.loadClass((char) View.getDefaultSize(0, 0), 46 - (ViewConfiguration.getKeyRepeatDelay() >> 16), AndroidCharacter.getMirror('0') + 2024);
                  byte length2 = (byte) 0;
                  byte pos = (byte) length2;
                  Object[] nameHolder = new Object[1];
                  decodeKeyString(length2, pos, (byte) pos, nameHolder);
                  method2 = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                  ReflectionCache.methods.put(1597948195, method2);
                }
                ((Method) method2).invoke(null, args2);
              } catch (Throwable e) {
                error = e;
                break;
              }
              int nextCounter = opCounter + 37;
              opPhase = nextCounter % 128;
              int nextParity = nextCounter % 2;
              continue;
            }
            // Runs only after every position has a value. Narrowing to char keeps the low 16 bits
            // of each long.
            char[] resultChars = new char[length];
            state.index = 0;
            int counter = opCounter + 49;
            while (true) {
              opPhase = counter % 128;
              int parity = counter % 2;
              if (state.index < length) {
                // The same state-advancing helper is called again here, so the second pass also
                // depends on it to move state.index.
                resultChars[state.index] = (char) (int) encodedValues[state.index];
                try {
                  Object[] args3 = {state, state};
                  Object method3 = ReflectionCache.methods.get(1597948195);
                  if (method3 == null) {
                    char classKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class<?> cls = (Class<?>) ReflectionCache.loadClass(classKey, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 47, View.resolveSize(0, 0) + 2072);
                    byte length2 = (byte) 0;
                    byte pos = (byte) length2;
                    Object[] nameHolder = new Object[1];
                    decodeKeyString(length2, pos, (byte) pos, nameHolder);
                    method3 = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                    ReflectionCache.methods.put(1597948195, method3);
                  }
                  ((Method) method3).invoke(null, args3);
                } catch (Throwable e) {
                  error = e;
                  break;
                }
                counter = opCounter + 17;
                continue;
              }
              String decodedText = new String(resultChars);
              int endCounter = opPhase + 105;
              opCounter = endCounter % 128;
              if (endCounter % 2 != 0) {
                throw null;
              }
              result[0] = decodedText;
              return;
            }
            break;
          }
          // Reached only through a break from a failed reflective call. The real cause is
          // unwrapped when there is one.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      // Name builder for this class. The array length is 1 - delimiter * 4, so delimiter 0 gives
      // one byte. Each later byte would subtract the next key byte from the running value.
      private static void decodeKeyString(short length, short offset, int delimiter, Object[] result) {
        int keyValue = length * 2 + 97;
        int idx = 4 - offset * 2;
        byte[] keyBytes = stringKey;
        int charIdx = delimiter * 4;
        byte[] chars = new byte[1 - charIdx];
        int currentChar = 0 - charIdx;
        int pos;
        if (keyBytes == null) {
          keyValue += -idx;
          idx++;
          pos = 0;
        } else {
          pos = 0;
        }
        while (true) {
          chars[pos] = (byte) keyValue;
          if (pos == currentChar) {
            result[0] = new String(chars, 0);
            return;
          }
          pos++;
          keyValue += -keyBytes[idx];
          idx++;
        }
      }

      // Installs this class's key table and its seed of 207.
      static void initStrings() {
        stringKey = new byte[]{};
        stringSeed = 207;
      }
    };
  }

  /**
   * Shared decoder for getProcessId's SQL. The first loop fills encodedValues from encodedChars
   * starting at start; the second narrows each value to a char. The checks at the top of the outer
   * loop switch to the second pass once state.index reaches length.
   */
  private static void decodeString(char prefix, int length, int start, Object[] result) {
    try {
      LongDecoderState state = new LongDecoderState();
      long[] encodedValues = new long[length];
      state.index = 0;
      Throwable error;
      while (true) {
        if (state.index >= length) {
          char[] resultChars = new char[length];
          state.index = 0;
          // A new counter value is stored in opPhase once, before the narrowing loop begins.
          int counter = opCounter + 121;
          opPhase = counter % 128;
          int parity = counter % 2;
          while (true) {
            if (state.index >= length) {
              result[0] = new String(resultChars);
              return;
            }
            // Narrowing keeps the low 16 bits of each decoded long.
            resultChars[state.index] = (char) (int) encodedValues[state.index];
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.methods.get(1597948195);
              if (method == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                float maxVolume = AudioTrack.getMaxVolume();
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Class<?> cls = (Class<?>) ReflectionCache.loadClass((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 45,
                    2072 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                byte length2 = (byte) 0;
                byte pos = (byte) length2;
                Object[] nameHolder = new Object[1];
                decodeKeyString(length2, pos, (byte) pos, nameHolder);
                method = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                ReflectionCache.methods.put(1597948195, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
          }
          break;
        }
        int counter = opPhase + 53;
        opCounter = counter % 128;
        int parity = counter % 2;
        int target = state.index;
        // Entries are read from start onward, one per position.
        char encoded = encodedChars[start + state.index];
        long longValue;
        try {
          Object[] args = {(int) encoded};
          Object method = ReflectionCache.methods.get(1694590816);
          if (method == null) {
            method = ((Class<?>) ReflectionCache.loadClass((char) (ViewConfiguration.getWindowTouchSlop() >> 8), 83 - (ViewConfiguration.getPressedStateDuration() >> 16), TextUtils.lastIndexOf("", '0', 0, 0) + 3755)).getMethod("", int.class);
            ReflectionCache.methods.put(1694590816, method);
          }
          // First helper: turns the raw char into a long.
          longValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          error = e;
          break;
        }
        long position = state.index;
        long seed = keySeed;
        long decoded;
        try {
          Object[] args = new Object[4];
          args[3] = (int) prefix;
          args[2] = seed;
          args[1] = position;
          args[0] = longValue;
          Object method = ReflectionCache.methods.get(1489347031);
          if (method == null) {
            Class<?> cls = (Class<?>) ReflectionCache.loadClass((char) (52701 - Color.alpha(0)), TextUtils.getTrimmedLength("") + 84, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1002);
            byte length2 = (byte) 0;
            byte pos = (byte) length2;
            Object[] nameHolder = new Object[1];
            decodeKeyString(length2, pos, (byte) (pos + 1), nameHolder);
            method = cls.getMethod((String) nameHolder[0], long.class, long.class, long.class, int.class);
            ReflectionCache.methods.put(1489347031, method);
          }
          // Second helper: mixes the long with the position, keySeed and the prefix char.
          decoded = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          error = e;
          break;
        }
        encodedValues[target] = decoded;
        try {
          Object[] args = {state, state};
          Object method = ReflectionCache.methods.get(1597948195);
          if (method == null) {
            Class<?> cls = (Class<?>) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), (ViewConfiguration.getJumpTapTimeout() >> 16) + 46, Color.argb(0, 0, 0, 0) + 2072);
            byte length2 = (byte) 0;
            byte pos = (byte) length2;
            Object[] nameHolder = new Object[1];
            decodeKeyString(length2, pos, (byte) pos, nameHolder);
            method = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
            ReflectionCache.methods.put(1597948195, method);
          }
          ((Method) method).invoke(null, args);
          // The state-advancing call succeeded, so the loop moves on to the next position.
          continue;
        } catch (Throwable e) {
          error = e;
        }
        break;
      }
      // Any reflective failure ends up here. The wrapped cause is rethrown when present.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final Single<Long> insertProcessId(ProcessIdEntity processId) {
    Single<Long> single = Single.fromCallable(new Callable<Long>() {
      private static int counter = 1;
      private static int phase;

      @Override
      public Long call() throws Exception {
        int localCounter = phase + 103;
        counter = localCounter % 128;
        int parity = localCounter % 2;
        // All database work is in insertId. The counter updates around it only move the static
        // fields within 0..127.
        Long checkResult = insertId();
        int nextCounter = counter + 21;
        phase = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return checkResult;
      }

      private Long insertId() throws Exception {
        int localCounter = phase + 95;
        counter = localCounter % 128;
        int parity = localCounter % 2;
        // The transaction makes the insert take effect only after setTransactionSuccessful.
        db.beginTransaction();
        Long checkResult;
        try {
          // Room runs the adapter's statement with executeInsert, which yields the new row id, or
          // -1 if SQLite inserted no row.
          long insertedId = insertionAdapter.insertAndReturnId(processId);
          db.setTransactionSuccessful();
          checkResult = insertedId;
        } finally {
          // endTransaction always runs. If the insert threw, setTransactionSuccessful was skipped
          // and the transaction rolls back.
          db.endTransaction();
        }
        int nextCounter = counter + 61;
        phase = nextCounter % 128;
        if (nextCounter % 2 != 0) {
          throw null;
        }
        return checkResult;
      }
    });
    // These counter updates happen at assembly time, before any subscriber runs the insert.
    int localCounter = flagB + 81;
    flagA = localCounter % 128;
    int parity = localCounter % 2;
    return single;
  }

  /**
   * Builds the Completable behind updateProcessId. args[0] must be the DAO and args[1] the entity,
   * or the casts throw ClassCastException.
   */
  private static Object createUpdateCompletable(Object[] args) {
    ProcessIdDao_Impl impl = (ProcessIdDao_Impl) args[0];
    ProcessIdEntity processId = (ProcessIdEntity) args[1];
    // Completable.fromCallable runs the callable once per subscription and ignores its return
    // value, so returning null only signals completion.
    Completable completable = Completable.fromCallable(new Callable<Void>() {
      private static int counter;
      private static int phase = 1;

      @Override
      public Void call() throws Exception {
        int localCounter = counter + 15;
        phase = localCounter % 128;
        Void checkResult;
        if (localCounter % 2 == 0) {
          checkResult = handleUpdate();
          int trap = 98 / 0;
        } else {
          checkResult = handleUpdate();
        }
        int nextCounter = counter + 21;
        phase = nextCounter % 128;
        if (nextCounter % 2 == 0) {
          throw null;
        }
        return checkResult;
      }

      // Both branches run the same transaction: the adapter binds the entity and executes its
      // statement, and the change is kept only if setTransactionSuccessful is reached.
      private Void handleUpdate() throws Exception {
        int localCounter = phase + 25;
        counter = localCounter % 128;
        if (localCounter % 2 != 0) {
          impl.db.beginTransaction();
          try {
            // handle returns the number of affected rows. That count is ignored, so an entity that
            // matches no row still completes normally.
            impl.deletionAdapter.handle(processId);
            impl.db.setTransactionSuccessful();
          } finally {
            impl.db.endTransaction();
          }
          int trap = 27 / 0;
          int nextCounter = counter + 37;
          phase = nextCounter % 128;
          int parity = nextCounter % 2;
          return null;
        }
        impl.db.beginTransaction();
        try {
          impl.deletionAdapter.handle(processId);
          impl.db.setTransactionSuccessful();
        } finally {
          impl.db.endTransaction();
        }
        int nextCounter = counter + 37;
        phase = nextCounter % 128;
        int parity = nextCounter % 2;
        return null;
      }
    });
    int localCounter = flagB + 83;
    flagA = localCounter % 128;
    if (localCounter % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return completable;
  }

  @Override
  public final Completable deleteAll() {
    Completable completable = Completable.fromCallable(new Callable<Void>() {
      private static int counter;
      private static int phase = 1;

      @Override
      public Void call() throws Exception {
        int localCounter = counter + 1;
        phase = localCounter % 128;
        int parity = localCounter % 2;
        Void checkResult = executeDelete();
        int nextCounter = phase + 55;
        counter = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return checkResult;
      }

      private Void executeDelete() throws Exception {
        int localCounter = counter + 19;
        phase = localCounter % 128;
        int parity = localCounter % 2;
        // The statement is acquired before the transaction opens and released in the finally
        // block, so it goes back to the shared slot even when execution fails.
        SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
          // The affected-row count is ignored, so an empty table also completes normally.
          stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
        } finally {
          // endTransaction runs before release, so the statement is handed back only after the
          // transaction has finished.
          db.endTransaction();
          deleteAllStatement.release(stmt);
        }
        int nextCounter = phase + 113;
        counter = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return null;
      }
    });
    int localCounter = flagB + 25;
    flagA = localCounter % 128;
    if (localCounter % 2 != 0) {
      throw null;
    }
    return completable;
  }

  @Override
  public final Maybe<ProcessIdEntity> getProcessId(long timestamp) {
    View.getDefaultSize(0, 0);
    ViewConfiguration.getLongPressTimeout();
    android.os.Process.myPid();
    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
    char prefix = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 9831);
    // Color.blue(0) is 0, so the decoded SQL is 38 chars long.
    int length = Color.blue(0) + 38;
    // MotionEvent.axisFromString returns -1 for a label it does not know, so start is 0 and
    // decoding reads from the beginning of encodedChars.
    int start = MotionEvent.axisFromString("") + 1;
    Object[] result = new Object[1];
    decodeString(prefix, length, start, result);
    final String sql = ((String) result[0]).intern();
    // Takes a pooled query sized for one bound argument. The timestamp goes to placeholder 1,
    // since Room arguments are 1-based.
    RoomSQLiteQuery query2 = RoomSQLiteQuery.acquire(sql, 1);
    int argIndex = 1;
    query2.bindLong(argIndex, timestamp);
    final RoomSQLiteQuery query = query2;
    // Maybe.fromCallable completes empty when the callable returns null, which readEntity does
    // when no row matches.
    Maybe<ProcessIdEntity> maybe = Maybe.fromCallable(new Callable<ProcessIdEntity>() {
      private static byte[] stringKey = null;
      private static int stringSeed;
      private static int opCounter;
      private static int opPhase;
      private static int indexA;
      private static int indexB;
      private static char[] encodedChars;
      private static int keyInt;
      private static boolean forwardMode;
      private static boolean reverseMode;

      static {
        stringSeed = 0;
        initStrings();
        opCounter = 0;
        opPhase = 1;
        indexA = 0;
        indexB = 1;
        encodedChars = new char[]{};
        keyInt = -1450187900;
        forwardMode = true;
        reverseMode = true;
      }

      // Decodes one string from a converted char table. Each output char is a table entry, picked
      // by an index read from the chosen source from back to front and shifted by baseChar, minus
      // intValue. The source is byteSource when reverseMode is set, charSource when forwardMode is
      // set, and encodedIndices otherwise.
      private static void decodeString(String charSource, String byteSource, int[] encodedIndices, int baseChar, Object[] result) {
        try {
          byte[] keyBytes = (byte[]) (byteSource != null ? byteSource.getBytes("") : byteSource);
          char[] keyChars = (char[]) (charSource != null ? charSource.toCharArray() : charSource);
          TableDecoderState state = new TableDecoderState();
          char[] charBuffer = encodedChars;
          Throwable error;
          failure: {
            // When the table is present, each char is converted through a helper into a new
            // buffer, so encodedChars itself is left as it was.
            if (charBuffer != null) {
              int counter = opCounter + 47;
              opPhase = counter % 128;
              int bufferLength;
              char[] tempBuffer;
              if (counter % 2 == 0) {
                bufferLength = charBuffer.length;
                tempBuffer = new char[bufferLength];
              } else {
                bufferLength = charBuffer.length;
                tempBuffer = new char[bufferLength];
              }
              for (int srcPos = 0; srcPos < bufferLength; srcPos++) {
                char inputChar = charBuffer[srcPos];
                char converted;
                try {
                  Object[] args = {(int) inputChar};
                  Object method = ReflectionCache.methods.get(-985690610);
                  if (method == null) {
                    char classKey = (char) (42105 - (android.os.Process.myTid() >> 22));
                    int classLength = TextUtils.indexOf("", '0', 0, 0) + 53;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Class<?> cls = (Class<?>) ReflectionCache.loadClass(classKey, classLength, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2845);
                    byte length = (byte) 0;
                    byte pos = (byte) length;
                    Object[] nameHolder = new Object[1];
                    decodeKeyString(length, pos, (byte) pos, nameHolder);
                    method = cls.getMethod((String) nameHolder[0], int.class);
                    ReflectionCache.methods.put(-985690610, method);
                  }
                  converted = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break failure;
                }
                tempBuffer[srcPos] = converted;
              }
              charBuffer = tempBuffer;
            }
            // intValue comes from keyInt through another helper and is subtracted from every
            // output char.
            int seed = keyInt;
            int intValue;
            try {
              Object[] by = {seed};
              Object method = ReflectionCache.methods.get(-353107609);
              if (method == null) {
                char classKey = (char) (-1 - TextUtils.indexOf("", '0'));
                int classLength = 31 - View.MeasureSpec.getMode(0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class<?> cls = (Class<?>) ReflectionCache.loadClass(classKey, classLength, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2243);
                byte length = (byte) (stringSeed & 7);
                byte pos = (byte) (length - 1);
                Object[] nameHolder = new Object[1];
                decodeKeyString(length, pos, (byte) pos, nameHolder);
                method = cls.getMethod((String) nameHolder[0], int.class);
                ReflectionCache.methods.put(-353107609, method);
              }
              intValue = (Integer) ((Method) method).invoke(null, by);
            } catch (Throwable e) {
              error = e;
              break failure;
            }
            // reverseMode is assigned true in the static block and nowhere else in this class, so
            // this branch is taken whenever decoding gets this far.
            if (reverseMode) {
              int counter = opPhase + 45;
              opCounter = counter % 128;
              int parity = counter % 2;
              state.length = keyBytes.length;
              char[] result4 = new char[state.length];
              state.index = 0;
              while (state.index < state.length) {
                int loopCounter = opPhase + 49;
                opCounter = loopCounter % 128;
                int loopParity = loopCounter % 2;
                // Indices are read from the end of the source toward the start. Example: with a
                // source of length 3, output index 0 uses the source's entry 2, and the table is
                // read at that entry + baseChar.
                result4[state.index] = (char) (charBuffer[keyBytes[state.length - 1 - state.index] + baseChar] - intValue);
                try {
                  Object[] args2 = {state, state};
                  Object method2 = ReflectionCache.methods.get(1051675494);
                  if (method2 == null) {
                    Class<?> cls = (Class<?>) ReflectionCache.loadClass((char) View.MeasureSpec.getMode(0), View.MeasureSpec.getSize(0) + 34, Color.argb(0, 0, 0, 0) + 1836);
                    byte length = (byte) stringKey.length;
                    byte pos = (byte) (length - 4);
                    Object[] nameHolder = new Object[1];
                    decodeKeyString(length, pos, (byte) pos, nameHolder);
                    method2 = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                    ReflectionCache.methods.put(1051675494, method2);
                  }
                  ((Method) method2).invoke(null, args2);
                } catch (Throwable e) {
                  error = e;
                  break failure;
                }
              }
              result[0] = new String(result4);
              return;
            }
            // Unlike the byte branch, this one subtracts baseChar from each source char to get the
            // table index.
            if (forwardMode) {
              state.length = keyChars.length;
              char[] result4 = new char[state.length];
              state.index = 0;
              while (state.index < state.length) {
                result4[state.index] = (char) (charBuffer[keyChars[state.length - 1 - state.index] - baseChar] - intValue);
                try {
                  Object[] args3 = {state, state};
                  Object method3 = ReflectionCache.methods.get(1051675494);
                  if (method3 == null) {
                    Class<?> cls = (Class<?>) ReflectionCache.loadClass((char) (-1 - ExpandableListView.getPackedPositionChild(0L)), 34 - Color.green(0), 1835 - TextUtils.indexOf("", '0'));
                    byte length = (byte) stringKey.length;
                    byte pos = (byte) (length - 4);
                    Object[] nameHolder = new Object[1];
                    decodeKeyString(length, pos, (byte) pos, nameHolder);
                    method3 = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                    ReflectionCache.methods.put(1051675494, method3);
                  }
                  ((Method) method3).invoke(null, args3);
                } catch (Throwable e) {
                  error = e;
                  break failure;
                }
              }
              String decodedText = new String(result4);
              int counter = opPhase + 3;
              opCounter = counter % 128;
              if (counter % 2 != 0) {
                int trap = 14 / 0;
                result[0] = decodedText;
                return;
              }
              result[0] = decodedText;
              return;
            }
            // Fallback over encodedIndices. This loop advances state.index itself instead of
            // calling the helper.
            int next = 0;
            state.length = encodedIndices.length;
            char[] result4 = new char[state.length];
            while (true) {
              state.index = next;
              if (state.index >= state.length) {
                break;
              }
              result4[state.index] = (char) (charBuffer[encodedIndices[state.length - 1 - state.index] - baseChar] - intValue);
              next = state.index + 1;
            }
            result[0] = new String(result4);
            return;
          }
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      @Override
      public ProcessIdEntity call() throws Exception {
        int localIndex = indexB + 61;
        indexA = localIndex % 128;
        int parity = localIndex % 2;
        ProcessIdEntity checkResult = readEntity();
        int nextIndex = indexA + 57;
        indexB = nextIndex % 128;
        if (nextIndex % 2 == 0) {
          int trap = 1 / 0;
        }
        return checkResult;
      }

      // Runs the bound query and maps only the first row, if there is one, to a ProcessIdEntity.
      // Otherwise it returns null.
      private ProcessIdEntity readEntity() throws Exception {
        int localIndex = indexA + 33;
        indexB = localIndex % 128;
        int parity = localIndex % 2;
        boolean _tmpInSession = false;
        ProcessIdEntity _result = null;
        // The false argument makes DBUtil.query return the cursor without copying its rows first,
        // and no cancellation signal is passed.
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
          int idLength = TextUtils.getOffsetBefore("", 0) + 127;
          Object[] args = new Object[1];
          decodeString(null, "", null, idLength, args);
          // getColumnIndexOrThrow throws IllegalArgumentException if the result has no column with
          // the decoded name, so a mismatch fails the Maybe with that error.
          int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, ((String) args[0]).intern());
          int registeredLength = 126 - TextUtils.lastIndexOf("", '0', 0, 0);
          args = new Object[1];
          decodeString(null, "", null, registeredLength, args);
          int _cursorIndexOfRegistered = CursorUtil.getColumnIndexOrThrow(cursor, ((String) args[0]).intern());
          int inSessionLength = 127 - TextUtils.getCapsMode("", 0, 0);
          args = new Object[1];
          decodeString(null, "", null, inSessionLength, args);
          int _cursorIndexOfInSession = CursorUtil.getColumnIndexOrThrow(cursor, ((String) args[0]).intern());
          // moveToFirst is false for an empty result, which leaves _result null.
          if (cursor.moveToFirst()) {
            final long _tmpId = cursor.getLong(_cursorIndexOfId);
            // Any nonzero stored value counts as true, matching the 1/0 the adapters bind.
            final boolean _tmpRegistered = cursor.getInt(_cursorIndexOfRegistered) != 0;
            if (cursor.getInt(_cursorIndexOfInSession) != 0) {
              int branchIndex = indexA + 3;
              indexB = branchIndex % 128;
              int branchParity = branchIndex % 2;
              _tmpInSession = true;
            }
            // Example: a row of 15, 1, 0 becomes new ProcessIdEntity(15, true, false).
            _result = new ProcessIdEntity(_tmpId, _tmpRegistered, _tmpInSession);
            int doneIndex = indexB + 17;
            indexA = doneIndex % 128;
            int doneParity = doneIndex % 2;
          }
        } finally {
          // The cursor is closed even if a column lookup or read throws.
          cursor.close();
        }
        return _result;
      }

      @Override
      protected void finalize() {
        int localIndex = indexB + 67;
        indexA = localIndex % 128;
        int parity = localIndex % 2;
        query.release();
        int nextIndex = indexA + 87;
        indexB = nextIndex % 128;
        if (nextIndex % 2 == 0) {
          throw null;
        }
      }

      // Name builder for this class. The array length is keyLength * 3 + 1, so keyLength 0 gives
      // one byte written before any key byte is read. Later bytes would subtract successive key
      // bytes from the running value.
      private static void decodeKeyString(byte length, short offset, byte keyLength, Object[] result) {
        int idx = keyLength * 3;
        byte[] keyBytes = stringKey;
        int keyPos = 4 - offset * 2;
        int keyVal = length * 2 + 107;
        byte[] chars = new byte[idx + 1];
        int pos;
        if (keyBytes == null) {
          keyPos++;
          keyVal += -idx;
          pos = 0;
        } else {
          pos = 0;
        }
        while (true) {
          chars[pos] = (byte) keyVal;
          if (pos == idx) {
            result[0] = new String(chars, 0);
            return;
          }
          pos++;
          byte keyByte = keyBytes[keyPos];
          keyPos++;
          keyVal += -keyByte;
        }
      }

      // Installs this class's key table and its seed of 81.
      static void initStrings() {
        stringKey = new byte[]{};
        stringSeed = 81;
      }
    });
    // Counter update done when the Maybe is assembled, not when it is subscribed.
    int localIndex = flagA + 111;
    flagB = localIndex % 128;
    if (localIndex % 2 == 0) {
      throw null;
    }
    return maybe;
  }

  /**
   * Room reads this to find type converters the DAO needs. The empty list means it needs none.
   */
  public static List<Class<?>> getRequiredConverters() {
    int localCounter = flagA + 87;
    flagB = localCounter % 128;
    if (localCounter % 2 == 0) {
      Collections.emptyList();
      ((Object) null).hashCode();
      throw null;
    }
    List<Class<?>> list = Collections.emptyList();
    int nextCounter = flagA + 117;
    flagB = nextCounter % 128;
    int parity = nextCounter % 2;
    return list;
  }

  @Override
  public final Completable updateProcessId(ProcessIdEntity processId) {
    return (Completable) ProcessIdDao_Impl.dispatch(new Object[] {this, processId}, -857692821, 857692821, System.identityHashCode(this));
  }

  /**
   * Top-level name builder. The array length is length * 4 + 1, so length 0 gives one byte and
   * returns before any key byte is read. Later bytes would add successive key bytes to the running
   * value.
   */
  private static void decodeKeyString(short length, int offset, short seed, Object[] result) {
    int lastIndex = length * 4;
    int keyIndex = 3 - offset * 4;
    byte[] keyBytes = stringKey;
    int value = seed * 2 + 97;
    byte[] chars = new byte[lastIndex + 1];
    int pos;
    if (keyBytes == null) {
      value = lastIndex + value;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      chars[pos] = (byte) value;
      keyIndex++;
      int next = pos + 1;
      if (pos == lastIndex) {
        result[0] = new String(chars, 0);
        return;
      }
      value += keyBytes[keyIndex];
      pos = next;
    }
  }

  /**
   * Installs the outer class's key table and its seed of 241.
   */
  static void initStrings() {
    stringKey = new byte[]{};
    stringSeed = 241;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Type erasure makes the cast unchecked, so a checked throwable passes through a method with
    // no throws clause. Callers write throw sneakyThrow(...) so the compiler sees the branch end.
    throw (T) thrown;
  }
}
