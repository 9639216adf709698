/*
 * Checks whether a character sequence is a well-formed CURP by matching it, upper-cased, against a
 * regular expression that is built when the class loads. The pattern text comes from
 * decryptString, which rebuilds a string from character pairs against a square grid of characters,
 * then XORs every character. decryptString loads helper methods by reflection, caches them in
 * ReflectionCache.methodCache, and gets their names from decodeBytes. The static initializer must
 * set methodNameBytes, alphabet and encodedGridSize before it calls decryptString, because the
 * decoding reads all three.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.common.util.Strings;
import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

public class CurpUtils {

  /**
   * Source bytes for decodeBytes, which adds them one at a time to a running key, starting at
   * index offset + 1.
   */
  private static byte[] methodNameBytes = null;
  private static int methodNameSeed = 0;
  /**
   * Passed through the reflected char-mapping method to give gridSize, the side length of the
   * square grid that alphabet forms.
   */
  private static char encodedGridSize;
  /**
   * Grid characters in row-major order, so the cell at row r and column c is at index r * gridSize
   * + c.
   */
  private static char[] alphabet;
  /**
   * Each of these four counters is stored as a value % 128, so it stays between 0 and 127.
   */
  private static int decodeCounter;
  private static int decodeState;
  private static int checkCounter;
  private static int checkState;
  private static Pattern curpPattern;

  static {
      // These two initializers must run before decryptString, which reads methodNameBytes,
      // alphabet and encodedGridSize.
      initEncodedBytes();
      decodeCounter = 0;
      decodeState = 1;
      checkCounter = 0;
      checkState = 1;
      initAlphabet();
      ViewConfiguration.getLongPressTimeout();
      Color.alpha(0);
      // The output length and shift passed to decryptString are computed from platform return
      // values, not written as constants.
      int i = (byte) KeyEvent.getModifierMetaStateMask() + 193;
      float complexToFloat = TypedValue.complexToFloat(0);
      byte b = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2);
      Object[] objArr = new Object[1];
      decryptString(i, b, "", objArr);
      // decryptString hands back its string through objArr[0], which the pattern is then compiled
      // from.
      curpPattern = Pattern.compile(((String) objArr[0]).intern());
      int i3 = checkCounter + 63;
      checkState = i3 % 128;
      if (i3 % 2 == 0) {
          ((Object) null).hashCode();
          throw null;
      }
  }

  /**
   * Returns true only when m is not blank and its upper-cased text fully matches curpPattern, so
   * lowercase input is accepted; m must not be null, because m.toString() is called first.
   */
  public static boolean isValid(CharSequence m) {
      int i = checkCounter + 23;
      checkState = i % 128;
      if (!Strings.isEmptyOrWhitespace(m.toString())
              && curpPattern.matcher(m.toString().toUpperCase()).matches()) {
          int i2 = checkState + 7;
          checkCounter = i2 % 128;
          return true;
      }
      return false;
  }

  /**
   * Rebuilds a string of length characters from encoded and stores it in out[0]. Characters are
   * read in pairs: an identical pair is only shifted down by shift, other pairs are replaced from
   * the grid, and every result character is then XORed. Any failure thrown by reflection ends the
   * work and is rethrown.
   */
  private static void decryptString(int length, byte shift, String encoded, Object[] out) {
      try {
          int step = decodeCounter + 25;
          decodeState = step % 128;
          Object chars;
          if (step % 2 == 0) {
              int trap = 71 / 0;
              if (encoded == null) {
                  chars = encoded;
              } else {
                  chars = encoded.toCharArray();
              }
          } else if (encoded == null) {
              chars = encoded;
          } else {
              chars = encoded.toCharArray();
          }
          // input must hold at least length characters, because every index up to length - 1 is
          // read.
          char[] input = (char[]) chars;
          CipherState pair = new CipherState();
          // Each grid character is first passed through a reflected char-to-char method; when
          // alphabet is null, the grid is used unmapped.
          char[] table = alphabet;
          Throwable error;
          decode: {
              if (table != null) {
                  int tableLength = table.length;
                  char[] mappedTable = new char[tableLength];
                  for (int k = 0; k < tableLength; k++) {
                      char c = table[k];
                      char mapped;
                      try {
                          Object[] args = {(int) c};
                          // The Method is looked up once under this key and then reused; the
                          // grid-size step below uses the same key, so whichever step runs first
                          // fills the cache.
                          Object method = ReflectionCache.methodCache.get(1371610146);
                          if (method == null) {
                              char classKey = (char) (TextUtils.indexOf("", '0') + 31182);
                              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                              Class loadedClass = (Class) ReflectionCache.loadClass(classKey,
                                      45 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                      (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2118);
                              byte zero = (byte) 0;
                              byte nameLength = (byte) methodNameBytes.length;
                              Object[] nameOut = new Object[1];
                              // With a length argument of 0, decodeBytes yields a method name of
                              // exactly one character.
                              decodeBytes(zero, (byte) zero, nameLength, nameOut);
                              method = loadedClass.getMethod((String) nameOut[0], int.class);
                              ReflectionCache.methodCache.put(1371610146, method);
                          }
                          mapped = (Character) ((Method) method).invoke(null, args);
                      } catch (Throwable t) {
                          error = t;
                          break decode;
                      }
                      mappedTable[k] = mapped;
                  }
                  table = mappedTable;
              }
              // gridSize is the side of the square grid, and every row and column index below is
              // taken modulo it or multiplied by it.
              char key = encodedGridSize;
              char gridSize;
              try {
                  Object[] args = {(int) key};
                  Object method = ReflectionCache.methodCache.get(1371610146);
                  if (method == null) {
                      Class loadedClass = (Class) ReflectionCache.loadClass((char) (31181
                              - (android.os.Process.myPid() >> 22)), 44 - Drawable.resolveOpacity(0, 0),
                              2118 - (ViewConfiguration.getEdgeSlop() >> 16));
                      byte zero = (byte) 0;
                      byte nameLength = (byte) methodNameBytes.length;
                      Object[] nameOut = new Object[1];
                      decodeBytes(zero, (byte) zero, nameLength, nameOut);
                      method = loadedClass.getMethod((String) nameOut[0], int.class);
                      ReflectionCache.methodCache.put(1371610146, method);
                  }
                  gridSize = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                  error = t;
                  break decode;
              }
              char[] output = new char[length];
              int pairLimit;
              // an odd trailing character is only shifted
              if (length % 2 != 0) {
                  int counterStep = decodeCounter + 43;
                  decodeState = counterStep % 128;
                  // Leaving the odd last index out of pairLimit lets the pair loop read position +
                  // 1 without passing the end of input.
                  pairLimit = length - 1;
                  output[pairLimit] = (char) (input[pairLimit] - shift);
              } else {
                  pairLimit = length;
              }
              // With pairLimit of 0 or 1 there is no full pair, so only the trailing character and
              // the XOR step apply.
              if (pairLimit > 1) {
                  pair.position = 0;
                  while (pair.position < pairLimit) {
                      pair.firstChar = input[pair.position];
                      pair.secondChar = input[pair.position + 1];
                      // A pair of two equal characters is not looked up in the grid; both
                      // characters are only shifted.
                      if (pair.firstChar == pair.secondChar) {
                          output[pair.position] = (char) (pair.firstChar - shift);
                          output[pair.position + 1] = (char) (pair.secondChar - shift);
                          int counterStep = decodeCounter + 99;
                          decodeState = counterStep % 128;
                      } else {
                          int locatedColumn;
                          try {
                              // Every object slot holds the same shared pair instance, and the
                              // branches below compare and combine its row and column fields.
                              Object[] args = new Object[13];
                              args[12] = pair;
                              args[11] = (int) gridSize;
                              args[10] = pair;
                              args[9] = pair;
                              args[8] = (int) gridSize;
                              args[7] = pair;
                              args[6] = pair;
                              args[5] = (int) gridSize;
                              args[4] = pair;
                              args[3] = pair;
                              args[2] = (int) gridSize;
                              args[1] = pair;
                              args[0] = pair;
                              Object method = ReflectionCache.methodCache.get(473933083);
                              if (method == null) {
                                  char classKey = (char) (42136 - Color.argb(0, 0, 0, 0));
                                  int classLength = TextUtils.lastIndexOf("", '0', 0) + 34;
                                  long uptimeMillis = SystemClock.uptimeMillis();
                                  Class loadedClass = (Class) ReflectionCache.loadClass(classKey,
                                          classLength, 1955 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                  byte zero = (byte) 0;
                                  byte skip = (byte) zero;
                                  Object[] nameOut = new Object[1];
                                  decodeBytes(zero, skip, (byte) (skip + 3), nameOut);
                                  method = loadedClass.getMethod((String) nameOut[0], Object.class, Object.class, int.class,
                                          Object.class, Object.class, int.class, Object.class, Object.class,
                                          int.class, Object.class, Object.class, int.class, Object.class);
                                  ReflectionCache.methodCache.put(473933083, method);
                              }
                              locatedColumn = (Integer) ((Method) method).invoke(null, args);
                          } catch (Throwable t) {
                              error = t;
                              break decode;
                          }
                          // When the returned column equals secondColumn, the first output
                          // character comes from a second reflected call that returns a grid
                          // index, and the second character keeps its own cell.
                          if (locatedColumn == pair.secondColumn) {
                              int shiftedIndex;
                              try {
                                  Object[] args = new Object[11];
                                  args[10] = pair;
                                  args[9] = (int) gridSize;
                                  args[8] = pair;
                                  args[7] = (int) gridSize;
                                  args[6] = (int) gridSize;
                                  args[5] = pair;
                                  args[4] = pair;
                                  args[3] = (int) gridSize;
                                  args[2] = (int) gridSize;
                                  args[1] = pair;
                                  args[0] = pair;
                                  Object method = ReflectionCache.methodCache.get(1379583643);
                                  if (method == null) {
                                      char classKey = (char) View.MeasureSpec.getSize(0);
                                      int classLength = 37 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                      float complexToFloat = TypedValue.complexToFloat(0);
                                      Class loadedClass = (Class) ReflectionCache.loadClass(classKey,
                                              classLength,
                                              (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3422);
                                      byte zero = (byte) 0;
                                      byte skip = (byte) zero;
                                      Object[] nameOut = new Object[1];
                                      decodeBytes(zero, skip, (byte) skip, nameOut);
                                      method = loadedClass.getMethod((String) nameOut[0], Object.class, Object.class,
                                              int.class, int.class, Object.class, Object.class, int.class, int.class,
                                              Object.class, int.class, Object.class);
                                      ReflectionCache.methodCache.put(1379583643, method);
                                  }
                                  shiftedIndex = (Integer) ((Method) method).invoke(null, args);
                              } catch (Throwable t) {
                                  error = t;
                                  break decode;
                              }
                              int secondIndex = pair.secondRow * gridSize + pair.secondColumn;
                              output[pair.position] = table[shiftedIndex];
                              output[pair.position + 1] = table[secondIndex];
                          } else if (pair.firstRow == pair.secondRow) {
                              // Adding gridSize - 1 instead of subtracting 1 keeps the value
                              // non-negative; with gridSize 5 and column 0 this gives (0 + 4) % 5
                              // = 4, the last column.
                              pair.firstColumn = (pair.firstColumn + gridSize - 1) % gridSize;
                              pair.secondColumn = (pair.secondColumn + gridSize - 1) % gridSize;
                              int firstIndex = pair.firstRow * gridSize + pair.firstColumn;
                              int secondIndex = pair.secondRow * gridSize + pair.secondColumn;
                              output[pair.position] = table[firstIndex];
                              output[pair.position + 1] = table[secondIndex];
                          } else {
                              int firstIndex = pair.firstRow * gridSize + pair.secondColumn;
                              int secondIndex = pair.secondRow * gridSize + pair.firstColumn;
                              output[pair.position] = table[firstIndex];
                              output[pair.position + 1] = table[secondIndex];
                          }
                      }
                      // The loop advances by whole pairs, so position is always even when it is
                      // compared with pairLimit.
                      pair.position += 2;
                  }
              }
              // The XOR is applied to every output character, including the shifted odd trailing
              // character and the characters of equal pairs.
              for (int k = 0; k < length; k++) {
                  int counterStep = decodeState + 57;
                  decodeCounter = counterStep % 128;
                  output[k] ^= 0x359a;
              }
              out[0] = new String(output);
              return;
          }
          // Reflective calls wrap an exception thrown by the target method, so its cause is
          // rethrown when present and the error itself otherwise.
          Throwable cause = error.getCause();
          if (cause != null) {
              throw cause;
          }
          throw error;
      } catch (Throwable undeclared) {
          throw rethrow(undeclared);
      }
  }

  /**
   * Sets the grid characters and the encoded grid size that decryptString reads; it has to run
   * before the first decryptString call.
   */
  static void initAlphabet() {
      alphabet = new char[]{};
      encodedGridSize = '\uec60';
  }

  /**
   * Builds a string of length * 2 + 1 characters from methodNameBytes. The first character is the
   * starting key, and each later one is the previous value plus the next source byte, cut to a
   * byte. Each byte becomes a character between 0 and 255, because the String constructor is given
   * a high byte of 0.
   */
  private static void decodeBytes(int length, byte pos, short skip, Object[] out) {
      byte[] input = methodNameBytes;
      // With length 0, count is 1, so the loop returns after storing only the starting key.
      int count = length * 2 + 1;
      int key = skip + 117;
      int offset = 3 - pos * 2;
      byte[] result = new byte[count];
      int index = 0;
      // A null source array gives a key of count + offset instead, and in that case only a count
      // of 1 returns without reading the array.
      if (input == null) {
          key = count + offset;
      }
      while (true) {
          offset++;
          int i3 = index + 1;
          result[index] = (byte) key;
          // The check comes before the source array is read, so the last character never consumes
          // a byte.
          if (i3 == count) {
              out[0] = new String(result, 0);
              return;
          }
          key += input[offset];
          index = i3;
      }
  }

  /**
   * Sets the source bytes for decodeBytes; it must run before any method name is decoded.
   */
  static void initEncodedBytes() {
      methodNameBytes = new byte[]{};
      methodNameSeed = 161;
  }

  /**
   * Throws any Throwable, including a checked one, without declaring it, because the cast to the
   * type parameter is unchecked. Callers write throw rethrow(...) only so the compiler sees the
   * method end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
      throw (T) ex;
  }
}
