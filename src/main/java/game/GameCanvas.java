/*
 * Runs the game's single canvas: the constructor loads shared images and starts a thread whose
 * loop calls Logic, AddMusic and repaint at most ten times a second. Logic and paint both switch
 * on the shared gameStatus, so every screen is a state of that one field: logos, music prompt,
 * menu, loading, map play, big map, shops and dialogs. Logic's first switch reads input for the
 * state and its second advances it, then paint draws the same state, mostly as the map plus a UI
 * panel. Loading, big-map, ending and menu-return screens spread their resource work over 30
 * frames counted in LoadCount. Text is parsed once by getDialogs into segments for drawDialog, and
 * progress is kept in a record store named "yrd4" by SaveData and ReadData.
 */
package game;

import com.android.Util.AndroidUtil;

import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends Canvas implements Runnable, GameData {
	/**
	 * Player's x on screen (SpPro[0] minus Camera.CameraX) and raw y, rewritten in every painted
	 * GAME_RUN frame and kept as they are in every other state.
	 */
	static int BoyScreenX = 0, BoyY = 0;
	/**
	 * Follows um.SendStatus while the SMS shop is painted: true when it is 1, false when it is 0,
	 * left unchanged for any other value.
	 */
	static boolean nimei = false;

	/**
	 * Set to 1 while the pause menu updates and back to 0 while the main menu runs; GAME_HELP and
	 * GAME_MUSIC paint the map and HUD behind their panel only when it is 1.
	 */
	int fromPause = 0;

	short gameStatus = GAME_OPENMUSIC;// 当前的游戏状态 先设置成不为负一的值
	short gameGate = -1;// 游戏的关卡

	short PassTime;// 过关转场的时间
	short PassSpeed = 5;// 过关转场的速度
	short PassSpeedX;
	short PassSpeedY;
	short PassX;// 过关转场的坐标
	short LogoId;// logo的ID
	short LogoTime;// logo的时间
	boolean isPass;// 是否进入转场的标志
	short LoadAction;// 加载的动作ID
	short LoadFrame;// 加载的动画帧
	short LoadFrameTime;// 加载动画时间
	short LoadCount;// 加在时间
	short tempLoadCount;

	/**
	 * One clip {x, y, w, h} inside LoadImg[1]; every part in LoadActFrame uses clip 0.
	 */
	short LoadImgClip[][] = { { 0, 0, 36, 57 } };// 加载时人物图片的切片

	short LoadActFrame[][][] = { { { 0, 0, -57, 0 } }, { { 0, 0, -58, 0 } },
			{ { 0, 0, -59, 0 } }, { { 0, 0, -60, 0 } }, { { 0, -1, -56, 0 } },
			{ { 0, -1, -54, 0 } } };
	// LoadActFrame[][][0] 切片ID LoadActFrame[][][1] x方向坐标偏移
	// LoadActFrame[][][2] y方向坐标偏移

	short LoadAct[][][] = { { { 2, 0 }, { 2, 1 }, { 2, 2 }, { 2, 3 },
			{ 2, 1 }, { 2, 4 }, { 2, 5 } } };
	// LoadAct[][][0] 帧播放的时间
	// LoadAct[][][1] 要播放的帧
	String LoadStr[] = { "<2>阿翔一共可以获得三把武器，每种武器都有不同的攻击方式。",
			"<2>升级武器时，需要大量的蓝色钻石，可以从宝箱中获得或神器守护者掉落",
			"<2>回复体力的草莓和烤肉主要从提米船长处购买，宝箱中也有一定几率获得。",
			"<2>使用彩虹糖可以提高体力上限。", "<2>如果觉得敌人难打，可以去阿当那里用蓝色钻石提升武器等级。",
			"<2>宠物升级时，可以学会新的技能或者获得一套新的服饰。", "<2>血量过低时可以花100个金币找蝴蝶仙子帮忙补满血。",
			"<2>要打开地图上的宝箱需要在短信菜单里购买宝箱钥匙。",
			"<2>在短信菜单里购买[回旋镖满级]将使你的战斗变得轻松。",
			"<2>在短信菜单里购买[宠物满级]会使宠物即刻拥有[优惠]和[攻击]等实用能力。" }; // 加载时的小窍门

	/**
	 * Index of the next tip in LoadStr; callers read it before incrementing, and LoadLogic wraps
	 * it back to 0 once it passes the last tip.
	 */
	short LoadStrId;// 显示的小窍门Id

	/**
	 * -1 means PassLogic returns to the big map after the closing transition; any other value is
	 * the gate to load next.
	 */
	short GoGate = -1;// 过关进入的下一个关卡
	short GoStatus;// 过关之后的游戏状态

	private short[][] dialogV;
	short FONT_WIDTH;
	short LINE_HEIGHT;
	short dialog_no = -1;
	short dialog_max = 3;
	short dialog_width = 200;
	String[] dialog = null;
	short[][] dialogData = null;
	/**
	 * Palette indexed by the color tags '0' to '7'; drawDialog looks an entry up from the value
	 * stored after a -1 marker.
	 */
	final int[] color = { 0, 0xf61238, 0xff0000, 0x2fbe13, 0x2778fe, 0xb91ef9, 0xffffff, 0 };
	/**
	 * Tag characters getDialogs looks for after '<'; the index found decides the action: 0 to 7
	 * pick a color, 8 adds a one-character gap, 9 starts a new line and 10 centres the text up to
	 * the next <回 tag.
	 */
	final char[] format = { '0', '1', '2', '3', '4', '5', '白', '黑', '空', '回', '中' };

	/**
	 * Indexed [GameStType][GameStId][GameStIdd]; SetGameStatus walks one row a step per call, so a
	 * row lists the states entered in turn and its element 0 is never entered, only the index the
	 * row wraps back to.
	 */
	short[][][] GameStatusData = { { { GAME_PAUSE, GAME_MUSIC, GAME_PAUSE } },
			{ { GAME_PAUSE, GAME_HELP, GAME_PAUSE } },
			{ { GAME_FM, GAME_MUSIC, GAME_FM } },
			{ { GAME_FM, GAME_HELP, GAME_FM } },
			{ { GAME_BUY, GAME_ISLEAVE, GAME_TISHI, GAME_RUN },
					{ GAME_BUY, GAME_TISHI, GAME_BUY },
					{ GAME_BUY, GAME_ISLEAVE, GAME_BUY },
					{ GAME_BUY, GAME_ISLEAVE, GAME_TISHI, GAME_SHOP } },
			{ { GAME_NPCDIOG, GAME_ISLEAVE, GAME_TRANSIT },
					{ GAME_NPCDIOG, GAME_ISLEAVE, GAME_RUN },
					{ GAME_NPCDIOG, GAME_ISLEAVE, GAME_TISHI, GAME_RUN } },
			{ { GAME_RUN, GAME_MISSION, GAME_RUN },
					{ GAME_ANIMACTION, GAME_MISSION, GAME_ANIMACTION } },
			{ { GAME_ARMSUP, GAME_ISLEAVE, GAME_TISHI, GAME_ARMSUP },
					{ GAME_ARMSUP, GAME_TISHI, GAME_ARMSUP },
					{ GAME_ARMSUP, GAME_ISLEAVE, GAME_ARMSUP } },
			{ { GAME_PACKAGE, GAME_ISLEAVE, GAME_TISHI, GAME_PACKAGE },
					{ GAME_PACKAGE, GAME_SELL, GAME_ISLEAVE, GAME_TISHI, GAME_PACKAGE },
					{ GAME_PACKAGE, GAME_SELL, GAME_PACKAGE },
					{ GAME_PACKAGE, GAME_SELL, GAME_ISLEAVE, GAME_PACKAGE },
					{ GAME_PACKAGE, GAME_TISHI, GAME_PACKAGE },
					{ GAME_PACKAGE, GAME_ISLEAVE, GAME_PACKAGE } },
			{ { GAME_RUN, GAME_ISLEAVE, GAME_RUN },
					{ GAME_RUN, GAME_TISHI, GAME_RUN } },
			{ { GAME_PAUSE, GAME_TISHI, GAME_PAUSE } },
			{ { GAME_FM, GAME_ISLEAVE, GAME_SAY },
					{ GAME_FM, GAME_ISLEAVE, GAME_FM } },
			{ { GAME_BIGMAP, GAME_TISHI, GAME_BIGMAP } },
			{ { GAME_SMSSHOP, GAME_TISHI, GAME_SMSSHOP } } };
	/**
	 * Row selection and current step inside GameStatusData, kept between SetGameStatus calls so a
	 * later call with -1 arguments continues the same row.
	 */
	short GameStType, GameStId, GameStIdd;
	String TongStr = "<2>最后，阿翔和阿当把四季神器带回了家乡，家乡在四季神器的力量下，逐渐恢复了往日的勃勃生机！游戏已通关，感谢您支持示例游戏-野人岛4！";

	short FHImgClip[][] = { { 0, 0, 55, 49 }, { 0, 49, 20, 18 },
			{ 23, 49, 21, 18 }, { 44, 49, 7, 7 }, { 1, 68, 10, 14 },
			{ 13, 68, 10, 14 }, { 25, 68, 8, 14 }, { 34, 69, 9, 10 },
			{ 44, 56, 11, 8 }, { 44, 64, 10, 8 }, { 43, 72, 12, 7 },
			{ 44, 79, 5, 3 } };
	// FHImgClip[][0] X坐标 [1] Y坐标 [2] 宽度 [3] 高度
	short FHActFrame[][][] = { { { 0, 1, -49, 0 }, { 1, 15, -36, 0 }, { 3, 28, -18, 0 } },
			{ { 0, 1, -49, 0 }, { 3, 20, -19, 0 }, { 2, 19, -36, 0 } },
			{ { 0, 1, -49, 0 }, { 6, 25, -30, 0 } },
			{ { 0, 1, -49, 0 }, { 5, 24, -32, 0 }, { 11, 24, -18, 0 } },
			{ { 0, 1, -49, 0 }, { 4, 25, -36, 0 }, { 7, 22, -22, 0 } },
			{ { 0, 1, -49, 0 }, { 8, 14, -27, 0 } },
			{ { 0, 1, -49, 0 }, { 8, 14, -27, 0 }, { 9, 24, -26, 0 } },
			{ { 0, 1, -49, 0 }, { 8, 14, -27, 0 }, { 9, 24, -26, 0 },
					{ 10, 33, -26, 0 } }, { { 0, 1, -49, 0 } } };
	// FHActFrame[][][0] 切片ID [1] X坐标偏移量 [2] Y坐标偏移量 [3] 镜像
	short FHAct[][][] = { { { 3, 2 }, { 3, 3 }, { 3, 4 } },
			{ { 4, 8 }, { 4, 5 }, { 5, 6 }, { 4, 7 } },
			{ { 3, 0 }, { 3, 1 } } }; // 启动FH播放时要运行FH的动画，[][][0] 播放的时间 [][][1] 要播放的帧

	short FHAction;
	short FHFrame;
	short FHFrameTime;
	short FHStatus;
	short FHNpcID;
	short FHPosX;
	short FHPosY;
	boolean isQuit;// 是否退出游戏
	boolean isSaveData;// 是否存储游戏在地图上（是否要存储到Rms里）

	/**
	 * Indexed by a big-map direction d (0 up, 1 down, 2 left, 3 right, as drawBMap draws them):
	 * KeyCodes[d] is the number key and KeyCodes[d + 4] the arrow key for the same move.
	 */
	int KeyCodes[] = { Keys.GAME_KEY_2, Keys.GAME_KEY_8, Keys.GAME_KEY_4, Keys.GAME_KEY_6, Keys.GAME_KEY_UP, Keys.GAME_KEY_DOWN, Keys.GAME_KEY_LEFT, Keys.GAME_KEY_RIGHT };

	short BmapKeyPos[][] = { { -3, -23 }, { -3, 15 }, { -23, -5 }, { 17, -5 } };// 大地图箭头的相对坐标
	/**
	 * One open flag per BMapData entry; only entry 0 starts open.
	 */
	short BmapOpen[];// 大地图上是否要显示
	/**
	 * Per node: [0] directions that can be taken, [1] the neighbour node for each direction,
	 * [2][0] gate id, [3] x and y on the map image, [4][0] index of the node's picture in
	 * BigMapImg.
	 */
	short BMapData[][][];

	short BmapCount; // 在大地图上所选的ID

	/**
	 * Stack of nodes walked since the big map was entered: BRoad[0] is the start node stored by
	 * ReBigMapLogic and BRoad[BOpenRoad] the current node; 20 slots bound the walk length.
	 */
	short BRoad[] = new short[20];// 大地图上需要显示连接的
	short BOpenMoney; // 地图开通显示要收的钱
	short BOpenRoad;// 需要开通路线的数量

	/**
	 * Indexed by the gate id in BMapData[node][2][0]; drawBMap shows this name with the fare and
	 * the matching GateEnName entry under it.
	 */
	String GateName[] = { "寻宝码头", "花园长廊", "昆虫栖息地", "荆棘之路", "花海",
			"巨人庄园", "密林湖畔", "迷失丛林", "鳄鱼湖", "遗忘沼泽", "大水潭", "秋风平原",
			"金色原野", "蒲公英小径", "熊谷", "女王蜂巢穴", "零度雪原", "极寒冰川", "企鹅乐园",
			"冰封峡谷", "冰龙洞穴", "神秘花丛", "神秘湖", "神秘田野", "神秘冰窟", "", "神秘海域",
			"大漩涡" };

	short GateMoney[] = { 0, 0, 10, 15, 20, 25, 15, 20, 25, 30, 35, 30, 35, 40,
			45, 50, 40, 45, 50, 55, 60, 50, 55, 60, 65, 0, 65, 70 };

	String GateEnName[] = { "武器升级，商店", "瓢虫，鲜花蘑菇怪", "蜜蜂,瓢虫,鲜花蘑菇怪",
			"蜜蜂,瓢虫,鲜花蘑菇怪", "蜜蜂,瓢虫,鲜花蘑菇怪", "绿巨人", "蛤蟆,星星蘑菇怪",
			"蛤蟆,鳄鱼,星星蘑菇怪", "蛤蟆,鳄鱼,星星蘑菇怪", "蛤蟆,鳄鱼,星星蘑菇怪", "蛤蟆,火焰巨人",
			"鼹鼠,袋鼠,樱桃蘑菇怪", "鼹鼠,袋鼠,樱桃蘑菇怪", "棕熊,袋鼠,樱桃蘑菇怪", "鼹鼠,棕熊,袋鼠",
			"女王蜂", "海狮,雪花蘑菇怪", "海狮,北极熊,雪花蘑菇怪", "企鹅,雪花蘑菇怪",
			"海狮,企鹅,雪花蘑菇怪", "冰霜雏龙", "瓢虫，鲜花蘑菇怪", "蛤蟆,鳄鱼,星星蘑菇怪",
			"鼹鼠，棕熊，袋鼠", "企鹅,海狮,北极熊", "", "章鱼触手", "小章鱼，海盗章鱼" };

	String FmStr[] = { "开始游戏", "继续游戏", "帮助", "音乐设置", "退出游戏" };
	short FmCount;// 主菜单当前选项
	short FmImgClip[][];
	short FmActFrame[][][];
	short FmAct[][][];

	/**
	 * Maps a clip index of FmImgClip to the FmAnImg image that clip is cut from.
	 */
	short FmImgId[] = { 0, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 9, 9, 9, 10, 10, 10,
			11, 12 };

	Image FuHaoImg;
	Image[] FmAnImg;
	Image[] FmBImg;
	Image[] TongImg;
	Image FmImg;
	Graphics gg;

	Image BackImg;

	private byte diaRow;
	Random rd = new Random();
	/**
	 * Big-map animation counters cycled by CAarrowLogic: slot 0 makes the direction arrows and the
	 * right2 image bob, slot 1 the mission marker.
	 */
	short CArrowCount[] = new short[5];// 大地图中移动光标的动画
	GameMidlet instance;

	/**
	 * Frames left to show "游戏已存档"; SaveData sets it to 40 and ShowIsSaveLogic counts it down once
	 * per update.
	 */
	short isSaveStrTime;
	/**
	 * Save flag read at start-up: 0 hides 继续游戏 in the menu, 1 makes 开始游戏 ask for confirmation;
	 * SaveData raises it to 1 only once am.animatID is above 3.
	 */
	byte isSave;
	/**
	 * While false and the volume is above zero, AddMusic counts LaterMusic up and restarts music
	 * after 20 frames; true leaves music as it is.
	 */
	boolean isOpenMusic;
	short LaterMusic;

	Liuchao_Pointer lc;
	Liuchao_MenuPointer menuLc;
	Graphics g;
	Font f;
	Map mp;
	SpriteAdminister sm;
	Camera ca;
	Animation am;
	Event event;
	String errstr = "null";

	Image[] BigMapImg;

	Image[] LoadImg;
	/**
	 * Rectangle cleared to black at the start of each paint; SetUiFlush sets it for the state
	 * about to be drawn, so smaller panels clear only their own area.
	 */
	short ClipX;
	short ClipY;
	short ClipW;
	short ClipH;

	long startTime, endTime;
	long LogicTime;
	long PaintTime;
	long PaintTime1;

	short FmFrame;
	short FmFrameTime;

	/**
	 * State saved by hide and restored when key 5 is pressed on the GAME_LAIDIAN screen.
	 */
	short TempStatus;
	short TempGameGate;

	/**
	 * len and ip are working state of readImage; both are reset to 0 when it ends, normally or by
	 * exception.
	 */
	int len;// 读取的图片数据长度
	int ip;

	InputStream is;
	Image[] Logo;
	Image more, quit;
	Image zuo, you, dun;
	Image helpzuo, helpyou;
	Image left, right, right2, up, down;
	Image pagezuo, pageyou, pageshang, pagexia;
	Image helpshang, helpxia;
	Image dianji;
	Image zaidian;
	Music music;
	UiManager um;

	public GameCanvas(GameMidlet m) {
		try {
			GameCanvas.this.setFullScreenMode(true);
			GameCanvas.this.instance = m;
			f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
			lc = new Liuchao_Pointer();
			menuLc = new Liuchao_MenuPointer();
			mp = new Map(this);
			sm = new SpriteAdminister(this);
			ca = new Camera(this);
			am = new Animation(this);
			event = new Event(this);
			// The big-map table is read once here; InitGcData later rebuilds BmapOpen from its
			// length but keeps the table.
			BMapData = new ArrayReader(AndroidUtil.getResourceAsStream("/BmapData.txt")).readArray3();
			BmapOpen = new short[BMapData.length];
			BmapOpen[0] = 1;
			if (LoadImg == null) {
				LoadImg = new Image[2];
				// LoadImg is filled in file order, so the loading banner is LoadImg[0] and the
				// running figure LoadImg[1].
				readImage(LoadImg, "/Load/Load.bin", 0);
			}
			if (Logo == null) {
				Logo = new Image[2];
				for (int i = 0; i < Logo.length; i++) {
					Logo[i] = creatImage("/logo/logo" + i + ".png");
				}
			}

			more = creatImage("/more.png");
			quit = creatImage("/quit.png");
			zuo = creatImage("/zuo.png");
			you = creatImage("/you.png");
			dun = creatImage("/dun.png");

			helpzuo = creatImage("/helpzuo.png");
			helpyou = creatImage("/helpyou.png");
			left = creatImage("/left.png");
			right = creatImage("/right.png");
			right2 = creatImage("/right2.png");
			up = creatImage("/up.png");
			down = creatImage("/down.png");
			pagezuo = creatImage("/pagezuo.png");
			pageyou = creatImage("/pageyou.png");

			helpshang = creatImage("/helpxia.png");
			helpxia = creatImage("/helpshang.png");

			pageshang = creatImage("/pageshang.png");
			pagexia = creatImage("/pagexia.png");
			dianji = creatImage("/dianji.png");
			zaidian = creatImage("/zaidian.png");

			um = new UiManager(this);
			music = new Music(this);

			ClipW = WIDTH;
			ClipH = HEIGHT;

			// Opened with create set to true so the store exists before BLoadLogic and SaveData
			// open it without creating.
			RmsRecordStore.openStore("yrd4", true);
			if (RmsRecordStore.isSave(0)) {
				RmsRecordStore.AddStore(13);
			}
			RmsRecordStore.closeStore();

			// Everything above sits in one try block, so any exception skips the rest of the
			// set-up, including this call, and no loop thread is started.
			gameStart();// 启动游戏
		} catch (Exception e) {
		}
	}

	@Override
	public void keyPressed(int keyCode) {
		try {
			// Key state is kept by Control; any exception from it is dropped so input never stops
			// the canvas.
			Control.keyPressed(keyCode);
		} catch (Exception e) {
		}
	}

	@Override
	public void keyReleased(int keyCode) {
		try {
			Control.keyReleased(keyCode);
			// Clearing UmKey on release stops the UI from treating a key as still held.
			um.UmKey = 0;
		} catch (Exception e) {
		}
	}

	@Override
	public void pointerPressed(int x, int y) {
		try {
			// Control sees every touch first; the state checks below then pass it on only in the
			// screens that use pointer helpers.
			Control.pointerPressed(x, y, GameCanvas.this);
			// Touches go to lc during play (555), and to menuLc in the option, help and about
			// screens.
			if (gameStatus == GAME_RUN) {
				lc.pointerPressed(x, y);
			}
			if (gameStatus == GAME_MUSIC || gameStatus == GAME_HELP || gameStatus == GAME_ABOUT) {
				menuLc.pointerPressed(x, y);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void pointerReleased(int x, int y) {
		try {
			Control.pointerReleased(x, y, GameCanvas.this);
			// After a release the key state is cleared so a touch acts as a single press.
			Control.ClearKey();
			um.UmKey = 0;
			if (gameStatus == GAME_RUN) {
				lc.pointerReleased(x, y);
			}
			if (gameStatus == GAME_MUSIC || gameStatus == GAME_HELP || gameStatus == GAME_ABOUT) {
				menuLc.pointerReleased(x, y);
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void pointerDragged(int x, int y) {
		try {
			if (gameStatus == GAME_RUN) {
				lc.pointerDragged(x, y);
			}
			if (gameStatus == GAME_MUSIC || gameStatus == GAME_HELP || gameStatus == GAME_ABOUT) {
				menuLc.pointerDragged(x, y);
			}
		} catch (Exception e) {
		}
	}

	public void Logic()// 游戏的更新
	{
		// pressCount counts the frames a key stays held.
		if (Control.isPress) {
			Control.pressCount++;
		}

		Control.initKeyType(GameCanvas.this);

		// The resume screen turns keys back on even when hide turned them off, so key 5 can leave
		// it.
		if (gameStatus == GAME_LAIDIAN) {
			Control.KeyEnable = true;
		}

		try {
			// With keys disabled the key state is discarded, so nothing pressed meanwhile acts
			// later.
			if (Control.KeyEnable) {
				Control.GetKey();
			} else {
				Control.KeyStateDestroy();
			}

			// First switch: reads input for the current state, which may change gameStatus.
			switch (gameStatus) {
			case GAME_OPENMUSIC:
				OpenMusicLogic();
				break;
			case GAME_FM:
				FmLogic();
				fromPause = 0;
				break;
			case GAME_RUN:// *******************************************按键
				if (!isSaveData)// 存档未结束时，不予人物动作
				{
					event.NpcDiogEvent(sm, event, am);// 那个Npc
					event.eventUpdate(sm, GameCanvas.this, am);// 那些npc
					event.EventTeach(GameCanvas.this, am);// 事件的对话
					if (event.isBoyKey) {
						sm.spKeyLogic(mp);
						um.UmKey(um.GameRunUi);
					}
					FHLogic();
					if (event.isMenu) // 菜单键
					{
						sm.MentLogic(5);// 包
					}
				}
				break;
			case GAME_EXIT:
				// GAME_KEY_A is the key the music prompt takes as 是 (yes), so it exits here, and
				// GAME_KEY_B returns to the menu.
				if (Control.IsKeyDown(Keys.GAME_KEY_A)) {
					GameCanvas.this.instance.destroy();
					music.closeMusic();
					isQuit = true;
				}
				if (Control.IsKeyDown(Keys.GAME_KEY_B)) {
					gameStatus = GAME_FM; // 返回游戏
				}
				break;
			case GAME_PAUSE:// *******************************************菜单
				fromPause = 1;
				um.UmKey(um.PauseUi);
				break;
			case GAME_ANIMACTION:// *****************************************对话
				am.Diogkey();
				break;
			case GAME_TEACH:// *****************************************教学
				am.teachKey();
				break;
			case GAME_LAIDIAN:// *****************************************无动画
				if (Control.IsKeyDown(Keys.GAME_KEY_5)) {
					isOpenMusic = false;
					gameStatus = TempStatus;
					TempStatus = 0;
					if (gameStatus == GAME_BIGMAP) {
						isOpenMusic = true;
					}
				}
				break;

			case GAME_BIGMAP:
				if (!isSaveData) {
					BigMapLogic();
				}
				break;
			case GAME_BUY:
				um.UmKey(um.BuyUi);
				break;
			case GAME_HELP:
				um.UmKey(um.HelpUi);
				break;
			case GAME_ABOUT:
				um.UmKey(um.AboutUi);
				break;
			case GAME_MUSIC:
				um.UmKey(um.OptionUi);
				break;
			case GAME_BOYZT:
				um.UmKey(um.Lsoftmenu);
				break;
			case GAME_SELL:
				um.UmKey(um.sellui);
				break;
			case GAME_TONG:
				TongKey();
				break;
			case GAME_PETLVUP:
			case GAME_BIAOTS:
				um.UmKey(um.registerui);
				break;// *******************************************注册
			case GAME_GONGNENG:
				um.UmKey(um.rsoftmenu);
				break;// *******************************************注册菜单
			case GAME_SHOP:
				um.UmKey(um.shopui);
				break;
			case GAME_SMSSHOP:
				um.UmKey(um.sms);
				break;
			case GAME_MISSION:// /***********************************任务相关
				um.UmKey(um.MissionLookUi);
				break;
			case GAME_FINISHMIS:// /***********************************任务相关
				um.UmKey(um.MissionHortUi);
				break;
			case GAME_NPCDIOG:// *************************************Npc对话
				am.Diogkey();
				break;
			case GAME_TISHI:// *************************************确认键
				um.UmKey(um.ConfirmUi_1);
				break;
			case GAME_ISLEAVE:// *************************************确认键
				um.UmKey(um.ConfirmUi);
				break;
			case GAME_PACKAGE:// *************************************包
				um.UmKey(um.PackUi);
				break;
			case GAME_ARMSUP:// *************************************武器升级
				um.UmKey(um.WeaponupUi);
				break;
			}

			// Second switch reads gameStatus again, so a change made above is advanced in the same
			// frame; for example pressing A on the music prompt sets GAME_BLOADING and BLoadLogic
			// runs its first stage at once.
			switch (gameStatus) {
			case GAME_EXIT:
				gameExitDataToPaint();
				break;
			case GAME_LOGO:// *************************************LOGO
				LogoLogic();
				break;
			case GAME_BLOADING:// *************************************启动加载
				BLoadLogic();
				break;
			case GAME_LAIDIAN:// *************************************AnyKey
				isOpenMusic = true;
				Control.KeyEnable = true;
				break;
			case GAME_OPENMUSIC:// *************************************音乐选择
				OpenMusicLogic();
				break;
			case GAME_LOADING:// *************************************读取游戏
				LoadLogic();
				break;
			case GAME_RET_MENU:// *************************************返回主菜单
				retMenuLogic();
				break;
			case GAME_GO_TONG:// *************************************通关
				TongLogic();
				break;
			case GAME_RUN:// *************************************游戏
				// A pending save takes the whole frame: SaveData runs, the flag is cleared and
				// sprites are not updated until the next frame.
				if (isSaveData) {
					SaveData();
					isSaveData = false;
					break;
				}
				// Remembers the gate being played each frame the map updates.
				TempGameGate = gameGate;
				sm.spRun(mp, ca, event);// 精灵
				um.MaxHpEx();
				event.FinishMis(sm);
				ca.CameraMove(sm.Psp[0][0]); // 镜头
				mp.LifeIce(ca);// 地图生命值
				ca.camerazhendong(0);
				event.PassEvent(sm, ca); // 过关
				ShowIsSaveLogic();
				event.ShowProNameLogic();
				break;
			case GAME_PAUSE:// *************************************菜单
				um.PauseUi.update();
				break;
			case GAME_ANIMACTION:// *************************************对话
				am.AnimatRun(sm, mp, ca, event, um);
				ca.CameraMove(sm.Psp[0][0]); // 镜头
				ca.camerazhendong(0);
				if (am.isTalk) {
					sm.MentLogic(5);
				}
				break;
			case GAME_TEACH:// *************************************教学
				am.TeachAnLogic(sm, mp, ca, event);
				am.TeachStrGun();
				break;
			case GAME_TRANSIT:// *************************************过关转场
				PassLogic(am);// 过场
				break;
			case GAME_PASS:// *************************************无人操作动画
				am.PassAnimation(sm, mp, ca);
				break;

			// Both arrow counters run with a period of 3, giving offsets of 0, 2 and 4 pixels in
			// drawBMap.
			case GAME_BIGMAP:
				CAarrowLogic(3, 0);
				CAarrowLogic(3, 1);
				ShowIsSaveLogic();
				if (isSaveData) {
					SaveData();
					isSaveData = false;
				}
				break;
			case GAME_BUY:
				um.BuyUi.update();
				break;
			case GAME_BOYZT:
				um.Lsoftmenu.update();
				break;
			case GAME_TISHI:
				um.ConfirmUi_1.update();
				sm.MentLogic(5);
				break;

			case GAME_HELP:
				um.HelpUi.update();
				break;
			case GAME_ABOUT:
				um.AboutUi.update();
				break;
			case GAME_SELL:
				um.sellui.update();
				break;
			case GAME_FMANIMACTION:
				FmAnLogic();
				break;
			case GAME_PETLVUP:
			case GAME_BIAOTS:
				um.registerui.update();
				sm.MentLogic(0);
				break;
			case GAME_REBIGMAP:
				ReBigMapLogic();
				break;

			case GAME_GONGNENG:
				um.rsoftmenu.update();
				break;
			case GAME_SHOP:
				um.changeShopStr();
				um.shopui.update();
				break;
			case GAME_SMSSHOP:
				um.sms.update();
				um.SmsLogic();
				break;
			case GAME_MUSIC:
				um.OptionUi.update();
				break;
			case GAME_SAY:// *************************************战前对话
				am.SayLogic();
				break;

			case GAME_MISSION:// *************************************任务相关
				um.ChangeMisStr(event);
				um.MissionLookUi.update();
				break;
			case GAME_FINISHMIS:// *************************************任务相关
				um.MissionHortUi.update();
				break;
			case GAME_NPCDIOG:// *************************************Npc对话
				am.NpcDiogLogic(event);
				sm.spRun(mp, ca, event);
				sm.MentLogic(5);
				break;
			case GAME_ISLEAVE:// *************************************确认键
				um.ConfirmUi.update();
				break;
			case GAME_PACKAGE:// *************************************包
				um.MaxHpEx();
				um.changePackStr();
				um.PackUi.update();
				break;

			case GAME_ARMSUP:// *************************************武器升级
				um.changeArmsStr();
				um.WeaponupUi.update();
				break;
			}

			// In these overlay states the player sprite's SpPro[12] is checked every frame, and
			// values 2 and 3 are passed back through setSpPro with the arguments shown.
			if (gameStatus == GAME_PAUSE || gameStatus == GAME_GONGNENG || gameStatus == GAME_MISSION || gameStatus == GAME_PACKAGE)// 改变血量显示
			{
				if (sm.Psp[0][0].SpPro[12] == 2) {
					sm.setSpPro(sm.Psp[0][0], 1, -1, -1, -1, -1, -1);
				}
				if (sm.Psp[0][0].SpPro[12] == 3) {
					sm.setSpPro(sm.Psp[0][0], 17, 0, -1, -1, -1, -1);
				}
			}
			// Runs after both switches so the clear rectangle matches the state that paint is
			// about to draw.
			SetUiFlush();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void paint(Graphics g) {
		try {
			// The Graphics is kept in a field because the draw helpers below use it; they depend
			// on a paint having run first.
			GameCanvas.this.g = g;
			g.setFont(f);
			g.setColor(0x000000);
			// Only the clip set by SetUiFlush is cleared, so outside a panel's rectangle the
			// previous frame stays on screen.
			g.fillRect(ClipX, ClipY, ClipW, ClipH);
			switch (gameStatus) {
			case GAME_EXIT:
				gameExitDataToPaint();
				break;
			case GAME_LOGO:// *************************************LOGO
				DrawLogo();
				break;
			case GAME_BLOADING:
				drawLoading();
				break;
			case GAME_LAIDIAN:// *************************************AnyKey
				drawFillRect(0, 0, WIDTH, HEIGHT, 0x000000);
				drawChongStr("点击屏幕继续", 320, 180, 0xff0000, 0x0f36db, Graphics.HCENTER | Graphics.BOTTOM);
				break;
			case GAME_OPENMUSIC:// *************************************音乐选择
				drawOpenMusic();
				break;
			case GAME_FM:// *************************************主菜单
				drawFm();
				break;
			case GAME_LOADING:// *************************************读取游戏
				drawLoading();
				break;
			case GAME_RET_MENU:// *************************************返回主菜单
				drawLoading();
				break;
			case GAME_GO_TONG:// *************************************通关游戏
				drawLoading();
				break;
			case GAME_RUN:// *************************************游戏
			case GAME_ANIMACTION:
			case GAME_TEACH:
			case GAME_TRANSIT:
			case GAME_PASS:
			case GAME_NPCDIOG:
				// The map is drawn first for all play states, then each state adds its own
				// overlay.
				mp.drawMap(ca, sm);// 地形
				if (gameStatus == GAME_TRANSIT)// 过场
				{
					drawPass();
					break;
				} else if (gameStatus == GAME_PASS) {
					am.drawAnimatRect();
					break;
				} else if (gameStatus == GAME_RUN) {
					um.PaintUi(g, um.GameRunUi);
					// Screen x is the sprite's world x minus the camera x; for example a sprite at
					// 500 with the camera at 300 is at 200.
					BoyScreenX = sm.Psp[0][0].SpPro[0] - Camera.CameraX;
					BoyY = sm.Psp[0][0].SpPro[1];
					if (isSaveData) {
						DrawSaveStr();

					} else if (isSaveStrTime > 0) {
						drawChongStr("游戏已存档", 320, 80, 0xffffff, 0x0f36db, Graphics.HCENTER | Graphics.BOTTOM);
					}
					if (event.isTime) {

						drawString(event.BossGKTime + "", 320, 105, 0xff0000, 0);

					}
					event.drawMisNum(sm);
					event.DrawProName();
					break;
				} else if (gameStatus == GAME_ANIMACTION) {
					um.PaintUi(g, um.GameRunUi);
					if (am.isTalk) {
						DrawTouBack();
					}
					um.PaintUi(g, um.NpclogUi);
					break;
				} else if (gameStatus == GAME_TEACH) {
					am.drawAnimatRect();
					am.drawTeachStr();
					break;
				} else if (gameStatus == GAME_NPCDIOG) {
					DrawTouBack();
					um.PaintUi(g, um.NpclogUi);
					break;
				}
				break;

			case GAME_PAUSE:// *************************************菜单
				mp.drawMap(ca, sm);// 地形
				um.PaintUi(g, um.GameRunUi);
				DrawTouBack();
				um.PaintUi(g, um.PauseUi);
				break;

			case GAME_BIGMAP:// *******************************************地图
				g.drawImage(um.backImg, 0, 0, 0);
				// The map is drawn 20 pixels right and down, and the translation is undone before
				// the fixed side images.
				GameCanvas.this.g.translate(20, 20);
				drawBMap();
				GameCanvas.this.g.translate(-20, -20);
				g.drawImage(right, 320 + 20, 150, Graphics.TOP | Graphics.LEFT);
				g.drawImage(right2, 422 + 20 - CArrowCount[0], 220, Graphics.TOP | Graphics.LEFT);
				break;

			case GAME_BUY:// *************************************货店
				mp.drawMap(ca, sm);// 地形
				um.PaintUi(g, um.GameRunUi);
				DrawTouBack();
				um.PaintUi(g, um.BuyUi);
				break;
			case GAME_BOYZT:// *************************************软菜单
				mp.drawMap(ca, sm);// 地形
				um.PaintUi(g, um.GameRunUi);
				DrawTouBack();
				um.PaintUi(g, um.Lsoftmenu);
				if (um.oooo == 2) {
					g.drawImage(dianji, 255, 261, Graphics.TOP | Graphics.LEFT);
				}
				if (um.oooo == 1) {
					g.drawImage(zaidian, 250, 261, Graphics.TOP | Graphics.LEFT);
				}
				break;

			case GAME_TISHI:// *************************************选择界面
				um.PaintUi(g, um.ConfirmUi_1);
				break;

			case GAME_HELP:// *************************************帮助
				if (fromPause == 1) {
					mp.drawMap(ca, sm);// 地形
					um.PaintUi(g, um.GameRunUi);
					DrawTouBack();
				}
				um.PaintUi(g, um.HelpUi);
				break;
			case GAME_ABOUT:// *************************************关于我们
				um.PaintUi(g, um.AboutUi);
				g.drawImage(helpzuo, 273, 269, Graphics.TOP | Graphics.LEFT);
				g.drawImage(helpyou, 336, 272, Graphics.TOP | Graphics.LEFT);
				break;
			case GAME_SELL:// *************************************卖
				um.PaintUi(g, um.sellui);
				break;
			case GAME_TONG:// *************************************通关
				DrawTong();
				break;
			case GAME_FMANIMACTION:// *************************************封面动画
				DrawFmAn(320, 180);
				break;
			case GAME_REBIGMAP:// *************************************重读大地图
				drawLoading();
				break;
			case GAME_SHOP:// *************************************商店
				mp.drawMap(ca, sm);// 地形
				um.PaintUi(g, um.GameRunUi);
				um.PaintUi(g, um.shopui);
				break;
			case GAME_PETLVUP:
			case GAME_BIAOTS:
				um.PaintUi(g, um.registerui);
				break;

			case GAME_GONGNENG:// *******************************************注册菜单
				mp.drawMap(ca, sm);// 地形
				um.PaintUi(g, um.GameRunUi);
				DrawTouBack();
				um.PaintUi(g, um.rsoftmenu);
				break;
			case GAME_SMSSHOP:
				mp.drawMap(ca, sm);// 地形
				um.PaintUi(g, um.GameRunUi);
				DrawTouBack();
				um.PaintUi(g, um.sms);
				if (um.SendStatus == 0) {
					nimei = false;
				}
				if (um.SendStatus == 1) {
					nimei = true;
				}
				break;

			case GAME_MUSIC:// *************************************选项
				if (fromPause == 1) {
					mp.drawMap(ca, sm);// 地形
					um.PaintUi(g, um.GameRunUi);
					DrawTouBack();
				}

				um.PaintUi(g, um.OptionUi);
				break;
			case GAME_SAY:// *************************************战前对话
				am.PaintSay();
				break;

			// ///////////////////////////////////////////任务条出现
			case GAME_MISSION:// /***********************************任务相关
				mp.drawMap(ca, sm);// 地形
				um.PaintUi(g, um.GameRunUi);
				DrawTouBack();
				um.PaintUi(g, um.MissionLookUi);
				break;
			case GAME_FINISHMIS:// /***********************************任务相关
				mp.drawMap(ca, sm);// 地形
				um.PaintUi(g, um.GameRunUi);
				DrawTouBack();
				um.PaintUi(g, um.MissionHortUi);
				break;
			case GAME_ISLEAVE:// *************************************确认框
				um.PaintUi(g, um.ConfirmUi);
				break;
			case GAME_PACKAGE:// *************************************包
				mp.drawMap(ca, sm);// 地形
				um.PaintUi(g, um.GameRunUi);
				um.PaintUi(g, um.PackUi);
				g.drawRect(405, 60, 6, 90);
				g.drawImage(helpshang, 399, 45, Graphics.TOP | Graphics.LEFT);
				g.drawImage(helpxia, 399, 152, Graphics.TOP | Graphics.LEFT);

				// Scroll thumb of the package list: with ItemProId 30 and PackHang 5 there are 6
				// steps, 89 / 6 = 14 pixels each, and FistHang 2 gives a bar 42 pixels tall.
				int rowStep = 89 / (um.ItemProId / um.PackHang);
				drawFillRect(406, 61, 4, (um.FistHang + 1) * rowStep, 0xe7d1b0);
				break;

			case GAME_ARMSUP:// *************************************武器升级
				mp.drawMap(ca, sm);// 地形
				um.PaintUi(g, um.GameRunUi);
				DrawTouBack();
				um.PaintUi(g, um.WeaponupUi);
				g.drawImage(dianji, 300, 98, Graphics.TOP | Graphics.LEFT);
				break;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Draws a whole image offset by (px, py); a null image draws nothing, so pictures that failed
	 * to load are skipped.
	 */
	public void drawImageG(Image img, int x, int y, int anchor, int px, int py) {
		if (img != null) {
			g.drawImage(img, x + px, y + py, anchor);
		}
	}

	public void drawImageDg(Image img, int x, int y, int anchor, int format, int px, int py) {
		if (img != null) {
			g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), format, x + px, y + py, anchor);
		}
	}

	/**
	 * Draws the clip {x, y, w, h} in ImgData with one of eight transforms; director 1 swaps each
	 * transform for its mirrored pair, so trans 0 becomes TRANS_MIRROR and trans 4 becomes
	 * TRANS_NONE, turning the picture to face the other way.
	 */
	public void drawImageG(Image img, short[] ImgData, int x, int y, int anchor, int trans, int director, int px,
			int py) {
		if (img != null) {
			if (director == 0) {
				switch (trans) {
				case 0:
					g.drawRegion(img, ImgData[0], ImgData[1], ImgData[2], ImgData[3], Keys.TRANS_NONE, x + px,
							y + py, anchor);
					break;
				case 1:
					g.drawRegion(img, ImgData[0], ImgData[1], ImgData[2], ImgData[3], Keys.TRANS_ROT90, x + px,
							y + py, anchor);
					break;
				case 2:
					g.drawRegion(img, ImgData[0], ImgData[1], ImgData[2], ImgData[3], Keys.TRANS_ROT180,
							x + px, y + py, anchor);
					break;
				case 3:
					g.drawRegion(img, ImgData[0], ImgData[1], ImgData[2], ImgData[3], Keys.TRANS_ROT270,
							x + px, y + py, anchor);
					break;
				case 4:
					g.drawRegion(img, ImgData[0], ImgData[1], ImgData[2], ImgData[3], Keys.TRANS_MIRROR, x + px,
							y + py, anchor);
					break;
				case 5:
					g.drawRegion(img, ImgData[0], ImgData[1], ImgData[2], ImgData[3], Keys.TRANS_MIRROR_ROT270, x + px,
							y + py, anchor);
					break;
				case 6:
					g.drawRegion(img, ImgData[0], ImgData[1], ImgData[2], ImgData[3], Keys.TRANS_MIRROR_ROT180, x + px,
							y + py, anchor);
					break;
				case 7:
					g.drawRegion(img, ImgData[0], ImgData[1], ImgData[2], ImgData[3],
							Keys.TRANS_MIRROR_ROT90, x + px, y + py, anchor);
					break;
				}
			} else if (director == 1) {
				switch (trans) {
				case 0:
					g.drawRegion(img, ImgData[0], ImgData[1], ImgData[2], ImgData[3], Keys.TRANS_MIRROR,
							x + px, y + py, anchor);
					break;
				case 1:
					g.drawRegion(img, ImgData[0], ImgData[1], ImgData[2], ImgData[3], Keys.TRANS_MIRROR_ROT270, x + px,
							y + py, anchor);
					break;
				case 2:
					g.drawRegion(img, ImgData[0], ImgData[1], ImgData[2], ImgData[3], Keys.TRANS_MIRROR_ROT180, x + px,
							y + py, anchor);
					break;
				case 3:
					g.drawRegion(img, ImgData[0], ImgData[1], ImgData[2], ImgData[3],
							Keys.TRANS_MIRROR_ROT90, x + px, y + py, anchor);
					break;
				case 4:
					g.drawRegion(img, ImgData[0], ImgData[1], ImgData[2], ImgData[3], Keys.TRANS_NONE, x + px,
							y + py, anchor);
					break;
				case 5:
					g.drawRegion(img, ImgData[0], ImgData[1], ImgData[2], ImgData[3], Keys.TRANS_ROT90, x + px,
							y + py, anchor);
					break;
				case 6:
					g.drawRegion(img, ImgData[0], ImgData[1], ImgData[2], ImgData[3], Keys.TRANS_ROT180,
							x + px, y + py, anchor);
					break;
				case 7:
					g.drawRegion(img, ImgData[0], ImgData[1], ImgData[2], ImgData[3], Keys.TRANS_ROT270, x + px,
							y + py, anchor);
					break;
				}
			}
		}
	}

	/**
	 * Cuts one sub-image per row {x, y, w, h} of ImageID into Dataimg, which must hold at least as
	 * many entries as ImageID has rows.
	 */
	public void filpImage(Image Dataimg[], Image Sourceimg, short ImageID[][]) {
		for (int i = 0; i < ImageID.length; i++) {
			Dataimg[i] = Image.createImage(Sourceimg, ImageID[i][0], ImageID[i][1], ImageID[i][2], ImageID[i][3],
					0);
		}
	}

	/**
	 * Returns null instead of throwing when the resource cannot be loaded, and logs the path.
	 */
	public Image creatImage(String path) {
		Image img = null;
		try {
			img = Image.createImage(path);
		} catch (Exception e) {
			System.out.println(path + "  装载错误！");
			img = null;
		}
		return img;
	}

	/**
	 * The loop in run checks isQuit only between iterations, so the frame in progress finishes
	 * first.
	 */
	public void gameStop() {
		isQuit = true;
	}

	public void gameStart() {
		new Thread(GameCanvas.this).start();
	}

	/**
	 * Each pass updates, queues music, repaints and waits for the paint to finish before timing
	 * the frame.
	 */
	public void run() {
		while (!isQuit)
		{
			try {
				startTime = System.currentTimeMillis();
				
				Logic();

				AddMusic();
				repaint();
				serviceRepaints();
				
				endTime = System.currentTimeMillis();
				// Frames are stretched to 100 ms: a pass taking 30 ms sleeps 70 ms, while one
				// taking 120 ms does not sleep at all.
				if (endTime - startTime < 100L) {
					Thread.sleep(100L - (endTime - startTime));
				}
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * 画线
	 */
	public void drawLine(int x, int y, int x1, int y1, int color) {
		g.setColor(color);
		g.drawLine(x, y, x1, y1);
	}

	/**
	 * 画实矩形
	 */
	public void drawFillRect(int x, int y, int w, int h, int color) {
		g.setColor(color);
		g.fillRect(x, y, w, h);
	}

	/**
	 * 画空矩形
	 */
	public void drawRect(int x, int y, int w, int h, int color) {
		g.setColor(color);
		g.drawRect(x, y, w, h);
	}

	/**
	 * 画字符串
	 */
	public void drawString(String str, int x, int y, int color, int anocher) {
		g.setColor(color);
		g.drawString(str, x, y, anocher);
	}

	/**
	 * 画圆角矩形
	 */
	public void drawfillRoundRect(int x, int y, int w, int h, int a, int b, int color) {
		g.setColor(color);
		g.fillRoundRect(x, y, w, h, a, b);
	}

	/**
	 * Reads a pack of images stored one after another, filling Ima from index Position; Ima must
	 * have a slot for every image in the pack.
	 */
	public void readImage(Image Ima[], String Path, int Position)
	{
		try {
			InputStream is = AndroidUtil.getResourceAsStream(Path);
			// The length is four bytes, most significant first: bytes 00 00 01 00 give 256 bytes
			// of image data.
			len = (is.read() & 0xff) << 24;
			len |= (is.read() & 0xff) << 16;
			len |= (is.read() & 0xff) << 8;
			len |= (is.read() & 0xff);
			// 每张图片前有4字节的长度，长度为0时结束
			while (len > 0) {
				byte[] data = new byte[len];
				is.read(data, 0, data.length);
				// ip is the running count within this pack, so the n-th image lands in
				// Ima[Position + n].
				Ima[ip + Position] = Image.createImage(data, 0, data.length);
				data = null;
				ip++;
				len = (is.read() & 0xff) << 24;
				len |= (is.read() & 0xff) << 16;
				len |= (is.read() & 0xff) << 8;
				len |= (is.read() & 0xff);
			}
			is.close();
			ip = 0;
			len = 0;
			System.gc();
		} catch (Exception e) {
			ip = 0;
			len = 0;
			e.printStackTrace();
		}
	}

	/**
	 * Loads one image from a pack: Data[dataID][0] is the offset of its record and Data[dataID][1]
	 * its byte length, and the extra 4 skips the length header in front of the data.
	 */
	public void readDataID(Image Ima[], int ImaID, int dataID, int Data[][], String Path) {
		byte[] data = new byte[Data[dataID][1]];
		try {
			InputStream is = AndroidUtil.getResourceAsStream(Path);
			is.skip(Data[dataID][0] + 4);
			is.read(data, 0, data.length);
			Ima[ImaID] = Image.createImage(data, 0, data.length);
			is.close();
			System.gc();
			Thread.yield();
		} catch (Exception e) {
			data = null;
			e.printStackTrace();
		}
	}

	/**
	 * Drives the transition: with isPass false PassX rises by 5 per frame from 0 and clamps at 106
	 * after 22 frames, then play resumes; with isPass true it falls by 5 to 0 in 22 frames, then
	 * the next state is chosen.
	 */
	public void PassLogic(Animation am) {
		if (!isPass) {
			PassX += 5;
			if (PassX >= 106) {
				PassX = 106;
				gameStatus = GAME_RUN;
				isPass = !isPass;
			}
		} else {
			PassX -= 5;
			if (PassX <= 0) {
				PassX = 0;
				isPass = !isPass;
				// With no target gate the game goes back to the big map and marks progress for
				// saving.
				if (GoGate == -1)// 如果没有下一个关卡
				{
					gameStatus = GAME_REBIGMAP;
					isSaveData = true;// 存档
				} else {
					// GoStatus 0 loads GoGate with a new tip; GAME_TONG goes through the ending
					// load screen first; any other value is entered directly.
					if (GoStatus == 0) {
						gameStatus = GAME_LOADING;
						gameGate = GoGate;
						getDialogs(LoadStr[LoadStrId], 200);
						LoadStrId++;
					} else if (GoStatus == GAME_TONG) {
						gameStatus = GAME_GO_TONG;
					} else {
						gameStatus = GoStatus;
					}
					// The target is reset so the next transition returns to the big map unless a
					// caller sets it again.
					GoGate = -1;
					GoStatus = 0;
				}
			}
		}
	}

	/**
	 * Draws black columns spaced 106 pixels apart, each 106 - PassX wide: full columns at PassX 0
	 * cover the map, none at 106.
	 */
	public void drawPass() {
		for (int i = 0; i < 320 / 3; i++) {
			drawFillRect(i * (320 / 3), 0, 320 / 3 - PassX, HEIGHT, 0);
		}
	}

	/**
	 * Clearing the sign bit makes the value non-negative, so the result lies in 0 to Num - 1; Num
	 * 10 gives 0 to 9, and Num must be above zero.
	 */
	public int getRandom(int Num) {
		return Math.abs(rd.nextInt() & 0x7fffffff) % Num;
	}

	public void hideNotify() {
		hide();
	}

	public void showNotify() {
		show();
	}

	/**
	 * Called when the canvas is hidden: keys are disabled, music stops if it was on, and the
	 * current state is kept in TempStatus unless already on the resume screen.
	 */
	public void hide() {
		Control.KeyEnable = false;

		if (music.volume > 0) {
			music.closeMusic();
		}

		if (gameStatus != GAME_LAIDIAN) {
			TempStatus = gameStatus;
		}
		gameStatus = GAME_LAIDIAN;

		tempLoadCount = 0;
		if (gameStatus == GAME_BLOADING || gameStatus == GAME_LOADING || gameStatus == GAME_RET_MENU
				|| gameStatus == GAME_REBIGMAP) {
			tempLoadCount = LoadCount;
		}
	}

	/**
	 * Called when the canvas is shown again: keys return, and the big-map states mark music as
	 * already handled so AddMusic does not start it.
	 */
	public void show() {
		Control.KeyEnable = true;

		if (gameStatus != GAME_LAIDIAN) {
			TempStatus = 0;
		}
		if (gameStatus == GAME_BIGMAP || gameStatus == GAME_REBIGMAP)// 读取大地图
		{
			isOpenMusic = true;
		}

		if (gameStatus == GAME_BLOADING || gameStatus == GAME_LOADING || gameStatus == GAME_RET_MENU
				|| gameStatus == GAME_REBIGMAP) {
			LoadCount = tempLoadCount;
		}
	}

	/**
	 * Start-up load over 30 frames; LoadCount is raised before the switch, so stage 1 runs on the
	 * first frame and the menu is entered on the thirtieth.
	 */
	public void BLoadLogic() {
		if (++LoadCount >= 30) {
			LoadCount = 0;
			gameStatus = GAME_FM;
		}
		switch (LoadCount) {
		case 1:
			RmsRecordStore.openStore("yrd4", false);
			// Record 1 holds isSave; of records 10 and 11 only index 6 is taken here, in the same
			// layouts SaveData writes.
			isSave = RmsRecordStore.getByteData(1);

			short[] temp1 = RmsRecordStore.readShortData(10, um.isBuy.length);
			if (temp1 != null) {
				um.isBuy[6] = temp1[6];
			}

			short[] temp2 = RmsRecordStore.readShortData(11, um.SmsSendBu.length * 2 + 1);

			if (temp2 != null) {
				um.SmsSendBu[6][0] = temp2[6];
			}
			if (um.isBuy[6] > 0) {
				um.SmsMoney = 4;
			}

			RmsRecordStore.closeStore();
			// The menu cursor starts on 继续游戏 when a save exists (isSave 1) and on 开始游戏 otherwise.
			FmCount = isSave;
			// The logo images are no longer needed once this screen is reached, so they are
			// released for collection.
			Logo = null;
			System.gc();
			break;
		case 5:
			um.InitUiImage();
			break;
		case 10:
			InitData();
			break;
		case 15:
			um.InitData();
			break;
		case 25:
			InitFmAnImage();
			break;
		case 28:
			InitFmAnData();
			break;
		}
		loadAnLogic();
	}

	/**
	 * Loads gameGate over 30 frames; the stages must stay in this order, since the sprite,
	 * property and event stages read data set up by the map stage before them.
	 */
	public void LoadLogic()// 加载数据资源 ***************************************************加载！！！
	{
		if (++LoadCount >= 30)// 更新计数器
		{
			LoadCount = 0;
			gameStatus = GAME_TRANSIT;// 加载完成后进入过关转场
		}
		switch (LoadCount) {
		case 1:
			// Stage 1 releases the previous map, sprites, big-map and menu pictures before
			// anything new is loaded.
			mp.MapGc();
			sm.SpriteGC();
			CanvasGC();
			music.pauseMusic();
			if (TongImg != null) {
				TongImg = null;
			}
			FMgc();
			um.ReleadUi();
			System.gc();
			break;
		case 5:
			mp.initmap();// 初始化地图
			break;
		case 7:
			sm.initMapSpData(mp.spritedata, mp);
			sm.inItSpNum();
			break;
		case 10:
			um.InitOtherUiImg();// 初始化其他的UI图片
			break;
		case 13:
			sm.InitProData(mp.ProPertyData);// 初始化精灵属性
			break;

		case 15:
			sm.InitEffectData();// 初始化特效
			break;
		case 17:
			event.readMapData(mp, am);// 读取地图数据
			event.InitEventNum();// 初始化事件的变量
			ca.initCamera(mp); // 镜头
			break;
		case 20:
			mp.createImage();// 画刷图片
			am.InitAn();// 动作精灵
			break;
		case 21:
			um.InitNum();// 初始化其他的UI数值
			um.InitUiImage();
			um.InitData();
			break;
		case 22:
			// Restores the saved game only when the load came from 继续游戏, then resets the menu
			// cursor.
			InitNum();// /***************************************************
						// 存档读取
			break;
		case 29:
			music.InitMusic(mp);
			music.playMusic();
			break;
		}

		loadAnLogic();// 加载界面的动画
		// Wraps the tip index so the next load after the last tip starts again at tip 0.
		if (LoadStrId > LoadStr.length - 1) {
			LoadStrId = 0;
		}
	}

	/**
	 * Returns to the big map over 30 frames: stage 1 frees the map and sprites, stage 10 loads the
	 * big-map pictures, and at the end the current node becomes the start of the walked path.
	 */
	public void ReBigMapLogic() {
		if (++LoadCount >= 30) {
			LoadCount = 0;
			gameStatus = GAME_BIGMAP;
			BRoad[0] = BmapCount;

		}
		switch (LoadCount) {
		case 1:
			mp.MapGc();
			sm.SpriteGC();
			CanvasGC();
			music.pauseMusic();
			if (mp.imgdata != null) {
				mp.imgdata = null;
				mp.imgHWidth = null;
			}
			System.gc();
			break;
		case 10:
			InitOtherImg();
			break;
		}

		loadAnLogic();
	}

	/**
	 * Shifted 200 pixels right; the figure moves 6 pixels per LoadCount, so at count 29 it is 174
	 * pixels further right, and its y offset is added to HEIGHT - 35.
	 */
	public void drawLoading() // 画加载过程的人物
	{
		GameCanvas.this.g.translate(200, 0);
		if (gameStatus == GAME_LOADING) {
			// The tip text appears only on the gate loading screen, not on the other screens that
			// share this drawing.
			drawChHuanStr(0 + 20, 50, 0xffffff, 0x0f36db, 10);
		}

		for (int i = 0; i < LoadActFrame[LoadAct[LoadAction][LoadFrame][1]].length; i++) {
			Image img = LoadImg[1];// 加载时的人物
			short[] Ima = LoadImgClip[LoadActFrame[LoadAct[LoadAction][LoadFrame][1]][i][0]];

			int moveX = LoadCount * 6;
			drawImageG(img, Ima, LoadActFrame[LoadAct[LoadAction][LoadFrame][1]][i][1] + moveX,
					LoadActFrame[LoadAct[LoadAction][LoadFrame][1]][i][2] + HEIGHT - 35, 0, 0, 0, 0, 0);
		}

		GameCanvas.this.g.translate(-200, 0);
		drawImageG(LoadImg[0], 320, 330, Graphics.HCENTER | Graphics.VCENTER, 0, 0);
	}

	/**
	 * One arrow or number key moves the cursor to an open neighbour; the loop stops at the first
	 * pressed direction, so at most one step is taken per frame.
	 */
	public void BigMapLogic()// 大地图的逻辑
	{
		int i;
		for (i = 0; i < BMapData[BmapCount][0].length; i++) {
			if (Control.IsKeyDown(KeyCodes[BMapData[BmapCount][0][i]])
					|| Control.IsKeyDown(KeyCodes[BMapData[BmapCount][0][i] + 4])) {
				if (BmapOpen[BMapData[BmapCount][1][i]] == 1) {
					BmapCount = BMapData[BmapCount][1][i];
					// Walked nodes form a stack: stepping back onto the previous node pops it, any
					// other step pushes. From A to B to C BOpenRoad is 2; going back to B pops C
					// and leaves 1.
					if (BOpenRoad > 0) // 已开通路线
					{
						if (BmapCount == BRoad[BOpenRoad - 1]) { // 如果走的话是以开通过的
							BRoad[BOpenRoad] = 0;
							BOpenRoad--;
						} else // 正在开通
						{
							BOpenRoad++;
							BRoad[BOpenRoad] = BmapCount;
						}
					} else {
						BOpenRoad++;
						BRoad[BOpenRoad] = BmapCount;
					}

					// The first step is free and each further step costs 10: a path of 3 steps
					// costs 20.
					if (BOpenRoad > 1)// 计算要开通的路的钱
					{
						BOpenMoney = (short) ((BOpenRoad - 1) * 10);
					} else {
						BOpenMoney = 0;
					}
				}
				break;
			}
		}

		if (Control.IsKeyDown(Keys.GAME_KEY_POUND))
		{
			// BoyProNum[35] must cover the fare; the fare is then taken off and the gate of the
			// chosen node is loaded.
			if (sm.BoyProNum[35] >= BOpenMoney)// 钱够多了
			{
				gameGate = BMapData[BmapCount][2][0];
				sm.BoyProNum[35] -= BOpenMoney;
				// A gate listed in TeachTurnGate is swapped for the TeachGate entry at the same
				// index before loading.
				for (i = 0; i < am.TeachGate.length; i++) {
					if (gameGate == am.TeachTurnGate[i])// 如果下一个关卡可以过场。就把进入的关卡换成过场画面
					{
						gameGate = am.TeachGate[i];
						break;
					}
				}

				gameStatus = GAME_LOADING;
				getDialogs(LoadStr[LoadStrId], 200);
				LoadStrId++;
				BOpenMoney = 0;
				BOpenRoad = 0;
				BRoad = new short[20];
			} else {
				// Not enough money: row 12 of GameStatusData steps from GAME_BIGMAP to the
				// GAME_TISHI prompt.
				SetGameStatus(12, 0);
				um.setUIStr(um.ConfirmUi_1, "label6", um.TiShiStr[0], 0x641a2f);
			}
		} else if (Control.IsKeyDown(Keys.GAME_KEY_SEND))
		{
			// Leaving through this key starts a closing transition toward gate 0; GoStatus is 0
			// here, so PassLogic ends in a normal load.
			GoGate = 0;
			gameStatus = GAME_TRANSIT;
			isPass = true;
			BOpenMoney = 0;
			BOpenRoad = 0;
			BRoad = new short[20];
		}
	}

	/**
	 * Draws the base map, every node after entry 0 whose gate is open, the cursor, arrows toward
	 * open neighbours, the mission marker and the fare panel, all in coordinates already shifted
	 * by paint.
	 */
	public void drawBMap() {
		int i;
		drawImageG(BigMapImg[8], 0, 0, 0, 0, 0);// 开树的地图
		for (i = 0; i < BMapData.length; i++) {
			if (i > 0) {
				if (BmapOpen[BMapData[i][2][0]] == 1) {
					drawImageG(BigMapImg[BMapData[i][4][0]], BMapData[i][3][0], BMapData[i][3][1], Graphics.HCENTER | Graphics.VCENTER, 0, 0);
				}
			}
		}
		drawImageG(BigMapImg[7], BMapData[BmapCount][3][0], // 小箭头的地图
				BMapData[BmapCount][3][1], Graphics.HCENTER | Graphics.VCENTER, 0, 0);

		// Each open direction gets two bobbing arrows: one beside the cursor, offset by
		// BmapKeyPos, and one in the fixed pad drawn at the right of the map.
		for (i = 0; i < BMapData[BmapCount][0].length; i++) {
			if (BmapOpen[BMapData[BmapCount][1][i]] == 1) {
				if (BMapData[BmapCount][0][i] == 0)// 上
				{
					drawImageDg(BigMapImg[11], BMapData[BmapCount][3][0], BMapData[BmapCount][3][1] // 上
							- (CArrowCount[0] % 3) * 2, 0, Keys.TRANS_ROT90, BmapKeyPos[BMapData[BmapCount][0][i]][0], // 上箭头
							BmapKeyPos[BMapData[BmapCount][0][i]][1]);
					drawImageDg(BigMapImg[11], 431, 140 // 上
							- (CArrowCount[0] % 3) * 2, 0, Keys.TRANS_ROT90, BmapKeyPos[BMapData[BmapCount][0][i]][0], // 上箭头
							BmapKeyPos[BMapData[BmapCount][0][i]][1]);
				} else if (BMapData[BmapCount][0][i] == 1)// 下
				{
					drawImageDg(BigMapImg[11], BMapData[BmapCount][3][0], BMapData[BmapCount][3][1] // 下
							+ (CArrowCount[0] % 3) * 2, 0, Keys.TRANS_ROT270, BmapKeyPos[BMapData[BmapCount][0][i]][0], // 下箭头
							BmapKeyPos[BMapData[BmapCount][0][i]][1]);
					drawImageDg(BigMapImg[11], 431, 285 // 下
							+ (CArrowCount[0] % 3) * 2, 0, Keys.TRANS_ROT270, BmapKeyPos[BMapData[BmapCount][0][i]][0], // 下箭头
							BmapKeyPos[BMapData[BmapCount][0][i]][1]);
				} else if (BMapData[BmapCount][0][i] == 2)// 左
				{
					drawImageDg(BigMapImg[11], BMapData[BmapCount][3][0] // 左
							- (CArrowCount[0] % 3) * 2, BMapData[BmapCount][3][1], 0, Keys.TRANS_NONE,
							BmapKeyPos[BMapData[BmapCount][0][i]][0], // 左箭头
							BmapKeyPos[BMapData[BmapCount][0][i]][1]);

					drawImageDg(BigMapImg[11], 368 // 左
							- (CArrowCount[0] % 3) * 2, 212, 0, Keys.TRANS_NONE, BmapKeyPos[BMapData[BmapCount][0][i]][0], // 左箭头
							BmapKeyPos[BMapData[BmapCount][0][i]][1]);
				} else if (BMapData[BmapCount][0][i] == 3)// 右
				{
					drawImageDg(BigMapImg[11], BMapData[BmapCount][3][0] // 右
							+ (CArrowCount[0] % 3) * 2, BMapData[BmapCount][3][1], 0, Keys.TRANS_ROT180,
							BmapKeyPos[BMapData[BmapCount][0][i]][0], // 右箭头
							BmapKeyPos[BMapData[BmapCount][0][i]][1]);

					drawImageDg(BigMapImg[11], 500 // 右
							+ (CArrowCount[0] % 3) * 2, 212, 0, Keys.TRANS_ROT180, BmapKeyPos[BMapData[BmapCount][0][i]][0], // 右箭头
							BmapKeyPos[BMapData[BmapCount][0][i]][1]);
				}
			}
		}

		// The marker is drawn over the gate a type-1 mission opens, while its animation index is
		// still in range and the gate is not -1.
		if (event.MisID >= 0 && event.MisType[event.MisID] == 1 && am.animatID <= am.animatStatus.length - 1
				&& event.EventOpenGate[event.MisID] != -1) {
			drawImageG(BigMapImg[10], BMapData[event.EventOpenGate[event.MisID]][3][0], BMapData[event.EventOpenGate[event.MisID]][3][1]
					- (CArrowCount[1] % 3) * 2, Graphics.HCENTER | Graphics.BOTTOM, 0, -10);
		}

		// Node 25 shows no fare panel.
		if (BmapCount != 25)// 码头不显示船费
		{
			drawImageG(BigMapImg[6], 327, 0, 0x00, 0, 0);
			drawImageDg(BigMapImg[6], 530, 0, Graphics.TOP | Graphics.RIGHT, Keys.TRANS_MIRROR, 0, 0);
			drawString(GateName[BMapData[BmapCount][2][0]] + "  船费", 330, 0 + 15, 0x000000, 0x00);
			String TempStr = GateName[BMapData[BmapCount][2][0]] + "  船费";
			// The text width is estimated as two 'c' widths per character: 8 characters with a 'c'
			// 6 pixels wide give 8 * 12 + 20 = 116, so the coin image sits at 116 + 325 = 441.
			int tempX = TempStr.length() * (f.charWidth('c') * 2) + 20;

			drawImageG(BigMapImg[9], tempX + 15 + 310, 25, Graphics.HCENTER | Graphics.VCENTER, 0, 0);
			drawString("" + BOpenMoney, tempX + 28 + 310, 0 + 15, 0x000000, 0x00);
			drawString(GateEnName[BMapData[BmapCount][2][0]], 330, 0 + 40, 0x000000, 0x00);
		}
		drawImageG(um.block[8], 0, 320, Graphics.LEFT | Graphics.BOTTOM, 0, 0);
		drawImageG(um.txt[47], 0 + 5, 316, Graphics.LEFT | Graphics.BOTTOM, 0, 0);
		if (isSaveData) {
			DrawSaveStr();

		} else if (isSaveStrTime > 0) {
			drawChongStr("游戏已存档", 320 - 200, 80, 0xffffff, 0x0f36db, Graphics.HCENTER | Graphics.BOTTOM);
		}
	}

	/**
	 * Steps counter i through 0 to time - 1 and back; with time 3 it runs 0, 1, 2, 0.
	 */
	public void CAarrowLogic(int time, int i)// 大地图箭头
	{
		CArrowCount[i]++;
		if (CArrowCount[i] >= time) {
			CArrowCount[i] = 0;
		}
	}

	/**
	 * Draws up to lineMax rows from dialog_no; each row is a list of pairs, where (-1, c) switches
	 * to palette color c and (s, x) draws segment s at x + x. For example the row {-1, 2, 0, 0}
	 * sets color 2 and draws segment 0 at the left edge.
	 */
	void drawDialog(int x, int y, int lineMax, boolean isColor) {
		int len = dialogData.length;
		int yy = y;
		for (int i = dialog_no; i < dialog_no + lineMax && i < len; i++) {
			for (int j = 0; j < dialogData[i].length / 2; j++) {
				// When isColor is false the color markers are skipped and the caller's color is
				// kept, which the outlined text relies on.
				if (dialogData[i][2 * j] == -1) {
					if (isColor)
						g.setColor(color[dialogData[i][2 * j + 1]]);
				} else {
					g.drawString(dialog[dialogData[i][2 * j]], dialogData[i][2 * j + 1] + x, yy, Graphics.TOP | Graphics.LEFT);
				}
			}
			yy += LINE_HEIGHT;
		}
	}

	/**
	 * Parses text with '<' tags into dialog (text segments) and dialogData (one pair list per
	 * row), wrapping at w pixels; the text must fit 20 rows and 40 segments.
	 */
	void getDialogs(String text, int w)// 接收对话
	{
		dialogV = new short[20][];

		StringBuffer[] Ptmp = new StringBuffer[40];
		short num = 0;
		boolean iw = false;
		diaRow = 0;
		short psx = 0;
		short len = (short) text.length();
		short preColor = 0;

		FONT_WIDTH = (short) (f.charWidth('c') * 2);

		// Line height is the font height plus half of what three lines leave of 68 pixels: a
		// 16-pixel font gives 16 + (68 - 48) / 2 = 26.
		LINE_HEIGHT = (short) (f.getHeight() + (68 - f.getHeight() * 3) / 2);
		// 初始化颜色
		addColor(-1, preColor, dialogV[diaRow]);
		for (int i = 0; i < len; i++) {
			if (text.charAt(i) == '<') {
				// Text gathered before the tag is closed as a segment at psx, and psx moves past
				// it so the next segment starts where this one ends.
				if (iw) {
					addColor(num, psx, dialogV[diaRow]);
					// 重新计算位置
					num++;
					psx += f.stringWidth(Ptmp[num - 1].toString());
				}
				int pos = text.indexOf('>', i);
				for (byte j = 0; j < format.length; j++) {
					if (format[j] == text.charAt(i + 1)) {
						if (j >= 0 && j <= 7) {
							addColor(-1, j, dialogV[diaRow]);
							preColor = j;
						} else if (j == 8) {
							psx += FONT_WIDTH;
							if (psx > w) {
								psx = FONT_WIDTH;
								diaRow++;
							}
						} else if (j == 9) {
							diaRow++;
							psx = 0;
							addColor(-1, preColor, dialogV[diaRow]);
						} else if (j == 10) {
							// Centring measures the text from just after this tag up to the next
							// <回 and starts it at half the spare width: 120 pixels of text in 200
							// start at 40.
							int lineWidth = f.stringWidth(text.substring(i + 3, text.indexOf("<回", i + 3)));
							psx = (short) ((w - lineWidth) >> 1);
						}

						break;
					}
				}
				// 跳到'>'之后，循环自增后从pos + 1继续
				i = pos;
				iw = false;
			} else {
				if (Ptmp[num] == null) {
					Ptmp[num] = new StringBuffer();
				}

				Ptmp[num].append(text.charAt(i));

				// The character that overflows is taken back off and i is stepped back, so it is
				// read again as the first character of a new segment on the next row.
				if (f.stringWidth(Ptmp[num].toString()) + psx > w)// 读取的时候自动换行
				{
					Ptmp[num].deleteCharAt(Ptmp[num].length() - 1);
					i--;
					addColor(num, psx, dialogV[diaRow]);

					num++;
					diaRow++;
					psx = 0;
					addColor(-1, preColor, dialogV[diaRow]);
				} else if (i >= len - 1) {
					addColor(num, psx, dialogV[diaRow]);
					num++;
					diaRow++;
					i++;
				}
				iw = true;
			}
		}
		// Only the rows actually used are kept, trimming the 20-row work array.
		short result[][] = new short[diaRow][];
		for (int i = 0; i < diaRow; i++) {
			result[i] = dialogV[i];
		}
		String dialog1[] = new String[num];
		for (int j = 0; j < num; j++) {
			dialog1[j] = Ptmp[j].toString();
		}

		dialogV = null;
		Ptmp = null;
		dialog = null;
		dialogData = null;
		dialog = dialog1;
		dialogData = result;
		// Drawing restarts at the first row of the new text.
		dialog_no = 0;
	}

	/**
	 * Appends the pair (index, pos) to the current row by copying it into an array two entries
	 * longer, and stores the result in dialogV[diaRow].
	 */
	private void addColor(int index, short pos, short[] data) {
		int oldLen;
		short newRow[];
		if (data == null) {
			newRow = new short[] { (short) index, pos };
		} else {
			oldLen = data.length;
			newRow = new short[oldLen + 2];
			System.arraycopy(data, 0, newRow, 0, oldLen);
			newRow[oldLen] = (short) index;
			newRow[oldLen + 1] = pos;
		}
		dialogV[diaRow] = newRow;
	}

	/**
	 * Sets the rectangle that paint clears before drawing.
	 */
	public void setFlush(int x, int y, int w, int h)// 指定更新游戏区域
	{
		ClipX = (short) x;
		ClipY = (short) y;
		ClipW = (short) w;
		ClipH = (short) h;
	}

	/**
	 * Starts from the full screen and narrows it for panel states; GAME_FINISHMIS gets a zero-size
	 * rectangle, so paint clears nothing there.
	 */
	public void SetUiFlush() {
		setFlush(0, 0, WIDTH, HEIGHT);
		switch (gameStatus) {
		case GAME_HELP:
		case GAME_ABOUT:
		case GAME_MUSIC:
			setFlush(210, 30, 110 * 2, 135 * 2);
			break;
		case GAME_FINISHMIS:
			setFlush(280, 100, 0, 0);
			break;
		case GAME_BIAOTS:
		case GAME_PETLVUP:
			setFlush(208, 92, 225, 84);
			break;
		case GAME_TISHI:
		case GAME_ISLEAVE:
			setFlush(225, 112, 188, 86);
			break;
		case GAME_SELL:
			setFlush(255, 70, 130, 145);
			break;
		case GAME_SMSSHOP:
			setFlush(214, 29, 221, 251);
			break;
		}
	}

	/**
	 * Negative arguments keep the current row, so later calls continue the same sequence; the step
	 * is raised before reading, then wraps to 0 at the row's last entry. With row {GAME_PAUSE,
	 * GAME_MUSIC, GAME_PAUSE} the first call enters GAME_MUSIC and the next returns to GAME_PAUSE.
	 */
	public void SetGameStatus(int StId, int GameId) {
		if (StId >= 0) {
			GameStType = (short) StId;
		}

		if (GameId >= 0) {
			GameStId = (short) GameId;
		}

		GameStIdd++;
		gameStatus = GameStatusData[GameStType][GameStId][GameStIdd];

		if (GameStIdd >= GameStatusData[GameStType][GameStId].length - 1) {
			GameStIdd = 0;
		}
	}

	/**
	 * Each logo shows for 10 frames; after the last one, or at once if the logos were released,
	 * the music prompt follows.
	 */
	public void LogoLogic() {
		if (Logo != null) {
			if (++LogoTime >= 10) {
				LogoTime = 0;
				LogoId++;
				if (LogoId > Logo.length - 1) {
					LogoId = 0;
					LogoTime = 0;
					gameStatus = GAME_OPENMUSIC;
				}
			}
		} else {
			gameStatus = GAME_OPENMUSIC;
		}
	}

	public void DrawLogo() {

		// Logo 1 is drawn over black; the others over white.
		if (LogoId != 1) {
			drawFillRect(0, 0, WIDTH, HEIGHT, 0xffffff);
		}
		if (Logo != null) {
			drawImageG(Logo[LogoId], 320, 180, Graphics.HCENTER | Graphics.VCENTER, 0, 0);
		}
	}

	/**
	 * A turns music on at volume 50 and sets the option value to 1, matching the volume / 50 used
	 * by the options screen; B leaves music off. Both go on to the start-up load.
	 */
	public void OpenMusicLogic()// 音乐逻辑
	{
		if (Control.IsKeyDown(Keys.GAME_KEY_A)) {
			music.InitMusic(mp);
			music.volume = 50;
			um.UiCount[5] = 1;
			music.setVolume();
			music.playMusic();
			gameStatus = GAME_BLOADING;
		} else if (Control.IsKeyDown(Keys.GAME_KEY_B)) {
			gameStatus = GAME_BLOADING;
		}
	}

	public void drawOpenMusic()// 音乐画面
	{
		drawChongStr("是否打开音乐", 320, 180, 0xffffff, 0x0f36db, Graphics.HCENTER | Graphics.BOTTOM);

		drawChongStr("是", 0, HEIGHT, 0xffffff, 0x0f36db, Graphics.LEFT | Graphics.BOTTOM);
		drawChongStr("否", WIDTH, HEIGHT, 0xffffff, 0x0f36db, Graphics.RIGHT | Graphics.BOTTOM);
	}

	public void FmLogic()// 主菜单逻辑
	{
		// The left mask is KeyCodes[2] | KeyCodes[6], and the right mask is KeyCodes[3] | KeyCodes[7].
		if (Control.IsKeyDown(Keys.GAME_KEY_4 | Keys.GAME_KEY_LEFT)) {
			// Left moves back one option, jumping over 继续游戏 when no save exists and wrapping from
			// the first option to the last.
			FmCount--;
			if (FmCount == 1 && isSave == 0) {
				FmCount--;
			}
			if (FmCount < 0) {
				FmCount = (short) (FmStr.length - 1);
			}
		} else if (Control.IsKeyDown(Keys.GAME_KEY_6 | Keys.GAME_KEY_RIGHT)) {
			FmCount++;
			if (FmCount == 1 && isSave == 0) {
				FmCount++;
			}
			if (FmCount > FmStr.length - 1) {
				FmCount = 0;
			}
		} else if (Control.IsKeyDown(Keys.GAME_KEY_5 | Keys.GAME_KEY_A | Keys.GAME_KEY_C)) {
			// The action follows the option index: 0 starts (asking first when a save exists), 1
			// loads gate 0 to continue, 2 help, 3 options, 4 exit prompt.
			if (FmCount == 0) {
				if (isSave == 0) {
					gameStatus = GAME_SAY;
				} else if (isSave == 1) {
					// Row 11 of GameStatusData goes to the GAME_ISLEAVE prompt and, on the next
					// step, to the opening dialogue.
					SetGameStatus(11, 0);
					um.setUIStr(um.ConfirmUi, "label11", um.isStr[6], 0);
				}
			} else if (FmCount == 1) {
				gameGate = 0;
				gameStatus = GAME_LOADING;

				getDialogs(LoadStr[LoadStrId], 200);
				LoadStrId++;
			} else if (FmCount == 2) {
				SetGameStatus(3, 0);
			}

			else if (FmCount == 3) {
				SetGameStatus(2, 0);
				// The option value is the volume in steps of 50: volume 50 gives 1, volume 0 gives
				// 0.
				um.UiCount[5] = music.volume / 50;
			} else if (FmCount == 4) {
				gameStatus = GAME_EXIT;
			}
		}
	}

	/**
	 * The highlighted option picture is FmBImg[FmCount + 3], so options 0 to 4 use images 3 to 7.
	 */
	public void drawFm() {
		drawImageG(um.fmImg, 0, 0, 0, 0, 0);

		drawImageG(FmBImg[1], 34, 274, 0, 0, 0);
		drawImageDg(FmBImg[1], 204, 274, 0, Keys.TRANS_MIRROR, 0, 0);
		if (FmCount != 5) {
			drawImageG(FmBImg[FmCount + 3], 103, 270, 0, 0, 0);
		}

		if (FmCount == 4) {
			g.drawImage(quit, 98, 265, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * Draws num with digits taken from a horizontal strip of w-wide glyphs, leaving a 1-pixel gap.
	 * For 305 there are 3 digits; the loop keeps 305 % 1000 and draws 3, then 5 % 100 gives 0,
	 * then 5 % 10 gives 5.
	 */
	public void drawScore(int num, int x, int y, int w, int h, Image imgNum) {
		int digit = 1;
		int m = 1;
		int i;
		// 计算位数，最多5位
		for (i = 0; i < 4; i++) {
			m *= 10;
			if (num < m) {
				break;
			}
			digit++;
		}
		for (i = 0; i < digit; i++) {
			num %= power(10, digit - i);
			if (digit - 1 != 0) {
				g.drawRegion(imgNum, w * (num / power(10, digit - i - 1)), 0, w, h, Keys.TRANS_NONE, x + (w + 1) * i, y, 0);
			} else {
				g.drawRegion(imgNum, w * num, 0, w, h, Keys.TRANS_NONE, x + (w + 1) * i, y, 0);
			}
		}
	}

	/**
	 * Integer low to the power top; top 0 or any negative top gives 1.
	 */
	public int power(int low, int top) {
		int result = 1, temp = 1;
		if (top == 0) {
			result = 1;
		} else if (top >= 1) {
			for (int m = 0; m < top; m++) {
				temp *= low;
			}
			result = temp;
		}
		return result;
	}

	/**
	 * Resets this canvas's map, path, transition and dialog state for a new game, then prepares
	 * the current opening dialogue text.
	 */
	public void InitGcData() {
		gameGate = 0;
		PassSpeedX = 0;
		PassSpeedY = 0;
		PassX = 0;
		PassTime = 0;
		LoadCount = 0;
		isPass = false;
		BmapCount = 0;
		BmapOpen = new short[BMapData.length];
		BmapOpen[0] = 1;

		dialog_no = -1;
		dialog_max = 3;
		dialog_width = 200;

		GameStType = 0;
		GameStId = 0;
		GameStIdd = 0;
		diaRow = 0;
		GoGate = -1;
		FHFrame = 0;
		FHAction = 0;
		FHFrameTime = 0;
		FHStatus = 0;
		FHNpcID = 0;
		FHPosX = 0;
		FHPosY = 0;
		CArrowCount = new short[5];
		isSaveStrTime = 0;
		isOpenMusic = false;
		LaterMusic = 0;
		isSaveData = false;
		BOpenMoney = 0;
		BRoad = new short[20];
		BOpenRoad = 0;
		getDialogs(am.SayStr[am.SayId][am.SayCount], 200);
	}

	/**
	 * Steps the loading figure: each frame of LoadAct[0] lasts 2 ticks, so its 7 frames repeat
	 * every 14 ticks.
	 */
	public void loadAnLogic()// 读取动画
	{
		LoadFrameTime++;
		if (LoadFrameTime > LoadAct[LoadAction][LoadFrame][0] - 1) {
			LoadFrame++;
			LoadFrameTime = 0;
			if (LoadFrame > LoadAct[LoadAction].length - 1) {
				LoadFrame = 0;
			}
		}
	}

	/**
	 * Ending screen: picture, prompt and the ending text that TongLogic parsed into dialog.
	 */
	public void DrawTong() {
		drawImageG(TongImg[0], 320, 80, Graphics.HCENTER | Graphics.VCENTER, 0, 0);
		drawString("点击屏幕跳过", 320, HEIGHT, 0xff0000, Graphics.HCENTER | Graphics.BOTTOM);
		drawChHuanStr(20, 160, 0xffffff, 0x0f36db, 10);

	}

	/**
	 * Key 0 saves, resets every subsystem and this canvas, then returns to the menu through the
	 * 30-frame GAME_RET_MENU load.
	 */
	public void TongKey() {
		if (Control.IsKeyDown(Keys.GAME_KEY_0)) {
			LoadCount = 0;
			gameStatus = GAME_RET_MENU;
			SaveData();
			sm.InitSmData();
			um.InitUmtData();
			event.InitEventData();
			am.InitAnData();
			ca.InitCameraData();

			InitGcData();

		}
	}

	/**
	 * Drawn only in gate 0, while FHStatus is non-zero, before the last animation step and when
	 * its 55-pixel box overlaps the camera; camera offsets are passed so parts land at screen
	 * positions.
	 */
	public void DrawFH() {
		if (gameGate == 0) {
			if (am.animatID < am.animatStatus.length - 1) {
				if (FHStatus != 0) {
					if (FHPosX <= Camera.CameraX + Camera.CameraW && FHPosX + 55 >= Camera.CameraX
							&& FHPosY >= Camera.CameraY && FHPosY - 55 <= Camera.CameraY + Camera.CameraH) {
						for (int j = 0; j < FHActFrame[FHAct[FHAction][FHFrame][1]].length; j++) {
							drawImageG(FuHaoImg, FHImgClip[FHActFrame[FHAct[FHAction][FHFrame][1]][j][0]],
									FHPosX + FHActFrame[FHAct[FHAction][FHFrame][1]][j][1],
									FHPosY + FHActFrame[FHAct[FHAction][FHFrame][1]][j][2], 0,
									FHActFrame[FHAct[FHAction][FHFrame][1]][j][3], 0, -Camera.CameraX, -Camera.CameraY);
						}
					}
				}
			}
		}
	}

	/**
	 * Advances the same animation under the same visibility test, so it pauses while off screen;
	 * it wraps to its first frame after the last.
	 */
	public void FHLogic() {
		if (gameGate == 0) {
			if (FHStatus != 0) {
				if (FHPosX <= Camera.CameraX + Camera.CameraW && FHPosX + 55 >= Camera.CameraX
						&& FHPosY >= Camera.CameraY && FHPosY - 55 <= Camera.CameraY + Camera.CameraH) {
					FHFrameTime++;
					if (FHFrameTime > FHAct[FHAction][FHFrame][0] - 1) {
						FHFrame++;
						FHFrameTime = 0;
						if (FHFrame > FHAct[FHAction].length - 1) {
							FHFrame = 0;
						}
					}
				}
			}
		}
	}

	/**
	 * A negative argument keeps the current action or position; the animation is always switched
	 * on and restarted from frame 0.
	 */
	public void LifeFH(int id, int x, int y) {
		if (id > -1) {
			FHAction = (short) id;
		}

		if (x > -1) {
			FHPosX = (short) x;
		}

		if (y > -1) {
			FHPosY = (short) y;
		}

		FHStatus = 1;
		FHFrameTime = 0;
		FHFrame = 0;
	}

	/**
	 * Writes records 1 to 11 of "yrd4"; ReadData reads them back in the same layout, so changes to
	 * one side must be matched on the other.
	 */
	public void SaveData() {

		RmsRecordStore.openStore("yrd4", false);
		if (isSave == 0 && am.animatID > 3) {
			isSave = 1;
		}
		RmsRecordStore.writeByteData(isSave, 1);
		RmsRecordStore.writeIntsData(sm.BoyProNum, 2, sm.BoyProNum.length);
		RmsRecordStore.writeShortData(um.PackPro, 3);
		RmsRecordStore.writeShortData(am.animatStatus, 4);
		RmsRecordStore.writeShortData(event.MisType, 5);
		RmsRecordStore.writeShortData(am.SayStatus, 6);

		// Record 7 packs single values: indices 0 to 2 progress ids, 3 to 5 and 10 to 11 the FH
		// state, 6, 7 to 9 and 16 player and weapon values, 12 to 13 sprite group 44, 14 pet type,
		// 15 ItemProId.
		short TempId[] = new short[17];
		TempId[0] = am.animatID;
		TempId[1] = event.MisID;
		TempId[2] = am.SayId;

		TempId[3] = FHStatus;
		TempId[4] = FHNpcID;
		TempId[5] = FHAction;

		if (sm.Psp[0] != null) {
			TempId[6] = (short) sm.Psp[0][0].SpPro[7];

			TempId[7] = (short) sm.Psp[1][0].SpPro[47];
			TempId[8] = (short) sm.Psp[2][0].SpPro[47];
			TempId[9] = (short) sm.Psp[3][0].SpPro[47];
			TempId[16] = (short) sm.Psp[0][0].SpPro[8];
		}

		TempId[10] = FHPosX;
		TempId[11] = FHPosY;
		if (sm.Psp[44] != null) {
			TempId[12] = (short) sm.Psp[44][0].SpPro[47];
			TempId[13] = (short) sm.Psp[44][0].SpPro[46];
		}
		TempId[14] = sm.PetType;
		TempId[15] = (short) um.ItemProId;

		RmsRecordStore.writeShortData(TempId, 7);

		RmsRecordStore.writeShortData(sm.BoySpNum[0], 8);
		RmsRecordStore.writeShortData(BmapOpen, 9);
		
		RmsRecordStore.writeShortData(um.isBuy, 10);
		
		// Record 11 layout: the first column of SmsSendBu, then its second column, then SmsMoney
		// as the last entry.
		short SmsTemp[] = new short[um.SmsSendBu.length * 2 + 1];//SMS存档
		for (int m = 0; m < um.SmsSendBu.length; m++) {
			SmsTemp[m] = um.SmsSendBu[m][0];
			SmsTemp[um.SmsSendBu.length + m] = um.SmsSendBu[m][1];
		}
		SmsTemp[SmsTemp.length - 1] = um.SmsMoney;

		RmsRecordStore.writeShortData(SmsTemp, 11);
		

		RmsRecordStore.closeStore();
		// Starts the 40-frame "游戏已存档" notice.
		isSaveStrTime = 40;
	}

	/**
	 * Restores every record SaveData writes; each array is copied into the existing one, so the
	 * in-memory arrays keep their lengths.
	 */
	public void ReadData() {
		try {
			RmsRecordStore.openStore("yrd4", false);
			System.arraycopy(RmsRecordStore.getIntsData(2, sm.BoyProNum.length), 0, sm.BoyProNum, 0,
					RmsRecordStore.getIntsData(2, sm.BoyProNum.length).length);
			System.arraycopy(RmsRecordStore.readShortData(3, um.PackPro.length), 0, um.PackPro, 0,
					RmsRecordStore.readShortData(3, um.PackPro.length).length);

			if (am.animatStatus[am.animatID] == 1) {
				am.animatStatus[am.animatID] = 2;
			}

			System.arraycopy(RmsRecordStore.readShortData(4, am.animatStatus.length), 0, am.animatStatus, 0,
					RmsRecordStore.readShortData(4, am.animatStatus.length).length);
			System.arraycopy(RmsRecordStore.readShortData(5, event.MisType.length), 0, event.MisType, 0,
					RmsRecordStore.readShortData(5, event.MisType.length).length);
			System.arraycopy(RmsRecordStore.readShortData(6, am.SayStatus.length), 0, am.SayStatus, 0,
					RmsRecordStore.readShortData(6, am.SayStatus.length).length);
			short TempId[] = RmsRecordStore.readShortData(7, 17);

			System.arraycopy(RmsRecordStore.readShortData(8, sm.BoySpNum[0].length), 0, sm.BoySpNum[0], 0,
					RmsRecordStore.readShortData(8, sm.BoySpNum[0].length).length);
			System.arraycopy(RmsRecordStore.readShortData(9, BmapOpen.length), 0, BmapOpen, 0,
					RmsRecordStore.readShortData(9, BmapOpen.length).length);

			am.animatID = TempId[0];
			event.MisID = TempId[1];
			am.SayId = TempId[2];

			FHStatus = TempId[3];
			FHNpcID = TempId[4];
			FHAction = TempId[5];

			sm.Psp[0][0].SpPro[7] = TempId[6];
			sm.Psp[1][0].SpPro[47] = TempId[7];
			sm.Psp[2][0].SpPro[47] = TempId[8];
			sm.Psp[3][0].SpPro[47] = TempId[9];

			FHPosX = TempId[10];
			FHPosY = TempId[11];
			sm.Psp[44][0].SpPro[47] = TempId[12];
			sm.Psp[44][0].SpPro[46] = TempId[13];
			sm.PetType = TempId[14];
			um.ItemProId = TempId[15];
			sm.Psp[0][0].SpPro[8] = TempId[16];
			
			System.arraycopy(RmsRecordStore.readShortData(10, um.isBuy.length), 0, um.isBuy, 0,
					RmsRecordStore.readShortData(10, um.isBuy.length).length);

			

			short SmsTemp[] = RmsRecordStore.readShortData(11, um.SmsSendBu.length * 2 + 1);
			
			for (int m = 0; m < um.SmsSendBu.length; m++) {
				um.SmsSendBu[m][0] = SmsTemp[m];
				um.SmsSendBu[m][1] = SmsTemp[um.SmsSendBu.length + m];
			}
			um.SmsMoney = SmsTemp[SmsTemp.length - 1];

			RmsRecordStore.closeStore();

		} catch (Exception e) {
			e.printStackTrace();
		}
		// These recompute weapon and pet values from what was read, and run even when reading
		// failed.
		BiaoSp();
		sm.PetSp();
	}

	/**
	 * Recomputes weapon groups 1 to 3 from the SpPro[47] value L of each group's first sprite:
	 * SpPro[5] = base + L * L * ArmsXi and SpPro[41] = base + ArmBaoUp * L; base 10, L 3, ArmsXi 2
	 * gives 28.
	 */
	public void BiaoSp() {
		int i;
		for (i = 0; i < sm.Psp[1].length; i++) {
			sm.Psp[1][i].SpPro[5] = sm.InitSpData[1][5] + sm.Psp[1][0].SpPro[47] * sm.Psp[1][0].SpPro[47] * um.ArmsXi[0];
			sm.Psp[1][i].SpPro[41] = sm.InitSpData[1][41] + um.ArmBaoUp[0] * sm.Psp[1][0].SpPro[47];

		}

		// Scans BiaoNumLv[0] from the top for the first threshold L reaches and stores its index +
		// 2, or 1 below all: thresholds {2, 5} give 3 for L 5, 2 for L 3, 1 for L 1.
		for (i = um.BiaoNumLv[0].length - 1; i >= 0; i--) {
			if (sm.Psp[1][0].SpPro[47] >= um.BiaoNumLv[0][i]) {
				sm.Psp[1][0].SpPro[49] = i + 2;
				break;
			}
			sm.Psp[1][0].SpPro[49] = 1;
		}

		for (i = 0; i < sm.Psp[2].length; i++) {
			sm.Psp[2][i].SpPro[5] = sm.InitSpData[2][5] + sm.Psp[2][0].SpPro[47] * sm.Psp[2][0].SpPro[47] * um.ArmsXi[2];
			sm.Psp[2][i].SpPro[41] = sm.InitSpData[2][41] + um.ArmBaoUp[2] * sm.Psp[2][0].SpPro[47];
		}
		for (i = 0; i < sm.Psp[3].length; i++) {
			sm.Psp[3][i].SpPro[5] = sm.InitSpData[3][5] + sm.Psp[3][0].SpPro[47] * sm.Psp[3][0].SpPro[47] * um.ArmsXi[1];
			sm.Psp[3][i].SpPro[41] = sm.InitSpData[3][41] + um.ArmBaoUp[1] * sm.Psp[3][0].SpPro[47];
		}
		// Group 3 gets the value 2 as soon as its SpPro[47] is above zero.
		if (sm.Psp[3][0].SpPro[47] > 0) {
			sm.Psp[3][0].SpPro[49] = 2;
		}

		sm.QieArms();
	}

	public void InitNum() {
		if (FmCount == 1) {
			ReadData();
		}
		FmCount = 0;
	}

	/**
	 * 画描边的字符串 c1为文字颜色 c2为描边颜色 a为锚点
	 */
	public void drawChongStr(String str, int x, int y, int c1, int c2, int a) {
		// Four copies in the outline color, one pixel left, right, down and up, then the text in
		// c1 on top, give a one-pixel outline.
		drawString(str, x - 1, y, c2, a);
		drawString(str, x + 1, y, c2, a);
		drawString(str, x, y + 1, c2, a);
		drawString(str, x, y - 1, c2, a);
		drawString(str, x, y, c1, a);
	}

	/**
	 * 画描边的NPC对话
	 */
	public void drawChHuanStr(int x, int y, int c1, int c2, int lineMax) {
		// Same outline for parsed dialog text; drawDialog is told to skip color tags, so only c2
		// and c1 are used.
		g.setColor(c2);

		drawDialog(x - 1, y, lineMax, false);
		drawDialog(x + 1, y, lineMax, false);
		drawDialog(x, y + 1, lineMax, false);
		drawDialog(x, y - 1, lineMax, false);

		g.setColor(c1);
		drawDialog(x, y, lineMax, false);
	}

	public void ShowIsSaveLogic() {
		if (isSaveStrTime > 0) {
			isSaveStrTime--;
		}
	}

	/**
	 * Tiles BackImg across the top; a screen 640 wide with an image 100 wide gets 6 tiles covering
	 * 600 pixels.
	 */
	public void DrawTouBack() {
		for (int i = 0; i < WIDTH / BackImg.getWidth(); i++) {
			drawImageG(BackImg, BackImg.getWidth() * i, 0, 0, 0, 0);
		}
	}

	/**
	 * Only FmImgClip is tested, which works because FmAnGc clears all three tables together.
	 */
	public void InitFmAnData() {
		if (FmImgClip == null) {
			FmImgClip = new ArrayReader(AndroidUtil.getResourceAsStream("/FmAnData/FmImgClip.txt")).readArray2();
			FmActFrame = new ArrayReader(AndroidUtil.getResourceAsStream("/FmAnData/FmActFrame.txt")).readArray3();
			FmAct = new ArrayReader(AndroidUtil.getResourceAsStream("/FmAnData/FmAct.txt")).readArray3();
		}
	}

	public void InitFmAnImage() {
		if (FmAnImg == null) {
			FmAnImg = new Image[14];
			readImage(FmAnImg, "/FmAnImg/FmAnImg.bin", 0);
		}
		if (FmBImg == null) {
			FmBImg = new Image[10];
			readImage(FmBImg, "/FmImg/FmImg.bin", 0);
		}
		if (FmImg == null) {
			// Off-screen image that DrawFmAn fills with the final frame of the menu animation.
			FmImg = Image.createImage(WIDTH, HEIGHT);
		}
	}

	public void FmAnGc() {
		FmImgClip = null;
		FmActFrame = null;
		FmAct = null;
		FmAnImg = null;
	}

	/**
	 * Plays row 0 of FmAct once; after the last frame the frame index stays there and the menu is
	 * entered.
	 */
	public void FmAnLogic() {
		FmFrameTime++;
		if (FmFrameTime > FmAct[0][FmFrame][0] - 1) {
			FmFrame++;
			FmFrameTime = 0;
			if (FmFrame > FmAct[0].length - 1) {
				FmFrame = (short) (FmAct[0].length - 1);
				gameStatus = GAME_FM;
			}
		}
	}

	/**
	 * Draws the background image FmAnImg[13] and then each part of the current frame at (x, y)
	 * plus its offset.
	 */
	public void DrawFmAn(int x, int y) {
		drawImageG(FmAnImg[13], 0, 0, 0, 0, 0);

		for (int j = 0; j < FmActFrame[FmAct[0][FmFrame][1]].length; j++) {
			drawImageG(FmAnImg[FmImgId[FmActFrame[FmAct[0][FmFrame][1]][j][0]]],
					FmImgClip[FmActFrame[FmAct[0][FmFrame][1]][j][0]], x + FmActFrame[FmAct[0][FmFrame][1]][j][1],
					y + FmActFrame[FmAct[0][FmFrame][1]][j][2], 0, FmActFrame[FmAct[0][FmFrame][1]][j][3], 0, 0, 0);
		}

		// 最后一帧时把画面保存到FmImg
		if (FmFrame >= FmAct[0].length - 1) {
			{

				// On the final frame the same picture is also rendered into FmImg, so it can be
				// shown later without the animation data.
				gg = FmImg.getGraphics();
				gg.drawImage(FmAnImg[13], 0, 0, 0);
				for (int j = 0; j < FmActFrame[FmAct[0][FmFrame][1]].length; j++) {
					drawImageG1(FmAnImg[FmImgId[FmActFrame[FmAct[0][FmFrame][1]][j][0]]],
							FmImgClip[FmActFrame[FmAct[0][FmFrame][1]][j][0]], x + FmActFrame[FmAct[0][FmFrame][1]][j][1],
							y + FmActFrame[FmAct[0][FmFrame][1]][j][2], 0, FmActFrame[FmAct[0][FmFrame][1]][j][3], 0, 0, 0);
				}
			}
		}
	}

	/**
	 * Shows the menu picture saved by DrawFmAn.
	 */
	public void DrawFmImg(int x, int y) {
		drawImageG(FmImg, x, y, 0, 0, 0);
	}

	/**
	 * Draws into the off-screen FmImg instead of the screen, always without a transform; trans and
	 * director are ignored.
	 */
	public void drawImageG1(Image img, short[] ImgData, int x, int y, int anchor, int trans, int director, int px,
			int py) {
		if (img != null) {

			gg.drawRegion(img, ImgData[0], ImgData[1], ImgData[2], ImgData[3], Keys.TRANS_NONE, x + px, y + py,
					anchor);

		}
	}

	public void InitData() {
		if (FuHaoImg == null) {
			FuHaoImg = creatImage("/FH/FH.xml");
		}

		if (BackImg == null) {
			BackImg = creatImage("/back.png");
		}
	}

	/**
	 * The 12 big-map pictures are loaded only when missing; CanvasGC clears them again when a gate
	 * loads.
	 */
	public void InitOtherImg() {
		if (BigMapImg == null) {
			BigMapImg = new Image[12];
			readImage(BigMapImg, "/BigMap/BigMap.bin", 0);
		}

	}

	/**
	 * LaterMusic counts only while the first two conditions hold, so music starts 20 updates
	 * (about two seconds) after it was marked off.
	 */
	public void AddMusic() {
		if (!isOpenMusic && music.volume > 0 && ++LaterMusic >= 20) {
			music.InitMusic(mp);
			music.setVolume();
			music.playMusic();
			isOpenMusic = true;
			LaterMusic = 0;
		}
	}

	/**
	 * Draws used, free and total memory and the loading frame in red at the left edge.
	 */
	public void DrawMeroy() {
		g.setColor(0xff0000);
		g.drawString("used:" + (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()), 2, 60, 0);
		g.drawString("free:" + Runtime.getRuntime().freeMemory(), 2, 80, 0);
		g.drawString("total:" + Runtime.getRuntime().totalMemory(), 2, 100, 0);
		g.drawString("ladframe:" + LoadFrame, 2, 120, 0);
	}

	/**
	 * A black band a font height plus 8 pixels tall sits behind the text so the map does not show
	 * through it.
	 */
	public void DrawSaveStr() {
		drawFillRect(0, 180 - f.getHeight() - 4, WIDTH, f.getHeight() + 8, 0x000000);
		drawChongStr("游戏存储中", 320, 180, 0xffffff, 0x0f36db, Graphics.HCENTER | Graphics.BOTTOM);
	}

	/**
	 * Releases the big-map pictures and the menu animation data and images.
	 */
	public void CanvasGC() {
		if (BigMapImg != null) {
			BigMapImg = null;
		}
		FmAnGc();
	}

	public void FMgc() {
		if (FmImg != null) {
			FmImg = null;
		}
	}

	/**
	 * Returns to the menu over 30 frames: stage 5 frees play resources, 15 reloads menu images, 20
	 * rebuilds any missing menu panels and 25 reloads the animation tables.
	 */
	public void retMenuLogic() {
		if (++LoadCount >= 30)// 更新计数器
		{
			gameStatus = GAME_FM;
			LoadCount = 0;
		}
		switch (LoadCount) {
		case 5:
			sm.EnProData = null;
			um.HeadImg = null;
			am.TeachImg = null;
			um.block = null;
			um.EnemyIcon = null;
			um.UiNumImg = null;
			um.ArmsIcon = null;
			um.PetSkillIcon = null;
			um.PetFace = null;
			if (TongImg != null) {
				TongImg = null;
			}
			mp.MapGc();
			sm.SpriteGC();
			CanvasGC();
			if (sm.spriteImage != null) {
				sm.spriteImage = null;
			}
			if (mp.imgdata != null) {
				mp.imgdata = null;
				mp.imgHWidth = null;
			}
			System.gc();
			um.ReleadUi();
			break;
		case 15:
			InitFmAnImage();
			break;
		case 20:
			if (um.AboutUi == null) {
				um.AboutUi = um.initUI(um.uiDataName[11]);
			}
			if (um.HelpUi == null) {
				um.HelpUi = um.initUI(um.uiDataName[10]);
			}
			if (um.OptionUi == null) {
				um.OptionUi = um.initUI(um.uiDataName[12]);
			}
			if (um.ConfirmUi == null) {
				um.ConfirmUi = um.initUI(um.uiDataName[8]);
			}

			break;
		case 25:
			InitFmAnData();
			break;
		}
	}

	/**
	 * Ending load over 30 frames: stage 5 frees play resources, stage 10 loads the ending
	 * pictures, and at the end the ending text is parsed for GAME_TONG.
	 */
	public void TongLogic() {
		if (++LoadCount >= 30)// 更新计数器
		{
			gameStatus = GAME_TONG;
			getDialogs(TongStr, 200);

			LoadCount = 0;
		}
		switch (LoadCount) {
		case 5:
			sm.EnProData = null;
			um.HeadImg = null;
			am.TeachImg = null;
			um.block = null;
			um.EnemyIcon = null;
			um.UiNumImg = null;
			um.ArmsIcon = null;
			um.PetSkillIcon = null;
			um.PetFace = null;
			FmBImg = null;
			mp.MapGc();
			sm.SpriteGC();
			CanvasGC();
			if (sm.spriteImage != null) {
				sm.spriteImage = null;
			}
			if (mp.imgdata != null) {
				mp.imgdata = null;
				mp.imgHWidth = null;
			}
			System.gc();
			um.ReleadUi();
			break;
		case 10:
			if (TongImg == null) {
				TongImg = new Image[2];
				readImage(TongImg, "/Tong/Tong.bin", 0);
			}
			break;
		}
	}

	/**
	 * Records an SMS send result for UiManager: 5 with isSent set on success, 6 on failure.
	 */
	public void NotifyWMAResult(String para1, String para2, String para3, boolean flag) {

		if (flag) {
			um.SendStatus = 5;
			um.isSent = true;
		} else {
			um.SendStatus = 6;
		}
	}

	public String getCF() {
		// Returns the MIDlet property "palnum", or null when it is not defined.
		String a = instance.getAppProperty("palnum");
		return a;
	}

	public void SheQu() {
	}

	/**
	 * Fills a triangle of width + 1 lines in color mc: type 0 narrows up to a point at (x, y),
	 * type 1 narrows down to a point width below y, type 2 narrows left and type 3 narrows right
	 * from a full edge at x.
	 */
	public void drawQuare(int x, int y, int type, int mc, int width) {
		g.setColor(mc);
		for (int i = 0; i <= width; i++) {

			if (type == 0) {
				g.drawLine(x + i, y + i, x - i, y + i);
			} else if (type == 1) {
				g.drawLine(x + i - width, y + i, x + width - i, y + i);
			} else if (type == 2) {
				g.drawLine(x - i, y - width + i, x - i, y + width - i);
			} else if (type == 3) {
				g.drawLine(x + i, y - width + i, x + i, y + width - i);
			}
		}
	}

	/**
	 * Draws the exit prompt with the yes and no labels in the bottom corners; when called from
	 * Logic it draws with the Graphics kept by the last paint.
	 */
	public void gameExitDataToPaint()// 画退出游戏
	{
		System.out.println("11111111111");
		g.setColor(0x000000);
		g.fillRect(0, 0, WIDTH, HEIGHT);
		g.setColor(0xffffff);
		drawChongStr("是否退出游戏", 320, 180, 0xffffff, 0x0f36db, Graphics.HCENTER | Graphics.BOTTOM);
		drawChongStr("是", 0, HEIGHT, 0xffffff, 0x0f36db, Graphics.LEFT | Graphics.BOTTOM);
		drawChongStr("否", WIDTH, HEIGHT, 0xffffff, 0x0f36db, Graphics.RIGHT | Graphics.BOTTOM);
	}
}
