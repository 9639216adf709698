package com.telrofen.welcome_sdk.data.remote;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDecryptedData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseExternalScreenGenerateUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;

import io.reactivex.Observable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Remote calls for device info, decryption, images, interview events and upload URLs. Each public
 * method builds a JSON body, hands it to a service call and maps the response. If building the
 * body throws JSONException, the method logs it and returns null rather than an Observable, so
 * callers must check for null.
 */
public class RemoteDataSource {

    /**
     * Shared static counters, updated by every request method and by the event serializer.
     */
    private static int getRecognitionThreshold;
    private static int getMaskThreshold;

    private final SmileToOnboardService CameraFacing;
    private final VideoConferenceService BuildConfig;

    private final SmileToOnboardService values;
    private final VideoConferenceService getCameraFacing;
    private final boolean ApiManager;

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
            observable = source.getCameraFacing().sendDeviceInfo(token, CameraFacing(object))
                    .map(ResponseDeviceFingerprint::values);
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
    public final Observable<ResponseDecryptedData> getCameraFacing(String token, String data) {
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
            observable = getCameraFacing().decrypt(token, CameraFacing(object)).map(ResponseDecryptedData::getCameraFacing);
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
    public final Observable<ResponseGetImages> CameraFacing(String token, ImageType[] types, boolean z) {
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
            SmileToOnboardService service = getCameraFacing();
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
            return service.getImages(path.intern(), token, CameraFacing(object))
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
     * Sends a single interview event, serialized by values(InterviewEvent).
     */
    public final Observable<ResponseInterviewEventsSingle> BuildConfig(String token, InterviewEvent event) {
        int i = getMaskThreshold + 77;
        getRecognitionThreshold = i % 128;
        int i1 = i % 2;
        Observable observable;
        try {
            // Serialization runs before the request is built. A JSONException from any event field
            // lands in the catch below.
            observable = getCameraFacing().addInterviewEvent(token, CameraFacing(values(event)))
                    .map(ResponseInterviewEventsSingle::BuildConfig);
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
    public final Observable<ResponseSuccess> ApiManager(String token, List<InterviewEvent> list) {
        JSONArray array = new JSONArray();
        try {
            Iterator<InterviewEvent> iterator = list.iterator();
            while (iterator.hasNext()) {
                int i = getRecognitionThreshold + 63;
                getMaskThreshold = i % 128;
                int i1 = i % 2;
                // Each event is serialized the same way as in the single-event call, so both
                // endpoints get the same event shape.
                array.put(values(iterator.next()));
            }
            // Success is judged only on HTTP status 200. Any other code, including other 2xx
            // codes, maps to a false ResponseSuccess rather than an error.
            Observable observable = getCameraFacing()
                    .addInterviewEvents(token,
                    (RequestBody) CameraFacing(new Object[]{array}, -1382984707, 1382984721,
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
    private static JSONObject values(InterviewEvent event) throws JSONException {
        JSONObject object = new JSONObject();
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char c = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        int i = TextUtils.getCapsMode("", 0, 0) + 4;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i1 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 881;
        Object[] decoded = new Object[1];
        decodeString(c, i, i1, decoded);
        object.put(((String) decoded[0]).intern(), event.getCameraFacing());
        // This getter is called twice, once for the check and once for the value. It is assumed to
        // return the same value both times.
        if (event.values() != null) {
            char c1 = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 8020);
            int i2 = Color.argb(0, 0, 0, 0) + 6;
            double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int i3 = (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1) + 886;
            Object[] decoded1 = new Object[1];
            decodeString(c1, i2, i3, decoded1);
            object.put(((String) decoded1[0]).intern(), event.values());
            int i4 = getMaskThreshold + 17;
            getRecognitionThreshold = i4 % 128;
            int i5 = i4 % 2;
        }
        if (event.BuildConfig() != null) {
            char c1 = (char) (41058 - android.os.Process.getGidForName(""));
            int i2 = 5 - (byte) KeyEvent.getModifierMetaStateMask();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int i3 = 892 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] decoded1 = new Object[1];
            decodeString(c1, i2, i3, decoded1);
            object.put(((String) decoded1[0]).intern(), event.BuildConfig());
        }
        if (event.CameraFacing() != null) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char c1 = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 13006);
            int i2 = View.MeasureSpec.getMode(0) + 15;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int i3 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 897;
            Object[] decoded1 = new Object[1];
            decodeString(c1, i2, i3, decoded1);
            object.put(((String) decoded1[0]).intern(), event.CameraFacing());
            int i4 = getRecognitionThreshold + 105;
            getMaskThreshold = i4 % 128;
            int i5 = i4 % 2;
        }
        // Properties are copied into a fresh object. Changing the event's map later does not
        // affect a body already built.
        JSONObject properties = new JSONObject();
        if (event.ApiManager() != null) {
            int i2 = getMaskThreshold + 25;
            getRecognitionThreshold = i2 % 128;
            Iterator<Map.Entry<String, Object>> iterator;
            if (i2 % 2 != 0) {
                iterator = event.ApiManager().entrySet().iterator();
                int i3 = 6 / 0;
            } else {
                iterator = event.ApiManager().entrySet().iterator();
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
    public final Observable<ResponseExternalScreenGenerateUploadUrl> values(String token, String value) {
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
            observable = getCameraFacing().generateExternalScreenUploadUrl(token, CameraFacing(object))
                    .map(ResponseExternalScreenGenerateUploadUrl::getCameraFacing);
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
}
