/*
 * Callback contract: execute receives one command string.
 */
package com.daltania.ui;

public interface UCommandListener {
	void execute(String cmd);
}
