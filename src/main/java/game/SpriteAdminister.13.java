package game;

import javax.microedition.lcdui.Image;

/**
 * 功能：精灵数据管理类，包括精灵创建和精灵的逻辑、显示控制等属性
 * 功能：对精灵进行管理，并对精灵的种种状态进行相应的检测与控制
 */
public class SpriteAdminister implements GameData {
	/** 游戏精灵逻辑和属性数据 */
	GameSprite Psp[][];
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
	/** 精灵的初始数据 */
	int[][] InitSpData;

	Image[] PetImg;// 宠物
	/**  宠物图片帧控制信息 */
	short[][][] PetImageClip;// 宠物
	/**  宠物图片动作帧控制信息 */
	short[][][][] PetActionFrame;// 宠物
	/** 宠物升级经验需求 */
	short[] PetEx;
	/** 宠物种类 */
	short PetType;
	/** 男主角飞镖类型 */
	short BoyBiaoType;

	/** 遭遇类型和遭遇精灵 */
	short[][] EnProData;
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

	/** 特效控制<0为特效的类型，1为特效的是否存在,2为特效的X，3为特效的Y,4为特效的X速度,5为特效的Y速度,6为特效的方向,7为特效的存在时间,8为特效的临时X，9为特效的临时Y> */
	short[][] EffectStatus;
	/** 特效的图片 */
	Image[] EffectImg;
	/**  三维（特效类型，X，Y，宽）*/
	short[][][] EffectClip;
	/**  四维（特效类型，动作帧，局部图片帧）四维（图片帧数，图片帧，X，Y）*/
	short[][][][] EffectActFrame;
	/** 动作三维（特效类型，动作，动作帧）（时间，动作帧数组）*/
	short[][][][] EffectAct;
	short EffectW[];

	short MenuFrameTime;
	short MenuFrame;
	/** 特效帧 */
	short EffectFrame[];
	/** 特效动作 */
	short EffectAction[];
	/** 特效时间 */
	short EffectFrameTime[];

	int[] BoyProNum;// 男主角属性
	short[] EnProNum;// 遭遇属性
	GameCanvas gameCanvas;// 上层类
	Image spriteImage[];

	public void DrawEffect(Camera ca) { // 特效绘制
		for (int i = 0; i < EffectStatus.length; i++) {
			if (EffectStatus[i][1] != 0
					&& EffectStatus[i][2] <= Camera.CameraX + Camera.CameraW
					&& EffectStatus[i][2] + 40 >= Camera.CameraX
					&& EffectStatus[i][3] >= Camera.CameraY
					- 0
					&& EffectStatus[i][3] - 40 <= Camera.CameraY
					+ Camera.CameraH + 0) {
				// The visible test widens the camera box by 40 on the left and bottom edges, so an
				// effect that starts just outside the view is still drawn while part of it shows.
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
						// Mirrored drawing reflects each piece inside the effect's width. For
						// example, with EffectW 60, a piece offset of 10 and a clip width of 20,
						// the piece lands at x + 30 instead of x + 10.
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

	public void LifeEffect(int type, int status, int Action, int x, int y,
			int spx, int spy, int direction, int life, int tempx, int tempy) {// 给出动画特效数据
		for (int i = 0; i < EffectStatus.length; i++) {
			// This takes the first slot whose flag is 0. When all slots are busy, the effect is
			// dropped without any notice.
			if (EffectStatus[i][1] == 0) {

				EffectStatus[i][0] = (short) type;
				EffectAction[i] = (short) Action;
				EffectStatus[i][2] = (short) x;
				EffectStatus[i][3] = (short) y;
				EffectStatus[i][4] = (short) spx;
				EffectStatus[i][5] = (short) spy;
				EffectStatus[i][6] = (short) direction;
				EffectStatus[i][7] = (short) life;
				// The flag is stored from the caller's status. A status of 0 leaves the slot
				// marked free, so the next call can overwrite it.
				EffectStatus[i][1] = (short) status;
				EffectStatus[i][8] = (short) tempx;
				EffectStatus[i][9] = (short) tempy;
				EffectFrame[i] = 0;
				EffectFrameTime[i] = 0;
				break;
			}
		}
	}

	public void PetLvUp() { // 宠物升级

		if (Psp[44][0].SpPro[47] < 10) {
			// The threshold for the next level is PetEx[level - 1], so the level must already be
			// at least 1. Only one level is gained per call, and any surplus experience is lost
			// when it is reset to 0.
			if (Psp[44][0].SpPro[46] >= PetEx[Psp[44][0].SpPro[47] - 1]) {
				Psp[44][0].SpPro[46] = 0;
				Psp[44][0].SpPro[47]++;
				// PetSp runs after the increment so that effects unlocked by the new level apply
				// right away.
				PetSp();
				gameCanvas.um.setUIStr(gameCanvas.um.registerui, "textbox0",
						"宠物升到" + Psp[44][0].SpPro[47] + "级,"
								+ gameCanvas.um.PetStr[Psp[44][0].SpPro[47] - 1]
						, 0x641A2F);

				gameCanvas.um.setUIStr(gameCanvas.um.ConfirmUi_1, "label6", "", 0x641A2F);
				gameCanvas.gameStatus = 1122;
				if (Psp[0][0].SpPro[12] != 17
						&& Psp[0][0].SpPro[12] != 3) {
					setSpPro(Psp[0][0], 1, 0, 0, 0, 0, -1);
				} else {
					setSpPro(Psp[0][0], 17, 0, 0, 0, 0, -1);
				}
			}
		} else {
			// At level 10 or above, experience is pinned to the last PetEx entry. EatPro treats
			// that value as fully grown.
			Psp[44][0].SpPro[46] = PetEx[PetEx.length - 1];// 将宠物经验值设置为最大值
		}
	}

	public void SpriteGC() {// 垃圾销毁函数
		// Slots 0 to 3, 44 and 54 survive. Only 41 and 21 to 24 also lose their frame, action and
		// hit-box tables.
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
		// The pool is rebuilt with 20 slots. The per-slot frame, action and time arrays share its
		// index, so they must be resized to the same length.
		EffectStatus = new short[20][10];
		EffectFrame = new short[EffectStatus.length];
		EffectAction = new short[EffectStatus.length];
		EffectFrameTime = new short[EffectStatus.length];

	}

	public void ChangeSpAp(int i, int j) { // 按精灵状态和关卡调整攻击力
		if (i > 4) {
			// Attack is first reset from the initial data, so the state-based values below replace
			// it instead of adding to it.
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
				// Flower attack is 10 at gates up to 5 and gate 21, and 20 at gates 6 to 10 and
				// gate 22. It is 30 at gates 11 to 20, 23 and 24. Every other gate keeps the
				// initial value.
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

	public void PetSp() {// 宠物效果
		if (Psp[44] != null) {
			// The level thresholds add up: a level-8 pet also gets the level-4 and level-6
			// effects.
			if (Psp[44][0].SpPro[47] >= 4) {//4火翼
				EnProNum[45] = 6;
				EnProNum[51] = 6;
				EnProNum[49] = 6;
				EnProNum[46] = 6;
				EnProNum[20] = 6;
				EnProNum[19] = 6;
			}
			if (Psp[44][0].SpPro[47] >= 8) {//岩浆
				for (int i = 0; i < 3; i++)// 对远程好武器加攻击力
				{
					for (int j = 0; j < Psp[i + 1].length; j++) {
						// This uses integer division, so attack below 10 gains nothing. For
						// example, 15 becomes 16.
						Psp[i + 1][j].SpPro[5] += Psp[i + 1][j].SpPro[5] / 10; // 攻击力加10%
					}
				}
			}
			if (Psp[44][0].SpPro[47] >= 6) {//6鸣风
				gameCanvas.um.ChangePrice();
			}
			// The pet's frames and image are swapped in from the tables selected by PetType.
			ImageClip[44] = PetImageClip[PetType];
			ActionFrame[44] = PetActionFrame[PetType];
			spriteImage[44] = PetImg[PetType];

		}

	}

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

	public void MentLogic(int id) { // 菜单动画
		MenuFrameTime++;

		// The frame advances once its time entry has elapsed. A value of 3 shows the frame for 3
		// calls before moving on, and after the last frame it wraps to 0.
		if (MenuFrameTime > ProAct[52][id][MenuFrame][0] - 1) {
			MenuFrame++;
			MenuFrameTime = 0;
			if (MenuFrame > ProAct[52][id].length - 1) {
				MenuFrame = 0;
			}
		}
	}

	public void QieArms() {
		// Every weapon in slots 1 to 3 that is in use is parked in state 8 with flag 22 set.
		// Afterwards only the slot for BoyBiaoType + 1 is reactivated.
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
				// Type 0 reactivates three entries, so Psp[1] must hold at least three.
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
				// The second entry is enabled only when SpPro[49] is at least 2.
				if (Psp[BoyBiaoType + 1][0].SpPro[49] >= 2) {
					setSpPro(Psp[BoyBiaoType + 1][1], 3, 0, 0, 0, 0, 0);
					Psp[BoyBiaoType + 1][1].SpPro[22] = 0;
				}
			}

		}
	}

	public void EatPro(short id) {// 判断买到或捡到是什么道具
		// Items 4 to 7 feed the pet until it is fully grown. After that, the same items turn into
		// gold at their sell price.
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
