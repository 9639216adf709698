package com.telrofen.recogkitandroid;

/**
 * Checked exception; only this package can construct it.
 */
public class RecogKitInvalidInputException extends Exception {
    RecogKitInvalidInputException(String message) {
        super(message);
    }
}
