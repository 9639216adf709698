/*
 * Lays out a camera preview so that it fills the view's width. layoutCameraPreview takes the
 * camera preview size and swaps it when the display orientation calls for it. It then scales the
 * height to the layout width and centres the result vertically. Finally it reports sizes to the
 * layout listeners, the camera-size listener and the preview-layout listener, and stores the crop
 * offsets and vertical scale. Its debug log formats are built at runtime by decodeString, which
 * produces each character through helper methods found by reflection and cached in MethodCache;
 * decodeText supplies the helper names.
 */
package com.telrofen.welcome_sdk.ui.camera;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.hardware.Camera;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.MethodCache;
import com.telrofen.welcome_sdk.commons.utils.CameraPreviewUtils;
import com.telrofen.welcome_sdk.commons.utils.CropUtils;
import com.telrofen.welcome_sdk.ConfirmationHolder;

import io.reactivex.Scheduler;

import java.lang.reflect.Method;

import timber.log.Timber;

public class FixedWidthCameraPreview extends CameraPreview {

    private static int loopCounterA;
    static {
        initCipherData();
        loopCounterA = 0;
        loopCounterB = 1;
        lastCounter = 0;
        nextCounter = 1;
        encodedChars =
                "".toCharArray();
        seedLong = -8041257264235286634L;
    }
    private static int loopCounterB;

    /**
     * Forwards every argument to CameraPreview unchanged; this subclass adds no state and differs
     * only in how layoutCameraPreview places the preview.
     */
    public FixedWidthCameraPreview(CameraContract.View view, CameraContract.Presenter presenter, Camera camera, Scheduler scheduler, int i, int i2, int i3, int i4, int i5, boolean z, int i6, int i7, boolean z2) {
        super(view, presenter, camera, scheduler, i, i2, i3, i4, i5, z, i6, i7, z2);
    }



    /**
     * Skips layout entirely when the view has no children, since there is then no preview view to
     * place.
     */
    @Override
    protected void layoutCameraPreview(int layoutWidth, int layoutHeight) {
        int i3 = (nextCounter + 109) % 128;
        lastCounter = i3;
        if (i3 % 2 != 0) {
            int childCount = getChildCount();
            int i4 = 61 / 0;
            if (childCount <= 0) {
                return;
            }
        } else if (getChildCount() <= 0) {
            return;
        }
        int sizeLength = 38 - View.resolveSizeAndState(0, 0, 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        int sizeOffset = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        char sizeKey = (char) Color.green(0);
        Object[] sizeMessage = new Object[1];
        // Fills sizeMessage[0] with the log format that Timber then fills with the layout width
        // and height; intern returns the canonical String instance for that text.
        decodeString(sizeLength, sizeOffset, sizeKey, sizeMessage);
        Timber.d(((String) sizeMessage[0]).intern(), Integer.valueOf(layoutWidth), Integer.valueOf(layoutHeight));
        int cameraWidth = previewSize.width;
        int cameraHeight = previewSize.height;
        Object[] orientationArgs = new Object[1];
        // resolveValue gets the display orientation both inside the array and as its last
        // argument, and its result is cast to Boolean, so it must return a Boolean.
        int orientation = this.displayOrientation;
        orientationArgs[0] = orientation;
        // Swap the camera dimensions when the preview is rotated
        if ((Boolean) CameraPreviewUtils.resolveValue(orientationArgs, 353402820, -353402820, orientation)) {
            cameraWidth = previewSize.height;
            cameraHeight = previewSize.width;
        }
        // Stores the oriented size, after any swap, so these fields match the dimensions handed to
        // the listeners below rather than the raw previewSize.
        this.previewWidth = cameraWidth;
        this.previewHeight = cameraHeight;
        Object[] boundsArgs = new Object[4];
        Object[] scaleArgs = new Object[3];
        // Scales the oriented height by the factor that stretches the camera width to the layout
        // width, with truncating integer division: a 480x640 oriented size in a 1080-wide layout
        // gives 640*1080/480 = 1440. A cameraWidth of 0 throws ArithmeticException here.
        int scaledHeight = cameraHeight * layoutWidth / cameraWidth;
        int scaleLength = 64 - Color.alpha(0);
        int scaleOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 38;
        char scaleKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] scaleMessage = new Object[1];
        decodeString(scaleLength, scaleOffset, scaleKey, scaleMessage);
        String scaleFormat = ((String) scaleMessage[0]).intern();
        scaleArgs[0] = layoutWidth;
        scaleArgs[1] = scaledHeight;
        // Float division, so a scaledHeight of 0 gives infinity here instead of throwing.
        scaleArgs[2] = (float) layoutWidth / scaledHeight;
        Timber.d(scaleFormat, scaleArgs);
        // Centres the scaled preview vertically: with a 1920-high layout and scaledHeight 1440,
        // top is 240 and bottom 1680. When scaledHeight exceeds layoutHeight, top goes negative
        // and the preview overhangs both edges equally; a 1200-high layout gives top -120 and
        // bottom 1320.
        int top = (layoutHeight - scaledHeight) / 2;
        int bottom = (scaledHeight + layoutHeight) / 2;
        int boundsLength = MotionEvent.axisFromString("") + 63;
        int boundsOffset = (android.os.Process.myTid() >> 22) + 102;
        char boundsKey = (char) TextUtils.indexOf("", "", 0);
        Object[] boundsMessage = new Object[1];
        decodeString(boundsLength, boundsOffset, boundsKey, boundsMessage);
        String boundsFormat = ((String) boundsMessage[0]).intern();
        boundsArgs[0] = 0;
        boundsArgs[1] = top;
        boundsArgs[2] = layoutWidth;
        boundsArgs[3] = bottom;
        Timber.d(boundsFormat, boundsArgs);
        // The preview always spans the full layout width from x 0; only its vertical range comes
        // from the centring above.
        this.previewView.layout(0, top, layoutWidth, bottom);
        // Each listener receives the layout size and the oriented camera size, not the scaled
        // preview bounds; a null list skips notification.
        if (this.layoutListeners != null) {
            for (CameraPreview.OnLayoutCameraPreviewListener onLayoutCameraPreviewListener : this.layoutListeners) {
                int i11 = (lastCounter + 23) % 128;
                nextCounter = i11;
                if (i11 % 2 == 0) {
                    onLayoutCameraPreviewListener.layoutCameraPreview(layoutWidth, layoutHeight, cameraWidth, cameraHeight);
                    throw null;
                } else {
                    onLayoutCameraPreviewListener.layoutCameraPreview(layoutWidth, layoutHeight, cameraWidth, cameraHeight);
                }
                int i12 = (lastCounter + 59) % 128;
                nextCounter = i12;
                int i13 = i12 % 2;
            }
        }
        // Receives both the raw previewSize and the oriented size, together with WIDTH as the crop
        // dimension and the configured cropOption.
        this.cameraSizeListener.onCameraSizeParamsChanged(previewSize.width, previewSize.height, cameraWidth, cameraHeight, CropUtils.CropDimension.WIDTH, this.cropOption);
        // The offsets are half the amount by which the cropped size exceeds the layout, and scaleY
        // is cropped height per camera pixel. If CropUtils returned 1080x1440 for a 1080x1920
        // layout and a 480x640 oriented size, offsetX would be 0, offsetY -240 and scaleY 2.25.
        Point cropSize = CropUtils.getCroppedSize(cameraWidth, cameraHeight, layoutWidth, layoutHeight, CropUtils.CropDimension.WIDTH);
        this.offsetX = (cropSize.x - layoutWidth) / 2.0F;
        this.offsetY = (cropSize.y - layoutHeight) / 2.0F;
        this.scaleY = (float) cropSize.y / cameraHeight;
        // Called last, so offsetX, offsetY and scaleY are already updated for this pass when it
        // runs.
        this.previewLayoutListener.onPreviewLayoutChanged(cropSize.x, cropSize.y, cameraWidth, cameraHeight);
    }

    /**
     * Called from the static initializer, before decodeText can read cipherKeys.
     */
    static void initCipherData() {
        cipherKeys =
                "".getBytes(); cipherSeed = 149;
    }

    /**
     * The generic cast lets any Throwable, checked or not, leave without a throws clause; the
     * RuntimeException return type lets callers write throw rethrow(e) so the compiler sees the
     * path end, although the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static int lastCounter;
    private static int nextCounter;
    private static char[] encodedChars;



    // Builds a string from the values in cipherKeys
    private static void decodeText(int indexSeed, short valueSeed, short lengthSeed, Object[] out) {
        // Derives the start index, first byte and last position from the three seeds; the output
        // holds lengthSeed*4+1 bytes, so a lengthSeed of 0 yields one byte computed from valueSeed
        // alone, with no read of cipherKeys.
        int index = 3 - (indexSeed * 3);
        int value = (valueSeed * 2) + 97;
        int last = lengthSeed * 4;
        byte[] keys = cipherKeys;
        byte[] bytes = new byte[(last + 1)];
        if (keys == null) {
            value = -index + value;
        }
        int position = 0;
        // Each pass writes the current byte, then either stops at position last or subtracts the
        // key at the already incremented index from the running value; String(bytes, 0) turns each
        // byte into a char whose high byte is 0.
        while (true) {
            index++;
            bytes[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte key = keys[index];
            position = next;
            value = -key + value;
        }
    }

    private static byte[] cipherKeys;
    private static int cipherSeed;

    // Decodes a string from encodedChars using reflectively resolved helper methods
    private static void decodeString(int length, int offset, char key, Object[] out) {
        // Works in two passes over length positions: the first fills codes with one long per
        // position, and the second narrows each long to a char and stores the finished string in
        // out[0].
        try {
            // holder.index is the shared loop cursor; nothing in this method increments it, so
            // each pass moves forward only through the helper invoked with the holder.
            ConfirmationHolder holder = new ConfirmationHolder();
            long[] codes = new long[length];
            holder.index = 0;
            Throwable error;
            decode:
            while (true) {
                if (holder.index >= length) {
                    char[] chars = new char[length];
                    holder.index = 0;
                    while (holder.index < length) {
                        int i2 = loopCounterA + 115;
                        loopCounterB = i2 % 128;
                        if (i2 % 2 == 0) {
                            chars[holder.index] = (char) (int) codes[holder.index];
                            try {
                                Object[] args = {holder, holder};
                                // Helper methods are resolved once per key and kept in
                                // MethodCache.methods, so later calls skip class loading and name
                                // building; a null entry means the key has not been resolved yet.
                                Object method = MethodCache.methods.get(1597948195);
                                if (method == null) {
                                    Class targetClass = (Class) MethodCache.loadClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                            KeyEvent.getDeadChar(0, 0) + 46,
                                            ExpandableListView.getPackedPositionType(0L) + 2072);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeText(b, b1, (byte) b1, name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    MethodCache.methods.put(1597948195, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        chars[holder.index] = (char) (int) codes[holder.index];
                        try {
                            Object[] args = {holder, holder};
                            Object method = MethodCache.methods.get(1597948195);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class targetClass = (Class) MethodCache.loadClass((char) ((zoomControlsTimeout
                                        < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                        46 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        View.MeasureSpec.getSize(0) + 2072);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeText(b, b1, (byte) b1, name);
                                method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.methods.put(1597948195, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        int i3 = loopCounterA + 95;
                        loopCounterB = i3 % 128;
                        int i4 = i3 % 2;
                    }
                    // Reached only after every position has been narrowed; a failing helper call
                    // leaves the loop through break decode instead.
                    out[0] = new String(chars);
                    return;
                }
                int position = holder.index;
                // Reads at offset plus the cursor, so offset+length must stay within encodedChars
                // or this throws ArrayIndexOutOfBoundsException.
                char encoded = encodedChars[offset + holder.index];
                long value;
                try {
                    Object[] args = {(int) encoded};
                    Object method = MethodCache.methods.get(1694590816);
                    if (method == null) {
                        method = ((Class) MethodCache.loadClass((char) (ViewConfiguration.getScrollDefaultDelay()
                                >> 16), TextUtils.indexOf("", "", 0) + 83, 3754 - Color.red(0)))
                                .getMethod("", int.class);
                        MethodCache.methods.put(1694590816, method);
                    }
                    // The helper's result is cast to Long, so it must return a boxed long.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                long index = holder.index;
                long seed = FixedWidthCameraPreview.seedLong;
                long mixed;
                try {
                    // Arguments are the converted value, the position, seedLong and the key,
                    // matching the long, long, long, int parameter order used in getMethod below.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = index;
                    args[0] = value;
                    Object method = MethodCache.methods.get(1489347031);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        char classKey = (char) (52701 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                        int classOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 85;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class targetClass = (Class) MethodCache.loadClass(classKey, classOffset,
                                1003 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        Object[] name = new Object[1];
                        decodeText(b, b1, (byte) (b1 - 1), name);
                        method = targetClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        MethodCache.methods.put(1489347031, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                codes[position] = mixed;
                try {
                    Object[] args = {holder, holder};
                    Object method = MethodCache.methods.get(1597948195);
                    if (method == null) {
                        Class targetClass = (Class) MethodCache.loadClass((char) View.combineMeasuredStates(0,
                                0), 46 - View.MeasureSpec.getMode(0), 2072 - KeyEvent.normalizeMetaState(0));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeText(b, b1, (byte) b1, name);
                        method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.methods.put(1597948195, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Only a successful advance continues to the next position; any failure falls
                    // through to the shared error handling after the loop.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by a helper in InvocationTargetException, so
            // the underlying cause is rethrown when present and the wrapper is rethrown otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow passes the Throwable on unchanged, so callers see that exception rather than
            // a new wrapper.
            throw rethrow(thrown);
        }
    }


    /**
     * Set by the static initializer and passed as the third argument of the per-character mixing
     * helper.
     */
    private static long seedLong;
}
