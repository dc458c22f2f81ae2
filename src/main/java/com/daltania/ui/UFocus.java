/*
 * Callback contract whose returnFocus method receives one int value.
 */
package com.daltania.ui;

public interface UFocus {
	void returnFocus(int value);
}
