package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.util.Pair;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ReflectionLoader;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.IdScanFrameLogs;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.TypeOfID;
import com.telrofen.welcome_sdk.data.remote.ProgressState;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {
    private final String className = BaseValidationPresenter.class.getName();

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final IncodeWelcome.InternalConfig config;
    private final IncodeWelcomeRepository repository;

    private final PublishSubject<ProgressState> progressSubject;
    private final boolean configFlag;
    private Disposable subscription;
    private Pair<Bitmap, Float> bestFrame = new Pair<>(null, 0f);
    private LinkedList<IdScanFrameLogs.FramesData> framesData = new LinkedList<>();

    private  boolean blurFlag;
    private  boolean glareFlag;

    private   long sessionStart;
    private  int maxAttempts;
    private  int frontAttempts;
    private  int backAttempts;

    private   Boolean isReady =  false;


    public volatile IdValidationResult idResult;

    private void logFrameResult(float currentSharpness) {
        long sessionEnd = new Date().getTime();

        IdScanFrameLogs idScanFrameLogs = new IdScanFrameLogs(
                sessionStart,
                sessionEnd,
                glareFlag,
                blurFlag,
                Math.max(bestFrame.second,currentSharpness),
                isReady,
                isFrameFlagSet(),
                new IdScanFrameLogs.Thresholds(50.0F, config.getIdBlurThreshold(), 0.98F, config.getIdGlareThreshold()),
                framesData);

        EventUtils.sendFrameLogsEvent(repository,Modules.ID,idScanFrameLogs.toJson());
        int i = stateA + 33;
        stateB = i % 128;
        int i1 = i % 2;
    }

    // The bodies of these members are reached through the shared dispatcher.
    private void onMadeError(final Throwable throwable) throws Exception {
        dispatch(new Object[]{this, throwable}, -543013980, 543013988, System.identityHashCode(this));
    }
    private ObservableSource onMadeErrorResumeNext(final Throwable throwable) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, throwable}, 521175646, -521175639, System.identityHashCode(this));
    }
    private void sendResult(IdValidationResult result) {
        dispatch(new Object[]{this, result}, 444796414, -444796399, System.identityHashCode(this));
    }
    private void emitProgress() {
        dispatch(new Object[]{this}, 297900676, -297900671, System.identityHashCode(this));
    }
    private void releaseSubscription() {
        dispatch(new Object[]{this}, -1219171728, 1219171728, System.identityHashCode(this));
    }
    private void handleScanResponse(ResponseIdScan response) {
        dispatch(new Object[]{this, response}, 1544214442, -1544214439, System.identityHashCode(this));
    }
    private Observable<Boolean> createUploadObservable(UploadIdScanRequest request) {
        return (Observable) dispatch(new Object[]{this, request}, 533075396, -533075392, System.identityHashCode(this));
    }
    private Observable<Boolean> uploadWithType(UploadIdScanRequest request, TypeOfID side) {
        return (Observable) dispatch(new Object[]{this, request, side}, -166299284, 166299296, System.identityHashCode(this));
    }
    private Function0<UploadIdScanRequest> buildUploadFunction(File localUpload, int retry, UploadProgressRequestBody.UploadProgressListener listener) {
        return (Function0) dispatch(new Object[]{this, localUpload, retry, listener}, -1863349960, 1863349971, retry);
    }
    private void onFileSelected(final File it) {
        dispatch(new Object[]{this, it}, 1777822119, -1777822110, System.identityHashCode(this));
    }
    private void resetConfig() {
        dispatch(new Object[]{this}, -348830776, 348830782, System.identityHashCode(this));
    }
    private void handleEvent(Event event) {
        dispatch(new Object[]{this, event}, 2132338078, -2132338062, System.identityHashCode(this));
    }
    private void handleState(ValidationState state) {
        dispatch(new Object[]{this, state}, -652627977, 652627994, System.identityHashCode(this));
    }
    private int getCurrentFrameIndex() {
        return (int) dispatch(new Object[]{this}, -1269120502, 1269120515, System.identityHashCode(this));
    }
    public int getFrontIdScanAttemptsRemaining() {
        int i = stateB + 7;
        stateA = i % 128;
        int i1 = i % 2;
        int remaining = Math.max(maxAttempts - frontAttempts, 0);
        int i2 = stateB + 23;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        return remaining;
    }
    public int getBackIdScanAttemptsRemaining() {
        int i = stateA + 57;
        stateB = i % 128;
        return i % 2 == 0 ? Math.max(maxAttempts - backAttempts, 1) : Math.max(maxAttempts - backAttempts, 0);
    }
    private static int stateA;
    private  static int stateB;
    private  static byte[] obfuscatedStrings;
    private static int decodeObfuscatedKey;
    private static void decodeString(short initialOffset, byte valueXor, int stringId, Object[] out) {
        int size = (stringId * 3) + 1;
        int offset = (valueXor * 3) + 4;
        int values1 = 99 - (initialOffset * 2);
        byte[] key = obfuscatedStrings;
        byte[] values = new byte[size];
        if (key == null) {
            values1 += size;
            offset++;
        }
        int i = 0;
        for(;;) {
            int next = i + 1;
            values[i] = (byte) values1;
            if(next == size) {
                out[0] = new String(values, 0);
                return;
            }
            values1 += key[offset];
            offset++;
            i = next;
        }
    }

    public static void logThrowable(final java.lang.Throwable it) {
        Timber.e(it);
    }

    static void initKeys(){
        obfuscatedStrings= new byte[]{};
        decodeObfuscatedKey=0;
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable it) throws T {
        throw (T) it;
    }

    public static class IdValidationResult {
        private  static byte[] decodeObfuscatedKey = null;
        private static int decodeObfuscatedOffset = 0;
        private static int nextIndex;
        private  static int indexBase;
        private static int flagA;
        private static int flagB;
        private static int xorKey;
        Bitmap bitmap;
        float score;
        IdCaptureKitAndroid.Result captureResult;
        public ValidationState state;

        static{
            initKeys();
            nextIndex = 0;
            indexBase = 1;
            flagA = 0;
            flagB = 1;
            xorKey = -1981027600;
        }

        // Builds a string from shifted characters, optionally rotated and reversed.
        private static void decryptChars(final int decodeObfuscatedOffset, final String in, final int xorOffset, final boolean div2, final int rotValue, Object[] out) {
            try {
                char[] array;
                if (in != null) {
                    final int i4 = IdValidationResult.indexBase + 31;
                    IdValidationResult.nextIndex = i4 % 128;
                    if (i4 % 2 != 0) {
                        in.toCharArray();
                        throw null;
                    }
                    array = in.toCharArray();
                } else {
                    array = null;
                }
                final char[] values = array;


                final DecodeCursor value4 = new DecodeCursor();

                char[] tmpOut = new char[xorOffset];
                value4.index = 0;
                while (value4.index < xorOffset) {
                    value4.current = values[value4.index];
                    tmpOut[value4.index] = (char) (decodeObfuscatedOffset + value4.current);
                    final int index = value4.index;
                    final char current = tmpOut[index];
                    char decoded;
                    try {
                        Method method = (Method) ReflectionLoader.methodCache.get(680585460);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class cls = (Class) ReflectionLoader.loadClass((char) (1
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    TextUtils.indexOf("", '0', 0, 0) + 82,
                                    2681 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte b = (byte) 0;
                            byte b2 = b;
                            final Object[] name = new Object[1];
                            decodeBytes(b, b2, (byte) b2, name);
                            method = cls.getMethod((String) name[0], int.class, int.class);
                            ReflectionLoader.methodCache.put(680585460, method);
                        }
                        decoded = (Character) method.invoke(null, (int) current, IdValidationResult.xorKey);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    tmpOut[index] = decoded;
                    try {
                        Method method = (Method) ReflectionLoader.methodCache.get(836327731);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class cls = (Class) ReflectionLoader.loadClass((char) (complexToFloat
                                    > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), TextUtils.indexOf("", "") + 40,
                                    TextUtils.indexOf("", '0', 0) + 1988);
                            byte b = (byte) 0;
                            byte b2 = b;
                            final Object[] name = new Object[1];
                            decodeBytes(b, b2, (byte) (b2 + 1), name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionLoader.methodCache.put(836327731, method);
                        }
                        method.invoke(null, value4, value4);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                if (rotValue > 0) {
                    value4.shift = rotValue;
                    final char[] array3 = new char[xorOffset];
                    System.arraycopy(tmpOut, 0, array3, 0, xorOffset);
                    System.arraycopy(array3, 0, tmpOut, xorOffset - value4.shift, value4.shift);
                    System.arraycopy(array3, value4.shift, tmpOut, 0, xorOffset - value4.shift);
                    final int i3 = IdValidationResult.indexBase + 103;
                    IdValidationResult.nextIndex = i3 % 128;
                    final int i4 = i3 % 2;
                }
                if (div2) {
                    final int i5 = IdValidationResult.indexBase + 17;
                    IdValidationResult.nextIndex = i5 % 128;
                    final int i6 = i5 % 2;
                    final char[] array4 = new char[xorOffset];
                    value4.index = 0;
                    while (value4.index < xorOffset) {
                        array4[value4.index] = tmpOut[xorOffset - value4.index - 1];
                        try {
                            Method method = (Method) ReflectionLoader.methodCache.get(836327731);
                            if (method == null) {
                                Class cls = (Class) ReflectionLoader.loadClass((char) (ViewConfiguration.getDoubleTapTimeout()
                                        >> 16), 40 - TextUtils.indexOf("", ""),
                                        1987 - TextUtils.indexOf("", "", 0, 0));
                                byte b = (byte) 0;
                                byte b2 = b;
                                final Object[] name = new Object[1];
                                decodeBytes(b, b2, (byte) (b2 + 1), name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionLoader.methodCache.put(836327731, method);
                            }
                            method.invoke(null, value4, value4);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    tmpOut = array4;
                }
                out[0] = new String(tmpOut);
            } catch (Throwable undeclared) {
                throw rethrowUnchecked(undeclared);
            }
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();

            final Object[] out1 = new Object[1];
            decryptChars(View.MeasureSpec.getSize(0) + 240, "", (ViewConfiguration.getFadingEdgeLength() >> 16) + 26,
                    false, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10, out1);
            sb.append(((String) out1[0]).intern()).append(bitmap);

            final Object[] out2 = new Object[1];
            decryptChars(232 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "", 20 - (ViewConfiguration.getTouchSlop() >> 8),
                    false, TextUtils.getOffsetBefore("", 0) + 11, out2);
            sb.append(((String) out2[0]).intern()).append(state);

            final Object[] out3 = new Object[1];
            decryptChars(214 - TextUtils.getCapsMode("", 0, 0), "", 6 - KeyEvent.getDeadChar(0, 0),
                    true, 5 - KeyEvent.getDeadChar(0, 0), out3);
            sb.append(((String) out3[0]).intern()).append(captureResult.cls);

            final Object[] out4 = new Object[1];
            decryptChars(217 - TextUtils.lastIndexOf("", '0', 0), "", TextUtils.getOffsetBefore("", 0) + 7,
                    true, 7 - (android.os.Process.myPid() >> 22), out4);
            sb.append(((String) out4[0]).intern()).append(Arrays.toString(captureResult.quad));

            final int blurOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 220;
            final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            final Object[] out5 = new Object[1];
            decryptChars(blurOffset, "", 8 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                    false, TextUtils.indexOf("", "", 0) + 7, out5);
            sb.append(((String) out5[0]).intern()).append(captureResult.blur);

            final int glareOffset = 220 - (android.os.Process.myTid() >> 22);
            final float minVolume = AudioTrack.getMinVolume();
            final Object[] out6 = new Object[1];
            decryptChars(glareOffset, "", 8 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    true, 7 - (ViewConfiguration.getFadingEdgeLength() >> 16), out6);
            sb.append(((String) out6[0]).intern()).append(captureResult.glare);

            final Object[] out7 = new Object[1];
            decryptChars(ExpandableListView.getPackedPositionGroup(0L) + 212, "", 8 - (ViewConfiguration.getTouchSlop() >> 8),
                    true, Color.alpha(0) + 5, out7);
            sb.append(((String) out7[0]).intern()).append(captureResult.side).append('\'');

            final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            final Object[] out8 = new Object[1];
            decryptChars(227 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), "",
                    13 - Color.argb(0, 0, 0, 0), true, TextUtils.indexOf("", "", 0) + 10, out8);
            sb.append(((String) out8[0]).intern()).append(score).append('}');

            String raaa =sb.toString();
            int i = flagB + 57;
            flagA = i % 128;
            int i2 = i % 2;
            return raaa;
        }

        private static void decodeBytes(byte valueXor, byte xorOffset, int totalLength, Object[] out) {
            byte[] decodeObfuscatedKey1 = IdValidationResult.decodeObfuscatedKey;
            int i1 = (totalLength * 3) + 113;
            int i = 4 - (xorOffset * 4);
            int length = (valueXor * 3) + 1;
            byte[] values2 = new byte[length];
            int values1 = 0;
            if (decodeObfuscatedKey1 == null) {
                int next = i + 1;
                i1 = i + -i1;
                i = next;
            }
            while (true) {
                values2[values1] = (byte) i1;
                if (++values1 == length) {
                    out[0] = new String(values2, 0);
                    return;
                }
                byte b = decodeObfuscatedKey1[i];
                i++;
                i1 += -b;
            }
        }

        static void initKeys(){
            decodeObfuscatedKey = new byte[]{};
            decodeObfuscatedOffset=220;
        }

        private  static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable it) throws T {
            throw (T) it;
        }
    }
}
