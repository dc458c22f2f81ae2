package game;

import javax.microedition.lcdui.Image;

public class SpriteAdminister implements GameData {
	GameSprite[][] Psp;

	short[] SpPaintOrder;
	short[][][] ImageClip;
	short[][][][] ActionFrame;
	short[][][][] Action;
	short[][][] SpColMapNum;
	Image[] spriteImage;

	boolean isBossNu;
	boolean isFlyAtt;

	GameCanvas gameCanvas;

	public void paintSp(Camera ca) {
		// SpPaintOrder sets the draw order. Groups later in the list are drawn over earlier ones,
		// and null rows are skipped.
		for (int j = 0; j < SpPaintOrder.length; j++) {
			// Group 44 is not drawn at all on gates 5, 10, 15, 20, 26 and 27.
			if (SpPaintOrder[j] == 44) {
				if ((gameCanvas.gameGate == 5 || gameCanvas.gameGate == 10
						|| gameCanvas.gameGate == 15
						|| gameCanvas.gameGate == 20
						|| gameCanvas.gameGate == 26 || gameCanvas.gameGate == 27)
						&& SpPaintOrder[j] == 44)
					continue;
			}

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

					// Copy m is drawn SpPro[2] * m to the right, so SpPro[40] + 1 copies sit side
					// by side.
					for (int m = 0; m < Psp[SpPaintOrder[j]][k].SpPro[40] + 1; m++) {
						// A sprite is skipped whenever SpPro[42] % 4 is 3. If that value steps
						// once per frame, the sprite disappears one frame in four. Its HP bar is
						// still painted below.
						if (Psp[SpPaintOrder[j]][k].SpPro[42] % 4 < 3) {

							// The frame index is Action[group][SpPro[4]][SpPro[9]][1]. Each frame
							// entry holds clip, dx, dy and transform, and empty entries are
							// skipped.
							for (int i = 0; i < ActionFrame[SpPaintOrder[j]][Action[SpPaintOrder[j]][Psp[SpPaintOrder[j]][k].SpPro[4]][Psp[SpPaintOrder[j]][k].SpPro[9]][1]].length; i++) {

								if (ActionFrame[SpPaintOrder[j]][Action[SpPaintOrder[j]][Psp[SpPaintOrder[j]][k].SpPro[4]][Psp[SpPaintOrder[j]][k].SpPro[9]][1]][i].length <= 0)
									continue;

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
									// For frame transforms 1, 3, 5 and 7, the mirrored x uses the
									// clip's index-3 extent instead of index 2. Keep that list in
									// step with any transform values the frame data uses.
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

					PaintSpHp(SpPaintOrder[j], k, ca);
				}
			}
		}
	}

	/**
	 * The per-frame map collision order is: vertical test 0 (group 0 only), landing test 1, side
	 * tests, and finally the falling test. Later steps see the states set by earlier ones.
	 */
	public void SpMapCol(int q, int w, Map mp,Camera ca) {
		// 地圖障礙物
		if (q == 0) {
			if ((Psp[q][w].SpPro[12] == 18 || Psp[q][w].SpPro[12] == 4
					|| Psp[q][w].SpPro[12] == 21 || Psp[q][w].SpPro[12] == 20)
					&& isUDSpMapCol(q, w, mp,ca ,0, SpColMapNum)) {
				Psp[q][w].SpPro[15] = 5;
			}
		}

		if (q == 0 || q == 32 || q == 35 || q == 39 || q == 17 || q == 40
				|| q == 19 || q == 20 || q == 46 || q == 49 || q == 52) {
			if (q == 0) {
				if ((Psp[q][w].SpPro[12] == 5 || Psp[q][w].SpPro[12] == 21
						|| Psp[q][w].SpPro[12] == 20 || Psp[q][w].SpPro[12] == 14
						|| Psp[q][w].SpPro[12] == 24 || Psp[q][w].SpPro[12] == 11 
						|| Psp[q][w].SpPro[12] == 7 )
						&& Psp[q][w].SpPro[23] == 0
						&& isUDSpMapCol(q, w, mp,ca ,1, SpColMapNum)) {
					if (Psp[q][w].SpPro[12] != 7) {
						// Landing switches state 14 to 1 and every other listed state to 14.
						if (Psp[q][w].SpPro[12] != 14)
							setSpPro(Psp[q][w], 14, -1, -1, -1, -1, -1);
						else
							setSpPro(Psp[q][w], 1, -1, -1, -1, -1, -1);
						// The effect variant depends on gameGate: 1..10, 21 and 22 give 1; 11..15
						// and 23 give 3; 16..20 and 24 give 5. Any other gate plays no effect.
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

					// isFlyAtt is cleared on every landing that passes the check, state 7
					// included.
					isFlyAtt = false;
					// This runs after the landing state was set, so a sprite with SpPro[8] <= 0
					// ends in state 8 and the earlier state is overwritten.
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
					// Landing group 17 also changes row 16 at the same index w, so row 16 must
					// have at least w+1 sprites whenever row 17 does.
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
				// Groups 40, 46 and 52 only test for landing once y reaches 260 or 288, so nothing
				// above that line can land.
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
				if (Psp[q][w].SpPro[12] == 5 || Psp[q][w].SpPro[12] == 6
						|| Psp[q][w].SpPro[12] == 16) {
					if (Psp[q][w].SpPro[1] >= 288
							&& isUDSpMapCol(q, w, mp,ca ,1, SpColMapNum)) {
						if (Psp[q][w].SpPro[12] == 16) {
							if (isBossNu) {
								setSpPro(Psp[q][w], 3, 0, 0, 0, 0, -1);
							} else {
								// The sign of SpPro[15] is flipped before setSpPro so that the
								// reversed value is passed in, e.g. 6 becomes -6.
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

		if (q == 0 || q == 35 || q == 39 || q == 9 || q == 5 || q == 20
				|| q == 18) {
			if (q == 0) {
				if (Psp[q][w].SpPro[12] == 2 || Psp[q][w].SpPro[12] == 4
						|| Psp[q][w].SpPro[12] == 5 || Psp[q][w].SpPro[12] == 18
						|| Psp[q][w].SpPro[12] == 14 || Psp[q][w].SpPro[12] == 3
						|| Psp[q][w].SpPro[12] == 20 || Psp[q][w].SpPro[12] == 21
						|| Psp[q][w].SpPro[12] == 9 || Psp[q][w].SpPro[12] == 7){
					// For state 9, side 0 is tested when SpPro[11] is 1 and side 1 when it is 0.
					// Other states make no call here, while state 7 calls with the opposite
					// mapping and ignores the result.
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
					// With ||, side 1 is not tested when side 0 already reports a hit.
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
						// Setting SpPro[22] to 1 makes paintSp stop drawing this sprite.
						Psp[q][w].SpPro[22] = 1;
					}
				}
			} else if (q == 9) {
				// Side 1 is tested only when side 0 found nothing.
				if (Psp[q][w].SpPro[12] != 2
						&& !isLRSpMapCol(q, w, mp,ca ,0, SpColMapNum)) {
					isLRSpMapCol(q, w, mp,ca ,1, SpColMapNum);
				}
			} else if (q == 39) {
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

		if (q == 0 || q == 35 || q == 39) {
			// An airborne sprite with SpPro[19] > 0 that is in none of the listed states and is
			// off the ground below is switched to state 5. Groups 35 and 39 pass 0 in the fourth
			// slot.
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
					// In state 7, only group 0 reacts here. It runs AI 73 and then sets SpPro[17]
					// to 5 if SpPro[15] is 0.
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
}
