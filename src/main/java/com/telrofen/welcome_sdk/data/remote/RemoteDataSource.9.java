package com.telrofen.welcome_sdk.data.remote;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.FaceMatch;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RemoteDataSource {
	private static int recognitionCounter;
	private static int maskCounter;
	private static long seed;
	private static char[] keyChars;
	private final SmileToOnboardService smileToOnboardApi;
	private final VideoConferenceService videoConferenceApi;
	private final SmileToOnboardService smileToOnboardApiSecondary;
	private final VideoConferenceService videoConferenceApiSecondary;
	private final boolean useLegacyEndpoint;

	public final Observable<ResponseCompareId> compareBackId(String sessionId, String b64) {
		JSONObject jsonObject = new JSONObject();
		Observable<ResponseCompareId> observable;
		success: {
			try {
				char key = (char) (32237 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
				int length = 11 - Gravity.getAbsoluteGravity(0, 0);
				int offset = 1050 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				jsonObject.put(((String) out[0]).intern(), b64);
				observable = getSmileToOnboardService().videoSelfieCompareBackId(sessionId, encryptPayload(jsonObject))
						.map(ResponseCompareId::parse);
				break success;
			} catch (JSONException e) {
				char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
				int length = TextUtils.getTrimmedLength("") + 39;
				int offset = 1077 - (byte) KeyEvent.getModifierMetaStateMask();
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				Timber.e(e, ((String) out[0]).intern());
			} catch (Exception e) {
				char key = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 12291);
				float minVolume = AudioTrack.getMinVolume();
				int length = 22 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
				float minVolume1 = AudioTrack.getMinVolume();
				int offset = (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 1305;
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				Timber.e(e, ((String) out[0]).intern());
			}
			int counter = recognitionCounter + 115;
			maskCounter = counter % 128;
			int parity = counter % 2;
			return null;
		}
		int counter = maskCounter + 37;
		recognitionCounter = counter % 128;
		int parity = counter % 2;
		return observable;
	}

	private static Object sendZoomedFrame(Object[] args) {
		RemoteDataSource source = (RemoteDataSource) args[0];
		String sessionId = (String) args[1];
		String stepId = (String) args[2];
		String frameData = (String) args[3];
		JSONObject jsonObject = new JSONObject();
		Observable observable;
		success: {
			try {
				char key = (char) (32237 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
				int length = 11 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
				int offset = 1050 - View.resolveSize(0, 0);
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				jsonObject.put(((String) out[0]).intern(), frameData);
				observable = source.getSmileToOnboardService().sendZoomedFrame(sessionId, stepId, encryptPayload(jsonObject))
						.map(ResponseSuccess::parse);
				break success;
			} catch (JSONException e) {
				char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
				int length = 41 - KeyEvent.normalizeMetaState(0);
				int offset = KeyEvent.keyCodeFromString("") + 2292;
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				Timber.e(e, ((String) out[0]).intern());
			} catch (Exception e) {
				char key = (char) (12290 - android.os.Process.getGidForName(""));
				int length = 22 - (ViewConfiguration.getTapTimeout() >> 16);
				int offset = 1304 - TextUtils.indexOf("", '0');
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				Timber.e(e, ((String) out[0]).intern());
			}
			int counter = recognitionCounter + 101;
			maskCounter = counter % 128;
			int parity = counter % 2;
			return null;
		}
		int counter = recognitionCounter + 3;
		maskCounter = counter % 128;
		int parity = counter % 2;
		return observable;
	}

	public final Observable<ResponseSuccess> sendDeviceStats(String sessionId) {
		JSONObject jsonObject = new JSONObject();
		Observable<ResponseSuccess> observable;
		try {
			char key = (char) TextUtils.getCapsMode("", 0, 0);
			int length = 20 - TextUtils.indexOf("", '0');
			int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 2334;
			Object[] out = new Object[1];
			decodeString(key, length, offset, out);
			jsonObject.put(((String) out[0]).intern(), true);
			observable = getSmileToOnboardService().sendDeviceStats(sessionId, encryptPayload(jsonObject)).map(ResponseSuccess::parse);
		} catch (JSONException e) {
			char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 49429);
			int length = 43 - TextUtils.getOffsetAfter("", 0);
			int offset = KeyEvent.normalizeMetaState(0) + 2354;
			Object[] out = new Object[1];
			decodeString(key, length, offset, out);
			Timber.e(e, ((String) out[0]).intern());
			return null;
		}
		int counter = recognitionCounter + 51;
		maskCounter = counter % 128;
		if (counter % 2 == 0) {
			throw null;
		}
		return observable;
	}

	public final Observable<ResponseGovernmentValidation> processGovernmentValidation(String sessionId) {
		int counter = recognitionCounter + 95;
		maskCounter = counter % 128;
		int parity = counter % 2;
		Observable<ResponseGovernmentValidation> observable = getSmileToOnboardService().processGovernmentValidation(sessionId)
				.map(ResponseGovernmentValidation::parse);
		int nextCounter = maskCounter + 111;
		recognitionCounter = nextCounter % 128;
		if (nextCounter % 2 != 0) {
			int quotient = 93 / 0;
		}
		return observable;
	}

	public final Single<ResponseProcessFace> processFace(String sessionId, FaceMatch.MatchType matchType, boolean alternateSource) {
		int counter = maskCounter + 35;
		recognitionCounter = counter % 128;
		int parity = counter % 2;
		SmileToOnboardService service = getSmileToOnboardService();
		Object decoded;
		String source;
		if (!alternateSource) {
			char key = (char) (11167 - TextUtils.lastIndexOf("", '0'));
			float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			int length = 17 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
			int offset = 2426 - ImageFormat.getBitsPerPixel(0);
			Object[] out = new Object[1];
			decodeString(key, length, offset, out);
			decoded = out[0];
			source = ((String) decoded).intern();
		} else {
			int branchCounter = recognitionCounter + 119;
			maskCounter = branchCounter % 128;
			if (branchCounter % 2 == 0) {
				char key = (char) (ViewConfiguration.getScrollBarFadeDuration() << 13);
				int length = 75 / TextUtils.lastIndexOf("", '\u0002');
				int offset = 15210 << TextUtils.getTrimmedLength("");
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				source = ((String) out[0]).intern();
			} else {
				char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
				int length = TextUtils.lastIndexOf("", '0') + 31;
				int offset = TextUtils.getTrimmedLength("") + 2397;
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				decoded = out[0];
				source = ((String) decoded).intern();
			}
		}
		Single<ResponseProcessFace> single = service.processFace(source, matchType.apiName, sessionId).map(ResponseProcessFace::parse);
		int nextCounter = recognitionCounter + 33;
		maskCounter = nextCounter % 128;
		int nextParity = nextCounter % 2;
		return single;
	}

	public final Observable<ResponseProcessFace> processFaceVideoSelfie(String sessionId, boolean alternateSource) {
		int counter = maskCounter + 69;
		recognitionCounter = counter % 128;
		int parity = counter % 2;
		SmileToOnboardService service = getSmileToOnboardService();
		String source;
		if (!alternateSource) {
			long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
			char key = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
			int length = 10 - ExpandableListView.getPackedPositionChild(0L);
			int offset = 2281 - Color.green(0);
			Object[] out = new Object[1];
			decodeString(key, length, offset, out);
			source = ((String) out[0]).intern();
		} else {
			int branchCounter = maskCounter + 27;
			recognitionCounter = branchCounter % 128;
			if (branchCounter % 2 != 0) {
				char key = (char) (42503 >> Color.alpha(0));
				int length = 84 / (ViewConfiguration.getFadingEdgeLength() - 37);
				int offset = 18066 >>> KeyEvent.normalizeMetaState(0);
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				source = ((String) out[0]).intern();
			} else {
				char key = (char) (Color.alpha(0) + 42503);
				int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
				int offset = 1072 - KeyEvent.normalizeMetaState(0);
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				source = ((String) out[0]).intern();
			}
			int nextCounter = maskCounter + 15;
			recognitionCounter = nextCounter % 128;
			int nextParity = nextCounter % 2;
		}
		return service.processFaceVideoSelfie(sessionId, source).map(ResponseProcessFace::parse);
	}

	public final Observable<ResponseFaceTemplate> getFaceTemplate(String sessionId, String stepId, String deviceTimestamp, String templateVersion) {
		int counter = recognitionCounter + 17;
		maskCounter = counter % 128;
		int parity = counter % 2;
		Observable<ResponseFaceTemplate> observable = getSmileToOnboardService().getFaceTemplate(sessionId, stepId, deviceTimestamp, templateVersion).map(ResponseFaceTemplate::parse);
		int nextCounter = maskCounter + 73;
		recognitionCounter = nextCounter % 128;
		int nextParity = nextCounter % 2;
		return observable;
	}

	private static Object videoSelfieCompareFrontIdOcr(Object[] args) {
		RemoteDataSource source = (RemoteDataSource) args[0];
		String sessionId = (String) args[1];
		String frontIdData = (String) args[2];
		JSONObject jsonObject = new JSONObject();
		JSONException jsonException;
		jsonError: {
			Exception exception;
			otherError: {
				try {
					if (!IncodeWelcome.getInstance().isSubmitOnlyMode()) {
						long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
						char key = (char) (32238
								- (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
						int length = AndroidCharacter.getMirror('0') - 37;
						int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 1050;
						Object[] out = new Object[1];
						decodeString(key, length, offset, out);
						jsonObject.put(((String) out[0]).intern(), frontIdData);
						return source.getSmileToOnboardService().videoSelfieCompareFrontIdOcr(sessionId, encryptPayload(jsonObject))
								.map(ResponseSuccess::parse);
					}
				} catch (JSONException e) {
					jsonException = e;
					break jsonError;
				} catch (Exception e) {
					exception = e;
					break otherError;
				}
				int counter = recognitionCounter + 5;
				maskCounter = counter % 128;
				int parity = counter % 2;
				Observable observable;
				try {
					// Submit-only mode sends the value encrypted to a separate endpoint.
					String encrypted = SecurityUtils.encrypt(frontIdData, SecurityUtils.createKey(frontIdData, SecurityUtils.getKeyMaterial()));
					float complexToFloat = TypedValue.complexToFloat(0);
					char key = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 32237);
					int length = TextUtils.getOffsetBefore("", 0) + 11;
					int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1050;
					Object[] out = new Object[1];
					decodeString(key, length, offset, out);
					jsonObject.put(((String) out[0]).intern(), encrypted);
					observable = source.getSmileToOnboardService().encryptedVideoSelfieCompareFrontIdOcr(sessionId, encryptPayload(jsonObject))
							.map(ResponseSuccess::parse);
				} catch (JSONException e) {
					jsonException = e;
					break jsonError;
				} catch (Exception e) {
					exception = e;
					break otherError;
				}
				int nextCounter = recognitionCounter + 93;
				maskCounter = nextCounter % 128;
				int nextParity = nextCounter % 2;
				return observable;
			}
			char key = (char) (12291 - TextUtils.indexOf("", "", 0, 0));
			int length = Drawable.resolveOpacity(0, 0) + 22;
			int offset = Gravity.getAbsoluteGravity(0, 0) + 1305;
			Object[] out = new Object[1];
			decodeString(key, length, offset, out);
			Timber.e(exception, ((String) out[0]).intern());
			return null;
		}
		char key = (char) Color.argb(0, 0, 0, 0);
		int length = 39 - Color.blue(0);
		int offset = 1078 - View.MeasureSpec.getSize(0);
		Object[] out = new Object[1];
		decodeString(key, length, offset, out);
		Timber.e(jsonException, ((String) out[0]).intern());
		return null;
	}

	private static Object videoSelfieCompareBackIdOcr(Object[] args) {
		RemoteDataSource source = (RemoteDataSource) args[0];
		String sessionId = (String) args[1];
		String backIdData = (String) args[2];
		JSONObject jsonObject = new JSONObject();
		Observable observable;
		success: {
			try {
				char key = (char) (android.os.Process.getGidForName("") + 32238);
				int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11;
				int offset = (ViewConfiguration.getTouchSlop() >> 8) + 1050;
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				jsonObject.put(((String) out[0]).intern(), backIdData);
				observable = source.getSmileToOnboardService().videoSelfieCompareBackIdOcr(sessionId, encryptPayload(jsonObject))
						.map(ResponseSuccess::parse);
				break success;
			} catch (JSONException e) {
				char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
				int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 39;
				int offset = 1078 - View.resolveSize(0, 0);
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				Timber.e(e, ((String) out[0]).intern());
			} catch (Exception e) {
				long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
				char key = (char) (12292 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
				int length = 22 - (ViewConfiguration.getTapTimeout() >> 16);
				float scrollFriction = ViewConfiguration.getScrollFriction();
				int offset = 1306 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
				Object[] out = new Object[1];
				decodeString(key, length, offset, out);
				Timber.e(e, ((String) out[0]).intern());
			}
			int counter = recognitionCounter + 23;
			maskCounter = counter % 128;
			int parity = counter % 2;
			return null;
		}
		int counter = maskCounter + 39;
		recognitionCounter = counter % 128;
		if (counter % 2 != 0) {
			int quotient = 42 / 0;
		}
		return observable;
	}

	private static Object sendSignature(Object[] args) {
		RemoteDataSource source = (RemoteDataSource) args[0];
		String sessionId = (String) args[1];
		File file = (File) args[2];
		UploadProgressRequestBody.UploadProgressListener listener = (UploadProgressRequestBody.UploadProgressListener) args[3];
		int counter = maskCounter + 5;
		recognitionCounter = counter % 128;
		int parity = counter % 2;
		char key = (char) (android.os.Process.myPid() >> 22);
		float maxVolume = AudioTrack.getMaxVolume();
		int length = 11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
		int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 970;
		Object[] out = new Object[1];
		decodeString(key, length, offset, out);
		RequestBody body = RequestBody.create(file, MediaType.parse(((String) out[0]).intern()));
		Observable observable = source.getSmileToOnboardService().sendSignature(sessionId, source.wrapWithProgress(body, listener))
				.map(ResponseSuccess::parse);
		int nextCounter = recognitionCounter + 107;
		maskCounter = nextCounter % 128;
		if (nextCounter % 2 == 0) {
			throw null;
		}
		return observable;
	}

	private static Object addToQueue(Object[] args) {
		RemoteDataSource source = (RemoteDataSource) args[0];
		String sessionId = (String) args[1];
		String accessToken = (String) args[2];
		JSONObject jsonObject = new JSONObject();
		Observable observable = source.getVideoConferenceService().addToQueue(sessionId, accessToken, encryptPayload(jsonObject))
				.map(ResponseAddToQueue::parse);
		int counter = maskCounter + 15;
		recognitionCounter = counter % 128;
		if (counter % 2 != 0) {
			int quotient = 97 / 0;
		}
		return observable;
	}

	public final Observable<ResponseGetCustomerQueuePosition> getQueueIndex(String sessionId, String accessToken) {
		int counter = recognitionCounter + 7;
		maskCounter = counter % 128;
		int parity = counter % 2;
		Observable<ResponseGetCustomerQueuePosition> observable = getVideoConferenceService().getQueueIndex(sessionId, accessToken).map(ResponseGetCustomerQueuePosition::parse);
		int nextCounter = maskCounter + 37;
		recognitionCounter = nextCounter % 128;
		if (nextCounter % 2 != 0) {
			throw null;
		}
		return observable;
	}

	public final Observable<ResponseGetInterviewerInfo> getInterviewerInfo(String sessionId) {
		int counter = recognitionCounter + 115;
		maskCounter = counter % 128;
		int parity = counter % 2;
		Observable<ResponseGetInterviewerInfo> observable = getVideoConferenceService().getInterviewerInfo(sessionId).map(ResponseGetInterviewerInfo::parse);
		int nextCounter = recognitionCounter + 121;
		maskCounter = nextCounter % 128;
		if (nextCounter % 2 == 0) {
			throw null;
		}
		return observable;
	}

	public final Observable<ResponseResults> getResults(String sessionId) {
		int counter = recognitionCounter + 31;
		maskCounter = counter % 128;
		Observable<ResponseResults> observable;
		if (counter % 2 == 0) {
			observable = getSmileToOnboardService().getResults(sessionId).map(ResponseResults::parse);
			int quotient = 37 / 0;
		} else {
			observable = getSmileToOnboardService().getResults(sessionId).map(ResponseResults::parse);
		}
		int nextCounter = maskCounter + 107;
		recognitionCounter = nextCounter % 128;
		int nextParity = nextCounter % 2;
		return observable;
	}
}
