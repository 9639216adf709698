package com.telrofen.welcome_sdk.data.remote;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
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
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;

import io.reactivex.Observable;

import java.io.File;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RemoteDataSource {

    // Counters stepped around each request; they only steer the branches below.
    private static int recognitionCounter;
    private static int maskCounter;
    private final SmileToOnboardService smileService;
    private final VideoConferenceService videoService;
    private final SmileToOnboardService secondarySmileService;
    private final VideoConferenceService secondaryVideoService;
    private final boolean enabled;

    public final Observable<ResponseSuccess> processCustomWatchlist(String token) {
        // Both counters are always reduced modulo 128, so they stay in 0..127 as long as they
        // start non-negative.
        maskCounter = (recognitionCounter + 67) % 128;
        Observable observable = getSmileService().processCustomWatchlist(token).map(ResponseSuccess::parse);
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
    public final Observable<ResponseEKYB> submitEkyb(String token, EKYBForm eKYBForm) {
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
            // The request uses the smileService field directly, while the other methods go through
            // getSmileService().
            observable = smileService.processEKYBChecks(token, toRequestBody(jSONObject)).map(ResponseEKYB::parse);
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
    public final Observable<ResponseEKYC> submitEkyc(String token, EKYCForm eKYCForm) {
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
            observable = getSmileService().processEKYCChecks(token, toRequestBody(jSONObject)).map(ResponseEKYC::parse);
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
    public final Observable<ResponseSuccess> setManualIdCheck(String token, boolean z) {
        JSONObject jSONObject = new JSONObject();
        Observable observable;
        try {
            Object[] flagKey = new Object[1];
            decodeString((char) (7616 - (ViewConfiguration.getTapTimeout() >> 16)), 19 - (ViewConfiguration.getTapTimeout() >> 16), 1978 - TextUtils.indexOf("", "", 0), flagKey);
            jSONObject.put(((String) flagKey[0]).intern(), z);
            observable = getSmileService().setManualIdCheckNeeded(token, toRequestBody(jSONObject)).map(ResponseSuccess::parse);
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
            // The upload-progress wrapper goes around the JSON body here. Progress therefore
            // counts the bytes of the JSON text, not the raw file size.
            RequestBody jsonBody = toRequestBody(jSONObject);
            // The MIME type still sets the document subtype even though the body sent is JSON.
            Observable map = remoteDataSource.getSmileService().addEncryptedDocument(token, documentType.getDocumentTypeString(), documentType.getSubtypeString(mimeType), null, remoteDataSource.withUploadProgress(jsonBody, uploadProgressListener), intValue).map(ResponseSuccess::parse);
            int nextState = recognitionCounter + 39;
            maskCounter = nextState % 128;
            if (nextState % 2 == 0) {
                int trap = 51 / 0;
            }
            return map;
        }
        // Both paths pass null in the same argument position and forward the same int unchanged.
        return remoteDataSource.getSmileService().addDocument(token, documentType.getDocumentTypeString(), documentType.getSubtypeString(mimeType), null, remoteDataSource.withUploadProgress(create, uploadProgressListener), intValue).map(ResponseSuccess::parse);
    }

    /**
     * Both branches make the same request, so the Observable returned does not depend on the
     * counter value.
     */
    public final Observable<ResponseSuccess> submitAddressStatement(String token) {
        int state = recognitionCounter + 7;
        maskCounter = state % 128;
        Observable observable;
        if (state % 2 == 0) {
            observable = getSmileService().processAddressStatement(token).map(ResponseSuccess::parse);
            int trap = 52 / 0;
        } else {
            observable = getSmileService().processAddressStatement(token).map(ResponseSuccess::parse);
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
        Observable map = remoteDataSource.getSmileService().fetchMedicalData(token).map(ResponseMedicalDoc::parse);
        int state = recognitionCounter + 19;
        maskCounter = state % 128;
        if (state % 2 == 0) {
            int trap = 10 / 0;
        }
        return map;
    }
}
