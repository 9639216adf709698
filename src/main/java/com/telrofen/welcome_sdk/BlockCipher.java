/*
 * Runs a Feistel network over two 32-bit words with per-round subkeys and four 256-entry tables,
 * then applies the last two subkeys to the halves; with the flag false, the subkeys are reversed
 * in place for the call and restored afterwards.
 */
package com.telrofen.welcome_sdk;

public class BlockCipher {

  public static void crypt(int midWord1, int midWord2, boolean rgbIV, int rounds, int[] subKeys, int[][] tables, int[] modeBlock) {
    if (!rgbIV) {
      reverseKeys(subKeys);
    }

    for(int i = 0; i < rounds; i++) {
      int mid1_temp = midWord1 ^ subKeys[i];
      // Java's + binds tighter than ^, so this computes ((t0 + t1) ^ t2) + t3, and >>> 24 already
      // yields 0..255 without a mask.
      int mid2_temp = midWord2 ^ (tables[0][mid1_temp >>> 24] + tables[1][mid1_temp >>> 16 & 255] ^ tables[2][mid1_temp >>> 8 & 255]) + tables[3][mid1_temp & 255];
      // swap halves after each round
      midWord1 = mid2_temp;
      midWord2 = mid1_temp;
    }

    int mid1_temp = midWord1 ^ subKeys[subKeys.length - 2];
    int mid2_temp = midWord2 ^ subKeys[subKeys.length - 1];

    if (!rgbIV) {
      reverseKeys(subKeys);
    }

    modeBlock[0] = mid2_temp;
    modeBlock[1] = mid1_temp;
  }

  private static void reverseKeys(int[] keys) {
    for(int i = 0; i < keys.length / 2; ++i) {
      int tmp = keys[i];
      keys[i] = keys[keys.length - i - 1];
      keys[keys.length - i - 1] = tmp;
    }
  }

}
