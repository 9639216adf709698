/*
 * An OkHttp interceptor that writes Timber debug lines for each call and then returns the response
 * it received. It logs a request start line, the request body, a response status line with elapsed
 * time and size, and the response body. Most fixed pieces of log text are rebuilt at run time.
 * decodeChars builds them from a slice of the values table and decodeMasked from the maskedChars
 * table, each writing its String into a one-element array, with the per-character work done by
 * methods found reflectively and kept in ReflectionCache.methods. The static initializer fills the
 * tables before its first decode, and isPlainText decides whether a buffered body is printed as
 * text or only by size.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CharDecodeState;
import com.telrofen.welcome_sdk.MaskDecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

import timber.log.Timber;

/**
 * Interceptor that logs HTTP requests and responses to log (Timber)
 */
public class LoggingInterceptor implements Interceptor {
    /**
     * Byte table that decodeMethodName walks, subtracting entries from a running value, to build
     * the names passed to getMethod for the reflective lookups below.
     */
    private static byte[] methodNameBytes;
    private static int methodNameSeed;
    /**
     * 64-bit value passed as the third argument of the reflective mixing call for every character
     * decodeChars produces, so changing it changes every string that method returns.
     */
    private static long decodeKey;
    /**
     * Source table for decodeMasked. When it is non-null, every entry is first passed through a
     * reflective char mapping, and only then is the requested slice taken.
     */
    private static char[] maskedChars;
    /**
     * Source table for decodeChars. A call reads entries offset through offset + length - 1, so
     * that range must stay inside the array or the read throws ArrayIndexOutOfBoundsException.
     */
    private static char[] values;
    /**
     * Shared counters that the decode and logging paths update as they run. Every write stores a
     * remainder modulo 128, so they stay in 0..127.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    private static int branchCounter;
    private static int branchToggle;
    /**
     * Charset used for body text when there is no content type or the content type names no
     * charset. Its name is decoded once, at class load.
     */
    private static final Charset DEFAULT_CHARSET;

    static {
        // Both tables are filled before the first decodeChars call below. That call reads values
        // and decodeKey, and its reflective lookups may need methodNameBytes to build method
        // names.
        initMethodNameTable();
        decodeCounter = 0;
        decodeToggle = 1;
        branchCounter = 0;
        branchToggle = 1;
        initDecodeTables();
        // The key, length and offset for this decode each combine a constant with the result of a
        // platform call. The length and offset select which slice of values is decoded.
        char key = (char) (391 - Gravity.getAbsoluteGravity(0, 0));
        int count = Color.red(0) + 5;
        int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 97;
        Object[] part = new Object[1];
        decodeChars(key, count, offset, part);
        // Charset.forName throws for an unknown or unsupported name, which would fail class
        // initialization with ExceptionInInitializerError and leave the interceptor unusable.
        // intern() keeps a single shared copy of the decoded text.
        DEFAULT_CHARSET = Charset.forName(((String) part[0]).intern());
        int state = branchCounter + 23;
        branchToggle = state % 128;
        int parity = state % 2;
    }

    /**
     * Logs the outgoing request, passes it down the chain, then logs the response with elapsed
     * time and size before returning it. An exception from the rest of the chain is logged and
     * rethrown as the same object.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        int state = branchCounter + 23;
        branchToggle = state % 128;
        Request request;
        RequestBody requestBody;
        boolean hasRequestBody;
        if (state % 2 == 0) {
            request = chain.request();
            requestBody = request.body();
            int trap = 35 / 0;
            hasRequestBody = requestBody != null;
        } else {
            request = chain.request();
            requestBody = request.body();
            hasRequestBody = requestBody != null;
        }
        // chain.connection() returns null when this runs as an application interceptor, and in
        // that case HTTP/1.1 is written into the start line.
        Connection connection = chain.connection();
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;

        StringBuilder sbLog = new StringBuilder();
        // Each decodeChars call below has the same shape: a char key, a length and an offset, each
        // a constant adjusted by a platform call, plus a one-element array that receives the
        // decoded String in slot 0.
        char key = (char) (15555 - (ViewConfiguration.getTapTimeout() >> 16));
        int count = 4 - Color.green(0);
        int offset = View.combineMeasuredStates(0, 0);
        Object[] part = new Object[1];
        decodeChars(key, count, offset, part);
        // The start line is a decoded prefix followed by the method, the URL and the protocol,
        // separated by single spaces.
        String requestStartMessage = sbLog.append(((String) part[0]).intern()).append(request.method()).append(' ')
                .append(request.url()).append(' ').append(protocol).toString();
        // With a body, the declared content length is appended between two decoded fragments.
        // contentLength() returns -1 when the length is unknown, and that -1 is printed as it
        // stands.
        if (hasRequestBody) {
            StringBuilder sbContentType = new StringBuilder().append(requestStartMessage);
            char key1 = (char) (41620 - View.getDefaultSize(0, 0));
            int count1 = 2 - (ViewConfiguration.getLongPressTimeout() >> 16);
            int offset1 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4;
            Object[] part1 = new Object[1];
            decodeChars(key1, count1, offset1, part1);
            StringBuilder sbContentLength = sbContentType.append(((String) part1[0]).intern())
                    .append(requestBody.contentLength());
            char key2 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            int count2 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 11;
            int offset2 = Color.green(0) + 6;
            Object[] part2 = new Object[1];
            decodeChars(key2, count2, offset2, part2);
            requestStartMessage = sbContentLength.append(((String) part2[0]).intern()).toString();
        }
        Timber.d(requestStartMessage);

        if (hasRequestBody) {
            // The request body is written into this local buffer only so it can be inspected and
            // printed. The buffer itself is never sent.
            Buffer buffer = new Buffer();
            Charset charset = DEFAULT_CHARSET;
            MediaType mediaType = requestBody.contentType();
            boolean skipBody;
            // The content type's charset overrides DEFAULT_CHARSET when one is declared.
            // mediaType.charset(charset) returns the passed default otherwise.
            if (mediaType != null) {
                charset = mediaType.charset(charset);
                if (mediaType.type() != null) {
                    int typeState = branchToggle + 119;
                    branchCounter = typeState % 128;
                    int typeParity = typeState % 2;
                    String type = mediaType.type();
                    int[] params = {};
                    Object[] typePart = new Object[1];
                    decodeMasked(true, params, null, typePart);
                    // If the top-level type matches the decoded name, the body is not copied and
                    // the buffer stays empty. isPlainText accepts an empty buffer, so the text
                    // branch below then logs an empty body followed by the usual end line.
                    skipBody = type.equals(((String) typePart[0]).intern());
                } else {
                    skipBody = false;
                }
            } else {
                skipBody = false;
            }
            if (!skipBody) {
                // writeTo serializes the whole body into memory. The same body object is written
                // again by the network layer when the request is sent further down the chain.
                requestBody.writeTo(buffer);
            }
            Timber.d("");
            // Text bodies are decoded with the chosen charset and printed in full, followed by an
            // end line with the method and declared length. Binary bodies print only a
            // method-and-length line, with different decoded fragments.
            if (isPlainText(buffer)) {
                StringBuilder sb1 = new StringBuilder();
                int[] params = {};
                Object[] part1 = new Object[1];
                decodeMasked(true, params, null, part1);
                // readString drains the buffer. Nothing reads it afterwards, so draining it here
                // is harmless.
                Timber.d(sb1.append(((String) part1[0]).intern()).append(buffer.readString(charset)).toString());
                StringBuilder sb2 = new StringBuilder();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char key1 = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                int count1 = 8 - (android.os.Process.myTid() >> 22);
                int offset1 = 65 - AndroidCharacter.getMirror('0');
                Object[] part2 = new Object[1];
                decodeChars(key1, count1, offset1, part2);
                StringBuilder sb3 = sb2.append(((String) part2[0]).intern()).append(request.method());
                char key2 = (char) (TextUtils.getOffsetAfter("", 0) + 41620);
                int count2 = 2 - ExpandableListView.getPackedPositionType(0L);
                float complexToFloat = TypedValue.complexToFloat(0);
                int offset2 = 4 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                Object[] part3 = new Object[1];
                decodeChars(key2, count2, offset2, part3);
                StringBuilder sb4 = sb3.append(((String) part3[0]).intern()).append(requestBody.contentLength());
                char key3 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int count3 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 11;
                int offset3 = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                Object[] part4 = new Object[1];
                decodeChars(key3, count3, offset3, part4);
                Timber.d(sb4.append(((String) part4[0]).intern()).toString());
            } else {
                // Binary request body: the content itself is left out, and only the method and
                // declared length are logged inside decoded text.
                StringBuilder sb1 = new StringBuilder();
                char key1 = (char) (ViewConfiguration.getTapTimeout() >> 16);
                int count1 = TextUtils.lastIndexOf("", '0', 0, 0) + 9;
                int offset1 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 17;
                Object[] part1 = new Object[1];
                decodeChars(key1, count1, offset1, part1);
                StringBuilder sb2 = sb1.append(((String) part1[0]).intern()).append(request.method());
                int[] params = {};
                Object[] part2 = new Object[1];
                decodeMasked(false, params, "", part2);
                StringBuilder sb3 = sb2.append(((String) part2[0]).intern()).append(requestBody.contentLength());
                int[] params1 = {};
                Object[] part3 = new Object[1];
                decodeMasked(false, params1, "", part3);
                Timber.d(sb3.append(((String) part3[0]).intern()).toString());
            }
        } else {
            // No request body: only a decoded end marker followed by the method is logged.
            StringBuilder sb1 = new StringBuilder();
            char key1 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int count1 = (byte) KeyEvent.getModifierMetaStateMask() + 9;
            int offset1 = 17 - Color.blue(0);
            Object[] part1 = new Object[1];
            decodeChars(key1, count1, offset1, part1);
            Timber.d(sb1.append(((String) part1[0]).intern()).append(request.method()).toString());
        }

        // startNs is taken just before proceed, so the measured time covers the rest of the chain,
        // including the network exchange.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            StringBuilder sb1 = new StringBuilder();
            int[] params = {};
            Object[] part1 = new Object[1];
            decodeMasked(false, params, "", part1);
            Timber.d(sb1.append(((String) part1[0]).intern()).append(e).toString());
            throw e;
        }
        int timingState = branchToggle + 73;
        branchCounter = timingState % 128;
        long tookMs;
        ResponseBody responseBody;
        long contentLength;
        if (timingState % 2 != 0) {
            tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() & startNs);
            responseBody = response.body();
            contentLength = responseBody.contentLength();
        } else {
            // Nanoseconds are truncated to whole milliseconds, so 2,500,000 ns is logged as 2.
            tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
            responseBody = response.body();
            contentLength = responseBody.contentLength();
        }
        String bodySize;
        // OkHttp reports -1 when the length is not known in advance, such as for chunked
        // responses. A known length, e.g. 512, is printed as the number followed by a decoded
        // fragment; otherwise a fixed decoded phrase is used.
        if (contentLength != -1L) {
            StringBuilder sb1 = new StringBuilder().append(contentLength);
            char key1 = (char) (40975 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
            float complexToFloat = TypedValue.complexToFloat(0);
            int count1 = 5 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int offset1 = 25 - KeyEvent.getDeadChar(0, 0);
            Object[] part1 = new Object[1];
            decodeChars(key1, count1, offset1, part1);
            bodySize = sb1.append(((String) part1[0]).intern()).toString();
        } else {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char key1 = (char) (35663 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
            int count1 = TextUtils.indexOf("", '0', 0) + 15;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int offset1 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 29;
            Object[] part1 = new Object[1];
            decodeChars(key1, count1, offset1, part1);
            bodySize = ((String) part1[0]).intern();
        }
        StringBuilder sb1 = new StringBuilder();
        char key1 = (char) KeyEvent.getDeadChar(0, 0);
        int count1 = 4 - TextUtils.getOffsetBefore("", 0);
        int offset1 = 44 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] part1 = new Object[1];
        decodeChars(key1, count1, offset1, part1);
        // Status line: a decoded prefix, the status code, the reason phrase, and the URL from
        // response.request(), which is the request that actually produced this response.
        StringBuilder sb2 = sb1.append(((String) part1[0]).intern()).append(response.code()).append(' ')
                .append(response.message()).append(' ').append(response.request().url());
        char key2 = (char) (android.os.Process.getGidForName("") + 41621);
        int count2 = Color.argb(0, 0, 0, 0) + 2;
        int offset2 = View.MeasureSpec.getMode(0) + 4;
        Object[] part2 = new Object[1];
        decodeChars(key2, count2, offset2, part2);
        // The elapsed milliseconds, further decoded fragments, bodySize and a closing parenthesis
        // complete the same status line.
        StringBuilder sb3 = sb2.append(((String) part2[0]).intern()).append(tookMs);
        int[] params = {};
        Object[] part3 = new Object[1];
        decodeMasked(false, params, "", part3);
        StringBuilder sb4 = sb3.append(((String) part3[0]).intern());
        char key3 = (char) (16699 - View.MeasureSpec.makeMeasureSpec(0, 0));
        int count3 = 2 - View.MeasureSpec.getSize(0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offset3 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 48;
        Object[] part4 = new Object[1];
        decodeChars(key3, count3, offset3, part4);
        StringBuilder sb5 = sb4.append(((String) part4[0]).intern()).append(bodySize);
        int[] params1 = {};
        Object[] part5 = new Object[1];
        decodeMasked(true, params1, null, part5);
        Timber.d(sb5.append(((String) part5[0]).intern()).append(')').toString());

        // HttpHeaders.hasBody returns false for responses that carry no body by protocol rules,
        // such as replies to HEAD or 204 and 304 statuses. In that case only a decoded end marker
        // is logged.
        if (!HttpHeaders.hasBody(response)) {
            int noBodyState = branchToggle + 55;
            branchCounter = noBodyState % 128;
            int noBodyParity = noBodyState % 2;
            char key4 = (char) (android.os.Process.myTid() >> 22);
            int count4 = TextUtils.indexOf("", "", 0) + 12;
            int offset4 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 50;
            Object[] part6 = new Object[1];
            decodeChars(key4, count4, offset4, part6);
            Timber.d(((String) part6[0]).intern());
        } else {
            BufferedSource source = responseBody.source();
            // request(Long.MAX_VALUE) pulls the whole body into the source's own buffer without
            // consuming it, so the caller can still read the full body afterwards. The entire body
            // is held in memory from this point.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();

            Charset charset = DEFAULT_CHARSET;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                int charsetState = branchCounter + 115;
                branchToggle = charsetState % 128;
                if (charsetState % 2 == 0) {
                    contentType.charset(charset);
                    ((Object) null).hashCode();
                    throw null;
                }
                // The response charset follows the same rule as the request: the content type's
                // charset if declared, else DEFAULT_CHARSET.
                charset = contentType.charset(charset);
                int charsetState2 = branchCounter + 91;
                branchToggle = charsetState2 % 128;
                int charsetParity = charsetState2 % 2;
            }

            // A binary response body is summarized by its byte count, and the method returns
            // early, skipping the text output and end line below.
            if (!isPlainText(buffer)) {
                Timber.d("");
                StringBuilder sb6 = new StringBuilder();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char key4 = (char) (52800 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                int count4 = KeyEvent.normalizeMetaState(0) + 21;
                int offset4 = TextUtils.lastIndexOf("", '0', 0, 0) + 63;
                Object[] part6 = new Object[1];
                decodeChars(key4, count4, offset4, part6);
                // buffer.size() counts the bytes actually buffered, so an unknown-length body
                // still gets a real number here rather than -1.
                StringBuilder sb7 = sb6.append(((String) part6[0]).intern()).append(buffer.size());
                int[] params2 = {};
                Object[] part7 = new Object[1];
                decodeMasked(false, params2, "", part7);
                Timber.d(sb7.append(((String) part7[0]).intern()).toString());
                int exitState = branchToggle + 95;
                branchCounter = exitState % 128;
                if (exitState % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return response;
            }

            // Only a declared length of exactly 0 skips printing. A length of -1 (unknown) still
            // prints the text.
            if (contentLength != 0L) {
                Timber.d("");
                StringBuilder sb6 = new StringBuilder();
                int[] params2 = {};
                Object[] part6 = new Object[1];
                decodeMasked(true, params2, null, part6);
                // clone() gives an independent copy of an Okio Buffer, so reading it leaves the
                // source buffer, and the body the caller will read, untouched.
                Timber.d(sb6.append(((String) part6[0]).intern()).append(buffer.clone().readString(charset))
                        .toString());
            }

            // The closing line reports the buffered byte count whatever the declared length was.
            StringBuilder sb6 = new StringBuilder();
            char key4 = (char) (2987 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            int count4 = 62 - AndroidCharacter.getMirror('0');
            int offset4 = View.MeasureSpec.getMode(0) + 83;
            Object[] part6 = new Object[1];
            decodeChars(key4, count4, offset4, part6);
            StringBuilder sb7 = sb6.append(((String) part6[0]).intern()).append(buffer.size());
            char key5 = (char) KeyEvent.normalizeMetaState(0);
            int count5 = (android.os.Process.myPid() >> 22) + 11;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int offset5 = 6 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            Object[] part7 = new Object[1];
            decodeChars(key5, count5, offset5, part7);
            Timber.d(sb7.append(((String) part7[0]).intern()).toString());
        }

        // The response object from chain.proceed is returned itself, with its body still unread by
        // the caller.
        return response;
    }

    /**
     * Decodes {@code length} characters of the character table starting at {@code offset} into {@code out[0]}.
     */
    private static void decodeChars(char key, int length, int offset, Object[] out) {
        // A reflective failure leaves the loops with e set, and e is then unwrapped and rethrown.
        // The outer catch routes anything thrown here through sneakyThrow, so it escapes without a
        // throws clause.
        try {
            CharDecodeState state = new CharDecodeState();
            // A first pass fills decoded with one long per output character, and a second pass
            // narrows them to chars. With length 0, both passes end at once and an empty String is
            // stored.
            long[] decoded = new long[length];
            state.index = 0;
            int step = decodeCounter + 39;
            decodeToggle = step % 128;
            int stepParity = step % 2;
            Throwable e;
            while (true) {
                // Reached once the first pass has produced all length values; it resets the index
                // and runs the narrowing pass.
                if (state.index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each long, so larger values wrap;
                        // for example, 0x10041 becomes 0x0041.
                        chars[state.index] = (char) (int) decoded[state.index];
                        try {
                            // The reflective call that receives the state object twice is the only
                            // code that moves state.index forward in either loop. The loops rely
                            // on it to terminate.
                            Object[] args = {state, state};
                            // Each reflective target is looked up in ReflectionCache.methods by a
                            // fixed integer key and is resolved only on a miss, then stored. Later
                            // calls therefore skip class resolution and getMethod.
                            Object method = ReflectionCache.methods.get(1597948195);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getJumpTapTimeout()
                                        >> 16), 46 - TextUtils.getOffsetAfter("", 0),
                                        2072 - KeyEvent.keyCodeFromString(""));
                                byte nameCount = (byte) 0;
                                byte nameStart = (byte) nameCount;
                                Object[] name = new Object[1];
                                decodeMethodName(nameCount, nameStart, (byte) (nameStart + 2), name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1597948195, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                int loopStep = decodeToggle + 69;
                decodeCounter = loopStep % 128;
                int loopParity = loopStep % 2;
                int slot = state.index;
                // Characters are taken in table order, so output position i always comes from
                // values[offset + i].
                char encoded = values[offset + state.index];
                long mapped;
                try {
                    // The first reflective step receives the table char widened to int and returns
                    // a Long.
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methods.get(1694590816);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.resolveClass((char) (1
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                82 - MotionEvent.axisFromString(""), 3753 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                .getMethod("", int.class);
                        ReflectionCache.methods.put(1694590816, method);
                    }
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                long position = state.index;
                long keyValue = decodeKey;
                long mixed;
                try {
                    // The mixing step receives the mapped value, the output position, decodeKey
                    // and the caller's key. The same table entry therefore yields different output
                    // at a different position or with a different key.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = position;
                    args[0] = mapped;
                    Object method = ReflectionCache.methods.get(1489347031);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.resolveClass((char) (Drawable.resolveOpacity(0,
                                0) + 52701), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 84,
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1002);
                        byte nameCount = (byte) 0;
                        byte nameStart = (byte) nameCount;
                        Object[] name = new Object[1];
                        decodeMethodName(nameCount, nameStart, (byte) nameStart, name);
                        method = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(1489347031, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // slot was captured before the reflective calls, so the value lands at the
                // position it was computed for, even though the advance call below changes
                // state.index.
                decoded[slot] = mixed;
                try {
                    // This is the same advance step as in the narrowing pass. On success, continue
                    // restarts the loop; on failure, control falls through to break with e set.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(1597948195);
                    if (method == null) {
                        char classKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                        int classCount = 45 - ImageFormat.getBitsPerPixel(0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class owner = (Class) ReflectionCache.resolveClass(classKey, classCount,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2071);
                        byte nameCount = (byte) 0;
                        byte nameStart = (byte) nameCount;
                        Object[] name = new Object[1];
                        decodeMethodName(nameCount, nameStart, (byte) (nameStart + 2), name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1597948195, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // Reflection wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present to surface the original error. Otherwise, the
            // reflection error itself is thrown.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    private static boolean isPlainText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount;
            // At most the first 64 bytes are copied, which keeps the check cheap for large bodies.
            // A 10-byte buffer copies all 10 bytes; a 1000-byte buffer copies 64.
            if (buffer.size() < 64L) {
                byteCount = buffer.size();
            } else {
                int sizeState = branchCounter + 55;
                branchToggle = sizeState % 128;
                int sizeParity = sizeState % 2;
                byteCount = 64L;
            }
            // copyTo leaves the source buffer unchanged, so the full body can still be printed or
            // read afterwards.
            buffer.copyTo(prefix, 0L, byteCount);
            int copyState = branchToggle + 23;
            branchCounter = copyState % 128;
            int copyParity = copyState % 2;
            // Up to 16 code points are examined. An empty prefix stops at the first check and is
            // treated as text.
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Control characters that are also whitespace, such as tab, newline or carriage
                // return, are allowed. Any other control character, e.g. U+0000, marks the body as
                // binary.
                if (Character.isISOControl(codePoint)) {
                    int controlState = branchCounter + 83;
                    branchToggle = controlState % 128;
                    if (controlState % 2 == 0) {
                        Character.isWhitespace(codePoint);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    if (!Character.isWhitespace(codePoint)) {
                        int exitState = branchToggle + 35;
                        branchCounter = exitState % 128;
                        if (exitState % 2 != 0) {
                            throw null;
                        }
                        return false;
                    }
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    /**
     * Decodes a string from the masked character table using the given parameters and mask into {@code out[0]}.
     */
    private static void decodeMasked(boolean reverse, int[] params, String mask, Object[] out) {
        try {
            // A null mask leaves maskBytes null, which skips the per-character mask step further
            // down.
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            MaskDecodeState state = new MaskDecodeState();
            // params holds, in order: the start index in the table, the output length, an amount
            // subtracted from every character, and a rotation count.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = maskedChars;
            Throwable e;
            failed: {
                // When the table is present, every entry is mapped before slicing, so the cost
                // grows with the whole table rather than with length.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    for (int i = 0; i < sourceLength; i++) {
                        char encoded = source[i];
                        char charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.methods.get(551259601);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.resolveClass((char) ((elapsedCpuTime
                                        < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                        73 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        121 - View.MeasureSpec.getMode(0))).getMethod("", int.class);
                                ReflectionCache.methods.put(551259601, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break failed;
                        }
                        mapped[i] = charValue;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                // Copies length characters starting at start. If start + length runs past the
                // mapped table, arraycopy throws.
                System.arraycopy(source, start, chars, 0, length);
                if (maskBytes != null) {
                    char[] temp = new char[length];
                    state.index = 0;
                    char previous = '\0';
                    // At each position, a mask byte of 1 selects one reflective transform and any
                    // other value selects another. Both receive the current character and the
                    // previous output character, which starts as '\0', so each result depends on
                    // the one before it. maskBytes must be at least length bytes long.
                    while (state.index < length) {
                        int step = decodeToggle + 47;
                        decodeCounter = step % 128;
                        int stepParity = step % 2;
                        if (maskBytes[state.index] == 1) {
                            int position = state.index;
                            char current = chars[state.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-630908367);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) ReflectionCache.resolveClass((char) ((elapsedCpuTime
                                            < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 75,
                                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 267))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methods.put(-630908367, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break failed;
                            }
                            temp[position] = charValue;
                        } else {
                            int position = state.index;
                            char current = chars[state.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-1193249630);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class owner = (Class) ReflectionCache.resolveClass((char) (1
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 90,
                                            1608 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                    byte nameCount = (byte) 0;
                                    byte nameStart = (byte) nameCount;
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameCount, nameStart, (byte) (nameStart | 0x20), name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-1193249630, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break failed;
                            }
                            temp[position] = charValue;
                        }
                        // previous is read back from the output just written, which chains the
                        // characters in order from left to right.
                        previous = temp[state.index];
                        try {
                            // As in decodeChars, this reflective call with the state object twice
                            // is what advances state.index in this loop.
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(61910177);
                            if (method == null) {
                                char classKey = (char) ((android.os.Process.myPid() >> 22) + 7808);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class owner = (Class) ReflectionCache.resolveClass(classKey,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 84,
                                        View.resolveSize(0, 0) + 1086);
                                byte nameCount = (byte) 0;
                                byte nameStart = (byte) nameCount;
                                Object[] name = new Object[1];
                                decodeMethodName(nameCount, nameStart, (byte) (nameStart | 0x1f), name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(61910177, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break failed;
                        }
                        int step2 = decodeToggle + 87;
                        decodeCounter = step2 % 128;
                        int stepParity2 = step2 % 2;
                    }
                    chars = temp;
                }
                // Rotation moves the first rotation characters to the end. With length 5 and
                // rotation 2, split is 3, and "abcde" becomes "cdeab".
                if (rotation > 0) {
                    char[] temp = new char[length];
                    System.arraycopy(chars, 0, temp, 0, length);
                    int split = length - rotation;
                    System.arraycopy(temp, 0, chars, split, rotation);
                    System.arraycopy(temp, rotation, chars, 0, split);
                }
                // Reversal runs after the mask and rotation steps, so the order of steps matters:
                // "cdeab" reversed is "baedc".
                if (reverse) {
                    char[] temp = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        temp[state.index] = chars[length - state.index - 1];
                        state.index++;
                        int step = decodeCounter + 51;
                        decodeToggle = step % 128;
                        int stepParity = step % 2;
                    }
                    chars = temp;
                }
                // Each character is lowered by params[2], the same value as shift. For example,
                // shift 3 turns code 100 into 97, and codes below the shift wrap around within
                // char's 16 bits.
                if (shift > 0) {
                    state.index = 0;
                    while (state.index < length) {
                        chars[state.index] = (char) (chars[state.index] - params[2]);
                        state.index++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Same unwrapping as in decodeChars: the target's own exception is preferred over the
            // reflective wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sets the tables and key read by decodeChars and decodeMasked. The static initializer calls
     * it before its first decode.
     */
    static void initDecodeTables() {
        values = new char[]{};
        decodeKey = -2049664882546918263L;
        maskedChars = new char[]{};
    }

    /**
     * Builds a reflective method name from the method name table into {@code out[0]}.
     */
    private static void decodeMethodName(int count, int start, short base, Object[] out) {
        // The walk starts at index 3 - 2 * start, and the first output byte is 99 - base. count
        // sets the output size to count * 4 + 1 bytes.
        int index = 3 - start * 2;
        byte[] table = methodNameBytes;
        int value = 99 - base;
        int last = count * 4;
        byte[] bytes = new byte[last + 1];
        int position;
        // With a null table, the starting index is also subtracted from the first value. The table
        // is read only when count is above zero.
        if (table == null) {
            position = 0;
            value = -index + value;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            bytes[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor places the given high byte, 0 here, above
                // each byte. Each byte therefore becomes one char in 0..255, with negative bytes
                // mapping to 128..255; for example, byte -1 becomes char 255.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            // Each later byte is the previous value minus the next table entry. With count 0, as
            // in every caller shown, the loop returns after the first byte and never reaches this
            // line.
            value = -table[index] + value;
        }
    }

    /**
     * Fills the byte table that decodeMethodName reads. The static initializer calls this first,
     * before any reflective lookup could need a method name.
     */
    static void initMethodNameTable() {
        methodNameBytes = new byte[]{};
        methodNameSeed = 84;
    }

    /**
     * Throws any Throwable, checked or not, without a throws clause, because the cast to T is
     * erased and the compiler treats the checked type as unchecked. The RuntimeException return
     * type lets callers write throw sneakyThrow(e), so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
