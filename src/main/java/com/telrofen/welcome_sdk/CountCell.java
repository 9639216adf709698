/*
 * Mutable holder for a single public int, defaulting to zero.
 */
package com.telrofen.welcome_sdk;

public class CountCell {
  public int value;
}
