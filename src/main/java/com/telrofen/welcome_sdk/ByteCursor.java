package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class ByteCursor {

    public char current;
    public int index;
    public int position;
    public char previous;
}
