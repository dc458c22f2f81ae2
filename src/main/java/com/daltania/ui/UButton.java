/*
 * Clickable widget that draws its text through an embedded ULabel and, when activated, sends its
 * command string to a listener. Geometry, content and alignment setters are mirrored onto the
 * label so the two stay aligned. The button never keeps focus: getFocus fires at once, the command
 * runs, control goes back to the parent with state 2, and the button drops to state 1.
 */
package com.daltania.ui;

import javax.microedition.lcdui.Graphics;

public class UButton extends UBaseUI {

	public UButton(String text, int x, int y, int width, int height) {
		strTitle = text;
		strContent = strTitle;
		strCommand = strTitle;
		// The label shares the button's rectangle, so both paint in the same place.
		title = new ULabel(strContent, x, y, width, height);
		title.setTransparent(true);
		title.setContent(strContent);
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		setIsUseTab(true);
		name = "Button";
	}

	UCommandListener command;
	public ULabel title;

	public void setX(int value) {
		x = value;
		title.setX(value);
	}

	public void setY(int value) {
		y = value;
		title.setY(value);
	}

	public void setWidth(int value) {
		width = value;
		title.setWidth(value);
	}

	public void setHeight(int value) {
		height = value;
		title.setHeight(value);
	}

	public void setContent(String value) {
		strContent = value;
		super.setContent(strContent);
		title.setContent(strContent);
	}

	public void setContentAlign(int value) {
		contentAlign = (byte) value;
		title.setContentAlign(value);
	}

	public void setCommandListener(UCommandListener cmdListener) {
		command = cmdListener;
	}

	protected void getFocus(UFocus foc) {
		focus = foc;
		setState(2);
		keyFire();
	}

	/**
	 * strCommand is the constructor text, since setContent changes only the displayed text;
	 * setCommandListener must have been called before activation.
	 */
	protected void keyFire() {
		command.execute(strCommand);
		focus.returnFocus(2);
		lostFocus();
	}

	public void render(Graphics g, int xOff, int yOff) {
		if (hide)
			return;
		super.fillBG(g, xOff, yOff);
		title.setContentColor(contentColor);
		title.render(g, xOff, yOff);
		super.paintBorder(g, xOff, yOff);
	}
}
