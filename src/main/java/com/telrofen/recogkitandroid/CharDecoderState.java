package com.telrofen.recogkitandroid;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class CharDecoderState {

    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int second;
    public int secondColumn;
    public int secondRow;
}
