package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class KeyDecodeState {

    public int currentChar;
    public int index;
    public char lastChar;
    public int shift;
}
