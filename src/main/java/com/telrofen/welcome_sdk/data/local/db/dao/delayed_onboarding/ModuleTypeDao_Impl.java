/*
 * Implements a Room data-access object for ModuleTypeEntity rows. insertAll writes any number of
 * entities inside one database transaction through an anonymous insertion adapter, and
 * getModuleTypeName runs a one-parameter query and hands back the first column of the first row as
 * a Maybe. The SQL text for both the insert statement and the lookup query is built at runtime by
 * private decoder routines. These routines transform stored character data and call helper methods
 * looked up by reflection, keeping the Method objects in ReflectionCache.methodCache. Static key
 * arrays are filled in static initializers before any decoding runs, and several static int
 * counters are shared by all instances and threads.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CharDecoderState;
import com.telrofen.welcome_sdk.KeyedCharDecoder;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity;

import io.reactivex.Maybe;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ModuleTypeDao_Impl implements ModuleTypeDao {
    /**
     * Byte table read by buildMethodName to extend method names one byte at a time; it is assigned
     * by initKeys, which the static block runs first.
     */
    private static byte[] keyBytes = null;
    private static int keySeed = 0;
    /**
     * decodeFlowState, decodeFlowSeed, flowState and flowSeed are each reassigned as another
     * counter plus a small constant, taken modulo 128. They start at 0 or 1, so they stay in
     * 0..127. They are plain statics with no synchronization, so concurrent callers interleave
     * updates.
     */
    private static int decodeFlowState;
    private static int decodeFlowSeed;
    private static int flowState;
    private static int flowSeed;
    /**
     * Long key used twice in decodeWithKey: XORed with a fixed constant to seed
     * KeyedCharDecoder.decode, and passed unchanged as the third argument of the per-character
     * helper.
     */
    private static long decodeKey;
    /**
     * Package-private so the anonymous Callable in getModuleTypeName can reach the database
     * through its captured dao reference.
     */
    final RoomDatabase __db;
    /**
     * Created once in the constructor and reused by every insertAll call; Room compiles its SQL
     * from createQuery and calls bind once per entity.
     */
    private final EntityInsertionAdapter<ModuleTypeEntity> __insertionAdapterOfModuleTypeEntity;

    static {
        // Must run before any decoding, because buildMethodName indexes keyBytes; placing it first
        // in the static block guarantees that ordering.
        initKeys();
        decodeFlowState = 0;
        decodeFlowSeed = 1;
        flowState = 0;
        flowSeed = 1;
        decodeKey = 5865536675534663874L;
    }

    public ModuleTypeDao_Impl(RoomDatabase database) {
        this.__db = database;
        ModuleTypeDao_Impl dao = this;
        // Anonymous adapter with its own key table and counters, separate from the outer class, so
        // its decoding does not disturb the outer counters.
        this.__insertionAdapterOfModuleTypeEntity = new EntityInsertionAdapter(database) {
            private static byte[] adapterKeyBytes = null;
            private static int adapterKeySeed = 0;
            private static int adapterDecodeState;
            private static int adapterDecodeSeed;
            private static int adapterFlowState;
            private static int adapterFlowSeed;
            // Passed as the second int argument of the per-character helper in decodeShifted,
            // alongside each shifted character.
            private static int charKey;

            static {
                initAdapterKeys();
                adapterDecodeState = 0;
                adapterDecodeSeed = 1;
                adapterFlowState = 0;
                adapterFlowSeed = 1;
                charKey = -1981027646;
            }

            // Room calls this once per entity during insert. The cast means passing any object
            // that is not a ModuleTypeEntity fails with ClassCastException before anything is
            // bound.
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                int step = adapterFlowSeed + 73;
                adapterFlowState = step % 128;
                int parity = step % 2;
                bindEntity(statement, (ModuleTypeEntity) entity);
                int nextStep = adapterFlowSeed + 69;
                adapterFlowState = nextStep % 128;
                if (nextStep % 2 != 0) {
                    int trap = 46 / 0;
                }
            }

            // Produces the insert SQL that Room compiles into a reusable statement. The offset,
            // length and shift arguments are computed from platform calls at runtime. For example,
            // the length is 64 minus the sign of the zoom-controls timeout.
            @Override
            public String createQuery() {
                int step = adapterFlowState + 113;
                adapterFlowSeed = step % 128;
                int parity = step % 2;
                int offset = 264 - View.resolveSizeAndState(0, 0, 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int length = 64 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                int shift = TextUtils.lastIndexOf("", '0') + 4;
                Object[] result;
                Object[] resultHolder = result = new Object[1];
                decodeShifted(offset, "",
                        length, false, shift, result);
                // Interning returns the canonical String instance, so repeated createQuery calls
                // hand Room the same object for equal SQL text.
                String query = ((String) resultHolder[0]).intern();
                int nextStep = adapterFlowSeed + 117;
                adapterFlowState = nextStep % 128;
                if (nextStep % 2 != 0) {
                    int trap = 48 / 0;
                }
                return query;
            }

            // Binds the entity's name as the statement's single parameter. SQLite parameters are
            // 1-based, so index 1 is the first placeholder, and a null name is written as SQL NULL
            // rather than failing in bindString.
            private static void bindEntity(SupportSQLiteStatement statement, ModuleTypeEntity entity) {
                int step = adapterFlowSeed + 81;
                adapterFlowState = step % 128;
                int parity = step % 2;
                if (entity.getName() == null) {
                    int nullStep = adapterFlowState + 109;
                    adapterFlowSeed = nullStep % 128;
                    if (nullStep % 2 == 0) {
                        statement.bindNull(0);
                    } else {
                        statement.bindNull(1);
                    }
                    int nextStep = adapterFlowState + 35;
                    adapterFlowSeed = nextStep % 128;
                    if (nextStep % 2 == 0) {
                        throw null;
                    }
                    return;
                }
                // Reached only when getName() returned non-null; getName() is called a second time
                // here.
                statement.bindString(1, entity.getName());
            }

            // Decodes an offset-encoded string, then optionally rotates and reverses it.
            private static void decodeShifted(int offset, String encoded, int length, boolean reverse, int shift, Object[] result) {
                // Any Throwable, checked or not, is passed to rethrow, which throws it unchanged
                // without wrapping it in a RuntimeException.
                try {
                    Object chars;
                    if (encoded != null) {
                        int step = adapterDecodeSeed + 49;
                        adapterDecodeState = step % 128;
                        if (step % 2 != 0) {
                            encoded.toCharArray();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        chars = encoded.toCharArray();
                    } else {
                        chars = encoded;
                    }
                    // When encoded is null, source is null and the first source[state.index] read
                    // throws NullPointerException, unless length is 0.
                    char[] source = (char[]) chars;
                    CharDecoderState state = new CharDecoderState();
                    // Output is exactly length characters. Each source character is read by
                    // position, so a source shorter than length ends in
                    // ArrayIndexOutOfBoundsException.
                    char[] decoded = new char[length];
                    state.index = 0;
                    Throwable failure;
                    decoding: while (true) {
                        if (state.index >= length) {
                            // Left rotation by shift. With length 5 and shift 2, "abcde" has "ab"
                            // copied to positions 3..4 and "cde" to 0..2, giving "cdeab". A shift
                            // larger than length makes arraycopy throw.
                            if (shift > 0) {
                                int shiftStep = adapterDecodeState + 33;
                                adapterDecodeSeed = shiftStep % 128;
                                int parity = shiftStep % 2;
                                state.shift = shift;
                                char[] copy = new char[length];
                                System.arraycopy(decoded, 0, copy, 0, length);
                                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
                            }
                            if (reverse) {
                                char[] reversed = new char[length];
                                state.index = 0;
                                while (state.index < length) {
                                    // Fills reversed from the end of decoded. state.index is not
                                    // incremented in this method, so the loop ends only because
                                    // the reflectively invoked helper, given state twice, advances
                                    // it.
                                    reversed[state.index] = decoded[length - state.index - 1];
                                    try {
                                        Object[] args = {state, state};
                                        // The Method is looked up once per process under this
                                        // integer key, then reused; later calls skip class loading
                                        // and getMethod.
                                        Object method = ReflectionCache.methodCache.get(836327731);
                                        if (method == null) {
                                            Class helperClass = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                                    '0') + 1), Color.red(0) + 40, KeyEvent.normalizeMetaState(0) + 1987);
                                            byte first = (byte) 0;
                                            byte second = (byte) first;
                                            Object[] name = new Object[1];
                                            buildAdapterMethodName(first, second, (byte) second, name);
                                            method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                            ReflectionCache.methodCache.put(836327731,
                                                    method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        // Leaves both loops through the outer label, so the
                                        // unwrapping code after the loop handles this failure.
                                        failure = thrown;
                                        break decoding;
                                    }
                                }
                                decoded = reversed;
                            }
                            result[0] = new String(decoded);
                            return;
                        }
                        int step = adapterDecodeState + 101;
                        adapterDecodeSeed = step % 128;
                        int parity = step % 2;
                        state.current = source[state.index];
                        // Adds offset to each source character; the char cast keeps only the low
                        // 16 bits, so sums past 65535 wrap around.
                        decoded[state.index] = (char) (offset + state.current);
                        int index = state.index;
                        char decodedChar = decoded[index];
                        int key = charKey;
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = (int) decodedChar;
                            // Same caching pattern: the helper taking two ints and returning a
                            // Character is resolved once under its own key.
                            Object method = ReflectionCache.methodCache.get(680585460);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                char classKey = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                int classOffset = 80 - android.os.Process.getGidForName("");
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class helperClass = (Class) ReflectionCache.loadClass(classKey,
                                        classOffset, 2682 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                buildAdapterMethodName(first, second, (byte) (second - 1), name);
                                method = helperClass.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(680585460, method);
                            }
                            // The boxed Character result is unboxed into the decoded slot below,
                            // replacing the shifted value with the helper's output.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        decoded[index] = charValue;
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(836327731);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionCache.loadClass((char) (48
                                        - AndroidCharacter.getMirror('0')),
                                        40 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        1987 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                buildAdapterMethodName(first, second, (byte) second, name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(836327731, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Back to the top of the loop; as in the reverse loop, state.index is
                            // advanced only by the invoked helper.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                        break;
                    }
                    // Method.invoke wraps exceptions thrown by the helper in
                    // InvocationTargetException, so the cause is thrown when present to surface
                    // the helper's own exception.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // Builds a reflective method name from the adapter's key bytes.
            private static void buildAdapterMethodName(short first, short second, byte third, Object[] result) {
                // Name bytes start at value 116 - second*3 and grow by successive key bytes
                // starting at index third*3+4. The result has first*3+1 bytes. Called with all
                // zeros, length is 0, so the loop writes one byte of value 116 and returns without
                // reading the key table.
                int index = third * 3 + 4;
                int length = first * 3;
                int value = 116 - second * 3;
                byte[] source = adapterKeyBytes;
                byte[] bytes = new byte[length + 1];
                int position = -1;
                if (source == null) {
                    position = -1;
                    value = length + index++;
                }
                while (true) {
                    position++;
                    bytes[position] = (byte) value;
                    if (position == length) {
                        // The deprecated String(byte[], int hibyte) constructor makes each byte a
                        // char whose high byte is 0, so values 0..255 map directly to chars.
                        result[0] = new String(bytes, 0);
                        return;
                    }
                    // Each following byte is the previous value plus the next key byte, truncated
                    // to 8 bits on store.
                    byte delta = source[index];
                    index++;
                    value = delta + value;
                }
            }

            // Runs from the adapter's static block before any adapter decoding, since
            // buildAdapterMethodName reads this table.
            static void initAdapterKeys() {
                adapterKeyBytes = new byte[]{};
                adapterKeySeed = 243;
            }
        };
    }

    /**
     * Inserts all given entities atomically: either all rows are committed, or the transaction
     * ends without being marked successful and none remain. An empty varargs array still opens and
     * commits an empty transaction.
     */
    @Override
    public final void insertAll(ModuleTypeEntity... entities) {
        int step = flowSeed + 61;
        flowState = step % 128;
        int parity = step % 2;
        // Room throws here if called from a coroutine-suspending transaction context, where
        // blocking transaction calls are not allowed.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfModuleTypeEntity.insert(entities);
            this.__db.setTransactionSuccessful();
        } finally {
            // In finally, so the transaction is closed even when insert throws; without
            // setTransactionSuccessful having run, Room rolls it back.
            this.__db.endTransaction();
        }
        int nextStep = flowState + 117;
        flowSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 40 / 0;
        }
    }

    // Decodes an obfuscated string with the class key and reflective per-char transforms.
    private static void decodeWithKey(String encoded, int offset, Object[] result) {
        // Runs KeyedCharDecoder.decode with the masked key, then transforms each character from
        // position 4 onward. The first four decoded characters act as a mixing block and are
        // dropped from the result. Failures from the reflective helpers are unwrapped and rethrown
        // unchanged.
        try {
            Object chars;
            if (encoded != null) {
                int step = decodeFlowSeed + 93;
                decodeFlowState = step % 128;
                if (step % 2 != 0) {
                    encoded.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                chars = encoded.toCharArray();
            } else {
                chars = encoded;
            }
            char[] source = (char[]) chars;
            KeyedCharDecoder decoder = new KeyedCharDecoder();
            char[] decoded = KeyedCharDecoder.decode(ModuleTypeDao_Impl.decodeKey ^ 0xdaaf585690f7c644L, source,
                    offset);
            decoder.position = 4;
            while (decoder.position < decoded.length) {
                int loopStep = decodeFlowSeed + 77;
                decodeFlowState = loopStep % 128;
                int parity = loopStep % 2;
                // decoder.index is the position relative to the four-character header. For
                // position 9 it is 5, and the character is XORed with decoded[9 % 4] = decoded[1].
                decoder.index = decoder.position - 4;
                int position = decoder.position;
                // The char XOR yields an int, widened to long to match the helper's (long, long,
                // long) signature.
                long mixed = decoded[decoder.position] ^ decoded[decoder.position % 4];
                long index = decoder.index;
                long key = ModuleTypeDao_Impl.decodeKey;
                Throwable failure;
                decodeStep: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = index;
                        args[0] = mixed;
                        // Resolved once and cached under this key; the helper maps (mixed, index,
                        // key) to one Character.
                        Object method = ReflectionCache.methodCache.get(972293972);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                                    '0') + 47055), 78 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    Drawable.resolveOpacity(0, 0) + 723);
                            byte first = (byte) 1;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            buildMethodName(first, second, (byte) second, name);
                            method = helperClass.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectionCache.methodCache.put(972293972, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decodeStep;
                    }
                    // The helper's Character overwrites the slot in place, so later positions
                    // still XOR against the original first four characters, which are never
                    // rewritten.
                    decoded[position] = charValue;
                    try {
                        // decoder.position is not incremented in this method; the loop ends only
                        // because this reflectively invoked helper advances it.
                        Object[] args = {decoder, decoder};
                        Object method = ReflectionCache.methodCache.get(-452156091);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass((char) Gravity.getAbsoluteGravity(0,
                                    0), 35 - ExpandableListView.getPackedPositionType(0L),
                                    2275 - View.MeasureSpec.getSize(0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            buildMethodName(first, second, (byte) second, name);
                            method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-452156091,
                                    method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Same unwrapping as in decodeShifted, so the helper's own exception, not
                // InvocationTargetException, reaches the caller.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Skips the four-character header. A decoded array shorter than four makes the count
            // negative, and the String constructor throws StringIndexOutOfBoundsException.
            String value = new String(decoded, 4, decoded.length - 4);
            int step = decodeFlowState + 67;
            decodeFlowSeed = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            result[0] = value;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a single-parameter lookup and defers execution: the SQL runs only when the returned
     * Maybe is subscribed, on whatever scheduler the subscriber chooses.
     */
    @Override
    public final Maybe<String> getModuleTypeName(String moduleType) {
        int step = flowSeed + 27;
        ModuleTypeDao_Impl.flowState = step % 128;
        int parity = step % 2;
        SystemClock.elapsedRealtime();
        float minVolume = AudioTrack.getMinVolume();
        // Offset is the sign of AudioTrack.getMinVolume(): 1, 0 or -1.
        int offset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
        Object[] result = new Object[1];
        decodeWithKey("",
                offset, result);
        // RoomSQLiteQuery.acquire takes an object from Room's shared pool sized for one argument.
        // It goes back to the pool only in finalize below, when the callable is garbage-collected.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 1);
        if (moduleType == null) {
            int nullStep = flowSeed + 123;
            ModuleTypeDao_Impl.flowState = nullStep % 128;
            if (nullStep % 2 != 0) {
                query.bindNull(0);
            } else {
                query.bindNull(1);
            }
        } else {
            // Parameter index 1 is the first placeholder; a null moduleType takes the branch above
            // and is bound as SQL NULL.
            query.bindString(1, moduleType);
        }
        ModuleTypeDao_Impl dao = this;
        // In RxJava 2, Maybe.fromCallable completes empty when call returns null. So no matching
        // row, or a NULL in the first column, yields an empty Maybe rather than an error.
        return Maybe.fromCallable(new Callable() {
            private static int callableFlowSeed = 1;
            private static int callableFlowState;

            @Override
            public Object call() throws Exception {
                int step = callableFlowState + 41;
                callableFlowSeed = step % 128;
                int parity = step % 2;
                String moduleTypeName = readName();
                int nextStep = callableFlowState + 17;
                callableFlowSeed = nextStep % 128;
                if (nextStep % 2 == 0) {
                    int trap = 80 / 0;
                }
                return moduleTypeName;
            }

            // Returns the first column of the first row, or null when the cursor is empty or that
            // column is NULL. The cursor is closed on every path, including when moveToFirst,
            // isNull or getString throws.
            private String readName() throws Exception {
                try {
                    RoomDatabase database = dao.__db;
                    RoomSQLiteQuery statement = query;
                    String value = null;
                    // DBUtil.query is given false for copying the cursor and no cancellation
                    // signal, so rows are read straight from the live cursor.
                    Cursor cursor = DBUtil.query(database, statement, false, null);
                    int step;
                    readRow: {
                        Throwable failure;
                        try {
                            if (!cursor.moveToFirst()) {
                                break readRow;
                            }
                        } catch (Throwable thrown) {
                            failure = thrown;
                            cursor.close();
                            throw failure;
                        }
                        int rowStep = callableFlowSeed + 111;
                        callableFlowState = rowStep % 128;
                        int parity = rowStep % 2;
                        try {
                            if (parity != 0 ? cursor.isNull(0) : cursor.isNull(0)) {
                                break readRow;
                            }
                            // Only column 0 is read; any further columns or rows are ignored.
                            value = cursor.getString(0);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            cursor.close();
                            throw failure;
                        }
                        step = callableFlowSeed + 25;
                        callableFlowState = step % 128;
                        int closeParity = step % 2;
                        cursor.close();
                        return value;
                    }
                    step = callableFlowSeed + 7;
                    callableFlowState = step % 128;
                    int closeParity = step % 2;
                    cursor.close();
                    return value;
                } catch (Throwable thrown) {
                    throw rethrowFromCall(thrown);
                }
            }

            // Returns the pooled query to Room; the release happens whenever the garbage collector
            // finalizes this callable, not when the Maybe completes.
            @Override
            protected void finalize() {
                int step = callableFlowState + 27;
                callableFlowSeed = step % 128;
                if (step % 2 == 0) {
                    query.release();
                    int trap = 1 / 0;
                } else {
                    query.release();
                }
                int nextStep = callableFlowState + 19;
                callableFlowSeed = nextStep % 128;
                int parity = nextStep % 2;
            }

            // The unchecked cast to the generic T lets checked exceptions escape call's declared
            // Exception without wrapping; the RuntimeException return type lets callers write
            // throw.
            private <T extends Throwable> RuntimeException rethrowFromCall(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Room reads this to learn which type converters the DAO needs; an empty list means none.
     */
    public static List<Class<?>> getRequiredConverters() {
        int step = flowState + 81;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            Collections.emptyList();
            ((Object) null).hashCode();
            throw null;
        }
        List list = Collections.emptyList();
        int nextStep = flowSeed + 21;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 64 / 0;
        }
        return list;
    }

    // Builds a reflective method name from the class key bytes.
    private static void buildMethodName(int first, short second, short third, Object[] result) {
        int value = 114 - first * 2;
        byte[] source = keyBytes;
        int index = 3 - second * 3;
        int length = third * 2;
        byte[] bytes = new byte[length + 1];
        int position;
        if (source == null) {
            value += -length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int next = position + 1;
            if (position == length) {
                // Same hibyte-0 String constructor as in the adapter, so every byte maps to one
                // char.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += -source[index];
            position = next;
        }
    }

    /**
     * Invoked from the static block before the counters and decodeKey are set, so keyBytes is
     * assigned before any decoding call.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 92;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown from methods that
     * declare no checked exceptions. The RuntimeException return type exists only so callers can
     * write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
