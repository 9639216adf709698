package com.telrofen.recogkitandroid;

public class Constants {
    /**
     * Feistel rounds with four S-box lookups per round; subkeys needs at least rounds + 2 entries,
     * sBoxes four tables of 256, and out at least two slots.
     */
    public static void processBlock(int left, int right, boolean forward, int rounds, int[] subkeys, int[][] sBoxes, int[] out) {
        // Feistel rounds; unless running forward, the subkeys are used in reverse order
        if (!forward) {
            // The reversal is in place and undone below, so the subkeys array must not be shared
            // across threads during a call.
            reverseArray(subkeys);
        }
        int round = 0;
        while (round < rounds) {
            int mixed = left ^ subkeys[round];
            // Each index is one byte of mixed, so it is always between 0 and 255.
            int sum = sBoxes[0][mixed >>> 24] + sBoxes[1][mixed >>> 16 & 0xff];
            left = right ^ (sBoxes[2][mixed >>> 8 & 0xff] ^ sum) + sBoxes[3][mixed & 0xff];
            round++;
            right = mixed;
        }
        // The last two subkeys whiten the output, and the halves come out swapped into out.
        int outSecond = left ^ subkeys[subkeys.length - 2];
        int outFirst = right ^ subkeys[subkeys.length - 1];
        if (!forward) {
            reverseArray(subkeys);
        }
        out[0] = outFirst;
        out[1] = outSecond;
    }

    private static void reverseArray(int[] array) {
        for (int i = 0; i < array.length / 2; i++) {
            int tmp = array[i];
            array[i] = array[(array.length - i) - 1];
            array[(array.length - i) - 1] = tmp;
        }
    }
}
