package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class ShortCipherState {

    public int count;
    public char current;
    public int previous;
    public int tableIndex;
}
