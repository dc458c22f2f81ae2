/*
 * Tabbed container in which each page is a UForm spanning the frame, shown under a row of title
 * buttons. addItem appends a page and selects it. processTab passes the frame's state and focus to
 * the selected page and resets the others to state 0. In state 2, keyUpdate moves between pages
 * with wrap-around, and other keys go to the active form.
 */
package com.daltania.ui;

import javax.microedition.lcdui.Graphics;

public class UPageFrame extends UBaseUI implements UFocus{
	
	UButton[] title = new UButton[UBaseUI.count];
	/**
	 * Each title button is three rows wide, so title i starts at titleWidth*i.
	 */
	int titleWidth=UBaseUI.rowHeight*3;
	int titleHeight=UBaseUI.rowHeight;
	
	public UPageFrame(int x,int y,int width,int height){
		this.x=x;
		this.y=y;
		this.width=width;
		this.height=height;
		setState(2);
	}
	
	public boolean addItem(String title){
		boolean result=false;
		if(uiIndex > UBaseUI.count-1){
			System.out.println("Item index too big.");
		}
		else{
			if(uiIndex==0)
			{
				ui=new UBaseUI[uiIndex+1];
			}
			else
			{
				// The page array grows by one per page; the two copies carry over the pages
				// already added.
				UBaseUI[] oldUi=new UBaseUI[uiIndex+1];
				System.arraycopy(ui,0,oldUi,0,uiIndex);
				ui=new UBaseUI[uiIndex+1];
				System.arraycopy(oldUi,0,ui,0,uiIndex);
			}
			
			ui[uiIndex]=new UForm(title,x,y,width,height);
			ui[uiIndex].tab=tabIndex;
			ui[uiIndex].setContent(title);
			
			this.title[uiIndex]=new UButton(ui[uiIndex].strTitle,x,y,titleWidth,titleHeight);
			this.title[uiIndex].setContent(ui[uiIndex].strContent);
			this.title[uiIndex].setBorder(isBorder);
			this.title[uiIndex].setTransparent(isTransparent);
			this.title[uiIndex].setBorderColor(borderColor);
			this.title[uiIndex].setContentColor(contentColor);

			// tabIndex and uiIndex advance together, so page i has tab i when both start equal,
			// which lets selectedTab index ui directly.
			selectedTab=tabIndex;
			tabIndex++;
			uiIndex++;
			processTab();
			result=true;
		}
		
		return result;
	}
	
	public void returnFocus(int state) {
		setState(state);
		processTab();
	}
	
	public void update(){
		((UForm) ui[selectedTab]).update();
	}

	public UForm getForm(int idx){
		return (idx > -1 && idx < uiIndex) ? (UForm)ui[idx]:null; 
	}
	
	public UForm getActiveForm(){
		return (UForm)ui[selectedTab];
	}
	
	protected void processTab(){
		for(int i=0;i<uiIndex;i++){
			if(ui[i].tab==selectedTab){
				ui[i].setState(state);
				title[i].setState(state);
				ui[i].getFocus(this);
			}
			else
				{
				ui[i].setState(0);
				title[i].setState(0);
				}
		}
	}
	
	public void keyUpdate(int type){
		switch(state){
		case 0:
			getActiveForm().keyUpdate(type);
			break;
		case 1:
			getActiveForm().keyUpdate(type);
			break;
		case 2:
			switch(type){
			case 4:
				selectedTab--;
				if(selectedTab<0){
					// Wraps from the first page to the last; key 8 wraps the other way, from the
					// last back to 0.
					selectedTab=(byte) (tabIndex-1);
				}
				processTab();
				break;
			case 8:
				selectedTab++;
				if(selectedTab>tabIndex-1){
					selectedTab=0;
				}
				processTab();
				break;			
			default:
				getActiveForm().keyUpdate(type);
				break;		
			}
			break;
		default:
			break;
		}	
	}
	
	public void render(Graphics g, int offsetX, int offsetY){
		if(hide){
			return;
		}
		
		// render title
		for(int i=0;i<uiIndex;i++){
			// Only pages marked transparent get a visible title.
			if(ui[i].isTransparent){
				title[i].setContent(ui[i].strContent);
				title[i].render(g,titleWidth*i+offsetX,offsetY);
			}
		}

		// draw line
		if(uiIndex>0)
		{
			if(getActiveForm().isTransparent){
				g.setColor(this.bgColor);
				
				g.drawLine(x+offsetX+selectedTab*titleWidth+1, y+offsetY+titleHeight-1,
						x+offsetX+selectedTab*titleWidth+titleWidth-1, y+offsetY+titleHeight-1);			
				
				g.drawLine(x+offsetX+selectedTab*titleWidth+1, y+offsetY+titleHeight,
						x+offsetX+selectedTab*titleWidth+titleWidth-1, y+offsetY+titleHeight);	
			}
			// The title height is added and taken away again, so the page is drawn at the frame's
			// own offset.
			getActiveForm().render(g,offsetX,titleHeight+offsetY-titleHeight);
		}
	}
}
