package com.telrofen.welcome_sdk;

/**
 * Key schedule of {@link BlockCipher}: {@code rounds + 2} subkeys and four tables of 256 entries, as
 * {@link KeyedBlockInputStream} and {@link BlockHelper} read them. The schedule's constants are not part of
 * the SDK, so the subkeys and tables stay zero and nothing is recovered with them.
 */
public final class CipherKey {

    /** The key {@link BlockHelper#substitute} reads. */
    public static final CipherKey DEFAULT = new CipherKey(new int[0], 16, true, false);

    /**
     * Only rounds sets the size. For example, DEFAULT's 16 rounds give 18 subkeys, all zero.
     */
    public final int[] subkeys;
    public final int[][] tables;

    public CipherKey(int[] wordKey, int rounds, boolean decrypt, boolean noTables) {
        // wordKey, decrypt and noTables are never read. A rounds value below -2 makes the size
        // negative and throws NegativeArraySizeException.
        subkeys = new int[rounds + 2];
        // Always four tables of 256 ints each, all zero, whatever the arguments.
        tables = new int[4][256];
    }
}
