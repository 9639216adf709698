package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class StringDecodeState {

    public char currentChar;
    public int index;
    public int shift;
}
