/*
 * Transforms a stream in 8-byte blocks with a keyed add-shift-xor round function, and in mode 3
 * XORs each result with the previous input block. fillBuffer keeps one byte of lookahead so it can
 * tell whether the block it just read is the last one. The last block's final byte then limits how
 * much of that block is served. Every read, skip and available call goes through fillBuffer and
 * then serves bytes from block between bufferPos and bufferLimit.
 */
package com.telrofen.welcome_sdk;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class IntBlockInputStream extends FilterInputStream {
  /**
   * (sqrt(5) - 1) * 2^15 truncates to 40503, which wraps to -25033 in a short; every use widens it
   * back as that signed value.
   */
  private static final short GOLDEN_FRACTION = (short)((int)((Math.sqrt(5.0D) - 1.0D) * Math.pow(2.0D, 15.0D)));
  private int keyA;
  private int keyB;
  private int keyC;
  private int keyD;
  private int rounds;
  private final int rotationPeriod;
  private byte[] block;
  private byte[] cipherBlock;
  private byte[] chain;
  private int bufferPos;
  private int bufferLimit;
  private int mode;
  /**
   * One byte of lookahead; Integer.MAX_VALUE marks it as not yet fetched, since InputStream.read
   * never returns that value.
   */
  private int nextByte;
  private int rotation;
  private final int rotationLimit;

  public IntBlockInputStream(InputStream inputStream, int[] key, int keyType, byte[] iv, int rounds, int mode) throws IOException {
    this(inputStream, key, keyType, iv, rounds, mode, (byte)0);
  }
  
  private IntBlockInputStream(InputStream inputStream, int[] key, int keyType, byte[] iv, int rounds, int mode, byte rgbIv) throws IOException {
    super(new BufferedInputStream(inputStream, 4096));
    nextByte = Integer.MAX_VALUE;
    rotation = 1;
    block = new byte[8];
    chain = new byte[8];
    cipherBlock = new byte[8];
    bufferPos = 8;
    bufferLimit = 8;
    // Rounds are clamped to 5..16, so 3 becomes 5 and 20 becomes 16.
    this.rounds = Math.min(Math.max(rounds, 5), 16);
    this.mode = mode;
    if (mode == 3) {
      System.arraycopy(iv, 0, chain, 0, 8);
    }

    // Packs key[0] as the high and key[1] as the low 32 bits, each masked so sign bits don't
    // spill; key needs at least two entries.
    long combined = ((long)key[0] & 4294967295L) << 32 | (long)key[1] & 4294967295L;
    // keyType 0 derives keyB and keyD from combined and GOLDEN_FRACTION; any other value mixes
    // keyType into key[1] by multiply and xor, and keyD takes key[0].
    if (keyType == 0) {
      keyA = (int)combined;
      keyB = (int)((long)GOLDEN_FRACTION * (combined >> 3) >> 32);
      keyC = (int)(combined >> 32);
      keyD = (int)(combined >> 3) + GOLDEN_FRACTION;
    } else {
      int i = (int)combined;
      keyA = (int)combined;
      keyB = keyType * i;
      keyC = keyType ^ i;
      keyD = (int)(combined >> 32);
    }
    
    rotationPeriod = 100;
    rotationLimit = 100;
  }

  @Override
  public int read() throws IOException {
    fillBuffer();
    if (bufferPos < bufferLimit) {
      return block[bufferPos++] & 255;
    } else {
      return -1;
    }
  }

  @Override
  public int read(byte[] data, int dataPos, int len) throws IOException {
    // Returns the count copied, or -1 only when nothing was copied; with dataPos 2 and len 10,
    // stopping at i 7 returns 10 - (12 - 7) = 5.
    int readEnd = dataPos + len;

    int i;
    for(i = dataPos; i < readEnd; ++i) {
      fillBuffer();
      if (bufferPos < bufferLimit) {
        data[i] = block[bufferPos++];
      } else {
        if (i == dataPos) {
          return -1;
        }

        return len - (readEnd - i);
      }
    }

    return len;
  }

  @Override
  public long skip(long n) throws IOException {
    long count;
    for(count = 0L; count < n; ++count) {
      if (read() == -1) {
        return count;
      }
    }

    return count;
  }

  @Override
  public boolean markSupported() {
    return false;
  }

  @Override
  public int available() throws IOException {
    fillBuffer();
    return bufferLimit - bufferPos;
  }

  // Feistel-style rounds over the two big-endian words; mode 3 chains with the previous input block
  private void transformBlock() {
    if (mode == 3) {
      System.arraycopy(block, 0, cipherBlock, 0, block.length);
    }

    int beWord0 = (block[0] << 24 & -16777216) + (block[1] << 16 & 16711680) + (block[2] << 8 & '\uff00') + (block[3] & 255);
    int beWord1 = (block[4] << 24 & -16777216) + (block[5] << 16 & 16711680) + (block[6] << 8 & '\uff00') + (block[7] & 255);

    int t = 0;
    while (t < rounds) {
      // Since + binds tighter than ^, each half subtracts ((x << 4) + k1) ^ (delta + x) ^ ((x >>>
      // 5) + k2), where delta is GOLDEN_FRACTION times rounds - t and so steps from rounds down to
      // 1.
      beWord1 = beWord1 - ((beWord0 << 4) + keyC ^ GOLDEN_FRACTION * (rounds - t) + beWord0 ^ (beWord0 >>> 5) + keyD);
      beWord0 = beWord0 - ((beWord1 << 4) + keyA ^ GOLDEN_FRACTION * (rounds - t) + beWord1 ^ (beWord1 >>> 5) + keyB);
      t += 1;
    }

    block[0] = (byte)(beWord0 >> 24);
    block[1] = (byte)(beWord0 >> 16);
    block[2] = (byte)(beWord0 >> 8);
    block[3] = (byte)beWord0;
    block[4] = (byte)(beWord1 >> 24);
    block[5] = (byte)(beWord1 >> 16);
    block[6] = (byte)(beWord1 >> 8);
    block[7] = (byte)beWord1;

    if (mode == 3) {
      int i = 0;

      while(i < 8) {
        // Combines with the previous input block, or with the iv for the first block.
        block[i] = (byte)(block[i] ^ chain[i]);
        ++i;
      }

      System.arraycopy(cipherBlock, 0, chain, 0, cipherBlock.length);
    }

  }
  
  private int fillBuffer() throws IOException {
    if (nextByte == Integer.MAX_VALUE) {
      nextByte = in.read();
    }

    if (bufferPos == 8) {
      block[0] = (byte)nextByte;
      if (nextByte < 0) {
        throw new IllegalStateException("unexpected block size");
      } else {
        int pos = 1;

        while(true) {
          // A source may return fewer bytes than asked, so this loops until the block is full or
          // the source reports no more data.
          int bytesRead = in.read(block, pos, 8 - pos);
          if (bytesRead <= 0) {
            break;
          }
          
          pos += bytesRead;
          if (pos >= 8) {
            break;
          }
        }

        if (pos < 8) {
          throw new IllegalStateException("unexpected block size");
        } else {
          int periodBoundary = rotationPeriod;
          if (periodBoundary == rotationLimit) {
            transformBlock();
          } else {
            if (rotation <= periodBoundary) {
              transformBlock();
            }
            if (rotation < rotationLimit) {
                rotation = rotation + 1;
            } else {
                rotation = 1;
            }
          }

          nextByte = in.read();
          bufferPos = 0;
          bufferLimit = 8;
          // the last block carries its padding length in its final byte
          if (nextByte < 0) {
              // A final byte of 3 leaves bufferLimit 5; the byte is taken after transformBlock has
              // run.
              bufferLimit -= block[7] & 255;
          }
        }
      }
    }

    return bufferLimit;
  }

}
