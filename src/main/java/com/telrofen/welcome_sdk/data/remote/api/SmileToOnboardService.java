/*
 * Declares the HTTP endpoints of a remote onboarding API as a Retrofit interface. Retrofit
 * generates the implementation, and each call becomes one request against the configured base URL
 * or, for parameters marked @Url, against an address the caller passes in. Nearly every method
 * sends the caller's hardware identifier in a header. A few send none: start, regions, uploads to
 * given URLs, mock init and the two face logins. Bodies are prebuilt OkHttp RequestBody objects
 * that go out unconverted, and responses come back as raw ResponseBody streams that the caller
 * must parse and close. Return types are RxJava 2 Observable or Single, so the Retrofit instance
 * needs an RxJava 2 call adapter, and no request leaves until subscription.
 */
package com.telrofen.welcome_sdk.data.remote.api;

import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Relative paths here have no leading slash, so Retrofit appends them to the base URL's path.
 * Retrofit requires that base URL to end in a slash.
 */
public interface SmileToOnboardService {

	/**
	 * Sends no hardware-id header, unlike the session calls below. As a Single it emits exactly
	 * one body or one error, and a non-2xx status arrives as an HttpException from the RxJava 2
	 * adapter.
	 */
	@POST("omni/start")
	Single<ResponseBody> startOnboarding(@Body RequestBody body);

	/**
	 * Takes no parameters and no header. The Observable emits a single body and then completes,
	 * and every new subscription sends the request again.
	 */
	@GET("omni/getRegions")
	Observable<ResponseBody> getRegions();

	@GET("omni/onboarding/flow")
	Observable<ResponseBody> fetchFlowConfiguration(@Header("X-Incode-Hardware-Id") String hardwareId);

	/**
	 * Marked deprecated, so callers compile with a warning, but the request is still built and
	 * sent as usual.
	 */
	@Deprecated
	@GET("omni/flow/get-all")
	Observable<ResponseBody> fetchAllFlows(@Header("X-Incode-Hardware-Id") String hardwareId);

	/**
	 * The id value is substituted into the {id} segment and percent-encoded, so characters in it
	 * cannot add extra path segments.
	 */
	@Deprecated
	@GET("omni/flow/{id}")
	Observable<ResponseBody> fetchFlow(
			@Header("X-Incode-Hardware-Id") String hardwareId, @retrofit2.http.Path("id") String id);

	/**
	 * The query key here is communicationchannel, while compareOtp uses channel. Each key is fixed
	 * by its own annotation, so the two are not interchangeable, and a null channel drops the key
	 * from the URL.
	 */
	@GET("omni/send/otp")
	Observable<ResponseBody> sendOtp(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                 @Query("communicationchannel") String channel);

	@POST("omni/decrypt")
	Observable<ResponseBody> decrypt(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                 @Body RequestBody body);

	/**
	 * Both query values are optional at the Retrofit level: a null code or channel removes that
	 * key instead of sending an empty string.
	 */
	@GET("omni/compare/otp")
	Observable<ResponseBody> compareOtp(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                    @Query("code") String code,
	                                    @Query("channel") String channel);

	/**
	 * The plain v2 and encrypted comparison variants share one signature. Only the path differs,
	 * because each body is passed through exactly as the caller built it.
	 */
	@POST("omni/videoselfie/compare-id/v2")
	Observable<ResponseBody> videoSelfieCompareFrontId(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                                   @Body RequestBody body);

	@POST("omni/videoselfie/compare-id/encrypted")
	Observable<ResponseBody> encryptedVideoSelfieCompareFrontId(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                                            @Body RequestBody body);

	@POST("omni/videoselfie/compare-back-id/v2")
	Observable<ResponseBody> videoSelfieCompareBackId(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                                  @Body RequestBody body);

	@POST("omni/videoselfie/compare-ocr/encrypted")
	Observable<ResponseBody> encryptedVideoSelfieCompareFrontIdOcr(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                                               @Body RequestBody body);

	@POST("omni/videoselfie/compare-ocr/v2")
	Observable<ResponseBody> videoSelfieCompareFrontIdOcr(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                                      @Body RequestBody body);

	@POST("omni/videoselfie/compare-back-ocr/v2")
	Observable<ResponseBody> videoSelfieCompareBackIdOcr(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                                     @Body RequestBody body);

	/**
	 * internal_request_id is a primitive int, so this header is always present and carries the
	 * number's decimal text. Any of type, format or subtype that is null is left off the URL.
	 */
	@POST("omni/add/document")
	Observable<ResponseBody> addDocument(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                     @Query("type") String type,
	                                     @Query("format") String format,
	                                     @Query("subtype") String subtype,
	                                     @Body RequestBody body,
	                                     @Header("internal_request_id") int internalRequestId);

	/**
	 * Same shape as addDocument, except the third query key is title rather than subtype.
	 */
	@POST("omni/add/document/encrypted")
	Observable<ResponseBody> addEncryptedDocument(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                              @Query("type") String type,
	                                              @Query("format") String format,
	                                              @Query("title") String title,
	                                              @Body RequestBody body,
	                                              @Header("internal_request_id") int internalRequestId);

	/**
	 * The fixed audioOnly=true query is written into the relative URL, so every call carries it
	 * without a parameter.
	 */
	@POST("omni/add/speech?audioOnly=true")
	Observable<ResponseBody> addSpeech(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                   @Body RequestBody body);

	@GET("omni/finish-status")
	Observable<ResponseBody> finishOnboarding(@Header("X-Incode-Hardware-Id") String hardwareId);

	@POST("omni/process/approve")
	Observable<ResponseBody> approve(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                 @Query("interviewId") String interviewId);

	/**
	 * deleteUser and deleteCustomer hit the same DELETE path and differ only in the query key,
	 * phone versus customerId. A null argument drops that key, leaving a DELETE with no query.
	 */
	@DELETE("omni/customer")
	Observable<ResponseBody> deleteUser(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                    @Query("phone") String phoneNumber);

	@DELETE("omni/customer")
	Observable<ResponseBody> deleteCustomer(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                        @Query("customerId") String customerId);

	@POST
	Observable<ResponseBody> sendFrontIdScan(
			@Url String scanId,
			@Header(value = "X-Incode-Hardware-Id") String hardwareId,
			@Header("internal_request_id") int internalRequestId,
			@Query("captureType") CaptureType captureType,
			@Query("glare") Integer glare,
			@Body RequestBody body
	);

	/**
	 * Identical in shape to sendFrontIdScan. The path comes entirely from scanId, so the method
	 * name alone does not choose the endpoint.
	 */
	@POST
	Observable<ResponseBody> sendEncryptedFrontIdScan(
			@Url String scanId,
			@Header(value = "X-Incode-Hardware-Id") String hardwareId,
			@Header("internal_request_id") int internalRequestId,
			@Query("captureType") CaptureType captureType,
			@Query("glare") Integer glare,
			@Body RequestBody body
	);

	@POST
	Observable<ResponseBody> sendBackIdScan(
			@Url String scanId,
			@Header(value = "X-Incode-Hardware-Id") String hardwareId,
			@Header("internal_request_id") int internalRequestId,
			@Query("captureType") CaptureType captureType,
			@Query("glare") Integer glare,
			@Body RequestBody body
	);

	@POST
	Observable<ResponseBody> sendEncryptedBackIdScan(
			@Url String scanId,
			@Header(value = "X-Incode-Hardware-Id") String hardwareId,
			@Header("internal_request_id") int internalRequestId,
			@Query("captureType") CaptureType captureType,
			@Query("glare") Integer glare,
			@Body RequestBody body
	);

	/**
	 * Also takes its full path from scanId, but sends no capture type, glare or internal request
	 * id.
	 */
	@POST
	Observable<ResponseBody> processId(@Url String scanId,
	                                   @Header("X-Incode-Hardware-Id") String hardwareId,
	                                   @Body RequestBody body);

	@POST("omni/verifyFace")
	Observable<ResponseBody> verifyFace(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                    @Body RequestBody body);

	/**
	 * addFace and addFaceVideoSelfie post to the same path. The second adds an imageType query,
	 * which is omitted when null.
	 */
	@POST("omni/add/face")
	Observable<ResponseBody> addFace(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                 @Body RequestBody body,
	                                 @Query("captureType") CaptureType captureType);

	@POST("omni/add/face")
	Observable<ResponseBody> addFaceVideoSelfie(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                            @Body RequestBody body, @Query("captureType") CaptureType captureType,
	                                            @Query("imageType") String imageType);

	@POST("omni/add/geolocation")
	Observable<ResponseBody> sendGeolocation(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                         @Body RequestBody body);

	@GET("omni/get/score")
	Observable<ResponseBody> getResults(@Header("X-Incode-Hardware-Id") String hardwareId);

	/**
	 * The int and boolean queries are always present. For example, 3 and true produce
	 * numberOfQuestions=3&returnVoiceConsentQuestion=true.
	 */
	@GET("omni/get/questionAndAnswer")
	Observable<ResponseBody> getQuestionAndAnswer(
			@Header("X-Incode-Hardware-Id") String hardwareId,
			@Query("numberOfQuestions") int questionCount,
			@Query("returnVoiceConsentQuestion") boolean includeConsent);

	@POST("omni/add/signature")
	Observable<ResponseBody> sendSignature(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                       @Body RequestBody body);

	@POST("omni/add/document-id")
	Observable<ResponseBody> addDocumentId(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                       @Body RequestBody body);

	/**
	 * source becomes a query key, and the frame data travels only in the body.
	 */
	@POST("omni/log/frame/v2")
	Observable<ResponseBody> sendZoomedFrame(
			@Header("X-Incode-Hardware-Id") String hardwareId,
			@Query("source") String source,
			@Body RequestBody body);

	@GET("omni/code/generate")
	Observable<ResponseBody> generateInterviewCode(@Header("X-Incode-Hardware-Id") String hardwareId);

	@POST("omni/code/verify")
	Observable<ResponseBody> verifyInterviewCode(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                             @Body RequestBody body);

	/**
	 * The address comes wholly from imageUrl, and the request uses POST even though it fetches
	 * images.
	 */
	@POST
	Observable<ResponseBody> getImages(@Url String imageUrl,
	                                   @Header("X-Incode-Hardware-Id") String hardwareId,
	                                   @Body RequestBody body);
	/**
	 * A PUT to a caller-supplied address that still carries the hardware-id header, unlike
	 * uploadExternalScreenshot.
	 */
	@PUT
	Observable<ResponseBody> addOcrData(@Url String imageUrl, @Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

	@GET
	Observable<ResponseBody> fetchOCRData(@Url String ocrViewUrl,@Header("X-Incode-Hardware-Id") String hardwareId);

	@POST("omni/add/qr-code-text")
	Observable<ResponseBody> addQrCodeText(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                       @Body RequestBody body);

	@POST("omni/add/name")
	Observable<ResponseBody> addName(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                 @Body RequestBody body);

	@POST("omni/session/attachFlow")
	Observable<ResponseBody> attachFlow(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                    @Body RequestBody body);

	@GET("omni/onboarding/flow-indexes")
	Observable<ResponseBody> fetchFlowIndexes(@Header("X-Incode-Hardware-Id") String hardwareId);

	@POST("omni/add/phone")
	Observable<ResponseBody> addPhone(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

	@GET("omni/generateVideoSelfieUrl")
	Observable<ResponseBody> generateVideoSelfieUrl(@Header("X-Incode-Hardware-Id") String hardwareId);

	@GET("omni/get/medical-ocr-data")
	Observable<ResponseBody> fetchMedicalData(@Header("X-Incode-Hardware-Id") String hardwareId);

	@POST("omni/third-party-login")
	Observable<ResponseBody> bankAccountLogin(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                          @Body RequestBody body);

	@POST("omni/add/email")
	Observable<ResponseBody> addEmail(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                  @Body RequestBody body);

	@POST("omni/external-screen/generateUploadUrl")
	Observable<ResponseBody> generateExternalScreenUploadUrl(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                                         @Body RequestBody body);

	/**
	 * The address comes wholly from url, and no hardware-id header is attached, so the request
	 * carries only the body.
	 */
	@PUT
	Observable<ResponseBody> uploadExternalScreenshot(@Url String url,
	                                                  @Body RequestBody body);

	/**
	 * Each of the three query strings is independent, and any null one is dropped from the URL.
	 */
	@GET("omni/consents")
	Observable<ResponseBody> getConsent(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                    @Query("regulationType") String regulationType,
	                                    @Query("language") String language,
	                                    @Query("type") String type);

	@POST("omni/add/user-consent")
	Observable<ResponseBody> addUserConsent(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody json);

	@POST("omni/consents/submit")
	Observable<ResponseBody> addConsent(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

	/**
	 * setManualIdCheckNeeded and setManualSelfieCheckNeeded send identical PUT requests to the
	 * same path. Only the body decides which flag the server receives.
	 */
	@PUT("omni/update")
	Observable<ResponseBody> setManualIdCheckNeeded(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

	@PUT("omni/update")
	Observable<ResponseBody> setManualSelfieCheckNeeded(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

	@POST("omni/process/address")
	Observable<ResponseBody> processAddressStatement(@Header("X-Incode-Hardware-Id") String hardwareId);

	@POST("omni/process/watchlist")
	Observable<ResponseBody> processCustomWatchlist(@Header("X-Incode-Hardware-Id") String hardwareId);

	/**
	 * Unlike its neighbouring process calls, this one is a GET, so it sends no body at all.
	 */
	@GET("omni/process/antifraud")
	Observable<ResponseBody> processAntifraud(@Header("X-Incode-Hardware-Id") String hardwareId);

	@POST("omni/process/face")
	Observable<ResponseBody> processFaceVideoSelfie(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                                @Query("imageType") String imageType);

	@POST("omni/process/imss")
	Observable<ResponseBody> processLaborHistory(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                             @Body RequestBody body);

	@POST("omni/process/payment-proof")
	Observable<ResponseBody> processPaymentProof(@Header("X-Incode-Hardware-Id") String hardwareId);

	@POST("omni/process/government-validation")
	Observable<ResponseBody> processGovernmentValidation(@Header("X-Incode-Hardware-Id") String hardwareId);

	@POST("omni/externalVerification/ekyc")
	Observable<ResponseBody> processEKYCChecks(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                                 @Body RequestBody body);

	@POST("omni/externalVerification/ekyb")
	Observable<ResponseBody> processEKYBChecks(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                           @Body RequestBody body);

	/**
	 * Combines a caller-supplied address with a matchingType query, which is omitted when null.
	 * Being a Single, it yields one body or one error.
	 */
	@POST
	Single<ResponseBody> processFace(@Url String faceUrl,
	                                   @Query("matchingType") String matchingType,
	                                   @Header("X-Incode-Hardware-Id") String hardwareId);

	@POST("omni/add/device-fingerprint")
	Observable<ResponseBody> sendDeviceInfo(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                        @Body RequestBody body);

	@POST("omni/device/stats")
	Observable<ResponseBody> sendDeviceStats(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                         @Body RequestBody body);

	/**
	 * type is optional, and a null value requests the URL with no type key.
	 */
	@GET("omni/generateSessionRecordingUploadUrl")
	Single<ResponseBody> generateSessionRecordingUploadUrl(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                                       @Query("type") String type);

	@GET("omni/feature-config")
	Observable<ResponseBody> getFeatureConfig(@Header("X-Incode-Hardware-Id") String hardwareId);

	/**
	 * All three query values are nullable and are dropped independently when null.
	 */
	@GET("omni/get/face-template")
	Observable<ResponseBody> getFaceTemplate(
			@Header("X-Incode-Hardware-Id") String hardwareId,
			@Query("type") String type,
			@Query("origin") String origin,
			@Query("id") String id);

	@POST("omni/add/curp")
	Observable<ResponseBody> addCurp(
			@Header("X-Incode-Hardware-Id") String hardwareId,
			@Body RequestBody body);

	@POST("omni/add/curp/v2")
	Observable<ResponseBody> addCurpV2(
			@Header("X-Incode-Hardware-Id") String hardwareId,
			@Body RequestBody body);

	@GET("omni/get/payment-proof-info")
	Observable<ResponseBody> getPaymentProofInfo(@Header("X-Incode-Hardware-Id") String hardwareId);

	@GET("omni/get/postprocess/isfinished")
	Observable<ResponseBody> isManualCorrectionFinished(@Header("X-Incode-Hardware-Id") String hardwareId);

	@GET("omni/get/id-summary")
	Observable<ResponseBody> getIdSummary(@Header("X-Incode-Hardware-Id") String hardwareId);

	@GET("omni/get/events-signature")
	Observable<ResponseBody> getEventsSignature(@Header("X-Incode-Hardware-Id") String hardwareId);

	/**
	 * offset and limit are primitive ints, so they are always sent. For example, offset 20 and
	 * limit 10 append offset=20&limit=10 to this search POST, while the filter goes in the body.
	 */
	@POST("omni/workflow/search")
	Observable<ResponseBody> fetchWorkflows(
			@Header("X-Incode-Hardware-Id") String hardwareId, @Query("offset") int offset, @Query("limit") int limit, @Body RequestBody body);

	@GET("omni/workflow/current/node")
	Observable<ResponseBody> getworkflowRootNode(@Header("X-Incode-Hardware-Id") String hardwareId);

	@POST("omni/workflow/process/node")
	Observable<ResponseBody> processWorkflowNode(@Header("X-Incode-Hardware-Id") String hardwareId);

	@POST("omni/form-answer/submit")
	Single<ResponseBody> submitDynamicForm(
			@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

	@POST("omni/nfc/add/nfc-data")
	Observable<ResponseBody> addNfcData(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                    @Body RequestBody body);

	/**
	 * The create, start and stop recording calls all return Single, so each yields one response
	 * body or one error.
	 */
	@POST("omni/recordings/create-session")
	Single<ResponseBody> openTokCreateSession(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                          @Body RequestBody body);

	@POST("omni/recordings/record-start")
	Single<ResponseBody> openTokStartRecording(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                           @Body RequestBody body);

	@POST("omni/recordings/record-stop")
	Single<ResponseBody> openTokStopRecording(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                          @Body RequestBody body);

	/**
	 * PUTs raw bytes to a caller-supplied address with no hardware-id header. An absolute url
	 * bypasses the base URL host entirely.
	 */
	@PUT
	Single<ResponseBody> uploadVideo(@Url String url,
	                                 @Body RequestBody body);

	@GET("omni/get/custom-fields")
	Single<ResponseBody> getCustomConfig(@Header("X-Incode-Hardware-Id") String hardwareId);

	/**
	 * The path sits outside the omni prefix but still resolves against the same base URL.
	 */
	@GET("e2ee/key/v2")
	Single<ResponseBody> getPublicKey(@Header("X-Incode-Hardware-Id") String hardwareId);

	@POST("mock-init")
	Observable<ResponseBody> initFaceAuth(@Body RequestBody body);

	/**
	 * Sends an X-Request-Timestamp header instead of the hardware id. The value is a primitive
	 * long, so it is always present as decimal text, and no unit is fixed here.
	 */
	@POST("omni/oneToN/v2/identify")
	Single<ResponseBody> loginFaceOneToN(@Header("X-Request-Timestamp") long timestamp, @Body RequestBody body);
	
	/**
	 * Same header and body contract as loginFaceOneToN, posted to the one-to-one path.
	 */
	@POST("omni/1to1/v2/identify")
	Single<ResponseBody> loginFaceOneToOne(@Header("X-Request-Timestamp") long timestamp, @Body RequestBody body);

	@POST("liveness-stat")
	Observable<ResponseBody> insertLivenessStat(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody livenessStatReq);

	/**
	 * statId fills the {statId} segment percent-encoded. Because updates go through this Single, a
	 * missing stat shows up as an HttpException error.
	 */
	@PUT("liveness-stat/{statId}")
	Single<ResponseBody> updateLivenessStat(@Header("X-Incode-Hardware-Id") String hardwareId, @Path("statId") String statId,  @Body RequestBody updateLivenessStatReq);

	@POST("omni/watchlist-result")
	Single<ResponseBody> addGlobalWatchlistData(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

	/**
	 * Paged like fetchWorkflows: offset and limit are always appended to the query, and the filter
	 * goes in the body.
	 */
	@POST("omni/get/watchlist/blacklist-templates")
	Observable<ResponseBody> getBlocklistTemplates(
			@Header("X-Incode-Hardware-Id") String hardwareId,
			@Query("offset") int offset,
			@Query("limit") int limit,
			@Body RequestBody body);

	@POST("omni/get/report")
	Observable<ResponseBody> getEventReport(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

	@POST("omni/interview-events/single")
	Observable<ResponseBody> addInterviewEvent(
			@Header("X-Incode-Hardware-Id") String hardwareId,
			@Body RequestBody body
	);

	/**
	 * The only method that wraps its body in Response. With the RxJava 2 adapter, a non-2xx status
	 * is emitted as a normal Response rather than an HttpException, so callers must check
	 * isSuccessful and read errorBody themselves. Only I/O failures arrive as errors.
	 */
	@POST("omni/interview-events")
	Observable<Response<ResponseBody>> addInterviewEvents(
			@Header("X-Incode-Hardware-Id") String hardwareId,
			@Body RequestBody body
	);

	/**
	 * Sends a bodiless POST identified only by the hardware-id header.
	 */
	@POST("omni/validation-archive")
	Observable<ResponseBody> addNOM151Archive(
			@Header("X-Incode-Hardware-Id") String hardwareId);

	@POST("omni/videoselfie/voiceconsent/add/face")
	Single<ResponseBody> addVoiceConsentFace(
			@Header("X-Incode-Hardware-Id") String hardwareId,
			@Body RequestBody body);

	/**
	 * The path uses an api prefix instead of omni but still resolves against the same base URL.
	 */
	@POST("api/validate/rfc")
	Single<ResponseBody> validateRfc(@Header("X-Incode-Hardware-Id") String hardwareId,
	                                 @Body RequestBody body);
}
