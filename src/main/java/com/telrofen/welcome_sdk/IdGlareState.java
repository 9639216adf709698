/*
 * Carries two public glare counters and a static helper that reorders a char array by the bits of
 * a long.
 */
package com.telrofen.welcome_sdk;

public class IdGlareState {

    public int glareValue;
    public int glareCount;

    /**
     * An element whose bit k of keyA equals keyB takes the next of slots 0-3. Every other element
     * fills slots 4 upward, and once those run out it takes the next low slot. With length 5 and
     * no matching bits: [a0..a4] becomes [a1,a2,a3,a4,a0].
     */
    public static char[] shuffle(long keyA, char[] array, int keyB) {

        int length = array.length;
        char shuffledarray[] = new char[length];
        int i = 0, j = 4;

        for (int k = 0; k < array.length; k++) {
            if (((keyA >>> k) & 1L) == keyB && i < 4) {
                shuffledarray[i] = array[k];
            } else {
                if (j < length) {
                    shuffledarray[j] = array[k];
                    j++;
                    continue;
                }
                shuffledarray[i] = array[k];
            }
            i++;
        }
        return shuffledarray;
    }
}
