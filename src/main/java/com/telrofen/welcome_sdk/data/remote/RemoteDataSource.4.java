package com.telrofen.welcome_sdk.data.remote;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateInterviewCode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignature;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Remote entry point: each call goes through getSmileToOnboardService(), and the raw response body
 * is passed to the matching Response type's parse method.
 */
public class RemoteDataSource {
    // Counters stepped on every call; they only select opaque branches.
    private static int recognitionState;
    private static int maskState;
    // Table and key used by decodeString to rebuild protected strings.
    private static char[] decodeTable;
    private static long decodeKey;
    private final SmileToOnboardService smileService;
    private final VideoConferenceService videoConferenceService;
    private final SmileToOnboardService secondarySmileService;
    private final VideoConferenceService secondaryVideoConferenceService;
    /**
     * Fixed at construction, since all five service fields are final.
     */
    private final boolean useSecondaryServices;

    public final Observable<ResponseBody> uploadScreenshot(String faceLink, File file) {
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
     * captured by the mapper and handed to ResponseEventReport.parse with each response body.
     * Returns null if building the JSON fails, so callers must handle a null Observable.
     */
    public final Observable<ResponseEventReport> sendEventReport(String uid, String action, File file) {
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
                    ResponseEventReport.parse(body, action, file);
                    ((Object) null).hashCode();
                    throw null;
                }
                ResponseEventReport report = ResponseEventReport.parse(body, action, file);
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
    public final Observable<ResponseSuccess> addSpeech(String id, File file) {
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

    public final Observable<ResponseSignature> getEventsSignature(String id) {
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
            getSmileToOnboardService().generateInterviewCode(id).map(ResponseGenerateInterviewCode::parse);
            throw null;
        }
        return getSmileToOnboardService().generateInterviewCode(id).map(ResponseGenerateInterviewCode::parse);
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

    public final Observable<ResponseWorkflowNode> processWorkflowNode(String id) {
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
    public final Observable<ResponseRegions> getRegions() {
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

    public final Observable<ResponseIdSummary> getIdSummary(String id) {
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
}
