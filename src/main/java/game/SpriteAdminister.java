/*
 * Holds every sprite of a level except the UI in Psp, indexed by sprite type and then by instance,
 * and drives all of them once per frame. The constructor builds the fixed tables: initial
 * properties, image offsets, timed status changes, per-status property writes, logic and draw
 * order, and drop chances. initMapSpData then creates the instances from a level's sprite list and
 * loads their frame data through inItSp. spRun walks SpLogicOrder and runs, for each sprite, AI,
 * property writes, attack tests, movement, collision with mechanisms and the map, animation and
 * frame advance, and after that items and effects. paintSp, PaintPro and DrawEffect draw that same
 * state, and every step reads and writes the int array SpPro of each GameSprite, whose slots are
 * listed above setSpPro.
 */
package game;

import javax.microedition.lcdui.Graphics;

import com.android.Util.AndroidUtil;

import javax.microedition.lcdui.Image;

// 游戏精灵管理器
public class SpriteAdminister implements GameData
{
	/*
	 * 工具类，定义游戏中精灵的一般性属性，对各种游戏精灵的各方面进行管理，
	 * 提供精灵的各种属性数据及相关的计算。指向游戏主Canvas类，应用Canvas中定义的公用数据 和公用方法。
	 * 
	 */
	GameCanvas gameCanvas;// 上层类

	/* Psp[所有精灵的种类编号] - 每层缓存中所有每种精灵的集合 */
	/**
	 * Psp[j][k] must be non-null when SpAiRun is called. Rows 19 and 20 may be null, as the row 41
	 * checks allow.
	 */
	// 精灵数组，按种类和序号索引
	//二维数组，表示游戏中除了人物的所有精灵
	/** 游戏精灵逻辑和属性数据 */
	GameSprite[][] Psp; // 精灵二维数组
	/**
	 * One sprite sheet per sprite type, indexed like Psp. initMapSpData creates the array on first
	 * use and inItSp fills the entries of the types in use. Type 44 does not read its own entry;
	 * it points at whichever of the five pet images PetType selects.
	 */
	Image[] spriteImage;
	/** 游戏精灵的图片帧控制信息 */
	short[][][] ImageClip;
	/** 游戏精灵的图片动作帧控制信息 */
	short[][][][] ActionFrame;
	/** 游戏精灵的动作信息 */
	short[][][][] Action;
	/** <游戏精灵的冲撞区域控制信息（0为用于区域的X坐标，1为Y坐标，2为长，3为宽> */
	short[][][] colli;
	/** <游戏精灵的攻击区域控制信息（0为用于区域的X坐标，1为Y坐标，2为长，3为宽> */
	short[][][] attack;

	/** 道具图片 */
	Image[] ProImg;
	/**  三维（道具类型，X，Y，宽）*/
	short[][][] ProImgClip;
	/**  四维（道具类型，动作帧，局部图片帧）四维（图片帧数，图片帧，X，Y）*/
	short[][][][] ProActFrame;
	/** 动作三维（道具类型，动作，动作帧）（时间，动作帧数组）*/
	short[][][][] ProAct;
	/** 道具动作 */
	short[] ProAction;
	/** 道具帧 */
	short[] ProFrame;
	/** 道具帧时间 */
	short[] ProFrameTime;

	/** 特效的图片 */
	Image[] EffectImg;
	/**  三维（特效类型，X，Y，宽）*/
	short[][][] EffectClip;
	/**  四维（特效类型，动作帧，局部图片帧）四维（图片帧数，图片帧，X，Y）*/
	short[][][][] EffectActFrame;
	/** 动作三维（特效类型，动作，动作帧）（时间，动作帧数组）*/
	short[][][][] EffectAct;

	/**
	 * Current frame of the menu animation that MentLogic advances through ProAct[52] and DrawMenu
	 * draws. InitSmData resets it to 0.
	 */
	short MenuFrame;
	/**
	 * Ticks spent on MenuFrame. MentLogic moves to the next frame once this reaches the frame's
	 * duration, so it must be reset together with MenuFrame.
	 */
	short MenuFrameTime;
	/**
	 * Set by getAtt when the last hit was doubled as a critical. initHurtNum reads it just after,
	 * to add an extra effect under the damage number.
	 */
	boolean isBao;
	/**
	 * Set when boss 19 or 51 is at 20% of its health or less. It changes their attack choices in
	 * XunLuo, SpAiRun, SpMapCol, SpAndSp and BallGetSpeedx, and XunLuo clears it for boss 19 after
	 * one pick.
	 */
	boolean isBossNu; //记录混沌虫形象变化
	/**
	 * True from the air attack (status 21) until a landing in SpMapCol or SpColLogic. While it is
	 * true, spKeyLogic refuses a second air attack, so the player gets one per jump.
	 */
	boolean isFlyAtt;
	/**
	 * While true, SpeedXJian brakes the player's horizontal drift each frame until it is down to 2
	 * in the facing direction. spKeyLogic sets it when the side keys are released in the air.
	 */
	boolean isJianSpX;
	/**
	 * False while a thrown weapon is out, so the attack key does nothing. SpAndSp clears it on
	 * launch and SpAttactAi sets it again when weapon 1 or 2 is caught back.
	 */
	boolean isAtt;
	/**
	 * Kill counters, one row per mission target. SpDeadUpdata increments column 1 of the row whose
	 * index matches the target's place in the mission data, so at most three targets can be
	 * counted.
	 */
	short[][] BoySpNum;
	
	// 男主角属性
	int[] BoyProNum;//玩家道具的个数    0毒液  1冰毒液  2怪用毒液  3回血瓶   4 续命蛋   5炸弹  6路飞明力爆弹(小) 7自杀球   8路飞明力爆弹（大）  9冬季暴弹10冬季巨弹   
	                //11新年气球包 12新年龙炮  13新年加力药剂  14 新年暴弹  15 羽翼路飞布娃娃  16 喷火柱  17 小 超巨蛋龙咖啡  18 无敌丧尸  19 加力吸血    
	                //20 吸血尸王 21  超巨蛋龙大咖啡   22 双倍吸血   23 白胡子 24 修罗夏布  25 玉门虚蛇   26 魔剑 27 红炎凤凰巨刃 28 黑炎凤凰巨刃   29 新年神枪  30 新年吸血尸王  31  新年白胡子    
	                //32  至尊暴弹 33 月兔之月下海王类 34  冰毒蚕丝卷 35 丧尸白天尼古拉斯 36  月下千面海贼王 37  尸王再生力量 38 盖尔特竞速宝典  
	                //39 盖尔特血液宝典 40 盖尔特电光宝典 41 盖尔特火神宝典 42 盖尔特电光闪电 43 闪电神针  44  火光飞刃  45 尸花种子 46 大老K分身术  
	                //47 海贼王强化 48 黑暗隐身术
	/** 遭遇类型和遭遇精灵 */
	short[][] EnProData;/* 怪物随机掉落道具的信息   0    怪物代号    1    掉落生奶道具的概率      2    掉落暴弹道具的概率
		                3   掉落神枪道具的概率  4掉落冬季暴弹道具的概率
		                5   掉落冬季巨弹道具的概率  6掉落狮王交友卡道具的概率
		                7 掉落冬季巨弹道具的概率1  */
	
	
	/** 精灵的初始数据 */
	int[][] InitSpData; //记录精灵的初始属性
	/**
	 * Frame counter for the pet's steering in SpAttactAi case 44. The pet recomputes its speeds
	 * only when this reaches 2, that is every second frame.
	 */
	short LaterTime;//因冰冻出现错位而要移动时间的计算
	/**
	 * For each sprite type, {offset, length} of its image inside spriteimage.bin, passed to
	 * readDataID. Rows of {0,0} belong to types 22-24, which load the image at index 21, and to
	 * the pet 44, whose image comes from pet.bin.
	 */
	int[][] SpImgData;
	/**  宠物图片帧控制信息 */
	short[][][] PetImageClip;// 宠物
	/**  宠物图片动作帧控制信息 */
	short[][][][] PetActionFrame;// 宠物
	/**
	 * The five pet images, read from pet.bin the first time inItSp handles type 44. PetType picks
	 * the one that becomes spriteImage[44].
	 */
	Image[] PetImg;// 宠物
	/** 宠物种类 */
	short PetType;//选择精灵的种类
	/**
	 * Index of the chest (type 61) that the player last touched, kept so that chest can be opened
	 * or prompted after the touch.
	 */
	short TempXiang;
	/**
	 * Reset to 0 by InitSmData and inItSpNum.
	 */
	short BossAttNum;

//========新年秘道==============	
	//冰锥坐标的随机值
	int randomIcePy;//冰源旋转角度
	//冰锥触发计数
	short IceArrTime;//冰源出现的时间
	/**
	 * Row of MoZhiBulletPos used by the current volley of type 52 bullets. XunLuo draws a new row
	 * when bullet 0 or bullet 3 comes back in.
	 */
	int randomMoId; //随机魔指点的值
	/**
	 * Shared random pick for the boss AI. -1 marks the first decision, which XunLuo always turns
	 * into pattern 1; after that getRandom values split into bands pick SpPro[25] for bosses 20,
	 * 46, 49 and 51.
	 */
	int randomAI;
	/**
	 * getRandomIce marks a slot when it fires and clears all five once every slot is used, so each
	 * slot fires once in every round of five.
	 */
	short[] IceArrStatus; // 用于存放5个随机消失的冰块状态,0为可以产生冰块,1为不可以
	/**
	 * Slot index last chosen by getRandomIce.
	 */
	int randomIce;

	/**
	 * Set to 500 when the object is made.
	 */
	short BoyHpMax = 500;//体力上限满级500点

	/**
	 * Builds all fixed tables once; the per-level data comes later from initMapSpData, InitProData
	 * and InitEffectData. It ends with InitSmData, which expects Psp to be allocated already.
	 */
	public SpriteAdminister(GameCanvas gc)
	{
		gameCanvas = gc;
		// 0..61 are the sprite types; 62 and 63 only exist so that Animation's NPC marker
		// (Psp[animacState[..][3][0]+55], region 8) has a row to read.
		Psp = new GameSprite[64][];
		// Every per-type frame table has one slot per sprite type, so a type number indexes all of
		// them and Psp directly.
		ImageClip = new short[Psp.length][][];
		ActionFrame = new short[Psp.length][][][];
		Action = new short[Psp.length][][][];
		colli = new short[Psp.length][][];
		attack = new short[Psp.length][][];
		// Five pet looks; PetType 0 to 4 selects one, and inItSp loads all five at once.
		PetImageClip = new short[5][][];
		PetActionFrame = new short[5][][][];
		// Item images, one per item id. The clip, frame and action tables below use the same id as
		// index and stay null for items drawn as a single image.
		ProImg = new Image[54];
		ProImgClip = new short[ProImg.length][][];
		ProActFrame = new short[ProImg.length][][][];
		ProAct = new short[ProImg.length][][][];
		// Five effect kinds; EffectStatus[..][0] selects one when an effect is started by
		// LifeEffect.
		EffectImg = new Image[5];
		EffectClip = new short[EffectImg.length][][];
		EffectActFrame = new short[EffectImg.length][][][];
		EffectAct = new short[EffectImg.length][][][];
		// Ten damage-number slots. A row whose column 0 is 0 is free for initHurtNum, and
		// HurtNumMove frees it again.
		HurtNum = new short[10][5];//0类型 1x 2y 3数值 4起始y
		// 精灵初始属性(行号即精灵种类): 0x 1y(脚底) 2宽 3高 4动画 5攻击力 7体力上限 8体力 12状态 22隐藏 41暴击率/巡逻格数 45无敌时间 47等级 49镖数
		// 4-16与32的行不超过13个, FlushSp复活时整行覆盖
		InitSpData = new int[][] {
				{0,0,24,48,0,0,0,100,100,0,0,0,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,20,0,0,0,0},//0
				{-100,-100,16,16,0,10,0,1,1,0,0,0,8,0,0,0,0,0,0,0,0,0,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,5,0,0,0,0,0,0,0,1},//1
				{-100,-100,24,24,0,8,0,1,1,0,0,0,8,0,0,0,0,0,0,0,0,0,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,5,0,0,0,0,0,0,0,0},//2
				{-100,-100,24,24,0,20,0,1,1,0,0,0,8,0,0,0,0,0,0,0,0,0,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,5,0,0,0,0,0,0,0,1},//3
				{0,0,32,24,0,10,0,30,30,0,0,0,2},//4
				{0,0,32,32,0,15,0,40,40,0,0,0,1},//5
				{0,0,28,28,0,10,0,20,20,0,0,0,2},//6
				{0,0,48,48,0,20,0,80,80,0,0,0,2},//7
				{0,0,48,48,0,25,0,100,100,0,0,0,2},//8
				{0,0,32,32,0,20,0,60,60,0,0,0,2},//9
				{0,0,40,48,0,20,0,70,70,0,0,0,1},//10
				{0,0,16,16,0,15,0,1,1,0,0,0,1,0,0,0,0,0,0,0,0,0,1},//11
				{0,0,32,32,0,10,0,30,30,0,0,0,2},//12
				{0,0,32,32,0,10,0,45,45,0,0,0,2},//13
				{0,0,32,32,0,10,0,60,60,0,0,0,2},//14
				{0,0,32,32,0,10,0,75,75,0,0,0,2},//15
				{0,0,40,40,0,15,0,60,60,0,0,0,1},//16
				{0,0,16,16,0,15,0,1,1,0,0,0,1,0,0,0,0,0,0,0,0,0,1},//17
				{0,0,32,16,0,30,0,1,1,0,0,0,8,0,0,0,0,0,0,0,0,0,1},//18
				{0,0,80,64,0,40,0,700,700,0,0,0,2,0,0,0,0,0,0,0,0,0,0},//19
				{0,0,80,96,0,30,0,300,300,0,0,0,1,0,0,0,0,0,0,0,0,0,0},//20
				{0,0,32,32,0,0,0,50,50,0,0,0,1,0,0,0,0,0,0,0,0,0,0},//21
				{0,0,32,32,0,0,0,50,50,0,0,0,1,0,0,0,0,0,0,0,0,0,0},//22
				{0,0,32,32,0,0,0,50,50,0,0,0,1,0,0,0,0,0,0,0,0,0,0},//23
				{0,0,32,32,0,0,0,50,50,0,0,0,1,0,0,0,0,0,0,0,0,0,0},//24
				{-200,-200,16,16,0,10,0,1,1,0,0,0,1,0,0,0,0,0,0,0,0,0,0},//25
				{0,0,32,48,0,0,0,1,1,0,0,0,1,0,0,0,0,0,0,0,0,0,0},//26
				{0,0,48,16,0,0,0,1,1,0,0,0,1,0,0,0,0,0,0,0,0,0,1},//27
				{0,0,64,16,0,0,0,1,1,0,0,0,1,0,0,0,0,0,0,0,0,0,0},//28
				{0,0,32,32,0,0,0,1,1,0,0,0,1,0,0,0,0,0,0,0,0,0,0},//29
				{0,0,48,16,0,0,0,1,1,0,0,0,1,0,0,0,0,0,0,0,0,0,0},//30
				{0,0,32,64,0,0,0,1,1,0,0,0,1,0,0,0,0,0,0,0,0,0,0},//31
				{0,0,16,32,0,20,0,1,1,0,0,0,1},//32
				{0,0,24,140,0,0,0,1,1,0,0,0,3,0,0,0,0,0,0,0,0,0,0},//33
				{0,0,48,16,0,0,0,1,1,0,0,0,3,0,0,0,0,0,0,0,0,0,1},//34
				{0,0,32,48,0,0,0,1,1,0,0,0,1,0,0,0,0,0,0,0,0,0,0},//35
				{0,0,32,32,0,15,0,50,50,0,0,0,1,0,0,0,0,0,0,0,0,0,0},//36
				{0,0,32,16,0,10,0,1,1,0,0,0,1,0,0,0,0,0,0,0,0,0,0},//37
				{0,0,64,24,0,20,0,80,80,0,0,0,1,0,0,0,0,0,0,0,0,0,0},//38
				{0,0,16,16,0,15,0,1,1,0,0,0,8,0,0,0,0,0,0,0,0,0,1},//39
				{0,0,16,16,0,20,0,1,1,0,0,0,1,0,0,0,0,0,0,0,0,0,1},//40
				{0,0,32,32,0,30,0,1,1,0,0,0,1,0,0,0,0,0,0,0,0,0,1},//41
				{0,0,48,48,0,0,0,1,1,0,0,0,1,0,0,0,0,0,0,0,0,0,0},//42
				{0,0,24,24,0,30,0,1,1,0,0,0,8,0,0,0,0,0,0,0,0,0,1},//43
				{0,0,24,24,0,0,0,1,1,0,0,0,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1},//44
				{0,0,48,160,0,40,0,800,800,0,0,0,11,0,0,0,0,0,0,0,0,0,0},//45
				{0,0,80,96,0,40,0,500,500,0,0,0,2,0,0,0,0,0,0,0,0,0,0},//46
				{0,0,24,24,0,40,0,1,1,0,0,0,2,0,0,0,0,0,0,0,0,0,1},//47
				{0,0,64,32,0,0,0,1,1,0,0,0,1,0,0,0,0,0,0,0,0,0,1},//48
				{0,0,96,64,0,50,0,900,900,0,0,0,2,0,0,0,0,0,0,0,0,0,0},//49
				{0,0,24,24,0,40,0,1,1,0,0,0,8,0,0,0,0,0,0,0,0,0,1},//50
				{0,0,120,160,0,50,0,30000,30000,0,0,0,1,0,0,0,0,0,0,0,0,0,0},//51
				{0,0,24,24,0,100,0,1,1,0,0,0,8,0,0,0,0,0,0,0,0,0,1},//52
				{0,0,40,40,0,30,0,100,100,0,0,0,2,0,0,0,0,0,0,0,0,0,0},//53
				{0,0,30,30,0,0,0,1,1,0,0,0,8,0,0,0,0,0,0,0,0,0,1},//54
				{0,0,24,48,0,0,0,1,1,0,0,0,1,0,0,0,0,0,0,0,0,0,0},//55
				{0,0,32,48,0,0,0,1,1,0,0,0,1,0,0,0,0,0,0,0,0,0,0},//56
				{0,0,32,48,0,0,0,1,1,0,0,0,1,0,0,0,0,0,0,0,0,0,0},//57
				{0,0,32,48,0,0,0,1,1,0,0,0,1,0,0,0,0,0,0,0,0,0,0},//58
				{0,0,32,48,0,0,0,1,1,0,0,0,1,0,0,0,0,0,0,0,0,0,0},//59
				{0,0,32,48,0,0,0,1,1,0,0,0,1,0,0,0,0,0,0,0,0,0,0},//60
				{0,0,32,32,0,0,0,1,1,0,0,0,1,0,0,0,0,0,0,0,0,0,1},//61
				{0,0,32,32,0,0,0,1,1,0,0,0,1,0,0,0,0,0,0,0,0,0,1},//62
				{0,0,32,48,0,0,0,1,1,0,0,0,1,0,0,0,0,0,0,0,0,0,1},//63
		};
		// spriteimage.bin中各精灵图片 {长度字的偏移,长度}
		SpImgData = new int[][] {{0,117},{121,91},{216,100},{320,100},{424,109},{537,114},{655,107},{766,135},{905,134},{1043,116},{1163,130},{1297,91},{1392,115},{1511,116},{1631,114},{1749,115},{1868,125},{1997,91},{2092,99},{2195,183},{2382,219},{2605,116},{0,0},{0,0},{0,0},{2725,91},{2820,125},{2949,107},{3060,118},{3182,114},{3300,107},{3411,134},{3549,100},{3653,149},{3806,107},{3917,125},{4046,116},{4166,99},{4269,123},{4396,91},{4491,91},{4586,115},{4705,135},{4844,100},{0,0},{4948,222},{5174,220},{5398,100},{5502,133},{5639,188},{5831,100},{5935,337},{6276,100},{6380,125},{6509,112},{6625,120},{6749,125},{6878,125},{7007,126},{7137,125},{7266,126},{7396,116},{7516,115},{7635,125}};
		// 状态计时转换 {种类,-1有效,等待帧数,下一状态,条件数,首个属性号,条件方式..,目标值..}
		SpRunLogicDate = new short[][] {
				{0,-1,-1,4,1,15,1,-16},//0 起跳按y速度转上升(空中转向会清零计时SpPro[18])
				{0,-1,-1,5,1,15,1,0},//1
				{0,-1,2,1,-1},//2
				{0,-1,10,1,-1},//3
				{0,-1,2,6,-1},//4
				{0,-1,5,1,-1},//5
				{0,-1,5,5,-1},//6
				{0,0,0,0,-1},//7
				{0,-1,2,20,-1},//8
				{0,-1,3,9,-1},//9
				{0,-1,6,1,-1},//10
				{0,-1,-1,5,1,15,1,0},//11
				{0,-1,10,1,-1},//12
				{0,-1,80,28,-1},//13
				{0,0,0,0,-1},//14
				{0,-1,10,1,-1},//15
				{0,-1,10,1,-1},//16
				{0,-1,4,1,-1},//17
				{21,-1,5,6,-1},//18
				{0,0,0,0,-1},//19
				{21,-1,15,1,-1},//20
				{0,0,0,0,-1},//21
				{26,-1,8,1,-1},//22
				{0,0,0,0,-1},//23
				{28,-1,10,2,1,21,0,1},//24
				{28,-1,10,12,1,21,0,1},//25
				{0,0,0,0,-1},//26
				{28,-1,10,11,1,21,0,2},//27
				{28,-1,10,10,1,21,0,2},//28
				{31,-1,8,12,-1},//29
				{31,-1,8,8,-1},//30
				{32,-1,5,6,-1},//31
				{33,-1,10,1,-1},//32
				{35,-1,20,1,-1},//33
				{36,-1,20,10,-1},//34
				{36,-1,10,6,-1},//35
				{36,-1,10,1,-1},//36
				{38,-1,5,6,-1},//37
				{38,-1,10,1,-1},//38
				{38,-1,12,1,-1},//39
				{38,-1,10,1,-1},//40
				{38,-1,5,1,-1},//41
				{38,-1,6,1,-1},//42
				{1,-1,8,24,-1},//43
				{4,-1,6,2,-1},//44
				{6,-1,5,6,-1},//45
				{6,-1,8,22,-1},//46
				{6,-1,10,2,-1},//47
				{0,0,0,0,-1},//48
				{5,-1,40,1,-1},//49
				{5,-1,20,2,-1},//50
				{5,-1,40,2,-1},//51
				{5,-1,6,1,-1},//52
				{7,-1,12,1,-1},//53
				{7,-1,15,2,-1},//54
				{9,-1,10,2,-1},//55
				{9,-1,3,6,-1},//56
				{9,-1,8,10,-1},//57
				{9,-1,10,2,-1},//58
				{9,-1,10,2,-1},//59
				{9,-1,12,22,-1},//60
				{10,-1,10,1,-1},//61
				{10,-1,12,1,-1},//62
				{10,-1,10,1,-1},//63
				{10,-1,8,1,-1},//64
				{10,-1,6,1,-1},//65
				{10,-1,5,6,-1},//66
				{12,-1,8,2,-1},//67
				{0,0,0,0,-1},//68
				{16,-1,30,1,-1},//69
				{16,-1,6,1,-1},//70
				{16,-1,5,6,-1},//71
				{17,-1,10,1,-1},//72
				{0,0,0,0,-1},//73
				{0,0,0,0,-1},//74
				{32,-1,5,8,-1},//75
				{2,-1,6,3,-1},//76
				{2,-1,10,24,-1},//77
				{44,-1,3,6,-1},//78
				{44,-1,8,2,-1},//79
				{19,-1,1,9,-1},//80
				{19,-1,8,22,-1},//81
				{19,-1,1,24,-1},//82
				{19,-1,10,2,-1},//83
				{19,-1,55,2,-1},//84
				{40,-1,30,8,1,22,0,0},//85
				{40,-1,30,8,1,22,0,0},//86
				{40,-1,30,8,1,22,0,0},//87
				{19,-1,20,2,-1},//88
				{41,-1,1,6,-1},//89
				{19,-1,6,2,-1},//90
				{19,-1,10,2,-1},//91
				{19,-1,5,8,1,8,2,0},//92
				{19,-1,10,2,-1},//93
				{0,0,0,0,-1},//94
				{20,-1,5,6,-1},//95
				{20,-1,10,1,-1},//96
				{20,-1,8,18,-1},//97
				{20,-1,5,3,-1},//98
				{20,-1,-1,4,-1},//99
				{20,-1,5,1,-1},//100
				{20,-1,-1,5,1,15,1,0},//101
				{20,-1,-1,5,1,15,1,0},//102
				{20,-1,10,1,-1},//103
				{42,-1,12,1,-1},//104
				{20,-1,5,21,-1},//105
				{20,-1,6,1,-1},//106
				{41,-1,1,9,-1},//107
				{41,0,0,0,-1},//108
				{20,0,0,0,-1},//109
				{45,-1,20,9,-1},//110
				{45,-1,10,1,-1},//111
				{45,0,0,0,-1},//112
				{45,-1,10,1,-1},//113
				{45,-1,10,6,-1},//114
				{45,-1,-1,1,-1},//115
				{46,-1,5,6,-1},//116
				{46,-1,5,3,-1},//117
				{46,-1,8,18,-1},//118
				{46,-1,40,2,-1},//119
				{46,-1,-1,4,-1},//120
				{46,-1,-1,16,1,15,1,0},//121
				{46,-1,-1,5,1,15,1,0},//122
				{46,-1,8,2,-1},//123
				{46,0,0,0,-1},//124
				{46,-1,12,9,-1},//125
				{46,-1,6,2,-1},//126
				{48,-1,10,1,-1},//127
				{49,-1,5,11,-1},//128
				{49,-1,5,3,-1},//129
				{0,0,0,0,-1},//130
				{0,0,0,0,-1},//131
				{49,-1,10,1,-1},//132
				{49,-1,10,1,-1},//133
				{0,0,0,0,-1},//134
				{49,-1,60,10,-1},//135
				{49,-1,10,1,-1},//136
				{49,-1,60,1,-1},//137
				{49,-1,10,1,-1},//138
				{49,-1,20,10,-1},//139
				{49,-1,10,2,-1},//140
				{49,-1,6,10,-1},//141
				{3,-1,8,24,-1},//142
				{3,-1,8,23,-1},//143
				{51,-1,21,12,-1},//144
				{51,-1,10,1,-1},//145
				{51,-1,10,1,-1},//146
				{51,-1,12,1,-1},//147
				{54,-1,4,8,-1},//148
				{54,-1,4,8,-1},//149
				{54,-1,4,8,-1},//150
				{51,-1,-1,6,-1},//151
				{52,-1,10,8,-1},//152
				{51,-1,12,1,-1},//153
				{51,-1,10,1,-1},//154
				{0,0,0,0,-1},//155
				{30,-1,10,5,-1},//156
				{30,-1,10,8,-1},//157
				{38,-1,5,8,-1},//158
				{56,-1,40,2,-1},//159
				{58,-1,10,1,-1},//160
				{56,-1,10,3,-1},//161
				{56,-1,10,1,-1},//162
				{61,-1,10,12,-1},//163
				{44,-1,10,2,-1},//164
				{61,-1,10,8,-1},//165
				{36,-1,30,11,-1},//166
				{36,-1,10,1,-1},//167
				{52,-1,20,8,-1},//168
				{3,0,0,0,-1},//169
		};
		// 状态属性写入 {种类,方向(2任意),个数,属性号..,值..}
		SpStatusPro = new short[][] {
				{0,2,4,14,15,16,17,0,0,0,0},//0
				{0,2,4,14,15,16,17,0,0,0,0},//1
				{0,0,1,14,12},//2
				{0,1,1,14,-12},//3
				{0,2,2,14,16,0,0},//4
				{0,2,2,14,16,0,0},//5
				{25,2,-1},//6
				{27,2,1,22,0},//7
				{27,2,3,14,15,22,0,0,0},//8
				{28,2,1,14,-2},//9
				{28,2,1,14,2},//10
				{28,2,1,15,-2},//11
				{28,2,1,15,2},//12
				{28,2,2,14,15,0,0},//13
				{0,2,-1},//14
				{0,2,-1},//15
				{32,2,1,15,20},//16
				{35,2,4,14,15,16,17,0,0,0,0},//17
				{36,2,2,14,16,0,0},//18
				{36,2,2,14,16,0,0},//19
				{36,2,2,14,16,0,0},//20
				{36,2,2,14,16,0,0},//21
				{0,2,-1},//22
				{4,2,2,14,16,0,0},//23
				{4,0,1,14,2},//24
				{4,1,1,14,-2},//25
				{0,2,-1},//26
				{0,2,-1},//27
				{6,0,2,14,15,0,0},//28
				{6,1,2,14,15,0,0},//29
				{5,2,2,14,16,0,0},//30
				{5,0,1,14,3},//31
				{5,1,1,14,-3},//32
				{5,2,2,14,16,0,0},//33
				{7,0,1,14,2},//34
				{7,1,1,14,-2},//35
				{9,0,1,14,2},//36
				{9,1,1,14,-2},//37
				{9,0,2,14,16,0,0},//38
				{9,1,2,14,16,0,0},//39
				{9,2,2,14,16,0,0},//40
				{12,0,1,14,2},//41
				{12,1,1,14,-2},//42
				{17,2,3,14,15,22,0,0,1},//43
				{21,2,2,14,15,0,0},//44
				{0,2,1,16,0},//45
				{30,2,-1},//46
				{2,2,2,14,15,0,0},//47
				{19,0,1,14,4},//48
				{19,1,1,14,-4},//49
				{19,0,2,14,15,0,0},//50
				{19,1,2,14,15,0,0},//51
				{19,2,2,14,15,0,0},//52
				{19,2,-1},//53
				{19,2,1,17,5},//54
				{20,0,3,14,15,17,6,-30,5},//55
				{20,1,3,14,15,17,-6,-30,5},//56
				{20,0,1,14,4},//57
				{20,1,1,14,-4},//58
				{20,0,3,14,15,17,-4,-25,5},//59 撞墙后向后跳
				{20,1,3,14,15,17,4,-25,5},//60
				{20,0,3,14,15,17,8,-35,5},//61
				{20,1,3,14,15,17,-8,-35,5},//62
				{20,2,3,14,15,17,0,-40,5},//63
				{20,2,1,17,8},//64
				{20,2,2,14,15,0,0},//65
				{45,2,2,14,15,0,0},//66
				{45,2,2,14,15,0,0},//67
				{46,0,1,14,4},//68
				{46,1,1,14,-4},//69
				{46,2,3,15,16,17,-30,0,5},//70
				{46,2,2,15,17,-30,3},//71
				{48,2,1,22,1},//72
				{49,0,1,14,4},//73
				{49,1,1,14,-4},//74
				{49,2,2,14,15,0,-6},//75
				{49,2,2,14,15,0,6},//76
				{49,0,1,14,12},//77
				{49,1,1,14,-12},//78
				{49,2,2,14,15,0,0},//79
				{49,2,2,14,15,0,0},//80
				{52,2,-1},//81
				{36,2,2,14,16,0,0},//82
		};
		// 状态对应的动画: 动画0为图像, 动画1为空帧(状态8待用/消失), 主角蹲下与爬行用动画1
		SpStatus_Action = new short[Psp.length][30];
		// Status 8 is the dead or unused state. Types that SpDeadFlash does not handle switch to
		// action 1, the empty frame, so they vanish at once; the types it handles keep action 0
		// and are still drawn while their death plays. Row 0 is skipped here and patched below.
		for (int i = 1; i < SpStatus_Action.length; i++)
		{
			// SpDeadFlash让这些精灵死后闪烁再隐藏, 死亡时仍画出
			if (!(i > 3 && i < 21 && i != 17 && i != 18 || i == 45 || i == 46 || i == 49 || i == 51 || i == 53 || i == 61))
			{
				SpStatus_Action[i][8] = 1;
			}
		}
		// The player's statuses 3 and 17, the crawl and crouch named in the comment above, use
		// action 1.
		SpStatus_Action[0][3] = 1;
		SpStatus_Action[0][17] = 1;
		// Order in which spRun updates types: player, weapons and pet 44 first, so they have moved
		// before the enemies that test against them. Types 62 and 63 are not listed and so are
		// never updated.
		SpLogicOrder = new short[] {0,1,2,3,44,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,45,46,47,48,49,50,51,52,53,54,55,56,57,58,59,60,61};
		// Back-to-front draw order: mechanisms and scenery first, then enemies and bosses, then
		// bullets, and the player, weapons, pet and the hit sparks of type 54 last so they lie on
		// top.
		SpPaintOrder = new short[] {26,27,28,30,31,33,34,35,37,21,22,23,24,42,61,55,56,57,58,59,60,4,5,6,7,8,9,10,12,13,14,15,16,36,38,53,29,19,20,45,46,49,51,11,17,18,25,32,39,40,41,43,47,48,50,52,0,1,2,3,44,54};
		// 地图碰撞的图块编号: 1-9 实心(墙,顶,地), 10-14 可站立可向下穿过(梯子顶,单向平台); 15 梯身
		SpColMapNum = new short[33][][];
		// Every level, indexed by gameGate 0 to 32, uses the same two tile ranges. Side, head and
		// crawl checks use only the first range; downward checks also use the second unless the
		// player is climbing down.
		for (int i = 0; i < SpColMapNum.length; i++)
		{
			SpColMapNum[i] = new short[][] {{1,9},{10,14}};
		}
		// Tile ids the ladder checks accept when standing or climbing: 15 ladder body and 10
		// ladder top.
		tzZiNum = new short[] {15,10};
		// When stepping down onto a ladder from above, only the top tile 10 counts.
		tzZiNumHead = new short[] {10};
		// Left all zero, so every mechanism box is used at its full size by SpColLogic and
		// spKeyLogic.
		JiGuanPY = new short[18][4];//机关碰撞偏移 {上,下,左,右}, 行号=种类-21
		// 掉落: 个数, 概率累计阈值(百分), 道具编号
		EnProNum = new short[] {0,0,0,0,1,1,1,1,1,1,1,0,1,1,1,1,1,0,0,3,3,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,0,1,0,0,0,0,0,0,3,3,0,0,3,0,3,0,1,0,0,0,0,0,0,0,2,0,0};
		// EnProJL[t] holds cumulative percent thresholds and EnProId[t] the item for each band.
		// ProLogic takes the first band whose threshold is above a roll, so for type 4 a roll of
		// 92 fails 55 and 90, passes 96 and gives item 8.
		EnProJL = new short[Psp.length][];
		EnProId = new short[Psp.length][];
		// Each row is {type, first item, second item}; every one of these types shares the
		// thresholds {55,90,96,100}, so the last two bands always give items 8 and 41.
		short[][] drop = {{4,10,1},{5,15,1},{6,9,7},{7,17,2},{8,20,2},{9,18,1},{10,16,1},{16,19,2}};
		for (int i = 0; i < drop.length; i++)
		{
			EnProJL[drop[i][0]] = new short[] {55,90,96,100};
			EnProId[drop[i][0]] = new short[] {drop[i][1],drop[i][2],8,41};//8蓝色钻石 41宝箱钥匙
		}
		// Types 12 to 15 share one threshold array but each gets its own list of ids.
		EnProJL[12] = EnProJL[13] = EnProJL[14] = EnProJL[15] = new short[] {45,75,90,96,100};
		EnProId[12] = new short[] {11,31,7,8,41};
		EnProId[13] = new short[] {12,31,4,8,41};
		EnProId[14] = new short[] {13,33,5,8,41};
		EnProId[15] = new short[] {14,34,6,8,41};
		// Types 36, 38, 45 and 51 share {50,100}: a roll under 50 gives the first id and anything
		// higher the second.
		EnProJL[36] = EnProJL[38] = EnProJL[45] = EnProJL[51] = new short[] {50,100};
		EnProId[36] = new short[] {33,1};
		EnProId[38] = new short[] {32,2};
		EnProJL[53] = new short[] {100};
		EnProId[53] = new short[] {29};
		// Bosses 19, 20 and 46 share {40,80,100}, so two boss-specific items take 40% each and
		// item 8 the last 20%.
		EnProJL[19] = EnProJL[20] = EnProJL[46] = new short[] {40,80,100};
		EnProId[20] = new short[] {21,22,8};
		EnProId[46] = new short[] {23,24,8};
		EnProId[19] = new short[] {25,26,8};
		EnProJL[49] = new short[] {30,60,90,100};
		EnProId[49] = new short[] {27,28,34,8};
		EnProId[45] = EnProId[51] = new short[] {29,30};
		EnProJL[61] = new short[] {30,60,100};
		EnProId[61] = new short[] {8,3,6};
		// Coin amounts; SpAttactAi shows the last one, 50, when type 36 dies.
		EnMoneyNum = new short[] {10,20,30,40,50};
		// PetLvUp compares the pet's experience with PetEx[level-1]; once the last value is
		// reached the pet counts as fully grown and EatPro turns pet food into coins.
		PetEx = new short[] {100,200,300,400,500,600,700,800,900,1000};//宠物升到下一级的经验, 最后一项为完全成长
		// XunLuo reads this as MoZhiBulletPos[randomMoId][j] for type 52, and bullets 3 to 5 reuse
		// the same three x values as bullets 0 to 2.
		MoZhiBulletPos = new short[][] {{336,384,432},{340,388,436},{332,380,428},{344,392,440},{338,386,434},{342,390,438}};//果实落在章鱼前方主角够得着它的地面上, 每行三颗连成一片
		// Five slot x positions 120 apart; SpAndSp adds randomIcePy to the chosen one.
		IceArrPos = new short[] {60,180,300,420,540};
		// Indexed by weapon type minus 1; getBiaoEffect shifts a spark left or up by these sizes
		// when it lands on the near side.
		BiaoWH = new short[][] {{30,30},{30,30},{30,30}};//击中火花大小
		// For each weapon type minus 1, the spread that getAtt applies around the base attack.
		BiaoAttbai = new short[] {2,2,4};//武器攻击浮动
		// Width used to mirror effect pieces in DrawEffect when an effect faces left.
		EffectW = new short[] {24,24,24,24,24};
		// Must come last: it nulls Psp rows, which requires Psp to exist.
		InitSmData();
	}

	/**
	 * Resets per-session state: flags, the first-decision marker of randomAI, the kill counters,
	 * the pet type and the player's item counts. Dropping rows 0 to 3 and 44 makes the next
	 * initMapSpData rebuild the player, weapons and pet with fresh properties.
	 */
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
		// Only the player, the three weapon rows and the pet are dropped; enemy rows are left for
		// SpriteGC.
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
		// Item counts start at 0 for 42 ids; index 41 is the chest key that SpAttactAi checks
		// before opening a chest.
		BoyProNum= new int[42];
	}
	
	/**
	 * Turns a level's sprite list into Psp instances, each data row being {type, direction, x, y,
	 * parameter}. Pass one counts instances per type, adding the companion types some types need;
	 * pass two creates rows that are still null, copies InitSpData and loads frame data; pass
	 * three writes positions and per-type settings. QieArms runs even when the data is null, so
	 * rows 1 to 3 must exist by then.
	 */
	public void initMapSpData(short[][] data,Map mp)
	{
		if(data!=null)
		{
			// tempData[t] counts how many instances type t needs in this level.
			int[] tempData = new int[Psp.length];
			for(int i=0;i<data.length;i++)
			{
				// Companion counts: each of 21-24 adds a 25, 26 a 27, 33 a 34, 38 a 39, 10 an 11,
				// 16 a 17 and 8 an 18, so that SpAndSp can address the owner and its partner with
				// the same index.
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
				// A type 0 row is the player. The counts for weapons 1 to 3, the pet 44 and the
				// sparks 54 are set rather than added, and type 55 joins on levels 25 and 27.
				if(data[i][0] == 0)//加载路飞的盟友
				{
					tempData[2] = 1;
					tempData[1] = 3;
					tempData[44] = 1;
					tempData[3] = 2;
					tempData[54] = 5;//白胡子
					
					if(gameCanvas.gameGate == 27||gameCanvas.gameGate == 25)
					{
						tempData[55] = 1;
					}
				}
				if(data[i][0]==8)
				{
					tempData[18]++;
				}
				// Bosses fix their helper counts: 19 brings four 40s and one 41, 42 one 41, 45 one
				// 43, 46 one 47, one 48 and two 5s, 49 ten 32s and three 50s, 51 six 52s and two
				// 53s.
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
			// Created once and reused across levels; inItSp fills the entries of the types in use.
			if(spriteImage == null)
			{
				spriteImage = new Image[Psp.length];
			}	
			for(int i=0;i<Psp.length;i++)
			{
				// Only types the counts require get a row, and an existing row is kept unchanged,
				// so its size is not recomputed from this level's counts.
				if(tempData[i]>0)
				{
					if(Psp[i] == null)
					{
						Psp[i] = new GameSprite[tempData[i]];
						for(int j=0;j<Psp[i].length;j++)
						{
							Psp[i][j] = new GameSprite();
							for(int m=0;m<InitSpData[i].length;m++)
							{
								// SpPro always has 50 slots, as many as the longest InitSpData
								// row; slots past a shorter row stay 0.
								if(Psp[i][j].SpPro == null)
								{
									Psp[i][j].SpPro = new int[50];
								}
								Psp[i][j].SpPro[m] = InitSpData[i][m];
								
							}
						}
						// Loads this type's frame tables and image. It must follow the creation of
						// the instances because inItSp does nothing for a null row.
						inItSp(i,mp);
					}
					// Player, weapons and pet are put back into their starting status every level,
					// even when their rows survive from an earlier one. Weapons and pet also get
					// the table position, and the weapons the table's hidden flag; the player
					// keeps his position here.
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
			// Pass three: tempData now counts instances already placed, so the k-th row of a type
			// goes to Psp[type][k].
			tempData = new int[Psp.length];
			for(int i=0;i<data.length;i++)
			{
				// The position goes into both the current slots 0 and 1 and the previous slots 20
				// and 19, so the first collision sweep starts from the spawn point and not from 0.
				Psp[data[i][0]][tempData[data[i][0]]].SpPro[11] = data[i][1];//方向
				Psp[data[i][0]][tempData[data[i][0]]].SpPro[0] = Psp[data[i][0]][tempData[data[i][0]]].SpPro[20] = data[i][2];
				Psp[data[i][0]][tempData[data[i][0]]].SpPro[1] = Psp[data[i][0]][tempData[data[i][0]]].SpPro[19] = data[i][3];
				Psp[data[i][0]][tempData[data[i][0]]].SpPro[26] = data[i][4];
				// SpPro[44] remembers the data row, so FlushSp can respawn the sprite at its map
				// position.
				Psp[data[i][0]][tempData[data[i][0]]].SpPro[44] = i;
				// For type 28 the parameter holds two numbers: getInfo gives the leading digit as
				// the attack type and the rest as the patrol length in tiles. The axis origin
				// SpPro[13] is x for type 1 and y for type 2; parameter 15, for example, gives
				// type 1 and a length of 5 tiles.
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
				// For type 37 a non-zero parameter minus 7 goes into SpPro[40], which paintSp uses
				// to repeat the sprite that many extra widths and initACol to widen its attack
				// box.
				if(data[i][0]==37)//尸王再生力量
				{
					if(Psp[data[i][0]][tempData[data[i][0]]].SpPro[26]!=0)
					{
						Psp[data[i][0]][tempData[data[i][0]]].SpPro[40] = Psp[data[i][0]][tempData[data[i][0]]].SpPro[26]-7;
					}
				}
				
				// Patrolling walkers remember their spawn x in SpPro[13] and get parameter minus 7
				// as their patrol range in tiles in SpPro[41]; XunLuo and SpAttactAi use SpPro[13]
				// ± SpPro[41]*16. Parameter 10 gives 3 tiles, 48 pixels each way.
				if((data[i][0]>=4&&data[i][0]<=9)||(data[i][0]>=12&&data[i][0]<=15)||data[i][0]==53)//增加坐标
				{
					Psp[data[i][0]][tempData[data[i][0]]].SpPro[13] = Psp[data[i][0]][tempData[data[i][0]]].SpPro[0];
					Psp[data[i][0]][tempData[data[i][0]]].SpPro[41] = Psp[data[i][0]][tempData[data[i][0]]].SpPro[26]-7;//吐多少帧后碎
				}
				// The seed 27 gets its rise height in tiles from its type 26 owner's parameter;
				// XunLuo stops it at SpPro[13] minus that many tiles.
				if(data[i][0]==26)
				{
					Psp[27][tempData[data[i][0]]].SpPro[41] = Psp[data[i][0]][tempData[data[i][0]]].SpPro[26]-7;
				}
				// Boss 46 turns its type 5 helpers into hidden, dead-state sprites with a fixed
				// centre and range, to be revived one at a time by SpAndSp.
				if(data[i][0]==46)//点出巨刃
				{
					for(int j = 0;j<Psp[5].length;j++)
					{
						Psp[5][j].SpPro[13] = 304;
						Psp[5][j].SpPro[41] = 6;
						Psp[5][j].SpPro[22] = 1;//攻击不一样
						Psp[5][j].SpPro[12] = 8;
					}
				}
				// Boss 49's ten type 32 ice spikes start in status 8 so SpAndSp can pick idle ones
				// to drop.
				if(data[i][0]==49)
				{
					for(int j = 0;j<Psp[32].length;j++)
					{
						Psp[32][j].SpPro[12] = 8;
					}
				}
				// On level 25 type 53 starts visible and walking in status 2 at speed -3.
				if(data[i][0]==53&&gameCanvas.gameGate == 25)//祖传大
				{
					Psp[data[i][0]][tempData[data[i][0]]].SpPro[22] = 0;
					Psp[data[i][0]][tempData[data[i][0]]].SpPro[12] = 2;
					Psp[data[i][0]][tempData[data[i][0]]].SpPro[14] = -3;
				}
				tempData[data[i][0]]++;
			}
			// The four type 40 helpers of boss 19 start in statuses 1, 2, 3 and 1, which SpAiRun
			// times with rows 85, 86 and 87.
			if(Psp[40] != null)
			{
				Psp[40][0].SpPro[12] = 1;
				Psp[40][1].SpPro[12] = 2;
				Psp[40][2].SpPro[12] = 3;
				Psp[40][3].SpPro[12] = 1;
			}
			// Boss 19 keeps its spawn y in SpPro[46] as the top of its 40-pixel vertical bob in
			// XunLuo.
			if(Psp[19] != null)
			{
				Psp[19][0].SpPro[46] = Psp[19][0].SpPro[1];
			}
			if (Psp[20] != null)
			{
				Psp[20][0].SpPro[11] = 0;
			}
			// The second instance of 45 starts hidden and frozen, since SpPro[37] at 1 stops
			// FramMove; SpAiRun releases it after 26 frames of status 11.
			if (Psp[45] != null)
			{
				Psp[45][1].SpPro[22] = 1;
				Psp[45][1].SpPro[37] = 1;
			}
            // On levels 25 and 27 the copy of the player, type 55, starts hidden.
            if (Psp[55] != null && (gameCanvas.gameGate == 27||gameCanvas.gameGate == 25))
            {
                Psp[55][0].SpPro[22] = 1;
            }
			// On level 0, while gameCanvas.am.animatID is below 4, the player starts at x 20. Both
			// halves of weapon 3 are parked off screen at x -100.
			if(Psp[0] != null)
			{
				if(gameCanvas.gameGate==0 && gameCanvas.am.animatID < 4)
				{
					Psp[0][0].SpPro[0] = 20;
				}
				Psp[3][0].SpPro[0] = -100;//海贼王
				Psp[3][1].SpPro[0] = -100;
			}
			// The pet is placed above the player's head: same x, and 10 pixels above the top of
			// his box.
			if(Psp[44]!=null)
			{	
				Psp[44][0].SpPro[0] = Psp[0][0].SpPro[0];
				Psp[44][0].SpPro[1] = Psp[0][0].SpPro[1] - Psp[0][0].SpPro[3]-10;
			}
		}
		// Runs even without sprite data; it reads Psp[1] to Psp[3], so those rows must already
		// exist.
		QieArms();
	}
	/**
	 * Prepares per-item animation state for a level's item list and loads item frame tables and
	 * images. The three state arrays are sized from the first list that arrives and kept while
	 * non-null; SpriteGC nulls them so the next level sizes them afresh.
	 */
	public void InitProData(short[][] data)
	{
		if(data != null)
		{
			if(ProFrame == null)
			{
				ProFrame = new short[data.length];
			}
			if(ProAction == null)
			{
				ProAction = new short[data.length];
				for (int i = 0; i < data.length; i++)
				{
					// Items 52 and 53 start on the action given by their parameter minus 8.
					if(data[i][0] == 52)//弾弾果实
					{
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
			// Only items 35 to 40, 52 and 53 have animation tables; other ids keep a null clip and
			// DrawPro draws them as single images.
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
			// readImage receives the whole array each time a slot is still null.
			if(ProImg[i] == null)
			{
				gameCanvas.readImage(ProImg, "/Property/Property.bin",0);
			}
		}
		// Asks for a collection after the large loads above.
		System.gc();
	}
	/**
	 * Loads the clip, frame and action tables of the five effect kinds once, and hands the whole
	 * effect array to readImage while a slot is still empty.
	 */
	public void InitEffectData()
	{
		for(int i=0;i<EffectImg.length;i++)
		{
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
		// Resets boss and round state between fights: rage and air-attack flags, the
		// first-decision marker of randomAI, the ice-slot bookkeeping and a fresh table of ten
		// dropped-item rows in EnProData, where column 1 at 0 marks a free row.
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
		EnProData = new short [10][8];

	}	
	
	//怪物位移,动画,攻击数据等的读取
	public void inItSp(int i,Map mp)//对其地图的每个编号怪物进行初始化
	{
		// Loads the frame tables (clips, frames, actions, collision and attack boxes) and the
		// image of type i. 21-24 share sp21 data and the image at index 21, 7 and 8 share sp7, and
		// 12-15 share sp12 actions and boxes. Type 41 picks its folder by which of bosses 19 and
		// 20 is present and reloads on every call, and 44 points at the PetType tables; other
		// tables already loaded are reused.
		if(Psp[i] != null)
		{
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
						// Boss 20 is tested last, so its folder wins when both bosses are present.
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
					// All five pet looks are loaded so PetSp can switch look without reading files
					// again.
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
					// Types 12 to 15 take their clips and frames from their own folders but
					// actions and boxes from sp12.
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
							// The types listed here have no collision box file, so colli stays
							// null and AiColLogic never tests them as weapon targets. The next
							// test does the same for attack boxes, and types 54 and up never load
							// one.
							if(i != 25&&i!=27&&i!=28&&i!=30&&i!=32&&i!=33&&i!=34&&i!=37&&i!=39&&i!=2&&i!=3&&i!=11&&i!=17&&i!=18&&i!=1&&i!=40&&i!=43&&i!=44
									&&i!=47&&i!=48&&i!=50&&i!=54&&i!=52&&i!=55 && i != 56 && i != 57 && i != 58 && i != 59 && i!= 60){
								colli[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp" + i + "/colli.txt")).readArray2();
							}
							if(i!=0&&i!=26&&i!=27&&i!=28&&i!=30&&i!=31&&i!=33&&i!=34&&i!=35&&i!=42&&i!=48&&i!=54&& i < 54){
								attack[i] = new ArrayReader(AndroidUtil.getResourceAsStream("/spritedata/sp" + i + "/attack.txt")).readArray2();
							}
						}
					}
				}
				// The pet's image is whichever of the five PetType selects.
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
						// readDataID gets this type's offset and length from SpImgData.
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
		// Changes status, speeds, accelerations and direction, where -1 in any argument keeps the
		// old value. It always restarts the action at frame 0, zeroes the status timer SpPro[18]
		// and sets the tick SpPro[10] to -1, so the next FramMove lands on tick 0. Calling it
		// every frame therefore holds the animation and timer at 0. For the player entering status
		// 2 it also starts a dust effect.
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
		// Frame, timer and tick are reset even when the status does not change.
		gs.SpPro[9] = 0;
		gs.SpPro[18] = 0;
		gs.SpPro[10] = -1;
		// The dust sits 20 pixels behind the player when facing right and 15 past his right edge
		// when facing left. Levels 1-10, 21 and 22 use effect action 0, levels 11-15 and 23 action
		// 2, and levels 16-20 and 24 action 4.
		if(gs == Psp[0][0]&&gs.SpPro[12] == 2)
		{
			if(gameCanvas.gameGate>0&&gameCanvas.gameGate<=10 || gameCanvas.gameGate == 21 || gameCanvas.gameGate == 22)
			{
				if(gs.SpPro[11] == 0)
				{
					LifeEffect(2, 3, 0, gs.SpPro[0]-20, gs.SpPro[1], 0, 0, 0, 1,0,0);
				}
				else if(gs.SpPro[11] == 1)
				{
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
	/**
 * 精灵管理类
 */

	// 当前武器类型，按键切换
	/** 男主角飞镖类型 */
	short BoyBiaoType; //主人公当前使用的飞镖类型
	// 精灵碰撞偏移
	// 机关碰撞偏移量，按机关种类（种类编号 - 21）索引：上、下、左、右
	short[][] JiGuanPY;
	/**
	 * Ladder tiles accepted by the standing and climbing checks.
	 */
	short[] tzZiNum;  // 正常头顶碰撞
	/**
	 * Ladder tiles accepted when stepping down from a crouch or stand.
	 */
	short[] tzZiNumHead;  // 蹲下头顶碰撞
	/**
	 * Row layout: [0] type, [1] -1 enables the row, [2] wait in frames (-1 none, below -1 read
	 * from another type), [3] next status, [4] condition count or -1, then the condition data read
	 * by isSpPro.
	 */
	short [][]SpRunLogicDate; // 精灵逻辑数据存放[所有精灵的逻辑类型]

	// 主角按键逻辑处理
	public void spKeyLogic(Map mp)
	{
		// Reads keys for the player by his current status and turns them into setSpPro calls; one
		// branch runs per status. Down and up probe ladders through isColTiZi and vines of type 33
		// through isSpColTeng, and key 7 cycles the weapon afterwards whatever the status. Jumps
		// use y speed -26 with gravity 5, and diagonal jumps x speed ±10.
		switch (Psp[0][0].SpPro[12])
		{
			// Ground statuses. A press toward the facing side starts walking in status 2 at speed
			// ±8; a press toward the other side only turns around in status 1.
			case 1:
			case 13:
			case 14:
			case 28:
			case 29:
				isJianSpX = false;
				Psp[0][0].SpPro[37] = 0;
				if (Control.IsKeyDown(Keys.GAME_KEY_4 | Keys.GAME_KEY_LEFT))
				{
					if (Psp[0][0].SpPro[11] == 1)
					{
						setSpPro(Psp[0][0], 2, -8, 0, 0, 0, 1);
					}
					else
					{
						setSpPro(Psp[0][0], 1, 0, 0, 0, 0, 1);
					}
				}
				else if (Control.IsKeyDown(Keys.GAME_KEY_6 | Keys.GAME_KEY_RIGHT))
				{
					if (Psp[0][0].SpPro[11] == 0)
					{
						setSpPro(Psp[0][0], 2, 8, 0, 0, 0, 0);
					}
					else
					{
						setSpPro(Psp[0][0], 1, 0, 0, 0, 0, 0);
					}
				}
				else if (Control.IsKeyDown(Keys.GAME_KEY_8 | Keys.GAME_KEY_DOWN))
				{
					// Down over a ladder top climbs down (status 11, y speed 12), elsewhere it
					// crouches (17). A vine under the player then overrides both and snaps x to
					// the vine plus 10, remembering the vine index in SpPro[24].
					if (isColTiZi(0, 0, mp, tzZiNumHead, 3))
					{
						setSpPro(Psp[0][0], 11, -1, 12, -1, -1, -1);
					}
					else
					{
						setSpPro(Psp[0][0], 17, 0, 0, 0, 0, -1);
					}
					if (Psp[33] != null)
					{
						for (int n = 0; n < Psp[33].length; n++)
						{
							if (Psp[33][n].SpPro[12] == 1 && isSpColTeng(Psp[0][0], 33, n, JiGuanPY[12][0] - 5,
									JiGuanPY[12][1] + 50, JiGuanPY[12][2] + 15, JiGuanPY[12][3] + 15))
							{
								setSpPro(Psp[0][0], 11, 0, 12, 0, 0, -1);
								Psp[0][0].SpPro[24] = n;
								Psp[0][0].SpPro[0] = Psp[33][Psp[0][0].SpPro[24]].SpPro[0] + 10;
								break;
							}
						}
					}
				}
				else if (Control.IsKeyDown(Keys.GAME_KEY_2 | Keys.GAME_KEY_UP))
				{
					// Up at a ladder climbs (status 10, y speed -4); elsewhere it jumps straight
					// up. A touched vine overrides both, as with the down key.
					if (isColTiZi(0, 0, mp, tzZiNum, 0))
					{
						setSpPro(Psp[0][0], 10, -1, -4, -1, -1, -1);
					}
					else
					{
						setSpPro(Psp[0][0], 18, 0, -26, 0, 5, -1);
					}
					if (Psp[33] != null)
					{
						for (int n = 0; n < Psp[33].length; n++)
						{
							if (Psp[33][n].SpPro[12] == 1 && isSpColTeng(Psp[0][0], 33, n, JiGuanPY[12][0] + 10,
									JiGuanPY[12][1], JiGuanPY[12][2] + 15, JiGuanPY[12][3] + 15))
							{
								setSpPro(Psp[0][0], 10, -1, -4, -1, 0, -1);
								Psp[0][0].SpPro[24] = n;
								Psp[0][0].SpPro[0] = Psp[33][Psp[0][0].SpPro[24]].SpPro[0] + 10;
								break;
							}
						}
					}
				}
				else if (Control.IsKeyDown(Keys.GAME_KEY_1))
				{
					// Keys 1 and 3 jump diagonally left or right.
					setSpPro(Psp[0][0], 18, -10, -26, 0, 5, 1);
				}
				else if (Control.IsKeyDown(Keys.GAME_KEY_3))
				{
					setSpPro(Psp[0][0], 18, 10, -26, 0, 5, 0);
				}
				else if (Control.IsKeyDown(Keys.GAME_KEY_5 | Keys.GAME_KEY_C) && Psp[0][0].SpPro[12] != 13 && isAtt)
				{
					// Attacks only when not already attacking and isAtt allows it, that is while
					// no weapon is out.
					setSpPro(Psp[0][0], 13, 0, 0, 0, 0, -1);
				}
				// Holding a side keeps walking unless attacking (13) or in status 6; releasing the
				// side keys returns to idle.
				if (Control.IsKeyHold(Keys.GAME_KEY_4 | Keys.GAME_KEY_LEFT))
				{
					if (Psp[0][0].SpPro[12] != 13 && Psp[0][0].SpPro[12] != 6)
					{
						setSpPro(Psp[0][0], 2, -8, 0, 0, 0, 1);
					}
				}
				else if (Control.IsKeyHold(Keys.GAME_KEY_6 | Keys.GAME_KEY_RIGHT))
				{
					if (Psp[0][0].SpPro[12] != 13 && Psp[0][0].SpPro[12] != 6)
					{
						setSpPro(Psp[0][0], 2, 8, 0, 0, 0, 0);
					}
				}
				else if (Control.IsKeyUp(Keys.GAME_KEY_4 | Keys.GAME_KEY_6 | Keys.GAME_KEY_LEFT | Keys.GAME_KEY_RIGHT))
				{
					setSpPro(Psp[0][0], 1, 0, 0, 0, 0, -1);
				}
				// Holding a side while pressing up turns the move into a diagonal jump; the break
				// keeps the right-side test from running after a left one.
				if (Control.IsKeyHold(Keys.GAME_KEY_4 | Keys.GAME_KEY_LEFT) && Control.IsKeyDown(Keys.GAME_KEY_2 | Keys.GAME_KEY_UP))
				{
					setSpPro(Psp[0][0], 18, -10, -26, 0, 5, 1);
					break;
				}
				if (Control.IsKeyHold(Keys.GAME_KEY_6 | Keys.GAME_KEY_RIGHT) && Control.IsKeyDown(Keys.GAME_KEY_2 | Keys.GAME_KEY_UP))
				{
					setSpPro(Psp[0][0], 18, 10, -26, 0, 5, 0);
				}
				break;
			// Walking: the number keys jump, down crouches facing the same way, and attack, side
			// and release keys behave as in the idle statuses.
			case 2:
				if (Control.IsKeyDown(Keys.GAME_KEY_1))
				{
					setSpPro(Psp[0][0], 18, -10, -26, 0, 5, 1);
				}
				else if (Control.IsKeyDown(Keys.GAME_KEY_3))
				{
					setSpPro(Psp[0][0], 18, 10, -26, 0, 5, 0);
				}
				else if (Control.IsKeyDown(Keys.GAME_KEY_2 | Keys.GAME_KEY_UP))
				{
					if (Psp[0][0].SpPro[11] == 0)
					{
						setSpPro(Psp[0][0], 18, 10, -26, 0, 5, 0);
					}
					else if (Psp[0][0].SpPro[11] == 1)
					{
						setSpPro(Psp[0][0], 18, -10, -26, 0, 5, 1);
					}
				}
				else if (Control.IsKeyDown(Keys.GAME_KEY_8 | Keys.GAME_KEY_DOWN))
				{
					if (Psp[0][0].SpPro[11] == 0)
					{
						setSpPro(Psp[0][0], 17, 0, 0, 0, 0, 0);
					}
					else if (Psp[0][0].SpPro[11] == 1)
					{
						setSpPro(Psp[0][0], 17, 0, 0, 0, 0, 1);
					}
				}
				else if (Control.IsKeyDown(Keys.GAME_KEY_4 | Keys.GAME_KEY_LEFT))
				{
					if (Psp[0][0].SpPro[12] != 13)
					{
						setSpPro(Psp[0][0], 2, -8, 0, 0, 0, 1);
					}
				}
				else if (Control.IsKeyDown(Keys.GAME_KEY_6 | Keys.GAME_KEY_RIGHT))
				{
					if (Psp[0][0].SpPro[12] != 13)
					{
						setSpPro(Psp[0][0], 2, 8, 0, 0, 0, 0);
					}
				}
				else if (Control.IsKeyDown(Keys.GAME_KEY_5 | Keys.GAME_KEY_C))
				{
					if (isAtt)
					{
						setSpPro(Psp[0][0], 13, 0, 0, 0, 0, -1);
					}
				}
				else if (Control.IsKeyUp(Keys.GAME_KEY_4 | Keys.GAME_KEY_6 | Keys.GAME_KEY_LEFT | Keys.GAME_KEY_RIGHT))
				{
					setSpPro(Psp[0][0], 1, 0, 0, 0, 0, -1);
				}
				// As in the idle branch, left or right together with up becomes a diagonal jump.
				if (Control.IsKeyDown(Keys.GAME_KEY_4 | Keys.GAME_KEY_LEFT) && Control.IsKeyDown(Keys.GAME_KEY_2 | Keys.GAME_KEY_UP))
				{
					setSpPro(Psp[0][0], 18, -10, -26, 0, 5, 1);
					break;
				}
				if (Control.IsKeyDown(Keys.GAME_KEY_6 | Keys.GAME_KEY_RIGHT) && Control.IsKeyDown(Keys.GAME_KEY_2 | Keys.GAME_KEY_UP))
				{
					setSpPro(Psp[0][0], 18, 10, -26, 0, 5, 0);
				}
				break;
			// Crawling: jumps and attack are refused while CreepCol finds a solid tile on the head
			// row, that is while there is no room to stand.
			case 3:
				if (Control.IsKeyDown(Keys.GAME_KEY_1))
				{
					if (!CreepCol(mp))
					{
						setSpPro(Psp[0][0], 18, -10, -26, 0, 5, 1);
					}
					break;
				}
				if (Control.IsKeyDown(Keys.GAME_KEY_3))
				{
					if (!CreepCol(mp))
					{
						setSpPro(Psp[0][0], 18, 10, -26, 0, 5, 0);
					}
					break;
				}
				if (Control.IsKeyDown(Keys.GAME_KEY_2 | Keys.GAME_KEY_UP))
				{
					if (!CreepCol(mp))
					{
						if (Psp[0][0].SpPro[11] == 0)
						{
							setSpPro(Psp[0][0], 18, 10, -26, 0, 5, 0);
							break;
						}
						if (Psp[0][0].SpPro[11] == 1)
						{
							setSpPro(Psp[0][0], 18, -10, -26, 0, 5, 1);
						}
					}
					break;
				}
				if (Control.IsKeyDown(Keys.GAME_KEY_4 | Keys.GAME_KEY_LEFT))
				{
					// Crawl speed is ±4; releasing the side keys drops back to the crouch status
					// 17.
					setSpPro(Psp[0][0], 3, -4, 0, 0, 0, 1);
					break;
				}
				if (Control.IsKeyDown(Keys.GAME_KEY_6 | Keys.GAME_KEY_RIGHT))
				{
					setSpPro(Psp[0][0], 3, 4, 0, 0, 0, 0);
					break;
				}
				if (Control.IsKeyDown(Keys.GAME_KEY_5 | Keys.GAME_KEY_C))
				{
					if (!CreepCol(mp) && isAtt)
					{
						setSpPro(Psp[0][0], 13, 0, 0, 0, 0, -1);
					}
					break;
				}
				if (Control.IsKeyUp(Keys.GAME_KEY_4 | Keys.GAME_KEY_6 | Keys.GAME_KEY_LEFT | Keys.GAME_KEY_RIGHT))
				{
					setSpPro(Psp[0][0], 17, 0, 0, 0, 0, -1);
				}
				break;
			// In the air the side keys only steer at ±10 and keep the status; up can grab a ladder
			// or vine, and attack enters the air attack 21 once per jump. Releasing the side keys
			// sets isJianSpX so SpeedXJian brakes the drift.
			case 4:
			case 5:
			case 18:
				if (Control.IsKeyDown(Keys.GAME_KEY_1 | Keys.GAME_KEY_4 | Keys.GAME_KEY_LEFT))
				{
					setSpPro(Psp[0][0], -1, -10, -1, -1, -1, 1);
				}
				else if (Control.IsKeyDown(Keys.GAME_KEY_3 | Keys.GAME_KEY_6 | Keys.GAME_KEY_RIGHT))
				{
					setSpPro(Psp[0][0], -1, 10, -1, -1, -1, 0);
				}
				else if (Control.IsKeyDown(Keys.GAME_KEY_2 | Keys.GAME_KEY_UP))
				{
					if (isColTiZi(0, 0, mp, tzZiNum, 0))
					{
						setSpPro(Psp[0][0], 10, 0, -4, 0, 0, -1);
						isJianSpX = false;
					}
					if (Psp[33] != null)
					{
						for (int n = 0; n < Psp[33].length; n++)
						{
							if (Psp[33][n].SpPro[12] == 1 && isSpColTeng(Psp[0][0], 33, n, JiGuanPY[12][0],
									JiGuanPY[12][1], JiGuanPY[12][2], JiGuanPY[12][3]))
							{
								setSpPro(Psp[0][0], 10, 0, -4, 0, 0, -1);
								Psp[0][0].SpPro[24] = n;
								Psp[0][0].SpPro[0] = Psp[33][Psp[0][0].SpPro[24]].SpPro[0] + 10;
								isJianSpX = false;
								break;
							}
						}
					}
				}
				else if (Control.IsKeyDown(Keys.GAME_KEY_5 | Keys.GAME_KEY_C) && !isFlyAtt && isAtt)
				{
					isFlyAtt = true;
					setSpPro(Psp[0][0], 21, -1, -1, -1, -1, -1);
				}
				if (Control.IsKeyUp(Keys.GAME_KEY_1 | Keys.GAME_KEY_3 | Keys.GAME_KEY_4 | Keys.GAME_KEY_6 | Keys.GAME_KEY_LEFT | Keys.GAME_KEY_RIGHT))
				{
					isJianSpX = true;
				}
				break;
			// Climbing up: holding up past the ladder end, where the feet row has no ladder tile,
			// falls into status 5 with gravity 5 unless the player still touches the remembered
			// vine. Releasing up stops on the ladder in status 25.
			case 10:
				if (Control.IsKeyHold(Keys.GAME_KEY_2 | Keys.GAME_KEY_UP) && !isColTiZi(0, 0, mp, tzZiNum, 2))
				{
					if (Psp[33] != null)
					{
						if (!isSpColTeng(Psp[0][0], 33, Psp[0][0].SpPro[24], JiGuanPY[12][0], JiGuanPY[12][1],
								JiGuanPY[12][2], JiGuanPY[12][3]))
						{
							setSpPro(Psp[0][0], 5, -1, -1, 0, 5, -1);
						}
					}
					else
					{
						setSpPro(Psp[0][0], 5, -1, -1, 0, 5, -1);
					}
				}
				if (Control.IsKeyDown(Keys.GAME_KEY_4 | Keys.GAME_KEY_LEFT))
				{
					setSpPro(Psp[0][0], 2, -6, -1, -1, -1, 1);
				}
				else if (Control.IsKeyDown(Keys.GAME_KEY_6 | Keys.GAME_KEY_RIGHT))
				{
					setSpPro(Psp[0][0], 2, 6, -1, -1, -1, 0);
				}
				else if (Control.IsKeyDown(Keys.GAME_KEY_1))
				{
					setSpPro(Psp[0][0], 18, -10, -26, 0, 5, 1);
				}
				else if (Control.IsKeyDown(Keys.GAME_KEY_3))
				{
					setSpPro(Psp[0][0], 18, 10, -26, 0, 5, 0);
				}
				if (Control.IsKeyUp(Keys.GAME_KEY_2 | Keys.GAME_KEY_UP))
				{
					setSpPro(Psp[0][0], 25, 0, 0, 0, 0, -1);
				}
				break;
			// Climbing down: side keys step off walking at ±6, releasing down stops on the ladder
			// in status 26, and keys 1 and 3 jump off.
			case 11:
				if (Control.IsKeyHold(Keys.GAME_KEY_4 | Keys.GAME_KEY_LEFT))
				{
					setSpPro(Psp[0][0], 2, -6, -1, -1, -1, 1);
				}
				else if (Control.IsKeyHold(Keys.GAME_KEY_6 | Keys.GAME_KEY_RIGHT))
				{
					setSpPro(Psp[0][0], 2, 6, -1, -1, -1, 0);
				}
				if (Control.IsKeyUp(Keys.GAME_KEY_8 | Keys.GAME_KEY_DOWN))
				{
					setSpPro(Psp[0][0], 26, 0, 0, 0, 0, -1);
				}
				if (Control.IsKeyDown(Keys.GAME_KEY_1))
				{
					setSpPro(Psp[0][0], 18, -10, -26, 0, 5, 1);
				}
				if (Control.IsKeyDown(Keys.GAME_KEY_3))
				{
					setSpPro(Psp[0][0], 18, 10, -26, 0, 5, 0);
				}
				break;
			// Crouching: side presses only turn, down over a ladder top climbs down, up stands if
			// CreepCol allows, and holding a side crawls at ±4.
			case 17:
				if (Control.IsKeyDown(Keys.GAME_KEY_4 | Keys.GAME_KEY_LEFT))
				{
					setSpPro(Psp[0][0], 17, 0, 0, 0, 0, 1);
					break;
				}
				if (Control.IsKeyDown(Keys.GAME_KEY_6 | Keys.GAME_KEY_RIGHT))
				{
					setSpPro(Psp[0][0], 17, 0, 0, 0, 0, 0);
					break;
				}
				if (Control.IsKeyDown(Keys.GAME_KEY_8 | Keys.GAME_KEY_DOWN))
				{
					if (isColTiZi(0, 0, mp, tzZiNumHead, 3))
					{
						setSpPro(Psp[0][0], 11, -1, 12, -1, -1, -1);
					}
					break;
				}
				if (Control.IsKeyDown(Keys.GAME_KEY_2 | Keys.GAME_KEY_UP))
				{
					if (isColTiZi(0, 0, mp, tzZiNum, 0))
					{
						setSpPro(Psp[0][0], 10, -1, -4, -1, -1, -1);
						break;
					}
					if (!CreepCol(mp))
					{
						setSpPro(Psp[0][0], 1, 0, 0, 0, 0, -1);
					}
					break;
				}
				if (Control.IsKeyDown(Keys.GAME_KEY_1))
				{
					if (!CreepCol(mp))
					{
						setSpPro(Psp[0][0], 18, -10, -26, 0, 5, 1);
					}
					break;
				}
				if (Control.IsKeyDown(Keys.GAME_KEY_3))
				{
					if (!CreepCol(mp))
					{
						setSpPro(Psp[0][0], 18, 10, -26, 0, 5, 0);
					}
					break;
				}
				if (Control.IsKeyDown(Keys.GAME_KEY_5 | Keys.GAME_KEY_C))
				{
					if (!CreepCol(mp) && isAtt)
					{
						setSpPro(Psp[0][0], 13, 0, 0, 0, 0, -1);
					}
					break;
				}
				if (Control.IsKeyHold(Keys.GAME_KEY_4 | Keys.GAME_KEY_LEFT))
				{
					setSpPro(Psp[0][0], 3, -4, 0, 0, 0, 1);
					break;
				}
				if (Control.IsKeyHold(Keys.GAME_KEY_6 | Keys.GAME_KEY_RIGHT))
				{
					setSpPro(Psp[0][0], 3, 4, 0, 0, 0, 0);
				}
				break;
			// Resting on a ladder: holding a direction resumes walking or climbing, and up past
			// the ladder end falls off into status 5 as in status 10.
			case 25:
			case 26:
				if (Control.IsKeyHold(Keys.GAME_KEY_4 | Keys.GAME_KEY_LEFT))
				{
					setSpPro(Psp[0][0], 2, -6, -1, -1, -1, 1);
				}
				else if (Control.IsKeyHold(Keys.GAME_KEY_6 | Keys.GAME_KEY_RIGHT))
				{
					setSpPro(Psp[0][0], 2, 6, -1, -1, -1, 0);
				}
				else if (Control.IsKeyHold(Keys.GAME_KEY_2 | Keys.GAME_KEY_UP))
				{
					setSpPro(Psp[0][0], 10, -1, -4, -1, -1, -1);
				}
				else if (Control.IsKeyHold(Keys.GAME_KEY_8 | Keys.GAME_KEY_DOWN))
				{
					setSpPro(Psp[0][0], 11, -1, 12, -1, -1, -1);
				}
				if (Control.IsKeyDown(Keys.GAME_KEY_1))
				{
					setSpPro(Psp[0][0], 18, -10, -26, 0, 5, 1);
					break;
				}
				if (Control.IsKeyDown(Keys.GAME_KEY_3))
				{
					setSpPro(Psp[0][0], 18, 10, -26, 0, 5, 0);
					break;
				}
				if (Control.IsKeyDown(Keys.GAME_KEY_2 | Keys.GAME_KEY_UP) && !isColTiZi(0, 0, mp, tzZiNum, 2))
				{
					if (Psp[33] != null)
					{
						if (!isSpColTeng(Psp[0][0], 33, Psp[0][0].SpPro[24], JiGuanPY[12][0], JiGuanPY[12][1],
								JiGuanPY[12][2], JiGuanPY[12][3]))
						{
							setSpPro(Psp[0][0], 5, -1, -1, 0, 5, -1);
						}
						break;
					}
					setSpPro(Psp[0][0], 5, -1, -1, 0, 5, -1);
				}
				break;
			default:
				break;
		}
		// 切换武器
		if (Control.IsKeyDown(Keys.GAME_KEY_7))
		{
			// Weapon cycle 0 → 2 → 1 → 0. Type 2 needs Psp[3][0].SpPro[47] of at least 1 and type
			// 1 needs Psp[2][0].SpPro[47] of at least 1; from 1 it always goes back to 0. QieArms
			// then swaps the visible weapon sprites.
			if (BoyBiaoType == 0)
			{
				if (Psp[3][0].SpPro[47] >= 1)
				{
					BoyBiaoType = 2;
				}
			}
			else if (BoyBiaoType == 1)
			{
				BoyBiaoType = 0;
			}
			else if (BoyBiaoType == 2)
			{
				if (Psp[2][0].SpPro[47] >= 1)
				{
					BoyBiaoType = 1;
				}
				else
				{
					BoyBiaoType = 0;
				}
			}
			QieArms();
		}
	}

	/**
	 * Returns true when every listed condition on sprite Psp[spType][spIndex] holds. Row
	 * SpRunLogicDate[logicId] holds the count n at [4], the first SpPro index at [5], a mode per
	 * condition at [5+n+i] and a target at [5+2n+i]. Mode 0 needs equality, mode 1 needs at least
	 * the target, mode 2 needs at most the target, and any other mode always passes. With n <= 0
	 * nothing is checked and the result is true.
	 */
	public boolean isSpPro(int spType,int logicId,int spIndex)
	{
		boolean isMatch=true;
		for(int i=0;i<SpRunLogicDate[logicId][4];i++)
		{
			// Condition i reads SpPro[first+i], so the conditions of one row test consecutive
			// slots. Row 0, {0,-1,-1,4,1,15,1,-16}, has one condition on SpPro[15] with mode 1 and
			// passes once the y speed is -16 or more.
			if(Psp[spType][spIndex].SpPro[SpRunLogicDate[logicId][5]+i]
			        !=SpRunLogicDate[logicId][5+i+SpRunLogicDate[logicId][4]*2]
			   &&SpRunLogicDate[logicId][5+i+SpRunLogicDate[logicId][4]]==0
			   ||Psp[spType][spIndex].SpPro[SpRunLogicDate[logicId][5]+i]
			        <SpRunLogicDate[logicId][5+i+SpRunLogicDate[logicId][4]*2]
			   &&SpRunLogicDate[logicId][5+i+SpRunLogicDate[logicId][4]]==1
			   ||Psp[spType][spIndex].SpPro[SpRunLogicDate[logicId][5]+i]
			        >SpRunLogicDate[logicId][5+i+SpRunLogicDate[logicId][4]*2]
			   &&SpRunLogicDate[logicId][5+i+SpRunLogicDate[logicId][4]]==2)
			{
				isMatch=false;
				break;
			} 
		}
		return isMatch;
	}

	// 精灵逻辑处理
	public void RunAI(int YGm,int YGn,int logicId)
	{
		// Advances the status timer SpPro[18] and, when the row's wait is over and its conditions
		// pass, switches the sprite to the row's next status; setSpPro also zeroes the timer. Rows
		// whose [1] is not -1 do nothing, not even count. Row 4, {0,-1,2,6,-1}, turns the status
		// into 6 on the third frame, when the timer reaches 3 and is above 2.
		if (SpRunLogicDate[logicId][1]==-1)
		{
			// SpPro[18] 作计时器
			Psp[YGm][YGn].SpPro[18]++;
			// A wait below -1 is a reference: the limit is SpPro[26] of type -wait at the same
			// instance index, so a map parameter can set another sprite's delay.
			if (SpRunLogicDate[logicId][2]<-1)
			{
				if(Psp[YGm][YGn].SpPro[18]>Psp[-
				              SpRunLogicDate[logicId][2]][YGn].SpPro[26])
				{
					if (SpRunLogicDate[logicId][4]!=-1)
					{
						if (isSpPro(YGm,logicId,YGn))
						{
							setSpPro(Psp[YGm][YGn], SpRunLogicDate[logicId][3],
									 -1,-1,-1,-1,-1);
							Psp[YGm][YGn].SpPro[18]=0;
						}
					}
					else 
					{
						setSpPro(Psp[YGm][YGn], SpRunLogicDate[logicId][3],-1,-1
								 ,-1,-1,-1);				
						Psp[YGm][YGn].SpPro[18]=0;
					}
				}
			}
			else if(SpRunLogicDate[logicId][2]==-1||Psp[YGm][YGn].SpPro[18]>
				             SpRunLogicDate[logicId][2])
			{
				// A count of -1 skips isSpPro, so only the wait decides; otherwise both must hold.
				// With a wait of -1 the change happens in the first frame the conditions pass.
				if (SpRunLogicDate[logicId][4]!=-1)
				{
					if (isSpPro(YGm,logicId,YGn))
					{
						setSpPro(Psp[YGm][YGn], SpRunLogicDate[logicId][3],
								 -1,-1,-1,-1,-1);
						Psp[YGm][YGn].SpPro[18]=0;
					}
				}
				else 
				{
					setSpPro(Psp[YGm][YGn], SpRunLogicDate[logicId][3],
							 -1,-1,-1,-1,-1);				
					Psp[YGm][YGn].SpPro[18]=0;
				}
			}
		}
	}



	// decide which sprite type to move to ai function
	public void SpAiRun(int j,int k)
	{
		// Maps the current status of Psp[j][k] to the SpRunLogicDate rows that may end it and runs
		// them through RunAI; a status without a row stays until other code changes it. Rows whose
		// [1] is 0, such as 7, 14 and 109, do nothing, so listing them has no effect.
		switch (j)
		{
		case 0:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				// Row 13 sends an idle player to status 28 after 80 frames.
				RunAI(j,k,13);
				RunAI(j,k,14);
			
				break;
			case 4:
				RunAI(j,k,1);
				break;
			case 6:
				RunAI(j,k,5);
				break;
			case 9:
				RunAI(j,k,10);
				break;
			case 13:
				RunAI(j,k,4);
				break;
			case 14:
				RunAI(j,k,2);
				break;
			case 18:
				RunAI(j,k,0);
				break;
			case 19:
				RunAI(j,k,3);
				break;
			case 20:
				RunAI(j,k,6);
				RunAI(j,k,7);
				break;
			case 21:
				RunAI(j,k,8);
				break;
			case 22:
				RunAI(j,k,9);
				break;
			case 23:
				RunAI(j,k,11);
				break;
			case 27:
				RunAI(j,k,12);
				break;
			case 28:
				RunAI(j,k,15);
				break;
			case 29:
				RunAI(j,k,16);
				break;
			default:
				break;
			}
			break;
		case 1:
			switch (Psp[j][k].SpPro[12])
			{
			case 6:
				RunAI(j,k,43);
				break;
			default:
				break;
			}
			break;
		case 2:
			switch (Psp[j][k].SpPro[12])
			{
			case 3:
				RunAI(j,k,77);
				break;
			case 6:
				RunAI(j,k,76);
				break;
			default:
				break;
			}
			break;
		case 3:
			switch (Psp[j][k].SpPro[12])
			{
			case 4:
				RunAI(j,k,169);
				break;
			case 6:
				RunAI(j,k,142);
				break;
			case 20:
				RunAI(j,k,143);
				break;
			default:
				break;
			}
			break;
		case 4:
			switch (Psp[j][k].SpPro[12])
			{
			case 7:
				RunAI(j,k,44);
				break;
			default:
				break;
			}
			break;
		case 5:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,50);
				break;
			case 2:
				RunAI(j,k,49);
				break;
			case 7:
				RunAI(j,k,52);
				break;
			case 18:
				RunAI(j,k,51);
				break;
			default:
				break;
			}
			break;
		case 6:
			switch (Psp[j][k].SpPro[12])
			{
			case 6:
				RunAI(j,k,46);
				break;
			case 12:
				RunAI(j,k,45);
				break;
			case 22:
				RunAI(j,k,47);
				break;
			default:
				break;
			}
			break;
		case 7:
		case 8:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,54);
				break;
			case 6:
				RunAI(j,k,53);
				break;
			case 7:
				RunAI(j,k,44);
				break;
			default:
				break;
			}
			break;
		case 9:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,59);
				break;
			case 3:
				RunAI(j,k,60);
				break;
			case 6:
				RunAI(j,k,57);
				break;
			case 7:
				RunAI(j,k,44);
				break;
			case 10:
				RunAI(j,k,58);
				break;
			case 13:
				RunAI(j,k,55);
				break;
			case 22:
				RunAI(j,k,56);
				break;
			default:
				break;
			}
			break;
		case 10:
			switch (Psp[j][k].SpPro[12])
			{
			case 6:
				RunAI(j,k,62);
				break;
			case 7:
				RunAI(j,k,65);
				break;
			case 9:
				RunAI(j,k,64);
				break;
			case 10:
				RunAI(j,k,61);
				break;
			case 11:
				RunAI(j,k,63);
				break;
			case 17:
				RunAI(j,k,66);
				break;
			default:
				break;
			}
			break;
		case 12:
		case 13:
		case 14:
		case 15:
			switch (Psp[j][k].SpPro[12])
			{
			case 6:
				RunAI(j,k,67);
				break;
			case 7:
				RunAI(j,k,44);
				break;
			default:
				break;
			}
			break;
		case 16:
			switch (Psp[j][k].SpPro[12])
			{
			case 3:
				RunAI(j,k,71);
				break;
			case 6:
				RunAI(j,k,69);
				break;
			case 7:
				RunAI(j,k,70);
				break;
			default:
				break;
			}
			break;
		case 17:
			switch (Psp[j][k].SpPro[12])
			{
			case 3:
				RunAI(j,k,72);
				break;
			default:
				break;
			}
			break;
		case 19:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,83);
				break;
			case 3:
				RunAI(j,k,91);
				break;
			case 6:
				RunAI(j,k,81);
				break;
			case 7:
				RunAI(j,k,90);
				break;
			case 12:
				RunAI(j,k,80);
				break;
			case 18:
				RunAI(j,k,92);
				break;
			case 20:
				RunAI(j,k,84);
				break;
			case 22:
				RunAI(j,k,82);
				break;
			case 25:
				RunAI(j,k,93);
				break;
			case 28:
				RunAI(j,k,88);
				break;
			default:
				break;
			}
			break;
		case 20:
			switch (Psp[j][k].SpPro[12])
			{
			case 3:
				RunAI(j,k,97);
				break;
			case 4:
				if (Psp[j][k].SpPro[25]==1 || Psp[j][k].SpPro[25]==0 || Psp[j][k].SpPro[25]==3)
					RunAI(j,k,1);
				else
				{RunAI(j,k,101);}
				break;
			case 6:
				RunAI(j,k,96);
				break;
			case 7:
				RunAI(j,k,106);
				RunAI(j,k,109);
				break;
			case 12:
				RunAI(j,k,98);
				break;
			case 13:
				RunAI(j,k,95);
				break;
			case 14:
				RunAI(j,k,100);
				break;
			case 18:
				RunAI(j,k,99);
				break;
			case 19:
				RunAI(j,k,105);
				break;
			case 20:
				RunAI(j,k,103);
				break;
			case 21:
				if (Psp[j][k].SpPro[25]==3)
					RunAI(j,k,102);
				break;
			default:
				break;
			}
			break;
		case 21:
		case 22:
		case 23:
		case 24:
			switch (Psp[j][k].SpPro[12])
			{
			case 3:
				RunAI(j,k,18);
				break;
			case 6:
				RunAI(j,k,20);
				break;
			default:
				break;
			}
			break;
		case 25:
			int phase = Psp[j][k].SpPro[12];
			break;
		case 26:
			switch (Psp[j][k].SpPro[12])
			{
			case 7:
				RunAI(j,k,22);
				break;
			default:
				break;
			}
			break;
		case 28:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,24);
				RunAI(j,k,27);
				break;
			case 19:
				RunAI(j,k,25);
				RunAI(j,k,28);
				break;
			default:
				break;
			}
			break;
		case 30:
			switch (Psp[j][k].SpPro[12])
			{
			case 3:
				RunAI(j,k,156);
				break;
			case 5:
				RunAI(j,k,157);
				break;
			default:
				break;
			}
			break;
		case 31:
			switch (Psp[j][k].SpPro[12])
			{
			case 3:
				RunAI(j,k,29);
				break;
			case 12:
				RunAI(j,k,30);
				break;
			default:
				break;
			}
			break;
		case 32:
			switch (Psp[j][k].SpPro[12])
			{
			case 3:
				RunAI(j,k,31);
				break;
			case 12:
				RunAI(j,k,75);
				break;
			default:
				break;
			}
			break;
		case 33:
			switch (Psp[j][k].SpPro[12])
			{
			case 2:
				RunAI(j,k,32);
				break;
			default:
				break;
			}
			break;
		case 35:
			switch (Psp[j][k].SpPro[12])
			{
			case 2:
				RunAI(j,k,33);
				break;
			default:
				break;
			}
			break;
		case 36:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,166);
				break;
			case 3:
				RunAI(j,k,167);
				break;
			case 6:
				RunAI(j,k,36);
				break;
			case 10:
				RunAI(j,k,35);
				break;
			case 11:
				RunAI(j,k,34);
				break;
			default:
				break;
			}
			break;
		case 38:
			switch (Psp[j][k].SpPro[12])
			{
			case 3:
				RunAI(j,k,38);
				break;
			case 6:
				RunAI(j,k,39);
				break;
			case 7:
				RunAI(j,k,42);
				break;
			case 10:
				RunAI(j,k,37);
				break;
			case 11:
				if (Psp[j][k].SpPro[8]<=0)
					RunAI(j,k,158);
				else
				{RunAI(j,k,41);}
				break;
			case 13:
				RunAI(j,k,40);
				break;
			default:
				break;
			}
			break;
		case 40:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,85);
				break;
			case 2:
				RunAI(j,k,86);
				break;
			case 3:
				RunAI(j,k,87);
				break;
			default:
				break;
			}
			break;
		case 41:
			switch (Psp[j][k].SpPro[12])
			{
			// Type 41 uses row 80 under boss 19 and row 107 under boss 20; both change status 12
			// to 9 after one frame.
			case 12:
				if (Psp[19]!=null)
					RunAI(j,k,80);
				if (Psp[20]!=null)
					RunAI(j,k,107);
				break;
			case 13:
				RunAI(j,k,89);
				break;
			case 19:
				if (Psp[20]!=null)
					RunAI(j,k,108);
				break;
			default:
				break;
			}
			break;
		case 42:
			switch (Psp[j][k].SpPro[12])
			{
			case 7:
				RunAI(j,k,104);
				break;
			default:
				break;
			}
			break;
		case 44:
			switch (Psp[j][k].SpPro[12])
			{
			case 6:
				RunAI(j,k,79);
				break;
			case 12:
				RunAI(j,k,164);
				break;
			case 13:
				RunAI(j,k,78);
				break;
			default:
				break;
			}
			break;
		case 45:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,110);
				break;
			case 6:
				RunAI(j,k,113);
				break;
			case 9:
				RunAI(j,k,114);
				break;
			case 10:
				RunAI(j,k,111);
				RunAI(j,k,112);
				break;
			case 11:
				// Only the second instance of 45 waits here: it counts 26 frames in SpPro[24],
				// becomes visible and unfrozen, and row 115, which has no wait, returns it to
				// status 1.
				if (k==1)
				{
					// count up to 26 before moving on
					Psp[j][k].SpPro[24]++;
					if (Psp[j][k].SpPro[24]>=26)
					{
						Psp[j][k].SpPro[24]=26;
						Psp[j][k].SpPro[22]=0;
						Psp[45][1].SpPro[37]=0;
						RunAI(j,k,115);
					}
				}
				else
				{RunAI(j,k,115);}
				break;
			default:
				break;
			}
			break;
		case 46:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				if (Psp[j][k].SpPro[25]==1 || Psp[j][k].SpPro[25]==2)
					RunAI(j,k,116);
				else if (Psp[j][k].SpPro[25]==3)
				{RunAI(j,k,117);}
				break;
			case 3:
				RunAI(j,k,118);
				break;
			case 4:
				RunAI(j,k,121);
				break;
			case 6:
				RunAI(j,k,119);
				break;
			case 7:
				RunAI(j,k,126);
				break;
			case 9:
				RunAI(j,k,122);
				break;
			case 12:
				RunAI(j,k,124);
				break;
			case 14:
				RunAI(j,k,123);
				break;
			case 17:
				RunAI(j,k,125);
				break;
			case 18:
				RunAI(j,k,120);
				break;
			default:
				break;
			}
			break;
		case 48:
			switch (Psp[j][k].SpPro[12])
			{
			case 2:
				RunAI(j,k,127);
				break;
			default:
				break;
			}
			break;
		case 49:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,140);
				break;
			case 3:
				RunAI(j,k,137);
				break;
			case 4:
				RunAI(j,k,133);
				break;
			case 5:
				RunAI(j,k,132);
				break;
			case 6:
				RunAI(j,k,135);
				break;
			case 7:
				RunAI(j,k,141);
				break;
			case 12:
				RunAI(j,k,138);
				break;
			case 13:
				RunAI(j,k,136);
				break;
			case 14:
				if (Psp[j][k].SpPro[25]==1 || Psp[j][k].SpPro[25]==2)
					RunAI(j,k,128);
				else if (Psp[j][k].SpPro[25]==3)
				{RunAI(j,k,129);}
				break;
			case 21:
				RunAI(j,k,139);
				break;
			default:
				break;
			}
			break;
		case 51:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,144);
				break;
			case 3:
				RunAI(j,k,146);
				break;
			case 6:
				// Boss 51's choice in status 6 depends on its pattern in SpPro[25] and, for
				// pattern 2, on the rage flag.
				if (Psp[j][k].SpPro[25]==1)
					RunAI(j,k,147);
				else if (Psp[j][k].SpPro[25]==2)
				{
					if (isBossNu)
					{RunAI(j,k,147);}
					else
					{RunAI(j,k,153);}
				}
				break;
			case 12:
				if (Psp[j][k].SpPro[25]==3)
					RunAI(j,k,154);
				else
				{RunAI(j,k,151);}
				break;
			case 13:
				RunAI(j,k,145);
				break;
			default:
				break;
			}
			break;
		case 52:
			switch (Psp[j][k].SpPro[12])
			{
			case 3:
				RunAI(j,k,152);
				break;
			case 15:
				RunAI(j,k,168);
				break;
			default:
				break;
			}
			break;
		case 54:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,148);
				break;
			case 2:
				RunAI(j,k,149);
				break;
			case 3:
				RunAI(j,k,150);
				break;
			default:
				break;
			}
			break;
		case 56:
		case 57:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,159);
				break;
			case 2:
				RunAI(j,k,161);
				break;
			case 3:
				RunAI(j,k,162);
				break;
			default:
				break;
			}
			break;
		case 58:
		case 59:
		case 60:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,159);
				break;
			case 2:
				RunAI(j,k,160);
				break;
			default:
				break;
			}
			break;
		case 61:
			switch (Psp[j][k].SpPro[12])
			{
			case 3:
				RunAI(j,k,163);
				break;
			case 12:
				RunAI(j,k,165);
				break;
			default:
				break;
			}
			break;
		}
	}


     
     /**
      * Type order of updates in spRun, built in the constructor.
      */
     short[] SpLogicOrder;
     /**
      * Rows {type, direction (0, 1 or 2 for any), count or -1, slots..., values...};
      * SpStauProLogic writes the values while the status lasts.
      */
     short[][] SpStatusPro;
     /**
      * Action per [type][status]. The constructor writes only 0 and 1, so the -1 test in
      * SpStau_Action never applies to it; statuses must stay below 30, the row width.
      */
     short[][] SpStatus_Action;

     /**
      * One frame for all sprites. For each instance it checks respawn, then, for a live sprite
      * near the view, runs AI, property writes, attack tests, movement and collisions; stun,
      * animation choice, invulnerability timers, shake, death flash and frame advance run for
      * every instance. Afterwards weapons follow the player, damage numbers rise, and items and
      * effects update. An exception is printed and the frame continues with items and effects.
      */
     public void spRun(Map m, Camera ca, Event ev) {
          try {
               for (int i = 0; i < SpLogicOrder.length; i++) {
                    if (Psp[(SpLogicOrder[i])] != null) {
                         for (int j = 0; j < Psp[(SpLogicOrder[i])].length; j++) {
                              // While boss 46 is present its type 5 helpers are revived by SpAndSp
                              // instead of FlushSp.
                              if (Psp[46] == null) {
                                   FlushSp(SpLogicOrder[i], j, m);
                              } else {
                                   if (SpLogicOrder[i] != 5) {
                                        FlushSp(SpLogicOrder[i], j, m);
                                   }
                              }
                              // The block runs for sprites not in status 8 that lie within 320
                              // pixels sideways and 180 up or down of the view; the player,
                              // weapons and type 52 skip the view test but not the status test.
                              if (Psp[SpLogicOrder[i]][j].SpPro[12] != 8 && (Psp[SpLogicOrder[i]][j].SpPro[0] + Psp[SpLogicOrder[i]][j].SpPro[2] >= Camera.CameraX - 320 && Psp[SpLogicOrder[i]][j].SpPro[0] <= (Camera.CameraX + 320 + Camera.CameraW) && (Psp[SpLogicOrder[i]][j].SpPro[1] - Psp[SpLogicOrder[i]][j].SpPro[3]) <= Camera.CameraY + 180 + Camera.CameraH && (Psp[SpLogicOrder[i]][j].SpPro[1]) >= Camera.CameraY - 180 && (SpLogicOrder[i] > 3 && SpLogicOrder[i] != 52) || (SpLogicOrder[i] <= 3 || SpLogicOrder[i] == 52))) {
                                   // A non-zero isAi turns off status timing, AI, patrol, dive and
                                   // property writes, while movement and collision still run.
                                   if (Psp[SpLogicOrder[i]][j].isAi == 0) {
                                        SpAiRun(SpLogicOrder[i], j);
                                        SpAttactAi(SpLogicOrder[i], j);
                                        XunLuo(SpLogicOrder[i], j);
                                        beeAttRe(SpLogicOrder[i], j);
                                   }
                                   SpAndSp(SpLogicOrder[i], j, m);
                                   BallGetSpeedx(SpLogicOrder[i], j);
                                   if (Psp[SpLogicOrder[i]][j].isAi == 0) {
                                        SpStauProRun(SpLogicOrder[i], j);
                                   }
                                   ChangeSpAp(SpLogicOrder[i], j);
                                   AiColLogic(SpLogicOrder[i], j, ev);
                                   // Weapons 1 to 3 aim their return at Psp[0][0], since Biao gets
                                   // 0, 0 as the target.
                                   if (SpLogicOrder[i] >= 1 && SpLogicOrder[i] <= 3) {
                                        Biao(SpLogicOrder[i], j, 0, 0);
                                   }
                                   Psp[SpLogicOrder[i]][j].SpMove();
                                   // Only the player's drift is braked by SpeedXJian.
                                   if (SpLogicOrder[i] == 0) {
                                        SpeedXJian(Psp[SpLogicOrder[i]][j]);
                                   }
                                   // SpPro[23] at 1 marks a sprite standing on the mechanism whose
                                   // type and index SpColLogic stored in SpPro[25] and SpPro[24].
                                   // Adding its speeds makes the rider move with it, and copying y
                                   // into SpPro[19] keeps the landing sweep from seeing a fall.
                                   if (Psp[SpLogicOrder[i]][j].SpPro[23] == 1 && Psp[Psp[SpLogicOrder[i]][j].SpPro[25]] != null) { // moves along with the sprite it is attached to
                                        Psp[SpLogicOrder[i]][j].SpPro[1] += Psp[Psp[SpLogicOrder[i]][j].SpPro[25]][Psp[SpLogicOrder[i]][j].SpPro[24]].SpPro[15];
                                        Psp[SpLogicOrder[i]][j].SpPro[0] += Psp[Psp[SpLogicOrder[i]][j].SpPro[25]][Psp[SpLogicOrder[i]][j].SpPro[24]].SpPro[14];
                                        Psp[SpLogicOrder[i]][j].SpPro[19] = Psp[SpLogicOrder[i]][j].SpPro[1];
                                   }
                                   // Mechanism collision runs before map collision, so a sprite it
                                   // marks as standing on a platform is not started into a fall by
                                   // SpMapCol's last test.
                                   SpColLogic(SpLogicOrder[i], j);

                                   TuColStone(SpLogicOrder[i], j, m);
                                   SpMapCol(SpLogicOrder[i], j, m, ca);

                                   // Saving this frame's position as the previous one gives the
                                   // next frame's sweeps in isUDSpMapCol, isLRSpMapCol and isSpCol
                                   // their starting point.
                                   Psp[SpLogicOrder[i]][j].SpPro[19] = Psp[SpLogicOrder[i]][j].SpPro[1];

                                   Psp[SpLogicOrder[i]][j].SpPro[20] = Psp[SpLogicOrder[i]][j].SpPro[0];
                              }
                              // setSpPro runs on every stunned frame, so the timer and action
                              // frame stay at 0. SpPro[46] counts to 35, and then the sprite
                              // returns to its InitSpData status.
                              if (Psp[SpLogicOrder[i]][j].isYun && Psp[SpLogicOrder[i]][j].SpPro[8] > 0) { // stunned: hold status 7 for 35 frames
                                   setSpPro(Psp[SpLogicOrder[i]][j], 7, 0, 0, 0, 0, -1);
                                   Psp[SpLogicOrder[i]][j].SpPro[37] = 2;
                                   Psp[SpLogicOrder[i]][j].SpPro[46]++;

                                   if (Psp[SpLogicOrder[i]][j].SpPro[46] >= 35) {
                                        Psp[SpLogicOrder[i]][j].SpPro[46] = 0;
                                        Psp[SpLogicOrder[i]][j].isYun = false;
                                        setSpPro(Psp[SpLogicOrder[i]][j], InitSpData[SpLogicOrder[i]][12], 0, 0, 0, 0, -1);
                                        Psp[SpLogicOrder[i]][j].SpPro[37] = 0;
                                   }
                              }
                              SpStau_Action(SpLogicOrder[i], j);
                              // Invulnerability lasts until SpPro[42] reaches the limit in
                              // SpPro[45]. paintSp hides the sprite when SpPro[42] % 4 is 3, which
                              // gives the blink.
                              if (Psp[SpLogicOrder[i]][j].isWuDi) {
                                   Psp[SpLogicOrder[i]][j].SpPro[42]++;
                                   if (Psp[SpLogicOrder[i]][j].SpPro[42] >= Psp[SpLogicOrder[i]][j].SpPro[45]) {
                                        Psp[SpLogicOrder[i]][j].SpPro[42] = 0;
                                        Psp[SpLogicOrder[i]][j].isWuDi = false;

                                   }
                              }
                              // Protection lasts two frames, and AiColLogic skips protected
                              // targets, so one weapon pass does not hit the same target on
                              // consecutive frames.
                              if (Psp[SpLogicOrder[i]][j].isProtect) {
                                   Psp[SpLogicOrder[i]][j].SpPro[48]++;
                                   if (Psp[SpLogicOrder[i]][j].SpPro[48] >= 2) {
                                        Psp[SpLogicOrder[i]][j].SpPro[48] = 0;
                                        Psp[SpLogicOrder[i]][j].isProtect = false;

                                   }
                              }
                              SpZhen(SpLogicOrder[i], j, ca);
                              SpDeadFlash(SpLogicOrder[i], j);
                              // Only the player and type 9 are kept inside the camera edges.
                              if (SpLogicOrder[i] == 0 || SpLogicOrder[i] == 9) {
                                   MaoBianCol(SpLogicOrder[i], j, ca);
                              }
                              FramMove(SpLogicOrder[i], j);
                         }
                    }
               }
               // BiaoBoy reads Psp[BoyBiaoType+1], so the weapon rows must exist before spRun.
               BiaoBoy();
               HurtNumMove();
               SoulAndBoy();
          } catch (Exception ex) {
               ex.printStackTrace();
          }
          // Items are not updated while the game status is GAME_ANIMACTION; effects always are.
          if (gameCanvas.gameStatus != GAME_ANIMACTION) {

               ProLogic(m, ca);

          }

          EffectLogic(ca);
     }

     /**
      * Writes the fixed values of SpStatusPro row id into the sprite's slots when its direction
      * matches the row's, or the row's direction is 2; a count of -1 writes nothing. Row 24,
      * {4,0,1,14,2}, gives a type 4 facing right an x speed of 2.
      */
     public void SpStauProLogic(int j, int k, int id) {
          for (int i = 0; i < SpStatusPro[id].length; i++) {
               if (Psp[j][k].SpPro[11] == SpStatusPro[id][1] || SpStatusPro[id][1] == 2) {
                    if (SpStatusPro[id][2] != -1) {
                         for (int n = 0; n < SpStatusPro[id][2]; n++) {
                              Psp[j][k].SpPro[SpStatusPro[id][n + 3]] = SpStatusPro[id][n + 3 + SpStatusPro[id][2]];
                         }
                    }
               }

          }
     }

     /**
      * Picks SpStatusPro rows by type and status and applies them on every frame of that status,
      * mostly to hold a speed. A walker has one row per facing: type 5 in status 2 applies rows 31
      * and 32 and moves at 3 facing right or -3 facing left.
      */
     public void SpStauProRun(int j, int k) {
          switch (j) {
               case 0:
                    switch (Psp[j][k].SpPro[12]) {

                         case 1:
                              SpStauProLogic(j, k, 1);
                              break;
                         case 7:
                              SpStauProLogic(j, k, 45);
                              break;
                         case 9:
                              SpStauProLogic(j, k, 2);
                              SpStauProLogic(j, k, 3);
                              break;
                         case 14:
                              SpStauProLogic(j, k, 0);

                              break;

                         case 28:
                              SpStauProLogic(j, k, 4);
                              break;
                         case 29:
                              SpStauProLogic(j, k, 5);
                              break;
                    }
                    break;
               case 2:
                    switch (Psp[j][k].SpPro[12]) {
                         case 3:
                              SpStauProLogic(j, k, 47);
                              break;
                    }
                    break;
               case 4:
                    switch (Psp[j][k].SpPro[12]) {
                         case 2:
                              SpStauProLogic(j, k, 24);
                              SpStauProLogic(j, k, 25);
                              break;

                         case 7:
                              SpStauProLogic(j, k, 23);
                              break;
                    }
                    break;

               case 5:
                    switch (Psp[j][k].SpPro[12]) {
                         case 1:
                              SpStauProLogic(j, k, 30);
                              break;
                         case 2:
                              SpStauProLogic(j, k, 31);
                              SpStauProLogic(j, k, 32);
                              break;
                         case 7:
                              SpStauProLogic(j, k, 33);
                              break;
                    }
                    break;
               case 6:
                    switch (Psp[j][k].SpPro[12]) {

                         case 2:
                              SpStauProLogic(j, k, 24);
                              SpStauProLogic(j, k, 25);
                              break;
                         case 22:
                              // Type 6 in status 22 applies its zero-speed rows only while the
                              // timer SpPro[18] is 0; on later frames its speeds are left as they
                              // are.
                              if (Psp[j][k].SpPro[18] == 0) {
                                   if (Psp[j][k].SpPro[11] == 0) {
                                        SpStauProLogic(j, k, 28);
                                   } else {
                                        SpStauProLogic(j, k, 29);
                                   }
                              }
                              break;
                    }
                    break;
               case 7:
               case 8:
                    switch (Psp[j][k].SpPro[12]) {
                         case 2:
                              SpStauProLogic(j, k, 34);
                              SpStauProLogic(j, k, 35);
                              break;
                         case 7:
                              SpStauProLogic(j, k, 23);
                              break;
                    }
                    break;
               case 9:
                    switch (Psp[j][k].SpPro[12]) {
                         case 2:
                              SpStauProLogic(j, k, 36);
                              SpStauProLogic(j, k, 37);
                              break;
                         case 7:
                              SpStauProLogic(j, k, 23);
                              break;
                         case 22:
                              SpStauProLogic(j, k, 38);
                              SpStauProLogic(j, k, 39);
                              break;
                         case 10:
                              SpStauProLogic(j, k, 40);
                    }
                    break;
               case 12:
               case 13:
               case 14:
               case 15:
                    switch (Psp[j][k].SpPro[12]) {
                         case 2:
                              SpStauProLogic(j, k, 41);
                              SpStauProLogic(j, k, 42);
                              break;
                         case 7:
                              SpStauProLogic(j, k, 23);
                              break;
                    }
                    break;
               case 17:
                    switch (Psp[j][k].SpPro[12]) {
                         case 1:
                              SpStauProLogic(j, k, 43);
                              break;
                    }
                    break;
               case 21:
               case 22:
               case 23:
               case 24:
                    switch (Psp[j][k].SpPro[12]) {
                         case 1:
                         case 3:
                              SpStauProLogic(j, k, 44);
                              break;
                    }
                    break;
               case 28:
                    switch (Psp[j][k].SpPro[12]) {
                         case 1:
                              SpStauProLogic(j, k, 13);
                              break;
                         case 2:
                              SpStauProLogic(j, k, 10);
                              break;
                         case 10:
                              SpStauProLogic(j, k, 11);
                              break;
                         case 11:
                              SpStauProLogic(j, k, 12);
                              break;
                         case 12:
                              SpStauProLogic(j, k, 9);
                              break;

                    }


                    break;
               case 45:
                    switch (Psp[j][k].SpPro[12]) {
                         case 6:
                              SpStauProLogic(j, k, 66);
                              break;

                         case 9:
                              SpStauProLogic(j, k, 67);
                              break;
                    }
                    break;
               case 20:
                    switch (Psp[j][k].SpPro[12]) {
                         case 2:
                              SpStauProLogic(j, k, 57);
                              SpStauProLogic(j, k, 58);
                              break;
                         case 20:
                              SpStauProLogic(j, k, 65);
                              break;
                         case 21:
                              SpStauProLogic(j, k, 64);
                              break;
                         case 18:
                              // Boss 20's leap takes its speeds from the pattern in SpPro[25]: 1
                              // gives x ±6 and y -30, 0 gives ∓4 and -25, 2 gives ±8 and -35, 3
                              // gives 0 and -40, each with gravity 5.
                              if (Psp[j][k].SpPro[25] == 1) {
                                   SpStauProLogic(j, k, 55);
                                   SpStauProLogic(j, k, 56);
                              } else if (Psp[j][k].SpPro[25] == 0) {
                                   SpStauProLogic(j, k, 59);
                                   SpStauProLogic(j, k, 60);
                              } else if (Psp[j][k].SpPro[25] == 2) {
                                   SpStauProLogic(j, k, 61);
                                   SpStauProLogic(j, k, 62);
                              } else if (Psp[j][k].SpPro[25] == 3) {
                                   SpStauProLogic(j, k, 63);
                              }
                    }
                    break;
               case 46:
                    switch (Psp[j][k].SpPro[12]) {
                         case 2:
                              SpStauProLogic(j, k, 68);
                              SpStauProLogic(j, k, 69);
                              break;
                         case 18:
                              SpStauProLogic(j, k, 70);
                              break;
                         case 17:
                              // Boss 46 in status 17 gets y speed -30 and gravity 3 once, on timer
                              // frame 10.
                              if (Psp[j][k].SpPro[18] == 10) {
                                   SpStauProLogic(j, k, 71);
                              }
                              break;

                    }
                    break;
               case 19:
                    switch (Psp[j][k].SpPro[12]) {
                         case 22:
                              if (Psp[j][k].SpPro[18] == 0) {
                                   if (Psp[j][k].SpPro[11] == 0) {
                                        SpStauProLogic(j, k, 50);
                                   } else {
                                        SpStauProLogic(j, k, 51);
                                   }
                              }
                              break;
                         case 1:
                              SpStauProLogic(j, k, 52);
                              break;
                         case 8:
                              SpStauProLogic(j, k, 53);
                              break;
                         case 5:
                              SpStauProLogic(j, k, 54);
                              break;
                         case 2:
                              SpStauProLogic(j, k, 48);
                              SpStauProLogic(j, k, 49);
                              break;
                    }
                    break;
               case 32:
                    switch (Psp[j][k].SpPro[12]) {
                         case 6:
                              SpStauProLogic(j, k, 16);
                              break;
                         case 8:
                              SpStauProLogic(j, k, 46);
                              break;
                    }
                    break;
               case 25:
                    switch (Psp[j][k].SpPro[12]) {
                         case 6:
                              SpStauProLogic(j, k, 6);
                              break;
                    }
                    break;
               case 27:
                    switch (Psp[j][k].SpPro[12]) {
                         case 2:
                              SpStauProLogic(j, k, 7);
                              break;
                         case 3:
                              SpStauProLogic(j, k, 8);
                              break;
                    }
                    break;
               case 35:
                    switch (Psp[j][k].SpPro[12]) {
                         case 1:
                              SpStauProLogic(j, k, 17);
                              break;
                    }
                    break;

               case 30:
               case 31:
                    switch (Psp[j][k].SpPro[12]) {
                         case 8:
                              SpStauProLogic(j, k, 46);
                              break;

                    }
                    break;
               case 40:
                    switch (Psp[j][k].SpPro[12]) {
                         case 8:
                              SpStauProLogic(j, k, 53);
                              break;

                    }
                    break;
               case 36:
                    switch (Psp[j][k].SpPro[12]) {
                         case 2:
                              break;
                         case 1:
                              SpStauProLogic(j, k, 19);
                              break;
                         case 6:
                              SpStauProLogic(j, k, 21);
                              break;
                         case 3:

                              SpStauProLogic(j, k, 18);
                              break;
                         case 10:
                              SpStauProLogic(j, k, 20);
                              break;
                         case 11:
                              SpStauProLogic(j, k, 82);
                              break;
                    }
                    break;
               case 49:
                    switch (Psp[j][k].SpPro[12]) {
                         case 6:
                              SpStauProLogic(j, k, 79);
                              break;
                         case 21:
                              SpStauProLogic(j, k, 77);
                              SpStauProLogic(j, k, 78);
                              break;
                         case 1:
                              SpStauProLogic(j, k, 80);
                              break;
                         case 10:

                              SpStauProLogic(j, k, 75);
                              break;
                         case 11:

                              SpStauProLogic(j, k, 76);
                              break;
                         case 2:

                              SpStauProLogic(j, k, 73);
                              SpStauProLogic(j, k, 74);
                              break;
                    }
                    break;
               case 48:
                    switch (Psp[j][k].SpPro[12]) {
                         case 1:
                              SpStauProLogic(j, k, 72);
                              break;
                    }
                    break;
               case 52:
                    switch (Psp[j][k].SpPro[12]) {
                         case 8:
                              SpStauProLogic(j, k, 81);
                              break;
                    }
                    break;
               case 54:
                    switch (Psp[j][k].SpPro[12]) {
                         case 8:
                              SpStauProLogic(j, k, 81);
                              break;
                    }
                    break;


          }

     }

     /**
      * Picks the action from SpStatus_Action on every frame, so actions follow status changes
      * without each caller setting SpPro[4].
      */
     public void SpStau_Action(int j, int k) {
          if (SpStatus_Action[j][Psp[j][k].SpPro[12]] != -1) {
               Psp[j][k].SpPro[4] = SpStatus_Action[j][Psp[j][k].SpPro[12]];
          }
     }


	/**
	 * Type order for drawing, built in the constructor.
	 */
	short[] SpPaintOrder;
	// 各关卡地图碰撞图块编号范围
	short[][][] SpColMapNum;

	/**
	 * Draws sprites in SpPaintOrder. A sprite is drawn when its box, widened by SpPro[40] extra
	 * copies, meets the camera and SpPro[22] is 0; each copy is shifted one width right. The frame
	 * piece list is ActionFrame[type][Action[type][SpPro[4]][SpPro[9]][1]], with pieces {clip, dx,
	 * dy, transform}. The pet is skipped on levels 5, 10, 15, 20, 26 and 27.
	 */
	public void paintSp(Camera ca) {
		for (int j = 0; j < SpPaintOrder.length; j++) {
			if (SpPaintOrder[j] == 44) {
				if ((gameCanvas.gameGate == 5 || gameCanvas.gameGate == 10
						|| gameCanvas.gameGate == 15
						|| gameCanvas.gameGate == 20
						|| gameCanvas.gameGate == 26 || gameCanvas.gameGate == 27)
						&& SpPaintOrder[j] == 44)
					continue;
			}

			// Types not present in this level have a null row.
			if (Psp[SpPaintOrder[j]] == null)
				continue;

			for (int k = 0; k < Psp[SpPaintOrder[j]].length; k++) {
				// 只繪製鏡頭範圍內且未隱藏的精靈
				if (Psp[SpPaintOrder[j]][k].SpPro[0] <= (ca.CameraX + ca.CameraW)
						&& (Psp[SpPaintOrder[j]][k].SpPro[0]
								+ Psp[SpPaintOrder[j]][k].SpPro[2]
								* (Psp[SpPaintOrder[j]][k].SpPro[40] + 1) >= ca.CameraX)
						&& Psp[SpPaintOrder[j]][k].SpPro[1] >= ca.CameraY
						&& (Psp[SpPaintOrder[j]][k].SpPro[1] 
						      - Psp[SpPaintOrder[j]][k].SpPro[3] <= (ca.CameraY + ca.CameraH))
						&& Psp[SpPaintOrder[j]][k].SpPro[22] == 0) {

					// Skipping the tick where SpPro[42] % 4 is 3 makes invulnerable or dying
					// sprites blink.
					for (int m = 0; m < Psp[SpPaintOrder[j]][k].SpPro[40] + 1; m++) {
						if (Psp[SpPaintOrder[j]][k].SpPro[42] % 4 < 3) {

							for (int i = 0; i < ActionFrame[SpPaintOrder[j]][Action[SpPaintOrder[j]][Psp[SpPaintOrder[j]][k].SpPro[4]][Psp[SpPaintOrder[j]][k].SpPro[9]][1]].length; i++) {

								// Empty pieces are placeholders and are skipped.
								if (ActionFrame[SpPaintOrder[j]][Action[SpPaintOrder[j]][Psp[SpPaintOrder[j]][k].SpPro[4]][Psp[SpPaintOrder[j]][k].SpPro[9]][1]][i].length <= 0)
									continue;

								// Facing right: the piece goes to x + dx + m*width and y + dy with
								// its own transform.
								if (Psp[SpPaintOrder[j]][k].SpPro[11] == 0) {// 向右
									gameCanvas.drawImageG(
											spriteImage[SpPaintOrder[j]],
											ImageClip[SpPaintOrder[j]][ActionFrame[SpPaintOrder[j]][Action[SpPaintOrder[j]][Psp[SpPaintOrder[j]][k].SpPro[4]][Psp[SpPaintOrder[j]][k].SpPro[9]][1]][i][0]],

											Psp[SpPaintOrder[j]][k].SpPro[0]
													+ ActionFrame[SpPaintOrder[j]][Action[SpPaintOrder[j]][Psp[SpPaintOrder[j]][k].SpPro[4]][Psp[SpPaintOrder[j]][k].SpPro[9]][1]][i][1]
													+ Psp[SpPaintOrder[j]][k].SpPro[2]
													* m,

											Psp[SpPaintOrder[j]][k].SpPro[1]
													+ ActionFrame[SpPaintOrder[j]][Action[SpPaintOrder[j]][Psp[SpPaintOrder[j]][k].SpPro[4]][Psp[SpPaintOrder[j]][k].SpPro[9]][1]][i][2],
											0,
											ActionFrame[SpPaintOrder[j]][Action[SpPaintOrder[j]][Psp[SpPaintOrder[j]][k].SpPro[4]][Psp[SpPaintOrder[j]][k].SpPro[9]][1]][i][3],
											0, -ca.CameraX ,-ca.CameraY );

								} else if (Psp[SpPaintOrder[j]][k].SpPro[11] == 1) {// 向左
									// Facing left the piece is mirrored inside the sprite box at x
									// + width - dx - piece width. Pieces with transform 1, 3, 5 or
									// 7 take the width from clip column 3 instead of column 2.
									// With width 32, dx 4 and a piece 10 wide the piece starts at
									// x + 18.
									if (ActionFrame[SpPaintOrder[j]][Action[SpPaintOrder[j]][Psp[SpPaintOrder[j]][k].SpPro[4]][Psp[SpPaintOrder[j]][k].SpPro[9]][1]][i][3] != 3
											&& ActionFrame[SpPaintOrder[j]][Action[SpPaintOrder[j]][Psp[SpPaintOrder[j]][k].SpPro[4]][Psp[SpPaintOrder[j]][k].SpPro[9]][1]][i][3] != 1
											&& ActionFrame[SpPaintOrder[j]][Action[SpPaintOrder[j]][Psp[SpPaintOrder[j]][k].SpPro[4]][Psp[SpPaintOrder[j]][k].SpPro[9]][1]][i][3] != 7
											&& ActionFrame[SpPaintOrder[j]][Action[SpPaintOrder[j]][Psp[SpPaintOrder[j]][k].SpPro[4]][Psp[SpPaintOrder[j]][k].SpPro[9]][1]][i][3] != 5) {

										gameCanvas.drawImageG(
												spriteImage[SpPaintOrder[j]],
												ImageClip[SpPaintOrder[j]][ActionFrame[SpPaintOrder[j]][Action[SpPaintOrder[j]][Psp[SpPaintOrder[j]][k].SpPro[4]][Psp[SpPaintOrder[j]][k].SpPro[9]][1]][i][0]],

												Psp[SpPaintOrder[j]][k].SpPro[0]
														+ Psp[SpPaintOrder[j]][k].SpPro[2]
														- ActionFrame[SpPaintOrder[j]][Action[SpPaintOrder[j]][Psp[SpPaintOrder[j]][k].SpPro[4]][Psp[SpPaintOrder[j]][k].SpPro[9]][1]][i][1]
														- ImageClip[SpPaintOrder[j]][ActionFrame[SpPaintOrder[j]][Action[SpPaintOrder[j]][Psp[SpPaintOrder[j]][k].SpPro[4]][Psp[SpPaintOrder[j]][k].SpPro[9]][1]][i][0]][2]
														+ Psp[SpPaintOrder[j]][k].SpPro[2]
														* m,

												Psp[SpPaintOrder[j]][k].SpPro[1]
														+ ActionFrame[SpPaintOrder[j]][Action[SpPaintOrder[j]][Psp[SpPaintOrder[j]][k].SpPro[4]][Psp[SpPaintOrder[j]][k].SpPro[9]][1]][i][2],
												0,
												ActionFrame[SpPaintOrder[j]][Action[SpPaintOrder[j]][Psp[SpPaintOrder[j]][k].SpPro[4]][Psp[SpPaintOrder[j]][k].SpPro[9]][1]][i][3],
												1, -ca.CameraX , -ca.CameraY);
									} else {

										gameCanvas.drawImageG(
												spriteImage[SpPaintOrder[j]],
												ImageClip[SpPaintOrder[j]][ActionFrame[SpPaintOrder[j]][Action[SpPaintOrder[j]][Psp[SpPaintOrder[j]][k].SpPro[4]][Psp[SpPaintOrder[j]][k].SpPro[9]][1]][i][0]],

												Psp[SpPaintOrder[j]][k].SpPro[0]
														+ Psp[SpPaintOrder[j]][k].SpPro[2]
														- ActionFrame[SpPaintOrder[j]][Action[SpPaintOrder[j]][Psp[SpPaintOrder[j]][k].SpPro[4]][Psp[SpPaintOrder[j]][k].SpPro[9]][1]][i][1]
														- ImageClip[SpPaintOrder[j]][ActionFrame[SpPaintOrder[j]][Action[SpPaintOrder[j]][Psp[SpPaintOrder[j]][k].SpPro[4]][Psp[SpPaintOrder[j]][k].SpPro[9]][1]][i][0]][3]
														+ Psp[SpPaintOrder[j]][k].SpPro[2]
														* m,

												Psp[SpPaintOrder[j]][k].SpPro[1]
														+ ActionFrame[SpPaintOrder[j]][Action[SpPaintOrder[j]][Psp[SpPaintOrder[j]][k].SpPro[4]][Psp[SpPaintOrder[j]][k].SpPro[9]][1]][i][2],
												0,
												ActionFrame[SpPaintOrder[j]][Action[SpPaintOrder[j]][Psp[SpPaintOrder[j]][k].SpPro[4]][Psp[SpPaintOrder[j]][k].SpPro[9]][1]][i][3],
												1, -ca.CameraX ,-ca.CameraY  );
									}
								}
							}
						}
					}

					// The health bar is drawn once per visible sprite, after its pieces.
					PaintSpHp(SpPaintOrder[j], k, ca);
				}
			}
		}
	}

	/**
	 * Map collision and the status changes it causes. In order: the player's head bump while
	 * rising, landing tests for the player and the listed types, side tests that stop or turn
	 * sprites, and a last test that starts the player and types 35 and 39 falling when nothing is
	 * under them. Every test corrects the position through isUDSpMapCol or isLRSpMapCol.
	 */
	public void SpMapCol(int q, int w, Map mp,Camera ca) {
		// 地圖障礙物
		if (q == 0) {
			// A head bump while rising sets y speed 5, which turns the jump into a fall.
			if ((Psp[q][w].SpPro[12] == 18 || Psp[q][w].SpPro[12] == 4
					|| Psp[q][w].SpPro[12] == 21 || Psp[q][w].SpPro[12] == 20)
					&& isUDSpMapCol(q, w, mp,ca ,0, SpColMapNum)) {
				Psp[q][w].SpPro[15] = 5;
			}
		}

		if (q == 0 || q == 32 || q == 35 || q == 39 || q == 17 || q == 40
				|| q == 19 || q == 20 || q == 46 || q == 49 || q == 52) {
			if (q == 0) {
				// Landing from an air status unless standing on a mechanism: status 14, or 1 when
				// already in 14, plus a dust effect by level group. The knockback 7 runs row 17
				// instead, and a player with no health left goes to status 8 once grounded.
				if ((Psp[q][w].SpPro[12] == 5 || Psp[q][w].SpPro[12] == 21
						|| Psp[q][w].SpPro[12] == 20 || Psp[q][w].SpPro[12] == 14
						|| Psp[q][w].SpPro[12] == 24 || Psp[q][w].SpPro[12] == 11 
						|| Psp[q][w].SpPro[12] == 7 )
						&& Psp[q][w].SpPro[23] == 0
						&& isUDSpMapCol(q, w, mp,ca ,1, SpColMapNum)) {
					if (Psp[q][w].SpPro[12] != 7) {
						if (Psp[q][w].SpPro[12] != 14)
							setSpPro(Psp[q][w], 14, -1, -1, -1, -1, -1);
						else
							setSpPro(Psp[q][w], 1, -1, -1, -1, -1, -1);
						if ((gameCanvas.gameGate > 0 && gameCanvas.gameGate <= 10)
								|| gameCanvas.gameGate == 21
								|| gameCanvas.gameGate == 22) {
							LifeEffect(2, 1, 1, Psp[q][w].SpPro[0] - 20,
									Psp[q][w].SpPro[1] + 5, 0, 0, 0, 0, 0, 0);
						} else if ((gameCanvas.gameGate > 10 && gameCanvas.gameGate <= 15)
								|| gameCanvas.gameGate == 23) {
							LifeEffect(2, 1, 3, Psp[q][w].SpPro[0] - 20,
									Psp[q][w].SpPro[1] + 5, 0, 0, 0, 0, 0, 0);
						} else if ((gameCanvas.gameGate > 15 && gameCanvas.gameGate <= 20)
								|| gameCanvas.gameGate == 24) {
							LifeEffect(2, 1, 5, Psp[q][w].SpPro[0] - 20,
									Psp[q][w].SpPro[1] + 5, 0, 0, 0, 0, 0, 0);
						}
					} else {
						RunAI(q, w, 17);
					}

					isFlyAtt = false;
					if (Psp[q][w].SpPro[8] <= 0) {
						setSpPro(Psp[q][w], 8, 0, 0, 0, 0, -1);
					}
				}

			} else if (q == 32) {
				if (Psp[q][w].SpPro[12] == 6 && Psp[q][w].SpPro[23] == 0
						&& isUDSpMapCol(q, w, mp,ca ,1, SpColMapNum)) {
					setSpPro(Psp[q][w], 12, -1, 0, -1, -1, -1);
				}
			} else if (q == 35) {
				if (Psp[q][w].SpPro[12] == 5 && Psp[q][w].SpPro[23] == 0
						&& isUDSpMapCol(q, w, mp,ca ,1, SpColMapNum)) {
					setSpPro(Psp[q][w], 1, -1, 0, -1, -1, -1);
				}
			} else if (q == 17) {
				if (Psp[q][w].SpPro[12] == 6 && Psp[q][w].SpPro[23] == 0
						&& Psp[q][w].SpPro[15] > 0
						&& isUDSpMapCol(q, w, mp,ca ,1, SpColMapNum)) {
					// A landing type 17 ends its owner 16's throw, setting it to status 1 unless
					// it is dead, and becomes status 3 itself.
					if (Psp[16][w].SpPro[12] != 8) {
						setSpPro(Psp[16][w], 1, -1, -1, -1, -1, -1);
					}
					setSpPro(Psp[q][w], 3, 0, 0, 0, 0, -1);

				}
			} else if (q == 39) {
				if (Psp[q][w].SpPro[12] == 5 && Psp[q][w].SpPro[23] == 0
						&& isUDSpMapCol(q, w, mp,ca ,1, SpColMapNum)) {
					setSpPro(Psp[q][w], 6, -1, 0, -1, 0, -1);
				}
			} else if (q == 19) {
				if (Psp[q][w].SpPro[12] == 5 && Psp[q][w].SpPro[23] == 0
						&& isUDSpMapCol(q, w, mp,ca ,1, SpColMapNum)) {
					setSpPro(Psp[q][w], 18, -1, 0, -1, 0, -1);
				}
			} else if (q == 40) {
				// Type 40 only tests ground at y 260 or lower on screen; its fall statuses 6, 9
				// and 12 land into 1, 2 and 3, which SpAiRun then times back.
				if (Psp[q][w].SpPro[1] >= 260) {
					if (Psp[q][w].SpPro[12] == 6) {
						if (isUDSpMapCol(q, w, mp,ca ,1, SpColMapNum)) {
							setSpPro(Psp[q][w], 1, 0, 0, 0, 0, -1);
						}
					} else if (Psp[q][w].SpPro[12] == 9) {
						if (isUDSpMapCol(q, w, mp,ca ,1, SpColMapNum)) {
							setSpPro(Psp[q][w], 2, 0, 0, 0, 0, -1);
						}
					} else if (Psp[q][w].SpPro[12] == 12) {
						if (isUDSpMapCol(q, w, mp,ca ,1, SpColMapNum)) {
							setSpPro(Psp[q][w], 3, 0, 0, 0, 0, -1);
						}
					}
				}

			} else if (q == 20) {
				if (Psp[q][w].SpPro[12] == 5 || Psp[q][w].SpPro[12] == 21) {
					if (isUDSpMapCol(q, w, mp,ca ,1, SpColMapNum)) {
						if (Psp[q][w].SpPro[12] == 5) {
							setSpPro(Psp[q][w], 14, 0, 0, 0, 0, -1);
						} else if (Psp[q][w].SpPro[12] == 21) {
							setSpPro(Psp[q][w], 20, 0, 0, 0, 0, -1);
						}
					}
				}

				// Bosses 20 and 46 with no health left enter status 8 once they touch ground,
				// since BiaoHit leaves their status alone.
				if (Psp[q][w].SpPro[8] <= 0
						&& isUDSpMapCol(q, w, mp,ca ,1, SpColMapNum)) {
					setSpPro(Psp[q][w], 8, 0, 0, 0, 0, -1);
				}

			} else if (q == 46) {
				if (Psp[q][w].SpPro[12] == 5 && Psp[q][w].SpPro[1] >= 260
						&& isUDSpMapCol(q, w, mp,ca ,1, SpColMapNum)) {
					setSpPro(Psp[q][w], 14, 0, 0, 0, 0, -1);
				}
				if (Psp[q][w].SpPro[8] <= 0
						&& isUDSpMapCol(q, w, mp,ca ,1, SpColMapNum)) {
					setSpPro(Psp[q][w], 8, 0, 0, 0, 0, -1);
				}

			} else if (q == 49) {
				if (Psp[q][w].SpPro[12] == 17
						&& isUDSpMapCol(q, w, mp,ca ,1, SpColMapNum)) {
					setSpPro(Psp[q][w], 8, 0, 0, 0, 0, -1);
				}
			} else if (q == 52) {
				// Type 52 lands at y 288 or lower. Status 16 bounces back up with its y speed
				// reversed and x speed -5 unless the boss is enraged; the other falls end in
				// status 3.
				if (Psp[q][w].SpPro[12] == 5 || Psp[q][w].SpPro[12] == 6
						|| Psp[q][w].SpPro[12] == 16) {
					if (Psp[q][w].SpPro[1] >= 288
							&& isUDSpMapCol(q, w, mp,ca ,1, SpColMapNum)) {
						if (Psp[q][w].SpPro[12] == 16) {
							if (isBossNu) {
								setSpPro(Psp[q][w], 3, 0, 0, 0, 0, -1);
							} else {
								Psp[q][w].SpPro[15] = -Psp[q][w].SpPro[15];
								setSpPro(Psp[q][w], 15, -5, Psp[q][w].SpPro[15], 0,
										-1, -1);
							}

						} else {
							setSpPro(Psp[q][w], 3, 0, 0, 0, 0, -1);
						}
					}
				}
			}
		}

		// Side tests. The player in the listed moving statuses is pushed out of walls; only status
		// 9 turns a wall hit into status 23 with x ±8, y -13 and gravity 6, and the knockback 7
		// tests the side it moves toward.
		if (q == 0 || q == 35 || q == 39 || q == 9 || q == 5 || q == 20
				|| q == 18) {
			if (q == 0) {
				if (Psp[q][w].SpPro[12] == 2 || Psp[q][w].SpPro[12] == 4
						|| Psp[q][w].SpPro[12] == 5 || Psp[q][w].SpPro[12] == 18
						|| Psp[q][w].SpPro[12] == 14 || Psp[q][w].SpPro[12] == 3
						|| Psp[q][w].SpPro[12] == 20 || Psp[q][w].SpPro[12] == 21
						|| Psp[q][w].SpPro[12] == 9 || Psp[q][w].SpPro[12] == 7){
					if (Psp[q][w].SpPro[12] != 7 && Psp[q][w].SpPro[11] == 1) {
						if (isLRSpMapCol(q, w, mp,ca ,0, SpColMapNum)
								&& Psp[q][w].SpPro[12] == 9) {
							setSpPro(Psp[q][w], 23, 8, -13, -1, 6, -1);
						}
					} else if (Psp[q][w].SpPro[12] != 7 &&Psp[q][w].SpPro[11] == 0) {
						if (isLRSpMapCol(q, w, mp,ca ,1, SpColMapNum)
								&& Psp[q][w].SpPro[12] == 9) {
							setSpPro(Psp[q][w], 23, -8, -13, -1, 6, -1);
						}
					} 
					else if(Psp[q][w].SpPro[12] == 7){
						if(Psp[q][w].SpPro[11] == 0){
							isLRSpMapCol(q, w, mp,ca ,0, SpColMapNum) ;
						}
						else{
							isLRSpMapCol(q, w, mp,ca ,1, SpColMapNum) ;
						}
					}
				}
			} else if (q == 35) {
				if (Psp[q][w].SpPro[12] == 2) {
					if (isLRSpMapCol(q, w, mp,ca ,0, SpColMapNum)
							|| isLRSpMapCol(q, w, mp,ca ,1, SpColMapNum)) {
						setSpPro(Psp[q][w], 1, 0, 0, 0, 0, -1);
					}
				}
			} else if (q == 39) {
				if (Psp[q][w].SpPro[12] == 6) {
					if (isLRSpMapCol(q, w, mp,ca ,0, SpColMapNum)
							|| isLRSpMapCol(q, w, mp,ca ,1, SpColMapNum)) {
						setSpPro(Psp[q][w], 8, 0, 0, 0, 0, -1);
						Psp[q][w].SpPro[22] = 1;
					}
				}
			} else if (q == 9) {
				// Type 9 checks its left side first and the right side only when the left is
				// clear.
				if (Psp[q][w].SpPro[12] != 2
						&& !isLRSpMapCol(q, w, mp,ca ,0, SpColMapNum)) {
					isLRSpMapCol(q, w, mp,ca ,1, SpColMapNum);
				}
			} else if (q == 5) {
				if (Psp[q][w].SpPro[12] == 2) {
					if (isLRSpMapCol(q, w, mp,ca ,0, SpColMapNum)
							|| isLRSpMapCol(q, w, mp,ca ,1, SpColMapNum)) {
						Psp[q][w].SpPro[14] = 0;
					}
				}
			} else if (q == 20) {
				if (Psp[q][w].SpPro[12] == 2) {
					if ((isLRSpMapCol(q, w, mp,ca ,0, SpColMapNum) && Psp[q][w].SpPro[11] == 1)
							|| (isLRSpMapCol(q, w, mp,ca ,1, SpColMapNum) && Psp[q][w].SpPro[11] == 0)) {
						setSpPro(Psp[q][w], 12, 0, 0, 0, 0, -1);
						Psp[q][w].SpPro[25] = 0;
					}
				}
			} else if (q == 18) {
				if (Psp[q][w].SpPro[12] == 6) {
					if ((isLRSpMapCol(q, w, mp,ca ,0, SpColMapNum) && Psp[q][w].SpPro[11] == 1)
							|| (isLRSpMapCol(q, w, mp,ca ,1, SpColMapNum) && Psp[q][w].SpPro[11] == 0)) {
						setSpPro(Psp[q][w], 8, 0, 0, 0, 0, -1);
						Psp[q][w].SpPro[22] = 1;
					}
				}
			}
		}

		// Fall start: with ground missing under the feet, not riding a mechanism and not already
		// airborne or climbing, the sprite enters status 5 with gravity 5. The knockback 7 keeps
		// its status, runs row 73 and gets gravity 5 once its y speed is 0.
		if (q == 0 || q == 35 || q == 39) {
			if (Psp[q][w].SpPro[19] > 0 && Psp[q][w].SpPro[12] != 4
					&& Psp[q][w].SpPro[12] != 18 && Psp[q][w].SpPro[12] != 15
					&& Psp[q][w].SpPro[12] != 16 && Psp[q][w].SpPro[12] != 20
					&& Psp[q][w].SpPro[12] != 21 && Psp[q][w].SpPro[12] != 24
					&& Psp[q][w].SpPro[12] != 23 && Psp[q][w].SpPro[12] != 10
					&& Psp[q][w].SpPro[12] != 25 && Psp[q][w].SpPro[12] != 26
					&& Psp[q][w].SpPro[12] != 11 && Psp[q][w].SpPro[12] != 14
					&& Psp[q][w].SpPro[23] == 0
					&& !isUDSpMapCol(q, w, mp,ca ,1, SpColMapNum)) {
				if(Psp[q][w].SpPro[12] != 7){
					if (q != 35 && q != 39) {
						setSpPro(Psp[q][w], 5, -1, -1, -1, 5, -1);
					} else {
						setSpPro(Psp[q][w], 5, -1, -1, 0, 5, -1);
					}
				}
				else{
					if(q == 0){
						RunAI( q,  w,  73);
						if(Psp[q][w].SpPro[15] == 0){
							Psp[q][w].SpPro[17] = 5;
						}
					}		
				}	
			}
		}
	}


    public boolean isUDSpMapCol(int q, int w, Map mp, Camera ca, int type, short SpColMapNum[][][]) {       //返回 true 游戏人物或怪物碰撞到地图并且矫正坐标，向上碰撞类型传0，向下碰撞传1
        int tempSpYU = 0, tempSpYD = 0, tempSpXL = 0, tempSpXR = 0;
        // The vertical extent is clamped so frontMap rows stay in range. On or below the map's
        // bottom edge the bottom is pinned to (rows - 1) * 16.
        if (Psp[q][w].SpPro[1] < mp.rows * 16 && Psp[q][w].SpPro[1] - Psp[q][w].SpPro[3] >= 0) {
            // Inside the map the box spans from the head, y minus height, to the feet at y.
            tempSpYU = Psp[q][w].SpPro[1] - Psp[q][w].SpPro[3];
            tempSpYD = Psp[q][w].SpPro[1];
        } else {
            if (Psp[q][w].SpPro[1] - Psp[q][w].SpPro[3] < 0) {
                tempSpYU = 0;
                tempSpYD = Psp[q][w].SpPro[1];
            }           //避免人物进入游戏区域超上界
            if (Psp[q][w].SpPro[1] >= mp.rows * 16) {
                tempSpYU = Psp[q][w].SpPro[1] - Psp[q][w].SpPro[3];
                tempSpYD = (mp.rows - 1) * 16;
            }//避免人物进入游戏区域超下界
        }

        // The x span uses the previous x in SpPro[20], clamped to the map; type 20 narrows it by
        // 15 on each side.
        if (
                Psp[q][w].SpPro[0] + Psp[q][w].SpPro[2] <= (mp.columns * 16 - 16)
                        && Psp[q][w].SpPro[0] >= 0) {
            if (q == 20) {
                tempSpXL = Psp[q][w].SpPro[20] + 15;
                tempSpXR = Psp[q][w].SpPro[20] + Psp[q][w].SpPro[2] - 15;
            } else {
                tempSpXL = Psp[q][w].SpPro[20];
                tempSpXR = Psp[q][w].SpPro[20] + Psp[q][w].SpPro[2];
            }
        }//人物在游戏区域内 左右边
        else if (Psp[q][w].SpPro[0] + Psp[q][w].SpPro[2] > (mp.columns * 16 - 16)) {
            tempSpXL = Psp[q][w].SpPro[20];
            tempSpXR = (mp.columns - 1) * 16;
            if (q == 20) {
                tempSpXL = Psp[q][w].SpPro[20] + 15;
            }
        }//人物矩形框右超出边界的处理
        else if (Psp[q][w].SpPro[0] < 0) {
            tempSpXL = 0;
            if (q == 20) {
                tempSpXR = Psp[q][w].SpPro[20] + Psp[q][w].SpPro[2] - 15;
            } else {
                tempSpXR = Psp[q][w].SpPro[20] + Psp[q][w].SpPro[2];
            }
        }     //人物矩形框左超出边界的处理

        if (Psp[q][w].SpPro[1] >= 0 && Psp[q][w].SpPro[1] - Psp[q][w].SpPro[3] <= mp.rows * 16) {
            if (type == 1) {
                // Downward sweep from just below the previous feet row to the current one. With
                // previous feet 100 and current 118, rows 94/16+1 = 6 to 118/16 = 7 are scanned,
                // and a hit in row 7 puts the feet at 112 and sets the camera's isUpLa.
                for (int m = (Psp[q][w].SpPro[19] - 6) / 16 + 1;
                     m <= tempSpYD / 16;
                     m++) {                             // down
                    for (int j = tempSpXL / 16;
                         j <= (tempSpXR - 2) / 16;
                         j++) {
                        // Climbing down, status 11 leaves out the last range, the pass-through
                        // tiles, so the player can go down through them.
                        if (Psp[q][w].SpPro[12] == 11) {
                            for (int n = 0; n < SpColMapNum[gameCanvas.gameGate].length - 1; n++) {
                                if (SpColMapNum[gameCanvas.gameGate][n][0] >= 0) {
                                    if (mp.frontMap[j][m][0] >= SpColMapNum[gameCanvas.gameGate][n][0]
                                            && mp.frontMap[j][m][0] <= SpColMapNum[gameCanvas.gameGate][n][1]) {
                                        Psp[q][w].SpPro[1] = m * 16;
                                        ca.isUpLa = true;
                                        return true;
                                    }
                                }
                            }
                        } else {
                            for (int n = 0; n < SpColMapNum[gameCanvas.gameGate].length; n++) {
                                if (SpColMapNum[gameCanvas.gameGate][n][0] >= 0) {
                                    if (mp.frontMap[j][m][0] >= SpColMapNum[gameCanvas.gameGate][n][0]
                                            && mp.frontMap[j][m][0] <= SpColMapNum[gameCanvas.gameGate][n][1]) {
                                        Psp[q][w].SpPro[1] = m * 16;
                                        ca.isUpLa = true;
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (type == 0) {
                for (int m = (Psp[q][w].SpPro[19] - Psp[q][w].SpPro[3]) / 16;
                     m >= tempSpYU / 16;
                     m--) {                         // up
                    // Upward sweep from the previous head row to the current one; the x span is
                    // shrunk by 2 at each end so touching a wall is not taken for a ceiling.
                    for (int j = (tempSpXL + 2) / 16;
                         j <= (tempSpXR - 2) / 16;
                         j++) {
                        if (mp.frontMap[j][m][0] >= SpColMapNum[gameCanvas.gameGate][0][0]
                                && mp.frontMap[j][m][0] <= SpColMapNum[gameCanvas.gameGate][0][1]) {
                            // The head goes to the bottom of the tile row, so the feet are at
                            // (m+1)*16 plus the height.
                            Psp[q][w].SpPro[1] = (m + 1) * 16 + Psp[q][w].SpPro[3];
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }//上下碰撞检测////////////

    public boolean isLRSpMapCol(int q, int w, Map mp, Camera ca, int type, short SpColMapNum[][][]) {
        int tempSpXL = 0, tempSpXR = 0, tempSpYU = 0, tempSpYD = 0;
        // Horizontal counterpart of isUDSpMapCol: it scans columns from the previous x toward the
        // current edge, 0 for left and 1 for right, over rows of the box shrunk by 2 at both ends,
        // and snaps the sprite beside the first tile of the first range.
        if (Psp[q][w].SpPro[0] >= 0 && Psp[q][w].SpPro[0] + Psp[q][w].SpPro[2] <= (mp.columns - 1) * 16) {
            tempSpXL = Psp[q][w].SpPro[0];
            tempSpXR = Psp[q][w].SpPro[0] + Psp[q][w].SpPro[2];
        }             //人物在游戏区域内 左右边
        else {
            if (Psp[q][w].SpPro[0] < 0) {
                tempSpXL = 0;
                tempSpXR = Psp[q][w].SpPro[0] + Psp[q][w].SpPro[2];
            }
            if (Psp[q][w].SpPro[0] + Psp[q][w].SpPro[2] > (mp.columns * 16 - 16)) {
                tempSpXL = Psp[q][w].SpPro[0];
                tempSpXR = (mp.columns - 1) * 16;
            }     //避免人物左右超游戏区域
        }
        if (Psp[q][w].SpPro[1] <= mp.rows * 16 && Psp[q][w].SpPro[1] - Psp[q][w].SpPro[3] >= 0) {
            tempSpYD = Psp[q][w].SpPro[1];
            tempSpYU = Psp[q][w].SpPro[1] - Psp[q][w].SpPro[3];
            // The crawling player and walking type 20 move their box top down by 10 and 20, so low
            // overhangs do not stop them.
            if (q == 0 && Psp[q][w].SpPro[12] == 3)
                tempSpYU += 10;
            else if (q == 20 && Psp[q][w].SpPro[12] == 2)
                tempSpYU += 20;
        } else {
            if (Psp[q][w].SpPro[1] > mp.rows * 16) {
                tempSpYU = Psp[q][w].SpPro[1] - Psp[q][w].SpPro[3];
                tempSpYD = (mp.rows - 1) * 16;
            } else if (Psp[q][w].SpPro[1] - Psp[q][w].SpPro[3] < 0) {
                tempSpYU = 0;
                tempSpYD = Psp[q][w].SpPro[1];
            }     //避免上下超区域
        }           //避免人物过分上下

        if (Psp[q][w].SpPro[0] <= mp.columns * 16 && Psp[q][w].SpPro[0] + Psp[q][w].SpPro[2] >= 0) {
            if (type == 0) {
                for (int j = Psp[q][w].SpPro[20] / 16; j >= tempSpXL / 16; j--) {
                    for (int m = (tempSpYU + 2) / 16; m <= (tempSpYD - 2) / 16; m++) {
                        if (SpColMapNum[gameCanvas.gameGate][0][0] >= 0) {
                            if (mp.frontMap[j][m][0] >= SpColMapNum[gameCanvas.gameGate][0][0]
                                    && mp.frontMap[j][m][0] <= SpColMapNum[gameCanvas.gameGate][0][1]) {
                                // A left hit puts x at the right edge of the tile column; a
                                // knockback player goes 3 pixels further.
                                Psp[q][w].SpPro[0] = j * 16 + 16;
                                if (q == 0 && Psp[q][w].SpPro[12] == 7)
                                    Psp[q][w].SpPro[0] += 3;
                                return true;
                            }
                        }
                    }
                }
            } else if (type == 1) {
                for (int j = (Psp[q][w].SpPro[20] + Psp[q][w].SpPro[2]) / 16; j <= tempSpXR / 16; j++) {
                    for (int m = (tempSpYU + 2) / 16; m <= (tempSpYD - 2) / 16; m++) {
                        if (SpColMapNum[gameCanvas.gameGate][0][0] >= 0) {
                            if (mp.frontMap[j][m][0] >= SpColMapNum[gameCanvas.gameGate][0][0]
                                    && mp.frontMap[j][m][0] <= SpColMapNum[gameCanvas.gameGate][0][1]) {
                                // A right hit puts the right edge at the tile's left edge, again 3
                                // pixels further for a knockback player.
                                Psp[q][w].SpPro[0] = j * 16 - Psp[q][w].SpPro[2];
                                if (q == 0 && Psp[q][w].SpPro[12] == 7)
                                    Psp[q][w].SpPro[0] -= 3;
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }//左右碰撞检测/////////

    public boolean isColTiZi(int q, int w, Map mp, short TZNum[], int type) { //返回 true 矫正梯子坐标
        // Looks for a ladder tile from TZNum under the player's columns and, when found, aligns x
        // to that column plus 2. Type 0 scans from just above the feet up to the head, type 1 the
        // head row, type 2 the row 2 pixels above the feet, and type 3 the row at the feet line
        // y/16.
        if (type == 0) {
            for (int j = Psp[q][w].SpPro[0] / 16; j <= (Psp[q][w].SpPro[0] + Psp[q][w].SpPro[2]) / 16; j++) {
                for (int m = (Psp[q][w].SpPro[1] - 2) / 16; m >= (Psp[q][w].SpPro[1] - Psp[q][w].SpPro[3]) / 16; m--) {
                    for (int i = 0; i < TZNum.length; i++) {
                        if (mp.frontMap[j][m][0] == TZNum[i]) {
                            Psp[q][w].SpPro[0] = j * 16 + 2;
                            return true;
                        }
                    }
                }
            }
        } else if (type == 1) {
            for (int j = Psp[q][w].SpPro[0] / 16; j <= (Psp[q][w].SpPro[0] + Psp[q][w].SpPro[2]) / 16; j++) {
                for (int i = 0; i < TZNum.length; i++) {
                    if (mp.frontMap[j][(Psp[q][w].SpPro[1] - Psp[q][w].SpPro[3]) / 16][0] == TZNum[i]) {
                        Psp[q][w].SpPro[0] = j * 16 + 2;
                        return true;
                    }
                }
            }
        } else if (type == 2) {
            for (int j = Psp[q][w].SpPro[0] / 16; j <= (Psp[q][w].SpPro[0] + Psp[q][w].SpPro[2]) / 16; j++) {
                for (int i = 0; i < TZNum.length; i++) {
                    if (mp.frontMap[j][(Psp[q][w].SpPro[1] - 2) / 16][0] == TZNum[i]) {
                        Psp[q][w].SpPro[0] = j * 16 + 2;
                        return true;
                    }
                }
            }
        } else if (type == 3) {
            for (int j = Psp[q][w].SpPro[0] / 16; j <= (Psp[q][w].SpPro[0] + Psp[q][w].SpPro[2]) / 16; j++) {
                for (int i = 0; i < TZNum.length; i++) {
                    if (mp.frontMap[j][Psp[q][w].SpPro[1] / 16][0] == TZNum[i]) {
                        Psp[q][w].SpPro[0] = j * 16 + 2;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void SpeedXJian(GameSprite gs) {
        // Brakes the player in the air: the x acceleration works against the facing, -1 facing
        // right and 1 facing left, until the speed is down to 2 or -2; then it clamps there, stops
        // and clears isJianSpX. Speed 10 facing right needs eight steps of -1 to reach 2.
        if (isJianSpX) {
            if (gs.SpPro[11] == 0) {
                gs.SpPro[16] = -1;
                if (gs.SpPro[14] <= 2) {
                    gs.SpPro[14] = 2;
                    gs.SpPro[16] = 0;
                    isJianSpX = false;
                }
            }else if(gs.SpPro[11] == 1){
                gs.SpPro[16] = 1;
                if (gs.SpPro[14] >= -2) {
                    gs.SpPro[14] = -2;
                    gs.SpPro[16] = 0;
                    isJianSpX = false;
                }
            }
        }
    }

    /**
     * 精灵间接触（碰撞）时加状态
     */
    public void SpColLogic(int i, int j) {

        // Mechanism collision for the player and types 9 and 5. A sprite marked as riding in a
        // ground or air status is first released; the landing pass then marks it again while it
        // still touches, so riding is tested every frame.
        if ((i == 0 || i == 9) && Psp[i][j].SpPro[19] > 0
                && Psp[i][j].SpPro[23] == 1
                && (Psp[i][j].SpPro[12] == 4 || Psp[i][j].SpPro[12] == 1 || Psp[i][j].SpPro[12] == 18 ||
                Psp[i][j].SpPro[12] == 2 || Psp[i][j].SpPro[12] == 5 || Psp[i][j].SpPro[12] == 20 || Psp[i][j].SpPro[12] == 21 || Psp[i][j].SpPro[12] == 22 || Psp[i][j].SpPro[12] == 9 || Psp[i][j].SpPro[12] == 24 ||
                Psp[i][j].SpPro[12] == 3 || Psp[i][j].SpPro[12] == 7 || Psp[i][j].SpPro[12] == 28 || Psp[i][j].SpPro[12] == 29 || Psp[i][j].SpPro[12] == 17 || Psp[i][j].SpPro[12] == 11)) {
            Psp[i][j].SpPro[23] = 0;
            Psp[i][j].SpPro[24] = 0;
            Psp[i][j].SpPro[25] = 0;
        }

        // Landing pass for the player on types 21-24, 27, 28, 30, 34, 35 and 38. JG-21 indexes
        // JiGuanPY's 18 rows, so only types up to 38 can be handled here.
        if (Psp[i][j].SpPro[12] != 18 && Psp[i][j].SpPro[12] != 4) {// 落到机关上
            if (i == 0 && Psp[i][j].SpPro[23] == 0) {
                for (int JG = 21; JG < Psp.length; JG++) {
                    if (JG > 24 && JG != 27 && JG != 28 && JG != 30 && JG != 34 && JG != 35 && JG != 38) {
                        continue;
                    }
                    if (Psp[JG] == null) {
                        continue;
                    }
                    for (int M = 0; M < Psp[JG].length; M++) {
                        // The seed 27 counts only while visible and type 30 only in statuses 1 or
                        // 3; a player landing on a type 30 in status 1 switches it to 3.
                        if ((JG != 30 && JG != 27 || JG == 27 && Psp[JG][M].SpPro[22] == 0
                                || JG == 30 && (Psp[JG][M].SpPro[12] == 1 || Psp[JG][M].SpPro[12] == 3))
                                && isSpCol(Psp[i][j], Psp[JG][M], 1, JiGuanPY[JG - 21][0], JiGuanPY[JG - 21][1],
                                JiGuanPY[JG - 21][2], JiGuanPY[JG - 21][3])) {
                            // Only landing statuses, or any status on type 30, snap the feet and
                            // land, and only when the recorded mechanism differs from this one.
                            // The marking below happens on any touch.
                            if ((Psp[i][j].SpPro[12] == 5 || Psp[i][j].SpPro[12] == 20 || Psp[i][j].SpPro[12] == 21
                                    || Psp[i][j].SpPro[12] == 7 || Psp[i][j].SpPro[12] == 14
                                    || Psp[i][j].SpPro[12] == 24 || Psp[i][j].SpPro[12] == 11 || JG == 30)
                                    && (Psp[i][j].SpPro[24] != M || Psp[i][j].SpPro[25] != JG)) {
                                if (Psp[i][j].SpPro[12] != 7) {
                                    if (Psp[i][j].SpPro[12] != 14) {
                                        setSpPro(Psp[i][j], 14, -1, -1, -1, -1, -1);
                                    } else {
                                        setSpPro(Psp[i][j], 1, -1, -1, -1, -1, -1);
                                    }
                                } else {
                                    Psp[i][j].SpPro[15] = 0;
                                    Psp[i][j].SpPro[17] = 0;
                                    RunAI(i, j, 17);
                                }
                                if (JG == 30 && Psp[JG][M].SpPro[12] == 1) {
                                    Psp[JG][M].SpPro[12] = 3;
                                }
                                // Feet go on the mechanism's top plus its JiGuanPY top offset.
                                Psp[i][j].SpPro[1] = Psp[JG][M].SpPro[1] - Psp[JG][M].SpPro[3] + JiGuanPY[JG - 21][0];
                            }
                            Psp[i][j].SpPro[23] = 1;
                            isFlyAtt = false;// 打击判定
                            Psp[i][j].SpPro[24] = M;// 碰撞机关序号
                            Psp[i][j].SpPro[25] = JG;// 碰撞机关种类编号
                            break;
                        }
                    }
                }
            }
        } else if (i == 0) {// 向上撞到机关
            for (int JG = 21; JG < Psp.length; JG++) {
                if (JG == 30) {
                    if (Psp[JG] != null) {
                        for (int M = 0; M < Psp[JG].length; M++) {
                            if (Psp[JG][M].SpPro[12] == 1 && isSpCol(Psp[i][j], Psp[JG][M], 0, JiGuanPY[JG - 21][0],
                                    JiGuanPY[JG - 21][1], JiGuanPY[JG - 21][2], JiGuanPY[JG - 21][3])) {
                                // Rising into a type 30 from below puts the head under it and sets
                                // y speed 10, sending the player down.
                                Psp[i][j].SpPro[1] = Psp[JG][M].SpPro[1] + Psp[i][j].SpPro[3] + JiGuanPY[JG - 21][1];
                                Psp[i][j].SpPro[15] = 10;
                                break;
                            }
                        }
                    }
                }
            }
        }


        // Left-side pass: the player always, types 9 and 5 only while facing right; each is
        // stopped at the mechanism's left edge.
        if ((i == 0 || i == 9 || i == 5) && (i == 0 || Psp[i][j].SpPro[11] == 0 && i != 0)) {//// 左边碰撞
            for (int JG = 21; JG < Psp.length; JG++) {
                if (JG > 24 && JG != 35 && JG != 38 && JG != 31) {
                    continue;
                }
                if (Psp[JG] == null) {
                    continue;
                }
                for (int M = 0; M < Psp[JG].length; M++) {
                    if (i == 0) {
                        if (isSpCol(Psp[i][j], Psp[JG][M], 3, JiGuanPY[JG - 21][0],
                                JiGuanPY[JG - 21][1], JiGuanPY[JG - 21][2], JiGuanPY[JG - 21][3]) && (JG == 31 && Psp[JG][M].SpPro[12] == 1 || JG != 31)) {
                            Psp[i][j].SpPro[0] = Psp[JG][M].SpPro[0] - Psp[i][j].SpPro[2] + JiGuanPY[JG - 21][2];
                            break;
                        }
                    } else {
                        if (i == 9) {
                            if (Psp[i][j].SpPro[12] != 10 && isSpCol(Psp[i][j], Psp[JG][M], 3, JiGuanPY[JG - 21][0],
                                    JiGuanPY[JG - 21][1], JiGuanPY[JG - 21][2], JiGuanPY[JG - 21][3])) {
                                Psp[i][j].SpPro[0] = Psp[JG][M].SpPro[0] - Psp[i][j].SpPro[2] + JiGuanPY[JG - 21][2];
                                break;
                            }
                        } else {
                            if (i == 5 && Psp[i][j].SpPro[12] == 2) {
                                if (isSpCol(Psp[i][j], Psp[JG][M], 3, JiGuanPY[JG - 21][0],
                                        JiGuanPY[JG - 21][1], JiGuanPY[JG - 21][2], JiGuanPY[JG - 21][3])) {
                                    Psp[i][j].SpPro[0] = Psp[JG][M].SpPro[0] - Psp[i][j].SpPro[2] + JiGuanPY[JG - 21][2];
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Right-side pass, the mirror of the left one: types 9 and 5 only while facing left,
        // stopped at the mechanism's right edge.
        if ((i == 0 || i == 9 || i == 5) && (i == 0 || Psp[i][j].SpPro[11] == 1 && i != 0)) {////右边碰撞
            for (int JG = 21; JG < Psp.length; JG++) {
                if (JG > 24 && JG != 35 && JG != 38 && JG != 31) {
                    continue;
                }
                if (Psp[JG] == null) {
                    continue;
                }
                for (int M = 0; M < Psp[JG].length; M++) {
                    if (i == 0) {
                        if (isSpCol(Psp[i][j], Psp[JG][M], 2, JiGuanPY[JG - 21][0],
                                JiGuanPY[JG - 21][1], JiGuanPY[JG - 21][2], JiGuanPY[JG - 21][3]) && (JG == 31 && Psp[JG][M].SpPro[12] == 1 || JG != 31)) {
                            Psp[i][j].SpPro[0] = Psp[JG][M].SpPro[0] + Psp[JG][M].SpPro[2] - JiGuanPY[JG - 21][3];
                            break;
                        }
                    } else {
                        if (i == 9) {
                            if (Psp[i][j].SpPro[12] != 2 && isSpCol(Psp[i][j], Psp[JG][M], 2, JiGuanPY[JG - 21][0],
                                    JiGuanPY[JG - 21][1], JiGuanPY[JG - 21][2], JiGuanPY[JG - 21][3])) {
                                Psp[i][j].SpPro[0] = Psp[JG][M].SpPro[0] + Psp[JG][M].SpPro[2] - JiGuanPY[JG - 21][3];
                                break;
                            }
                        } else {
                            if (i == 5 && Psp[i][j].SpPro[12] == 10) {
                                if (isSpCol(Psp[i][j], Psp[JG][M], 2, JiGuanPY[JG - 21][0],
                                        JiGuanPY[JG - 21][1], JiGuanPY[JG - 21][2], JiGuanPY[JG - 21][3])) {
                                    Psp[i][j].SpPro[0] = Psp[JG][M].SpPro[0] + Psp[JG][M].SpPro[2] - JiGuanPY[JG - 21][3];
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * 判断两个精灵是否碰撞，type表示碰撞面：0上下1下上2右左3左右
     *
     * @param YGs       碰撞原精灵（被检测物）
     * @param DiectGs   碰撞对象精灵（检测物）
     * @param type      碰撞面
     * @param PYUp      对象精灵上边偏移
     * @param PYDown    对象精灵下边偏移
     * @param PYLeft    对象精灵左边偏移
     * @param PYRight   对象精灵右边偏移
     * @return 是否碰撞
     */
    public boolean isSpCol(GameSprite YGs, GameSprite DiectGs, int type, int PYUp, int PYDown, int PYLeft, int PYRight) {
        if (type == 0) {// 上下
            // Compares with the previous position in SpPro[19] and SpPro[20], so a fast sprite
            // that crossed an edge during this frame still counts. Type 0 asks whether the
            // target's bottom lies between the head's previous and current height, with the x
            // overlap shrunk by 2 on each side.
            if (DiectGs.SpPro[1] - PYDown <= YGs.SpPro[19] - YGs.SpPro[3]
                    && DiectGs.SpPro[1] - PYDown >= YGs.SpPro[1] - YGs.SpPro[3]
                    && (YGs.SpPro[0] + YGs.SpPro[2] - 2) >= DiectGs.SpPro[0] + PYLeft
                    && (YGs.SpPro[0] + 2) <= DiectGs.SpPro[0] + DiectGs.SpPro[2] - PYRight) {
                return true;
            }
        } else if (type == 1) {// 下上
            // Type 1 asks whether the target's top, plus its offset, lies between the previous and
            // current feet: with feet moving from 100 to 110, a top at 104 is a landing.
            if (DiectGs.SpPro[1] - DiectGs.SpPro[3] + PYUp >= YGs.SpPro[19]
                    && DiectGs.SpPro[1] - DiectGs.SpPro[3] + PYUp <= YGs.SpPro[1]
                    && (YGs.SpPro[0] + YGs.SpPro[2] - 2) >= DiectGs.SpPro[0] + PYLeft
                    && (YGs.SpPro[0] + 2) <= DiectGs.SpPro[0] + DiectGs.SpPro[2] - PYRight) {
                return true;
            }
        } else if (type == 2) {// 右左
            if (DiectGs.SpPro[0] + DiectGs.SpPro[2] - PYRight <= YGs.SpPro[20]
                    && DiectGs.SpPro[0] + DiectGs.SpPro[2] - PYRight >= YGs.SpPro[0]
                    && (YGs.SpPro[1] - YGs.SpPro[3] + 2) <= DiectGs.SpPro[1] - PYDown
                    && (YGs.SpPro[1] - 2) >= DiectGs.SpPro[1] - DiectGs.SpPro[3] + PYUp)
                return true;
        } else if (type == 3) {// 左右
            if (DiectGs.SpPro[0] + PYLeft >= YGs.SpPro[20] + YGs.SpPro[2]
                    && DiectGs.SpPro[0] + PYLeft <= YGs.SpPro[0] + YGs.SpPro[2]
                    && (YGs.SpPro[1] - YGs.SpPro[3] + 2) <= DiectGs.SpPro[1] - PYDown
                    && (YGs.SpPro[1] - 2) >= DiectGs.SpPro[1] - DiectGs.SpPro[3] + PYUp) {
                return true;
            }
        }
        return false;
    }
    /**
     * X positions of the five ice slots used by boss 49's spikes.
     */
    short[] IceArrPos; //记录移动地图生成冰锥的坐标

    /**
     * Starts and steers partner sprites that another sprite fires or releases, mostly on one frame
     * of the owner's status timer SpPro[18]. Partners usually share the owner's index, as set up
     * by initMapSpData. For the player it readies and launches the current weapon; for the bosses
     * it fires helper rows and revives helpers.
     */
    public void SpAndSp(int part, int num, Map pMap) { //不同精灵间不同属性的动作作用
        if (part >= 21 && part <= 24) {
            // On timer frame 10 of status 6 the owner freezes its frame and shoots its 25 at ±14
            // from its head plus 13.
            if (Psp[part][num].SpPro[12] == 6 && Psp[part][num].SpPro[18] == 10) { //特效
                Psp[part][num].SpPro[37] = 1;
                Psp[25][num].SpPro[1] = Psp[part][num].SpPro[1] - Psp[part][num].SpPro[3] + 13; //与主控NPC处在同一高度
                if (Psp[part][num].SpPro[11] == 1) { //NPC朝向左方
                    Psp[25][num].SpPro[0] = Psp[part][num].SpPro[0] - 10; //和NPC的前方保持相等距离
                    setSpPro(Psp[25][num], 6, -14, -1, -1, -1, 1);
                } else {
                    Psp[25][num].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2]; //和NPC的前方保持相等距离
                    setSpPro(Psp[25][num], 6, 14, -1, -1, -1, 0);
                }
            }
            return;
        } else if (part == 26) {  //由“怪”发射出子弹
            // On frame 4 of status 7 an idle seed 27 starts rising at y speed -4.
            if (Psp[part][num].SpPro[12] == 7 && Psp[27][num].SpPro[12] == 1 && Psp[part][num].SpPro[18] == 4) { //“怪”子弹的产生
                setSpPro(Psp[27][num], 2, -1, -4, -1, -1, -1);
            }
            return;
        } else if (part == 33) { //由“怪”发射出子弹，并触发矮人
            // When 33 is back in status 1 its 34 appears 116 pixels above its feet and 10 to the
            // left.
            if (Psp[part][num].SpPro[12] == 1 && Psp[34][num].SpPro[12] == 3) {

                Psp[34][num].SpPro[22] = 0;
                Psp[34][num].SpPro[0] = Psp[part][num].SpPro[0] - 10;
                Psp[34][num].SpPro[1] = Psp[part][num].SpPro[1] - 116;
            }
            return;
        } else if (part == 38) { //由“怪2”发射出子弹
            // On frame 7 of the throw the 39 starts at the front edge and flies at ±10, 4 pixels
            // above the thrower's feet.
            if (Psp[part][num].SpPro[12] == 6 && Psp[part][num].SpPro[18] == 7) {
                if (Psp[part][num].SpPro[11] == 1) {
                    Psp[39][num].SpPro[0] = Psp[part][num].SpPro[0];
                    setSpPro(Psp[39][num], 6, -10, 0, 0, 0, -1);
                } else {
                    Psp[39][num].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2] - 15;
                    setSpPro(Psp[39][num], 6, 10, 0, 0, 0, -1);
                }
                Psp[39][num].SpPro[20] = Psp[39][num].SpPro[0];
                Psp[39][num].SpPro[22] = 0;
                Psp[39][num].SpPro[1] = Psp[part][num].SpPro[1] - 4;

            }
            return;

        } else if (part == 0) { //无中生有的模式
            // Outside 13 and 21: in the attack statuses 6 and 20, timer 0 turns a ready weapon
            // (13) into status 12 with the player's facing, and later frames launch weapons that
            // reached 12.
            if (Psp[part][num].SpPro[12] != 13 && Psp[part][num].SpPro[12] != 21) {
                if (Psp[part][num].SpPro[12] == 6 || Psp[part][num].SpPro[12] == 20) { //玩家精灵与特殊触发式精灵的碰撞
                    if (Psp[part][num].SpPro[18] <= 0) {
                        if (Psp[BoyBiaoType + 1][num].SpPro[12] == 13) {
                            if ((BoyBiaoType + 1) == 2) {
                                if (Psp[part][num].SpPro[11] == 1) { //朝左移动
                                    setSpPro(Psp[BoyBiaoType + 1][num], 12, -1, -1, -1, -1, 1);
                                } else { //朝右移动
                                    setSpPro(Psp[BoyBiaoType + 1][num], 12, -1, -1, -1, -1, 0);
                                }
                            } else if ((BoyBiaoType + 1) == 1) {
                                // Weapon 1 handles as many copies as Psp[1][0].SpPro[49] says.
                                if (Psp[part][num].SpPro[11] == 1) { //朝左移动
                                    for (int index = 0; index < Psp[BoyBiaoType + 1][0].SpPro[49]; index++) {
                                        if (Psp[BoyBiaoType + 1][index].SpPro[12] == 13) {
                                            setSpPro(Psp[BoyBiaoType + 1][index], 12, -1, -1, -1, -1, 1);
                                        }
                                    }
                                } else { //朝右移动
                                    for (int index = 0; index < Psp[BoyBiaoType + 1][0].SpPro[49]; index++) {
                                        if (Psp[BoyBiaoType + 1][index].SpPro[12] == 13) {
                                            setSpPro(Psp[BoyBiaoType + 1][index], 12, -1, -1, -1, -1, 0);
                                        }
                                    }
                                }
                            }
                        }
                    } else if (((BoyBiaoType + 1) != 3 && Psp[BoyBiaoType + 1][num].SpPro[12] == 12)
                            || ((BoyBiaoType + 1) == 3 && (Psp[BoyBiaoType + 1][0].SpPro[12] == 1 || Psp[BoyBiaoType + 1][1].SpPro[12] == 3))) {

                        // Weapon 2 starts 35 pixels left of the player or at his right edge, 10
                        // above his feet, and flies at ±11; isAtt stays false until it is caught.
                        if ((BoyBiaoType + 1) == 2) {
                            if (Psp[part][num].SpPro[11] == 1) { //子弹方向
                                Psp[BoyBiaoType + 1][num].SpPro[0] = Psp[part][num].SpPro[0] - 35; //与攻击者的距离
                                setSpPro(Psp[BoyBiaoType + 1][num], 6, -11, -1, -1, -1, 1);
                            } else {
                                Psp[BoyBiaoType + 1][num].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2];
                                setSpPro(Psp[BoyBiaoType + 1][num], 6, 11, -1, -1, -1, 0);
                            }
                            Psp[BoyBiaoType + 1][num].SpPro[1] = Psp[part][num].SpPro[1] - 10;

                            isAtt = false;
                        } else if ((BoyBiaoType + 1) == 1) {
                            // Weapon 1's copies fly at ±10: the first level, the second with y
                            // speed -10 from 20 above the feet, the third with y speed 10 from the
                            // feet.
                            if (Psp[part][num].SpPro[11] == 1) { //子弹方向
                                if (Psp[BoyBiaoType + 1][0].SpPro[49] >= 1) { //子弹的存在
                                    Psp[BoyBiaoType + 1][0].SpPro[0] = Psp[part][num].SpPro[0] - 35; //与攻击者的距离
                                    setSpPro(Psp[BoyBiaoType + 1][0], 6, -10, -1, -1, -1, 1);
                                    Psp[BoyBiaoType + 1][0].SpPro[1] = Psp[part][num].SpPro[1] - 10;
                                }
                                if (Psp[BoyBiaoType + 1][0].SpPro[49] >= 2) { //子弹的存在
                                    Psp[BoyBiaoType + 1][1].SpPro[0] = Psp[part][num].SpPro[0] - 35; //与攻击者的距离
                                    setSpPro(Psp[BoyBiaoType + 1][1], 6, -10, -10, -1, -1, 1);
                                    Psp[BoyBiaoType + 1][1].SpPro[1] = Psp[part][num].SpPro[1] - 20; //与攻击者的距离
                                    Psp[BoyBiaoType + 1][1].SpPro[9] = 0;
                                }
                                if (Psp[BoyBiaoType + 1][0].SpPro[49] >= 3) { //子弹的存在
                                    Psp[BoyBiaoType + 1][2].SpPro[0] = Psp[part][num].SpPro[0] - 35; //与攻击者的距离
                                    setSpPro(Psp[BoyBiaoType + 1][2], 6, -10, 10, -1, -1, 1);
                                    Psp[BoyBiaoType + 1][2].SpPro[1] = Psp[part][num].SpPro[1];
                                    Psp[BoyBiaoType + 1][2].SpPro[9] = 1;
                                }
                            } else {
                                if (Psp[BoyBiaoType + 1][0].SpPro[49] >= 1) { //子弹的存在
                                    Psp[BoyBiaoType + 1][0].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2];
                                    setSpPro(Psp[BoyBiaoType + 1][0], 6, 10, -1, -1, -1, 0);
                                    Psp[BoyBiaoType + 1][0].SpPro[1] = Psp[part][num].SpPro[1] - 10;
                                }
                                if (Psp[BoyBiaoType + 1][0].SpPro[49] >= 2) { //子弹的存在
                                    Psp[BoyBiaoType + 1][1].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2];
                                    setSpPro(Psp[BoyBiaoType + 1][1], 6, 10, -10, -1, -1, 0);
                                    Psp[BoyBiaoType + 1][1].SpPro[1] = Psp[part][num].SpPro[1] - 20; //与攻击者的距离
                                    Psp[BoyBiaoType + 1][1].SpPro[9] = 0;
                                }
                                if (Psp[BoyBiaoType + 1][0].SpPro[49] >= 3) { //子弹的存在
                                    Psp[BoyBiaoType + 1][2].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2];
                                    Psp[BoyBiaoType + 1][2].SpPro[1] = Psp[part][num].SpPro[1];
                                    setSpPro(Psp[BoyBiaoType + 1][2], 6, 10, 10, -1, -1, 0);
                                    Psp[BoyBiaoType + 1][2].SpPro[9] = 1;
                                }

                            }
                            isAtt = false;
                        } else if ((BoyBiaoType + 1) == 3) {
                            // Weapon 3 launches on timer frame 2. The first half, if idle, flies
                            // at ±15 in status 6; otherwise, with two or more, an idle second half
                            // flies in status 20.
                            if (Psp[part][num].SpPro[18] == 2) {
                                if (Psp[part][num].SpPro[11] == 1) { //子弹方向
                                    if (Psp[BoyBiaoType + 1][0].SpPro[12] == 1) {
                                        setSpPro(Psp[BoyBiaoType + 1][0], 6, -15, -1, -1, -1, 1);
                                        Psp[BoyBiaoType + 1][0].SpPro[0] = Psp[part][num].SpPro[0] - 25;
                                        Psp[BoyBiaoType + 1][0].SpPro[1] = Psp[part][num].SpPro[1] - 10;
                                    } else if (Psp[BoyBiaoType + 1][0].SpPro[49] >= 2) {
                                        if (Psp[BoyBiaoType + 1][1].SpPro[12] == 3) {
                                            setSpPro(Psp[BoyBiaoType + 1][1], 20, -15, -1, -1, -1, 1);
                                            Psp[BoyBiaoType + 1][1].SpPro[0] = Psp[part][num].SpPro[0] - 25;
                                            Psp[BoyBiaoType + 1][1].SpPro[1] = Psp[part][num].SpPro[1] - 10;
                                        }
                                    }
                                } else {
                                    if (Psp[BoyBiaoType + 1][0].SpPro[12] == 1) {
                                        setSpPro(Psp[BoyBiaoType + 1][0], 6, 15, -1, -1, -1, 0);
                                        Psp[BoyBiaoType + 1][0].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2];
                                        Psp[BoyBiaoType + 1][0].SpPro[1] = Psp[part][num].SpPro[1] - 10;
                                    } else if (Psp[BoyBiaoType + 1][0].SpPro[49] >= 2) {
                                        if (Psp[BoyBiaoType + 1][1].SpPro[12] == 3) {
                                            setSpPro(Psp[BoyBiaoType + 1][1], 20, 15, -1, -1, -1, 0);
                                            Psp[BoyBiaoType + 1][1].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2];
                                            Psp[BoyBiaoType + 1][1].SpPro[1] = Psp[part][num].SpPro[1] - 10;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (Psp[BoyBiaoType + 1][num].SpPro[12] == 1) {
                // In 13 or 21 with the weapon idle, the weapon becomes ready (13), faces like the
                // player and is shown.
                if ((BoyBiaoType + 1) == 2) {
                    if (Psp[part][num].SpPro[11] == 1) { //朝左移动
                        setSpPro(Psp[BoyBiaoType + 1][num], 13, -1, -1, -1, -1, 1);
                    } else { //朝右移动
                        setSpPro(Psp[BoyBiaoType + 1][num], 13, -1, -1, -1, -1, 0);
                    }

                    Psp[BoyBiaoType + 1][num].SpPro[22] = 0; //无中生有的精灵生成
                } else if ((BoyBiaoType + 1) == 1) { //由SpPro[49]决定生成子弹的数量
                    if (Psp[part][num].SpPro[11] == 1) { //朝左移动
                        for (int index = 0; index < Psp[BoyBiaoType + 1][0].SpPro[49]; index++) {
                            setSpPro(Psp[BoyBiaoType + 1][index], 13, -1, -1, -1, -1, 1);
                        }
                    } else { //朝右移动
                        for (int index = 0; index < Psp[BoyBiaoType + 1][0].SpPro[49]; index++) {
                            setSpPro(Psp[BoyBiaoType + 1][index], 13, -1, -1, -1, -1, 0);
                        }
                    }
                    for (int index = 0; index < Psp[BoyBiaoType + 1][0].SpPro[49]; index++) {
                        Psp[BoyBiaoType + 1][index].SpPro[22] = 0;
                    }
                }
            }
        } else if (part == 10) { //子弹发射子弹的模式
            // On frame 8 of its attack type 10 launches its 11 at ±15 from 15 above its feet.
            if (Psp[part][num].SpPro[12] == 6 && Psp[part][num].SpPro[18] == 8) {
                if (Psp[part][num].SpPro[11] == 1) {
                    Psp[11][num].SpPro[0] = Psp[part][num].SpPro[0] - 5;
                    setSpPro(Psp[11][num], 6, -15, 0, 0, 0, -1);
                } else {
                    Psp[11][num].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2] - 5;
                    setSpPro(Psp[11][num], 6, 15, 0, 0, 0, -1);
                }
                Psp[11][num].SpPro[20] = Psp[11][num].SpPro[0];
                Psp[11][num].SpPro[22] = 0;
                Psp[11][num].SpPro[1] = Psp[part][num].SpPro[1] - 15;
            }
        } else if (part == 16) {
            // On frame 4 type 16 throws its 17 in an arc with x ±10, y -19 and gravity 4;
            // BallGetSpeedx then sets the x speed toward the player.
            if (Psp[part][num].SpPro[12] == 6 && Psp[part][num].SpPro[18] == 4) {
                if (Psp[part][num].SpPro[11] == 1) {
                    Psp[17][num].SpPro[0] = Psp[part][num].SpPro[0] - 5;
                    setSpPro(Psp[17][num], 6, -10, -19, 0, 4, -1);
                } else {
                    Psp[17][num].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2];
                    setSpPro(Psp[17][num], 6, 10, -19, 0, 4, -1);
                }
                Psp[17][num].SpPro[20] = Psp[17][num].SpPro[0];
                Psp[17][num].SpPro[22] = 0;
                Psp[17][num].SpPro[1] = Psp[part][num].SpPro[1] - Psp[part][num].SpPro[3] - 5;
            }
        } else if (part == 8) {
            // On frame 8 type 8 fires its 18 at ±15 from its feet.
            if (Psp[part][num].SpPro[12] == 6 && Psp[part][num].SpPro[18] == 8) {
                if (Psp[part][num].SpPro[11] == 1) {
                    Psp[18][num].SpPro[0] = Psp[part][num].SpPro[0] - 10;
                    setSpPro(Psp[18][num], 6, -15, 0, 0, 0, 1);
                } else {
                    Psp[18][num].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2];
                    setSpPro(Psp[18][num], 6, 15, 0, 0, 0, 0);
                }
                Psp[18][num].SpPro[20] = Psp[18][num].SpPro[0];
                Psp[18][num].SpPro[22] = 0;
                Psp[18][num].SpPro[1] = Psp[part][num].SpPro[1];
            }
        } else if (part == 19) {
            // Boss 19 in status 20 fires one of its four 40s on each of the timer frames 23, 36,
            // 48 and 10, each with its own speed and offset.
            if (Psp[part][num].SpPro[12] == 20 && Psp[part][num].SpPro[18] == 23) {
                if (Psp[part][num].SpPro[11] == 1) {
                    Psp[40][0].SpPro[0] = Psp[part][num].SpPro[0] + 10; //与攻击者的距离
                    setSpPro(Psp[40][0], 6, -12, 27, 0, 0, 0);
                } else {
                    Psp[40][0].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2] - 35;
                    setSpPro(Psp[40][0], 6, 12, 27, 0, 0, 1);
                }
                Psp[40][0].SpPro[1] = Psp[part][num].SpPro[1] + 10; //与攻击者的距离
                Psp[40][0].SpPro[20] = Psp[40][0].SpPro[0]; //子弹的移动地图模组
                Psp[40][0].SpPro[22] = 0; //移动地图的飞镖；
            }
            if (Psp[part][num].SpPro[12] == 20 && Psp[part][num].SpPro[18] == 36) {
                //陷阱的发射
                if (Psp[part][num].SpPro[11] == 1) {
                    Psp[40][1].SpPro[0] = Psp[part][num].SpPro[0] + 8; //与攻击者的距离
                    setSpPro(Psp[40][1], 9, -20, 26, 0, 0, 0);
                } else {
                    Psp[40][1].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2] - 30;
                    setSpPro(Psp[40][1], 9, 20, 26, 0, 0, 1);
                }
                Psp[40][1].SpPro[1] = Psp[part][num].SpPro[1] + 8; //与攻击者的距离
                Psp[40][1].SpPro[20] = Psp[40][1].SpPro[0]; //子弹的移动地图模组
                Psp[40][1].SpPro[22] = 0; //移动地图的飞镖；
            }
            if (Psp[part][num].SpPro[12] == 20 && Psp[part][num].SpPro[18] == 48) {
                if (Psp[part][num].SpPro[11] == 1) {
                    Psp[40][2].SpPro[0] = Psp[part][num].SpPro[0] + 5; // 与攻击者的距离
                    setSpPro(Psp[40][2], 12, -23, 23, 0, 0, 0);
                } else {
                    Psp[40][2].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2] - 25;
                    setSpPro(Psp[40][2], 12, 23, 23, 0, 0, 1);
                }
                Psp[40][2].SpPro[1] = Psp[part][num].SpPro[1] + 2; //与攻击者的距离
                Psp[40][2].SpPro[20] = Psp[40][2].SpPro[0]; //子弹的移动地图模组
                Psp[40][2].SpPro[22] = 0; //移动地图的动态
            }
            if (Psp[part][num].SpPro[12] == 20 && Psp[part][num].SpPro[18] == 10) {
                if (Psp[part][num].SpPro[11] == 1) {
                    Psp[40][3].SpPro[0] = Psp[part][num].SpPro[0] + 10;
                    setSpPro(Psp[40][3], 6, -4, 30, 0, 0, 0);
                } else {
                    Psp[40][3].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2] - 35;
                    setSpPro(Psp[40][3], 6, 4, 30, 0, 0, 1);
                }
                Psp[40][3].SpPro[1] = Psp[part][num].SpPro[1] + 2; //与攻击者的距离
                Psp[40][3].SpPro[20] = Psp[40][3].SpPro[0]; //子弹的移动地图模组
                Psp[40][3].SpPro[22] = 0; //移动地图的飞镖；
            }

            // On frame 14 of status 28 the boss releases 41, in status 12 or 13 depending on
            // getRandom(2).
            if (Psp[part][num].SpPro[12] == 28 && Psp[part][num].SpPro[18] == 14) {
                int rd = gameCanvas.getRandom(2); //随机精灵的产生
                if (Psp[part][num].SpPro[11] == 1) {
                    Psp[41][0].SpPro[0] = Psp[part][num].SpPro[0] - 25;
                    if (rd == 0) {
                        setSpPro(Psp[41][0], 12, 0, 0, 0, 0, 1);
                    } else {
                        setSpPro(Psp[41][0], 13, 0, 0, 0, 0, 1);
                    }
                } else {
                    Psp[41][0].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2] - 15;
                    if (rd == 0) {
                        setSpPro(Psp[41][0], 12, 0, 0, 0, 0, 0);
                    } else {
                        setSpPro(Psp[41][0], 13, 0, 0, 0, 0, 0);
                    }
                }
                Psp[41][0].SpPro[1] = Psp[part][num].SpPro[1] - 10;
                Psp[41][0].SpPro[20] = Psp[41][0].SpPro[0];
                Psp[41][0].SpPro[22] = 0; //移动地图的大动画；
            }
            return;
        } else if (part == 41) {
            // A flying 41 that leaves the screen (x at 640 or more, fully left of 0, or y below
            // its height plus 360) goes idle and boss 19 returns to status 1; with 42 present, 42
            // goes idle and 41 waits in status 19.
            if (Psp[part][num].SpPro[12] == 9 || Psp[part][num].SpPro[12] == 6) {
                if (Psp[part][num].SpPro[0] >= 640
                        || Psp[part][num].SpPro[0] <= -Psp[part][num].SpPro[2]
                        || Psp[part][num].SpPro[1] >= Psp[part][num].SpPro[3] + 360) {
                    setSpPro(Psp[part][num], 1, 0, 0, 0, 0, -1);
                    if (Psp[19] != null) {
                        setSpPro(Psp[19][0], 1, -1, -1, -1, -1, -1);
                    }
                    if (Psp[42] != null) {
                        setSpPro(Psp[42][0], 1, -1, -1, -1, -1, -1);
                        setSpPro(Psp[part][num], 19, 0, 0, 0, 0, -1);

                    }
                }
            }
        } else if (part == 42) {
            // On frame 8 of status 7, 42 drops 41 18 pixels below its feet in status 12.
            if (Psp[part][num].SpPro[12] == 7 && Psp[part][num].SpPro[18] == 8) {
                Psp[41][0].SpPro[1] = Psp[part][num].SpPro[1] + 18;
                Psp[41][0].SpPro[0] = Psp[part][num].SpPro[0] - 10;
                Psp[41][0].SpPro[22] = 0;
                setSpPro(Psp[41][0], 12, 0, 0, 0, 0, 1);
            }
        } else if (part == 45) {
            // On frame 4 of status 9, boss 45 throws 43 to the left at -25 with y speed -18 and
            // gravity 5.
            if (Psp[part][num].SpPro[12] == 9 && Psp[part][num].SpPro[18] == 4) {
                Psp[43][0].SpPro[1] = Psp[part][num].SpPro[1] - 25;
                Psp[43][0].SpPro[0] = Psp[part][num].SpPro[0] + 5;
                Psp[43][0].SpPro[22] = 0;
                setSpPro(Psp[43][0], 6, -25, -18, 0, 5, 1);
            }
        } else if (part == 46) {
            // Boss 46 fires 47 on frame 16 of status 6: pattern 1 flat at ±10, pattern 2 at ±13
            // with y speed -5.
            if (Psp[part][num].SpPro[12] == 6 && Psp[part][num].SpPro[18] == 16) {
                Psp[47][num].SpPro[1] = Psp[part][num].SpPro[1] - 10;
                Psp[47][0].SpPro[22] = 0;
                if (Psp[part][num].SpPro[11] == 0) { //精灵朝着右边方向
                    if (Psp[part][num].SpPro[25] == 1) {
                        setSpPro(Psp[47][num], 6, 10, 0, 0, 0, 0);
                    } else if (Psp[part][num].SpPro[25] == 2) {
                        setSpPro(Psp[47][num], 6, 13, -5, 0, 0, 0);
                    }
                    Psp[47][num].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2] + 5;
                } else {
                    if (Psp[part][num].SpPro[25] == 1) {
                        setSpPro(Psp[47][num], 6, -10, 0, 0, 0, 1);
                    } else if (Psp[part][num].SpPro[25] == 2) {
                        setSpPro(Psp[47][num], 6, -13, -5, 0, 0, 1);
                    }
                    Psp[47][num].SpPro[0] = Psp[part][num].SpPro[0] - Psp[47][num].SpPro[2] - 5;
                }
            } else {
                // Below y 275 in statuses 9 or 16 it releases an idle 48 beside itself. Status 16
                // also revives the first hidden type 5 helper at full health at y 256, at x 640
                // minus width minus 220 when facing right, else 210.
                if ((Psp[part][num].SpPro[12] == 9 || Psp[part][num].SpPro[12] == 16) && Psp[part][num].SpPro[1] >= 275) {
                    if (Psp[48][num].SpPro[12] == 1) {
                        Psp[48][0].SpPro[22] = 0;
                        setSpPro(Psp[48][num], 2, 0, 0, 0, 0, 0);

                        if (Psp[part][num].SpPro[12] == 9) {
                            Psp[48][num].SpPro[1] = Psp[part][num].SpPro[1] - 20;
                        } else if (Psp[part][num].SpPro[12] == 16) {
                            Psp[48][num].SpPro[1] = Psp[part][num].SpPro[1] - 20;
                        }
                        Psp[48][num].SpPro[0] = Psp[part][num].SpPro[0] - 10;
                    }
                    if (Psp[part][num].SpPro[12] == 16) {
                        for (int index = 0; index < Psp[5].length; index++) {
                            if (Psp[5][index].SpPro[22] == 1) {
                                Psp[5][index].SpPro[8] = InitSpData[5][8]; //恢复移动幅度的初始值
                                Psp[5][index].SpPro[37] = 0;
                                Psp[5][index].SpPro[22] = 0;
                                Psp[5][index].SpPro[45] = 0;
                                Psp[5][index].SpPro[42] = 0;

                                if (Psp[part][num].SpPro[11] == 0) {
                                    setSpPro(Psp[5][index], 1, -1, -1, -1, -1, 1);
                                    Psp[5][index].SpPro[0] = 640 - Psp[5][index].SpPro[2] - 220;
                                } else {
                                    setSpPro(Psp[5][index], 1, -1, -1, -1, -1, 0);
                                    Psp[5][index].SpPro[0] = 210;
                                }
                                Psp[5][index].SpPro[1] = 256;
                                break;
                            }
                        }
                    }
                }
            }
        } else if (part == 47) {
            //K1精灵子弹障碍物：
            if (Psp[part][num].SpPro[12] == 6) {
                // When 47 leaves the screen, both boss 46 and the bullet go to status 2.
                if (Psp[part][num].SpPro[0] >= 650 || Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2] <= -10) { //子弹飞出屏幕
                    setSpPro(Psp[46][num], 2, -1, -1, -1, -1, -1);
                    setSpPro(Psp[part][num], 2, 0, 0, 0, 0, -1);
                }
            }
        } else if (part == 49) {
            //K2子子母母
            if (Psp[part][num].SpPro[12] == 6 && Psp[part][num].SpPro[18] == 15) {
                // On frame 15 boss 49 fires three 50s at ±15: straight, rising at -5 and falling
                // at 5, from 20, 35 and 5 pixels above its feet.
                if (Psp[part][num].SpPro[11] == 1) { //子弹方向
                    setSpPro(Psp[50][0], 6, -15, -1, -1, -1, 1);
                    setSpPro(Psp[50][1], 9, -15, -5, -1, -1, 1);
                    setSpPro(Psp[50][2], 3, -15, 5, -1, -1, 1);
                    Psp[50][0].SpPro[0] = Psp[50][1].SpPro[0] = Psp[50][2].SpPro[0] = Psp[part][num].SpPro[0] - Psp[50][0].SpPro[2] + 40;
                } else {
                    setSpPro(Psp[50][0], 6, 15, -1, -1, -1, 0);
                    setSpPro(Psp[50][1], 9, 15, -5, -1, -1, 0);
                    setSpPro(Psp[50][2], 3, 15, 5, -1, -1, 0);
                    Psp[50][0].SpPro[0] = Psp[50][1].SpPro[0] = Psp[50][2].SpPro[0] = Psp[part][num].SpPro[0] + 15;
                }
                Psp[50][0].SpPro[1] = Psp[part][num].SpPro[1] - 20; //与攻击者的距离
                Psp[50][1].SpPro[1] = Psp[part][num].SpPro[1] - 35; //与攻击者的距离
                Psp[50][2].SpPro[1] = Psp[part][num].SpPro[1] - 5; //与攻击者的距离
                Psp[50][0].SpPro[22] = Psp[50][1].SpPro[22] = Psp[50][2].SpPro[22] = 0;
            } else if (Psp[part][num].SpPro[12] == 3) { //冰住角色

                // In status 3 IceArrTime counts frames, so getRandomIce hands out a slot every
                // third frame. The first idle spike then drops from y 0 at the slot x plus
                // randomIcePy.
                IceArrTime++;
                for (int index = 0; index < Psp[32].length; index++) {
                    if (Psp[32][index].SpPro[12] == 8) { //产生冰锥子弹
                        int iceSlot = getRandomIce(); //决定哪一个冰锥口被触发
                        if (iceSlot != -1) {
                            randomIcePy = gameCanvas.getRandom(11);
                            Psp[32][index].SpPro[22] = 0;
                            setSpPro(Psp[32][index], 6, 0, 25, 0, 0, -1);

                            Psp[32][index].SpPro[0] = IceArrPos[iceSlot] + randomIcePy;
                            Psp[32][index].SpPro[1] = 0;
                        }
                        break;
                    }
                }
            }
        } else if (part == 50) {
            //K2子弹障碍物
            if (Psp[part][0].SpPro[12] == 6) {
                // When 50[0] leaves the screen boss 49 enters status 10.
                if (Psp[part][0].SpPro[0] >= 650 || Psp[part][0].SpPro[0] + Psp[part][0].SpPro[2] <= -10) { //子弹飞出屏幕
                    setSpPro(Psp[49][0], 10, -1, -1, -1, -1, -1);
                }
            }
        } else if (part == 51) {
            //K矩阵子弹障碍物
            if (Psp[part][num].SpPro[12] == 6) {
                // Boss 51 throws on timer frames 2, 5 and 8, mapped to 52 slots 0, 1 and 2.
                // Pattern 1 launches slots tp and tp+3 together in status 4 at -30 and -40;
                // pattern 2 launches one, in status 6 when enraged or 16 otherwise. Each starts
                // 150 above the boss's feet.
                int tp = 0;
                if (Psp[part][num].SpPro[18] == 2 || Psp[part][num].SpPro[18] == 5 || Psp[part][num].SpPro[18] == 8) {
                    switch (Psp[part][num].SpPro[18]) {
                        case 2:
                            tp = 0;
                            break;
                        case 5:
                            tp = 1;
                            break;
                        case 8:
                            tp = 2;
                            break;
                        default:
                            break;
                    }

                    if (Psp[part][num].SpPro[25] == 1) {
                        setSpPro(Psp[52][tp], 4, -30, -40, 0, 0, 1);
                        setSpPro(Psp[52][tp + 3], 4, -30, -40, 0, 0, 1);
                    } else if (Psp[part][num].SpPro[25] == 2) {
                        if (isBossNu) {
                            setSpPro(Psp[52][tp], 6, -10, -19, 0, 4, -1);
                        } else {
                            setSpPro(Psp[52][tp], 16, -5, 0, 0, 5, -1);
                        }
                    }

                    Psp[52][tp].SpPro[1] = Psp[part][num].SpPro[1] - 150;
                    Psp[52][tp].SpPro[0] = Psp[part][num].SpPro[0] + 10;
                    Psp[52][tp].SpPro[22] = 0;

                    if (Psp[part][num].SpPro[25] == 1) {
                        Psp[52][tp + 3].SpPro[1] = Psp[part][num].SpPro[1] - 150;
                        Psp[52][tp + 3].SpPro[0] = Psp[part][num].SpPro[0] + 10;
                        Psp[52][tp + 3].SpPro[22] = 0;
                    }
                }
            } else {
                // On frame 7 of status 12 under pattern 3 the first idle or dead 53 is revived at
                // the right edge, y 288, walking left at -2 with full health.
                if (Psp[part][num].SpPro[12] == 12) {
                    if (Psp[part][num].SpPro[18] == 7 && Psp[part][num].SpPro[25] == 3) {
                        for (int index = 0; index < Psp[53].length; index++) {
                            if (Psp[53][index].SpPro[12] == 1 || Psp[53][index].SpPro[12] == 8) {
                                setSpPro(Psp[53][index], 2, -2, 0, -1, -1, 1);
                                Psp[53][index].SpPro[0] = 640 - Psp[53][index].SpPro[2];
                                Psp[53][index].SpPro[1] = 288;
                                Psp[53][index].SpPro[22] = 0;

                                Psp[53][index].SpPro[8] = InitSpData[53][8]; //恢复移动幅度的初始值
                                Psp[53][index].SpPro[37] = 0;
                                Psp[53][index].SpPro[45] = 0;
                                Psp[53][index].SpPro[42] = 0;
                                break;
                            }
                        }
                    }
                }

            }
        }
    }

	// Computes the attack and collision box bounds of a sprite from its current action frame and
	// facing, and writes them into the sprite's property slots.
	public void initACol(int role,int sp){
		// Boxes are {left, top, right, bottom} offsets from x and the feet y, written as top,
		// bottom, left, right into slots 27 to 30. Facing right the right edge is widened by
		// SpPro[40] repeats; facing left the x edges are mirrored, so width 32 and box x 4 to 20
		// give x+12 to x+28. A frame without a box keeps the old slots.
		if(Psp[role][sp].SpPro[11]==0){
			if(attack[role]!=null&&attack[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]].length>0){
				Psp[role][sp].SpPro[27]=Psp[role][sp].SpPro[1]+attack[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][1];
				Psp[role][sp].SpPro[28]=Psp[role][sp].SpPro[1]+attack[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][3];
				Psp[role][sp].SpPro[29]=Psp[role][sp].SpPro[0]+attack[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][0];
				Psp[role][sp].SpPro[30]=Psp[role][sp].SpPro[0]+attack[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][2]+Psp[role][sp].SpPro[2]*Psp[role][sp].SpPro[40];
			}
		}else if(Psp[role][sp].SpPro[11]==1){
			if(attack[role]!=null&&attack[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]].length>0){
				Psp[role][sp].SpPro[27]=Psp[role][sp].SpPro[1]+attack[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][1];
				Psp[role][sp].SpPro[28]=Psp[role][sp].SpPro[1]+attack[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][3];
				Psp[role][sp].SpPro[29]=Psp[role][sp].SpPro[0]+Psp[role][sp].SpPro[2]-attack[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][2];
				Psp[role][sp].SpPro[30]=Psp[role][sp].SpPro[0]+Psp[role][sp].SpPro[2]-attack[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][0];
			}
		}
	}
	/**
	 * Same for the collision box into slots 31 to 34: top, bottom, left, right. Without a box for
	 * the current frame the old values stay.
	 */
	public void initDCol(int role,int sp){
		if(Psp[role][sp].SpPro[11]==0){
			if(colli[role]!=null&&colli[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]].length>0){
				Psp[role][sp].SpPro[31]=Psp[role][sp].SpPro[1]+colli[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][1];
				Psp[role][sp].SpPro[32]=Psp[role][sp].SpPro[1]+colli[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][3];
				Psp[role][sp].SpPro[33]=Psp[role][sp].SpPro[0]+colli[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][0];
				Psp[role][sp].SpPro[34]=Psp[role][sp].SpPro[0]+colli[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][2];
			}
		}else if(Psp[role][sp].SpPro[11]==1){
			if(colli[role]!=null&&colli[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]].length>0){
				Psp[role][sp].SpPro[31]=Psp[role][sp].SpPro[1]+colli[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][1];
				Psp[role][sp].SpPro[32]=Psp[role][sp].SpPro[1]+colli[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][3];
				Psp[role][sp].SpPro[33]=Psp[role][sp].SpPro[0]+Psp[role][sp].SpPro[2]-colli[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][2];
				Psp[role][sp].SpPro[34]=Psp[role][sp].SpPro[0]+Psp[role][sp].SpPro[2]-colli[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][0];
			}
		}
	}
	/**
	 * 主角与藤(33)的碰撞: 主角框与藤框(各边按偏移收缩)相交, 即 Event.AnColPos 的区域测试
	 */
	public boolean isSpColTeng(GameSprite gs, int type, int num, int PYUp, int PYDown, int PYLeft, int PYRight) {
		GameSprite t = Psp[type][num];
		// The vine box is shrunk by the offsets on each side; a negative offset widens it.
		return gameCanvas.event.AnColPos(gs, t.SpPro[0] + PYLeft, t.SpPro[1] - t.SpPro[3] + PYUp,
				t.SpPro[0] + t.SpPro[2] - PYRight, t.SpPro[1] - PYDown);
	}

	// 当前帧是否有碰撞框
	boolean hasBox(short[][][] box, int i, int j) {
		// box[i] is null when the type has no such file; the entry for the current frame may also
		// be empty.
		return box[i] != null && box[i][Action[i][Psp[i][j].SpPro[4]][Psp[i][j].SpPro[9]][1]].length > 0;
	}

	// a的攻击框(27-30)与d的防御框(31-34)相交
	boolean isACol(GameSprite a, GameSprite d) {
		// Inclusive overlap on both axes, using the slots last written by initACol and initDCol.
		return a.SpPro[29] <= d.SpPro[34] && a.SpPro[30] >= d.SpPro[33] && a.SpPro[27] <= d.SpPro[32] && a.SpPro[28] >= d.SpPro[31];
	}

	/**
	 * 攻击判定: 飞出的武器打中精灵, 敌人打中主角, 宠物的寻宝与麻痹技能
	 */
	public void AiColLogic(short i, int j, Event ev) {
		// Refreshes the sprite's attack and collision boxes, then by type: the player dies when
		// health is gone outside a landing, weapons 1 to 3 in flight hit the first hittable target
		// and turn back, the pet stuns or reveals its target, and any other armed enemy hurts the
		// player.
		initACol(i, j);
		initDCol(i, j);
		// isAddDead is cleared while the sprite is alive, so BiaoHit counts its next death once.
		if (Psp[i][j].SpPro[8] > 0) {
			Psp[i][j].isAddDead = false;
		}
		int st = Psp[i][j].SpPro[12];
		if (i == 0) {
			// 站在机关上体力耗尽时没有落地判定, 在此进入死亡
			if (Psp[0][0].SpPro[8] <= 0 && st != 7 && st != 8) {
				setSpPro(Psp[0][0], 8, 0, 0, 0, 0, -1);
			}
		} else if (i <= 3) {
			// Weapons hit only while visible, in a flight status (6, 20, 23, 24, or 3 for weapon
			// 2), and when their frame has an attack box.
			if (Psp[i][j].SpPro[22] != 0 || !(st == 6 || st == 20 || st == 23 || st == 24 || i == 2 && st == 3) || !hasBox(attack, i, j)) {
				return;
			}
			for (int m = 4; m < Psp.length; m++) {
				// Skips the pet, sparks, chests and types without collision boxes, and targets
				// that are hidden, dead, protected or invulnerable; each target's box is refreshed
				// before the test.
				if (m == 44 || m == 54 || m == 61 || Psp[m] == null || colli[m] == null) {
					continue;
				}
				for (int n = 0; n < Psp[m].length; n++) {
					if (Psp[m][n].SpPro[22] != 0 || Psp[m][n].SpPro[12] == 8 || Psp[m][n].isProtect || Psp[m][n].isWuDi) {
						continue;
					}
					initDCol(m, n);
					if (hasBox(colli, m, n) && isACol(Psp[i][j], Psp[m][n])) {
						BiaoHit(i, j, m, n, ev);
						// 打中后镖返回
						if (st == 6 || st == 3) {
							// Statuses 6 and 3 return through 24 and status 20 through 23; a
							// weapon hits at most one target per frame.
							setSpPro(Psp[i][j], 24, -1, -1, -1, -1, -1);
						} else if (st == 20) {
							setSpPro(Psp[i][j], 23, -1, -1, -1, -1, -1);
						}
						return;
					}
				}
			}
		} else if (i == 44) {
			int m = Psp[i][j].SpPro[25];
			// Pet status 6 stuns the chosen enemy of types 4 to 16 when it is alive, visible and
			// not already stunned, and starts an effect of status 4 that follows it until the stun
			// ends.
			if (st == 6 && m >= 4 && m < 17 && Psp[m] != null) {// [麻痹]
				GameSprite t = Psp[m][Psp[i][j].SpPro[24]];
				if (!t.isYun && t.SpPro[12] != 8 && t.SpPro[8] > 0 && t.SpPro[22] == 0) {
					t.isYun = true;
					t.SpPro[46] = 0;
					LifeEffect(3, 4, 0, t.SpPro[0] + t.SpPro[2] / 2 - 12, t.SpPro[1] - t.SpPro[3], 0, 0, 0, 1, m, Psp[i][j].SpPro[24]);
				}
			} else if (st == 12 && m == 61 && Psp[61] != null) {// [寻宝]
				// Status 12 on a chest reveals it.
				Psp[61][Psp[i][j].SpPro[24]].SpPro[22] = 0;
			}
		} else if (i != 54 && Psp[i][j].SpPro[22] == 0 && Psp[i][j].SpPro[8] > 0 && !Psp[i][j].isYun && hasBox(attack, i, j)
				&& Psp[0][0].SpPro[12] != 8 && Psp[0][0].SpPro[8] > 0 && !Psp[0][0].isWuDi && hasBox(colli, 0, 0) && isACol(Psp[i][j], Psp[0][0])) {
			// 敌人打中主角: 扣血, 面向敌人被击退, 无敌SpPro[45]帧
			Psp[0][0].SpPro[8] -= Psp[i][j].SpPro[5];
			// The player loses the enemy's SpPro[5], which ChangeSpAp sets for this status, and is
			// pushed away from the enemy's centre: x speed -6 when the enemy is right of him, else
			// 6, with y speed -8 and gravity 5, facing the enemy.
			if (Psp[i][j].SpPro[0] + Psp[i][j].SpPro[2] / 2 >= Psp[0][0].SpPro[0] + Psp[0][0].SpPro[2] / 2) {
				setSpPro(Psp[0][0], 7, -6, -8, 0, 5, 0);
			} else {
				setSpPro(Psp[0][0], 7, 6, -8, 0, 5, 1);
			}
			Psp[0][0].isWuDi = true;
			Psp[0][0].SpPro[42] = 0;
		}
	}

	// 武器i打中精灵m
	public void BiaoHit(int i, int j, int m, int n, Event ev) {
		// Applies one weapon hit. Types 26 and 42 are only triggered, and 31 and 35 react only to
		// weapon 2. All others lose getAtt damage, show a number and a spark, and get two frames
		// of protection; bosses also get 10 frames of invulnerability. Survivors of some types
		// play a hurt status, and at 0 health each type enters its death status.
		if (m == 26 || m == 42) {// 蒲公英放出种子, 机关放出41
			if (Psp[m][n].SpPro[12] != 7) {
				setSpPro(Psp[m][n], 7, 0, 0, 0, 0, -1);
			}
			// SpPro[13] keeps the seed's start y, from which XunLuo measures its rise.
			if (m == 26 && Psp[27][n].SpPro[12] == 1) {// 种子从蒲公英处升起, 升到脚下地面以上SpPro[41]格
				Psp[27][n].SpPro[0] = Psp[m][n].SpPro[0] + Psp[m][n].SpPro[2] / 2 - Psp[27][n].SpPro[2] / 2;
				Psp[27][n].SpPro[1] = Psp[27][n].SpPro[13] = Psp[m][n].SpPro[1];
			}
			return;
		}
		if (m == 31 || m == 35) {// 大力神回旋镖破坏冰墙, 推动图腾
			if (i == 2 && Psp[m][n].SpPro[12] == 1) {
				if (m == 31) {
					setSpPro(Psp[m][n], 3, 0, 0, 0, 0, -1);
				} else {
					// The totem is pushed at 6 in the direction the weapon is travelling.
					setSpPro(Psp[m][n], 2, Psp[i][j].SpPro[14] > 0 ? 6 : -6, 0, 0, 0, -1);
				}
			}
			return;
		}
		int att = getAtt(i, j, m, n);
		Psp[m][n].SpPro[8] -= att;
		initHurtNum(m, n, i, j, att, 1);
		getBiaoEffect(i, j, m, n);
		Psp[m][n].isProtect = true;
		if (m == 19 || m == 20 || m == 45 || m == 46 || m == 49 || m == 51) {
			Psp[m][n].isWuDi = true;
			Psp[m][n].SpPro[45] = 10;
			Psp[m][n].SpPro[42] = 0;
		}
		// Hurt reactions: 4 to 16 except 6 and 11 go to status 7, 36 to 3 and 38 to 11.
		if (Psp[m][n].SpPro[8] > 0) {
			if (m >= 4 && m <= 16 && m != 6 && m != 11) {
				setSpPro(Psp[m][n], 7, 0, 0, 0, 0, -1);
			} else if (m == 36) {
				setSpPro(Psp[m][n], 3, 0, 0, 0, 0, -1);
			} else if (m == 38) {
				setSpPro(Psp[m][n], 11, 0, 0, 0, 0, -1);
			}
			return;
		}
		// 死亡: 各精灵按自己的死亡状态
		if (m == 19) {
			setSpPro(Psp[m][n], 5, 0, 0, 0, 5, -1);
		} else if (m == 49) {
			setSpPro(Psp[m][n], 17, 0, 0, 0, 5, -1);
		} else if (m == 36) {
			setSpPro(Psp[m][n], 3, 0, 0, 0, 0, -1);
		} else if (m == 38) {
			setSpPro(Psp[m][n], 11, 0, 0, 0, 0, -1);
		} else if (m != 20 && m != 46) {
			// Bosses 20 and 46 keep their status here; SpMapCol puts them in status 8 once they
			// touch ground.
			setSpPro(Psp[m][n], 8, 0, 0, 0, 0, -1);
		}
		// isAddDead makes several hits on a dying sprite count as one kill.
		if (!Psp[m][n].isAddDead) {
			Psp[m][n].isAddDead = true;
			SpDeadUpdata(m, ev);
		}
	}


	
	/**
	 * Coin amounts shown for kills.
	 */
	short[] EnMoneyNum;
	
	
	
	
	/**
	 * Reactions to the player's position by type: weapons being caught back, enemies turning
	 * toward him or attacking at set reaches, the pet following him and hunting targets, and
	 * chests opening. The player's box is passed to SpColSpace together with per-type reach
	 * arguments.
	 */
	public void SpAttactAi(int i,int j){
		switch(i){
		case 1:
		case 2:
			switch(Psp[i][j].SpPro[12]){
			
			// A returning weapon 1 or 2 (status 24) that reaches the player is hidden and made
			// idle, and the attack key is freed.
			case 24:
				if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 0, 0, 0, 0)){
					setSpPro(Psp[i][j],1,0,0,0,0,-1);
					Psp[i][j].SpPro[22] = 1;
					isAtt = true;
				}
				break;
			}
			break;
		case 3:
			// Weapon 3's halves come back separately; the first takes the frame after the second
			// so the pair stays in step, wrapping at the end of the action. When weapon type 2 is
			// no longer selected the caught half is put away, hidden, in status 8.
			if(j==0){
				if(Psp[i][0].SpPro[12]==24&&Psp[i][0].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 0, 0, 0, 0)){
					setSpPro(Psp[i][0],1,0,0,0,0,0);
					// keep the frame in step with the second half of the pair
					if(Psp[i][1].SpPro[12]==3){
						Psp[i][0].SpPro[9] = Psp[i][1].SpPro[9]+1;
						if(Psp[i][0].SpPro[9]>(Action[i][Psp[i][1].SpPro[4]]).length-1){
							Psp[i][0].SpPro[9] = 0;
						}
					}
					if(BoyBiaoType!=2){
						setSpPro(Psp[i][j],8,0,0,0,0,-1);
						Psp[i][j].SpPro[22] = 1;
						
					}
				}
			}else if(j==1){
				if(Psp[i][1].SpPro[12]==23&&Psp[i][1].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 0, 0, 0, 0)){
					setSpPro(Psp[i][1],3,0,0,0,0,0);
					if(Psp[i][0].SpPro[12]==1){
						Psp[i][1].SpPro[9] = Psp[i][0].SpPro[9];
					}
					if(BoyBiaoType!=2){
						setSpPro(Psp[i][j],8,0,0,0,0,-1);
						Psp[i][j].SpPro[22] = 1;
					}
				}
			}
			break;
		case 5:
			// Type 5 turns toward the player only while idle and while he is inside its patrol
			// range SpPro[13] ± SpPro[41]*16.
			if(Psp[0][0].SpPro[0]<Psp[i][j].SpPro[13]+Psp[i][j].SpPro[41]*16+Psp[i][j].SpPro[2]&&
					Psp[0][0].SpPro[0]>Psp[i][j].SpPro[13]-Psp[i][j].SpPro[41]*16-Psp[0][0].SpPro[2]&&
					Psp[i][j].SpPro[12]==1){
				if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 50, 0, 50, 0)){
					if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]/2 >= Psp[0][0].SpPro[0]+Psp[i][j].SpPro[2]/2){
						Psp[i][j].SpPro[11] = 1;
					}else if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]/2 < Psp[0][0].SpPro[0]+Psp[i][j].SpPro[2]/2){
						Psp[i][j].SpPro[11] = 0;
					}
				}
			}
			break;
		case 6:
			// Type 6 walking near the player starts status 12 facing him.
			if(Psp[i][j].SpPro[12]==2)
			if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 2, 0, 0, 50))
			if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]/2 >= Psp[0][0].SpPro[0]+Psp[i][j].SpPro[2]/2){
				setSpPro(Psp[i][j],12,0,0,0,0,1);
			}else{
				setSpPro(Psp[i][j],12,0,0,0,0,0);
			}
			break;
		case 7:
			// Type 7 within its patrol range plus 15 faces the player and, while walking, attacks
			// (status 6) when he is close on the facing side.
			if((Psp[0][0].SpPro[0]<Psp[i][j].SpPro[13]+Psp[i][j].SpPro[41]*16+Psp[i][j].SpPro[2]+15&&
					Psp[0][0].SpPro[0]>Psp[i][j].SpPro[13]-Psp[i][j].SpPro[41]*16-Psp[0][0].SpPro[2]-15)&&
					(Psp[i][j].SpPro[12]==2||Psp[i][j].SpPro[12]==1)){
				if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 50, 0, 50, 0)){
					if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]/2 >= Psp[0][0].SpPro[0]+Psp[i][j].SpPro[2]/2){
						Psp[i][j].SpPro[11] = 1;
					}else if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]/2 < Psp[0][0].SpPro[0]+Psp[i][j].SpPro[2]/2){
						Psp[i][j].SpPro[11] = 0;
					}
				}
				if(Psp[i][j].SpPro[12]==2){
					if(Psp[i][j].SpPro[11] == 1){
						if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 15, 0, 10, 0)){
							setSpPro(Psp[i][j],6,0,0,0,0,-1);
						}
					}else if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 10, 0, 15, 0)){
						setSpPro(Psp[i][j],6,0,0,0,0,-1);
					}
				}
			}
			break;
		case 8:
			// Type 8 uses the range plus 50, and its attack reach in front grows with its patrol
			// length: SpPro[41]*16 + 20.
			if((Psp[0][0].SpPro[0]<Psp[i][j].SpPro[13]+Psp[i][j].SpPro[41]*16+Psp[i][j].SpPro[2]+50&&
					Psp[0][0].SpPro[0]>Psp[i][j].SpPro[13]-Psp[i][j].SpPro[41]*16-Psp[0][0].SpPro[2]-50)&&
					(Psp[i][j].SpPro[12]==2||Psp[i][j].SpPro[12]==1)){
				if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 50, 0, 50, 0)){
					if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]/2 >= Psp[0][0].SpPro[0]+Psp[i][j].SpPro[2]/2){
						Psp[i][j].SpPro[11] = 1;
					}else{
						Psp[i][j].SpPro[11] = 0;
					}
				}
				if(Psp[i][j].SpPro[12]==2){
					if(Psp[i][j].SpPro[11] == 1){
						if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], Psp[i][j].SpPro[41]*16+20, 0, 50, 0)){
							setSpPro(Psp[i][j],6,0,0,0,0,-1);
						}
					}else if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 50, 0, Psp[i][j].SpPro[41]*16+20, 0)){
						setSpPro(Psp[i][j],6,0,0,0,0,-1);
					}
				}
			}
			break;
		case 9:
			// Type 9 dashes in status 3 at ±4 toward the player once he is within 120 either side.
			if(Psp[0][0].SpPro[0]<Psp[i][j].SpPro[13]+Psp[i][j].SpPro[41]*16+Psp[i][j].SpPro[2]&&
					Psp[0][0].SpPro[0]>Psp[i][j].SpPro[13]-Psp[i][j].SpPro[41]*16-Psp[0][0].SpPro[2]&&
					Psp[i][j].SpPro[12]==2){
				if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 120, 0, 120, 0)){
					// dash towards the player
					if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]/2 >= Psp[0][0].SpPro[0]+Psp[i][j].SpPro[2]/2){
						setSpPro(Psp[i][j],3,-4,0,0,0,1);
					}else{
						setSpPro(Psp[i][j],3,4,0,0,0,0);
					}
				}
			}
			break;
		case 10:
			// Type 10 faces the player except when hurt; when idle it attacks (status 9) at reach
			// 12 or starts status 17 at reach 140.
			if(Psp[i][j].SpPro[12]!=7){
				if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]/2 >= Psp[0][0].SpPro[0]+Psp[i][j].SpPro[2]/2){
					Psp[i][j].SpPro[11] = 1;
				}else{
					Psp[i][j].SpPro[11] = 0;
				}
			}
			if(Psp[i][j].SpPro[12]==1){
				// close range first, then the wider range
				if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 12, 0, 12, 0)){
					setSpPro(Psp[i][j],9,-1,-1,-1,-1,-1);
				}else if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 140, 0, 140, 0)){
					setSpPro(Psp[i][j],17,-1,-1,-1,-1,-1);
				}
			}
			break;
		case 12:
		case 13:
		case 14:
		case 15:
			// Types 12 to 15 attack when walking toward the player at short reach within their
			// patrol range plus 20.
			if((Psp[0][0].SpPro[0]<Psp[i][j].SpPro[13]+Psp[i][j].SpPro[41]*16+Psp[i][j].SpPro[2]+20&&
					Psp[0][0].SpPro[0]>Psp[i][j].SpPro[13]-Psp[i][j].SpPro[41]*16-Psp[0][0].SpPro[2]-20)&&
					Psp[i][j].SpPro[12]==2){
				if(Psp[i][j].SpPro[11] == 1){
					if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 22, 0, -10, 0)){
						setSpPro(Psp[i][j],6,0,0,0,0,-1);
					}
				}else if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 0, 0, 22, 0)){
					setSpPro(Psp[i][j],6,0,0,0,0,-1);
				}
			}
			break;
		case 16:
			// Type 16 faces the player while idle and starts status 3 when he is within 90
			// sideways.
			if(Psp[i][j].SpPro[12]==1){
				if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]/2 >= Psp[0][0].SpPro[0]+Psp[i][j].SpPro[2]/2){
					Psp[i][j].SpPro[11] = 1;
				}else{
					Psp[i][j].SpPro[11] = 0;
				}
			}
			if(Psp[i][j].SpPro[12]==1)
			if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 90, 0, 90, 50)){
				setSpPro(Psp[i][j],3,-1,-1,-1,-1,-1);
			}
			break;
		case 32:
			// The ice spike 32 starts falling (status 3) when the player is under it; the box from
			// y 0 to 10000 makes height irrelevant.
			if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0]-10, 0, Psp[0][0].SpPro[0]+10+Psp[0][0].SpPro[2], 10000, 0, 0, 0, 0)){
				if(Psp[i][j].SpPro[12]==1)setSpPro(Psp[32][j],3,-1,-1,-1,-1,-1);
			}
			break;
		case 33:
			// Type 33 in status 3 switches to 2 when the player touches it.
			if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 0, 0, 0, 0)){
				if(Psp[i][j].SpPro[12]==3)setSpPro(Psp[i][j],2,-1,-1,-1,-1,-1);
			}
			break;
		case 36:
			// Type 36 dying in status 3 goes to 8 and shows a +50 coin number over the player. Its
			// direction becomes 0 when the player is fully to its left and 1 when fully to its
			// right.
			if(Psp[i][j].SpPro[12]==3){
				if(Psp[i][j].SpPro[8]<=0){
					setSpPro(Psp[i][j],8,0,0,0,0,-1);
					initHurtNum(0,0,0,0,EnMoneyNum[4],3);
				}
			}
			if(Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2]<Psp[i][j].SpPro[0]){
				Psp[i][j].SpPro[11] = 0;
			}
			if(Psp[0][0].SpPro[0]>Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]){
				Psp[i][j].SpPro[11] = 1;
			}
			break;

		case 38:
			// Type 38 idle starts status 10 when the player is within 95 in front of it.
			if(Psp[i][j].SpPro[12]==1){
				if(Psp[i][j].SpPro[11]==1){
					if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 95, 0, -25, 55)){
						setSpPro(Psp[i][j],10,-1,-1,-1,-1,-1);
					}
				}else{
					if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], -25, 0, 95, 55)){
						setSpPro(Psp[i][j],10,-1,-1,-1,-1,-1);
					}
				}
			}
			break;
			
		

		case 44:
			// The pet, skipped on the levels where it is not drawn. It follows the player and
			// settles above his head. Every 180 frames (30 for chests) it looks from type 61 down
			// to 4 for a target near him, if its level in SpPro[47] is 10 or more for enemies
			// below 17, or 2 or more for chests.
			if(gameCanvas.gameGate != 5&& gameCanvas.gameGate != 10&& gameCanvas.gameGate != 15&& gameCanvas.gameGate != 20&& gameCanvas.gameGate != 26&& gameCanvas.gameGate != 27){
				if(Psp[i][j].SpPro[12]==2||Psp[i][j].SpPro[12]==24)if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]/2 >= Psp[0][0].SpPro[0]+Psp[i][j].SpPro[2]/2){
					Psp[i][j].SpPro[11] = 1;
				}else{
					Psp[i][j].SpPro[11] = 0;
				}
				// Resting zone: head 10 to 20 pixels above the player's head and overlapping him
				// sideways with a 10-pixel margin. There it idles in status 1 with a small drift;
				// leaving the zone sets flight status 2.
				if(Psp[i][j].SpPro[1]-Psp[i][j].SpPro[3]<=Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3]-20&&Psp[i][j].SpPro[1]>=Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3]-10&&Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]>=Psp[0][0].SpPro[0]-10&&Psp[i][j].SpPro[0]<=Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2]+10){
					if(Psp[i][j].SpPro[12]==2||Psp[i][j].SpPro[12]==24){
						if(Psp[i][j].SpPro[11]==1){
							setSpPro(Psp[i][j],1,-2,0,0,0,-1);
						}else{
							setSpPro(Psp[i][j],1,2,0,0,0,-1);
						}
						LaterTime = 0;
					}	
				}
				else if(Psp[i][j].SpPro[12]==1){
					setSpPro(Psp[i][j],2,-1,-1,-1,-1,-1);
				}
				// steer towards the player every second frame
				if((Psp[i][j].SpPro[12]==2||Psp[i][j].SpPro[12]==24)&&(++LaterTime)>=2){
					LaterTime = 0;
				
					if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]<Psp[0][0].SpPro[0]-10){
						if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]<Psp[0][0].SpPro[0]-40){
							if(Psp[i][j].SpPro[12]==2){
								if(Psp[0][0].SpPro[14]>0){
									Psp[i][j].SpPro[16] = 2;
								}
							}else if(Psp[i][j].SpPro[12]==24){
								Psp[i][j].SpPro[14] = 15;
							}
							
						}
						else Psp[i][j].SpPro[14] = 6;
					}else if(Psp[i][j].SpPro[0]>Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2]+10){
					
						if(Psp[i][j].SpPro[0]>Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2]+40){
							if(Psp[i][j].SpPro[12]==2){
								if(Psp[0][0].SpPro[14]<0){
									Psp[i][j].SpPro[16] = -2;
								}
							}else if(Psp[i][j].SpPro[12]==24){
								Psp[i][j].SpPro[14] = -15;
							}
							
						}
						else Psp[i][j].SpPro[14] = -6;
					}
					else {
						Psp[i][j].SpPro[14] = 0;			
					
						Psp[i][j].SpPro[16] = 0;
					}
					if(Psp[i][j].SpPro[1]-Psp[i][j].SpPro[3]>Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3]-20){
						if(Psp[i][j].SpPro[12]==2){
							Psp[i][j].SpPro[15] = -6;
						}else if(Psp[i][j].SpPro[12]==24){
							Psp[i][j].SpPro[15] = -15;
						}
						
					}else if(Psp[i][j].SpPro[1]<Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3]-10){
						if(Psp[i][j].SpPro[1]<Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3]-70){
							Psp[i][j].SpPro[17] = 3;
						}
						else Psp[i][j].SpPro[15] = 8;
					}else {
						Psp[i][j].SpPro[15] = 0;			
					
						Psp[i][j].SpPro[17] = 0;
					}
				}
				// look for a sprite near the player to move to
				if(Psp[i][j].SpPro[12]!=6&&Psp[i][j].SpPro[12]!=9&&Psp[i][j].SpPro[12]!=24){
					Psp[i][j].SpPro[45]++;
					for(int m=61;m>=4;m--){
						if(((m<17&&Psp[i][j].SpPro[47]>=10)||(m==61&&Psp[i][j].SpPro[47]>=2))&&m!=6&&Psp[m]!=null&&((m==61&&Psp[i][j].SpPro[45]>=30)||(m!=61&&Psp[i][j].SpPro[45]>=180))){
							for(int n=0;n<Psp[m].length;n++){
								if((m==61&&Psp[m][n].SpPro[22]==1||m!=61)&&
										Psp[m][n].SpPro[12]!=8&&((m!=61&&Psp[m][n].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 60, 20, 60, 20))||(m==61&&
										Psp[m][n].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 100, 200, 100, 50)))){
									setSpPro(Psp[i][j],9,-1,-1,-1,-1,-1);
									Psp[i][j].SpPro[45] = 0;
									Psp[i][j].SpPro[25] = m;
									Psp[i][j].SpPro[24] = n;
									Psp[i][j].SpPro[38] = Psp[m][n].SpPro[0]+Psp[m][n].SpPro[11]*Psp[m][n].SpPro[2];
									Psp[i][j].SpPro[39] = Psp[m][n].SpPro[1]-Psp[m][n].SpPro[3];
									break;
								}
							}
						}
					}
				}
				// Status 9 flies at 15 toward the target and, once both speeds are 0, enters 12
				// for a chest or 13 for an enemy; row 78 turns 13 into 6 after three frames, and
				// AiColLogic stuns in 6.
				if(Psp[i][j].SpPro[12]==9){
					if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]<Psp[Psp[i][j].SpPro[25]][Psp[i][j].SpPro[24]].SpPro[0]-5){
						Psp[i][j].SpPro[14] = 15;
						Psp[i][j].SpPro[11] = 0;
					}else if(Psp[i][j].SpPro[0]>Psp[Psp[i][j].SpPro[25]][Psp[i][j].SpPro[24]].SpPro[0]+Psp[Psp[i][j].SpPro[25]][Psp[i][j].SpPro[24]].SpPro[2]+5){
						Psp[i][j].SpPro[14] = -15;
						Psp[i][j].SpPro[11] = 1;
					}
					else {
						Psp[i][j].SpPro[14] = 0;			
					
					}
					if(Psp[i][j].SpPro[1]<Psp[Psp[i][j].SpPro[25]][Psp[i][j].SpPro[24]].SpPro[1]-Psp[Psp[i][j].SpPro[25]][Psp[i][j].SpPro[24]].SpPro[3]-5)
						Psp[i][j].SpPro[15] = 15;
					else if(Psp[i][j].SpPro[1]-Psp[i][j].SpPro[3]>Psp[Psp[i][j].SpPro[25]][Psp[i][j].SpPro[24]].SpPro[1]-Psp[Psp[i][j].SpPro[25]][Psp[i][j].SpPro[24]].SpPro[3]+5)
						Psp[i][j].SpPro[15] = -15;
					else{
						Psp[i][j].SpPro[15] = 0;
					}
					if((Psp[i][j].SpPro[15]==0)&&Psp[i][j].SpPro[14]==0){
						if(Psp[i][j].SpPro[25]==61)setSpPro(Psp[i][j],12,0,0,0,0,-1);
						else setSpPro(Psp[i][j],13,0,0,0,0,-1);
						
					}
				}
				if(Psp[i][j].SpPro[12]==13){
					if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]/2>Psp[Psp[i][j].SpPro[25]][Psp[i][j].SpPro[24]].SpPro[0]+Psp[Psp[i][j].SpPro[25]][Psp[i][j].SpPro[24]].SpPro[2]/2){
						Psp[i][j].SpPro[11] = 1;
					}else{
						Psp[i][j].SpPro[11] = 0;
					}
				}
			}
			break;
		case 61:
			// Chest 61: touching an idle, visible chest when not knocked back opens it with key
			// item 41, removing one, or else shows a prompt. isBaoXiang stops the prompt repeating
			// while the player stays on it, and owning a key clears it.
			if((Psp[0][0].SpPro[12]!=7)&&Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 0, 0, 0, 0)){
				if(Psp[i][j].SpPro[12]==1&&Psp[i][j].SpPro[22]==0){
					if(BoyProNum[41]>0){
						Psp[i][j].isBaoXiang = false;
					}
					if(!Psp[i][j].isBaoXiang){
						TempXiang = (short)j;
						if((Psp[0][0].SpPro[12]!=17)&&(Psp[0][0].SpPro[12]!=3))setSpPro(Psp[0][0],1,0,0,0,0,-1);
						else setSpPro(Psp[0][0],17,0,0,0,0,-1);
						// open with item 41 if owned, otherwise show the prompt
						if(BoyProNum[41]>0){
							setSpPro(Psp[61][TempXiang],3,0,0,0,0,-1);
							gameCanvas.um.removeProList((short)41,1);
						}else{
							gameCanvas.SetGameStatus(9, 1);
							gameCanvas.um.setUIStr(gameCanvas.um.ConfirmUi_1, "label6", gameCanvas.um.TiShiStr[8], 0);
						}
						Psp[i][j].isBaoXiang = true;
					}
				}
        	}
			break;
		
		case 20:
			// Boss 20 walking enters status 13 when the player is in range on its facing side.
			if(Psp[i][j].SpPro[12]==2){
				if(Psp[i][j].SpPro[11]==0){
					if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], -50, -50, 20, 0)){
						setSpPro(Psp[i][j],13,0,0,0,0,-1);
					}
				}else{
					if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 20, -50, -50, 0)){
						setSpPro(Psp[i][j],13,0,0,0,0,-1);
					}
				}
			}
			break;
		case 21:
		case 22:case 23:case 24:
			// Types 21 to 24 idle start status 3 when the player is within 145 sideways at any
			// height.
			if(Psp[i][j].SpPro[12]==1)
			if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 145, 10000, 145, 10000)){
				setSpPro(Psp[i][j],3,0,0,0,0,-1);
			}
			break;
		}
	}

	// 魔指子弹出现的x坐标表，第一维为随机编号

	short MoZhiBulletPos[][];

	public int getInfo(int i, int j, int k) { //处理两位数以及某值为负数的情况，负值先取正
		// Splits the map parameter SpPro[26] into a leading part (k 0) and the rest (k 1), after
		// making it positive in place. Three digits split into hundreds and the last two digits,
		// two digits into tens and units, and one digit gives itself both times, so 215 gives 2
		// and 15. Any other k returns -1000.
		if (Psp[i][j].SpPro[26] < 0) Psp[i][j].SpPro[26] = -Psp[i][j].SpPro[26];
		if (k == 0)
			return Psp[i][j].SpPro[26] > 99 ? Psp[i][j].SpPro[26] / 100
					: (Psp[i][j].SpPro[26] > 9 ? Psp[i][j].SpPro[26] / 10
							: Psp[i][j].SpPro[26]);
		else if (k == 1)
			return Psp[i][j].SpPro[26] > 99 ? Psp[i][j].SpPro[26] % 100
					: (Psp[i][j].SpPro[26] > 9 ? Psp[i][j].SpPro[26] % 10
							: Psp[i][j].SpPro[26]);
		return -1000;
	}

	public void Biao(int i, int j, int x, int y) {

		// For a weapon in flight (6 or 20) it stores the return speed, |x speed| + 10 or + 5 for
		// weapon 3, in SpPro[46].
		if ((Psp[i][j].SpPro[12] == 6 || Psp[i][j].SpPro[12] == 20) && i != 44) {
			if (Psp[i][j].SpPro[14] < 0) {
				Psp[i][j].SpPro[46] = -Psp[i][j].SpPro[14] + 10;
				if (i == 3) {
					Psp[i][j].SpPro[46] = -Psp[i][j].SpPro[14] + 5;
				}
			} else {
				Psp[i][j].SpPro[46] = Psp[i][j].SpPro[14] + 10;
				if (i == 3) {
					Psp[i][j].SpPro[46] = Psp[i][j].SpPro[14] + 5;
				}
			}
		}
		
		// While returning (23, 24) it aims both speeds at Psp[x][y] with that magnitude; equal
		// positions leave them unchanged. Speed 20 toward a player 30 to the left and 40 below
		// gives x -12 and y 16, since the distance is 50.
		if ((Psp[i][j].SpPro[12] == 24 || Psp[i][j].SpPro[12] == 23) && ((Psp[i][j].SpPro[1] != Psp[x][y].SpPro[1])||(Psp[i][j].SpPro[0] != Psp[x][y].SpPro[0]))) {
			if(Psp[i][j].SpPro[0]>=Psp[x][y].SpPro[0]){
				if(Psp[i][j].SpPro[1] >=Psp[x][y].SpPro[1]){
				    Psp[i][j].SpPro[15] = -Psp[i][j].SpPro[46]*(Psp[i][j].SpPro[1] -Psp[x][y].SpPro[1])/sqrt((Psp[i][j].SpPro[1]-Psp[x][y].SpPro[1])*(Psp[i][j].SpPro[1] -Psp[x][y].SpPro[1])+(Psp[i][j].SpPro[0] -Psp[x][y].SpPro[0])*(Psp[i][j].SpPro[0] -Psp[x][y].SpPro[0]));
				    Psp[i][j].SpPro[14] = -Psp[i][j].SpPro[46]*(Psp[i][j].SpPro[0] -Psp[x][y].SpPro[0])/sqrt((Psp[i][j].SpPro[1]-Psp[x][y].SpPro[1])*(Psp[i][j].SpPro[1] -Psp[x][y].SpPro[1])+(Psp[i][j].SpPro[0] -Psp[x][y].SpPro[0])*(Psp[i][j].SpPro[0] -Psp[x][y].SpPro[0]));
				}else{
				    Psp[i][j].SpPro[15] = Psp[i][j].SpPro[46]*(Psp[x][y].SpPro[1]-Psp[i][j].SpPro[1])/sqrt((Psp[x][y].SpPro[1]-Psp[i][j].SpPro[1])*(Psp[x][y].SpPro[1] -Psp[i][j].SpPro[1])+(Psp[i][j].SpPro[0] -Psp[x][y].SpPro[0])*(Psp[i][j].SpPro[0] -Psp[x][y].SpPro[0]));
				    Psp[i][j].SpPro[14] = -Psp[i][j].SpPro[46]*(Psp[i][j].SpPro[0] -Psp[x][y].SpPro[0])/sqrt((Psp[x][y].SpPro[1]-Psp[i][j].SpPro[1])*(Psp[x][y].SpPro[1] -Psp[i][j].SpPro[1])+(Psp[i][j].SpPro[0] -Psp[x][y].SpPro[0])*(Psp[i][j].SpPro[0] -Psp[x][y].SpPro[0]));					
				}
			}else{
				if(Psp[i][j].SpPro[1] >=Psp[x][y].SpPro[1]){
				    Psp[i][j].SpPro[15] = -Psp[i][j].SpPro[46]*(Psp[i][j].SpPro[1] -Psp[x][y].SpPro[1])/sqrt((Psp[i][j].SpPro[1]-Psp[x][y].SpPro[1])*(Psp[i][j].SpPro[1] -Psp[x][y].SpPro[1])+(Psp[x][y].SpPro[0] -Psp[i][j].SpPro[0])*(Psp[x][y].SpPro[0] -Psp[i][j].SpPro[0]));
				    Psp[i][j].SpPro[14] = Psp[i][j].SpPro[46]*(Psp[x][y].SpPro[0] -Psp[i][j].SpPro[0])/sqrt((Psp[i][j].SpPro[1]-Psp[x][y].SpPro[1])*(Psp[i][j].SpPro[1] -Psp[x][y].SpPro[1])+(Psp[x][y].SpPro[0] -Psp[i][j].SpPro[0])*(Psp[x][y].SpPro[0] -Psp[i][j].SpPro[0]));
				}else{
				    Psp[i][j].SpPro[15] = Psp[i][j].SpPro[46]*(Psp[x][y].SpPro[1]-Psp[i][j].SpPro[1])/sqrt((Psp[x][y].SpPro[1]-Psp[i][j].SpPro[1])*(Psp[x][y].SpPro[1] -Psp[i][j].SpPro[1])+(Psp[x][y].SpPro[0] -Psp[i][j].SpPro[0])*(Psp[x][y].SpPro[0] -Psp[i][j].SpPro[0]));
				    Psp[i][j].SpPro[14] = Psp[i][j].SpPro[46]*(Psp[x][y].SpPro[0] -Psp[i][j].SpPro[0])/sqrt((Psp[x][y].SpPro[1]-Psp[i][j].SpPro[1])*(Psp[x][y].SpPro[1] -Psp[i][j].SpPro[1])+(Psp[x][y].SpPro[0] -Psp[i][j].SpPro[0])*(Psp[x][y].SpPro[0] -Psp[i][j].SpPro[0]));					
				}
			}						
		}
	}

	public int sqrt(long x) {
		// Integer square root by the bit-pair method: One starts at 4^10 and drops two bits per
		// step, giving floor(sqrt(x)) for x below 2^22, distances up to 2047. 2500 gives 50.
		int One = 0x100000; // 2的二十次方
		int res = 0;
		while (One != 0) {
			if (x >= res + One) {
				x -= res + One;
				res = (res >> 1) + One;
			} else {
				res = res >> 1;
			}
			One = One >> 2;
		}
		return res;
	}

	public void XunLuo(int i, int j) {
		// Patrol and movement limits by type. The generic walkers (4, 6-9, 12-15) turn at
		// SpPro[13] ± SpPro[41]*16 while walking; other types follow their own rules, and bosses
		// choose their next pattern at the screen edges.
		if (i != 4 && i != 6 && i != 7 && i != 8 && i != 9
				&& (i >= 12 && i <= 15) == false) {
			if (i == 27) {
				// The seed 27 stops rising at SpPro[41] tiles above its start.
				if (Psp[i][j].SpPro[12] == 2
						&& Psp[i][j].SpPro[1] <= (Psp[i][j].SpPro[13] - Psp[i][j].SpPro[41] * 16)) {
					setSpPro(Psp[i][j], 3, 0, 0, 0, 0, -1);
				}
			} else if (i == 28) {
				// Type 28 moves along its axis between the two ends of its range, pausing in
				// status 19 at the far end.
				if (Psp[i][j].SpPro[21] == 1) {
					if (Psp[i][j].SpPro[12] == 2) {
						if (Psp[i][j].SpPro[0] >= (Psp[i][j].SpPro[13] + Psp[i][j].SpPro[41] * 16)) {
							setSpPro(Psp[i][j], 19, 0, 0, 0, 0, -1);
						}
					} else if (Psp[i][j].SpPro[12] == 12
							&& Psp[i][j].SpPro[0] <= (Psp[i][j].SpPro[13] - Psp[i][j].SpPro[41] * 16)) {
						setSpPro(Psp[i][j], 1, 0, 0, 0, 0, -1);
					}
				} else if (Psp[i][j].SpPro[21] == 2) {
					if (Psp[i][j].SpPro[12] == 11) {
						if (Psp[i][j].SpPro[1] >= (Psp[i][j].SpPro[13] + Psp[i][j].SpPro[41] * 16)) {
							setSpPro(Psp[i][j], 19, 0, 0, 0, 0, -1);
						}
					} else if (Psp[i][j].SpPro[12] == 10
							&& Psp[i][j].SpPro[1] <= (Psp[i][j].SpPro[13] - Psp[i][j].SpPro[41] * 16)) {
						setSpPro(Psp[i][j], 1, 0, 0, 0, 0, -1);
					}
				}
			} else if (i == 19) {
				// Boss 19 bobs between SpPro[46] and 40 pixels below it. It turns when x + 220
				// reaches 650 - width or x - 210 reaches 0, and each turn splits getRandom(60)
				// into three bands of 20 for status 12, 20 or 28. At 20% health or less, 140 of
				// 700, the next walking frame also picks and clears the flag.
				if (Psp[i][j].SpPro[12] == 2) {
					if (Psp[i][j].SpPro[1] >= (Psp[i][j].SpPro[46] + 40)) {
						Psp[i][j].SpPro[15] = -4;
					}
					if (Psp[i][j].SpPro[1] <= Psp[i][j].SpPro[46]) {
						Psp[i][j].SpPro[15] = 4;
					}

					int rnd;
					if(isBossNu){
						rnd = gameCanvas.
						getRandom(60);
						if(rnd >= 0 && rnd <= 19){
							setSpPro(Psp[i][j], 12, 0, 0, 0, 0, -1);
						}else	if(rnd >= 20 && rnd <= 39){
							setSpPro(Psp[i][j], 20, 0, 0, 0, 0, -1);
						}else	if(rnd >= 40 && rnd <= 59){
							setSpPro(Psp[i][j], 28, 0, 0, 0, 0, -1);
						}
						isBossNu = false;
					}
					
					if (Psp[i][j].SpPro[11] == 0) {
						if (Psp[i][j].SpPro[0] + 220 >= (640
								- Psp[i][j].SpPro[2] + 10)) {
							Psp[i][j].SpPro[11] = 1;
							if(Psp[i][j].SpPro[8] <= (Psp[i][j].SpPro[7] * 20 / 100)){
								isBossNu = true;
							}
							rnd = gameCanvas.
							getRandom(60);
							if(rnd >= 0 && rnd <= 19){
								setSpPro(Psp[i][j], 12, 0, 0, 0, 0, -1);
							}else	if(rnd >= 20 && rnd <= 39){
								setSpPro(Psp[i][j], 20, 0, 0, 0, 0, -1);
							}else	if(rnd >= 40 && rnd <= 59){
								setSpPro(Psp[i][j], 28, 0, 0, 0, 0, -1);
							}							
						}
					} else {
						if (Psp[i][j].SpPro[0] - 210 <= 0) {
							Psp[i][j].SpPro[11] = 0;
							if(Psp[i][j].SpPro[8] <= (Psp[i][j].SpPro[7] * 20 / 100)){
								isBossNu = true;
							}
							
							int rnd1 = gameCanvas.
							getRandom(60);
							if(rnd1 >= 0 && rnd1 <= 19){
								setSpPro(Psp[i][j], 12, 0, 0, 0, 0, -1);
							}else	if(rnd1 >= 20 && rnd1 <= 39){
								setSpPro(Psp[i][j], 20, 0, 0, 0, 0, -1);
							}else	if(rnd1 >= 40 && rnd1 <= 59){
								setSpPro(Psp[i][j], 28, 0, 0, 0, 0, -1);
							}							
							
						}
					}
				}
			} else if (i == 41) {
				// The bee 41 falls at 15 until y 230, then flies sideways at 15 in its facing.
				if (Psp[i][j].SpPro[12] == 6) {
					Psp[i][j].SpPro[15] = 15;
					if (Psp[i][j].SpPro[1] >= 230) {
						Psp[i][j].SpPro[15] = 0;
						if (Psp[i][j].SpPro[11] == 0) {
							Psp[i][j].SpPro[14] = 15;
						} else {
							Psp[i][j].SpPro[14] = -15;
						}
					}
				}
			} else if (i == 5) {
				// Type 5 in status 18 turns at the ends of its patrol range.
				if (Psp[i][j].SpPro[12] == 18) {
					if (Psp[i][j].SpPro[11] == 0) {
						if (Psp[i][j].SpPro[0] >= (Psp[i][j].SpPro[13] + Psp[i][j].SpPro[41] * 16))
							Psp[i][j].SpPro[11] = 1;
					} else {
						if (Psp[i][j].SpPro[0] <= (Psp[i][j].SpPro[13] - Psp[i][j].SpPro[41] * 16))
							Psp[i][j].SpPro[11] = 0;
					}
				}
			} else if (i == 44) {
				// The idle pet turns once it is 15 pixels past the player on either side.
				if (Psp[i][j].SpPro[12] == 1) {
					if (Psp[i][j].SpPro[11] == 0) {
						if (Psp[i][j].SpPro[0] >= (Psp[0][0].SpPro[0]
								+ Psp[0][0].SpPro[2] + 15))
							Psp[i][j].SpPro[11] = 1;
					} else {
						if (Psp[i][j].SpPro[0] <= (Psp[0][0].SpPro[0]
								- Psp[i][j].SpPro[2] - 15))
							Psp[i][j].SpPro[11] = 0;
					}
				}
			} else if (i == 20) {
				// Boss 20, while 41 is idle or waiting, walks at ±4 until y 240 or higher on
				// screen, then turns into status 3 and picks a pattern. The first pick is always
				// 1; later ones split getRandom(20) into 1 or 2, with 2 entering status 19, and
				// pattern 3 whenever it faces left and 41 is idle.
				if (Psp[i][j].SpPro[12] == 1) {
					if ((Psp[41][0].SpPro[12] == 19
							|| Psp[41][0].SpPro[12] == 1)) {
						if (Psp[i][j].SpPro[1] <= 240) {
							if (Psp[i][j].SpPro[25] != 3) {
								if (Psp[i][j].SpPro[11] == 0)
									setSpPro(Psp[i][j], 3, 0, 0, 0, 0, 1);
								else
									setSpPro(Psp[i][j], 3, 0, 0, 0, 0, 0);
							} else
								setSpPro(Psp[i][j], 3, 0, 0, 0, 0, -1);
							if (randomAI == -1) {
								Psp[i][j].SpPro[25] = 1;
								randomAI = 0;
							} else {
								randomAI = gameCanvas.getRandom(20);
								if (randomAI >= 0 && randomAI <= 9) {//随机AI
									Psp[i][j].SpPro[25] = 1;
								}
								if (randomAI >= 10 && randomAI <= 19) {//随机AI
									Psp[i][j].SpPro[25] = 2;
									setSpPro(Psp[i][j], 19, -1, -1, -1, -1, -1);
								}
								if (Psp[i][j].SpPro[11] == 1
										&& Psp[41][0].SpPro[12] == 1) {
									Psp[i][j].SpPro[25] = 3;
									setSpPro(Psp[i][j], 3, -1, -1, -1, -1, -1);
								}
							}
						} else if (Psp[i][j].SpPro[11] == 0) {
							setSpPro(Psp[i][j], 2, 4, 0, 0, 0, -1);
						} else
							setSpPro(Psp[i][j], 2, -4, 0, 0, 0, -1);
					}
				}
			} else if (i == 46) {
				// Boss 46 walks to x + 220 at 640 - width or x - 210 at 0, then idles and picks:
				// first 1, then 1 or 2 by the player's height (y 215 or lower gives 1), or 3.
				if (Psp[i][j].SpPro[12] == 2) { //走路
					if (Psp[i][j].SpPro[11] == 0) {
						if (Psp[i][j].SpPro[0] + 220 >= (640
								- Psp[i][j].SpPro[2])) {
							setSpPro(Psp[i][j], 1, 0, 0, 0, 0, 1);
							if (randomAI == -1) {
								Psp[i][j].SpPro[25] = 1;
								randomAI = 0;
							} else {
								randomAI = gameCanvas.getRandom(20);
								if (randomAI >= 0 && randomAI <= 9) {//随机AI
									if (Psp[0][0].SpPro[1] >= 215) {
										Psp[i][j].SpPro[25] = 1;
									} else
										Psp[i][j].SpPro[25] = 2;
								} else if (randomAI >= 10 && randomAI <= 19) {
									Psp[i][j].SpPro[25] = 3;
								}
							}
						}
					} else {
						if (Psp[i][j].SpPro[0] - 210 <= 0) {
							setSpPro(Psp[i][j], 1, 0, 0, 0, 0, 0);
							if (randomAI == -1) {
								Psp[i][j].SpPro[25] = 1;
								randomAI = 0;
							} else {
								randomAI = gameCanvas.getRandom(20);
								if (randomAI >= 0 && randomAI <= 9) {//随机AI
									if (Psp[0][0].SpPro[1] >= 215) {
										Psp[i][j].SpPro[25] = 1;
									} else
										Psp[i][j].SpPro[25] = 2;
								} else if (randomAI >= 10 && randomAI <= 19) {
									Psp[i][j].SpPro[25] = 3;
								}
							}
						}
					}
				} else if (Psp[i][j].SpPro[12] == 16) {
					// Status 16 ends at y 350 in 12.
					if (Psp[i][j].SpPro[1] >= 350)
						setSpPro(Psp[i][j], 12, 0, 0, 0, 0, -1);
				} else if (Psp[i][j].SpPro[12] == 12) {
					// Status 12 chases the player's centre at ±4 and stops into 17 when it is over
					// him.
					if (Psp[i][j].SpPro[0] >= (Psp[0][0].SpPro[0]
							+ Psp[0][0].SpPro[2] / 2)) {
						setSpPro(Psp[i][j], 12, -4, 0, 0, 0, -1);
					} else if (Psp[i][j].SpPro[0] <= (Psp[0][0].SpPro[0]
							+ Psp[0][0].SpPro[2] / 2 - Psp[i][j].SpPro[2])) {
						setSpPro(Psp[i][j], 12, 4, 0, 0, 0, -1);
					} else
						setSpPro(Psp[i][j], 17, 0, 0, 0, 0, -1);
				}
			} else if (i == 49) {
				// Boss 49 walks between the same edges and at each one enters status 14 with
				// pattern 1, 2 or 3 from getRandom(30) in bands of 10.
				if (Psp[i][j].SpPro[12] == 2) { //走路
					if (Psp[i][j].SpPro[11] == 0) {
						if (Psp[i][j].SpPro[0] + 220 >= (640
								- Psp[i][j].SpPro[2])) {
							setSpPro(Psp[i][j], 14, 0, 0, 0, 0, 1);
							randomAI = gameCanvas.getRandom(30);
							if (randomAI >= 0 && randomAI <= 9) {//随机AI
								Psp[i][j].SpPro[25] = 1;
							} else if (randomAI >= 10 && randomAI <= 19) {
								Psp[i][j].SpPro[25] = 2;
							} else if (randomAI >= 20 && randomAI <= 29) {
								Psp[i][j].SpPro[25] = 3;
							}
						}
					} else {
						if (Psp[i][j].SpPro[0] - 210 <= 0) {
							setSpPro(Psp[i][j], 14, 0, 0, 0, 0, 0);
							randomAI = gameCanvas.getRandom(30);
							if (randomAI >= 0 && randomAI <= 9) {//随机AI
								Psp[i][j].SpPro[25] = 1;
							} else if (randomAI >= 10 && randomAI <= 19) {
								Psp[i][j].SpPro[25] = 2;
							} else if (randomAI >= 20 && randomAI <= 29) {
								Psp[i][j].SpPro[25] = 3;
							}
						}
					}
				} else if (Psp[i][j].SpPro[12] == 11) {
					// Status 11 lands at y 270 into 21 or 6 by pattern, and status 10 stops rising
					// at y 128.
					if (Psp[i][j].SpPro[1] >= 270) {
						Psp[i][j].SpPro[1] = 270;
						if (Psp[i][j].SpPro[25] == 1)
							setSpPro(Psp[i][j], 21, 0, 0, 0, 0, -1);
						else if (Psp[i][j].SpPro[25] == 2)
							setSpPro(Psp[i][j], 6, 0, 0, 0, 0, -1);
					}
				} else if (Psp[i][j].SpPro[12] == 10) {
					if (Psp[i][j].SpPro[1] <= 128) {
						Psp[i][j].SpPro[1] = 128;
						setSpPro(Psp[i][j], 1, 0, 0, 0, 0, -1);
					}
				}
			} else if (i == 51) {
				// Boss 51 picks its pattern on timer frame 20 of status 1; when both 53s are
				// walking only getRandom(20) is used, leaving out pattern 3.
				if(Psp[i][j].SpPro[8] <= (Psp[i][j].SpPro[7] * 20 / 100)){
					isBossNu = true;
				}
				
				if (Psp[i][j].SpPro[12] == 1) {
					if(Psp[i][j].SpPro[18] == 20){
						if((Psp[53][0].SpPro[12] == 2)&&(Psp[53][1].SpPro[12] == 2)){
							randomAI = gameCanvas.getRandom(20);						
						}else{
							randomAI = gameCanvas.getRandom(30);														
						}
						if (randomAI >= 0 && randomAI <= 9) {//随机AI
							Psp[i][j].SpPro[25] = 1;
						} else if (randomAI >= 10 && randomAI <= 19) {
							Psp[i][j].SpPro[25] = 2;
						} else if (randomAI >= 20 && randomAI <= 29) {
							Psp[i][j].SpPro[25] = 3;
						}
					}
				}
			} else if (i == 52) {
				// A type 52 that has risen to y -150 falls again at 10 from y -70 - 35*j at a
				// column of MoZhiBulletPos; slots 0 and 3 draw a new row first. Statuses 15 and 16
				// end, hidden, at x 400.
				if (Psp[i][j].SpPro[12] == 4) {
					if (Psp[i][j].SpPro[1] <= -150) {
						if (j == 0 || j == 3) {
							randomMoId = gameCanvas.getRandom(6);
						}

						setSpPro(Psp[i][j], 5, 0, 10, 0, 0, 0);
						Psp[i][j].SpPro[1] = -70 - j * 35;
						if (j < 3) {
							Psp[i][j].SpPro[0] = MoZhiBulletPos[randomMoId][j];
						} else {
							Psp[i][j].SpPro[0] = MoZhiBulletPos[randomMoId][j - 3];
						}
					}
				} else if ((Psp[i][j].SpPro[12] == 15 || Psp[i][j].SpPro[12] == 16) &&
						Psp[i][j].SpPro[0] <= 400) {
					setSpPro(Psp[i][j], 8, 0, 0, 0, 0, -1);
					Psp[i][j].SpPro[22] = 1;
				}
			} else if (i == 53) {
				// Type 53 on level 27 walks between x 400 and 640 - width; elsewhere it patrols
				// its range and turns.
				if (Psp[i][j].SpPro[12] == 2) { //走路
					if (gameCanvas.gameGate == 27) {
						if (Psp[i][j].SpPro[0] >= (640 - Psp[i][j].SpPro[2])) {
							Psp[i][j].SpPro[14] = -3;
						}
						if (Psp[i][j].SpPro[0] <= 400) {
							Psp[i][j].SpPro[14] = 3;
						}
					} else {
						if (Psp[i][j].SpPro[0] >= (Psp[i][j].SpPro[13] + Psp[i][j].SpPro[41] * 16)) {
							Psp[i][j].SpPro[14] = -3;
							Psp[i][j].SpPro[11] = 1;
						}
						if (Psp[i][j].SpPro[0] <= (Psp[i][j].SpPro[13] - Psp[i][j].SpPro[41] * 16)) {
							Psp[i][j].SpPro[14] = 3;
							Psp[i][j].SpPro[11] = 0;
						}
					}
				}
			}
		} else {
			// Generic walkers: turn at the ends of SpPro[13] ± SpPro[41]*16.
			if (Psp[i][j].SpPro[12] == 2) {
				if (Psp[i][j].SpPro[11] == 0) {
					if (Psp[i][j].SpPro[0] >= (Psp[i][j].SpPro[13] + Psp[i][j].SpPro[41] * 16)) {
						Psp[i][j].SpPro[11] = 1;
					}
				} else {
					if (Psp[i][j].SpPro[0] <= (Psp[i][j].SpPro[13] - Psp[i][j].SpPro[41] * 16)) {
						Psp[i][j].SpPro[11] = 0;
					}
				}
			}
		}
	}



    /**
     * Dive speed that beeAttRe sets from the diving type before computing the vector.
     */
    int tempSpeed;
    // One dive vector per sprite type, kept from the frame that aims it to the frames that fly it:
    // the queen bee (19) and the bee that she calls (Psp[41][0]) can be diving at the same time.
    int[] tempSpeedX = new int[64], tempSpeedY = new int[64];
    /** 宠物升级经验需求 */
    short[] PetEx;
    /**
     * Rows {kind, x, y, value, start y}: kind 0 free, 1 damage, 2 pet experience or coins, 3
     * coins.
     */
    short[][] HurtNum;

    public boolean CreepCol(Map mp) {
        // True when any tile along the player's head row, columns x/16 up to (x + width + 15)/16
        // exclusive, is in the first solid range; crawling uses this to refuse standing up,
        // jumping and attacking.
        boolean isCol = true;// 是否碰撞
        for (int i = Psp[0][0].SpPro[0] / 16; i < ((Psp[0][0].SpPro[0] + Psp[0][0].SpPro[2]) + 15) / 16; i++) {
            if (mp.frontMap[i][(Psp[0][0].SpPro[1] - Psp[0][0].SpPro[3]) / 16][0] >= SpColMapNum[gameCanvas.gameGate][0][0]
                    && mp.frontMap[i][(Psp[0][0].SpPro[1] - Psp[0][0].SpPro[3]) / 16][0] <= SpColMapNum[gameCanvas.gameGate][0][1]) {
                return isCol;
            }
        }
        isCol = false;
        return isCol;
    }

    public void MaoBianCol(int spType, int spIndex, Camera ca) {
        // Keeps the sprite 10 pixels inside Camera.CameraLeft and Camera.CameraRight plus CameraW.
        if (Psp[spType][spIndex].SpPro[0] <= Camera.CameraLeft + 10) {
            Psp[spType][spIndex].SpPro[0] = Camera.CameraLeft + 10;
        }
        if (Psp[spType][spIndex].SpPro[0] + Psp[spType][spIndex].SpPro[2] >= Camera.CameraRight + Camera.CameraW - 10) {
            Psp[spType][spIndex].SpPro[0] = Camera.CameraRight + Camera.CameraW - 10 - Psp[spType][spIndex].SpPro[2];
        }
    }

    public void SpDeadFlash(int spType, int spIndex) {
        // For types still drawn while dying, once the death action is on its last frame, SpPro[37]
        // at 2 holds it and SpPro[42] counts 20 frames; then the sprite is hidden, while type 6 is
        // hidden at once. The player is not hidden: when gameCanvas.am.animatID is above 2 he
        // regains a tenth of his maximum health and the game status becomes GAME_TRANSIT, or 1127
        // with a purchase dialog when gameCanvas.um.isBuy[6] is set.
        if ((spType == 0) || (spType > 3 && spType < 21 && spType != 18 && spType != 17) || (spType == 45) || (spType == 46) || (spType == 49) || (spType == 51)
                || (spType == 53) || (spType == 61)) {
            if (Psp[spType] != null && Psp[spType][spIndex].SpPro[12] == 8 && Psp[spType][spIndex].SpPro[9] > Action[spType][Psp[spType][spIndex].SpPro[4]].length - 2) {
                if (spType != 6) {
                    Psp[spType][spIndex].SpPro[37] = 2;
                    Psp[spType][spIndex].SpPro[42]++;
                    if (Psp[spType][spIndex].SpPro[42] >= 20) {
                        Psp[spType][spIndex].SpPro[42] = 0;
                        Psp[spType][spIndex].isWuDi = false;
                        Psp[spType][spIndex].SpPro[37] = 0;
                        Psp[spType][spIndex].isYun = false;
                        if (spType == 0) {
                            Psp[spType][spIndex].SpPro[37] = 2;
                            if (gameCanvas.am.animatID > 2) {
                                gameCanvas.gameStatus = GAME_TRANSIT;
                                Psp[spType][spIndex].SpPro[8] = Psp[spType][spIndex].SpPro[7] / 10;
                                if (gameCanvas.um.isBuy[6] > 0) {
                                    gameCanvas.gameStatus = 1127;
                                    gameCanvas.um.SendStatus = 2;
                                    gameCanvas.um.BuyCount[0] = 7;
                                    gameCanvas.getDialogs(gameCanvas.um.strDL + gameCanvas.um.BuyStuStr[gameCanvas.um.BuyCount[0]][gameCanvas.um.BuyCount[1]], 200);
                                }
                            }
                        } else {
                            Psp[spType][spIndex].SpPro[22] = 1;
                        }
                    }
                } else {
                    Psp[spType][spIndex].SpPro[22] = 1;
                }
            }
        }
    }

    public void FlushSp(int spType, int spIndex, Map mp) {
        // Respawns types 4 to 16 and 32 350 frames after death, rebuilt from InitSpData at their
        // map row with 15 frames of invulnerability; ice spikes 32 are not respawned while boss 49
        // is present. These InitSpData rows stop before slot 44, so the copy keeps the map row
        // index read next. Clearing isLifePro lets the sprite drop items again.
        if ((spType > 3 && spType < 17) || (spType == 32)) {
            if (Psp[spType][spIndex].SpPro[12] == 8) {
                if ((spType == 32 && Psp[49] == null) || (spType != 32)) {
                    Psp[spType][spIndex].SpPro[43]++;
                    if (Psp[spType][spIndex].SpPro[43] >= 350) {
                        Psp[spType][spIndex].isWuDi = true;
                        Psp[spType][spIndex].SpPro[45] = 15;
                        Psp[spType][spIndex].SpPro[42] = 0;
                        for (int i = 0; i < InitSpData[spType].length; i++) {
                            Psp[spType][spIndex].SpPro[i] = InitSpData[spType][i];
                        }
                        Psp[spType][spIndex].SpPro[11] = mp.spritedata[Psp[spType][spIndex].SpPro[44]][1];
                        Psp[spType][spIndex].SpPro[0] = mp.spritedata[Psp[spType][spIndex].SpPro[44]][2];
                        Psp[spType][spIndex].SpPro[1] = mp.spritedata[Psp[spType][spIndex].SpPro[44]][3];
                        Psp[spType][spIndex].SpPro[22] = 0;
                        Psp[spType][spIndex].SpPro[37] = 0;
                        Psp[spType][spIndex].SpPro[43] = 0;
                        Psp[spType][spIndex].SpPro[25] = 0;
                        Psp[spType][spIndex].isLifePro = false;
                    }
                }
            }
        }
    }

    
    public void initHurtNum(int sptBe, int sptind, int spt, int sptind2, int score, int type) {
        // Takes the first free slot; with all ten busy the number is not shown. Kind 1 starts at
        // the left edge of the weapon's attack box and 10 above the target's head, and on a
        // critical adds an effect 28 lower; kinds 2 and 3 start centred over sprite sptBe.
        for (int i = 0; i < HurtNum.length; i++) {
            if (HurtNum[i][0] == 0) {
                HurtNum[i][0] = (short) type;
                if (type == 1) {
                    HurtNum[i][1] = (short) (Psp[spt][sptind2].SpPro[0] + attack[spt][Action[spt][Psp[spt][sptind2].SpPro[4]][Psp[spt][sptind2].SpPro[9]][1]][0]);
                    HurtNum[i][2] = (short) (Psp[sptBe][sptind].SpPro[1] - Psp[sptBe][sptind].SpPro[3] - 10);
                    HurtNum[i][3] = (short) score;
                    HurtNum[i][4] = (short) (Psp[sptBe][sptind].SpPro[1] - Psp[sptBe][sptind].SpPro[3] - 10);
                    if (isBao) {
                        LifeEffect(0, 2, 0, HurtNum[i][1], HurtNum[i][2] + 28, 0, -2, 0, 1, 0, HurtNum[i][2] + 28);
                    }
                } else if (type == 2 || type == 3) {
                    HurtNum[i][1] = (short) (Psp[sptBe][sptind].SpPro[0] + Psp[sptBe][sptind].SpPro[2] / 2);
                    HurtNum[i][2] = (short) (Psp[sptBe][sptind].SpPro[1] - Psp[sptBe][sptind].SpPro[3] - 10);
                    HurtNum[i][3] = (short) score;
                    HurtNum[i][4] = (short) (Psp[sptBe][sptind].SpPro[1] - Psp[sptBe][sptind].SpPro[3] - 10);
                }
                break;
            }
        }
    }

    public void HurtNumMove() {
        // Numbers rise 2 pixels per frame and free their slot after 20 pixels, that is after ten
        // frames.
        for (int i = 0; i < HurtNum.length; i++) {
            if (HurtNum[i][0] != 0) {
                HurtNum[i][2] -= 2;
                if (HurtNum[i][2] <= HurtNum[i][4] - 20) {
                    HurtNum[i][0] = 0;
                }
            }
        }
    }

    public void PaintHurtNum(Camera ca) {
        // Damage numbers are shifted by digit count: 1 or 2 digits at +12, 3 digits at 0, more at
        // -12. Kind 2 reads as coins once the pet is fully grown and as pet affection before.
        for (int i = 0; i < HurtNum.length; i++) {
            if (HurtNum[i][0] == 1) {
                if (HurtNum[i][3] > 0 && HurtNum[i][3] < 100) {
                    gameCanvas.drawScore(HurtNum[i][3], HurtNum[i][1] + 12 - Camera.CameraX, HurtNum[i][2] - Camera.CameraY,
                            12, 12, gameCanvas.um.UiNumImg[1]);
                } else if (HurtNum[i][3] > 99 && HurtNum[i][3] < 1000) {
                    gameCanvas.drawScore(HurtNum[i][3], HurtNum[i][1] + 0 - Camera.CameraX, HurtNum[i][2] - Camera.CameraY,
                            12, 12, gameCanvas.um.UiNumImg[1]);
                } else {
                    gameCanvas.drawScore(HurtNum[i][3], HurtNum[i][1] - 12 - Camera.CameraX, HurtNum[i][2] - Camera.CameraY,
                            12, 12, gameCanvas.um.UiNumImg[1]);
                }
            }
            if (HurtNum[i][0] == 2) {
                if (Psp[44][0].SpPro[46] >= PetEx[PetEx.length - 1]) {
                    gameCanvas.drawChongStr("金币+" + HurtNum[i][3], HurtNum[i][1] - Camera.CameraX, HurtNum[i][2] - Camera.CameraY, 0xFFFFFF, 0xF36DB, 33);
                } else {
                    gameCanvas.drawChongStr("亲密度+" + HurtNum[i][3], HurtNum[i][1] - Camera.CameraX, HurtNum[i][2] - Camera.CameraY, 0xFFFFFF, 0xF36DB, 33);
                }
            }
            if (HurtNum[i][0] == 3) {
                gameCanvas.drawChongStr("金币+" + HurtNum[i][3], HurtNum[i][1] - Camera.CameraX, HurtNum[i][2] - Camera.CameraY, 0xFFFFFF, 0xF36DB, 33);
            }
        }
    }

    //攻击回复Sp
    public void beeAttRe(int spt, int sptind) {
        //蜜蜂打主角
        if (spt == 19 || spt == 41) {

            // Dive attack of boss 19 and its bee 41. At the start of status 12 it aims at a point
            // near the player, stores the unit vector times the dive speed in tempSpeedX and
            // tempSpeedY for its type and its start point in SpPro[38] and SpPro[39]. Boss 19 at
            // speed 25, 40 pixels left of and 30 above the target, gets x 20 and y 15.
            if (spt == 6) {
                tempSpeed = 15;
            } else if (spt == 19) {
                tempSpeed = 25;
            } else if (spt == 41) {
                if (Psp[19] != null) {
                    tempSpeed = 15;
                }
                if (Psp[20] != null) {
                    tempSpeed = 15;
                }
            }
            // Timer frame 1 of status 12 aims once; the vector is then kept for the flight.
            if (Psp[spt][sptind].SpPro[12] == 12 && Psp[spt][sptind].SpPro[18] == 1) {
                if (Psp[spt][sptind].SpPro[11] == 1) {
                    if (spt == 6) {
                        Psp[spt][sptind].SpPro[24] = Psp[0][0].SpPro[0] + Psp[0][0].SpPro[2] - 25;
                    } else if (spt == 41) {
                        Psp[spt][sptind].SpPro[24] = Psp[0][0].SpPro[0] + Psp[0][0].SpPro[2] - 50;
                    } else if (spt == 19) {
                        Psp[spt][sptind].SpPro[24] = Psp[0][0].SpPro[0] + Psp[0][0].SpPro[2] - 50;
                    }
                } else {
                    if (spt == 6) {
                        Psp[spt][sptind].SpPro[24] = Psp[0][0].SpPro[0];
                    } else if (spt == 41) {
                        Psp[spt][sptind].SpPro[24] = Psp[0][0].SpPro[0] - 10;
                    } else if (spt == 19) {
                        Psp[spt][sptind].SpPro[24] = Psp[0][0].SpPro[0] - 20;
                    }
                }
                if (spt == 6) {
                    Psp[spt][sptind].SpPro[25] = Psp[0][0].SpPro[1];
                } else if (spt == 41) {
                    Psp[spt][sptind].SpPro[25] = Psp[0][0].SpPro[1] + 10;
                } else if (spt == 19) {
                    Psp[spt][sptind].SpPro[25] = Psp[0][0].SpPro[1] + 40;
                }
                Psp[spt][sptind].SpPro[38] = Psp[spt][sptind].SpPro[0];
                Psp[spt][sptind].SpPro[39] = Psp[spt][sptind].SpPro[1];
                if (Psp[spt][sptind].SpPro[11] == 0) {
                    tempSpeedY[spt] = tempSpeed * (Psp[spt][sptind].SpPro[25] - Psp[spt][sptind].SpPro[1])
                            / sqrt((Psp[spt][sptind].SpPro[25] - Psp[spt][sptind].SpPro[1]) * (Psp[spt][sptind].SpPro[25] - Psp[spt][sptind].SpPro[1])
                            + (Psp[spt][sptind].SpPro[0] - Psp[spt][sptind].SpPro[24]) * (Psp[spt][sptind].SpPro[0] - Psp[spt][sptind].SpPro[24]));
                    tempSpeedX[spt] = tempSpeed * (Psp[spt][sptind].SpPro[24] - Psp[spt][sptind].SpPro[0])
                            / sqrt((Psp[spt][sptind].SpPro[25] - Psp[spt][sptind].SpPro[1]) * (Psp[spt][sptind].SpPro[25] - Psp[spt][sptind].SpPro[1])
                            + (Psp[spt][sptind].SpPro[24] - Psp[spt][sptind].SpPro[0]) * (Psp[spt][sptind].SpPro[24] - Psp[spt][sptind].SpPro[0]));


                } else {
                    tempSpeedY[spt] = tempSpeed * (Psp[spt][sptind].SpPro[25] - Psp[spt][sptind].SpPro[1])
                            / sqrt((Psp[spt][sptind].SpPro[25] - Psp[spt][sptind].SpPro[1]) * (Psp[spt][sptind].SpPro[25] - Psp[spt][sptind].SpPro[1])
                            + (Psp[spt][sptind].SpPro[0] - Psp[spt][sptind].SpPro[24]) * (Psp[spt][sptind].SpPro[0] - Psp[spt][sptind].SpPro[24]));
                    tempSpeedX[spt] = tempSpeed * (Psp[spt][sptind].SpPro[0] - Psp[spt][sptind].SpPro[24])
                            / sqrt((Psp[spt][sptind].SpPro[25] - Psp[spt][sptind].SpPro[1]) * (Psp[spt][sptind].SpPro[25] - Psp[spt][sptind].SpPro[1])
                            + (Psp[spt][sptind].SpPro[0] - Psp[spt][sptind].SpPro[24]) * (Psp[spt][sptind].SpPro[0] - Psp[spt][sptind].SpPro[24]));
                }


            } else if (Psp[spt][sptind].SpPro[12] == 9) {
                // Status 9 flies along the vector, subtracting x when facing left; boss 19 pulls
                // out at the player's head height and switches to 6.
                if (Psp[spt][sptind].SpPro[11] == 0) {
                    Psp[spt][sptind].SpPro[1] += tempSpeedY[spt];
                    Psp[spt][sptind].SpPro[0] += tempSpeedX[spt];
                } else {
                    Psp[spt][sptind].SpPro[1] += tempSpeedY[spt];
                    Psp[spt][sptind].SpPro[0] -= tempSpeedX[spt];
                }
                if (spt != 41) {
                    if (Psp[spt][sptind].SpPro[1] >= Psp[spt][sptind].SpPro[25] - Psp[0][0].SpPro[3]) {
                        Psp[spt][sptind].SpPro[1] = Psp[spt][sptind].SpPro[25] - Psp[0][0].SpPro[3] - 5;//开始回跑
                        setSpPro(Psp[spt][sptind], 6, -1, -1, -1, -1, -1);
                    }
                }
            }
            //蜜蜂返回
            else if (Psp[spt][sptind].SpPro[12] == 22) {
                // Status 22 computes a return vector of length 10 toward the start point on its
                // first timer frame.
                if (Psp[spt][sptind].SpPro[18] == 1) {
                    if (Psp[spt][sptind].SpPro[11] == 0) {
                        tempSpeedY[spt] = 10 * (Psp[spt][sptind].SpPro[1] - Psp[spt][sptind].SpPro[39])
                                / sqrt((Psp[spt][sptind].SpPro[1] - Psp[spt][sptind].SpPro[39]) * (Psp[spt][sptind].SpPro[1] - Psp[spt][sptind].SpPro[39])
                                + (Psp[spt][sptind].SpPro[0] - Psp[spt][sptind].SpPro[38]) * (Psp[spt][sptind].SpPro[0] - Psp[spt][sptind].SpPro[38]));
                        tempSpeedX[spt] = 10 * (Psp[spt][sptind].SpPro[38] - Psp[spt][sptind].SpPro[0])
                                / sqrt((Psp[spt][sptind].SpPro[1] - Psp[spt][sptind].SpPro[39]) * (Psp[spt][sptind].SpPro[1] - Psp[spt][sptind].SpPro[39])
                                + (Psp[spt][sptind].SpPro[38] - Psp[spt][sptind].SpPro[0]) * (Psp[spt][sptind].SpPro[38] - Psp[spt][sptind].SpPro[0]));
                    } else {
                        tempSpeedY[spt] = 10 * (Psp[spt][sptind].SpPro[1] - Psp[spt][sptind].SpPro[39])
                                / sqrt((Psp[spt][sptind].SpPro[1] - Psp[spt][sptind].SpPro[39]) * (Psp[spt][sptind].SpPro[1] - Psp[spt][sptind].SpPro[39])
                                + (Psp[spt][sptind].SpPro[38] - Psp[spt][sptind].SpPro[0]) * (Psp[spt][sptind].SpPro[38] - Psp[spt][sptind].SpPro[0]));
                        tempSpeedX[spt] = 10 * (Psp[spt][sptind].SpPro[0] - Psp[spt][sptind].SpPro[38])
                                / sqrt((Psp[spt][sptind].SpPro[1] - Psp[spt][sptind].SpPro[39]) * (Psp[spt][sptind].SpPro[1] - Psp[spt][sptind].SpPro[39])
                                + (Psp[spt][sptind].SpPro[0] - Psp[spt][sptind].SpPro[38]) * (Psp[spt][sptind].SpPro[0] - Psp[spt][sptind].SpPro[38]));
                    }
                }
                //run
            } else if (Psp[spt][sptind].SpPro[12] == 24) {
                // Status 24 flies back and stops at the start height, where boss 19 resumes
                // walking in status 2 with y speed 5 and turns around.
                if (Psp[spt][sptind].SpPro[1] != Psp[spt][sptind].SpPro[39] || Psp[spt][sptind].SpPro[0] != Psp[spt][sptind].SpPro[38]) {
                    if (Psp[spt][sptind].SpPro[11] == 0) {
                        Psp[spt][sptind].SpPro[1] -= tempSpeedY[spt];
                        if (tempSpeedX[spt] >= 0) {
                            Psp[spt][sptind].SpPro[0] += tempSpeedX[spt];
                        }
                    } else {
                        Psp[spt][sptind].SpPro[1] -= tempSpeedY[spt];
                        if (tempSpeedX[spt] >= 0) {
                            Psp[spt][sptind].SpPro[0] -= tempSpeedX[spt];
                        }
                    }
                }
                if (Psp[spt][sptind].SpPro[1] <= Psp[spt][sptind].SpPro[39]) {
                    Psp[spt][sptind].SpPro[1] = Psp[spt][sptind].SpPro[39];
                    if (spt == 6) {
                        setSpPro(Psp[spt][sptind], 2, 0, -1, -1, -1, -1);
                    } else if (spt == 19) {
                        if (Psp[spt][sptind].SpPro[11] == 0) {
                            setSpPro(Psp[spt][sptind], 2, 0, 5, -1, -1, 1);
                        } else {
                            setSpPro(Psp[spt][sptind], 2, 0, 5, -1, -1, 0);
                        }
                    }
                }
            }
        }
    }

    //小球跟随移动
    public void BallGetSpeedx(int spt, int sptind) {
        // Type 17's x speed is 10/150 of the horizontal distance from its thrower 16 to the
        // player, so a player 150 pixels away gives speed 10.
        if (spt == 17) {
            if (Psp[16][sptind].SpPro[12] == 6 && Psp[16][sptind].SpPro[18] == 4) {
                if (Psp[16][sptind].SpPro[11] == 0) {
                    Psp[spt][sptind].SpPro[14] = 10 * ((Psp[0][0].SpPro[0] + Psp[0][0].SpPro[2] / 2) - Psp[16][sptind].SpPro[0] - Psp[16][sptind].SpPro[2] / 2) / 150;
                } else {
                    Psp[spt][sptind].SpPro[14] = -10 * (Psp[16][sptind].SpPro[0] + Psp[16][sptind].SpPro[2] / 2 - Psp[0][0].SpPro[0] - Psp[0][0].SpPro[2] / 2) / 150;
                }
            }
            return;
        }

        //Boss小球跟随移动
        if (isBossNu) {
            // While enraged, boss 51's type 52 slots 0 to 2 get (slot*5 - 16)/150 of the
            // boss-to-player distance on the matching throw frame of pattern 2.
            if (spt == 52) {
                if (sptind == 0 || (sptind < 3 && isBossNu)) {
                    if (Psp[51][0].SpPro[12] == 6 && Psp[51][0].SpPro[18] == sptind * 3 + 2 && Psp[51][0].SpPro[25] == 2) {
                        if (isBossNu) {
                            Psp[spt][sptind].SpPro[14] = (sptind * 5 - 16) * (Psp[51][0].SpPro[0] + Psp[51][0].SpPro[2] / 2 - Psp[0][0].SpPro[0] - Psp[0][0].SpPro[2] / 2) / 150;
                        } else {
                            Psp[spt][sptind].SpPro[14] = -11 * (Psp[51][0].SpPro[0] + Psp[51][0].SpPro[2] / 2 - Psp[0][0].SpPro[0] - Psp[0][0].SpPro[2] / 2) / 150;

                        }
                    }
                }
            }
        }
    }

    //绘制血条
    public void PaintSpHp(int spt, int sptind, Camera ca) {
        // Bar width is width × health / max, floored at 0; boss 51 uses a fixed 238-pixel bar
        // drawn at screen x 400. Width 32 with 20 of 30 health gives 32 - 320/30 = 22.
        if ((spt >= 4 && spt <= 24 && spt != 11 && spt != 18 && spt != 17 && spt != 6) || (spt == 49) || (spt == 38) || (spt == 46) || (spt == 51) || (spt == 45) || (spt == 36)) {
            int tempw = 0;

            if (spt == 51) {
                tempw = 238 - (Psp[spt][sptind].SpPro[7] - Psp[spt][sptind].SpPro[8]) * 238 / Psp[spt][sptind].SpPro[7];
            } else {
                tempw = Psp[spt][sptind].SpPro[2] - Psp[spt][sptind].SpPro[2] * (Psp[spt][sptind].SpPro[7] - Psp[spt][sptind].SpPro[8]) / Psp[spt][sptind].SpPro[7];
            }
            if (tempw < 0) {
                tempw = 0;
            }
            if (spt == 51) {
                gameCanvas.g.translate(400, 0);
                gameCanvas.drawRect(0, Psp[spt][sptind].SpPro[1] + 5 - Camera.CameraY - 20, 240, 4, 0);
                gameCanvas.drawFillRect(1, Psp[spt][sptind].SpPro[1] + 6 - Camera.CameraY - 20, tempw, 3, 0xFF0000);
                gameCanvas.g.translate(-400, 0);
            } else {
                gameCanvas.drawRect(Psp[spt][sptind].SpPro[0] - 1 - Camera.CameraX, Psp[spt][sptind].SpPro[1] + 5 - Camera.CameraY, Psp[spt][sptind].SpPro[2] + 2, 4, 0);
                gameCanvas.drawFillRect(Psp[spt][sptind].SpPro[0] - Camera.CameraX, Psp[spt][sptind].SpPro[1] + 6 - Camera.CameraY, tempw, 3, 0xFF0000);
            }
        }
    }

    public void BiaoBoy() {
        // Keeps the current weapon with the player. Idle halves of weapon 3 follow his position.
        // Weapons 1 and 2 not in flight or returning are hidden and idle unless he is attacking
        // (13, 21, or timer 0 of 6 and 20); then they are held at his side 4 below his feet.
        for (int i = 0; i < Psp[BoyBiaoType + 1].length; i++) {
            if (BoyBiaoType + 1 == 3) {
                if (Psp[BoyBiaoType + 1][i].SpPro[12] == 1 || Psp[BoyBiaoType + 1][i].SpPro[12] == 3) {
                    Psp[BoyBiaoType + 1][i].SpPro[0] = Psp[0][0].SpPro[0];
                    Psp[BoyBiaoType + 1][i].SpPro[1] = Psp[0][0].SpPro[1];
                }
            } else if (Psp[BoyBiaoType + 1][i].SpPro[12] != 6 && Psp[BoyBiaoType + 1][i].SpPro[12] != 24 && Psp[BoyBiaoType + 1][i].SpPro[12] != 3) {
                if (!(Psp[0][0].SpPro[12] == 13 || Psp[0][0].SpPro[12] == 21) && (Psp[0][0].SpPro[18] > 0 || (Psp[0][0].SpPro[12] != 6 && Psp[0][0].SpPro[12] != 20))) {
                    Psp[BoyBiaoType + 1][i].SpPro[22] = 1;
                    setSpPro(Psp[BoyBiaoType + 1][i], 1, 0, 0, 0, 0, -1);
                } else {
                    if (Psp[BoyBiaoType + 1][i].SpPro[11] == 1) {
                        if (BoyBiaoType + 1 == 1) {
                            Psp[BoyBiaoType + 1][i].SpPro[0] = Psp[0][0].SpPro[0] + Psp[0][0].SpPro[2] - 10;
                        } else if (BoyBiaoType + 1 == 2) {
                            Psp[BoyBiaoType + 1][i].SpPro[0] = Psp[0][0].SpPro[0] + Psp[0][0].SpPro[2];
                        }
                    } else {
                        Psp[BoyBiaoType + 1][i].SpPro[0] = Psp[0][0].SpPro[0] - 30;
                    }
                    Psp[BoyBiaoType + 1][i].SpPro[1] = Psp[0][0].SpPro[1] + 4;
                }

            }
        }
    }

    /**
     * Drops rolled per dead sprite of each type.
     */
    short[] EnProNum;// 遭遇属性
    /**
     * Cumulative percent thresholds of each type's drop bands.
     */
    short[][] EnProJL;
    /**
     * Item id of each drop band.
     */
    short[][] EnProId;
    /**
     * Spark sizes per weapon type minus 1.
     */
    short[][] BiaoWH;

    // 根据精灵类型及编号判断精灵是否可以震动屏幕
    public void SpZhen(int SpType, int SpNum, Camera ca) {
        // Sets the camera shake flag on impact frames: types 7 and 8 on frame 7 of attack 6, boss
        // 20 on frame 4 of 6 and frame 2 of 20, and boss 46 on every frame of 14.
        if (SpType == 7 || SpType == 8) {
            if (Psp[SpType][SpNum].SpPro[12] == 6) {
                if (Psp[SpType][SpNum].SpPro[18] == 7) {
                    ca.iszhengdong = true;
                }
            }
        } else if (SpType == 20) {
            if (Psp[SpType][SpNum].SpPro[12] == 6) {
                if (Psp[SpType][SpNum].SpPro[18] == 4) {
                    ca.iszhengdong = true;
                }
            } else if (Psp[SpType][SpNum].SpPro[12] == 20) {
                if (Psp[SpType][SpNum].SpPro[18] == 2) {
                    ca.iszhengdong = true;
                }
            }
        } else if (SpType == 46) {
            if (Psp[SpType][SpNum].SpPro[12] == 14) {
                ca.iszhengdong = true;
            }
        }
    }

    public int getRandomIce() {
        // When all five slots are used they are freed first. Then, once IceArrTime has reached 3,
        // it resets the count and draws random slots until it finds a free one, marks it and
        // returns it; otherwise it returns -1. The loop always ends because at least one slot is
        // free.
        if (isRandomIce()) {
            for (int i = 0; i < IceArrStatus.length; i++) {
                IceArrStatus[i] = 0;
            }
        }
        if (IceArrTime >= 3) {
            IceArrTime = 0;
            randomIce = gameCanvas.getRandom(5);
            while (IceArrStatus[randomIce] != 0) {
                randomIce = gameCanvas.getRandom(5);
            }
            IceArrStatus[randomIce] = 1;
            return randomIce;
        }
        return -1;
    }

    public boolean isRandomIce() {
        // True only when every slot is marked used.
        for (int i = 0; i < IceArrStatus.length; i++) {
            if (IceArrStatus[i] == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 设置标飞行效果
     */
    public void getBiaoEffect(int spType, int spNum, int hitType, int hitNum) {
        // Places the first idle spark (type 54 in status 8) at the edge of the weapon's attack box
        // that faces the target, jittered by twice getRandom(5); weapons 1, 2 and 3 use spark
        // statuses 2, 1 and 3. With no idle spark nothing is shown.
        for (int i = 0; i < Psp[54].length; i++) {
            if (Psp[54][i].SpPro[12] == 8) {
                if (spType == 1) {
                    setSpPro(Psp[54][i], 2, 0, 0, 0, 0, -1);
                } else if (spType == 2) {
                    setSpPro(Psp[54][i], 1, 0, 0, 0, 0, -1);
                } else if (spType == 3) {
                    setSpPro(Psp[54][i], 3, 0, 0, 0, 0, -1);
                }
            } else {
                continue;
            }
            int tempx = 0;
            int tempy = 0;
            int htemp = attack[spType][Action[spType][Psp[spType][spNum].SpPro[4]][Psp[spType][spNum].SpPro[9]][1]][2]
                    - attack[spType][Action[spType][Psp[spType][spNum].SpPro[4]][Psp[spType][spNum].SpPro[9]][1]][0];
            int vtemp = attack[spType][Action[spType][Psp[spType][spNum].SpPro[4]][Psp[spType][spNum].SpPro[9]][1]][3]
                    - attack[spType][Action[spType][Psp[spType][spNum].SpPro[4]][Psp[spType][spNum].SpPro[9]][1]][1];
            if (Psp[spType][spNum].SpPro[0] + htemp / 2
                    + attack[spType][Action[spType][Psp[spType][spNum].SpPro[4]][Psp[spType][spNum].SpPro[9]][1]][0] > Psp[hitType][hitNum].SpPro[0]
                    + Psp[hitType][hitNum].SpPro[2] / 2) {
                tempx = -gameCanvas.getRandom(5)
                        * 2
                        + Psp[spType][spNum].SpPro[0]
                        + attack[spType][Action[spType][Psp[spType][spNum].SpPro[4]][Psp[spType][spNum].SpPro[9]][1]][0]
                        - BiaoWH[spType - 1][0];
            } else {
                tempx = gameCanvas.getRandom(5) * 2
                        + Psp[spType][spNum].SpPro[0] + htemp
                        + attack[spType][Action[spType][Psp[spType][spNum].SpPro[4]][Psp[spType][spNum].SpPro[9]][1]][0];
            }
            if (Psp[spType][spNum].SpPro[1] + vtemp / 2
                    + attack[spType][Action[spType][Psp[spType][spNum].SpPro[4]][Psp[spType][spNum].SpPro[9]][1]][1] > Psp[hitType][hitNum].SpPro[1]
                    + Psp[hitType][hitNum].SpPro[3] / 2) {
                tempy = -gameCanvas.getRandom(5)
                        * 2
                        + Psp[spType][spNum].SpPro[1]
                        + attack[spType][Action[spType][Psp[spType][spNum].SpPro[4]][Psp[spType][spNum].SpPro[9]][1]][1]
                        - BiaoWH[spType - 1][1];
            } else {
                tempy = gameCanvas.getRandom(5)
                        * 2
                        + Psp[spType][spNum].SpPro[1]
                        + attack[spType][Action[spType][Psp[spType][spNum].SpPro[4]][Psp[spType][spNum].SpPro[9]][1]][3];
            }
            Psp[54][i].SpPro[0] = tempx;
            Psp[54][i].SpPro[1] = tempy;
            Psp[54][i].SpPro[22] = 0;
            break;
        }
    }

    /**** 推进精灵动作帧 ****/
    public void FramMove(int spStyle, int spNum) {
        // SpPro[10] counts ticks of the current frame up to its duration Action[..][frame][0];
        // then SpPro[9] moves on and, past the last frame, loops to 0 or holds the last frame when
        // SpPro[37] is 2. SpPro[37] at 1 freezes the animation. Durations {3,2} give frames
        // 0,0,0,1,1,0.
        if (Psp[spStyle][spNum].SpPro[37] != 1) {
            Psp[spStyle][spNum].SpPro[10]++;
            if (Psp[spStyle][spNum].SpPro[10] > Action[spStyle][Psp[spStyle][spNum].SpPro[4]][Psp[spStyle][spNum].SpPro[9]][0] - 1) {
                Psp[spStyle][spNum].SpPro[9]++;
                Psp[spStyle][spNum].SpPro[10] = 0;
                if (Psp[spStyle][spNum].SpPro[9] > Action[spStyle][Psp[spStyle][spNum].SpPro[4]].length - 1) {
                    if (Psp[spStyle][spNum].SpPro[37] == 2) {
                        Psp[spStyle][spNum].SpPro[9] = Action[spStyle][Psp[spStyle][spNum].SpPro[4]].length - 1;
                    } else {
                        Psp[spStyle][spNum].SpPro[9] = 0;
                    }
                }
            }
        }
    }

    /**** 主精灵与道具碰撞及道具状态更新 ****/
    public void BoyColPro(Map map, Camera ca, short[][] BoyColData) {
        // Item state machine per row {id, state, x, y, timer, timer, timer, ...}. States 1, 3 and
        // 4 can be picked up; 4 falls 8 per frame until ProColMap finds ground and becomes 1. Rows
        // of 8 columns or fewer last 50 frames in 1 and blink 30 in 3 before vanishing (0). A
        // pickup sets 2, which floats up 12 per frame for 7 frames and pops an effect.
        if (BoyColData != null) {
            for (int i = 0; i < BoyColData.length; i++) {
                if (BoyColData[i][0] > 0 && BoyColData[i][0] < 42
                        && BoyColData[i][2] <= Camera.CameraX + Camera.CameraW && BoyColData[i][2] + 80 >= Camera.CameraX
                        && BoyColData[i][3] >= Camera.CameraY && BoyColData[i][3] - 80 <= Camera.CameraY + Camera.CameraH) {
                    if (BoyColData[i][1] == 1 || BoyColData[i][1] == 3 || BoyColData[i][1] == 4) {
                        if (Psp[0][0].SpPro[0] + Psp[0][0].SpPro[2] >= BoyColData[i][2]
                                && Psp[0][0].SpPro[0] <= BoyColData[i][2] + 24
                                && Psp[0][0].SpPro[1] - Psp[0][0].SpPro[3] <= BoyColData[i][3]
                                && Psp[0][0].SpPro[1] >= BoyColData[i][3] - 24) {
                            EatPro(BoyColData[i][0]);
                            BoyColData[i][1] = 2;
                            if (BoyColData[i][0] == 35 || BoyColData[i][0] == 36) {
                                setProType(i, 1);
                            }
                            gameCanvas.event.AddProName(BoyColData[i][0]);
                        }
                        if (BoyColData[i][1] == 1) {
                            if (!(BoyColData[i].length > 8)) {
                                BoyColData[i][6]++;
                                if (BoyColData[i][6] >= 50) {
                                    BoyColData[i][6] = 0;
                                    BoyColData[i][1] = 3;
                                }
                            }
                        } else if (BoyColData[i][1] == 3) {
                            BoyColData[i][6]++;
                            if (BoyColData[i][6] >= 30) {
                                BoyColData[i][6] = 0;
                                BoyColData[i][1] = 0;
                            }
                        } else if (BoyColData[i][1] == 4) {
                            BoyColData[i][3] += 8;
                            if (ProColMap(BoyColData[i][2], BoyColData[i][3], map)) {
                                BoyColData[i][3] = (short) (BoyColData[i][3] / 16 * 16);
                                BoyColData[i][1] = 1;
                            }
                        }
                    } else if (BoyColData[i][1] == 2) {
                        if (BoyColData[i][0] != 35 && BoyColData[i][0] != 36) {
                            BoyColData[i][3] -= 12;
                            BoyColData[i][5]++;
                            if (BoyColData[i][5] >= 7) {
                                BoyColData[i][5] = 0;
                                BoyColData[i][1] = 0;
                                LifeEffect(1, 1, 0, BoyColData[i][2] + 5, BoyColData[i][3] - 6, 0, 0, 0, 0, 0, 0);
                            }
                        } else {
                            BoyColData[i][4]++;
                            if (BoyColData[i][4] >= 7) {
                                BoyColData[i][4] = 0;
                                BoyColData[i][1] = 0;
                                setProType(i, 0);
                                LifeEffect(1, 1, 0, BoyColData[i][2] + 5, BoyColData[i][3] - 6, 0, 0, 0, 0, 0, 0);
                            }
                        }
                    } else if (BoyColData[i][1] == 5) {
                        BoyColData[i][5]++;
                        if (BoyColData[i][5] >= 6) {
                            BoyColData[i][5] = 0;
                            BoyColData[i][1] = 1;
                        }
                    } else if (BoyColData[i][1] == 0) {
                        // Vanished items 37 to 40 reappear (state 5, then 1) once the player owns
                        // none of them and their boss is dead.
                        if (BoyColData[i][0] == 37) {
                            if (BoyProNum[BoyColData[i][0]] <= 0 && Psp[20][0].SpPro[12] == 8) {
                                LifeEffect(4, 1, 0, BoyColData[i][2] + 5, BoyColData[i][3] - 6, 0, 0, 0, 0, 0, 0);
                                BoyColData[i][1] = 5;
                            }
                        } else if (BoyColData[i][0] == 38) {
                            if (BoyProNum[BoyColData[i][0]] <= 0 && Psp[46][0].SpPro[12] == 8) {
                                LifeEffect(4, 1, 0, BoyColData[i][2] + 5, BoyColData[i][3] - 6, 0, 0, 0, 0, 0, 0);
                                BoyColData[i][1] = 5;
                            }
                        } else if (BoyColData[i][0] == 39) {
                            if (BoyProNum[BoyColData[i][0]] <= 0 && Psp[19][0].SpPro[12] == 8) {
                                LifeEffect(4, 1, 0, BoyColData[i][2] + 5, BoyColData[i][3] - 6, 0, 0, 0, 0, 0, 0);
                                BoyColData[i][1] = 5;
                            }
                        } else if (BoyColData[i][0] == 40) {
                            if (BoyProNum[BoyColData[i][0]] <= 0 && Psp[49][0].SpPro[12] == 8) {
                                LifeEffect(4, 1, 0, BoyColData[i][2] + 5, BoyColData[i][3] - 6, 0, 0, 0, 0, 0, 0);
                                BoyColData[i][1] = 5;
                            }
                        }
                    }
                }
            }
        }
    }

    /**** 道具具与地图碰撞 ****/
    public boolean ProColMap(int CX, int CY, Map map) {
        // True when the tile at the item's bottom, across columns x/16 up to (x+20)/16 exclusive,
        // lies in any solid range but the last.
        int ColL = CX;
        int ColD = CY;
        int ColR = CX + 20;
        for (int i = ColL / 16; i < ColR / 16; i++) {
            for (int n = 0; n < SpColMapNum[gameCanvas.gameGate].length - 1; n++) {
                if (SpColMapNum[gameCanvas.gameGate][n][0] >= 0
                        && (map.frontMap[i][ColD / 16][0] >= SpColMapNum[gameCanvas.gameGate][n][0] && map.frontMap[i][ColD / 16][0] <= SpColMapNum[gameCanvas.gameGate][n][1])) {
                    return true;
                }
            }
        }
        return false;
    }

    public void ProLogic(Map map, Camera ca) {
        // From level 1 on it updates map items and dropped items and rolls drops once per dead
        // sprite of a type with drop tables. Each of EnProNum[type] rolls takes a free EnProData
        // row, sets it falling (state 4) and picks the item by the cumulative bands. When no row
        // is free the sprite stays unmarked and is rolled again next frame.
        if (gameCanvas.gameGate > 0) {
            BoyColPro(map, ca, map.ProPertyData);
            BoyColPro(map, ca, EnProData);
            for (int j = 0; j < EnProId.length; j++) {
                if (EnProId[j] != null && EnProId[j].length > 0 && Psp[j] != null) {
                    for (int p = 0; p < Psp[j].length; p++) {
                        if (Psp[j][p].SpPro[12] == 8) {
                            // Type 5 drops nothing while boss 46 is present.
                            if (((Psp[46] != null && j != 5) || (Psp[46] == null)) && !Psp[j][p].isLifePro) {
                                boolean gainLife = false;
                                for (int i = 0; i < EnProNum[j]; i++) {
                                    int ranj = gameCanvas.getRandom(100);
                                    for (int k = 0; k < EnProData.length; k++) {
                                        if (EnProData[k][1] == 0) {
                                            EnProData[k][6] = 0;
                                            EnProData[k][1] = 4;
                                            for (int l = 0; l < EnProJL[j].length; l++) {
                                                if (ranj < EnProJL[j][l]) {
                                                    EnProData[k][0] = EnProId[j][l];
                                                    break;
                                                }
                                            }
                                            // Drops are spread 30 apart around the centre and
                                            // clamped inside the map: three drops at centre c go
                                            // to c-45, c-15 and c+15.
                                            EnProData[k][2] = (short) (Psp[j][p].SpPro[0] + Psp[j][p].SpPro[2] / 2 - EnProNum[j] * 30 / 2 + i * 30);
                                            if (EnProData[k][2] < 0) {
                                                EnProData[k][2] = (short) (i * 30 + 20);
                                            }
                                            if (EnProData[k][2] > map.columns * 16 - 16) {
                                                EnProData[k][2] = (short) (map.columns * 16 - 16 - 20 - i * 30);
                                            }
                                            EnProData[k][3] = (short) (Psp[j][p].SpPro[1] - Psp[j][p].SpPro[3]);
                                            gainLife = true;
                                            break;
                                        }
                                    }
                                }
                                if (gainLife) {
                                    Psp[j][p].isLifePro = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        ProRunLogic(map, ca);
    }

    /**
     * Draws items in view that are neither gone (0) nor waiting (5); state 3 blinks by skipping
     * the tick where its timer % 4 is 3. Items without a clip table are drawn as one image
     * anchored bottom-left, animated ones by their current action and frame.
     */
    public void DrawPro(Map map, Camera ca, short[][] ProData) {
        if (ProData != null) {
            for (int i = 0; i < ProData.length; i++) {
                if (ProData[i][2] <= Camera.CameraX + Camera.CameraW && ProData[i][2] + 20 >= Camera.CameraX
                        && ProData[i][3] >= Camera.CameraY && ProData[i][3] - 20 <= Camera.CameraY + Camera.CameraH) {
                    if (ProData[i][1] != 0 && ProData[i][1] != 5) {
                        if (ProData[i][1] == 3) {
                            if (ProData[i][1] == 3) {
                                if (ProData[i][6] % 4 < 3) {
                                    if (ProImgClip[ProData[i][0]] == null) {
                                        gameCanvas.drawImageDg(ProImg[ProData[i][0]], ProData[i][2], ProData[i][3],
                                                Graphics.BOTTOM | Graphics.LEFT, ProData[i][7], -Camera.CameraX,
                                                -Camera.CameraY);
                                    } else {
                                        for (int p = 0; p < ProActFrame[ProData[i][0]][ProAct[ProData[i][0]][ProAction[i]][ProFrame[i]][1]].length; p++) {
                                            gameCanvas.drawImageG(
                                                    ProImg[ProData[i][0]],
                                                    ProImgClip[ProData[i][0]][ProActFrame[ProData[i][0]][ProAct[ProData[i][0]][ProAction[i]][ProFrame[i]][1]][p][0]],
                                                    ProData[i][2]
                                                    + ProActFrame[ProData[i][0]][ProAct[ProData[i][0]][ProAction[i]][ProFrame[i]][1]][p][1],
                                                    ProData[i][3]
                                                    + ProActFrame[ProData[i][0]][ProAct[ProData[i][0]][ProAction[i]][ProFrame[i]][1]][p][2],
                                                    0,
                                                    ProActFrame[ProData[i][0]][ProAct[ProData[i][0]][ProAction[i]][ProFrame[i]][1]][p][3],
                                                    0, -Camera.CameraX, -Camera.CameraY);
                                        }
                                    }
                                }
                            }
                        } else {
                            if (ProImgClip[ProData[i][0]] == null) {
                                gameCanvas.drawImageDg(ProImg[ProData[i][0]], ProData[i][2], ProData[i][3], Graphics.BOTTOM
                                        | Graphics.LEFT, ProData[i][7], -Camera.CameraX, -Camera.CameraY);
                            } else {
                                for (int p = 0; p < ProActFrame[ProData[i][0]][ProAct[ProData[i][0]][ProAction[i]][ProFrame[i]][1]].length; p++) {
                                    gameCanvas.drawImageG(
                                            ProImg[ProData[i][0]],
                                            ProImgClip[ProData[i][0]][ProActFrame[ProData[i][0]][ProAct[ProData[i][0]][ProAction[i]][ProFrame[i]][1]][p][0]],
                                            ProData[i][2]
                                            + ProActFrame[ProData[i][0]][ProAct[ProData[i][0]][ProAction[i]][ProFrame[i]][1]][p][1],
                                            ProData[i][3]
                                            + ProActFrame[ProData[i][0]][ProAct[ProData[i][0]][ProAction[i]][ProFrame[i]][1]][p][2],
                                            0, ProActFrame[ProData[i][0]][ProAct[ProData[i][0]][ProAction[i]][ProFrame[i]][1]][p][3], 0, -Camera.CameraX,
                                            -Camera.CameraY);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Map items first, then dropped items on top.
     */
    public void PaintPro(Map map, Camera ca) {
        DrawPro(map, ca, map.ProPertyData);
        DrawPro(map, ca, EnProData);
    }

    /**
     * Advances the animation of map items in view; only map.ProPertyData is animated here.
     */
    public void ProRunLogic(Map map, Camera ca) {
        if (map.ProPertyData != null) {
            for (int i = 0; i < map.ProPertyData.length; i++) {
                if (map.ProPertyData[i][2] <= Camera.CameraX + Camera.CameraW
                        && map.ProPertyData[i][2] + 80 >= Camera.CameraX && map.ProPertyData[i][3] >= Camera.CameraY
                        && map.ProPertyData[i][3] - 80 <= Camera.CameraY + Camera.CameraH) {
                    if (ProImgClip[map.ProPertyData[i][0]] != null) {
                        ProFrameTime[i]++;
                        if (ProFrameTime[i] > ProAct[map.ProPertyData[i][0]][ProAction[i]][ProFrame[i]][0] - 1) {
                            ProFrame[i]++;
                            ProFrameTime[i] = 0;
                            if (ProFrame[i] > ProAct[map.ProPertyData[i][0]][ProAction[i]].length - 1) {
                                ProFrame[i] = 0;
                            }
                        }
                    }
                }
            }
        }
    }

    /**** 绘制道具 id实际道具编号 ****/
    public void drawProF(int id, int drawx, int drawy, int angle) {
        // Draws item id at a screen position; animated items use the pieces of frame 0, shifted -5
        // and +20.
        if (ProImgClip[id] == null) {
            gameCanvas.drawImageG(ProImg[id], drawx, drawy, angle, 0, 0);
        } else {
            for (int j = 0; j < ProActFrame[id][0].length; j++) {
                gameCanvas.drawImageG(ProImg[id], ProImgClip[id][ProActFrame[id][0][j][0]], ProActFrame[id][0][j][1]
                        + drawx - 5, ProActFrame[id][0][j][2] + drawy + 20, angle, 0, 0, 0, 0);
            }
        }
    }

    /**** 设置地图中道具动作 pi:地图道道具编号 ****/
    public void setProType(int pi, int action) {
        // Restarts a map item's animation on the given action.
        ProAction[pi] = (short) action;
        ProFrameTime[pi] = 0;
        ProFrame[pi] = 0;
    }

    /**** 怪物死亡时更新任务击杀数 ****/
    public void SpDeadUpdata(int spType, Event event) {
        // For kill missions (kinds 1, 3 and 4), MissionData[MisID] holds the target count at [1]
        // and the target types from [2]; the first matching target's counter in BoySpNum rises.
        // Missions can list at most three targets, the rows of BoySpNum.
        if (event.MisID >= 0 && (event.MissionData[event.MisID][0] == 1
                || event.MissionData[event.MisID][0] == 3 || event.MissionData[event.MisID][0] == 4)) {
            for (int i = 0; i < event.MissionData[event.MisID][1]; i++) {
                if (spType == event.MissionData[event.MisID][i + 2]) {
                    BoySpNum[i][1]++;
                    break;
                }
            }
        }
    }

    /**** 精灵与地图石头道具碰撞 ****/
    public void TuColStone(int spType, int spNum, Map map) {
        // On levels whose bjindex entry is 2, a pushed totem (35 in status 2) that meets a stone
        // item (id 0) stops and is placed against the side it came from.
        if (spType == 35 && map.bjindex[gameCanvas.gameGate][0] == 2 && map.ProPertyData != null) {
            if (Psp[spType][spNum].SpPro[12] == 2) {
                for (int i = 0; i < map.ProPertyData.length; i++) {
                    if (map.ProPertyData[i][0] == 0) {
                        if (Psp[spType][spNum].SpPro[0] + Psp[spType][spNum].SpPro[2] - 8 >= map.ProPertyData[i][2]
                                && Psp[spType][spNum].SpPro[0] + 8 <= map.ProPertyData[i][2] + 11
                                && Psp[spType][spNum].SpPro[1] - Psp[spType][spNum].SpPro[3] <= map.ProPertyData[i][3]
                                && Psp[spType][spNum].SpPro[1] >= map.ProPertyData[i][3] - 7) {
                            setSpPro(Psp[spType][spNum], 1, 0, 0, 0, 0, -1);
                            if (Psp[spType][spNum].SpPro[0] + Psp[spType][spNum].SpPro[2] / 2 <= map.ProPertyData[i][2] + 5) {
                                Psp[spType][spNum].SpPro[0] = map.ProPertyData[i][2] - Psp[spType][spNum].SpPro[2] + 8;
                            } else {
                                Psp[spType][spNum].SpPro[0] = map.ProPertyData[i][2] + 11 - 8;
                            }
                        }
                    }
                }
            }
        }
    }

    /**** 让假boy跟着boy ****/
    public void SoulAndBoy() {
        // On level 27 the idle copy 55 sits on the player's position.
        if (Psp[55] != null) {
            if (gameCanvas.gameGate == 27) {
                if (Psp[55][0].SpPro[12] == 1) {
                    Psp[55][0].SpPro[0] = Psp[0][0].SpPro[0];
                    Psp[55][0].SpPro[1] = Psp[0][0].SpPro[1];
                }
            }
        }
    }

    /**
     * Attack spread per weapon type minus 1.
     */
    short[] BiaoAttbai;

    /**** 计算精灵攻击值 ****/
    public int getAtt(int spType, int spNum, int hitType, int hitNum) {
        // Damage is the weapon's attack minus its spread plus getRandom(2*spread + 1), so attack
        // 20 with spread 2 gives 18 plus getRandom(5). It doubles when getRandom(99) is below the
        // weapon's SpPro[41] or the target is stunned, and isBao records the critical.
        isBao = false;
        int randomAtt = gameCanvas.getRandom(BiaoAttbai[spType - 1] * 2 + 1);
        int att = Psp[spType][spNum].SpPro[5] - BiaoAttbai[spType - 1] + randomAtt;
        int randomBao = gameCanvas.getRandom(99);
        if (randomBao < Psp[spType][spNum].SpPro[41]
                || Psp[hitType][hitNum].isYun) {
            att = att * 2;
            isBao = true;
        }
        return att;
    }
    /** 特效控制<0为特效的类型，1为特效的是否存在,2为特效的X，3为特效的Y,4为特效的X速度,5为特效的Y速度,6为特效的方向,7为特效的存在时间,8为特效的临时X，9为特效的临时Y> */
    short[][] EffectStatus; // 用来存储播放特效的相关状态信息
    // 0是动画编号；1是绘制状态(0:无效，2:到达目标高度后消失，3：boy发招时显示，4：跟住精灵);
    // 2、3是X，Y坐标；4、5是X轴和Y轴上的速度，即每次走多少像素；7是否循环，0：否
    // 8，9要跟随的精灵类型和序号
    /** 特效帧 */
    short[] EffectFrame;
    /** 特效动作 */
    short[] EffectAction;
    /** 特效时间 */
    short[] EffectFrameTime;

    /**** 设置特效逻辑 ****/
    public void EffectLogic(Camera ca) {
        // Moves each live effect by its speed and handles its kind: 2 ends 20 pixels above the y
        // kept in column 9; 3 stays at the player's feet while he walks and becomes a one-shot
        // when he stops; 4 follows the stunned sprite named in columns 8 and 9 and ends with the
        // stun. Then the frame advances, and effects whose column 7 is 0 end after their last
        // frame.
        for (int i = 0; i < EffectStatus.length; i++) {
            if (EffectStatus[i][1] != 0) {
                EffectStatus[i][2] += EffectStatus[i][4];
                EffectStatus[i][3] += EffectStatus[i][5];
                if (EffectStatus[i][1] == 2) {
                    if (EffectStatus[i][3] <= EffectStatus[i][9] - 20) {
                        EffectStatus[i][1] = 0;
                    }
                } else if (EffectStatus[i][1] == 3) {
                    if (Psp[0][0].SpPro[11] == 0) {
                        EffectStatus[i][2] = (short) (Psp[0][0].SpPro[0] - 20);
                        EffectStatus[i][3] = (short) Psp[0][0].SpPro[1];
                    } else if (Psp[0][0].SpPro[11] == 1) {
                        EffectStatus[i][2] = (short) (Psp[0][0].SpPro[0]
                                + Psp[0][0].SpPro[2] + 15);
                        EffectStatus[i][3] = (short) Psp[0][0].SpPro[1];
                    }
                    if (Psp[0][0].SpPro[12] != 2) {
                        EffectStatus[i][7] = 0;
                        EffectStatus[i][1] = 1;
                    }
                } else if (EffectStatus[i][1] == 4) {
                    EffectStatus[i][2] = (short) (Psp[EffectStatus[i][8]][EffectStatus[i][9]].SpPro[0]
                            + Psp[EffectStatus[i][8]][EffectStatus[i][9]].SpPro[2]
                                    / 2 - 12);
                    EffectStatus[i][3] = (short) (Psp[EffectStatus[i][8]][EffectStatus[i][9]].SpPro[1]
                            - Psp[EffectStatus[i][8]][EffectStatus[i][9]].SpPro[3]);
                    if (!Psp[EffectStatus[i][8]][EffectStatus[i][9]].isYun) {
                        EffectStatus[i][1] = 0;
                    }
                }
                EffectFrameTime[i]++;
                if (EffectFrameTime[i] > (EffectAct[EffectStatus[i][0]][EffectAction[i]][EffectFrame[i]][0] - 1)) {
                    EffectFrame[i]++;
                    EffectFrameTime[i] = 0;
                    if (EffectFrame[i] > EffectAct[EffectStatus[i][0]][EffectAction[i]].length - 1) {
                        EffectFrame[i] = 0;
                        if (EffectStatus[i][7] == 0) {
                            EffectStatus[i][1] = 0;
                        }
                    }
                }
            }
        }
    }
	/**
 * 功能：精灵数据管理类，包括精灵创建和精灵的逻辑、显示控制等属性
 * 功能：对精灵进行管理，并对精灵的种种状态进行相应的检测与控制
 */

	short EffectW[];

	/**
	 * Draws live effects in view with a 40-pixel margin; direction 1 mirrors each piece inside
	 * EffectW.
	 */
	public void DrawEffect(Camera ca) { // 特效绘制
		for (int i = 0; i < EffectStatus.length; i++) {
			if (EffectStatus[i][1] != 0
					&& EffectStatus[i][2] <= Camera.CameraX + Camera.CameraW
					&& EffectStatus[i][2] + 40 >= Camera.CameraX
					&& EffectStatus[i][3] >= Camera.CameraY
					- 0
					&& EffectStatus[i][3] - 40 <= Camera.CameraY
					+ Camera.CameraH + 0) {
				for (int j = 0; j < EffectActFrame[EffectStatus[i][0]][EffectAct[EffectStatus[i][0]][EffectAction[i]][EffectFrame[i]][1]].length; j++) {
					if (EffectStatus[i][6] == 0) {
						gameCanvas.drawImageG(
								EffectImg[EffectStatus[i][0]],
								EffectClip[EffectStatus[i][0]][EffectActFrame[EffectStatus[i][0]][EffectAct[EffectStatus[i][0]][EffectAction[i]][EffectFrame[i]][1]][j][0]],
								EffectStatus[i][2]
										+ EffectActFrame[EffectStatus[i][0]][EffectAct[EffectStatus[i][0]][EffectAction[i]][EffectFrame[i]][1]][j][1],
								EffectStatus[i][3]
										+ EffectActFrame[EffectStatus[i][0]][EffectAct[EffectStatus[i][0]][EffectAction[i]][EffectFrame[i]][1]][j][2],
								0,
								EffectActFrame[EffectStatus[i][0]][EffectAct[EffectStatus[i][0]][EffectAction[i]][EffectFrame[i]][1]][j][3],
								0, -Camera.CameraX, -Camera.CameraY);
					} else { // 翻转显示
						gameCanvas.drawImageG(
								EffectImg[EffectStatus[i][0]],
								EffectClip[EffectStatus[i][0]][EffectActFrame[EffectStatus[i][0]][EffectAct[EffectStatus[i][0]][EffectAction[i]][EffectFrame[i]][1]][j][0]],
								EffectStatus[i][2]
										+ EffectW[EffectStatus[i][0]]
										- EffectActFrame[EffectStatus[i][0]][EffectAct[EffectStatus[i][0]][EffectAction[i]][EffectFrame[i]][1]][j][1]
										- EffectClip[EffectStatus[i][0]][EffectActFrame[EffectStatus[i][0]][EffectAct[EffectStatus[i][0]][EffectAction[i]][EffectFrame[i]][1]][j][0]][2],
								EffectStatus[i][3]
										+ EffectActFrame[EffectStatus[i][0]][EffectAct[EffectStatus[i][0]][EffectAction[i]][EffectFrame[i]][1]][j][2],
								0,
								EffectActFrame[EffectStatus[i][0]][EffectAct[EffectStatus[i][0]][EffectAction[i]][EffectFrame[i]][1]][j][3],
								1, -Camera.CameraX, -Camera.CameraY);
					}

				}

			}
		}
	}

	/**
	 * Starts an effect in the first free slot, where column 1 is 0; with all slots busy it is not
	 * shown. status picks its behaviour in EffectLogic and life 0 makes it play once. EffectStatus
	 * is created in SpriteGC.
	 */
	public void LifeEffect(int type, int status, int Action, int x, int y,
			int spx, int spy, int direction, int life, int tempx, int tempy) {// 给出动画特效数据
		for (int i = 0; i < EffectStatus.length; i++) {
			if (EffectStatus[i][1] == 0) {

				EffectStatus[i][0] = (short) type;
				EffectAction[i] = (short) Action;
				EffectStatus[i][2] = (short) x;
				EffectStatus[i][3] = (short) y;
				EffectStatus[i][4] = (short) spx;
				EffectStatus[i][5] = (short) spy;
				EffectStatus[i][6] = (short) direction;
				EffectStatus[i][7] = (short) life;
				EffectStatus[i][1] = (short) status;
				EffectStatus[i][8] = (short) tempx;
				EffectStatus[i][9] = (short) tempy;
				EffectFrame[i] = 0;
				EffectFrameTime[i] = 0;
				break;
			}
		}
	}

	/**
	 * Below level 10, experience that reaches PetEx[level-1] resets to 0, the level rises, the
	 * bonuses are applied again, a message is shown and the game switches to GAME_PETLVUP with the
	 * player stood still. Experience above the need is lost: 150 at level 1 gives level 2 with 0.
	 * At level 10 experience is pinned to the last PetEx value, which marks full growth.
	 */
	public void PetLvUp() { // 宠物升级

		if (Psp[44][0].SpPro[47] < 10) {
			if (Psp[44][0].SpPro[46] >= PetEx[Psp[44][0].SpPro[47] - 1]) {
				Psp[44][0].SpPro[46] = 0;
				Psp[44][0].SpPro[47]++;
				PetSp();
				gameCanvas.um.setUIStr(gameCanvas.um.registerui, "textbox0",
						"宠物升到" + Psp[44][0].SpPro[47] + "级,"
								+ gameCanvas.um.PetStr[Psp[44][0].SpPro[47] - 1]
						, 0x641A2F);

				gameCanvas.um.setUIStr(gameCanvas.um.ConfirmUi_1, "label6", "", 0x641A2F);
				gameCanvas.gameStatus = GAME_PETLVUP;
				if (Psp[0][0].SpPro[12] != 17
						&& Psp[0][0].SpPro[12] != 3) {
					setSpPro(Psp[0][0], 1, 0, 0, 0, 0, -1);
				} else {
					setSpPro(Psp[0][0], 17, 0, 0, 0, 0, -1);
				}
			}
		} else {
			Psp[44][0].SpPro[46] = PetEx[PetEx.length - 1];// 将宠物经验值设置为最大值
		}
	}

	/**
	 * Frees enemy rows (types 4 and up except the pet 44 and sparks 54) and their images; only 41
	 * and 21 to 24 also drop their frame tables. Item animation arrays are nulled so InitProData
	 * sizes them again, and twenty empty effect slots are created.
	 */
	public void SpriteGC() {// 垃圾销毁函数
		for (int i = 4; i < Psp.length; i++) {
			if (i != 44 && i != 54) {
				if (Psp[i] != null) {
					Psp[i] = null;
					spriteImage[i] = null;
					if (i == 41 || (i >= 21 && i <= 24)) {
						ImageClip[i] = null;
						ActionFrame[i] = null;
						Action[i] = null;
						colli[i] = null;
						attack[i] = null;
					}
				}
			}
		}
		ProAction = null;
		ProFrameTime = null;
		ProFrame = null;
		EffectFrame = null;
		EffectAction = null;
		EffectFrameTime = null;

		EnProData = null;
		EffectStatus = new short[20][10];
		EffectFrame = new short[EffectStatus.length];
		EffectAction = new short[EffectStatus.length];
		EffectFrameTime = new short[EffectStatus.length];

	}

	/**
	 * Resets attack to the table value every frame, then raises it for given statuses and levels,
	 * so a change of status takes effect at once. Type 25's attack is 10 up to level 5 and on 21,
	 * 20 up to 10 and on 22, and 30 up to 20 and on 23 and 24.
	 */
	public void ChangeSpAp(int i, int j) { // 按精灵状态和关卡调整攻击力
		if (i > 4) {
			Psp[i][j].SpPro[5] = InitSpData[i][5];
			switch (i) {
			case 52:
				switch (Psp[i][j].SpPro[12]) {
				case 3: // 冲锋
					Psp[i][j].SpPro[5] = 80;
					break;
				case 4:
				case 5: // 开启危险
					Psp[i][j].SpPro[5] = 150;
					break;
				case 6: // 攻击
					Psp[i][j].SpPro[5] = 100;
					break;
				default:
					break;
				}
				break;
			case 49:
				switch (Psp[i][j].SpPro[12]) {
				case 4:
				case 5: // 开启危险
					Psp[i][j].SpPro[5] = 70;
					break;
				default:
					break;
				}
				break;
			case 46:
				switch (Psp[i][j].SpPro[12]) {
				case 9:
					Psp[i][j].SpPro[5] = 70;
					break;
				default:
					break;
				}
				break;
			case 45:
				switch (Psp[i][j].SpPro[12]) {
				case 6: // 攻击
					Psp[i][j].SpPro[5] = 90;
					break;
				default:
					break;
				}
				break;
			case 41:
				if (gameCanvas.gameGate == 5) {
					Psp[i][j].SpPro[5] = 40;
				} else if (gameCanvas.gameGate == 15) {
					Psp[i][j].SpPro[5] = 60;
				}
				break;
			case 32:
				if (gameCanvas.gameGate == 20) {
					Psp[i][j].SpPro[5] = 80;
				}
				break;
			case 25:// 花精灵
				if (gameCanvas.gameGate > 5 && gameCanvas.gameGate != 21) {
					if (gameCanvas.gameGate > 10 && gameCanvas.gameGate != 22) {
						if (gameCanvas.gameGate > 20
								&& gameCanvas.gameGate != 23
								&& gameCanvas.gameGate != 24) {

						} else {
							Psp[i][j].SpPro[5] = 30;
						}
					} else {
						Psp[i][j].SpPro[5] = 20;
					}
				} else {
					Psp[i][j].SpPro[5] = 10;
				}
				break;
			case 20:// 物理杀伤
				switch (Psp[i][j].SpPro[12]) {
				case 6:
				case 20:
				case 21:
					Psp[i][j].SpPro[5] = 50;
					break;

				default:
					break;
				}
				break;
			case 19:// 怪鸟
				switch (Psp[i][j].SpPro[12]) {
				case 9:
					Psp[i][j].SpPro[5] = 90;
					break;
				default:
					break;
				}
				break;
			case 15:// 骑兵
				switch (Psp[i][j].SpPro[12]) {
				case 6: // 攻击
					Psp[i][j].SpPro[5] = 40;
					break;
				default:
					break;
				}
				break;
			case 14: // 绿兵
				switch (Psp[i][j].SpPro[12]) {
				case 6: // 攻击
					Psp[i][j].SpPro[5] = 30;
					break;
				default:
					break;
				}
				break;
			case 13:// 紫兵
				switch (Psp[i][j].SpPro[12]) {
				case 6: // 攻击
					Psp[i][j].SpPro[5] = 20;
				}
				break;
			case 10:// 蓝鸟
				switch (Psp[i][j].SpPro[12]) {
				case 9:
					Psp[i][j].SpPro[5] = 40;
					break;
				default:
					break;
				}
				break;
			case 9:// 亡灵
				switch (Psp[i][j].SpPro[12]) {
				case 6: // 攻击
					Psp[i][j].SpPro[5] = 50;
					break;
				default:
					break;
				}
				break;
			case 8:// 小怪物
				switch (Psp[i][j].SpPro[12]) {
				case 6: // 攻击
					Psp[i][j].SpPro[5] = 70;
					break;
				default:
					break;
				}
				break;
			case 7: // 蘑菇怪
				switch (Psp[i][j].SpPro[12]) {
				case 6: // 攻击
					Psp[i][j].SpPro[5] = 50;
					break;
				default:
					break;
				}
				break;

			}
		}
	}

	/**
	 * Applies pet level bonuses: from level 4 six drops for each boss, from 6 a price change, from
	 * 8 weapon attack plus 10% on top of what BiaoSp rebuilds. It also points type 44's tables and
	 * image at PetType.
	 */
	public void PetSp() {// 宠物效果
		if (Psp[44] != null) {
			if (Psp[44][0].SpPro[47] >= 4) {//4火翼
				EnProNum[45] = 6;
				EnProNum[51] = 6;
				EnProNum[49] = 6;
				EnProNum[46] = 6;
				EnProNum[20] = 6;
				EnProNum[19] = 6;
			}
			if (Psp[44][0].SpPro[47] >= 8) {//岩浆
				// The 10% is added to the attack that BiaoSp builds from the weapon levels, so it
				// is added once however often PetSp runs.
				gameCanvas.BiaoSp();
				// Weapon rows 1 to 3 each get a tenth of their own attack added.
				for (int i = 0; i < 3; i++)// 对远程好武器加攻击力
				{
					for (int j = 0; j < Psp[i + 1].length; j++) {
						Psp[i + 1][j].SpPro[5] += Psp[i + 1][j].SpPro[5] / 10; // 攻击力加10%
					}
				}
			}
			if (Psp[44][0].SpPro[47] >= 6) {//6鸣风
				gameCanvas.um.ChangePrice();
			}
			ImageClip[44] = PetImageClip[PetType];
			ActionFrame[44] = PetActionFrame[PetType];
			spriteImage[44] = PetImg[PetType];

		}

	}

	/**
	 * Draws menu animation id from item 52's tables at the current MenuFrame, at screen position
	 * x, y.
	 */
	public void DrawMenu(int id, int x, int y, int anchor) {// 绘制菜单动画
		for (int j = 0; j < ProActFrame[52][ProAct[52][id][MenuFrame][1]].length; j++) {
			gameCanvas.drawImageG(
					ProImg[52],
					ProImgClip[52][ProActFrame[52][ProAct[52][id][MenuFrame][1]][j][0]],
					ProActFrame[52][ProAct[52][id][MenuFrame][1]][j][1] + x,
					ProActFrame[52][ProAct[52][id][MenuFrame][1]][j][2] + y,
					0,
					ProActFrame[52][ProAct[52][id][MenuFrame][1]][j][3],
					0, 0, 0);
		}
	}

	/**
	 * Advances MenuFrame once its duration in ProAct[52] is used up and loops at the end.
	 */
	public void MentLogic(int id) { // 菜单动画
		MenuFrameTime++;

		if (MenuFrameTime > ProAct[52][id][MenuFrame][0] - 1) {
			MenuFrame++;
			MenuFrameTime = 0;
			if (MenuFrame > ProAct[52][id].length - 1) {
				MenuFrame = 0;
			}
		}
	}

	/**
	 * Puts away idle weapons 1 and 2 and the whole weapon 3 pair, then brings out the selected
	 * type: all three copies of weapon 1, the single weapon 2, or the first half of weapon 3 plus
	 * the second when its count is two or more.
	 */
	public void QieArms() {
		for (int i = 1; i < 3; i++) {
			for (int j = 0; j < Psp[i].length; j++) {
				if (Psp[i][j].SpPro[12] == 1) {
					setSpPro(Psp[i][j], 8, 0, 0, 0, 0, -1);
					Psp[i][j].SpPro[22] = 1;
				}
			}
		}

		if (Psp[3][1].SpPro[12] == 3 || Psp[3][0].SpPro[12] == 1) {
			setSpPro(Psp[3][0], 8, 0, 0, 0, 0, -1);
			setSpPro(Psp[3][1], 8, 0, 0, 0, 0, -1);
			Psp[3][0].SpPro[22] = 1;
			Psp[3][1].SpPro[22] = 1;
		}

		if (BoyBiaoType == 0) {
			for (int i = 0; i < 3; i++) {
				if (Psp[BoyBiaoType + 1][i].SpPro[12] == 8) {
					setSpPro(Psp[BoyBiaoType + 1][i], 1, 0, 0, 0, 0, -1);
					Psp[BoyBiaoType + 1][i].SpPro[22] = 0;
				}
			}
		} else if (BoyBiaoType == 1) {
			if (Psp[BoyBiaoType + 1][0].SpPro[12] == 8) {
				setSpPro(Psp[BoyBiaoType + 1][0], 1, 0, 0, 0, 0, -1);
				Psp[BoyBiaoType + 1][0].SpPro[22] = 0;
			}
		} else if (BoyBiaoType == 2) {
			if (Psp[BoyBiaoType + 1][0].SpPro[12] == 8) {
				setSpPro(Psp[BoyBiaoType + 1][0], 1, 0, 0, 0, 0, 0);
				Psp[BoyBiaoType + 1][0].SpPro[22] = 0;
				if (Psp[BoyBiaoType + 1][0].SpPro[49] >= 2) {
					setSpPro(Psp[BoyBiaoType + 1][1], 3, 0, 0, 0, 0, 0);
					Psp[BoyBiaoType + 1][1].SpPro[22] = 0;
				}
			}

		}
	}

	/**
	 * While the pet is still growing, items 4 to 7 feed it 50, 100, 150 or 20 experience and may
	 * level it up, and other items go to the bag. Once it is fully grown, 4 to 7 become coins
	 * worth SellProPice in BoyProNum[35] and a coin number appears over the pet.
	 */
	public void EatPro(short id) {// 判断买到或捡到是什么道具
		if (Psp[44][0].SpPro[46] < PetEx[PetEx.length - 1]) {// 宠物未完全成长
			switch (id) {
				case 4:
					Psp[44][0].SpPro[46] += 50;// 宠物经验值加50
					initHurtNum(0, 0, 0, 0, 50, 2);
					PetLvUp();
					break;
				case 5:
					Psp[44][0].SpPro[46] += 100;// 宠物经验值加100
					initHurtNum(0, 0, 0, 0, 100, 2);
					PetLvUp();
					break;
				case 6:
					Psp[44][0].SpPro[46] += 150;// 宠物经验值加150
					initHurtNum(0, 0, 0, 0, 150, 2);
					PetLvUp();
					break;
				case 7:
					Psp[44][0].SpPro[46] += 20;// 宠物经验值加20
					initHurtNum(0, 0, 0, 0, 20, 2);
					PetLvUp();
					break;
				default:
					gameCanvas.um.addProList(id, 1);// 道具入包
					break;
			}

		} else {
			if (id >= 4 && id <= 7) {//道具在此范围转化为金币
				BoyProNum[35] += gameCanvas.um.SellProPice[id];
				initHurtNum(44, 0, 0, 0, gameCanvas.um.SellProPice[id], 2);
			} else {
				gameCanvas.um.addProList(id, 1);// 道具入包
			}
		}
	}

}
