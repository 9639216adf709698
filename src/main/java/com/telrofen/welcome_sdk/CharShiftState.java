package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class CharShiftState {

    public char current;
    public int index;
    public int shift;
}
