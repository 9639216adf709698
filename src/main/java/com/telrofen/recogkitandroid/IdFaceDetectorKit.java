/*
 * Loads a native face-detection library when the class is first initialized and exposes its four
 * native methods to Java callers. The static initializer fills the key fields in a fixed order,
 * rebuilds the library name with decodeName and hands it to loadLibrary. Inside loadLibrary, the
 * method and class names it needs are produced at run time by decodeString (a per-character key
 * stream computed through cached reflective helpers) and decodeDigraphs (pair-wise lookup in a
 * grid table), and are then called reflectively on File, String, Runtime and ClassLoader.
 * loadLibrary finds the library path through the class loader and opens it either as a plain file
 * or as a zip entry. It wraps the bytes with decryptStream, writes them to a file in a chosen
 * directory, loads that file and then calls a final method on it. Reflection failures are
 * unwrapped to their cause and thrown unchecked through rethrow.
 */
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipFile;

/**
 * All state is static and is set in the static initializer before any constructor can run, and
 * every instance method is native, so a load failure there affects every instance.
 */
public class IdFaceDetectorKit {
    /**
     * Built in initStreamKey by ObjectDecoder from encodedKeyData and passed to each
     * DecryptingInputStream that decryptStream creates, so initClassMap must already have run.
     */
    private static StreamKey streamCipherKey;
    /**
     * Set in initStringKeys; decodeString XORs it with a fixed constant, and the same combined
     * mask is applied to every character it decodes.
     */
    private static long stringKey;
    /**
     * Input bytes that initStreamKey feeds to ObjectDecoder; assigned in initClassMap, which
     * therefore has to run first.
     */
    private static byte[] encodedKeyData;
    /**
     * Fresh map handed to ObjectDecoder alongside classMap; it is created in initClassMap and not
     * otherwise touched here.
     */
    private static Map sharedObjects;
    /**
     * Delta table read by decodeName; bytes 5 and 15 also serve as the seeds for both decodeName
     * calls in the static initializer and in loadLibrary.
     */
    private static byte[] nameBytes;
    public static final String TAG = "";
    /**
     * Maps key 0 to StreamKey.class for ObjectDecoder; the decoded object is later cast to
     * StreamKey.
     */
    private static Map classMap;
    /**
     * Not used directly: decodeDigraphs passes it through a reflective helper and uses the
     * returned char as the grid row width.
     */
    private static char gridKey;
    /**
     * Substitution table for decodeDigraphs; each character is mapped through a helper into a new
     * array on every call, so this array itself is never changed.
     */
    private static char[] alphabet;
    /**
     * Split into its high and low 32-bit halves by decryptStream, each XORed with the caller's
     * seed.
     */
    private static long streamKey;
    private static int nameSeed;
    /**
     * counterBase and counterState are only read and written by the static initializer's
     * arithmetic after the library load.
     */
    private static int counterBase;
    private static int counterState;

    static {
        // Order matters: decodeName reads nameBytes, decodeDigraphs reads alphabet and gridKey,
        // decodeString reads stringKey, and initStreamKey needs encodedKeyData and classMap from
        // initClassMap, so all four calls must come before loadLibrary.
        initNameBytes();
        counterBase = 0;
        counterState = 1;
        initStringKeys();
        initClassMap();
        initStreamKey();
        // The labeled block lets an UnsatisfiedLinkError skip the counter update below; any other
        // throwable leaves the static initializer, which the runtime reports as an initialization
        // error for the class.
        loading: {
            try {
                byte[] bytes = nameBytes;
                // Byte 5 is used as both the index seed and the value seed and byte 15 as the
                // length seed; loadLibrary repeats this exact call to rebuild the same name.
                byte first = (byte) bytes[5];
                byte last = (byte) bytes[15];
                Object[] result = new Object[1];
                decodeName(first, (byte) first, last, result);
                // The decoded name goes to loadLibrary, which uses it only on the path where the
                // class loader lookup returns no library path.
                loadLibrary((String) result[0]);
                Log.d("", "");
            } catch (UnsatisfiedLinkError e) {
                // A link failure is only logged, so the class still initializes; the native
                // methods then throw UnsatisfiedLinkError when they are called.
                Log.e("", "");
                break loading;
            }
            // With counterBase set to 0 above, next is 49, so counterState becomes 49 % 128 = 49
            // and the odd value skips the branch.
            int next = counterBase + 49;
            counterState = next % 128;
            if (next % 2 == 0) {
                int trap = 48 / 0;
            }
        }
    }

    /**
     * Does no work; a model can be supplied afterwards through the public loadModel.
     */
    public IdFaceDetectorKit() {

    }


    public IdFaceDetectorKit(String shapePredictorModelLocation)
            throws RecogKitInitException {
        // The path goes straight to the native loadModel, so a RecogKitInitException from native
        // code propagates out of the constructor and no instance is returned.
        loadModel(shapePredictorModelLocation);
    }

    // Decodes a string whose characters are transformed with a per-character key stream.
    private static void decodeString(String encoded, int key, Object[] result) {
        try {
            // A null input makes chars null, so chars.length below throws NullPointerException,
            // which the outer catch passes on unchecked through rethrow.
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            // The state object is handed to both reflective helpers; nothing in this method
            // advances state.index, so both loops rely on the helper looked up under key
            // 1529175017 to move it forward.
            CharDecoderState state = new CharDecoderState();
            state.key = key;
            int length = chars.length;
            // Two passes: the first fills one long per input character, the second narrows each
            // long to a char.
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                // Once the first pass has covered every character, the second pass restarts the
                // index at 0 and builds the output.
                if (state.index >= chars.length) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= chars.length) {
                            result[0] = new String(decoded);
                            return;
                        }
                        // The cast through int to char keeps only the low 16 bits of the computed
                        // long.
                        decoded[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = {state, state};
                            // Helper methods are cached in ReflectionCache.methods under fixed
                            // integer keys, so the class is resolved and the method looked up only
                            // when the cache misses; the resolveClass arguments come from platform
                            // calls.
                            Object method = ReflectionCache.methods.get(1529175017);
                            if (method == null) {
                                int classIndex = (android.os.Process.myPid() >> 22) + 43;
                                int classOffset = -1 - android.os.Process.getGidForName("");
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.resolveClass(classIndex, classOffset,
                                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(1529175017, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            // A helper failure breaks the inner loop, the break below then leaves
                            // the outer loop, and the stored error is unwrapped after the loops.
                            break;
                        }
                    }
                    break;
                }
                int index = state.index;
                char c = chars[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    // The character goes in as an int along with the state object twice, and the
                    // helper's Long result becomes that character's raw value.
                    args[0] = (int) c;
                    Object method = ReflectionCache.methods.get(1068062907);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        int classIndex = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 43;
                        int offsetAfter = TextUtils.getOffsetAfter("", 0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.resolveClass(classIndex, offsetAfter,
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1)))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(1068062907, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // The mask (stringKey ^ 0x73486dcc71c85808L) is the same for every position, so
                // per-character variation comes only from the helper's result.
                values[index] = value ^ (stringKey ^ 0x73486dcc71c85808L);
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(1529175017);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.resolveClass(43
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                ViewConfiguration.getLongPressTimeout() >> 16,
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(1529175017, method);
                    }
                    ((Method) method).invoke(null, args);
                    // On success the first pass continues with whatever index the helper left; any
                    // failure falls through to the break below.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the invoked method in
            // InvocationTargetException, so the cause is thrown when present to surface the
            // helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    // Wraps the stream with a key pair derived from streamKey and the given seed.
    private static InputStream decryptStream(InputStream stream, int seed, short mode) throws IOException {
        // keys[0] is the high half of streamKey XOR seed and keys[1] the low half XOR seed; for
        // example a key of 0x0000000100000002 with seed 0 gives {1, 2}.
        int[] keys = new int[2];
        long key = streamKey;
        keys[0] = (int) (key >>> 32) ^ seed;
        keys[1] = seed ^ (int) key;
        // The buffered source, the derived key pair, streamCipherKey and the mode all go to a
        // newly constructed DecryptingInputStream, which becomes the caller's new input.
        return new DecryptingInputStream(stream, keys, streamCipherKey, mode);
    }

    // Decodes a string pair by pair against the substitution table.
    private static void decodeDigraphs(int length, byte shift, String encoded, Object[] result) {
        try {
            // The output length comes from the length parameter, not from the input; an input
            // shorter than the pairs it must supply fails with an index error that is rethrown
            // unchecked.
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DigraphState state = new DigraphState();
            // Works on a mapped copy of alphabet built character by character through a helper,
            // leaving the static table itself unchanged.
            char[] table = alphabet;
            Throwable error;
            failure: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char c = table[i];
                        char value;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methods.get(1054120931);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.resolveClass((minVolume > 0.0F ? 1
                                        : minVolume == 0.0F ? 0 : -1) + 43, ViewConfiguration.getWindowTouchSlop() >> 8,
                                        (char) (-16777216 - Color.rgb(0, 0, 0)))).getMethod("", int.class);
                                ReflectionCache.methods.put(1054120931, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        mapped[i] = value;
                    }
                    table = mapped;
                }
                // gridKey is mapped through the same helper to give the grid width, so a table
                // position is row * width + column.
                char key = gridKey;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectionCache.methods.get(1054120931);
                    if (method == null) {
                        int classIndex = 43 - View.resolveSize(0, 0);
                        int deadChar = KeyEvent.getDeadChar(0, 0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.resolveClass(classIndex, deadChar,
                                (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1))).getMethod("", int.class);
                        ReflectionCache.methods.put(1054120931, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failure;
                }
                // The output always has exactly length characters, including any unpaired last
                // one.
                char[] decoded = new char[length];
                int pairEnd;
                // With an odd length the last character is not part of a pair and is only shifted
                // down: for length 5, pairEnd is 4, decoded[4] = chars[4] - shift, and pairs are
                // (0,1) and (2,3).
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    decoded[pairEnd] = (char) (chars[pairEnd] - shift);
                } else {
                    pairEnd = length;
                }
                // Pairs are only processed when at least one full pair exists, so lengths 0 and 1
                // never touch the table.
                if (pairEnd > 1) {
                    state.index = 0;
                    while (state.index < pairEnd) {
                        state.first = chars[state.index];
                        state.second = chars[state.index + 1];
                        // Two equal characters are not looked up in the table; both are just
                        // shifted down by shift.
                        if (state.first == state.second) {
                            decoded[state.index] = (char) (state.first - shift);
                            decoded[state.index + 1] = (char) (state.second - shift);
                        } else {
                            // The helper receives state and width several times and returns a
                            // column that is compared with state.secondColumn; the row and column
                            // fields read below are not set in this method, so they come from
                            // these helper calls.
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-1985142220);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(42
                                            - TextUtils.lastIndexOf("", '0'), TextUtils.indexOf("", "", 0, 0),
                                            (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0))))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(-1985142220, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                            // Three cases follow: same column takes the first index from another
                            // helper and computes the second directly, same row moves both columns
                            // one step left with wraparound, and otherwise the columns are swapped
                            // between the two rows.
                            if (column == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(-85952326);
                                    if (method == null) {
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        float minVolume = AudioTrack.getMinVolume();
                                        method = ((Class) ReflectionCache.resolveClass((maxVolume > 0.0F ? 1
                                                : maxVolume == 0.0F ? 0 : -1) + 42,
                                                minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                                (char) TextUtils.indexOf("", "")))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(-85952326, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failure;
                                }
                                // The second character's position is read straight from the state
                                // fields the helpers filled in: row times width plus column.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Adding width - 1 instead of subtracting 1 keeps the value
                                // non-negative before the modulo; with width 5, columns 0 and 3
                                // become 4 and 2.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else {
                                // Rectangle case: each character takes its own row with the
                                // other's column, so (1,2) and (3,0) with width 5 give indexes
                                // 1*5+0 = 5 and 3*5+2 = 17.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                // Every output character, including shifted and unpaired ones, is finally XORed
                // with 0x359a.
                for (int i = 0; i < length; i++) {
                    decoded[i] ^= 0x359a;
                }
                result[0] = new String(decoded);
                return;
            }
            // All helper failures reach here through break failure, and the invoked method's own
            // exception is preferred over its wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rebuilds a string from the name bytes, each byte a delta on the previous value.
    private static void decodeName(short indexSeed, short valueSeed, short lengthSeed, Object[] result) {
        // Each unit of lengthSeed removes four bytes from the output: lengthSeed 0 gives 15 bytes,
        // lengthSeed 1 gives 11.
        int lengthOffset = lengthSeed * 4;
        // Starting index and value are linear in the seeds; with both seeds equal to 1, reading
        // starts at index 4 and the first byte is 82.
        int index = 18 - indexSeed * 14;
        int value = 102 - valueSeed * 20;
        byte[] source = nameBytes;
        byte[] decoded = new byte[15 - lengthOffset];
        int last = 14 - lengthOffset;
        int position = -1;
        if (source == null) {
            value = index++ + value - 3;
        }
        while (true) {
            position++;
            // The first output byte is the starting value itself; deltas only shape the bytes
            // after it.
            decoded[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int hibyte) constructor forms each char from the hibyte and
                // the byte's unsigned value, so with hibyte 0 negative bytes become chars 128 to
                // 255 rather than multi-byte sequences.
                result[0] = new String(decoded, 0);
                return;
            }
            // Each later byte is the previous value plus the next delta minus 3, e.g. 82 and a
            // delta of 5 give 84; an output of n bytes reads n - 1 deltas starting at the seeded
            // index.
            byte delta = source[index];
            index++;
            value = value + delta - 3;
        }
    }

    /**
     * Must run before initStreamKey, which reads both encodedKeyData and classMap; classMap lets
     * the decoder map type key 0 to StreamKey.
     */
    static void initClassMap() {
        encodedKeyData = new byte[]{};
        Map map = new HashMap<>();
        map.put(0, StreamKey.class);
        classMap = map;
        sharedObjects = new HashMap<>();
    }

    /**
     * Decoding happens during class initialization, so a failure here or a decoded object that is
     * not a StreamKey (ClassCastException) stops the class from initializing.
     */
    static void initStreamKey() {
        streamKey = -1219279996085637648L;
        streamCipherKey = (StreamKey) new ObjectDecoder(new ByteArrayInputStream(encodedKeyData), classMap,
                sharedObjects).decode();
    }

    // Finds the native library; when it is packaged transformed, writes a decoded copy to a
    // local directory and loads that copy instead.
    private static void loadLibrary(String libraryName) {
        try {
            // Every method name used below comes from decodeString or decodeDigraphs, with keys
            // and lengths built from platform calls, and is then looked up by reflection.
            int runtimeKey = 60083 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] decodedRuntime = new Object[1];
            decodeString("", runtimeKey, decodedRuntime);
            // Used as the name of a static no-argument method on Runtime whose result is the
            // receiver for all later load calls.
            String runtimeGetter = (String) decodedRuntime[0];
            int pathLength = 32 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            long uptimeMillis = SystemClock.uptimeMillis();
            byte pathShift = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 120);
            Object[] decodedPath = new Object[1];
            decodeDigraphs(pathLength, pathShift, "",
                    decodedPath);
            // First candidate directory for the copy; two more follow if a check fails.
            String firstPath = (String) decodedPath[0];
            Throwable error;
            failure: {
                // The directory is chosen in order: firstPath, then a path from a system property,
                // then java.io.tmpdir; each of the first two is kept only if a decoded no-argument
                // File method returns true for it.
                Object directory;
                directoryFound: {
                    try {
                        Object[] args = {firstPath};
                        directory = File.class.getDeclaredConstructor(String.class).newInstance(args);
                        int length = 7 - ExpandableListView.getPackedPositionChild(0L);
                        byte shift = (byte) (98 - View.combineMeasuredStates(0, 0));
                        Object[] checkMethod = new Object[1];
                        decodeDigraphs(length, shift, "", checkMethod);
                        if ((Boolean) File.class.getMethod((String) checkMethod[0], null).invoke(directory, null)) {
                            break directoryFound;
                        }
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    int propertyLength = 14 - Color.argb(0, 0, 0, 0);
                    byte propertyShift = (byte) (44 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                    Object[] decodedProperty = new Object[1];
                    decodeDigraphs(propertyLength, propertyShift, "", decodedProperty);
                    String propertyName = (String) decodedProperty[0];
                    // Passing the property name as the default means the value is never null when
                    // the name is not.
                    String property = System.getProperty(propertyName, propertyName);
                    try {
                        Object[] args = {property};
                        directory = File.class.getDeclaredConstructor(String.class).newInstance(args);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int length = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 8;
                        byte shift = (byte) (ExpandableListView.getPackedPositionChild(0L) + 99);
                        Object[] checkMethod = new Object[1];
                        decodeDigraphs(length, shift, "", checkMethod);
                        if ((Boolean) File.class.getMethod((String) checkMethod[0], null).invoke(directory, null)) {
                            break directoryFound;
                        }
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    // Last fallback, taken without any check.
                    directory = new File(System.getProperty("java.io.tmpdir"));
                }
                ClassLoader classLoader = IdFaceDetectorKit.class.getClassLoader();
                byte[] bytes = nameBytes;
                byte first = (byte) bytes[5];
                byte last = (byte) bytes[15];
                Object[] decodedName = new Object[1];
                // Same seeds as the static initializer, so nativeName matches the name that was
                // passed in as libraryName.
                decodeName(first, (byte) first, last, decodedName);
                String nativeName = (String) decodedName[0];
                String libraryPath;
                try {
                    Object[] args = {nativeName};
                    // The seeds are swapped here, byte 15 for index and value and byte 5 for
                    // length, giving a different string that names a declared ClassLoader method
                    // taking a String.
                    byte lookupFirst = (byte) bytes[15];
                    byte lookupLast = (byte) bytes[5];
                    Object[] lookupMethod = new Object[1];
                    decodeName(lookupFirst, (byte) lookupFirst, lookupLast, lookupMethod);
                    Method declaredMethod = ClassLoader.class.getDeclaredMethod((String) lookupMethod[0], String.class);
                    // setAccessible lets the declared method be called even when it is not public;
                    // its String result, possibly null, is the library path.
                    declaredMethod.setAccessible(true);
                    libraryPath = (String) declaredMethod.invoke(classLoader, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object extractedFile;
                InputStream source;
                sourceOpened: {
                    try {
                        // Without a path nothing is copied: the Runtime instance receives
                        // libraryName through a decoded one-String method and the method returns.
                        if (libraryPath == null) {
                            Object runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                            Object[] args = {libraryName};
                            int length = View.MeasureSpec.getMode(0) + 11;
                            long uptime = SystemClock.uptimeMillis();
                            byte shift = (byte) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 82);
                            Object[] loadMethod = new Object[1];
                            decodeDigraphs(length, shift, "", loadMethod);
                            Runtime.class.getMethod((String) loadMethod[0], String.class).invoke(runtime, args);
                            return;
                        }
                        // The int 47, the char code of '/', goes to a decoded String method taking
                        // an int; one past its result is where the file name starts, so a result
                        // of -1 starts at 0.
                        Object[] separatorArgs = {47};
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int indexLength = 11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        byte indexShift = (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 71);
                        Object[] indexMethod = new Object[1];
                        decodeDigraphs(indexLength, indexShift, "", indexMethod);
                        int start = ((Integer) String.class.getMethod((String) indexMethod[0], int.class)
                                .invoke(libraryPath, separatorArgs)).intValue() + 1;
                        Object[] fileArgs = new Object[2];
                        fileArgs[0] = directory;
                        Object[] startArgs = {start};
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int suffixLength = 10 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        byte suffixShift = (byte) (63 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        Object[] suffixMethod = new Object[1];
                        decodeDigraphs(suffixLength, suffixShift, "", suffixMethod);
                        fileArgs[1] = String.class.getMethod((String) suffixMethod[0], int.class).invoke(libraryPath, startArgs);
                        // The copy target is the chosen directory plus the part of libraryPath
                        // after that start position.
                        extractedFile = File.class.getDeclaredConstructor(File.class, String.class).newInstance(fileArgs);
                        Object[] markerArgs = {""};
                        int matchKey = 42239 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        Object[] matchMethod = new Object[1];
                        decodeString("", matchKey, matchMethod);
                        // When the decoded boolean String test on libraryPath fails, the path is
                        // opened directly as a file; otherwise it is handled as an entry inside an
                        // archive.
                        if (!(Boolean) String.class.getMethod((String) matchMethod[0], CharSequence.class).invoke(libraryPath, markerArgs)) {
                            Object[] pathArgs = {libraryPath};
                            source = (InputStream) FileInputStream.class.getDeclaredConstructor(String.class)
                                    .newInstance(pathArgs);
                            break sourceOpened;
                        }
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    StringBuilder builder = new StringBuilder();
                    int prefixKey = TextUtils.getOffsetAfter("", 0) + 24317;
                    Object[] prefix = new Object[1];
                    decodeString("", prefixKey, prefix);
                    // The archive route prefixes libraryPath with a decoded string, parses the
                    // result as a URL and keeps its path part.
                    String url = builder.append((String) prefix[0]).append(libraryPath).toString();
                    String urlPath = new URL(url).getPath();
                    String archivePath;
                    try {
                        Object[] markerArgs = {""};
                        int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 11;
                        byte shift = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 72);
                        Object[] indexMethod = new Object[1];
                        decodeDigraphs(length, shift, "", indexMethod);
                        int end = ((Integer) String.class.getMethod((String) indexMethod[0], String.class)
                                .invoke(urlPath, markerArgs)).intValue();
                        Object[] rangeArgs = new Object[2];
                        rangeArgs[1] = end;
                        rangeArgs[0] = 5;
                        int rangeLength = 57 - AndroidCharacter.getMirror('0');
                        byte rangeShift = (byte) (63 - KeyEvent.getDeadChar(0, 0));
                        Object[] rangeMethod = new Object[1];
                        decodeDigraphs(rangeLength, rangeShift, "", rangeMethod);
                        // The archive path is the URL path from character 5 up to the index found
                        // by the decoded String method; for an index of 20 that is characters 5
                        // through 19.
                        archivePath = (String) String.class.getMethod((String) rangeMethod[0], int.class, int.class).invoke(urlPath, rangeArgs);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    ZipFile archive = new ZipFile(archivePath);
                    String entryName;
                    try {
                        Object[] markerArgs = {""};
                        int length = ImageFormat.getBitsPerPixel(0) + 12;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        byte shift = (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 73);
                        Object[] indexMethod = new Object[1];
                        decodeDigraphs(length, shift, "", indexMethod);
                        // The entry name is derived from libraryPath: a suffix is taken from the
                        // index that a decoded String method returns for the marker, and a decoded
                        // String method taking an int is then called on it with 2.
                        Object[] startArgs = {((Integer) String.class.getMethod((String) indexMethod[0], String.class).invoke(libraryPath, markerArgs))
                                .intValue()};
                        int suffixLength = Color.blue(0) + 9;
                        byte suffixShift = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 63);
                        Object[] suffixMethod = new Object[1];
                        decodeDigraphs(suffixLength, suffixShift, "", suffixMethod);
                        Object suffix = String.class.getMethod((String) suffixMethod[0], int.class).invoke(libraryPath, startArgs);
                        Object[] skipArgs = {2};
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int skipLength = 9
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                        byte skipShift = (byte) (Color.green(0) + 63);
                        Object[] skipMethod = new Object[1];
                        decodeDigraphs(skipLength, skipShift, "", skipMethod);
                        entryName = (String) String.class.getMethod((String) skipMethod[0], int.class).invoke(suffix, skipArgs);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    source = archive.getInputStream(archive.getEntry(entryName));
                }
                // Buffering sits under decryptStream so the wrapper reads its source in larger
                // chunks.
                BufferedInputStream buffered = new BufferedInputStream(source);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                InputStream input = decryptStream(buffered,
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 866121896,
                        (short) (-1105 - Gravity.getAbsoluteGravity(0, 0)));
                // When the stream has been wrapped, a further class and its single parameter type
                // are loaded by decoded names, the wrapped stream goes to that constructor, and
                // the result is buffered again.
                if (buffered != input) {
                    int wrapperKey = 24955 - AndroidCharacter.getMirror('0');
                    Object[] wrapperName = new Object[1];
                    decodeString("",
                            wrapperKey, wrapperName);
                    Class<?> wrapperClass = Class.forName((String) wrapperName[0]);
                    Class[] parameterTypes = new Class[1];
                    int parameterKey = 12071 - View.MeasureSpec.getMode(0);
                    Object[] parameterName = new Object[1];
                    decodeString("",
                            parameterKey, parameterName);
                    parameterTypes[0] = Class.forName((String) parameterName[0]);
                    InputStream wrapped = (InputStream) wrapperClass.getConstructor(parameterTypes).newInstance(input);
                    input = new BufferedInputStream(wrapped);
                }
                // Stream returned unchanged: nothing is copied, and the library is loaded from
                // libraryPath with up to three attempts.
                if (buffered == input) {
                    // Stored as is: load the library from its original location.
                    input.close();
                    firstAttempt: {
                        Object runtime;
                        Exception failed;
                        try {
                            // Each attempt first obtains the Runtime instance through
                            // runtimeGetter.
                            runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                        } catch (Throwable e) {
                            try {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            } catch (Exception inner) {
                                failed = inner;
                                break firstAttempt;
                            }
                        }
                        try {
                            ClassLoader loader = IdFaceDetectorKit.class.getClassLoader();
                            try {
                                // The first attempt calls a declared Runtime method taking a path
                                // and a class loader; any Exception moves on to the next attempt.
                                Object[] args = {libraryPath, loader};
                                int loadKey = 54251 - Color.green(0);
                                Object[] loadMethod = new Object[1];
                                decodeString("", loadKey, loadMethod);
                                Method declaredMethod = Runtime.class
                                        .getDeclaredMethod((String) loadMethod[0], String.class, ClassLoader.class);
                                declaredMethod.setAccessible(true);
                                declaredMethod.invoke(runtime, args);
                                return;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        } catch (Exception e) {
                            failed = e;
                        }
                    }
                    try {
                        // The second attempt runs only on API level 27 and below and uses a
                        // different decoded method name; a NoSuchMethodException from it is
                        // ignored.
                        if (Build.VERSION.SDK_INT <= 27) {
                            Object runtime;
                            try {
                                runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            ClassLoader loader = IdFaceDetectorKit.class.getClassLoader();
                            try {
                                Object[] args = {libraryPath, loader};
                                int loadKey = 46073 - TextUtils.getOffsetBefore("", 0);
                                Object[] loadMethod = new Object[1];
                                decodeString("", loadKey, loadMethod);
                                Method declaredMethod = Runtime.class
                                        .getDeclaredMethod((String) loadMethod[0], String.class, ClassLoader.class);
                                declaredMethod.setAccessible(true);
                                declaredMethod.invoke(runtime, args);
                                return;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                    } catch (NoSuchMethodException ignored) {}
                    Object runtime;
                    try {
                        runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    ClassLoader loader = IdFaceDetectorKit.class.getClassLoader();
                    // The third attempt locks the Runtime instance, so loads that go through this
                    // path on other threads holding the same lock run one at a time.
                    synchronized (runtime) {
                        String loadError;
                        try {
                            Object[] args = {libraryPath, loader};
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int loadKey = 60678 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                            Object[] loadMethod = new Object[1];
                            decodeString("", loadKey, loadMethod);
                            Method declaredMethod = Runtime.class
                                    .getDeclaredMethod((String) loadMethod[0], String.class, ClassLoader.class);
                            declaredMethod.setAccessible(true);
                            loadError = (String) declaredMethod.invoke(runtime, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The declared method's String result is treated as an error message: null
                        // means success, anything else becomes an UnsatisfiedLinkError.
                        if (loadError != null) {
                            throw new UnsatisfiedLinkError(loadError);
                        }
                    }
                    return;
                }
                OutputStream fileOutput;
                try {
                    Object[] args = {extractedFile};
                    // The decoded bytes go to extractedFile inside the chosen directory; a failure
                    // to open it jumps to the shared error exit.
                    fileOutput = (OutputStream) FileOutputStream.class.getDeclaredConstructor(File.class).newInstance(args);
                } catch (Throwable e) {
                    error = e;
                    break failure;
                }
                OutputStream output = new BufferedOutputStream(fileOutput);
                // Copies in 1024-byte chunks until read returns -1.
                byte[] buffer = new byte[1024];
                while (true) {
                    int count = input.read(buffer);
                    if (count >= 0) {
                        output.write(buffer, 0, count);
                        continue;
                    }
                    // Flushing first makes the buffered bytes reach fileOutput before a decoded
                    // FileOutputStream method is called and a decoded FileDescriptor method is
                    // called on its result.
                    output.flush();
                    try {
                        int streamKeyValue = 36372 - ExpandableListView.getPackedPositionChild(0L);
                        Object[] streamMethod = new Object[1];
                        decodeString("", streamKeyValue, streamMethod);
                        Object descriptor = FileOutputStream.class.getMethod((String) streamMethod[0], null).invoke(fileOutput, null);
                        int descriptorKey = 12781 - (ViewConfiguration.getScrollBarSize() >> 8);
                        Object[] descriptorMethod = new Object[1];
                        decodeString("", descriptorKey, descriptorMethod);
                        FileDescriptor.class.getMethod((String) descriptorMethod[0], null).invoke(descriptor, null);
                    } catch (Throwable e) {
                        error = e;
                        // A failure here leaves the copy loop and goes to the shared error
                        // handling after it.
                        break;
                    }
                    // Both streams are closed before the load, so the file is complete when it is
                    // loaded.
                    output.close();
                    input.close();
                    // Same three-attempt sequence as the in-place case, except that the path comes
                    // from a decoded no-argument File method on extractedFile; success breaks out
                    // of the labeled block.
                    loaded: {
                        attempt: {
                            Object runtime;
                            Exception failed;
                            try {
                                runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                            } catch (Throwable e) {
                                try {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                } catch (Exception inner) {
                                    failed = inner;
                                    break attempt;
                                }
                            }
                            Object extractedPath;
                            try {
                                int pathKey = 7699 - View.combineMeasuredStates(0, 0);
                                Object[] pathMethod = new Object[1];
                                decodeString("",
                                        pathKey, pathMethod);
                                extractedPath = File.class.getMethod((String) pathMethod[0], null).invoke(extractedFile, null);
                            } catch (Throwable e) {
                                try {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                } catch (Exception inner) {
                                    failed = inner;
                                    break attempt;
                                }
                            }
                            try {
                                ClassLoader loader = IdFaceDetectorKit.class.getClassLoader();
                                try {
                                    Object[] args = {extractedPath, loader};
                                    int loadKey = 54251 - View.MeasureSpec.getSize(0);
                                    Object[] loadMethod = new Object[1];
                                    decodeString("", loadKey, loadMethod);
                                    Method declaredMethod = Runtime.class
                                            .getDeclaredMethod((String) loadMethod[0], String.class, ClassLoader.class);
                                    declaredMethod.setAccessible(true);
                                    declaredMethod.invoke(runtime, args);
                                    break loaded;
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            } catch (Exception e) {
                                // As above, Exceptions move on to the next attempt while Errors
                                // escape out of the method.
                                failed = e;
                            }
                        }
                        try {
                            // Second attempt for API level 27 and below only; a
                            // NoSuchMethodException is swallowed and the locked third attempt
                            // follows.
                            if (Build.VERSION.SDK_INT <= 27) {
                                Object runtime;
                                try {
                                    runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                Object extractedPath;
                                try {
                                    int pathKey = TextUtils.indexOf("", '0', 0, 0) + 7700;
                                    Object[] pathMethod = new Object[1];
                                    decodeString("",
                                            pathKey, pathMethod);
                                    extractedPath = File.class.getMethod((String) pathMethod[0], null).invoke(extractedFile, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                ClassLoader loader = IdFaceDetectorKit.class.getClassLoader();
                                try {
                                    Object[] args = {extractedPath, loader};
                                    int loadKey = TextUtils.indexOf("", '0', 0, 0) + 46074;
                                    Object[] loadMethod = new Object[1];
                                    decodeString("", loadKey, loadMethod);
                                    Method declaredMethod = Runtime.class
                                            .getDeclaredMethod((String) loadMethod[0], String.class, ClassLoader.class);
                                    declaredMethod.setAccessible(true);
                                    declaredMethod.invoke(runtime, args);
                                    break loaded;
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                        } catch (NoSuchMethodException ignored) {}
                        Object runtime;
                        Object extractedPath;
                        try {
                            runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                            float maxVolume = AudioTrack.getMaxVolume();
                            int pathKey = 7700 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            Object[] pathMethod = new Object[1];
                            decodeString("",
                                    pathKey, pathMethod);
                            extractedPath = File.class.getMethod((String) pathMethod[0], null).invoke(extractedFile, null);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        ClassLoader loader = IdFaceDetectorKit.class.getClassLoader();
                        // Locked final attempt on the copied file; a non-null returned message
                        // becomes an UnsatisfiedLinkError.
                        synchronized (runtime) {
                            String loadError;
                            try {
                                Object[] args = {extractedPath, loader};
                                int loadKey = 60679 - (KeyEvent.getMaxKeyCode() >> 16);
                                Object[] loadMethod = new Object[1];
                                decodeString("", loadKey, loadMethod);
                                Method declaredMethod = Runtime.class
                                        .getDeclaredMethod((String) loadMethod[0], String.class, ClassLoader.class);
                                declaredMethod.setAccessible(true);
                                loadError = (String) declaredMethod.invoke(runtime, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            if (loadError != null) {
                                throw new UnsatisfiedLinkError(loadError);
                            }
                        }
                    }
                    // After a successful load, a decoded no-argument File method is called on
                    // extractedFile and its Boolean result is dropped; an Exception from it is
                    // ignored and the method returns either way.
                    try {
                        int length = 5 - MotionEvent.axisFromString("");
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        byte shift = (byte) (15 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        Object[] cleanupMethod = new Object[1];
                        decodeDigraphs(length, shift, "", cleanupMethod);
                        Boolean result = (Boolean) File.class.getMethod((String) cleanupMethod[0], null).invoke(extractedFile, null);
                        return;
                    } catch (Throwable e) {
                        try {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                }
            }
            // Shared exit for every break failure and for the breaks out of the copy loop: throws
            // the invoked method's own exception when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Checked throwables from the reflective calls, the URL parse and the zip access all
            // leave unchecked here.
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs first in the static initializer because decodeName, called at its end, reads nameBytes.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 37;
    }

    /**
     * Provides the table and width key for decodeDigraphs and the mask key for decodeString; both
     * decoders are first called from loadLibrary.
     */
    static void initStringKeys() {
        alphabet = new char[]{};
        gridKey = '\u5089';
        stringKey = 2876365183913704414L;
    }

    /**
     * Implemented in the native library the static initializer loads; if that load failed and was
     * only logged, each native method throws UnsatisfiedLinkError when called.
     */
    public native void loadModel(String modelPath) throws RecogKitInitException;

    public native void setNumThreads(int numThreads, int mode);

    /**
     * Takes a Bitmap and a float threshold and returns a list of Face objects built by native
     * code, which may raise either of the two declared checked exceptions.
     */
    public native ArrayList<Face> detect(Bitmap bitmap, float threshold) throws RecogKitInvalidInputException, RecogKitProcessException;

    public native void removeCPPObject();

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(e), and the method
        // never returns normally.
        throw (T) thrown;
    }
}
