/*
 * Adds download progress reporting to OkHttp calls by reading an expected length from a request
 * header, stripping that header before the call goes on, and wrapping the response body in a
 * DownloadProgressResponseBody. The header name comes from decode. decode turns each character
 * into a long through a reflected method, mixes it with cipherSeed, and narrows it back to a char.
 * The reflected methods are found once through ReflectionCache and decodeName, then reused from
 * ReflectionCache.methodCache. The static initializer must set table and cipherSeed before any
 * decode call, and every call rewrites the shared static counters.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.remote.DownloadProgressResponseBody;
import com.telrofen.welcome_sdk.DecodeState;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadProgressInterceptor implements Interceptor {
    /**
     * Byte source that decodeName walks by index; assigned only by initTable from the static
     * initializer.
     */
    private static byte[] table = null;
    private static int tableSeed = 0;
    /**
     * Mixed into every character value computed by decode; assigned only by initCipherSeed.
     */
    private static long cipherSeed;
    /**
     * Counters shared by intercept and decode; each call rewrites them, and some branches depend
     * on their parity.
     */
    private static int decodeState;
    private static int decodeStep;
    private static int stateB;
    private static int stateA;

    /**
     * Handed unchanged to each DownloadProgressResponseBody this interceptor creates.
     */
    private DownloadProgressResponseBody.DownloadProgressListener listener;

    static {
        // Runs before any instance exists, so decode and decodeName always see the table and
        // cipherSeed set here.
        initTable();
        decodeState = 0;
        decodeStep = 1;
        stateB = 0;
        stateA = 1;
        initCipherSeed();
        ViewConfiguration.getWindowTouchSlop();
        int i = stateA + 9;
        stateB = i % 128;
        int i1 = i % 2;
    }

    public DownloadProgressInterceptor(DownloadProgressResponseBody.DownloadProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the expected content length from a custom request header, strips that header
     * before proceeding and wraps the response body to report download progress.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // The parity of i only picks which of two equivalent header reads runs; the two branches
        // differ only in how the decode key is formed.
        int i = stateB + 113;
        stateA = i % 128;
        int max;
        headerRead: {
            String header;
            if (i % 2 == 0) {
                Request request = chain.request();
                int key = 63347 - KeyEvent.keyCodeFromString("");
                Object[] result = new Object[1];
                decode("",
                        key, result);
                // The decoded name is interned before lookup; a missing header yields null, and
                // max falls back to 0.
                header = request.header(((String) result[0]).intern());
                if (header == null) {
                    max = 0;
                    break headerRead;
                }
            } else {
                Request request = chain.request();
                int key = KeyEvent.keyCodeFromString("") + 63347;
                Object[] result = new Object[1];
                decode("",
                        key, result);
                header = request.header(((String) result[0]).intern());
                if (header == null) {
                    max = 0;
                    break headerRead;
                }
            }
            int i2 = stateA + 43;
            stateB = i2 % 128;
            int i3 = i2 % 2;
            try {
                // For example, "1048576" gives max 1048576, while "abc" or "99999999999" (too
                // large for int) throws NumberFormatException and max becomes 0.
                max = Integer.parseInt(header);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                max = 0;
            }
        }
        // The builder copies the incoming request, so removing the header only changes what is
        // forwarded down the chain.
        Request.Builder builder = chain.request().newBuilder();
        int key = 63347 - Drawable.resolveOpacity(0, 0);
        Object[] result = new Object[1];
        decode("",
                key, result);
        // The same decoded name is removed so the next interceptor or the server never receives
        // the length header.
        Response originalResponse = chain.proceed(builder.removeHeader(((String) result[0]).intern()).build());
        // max is the expected total length passed to the progress body, and 0 means it was missing
        // or unparsable.
        return originalResponse.newBuilder().body(new DownloadProgressResponseBody(originalResponse.body(), max, listener)).build();
    }

    /**
     * Decodes an obfuscated string; the per-character transforms are looked up reflectively
     * and cached in {@link ReflectionCache}.
     */
    private static void decode(String encoded, int key, Object[] result) {
        // Works in two passes over the input characters. The first fills mixed with one long per
        // character, and the second narrows each long to a char and stores the resulting String in
        // result[0]. state.index is never incremented here, so each pass ends only because the
        // reflected (Object, Object) method advances it.
        try {
            Object source;
            // decodeStep is only ever set to 1, so i is 80 and even, and the characters come
            // straight from encoded. A null encoded leads to a NullPointerException at
            // chars.length, which is rethrown by the outer catch.
            if (encoded != null) {
                int i = decodeStep + 79;
                decodeState = i % 128;
                if (i % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            DecodeState state = new DecodeState();
            state.key = key;
            int length = chars.length;
            long[] mixed = new long[length];
            state.index = 0;
            Throwable e;
            while (true) {
                // The first pass has covered every input character, so the second pass begins with
                // the index reset to 0.
                if (state.index >= chars.length) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= chars.length) {
                            result[0] = new String(decoded);
                            return;
                        }
                        // The cast keeps only the low 16 bits; for example, 0x10041 becomes 'A'.
                        decoded[state.index] = (char) (int) mixed[state.index];
                        try {
                            Object[] args = {state, state};
                            // Methods are cached under fixed integer keys, so class loading, name
                            // building and getMethod run only on the first miss for each key.
                            Object method = ReflectionCache.methodCache.get(-1274062438);
                            if (method == null) {
                                char c = (char) (59077 - TextUtils.indexOf("", ""));
                                int i = 79 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class decoderClass = (Class) ReflectionCache.loadClass(c,
                                        i,
                                        1356 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                Object[] nameOut = new Object[1];
                                decodeName(b, b1, (byte) -b1, nameOut);
                                method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1274062438,
                                        method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            // Any failure, including one thrown inside the invoked method, ends
                            // the loop and is rethrown after the cause is unwrapped below.
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                int i = decodeStep + 105;
                decodeState = i % 128;
                // decodeStep stays 1, so i is 106 and even, and the else branch (the XOR mix) is
                // the one that runs; the multiply branch is never reached.
                if (i % 2 != 0) {
                    int index = state.index;
                    char c = chars[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        // Key of the (int, Object, Object) method that maps one character code and
                        // the shared state to a long.
                        Object method = ReflectionCache.methodCache.get(-1904888598);
                        if (method == null) {
                            Class decoderClass = (Class) ReflectionCache.loadClass((char) (17617
                                    - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                    TextUtils.indexOf("", "", 0, 0) + 33, 3459 - Color.red(0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] nameOut = new Object[1];
                            decodeName(b, b1, (byte) (b1 - 1), nameOut);
                            method = decoderClass.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1904888598,
                                    method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    // The product wraps silently on long overflow; only the low 16 bits survive
                    // the later char cast.
                    mixed[index] = longValue
                            * (DownloadProgressInterceptor.cipherSeed % 7757434412795619114L);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-1274062438);
                        if (method == null) {
                            Class decoderClass = (Class) ReflectionCache.loadClass((char) (59077
                                    - TextUtils.getOffsetBefore("", 0)),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 79,
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1356);
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            Object[] nameOut = new Object[1];
                            decodeName(b, b1, (byte) -b1, nameOut);
                            method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1274062438,
                                    method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                } else {
                    int index = state.index;
                    char c = chars[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        Object method = ReflectionCache.methodCache.get(-1904888598);
                        if (method == null) {
                            Class decoderClass = (Class) ReflectionCache.loadClass((char) (17617
                                    - View.MeasureSpec.makeMeasureSpec(0, 0)), 33 - Drawable.resolveOpacity(0, 0),
                                    View.resolveSizeAndState(0, 0, 0) + 3459);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] nameOut = new Object[1];
                            decodeName(b, b1, (byte) (b1 - 1), nameOut);
                            method = decoderClass.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1904888598,
                                    method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    // XOR is its own inverse, so mixing the same value with the same seed
                    // expression twice gives back the original value.
                    mixed[index] = longValue
                            ^ (DownloadProgressInterceptor.cipherSeed ^ 0x6ba7f17f6f12e72aL);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-1274062438);
                        if (method == null) {
                            char c1 = (char) (ExpandableListView.getPackedPositionChild(0L) + 59078);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class decoderClass = (Class) ReflectionCache.loadClass(c1,
                                    80 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    1355 - android.os.Process.getGidForName(""));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            Object[] nameOut = new Object[1];
                            decodeName(b, b1, (byte) -b1, nameOut);
                            method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1274062438,
                                    method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                break;
            }
            // Reflection wraps exceptions from the invoked method in InvocationTargetException, so
            // the cause is thrown in place of the wrapper when there is one.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // Rethrows checked throwables without wrapping, so callers see the original exception
            // type.
            throw sneakyThrow(thrown);
        }
    }

    static void initCipherSeed() {
        // Fixed seed read by decode for every character it mixes.
        cipherSeed = 2233666289508746043L;
    }

    private static void decodeName(byte lengthSeed, short start, byte position, Object[] result) {
        // Output holds 1 - 2*lengthSeed bytes. The first byte is start + 118, and each later byte
        // adds the next table byte after position + 4 to the previous value.
        int i = lengthSeed * 2;
        byte[] source = table;
        int value = start + 118;
        int cursor = position + 4;
        byte[] out = new byte[1 - i];
        int last = 0 - i;
        int pos;
        // With no table, the first byte is derived from last and cursor instead of start.
        if (source == null) {
            value = last + cursor;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            int next = pos + 1;
            // Stops once index last has been written, so the string has last + 1 bytes.
            if (pos == last) {
                // This String constructor sets the high byte of each char to 0, so each char
                // equals its byte read as 0 to 255.
                result[0] = new String(out, 0);
                return;
            }
            cursor++;
            byte delta = source[cursor];
            pos = next;
            value = delta + value;
        }
    }

    static void initTable() {
        // Sets the byte source decodeName reads and the unused-here tableSeed, both before any
        // decode call.
        table = new byte[]{};
        tableSeed = 236;
    }

    /**
     * The cast to T is erased at runtime, so the throwable is rethrown unchanged without a
     * checked-exception declaration; the RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
