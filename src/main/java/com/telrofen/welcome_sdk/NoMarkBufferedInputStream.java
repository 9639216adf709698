/*
 * Buffers an input stream with BufferedInputStream's default size but reports mark support as
 * false.
 */
package com.telrofen.welcome_sdk;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class NoMarkBufferedInputStream extends BufferedInputStream {
  public NoMarkBufferedInputStream(InputStream inputStream) {
    super(inputStream);
  }

  @Override
  public boolean markSupported() {
    return false;
  }
}
