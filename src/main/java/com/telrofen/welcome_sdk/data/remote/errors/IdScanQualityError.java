/*
 * Base throwable for ID scan quality failures, extended by the glare, shadow and sharpness errors.
 */
package com.telrofen.welcome_sdk.data.remote.errors;

public class IdScanQualityError extends Throwable {}
