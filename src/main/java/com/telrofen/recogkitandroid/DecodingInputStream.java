package com.telrofen.recogkitandroid;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Input stream over a model file that is packaged transformed with {@code keys} and {@code cipherKey}. The
 * cipher is not part of the SDK: the stream passes the bytes through as they are, decoding nothing.
 */
public class DecodingInputStream extends FilterInputStream {

    public DecodingInputStream(InputStream input, int[] keys, CipherModel cipherKey, short mode) {
        super(input);
    }
}
