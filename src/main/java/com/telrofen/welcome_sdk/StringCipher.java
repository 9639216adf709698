package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class StringCipher {

    public int index;
    public int offset;

    /**
     * Key-stream set-up of the string cipher. Recovers nothing: returns a copy of the input (empty for
     * null).
     */
    public static char[] decrypt(long key, char[] input, int seed) {
        // Returns a fresh array, so the caller may change it without touching input.
        return input == null ? new char[0] : input.clone();
    }
}
