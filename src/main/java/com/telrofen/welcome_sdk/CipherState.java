package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class CipherState {

    public int blockIndex;
    public char charA;
    public char charB;
    public int colA;
    public int colB;
    public char current;
    public char currentChar;
    public int first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int left;
    public int length;
    public char nextKeyChar;
    public char output;
    public int position;
    public int prev;
    public char previous;
    public int right;
    public int rotation;
    public int rowA;
    public int rowB;
    public int second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int shift;
    public int step;
    public char value;

    /** Key-schedule step of the string cipher; without the shipped schedule the keys stay as they are. */
    public static void expandKey(int[] keys) {
    }

    /** Key-schedule step of the string cipher; without the shipped schedule the keys stay as they are. */
    public static void expandKeys(int[] keys) {
    }

    /** Round function of the string cipher; its tables are not shipped, so the value is returned unchanged. */
    public static int mix(int value) {
        // Identity: the value comes back unchanged.
        return value;
    }

    /** Round function of the string cipher; its tables are not shipped, so the value is returned unchanged. */
    public static int mixHalf(int value) {
        // Identity: the value comes back unchanged.
        return value;
    }

    /** Key-schedule step of the string cipher; without the shipped schedule the keys stay as they are. */
    public static void mixKey(int[] keys) {
    }

    /** Key-schedule step of the string cipher; without the shipped schedule the keys stay as they are. */
    public static void permuteKey(int[] keys) {
    }

    /** Key-schedule step of the string cipher; without the shipped schedule the keys stay as they are. */
    public static void permuteKeys(int[] keys) {
    }

    /** Key-schedule step of the string cipher; without the shipped schedule the keys stay as they are. */
    public static void prepareKey(int[] keys) {
    }

    /** Key-schedule step of the string cipher; without the shipped schedule the keys stay as they are. */
    public static void reverseKey(int[] keys) {
    }

    /** Key-schedule step of the string cipher; without the shipped schedule the keys stay as they are. */
    public static void reverseKeys(int[] keys) {
    }

    /** Round function of the string cipher; its tables are not shipped, so the value is returned unchanged. */
    public static int roundFunction(int value) {
        // Identity. For example, roundFunction(7) returns 7, so a round built on it leaves its
        // input as is.
        return value;
    }

    /**
     * Key-stream set-up of the string cipher. Recovers nothing: returns a copy of the input (empty for
     * null).
     */
    public static char[] transform(long key, char[] input, int seed) {
        // key and seed are ignored. The result is always a fresh array, a copy of the input or
        // empty for null, so the caller's array is never changed through it.
        return input == null ? new char[0] : input.clone();
    }
}
