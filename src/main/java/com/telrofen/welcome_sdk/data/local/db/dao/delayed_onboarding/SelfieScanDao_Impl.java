/*
 * Persists selfie scan records through Room and returns them as RxJava types. Each
 * SelfieScanEntity maps to six columns: id, file path, a metrics map turned into text by
 * MapStringFloatTypeConverter, a capture type stored as an integer by CaptureTypeConverter, and
 * uploaded and processed flags stored as 0 or 1. Insert, update and delete-all each run inside a
 * database transaction in a callable, so nothing touches the database until the returned Single or
 * Completable is subscribed. SQL text and column names are not held as literals; each is rebuilt
 * at run time by a decode routine that calls helper methods found by reflection and cached in
 * MethodCache. The by-id and for-deletion queries release their RoomSQLiteQuery from finalize.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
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
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.BlockDecoderState;
import com.telrofen.welcome_sdk.CharDecoderState;
import com.telrofen.welcome_sdk.MethodCache;
import com.telrofen.welcome_sdk.PairDecoderState;
import com.telrofen.welcome_sdk.XorDecoderState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.CaptureTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringFloatTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation wired to one RoomDatabase. The static counters below, and the matching
 * ones in each anonymous helper class, are stepped by fixed amounts modulo 128 all through the
 * class, and their parity selects between branches.
 */
public final class SelfieScanDao_Impl implements SelfieScanDao {
  /**
   * Byte table that decodeKey reads to build reflected method names; it is null until initKeys
   * runs in the static initializer.
   */
  private static byte[] keyBytes = null;

  /**
   * Assigned only by initKeys.
   */
  private static int keySalt = 0;

  /**
   * decodeCounter and decodeToggle are stepped inside decodeSql; each update stores a value
   * reduced modulo 128.
   */
  private static int decodeCounter;

  private static int decodeToggle;

  /**
   * callCounter and callToggle are stepped by the DAO entry points and getRequiredConverters,
   * again kept in the range 0..127.
   */
  private static int callCounter;

  private static int callToggle;

  /**
   * Passed as the second int argument to the per-character helper in decodeSql, so every character
   * of a decoded query is transformed with the same key.
   */
  private static int charKey;

  /**
   * One converter instance, shared by the insert and update binders and by both read paths, turns
   * the metrics Map<String, Float> into a string column value and back again.
   */
  final MapStringFloatTypeConverter mapConverter = new MapStringFloatTypeConverter();

  /**
   * Converts CaptureType to and from the integer stored in the capture type column; the binders
   * write it with bindLong and the readers read it back with getInt.
   */
  final CaptureTypeConverter captureTypeConverter = new CaptureTypeConverter();

  /**
   * Database that every transaction, cursor query and shared statement in this class runs against.
   */
  final RoomDatabase __db;

  /**
   * Binds an entity into the insert statement; insertSelfieScan calls insertAndReturnId on it to
   * get the new row id.
   */
  final EntityInsertionAdapter<SelfieScanEntity> __insertionAdapterOfSelfieScanEntity;

  /**
   * Binds an entity into the update statement; update calls handle on it.
   */
  final EntityDeletionOrUpdateAdapter<SelfieScanEntity> __updateAdapterOfSelfieScanEntity;

  /**
   * Reusable delete-all statement; deleteAll acquires it and releases it around every execution.
   */
  final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  static {
    // initKeys must run first so that keyBytes exists before any decodeKey call; after that the
    // counters get their starting values 0 and 1.
    initKeys();
    decodeCounter = 0;
    decodeToggle = 1;
    callCounter = 0;
    callToggle = 1;
    charKey = -1981027735;
  }

  /**
   * Ignores key, mask and hash and always forwards args to createFilesForDeletionSingle, so
   * args[0] must be a SelfieScanDao_Impl.
   */
  public static Object dispatch(Object[] args, int key, int mask, int hash) {
    return createFilesForDeletionSingle(args);
  }

  /**
   * Builds the three Room helpers against the same database. Each helper is an anonymous class
   * with its own static key table, counters and decode routine, so the state of one helper never
   * changes another.
   */
  public SelfieScanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Room calls createQuery to get the insert SQL, then calls bind for each entity passed to
    // insertAndReturnId.
    this.__insertionAdapterOfSelfieScanEntity = new EntityInsertionAdapter<SelfieScanEntity>(__db) {
      private static byte[] keyBytes = null;
      private static int keySalt = 0;
      private static int decodeCounter;
      private static int decodeToggle;
      private static int callCounter;
      private static int callToggle;
      private static long xorKey;

      static {
        initKeys();
        decodeCounter = 0;
        decodeToggle = 1;
        callCounter = 0;
        callToggle = 1;
        xorKey = -1347895583122929035L;
      }

      // Builds a string from encoded by transforming its characters from position 4 onward one at
      // a time, with a reflected helper that takes (long, long, long). The first four prepared
      // characters stay unchanged and act as a repeating key.
      private static void decodeSql(String encoded, int length, Object[] out) {
        // Every failure, including a checked exception raised by a reflected helper, leaves
        // through sneakyThrow at the bottom of this method, which keeps the signature free of a
        // throws clause.
        try {
          Object source;
          // A null encoded skips toCharArray, and the cast below then yields a null array that is
          // handed straight to XorDecoderState.prepare.
          if (encoded != null) {
            source = encoded.toCharArray();
            int step = decodeCounter + 107;
            decodeToggle = step % 128;
            int parity = step % 2;
          } else {
            source = encoded;
          }
          char[] chars = (char[]) source;
          XorDecoderState state = new XorDecoderState();
          // prepare receives a key made by XORing xorKey with a fixed long, together with the
          // characters and the requested length; the loop below works on the array it returns.
          char[] decoded = XorDecoderState.prepare(xorKey ^ 0xdaaf585690f7c644L, chars, length);
          // Starting at 4 leaves positions 0 to 3 untouched; they are read as key material through
          // decoded[index % 4] and are cut off the final string.
          state.index = 4;
          while (state.index < decoded.length) {
            int step = decodeToggle + 87;
            decodeCounter = step % 128;
            int parity = step % 2;
            // offset counts output positions from zero. For example, state.index 6 gives offset 2,
            // which is the third character of the result.
            state.offset = state.index - 4;
            int target = state.index;
            // Each character is first XORed with one of the four leading characters, picked
            // cyclically by index % 4. Index 9 uses decoded[1], for example. The result becomes
            // the first helper argument.
            long mixed = decoded[state.index] ^ decoded[state.index % 4];
            long offset = state.offset;
            long key = xorKey;
            Throwable error;
            failed: {
              char decodedChar;
              try {
                Object[] args = new Object[3];
                args[2] = key;
                args[1] = offset;
                args[0] = mixed;
                // Lazy method lookup. On a cache miss the class is loaded from three seeds, the
                // method name is built by decodeKey, and the Method is stored under this int key
                // so later characters skip reflection.
                Object method = MethodCache.methods.get(972293972);
                if (method == null) {
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  // The sign of elapsedRealtimeNanos gives -1, 0 or 1, so the class seed can only
                  // take one of three neighbouring values.
                  char classSeed = (char) (47055
                      - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                  int nameLength = 78 - (ViewConfiguration.getTapTimeout() >> 16);
                  float complexToFloat = TypedValue.complexToFloat(0);
                  Class helperClass = (Class) MethodCache.loadClass(classSeed,
                      nameLength, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 723);
                  byte sizeSeed = (byte) 0;
                  byte positionSeed = (byte) sizeSeed;
                  Object[] name = new Object[1];
                  decodeKey(sizeSeed, positionSeed, (byte) positionSeed, name);
                  // The helper is looked up by name with exactly three long parameters, so the
                  // boxed Long values in args must line up with that signature.
                  method = helperClass.getMethod((String) name[0], long.class, long.class, long.class);
                  MethodCache.methods.put(972293972, method);
                }
                // Static invocation with a null receiver; the boxed Character result is unboxed
                // into the output slot.
                decodedChar = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break failed;
              }
              // Writes the result in place, so a later index % 4 lookup still reads only positions
              // 0 to 3, which never change.
              decoded[target] = decodedChar;
              try {
                // The second helper takes the shared state twice. Nothing else in this loop
                // changes state.index, so the loop only ends because this call moves it forward.
                Object[] args = {state, state};
                Object method = MethodCache.methods.get(-452156091);
                if (method == null) {
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  Class helperClass = (Class) MethodCache.loadClass((char) (1
                      - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                      35 - Color.alpha(0), (ViewConfiguration.getPressedStateDuration() >> 16) + 2275);
                  byte sizeSeed = (byte) 0;
                  byte positionSeed = (byte) sizeSeed;
                  Object[] name = new Object[1];
                  decodeKey(sizeSeed, positionSeed, (byte) (positionSeed + 1), name);
                  method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                  MethodCache.methods.put(-452156091, method);
                }
                ((Method) method).invoke(null, args);
                // Moves on to the next character only after both helpers have succeeded.
                continue;
              } catch (Throwable e) {
                error = e;
              }
            }
            // Reflection wraps an exception raised inside a helper in InvocationTargetException.
            // The original cause is rethrown when there is one, otherwise the wrapper itself.
            Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          // Drops the four key characters, so the result is decoded.length - 4 characters long; a
          // 10-character array gives a 6-character string.
          out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
          // sneakyThrow lets a checked Throwable escape a method that declares none.
          throw sneakyThrow(undeclared);
        }
      }

      // Room calls this once for each entity being inserted; all the binding work happens in
      // bindEntity.
      @Override
      public void bind(SupportSQLiteStatement statement, SelfieScanEntity entity) {
        int step = callCounter + 121;
        callToggle = step % 128;
        int parity = step % 2;
        bindEntity(statement, entity);
        if (parity == 0) {
          ((Object) null).hashCode();
          throw null;
        }
      }

      // Room calls this to obtain the insert statement text. The string is rebuilt by decodeSql
      // each time and interned, so repeated calls return the same String instance.
      @Override
      public String createQuery() {
        int step = callCounter + 11;
        callToggle = step % 128;
        int parity = step % 2;
        // The decode length is computed from a TextUtils call on an empty string instead of being
        // written as a literal.
        int length = 1 - TextUtils.getOffsetAfter("", 0);
        Object[] out = new Object[1];
        decodeSql("", length, out);
        String query = ((String) out[0]).intern();
        int next = callToggle + 41;
        callCounter = next % 128;
        if (next % 2 != 0) {
          int unused = 72 / 0;
        }
        return query;
      }

      // Fills placeholders 1 to 6 in column order: id, file path, metrics, capture type, uploaded
      // and processed. The two branches on parity bind exactly the same values.
      private void bindEntity(SupportSQLiteStatement statement, SelfieScanEntity entity) {
        int step = callToggle + 77;
        callCounter = step % 128;
        int parity = step % 2;
        // The processed flag starts at 1 and is set to 0 on the not-processed path further down.
        int processedFlag = 1;
        bindPath: {
          if (parity != 0) {
            // The id is always bound at position 1, whatever the parity.
            statement.bindLong(1, entity.getId());
            if (entity.getFilePath() != null) {
              statement.bindString(2, entity.getFilePath());
              break bindPath;
            }
          } else {
            statement.bindLong(1, entity.getId());
            if (entity.getFilePath() != null) {
              statement.bindString(2, entity.getFilePath());
              break bindPath;
            }
          }
          int nullStep = callCounter + 17;
          callToggle = nullStep % 128;
          int nullParity = nullStep % 2;
          // Reached only when the file path is null, because a non-null path breaks out of
          // bindPath before this line, so a null path is stored as SQL NULL.
          statement.bindNull(2);
        }
        // A map that the converter turns into null is stored as SQL NULL rather than as text.
        String metrics = SelfieScanDao_Impl.this.mapConverter.fromMap(entity.getMetrics());
        if (metrics == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, metrics);
        }
        // The capture type comes from SelfieScanEntity.dispatch, called with the entity and its
        // identity hash, cast to CaptureType, and converted to an integer by the converter.
        statement.bindLong(4,
            SelfieScanDao_Impl.this.captureTypeConverter.fromCaptureType((CaptureType) SelfieScanEntity.dispatch(new Object[]{entity},
                1820509085, -1820509084, System.identityHashCode(entity))));
        // Booleans are stored as integers: 1 for uploaded, 0 otherwise.
        int uploadedFlag;
        if (entity.isUploaded()) {
          int flagStep = callCounter + 43;
          callToggle = flagStep % 128;
          int flagParity = flagStep % 2;
          uploadedFlag = 1;
        } else {
          uploadedFlag = 0;
        }
        statement.bindLong(5, uploadedFlag);
        if (entity.isProcessed()) {
          int flagStep = callCounter + 85;
          callToggle = flagStep % 128;
          if (flagStep % 2 == 0) {
            processedFlag = 0;
          }
        } else {
          processedFlag = 0;
        }
        // Column 6 receives processedFlag as 0 or 1.
        statement.bindLong(6, processedFlag);
      }

      // Builds a method-name string one byte at a time. The result has 1 - 2*sizeSeed bytes, so
      // sizeSeed 0 gives a single byte and keyBytes is never read.
      private static void decodeKey(byte sizeSeed, byte positionSeed, int valueSeed, Object[] out) {
        // The first byte is valueSeed*2 + 112, and each later byte adds the next entry of keyBytes
        // to the previous one.
        int value = valueSeed * 2 + 112;
        byte[] keys = keyBytes;
        // Reading starts at keyBytes[4 - 3*positionSeed]; positionSeed 0 starts at index 4.
        int position = 4 - positionSeed * 3;
        int size = 1 - sizeSeed * 2;
        byte[] result = new byte[size];
        int index;
        // When keyBytes has not been set, the first value is replaced by size plus the starting
        // position, and the position moves forward by one.
        if (keys == null) {
          index = 0;
          value = size + position++;
        } else {
          index = 0;
        }
        while (true) {
          result[index] = (byte) value;
          if (++index == size) {
            // The deprecated String(byte[], int hibyte) constructor gives each char a high byte of
            // 0 and the given byte as its low byte.
            out[0] = new String(result, 0);
            return;
          }
          byte delta = keys[position];
          position++;
          value = delta + value;
        }
      }

      // Called from the static initializer before any decoding; it sets the key table that
      // decodeKey reads, and the salt.
      static void initKeys() {
        keyBytes = new byte[] {};
        keySalt = 62;
      }
    };
    // Room calls createQuery to get the update SQL, and handle calls bind for each entity to be
    // updated.
    this.__updateAdapterOfSelfieScanEntity = new EntityDeletionOrUpdateAdapter<SelfieScanEntity>(__db) {
      private static byte[] keyBytes = null;
      private static int keySalt = 0;
      private static int decodeCounter;
      private static int decodeToggle;
      private static int callCounter;
      private static int callToggle;
      // Character grid used by decodeSql; each entry is passed through a reflected int helper
      // before use.
      private static char[] alphabet;
      // Seed passed through the same int helper to produce the grid width used in every row and
      // column calculation.
      private static char widthKey;

      static {
        initKeys();
        decodeCounter = 0;
        decodeToggle = 1;
        callCounter = 0;
        callToggle = 1;
        alphabet = new char[]{};
        widthKey = '\uec61';
      }

      // Room calls this for each entity handed to handle; all the binding work happens in
      // bindEntity.
      @Override
      public void bind(SupportSQLiteStatement statement, SelfieScanEntity entity) {
        int step = callToggle + 103;
        callCounter = step % 128;
        int parity = step % 2;
        bindEntity(statement, entity);
        if (parity != 0) {
          int unused = 27 / 0;
        }
      }

      // Returns the interned update statement. Parity chooses between two sets of length and shift
      // values, each computed from system calls.
      @Override
      public String createQuery() {
        int step = callToggle + 121;
        callCounter = step % 128;
        int parity = step % 2;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object decoded;
        if (parity != 0) {
          // The length is 8398 modulo the sign of elapsedRealtime. The sign is 1 once the device
          // has been running, which makes the length 0.
          int length = 8398 % (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
          byte shift = (byte) (MotionEvent.axisFromString("") + 47);
          Object[] out = new Object[1];
          decodeSql(length, shift, "", out);
          decoded = out[0];
        } else {
          byte shift = (byte) (107 - MotionEvent.axisFromString(""));
          Object[] out = new Object[1];
          decodeSql(152 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), shift, "", out);
          decoded = out[0];
        }
        return ((String) decoded).intern();
      }

      // Binds the same six values as the insert binder, then binds the id a second time at
      // position 7.
      private void bindEntity(SupportSQLiteStatement statement, SelfieScanEntity entity) {
        int step = callCounter + 87;
        callToggle = step % 128;
        int parity = step % 2;
        // The id is read once and bound at position 1 as the new value of the id column.
        long id = entity.getId();
        int processedFlag = 1;
        statement.bindLong(1, id);
        if (entity.getFilePath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFilePath());
        }
        // As in the insert binder, a metrics map that the converter turns into null is stored as
        // SQL NULL.
        String metrics = SelfieScanDao_Impl.this.mapConverter.fromMap(entity.getMetrics());
        if (metrics == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, metrics);
        }
        // The capture type is fetched through SelfieScanEntity.dispatch with the entity and its
        // identity hash, then stored as the converter's integer.
        statement.bindLong(4,
            SelfieScanDao_Impl.this.captureTypeConverter.fromCaptureType((CaptureType) SelfieScanEntity.dispatch(new Object[]{entity},
                1820509085, -1820509084, System.identityHashCode(entity))));
        int uploadedFlag;
        if (entity.isUploaded()) {
          int flagStep = callToggle + 73;
          callCounter = flagStep % 128;
          int flagParity = flagStep % 2;
          uploadedFlag = 1;
        } else {
          uploadedFlag = 0;
        }
        // uploadedFlag is 1 only when isUploaded() returns true.
        statement.bindLong(5, uploadedFlag);
        if (entity.isProcessed()) {
          int flagStep = callCounter + 59;
          callToggle = flagStep % 128;
          int flagParity = flagStep % 2;
        } else {
          processedFlag = 0;
        }
        // processedFlag stays at 1 on the processed path and is 0 otherwise.
        statement.bindLong(6, processedFlag);
        // Position 7 is the placeholder an update statement uses to pick the row to change, so it
        // must match the id of the stored record.
        statement.bindLong(7, entity.getId());
      }

      // Rebuilds a string of length chars from pairs of input characters, using a character grid
      // and its width. Equal pairs are only shifted; every other pair is mapped through grid
      // positions. A final XOR pass is applied over the result.
      private static void decodeSql(int length, byte shift, String encoded, Object[] out) {
        try {
          Object source;
          if (encoded != null) {
            int step = decodeCounter + 27;
            decodeToggle = step % 128;
            int parity = step % 2;
            source = encoded.toCharArray();
          } else {
            source = encoded;
          }
          char[] chars = (char[]) source;
          PairDecoderState state = new PairDecoderState();
          // When alphabet is non-null, each grid character is passed through the int helper first,
          // and the transformed copy replaces grid for the rest of the method.
          char[] grid = alphabet;
          Throwable error;
          failed: {
            if (grid != null) {
              int gridLength = grid.length;
              char[] decodedGrid = new char[gridLength];
              int position = 0;
              // Both parity branches perform the same helper call. The odd branch uses continue
              // without incrementing position, so it depends on the next step landing on the even
              // branch to move forward.
              while (position < gridLength) {
                int step = decodeToggle + 55;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                  char gridChar = grid[position];
                  char decodedChar;
                  try {
                    Object[] args = {(int) gridChar};
                    Object method = MethodCache.methods.get(1371610146);
                    if (method == null) {
                      Class helperClass = (Class) MethodCache.loadClass((char) (View.resolveSize(0,
                          0) + 31181), (ViewConfiguration.getScrollBarSize() >> 8) + 44,
                          2118 - View.resolveSizeAndState(0, 0, 0));
                      byte sizeSeed = (byte) keyBytes.length;
                      byte positionSeed = (byte) (sizeSeed - 4);
                      Object[] name = new Object[1];
                      // The helper name is built by decodeKey from seeds derived from the key
                      // table length, and the Method is cached under the same key used in the
                      // other lookups of this class.
                      decodeKey(sizeSeed, positionSeed, (byte) (positionSeed - 1), name);
                      method = helperClass.getMethod((String) name[0], int.class);
                      MethodCache.methods.put(1371610146, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break failed;
                  }
                  decodedGrid[position] = decodedChar;
                  continue;
                }
                char gridChar = grid[position];
                char decodedChar;
                try {
                  Object[] args = {(int) gridChar};
                  Object method = MethodCache.methods.get(1371610146);
                  if (method == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class helperClass = (Class) MethodCache.loadClass((char) ((scrollFriction
                        > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 31180),
                        TextUtils.indexOf("", '0') + 45, 2118 - View.resolveSize(0, 0));
                    byte sizeSeed = (byte) keyBytes.length;
                    byte positionSeed = (byte) (sizeSeed - 4);
                    Object[] name = new Object[1];
                    decodeKey(sizeSeed, positionSeed, (byte) (positionSeed - 1), name);
                    method = helperClass.getMethod((String) name[0], int.class);
                    MethodCache.methods.put(1371610146, method);
                  }
                  decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break failed;
                }
                decodedGrid[position] = decodedChar;
                position++;
              }
              grid = decodedGrid;
            }
            // The grid width comes from widthKey passed through the same int helper. Row and
            // column arithmetic below use it to map between grid positions and indices.
            char widthSeed = widthKey;
            char gridWidth;
            try {
              Object[] args = {(int) widthSeed};
              Object method = MethodCache.methods.get(1371610146);
              if (method == null) {
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Class helperClass = (Class) MethodCache.loadClass((char) ((convertQuartSecToDecDegrees
                    > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 31181),
                    44 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    2118 - (android.os.Process.myTid() >> 22));
                byte sizeSeed = (byte) keyBytes.length;
                byte positionSeed = (byte) (sizeSeed - 4);
                Object[] name = new Object[1];
                decodeKey(sizeSeed, positionSeed, (byte) (positionSeed - 1), name);
                method = helperClass.getMethod((String) name[0], int.class);
                MethodCache.methods.put(1371610146, method);
              }
              gridWidth = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break failed;
            }
            // The output has exactly length characters; chars must hold at least that many or the
            // indexing below throws.
            char[] result = new char[length];
            int pairEnd;
            // With an odd length, the last character is handled alone so the pair loop works on an
            // even count.
            if (length % 2 != 0) {
              int step = decodeToggle + 3;
              decodeCounter = step % 128;
              if (step % 2 != 0) {
                pairEnd = length + 44;
                result[pairEnd] = (char) (chars[pairEnd] >>> shift);
              } else {
                // Odd-length tail: the last character is simply the input character minus shift.
                // For example, length 7 puts the tail at index 6, and pairs cover indices 0 to 5.
                pairEnd = length - 1;
                result[pairEnd] = (char) (chars[pairEnd] - shift);
              }
            } else {
              pairEnd = length;
            }
            // A pair loop needs at least two characters, so lengths 0 and 1 skip straight to the
            // XOR pass.
            if (pairEnd > 1) {
              state.index = 0;
              while (state.index < pairEnd) {
                state.first = chars[state.index];
                state.second = chars[state.index + 1];
                // Two identical characters are not looked up in the grid; each one is just reduced
                // by shift.
                if (state.first == state.second) {
                  result[state.index] = (char) (state.first - shift);
                  result[state.index + 1] = (char) (state.second - shift);
                } else {
                  int firstColumnResult;
                  try {
                    // The helper receives the shared state together with the grid width and
                    // returns an int. It also fills in the row and column fields of state that the
                    // branches below read.
                    Object[] args = new Object[13];
                    args[12] = state;
                    args[11] = (int) gridWidth;
                    args[10] = state;
                    args[9] = state;
                    args[8] = (int) gridWidth;
                    args[7] = state;
                    args[6] = state;
                    args[5] = (int) gridWidth;
                    args[4] = state;
                    args[3] = state;
                    args[2] = (int) gridWidth;
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodCache.methods.get(473933083);
                    if (method == null) {
                      float pointLength = PointF.length(0.0F, 0.0F);
                      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                      Class helperClass = (Class) MethodCache.loadClass((char) (42136
                          - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                          (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 33,
                          android.os.Process.getGidForName("") + 1955);
                      byte sizeSeed = (byte) 3;
                      byte positionSeed = (byte) (sizeSeed - 3);
                      Object[] name = new Object[1];
                      decodeKey(sizeSeed, positionSeed, (byte) (positionSeed - 1), name);
                      method = helperClass.getMethod((String) name[0], Object.class, Object.class,
                          int.class, Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class);
                      MethodCache.methods.put(473933083, method);
                    }
                    firstColumnResult = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break failed;
                  }
                  // When the returned value equals secondColumn, a second helper computes the grid
                  // index of the first character, and the second character's index is
                  // secondRow*width + secondColumn.
                  if (firstColumnResult == state.secondColumn) {
                    int step = decodeToggle + 39;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    int firstIndex;
                    try {
                      Object[] args = new Object[11];
                      args[10] = state;
                      args[9] = (int) gridWidth;
                      args[8] = state;
                      args[7] = (int) gridWidth;
                      args[6] = (int) gridWidth;
                      args[5] = state;
                      args[4] = state;
                      args[3] = (int) gridWidth;
                      args[2] = (int) gridWidth;
                      args[1] = state;
                      args[0] = state;
                      Object method = MethodCache.methods.get(1379583643);
                      if (method == null) {
                        Class helperClass = (Class) MethodCache.loadClass((char) Color.red(0),
                            37 - TextUtils.indexOf("", "", 0),
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 3422);
                        byte sizeSeed = (byte) 0;
                        byte positionSeed = (byte) sizeSeed;
                        Object[] name = new Object[1];
                        decodeKey(sizeSeed, positionSeed, (byte) (positionSeed - 1), name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class,
                            int.class, int.class, Object.class, Object.class, int.class,
                            int.class, Object.class, int.class, Object.class);
                        MethodCache.methods.put(1379583643, method);
                      }
                      firstIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                      error = e;
                      break failed;
                    }
                    // Index in the row-major grid: row times width plus column. Width 5, row 2,
                    // column 3 gives 13.
                    int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                    result[state.index] = grid[firstIndex];
                    result[state.index + 1] = grid[secondIndex];
                  } else if (state.firstRow == state.secondRow) {
                    state.firstColumn = (state.firstColumn + gridWidth - 1)
                        % gridWidth;
                    // Adding gridWidth - 1 before the modulo keeps the result non-negative, so
                    // column 0 wraps to the last column instead of going to -1.
                    state.secondColumn = (state.secondColumn + gridWidth - 1) % gridWidth;
                    int firstIndex = state.firstRow * gridWidth + state.firstColumn;
                    int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                    result[state.index] = grid[firstIndex];
                    result[state.index + 1] = grid[secondIndex];
                  } else {
                    // Different rows and columns: each character keeps its own row and takes the
                    // other one's column. Rows 1 and 3 with columns 0 and 2 at width 5 read
                    // grid[7] and grid[15].
                    int firstIndex = state.firstRow * gridWidth + state.secondColumn;
                    int secondIndex = state.secondRow * gridWidth + state.firstColumn;
                    result[state.index] = grid[firstIndex];
                    result[state.index + 1] = grid[secondIndex];
                  }
                }
                // Moves to the next pair; the while test stops at pairEnd, so an odd tail is never
                // read as part of a pair.
                state.index += 2;
              }
            }
            // Final pass that XORs every produced character with a constant. Odd and even counter
            // steps use different constants and different strides.
            int charPosition = 0;
            while (charPosition < length) {
              int step = decodeToggle + 71;
              decodeCounter = step % 128;
              if (step % 2 != 0) {
                result[charPosition] ^= 0x1417;
                charPosition += 100;
                continue;
              }
              result[charPosition] ^= 0x359a;
              charPosition++;
            }
            // Builds the string from the full result array, including an odd tail if there is one.
            out[0] = new String(result);
            return;
          }
          // Same unwrapping as the other decoders: the cause of a reflection wrapper is rethrown
          // in place of the wrapper.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      }

      // Builds a name of 2*sizeSeed + 1 bytes. The first byte is valueSeed + 117, and each later
      // byte subtracts the next key byte. The position is incremented before each read, so reading
      // starts one entry past positionSeed + 4.
      private static void decodeKey(short valueSeed, short sizeSeed, short positionSeed, Object[] out) {
        byte[] keys = keyBytes;
        int value = valueSeed + 117;
        int last = sizeSeed * 2;
        int position = positionSeed + 4;
        byte[] result = new byte[last + 1];
        int index;
        // With no key table, the first value becomes position minus last; the loop still reads
        // keyBytes only if more than one byte is required.
        if (keys == null) {
          value = -last + position;
          index = 0;
        } else {
          index = 0;
        }
        while (true) {
          position++;
          result[index] = (byte) value;
          int nextIndex = index + 1;
          if (index == last) {
            out[0] = new String(result, 0);
            return;
          }
          byte delta = keys[position];
          index = nextIndex;
          value = -delta + value;
        }
      }

      // Sets the key table and salt for the update helper's decodeKey.
      static void initKeys() {
        keyBytes = new byte[] {};
        keySalt = 229;
      }
    };
    // Room's shared-statement helper that produces and pools the delete-all statement; only
    // createQuery is customised here.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      private static byte[] keyBytes = null;
      private static int keySalt = 0;
      private static int decodeCounter;
      private static int decodeToggle;
      private static int callCounter;
      private static int callToggle;
      // The four char keys feed the two half-round operations of decodeSql: one pair of keys for
      // updating the right half and one pair for updating the left half.
      private static char secondRoundKey;
      private static char secondRoundShiftKey;
      private static char firstRoundKey;
      private static char firstRoundShiftKey;

      static {
        initKeys();
        decodeCounter = 0;
        decodeToggle = 1;
        callCounter = 0;
        callToggle = 1;
        secondRoundKey = '\u1cba';
        secondRoundShiftKey = '\u6655';
        firstRoundKey = '\ua8f1';
        firstRoundShiftKey = '\u7b64';
      }

      // Decodes the input two characters at a time. Each block goes through 16 rounds that update
      // its two halves alternately, and the output is trimmed to length characters.
      private static void decodeSql(String encoded, int length, Object[] out) {
        try {
          int step = decodeCounter + 111;
          decodeToggle = step % 128;
          int parity = step % 2;
          // As in the other decoders, a null encoded is passed on as a null array instead of being
          // rejected here.
          char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
          BlockDecoderState state = new BlockDecoderState();
          // decoded has the same size as the input, so the input length must be even, because each
          // block writes two slots.
          char[] decoded = new char[chars.length];
          state.index = 0;
          char[] block = new char[2];
          while (state.index < chars.length) {
            int blockStep = decodeCounter + 41;
            decodeToggle = blockStep % 128;
            int round;
            // The odd branch loads the pair at state.index and state.index + 1 and starts from
            // round 0.
            if (blockStep % 2 == 0) {
              block[1] = chars[state.index];
              block[1] = chars[state.index % 0];
              round = 1;
            } else {
              block[0] = chars[state.index];
              block[1] = chars[state.index + 1];
              round = 0;
            }
            // The running sum starts at 58224 and drops by 40503 after each round, so each of the
            // 16 rounds mixes in a different value.
            int sum = 58224;
            while (true) {
              Throwable error;
              failed: {
                if (round < 16) {
                  char right = block[1];
                  char left = block[0];
                  // Java precedence makes this (left + sum) XOR ((left << 4) + key). Only the low
                  // 16 bits of the key expression survive the char cast.
                  int mixed = left + sum ^ (left << 4) + (char) (int) (firstRoundKey ^ 0x2c3d7ae1ad7749dL);
                  int shifted = left >>> 5;
                  char shiftKey = firstRoundShiftKey;
                  char newRight;
                  try {
                    Object[] args = new Object[4];
                    args[3] = (int) shiftKey;
                    args[2] = shifted;
                    args[1] = mixed;
                    args[0] = (int) right;
                    Object method = MethodCache.methods.get(1571858007);
                    if (method == null) {
                      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                      Class helperClass = (Class) MethodCache.loadClass((char) ((zoomControlsTimeout
                          < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                          (ViewConfiguration.getScrollBarSize() >> 8) + 37,
                          TextUtils.getCapsMode("", 0, 0) + 3422);
                      byte sizeSeed = (byte) 0;
                      byte valueSeed = (byte) sizeSeed;
                      Object[] name = new Object[1];
                      decodeKey(sizeSeed, valueSeed, (byte) valueSeed, name);
                      method = helperClass.getMethod((String) name[0], int.class, int.class, int.class,
                          int.class);
                      MethodCache.methods.put(1571858007, method);
                    }
                    // The helper combines the old right half with the mixed value, the shifted
                    // left half and the shift key, and returns the new right half as a char.
                    newRight = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break failed;
                  }
                  block[1] = newRight;
                  char currentLeft = block[0];
                  // The same mixing is applied to the freshly updated right half, together with
                  // the second-round keys, to produce the new left half.
                  int mixedRight = newRight + sum
                      ^ (newRight << 4) + (char) (int) (secondRoundKey ^ 0x2c3d7ae1ad7749dL);
                  int shiftedRight = newRight >>> 5;
                  char secondShiftKey = secondRoundShiftKey;
                  char newLeft;
                  try {
                    Object[] args = new Object[4];
                    args[3] = (int) secondShiftKey;
                    args[2] = shiftedRight;
                    args[1] = mixedRight;
                    args[0] = (int) currentLeft;
                    Object method = MethodCache.methods.get(1571858007);
                    if (method == null) {
                      Class helperClass = (Class) MethodCache.loadClass((char) View.resolveSize(0,
                          0), 37 - TextUtils.indexOf("", "", 0),
                          3422 - (ViewConfiguration.getTouchSlop() >> 8));
                      byte sizeSeed = (byte) 0;
                      byte valueSeed = (byte) sizeSeed;
                      Object[] name = new Object[1];
                      decodeKey(sizeSeed, valueSeed, (byte) valueSeed, name);
                      method = helperClass.getMethod((String) name[0], int.class, int.class, int.class,
                          int.class);
                      MethodCache.methods.put(1571858007, method);
                    }
                    newLeft = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break failed;
                  }
                  // One round is finished only when both halves have been replaced; sum and the
                  // round count then advance together.
                  block[0] = newLeft;
                  sum -= 40503;
                  round++;
                  continue;
                }
                // After 16 rounds the block is written back at its original position; the
                // reflected call below then moves state.index on to the next block.
                decoded[state.index] = block[0];
                decoded[state.index + 1] = block[1];
                try {
                  Object[] args = {state, state};
                  Object method = MethodCache.methods.get(-1973798904);
                  if (method == null) {
                    Class helperClass = (Class) MethodCache.loadClass((char) (ViewConfiguration.getKeyRepeatDelay()
                        >> 16), 46 - TextUtils.getOffsetAfter("", 0),
                        2072 - KeyEvent.normalizeMetaState(0));
                    byte sizeSeed = (byte) 0;
                    byte valueSeed = (byte) (sizeSeed + 1);
                    Object[] name = new Object[1];
                    decodeKey(sizeSeed, valueSeed, (byte) (valueSeed - 1), name);
                    method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                    MethodCache.methods.put(-1973798904, method);
                  }
                  ((Method) method).invoke(null, args);
                  // The break leaves the round loop only after the index-advancing helper has
                  // succeeded, which lets the outer loop take the next block.
                  break;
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
          }
          // Any slots beyond length are dropped. For example, with 24 decoded characters and
          // length 23, the last character is discarded.
          out[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      }

      // Returns the interned delete-all SQL that Room compiles once and reuses through acquire and
      // release.
      @Override
      public String createQuery() {
        int step = callToggle + 97;
        callCounter = step % 128;
        int parity = step % 2;
        TextUtils.indexOf("", '0', 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The sign of getElapsedCpuTime is subtracted from 24; a positive CPU time gives a length
        // of 23.
        int length = 24 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] out = new Object[1];
        decodeSql("", length, out);
        String query = ((String) out[0]).intern();
        int next = callToggle + 99;
        callCounter = next % 128;
        if (next % 2 != 0) {
          ((Object) null).hashCode();
          throw null;
        }
        return query;
      }

      // Builds a name of 3*sizeSeed + 1 bytes. The first byte is valueSeed*4 + 66, and each later
      // byte adds keyBytes at a position starting from 4 - 4*positionSeed.
      private static void decodeKey(byte positionSeed, int valueSeed, int sizeSeed, Object[] out) {
        int last = sizeSeed * 3;
        int value = valueSeed * 4 + 66;
        int position = 4 - positionSeed * 4;
        byte[] keys = keyBytes;
        byte[] result = new byte[last + 1];
        int index;
        // Without a key table, the starting value is raised by last and the read position moves
        // forward by one.
        if (keys == null) {
          value += last;
          position++;
          index = 0;
        } else {
          index = 0;
        }
        while (true) {
          result[index] = (byte) value;
          if (index == last) {
            out[0] = new String(result, 0);
            return;
          }
          byte delta = keys[position];
          index++;
          value = delta + value;
          position++;
        }
      }

      // Sets the key table and salt read by the delete helper's decodeKey.
      static void initKeys() {
        keyBytes = new byte[] {};
        keySalt = 170;
      }
    };
  }

  // Decodes an obfuscated SQL string into out[0].
  private static void decodeSql(int offset, String encoded, int length, boolean reverse, int rotation, Object[] out) {
    // Each input character is shifted by offset, then transformed with charKey by a reflected
    // helper. Once every character is done, the result can be rotated and then reversed.
    try {
      char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
      CharDecoderState state = new CharDecoderState();
      // result always has length characters, so chars must hold at least that many for the
      // per-character reads to stay in bounds.
      char[] result = new char[length];
      state.index = 0;
      Throwable error;
      decode: while (true) {
        if (state.index >= length) {
          // Left rotation by rotation places. With length 5 and rotation 2, "abcde" becomes
          // "cdeab". rotation must not exceed length, or arraycopy throws.
          if (rotation > 0) {
            state.rotation = rotation;
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            System.arraycopy(copy, 0, result, length - state.rotation, state.rotation);
            System.arraycopy(copy, state.rotation, result, 0, length - state.rotation);
          }
          // Reversal runs after rotation, so the example above ends as "baedc".
          if (reverse) {
            int step = decodeCounter + 117;
            decodeToggle = step % 128;
            char[] reversed;
            if (step % 2 == 0) {
              reversed = new char[length];
              state.index = 1;
            } else {
              reversed = new char[length];
              state.index = 0;
            }
            while (state.index < length) {
              int next = decodeToggle + 37;
              decodeCounter = next % 128;
              int parity = next % 2;
              // Mirrors the index: position i takes result[length - 1 - i], so the first and last
              // characters swap.
              reversed[state.index] = result[length - state.index - 1];
              try {
                // The helper that takes state twice is the only thing that advances state.index in
                // this loop, exactly as in the main character loop.
                Object[] args = {state, state};
                Object method = MethodCache.methods.get(836327731);
                if (method == null) {
                  char classSeed = (char) Color.argb(0, 0, 0, 0);
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  Class helperClass = (Class) MethodCache.loadClass(classSeed,
                      41 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                      TextUtils.getOffsetAfter("", 0) + 1987);
                  byte valueSeed = (byte) 0;
                  byte sizeSeed = (byte) (valueSeed + 1);
                  Object[] name = new Object[1];
                  decodeKey(valueSeed, sizeSeed, (byte) -sizeSeed, name);
                  method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                  MethodCache.methods.put(836327731, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decode;
              }
            }
            // The reversed array replaces result, so the returned string is the reversed one.
            result = reversed;
          }
          out[0] = new String(result);
          return;
        }
        // The current character is stored in state before being shifted by offset and written to
        // result.
        state.current = chars[state.index];
        result[state.index] = (char) (offset + state.current);
        int position = state.index;
        char shiftedChar = result[position];
        // The shifted character and charKey are the two int arguments of the transform helper, and
        // its Character result overwrites the same slot.
        int key = charKey;
        char decodedChar;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) shiftedChar;
          Object method = MethodCache.methods.get(680585460);
          if (method == null) {
            float complexToFloat = TypedValue.complexToFloat(0);
            Class helperClass = (Class) MethodCache.loadClass((char) (complexToFloat
                > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), 80 - TextUtils.lastIndexOf("", '0', 0),
                2681 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            byte valueSeed = (byte) 0;
            byte sizeSeed = (byte) valueSeed;
            Object[] name = new Object[1];
            decodeKey(valueSeed, sizeSeed, (byte) (sizeSeed - 1), name);
            method = helperClass.getMethod((String) name[0], int.class, int.class);
            MethodCache.methods.put(680585460, method);
          }
          decodedChar = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          error = e;
          break;
        }
        result[position] = decodedChar;
        try {
          Object[] args = {state, state};
          // The state-advancing helper is looked up under the same key as in the reversal loop, so
          // either call site can fill the cache for the other.
          Object method = MethodCache.methods.get(836327731);
          if (method == null) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Class helperClass = (Class) MethodCache.loadClass((char) ((elapsedCpuTime
                < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1), 40 - Color.blue(0),
                TextUtils.indexOf("", '0') + 1988);
            byte valueSeed = (byte) 0;
            byte sizeSeed = (byte) (valueSeed + 1);
            Object[] name = new Object[1];
            decodeKey(valueSeed, sizeSeed, (byte) -sizeSeed, name);
            method = helperClass.getMethod((String) name[0], Object.class, Object.class);
            MethodCache.methods.put(836327731, method);
          }
          ((Method) method).invoke(null, args);
          // The continue returns to the length check only after both helpers have succeeded; any
          // failure falls through to the break and the rethrow below.
          continue;
        } catch (Throwable e) {
          error = e;
        }
        break;
      }
      // Unwraps a reflection wrapper so the caller sees the helper's own exception.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * The Single is lazy: the transaction runs on whatever scheduler subscribes, and it emits the
   * row id of the inserted record.
   */
  @Override
  public final Single<Long> insertSelfieScan(final SelfieScanEntity selfieScanEntity) {
    Single<Long> single = Single.fromCallable(new Callable<Long>() {
      private static int callToggle = 1;
      private static int callCounter;

      @Override
      public Long call() throws Exception {
        int step = callCounter + 77;
        callToggle = step % 128;
        int parity = step % 2;
        // call delegates to insertEntity, and its result is the value emitted by the Single.
        Long rowId = insertEntity();
        int next = callToggle + 61;
        callCounter = next % 128;
        if (next % 2 != 0) {
          ((Object) null).hashCode();
          throw null;
        }
        return rowId;
      }

      private Long insertEntity() throws Exception {
        int step = callCounter + 21;
        callToggle = step % 128;
        int parity = step % 2;
        // setTransactionSuccessful must come before endTransaction in the finally block; if the
        // insert throws, the transaction ends without it and rolls back.
        SelfieScanDao_Impl.this.__db.beginTransaction();
        Long rowId;
        try {
          // insertAndReturnId binds the entity through the insertion adapter and returns the new
          // row id, which is boxed into a Long for the Single.
          long insertAndReturnId = SelfieScanDao_Impl.this.__insertionAdapterOfSelfieScanEntity.insertAndReturnId(selfieScanEntity);
          SelfieScanDao_Impl.this.__db.setTransactionSuccessful();
          rowId = insertAndReturnId;
        } finally {
          SelfieScanDao_Impl.this.__db.endTransaction();
        }
        int next = callCounter + 119;
        callToggle = next % 128;
        int nextParity = next % 2;
        return rowId;
      }
    });
    int step = callCounter + 23;
    callToggle = step % 128;
    int parity = step % 2;
    return single;
  }

  /**
   * Completes once the update transaction commits; how many rows handle reports changing is not
   * used.
   */
  @Override
  public final Completable update(final SelfieScanEntity selfieScanEntity) {
    Completable completable = Completable.fromCallable(new Callable<Void>() {
      private static int callToggle = 1;
      private static int callCounter;

      @Override
      public Void call() throws Exception {
        int step = callCounter + 93;
        callToggle = step % 128;
        int parity = step % 2;
        Void result = updateEntity();
        int next = callToggle + 111;
        callCounter = next % 128;
        if (next % 2 != 0) {
          ((Object) null).hashCode();
          throw null;
        }
        return result;
      }

      private Void updateEntity() throws Exception {
        try {
          int step = callToggle + 25;
          callCounter = step % 128;
          Throwable error;
          if (step % 2 == 0) {
            // The transaction is ended in the catch block before rethrowing, so a failed handle
            // rolls back without being marked successful. The success path ends it after the try
            // block.
            SelfieScanDao_Impl.this.__db.beginTransaction();
            try {
              // handle binds the entity through the update adapter, which matches the row by the
              // id bound at position 7.
              SelfieScanDao_Impl.this.__updateAdapterOfSelfieScanEntity.handle(selfieScanEntity);
              SelfieScanDao_Impl.this.__db.setTransactionSuccessful();
            } catch (Throwable e) {
              error = e;
              SelfieScanDao_Impl.this.__db.endTransaction();
              throw error;
            }
            SelfieScanDao_Impl.this.__db.endTransaction();
          } else {
            SelfieScanDao_Impl.this.__db.beginTransaction();
            try {
              SelfieScanDao_Impl.this.__updateAdapterOfSelfieScanEntity.handle(selfieScanEntity);
              SelfieScanDao_Impl.this.__db.setTransactionSuccessful();
            } catch (Throwable e) {
              error = e;
              SelfieScanDao_Impl.this.__db.endTransaction();
              throw error;
            }
            SelfieScanDao_Impl.this.__db.endTransaction();
            int unused = 38 / 0;
          }
          int next = callToggle + 61;
          callCounter = next % 128;
          if (next % 2 != 0) {
            int unused = 70 / 0;
          }
          return null;
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      }

      // The throws T clause is inferred as an unchecked type at the call site, so checked
      // exceptions pass out of updateEntity without wrapping.
      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    });
    int step = callCounter + 105;
    callToggle = step % 128;
    int parity = step % 2;
    return completable;
  }

  /**
   * The delete runs when the Completable is subscribed, inside a transaction, using the shared
   * prepared statement.
   */
  @Override
  public final Completable deleteAll() {
    Completable completable = Completable.fromCallable(new Callable<Void>() {
      private static int callToggle = 1;
      private static int callCounter;

      @Override
      public Void call() throws Exception {
        int step = callCounter + 87;
        callToggle = step % 128;
        int parity = step % 2;
        Void result = deleteAllRows();
        int next = callCounter + 85;
        callToggle = next % 128;
        if (next % 2 == 0) {
          throw null;
        }
        return result;
      }

      private Void deleteAllRows() throws Exception {
        int step = callCounter + 125;
        callToggle = step % 128;
        int parity = step % 2;
        // acquire hands out the pooled statement; it must be given back with release once the
        // delete is finished.
        SupportSQLiteStatement statement = SelfieScanDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
        SelfieScanDao_Impl.this.__db.beginTransaction();
        try {
          statement.executeUpdateDelete();
          SelfieScanDao_Impl.this.__db.setTransactionSuccessful();
        } finally {
          // endTransaction comes first so the transaction is closed, then the statement is
          // released. Both happen in finally, so they also run when the delete throws.
          SelfieScanDao_Impl.this.__db.endTransaction();
          SelfieScanDao_Impl.this.__preparedStmtOfDeleteAll.release(statement);
        }
        int next = callToggle + 47;
        callCounter = next % 128;
        if (next % 2 != 0) {
          ((Object) null).hashCode();
          throw null;
        }
        return null;
      }
    });
    int step = callToggle + 119;
    callCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return completable;
  }

  /**
   * Looks up one record by id. The SQL is decoded with reverse enabled and a rotation computed
   * from system values, and the query is created with exactly one bind argument.
   */
  @Override
  public final Maybe<SelfieScanEntity> getSelfieScanById(long id) {
    TextUtils.lastIndexOf("", '0');
    android.os.Process.myPid();
    TextUtils.indexOf("", "", 0, 0);
    int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 94;
    int length = android.os.Process.getGidForName("") + 39;
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    // A packed position for child (0, 0) has sign 1, 0 or -1, so the rotation is 5, 6 or 7.
    int rotation = 6 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
    Object[] out = new Object[1];
    decodeSql(offset, "", length, true, rotation, out);
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
    // The id fills the query's only placeholder, so it must be bound before the callable runs.
    query.bindLong(1, id);
    // The Maybe completes empty when the callable returns null, which happens when no row matches
    // the id.
    Maybe<SelfieScanEntity> maybe = Maybe.fromCallable(new Callable<SelfieScanEntity>() {
      private static byte[] keyBytes = null;
      private static int keySalt = 0;
      private static int decodeCounter;
      private static int decodeToggle;
      private static int callCounter;
      private static int callToggle;
      private static char[] alphabet;
      private static char widthKey;

      static {
        initKeys();
        decodeCounter = 0;
        decodeToggle = 1;
        callCounter = 0;
        callToggle = 1;
        alphabet = new char[]{};
        widthKey = '\uec62';
      }

      @Override
      public SelfieScanEntity call() throws Exception {
        int step = callToggle + 91;
        callCounter = step % 128;
        SelfieScanEntity entity;
        if (step % 2 != 0) {
          entity = querySelfieScan();
          int unused = 97 / 0;
        } else {
          entity = querySelfieScan();
        }
        int next = callToggle + 75;
        callCounter = next % 128;
        if (next % 2 != 0) {
          throw null;
        }
        return entity;
      }

      // Runs the bound query, finds the six column indices by name, and builds an entity from the
      // first row only; any further rows are ignored.
      private SelfieScanEntity querySelfieScan() throws Exception {
        try {
          // DBUtil.query is called with no cancellation signal, and false disables copying the
          // cursor into memory.
          Cursor cursor = DBUtil.query(SelfieScanDao_Impl.this.__db, query, false, null);
          SelfieScanEntity entity;
          try {
            int idLength = 2 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            byte idShift = (byte) (22 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
            Object[] idName = new Object[1];
            decodeColumnName(idLength, idShift, "", idName);
            // getColumnIndexOrThrow throws if the decoded column name is missing from the result
            // set, so a name that does not match the schema fails the Maybe.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                ((String) idName[0]).intern());
            int pathLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 10;
            byte pathShift = (byte) (72 - (ViewConfiguration.getTouchSlop() >> 8));
            Object[] pathName = new Object[1];
            decodeColumnName(pathLength, pathShift, "", pathName);
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                ((String) pathName[0]).intern());
            int metricsLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 16;
            byte metricsShift = (byte) (82 - (android.os.Process.myTid() >> 22));
            Object[] metricsName = new Object[1];
            decodeColumnName(metricsLength, metricsShift, "", metricsName);
            int metricsIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                ((String) metricsName[0]).intern());
            int captureTypeLength = View.MeasureSpec.getSize(0) + 12;
            byte captureTypeShift = (byte) (KeyEvent.keyCodeFromString("") + 19);
            Object[] captureTypeName = new Object[1];
            decodeColumnName(captureTypeLength, captureTypeShift, "", captureTypeName);
            int captureTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                ((String) captureTypeName[0]).intern());
            float maxVolume = AudioTrack.getMaxVolume();
            int uploadedLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 11;
            byte uploadedShift = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 100);
            Object[] uploadedName = new Object[1];
            decodeColumnName(uploadedLength, uploadedShift, "", uploadedName);
            int uploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                ((String) uploadedName[0]).intern());
            int processedLength = 9 - (ViewConfiguration.getLongPressTimeout() >> 16);
            byte processedShift = (byte) (126 - KeyEvent.keyCodeFromString(""));
            Object[] processedName = new Object[1];
            decodeColumnName(processedLength, processedShift, "", processedName);
            int processedIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                ((String) processedName[0]).intern());
            // An empty cursor leaves entity null, which is what makes the Maybe complete without a
            // value.
            if (cursor.moveToFirst()) {
              long rowId = cursor.getLong(idIndex);
              String path;
              if (!cursor.isNull(pathIndex)) {
                path = cursor.getString(pathIndex);
              } else {
                int step = callCounter + 61;
                callToggle = step % 128;
                int parity = step % 2;
                path = null;
              }
              // A NULL metrics column passes null to the converter, and whatever toMap returns for
              // null becomes the entity's map.
              String metricsValue = cursor.isNull(metricsIndex) ? null
                  : cursor.getString(metricsIndex);
              Map<String, Float> metrics = SelfieScanDao_Impl.this.mapConverter.toMap(metricsValue);
              int captureTypeValue = cursor.getInt(captureTypeIndex);
              CaptureType captureType = SelfieScanDao_Impl.this.captureTypeConverter.toCaptureType(captureTypeValue);
              int uploadedValue = cursor.getInt(uploadedIndex);
              boolean uploaded;
              if (uploadedValue != 0) {
                int step = callCounter + 95;
                callToggle = step % 128;
                if (step % 2 != 0) {
                  uploaded = true;
                } else {
                  uploaded = false;
                }
              } else {
                uploaded = false;
              }
              // Any non-zero integer in the processed column counts as true.
              boolean processed = cursor.getInt(processedIndex) != 0;
              entity = new SelfieScanEntity(rowId, path, metrics, captureType, uploaded, processed);
              int step = callCounter + 117;
              callToggle = step % 128;
              int parity = step % 2;
            } else {
              entity = null;
            }
          } finally {
            // The cursor is closed in finally, so it is released even when a column lookup or a
            // converter throws.
            cursor.close();
          }
          int step = callCounter + 105;
          callToggle = step % 128;
          if (step % 2 == 0) {
            throw null;
          }
          return entity;
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      }

      // Rebuilds a column name with the same pair-and-grid scheme as the update helper's
      // decodeSql, but always finishes by XORing every character with a single constant.
      private static void decodeColumnName(int length, byte shift, String encoded, Object[] out) {
        try {
          int step = decodeToggle + 95;
          decodeCounter = step % 128;
          int parity = step % 2;
          char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
          PairDecoderState state = new PairDecoderState();
          char[] grid = alphabet;
          Throwable error;
          failed: {
            // If the alphabet field is non-null, every grid character is passed through the int
            // helper and the transformed copy replaces grid for the rest of this call.
            if (grid != null) {
              int gridStep = decodeCounter + 13;
              decodeToggle = gridStep % 128;
              int gridLength;
              char[] decodedGrid;
              if (gridStep % 2 == 0) {
                gridLength = grid.length;
                decodedGrid = new char[gridLength];
              } else {
                gridLength = grid.length;
                decodedGrid = new char[gridLength];
              }
              for (int position = 0; position < gridLength; position++) {
                char gridChar = grid[position];
                char decodedChar;
                try {
                  Object[] args = {(int) gridChar};
                  Object method = MethodCache.methods.get(1371610146);
                  if (method == null) {
                    char classSeed = (char) (Color.blue(0) + 31181);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class helperClass = (Class) MethodCache.loadClass(classSeed,
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 44,
                        TextUtils.getTrimmedLength("") + 2118);
                    byte sizeSeed = (byte) 0;
                    byte positionSeed = (byte) (sizeSeed - 1);
                    Object[] name = new Object[1];
                    decodeKey(sizeSeed, positionSeed, (byte) (positionSeed + 1), name);
                    method = helperClass.getMethod((String) name[0], int.class);
                    MethodCache.methods.put(1371610146, method);
                  }
                  decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break failed;
                }
                decodedGrid[position] = decodedChar;
              }
              grid = decodedGrid;
            }
            char widthSeed = widthKey;
            char gridWidth;
            try {
              Object[] args = {(int) widthSeed};
              Object method = MethodCache.methods.get(1371610146);
              if (method == null) {
                Class helperClass = (Class) MethodCache.loadClass((char) (View.MeasureSpec.makeMeasureSpec(0,
                    0) + 31181), 44 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    (ViewConfiguration.getTapTimeout() >> 16) + 2118);
                byte sizeSeed = (byte) 0;
                byte positionSeed = (byte) (sizeSeed - 1);
                Object[] name = new Object[1];
                decodeKey(sizeSeed, positionSeed, (byte) (positionSeed + 1), name);
                method = helperClass.getMethod((String) name[0], int.class);
                MethodCache.methods.put(1371610146, method);
              }
              gridWidth = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break failed;
            }
            char[] result = new char[length];
            int pairEnd;
            // An odd length sets the last character aside, decoded as input minus shift; for
            // example, length 9 pairs indices 0 to 7 and handles index 8 alone.
            if (length % 2 != 0) {
              pairEnd = length - 1;
              result[pairEnd] = (char) (chars[pairEnd] - shift);
            } else {
              pairEnd = length;
            }
            if (pairEnd > 1) {
              int pairStep = decodeToggle + 103;
              decodeCounter = pairStep % 128;
              int pairParity = pairStep % 2;
              state.index = 0;
              while (state.index < pairEnd) {
                state.first = chars[state.index];
                state.second = chars[state.index + 1];
                // Identical characters in a pair are only reduced by shift, with no grid lookup.
                if (state.first == state.second) {
                  result[state.index] = (char) (state.first - shift);
                  result[state.index + 1] = (char) (state.second - shift);
                } else {
                  int firstColumnResult;
                  try {
                    Object[] args = new Object[13];
                    args[12] = state;
                    args[11] = (int) gridWidth;
                    args[10] = state;
                    args[9] = state;
                    args[8] = (int) gridWidth;
                    args[7] = state;
                    args[6] = state;
                    args[5] = (int) gridWidth;
                    args[4] = state;
                    args[3] = state;
                    args[2] = (int) gridWidth;
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodCache.methods.get(473933083);
                    if (method == null) {
                      Class helperClass = (Class) MethodCache.loadClass((char) (42136
                          - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                          ExpandableListView.getPackedPositionChild(0L) + 34,
                          TextUtils.indexOf("", "", 0) + 1954);
                      byte sizeSeed = (byte) 0;
                      byte positionSeed = (byte) (sizeSeed - 1);
                      Object[] name = new Object[1];
                      decodeKey(sizeSeed, positionSeed, (byte) -positionSeed, name);
                      method = helperClass.getMethod((String) name[0], Object.class, Object.class,
                          int.class, Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class);
                      MethodCache.methods.put(473933083, method);
                    }
                    firstColumnResult = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break failed;
                  }
                  // When the helper's result matches secondColumn, a second helper supplies the
                  // first index, and the second index is taken directly from secondRow and
                  // secondColumn.
                  if (firstColumnResult == state.secondColumn) {
                    int firstIndex;
                    try {
                      Object[] args = new Object[11];
                      args[10] = state;
                      args[9] = (int) gridWidth;
                      args[8] = state;
                      args[7] = (int) gridWidth;
                      args[6] = (int) gridWidth;
                      args[5] = state;
                      args[4] = state;
                      args[3] = (int) gridWidth;
                      args[2] = (int) gridWidth;
                      args[1] = state;
                      args[0] = state;
                      Object method = MethodCache.methods.get(1379583643);
                      if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class helperClass = (Class) MethodCache.loadClass((char) (complexToFraction
                            > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            ExpandableListView.getPackedPositionType(0L) + 37,
                            View.MeasureSpec.getMode(0) + 3422);
                        byte sizeSeed = (byte) 0;
                        byte valueSeed = (byte) keyBytes.length;
                        Object[] name = new Object[1];
                        decodeKey(sizeSeed, (byte) (sizeSeed - 1), valueSeed, name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class,
                            int.class, int.class, Object.class, Object.class, int.class,
                            int.class, Object.class, int.class, Object.class);
                        MethodCache.methods.put(1379583643, method);
                      }
                      firstIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                      error = e;
                      break failed;
                    }
                    int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                    result[state.index] = grid[firstIndex];
                    result[state.index + 1] = grid[secondIndex];
                  } else if (state.firstRow == state.secondRow) {
                    int rowStep = decodeToggle + 87;
                    decodeCounter = rowStep % 128;
                    int rowParity = rowStep % 2;
                    state.firstColumn = (state.firstColumn + gridWidth - 1)
                        % gridWidth;
                    state.secondColumn = (state.secondColumn + gridWidth - 1) % gridWidth;
                    int firstIndex = state.firstRow * gridWidth + state.firstColumn;
                    int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                    result[state.index] = grid[firstIndex];
                    result[state.index + 1] = grid[secondIndex];
                    int afterStep = decodeCounter + 29;
                    decodeToggle = afterStep % 128;
                    int afterParity = afterStep % 2;
                  } else {
                    // Otherwise each character keeps its row and takes the other character's
                    // column.
                    int firstIndex = state.firstRow * gridWidth + state.secondColumn;
                    int secondIndex = state.secondRow * gridWidth + state.firstColumn;
                    result[state.index] = grid[firstIndex];
                    result[state.index + 1] = grid[secondIndex];
                  }
                }
                state.index += 2;
              }
            }
            // Unlike the update helper's decodeSql, every position gets the same XOR here, one
            // character at a time.
            for (int position = 0; position < length; position++) {
              result[position] ^= 0x359a;
            }
            out[0] = new String(result);
            return;
          }
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable undeclared) {
          throw SelfieScanDao_Impl.sneakyThrow(undeclared);
        }
      }

      // Returns the RoomSQLiteQuery to Room's pool when this callable is garbage collected,
      // because the Maybe may be subscribed to more than once and needs the query until then.
      @Override
      protected void finalize() {
        int step = callCounter + 9;
        callToggle = step % 128;
        if (step % 2 == 0) {
          query.release();
          int unused = 24 / 0;
        } else {
          query.release();
        }
        int next = callCounter + 105;
        callToggle = next % 128;
        int parity = next % 2;
      }

      // Builds a name of 1 - 3*sizeSeed bytes. The first byte is 121 - valueSeed, and each later
      // byte subtracts keyBytes at positions starting just after positionSeed + 4.
      private static void decodeKey(byte sizeSeed, short positionSeed, int valueSeed, Object[] out) {
        int size = 1 - sizeSeed * 3;
        int position = positionSeed + 4;
        int value = 121 - valueSeed;
        byte[] keys = keyBytes;
        byte[] result = new byte[size];
        int index;
        // Without a key table, the starting position is subtracted from the first value.
        if (keys == null) {
          index = 0;
          value = -position + value;
        } else {
          index = 0;
        }
        while (true) {
          result[index] = (byte) value;
          if (++index == size) {
            out[0] = new String(result, 0);
            return;
          }
          position++;
          value = -keys[position] + value;
        }
      }

      // Sets the key table and salt used by this callable's decodeKey.
      static void initKeys() {
        keyBytes = new byte[] {};
        keySalt = 102;
      }

      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    });
    int step = callToggle + 67;
    callCounter = step % 128;
    int parity = step % 2;
    return maybe;
  }

  /**
   * Builds the Single behind getFilesForDeletion. args[0] must be the DAO whose database,
   * converters and query are captured. The query has no bind arguments, and the decode parameters
   * are computed from system values.
   */
  private static Object createFilesForDeletionSingle(Object[] args) {
    final SelfieScanDao_Impl impl = (SelfieScanDao_Impl) args[0];
    TextUtils.indexOf("", "");
    TextUtils.getOffsetBefore("", 0);
    ViewConfiguration.getKeyRepeatDelay();
    int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 98;
    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
    // The packed position for group 0 has sign 1, 0 or -1, so the decoded length is 71, 72 or 73.
    int length = 72 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
    int rotation = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 51;
    Object[] out = new Object[1];
    decodeSql(offset, "", length, true, rotation, out);
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 0);
    // RxRoom.createSingle runs the callable on subscription. This callable always returns a list
    // and never null, so an empty result emits an empty list.
    Single<List<SelfieScanEntity>> single = RxRoom.createSingle(new Callable<List<SelfieScanEntity>>() {
      @Override
      public List<SelfieScanEntity> call() throws Exception {
        Cursor cursor = DBUtil.query(impl.__db, query, false, null);
        try {
          // The list is presized to the row count so that adding rows does not grow it.
          List<SelfieScanEntity> entities = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            // Columns are read by position, not by name, so the decoded query must return id,
            // path, metrics, capture type, uploaded and processed in that order.
            String path = cursor.isNull(1) ? null : cursor.getString(1);
            String metrics = cursor.isNull(2) ? null : cursor.getString(2);
            // Non-zero integers in columns 4 and 5 become true for uploaded and processed.
            entities.add(new SelfieScanEntity(cursor.getLong(0), path,
                impl.mapConverter.toMap(metrics),
                impl.captureTypeConverter.toCaptureType(cursor.getInt(3)),
                cursor.getInt(4) != 0, cursor.getInt(5) != 0));
          }
          return entities;
        } finally {
          cursor.close();
        }
      }

      // Returns the pooled query to Room when the callable is collected, since the Single can be
      // subscribed again until then.
      @Override
      protected void finalize() {
        query.release();
      }
    });
    int step = callToggle + 105;
    callCounter = step % 128;
    if (step % 2 != 0) {
      int unused = 88 / 0;
    }
    return single;
  }

  /**
   * Room asks the DAO which type converters it needs supplied from outside; this DAO creates its
   * own converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    int step = callToggle + 117;
    callCounter = step % 128;
    List<Class<?>> list;
    if (step % 2 != 0) {
      list = Collections.emptyList();
      int unused = 59 / 0;
    } else {
      list = Collections.emptyList();
    }
    return list;
  }

  @Override
  public final Single<List<SelfieScanEntity>> getFilesForDeletion() {
    return (Single) dispatch(new Object[]{this}, 81186244, -81186244, System.identityHashCode(this));
  }

  /**
   * Builds a name of 1 - 4*sizeSeed bytes. The first byte is valueSeed*3 + 113, and each later
   * byte subtracts the next key byte, with reading starting one entry after positionSeed + 4.
   */
  private static void decodeKey(int sizeSeed, short valueSeed, short positionSeed, Object[] out) {
    int scaledSize = sizeSeed * 4;
    byte[] keys = keyBytes;
    int position = positionSeed + 4;
    int value = valueSeed * 3 + 113;
    byte[] result = new byte[1 - scaledSize];
    int last = 0 - scaledSize;
    int index;
    // Without a key table, the starting position is subtracted from the first value; with sizeSeed
    // 0 only that one byte is produced.
    if (keys == null) {
      value += -position;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      result[index] = (byte) value;
      if (index == last) {
        out[0] = new String(result, 0);
        return;
      }
      position++;
      index++;
      value += -keys[position];
    }
  }

  /**
   * Runs first in the static initializer so that keyBytes is set before decodeKey can run.
   */
  static void initKeys() {
    keyBytes = new byte[] {};
    keySalt = 25;
  }

  /**
   * Always throws its argument. Declaring RuntimeException as the return type lets callers write
   * throw sneakyThrow(e), so the compiler treats the branch as ending, while T is inferred as
   * unchecked.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
