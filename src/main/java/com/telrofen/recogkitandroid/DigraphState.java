package com.telrofen.recogkitandroid;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class DigraphState {

    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int second;
    public int secondColumn;
    public int secondRow;
}
