/*
 * Supplies the networking objects for a Dagger component: the SSL configuration given at
 * construction, a logging interceptor, a download-progress event bus and the interceptor that
 * feeds it, two OkHttp clients (one with pinning enabled for the API host, one without) and a
 * Retrofit instance built on each. Dagger wires them by qualifier name, so each Retrofit provider
 * receives the client with the matching name, and both clients come from getDefaultOkHttpBuilder
 * using the same shared interceptors. Static counters are read and rewritten by most methods; they
 * are shared by every instance and not synchronized. decodeString and decodeName turn static
 * tables into log strings and reflected method names.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.StringDecoderState;
import com.telrofen.welcome_sdk.commons.Constants;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor;
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.remote.ProgressState;
import com.telrofen.welcome_sdk.data.remote.api.NetworkServiceProvider;

import dagger.Module;
import dagger.Provides;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Including LocalModule makes its bindings available to the providers here without the component
 * listing that module separately.
 */
@Module(includes = {LocalModule.class})
public class NetworkModule {
    // Table used to rebuild reflected method names.
    private static byte[] nameBytes;
    private static int nameSeed;
    // Char-width table that decodeString reads instead of encodedBytes when the byte table is
    // absent.
    private static short[] encodedChars;
    // Counters driving the opaque branches of the string decoder.
    private static int decodeCounter;
    private static int decodeToggle;
    // Counters driving the opaque branches of the provider methods.
    private static int flowCounter;
    private static int flowToggle;
    // These three keys are passed as extra arguments to the reflected helpers and, XORed with a
    // long constant and truncated to int, added as offsets and lengths when reading the tables.
    private static int indexKey;
    private static int lengthKey;
    private static int seedKey;
    // When this is non-null, decodeString reads characters from it rather than from encodedChars.
    private static byte[] encodedBytes;
    // May be null; getDefaultOkHttpBuilder then leaves OkHttp's default TLS settings in place.
    private IncodeWelcome.SSLConfig mSSLConfig;
    // Checked once per client build, so changing it later has no effect on clients that already
    // exist.
    boolean enableLogging;

    // Called first in the static initializer so nameBytes is assigned before any decodeName call
    // can read it.
    static void initializeStatics() {
        nameBytes = new byte[]{};
        nameSeed = 97;
    }
    static {
        initializeStatics();
        decodeCounter = 0;
        decodeToggle = 1;
        flowCounter = 0;
        flowToggle = 1;
        indexKey = 209630980;
        lengthKey = 1945699412;
        seedKey = 1558736657;
        encodedBytes = new byte[]{};
    }

    // Both values are only stored here; they are read later, when Dagger calls the providers.
    public NetworkModule(IncodeWelcome.SSLConfig sslConfig, boolean enableLogging) {
        this.mSSLConfig = sslConfig;
        this.enableLogging = enableLogging;
    }

    @Provides
    @Singleton
    IncodeWelcome.SSLConfig providesSSLConfig() {
        int i = flowCounter + 65;
        int i2 = flowToggle = i % 128;
        int i3 = i % 2;
        IncodeWelcome.SSLConfig sSLConfig = this.mSSLConfig;
        int i4 = i2 + 49;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        return sSLConfig;
    }

    // Builds the Retrofit used for pinned traffic: the base URL comes from Constants.apiUrl, and
    // the client is the one qualified as securedOkHttpClient.
    @Provides
    @Named("securedRetrofit")
    @Singleton
    Retrofit providesRetrofitApi(@Named("securedOkHttpClient") OkHttpClient client) {
        int i = flowCounter;
        int i2 = i + 33;
        flowToggle = i2 % 128;
        if (i2 % 2 == 0) {
            createRetrofit(client, Constants.apiUrl);
            Object objHashCode = null;
            objHashCode.hashCode();
            throw null;
        }
        return createRetrofit(client, Constants.apiUrl);
    }

    // Same base URL and adapter setup as the secured Retrofit; the two differ only in the OkHttp
    // client they are built on.
    @Named("unsecuredRetrofit")
    @Provides
    @Singleton
    Retrofit providesRetrofitApiUnsecured(@Named("unsecuredOkHttpClient") OkHttpClient client) {
        int i = flowToggle;
        int i2 = i + 113;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        Retrofit retrofitCreateRetrofit = createRetrofit(client, Constants.apiUrl);
        int i4 = flowToggle + 7;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        return retrofitCreateRetrofit;
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor providesLoggingInterceptor() {
        int i = flowToggle;
        int i2 = i + 29;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        // Built by NetworkServiceProvider; getDefaultOkHttpBuilder adds it to a client only when
        // enableLogging is true.
        HttpLoggingInterceptor interceptor = NetworkServiceProvider.createLoggingInterceptor();
        int i4 = flowCounter;
        int i5 = i4 + 5;
        flowToggle = i5 % 128;
        int i6 = i5 % 2;
        return interceptor;
    }

    // A singleton, so the interceptor and every consumer share one subject; a PublishSubject does
    // not replay, so subscribers only see progress emitted after they subscribe.
    @Provides
    @Singleton
    PublishSubject<ProgressState> providesDownloadProgressBus() {
        int i = flowToggle;
        int i2 = i + 17;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            PublishSubject<ProgressState> publishSubjectCreate = PublishSubject.create();
            int i3 = 48 / 0;
            return publishSubjectCreate;
        }
        PublishSubject<ProgressState> publishSubjectCreate2 = PublishSubject.create();
        int i3 = flowToggle + 47;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return publishSubjectCreate2;
    }

    @Provides
    @Singleton
    DownloadProgressInterceptor providesDownloadProgressInterceptor(final PublishSubject<ProgressState> downloadProgressSubject) {
        // The callback turns byte counts into a whole percentage: 512 bytes read of 2048 gives 512
        // * 100.0 / 2048 = 25.0, rounded to 25. With a content length of zero the float division
        // yields NaN or Infinity, which Math.round maps to 0 or Integer.MAX_VALUE.
        DownloadProgressInterceptor downloadProgressInterceptor = new DownloadProgressInterceptor((requestId, bytesRead, contentLengthBytes, done) -> {
            int i = flowCounter + 111;
            flowToggle = i % 128;
            if (i % 2 == 0) {
                boolean hasObservers = downloadProgressSubject.hasObservers();
                int i2 = 25 / 0;
                if (!hasObservers) {
                    return;
                }
            } else if (!downloadProgressSubject.hasObservers()) {
                return;
            }
            downloadProgressSubject.onNext(new ProgressState(requestId, Math.round((bytesRead * 100.0f) / contentLengthBytes)));
            int i3 = flowCounter;
            int i4 = i3 + 109;
            flowToggle = i4 % 128;
            int i5 = i4 % 2;
        });
        int id = flowCounter;
        int i = id + 123;
        flowToggle = i % 128;
        int i2 = i % 2;
        return downloadProgressInterceptor;
    }

    // Retrofit rejects a base URL whose path lacks a trailing slash, so addTrailingSlash runs
    // first; the RxJava 2 adapter lets service interfaces return Rx types.
    private Retrofit createRetrofit(OkHttpClient client, String api) {
        Retrofit retrofitBuild = new Retrofit.Builder().baseUrl(StringUtils.addTrailingSlash(api)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(client).build();
        int id = flowToggle;
        int i = id + 67;
        flowCounter = i % 128;
        int i2 = i % 2;
        return retrofitBuild;
    }

    // Starts from the shared builder, adds the pinning-error interceptor after the shared ones,
    // then hands the builder to NetworkUtils.enableSSLPinning for Constants.apiUrl before
    // building.
    @Provides
    @Named("securedOkHttpClient")
    @Singleton
    OkHttpClient providesOkHttpClient(DownloadProgressInterceptor downloadProgressInterceptor, E2EEInterceptor e2EEInterceptor, HttpLoggingInterceptor loggingInterceptor, AuthenticationInterceptor authenticationInterceptor, ConnectivityInterceptor connectivityInterceptor, IncodeWelcome.SSLConfig sslSocketFactory, SSLPinningErrorInterceptor sslPinningErrorInterceptor) {
        int i = flowCounter;
        int i2 = i + 51;
        flowToggle = i2 % 128;
        if (i2 % 2 != 0) {
            OkHttpClient.Builder defaultOkHttpBuilder = getDefaultOkHttpBuilder(downloadProgressInterceptor, e2EEInterceptor, loggingInterceptor, authenticationInterceptor, connectivityInterceptor, sslSocketFactory);
            defaultOkHttpBuilder.addInterceptor(sslPinningErrorInterceptor);
            NetworkUtils.enableSSLPinning(defaultOkHttpBuilder, Constants.apiUrl);
            return defaultOkHttpBuilder.build();
        }
        OkHttpClient.Builder defaultOkHttpBuilder2 = getDefaultOkHttpBuilder(downloadProgressInterceptor, e2EEInterceptor, loggingInterceptor, authenticationInterceptor, connectivityInterceptor, sslSocketFactory);
        defaultOkHttpBuilder2.addInterceptor(sslPinningErrorInterceptor);
        NetworkUtils.enableSSLPinning(defaultOkHttpBuilder2, Constants.apiUrl);
        defaultOkHttpBuilder2.build();
        throw null;
    }

    // Same interceptor chain as the secured client, including the pinning-error interceptor, but
    // NetworkUtils.enableSSLPinning is not applied.
    @Provides
    @Named("unsecuredOkHttpClient")
    @Singleton
    OkHttpClient providesOkHttpClientUnsecured(DownloadProgressInterceptor downloadProgressInterceptor, E2EEInterceptor e2EEInterceptor, HttpLoggingInterceptor loggingInterceptor, AuthenticationInterceptor authenticationInterceptor, ConnectivityInterceptor connectivityInterceptor, IncodeWelcome.SSLConfig sslSocketFactory, SSLPinningErrorInterceptor sslPinningErrorInterceptor) {
        int i = flowToggle;
        int i2 = i + 89;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            OkHttpClient.Builder defaultOkHttpBuilder = getDefaultOkHttpBuilder(downloadProgressInterceptor, e2EEInterceptor, loggingInterceptor, authenticationInterceptor, connectivityInterceptor, sslSocketFactory);
            defaultOkHttpBuilder.addInterceptor(sslPinningErrorInterceptor);
            defaultOkHttpBuilder.build();
            throw null;
        }
        OkHttpClient.Builder defaultOkHttpBuilder2 = getDefaultOkHttpBuilder(downloadProgressInterceptor, e2EEInterceptor, loggingInterceptor, authenticationInterceptor, connectivityInterceptor, sslSocketFactory);
        defaultOkHttpBuilder2.addInterceptor(sslPinningErrorInterceptor);
        return defaultOkHttpBuilder2.build();
    }

    // Returns an unbuilt builder so each caller can append its own interceptors after the shared
    // ones. OkHttp runs application interceptors in the order added, so the optional logger sees
    // each request first and the response last; connectivity, authentication, E2EE and download
    // progress follow in that order.
    OkHttpClient.Builder getDefaultOkHttpBuilder(DownloadProgressInterceptor downloadProgressInterceptor, E2EEInterceptor e2EEInterceptor, HttpLoggingInterceptor loggingInterceptor, AuthenticationInterceptor authenticationInterceptor, ConnectivityInterceptor connectivityInterceptor, IncodeWelcome.SSLConfig sslConfig) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (enableLogging) {
            builder.addInterceptor(loggingInterceptor);
        }
        // With a configuration present, its socket factory, trust manager and connection specs
        // replace OkHttp's defaults. Before that, the tag and message arguments are computed from
        // constants and platform call results, decoded by decodeString and written to the debug
        // log.
        if (sslConfig != null) {
            int tagLength = -28 - Color.blue(0);
            int tagIndex = -2139599737 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            short tagOffset = (short) KeyEvent.normalizeMetaState(0);
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            int tagSeed = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) - 789670686;
            long groupPosition2 = ExpandableListView.getPackedPositionForGroup(0);
            byte tagMask = (byte) (groupPosition2 < 0L ? -1 : groupPosition2 == 0L ? 0 : 1);
            Object[] tagOut = new Object[1];
            decodeString(tagLength, tagIndex, tagOffset, tagSeed, tagMask, tagOut);
            String tag = ((String) tagOut[0]).intern();
            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int messageLength = (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) - 9;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int messageIndex = -2139599726 + (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            short messageOffset = (short) TextUtils.getCapsMode("", 0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int messageSeed = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 789670657;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            byte messageMask = (byte) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            Object[] messageOut = new Object[1];
            decodeString(messageLength, messageIndex, messageOffset, messageSeed, messageMask, messageOut);
            Log.d(tag, ((String) messageOut[0]).intern());
            // OkHttp takes the socket factory and trust manager as a pair, and connectionSpecs
            // replaces the default list, so any TLS versions or cipher suites the configuration
            // leaves out are not offered.
            builder.sslSocketFactory(sslConfig.getSslSocketFactory(), sslConfig.getTrustManager())
                    .connectionSpecs(sslConfig.getConnectionSpecs());
        } else {
            // Without a configuration only a debug log line is written, decoded the same way, and
            // OkHttp keeps its platform TLS defaults.
            int tagLength = -28 - KeyEvent.normalizeMetaState(0);
            int tagIndex = 2138590343 - Color.rgb(0, 0, 0);
            short tagOffset = (short) TextUtils.getCapsMode("", 0, 0);
            int tagSeed = View.MeasureSpec.getSize(0) - 789670686;
            byte tagMask = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] tagOut = new Object[1];
            decodeString(tagLength, tagIndex, tagOffset, tagSeed, tagMask, tagOut);
            String tag = ((String) tagOut[0]).intern();
            int messageLength = -16777222 - Color.rgb(0, 0, 0);
            int messageIndex = -2139599695 - (android.os.Process.myTid() >> 22);
            short messageOffset = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int messageSeed = ExpandableListView.getPackedPositionType(0L) - 789670656;
            byte messageMask = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] messageOut = new Object[1];
            decodeString(messageLength, messageIndex, messageOffset, messageSeed, messageMask, messageOut);
            Log.d(tag, ((String) messageOut[0]).intern());
            int i = flowCounter + 35;
            flowToggle = i % 128;
            int i2 = i % 2;
        }
        // All three timeouts are 30 seconds and apply per request to the connect, read and write
        // phases separately.
        OkHttpClient.Builder configuredBuilder = builder.addInterceptor(connectivityInterceptor).addInterceptor(authenticationInterceptor)
                .addInterceptor(e2EEInterceptor).addInterceptor(downloadProgressInterceptor).connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS);
        int i = flowCounter + 67;
        flowToggle = i % 128;
        if (i % 2 == 0) {
            int i2 = 80 / 0;
        }
        return configuredBuilder;
    }

    // Decodes an obfuscated string from the encoded tables, using reflected helpers.
    private static void decodeString(int length, int index, short offset, int seed, byte mask, Object[] out) {
        // Every failure, including checked reflection exceptions, ends in rethrow, which lets this
        // method throw them without declaring them.
        try {
            // The state object holds the read index, the current and previous characters and the
            // loop counter; it is shared with the reflected helper called below.
            StringDecoderState state = new StringDecoderState();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = lengthKey;
            Throwable failure;
            // Any reflection failure inside this block sets failure and jumps past it; the normal
            // path stores the result and returns before reaching the code after the block.
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = length;
                    // Reflected methods are cached in ReflectionCache.methodCache under fixed
                    // integer keys, so each class and method lookup happens only on the first use;
                    // the same key is reused below for the other two-int call.
                    Object method = ReflectionCache.methodCache.get(518462785);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class<?> target = (Class<?>) ReflectionCache.findClass((char) ((zoomControlsTimeout
                                < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                (android.os.Process.myTid() >> 22) + 45, 1869 - ImageFormat.getBitsPerPixel(0));
                        byte first = nameBytes[0];
                        Object[] name = new Object[1];
                        decodeName(first, first, (byte) (first + 4), name);
                        method = target.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(518462785, method);
                    }
                    // The helper's result is the number of characters to produce, unless it is -1,
                    // which selects the table-driven path below.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int adjust;
                if (count == -1) {
                    int step = decodeToggle + 63;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    adjust = 1;
                } else {
                    adjust = 0;
                }
                // On the table path each byte of encodedBytes goes through a single-int helper; a
                // failure on any byte aborts the whole decode.
                if (adjust != 0) {
                    byte[] table = encodedBytes;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            byte value = table[j];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methodCache.get(-532552691);
                                if (method == null) {
                                    char classChar = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 6323);
                                    int classLength = TextUtils.lastIndexOf("", '0', 0) + 78;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class<?> target = (Class<?>) ReflectionCache.findClass(classChar,
                                            classLength, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1531);
                                    byte first = nameBytes[0];
                                    Object[] name = new Object[1];
                                    decodeName(first, first, (byte) (first + 3), name);
                                    method = target.getMethod((String) name[0], int.class);
                                    ReflectionCache.methodCache.put(-532552691, method);
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[j] = decodedValue;
                        }
                        // Only the local copy is replaced; the encodedBytes field itself is left
                        // unchanged.
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] source = encodedBytes;
                        int indexKeyValue = indexKey;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKeyValue;
                            args[0] = index;
                            Object method = ReflectionCache.methodCache.get(518462785);
                            if (method == null) {
                                Class<?> target = (Class<?>) ReflectionCache.findClass((char) View.resolveSize(0, 0),
                                        TextUtils.getTrimmedLength("") + 45, 1870 - View.resolveSize(0, 0));
                                byte first = nameBytes[0];
                                Object[] name = new Object[1];
                                decodeName(first, first, (byte) (first + 4), name);
                                method = target.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(518462785, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // The character count is replaced by a value read from encodedBytes at the
                        // position returned by the helper, with lengthKey added as an offset.
                        count = (byte) ((byte) (int) (source[position] ^ 0xce405ea273f9047dL)
                                + (int) (lengthKey ^ 0xce405ea273f9047dL));
                        int step = decodeCounter + 27;
                        decodeToggle = step % 128;
                        int parity = step % 2;
                    } else {
                        // Fallback when no byte table exists: the count is read from encodedChars
                        // instead.
                        count = (short) ((short) (int) (encodedChars[index + (int) (indexKey ^ 0xce405ea273f9047dL)]
                                ^ 0xce405ea273f9047dL) + (int) (lengthKey ^ 0xce405ea273f9047dL));
                    }
                }
                // A count of zero or less skips decoding and yields an empty string.
                if (count > 0) {
                    int toggle = decodeToggle;
                    int next = toggle + 123;
                    decodeCounter = next % 128;
                    int nextParity = next % 2;
                    // Characters are read backwards from this start index, since every later read
                    // decrements state.index.
                    int start = index + count - 2 + (int) (indexKey ^ 0xce405ea273f9047dL);
                    int extra;
                    if (adjust != 0) {
                        toggle += 81;
                        decodeCounter = toggle % 128;
                        int toggleParity = toggle % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    // The table path starts one element further along than the char-table path.
                    state.index = start + extra;
                    int seedKeyValue = seedKey;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seedKeyValue;
                        args[1] = seed;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-566690819);
                        if (method == null) {
                            Class<?> target = (Class<?>) ReflectionCache.findClass((char) (TextUtils.getOffsetAfter("",
                                    0) + 44414), (android.os.Process.myPid() >> 22) + 47, 1789 - Color.argb(0, 0, 0, 0));
                            byte first = nameBytes[0];
                            Object[] name = new Object[1];
                            decodeName(first, first, first, name);
                            method = target.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methodCache.put(-566690819, method);
                        }
                        // The third helper receives the state, seed, seedKey and builder; its
                        // result is cast to StringBuilder, and state.current is appended to it as
                        // the first character.
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    byte[] table = encodedBytes;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            decoded[j] = (byte) (int) (table[j] ^ 0xce405ea273f9047dL);
                        }
                        table = decoded;
                    }
                    // Chooses once, before the loop, whether characters come from the byte table
                    // or the char table.
                    int useBytes = table != null ? 1 : 0;
                    // The counter starts at 1 because the first character is already appended, so
                    // the loop adds count - 1 more; with a count of 3 the string gets 3
                    // characters.
                    state.counter = 1;
                    while (state.counter < count) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (encodedBytes[state.index--] ^ 0xce405ea273f9047dL);
                            // Each character is the previous one plus the masked table value, so
                            // every character depends on the one before: previous 65 ('A') with
                            // value 2, offset 0 and mask 0 gives 67 ('C').
                            state.current = (char) (state.previous + ((byte) (value + offset) ^ mask));
                            int loopStep = decodeCounter + 91;
                            decodeToggle = loopStep % 128;
                            int loopParity = loopStep % 2;
                        } else {
                            // Same step for the char table, using short arithmetic.
                            short value = (short) (int) (encodedChars[state.index--] ^ 0xce405ea273f9047dL);
                            state.current = (char) (state.previous + ((short) (value + offset) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.counter++;
                    }
                }
                // The result is taken from builder, which the loop fills in.
                out[0] = builder.toString();
                return;
            }
            // Reflective calls wrap a helper's own exception in InvocationTargetException, so the
            // cause is rethrown when present and the caller sees the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow never returns; the throw keyword is there only so the compiler treats this
            // path as ending here.
            throw rethrow(undeclared);
        }
    }

    // Rebuilds a reflected method name from the name table.
    private static void decodeName(short length, int offset, short seed, Object[] out) {
        // Builds length * 3 + 1 bytes. The first is 106 - seed * 2, and each next byte subtracts
        // one table entry from the running value. With offset 0 and length 1 the size is 4, and
        // entries 5, 6 and 7 are read in turn.
        byte[] table = nameBytes;
        int position = 4 - offset * 2;
        int size = length * 3 + 1;
        int value = 106 - seed * 2;
        byte[] chars = new byte[size];
        int written;
        if (table == null) {
            written = 0;
            value = -size + value;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            // Each byte is stored before the next subtraction, so the last table entry read
            // affects only the final character.
            chars[written] = (byte) value;
            if (++written == size) {
                // The String(byte[], int) constructor with hibyte 0 maps each byte to a char from
                // 0 to 255 without any charset decoding.
                out[0] = new String(chars, 0);
                return;
            }
            value = -table[position] + value;
        }
    }

    // The unchecked cast to T is erased at runtime, so the original Throwable propagates
    // unwrapped; the declared RuntimeException return type lets callers write throw rethrow(e) and
    // satisfy the compiler.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
