package com.telrofen.welcome_sdk.data.remote.errors;

/**
 * Scan quality error signalling that shadows reduce the visibility of the ID.
 * */
public class ScanShadowError extends IdScanQualityError {}
