/*
 * Builds a square face crop from two eye landmarks, can copy that region out of a bitmap, and
 * reports whether the crop fits the bitmap and is wide enough. The constructor does all the
 * geometry once and stores it in instance fields. getFaceProcessingState, getCropRect and
 * getCroppedBitmap only read those fields, and recycle releases the copied bitmap. Log messages
 * come from decodeString, which rebuilds each string from a static char table through helper
 * methods found by reflection, cached in ReflectionCache.methodCache and named by buildMethodName.
 * The static initializer sets the table, key and name data before any instance or static method
 * can run.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecryptState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Arrays;

import timber.log.Timber;

/**
 * This utility class crops the face area around the eyes from a bitmap
 * and checks whether the face fits inside the bitmap.
 */
public class MagicCrop {
    /**
     * Set by initNameData; buildMethodName reads methodNameData only when it needs more than one
     * byte.
     */
    private static byte[] methodNameData = null;
    private static int methodNameSeed = 0;
    /**
     * Static counters are shared by every instance and thread. Methods rewrite them modulo 128,
     * and decodeString and getFaceProcessingState branch on the parity of values derived from
     * them.
     */
    private static int decodeCounter;
    private static int decodeRemainder;
    private static int callRemainder;
    private static int callCounter;
    /**
     * Input table and key for decodeString. Each call reads a slice of encodedChars starting at
     * its offset.
     */
    private static char[] encodedChars;
    private static long decodeKey;

    /**
     * Eye landmarks are compared directly with bitmap width and height, so they must be in the
     * bitmap's pixel space.
     */
    private float rightEyeX;
    private float rightEyeY;
    private float leftEyeX;
    private float leftEyeY;
    private float eyeDeltaX;
    private float eyeDeltaY;
    private float eyeDistance;
    private float scale;

    /**
     * Side length of the square placed by the eye offsets. cropWidth and cropHeight enlarge it by
     * 20 percent.
     */
    private float unit;
    private float centerX;
    private float centerY;
    private float cropWidth;
    private float cropHeight;
    private float left;
    private float top;
    private Rect cropRect;

    /**
     * Both flags are fixed in the constructor; dispatch and getFaceProcessingState read them only
     * to decide which warning to log.
     */
    private boolean shouldCrop;
    private boolean hasBitmap;
    private int bitmapWidth;
    private int bitmapHeight;
    private Bitmap croppedBitmap;
    /**
     * Lowest accepted crop width in pixels, never below 270.
     */
    private float minRotation;

    static {
        // Runs first, so methodNameData is ready before decodeString can call buildMethodName.
        initNameData();
        decodeCounter = 0;
        decodeRemainder = 1;
        callRemainder = 0;
        callCounter = 1;
        encodedChars = new char[]{};
        decodeKey = -3047665098650454584L;
    }

    /**
     * Returns the cropped bitmap of the MagicCrop in objArr[0], logging when it is missing.
     */
    public static Object dispatch(Object[] objArr, int type, int integer, int index) {
        // Throws ClassCastException if objArr[0] is not a MagicCrop.
        MagicCrop magicCrop = (MagicCrop) objArr[0];
        callRemainder = (callCounter + 61) % 128;
        // The missing-crop warning takes priority; the no-bitmap warning is logged only when
        // cropping was requested.
        if (!magicCrop.shouldCrop) {
            Object[] message = new Object[1];
            decodeString((char) (Long.signum(SystemClock.uptimeMillis()) - 1), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 70, 55 - (KeyEvent.getMaxKeyCode() >> 16), message);
            Timber.w(((String) message[0]).intern());
            callRemainder = (callCounter + 119) % 128;
        } else if (!magicCrop.hasBitmap) {
            Object[] message = new Object[1];
            decodeString((char) View.MeasureSpec.getMode(0), 56 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), ViewConfiguration.getScrollBarFadeDuration() >> 16, message);
            Timber.w(((String) message[0]).intern());
        }
        // Null when shouldCrop was false, the bitmap was null, or cropBitmap rejected the
        // rectangle.
        return magicCrop.croppedBitmap;
    }

    public MagicCrop(FaceProcessingUtils.FaceLandmarksState faceLandmarksState, Bitmap bitmap, boolean shouldCrop, float maxImageRotation) {
        rightEyeX = faceLandmarksState.rightEye.x;
        rightEyeY = faceLandmarksState.rightEye.y;
        leftEyeX = faceLandmarksState.leftEye.x;
        leftEyeY = faceLandmarksState.leftEye.y;
        eyeDeltaX = rightEyeX - leftEyeX;
        eyeDeltaY = rightEyeY - leftEyeY;
        eyeDistance = (float)Math.sqrt((float) (eyeDeltaX * eyeDeltaX + eyeDeltaY * eyeDeltaY));
        // Example: eyes 76.98 pixels apart horizontally give eyeDistance 76.98 and scale 76.98 /
        // 0.3849 = 200.
        scale = eyeDistance / 0.3849f;

        unit = scale;

        // With unit 200 and the right eye at (300, 300), centerX = 300 - 61.5 = 238.5 and centerY
        // = 300 - 79.4 = 220.6.
        centerX = rightEyeX - 0.3075f * unit;
        centerY = rightEyeY - 0.3970f * unit;

        cropWidth = unit * 1.2f;
        cropHeight = unit * 1.2f;

        // cropWidth minus unit is 0.2 * unit, so the square grows by 0.1 * unit on each side. In
        // the example left = 238.5 - 20 = 218.5 and top = 200.6.
        left = centerX - (cropWidth - unit)/2;
        top = centerY - (cropHeight - unit)/2;

        // Casts truncate toward zero, so the example becomes Rect(218, 200, 458, 440). A left of
        // -0.5 truncates to 0.
        cropRect = new Rect((int)left, (int)top,
                            (int)(left + cropWidth), (int)(top + cropHeight));
        this.shouldCrop = shouldCrop;
        // With a null bitmap, hasBitmap stays false, bitmapWidth and bitmapHeight stay 0, and no
        // crop is made.
        if (bitmap != null) {
            hasBitmap = true;
            this.bitmapWidth = bitmap.getWidth();
            this.bitmapHeight = bitmap.getHeight();
            if (shouldCrop) {
                croppedBitmap = cropBitmap(bitmap, (int) left, (int) top, (int) cropWidth, (int) cropHeight);
            }
        }
        // Example: a maxImageRotation of 90 gives 270, so the 240-pixel crop above is too small.
        minRotation = Math.max(maxImageRotation, 270);
    }

    /**
     * Decodes a message from encodedChars into result[0] through reflectively resolved helpers.
     */
    private static void decodeString(char key, int length, int offset, Object[] result) {
        try {
            DecryptState decryptState = new DecryptState();
            // One long per output char. The first loop fills it, and the second narrows it.
            long[] decoded = new long[length];
            decryptState.index = 0;
            decodeRemainder = (decodeCounter + 11) % 128;
            try {
                // Nothing in this loop increments decryptState.index directly; the reflective
                // advance call at the end of each pass must move it, or the loop never ends.
                while (decryptState.index < length) {
                    int position = decryptState.index;
                    char encoded = encodedChars[offset + decryptState.index];

                    // Each helper is resolved once under its integer key. Later passes and calls
                    // reuse the cached Method.
                    Object charMethod = ReflectionCache.methodCache.get(1694590816);
                    if (charMethod == null) {
                        char classKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        float minVolume = AudioTrack.getMinVolume();
                        charMethod = ((Class) ReflectionCache.resolveClass(classKey,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 83,
                                3754 - View.MeasureSpec.getSize(0))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(1694590816, charMethod);
                    }
                    // Static invocation (null receiver) mapping one table char to a long.
                    long charValue = (Long) ((Method) charMethod).invoke(null, new Object[]{(int) encoded});

                    long step = decryptState.index;
                    Object mixMethod = ReflectionCache.methodCache.get(1489347031);
                    if (mixMethod == null) {
                        Class mixClass = (Class) ReflectionCache.resolveClass((char) (TextUtils.indexOf("", '0', 0) + 52702),
                                ExpandableListView.getPackedPositionType(0L) + 84,
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 1002);
                        Object[] name = new Object[1];
                        buildMethodName((byte) 1, (byte) 0, (byte) 0, name);
                        mixMethod = mixClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(1489347031, mixMethod);
                    }
                    // Mixes the char value with its position, the static decodeKey and the
                    // caller's key into the final code for this slot.
                    decoded[position] = (Long) ((Method) mixMethod).invoke(null, new Object[]{charValue, step, decodeKey, (int) key});

                    Object advanceMethod = ReflectionCache.methodCache.get(1597948195);
                    if (advanceMethod == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        long realtime = SystemClock.elapsedRealtime();
                        Class advanceClass = (Class) ReflectionCache.resolveClass((char) (1 - Long.compare(threadTime, -1L)),
                                Long.signum(realtime) + 45,
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2072);
                        Object[] name = new Object[1];
                        buildMethodName((byte) 0, (byte) 0, (byte) 0, name);
                        advanceMethod = advanceClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1597948195, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, new Object[]{decryptState, decryptState});
                    decodeRemainder = (decodeCounter + 91) % 128;
                }

                // Second pass. The index is reset because the first pass left it at length.
                char[] chars = new char[length];
                decryptState.index = 0;
                while (decryptState.index < length) {
                    int step = decodeRemainder + 11;
                    decodeCounter = step % 128;
                    // The cast keeps only the low 16 bits of each decoded long.
                    chars[decryptState.index] = (char) (int) decoded[decryptState.index];
                    if (step % 2 != 0) {
                        Object advanceMethod = ReflectionCache.methodCache.get(1597948195);
                        if (advanceMethod == null) {
                            char classKey = (char) View.getDefaultSize(0, 0);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class advanceClass = (Class) ReflectionCache.resolveClass(classKey,
                                    46 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                    2071 - TextUtils.indexOf("", '0'));
                            Object[] name = new Object[1];
                            buildMethodName((byte) 0, (byte) 0, (byte) 0, name);
                            advanceMethod = advanceClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(1597948195, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, new Object[]{decryptState, decryptState});
                        ((Object) null).hashCode();
                        throw null;
                    }
                    Object advanceMethod = ReflectionCache.methodCache.get(1597948195);
                    if (advanceMethod == null) {
                        Class advanceClass = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getTouchSlop() >> 8),
                                Drawable.resolveOpacity(0, 0) + 46,
                                TextUtils.indexOf("", '0') + 2073);
                        Object[] name = new Object[1];
                        buildMethodName((byte) 0, (byte) 0, (byte) 0, name);
                        advanceMethod = advanceClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1597948195, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, new Object[]{decryptState, decryptState});
                }
                // Delivered through the array because the method returns void.
                result[0] = new String(chars);
            } catch (Throwable e) {
                // reflection errors are rethrown with their cause unwrapped
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked or not, leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Recycles the cropped bitmap
     */
    public final void recycle() {
        if (croppedBitmap != null) {
            callRemainder = (callCounter + 27) % 128;
            // The isRecycled check makes repeated recycle calls harmless. croppedBitmap is not
            // cleared, so getCroppedBitmap still returns the recycled object.
            if (!croppedBitmap.isRecycled()) croppedBitmap.recycle();
        }
        callCounter = (callRemainder + 119) % 128;
    }


    /**
     * Examine the state of the face
     * */
    public final FaceProcessingUtils.FaceProcessingState getFaceProcessingState() {
        int step = callCounter + 13;
        callRemainder = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // This only logs. With no bitmap, both sizes are 0, so any crop reaching right of or below
        // the origin fails the next check.
        if (!hasBitmap) {
            Object[] message = new Object[1];
            decodeString((char) (ViewConfiguration.getJumpTapTimeout() >> 16), TextUtils.lastIndexOf("", '0', 0) + 64, 125 - (ViewConfiguration.getWindowTouchSlop() >> 8), message);
            Timber.w(((String) message[0]).intern());
        }

        // Uses the float edges. The example crop (218.5 to 458.5, 200.6 to 440.6) needs a bitmap
        // at least 459 by 441 to pass.
        if ((left < 0F) || (top < 0F) || (left + cropWidth) > bitmapWidth || (top + cropHeight) > bitmapHeight) {
            float minVolume = AudioTrack.getMinVolume();
            Object[] message = new Object[1];
            decodeString((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 13, 188 - TextUtils.getTrimmedLength(""), message);
            Timber.d(((String) message[0]).intern());
            return FaceProcessingUtils.FaceProcessingState.FACE_TOO_CLOSE;
        } else if (cropWidth < minRotation) {
            Object[] message = new Object[1];
            decodeString((char) (36635 - (ViewConfiguration.getJumpTapTimeout() >> 16)), 12 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 202 - Color.blue(0), message);
            Timber.d(((String) message[0]).intern());
            callRemainder = (callCounter + 5) % 128;
            return FaceProcessingUtils.FaceProcessingState.INSUFFICIENT_FACE_SIZE;
        } else {
            return FaceProcessingUtils.FaceProcessingState.FACE_DETECTED;
        }
    }

    /**
     * Returns the crop rectangle around the face */
    public final Rect getCropRect() {
        callRemainder = (callCounter + 45) % 128;
        // Returns the stored instance itself, so a caller that mutates it changes what later
        // callers see.
        Rect rect = cropRect;
        callRemainder = (callCounter + 51) % 128;
        return rect;
    }

    /**
     * Crop a bitmap with the specified rect */
    private static Bitmap cropBitmap(Bitmap bitmap, int left, int top, int rect_w, int rect_h) {
        Bitmap destBitmap;

        // Uses the truncated integer edges, so this can accept a rectangle that
        // getFaceProcessingState rejects, such as left -0.5.
        if (left < 0 || top < 0 || (left + rect_w ) > bitmap.getWidth() || (top + rect_h) > bitmap.getHeight()) {
            Object[] message = new Object[1];
            decodeString((char) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 1), 15 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)), Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 214, message);
            Timber.d(((String) message[0]).intern());

            callCounter = (callRemainder + 7) % 128;
            return null;
        }
        // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, which
        // happens when both eyes are the same point.
        destBitmap = Bitmap.createBitmap(rect_w, rect_h, bitmap.getConfig());
        // Past the guard, the rectangle lies inside the source, so width equals rect_w. The min
        // terms shrink it only for a rectangle past the right edge.
        int width = rect_w - Math.abs(Math.min(0, bitmap.getWidth() - (left + rect_w)));
        int height = rect_h - Math.abs(Math.min(0, bitmap.getHeight() - (top + rect_h)));
        if (width > 0 && height > 0) {
            int[] destPixels = new int[destBitmap.getWidth() * destBitmap.getHeight()];
            // Every destination pixel is set to this value first; getPixels then overwrites the
            // copied region.
            Arrays.fill(destPixels, -2147483647);
            // The offset term is 0 here because the guard ensures left is not negative.
            bitmap.getPixels(destPixels, Math.abs(Math.min(0, left)), destBitmap.getWidth(), left, top, width, height);
            destBitmap.setPixels(destPixels, 0, destBitmap.getWidth(), 0, 0, destBitmap.getWidth(), destBitmap.getHeight());
            callRemainder = (callCounter + 29) % 128;
        }

        return destBitmap;
    }


    /**
     * Returns the cropped bitmap
     */
    public final Bitmap getCroppedBitmap() {
        // The object array and the extra numeric arguments match dispatch's generic signature;
        // dispatch reads the instance back from element 0.
        return (Bitmap) dispatch(new Object[]{this}, 656682974, -656682974, System.identityHashCode(this));
    }

    /**
     * Builds a reflective method name from methodNameData into result[0]
     */
    private static void buildMethodName(byte base, short count, int start, Object[] result) {
        // Example: count 0 gives length 1, so the loop writes only the starting byte base * 2 + 97
        // and returns before touching methodNameData.
        int length = count * 4 + 1;
        int position = 3 - start * 4;
        byte[] data = methodNameData;
        int current = base * 2 + 97;
        byte[] bytes = new byte[length];
        int written;
        if (data == null) {
            current += -length;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            // Each later byte is the previous one minus the next methodNameData entry, starting
            // after index 3 - start * 4.
            bytes[written] = (byte) current;
            if (++written == length) {
                // The hibyte constructor with 0 maps each byte b to the char b & 0xFF.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            current += -data[position];
        }
    }

    /**
     * Called only from the static initializer, before any decoding.
     */
    static void initNameData() {
        methodNameData = new byte[]{};
        methodNameSeed = 54;
    }

    /**
     * The unchecked cast is erased, so the original Throwable is thrown unchanged; the
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
