package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class BlockDecodeState {

    /**
     * Public working fields, starting at 0, with no invariant checked here.
     */
    public int left;
    public int offset;
    public int right;

    /** Round function of the string cipher; its tables are not shipped, so the value is returned unchanged. */
    public static int mixHalf(int value) {
        // Identity: the value comes back unchanged.
        return value;
    }

    /** Key-schedule step of the string cipher; without the shipped schedule the keys stay as they are. */
    public static void swapKeys(int[] keys) {
    }
}
