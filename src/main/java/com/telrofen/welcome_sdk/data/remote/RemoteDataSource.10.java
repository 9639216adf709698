package com.telrofen.welcome_sdk.data.remote;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RemoteDataSource {

  // Counters driving the opaque branch predicates spread across the class
  private static int recognitionThreshold;
  private static int maskThreshold;

  private final SmileToOnboardService smileToOnboardAlt;
  private final VideoConferenceService videoConferenceAlt;
  private final SmileToOnboardService smileToOnboard;
  private final VideoConferenceService videoConference;
  private final boolean useAlternate;

  //<editor-fold desc="setManualCorrectionIsFinished">

  public final Observable<ResponseFinished> manualCorrectionFinished(String userId) {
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
        .map(ResponseGenerateVideoSelfieUrl::parse);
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

  public final Single<ResponseFaceLogin> loginFace(String userId, String embedding, Map<String, Float> liveness,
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

  public final Single<ResponseGenerateSessionRecordingUrl> generateSessionRecordingUrl(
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

  //</editor-fold >

}
