package com.telrofen.recogkitandroid;

/**
 * Checked exception; only this package can construct it.
 */
public class RecogKitInitException extends Exception {

    RecogKitInitException(String message){
        super(message);
    }

}
