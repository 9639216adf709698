/*
 * Provides in-place int array reversal and the same four-table byte substitution as BlockCipher's
 * rounds, using the tables of CipherKey.DEFAULT; the three word fields are plain public state.
 */
package com.telrofen.welcome_sdk;

public class BlockHelper {
  public static void reverse(int[] wordArray) {
    for(int i = 0; i < wordArray.length / 2; ++i) {
      int tmp = wordArray[i];
      wordArray[i] = wordArray[wordArray.length - i - 1];
      wordArray[wordArray.length - i - 1] = tmp;
    }
  }

  public static int substitute(int value) {
    CipherKey key = CipherKey.DEFAULT;
    return ((key.tables[0][value >>> 24 & 255] + key.tables[1][value >>> 16 & 255]) ^ key.tables[2][value >>> 8 & 255]) + key.tables[3][value & 255];
  }

  public int word0;
  public int word1;
  public int word2;
}
