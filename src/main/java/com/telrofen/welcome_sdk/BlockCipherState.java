package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class BlockCipherState {

    /**
     * Public working fields, starting at 0, with no invariant checked here.
     */
    public int index;
    public int left;
    public int position;
    public int right;

    /** Round function of the string cipher; its tables are not shipped, so the value is returned unchanged. */
    public static int feistel(int value) {
        // Identity: every input is returned as is, so a round built on it leaves its half
        // unchanged.
        return value;
    }

    /** Round function of the string cipher; its tables are not shipped, so the value is returned unchanged. */
    public static int mix(int value) {
        // Identity as well. Any value passes through unchanged.
        return value;
    }

    /** Key-schedule step of the string cipher; without the shipped schedule the keys stay as they are. */
    public static void permuteKey(int[] keys) {
    }

    /** Key-schedule step of the string cipher; without the shipped schedule the keys stay as they are. */
    public static void permuteKeys(int[] keys) {
    }

    /** Key-schedule step of the string cipher; without the shipped schedule the keys stay as they are. */
    public static void prepareKeys(int[] keys) {
    }

    /** Key-schedule step of the string cipher; without the shipped schedule the keys stay as they are. */
    public static void reverseKeys(int[] keys) {
    }

    /** Key-schedule step of the string cipher; without the shipped schedule the keys stay as they are. */
    public static void reverseSubkeys(int[] keys) {
    }

    /** Round function of the string cipher; its tables are not shipped, so the value is returned unchanged. */
    public static int roundFunction(int value) {
        // Identity. For example, roundFunction(5) returns 5.
        return value;
    }

    /** Key-schedule step of the string cipher; without the shipped schedule the keys stay as they are. */
    public static void swapKeys(int[] keys) {
    }
}
