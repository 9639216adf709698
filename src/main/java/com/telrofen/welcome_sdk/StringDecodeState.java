package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class StringDecodeState {

    public int count;
    public int current;
    public char currentChar;
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int lastChar;
    public int mixed;
    public int position;
    public int previous;
    public int second;
    public int secondColumn;
    public int secondRow;
    public int shift;
    public int sourceIndex;
}
