package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class BlockDecoderState {

    public int current;
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int left;
    public int offset;
    public int right;
    public int rotation;
    public int second;
    public int secondColumn;
    public int secondRow;

    /** Round function of the string cipher; its tables are not shipped, so the value is returned unchanged. */
    public static int mix(int value) {
        return value;
    }

    /** Key-schedule step of the string cipher; without the shipped schedule the keys stay as they are. */
    public static void swapKeys(int[] keys) {
    }
}
