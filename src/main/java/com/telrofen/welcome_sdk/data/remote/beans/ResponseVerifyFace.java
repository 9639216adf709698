/*
 * Parses a face-verification HTTP response into one confidence value and renders that value back
 * as text. parse reads the whole OkHttp body into a JSONObject and looks up a key whose name is
 * built at run time by decode. A missing key yields -1.0. decode and decodeName turn static tables
 * into strings, calling helper methods that are found by reflection once and kept in
 * ReflectionCache.methods under fixed integer keys. All methods share static counter pairs that
 * are advanced modulo 128 on each call, and the parity of each counter selects between branches.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseVerifyFace {
    /**
     * Source bytes for decodeName. The static block fills this table through initNameTable, and
     * decode also passes its length as an argument to decodeName.
     */
    private static byte[] nameTable;
    private static int nameSeed;
    /**
     * Counter pair advanced only inside decode. Each update adds a constant and keeps the result
     * in 0..127, and its parity chooses the branch.
     */
    private static int decodeStateA;
    private static int decodeStateB;
    /**
     * Counter pair shared by getConfidence, toString and parse, updated the same way as
     * decodeStateA and decodeStateB.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Substitution table indexed in decode. When it is non-empty, each entry is first passed
     * through a reflected helper.
     */
    private static char[] charTable;
    /**
     * Passed through a second reflected helper in decode, and the int result is subtracted from
     * every decoded character.
     */
    private static int charKey;
    /**
     * These flags select which input decode reads. Byte input wins whenever useByteInput is true,
     * then char input; otherwise decode reads the int array.
     */
    private static boolean useCharInput;
    private static boolean useByteInput;
    /**
     * The score from the response, or -1.0 when the key was absent.
     */
    private double confidence;

    static {
        // Must run first, because decode and decodeName read nameTable.
        initNameTable();
        decodeStateA = 0;
        decodeStateB = 1;
        stateA = 0;
        stateB = 1;
        charTable = new char[]{};
        charKey = -1450187889;
        useCharInput = true;
        useByteInput = true;
    }

    /**
     * Stores the value as given. parse passes -1.0 when the response lacks the field.
     */
    public ResponseVerifyFace(double confidence) {
        this.confidence = confidence;
    }

    /**
     * Returns the stored confidence. The counter arithmetic around the return only updates stateB.
     */
    public double getConfidence() {
        int i = stateA;
        int i1 = i + 45;
        stateB = i1 % 128;
        double confidence;
        if (i1 % 2 == 0) {
            confidence = this.confidence;
            int i2 = 55 / 0;
        } else {
            confidence = this.confidence;
        }
        i += 25;
        stateB = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return confidence;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // TextUtils.indexOf returns -1 when the character is not found, so i is 126 - (-1) = 127,
        // the offset decode uses for this string.
        int i = 126 - TextUtils.indexOf("", '0');
        Object[] os = new Object[1];
        // decode writes its result into os[0] rather than returning it, so the one-slot array
        // carries the string back.
        decode(null, "", null, i, os);
        // The output is the decoded prefix, then the double, then a closing brace. intern makes
        // repeated calls share one String instance.
        String s = builder.append(((String) os[0]).intern()).append(confidence).append('}').toString();
        int i1 = stateB + 81;
        stateA = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return s;
    }

    public static ResponseVerifyFace parse(ResponseBody body) throws IOException, JSONException {
        // OkHttp's string() reads the whole body and closes it, so the body cannot be read again
        // after parse.
        String s = body.string();
        // Throws JSONException when the body text is not a JSON object.
        JSONObject object = new JSONObject(s);
        // ImageFormat.getBitsPerPixel returns -1 for format 0, so i is 127, the same offset
        // toString passes.
        int i = ImageFormat.getBitsPerPixel(0) + 128;
        Object[] os = new Object[1];
        decode(null, "", null, i, os);
        double d;
        // A missing key is not an error: the else branch stores -1.0 instead.
        if (object.has(((String) os[0]).intern())) {
            int i1 = stateB + 93;
            stateA = i1 % 128;
            Object o;
            if (i1 % 2 != 0) {
                // Java masks int shift distances to five bits, so << 38 shifts the pid left by 6.
                int i2 = 110 - (android.os.Process.myPid() << 38);
                Object[] os1 = new Object[1];
                decode(null, "", null, i2, os1);
                o = os1[0];
            } else {
                // For any pid below 2^22 the shift gives 0, so i2 is 127.
                int i2 = 127 - (android.os.Process.myPid() >> 22);
                Object[] os1 = new Object[1];
                decode(null, "", null, i2, os1);
                o = os1[0];
            }
            // getDouble also converts numeric strings, and it throws JSONException when the value
            // cannot be read as a number.
            d = object.getDouble(((String) o).intern());
        } else {
            d = -1.0;
        }
        // An object is built in both cases, so callers test for -1.0 rather than for null.
        ResponseVerifyFace face = new ResponseVerifyFace(d);
        int i1 = stateA + 95;
        stateB = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 34 / 0;
        }
        return face;
    }

    // Decodes an obfuscated string into os[0], using helper methods resolved by reflection and cached.
    private static void decode(String s, String s1, int[] is, int i, Object[] os) {
        // Every failure inside this block, checked exceptions included, leaves through sneakyThrow
        // at the outer catch.
        try {
            byte[] bs = s1 != null ? s1.getBytes("") : null;
            char[] cs = s != null ? s.toCharArray() : null;
            // DecodeState carries length and index. The byte and char loops never change
            // state.index themselves, so their progress depends on the reflected helper that
            // receives state as both arguments.
            DecodeState state = new DecodeState();
            // When the table is non-empty, it is replaced by a copy in which each char has been
            // mapped through the helper cached under key -985690610.
            char[] values = ResponseVerifyFace.charTable;
            Throwable e;
            l1: {
                if (values != null) {
                    int length = values.length;
                    char[] cs1 = new char[length];
                    int i1 = 0;
                    while (i1 < length) {
                        int i2 = decodeStateA + 77;
                        decodeStateB = i2 % 128;
                        if (i2 % 2 == 0) {
                            char c = values[i1];
                            char charValue;
                            try {
                                Object[] os1 = {(int) c};
                                // The lookup is by a fixed integer key. On a miss the class and
                                // method name are resolved and the Method is stored, so later
                                // calls skip reflection.
                                Object o = ReflectionCache.methods.get(-985690610);
                                if (o == null) {
                                    // The static ViewConfiguration values shift right to 0, and
                                    // getCapsMode with no requested modes returns 0. The class
                                    // arguments therefore come to 42105, 52 and 2845.
                                    Class targetClass = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getMinimumFlingVelocity()
                                            >> 16) + 42105), TextUtils.getCapsMode("", 0, 0) + 52,
                                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 2845);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) nameTable.length;
                                    Object[] os2 = new Object[1];
                                    // With b equal to zero, decodeName stores a single byte, so
                                    // the method name is one character long.
                                    decodeName(b, (byte) (b - 1), b1, os2);
                                    o = targetClass.getMethod((String) os2[0], int.class);
                                    ReflectionCache.methods.put(-985690610,
                                            o);
                                }
                                // Invoking with a null receiver requires the helper to be static.
                                // Wrapper exceptions from invoke are unwrapped by the cause
                                // handling after the labelled block.
                                charValue = (Character) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            cs1[i1] = charValue;
                            i1--;
                            continue;
                        }
                        char c = values[i1];
                        char charValue;
                        try {
                            Object[] os1 = {(int) c};
                            Object o = ReflectionCache.methods.get(-985690610);
                            if (o == null) {
                                // getFadingEdgeLength shifted by 16 gives 0, and
                                // elapsedRealtimeNanos is positive on a running device. The
                                // arguments are therefore again 42105, 52 and 2845.
                                char c1 = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 42105);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class targetClass = (Class) ReflectionCache.loadClass(c1,
                                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 51,
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 2845);
                                byte b = (byte) 0;
                                byte b1 = (byte) nameTable.length;
                                Object[] os2 = new Object[1];
                                decodeName(b, (byte) (b - 1), b1, os2);
                                o = targetClass.getMethod((String) os2[0], int.class);
                                ReflectionCache.methods.put(-985690610,
                                        o);
                            }
                            charValue = (Character) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        cs1[i1] = charValue;
                        i1++;
                    }
                    values = cs1;
                }
                // The reflected int mapping of charKey is computed once per call and then reused
                // for every character below.
                int i1 = charKey;
                int intValue;
                try {
                    Object[] os1 = {i1};
                    Object o = ReflectionCache.methods.get(-353107609);
                    if (o == null) {
                        // Color.alpha(0) and MeasureSpec.getSize(0) are both 0, and the scroll
                        // friction is positive, so the class arguments are 0, 31 and 2244.
                        char c = (char) Color.alpha(0);
                        int i2 = View.MeasureSpec.getSize(0) + 31;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class targetClass = (Class) ReflectionCache.loadClass(c, i2,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2243);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        Object[] os2 = new Object[1];
                        decodeName(b, b1, (byte) (b1 + 4), os2);
                        o = targetClass.getMethod((String) os2[0], int.class);
                        ReflectionCache.methods.put(-353107609, o);
                    }
                    intValue = (Integer) ((Method) o).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                // The static block sets both flags to true, so this byte path is the one taken.
                // The char and int paths below run only if useByteInput is cleared.
                if (useByteInput) {
                    int i2 = decodeStateA + 7;
                    decodeStateB = i2 % 128;
                    char[] cs1;
                    if (i2 % 2 == 0) {
                        state.length = bs.length;
                        cs1 = new char[state.length];
                    } else {
                        state.length = bs.length;
                        cs1 = new char[state.length];
                    }
                    state.index = 0;
                    while (state.index < state.length) {
                        int i3 = decodeStateB + 7;
                        decodeStateA = i3 % 128;
                        if (i3 % 2 != 0) {
                            cs1[state.index] = (char) (values[bs[state.length - 1
                                    << state.index] * i] / intValue);
                            try {
                                Object[] os1 = {state, state};
                                Object o = ReflectionCache.methods.get(1051675494);
                                if (o == null) {
                                    // Each short ViewConfiguration timeout shifted by 16 is 0, and
                                    // AudioTrack.getMinVolume returns 0.0. The class arguments are
                                    // therefore 0, 34 and 1836, and the other two lookups of this
                                    // key compute the same triple.
                                    char c = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                    int i4 = 34 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class targetClass = (Class) ReflectionCache.loadClass(c,
                                            i4, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1836);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b - 1);
                                    Object[] os2 = new Object[1];
                                    decodeName(b, b1, (byte) (b1 + 1), os2);
                                    o = targetClass.getMethod((String) os2[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(1051675494,
                                            o);
                                }
                                ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                        } else {
                            // Reads the input from its last element backwards and adds the offset
                            // i. It then looks the result up in values and subtracts the mapped
                            // key.
                            cs1[state.index] = (char) (values[bs[state.length - 1
                                    - state.index] + i] - intValue);
                            try {
                                Object[] os1 = {state, state};
                                Object o = ReflectionCache.methods.get(1051675494);
                                if (o == null) {
                                    // indexOf returns -1, while getMode(0) and
                                    // resolveSizeAndState(0, 0, 0) are both 0, giving 0, 34 and
                                    // 1836.
                                    Class targetClass = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                            '0') + 1), 34 - View.MeasureSpec.getMode(0),
                                            1836 - View.resolveSizeAndState(0, 0, 0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b - 1);
                                    Object[] os2 = new Object[1];
                                    decodeName(b, b1, (byte) (b1 + 1), os2);
                                    o = targetClass.getMethod((String) os2[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(1051675494,
                                            o);
                                }
                                ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                        }
                    }
                    // Reached only after the loop has covered every position; new String copies
                    // cs1.
                    os[0] = new String(cs1);
                    return;
                }
                if (useCharInput) {
                    int i2 = decodeStateB + 105;
                    decodeStateA = i2 % 128;
                    char[] cs1;
                    if (i2 % 2 != 0) {
                        state.length = cs.length;
                        cs1 = new char[state.length];
                    } else {
                        state.length = cs.length;
                        cs1 = new char[state.length];
                    }
                    state.index = 0;
                    while (state.index < state.length) {
                        // The same reverse walk as the byte path, except that the offset i is
                        // subtracted instead of added.
                        cs1[state.index] = (char) (values[cs[state.length - 1 - state.index]
                                - i] - intValue);
                        try {
                            Object[] os1 = {state, state};
                            Object o = ReflectionCache.methods.get(1051675494);
                            if (o == null) {
                                // getJumpTapTimeout shifted by 16 is 0, and lastIndexOf on an
                                // empty string is -1, so the triple is again 0, 34 and 1836.
                                Class targetClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getJumpTapTimeout()
                                        >> 16), TextUtils.lastIndexOf("", '0') + 35,
                                        1836 - (ViewConfiguration.getEdgeSlop() >> 16));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                Object[] os2 = new Object[1];
                                decodeName(b, b1, (byte) (b1 + 1), os2);
                                o = targetClass.getMethod((String) os2[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1051675494,
                                        o);
                            }
                            ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        int i3 = decodeStateB + 87;
                        decodeStateA = i3 % 128;
                        int i4 = i3 % 2;
                    }
                    os[0] = new String(cs1);
                    return;
                }
                // Int-array path. Unlike the other two paths, it advances state.index itself
                // through i2, and it subtracts i before the lookup.
                int i2 = 0;
                state.length = is.length;
                char[] cs1 = new char[state.length];
                while (true) {
                    state.index = i2;
                    if (state.index >= state.length) {
                        break;
                    }
                    int i3 = decodeStateB + 33;
                    decodeStateA = i3 % 128;
                    int i4 = i3 % 2;
                    cs1[state.index] = (char) (values[is[state.length - 1 - state.index] - i]
                            - intValue);
                    i2 = state.index + 1;
                }
                os[0] = new String(cs1);
                return;
            }
            // Method.invoke wraps exceptions from the helper in InvocationTargetException, so the
            // cause is rethrown when present. Otherwise the original throwable is rethrown.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // Lets checked Throwables escape a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a reflected method name from nameTable into os[0].
    private static void decodeName(byte b, int i, short s, Object[] os) {
        // i1 is the last index written, so the result has b*2+1 characters. i3 walks nameTable,
        // and i2 is the running byte value, starting at 115 - 2s.
        int i1 = b * 2;
        int i2 = 115 - s * 2;
        int i3 = i + 4;
        byte[] bs = nameTable;
        byte[] bs1 = new byte[i1 + 1];
        int i4;
        if (bs == null) {
            // When the table is null, i2 starts from i+4 - i1 instead.
            i2 = i3 + -i1;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            i3++;
            // Each step stores the current value and then subtracts the next table entry. When b
            // is 0, the loop returns after the first store and never reads nameTable.
            bs1[i4] = (byte) i2;
            int i5 = i4 + 1;
            if (i4 == i1) {
                // This hibyte constructor makes each char the byte's low eight bits with a zero
                // high byte.
                os[0] = new String(bs1, 0);
                return;
            }
            i2 += -bs[i3];
            i4 = i5;
        }
    }

    /**
     * Called from the static initializer before any decode, so nameTable is set once the class is
     * loaded.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 134;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
