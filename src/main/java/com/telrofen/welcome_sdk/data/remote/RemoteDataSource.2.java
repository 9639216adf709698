package com.telrofen.welcome_sdk.data.remote;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import io.reactivex.Single;
import java.lang.reflect.Method;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RemoteDataSource {
    private static int decodeCounter;
    private static int decodeState;
    private static int controlFlowCounter;
    private static int controlFlowState;
    private static char[] encodedChars;
    private static long decodeSeed;

    private final SmileToOnboardService secureSmileService;
    private final VideoConferenceService secureVideoService;
    private final SmileToOnboardService smileService;
    private final VideoConferenceService videoService;

    private final boolean progressEnabled;

    // Routes a call to its implementation by an encoded selector.
    public static Object dispatch(Object[] args, int selectorA, int selectorB, int selectorC) {
        int notB = ~selectorB;
        int notC = ~selectorC;
        Object result;
        // The switch value mixes the three selectors linearly and through bitwise terms. Only
        // results 1 to 21 reach a named route and anything else goes to handleDefaultCase, so a
        // caller must pass the exact selector triple for the route it wants.
        switch (selectorA * -405 + selectorB * 407
                + (~(notB | selectorC) | ~(notC | selectorA | selectorB)) * -406
                + ~(notB | notC | selectorA) * -406
                + (~(~selectorA | selectorC) | ~(selectorB | notC)) * 406) {
            case 1:
                result = handleCase1(args);
                break;
            case 2:
                result = handleCase2(args);
                break;
            case 3:
                result = handleCase3(args);
                break;
            case 4:
                result = handleCase4(args);
                break;
            case 5:
                result = handleCase5(args);
                break;
            case 6:
                result = handleCase6(args);
                break;
            case 7:
                {
                    // Route 7 expects args as {RemoteDataSource, String, UploadIdScanRequest}; any
                    // other type fails with ClassCastException. The upload always runs with its
                    // flag set to true.
                    RemoteDataSource source = (RemoteDataSource) args[0];
                    String url = (String) args[1];
                    UploadIdScanRequest request = (UploadIdScanRequest) args[2];
                    // Taking the sum modulo 128 keeps these counters within 0 to 127.
                    int next = controlFlowState + 17;
                    controlFlowCounter = next % 128;
                    int parity = next % 2;
                    result = source.uploadIdScan(true, url, request);
                    break;
                }
            case 8:
                result = handleCase8(args);
                break;
            case 9:
                result = handleCase9(args);
                break;
            case 10:
                result = handleCase10(args);
                break;
            case 11:
                result = handleCase11(args);
                break;
            case 12:
                result = handleCase12(args);
                break;
            case 13:
                result = handleCase13(args);
                break;
            case 14:
                result = handleCase14(args);
                break;
            case 15:
                result = handleCase15(args);
                break;
            case 16:
                result = handleCase16(args);
                break;
            case 17:
                result = handleCase17(args);
                break;
            case 18:
                result = handleCase18(args);
                break;
            case 19:
                result = handleCase19(args);
                break;
            case 20:
                result = handleCase20(args);
                break;
            case 21:
                {
                    // Route 21 expects {RemoteDataSource, String}. The service is picked through
                    // selectSmileService, so the secured-network choice is made at call time.
                    RemoteDataSource source = (RemoteDataSource) args[0];
                    String url = (String) args[1];
                    int next = controlFlowCounter + 1;
                    controlFlowState = next % 128;
                    int parity = next % 2;
                    result = source.selectSmileService().getworkflowRootNode(url).map(ResponseWorkflowNode::parse);
                    int after = controlFlowState + 11;
                    controlFlowCounter = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            default:
                result = handleDefaultCase(args);
                break;
        }
        return result;
    }

    // Decodes a string from the encoded character table; the result is written to out[0].
    private static void decodeString(char key, int length, int offset, Object[] out) {
        try {
            DecodeCursor cursor = new DecodeCursor();
            // The first pass fills one long per position from encodedChars, key and decodeSeed.
            // The second pass narrows each long to a char, so only its low 16 bits are kept.
            long[] decoded = new long[length];
            cursor.index = 0;
            int next = decodeCounter + 121;
            decodeState = next % 128;
            int parity = next % 2;
            Throwable e;
            while (true) {
                if (cursor.index >= length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    while (true) {
                        if (cursor.index >= length) {
                            String s = new String(chars);
                            int done = decodeCounter + 51;
                            decodeState = done % 128;
                            int doneParity = done % 2;
                            out[0] = s;
                            return;
                        }
                        chars[cursor.index] = (char) (int) decoded[cursor.index];
                        try {
                            Object[] callArgs = {cursor, cursor};
                            // A resolved Method is cached under a fixed key, so reflection lookup
                            // happens once per process. Both passes and the first-pass advance
                            // share key 1597948195, and whichever resolves first serves the rest.
                            Object method = ReflectionCache.methodCache.get(1597948195);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getLongPressTimeout()
                                        >> 16), KeyEvent.normalizeMetaState(0) + 46,
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 2072);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] nameOut = new Object[1];
                                decodeName(first, second, (byte) (second - 1), nameOut);
                                method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1597948195, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                int position = cursor.index;
                char encoded = encodedChars[offset + cursor.index];
                long mixed;
                try {
                    Object[] callArgs = {(int) encoded};
                    Object method = ReflectionCache.methodCache.get(1694590816);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) (-1
                                - MotionEvent.axisFromString("")), (ViewConfiguration.getLongPressTimeout() >> 16) + 83,
                                3754 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("e", int.class);
                        ReflectionCache.methodCache.put(1694590816, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // The index is passed as a long together with the mixed value, so each position
                // decodes differently even when the encoded chars repeat.
                long index = cursor.index;
                long seed = RemoteDataSource.decodeSeed;
                long value;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = (int) key;
                    callArgs[2] = seed;
                    callArgs[1] = index;
                    callArgs[0] = mixed;
                    Object method = ReflectionCache.methodCache.get(1489347031);
                    if (method == null) {
                        char classKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 52701);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class targetClass = (Class) ReflectionCache.loadClass(classKey,
                                84
                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                1003 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] nameOut = new Object[1];
                        decodeName(first, second, (byte) second, nameOut);
                        method = targetClass.getMethod((String) nameOut[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(1489347031, method);
                    }
                    value = (Long) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                decoded[position] = value;
                try {
                    Object[] callArgs = {cursor, cursor};
                    Object method = ReflectionCache.methodCache.get(1597948195);
                    if (method == null) {
                        char classKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        int classLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 46;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class targetClass = (Class) ReflectionCache.loadClass(classKey, classLength,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2071);
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] nameOut = new Object[1];
                        decodeName(first, second, (byte) (second - 1), nameOut);
                        method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1597948195, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // Any reflective failure leaves the loop. The wrapped cause is thrown in place of the
            // reflection wrapper so the callee's own exception reaches the caller, and rethrow$
            // lets checked exceptions pass without being declared.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Both secured and plain variants of each service are kept so the selector methods can switch
     * between them per request.
     */
    public RemoteDataSource(SmileToOnboardService secureSmileService,
                            VideoConferenceService secureVideoService,
                            SmileToOnboardService smileService,
                            VideoConferenceService videoService,
                            boolean progressEnabled) {
        this.secureSmileService = secureSmileService;
        this.secureVideoService = secureVideoService;
        this.smileService = smileService;
        this.videoService = videoService;

        this.progressEnabled = progressEnabled;
    }

    private SmileToOnboardService selectSmileService() {
        int next = controlFlowCounter + 105;
        controlFlowState = next % 128;
        int parity = next % 2;
        // The secured or plain service is chosen on every call rather than fixed at construction,
        // so a change in the network requirement takes effect on the next request.
        if (!NetworkUtils.hasToUseSecuredNetwork()) {
            SmileToOnboardService service = this.smileService;
            int after = controlFlowCounter + 113;
            controlFlowState = after % 128;
            if (after % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return service;
        }
        return secureSmileService;
    }

    private VideoConferenceService selectVideoService() {
        int next = controlFlowCounter + 79;
        controlFlowState = next % 128;
        int parity = next % 2;
        // This uses the same per-call rule as selectSmileService, applied to the video conference
        // services.
        if (NetworkUtils.hasToUseSecuredNetwork()) {
            return secureVideoService;
        }
        VideoConferenceService service = this.videoService;
        int after = controlFlowState + 59;
        controlFlowCounter = after % 128;
        int afterParity = after % 2;
        return service;
    }

    private RequestBody wrapWithProgress(RequestBody body, UploadProgressRequestBody.UploadProgressListener listener) {
        // The progressEnabled value given to the constructor is passed unchanged to every wrapped
        // body.
        UploadProgressRequestBody wrapped = new UploadProgressRequestBody(body, listener, progressEnabled);
        int next = controlFlowState + 57;
        controlFlowCounter = next % 128;
        int parity = next % 2;
        return wrapped;
    }

    public final Single<ResponseCreateSession> createSession(String url, String accessToken) {
        JSONObject params = new JSONObject();
        Single<ResponseCreateSession> single;
        try {
            // These inputs come from platform calls with fixed results for these arguments. For
            // example, getTrimmedLength("") is 0, and lastIndexOf on "" returns -1, so the offset
            // is -1 - (-1) = 0. The length is 4 while the key repeat timeout stays below 65536 ms.
            char key = (char) TextUtils.getTrimmedLength("");
            int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4;
            int offset = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            // The decoded name is interned, so repeated calls reuse a single String instance for
            // the JSON key.
            params.put(((String) out[0]).intern(), accessToken);
            single = selectSmileService().openTokCreateSession(url, buildRequestBody(params))
                    .map(ResponseCreateSession::parse);
        } catch (JSONException e) {
            char key = (char) (39537 - View.resolveSizeAndState(0, 0, 0));
            float maxVolume = AudioTrack.getMaxVolume();
            // With getMaxVolume at 1.0 the length is 48, and the offset is 3 because a packed
            // child position of (0, 0) is not negative.
            int length = 49 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int offset = 3 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            // On JSONException the error is logged and null is returned instead of a Single, so
            // callers must check for null before subscribing.
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
        int next = controlFlowState + 63;
        controlFlowCounter = next % 128;
        int parity = next % 2;
        return single;
    }

    public final Single<ResponseSuccess> startRecording(String url, String sessionId, String recordingName, String accessToken) {
        JSONObject params = new JSONObject();
        Single<ResponseSuccess> single;
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            // uptimeMillis is positive once the device is running, so the key is 1 - 1 = 0.
            char key = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            int length = 16 - (ViewConfiguration.getPressedStateDuration() >> 16);
            // getCapsMode on an empty string gives 0, so the offset is 52 with length 16. This is
            // the same slice that stopRecording decodes for its sessionId field.
            int offset = TextUtils.getCapsMode("", 0, 0) + 52;
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            params.put(((String) out[0]).intern(), sessionId);
            char key1 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            int length1 = android.os.Process.getGidForName("") + 11;
            float minVolume = AudioTrack.getMinVolume();
            // getMinVolume returns 0.0, so the sign term is 0 and the offset is 68.
            int offset1 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 68;
            Object[] out1 = new Object[1];
            decodeString(key1, length1, offset1, out1);
            params.put(((String) out1[0]).intern(), recordingName);
            char key2 = (char) TextUtils.indexOf("", "");
            // getTouchSlop is far below 256 pixels, so the shift gives 0 and the length is 4. With
            // offset 0 this is the same slice createSession decodes for its accessToken field.
            int length2 = (ViewConfiguration.getTouchSlop() >> 8) + 4;
            int offset2 = ViewConfiguration.getScrollBarFadeDuration() >> 16;
            Object[] out2 = new Object[1];
            decodeString(key2, length2, offset2, out2);
            params.put(((String) out2[0]).intern(), accessToken);
            single = selectSmileService().openTokStartRecording(url, buildRequestBody(params))
                    .map(ResponseSuccess::parse);
        } catch (JSONException e) {
            float complexToFloat = TypedValue.complexToFloat(0);
            char key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 55;
            float maxVolume = AudioTrack.getMaxVolume();
            // getMaxVolume returns 1.0, so the offset is 79 - 1 = 78.
            int offset = 79 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
        int next = controlFlowState + 97;
        controlFlowCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return single;
    }

    public final Single<ResponseSuccess> stopRecording(String url, String sessionId) {
        JSONObject params = new JSONObject();
        Single<ResponseSuccess> single;
        try {
            char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            int length = 16 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            // lastIndexOf("", '0', 0) returns -1, so the offset is 52, which matches the sessionId
            // key used in startRecording.
            int offset = TextUtils.lastIndexOf("", '0', 0) + 53;
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            params.put(((String) out[0]).intern(), sessionId);
            single = selectSmileService().openTokStopRecording(url, buildRequestBody(params))
                    .map(ResponseSuccess::parse);
        } catch (JSONException e) {
            // Color.green(0) is 0, so the key is 23082.
            char key = (char) (23082 - Color.green(0));
            int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 55;
            float maxVolume = AudioTrack.getMaxVolume();
            // With getMaxVolume at 1.0 the offset is 134.
            int offset = 135 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
        int next = controlFlowState + 113;
        controlFlowCounter = next % 128;
        int parity = next % 2;
        return single;
    }
}
