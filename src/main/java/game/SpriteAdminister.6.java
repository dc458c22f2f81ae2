package game;

// 游戏精灵管理器
public class SpriteAdminister implements GameData {

    // 精灵数组，按种类和序号索引
    GameSprite[][] Psp;
    GameCanvas gameCanvas;

    // 机关碰撞偏移量，按机关种类（种类编号 - 21）索引：上、下、左、右
    short[][] JiGuanPY;

    // 各关卡地图碰撞图块编号范围
    short[][][] SpColMapNum;

    /**
     * SpeedXJian reads this flag and clears it when braking ends.
     */
    boolean isJianSpX;

    public boolean isUDSpMapCol(int q, int w, Map mp, Camera ca, int type, short SpColMapNum[][][]) {       //返回 true 游戏人物或怪物碰撞到地图并且矫正坐标，向上碰撞类型传0，向下碰撞传1
        int tempSpYU = 0, tempSpYD = 0, tempSpXL = 0, tempSpXR = 0;
        // The vertical extent is clamped so frontMap rows stay in range. Below the map the bottom
        // is pinned to (rows - 1) * 16.
        if (Psp[q][w].SpPro[1] <= mp.rows * 16 && Psp[q][w].SpPro[1] - Psp[q][w].SpPro[3] >= 0) {
            tempSpYU = Psp[q][w].SpPro[1] - Psp[q][w].SpPro[3];
            tempSpYD = Psp[q][w].SpPro[1];
        } else {
            if (Psp[q][w].SpPro[1] - Psp[q][w].SpPro[3] < 0) {
                tempSpYU = 0;
                tempSpYD = Psp[q][w].SpPro[1];
            }           //避免人物进入游戏区域超上界
            if (Psp[q][w].SpPro[1] > mp.rows * 16) {
                tempSpYU = Psp[q][w].SpPro[1] - Psp[q][w].SpPro[3];
                tempSpYD = (mp.rows - 1) * 16;
            }//避免人物进入游戏区域超下界
        }

        if (
                Psp[q][w].SpPro[0] + Psp[q][w].SpPro[2] <= (mp.columns * 16 - 16)
                        && Psp[q][w].SpPro[0] >= 0) {
            // Kind 20's box is trimmed by 15 px on each side for map tests. The columns come from
            // SpPro[20]. With SpPro[20] 100 and width 60, columns run from 115/16 = 7 to 143/16 =
            // 8.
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
                // The scan starts at the first row past the previous bottom (less 6 px) and ends
                // at the row holding the new bottom. The first solid tile returns, so the nearest
                // floor is used.
                for (int m = (Psp[q][w].SpPro[19] - 6) / 16 + 1;
                     m <= tempSpYD / 16;
                     m++) {                             // down
                    for (int j = tempSpXL / 16;
                         j <= (tempSpXR - 2) / 16;
                         j++) {
                        if (Psp[q][w].SpPro[12] == 11) {
                            // In state 11 the last collision range of the level is left out of the
                            // test, so those tiles do not stop the sprite.
                            for (int n = 0; n < SpColMapNum[gameCanvas.gameGate].length - 1; n++) {
                                // Ranges with a negative start are skipped.
                                if (SpColMapNum[gameCanvas.gameGate][n][0] >= 0) {
                                    if (mp.frontMap[j][m][0] >= SpColMapNum[gameCanvas.gameGate][n][0]
                                            && mp.frontMap[j][m][0] <= SpColMapNum[gameCanvas.gameGate][n][1]) {
                                        // Snaps the bottom to the top of the hit row: row 7 gives
                                        // y 112.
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
                // Walks upward from the row of the previous top to the row of the current top.
                // Only range 0 of the level counts as ceiling.
                for (int m = (Psp[q][w].SpPro[19] - Psp[q][w].SpPro[3]) / 16;
                     m >= tempSpYU / 16;
                     m--) {                         // up
                    for (int j = (tempSpXL + 2) / 16;
                         j <= (tempSpXR - 2) / 16;
                         j++) {
                        if (mp.frontMap[j][m][0] >= SpColMapNum[gameCanvas.gameGate][0][0]
                                && mp.frontMap[j][m][0] <= SpColMapNum[gameCanvas.gameGate][0][1]) {
                            // Places the top on the lower edge of the hit row: row 5 with height
                            // 32 gives y 128.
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
        // The horizontal extent is clamped to columns 0 to columns - 1 so frontMap stays in range.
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
            // Raising the top for these states keeps tiles in the upper 10 or 20 px of the box
            // from counting as walls.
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
                // Scans from the column of the previous left edge toward the current one. Only
                // range 0 is solid, and only when its start is not negative.
                for (int j = Psp[q][w].SpPro[20] / 16; j >= tempSpXL / 16; j--) {
                    // Rows are inset by 2 px so the floor under the feet and a ceiling just
                    // touched do not count as walls.
                    for (int m = (tempSpYU + 2) / 16; m <= (tempSpYD - 2) / 16; m++) {
                        if (SpColMapNum[gameCanvas.gameGate][0][0] >= 0) {
                            if (mp.frontMap[j][m][0] >= SpColMapNum[gameCanvas.gameGate][0][0]
                                    && mp.frontMap[j][m][0] <= SpColMapNum[gameCanvas.gameGate][0][1]) {
                                // Puts the left edge on the tile's right side (column 6 gives x
                                // 112). Player state 7 gets 3 px more.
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
                                // Puts the right edge on the tile's left side: column 6 with width
                                // 20 gives x 76.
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

    /**
     * Looks for a tile whose id is in TZNum under the sprite's columns, up to (x + width)/16
     * inclusive. The type picks the rows: 0 every row from just above the bottom up to the top, 1
     * the top row, 2 the row just above the bottom, 3 the row containing y. With y on a multiple
     * of 16 that is the row beneath the feet (y 128 gives row 8). No clamping is done, so the box
     * must lie inside the map.
     */
    public boolean isColTiZi(int q, int w, Map mp, short TZNum[], int type) { //返回 true 矫正梯子坐标
        if (type == 0) {
            for (int j = Psp[q][w].SpPro[0] / 16; j <= (Psp[q][w].SpPro[0] + Psp[q][w].SpPro[2]) / 16; j++) {
                for (int m = (Psp[q][w].SpPro[1] - 2) / 16; m >= (Psp[q][w].SpPro[1] - Psp[q][w].SpPro[3]) / 16; m--) {
                    for (int i = 0; i < TZNum.length; i++) {
                        if (mp.frontMap[j][m][0] == TZNum[i]) {
                            // The first match wins and x becomes j * 16 + 2, e.g. column 4 gives
                            // 66.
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

    /**
     * While isJianSpX is set, each call sets SpPro[16] to slow SpPro[14]: -1 for direction 0, +1
     * for direction 1. Once the speed reaches 2 (or -2) it is pinned there, the acceleration is
     * zeroed and the flag is cleared, so braking runs once per setting of the flag.
     */
    public void SpeedXJian(GameSprite gs) {
        if (isJianSpX) {
            if (gs.SpPro[11] == 0) {
                gs.SpPro[16] = -1;
                if (gs.SpPro[14] <= 2) {
                    // The speed is pinned to exactly 2 even if it was already lower, so -5 becomes
                    // 2.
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
     * Cleared whenever the player attaches to a mechanism in SpColLogic.
     */
    boolean isFlyAtt;

    /**
     * 精灵间接触（碰撞）时加状态
     */
    public void SpColLogic(int i, int j) {

        // For these states the attached flag and the recorded mechanism are cleared, so the
        // landing scan below has to find the mechanism again this frame.
        if ((i == 0 || i == 9) && Psp[i][j].SpPro[19] > 0
                && Psp[i][j].SpPro[23] == 1
                && (Psp[i][j].SpPro[12] == 4 || Psp[i][j].SpPro[12] == 1 || Psp[i][j].SpPro[12] == 18 ||
                Psp[i][j].SpPro[12] == 2 || Psp[i][j].SpPro[12] == 5 || Psp[i][j].SpPro[12] == 20 || Psp[i][j].SpPro[12] == 21 || Psp[i][j].SpPro[12] == 22 || Psp[i][j].SpPro[12] == 9 || Psp[i][j].SpPro[12] == 24 ||
                Psp[i][j].SpPro[12] == 3 || Psp[i][j].SpPro[12] == 7 || Psp[i][j].SpPro[12] == 28 || Psp[i][j].SpPro[12] == 29 || Psp[i][j].SpPro[12] == 17 || Psp[i][j].SpPro[12] == 11)) {
            Psp[i][j].SpPro[23] = 0;
            Psp[i][j].SpPro[24] = 0;
            Psp[i][j].SpPro[25] = 0;
        }

        if (Psp[i][j].SpPro[12] != 18 && Psp[i][j].SpPro[12] != 4) {// 落到机关上
            if (i == 0 && Psp[i][j].SpPro[23] == 0) {
                // JiGuanPY is indexed by JG - 21, so it needs a row for every kind tested here, up
                // to kind 38 (row 17) when Psp is that long.
                for (int JG = 21; JG < Psp.length; JG++) {
                    if (JG > 24 && JG != 27 && JG != 28 && JG != 30 && JG != 34 && JG != 35 && JG != 38) {
                        continue;
                    }
                    if (Psp[JG] == null) {
                        continue;
                    }
                    for (int M = 0; M < Psp[JG].length; M++) {
                        // Kind 27 takes part only while its SpPro[22] is 0, and kind 30 only in
                        // state 1 or 3; the other listed kinds always do. Type 1 asks whether the
                        // player's bottom crossed the mechanism's top this step.
                        if ((JG != 30 && JG != 27 || JG == 27 && Psp[JG][M].SpPro[22] == 0
                                || JG == 30 && (Psp[JG][M].SpPro[12] == 1 || Psp[JG][M].SpPro[12] == 3))
                                && isSpCol(Psp[i][j], Psp[JG][M], 1, JiGuanPY[JG - 21][0], JiGuanPY[JG - 21][1],
                                JiGuanPY[JG - 21][2], JiGuanPY[JG - 21][3])) {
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
                                // Puts the player's bottom on the mechanism's top, lowered by that
                                // kind's up offset. Mechanism y 200, height 16, offset 3 gives
                                // player y 187.
                                Psp[i][j].SpPro[1] = Psp[JG][M].SpPro[1] - Psp[JG][M].SpPro[3] + JiGuanPY[JG - 21][0];
                            }
                            Psp[i][j].SpPro[23] = 1;
                            isFlyAtt = false;// 打击判定
                            Psp[i][j].SpPro[24] = M;// 碰撞机关序号
                            Psp[i][j].SpPro[25] = JG;// 碰撞机关种类编号
                            // The break leaves only the loop over M. Higher kinds are still
                            // tested, and a later hit overwrites SpPro[24] and SpPro[25].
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
                                // Puts the player's top just under the mechanism's bottom: y =
                                // mechanism bottom + own height + down offset.
                                Psp[i][j].SpPro[1] = Psp[JG][M].SpPro[1] + Psp[i][j].SpPro[3] + JiGuanPY[JG - 21][1];
                                Psp[i][j].SpPro[15] = 10;
                                break;
                            }
                        }
                    }
                }
            }
        }


        // Player 0 is always tested here, sprites of kinds 9 and 5 only when SpPro[11] is 0. Type
        // 3 means the right edge crossed the mechanism's left face, so the sprite is pushed back
        // to that face.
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

        // Mirror of the block above. SpPro[11] must be 1, and type 2 checks the left edge crossing
        // the mechanism's right face.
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
        // Each test is a sweep. It asks whether the mechanism's edge, shifted by its offset, lies
        // between the sprite's edge at the previous position (SpPro[19] for y, SpPro[20] for x)
        // and at the current one, bounds inclusive, so a move of several pixels in one step still
        // registers. The other axis must also overlap, with the sprite narrowed by 2 px on each
        // side. Example for type 1: old bottom 100, new bottom 110, mechanism top 104 gives true.
        if (type == 0) {// 上下
            if (DiectGs.SpPro[1] - PYDown <= YGs.SpPro[19] - YGs.SpPro[3]
                    && DiectGs.SpPro[1] - PYDown >= YGs.SpPro[1] - YGs.SpPro[3]
                    && (YGs.SpPro[0] + YGs.SpPro[2] - 2) >= DiectGs.SpPro[0] + PYLeft
                    && (YGs.SpPro[0] + 2) <= DiectGs.SpPro[0] + DiectGs.SpPro[2] - PYRight) {
                return true;
            }
        } else if (type == 1) {// 下上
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

}
