/*
 * Mutable holder for three public int fields, each defaulting to zero.
 */
package com.telrofen.welcome_sdk;

public class ThreeInts {
  public int first;
  public int second;
  public int third;
}
