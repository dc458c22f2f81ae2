/*
 * Scrolling text list that splits the content string at ',' into items and wraps each item to the
 * box width unless it is marked with '^'. Every resulting line becomes a ULabel row. render shows
 * showRows rows starting at selectedTab and marks the selected row by making it the only opaque
 * one. When the border is on, it also draws a scroll bar on the right. setContent rebuilds the
 * rows, while the position and size setters move or resize the rows already built.
 */
package com.daltania.ui;

import javax.microedition.lcdui.Graphics;

public class UTextBox extends UBaseUI{
	int timer=0;
	
	byte showRows=0;
	/**
	 * Scroll bar width, fixed to the shared offset when the box is built; a later setScreen does
	 * not change it.
	 */
	int arrowWidth=UTextBox.offset;
	
	int start=0;
	int end=0;
	
	public UTextBox(String title,String content,int x,int y,
			int width,int height){
		this.strTitle = title;
		this.strContent = content;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		
		// Rows that fit. Example: height 100, offset 2, rowHeight 20 gives (100-4)/22 = 4.
		showRows=(byte) ((height - offset*2)/(rowHeight+ offset));
		columns=showRows;
		
		buildItem(strContent);
		setIsUseTab(true);
		this.name="TextBox";
	}
	
	public boolean addItem(String title){
		boolean result = false;
		if(uiIndex > UBaseUI.count-1){
			System.out.println("Item index too large.");
		}else{
			// Each item is narrowed by offset and the scroll bar width, and gets its own tab index
			// in order.
			ui[uiIndex] = new ULabel(title,
					x+offset/2,y,
					width - offset - arrowWidth,rowHeight+offset);
			ui[uiIndex].setBorder(false);
			ui[uiIndex].setTransparent(true);
			ui[uiIndex].setContent(title);
			ui[uiIndex].setContentAlign(contentAlign);
			
			ui[uiIndex].setBorderColor(borderColor);
			ui[uiIndex].setSelectedColor(selectedColor);
			ui[uiIndex].setSelectedBGColor(selectedBGColor);
			ui[uiIndex].setBGColor(bgColor);
			ui[uiIndex].setContentColor(contentColor);
			
			ui[uiIndex].setIsUseTab(true);
			if(ui[uiIndex].getIsUseTab()){
				ui[uiIndex].tab=tabIndex++;
			}
			
			uiIndex++;
			// rows counts items here; setRollPage may replace it with a page count.
			rows=uiIndex;
			result=true;
		}
		return result;
	}
	
	public void setTitle(String t){
		strTitle=t;
	}
	
 	/**
 	 * Left empty, so rows get no state changes; render marks the selected row instead.
 	 */
 	protected void processTab(){
 	}
	
	public int getShowRows(){
		return showRows;
	}

	public void setRollPage(boolean isRollPage){
		if(isRollPage){
			columns=showRows;
			System.out.println(columns);
			// Pages needed, rounded up: 10 items with 4 shown gives (10+3)/4 = 3.
			rows=(byte) ((uiIndex+columns-1)/columns);
		}else{
			columns=1;
			rows=1;
		}
	}
	
	protected void getFocus(UFocus parent){
		this.focus=parent;
		setState(2);
	}
	
	public boolean isEof() {
		return isEOF;
	}

	protected void keyFire(){
		// Focus goes back to the parent in state 2 before this box drops it.
		focus.returnFocus(2);
		lostFocus();
	}
	
	public void render(Graphics g, int offsetX, int offsetY){
		if(hide){
			return;
		}
		
		timer++;
		
		super.fillBG(g, offsetX, offsetY);
			
		//render border and background
		switch(state){
		case 1:
			g.setColor(selectedColor);
			g.drawRect(x+offsetX-1,y+offsetY-1,width+2,height+2);
			break;
		
		case 2:
			if(!isTransparent){
				g.setColor(selectedBGColor);
				g.fillRect(x+offsetX,y+offsetY,width,height);
			}
			break;
		default:
			break;
		}
		
		if(!isTransparent){
			for(int i=0;i<uiIndex;i++){
				ui[i].setTransparent(true);
			}
			// Only the selected row stays opaque, which shows the selection against the box
			// background.
			ui[selectedTab].setTransparent(false);
		}

		for(int i=selectedTab;i<selectedTab+showRows && i<uiIndex;i++){
			ui[i].setBGColor(this.bgColor);
			// Rows share the box's y, so each is pushed down by its place in the visible window.
			ui[i].render(g,offsetX,offset/2+offsetY+(i-selectedTab)*ui[i].height);
		}

		if(isBorder){
			g.setColor(borderColor);
			g.drawRect(x+offsetX+width-arrowWidth-1,y+offsetY,arrowWidth+1,height);
			// The scroll thumb spans the shown items, start..end out of uiIndex, so uiIndex must
			// be above 0 when a border is drawn.
			start=selectedTab;
			end=Math.min(selectedTab+showRows,uiIndex);
			// Example: height 100, 10 items, 4 shown, selectedTab 2 gives a thumb 2+2*97/10 = 21
			// below the top and 4*97/10 = 38 high.
			g.fillRect(x+offsetX+width-arrowWidth+1,
					y+offsetY+2+start*(height-3)/uiIndex,
					arrowWidth-2,(end-start)*(height-3)/uiIndex);
			g.setColor(borderColor);
			g.drawRect(x+offsetX,y+offsetY,width,height);
		}
	}

	public void setContent(String str){
		// buildItem emits an item only at a ',', so a trailing one is added to keep the last item.
		if(!str.endsWith(","))
			str=str+",";
		super.setContent(str);
		strContent=str;
		buildItem(str);
	}
	
	public void setContentAlign(int align){
		this.contentAlign = (byte)align;
		for(int i=0;i<uiIndex;i++)
		{
			ui[i].setContentAlign(contentAlign);
		}
	}

	// items are separated by ','; a '^' before the ',' keeps the item unwrapped
	private void buildItem(String content){
		// The array is replaced, so rebuilding never appends to the old rows.
		removeAllItem();
		
		int start=0;
		for(int i=0;i<content.length();i++){
			if(content.charAt(i)==','){
				int end=i;
				// For "ab^,cd," the text ab becomes one row with the '^' dropped, and cd is
				// wrapped to the box width.
				if(i >= 1 && content.charAt(i-1)=='^'){
					addItem(content.substring(start,end-1));
				}else{
					String[] res = AjustDrawString(content.substring(start,end),
							UBaseUI.CONTENT_FONT,width+w_off);
					for(int m=0;m < res.length;m++){
						addItem(res[m]);
					}
				}
				start=end+1;
			}
		}		
	}

	private void removeAllItem(){
		ui = new UBaseUI[128];
		uiIndex = 0;
		tabIndex = 0;
	}

	public void setX(int x){
		this.x = x;
		for(int i=0;i<uiIndex;i++)
		{
			ui[i].setX(x);
		}
	}
	
	public void setY(int y){
		this.y = y;
		for(int i=0;i<uiIndex;i++)
		{
			// Every row gets the same y; render spaces them by index.
			ui[i].setY(y);
		}
	}
	
	public void setWidth(int width){
		this.width = width;
		for(int i=0;i<uiIndex;i++)
		{
			// Rows stay narrower than the box by the offset and the scroll bar, as in addItem.
			ui[i].setWidth(this.width- UBaseUI.offset- arrowWidth);
		}
	}
	
	public void setHeight(int height){
		this.height = height;
		// Uses the same row count formula as the constructor; row heights stay at rowHeight plus
		// offset.
		showRows=(byte)((height - offset*2)/(rowHeight +  offset));
		for(int i=0;i<uiIndex;i++)
		{
			ui[i].setHeight( rowHeight+ offset);
		}
	}
}
