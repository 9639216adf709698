package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class XorDecoderState {

    public int current;
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public char key;
    public int offset;
    public int rotation;
    public int second;
    public int secondColumn;
    public int secondRow;

    /**
     * Key-stream set-up of the string cipher. Recovers nothing: returns a copy of the input (empty for
     * null).
     */
    public static char[] prepare(long key, char[] input, int seed) {
        return input == null ? new char[0] : input.clone();
    }
}
