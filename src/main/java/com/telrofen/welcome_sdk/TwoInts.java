/*
 * Mutable holder for two public int fields, each defaulting to zero.
 */
package com.telrofen.welcome_sdk;

public class TwoInts {
  public int first;
  public int second;
}
