/*
 * Stores and reads DocumentScanEntity rows through Room. Inserts and updates go through two entity
 * adapters that bind each entity's fields into a compiled statement inside a transaction. Two
 * queries map cursor rows back into entities: one returns at most one row for a bound long, the
 * other returns every row its statement selects. SQL text, column names and DocumentType names are
 * rebuilt at runtime by static decoders, which call helper methods that ReflectionCache looks up
 * and caches. resolveTypeName and documentTypeOf convert between DocumentType and its stored
 * string, and the static counter fields are shared by every call on every instance.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CharCipher;
import com.telrofen.welcome_sdk.CharDecoder;
import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.IntCipher;
import com.telrofen.welcome_sdk.LongCipher;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.StringDecoder;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each public method builds a reactive source and runs no SQL until that source is subscribed,
 * except that the query methods decode their SQL and acquire a RoomSQLiteQuery as soon as they are
 * called.
 */
public final class DocumentScanDao_Impl implements DocumentScanDao {
  /**
   * Delta bytes read by decodeName to rebuild method names; initTables replaces the null given
   * here, because the static block that calls it comes later in the source text.
   */
  private static byte[] nameTable = null;
  private static int nameSeed = 0;
  /**
   * Used by decryptQuery in place of byteTable when the decoded byte table is null; entries are
   * 16-bit and go through the same XOR and delta steps as the byte entries.
   */
  private static short[] shortTable;
  /**
   * decodeCounter and decodeToggle are advanced by the guard arithmetic in decryptQuery and
   * decryptString; some branches in those decoders depend on their parity, so all calls share and
   * change this state.
   */
  private static int decodeCounter;
  private static int decodeToggle;
  // Opaque-predicate state: flowEven stays even and flowOdd stays odd, so the throwing branches never run.
  private static int flowEven;
  private static int flowOdd;
  /**
   * After an XOR with a fixed long, supplies the correction added to offset when decryptQuery
   * finds where its table data starts; it is also passed to the reflective call that maps offset
   * to a position.
   */
  private static int indexSeed;
  /**
   * Passed to the reflective call that turns decryptQuery's encoded length into a real length, and
   * added, after an XOR, to table-derived lengths.
   */
  private static int lengthSeed;
  /**
   * Handed to the reflective call that produces the first character of each decryptQuery result.
   */
  private static int charSeed;
  /**
   * Encoded bytes that decryptQuery reads backwards, one per output character after the first;
   * each byte is XORed with a fixed long, keeping only its low 8 bits.
   */
  private static byte[] byteTable;
  /**
   * Grid of characters for the pair decoder in decryptString; it is decoded one entry at a time
   * into a new array, so this field itself is never modified.
   */
  private static char[] charTable;
  /**
   * Passed through a reflective call to give the grid width that decryptString uses for every row
   * and column calculation.
   */
  private static char gridSeed;
  /**
   * The database whose transactions wrap inserts and updates, and against which both queries run.
   */
  final RoomDatabase __db;

  /**
   * Builds and binds the insert statement; insertDocumentScan uses its insertAndReturnId to get
   * the new row id.
   */
  final EntityInsertionAdapter<DocumentScanEntity> __insertionAdapterOfDocumentScanEntity;

  /**
   * Despite its name, update() uses this adapter: its bind fills six column values and then the id
   * again at position 7.
   */
  final EntityDeletionOrUpdateAdapter<DocumentScanEntity> __deletionAdapterOfDocumentScanEntity;

  static {
    // Runs before the other assignments in this block, so the name table and seed are in place
    // before any decoder can run.
    initTables();
    decodeCounter = 0;
    decodeToggle = 1;
    flowEven = 0;
    flowOdd = 1;
    indexSeed = -828147449;
    lengthSeed = 1945699406;
    charSeed = 1546184889;
    byteTable = new byte[]{};
    charTable = new char[]{};
    gridSeed = '\uec60';
  }

  /**
   * key, mask and salt are not read; every call forwards args to resolveTypeName, so args[0] must
   * be a DocumentType or null.
   */
  public static Object dispatch(Object[] args, int key, int mask, int salt) {
    return resolveTypeName(args);
  }

  /**
   * Both adapters keep a reference to __db and compile their statements against it; the
   * constructor runs no SQL.
   */
  public DocumentScanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // bind writes positions 1 to 6 in column order; createQuery supplies the SQL text that Room
    // compiles before bind fills it.
    this.__insertionAdapterOfDocumentScanEntity = new EntityInsertionAdapter<DocumentScanEntity>(__db) {
      private static byte[] insertNames = null;
      private static int insertNameSeed;
      private static int insertCounter;
      private static int insertToggle;
      private static int insertEven;
      private static int insertOdd;
      // Combined with a fixed long by XOR before it reaches CipherState.transform, and passed
      // unchanged to the per-character reflective call.
      private static long insertKey;

      static {
        insertNameSeed = 0;
        initTables();
        insertCounter = 0;
        insertToggle = 1;
        insertEven = 0;
        insertOdd = 1;
        insertKey = -4727023661278752993L;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentScanEntity value) {
        int guard = insertOdd + 121;
        insertEven = guard % 128;
        int parity = guard % 2;
        bindEntity(stmt, value);
        if (parity != 0) {
          throw null;
        }
      }

      @Override
      public String createQuery() {
        int guard = insertEven + 43;
        insertOdd = guard % 128;
        Object decoded;
        if (guard % 2 == 0) {
          int seed = 1 / (ViewConfiguration.getTapTimeout() % 45);
          Object[] result = new Object[1];
          decryptString("", seed, result);
          decoded = result[0];
        } else {
          int seed = 1 - (ViewConfiguration.getTapTimeout() >> 16);
          Object[] result = new Object[1];
          decryptString("", seed, result);
          decoded = result[0];
        }
        // Interning means each decode returns the canonical String instance, so equal SQL text
        // shares one object however many times it is rebuilt.
        String query = ((String) decoded).intern();
        int guardNext = insertEven + 95;
        insertOdd = guardNext % 128;
        if (guardNext % 2 == 0) {
          ((Object) null).hashCode();
          throw null;
        }
        return query;
      }

      // Decodes an encrypted string; the result is stored in result[0].
      private static void decryptString(String data, int seed, Object[] result) {
        Object source;
        if (data != null) {
          int guard = insertCounter + 11;
          insertToggle = guard % 128;
          if (guard % 2 == 0) {
            source = data.toCharArray();
            int trap = 19 / 0;
          } else {
            source = data.toCharArray();
          }
          int guardNext = insertToggle + 105;
          insertCounter = guardNext % 128;
          int parity = guardNext % 2;
        } else {
          source = data;
        }
        char[] input = (char[]) source;
        CipherState state = new CipherState();
        // The transform's result is worked on in place; from here on the loop reads and writes
        // only this array, not the input.
        char[] chars = CipherState.transform(insertKey ^ 0xdaaf585690f7c644L, input, seed);
        // Starting at 4 skips the key characters; an array of four or fewer characters leaves the
        // loop body unrun and produces an empty string.
        state.index = 4;
        while (state.index < chars.length) {
          int guard = insertCounter + 65;
          insertToggle = guard % 128;
          int parity = guard % 2;
          state.prev = state.index - 4;
          int position = state.index;
          // Example: at index 6 this reads chars[6] ^ chars[2], and state.prev becomes 2, which is
          // passed as the offset argument.
          long mixed = chars[state.index] ^ chars[state.index % 4];
          long offset = state.prev;
          long key = insertKey;
          Throwable error;
          failure: {
            char decoded;
            try {
              Object[] args = new Object[3];
              args[2] = key;
              args[1] = offset;
              args[0] = mixed;
              // A hit in ReflectionCache.cache skips the class load and the name decode, so each
              // reflective target is resolved once per process and reused by later calls.
              Object method = ReflectionCache.cache.get(972293972);
              if (method == null) {
                Class owner = (Class) ReflectionCache.loadClass((char) (47054
                    - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                    android.os.Process.getGidForName("") + 79,
                    723 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeName(first, second, (byte) second, name);
                method = owner.getMethod((String) name[0], long.class, long.class, long.class);
                ReflectionCache.cache.put(972293972, method);
              }
              // A failure inside the target method arrives wrapped by Method.invoke; the break to
              // failure leaves the loop so the cause can be unwrapped and rethrown below.
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable caught) {
              error = caught;
              break failure;
            }
            chars[position] = decoded;
            try {
              // Nothing else in this loop changes state.index, so this reflective call on state is
              // what moves the loop forward; if it left the index unchanged, the loop would not
              // end.
              Object[] args = {state, state};
              Object method = ReflectionCache.cache.get(-452156091);
              if (method == null) {
                Class owner = (Class) ReflectionCache.loadClass((char) TextUtils.indexOf("", "", 0, 0),
                    Drawable.resolveOpacity(0, 0) + 35,
                    2275 - (ViewConfiguration.getScrollBarSize() >> 8));
                byte first = (byte) (insertNameSeed & 7);
                byte second = (byte) (first - 1);
                Object[] name = new Object[1];
                decodeName(first, second, (byte) second, name);
                method = owner.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.cache.put(-452156091, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable caught) {
              error = caught;
            }
          }
          // InvocationTargetException keeps the real exception as its cause; rethrowing the cause
          // lets callers see the error the target raised rather than the reflection wrapper.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw DocumentScanDao_Impl.rethrow(cause);
          }
          throw DocumentScanDao_Impl.rethrow(error);
        }
        // Skips the four key characters, so the output has chars.length - 4 characters.
        result[0] = new String(chars, 4, chars.length - 4);
      }

      // Positions follow the insert statement's placeholders: 1 id, 2 folder id, 3 document type
      // name, 4 document path, 5 front flag, 6 back flag.
      private void bindEntity(SupportSQLiteStatement stmt, DocumentScanEntity value) {
        long id = value.getId();
        int backFlag = 1;
        // The id is bound as given; an id of 0 is written like any other value, since nothing here
        // treats it specially.
        stmt.bindLong(1, id);
        // Nullable strings are bound with bindNull rather than bindString, because bindString does
        // not accept null.
        if (value.getFolderId() == null) {
          int guard = insertOdd + 43;
          insertEven = guard % 128;
          int parity = guard % 2;
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFolderId());
        }
        // DocumentScanEntity.dispatch is called once for the null check and again for the value;
        // the result is passed through this class's dispatch, which goes to resolveTypeName and
        // can throw IllegalArgumentException for a type it does not handle.
        if ((DocumentType) DocumentScanEntity.dispatch(new Object[]{value}, 330432841, -330432840,
            System.identityHashCode(value)) == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3,
              (String) DocumentScanDao_Impl.dispatch(new Object[]{(DocumentType) DocumentScanEntity.dispatch(new Object[]{value},
              330432841, -330432840, System.identityHashCode(value))}, -442419397, 442419397,
              (int) System.currentTimeMillis()));
        }
        // Like the type, the path is fetched twice through DocumentScanEntity.dispatch, once to
        // test for null and once to bind.
        if ((String) DocumentScanEntity.dispatch(new Object[]{value}, 450291416, -450291416,
            System.identityHashCode(value)) == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4,
              (String) DocumentScanEntity.dispatch(new Object[]{value}, 450291416, -450291416,
              System.identityHashCode(value)));
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0, matching the != 0
        // tests the read paths use.
        stmt.bindLong(5, (long) (value.isFrontScanSuccessful() ? 1 : 0));
        if (value.isBackScanSuccessful()) {
          int guard = insertOdd + 23;
          insertEven = guard % 128;
          int parity = guard % 2;
        } else {
          backFlag = 0;
        }
        // backFlag starts at 1 and is set to 0 only when the back scan was not successful, so this
        // binds 1 or 0 like position 5.
        stmt.bindLong(6, backFlag);
      }

      // Decodes a reflective method name from the name table.
      private static void decodeName(byte shift, short length, byte offset, Object[] result) {
        // Example: offset 2 starts reading the table at index 10.
        int position = offset * 3 + 4;
        byte[] table = insertNames;
        int last = length * 2;
        int value = shift * 2 + 112;
        byte[] out = new byte[last + 1];
        int index;
        if (table == null) {
          int previous = position;
          index = 0;
          position++;
          value += -previous;
        } else {
          index = 0;
        }
        while (true) {
          out[index] = (byte) value;
          if (index == last) {
            // String(byte[], int hibyte) sets each char to (hibyte << 8) | (b & 0xff); with hibyte
            // 0, every byte becomes a char from 0 to 255.
            result[0] = new String(out, 0);
            return;
          }
          index++;
          byte delta = table[position];
          position++;
          value += -delta;
        }
      }

      // Called from the static block; it assigns after the field initializers, which come earlier
      // in the text, so these values are the ones the decoders see.
      static void initTables() {
        insertNames = new byte[]{};
        insertNameSeed = 241;
      }
    };
    // handle runs the compiled statement once per entity; update() uses this adapter for its
    // single entity.
    this.__deletionAdapterOfDocumentScanEntity = new EntityDeletionOrUpdateAdapter<DocumentScanEntity>(__db) {
      private static byte[] updateNames = null;
      private static int updateNameSeed = 0;
      private static int updateCounter;
      private static int updateToggle;
      private static int updateEven;
      private static int updateOdd;
      // Encoded key words; decryptString decodes them into new arrays, so this array is not
      // modified by decoding.
      private static int[] updateKeys;

      static {
        initTables();
        updateCounter = 0;
        updateToggle = 1;
        updateEven = 0;
        updateOdd = 1;
        updateKeys = new int[]{};
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentScanEntity value) {
        int guard = updateEven + 117;
        updateOdd = guard % 128;
        int parity = guard % 2;
        bindEntity(stmt, value);
        if (parity == 0) {
          throw null;
        }
      }

      @Override
      public String createQuery() {
        int guard = updateOdd + 119;
        updateEven = guard % 128;
        int parity = guard % 2;
        int[] data = {};
        // decryptString keeps only the first length characters of its output, so this value must
        // not exceed twice the data array's length.
        int length = 149 - MotionEvent.axisFromString("");
        Object[] result = new Object[1];
        decryptString(data, length, result);
        String query = ((String) result[0]).intern();
        int guardNext = updateEven + 99;
        updateOdd = guardNext % 128;
        int parityNext = guardNext % 2;
        return query;
      }

      // Same column order as the insert adapter's bindEntity for positions 1 to 6, then the id
      // once more at position 7.
      private void bindEntity(SupportSQLiteStatement stmt, DocumentScanEntity value) {
        long id = value.getId();
        int backFlag = 1;
        stmt.bindLong(1, id);
        if (value.getFolderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFolderId());
        }
        if ((DocumentType) DocumentScanEntity.dispatch(new Object[]{value}, 330432841, -330432840,
            System.identityHashCode(value)) == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3,
              (String) DocumentScanDao_Impl.dispatch(new Object[]{(DocumentType) DocumentScanEntity.dispatch(new Object[]{value},
              330432841, -330432840, System.identityHashCode(value))}, -442419397, 442419397,
              (int) System.currentTimeMillis()));
        }
        if ((String) DocumentScanEntity.dispatch(new Object[]{value}, 450291416, -450291416,
            System.identityHashCode(value)) == null) {
          int guard = updateEven + 117;
          updateOdd = guard % 128;
          int parity = guard % 2;
          stmt.bindNull(4);
        } else {
          stmt.bindString(4,
              (String) DocumentScanEntity.dispatch(new Object[]{value}, 450291416, -450291416,
              System.identityHashCode(value)));
          int guard = updateOdd + 109;
          updateEven = guard % 128;
          int parity = guard % 2;
        }
        stmt.bindLong(5, value.isFrontScanSuccessful() ? 1 : 0);
        // Gives the same 1 or 0 as the insert adapter: 0 when the back scan failed, otherwise
        // backFlag, which stays 1.
        stmt.bindLong(6, !value.isBackScanSuccessful() ? 0 : backFlag);
        // The id is bound twice, at 1 and 7, so the statement's placeholder count must be seven,
        // one more than the insert's.
        stmt.bindLong(7, value.getId());
        int guard = updateEven + 125;
        updateOdd = guard % 128;
        int parity = guard % 2;
      }

      // Decodes an encrypted string (16-round block cipher); the result is stored in result[0].
      private static void decryptString(int[] data, int length, Object[] result) {
        IntCipher state = new IntCipher();
        char[] block = new char[4];
        char[] chars = new char[data.length * 2];
        int[] keys = updateKeys;
        Throwable error;
        failure: {
          // Each key word is mapped through the same cached reflective int-to-int method; the loop
          // writes into a new array, so the static array keeps its encoded values.
          if (keys != null) {
            int count = keys.length;
            int[] decodedKeys = new int[count];
            for (int k = 0; k < count; k++) {
              int guard = updateToggle + 49;
              updateCounter = guard % 128;
              int parity = guard % 2;
              int key = keys[k];
              int decodedKey;
              try {
                Object[] args = {key};
                Object method = ReflectionCache.cache.get(-2048914987);
                if (method == null) {
                  long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                  Class owner = (Class) ReflectionCache.loadClass((char) (packedPositionForGroup
                      < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                      46 - ExpandableListView.getPackedPositionType(0L),
                      (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2072);
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  Object[] name = new Object[1];
                  decodeName(first, second, (byte) (second + 1), name);
                  method = owner.getMethod((String) name[0], int.class);
                  ReflectionCache.cache.put(-2048914987, method);
                }
                decodedKey = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable caught) {
                error = caught;
                break failure;
              }
              decodedKeys[k] = decodedKey;
            }
            keys = decodedKeys;
          }
          int count = keys.length;
          int[] roundKeys = new int[count];
          // roundKeys gets a decoded copy of updateKeys, so the rounds below never change the
          // shared static array.
          int[] source = updateKeys;
          if (source != null) {
            int guard = updateToggle + 119;
            updateCounter = guard % 128;
            int parity = guard % 2;
            int sourceCount = source.length;
            int[] decodedSource = new int[sourceCount];
            for (int k = 0; k < sourceCount; k++) {
              int guardStep = updateToggle + 73;
              updateCounter = guardStep % 128;
              int parityStep = guardStep % 2;
              int key = source[k];
              int decodedKey;
              try {
                Object[] args = {key};
                Object method = ReflectionCache.cache.get(-2048914987);
                if (method == null) {
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  Class owner = (Class) ReflectionCache.loadClass((char) ((elapsedRealtimeNanos
                      < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                      View.getDefaultSize(0, 0) + 46, View.MeasureSpec.getMode(0) + 2072);
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  Object[] name = new Object[1];
                  decodeName(first, second, (byte) (second + 1), name);
                  method = owner.getMethod((String) name[0], int.class);
                  ReflectionCache.cache.put(-2048914987, method);
                }
                decodedKey = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable caught) {
                error = caught;
                break failure;
              }
              decodedSource[k] = decodedKey;
            }
            int guardEnd = updateCounter + 55;
            updateToggle = guardEnd % 128;
            int parityEnd = guardEnd % 2;
            source = decodedSource;
          }
          // Copies count entries, so the decoded source must hold at least as many words as keys;
          // rounds read indexes 0 to 15, and the final step reads 16 and 17, so 18 words are
          // needed.
          System.arraycopy(source, 0, roundKeys, 0, count);
          state.index = 0;
          int guard = updateCounter + 61;
          updateToggle = guard % 128;
          int parity = guard % 2;
          rounds: while (true) {
            if (state.index < data.length) {
              int guardBlock = updateToggle + 3;
              updateCounter = guardBlock % 128;
              int parityBlock = guardBlock % 2;
              // Each int gives two chars, high 16 bits first; a block needs data[index] and
              // data[index + 1], so an odd-length data array would overrun on its last block.
              block[0] = (char) (data[state.index] >> 16);
              block[1] = (char) data[state.index];
              block[2] = (char) (data[state.index + 1] >> 16);
              block[3] = (char) data[state.index + 1];
              // Example: block[0] = 0x0001 and block[1] = 0x0002 give left = 0x00010002, since the
              // high char is shifted up 16 bits before the low char is added.
              state.left = (block[0] << 16) + block[1];
              state.right = (block[2] << 16) + block[3];
              IntCipher.expandKey(roundKeys);
              // Each round XORs the left half with its round key, mixes it through IntCipher.round
              // and a reflective call, then moves right to left and the new value to right.
              for (int round = 0; round < 16; round++) {
                state.left ^= roundKeys[round];
                int mixed = IntCipher.round(state.left);
                int next;
                try {
                  Object[] args = new Object[4];
                  args[3] = state;
                  args[2] = state;
                  args[1] = mixed;
                  args[0] = state;
                  Object method = ReflectionCache.cache.get(-488173847);
                  if (method == null) {
                    Class owner = (Class) ReflectionCache.loadClass((char) (60168
                        - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                        51 - Drawable.resolveOpacity(0, 0),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 801);
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) second, name);
                    method = owner.getMethod((String) name[0], Object.class, int.class,
                        Object.class, Object.class);
                    ReflectionCache.cache.put(-488173847, method);
                  }
                  next = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                  error = caught;
                  break rounds;
                }
                state.left = state.right;
                state.right = next;
              }
              // Undoes the last round's exchange, then XORs in round keys 16 and 17.
              int swap = state.left;
              state.left = state.right;
              state.right = swap;
              state.right ^= roundKeys[16];
              state.left ^= roundKeys[17];
              int finalLeft = state.left;
              int finalRight = state.right;
              // Unsigned shifts split the halves back into chars, so sign bits do not spread into
              // the high char.
              block[0] = (char) (state.left >>> 16);
              block[1] = (char) state.left;
              block[2] = (char) (state.right >>> 16);
              block[3] = (char) state.right;
              IntCipher.expandKey(roundKeys);
              // Block at data index i fills chars 2i to 2i + 3, which is why chars holds
              // data.length * 2 entries.
              chars[state.index * 2] = block[0];
              chars[state.index * 2 + 1] = block[1];
              chars[state.index * 2 + 2] = block[2];
              chars[state.index * 2 + 3] = block[3];
              try {
                // As in the other decoders, this reflective call on state is what advances
                // state.index to the next block; the loop changes it nowhere else.
                Object[] args = {state, state};
                Object method = ReflectionCache.cache.get(819596022);
                if (method == null) {
                  Class owner = (Class) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionGroup(0L)
                      + 31181), Color.argb(0, 0, 0, 0) + 44,
                      2118 - (ViewConfiguration.getScrollBarSize() >> 8));
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  Object[] name = new Object[1];
                  decodeName(first, second, (byte) (second + 3), name);
                  method = owner.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.cache.put(819596022, method);
                }
                ((Method) method).invoke(null, args);
                continue;
              } catch (Throwable caught) {
                error = caught;
                break;
              }
            }
            // Keeps only the first length characters, which drops any padding in the last block.
            result[0] = new String(chars, 0, length);
            return;
          }
        }
        Throwable cause = error.getCause();
        if (cause != null) {
          throw DocumentScanDao_Impl.rethrow(cause);
        }
        throw DocumentScanDao_Impl.rethrow(error);
      }

      // Decodes a reflective method name from the name table.
      private static void decodeName(int shift, short offset, byte base, Object[] result) {
        int position = 3 - offset * 3;
        int size = 1 - shift * 2;
        byte[] table = updateNames;
        int value = 111 - base;
        byte[] out = new byte[size];
        int index;
        if (table == null) {
          value = size + -value;
          index = 0;
        } else {
          index = 0;
        }
        while (true) {
          position++;
          int next = index + 1;
          out[index] = (byte) value;
          if (next == size) {
            result[0] = new String(out, 0);
            return;
          }
          value += -table[position];
          index = next;
        }
      }

      static void initTables() {
        updateNames = new byte[]{};
        updateNameSeed = 80;
      }
    };
  }

  @Override
  public final Single<Long> insertDocumentScan(final DocumentScanEntity documentScan) {
    Single<Long> single = Single.fromCallable(new Callable<Long>() {
      private static int insertCallEven;
      private static int insertCallOdd = 1;

      @Override
      public Long call() throws Exception {
        int guard = insertCallOdd + 5;
        insertCallEven = guard % 128;
        if (guard % 2 != 0) {
          insertInTransaction();
          ((Object) null).hashCode();
          throw null;
        }
        final Long _result = insertInTransaction();
        int guardNext = insertCallEven + 49;
        insertCallOdd = guardNext % 128;
        if (guardNext % 2 == 0) {
          ((Object) null).hashCode();
          throw null;
        }
        return _result;
      }

      // The transaction is marked successful only after insertAndReturnId returns, so if the
      // insert throws, endTransaction in finally rolls the work back and the exception reaches the
      // Single as an error.
      private Long insertInTransaction() throws Exception {
        int guard = insertCallEven + 75;
        insertCallOdd = guard % 128;
        int parity = guard % 2;
        __db.beginTransaction();
        Long _result;
        try {
          // Returns the row id SQLite assigned to the new row, which becomes the Single's value.
          long rowId = __insertionAdapterOfDocumentScanEntity.insertAndReturnId(documentScan);
          __db.setTransactionSuccessful();
          _result = rowId;
        } finally {
          // endTransaction must run even after a failure, or the transaction would stay open on
          // this thread and block other database work.
          __db.endTransaction();
        }
        int guardNext = insertCallOdd + 35;
        insertCallEven = guardNext % 128;
        if (guardNext % 2 != 0) {
          int trap = 78 / 0;
        }
        return _result;
      }
    });
    int guard = flowOdd + 109;
    flowEven = guard % 128;
    if (guard % 2 != 0) {
      throw null;
    }
    return single;
  }

  @Override
  public final Completable update(final DocumentScanEntity documentScan) {
    Completable completable = Completable.fromCallable(new Callable<Void>() {
      private static int updateCallOdd = 1;
      private static int updateCallEven;

      @Override
      public Void call() throws Exception {
        int guard = updateCallEven + 39;
        updateCallOdd = guard % 128;
        if (guard % 2 == 0) {
          updateInTransaction();
          throw null;
        }
        Void _result = updateInTransaction();
        int guardNext = updateCallOdd + 93;
        updateCallEven = guardNext % 128;
        if (guardNext % 2 != 0) {
          ((Object) null).hashCode();
          throw null;
        }
        return _result;
      }

      private Void updateInTransaction() throws Exception {
        int guard = updateCallEven + 51;
        updateCallOdd = guard % 128;
        if (guard % 2 != 0) {
          __db.beginTransaction();
          try {
            // handle binds the entity through the update adapter's bind, including the id at
            // position 7, and runs the statement once.
            __deletionAdapterOfDocumentScanEntity.handle(documentScan);
            __db.setTransactionSuccessful();
          } finally {
            __db.endTransaction();
          }
          int guardNext = updateCallOdd + 75;
          updateCallEven = guardNext % 128;
          int parity = guardNext % 2;
          return null;
        }
        __db.beginTransaction();
        try {
          __deletionAdapterOfDocumentScanEntity.handle(documentScan);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        ((Object) null).hashCode();
        throw null;
      }
    });
    int guard = flowEven + 125;
    flowOdd = guard % 128;
    if (guard % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return completable;
  }

  @Override
  public final Maybe<DocumentScanEntity> getDocumentScanById(long folderId) {
    android.os.Process.myPid();
    ExpandableListView.getPackedPositionForChild(0, 0);
    ExpandableListView.getPackedPositionType(0L);
    ViewConfiguration.getMinimumFlingVelocity();
    SystemClock.elapsedRealtimeNanos();
    int length = (android.os.Process.myTid() >> 22) - 11;
    int offset = 1118143110 + (ViewConfiguration.getTouchSlop() >> 8);
    short adjust = (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
    int seed = -802286705 - (ViewConfiguration.getTouchSlop() >> 8);
    float minVolume = AudioTrack.getMinVolume();
    byte mask = (byte) (-125 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
    Object[] result = new Object[1];
    // decryptQuery writes its string into result[0]; the six arguments set which part of its
    // tables is read and how each character is adjusted.
    decryptQuery(length, offset, adjust, seed, mask, result);
    final String _sql = ((String) result[0]).intern();
    // The 1 is the number of arguments the statement takes; RoomSQLiteQuery instances come from a
    // shared pool, and finalize below hands this one back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Query arguments are 1-based, so the single argument goes at index 1.
    _statement.bindLong(_argIndex, folderId);
    // A null returned from call makes the Maybe complete empty, which is how a missing row reaches
    // the caller.
    Maybe<DocumentScanEntity> maybe = Maybe.fromCallable(new Callable<DocumentScanEntity>() {
      private static byte[] queryNames = null;
      private static int queryNameSeed = 0;
      private static int queryCounter;
      private static int queryToggle;
      private static int queryEven;
      private static int queryOdd;
      private static long queryLongKey;
      private static int queryIntKey;
      private static char queryCharKey;

      static {
        initTables();
        queryCounter = 0;
        queryToggle = 1;
        queryEven = 0;
        queryOdd = 1;
        // The three keys are each XORed with the same fixed long when output characters are
        // formed; only the low 16 bits of the combined value reach each char.
        queryLongKey = 4676060209648423530L;
        queryIntKey = 1617875562;
        queryCharKey = '\u214f';
      }

      // Decodes an encrypted string; the result is stored in result[0].
      private static void decryptText(String keyText, String data, char seed, String tableText, int shift, Object[] result) {
        int counter = queryCounter;
        int guard = counter + 87;
        queryToggle = guard % 128;
        int parity = guard % 2;
        Object tableSource;
        if (tableText != null) {
          counter += 117;
          queryToggle = counter % 128;
          if (counter % 2 == 0) {
            tableText.toCharArray();
            ((Object) null).hashCode();
            throw null;
          }
          tableSource = tableText.toCharArray();
          int guardNext = queryToggle + 95;
          queryCounter = guardNext % 128;
          int parityNext = guardNext % 2;
        } else {
          tableSource = tableText;
        }
        char[] table = (char[]) tableSource;
        char[] input = (char[]) (data != null ? data.toCharArray() : data);
        char[] keys = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        CharDecoder state = new CharDecoder();
        // Later steps read keyCopy[index % 4] and tableCopy[2], so the key must have at least four
        // chars and the table at least three, or the array reads throw.
        int keyCount = keys.length;
        char[] keyCopy = new char[keyCount];
        int tableCount = table.length;
        char[] tableCopy = new char[tableCount];
        System.arraycopy(keys, 0, keyCopy, 0, keyCount);
        System.arraycopy(table, 0, tableCopy, 0, tableCount);
        // The seed changes only the first key char and shift only the third table char, so calls
        // with the same key and table but different seed or shift give different output.
        keyCopy[0] ^= seed;
        tableCopy[2] += (char) shift;
        int outCount = input.length;
        char[] out = new char[outCount];
        state.index = 0;
        int guardStart = queryCounter + 97;
        queryToggle = guardStart % 128;
        int parityStart = guardStart % 2;
        while (state.index < outCount) {
          int guardStep = queryToggle + 121;
          queryCounter = guardStep % 128;
          int parityStep = guardStep % 2;
          Throwable error;
          failure: {
            int first;
            int second;
            try {
              Object[] args = {state};
              Object method = ReflectionCache.cache.get(-1061146696);
              if (method == null) {
                Class owner = (Class) ReflectionCache.loadClass((char) TextUtils.getOffsetBefore("",
                    0), (KeyEvent.getMaxKeyCode() >> 16) + 46,
                    TextUtils.lastIndexOf("", '0', 0, 0) + 2073);
                byte nameOffset = (byte) -1;
                byte nameLength = (byte) (nameOffset + 1);
                Object[] name = new Object[1];
                decodeName(nameOffset, nameLength, (byte) (nameLength + 2), name);
                method = owner.getMethod((String) name[0], Object.class);
                ReflectionCache.cache.put(-1061146696, method);
              }
              // first and second are indexes that two reflective calls on state return; first
              // selects a table char and second picks which key and table slots this step
              // rewrites.
              first = (Integer) ((Method) method).invoke(null, args);
              Object[] argsNext = {state};
              Object methodNext = ReflectionCache.cache.get(-245091717);
              if (methodNext == null) {
                Class owner = (Class) ReflectionCache.loadClass((char) View.MeasureSpec.makeMeasureSpec(0,
                    0), ExpandableListView.getPackedPositionGroup(0L) + 39,
                    2533 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                byte nameOffset = (byte) -1;
                byte nameLength = (byte) (nameOffset + 1);
                Object[] name = new Object[1];
                decodeName(nameOffset, nameLength, (byte) (nameLength + 1), name);
                methodNext = owner.getMethod((String) name[0], Object.class);
                ReflectionCache.cache.put(-245091717, methodNext);
              }
              second = (Integer) ((Method) methodNext).invoke(null, argsNext);
            } catch (Throwable caught) {
              error = caught;
              break failure;
            }
            // Example: key char 2 gives 2 * 32718 = 65436; the product is computed as an int, so
            // it is not cut to 16 bits before the reflective call.
            int product = keyCopy[state.index % 4] * 32718;
            char tableChar = tableCopy[first];
            try {
              Object[] args = new Object[3];
              args[2] = (int) tableChar;
              args[1] = product;
              args[0] = state;
              Object method = ReflectionCache.cache.get(-1807552047);
              if (method == null) {
                char classKey = (char) (TextUtils.getCapsMode("", 0, 0) + 20213);
                int classLength = 74 - (ViewConfiguration.getLongPressTimeout() >> 16);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                method = ((Class) ReflectionCache.loadClass(classKey, classLength,
                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 193))
                    .getMethod("", Object.class, int.class, int.class);
                ReflectionCache.cache.put(-1807552047, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable caught) {
              error = caught;
              break failure;
            }
            int productNext = keyCopy[second] * 32718;
            char tableCharNext = tableCopy[first];
            char decoded;
            try {
              Object[] args = new Object[2];
              args[1] = (int) tableCharNext;
              args[0] = productNext;
              Object method = ReflectionCache.cache.get(1613469844);
              if (method == null) {
                Class owner = (Class) ReflectionCache.loadClass((char) (42105
                    - TextUtils.getTrimmedLength("")), (KeyEvent.getMaxKeyCode() >> 16) + 52,
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2845);
                byte nameOffset = (byte) -1;
                byte nameLength = (byte) (nameOffset + 1);
                Object[] name = new Object[1];
                decodeName(nameOffset, nameLength, (byte) nameLength, name);
                method = owner.getMethod((String) name[0], int.class, int.class);
                ReflectionCache.cache.put(1613469844, method);
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable caught) {
              error = caught;
              break failure;
            }
            // Both the table and the key copy change at index second each step, so later
            // characters depend on all earlier steps and must be decoded in order from index 0.
            tableCopy[second] = decoded;
            keyCopy[second] = state.lastChar;
            int position = state.index;
            char inputChar = input[state.index];
            // The whole expression is a long; the casts to int and then char keep only its low 16
            // bits as the output character.
            out[position] = (char) (int) (keyCopy[second] ^ inputChar
                ^ (queryLongKey ^ 0x40e4b3fc606ed26aL) ^ (int) (queryIntKey ^ 0x40e4b3fc606ed26aL)
                ^ (char) (int) (queryCharKey ^ 0x40e4b3fc606ed26aL));
            state.index++;
            continue;
          }
          Throwable cause = error.getCause();
          if (cause != null) {
            throw DocumentScanDao_Impl.rethrow(cause);
          }
          throw DocumentScanDao_Impl.rethrow(error);
        }
        result[0] = new String(out);
      }

      @Override
      public DocumentScanEntity call() throws Exception {
        int guard = queryOdd + 121;
        queryEven = guard % 128;
        if (guard % 2 != 0) {
          readEntity();
          throw null;
        }
        DocumentScanEntity _result = readEntity();
        int guardNext = queryOdd + 111;
        queryEven = guardNext % 128;
        if (guardNext % 2 != 0) {
          int trap = 50 / 0;
        }
        return _result;
      }

      // Reads only the first row of the cursor; any further rows are ignored.
      private DocumentScanEntity readEntity() throws Exception {
        // false means the cursor is not copied into memory first, and null means the query has no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          Object[] idColumn = new Object[1];
          decryptText("", "", (char) (28287 - (ViewConfiguration.getScrollBarSize() >> 8)), "",
              Gravity.getAbsoluteGravity(0, 0), idColumn);
          // getColumnIndexOrThrow throws IllegalArgumentException if the decoded name is not a
          // column of the result, so a wrong decode fails before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) idColumn[0]).intern());
          Object[] folderIdColumn = new Object[1];
          decryptText("", "", (char) (2018 - TextUtils.indexOf("", '0')), "",
              -1929174834 - Color.green(0), folderIdColumn);
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) folderIdColumn[0]).intern());
          Object[] typeColumn = new Object[1];
          decryptText("", "", (char) (78 - android.os.Process.getGidForName("")), "",
              MotionEvent.axisFromString("") + 419156693, typeColumn);
          final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) typeColumn[0]).intern());
          Object[] pathColumn = new Object[1];
          decryptText("", "", (char) View.MeasureSpec.getMode(0), "",
              -20213564 - Color.red(0), pathColumn);
          final int _cursorIndexOfDocumentPath = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) pathColumn[0]).intern());
          Object[] frontColumn = new Object[1];
          decryptText("", "", (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), "",
              TextUtils.indexOf("", '0') + 1, frontColumn);
          final int _cursorIndexOfIsFrontScanSuccessful = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) frontColumn[0]).intern());
          Object[] backColumn = new Object[1];
          decryptText("", "", (char) TextUtils.indexOf("", "", 0), "",
              659699787 - (ViewConfiguration.getJumpTapTimeout() >> 16), backColumn);
          final int _cursorIndexOfIsBackScanSuccessful = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) backColumn[0]).intern());
          final DocumentScanEntity _result;
          // moveToFirst returns false on an empty result, which leads to the null result and an
          // empty Maybe.
          if (_cursor.moveToFirst()) {
            int guard = queryOdd + 75;
            queryEven = guard % 128;
            int parity = guard % 2;
            if (parity != 0) {
              _cursor.getLong(_cursorIndexOfId);
              _cursor.isNull(_cursorIndexOfFolderId);
              ((Object) null).hashCode();
              throw null;
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFolderId;
            // A NULL folder id becomes a Java null instead of being read with getString.
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              int guardFolder = queryOdd + 113;
              queryEven = guardFolder % 128;
              int parityFolder = guardFolder % 2;
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getString(_cursorIndexOfFolderId);
            }
            final DocumentType _tmpDocumentType;
            // Goes through documentTypeOf, which turns a null string into a null type and throws
            // IllegalArgumentException for a string it does not recognise.
            _tmpDocumentType = com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao_Impl.documentTypeOf(_cursor.getString(_cursorIndexOfDocumentType));
            final String _tmpDocumentPath;
            if (_cursor.isNull(_cursorIndexOfDocumentPath)) {
              _tmpDocumentPath = null;
            } else {
              _tmpDocumentPath = _cursor.getString(_cursorIndexOfDocumentPath);
            }
            final boolean _tmpIsFrontScanSuccessful;
            // Any non-zero integer counts as true, so values other than 1 also read as successful.
            if (_cursor.getInt(_cursorIndexOfIsFrontScanSuccessful) == 0) {
              _tmpIsFrontScanSuccessful = false;
            } else {
              int guardFront = queryOdd + 89;
              queryEven = guardFront % 128;
              int parityFront = guardFront % 2;
              _tmpIsFrontScanSuccessful = true;
            }
            final boolean _tmpIsBackScanSuccessful;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBackScanSuccessful);
            _tmpIsBackScanSuccessful = _tmp_1 != 0;
            // Arguments follow the constructor order id, folder id, type, path, front flag, back
            // flag.
            _result = new DocumentScanEntity(_tmpId,_tmpFolderId,_tmpDocumentType,_tmpDocumentPath,_tmpIsFrontScanSuccessful,_tmpIsBackScanSuccessful);
          } else {
            // No row is a normal outcome here, not an error.
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor whether mapping succeeds or throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        int guard = queryOdd + 65;
        queryEven = guard % 128;
        if (guard % 2 != 0) {
          _statement.release();
          ((Object) null).hashCode();
          throw null;
        }
        _statement.release();
        int guardNext = queryOdd + 85;
        queryEven = guardNext % 128;
        int parity = guardNext % 2;
      }

      // Decodes a reflective method name from the name table.
      private static void decodeName(int offset, int length, byte base, Object[] result) {
        int position = offset + 4;
        int value = 104 - base;
        int scaled = length * 3;
        byte[] table = queryNames;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (table == null) {
          index = 0;
          value = last + value;
        } else {
          index = 0;
        }
        while (true) {
          out[index] = (byte) value;
          if (index == last) {
            result[0] = new String(out, 0);
            return;
          }
          position++;
          byte delta = table[position];
          index++;
          value = delta + value;
        }
      }

      static void initTables() {
        queryNames = new byte[]{};
        queryNameSeed = 205;
      }
    });
    int guard = flowEven + 123;
    flowOdd = guard % 128;
    int parity = guard % 2;
    return maybe;
  }

  // Decodes an encrypted string; the result is stored in result[0].
  private static void decryptQuery(int encodedLength, int offset, short adjust, int seed, byte mask, Object[] result) {
    try {
      StringDecoder state = new StringDecoder();
      StringBuilder builder = new StringBuilder();
      int lengthKey = lengthSeed;
      Throwable error;
      failure: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = lengthKey;
          args[0] = encodedLength;
          Object method = ReflectionCache.cache.get(518462785);
          if (method == null) {
            Class owner = (Class) ReflectionCache.loadClass((char) KeyEvent.getDeadChar(0,
                0), TextUtils.getOffsetAfter("", 0) + 45, KeyEvent.getDeadChar(0, 0) + 1870);
            byte second = (byte) 0;
            Object[] name = new Object[1];
            decodeName((byte) 23, second, (byte) second, name);
            method = owner.getMethod((String) name[0], int.class, int.class);
            ReflectionCache.cache.put(518462785, method);
          }
          // The reflective call maps encodedLength with lengthSeed to the real output length, or
          // to -1, which means the length must be read from the tables.
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable caught) {
          error = caught;
          break failure;
        }
        int fromTable;
        // fromTable is 1 only for the -1 result, and it also adds 1 to the start position below.
        if (length == -1) {
          fromTable = 1;
        } else {
          fromTable = 0;
        }
        if ((fromTable ^ 1) != 1) {
          byte[] bytes = byteTable;
          if (bytes != null) {
            int count = bytes.length;
            byte[] decodedBytes = new byte[count];
            for (int k = 0; k < count; k++) {
              byte encoded = bytes[k];
              byte decoded;
              try {
                Object[] args = {(int) encoded};
                Object method = ReflectionCache.cache.get(-532552691);
                if (method == null) {
                  Class owner = (Class) ReflectionCache.loadClass((char) (View.MeasureSpec.makeMeasureSpec(0,
                      0) + 6323), (ViewConfiguration.getWindowTouchSlop() >> 8) + 77,
                      View.MeasureSpec.getSize(0) + 1531);
                  byte second = (byte) 0;
                  Object[] name = new Object[1];
                  decodeName((byte) 21, second, (byte) second, name);
                  method = owner.getMethod((String) name[0], int.class);
                  ReflectionCache.cache.put(-532552691, method);
                }
                decoded = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable caught) {
                error = caught;
                break failure;
              }
              decodedBytes[k] = decoded;
            }
            bytes = decodedBytes;
          }
          if (bytes != null) {
            byte[] tableBytes = byteTable;
            int indexKey = indexSeed;
            int position;
            try {
              Object[] args = new Object[2];
              args[1] = indexKey;
              args[0] = offset;
              Object method = ReflectionCache.cache.get(518462785);
              if (method == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                Class owner = (Class) ReflectionCache.loadClass((char) (complexToFloat
                    > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), 45 - View.MeasureSpec.getSize(0),
                    1870 - View.MeasureSpec.getMode(0));
                byte second = (byte) 0;
                Object[] name = new Object[1];
                decodeName((byte) 23, second, (byte) second, name);
                method = owner.getMethod((String) name[0], int.class, int.class);
                ReflectionCache.cache.put(518462785, method);
              }
              position = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable caught) {
              error = caught;
              break failure;
            }
            // Length read from the byte table: the byte at position, XORed with a fixed long and
            // cut to 8 bits, plus a correction from lengthSeed.
            length = (byte) ((byte) (int) (tableBytes[position] ^ 0xce405ea273f9047dL)
                + (int) (lengthSeed ^ 0xce405ea273f9047dL));
          } else {
            // The same length read from shortTable, using 16 bits per entry, when the decoded byte
            // table is null.
            length = (short) ((short) (int) (shortTable[offset
                + (int) (indexSeed ^ 0xce405ea273f9047dL)] ^ 0xce405ea273f9047dL)
                + (int) (lengthSeed ^ 0xce405ea273f9047dL));
          }
        }
        // A length of zero or less skips all decoding and yields an empty string.
        if (length > 0) {
          // Example: offset 100, length 5 and a correction of -100 give start 3, and the loop
          // below reads downward from there.
          int start = offset + length - 2 + (int) (indexSeed ^ 0xce405ea273f9047dL);
          int extra;
          if (fromTable != 0) {
            extra = 1;
          } else {
            int guard = decodeCounter + 99;
            decodeToggle = guard % 128;
            int parity = guard % 2;
            extra = 0;
          }
          state.position = start + extra;
          int charKey = charSeed;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = charKey;
            args[1] = seed;
            args[0] = state;
            Object method = ReflectionCache.cache.get(-566690819);
            if (method == null) {
              Class owner = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getFadingEdgeLength()
                  >> 16) + 44414), AndroidCharacter.getMirror('0') - 1, View.resolveSize(0, 0) + 1789);
              byte base = (byte) -nameTable[2];
              byte second = (byte) 0;
              Object[] name = new Object[1];
              decodeName(base, second, (byte) second, name);
              method = owner.getMethod((String) name[0], Object.class, int.class, int.class,
                  Object.class);
              ReflectionCache.cache.put(-566690819, method);
            }
            // The reflective call appends the first character to builder and sets state.current,
            // which becomes the base for the deltas that follow.
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable caught) {
            error = caught;
            break failure;
          }
          ((StringBuilder) appended).append(state.current);
          state.previous = state.current;
          byte[] bytes = byteTable;
          if (bytes != null) {
            int count = bytes.length;
            byte[] decodedBytes = new byte[count];
            int guard = decodeToggle + 45;
            decodeCounter = guard % 128;
            int parity = guard % 2;
            for (int k = 0; k < count; k++) {
              decodedBytes[k] = (byte) (int) (bytes[k] ^ 0xce405ea273f9047dL);
            }
            int guardNext = decodeToggle + 69;
            decodeCounter = guardNext % 128;
            int parityNext = guardNext % 2;
            bytes = decodedBytes;
          }
          int useBytes;
          if (bytes != null) {
            int guard = decodeToggle + 89;
            decodeCounter = guard % 128;
            int parity = guard % 2;
            useBytes = 1;
          } else {
            useBytes = 0;
          }
          // Counts from 1 because the first character is already in builder; each step reads one
          // table entry and moves state.position down by one.
          state.count = 1;
          while (state.count < length) {
            int guard = decodeCounter + 97;
            decodeToggle = guard % 128;
            if (guard % 2 == 0) {
              throw null;
            }
            if (useBytes != 0) {
              byte encoded = (byte) (int) (byteTable[state.position--]
                  ^ 0xce405ea273f9047dL);
              // Example: previous char 97, encoded 3, adjust 0 and mask 0 give 97 + (3 ^ 0) = 100
              // as the next character.
              state.current = (char) (state.previous + ((byte) (encoded + adjust) ^ mask));
            } else {
              short encoded = (short) (int) (shortTable[state.position--]
                  ^ 0xce405ea273f9047dL);
              state.current = (char) (state.previous + ((short) (encoded + adjust) ^ mask));
            }
            builder.append(state.current);
            state.previous = state.current;
            state.count++;
          }
        }
        // The built string, possibly empty, is the only result; callers read it from result[0].
        result[0] = builder.toString();
        return;
      }
      // Unwraps InvocationTargetException so the caller sees the exception the target method
      // threw.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // Passes any throwable, checked or not, through unchanged as an unchecked throw, since this
      // method declares no exceptions.
      throw rethrow(undeclared);
    }
  }

  // Decodes an encrypted string (digraph table cipher); the result is stored in result[0].
  private static void decryptString(byte shift, String data, int length, Object[] result) {
    try {
      int counter = decodeToggle;
      int guard = counter + 35;
      decodeCounter = guard % 128;
      int parity = guard % 2;
      Object source;
      if (data != null) {
        counter += 81;
        decodeCounter = counter % 128;
        int parityData = counter % 2;
        source = data.toCharArray();
      } else {
        source = data;
      }
      char[] input = (char[]) source;
      CharCipher state = new CharCipher();
      char[] table = charTable;
      Throwable error;
      failure: {
        // Each grid char is mapped through a cached reflective int-to-char method into a new
        // array, so charTable keeps its encoded form.
        if (table != null) {
          int guardTable = decodeCounter + 49;
          decodeToggle = guardTable % 128;
          int count;
          char[] decodedTable;
          int k;
          if (guardTable % 2 == 0) {
            count = table.length;
            decodedTable = new char[count];
            k = 1;
          } else {
            count = table.length;
            decodedTable = new char[count];
            k = 0;
          }
          for (; k < count; k++) {
            char encoded = table[k];
            char decoded;
            try {
              Object[] args = {(int) encoded};
              Object method = ReflectionCache.cache.get(1371610146);
              if (method == null) {
                Class owner = (Class) ReflectionCache.loadClass((char) (31181
                    - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 44,
                    (KeyEvent.getMaxKeyCode() >> 16) + 2118);
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeName(first, second, (byte) second, name);
                method = owner.getMethod((String) name[0], int.class);
                ReflectionCache.cache.put(1371610146, method);
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable caught) {
              error = caught;
              break failure;
            }
            decodedTable[k] = decoded;
          }
          table = decodedTable;
        }
        // gridSize is the grid's width; grid index r * gridSize + c holds row r, column c.
        char width = gridSeed;
        char gridSize;
        try {
          Object[] args = {(int) width};
          Object method = ReflectionCache.cache.get(1371610146);
          if (method == null) {
            char classKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31181);
            float minVolume = AudioTrack.getMinVolume();
            Class owner = (Class) ReflectionCache.loadClass(classKey,
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 44,
                2118 - ExpandableListView.getPackedPositionGroup(0L));
            byte first = (byte) 0;
            byte second = (byte) first;
            Object[] name = new Object[1];
            decodeName(first, second, (byte) second, name);
            method = owner.getMethod((String) name[0], int.class);
            ReflectionCache.cache.put(1371610146, method);
          }
          gridSize = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable caught) {
          error = caught;
          break failure;
        }
        // With an odd length the last char has no partner, so it is only shifted down by shift and
        // the pair loop stops before it.
        char[] out = new char[length];
        int pairs;
        if (length % 2 != 0) {
          pairs = length - 1;
          out[pairs] = (char) (input[pairs] - shift);
        } else {
          pairs = length;
        }
        if (pairs > 1) {
          int guardPairs = decodeCounter + 63;
          decodeToggle = guardPairs % 128;
          if (guardPairs % 2 == 0) {
            state.index = 1;
          } else {
            state.index = 0;
          }
          while (state.index < pairs) {
            int guardStep = decodeCounter + 121;
            decodeToggle = guardStep % 128;
            pair: {
              if (guardStep % 2 == 0) {
                state.first = input[state.index];
                state.second = input[state.index];
                // Equal chars in a pair skip the grid lookup and are shifted down by shift one at
                // a time.
                if (state.first == state.second) {
                  out[state.index] = (char) (state.first - shift);
                  out[state.index + 1] = (char) (state.second - shift);
                  break pair;
                }
              } else {
                state.first = input[state.index];
                state.second = input[state.index + 1];
                if (state.first == state.second) {
                  out[state.index] = (char) (state.first - shift);
                  out[state.index + 1] = (char) (state.second - shift);
                  break pair;
                }
              }
              int cell;
              try {
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) gridSize;
                args[10] = state;
                args[9] = state;
                args[8] = (int) gridSize;
                args[7] = state;
                args[6] = state;
                args[5] = (int) gridSize;
                args[4] = state;
                args[3] = state;
                args[2] = (int) gridSize;
                args[1] = state;
                args[0] = state;
                Object method = ReflectionCache.cache.get(473933083);
                if (method == null) {
                  char classKey = (char) (KeyEvent.normalizeMetaState(0) + 42136);
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  Class owner = (Class) ReflectionCache.loadClass(classKey,
                      34 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                      1954 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                  byte first = (byte) 1;
                  byte second = (byte) (first - 1);
                  Object[] name = new Object[1];
                  decodeName(first, second, (byte) second, name);
                  method = owner.getMethod((String) name[0], Object.class, Object.class, int.class,
                      Object.class, Object.class, int.class, Object.class, Object.class,
                      int.class, Object.class, Object.class, int.class, Object.class);
                  ReflectionCache.cache.put(473933083, method);
                }
                // The reflective call fills the pair's rows and columns into state and returns a
                // value that is compared with secondColumn to choose among the three cases.
                cell = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable caught) {
                error = caught;
                break failure;
              }
              // Same-column case: the first char's grid index comes from a reflective call, and
              // the second is computed from its row and column.
              if (cell == state.secondColumn) {
                int guardCell = decodeToggle + 95;
                decodeCounter = guardCell % 128;
                int parityCell = guardCell % 2;
                int firstIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) gridSize;
                  args[8] = state;
                  args[7] = (int) gridSize;
                  args[6] = (int) gridSize;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) gridSize;
                  args[2] = (int) gridSize;
                  args[1] = state;
                  args[0] = state;
                  Object method = ReflectionCache.cache.get(1379583643);
                  if (method == null) {
                    Class owner = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                        '0', 0) + 1), 37 - KeyEvent.keyCodeFromString(""),
                        3422 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                    byte first = (byte) nameTable.length;
                    byte second = (byte) (first - 4);
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) second, name);
                    method = owner.getMethod((String) name[0], Object.class, Object.class,
                        int.class, int.class, Object.class, Object.class, int.class, int.class,
                        Object.class, int.class, Object.class);
                    ReflectionCache.cache.put(1379583643, method);
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                  error = caught;
                  break failure;
                }
                // Example: with gridSize 5, row 2 and column 3 give index 2 * 5 + 3 = 13.
                int secondIndex = state.secondRow * gridSize + state.secondColumn;
                out[state.index] = table[firstIndex];
                out[state.index + 1] = table[secondIndex];
              } else if (state.firstRow == state.secondRow) {
                // Adding gridSize before subtracting 1 keeps the value non-negative: with gridSize
                // 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                int firstIndex = state.firstRow * gridSize + state.firstColumn;
                int secondIndex = state.secondRow * gridSize + state.secondColumn;
                out[state.index] = table[firstIndex];
                out[state.index + 1] = table[secondIndex];
              } else {
                int firstIndex = state.firstRow * gridSize + state.secondColumn;
                int secondIndex = state.secondRow * gridSize + state.firstColumn;
                out[state.index] = table[firstIndex];
                out[state.index + 1] = table[secondIndex];
              }
            }
            state.index += 2;
          }
        }
        // Every output char, including an unpaired last one, passes through this XOR step before
        // the String is built.
        int position = 0;
        while (position < length) {
          int guardMask = decodeToggle + 29;
          decodeCounter = guardMask % 128;
          if (guardMask % 2 != 0) {
            out[position] ^= 0x4049;
            position += 36;
            continue;
          }
          out[position] ^= 0x359a;
          position++;
        }
        result[0] = new String(out);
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
  public final Single<List<DocumentScanEntity>> getFilesForDeletion() {
    TextUtils.indexOf("", '0');
    View.MeasureSpec.makeMeasureSpec(0, 0);
    Drawable.resolveOpacity(0, 0);
    ViewConfiguration.getZoomControlsTimeout();
    View.MeasureSpec.getMode(0);
    int length = View.MeasureSpec.getSize(0) + 26;
    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int offset = 1118143149 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
    short adjust = (short) ExpandableListView.getPackedPositionType(0L);
    int seed = -802286706 - MotionEvent.axisFromString("");
    byte mask = (byte) (View.resolveSize(0, 0) - 20);
    Object[] result = new Object[1];
    decryptQuery(length, offset, adjust, seed, mask, result);
    final String _sql = ((String) result[0]).intern();
    // The 0 means the statement binds no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle runs call when the Single is subscribed; an empty result still gives an
    // empty list, since call never returns null.
    Single<List<DocumentScanEntity>> single = RxRoom.createSingle(new Callable<List<DocumentScanEntity>>() {
      private static byte[] listNames = null;
      private static int listNameSeed = 0;
      private static int listCounter;
      private static int listToggle;
      private static int listEven;
      private static int listOdd;
      private static long listKey;

      static {
        initTables();
        listCounter = 0;
        listToggle = 1;
        listEven = 0;
        listOdd = 1;
        listKey = -2790160032372459576L;
      }

      // Decodes an encrypted string; the result is stored in result[0].
      private static void decryptString(String data, int seed, Object[] result) {
        char[] input = (char[]) (data != null ? data.toCharArray() : data);
        LongCipher state = new LongCipher();
        state.seed = seed;
        int count = input.length;
        // Holds the intermediate values between the passes; it has the same length as the input,
        // so output length equals input length.
        long[] mixed = new long[count];
        state.index = 0;
        Throwable error;
        while (true) {
          // The second pass starts once the first has covered every input char, with state.index
          // reset to 0.
          if (state.index >= input.length) {
            char[] out = new char[count];
            state.index = 0;
            while (true) {
              if (state.index >= input.length) {
                result[0] = new String(out);
                return;
              }
              int guard = listToggle + 73;
              listCounter = guard % 128;
              if (guard % 2 != 0) {
                out[state.index] = (char) (int) mixed[state.index];
                try {
                  Object[] args = {state, state};
                  Object method = ReflectionCache.cache.get(-1274062438);
                  if (method == null) {
                    Class owner = (Class) ReflectionCache.loadClass((char) (TextUtils.getTrimmedLength("")
                        + 59077), TextUtils.getTrimmedLength("") + 79,
                        Color.rgb(0, 0, 0) + 16778572);
                    byte first = (byte) -1;
                    byte second = (byte) (first + 1);
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) second, name);
                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.cache.put(-1274062438, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                  error = caught;
                  break;
                }
                int trap = 62 / 0;
                continue;
              }
              out[state.index] = (char) (int) mixed[state.index];
              try {
                Object[] args = {state, state};
                Object method = ReflectionCache.cache.get(-1274062438);
                if (method == null) {
                  float complexToFloat = TypedValue.complexToFloat(0);
                  char classKey = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                      + 59077);
                  int classLength = 78 - TextUtils.indexOf("", '0');
                  float minVolume = AudioTrack.getMinVolume();
                  Class owner = (Class) ReflectionCache.loadClass(classKey,
                      classLength, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1356);
                  byte first = (byte) -1;
                  byte second = (byte) (first + 1);
                  Object[] name = new Object[1];
                  decodeName(first, second, (byte) second, name);
                  method = owner.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.cache.put(-1274062438, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable caught) {
                error = caught;
                break;
              }
            }
            break;
          }
          int guard = listToggle + 41;
          listCounter = guard % 128;
          if (guard % 2 != 0) {
            int position = state.index;
            char current = input[state.index];
            long value;
            try {
              Object[] args = new Object[3];
              args[2] = state;
              args[1] = state;
              args[0] = (int) current;
              Object method = ReflectionCache.cache.get(-1904888598);
              if (method == null) {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                char classKey = (char) (17618
                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                int classLength = 33 - TextUtils.getOffsetBefore("", 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Class owner = (Class) ReflectionCache.loadClass(classKey,
                    classLength, 3460 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                byte first = (byte) -1;
                byte second = (byte) (first + 1);
                Object[] name = new Object[1];
                decodeName(first, second, (byte) (second + 1), name);
                method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                ReflectionCache.cache.put(-1904888598, method);
              }
              value = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable caught) {
              error = caught;
              break;
            }
            // Which of the two combinations with listKey is used for a char depends on the parity
            // of the guard counter at that step.
            mixed[position] = value / (listKey % 7757434412795619114L);
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.cache.get(-1274062438);
              if (method == null) {
                Class owner = (Class) ReflectionCache.loadClass((char) ((android.os.Process.myTid()
                    >> 22) + 59077), (ViewConfiguration.getTouchSlop() >> 8) + 79,
                    1356 - TextUtils.getOffsetBefore("", 0));
                byte first = (byte) -1;
                byte second = (byte) (first + 1);
                Object[] name = new Object[1];
                decodeName(first, second, (byte) second, name);
                method = owner.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.cache.put(-1274062438, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable caught) {
              error = caught;
            }
          } else {
            int position = state.index;
            char current = input[state.index];
            long value;
            try {
              Object[] args = new Object[3];
              args[2] = state;
              args[1] = state;
              args[0] = (int) current;
              Object method = ReflectionCache.cache.get(-1904888598);
              if (method == null) {
                Class owner = (Class) ReflectionCache.loadClass((char) (17617
                    - TextUtils.getOffsetBefore("", 0)),
                    33 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    Drawable.resolveOpacity(0, 0) + 3459);
                byte first = (byte) -1;
                byte second = (byte) (first + 1);
                Object[] name = new Object[1];
                decodeName(first, second, (byte) (second + 1), name);
                method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                ReflectionCache.cache.put(-1904888598, method);
              }
              value = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable caught) {
              error = caught;
              break;
            }
            mixed[position] = value ^ (listKey ^ 0x6ba7f17f6f12e72aL);
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.cache.get(-1274062438);
              if (method == null) {
                Class owner = (Class) ReflectionCache.loadClass((char) (59077
                    - View.MeasureSpec.getMode(0)),
                    79 - (ViewConfiguration.getScrollBarSize() >> 8),
                    1356 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                byte first = (byte) -1;
                byte second = (byte) (first + 1);
                Object[] name = new Object[1];
                decodeName(first, second, (byte) second, name);
                method = owner.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.cache.put(-1274062438, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable caught) {
              error = caught;
            }
          }
          break;
        }
        Throwable cause = error.getCause();
        if (cause != null) {
          throw DocumentScanDao_Impl.rethrow(cause);
        }
        throw DocumentScanDao_Impl.rethrow(error);
      }

      @Override
      public List<DocumentScanEntity> call() throws Exception {
        int guard = listEven + 69;
        listOdd = guard % 128;
        if (guard % 2 == 0) {
          readEntities();
          throw null;
        }
        List<DocumentScanEntity> _result = readEntities();
        int guardNext = listOdd + 5;
        listEven = guardNext % 128;
        if (guardNext % 2 != 0) {
          ((Object) null).hashCode();
          throw null;
        }
        return _result;
      }

      // Reads every row; each becomes a new entity in cursor order.
      private List<DocumentScanEntity> readEntities() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          Object[] idColumn = new Object[1];
          decryptString("", 22877 - View.MeasureSpec.getSize(0), idColumn);
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) idColumn[0]).intern());
          Object[] folderIdColumn = new Object[1];
          decryptString("", Gravity.getAbsoluteGravity(0, 0) + 28579, folderIdColumn);
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) folderIdColumn[0]).intern());
          float distance = PointF.length(0.0F, 0.0F);
          Object[] typeColumn = new Object[1];
          decryptString("", (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 27329, typeColumn);
          final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) typeColumn[0]).intern());
          float minVolume = AudioTrack.getMinVolume();
          Object[] pathColumn = new Object[1];
          decryptString("", 12149 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), pathColumn);
          final int _cursorIndexOfDocumentPath = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) pathColumn[0]).intern());
          long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
          Object[] frontColumn = new Object[1];
          decryptString("", (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 13670, frontColumn);
          final int _cursorIndexOfIsFrontScanSuccessful = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) frontColumn[0]).intern());
          Object[] backColumn = new Object[1];
          decryptString("", View.MeasureSpec.getMode(0) + 36373, backColumn);
          final int _cursorIndexOfIsBackScanSuccessful = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) backColumn[0]).intern());
          // Sizing the list with getCount avoids regrowth while rows are added.
          final List<DocumentScanEntity> _result = new ArrayList<DocumentScanEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so the first call moves to row 0 and an empty
          // cursor gives no iterations.
          while(_cursor.moveToNext()) {
            final DocumentScanEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              int guard = listOdd + 99;
              listEven = guard % 128;
              if (guard % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
              }
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getString(_cursorIndexOfFolderId);
            }
            final DocumentType _tmpDocumentType;
            _tmpDocumentType = com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao_Impl.documentTypeOf(_cursor.getString(_cursorIndexOfDocumentType));
            final String _tmpDocumentPath;
            if (_cursor.isNull(_cursorIndexOfDocumentPath)) {
              int guard = listEven + 23;
              listOdd = guard % 128;
              if (guard % 2 == 0) {
                throw null;
              }
              _tmpDocumentPath = null;
            } else {
              _tmpDocumentPath = _cursor.getString(_cursorIndexOfDocumentPath);
            }
            final boolean _tmpIsFrontScanSuccessful;
            final int _tmp;
            // As in the single-row read, any non-zero integer counts as true.
            _tmp = _cursor.getInt(_cursorIndexOfIsFrontScanSuccessful);
            _tmpIsFrontScanSuccessful = _tmp != 0;
            final boolean _tmpIsBackScanSuccessful;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBackScanSuccessful);
            _tmpIsBackScanSuccessful = _tmp_1 != 0;
            _item = new DocumentScanEntity(_tmpId,_tmpFolderId,_tmpDocumentType,_tmpDocumentPath,_tmpIsFrontScanSuccessful,_tmpIsBackScanSuccessful);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        int guard = listOdd + 39;
        listEven = guard % 128;
        if (guard % 2 != 0) {
          _statement.release();
          throw null;
        }
        _statement.release();
      }

      // Decodes a reflective method name from the name table.
      private static void decodeName(short offset, short length, int base, Object[] result) {
        int value = 119 - base;
        int position = offset + 4;
        int size = length * 2 + 1;
        byte[] table = listNames;
        byte[] out = new byte[size];
        int index;
        if (table == null) {
          value = size + -position;
          index = 0;
        } else {
          index = 0;
        }
        while (true) {
          int next = index + 1;
          position++;
          out[index] = (byte) value;
          if (next == size) {
            result[0] = new String(out, 0);
            return;
          }
          value += -table[position];
          index = next;
        }
      }

      static void initTables() {
        listNames = new byte[]{};
        listNameSeed = 30;
      }
    });
    int guard = flowEven + 17;
    flowOdd = guard % 128;
    int parity = guard % 2;
    return single;
  }

  /**
   * An empty list: this DAO uses no Room type converters, since DocumentType goes through
   * resolveTypeName and documentTypeOf.
   */
  public static List<Class<?>> getRequiredConverters() {
    int guard = flowOdd + 41;
    flowEven = guard % 128;
    if (guard % 2 != 0) {
      Collections.emptyList();
      ((Object) null).hashCode();
      throw null;
    }
    List<Class<?>> list = Collections.emptyList();
    int guardNext = flowOdd + 109;
    flowEven = guardNext % 128;
    int parity = guardNext % 2;
    return list;
  }

  /**
   * Turns a DocumentType into its stored string by decoding that constant's text with decryptQuery
   * or decryptString; writes store this result, and documentTypeOf maps it back.
   */
  private static Object resolveTypeName(Object[] args) {
    DocumentType documentType = (DocumentType) args[0];
    int guard = flowOdd + 27;
    flowEven = guard % 128;
    if (guard % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    // Needed before the switch, because switching on a null enum throws NullPointerException.
    if (documentType == null) {
      return null;
    }
    // Each case has its own decoder inputs; the stored strings are what documentTypeOf checks
    // against, so the two methods must change together.
    switch (documentType) {
      case NONE: {
        int length = TextUtils.indexOf("", "", 0, 0) - 47;
        int offset = 1118143225 - TextUtils.getOffsetBefore("", 0);
        short adjust = (short) (TextUtils.indexOf("", '0') + 1);
        int seed = (ViewConfiguration.getPressedStateDuration() >> 16) - 802286710;
        byte mask = (byte) (33 - View.MeasureSpec.getMode(0));
        Object[] result = new Object[1];
        decryptQuery(length, offset, adjust, seed, mask, result);
        return ((String) result[0]).intern();
      }
      case FRONT_ID: {
        int length = -43 - (ViewConfiguration.getScrollBarSize() >> 8);
        int offset = 1118143228 - (android.os.Process.myPid() >> 22);
        short adjust = (short) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int seed = -802286718 + (ViewConfiguration.getTouchSlop() >> 8);
        byte mask = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) - 94);
        Object[] result = new Object[1];
        decryptQuery(length, offset, adjust, seed, mask, result);
        return ((String) result[0]).intern();
      }
      case BACK_ID: {
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 45;
        int offset = 1118143235 - (ViewConfiguration.getLongPressTimeout() >> 16);
        short adjust = (short) TextUtils.indexOf("", "", 0);
        int seed = View.getDefaultSize(0, 0) - 802286722;
        byte mask = (byte) (-10 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        Object[] result = new Object[1];
        decryptQuery(length, offset, adjust, seed, mask, result);
        return ((String) result[0]).intern();
      }
      case ADDRESS_STATEMENT: {
        byte shift = (byte) (19 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int length = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 17;
        Object[] result = new Object[1];
        decryptString(shift, "", length, result);
        return ((String) result[0]).intern();
      }
      case PAYMENT_PROOF: {
        byte shift = (byte) (93 - (ViewConfiguration.getScrollBarSize() >> 8));
        int length = 13 - View.resolveSizeAndState(0, 0, 0);
        Object[] result = new Object[1];
        decryptString(shift, "", length, result);
        return ((String) result[0]).intern();
      }
      case MEDICAL_DOC: {
        int length = TextUtils.lastIndexOf("", '0', 0) - 39;
        int offset = 1118143241 + (ViewConfiguration.getEdgeSlop() >> 16);
        short adjust = (short) KeyEvent.normalizeMetaState(0);
        int seed = -802286711 - (ViewConfiguration.getEdgeSlop() >> 16);
        byte mask = (byte) (Color.green(0) - 86);
        Object[] result = new Object[1];
        decryptQuery(length, offset, adjust, seed, mask, result);
        return ((String) result[0]).intern();
      }
      case OTHER_DOCUMENT_1: {
        byte shift = (byte) (82 - (ViewConfiguration.getTouchSlop() >> 8));
        int length = (android.os.Process.myPid() >> 22) + 16;
        Object[] result = new Object[1];
        decryptString(shift, "", length, result);
        return ((String) result[0]).intern();
      }
      case OTHER_DOCUMENT_2: {
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int length = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) - 35;
        int offset = ExpandableListView.getPackedPositionGroup(0L) + 1118143251;
        short adjust = (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int seed = -802286709 - TextUtils.indexOf("", "", 0, 0);
        byte mask = (byte) (-1 - ExpandableListView.getPackedPositionChild(0L));
        Object[] result = new Object[1];
        decryptQuery(length, offset, adjust, seed, mask, result);
        return ((String) result[0]).intern();
      }
      case OTHER_DOCUMENT_3: {
        byte shift = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 70);
        int length = TextUtils.indexOf("", '0', 0) + 17;
        Object[] result = new Object[1];
        decryptString(shift, "", length, result);
        String name = ((String) result[0]).intern();
        int guardName = flowOdd + 111;
        flowEven = guardName % 128;
        int parityName = guardName % 2;
        return name;
      }
      case PASSPORT: {
        float distance = PointF.length(0.0F, 0.0F);
        int length = (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) - 43;
        int offset = View.getDefaultSize(0, 0) + 1118143266;
        short adjust = (short) ExpandableListView.getPackedPositionType(0L);
        int seed = -802286708 - ExpandableListView.getPackedPositionType(0L);
        byte mask = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 85);
        Object[] result = new Object[1];
        decryptQuery(length, offset, adjust, seed, mask, result);
        return ((String) result[0]).intern();
      }
      // A constant with no case here makes the method throw IllegalArgumentException with a
      // decoded message followed by the constant.
      default: {
        StringBuilder builder = new StringBuilder();
        byte shift = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 73);
        int length = 50 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] result = new Object[1];
        decryptString(shift, "", length, result);
        String message = builder.append(((String) result[0]).intern()).append(documentType).toString();
        throw new IllegalArgumentException(message);
      }
    }
  }

  /**
   * Maps a stored string back to a DocumentType: null gives null, a recognised string gives its
   * constant, and anything else throws IllegalArgumentException.
   */
  static DocumentType documentTypeOf(final String documentType) {
    int guard = flowOdd + 117;
    flowEven = guard % 128;
    int parity = guard % 2;
    if (documentType == null) {
      return null;
    }
    // The hash only narrows the choice; each case still decodes its expected string and compares
    // with equals, so a different string that shares a hash falls to match -1 and the error.
    int hashCode = documentType.hashCode();
    // 8 stands for OTHER_DOCUMENT_3, and one case below relies on it by breaking on a match
    // without assigning.
    int match = 8;
    switch (hashCode) {
      case -1949300036: {
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        byte shift = (byte) (83 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 16;
        Object[] result = new Object[1];
        decryptString(shift, "", length, result);
        if (documentType.equals(((String) result[0]).intern())) {
          int guardMatch = flowOdd + 77;
          flowEven = guardMatch % 128;
          match = guardMatch % 2 != 0 ? 126 : 6;
          break;
        }
        match = -1;
        break;
      }
      case -1949300035: {
        int length = -35 - Gravity.getAbsoluteGravity(0, 0);
        float distance = PointF.length(0.0F, 0.0F);
        int offset = (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 1118143251;
        short adjust = (short) TextUtils.getCapsMode("", 0, 0);
        int seed = -802286709 - View.MeasureSpec.getSize(0);
        byte mask = (byte) KeyEvent.getDeadChar(0, 0);
        Object[] result = new Object[1];
        decryptQuery(length, offset, adjust, seed, mask, result);
        if (documentType.equals(((String) result[0]).intern())) {
          match = 7;
          break;
        }
        match = -1;
        break;
      }
      case -1949300034: {
        byte shift = (byte) (70 - View.MeasureSpec.getSize(0));
        int length = 16 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] result = new Object[1];
        decryptString(shift, "", length, result);
        // On a match this case leaves match at its starting 8, so the string maps to
        // OTHER_DOCUMENT_3.
        if (documentType.equals(((String) result[0]).intern())) {
          break;
        }
        match = -1;
        break;
      }
      case -460136687: {
        int length = android.os.Process.getGidForName("") - 42;
        int offset = 1118143228 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        short adjust = (short) KeyEvent.normalizeMetaState(0);
        int seed = -802286718 - Color.green(0);
        byte mask = (byte) (-94 - KeyEvent.normalizeMetaState(0));
        Object[] result = new Object[1];
        decryptQuery(length, offset, adjust, seed, mask, result);
        if (documentType.equals(((String) result[0]).intern())) {
          match = 1;
          break;
        }
        match = -1;
        break;
      }
      case -310362550: {
        int length = -40 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int offset = 1118143241 - Color.green(0);
        short adjust = (short) View.MeasureSpec.getMode(0);
        int seed = (ViewConfiguration.getLongPressTimeout() >> 16) - 802286711;
        byte mask = (byte) (-86 - View.MeasureSpec.makeMeasureSpec(0, 0));
        Object[] result = new Object[1];
        decryptQuery(length, offset, adjust, seed, mask, result);
        if (documentType.equals(((String) result[0]).intern())) {
          int guardMatch = flowOdd + 111;
          flowEven = guardMatch % 128;
          int parityMatch = guardMatch % 2;
          match = 5;
          break;
        }
        match = -1;
        break;
      }
      case 2402104: {
        int length = (KeyEvent.getMaxKeyCode() >> 16) - 47;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int offset = 1118143225 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        short adjust = (short) (ViewConfiguration.getTouchSlop() >> 8);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int seed = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 802286711;
        byte mask = (byte) (32 - TextUtils.lastIndexOf("", '0', 0, 0));
        Object[] result = new Object[1];
        decryptQuery(length, offset, adjust, seed, mask, result);
        if (documentType.equals(((String) result[0]).intern())) {
          match = 0;
          break;
        }
        match = -1;
        break;
      }
      case 370799475: {
        int length = -45 - TextUtils.lastIndexOf("", '0', 0, 0);
        int offset = 1118143234 - TextUtils.lastIndexOf("", '0', 0, 0);
        short adjust = (short) (android.os.Process.myPid() >> 22);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int seed = -802286721 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        byte mask = (byte) (-10 - View.MeasureSpec.getMode(0));
        Object[] result = new Object[1];
        decryptQuery(length, offset, adjust, seed, mask, result);
        if (documentType.equals(((String) result[0]).intern())) {
          match = 2;
          break;
        }
        match = -1;
        break;
      }
      case 1508470155: {
        byte shift = (byte) (TextUtils.getTrimmedLength("") + 93);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int length = 14 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decryptString(shift, "", length, result);
        if (documentType.equals(((String) result[0]).intern())) {
          match = 4;
          break;
        }
        match = -1;
        break;
      }
      case 1999404050: {
        int length = TextUtils.indexOf("", '0', 0, 0) - 42;
        int offset = TextUtils.indexOf("", '0', 0) + 1118143267;
        short adjust = (short) (ViewConfiguration.getScrollBarSize() >> 8);
        int seed = View.resolveSize(0, 0) - 802286708;
        byte mask = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 85);
        Object[] result = new Object[1];
        decryptQuery(length, offset, adjust, seed, mask, result);
        if (documentType.equals(((String) result[0]).intern())) {
          match = 9;
          break;
        }
        match = -1;
        break;
      }
      case 2085790372: {
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        byte shift = (byte) (20 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        int length = 16 - TextUtils.indexOf("", '0', 0);
        Object[] result = new Object[1];
        decryptString(shift, "", length, result);
        if (documentType.equals(((String) result[0]).intern())) {
          match = 3;
          break;
        }
        match = -1;
        break;
      }
      // A hash outside the listed cases cannot match any known name, so it goes straight to the
      // error path.
      default:
        match = -1;
        break;
    }
    // Separating the match index from the string comparison keeps one return point for each
    // constant.
    switch (match) {
      case 0: {
        return DocumentType.NONE;
      }
      case 1: {
        DocumentType type = DocumentType.FRONT_ID;
        int guardFront = flowEven + 109;
        flowOdd = guardFront % 128;
        int parityFront = guardFront % 2;
        return type;
      }
      case 2: {
        return DocumentType.BACK_ID;
      }
      case 3: {
        return DocumentType.ADDRESS_STATEMENT;
      }
      case 4: {
        return DocumentType.PAYMENT_PROOF;
      }
      case 5: {
        return DocumentType.MEDICAL_DOC;
      }
      case 6: {
        return DocumentType.OTHER_DOCUMENT_1;
      }
      case 7: {
        return DocumentType.OTHER_DOCUMENT_2;
      }
      case 8: {
        return DocumentType.OTHER_DOCUMENT_3;
      }
      case 9: {
        return DocumentType.PASSPORT;
      }
      // Unknown strings get a decoded message followed by the input string itself.
      default: {
        StringBuilder builder = new StringBuilder();
        byte shift = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 70);
        int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 44;
        Object[] result = new Object[1];
        decryptString(shift, "", length, result);
        String message = builder.append(((String) result[0]).intern()).append(documentType).toString();
        throw new IllegalArgumentException(message);
      }
    }
  }

  /**
   * Goes through dispatch, which ignores its three int arguments, so this returns the same as
   * resolveTypeName for the given type.
   */
  static String typeName(final DocumentType documentType) {
    return (String) dispatch(new Object[]{documentType}, -442419397, 442419397, (int) System.currentTimeMillis());
  }

  // Decodes a reflective method name from the name table.
  private static void decodeName(short base, short length, int offset, Object[] result) {
    int position = offset * 3 + 4;
    int last = length * 2;
    int value = 121 - base;
    byte[] table = nameTable;
    byte[] out = new byte[last + 1];
    int index;
    if (table == null) {
      position++;
      value += -last;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      out[index] = (byte) value;
      int next = index + 1;
      if (index == last) {
        result[0] = new String(out, 0);
        return;
      }
      byte delta = table[position];
      position++;
      value += -delta;
      index = next;
    }
  }

  /**
   * Run by the static block before its other assignments, so the decoders see this table and seed.
   */
  static void initTables() {
    nameTable = new byte[]{};
    nameSeed = 14;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so no runtime check occurs and the throwable
    // propagates as it is; the RuntimeException return type only lets callers write throw
    // rethrow(x), which tells the compiler the path ends.
    throw (T) thrown;
  }
}
