/*
 * Loads the native library behind three native image measurements when the class is initialized.
 * The static block sets the keys and a decoding model, builds the library's name from the byte
 * table and hands it to loadNative. loadNative asks the class loader for a path. With no path it
 * loads by name. Otherwise it opens the file or archive entry, passes it through wrapStream, and
 * either loads the path directly or writes the decoded bytes to a file and loads that copy. Member
 * names used through reflection come from decryptName and decryptChars, and initMap must run
 * before initModel.
 */
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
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
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipFile;

/**
 * All state is static, so setup runs once per class loader; the native methods below depend on the
 * library that the static initializer loads.
 */
public class ImageProcessingKit {
    public static final String TAG = "";
    /**
     * Byte table read by buildLookupString; its elements 0 and 2 also serve as that method's key
     * arguments.
     */
    private static byte[] data;
    private static int dataOffset;
    /**
     * Serialized input for ModelReader; initMap must set it before initModel reads it.
     */
    private static byte[] encodedData;
    /**
     * Maps index 0 to CipherModel and goes to ModelReader together with cache.
     */
    private static Map classMap;
    private static Map cache;
    /**
     * Built by initModel and passed into every DecodingInputStream that wrapStream creates.
     */
    private static CipherModel model;
    /**
     * wrapStream splits this into its high and low 32-bit halves and XORs each with the seed.
     */
    private static long key;
    /**
     * decryptName XORs this with a fixed constant to get the value every decoded entry is XORed
     * with.
     */
    private static long mask;
    /**
     * keyA and keyB are XORed with a constant and cut to their low 16 bits in decryptChars; keyC
     * and keyD are passed unchanged as round keys.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    // opaque counters kept by the loader
    private static int stateCounter;
    /**
     * Read only by the static block, which stores (stateSeed + 79) % 128 into stateCounter; with
     * the initial 1 that gives 80.
     */
    private static int stateSeed;

    static {
        // Order matters: initData fills the byte table read below, initKeys sets the values both
        // decoders use, and initMap must come before initModel.
        initData();
        stateCounter = 0;
        stateSeed = 1;
        initKeys();
        initMap();
        initModel();
        try {
            // Element 2 serves as both offset and size key and element 0 as value key, the same
            // choice loadNative makes, so both compute the same name.
            byte[] lookup = data;
            byte offsetKey = lookup[2];
            byte valueKey = lookup[0];
            Object[] result = new Object[1];
            buildLookupString(offsetKey, offsetKey, valueKey, result);
            // Only UnsatisfiedLinkError is caught here; anything else that loadNative rethrows
            // leaves the static initializer and fails class initialization.
            loadNative((String) result[0]);
            Log.d("", "");
            // With stateSeed at 1, next is 80, so stateCounter becomes 80 and parity 0.
            int next = stateSeed + 79;
            stateCounter = next % 128;
            int parity = next % 2;
        } catch (UnsatisfiedLinkError ule) {
            // A link failure is logged and swallowed, so the class still finishes initializing
            // even though the library is not loaded.
            Log.e("", "");
        }
    }

    /**
     * Wraps in with a DecodingInputStream keyed by two ints: the high 32 bits of key XOR seed, and
     * seed XOR the low 32 bits. loadNative compares the result with the stream it passed in to
     * choose between direct loading and copying.
     */
    private static InputStream wrapStream(InputStream in, int seed, short flags) throws IOException {
        return new DecodingInputStream(in, new int[]{(int) (key >>> 32) ^ seed, seed ^ (int) key}, model, flags);
    }

    /**
     * Fills the byte table that the static block and loadNative index at positions 0 and 2.
     */
    private static void initData() {
        ImageProcessingKit.data = new byte[]{};
        ImageProcessingKit.dataOffset = 11;
    }

    /**
     * Decodes str one char at a time with a state seeded by seed and stores the resulting String
     * in result[0]. For each char a cached helper turns the char and the state into a long, which
     * is XORed with mask ^ constant and saved, and a second helper advances the state. A second
     * pass cuts each saved long to a char. Neither loop increments state.index itself, so both
     * rely on the advancing helper to reach the end.
     */
    private static void decryptName(String str, int seed, Object[] result) {
        try {
            char[] chars = str != null ? str.toCharArray() : null;
            NameDecoderState state = new NameDecoderState();
            state.seed = seed;
            int length = chars.length;
            // One decoded long per input char, so the output has the same length as the input.
            long[] decoded = new long[length];
            state.index = 0;
            while (state.index < chars.length) {
                int index = state.index;
                char c = chars[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // Each helper Method is cached in MethodCache.methods under a fixed int key,
                    // so the class lookup below runs only on a cache miss.
                    Object method = MethodCache.methods.get(1068062907);
                    if (method == null) {
                        // resolveClass gets two ints and a char computed from platform values; the
                        // returned Class is searched for a method taking (int, Object, Object).
                        method = ((Class) MethodCache.resolveClass(43
                                - (ViewConfiguration.getPressedStateDuration() >> 16), android.os.Process.myTid() >> 22,
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                .getMethod("", int.class, Object.class, Object.class);
                        MethodCache.methods.put(1068062907, method);
                    }
                    // invoke with a null receiver means the helper is static; its result is
                    // unboxed as Long.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the helper's own exception, which the outer
                    // catch passes through rethrow.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                // mask ^ constant does not change once initKeys has run, so every char of every
                // call is XORed with the same 64-bit value; only its low 16 bits survive the later
                // char cast.
                decoded[index] = value ^ (mask ^ 0x73486dcc71c85808L);
                try {
                    Object[] args = {state, state};
                    // This helper takes the state twice and its result is ignored; the loop ends
                    // only once it has moved state.index to chars.length or beyond.
                    Object method = MethodCache.methods.get(1529175017);
                    if (method == null) {
                        method = ((Class) MethodCache.resolveClass(43
                                - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                ViewConfiguration.getTapTimeout() >> 16,
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        MethodCache.methods.put(1529175017, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            char[] output = new char[length];
            // Reset to 0 so the second pass visits the same indices; the advancing helper must
            // step the index again.
            state.index = 0;
            while (state.index < chars.length) {
                // Narrowing to char keeps the low 16 bits of each long, for example 0x10041
                // becomes 0x0041.
                output[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = {state, state};
                    Object method = MethodCache.methods.get(1529175017);
                    if (method == null) {
                        // On a cache miss this pass builds its resolveClass arguments differently
                        // from the first loop but stores under the same key, so whichever loop
                        // misses first fills the shared entry.
                        method = ((Class) MethodCache.resolveClass((ViewConfiguration.getWindowTouchSlop()
                                >> 8) + 43, ViewConfiguration.getTouchSlop() >> 8, (char) Color.alpha(0)))
                                .getMethod("", Object.class, Object.class);
                        MethodCache.methods.put(1529175017, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            result[0] = new String(output);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves unchanged through rethrow, so the method
            // declares no checked exceptions.
            throw rethrow(throwable);
        }
    }

    /**
     * Decodes str two chars at a time in 16 rounds and returns the first length chars of the
     * result in result[0]. Each round rebuilds the right half from the left, then the left from
     * the new right, using the running sum, a key char and a cached helper for the final combining
     * step. It reads arr[index + 1], so the input needs an even length, and a third helper
     * advances state.index between pairs.
     */
    private static void decryptChars(String str, int length, Object[] result) {
        try {
            char[] arr = str != null ? str.toCharArray() : null;
            PairDecoderState state = new PairDecoderState();
            // destination is as long as the input, and only its first length chars are returned.
            char[] destination = new char[arr.length];
            state.index = 0;
            char[] src = new char[2];
            while (state.index < arr.length) {
                src[0] = arr[state.index];
                src[1] = arr[state.index + 1];
                // sum is an int, so the subtractions take it below zero: it is 58224 in round 0,
                // 17721 in round 1 and -22782 in round 2.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = src[1];
                    char left = src[0];
                    // Mixes the left half with the sum and with left << 4 plus the low 16 bits of
                    // keyB XOR a 64-bit constant.
                    int mixed = (left + sum) ^ ((left << 4) + (char) (int) (keyB ^ 0x9c026a60eebed8bdL));
                    int shifted = left >>> 5;
                    char roundKey = keyC;
                    char newRight;
                    try {
                        // The helper receives the old right half, the mixed value, left >>> 5 and
                        // keyC, and returns the new right half as a Character.
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        Object method = MethodCache.methods.get(-543343563);
                        if (method == null) {
                            // On a miss, KeyEvent.getMaxKeyCode() >> 16 is 0 for any code below
                            // 65536, which gives class key 43, the same value the other lookups
                            // produce.
                            int classKey = (KeyEvent.getMaxKeyCode() >> 16) + 43;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) MethodCache.resolveClass(classKey,
                                    complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                    (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask())))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            MethodCache.methods.put(-543343563, method);
                        }
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    // The new right half is written back first, because the left update below
                    // reads it.
                    src[1] = newRight;
                    char currentLeft = src[0];
                    // Mirror of the first step: the fresh right half is mixed with the low 16 bits
                    // of keyA and passed, together with keyD, to the same helper to produce the
                    // new left half.
                    int mixed2 = (newRight + sum) ^ ((newRight << 4) + (char) (int) (keyA ^ 0x9c026a60eebed8bdL));
                    int shifted2 = newRight >>> 5;
                    char roundKey2 = keyD;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey2;
                        args[2] = shifted2;
                        args[1] = mixed2;
                        args[0] = (int) currentLeft;
                        // Shares cache key -543343563 with the first step, so both halves use one
                        // helper Method once either lookup has filled the entry.
                        Object method = MethodCache.methods.get(-543343563);
                        if (method == null) {
                            // TextUtils.indexOf on an empty string returns -1, so classKey is 43.
                            int classKey = 42 - TextUtils.indexOf("", '0', 0);
                            int edgeSlop = ViewConfiguration.getEdgeSlop() >> 16;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) MethodCache.resolveClass(classKey, edgeSlop,
                                    (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                    - 1))).getMethod("", int.class, int.class, int.class, int.class);
                            MethodCache.methods.put(-543343563, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    src[0] = newLeft;
                    // After 16 rounds the pair in src is the decoded pair written to destination.
                    sum -= 40503;
                }
                destination[state.index] = src[0];
                destination[state.index + 1] = src[1];
                try {
                    Object[] args = {state, state};
                    // This helper advances state.index past the pair just written; the outer loop
                    // has no increment of its own.
                    Object method = MethodCache.methods.get(-771631916);
                    if (method == null) {
                        int classKey = (android.os.Process.myTid() >> 22) + 43;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) MethodCache.resolveClass(classKey,
                                packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1)))
                                .getMethod("", Object.class, Object.class);
                        MethodCache.methods.put(-771631916, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            // new String(destination, 0, length) throws when length is larger than the array, so
            // callers must pass at most the input length.
            result[0] = new String(destination, 0, length);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds a string of sizeKey * 4 + 11 chars from the byte table. The first byte is valueKey *
     * 20 + 82, and each later byte is the previous value plus the next table byte minus 3. Reading
     * starts at 18 - offsetKey * 14 + 1, because position is incremented before each read. With
     * offsetKey 1 and valueKey 1, the first byte is 102 and the first byte read is data[5].
     */
    private static void buildLookupString(byte offsetKey, byte sizeKey, int valueKey, Object[] result) {
        int position = 18 - offsetKey * 14;
        int value = valueKey * 20 + 82;
        byte[] source = ImageProcessingKit.data;
        int scaled = sizeKey * 4;
        // With sizeKey 0 the buffer holds 11 bytes and the loop reads ten table bytes, one before
        // each byte after the first.
        byte[] bytes = new byte[scaled + 11];
        int last = scaled + 10;
        int index = 0;
        if (source == null) {
            value = last + value - 3;
        }
        while (true) {
            position++;
            // The byte cast keeps only the low 8 bits, so value may drift outside 0 to 255: 300 is
            // stored as 44.
            bytes[index] = (byte) value;
            // The byte at index last is written before this check, so exactly last + 1 bytes are
            // filled and no table byte is read after the final one.
            if (index == last) {
                // The constructor with high byte 0 maps each byte to the char with the same
                // unsigned value, so negative bytes become chars 128 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            byte next = source[position];
            index++;
            value = value + next - 3;
        }
    }

    /**
     * Sets mask and the four key chars; both decoders read them, so this must run before either
     * one.
     */
    static void initKeys() {
        mask = -6727885355983443500L;
        keyA = '\ucedb';
        keyD = '\ua3de';
        keyB = '\u0536';
        keyC = '\uc53e';
    }

    /**
     * Prepares what initModel hands to ModelReader: the encoded bytes, a class table with
     * CipherModel under index 0, and an empty cache.
     */
    static void initMap() {
        encodedData = new byte[0];
        classMap = new HashMap();
        classMap.put(Integer.valueOf(0), CipherModel.class);
        cache = new HashMap();
    }

    /**
     * Sets the key used by wrapStream and reads model from encodedData; it relies on initMap
     * having already filled encodedData, classMap and cache.
     */
    static void initModel() {
        key = -1219279996085637648L;
        model = (CipherModel) new ModelReader(new ByteArrayInputStream(encodedData), classMap, cache).readModel();
    }

    /**
     * Loads libraryName by trying several ways in turn. It picks a target directory and asks the
     * class loader for the library's path through a decoded method. A null path means loading by
     * name. Otherwise the file or archive entry is opened and passed to wrapStream. An unwrapped
     * stream leads to loading the path directly; a wrapped one is copied to the target file, which
     * is then loaded. Member names all come from decryptName or decryptChars and are called
     * reflectively, and every error leaves through rethrow.
     */
    private static void loadNative(String libraryName) {
        try {
            // runtimeAccessor names a static no-argument Runtime method; each later load attempt
            // calls it with a null receiver to get the object the load method runs on.
            int runtimeKey = 6469 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] runtimeOut = new Object[1];
            decryptName("", runtimeKey, runtimeOut);
            String runtimeAccessor = (String) runtimeOut[0];
            // Color.alpha(0) is 0, so dirKey is 30133.
            int dirKey = Color.alpha(0) + 30133;
            Object[] dirOut = new Object[1];
            decryptName("", dirKey, dirOut);
            String primaryDirPath = (String) dirOut[0];
            Object directory;
            // pick the first accepted directory, falling back to the app's temporary directory
            chooseDirectory: {
                try {
                    // A candidate is accepted when a decoded no-argument File method returns true.
                    // On false, control falls through to the next candidate; a thrown exception is
                    // unwrapped and leaves the method.
                    directory = File.class.getDeclaredConstructor(String.class).newInstance(primaryDirPath);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // Only the sign of the clock is used, so checkKey is 8 while
                    // elapsedRealtimeNanos is positive.
                    int checkKey = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 7;
                    Object[] checkOut = new Object[1];
                    decryptChars("", checkKey, checkOut);
                    if ((Boolean) File.class.getMethod((String) checkOut[0], (Class<?>[]) null)
                            .invoke(directory, (Object[]) null)) {
                        break chooseDirectory;
                    }
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                // The decoded property name is also the default value, so the lookup never returns
                // null.
                int propertyKey = 14 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] propertyOut = new Object[1];
                decryptChars("", propertyKey, propertyOut);
                String propertyName = (String) propertyOut[0];
                String property = System.getProperty(propertyName, propertyName);
                try {
                    directory = File.class.getDeclaredConstructor(String.class).newInstance(property);
                    int checkKey = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 8;
                    Object[] checkOut = new Object[1];
                    decryptChars("", checkKey, checkOut);
                    if ((Boolean) File.class.getMethod((String) checkOut[0], (Class<?>[]) null)
                            .invoke(directory, (Object[]) null)) {
                        break chooseDirectory;
                    }
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                // Last resort, taken without any check: the java.io.tmpdir property.
                directory = new File(System.getProperty("java.io.tmpdir"));
            }
            ClassLoader classLoader = ImageProcessingKit.class.getClassLoader();
            byte[] lookup = data;
            // Same inputs as in the static block, so lookupName is the same string passed in as
            // libraryName.
            byte offsetKey = lookup[2];
            byte valueKey = lookup[0];
            Object[] lookupOut = new Object[1];
            buildLookupString(offsetKey, offsetKey, valueKey, lookupOut);
            String lookupName = (String) lookupOut[0];
            String libraryPath;
            try {
                // Swapping elements 0 and 2 as offset and value keys gives a second string, used
                // as the name of a declared ClassLoader method taking one String.
                byte methodOffsetKey = lookup[0];
                byte methodValueKey = lookup[2];
                Object[] methodOut = new Object[1];
                buildLookupString(methodOffsetKey, methodOffsetKey, methodValueKey, methodOut);
                Method declaredMethod = ClassLoader.class.getDeclaredMethod((String) methodOut[0], String.class);
                // setAccessible allows the call even if the method is not public; its String
                // result is the library path, or null when the class loader has none.
                declaredMethod.setAccessible(true);
                libraryPath = (String) declaredMethod.invoke(classLoader, lookupName);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            Object targetFile;
            InputStream inputStream;
            openSource: {
                try {
                    // With no path, the library is loaded by name through a decoded Runtime method
                    // and nothing is copied.
                    if (libraryPath == null) {
                        Object runtime = Runtime.class.getMethod(runtimeAccessor, (Class<?>[]) null)
                                .invoke(null, (Object[]) null);
                        // View.resolveSizeAndState(0, 0, 0) returns 0, so loadKey is 17957.
                        int loadKey = View.resolveSizeAndState(0, 0, 0) + 17957;
                        Object[] loadOut = new Object[1];
                        decryptName("", loadKey, loadOut);
                        Runtime.class.getMethod((String) loadOut[0], String.class).invoke(runtime, libraryName);
                        return;
                    }
                    int searchKey = 11 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    Object[] searchOut = new Object[1];
                    decryptChars("", searchKey, searchOut);
                    // 47 is the char code of '/'; adding 1 to the index that the decoded method
                    // reports gives the start of the file name cut from libraryPath.
                    int nameStart = ((Integer) String.class.getMethod((String) searchOut[0], int.class)
                            .invoke(libraryPath, 47)).intValue() + 1;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int partKey = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 31583;
                    Object[] partOut = new Object[1];
                    decryptName("", partKey, partOut);
                    Object fileName = String.class.getMethod((String) partOut[0], int.class)
                            .invoke(libraryPath, nameStart);
                    // targetFile joins the chosen directory and that file name; the decoded copy
                    // is written there.
                    targetFile = File.class.getDeclaredConstructor(File.class, String.class)
                            .newInstance(directory, fileName);
                    int containsKey = 16603 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    Object[] containsOut = new Object[1];
                    decryptName("", containsKey, containsOut);
                    // A decoded String test on libraryPath chooses the source: false opens the
                    // path as a plain file, true falls through to the archive branch below.
                    if (!(Boolean) String.class.getMethod((String) containsOut[0], CharSequence.class)
                            .invoke(libraryPath, "")) {
                        inputStream = (InputStream) FileInputStream.class.getDeclaredConstructor(String.class)
                                .newInstance(libraryPath);
                        break openSource;
                    }
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                // the library sits inside an archive: open its entry
                StringBuilder builder = new StringBuilder();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // While elapsedRealtime is positive, prefixKey is 9; the decoded prefix turns
                // libraryPath into a URL whose path is split below.
                int prefixKey = 10 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                Object[] prefixOut = new Object[1];
                decryptChars("", prefixKey, prefixOut);
                String url = builder.append((String) prefixOut[0]).append(libraryPath).toString();
                String path = new URL(url).getPath();
                String archivePath;
                try {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // getPackedPositionForGroup(0) is 0, so indexKey is 11.
                    int indexKey = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11;
                    Object[] indexOut = new Object[1];
                    decryptChars("", indexKey, indexOut);
                    int end = ((Integer) String.class.getMethod((String) indexOut[0], String.class)
                            .invoke(path, "")).intValue();
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int rangeKey = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 31582;
                    Object[] rangeOut = new Object[1];
                    decryptName("", rangeKey, rangeOut);
                    // A decoded two-int String method applied to the path with 5 and end gives the
                    // archive file path.
                    archivePath = (String) String.class.getMethod((String) rangeOut[0], int.class, int.class)
                            .invoke(path, 5, end);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                ZipFile zipFile = new ZipFile(archivePath);
                String entryName;
                try {
                    int indexKey = 11 - TextUtils.getOffsetAfter("", 0);
                    Object[] indexOut = new Object[1];
                    decryptChars("", indexKey, indexOut);
                    // entryName is cut from libraryPath in two decoded String calls: once at the
                    // found index and again at offset 2 of that piece.
                    int entryIndex = ((Integer) String.class.getMethod((String) indexOut[0], String.class)
                            .invoke(libraryPath, "")).intValue();
                    // TextUtils.lastIndexOf on an empty string returns -1, so partKey is 31583.
                    int partKey = TextUtils.lastIndexOf("", '0', 0) + 31584;
                    Object[] partOut = new Object[1];
                    decryptName("", partKey, partOut);
                    Object entryPart = String.class.getMethod((String) partOut[0], int.class)
                            .invoke(libraryPath, entryIndex);
                    int trimKey = 31583 - TextUtils.indexOf("", "", 0, 0);
                    Object[] trimOut = new Object[1];
                    decryptName("", trimKey, trimOut);
                    entryName = (String) String.class.getMethod((String) trimOut[0], int.class).invoke(entryPart, 2);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                inputStream = zipFile.getInputStream(zipFile.getEntry(entryName));
            }
            // input starts as the buffered source; wrapStream's result replaces it, and the
            // identity tests below pick between direct loading and copying.
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            InputStream input = wrapStream(bufferedInputStream,
                    -866121897 - (byte) KeyEvent.getModifierMetaStateMask(),
                    (short) (-1106 - (byte) KeyEvent.getModifierMetaStateMask()));
            // A wrapped stream is passed to the constructor of a decoded class that takes one
            // argument of another decoded class, and the result is buffered again.
            if (bufferedInputStream != input) {
                float maxVolume = AudioTrack.getMaxVolume();
                // AudioTrack.getMaxVolume() is positive, so classKey is 33.
                int classKey = 34 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                Object[] classOut = new Object[1];
                decryptChars("", classKey, classOut);
                Class<?> streamClass = Class.forName((String) classOut[0]);
                Class[] parameterTypes = new Class[1];
                int parameterKey = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 27103;
                Object[] parameterOut = new Object[1];
                decryptName("", parameterKey, parameterOut);
                parameterTypes[0] = Class.forName((String) parameterOut[0]);
                InputStream innerStream = (InputStream) streamClass.getConstructor(parameterTypes).newInstance(input);
                input = new BufferedInputStream(innerStream);
            }
            // When input is still the original buffered stream, nothing is read from it: it is
            // closed, and libraryPath itself is loaded.
            if (bufferedInputStream == input) {
                input.close();
                // load the library straight from its path
                directFallback: {
                    Object runtime;
                    try {
                        // If getting the runtime object fails with an Exception, this attempt is
                        // skipped and the next one runs.
                        runtime = Runtime.class.getMethod(runtimeAccessor, (Class<?>[]) null)
                                .invoke(null, (Object[]) null);
                    } catch (Throwable throwable) {
                        try {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        } catch (Exception ignore) {
                            break directFallback;
                        }
                    }
                    try {
                        ClassLoader loader = ImageProcessingKit.class.getClassLoader();
                        try {
                            // First attempt: a decoded declared Runtime method taking a path and a
                            // ClassLoader. Success returns; any Exception is swallowed so the
                            // later attempts run, while Errors still propagate.
                            int loadKey = (ViewConfiguration.getLongPressTimeout() >> 16) + 4;
                            Object[] loadOut = new Object[1];
                            decryptChars("", loadKey, loadOut);
                            Method declaredMethod = Runtime.class
                                    .getDeclaredMethod((String) loadOut[0], String.class, ClassLoader.class);
                            declaredMethod.setAccessible(true);
                            declaredMethod.invoke(runtime, libraryPath, loader);
                            return;
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                    } catch (Exception ignore) {
                    }
                }
                try {
                    // The second attempt runs only on API level 27 or lower and uses a different
                    // decoded name; a missing method is ignored, and other failures propagate.
                    if (Build.VERSION.SDK_INT <= 27) {
                        Object runtime;
                        try {
                            runtime = Runtime.class.getMethod(runtimeAccessor, (Class<?>[]) null)
                                    .invoke(null, (Object[]) null);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        ClassLoader loader = ImageProcessingKit.class.getClassLoader();
                        try {
                            int loadKey = 45523 - (ViewConfiguration.getTouchSlop() >> 8);
                            Object[] loadOut = new Object[1];
                            decryptName("", loadKey, loadOut);
                            Method declaredMethod = Runtime.class
                                    .getDeclaredMethod((String) loadOut[0], String.class, ClassLoader.class);
                            declaredMethod.setAccessible(true);
                            declaredMethod.invoke(runtime, libraryPath, loader);
                            return;
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                    }
                } catch (NoSuchMethodException ignore) {
                }
                // Last attempt: the load call returns an error message or null, and a non-null
                // message is thrown as UnsatisfiedLinkError.
                Object runtime;
                try {
                    runtime = Runtime.class.getMethod(runtimeAccessor, (Class<?>[]) null)
                            .invoke(null, (Object[]) null);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                ClassLoader loader = ImageProcessingKit.class.getClassLoader();
                // Holding the runtime object's lock makes concurrent loads through this attempt
                // run one at a time.
                synchronized (runtime) {
                    String error;
                    try {
                        // resolveSizeAndState(0, 0, 0) is 0, so loadKey is 8087.
                        int loadKey = 8087 - View.resolveSizeAndState(0, 0, 0);
                        Object[] loadOut = new Object[1];
                        decryptName("", loadKey, loadOut);
                        Method declaredMethod = Runtime.class
                                .getDeclaredMethod((String) loadOut[0], String.class, ClassLoader.class);
                        declaredMethod.setAccessible(true);
                        error = (String) declaredMethod.invoke(runtime, libraryPath, loader);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    if (error != null) {
                        throw new UnsatisfiedLinkError(error);
                    }
                }
                return;
            }
            // copy the decoded library to the target file, then load that copy
            OutputStream fileOutputStream;
            try {
                // The plain FileOutputStream is kept in its own variable so that its descriptor
                // can be fetched after the copy.
                fileOutputStream = (OutputStream) FileOutputStream.class.getDeclaredConstructor(File.class)
                        .newInstance(targetFile);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            OutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            // Copies in 1024-byte chunks until read returns a negative count.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = input.read(buffer);
                if (read < 0) {
                    break;
                }
                bufferedOutputStream.write(buffer, 0, read);
            }
            // flush moves all buffered bytes into fileOutputStream before the decoded
            // FileDescriptor method is called on its descriptor.
            bufferedOutputStream.flush();
            try {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // ViewConfiguration.getScrollFriction() is positive, so descriptorKey is 5.
                int descriptorKey = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 4;
                Object[] descriptorOut = new Object[1];
                decryptChars("", descriptorKey, descriptorOut);
                Object descriptor = FileOutputStream.class.getMethod((String) descriptorOut[0], (Class<?>[]) null)
                        .invoke(fileOutputStream, (Object[]) null);
                // Color.alpha(0) is 0, so syncKey is 63211.
                int syncKey = Color.alpha(0) + 63211;
                Object[] syncOut = new Object[1];
                decryptName("", syncKey, syncOut);
                FileDescriptor.class.getMethod((String) syncOut[0], (Class<?>[]) null)
                        .invoke(descriptor, (Object[]) null);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            // Closing the buffered stream also closes fileOutputStream, and input is closed before
            // the copy is loaded.
            bufferedOutputStream.close();
            input.close();
            // The copy goes through the same three attempts as the direct branch, but with
            // targetFile's path from a decoded File method; breaking out of loadCopy skips the
            // remaining attempts.
            loadCopy: {
                copyFallback: {
                    Object runtime;
                    try {
                        runtime = Runtime.class.getMethod(runtimeAccessor, (Class<?>[]) null)
                                .invoke(null, (Object[]) null);
                    } catch (Throwable throwable) {
                        try {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        } catch (Exception ignore) {
                            break copyFallback;
                        }
                    }
                    Object copiedPath;
                    try {
                        float minVolume = AudioTrack.getMinVolume();
                        // AudioTrack.getMinVolume() is 0, so pathKey is 9199, the same key the
                        // later two attempts compute.
                        int pathKey = 9199 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        Object[] pathOut = new Object[1];
                        decryptName("", pathKey, pathOut);
                        copiedPath = File.class.getMethod((String) pathOut[0], (Class<?>[]) null)
                                .invoke(targetFile, (Object[]) null);
                    } catch (Throwable throwable) {
                        try {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        } catch (Exception ignore) {
                            break copyFallback;
                        }
                    }
                    try {
                        ClassLoader loader = ImageProcessingKit.class.getClassLoader();
                        try {
                            // Any Exception from this first attempt is swallowed, so the API-level
                            // attempt and then the locked attempt follow.
                            int loadKey = 4 - ExpandableListView.getPackedPositionGroup(0L);
                            Object[] loadOut = new Object[1];
                            decryptChars("", loadKey, loadOut);
                            Method declaredMethod = Runtime.class
                                    .getDeclaredMethod((String) loadOut[0], String.class, ClassLoader.class);
                            declaredMethod.setAccessible(true);
                            declaredMethod.invoke(runtime, copiedPath, loader);
                            break loadCopy;
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                    } catch (Exception ignore) {
                    }
                }
                try {
                    // On API level 27 or lower a second attempt runs with its own decoded name;
                    // NoSuchMethodException skips ahead to the locked attempt.
                    if (Build.VERSION.SDK_INT <= 27) {
                        Object runtime;
                        try {
                            runtime = Runtime.class.getMethod(runtimeAccessor, (Class<?>[]) null)
                                    .invoke(null, (Object[]) null);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        Object copiedPath;
                        try {
                            int pathKey = Color.alpha(0) + 9199;
                            Object[] pathOut = new Object[1];
                            decryptName("", pathKey, pathOut);
                            copiedPath = File.class.getMethod((String) pathOut[0], (Class<?>[]) null)
                                    .invoke(targetFile, (Object[]) null);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        ClassLoader loader = ImageProcessingKit.class.getClassLoader();
                        try {
                            // TextUtils.lastIndexOf on an empty string gives -1, so loadKey is
                            // 45523, the same as the direct branch's second attempt when
                            // getTouchSlop() >> 8 is 0.
                            int loadKey = TextUtils.lastIndexOf("", '0') + 45524;
                            Object[] loadOut = new Object[1];
                            decryptName("", loadKey, loadOut);
                            Method declaredMethod = Runtime.class
                                    .getDeclaredMethod((String) loadOut[0], String.class, ClassLoader.class);
                            declaredMethod.setAccessible(true);
                            declaredMethod.invoke(runtime, copiedPath, loader);
                            break loadCopy;
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                    }
                } catch (NoSuchMethodException ignore) {
                }
                Object runtime;
                Object copiedPath;
                try {
                    runtime = Runtime.class.getMethod(runtimeAccessor, (Class<?>[]) null)
                            .invoke(null, (Object[]) null);
                    // getTrimmedLength("") is 0, so pathKey is again 9199.
                    int pathKey = TextUtils.getTrimmedLength("") + 9199;
                    Object[] pathOut = new Object[1];
                    decryptName("", pathKey, pathOut);
                    copiedPath = File.class.getMethod((String) pathOut[0], (Class<?>[]) null)
                            .invoke(targetFile, (Object[]) null);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                ClassLoader loader = ImageProcessingKit.class.getClassLoader();
                // As in the direct branch, the final load runs under the runtime object's lock,
                // and a returned message becomes an UnsatisfiedLinkError.
                synchronized (runtime) {
                    String error;
                    try {
                        // With getScrollBarSize() >> 8 equal to 0, this key is 8087, the same as
                        // in the direct branch's locked attempt.
                        int loadKey = 8087 - (ViewConfiguration.getScrollBarSize() >> 8);
                        Object[] loadOut = new Object[1];
                        decryptName("", loadKey, loadOut);
                        Method declaredMethod = Runtime.class
                                .getDeclaredMethod((String) loadOut[0], String.class, ClassLoader.class);
                        declaredMethod.setAccessible(true);
                        error = (String) declaredMethod.invoke(runtime, copiedPath, loader);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    if (error != null) {
                        throw new UnsatisfiedLinkError(error);
                    }
                }
            }
            // Once the copy is loaded, one more decoded no-argument File method runs on
            // targetFile; its Boolean result is not checked and any Exception is ignored, so the
            // method returns either way.
            try {
                int cleanupKey = MotionEvent.axisFromString("") + 20328;
                Object[] cleanupOut = new Object[1];
                decryptName("", cleanupKey, cleanupOut);
                Boolean fileResult = (Boolean) File.class.getMethod((String) cleanupOut[0], (Class<?>[]) null)
                        .invoke(targetFile, (Object[]) null);
                return;
            } catch (Throwable throwable) {
                try {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                } catch (Exception ignore) {
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions from reflection and I/O leave undeclared here, and the static
            // block sees them as thrown by loadNative.
            throw rethrow(throwable);
        }
    }

    /**
     * Native entry points bound to the library that the static block loads; if loading failed
     * there, these calls fail at link time rather than in Java code.
     */
    public static native float getBlurrinessLevel(Bitmap bitmap) throws ImageProcessingKitInvalidInputException, ImageProcessingKitProcessException;

    public static native float getCenterBrightnessLevel(Bitmap bitmap) throws ImageProcessingKitInvalidInputException, ImageProcessingKitProcessException;

    /**
     * The four floats go straight to native code; nothing in Java checks them.
     */
    public static native boolean detectLenses(Bitmap bitmap, float firstValue, float secondValue, float thirdValue, float fourthValue) throws ImageProcessingKitInvalidInputException, ImageProcessingKitProcessException;

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time and the original
        // throwable is thrown; the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
