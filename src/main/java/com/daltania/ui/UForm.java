/*
 * Container widget that owns child widgets, numbers the ones that use tabs, and routes keys either
 * to its own tab navigation or to the focused child. In state 2 the form navigates and highlights
 * children itself. keyFire passes focus down through getFocus and puts the form in state 1, so
 * later keys go to that child until it calls returnFocus. Key codes 32 and 64 always go to the
 * listener with LSOFT or RSOFT appended.
 */
package com.daltania.ui;

import javax.microedition.lcdui.Graphics;

public class UForm extends UBaseUI implements UFocus {
	public UForm(String title, int x, int y,int width,int height) {
		name = "Form";
		strTitle = title;
		strContent = strTitle;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		ui = new UBaseUI[count];
		setIsUseTab(true);
		setState(2);
	}

	UCommandListener command;

	/**
	 * Grows ui by exactly one slot per call, copying the existing children across, and refuses
	 * once uiIndex reaches count. Tab-using children get tab numbers in insertion order.
	 */
	public boolean addItem(UBaseUI value) {
		if (uiIndex > count - 1) {
			System.out.println("Item index too large.");
			return false;
		}
		if (uiIndex == 0) {
			ui = new UBaseUI[uiIndex + 1];
		} else {
			UBaseUI oldUi[] = new UBaseUI[uiIndex + 1];
			System.arraycopy(ui, 0, oldUi, 0, uiIndex);
			ui = new UBaseUI[uiIndex + 1];
			System.arraycopy(oldUi, 0, ui, 0, uiIndex);
		}
		ui[uiIndex] = value;
		ui[uiIndex].addIndex = addIndex++;
		if (ui[uiIndex].getIsUseTab()) {
			ui[uiIndex].tab = tabIndex;
			tabIndex++;
		}
		uiIndex++;
		return true;
	}

	private boolean removeItem(int id) {
		if (id >= uiIndex) {
			System.out.println("Invalid id.");
			return false;
		}
		if (ui[id].getIsUseTab()) {
			for (int i = ui[id].tab; i < tabIndex; i++)
				ui[getIndexFromTab(i)].tab--;

			tabIndex--;
		}
		for (int i = id; i < uiIndex - 1; i++) {
			ui[i] = null;
			ui[i] = ui[i + 1];
		}

		uiIndex--;
		return true;
	}

	public void update() {		
		int idx = getIndexFromTab(selectedTab);
		// With a single tab-using child, the form hands focus to it automatically on every update.
		if (tabIndex == 1) {
			state = 1;
			if (idx > -1)
				ui[idx].setFocus(this);
		}
		switch (state) {
		case 1:
			if (idx > -1)
				ui[idx].processTab();
			break;

		case 2:

			super.processTab();
			break;
		}
	}

	protected void getFocus(UFocus foc) {
		focus = foc;
		setState(2);
	}

	public void returnFocus(int value) {
		setState(value);
		if (focus != null)
			focus.returnFocus(2);
	}

	public void setCommandListener(UCommandListener cmdListener) {
		command = cmdListener;
	}

	public void keyUpdate(int keyState) {
		if (keyState == 32 ) {
			command.execute(strCommand + "LSOFT");
			return;
		}
		if (keyState == 64) {
			command.execute(strCommand + "RSOFT");
			return;
		}
		switch (state) {
		case 1:
			int idx = getIndexFromTab(selectedTab);
			if (idx > -1)
				ui[idx].processKey(keyState);
			break;

		case 2:
			processKey(keyState);
			break;
		}
	}

	protected void keyFire() {
		// With no tabbable children, control goes straight back to the parent.
		if (tabIndex < 1) {
			if (focus != null)
				focus.returnFocus(2);
			return;
		}
		int idx = getIndexFromTab(selectedTab);
		if (idx != -1) {
			if (focus != null)
				focus.returnFocus(1);
			lostFocus();
			ui[idx].getFocus(this);
		}
	}

	public void render(Graphics g, int xOff, int yOff) {
		if (hide)
			return;
		super.fillBG(g, xOff, yOff);
		for (int i = 0; i < uiIndex; i++)
			ui[i].render(g, x + xOff, y + yOff);

		// The selected child is drawn a second time so it ends up over its siblings; children get
		// the form's position added, so their coordinates are relative to the form.
		int idx = getIndexFromTab(selectedTab);
		if (idx != -1)
			ui[idx].render(g, x + xOff, y + yOff);
		super.paintBorder(g, xOff, yOff);
	}
}
