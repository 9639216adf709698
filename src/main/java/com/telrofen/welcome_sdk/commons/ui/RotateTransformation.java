/*
 * Rotates bitmaps loaded through Glide by a fixed angle and writes a matching disk-cache key, so
 * results rotated by different angles are cached apart. transform draws the source through a
 * rotation matrix, and updateDiskCacheKey hashes a prefix built by decryptString followed by the
 * angle. decryptString maps each character through a static method found by reflection and kept in
 * ReflectionRegistry.methodCache, calls advanceState after each one to step a shared CipherState,
 * then may rotate and reverse the characters. decodeBytes builds the reflective method names from
 * decodeTable, which initTables fills from the static initializer. The static counter fields are
 * rewritten on every pass through these methods.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionRegistry;

import java.lang.reflect.Method;
import java.security.MessageDigest;

public class RotateTransformation extends BitmapTransformation {

    /**
     * Angle in degrees, used both for the rotation and as the tail of the cache key.
     */
    private float rotationDegrees;

    public RotateTransformation(float rotationDegrees) {
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // Matrix rotation turns around the origin, but createBitmap with a matrix sizes the result
        // to the rotated bounds, so a 200x100 source turned 90 degrees becomes 100x200; the filter
        // flag smooths pixels for angles that are not right angles.
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationDegrees);
        Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        // With counterA still 0 this sets counterB to 93.
        int i = counterA + 93;
        counterB = i % 128;
        int i2 = i % 2;
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        StringBuilder sb = new StringBuilder();
        Object[] objArr = new Object[1];
        // KeyEvent.keyCodeFromString("") yields 0, Color.alpha(0) and MeasureSpec.getSize(0) yield
        // 0, so this asks for offset 135, length 6, shift 6 with reversal.
        decryptString(135 - KeyEvent.keyCodeFromString(""), "", Color.alpha(0) + 6, true, View.MeasureSpec.getSize(0) + 6, objArr);
        // Appending the float gives text such as "90.0", so each angle produces its own key bytes.
        messageDigest.update(sb.append(((String) objArr[0]).intern()).append(rotationDegrees).toString().getBytes());
        int i = counterA + 9;
        counterB = i % 128;
        int i2 = i % 2;
    }

    private static byte[] decodeTable;
    private static int decodeSeed;

    static {
        // These static fields are declared after this block without initializers, so the values
        // set here stand; an initializer added to those declarations would run later and overwrite
        // them.
        decodeSeed = 0;
        initTables();
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        // keySeed is passed as the second int argument to the reflective per-character method.
        keySeed = -1981027744;
    }

    private static int counterA;
    private final static int keySeed;
    private static int counterB;
    private static int decodeCounterA;
    private static int decodeCounterB;

    // Decodes an obfuscated string; the result is stored in out[0].
    private static void decryptString(int offset, String str, int length, boolean reverse, int shift, Object[] out) {
        try {
            int i4 = decodeCounterB + 55;
            decodeCounterA = i4 % 128;
            if (i4 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // A null input yields a null array.
            char[] charArray = str != null ? str.toCharArray() : null;
            CipherState state = new CipherState();
            char[] cArr = new char[length];
            try {
                state.index = 0;
                // Neither loop increments state.index itself; both rely on advanceState to move it
                // forward.
                while (state.index < length) {
                    int i8 = decodeCounterA + 53;
                    decodeCounterB = i8 % 128;
                    int i9 = i8 % 2;
                    state.current = charArray[state.index];
                    cArr[state.index] = (char) (offset + state.current);
                    int position = state.index;
                    char encoded = cArr[position];
                    int seed = keySeed;
                    Object[] charArgs = new Object[2];
                    charArgs[1] = seed;
                    charArgs[0] = (int) encoded;
                    // On a cache miss the class and method are resolved once and stored under the
                    // same key, so later characters skip the reflective lookup.
                    Object charMethod = ReflectionRegistry.methodCache.get(680585460);
                    if (charMethod == null) {
                        char classKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        // The nested ternary is the sign of the thread time, so the second
                        // argument is 81, 82 or 83.
                        Class<?> cls = (Class<?>) ReflectionRegistry.resolveClass(classKey,
                                82 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                2681 - View.getDefaultSize(0, 0));
                        byte start = (byte) 0;
                        byte count = (byte) start;
                        Object[] nameOut = new Object[1];
                        decodeBytes(start, count, (byte) count, nameOut);
                        charMethod = cls.getMethod((String) nameOut[0], int.class, int.class);
                        ReflectionRegistry.methodCache.put(680585460, charMethod);
                    }
                    cArr[position] = (Character) ((Method) charMethod).invoke(null, charArgs);
                    // indexOf on an empty string returns -1, the maximum volume of 1.0 gives sign
                    // 1, and getMirror('0') returns '0' (48), so this passes 0, 40 and 1987,
                    // matching the arguments used in the reversal loop.
                    advanceState(state, (char) (TextUtils.indexOf("", '0', 0) + 1),
                            (compareVolume(AudioTrack.getMaxVolume())) + 39,
                            AndroidCharacter.getMirror('0') + 1939);
                    int i10 = decodeCounterA + 119;
                    decodeCounterB = i10 % 128;
                    int i11 = i10 % 2;
                }
                // Rotates left by shift: with length 5 and shift 2, "abcde" becomes "cdeab"; shift
                // must not exceed length, or arraycopy gets a negative length and throws.
                if (shift > 0) {
                    int i13 = decodeCounterA + 15;
                    decodeCounterB = i13 % 128;
                    int i14 = i13 % 2;
                    state.shift = shift;
                    char[] cArr2 = new char[length];
                    System.arraycopy(cArr, 0, cArr2, 0, length);
                    System.arraycopy(cArr2, 0, cArr, length - state.shift, state.shift);
                    System.arraycopy(cArr2, state.shift, cArr, 0, length - state.shift);
                }
                // Reverses the array, so "cdeab" becomes "baedc".
                if (reverse) {
                    char[] cArr3 = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        cArr3[state.index] = cArr[(length - state.index) - 1];
                        char classKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        int classSize = View.combineMeasuredStates(0, 0) + 40;
                        advanceState(state, classKey, classSize, 1987 - compareVolume(AudioTrack.getMinVolume()));
                    }
                    cArr = cArr3;
                }
                out[0] = new String(cArr);
            } catch (Throwable th) {
                // Reflective calls wrap a thrown exception in InvocationTargetException, so its
                // cause is rethrown to surface the real error.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    // Sign of the volume value, as -1, 0 or 1.
    private static int compareVolume(float volume) {
        // NaN fails both comparisons and yields -1.
        return volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1;
    }

    // Calls the cached reflective step that moves the cipher state forward.
    private static void advanceState(CipherState state, char classKey, int classSize, int classOffset) throws Throwable {
        // The same state object fills both parameters of the reflective step.
        Object[] stateArgs = {state, state};
        Object stepMethod = ReflectionRegistry.methodCache.get(836327731);
        if (stepMethod == null) {
            Class<?> cls = (Class<?>) ReflectionRegistry.resolveClass(classKey, classSize, classOffset);
            // After initTables decodeSeed is 27, so start is 27 & 5 = 1 and count is 0, which asks
            // decodeBytes for a single byte.
            byte start = (byte) (decodeSeed & 5);
            byte count = (byte) (start - 1);
            Object[] nameOut = new Object[1];
            decodeBytes(start, count, (byte) count, nameOut);
            stepMethod = cls.getMethod((String) nameOut[0], Object.class, Object.class);
            ReflectionRegistry.methodCache.put(836327731, stepMethod);
        }
        ((Method) stepMethod).invoke(null, stateArgs);
    }

    private static void initTables() {
        // Runs from the static initializer before any decoder use; decodeSeed then becomes 27,
        // replacing the 0 set just before.
        decodeTable = new byte[]{};
        decodeSeed = 27;
    }

    // Builds a string from the byte table; the result is stored in out[0].
    private static void decodeBytes(byte start, int count, byte offset, Object[] out) {
        // Output length is 2*count+1 and the first byte is 3*start+113; each later byte subtracts
        // the next table entry, read from index 4-4*offset onward, so with count 0 only the first
        // byte is written and the table is never read.
        int length = (count * 2) + 1;
        int value = (start * 3) + 113;
        byte[] table = decodeTable;
        int index = 3 - offset * 4;
        byte[] result = new byte[length];
        int position;
        if (table == null) {
            value = length + -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                // This constructor's high byte of 0 maps each byte to a char from 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            value += -table[index];
            position = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
