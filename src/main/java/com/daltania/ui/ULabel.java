/*
 * Text widget, borderless by default: render paints the background, the content string and an
 * optional border, and draws nothing when hidden.
 */
package com.daltania.ui;

import javax.microedition.lcdui.Graphics;

public class ULabel extends UBaseUI {
	public ULabel(String title, int x, int y,int width,int height) {
		strTitle = title;
		isBorder = false;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		super.name = "Label";
		// Assigned directly, so sWidth stays 0 until setContent is called.
		strContent = strTitle;
	}

	public void render(Graphics g, int xOff, int yOff) {
		if (hide)
			return;
		super.fillBG(g, xOff, yOff);
		super.paintString(g, strContent, xOff, yOff);

		super.paintBorder(g, xOff, yOff);
	}
}
