/*
 * Wraps one string read from a JSON HTTP response body. fromResponse reads the body, builds the
 * JSON key with decryptString and stores the matching value in a new instance; getValue returns
 * it, and toString puts a decoded prefix before it and a closing brace after it. decryptString
 * mixes each char pair over 16 rounds. Each round calls a method found by reflection, and each
 * finished pair calls a second one. Both Methods are stored in ReflectionCache.methodCache under
 * fixed int keys, with names built by decodeString from encodedBytes. Key chars, counters and the
 * byte table are static, so every instance and call shares them.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGenerateInterviewCode {
    /**
     * Round keys: keyCharC and keyCharD feed the step that rewrites the second char of a pair,
     * keyCharA and keyCharB the step that rewrites the first.
     */
    private static char keyCharC;
    private static char keyCharD;
    /**
     * decodeString adds these entries to its start byte, but only when it is asked for a name
     * longer than one byte.
     */
    private static byte[] encodedBytes;
    private static int encodedKey;
    private static int decryptCounterA;
    private static int decryptCounterB;
    private static int counterB;
    private static char keyCharA;
    private static int counterA;
    private static char keyCharB;

    static {
        // Runs before the other assignments, so encodedBytes is set before any method can reach
        // decodeString.
        initTables();
        decryptCounterA = 0;
        decryptCounterB = 1;
        counterA = 0;
        counterB = 1;
        keyCharA = '\ue612';
        keyCharB = '\uc2d9';
        keyCharC = '\ub236';
        keyCharD = '\u7ee1';
    }

    /**
     * Set only by the private constructor, so instances come only from fromResponse.
     */
    private String value;

    /**
     * Throws any Throwable, checked or not, without wrapping it, because the cast to the type
     * variable is unchecked. The RuntimeException return type never comes back; it lets callers
     * write throw rethrowUnchecked(t) so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static void initTables() {
        encodedKey = 254;
        encodedBytes = new byte[]{};
    }

    private ResponseGenerateInterviewCode(String value) {
        this.value = value;
    }

    public final String getValue() {
        int i = counterA;
        int i1 = i + 113;
        counterB = i1 % 128;
        String result;
        if (i1 % 2 == 0) {
            result = this.value;
            int i2 = 90 / 0;
        } else {
            result = this.value;
        }
        i += 113;
        counterB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // resolveSizeAndState(0, 0, 0) takes the unspecified-mode path and returns the size, 0, so
        // i is 44 and the decoded prefix is cut to 44 chars.
        int i = 44 - View.resolveSizeAndState(0, 0, 0);
        Object[] os = new Object[1];
        decryptString("", i, os);
        // intern gives the canonical instance of the decoded prefix; StringBuilder prints a null
        // value as "null", then the closing brace is added.
        String s = builder.append(((String) os[0]).intern()).append(value).append('}').toString();
        int i1 = counterB + 81;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        return s;
    }

    public static ResponseGenerateInterviewCode fromResponse(ResponseBody body) throws IOException, JSONException {
        // string() reads the whole body into memory and can be called only once per body;
        // JSONObject throws JSONException when the text is not a JSON object.
        JSONObject obj = new JSONObject(body.string());
        // Color.green(0) is 0, so the key is cut to 13 chars.
        int i = 13 - Color.green(0);
        Object[] os = new Object[1];
        decryptString("", i, os);
        // getString throws JSONException when the key is missing, so a response without it fails
        // here instead of giving an empty value.
        String value = obj.getString(((String) os[0]).intern());
        ResponseGenerateInterviewCode code = new ResponseGenerateInterviewCode(value);
        int i1 = counterA + 71;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        return code;
    }

    // Decodes an obfuscated string two chars at a time, running 16 rounds per pair
    // through reflectively resolved helpers; the result is cut to the given length.
    private static void decryptString(String str, int length, Object[] out) {
        try {
            int i1 = decryptCounterB + 5;
            decryptCounterA = i1 % 128;
            int i2 = i1 % 2;
            // A null str yields a null array, so cs.length throws a NullPointerException, which
            // the outer catch passes up through rethrowUnchecked.
            char[] cs = (char[]) (str != null ? str.toCharArray() : str);
            CipherState state = new CipherState();
            char[] cs1 = new char[cs.length];
            state.index = 0;
            char[] cs2 = new char[2];
            // Each pass reads cs[index] and cs[index + 1], so both must exist for every index the
            // state step produces.
            while (state.index < cs.length) {
                int i3 = decryptCounterA + 91;
                decryptCounterB = i3 % 128;
                int i4 = i3 % 2;
                cs2[0] = cs[state.index];
                cs2[1] = cs[state.index + 1];
                // Round offset: 58224 in round one, 17721 in round two after subtracting 40503,
                // and -589824 once all 16 rounds have run.
                int i5 = 58224;
                int i6 = 0;
                while (true) {
                    Throwable e;
                    l2: {
                        if (i6 < 16) {
                            char c = cs2[1];
                            char c1 = cs2[0];
                            // Precedence makes this (c1 + i5) ^ ((c1 << 4) + k), where k is the
                            // low 16 bits of keyCharC XOR the long constant; the helper then gets
                            // the second char, i7, c1 >>> 5 and keyCharD as four ints.
                            int i7 = c1 + i5 ^ (c1 << 4) + (char) (int) (keyCharC ^ 0x2c3d7ae1ad7749dL);
                            int i8 = c1 >>> 5;
                            char key = keyCharD;
                            char charValue;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = (int) key;
                                os1[2] = i8;
                                os1[1] = i7;
                                os1[0] = (int) c;
                                // Resolved only on a cache miss: loadClass returns the class,
                                // decodeString builds the method name, and the Method is stored
                                // under 1571858007, so later rounds and later calls reuse it.
                                Object o = ReflectionCache.methodCache.get(1571858007);
                                if (o == null) {
                                    char c2 = (char) View.combineMeasuredStates(0, 0);
                                    int i9 = TextUtils.getOffsetAfter("", 0) + 37;
                                    // complexToFraction of 0 is 0.0, so its sign adds nothing and
                                    // the third loader argument is 3422.
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class cipherClass = (Class) ReflectionCache.loadClass(c2,
                                            i9,
                                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 3422);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    decodeString(b, b1, (byte) b1, os2);
                                    o = cipherClass.getMethod((String) os2[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(1571858007, o);
                                }
                                // The method is static, so the receiver is null; its boxed
                                // Character becomes the new second char. Any Throwable, including
                                // InvocationTargetException, is kept in e, and break l2 jumps to
                                // the rethrow below.
                                charValue = (Character) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            cs2[1] = charValue;
                            char c2 = cs2[0];
                            // Same mix as the first step, but driven by the new second char and
                            // keyCharA, and the result replaces the first char, so each round
                            // updates both chars in turn.
                            int i9 = charValue + i5 ^ (charValue << 4) + (char) (int) (keyCharA ^ 0x2c3d7ae1ad7749dL);
                            int i10 = charValue >>> 5;
                            char c3 = keyCharB;
                            char charValue1;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = (int) c3;
                                os1[2] = i10;
                                os1[1] = i9;
                                os1[0] = (int) c2;
                                Object o = ReflectionCache.methodCache.get(1571858007);
                                if (o == null) {
                                    char c4 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    // getPackedPositionForGroup(0) and resolveOpacity(0, 0) both
                                    // return 0, so the last two loader arguments are 37 and 3422.
                                    Class cipherClass = (Class) ReflectionCache.loadClass(c4,
                                            37
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                            Drawable.resolveOpacity(0, 0) + 3422);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    decodeString(b, b1, (byte) b1, os2);
                                    o = cipherClass.getMethod((String) os2[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(1571858007, o);
                                }
                                charValue1 = (Character) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            cs2[0] = charValue1;
                            i5 -= 40503;
                            i6++;
                            continue;
                        }
                        // Reached when i6 hits 16: the finished pair is stored at the current
                        // index before the state step moves it on.
                        cs1[state.index] = cs2[0];
                        cs1[state.index + 1] = cs2[1];
                        try {
                            // Advances the state to the next pair.
                            Object[] os1 = {state, state};
                            // The per-pair step has its own cache key and takes two Object
                            // arguments, both the same CipherState.
                            Object o = ReflectionCache.methodCache.get(-1973798904);
                            if (o == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class cipherClass = (Class) ReflectionCache.loadClass((char) (pointLength
                                        > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 45,
                                        2072 - (KeyEvent.getMaxKeyCode() >> 16));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                Object[] os2 = new Object[1];
                                // decodeString(0, 1, 0) starts at 1 * 4 + 66 = 70 and asks for one
                                // byte, so the table is not read.
                                decodeString(b, b1, (byte) (b1 - 1), os2);
                                o = cipherClass.getMethod((String) os2[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1973798904, o);
                            }
                            ((Method) o).invoke(null, os1);
                            // Leaves the round loop so the outer loop tests the advanced index;
                            // the code after the labeled block runs only after a caught Throwable.
                            break;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is thrown when there is one; otherwise the caught Throwable itself
                    // is thrown.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Keeps the first length chars; a length above cs1.length throws
            // StringIndexOutOfBoundsException, which reaches the caller unchecked.
            String str2 = new String(cs1, 0, length);
            int i3 = decryptCounterA + 115;
            decryptCounterB = i3 % 128;
            int i4 = i3 % 2;
            out[0] = str2;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Builds a short name from the encoded byte table.
    private static void decodeString(short s, byte b, byte b2, Object[] objArr) {
        // Table index of the first entry added; 4 when s is 0.
        int i = s * 4 + 4;
        byte[] bArr = encodedBytes;
        int i1 = b * 4 + 66;
        // Output length: b2 of 0 gives one byte, and the loop returns before it indexes the table.
        int i2 = b2 * 4 + 1;
        byte[] bArr2 = new byte[i2];
        int i3;
        if (bArr == null) {
            i1 = i + i2;
            i++;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            int i4 = i3 + 1;
            bArr2[i3] = (byte) i1;
            if (i4 == i2) {
                // The String(byte[], int) high-byte constructor gives each char 0 in its high byte
                // and the unsigned table byte in its low byte.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i1 += bArr[i];
            i++;
            i3 = i4;
        }
    }
}
