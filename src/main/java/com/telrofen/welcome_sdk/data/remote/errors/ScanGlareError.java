package com.telrofen.welcome_sdk.data.remote.errors;

/**
 * Scan quality error signalling too much glare on the ID.
 * */
public class ScanGlareError extends IdScanQualityError {}
