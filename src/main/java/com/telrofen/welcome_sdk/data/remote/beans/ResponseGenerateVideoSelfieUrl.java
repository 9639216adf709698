/*
 * Holds one string taken from a JSON HTTP response body. fromResponse parses the body, builds the
 * JSON key with decryptString and wraps the value, which is an empty string when the key is
 * absent. getValue returns it, and toString puts a decoded prefix before it and a closing brace
 * after. decryptString mixes each char pair over 16 rounds through methods found by reflection and
 * stored in ReflectionCache.methodCache. It uses the same two cache keys as
 * ResponseGenerateInterviewCode, so whichever class resolves a helper first fills the entry both
 * read. decodeString builds the method names by subtracting encodedBytes entries from a start
 * byte.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGenerateVideoSelfieUrl {
    private static int counterA;
    /**
     * keyCharC and keyCharD drive the step that rewrites the second char of each pair; keyCharA
     * and keyCharB drive the step that rewrites the first.
     */
    private static char keyCharA;
    private static char keyCharD;
    private static char keyCharC;
    private static int encodedKey;
    private static char keyCharB;
    /**
     * decodeString subtracts these entries from its start byte, but only for names longer than one
     * byte.
     */
    private static byte[] encodedBytes;
    private static int counterB;
    private static int decryptCounterA;
    private static int decryptCounterB;

    static {
        // Called before the keys and counters are set, so the table exists before any decode.
        initTables();
        decryptCounterA = 0;
        decryptCounterB = 1;
        counterA = 0;
        counterB = 1;
        keyCharA = '\u86c8';
        keyCharB = '\ude5a';
        keyCharC = '\u8474';
        keyCharD = '\u64af';
    }

    /**
     * Assigned only through the private constructor, which fromResponse calls.
     */
    private String value;

    /**
     * Throws the given Throwable unwrapped through an unchecked cast to the type variable; it
     * never returns, and its return type lets callers write throw rethrowUnchecked(th).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static void initTables() {
        encodedBytes = new byte[]{};
        encodedKey = 238;
    }

    private ResponseGenerateVideoSelfieUrl(String value) {
        this.value = value;
    }

    public final String getValue() {
        int i = counterB + 9;
        counterA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return value;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so i is 35 and the prefix
        // is cut to 35 chars.
        int i = Color.rgb(0, 0, 0) + 16777251;
        Object[] os = new Object[1];
        decryptString("", i, os);
        // The interned prefix is followed by value ("null" if it is null) and a closing brace.
        String s = builder.append(((String) os[0]).intern()).append(value).append('}').toString();
        int i1 = counterA + 93;
        counterB = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 36 / 0;
        }
        return s;
    }

    public static ResponseGenerateVideoSelfieUrl fromResponse(ResponseBody body) throws IOException, JSONException {
        // string() loads the entire body and may be called once per body; text that is not a JSON
        // object throws JSONException.
        JSONObject obj = new JSONObject(body.string());
        // Thread priorities run from -20 to 19, so priority + 20 is 0 to 39, the shift by 6 gives
        // 0, and i is 3 for every priority.
        int i = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3;
        Object[] os = new Object[1];
        decryptString("", i, os);
        // optString returns an empty string for a missing key instead of throwing, and returns
        // non-string values as their text.
        String value = obj.optString(((String) os[0]).intern());
        ResponseGenerateVideoSelfieUrl url = new ResponseGenerateVideoSelfieUrl(value);
        int i1 = counterB + 17;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        return url;
    }

    // Decodes an obfuscated string two chars at a time, running 16 rounds per pair
    // through reflectively resolved helpers; the result is cut to the given length.
    private static void decryptString(String str, int i, Object[] objArr) {
        try {
            // A null str gives a null array, so charArray.length throws a NullPointerException,
            // which rethrowUnchecked passes up.
            char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
            CipherState state = new CipherState();
            char[] cArr = new char[charArray.length];
            state.index = 0;
            char[] cArr2 = new char[2];
            int i2 = decryptCounterB + 59;
            decryptCounterA = i2 % 128;
            int i2b = i2 % 2;
            // Each pass needs both charArray[index] and charArray[index + 1] to exist.
            while (state.index < charArray.length) {
                cArr2[0] = charArray[state.index];
                cArr2[1] = charArray[state.index + 1];
                // The offset falls by 40503 per round: 58224, then 17721, and -589824 after the
                // sixteenth round.
                int i3 = 58224;
                int i4 = 0;
                while (true) {
                    Throwable e;
                    l2: {
                        if (i4 < 16) {
                            int i5 = decryptCounterB + 79;
                            decryptCounterA = i5 % 128;
                            int i6 = i5 % 2;
                            char c = cArr2[1];
                            char c1 = cArr2[0];
                            // Reads as (c1 + i3) ^ ((c1 << 4) + k), with k the low 16 bits of
                            // keyCharC XOR the long constant; the helper receives the second char,
                            // this value, c1 >>> 5 and keyCharD.
                            int i7 = c1 + i3 ^ (c1 << 4) + (char) (int) (keyCharC ^ 0x2c3d7ae1ad7749dL);
                            int i8 = c1 >>> 5;
                            char key = keyCharD;
                            char charValue;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = (int) key;
                                os1[2] = i8;
                                os1[1] = i7;
                                os1[0] = (int) c;
                                // Shares key 1571858007 with the other step and with the
                                // interview-code bean, so the lookup below runs only while no
                                // Method is stored under it.
                                Object o = ReflectionCache.methodCache.get(1571858007);
                                if (o == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    // Thread CPU time is never below -1, so the first argument is
                                    // (char) 0; '0' has no mirror, so getMirror returns it and the
                                    // third argument is 48 + 3374 = 3422.
                                    Class cipherClass = (Class) ReflectionCache.loadClass((char) ((currentThreadTimeMillis
                                            < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                                            37 - TextUtils.indexOf("", "", 0, 0),
                                            AndroidCharacter.getMirror('0') + 3374);
                                    byte b = (byte) 1;
                                    byte b1 = (byte) (b - 1);
                                    Object[] os2 = new Object[1];
                                    // decodeString(1, 0, -1) starts at 70 - 4 = 66 and asks for
                                    // one byte, so the table is not read.
                                    decodeString(b, b1, (byte) (b1 - 1), os2);
                                    o = cipherClass.getMethod((String) os2[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(1571858007, o);
                                }
                                // A static call, so the receiver is null; the returned Character
                                // replaces the second char, and any Throwable goes to the rethrow
                                // below via break l2.
                                charValue = (Character) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            cArr2[1] = charValue;
                            char c2 = cArr2[0];
                            // The updated second char, keyCharA and keyCharB now produce the
                            // replacement for the first char.
                            int i9 = charValue + i3
                                    ^ (charValue << 4) + (char) (int) (keyCharA ^ 0x2c3d7ae1ad7749dL);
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
                                    float minVolume = AudioTrack.getMinVolume();
                                    // getMinVolume is 0.0, resolveOpacity(0, 0) is 0, and delays
                                    // under 65536 ms shift to 0, giving (char) 0, 37 and 3422.
                                    Class cipherClass = (Class) ReflectionCache.loadClass((char) (minVolume
                                            > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            Drawable.resolveOpacity(0, 0) + 37,
                                            3422 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                    byte b = (byte) 1;
                                    byte b1 = (byte) (b - 1);
                                    Object[] os2 = new Object[1];
                                    decodeString(b, b1, (byte) (b1 - 1), os2);
                                    o = cipherClass.getMethod((String) os2[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(1571858007, o);
                                }
                                charValue1 = (Character) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            cArr2[0] = charValue1;
                            i3 -= 40503;
                            i4++;
                            int i11 = decryptCounterA + 87;
                            decryptCounterB = i11 % 128;
                            int i12 = i11 % 2;
                            continue;
                        }
                        // After the sixteenth round the pair is written back at the current index,
                        // before the state step moves it on.
                        cArr[state.index] = cArr2[0];
                        cArr[state.index + 1] = cArr2[1];
                        try {
                            // Advances the state to the next pair.
                            Object[] os1 = {state, state};
                            Object o = ReflectionCache.methodCache.get(-1973798904);
                            if (o == null) {
                                // Thread ids below 4194304 shift to 0, so the second argument is
                                // 46; the timeout shift and combineMeasuredStates(0, 0) give 0,
                                // leaving 2072.
                                Class cipherClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getDoubleTapTimeout()
                                        >> 16), (android.os.Process.myTid() >> 22) + 46,
                                        2072 - View.combineMeasuredStates(0, 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                // decodeString(0, 0, -1) starts at 70 and asks for one byte.
                                decodeString(b, b1, (byte) (b1 - 1), os2);
                                o = cipherClass.getMethod((String) os2[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1973798904, o);
                            }
                            ((Method) o).invoke(null, os1);
                            // Ends the round loop so the outer loop can test the advanced index.
                            break;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                    // InvocationTargetException from Method.invoke carries the helper's own
                    // exception as its cause, which is thrown when present.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Takes the first i chars; an i above cArr.length throws
            // StringIndexOutOfBoundsException, passed up unchecked.
            objArr[0] = new String(cArr, 0, i);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Builds a short name from the encoded byte table.
    private static void decodeString(int i, byte b, byte b2, Object[] objArr) {
        // Table index one before the first entry read, because it is incremented before each read.
        int i1 = b2 + 4;
        // Output length: b of 0 gives one byte; larger b makes it zero or negative, and the array
        // allocation then fails or the write goes out of bounds.
        int i2 = 1 - b * 2;
        // Start byte: 70 when i is 0 and 66 when i is 1.
        int i3 = 70 - i * 4;
        byte[] bArr = encodedBytes;
        byte[] bArr2 = new byte[i2];
        int i4;
        if (bArr == null) {
            i3 += -i1;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            int i5 = i4 + 1;
            bArr2[i4] = (byte) i3;
            i1++;
            if (i5 == i2) {
                // Each char gets 0 in its high byte and the unsigned byte in its low byte.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            // Each later byte is the previous one minus the next table entry.
            i3 += -bArr[i1];
            i4 = i5;
        }
    }
}
