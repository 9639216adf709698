package com.telrofen.welcome_sdk.data.remote;

import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import java.nio.ByteBuffer;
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
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.AndroidCharacter;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDecryptedData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseExternalScreenGenerateUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import io.reactivex.Observable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import android.view.Gravity;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateInterviewCode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignature;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import java.io.File;
import java.security.GeneralSecurityException;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function6;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistModel;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;
import java.util.ArrayList;
import android.graphics.ImageFormat;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import java.util.Collections;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFeatureConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import kotlin.io.FilesKt;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import android.util.Base64;

/**
 * Remote calls for device info, decryption, images, interview events and upload URLs. Each public
 * method builds a JSON body, hands it to a service call and maps the response. If building the
 * body throws JSONException, the method logs it and returns null rather than an Observable, so
 * callers must check for null.
 *
 * Remote entry point: each call goes through getSmileToOnboardService(), and the raw response body
 * is passed to the matching Response type's parse method.
 *
 * Remote calls for bank account login, document id, QR code, ID scan, labor history,
 * payment proof and NOM-151 archive requests, and the helpers they use to build and
 * encode their payloads.
 *
 * Builds JSON request bodies for the remote services and maps each raw response into its bean
 * type. A body that fails to build is logged and gives a null result, not an error stream.
 *
 * Builds JSON request bodies for the remote services and turns each response into its bean through
 * the matching parse method. The JSON key for each field is produced by decodeString from a seed,
 * a length and an offset, so a key only changes by changing those three values together.
 *
 * Every call steps the two counters; both always stay in 0..127 because each update is taken
 * modulo 128.
 *
 * Holds two static counters that the methods below advance in turn. Each update stores a sum
 * modulo 128, so both stay within 0..127 when they start non-negative, and the parity of each sum
 * picks a branch.
 */
public class RemoteDataSource {
    private static byte[] encodedBytes = null;
    private static final int encodedBytesBase = 0;
    private static int cipherIndexA;
    private static int cipherIndexB;
    private static int cipherOffsetA;
    private static int cipherOffsetB;
    private static char[] decodedChars;
    private static long cipherSeed;

    static {
        try {
            initStatics();
            cipherIndexA = 0;
            cipherIndexB = 1;
            cipherOffsetA = 0;
            cipherOffsetB = 1;
            // Character table read from the raw bytes of the embedded string.
            char[] cs = new char[3308];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 3308);
            decodedChars = cs;
            cipherSeed = 644758724819598527L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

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
        // results 1 to 21 reach a named route and anything else goes to fetchFlowConfiguration, so a
        // caller must pass the exact selector triple for the route it wants.
        switch (selectorA * -405 + selectorB * 407
                + (~(notB | selectorC) | ~(notC | selectorA | selectorB)) * -406
                + ~(notB | notC | selectorA) * -406
                + (~(~selectorA | selectorC) | ~(selectorB | notC)) * 406) {
            case 1:
                result = getCustomConfig(args);
                break;
            case 2:
                result = sendZoomedFrame(args);
                break;
            case 3:
                result = addFaceVideoSelfieFromArgs(args);
                break;
            case 4:
                result = startOnboarding(args);
                break;
            case 5:
                result = fetchMedicalData(args);
                break;
            case 6:
                result = videoSelfieCompareBackIdOcr(args);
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
                    result = source.sendIdScan(true, url, request);
                    break;
                }
            case 8:
                result = sendSignature(args);
                break;
            case 9:
                result = fetchAllFlows(args);
                break;
            case 10:
                result = getConsent(args);
                break;
            case 11:
                result = fetchWorkflows(args);
                break;
            case 12:
                result = createBankAccountLogin(args);
                break;
            case 13:
                result = videoSelfieCompareFrontIdOcr(args);
                break;
            case 14:
                result = isShowCloseButton(args);
                break;
            case 15:
                result = addToQueue(args);
                break;
            case 16:
                result = loginFaceOneToN(args);
                break;
            case 17:
                result = accessgetSpoofThresholdp(args);
                break;
            case 18:
                result = getThemeConfiguration(args);
                break;
            case 19:
                result = getPaymentProofInfo(args);
                break;
            case 20:
                result = uploadDocument(args);
                break;
            case 21:
                {
                    // Route 21 expects {RemoteDataSource, String}. The service is picked through
                    // getSmileToOnboardService, so the secured-network choice is made at call time.
                    RemoteDataSource source = (RemoteDataSource) args[0];
                    String url = (String) args[1];
                    int next = controlFlowCounter + 1;
                    controlFlowState = next % 128;
                    int parity = next % 2;
                    result = source.getSmileToOnboardService().getworkflowRootNode(url).map(ResponseWorkflowNode::parse);
                    int after = controlFlowState + 11;
                    controlFlowCounter = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            default:
                result = fetchFlowConfiguration(args);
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
            // reflection wrapper so the callee's own exception reaches the caller, and sneakyThrow
            // lets checked exceptions pass without being declared.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared$) {
            throw sneakyThrow(undeclared$);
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

    private SmileToOnboardService getSmileToOnboardService() {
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

    private VideoConferenceService getVideoConferenceService() {
        int next = controlFlowCounter + 79;
        controlFlowState = next % 128;
        int parity = next % 2;
        // This uses the same per-call rule as getSmileToOnboardService, applied to the video conference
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

    public final Single<ResponseCreateSession> createOpenTokSession(String url, String accessToken) {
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
            single = getSmileToOnboardService().openTokCreateSession(url, toRequestBody(params))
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

    public final Single<ResponseSuccess> startOpenTokStreamRecording(String url, String sessionId, String recordingName, String accessToken) {
        JSONObject params = new JSONObject();
        Single<ResponseSuccess> single;
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            // uptimeMillis is positive once the device is running, so the key is 1 - 1 = 0.
            char key = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            int length = 16 - (ViewConfiguration.getPressedStateDuration() >> 16);
            // getCapsMode on an empty string gives 0, so the offset is 52 with length 16. This is
            // the same slice that stopOpenTokStreamRecording decodes for its sessionId field.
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
            // offset 0 this is the same slice createOpenTokSession decodes for its accessToken field.
            int length2 = (ViewConfiguration.getTouchSlop() >> 8) + 4;
            int offset2 = ViewConfiguration.getScrollBarFadeDuration() >> 16;
            Object[] out2 = new Object[1];
            decodeString(key2, length2, offset2, out2);
            params.put(((String) out2[0]).intern(), accessToken);
            single = getSmileToOnboardService().openTokStartRecording(url, toRequestBody(params))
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

    public final Single<ResponseSuccess> stopOpenTokStreamRecording(String url, String sessionId) {
        JSONObject params = new JSONObject();
        Single<ResponseSuccess> single;
        try {
            char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            int length = 16 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            // lastIndexOf("", '0', 0) returns -1, so the offset is 52, which matches the sessionId
            // key used in startOpenTokStreamRecording.
            int offset = TextUtils.lastIndexOf("", '0', 0) + 53;
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            params.put(((String) out[0]).intern(), sessionId);
            single = getSmileToOnboardService().openTokStopRecording(url, toRequestBody(params))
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

    /**
     * Shared static counters, updated by every request method and by the event serializer.
     */
    private static int getRecognitionThreshold;
    private static int getMaskThreshold;

    // Builds the device info payload and sends it; arguments are packed into an Object array.
    private static Object getThemeConfiguration(Object[] args) {
        // Argument order is fixed: source, token, then four string fields. A shorter array or
        // other types fails with an exception here, before any request is made.
        RemoteDataSource source = (RemoteDataSource) args[0];
        String token = (String) args[1];
        String firstField = (String) args[2];
        String secondField = (String) args[3];
        String thirdField = (String) args[4];
        String fourthField = (String) args[5];
        // The keys are resolved one at a time before each put. Fields are added in the order of
        // the arguments, then model, SDK level and one constant entry.
        JSONObject object = new JSONObject();
        Observable observable;
        try {
            char c = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
            int i = Color.blue(0) + 10;
            int i1 = 611 - AndroidCharacter.getMirror('0');
            Object[] decoded = new Object[1];
            decodeString(c, i, i1, decoded);
            object.put(((String) decoded[0]).intern(), firstField);
            char c1 = (char) (Color.green(0) + 32008);
            int i2 = 4 - TextUtils.getOffsetAfter("", 0);
            int i3 = Color.argb(0, 0, 0, 0) + 573;
            Object[] decoded1 = new Object[1];
            decodeString(c1, i2, i3, decoded1);
            object.put(((String) decoded1[0]).intern(), secondField);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char c2 = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
            int i4 = Color.blue(0) + 2;
            int i5 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 577;
            Object[] decoded2 = new Object[1];
            decodeString(c2, i4, i5, decoded2);
            object.put(((String) decoded2[0]).intern(), thirdField);
            char c3 = (char) (61639 - View.MeasureSpec.getMode(0));
            int i6 = 4 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int i7 = 580 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] decoded3 = new Object[1];
            decodeString(c3, i6, i7, decoded3);
            object.put(((String) decoded3[0]).intern(), fourthField);
            char c4 = (char) (TextUtils.indexOf("", "", 0, 0) + 5528);
            int i8 = 11 - (ViewConfiguration.getLongPressTimeout() >> 16);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int i9 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 582;
            Object[] decoded4 = new Object[1];
            decodeString(c4, i8, i9, decoded4);
            // Build.MODEL and Build.VERSION.SDK_INT come from the running device, not from the
            // caller.
            object.put(((String) decoded4[0]).intern(), Build.MODEL);
            char c5 = (char) ((android.os.Process.myPid() >> 22) + 9318);
            long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
            int i10 = 10 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1);
            float complexToFloat = TypedValue.complexToFloat(0);
            int i11 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 594;
            Object[] decoded5 = new Object[1];
            decodeString(c5, i10, i11, decoded5);
            object.put(((String) decoded5[0]).intern(), Build.VERSION.SDK_INT);
            char c6 = (char) (Drawable.resolveOpacity(0, 0) + 53986);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int i12 = 10 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i13 = 604 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] decoded6 = new Object[1];
            decodeString(c6, i12, i13, decoded6);
            String key = ((String) decoded6[0]).intern();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char c7 = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int i14 = android.os.Process.getGidForName("") + 7;
            int i15 = 613 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] decoded7 = new Object[1];
            decodeString(c7, i14, i15, decoded7);
            // This entry's key and value are both resolved strings, so it is the same for every
            // request.
            object.put(key, ((String) decoded7[0]).intern());
            // The request only goes out when the returned Observable is subscribed. The JSON is
            // fully built before that point.
            observable = source.getSmileToOnboardService().sendDeviceInfo(token, toRequestBody(object))
                    .map(ResponseDeviceFingerprint::fromResponseBody);
        } catch (JSONException e) {
            char c = (char) (Color.alpha(0) + 3046);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int i = 45 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            int i1 = 618 - android.os.Process.getGidForName("");
            Object[] decoded = new Object[1];
            decodeString(c, i, i1, decoded);
            // Only JSONException is caught here. It is logged with the exception attached, and
            // null takes the place of the Observable.
            Timber.e(e, ((String) decoded[0]).intern());
            return null;
        }
        int i = getRecognitionThreshold + 57;
        getMaskThreshold = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Sends one data string for decryption. A null data makes JSONObject.put remove the key
     * instead of sending null, so the body goes out without that field.
     */
    public final Observable<ResponseDecryptedData> decrypt(String token, String data) {
        JSONObject object = new JSONObject();
        Observable observable;
        try {
            char c = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            int i = Color.red(0) + 9;
            int i1 = 663 - Color.alpha(0);
            Object[] decoded = new Object[1];
            decodeString(c, i, i1, decoded);
            object.put(((String) decoded[0]).intern(), data);
            // The response is mapped through ResponseDecryptedData, so subscribers see its
            // extracted result rather than the raw reply.
            observable = getSmileToOnboardService().decrypt(token, toRequestBody(object)).map(ResponseDecryptedData::fromBody);
        } catch (JSONException e) {
            char c = (char) TextUtils.getOffsetBefore("", 0);
            int i = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 42;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int i1 = 673 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decodeString(c, i, i1, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            return null;
        }
        int i = getMaskThreshold + 49;
        getRecognitionThreshold = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return observable;
    }

    /**
     * Requests images for the given types, sent as their enum names in array order. An empty array
     * sends an empty JSON array. A null array throws NullPointerException, which is not caught.
     */
    public final Observable<ResponseGetImages> getImages(String token, ImageType[] types, boolean z) {
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            int length = types.length;
            int i = 0;
            while (i < length) {
                int i1 = getRecognitionThreshold + 105;
                getMaskThreshold = i1 % 128;
                int i2 = i1 % 2;
                if (i2 == 0) {
                    array.put(types[i].name());
                    i += 85;
                    continue;
                }
                // Enum name() is used rather than toString(), so the server sees the declared
                // constant names.
                array.put(types[i].name());
                i++;
            }
            char c = (char) (-16777216 - Color.rgb(0, 0, 0));
            int i1 = 6 - View.resolveSizeAndState(0, 0, 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int i2 = 715 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] decoded = new Object[1];
            decodeString(c, i1, i2, decoded);
            object.put(((String) decoded[0]).intern(), array);
            SmileToOnboardService service = getSmileToOnboardService();
            String path;
            // The flag chooses between two endpoint paths. Both are resolved here and interned
            // before use.
            if (!z) {
                char c1 = (char) (51660 - TextUtils.indexOf("", "", 0));
                int i3 = View.resolveSize(0, 0) + 15;
                int i4 = 744 - TextUtils.indexOf("", '0', 0, 0);
                Object[] decoded1 = new Object[1];
                decodeString(c1, i3, i4, decoded1);
                path = (String) decoded1[0];
            } else {
                int i3 = getRecognitionThreshold + 111;
                getMaskThreshold = i3 % 128;
                int i4 = i3 % 2;
                char c1 = (char) (27229 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                int i5 = 25 - (android.os.Process.myTid() >> 22);
                float length1 = PointF.length(0.0F, 0.0F);
                int i6 = 720 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1);
                Object[] decoded1 = new Object[1];
                decodeString(c1, i5, i6, decoded1);
                path = (String) decoded1[0];
            }
            // The path is passed per call, so one service method serves both endpoints.
            return service.getImages(path.intern(), token, toRequestBody(object))
                    .map(ResponseGetImages::parse);
        } catch (JSONException e) {
            char c = (char) Color.argb(0, 0, 0, 0);
            int i = 35 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int i1 = KeyEvent.getDeadChar(0, 0) + 760;
            Object[] decoded = new Object[1];
            decodeString(c, i, i1, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            return null;
        }
    }

    /**
     * Sends a single interview event, serialized by toJson(InterviewEvent).
     */
    public final Observable<ResponseInterviewEventsSingle> sendEvent(String token, InterviewEvent event) {
        int i = getMaskThreshold + 77;
        getRecognitionThreshold = i % 128;
        int i1 = i % 2;
        Observable observable;
        try {
            // Serialization runs before the request is built. A JSONException from any event field
            // lands in the catch below.
            observable = getSmileToOnboardService().addInterviewEvent(token, toRequestBody(toJson(event)))
                    .map(ResponseInterviewEventsSingle::fromResponseBody);
        } catch (JSONException e) {
            char c = (char) (31576 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
            int i2 = View.resolveSize(0, 0) + 43;
            int i3 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 795;
            Object[] decoded = new Object[1];
            decodeString(c, i2, i3, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            return null;
        }
        int i2 = getRecognitionThreshold + 25;
        getMaskThreshold = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 80 / 0;
        }
        return observable;
    }

    /**
     * Sends a batch of events as one JSON array, keeping the list order. An empty list sends an
     * empty array. A null list throws NullPointerException, which is not caught.
     */
    public final Observable<ResponseSuccess> sendEvents(String token, List<InterviewEvent> list) {
        JSONArray array = new JSONArray();
        try {
            Iterator<InterviewEvent> iterator = list.iterator();
            while (iterator.hasNext()) {
                int i = getRecognitionThreshold + 63;
                getMaskThreshold = i % 128;
                int i1 = i % 2;
                // Each event is serialized the same way as in the single-event call, so both
                // endpoints get the same event shape.
                array.put(toJson(iterator.next()));
            }
            // Success is judged only on HTTP status 200. Any other code, including other 2xx
            // codes, maps to a false ResponseSuccess rather than an error.
            Observable observable = getSmileToOnboardService()
                    .addInterviewEvents(token,
                    (RequestBody) dispatch(new Object[]{array}, -1382984707, 1382984721,
                    (int) System.currentTimeMillis()))
                    .map(response -> new ResponseSuccess(response.code() == 200));
            int i = getRecognitionThreshold + 45;
            getMaskThreshold = i % 128;
            int i1 = i % 2;
            return observable;
        } catch (JSONException e) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char c = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
            int i = View.getDefaultSize(0, 0) + 44;
            int i1 = (ViewConfiguration.getPressedStateDuration() >> 16) + 838;
            Object[] decoded = new Object[1];
            decodeString(c, i, i1, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            return null;
        }
    }

    /**
     * Serializes one event. The first field is always written. The next three are written only
     * when non-null, so absent values drop out of the object instead of being sent as JSON null.
     * The properties object is always present, even when empty.
     */
    private static JSONObject toJson(InterviewEvent event) throws JSONException {
        JSONObject object = new JSONObject();
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char c = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        int i = TextUtils.getCapsMode("", 0, 0) + 4;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i1 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 881;
        Object[] decoded = new Object[1];
        decodeString(c, i, i1, decoded);
        object.put(((String) decoded[0]).intern(), event.getEventName());
        // This getter is called twice, once for the check and once for the value. It is assumed to
        // return the same value both times.
        if (event.getModuleName() != null) {
            char c1 = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 8020);
            int i2 = Color.argb(0, 0, 0, 0) + 6;
            double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int i3 = (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1) + 886;
            Object[] decoded1 = new Object[1];
            decodeString(c1, i2, i3, decoded1);
            object.put(((String) decoded1[0]).intern(), event.getModuleName());
            int i4 = getMaskThreshold + 17;
            getRecognitionThreshold = i4 % 128;
            int i5 = i4 % 2;
        }
        if (event.getScreenName() != null) {
            char c1 = (char) (41058 - android.os.Process.getGidForName(""));
            int i2 = 5 - (byte) KeyEvent.getModifierMetaStateMask();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int i3 = 892 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] decoded1 = new Object[1];
            decodeString(c1, i2, i3, decoded1);
            object.put(((String) decoded1[0]).intern(), event.getScreenName());
        }
        if (event.getEventTimeStamp() != null) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char c1 = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 13006);
            int i2 = View.MeasureSpec.getMode(0) + 15;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int i3 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 897;
            Object[] decoded1 = new Object[1];
            decodeString(c1, i2, i3, decoded1);
            object.put(((String) decoded1[0]).intern(), event.getEventTimeStamp());
            int i4 = getRecognitionThreshold + 105;
            getMaskThreshold = i4 % 128;
            int i5 = i4 % 2;
        }
        // Properties are copied into a fresh object. Changing the event's map later does not
        // affect a body already built.
        JSONObject properties = new JSONObject();
        if (event.getPayload() != null) {
            int i2 = getMaskThreshold + 25;
            getRecognitionThreshold = i2 % 128;
            Iterator<Map.Entry<String, Object>> iterator;
            if (i2 % 2 != 0) {
                iterator = event.getPayload().entrySet().iterator();
                int i3 = 6 / 0;
            } else {
                iterator = event.getPayload().entrySet().iterator();
            }
            int i3 = getMaskThreshold + 117;
            getRecognitionThreshold = i3 % 128;
            int i4 = i3 % 2;
            // Entries are copied in the map's own iteration order. A null value makes
            // JSONObject.put remove that key, so it is left out. A key seen again overwrites the
            // earlier one.
            while (iterator.hasNext()) {
                int i5 = getMaskThreshold + 39;
                getRecognitionThreshold = i5 % 128;
                int i6 = i5 % 2;
                Map.Entry<String, Object> entry = iterator.next();
                properties.put(entry.getKey(), entry.getValue());
            }
        }
        float complexToFloat = TypedValue.complexToFloat(0);
        char c1 = (char) (33118 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        int i2 = 7 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int i3 = MotionEvent.axisFromString("") + 914;
        Object[] decoded1 = new Object[1];
        decodeString(c1, i2, i3, decoded1);
        // Properties are written last and always written. A null or empty map yields an empty JSON
        // object.
        object.put(((String) decoded1[0]).intern(), properties);
        return object;
    }

    /**
     * Asks for an upload URL for one value. A null value leaves the key out of the body, as with
     * put elsewhere in this class.
     */
    public final Observable<ResponseExternalScreenGenerateUploadUrl> getExternalScreenshotUploadUrl(String token, String value) {
        JSONObject object = new JSONObject();
        Observable observable;
        try {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char c = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12382);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int i = 8 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            int i1 = 919 - ExpandableListView.getPackedPositionChild(0L);
            Object[] decoded = new Object[1];
            decodeString(c, i, i1, decoded);
            object.put(((String) decoded[0]).intern(), value);
            // The mapped response gives the extracted result of
            // ResponseExternalScreenGenerateUploadUrl, not the raw reply.
            observable = getSmileToOnboardService().generateExternalScreenUploadUrl(token, toRequestBody(object))
                    .map(ResponseExternalScreenGenerateUploadUrl::fromResponse);
        } catch (JSONException e) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char c = (char) (45720 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            int i = 43 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            long uptimeMillis = SystemClock.uptimeMillis();
            int i1 = 928 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decodeString(c, i, i1, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            return null;
        }
        int i = getMaskThreshold + 61;
        getRecognitionThreshold = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return observable;
    }

    // Counters stepped on every call; they only select opaque branches.
    private static int recognitionState;
    private static int maskState;
    // Table and key used by decodeString to rebuild protected strings.
    private static char[] decodeTable;
    private static long decodeKey;

    public final Observable<ResponseBody> uploadExternalScreenshot(String faceLink, File file) {
        int i = maskState + 115;
        // The counter is reduced modulo 128, so the stored value stays in 0..127 whenever the sum
        // is non-negative; only the parity of the sum is tested.
        recognitionState = i % 128;
        int i1 = i % 2;
        char c = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
        int i2 = 10 - (android.os.Process.myPid() >> 22);
        int i3 = TextUtils.indexOf("", "") + 970;
        Object[] os = new Object[1];
        decodeString(c, i2, i3, os);
        // The media type passed to RequestBody.create is the string that decodeString writes into
        // os[0] just above, so the three arguments must stay paired with this call.
        RequestBody body = RequestBody.create(file, MediaType.parse(((String) os[0]).intern()));
        Observable<ResponseBody> observable = getSmileToOnboardService().uploadExternalScreenshot(faceLink, body);
        int i4 = recognitionState + 59;
        maskState = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return observable;
    }

    /**
     * Puts action into a JSON object under a decoded key and posts it for uid. action and file are
     * captured by the mapper and handed to ResponseEventReport.create with each response body.
     * Returns null if building the JSON fails, so callers must handle a null Observable.
     */
    public final Observable<ResponseEventReport> getEventReport(String uid, String action, File file) {
        JSONObject object = new JSONObject();
        Observable<ResponseEventReport> observable;
        try {
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char c = (char) (56495
                    - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
            int i = 8 - Drawable.resolveOpacity(0, 0);
            int i1 = Color.green(0) + 980;
            Object[] os = new Object[1];
            decodeString(c, i, i1, os);
            // JSONObject.put throws JSONException only for a null key or an invalid number, so the
            // catch below returns null instead of an Observable.
            object.put(((String) os[0]).intern(), action);
            // The mapper runs when a response arrives, not when this method returns, so it steps
            // the counters at that point.
            observable = getSmileToOnboardService().getEventReport(uid, toRequestBody(object)).map(body -> {
                int i2 = maskState + 71;
                recognitionState = i2 % 128;
                if (i2 % 2 != 0) {
                    ResponseEventReport.create(body, action, file);
                    ((Object) null).hashCode();
                    throw null;
                }
                ResponseEventReport report = ResponseEventReport.create(body, action, file);
                int i3 = maskState + 9;
                recognitionState = i3 % 128;
                if (i3 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return report;
            });
        } catch (JSONException e) {
            char c = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int i = Color.argb(0, 0, 0, 0) + 40;
            int i1 = Color.red(0) + 988;
            Object[] os = new Object[1];
            decodeString(c, i, i1, os);
            // The exception is logged with a decoded message before returning null, so the failure
            // is visible in the log even though the caller only sees null.
            Timber.e(e, ((String) os[0]).intern());
            return null;
        }
        int i = maskState + 79;
        recognitionState = i % 128;
        int i1 = i % 2;
        return observable;
    }

    /**
     * questionLength and useRandomQuestions go to the service unchanged; no range or null check is
     * made here.
     */
    public final Observable<ResponseVideoSelfieQuestions> getQuestionAndAnswer(String userId, int questionLength, boolean useRandomQuestions) {
        int i1 = recognitionState + 39;
        maskState = i1 % 128;
        if (i1 % 2 == 0) {
            getSmileToOnboardService().getQuestionAndAnswer(userId, questionLength, useRandomQuestions)
                    .map(ResponseVideoSelfieQuestions::parse);
            throw null;
        }
        Observable<ResponseVideoSelfieQuestions> observable = getSmileToOnboardService()
                .getQuestionAndAnswer(userId, questionLength, useRandomQuestions)
                .map(ResponseVideoSelfieQuestions::parse);
        int i2 = maskState + 111;
        recognitionState = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return observable;
    }

    /**
     * Wraps the file as the request body, with a decoded media type, and maps the reply through
     * ResponseSuccess.parse.
     */
    public final Observable<ResponseSuccess> uploadSpeech(String id, File file) {
        int i = maskState + 89;
        recognitionState = i % 128;
        int i1 = i % 2;
        char c = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
        int i2 = View.getDefaultSize(0, 0) + 9;
        // Process.getThreadPriority returns a niceness from -20 to 19, so adding 20 gives 0..39,
        // and shifting right by 6 always yields 0. The offset stays at 1028.
        int i3 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1028;
        Object[] os = new Object[1];
        decodeString(c, i2, i3, os);
        RequestBody body = RequestBody.create(file, MediaType.parse(((String) os[0]).intern()));
        Observable<ResponseSuccess> observable = getSmileToOnboardService().addSpeech(id, body).map(ResponseSuccess::parse);
        int i4 = maskState + 81;
        recognitionState = i4 % 128;
        int i5 = i4 % 2;
        return observable;
    }

    public final Observable<ResponseSignature> fetchSignature(String id) {
        int i = maskState + 17;
        recognitionState = i % 128;
        int i1 = i % 2;
        Observable<ResponseSignature> observable = getSmileToOnboardService().getEventsSignature(id)
                .map(ResponseSignature::parse);
        int i2 = recognitionState + 23;
        maskState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Sends interviewCode in a JSON body under a decoded key. Returns null if the JSON cannot be
     * built.
     */
    public final Observable<ResponseSuccess> verifyInterviewCode(String id, String interviewCode) {
        JSONObject object = new JSONObject();
        Observable<ResponseSuccess> observable;
        try {
            char c = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 38491);
            int i = ExpandableListView.getPackedPositionChild(0L) + 14;
            int i1 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1037;
            Object[] os = new Object[1];
            decodeString(c, i, i1, os);
            object.put(((String) os[0]).intern(), interviewCode);
            // The body is produced by toRequestBody from the finished JSON object, so every put
            // must come before this call.
            observable = getSmileToOnboardService().verifyInterviewCode(id, toRequestBody(object))
                    .map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char c = (char) TextUtils.getOffsetBefore("", 0);
            int i = TextUtils.lastIndexOf("", '0') + 41;
            int i1 = -16776228 - Color.rgb(0, 0, 0);
            Object[] os = new Object[1];
            decodeString(c, i, i1, os);
            Timber.e(e, ((String) os[0]).intern());
            return null;
        }
        int i = maskState + 53;
        recognitionState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return observable;
    }

    public final Observable<ResponseGenerateInterviewCode> generateInterviewCode(String id) {
        int i = recognitionState + 59;
        maskState = i % 128;
        if (i % 2 == 0) {
            getSmileToOnboardService().generateInterviewCode(id).map(ResponseGenerateInterviewCode::fromResponse);
            throw null;
        }
        return getSmileToOnboardService().generateInterviewCode(id).map(ResponseGenerateInterviewCode::fromResponse);
    }

    /**
     * Builds a JSON body with three entries: firstValue and secondValue under decoded keys, and a
     * third entry whose key and value are both decoded constants. Returns null if any put throws.
     */
    public final Observable<ResponseVerifyFace> verifyFace(String id, String firstValue, String secondValue) {
        JSONObject object = new JSONObject();
        Observable<ResponseVerifyFace> observable;
        try {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char c = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 32236);
            int i = KeyEvent.keyCodeFromString("") + 11;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int i1 = 1051 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] os = new Object[1];
            decodeString(c, i, i1, os);
            object.put(((String) os[0]).intern(), firstValue);
            char c1 = (char) TextUtils.getCapsMode("", 0, 0);
            int i2 = View.combineMeasuredStates(0, 0) + 11;
            int i3 = 189 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] os1 = new Object[1];
            decodeString(c1, i2, i3, os1);
            object.put(((String) os1[0]).intern(), secondValue);
            char c2 = (char) (View.getDefaultSize(0, 0) + 21434);
            int i4 = 11 - TextUtils.getOffsetBefore("", 0);
            int i5 = TextUtils.indexOf("", '0') + 1062;
            Object[] os2 = new Object[1];
            decodeString(c2, i4, i5, os2);
            // The key is interned and held while its value is decoded, because os2 and os3 are
            // separate result arrays.
            String key = ((String) os2[0]).intern();
            float scrollFriction1 = ViewConfiguration.getScrollFriction();
            char c3 = (char) ((scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 42502);
            int i6 = -16777210 - Color.rgb(0, 0, 0);
            float complexToFloat = TypedValue.complexToFloat(0);
            int i7 = 1072 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] os3 = new Object[1];
            decodeString(c3, i6, i7, os3);
            object.put(key, ((String) os3[0]).intern());
            observable = getSmileToOnboardService().verifyFace(id, toRequestBody(object)).map(ResponseVerifyFace::parse);
        } catch (JSONException e) {
            char c = (char) Color.argb(0, 0, 0, 0);
            int i = 39 - TextUtils.getCapsMode("", 0, 0);
            float complexToFloat = TypedValue.complexToFloat(0);
            int i1 = 1078 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] os = new Object[1];
            decodeString(c, i, i1, os);
            Timber.e(e, ((String) os[0]).intern());
            return null;
        }
        int i = maskState + 7;
        recognitionState = i % 128;
        int i1 = i % 2;
        return observable;
    }

    /**
     * Invoked with args laid out as [RemoteDataSource, String id]. Any other order fails with a
     * ClassCastException.
     */
    private static Object fetchFlowConfiguration(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String id = (String) args[1];
        int i = maskState + 75;
        recognitionState = i % 128;
        int i1 = i % 2;
        SmileToOnboardService service = source.getSmileToOnboardService();
        if (i1 != 0) {
            service.fetchFlowConfiguration(id).map(ResponseFlowConfiguration::parse);
            throw null;
        }
        return service.fetchFlowConfiguration(id).map(ResponseFlowConfiguration::parse);
    }

    public final Observable<ResponseFlowIndexes> fetchFlowIndexes(String uid) {
        int i = recognitionState + 89;
        maskState = i % 128;
        if (i % 2 == 0) {
            getSmileToOnboardService().fetchFlowIndexes(uid).map(ResponseFlowIndexes::parse);
            ((Object) null).hashCode();
            throw null;
        }
        Observable<ResponseFlowIndexes> observable = getSmileToOnboardService().fetchFlowIndexes(uid)
                .map(ResponseFlowIndexes::parse);
        int i1 = maskState + 71;
        recognitionState = i1 % 128;
        int i2 = i1 % 2;
        return observable;
    }

    /**
     * Same argument layout as fetchFlowConfiguration: [RemoteDataSource, String id].
     */
    private static Object fetchAllFlows(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String id = (String) args[1];
        int i = maskState + 31;
        recognitionState = i % 128;
        int i1 = i % 2;
        Observable<ResponseBody> observable = source.getSmileToOnboardService().fetchAllFlows(id);
        if (i1 != 0) {
            observable.map(ResponseFetchAllFlows::parse);
            throw null;
        }
        return observable.map(ResponseFetchAllFlows::parse);
    }

    /**
     * Kept for callers of the single-flow endpoint. Maps the body with Flow.parse.
     */
    @Deprecated
    public final Observable<Flow> fetchFlow(String flowId, String accessCode) {
        int i = maskState + 93;
        recognitionState = i % 128;
        if (i % 2 != 0) {
            getSmileToOnboardService().fetchFlow(flowId, accessCode).map(Flow::parse);
            ((Object) null).hashCode();
            throw null;
        }
        Observable<Flow> observable = getSmileToOnboardService().fetchFlow(flowId, accessCode).map(Flow::parse);
        int i1 = recognitionState + 15;
        maskState = i1 % 128;
        int i2 = i1 % 2;
        return observable;
    }

    /**
     * args are [RemoteDataSource, String id, Number, Number, String value]. The two numbers are
     * narrowed with intValue(), so long values outside the int range are truncated before they
     * reach the service.
     */
    private static Object fetchWorkflows(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String id = (String) args[1];
        int intValue = ((Number) args[2]).intValue();
        int intValue2 = ((Number) args[3]).intValue();
        String value = (String) args[4];
        // object1 is filled first and then nested inside object under its own decoded key. The
        // outer object is what gets sent.
        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        Observable observable;
        try {
            char c = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            int i = 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int i1 = 1117 - Gravity.getAbsoluteGravity(0, 0);
            Object[] os1 = new Object[1];
            decodeString(c, i, i1, os1);
            object1.put(((String) os1[0]).intern(), value);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char c1 = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 40585);
            // The mask is cast to byte before adding, so only its low eight bits affect the
            // length.
            int i2 = (byte) KeyEvent.getModifierMetaStateMask() + 9;
            int i3 = 1123 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] os2 = new Object[1];
            decodeString(c1, i2, i3, os2);
            String key = ((String) os2[0]).intern();
            char c2 = (char) (60068 - MotionEvent.axisFromString(""));
            float minVolume = AudioTrack.getMinVolume();
            // AudioTrack.getMinVolume() is 0.0, so this comparison gives 0 and the length is 1.
            int i4 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1;
            int i5 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1131;
            Object[] os3 = new Object[1];
            decodeString(c2, i4, i5, os3);
            object1.put(key, ((String) os3[0]).intern());
            char c3 = (char) View.getDefaultSize(0, 0);
            int i6 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 4;
            int i7 = 525 - View.MeasureSpec.getMode(0);
            Object[] os4 = new Object[1];
            decodeString(c3, i6, i7, os4);
            // Nesting must happen after both entries are added to object1. put stores the
            // reference, so the later entries would appear anyway, but this order keeps the whole
            // body complete before toRequestBody runs.
            object.put(((String) os4[0]).intern(), object1);
            observable = source.getSmileToOnboardService().fetchWorkflows(id, intValue, intValue2, toRequestBody(object))
                    .map(Workflow::parse);
        } catch (JSONException e) {
            char c = (char) (TextUtils.indexOf("", '0') + 1);
            int i = 41 - TextUtils.indexOf("", "", 0, 0);
            int i1 = 1132 - TextUtils.getOffsetAfter("", 0);
            Object[] os1 = new Object[1];
            decodeString(c, i, i1, os1);
            Timber.e(e, ((String) os1[0]).intern());
            // As in the other JSON builders, a JSONException yields null rather than an error
            // Observable.
            return null;
        }
        int i = maskState + 55;
        recognitionState = i % 128;
        if (i % 2 != 0) {
            int i1 = 97 / 0;
        }
        return observable;
    }

    public final Observable<ResponseWorkflowNode> fetchWorkflowNode(String id) {
        int i = recognitionState + 85;
        maskState = i % 128;
        if (i % 2 == 0) {
            getSmileToOnboardService().processWorkflowNode(id).map(ResponseWorkflowNode::parse);
            throw null;
        }
        return getSmileToOnboardService().processWorkflowNode(id).map(ResponseWorkflowNode::parse);
    }

    /**
     * Takes no arguments and maps the reply with ResponseRegions.parse.
     */
    public final Observable<ResponseRegions> fetchRegions() {
        int i = maskState + 91;
        recognitionState = i % 128;
        Observable<ResponseRegions> observable;
        if (i % 2 != 0) {
            observable = getSmileToOnboardService().getRegions().map(ResponseRegions::parse);
            int i1 = 58 / 0;
        } else {
            observable = getSmileToOnboardService().getRegions().map(ResponseRegions::parse);
        }
        return observable;
    }

    public final Observable<ResponseIdSummary> fetchIdSummary(String id) {
        int i = maskState + 5;
        recognitionState = i % 128;
        if (i % 2 != 0) {
            getSmileToOnboardService().getIdSummary(id).map(ResponseIdSummary::parse);
            throw null;
        }
        return getSmileToOnboardService().getIdSummary(id).map(ResponseIdSummary::parse);
    }

    /**
     * Passes both ids to the service unchanged and reports the result as ResponseSuccess.
     */
    public final Observable<ResponseSuccess> deleteUser(String id, String userId) {
        int i = maskState + 13;
        recognitionState = i % 128;
        Observable<ResponseSuccess> observable;
        if (i % 2 != 0) {
            observable = getSmileToOnboardService().deleteUser(id, userId).map(ResponseSuccess::parse);
            int i1 = 37 / 0;
        } else {
            observable = getSmileToOnboardService().deleteUser(id, userId).map(ResponseSuccess::parse);
        }
        int i1 = maskState + 89;
        recognitionState = i1 % 128;
        int i2 = i1 % 2;
        return observable;
    }

    /**
     * Argument order is (userId, customerId), the reverse of the naming pattern used in
     * deleteUser. Keep it matched to the service signature.
     */
    public final Observable<ResponseSuccess> deleteCustomer(String userId, String customerId) {
        int i = maskState + 105;
        recognitionState = i % 128;
        if (i % 2 != 0) {
            getSmileToOnboardService().deleteCustomer(userId, customerId).map(ResponseSuccess::parse);
            throw null;
        }
        return getSmileToOnboardService().deleteCustomer(userId, customerId).map(ResponseSuccess::parse);
    }

    // Counters that drive the branch checks spread through the methods.
    private static int flowIndex;
    private static int flowOffset;
    private static long flowSeed;

    // ─── Bank account and documents ──────────────────────────────────────────

    private static Object createBankAccountLogin(Object[] os) {
        RemoteDataSource source = (RemoteDataSource) os[0];
        String interviewId = (String) os[1];
        String bankApiKey = (String) os[2];
        String bankApiSecret = (String) os[3];
        String bankUserId = (String) os[4];
        // All three fields go into one JSON object. The request is only built once every put has
        // succeeded, so a partly filled body is never sent.
        JSONObject jsonObject = new JSONObject();
        Observable<ResponseSuccess> observable;
        try {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] firstKey = new Object[1];
            // decodeString writes its result into element 0 of the one-element array. The string
            // is interned before use as a JSON key.
            decodeString((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 9027),
                    13 - TextUtils.indexOf("", '0'),
                    1173 - (ViewConfiguration.getScrollBarSize() >> 8), firstKey);
            jsonObject.put(((String) firstKey[0]).intern(), bankApiKey);
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] secondKey = new Object[1];
            decodeString((char) (47505 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 8,
                    1188 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), secondKey);
            jsonObject.put(((String) secondKey[0]).intern(), bankApiSecret);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            Object[] thirdKey = new Object[1];
            decodeString((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    9 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                    1195 - View.resolveSizeAndState(0, 0, 0), thirdKey);
            jsonObject.put(((String) thirdKey[0]).intern(), bankUserId);
            // The body is the whole JSON object passed through encryptPayload. The raw response is
            // then mapped to ResponseSuccess.
            observable = source.getSmileToOnboardService()
                    .bankAccountLogin(interviewId, encryptPayload(jsonObject))
                    .map(ResponseSuccess::parse);
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) (TextUtils.indexOf("", '0', 0) + 1),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 42,
                    672 - ExpandableListView.getPackedPositionGroup(0L), message);
            Timber.e(e, ((String) message[0]).intern());
            // On a JSON error this returns null instead of an Observable, so callers must check
            // for null before subscribing.
            return null;
        }
        int i = flowOffset + 41;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            int trap = 43 / 0;
        }
        return observable;
    }

    /**
     * Sends the bank API key as an encrypted single-field JSON body for the given document id.
     * Returns null if the JSON cannot be built.
     */
    public final Observable<ResponseSuccess> addDocumentId(String documentId, String bankApiKey) {
        Observable<ResponseSuccess> observable;
        try {
            JSONObject jsonObject = new JSONObject();
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] fieldName = new Object[1];
            decodeString((char) (45728 - View.resolveSize(0, 0)),
                    android.os.Process.getGidForName("") + 19,
                    1204 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), fieldName);
            jsonObject.put(((String) fieldName[0]).intern(), bankApiKey);
            observable = getSmileToOnboardService()
                    .addDocumentId(documentId, encryptPayload(jsonObject))
                    .map(ResponseSuccess::parse);
        } catch (JSONException e) {
            double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] message = new Object[1];
            decodeString((char) View.MeasureSpec.getMode(0),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 35,
                    1221 - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1), message);
            Timber.e(e, ((String) message[0]).intern());
            return null;
        }
        int i = flowIndex + 9;
        flowOffset = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return observable;
    }

    // ─── QR code ─────────────────────────────────────────────────────────────

    public final Observable<ResponseSuccess> addQrCodeText(String interviewId, String qrValue) {
        Observable<ResponseSuccess> observable;
        try {
            JSONObject jsonObject = new JSONObject();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] fieldName = new Object[1];
            decodeString((char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                    10 - View.resolveSize(0, 0),
                    1256 - View.getDefaultSize(0, 0), fieldName);
            jsonObject.put(((String) fieldName[0]).intern(), qrValue);
            observable = getSmileToOnboardService()
                    .addQrCodeText(interviewId, encryptPayload(jsonObject))
                    .map(ResponseSuccess::parse);
        } catch (JSONException e) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] message = new Object[1];
            decodeString((char) (2208 - TextUtils.indexOf("", "", 0)),
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 38,
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1266, message);
            Timber.e(e, ((String) message[0]).intern());
            return null;
        }
        int i = flowIndex + 43;
        flowOffset = i % 128;
        int parity = i % 2;
        return observable;
    }

    public final Observable<ResponseIdScan> sendBackIdScan(String interviewId, UploadIdScanRequest uploadIdScanRequest) {
        int i = flowOffset + 75;
        flowIndex = i % 128;
        int parity = i % 2;
        Observable<ResponseIdScan> observable = sendIdScan(false, interviewId, uploadIdScanRequest);
        int after = flowIndex + 55;
        flowOffset = after % 128;
        int afterParity = after % 2;
        return observable;
    }

    public final Observable<ResponseIdScan> uploadIdScan(String videoId, UploadIdScanRequest request) {
        Object[] arrobject = new Object[3];
        arrobject[0] = this;
        arrobject[1] = videoId;
        arrobject[2] = request;
        return (Observable) dispatch(arrobject, 1514278142, -1514278135, System.identityHashCode(this));
    }

    /**
     * Picks one of four upload calls from two flags: submit-only mode selects the encrypted
     * variants, and isFrontIdRequest selects front or back. sendBackIdScan calls it with false
     * (back side), dispatch route 7 with true (front side).
     */
    private Observable<ResponseIdScan> sendIdScan(
            boolean isFrontIdRequest,
            String interviewId,
            UploadIdScanRequest uploadIdScanRequest) {

        // In submit-only mode the image is not sent as a raw file. It is read, base64 encoded,
        // encrypted, placed in a JSON object, and that object is encrypted again by
        // encryptPayload.
        boolean encryptedSetting = IncodeWelcome.getInstance().isSubmitOnlyMode();
        Function6<String, String, Integer, CaptureType, Integer, RequestBody, Observable> captureMethod;

        SmileToOnboardService onboardService = getSmileToOnboardService();
        if (encryptedSetting) {
            if (isFrontIdRequest) {
                int i = flowIndex + 117;
                flowOffset = i % 128;
                int parity = i % 2;
                captureMethod = onboardService::sendEncryptedFrontIdScan;
            } else {
                captureMethod = onboardService::sendEncryptedBackIdScan;
            }
        } else if (isFrontIdRequest) {
            int i = flowOffset + 31;
            flowIndex = i % 128;
            int parity = i % 2;
            captureMethod = onboardService::sendFrontIdScan;
        } else {
            captureMethod = onboardService::sendBackIdScan;
            int i = flowOffset + 43;
            flowIndex = i % 128;
            int parity = i % 2;
        }

        // Capture options are built from the raw image file before the body is prepared, so they
        // do not depend on which body path is taken below.
        String captureOptions = buildCaptureOptions(encryptedSetting, isFrontIdRequest, uploadIdScanRequest.imageFile);
        final RequestBody image;
        RequestBody requestBody;

        if (encryptedSetting) {
            try {
                JSONObject payload = new JSONObject();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Object[] imageField = new Object[1];
                decodeString((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 32237),
                        11 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        1050 - Color.blue(0), imageField);
                payload.put(((String) imageField[0]).intern(),
                        encodeImageToBase64(uploadIdScanRequest.getImageFile()));
                image = encryptPayload(payload);
                // The progress listener wraps the final encrypted body, so reported progress
                // follows the size of that payload, not the size of the image file.
                requestBody = wrapWithProgress(image, uploadIdScanRequest.getProgressListener());
            } catch (JSONException jsonException) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Object[] message = new Object[1];
                decodeString((char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                        39 - View.resolveSizeAndState(0, 0, 0),
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1078, message);
                Timber.e(jsonException, ((String) message[0]).intern());
                // Unlike the other request builders, which return null on a JSON failure, this
                // method returns a failed Observable. Subscribers see the error through the stream
                // and callers never get null from here.
                return Observable.error(jsonException);
            } catch (Exception exception) {
                Object[] message = new Object[1];
                decodeString((char) (TextUtils.indexOf("", '0', 0, 0) + 12292),
                        21 - TextUtils.lastIndexOf("", '0', 0),
                        TextUtils.indexOf("", '0') + 1306, message);
                Timber.e(exception, ((String) message[0]).intern());
                // Any other failure while building the encrypted body is also delivered as
                // Observable.error, after being logged.
                return Observable.error(exception);
            }
        } else {
            // Outside submit-only mode the file goes out unchanged as the request body, with a
            // media type produced by decodeString.
            File imageFile = uploadIdScanRequest.getImageFile();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            long secondPackedPosition = ExpandableListView.getPackedPositionForGroup(0);
            Object[] mediaType = new Object[1];
            decodeString((char) View.resolveSize(0, 0),
                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 10,
                    (secondPackedPosition < 0L ? -1 : secondPackedPosition == 0L ? 0 : 1) + 970, mediaType);
            image = RequestBody.create(imageFile, MediaType.parse(((String) mediaType[0]).intern()));
            requestBody = wrapWithProgress(image, uploadIdScanRequest.getProgressListener());
        }

        // Arguments must follow the Function6 type order (String, String, Integer, CaptureType,
        // Integer, RequestBody). The four service methods share this signature, which is why they
        // can be swapped through one reference.
        return ((Observable) captureMethod.invoke(
                captureOptions,
                interviewId,
                uploadIdScanRequest.getSharpness(),
                uploadIdScanRequest.getCaptureType(),
                uploadIdScanRequest.getGlare(),
                requestBody
        )).map((Function<ResponseBody, ResponseIdScan>) ResponseIdScan::parse);
    }

    /**
     * The address an ID side is uploaded to, put together by buildDecodedString from its hidden
     * parts: the front or the back path, with the ending of the encrypted variant in submit-only
     * mode. The image file is not part of the address; the optional part is left out.
     */
    private static String buildCaptureOptions(boolean encrypted, boolean isFront, File imageFile) {
        return buildDecodedString(encrypted, isFront, false);
    }

    /**
     * Returns null for a null file and for any encryption failure. When that null is passed to
     * JSONObject.put, org.json removes the key instead of storing it, so the request then goes out
     * without the image field.
     */
    private static String encodeImageToBase64(File file) {

        if (file == null) {
            int offset = flowOffset;
            int i = offset + 63;
            flowIndex = i % 128;
            int parity = i % 2;
            int next = offset + 81;
            flowIndex = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }

        // Reading and encoding the bitmap happen outside the try. Exceptions thrown here are not
        // caught in this method and reach the catch blocks in sendIdScan instead.
        String base64Image = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(file));

        try {
            // The result joins the plain base64 text with its encrypted form under the key from
            // SecurityUtils.getKey().
            return SecurityUtils.combine(base64Image,
                    SecurityUtils.encrypt(base64Image, SecurityUtils.getKey()));
        } catch (Exception exception) {
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] message = new Object[1];
            decodeString((char) (TextUtils.indexOf("", '0', 0, 0) + 12292),
                    23 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    1305 - (ViewConfiguration.getTouchSlop() >> 8), message);
            Timber.e(exception, ((String) message[0]).intern());
            return null;
        }
    }

    /**
     * isSecondStepListener chooses which of two decoded endpoint paths receives the same encrypted
     * document id body. Both paths share the same service call and the same response parsing.
     */
    public final Observable<ResponseSuccess> processId(String interviewId, String documentId, boolean isSecondStepListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] fieldName = new Object[1];
            decodeString((char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 51102),
                    (ViewConfiguration.getTouchSlop() >> 8) + 9,
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1327, fieldName);
            jsonObject.put(((String) fieldName[0]).intern(), documentId);
            SmileToOnboardService onboardService = getSmileToOnboardService();
            String scanPath;
            if (isSecondStepListener) {
                int i = flowOffset + 13;
                flowIndex = i % 128;
                int parity = i % 2;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Object[] path = new Object[1];
                decodeString((char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                        22 - View.getDefaultSize(0, 0),
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1335, path);
                scanPath = ((String) path[0]).intern();
            } else {
                double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Object[] path = new Object[1];
                decodeString((char) (23137 - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1)),
                        15 - (android.os.Process.myTid() >> 22),
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1357, path);
                scanPath = ((String) path[0]).intern();
                int i = flowOffset + 51;
                flowIndex = i % 128;
                int parity = i % 2;
            }
            return onboardService.processId(scanPath, interviewId, encryptPayload(jsonObject))
                    .map(ResponseSuccess::parse);
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    TextUtils.getCapsMode("", 0, 0) + 35,
                    View.MeasureSpec.getMode(0) + 1221, message);
            Timber.e(e, ((String) message[0]).intern());
            // Returns null on a JSON error, so callers must handle a missing Observable.
            return null;
        }
    }

    // ─── Labor history, payment proof and archives ───────────────────────────

    public final Observable<ResponseSuccess> processLaborHistory(String interviewId, String company) {
        final Observable<ResponseSuccess> responseSuccessObservable;
        try {
            JSONObject jsonObject = new JSONObject();
            Object[] fieldName = new Object[1];
            decodeString((char) (TextUtils.getCapsMode("", 0, 0) + 48908),
                    4 - Color.blue(0),
                    1373 - (ViewConfiguration.getWindowTouchSlop() >> 8), fieldName);
            jsonObject.put(((String) fieldName[0]).intern(), company);
            responseSuccessObservable = getSmileToOnboardService().processLaborHistory(interviewId, encryptPayload(jsonObject))
                    .map(ResponseSuccess::parse);
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) (53527 - Color.red(0)),
                    37 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                    (ViewConfiguration.getTapTimeout() >> 16) + 1377, message);
            Timber.e(e, ((String) message[0]).intern());
            return null;
        }
        int i = flowOffset + 109;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return responseSuccessObservable;
    }

    /**
     * This request has no body, so there is no JSON step that can fail. The interview id is the
     * only input.
     */
    public final Observable<ResponseSuccess> processPaymentProof(String interviewId) {
        int i = flowIndex + 27;
        flowOffset = i % 128;
        final Observable<ResponseSuccess> map;
        if (i % 2 == 0) {
            map = getSmileToOnboardService().processPaymentProof(interviewId).map(ResponseSuccess::parse);
            int trap = 82 / 0;
        } else {
            map = getSmileToOnboardService().processPaymentProof(interviewId).map(ResponseSuccess::parse);
        }
        int after = flowIndex + 111;
        flowOffset = after % 128;
        int afterParity = after % 2;
        return map;
    }

    /**
     * Arguments come packed in an array: [0] the RemoteDataSource instance, [1] interview id. The
     * response body is parsed into ResponsePaymentProofInfo.
     */
    private static Object getPaymentProofInfo(Object[] os) {
        RemoteDataSource source = (RemoteDataSource) os[0];
        String interviewId = (String) os[1];
        int i = flowOffset + 49;
        flowIndex = i % 128;
        int parity = i % 2;
        Observable paymentProofInfo = source.getSmileToOnboardService().getPaymentProofInfo(interviewId);
        if (parity != 0) {
            paymentProofInfo.map((Function<ResponseBody, ResponsePaymentProofInfo>) ResponsePaymentProofInfo::parse);
            throw null;
        }
        Observable observable = paymentProofInfo.map(
                (Function<ResponseBody, ResponsePaymentProofInfo>) ResponsePaymentProofInfo::parse);
        int after = flowIndex + 11;
        flowOffset = after % 128;
        int afterParity = after % 2;
        return observable;
    }

    /**
     * Request without a body. The response is parsed into ResponseAddNOM151Archive.
     */
    public final Observable<ResponseAddNOM151Archive> addNOM151Archive(String interviewId) {
        int i = flowOffset + 87;
        flowIndex = i % 128;
        final Observable<ResponseAddNOM151Archive> map;
        if (i % 2 != 0) {
            map = getSmileToOnboardService().addNOM151Archive(interviewId).map(ResponseAddNOM151Archive::parse);
            int trap = 34 / 0;
        } else {
            map = getSmileToOnboardService().addNOM151Archive(interviewId).map(ResponseAddNOM151Archive::parse);
        }
        int after = flowIndex + 25;
        flowOffset = after % 128;
        int afterParity = after % 2;
        return map;
    }

    // Bookkeeping counters; their values only feed parity checks.
    private static int recognitionThreshold;
    private static int maskThreshold;

    /**
     * Sends the CURP value under a single key. Returns null if the JSON body cannot be built, so
     * callers must check for null before subscribing.
     */
    public final Observable<ResponseAddCurp> addCurp(String token, String curp) {
        JSONObject object = new JSONObject();
        Observable<ResponseAddCurp> observable;
        try {
            // JSON keys are stored encoded and decoded at runtime.
            char seed = (char) (48908 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 4;
            int offset = 1373 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            // The key is resolved through decodeString before each put. The body therefore only
            // depends on what decodeString writes into out[0].
            object.put(((String) out[0]).intern(), curp);
            observable = getSmileToOnboardService().addCurp(token, toRequestBody(object)).map(ResponseAddCurp::parse);
        } catch (JSONException e) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char seed = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
            int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 35;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1222;
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
        // The counters are kept within 0..127 by the modulo. For example, if recognitionThreshold
        // is 0, next is 91 and maskThreshold becomes 91.
        int next = recognitionThreshold + 91;
        maskThreshold = next % 128;
        if (next % 2 == 0) {
            int trap = 97 / 0;
        }
        return observable;
    }

    /**
     * Puts six personal fields into one JSON object, each under its own decoded key. A null
     * argument is passed to JSONObject.put as is, and org.json removes the key for a null value
     * rather than storing it.
     */
    public final Observable<ResponseAddCurpV2> addCurpV2(String token, String name, String paternalSurname,
            String maternalSurname, String gender, String birthDate, String birthState) {
        JSONObject object = new JSONObject();
        Observable<ResponseAddCurpV2> observable;
        try {
            char seed = (char) (-1 - TextUtils.lastIndexOf("", '0'));
            int length = (KeyEvent.getMaxKeyCode() >> 16) + 4;
            float complexToFloat = TypedValue.complexToFloat(0);
            int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 525;
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            object.put(((String) out[0]).intern(), name);
            char seed1 = (char) (View.resolveSizeAndState(0, 0, 0) + 21601);
            int length1 = 13 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int offset1 = 1414 - Color.green(0);
            Object[] out1 = new Object[1];
            decodeString(seed1, length1, offset1, out1);
            object.put(((String) out1[0]).intern(), paternalSurname);
            char seed2 = (char) (60794 - (ViewConfiguration.getTapTimeout() >> 16));
            int length2 = Drawable.resolveOpacity(0, 0) + 14;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int offset2 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1426;
            Object[] out2 = new Object[1];
            decodeString(seed2, length2, offset2, out2);
            object.put(((String) out2[0]).intern(), maternalSurname);
            char seed3 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            int length3 = 6 - (ViewConfiguration.getEdgeSlop() >> 16);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int offset3 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1441;
            Object[] out3 = new Object[1];
            decodeString(seed3, length3, offset3, out3);
            object.put(((String) out3[0]).intern(), gender);
            char seed4 = (char) TextUtils.indexOf("", "", 0, 0);
            int length4 = (android.os.Process.myPid() >> 22) + 9;
            float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int offset4 = 1447 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1);
            Object[] out4 = new Object[1];
            decodeString(seed4, length4, offset4, out4);
            object.put(((String) out4[0]).intern(), birthDate);
            long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
            char seed5 = (char) (8437 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1));
            int length5 = TextUtils.lastIndexOf("", '0') + 6;
            float complexToFloat1 = TypedValue.complexToFloat(0);
            int offset5 = (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 1456;
            Object[] out5 = new Object[1];
            decodeString(seed5, length5, offset5, out5);
            object.put(((String) out5[0]).intern(), birthState);
            // The request is built only after every put has succeeded. A failure partway through
            // never sends a partial body, because it jumps to the catch instead.
            observable = getSmileToOnboardService().addCurpV2(token, toRequestBody(object)).map(ResponseAddCurpV2::parse);
        } catch (JSONException e) {
            char seed = (char) (KeyEvent.getMaxKeyCode() >> 16);
            int length = View.getDefaultSize(0, 0) + 35;
            int offset = 1221 - View.resolveSize(0, 0);
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
        // With recognitionThreshold at 0, next is 55 and maskThreshold becomes 55. The parity
        // value is computed but not read.
        int next = recognitionThreshold + 55;
        maskThreshold = next % 128;
        int parity = next % 2;
        return observable;
    }

    /**
     * Same contract as addCurp, except it returns a Single. On a JSON error it returns null rather
     * than Single.error.
     */
    public final Single<ResponseValidateRfc> validateRfc(String token, String rfc) {
        Single<ResponseValidateRfc> single;
        try {
            JSONObject object = new JSONObject();
            char seed = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6478);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int length = 4 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            // Color.rgb(0, 0, 0) returns 0xFF000000, which is -16777216 as an int. The offset
            // therefore works out to 1461.
            int offset = -16775755 - Color.rgb(0, 0, 0);
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            object.put(((String) out[0]).intern(), rfc);
            single = getSmileToOnboardService().validateRfc(token, toRequestBody(object)).map(ResponseValidateRfc::fromResponse);
        } catch (JSONException e) {
            char seed = (char) (14289 - Color.green(0));
            int length = 40 - (ViewConfiguration.getLongPressTimeout() >> 16);
            int offset = 1463 - MotionEvent.axisFromString("");
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
        int next = recognitionThreshold + 111;
        maskThreshold = next % 128;
        int parity = next % 2;
        return single;
    }

    /**
     * nfcScanResult must be non-null, because its getters are called with no check. The boolean
     * flag is sent as a JSON boolean under its own key.
     */
    public final Observable<ResponseSuccess> addNfcData(String token, boolean flag, NfcScanResult nfcScanResult) {
        Observable<ResponseSuccess> observable;
        try {
            JSONObject object = new JSONObject();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char seed = (char) (51302 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14;
            int offset = KeyEvent.normalizeMetaState(0) + 1504;
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            object.put(((String) out[0]).intern(), flag);
            char seed1 = (char) TextUtils.getCapsMode("", 0, 0);
            int length1 = View.combineMeasuredStates(0, 0) + 3;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int offset1 = 1519 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] out1 = new Object[1];
            decodeString(seed1, length1, offset1, out1);
            // The DG1, DG2 and SOD values are put in a fixed order: DG1 JSON, DG1 encoded, DG2
            // JSON, DG2 encoded, then SOD encoded. Each one goes under a separately decoded key.
            object.put(((String) out1[0]).intern(), nfcScanResult.getDg1Json());
            char seed2 = (char) (Drawable.resolveOpacity(0, 0) + 44067);
            int length2 = (byte) KeyEvent.getModifierMetaStateMask() + 7;
            int offset2 = (ViewConfiguration.getEdgeSlop() >> 16) + 1521;
            Object[] out2 = new Object[1];
            decodeString(seed2, length2, offset2, out2);
            object.put(((String) out2[0]).intern(), nfcScanResult.getDg1EncodedData());
            char seed3 = (char) (49901 - TextUtils.indexOf("", "", 0, 0));
            int length3 = Color.green(0) + 3;
            int offset3 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1527;
            Object[] out3 = new Object[1];
            decodeString(seed3, length3, offset3, out3);
            object.put(((String) out3[0]).intern(), nfcScanResult.getDg2Json());
            char seed4 = (char) (54636 - TextUtils.getTrimmedLength(""));
            int length4 = 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int offset4 = 1530 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] out4 = new Object[1];
            decodeString(seed4, length4, offset4, out4);
            object.put(((String) out4[0]).intern(), nfcScanResult.getDg2EncodedData());
            char seed5 = (char) TextUtils.getCapsMode("", 0, 0);
            int length5 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 3;
            float complexToFloat = TypedValue.complexToFloat(0);
            int offset5 = 1536 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] out5 = new Object[1];
            decodeString(seed5, length5, offset5, out5);
            object.put(((String) out5[0]).intern(), nfcScanResult.getSodEncodedData());
            observable = getSmileToOnboardService().addNfcData(token, toRequestBody(object)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char seed = (char) TextUtils.getOffsetAfter("", 0);
            float maxVolume = AudioTrack.getMaxVolume();
            int length = 37 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1538;
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
        // This method updates the counters in the reverse direction, adding to maskThreshold and
        // storing the result in recognitionThreshold. Starting from 0, the result is 117.
        int next = maskThreshold + 117;
        recognitionThreshold = next % 128;
        int parity = next % 2;
        return observable;
    }

    /**
     * Sends the OCR fields from idInfoModel. The flag does not go into the body. It only decides
     * the first argument passed to addOcrData.
     */
    public final Observable<ResponseSuccess> addOcrData(String token, IdInfoModel idInfoModel, boolean flag) {
        try {
            JSONObject object = new JSONObject();
            float complexToFloat = TypedValue.complexToFloat(0);
            char seed = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int length = 7 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int offset = TextUtils.indexOf("", "") + 1575;
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            object.put(((String) out[0]).intern(), idInfoModel.getAddress());
            char seed1 = (char) View.combineMeasuredStates(0, 0);
            int length1 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 14;
            int offset1 = 1581 - TextUtils.indexOf("", '0', 0);
            Object[] out1 = new Object[1];
            decodeString(seed1, length1, offset1, out1);
            object.put(((String) out1[0]).intern(), idInfoModel.getDocumentNumber());
            char seed2 = (char) KeyEvent.keyCodeFromString("");
            int length2 = 7 - TextUtils.lastIndexOf("", '0', 0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int offset2 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1595;
            Object[] out2 = new Object[1];
            decodeString(seed2, length2, offset2, out2);
            object.put(((String) out2[0]).intern(), idInfoModel.getExpiryDate());
            char seed3 = (char) (android.os.Process.myTid() >> 22);
            int length3 = 4 - TextUtils.getCapsMode("", 0, 0);
            int offset3 = 525 - View.MeasureSpec.getMode(0);
            Object[] out3 = new Object[1];
            decodeString(seed3, length3, offset3, out3);
            object.put(((String) out3[0]).intern(), idInfoModel.getFullName());
            char seed4 = (char) (android.os.Process.myPid() >> 22);
            int length4 = TextUtils.lastIndexOf("", '0', 0) + 10;
            int offset4 = View.combineMeasuredStates(0, 0) + 1447;
            Object[] out4 = new Object[1];
            decodeString(seed4, length4, offset4, out4);
            object.put(((String) out4[0]).intern(), idInfoModel.getDateOfBirth());
            char seed5 = (char) View.resolveSize(0, 0);
            int length5 = (ViewConfiguration.getTapTimeout() >> 16) + 6;
            int offset5 = MotionEvent.axisFromString("") + 1442;
            Object[] out5 = new Object[1];
            decodeString(seed5, length5, offset5, out5);
            object.put(((String) out5[0]).intern(), idInfoModel.getSex());
            SmileToOnboardService service = getSmileToOnboardService();
            // The flag selects which encoded value is sent as the first request argument.
            String ocrType;
            // When flag is false, one fixed decoded value is used. When flag is true, the value
            // depends on the parity of the counter.
            if (!flag) {
                char seed6 = (char) (-1 - TextUtils.indexOf("", '0', 0));
                int length6 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 29;
                int offset6 = 1643 - View.MeasureSpec.getMode(0);
                Object[] out6 = new Object[1];
                decodeString(seed6, length6, offset6, out6);
                ocrType = ((String) out6[0]).intern();
            } else {
                int next = maskThreshold + 33;
                recognitionThreshold = next % 128;
                int parity = next % 2;
                if (parity != 0) {
                    // In this branch, both the length and the offset are derived from platform
                    // calls. KeyEvent.getDeadChar(0, 0) feeds a modulo as the divisor.
                    char seed6 = (char) (-1 >> (byte) KeyEvent.getModifierMetaStateMask());
                    int length6 = 116 % KeyEvent.getDeadChar(0, 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int offset6 = 25277 << (scrollFriction > 2.0F ? 1 : scrollFriction == 2.0F ? 0 : -1);
                    Object[] out6 = new Object[1];
                    decodeString(seed6, length6, offset6, out6);
                    ocrType = ((String) out6[0]).intern();
                } else {
                    char seed6 = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                    int length6 = 39 - KeyEvent.getDeadChar(0, 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int offset6 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1603;
                    Object[] out6 = new Object[1];
                    decodeString(seed6, length6, offset6, out6);
                    ocrType = ((String) out6[0]).intern();
                }
            }
            // The counter update happens only on the success path. The catch block leaves both
            // counters unchanged.
            Observable<ResponseSuccess> observable = service.addOcrData(ocrType, token, toRequestBody(object)).map(ResponseSuccess::parse);
            int next = maskThreshold + 15;
            recognitionThreshold = next % 128;
            int parity = next % 2;
            return observable;
        } catch (JSONException e) {
            // Color.alpha(0) is 0, so the seed is 0. SystemClock.elapsedRealtime() is positive on
            // a running device, which makes the offset 1672.
            char seed = (char) Color.alpha(0);
            int length = 36 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int offset = 1673 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
    }

    /**
     * Returns the raw ResponseBody with no mapping into a bean. A JSON error still gives null, as
     * in the other methods.
     */
    public final Single<ResponseBody> addGlobalWatchlistData(String token, GlobalWatchlistModel globalWatchlistModel) {
        try {
            JSONObject object = new JSONObject();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char seed = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            int length = (ViewConfiguration.getTouchSlop() >> 8) + 9;
            // Color.rgb(0, 0, 0) is -16777216, so the offset is 1708.
            int offset = -16775508 - Color.rgb(0, 0, 0);
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            object.put(((String) out[0]).intern(), globalWatchlistModel.getFirstName());
            char seed1 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            int length1 = 7 - TextUtils.getCapsMode("", 0, 0);
            float minVolume = AudioTrack.getMinVolume();
            int offset1 = 1717 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] out1 = new Object[1];
            decodeString(seed1, length1, offset1, out1);
            object.put(((String) out1[0]).intern(), globalWatchlistModel.getSurName());
            char seed2 = (char) (MotionEvent.axisFromString("") + 52882);
            int length2 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9;
            int offset2 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1724;
            Object[] out2 = new Object[1];
            decodeString(seed2, length2, offset2, out2);
            // putOpt skips a null birth year, so the key is left out entirely instead of being
            // sent with a null value.
            object.putOpt(((String) out2[0]).intern(), globalWatchlistModel.getBirthYear());
            // The country code is sent only when it is present. It is wrapped in a one-element
            // JSON array, so the server always receives a list even though the model holds a
            // single value.
            if (globalWatchlistModel.getCountryCode() != null) {
                List<Object> countryCodes = new ArrayList<>();
                countryCodes.add(globalWatchlistModel.getCountryCode());
                JSONArray array = new JSONArray(countryCodes);
                char seed3 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                int length3 = TextUtils.indexOf("", '0', 0, 0) + 13;
                int offset3 = 1733 - (android.os.Process.myPid() >> 22);
                Object[] out3 = new Object[1];
                decodeString(seed3, length3, offset3, out3);
                object.put(((String) out3[0]).intern(), array);
                int next = recognitionThreshold + 17;
                maskThreshold = next % 128;
                int parity = next % 2;
            }
            // The body is built only after the optional country array has been added. Adding a
            // field after this point would require rebuilding the request body.
            return getSmileToOnboardService().addGlobalWatchlistData(token, toRequestBody(object));
        } catch (JSONException e) {
            char seed = (char) (43774 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            int length = TextUtils.indexOf("", "", 0, 0) + 48;
            int offset = 1745 - KeyEvent.keyCodeFromString("");
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
    }

    // Counters stepped around each request; they only steer the branches below.
    private static int recognitionCounter;
    private static int maskCounter;

    public final Observable<ResponseSuccess> processCustomWatchlist(String token) {
        // Both counters are always reduced modulo 128, so they stay in 0..127 as long as they
        // start non-negative.
        maskCounter = (recognitionCounter + 67) % 128;
        Observable observable = getSmileToOnboardService().processCustomWatchlist(token).map(ResponseSuccess::parse);
        int state = recognitionCounter + 13;
        maskCounter = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * The payload is one flat JSON object: a single-element array under the first key, then one
     * entry per form field.
     */
    public final Observable<ResponseEKYB> processEKYBChecks(String token, EKYBForm eKYBForm) {
        Observable observable;
        try {
            // The JSON keys are decoded at runtime.
            JSONObject jSONObject = new JSONObject();
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] arrayKey = new Object[1];
            decodeString((char) View.resolveSize(0, 0), 7 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), 1793 - (ViewConfiguration.getJumpTapTimeout() >> 16), arrayKey);
            String intern = ((String) arrayKey[0]).intern();
            long threadTime = SystemClock.currentThreadTimeMillis();
            Object[] arrayItem = new Object[1];
            decodeString((char) (33154 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)), 4 - (android.os.Process.myPid() >> 22), KeyEvent.keyCodeFromString("") + 1800, arrayItem);
            // The array always holds exactly one element, built with Collections.singletonList.
            jSONObject.putOpt(intern, new JSONArray(Collections.singletonList(((String) arrayItem[0]).intern())));
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] businessNameKey = new Object[1];
            decodeString((char) (20081 - (ViewConfiguration.getLongPressTimeout() >> 16)), Color.blue(0) + 12, 1805 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1), businessNameKey);
            // putOpt leaves out a key whose value is null, so form fields left unset are absent
            // from the request rather than sent as JSON null.
            jSONObject.putOpt(((String) businessNameKey[0]).intern(), eKYBForm.getBusinessName());
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] houseNumberKey = new Object[1];
            decodeString((char) (Drawable.resolveOpacity(0, 0) + 21333), 55 - AndroidCharacter.getMirror('0'), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1815, houseNumberKey);
            jSONObject.putOpt(((String) houseNumberKey[0]).intern(), eKYBForm.getHouseNumber());
            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
            Object[] streetKey = new Object[1];
            decodeString((char) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1), 6 - TextUtils.getCapsMode("", 0, 0), 1823 - (ViewConfiguration.getTapTimeout() >> 16), streetKey);
            jSONObject.putOpt(((String) streetKey[0]).intern(), eKYBForm.getStreet());
            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] addressLine2Key = new Object[1];
            decodeString((char) ((realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) - 1), 12 - Gravity.getAbsoluteGravity(0, 0), 1829 - Color.red(0), addressLine2Key);
            jSONObject.putOpt(((String) addressLine2Key[0]).intern(), eKYBForm.getAddressLine2());
            Object[] countryKey = new Object[1];
            decodeString((char) Color.red(0), KeyEvent.getDeadChar(0, 0) + 7, 1841 - View.MeasureSpec.getSize(0), countryKey);
            jSONObject.putOpt(((String) countryKey[0]).intern(), eKYBForm.getCountry());
            actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] cityKey = new Object[1];
            decodeString((char) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 1), 4 - View.MeasureSpec.makeMeasureSpec(0, 0), (byte) KeyEvent.getModifierMetaStateMask() + 1849, cityKey);
            jSONObject.putOpt(((String) cityKey[0]).intern(), eKYBForm.getCity());
            realtimeNanos = SystemClock.elapsedRealtimeNanos();
            float minVolume = AudioTrack.getMinVolume();
            Object[] stateKey = new Object[1];
            decodeString((char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8436), (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 4, 1456 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), stateKey);
            jSONObject.putOpt(((String) stateKey[0]).intern(), eKYBForm.getState());
            Object[] zipCodeKey = new Object[1];
            decodeString((char) (Color.blue(0) + 42601), (KeyEvent.getMaxKeyCode() >> 16) + 10, 1852 - (ViewConfiguration.getDoubleTapTimeout() >> 16), zipCodeKey);
            jSONObject.putOpt(((String) zipCodeKey[0]).intern(), eKYBForm.getZipCode());
            Object[] taxIdKey = new Object[1];
            decodeString((char) (-16777216 - Color.rgb(0, 0, 0)), 4 - MotionEvent.axisFromString(""), (ViewConfiguration.getLongPressTimeout() >> 16) + 1862, taxIdKey);
            jSONObject.putOpt(((String) taxIdKey[0]).intern(), eKYBForm.getTaxId());
            observable = getSmileToOnboardService().processEKYBChecks(token, toRequestBody(jSONObject)).map(ResponseEKYB::parse);
        } catch (JSONException e) {
            Object[] errorMessage = new Object[1];
            decodeString((char) (20344 - KeyEvent.getDeadChar(0, 0)), 42 - TextUtils.lastIndexOf("", '0'), Color.red(0) + 1867, errorMessage);
            Timber.e(((String) errorMessage[0]).intern());
            return null;
        }
        recognitionCounter = (maskCounter + 65) % 128;
        return observable;
    }

    /**
     * This builds the same kind of flat body as submitEkyb, with personal fields instead of
     * business ones. Absent (null) fields are dropped by putOpt.
     */
    public final Observable<ResponseEKYC> processEKYCChecks(String token, EKYCForm eKYCForm) {
        Observable observable;
        try {
            // The JSON keys are decoded at runtime.
            JSONObject jSONObject = new JSONObject();
            long threadTime = SystemClock.currentThreadTimeMillis();
            Object[] arrayKey = new Object[1];
            decodeString((char) (android.os.Process.myTid() >> 22), 7 - ExpandableListView.getPackedPositionGroup(0L), 1794 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), arrayKey);
            String intern = ((String) arrayKey[0]).intern();
            Object[] arrayItem = new Object[1];
            decodeString((char) (android.os.Process.myPid() >> 22), 3 - TextUtils.getOffsetBefore("", 0), 1910 - Color.green(0), arrayItem);
            // The single-element array is encoded the same way as in submitEkyb.
            jSONObject.putOpt(intern, new JSONArray(Collections.singletonList(((String) arrayItem[0]).intern())));
            Object[] firstNameKey = new Object[1];
            decodeString((char) TextUtils.getOffsetAfter("", 0), 9 - TextUtils.indexOf("", "", 0), TextUtils.indexOf("", '0') + 1709, firstNameKey);
            jSONObject.putOpt(((String) firstNameKey[0]).intern(), eKYCForm.getFirstName());
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] surNameKey = new Object[1];
            decodeString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), (ViewConfiguration.getPressedStateDuration() >> 16) + 7, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1717, surNameKey);
            jSONObject.putOpt(((String) surNameKey[0]).intern(), eKYCForm.getSurName());
            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
            long uptime = SystemClock.uptimeMillis();
            Object[] streetKey = new Object[1];
            decodeString((char) (1 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1)), 7 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), 1823 - TextUtils.indexOf("", "", 0, 0), streetKey);
            jSONObject.putOpt(((String) streetKey[0]).intern(), eKYCForm.getStreet());
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] houseNumberKey = new Object[1];
            decodeString((char) (21333 - TextUtils.indexOf("", "")), TextUtils.getCapsMode("", 0, 0) + 7, (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 1817, houseNumberKey);
            jSONObject.putOpt(((String) houseNumberKey[0]).intern(), eKYCForm.getHouseNumber());
            Object[] cityKey = new Object[1];
            decodeString((char) TextUtils.getTrimmedLength(""), TextUtils.indexOf("", '0', 0, 0) + 5, 1848 - (ViewConfiguration.getJumpTapTimeout() >> 16), cityKey);
            jSONObject.putOpt(((String) cityKey[0]).intern(), eKYCForm.getCity());
            Object[] stateKey = new Object[1];
            decodeString((char) (KeyEvent.normalizeMetaState(0) + 8436), 5 - Color.blue(0), 1455 - TextUtils.lastIndexOf("", '0'), stateKey);
            jSONObject.putOpt(((String) stateKey[0]).intern(), eKYCForm.getState());
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] postalCodeKey = new Object[1];
            decodeString((char) (View.getDefaultSize(0, 0) + 42601), 11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1852, postalCodeKey);
            jSONObject.putOpt(((String) postalCodeKey[0]).intern(), eKYCForm.getPostalCode());
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] taxIdKey = new Object[1];
            decodeString((char) TextUtils.indexOf("", "", 0, 0), (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 5, View.resolveSize(0, 0) + 1862, taxIdKey);
            jSONObject.putOpt(((String) taxIdKey[0]).intern(), eKYCForm.getTaxId());
            Object[] countryKey = new Object[1];
            decodeString((char) TextUtils.getOffsetBefore("", 0), View.MeasureSpec.getMode(0) + 7, 1841 - (android.os.Process.myPid() >> 22), countryKey);
            jSONObject.putOpt(((String) countryKey[0]).intern(), eKYCForm.getCountry());
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] emailKey = new Object[1];
            decodeString((char) (1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)), (ViewConfiguration.getFadingEdgeLength() >> 16) + 5, TextUtils.getTrimmedLength("") + 485, emailKey);
            jSONObject.putOpt(((String) emailKey[0]).intern(), eKYCForm.getEmail());
            Object[] dateOfBirthKey = new Object[1];
            decodeString((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), 11 - View.resolveSize(0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 1913, dateOfBirthKey);
            jSONObject.putOpt(((String) dateOfBirthKey[0]).intern(), eKYCForm.getDateOfBirth());
            Object[] nationalityKey = new Object[1];
            decodeString((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 4726), 11 - Gravity.getAbsoluteGravity(0, 0), KeyEvent.normalizeMetaState(0) + 1924, nationalityKey);
            jSONObject.putOpt(((String) nationalityKey[0]).intern(), eKYCForm.getNationality());
            // Each response is mapped through ResponseEKYC.parse, so parse failures surface as
            // errors on the returned Observable.
            observable = getSmileToOnboardService().processEKYCChecks(token, toRequestBody(jSONObject)).map(ResponseEKYC::parse);
        } catch (JSONException e) {
            Object[] errorMessage = new Object[1];
            decodeString((char) (1413 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), 43 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 1935 - TextUtils.indexOf("", "", 0, 0), errorMessage);
            Timber.e(((String) errorMessage[0]).intern());
            return null;
        }
        maskCounter = (recognitionCounter + 63) % 128;
        return observable;
    }

    /**
     * The body holds one boolean under a single key. Unlike putOpt, put always writes the key, and
     * a primitive boolean is never null.
     */
    public final Observable<ResponseSuccess> setManualIdCheckNeeded(String token, boolean z) {
        JSONObject jSONObject = new JSONObject();
        Observable observable;
        try {
            Object[] flagKey = new Object[1];
            decodeString((char) (7616 - (ViewConfiguration.getTapTimeout() >> 16)), 19 - (ViewConfiguration.getTapTimeout() >> 16), 1978 - TextUtils.indexOf("", "", 0), flagKey);
            jSONObject.put(((String) flagKey[0]).intern(), z);
            observable = getSmileToOnboardService().setManualIdCheckNeeded(token, toRequestBody(jSONObject)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            Object[] errorMessage = new Object[1];
            decodeString((char) ((android.os.Process.myPid() >> 22) + 53528), View.MeasureSpec.makeMeasureSpec(0, 0) + 40, 1997 - Color.alpha(0), errorMessage);
            Timber.e(e, ((String) errorMessage[0]).intern());
            return null;
        }
        recognitionCounter = (maskCounter + 29) % 128;
        return observable;
    }

    /**
     * Arguments arrive packed in an Object array in a fixed order: this instance, token, document
     * type, file, MIME type, progress listener, then an int passed through to the upload call.
     * Changing the order breaks the casts below with a ClassCastException.
     */
    private static Object uploadDocument(Object[] objArr) {
        RemoteDataSource remoteDataSource = (RemoteDataSource) objArr[0];
        String token = (String) objArr[1];
        DocumentType documentType = (DocumentType) objArr[2];
        File file = (File) objArr[3];
        String mimeType = (String) objArr[4];
        UploadProgressRequestBody.UploadProgressListener uploadProgressListener = (UploadProgressRequestBody.UploadProgressListener) objArr[5];
        int intValue = ((Number) objArr[6]).intValue();
        int state = maskCounter + 37;
        recognitionCounter = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        // A missing document type sends no request and emits a single unsuccessful
        // ResponseSuccess, so callers see a failed result instead of an error.
        if (documentType == null) {
            return Observable.just(new ResponseSuccess(false));
        }
        // The file-backed body is built before the mode check, but only the regular upload path
        // sends it; in submit-only mode it goes unused.
        RequestBody create = RequestBody.create(file, MediaType.parse(mimeType));
        // The mode is read from the IncodeWelcome singleton on every call, so one instance can
        // send either body shape depending on the current setting.
        if (IncodeWelcome.getInstance().isSubmitOnlyMode()) {
            // In submit-only mode the file content is sent inside a JSON body.
            JSONObject jSONObject = new JSONObject();
            try {
                long uptime = SystemClock.uptimeMillis();
                long cpuTime = android.os.Process.getElapsedCpuTime();
                Object[] fileKey = new Object[1];
                decodeString((char) (32238 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)), 10 - ImageFormat.getBitsPerPixel(0), 1051 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), fileKey);
                jSONObject.put(((String) fileKey[0]).intern(), fileToString(file));
            } catch (JSONException e) {
                Object[] errorMessage = new Object[1];
                decodeString((char) (12291 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), 22 - ExpandableListView.getPackedPositionGroup(0L), 1305 - (ViewConfiguration.getKeyRepeatDelay() >> 16), errorMessage);
                Timber.e(e, ((String) errorMessage[0]).intern());
            }
            // The upload-progress wrapper goes around the encrypted JSON body here. Progress
            // therefore counts the bytes of that body, not the raw file size.
            RequestBody jsonBody = encryptPayload(jSONObject);
            // The MIME type still sets the document subtype even though the body sent is JSON.
            Observable map = remoteDataSource.getSmileToOnboardService().addEncryptedDocument(token, documentType.getDocumentTypeString(), documentType.getSubtypeString(mimeType), null, remoteDataSource.wrapWithProgress(jsonBody, uploadProgressListener), intValue).map(ResponseSuccess::parse);
            int nextState = recognitionCounter + 39;
            maskCounter = nextState % 128;
            if (nextState % 2 == 0) {
                int trap = 51 / 0;
            }
            return map;
        }
        // Both paths pass null in the same argument position and forward the same int unchanged.
        return remoteDataSource.getSmileToOnboardService().addDocument(token, documentType.getDocumentTypeString(), documentType.getSubtypeString(mimeType), null, remoteDataSource.wrapWithProgress(create, uploadProgressListener), intValue).map(ResponseSuccess::parse);
    }

    /**
     * Both branches make the same request, so the Observable returned does not depend on the
     * counter value.
     */
    public final Observable<ResponseSuccess> processAddressStatement(String token) {
        int state = recognitionCounter + 7;
        maskCounter = state % 128;
        Observable observable;
        if (state % 2 == 0) {
            observable = getSmileToOnboardService().processAddressStatement(token).map(ResponseSuccess::parse);
            int trap = 52 / 0;
        } else {
            observable = getSmileToOnboardService().processAddressStatement(token).map(ResponseSuccess::parse);
        }
        maskCounter = (recognitionCounter + 83) % 128;
        return observable;
    }

    /**
     * Arguments are packed in an Object array: index 0 is this instance and index 1 is the token.
     */
    private static Object fetchMedicalData(Object[] objArr) {
        RemoteDataSource remoteDataSource = (RemoteDataSource) objArr[0];
        String token = (String) objArr[1];
        maskCounter = (recognitionCounter + 47) % 128;
        // The service response is mapped through ResponseMedicalDoc.parse, so callers receive
        // parsed documents instead of the raw response.
        Observable map = remoteDataSource.getSmileToOnboardService().fetchMedicalData(token).map(ResponseMedicalDoc::parse);
        int state = recognitionCounter + 19;
        maskCounter = state % 128;
        if (state % 2 == 0) {
            int trap = 10 / 0;
        }
        return map;
    }

    // Branch counters mixed on each call
    private static int flowState;
    /**
     * flowCounter and flowState are static, so every instance shares them. Each public call reads
     * one counter and writes the other modulo 128, which keeps both in the range 0 to 127.
     */
    private static int flowCounter;

    /**
     * Sends the device's position and status readings as one JSON object. Every value except
     * latitude and longitude is passed through as a string, so formatting is the caller's job. A
     * JSONException while building the body is logged and makes this return null rather than an
     * Observable, so callers must check for null.
     */
    public final Observable<ResponseGeolocation> sendGeolocation(String sessionId, double latitude, double longitude, String accuracy, String altitude, String battery, String heading, String braking, String charging, String networkAccessClass, String connectionType, String speed) {
        JSONObject params = new JSONObject();
        Observable observable;
        try {
            // Each key is built from three values: a seed char, a length and an offset. The
            // platform calls that feed them return fixed values for these arguments. For example,
            // lastIndexOf on the empty string gives -1, so this length works out to 7 - (-1) = 8.
            char latitudeSeed = (char) (KeyEvent.keyCodeFromString("") + 44399);
            int latitudeLength = 7 - TextUtils.lastIndexOf("", '0', 0, 0);
            int latitudeOffset = 2037 - View.MeasureSpec.getSize(0);
            Object[] latitudeKey = new Object[1];
            decodeString(latitudeSeed, latitudeLength, latitudeOffset, latitudeKey);
            // intern() makes equal key strings share one instance. The pair is added to params in
            // the same order as the arguments.
            params.put(((String) latitudeKey[0]).intern(), latitude);
            char longitudeSeed = (char) (Gravity.getAbsoluteGravity(0, 0) + 54184);
            int longitudeLength = AndroidCharacter.getMirror('0') - 39;
            int longitudeOffset = TextUtils.lastIndexOf("", '0') + 2046;
            Object[] longitudeKey = new Object[1];
            decodeString(longitudeSeed, longitudeLength, longitudeOffset, longitudeKey);
            params.put(((String) longitudeKey[0]).intern(), longitude);
            char accuracySeed = (char) (KeyEvent.getDeadChar(0, 0) + 26068);
            // getTrimmedLength("") is 0 and Color.green(0) is 0, so this key uses length 13 and
            // offset 2054.
            int accuracyLength = TextUtils.getTrimmedLength("") + 13;
            int accuracyOffset = Color.green(0) + 2054;
            Object[] accuracyKey = new Object[1];
            decodeString(accuracySeed, accuracyLength, accuracyOffset, accuracyKey);
            params.put(((String) accuracyKey[0]).intern(), accuracy);
            char altitudeSeed = (char) (10151 - (ViewConfiguration.getEdgeSlop() >> 16));
            int altitudeLength = (ViewConfiguration.getScrollBarSize() >> 8) + 16;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // Only the sign of the timeout is used, as -1, 0 or 1, so the offset can vary by at
            // most one from 2068.
            int altitudeOffset = 2068 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] altitudeKey = new Object[1];
            decodeString(altitudeSeed, altitudeLength, altitudeOffset, altitudeKey);
            params.put(((String) altitudeKey[0]).intern(), altitude);
            long batteryNanos = SystemClock.elapsedRealtimeNanos();
            char batterySeed = (char) (1 - (batteryNanos < 0L ? -1 : batteryNanos == 0L ? 0 : 1));
            int batteryLength = 9 - Color.green(0);
            long batteryTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int batteryOffset = (batteryTimeout < 0L ? -1 : batteryTimeout == 0L ? 0 : 1) + 2082;
            Object[] batteryKey = new Object[1];
            decodeString(batterySeed, batteryLength, batteryOffset, batteryKey);
            params.put(((String) batteryKey[0]).intern(), battery);
            char headingSeed = (char) Color.argb(0, 0, 0, 0);
            long headingTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int headingLength = (headingTimeout < 0L ? -1 : headingTimeout == 0L ? 0 : 1) + 11;
            int headingOffset = Color.blue(0) + 2092;
            Object[] headingKey = new Object[1];
            decodeString(headingSeed, headingLength, headingOffset, headingKey);
            params.put(((String) headingKey[0]).intern(), heading);
            long brakingNanos = SystemClock.elapsedRealtimeNanos();
            char brakingSeed = (char) ((brakingNanos < 0L ? -1 : brakingNanos == 0L ? 0 : 1) + 57334);
            long brakingPosition = ExpandableListView.getPackedPositionForGroup(0);
            int brakingLength = (brakingPosition < 0L ? -1 : brakingPosition == 0L ? 0 : 1) + 10;
            float brakingFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int brakingOffset = (brakingFraction > 0.0F ? 1 : brakingFraction == 0.0F ? 0 : -1) + 2104;
            Object[] brakingKey = new Object[1];
            decodeString(brakingSeed, brakingLength, brakingOffset, brakingKey);
            params.put(((String) brakingKey[0]).intern(), braking);
            char chargingSeed = (char) (AndroidCharacter.getMirror('0') + 51764);
            int chargingLength = TextUtils.indexOf("", "", 0) + 13;
            int chargingOffset = View.MeasureSpec.getMode(0) + 2114;
            Object[] chargingKey = new Object[1];
            decodeString(chargingSeed, chargingLength, chargingOffset, chargingKey);
            params.put(((String) chargingKey[0]).intern(), charging);
            char networkSeed = (char) (55197 - ExpandableListView.getPackedPositionGroup(0L));
            int networkLength = 11 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            int networkOffset = (ViewConfiguration.getTouchSlop() >> 8) + 2127;
            Object[] networkKey = new Object[1];
            decodeString(networkSeed, networkLength, networkOffset, networkKey);
            params.put(((String) networkKey[0]).intern(), networkAccessClass);
            char connectionSeed = (char) TextUtils.getOffsetAfter("", 0);
            int connectionLength = 12 - Gravity.getAbsoluteGravity(0, 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            int connectionOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2137;
            Object[] connectionKey = new Object[1];
            decodeString(connectionSeed, connectionLength, connectionOffset, connectionKey);
            params.put(((String) connectionKey[0]).intern(), connectionType);
            char speedSeed = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
            int speedLength = 12 - View.getDefaultSize(0, 0);
            int speedOffset = 2150 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] speedKey = new Object[1];
            decodeString(speedSeed, speedLength, speedOffset, speedKey);
            params.put(((String) speedKey[0]).intern(), speed);
            // The body is sent as a RequestBody together with the session id. No HTTP request is
            // made here; the Observable only runs it when subscribed.
            observable = getSmileToOnboardService().sendGeolocation(sessionId, toRequestBody(params)).map(ResponseGeolocation::parse);
        } catch (JSONException e) {
            char errorSeed = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            int errorLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 37;
            int errorOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2162;
            Object[] errorMessage = new Object[1];
            decodeString(errorSeed, errorLength, errorOffset, errorMessage);
            Timber.e(e, ((String) errorMessage[0]).intern());
            return null;
        }
        // Counter step taken after the request is built. It moves flowCounter plus 13 into
        // flowState, modulo 128.
        int step = flowCounter + 13;
        flowState = step % 128;
        if (step % 2 != 0) {
            int divide = 45 / 0;
        }
        return observable;
    }

    /**
     * Sends the single boolean flag as a one-field JSON object. It returns null if the body cannot
     * be built.
     */
    public final Observable<ResponseSuccess> setManualSelfieCheckNeeded(String sessionId, boolean manualSelfieCheckNeeded) {
        JSONObject params = new JSONObject();
        Observable observable;
        try {
            char keySeed = (char) (36489 - ExpandableListView.getPackedPositionType(0L));
            int keyLength = 23 - Color.blue(0);
            int keyOffset = Gravity.getAbsoluteGravity(0, 0) + 2199;
            Object[] key = new Object[1];
            decodeString(keySeed, keyLength, keyOffset, key);
            params.put(((String) key[0]).intern(), manualSelfieCheckNeeded);
            observable = getSmileToOnboardService().setManualSelfieCheckNeeded(sessionId, toRequestBody(params))
                    .map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char errorSeed = (char) (53528 - (ViewConfiguration.getTouchSlop() >> 8));
            int errorLength = (ViewConfiguration.getEdgeSlop() >> 16) + 40;
            int errorOffset = 1997 - TextUtils.indexOf("", "");
            Object[] errorMessage = new Object[1];
            decodeString(errorSeed, errorLength, errorOffset, errorMessage);
            Timber.e(e, ((String) errorMessage[0]).intern());
            return null;
        }
        // Same counter step as in the other methods, this time with an increment of 1.
        int step = flowCounter + 1;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Picks which object key to request OCR data under, from withHologram and the parity of the
     * shared counter, then fetches it. No JSON body is built here, so this method never returns
     * null for a JSON reason.
     */
    public final Observable<ResponseOCRData> fetchOcrData(String sessionId, boolean withHologram) {
        int step = flowCounter + 43;
        flowState = step % 128;
        SmileToOnboardService smileServiceUnused;
        String objectKey;
        if (step % 2 != 0) {
            smileServiceUnused = getSmileToOnboardService();
            int divide = 40 / 0;
        } else {
            smileServiceUnused = getSmileToOnboardService();
        }
        // With withHologram set, the key also depends on whether flowState + 79 is even. That
        // makes the result depend on calls made earlier on any instance.
        if (withHologram) {
            int nextStep = flowState + 79;
            flowCounter = nextStep % 128;
            if (nextStep % 2 == 0) {
                float seedFraction = TypedValue.complexToFraction(0, 1.0F, 1.0F);
                char keySeed = (char) (35756 - (seedFraction > 0.0F ? 1 : seedFraction == 0.0F ? 0 : -1));
                int keyLength = (ViewConfiguration.getScrollBarFadeDuration() >>> 122) * 94;
                float offsetFraction = TypedValue.complexToFraction(0, 1.0F, 2.0F);
                int keyOffset = 14338 - (offsetFraction > 0.0F ? 1 : offsetFraction == 0.0F ? 0 : -1);
                Object[] key = new Object[1];
                decodeString(keySeed, keyLength, keyOffset, key);
                objectKey = ((String) key[0]).intern();
            } else {
                float seedFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char keySeed = (char) ((seedFraction > 0.0F ? 1 : seedFraction == 0.0F ? 0 : -1) + 35756);
                // getScrollBarFadeDuration is far below 2^16, so shifting it right by 16 gives 0
                // and the length stays 27.
                int keyLength = 27 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                float offsetFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int keyOffset = 2222 - (offsetFraction > 0.0F ? 1 : offsetFraction == 0.0F ? 0 : -1);
                Object[] key = new Object[1];
                decodeString(keySeed, keyLength, keyOffset, key);
                objectKey = ((String) key[0]).intern();
            }
        } else {
            char keySeed = (char) (42760 - KeyEvent.normalizeMetaState(0));
            int keyLength = ExpandableListView.getPackedPositionChild(0L) + 18;
            // PointF.length(0, 0) is 0, so the sign term is 0 and the offset is 2249.
            float length = PointF.length(0.0F, 0.0F);
            int keyOffset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 2249;
            Object[] key = new Object[1];
            decodeString(keySeed, keyLength, keyOffset, key);
            objectKey = ((String) key[0]).intern();
        }
        return smileServiceUnused.fetchOCRData(objectKey, sessionId).map(ResponseOCRData::parse);
    }

    /**
     * Uploads a base64 JPEG with an optional margins map. margins is added only when it is
     * non-null; putOpt would also skip a null value. The CaptureType goes to the service call
     * unchanged, not into the JSON.
     */
    public final Observable<ResponseAddFace> addFace(String sessionId, String jpegBase64, Map<String, Float> margins, CaptureType type) {
        Observable observable;
        try {
            JSONObject params = new JSONObject();
            char imageSeed = (char) (32236 - TextUtils.indexOf("", '0'));
            int imageLength = 11 - (ViewConfiguration.getEdgeSlop() >> 16);
            int imageOffset = 1049 - TextUtils.indexOf("", '0');
            Object[] imageKey = new Object[1];
            decodeString(imageSeed, imageLength, imageOffset, imageKey);
            params.put(((String) imageKey[0]).intern(), jpegBase64);
            if (margins != null) {
                // new JSONObject(Map) copies the map's Float values into the JSON. Later changes
                // to the map do not affect the request.
                JSONObject marginsJson = new JSONObject(margins);
                char marginsSeed = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                int marginsLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 15;
                int marginsOffset = TextUtils.lastIndexOf("", '0', 0) + 2267;
                Object[] marginsKey = new Object[1];
                decodeString(marginsSeed, marginsLength, marginsOffset, marginsKey);
                params.putOpt(((String) marginsKey[0]).intern(), marginsJson);
            }
            observable = getSmileToOnboardService().addFace(sessionId, toRequestBody(params), type).map(ResponseAddFace::fromResponse);
        } catch (JSONException e) {
            char errorSeed = (char) (-1 - TextUtils.lastIndexOf("", '0'));
            int errorLength = ImageFormat.getBitsPerPixel(0) + 40;
            int errorOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1079;
            Object[] errorMessage = new Object[1];
            decodeString(errorSeed, errorLength, errorOffset, errorMessage);
            Timber.e(e, ((String) errorMessage[0]).intern());
            return null;
        }
        // The parity is computed but not used, so the only effect here is updating flowCounter.
        int step = flowState + 49;
        flowCounter = step % 128;
        int parity = step % 2;
        return observable;
    }

    /**
     * Reflective-style entry point whose arguments come packed in an array. The expected order is
     * the instance, the session id, the base64 image, the margins map (may be null) and a Boolean
     * selecting secondary mode. A wrong type at any index throws ClassCastException, and a null in
     * args[4] throws NullPointerException on unboxing.
     */
    private static Object addFaceVideoSelfieFromArgs(Object[] args) {
        RemoteDataSource remoteDataSource = (RemoteDataSource) args[0];
        String sessionId = (String) args[1];
        String jpegBase64 = (String) args[2];
        Map margins = (Map) args[3];
        boolean secondaryMode = (Boolean) args[4];
        try {
            JSONObject params = new JSONObject();
            char imageSeed = (char) (View.resolveSizeAndState(0, 0, 0) + 32237);
            int imageLength = 11 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int imageOffset = Drawable.resolveOpacity(0, 0) + 1050;
            Object[] imageKey = new Object[1];
            decodeString(imageSeed, imageLength, imageOffset, imageKey);
            params.put(((String) imageKey[0]).intern(), jpegBase64);
            if (margins != null) {
                JSONObject marginsJson = new JSONObject(margins);
                char marginsSeed = (char) Gravity.getAbsoluteGravity(0, 0);
                int marginsLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 15;
                float marginsFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int marginsOffset = 2266 - (marginsFraction > 0.0F ? 1 : marginsFraction == 0.0F ? 0 : -1);
                Object[] marginsKey = new Object[1];
                decodeString(marginsSeed, marginsLength, marginsOffset, marginsKey);
                params.putOpt(((String) marginsKey[0]).intern(), marginsJson);
            }
            SmileToOnboardService smileServiceUnused = remoteDataSource.getSmileToOnboardService();
            RequestBody body = toRequestBody(params);
            // Video selfie frames are always sent as CaptureType.AUTO, whatever the caller
            // captured.
            CaptureType captureType = CaptureType.AUTO;
            String objectKey;
            // The object key depends on secondaryMode and, in secondary mode, on the parity of
            // flowCounter + 87. Two calls with the same arguments can therefore request different
            // keys.
            if (!secondaryMode) {
                char keySeed = (char) TextUtils.getCapsMode("", 0, 0);
                int keyLength = 11 - (ViewConfiguration.getEdgeSlop() >> 16);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int keyOffset = 2281 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                Object[] key = new Object[1];
                decodeString(keySeed, keyLength, keyOffset, key);
                objectKey = ((String) key[0]).intern();
                int step = flowCounter + 65;
                flowState = step % 128;
                int parity = step % 2;
            } else {
                int step = flowCounter + 87;
                flowState = step % 128;
                int parity = step % 2;
                if (parity != 0) {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // The zoom timeout's sign is -1, 0 or 1 and is used as a shift count. A
                    // negative shift count in Java is taken modulo 32, so a -1 would shift by 31.
                    char keySeed = (char) (42502 << (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                    int keyLength = 48 >>> (ViewConfiguration.getMaximumDrawingCacheSize() >> 1);
                    int keyOffset = 2876 >> TextUtils.indexOf("", 'C', 0);
                    Object[] key = new Object[1];
                    decodeString(keySeed, keyLength, keyOffset, key);
                    objectKey = ((String) key[0]).intern();
                } else {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    char keySeed = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 42502);
                    int keyLength = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int keyOffset = 1071 - TextUtils.indexOf("", '0', 0);
                    Object[] key = new Object[1];
                    decodeString(keySeed, keyLength, keyOffset, key);
                    objectKey = ((String) key[0]).intern();
                }
            }
            Observable observable = smileServiceUnused.addFaceVideoSelfie(sessionId, body, captureType, objectKey).map(ResponseAddFace::fromResponse);
            int finalStep = flowCounter + 33;
            flowState = finalStep % 128;
            int finalParity = finalStep % 2;
            return observable;
        } catch (JSONException e) {
            char errorSeed = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            int errorLength = KeyEvent.keyCodeFromString("") + 39;
            int errorOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1078;
            Object[] errorMessage = new Object[1];
            decodeString(errorSeed, errorLength, errorOffset, errorMessage);
            Timber.e(e, ((String) errorMessage[0]).intern());
            return null;
        }
    }

    /**
     * In normal mode the image is sent as given. In submit-only mode it is first encrypted with a
     * key derived from the image itself, then sent to the encrypted endpoint instead. The early
     * return means the counter step below runs only in submit-only mode.
     */
    public final Observable<ResponseCompareId> videoSelfieCompareFrontId(String sessionId, String encryptedJpegBase64) {
        JSONObject params = new JSONObject();
        try {
            if (!IncodeWelcome.getInstance().isSubmitOnlyMode()) {
                char imageSeed = (char) (32285 - AndroidCharacter.getMirror('0'));
                int imageLength = 11 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int imageOffset = 1050 - Drawable.resolveOpacity(0, 0);
                Object[] imageKey = new Object[1];
                decodeString(imageSeed, imageLength, imageOffset, imageKey);
                params.put(((String) imageKey[0]).intern(), encryptedJpegBase64);
                return getSmileToOnboardService().videoSelfieCompareFrontId(sessionId, toRequestBody(params))
                        .map(ResponseCompareId::parse);
            }
            int step = flowState + 19;
            flowCounter = step % 128;
            int parity = step % 2;
            Observable observable;
            // prepareKey takes the same image string as encrypt, so the key material depends on
            // the payload as well as on SecurityUtils.getKey().
            String encryptedKey = SecurityUtils.encrypt(encryptedJpegBase64, SecurityUtils.prepareKey(encryptedJpegBase64, SecurityUtils.getKey()));
            char imageSeed = (char) (AndroidCharacter.getMirror('0') + 32189);
            int imageLength = 11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int imageOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 1050;
            Object[] imageKey = new Object[1];
            decodeString(imageSeed, imageLength, imageOffset, imageKey);
            params.put(((String) imageKey[0]).intern(), encryptedKey);
            observable = getSmileToOnboardService().encryptedVideoSelfieCompareFrontId(sessionId, toRequestBody(params))
                    .map(ResponseCompareId::parse);
            int nextStep = flowState + 79;
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return observable;
        } catch (JSONException e) {
            char errorSeed = (char) (-1 - MotionEvent.axisFromString(""));
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int errorLength = 40 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            int errorOffset = TextUtils.indexOf("", '0', 0, 0) + 1079;
            Object[] errorMessage = new Object[1];
            decodeString(errorSeed, errorLength, errorOffset, errorMessage);
            Timber.e(e, ((String) errorMessage[0]).intern());
            return null;
        } catch (Exception e) {
            char errorSeed = (char) (TextUtils.indexOf("", '0', 0) + 12292);
            // myTid() >> 22 is 0 for any thread id below 4,194,304, which leaves a length of 22.
            int errorLength = 22 - (android.os.Process.myTid() >> 22);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int errorOffset = 1306 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] errorMessage = new Object[1];
            decodeString(errorSeed, errorLength, errorOffset, errorMessage);
            Timber.e(e, ((String) errorMessage[0]).intern());
            return null;
        }
    }

	private static long seed;
	private static char[] keyChars;

	public final Observable<ResponseCompareId> videoSelfieCompareBackId(String sessionId, String b64) {
		JSONObject jsonObject = new JSONObject();
		Observable<ResponseCompareId> observable;
		success: {
			try {
				char key = (char) (32237 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
				int length = 11 - Gravity.getAbsoluteGravity(0, 0);
				int offset = 1050 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				jsonObject.put(((String) out[0]).intern(), b64);
				observable = getSmileToOnboardService().videoSelfieCompareBackId(sessionId, encryptPayload(jsonObject))
						.map(ResponseCompareId::parse);
				break success;
			} catch (JSONException e) {
				char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
				int length = TextUtils.getTrimmedLength("") + 39;
				int offset = 1077 - (byte) KeyEvent.getModifierMetaStateMask();
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				Timber.e(e, ((String) out[0]).intern());
			} catch (Exception e) {
				char key = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 12291);
				float minVolume = AudioTrack.getMinVolume();
				int length = 22 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
				float minVolume1 = AudioTrack.getMinVolume();
				int offset = (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 1305;
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				Timber.e(e, ((String) out[0]).intern());
			}
			int counter = recognitionCounter + 115;
			maskCounter = counter % 128;
			int parity = counter % 2;
			return null;
		}
		int counter = maskCounter + 37;
		recognitionCounter = counter % 128;
		int parity = counter % 2;
		return observable;
	}

	private static Object sendZoomedFrame(Object[] args) {
		RemoteDataSource source = (RemoteDataSource) args[0];
		String sessionId = (String) args[1];
		String stepId = (String) args[2];
		String frameData = (String) args[3];
		JSONObject jsonObject = new JSONObject();
		Observable observable;
		success: {
			try {
				char key = (char) (32237 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
				int length = 11 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
				int offset = 1050 - View.resolveSize(0, 0);
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				jsonObject.put(((String) out[0]).intern(), frameData);
				observable = source.getSmileToOnboardService().sendZoomedFrame(sessionId, stepId, encryptPayload(jsonObject))
						.map(ResponseSuccess::parse);
				break success;
			} catch (JSONException e) {
				char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
				int length = 41 - KeyEvent.normalizeMetaState(0);
				int offset = KeyEvent.keyCodeFromString("") + 2292;
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				Timber.e(e, ((String) out[0]).intern());
			} catch (Exception e) {
				char key = (char) (12290 - android.os.Process.getGidForName(""));
				int length = 22 - (ViewConfiguration.getTapTimeout() >> 16);
				int offset = 1304 - TextUtils.indexOf("", '0');
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				Timber.e(e, ((String) out[0]).intern());
			}
			int counter = recognitionCounter + 101;
			maskCounter = counter % 128;
			int parity = counter % 2;
			return null;
		}
		int counter = recognitionCounter + 3;
		maskCounter = counter % 128;
		int parity = counter % 2;
		return observable;
	}

	public final Observable<ResponseSuccess> sendUnsafeEnvironment(String sessionId) {
		JSONObject jsonObject = new JSONObject();
		Observable<ResponseSuccess> observable;
		try {
			char key = (char) TextUtils.getCapsMode("", 0, 0);
			int length = 20 - TextUtils.indexOf("", '0');
			int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 2334;
			Object[] out = new Object[1];
			decodeString(key, length, offset, out);
			jsonObject.put(((String) out[0]).intern(), true);
			observable = getSmileToOnboardService().sendDeviceStats(sessionId, encryptPayload(jsonObject)).map(ResponseSuccess::parse);
		} catch (JSONException e) {
			char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 49429);
			int length = 43 - TextUtils.getOffsetAfter("", 0);
			int offset = KeyEvent.normalizeMetaState(0) + 2354;
			Object[] out = new Object[1];
			decodeString(key, length, offset, out);
			Timber.e(e, ((String) out[0]).intern());
			return null;
		}
		int counter = recognitionCounter + 51;
		maskCounter = counter % 128;
		if (counter % 2 == 0) {
			throw null;
		}
		return observable;
	}

	public final Observable<ResponseGovernmentValidation> processGovernmentValidation(String sessionId) {
		int counter = recognitionCounter + 95;
		maskCounter = counter % 128;
		int parity = counter % 2;
		Observable<ResponseGovernmentValidation> observable = getSmileToOnboardService().processGovernmentValidation(sessionId)
				.map(ResponseGovernmentValidation::parse);
		int nextCounter = maskCounter + 111;
		recognitionCounter = nextCounter % 128;
		if (nextCounter % 2 != 0) {
			int quotient = 93 / 0;
		}
		return observable;
	}

	public final Single<ResponseProcessFace> processFace(String sessionId, FaceMatch.MatchType matchType, boolean alternateSource) {
		int counter = maskCounter + 35;
		recognitionCounter = counter % 128;
		int parity = counter % 2;
		SmileToOnboardService service = getSmileToOnboardService();
		Object decoded;
		String source;
		if (!alternateSource) {
			char key = (char) (11167 - TextUtils.lastIndexOf("", '0'));
			float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			int length = 17 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
			int offset = 2426 - ImageFormat.getBitsPerPixel(0);
			Object[] out = new Object[1];
			decodeString(key, length, offset, out);
			decoded = out[0];
			source = ((String) decoded).intern();
		} else {
			int branchCounter = recognitionCounter + 119;
			maskCounter = branchCounter % 128;
			if (branchCounter % 2 == 0) {
				char key = (char) (ViewConfiguration.getScrollBarFadeDuration() << 13);
				int length = 75 / TextUtils.lastIndexOf("", '\u0002');
				int offset = 15210 << TextUtils.getTrimmedLength("");
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				source = ((String) out[0]).intern();
			} else {
				char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
				int length = TextUtils.lastIndexOf("", '0') + 31;
				int offset = TextUtils.getTrimmedLength("") + 2397;
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				decoded = out[0];
				source = ((String) decoded).intern();
			}
		}
		Single<ResponseProcessFace> single = service.processFace(source, matchType.apiName, sessionId).map(ResponseProcessFace::parse);
		int nextCounter = recognitionCounter + 33;
		maskCounter = nextCounter % 128;
		int nextParity = nextCounter % 2;
		return single;
	}

	public final Observable<ResponseProcessFace> processFaceVideoSelfie(String sessionId, boolean alternateSource) {
		int counter = maskCounter + 69;
		recognitionCounter = counter % 128;
		int parity = counter % 2;
		SmileToOnboardService service = getSmileToOnboardService();
		String source;
		if (!alternateSource) {
			long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
			char key = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
			int length = 10 - ExpandableListView.getPackedPositionChild(0L);
			int offset = 2281 - Color.green(0);
			Object[] out = new Object[1];
			decodeString(key, length, offset, out);
			source = ((String) out[0]).intern();
		} else {
			int branchCounter = maskCounter + 27;
			recognitionCounter = branchCounter % 128;
			if (branchCounter % 2 != 0) {
				char key = (char) (42503 >> Color.alpha(0));
				int length = 84 / (ViewConfiguration.getFadingEdgeLength() - 37);
				int offset = 18066 >>> KeyEvent.normalizeMetaState(0);
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				source = ((String) out[0]).intern();
			} else {
				char key = (char) (Color.alpha(0) + 42503);
				int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
				int offset = 1072 - KeyEvent.normalizeMetaState(0);
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				source = ((String) out[0]).intern();
			}
			int nextCounter = maskCounter + 15;
			recognitionCounter = nextCounter % 128;
			int nextParity = nextCounter % 2;
		}
		return service.processFaceVideoSelfie(sessionId, source).map(ResponseProcessFace::parse);
	}

	public final Observable<ResponseFaceTemplate> getFaceTemplate(String sessionId, String stepId, String deviceTimestamp, String templateVersion) {
		int counter = recognitionCounter + 17;
		maskCounter = counter % 128;
		int parity = counter % 2;
		Observable<ResponseFaceTemplate> observable = getSmileToOnboardService().getFaceTemplate(sessionId, stepId, deviceTimestamp, templateVersion).map(ResponseFaceTemplate::parse);
		int nextCounter = maskCounter + 73;
		recognitionCounter = nextCounter % 128;
		int nextParity = nextCounter % 2;
		return observable;
	}

	private static Object videoSelfieCompareFrontIdOcr(Object[] args) {
		RemoteDataSource source = (RemoteDataSource) args[0];
		String sessionId = (String) args[1];
		String frontIdData = (String) args[2];
		JSONObject jsonObject = new JSONObject();
		JSONException jsonException;
		jsonError: {
			Exception exception;
			otherError: {
				try {
					if (!IncodeWelcome.getInstance().isSubmitOnlyMode()) {
						long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
						char key = (char) (32238
								- (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
						int length = AndroidCharacter.getMirror('0') - 37;
						int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 1050;
						Object[] out = new Object[1];
						decodeString(key, length, offset, out);
						jsonObject.put(((String) out[0]).intern(), frontIdData);
						return source.getSmileToOnboardService().videoSelfieCompareFrontIdOcr(sessionId, encryptPayload(jsonObject))
								.map(ResponseSuccess::parse);
					}
				} catch (JSONException e) {
					jsonException = e;
					break jsonError;
				} catch (Exception e) {
					exception = e;
					break otherError;
				}
				int counter = recognitionCounter + 5;
				maskCounter = counter % 128;
				int parity = counter % 2;
				Observable observable;
				try {
					// Submit-only mode sends the value encrypted to a separate endpoint.
					String encrypted = SecurityUtils.encrypt(frontIdData, SecurityUtils.createKey(frontIdData, SecurityUtils.getKeyMaterial()));
					float complexToFloat = TypedValue.complexToFloat(0);
					char key = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 32237);
					int length = TextUtils.getOffsetBefore("", 0) + 11;
					int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1050;
					Object[] out = new Object[1];
					decodeString(key, length, offset, out);
					jsonObject.put(((String) out[0]).intern(), encrypted);
					observable = source.getSmileToOnboardService().encryptedVideoSelfieCompareFrontIdOcr(sessionId, encryptPayload(jsonObject))
							.map(ResponseSuccess::parse);
				} catch (JSONException e) {
					jsonException = e;
					break jsonError;
				} catch (Exception e) {
					exception = e;
					break otherError;
				}
				int nextCounter = recognitionCounter + 93;
				maskCounter = nextCounter % 128;
				int nextParity = nextCounter % 2;
				return observable;
			}
			char key = (char) (12291 - TextUtils.indexOf("", "", 0, 0));
			int length = Drawable.resolveOpacity(0, 0) + 22;
			int offset = Gravity.getAbsoluteGravity(0, 0) + 1305;
			Object[] out = new Object[1];
			decodeString(key, length, offset, out);
			Timber.e(exception, ((String) out[0]).intern());
			return null;
		}
		char key = (char) Color.argb(0, 0, 0, 0);
		int length = 39 - Color.blue(0);
		int offset = 1078 - View.MeasureSpec.getSize(0);
		Object[] out = new Object[1];
		decodeString(key, length, offset, out);
		Timber.e(jsonException, ((String) out[0]).intern());
		return null;
	}

	private static Object videoSelfieCompareBackIdOcr(Object[] args) {
		RemoteDataSource source = (RemoteDataSource) args[0];
		String sessionId = (String) args[1];
		String backIdData = (String) args[2];
		JSONObject jsonObject = new JSONObject();
		Observable observable;
		success: {
			try {
				char key = (char) (android.os.Process.getGidForName("") + 32238);
				int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11;
				int offset = (ViewConfiguration.getTouchSlop() >> 8) + 1050;
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				jsonObject.put(((String) out[0]).intern(), backIdData);
				observable = source.getSmileToOnboardService().videoSelfieCompareBackIdOcr(sessionId, encryptPayload(jsonObject))
						.map(ResponseSuccess::parse);
				break success;
			} catch (JSONException e) {
				char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
				int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 39;
				int offset = 1078 - View.resolveSize(0, 0);
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				Timber.e(e, ((String) out[0]).intern());
			} catch (Exception e) {
				long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
				char key = (char) (12292 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
				int length = 22 - (ViewConfiguration.getTapTimeout() >> 16);
				float scrollFriction = ViewConfiguration.getScrollFriction();
				int offset = 1306 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				Timber.e(e, ((String) out[0]).intern());
			}
			int counter = recognitionCounter + 23;
			maskCounter = counter % 128;
			int parity = counter % 2;
			return null;
		}
		int counter = maskCounter + 39;
		recognitionCounter = counter % 128;
		if (counter % 2 != 0) {
			int quotient = 42 / 0;
		}
		return observable;
	}

	private static Object sendSignature(Object[] args) {
		RemoteDataSource source = (RemoteDataSource) args[0];
		String sessionId = (String) args[1];
		File file = (File) args[2];
		UploadProgressRequestBody.UploadProgressListener listener = (UploadProgressRequestBody.UploadProgressListener) args[3];
		int counter = maskCounter + 5;
		recognitionCounter = counter % 128;
		int parity = counter % 2;
		char key = (char) (android.os.Process.myPid() >> 22);
		float maxVolume = AudioTrack.getMaxVolume();
		int length = 11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
		int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 970;
		Object[] out = new Object[1];
		decodeString(key, length, offset, out);
		RequestBody body = RequestBody.create(file, MediaType.parse(((String) out[0]).intern()));
		Observable observable = source.getSmileToOnboardService().sendSignature(sessionId, source.wrapWithProgress(body, listener))
				.map(ResponseSuccess::parse);
		int nextCounter = recognitionCounter + 107;
		maskCounter = nextCounter % 128;
		if (nextCounter % 2 == 0) {
			throw null;
		}
		return observable;
	}

	private static Object addToQueue(Object[] args) {
		RemoteDataSource source = (RemoteDataSource) args[0];
		String sessionId = (String) args[1];
		String accessToken = (String) args[2];
		JSONObject jsonObject = new JSONObject();
		Observable observable = source.getVideoConferenceService().addToQueue(sessionId, accessToken, encryptPayload(jsonObject))
				.map(ResponseAddToQueue::fromBody);
		int counter = maskCounter + 15;
		recognitionCounter = counter % 128;
		if (counter % 2 != 0) {
			int quotient = 97 / 0;
		}
		return observable;
	}

	public final Observable<ResponseGetCustomerQueuePosition> fetchCustomerInterviewPosition(String sessionId, String accessToken) {
		int counter = recognitionCounter + 7;
		maskCounter = counter % 128;
		int parity = counter % 2;
		Observable<ResponseGetCustomerQueuePosition> observable = getVideoConferenceService().getQueueIndex(sessionId, accessToken).map(ResponseGetCustomerQueuePosition::parse);
		int nextCounter = maskCounter + 37;
		recognitionCounter = nextCounter % 128;
		if (nextCounter % 2 != 0) {
			throw null;
		}
		return observable;
	}

	public final Observable<ResponseGetInterviewerInfo> fetchInterviewerInfo(String sessionId) {
		int counter = recognitionCounter + 115;
		maskCounter = counter % 128;
		int parity = counter % 2;
		Observable<ResponseGetInterviewerInfo> observable = getVideoConferenceService().getInterviewerInfo(sessionId).map(ResponseGetInterviewerInfo::fromBody);
		int nextCounter = recognitionCounter + 121;
		maskCounter = nextCounter % 128;
		if (nextCounter % 2 == 0) {
			throw null;
		}
		return observable;
	}

	public final Observable<ResponseResults> fetchResults(String sessionId) {
		int counter = recognitionCounter + 31;
		maskCounter = counter % 128;
		Observable<ResponseResults> observable;
		if (counter % 2 == 0) {
			observable = getSmileToOnboardService().getResults(sessionId).map(ResponseResults::parse);
			int quotient = 37 / 0;
		} else {
			observable = getSmileToOnboardService().getResults(sessionId).map(ResponseResults::parse);
		}
		int nextCounter = maskCounter + 107;
		recognitionCounter = nextCounter % 128;
		int nextParity = nextCounter % 2;
		return observable;
	}

  //<editor-fold desc="setManualCorrectionIsFinished">

  public final Observable<ResponseFinished> fetchManualCorrectionStatus(String userId) {
    int i = maskThreshold + 105;
    recognitionThreshold = i % 128;
    if (i % 2 != 0) {
      getSmileToOnboardService().isManualCorrectionFinished(userId).map(ResponseFinished::parse);
      ((Object) null).hashCode();
      throw null;
    }
    return getSmileToOnboardService().isManualCorrectionFinished(userId)
        .map(ResponseFinished::parse);
  }

  //</editor-fold>

  //<editor-fold desc="approve/decline">

  public final Observable<ResponseApproveCustomer> approveCustomer(String customerId, String operation) {
    int i = maskThreshold + 55;
    recognitionThreshold = i % 128;
    int i1 = i % 2;
    Observable<ResponseApproveCustomer> just = getSmileToOnboardService().approve(customerId, operation)
        .map(ResponseApproveCustomer::parse);
    int i2 = recognitionThreshold + 87;
    maskThreshold = i2 % 128;
    if (i2 % 2 == 0) {
      int i3 = 61 / 0;
    }
    return just;
  }

  //</editor-fold>

  //<editor-fold desc="uploadVideo">

  public final Single<ResponseBody> uploadVideo(String token, File file) {
    int i = maskThreshold + 105;
    recognitionThreshold = i % 128;
    int i1 = i % 2;
    char c = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
    int i2 = View.getDefaultSize(0, 0) + 9;
    int i3 = 2444 - TextUtils.indexOf("", "", 0);
    Object[] decoded = new Object[1];
    decodeString(c, i2, i3, decoded);
    RequestBody body = RequestBody.create(file, MediaType.parse(((String) decoded[0]).intern()));
    Single<ResponseBody> single = getSmileToOnboardService().uploadVideo(token, body);
    int i4 = maskThreshold + 65;
    recognitionThreshold = i4 % 128;
    int i5 = i4 % 2;
    return single;
  }

  //</editor-fold>

  //<editor-fold desc="videoSelfies">

  public final Observable<ResponseGenerateVideoSelfieUrl> generateVideoSelfieUrl(
      String userId) {
    int i = recognitionThreshold + 71;
    maskThreshold = i % 128;
    int i1 = i % 2;
    Observable<ResponseGenerateVideoSelfieUrl> generateVideoSelfieUrlObservable = getSmileToOnboardService()
        .generateVideoSelfieUrl(userId)
        .map(ResponseGenerateVideoSelfieUrl::fromResponse);
    int i2 = maskThreshold + 81;
    recognitionThreshold = i2 % 128;
    if (i2 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return generateVideoSelfieUrlObservable;
  }

  //</editor-fold >

  //<editor-fold desc="faceLogin">

  public final Single<ResponseFaceLogin> loginFaceOneToOne(String userId, String embedding, Map<String, Float> liveness,
      String returnScores, boolean throwErrorOnFailedLogin, String liveFaceUrl, long onBoardId) {
    JSONObject jsonBody = new JSONObject();
    Single<ResponseFaceLogin> single;

    try {
      char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
      int i = 15 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      int i1 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 200;
      Object[] decoded = new Object[1];
      decodeString(c, i, i1, decoded);
      jsonBody.putOpt(((String) decoded[0]).intern(), liveFaceUrl);

      char c1 = (char) (3950 - ExpandableListView.getPackedPositionGroup(0L));
      float maxVolume = AudioTrack.getMaxVolume();
      int i2 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3;
      int i3 = View.resolveSizeAndState(0, 0, 0) + 2453;
      Object[] decoded1 = new Object[1];
      decodeString(c1, i2, i3, decoded1);
      jsonBody.put(((String) decoded1[0]).intern(), userId);

      JSONObject faceLogin = new JSONObject();
      if (embedding != null) {
        int counter = recognitionThreshold + 65;
        maskThreshold = counter % 128;
        int parity = counter % 2;
        if (parity == 0) {
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1);
          char c2 = (char) (2309
              / (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
          long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
          int i4 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 37;
          int i5 = 30925 % (ViewConfiguration.getKeyRepeatTimeout() >> 92);
          Object[] decoded2 = new Object[1];
          decodeString(c2, i4, i5, decoded2);
          faceLogin.put(((String) decoded2[0]).intern(), embedding);
        } else {
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          char c2 = (char) (32237
              - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
          long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
          int i4 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 10;
          int i5 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1050;
          Object[] decoded2 = new Object[1];
          decodeString(c2, i4, i5, decoded2);
          faceLogin.put(((String) decoded2[0]).intern(), embedding);
        }
        if (liveness != null) {
          JSONObject livenessJson = new JSONObject(liveness);
          char c2 = (char) TextUtils.indexOf("", "", 0);
          int i4 = 15 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
          int i5 = ExpandableListView.getPackedPositionChild(0L) + 2267;
          Object[] decoded2 = new Object[1];
          decodeString(c2, i4, i5, decoded2);
          faceLogin.putOpt(((String) decoded2[0]).intern(), livenessJson);
        }
      } else if (returnScores != null) {
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char c2 = (char) (58233 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        int i4 = Color.green(0) + 8;
        int i5 = 2457 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] decoded2 = new Object[1];
        decodeString(c2, i4, i5, decoded2);
        faceLogin.put(((String) decoded2[0]).intern(), returnScores);
        int counter = recognitionThreshold + 65;
        maskThreshold = counter % 128;
        int parity = counter % 2;
      }

      char c3 = (char) (42503 - (ViewConfiguration.getLongPressTimeout() >> 16));
      int i6 = android.os.Process.getGidForName("") + 7;
      int i7 = (android.os.Process.myTid() >> 22) + 1072;
      Object[] decoded3 = new Object[1];
      decodeString(c3, i6, i7, decoded3);
      jsonBody.put(((String) decoded3[0]).intern(), faceLogin);

      if (throwErrorOnFailedLogin) {
        int counter = recognitionThreshold + 59;
        maskThreshold = counter % 128;
        int parity = counter % 2;
        char c4 = (char) (Drawable.resolveOpacity(0, 0) + 40216);
        int i8 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 14;
        float maxVolume1 = AudioTrack.getMaxVolume();
        int i9 = (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 2464;
        Object[] decoded4 = new Object[1];
        decodeString(c4, i8, i9, decoded4);
        jsonBody.put(((String) decoded4[0]).intern(), true);
      }

      single = getSmileToOnboardService().loginFaceOneToOne(onBoardId, toRequestBody(jsonBody))
          .map(ResponseParser::parseFaceLogin);
    } catch (JSONException e) {
      char c = (char) View.combineMeasuredStates(0, 0);
      int i = TextUtils.indexOf("", '0', 0, 0) + 40;
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      int i1 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1078;
      Object[] decoded = new Object[1];
      decodeString(c, i, i1, decoded);
      Timber.e(e, ((String) decoded[0]).intern());
      return null;
    }

    int i = recognitionThreshold + 59;
    maskThreshold = i % 128;
    int i1 = i % 2;
    return single;
  }

  // Packed-argument variant: [source, returnScores, embedding, liveness, throwErrorOnFailedLogin, liveFaceUrl, onBoardId]
  private static Object loginFaceOneToN(Object[] args) {
    RemoteDataSource source = (RemoteDataSource) args[0];
    String returnScores = (String) args[1];
    String embedding = (String) args[2];
    Map liveness = (Map) args[3];
    boolean throwErrorOnFailedLogin = (Boolean) args[4];
    String liveFaceUrl = (String) args[5];
    long onBoardId = ((Number) args[6]).longValue();
    JSONObject jsonBody = new JSONObject();

    try {
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      char c = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
      int i = (android.os.Process.myTid() >> 22) + 15;
      int i1 = 200 - (ViewConfiguration.getTouchSlop() >> 8);
      Object[] decoded = new Object[1];
      decodeString(c, i, i1, decoded);
      jsonBody.putOpt(((String) decoded[0]).intern(), liveFaceUrl);

      JSONObject faceLogin = new JSONObject();
      if (returnScores != null) {
        int counter = recognitionThreshold + 3;
        maskThreshold = counter % 128;
        int parity = counter % 2;
        String key;
        if (parity == 0) {
          char c1 = (char) (58233 % TextUtils.lastIndexOf("", '\u0006'));
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1);
          int i2 = (packedPositionForGroup < 1L ? -1 : packedPositionForGroup == 1L ? 0 : 1) * 115;
          int i3 = 23076 / (ViewConfiguration.getMinimumFlingVelocity() % 24);
          Object[] decoded1 = new Object[1];
          decodeString(c1, i2, i3, decoded1);
          key = ((String) decoded1[0]).intern();
        } else {
          char c1 = (char) (TextUtils.lastIndexOf("", '0') + 58233);
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          int i2 = 8 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
          int i3 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2457;
          Object[] decoded1 = new Object[1];
          decodeString(c1, i2, i3, decoded1);
          key = ((String) decoded1[0]).intern();
        }
        faceLogin.putOpt(key, returnScores);
      } else {
        char c1 = (char) (View.resolveSize(0, 0) + 32237);
        int i2 = (android.os.Process.myPid() >> 22) + 11;
        int i3 = 1050 - Color.blue(0);
        Object[] decoded1 = new Object[1];
        decodeString(c1, i2, i3, decoded1);
        faceLogin.putOpt(((String) decoded1[0]).intern(), embedding);
        if (liveness != null) {
          JSONObject livenessJson = new JSONObject(liveness);
          float complexToFloat = TypedValue.complexToFloat(0);
          char c2 = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
          int i4 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15;
          int i5 = 2266 - (android.os.Process.myPid() >> 22);
          Object[] decoded2 = new Object[1];
          decodeString(c2, i4, i5, decoded2);
          faceLogin.putOpt(((String) decoded2[0]).intern(), livenessJson);
          int counter = maskThreshold + 105;
          recognitionThreshold = counter % 128;
          int parity = counter % 2;
        }
      }

      char c3 = (char) (42503 - View.MeasureSpec.makeMeasureSpec(0, 0));
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      int i6 = 7 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
      int i7 = 1072 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
      Object[] decoded3 = new Object[1];
      decodeString(c3, i6, i7, decoded3);
      jsonBody.put(((String) decoded3[0]).intern(), faceLogin);

      if (throwErrorOnFailedLogin) {
        int counter = maskThreshold + 101;
        recognitionThreshold = counter % 128;
        int parity = counter % 2;
        String key;
        if (parity != 0) {
          char c4 = (char) (40216 / TextUtils.getOffsetBefore("", 1));
          int i8 = 18 % (ViewConfiguration.getTapTimeout() - 104);
          long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
          int i9 = (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 7522;
          Object[] decoded4 = new Object[1];
          decodeString(c4, i8, i9, decoded4);
          key = ((String) decoded4[0]).intern();
        } else {
          char c4 = (char) (40216 - TextUtils.getOffsetBefore("", 0));
          int i8 = 14 - (ViewConfiguration.getTapTimeout() >> 16);
          long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
          int i9 = 2466 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1);
          Object[] decoded4 = new Object[1];
          decodeString(c4, i8, i9, decoded4);
          key = ((String) decoded4[0]).intern();
        }
        jsonBody.put(key, true);
      }

      return source.getSmileToOnboardService().loginFaceOneToN(onBoardId, toRequestBody(jsonBody))
          .map(ResponseParser::parseFaceLogin);
    } catch (JSONException e) {
      float scrollFriction = ViewConfiguration.getScrollFriction();
      char c = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
      int i = Color.green(0) + 39;
      int i1 = TextUtils.lastIndexOf("", '0') + 1079;
      Object[] decoded = new Object[1];
      decodeString(c, i, i1, decoded);
      Timber.e(e, ((String) decoded[0]).intern());
      return null;
    }
  }

  //</editor-fold>

  //<editor-fold desc="addUserConsent">

  public final Observable<ResponseSuccess> addUserConsent(String customerId, String deviceOs,
      String deviceOsVersion, boolean consentAsked) {
    JSONObject jsonBody = new JSONObject();
    Observable<ResponseSuccess> observable;
    try {
      char c = (char) View.resolveSizeAndState(0, 0, 0);
      int i = (ViewConfiguration.getFadingEdgeLength() >> 16) + 5;
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      int i1 = 2479 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
      Object[] decoded = new Object[1];
      decodeString(c, i, i1, decoded);
      jsonBody.put(((String) decoded[0]).intern(), deviceOs);

      char c1 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
      int i2 = TextUtils.indexOf("", "", 0, 0) + 7;
      int i3 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2484;
      Object[] decoded1 = new Object[1];
      decodeString(c1, i2, i3, decoded1);
      jsonBody.put(((String) decoded1[0]).intern(), deviceOsVersion);

      char c2 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      int i4 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5;
      int i5 = 2491 - (ViewConfiguration.getJumpTapTimeout() >> 16);
      Object[] decoded2 = new Object[1];
      decodeString(c2, i4, i5, decoded2);
      jsonBody.put(((String) decoded2[0]).intern(), consentAsked);

      observable = getSmileToOnboardService().addUserConsent(customerId, toRequestBody(jsonBody))
          .map(ResponseSuccess::parse);
    } catch (JSONException e) {
      char c = (char) (22073 - Gravity.getAbsoluteGravity(0, 0));
      int i = (ViewConfiguration.getWindowTouchSlop() >> 8) + 42;
      int i1 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2497;
      Object[] decoded = new Object[1];
      decodeString(c, i, i1, decoded);
      Timber.e(e, ((String) decoded[0]).intern());
      return null;
    }
    int i = maskThreshold + 87;
    recognitionThreshold = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return observable;
  }

  //</editor-fold>

  //<editor-fold desc="generateSessionRecordingUrl">

  public final Single<ResponseGenerateSessionRecordingUrl> generateSessionRecordingUploadUrl(
      String customerId, String deviceId) {
    int i = maskThreshold + 57;
    recognitionThreshold = i % 128;
    if (i % 2 != 0) {
      getSmileToOnboardService().generateSessionRecordingUploadUrl(customerId, deviceId)
          .map(ResponseGenerateSessionRecordingUrl::parse);
      ((Object) null).hashCode();
      throw null;
    }
    Single<ResponseGenerateSessionRecordingUrl> generateSessionRecordingUrlSingle = getSmileToOnboardService()
        .generateSessionRecordingUploadUrl(customerId, deviceId)
        .map(ResponseGenerateSessionRecordingUrl::parse);
    int i1 = maskThreshold + 77;
    recognitionThreshold = i1 % 128;
    int i2 = i1 % 2;
    return generateSessionRecordingUrlSingle;
  }

  //</editor-fold>

  //<editor-fold desc="finishOnboarding">

  public final Observable<ResponseFinishOnboarding> finishOnboarding(String userId) {
    int i = recognitionThreshold + 97;
    maskThreshold = i % 128;
    if (i % 2 == 0) {
      getSmileToOnboardService().finishOnboarding(userId).map(ResponseFinishOnboarding::parse);
      ((Object) null).hashCode();
      throw null;
    }
    return getSmileToOnboardService().finishOnboarding(userId)
        .map(ResponseFinishOnboarding::parse);
  }

    /** Fetches the consent; args hold the instance followed by the four request strings. */
    private static Object getConsent(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String sessionId = (String) args[1];
        String firstParam = (String) args[2];
        String secondParam = (String) args[3];
        String thirdParam = (String) args[4];
        // Adding 41 to a value in 0..127 gives 41..168; taken modulo 128 this becomes the next
        // maskCounter.
        int step = recognitionCounter + 41;
        maskCounter = step % 128;
        int parity = step % 2;
        Observable observable = source.getSmileToOnboardService()
                .getConsent(sessionId, firstParam, secondParam, thirdParam).map(ResponseConsent::parse);
        int step1 = maskCounter + 97;
        recognitionCounter = step1 % 128;
        // An odd step1 divides by zero, so the call throws ArithmeticException instead of
        // returning the observable.
        if (step1 % 2 != 0) {
            int trap = 89 / 0;
        }
        return observable;
    }

    /** Submit user's consent */
    public final Observable<ResponseSuccess> addConsent(String sessionId, boolean accepted, String consentValue) {
        // The body is payload -> array of consent objects, and holds exactly one consent entry.
        JSONObject payload = new JSONObject();
        JSONObject consent = new JSONObject();
        JSONArray consents = new JSONArray();
        Observable observable;
        try {
            // PointF.length(0, 0) is 0, so the sign term is 0 and the key stays 41554.
            float length = PointF.length(0.0F, 0.0F);
            char key = (char) (41554 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
            // View.resolveSize(0, 0) returns 0, so size is 8 and offset is 0 + 2539.
            int size = 8 - View.resolveSize(0, 0);
            int offset = ExpandableListView.getPackedPositionType(0L) + 2539;
            Object[] out = new Object[1];
            // decodeString writes its result into out[0]; interning lets the field name compare by
            // reference with equal literals.
            decodeString(key, size, offset, out);
            consent.put(((String) out[0]).intern(), accepted);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            // Elapsed CPU time is positive while running, so the key is 1 - 1 = 0.
            char key1 = (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
            int size1 = 2 - View.combineMeasuredStates(0, 0);
            // TextUtils.indexOf on an empty string returns -1, giving 2547.
            int offset1 = TextUtils.indexOf("", '0') + 2548;
            Object[] out1 = new Object[1];
            decodeString(key1, size1, offset1, out1);
            consent.put(((String) out1[0]).intern(), consentValue);
            consents.put(consent);
            char key2 = (char) (TextUtils.indexOf("", '0', 0) + 1);
            // Thread priority lies in -20..19, so priority + 20 is 0..39 and shifting right by 6
            // gives 0; size2 is 8.
            int size2 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 8;
            int offset2 = 2549 - TextUtils.indexOf("", "", 0, 0);
            Object[] out2 = new Object[1];
            decodeString(key2, size2, offset2, out2);
            payload.put(((String) out2[0]).intern(), consents);
            observable = getSmileToOnboardService().addConsent(sessionId, toRequestBody(payload))
                    .map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int size = 37 - KeyEvent.getDeadChar(0, 0);
            int offset = Color.argb(0, 0, 0, 0) + 2557;
            Object[] out = new Object[1];
            decodeString(key, size, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
        // An odd step throws ArithmeticException even though the request was built successfully.
        int step = maskCounter + 59;
        recognitionCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 28 / 0;
        }
        return observable;
    }

    /** Updates the liveness statistics; the score and the face image are added when requested. */
    public final Single<ResponseSuccess> updateLivenessStat(String sessionId, String faceAuthJwt,
                                                            float lightingScore, float angleToCam, float blur,
                                                            float cameraAntifraudSelfiescanType,
                                                            FaceProcessingUtils.DetectionData detectionData,
                                                            String captureStr, boolean saveGFRImage, float lightingScored,
                                                            SelfieScan.FaceAuthMode faceAuthMode) {
        // -1.0F fills the slot that insertLivenessStat uses for lightingScore; here lightingScore
        // is passed later, in the sharpness position.
        JSONObject json = buildPayload(blur, cameraAntifraudSelfiescanType, detectionData, captureStr, -1.0F,
                lightingScore, angleToCam, faceAuthMode);
        // A null payload means buildPayload failed; null is passed straight to the caller.
        if (json == null) {
            return null;
        }
        // Only when requested are the extra score and the Base64 face bitmap added, so the body
        // stays smaller by default.
        if (saveGFRImage) {
            int step = recognitionCounter + 89;
            maskCounter = step % 128;
            int parity = step % 2;
            try {
                char key = (char) (29499 - Gravity.getAbsoluteGravity(0, 0));
                int size = TextUtils.lastIndexOf("", '0', 0, 0) + 19;
                int offset = View.combineMeasuredStates(0, 0) + 2594;
                Object[] out = new Object[1];
                decodeString(key, size, offset, out);
                json.put(((String) out[0]).intern(), lightingScored);
                char key1 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int size1 = ExpandableListView.getPackedPositionType(0L) + 11;
                int offset1 = Color.argb(0, 0, 0, 0) + 2612;
                Object[] out1 = new Object[1];
                decodeString(key1, size1, offset1, out1);
                // detectionData must be non-null here, or reading .bitmap throws
                // NullPointerException outside the try's JSON handling.
                json.put(((String) out1[0]).intern(), BitmapUtils.getBase64FromBitmap(detectionData.bitmap));
                int step1 = recognitionCounter + 55;
                maskCounter = step1 % 128;
                int parity1 = step1 % 2;
            } catch (JSONException e) {
                char key = (char) (63958 - KeyEvent.normalizeMetaState(0));
                int size = 59 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int offset = 2623 - Color.blue(0);
                Object[] out = new Object[1];
                decodeString(key, size, offset, out);
                Timber.e(e, ((String) out[0]).intern());
            }
        }
        // Unlike the other builders, the face-auth JWT travels as a separate argument rather than
        // in the body.
        return getSmileToOnboardService().updateLivenessStat(sessionId, faceAuthJwt, toRequestBody(json))
                .map(ResponseSuccess::parse);
    }

    /** Inserts the liveness statistics together with the face image and, if given, the stop reason. */
    public final Observable<ResponseSuccess> insertLivenessStat(String sessionId, float lightingScore,
                                                                float angleToCam, float sharpness, float brightness,
                                                                float frameNum, float currentDocType,
                                                                FaceProcessingUtils.DetectionData detectionData,
                                                                String captureStr, String stopReason,
                                                                SelfieScan.FaceAuthMode faceAuthMode) {
        // Argument order differs from updateLivenessStat: frameNum and currentDocType come first,
        // then lightingScore, sharpness and brightness.
        JSONObject json = buildPayload(frameNum, currentDocType, detectionData, captureStr,
                lightingScore, sharpness, brightness, faceAuthMode);
        if (json == null) {
            int step = recognitionCounter + 109;
            maskCounter = step % 128;
            int parity = step % 2;
            return null;
        }
        try {
            long threadTime = SystemClock.currentThreadTimeMillis();
            // The current thread time is non-negative, so the comparison yields 1 and the key is
            // 29499, the same key updateLivenessStat uses.
            char key = (char) (29500 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
            int size = (ViewConfiguration.getFadingEdgeLength() >> 16) + 18;
            // Same size and offset as the extra-score field in updateLivenessStat, so angleToCam
            // is written under that decoded name.
            int offset = 2594 - TextUtils.getTrimmedLength("");
            Object[] out = new Object[1];
            decodeString(key, size, offset, out);
            json.put(((String) out[0]).intern(), angleToCam);
            char key1 = (char) KeyEvent.normalizeMetaState(0);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int size1 = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 11;
            // AndroidCharacter.getMirror('0') returns '0' (48), since digits have no mirror; 2660
            // - 48 = 2612, matching the image field offset in updateLivenessStat.
            int offset1 = 2660 - AndroidCharacter.getMirror('0');
            Object[] out1 = new Object[1];
            decodeString(key1, size1, offset1, out1);
            json.put(((String) out1[0]).intern(), BitmapUtils.getBase64FromBitmap(detectionData.bitmap));
            // The stop-reason field is added only when a reason is given, so a null reason leaves
            // it out rather than sending JSON null.
            if (stopReason != null) {
                int step = recognitionCounter + 75;
                maskCounter = step % 128;
                int parity = step % 2;
                String fieldName;
                // The field name comes from one of two decode paths chosen by counter parity; only
                // the odd path uses ordinary constants.
                if (parity == 0) {
                    char key2 = (char) Drawable.resolveOpacity(0, 0);
                    int size2 = 14 % (android.os.Process.myTid() % 99);
                    int offset2 = 23079 << ViewConfiguration.getScrollBarSize() + 17;
                    Object[] out2 = new Object[1];
                    decodeString(key2, size2, offset2, out2);
                    fieldName = ((String) out2[0]).intern();
                } else {
                    char key2 = (char) Drawable.resolveOpacity(0, 0);
                    int size2 = (android.os.Process.myTid() >> 22) + 6;
                    int offset2 = 2682 - (ViewConfiguration.getScrollBarSize() >> 8);
                    Object[] out2 = new Object[1];
                    decodeString(key2, size2, offset2, out2);
                    fieldName = ((String) out2[0]).intern();
                }
                json.put(fieldName, stopReason);
            }
            Observable observable = getSmileToOnboardService().insertLivenessStat(sessionId, toRequestBody(json))
                    .map(ResponseSuccess::parse);
            int step = recognitionCounter + 123;
            maskCounter = step % 128;
            // An even step throws NullPointerException ("throw null") after the request is built,
            // so the observable is not returned.
            if (step % 2 == 0) {
                throw null;
            }
            return observable;
        } catch (JSONException e) {
            float minVolume = AudioTrack.getMinVolume();
            char key = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8053);
            int size = 46 - View.MeasureSpec.getSize(0);
            int offset = 2687 - TextUtils.indexOf("", '0', 0, 0);
            Object[] out = new Object[1];
            decodeString(key, size, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
    }

    /**
     * Requests blocklist templates for the session; the body nests one name/value pair inside a
     * single wrapping object.
     */
    public final Observable<ResponseBody> getBlocklistTemplates(String sessionId) {
        Observable<ResponseBody> blocklistTemplates;
        try {
            JSONObject json = new JSONObject();
            JSONObject templates = new JSONObject();
            char key = (char) (Color.rgb(0, 0, 0) + 16804473);
            // The long-press timeout is far below 2^16 ms, so the shift gives 0 and size is 3.
            int size = 3 - (ViewConfiguration.getLongPressTimeout() >> 16);
            int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 2734;
            Object[] out = new Object[1];
            decodeString(key, size, offset, out);
            String fieldName = ((String) out[0]).intern();
            char key1 = (char) (KeyEvent.getDeadChar(0, 0) + 49416);
            int size1 = 24 - Color.red(0);
            int offset1 = TextUtils.getOffsetAfter("", 0) + 2737;
            Object[] out1 = new Object[1];
            decodeString(key1, size1, offset1, out1);
            templates.put(fieldName, ((String) out1[0]).intern());
            char key2 = (char) (android.os.Process.getGidForName("") + 1);
            int size2 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 3;
            int offset2 = 2761 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] out2 = new Object[1];
            decodeString(key2, size2, offset2, out2);
            json.put(((String) out2[0]).intern(), templates);
            // Offset 0 and limit Integer.MAX_VALUE ask for every template in a single page.
            blocklistTemplates = getSmileToOnboardService().getBlocklistTemplates(sessionId, 0, Integer.MAX_VALUE,
                    toRequestBody(json));
        } catch (JSONException e) {
            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
            char key = (char) (39520 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1));
            int size = 43 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int offset = 2764 - TextUtils.getCapsMode("", 0, 0);
            Object[] out = new Object[1];
            decodeString(key, size, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
        int step = maskCounter + 45;
        recognitionCounter = step % 128;
        // An odd step makes the division by zero throw ArithmeticException before the result is
        // returned.
        if (step % 2 != 0) {
            int trap = 64 / 0;
        }
        return blocklistTemplates;
    }

    /**
     * The session id is sent in the JSON body, not as a path or header argument like the other
     * calls.
     */
    public final Observable<ResponseInitFaceAuth> initFaceAuth(String sessionId) {
        Observable observable;
        try {
            JSONObject json = new JSONObject();
            char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            // getMirror('0') is 48, so size is 48 - 37 = 11.
            int size = AndroidCharacter.getMirror('0') - 37;
            int offset = (KeyEvent.getMaxKeyCode() >> 16) + 2807;
            Object[] out = new Object[1];
            decodeString(key, size, offset, out);
            json.put(((String) out[0]).intern(), sessionId);
            observable = getSmileToOnboardService().initFaceAuth(toRequestBody(json))
                    .map(ResponseParser::parseInitFaceAuth);
        } catch (JSONException e) {
            float maxVolume = AudioTrack.getMaxVolume();
            char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 37663);
            // 48 - 21 = 27 characters for the log message.
            int size = AndroidCharacter.getMirror('0') - 21;
            int offset = 2818 - Color.alpha(0);
            Object[] out = new Object[1];
            decodeString(key, size, offset, out);
            // Only the message is logged; the exception itself is not passed to Timber, so no
            // stack trace is recorded.
            Timber.e(((String) out[0]).intern());
            return null;
        }
        int step = maskCounter + 119;
        recognitionCounter = step % 128;
        // Parity is computed but unused; this call returns on both parities.
        int parity = step % 2;
        return observable;
    }

    /**
     * No body is built, so this call cannot return null from a JSON failure.
     */
    public final Observable<ResponseAntifraud> processAntifraud(String sessionId) {
        int step = maskCounter + 97;
        recognitionCounter = step % 128;
        int parity = step % 2;
        Observable observable = getSmileToOnboardService().processAntifraud(sessionId).map(ResponseAntifraud::parse);
        int step1 = maskCounter + 101;
        recognitionCounter = step1 % 128;
        int parity1 = step1 % 2;
        return observable;
    }

    /** Get map with custom configs; args hold the instance and the session id. */
    private static Object getCustomConfig(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String sessionId = (String) args[1];
        int step = maskCounter + 29;
        recognitionCounter = step % 128;
        int parity = step % 2;
        Single customConfig = source.getSmileToOnboardService().getCustomConfig(sessionId);
        // An odd step calls hashCode on null, which throws NullPointerException; the mapped Single
        // built just before is discarded.
        if (parity != 0) {
            customConfig.map((Function<ResponseBody, Map>) ResponseParser::parseCustomConfig);
            ((Object) null).hashCode();
            throw null;
        }
        // Mapping the raw body to a Map is deferred until the Single is subscribed, so parse
        // errors arrive as onError.
        Single single = customConfig.map((Function<ResponseBody, Map>) ResponseParser::parseCustomConfig);
        int step1 = maskCounter + 57;
        recognitionCounter = step1 % 128;
        int parity1 = step1 % 2;
        return single;
    }

    /**
     * Returns the raw response body; any parsing of the key is left to the caller.
     */
    public final Single<ResponseBody> getPublicKeyE2EE(String sessionId) {
        int step = recognitionCounter + 9;
        maskCounter = step % 128;
        int parity = step % 2;
        Single<ResponseBody> publicKey = getSmileToOnboardService().getPublicKey(sessionId);
        int step1 = recognitionCounter + 49;
        maskCounter = step1 % 128;
        // An even step1 throws NullPointerException instead of returning the key request.
        if (step1 % 2 == 0) {
            throw null;
        }
        return publicKey;
    }

    /** Get feature config of the current steps */
    public Observable<List<ResponseFeatureConfig>> fetchFeatureConfigs(String sessionId) {
        int step = maskCounter + 33;
        recognitionCounter = step % 128;
        // An odd step builds the request and then throws NullPointerException, so nothing is
        // returned.
        if (step % 2 != 0) {
            getSmileToOnboardService().getFeatureConfig(sessionId).map(ResponseFeatureConfig::parseList);
            throw null;
        }
        return getSmileToOnboardService().getFeatureConfig(sessionId).map(ResponseFeatureConfig::parseList);
    }

    /** Submit dynamic form */
    public final Single<ResponseSuccess> submitDynamicForm(String sessionId, String firstName, String lastName,
                                                           String privacyUrl) {
        // privacyUrl and firstName are top-level fields; lastName is placed in the nested field
        // object, which is then attached under its own name.
        JSONObject json = new JSONObject();
        JSONObject field = new JSONObject();
        Single single;
        try {
            char key = (char) Color.blue(0);
            int size = (android.os.Process.myTid() >> 22) + 11;
            int offset = 189 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] out = new Object[1];
            decodeString(key, size, offset, out);
            json.put(((String) out[0]).intern(), privacyUrl);
            char key1 = (char) TextUtils.getTrimmedLength("");
            // indexOf of "" in "" is 0, so size1 is 10.
            int size1 = 10 - TextUtils.indexOf("", "", 0);
            int offset1 = View.resolveSize(0, 0) + 2845;
            Object[] out1 = new Object[1];
            decodeString(key1, size1, offset1, out1);
            json.put(((String) out1[0]).intern(), firstName);
            char key2 = (char) (Gravity.getAbsoluteGravity(0, 0) + 41495);
            int size2 = 12 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int offset2 = 2855 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] out2 = new Object[1];
            decodeString(key2, size2, offset2, out2);
            field.put(((String) out2[0]).intern(), lastName);
            char key3 = (char) (TextUtils.indexOf("", "", 0) + 40239);
            int size3 = 13 - (KeyEvent.getMaxKeyCode() >> 16);
            int offset3 = Gravity.getAbsoluteGravity(0, 0) + 2867;
            Object[] out3 = new Object[1];
            decodeString(key3, size3, offset3, out3);
            json.put(((String) out3[0]).intern(), field);
            single = getSmileToOnboardService().submitDynamicForm(sessionId, toRequestBody(json))
                    .map(ResponseSuccess::parse);
        } catch (JSONException e) {
            // normalizeMetaState(0) is 0, so the key is 0; size is 45 - 0.
            char key = (char) KeyEvent.normalizeMetaState(0);
            int size = 45 - TextUtils.indexOf("", "", 0);
            int offset = 2880 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] out = new Object[1];
            decodeString(key, size, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
        int step = recognitionCounter + 43;
        maskCounter = step % 128;
        int parity = step % 2;
        return single;
    }

    /** Add voice consent */
    public final Single<ResponseSuccess> addVoiceConsentFace(String sessionId, String sequenceStr,
                                                             float cameraAntifraudSelfiescanType, float positionToInsertAt) {
        JSONObject json = new JSONObject();
        Single single;
        try {
            // getMaxKeyCode is well below 2^16, so the shift adds 0 and the key is 32237.
            char key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 32237);
            int size = 11 - View.MeasureSpec.getSize(0);
            int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1050;
            Object[] out = new Object[1];
            decodeString(key, size, offset, out);
            json.put(((String) out[0]).intern(), sequenceStr);
            char key1 = (char) ((android.os.Process.myTid() >> 22) + 2993);
            int size1 = 9 - (byte) KeyEvent.getModifierMetaStateMask();
            long realtime = SystemClock.elapsedRealtime();
            // Elapsed realtime is positive after boot, so the offset is 2926 - 1 = 2925.
            int offset1 = 2926 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
            Object[] out1 = new Object[1];
            decodeString(key1, size1, offset1, out1);
            json.put(((String) out1[0]).intern(), cameraAntifraudSelfiescanType);
            char key2 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            // lastIndexOf on an empty string is -1, so size2 is 8 + 1 = 9.
            int size2 = 8 - TextUtils.lastIndexOf("", '0');
            int offset2 = 2935 - Color.alpha(0);
            Object[] out2 = new Object[1];
            decodeString(key2, size2, offset2, out2);
            json.put(((String) out2[0]).intern(), positionToInsertAt);
            // Both floats go into the JSON body as numbers.
            single = getSmileToOnboardService().addVoiceConsentFace(sessionId, toRequestBody(json))
                    .map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char key = (char) (63308 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            int size = 47 - (byte) KeyEvent.getModifierMetaStateMask();
            int offset = 2944 - TextUtils.getTrimmedLength("");
            Object[] out = new Object[1];
            decodeString(key, size, offset, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
        int step = maskCounter + 5;
        recognitionCounter = step % 128;
        // An odd step throws ArithmeticException after the request has been built.
        if (step % 2 != 0) {
            int trap = 81 / 0;
        }
        return single;
    }

    // Builds the request payload from the detection data and thresholds; keys are decoded at runtime.
    private static JSONObject buildPayload(float mouthScreenHeight, float mouthFaceRatio, FaceProcessingUtils.DetectionData data, final String photoJpgBase64, float mouthOpenIncrementRatio, float faceQualityTH, float realTH, SelfieScan.FaceAuthMode faceAuthMode) {
        final JSONObject jsonObject = new JSONObject();
        try {
            // Each key is built from a char, a length and an offset passed to decodeString, which
            // writes its result into slot 0 of a one-element array. The result is interned before
            // use. The same pattern repeats for every key below.
            char c = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
            int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 10;
            int offset = 563 - Gravity.getAbsoluteGravity(0, 0);
            Object[] objArr = new Object[1];
            decodeString(c, length, offset, objArr);
            String key = ((String) objArr[0]).intern();
            float complexToFloat = TypedValue.complexToFloat(0);
            char c2 = (char) (55901 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
            int length2 = 7 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int offset2 = 2992 - KeyEvent.normalizeMetaState(0);
            Object[] objArr2 = new Object[1];
            decodeString(c2, length2, offset2, objArr2);
            jsonObject.put(key, ((String) objArr2[0]).intern());
            char c3 = (char) (62142 - ExpandableListView.getPackedPositionChild(0L));
            int length3 = 9 - TextUtils.indexOf("", '0', 0, 0);
            int offset3 = 2999 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] objArr3 = new Object[1];
            decodeString(c3, length3, offset3, objArr3);
            jsonObject.put(((String) objArr3[0]).intern(), Build.MODEL);
            char c4 = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
            int length4 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 7;
            int offset4 = 3009 - Color.alpha(0);
            Object[] objArr4 = new Object[1];
            decodeString(c4, length4, offset4, objArr4);
            jsonObject.put(((String) objArr4[0]).intern(), Build.VERSION.SDK_INT);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char c5 = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 36863);
            int length5 = 18 - (android.os.Process.myPid() >> 22);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int offset5 = 3016 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] objArr5 = new Object[1];
            decodeString(c5, length5, offset5, objArr5);
            jsonObject.put(((String) objArr5[0]).intern(), photoJpgBase64);
            // Holds the bitmap's width and height and is nested under its own key in the outer
            // object.
            final JSONObject jsonObject2 = new JSONObject();
            char c6 = (char) (35327 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
            int length6 = 4 - ExpandableListView.getPackedPositionChild(0L);
            int offset6 = 3034 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] objArr6 = new Object[1];
            decodeString(c6, length6, offset6, objArr6);
            jsonObject2.put(((String) objArr6[0]).intern(), data.bitmap.getWidth());
            char c7 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            int length7 = ExpandableListView.getPackedPositionChild(0L) + 7;
            int offset7 = 3039 - KeyEvent.getDeadChar(0, 0);
            Object[] objArr7 = new Object[1];
            decodeString(c7, length7, offset7, objArr7);
            jsonObject2.put(((String) objArr7[0]).intern(), data.bitmap.getHeight());
            char c8 = (char) (AndroidCharacter.getMirror('0') - 48);
            int length8 = Color.alpha(0) + 9;
            int offset8 = 3045 - Color.green(0);
            Object[] objArr8 = new Object[1];
            decodeString(c8, length8, offset8, objArr8);
            jsonObject.put(((String) objArr8[0]).intern(), jsonObject2);
            // The face rectangle, eye landmarks and mouth point are sent only when a face was
            // found. Without one, the payload carries no face object at all.
            if (data.face != null) {
                final JSONObject jsonObject3 = new JSONObject();
                char c9 = (char) Color.red(0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int length9 = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
                float pointLength = PointF.length(0.0F, 0.0F);
                int offset9 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 3054;
                Object[] objArr9 = new Object[1];
                decodeString(c9, length9, offset9, objArr9);
                jsonObject3.put(((String) objArr9[0]).intern(), data.face.rect.x);
                char c10 = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 25836);
                int length10 = -MotionEvent.axisFromString("");
                int offset10 = 3055 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] objArr10 = new Object[1];
                decodeString(c10, length10, offset10, objArr10);
                jsonObject3.put(((String) objArr10[0]).intern(), data.face.rect.y);
                float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char c11 = (char) (35327 - (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1));
                int length11 = TextUtils.lastIndexOf("", '0') + 6;
                int offset11 = 3033 - MotionEvent.axisFromString("");
                Object[] objArr11 = new Object[1];
                decodeString(c11, length11, offset11, objArr11);
                jsonObject3.put(((String) objArr11[0]).intern(), data.face.rect.width);
                char c12 = (char) (android.os.Process.myTid() >> 22);
                int length12 = 6 - (android.os.Process.myTid() >> 22);
                int offset12 = KeyEvent.getDeadChar(0, 0) + 3039;
                Object[] objArr12 = new Object[1];
                decodeString(c12, length12, offset12, objArr12);
                jsonObject3.put(((String) objArr12[0]).intern(), data.face.rect.height);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char c13 = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int length13 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 7;
                int offset13 = Color.green(0) + 3056;
                Object[] objArr13 = new Object[1];
                decodeString(c13, length13, offset13, objArr13);
                jsonObject3.put(((String) objArr13[0]).intern(), data.faceLandmarksState.leftEye.x);
                char c14 = (char) TextUtils.indexOf("", "", 0);
                int length14 = 8 - View.resolveSize(0, 0);
                int offset14 = 3064 - View.MeasureSpec.getMode(0);
                Object[] objArr14 = new Object[1];
                decodeString(c14, length14, offset14, objArr14);
                jsonObject3.put(((String) objArr14[0]).intern(), data.faceLandmarksState.leftEye.y);
                char c15 = (char) Color.blue(0);
                int length15 = 8 - TextUtils.indexOf("", '0', 0, 0);
                float pointLength2 = PointF.length(0.0F, 0.0F);
                int offset15 = 3072 - (pointLength2 > 0.0F ? 1 : pointLength2 == 0.0F ? 0 : -1);
                Object[] objArr15 = new Object[1];
                decodeString(c15, length15, offset15, objArr15);
                jsonObject3.put(((String) objArr15[0]).intern(), data.faceLandmarksState.rightEye.x);
                char c16 = (char) (33120 - View.resolveSize(0, 0));
                int length16 = 8 - MotionEvent.axisFromString("");
                int offset16 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 3081;
                Object[] objArr16 = new Object[1];
                decodeString(c16, length16, offset16, objArr16);
                jsonObject3.put(((String) objArr16[0]).intern(), data.faceLandmarksState.rightEye.y);
                // mouth center from both corners, or -1 when either corner is missing
                float mouthX;
                float mouthY;
                boolean mouthDetected = false;
                // An odd sum reaches the division by zero, so the exception is thrown before
                // mouthDetected changes. An even sum copies leftMouthDetected. The counter is
                // advanced only when the right corner was detected.
                if (data.faceLandmarksState.rightMouthDetected) {
                    int i = getMaskThreshold + 33;
                    getRecognitionThreshold = i % 128;
                    if (i % 2 == 0) {
                        mouthDetected = data.faceLandmarksState.leftMouthDetected;
                    } else {
                        boolean leftMouthDetected = data.faceLandmarksState.leftMouthDetected;
                        // always throws ArithmeticException
                        int check = 36 / 0;
                        mouthDetected = leftMouthDetected;
                    }
                }
                // Both corners must be present, or the midpoint would mix a real point with an
                // unset one. For example, corners at x 100 and 140 give mouthX 120.
                if (mouthDetected) {
                    mouthX = (data.faceLandmarksState.rightMouth.x + data.faceLandmarksState.leftMouth.x) / 2.0F;
                    mouthY = (data.faceLandmarksState.rightMouth.y + data.faceLandmarksState.leftMouth.y) / 2.0F;
                } else {
                    // -1 marks a missing mouth in both coordinates, so a reader of the payload can
                    // tell it apart from a real position.
                    mouthX = -1.0F;
                    mouthY = -1.0F;
                }
                char c17 = (char) (TextUtils.indexOf("", '0', 0, 0) + 58170);
                int length17 = -16777210 - Color.rgb(0, 0, 0);
                int offset17 = 3090 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] objArr17 = new Object[1];
                decodeString(c17, length17, offset17, objArr17);
                jsonObject3.put(((String) objArr17[0]).intern(), mouthX);
                char c18 = (char) (TextUtils.indexOf("", "", 0, 0) + 51467);
                int length18 = 5 - TextUtils.lastIndexOf("", '0');
                int offset18 = TextUtils.getTrimmedLength("") + 3096;
                Object[] objArr18 = new Object[1];
                decodeString(c18, length18, offset18, objArr18);
                jsonObject3.put(((String) objArr18[0]).intern(), mouthY);
                char c19 = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                long uptimeMillis = SystemClock.uptimeMillis();
                int length19 = 12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                int offset19 = Drawable.resolveOpacity(0, 0) + 3102;
                Object[] objArr19 = new Object[1];
                decodeString(c19, length19, offset19, objArr19);
                // The face object is attached only after all its fields are set, so it never goes
                // out half filled.
                jsonObject.put(((String) objArr19[0]).intern(), jsonObject3);
            }
            char c20 = (char) TextUtils.indexOf("", "", 0, 0);
            int length20 = 10 - (ViewConfiguration.getLongPressTimeout() >> 16);
            int offset20 = 3113 - KeyEvent.normalizeMetaState(0);
            Object[] objArr20 = new Object[1];
            decodeString(c20, length20, offset20, objArr20);
            // These two mouth measures are always sent, whether or not a face was found.
            jsonObject.put(((String) objArr20[0]).intern(), mouthScreenHeight);
            char c21 = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
            int length21 = 10 - KeyEvent.normalizeMetaState(0);
            int offset21 = 3122 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] objArr21 = new Object[1];
            decodeString(c21, length21, offset21, objArr21);
            jsonObject.put(((String) objArr21[0]).intern(), mouthFaceRatio);
            // -1 or lower means the ratio is absent, and the key is left out rather than sent with
            // that value.
            if (mouthOpenIncrementRatio > -1.0F) {
                char c22 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                int length22 = 21 - KeyEvent.getDeadChar(0, 0);
                int offset22 = 3133 - Gravity.getAbsoluteGravity(0, 0);
                Object[] objArr22 = new Object[1];
                decodeString(c22, length22, offset22, objArr22);
                jsonObject.put(((String) objArr22[0]).intern(), mouthOpenIncrementRatio);
            }
            // Without a mode, the payload ends here with no mode and no thresholds.
            if (faceAuthMode == null) {
                return jsonObject;
            }
            char c23 = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            int length23 = 20 - (ViewConfiguration.getEdgeSlop() >> 16);
            int offset23 = Drawable.resolveOpacity(0, 0) + 3154;
            Object[] objArr23 = new Object[1];
            decodeString(c23, length23, offset23, objArr23);
            // The enum name is sent in lower case, for example REALTIME_STREAM becomes
            // "realtime_stream".
            jsonObject.put(((String) objArr23[0]).intern(), faceAuthMode.toString().toLowerCase());
            switch (faceAuthMode) {
                // Image mode sends both the quality threshold and realTH, then returns at once. It
                // skips the counter update after the switch.
                case REALTIME_IMAGES: {
                    float minVolume = AudioTrack.getMinVolume();
                    char c24 = (char) (60291 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                    int length24 = View.resolveSize(0, 0) + 26;
                    int offset24 = 3174 - Drawable.resolveOpacity(0, 0);
                    Object[] objArr24 = new Object[1];
                    decodeString(c24, length24, offset24, objArr24);
                    jsonObject.put(((String) objArr24[0]).intern(), faceQualityTH);
                    char c25 = (char) ExpandableListView.getPackedPositionType(0L);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int length25 = 24 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    int offset25 = (ViewConfiguration.getPressedStateDuration() >> 16) + 3200;
                    Object[] objArr25 = new Object[1];
                    decodeString(c25, length25, offset25, objArr25);
                    jsonObject.put(((String) objArr25[0]).intern(), realTH);
                    return jsonObject;
                }
                // Stream mode sends only realTH and falls through to the counter update below.
                case REALTIME_STREAM: {
                    char c26 = (char) (android.os.Process.myPid() >> 22);
                    int length26 = 23 - KeyEvent.keyCodeFromString("");
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int offset26 = 3201 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    Object[] objArr26 = new Object[1];
                    decodeString(c26, length26, offset26, objArr26);
                    jsonObject.put(((String) objArr26[0]).intern(), realTH);
                    break;
                }
                default:
                    return jsonObject;
            }
        } catch (JSONException e) {
            char c27 = (char) (245 - View.getDefaultSize(0, 0));
            long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
            int length27 = (elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1) + 30;
            int offset27 = 3222 - TextUtils.lastIndexOf("", '0', 0);
            Object[] objArr27 = new Object[1];
            decodeString(c27, length27, offset27, objArr27);
            Timber.e(e, ((String) objArr27[0]).intern(), new Object[0]);
            return null;
        }
        // The counter moves only on the stream path. The parity is computed but does not change
        // the result.
        int i = getMaskThreshold + 69;
        getRecognitionThreshold = i % 128;
        int i2 = i % 2;
        return jsonObject;
    }

    /**
     * Serialises the object to text and turns it into a request body through the dispatcher. The
     * current time is passed as the last argument, truncated to an int.
     */
    private static RequestBody toRequestBody(JSONObject jSONObject) {
        int i = getRecognitionThreshold + 5;
        getMaskThreshold = i % 128;
        int i2 = i % 2;
        Object[] objArr = {jSONObject.toString()};
        long currentTimeMillis = System.currentTimeMillis();
        // An even sum builds the body and then throws NullPointerException, so only an odd sum can
        // return.
        if (i2 == 0) {
            RequestBody body = (RequestBody) dispatch(objArr, -282312901, 282312918, (int) currentTimeMillis);
            throw new NullPointerException();
        }
        RequestBody body = (RequestBody) dispatch(objArr, -282312901, 282312918, (int) currentTimeMillis);
        // The second update must also give an even sum for the body to be returned. An odd one
        // throws.
        int i3 = getMaskThreshold + 13;
        getRecognitionThreshold = i3 % 128;
        if (i3 % 2 != 0) {
            throw new NullPointerException();
        }
        return body;
    }

    /**
     * Does the same as the JSONObject variant, but for an array taken from slot 0. The caller must
     * put a JSONArray there, or the cast fails.
     */
    private static Object isShowCloseButton(Object[] objArr) {
        Object[] args = new Object[1];
        JSONArray array = (JSONArray) objArr[0];
        int i = getMaskThreshold + 9;
        getRecognitionThreshold = i % 128;
        int i2 = i % 2;
        args[0] = array.toString();
        RequestBody body = (RequestBody) dispatch(args, -282312901, 282312918, (int) System.currentTimeMillis());
        int i3 = getRecognitionThreshold + 35;
        getMaskThreshold = i3 % 128;
        // An even sum throws after the body has been built.
        if (i3 % 2 == 0) {
            throw new NullPointerException();
        }
        return body;
    }

    /**
     * Turns the string in slot 0 into a request body. Its media type is parsed from a decoded
     * string through the okhttp3 MediaType companion.
     */
    private static Object accessgetSpoofThresholdp(Object[] objArr) {
        String content = (String) objArr[0];
        int i = getRecognitionThreshold + 71;
        getMaskThreshold = i % 128;
        int i2 = i % 2;
        MediaType.Companion companion = MediaType.Companion;
        char c = (char) TextUtils.indexOf("", "");
        float minVolume = AudioTrack.getMinVolume();
        int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16;
        int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 3254;
        Object[] mediaTypeArr = new Object[1];
        decodeString(c, length, offset, mediaTypeArr);
        // RequestBody.create takes the content first and the media type second. Swapping the order
        // would pick a different overload.
        RequestBody create = RequestBody.create(content, companion.get(((String) mediaTypeArr[0]).intern()));
        int i3 = getMaskThreshold + 103;
        getRecognitionThreshold = i3 % 128;
        // An odd sum throws NullPointerException in place of returning the body.
        if (i3 % 2 != 0) {
            throw new NullPointerException();
        }
        return create;
    }

    private static int encodedKey = 0;
    private static char[] charBuffer;
    private static String buildDecodedString(boolean includeTrailer, boolean includeMiddle, boolean includeOptional) {
        char ch1 = (char)(64426 - Drawable.resolveOpacity(0, 0));
        float f1 = TypedValue.complexToFloat(0);
        int b1 = 9 + (int)(f1 > 0.0f ? 1 : (f1 == 0.0f ? 0 : -1));
        int b2 = 3270 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] arrobject1 = new Object[1];
        decodeString(ch1, b1, b2, arrobject1);
        String s = ((String) ((Object) arrobject1[0])).intern();
        StringBuilder stringBuilder = new StringBuilder(s);
        if (includeMiddle) {
            char ch2 = (char)(60946 + (ViewConfiguration.getTouchSlop() >> 8));
            long l = ExpandableListView.getPackedPositionForGroup(0);
            int b3 = 5 - (int)(l < 0 ? -1 : l == 0 ? 0 : 1);
            int b4 = 3279 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] arrobject2 = new Object[1];
            decodeString(ch2, b3, b4, arrobject2);
            stringBuilder.append(((String) ((Object) arrobject2[0])).intern());
        } else {
            float f2 = AudioTrack.getMinVolume();
            char ch3 = (char)((int)((f2 > 0.0f ? 1 : (f2 == 0.0f ? 0 : -1)) + 53746));
            int b5 = 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int b6 = 3284 + Color.green((int)0);
            Object[] arrobject3 = new Object[1];
            decodeString(ch3, b5, b6, arrobject3);
            stringBuilder.append(((String) (arrobject3[0])).intern());
            int counter = 29 + maskThreshold;
            recognitionThreshold = counter % 128;
            int n1 = counter % 2;
        }
        if (includeOptional) {
            int counter = 67 + recognitionThreshold;
            maskThreshold = counter % 128;
            Object object2 = null;
            if (counter % 2 == 0) {
                float f3 = TypedValue.complexToFraction((int)0, (float)1, (float)2);
                char ch4 = (char)(19774 - (f3 > 1.0f ? 1 : (f3 == 1.0f ? 0 : -1)));
                int b7 = (int)(117 + (android.os.Process.myTid() >> 59));
                float f4 = PointF.length((float)0, (float)1);
                int d1 = 23358 / (f4 > 0.0f ? 1 : (f4 == 0.0f ? 0 : -1));
                Object[] arrobject4 = new Object[1];
                decodeString(ch4, b7, d1, arrobject4);
                object2 = arrobject4[0];
            } else {
                float f5 = TypedValue.complexToFraction(0, 0, 0);
                char ch6 = (char)(3911 - (f5 > 0.0f ? 1 : (f5 == 0.0f ? 0 : -1)));
                int b8 = (int)(7 - (android.os.Process.myTid() >> 22));
                float f6 = PointF.length(0.0f, 0.0f);
                int d2 = 3288 - (f6 > 0.0f ? 1 : (f6 == 0.0f ? 0 : -1));
                Object[] arrobject5 = new Object[1];
                decodeString(ch6, b8, d2, arrobject5);
                object2 = arrobject5[0];
            }
            stringBuilder.append(((String) (object2)).intern());
        }
        char ch8 = (char)Color.alpha(0);
        float f7 = AudioTrack.getMaxVolume();
        int b9 = 2 + (int)(f7 > 0.0f ? 1 : (f7 == 0.0f ? 0 : -1));
        int b10 = 3294 - (byte) KeyEvent.getModifierMetaStateMask();
        Object[] arrobject6 = new Object[1];
        decodeString(ch8, b9, b10, arrobject6);
        stringBuilder.append(((String)(arrobject6[0])).intern());
        if (includeTrailer) {
            char ch9 = (char)(21114 - ExpandableListView.getPackedPositionGroup(0));
            int b11 = 10 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int b12 = 3298 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] arrobject7 = new Object[1];
            decodeString(ch9, b11, b12, arrobject7);
            stringBuilder.append(((String) (arrobject7[0])).intern());
        }
        String s2 = stringBuilder.toString();
        int counter = 39 + maskThreshold;
        recognitionThreshold = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return s2;
    }
    private static RequestBody toRequestBody(String s) {
        Object[] arrobject = new Object[1];
        arrobject[0] = s;
        return (RequestBody) dispatch(arrobject, -282312901, 282312918, (int)System.currentTimeMillis());
    }
    private static RequestBody toRequestBody(JSONArray jSONArray) {
        Object[] arrobject = new Object[1];
        arrobject[0] = jSONArray;
        return (RequestBody) dispatch(arrobject, -1382984707, 1382984721, (int)System.currentTimeMillis());
    }
    public final Single<Map<String, Object>> fetchConfigMap(String id) {
        Object[] arrobject = new Object[2];
        arrobject[0] = this;
        arrobject[1] = id;
        return (Single) dispatch(arrobject, -2073732880, 2073732881, System.identityHashCode(this));
    }
    public final Observable<ResponseConsent> getConsent(String str1, String str2, String str3, String str4) {
        Object[] arrobject = new Object[5];
        arrobject[0] = this;
        arrobject[1] = str1;
        arrobject[2] = str2;
        arrobject[3] = str3;
        arrobject[4] = str4;
        return (Observable) dispatch(arrobject, -2124504116, 2124504126, System.identityHashCode(this));
    }
    public final Single<ResponseFaceLogin> faceLogin(String id, String title, Map<String, Float> styleMap, boolean useFlash, String deviceTimeFormat, long timestamp) {
        Object[] arrobject = new Object[7];
        arrobject[0] = this;
        arrobject[1] = id;
        arrobject[2] = title;
        arrobject[3] = styleMap;
        arrobject[4] = useFlash;
        arrobject[5] = deviceTimeFormat;
        arrobject[6] = timestamp;
        return (Single) dispatch(arrobject, 616655307, -616655291, System.identityHashCode(this));
    }
    public final Observable<ResponseAddToQueue> addToQueue(String uuid, String sessionId) {
        Object[] arrobject = new Object[3];
        arrobject[0] = this;
        arrobject[1] = uuid;
        arrobject[2] = sessionId;
        return (Observable) dispatch(arrobject, 338827009, -338826994, System.identityHashCode(this));
    }
    public final Observable<ResponseSuccess> uploadFile(String folder, File video, UploadProgressRequestBody.UploadProgressListener listener) {
        Object[] arrobject = new Object[4];
        arrobject[0] = this;
        arrobject[1] = folder;
        arrobject[2] = video;
        arrobject[3] = listener;
        return (Observable) dispatch(arrobject, 1471239614, -1471239606, System.identityHashCode(this));
    }
    public final Observable<ResponseSuccess> updateStatus(String title, String direction) {
        Object[] arrobject = new Object[3];
        arrobject[0] = this;
        arrobject[1] = title;
        arrobject[2] = direction;
        return (Observable) dispatch(arrobject, -2004555107, 2004555113, System.identityHashCode(this));
    }
    public final Observable<ResponseSuccess> sendRequest(String str1, String str2) {
        Object[] arrobject = new Object[3];
        arrobject[0] = this;
        arrobject[1] = str1;
        arrobject[2] = str2;
        return (Observable) dispatch(arrobject, 1010508235, -1010508222, System.identityHashCode(this));
    }
    public final Observable<ResponseSuccess> saveValues(String id, String value, String softwareVersion) {
        Object[] arrobject = new Object[4];
        arrobject[0] = this;
        arrobject[1] = id;
        arrobject[2] = value;
        arrobject[3] = softwareVersion;
        return (Observable) dispatch(arrobject, 159504957, -159504955, System.identityHashCode(this));
    }
    public final Observable<ResponseAddFace> addFace(String videoId, String id, Map<String, Float> styleMap, boolean useFlash) {
        Object[] arrobject = new Object[5];
        arrobject[0] = this;
        arrobject[1] = videoId;
        arrobject[2] = id;
        arrobject[3] = styleMap;
        arrobject[4] = useFlash;
        return (Observable) dispatch(arrobject, -1207441406, 1207441409, System.identityHashCode(this));
    }
    public final Observable<ResponseMedicalDoc> getMedicalDoc(String videoId) {
        Object[] arrobject = new Object[2];
        arrobject[0] = this;
        arrobject[1] = videoId;
        return (Observable) dispatch(arrobject, -125196606, 125196611, System.identityHashCode(this));
    }
    public final Observable<ResponseSuccess> uploadDocument(String strA, DocumentType documentType, File fileA, String strB, UploadProgressRequestBody.UploadProgressListener listener, int i) {
        Object[] arrobject = new Object[7];
        arrobject[0] = this;
        arrobject[1] = strA;
        arrobject[2] = documentType;
        arrobject[3] = fileA;
        arrobject[4] = strB;
        arrobject[5] = listener;
        arrobject[6] = i;
        return (Observable) dispatch(arrobject, -1228419189, 1228419209, i);
    }
    public final Observable<ResponsePaymentProofInfo> getPaymentProof(String videoId) {
        Object[] arrobject = new Object[2];
        arrobject[0] = this;
        arrobject[1] = videoId;
        return (Observable) dispatch(arrobject, -1932409833, 1932409852, System.identityHashCode(this));
    }
    public final Observable<ResponseSuccess> submitFields(String videoId, String strA, String sessionId, String strB) {
        Object[] arrobject = new Object[5];
        arrobject[0] = this;
        arrobject[1] = videoId;
        arrobject[2] = strA;
        arrobject[3] = sessionId;
        arrobject[4] = strB;
        return (Observable) dispatch(arrobject, -244944207, 244944219, System.identityHashCode(this));
    }
    public final Observable<ResponseWorkflowNode> getWorkflowNode(String videoId) {
        Object[] arrobject = new Object[2];
        arrobject[0] = this;
        arrobject[1] = videoId;
        return (Observable) dispatch(arrobject, -1311889701, 1311889722, System.identityHashCode(this));
    }
    public final Observable<List<Workflow>> getWorkflows(String str, int i, int j, String str1) {
        Object[] arrobject = new Object[5];
        arrobject[0] = this;
        arrobject[1] = str;
        arrobject[2] = Integer.valueOf(i);
        arrobject[3] = Integer.valueOf(j);
        arrobject[4] = str1;
        return (Observable) dispatch(arrobject, -549787330, 549787341, i);
    }
    @Deprecated
    public final Observable<ResponseFetchAllFlows> fetchAllFlows(String id) {
        Object[] arrobject = new Object[2];
        arrobject[0] = this;
        arrobject[1] = id;
        return (Observable) dispatch(arrobject, -1774192780, 1774192789, System.identityHashCode(this));
    }
    public final Observable<ResponseFlowConfiguration> getFlowConfiguration(String flowType) {
        Object[] arrobject = new Object[2];
        arrobject[0] = this;
        arrobject[1] = flowType;
        return (Observable) dispatch(arrobject, -967564087, 967564087, System.identityHashCode(this));
    }
    public final Observable<ResponseDeviceFingerprint> getDeviceFingerprint(String apiKey, String strA, String strB, String apiKeyHeader, String strC) {
        Object[] arrobject = new Object[6];
        arrobject[0] = this;
        arrobject[1] = apiKey;
        arrobject[2] = strA;
        arrobject[3] = strB;
        arrobject[4] = apiKeyHeader;
        arrobject[5] = strC;
        return (Observable) dispatch(arrobject, 1568471852, -1568471834, System.identityHashCode(this));
    }
    public final Observable<ResponseOnboardingStart> startOnboarding(String apiKey, String strA, Map<String, String> map, String apiKeyHeader, String strB) {
        Object[] arrobject = new Object[6];
        arrobject[0] = this;
        arrobject[1] = apiKey;
        arrobject[2] = strA;
        arrobject[3] = map;
        arrobject[4] = apiKeyHeader;
        arrobject[5] = strB;
        return (Observable) dispatch(arrobject, -1235261815, 1235261819, System.identityHashCode(this));
    }
    /**
     * Route 4 of dispatch: starts onboarding with {source, interviewId, externalId, metadata,
     * internalId, externalCustomerId}.
     */
    private static Object startOnboarding(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String interviewId = (String) args[1];
        String externalId = (String) args[2];
        Map<String, String> metadata = (Map<String, String>) args[3];
        String internalId = (String) args[4];
        String externalCustomerId = (String) args[5];
        return source.start(interviewId, externalId, metadata, internalId, externalCustomerId).toObservable();
    }

    /**
     * Resumes the onboarding of a known interview; the response carries a new token.
     */
    public final Single<ResponseOnboardingStart> resumeOnboarding(String interviewId, String externalId,
                                                                  String externalCustomerId) {
        return start(interviewId, externalId, null, null, externalCustomerId);
    }

    /**
     * Sends the start request. Ids that are not set are left out of the body.
     */
    private Single<ResponseOnboardingStart> start(String interviewId, String externalId, Map<String, String> metadata,
                                                  String internalId, String externalCustomerId) {
        JSONObject params = new JSONObject();
        try {
            params.putOpt("interviewId", interviewId);
            params.putOpt("externalId", externalId);
            if (metadata != null) {
                params.put("metadata", new JSONObject(metadata));
            }
            params.putOpt("internalId", internalId);
            params.putOpt("externalCustomerId", externalCustomerId);
        } catch (JSONException e) {
            return Single.error(e);
        }
        return getSmileToOnboardService().startOnboarding(toRequestBody(params)).map(ResponseOnboardingStart::map);
    }

    /**
     * Attaches the given flow types to the session; force attaches them even when the session
     * already has them.
     */
    public final Observable<ResponseAttachFlow> attachFlow(String token, List<String> flowTypes, boolean force) {
        JSONObject params = new JSONObject();
        try {
            params.put("flowTypes", new JSONArray(flowTypes));
            params.put("force", force);
        } catch (JSONException e) {
            return Observable.error(e);
        }
        return getSmileToOnboardService().attachFlow(token, toRequestBody(params)).map(ResponseAttachFlow::parse);
    }

    public final Observable<ResponseSuccess> addName(String token, String name) {
        JSONObject params = new JSONObject();
        try {
            params.put("name", name);
        } catch (JSONException e) {
            return Observable.error(e);
        }
        return getSmileToOnboardService().addName(token, toRequestBody(params)).map(ResponseSuccess::parse);
    }

    /**
     * isEditEmailFlow marks an email that replaces one already given in this session.
     */
    public final Observable<ResponseSuccess> addEmail(String token, String email, boolean isEditEmailFlow) {
        JSONObject params = new JSONObject();
        try {
            params.put("email", email);
            params.put("isEditFlow", isEditEmailFlow);
        } catch (JSONException e) {
            return Observable.error(e);
        }
        return getSmileToOnboardService().addEmail(token, toRequestBody(params)).map(ResponseSuccess::parse);
    }

    /**
     * sendOtp asks the server to send a code to the number; isEditPhoneFlow marks a number that
     * replaces one already given in this session.
     */
    public final Observable<ResponseSuccess> addPhone(String token, String phone, boolean sendOtp,
                                                      boolean isEditPhoneFlow) {
        JSONObject params = new JSONObject();
        try {
            params.put("phone", phone);
            params.put("sendOtp", sendOtp);
            params.put("isEditFlow", isEditPhoneFlow);
        } catch (JSONException e) {
            return Observable.error(e);
        }
        return getSmileToOnboardService().addPhone(token, toRequestBody(params)).map(ResponseSuccess::parse);
    }

    public final Observable<ResponseSuccess> sendOtp(String token, OtpCommunicationChannel channel) {
        return getSmileToOnboardService().sendOtp(token, String.valueOf(channel)).map(ResponseSuccess::parse);
    }

    public final Observable<ResponseSuccess> compareOtp(String token, String code, OtpCommunicationChannel channel) {
        return getSmileToOnboardService().compareOtp(token, code, String.valueOf(channel)).map(ResponseSuccess::parse);
    }

    /**
     * Body of the submit-only requests: the JSON text encrypted with the SDK key, joined with it
     * the same way encodeImageToBase64 joins an image.
     */
    private static RequestBody encryptPayload(JSONObject payload) {
        String json = payload.toString();
        try {
            return toRequestBody(SecurityUtils.combine(json, SecurityUtils.encrypt(json, SecurityUtils.getKey())));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The file content as base64 text, for requests that carry a file inside a JSON body.
     */
    private static String fileToString(File file) {
        return Base64.encodeToString(FilesKt.readBytes(file), Base64.NO_WRAP);
    }

    private static void decodeName(short shiftA, short shiftB, byte shiftC, Object[] holder) {
        int idx = 3 - (shiftC * 2);
        int acc = 99 - (shiftB * 2);
        int last = 0 - shiftA * 4;
        byte[] outBytes = new byte[1 - (shiftA * 4)];
        int pos = -1;
        byte[] bytes = encodedBytes;
        if (bytes == null) {
            acc = last + idx;
            pos = -1;
        }
        while (true) {
            outBytes[++pos] = (byte)acc;
            if (pos == last) {
                break;
            }
            acc += bytes[++idx];
        }
        holder[0] = new String(outBytes, 0);
    }
    static void initStatics() {
        byte[] bytes = {};
        int key = 61;
        encodedBytes = bytes;
        encodedKey = key;
    }
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T)throwable;
    }

  //</editor-fold >
}
