package com.telrofen.welcome_sdk.data.remote;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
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

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;

import io.reactivex.Observable;
import java.util.Map;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Builds JSON request bodies for the remote services and turns each response into its bean through
 * the matching parse method. The JSON key for each field is produced by decodeString from a seed,
 * a length and an offset, so a key only changes by changing those three values together.
 */
public class RemoteDataSource {

    // Branch counters mixed on each call
    private static int flowState;
    /**
     * flowCounter and flowState are static, so every instance shares them. Each public call reads
     * one counter and writes the other modulo 128, which keeps both in the range 0 to 127.
     */
    private static int flowCounter;
    private final SmileToOnboardService smileService;
    private final VideoConferenceService videoService;
    private final SmileToOnboardService secondarySmileService;
    private final VideoConferenceService secondaryVideoService;
    private final boolean flag;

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
            observable = getSmileServiceUnused().sendGeolocation(sessionId, toRequestBody(params)).map(ResponseGeolocation::parse);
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
            observable = getSmileServiceUnused().setManualSelfieCheckNeeded(sessionId, toRequestBody(params))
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
            smileServiceUnused = getSmileServiceUnused();
            int divide = 40 / 0;
        } else {
            smileServiceUnused = getSmileServiceUnused();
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
            observable = getSmileServiceUnused().addFace(sessionId, toRequestBody(params), type).map(ResponseAddFace::parse);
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
            SmileToOnboardService smileServiceUnused = remoteDataSource.getSmileServiceUnused();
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
            Observable observable = smileServiceUnused.addFaceVideoSelfie(sessionId, body, captureType, objectKey).map(ResponseAddFace::parse);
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
    public final Observable<ResponseCompareId> compareId(String sessionId, String encryptedJpegBase64) {
        JSONObject params = new JSONObject();
        try {
            if (!IncodeWelcome.getInstance().isSubmitOnlyMode()) {
                char imageSeed = (char) (32285 - AndroidCharacter.getMirror('0'));
                int imageLength = 11 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int imageOffset = 1050 - Drawable.resolveOpacity(0, 0);
                Object[] imageKey = new Object[1];
                decodeString(imageSeed, imageLength, imageOffset, imageKey);
                params.put(((String) imageKey[0]).intern(), encryptedJpegBase64);
                return getSmileServiceUnused().videoSelfieCompareFrontId(sessionId, toRequestBody(params))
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
            observable = getSmileServiceUnused().encryptedVideoSelfieCompareFrontId(sessionId, toRequestBody(params))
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
}
