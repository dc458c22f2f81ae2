package game;

public class SpriteAdminister implements GameData {

	/*
	 * 工具类，定义游戏中精灵的一般性属性，对各种游戏精灵的各方面进行管理，
	 * 提供精灵的各种属性数据及相关的计算。指向游戏主Canvas类，应用Canvas中定义的公用数据 和公用方法。
	 * 
	 */

	GameCanvas gameCanvas;

	GameSprite[][] Psp; // 精灵二维数组

	// 魔指子弹出现的x坐标表，第一维为随机编号

	short MoZhiBulletPos[][];


	/**
	 * Set when a boss sprite's SpPro[8] drops to 20% of SpPro[7] or lower. Sprite 19 consumes it
	 * with one extra random action pick, then clears it.
	 */
	boolean isBossNu = false;
	/**
	 * Row of MoZhiBulletPos kept between calls, so every sprite 52 with j in 0–2 or 3–5 uses the
	 * row drawn by j 0 or j 3.
	 */
	int randomMoId; //随机魔指点的值
	/**
	 * Shared by sprites 20, 46, 49 and 51. A value of -1 makes the next decision in sprites 20 and
	 * 46 use SpPro[25]=1 without drawing a random number.
	 */
	int randomAI;

	/**
	 * The absolute value is written back into SpPro[26], so the sign is lost for later readers.
	 * For 123, k=0 gives 1 and k=1 gives 23. For 45 they give 4 and 5. For 7 both give 7. Any
	 * other k returns -1000.
	 */
	public int getInfo(int i, int j, int k) { //处理两位数以及某值为负数的情况，负值先取正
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

		// The speed for a later aimed shot is |SpPro[14]| + 10, or + 5 when i is 3. This must run
		// before the aiming block because that block overwrites SpPro[14].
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
		
		// Aims the sprite at Psp[x][y] with speed SpPro[46]. Because the positions must differ,
		// the distance is at least 1 and the divisions below never divide by zero.
		if ((Psp[i][j].SpPro[12] == 24 || Psp[i][j].SpPro[12] == 23) && ((Psp[i][j].SpPro[1] != Psp[x][y].SpPro[1])||(Psp[i][j].SpPro[0] != Psp[x][y].SpPro[0]))) {
			// All four branches reduce to vx = -speed*(x_self - x_target)/dist and vy =
			// -speed*(y_self - y_target)/dist. For example, a sprite at (0,0) aiming at (30,40)
			// with speed 10 has dist 50, so SpPro[14] is 6 and SpPro[15] is 8. Integer division
			// truncates, so the length can come out a little under the speed.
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

	/**
	 * Bitwise integer square root that returns floor(sqrt(x)). The highest bit tried is 2^10, so
	 * results are exact only for x below 2^22, with roots up to 2047. For example, sqrt(25) takes
	 * One through 16, 4 and 1, giving res 16, then 8, then 5. x of 0 or below returns 0.
	 */
	public int sqrt(long x) {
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
		if (i != 4 && i != 6 && i != 7 && i != 8 && i != 9
				&& (i >= 12 && i <= 15) == false) {
			if (i == 27) {
				if (Psp[i][j].SpPro[12] == 2
						&& Psp[i][j].SpPro[1] <= (Psp[i][j].SpPro[13] - Psp[i][j].SpPro[41] * 16)) {
					setSpPro(Psp[i][j], 3, 0, 0, 0, 0, -1);
				}
			} else if (i == 28) {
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
				if (Psp[i][j].SpPro[12] == 2) {
					// Vertical bob between SpPro[46] and SpPro[46]+40 at speed 4.
					if (Psp[i][j].SpPro[1] >= (Psp[i][j].SpPro[46] + 40)) {
						Psp[i][j].SpPro[15] = -4;
					}
					if (Psp[i][j].SpPro[1] <= Psp[i][j].SpPro[46]) {
						Psp[i][j].SpPro[15] = 4;
					}

					int rnd;
					// This runs before the edge check, so the extra pick happens on a call after
					// the turn that set the flag.
					if(isBossNu){
						rnd = gameCanvas.
						getRandom(60);
						// rnd values outside 0..59 leave the state unchanged.
						if(rnd >= 0 && rnd <= 19){
							setSpPro(Psp[i][j], 12, 0, 0, 0, 0, -1);
						}else	if(rnd >= 20 && rnd <= 39){
							setSpPro(Psp[i][j], 20, 0, 0, 0, 0, -1);
						}else	if(rnd >= 40 && rnd <= 59){
							setSpPro(Psp[i][j], 28, 0, 0, 0, 0, -1);
						}
						isBossNu = false;
					}
					
					// The sprite turns when within 220 of the right bound or at x ≤ 210, and each
					// turn picks state 12, 20 or 28.
					if (Psp[i][j].SpPro[11] == 0) {
						if (Psp[i][j].SpPro[0] + 220 >= (640
								- Psp[i][j].SpPro[2] + 10)) {
							Psp[i][j].SpPro[11] = 1;
							// The threshold uses integer math. For example, SpPro[7]=500 gives
							// 100.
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
								// This overrides the random choice above when facing 1 while
								// Psp[41][0] is in state 1.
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
									// The choice depends on the player's y being 215 or more.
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
					if (Psp[i][j].SpPro[1] >= 350)
						setSpPro(Psp[i][j], 12, 0, 0, 0, 0, -1);
				} else if (Psp[i][j].SpPro[12] == 12) {
					// Chases the player's centre. For example, a player at x 300 with width 40 has
					// centre 320, so a sprite of width 30 stops (state 17) once x is in 291..319.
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
					if (Psp[i][j].SpPro[1] >= 270) {
						// y is clamped to 270 here and to 128 below, so overshoot from the step
						// never persists.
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
				if(Psp[i][j].SpPro[8] <= (Psp[i][j].SpPro[7] * 20 / 100)){
					isBossNu = true;
				}
				
				if (Psp[i][j].SpPro[12] == 1) {
					if(Psp[i][j].SpPro[18] == 20){
						// With both Psp[53] minions in state 2, the range 0..19 only yields
						// SpPro[25] 1 or 2.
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
				if (Psp[i][j].SpPro[12] == 4) {
					if (Psp[i][j].SpPro[1] <= -150) {
						// Only j 0 and j 3 draw a new row, and each group then reads columns 0..2
						// of it.
						if (j == 0 || j == 3) {
							randomMoId = gameCanvas.getRandom(6);
						}

						setSpPro(Psp[i][j], 5, 0, 10, 0, 0, 0);
						// Staggers the drop start: j 0 starts at -70 and j 5 at -245.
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
				if (Psp[i][j].SpPro[12] == 2) { //走路
					// In gate 27 the patrol is fixed to x between 400 and 640 minus the sprite
					// width.
					if (gameCanvas.gameGate == 27) {
						if (Psp[i][j].SpPro[0] >= (640 - Psp[i][j].SpPro[2])) {
							Psp[i][j].SpPro[14] = -3;
						}
						if (Psp[i][j].SpPro[0] <= 400) {
							Psp[i][j].SpPro[14] = 3;
						}
					} else {
						// Patrols SpPro[13] ± SpPro[41]*16. For example, 200 and 3 turn at 248 and
						// 152.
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
			// Default patrol for the excluded ids: it only flips the facing flag SpPro[11] at the
			// same ±SpPro[41]*16 bounds.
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

}
