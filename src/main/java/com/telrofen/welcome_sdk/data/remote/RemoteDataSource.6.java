package com.telrofen.welcome_sdk.data.remote;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistModel;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;

import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Builds JSON request bodies for the remote services and maps each raw response into its bean
 * type. A body that fails to build is logged and gives a null result, not an error stream.
 */
public class RemoteDataSource {

    // Bookkeeping counters; their values only feed parity checks.
    private static int recognitionThreshold;
    private static int maskThreshold;
    private final SmileToOnboardService smileToOnboardService;
    private final VideoConferenceService videoConferenceService;
    private final SmileToOnboardService smileToOnboardServiceSecond;
    private final VideoConferenceService videoConferenceServiceSecond;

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

}
