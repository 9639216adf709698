/*
 * Saves an HTTP response body to a file and keeps a handle to that file. create names the file by
 * appending a suffix built at run time to the caller's string, places it in the given directory,
 * and copies the body into it with writeBody, throwing IOException when the copy fails.
 * decodeChars builds text character by character through helpers that are looked up by reflection
 * and cached in ReflectionAccess.methodCache. It can then rotate the text and reverse it. The
 * static counters cursor and flag are updated along these paths and read by branch checks.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionAccess;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

public class ResponseEventReport {

    /**
     * The file that create wrote the response body into.
     */
    private File reportFile;

    private ResponseEventReport(File reportFile) {
        this.reportFile = reportFile;
    }

    /**
     * Returns the saved file; the counter updates around the read do not change the result.
     */
    public final File getFile() {
        int i = cursor;
        int i2 = i + 17;
        flag = i2 % 128;
        File file = this.reportFile;
        int i3 = i + 93;
        flag = i3 % 128;
        return file;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        float complexToFloat = TypedValue.complexToFloat(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] objArr = new Object[1];
        // complexToFloat(0) is 0, so the shift is 146, and Color.argb(0,0,0,0) is 0, so the
        // rotation is 15; the length is 32 once elapsedRealtime is positive.
        decodeChars(146 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)), "", 33 - (elapsedRealtime > 0 ? 1 : (elapsedRealtime == 0 ? 0 : -1)), false, 15 - Color.argb(0, 0, 0, 0), objArr);
        sb.append(((String) objArr[0]).intern());
        sb.append(this.reportFile);
        sb.append("");
        String sb2 = sb.toString();
        int i = cursor + 65;
        flag = i % 128;
        if (i % 2 == 0) {
            return sb2;
        }
        return sb2;
    }

    /**
     * The file name is str plus a decoded suffix, and it is created inside the directory file.
     */
    public static ResponseEventReport create(ResponseBody responseBody, String str, File file) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        Object[] objArr = new Object[1];
        // Color.red(0) is 0, so every character is shifted by 144, and reversal is off.
        decodeChars(144 - Color.red(0), "", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15, false, 4 - (ViewConfiguration.getPressedStateDuration() >> 16), objArr);
        sb.append(((String) objArr[0]).intern());
        String sb2 = sb.toString();
        File file2 = new File(file, sb2);
        // If the copy fails, the failing path is reported as the IOException message.
        if (!writeBody(responseBody, file2)) {
            throw new IOException(file2.getPath());
        }
        ResponseEventReport responseEventReport = new ResponseEventReport(file2);
        int i = cursor + 123;
        flag = i % 128;
        if (i % 2 == 0) {
            return responseEventReport;
        }
        return responseEventReport;
    }

    /**
     * Streams the body through a 4096-byte buffer into a new FileOutputStream and returns true
     * only when every read, write, flush and close succeeds.
     */
    private static boolean writeBody(ResponseBody responseBody, File file) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            byte[] bArr = new byte[4096];
            inputStream = responseBody.byteStream();
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                // While cursor is at its starting 0, i is 85, which is odd, so each chunk is
                // written from offset 0 with its full read length.
                int i = cursor + 85;
                flag = i % 128;
                if (i % 2 == 0) {
                    outputStream.write(bArr, 1, read);
                } else {
                    outputStream.write(bArr, 0, read);
                }
            }
            // The flush comes before the streams are closed on the success path below.
            outputStream.flush();
        } catch (IOException e) {
            // On an IOException both streams are closed where they were opened and false is
            // returned, even when a close also fails.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream == null) {
                    return false;
                }
                int i2 = cursor + 67;
                flag = i2 % 128;
                outputStream.close();
            } catch (IOException e2) {
                return false;
            }
            return false;
        } catch (Throwable th) {
            // For any other Throwable the streams are closed and the original error is rethrown;
            // if a close fails, false is returned instead.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    int i3 = flag + 61;
                    cursor = i3 % 128;
                    outputStream.close();
                }
            } catch (IOException e4) {
                return false;
            }
            throw sneakyThrow(th);
        }
        // Only reached after a clean copy, when outputStream was opened and is not null.
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            outputStream.close();
            return true;
        } catch (IOException e3) {
            return false;
        }
    }

    // Decodes an obfuscated string through reflectively resolved helpers and stores the result in objArr[0].
    private static void decodeChars(int i, String str, int i2, boolean z, int i3, Object[] objArr) {
        try {
            char[] cArr;
            if (str != null) {
                int i4 = index + 13;
                lastIndex = i4 % 128;
                cArr = str.toCharArray();
            } else {
                cArr = null;
            }
            DecodeState decodeState = new DecodeState();
            char[] cArr2 = new char[i2];
            decodeState.index = 0;
            while (decodeState.index < i2) {
                // Each source char is shifted by i before the helper decodes it, so str needs at
                // least i2 chars.
                decodeState.value = cArr[decodeState.index];
                cArr2[decodeState.index] = (char) (i + decodeState.value);
                int i7 = decodeState.index;
                char c = cArr2[i7];
                // The class-wide int seed is the second argument to the decoding helper for every
                // char.
                int key = seed;
                char decoded;
                try {
                    Object[] objArr2 = {(int) c, key};
                    // The Method is found once by reflection and kept in the shared cache under id
                    // 680585460.
                    Method method = (Method) ReflectionAccess.methodCache.get(680585460);
                    if (method == null) {
                        Class cls = (Class) ReflectionAccess.resolveClass((char) KeyEvent.getDeadChar(0, 0), 81 - (ViewConfiguration.getJumpTapTimeout() >> 16), (ViewConfiguration.getFadingEdgeLength() >> 16) + 2681);
                        Object[] nameHolder = new Object[1];
                        buildString(0, (short) 0, (short) 0, nameHolder);
                        method = cls.getMethod((String) nameHolder[0], int.class, int.class);
                        ReflectionAccess.methodCache.put(680585460, method);
                    }
                    // The helper takes the shifted char code and the key as ints and returns the
                    // decoded char.
                    decoded = (Character) method.invoke(null, objArr2);
                } catch (Throwable th2) {
                    // Errors thrown by the helper come wrapped by reflection, so the cause is
                    // rethrown when present.
                    Throwable cause2 = th2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw th2;
                }
                cArr2[i7] = decoded;
                try {
                    Object[] objArr3 = {decodeState, decodeState};
                    Method method2 = (Method) ReflectionAccess.methodCache.get(836327731);
                    if (method2 == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class cls = (Class) ReflectionAccess.resolveClass((char) (1 - (currentThreadTimeMillis > (-1L) ? 1 : (currentThreadTimeMillis == (-1L) ? 0 : -1))), 40 - (ViewConfiguration.getScrollBarSize() >> 8), (ViewConfiguration.getJumpTapTimeout() >> 16) + 1987);
                        Object[] nameHolder = new Object[1];
                        buildString(0, (short) 1, (short) 0, nameHolder);
                        method2 = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                        ReflectionAccess.methodCache.put(836327731, method2);
                    }
                    // Nothing else in the loop changes decodeState.index, so this helper has to
                    // advance it for the loop to finish.
                    method2.invoke(null, objArr3);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int i8 = index + 99;
                lastIndex = i8 % 128;
            }
            // This rotates left by i3: for "abcde" with an offset of 2, chars from index 2 onward
            // move to the front and the first two go to the end, giving "cdeab".
            if (i3 > 0) {
                int i9 = index + 1;
                lastIndex = i9 % 128;
                decodeState.offset = i3;
                char[] cArr3 = new char[i2];
                System.arraycopy(cArr2, 0, cArr3, 0, i2);
                System.arraycopy(cArr3, 0, cArr2, i2 - decodeState.offset, decodeState.offset);
                System.arraycopy(cArr3, decodeState.offset, cArr2, 0, i2 - decodeState.offset);
            }
            // When z is true the result is reversed, so "cdeab" becomes "baedc"; the loop again
            // relies on the helper to step the index.
            if (z) {
                int i10 = index + 71;
                lastIndex = i10 % 128;
                char[] cArr4 = new char[i2];
                decodeState.index = 0;
                while (decodeState.index < i2) {
                    cArr4[decodeState.index] = cArr2[(i2 - decodeState.index) - 1];
                    try {
                        Object[] objArr4 = {decodeState, decodeState};
                        // This shares cache id 836327731 with the advancing helper above, so a
                        // Method resolved there is reused.
                        Method method3 = (Method) ReflectionAccess.methodCache.get(836327731);
                        if (method3 == null) {
                            char c2 = (char) (TextUtils.lastIndexOf("", '0') + 1);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class cls = (Class) ReflectionAccess.resolveClass(c2, (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 39, 1986 - ImageFormat.getBitsPerPixel(0));
                            Object[] nameHolder = new Object[1];
                            buildString(0, (short) 1, (short) 0, nameHolder);
                            method3 = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                            ReflectionAccess.methodCache.put(836327731, method3);
                        }
                        method3.invoke(null, objArr4);
                    } catch (Throwable th3) {
                        Throwable cause3 = th3.getCause();
                        if (cause3 == null) {
                            throw th3;
                        }
                        throw cause3;
                    }
                }
                int i11 = index + 11;
                lastIndex = i11 % 128;
                cArr2 = cArr4;
            }
            // The result goes back through objArr[0], because the method returns nothing.
            String str2 = new String(cArr2);
            int i12 = lastIndex + 5;
            index = i12 % 128;
            objArr[0] = str2;
        } catch (Throwable th4) {
            // Failures leave through sneakyThrow without being wrapped or declared.
            throw sneakyThrow(th4);
        }
    }

    // Builds the name of a reflectively called method from encryptedBytes and stores it in objArr[0].
    private static void buildString(int i, short s, short s2, Object[] objArr) {
        // With s2 at 0 the output is one byte and the loop stops before reading encryptedBytes; s
        // of 0 gives 113 and s of 1 gives 116, so the two helper names differ.
        int i2 = 4 - (i * 3);
        int i3 = (s * 3) + 113;
        byte[] bArr = encryptedBytes;
        int i4 = s2 * 3;
        byte[] bArr2 = new byte[1 - i4];
        int i5 = 0 - i4;
        int i6 = -1;
        if (bArr == null) {
            i3 += i5;
            i2++;
            i6 = -1;
        }
        while (true) {
            i6++;
            bArr2[i6] = (byte) i3;
            if (i6 == i5) {
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i3 += bArr[i2];
            i2++;
        }
    }

    /**
     * Sets the empty byte table that buildString reads and the key length.
     */
    static void initStatics() {
        encryptedBytes = new byte[]{};
        keyLength = 8;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    static {
        // With cursor at 0, the parity checks in toString, create and writeBody see 65, 123 and
        // 85, which are all odd.
        initStatics();
        index = 0;
        lastIndex = 1;
        cursor = 0;
        flag = 1;
        seed = -1981027754;
    }

    /**
     * The table buildString adds into; it is empty, so only builds that read none of it produce a
     * name.
     */
    private static byte[] encryptedBytes;
    private static int index;
    private static int lastIndex;
    private static int cursor;
    private static int keyLength;
    private static int flag;
    /**
     * The int key passed to the decoding helper together with each shifted char.
     */
    private static int seed;
}
