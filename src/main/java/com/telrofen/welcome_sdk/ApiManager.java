/*
 * Creates one shared ApiManager that holds two Retrofit QueueService clients for the same base
 * URL, and exposes a client-id check through them. getInstance builds the instance lazily. The
 * constructor gives each client its own OkHttp client with 30-second timeouts and optional
 * logging, and applies NetworkUtils.enableSSLPinning only to the first. validateClientId picks one
 * client through NetworkUtils.hasToUseSecuredNetwork and sends the client id together with a
 * header value that decodeString assembles at runtime. The static counters rotationA/B and stepA/B
 * are shared by every method; each call rewrites them, and their parity chooses branches.
 */
package com.telrofen.welcome_sdk;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.remote.api.NetworkServiceProvider;

import io.reactivex.Observable;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiManager {
    /**
     * Built on the OkHttp client that went through enableSSLPinning with the base URL;
     * validateClientId uses it when hasToUseSecuredNetwork returns true.
     */
    private final QueueService primaryService;
    /**
     * Same base URL, timeouts and logging flag as primaryService, but without the pinning step;
     * validateClientId uses it otherwise.
     */
    private final QueueService secondaryService;
    /**
     * Set once by either getInstance overload; later calls return it whatever URL or flag they
     * pass, so the first caller's arguments decide the configuration.
     */
    private static ApiManager instance;
    /**
     * stepA and stepB are read and rewritten modulo 128 inside decodeString; rotationA and
     * rotationB are rewritten the same way by the other methods.
     */
    private static int stepA;
    private static int stepB;
    private static int rotationA;
    private static int rotationB;
    /**
     * Byte source that decodeChunk reads; its length is passed as the value key when building the
     * names of the two-int helper method.
     */
    private static byte[] encodedBytes;
    private static int seed;
    /**
     * keyA is the salt for the table position lookup, keyB the salt for the length lookup, keyC
     * the salt handed to the character helper in decodeString.
     */
    private static int keyA;
    private static int keyB;
    private static int keyC;
    private static short[] shortTable;
    /**
     * When non-null, decodeString reads its characters from this table; otherwise it reads them
     * from shortTable.
     */
    private static byte[] byteTable;

    /**
     * Only params reaches createInstance; the three int arguments are ignored.
     */
    public static Object dispatchInstance(Object[] params, int date, int check, int timestamp) {
        return createInstance(params);
    }

    static {
        // initStatics runs first, so encodedBytes is set before anything reads it; the counters
        // then start with stepB and rotationB at 1.
        initStatics();
        ApiManager.stepA = 0;
        ApiManager.stepB = 1;
        ApiManager.rotationA = 0;
        ApiManager.rotationB = 1;
        ApiManager.keyA = 1685854785;
        ApiManager.keyB = 1945699387;
        ApiManager.keyC = 281522585;
        ApiManager.byteTable = new byte[]{};
    }

    public static ApiManager getInstance(String clientUrl, boolean loggingShown) {
        // The trailing ints, including the current-time value, have no effect on the result.
        return (ApiManager) ApiManager.dispatchInstance(new Object[]{clientUrl, loggingShown}, 714111172, -714111172, (int) System.currentTimeMillis());
    }

    private static Object createInstance(Object[] params) {
        // params[1] is unboxed, so a null flag would throw NullPointerException before any
        // instance exists.
        final String clientUrl = (String) params[0];
        final boolean loggingShown = (boolean) params[1];
        // With rotationB still at its initial 1, step is 72, rotationA becomes 72, and the even
        // step lets execution continue.
        int step = rotationB + 71;
        rotationA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (ApiManager.instance == null) {
            ApiManager.instance = new ApiManager(clientUrl, loggingShown);
            int createdStep = rotationB + 85;
            rotationA = createdStep % 128;
        }
        ApiManager current = ApiManager.instance;
        // Continuing that trace, 72 + 9 = 81 is odd, rotationB becomes 81 and the singleton is
        // returned.
        int returnStep = rotationA + 9;
        rotationB = returnStep % 128;
        if (returnStep % 2 == 0) {
            throw null;
        }
        return current;
    }

    private ApiManager(String clientUrl, boolean loggingShown) {
        // The two clients come from separate builders, so whatever enableSSLPinning configures on
        // the first builder is not carried into the second.
        final OkHttpClient.Builder httpClientBuilderMain = createClientBuilder(loggingShown);
        NetworkUtils.enableSSLPinning(httpClientBuilderMain, clientUrl);
        // build() comes after pinning because changes to an OkHttp builder made after build() do
        // not reach a client that is already built.
        final OkHttpClient httpClientMain = httpClientBuilderMain.build();
        primaryService = createRetrofit(clientUrl, httpClientMain).create(QueueService.class);

        final OkHttpClient.Builder httpClientBuilderSecondary = createClientBuilder(loggingShown);
        final OkHttpClient httpClientSecondary = httpClientBuilderSecondary.build();
        secondaryService = createRetrofit(clientUrl, httpClientSecondary).create(QueueService.class);
    }

    /**
     * Returns the Retrofit Rx Observable for GET health, with clientId as the x-api-key header and
     * the decoded string as the api-version header; the request runs when the Observable is
     * subscribed.
     */
    public final Observable<ResponseBody> validateClientId(String clientId) {
        int step = rotationB + 105;
        rotationA = step % 128;
        QueueService service = NetworkUtils.hasToUseSecuredNetwork() ? primaryService : secondaryService;
        // These platform calls, combined with fixed constants, form the five keys that
        // decodeString needs; changing any term changes the header value sent.
        int lengthKey = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 67;
        int offsetKey = View.getDefaultSize(0, 0) - 394599996;
        short charShift = (short) (KeyEvent.getDeadChar(0, 0) + 97);
        int seedKey = View.resolveSizeAndState(0, 0, 0) - 1665054131;
        byte xorKey = (byte) TextUtils.getOffsetAfter("", 0);
        Object[] decoded = new Object[1];
        decodeString(lengthKey, offsetKey, charShift, seedKey, xorKey, decoded);
        // The decoded string is interned before use; a decode failure has already propagated from
        // decodeString, so no request is built.
        Observable<ResponseBody> observable = service.validateClientId(clientId, ((String) decoded[0]).intern());
        int returnStep = rotationB + 35;
        rotationA = returnStep % 128;
        if (returnStep % 2 != 0) {
            int failure = 92 / 0;
        }
        return observable;
    }

    /**
     * Each call returns a new builder with 30-second connect, read and write timeouts; the logging
     * interceptor is added only when loggingShown is true.
     */
    private static OkHttpClient.Builder createClientBuilder(boolean loggingShown) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS);

        if (loggingShown) {
            int step = rotationB + 31;
            rotationA = step % 128;
            builder.addInterceptor(NetworkServiceProvider.prepareLoggingInterceptor());
            int nextStep = rotationB + 67;
            rotationA = nextStep % 128;
        }

        return builder;
    }

    private static Retrofit createRetrofit(String clientUrl, OkHttpClient client) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(StringUtils.addTrailingSlash(clientUrl))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        int step = rotationA + 33;
        rotationB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return retrofit;
    }

    /**
     * Same singleton, with logging fixed to true; if the two-argument overload created the
     * instance first, that instance keeps its own logging setting.
     */
    public static ApiManager getInstance(String clientUrl) {
        int step = rotationB + 71;
        rotationA = step % 128;
        if (ApiManager.instance == null) {
            ApiManager.instance = new ApiManager(clientUrl, true);
            int createdStep = rotationA + 81;
            rotationB = createdStep % 128;
        }
        return ApiManager.instance;
    }

    // Decodes an obfuscated string into result[0], resolving helper methods by reflection.
    private static void decodeString(int lengthKey, int offsetKey, short charShift, int seedKey, byte xorKey, Object[] result) {
        // Every throwable from the steps below reaches sneakyThrow, so callers get unchecked
        // propagation even for checked exceptions.
        try {
            RecognitionState state = new RecognitionState();
            StringBuilder builder = new StringBuilder();
            // The length comes from a static (int,int) helper found by reflection and called with
            // lengthKey and keyB. The Method is cached in ReflectionHelper.methodCache under a
            // fixed key, so the class and name lookup happens only once.
            int lengthSalt = keyB;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthSalt;
                    args[0] = lengthKey;
                    Object method = ReflectionHelper.methodCache.get(518462785);
                    if (method == null) {
                        char classKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class helperClass = (Class) ReflectionHelper.decodeClass(classKey,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 44,
                                android.os.Process.getGidForName("") + 1871);
                        byte first = (byte) 0;
                        byte count = (byte) encodedBytes.length;
                        Object[] name = new Object[1];
                        decodeChunk(first, (byte) first, count, name);
                        method = helperClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionHelper.methodCache.put(518462785, method);
                    }
                    // invoke with a null receiver calls a static method; the boxed Integer result
                    // is unboxed into length.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int lengthMissing;
                // A length of -1 means the real length must be read from a table; lengthMissing
                // then also adds 1 to the start index below.
                if (length == -1) {
                    lengthMissing = 1;
                } else {
                    lengthMissing = 0;
                }
                if (lengthMissing != 0) {
                    byte[] table = byteTable;
                    if (table != null) {
                        int step = stepA + 73;
                        stepB = step % 128;
                        int tableLength;
                        byte[] decoded;
                        int index;
                        if (step % 2 == 0) {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                            index = 1;
                        } else {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                            index = 0;
                        }
                        // Each byteTable entry is passed through a static int-to-byte helper,
                        // cached under a separate key, and the results go into a new array of the
                        // same size.
                        while (index < tableLength) {
                            int innerStep = stepB + 33;
                            stepA = innerStep % 128;
                            if (innerStep % 2 != 0) {
                                byte value = table[index];
                                byte converted;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = ReflectionHelper.methodCache.get(-532552691);
                                    if (method == null) {
                                        Class helperClass = (Class) ReflectionHelper.decodeClass((char) (6323
                                                - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                                (ViewConfiguration.getTouchSlop() >> 8) + 77,
                                                TextUtils.indexOf("", '0') + 1532);
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] name = new Object[1];
                                        decodeChunk(first, second, (byte) (second + 3), name);
                                        method = helperClass.getMethod((String) name[0], int.class);
                                        ReflectionHelper.methodCache.put(-532552691, method);
                                    }
                                    converted = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                decoded[index] = converted;
                                index--;
                                continue;
                            }
                            byte value = table[index];
                            byte converted;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionHelper.methodCache.get(-532552691);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionHelper.decodeClass((char) (ImageFormat.getBitsPerPixel(0)
                                            + 6324), 77 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 1532);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeChunk(first, second, (byte) (second + 3), name);
                                    method = helperClass.getMethod((String) name[0], int.class);
                                    ReflectionHelper.methodCache.put(-532552691, method);
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[index] = converted;
                            index++;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] source = byteTable;
                        int offsetSalt = keyA;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetSalt;
                            args[0] = offsetKey;
                            Object method = ReflectionHelper.methodCache.get(518462785);
                            if (method == null) {
                                char classKey = (char) Color.green(0);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class helperClass = (Class) ReflectionHelper.decodeClass(classKey,
                                        45 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                        TextUtils.getOffsetAfter("", 0) + 1870);
                                byte first = (byte) 0;
                                byte count = (byte) encodedBytes.length;
                                Object[] name = new Object[1];
                                decodeChunk(first, (byte) first, count, name);
                                method = helperClass.getMethod((String) name[0], int.class, int.class);
                                ReflectionHelper.methodCache.put(518462785, method);
                            }
                            // The position comes from the same cached (int,int) helper, this time
                            // called with offsetKey and keyA.
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // Casting the fixed long to int keeps its low 32 bits and the outer byte
                        // cast keeps 8, so the table length is a signed byte; the shortTable
                        // branch gives a signed short instead.
                        length = (byte) ((byte) (int) (source[position] ^ 0xce405ea273f9047dL)
                                + (int) (keyB ^ 0xce405ea273f9047dL));
                    } else {
                        length = (short) ((short) (int) (shortTable[offsetKey
                                + (int) (keyA ^ 0xce405ea273f9047dL)] ^ 0xce405ea273f9047dL)
                                + (int) (keyB ^ 0xce405ea273f9047dL));
                    }
                }
                // A length of zero or less skips character generation, and result[0] receives an
                // empty string.
                if (length > 0) {
                    // The start index is offsetKey + length - 2 plus the keyA-derived offset and
                    // lengthMissing; the loop below reads the table with a decreasing index.
                    state.index = offsetKey + length - 2 + (int) (keyA ^ 0xce405ea273f9047dL) + lengthMissing;
                    int maskSalt = keyC;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = maskSalt;
                        args[1] = seedKey;
                        args[0] = state;
                        // The four-argument helper receives state, seedKey, keyC and builder. Its
                        // return value is cast to StringBuilder and gets state.current as the
                        // first character, so it must return a StringBuilder.
                        Object method = ReflectionHelper.methodCache.get(-566690819);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class helperClass = (Class) ReflectionHelper.decodeClass((char) ((elapsedRealtimeNanos
                                    < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 44413),
                                    47 - ExpandableListView.getPackedPositionGroup(0L),
                                    (android.os.Process.myTid() >> 22) + 1789);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeChunk(first, second, (byte) second, name);
                            method = helperClass.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionHelper.methodCache.put(-566690819, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // Each later character is a delta from the one before, so previous has to
                    // track the last character appended.
                    state.previous = state.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int step = stepA + 27;
                        stepB = step % 128;
                        int tableLength;
                        byte[] decoded;
                        if (step % 2 == 0) {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                        } else {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                        }
                        for (int index = 0; index < tableLength; index++) {
                            decoded[index] = (byte) (int) (table[index] ^ 0xce405ea273f9047dL);
                        }
                        table = decoded;
                    }
                    int useByteTable;
                    // Decides which table the character loop reads; a null byteTable sends it to
                    // shortTable.
                    if (table != null) {
                        int step = stepA + 103;
                        stepB = step % 128;
                        useByteTable = 1;
                    } else {
                        useByteTable = 0;
                    }
                    // The counter starts at 1 because the helper already supplied the first
                    // character, so the loop adds length - 1 more.
                    state.counter = 1;
                    while (state.counter < length) {
                        if (useByteTable != 0) {
                            byte value = (byte) (int) (byteTable[state.index--] ^ 0xce405ea273f9047dL);
                            // For example, if (byte)(value + charShift) is 3 and xorKey is 1, then
                            // 3 ^ 1 = 2, and a previous 'A' (65) gives 'C' (67); the sum wraps to
                            // 16 bits through the char cast.
                            state.current = (char) (state.previous + ((byte) (value + charShift) ^ xorKey));
                        } else {
                            short value = (short) (int) (shortTable[state.index--]
                                    ^ 0xce405ea273f9047dL);
                            state.current = (char) (state.previous + ((short) (value + charShift) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.counter++;
                    }
                }
                result[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException; when failure
            // has a cause, the cause is thrown so callers see the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string from encodedBytes. It starts from a value derived from valueKey, subtracts
     * one source byte per step, and stores each running value, reading from position 3 -
     * startKey*2 upward. The output holds 1 - lengthKey*4 bytes. With lengthKey 0 there is one
     * slot and lastIndex is 0, so the first value is stored and the method returns without reading
     * the source. With lengthKey -2 it holds 9 bytes and reads 8. new String(bytes, 0) maps each
     * byte to the char (byte & 0xff).
     */
    private static void decodeChunk(short startKey, byte lengthKey, byte valueKey, Object[] result) {
        int position = 3 - startKey * 2;
        int scaledLength = lengthKey * 4;
        int value = 106 - valueKey * 2;
        byte[] source = ApiManager.encodedBytes;
        byte[] decoded = new byte[1 - scaledLength];
        int lastIndex = 0 - scaledLength;
        int index;
        if (source == null) {
            index = 0;
            value = lastIndex + -value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            decoded[index] = (byte) value;
            if (index == lastIndex) {
                result[0] = new String(decoded, 0);
                return;
            }
            byte delta = source[position];
            index++;
            value += -delta;
        }
    }

    /**
     * Package-private; the static block calls it before the counters and keys are set.
     */
    static void initStatics() {
        ApiManager.encodedBytes = new byte[]{};
        ApiManager.seed = 0x11;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
