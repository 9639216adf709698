package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class StringDecoderState {

    public int counter;
    public char current;
    public int index;
    public int keyIndex;
    public int previous;

    /**
     * Key-stream set-up of the string cipher. Recovers nothing: returns a copy of the input (empty for
     * null).
     */
    public static char[] transform(long key, char[] input, int seed) {
        // Returns a fresh array, so the caller may change the result without affecting input.
        return input == null ? new char[0] : input.clone();
    }
}
