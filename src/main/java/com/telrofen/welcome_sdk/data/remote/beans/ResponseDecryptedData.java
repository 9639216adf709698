/*
 * Wraps one string field read from a JSON HTTP response body. fromBody parses the body, gets the
 * field's key name from decryptString, and passes that field's value to the private constructor.
 * decryptString rebuilds text one character at a time through two helper methods that it looks up
 * by reflection and caches in ReflectionAccess.methodCache, and buildString supplies those
 * helpers' method names. The static counters are updated along the way, and the parity checks that
 * read them decide whether a call returns or throws.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecryptState;
import com.telrofen.welcome_sdk.ReflectionAccess;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseDecryptedData {

    /**
     * The JSON string value taken from the response, set once by the constructor.
     */
    private String value;

    /**
     * Reads the whole body as one string, so the body is consumed and must hold a single JSON
     * object; a parse failure or a missing key surfaces as JSONException.
     */
    public static ResponseDecryptedData fromBody(ResponseBody responseBody) throws IOException, JSONException {
        JSONObject jsonObject = new JSONObject(responseBody.string());
        Object[] objArr = new Object[1];
        // Builds the JSON key name at run time, with a key of 47111 minus the fade length shifted
        // down 16 bits.
        decryptString("", 47111 - (ViewConfiguration.getFadingEdgeLength() >> 16), objArr);
        ResponseDecryptedData responseDecryptedData = new ResponseDecryptedData(jsonObject.getString(((String) objArr[0]).intern()));
        // counter is only set in the static block, so i is 0 + 117 = 117, which is odd, and the
        // method returns instead of throwing.
        int i = counter + 117;
        cursor = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return responseDecryptedData;
    }

    private ResponseDecryptedData(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Object[] objArr = new Object[1];
        // The prefix text is built at run time with a key of 59441, since View.resolveSize(0, 0)
        // adds nothing.
        decryptString("", View.resolveSize(0, 0) + 59441, objArr);
        String result = sb.append(((String) objArr[0]).intern()).append(value).append("").toString();
        // counter + 63 is 63, which is odd, so the built string is returned.
        int i = counter + 63;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Sets the byte table that buildString reads and the key length, before the static block sets
     * the counters.
     */
    static void initStatics() {
        encryptedBytes = new byte[]{};
        keyLength = 220;
    }

    /**
     * The unchecked generic cast lets a checked Throwable leave a method that declares no checked
     * exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        // With index and counter set to 0, the parity checks in decryptString, fromBody and
        // toString see 67, 117 and 63, which are all odd, so none of them throws.
        initStatics();
        index = 0;
        lastIndex = 1;
        counter = 0;
        cursor = 1;
        seed = -671072785916068408L;
    }

    // Builds the name of a reflectively called method from encryptedBytes and stores it in objArr[0].
    private static void buildString(int i, byte b, byte b2, Object[] objArr) {
        // With b and b2 at 0, i4 is 0, so the result is one byte holding i + 118 and
        // encryptedBytes is never read; the calls pass i as 0 and 1 and so get two distinct names.
        int i2 = 4 - (b2 * 4);
        int i3 = i + 118;
        int i4 = b * 2;
        byte[] bArr = encryptedBytes;
        byte[] bArr2 = new byte[i4 + 1];
        int i5 = -1;
        if (bArr == null) {
            i3 += i4;
            i5 = -1;
            i2++;
        }
        while (true) {
            i5++;
            bArr2[i5] = (byte) i3;
            if (i5 == i4) {
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i3 += bArr[i2];
            i2++;
        }
    }

    // Decodes an obfuscated string through reflectively resolved helpers and stores the result in objArr[0].
    private static void decryptString(String str, int i, Object[] objArr) {
        try {
            // index stays 0 in this class, so i3 is 67, which is odd, and decoding goes ahead.
            int i3 = index + 67;
            lastIndex = i3 % 128;
            if (i3 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            char[] cArr = str != null ? str.toCharArray() : null;
            DecryptState decryptState = new DecryptState();
            // The caller's int is the key that both helpers see through the shared state object.
            decryptState.key = i;
            int length = cArr.length;
            long[] jArr = new long[length];
            decryptState.index = 0;
            // Nothing in this loop changes decryptState.index except the second helper, so that
            // helper has to move it forward or the loop never ends.
            while (decryptState.index < cArr.length) {
                int i5 = decryptState.index;
                char c = cArr[decryptState.index];
                long decoded;
                try {
                    Object[] objArr2 = new Object[3];
                    objArr2[2] = decryptState;
                    objArr2[1] = decryptState;
                    objArr2[0] = (int) c;
                    // The Method is resolved the first time and then reused from the shared cache
                    // under this int id.
                    Method method = (Method) ReflectionAccess.methodCache.get(-1904888598);
                    if (method == null) {
                        Class cls = (Class) ReflectionAccess.resolveClass((char) (ExpandableListView.getPackedPositionType(0L) + 17617), ImageFormat.getBitsPerPixel(0) + 34, 3459 - TextUtils.getOffsetBefore("", 0));
                        Object[] nameHolder = new Object[1];
                        buildString(0, (byte) 0, (byte) 0, nameHolder);
                        method = cls.getMethod((String) nameHolder[0], int.class, Object.class, Object.class);
                        ReflectionAccess.methodCache.put(-1904888598, method);
                    }
                    // The helper receives the char code plus the state object twice and returns a
                    // long.
                    decoded = (Long) method.invoke(null, objArr2);
                } catch (Throwable th2) {
                    // Reflection wraps errors thrown by the helper, so the cause is rethrown when
                    // one exists.
                    Throwable cause2 = th2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw th2;
                }
                // Each decoded long is XORed with seed XOR a fixed mask before it is stored.
                jArr[i5] = decoded ^ (seed ^ 0x6ba7f17f6f12e72aL);
                try {
                    Object[] objArr3 = {decryptState, decryptState};
                    Method method2 = (Method) ReflectionAccess.methodCache.get(-1274062438);
                    if (method2 == null) {
                        Class cls = (Class) ReflectionAccess.resolveClass((char) (TextUtils.indexOf("", "", 0) + 59077), 79 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), TextUtils.indexOf("", '0') + 1357);
                        Object[] nameHolder = new Object[1];
                        buildString(1, (byte) 0, (byte) 0, nameHolder);
                        method2 = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                        ReflectionAccess.methodCache.put(-1274062438, method2);
                    }
                    method2.invoke(null, objArr3);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int i6 = index + 19;
                lastIndex = i6 % 128;
            }
            // The second pass turns each stored long into a char and uses the same advancing
            // helper to step through the array.
            char[] cArr4 = new char[length];
            decryptState.index = 0;
            while (decryptState.index < cArr.length) {
                // The cast to char keeps only the low 16 bits of each long.
                cArr4[decryptState.index] = (char) ((int) jArr[decryptState.index]);
                try {
                    Object[] objArr4 = {decryptState, decryptState};
                    // This uses the same cache id as the first loop, so a Method resolved there is
                    // reused here.
                    Method method3 = (Method) ReflectionAccess.methodCache.get(-1274062438);
                    if (method3 == null) {
                        char c = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 59077);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class cls = (Class) ReflectionAccess.resolveClass(c, (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) + 78, (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 1355);
                        Object[] nameHolder = new Object[1];
                        buildString(1, (byte) 0, (byte) 0, nameHolder);
                        method3 = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                        ReflectionAccess.methodCache.put(-1274062438, method3);
                    }
                    method3.invoke(null, objArr4);
                } catch (Throwable th3) {
                    Throwable cause3 = th3.getCause();
                    if (cause3 != null) {
                        throw cause3;
                    }
                    throw th3;
                }
            }
            objArr[0] = new String(cArr4);
        } catch (Throwable th5) {
            // Any failure, including helper exceptions unwrapped above, is rethrown unchanged
            // through sneakyThrow.
            throw sneakyThrow(th5);
        }
    }

    /**
     * The byte table that buildString adds into; it is empty, so names are only built correctly
     * when buildString reads none of it.
     */
    private static byte[] encryptedBytes;
    private static int index;
    private static int lastIndex;
    private static int counter;
    private static int keyLength;
    private static int cursor;
    /**
     * This 64-bit value is mixed into the XOR mask for every decoded character.
     */
    private static long seed;
}
