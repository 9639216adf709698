/*
 * Transforms a stream in 8-byte blocks through BlockCipher.crypt, using subkeys and tables from a
 * CipherKey built from the word key, and in mode 2 XORs each result with the previous input block
 * or the iv. fillBuffer reads ahead one byte to find the last block, and that block's final
 * transformed byte then limits how much of it is served. Every public read path goes through
 * fillBuffer before serving bytes from block.
 */
package com.telrofen.welcome_sdk;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class KeyedBlockInputStream extends FilterInputStream {
  private CipherKey key;
  private final int rounds;
  private final int rotationPeriod;
  private byte[] block;
  private byte[] savedBlock;
  private byte[] chain;
  /**
   * Receives the two output words from BlockCipher.crypt; the same array is reused for every
   * block.
   */
  private int[] words;
  private int bufferPos;
  private int bufferLimit;
  private int mode;
  private int nextByte;
  private int rotation;
  private final int rotationLimit;

  public KeyedBlockInputStream(InputStream inputStream, int[] wordKey, byte[] iv, int rounds, boolean keyNoTables, int mode) throws IOException {
    this(inputStream, wordKey, iv, rounds, false, mode, (byte)0);
  }
  
  private KeyedBlockInputStream(InputStream inputStream, int[] wordKey, byte[] iv, int rounds, boolean keyNoTables, int mode, byte rgbIv) throws IOException {
    super(new BufferedInputStream(inputStream, 4096));
    nextByte = Integer.MAX_VALUE;
    rotation = 1;
    block = new byte[8];
    chain = new byte[8];
    savedBlock = new byte[8];
    words = new int[2];
    bufferPos = 8;
    bufferLimit = 8;
    // Rounds are clamped to 3..16, and the clamped value is also what CipherKey receives.
    this.rounds = Math.min(Math.max(rounds, 3), 16);
    this.mode = mode;
    // Only mode 2 reads iv, which then needs at least 8 bytes.
    if (mode == 2) {
      System.arraycopy(iv, 0, chain, 0, 8);
    }

    key = new CipherKey(wordKey, this.rounds, true, keyNoTables);
    // Equal values make fillBuffer take its first branch, so every block is transformed and
    // rotation stays 1.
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
    // Returns the count copied, or -1 if none; with dataPos 0 and len 8 and only 3 bytes left, it
    // returns 8 - (8 - 3) = 3.
    int readEnd = dataPos + len;
    int i = dataPos;

    while(i < readEnd) {
      fillBuffer();
      if (bufferPos < bufferLimit) {
        data[i] = block[bufferPos++];
        ++i;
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

  // mode 2 chains each output block with the previous input block
  private void transformBlock() {
    if (mode == 2) {
      // Saves the input block before it is overwritten, because it becomes the next chain value.
      System.arraycopy(block, 0, savedBlock, 0, block.length);
    }

    // Passes two big-endian words with the flag false, so crypt runs with reversed subkeys and
    // writes its result into words.
    BlockCipher.crypt((block[0] << 24 & -16777216) + (block[1] << 16 & 16711680) + (block[2] << 8 & '\uff00') + (block[3] & 255), (block[4] << 24 & -16777216) + (block[5] << 16 & 16711680) + (block[6] << 8 & '\uff00') + (block[7] & 255), false, rounds, key.subkeys, key.tables, words);
    int llWord0 = words[0];
    int llWord1 = words[1];
    block[0] = (byte)(llWord0 >> 24);
    block[1] = (byte)(llWord0 >> 16);
    block[2] = (byte)(llWord0 >> 8);
    block[3] = (byte)llWord0;
    block[4] = (byte)(llWord1 >> 24);
    block[5] = (byte)(llWord1 >> 16);
    block[6] = (byte)(llWord1 >> 8);
    block[7] = (byte)llWord1;

    if (mode == 2) {
      int index = 0;

      while(index < 8) {
        // Combines with the previous input block, or with the iv on the first block.
        block[index] = (byte)(block[index] ^ chain[index]);
        ++index;
      }

      System.arraycopy(savedBlock, 0, chain, 0, savedBlock.length);
    }

  }

  private int fillBuffer() throws IOException {
    if (nextByte == Integer.MAX_VALUE) {
      nextByte = in.read();
    }

    if (bufferPos == 8) {
      block[0] = (byte)nextByte;
      // An empty source, or no byte where a block should start, throws instead of returning end of
      // stream.
      if (nextByte < 0) {
        throw new IllegalStateException("unexpected block size");
      } else {
        int pos = 1;

        while(true) {
          // Partial reads are repeated until 8 bytes arrive or the source stops.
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

          // The lookahead byte decides whether this block is the last.
          nextByte = in.read();
          bufferPos = 0;
          bufferLimit = 8;
          // the last block carries its padding length in its final byte
          if (nextByte < 0) {
            // A final byte of 8 drops the whole block, leaving bufferLimit 0.
            bufferLimit -= block[7] & 255;
          }
        }
      }
    }

    return bufferLimit;
  }

}
