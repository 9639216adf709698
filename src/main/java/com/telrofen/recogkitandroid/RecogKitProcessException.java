package com.telrofen.recogkitandroid;

/**
 * Checked exception; only this package can construct it.
 */
public class RecogKitProcessException extends Exception {
    RecogKitProcessException(String message) {
        super(message);
    }
}
