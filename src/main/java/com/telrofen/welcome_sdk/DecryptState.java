package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class DecryptState {

    /**
     * All fields start at 0, Java's default, until a step sets them.
     */
    public int colOne;
    public int colTwo;
    public char current;
    public int currentChar;
    public int first;
    public int index;
    public int key;
    public int rotation;
    public int rowOne;
    public int rowTwo;
    public int second;
    public int shift;
}
