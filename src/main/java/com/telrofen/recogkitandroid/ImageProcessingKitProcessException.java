package com.telrofen.recogkitandroid;

/**
 * Checked exception of the image processing kit; only this package can construct it.
 */
public class ImageProcessingKitProcessException extends Exception {
    /**
     * Package-private, so only code in this package can raise it.
     */
    ImageProcessingKitProcessException(String message) {
        super(message);
    }
}
