package com.telrofen.welcome_sdk.commons.extensions

import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * Whether this is an HTTP error response with the given status code.
 */
fun Throwable.isHttpError(code: Int): Boolean = this is HttpException && code() == code

/**
 * Whether the server refused the request as malformed (HTTP 400); sending it again does not help.
 */
fun Throwable.isBadRequestError(): Boolean = isHttpError(HttpURLConnection.HTTP_BAD_REQUEST)

/**
 * Whether the request failed because the device has no usable connection.
 */
fun Throwable.isNoConnectivityException(): Boolean =
    this is NoConnectivityException || this is UnknownHostException || this is SocketTimeoutException ||
        cause?.isNoConnectivityException() == true

/**
 * Property form of [isNoConnectivityException].
 */
val Throwable.isNoConnectivityException: Boolean
    /**
     * A JVM name is needed because this getter and the function of the same name would otherwise
     * compile to the same static method signature.
     */
    @JvmName("isNoConnectivityExceptionProperty")
    get() = isNoConnectivityException()
