package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class TableDecoderState {

    public int current;
    public char first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int length;
    public int offset;
    public int position;
    public int rotation;
    public char second;
    public int secondColumn;
    public int secondRow;
    public int value;
}
