package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Animation implements GameData{
	
	boolean isTalkKey=false;
	short TalkKeyTime=0;
	short[] SayGK;
	
	short[] SayStatus;
	short SayTime,SayId,SayCount;
	boolean isAnSave;

	GameCanvas gc;
	boolean isTalk;
	short AnRectCont;
	short TempBiaoType;
	short TempSpType,TempSpId;
	short DiogId,DiogCount;
	int animatTime;
	short animatID,animatCount;
	/**
	 * 每步数据：[0]触发帧 [1]游戏状态 [2]对话编号 [3]AI [4]镜头方式 [5][6]镜头速度
	 * [7]单位类型 [8]单位编号 [9]属性个数，之后依次为属性下标与属性值
	 */
	short[][][] animatData;
	short[] animatStatus;

	short[] TeachStatus;
	int TeachTime;
	short TeachId,TeachStrX;
	short TeachCount;
	String[] TeachStr;
	short[][][] TeachData;
	Image TeachImg;

	String[][] SayStr;

	public void InitAn()
	{
		if(TeachImg==null)
		{
			TeachImg=gc.creatImage("/teach.xml");
		}
	}
	
	public void AnimatRun(SpriteAdminister sm,Map mp,Camera ca,Event event,UiManager um)
	{
		if(animatStatus[animatID]==1)
		{
			// While a dialogue is open the clock stops, so the sequence waits until Diogkey clears
			// isTalk. Sprites still run below.
			if(isTalk==false)
			{
				animatTime++;
				// animatTime is reset only when a whole sequence ends, so each step's trigger
				// frame counts from the start of the sequence, not from the previous step.
				if(animatTime>=animatData[animatID][animatCount][0])
				{
					if(animatData[animatID][animatCount][2]!=-1)
					{  				//角色图像，第几句对话
						DiogId=(short)animatData[animatID][animatCount][2];
						isTalk=true;
						if(um.HeadData[DiogId][DiogCount]==0)
						{
							// For the first three sequences, head 0 shows a fixed speaker name
							// instead of HeadName[0].
							if(animatID<=2)
							{
								gc.getDialogs("阿当：" + DiogStr[DiogId][DiogCount], 180);
							}
							else
							{
								gc.getDialogs(um.HeadName[um.HeadData[DiogId][DiogCount]] + "：" + DiogStr[DiogId][DiogCount], 180);
							}
						}
						else
						{
							gc.getDialogs(um.HeadName[um.HeadData[DiogId][DiogCount]] + "：" + DiogStr[DiogId][DiogCount], 180);
						}
					}
					
					if(animatData[animatID][animatCount][1]!=-1)
					{
						if(animatData[animatID][animatCount][1]==4444)
						{
							gc.SetGameStatus(6, 1);
						}
						else
						{
							//游戏的状态
							gc.gameStatus=animatData[animatID][animatCount][1];
						}
						
						if(animatData[animatID][animatCount][1]==4444)
						{
							event.GetMis(sm);
							um.ChangeMisStr(event);
						}
						else if(animatData[animatID][animatCount][1]==5555)
						{
							event.EndMis(sm);
						}
						else if(animatData[animatID][animatCount][1]==9999)
						{
							gc.um.changeArmsStr();
						}
						//换地图
						else if(animatData[animatID][animatCount][1]==999)
						{
							if(gc.am.SayStatus[gc.am.SayId]==0)
							{
								gc.GoGate=gc.am.SayGK[gc.am.SayId];
								gc.GoStatus=3333;
								gc.getDialogs(SayStr[SayId][SayCount],200);
							}
						}
						else if(animatData[animatID][animatCount][1]==1119)
						{
							gc.getDialogs(gc.TongStr,200);
						}
						else if(animatData[animatID][animatCount][1]==1126)
						{
							if(animatID==27)
							{
								gc.um.setUIStr(gc.um.registerui, "textbox0", "获得旋风镖！旋风镖的暴击率最高，适合近身作战", 6560303);
							}
							else if(animatID==47)
							{
								gc.um.setUIStr(gc.um.registerui, "textbox0", "获得大力神镖！大力神镖的攻击力最高，往返多段伤害", 6560303);
							}
							gc.um.setUIStr(gc.um.ConfirmUi_1, "label6", "", 6560303);
						}
					}
					//镜头移动
					if(animatData[animatID][animatCount][4]==1)
					{
						ca.isMove=true;
						Camera.CaSpeedX=animatData[animatID][animatCount][5];
						Camera.CaSpeedY=animatData[animatID][animatCount][6];
					}
					else if(animatData[animatID][animatCount][4]==0)
					{
						ca.isMove=false;
						Camera.CaSpeedX=animatData[animatID][animatCount][5];
						Camera.CaSpeedY=animatData[animatID][animatCount][6];
					}
					else if(animatData[animatID][animatCount][4]==2)
					{
						ca.iszhengdong=true;
					}
					
					if(animatData[animatID][animatCount][7]!=-1)
					{
						//场上单位的类型	TempSpType
						//单位的id	TempSpId
						TempSpType=(short)animatData[animatID][animatCount][7];
						TempSpId=(short)animatData[animatID][animatCount][8];

						sm.Psp[TempSpType][TempSpId].isAi=animatData[animatID][animatCount][3];
					
						if(animatData[animatID][animatCount][9]!=-1)
						{
							// Each step's property list starts at [9] with a count n. The indices
							// are at 10..9+n and their values follow at 10+n. For example, with
							// n=2 the indices are at 10 and 11 and the values at 12 and 13.
							for(int k=0;k<animatData[animatID][animatCount][9];k++)
							{
								// Index 12 is applied through setSpPro instead of a direct write.
								// All other indices are written straight into SpPro.
								if(animatData[animatID][animatCount][k+10]==12)
								{
	
									sm.setSpPro(sm.Psp[TempSpType][TempSpId],animatData[animatID][animatCount][k+10+(animatData[animatID][animatCount][9])],-1, -1, -1, -1, -1);
								}
								else
									sm.Psp[TempSpType][TempSpId].SpPro[animatData[animatID][animatCount][k+10]]=(short)animatData[animatID][animatCount][k+10+(animatData[animatID][animatCount][9])];
							}
						}
					}
					// animatCount still holds the step that just fired. Step 1 darkens, step 2
					// flashes, and any other step clears both.
					if(animatID==27||animatID==47)
					{
						if(animatCount==1)
							gc.mp.isHei=true;
						else if(animatCount==2)
							gc.mp.isFlash=true;
						else
						{
							gc.mp.isHei=false;
							gc.mp.isFlash=false;
						}
					}	
					animatCount++;
					// After the last step, the sequence is marked 2 (done), its counters are
					// cleared and animatID moves on to the next sequence.
					if(animatCount>animatData[animatID].length-1)
					{
						animatCount=0;
						animatStatus[animatID]=2;

						//完成后过场动画做的事情
						AnFinsh();
						event.isBoyKey=true;
						AnRectCont=0;
						animatTime=0;
						DiogId=0;
						animatID++;

						// The next sequence's [3][0] is used as an offset into Psp starting at 55.
						// This only happens while that entry exists, is not -1 and FHAction is 0.
						if(animatID<=event.animacState.length-1&&event.animacState[animatID][3][0]!=-1&&gc.FHAction==0)
						{	gc.LifeFH(0,sm.Psp[event.animacState[animatID][3][0]+55][0].SpPro[0]+sm.Psp[event.animacState[animatID][3][0]+55][0].SpPro[2]-15, sm.Psp[event.animacState[animatID][3][0]+55][0].SpPro[1]-sm.Psp[event.animacState[animatID][3][0]+55][0].SpPro[3]);
						}
						// The save request is used once per finished sequence.
						if(isAnSave)
							gc.isSaveData=true;
						isAnSave=false;

						TalkKeyTime=0;
						isTalkKey=false;
					}
				}
			}	
			sm.spRun(mp,ca,event);
		}
		// This keeps animatID on the last sequence, so animatStatus[animatID] stays in bounds
		// after the final one finishes.
		if(animatID>animatStatus.length-1)
		{
			animatID=(short)(animatStatus.length-1);
			gc.FHStatus=0;
		}
	}
	
	public void Diogkey()
	{
		if(isTalk)
		{	
			// In status 777 a key press is only accepted after 15 ticks of an open dialogue. In
			// other statuses keys are accepted at once.
			if(!isTalkKey&&gc.gameStatus==777)
			{
				TalkKeyTime++;
				if(TalkKeyTime>=15)
				{
					isTalkKey=true;
					TalkKeyTime=0;
				}
			}
			else if(Control.IsKeyDown(327712))
			{	gc.dialog_no+=gc.dialog_max;
				if(gc.dialog_no>gc.dialogData.length-1)
				{
					gc.dialog_no=0;DiogCount++;
					if(DiogCount>DiogStr[DiogId].length-1)
					{
						DiogCount=0;
						isTalk=false;
					}
					else
					{
						// 头象 说的话
						if(gc.um.HeadData[DiogId][DiogCount]==0)
						{
							if(animatID<=2)
							{
								gc.getDialogs("阿当：" + DiogStr[DiogId][DiogCount], 180);
							}
							else
							{
								gc.getDialogs(gc.um.HeadName[gc.um.HeadData[DiogId][DiogCount]] + "：" + DiogStr[DiogId][DiogCount], 180);
							}
						}
						else
						{
							gc.getDialogs(gc.um.HeadName[gc.um.HeadData[DiogId][DiogCount]] + "：" + DiogStr[DiogId][DiogCount], 180);
						}
					}
				}
			}
		}
	}

	public void PassAnimation(SpriteAdminister sm,Map mp,Camera ca)
	{
		if(sm.Psp[0][0].SpPro[12]!=2)
			sm.setSpPro(sm.Psp[0][0], 2, 4, 0, 0, 0, 0);
		else
			sm.Psp[0][0].SpPro[14]=4;
		
		//到关底
		if(sm.Psp[0][0].SpPro[0]>=mp.columns*16+20)
		{
			gc.gameStatus=999;
			AnRectCont=0;
		}

		for(int i=0;i<4;i++)
		 if(sm.Psp[i]!=null)
		 {	
			for(int j=0;j<sm.Psp[i].length;j++)
			{
				sm.SpAiRun(i, j);
				sm.SpAttactAi(i, j);
				sm.SpStauProRun(i, j);
				
				if(i>=1&&i<=3)
				sm.Biao(i, j,0,0);
				sm.Psp[i][j].SpMove();
				sm.SpStau_Action(i,j);
				sm.FramMove(i, j);
			}
		    
		 }	
		
		  sm.BiaoBoy();					
	}
	
	public void drawAnimatRect()
	{
		AnRectCont++;
		// The bars grow 4 px per call and stop at 5 steps, which is 20 px at the top and bottom of
		// the 640x360 screen.
		if(AnRectCont>=5)
			AnRectCont=5;
		gc.drawFillRect(0, 0, 640, AnRectCont*4, 0);
		gc.drawFillRect(0, 360-(AnRectCont*4), 640, AnRectCont*4, 0);
	}
	
	public void TeachAnLogic(SpriteAdminister sm,Map mp,Camera ca,Event event)
	{
		if(TeachStatus[TeachId]==1)
		{
			if(TeachTime==0)
			{
				// This saves the player's current BoyBiaoType on the first tick. It is restored
				// when the tutorial ends or is skipped.
				TempBiaoType=sm.BoyBiaoType;
				if(TeachId==1)
				{
					sm.BoyBiaoType=0;
					sm.Psp[sm.BoyBiaoType+1][0].SpPro[49]=3;
				}
				else if(TeachId==2||TeachId==3)
				{
					sm.BoyBiaoType=1;
				}
			}
			TeachTime++;
			if(TeachTime>=TeachData[TeachId][TeachCount][0])
			{
				if(TeachData[TeachId][TeachCount][1]!=-1)
				{
					TempSpType=(short)TeachData[TeachId][TeachCount][1];
					TempSpId=(short)TeachData[TeachId][TeachCount][2];
					
					if(TeachData[TeachId][TeachCount][3]!=-1)
					{
						// Same layout as the animation steps: the count is at [3], the indices
						// start at 4 and the values start at 4+count.
						for(int k=0;k<TeachData[TeachId][TeachCount][3];k++)
						{
							if(TeachData[TeachId][TeachCount][k+4]==12)
							{
								sm.setSpPro(sm.Psp[TempSpType][TempSpId], TeachData[TeachId][TeachCount][k+4+TeachData[TeachId][TeachCount][3]],-1,
										-1, -1, -1, -1);
							}
							else
								sm.Psp[TempSpType][TempSpId].SpPro[TeachData[TeachId][TeachCount][k+4]]=(short)TeachData[TeachId][TeachCount][k+4+TeachData[TeachId][TeachCount][3]];
						}
					}
				}
				
				TeachCount++;
				if(TeachCount>TeachData[TeachId].length-1)
				{
					sm.BoyBiaoType=TempBiaoType;
					gc.BiaoSp();
					TeachCount=0;
					TeachStatus[TeachId]=2;
					AnRectCont=0;
					TeachTime=0;
					TeachId++;
					gc.gameStatus=999;
					event.isBoyKey=true;
					TempBiaoType=0;
					
				}
			}
			sm.spRun(mp, ca, event);
		}
		// This keeps TeachId within TeachStatus.
		if(TeachId>=TeachStatus.length-1)
		{
			TeachId=(short)(TeachStatus.length-1);
		}
	}
	
	public void drawTeachStr()
	{
		gc.drawString(TeachStr[TeachId],TeachStrX+640,0, 0xffffff, 0);
		gc.drawString("点击屏幕继续", 320, 360, 0xffffff, Graphics.HCENTER|Graphics.BOTTOM);
		gc.drawImageG(TeachImg, 320, 180, 3, 0, 0);
	}
	
	public void TeachStrGun()
	{
		TeachStrX-=8;
		// The text wraps once it has scrolled its estimated width plus 640. For example, with
		// charWidth 6 and 10 characters it resets at -760.
		if(TeachStrX<=(-gc.f.charWidth('c')*2*TeachStr[TeachId].length()-640))
			TeachStrX=0;
	}
	
	public void teachKey()
	{
		if(Control.IsKeyDown(1))
		{
			TeachCount=0;
			TeachStatus[TeachId]=2;
			AnRectCont=0;
			TeachTime=0;
			gc.gameStatus=999;
			gc.sm.BoyBiaoType=TempBiaoType;
			gc.BiaoSp();
		}
	}
	
	public void SayLogic()
	{
		if(SayStatus[SayId]==0)
		{
			if(Control.IsKeyDown(1))
			{
				SayCount++;
				SayTime=0;
				// After the last line, the stage is loaded, this entry is marked 1 so it is not
				// shown again, and SayId moves on but is kept within range.
				if(SayCount>SayStr[SayId].length-1)
				{
					SayTime=0;
					SayCount=0;
					gc.gameStatus=444;
					gc.getDialogs(gc.LoadStr[gc.LoadStrId], 200);
					gc.LoadStrId++;
					gc.gameGate=SayGK[SayId];
					SayStatus[SayId]=1;
					SayId++;
					if(SayId>SayStr.length-1)
					{
						SayId=(short)(SayStr.length-1);
					}
				}
				else
				{
					gc.getDialogs(SayStr[SayId][SayCount], 200);
				}
			}	
		}
	}
	
	public void PaintSay()
	{
		gc.g.translate(200, 0);
		gc.drawChHuanStr(20, 50, 0xffffff,997083, 10);
		gc.g.translate(-200, 0);
		gc.drawChongStr("点击屏幕跳过", 320, 360, 0xffffff, 997083, Graphics.HCENTER|Graphics.BOTTOM);
	}
	
	public void NpcDiogLogic(Event event)
	{
		if(!isTalk)
		{
			DiogId=0;
			
			if(event.NpcId==0)
			{
				gc.gameStatus=9999;
				gc.um.changeArmsStr();
				gc.um.UiCount[1]=gc.um.ArmsOrder[(int)gc.sm.BoyBiaoType];
			}
			else if(event.NpcId==1)
			{
				gc.SetGameStatus(5, 1);
				gc.um.setUIStr(gc.um.ConfirmUi, "label11", gc.um.isStr[7],6560303); 
			}
			else if(event.NpcId==5)
			{
				if(gc.event.MisID < 0)
				{
					gc.gameStatus = 555;
				}
				else if(gc.event.MisID>=3 &&gc.um.isBuy[6]==0){
					gc.gameStatus = 1127;
					gc.um.SendStatus=2;
					gc.um.BuyCount[0]=6;
					gc.getDialogs(gc.um.strDL+gc.um.BuyStuStr[gc.um.BuyCount[0]][gc.um.BuyCount[1]], 200);
				}
				else
				{
					gc.SetGameStatus(5, 0);
					gc.um.setUIStr(gc.um.ConfirmUi, "label11", gc.um.isStr[1],0); 
				}
			}
			else if(event.NpcId>=6&&event.NpcId<=9)
			{
				if(gc.um.BuyUi==null)
				{
					gc.um.BuyUi = gc.um.initUI(gc.um.uiDataName[7]);
				}
				gc.gameStatus=1112;
				gc.um.UiCount[2] = 1;
			}
			else
			{
				gc.gameStatus = 555;
			}
			event.isBoyKey=true;		
		}	
	}
	
	public void InitAnData()
	{
		isTalk=false;
		DiogId=0;
		DiogCount=0;
		animatID=0; 
		animatTime=0;
		animatCount=0;
		TempSpType=0;
		TempSpId=0;
		// New status arrays start at 0. A sequence runs only while its status is 1.
		animatStatus=new short[animatData.length];
		
		TeachStatus = new short[4];
		TeachTime=0;
		TeachId=0;
		TeachCount=0;

		SayId=0;
		SayCount=0;
		SayTime=0;
		SayStatus = new short[3];
		AnRectCont=0;
		
		isTalkKey=false;
		TalkKeyTime=0;
	}
	
	public void AnFinsh()
	{
		if(animatID==5)
		{
			gc.sm.BoyProNum[35]+=100;
		}
		else if(animatID==2)
		{
			gc.sm.Psp[0][0].SpPro[8]=gc.sm.Psp[0][0].SpPro[7];
			gc.sm.Psp[1][0].SpPro[47]=1;
			gc.sm.Psp[2][0].SpPro[47]=0;
			gc.sm.Psp[3][0].SpPro[47]=0;
			gc.sm.BoyBiaoType=0;
			gc.BiaoSp();
		}
		else if(animatID==0)
		{
			gc.sm.Psp[1][0].SpPro[47]=10;
			gc.sm.Psp[2][0].SpPro[47]=10;
			gc.sm.Psp[3][0].SpPro[47]=10; 
			
			gc.BiaoSp();
		}
		else if(animatID==108)
			gc.GoGate=25;
		else if(animatID==109)
			gc.GoGate=26;
		else if(animatID==110)
			gc.GoGate=27;
		else if(animatID==112)
		{
			gc.GoStatus=1119;
			gc.GoGate=0;
		}
	}
}
