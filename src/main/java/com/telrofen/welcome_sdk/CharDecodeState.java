package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class CharDecodeState {

    /**
     * Public working fields, starting at 0, with no invariant checked here.
     */
    public int index;
    public int length;
    public int offset;
    public int position;
    public int rotate;
    public int shift;
    public int value;

    /**
     * Key-stream set-up of the string cipher. Recovers nothing: returns a copy of the input (empty for
     * null).
     */
    public static char[] prepare(long key, char[] input, int seed) {
        // key and seed are ignored. The returned array is a copy, or an empty array for null
        // input.
        return input == null ? new char[0] : input.clone();
    }
}
