package com.telrofen.recogkitandroid;

/**
 * Checked exception; only this package can construct it.
 */
public class RecogKitTemplateSetFullException extends Exception {
    RecogKitTemplateSetFullException(String message) {
        super(message);
    }
}
