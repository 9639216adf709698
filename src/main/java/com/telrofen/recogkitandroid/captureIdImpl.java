package com.telrofen.recogkitandroid;

/**
 * Mutable holder with two public int fields.
 */
public class captureIdImpl {
    public int value;
    public int id;
}
