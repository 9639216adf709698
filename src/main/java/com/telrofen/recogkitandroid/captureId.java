package com.telrofen.recogkitandroid;

/**
 * Mutable holder with an int id and a char code.
 */
public class captureId {
    public int id;
    public char code;
}
