package com.telrofen.welcome_sdk.data.remote;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.List;
import java.util.Map;
import okhttp3.RequestBody;

import org.json.JSONArray;

public class RemoteDataSource {
    private static byte[] encodedBytes = null;
    private static int encodedKey = 0;
    private static int recognitionThreshold;
    private static int maskThreshold;
    private static char[] charBuffer;
    private final SmileToOnboardService smileToOnboardService;
    private final VideoConferenceService videoConferenceService;
    private final SmileToOnboardService secondarySmileToOnboardService;
    private final VideoConferenceService secondaryVideoConferenceService;
    private final boolean enabled;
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
    public final Observable<ResponseIdScan> uploadIdScan(String videoId, UploadIdScanRequest request) {
        Object[] arrobject = new Object[3];
        arrobject[0] = this;
        arrobject[1] = videoId;
        arrobject[2] = request;
        return (Observable) dispatch(arrobject, 1514278142, -1514278135, System.identityHashCode(this));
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
}
