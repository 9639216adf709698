/*
 * Mutable holder pairing one char with one int, both public.
 */
package com.telrofen.welcome_sdk;

public class CharIntPair {
  public char symbol;
  public int code;
}
