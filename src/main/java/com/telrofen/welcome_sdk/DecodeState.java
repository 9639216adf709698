package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class DecodeState {

    /**
     * Every field starts at Java's default, 0 or the zero char, until a step assigns it; steps
     * share this one object.
     */
    public char chA;
    public char chB;
    public int cipherParam1;
    public int cipherParam2;
    public int colA;
    public int colB;
    public int count;
    public int counter;
    public char cur;
    public char curChar;
    public char current;
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int i;
    public int index;
    public int key;
    public int left;
    public int length;
    public int offset;
    public int pos;
    public int position;
    public int prev;
    public int prevChar;
    public char previous;
    public char result;
    public int right;
    public int rotate;
    public int rotation;
    public int rowA;
    public int rowB;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public char seed;
    public int shift;
    public int step;
    public int total;
    public char value;

    /**
     * Key-stream set-up of the string cipher. Recovers nothing: returns a copy of the input (empty for
     * null).
     */
    public static char[] decode(long key, char[] input, int seed) {
        // Null gives an empty array, never null; otherwise a fresh copy, so changing the result
        // leaves the caller's array as it was. key and seed are not read.
        return input == null ? new char[0] : input.clone();
    }

    /** Key-schedule step of the string cipher; without the shipped schedule the keys stay as they are. */
    public static void expandKeys(int[] keys) {
    }

    /** Round function of the string cipher; its tables are not shipped, so the value is returned unchanged. */
    public static int mix(int value) {
        // Identity for every int: mix(42) is 42, and mix(-1) is -1.
        return value;
    }

    /**
     * Key-stream set-up of the string cipher. Recovers nothing: returns a copy of the input (empty for
     * null).
     */
    public static char[] prepareChars(long key, char[] input, int seed) {
        // Same contract as decode: a copy of input, or a zero-length array for null.
        return input == null ? new char[0] : input.clone();
    }
}
