/*
 * Wraps another SSLSocketFactory so that every socket it creates passes through applyProtocols,
 * which limits any SSLSocket to a fixed protocol list built once in the static initializer. That
 * list comes from decodeString, which maps each source character through an offset and a
 * reflectively looked-up method keyed by charKey, then rotates and optionally reverses the result.
 * Reflective Method objects are cached in ReflectionCache.methodCache under fixed integer ids, and
 * their names are built by decodeMethodName from the nameBytes table. All static state is set in
 * the initializer, so initNameBytes and initCharKey must run before decodeString.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class CustomTLSSocketFactory extends SSLSocketFactory {
    /**
     * Byte table read by decodeMethodName; set by initNameBytes before any name is built.
     */
    private static byte[] nameBytes = null;
    private static int nameKey = 0;
    /**
     * Second argument passed with each character to the reflective mapping method in decodeString.
     */
    private static int charKey;
    private static int decodeSeed;
    private static int decodeCounter;
    /**
     * Static counters rewritten as values mod 128 on each call; they are shared by every instance.
     */
    private static int flowSeed;
    private static int flowCounter;
    /**
     * Single-element array handed straight to setEnabledProtocols for each SSL socket.
     */
    private static final String[] tlsProtocols;

    static {
        // initNameBytes and initCharKey run here, ahead of the decodeString call below that reads
        // their fields.
        initNameBytes();
        decodeSeed = 0;
        decodeCounter = 1;
        flowSeed = 0;
        flowCounter = 1;
        initCharKey();
        // complexToFraction of zero data gives 0.0f, so the sign term is 0 and offset is 208.
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        int offset = 208 + (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1));
        // Color.argb(0, 0, 0, 0) is 0, so length is 7.
        int length = 7 - Color.argb(0, 0, 0, 0);
        long threadTime = SystemClock.currentThreadTimeMillis();
        // currentThreadTimeMillis is never below -1, so the sign term is 1 and rotation is 2.
        int rotation = (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)) + 1;
        Object[] objArr = new Object[1];
        decodeString(offset, "", length, false, rotation, objArr);
        String[] strArr = new String[1];
        // Interning gives the stored protocol name the canonical shared String instance.
        strArr[0] = ((String) objArr[0]).intern();
        tlsProtocols = strArr;
        int i = flowSeed + 103;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            int i2 = 63 / 0;
        }
    }

    /**
     * Every factory method forwards to this delegate, so it must be non-null before any socket or
     * cipher-suite call.
     */
    SSLSocketFactory delegate;

    /**
     * Returns the delegate's defaults unchanged; only protocols are restricted, never cipher
     * suites.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        int i = flowCounter + 113;
        flowSeed = i % 128;
        int i2 = i % 2;
        String[] defaultCipherSuites = this.delegate.getDefaultCipherSuites();
        int i3 = flowCounter + 117;
        flowSeed = i3 % 128;
        int i4 = i3 % 2;
        return defaultCipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        int i = flowCounter + 113;
        flowSeed = i % 128;
        if (i % 2 != 0) {
            this.delegate.getSupportedCipherSuites();
            throw null;
        }
        String[] supportedCipherSuites = this.delegate.getSupportedCipherSuites();
        int i2 = flowCounter + 39;
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
        return supportedCipherSuites;
    }

    /**
     * Layers over an existing connected socket; the delegate builds the SSL socket and
     * applyProtocols then narrows its protocols before it is returned.
     */
    @Override
    public Socket createSocket(Socket socket, String str, int i, boolean z) throws IOException {
        int i2 = flowSeed + 87;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        Socket applyProtocols = applyProtocols(this.delegate.createSocket(socket, str, i, z));
        int i4 = flowSeed + 107;
        flowCounter = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return applyProtocols;
    }

    /**
     * Each createSocket overload follows one pattern: delegate creates the socket, applyProtocols
     * restricts it, and the same object is returned.
     */
    @Override
    public Socket createSocket(String str, int i) throws IOException, UnknownHostException {
        int i2 = flowSeed + 45;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        Socket applyProtocols = applyProtocols(this.delegate.createSocket(str, i));
        int i4 = flowSeed + 109;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        return applyProtocols;
    }

    @Override
    public Socket createSocket(String str, int i, InetAddress inetAddress, int i2) throws IOException, UnknownHostException {
        int i3 = flowSeed + 125;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        Socket applyProtocols = applyProtocols(this.delegate.createSocket(str, i, inetAddress, i2));
        int i5 = flowCounter + 21;
        flowSeed = i5 % 128;
        int i6 = i5 % 2;
        return applyProtocols;
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        int i2 = flowSeed + 69;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        Socket applyProtocols = applyProtocols(this.delegate.createSocket(inetAddress, i));
        int i4 = flowSeed + 65;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        return applyProtocols;
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) throws IOException {
        int i3 = flowSeed + 101;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        Socket applyProtocols = applyProtocols(this.delegate.createSocket(inetAddress, i, inetAddress2, i2));
        int i5 = flowSeed + 97;
        flowCounter = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return applyProtocols;
    }

    // Restricts SSL sockets to the decoded protocol list.
    private static Socket applyProtocols(Socket socket) {
        int i = flowSeed + 47;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            boolean isSsl = socket instanceof SSLSocket;
            ((Object) null).hashCode();
            throw null;
        }
        // Plain sockets pass through untouched; only SSLSocket has enabled protocols to set.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(tlsProtocols);
        }
        int i2 = flowSeed + 107;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return socket;
    }

    // Decodes an obfuscated string into result[0].
    private static void decodeString(int offset, String str, int length, boolean reverse, int rotation, Object[] result) {
        // Any Throwable from the body, checked or not, reaches sneakyThrow at the end and is
        // rethrown without being wrapped.
        try {
            int i = decodeSeed + 87;
            decodeCounter = i % 128;
            Object source;
            if (i % 2 == 0) {
                int i2 = 56 / 0;
                if (str == null) {
                    source = str;
                } else {
                    source = str.toCharArray();
                }
            } else if (str == null) {
                source = str;
            } else {
                source = str.toCharArray();
            }
            char[] charArray = (char[]) source;
            // DecodeState carries the loop index and current character between this method and the
            // reflective helpers, which receive it as arguments.
            DecodeState state = new DecodeState();
            char[] cArr = new char[length];
            state.index = 0;
            Throwable error;
            decodeLoop:
            while (true) {
                // Once every position is filled, the post-processing steps run: rotation first,
                // then reversal.
                if (state.index >= length) {
                    // Rotates left by rotation places: with length 7 and rotation 2, "abcdefg"
                    // becomes "cdefgab", since the first two chars go to positions 5 and 6 and the
                    // other five to 0 through 4.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] cArr2 = new char[length];
                        System.arraycopy(cArr, 0, cArr2, 0, length);
                        System.arraycopy(cArr2, 0, cArr, length - state.rotation, state.rotation);
                        System.arraycopy(cArr2, state.rotation, cArr, 0, length - state.rotation);
                    }
                    // Builds a mirrored copy, so position i takes cArr[length - i - 1]; the
                    // reflective call on state moves the loop forward.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        int i3 = decodeSeed + 111;
                        decodeCounter = i3 % 128;
                        int i4 = i3 % 2;
                        while (state.index < length) {
                            reversed[state.index] = cArr[length - state.index - 1];
                            try {
                                Object[] objArr = {state, state};
                                // Cached under id 836327731; on a miss the class is loaded, the
                                // name built and the Method stored, so later calls skip the
                                // lookup.
                                Object obj = ReflectionCache.methodCache.get(836327731);
                                if (obj == null) {
                                    Class<?> cls = (Class<?>) ReflectionCache.loadClass((char) (android.os.Process.myPid() >> 22), (ViewConfiguration.getPressedStateDuration() >> 16) + 40, 1987 - (android.os.Process.myTid() >> 22));
                                    byte b = (byte) 0;
                                    byte b2 = (byte) b;
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(b, b2, (byte) b2, nameOut);
                                    obj = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(836327731, obj);
                                }
                                ((Method) obj).invoke(null, objArr);
                            } catch (Throwable th) {
                                error = th;
                                break decodeLoop;
                            }
                        }
                        cArr = reversed;
                    }
                    // The finished characters become the single output value in result[0].
                    result[0] = new String(cArr);
                    return;
                }
                state.current = charArray[state.index];
                // Each source character is first shifted by offset, then replaced by the
                // reflective mapping result below.
                cArr[state.index] = (char) (offset + state.current);
                int position = state.index;
                char c = cArr[position];
                int key = charKey;
                char charValue;
                try {
                    Object[] objArr = new Object[2];
                    objArr[1] = key;
                    objArr[0] = (int) c;
                    // Cached under id 680585460; the method takes the shifted char and charKey as
                    // ints and returns a Character.
                    Object obj = ReflectionCache.methodCache.get(680585460);
                    if (obj == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass((char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 81, (ViewConfiguration.getLongPressTimeout() >> 16) + 2681);
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        Object[] nameOut = new Object[1];
                        decodeMethodName(b, b2, (byte) (b2 + 1), nameOut);
                        obj = cls.getMethod((String) nameOut[0], int.class, int.class);
                        ReflectionCache.methodCache.put(680585460, obj);
                    }
                    charValue = (Character) ((Method) obj).invoke(null, objArr);
                } catch (Throwable th) {
                    error = th;
                    break;
                }
                // Overwrites the shifted value with the mapped one before the state advance call.
                cArr[position] = charValue;
                try {
                    // Called with state in both slots; this reflective call is what advances
                    // state.index, as the loop has no increment of its own.
                    Object[] objArr = {state, state};
                    Object obj = ReflectionCache.methodCache.get(836327731);
                    if (obj == null) {
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass((char) TextUtils.getCapsMode("", 0, 0), 40 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (ViewConfiguration.getEdgeSlop() >> 16) + 1987);
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        Object[] nameOut = new Object[1];
                        decodeMethodName(b, b2, (byte) b2, nameOut);
                        obj = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(836327731, obj);
                    }
                    ((Method) obj).invoke(null, objArr);
                    continue;
                } catch (Throwable th) {
                    error = th;
                }
                break;
            }
            // Method.invoke wraps a failure in InvocationTargetException, so the cause, when
            // present, is thrown instead of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // sneakyThrow's RuntimeException return type lets this line read as a throw, so no
            // checked exception needs declaring.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Fixed key used by decodeString for each character mapping.
     */
    static void initCharKey() {
        charKey = -1981027598;
    }

    // Builds a reflective method name from the name byte table.
    private static void decodeMethodName(int i, byte b, short s, Object[] objArr) {
        // Result length is 1 - 3*b, so a zero b yields a single byte; the first byte value is 116
        // - 3*s, giving 116 for s = 0 and 113 for s = 1.
        int i1 = b * 3;
        byte[] bytes = nameBytes;
        int i2 = 3 - i * 3;
        int i3 = 116 - s * 3;
        byte[] bArr = new byte[1 - i1];
        int i4 = 0 - i1;
        int i5;
        // With a null table the start value is reset from the offsets; with a table present the
        // start value from s stays in place.
        if (bytes == null) {
            i3 = i4 + i2;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            i2++;
            // Each step stores the running value, stops after index i4, and otherwise adds the
            // next table byte to the running value.
            bArr[i5] = (byte) i3;
            int i6 = i5 + 1;
            if (i5 == i4) {
                // The hibyte constructor with 0 turns each byte into a char whose high byte is
                // zero.
                objArr[0] = new String(bArr, 0);
                return;
            }
            i3 += bytes[i2];
            i5 = i6;
        }
    }

    /**
     * Sets the table decodeMethodName reads; nameKey is assigned here as well.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameKey = 212;
    }

    /**
     * Erasure turns the cast to T into no check, so a checked Throwable leaves a method that does
     * not declare it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
