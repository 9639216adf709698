package com.telrofen.recogkitandroid;

/**
 * Mutable holder of public coordinate and format fields.
 */
public class IdCaptureKitAndroidBarcodeQuad {
    public int x1;
    public int x2;
    public int x3;
    public char y3;
    public int y2;
    public int y1;
    public char format;
}
