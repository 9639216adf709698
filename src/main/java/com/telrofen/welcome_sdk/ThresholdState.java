package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class ThresholdState {

    public int col1;
    public int col2;
    public int counterA;
    public char current;
    public char first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int maskIndex;
    public int rotation;
    public int row1;
    public int row2;
    public char second;
    public int secondColumn;
    public int secondRow;
}
