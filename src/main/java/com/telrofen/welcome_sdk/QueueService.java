/*
 * Retrofit interface with one GET to the relative path health; its two arguments are sent as the
 * x-api-key and api-version headers.
 */
package com.telrofen.welcome_sdk;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface QueueService {

    @GET("health")
    Observable<ResponseBody> validateClientId(@Header("x-api-key") String apiPath,
                                              @Header("api-version") String apiVersion);
}
