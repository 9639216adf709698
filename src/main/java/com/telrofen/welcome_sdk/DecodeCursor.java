package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class DecodeCursor {

    /**
     * Every field starts at Java's default, 0 or the zero char, until a step sets it.
     */
    public int count;
    public char current;
    public int index;
    public int key;
    public int length;
    public int offset;
    public int position;
    public char previous;
    public int shift;

    /**
     * Key-stream set-up of the string cipher. Recovers nothing: returns a copy of the input (empty for
     * null).
     */
    public static char[] expand(long key, char[] input, int seed) {
        // Null gives an empty array, never null; otherwise a fresh copy. key and seed are not
        // read.
        return input == null ? new char[0] : input.clone();
    }
}
