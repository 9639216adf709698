package com.telrofen.welcome_sdk.data.remote.api

import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * Builds the HTTP pieces used outside the Dagger graph: the logging interceptor and the
 * coroutine [NetworkService] of the capture backend at [Constants.apiUrl].
 */
object NetworkServiceProvider {

    /** Logs request and response bodies. */
    @JvmStatic
    fun createLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

    /** Same as [createLoggingInterceptor]. */
    @JvmStatic
    fun prepareLoggingInterceptor(): HttpLoggingInterceptor = createLoggingInterceptor()

    /** A new service for the backend currently set in [Constants.apiUrl]. */
    @JvmStatic
    fun networkService(): NetworkService {
        // Every call builds a new client and service. Nothing is cached, so a changed
        // Constants.apiUrl takes effect on the next call.
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthenticationInterceptor())
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .build()
        // Retrofit requires a base URL ending in a slash. No converter factory is added, so only
        // Retrofit's built-in types such as ResponseBody can be used.
        return Retrofit.Builder()
            .baseUrl(StringUtils.addTrailingSlash(Constants.apiUrl))
            .client(client)
            .build()
            .create(NetworkService::class.java)
    }
}
