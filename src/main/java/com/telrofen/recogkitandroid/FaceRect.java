package com.telrofen.recogkitandroid;

/**
 * Mutable holder with a single public int field.
 */
public class FaceRect {
    public int position;
}
