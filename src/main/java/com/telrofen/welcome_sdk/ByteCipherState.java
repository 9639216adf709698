package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class ByteCipherState {

    /**
     * current is a char while previous is an int, so copying one into the other needs a cast.
     */
    public char current;
    public int index;
    public int position;
    public int previous;
}
