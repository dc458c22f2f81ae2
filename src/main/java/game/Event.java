/*
 * Runs the game's scripted layer: timed cut-scene triggers, a chain of bounty missions with
 * rewards, NPC and shop dialogs on the hub map, the level-exit and boss-clear checks, and a short
 * list of pickup notices. Each frame the caller drives eventUpdate, PassEvent, FinishMis and
 * NpcDiogEvent. They read sprite state from SpriteAdminister and switch gc.gameStatus when a
 * condition is met. Missions advance only through GetMis, FinishMis and EndMis in that order, and
 * their state lives in MisID and MisType. readMapData must run for each map before the trigger
 * areas and exit point hold its values.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class Event implements GameData{

	/**
	 * Cleared whenever a scene, tutorial or NPC dialog starts; only InitEventNum and InitEventData
	 * set it back to true.
	 */
	boolean isBoyKey=true;//是否能操作男主id
	/**
	 * -1 means no mission taken; GetMis increments before use, so its first call selects mission
	 * 0, while isMisFinsh and EndMis index with it directly and need it to be at least 0.
	 */
	short MisID=-1;//第几个任务
	/**
	 * Row layout {type, n, ids[n], targets[n]}, read by isMisFinsh as ids at i+2 and targets at
	 * i+2+n; for {0,1,35,100}, n=1, so id 35 sits at index 2 and target 100 at index 3. This
	 * array, MisType, MissionJL and EventOpenGate are all indexed by MisID and hold 50 rows each.
	 */
	short[][] MissionData={
			{1,1,4,1},//消灭镰刀虫1个
			{0,1,9,5},//镰刀虫5
			{0,1,11,5},//土拨鼠5
			{2,1,1,2},//副将海狗船长1
			{0,1,10,5},//向日葵怪5
			{1,1,12,5},//裸鼠5
			{1,1,6,5},//史努比5
			{1,1,4,5},//海狗小兵5
			{0,1,37,1},//毅力药剂1
			{0,1,21,1},//速度药剂
			{0,1,22,1},//攻击药剂
			{0,1,15,5},//荧光鱼5
			{0,1,12,5},//裸鼠5
			{0,1,3,1},//大丝瓜
			{1,1,5,5},//海狗士兵5
			{1,1,13,5},//食人鱼5
			{0,1,1,1},//击杀卵虫
			{0,1,38,1},//胜利药剂
			{0,1,23,1},//防御药剂
			{0,1,13,5},//食人鱼5
			{0,1,16,3},//指挥官3
			{0,1,2,1},//小瓜
			{1,1,38,3},//胜利药剂3
			{1,1,14,5},//慈爱兽5
			{0,1,17,5},//一把道具
			{1,1,10,3},//向日葵怪3
			{0,1,39,1},//爱心药剂
			{0,1,25,1},//青铜玫瑰
			{0,1,14,5},//慈爱兽
			{0,1,19,3},//小草莓3
			{0,1,35,100},//金币100
			{0,1,18,3},//小面包3
			{1,1,15,5},//荧光鱼5
			{0,1,20,2},//小蘑菇2
			{1,1,9,5},//镰刀虫5
			{1,1,8,3},//荧光小鱼3
			{1,1,16,3},//指挥官3
			{0,1,40,1},//守护药剂
			{0,1,27,1},//淘气鼠玩偶
			{0,1,31,9},//芬芳幼苗9
			{0,1,32,9},//芬芳小花9
			{0,1,33,9},//芬芳大树9
			{0,1,34,9},//芬芳花灵9
			{0,1,22,3},//攻击药剂3
			{0,1,24,3},//防御药剂3
			{0,1,26,3},//守护药剂3
			{0,1,28,3},//智慧药剂3
			{0,1,35,999},//金币999
			{3,1,45,2},//小忍者2
			{4,1,51,1},//淘气麻雀1
	};
	/**
	 * Per-mission state: 0 not taken, 1 active, 2 goals met, 3 rewarded, set by GetMis, FinishMis
	 * and EndMis.
	 */
	short[] MisType=new short[MissionData.length];//任务状态
	/**
	 * Reward row {kind, id, amount}: EndMis gives kind 0 as items through addProList(id, amount),
	 * and kind 1 sets SpPro[47]=1 on every sprite of type id.
	 */
	short[][] MissionJL={
			{0,35,10},//金币10
			{0,35,10},//金币10
			{0,8,1},//小忍者1
			{0,41,1},//忍者香蕉1
			{0,35,20},//金币20
			{0,1,1},//经验
			{0,35,30},//金币30
			{0,35,30},//金币30
			{0,41,2},//忍者香蕉2
			{0,35,50},//金币50
			{1,3,1},//丝瓜1
			{0,35,50},//金币50
			{0,35,80},//金币80
			{0,2,1},//丝瓜1
			{0,35,80},//金币80
			{0,35,80},//金币80
			{0,35,100},//金币100
			{0,35,100},//金币100
			{1,2,1},//丝瓜1
			{0,35,100},//金币100
			{0,35,100},//金币100
			{0,35,100},//金币100
			{0,35,150},//金币150
			{0,35,150},//金币150
			{0,35,150},//金币150
			{0,35,180},//金币180
			{0,35,180},//金币180
			{0,35,180},//金币180
			{0,35,200},//金币200
			{0,35,200},//金币200
			{0,8,2},//小忍者2
			{0,35,200},//金币200
			{0,35,240},//金币240
			{0,35,240},//金币240
			{0,35,240},//金币240
			{0,3,1},
			{0,35,300},//金币300
			{0,35,300},//金币300
			{0,35,300},//金币300
			{0,35,400},//金币400
			{0,35,400},//金币400
			{0,35,400},//金币400
			{0,35,400},//金币400
			{0,35,400},//金币400
			{0,35,400},//金币400
			{0,35,400},//金币400
			{0,35,400},//金币400
			{0,8,5},//小忍者5
			{0,35,500},//金币500
			{0,35,500},//金币500
			
	};
	/**
	 * Set by NpcDiogEvent while the player stands in a trigger area; MenuPosX/Y are the point
	 * above that area's centre.
	 */
	boolean isMenu;
	short MenuPosX;
	short MenuPosY;
	/**
	 * Exit point from the map's type-0 record; 0 in X turns the exit check in PassEvent off.
	 */
	short PassPosX;
	short PassPosY;
	short NpcId;


	/**
	 * Most methods use this canvas; eventUpdate and eventBegin take their own gc parameter, which
	 * hides it.
	 */
	GameCanvas gc;
	public Event(GameCanvas gc) {
		this.gc=gc;
	}

	/**
	 * Clears the pickup notices by replacing ProNameId, while ProNameTime keeps its values.
	 */
	public void InitEventNum() {
		isBoyKey=true;
		isTime=false;
		ProNameId=new short[3];
	}

	/**
	 * One entry per mission, read by GetMis: the value is the gc.BmapOpen slot set to 1 when that
	 * mission is taken, and -1 opens nothing.
	 */
	short[] EventOpenGate={
			1,2,3,-1,
			1,3,4,4,5,5,5,
			6,7,-1,
			8,9,-1,
			10,10,11,
			12,-1,
			11,13,14,
			14,15,
			
			15,16,17,-1,
			18,16,17,18,17,
			19,20,20,21,22,
			
			23,24,5,10,15,20,
			26,26,27                                     
	};
	
	/** 0:Gate  
	 * 1:任务 
	 * 2:NPC
	 * 3:触发区
	 * 4:按键
	 **/
	short[][][] animacState={
			
			{{25},{-1},{-1},{-1},{-1}},//0：1开关默认
			{{27},{-1},{-1},{-1},{-1}},//1：1点击开始游戏自动触发剧情（第一关默认）
			
			{{27},{-1},{0},{-1},{-1}},//2：2：触发悬赏任务1（第一关默认）
			{{0},{-1},{-1},{-1},{-1}},//3：3：开关1
			
			{{0},{-1},{-1},{5},{-1}},//4：3开关2
			{{0},{-1},{-1},{0},{-1}},//5：4
			{{0},{-1},{-1},{5},{-1}},//6：5
			{{0},{0},{-1},{0},{0}},//7：6
			
			{{0},{-1},{-1},{1},{-1}},//8：7开关3
			{{0},{1},{-1},{1},{0}},//9：8
			{{0},{2},{-1},{1},{0}},//10：8
			{{0},{-1},{-1},{0},{-1}},//11：9
			{{0},{3},{-1},{0},{0}},//12：10
			{{0},{-1},{-1},{1},{-1}},//13：11开关4
			{{0},{4},{-1},{1},{0}},//14：11
			{{0},{-1},{-1},{0},{-1}},//15：12
			{{0},{5},{-1},{0},{0}},//16：13
			
			{{0},{-1},{-1},{1},{-1}},//17：14开关5
			{{0},{6},{-1},{1},{0}},//18：14
			{{0},{-1},{-1},{1},{-1}},//19：15
			{{0},{7},{-1},{1},{0}},//20：15
			{{0},{-1},{-1},{0},{-1}},//21：16
			
			{{5},{8},{-1},{-1},{-1}},//22：5开关6
			{{0},{9},{-1},{0},{0}},//23：20
			{{0},{-1},{-1},{1},{-1}},//24：21
			{{0},{10},{-1},{1},{0}},//25：21
			{{0},{-1},{-1},{0},{-1}},//26：22
			{{0},{11},{-1},{0},{0}},//27：23
			{{0},{-1},{-1},{0},{-1}},//28：24
			{{0},{-1},{-1},{2},{-1}},//29：25开关8
			{{0},{12},{-1},{2},{0}},//30：25
			{{0},{-1},{-1},{2},{-1}},//31：26
			{{0},{13},{-1},{2},{0}},//32：26
			{{0},{-1},{-1},{0},{-1}},//33：27
			{{0},{-1},{-1},{8},{-1}},//34
			{{0},{14},{-1},{8},{-1}},//35
			{{0},{-1},{-1},{0},{0}},//36
			{{0},{-1},{-1},{2},{-1}},//37
			{{0},{15},{-1},{2},{0}},//38
			{{0},{-1},{-1},{0},{-1}},//39
			{{0},{16},{-1},{0},{0}},//40
			{{0},{-1},{-1},{2},{-1}},//41
			{{0},{17},{-1},{2},{0}},//42
			{{0},{-1},{-1},{0},{-1}},//43
		
			
			{{10},{18},{-1},{-1},{-1}},//44：10开关10
			{{0},{19},{-1},{0},{0}},//45：33
			{{0},{-1},{-1},{0},{-1}},//46：34
			{{0},{20},{-1},{0},{0}},//47：34
			{{0},{-1},{-1},{3},{-1}},//48：35开关11
			{{0},{21},{-1},{3},{0}},//49：35
			{{0},{-1},{-1},{3},{-1}},//50：36开关12
			{{0},{22},{-1},{3},{0}},//51：36
			{{0},{-1},{-1},{3},{-1}},//52：37开关13
			{{0},{23},{-1},{3},{0}},//53：37
			{{0},{-1},{-1},{3},{-1}},//54：38
			{{0},{24},{-1},{3},{0}},//55：38
			{{0},{-1},{-1},{0},{-1}},//56：39
			{{0},{25},{-1},{0},{0}},//57：39
			{{0},{-1},{-1},{0},{-1}},//58：40
			{{0},{26},{-1},{0},{0}},//59：40
			{{0},{-1},{-1},{3},{-1}},//60：放水控制器开始
			{{0},{27},{-1},{3},{0}},//61：41
			{{0},{-1},{-1},{0},{-1}},//62：42
			
			
			{{15},{28},{-1},{-1},{-1}},//63：15开关14
			{{0},{29},{-1},{0},{0}},//64：43
			{{0},{-1},{-1},{3},{-1}},//65：44
			{{0},{30},{-1},{3},{0}},//66：44
			{{0},{-1},{-1},{4},{-1}},//67：45
			{{0},{31},{-1},{4},{0}},//68：45
			{{0},{-1},{-1},{4},{-1}},//69：46
			{{0},{32},{-1},{4},{0}},//70：46
			{{0},{-1},{-1},{4},{-1}},//71：47
			{{0},{33},{-1},{4},{0}},//72：47
			{{0},{-1},{-1},{4},{-1}},//73：48
			{{0},{34},{-1},{4},{0}},//74：48
			{{0},{-1},{-1},{0},{-1}},//75：49
			{{0},{35},{-1},{0},{0}},//76：50
			{{0},{-1},{-1},{0},{-1}},//77：51
			{{0},{36},{-1},{0},{0}},//78：52
			{{0},{-1},{-1},{4},{-1}},//79：53
			{{0},{37},{-1},{4},{0}},//80：53
			{{0},{-1},{-1},{4},{-1}},//81：54
			{{0},{38},{-1},{4},{0}},//82：54
			{{0},{-1},{-1},{4},{-1}},//83：55
			{{0},{39},{-1},{4},{0}},//84：55
			{{0},{-1},{-1},{0},{-1}},//85：55
			
			{{20},{40},{-1},{-1},{-1}},//86：20开关15
			{{0},{41},{-1},{0},{0}},//87：56
			{{0},{-1},{-1},{4},{-1}},//88：57
			{{0},{42},{-1},{4},{0}},//89：57
			{{0},{-1},{-1},{0},{-1}},//90：58
			{{0},{-1},{-1},{5},{-1}},//91：59
			{{0},{43},{-1},{5},{0}},//92：59
			{{0},{-1},{-1},{5},{-1}},//93：60
			{{0},{44},{-1},{5},{0}},//94：60
			{{0},{-1},{-1},{5},{-1}},//95：61
			{{0},{45},{-1},{5},{0}},//96：61
			{{0},{-1},{-1},{5},{-1}},//97：62
			{{0},{46},{-1},{5},{0}},//98：62
			{{0},{-1},{-1},{5},{-1}},//99：63
			{{0},{47},{-1},{5},{0}},//100：63
			{{0},{-1},{-1},{5},{-1}},//101：64
			{{0},{48},{-1},{5},{0}},//102：64
			{{0},{-1},{-1},{5},{-1}},//103：65
			{{0},{49},{-1},{5},{0}},//104：65
			{{0},{-1},{-1},{5},{-1}},//105：66
			{{0},{50},{-1},{5},{0}},//106：66
			{{0},{-1},{-1},{5},{-1}},//107：67
			{{0},{51},{-1},{5},{0}},//108：67
			
			{{25},{-1},{-1},{-1},{-1}},//109：25开关17
			{{26},{52},{1,2},{-1},{-1}},//110：68
			{{27},{-1},{-1},{-1},{-1}},//111：69恭喜过关
			{{27},{53},{3},{-1},{-1}}//112：70
	};
	//{任务id，任务状态}
	short[][] animacMission={
			{0,2},//0：悬赏任务1开始（第一关默认）
			{1,2},//1：悬赏任务1完成
			{2,2},//2：悬赏任务2完成
			{3,2},//3：悬赏任务3完成
			{4,2},//4：悬赏任务4完成
			{5,2},//5：悬赏任务5完成
			{6,2},//6：悬赏任务6完成
			{7,2},//7：悬赏任务7完成
			{8,1},//8：悬赏任务8开始
			{8,2},//9：悬赏任务8完成
			{9,2},//10：悬赏任务9完成
			{10,2},//11：悬赏任务10完成
			{11,2},//12：悬赏任务11完成
			{12,2},//13：悬赏任务12完成
			{13,2},//14：悬赏任务13完成
			{14,2},//15：悬赏任务14完成
			{15,2},//16：悬赏任务15完成
			{16,2},//17：悬赏任务16完成
			{17,1},//18：悬赏任务17开始
			{17,2},//19：悬赏任务17完成
			{18,2},//20：悬赏任务18完成
			{19,2},//21：悬赏任务18完成
			{20,2},//22：悬赏任务19完成
			{21,2},//23：悬赏任务20完成
			{22,2},//24：悬赏任务21完成
			{23,2},//25：悬赏任务22完成
			{24,2},//26：悬赏任务23完成
			{25,2},//27：悬赏任务23完成
			{26,1},//28：悬赏任务24开始
			{26,2},//29：悬赏任务24完成
			{27,2},//30：悬赏任务25完成
			{28,2},//31：悬赏任务26完成
			{29,2},//32：悬赏任务27完成
			{30,2},//33：悬赏任务28完成
			{31,2},//34：悬赏任务29完成
			{32,2},//35：悬赏任务30完成
			{33,2},//36：悬赏任务31完成
			{34,2},//37：悬赏任务32完成
			{35,2},//38：悬赏任务33完成
			{36,2},//39：悬赏任务34完成
			{37,1},//40：悬赏任务35开始
			{37,2},//41：悬赏任务35完成
			{38,2},//42：悬赏任务36完成
			{39,2},//43：悬赏任务37完成
			{40,2},//44：悬赏任务38完成
			{41,2},//45：悬赏任务39完成
			{42,2},//46：悬赏任务40完成
			{43,2},//47：悬赏任务41完成
			{44,2},//48：悬赏任务42完成
			{45,2},//49：悬赏任务43完成
			{46,2},//50：悬赏任务44完成
			{47,2},//51：悬赏任务45完成
			{48,2},//52：悬赏任务46完成
			{49,2},//53：悬赏任务47完成
	};
	
	//{精灵类型，精灵序号，条件数，属性起始下标，比较方式...，比较值...}
	short[][] animacEventMis={
		{0,0,1,12,0,8},//小海狗发现粉色小怪
		{45,0,1,12,0,8},//伊大蜂发现粉色小怪
		{45,1,1,12,0,8},//伊大蜂发现粉色小怪
		{51,0,1,12,0,8},//鹦鹉虫发现粉色小怪

	};
	
	//事件触发区域:{x,y,x1,y1}
	short[][] animacEventCol=new short[10][4];
	
	/**
	 * Rows 0 to 5 are lines each NPC cycles through; rows 6 to 9 are shop items whose text gets a
	 * price from um.BuyProPice[i-6]. The row index is the trigger-area index, so this table and
	 * animacEventCol both have 10 rows.
	 */
	String[][] NpcStr={
			{"<0>兄弟，准备好足够的蓝色钻石！想升级武器可以随时来找我！","<0>与头目战斗的时候，要仔细观察它们出招前的准备动作以避开它们的攻击！","<0>与头目战斗的时候，要仔细观察它们出招前的准备动作以避开它们的攻击！",},
			{"<0>地图中隐藏着古代遗留的宝箱，当宠物升到2级学会寻宝技能后就可以发现。","<0>草莓和烤肉是冒险中常备的道具，可以用来回复体力。","<0>给我100个金币，可以帮你回复全部体力！",},
			{"<0>四季岛，怪物们，都有宝箱钥匙，看运气，呱！","<0>旋风镖，攻击水里的鳄鱼，比较合适！","<0>没用的道具，可以直接在背包里，贩卖！呱！",},
			{"<0>占据有利地形，灵活运用各种武器，小子你还差的远呢！","<0>宠物把敌人弄晕以后，每次攻击都能对敌人造成更大的伤害！小子你明白了吗？","<0>袋鼠很不好对付，既会耍拳击，也会让它的宝宝向人投掷东西！",},
			{"<0>提米那小子真黑，坐他的船也要收钱，没钱你可哪都去不了！","<0>企鹅非常难缠，它们的攻击速度很快！要经常跳起来躲避！跑为上策！","<0>北极熊的攻击力相当高，不要轻易靠近，另外还要注意闪避它的冲击波！",},
			{"<0>想要购买回复体力的食物，去旁边的货架上随便挑吧！","<0>使用彩虹糖可以增加体力上限，是冒险必不可少的道具！","<0>在大地图中选择关卡时会根据路程长短来收取船费！",},
			{"草莓：回复体力20%<回>价钱：",},
			{"美味烤肉：回复体力50%<回>价钱：",},
			{"彩虹糖：体力上限+25点<回>价钱：",},
			{"宝箱钥匙：开启古代宝箱的钥匙<回>价钱：",},
	};
	
	//Npc对话次数
	int[] NpcCount=new int[NpcStr.length];
	
	/**
	 * True while the boss-clear countdown in PassEvent is running.
	 */
	boolean isTime;
	/**
	 * Counted down once per PassEvent call while isTime holds; InitEventData starts it at 120, and
	 * each expiry resets it to 150.
	 */
	short BossGKCount=100;//关卡倒计时
	short BossGKTime;
	/**
	 * Parallel arrays: level GateId[i] counts as cleared once every sprite of type BossId[i] is in
	 * state 8.
	 */
	short[] BossId={20,46,19,49,45,51};
	short[] GateId={5,10,15,20,26,27};
	
	/**
	 * Map records are {kind, ?, x, y, area id}: kind 1 gives an area's top-left, kind 2 its
	 * bottom-right, and kind 0 the exit point. The pass point is zeroed first, so a map without a
	 * kind-0 record has no exit, while areas the map does not name keep their earlier rectangles.
	 */
	public void readMapData(Map mp,Animation am){
		PassPosX=0;
		PassPosY=0;
		if(mp.EventData!=null)
		for(int i=0;i<mp.EventData.length;i++){
			if(mp.EventData[i][0]==1){
				// Area ids start at 8, so ids 8 to 17 fill rows 0 to 9.
				animacEventCol[mp.EventData[i][4]-8][0]=mp.EventData[i][2];
				animacEventCol[mp.EventData[i][4]-8][1]=mp.EventData[i][3];
			}else if(mp.EventData[i][0]==2){
				animacEventCol[mp.EventData[i][4]-8][2]=mp.EventData[i][2];
				animacEventCol[mp.EventData[i][4]-8][3]=mp.EventData[i][3];
			}else if(mp.EventData[i][0]==0){
				PassPosX=mp.EventData[i][2];
				PassPosY=mp.EventData[i][3];
			}
		}
	}
	
	/**
	 * A scene in status 0 is tested each frame and, once it starts, is marked 1, which keeps the
	 * game in animation mode on later frames until other code changes that status.
	 */
	public void eventUpdate(SpriteAdminister sm,GameCanvas gc, Animation am){
		//执行剧情判定
		if(am.animatID>am.animatStatus.length-1){
			// Pins the index to the last scene so the status lookup stays in range once the script
			// has run past its end.
			am.animatID=(short)(am.animatStatus.length-1);
		}
		//剧情状态 0:未触发 1:执行中
		if(am.animatStatus[am.animatID]==0){
			//判断剧情是否发动
			if(eventBegin(sm,gc,am)){
				am.isTalk=false;
				isBoyKey=false;
				am.animatStatus[am.animatID]=1;
				gc.gameStatus=GAME_ANIMACTION;
			}
		}else if(am.animatStatus[am.animatID]==1){
			//执行剧情
			gc.gameStatus=GAME_ANIMACTION;
			// Reset on every frame the scene runs.
			am.AnRectCont=0;
		}
	}

	
	/**
	 * animacState holds one row per scene, indexed by am.animatID, with five lists: [0] the level
	 * that must equal gc.gameGate, [1] animacMission indices, [2] animacEventMis indices, [3] a
	 * trigger-area index, and [4] a key-press flag; a first entry of -1 skips that list. Scene
	 * 110, {{26},{52},{1,2},{-1},{-1}}, needs level 26, mission 48 in state 2 (animacMission[52] =
	 * {48,2}), and both sprite checks 1 and 2.
	 */
	public boolean eventBegin(SpriteAdminister sm,GameCanvas gc, Animation am) {
		boolean isBegin=true;
		if(gc.gameGate==animacState[am.animatID][0][0]){
		}else{
			return false;
		}
		//前置任务
		if(animacState[am.animatID][1][0]!=-1){
			// Every listed requirement must hold; the first mismatch rejects the scene.
			for(int i=0;i<animacState[am.animatID][1].length;i++){
				// Each animacMission entry is {mission id, state}; the scene waits until MisType
				// of that mission equals the state exactly.
				if(MisType[animacMission[animacState[am.animatID][1][i]][0]]!=
						animacMission[animacState[am.animatID][1][i]][1]){
					return false;
				}
			}
		}
		//悬赏与npc触发条件
		if(animacState[am.animatID][2][0]!=-1){
			// animacEventMis rows are {sprite type, sprite index, n, first attribute, modes[n],
			// values[n]}; check j compares SpPro[first+j] with values[j]. For {0,0,1,12,0,8}, n=1
			// puts mode 0 at index 4 and value 8 at index 5, so the test is SpPro[12]==8.
			for(int i=0;i<animacState[am.animatID][2].length;i++){
				// An empty sprite slot skips that row's checks, so the row does not block the
				// scene.
				if(sm.Psp[animacEventMis[animacState[am.animatID][2][i]][0]][animacEventMis[animacState[am.animatID][2][i]][1]]!=null)
					for(int j=0;j<animacEventMis[animacState[am.animatID][2][i]][2];j++){
						// Mode 0 requires equality, mode 1 requires the attribute to exceed the
						// value, and mode 2 requires it to be below the value; any other mode
						// passes.
						switch(animacEventMis[animacState[am.animatID][2][i]][j+3+animacEventMis[animacState[am.animatID][2][i]][2]]){
						case 0:if(sm.Psp[animacEventMis[animacState[am.animatID][2][i]][0]][animacEventMis[animacState[am.animatID][2][i]][1]].SpPro[animacEventMis[animacState[am.animatID][2][i]][3]+j]
								!=animacEventMis[animacState[am.animatID][2][i]][j+3+animacEventMis[animacState[am.animatID][2][i]][2]*2]){
								return false;
							};break;
						case 1:if(sm.Psp[animacEventMis[animacState[am.animatID][2][i]][0]][animacEventMis[animacState[am.animatID][2][i]][1]].SpPro[animacEventMis[animacState[am.animatID][2][i]][3]+j]
								<=animacEventMis[animacState[am.animatID][2][i]][j+3+animacEventMis[animacState[am.animatID][2][i]][2]*2]){
							return false;
						};break;
						case 2:if(sm.Psp[animacEventMis[animacState[am.animatID][2][i]][0]][animacEventMis[animacState[am.animatID][2][i]][1]].SpPro[animacEventMis[animacState[am.animatID][2][i]][3]+j]
								>=animacEventMis[animacState[am.animatID][2][i]][j+3+animacEventMis[animacState[am.animatID][2][i]][2]*2]){
							return false;
						};break;
						}
					}
			}
		}
		//玩家进入触发区触发条件
		if(animacState[am.animatID][3][0]!=-1){
			// Only the first entry of list [3] is used, and the player must overlap that area.
			if(AnColPos(sm.Psp[0][0],animacEventCol[animacState[am.animatID][3][0]][0],animacEventCol[animacState[am.animatID][3][0]][1]
					,animacEventCol[animacState[am.animatID][3][0]][2],animacEventCol[animacState[am.animatID][3][0]][3]))
			{
				isBegin=true;
			}else
				return false;
		}
		//按下确定键触发条件
		if(animacState[am.animatID][4][0]!=-1){
			// Needs one of keys 5, A or C down, while the player is in none of states 4, 5, 18, 20
			// or 21.
			if(!Control.IsKeyDown(Keys.GAME_KEY_5 | Keys.GAME_KEY_A | Keys.GAME_KEY_C)||sm.Psp[0][0].SpPro[12]==4||sm.Psp[0][0].SpPro[12]==5||sm.Psp[0][0].SpPro[12]==18||
					sm.Psp[0][0].SpPro[12]==20||sm.Psp[0][0].SpPro[12]==21){
				return false;
			}
		}
		// Reached only when all checks pass: unless the player is in state 8, setSpPro puts the
		// player's sprite into state 1 as the scene starts.
		if(sm.Psp[0][0].SpPro[12]!=8)
			sm.setSpPro(sm.Psp[0][0], 1, 0, 0, 0, 0, -1);
		return isBegin;
	}
	
	
	/**
	 * Returns true when every sprite of the boss type for entry id is in state 8, and also when
	 * that type has no sprites.
	 */
	public boolean isPass(SpriteAdminister sm, int id) {
		for (int i = 0; i < sm.Psp[BossId[id]].length; i++) {
			if (sm.Psp[BossId[id]][i].SpPro[12] != 8) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Works only in GAME_RUN. Before the countdown starts, a cleared boss level starts it, and a
	 * player reaching the exit point moves the game to GAME_PASS. Once the countdown ends, it
	 * switches to GAME_TRANSIT.
	 */
	public void PassEvent(SpriteAdminister sm, Camera ca) {
		if(gc.gameStatus!=GAME_RUN)return;
		if (!isTime) {
			for (int i = 0; i < GateId.length; i++) {
				// The first matching level starts the countdown; the exit check below still runs
				// on this call.
				if (gc.gameGate == GateId[i]&&isPass(sm, i)) {
					isTime=true;
					break;
				}
			}
			if (PassPosX != 0) {
				// The player's right edge (X plus width) must reach PassPosX, and Y must lie from
				// PassPosY-64 to PassPosY plus the player's height; listed states such as 7, 18,
				// 20 and 21 block the exit.
				if (sm.Psp[0][0].SpPro[0]+sm.Psp[0][0].SpPro[2] >= PassPosX
						&&sm.Psp[0][0].SpPro[1]>=PassPosY-64&&sm.Psp[0][0].SpPro[1]<=PassPosY+sm.Psp[0][0].SpPro[3]
								&&sm.Psp[0][0].SpPro[12]!=4&&sm.Psp[0][0].SpPro[12]!=5&&sm.Psp[0][0].SpPro[12]!=4
									&&sm.Psp[0][0].SpPro[12]!=18&&sm.Psp[0][0].SpPro[12]!=7&&sm.Psp[0][0].SpPro[12]!=21
										&&sm.Psp[0][0].SpPro[12]!=20) {
					
					
					gc.gameStatus=GAME_PASS;
					// A dialog whose SayStatus is still 0 is queued: GoGate and GoStatus record
					// where to continue, and getDialogs loads its current line.
					if(gc.am.SayStatus[gc.am.SayId]==0){
						gc.GoGate=gc.am.SayGK[gc.am.SayId];
						gc.GoStatus=GAME_SAY;
						gc.getDialogs(gc.am.SayStr[gc.am.SayId][gc.am.SayCount],200);
					}
				}
			}
		}
		// BossGKTime is the count divided by 10: from 120 it shows 12, and after 120 calls the
		// count hits 0, resets to 150 and hands over to GAME_TRANSIT.
		if (isTime) {
			BossGKTime = (short) (BossGKCount / 10);
			BossGKCount--;
			if (BossGKCount <= 0) {
				BossGKCount = 150;
				gc.gameStatus = GAME_TRANSIT;
				isTime = false;
			}
		}
	}

	/**传进英雄坐标，不是判定坐标**/
	public boolean AnColPos(GameSprite gs,int AnColX, int AnColY, int AnColW, int AnColH) {
		// The third and fourth arguments are the area's right and bottom coordinates, not its
		// size. SpPro[1] is the sprite's bottom with height SpPro[3] above it; a sprite at x 100
		// and width 40 overlaps an area spanning x 130 to 200, since 140 >= 130 and 100 <= 200.
		if (
				gs.SpPro[0] + gs.SpPro[2] >= AnColX
				&& gs.SpPro[0] <= AnColW
				&& gs.SpPro[1] - gs.SpPro[3] <= AnColH
				&& gs.SpPro[1] >= AnColY
                ) {
			return true;
		}
		return false;
	}

	/**
	 * The first TeachGate entry equal to the current level wins, and its index also selects the
	 * level to continue to.
	 */
	public void EventTeach(GameCanvas gc, Animation am) {
		//引导地点剧情触发
		for(int i=0;i<am.TeachGate.length;i++){
			if(gc.gameGate==am.TeachGate[i]){
				gc.gameStatus=GAME_TEACH;
				am.TeachId=(short)i;
				am.TeachStatus[am.TeachId]=1;
				isBoyKey=false;
				gc.GoGate=gc.am.TeachTurnGate[i];
				return;
			}
		}
	}

	/**
	 * Type 0 compares item counts in BoyProNum with the targets, types 1, 3 and 4 compare kill
	 * counters, and type 2 compares the SpPro[47] of the first sprite of type row[2] with row[3].
	 * Any shortfall returns false, and other types count as done.
	 */
	public boolean isMisFinsh(SpriteAdminister sm) {
		boolean isOk = false;
		if (MissionData[MisID][0] == 0) {
			for (int i = 0; i < MissionData[MisID][1]; i++) {
				if (sm.BoyProNum[MissionData[MisID][i + 2]] <
						MissionData[MisID][i + 2 + MissionData[MisID][1]]) {
					return isOk;
				}
			}
		} else if(MissionData[MisID][0] == 1||MissionData[MisID][0] == 3||MissionData[MisID][0] == 4){
			for (int i = 0; i < MissionData[MisID][1]; i++) {
				// Kill counters sit in BoySpNum[i][1], matched to goal i by row order, so a
				// mission can have at most 3 goals.
				if (sm.BoySpNum[i][1] <
						MissionData[MisID][i + 2 + MissionData[MisID][1]]) {
					return isOk;
				}
			}
		}else if(MissionData[MisID][0] == 2){
			if(sm.Psp[MissionData[MisID][2]][0].SpPro[47]<MissionData[MisID][3])
				return isOk;
		}
		isOk = true;
		return isOk;
	}

	/**
	 * Acts only in state 2: it pays the reward once by moving to state 3, clears the kill
	 * counters, and sets isAnSave for every mission but 47.
	 */
	public void EndMis(SpriteAdminister sm) {
		if(MisType[MisID]==2){
			MisType[MisID]=3;
			gc.FHStatus = 0;
			gc.LifeFH(0, -1, -1);
			if(MissionJL[MisID][0]==0){
				gc.um.addProList(MissionJL[MisID][1], MissionJL[MisID][2]);
			}else if(MissionJL[MisID][0]==1){
				for (int i = 0; i < gc.sm.Psp[MissionJL[MisID][1]].length; i++) {
					gc.sm.Psp[MissionJL[MisID][1]][i].SpPro[47]=1;
				}
				gc.BiaoSp();
			}
			// Item missions give up the collected items, except mission 13, item ids 37 and above,
			// and item 2.
			if(MissionData[MisID][0]==0&&MisID!=13&&MissionData[MisID][2]<37&&MissionData[MisID][2]!=2){
				gc.um.removeProList(MissionData[MisID][2],MissionData[MisID][3]);
			}
			sm.BoySpNum=new short[3][2];
			if(MisID!=47)
				gc.am.isAnSave=true;
		}
	}

	/**
	 * Moves a mission between 1 and 2 on every call, so an active mission falls back to 1 if its
	 * items drop below target before EndMis runs.
	 */
	public void FinishMis(SpriteAdminister sm) {
		if(MisID<0)
			return;
		if (MisType[MisID] == 1) {
			if (isMisFinsh(sm)) {
				MisType[MisID]=2;
				gc.LifeFH(MisType[MisID],-1,-1);
			}
		}else if(MisType[MisID] == 2){
			if(!isMisFinsh(sm)){
				MisType[MisID]=1;
				gc.LifeFH(MisType[MisID],-1,-1);
			}
		}
	}

	/**
	 * Advances to the next mission and stops at the last. Only a mission still in state 0 is
	 * activated.
	 */
	public void GetMis(SpriteAdminister sm) {
		MisID++;
		if(MisID>MisType.length-1)
			MisID=(short)(MisType.length-1);
		if(MisType[MisID]==0){
			MisType[MisID]=1;
			gc.LifeFH(MisType[MisID],-1,-1);
			// Kill-type missions get fresh counters, with each row's id taken from the mission's
			// id list.
			if(MissionData[MisID][0] == 1||MissionData[MisID][0] == 3||MissionData[MisID][0] == 4){
				sm.BoySpNum=new short[3][2];
				for (int i = 0; i < MissionData[MisID][1]; i++) {
					sm.BoySpNum[i][0] =MissionData[MisID][i + 2];
				}
			}
			if(EventOpenGate[MisID]!=-1)
				gc.BmapOpen[EventOpenGate[MisID]]=1;
		}
		// The 999 is added whatever the mission's state.
		if(MisID==13)//MisID为13时增加999金币
			sm.BoyProNum[35]+=999;
	}

	/**
	 * Draws goal progress at the right edge, one row per goal 30 pixels apart, as icon plus
	 * "have/target", such as "3/5". Only types 0 and 1 draw rows, and MisID 48 and 49 draw
	 * nothing.
	 */
	public void drawMisNum(SpriteAdminister sm) {
		if(MisID<0)
			return;
		if(MisID>=48)return;
		if((MisType[MisID]==1||MisType[MisID]==2)){
			if(MissionData[MisID][0] == 0){
				for (int i = 0; i < MissionData[MisID][1]; i++) {
					gc.sm.drawProF(MissionData[MisID][i + 2],590,i*30+60,Graphics.BOTTOM | Graphics.LEFT);
					gc.drawChongStr(sm.BoyProNum[MissionData[MisID][i + 2]]+"/"+
							MissionData[MisID][i + 2 + MissionData[MisID][1]],640,i*30+60,0xffffff,997083,Graphics.BOTTOM | Graphics.RIGHT);
				}
			}else if(MissionData[MisID][0]==1){
				for (int i = 0; i < MissionData[MisID][1]; i++) {
					gc.drawImageG(gc.um.EnemyIcon[sm.BoySpNum[i][0]],575,i*30+60,Graphics.BOTTOM | Graphics.LEFT,0,0);
					gc.drawChongStr(" "+sm.BoySpNum[i][1]+"/"+
							MissionData[MisID][i + 2 + MissionData[MisID][1]],640,i*30+60,0xffffff,997083,Graphics.BOTTOM | Graphics.RIGHT);
				}
			}
			if(MisType[MisID]==2&&gc.gameGate>0){
				gc.drawChongStr("任务完成，暂停键回码头",320,80,0xffffff,997083,Graphics.TOP | Graphics.HCENTER);
			}
		}
	
		
	}

	/**
	 * Runs only on level 0 during GAME_RUN; the first trigger area holding the player gives the
	 * menu marker and may open that area's dialog.
	 */
	public void NpcDiogEvent(SpriteAdminister sm, Event event, Animation am) {
		//与NPC有关的点击操作NPC对话
		if(gc.gameGate!=0||gc.gameStatus!=GAME_RUN)return;//只在0图执行
		for(int i=0;i<animacEventCol.length;i++){
			if(AnColPos(sm.Psp[0][0],animacEventCol[i][0],animacEventCol[i][1],
					animacEventCol[i][2],animacEventCol[i][3])){
				if(Control.IsKeyDown(Keys.GAME_KEY_5 | Keys.GAME_KEY_C)&&sm.Psp[0][0].SpPro[12]!=4&&sm.Psp[0][0].SpPro[12]!=5&&sm.Psp[0][0].SpPro[12]!=4
						&&sm.Psp[0][0].SpPro[12]!=18&&sm.Psp[0][0].SpPro[12]!=7&&sm.Psp[0][0].SpPro[12]!=21
							&&sm.Psp[0][0].SpPro[12]!=20){
					NpcId=(short)i;
					gc.gameStatus=GAME_NPCDIOG;
					// Areas 0 to 5 are NPCs shown with a head name; areas 6 to 9 are shop items
					// with a price appended.
					if(i<=5)
						gc.getDialogs(gc.um.HeadName[i+1]+"："+NpcStr[i][NpcCount[i]],180);
					else 
						gc.getDialogs(NpcStr[i][NpcCount[i]]+gc.um.BuyProPice[i-6]+"金币",180);

					gc.um.NpcHeadId=(short)i;
					event.isBoyKey=false;
					am.isTalk=true;
					sm.setSpPro(sm.Psp[0][0], 1, 0, 0, 0, 0, -1);
					//控制Npc对话次数
					NpcCount[i]+=1;
					// Wraps to the first line, so each NPC repeats its lines in a cycle.
					if(NpcCount[i]>NpcStr[i].length-1)
						NpcCount[i]=0;
				}
				isMenu=true;
				// Centres the marker above the area: an area spanning x 100 to 180 at top 300
				// gives (140, 275).
				MenuPosX=(short) (animacEventCol[i][0]+(animacEventCol[i][2]-animacEventCol[i][0])/2);
				MenuPosY=(short) (animacEventCol[i][1]-25);
				return;
			}
			// Cleared for each area the player is not in, so it ends false when no area matches.
			isMenu=false;
		}	
	}

	/**
	 * Clears all mission progress by replacing MisType; NpcCount and the notice queue are left as
	 * they are.
	 */
	public void InitEventData() {
		isBoyKey=true;
		MisID=-1;
		PassPosX=0;
		PassPosY=0;
		NpcId=0;
		BossGKCount=120;
		BossGKTime=0;
		isTime=false;
		MisType=new short[MissionData.length];
		isMenu=false;
		MenuPosX=0;
		MenuPosY=0;
	}

	
	/**
	 * Up to 3 pickup notices with the newest in slot 0; id 0 marks an empty slot, and ProNameTime
	 * is each slot's age.
	 */
	short[] ProNameId=new short[3];
	short[] ProNameTime=new short[ProNameId.length];
	
	/**
	 * Each occupied slot ages by one per call and is cleared on reaching 30.
	 */
	public void ShowProNameLogic(){
		for(int i=0;i<ProNameId.length;i++){
			if(ProNameId[i]!=0){
				ProNameTime[i]++;
				if(ProNameTime[i]>=30){
					ProNameTime[i]=0;
					ProNameId[i]=0;
				}
			}
		}
	}
	
	/**
	 * Ids 35 and 36 get no notice. The others shift every slot down one, so [5,7,9] plus 3 becomes
	 * [3,5,7] and the oldest falls off.
	 */
	public void AddProName(int newProId){
		if(newProId==35||newProId==36)return;
		
		ProNameId[ProNameId.length-1]=0;
		ProNameTime[ProNameId.length-1]=0;
		
		for(int i=ProNameId.length-1-1;i>=0;i--){
			ProNameId[i+1]=ProNameId[i];
			ProNameTime[i+1]=ProNameTime[i];
		}
		ProNameId[0]=(short)(newProId);
		ProNameTime[0]=0;
	}
	
	/**
	 * Slot j is drawn at y = (font height + 5) * j + 240, so empty slots leave gaps rather than
	 * closing up.
	 */
	public void DrawProName(){
		for(int j=0;j<ProNameId.length;j++){
			if(ProNameId[j]!=0){
				gc.drawChongStr("获得"+gc.um.ProName[ProNameId[j]],640,(gc.f.getHeight()+5)*j+240,
						0xffffff,997083,Graphics.BOTTOM | Graphics.RIGHT);
			}
		}
	}

	
}
