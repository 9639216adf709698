package com.telrofen.welcome_sdk.data.remote;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFeatureConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.SelfieScan;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import java.util.List;
import java.util.Map;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Every call steps the two counters; both always stay in 0..127 because each update is taken
 * modulo 128.
 */
public class RemoteDataSource {
    // Counters stepped by the control-flow checks around each call
    private static int recognitionCounter;
    private static int maskCounter;
    private final SmileToOnboardService smileToOnboardService;
    private final VideoConferenceService videoConferenceService;
    private final SmileToOnboardService smileService;
    private final VideoConferenceService videoService;
    private final boolean production;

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
    public final Observable<ResponseSuccess> submitConsent(String sessionId, boolean accepted, String consentValue) {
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
    public final Single<ResponseBody> getPublicKey(String sessionId) {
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
    public Observable<List<ResponseFeatureConfig>> getFeatureConfig(String sessionId) {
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
}
