/*
 * Keeps every property of a sprite in one int array, read and written through the SP_ index
 * constants, and adds box collision tests and a per-step move. SP_X is the left edge and SP_Y the
 * bottom edge, so a sprite spans X to X+W across and Y-H to Y vertically. Several names share one
 * slot, such as SP_SPEEDY and SP_FJUMPUP at 15, so a write through one name changes what the other
 * reads.
 */
package game;

/***
 * 精灵pro
 * [0][1]:坐标  [2][3]:长,高  [4]:动作  [5]:AP
 * [7][8]:HP最大、当前  [9]:帧 [10]:帧计时 [11]:精灵方向
 * [12]人物站或跑、怪物受击 [13]怪物移动状态  [14][15]:速度
 * 
 *
 */
public class GameSprite {
	//s[0]:X s[1]:Y s[2]:W s[3]:H
	static final short SP_X = 0;
	static final short SP_Y = 1;
	static final short SP_W = 2;
	static final short SP_H = 3;
	//s[4]:动作 
	static final short SP_ACTION = 4;
	//AP
	static final short SP_AP = 5;
	static final short SP_APlV = 6;
	//HP最大
	static final short SP_HPMAX = 7;
	//HP当前
	static final short SP_HP = 8;
	//帧
	static final short SP_FRAME = 9;
	//帧计时
	static final short SP_FRAMETIME = 10;
	//站立
	static final short SP_STAND = 1;
	//行走
	static final short SP_MOVE = 2;
	//蹲
	static final short SP_CREEPING = 3;
	//向上跳
	static final short SP_JUMPUP = 4;
	//向下跳
	static final short SP_JUMPDOWN = 5;
	//攻击
	static final short SP_ATTACT = 6;
	//伤害
	static final short SP_INJURY = 7;
	//死亡
	static final short SP_DEAD = 8;
	//禁止移动攻击
	static final short SP_STRIKE = 9;
	//up up	[10][11]
	static final short SP_CLUBUP = 10;
	//down down
	static final short SP_CLUBDOWN = 11;
	//攻击准备
	static final short SP_ATTREADY = 13;
	//巡逻
	static final short SP_PATROL = 13;
	//direction 0向左，1向右
	static final short SP_DIRECTRON = 11;
	static final short SP_STATUS = 12;
	static final short SP_WEAKNESS = 12;//弱点
	static final short SP_JPDOWNSTAND = 14;
	/*
	  	[14][15]:速度
	 */
	//速度
	static final short SP_SPEEDX = 14;
	static final short SP_SPEEDY = 15;
	//跳转速度
	static final short SP_FJUMPUP = 15;
	static final short SP_FJUMPDOWN = 16;
	/*
	  	[16][17]:增量速度
	 */
	static final short SP_ADDSPX = 16;
	static final short SP_ADDSPY = 17;
	//静帧变动时间
	static final short SP_AIFRAMETIME = 18;
	static final short SP_JUMPUPREADY = 18;
	//移动速度
	static final short SP_CREEP = 17;
	//上一次y坐标
	static final short SP_PREVIOUSY = 19;
	static final short SP_TURNREADY = 19;
	//上一次x坐标
	static final short SP_PREVIONSX = 20;
	//飞行攻击
	static final short SP_FLYATTACT = 20;
	//飞行攻击准备
	static final short SP_FLYATTREADY = 21;
	//是否是眼镜娘头变了：0眼镜, 1娘头
	static final short SP_ISEYEHEAD = 21;
	//冲刺准备
	static final short  SP_STRIKEREADY = 22;
	//检查冲刺是否撞墙
	static final short  SP_STRIKWALL = 23;
	//退出冲刺<0，未到0点 =0，刚到0点 =1，刚到0点3帧以后
	static final short  SP_STRIKRETURN = 24;
	//类别0自己、1敌人
	static final short  SP_TYPE = 25;
	
	//0-可炮击，1-可捕捉
	static final short  SP_INFO = 26;
	//^状态停顿预备0-3
	static final short  SP_CLUBUPSTOP = 25;
	//v状态停顿预备0-s3
	static final short  SP_CLUBDOWNSTOP = 26;
	static final short SP_CLUBBOOTEM = 27;
	static final short SP_WINK = 28;
	static final short SP_COLAUP = 27;
	static final short SP_COLADOWN = 28;
	static final short SP_COLALEFT = 29;
	static final short SP_COLARIGHT = 30;
	//差值碰撞长度
	static final short SP_COLDUP = 31;
	static final short SP_COLDDOWN = 32;
	static final short SP_COLDLEFT = 33;
	static final short SP_COLDRIGHT = 34;
	//敌人攻击碰撞判定内容 1开启,0关闭
	static final short SP_ATTCOLLR = 35;
	static final short SP_ATTCOLUD = 36;
	//作为被撞敌人是否停顿
	static final short SP_STOPFRAME = 37;
	
	static final short SP_ISICE = 38;
	
	static final short SP_ISTENG = 39;
	//技能数量
	static final short SP_NUM = 40;
	//死亡记录距离
	static final short SP_XLDISTANCE = 41;
	//无敌时间
	static final short SP_WUDITIME = 42;
	//闪屏变化时间
	static final short SP_FLUSHTIME = 43;
	//闪屏信息ID
	static final short SP_FLUSHINFOID = 44;
	//闪烁变化时间
	static final short SP_FLASHTIME = 45;
	static final short SP_TEMPSPEED = 46;
	//记录等级LV
	static final short SP_LV = 47;
	//无敌变啊时间
	static final short SP_PROTECTTIME = 48;
	
	/**
	 * The highest slot named is 49, so an array used with every name needs at least 50 elements,
	 * or an ArrayIndexOutOfBoundsException is thrown.
	 */
	static final short SP_BIAONUM = 49;
	
	//精灵ID
	static final short SP_ID = 24;
	//是否显示0不显示,1显示
	static final short SP_ISSHOW = 22;
	//0->电池,1->撑耳朵
	static final short SP_ISCAISP = 23;
	
	static final short SP_SCRATCHHEAD = 29;
	
	
	/**
	 * Null until setSpritePro assigns it, so calling any method here before that throws
	 * NullPointerException.
	 */
	int[] SpPro;
	boolean isLifePro,isBaoXiang,isAddDead,isProtect,isYun,isWuDi;
	/**
	 * 存储精灵当前方向
	 */
	short tempdirection;
	/**
	 * Keeps the caller's array itself, so later changes made by either side are seen by both.
	 */
	public void setSpritePro(int[] SpProNum){
		SpPro = SpProNum;
	}
	
	
	short isAi = 0;
	/**
	 * 精灵碰撞判定, col为自身碰撞框, att为对方攻击框, 为null时使用精灵本身范围
	 */
	public boolean SpriteCol(GameSprite sp,short[] col,short[] att){
		// Chooses one of four tests by which boxes are null. A box array puts its left edge at
		// X+[0], its right edge at X+[2] and its bottom at Y+[1], with height [3]-[1]. Comparisons
		// are inclusive, so boxes whose edges only touch count as a hit. Example: this X=10, W=20
		// and other X=30 give 30 >= 30, a horizontal hit. Only the case where both boxes are given
		// also returns false when either array is empty.
		return ((col == null && att == null)?
		((SpPro[SP_X] + SpPro[SP_W] >= sp.SpPro[SP_X] && SpPro[SP_X] <= sp.SpPro[SP_X]+sp.SpPro[SP_W])
				&&(SpPro[SP_Y] >= sp.SpPro[SP_Y]-sp.SpPro[SP_H] && SpPro[SP_Y]-SpPro[SP_H] <= sp.SpPro[SP_Y])):
			((col == null)?
			((SpPro[SP_X] + SpPro[SP_W]>= sp.SpPro[SP_X] + att[0] && SpPro[SP_X] <= sp.SpPro[SP_X] + att[0] + (att[2]-att[0]))
					&&(SpPro[SP_Y] >= sp.SpPro[SP_Y] + att[1]-(att[3]-att[1]) && SpPro[SP_Y]-SpPro[SP_H] <= sp.SpPro[SP_Y] + att[1])):
			((att == null)?
			((SpPro[SP_X] + col[0] + (col[2] - col[0]) >= sp.SpPro[SP_X] && SpPro[SP_X] + col[0] <= sp.SpPro[SP_X] + sp.SpPro[SP_W])
					&&(SpPro[SP_Y] + col[1] >= sp.SpPro[SP_Y] - sp.SpPro[SP_H] && SpPro[SP_Y] + col[1]- (col[3]-col[1]) <= sp.SpPro[SP_Y])):
			(col.length > 0 && att.length > 0)&& ((SpPro[SP_X] + col[0] + (col[2]-col[0]) >= sp.SpPro[SP_X] + att[0] && SpPro[SP_X] + col[0] <= sp.SpPro[SP_X] + att[0] + (att[2]-att[0]))
					&&(SpPro[SP_Y] + col[1] >= sp.SpPro[SP_Y] + att[1] - (att[3]-att[1]) && SpPro[SP_Y]+col[1] - (col[3]-col[1]) <= sp.SpPro[SP_Y] + att[1])))));
	}
	/**
	 * Tests this sprite's box, widened by pylx on the left, pyrx on the right, pyuy at the top and
	 * pydy at the bottom, against the rectangle x to x1, y to y1, with edges inclusive. Example:
	 * X=50, W=10 and pyrx=5 put the right edge at 65, so a rectangle that starts at x=64 overlaps.
	 */
	public boolean SpColSpace(int x,int y,int x1,int y1,int pylx,int pyuy,int pyrx,int pydy){
		return ((SpPro[SP_X]+SpPro[SP_W]+pyrx >= x && SpPro[SP_X]-pylx <= x1 )
				&&(SpPro[SP_Y]+pydy >= y && SpPro[SP_Y]-SpPro[SP_H]-pyuy <= y1));
	}
	public void SpMove(){
		// Acceleration is added to speed before speed moves the position, so it takes effect in
		// the same step. Example: speed Y of -8 with an addition of 2 becomes -6, and Y drops by
		// 6. Slots 16 and 17 are also SP_FJUMPDOWN and SP_CREEP.
		SpPro[SP_SPEEDX] += SpPro[SP_ADDSPX];
		SpPro[SP_SPEEDY] += SpPro[SP_ADDSPY];
		
		SpPro[SP_Y] += SpPro[SP_SPEEDY];
		SpPro[SP_X] += SpPro[SP_SPEEDX];
	
	}
}
