/*
 * OkHttp interceptor that refuses to send a request when the device has no connected network, and
 * that reports socket timeouts the same way, through NoConnectivityException. intercept() calls
 * isConnected() with the injected Application before forwarding the request down the chain.
 * isConnected() gets the system service name from decode(). decode() runs a 16-round Feistel
 * network over pairs of ints, using round keys derived from cipherKey and helper methods that it
 * looks up by reflection and caches in ReflectionCache. decodeMethodName() builds those helper
 * method names from the decodeTable byte array. The static initializer calls initStatics() first,
 * so the table is set before any decoding.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Scoped as a singleton, so the component shares one interceptor, and its Application reference,
 * across all injections.
 */
@Singleton
public class ConnectivityInterceptor implements okhttp3.Interceptor {

    /**
     * Byte table read by decodeMethodName(); initStatics() assigns it during class initialization,
     * before decode() can run.
     */
    private static byte[] decodeTable = null;
    private static int decodeSeed;
    private static int decodeSequence;
    private static int decodeCursor;
    private static int sequence;
    private static int cursor;
    /**
     * Source of the round keys. decode() passes each entry through a reflected int-to-int method,
     * then reads entries 0 to 17 of the result for every block, so it must yield at least 18
     * entries.
     */
    private static int[] cipherKey;
    /**
     * Used as the Context for the connectivity lookup on every request.
     */
    private Application application;

    static {
        // initStatics() runs first so the byte table is in place before the counters and the key
        // array are assigned.
        initStatics();
        decodeSequence = 0;
        decodeCursor = 1;
        sequence = 0;
        cursor = 1;
        cipherKey = new int[]{};
    }

    @Inject
    public ConnectivityInterceptor(Application application) {
        this.application = application;
    }

    /**
     * Returns true only when an active network exists and reports itself connected. A null active
     * network, which the platform returns when there is no default network, gives false.
     */
    public static boolean isConnected(Context context) {
        int[] encoded = {};
        // charCount is how many characters of the decoded buffer become the service name; decode()
        // writes that name into result[0].
        int charCount = 11 - TextUtils.indexOf("", '0', 0);
        Object[] result = new Object[1];
        decode(encoded, charCount, result);
        // The decoded name selects the system service, which is cast to ConnectivityManager;
        // intern() returns the canonical String instance for that name.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(((String) result[0]).intern()))
                .getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            int i1 = sequence + 101;
            cursor = i1 % 128;
            int i2 = i1 % 2;
            boolean connected = activeNetworkInfo.isConnected();
            if (i2 == 0) {
                int i4 = 69 / 0;
                if (connected) {
                    int i3 = sequence + 57;
                    cursor = i3 % 128;
                    int i5 = i3 % 2;
                    return true;
                }
            } else if (connected) {
                int i3 = sequence + 57;
                cursor = i3 % 128;
                int i5 = i3 % 2;
                return true;
            }
        }
        int i1 = sequence + 11;
        cursor = i1 % 128;
        int i2 = i1 % 2;
        return false;
    }

    @Override
    public Response intercept(Interceptor.Chain chain)
            throws IOException
    {
        int i = cursor + 53;
        sequence = i % 128;
        if (i % 2 != 0) {
            boolean connected = isConnected(this.application);
            int i1 = 5 / 0;
            if (!connected) {
                throw new NoConnectivityException();
            }
        } else if (!isConnected(this.application)) {
            throw new NoConnectivityException();
        }
        // newBuilder().build() forwards an equivalent copy of the incoming request; no headers or
        // fields are changed here.
        Request.Builder builder = chain.request().newBuilder();
        Response response;
        // A socket timeout is turned into NoConnectivityException, so callers handle offline and
        // timed-out requests through one exception type. Other IOExceptions from the chain pass
        // through unchanged.
        try
        {
            response = chain.proceed(builder.build());
        }
        catch (SocketTimeoutException e)
        {
            throw new NoConnectivityException();
        }
        int i1 = cursor + 123;
        sequence = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 66 / 0;
        }
        return response;
    }

    // Decodes an encrypted string of charCount characters into out[0].
    private static void decode(int[] encoded, int charCount, Object[] out) {
        // Every Throwable, including checked ones from reflection, leaves through sneakyThrow at
        // the end, so decode() declares none.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each encoded int carries two 16-bit chars, so the buffer holds twice as many chars
            // as there are ints. For example, 4 ints give 8 chars, and a charCount of 7 keeps the
            // first 7.
            char[] chars = new char[encoded.length * 2];
            int[] key = cipherKey;
            Throwable failure;
            // A failed reflective call breaks out of this labeled block to the rethrow code after
            // it; the only normal exit is the return once every block is processed.
            decoding: {
                if (key != null) {
                    int start = decodeCursor;
                    int i2 = start + 27;
                    decodeSequence = i2 % 128;
                    int i3 = i2 % 2;
                    int keyLength = key.length;
                    int[] resolved = new int[keyLength];
                    int i4 = start + 87;
                    decodeSequence = i4 % 128;
                    int i5 = i4 % 2;
                    // Each key entry is mapped through a reflected static method that takes one
                    // int; the results replace key, whose length then sizes roundKeys.
                    for (int k = 0; k < keyLength; k++) {
                        int i7 = decodeCursor + 47;
                        decodeSequence = i7 % 128;
                        int i8 = i7 % 2;
                        int entry = key[k];
                        int intValue;
                        try {
                            Object[] args = {entry};
                            // The Method is looked up once and cached in
                            // ReflectionCache.methodCache under a fixed int key, so later calls
                            // skip class loading and name building.
                            Object method = ReflectionCache.methodCache.get(-2048914987);
                            if (method == null) {
                                // ReflectionCache.loadClass and decodeMethodName produce the class
                                // and the method name at run time; with a count of 0 the name
                                // built is a single character.
                                Class holder = (Class) ReflectionCache.loadClass((char) TextUtils.indexOf("",
                                        ""), 46 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        2072 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                byte count = (byte) 0;
                                byte offset = (byte) count;
                                Object[] name = new Object[1];
                                decodeMethodName(count, offset, (byte) (offset + 2), name);
                                method = holder.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(-2048914987, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        resolved[k] = intValue;
                    }
                    key = resolved;
                }
                int keyLength = key.length;
                int[] roundKeys = new int[keyLength];
                // cipherKey is resolved a second time the same way, and its first keyLength
                // entries are copied into roundKeys. Both passes read the same array, so the
                // lengths agree.
                int[] source = cipherKey;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] resolved = new int[sourceLength];
                    for (int k = 0; k < sourceLength; k++) {
                        int i2 = decodeCursor + 3;
                        decodeSequence = i2 % 128;
                        int i3 = i2 % 2;
                        int entry = source[k];
                        int intValue;
                        try {
                            Object[] args = {entry};
                            Object method = ReflectionCache.methodCache.get(-2048914987);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class holder = (Class) ReflectionCache.loadClass((char) ((currentThreadTimeMillis
                                        < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1), 46 - Color.green(0),
                                        2072 - Color.argb(0, 0, 0, 0));
                                byte count = (byte) 0;
                                byte offset = (byte) count;
                                Object[] name = new Object[1];
                                decodeMethodName(count, offset, (byte) (offset + 2), name);
                                method = holder.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(-2048914987, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        resolved[k] = intValue;
                    }
                    source = resolved;
                }
                System.arraycopy(source, 0, roundKeys, 0, keyLength);
                // state.index is reset here, and nothing else in this method changes it. Moving
                // through encoded is left to the reflected methods that receive state.
                state.index = 0;
                blocks: while (true) {
                    // Each pass reads encoded[index] and encoded[index + 1], so encoded must hold
                    // whole pairs.
                    if (state.index < encoded.length) {
                        int i1 = decodeCursor + 31;
                        decodeSequence = i1 % 128;
                        int i2 = i1 % 2;
                        // The pair is split into four 16-bit chars and then rejoined into two
                        // ints. For example, 0x00410042 splits into 0x0041 and 0x0042 and rebuilds
                        // as the same int.
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // roundKeys is passed to CipherState.mixKey before and after every block,
                        // so whatever that does to the array carries over into the next block.
                        CipherState.mixKey(roundKeys);
                        // Sixteen Feistel rounds: left is XORed with the round key and put through
                        // the round function, and the reflected method combines that with state
                        // into a new value. Then the old right becomes left and the new value
                        // becomes right.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.roundFunction(state.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(-488173847);
                                if (method == null) {
                                    Class holder = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                                            '0', 0) + 60169), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 51,
                                            Color.blue(0) + 801);
                                    byte count = (byte) 0;
                                    byte offset = (byte) count;
                                    Object[] name = new Object[1];
                                    decodeMethodName(count, offset, (byte) (offset + 3), name);
                                    method = holder.getMethod((String) name[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    ReflectionCache.methodCache.put(-488173847, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // Closing step: a swap undoes the last shift of halves, then keys 16 and
                        // 17 are XORed in, which is why at least 18 round keys are needed.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftOut = state.left;
                        int rightOut = state.right;
                        // Unsigned shifts split each output int back into high and low chars,
                        // which are stored at chars[index*2] through chars[index*2+3].
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.mixKey(roundKeys);
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            // A second reflected method receives state twice after each block;
                            // when it succeeds, the loop continues with the next block.
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(819596022);
                            if (method == null) {
                                Class holder = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getScrollBarSize()
                                        >> 8) + 31181), ExpandableListView.getPackedPositionGroup(0L) + 44,
                                        2118 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                byte count = (byte) 0;
                                byte offset = (byte) count;
                                Object[] name = new Object[1];
                                decodeMethodName(count, offset, (byte) offset, name);
                                method = holder.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(819596022, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    // Only the first charCount chars form the result, so trailing chars of the
                    // last block are dropped.
                    out[0] = new String(chars, 0, charCount);
                    return;
                }
            }
            // Method.invoke wraps an exception from the invoked method in
            // InvocationTargetException, so the cause is rethrown when present to surface the
            // original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the byte table into out[0].
    private static void decodeMethodName(byte count, byte offset, short base, Object[] out) {
        // The result has count*4+1 bytes: 5 bytes for a count of 1, and a single byte for a count
        // of 0, which every call here passes.
        byte[] table = decodeTable;
        // The first step comes from table[4 - offset*3], so an offset of 1 starts at index 1; each
        // later step comes from the next entry.
        int index = 4 - offset * 3;
        // On the table path the first byte is base + 108, and each later byte is the previous one
        // minus the current step.
        int start = base + 108;
        int current = count * 4;
        byte[] bytes = new byte[current + 1];
        built: {
            int step;
            int pos;
            int end;
            if (table == null) {
                step = start;
                pos = 0;
                end = current;
            } else {
                int p = 0;
                bytes[p] = (byte) start;
                pos = p + 1;
                if (p == current) {
                    break built;
                }
                step = table[index];
                end = current;
                current = start;
            }
            while (true) {
                index++;
                int p = pos;
                current += -step;
                bytes[p] = (byte) current;
                pos = p + 1;
                if (p == end) {
                    break;
                }
                step = table[index];
            }
        }
        // new String(bytes, 0) turns each byte into a char whose high byte is zero, so negative
        // bytes become chars 128 to 255.
        out[0] = new String(bytes, 0);
    }

    /**
     * Called from the static initializer before the other statics are assigned; it sets the byte
     * table that decodeMethodName() reads.
     */
    static void initStatics()
    {
        decodeTable = new byte[] {};
        decodeSeed = 142;
    }

    /**
     * Because of erasure, the cast to T does nothing at run time, so any Throwable, checked or
     * not, is rethrown unchanged. The RuntimeException return type only lets callers write throw
     * sneakyThrow(x).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
