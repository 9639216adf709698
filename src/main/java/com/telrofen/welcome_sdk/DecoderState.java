package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class DecoderState {

    /**
     * All fields start at Java's defaults and are read and written by the steps that share this
     * object.
     */
    public int charA;
    public int charB;
    public int charCode;
    public int colA;
    public int colB;
    public int count;
    public int counter;
    public char current;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int offset;
    public int pos;
    public int position;
    public char previous;
    public int rotation;
    public int rowA;
    public int rowB;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int shift;
    public char value;

    /**
     * Key-stream set-up of the string cipher. Recovers nothing: returns a copy of the input (empty for
     * null).
     */
    public static char[] decodeChars(long key, char[] input, int seed) {
        // clone() gives a new array of the same length, so callers may write into it without
        // touching input; null gives length 0.
        return input == null ? new char[0] : input.clone();
    }
}
