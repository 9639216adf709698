package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class LongCipher {

    public int count;
    public int current;
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int lastChar;
    public int left;
    public int position;
    public int prev;
    public int previous;
    public int right;
    public int second;
    public int secondColumn;
    public int secondRow;
    public int seed;
}
