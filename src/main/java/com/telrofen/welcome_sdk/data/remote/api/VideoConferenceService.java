package com.telrofen.welcome_sdk.data.remote.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the video conference queue. Every call returns the raw ResponseBody, so
 * parsing is left to the caller.
 */
public interface VideoConferenceService {

	/**
	 * The accessToken argument fills the X-Incode-Hardware-Id header, and Retrofit omits that
	 * header when the value is null.
	 */
	@POST("omni/conference/queue")
	Observable<ResponseBody> addToQueue(@Query("sessionId") String sessionId,
	                                    @Header("X-Incode-Hardware-Id") String accessToken,
	                                    @Body RequestBody body);

	@GET("omni/conference/queue/position")
	Observable<ResponseBody> getQueueIndex(@Query("sessionId") String sessionId,
	                                       @Header("X-Incode-Hardware-Id") String accessToken);

	/**
	 * Unlike the queue calls, this one sends no header.
	 */
	@GET("omni/conference/interviewer")
	Observable<ResponseBody> getInterviewerInfo(@Query("sessionId") String sessionId);
}
