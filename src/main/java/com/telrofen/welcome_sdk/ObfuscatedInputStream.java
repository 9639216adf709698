/*
 * XORs a stream block by block with bytes from two four-word long states seeded by StateMixer,
 * with the block size clamped to 4..8 bytes. fillBuffer reads a whole block plus one lookahead
 * byte and has mixState apply the keystream. When the source is exhausted, it trims the block by
 * the count held in its last byte. All read paths then serve bytes from buffer.
 */
package com.telrofen.welcome_sdk;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ObfuscatedInputStream extends FilterInputStream {
	private final int rotationPeriod;
	private byte[] buffer;
	private int bufferPos;
	private int bufferLimit;
	private int nextByte;
	private final int blockSize;
	/**
	 * state supplies the keystream words; nextState updates state2 alongside it and reads it back
	 * on later steps.
	 */
	private long[] state;
	private long[] state2;
	/**
	 * Cycles through 0..3 to select the state word for the next block, starting at 0.
	 */
	private short stateIndex;
	private int rotation;
	private final int rotationLimit;

	public ObfuscatedInputStream(InputStream is, int seedKey, int seedIv, short blockSize, int rotationPeriodSeed, int rotationCadenceSeed) throws IOException {
		this(is, seedKey, seedIv, blockSize, rotationPeriodSeed, rotationCadenceSeed, (byte)0);
	}
	
	private ObfuscatedInputStream(InputStream is, int seedKey, int seedIv, short blockSize, int rotationPeriodSeed, int rotationCadenceSeed, byte unused) throws IOException {
		super(new BufferedInputStream(is, 4096));
		rotation = 1;
		nextByte = Integer.MAX_VALUE;
		// A blockSize of 2 becomes 4, and 12 becomes 8.
		this.blockSize = Math.min(Math.max(blockSize, 4), 8);
		buffer = new byte[this.blockSize];
		state = new long[4];
		state2 = new long[4];
		bufferPos = this.blockSize;
		bufferLimit = this.blockSize;
		// Both states mix in rotationCadenceSeed, and the first also mixes in the clamped block
		// size, so the keystream depends on it.
		state = StateMixer.initState(seedKey ^ rotationCadenceSeed, this.blockSize ^ rotationCadenceSeed);
		state2 = StateMixer.initState(seedIv ^ rotationCadenceSeed, rotationPeriodSeed ^ rotationCadenceSeed);
		rotationPeriod = 100;
		rotationLimit = 100;
	}

	@Override
	public int read() throws IOException {
		fillBuffer();

		if (bufferPos < bufferLimit) {
			return buffer[bufferPos++] & 255;
		} else {
			return -1;
		}
	}

	@Override
	public int read(byte[] data, int dataPos, int len) throws IOException {
		int readEnd = dataPos + len;

		int i;
		for(i = dataPos; i < readEnd; ++i) {
			fillBuffer();
			if (bufferPos < bufferLimit) {
				data[i] = buffer[bufferPos++];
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

	// XORs the current block with bytes of the advanced state word
	private void mixState() {
		// nextState rewrites slot (stateIndex + 3) % 4, so the word used below was written three
		// calls earlier; the first three blocks use initial words 0, 1 and 2.
		StateMixer.nextState(state, state2, stateIndex);

		for(int i = 0; i < blockSize; ++i) {
			// Shift binds before &, and & before ^, so byte i is XORed with bits 8i..8i+7 of the
			// word, low byte first.
			buffer[i] = (byte)((int)((long)buffer[i] ^ state[stateIndex] >> (i << 3) & 255L));
		}
		stateIndex = (short)((stateIndex + 1) % 4);
	}
	
	private int fillBuffer() throws IOException {
		if (nextByte == Integer.MAX_VALUE) {
			nextByte = in.read();
		}

		if (bufferPos == blockSize) {
			buffer[0] = (byte)nextByte;
			
			// An empty source, or a missing block, throws instead of returning end of stream.
			if (nextByte < 0) {
				throw new IllegalStateException("unexpected block size");
			} else {
				int pos = 1;

				while(true) {
					int bytesRead = in.read(buffer, pos, blockSize - pos);
					if (bytesRead <= 0) {
						break;
					}
					
					pos += bytesRead;
					if (pos >= blockSize) {
						break;
					}
				}
				
				if (pos < blockSize) {
					throw new IllegalStateException("unexpected block size");
				} else {
					int periodBoundary = rotationPeriod;
					
				  if (periodBoundary == rotationLimit) {
				      mixState();
				  } else {
							if (rotation <= periodBoundary) {
							      mixState();
							}
							if (rotation < rotationLimit) {
		                rotation = rotation + 1;
		          } else {
		                rotation = 1;
		          }
					}
					
					nextByte = in.read();
					bufferPos = 0;
					bufferLimit = blockSize;

          // the last block carries its padding length in its final byte
          if (nextByte < 0) {
              // With blockSize 8 and a last byte of 2, 6 bytes are delivered; that byte is read
              // after the XOR.
              bufferLimit -= buffer[blockSize - 1] & 255;
          }
        }
			}
		}

		return bufferLimit;
	}
	
}
