/*
 * States a QR scan can report: detector unavailable, poor frames, detection outcome, and
 * validation progress or failure.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

public enum QRScanState {
    NOT_OPERATIONAL,
    PROCESSING_TOO_DARK,
    PROCESSING_BLURRED,
    QR_DETECTED,
    NO_QR_DETECTED,
    QR_VALIDATION_IN_PROGRESS,
    QR_VALIDATION_COMPLETED,
    QR_VALIDATION_ERROR,
    QR_VALIDATION_TOTAL_FAILURE
}
