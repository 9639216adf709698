/*
 * Provides an RxJava transformer factory: pausable passes a Boolean control source and the
 * library's default buffer size to createValve, which checks both and wraps them in an
 * ObservableValve. The error messages for those checks are built at run time by decodeChars. It
 * shifts each input character, passes it through a method looked up by reflection and cached in
 * ReflectionCache, then can rotate and reorder the result. decodeName builds the method names used
 * for those lookups from nameBytes. The static counters flowStateA/B and decodeStateA/B are shared
 * by all callers and rewritten as the methods run, so their values depend on call order.
 */
package com.telrofen.welcome_sdk.commons.operators;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.CipherState;

import io.reactivex.Flowable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.SchedulerSupport;
import io.reactivex.internal.functions.ObjectHelper;

import java.lang.reflect.Method;

public class ObservableTransformers {
    /**
     * Byte table read by decodeName. The static initializer fills it, so it is set before any
     * method here can run.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    private static int decodeStateA;
    private static int decodeStateB;
    private static int flowStateA;
    private static int flowStateB;
    /**
     * Passed with each shifted character as the second int argument to the reflectively resolved
     * character method in decodeChars.
     */
    private static int charKey;

    static {
        // This must run first so nameBytes is non-null when decodeName is first called. With a
        // null table, decodeName would take its other branch for the start value.
        initNameBytes();
        decodeStateA = 0;
        decodeStateB = 1;
        flowStateA = 0;
        flowStateB = 1;
        charKey = -1981027792;
    }

    @SchedulerSupport("none")
    public static <T> ObservableTransformer<T, T> pausable(final ObservableSource<Boolean> other) {
        int i = flowStateA + 111;
        flowStateB = i % 128;
        boolean z = i % 2 == 0;
        // Flowable.bufferSize() is the RxJava default buffer size, which RxJava keeps at 1 or
        // more, so it passes the positive-size check in createValve.
        ObservableTransformer<T, T> createValve = createValve(other, Flowable.bufferSize());
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
        return createValve;
    }

    @SchedulerSupport("none")
    private static <T> ObservableTransformer<T, T> createValve(final ObservableSource<Boolean> observableSource, int i) {
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] objArr = new Object[1];
        // The message for the null check is decoded into objArr[0] on each call. Interning it
        // makes repeated calls share one String instance.
        decodeChars((complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)) + 171, "", 13 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), true, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3, objArr);
        // A null control source fails here with a NullPointerException, before any valve is built.
        ObjectHelper.requireNonNull(observableSource, ((String) objArr[0]).intern());
        Object[] objArr2 = new Object[1];
        decodeChars(View.combineMeasuredStates(0, 0) + 178, "", (ViewConfiguration.getJumpTapTimeout() >> 16) + 10, false, 9 - Drawable.resolveOpacity(0, 0), objArr2);
        // verifyPositive throws IllegalArgumentException for a zero or negative size.
        ObjectHelper.verifyPositive(i, ((String) objArr2[0]).intern());
        // The valve object is itself the returned transformer. It is built with a null first
        // argument, the control source, true and the buffer size.
        ObservableValve<T> observableValve = new ObservableValve<>(null, observableSource, true, i);
        int i2 = flowStateB + 91;
        flowStateA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 40 / 0;
        }
        return observableValve;
    }

    // Decodes the given characters into a string stored in objArr[0].
    private static void decodeChars(int i, String str, int i2, boolean z, int i3, Object[] objArr) {
        try {
            char[] cArr = str != null ? str.toCharArray() : null;
            CipherState state = new CipherState();
            // Output buffer of length i2. The parameters are used as follows: i is added to each
            // input char, i2 is the output length, i3 is a left-rotation amount, and z requests
            // the reordering pass.
            char[] cArr2 = new char[i2];
            state.index = 0;
            Throwable error;
            decode:
            while (true) {
                // The rotation and reordering run only after all i2 characters have been produced.
                if (state.index >= i2) {
                    // Rotate the decoded characters by the given shift.
                    if (i3 > 0) {
                        state.shift = i3;
                        char[] cArr3 = new char[i2];
                        System.arraycopy(cArr2, 0, cArr3, 0, i2);
                        // These two copies rotate the buffer left by shift. For example, "abcde"
                        // with shift 2 becomes "cdeab": the first two characters move to the end,
                        // and the rest move to the front.
                        System.arraycopy(cArr3, 0, cArr2, i2 - state.shift, state.shift);
                        System.arraycopy(cArr3, state.shift, cArr2, 0, i2 - state.shift);
                        int i4 = decodeStateA + 99;
                        decodeStateB = i4 % 128;
                        int i5 = i4 % 2;
                    }
                    // Reorder the decoded characters.
                    if (z) {
                        int i4 = decodeStateA + 39;
                        decodeStateB = i4 % 128;
                        int i5 = i4 % 2;
                        char[] cArr3 = new char[i2];
                        state.index = 0;
                        // Builds the reordered characters in a fresh array, so reads from cArr2
                        // are never disturbed by writes.
                        while (state.index < i2) {
                            int i6 = decodeStateB + 31;
                            decodeStateA = i6 % 128;
                            if (i6 % 2 != 0) {
                                cArr3[state.index] = cArr2[state.index + i2 >> 1];
                                try {
                                    Object[] objArr2 = {state, state};
                                    // The two-Object method is resolved once, under key 836327731,
                                    // and cached. Every later lookup in this class reuses the same
                                    // Method.
                                    Object method = ReflectionCache.methods.get(836327731);
                                    if (method == null) {
                                        char c = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                        int i7 = 40 - View.MeasureSpec.getSize(0);
                                        float length = PointF.length(0.0F, 0.0F);
                                        Class<?> ownerClass = (Class<?>) ReflectionCache.resolveClass(c,
                                                i7, 1987 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                                        byte b = (byte) 0;
                                        byte b2 = (byte) b;
                                        Object[] objArr3 = new Object[1];
                                        decodeName(b, b2, (byte) (b2 + 1), objArr3);
                                        method = ownerClass.getMethod((String) objArr3[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(836327731, method);
                                    }
                                    ((Method) method).invoke(null, objArr2);
                                } catch (Throwable t) {
                                    error = t;
                                    break decode;
                                }
                            } else {
                                // This branch reverses the buffer, taking each slot from its
                                // mirror position. For example, "cdeab" becomes "baedc".
                                cArr3[state.index] = cArr2[i2 - state.index - 1];
                                try {
                                    Object[] objArr2 = {state, state};
                                    Object method = ReflectionCache.methods.get(836327731);
                                    if (method == null) {
                                        char c = (char) (android.os.Process.myPid() >> 22);
                                        int i7 = 40 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        Class<?> ownerClass = (Class<?>) ReflectionCache.resolveClass(c,
                                                i7,
                                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                                + 1986);
                                        byte b = (byte) 0;
                                        byte b2 = (byte) b;
                                        Object[] objArr3 = new Object[1];
                                        decodeName(b, b2, (byte) (b2 + 1), objArr3);
                                        method = ownerClass.getMethod((String) objArr3[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(836327731, method);
                                    }
                                    ((Method) method).invoke(null, objArr2);
                                } catch (Throwable t) {
                                    error = t;
                                    break decode;
                                }
                            }
                        }
                        int i8 = decodeStateA + 53;
                        decodeStateB = i8 % 128;
                        int i9 = i8 % 2;
                        // The reordered array replaces the buffer before the String is built.
                        cArr2 = cArr3;
                    }
                    objArr[0] = new String(cArr2);
                    return;
                }
                state.current = cArr[state.index];
                // Each output char starts as the input char plus i. The char cast keeps only the
                // low 16 bits.
                cArr2[state.index] = (char) (i + state.current);
                int i4 = state.index;
                char c = cArr2[i4];
                int key = charKey;
                char charValue;
                try {
                    Object[] objArr2 = new Object[2];
                    objArr2[1] = key;
                    objArr2[0] = (int) c;
                    // The two-int method is looked up once under key 680585460 and then reused.
                    // Its Character result replaces the shifted char at the same slot.
                    Object method = ReflectionCache.methods.get(680585460);
                    if (method == null) {
                        char c2 = (char) KeyEvent.normalizeMetaState(0);
                        int i5 = TextUtils.indexOf("", "", 0, 0) + 81;
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class<?> ownerClass = (Class<?>) ReflectionCache.resolveClass(c2, i5,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2680);
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        Object[] objArr3 = new Object[1];
                        decodeName(b, b2, (byte) b2, objArr3);
                        method = ownerClass.getMethod((String) objArr3[0], int.class, int.class);
                        ReflectionCache.methods.put(680585460, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, objArr2);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                cArr2[i4] = charValue;
                // Invokes the cached helper with the cipher state before the next character.
                try {
                    // The loop never increments state.index itself, so it relies on this call,
                    // which receives the state, to move on to the next character. On success,
                    // continue starts the next round.
                    Object[] objArr2 = {state, state};
                    Object method = ReflectionCache.methods.get(836327731);
                    if (method == null) {
                        char c2 = (char) Color.argb(0, 0, 0, 0);
                        int i5 = 39 - TextUtils.indexOf("", '0', 0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class<?> ownerClass = (Class<?>) ReflectionCache.resolveClass(c2, i5,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1986);
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        Object[] objArr3 = new Object[1];
                        decodeName(b, b2, (byte) (b2 + 1), objArr3);
                        method = ownerClass.getMethod((String) objArr3[0], Object.class, Object.class);
                        ReflectionCache.methods.put(836327731, method);
                    }
                    ((Method) method).invoke(null, objArr2);
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // Method.invoke wraps errors from the called method in InvocationTargetException, so
            // the cause is thrown when one exists. Failures with no cause, such as a missing
            // method, are thrown as they are.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            // Lets any throwable, checked or not, leave the method without a throws clause.
            throw rethrow(t);
        }
    }

    // Builds a name from the encoded bytes into objArr[0].
    private static void decodeName(byte b, int i, byte b2, Object[] objArr) {
        // The output is i*3+1 bytes long. The first byte is the start value b2*3+113, and each
        // later byte subtracts the next nameBytes element from the running value, reading from
        // index 3 - b*3 + 1 onward. Every caller here passes b and i as 0, so the loop writes one
        // byte and returns before it reads nameBytes.
        int i2 = 3 - b * 3;
        byte[] bArr = nameBytes;
        int i3 = b2 * 3 + 113;
        int i4 = i * 3;
        byte[] bArr2 = new byte[i4 + 1];
        int i5;
        if (bArr == null) {
            i5 = 0;
            i3 = -i2 + i3;
        } else {
            i5 = 0;
        }
        while (true) {
            bArr2[i5] = (byte) i3;
            if (i5 == i4) {
                // With a high byte of 0, each char is the unsigned value of its byte.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i2++;
            i5++;
            i3 = -bArr[i2] + i3;
        }
    }

    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 57;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
