/*
 * Stores and clears selfie scan result rows through a Room database, with each write wrapped in an
 * RxJava type so the database work runs only when a subscriber arrives. insertSelfieScanResult
 * runs a transactional insert through insertAdapter, which binds the entity's fields. deleteAll
 * runs a transactional delete through the pooled deleteStatement. Neither helper holds its SQL as
 * a literal: each rebuilds the query text in its createQuery from static tables, using helper
 * methods it looks up by reflection and caches in ReflectionCache. Every method also steps a set
 * of static counters that are shared by all instances and kept within 0..127 by % 128.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements SelfieScanResultDao on top of one RoomDatabase; the constructor builds both statement
 * helpers once, and every insert and delete call reuses them.
 */
public final class SelfieScanResultDao_Impl implements SelfieScanResultDao {
  /**
   * Static step counters that getRequiredConverters, insertSelfieScanResult and deleteAll advance;
   * every instance shares them, and each update stores the sum % 128.
   */
  private static int counterA = 0;
  private static int counterB = 1;
  /**
   * Used to begin, mark successful and end the transaction around each write.
   */
  final RoomDatabase database;

  /**
   * Turns a SelfieScanResultEntity into one row: bind fills statement positions 1 to 5, and
   * createQuery supplies the insert SQL.
   */
  final EntityInsertionAdapter<SelfieScanResultEntity> insertAdapter;
  /**
   * Pooled statement behind deleteAll; each use acquires it and gives it back with release.
   */
  final SharedSQLiteStatement deleteStatement;

  /**
   * Both helpers are built against the same database instance that the transaction calls in the
   * write methods use.
   */
  public SelfieScanResultDao_Impl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<SelfieScanResultEntity>(database) {
      // Source bytes for decodeBytes; element 3 also seeds the lengths of the reflected method
      // names, so initData must fill it before any decode runs.
      private static byte[] encodedBytes = null;
      private static int seed;
      private static int cursorA;
      private static int cursorB;
      private static int counterC;
      private static int counterD;
      private static char[] encodedChars;

      static {
        // Runs before the other static fields are set, so encodedBytes and seed exist when
        // createQuery first decodes.
        initData();
        cursorA = 0;
        cursorB = 1;
        counterC = 0;
        counterD = 1;
        // Source characters for decodeString, which maps each one through a reflected transform
        // before it takes the slice.
        encodedChars = new char[]{};
      }

      @Override
      public void bind(SupportSQLiteStatement supportSQLiteStatement, SelfieScanResultEntity selfieScanResultEntity) {
        // The step counters run around the real work, which bindEntity does.
        int step = counterD + 27;
        counterC = step % 128;
        int parity = step % 2;
        bindEntity(supportSQLiteStatement, selfieScanResultEntity);
        int exitStep = counterD + 85;
        counterC = exitStep % 128;
        if (exitStep % 2 != 0) {
          ((Object) null).hashCode();
          throw null;
        }
      }

      @Override
      public String createQuery() {
        // decodeString writes its result into the one-slot array, which is read back here; intern
        // returns the shared canonical instance of the query text.
        int step = counterC + 23;
        counterD = step % 128;
        int parity = step % 2;
        int[] iArr = {};
        Object[] objArr = new Object[1];
        decodeString("", false, iArr, objArr);
        String str = ((String) objArr[0]).intern();
        int exitStep = counterD + 51;
        counterC = exitStep % 128;
        int exitParity = exitStep % 2;
        return str;
      }

      // Binds id and retry count as longs in positions 1 and 2, and verified in position 3.
      // Positions 4 and 5 are nullable text, and a null value is bound as SQL NULL, not as a
      // string.
      private static void bindEntity(SupportSQLiteStatement supportSQLiteStatement, SelfieScanResultEntity selfieScanResultEntity) {
        supportSQLiteStatement.bindLong(1, selfieScanResultEntity.getId());
        supportSQLiteStatement.bindLong(2, selfieScanResultEntity.getRetryCount());
        // SQLite has no boolean type, so verified is stored as 1 or 0.
        supportSQLiteStatement.bindLong(3, selfieScanResultEntity.isVerified() ? 1 : 0);
        // Position 4 comes from the entity's static dispatch, keyed by two fixed ints and the
        // entity's identity hash. It is called twice: once to test for null and once more to bind
        // the value.
        if ((String) SelfieScanResultEntity.dispatch(new Object[]{selfieScanResultEntity}, -346795309, 346795309,
            System.identityHashCode(selfieScanResultEntity)) == null) {
          supportSQLiteStatement.bindNull(4);
          int step = counterC + 101;
          counterD = step % 128;
          int parity = step % 2;
        } else {
          supportSQLiteStatement.bindString(4,
              (String) SelfieScanResultEntity.dispatch(new Object[]{selfieScanResultEntity}, -346795309, 346795309,
                  System.identityHashCode(selfieScanResultEntity)));
        }
        // A null selfie payload binds NULL and returns at once, so the trailing counter step is
        // skipped.
        if (selfieScanResultEntity.getSelfieData() == null) {
          supportSQLiteStatement.bindNull(5);
          return;
        }
        supportSQLiteStatement.bindString(5, selfieScanResultEntity.getSelfieData());
        int step = counterD + 11;
        counterC = step % 128;
        int parity = step % 2;
      }

      // Decodes the query text through reflectively resolved character transforms.
      private static void decodeString(String str, boolean reverse, int[] iArr, Object[] objArr) {
        // Entry guard: an even cursorA + 81 throws; with cursorA at its initial 0 the sum is 81,
        // which is odd, so decoding goes on and cursorB becomes 81.
        int entry = cursorA + 81;
        cursorB = entry % 128;
        if (entry % 2 == 0) {
          ((Object) null).hashCode();
          throw null;
        }
        // Every byte of str becomes a per-position key that picks which of two reflected
        // transforms is applied; ISO-8859-1 gives exactly one byte per char.
        byte[] bytes = str != null ? str.getBytes(StandardCharsets.ISO_8859_1) : null;
        IndexHolder indexHolder = new IndexHolder();
        // iArr must hold at least four ints: slice offset, slice length, character shift and
        // rotation count.
        int offset = iArr[0];
        int length = iArr[1];
        int shift = iArr[2];
        int rotation = iArr[3];
        char[] source = encodedChars;
        Throwable error;
        decode: {
          if (source != null) {
            int sourceLength = source.length;
            char[] mapped = new char[sourceLength];
            for (int j = 0; j < sourceLength; j++) {
              char c = source[j];
              char charValue;
              try {
                Object[] args = {(int) c};
                // ReflectionCache.methods maps an int key to a resolved Method, so the class
                // lookup and getMethod run only on the first use of each key.
                Object method = ReflectionCache.methods.get(551259601);
                if (method == null) {
                  char classKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                  float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  method = ((Class) ReflectionCache.resolveClass(classKey,
                      (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 72,
                      View.getDefaultSize(0, 0) + 121)).getMethod("", int.class);
                  ReflectionCache.methods.put(551259601, method);
                }
                // Invoked with a null receiver, so the cached method must be static; its boxed
                // Character result replaces the source char.
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable caught) {
                error = caught;
                break decode;
              }
              mapped[j] = charValue;
            }
            source = mapped;
          }
          // Takes length chars starting at offset; offset + length must not exceed the mapped
          // array, or arraycopy throws IndexOutOfBoundsException.
          char[] decoded = new char[length];
          System.arraycopy(source, offset, decoded, 0, length);
          // With key bytes present, each output char is computed from the current char and the
          // previously produced char, so every position depends on all the positions before it.
          if (bytes != null) {
            char[] mixed = new char[length];
            indexHolder.index = 0;
            int step = cursorA + 17;
            cursorB = step % 128;
            int parity = step % 2;
            char previous = '\0';
            while (indexHolder.index < length) {
              int loopStep = cursorB + 25;
              cursorA = loopStep % 128;
              // Both arms of the ternary make the same test, so the only choice is whether the key
              // byte equals 1 (method -630908367) or not (method -1193249630).
              if (loopStep % 2 != 0 ? bytes[indexHolder.index] == 1 : bytes[indexHolder.index] == 1) {
                int branchStep = cursorB + 113;
                cursorA = branchStep % 128;
                int branchParity = branchStep % 2;
                int target = indexHolder.index;
                char current = decoded[indexHolder.index];
                char charValue;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = ReflectionCache.methods.get(-630908367);
                  if (method == null) {
                    char classKey = (char) TextUtils.getOffsetBefore("", 0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    method = ((Class) ReflectionCache.resolveClass(classKey,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 74,
                        KeyEvent.normalizeMetaState(0) + 267)).getMethod("", int.class, int.class);
                    ReflectionCache.methods.put(-630908367, method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                  error = caught;
                  break decode;
                }
                mixed[target] = charValue;
              } else {
                int target = indexHolder.index;
                char current = decoded[indexHolder.index];
                char charValue;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = ReflectionCache.methods.get(-1193249630);
                  if (method == null) {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Class decoderClass = (Class) ReflectionCache.resolveClass((char) (1
                        - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                        90 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        Color.alpha(0) + 1608);
                    // The method name comes from decodeBytes with encodedBytes[3] + 1 as its size
                    // argument, so the name has 2 * (keyByte + 1) + 1 bytes; for example, a key
                    // byte of 2 gives 7.
                    byte keyByte = encodedBytes[3];
                    byte nameSeed = (byte) (keyByte + 1);
                    Object[] name = new Object[1];
                    decodeBytes(nameSeed, (byte) nameSeed, (byte) -keyByte, name);
                    method = decoderClass.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(-1193249630, method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                  error = caught;
                  break decode;
                }
                mixed[target] = charValue;
              }
              // Feeds the transformed char, not the raw one, into the next position's transform.
              previous = mixed[indexHolder.index];
              try {
                // Only this reflected call, which gets the same IndexHolder in both argument
                // slots, moves indexHolder.index forward, so the while loop depends on it to reach
                // length.
                Object[] args = {indexHolder, indexHolder};
                Object method = ReflectionCache.methods.get(61910177);
                if (method == null) {
                  Class decoderClass = (Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getMaximumFlingVelocity()
                      >> 16) + 7808), ExpandableListView.getPackedPositionChild(0L) + 85,
                      1086 - TextUtils.getTrimmedLength(""));
                  byte nameSeed = (byte) (encodedBytes[3] + 1);
                  byte nameOffset = (byte) nameSeed;
                  Object[] name = new Object[1];
                  decodeBytes(nameSeed, nameOffset, (byte) nameOffset, name);
                  method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(61910177, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable caught) {
                error = caught;
                break decode;
              }
            }
            decoded = mixed;
          }
          int start;
          // Rotates left by rotation, which must be between 0 and length. Example: "abcde" with
          // rotation 2 gives split 3; copy[0..2) moves to positions 3..5 and copy[2..5) to 0..3,
          // giving "cdeab".
          if (rotation > 0) {
            char[] copy = new char[length];
            start = 0;
            System.arraycopy(decoded, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
          } else {
            start = 0;
          }
          // Reverses in place of the array: "cdeab" becomes "baedc", because position i takes
          // decoded[length - i - 1].
          if (reverse) {
            char[] reversed = new char[length];
            while (true) {
              indexHolder.index = start;
              if (indexHolder.index >= length) {
                break;
              }
              reversed[indexHolder.index] = decoded[length - indexHolder.index - 1];
              start = indexHolder.index + 1;
            }
            decoded = reversed;
          }
          // Subtracts the shift from each char code; for example, 'd' (100) with shift 3 becomes
          // 'a' (97).
          if (shift > 0) {
            int next = 0;
            while (true) {
              indexHolder.index = next;
              if (indexHolder.index >= length) {
                break;
              }
              decoded[indexHolder.index] = (char) (decoded[indexHolder.index] - iArr[2]);
              next = indexHolder.index + 1;
            }
          }
          objArr[0] = new String(decoded);
          return;
        }
        // Reflective calls wrap the target's exception in an InvocationTargetException, so the
        // cause is rethrown first when there is one, keeping the original exception type.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw rethrow(cause);
        }
        throw rethrow(error);
      }

      // Builds a string of size * 2 + 1 bytes. The first byte is 68 - base, and each later byte
      // subtracts the next source byte from the running value, reading from offset * 3 + 4 onward.
      // For example, size 2 yields 5 bytes and reads source[offset*3+4] through
      // source[offset*3+7].
      private static void decodeBytes(int size, short offset, short base, Object[] out) {
        int length = size * 2 + 1;
        int index = offset * 3 + 4;
        int value = 68 - base;
        byte[] source = encodedBytes;
        byte[] result = new byte[length];
        int position;
        if (source == null) {
          index++;
          position = 0;
          value = -length + value;
        } else {
          position = 0;
        }
        while (true) {
          result[position] = (byte) value;
          if (++position == length) {
            // The two-argument String(byte[], int) constructor makes each char from the byte &
            // 0xff with a high byte of 0.
            out[0] = new String(result, 0);
            return;
          }
          byte next = source[index];
          index++;
          value = -next + value;
        }
      }

      // Called only from the static initializer, ahead of every other static assignment in this
      // class.
      static void initData() {
        encodedBytes = new byte[]{};
        seed = 102;
      }
    };
    // Supplies the delete SQL; Room calls createQuery when it needs to compile the pooled
    // statement.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      private static byte[] encodedBytes = null;
      private static int seed;
      private static short[] encodedShorts;
      private static int cursorA;
      private static int cursorB;
      private static int counterE;
      private static int counterF;
      // Key ints that are widened to long, XORed with a 64-bit constant and cast back to int; the
      // cast keeps only the low 32 bits, so only the constant's lower half affects offsets and
      // lengths.
      private static int keyA;
      private static int keyB;
      private static int keyC;
      private static byte[] byteData;

      static {
        initData();
        cursorA = 0;
        cursorB = 1;
        counterE = 0;
        counterF = 1;
        keyA = -1635748860;
        keyB = 1945699416;
        keyC = 1710451792;
        byteData = new byte[]{};
      }

      @Override
      public String createQuery() {
        int step = counterF + 119;
        counterE = step % 128;
        int parity = step % 2;
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getScrollBarSize();
        TextUtils.indexOf("", '0', 0, 0);
        Color.argb(0, 0, 0, 0);
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // Each decode argument is a fixed constant adjusted by a shifted value or by the sign (-1,
        // 0 or 1) of a platform query result.
        int lengthKey = Gravity.getAbsoluteGravity(0, 0) - 38;
        int start = (ViewConfiguration.getEdgeSlop() >> 16) + 310808455;
        float minVolume = AudioTrack.getMinVolume();
        short delta = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int key = -369780713 + (android.os.Process.myPid() >> 22);
        float maxVolume = AudioTrack.getMaxVolume();
        byte mask = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 125);
        Object[] result = new Object[1];
        decodeString(lengthKey, start, delta, key, mask, result);
        // The decoded text is interned so repeated compiles share one String instance.
        String str = ((String) result[0]).intern();
        int exitStep = counterF + 67;
        counterE = exitStep % 128;
        int exitParity = exitStep % 2;
        return str;
      }

      // Decodes the query text from the key table, resolving helper methods reflectively.
      private static void decodeString(int lengthKey, int start, short delta, int key, byte mask, Object[] result) {
        // DecodeState holds the table position, the current and previous chars and the loop count;
        // it is shared with the reflected four-argument helper.
        DecodeState state = new DecodeState();
        StringBuilder builder = new StringBuilder();
        int lengthSeed = keyB;
        Throwable error;
        decode: {
          int count;
          try {
            Object[] args = new Object[2];
            args[1] = lengthSeed;
            args[0] = lengthKey;
            Object method = ReflectionCache.methods.get(518462785);
            if (method == null) {
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              Class decoderClass = (Class) ReflectionCache.resolveClass((char) ((globalActionKeyTimeout
                  < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                  (android.os.Process.myTid() >> 22) + 45, Gravity.getAbsoluteGravity(0, 0) + 1870);
              byte nameSeed = (byte) -1;
              byte nameBase = (byte) (nameSeed + 1);
              Object[] name = new Object[1];
              decodeBytes(nameSeed, nameBase, (byte) nameBase, name);
              method = decoderClass.getMethod((String) name[0], int.class, int.class);
              ReflectionCache.methods.put(518462785, method);
            }
            // The first character count comes from a reflected two-int method applied to lengthKey
            // and keyB.
            count = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable caught) {
            error = caught;
            break decode;
          }
          int derived;
          // A count of -1 means the real length is not given directly and must be read from the
          // tables below; derived records that choice.
          if (count == -1) {
            derived = 1;
          } else {
            derived = 0;
          }
          if (derived != 0) {
            int step = cursorB + 65;
            cursorA = step % 128;
            int parity = step % 2;
            // Maps each byte of byteData through a reflected one-int method into a fresh array,
            // leaving byteData itself unchanged.
            byte[] data = byteData;
            if (data != null) {
              int dataLength = data.length;
              byte[] mapped = new byte[dataLength];
              for (int j = 0; j < dataLength; j++) {
                int loopStep = cursorA + 103;
                cursorB = loopStep % 128;
                int loopParity = loopStep % 2;
                byte value = data[j];
                byte byteValue;
                try {
                  Object[] args = {(int) value};
                  Object method = ReflectionCache.methods.get(-532552691);
                  if (method == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class decoderClass = (Class) ReflectionCache.resolveClass((char) (6323
                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                        Color.blue(0) + 77, TextUtils.indexOf("", '0') + 1532);
                    byte nameSeed = (byte) -1;
                    byte nameBase = (byte) -nameSeed;
                    Object[] name = new Object[1];
                    decodeBytes(nameSeed, nameBase, (byte) (nameBase - 1), name);
                    method = decoderClass.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-532552691, method);
                  }
                  byteValue = (Byte) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                  error = caught;
                  break decode;
                }
                mapped[j] = byteValue;
              }
              data = mapped;
            }
            // When byte data exists, a reflected method turns start and keyA into a table index.
            // The two branches then take either the remainder by, or the XOR with, a 64-bit
            // constant; the result is cut to a byte and added to the low bits of keyB ^ constant
            // to give count.
            if (data != null) {
              int branchStep = cursorB + 29;
              cursorA = branchStep % 128;
              long mixed;
              if (branchStep % 2 != 0) {
                byte[] table = byteData;
                int tableKey = keyA;
                int index;
                try {
                  Object[] args = new Object[2];
                  args[1] = tableKey;
                  args[0] = start;
                  Object method = ReflectionCache.methods.get(518462785);
                  if (method == null) {
                    char classKey = (char) Color.green(0);
                    int classLength = KeyEvent.keyCodeFromString("") + 45;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class decoderClass = (Class) ReflectionCache.resolveClass(classKey,
                        classLength, 1871 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    byte nameSeed = (byte) -1;
                    byte nameBase = (byte) (nameSeed + 1);
                    Object[] name = new Object[1];
                    decodeBytes(nameSeed, nameBase, (byte) nameBase, name);
                    method = decoderClass.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(518462785, method);
                  }
                  index = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                  error = caught;
                  break decode;
                }
                mixed = table[index] % -3584761251563502467L;
              } else {
                byte[] table = byteData;
                int tableKey = keyA;
                int index;
                try {
                  Object[] args = new Object[2];
                  args[1] = tableKey;
                  args[0] = start;
                  Object method = ReflectionCache.methods.get(518462785);
                  if (method == null) {
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class decoderClass = (Class) ReflectionCache.resolveClass((char) (convertQuartSecToDecDegrees
                        > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                        Color.green(0) + 45, 1870 - Color.blue(0));
                    byte nameSeed = (byte) -1;
                    byte nameBase = (byte) (nameSeed + 1);
                    Object[] name = new Object[1];
                    decodeBytes(nameSeed, nameBase, (byte) nameBase, name);
                    method = decoderClass.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(518462785, method);
                  }
                  index = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                  error = caught;
                  break decode;
                }
                mixed = table[index] ^ 0xce405ea273f9047dL;
              }
              count = (byte) ((byte) (int) mixed + (int) (keyB ^ 0xce405ea273f9047dL));
            } else {
              // With no byte table, the length comes from encodedShorts at start plus the
              // keyA-derived offset.
              count = (short) ((short) (int) (encodedShorts[start
                  + (int) (keyA ^ 0xce405ea273f9047dL)]
                  ^ 0xce405ea273f9047dL) + (int) (keyB ^ 0xce405ea273f9047dL));
            }
          }
          // A count of zero or below skips decoding, and the result is an empty string.
          if (count > 0) {
            // Characters are read backwards from this position, which is start + count - 2 plus
            // the keyA offset, plus 1 more when count was derived.
            int position = start + count - 2
                + (int) (keyA ^ 0xce405ea273f9047dL);
            int extra;
            if (derived != 0) {
              int step = cursorA + 123;
              cursorB = step % 128;
              int parity = step % 2;
              extra = 1;
            } else {
              extra = 0;
            }
            state.position = position + extra;
            int charKey = keyC;
            Object appended;
            try {
              Object[] args = new Object[4];
              args[3] = builder;
              args[2] = charKey;
              args[1] = key;
              args[0] = state;
              Object method = ReflectionCache.methods.get(-566690819);
              if (method == null) {
                char classKey = (char) (44414 - View.combineMeasuredStates(0, 0));
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Class decoderClass = (Class) ReflectionCache.resolveClass(classKey,
                    46 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1789);
                byte nameBase = (byte) encodedBytes.length;
                Object[] name = new Object[1];
                decodeBytes((byte) -1, nameBase, (byte) (nameBase - 4), name);
                method = decoderClass.getMethod((String) name[0], Object.class, int.class, int.class,
                    Object.class);
                ReflectionCache.methods.put(-566690819, method);
              }
              // The reflected helper gets the state, key, keyC and the builder; state.current is
              // appended to the object it returns, and that char becomes previous for the loop.
              appended = ((Method) method).invoke(null, args);
            } catch (Throwable caught) {
              error = caught;
              break decode;
            }
            ((StringBuilder) appended).append(state.current);
            state.previous = state.current;
            byte[] data = byteData;
            if (data != null) {
              int copyStep = cursorB + 33;
              cursorA = copyStep % 128;
              int dataLength;
              byte[] mapped;
              if (copyStep % 2 != 0) {
                dataLength = data.length;
                mapped = new byte[dataLength];
              } else {
                dataLength = data.length;
                mapped = new byte[dataLength];
              }
              for (int j = 0; j < dataLength; j++) {
                int loopStep = cursorA + 15;
                cursorB = loopStep % 128;
                int loopParity = loopStep % 2;
                mapped[j] = (byte) (int) (data[j] ^ 0xce405ea273f9047dL);
              }
              data = mapped;
            }
            int useBytes;
            // useBytes picks the byte table when byteData exists, and otherwise the short table.
            if (data != null) {
              int flagStep = cursorB + 81;
              cursorA = flagStep % 128;
              int flagParity = flagStep % 2;
              useBytes = 1;
            } else {
              useBytes = 0;
            }
            state.count = 1;
            // Each later char is previous + ((value + delta) ^ mask), reading the table backwards
            // through state.position--. Example: previous 'A' (65), value 3, delta 0 and mask 0
            // give 68, which is 'D'.
            while (state.count < count) {
              if (useBytes != 0) {
                byte value = (byte) (int) (byteData[state.position--] ^ 0xce405ea273f9047dL);
                // Casting value + delta to byte wraps it into -128..127 before the XOR; the short
                // branch wraps it to the short range.
                state.current = (char) (state.previous + ((byte) (value + delta) ^ mask));
              } else {
                short value = (short) (int) (encodedShorts[state.position--] ^ 0xce405ea273f9047dL);
                state.current = (char) (state.previous + ((short) (value + delta) ^ mask));
              }
              builder.append(state.current);
              state.previous = state.current;
              state.count++;
            }
          }
          // Written even when count is zero or below, so the caller always gets a String to
          // intern.
          result[0] = builder.toString();
          return;
        }
        Throwable cause = error.getCause();
        if (cause != null) {
          throw rethrow(cause);
        }
        throw rethrow(error);
      }

      // Produces size * 2 + 1 bytes starting from base * 2 + 98. Because index is advanced before
      // each read, the reads start at source[offset + 5]; for example, size 2 yields 5 bytes from
      // source[offset+5] through source[offset+8].
      private static void decodeBytes(int offset, short base, int size, Object[] out) {
        byte[] source = encodedBytes;
        int value = base * 2 + 98;
        int index = offset + 4;
        int last = size * 2;
        byte[] result = new byte[last + 1];
        int position = -1;
        if (source == null) {
          value = index + -last;
          position = -1;
        }
        while (true) {
          index++;
          position++;
          result[position] = (byte) value;
          if (position == last) {
            out[0] = new String(result, 0);
            return;
          }
          value += -source[index];
        }
      }

      // Runs first in the static initializer, so encodedBytes is set before decodeBytes reads its
      // length.
      static void initData() {
        encodedBytes = new byte[]{};
        seed = 216;
      }
    };
  }

  // Throws the given throwable without declaring it, as the string decoders rethrow reflective failures.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    // The unchecked cast to T is erased, so checked exceptions pass to the caller unchanged
    // without being declared or wrapped.
    throw (T) throwable;
  }

  /**
   * Room asks for the type converters this DAO needs; none are listed. With counterB at its
   * initial 1, i is 82, which is even, so counterA becomes 82 and an empty list is returned.
   */
  public static List<Class<?>> getRequiredConverters() {
    int i = counterB + 81;
    counterA = i % 128;
    if (i % 2 == 0) {
      return Collections.emptyList();
    }
    Collections.emptyList();
    throw null;
  }

  /**
   * Nothing runs until subscription: Single.fromCallable calls the callable once per subscriber,
   * so each subscription inserts again and emits the new row id.
   */
  @Override
  public final Single<Long> insertSelfieScanResult(final SelfieScanResultEntity selfieScanResultEntity) {
    Single<Long> fromCallable = Single.fromCallable(new Callable<Long>() {
      private static int counterE = 0;
      private static int counterF = 1;

      @Override // java.util.concurrent.Callable
      public Long call() throws Exception {
        int step = counterE + 23;
        counterF = step % 128;
        if (step % 2 == 0) {
          insertRow();
          ((Object) null).hashCode();
          throw null;
        }
        return insertRow();
      }

      // The insert runs inside its own transaction, and the row id returned by insertAndReturnId
      // is emitted as the Long result.
      private Long insertRow() throws Exception {
        int step = counterF + 97;
        counterE = step % 128;
        int parity = step % 2;
        SelfieScanResultDao_Impl.this.database.beginTransaction();
        Long id;
        try {
          long insertAndReturnId = SelfieScanResultDao_Impl.this.insertAdapter.insertAndReturnId(selfieScanResultEntity);
          // Reached only if the insert did not throw, so endTransaction commits on success and
          // rolls back on any failure.
          SelfieScanResultDao_Impl.this.database.setTransactionSuccessful();
          id = insertAndReturnId;
        } finally {
          // Runs in finally so the transaction ends on every path, and the exception, if any,
          // reaches the subscriber's error channel.
          SelfieScanResultDao_Impl.this.database.endTransaction();
        }
        int exitStep = counterF + 79;
        counterE = exitStep % 128;
        if (exitStep % 2 != 0) {
          int trap = 63 / 0;
        }
        return id;
      }
    });
    // Only builds and returns the Single; the database is not touched here.
    int step = counterA + 109;
    counterB = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return fromCallable;
  }

  /**
   * The returned Completable completes when the callable returns, and any exception is delivered
   * as an error; each subscription runs the delete again.
   */
  @Override
  public final Completable deleteAll() {
    Completable fromCallable = Completable.fromCallable(new Callable<Void>() {
      private static int counterG = 1;
      private static int counterH = 0;

      @Override // java.util.concurrent.Callable
      public Void call() throws Exception {
        int step = counterH + 13;
        counterG = step % 128;
        if (step % 2 == 0) {
          runDelete();
          ((Object) null).hashCode();
          throw null;
        }
        return runDelete();
      }

      private Void runDelete() throws Exception {
        int step = counterH + 97;
        counterG = step % 128;
        int parity = step % 2;
        // The statement is acquired before the transaction starts and released in finally, so the
        // shared slot is returned even when the delete fails.
        SupportSQLiteStatement acquire = SelfieScanResultDao_Impl.this.deleteStatement.acquire();
        SelfieScanResultDao_Impl.this.database.beginTransaction();
        try {
          // Removes every row the decoded query matches; the affected-row count is discarded.
          acquire.executeUpdateDelete();
          SelfieScanResultDao_Impl.this.database.setTransactionSuccessful();
        } finally {
          // The transaction ends before the statement is released, so it is handed back only after
          // commit or rollback.
          SelfieScanResultDao_Impl.this.database.endTransaction();
          SelfieScanResultDao_Impl.this.deleteStatement.release(acquire);
        }
        int exitStep = counterG + 15;
        counterH = exitStep % 128;
        if (exitStep % 2 != 0) {
          int trap = 59 / 0;
        }
        return null;
      }
    });
    // As with insert, nothing runs until a subscriber arrives; this only advances the shared
    // counters.
    int step = counterA + 113;
    counterB = step % 128;
    int parity = step % 2;
    return fromCallable;
  }
}
