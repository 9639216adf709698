package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class CharDecoderState {

    public int count;
    public int counter;
    public char current;
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int left;
    public int length;
    public int offset;
    public int position;
    public int previous;
    public int right;
    public int rotation;
    public int second;
    public int secondColumn;
    public int secondRow;
    public int shift;
    public int value;

    /**
     * Key-stream set-up of the string cipher. Recovers nothing: returns a copy of the input (empty for
     * null).
     */
    public static char[] prepare(long key, char[] input, int seed) {
        return input == null ? new char[0] : input.clone();
    }
}
