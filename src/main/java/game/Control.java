/*
 * Collects key and touch input into three static bit masks and gives game logic a snapshot of
 * them. keyPressed/keyReleased and the pointer methods OR bits into the held mask and the down/up
 * edge masks; GetKey copies all three into the Cur fields and clears the edges, and the IsKey
 * methods test bits of that copy. Touch points become key bits in setPointer, which checks the
 * button rectangles chosen by keyJmType (set by initKeyType), then per-screen areas chosen by
 * gc.gameStatus, and which also moves list and grid selections held in gc.um. Drags become
 * direction bits measured from the press point.
 */
package game;

import javax.microedition.lcdui.Canvas;

public class Control implements Keys{
	/**
	 * Bits of keys held now; set on press and cleared on release, so it lives across GetKey calls.
	 */
	private static int KeyState = 0;
	/**
	 * Keys pressed since the last GetKey; GetKey clears it, as it does KeyUpState for releases.
	 */
	private static int KeyDownState = 0;
	private static int KeyUpState = 0;

    /**
     * Snapshot taken by GetKey; the IsKey methods read only these, so input that arrives later is
     * not seen until GetKey runs again.
     */
    private static int CurKeyState = 0;
    private static int CurKeyDownState = 0;
    private static int CurKeyUpState = 0;

    public static boolean KeyEnable = true; //是否允许按键

    UiManager um;
    
	/**
	 * Returns one GAME_KEY bit for a device key code. Any code not listed gives 0, so pressing or
	 * releasing it changes no mask. The negative cases cover the direction, select and soft keys
	 * named in their labels.
	 */
	private static final int GetKeyValue(int keyCode) {
		int keyState = 0;
        switch (keyCode) {
            case Canvas.KEY_NUM0://'0'
            	keyState = GAME_KEY_0;
                break;

            case Canvas.KEY_NUM1://'1'
            	keyState = GAME_KEY_1;
                break;

            case Canvas.KEY_NUM2://'2'
            	keyState = GAME_KEY_2;
                break;

            case Canvas.KEY_NUM3://'3'
            	keyState = GAME_KEY_3;
                break;

            case Canvas.KEY_NUM4://'4'
            	keyState = GAME_KEY_4;
                break;

            case Canvas.KEY_NUM5://'5'
            	keyState = GAME_KEY_5;
                break;

            case Canvas.KEY_NUM6://'6'
            	keyState = GAME_KEY_6;
                break;

            case Canvas.KEY_NUM7://'7'
            	keyState = GAME_KEY_7;
                break;

            case Canvas.KEY_NUM8://'8'
            	keyState = GAME_KEY_8;
                break;

            case Canvas.KEY_NUM9://'9'
            	keyState = GAME_KEY_9;
                break;

            case Canvas.KEY_STAR://'*'
            	keyState = GAME_KEY_STAR;
                break;

            case Canvas.KEY_POUND://'#'
            	keyState = GAME_KEY_POUND;
                break;

            case -1://上
            	keyState = GAME_KEY_UP;
                break;
            case -3://左
            	keyState = GAME_KEY_LEFT;
                break;

            case -2://下
            	keyState = GAME_KEY_DOWN;
                break;

            case -4://右
            	keyState = GAME_KEY_RIGHT;
                break;

            case -5://确定
            	keyState = GAME_KEY_C;
                break;

            case -6://左软键
            	keyState = GAME_KEY_A;
                break;

            case -7://右软键
            	keyState = GAME_KEY_B;
                break;
        }

        return keyState;
    }

	/**
	 * Wipes the raw masks but leaves the Cur snapshot, so queries keep answering from the last
	 * GetKey until it runs again.
	 */
	public static final void KeyStateDestroy() {
        KeyState = 0;
        KeyDownState = 0;
        KeyUpState = 0;
    }

    // 取出当前按键状态，并清空按下/抬起记录
    public static final void GetKey() {
        // Snapshot first, then clear only the edges: a held key stays in KeyState, so IsKeyHold
        // stays true across calls while IsKeyDown is true only after the GetKey that follows the
        // press.
        CurKeyDownState = KeyDownState;
        CurKeyState = KeyState;
        CurKeyUpState = KeyUpState;

        KeyDownState = 0;
        KeyUpState = 0;
    }

    /**
     * Drops the snapshot and the held mask but not KeyDownState or KeyUpState, so edges that
     * arrived since the last GetKey still show at the next one.
     */
    public static final void ClearKey() {
        CurKeyDownState = 0;
        CurKeyState = 0;
        CurKeyUpState = 0;

        KeyState = 0;
    }

    /**
     * Bit test against the snapshot; a mask of several keys ORed together returns true when any
     * one of them is down.
     */
    public static final boolean IsKeyDown(int TheKey) {
        return ((CurKeyDownState & TheKey) != 0);
    }

    public static final boolean IsKeyUp(int TheKey) {
        return ((CurKeyUpState & TheKey) != 0);
    }

    public static final boolean IsKeyHold(int TheKey) {
        return ((CurKeyState & TheKey) != 0);
    }

    public static final void keyPressed(int keyCode) {
        // While input is disabled an event clears all raw state instead of being recorded, so a
        // key held across the switch is forgotten.
        if (!KeyEnable) {
            KeyStateDestroy();
        } else {
            int Code = GetKeyValue(keyCode);
            KeyDownState |= Code;
            KeyState |= Code;
        }
    }

    public static final void keyReleased(int keyCode) {
        if (!KeyEnable) {
            KeyStateDestroy();
        } else {
            int Code = GetKeyValue(keyCode);
            KeyUpState |= Code;
            // Clearing only this key's bit leaves other held keys intact; the up edge waits for
            // GetKey.
            KeyState &= ~Code;
        }
    }

    //各触屏按键类型下，每个按钮对应的按键编号（按钮区域见keyXy）
    public static int keyName[][]={
    	{0,1},
    	{6},
    	{9},
    	{0,1},
    	{4,5,9},
    	{0,1,9,10,11,6,12},
    	{},
    	{0,1},
    	{0,1,10}
    	};
    //列表选项区域：{x, y, 宽, 高, 序号, 1}
    static int pointerArea[][][]={
    	{
    		{270, 40, 110,35,0,1,},
    		{270, 95, 110,35,1,1,},
    		{270, 140,110,35,2,1,},
    		{270, 195,110,35,3,1,},
    		{270, 240,110,35,4,1,}
    	}, 
    	{
    		{265, 35, 110,35,0,1,},
    		{265, 80, 110,35,1,1,},
    		{265, 125,110,35,2,1,},
    		{265, 170,110,35,3,1,},
    		{265, 210,110,35,4,1,},
    		{265, 250,110,35,5,1,}
    	}, 
    	{
    		{225, 55, 40,50,0,1,},
    		{225, 106, 40,40,1,1,},
    		{225, 155,40,50,2,1,}
    	}, 
    	{
    		{250, 40, 130,30,0,1,},
    		{250, 77, 130,30,1,1,},
    		{250, 116,130,30,2,1,},
    		{250, 153,130,30,3,1,},
    		{250, 193,130,30,4,1,},
    		{250, 230,130,30,5,1,}
    	}, 
    	{
    		{240, 75, 130,35,0,1,},
    		{240, 125,130,35,1,1,}
    	}, 
    	{	//道具页格子
    		{220, 60, 40,40,0,1,},
    		{264, 60, 40,40,1,1,},
    		{305, 60, 40,40,2,1,},
    		{346, 60, 40,40,3,1,},
    		{220, 114, 40,40,4,1,},
    		{264, 114, 40,40,5,1,},
    		{305, 114, 40,40,6,1,},
    		{346, 114, 40,40,7,1,}
    	}
    	};
/**
 * Point where the current touch began; setPointDragged measures drag direction from here, not from
 * the previous drag point.
 */
static int reX;
static int reY;
static boolean isPress;
static int pressCount;
static boolean isDragged;
/**
 * Last code sent by a drag, so a drag that keeps the same direction adds no new edges.
 */
static  int lastKey;
static int touchKeys;// 这次触屏按下和拖动送出、仍按着的键
static int dragKeys;// 其中由拖动送出的键

/**
 * Selects the row of keyName and keyXy that setPointer tests; initKeyType sets it from gameStatus,
 * and setPointer forces 6 for GAME_ISLEAVE.
 */
public static int keyJmType=0;

/**
 * Returns the key bit a tap at (x,y) stands for, or 0, and may change selection or game status in
 * gc. Each later match overwrites keyState, so the per-status areas below beat the generic
 * buttons, and a later area beats an earlier one where they overlap.
 */
public static final int setPointer(int x,int y,GameCanvas gc){
	reX = x;
	reY = y;
	int keyState = 0;
    isPress = true;
    pressCount = 0;
    // keyName[t][j] is the button id for rectangle keyXy[t][j], edges inclusive. With keyJmType 2
    // the one rectangle is the whole 640x360 screen and the id is 9, so any tap sends GAME_KEY_5;
    // type 6 has no ids, so nothing matches here.
    for(int j=0;j<keyName[keyJmType].length;j++){
    	if((x>=keyXy[keyJmType][j][0])&&(x<=(keyXy[keyJmType][j][0]+keyXy[keyJmType][j][2]))&&(y>=keyXy[keyJmType][j][1])&&(y<=(keyXy[keyJmType][j][1]+keyXy[keyJmType][j][3]))){
    		if(keyName[keyJmType][j]==0){//左软键
    			keyState = GAME_KEY_A;    		
    		}else
    		if(keyName[keyJmType][j]==1){//右软键
    			keyState = GAME_KEY_B;  		    			
    		}else 
    		if(keyName[keyJmType][j]==2){//数字2
    			keyState = GAME_KEY_2;    		    			
    		}else 
    		if(keyName[keyJmType][j]==3){//数字8
    			keyState = GAME_KEY_8;    			    			
    		}else 
    		if(keyName[keyJmType][j]==4){//数字4
    			keyState = GAME_KEY_4;    			
    		}else 
    		if(keyName[keyJmType][j]==5){//数字6
    			keyState = GAME_KEY_6; 
    		}else 
    		if(keyName[keyJmType][j]==6){//数字0
    			keyState = GAME_KEY_0;    			
    		}else 
    		if(keyName[keyJmType][j]==7){//数字1
    			keyState = GAME_KEY_1;    			
    		}else 
    		if(keyName[keyJmType][j]==8){//数字3
    			keyState = GAME_KEY_3;     		    			
    		}else 
    		if(keyName[keyJmType][j]==9){//数字5
    			keyState = GAME_KEY_5;    			    			
    		}else 
    		if(keyName[keyJmType][j]==10){//数字7
    			keyState = GAME_KEY_7;   		    			
    		}else 
    		if(keyName[keyJmType][j]==11){//数字9
    			keyState = GAME_KEY_9;   		    			
    		}else 
    		if(keyName[keyJmType][j]==12){//商店
    			// Id 12 sets no key; it changes gc state. Because the status tests below run after
    			// this loop, they already see a gameStatus changed here within the same tap.
    			gc.um.smsReturnMode=2;// 返回游戏
    			System.out.println("tiantainatinatninatiniiatnia");
		 		if(gc.um.isBuy[6]>0){
		 			if(gc.TempStatus==0){
		 		    	System.out.println("tiantainatinatninatiniiatnia");
		 		        gc.gameStatus=1127;
		 		   	}	
		 		}else{
		 			gc.SetGameStatus(9, 1);   
			    	gc.um.setUIStr(gc.um.ConfirmUi_1, "label6", "未开启", 0x641A2F);
		 		}  			
    		}
    	}        
	 }
    // The status areas below use strict bounds, so a point exactly on an edge misses.
    if(gc.gameStatus==GameData.GAME_ARMSUP){
		   if(x>320 && x<410 && y>90 && y<130){
			   keyState =GAME_KEY_7;
		   }
	  }
    if(gc.gameStatus==GameData.GAME_PACKAGE){
    	for(byte i =0;i<4;i++){//道具页第一行的点选
    		if(x>pointerArea[5][i][0] && x<pointerArea[5][i][0]+pointerArea[5][i][2] && y>pointerArea[5][i][1] && y<pointerArea[5][i][1]+pointerArea[5][i][3]){
    			// The first tap on a cell selects it. A tap on the already selected cell sends GAME_KEY_5.
    			if((pointerArea[5][i][4]==gc.um.PackPosX)&&(gc.um.PackPosY==0)){
    				keyState =GAME_KEY_5;
    			}else{
    				gc.um.PackPosX=i;
    				gc.um.PackPosY=0;
    			}
        		}
    		}
	   // Second-row cells sit at i+4 with index i+4, while PackPosX keeps the column 0..3 and
	   // PackPosY the row. A tap at (270,120) lands in cell 5, so i=1: it selects PackPosX=1,
	   // PackPosY=1, or sends GAME_KEY_5 if that cell was already selected.
	   for(byte i =0;i<4;i++){//道具页第二行的点选
			if(x>pointerArea[5][i+4][0] && x<pointerArea[5][i+4][0]+pointerArea[5][i+4][2] && y>pointerArea[5][i+4][1] && y<pointerArea[5][i+4][1]+pointerArea[5][i+4][3]){
				if((pointerArea[5][i+4][4]==gc.um.PackPosX+4)&&(gc.um.PackPosY==1)){
					keyState =GAME_KEY_5;
				}else{
					gc.um.PackPosX=i;
					gc.um.PackPosY=1;
				}
	    	}
			   }
		   if(x>385 && x<430 && y>40 && y<80){
				keyState =GAME_KEY_UP;
			   }
			   if(x>385 && x<430 && y>140 && y<180){
					keyState =GAME_KEY_DOWN;
				   }
    }
    if(gc.gameStatus==GameData.GAME_BIGMAP){
    	if(x>213 && x<492 && y>140 && y<190){
     		 keyState =GAME_KEY_UP;
     	  }
    	if(x>425 && x<480 && y>270 && y<330){
    		 keyState =GAME_KEY_DOWN;
    	  }    	
    	if(x>350 && x<400 && y>197 && y<276){
    		 keyState =GAME_KEY_LEFT;
    	  }
    	if(x>495 && x<545 && y>200 && y<270){
   		 keyState =GAME_KEY_RIGHT;
    	  }
    	if(x>0 && x<80 && y>300 ){
      		 // No key code maps to GAME_KEY_SEND, so this bit can only come from touch.
      		 keyState =GAME_KEY_SEND;
       	  }
    	if(x>427 && x<478 && y>211 && y<256 ){
      		 keyState =GAME_KEY_POUND;
       	  }
    }
 
    // Only the y bands of pointerArea[1] are tested; the x band is fixed here. A tap on an
    // unselected row only moves selectedTab; a tap on the selected row sends GAME_KEY_5. Rows
    // start at y 35, 80, 125 and so on, each 35 high, so y=90 hits row 1.
    if(gc.gameStatus==GameData.GAME_PAUSE){
    	if(x>265 && x<380){
			for(byte j=0;j<6;j++){
				
				if(y>pointerArea[1][j][1]&&y<(pointerArea[1][j][1]+pointerArea[1][j][3])){					
					if(pointerArea[1][j][4]==gc.um.PauseUi.selectedTab){
						keyState =GAME_KEY_5;
					}else{
						gc.um.PauseUi.selectedTab=j;
					}
			    }			    
			}			
		}
    }
    // Same select-then-confirm rule over five rows of pointerArea[0], with rsoftmenu.selectedTab
    // as the selection.
    if(gc.gameStatus==GameData.GAME_GONGNENG){
  	  if(x>270 &&x<380){
  		for(byte j=0;j<5;j++){
  			
  			if(y>pointerArea[0][j][1]&&y<(pointerArea[0][j][1]+pointerArea[0][j][3])){
  				if(pointerArea[0][j][4]==gc.um.rsoftmenu.selectedTab){
					keyState =GAME_KEY_5;
				}else{
  				gc.um.rsoftmenu.selectedTab=j;
  			}
  			}
  	   }
  	  }
     }
    // Same rule over three rows of pointerArea[2], with UiCount[7] as the selection.
    if(gc.gameStatus==GameData.GAME_SHOP){
     		if(x>225 && x< 270){
     			for(byte j =0;j<3;j++){
       			if(y>pointerArea[2][j][1] && y<(pointerArea[2][j][1]+pointerArea[2][j][3])){
       				if(pointerArea[2][j][4]==gc.um.UiCount[7]){
       					keyState =GAME_KEY_5;
       				}else{
        			gc.um.UiCount[7]=j;
        		}
       			}
    			}		                
        		}
       }
    if(gc.gameStatus==GameData.GAME_BOYZT){
    	if(x>240 && x<310 && y>25 && y<60){
			keyState =GAME_KEY_LEFT;
		}
    	if(x>345 && x<415 && y>25 && y<60){
			keyState =GAME_KEY_RIGHT;
		}
    }
    if(gc.gameStatus==GameData.GAME_BUY){
			if(x>200 && x<335 && y>100 && y<200){
				keyState = GAME_KEY_LEFT;
			}
			if(x>340 && x<440 && y>100 && y<200){
				keyState = GAME_KEY_RIGHT;
			}	
			}
    if(gc.gameStatus==GameData.GAME_SELL){
		   if(x>200 && x<335 && y>100 && y<200){
			   keyState = GAME_KEY_LEFT;
		   }
		   if(x>340 && x<440 && y>100 && y<200){
			   keyState = GAME_KEY_RIGHT;
		   }
		   if(x>240 && x<300 && y>215 && y<250){
			   keyState = GAME_KEY_A;
		   }
		   if(x>340 && x<400 && y>215 && y<250){
			   keyState = GAME_KEY_B;
		   }
	  }
    if(gc.gameStatus==GameData.GAME_MUSIC){
    	if(x>215 && x<275 && y>143 && y<180){
			keyState =GAME_KEY_LEFT;
		}
    	if(x>371 && x<430 && y>143 && y<180){
			keyState =GAME_KEY_RIGHT;
		}  
    }
    if(gc.gameStatus==GameData.GAME_FM){
    	
    	if(x<53 && y>240 && y<330){
  			keyState =GAME_KEY_LEFT;
  		}
    	
  		if(x>200 && x<350 && y>240 && y<330){
  			keyState = GAME_KEY_RIGHT;
  		}
  		if(x>80 && x<190 && y>240 && y<330){
  			keyState =GAME_KEY_C;
  		}	
    }
    if(gc.gameStatus==GameData.GAME_HELP){
		   if(x>270 && x<307 && y>270 && y<302){
			 keyState =GAME_KEY_LEFT;
		   }
		   if(x>335 && x<370 && y>270 && y<302){
				 keyState =GAME_KEY_RIGHT;
			   }
	  }
    // Status 1127 is the one the shop button sets. A confirming tap sends the raw bit 65536 rather
    // than a named key. Without nimei six rows of pointerArea[3] select into BuyCount[0]; with
    // nimei two rows of pointerArea[4] select into BuyCount[1].
    if(gc.gameStatus==1127){
    	if(!GameCanvas.nimei){
    	if(x>250 && x<380){
			for(byte j=0;j<6;j++){
				
				if(y>pointerArea[3][j][1]&&y<(pointerArea[3][j][1]+pointerArea[3][j][3])){
					if(pointerArea[3][j][4]==gc.um.BuyCount[0]){
						keyState =65536;
					}else{
					gc.um.BuyCount[0]=j;
			    }
			    }			    
			}	
    	}
    	}else if(x>240 && x<370){
  			for(byte j=0;j<2;j++){
  				
  				if(y>pointerArea[4][j][1]&&y<(pointerArea[4][j][1]+pointerArea[4][j][3])){
  					if(pointerArea[4][j][4]==gc.um.BuyCount[1]){
						keyState =65536;
					}else{
  					gc.um.BuyCount[1]=j;
  				}
  			    }			    
  			}
    	}
    }
    if(gc.gameStatus==GameData.GAME_ABOUT){
    	if(x>270 && x<307 && y>270 && y<302){
			 keyState =GAME_KEY_LEFT;
		   }
		   if(x>335 && x<370 && y>270 && y<302){
				 keyState =GAME_KEY_RIGHT;
			   }
    }
    if(gc.gameStatus==GameData.GAME_EXIT){
    	if(x<40 && y>280){
    		keyState =GAME_KEY_A;
    	}
    	if(x>200 && y>280){
    		keyState =GAME_KEY_B;
    	}
    }
    // In the top-left strip a tap sends GAME_KEY_POUND; taps in the band 80<y<300 steer the hero.
    if(gc.gameStatus==GameData.GAME_RUN){
    	if(x<210 && y<49){
    		keyState =GAME_KEY_POUND;
    	}
    	if(gc.um.tapBoyMode==1){
    		System.out.println(" GameCanvas.BoyScreenX===="+GameCanvas.BoyScreenX);
    		System.out.println(" GameCanvas.BoyY===="+GameCanvas.BoyY);
    		// When tapBoyMode is 1, a tap inside the box around the hero sends GAME_KEY_5 instead of walking.
    		if(x>GameCanvas.BoyScreenX-40 && x<GameCanvas.BoyScreenX+60 && y>GameCanvas.BoyY-70 && y<GameCanvas.BoyY+30){
    			keyState =GAME_KEY_5;
    		}else if(y<300 && y>80){
    			//按点击位置相对人物的方向走动
    			if(Math.abs(x-GameCanvas.BoyScreenX)>Math.abs(y-GameCanvas.BoyY)){
    				if(x-GameCanvas.BoyScreenX>0){
    					keyState =GAME_KEY_6;
    					System.out.println("往右走");
    				}
    				if(x-GameCanvas.BoyScreenX<0){
    					keyState =GAME_KEY_4;
    					System.out.println("往左走");
    				}
    			}else if(Math.abs(x-GameCanvas.BoyScreenX)<Math.abs(y-GameCanvas.BoyY)){
    				// The +40 moves the up/down split below the hero. With BoyY=200, a tap at y=170
    				// gives -30+40=10>0, so 256 is sent even though the tap is above. An exact tie
    				// in either comparison sends no key.
    				if(y-GameCanvas.BoyY+40>0){
    					keyState =GAME_KEY_8;
    					System.out.println("跳跳");
    				}
    				if(y-GameCanvas.BoyY+40<0){
    					keyState =GAME_KEY_2;
    				}
    			}
    		}
    	}else if(y<300 && y>80){
    		if(Math.abs(x-GameCanvas.BoyScreenX)>Math.abs(y-GameCanvas.BoyY)){
    			if(x-GameCanvas.BoyScreenX>0){
    				keyState =GAME_KEY_6;
    				System.out.println("往右走");
    			}
    			if(x-GameCanvas.BoyScreenX<0){
    				keyState =GAME_KEY_4;
    				System.out.println("往左走");
    			}
    		}else if(Math.abs(x-GameCanvas.BoyScreenX)<Math.abs(y-GameCanvas.BoyY)){
    			if(y-GameCanvas.BoyY+40>0){
    				keyState =GAME_KEY_8;
    				System.out.println("跳跳");
    			}
    			if(y-GameCanvas.BoyY+40<0){
    				keyState =GAME_KEY_2;
    			}
    		}
    	}
    }
    // Two choice areas from keyXy[6]: the first tap on a choice stores it in UiCount[3], and a tap
    // on the choice already stored sends GAME_KEY_A. Both choices confirm with the same key, so
    // the reader must check UiCount[3].
    if(gc.gameStatus==GameData.GAME_ISLEAVE){
    	keyJmType=6;
    	if(x>=keyXy[keyJmType][0][0] && x<=keyXy[keyJmType][0][0]+keyXy[keyJmType][0][2] && y>=keyXy[keyJmType][0][1] && y<=keyXy[keyJmType][0][1]+keyXy[keyJmType][0][3]){
    		if(gc.um.UiCount[3]==0){
    			keyState =GAME_KEY_A;
    		}
    		gc.um.UiCount[3]=0;
    	}
    	System.out.println("keyJmType:"+keyJmType);
    	if(x>=keyXy[keyJmType][1][0] && x<=keyXy[keyJmType][1][0]+keyXy[keyJmType][1][2] && y>=keyXy[keyJmType][1][1] && y<=keyXy[keyJmType][1][1]+keyXy[keyJmType][1][3]){
    		if(gc.um.UiCount[3]==1){
    			keyState =GAME_KEY_A;
    		}
    		gc.um.UiCount[3]=1;
    	}
    }
	    			return keyState;
}

    /**
     * Picks the touch layout for the current gameStatus; any status not listed falls back to type
     * 3. It must run after a status change and before the next tap, since setPointer reads
     * keyJmType as it finds it.
     */
    public static final void initKeyType(GameCanvas gc) {
    	if((gc.gameStatus==GameData.GAME_SAY)
    			||(gc.gameStatus==GameData.GAME_TEACH)
    			||(gc.gameStatus==GameData.GAME_PETLVUP)
    			||(gc.gameStatus==GameData.GAME_BIAOTS)
    			||(gc.gameStatus==GameData.GAME_TONG)){
    	keyJmType=1;
    	}else if((gc.gameStatus==GameData.GAME_ANIMACTION)
    			||(gc.gameStatus==GameData.GAME_NPCDIOG)
    			||(gc.gameStatus==GameData.GAME_TISHI)
    			||(gc.gameStatus==GameData.GAME_LAIDIAN)){
    	keyJmType=2;
    	}else if(gc.gameStatus==GameData.GAME_OPENMUSIC){
    	keyJmType=0;
    	}else if(gc.gameStatus==GameData.GAME_FM){
    	keyJmType=4;
    	}else if(gc.gameStatus==GameData.GAME_ISLEAVE){
    	keyJmType=6;	
    	}else if(gc.gameStatus==GameData.GAME_RUN){
    	keyJmType=5;	
    	}else if(gc.gameStatus==GameData.GAME_BUY
    			||gc.gameStatus==GameData.GAME_FINISHMIS){
    	keyJmType=7;   	
    	}else if(gc.gameStatus==GameData.GAME_BOYZT){
    	keyJmType=8;
    	}else{
    	keyJmType=3;
    	}
    }

	public static final void pointerPressed(int x, int y,GameCanvas gc) {
		if (!KeyEnable) {
            KeyStateDestroy();
        } else {
        	// touchKeys is replaced, not ORed, so it holds only what this touch sent;
        	// pointerReleased uses it to let go of those keys.
        	int Code = setPointer(x,y,gc);
            KeyDownState |= Code;
            KeyState |= Code;
            touchKeys = Code;
        }
    }
	static  boolean isDown;
	public static final void pointerReleased(int x, int y,GameCanvas gc) {
		if (!KeyEnable) {
            KeyStateDestroy();
        } else {
        	int Code = 0;
        	// After a drag, the press-time down edge is wiped, but a drag's down edge still reaches
        	// the next GetKey. Code stays 0, so no up edge is sent and setPointer is skipped.
        	if (isDragged) {
	            reX = 0;
	            reY = 0;
	            KeyDownState &= ~(touchKeys & ~dragKeys);
	            isDragged = false;
        	} else {
	        	if(keyJmType==1 && pressCount<=0){
	        	}
	        	// setPointer runs a second time here, with its side effects. On a list screen a
	        	// tap on an unselected row selects it on press, then on release finds it selected,
	        	// so the release gives an up edge of GAME_KEY_5 though the press sent none from
	        	// that row.
	        	Code = setPointer(x,y,gc);
        	}
            KeyUpState |= Code;
            // Every key that the touch holds is let go, though the release point may now map to
            // another one.
            KeyState &= ~(Code | touchKeys);
            touchKeys = 0;
            dragKeys = 0;
        }
        // These resets end the touch: with lastKey at 0, the first direction of the next drag
        // always counts as new.
        isPress = false;
        pressCount = 0;  
        lastKey = 0;
    }
	
	//各触屏按键类型下的按钮区域：{x, y, 宽, 高}
	public static int keyXy[][][]={
									{ {0,295,66,66},
										{574,295,66,66},
			                            },
									{ {0,0,640,360},
				                            },
									{ {0,0,640,360},
				                            },
									{ {215,240,71,110},
                                        { 350,245,85,111},
			                            },
									{ {0,0,0,0},
										{0,0,0,0},
										{0,0,0,0},
			                            },
									{ {225,313,75,45},
										{320,313,66,53},
										{555,295,90,66},
										{0,295,75,66},
										{330,0,73,49},
										{421,0,83,49},
										{240,5,70,41},
			                            },
									{ {193,84,98,146},
										{339,78,104,146},
			                            },
									{ {223,192,80,70},
										{342,201,84,60},
			                            },
							    	{ {170,200,71,131},
			                            { 372,200,71,131},
			                            { 277,250,86,39},
			                            },
					};
/**
 * A code is sent only when it differs from lastKey. Since direction is measured from the press
 * point, a drag that keeps going right sends GAME_KEY_RIGHT once; moving back to a point with no
 * direction stores 0, so the same direction can fire again. Drag bits stay in KeyState until
 * pointerReleased clears touchKeys, so several can be held at once.
 */
protected static  void pointerDragged(int x, int y,GameCanvas gc) {
	isDragged = true;
    isDown = true;
	
    if (isDown) { 
    	int Code = setPointDragged(x,y,gc);
    	if(Code!=lastKey){
    		lastKey = Code;
    		KeyDownState |= Code;
    		KeyState |= Code;
    		touchKeys |= Code;
    		dragKeys |= Code;
    		isDown = false;
    		}
    	}
 }
 static int jishuqi=0;
/**
 * Later tests overwrite earlier ones. With origin (200,200): at (190,160) a rise of 40>30 and
 * |dx|=10<15 give GAME_KEY_UP; at (175,160) dx=-25 gives GAME_KEY_1; at (183,160) |dx|=17 matches
 * nothing and returns 0. Horizontal moves count only while |dy|<=20.
 */
protected static int setPointDragged(int x, int y,GameCanvas gc){
 	int keyState = 0;
 	isPress = false;
 	pressCount = 0;
 	//按拖动方向换算成按键
 	if(x-reX>0 && Math.abs(reY-y)<=20){
 		keyState = GAME_KEY_RIGHT;
 	}
 	if(x-reX<0 && Math.abs(reY-y)<=20){
 		keyState = GAME_KEY_LEFT;
 	}
 	if(reY-y>30 && reX-x>20){
 		keyState = GAME_KEY_1;
 	}
 	if(reY-y>30 && x-reX>20){
 		keyState = GAME_KEY_3;
 	}
 	if(reY-y>30 && Math.abs(x-reX)<15){
 		keyState = GAME_KEY_UP;
 	}
 	if(y-reY>30 && Math.abs(x-reX)<15){
 		keyState = GAME_KEY_DOWN;
 	}
 	return keyState;
 }
}
