package com.telrofen.recogkitandroid;

/**
 * Checked exception; only this package can construct it.
 */
public class RecogKitIncorrectTemplateException extends Exception {
    RecogKitIncorrectTemplateException(String message) {
        super(message);
    }
}
