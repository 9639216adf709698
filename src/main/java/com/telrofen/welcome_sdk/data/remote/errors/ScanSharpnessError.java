package com.telrofen.welcome_sdk.data.remote.errors;

/**
 * Scan quality error signalling that the image of the ID is not sharp enough.
 * */
public class ScanSharpnessError extends IdScanQualityError {}
