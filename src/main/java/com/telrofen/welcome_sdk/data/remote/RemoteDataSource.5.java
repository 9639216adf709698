package com.telrofen.welcome_sdk.data.remote;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;

import kotlin.jvm.functions.Function6;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Remote calls for bank account login, document id, QR code, ID scan, labor history,
 * payment proof and NOM-151 archive requests, and the helpers they use to build and
 * encode their payloads.
 */
public class RemoteDataSource {

    // Counters that drive the branch checks spread through the methods.
    private static int flowIndex;
    private static int flowOffset;
    private static long flowSeed;

    private final boolean enabled;
    private final SmileToOnboardService onboardService;
    private final SmileToOnboardService onboardServiceAlt;
    private final VideoConferenceService videoService;
    private final VideoConferenceService videoServiceAlt;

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
            observable = source.getOnboardService()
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
            observable = getOnboardService()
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
            observable = getOnboardService()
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

    // ─── Identity ────────────────────────────────────────────────────────────

    public final Observable<ResponseIdScan> uploadIdScan(String interviewId, UploadIdScanRequest uploadIdScanRequest) {
        int i = flowOffset + 75;
        flowIndex = i % 128;
        int parity = i % 2;
        Observable<ResponseIdScan> observable = sendIdScan(false, interviewId, uploadIdScanRequest);
        int after = flowIndex + 55;
        flowOffset = after % 128;
        int afterParity = after % 2;
        return observable;
    }

    /**
     * Picks one of four upload calls from two flags: submit-only mode selects the encrypted
     * variants, and isFrontIdRequest selects front or back. Here it is only called with false
     * (back side), but the front branches are still reachable through the flag.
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

        SmileToOnboardService onboardService = getOnboardService();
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
            SmileToOnboardService onboardService = getOnboardService();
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
            responseSuccessObservable = getOnboardService().processLaborHistory(interviewId, encryptPayload(jsonObject))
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
            map = getOnboardService().processPaymentProof(interviewId).map(ResponseSuccess::parse);
            int trap = 82 / 0;
        } else {
            map = getOnboardService().processPaymentProof(interviewId).map(ResponseSuccess::parse);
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
        Observable paymentProofInfo = source.getOnboardService().getPaymentProofInfo(interviewId);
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
            map = getOnboardService().addNOM151Archive(interviewId).map(ResponseAddNOM151Archive::parse);
            int trap = 34 / 0;
        } else {
            map = getOnboardService().addNOM151Archive(interviewId).map(ResponseAddNOM151Archive::parse);
        }
        int after = flowIndex + 25;
        flowOffset = after % 128;
        int afterParity = after % 2;
        return map;
    }

}
