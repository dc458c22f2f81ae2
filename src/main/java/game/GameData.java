/*
 * Defines shared constants for the game: short codes naming each screen or state the game can be
 * in, the 640 by 360 screen size, and int direction codes. As interface fields they are
 * compile-time constants, so any class can read them without an instance. Each GAME_ code here has
 * a different value, so a switch over the current state can give each its own case. GAME_EXIT is
 * the only negative one.
 */
package game;

/**
 * 游戏常用数据
 *
 */

public interface GameData {
	
	
	/** 游戏开机画面*/
	public static final short GAME_LOGO = 111;
	/** 读取游戏*/
	public static final short GAME_LOADING = 444;
	
	/** 启动加载*/
	public static final short GAME_BLOADING = 112;
	/** 关于*/
	public static final short GAME_ABOUT = 1117;
		/** 音乐选择*/
	public static final short GAME_OPENMUSIC = 222;
	/** 游戏大地图*/
	public static final short GAME_BIGMAP =1111;
	
	/** 游戏主菜单****测试*/
	public static final short GAME_FM = 333;
	/** 游戏运行*/
	public static final short GAME_RUN = 555;
			
	/** 游戏主菜单选项*/
	public static final short GAME_MUSIC = 2222;
	/** 过关后无人操作动画*/
	public static final short GAME_PASS = 1010;
	
	/** 剧情对话*/
	public static final short GAME_ANIMACTION = 777;
	/** 封面动画*/
	public static final short GAME_FMANIMACTION = 1121;
	/** 游戏暂停*/
	public static final short GAME_PAUSE = 666;
		/** 游戏地图过度*/
	public static final short GAME_TRANSIT = 999;
	/** 游戏教学画面*/
	public static final short GAME_TEACH = 888;
	/**地图进入对话画面*/
	public static final short GAME_SAY = 3333;
	
	/** 游戏任务确认框*/
	public static final short GAME_MISSION = 4444;	
	/** 游戏主角死亡离开地图*/
	public static final short GAME_ISLEAVE = 7777;
		/** 任务完成提示*/
	public static final short GAME_FINISHMIS = 5555;
	/** 游戏地图文字*/
	public static final short GAME_NPCDIOG = 6666;
	/** 主角道具*/
	public static final short GAME_PACKAGE = 8888;
	
	/** 主角状态*/
	public static final short GAME_BOYZT = 1113;
	/** 游戏说明*/
	public static final short GAME_HELP = 1115;
	
	/** 通用提示语*/
	public static final short GAME_TISHI = 1114;
	
	/** NPC提示框类型**购买！*/
	public static final short GAME_BUY = 1112;
	
	/** NPC提示框类型**出售*/
	public static final short GAME_SELL= 1118;
	/** 通关*/
	public static final short GAME_TONG = 1119;

		/** 获得武器提示*/
	public static final short GAME_BIAOTS= 1126;
	/** 宠物升级*/
	public static final short GAME_PETLVUP= 1122;
	/** 地图过渡2*/
	public static final short GAME_REBIGMAP= 1123;
	/** 功能提示*/
	public static final short GAME_GONGNENG= 1124;
		/** 商店*/
	public static final short GAME_SHOP= 1125;	
	/** 短信商店*/
	public static final short GAME_SMSSHOP= 1127;	

	/**
	 * GAME_ARMSUP has no comment, but like the other codes its value, 9999, appears nowhere else
	 * among the state codes.
	 */
	public static final short GAME_ARMSUP = 9999;
	
	/** 返回主菜单*/
	public static final short GAME_RET_MENU = 40;
	/** 读取后进入通关画面*/
	public static final short GAME_GO_TONG = 50;
	/** 中断后点击屏幕继续*/
	public static final short GAME_LAIDIAN = 20;
	/** 游戏退出*/
	public static final short GAME_EXIT = -1;
	
	/**
	 * Both are shorts, so arithmetic with them widens to int; 640 by 360 is a 16:9 landscape area.
	 */
	public final static short WIDTH = 640, HEIGHT = 360;
	
	
	
	
	/**
	 * The FLIP codes are ints in the range 1 to 7, unlike the short state codes; FLIP7 and FLIP8
	 * both hold 7, so a test against either one matches both.
	 */
	public final static int FLIP1 = 5;
	/** 向东*/
	public final static int FLIP2 = 3;
	/** 向西*/
	public final static int FLIP3 = 6;
	/** 向南*/
	public final static int FLIP4 = 2;
	/** 向北*/
	public final static int FLIP5 = 4;
	/** 向西南对角线*/
	public final static int FLIP6 = 1;
	/** 向东北对角线*/
	public final static int FLIP7 = 7;
	/** 任意方向*/
	public final static int FLIP8 = 7;
}
