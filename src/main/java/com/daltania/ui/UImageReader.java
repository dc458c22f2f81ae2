/*
 * Contract for loading an lcdui Image given a path string.
 */
package com.daltania.ui;

import javax.microedition.lcdui.Image;

public interface UImageReader {
	Image getImage(String path);
}
