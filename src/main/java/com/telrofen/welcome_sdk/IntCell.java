/*
 * Mutable single-int holder, same shape as CountCell; value defaults to zero.
 */
package com.telrofen.welcome_sdk;

public class IntCell {
	public int value;
}
