package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class StringDecoder {

    public int count;
    public char current;
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int lastChar;
    public int left;
    public int offset;
    public int position;
    public int prev;
    public int previous;
    public int right;
    public int second;
    public int secondColumn;
    public int secondRow;
    public int seed;

    /**
     * Key-stream set-up of the string cipher. Recovers nothing: returns a copy of the input (empty for
     * null).
     */
    public static char[] decode(long key, char[] input, int seed) {
        return input == null ? new char[0] : input.clone();
    }
}
