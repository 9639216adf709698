package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class CharDecoder {

    /**
     * Public working fields, starting at 0, with no invariant checked here.
     */
    public int index;
    public char lastChar;
    public int offset;

    /**
     * Key-stream set-up of the string cipher. Recovers nothing: returns a copy of the input (empty for
     * null).
     */
    public static char[] decode(long key, char[] input, int seed) {
        // key and seed are ignored. The result is always a fresh array, never null.
        return input == null ? new char[0] : input.clone();
    }
}
