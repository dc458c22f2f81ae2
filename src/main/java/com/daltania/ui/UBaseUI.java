/*
 * Base widget for a small MIDP-style UI toolkit: it holds geometry, colors, background images,
 * content text and an array of child widgets. It also has shared helpers that subclasses call from
 * render to paint the background, border, text and images. Subclasses override update, keyUpdate,
 * render and keyFire, while processKey moves selectedTab through a grid of tabIndex children laid
 * out columns wide. The state field drives drawing: 0 paints the normal background, any other
 * value the selected one, and 1 also adds a highlight border. The font, rowHeight, count and the
 * text offsets are static, so every widget shares them.
 */
package com.daltania.ui;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class UBaseUI implements UData {
	protected boolean hide;
	/**
	 * Parent that handed this widget control through setFocus or getFocus; subclasses call its
	 * returnFocus to give control back.
	 */
	UFocus focus;

	public static Font CONTENT_FONT;
	/**
	 * Static capacity limit read by UForm.addItem; every constructor resets it to 127.
	 */
	static byte count;

	public UBaseUI() {
		hide = false;
		// Static, so each new widget rebuilds the font shared by all instances before rowHeight is
		// derived from it.
		CONTENT_FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		count = 127;
		bgImage = null;
		bgImagePath = "";
		selectedBGImage = null;
		selectedBGImagePath = "";
		bgTransform = 0;
		selectedBGTransform = 0;
		// Width of one CJK character in the small system font, cast to byte; paintString uses it
		// as the text height and ChangLine as the width of every character.
		rowHeight = (byte) CONTENT_FONT.charWidth('啊');
		contentAlign = 1;
		imageAlign = 1;
		rows = 1;
		columns = 1;
		isTransparent = true;
		// Colors are 0xRRGGBB: 4473924 is 0x444444, 16777215 is 0xFFFFFF and 10066329 below is
		// 0x999999.
		bgColor = 4473924;
		isBorder = true;
		borderColor = 16777215;
		contentColor = 16777215;
		// 0 paints the normal background; fillBG treats any other value as selected, paintBorder
		// adds the outer highlight only for 1, and setFocus sets 2.
		state = 0;
		selectedColor = 16777215;
		selectedBGColor = 10066329;
		selectedTab = 0;
		strTitle = "";
		strCommand = "command";
		strContent = "";
		isEOF = false;
	}

	protected byte addIndex;
	protected String name;

	public int x;

	public int y;

	public int width;

	public int height;

	public byte tabIndex;
	/**
	 * Number of live children in ui; every loop over ui stops here, so slots past it are ignored.
	 */
	public byte uiIndex;
	public UBaseUI[] ui;
	protected byte tab;
	protected boolean isUseTab;
	/**
	 * Static text offsets used by paintString; they start at 0 and no code here changes them.
	 */
	static byte w_off=0 , h_off = 0, offset = 0;
	int sBGImgW, sBGImgH;
	int bgImgW, bgImgH;
	/**
	 * Pixel width of strContent, refreshed only by setContent; centred text uses it, so content
	 * assigned straight to strContent is centred as if zero wide.
	 */
	int sWidth;

	/**
	 * Propagates the flag to every child, so hiding a form hides its contents too.
	 */
	public void setHide(boolean value) {
		hide = value;
		for (int i = 0; i < uiIndex; i++)
			ui[i].setHide(hide);
	}

	public boolean getHide() {
		return hide;
	}

	protected boolean isSelected;
	protected Image bgImage;
	protected String bgImagePath;
	protected Image selectedBGImage;
	protected String selectedBGImagePath;
	protected byte bgTransform;
	protected byte selectedBGTransform;
	static byte rowHeight;
	byte contentAlign;
	byte imageAlign;
	byte rows;
	byte columns;
	protected boolean isTransparent;
	protected int bgColor;
	protected boolean isBorder;
	protected int borderColor;
	protected int contentColor;
	protected char state;
	protected int selectedColor;
	protected int selectedBGColor;
	public byte selectedTab;
	public String strTitle;
	protected String strCommand;
	protected String strContent;
	boolean isEOF;

	public void update() {
	}

	public void keyUpdate(int keyCode) {
	}

	public void render(Graphics g, int xOff, int yOff) {
	}

	public void init(String title, int x0, int y0, int width0, int height0) {
	}

	public void setBGImage(Image image) {
		this.bgImage = image;
		if (bgImage != null) {
			bgImgW = bgImage.getWidth();
			bgImgH = bgImage.getHeight();
		}
	}

	public void setSelectedBGImage(Image image) {
		this.selectedBGImage = image;
		if (selectedBGImage != null) {
			sBGImgW = selectedBGImage.getWidth();
			sBGImgH = selectedBGImage.getHeight();
		}
	}

	public void setTransparent(boolean value) {
		isTransparent = value;
	}

	/**
	 * Recursive like setHide, so a form's color reaches nested children.
	 */
	public void setContentColor(int color) {
		this.contentColor = color;
		for (int i = 0; i < uiIndex; i++)
			ui[i].setContentColor(contentColor);
	}

	public void setBGColor(int color) {
		this.bgColor = color;
	}

	public void setBorder(boolean value) {
		isBorder = value;
	}

	public void setBorderColor(int color) {
		this.borderColor = color;
		for (int i = 0; i < uiIndex; i++)
			ui[i].setBorderColor(borderColor);
	}

	public void setState(int value) {
		state = (char) value;
	}

	public void setSelectedColor(int color) {
		this.selectedColor = color;
	}

	public void setSelectedBGColor(int color) {
		this.selectedBGColor = color;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setX(int value) {
		x = value;
	}

	public void setY(int value) {
		y = value;
	}

	public void setWidth(int value) {
		width = value;
	}

	public void setHeight(int value) {
		height = value;
	}

	public void setTitle(String value) {
		strTitle = value;
	}

	public void setCommand(String value) {
		strCommand = value;
	}

	/**
	 * Caches the width because paintString needs it for centre and right alignment.
	 */
	public void setContent(String value) {
		strContent = value;
		sWidth = CONTENT_FONT.stringWidth(value);
	}

	public String getContent() {
		return strContent;
	}

	public void setContentAlign(int value) {
		contentAlign = (byte) value;
	}

	public void setImageAlign(int value) {
		imageAlign = (byte) value;
	}

	public void setIsUseTab(boolean value) {
		isUseTab = value;
	}

	protected boolean getIsUseTab() {
		return isUseTab;
	}

	protected void setTab(int value) {
		tab = (byte) value;
	}

	/**
	 * Entering focus sets state 2; lostFocus drops it to 1 so the widget still shows as
	 * highlighted.
	 */
	protected void setFocus(UFocus foc) {
		focus = foc;
		setState(2);
	}

	public void lostFocus() {
		
		state = 1;
	}

	protected void getFocus(UFocus foc) {

	}

	public void setBGTransform(int value) {
		bgTransform = (byte) value;
	}

	public void setSelectedBGTransform(int value) {
		selectedBGTransform = (byte) value;
	}

	/**
	 * Returns the first direct child whose title equals the argument, or null; nested children are
	 * not searched.
	 */
	public UBaseUI getUIFromTitle(String title) {
		for (int i = 0; i < uiIndex; i++) {
			if (ui[i].strTitle.equals(title))
				return ui[i];
		}
		return null;
	}

	public boolean isEOF() {
		return isEOF;
	}

	/**
	 * Keys 1 and 2 step a whole row, 4 and 8 step one item, and 16 fires. isEOF is set when
	 * stepping forward past the last item; key 4 always clears it, while key 1 clears it only when
	 * it wraps.
	 */
	protected void processKey(int keyState) {
		switch (keyState) {
		case 2:
			selectedTab += columns;
			// Example with tabIndex 6 and columns 3: from 4 the sum 7 is past the end but below 8,
			// so it wraps to (7+1)%3 = 2, the top of the next column. From 5 the sum 8 reaches 8,
			// so isEOF is set and selection restarts at 0.
			if (selectedTab > tabIndex - columns
					&& selectedTab > tabIndex - 1) {
				if (selectedTab >= tabIndex + columns - 1) {
					isEOF = true;
					selectedTab = 0;
				} else {
					selectedTab = (byte) ((selectedTab + 1) % columns);
				}
			}
			break;

		case 1:
			selectedTab -= columns;
			if (selectedTab < 0) {
				// From item 0 the selection wraps to the last item. Otherwise, with columns 3 and
				// rows 2, starting from 2 the value -1 becomes (-1+6-1)%6 = 4, the bottom of the
				// previous column.
				if (selectedTab + columns == 0) {
					selectedTab = (byte) (tabIndex - 1);
					isEOF = false;
				} else {
					selectedTab = (byte) (((selectedTab + columns * rows) - 1) % (columns * rows));
					isEOF = false;
				}
			}
			break;

		case 4:
			selectedTab--;
			if (selectedTab < 0)
				selectedTab = (byte) (tabIndex - 1);
			isEOF = false;
			break;

		case 8:
			selectedTab++;
			// Stepping past the last item flags isEOF and restarts at 0, so callers can see the
			// end of the list.
			if (selectedTab > tabIndex - 1) {
				isEOF = true;
				selectedTab = 0;
			}
			break;

		case 16:
			keyFire();
			break;
		}
	}

	public void setColumns(int value) {
		columns = (byte) value;
	}

	protected void keyFire() {
	}

	/**
	 * Sets state 1 on the tab-using child whose tab matches selectedTab and 0 on the other
	 * tab-using children; children without tabs keep their state.
	 */
	protected void processTab() {
		for (int i = 0; i < uiIndex; i++)
			if (ui[i].getIsUseTab())
				if (ui[i].tab == selectedTab)
					ui[i].setState(1);
				else
					ui[i].setState(0);

	}

	/**
	 * Linear search that returns the ui index of the first tab-using child with that tab, or -1 if
	 * there is none, for example when the form has no children.
	 */
	protected int getIndexFromTab(int targetTab) {
		for (int i = 0; i < uiIndex; i++) {
			if (ui[i].getIsUseTab() && ui[i].tab == targetTab) {
				return i;
			}
		}

		return -1;
	}

	protected void fillBG(Graphics g, int xOff, int yOff) {
		g.setFont(CONTENT_FONT);
		// State 0 uses the normal color and image, any other state the selected ones; a
		// transparent widget skips the fill and paints only the image. Setting the font here
		// prepares later text drawing.
		if (state == 0) {
			if (!isTransparent) {
				g.setColor(bgColor);
				g.fillRect(x + xOff, y + yOff, width, height);
			}
			if (bgImage != null)
				paintImage(g, bgImage, bgImgW, bgImgH, xOff, yOff, bgTransform);
		} else {
			if (!isTransparent) {
				g.setColor(selectedBGColor);
				g.fillRect(x + xOff, y + yOff, width, height);
			}
			if (selectedBGImage != null)
				paintImage(g, selectedBGImage, sBGImgW, sBGImgH, xOff, yOff,
						selectedBGTransform);
		}
	}

	protected void paintBorder(Graphics g, int xOff, int yOff) {
		if (isBorder) {
			g.setColor(borderColor);
			g.drawRect(x + xOff, y + yOff, width, height);
			// Focus-highlighted widgets get a second rectangle one pixel outside the border, drawn
			// in selectedColor.
			if (state == 1) {
				g.setColor(selectedColor);
				g.drawRect(x + xOff - 1, y + yOff - 1, width + 2, height + 2);
			}
		}
	}

	protected void paintString(Graphics g, String s, int xOff, int yOff) {
		// An empty string draws nothing. Text is top-left anchored and centred vertically: height
		// 20 and rowHeight 12 give a top offset of 4 plus h_off. Horizontally, align 0 starts at
		// half of offset, 1 centres using sWidth (width 60 and sWidth 24 give 18), 2 right-aligns,
		// and any other value draws nothing.
		if (!s.equals("")) {
			int x_offset = 0;
			g.setColor(contentColor);
			switch (contentAlign) {
			case 0:
				x_offset = (offset>>1);
				g.drawString(s, x + xOff + x_offset, y + yOff+ h_off + (height - rowHeight) / 2,
					Graphics.LEFT | Graphics.TOP);
				break;

			case 1:
				x_offset = (width-sWidth)/2;
				g.drawString(s, x + xOff + x_offset, y + yOff + h_off+(height - rowHeight) / 2,
					Graphics.LEFT | Graphics.TOP);
				break;

			case 2:
				x_offset = (width-sWidth)-(offset>>1);
				g.drawString(s, x + xOff + x_offset, y + yOff+ h_off + (height - rowHeight) / 2,
					Graphics.LEFT | Graphics.TOP);
				break;
			}
            
		}
	}

	protected void paintImage(Graphics g, Image i, int iw, int ih, int xOff,
			int yOff, int transform) {
		if (i != null) {
			int iLeft = 0, iTop = 0;
			// MIDP Sprite transforms 0 to 3 keep the image's width and height, while 4 to 7 turn
			// it by 90 degrees, so the swapped dimensions are used for placement. The image is
			// always centred vertically, and imageAlign picks the left edge, the centre or the
			// right edge.
			if (transform < 4) {
				switch (imageAlign) {
				case 0:
					iLeft = x + xOff;
					iTop = y + yOff + (height - ih) / 2;
					break;

				case 1:
					iLeft = x + xOff + (width - iw) / 2;
					iTop = y + yOff + (height - ih) / 2;
					break;

				case 2:
					iLeft = x + xOff + (width - iw);
					iTop = y + yOff + (height - ih) / 2;
					break;
				}
			} else {
				switch (imageAlign) {
				case 0:
					iLeft = x + xOff;
					iTop = y + yOff + (height - iw) / 2;
					break;

				case 1:
					iLeft = x + xOff + (width - ih) / 2;
					iTop = y + yOff + (height - iw) / 2;
					break;

				case 2:
					iLeft = x + xOff + (width - ih);
					iTop = y + yOff + (height - iw) / 2;
					break;
				}
			}
			// Transform 0 means no change, so plain drawImage is used; other values draw the whole
			// image through drawRegion.
			if (transform > 0)
				g.drawRegion(i, 0, 0, iw, ih, transform, iLeft, iTop,
						Graphics.LEFT | Graphics.TOP);
			else
				g.drawImage(i, iLeft, iTop, Graphics.LEFT | Graphics.TOP);
		}
	}

	/**
	 * Returns how many characters of s fit on one line of linewd pixels, counting rowHeight per
	 * character: with rowHeight 12 and linewd 30 the sum passes 30 at index 2, so 2 is returned. A
	 * newline ends the line, and its index plus one is returned so the caller can drop it. 0 means
	 * the whole string fits, and it is also returned when even the first character is wider than
	 * linewd.
	 */
	private int ChangLine(String s, Font f, int linewd) {
		int wd = 0;
		for (int index = 0; index < s.length(); index++) {
			if (s.charAt(index) == '\n')
				return index + 1;
			wd += rowHeight;
			if (wd > linewd)
				return index;
		}
		return 0;
	}

	/**
	 * Splits text into display lines by calling ChangLine until it returns 0. Each pass drops a
	 * line's trailing newline and keeps the rest for the next pass, and the remainder becomes the
	 * last line.
	 */
	protected String[] AjustDrawString(String myString, Font font, int width) {
		int nPos = 0;
		String line = "";
		int Index = 0;
		// Working buffer of 128 slots, so the text may produce at most 128 lines.
		String[] lines = new String[128];
		while ((nPos = ChangLine(myString, font, width)) != 0) {
			if (myString.charAt(nPos - 1) == '\n')
				line = myString.substring(0, nPos - 1);
			else
				line = myString.substring(0, nPos);
			lines[Index++] = line;
			myString = myString.substring(nPos, myString.length());
		}
		// The leftover text, possibly empty, is always appended, so the result has at least one
		// element.
		lines[Index++] = myString;
		String strReturn[] = new String[Index];
		System.arraycopy(lines, 0, strReturn, 0, Index);
		return strReturn;
	}
}
