/*
 * Drives the in-game menus and screens: it loads each UBaseUI layout on demand, paints the active
 * one with game data drawn on top, turns key presses into changes of the shared GameCanvas state,
 * and runs the backpack, shop, weapon-upgrade, item-use and paid-purchase flows. Player, pet and
 * mission values flow from gc into label text through setUIStr and setFormStr, and into overlays
 * drawn in PaintUi. UmKey reads the keys for the current screen, may switch gc.gameStatus, and
 * then forwards a bit code to that layout's keyUpdate. The backpack is the packed array PackPro,
 * whose last used index is ItemProId; addProList and removeProList keep it in step with the item
 * counts in gc.sm.BoyProNum. The image arrays filled by InitUiImage must exist before initUI loads
 * a layout, because the image reader that initUI installs looks sprites up in them.
 */
package game;

import com.daltania.ui.UBaseUI;
import com.daltania.ui.UCommandListener;
import com.daltania.ui.UData;
import com.daltania.ui.UForm;
import com.daltania.ui.UImageReader;
import com.daltania.ui.UManager;
import com.daltania.ui.UPageFrame;
import com.daltania.util.LoadFileListener;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import zhi.yuan.Yerendao4sijishenqiActivity;

/**
 * Registers with UManager as its command listener, so named commands from the pause and function
 * menus arrive in execute; the file-load progress callback is empty.
 */
public class UiManager implements GameData , UCommandListener,UData,LoadFileListener
{
	/**
	 * Static activity reference used by sendWeisuolong to post one message per purchased product;
	 * it starts null and must be assigned before a purchase is confirmed, or that call throws a
	 * NullPointerException.
	 */
	public static Yerendao4sijishenqiActivity act=null;
	/**
	 * Shared UManager obtained in the constructor with this object as listener; initUI resets its
	 * screen size and image reader before every load, so those settings belong to whichever layout
	 * was loaded last.
	 */
	UManager um;
	GameCanvas gc;
	
	/**
	 * Mission goal texts, indexed by mission id 0 to 49. MisNameStr and MisNpcStr use the same
	 * index, and ChangeMisStr reads all three with gc.event.MisID, so the three arrays must keep
	 * the same order and length.
	 */
	String[] MisStuStr={
	 /*0*/	  "进入春之岛的花园长廊，消灭1只瓢虫",
	 /*1*/	  "前往昆虫栖息地，收集5根蜂刺并交给蝴蝶仙子",
	 /*2*/	  "去荆棘之路收集5个鲜花蘑菇怪佩戴的鲜花饰品",
	 /*3*/	  "将所持武器升级到2级",
	 /*4*/	  "花园长廊的瓢虫很美丽，需要5个翅膀装饰衣服",
	 /*5*/	  "去荆棘之路消灭5只鲜花蘑菇怪，将障碍扫清",
	 /*6*/	  "去花海消灭5只喜欢蜇人的小蜜蜂",
	 /*7*/	  "瓢虫把铃兰花咬得千疮百孔去花海消灭5只瓢虫",
	 /*8*/	  "击败巨人庄园的绿巨人取得四季神器-春之叶芽",
	 /*9*/	  "击败巨人庄园里的绿巨人，取得1条狼牙项链",
	 /*10*/	  "取得1根绿巨人的怪力骨棒，用来加工新的武器",
	 /*11*/	  "蛤蟆眼球治疗眼病去密林湖畔收集5个蛤蟆眼球",
	 /*12*/	  "去迷失丛林收集5个星星蘑菇怪佩戴的星星饰品",
	 /*13*/	  "提米卖的彩虹糖可提高体力上限快去买1根回来",
	 /*14*/	  "去鳄鱼湖教训一下嘲笑大眼蛙长得丑的癞蛤蟆们",
	 /*15*/	  "去遗忘沼泽解决掉5个星星蘑菇怪",
	 /*16*/	  "提米船长卖的草莓很好吃，需要1颗草莓，谢谢",
	 /*17*/	  "击败大水潭的火焰巨人取得四季神器-夏之清泉",
	 /*18*/	  "击败大水潭的火焰巨人，取得1只白银之角",
	 /*19*/	  "去秋风平原收集5个樱桃蘑菇怪佩戴的樱桃饰品",
	 /*20*/	  "去消灭金色原野的拳击袋鼠收集3只拳击手套",
	 /*21*/	  "很怀念提米卖的美味烤肉，只需要1串快去快回",
	 /*22*/	  "去秋风平原消灭3只破坏庄稼的鼹鼠",
	 /*23*/	  "去蒲公英小径消灭5个樱桃蘑菇怪",
	 /*24*/	  "去熊谷收集5个棕熊的熊掌",
	 /*25*/	  "消灭3只在熊谷拦路称霸的拳击袋鼠",
	 /*26*/	  "击败女王蜂巢穴的蜂后取得四季神器-秋之果实",
	 /*27*/	  "击败女王蜂巢穴的蜂后取得1瓶蜂王浆交给稻草人",
	 /*28*/	  "去零度雪原收集5个雪花蘑菇怪佩戴的雪花饰品",
	 /*29*/	  "从极寒冰川的海狮那收集3个海狮球",
	 /*30*/	  "将100金币赠送给雪精灵",
	 /*31*/	  "去企鹅乐园收集3条企鹅围巾",
	 /*32*/	  "消灭5个驻扎在零度雪原的雪花蘑菇怪",
	 /*33*/	  "在极寒冰川的北极熊那里收集2块精致的熊皮",
	 /*34*/	  "去企鹅乐园教训一下总是欺负雪精灵的企鹅们",
	 /*35*/	  "去极寒冰川消灭3只北极熊",
	 /*36*/	  "去冰封峡谷消灭3只伤害别人的海狮",
	 /*37*/	  "击败冰龙洞穴里的邪恶冰龙取得四季神器-冬之结晶",
	 /*38*/	  "击败冰龙洞穴里的邪恶冰龙，取得1个冰龙之翼",
	 /*39*/	  "去神秘花丛收集9朵玫瑰花并交给提米船长",
	 /*40*/	  "去神秘湖收集9颗鳄鱼牙并交给提米船长",
	 /*41*/	  "去神秘原野收集9个金色南瓜并交给提米船长",
	 /*42*/	  "去神秘冰窟收集9颗冰龙之泪并交给提米船长",
	 /*43*/	  "去巨人庄园取得3根怪力骨棒并交给提米船长",
	 /*44*/	  "去大水潭取得3个火焰臂环并交给提米船长",
	 /*45*/	  "去女王蜂巢穴取得3顶女王蜂皇冠并交给提米船长",
	 /*46*/	  "去冰龙洞穴取得3颗冰龙之心并交给提米船长",
	 /*47*/	  "交给提米船长999个金币作为船只的修理费用",
	 /*48*/	  "击败袭击船只的章鱼触手",
	 /*49*/	  "击败袭击船只的海盗章鱼"
						   };
	/**
	 * Mission titles, parallel to MisStuStr and shown in label57 of the mission view.
	 */
	String[] MisNameStr={
	 /*0*/	  "向春之岛前进",
	 /*1*/	  "春之叶芽的下落",
	 /*2*/	  "荆棘丛中的鲜花",
	 /*3*/	  "武器升级",
	 /*4*/	  "美丽翅膀",
	 /*5*/	  "扫清道路",
	 /*6*/	  "蜇人的蜜蜂",
	 /*7*/	  "拯救美丽的花朵",
	 /*8*/	  "春之叶芽守护者",
	 /*9*/	  "狼牙项链",
	 /*10*/	  "新的武器",
	 /*11*/	  "治眼良药",
	 /*12*/	  "闪亮之星",
	 /*13*/	  "强健的体魄",
	 /*14*/	  "五十步笑百步",
	 /*15*/	  "穿越沼泽",
	 /*16*/	  "解馋",
	 /*17*/	  "大水潭中的巨影",
	 /*18*/	  "继承兄弟的意志",
	 /*19*/	  "金黄色的秋天",
	 /*20*/	  "武装起来",
	 /*21*/	  "香喷喷烤肉",
	 /*22*/	  "庄稼破坏者",
	 /*23*/	  "蒲公英小径",
	 /*24*/	  "收藏家",
	 /*25*/	  "峡谷中的路霸",
	 /*26*/	  "勇闯女王蜂巢穴",
	 /*27*/	  "美味蜂王浆",
	 /*28*/	  "冬天的艺术品",
	 /*29*/	  "娱乐工具",
	 /*30*/	  "我需要金币",
	 /*31*/	  "爱美心切",
	 /*32*/	  "雪色世界的哨兵",
	 /*33*/	  "御寒材料",
	 /*34*/	  "小心企鹅",
	 /*35*/	  "雪色世界的王者",
	 /*36*/	  "调皮的捣蛋鬼",
	 /*37*/	  "冬之岛的霸主",
	 /*38*/	  "梦想的翅膀",
	 /*39*/	  "爱情的象征",
	 /*40*/	  "珍贵的收藏品",
	 /*41*/	  "金色的诱惑",
	 /*42*/	  "昂贵的礼物",
	 /*43*/	  "狂暴之力",
	 /*44*/	  "命运之火",
	 /*45*/	  "王者之冠",
	 /*46*/	  "永恒之心",
	 /*47*/	  "修理费用",
	 /*48*/	  "命运的考验",
	 /*49*/	  "回家"
				  };
	/**
	 * Name of the character who gives each mission, parallel to MisStuStr and shown in label59 of
	 * the mission view.
	 */
	String[] MisNpcStr={
		 /*0*/	  "阿当",
		 /*1*/	  "蝴蝶仙子",
		 /*2*/	  "蝴蝶仙子",
		 /*3*/	  "阿当",
		 /*4*/	  "蝴蝶仙子",
		 /*5*/	  "阿当",
		 /*6*/	  "蝴蝶仙子",
		 /*7*/	  "蝴蝶仙子",
		 /*8*/	  "阿当",
		 /*9*/	  "蝴蝶仙子",
		 /*10*/	  "阿当",
		 /*11*/	  "大眼蛙",
		 /*12*/	  "大眼蛙",
		 /*13*/	  "阿当",
		 /*14*/	  "大眼蛙",
		 /*15*/	  "阿当",
		 /*16*/	  "大眼蛙",
		 /*17*/	  "阿当",
		 /*18*/	  "阿当",
		 /*19*/	  "稻草人",
		 /*20*/	  "稻草人",
		 /*21*/	  "稻草人",
		 /*22*/	  "稻草人",
		 /*23*/	  "阿当",
		 /*24*/	  "阿当",
		 /*25*/	  "稻草人",
		 /*26*/	  "阿当",
		 /*27*/	  "稻草人",
		 /*28*/	  "雪精灵",
		 /*29*/	  "雪精灵",
		 /*30*/	  "雪精灵",
		 /*31*/	  "雪精灵",
		 /*32*/	  "阿当",
		 /*33*/	  "阿当",
		 /*34*/	  "雪精灵",
		 /*35*/	  "雪精灵",
		 /*36*/	  "雪精灵",
		 /*37*/	  "阿当",
		 /*38*/	  "雪精灵",
		 /*39*/	  "提米",
		 /*40*/	  "提米",
		 /*41*/	  "提米",
		 /*42*/	  "提米",
		 /*43*/	  "提米",
		 /*44*/	  "提米",
		 /*45*/	  "提米",
		 /*46*/	  "提米",
		 /*47*/	  "提米",
		 /*48*/	  "阿当",
		 /*49*/	  "阿当"
					  };
	
	/**
	 * NPC 头像参数
	 * 头像图片Id
	 * 0左1右
	 * 后两项为绘制参数
	 * */
	short[][] HeadInFo={
		                {0,1,0,15},	
		                {1,0,0,1},
		                {2,0,0,0},
		                {3,0,0,0},
		                {4,0,0,0},
		                {5,0,0,3},
		                {6,0,0,4},
		                {7,0,0,1},
		                {8,0,0,1},
		                {9,0,0,14},
		                {10,0,0,4},
		                {11,0,0,1}
		               };
	/**
	 * Speaker names in the same order as the 12 rows of HeadInFo.
	 */
	String[] HeadName={
		                "阿翔",
		                "阿当",
		                "蝴蝶仙子",
		                "大眼蛙",
		                "稻草人",
		                "雪精灵",
		                "提米",
		                "绿巨人",
		                "火焰巨人",
		                "女王蜂",
		                "冰霜雏龙",
		                "海盗章鱼"						
	                    };
    /**
     * NPC对白
     * 每段对白中各句说话者的头像索引(对应HeadInFo)
     * */
	short[][] HeadData={
		                {0},
		                {0},
		                {0,1,0,1,0,0,1,0,1,0,1,0},
		                {0,6,0,6,0},
		                {1,1},
		                {1,0},
		                {0,6},
		                {1},
		                {2},
		                {2},
		                {0,2,2},
		                {2,2},
		                {1},
		                {0,1},
		                {2},
		                {2,2},
		                {0,1},
		                {1},
		                {2},
		                {2},
		                {2},
		                {2,2},
		                {1},
		                {7,0,7},
		                {1},
		                {2},
		                {2},
		                {1,1},
		                {1},
		                {1},
		                {1},
		                {3,0,3,0,3},
		                {3},
		                {3},
		                {3,3},
		                {0,1},
		                {0,6},
		                {0},
		                {1},
		                {1},
		                {3,0,3},
		                {0,3},
		                {3},
		                {1},
		                {1},
		                {1},
		                {3,0,3,0},
		                {3},
		                {3},
		                {1},
		                {8},
		                {1},
		                {1,0,1},
		                {1},
		                {0,1,1},
		                {4,0,4},
		                {4},
		                {4},
		                {4},
		                {4,0,4},
		                {4},
		                {4},
		                {4,4},
		                {4},
		                {1,0,1},
		                {1,0},
		                {0,1},
		                {1},
		                {4},
		                {4},
		                {4},
		                {1},
		                {9},
		                {1},
		                {1},
		                {4},
		                {0,4},
		                {4},
		                {5,0,5},
		                {5},
		                {5,5},
		                {0,5},
		                {5,0,5},
		                {5},
		                {5,0},
		                {0,5},
		                {5},
		                {1},
		                {1},
		                {1,0,1},
		                {1},
		                {5},
		                {5},
		                {5},
		                {5},
		                {5},
		                {5,5},
		                {1},
		                {10,0},
		                {1,0},
		                {1},
		                {5},
		                {5},
		                {1},
		                {6,6,0,6,6,6},
		                {6},
		                {6},
		                {6},
		                {6},
		                {6},
		                {6},
		                {6},
		                {6},
		                {6},
		                {6},
		                {6},
		                {6},
		                {6},
		                {6},
		                {6,0},
		                {6},
		                {6},
		                {6},
		                {1,1,0},
		                {0},
		                {11,0},
		                {1,0,0,1,6,1,6,0,6,6,0},
		                {1}
		               }; 
	/**
	 * 背包中的道具Id
	 * */
	short[] PackPro=new short[50];
	short PackPosX;//坐标X
	short PackPosY;//坐标Y
	/**
	 * Index of the backpack row shown at the top. The pack shows two rows of PackHang items, so
	 * the cell under the cursor is PackPosX+(PackPosY+FistHang)*PackHang; for example 2+(1+3)*4 =
	 * 18.
	 */
	short FistHang;
	/**
	 * Index of the last filled PackPro slot, or -1 when the pack is empty. addProList raises it
	 * for each new item kind, and removeProList lowers it when a kind runs out.
	 */
	int ItemProId=-1;
	/**
	 * Items per backpack row, used both for the cursor index math and for the 42-pixel column
	 * layout in drawPack.
	 */
	short PackHang=4;
	/**
	 * Animation counter for the bouncing cursor arrows. ArrMenuMove and ArrShopMove cycle it
	 * through 0, 1 and 2, and each step pushes the arrows 2 pixels further out.
	 */
	short PackArrCount;
	/**
	 * Picks the portrait drawn during NPC dialog: row NpcHeadId+1 of HeadInFo, drawn only when
	 * NpcHeadId is 5 or less.
	 */
	short NpcHeadId;
	/**
	 * 1 when the current screen was opened from the function menu, 0 when it was opened by a
	 * direct key. The back keys in the pack, status, mission, shop and buy screens use it to
	 * choose between returning to that menu and returning to the running game.
	 */
	short isGongneng;
	
	/**
	 * Item descriptions indexed by item id 0 to 41, parallel to ProName. Ids 35 and 36 are blank
	 * because addProList keeps those ids out of the pack.
	 */
	String[] ProStr={""
		               ,/*1*/"回复体力20%"
		               ,/*2*/"回复体力50%"
		               ,/*3*/"体力上限+25点"
		               ,/*4*/"宠物亲密度+30点"
		               ,/*5*/"宠物亲密度+50点"
		               ,/*6*/"宠物亲密度+100点"
		               ,"宠物亲密度+10点"
		               ,"升级回旋镖武器的材料"
		               ,"蜜蜂尾巴上有毒的针刺"
		               ,"缀满黑色斑点的翅膀"
		               ,"蘑菇怪头上的鲜花饰品"
		               ,"蘑菇怪头上的星星饰品"
		               ,"蘑菇怪头上的樱桃饰品"
					   ,"蘑菇怪头上的雪花饰品"
		               ,"癞蛤蟆的眼球，治眼病的良药"
		               ,"袋鼠用来当武器使用的拳击手套"
		               ,"有着软乎乎肉球的棕熊脚掌"
		               ,"企鹅为了御寒而佩戴的红色围巾"
		               ,"海狮头上顶着的花白色的皮球"
		               ,"没有任何瑕疵的北极熊皮"
	                   ,"用狼牙穿起来具有神奇力量的项链"
	                   ,"巨人才能使用的具有超强破坏力的骨制巨棒"
	                   ,"在阳光下散发银色光泽的尖角"
	                   ,"隐藏着炎之力量的臂环"
	                   ,"比蜂蜜营养价值还高的精华"
	                   ,"象征蜂群中至高地位的女王皇冠"
	                   ,"飞龙的翅膀翼膜，坚硬无比"
	                   ,"冰霜雏龙获得霜寒之力的源泉"
	                   ,"海盗章鱼巨大的触手，滑溜溜黏糊糊"
		               ,"拥有泰坦之力的古代号角，具体作用不明"
		               ,"带刺的美丽花朵，爱情的象征"
		               ,"鳄鱼死后脱落的大牙齿，恐怖的象征"
		               ,"金色的珍贵南瓜，财富的象征"
		               ,"冰霜雏龙的眼泪形成的宝石，高贵的象征"
		               ,""
		               ,""
		               ,"四季神器-拥有使死亡的植物重新生长的力量"
		               ,"四季神器-拥有使干涸的河流重新流淌的力量"
		               ,"四季神器-拥有使植物开花结果的力量"
		               ,"四季神器-拥有使万物抵御严寒的力量"
		               ,"开启古代宝箱的钥匙"
    	};
	/**
	 * Item names by id; changePackStr and changeShopStr show the name of the item under the
	 * cursor.
	 */
	String[] ProName={""
		               ,"草莓"
		               ,"美味烤肉"
		               ,"彩虹糖"
		               ,"葡萄"
		               ,"小熊饼干"
		               ,"草莓蛋糕"
		               ,"香蕉"
		               ,"蓝色钻石"
		               ,"蜂刺"
		               ,"瓢虫翅膀"
		               ,"鲜花饰品"
		               ,"星星饰品"
		               ,"樱桃饰品"
				       ,"雪花饰品"
		               ,"蛤蟆眼球"
		               ,"拳击手套"
		               ,"熊掌"
		               ,"企鹅围巾"
		               ,"海狮球"
		               ,"精致的熊皮"
		               ,"狼牙项链"
		               ,"怪力骨棒"
		               ,"白银之角"
		               ,"火焰臂环"
		               ,"蜂王浆"
		               ,"女王蜂皇冠"
		               ,"冰龙之翼"
		               ,"冰龙之心"
		               ,"章鱼触手"
		               ,"泰坦号角"
		               ,"玫瑰花"
		               ,"鳄鱼牙"
		               ,"金色南瓜"
		               ,"冰龙之泪"
		               ,""
		               ,""
		               ,"春之叶芽"
		               ,"夏之清泉"
		               ,"秋之果实"
		               ,"冬之结晶"
		               ,"藏宝钥匙"
    	};
	/**
	 * 武器升级属性
	 * Id
	 * */
	short[] ArmsOrder={0,2,1};
	/**
	 * 武器升级系数
	 * Id
	 * */
	short[] ArmsXi={5,4,10};
	/**
	 * 武器强化增加系数(暴击类)
	 * Id
	 * */
	short[] ArmBaoUp={1,3,1};
	/**
	 * 武器攻击方式等级
	 * Id
	 * */
	short[][] BiaoNumLv={{3,5},new short[1],new short[0]};
	
	/**
	 * 武器状提示字符
	 * Id
	 * */
	String[][] ArmsChangeStr={{"到3级攻击两个方向","到5级攻击三个方向"},
			             new String[0],
                         new String[0]
                         };
	/**
	 * 商店购买价格
	 * */
	short[] BuyProPice={300,500,999,100};
	/**
	 * 可以买的东西
	 * The last one (41, the key) only at the dock's fourth shelf (NpcId 9); the shop lists the others.
	 * */
	short[] BuyOrder={1,2,3,41};
	/**
	 * 确认框文字
	 * Id
	 * */
	String[] isStr={"是否购买"    //0
		            ,"是否离开码头"   //1
		            ,"是否升级武器"    //2
     	            ,"是否贩卖"		 //3
		            ,"是否使用"       //4
		            ,"是否打开宝箱"    //5
		            ,"是否清除存档"    //6
		            ,"100金币回满体力"
		            };
	/**
	 * 提示文字
	 * Id
	 * */
	String[] TiShiStr={"金币不足"						//0
		               ,"购买成功"						//1
		               ,"升级成功"						//2
		               ,"等级已满"						//3
		               ,"已卖出"						//4
		               ,"无法贩卖"						//5
		               ,"使用成功"						//6
		               ,"体力已满"						//7
		               ,"没有钥匙无法打开"				//8
		               ,"生命到达上限"					//9
		               ,"升级武器到2级"					//10
		               ,"材料不足"						//11
		               ,"体力已回复"                   //12
		               ,"您的累计消费未满8元。"
		               ,"已领取过"
		               };
	/**
	 * 宠物技能描述
	 * Id
	 * */
	String[] PetSkillStr={"发现隐藏的宝箱",""                //0宝箱
			              ,"神器守护者掉落+3", ""            //2 神器
		                  ,"商店里的道具5折", ""           //4  商店
		                  ,"武器攻击力+10%", ""           //6  攻击
		                  ,"使敌人麻痹眩晕", ""          //8 麻痹
		                  };
	/**
	 *宠物描述文字
	 * Id
	 * */
	String[] PetStr={""                                       
			          ,"习得[寻宝]技能，可以发现隐藏宝箱。"     
		              ,"获一套超级玛丽服饰在宠物界面更换。"      
		              ,"习得[幸运]技能，头目死后掉落的宝物增加3个。"    
		              ,"获一套服饰超人在宠物界面更换服饰。"               
		              ,"习得[优惠]技能，商店里的道具半价。" 
		              ,"获一套服饰超级赛亚在宠物界面更换服饰。"  
		              ,"习得[攻击]技能，主角武器攻击力+10%。" 
		              ,"获一套服饰阿童木在宠物界面更换服饰。" 
		              ,"习得[麻痹]技能，可以使敌人麻痹眩晕。" 
		                  };
	/**
	 * 商店贩卖价格
	 * */
	short[] SellProPice={0,0,0,150,8,15,20,5,0,3,3,2,4,5,6,4,7,8,10,10,12,8,10,12,12,16,18,20,22,25,25,5,5,8,10};
    /**
     * 界面计数
     * UiCount[0] 背包选中的道具位置
     * UiCount[1] 升级界面选中的武器
     * UiCount[2] 购买数量
     * UiCount[3] 确认框选项
     * UiCount[4] 状态界面选中的武器
     * UiCount[5] 音量
     * UiCount[6] 贩卖数量
     * UiCount[7] 商店选中的道具
     * */
	int[] UiCount=new int[10];
	/**
	 * UI文件路径
	 * */
	String[] uiDataName={
			             "MissionLookUi",
			             "NpclogUi",
			             "MissionHortUi",
			             "GameRunUi",
			             "PackUi",
			             "PauseUi",
			             "WeaponupUi",
			             "BuyUi",
			             "ConfirmUi",
			             "ConfirmUi_1",
			             "HelpUi",
			             "AboutUi",
			             "OptionUi",
			             "Lsoftmenu",
			             "sellui",
			             "registerui",
			             "rsoftmenu",
			             "shopui",
			             "sms"
			            };
	/**
	 * One field per layout in uiDataName. Each stays null until a lazy loader fills it, and
	 * ReleadUi and the Relead methods set them back to null. PaintUi and UmKey match their
	 * argument against these fields by identity, so a layout held only in a local variable matches
	 * no branch.
	 */
	UBaseUI GameRunUi;
    UBaseUI PauseUi;
    UBaseUI MissionLookUi;
    UBaseUI NpclogUi;
    UBaseUI MissionHortUi;
    UBaseUI PackUi;
    UBaseUI WeaponupUi;
    UBaseUI Lsoftmenu;
    UBaseUI BuyUi;
    UBaseUI ConfirmUi;
    UBaseUI ConfirmUi_1;
    UBaseUI HelpUi;
    UBaseUI AboutUi;
    UBaseUI OptionUi;
    UBaseUI sellui;
    UBaseUI registerui;
    UBaseUI rsoftmenu;
    UBaseUI shopui;
    UBaseUI sms;
    int smsReturnMode=0;//1返回暂停菜单
    int menuKeyState=0;//1菜单可用，2菜单不可用
    int softMenuMode=0;//1宠物，2状态
    int oooo,tapBoyMode;
	/**
	 * 短信购买参数
	 * BuyCount[0] 购买什么
	 * BuyCount[1] 子选项
	 * BuyCount[3] 短信第几条
	 * */
	short[] BuyCount=new short[4];
	/**
	 * For each product and sub-option, how many messages of that purchase have been sent. SmsKey
	 * copies the entry into BuyCount[3] and clears it when the purchase ends; InitUmtData reloads
	 * only entry [6][0] from the save.
	 */
	short[][] SmsSendBu=new short[8][2];
	/**
	 * Set to 1 per product index by SendSucess. Entry 5 blocks a second claim of the free gift,
	 * and entry 6 unlocks the paid shortcuts from ConfirmUi_1 and from the pause menu.
	 */
	short[] isBuy=new short[8];
	short SendStatus;//0选择商品，1选择子项，2说明文字，3发送，4发送中，5成功，6失败
	short SmsSendTime;
	short SmsMoney;//累计消费金额
	/**
	 * Game status to return to when a purchase screen closes; 0 means none. When it is non-zero,
	 * it overrides the status that SmsKey would otherwise pick on leaving.
	 */
	short tempStatus;
	/**
	 * When true, SmsLogic counts the current message toward SmsMoney and then clears the flag.
	 */
	boolean isSent=false;
	/**
	 * Top-level product list on the sms screen. Its index is BuyCount[0], which also selects rows
	 * of BuySeStr, BuyStuStr, SendSucessStr and BuyMoney. Rows 6 and 7 of those tables lie past
	 * the end of this list, so the up and down keys never select them.
	 */
	String[] BuyStr={
			         "购买钻石",
			         "体力满级",
			         "宠物满级",
			         "购买金币",
			         "购买宝箱钥匙",
			         "免费领取大礼包",
	                 };
	/**
	 * Prefix placed before each product description except the free gift (index 5), before
	 * getDialogs splits the text into lines.
	 */
	String strDL=" ";
	/**
	 * Lines per description page; the up and down keys on the description step move gc.dialog_no
	 * by this amount.
	 */
	short MaxLine=8;
	/**
	 * Left edge of the description text on the sms screen.
	 */
	short BianX=20;
	/**
	 * Top of the description text; the page marker is drawn 20 pixels above it.
	 */
	short BianY=50;
	
	/**
	 * Sub-options per product. A row whose first entry is empty has none, so SmsKey goes straight
	 * from the product choice to the description. Only gold (index 3) has two choices.
	 */
	String[][] BuySeStr={{""},{""},{""},{"购买3000金币","购买10000金币"},{""},{""}};
	/**
	 * 对于不同购买状态显示string
	 * */
	String[][] BuyStuStr={
			                {"苦于升级武器没有足够的材料？蓝色钻石大量供货！购买10颗蓝色钻石，打造自己的强力武器，仅需2元。"},
			                {"动不动就挂掉？购买体力满级变成打不死的小强了！满级500点体力，仅需2元。"},
			                {"需要一个强悍的伙伴？宠物升到满级！变成您坚实可靠的战友！仅需4元。"},
			                {"金币总是不够用？购买3000个金币，仅需2元。","金币总是不够用？购买10000个金币，体验挥金如土、钱怎么花也花不完的快感！仅需6元。"},
			                {"想拿到宝箱里的蓝色钻石、彩虹糖和大量食物吗？购买10把宝箱钥匙，宝箱随你开！仅需2元。"},
			                {"累计消费满10元即可领取免费大礼包！10颗蓝色钻石，5把宝箱钥匙，5颗彩虹糖，更有1000金币等着你来拿！（只能领取1次）"},
			                {"激活后续全部剧情和所有关卡，继续收集四季神器拯救家乡的光荣使命！仅需4元。"},
			                {"阿翔已倒下！需要原地满血复活吗？仅需2元。"},
			                };
	/**
	 * 短信成功
	 * */
	String[][] SendSucessStr={{"购买成功！获得10颗蓝色钻石！"},
			                  {"购买成功！体力上限升到满级500点！"},
			                  {"购买成功！宠物已升到满级10级！"},
			                  {"购买成功！获得3000个金币！注意：金币数量上限是99999。"
			                	  ,"购买成功！获得10000个金币！注意：金币数量上限是99999。"},
			                  {"购买成功！获得10把宝箱钥匙！"},
			                  {"免费大礼包领取成功，获得10颗蓝色钻石，5把宝箱钥匙，5颗彩虹糖，1000金币！"},
			                  {"购买成功！已激活激活后续全部剧情和所有关卡！祝您游戏愉快！"},
			                  {"购买成功！主角已原地满血复活！"},
			                  };
	/**
	 * 短信失败
	 * */
	String SendFailStr="购买失败，返回购买界面";
	/**
	 * 短信发送中
	 * */
	String SendLoadStr="购买中......";
	/**
	 * 短信金额
	 * */
	short[][][] BuyMoney={{{2}},{{2}},{{4}},{{2},{6}},{{2}},{new short[1]},{{4}},{{2}}};
	
	/**
	 * Sprite strips loaded by InitUiImage. block, frame, icon and txt also feed the image reader
	 * that initUI installs, indexed by the number in each sprite path.
	 */
	Image[] block;
	Image[] frame;
	Image[] icon;
	Image[] txt;
	Image[] EnemyIcon;
	Image[] UiNumImg;
	Image[] ArmsIcon;
	Image[] PetSkillIcon;
	Image[] PetFace;
	Image[] HeadImg;
	/**
	 * Gets the UManager with this object as listener, then loads the title image, the background
	 * and six on-screen button images, add/0.png to add/5.png. Any load failure is printed, and
	 * the images not yet loaded stay null.
	 */
	public UiManager(GameCanvas gc)
	{
	this.gc=gc;
	um=UManager.getInstance(this);	
	try {
			fmImg=Image.createImage("/fm1.png");
			backImg=Image.createImage("/background.png");
			addImg=new Image[6];
			for(int i=0;i<addImg.length;i++){
			addImg[i]=Image.createImage("/add/"+i+".png");
		}
	} catch (Exception e) {
		e.printStackTrace();
		}
				
    }
	public void InitNum()
	{
	}
	/**
	 * Icon初始化
	 * **/
	public void InitUiImage(){
		// Each strip is read only while its array is null, so repeated calls do no extra work. The
		// array lengths fix how many frames gc.readImage fills, and every index PaintUi uses must
		// stay below them, such as icon[12] to icon[14] for the three weapons.
		if(block==null){
		block=new Image[10];
		gc.readImage(block,"/block/block.bin",0);
		}
		if(frame==null){
		frame=new Image[22];
		gc.readImage(frame,"/frame/frame.bin",0);
		}
		if(icon==null){
		icon=new Image[15];
		gc.readImage(icon,"/icon/icon.bin",0);
		}
		if(txt==null){
		txt=new Image[59];
		gc.readImage(txt,"/txt/txt.bin",0);
		}
		if(EnemyIcon==null){
		EnemyIcon=new Image[39];
		gc.readImage(EnemyIcon,"/EnmeyIcon/EnmeyIcon.bin",0);
		}
		if(UiNumImg==null){
		UiNumImg=new Image[3];
		gc.readImage(UiNumImg,"/NumUi/NumUi.bin",0);	
		}
		if(ArmsIcon==null){
		ArmsIcon=new Image[3];
		gc.readImage(ArmsIcon,"/ArmsName/ArmsName.bin",0);	
			}
		if(PetSkillIcon==null){
		PetSkillIcon=new Image[5];
		gc.readImage(PetSkillIcon,"/PetSkills/PetSkills.bin",0);	
				}
		if(PetFace==null){
		PetFace=new Image[5];
		gc.readImage(PetFace,"/PetFace/PetFace.bin",0);	
					}										
}
	/**
	 * 头像图片初始化
	 */
	public void InitOtherUiImg(){
		// Portraits for dialogs, one per HeadInFo image id 0 to 11. They must be loaded before
		// NpclogUi is painted in a dialog.
		if(HeadImg==null){
		HeadImg=new Image[12];
		gc.readImage(HeadImg,"/Head/Head.bin",0);	
			}
	}
	/**
	 * image初始化(从文件夹里读)
	 * */
    public Image[] ReadUiImage(String path,int len)
	{
    	// Loads path/0.png through path/(len-1).png in order, so the folder must hold len
    	// consecutively numbered files.
    	Image[] img=new Image[len];
		for(int i=0;i<img.length;i++){
			img[i]=gc.creatImage("/"+path+"/"+i+".png");
		}
		return img;
	}
    /**
     * Images loaded in the constructor; addImg holds the on-screen buttons that PaintUi draws over
     * GameRunUi.
     */
    Image fmImg;
	Image backImg;
	Image[] addImg;
    /**
     * 载入各界面
     */
    public void InitData()
	{
		// Loads each layout only if it is still null, so calling InitData again after a Relead
		// method reloads just the freed ones. BuyUi, shopui and Lsoftmenu are left to initMenuUi.
		if(AboutUi==null){
		AboutUi=initUI(uiDataName[11]);	
		}
		if(HelpUi==null){
		HelpUi=initUI(uiDataName[10]);	
		}
		if(OptionUi==null){
		OptionUi=initUI(uiDataName[12]);		
		}
		if(ConfirmUi==null){
		ConfirmUi=initUI(uiDataName[8]); 
		}
		if(ConfirmUi_1==null){
		ConfirmUi_1=initUI(uiDataName[9]);    	
		}
		if(GameRunUi==null){
		GameRunUi=initUI(uiDataName[3]);
		}
		if(MissionLookUi==null){
		MissionLookUi=initUI(uiDataName[0]);
		}
		if(PackUi==null){
		PackUi=initUI(uiDataName[4]);
		}
		if(MissionHortUi==null){
		MissionHortUi=initUI(uiDataName[2]);
		}
		if(NpclogUi==null){
		NpclogUi=initUI(uiDataName[1]);
		}
		if(PauseUi==null){
		PauseUi=initUI(uiDataName[5]);
		}
		if(rsoftmenu==null){
		rsoftmenu=initUI(uiDataName[16]);	
		}
		if(registerui==null){
		registerui=initUI(uiDataName[15]);	
		}
		if(sellui==null){
		sellui=initUI(uiDataName[14]);    	
		}
		if(WeaponupUi==null){
		WeaponupUi=initUI(uiDataName[6]);
		}
		if(sms==null){
		sms=initUI(uiDataName[18]);	
		}
	}
	
	/**
	 * Installs an image reader and a screen size on the shared UManager, then loads
	 * /UiData/<path>.uid with its first tab selected. The reader turns a sprite path such as
	 * res/icon/3.png into group icon and index 3, and returns icon[3]. Groups other than block,
	 * frame, icon and txt, an empty path, or any parse or index error give null.
	 */
	public UBaseUI initUI(String path){
		um.setImageReader(new UImageReader() {
			public Image getImage(String list) {

				Image image = null;
				try {
					if (list.length() > 0) {
						// The group is the text between the first and last slash, and the index is
						// the number between the last slash and the last dot. A path with fewer
						// than two slashes or with no dot throws, and the sprite comes back null.
						String group = list.substring(list.indexOf('/') + 1,
								list.lastIndexOf('/') );
						int index = Integer.valueOf(list.substring(
								list.lastIndexOf('/') + 1, list.lastIndexOf('.')));
						if (group.equals("block"))
							image = block[index];
						else if (group.equals("frame"))
							image = frame[index];
						else if (group.equals("icon"))
							image = icon[index];
						else if (group.equals("txt"))
							image = txt[index];

					}
				} catch (Exception e) {
				}
				return image;
			}
		});
		// GameRunUi fills the game's full WIDTH by HEIGHT area. Every other layout is built for
		// 240 by 320, and PaintUi shifts it 200 pixels right when drawing.
		if(path.equals("GameRunUi")){
		um.setScreen(WIDTH, HEIGHT, 0, 0, 0);
		}else{
		um.setScreen(240, 320, 0, 0, 0);	
		}
		UBaseUI tempui=um.loadUI("/UiData/" + path + ".uid");
		tempui.selectedTab=0;
		return tempui;
	}

	/**
	 * Receives named commands from the pause menu and the function menu; commands that arrive in
	 * any other game status are ignored.
	 */
	public void execute(String cmd) 
	{
		switch (gc.gameStatus) {
		case GAME_PAUSE:
			if (cmd.equals("backtown")) {
				
				// Returning to town works only when gc.am.animatID is above 3 and no status is
				// stashed in TempStatus. When animatID is 3 or less, the info box shows 未开启
				// instead; with a stashed TempStatus nothing happens.
				if(gc.am.animatID>3){
				if(gc.TempStatus==0){
				gc.GoGate=0;
				gc.gameStatus=GAME_TRANSIT;
				}
				}else{
				gc.SetGameStatus(10,0);
				setUIStr(ConfirmUi_1, "label6",  "未开启", 0x641a2f);
				}
			} else if (cmd.equals("continue")){
				// A status stashed in TempStatus takes priority, and it is cleared so that it is
				// resumed only once.
				if(gc.TempStatus!=0){
				gc.gameStatus=gc.TempStatus;
				gc.TempStatus=0;
				}else{
				gc.gameStatus=GAME_RUN;
				}
				
			}else if (cmd.equals("option")){
				gc.SetGameStatus(0,0);
				
			}else if (cmd.equals("help")){
				gc.SetGameStatus(1,0);
			}
			else if (cmd.equals("exit")){
				// Exit resets every subsystem's data before returning to the main menu, including
				// this object's pack and purchase state through InitUmtData.
				gc.LoadCount=0;
				gc.gameStatus=GAME_RET_MENU;
				gc.sm.InitSmData();
				gc.um.InitUmtData();
				gc.event.InitEventData();
				gc.am.InitAnData();
				gc.ca.InitCameraData();
				gc.InitGcData();
				gc.FmCount=gc.isSave;
				System.gc();
			}else if (cmd.equals("smsmenu")){
				// The paid shop in the pause menu opens only after product 6 has been bought.
				// smsReturnMode 1 tells SmsKey where to go when the player backs out.
				if(gc.um.isBuy[6]>0){
				if(gc.TempStatus==0){
				gc.gameStatus=1127;
				smsReturnMode=1;
				}
				}else{
				gc.SetGameStatus(10,0);
				setUIStr(ConfirmUi_1, "label6",  "未开启", 0x641a2f);
				}
			}else if (cmd.equals("shequ")){
			gc.SheQu();
			}
			break;
		case GAME_GONGNENG:
        // The status and pet commands open the same Lsoftmenu layout on different tabs. Lsoftmenu
        // must already be loaded; opening the function menu from the game calls initMenuUi, which
        // loads it.
        if(cmd.equals("status")){
        	softMenuMode=2;
		gc.gameStatus=GAME_BOYZT;
		UForm form=((UPageFrame) Lsoftmenu).getActiveForm();	
		// ArmsOrder {0,2,1} is its own inverse, so storing ArmsOrder[BoyBiaoType] here makes the
		// later lookup ArmsOrder[UiCount[4]] give back the held weapon type. For example, type 1
		// stores 2, and ArmsOrder[2] is 1.
		gc.um.UiCount[4]=gc.um.ArmsOrder[gc.sm.BoyBiaoType];
		changeBoyoZtStr(form);
		isGongneng=1;
	}else if(cmd.equals("pet")){
		softMenuMode=1;	
		gc.gameStatus=GAME_BOYZT;
		UForm form=((UPageFrame) Lsoftmenu).getActiveForm();
		changeBoyoZtStr(form);
		Lsoftmenu.selectedTab=1;
		isGongneng=1;
		}else if(cmd.equals("mission")){
	    gc.SetGameStatus(6,0);
	    isGongneng=1;
	}else if(cmd.equals("pack")){
		// The pack cannot open while the player's SpPro[12] is 8. When it does open, the cursor
		// restarts at the first cell.
		if(gc.sm.Psp[0][0].SpPro[12]!=8){
		gc.gameStatus=GAME_PACKAGE;
		PackPosX=0;                        
		PackPosY=0;	
		FistHang=0;
		}
	    isGongneng=1;
	}else if(cmd.equals("shop")){
		gc.gameStatus=GAME_SHOP;
		isGongneng=1;
		// The shop labels are refreshed on every open because ChangePrice may have changed
		// BuyProPice.
		changeShopStr();
	}
		break;
		default:
	    	break;
	    }
    }
	
	/**
	 * Renders one layout and then draws its live overlays, which must come after the render so
	 * they sit on top. Every layout except GameRunUi is drawn in a 240-wide space shifted 200
	 * pixels right, and the shift is undone at the end; an early return would leave the graphics
	 * translated.
	 */
	public void PaintUi(Graphics g,UBaseUI ui)
	{
		if(ui!=GameRunUi){
			gc.g.translate(200, 0);
		}
		if(ui==MissionLookUi){
			ui.render(g, 0, 0);	
			// Goal and reward icons appear only for a current mission of type 1 or 2.
			// MissionData[id][0] picks the goal kind: 0 draws an item icon and 1 an enemy icon,
			// each followed by a ×count from [3]; 2 shows a required level; 3 and 4 show fixed
			// boss texts.
			if(gc.event.MisID>=0){
			if(gc.event.MisType[gc.event.MisID]==1||gc.event.MisType[gc.event.MisID]==2){
			if(gc.event.MissionData[gc.event.MisID][0]==0){
				gc.sm.drawProF(gc.event.MissionData[gc.event.MisID][2], 105, 97, 0);
			}else if(gc.event.MissionData[gc.event.MisID][0]==1){
				gc.drawImageG(EnemyIcon[gc.event.MissionData[gc.event.MisID][2]], 105, 97, 0, 0, 0);	
			}else if(gc.event.MissionData[gc.event.MisID][0]==2){
				gc.drawString("升到"+gc.event.MissionData[gc.event.MisID][3]+"级", 87, 100, 0x641a2f, 0);	
			}else if(gc.event.MissionData[gc.event.MisID][0]==3){
				gc.drawString("击败章鱼触手", 87, 100, 0x641a2f, 0);	
			}else if(gc.event.MissionData[gc.event.MisID][0]==4){
				gc.drawString("击败海盗章鱼", 87, 100, 0x641a2f, 0);	
			}
			if(gc.event.MissionData[gc.event.MisID][0]<2){
			gc.drawString("×" +gc.event.MissionData[gc.event.MisID][3], 130, 102, 0x641a2f, 0);
			}
			// MissionJL[id] describes the reward. Kind 0 draws item [1]. Kind 1 maps [1] values 2
			// and 3 to item icons 48 and 47, and draws nothing for other values. [2] is the
			// amount.
			if(gc.event.MissionJL[gc.event.MisID][0]==0){
				gc.sm.drawProF(gc.event.MissionJL[gc.event.MisID][1], 105, 150, 0);
			}else if(gc.event.MissionJL[gc.event.MisID][0]==1){
				switch(gc.event.MissionJL[gc.event.MisID][1]){
				case 2:
				gc.sm.drawProF(48, 105, 150, 0);
				break;
				case 3:
				gc.sm.drawProF(47, 105, 150, 0);
				break;
				}
			}
			gc.drawString("×" + gc.event.MissionJL[gc.event.MisID][2], 130, 155, 0x641a2f, 0);
			}
			}
		}else if(ui==MissionHortUi){
			ui.render(g, 0, 0);	
			if(gc.event.MissionJL[gc.event.MisID][0]==0){
			  gc.sm.drawProF(gc.event.MissionJL[gc.event.MisID][1], 90, 150, 0);
			}else if(gc.event.MissionJL[gc.event.MisID][0]==1){
				switch(gc.event.MissionJL[gc.event.MisID][1]){
				case 2:
				gc.sm.drawProF(48, 90, 150, 0);
				break;
				case 3:
				gc.sm.drawProF(47, 90, 150, 0);
				break;
				}
			}
		    gc.drawString("×" + gc.event.MissionJL[gc.event.MisID][2], 120, 150, 0x641a2f, 0);
		}else if(ui==NpclogUi){	
			// The dialog box is drawn only while gc.am.isTalk is set.
			if(gc.am.isTalk){
		    ui.render(g, 0, 0);
		    if(gc.gameStatus==GAME_ANIMACTION){
		    // In a cutscene, the speaker of the current line is HeadData[DiogId][DiogCount], a row
		    // of HeadInFo: [0] is the portrait, [1] the side, and [2] and [3] are passed on to
		    // drawImageG. For example, HeadData[2][1] is 1, and HeadInFo[1] = {1,0,0,1} draws
		    // HeadImg[1] anchored bottom-left at x 0; side 1 anchors bottom-right at x 240.
		    if(HeadInFo[HeadData[gc.am.DiogId][gc.am.DiogCount]][1]==0){
		    gc.drawImageG(HeadImg[HeadInFo[HeadData[gc.am.DiogId][gc.am.DiogCount]][0]],0,223, Graphics.LEFT | Graphics.BOTTOM, HeadInFo[HeadData[gc.am.DiogId][gc.am.DiogCount]][2], HeadInFo[HeadData[gc.am.DiogId][gc.am.DiogCount]][3]);	    	
		    }else if(HeadInFo[HeadData[gc.am.DiogId][gc.am.DiogCount]][1]==1){
		    gc.drawImageG(HeadImg[HeadInFo[HeadData[gc.am.DiogId][gc.am.DiogCount]][0]],240,223, Graphics.RIGHT | Graphics.BOTTOM, HeadInFo[HeadData[gc.am.DiogId][gc.am.DiogCount]][2], HeadInFo[HeadData[gc.am.DiogId][gc.am.DiogCount]][3]);	  
		       }
		    }else if(gc.gameStatus==GAME_NPCDIOG){
		    	if(NpcHeadId<=5){
		    gc.drawImageG(HeadImg[HeadInFo[NpcHeadId+1][0]],0,223, Graphics.LEFT | Graphics.BOTTOM, HeadInFo[NpcHeadId+1][2], HeadInFo[NpcHeadId+1][3]);	    	
		    	}
	        }
		    gc.drawDialog(30, 234, gc.dialog_max,true);
		    // The continue hint shows outside cutscenes, and inside a cutscene only once
		    // gc.am.isTalkKey allows advancing.
		    if(gc.gameStatus!=GAME_ANIMACTION||(gc.gameStatus==GAME_ANIMACTION&&gc.am.isTalkKey)){
		    gc.drawString("点击屏幕继续",120,310, 0xff0000, Graphics.HCENTER | Graphics.TOP);
		    }
		    }
		}else if(ui==GameRunUi){
			ui.render(g, 0, 0);	
			// Health bar of 80 pixels, scaled by current health (SpPro[8]) over maximum health
			// (SpPro[7]) and computed from the missing part. For example, max 200 and current 150
			// give 80-(50*80/200) = 60. A negative result is clamped to 0, and a maximum of 0
			// would divide by zero.
			int hpWidth=80-((gc.sm.Psp[0][0].SpPro[7]-gc.sm.Psp[0][0].SpPro[8])*80/gc.sm.Psp[0][0].SpPro[7]);
			if(hpWidth<0){
			hpWidth=0;
			}
			gc.drawFillRect(134, 29, hpWidth, 3, 0xff0000);
			// The pet experience bar fills in proportion to SpPro[46] over the current level's
			// PetEx, capped at 80; for example, 30 of 120 gives 20 pixels. At level 10 and above
			// it is drawn full and PetEx is not read.
			if(gc.sm.Psp[44][0].SpPro[47]<10){
			int exWidth=(gc.sm.Psp[44][0].SpPro[46]*80)/gc.sm.PetEx[gc.sm.Psp[44][0].SpPro[47]-1];
			if(exWidth>80){
			exWidth=80;
			}
		    gc.drawFillRect(133, 40, exWidth, 3, 0x73C641);
			}else{
			gc.drawFillRect(133, 40, 80, 3, 0x73C641);	    	
			}
			// Draws the gold total (BoyProNum[35]) and the held weapon's image and name icon.
			// ArmsOrder maps the weapon type to the icon index, and ProImg holds the weapon images
			// from index 46 on.
			gc.drawScore(gc.sm.BoyProNum[35], 554, 21, 10,10, UiNumImg[2]);
			gc.drawImageG(gc.sm.ProImg[ArmsOrder[gc.sm.BoyBiaoType]+46], 123, 11, Graphics.HCENTER | Graphics.VCENTER, 0, 0);
			gc.drawImageG(ArmsIcon[ArmsOrder[gc.sm.BoyBiaoType]], 85, 10, Graphics.HCENTER | Graphics.VCENTER, 0, 0);
			gc.drawImageG(addImg[0], 15, 323,0, 0, 0);
			
			gc.drawImageG(addImg[5], 250,13,0, 0, 0);
			gc.drawImageG(addImg[1], 340,13,0, 0, 0);
			gc.drawImageG(addImg[2], 430,13,0, 0, 0);
			// The menu button is drawn enabled only when gc.event.isMenu is set on gate 0;
			// menuKeyState records which of the two images was drawn.
			if(gc.event.isMenu&&gc.gameGate==0){
			menuKeyState=1;
			gc.drawImageG(addImg[3], 565, 325,0, 0, 0);
			}else{
			menuKeyState=2;	
			gc.drawImageG(addImg[4], 565, 325,0, 0, 0);	
			}
		}else if(ui==PackUi){
			ui.render(g, 0, 0);	
			drawPack();
			if(PackPro[0]>0){
			// The cursor arrows centre on the selected cell at x = PackPosX*42+39 and y =
			// PackPosY*50+79, matching drawPack's 42-pixel columns and 50-pixel rows. No arrows
			// are drawn when the first slot is empty.
			ArrMenuMove(PackPosX*42+40+12-13,PackPosY*50+92+12-25);
			}
		}else if(ui==shopui){
			ui.render(g, 0, 0);	
			// Only the first BuyOrder.length-1 items are listed, one every 45 pixels, so the last
			// entry, the key, is not offered here.
			for (int i = 0; i < BuyOrder.length-1; i++) {
                 gc.drawImageG(gc.sm.ProImg[BuyOrder[i]],47, i*45+80,Graphics.HCENTER | Graphics.VCENTER, 0, 0);
            }
			ArrShopMove(46,UiCount[7]*46+78);
		}else if(ui==PauseUi){
			ui.render(g, 0, 0);	
		}else if(ui==rsoftmenu){
			ui.render(g, 0, 0);	
		}
		else if(ui==WeaponupUi){
			ui.render(g, 0, 0);	
			gc.drawImageG(icon[UiCount[1]+12], 64, 106,Graphics.HCENTER | Graphics.VCENTER, 0, 0);
		}else if(ui==BuyUi){
			ui.render(g, 0, 0);
			// The buy screen reads its item and unit price at index NpcId-6, which the shop sets
			// to UiCount[7]+6. The total shown is price times UiCount[2]; for example, 3 at 500 is
			// 1500. Counts above 9 start 2 pixels further left to fit two digits.
			gc.drawImageG(gc.sm.ProImg[BuyOrder[gc.event.NpcId - 6]],70, 135, 0, 0, 0);
            if(UiCount[2]>9){
			gc.drawScore(UiCount[2], 133, 139, 6 ,9, UiNumImg[0]);
			}else{
			gc.drawScore(UiCount[2], 135, 139, 6 ,9, UiNumImg[0]);	
			}
            gc.drawScore(BuyProPice[gc.event.NpcId - 6]*UiCount[2], 125, 190, 6 ,9, UiNumImg[0]);
		}else if(ui == Lsoftmenu){
		    UForm form=((UPageFrame) Lsoftmenu).getActiveForm();	
		    ui.render(g, 0, -100);
		    // form0 is the hero status tab: the selected weapon, the gold total, a health bar
		    // computed as in GameRunUi, and a current/max health text.
		    if (form.strTitle.equals("form0")) {
			gc.drawImageG(icon[UiCount[4]+12], 63, 168,Graphics.HCENTER | Graphics.VCENTER, 0, 0);
			gc.drawScore(gc.sm.BoyProNum[35], 150, 90, 10 ,10, UiNumImg[2]);
			gc.drawImageG(ArmsIcon[UiCount[4]], 121, 141, Graphics.HCENTER | Graphics.VCENTER, 0, 0);
			int hpWidth=80-((gc.sm.Psp[0][0].SpPro[7]-gc.sm.Psp[0][0].SpPro[8])*80/gc.sm.Psp[0][0].SpPro[7]);
			if(hpWidth<0){
			hpWidth=0;
			}
			gc.drawFillRect(128, 117, hpWidth, 3, 0xff0000);
			gc.drawString(gc.sm.Psp[0][0].SpPro[8]+""+"/"+gc.sm.Psp[0][0].SpPro[7]+"", 141, 124, 0x641a2f, 0);	
		} else if (form.strTitle.equals("form1")) {
			// Pet tab: for pet level L the loop covers i = 0 to L-2. Even i unlocks skill icon
			// i/2, with PetSkillStr[i] placed in label 47+i/2; odd i unlocks costume face (i+1)/2.
			// At level 5, i runs 0 to 3, giving skills 0 and 1 and faces 1 and 2.
			for(int i=0;i<gc.sm.Psp[44][0].SpPro[47]-1;i++){
				if(i%2==0){
				gc.drawImageG(PetSkillIcon[i/2], 39, (i/2)*23+150, Graphics.HCENTER | Graphics.VCENTER, 0, 0); 
				setFormStr(form,"label"+(47+i/2),PetSkillStr[i],0x641a2f);	
				}
			}
			gc.drawImageG(PetFace[0], 89, 87, Graphics.HCENTER | Graphics.VCENTER, 0, 0);  
			for(int i=0;i<gc.sm.Psp[44][0].SpPro[47]-1;i++){
				if(i%2==1){
				gc.drawImageG(PetFace[(i+1)/2], (i/2)*27+116, 87, Graphics.HCENTER | Graphics.VCENTER, 0, 0);  
				}
			}
			// Draws every frame part of the pet's current action at an offset of (30,95), using
			// the clip set and image of the chosen PetType.
			for (int i = 0; i <gc.sm.PetActionFrame[gc.sm.PetType][gc.sm.Action[44][0][0][1]].length; i++) {
		    gc.drawImageG(gc.sm.PetImg[gc.sm.PetType],
			gc.sm.PetImageClip[gc.sm.PetType][gc.sm.PetActionFrame[gc.sm.PetType][gc.sm.Action[44][0][0][1]][i][0]],
     		gc.sm.PetActionFrame[gc.sm.PetType][gc.sm.Action[44][0][0][1]][i][1]+30,
		    gc.sm.PetActionFrame[gc.sm.PetType][gc.sm.Action[44][0][0][1]][i][2]+95,0, 	
			gc.sm.PetActionFrame[gc.sm.PetType][gc.sm.Action[44][0][0][1]][i][3], 0, 0,0);
    	}
			// The red box marks the chosen costume, one 27-pixel step per PetType, starting at the
			// base face at x 75.
			gc.drawRect(75+gc.sm.PetType*27, 73, 27, 27, 0xff0000);
			gc.drawString(gc.sm.Psp[44][0].SpPro[47]+"级", 89, 113, 0x641a2f, 0);
		}
		}else if(ui==ConfirmUi){
			ui.render(g, 0, 0);	
			// The selection marker sits under choice UiCount[3], 75 pixels apart: 0 is yes and 1
			// is no.
			gc.drawImageG(icon[3], UiCount[3]*75+42, 156, 0, 0, 0);
		}else if(ui==ConfirmUi_1){
			ui.render(g, 0, 0);	
			gc.drawString("点击屏幕继续",120, 200, 0xff0000, Graphics.HCENTER | Graphics.BOTTOM);
		}else if(ui==HelpUi){
			ui.render(g, 0, -100);	
			gc.drawImageDg(icon[11], 87, 275, 0, Keys.TRANS_NONE, 0, 0);
			gc.drawImageDg(icon[11], 147, 275, 0, Keys.TRANS_MIRROR, 0, 0);
		}else if(ui==AboutUi){
			ui.render(g, 0,-100);	
		}else if(ui==OptionUi){
			ui.render(g, 0,0);
			gc.drawRect(46, 134, 152, 12, 0);
			// Volume bar: UiCount[5] from 0 to 2 fills 0, 75 or 150 pixels of the 152-pixel frame,
			// and the marker moves in the same steps.
			gc.drawFillRect(47, 135, UiCount[5]*75, 10, 0xDFBA7E);
			gc.drawImageG(icon[3], UiCount[5]*75+33, 90, 0, 0, 0);
		}else if(ui==sellui){
			ui.render(g, 0, 0);
			// The sell screen shows the selected pack item, the count UiCount[6], and the gold it
			// yields: SellProPice by item id times the count. For example, 4 of item 9 at 3 each
			// give 12.
			gc.drawImageG(gc.sm.ProImg[PackPro[UiCount[0]]],70, 135, 0, 0, 0);
            if(UiCount[6]>9){
			gc.drawScore(UiCount[6], 133, 139, 6 ,9, UiNumImg[0]);
			}else{
			gc.drawScore(UiCount[6], 135, 139, 6 ,9, UiNumImg[0]);	
			}
            gc.drawScore(SellProPice[PackPro[UiCount[0]]]*UiCount[6], 125, 190, 6 ,9, UiNumImg[0]);
		}else if(ui==registerui){
			ui.render(g, 0,0);
			gc.sm.DrawMenu(0, 314, 205, 33);
			
		}else if(ui==sms){
			ui.render(g, 0,0);
			drawSms();	
			// On the description step the text is paged by gc.dialog_no, and a marker appears once
			// the reader is past the first page.
			if(SendStatus==2){
			gc.drawDialog(BianX, BianY, MaxLine,true);
			if(gc.dialog_no>0){
			gc.drawQuare(320, BianY-20,0, 0xff0000,10);
			}
			int length=gc.dialogData.length;
			}
			// The softkey labels are hidden while a message is being sent.
			if(SendStatus!=4){
			gc.drawImageG(txt[25],24, 286,0, 0, 0);
			gc.drawImageG(txt[26],198, 286,0, 0, 0);
			}   
		}
		if(ui!=GameRunUi)
		gc.g.translate(-200, 0);
		
	}
	/**
	 * Bit code of the key pressed this frame, forwarded to the layout's keyUpdate: 1 up, 2 down, 4
	 * left, 8 right, 16 confirm, 32 A, 64 B, 0 none.
	 */
	int UmKey;
	
	/**
	 * Handles one frame of keys for the given layout. It first reduces the pressed key to one bit
	 * code, checking up, left, right, confirm, down, A and B in that order so only the first match
	 * counts. It then runs the screen's own rules, which may change gc.gameStatus, and finally
	 * passes UmKey to ui.keyUpdate.
	 */
	public void UmKey(UBaseUI ui){
	if(Control.IsKeyDown(Keys.GAME_KEY_2 | Keys.GAME_KEY_UP)){
		UmKey=1;
	}else if(Control.IsKeyDown(Keys.GAME_KEY_4 | Keys.GAME_KEY_LEFT)){
		UmKey=4;	
	}else if(Control.IsKeyDown(Keys.GAME_KEY_6 | Keys.GAME_KEY_RIGHT)){
		UmKey=8;	
	}
	else if(Control.IsKeyDown(Keys.GAME_KEY_5 | Keys.GAME_KEY_C)){
		UmKey=16;	
	}
	else if(Control.IsKeyDown(Keys.GAME_KEY_8 | Keys.GAME_KEY_DOWN)){
		UmKey=2;	
	}
	else if(Control.IsKeyDown(Keys.GAME_KEY_A)){
		UmKey=32;	
	}else if(Control.IsKeyDown(Keys.GAME_KEY_B)){
		UmKey=64;	
	}
	else{
		UmKey=0;
	}
	if(ui==MissionLookUi){
		// Closing the mission view returns to the function menu when the view was opened from
		// there.
		if(Control.IsKeyDown(Keys.GAME_KEY_9 | Keys.GAME_KEY_A)){
		gc.SetGameStatus(-1,-1);	
		if(isGongneng==1){
		gc.gameStatus=GAME_GONGNENG;
		}
		}
	}else if(ui==MissionHortUi){
		if(Control.IsKeyDown(Keys.GAME_KEY_A)){
		gc.gameStatus=GAME_ANIMACTION;	
		}
	}else if(ui==GameRunUi){
		// Direct keys from the running game open the pack, the status screen, the pause menu, the
		// function menu or the mission view. All except the function menu clear isGongneng, so
		// their back key returns to the game.
		if(Control.IsKeyDown(Keys.GAME_KEY_0)){
		if(gc.sm.Psp[0][0].SpPro[12]!=8){
		gc.gameStatus=GAME_PACKAGE;
		PackPosX=0;
		PackPosY=0;
		FistHang=0;
		}
		isGongneng=0;
		}else if(Control.IsKeyDown(Keys.GAME_KEY_POUND)){
		gc.gameStatus=GAME_BOYZT;
		// The status layout is loaded fresh on every press, replacing any earlier Lsoftmenu.
		Lsoftmenu=initUI(uiDataName[13]);
		UForm form=((UPageFrame) Lsoftmenu).getActiveForm();	
		gc.um.UiCount[4]=gc.um.ArmsOrder[gc.sm.BoyBiaoType];
		changeBoyoZtStr(form);
		isGongneng=0;
		}else if(Control.IsKeyDown(Keys.GAME_KEY_A)){
		gc.gameStatus=GAME_PAUSE;
		initPauseUi();
		PauseUi.selectedTab=0;
		isGongneng=0;
		}else if(Control.IsKeyDown(Keys.GAME_KEY_B)){
		gc.gameStatus=GAME_GONGNENG;
		initMenuUi();
		rsoftmenu.selectedTab=0;	
		}
		else if(Control.IsKeyDown(Keys.GAME_KEY_9)){
		gc.SetGameStatus(6,0);
		isGongneng=0;
		}
	}
	 else if(ui==PackUi){
		if(Control.IsKeyDown(Keys.GAME_KEY_0 | Keys.GAME_KEY_B)){
		gc.gameStatus=GAME_RUN;
		if(isGongneng==1){
		gc.gameStatus=GAME_GONGNENG;
		}
		}else if(Control.IsKeyDown(Keys.GAME_KEY_2 | Keys.GAME_KEY_UP)){
		// Moving up from the top visible row scrolls the view up one row instead, stopping at row
		// 0.
		PackPosY--;
		if(PackPosY<0){
		PackPosY=0;	
		FistHang--;
		if(FistHang<0){
		FistHang=0;	
		}
		}
      }else if(Control.IsKeyDown(Keys.GAME_KEY_4 | Keys.GAME_KEY_LEFT)){
		PackPosX--;
		if(PackPosX<0)
		PackPosX=0;
	  }else if(Control.IsKeyDown(Keys.GAME_KEY_6 | Keys.GAME_KEY_RIGHT)){
		  // Right moves only if the current index is below ItemProId, so the next cell holds an
		  // item, and never past the last column.
		  if(PackPosX+(PackPosY+FistHang)*PackHang<ItemProId){
			  PackPosX++;
			  if(PackPosX>PackHang-1){
				  PackPosX=(short) (PackHang-1);
			  }
		  }
	  }else if(Control.IsKeyDown(Keys.GAME_KEY_8 | Keys.GAME_KEY_DOWN)){
		 // Down is allowed while the top row is above the last row, ItemProId/PackHang. The cursor
		 // moves to the second visible row, and further presses scroll FistHang while another row
		 // remains. If that column in the second visible row lies past the last item, the cursor
		 // jumps to column 0.
		 if(FistHang<ItemProId/PackHang){
		  PackPosY++;
		  if(PackPosY>1){
			PackPosY=1;
			if(FistHang+1<ItemProId/PackHang){
			FistHang++;
			}
		  }
		 }
		 if((FistHang+1)*PackHang+PackPosX>ItemProId){
		 PackPosX=0;	 
		 }
	 }else if(Control.IsKeyDown(Keys.GAME_KEY_5 | Keys.GAME_KEY_A | Keys.GAME_KEY_C)){
		if(PackPro[0]>0){ 
		// Confirm on a filled cell picks the action from the item id. Ids 1 to 7 ask to use the
		// item, except id 3 at the health cap, which goes to selling one. Ids 9 to 34 go to the
		// sell screen starting at 1. Id 8 and ids 35 and up only report that they cannot be sold.
		UiCount[0]=(short) (PackPosX+(PackPosY+FistHang)*PackHang);
		if(PackPro[UiCount[0]]>0){
		if(PackPro[UiCount[0]]<=7){
		if(PackPro[UiCount[0]]==3&&gc.sm.Psp[0][0].SpPro[7]>=gc.sm.BoyHpMax){
		gc.SetGameStatus(8,1);
		UiCount[6]=1;
		}else{
		gc.SetGameStatus(8,0);
		setUIStr(ConfirmUi, "label11", isStr[4], 0x641a2f);
		}
		}else if(PackPro[UiCount[0]]>8&&PackPro[UiCount[0]]<35){
		gc.SetGameStatus(8, 1);
		UiCount[6]=1;
		}else{
 		gc.SetGameStatus(8, 4);
		setUIStr(ConfirmUi_1,  "label6",  TiShiStr[5], 0x641a2f);
		}
		}
		}
	  }
	 }else if(ui==shopui){
		if(Control.IsKeyDown(Keys.GAME_KEY_2 | Keys.GAME_KEY_UP)){
		UiCount[7]--;
		if(UiCount[7]<0){
		// The shop selection wraps over the first BuyOrder.length-1 entries, rows 0 to 2.
		UiCount[7]=(short) (BuyOrder.length-2);	
		}
		}else if(Control.IsKeyDown(Keys.GAME_KEY_8 | Keys.GAME_KEY_DOWN)){
		UiCount[7]++;
		if(UiCount[7]>BuyOrder.length-2){
		UiCount[7]=0;	
		}
		}else if(Control.IsKeyDown(Keys.GAME_KEY_5 | Keys.GAME_KEY_A | Keys.GAME_KEY_C)){
		// Buying reuses the buy screen, which indexes by NpcId-6, so the selected row is stored as
		// NpcId = row+6 and the count starts at 1.
		gc.event.NpcId=(short) (UiCount[7]+6);
		gc.gameStatus=GAME_BUY;	
		UiCount[2]=1;
		}else if(Control.IsKeyDown(Keys.GAME_KEY_B)){
		gc.gameStatus=GAME_GONGNENG;	
		UiCount[7]=0;
		}
	}else if(ui==PauseUi){
		// A acts as confirm in menus, so it is forwarded as 16. B resumes a stashed TempStatus, or
		// else returns to the game and frees the function-menu layouts.
		if(UmKey==32){
		UmKey=16;
		}else if(UmKey==64){
			if(gc.TempStatus!=0){
				gc.gameStatus=gc.TempStatus;
				gc.TempStatus=0;
				}else{
				gc.gameStatus=GAME_RUN;
				ReleadMenuUi();
				}
		}
	}else if(ui==rsoftmenu){
		if(UmKey==32){
		UmKey=16;
		}else if(UmKey==64){
			if(gc.TempStatus!=0){
				gc.gameStatus=gc.TempStatus;
				gc.TempStatus=0;
				}else{
				gc.gameStatus=GAME_RUN;
				ReleadMenuUi();
			}
			isGongneng=0;
		}
	}
	else if(ui==WeaponupUi){
		if(Control.IsKeyDown(Keys.GAME_KEY_B)){
		// While mission 3 is active and the weapon in Psp[1] is still at level 1 or less, leaving
		// is refused and a hint to upgrade it is shown.
		if(gc.event.MisID==3){
		if(gc.sm.Psp[1][0].SpPro[47]<=1){
		gc.SetGameStatus(7, 1);
		setUIStr(ConfirmUi_1, "label6", TiShiStr[10], 0x641a2f);
		}else{
		gc.gameStatus=GAME_RUN;	
		UiCount[1]=0;	
		}
		}else{
		gc.gameStatus=GAME_RUN;	
		// Leaving returns to the game, or to the cutscene when the current animation's status is
		// 1.
		if(gc.am.animatStatus[gc.am.animatID]==1)
		gc.gameStatus=GAME_ANIMACTION;	
		UiCount[1]=0;		
		}	
		}else if(Control.IsKeyDown(Keys.GAME_KEY_7)){
		// Key 7 cycles the weapon. It steps to the next index with wrap; if that weapon's level is
		// 0 or less, it skips 2 more from index 0 or 1, or 1 more from index 2, wrapping again.
		// For example, 0 goes to 1, and if Psp[3] has level 0, 1+2 = 3 wraps to 0.
		UiCount[1]++;
		if(UiCount[1]>ArmsOrder.length-1)
		UiCount[1]=0;
		if(gc.sm.Psp[ArmsOrder[UiCount[1]]+1][0].SpPro[47]<=0)
		UiCount[1]+=UiCount[1]<=1?2:1;
		if(UiCount[1]>ArmsOrder.length-1)
		UiCount[1]=0;	
		}else if(Control.IsKeyDown(Keys.GAME_KEY_A)){
		// An upgrade costs as many diamonds (item 8) as the weapon's current level. With fewer
		// diamonds, a shortage notice shows, except at level 10, where the confirm box later
		// reports the level as full.
		if(gc.sm.BoyProNum[8]<gc.sm.Psp[ArmsOrder[UiCount[1]]+1][0].SpPro[47]&&gc.sm.Psp[ArmsOrder[UiCount[1]]+1][0].SpPro[47]!=10){
		gc.SetGameStatus(7, 1); 
		setUIStr(ConfirmUi_1, "label6", TiShiStr[11], 0x641a2f);
		}else{
		gc.SetGameStatus(7, 0); 
		setUIStr(ConfirmUi, "label11", isStr[2], 0x641a2f);
		tempStatus=9999;
		}
		}
	}else if(ui==BuyUi){
		if(Control.IsKeyDown(Keys.GAME_KEY_B)){
		gc.gameStatus=GAME_RUN;
		UiCount[2]=0;
		if(isGongneng==1){
		gc.gameStatus=GAME_SHOP;
		}else{
		BuyUi=null;
		}
		}else if(Control.IsKeyDown(Keys.GAME_KEY_5 | Keys.GAME_KEY_A | Keys.GAME_KEY_C)){
		// Buying needs gold equal to count times unit price. With too little, the shortage notice
		// shows, and ConfirmUi_1 may then open the gold purchase.
		int gold=gc.sm.BoyProNum[35];
		short price=BuyProPice[gc.event.NpcId-6];
		if(gold>=UiCount[2]*price){
		gc.SetGameStatus(4, 0); 		
		setUIStr(ConfirmUi, "label11",  isStr[0], 0x000000);   
		}else{
		gc.SetGameStatus(4, 1);
		setUIStr(ConfirmUi_1, "label6", TiShiStr[0], 0x641a2f);
		tempStatus=1112;
		}
		}else if(Control.IsKeyHold(Keys.GAME_KEY_4 | Keys.GAME_KEY_LEFT)){
		// Holding left or right changes the count by one per frame, wrapping between 1 and 99.
		UiCount[2]--;
		if(UiCount[2]<1){
		UiCount[2]=99;
		}
		}
		else if(Control.IsKeyHold(Keys.GAME_KEY_6 | Keys.GAME_KEY_RIGHT)){
		UiCount[2]++;
		if(UiCount[2]>99){
		UiCount[2]=1;
		}
		}
	}else if(ui==Lsoftmenu){
		    UForm form=((UPageFrame) Lsoftmenu).getActiveForm();	
		    if (form.strTitle.equals("form0")) {
		softMenuMode=2;	
		if(Control.IsKeyDown(Keys.GAME_KEY_7)){
		UiCount[4]++;
		if(UiCount[4]>ArmsOrder.length-1)
		UiCount[4]=0;
		// Uses the same weapon-cycling rule as the upgrade screen, and refreshes the status labels
		// after each step.
		if(gc.sm.Psp[ArmsOrder[UiCount[4]]+1][0].SpPro[47]<=0)
		UiCount[4]+=UiCount[4]>1?1:2;
		if(UiCount[4]>ArmsOrder.length-1)
		UiCount[4]=0;
		    changeBoyoZtStr(form);	
		}else if(Control.IsKeyDown(Keys.GAME_KEY_B)){
		gc.gameStatus=GAME_RUN;
		UiCount[4]=0;
		Lsoftmenu.selectedTab=0;
		if(isGongneng==1){
		gc.gameStatus=GAME_GONGNENG;
		}
		}
		    }else if (form.strTitle.equals("form1")) {
		   softMenuMode=1;	 
		   // Costume choice opens from pet level 2. PetType cycles from 0 to (level-1)/2; for
		   // example, level 5 allows 0 to 2.
		   if(gc.sm.Psp[44][0].SpPro[47]>1){
		   if(Control.IsKeyDown(Keys.GAME_KEY_7)){
		   gc.sm.PetType++;
		   if(gc.sm.PetType>(gc.sm.Psp[44][0].SpPro[47]-1)/2)
		   gc.sm.PetType=0;
           } 
		   }
		   if(Control.IsKeyDown(Keys.GAME_KEY_B)){
		   gc.gameStatus=GAME_RUN;
		   Lsoftmenu.selectedTab=0;
		   // Leaving applies the chosen costume by pointing sprite 44's clip, frames and image at
		   // the PetType set.
		   if(gc.sm.Psp[44][0].SpPro[47]>1){
		   gc.sm.ImageClip[44] =gc.sm.PetImageClip[gc.sm.PetType];
   	       gc.sm.ActionFrame[44]=gc.sm.PetActionFrame[gc.sm.PetType];
   	       gc.sm.spriteImage[44]=gc.sm.PetImg[gc.sm.PetType];
		   }
		   }
		 }
	}else if(ui==ConfirmUi){
		if(Control.IsKeyDown(Keys.GAME_KEY_5 | Keys.GAME_KEY_A | Keys.GAME_KEY_C)){
		// Confirm boxes are told apart by gc.GameStType: 4 buy, 5 depends on NpcId, 7 weapon
		// upgrade, 8 use or sell, 9 open chest, 11 clear save. UiCount[3] is 0 for yes and 1 for
		// no.
		if(gc.GameStType==4){
		if(UiCount[3]==0){
		 setUIStr(ConfirmUi_1, "label6", TiShiStr[1], 0x641a2f);
		 // The items are added before payment. Gold (35) is only subtracted from its count and
		 // never touches the pack list.
		 addProList(BuyOrder[gc.event.NpcId-6], UiCount[2]);
		 removeProList((short) 35, BuyProPice[gc.event.NpcId-6]*UiCount[2]);
		 UiCount[2]=0;
		 if(isGongneng==1){
		 gc.SetGameStatus(4, 3);
		 }else{
		 gc.SetGameStatus(4, 0);
		 }
		 }
		else if(UiCount[3]==1){
		gc.SetGameStatus(4, 2);
		 }
		}else if(gc.GameStType==5){
		if(gc.event.NpcId==5){
		 gc.SetGameStatus(5, UiCount[3]);
		 gc.BmapCount=0;
		 }else if(gc.event.NpcId==1){
		 if(UiCount[3]==0){
		 if(gc.sm.Psp[0][0].SpPro[8]>=gc.sm.Psp[0][0].SpPro[7]){
		 setUIStr(ConfirmUi_1, "label6", TiShiStr[7], 0x641a2f);
		 gc.SetGameStatus(5, 2);
		 }else if(gc.sm.BoyProNum[35]<100){
		 setUIStr(ConfirmUi_1, "label6", TiShiStr[0], 0x641a2f);
		 gc.SetGameStatus(5, 2);
		 }else{
		 gc.sm.Psp[0][0].SpPro[8]=gc.sm.Psp[0][0].SpPro[7];
		 removeProList((short)35, 100);
		 gc.SetGameStatus(5, 2);
		 setUIStr(ConfirmUi_1, "label6", TiShiStr[12], 0x641a2f);    
		 }
		 }else{
		 gc.SetGameStatus(5, 1);
		 }
		}
		}else if(gc.GameStType==7){
		if(UiCount[3]==0){
		// ArmsUp runs only below level 10; after it, the upgrade labels are refreshed to show the
		// new level.
		if(gc.sm.Psp[ArmsOrder[UiCount[1]]+1][0].SpPro[47]<10){
		ArmsUp();
		changeArmsStr();
		setUIStr(ConfirmUi_1, "label6", TiShiStr[2], 0x641a2f);
		}else{
		setUIStr(ConfirmUi_1, "label6", TiShiStr[3], 0x641a2f);
		}
		gc.SetGameStatus(7, 0);
		}
		else if(UiCount[3]==1){
		gc.SetGameStatus(7, 2);
		 }
		}else if(gc.GameStType==8){
		if(UiCount[3]==0){
		if(gc.GameStId==1){
		gc.SetGameStatus(8, 1);
		setUIStr(ConfirmUi_1, "label6", TiShiStr[4], 0x641a2f);
		// Selling adds price times count to gold first, then removes the items, which may free
		// their pack slot and move the cursor.
		gc.sm.BoyProNum[35]+=SellProPice[PackPro[UiCount[0]]]*UiCount[6];
		removeProList(PackPro[UiCount[0]], UiCount[6]);
		}else if(gc.GameStId==0){
		gc.SetGameStatus(8, 0);
		setUIStr(ConfirmUi_1, "label6", TiShiStr[6], 0x641a2f);
		setUIStr(ConfirmUi_1, "textbox0", "", 0x641a2f);
		switch(PackPro[UiCount[0]]){
		case 1:
		if(gc.sm.Psp[0][0].SpPro[8]<gc.sm.Psp[0][0].SpPro[7]){
		// Heals 20% of maximum health, for example 40 of 200, without clamping here; MaxHpEx is
		// what caps health at the maximum.
		gc.sm.Psp[0][0].SpPro[8]+=(gc.sm.Psp[0][0].SpPro[7]*20)/100;
		removeProList(PackPro[UiCount[0]], 1);
		}else{
		setUIStr(ConfirmUi_1, "label6", TiShiStr[7], 0x641a2f);
		}
		break;
		case 2:
		if(gc.sm.Psp[0][0].SpPro[8]<gc.sm.Psp[0][0].SpPro[7]){
		gc.sm.Psp[0][0].SpPro[8]+=(gc.sm.Psp[0][0].SpPro[7]*50)/100;
		removeProList(PackPro[UiCount[0]], 1);
		}else{
		setUIStr(ConfirmUi_1, "label6", TiShiStr[7], 0x641a2f);
		}
		break;
		case 3:
			if(gc.sm.Psp[0][0].SpPro[7]>=gc.sm.BoyHpMax){
				setUIStr(ConfirmUi_1, "label6", TiShiStr[9], 0x641a2f);
				}else{
			 gc.sm.Psp[0][0].SpPro[7]+=25;
			 removeProList(PackPro[UiCount[0]], 1);
			 }
			break;
		case 4:
		case 5:
		case 6:
		case 7:
			gc.sm.EatPro(PackPro[UiCount[0]]);
			removeProList(PackPro[UiCount[0]], 1);
			break;
		}
		}
		}else if(UiCount[3]==1){
		if(gc.GameStId==1){
		gc.SetGameStatus(8, 3);
		}else if(gc.GameStId==0){
		gc.SetGameStatus(8, 5);
		}
		}
	        // The counts reset whether the answer was yes or no.
	        UiCount[6]=0;
		}
		else if(gc.GameStType==9){
		if(UiCount[3]==0){
		gc.SetGameStatus(9, 0);	
		// Opening a chest updates chest entry Psp[61][TempXiang] through setSpPro and uses up one
		// key (item 41).
		gc.sm.setSpPro(gc.sm.Psp[61][gc.sm.TempXiang], 3, 0,0, 0,0,-1);
		removeProList((short)41, 1);
		}else if(UiCount[3]==1){
	    gc.SetGameStatus(9, 0);	
		}
		}else if(gc.GameStType==11){
			if(UiCount[3]==0){
		    gc.SetGameStatus(11, 0);	
		    // Clearing the save writes 0 to record 1 of store yrd4.
		    RmsRecordStore.openStore("yrd4", false);
		    gc.isSave=0;
		    RmsRecordStore.writeByteData(gc.isSave, 1);
			RmsRecordStore.closeStore();
			}else if(UiCount[3]==1){
			 gc.SetGameStatus(11, 1);	
			}
		}
		// The choice resets to yes for the next box.
		UiCount[3]=0;
		}else if(Control.IsKeyDown(Keys.GAME_KEY_4 | Keys.GAME_KEY_LEFT)){
		UiCount[3]--;
		if(UiCount[3]<0)
		UiCount[3]=0;	
		}
		if(Control.IsKeyDown(Keys.GAME_KEY_6 | Keys.GAME_KEY_RIGHT)){
		UiCount[3]++;
		if(UiCount[3]>1)
		UiCount[3]=1;	
		}
	}else if(ui==ConfirmUi_1){
		// When the paid shop is unlocked (isBuy[6]), some notices lead straight into it with a
		// product already chosen. A chest without a key goes to keys (4), a gold shortage at the
		// buy screen to gold (3), a diamond shortage outside mission 3 to diamonds (0), and the
		// heal offer, while health is not full, to gold.
		if(Control.IsKeyDown(327712)){
		gc.SetGameStatus(-1, -1);
		if(gc.um.isBuy[6]>0){
		if(gc.GameStType==9){
		gc.gameStatus=1127;
		SendStatus=2;
		BuyCount[0]=4;
		gc.getDialogs(strDL+BuyStuStr[BuyCount[0]][BuyCount[1]], 200);
		tempStatus=555;	
		}else if(gc.GameStType==4&&gc.GameStId==1){
		gc.gameStatus=1127;
		SendStatus=1;
		BuyCount[0]=3;
		tempStatus=1112;	
		}
		else if(gc.GameStType==7&&gc.GameStId==1&&gc.event.MisID!=3){
		gc.gameStatus=1127;
		SendStatus=2;
		BuyCount[0]=0;
		gc.getDialogs(strDL+BuyStuStr[BuyCount[0]][BuyCount[1]], 200);
		tempStatus=9999;
		}else if(gc.GameStType==5&&gc.GameStId==2){
		if(gc.sm.Psp[0][0].SpPro[8]<gc.sm.Psp[0][0].SpPro[7]){
		gc.gameStatus=1127;
		SendStatus=1;
		BuyCount[0]=3;
		tempStatus=555;
		// The sms layout is loaded here if it is still null.
		if(sms==null){
		sms=initUI(uiDataName[18]);	
		}
		}
		}
		}
		}
	}else if(ui==OptionUi){
		if(Control.IsKeyDown(Keys.GAME_KEY_4 | Keys.GAME_KEY_LEFT)){
		UiCount[5]--;
		if(UiCount[5]<0)
		UiCount[5]=0;	
		// Volume is 0, 50 or 100. Level 0 stops the music, and stepping up to level 1 restarts it.
		gc.music.volume=UiCount[5]*50;
		gc.music.setVolume();
		if(UiCount[5]==0){
		gc.music.closeMusic();
		}
		}
		else if(Control.IsKeyDown(Keys.GAME_KEY_6 | Keys.GAME_KEY_RIGHT)){
		UiCount[5]++;
		if(UiCount[5]>2)
		UiCount[5]=2;
		gc.music.volume=UiCount[5]*50;
		gc.music.setVolume();	
		if(UiCount[5]==1){
		gc.music.InitMusic(gc.mp);
		gc.music.playMusic();
		gc.isOpenMusic = true;
		}
		}	
		else if(Control.IsKeyDown(Keys.GAME_KEY_B)){
		gc.SetGameStatus(-1, -1);
		}
	}else if(ui==HelpUi){
		if(Control.IsKeyDown(Keys.GAME_KEY_B)){
		gc.SetGameStatus(-1, -1);
		}
	}else if(ui==sellui){
		if(Control.IsKeyDown(Keys.GAME_KEY_B)){
		gc.SetGameStatus(-1, 2);
		UiCount[6]=0;
		}
		else if(Control.IsKeyHold(Keys.GAME_KEY_4 | Keys.GAME_KEY_LEFT)){
		UiCount[6]--;
		if(UiCount[6]<1){
		// The sell count wraps between 1 and the number owned.
		UiCount[6]=gc.sm.BoyProNum[PackPro[UiCount[0]]];
		}
		}
		else if(Control.IsKeyHold(Keys.GAME_KEY_6 | Keys.GAME_KEY_RIGHT)){
		UiCount[6]++;
		if(UiCount[6]>gc.sm.BoyProNum[PackPro[UiCount[0]]]){
		UiCount[6]=1;
		}
		}
		else if(Control.IsKeyDown(Keys.GAME_KEY_5 | Keys.GAME_KEY_A | Keys.GAME_KEY_C)){
		gc.SetGameStatus(-1, 1);
		setUIStr(ConfirmUi, "label11", isStr[3], 0x641a2f);
		}
	}else if(ui==AboutUi){
		if(Control.IsKeyDown(Keys.GAME_KEY_B)){
		gc.gameStatus=GAME_FM;
		}
	}else if(ui==registerui){
		// Key 0 dismisses the notice: GAME_PETLVUP returns to the running game and GAME_BIAOTS to
		// the cutscene.
		if(Control.IsKeyDown(Keys.GAME_KEY_0)){
		if(gc.gameStatus==GAME_PETLVUP)
		gc.gameStatus=GAME_RUN;
		else if(gc.gameStatus==GAME_BIAOTS)
		gc.gameStatus=GAME_ANIMACTION;
		}
	}else if(ui==sms){
		SmsKey();
	}
	
	// Every layout receives the key code, even after a status change above.
	ui.keyUpdate(UmKey);
	}
	
	public void OnLoadFileProgress(int progress) {
	}

	/**
	 * Sets the text and colour of the child with the given title; an unknown title is ignored.
	 */
	public void setUIStr(UBaseUI form, String label, String str, int strcolor) {
		UBaseUI tUI = form.getUIFromTitle(label);
		if(tUI != null)
		{
			tUI.setContent(str);
			tUI.setContentColor(strcolor);
		}
	}
	/**
	 * Same as setUIStr for a UForm but with no null check, so the label must exist in the form.
	 */
	public void setFormStr(UForm form, String label, String str, int strcolor) {
		form.getUIFromTitle(label).setContent(str);
		form.getUIFromTitle(label).setContentColor(strcolor);
	}
    public void UiGc(UBaseUI ui){

    }
	/**
	 * Fills the mission view from the three mission tables for mission types 1 and 2 and blanks it
	 * for other types. With no mission (MisID below 0), the labels keep their old text.
	 */
	public void ChangeMisStr(Event event){
		if(event.MisID>=0){
			if(event.MisType[event.MisID]==1||event.MisType[event.MisID]==2){
		    setUIStr(MissionLookUi, "textbox0", MisStuStr[event.MisID], 0x641a2f);
		    setUIStr(MissionLookUi, "label57", MisNameStr[event.MisID], 0x641a2f);
		    setUIStr(MissionLookUi, "label59", MisNpcStr[event.MisID], 0x641a2f);
		    }else{
		    setUIStr(MissionLookUi, "textbox0", "", 0x641a2f);	
		    setUIStr(MissionLookUi, "label57", "", 0x641a2f);		
		    setUIStr(MissionLookUi, "label59","",  0x641a2f);	
		    }
		}
	}
    /**
     * Adds num of item ProId. A kind not yet owned first gets a pack slot: items 1 and 2 are
     * pushed to the front by shifting the list right, and others go after the last slot. Id 35
     * only raises its count. Id 36 never gets a slot and adds ten gold each; for example, 5 gives
     * 50 gold.
     */
    public void addProList(short ProId,int num){
    	if(ProId!=35&&ProId!=36){//金币不放入背包
    		if(gc.sm.BoyProNum[ProId]<=0){
    			ItemProId++;
    		if(ProId>0&&ProId<3){
    		// The loop starts at the already raised last index, so every item and the one empty
    		// slot after them move right by one before the new id goes into slot 0; the 50-slot
    		// array must have room.
    		for(int i=ItemProId;i>=0;i--){
    		PackPro[i+1]=PackPro[i];
    		}
    		PackPro[0]=ProId;
    		}else{
    		PackPro[ItemProId]=ProId;	
    		}
    		}	
		}
    	if(ProId==36){
    	gc.sm.BoyProNum[35]+=num*10;	
    	}else{
		gc.sm.BoyProNum[ProId]+=num;
    	}
    	}
    /**
     * Subtracts rnum from the item's count. When a kind other than gold reaches 0 or below, its
     * slot is removed by shifting later slots left, and ItemProId drops by one. If the cursor was
     * at or past the new last index, it moves onto the last item: with ItemProId 5, for example,
     * column 1 and row 1 minus FistHang, scrolling up one row if that lands on the top row while
     * scrolled.
     */
    public void removeProList(short ProId,int rnum){
    int slot=0;
    gc.sm.BoyProNum[ProId]-=rnum;
	if(gc.sm.BoyProNum[ProId]<=0&&ProId!=35){
	for(int i=0;i<=ItemProId;i++){
	if(PackPro[i]==ProId){
	slot=i;
	break;
	}
	}
	// Copying from i+1 up to ItemProId moves the empty slot after the last item into place, so the
	// old last index ends up empty.
	for(int i=slot;i<=ItemProId;i++){
	PackPro[i]=PackPro[i+1];
	}
	ItemProId--;
	if(UiCount[0]>=ItemProId){
	PackPosX=(short) (ItemProId%PackHang);
	PackPosY=(short) (ItemProId/PackHang-FistHang);
	if(FistHang>0&&PackPosY==0){
	FistHang--;
	PackPosY++;
	}
	}
	}
    }
	/**
	 * Draws the two visible rows, FistHang and FistHang+1, in two passes: first the item icons in
	 * 42-pixel columns and 50-pixel rows, then counts above 1 offset by (7,5) so the numbers sit
	 * over the icons. The row holding the last item stops at column ItemProId%PackHang unless that
	 * row is full; with ItemProId 5, for example, row 1 draws columns 0 and 1.
	 */
	public void drawPack(){
	for(int i=FistHang;i<=FistHang+1;i++){
	if(i==ItemProId/PackHang&&(ItemProId+1)%PackHang != 0){
	for(int j=0;j<=ItemProId%PackHang;j++){
	if(PackPro[PackHang*i+j]!=0){
    gc.sm.drawProF(PackPro[PackHang*i+j], j*42+40, (i-FistHang)*50+80, Graphics.HCENTER | Graphics.VCENTER);
	}
	}
    }else{
	  for(int j=0;j<PackHang;j++){
     if(PackPro[PackHang*i+j]!=0){
		  gc.sm.drawProF(PackPro[PackHang*i+j], j*42+40, (i-FistHang)*50+80, Graphics.HCENTER | Graphics.VCENTER);
           }	
       }
     }
   }
	 for(int i=FistHang;i<=FistHang+1;i++){
		  if(i==ItemProId/PackHang&&(ItemProId+1)%PackHang != 0){
		     for(int j=0;j<=ItemProId%PackHang;j++){
			 if(PackPro[PackHang*i+j]!=0&&gc.sm.BoyProNum[PackPro[PackHang*i+j]]>1){
				 gc.drawScore(gc.sm.BoyProNum[PackPro[PackHang*i+j]], j*42+47, (i-FistHang)*50+85, 6, 9, UiNumImg[0]);
			 }
			 }
		  }else{
		    for(int j=0;j<PackHang;j++){
		    if(PackPro[PackHang*i+j]!=0&&gc.sm.BoyProNum[PackPro[PackHang*i+j]]>1){
		    gc.drawScore(gc.sm.BoyProNum[PackPro[PackHang*i+j]], j*42+47, (i-FistHang)*50+85, 6, 9, UiNumImg[0]);
                }	
             }
	      }
	     }
	}
	/**
	 * Upgrades the weapon selected by UiCount[1], whose sprites are row ArmsOrder[UiCount[1]]+1 of
	 * gc.sm.Psp. It spends diamonds equal to the old level, raises SpPro[47] in every entry of the
	 * row, recomputes SpPro[5] as base+level²×ArmsXi, and adds ArmBaoUp to SpPro[41]. For example,
	 * the first weapon going from level 2 to 3 costs 2 diamonds and gets base+9×5 = base+45.
	 */
	public void ArmsUp(){
		removeProList((short) 8, gc.sm.Psp[ArmsOrder[UiCount[1]]+1][0].SpPro[47]);
		for(int i=0;i<gc.sm.Psp[ArmsOrder[UiCount[1]]+1].length;i++){
		gc.sm.Psp[ArmsOrder[UiCount[1]]+1][i].SpPro[47]++;	
		gc.sm.Psp[ArmsOrder[UiCount[1]]+1][i].SpPro[5]=gc.sm.InitSpData[ArmsOrder[UiCount[1]]+1][5]+(gc.sm.Psp[ArmsOrder[UiCount[1]]+1][0].SpPro[47]*gc.sm.Psp[ArmsOrder[UiCount[1]]+1][0].SpPro[47])*ArmsXi[UiCount[1]];
		gc.sm.Psp[ArmsOrder[UiCount[1]]+1][i].SpPro[41]+=ArmBaoUp[UiCount[1]];
		}
		// Reaching a level listed in BiaoNumLv also raises SpPro[49] once; for the first weapon
		// that happens at levels 3 and 5.
		if(BiaoNumLv[UiCount[1]]!=null){
		for(int i=0;i<BiaoNumLv[UiCount[1]].length;i++){	
		if(gc.sm.Psp[ArmsOrder[UiCount[1]]+1][0].SpPro[47]==BiaoNumLv[UiCount[1]][i]){
		gc.sm.Psp[ArmsOrder[UiCount[1]]+1][0].SpPro[49]++;
		if(UiCount[1]==1){
			gc.sm.setSpPro(gc.sm.Psp[3][1], 3, 0,0, 0,0,0);
		gc.sm.Psp[3][1].SpPro[22]=0;	
		gc.sm.setSpPro(gc.sm.Psp[3][0], 1, 0,0, 0,0,0);
		}
		break;
		}
		}
		}
	}
	/**
	 * Fills the upgrade screen with the diamond count and the selected weapon's current values.
	 * Below level 10 it also shows the next level's values, computed the same way ArmsUp would set
	 * them; at level 10 those labels are blanked. label66 shows the hint for the next BiaoNumLv
	 * threshold still ahead, so level 2 shows the level-3 hint, and it goes blank once the last
	 * threshold is passed.
	 */
	public void changeArmsStr(){
		setUIStr(WeaponupUi, "label68", gc.sm.BoyProNum[8]+"", 0x641a2f);
        setUIStr(WeaponupUi, "label64", gc.sm.Psp[ArmsOrder[UiCount[1]]+1][0].SpPro[41]+"", 0x641a2f);
	    setUIStr(WeaponupUi, "label62", (gc.sm.InitSpData[ArmsOrder[UiCount[1]]+1][5]+gc.sm.Psp[ArmsOrder[UiCount[1]]+1][0].SpPro[47]*gc.sm.Psp[ArmsOrder[UiCount[1]]+1][0].SpPro[47]*ArmsXi[UiCount[1]])+"", 0x641a2f);
	    setUIStr(WeaponupUi, "label59", gc.sm.Psp[ArmsOrder[UiCount[1]]+1][0].SpPro[47]+"", 0x641a2f);
	    if(gc.sm.Psp[ArmsOrder[UiCount[1]]+1][0].SpPro[47]<10){
	    setUIStr(WeaponupUi, "label65", gc.sm.Psp[ArmsOrder[UiCount[1]]+1][0].SpPro[47]+"", 0x641a2f);
	    setUIStr(WeaponupUi, "label63", (gc.sm.Psp[ArmsOrder[UiCount[1]]+1][0].SpPro[41]+ArmBaoUp[UiCount[1]])+"", 0x641a2f);
	    setUIStr(WeaponupUi, "label61", (gc.sm.InitSpData[ArmsOrder[UiCount[1]]+1][5]+(gc.sm.Psp[ArmsOrder[UiCount[1]]+1][0].SpPro[47]+1)*(gc.sm.Psp[ArmsOrder[UiCount[1]]+1][0].SpPro[47]+1)*ArmsXi[UiCount[1]])+"", 0x641a2f);
	    setUIStr(WeaponupUi, "label60", (gc.sm.Psp[ArmsOrder[UiCount[1]]+1][0].SpPro[47]+1)+"", 0x641a2f);
	    }else{
	    setUIStr(WeaponupUi, "label63", "",0x000000);
	    setUIStr(WeaponupUi, "label61", "", 0x000000);
	    setUIStr(WeaponupUi, "label60", "", 0x000000);	
	    setUIStr(WeaponupUi, "label65", "", 0x000000);
	    }
	    if(BiaoNumLv[UiCount[1]].length>0){
	    if(gc.sm.Psp[ArmsOrder[UiCount[1]]+1][0].SpPro[47]<BiaoNumLv[UiCount[1]][BiaoNumLv[UiCount[1]].length-1]){
	    for(int i=0;i<BiaoNumLv[UiCount[1]].length;i++){
	    if(gc.sm.Psp[ArmsOrder[UiCount[1]]+1][0].SpPro[47]<BiaoNumLv[UiCount[1]][i]){
	    setUIStr(WeaponupUi, "label66", ArmsChangeStr[UiCount[1]][i], 0x641a2f);
	    break;
	    }
	    }
	    }else{	
	    setUIStr(WeaponupUi, "label66", "", 0x641a2f);	
		}
	    }else{
	    setUIStr(WeaponupUi, "label66", "", 0x641a2f);	
		}
	}
	/**
	 * Status-tab counterpart of changeArmsStr for weapon UiCount[4]: current attack, level and
	 * SpPro[41], plus next-level values below level 10.
	 */
	public void changeBoyoZtStr(UForm form){
        setFormStr(form, "label60", gc.sm.Psp[ArmsOrder[UiCount[4]]+1][0].SpPro[41]+"", 0x641a2f);
	    setFormStr(form, "label58",(gc.sm.InitSpData[ArmsOrder[UiCount[4]]+1][5]+gc.sm.Psp[ArmsOrder[UiCount[4]]+1][0].SpPro[47]*gc.sm.Psp[ArmsOrder[UiCount[4]]+1][0].SpPro[47]*ArmsXi[UiCount[4]])+"", 0x641a2f);
	    setFormStr(form, "label55",gc.sm.Psp[ArmsOrder[UiCount[4]]+1][0].SpPro[47]+"", 0x641a2f);
	    if(gc.sm.Psp[ArmsOrder[UiCount[4]]+1][0].SpPro[47]<10){
	    setFormStr(form, "label59", (gc.sm.Psp[ArmsOrder[UiCount[4]]+1][0].SpPro[41]+ArmBaoUp[UiCount[4]])+"", 0x641a2f);
	    setFormStr(form, "label57", (gc.sm.InitSpData[ArmsOrder[UiCount[4]]+1][5]+(gc.sm.Psp[ArmsOrder[UiCount[4]]+1][0].SpPro[47]+1)*(gc.sm.Psp[ArmsOrder[UiCount[4]]+1][0].SpPro[47]+1)*ArmsXi[UiCount[4]])+"", 0x641a2f);
	    setFormStr(form, "label56", (gc.sm.Psp[ArmsOrder[UiCount[4]]+1][0].SpPro[47]+1)+"", 0x641a2f);
	    }else{
	    setFormStr(form, "label56", "", 0x641a2f);
	    setFormStr(form, "label57", "", 0x641a2f);
	    setFormStr(form, "label59", "", 0x641a2f);	
	    }
	}
	/**
	 * Shows the name and description of the item under the pack cursor, using the same cell
	 * formula as the key handling.
	 */
	public void changePackStr(){
		if(PackPosX<0)
		PackPosX=0;
		if(PackPosY<0)
		PackPosX=0;
	    setUIStr(PackUi, "textbox0", ProStr[PackPro[PackPosX+(PackPosY+FistHang)*PackHang]], 0x641a2f);
	    setUIStr(PackUi, "label73", ProName[PackPro[PackPosX+(PackPosY+FistHang)*PackHang]], 0x641a2f);
	}
	/**
	 * Draws four arrows around (x,y) that step 0, 2 and 4 pixels outward as PackArrCount cycles;
	 * the down arrow appears only when rows remain below the cursor.
	 */
	public void ArrMenuMove(int x,int y){
		 PackArrCount++;
		 if(PackArrCount>=3)
		 PackArrCount=0;
		 gc.drawImageG(this.icon[11], x-18-(PackArrCount%3)*2, y-7, 0, 0, 0);
		 gc.drawImageDg(this.icon[11], x+13+(PackArrCount%3)*2, y-7, 0,Keys.TRANS_ROT180, 0, 0);
		 gc.drawImageDg(this.icon[11], x-5, y-20-(PackArrCount%3)*2, 0,Keys.TRANS_ROT90, 0, 0);
		if(FistHang+PackPosY<ItemProId/PackHang){
		 gc.drawImageDg(this.icon[11], x-5, (PackArrCount%3)*2+10+y, 0, Keys.TRANS_ROT270, 0, 0);	
		}
		
	}
	/**
	 * Resets pack, cursor and purchase state for a new session. From store yrd4 it restores only
	 * isBuy[6] from record 10 and SmsSendBu[6][0] from record 11. Because product 6 costs 4 in
	 * BuyMoney, a restored purchase sets SmsMoney to 4. BuyProPice is rebuilt, which undoes any
	 * earlier halving by ChangePrice.
	 */
	public void InitUmtData(){
		NpcHeadId=0;
		PackPro=new short[50];
		ItemProId=-1;
		FistHang=0;                              
		PackPosX=0;                        
		PackPosY=0;                        
		UiCount=new int[10];
		UmKey=0;
		isGongneng=0;
		BuyCount=new short[4];
		SmsSendBu=new short[8][2];
		isBuy=new short[8];
		SendStatus=0;
		SmsSendTime=0;
		SmsMoney=0;
		tempStatus=0;
		BuyProPice=new short[]{300,500,999,100};
		RmsRecordStore.openStore("yrd4", false);
        short[] temp1=RmsRecordStore.readShortData(10, isBuy.length);
        if(temp1!=null){
        isBuy[6]=temp1[6];
        }
        short[] temp2=RmsRecordStore.readShortData(11, SmsSendBu.length*2+1);
        if(temp2!=null){
        SmsSendBu[6][0]=temp2[6];
        }
        if(isBuy[6]>0){
        SmsMoney=4;
        }
        RmsRecordStore.closeStore();
		}
	/**
	 * Clamps values that other steps raise freely: maximum health to BoyHpMax, health to its
	 * maximum, pet experience below level 10 to the current level's PetEx, and gold to 99999.
	 */
	public void MaxHpEx(){
	if(gc.sm.Psp[0][0].SpPro[7]>gc.sm.BoyHpMax){
	gc.sm.Psp[0][0].SpPro[7]=gc.sm.BoyHpMax;
	}
	if(gc.sm.Psp[0][0].SpPro[8]>gc.sm.Psp[0][0].SpPro[7]){
	gc.sm.Psp[0][0].SpPro[8]=gc.sm.Psp[0][0].SpPro[7];
	}
	if(gc.sm.Psp[44][0].SpPro[47]<10&&gc.sm.Psp[44][0].SpPro[46]>gc.sm.PetEx[gc.sm.Psp[44][0].SpPro[47]-1]){
	gc.sm.Psp[44][0].SpPro[46]=gc.sm.PetEx[gc.sm.Psp[44][0].SpPro[47]-1];
	}
	if(gc.sm.BoyProNum[35]>99999){
	gc.sm.BoyProNum[35]=99999;
	}
	}
    /**
     * Halves every shop price in place when the pet level is 6 or more; with integer division 999
     * becomes 499. The stored prices are changed, and InitUmtData rebuilds the originals.
     */
    public void ChangePrice(){
        for(int i=0;i<BuyProPice.length;i++){
        BuyProPice[i]/= gc.sm.Psp[44][0].SpPro[47]>=6?2:1;
        }
    }
	/**
	 * Fills the three shop rows with names (labels 43 to 45) and prices (labels 51 to 53), and
	 * shows the description of the selected row; the price index matches the BuyOrder index.
	 */
	public void changeShopStr(){
		for (int i = 0; i < BuyOrder.length-1; i++) {
			 setUIStr(shopui, "label"+(i+43), ProName[BuyOrder[i]],0x641a2f);
			 setUIStr(shopui, "label"+(i+51), BuyProPice[i]+"",0x641a2f);
		}
		setUIStr(shopui, "textbox0", ProStr[BuyOrder[UiCount[7]]],0x641a2f);
		
	}
	/**
	 * Draws the same animated arrows as ArrMenuMove, but always includes the down arrow.
	 */
	public void ArrShopMove(int x,int y){
		 PackArrCount++;
		 if(PackArrCount>=3)
		 PackArrCount=0;
		 gc.drawImageG(this.icon[11], x-18-(PackArrCount%3)*2, y-7, 0, 0, 0);
		 gc.drawImageDg(this.icon[11], x+13+(PackArrCount%3)*2, y-7, 0,Keys.TRANS_ROT180, 0, 0);
		 gc.drawImageDg(this.icon[11], x-5, y-20-(PackArrCount%3)*2, 0,Keys.TRANS_ROT90, 0, 0);
		 gc.drawImageDg(this.icon[11], x-5, (PackArrCount%3)*2+10+y, 0, Keys.TRANS_ROT270, 0, 0);
	}
	/**
	 * 短信购买界面按键处理
	 * */
	public void SmsKey(){
		// The four key masks advance, go back, move up and move down; SendStatus, commented at its
		// field, decides what each does.
		if(Control.IsKeyDown(65536)){
		// Products without sub-options go straight to the description. Diamonds, full health and
		// full pet are refused with 等级已满 when the weapon, health or pet is already at its cap, and
		// the screen stays on the product list.
		if(SendStatus==0){
		if(BuySeStr[BuyCount[0]][0].equals("")){
		SendStatus=2;
		String strTemp="";
		if(BuyCount[0]!=5){
		strTemp=strDL;	
		}
		gc.getDialogs(strTemp+BuyStuStr[BuyCount[0]][BuyCount[1]], 200);
		}else{
		SendStatus=1;
		}
		if(BuyCount[0]==0){//购买蓝色钻石
		if(gc.sm.Psp[gc.sm.BoyBiaoType+1][0].SpPro[47]>=10){
		gc.SetGameStatus(13, 0);	
		setUIStr(ConfirmUi_1, "label6", TiShiStr[3], 0x641a2f);
		SendStatus=0;
		}
		}else if(BuyCount[0]==1){//购买体力满级
		if(gc.sm.Psp[0][0].SpPro[7]>=gc.sm.BoyHpMax){
		gc.SetGameStatus(13, 0);	
		setUIStr(ConfirmUi_1, "label6", TiShiStr[3], 0x641a2f);
		SendStatus=0;
		}
		}else if(BuyCount[0]==2){//宠物满级
		if(gc.sm.Psp[44][0].SpPro[47]>=10){
		gc.SetGameStatus(13, 0);	
		setUIStr(ConfirmUi_1, "label6", TiShiStr[3], 0x641a2f);
		SendStatus=0;
		}
		}
		}else if(SendStatus==1){
		SendStatus=2;
		String strTemp="";
		if(BuyCount[0]!=5){
		strTemp=strDL;	
		}
		gc.getDialogs(strTemp+BuyStuStr[BuyCount[0]][BuyCount[1]], 200);
		}else if(SendStatus==2){
		SendStatus=3;
		// Sending resumes from SmsSendBu, the number of messages of this purchase already sent.
		// The free gift (5) needs SmsMoney of at least 10 and no earlier claim in isBuy[5]; when
		// both hold, it is granted and saved at once.
		BuyCount[3]=SmsSendBu[BuyCount[0]][BuyCount[1]];		
		if(BuyCount[0]==5){
		if(SmsMoney<10){
			gc.SetGameStatus(13, 0);	
			setUIStr(ConfirmUi_1, "label6", TiShiStr[13], 0x641a2f);
			SendStatus=2;
			String strTemp="";
			if(BuyCount[0]!=5){
			strTemp=strDL;	
			}
			gc.getDialogs(strTemp+BuyStuStr[BuyCount[0]][BuyCount[1]], 200);	
		}else if(isBuy[BuyCount[0]]==1){
		gc.SetGameStatus(13, 0);	
		setUIStr(ConfirmUi_1, "label6", TiShiStr[14], 0x641a2f);
		SendStatus=2;
		String strTemp="";
		if(BuyCount[0]!=5){
		strTemp=strDL;	
		}
		gc.getDialogs(strTemp+BuyStuStr[BuyCount[0]][BuyCount[1]], 200);
		}else{
		SendStatus=5;
		SendSucess();
        gc.SaveData();
		}
		}
		// Called for every product once the checks pass; sendWeisuolong has no case for product 5,
		// so the gift posts nothing.
		sendWeisuolong();
		}
		else if(SendStatus==5){
		// Leaving after success: products 6 and 7 set their own status, but a non-zero tempStatus
		// overrides it. The progress entry and BuyCount are then cleared.
		if(BuyCount[0]==6){
		gc.gameStatus=999;
		}else if(BuyCount[0]==7){
		gc.gameStatus=555;	
		}
		if(tempStatus!=0)
		gc.gameStatus=tempStatus;	
		SmsSendBu[BuyCount[0]][BuyCount[1]]=0;
		tempStatus=0;
		SendStatus=0;
		BuyCount=new short[4];
		}
	    else if(SendStatus==6){
		SendStatus=2;
		String strTemp="";
		if(BuyCount[0]!=5){
		strTemp=strDL;	
		}
		gc.getDialogs(strTemp+BuyStuStr[BuyCount[0]][BuyCount[1]], 200);
		}
		}else if(Control.IsKeyDown(131072)){
		// Backing out of the product list leaves to the status chosen by smsReturnMode.
		if(SendStatus==0&&smsReturnMode==1){
			System.out.println("  1231321231321321321");
		gc.gameStatus=666;
		BuyCount[0]=0;
		}else if(SendStatus==0&&smsReturnMode==2){
		gc.gameStatus=555;
		BuyCount[0]=0;
		}else if(SendStatus==1){
		SendStatus=0;
		BuyCount[1]=0;
		if(tempStatus!=0)
		gc.gameStatus=tempStatus;	
		tempStatus=0;
		}
	    else if(SendStatus==2){
		// Back from the description returns to the sub-option list, or further to the product list
		// or to tempStatus when the product has no sub-options. Products 6 and 7 reset BuyCount
		// and leave at once.
		SendStatus=1;
		if(BuyCount[0]==6){
		gc.gameStatus=555;
		BuyCount=new short[4];
		SendStatus=0;	
		}else if(BuyCount[0]==7){
		gc.gameStatus=999;
		BuyCount=new short[4];
		SendStatus=0;	
		}
	if(BuyCount[0]<=5){
	if(BuySeStr[BuyCount[0]][0].equals("")){	
	SendStatus=0;
	if(tempStatus!=0)
	gc.gameStatus=tempStatus;	
	tempStatus=0;
	}
	}
	    }else if(SendStatus==3){
		SendStatus=2;
		String strTemp="";
		if(BuyCount[0]!=5){
		strTemp=strDL;	
		}
		gc.getDialogs(strTemp+BuyStuStr[BuyCount[0]][BuyCount[1]], 200);
		}
	    else if(SendStatus==5){
		if(BuyCount[0]==6){
		gc.gameStatus=999;
		}else if(BuyCount[0]==7){
		gc.gameStatus=555;	
		}
		if(tempStatus!=0)
		gc.gameStatus=tempStatus;	
		SmsSendBu[BuyCount[0]][BuyCount[1]]=0;
		BuyCount=new short[4];
		SendStatus=0;
		}
	    else if(SendStatus==6){
		SendStatus=2;
		String strTemp="";
		if(BuyCount[0]!=5){
		strTemp=strDL;	
		}
		gc.getDialogs(strTemp+BuyStuStr[BuyCount[0]][BuyCount[1]], 200);
		}
		}else if(Control.IsKeyDown(4100)){
		if(SendStatus==0){
		// Up and down wrap the product or sub-option choice, and page the description by MaxLine
		// lines; paging down past the end returns to the first page.
		BuyCount[0]--;
        if(BuyCount[0]<0){
        BuyCount[0]=(short) (BuyStr.length-1);	
        }
		}else if(SendStatus==1){
		BuyCount[1]--;
        if(BuyCount[1]<0){
        BuyCount[1]=(short) (BuySeStr[BuyCount[0]].length-1);	
        }
		}else if(SendStatus==2){
		gc.dialog_no-=MaxLine;
        if(gc.dialog_no<0){
		gc.dialog_no=0;	
		}
		}
		
		}else if(Control.IsKeyDown(8448)){
		if(SendStatus==0){
		BuyCount[0]++;
        if(BuyCount[0]>BuyStr.length-1){
         BuyCount[0]=0;
        }
		}else if(SendStatus==1){
		BuyCount[1]++;
        if(BuyCount[1]>BuySeStr[BuyCount[0]].length-1){
         BuyCount[1]=0;
        }
		}else if(SendStatus==2){
		gc.dialog_no+=MaxLine;
        if(gc.dialog_no>gc.dialogData.length-1){
			gc.dialog_no=0;
		}
		}
		}
	}
	/**
	 * Sets the per-frame text for the sms screen. While sending, it shows which message is next.
	 * After success it shows the result and, when isSent is set, adds the message's BuyMoney
	 * amount to SmsMoney, then either moves to the next message or grants the purchase. Each
	 * BuyMoney entry here holds one amount, such as {6} for 10000 gold, so the first counted
	 * message grants it. The game is saved on every call in the success state.
	 */
	public void SmsLogic(){
		setUIStr(sms, "textbox0", "", 0x641a2f);
		if(SendStatus==3){
		if(BuyCount[3]>0)
		setUIStr(sms, "textbox0", "第"+BuyCount[3]+"条短信发送成功，是否发送第"+(BuyCount[3]+1)+"条", 0x641a2f);
		}
		else if(SendStatus==5){
		setUIStr(sms, "textbox0", SendSucessStr[BuyCount[0]][BuyCount[1]], 0x641a2f);
		if(isSent){
		SmsMoney+=BuyMoney[BuyCount[0]][BuyCount[1]][BuyCount[3]];
		if(BuyCount[3]<BuyMoney[BuyCount[0]][BuyCount[1]].length-1){
		BuyCount[3]++;
		SendStatus=3;
		SmsSendBu[BuyCount[0]][BuyCount[1]]=BuyCount[3];
		}else{
		SendSucess();
		}
		isSent=false;
	     }
		gc.SaveData();
		}
	}
	/**
	 * Grants the product in BuyCount[0] and marks it bought in isBuy: 10 diamonds, full maximum
	 * health, pet level 10, 3000 or 10000 gold, 10 keys, or the gift bundle. Product 7 restores
	 * full health and resets the player's sprite, and product 6 grants nothing here beyond the
	 * flag.
	 */
	public void SendSucess(){
		switch(BuyCount[0]){
		case 0:
		addProList((short) 8, 10);
		break;
		case 1:
		gc.sm.Psp[0][0].SpPro[7]=gc.sm.BoyHpMax;	
		gc.sm.Psp[0][0].SpPro[8]=gc.sm.Psp[0][0].SpPro[7];	
		break;
		case 2:
		gc.sm.Psp[44][0].SpPro[47]=10;
		gc.sm.PetSp();
		break;
		case 3:
		if(BuyCount[1]==0){
		addProList((short) 35, 3000);	
		}else if(BuyCount[1]==1){
		addProList((short) 35, 10000);	
		}
		break;
		case 4:
		addProList((short) 41, 10);
		break;
		case 5:
		addProList((short) 8, 10);
		addProList((short) 35, 1000);
		addProList((short) 41, 5);
		addProList((short) 3, 5);
		break;
		case 7:
			gc.sm.Psp[0][0].SpPro[8]=gc.sm.Psp[0][0].SpPro[7];	
			gc.sm.setSpPro(gc.sm.Psp[0][0], 1, 0,0, 0,0,-1);
		gc.sm.Psp[0][0].SpPro[37]=0;
		break;
		case 6:
		break;
		}
		isBuy[BuyCount[0]]=1;
	}
	/**
	 * Draws the current sms step: the product list with the spending total and a marker at
	 * BuyCount[0], the sub-option list with its marker, or the send, sending and failure texts.
	 * Rows are spaced by gc.f.getHeight() plus 20 or 30.
	 */
	public void drawSms(){
		if(SendStatus==0){
		for(int i=0;i<BuyStr.length;i++){
		String tempStr="";
		gc.drawString(BuyStr[i]+tempStr, 55, (gc.f.getHeight()+20)*i+40, 0x641a2f, 0);
			}
		gc.drawString("累计消费"+SmsMoney+"元", 127, (gc.f.getHeight()+10)*(BuyStr.length-1)+70+55, 0x641a2f, 0x11);
		gc.drawImageG(icon[3], 25, BuyCount[0]*(gc.f.getHeight()+20)+42, 3, 0, 0);
		}else if(SendStatus==1){
		for(int i=0;i<BuySeStr[BuyCount[0]].length;i++){
		gc.drawString(BuySeStr[BuyCount[0]][i], 45, (gc.f.getHeight()+30)*i+80, 0x641a2f, 0);
			}
		gc.drawImageG(icon[3], 25, BuyCount[1]*(gc.f.getHeight()+30)+87, 3, 0, 0);
		}else if(SendStatus==3){
        	if(BuyCount[3]==0)
	    	gc.drawString("是否发送", 125, 180, 0x641a2f, 0x21);
	    }
	    else if(SendStatus==4){
    	gc.drawString(SendLoadStr, 125, 180, 0x641a2f, 0x21);
	    }
	    else if(SendStatus==6){
	    gc.drawString(SendFailStr, 125, 180, 0x641a2f, 0x21);
	    }
	}
	/**
	 * Drops every layout reference; the lazy loaders reload each one when it is next needed.
	 */
	public void ReleadUi(){
		MissionLookUi=null;
		NpclogUi=null;
		MissionHortUi=null;
		GameRunUi=null;
		PackUi=null;
		PauseUi=null;
		WeaponupUi=null;
		BuyUi=null;
		HelpUi=null;
		AboutUi=null;
		OptionUi=null;
		Lsoftmenu=null;
		sellui=null;
		registerui=null;
		rsoftmenu=null;
		shopui=null;
		ConfirmUi=null;
		ConfirmUi_1=null;
		sms=null;
	}
	/**
	 * Loads the help, about and option layouts reachable from the pause menu if they are missing.
	 */
	public void initPauseUi(){
		  if(HelpUi==null){
		  HelpUi=initUI(uiDataName[10]);	
			}
			if(AboutUi==null){
		    AboutUi=initUI(uiDataName[11]);	
			}
		    if(OptionUi==null){
			OptionUi=initUI(uiDataName[12]);		
			}
	}
	/**
	 * Frees the pause-menu sub-layouts; initPauseUi reloads them.
	 */
	public void ReleadPauseUi(){
		HelpUi=null;
		AboutUi=null;
		OptionUi=null;
	}
	/**
	 * Loads the shop, status and buy layouts used by the function menu if they are missing.
	 */
	public void initMenuUi(){
		if(shopui==null){
		shopui=initUI(uiDataName[17]);		
		}
		if(Lsoftmenu==null){
		Lsoftmenu=initUI(uiDataName[13]);
		}
		if(BuyUi==null){
		BuyUi=initUI(uiDataName[7]); 
		}
	}
	/**
	 * Frees the function-menu layouts; initMenuUi reloads them.
	 */
	public void ReleadMenuUi(){
		BuyUi=null;
		Lsoftmenu=null;
		shopui=null;
	}
	/**
	 * Posts an empty message to the activity's handler with a code per product: 1 to 3 for
	 * products 0 to 2, 4 or 5 for the two gold options, 6 for keys, and 7 and 8 for products 6 and
	 * 7. The free gift (5) posts nothing.
	 */
	public void sendWeisuolong(){
		switch(BuyCount[0]){
		case 0:
		 act.chinamobile_mm_Handler.sendEmptyMessage(1);
		break;
		case 1:
		act.chinamobile_mm_Handler.sendEmptyMessage(2);
		break;
		case 2:
		act.chinamobile_mm_Handler.sendEmptyMessage(3);
		break;
		case 3:
		switch(BuyCount[1]){
		case 0:
		act.chinamobile_mm_Handler.sendEmptyMessage(4);
		break;
		case 1:
		act.chinamobile_mm_Handler.sendEmptyMessage(5);
		break;
		}
		break;
		case 4:
		act.chinamobile_mm_Handler.sendEmptyMessage(6);
		break;
		case 6:
		act.chinamobile_mm_Handler.sendEmptyMessage(7);
		break;
		case 7:
		act.chinamobile_mm_Handler.sendEmptyMessage(8);
		break;
		}
	}

}
