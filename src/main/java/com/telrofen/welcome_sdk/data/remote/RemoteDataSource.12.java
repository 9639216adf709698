package com.telrofen.welcome_sdk.data.remote;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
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
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.modules.SelfieScan;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Holds two static counters that the methods below advance in turn. Each update stores a sum
 * modulo 128, so both stay within 0..127 when they start non-negative, and the parity of each sum
 * picks a branch.
 */
public class RemoteDataSource {

    private static int getRecognitionThreshold;
    private static int getMaskThreshold;
    private final SmileToOnboardService CameraFacing;
    private final boolean ApiManager;

    // Builds the request payload from the detection data and thresholds; keys are decoded at runtime.
    private static JSONObject ApiManager(float mouthScreenHeight, float mouthFaceRatio, FaceProcessingUtils.DetectionData data, final String photoJpgBase64, float mouthOpenIncrementRatio, float faceQualityTH, float realTH, SelfieScan.FaceAuthMode faceAuthMode) {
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
    private static RequestBody CameraFacing(JSONObject jSONObject) {
        int i = getRecognitionThreshold + 5;
        getMaskThreshold = i % 128;
        int i2 = i % 2;
        Object[] objArr = {jSONObject.toString()};
        long currentTimeMillis = System.currentTimeMillis();
        // An even sum builds the body and then throws NullPointerException, so only an odd sum can
        // return.
        if (i2 == 0) {
            RequestBody body = (RequestBody) CameraFacing(objArr, -282312901, 282312918, (int) currentTimeMillis);
            throw new NullPointerException();
        }
        RequestBody body = (RequestBody) CameraFacing(objArr, -282312901, 282312918, (int) currentTimeMillis);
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
        RequestBody body = (RequestBody) CameraFacing(args, -282312901, 282312918, (int) System.currentTimeMillis());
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
}
