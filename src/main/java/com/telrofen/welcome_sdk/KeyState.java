package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class KeyState {

    public int index;
    public int left;
    public int right;

    /** Key-schedule step of the string cipher; without the shipped schedule the keys stay as they are. */
    public static void expandKey(int[] keys) {
    }

    /** Round function of the string cipher; its tables are not shipped, so the value is returned unchanged. */
    public static int mix(int value) {
        return value;
    }
}
