package game;

import com.android.Util.AndroidUtil;

import javax.microedition.lcdui.Image;

public class SpriteAdminister implements GameData
{
	GameCanvas gameCanvas;

	GameSprite[][] Psp;
	Image[] spriteImage;
	short[][][] ImageClip;
	short[][][][] ActionFrame;
	short[][][][] Action;
	short[][][] colli;
	short[][][] attack;

	Image[] ProImg;
	short[][][] ProImgClip;
	short[][][][] ProActFrame;
	short[][][][] ProAct;
	short[] ProAction;
	short[] ProFrame;
	short[] ProFrameTime;

	Image[] EffectImg;
	short[][][] EffectClip;
	short[][][][] EffectActFrame;
	short[][][][] EffectAct;

	short MenuFrame;
	short MenuFrameTime;
	boolean isBao;
	boolean isBossNu;
	boolean isFlyAtt;
	boolean isJianSpX;
	boolean isAtt;
	short[][] BoySpNum;
	
	int[] BoyProNum;//玩家道具的个数    0毒液  1冰毒液  2怪用毒液  3回血瓶   4 续命蛋   5炸弹  6路飞明力爆弹(小) 7自杀球   8路飞明力爆弹（大）  9冬季暴弹10冬季巨弹   
	                //11新年气球包 12新年龙炮  13新年加力药剂  14 新年暴弹  15 羽翼路飞布娃娃  16 喷火柱  17 小 超巨蛋龙咖啡  18 无敌丧尸  19 加力吸血    
	                //20 吸血尸王 21  超巨蛋龙大咖啡   22 双倍吸血   23 白胡子 24 修罗夏布  25 玉门虚蛇   26 魔剑 27 红炎凤凰巨刃 28 黑炎凤凰巨刃   29 新年神枪  30 新年吸血尸王  31  新年白胡子    
	                //32  至尊暴弹 33 月兔之月下海王类 34  冰毒蚕丝卷 35 丧尸白天尼古拉斯 36  月下千面海贼王 37  尸王再生力量 38 盖尔特竞速宝典  
	                //39 盖尔特血液宝典 40 盖尔特电光宝典 41 盖尔特火神宝典 42 盖尔特电光闪电 43 闪电神针  44  火光飞刃  45 尸花种子 46 大老K分身术  
	                //47 海贼王强化 48 黑暗隐身术
	short[][] EnProData;/* 怪物随机掉落道具的信息   0    怪物代号    1    掉落生奶道具的概率      2    掉落暴弹道具的概率
		                3   掉落神枪道具的概率  4掉落冬季暴弹道具的概率
		                5   掉落冬季巨弹道具的概率  6掉落狮王交友卡道具的概率
		                7 掉落冬季巨弹道具的概率1  */
	
	
	int[][] InitSpData;
	short LaterTime;//因冰冻出现错位而要移动时间的计算
	int[][] SpImgData;
	short[][][] PetImageClip;
	short[][][][] PetActionFrame;
	Image[] PetImg;
	short PetType;//选择精灵的种类
	short TempXiang;
	short BossAttNum;

//========新年秘道==============	
	int randomIcePy;//冰源旋转角度
	short IceArrTime;//冰源出现的时间
	int randomMoId;
	int randomAI;
	short[] IceArrStatus;
	int randomIce;

	public void InitSmData()
	{
		isJianSpX = false;//吸血尸王是(false)否（true）扣除生命(false)
		isBao = false;
		isFlyAtt = false;//公共类攻击 飞行效果的  是(true)否(false)
		isAtt = true;//吸血鬼吸血(true)时的不攻击效果
		LaterTime = 0;
		isBossNu = false;
		BossAttNum = 0;
		randomAI = -1;//-1最终护舰 0分身
		BoySpNum = new short[3][2];//一些用于攻击的随机用
		TempXiang = 0;
		PetType = 0;
		// Nulling these makes the next initMapSpData rebuild the player, allies and pet. Psp must
		// already hold at least 45 entries.
		for (int i = 0; i < 4; i++)
		{
			if(Psp[i] != null)
			{
				Psp[i] = null;
			}
		}
		if(Psp[44] != null)
		{
			Psp[44] = null;
		}
		
		MenuFrame = 0;
		MenuFrameTime = 0;
		// Item counts restart at zero for a new game.
		BoyProNum= new int[42];
	}
	
	public void initMapSpData(short[][] data,Map mp)
	{
		if(data!=null)
		{
			int[] tempData = new int[Psp.length];
			for(int i=0;i<data.length;i++)
			{
				// data[i][0] must be below Psp.length. Some types also request companion types
				// that never appear in data themselves, such as 21-24 adding to 25.
				tempData[data[i][0]]++;
				
				if(data[i][0]>=21&&data[i][0]<=24)
				{
					tempData[25]++;
				}
				if(data[i][0]==26)
				{
					tempData[27]++;
				}
				if(data[i][0]==33)
				{
					tempData[34]++;//月兔之月下海王类
				}
				if(data[i][0] == 38)//盖尔特竞速宝典
				{
					tempData[39]++;
				}
				if(data[i][0] == 10)
				{
					tempData[11]++;//地图添加软翼怪需要加另一个图片
				}
				if(data[i][0] == 16)
				{
					tempData[17]++;//地图添加刺山怪需要加另一个图片与属性
				}
				if(data[i][0] == 0)//加载路飞的盟友
				{
					// These are plain assignments, not increments, so several type-0 rows still
					// give fixed counts for the allies.
					tempData[2] = 1;
					tempData[1] = 3;
					tempData[44] = 1;
					tempData[3] = 2;
					tempData[54] = 5;//白胡子
					
					// Gates 25 and 27 add one type-55 sprite, which is given field 22 after
					// placement.
					if(gameCanvas.gameGate == 27||gameCanvas.gameGate == 25)
					{
						tempData[55] = 1;
					}
				}
				if(data[i][0]==8)
				{
					tempData[18]++;
				}
				if(data[i][0] == 19){//加力吸血
					tempData[40] = 4;
					tempData[41] = 1;
				}
				if(data[i][0] == 42){
					tempData[41] = 1;
				}
				if(data[i][0] == 45){
					tempData[43] = 1;//尸花种子
				}
				if(data[i][0] == 46){
					tempData[47] = 1;//大老k分体
					tempData[48] = 1;//黑暗分体
					tempData[5] = 2;
				}
				if(data[i][0] == 49){
					tempData[32] = 10;
					tempData[50] = 3;//黑暗老k
				}
				if(data[i][0] == 51){
					tempData[52] = 6;//弾弾果实
					tempData[53] = 2;//弾弾分身
				}
			}
			if(spriteImage == null)
			{
				spriteImage = new Image[Psp.length];
			}	
			for(int i=0;i<Psp.length;i++)
			{
				if(tempData[i]>0)
				{
					if(Psp[i] == null)
					{
						// Sprites are only created when the slot is null, and inItSp only runs for
						// new ones. Types 0-3 and 44 are cleared by InitSmData so they get
						// rebuilt.
						Psp[i] = new GameSprite[tempData[i]];
						for(int j=0;j<Psp[i].length;j++)
						{
							Psp[i][j] = new GameSprite();
							for(int m=0;m<InitSpData[i].length;m++)
							{
								if(Psp[i][j].SpPro == null)
								{
									// SpPro is created only if InitSpData[i] has entries, and it
									// holds 50 slots, so InitSpData[i] must not be longer than 50.
									Psp[i][j].SpPro = new int[50];
								}
								Psp[i][j].SpPro[m] = InitSpData[i][m];
								
							}
						}
						inItSp(i,mp);
					}
					// Types 0-3 and 44 get their status and field 4 reset on every load, even when
					// their sprites are reused. Type 0 keeps its position, and 44 keeps its field
					// 22.
					if(i <= 3||i==44)
					{
						for(int j=0;j<Psp[i].length;j++)
						{
							setSpPro(Psp[i][j],InitSpData[i][12],0,0,0,0,-1);
							Psp[i][j].SpPro[4] = InitSpData[i][4];
							if(i!=0)
							{
								if(i!=44)
								{
									Psp[i][j].SpPro[22] = InitSpData[i][22];
								}
								Psp[i][j].SpPro[0] = InitSpData[i][0];
								Psp[i][j].SpPro[1] = InitSpData[i][1];
							}
						}
					}
				}
			}
			// Second pass reuses tempData as a running index per type, so the Nth row of a type in
			// data fills slot N of Psp[type]. This relies on the first pass having made at least
			// that many slots; an array left over from an earlier call keeps its old length.
			tempData = new int[Psp.length];
			for(int i=0;i<data.length;i++)
			{
				Psp[data[i][0]][tempData[data[i][0]]].SpPro[11] = data[i][1];//方向
				// The start point goes into both the live coordinates (0,1) and 20/19, so the
				// spawn point survives movement.
				Psp[data[i][0]][tempData[data[i][0]]].SpPro[0] = Psp[data[i][0]][tempData[data[i][0]]].SpPro[20] = data[i][2];
				Psp[data[i][0]][tempData[data[i][0]]].SpPro[1] = Psp[data[i][0]][tempData[data[i][0]]].SpPro[19] = data[i][3];
				Psp[data[i][0]][tempData[data[i][0]]].SpPro[26] = data[i][4];
				// Field 44 records the sprite's row index in data.
				Psp[data[i][0]][tempData[data[i][0]]].SpPro[44] = i;
				if(data[i][0]==28)//洞洞海贼的烈火拳和飞龙马克
				{
					Psp[data[i][0]][tempData[data[i][0]]].SpPro[21] = getInfo(data[i][0],tempData[data[i][0]],0);
					Psp[data[i][0]][tempData[data[i][0]]].SpPro[41] = getInfo(data[i][0],tempData[data[i][0]],1);//攻击全屏的多少帧
					if(Psp[data[i][0]][tempData[data[i][0]]].SpPro[21] == 1)
					{
						Psp[data[i][0]][tempData[data[i][0]]].SpPro[13] = Psp[data[i][0]][tempData[data[i][0]]].SpPro[0];//打飞龙马克
					}
					else if(Psp[data[i][0]][tempData[data[i][0]]].SpPro[21] == 2)
					{
						Psp[data[i][0]][tempData[data[i][0]]].SpPro[13] = Psp[data[i][0]][tempData[data[i][0]]].SpPro[1];//打烈火拳
					}
				}
				if(data[i][0]==37)//尸王再生力量
				{
					if(Psp[data[i][0]][tempData[data[i][0]]].SpPro[26]!=0)
					{
						Psp[data[i][0]][tempData[data[i][0]]].SpPro[40] = Psp[data[i][0]][tempData[data[i][0]]].SpPro[26]-7;
					}
				}
				
				if((data[i][0]>=4&&data[i][0]<=9)||(data[i][0]>=12&&data[i][0]<=15)||data[i][0]==53)//增加坐标
				{
					Psp[data[i][0]][tempData[data[i][0]]].SpPro[13] = Psp[data[i][0]][tempData[data[i][0]]].SpPro[0];
					// For example, a field 26 of 10 gives 3 frames here.
					Psp[data[i][0]][tempData[data[i][0]]].SpPro[41] = Psp[data[i][0]][tempData[data[i][0]]].SpPro[26]-7;//吐多少帧后碎
				}
				if(data[i][0]==26)
				{
					// Writes into Psp[27] with type 26's running index. This works because every
					// type-26 row also added one slot to type 27 in the first pass.
					Psp[27][tempData[data[i][0]]].SpPro[41] = Psp[data[i][0]][tempData[data[i][0]]].SpPro[26]-7;
				}
				if(data[i][0]==46)//点出巨刃
				{
					// Each type-46 row rewrites every type-5 sprite. Type 46 asked for two of them
					// in the first pass.
					for(int j = 0;j<Psp[5].length;j++)
					{
						Psp[5][j].SpPro[13] = 304;
						Psp[5][j].SpPro[41] = 6;
						Psp[5][j].SpPro[22] = 1;//攻击不一样
						Psp[5][j].SpPro[12] = 8;
					}
				}
				if(data[i][0]==49)
				{
					for(int j = 0;j<Psp[32].length;j++)
					{
						Psp[32][j].SpPro[12] = 8;
					}
				}
				// On gate 25, type 53 is overridden to status 2, field 22 of 0 and a horizontal
				// speed of -3.
				if(data[i][0]==53&&gameCanvas.gameGate == 25)//祖传大
				{
					Psp[data[i][0]][tempData[data[i][0]]].SpPro[22] = 0;
					Psp[data[i][0]][tempData[data[i][0]]].SpPro[12] = 2;
					Psp[data[i][0]][tempData[data[i][0]]].SpPro[14] = -3;
				}
				tempData[data[i][0]]++;
			}
			if(Psp[40] != null)
			{
				// Assumes four type-40 sprites, the count type 19 requests.
				Psp[40][0].SpPro[12] = 1;
				Psp[40][1].SpPro[12] = 2;
				Psp[40][2].SpPro[12] = 3;
				Psp[40][3].SpPro[12] = 1;
			}
			if(Psp[19] != null)
			{
				Psp[19][0].SpPro[46] = Psp[19][0].SpPro[1];
			}
			if (Psp[20] != null)
			{
				Psp[20][0].SpPro[11] = 0;
			}
			if (Psp[45] != null)
			{
				// Needs at least two rows of type 45, since only those rows size this array.
				Psp[45][1].SpPro[22] = 1;
				Psp[45][1].SpPro[37] = 1;
			}
            if (Psp[55] != null && (gameCanvas.gameGate == 27||gameCanvas.gameGate == 25))
            {
                Psp[55][0].SpPro[22] = 1;
            }
			if(Psp[0] != null)
			{
				if(gameCanvas.gameGate==0 && gameCanvas.am.animatID < 4)
				{
					Psp[0][0].SpPro[0] = 20;
				}
				// Type 0 always requests two type-3 sprites, so Psp[3] exists here.
				Psp[3][0].SpPro[0] = -100;//海贼王
				Psp[3][1].SpPro[0] = -100;
			}
			if(Psp[44]!=null)
			{	
				// Places the pet above the player. For example, player y 200 and height 40 give
				// 150.
				Psp[44][0].SpPro[0] = Psp[0][0].SpPro[0];
				Psp[44][0].SpPro[1] = Psp[0][0].SpPro[1] - Psp[0][0].SpPro[3]-10;
			}
		}
		// Runs even when data is null.
		QieArms();
	}
	public void InitProData(short[][] data)
	{
		if(data != null)
		{
			if(ProFrame == null)
			{
				// Sized from the first data seen only. A later call with more rows keeps the old
				// length.
				ProFrame = new short[data.length];
			}
			if(ProAction == null)
			{
				ProAction = new short[data.length];
				for (int i = 0; i < data.length; i++)
				{
					if(data[i][0] == 52)//弾弾果实
					{
						// For example, a field 4 of 20 gives action 12.
						ProAction[i] = (short) (data[i][4]-8);
					}
					else if(data[i][0] == 53)
					{
						ProAction[i] = (short) (data[i][4]-8);
					}
				}
			}
			if(ProFrameTime == null)
			{
				ProFrameTime = new short[data.length];
			}
		}
		for(int i=0;i<ProImg.length;i++)
		{
			// Only these property types have their own clip and action files.
			if((i >= 35 && i <= 40)||i == 52||i == 53)
			{
				if(ProImgClip[i] == null)
				{
					ProImgClip[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/ProData/pro" + i + "/ProImgClip.txt")).readArray2();
					ProActFrame[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/ProData/pro" + i + "/ProActFrame.txt")).readArray3();
					ProAct[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/ProData/pro" + i + "/ProAct.txt")).readArray3();
				}
			}
		}
		for(int i=0;i<ProImg.length;i++)
		{
			if(ProImg[i] == null)
			{
				gameCanvas.readImage(ProImg, "/Property/Property.bin",0);
			}
		}
		// Asks the VM to reclaim memory after the loads.
		System.gc();
	}
	public void InitEffectData()
	{
		for(int i=0;i<EffectImg.length;i++)
		{
			// Each effect's data is loaded at most once per slot.
			if(EffectClip[i] == null)
			{
				EffectClip[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/Aneffdata/effect" + i + "/EffectClip.txt")).readArray2();
				EffectActFrame[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/Aneffdata/effect" + i + "/EffectActFrame.txt")).readArray3();
				EffectAct[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/Aneffdata/effect" + i + "/EffectAct.txt")).readArray3();
			}
			if(EffectImg[i] == null)
			{
				gameCanvas.readImage(EffectImg, "/AnEffect/AnEffect.bin",0);
			}
		}
	}
	
	//初始化  boss的回合    怪物的攻击等
	public void inItSpNum()
	{
		isJianSpX = false;
		isFlyAtt = false;
		isAtt = true;
		LaterTime = 0;
		isBossNu = false;
		BossAttNum = 0;
		randomAI = -1;
		IceArrStatus = new short[5];
		randomIce = 0;
		randomIcePy = 0;
		IceArrTime = 0;
		randomMoId = 0;
		// Ten monster rows with eight drop fields each, matching the EnProData layout.
		EnProData = new short [10][8];

	}	
	
	//怪物位移,动画,攻击数据等的读取
	public void inItSp(int i,Map mp)//对其地图的每个编号怪物进行初始化
	{
		if(Psp[i] != null)
		{
			// Types 21-24 share the sp21 data and image, but each keeps its own array slot.
			if(i>=21&&i<=24)
			{
				if(ImageClip[i] == null)
				{
					ImageClip[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp21" + "/ImageClip.txt")).readArray2();
					ActionFrame[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp21" + "/ActionFrame.txt")).readArray3();
					Action[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp21" + "/Action.txt")).readArray3();
					colli[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp21" + "/colli.txt")).readArray2();
				}
				if(spriteImage[i] == null)
				{					
					gameCanvas.readDataID(spriteImage, i,21, SpImgData,  "/spriteimage/spriteimage.bin");
				}
			}
			else
			{
				if(i==7||i==8||i==41)
				{
					if(i == 41)//加力橙
					{
						// The action and attack files depend on which of types 19 and 20 are
						// present. If both are, 20 wins. They are reloaded on every call, while
						// ImageClip always comes from sp41.
						String tempstr = "";
						if(Psp[19]!=null)
						{
							tempstr = "41";
						}
						if(Psp[20]!=null)
						{
							tempstr = "411";
						}
						ImageClip[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp41" + "/ImageClip.txt")).readArray2();
						ActionFrame[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp" + tempstr + "/ActionFrame.txt")).readArray3();
						Action[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp" + tempstr + "/Action.txt")).readArray3();
						attack[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp" + tempstr + "/attack.txt")).readArray2();
					}
					else
					{
						if(ImageClip[i] == null)
						{
							ImageClip[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp7" + "/ImageClip.txt")).readArray2();
							ActionFrame[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp7" + "/ActionFrame.txt")).readArray3();
							Action[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp7" + "/Action.txt")).readArray3();
							colli[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp7" + "/colli.txt")).readArray2();
							attack[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp7" + "/attack.txt")).readArray2();
						}
					}
				}
				else if(i == 44)//精灵
				{	
					// All pet clips are loaded once, then PetType picks one. PetType must be below
					// PetImageClip.length and 5.
					for(int j=0;j<PetImageClip.length;j++)
					{
						if(PetImageClip[j] == null)
						{
							PetImageClip[j] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp" + i + "/ImageClip"+ j + ".txt")).readArray2();
							PetActionFrame[j] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp" + i + "/ActionFrame"+ j + ".txt")).readArray3();
						}
					}
				    ImageClip[i] = PetImageClip[PetType];
				    ActionFrame[i] = PetActionFrame[PetType];
				}
				else
				{
					if(ImageClip[i] == null){
						ImageClip[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp" + i + "/ImageClip.txt")).readArray2();
						ActionFrame[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp" + i + "/ActionFrame.txt")).readArray3();
					}
				}
				
				// 7, 8 and 41 have already loaded their own action data above
				if(i!=7&&i!=8&&i!=41)
				{
					// Types 12-15 share the sp12 action, colli and attack data.
					if(i>=12 && i<=15)
					{
						if(Action[i] == null)
						{
							Action[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp12" + "/Action.txt")).readArray3();
							colli[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp12" + "/colli.txt")).readArray2();
							attack[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp12" + "/attack.txt")).readArray2();
						}
					}
					else
					{
						if(Action[i] == null){
							Action[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp" + i + "/Action.txt")).readArray3();
							// Types in this list have no colli file, so colli stays null for them.
							if(i != 25&&i!=27&&i!=28&&i!=30&&i!=32&&i!=33&&i!=34&&i!=37&&i!=39&&i!=2&&i!=3&&i!=11&&i!=17&&i!=18&&i!=1&&i!=40&&i!=43&&i!=44
									&&i!=47&&i!=48&&i!=50&&i!=54&&i!=52&&i!=55 && i != 56 && i != 57 && i != 58 && i != 59 && i!= 60){
								colli[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp" + i + "/colli.txt")).readArray2();
							}
							// Attack files exist only for types below 54 that are not listed here.
							if(i!=0&&i!=26&&i!=27&&i!=28&&i!=30&&i!=31&&i!=33&&i!=34&&i!=35&&i!=42&&i!=48&&i!=54&& i < 54){
								attack[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp" + i + "/attack.txt")).readArray2();
							}
						}
					}
				}
				if(i == 44)
				{
					if (PetImg == null)
					{
						PetImg= new Image[5];
						gameCanvas.readImage(PetImg,"/spriteimage/pet/pet.bin" ,0);
					}
					spriteImage[i] = PetImg[PetType];
				}
				else
				{
					if(spriteImage[i] == null)
					{					
						gameCanvas.readDataID(spriteImage, i,i, SpImgData,  "/spriteimage/spriteimage.bin");
					}
				}
			}
		}
	}
	
	//初始化对象属性    main占用0坐标来命名（中间角色），1跳跃到最高点时坐标，2宽度,3高度  4方向（有左右的时候）5动画帧、6动画ID、7攻击范围、8防御范围、9攻击帧、10攻击帧ID、11方向  12状态  13目标点  
	    //14移动的横向速度  15移动的纵向速度  16加速度的横向速度  17加速度的纵向速度   18子弹发的帧和状态   19对应的坐标  20为初始连笔位移数据 21攻击类型（boss） 22 血量  23 删除状态 24 盗窃状态   25盗取后盗窃ID  26暴弹怪物爆弹状态    
	    //27暴弹怪物闪烁帧计时 28 暴弹状态  29 暴弹计时  30  盗窃标志 31 =1装载炸弹     32 岛上boss发平移挂帧    33 是否删除任意怪物图层与map相对应    34 没用       
	    //35 放置丧尸状态  36   周期性咬键数 37 攻击最大速度 38 魔剑状态   39 吸血鬼巧变角色参数    40 针对27时发射子弹的计时     41 针对19,20自杀怪emp计时;针对28的攻击全屏次数 
	    //42离子雷电计时 43海贼炮弹控制 44怪物ID号   45护盾   46公共类攻击时的Y坐标改变  47跳跃充能时的动画转换    48 结蛋升空浮动值  49 结蛋升空浮动点  50  吸血速度  51  人物不被攻击时发闪光标志  52 深蓝人偶加速标志 53 掉落类道具计时
	public void setSpPro(GameSprite gs,int status,int speedx,int speedy,int addx,int addy,int direction)
	{
		// -1 means leave the field unchanged, so -1 itself can never be written through these
		// parameters.
		if(status != -1)//动画写0可设置帧数
		{
			gs.SpPro[12] = status;
		}
		if(speedx != -1)
		{
			gs.SpPro[14] = speedx;		
		}
		if(speedy != -1)
		{
			gs.SpPro[15] = speedy;
		}
		if(addx != -1)
		{
			gs.SpPro[16] = addx;
		}
		if(addy != -1)
		{
			gs.SpPro[17] = addy;
		}
		if(direction != -1)
		{
			gs.SpPro[11] = direction;
		}
		// Every call restarts the attack frame, the bullet frame and the attack ID.
		gs.SpPro[9] = 0;
		gs.SpPro[18] = 0;
		gs.SpPro[10] = -1;
		// Psp[0] must be allocated before any call, or this check throws. Entering status 2 makes
		// the player spawn an effect on the facing side.
		if(gs == Psp[0][0]&&gs.SpPro[12] == 2)
		{
			// The third argument picks the effect variant by gate range. Gate 0 and gates above 24
			// get none.
			if(gameCanvas.gameGate>0&&gameCanvas.gameGate<=10 || gameCanvas.gameGate == 21 || gameCanvas.gameGate == 22)
			{
				if(gs.SpPro[11] == 0)
				{
					LifeEffect(2, 3, 0, gs.SpPro[0]-20, gs.SpPro[1], 0, 0, 0, 1,0,0);
				}
				else if(gs.SpPro[11] == 1)
				{
					// For example, x 100 and width 30 put the effect at 145.
					LifeEffect(2, 3, 0, gs.SpPro[0]+gs.SpPro[2]+15, gs.SpPro[1], 0, 0, 1, 1,0,0);
				}
			}
			else if(gameCanvas.gameGate>10&&gameCanvas.gameGate<=15 || gameCanvas.gameGate==23)
			{
				if(gs.SpPro[11] == 0)
				{
					LifeEffect(2, 3, 2, gs.SpPro[0]-20, gs.SpPro[1], 0, 0, 0, 1,0,0);
				}
				else if(gs.SpPro[11] == 1)
				{
					LifeEffect(2, 3, 2, gs.SpPro[0]+gs.SpPro[2]+15, gs.SpPro[1], 0, 0, 1, 1,0,0);
				}
			}
			else if(gameCanvas.gameGate>15&&gameCanvas.gameGate<=20 || gameCanvas.gameGate==24)
			{
				if(gs.SpPro[11] == 0)
				{
					LifeEffect(2, 3, 4, gs.SpPro[0]-20, gs.SpPro[1], 0, 0, 0, 1,0,0);
				}
				else if(gs.SpPro[11] == 1)
				{
					LifeEffect(2, 3, 4, gs.SpPro[0]+gs.SpPro[2]+15, gs.SpPro[1], 0, 0, 1, 1,0,0);
				}
			}
		}
	}

}
