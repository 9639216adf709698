package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class TableDecodeState {

    public int counter;
    public char current;
    public int position;
    public char previous;
}
