package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SpriteAdminister implements GameData {
    boolean isBao;
    short IceArrTime;
    short[] IceArrStatus; // 用于存放5个随机消失的冰块状态,0为可以产生冰块,1为不可以
    int randomIce;
    short[][][] SpColMapNum;
    short[] EnProNum;
    short[][] EnProJL;
    short[][] EnProId;
    short[][] EnProData;
    int[] BoyProNum;
    GameSprite[][] Psp;
    short[][] BiaoWH;
    GameCanvas gameCanvas;

    // 根据精灵类型及编号判断精灵是否可以震动屏幕
    public void SpZhen(int SpType, int SpNum, Camera ca) {
        // Only sets the shake flag and never clears it. Each type shakes on one state and frame
        // value pair.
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
        // Once all slots are taken, every slot is freed first, so the search below always has a
        // free slot to find.
        if (isRandomIce()) {
            for (int i = 0; i < IceArrStatus.length; i++) {
                IceArrStatus[i] = 0;
            }
        }
        // IceArrTime is only reset here. An ice index is handed out once the count reaches 3,
        // otherwise -1.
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
        // Returns true for an empty array.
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
    public void getBiaoEffect(int spType, int spNum, int x, int y) {
        for (int i = 0; i < Psp[54].length; i++) {
            // Uses the first projectile slot in state 8 and stops after placing one. If none is in
            // that state, nothing is fired.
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
            // htemp and vtemp are the width and height of the attack box chosen by the current
            // action frame. attack holds left, top, right and bottom offsets.
            int htemp = attack[spType][Action[spType][Psp[spType][spNum].SpPro[4]][Psp[spType][spNum].SpPro[9]][1]][2]
                    - attack[spType][Action[spType][Psp[spType][spNum].SpPro[4]][Psp[spType][spNum].SpPro[9]][1]][0];
            int vtemp = attack[spType][Action[spType][Psp[spType][spNum].SpPro[4]][Psp[spType][spNum].SpPro[9]][1]][3]
                    - attack[spType][Action[spType][Psp[spType][spNum].SpPro[4]][Psp[spType][spNum].SpPro[9]][1]][1];
            // The projectile starts at the attack box edge that faces the target, moved outward by
            // a random even offset. On the left or top side, its own size from BiaoWH is
            // subtracted so it does not overlap the box.
            if (Psp[spType][spNum].SpPro[0] + htemp / 2
                    + attack[spType][Action[spType][Psp[spType][spNum].SpPro[4]][Psp[spType][spNum].SpPro[9]][1]][0] > Psp[x][y].SpPro[0]
                    + Psp[x][y].SpPro[2] / 2) {
                tempx = -gameCanvas.getRandom(5)
                        * 2
                        + Psp[spType][spNum].SpPro[0]
                        + attack[spType][Action[spType][Psp[spType][spNum].SpPro[4]][Psp[spType][spNum].SpPro[9]][1]][0];
            } else {
                tempx = gameCanvas.getRandom(5) * 2
                        + Psp[spType][spNum].SpPro[0] + htemp
                        + attack[spType][Action[spType][Psp[spType][spNum].SpPro[4]][Psp[spType][spNum].SpPro[9]][1]][0]
                        - BiaoWH[spType - 1][0];
            }
            if (Psp[spType][spNum].SpPro[1] + vtemp / 2
                    + attack[spType][Action[spType][Psp[spType][spNum].SpPro[4]][Psp[spType][spNum].SpPro[9]][1]][1] > Psp[x][y].SpPro[1]
                    + Psp[x][y].SpPro[3] / 2) {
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
        if (Psp[spStyle][spNum].SpPro[37] != 1) {
            Psp[spStyle][spNum].SpPro[10]++;
            // SpPro[10] counts ticks within the current frame, and Action[..][0] is that frame's
            // length in ticks. A length of 3 shows ticks 0, 1 and 2, then moves to the next frame.
            if (Psp[spStyle][spNum].SpPro[10] > Action[spStyle][Psp[spStyle][spNum].SpPro[4]][Psp[spStyle][spNum].SpPro[9]][0] - 1) {
                Psp[spStyle][spNum].SpPro[9]++;
                Psp[spStyle][spNum].SpPro[10] = 0;
                // Past the last frame, SpPro[37] == 2 holds the final frame. Any other value
                // except 1 loops back to frame 0, and 1 freezes the animation entirely.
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

    short[][] BoySpNum;

    /**** 主精灵与道具碰撞及道具状态更新 ****/
    public void BoyColPro(Map map, Camera ca, short[][] BoyColData) {
        if (BoyColData != null) {
            for (int i = 0; i < BoyColData.length; i++) {
                // Only items with ids 1..41 that lie within the camera view plus an 80 px margin
                // are updated, so timers of off-screen items pause until they come back into view.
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
                        // This reads the state again after the pickup test, so an item collected
                        // this tick is now in state 2 and none of these timers advance for it.
                        if (BoyColData[i][1] == 1) {
                            // Rows longer than 8 entries never time out. Shorter rows stay for 50
                            // ticks, blink (state 3) for 30 more, then return to state 0.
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
                                // Snaps the falling item onto the tile row it hit, e.g. y 87
                                // becomes 80.
                                BoyColData[i][3] = (short) (BoyColData[i][3] / 16 * 16);
                                BoyColData[i][1] = 1;
                            }
                        }
                    } else if (BoyColData[i][1] == 2) {
                        if (BoyColData[i][0] != 35 && BoyColData[i][0] != 36) {
                            // Collected items rise 12 px a tick for 7 ticks (84 px) before the
                            // effect plays and the row is freed.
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
                        // Rows in state 0 with ids 37..40 reappear through state 5 only when
                        // BoyProNum for that id is zero or less and the paired sprite is in state
                        // 8.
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
        int ColL = CX;
        int ColD = CY;
        int ColR = CX + 20;
        // Tests the tiles under the item's 20 px wide base, right end exclusive. CX 30 checks
        // columns 1 and 2, because 50 / 16 is 3.
        for (int i = ColL / 16; i < ColR / 16; i++) {
            // The last entry of each gate's range list is never tested. A negative lower bound
            // disables an entry.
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
        if (gameCanvas.gameGate > 0) {
            BoyColPro(map, ca, map.ProPertyData);
            BoyColPro(map, ca, EnProData);
            for (int j = 0; j < EnProId.length; j++) {
                if (EnProId[j] != null && EnProId[j].length > 0 && Psp[j] != null) {
                    for (int p = 0; p < Psp[j].length; p++) {
                        if (Psp[j][p].SpPro[12] == 8) {
                            // Type 5 drops nothing while Psp[46] exists. isLifePro makes each
                            // sprite drop only once.
                            if (((Psp[46] != null && j != 5) || (Psp[46] == null)) && !Psp[j][p].isLifePro) {
                                boolean gainLife = false;
                                for (int i = 0; i < EnProNum[j]; i++) {
                                    int ranj = gameCanvas.getRandom(100);
                                    for (int k = 0; k < EnProData.length; k++) {
                                        if (EnProData[k][1] == 0) {
                                            EnProData[k][6] = 0;
                                            // New drops start in state 4 so they fall until they
                                            // land on a tile.
                                            EnProData[k][1] = 4;
                                            for (int l = 0; l < EnProJL[j].length; l++) {
                                                // EnProJL[j] holds rising thresholds against a roll
                                                // taken once per drop. The first threshold above the
                                                // roll picks the item id.
                                                if (ranj < EnProJL[j][l]) {
                                                    EnProData[k][0] = EnProId[j][l];
                                                    break;
                                                }
                                            }
                                            // Drops are spaced 30 px apart and centred on the
                                            // sprite. With centre 100 and three drops they land at
                                            // 55, 85 and 115.
                                            EnProData[k][2] = (short) (Psp[j][p].SpPro[0] + Psp[j][p].SpPro[2] / 2 - EnProNum[j] * 30 / 2 + i * 30);
                                            if (EnProData[k][2] < 0) {
                                                EnProData[k][2] = (short) (i * 30 + 20);
                                            }
                                            // Clamps drops that would fall off either edge of the
                                            // map back inside it, still offset 30 px per drop.
                                            if (EnProData[k][2] > map.columns * 16 - 16) {
                                                EnProData[k][2] = (short) (map.columns * 16 - 16 - 20 - i * 30);
                                            }
                                            EnProData[k][3] = (short) (Psp[j][p].SpPro[1] - Psp[j][p].SpPro[3]);
                                            gainLife = true;
                                            break;
                                        }
                                    }
                                }
                                // If no free row (state 0) was found for any drop, the sprite is
                                // not marked and tries again on a later tick.
                                if (gainLife) {
                                    Psp[j][p].isLifePro = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Map item animation runs even on gate 0, where pickups and drops are skipped.
        ProRunLogic(map, ca);
    }

    short[] ProFrame;
    short[] ProFrameTime;
    short[] ProAction;
    Image[] ProImg;
    short[][][] ProImgClip;
    short[][][][] ProActFrame;
    short[][][][] ProAct;

    public void DrawPro(Map map, Camera ca, short[][] ProData) {
        if (ProData != null) {
            for (int i = 0; i < ProData.length; i++) {
                if (ProData[i][2] <= Camera.CameraX + Camera.CameraW && ProData[i][2] + 20 >= Camera.CameraX
                        && ProData[i][3] >= Camera.CameraY && ProData[i][3] - 20 <= Camera.CameraY + Camera.CameraH) {
                    // States 0 and 5 are not drawn.
                    if (ProData[i][1] != 0 && ProData[i][1] != 5) {
                        if (ProData[i][1] == 3) {
                            if (ProData[i][1] == 3) {
                                // Blinking items are drawn on three of every four ticks.
                                if (ProData[i][6] % 4 < 3) {
                                    // Items without clips are a single image anchored at their
                                    // bottom left. Others are built from ProActFrame parts given
                                    // as clip index, dx, dy and transform.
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

    public void PaintPro(Map map, Camera ca) {
        DrawPro(map, ca, map.ProPertyData);
        DrawPro(map, ca, EnProData);
    }

    public void ProRunLogic(Map map, Camera ca) {
        if (map.ProPertyData != null) {
            for (int i = 0; i < map.ProPertyData.length; i++) {
                if (map.ProPertyData[i][2] <= Camera.CameraX + Camera.CameraW
                        && map.ProPertyData[i][2] + 80 >= Camera.CameraX && map.ProPertyData[i][3] >= Camera.CameraY
                        && map.ProPertyData[i][3] - 80 <= Camera.CameraY + Camera.CameraH) {
                    // Only items placed on the map animate, and only while within 80 px of the
                    // view.
                    if (ProImgClip[map.ProPertyData[i][0]] != null) {
                        ProFrameTime[i]++;
                        // ProAct[id][action][frame] holds the frame length in ticks and the
                        // ProActFrame set to draw.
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
        if (ProImgClip[id] == null) {
            gameCanvas.drawImageG(ProImg[id], drawx, drawy, angle, 0, 0);
        } else {
            // Always draws frame set 0 of the item, offset by -5 and +20.
            for (int j = 0; j < ProActFrame[id][0].length; j++) {
                gameCanvas.drawImageG(ProImg[id], ProImgClip[id][ProActFrame[id][0][j][0]], ProActFrame[id][0][j][1]
                        + drawx - 5, ProActFrame[id][0][j][2] + drawy + 20, angle, 0, 0, 0, 0);
            }
        }
    }

    /**** 设置地图中道具动作 pi:地图道道具编号 ****/
    public void setProType(int pi, int action) {
        // Resets the frame and tick so the new action starts from its first frame.
        ProAction[pi] = (short) action;
        ProFrameTime[pi] = 0;
        ProFrame[pi] = 0;
    }

    /**** 怪物死亡时更新任务击杀数 ****/
    public void SpDeadUpdata(int spType, Event event) {
        // Counts kills only for mission types 1, 3 and 4. MissionData[MisID][1] is the number of
        // target types, listed from index 2. Only the first matching slot is increased.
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
        // Applies only to sprite type 35 in state 2, and only on gates whose bjindex is 2.
        if (spType == 35 && map.bjindex[gameCanvas.gameGate][0] == 2 && map.ProPertyData != null) {
            if (Psp[spType][spNum].SpPro[12] == 2) {
                for (int i = 0; i < map.ProPertyData.length; i++) {
                    if (map.ProPertyData[i][0] == 0) {
                        // Item 0 has an 11 x 7 box, and the sprite box is inset 8 px on each side
                        // for this test.
                        if (Psp[spType][spNum].SpPro[0] + Psp[spType][spNum].SpPro[2] - 8 >= map.ProPertyData[i][2]
                                && Psp[spType][spNum].SpPro[0] + 8 <= map.ProPertyData[i][2] + 11
                                && Psp[spType][spNum].SpPro[1] - Psp[spType][spNum].SpPro[3] <= map.ProPertyData[i][3]
                                && Psp[spType][spNum].SpPro[1] >= map.ProPertyData[i][3] - 7) {
                            setSpPro(Psp[spType][spNum], 1, 0, 0, 0, 0, -1);
                            // Pushes the sprite to the side of the stone its centre is on, flush
                            // with the inset edges the test uses.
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
        if (Psp[55] != null) {
            // Only on gate 27, and only while Psp[55][0] is in state 1, does it copy the main
            // sprite's position.
            if (gameCanvas.gameGate == 27) {
                if (Psp[55][0].SpPro[12] == 1) {
                    Psp[55][0].SpPro[0] = Psp[0][0].SpPro[0];
                    Psp[55][0].SpPro[1] = Psp[0][0].SpPro[1];
                }
            }
        }
    }

    short[] BiaoAttbai;

    /**** 计算精灵攻击值 ****/
    public int getAtt(int spType, int spNum, int hitType, int hitNum) {
        // isBao reports a critical hit from the last call only, so callers must read it right
        // after calling.
        isBao = false;
        // The roll spans 2 * spread + 1 values, so damage falls within SpPro[5] plus or minus
        // BiaoAttbai[spType - 1], e.g. 20 with spread 3 gives 17..23. spType must be at least 1.
        int randomAtt = gameCanvas.getRandom(BiaoAttbai[spType - 1] * 2 + 1);
        int att = Psp[spType][spNum].SpPro[5] - BiaoAttbai[spType - 1] + randomAtt;
        int randomBao = gameCanvas.getRandom(99);
        // Damage doubles on a roll below SpPro[41] or whenever the target has isYun set.
        if (randomBao < Psp[spType][spNum].SpPro[41]
                || Psp[hitType][hitNum].isYun) {
            att = att * 2;
            isBao = true;
        }
        return att;
    }

    short[][][][] Action;
    short[][][] attack;
    short[][][][] EffectAct;
    short[][] EffectStatus; // 用来存储播放特效的相关状态信息
    // 0是动画编号；1是绘制状态(0:无效，2:到达目标高度后消失，3：boy发招时显示，4：跟住精灵);
    // 2、3是X，Y坐标；4、5是X轴和Y轴上的速度，即每次走多少像素；7是否循环，0：否
    // 8，9要跟随的精灵类型和序号
    short[] EffectFrame;
    short[] EffectAction;
    short[] EffectFrameTime;

    /**** 设置特效逻辑 ****/
    public void EffectLogic(Camera ca) {
        for (int i = 0; i < EffectStatus.length; i++) {
            if (EffectStatus[i][1] != 0) {
                // Velocity is applied first. States 3 and 4 then overwrite the position with the
                // sprite they follow.
                EffectStatus[i][2] += EffectStatus[i][4];
                EffectStatus[i][3] += EffectStatus[i][5];
                if (EffectStatus[i][1] == 2) {
                    // In state 2, [9] acts as the reference height, and the effect ends 20 px
                    // above it.
                    if (EffectStatus[i][3] <= EffectStatus[i][9] - 20) {
                        EffectStatus[i][1] = 0;
                    }
                } else if (EffectStatus[i][1] == 3) {
                    // SpPro[11] picks the side: 0 places the effect 20 px left of the sprite, 1
                    // places it 15 px past its right edge.
                    if (Psp[0][0].SpPro[11] == 0) {
                        EffectStatus[i][2] = (short) (Psp[0][0].SpPro[0] - 20);
                        EffectStatus[i][3] = (short) Psp[0][0].SpPro[1];
                    } else if (Psp[0][0].SpPro[11] == 1) {
                        EffectStatus[i][2] = (short) (Psp[0][0].SpPro[0]
                                + Psp[0][0].SpPro[2] + 15);
                        EffectStatus[i][3] = (short) Psp[0][0].SpPro[1];
                    }
                    // Once the sprite leaves state 2, looping is turned off so the effect ends
                    // after its current cycle.
                    if (Psp[0][0].SpPro[12] != 2) {
                        EffectStatus[i][7] = 0;
                        EffectStatus[i][1] = 1;
                    }
                } else if (EffectStatus[i][1] == 4) {
                    // Centres the effect over the sprite's top, 12 px left of centre, and drops it
                    // once isYun clears.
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
                    // At the end of a cycle the frame wraps to 0, and a non-looping effect is
                    // deactivated.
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

}
