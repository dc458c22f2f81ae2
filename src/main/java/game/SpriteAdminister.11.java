package game;

public class SpriteAdminister implements GameData {
    GameCanvas gameCanvas;
    GameSprite[][] Psp;


    int tempSpeed;
    int tempSpeedX, tempSpeedY;


    int[][] InitSpData;
    short[][][][] Action;
    short[][][] attack;
    short[][][] SpColMapNum;
    short[] PetEx;
    short[][] HurtNum;
    short BoyBiaoType;

    boolean isBossNu, isBao;

    /**
     * Reports whether the top edge of Psp[0][0] touches a front-map tile whose value lies in the
     * inclusive range SpColMapNum[gameGate][0][0] to [0][1]. It returns true at the first such
     * tile.
     */
    public boolean CreepCol(Map mp) {
        boolean isCol = true;// 是否碰撞
        // Tiles are 16 px. Adding 15 rounds the right edge up, so a tile that is only partly
        // covered still counts. For example, x 20 and width 30 scan columns 1 to 3, because
        // (50+15)/16 = 4 is exclusive. The row is taken at y minus height, which is the sprite's
        // top.
        for (int i = Psp[0][0].SpPro[0] / 16; i < ((Psp[0][0].SpPro[0] + Psp[0][0].SpPro[2]) + 15) / 16; i++) {
            if (mp.frontMap[i][(Psp[0][0].SpPro[1] - Psp[0][0].SpPro[3]) / 16][0] >= SpColMapNum[gameCanvas.gameGate][0][0]
                    && mp.frontMap[i][(Psp[0][0].SpPro[1] - Psp[0][0].SpPro[3]) / 16][0] <= SpColMapNum[gameCanvas.gameGate][0][1]) {
                return isCol;
            }
        }
        isCol = false;
        return isCol;
    }

    public void MaoBianCol(int spType, int spIndex, Camera ca) {
        // Keeps the sprite 10 px inside the camera edges. With a right bound of 800 and a width of
        // 40, x is clamped to 750.
        if (Psp[spType][spIndex].SpPro[0] <= Camera.CameraLeft + 10) {
            Psp[spType][spIndex].SpPro[0] = Camera.CameraLeft + 10;
        }
        if (Psp[spType][spIndex].SpPro[0] + Psp[spType][spIndex].SpPro[2] >= Camera.CameraRight + Camera.CameraW - 10) {
            Psp[spType][spIndex].SpPro[0] = Camera.CameraRight + Camera.CameraW - 10 - Psp[spType][spIndex].SpPro[2];
        }
    }

    /**
     * Death flash for the listed types. Once in state 8 past the last frame of the current action,
     * SpPro[42] counts 20 calls with SpPro[37] at 2, then clears the flags. Type 6 skips the count
     * and sets SpPro[22] at once.
     */
    public void SpDeadFlash(int spType, int spIndex) {
        if ((spType == 0) || (spType > 3 && spType < 21 && spType != 18 && spType != 17) || (spType == 45) || (spType == 46) || (spType == 49) || (spType == 51)
                || (spType == 53) || (spType == 61)) {
            // "> length - 2" means the frame index has reached the last frame of the action. The
            // null check on Psp[spType] must come before indexing.
            if (Psp[spType] != null && Psp[spType][spIndex].SpPro[12] == 8 && Psp[spType][spIndex].SpPro[9] > Action[spType][Psp[spType][spIndex].SpPro[4]].length - 2) {
                if (spType != 6) {
                    Psp[spType][spIndex].SpPro[37] = 2;
                    Psp[spType][spIndex].SpPro[42]++;
                    if (Psp[spType][spIndex].SpPro[42] >= 20) {
                        Psp[spType][spIndex].SpPro[42] = 0;
                        Psp[spType][spIndex].isWuDi = false;
                        Psp[spType][spIndex].SpPro[37] = 0;
                        Psp[spType][spIndex].isYun = false;
                        if (spType == 0) {
                            Psp[spType][spIndex].SpPro[37] = 2;
                            if (gameCanvas.am.animatID > 2) {
                                gameCanvas.gameStatus = 999;
                                // Refills SpPro[8] to a tenth of SpPro[7]; for example, 250 gives
                                // 25.
                                Psp[spType][spIndex].SpPro[8] = Psp[spType][spIndex].SpPro[7] / 10;
                                // BuyCount[0] must be set to 7 before the dialog string is looked
                                // up, since it indexes BuyStuStr. Status 1127 replaces 999.
                                if (gameCanvas.um.isBuy[6] > 0) {
                                    gameCanvas.gameStatus = 1127;
                                    gameCanvas.um.SendStatus = 2;
                                    gameCanvas.um.BuyCount[0] = 7;
                                    gameCanvas.getDialogs(gameCanvas.um.strDL + gameCanvas.um.BuyStuStr[gameCanvas.um.BuyCount[0]][gameCanvas.um.BuyCount[1]], 200);
                                }
                            }
                        } else {
                            Psp[spType][spIndex].SpPro[22] = 1;
                        }
                    }
                } else {
                    Psp[spType][spIndex].SpPro[22] = 1;
                }
            }
        }
    }

    /**
     * Respawn timer for types 4-16 and 32 while in state 8. After 350 calls the sprite is reset
     * from InitSpData and placed back at its map entry SpPro[44]. Type 32 only counts while
     * Psp[49] is null.
     */
    public void FlushSp(int spType, int spIndex, Map mp) {
        if ((spType > 3 && spType < 17) || (spType == 32)) {
            if (Psp[spType][spIndex].SpPro[12] == 8) {
                if ((spType == 32 && Psp[49] == null) || (spType != 32)) {
                    Psp[spType][spIndex].SpPro[43]++;
                    if (Psp[spType][spIndex].SpPro[43] >= 350) {
                        Psp[spType][spIndex].isWuDi = true;
                        Psp[spType][spIndex].SpPro[45] = 15;
                        Psp[spType][spIndex].SpPro[42] = 0;
                        // Fields set above that fall inside InitSpData[spType].length are
                        // overwritten by this copy. Lines 91-98 run after it, so their values
                        // always win, and SpPro[44] is read after the copy.
                        for (int i = 0; i < InitSpData[spType].length; i++) {
                            Psp[spType][spIndex].SpPro[i] = InitSpData[spType][i];
                        }
                        Psp[spType][spIndex].SpPro[11] = mp.spritedata[Psp[spType][spIndex].SpPro[44]][1];
                        Psp[spType][spIndex].SpPro[0] = mp.spritedata[Psp[spType][spIndex].SpPro[44]][2];
                        Psp[spType][spIndex].SpPro[1] = mp.spritedata[Psp[spType][spIndex].SpPro[44]][3];
                        Psp[spType][spIndex].SpPro[22] = 0;
                        Psp[spType][spIndex].SpPro[37] = 0;
                        Psp[spType][spIndex].SpPro[43] = 0;
                        Psp[spType][spIndex].SpPro[25] = 0;
                        Psp[spType][spIndex].isLifePro = false;
                    }
                }
            }
        }
    }

    
    /**
     * Takes the first slot whose column 0 is 0. When every slot is busy the number is dropped. The
     * columns are type, x, y, value and start y, all cast to short.
     */
    public void initHurtNum(int sptBe, int sptind, int spt, int sptind2, int score, int type) {
        for (int i = 0; i < HurtNum.length; i++) {
            if (HurtNum[i][0] == 0) {
                HurtNum[i][0] = (short) type;
                if (type == 1) {
                    // x is the attacker's x plus the x offset of the attack box used by its
                    // current action frame.
                    HurtNum[i][1] = (short) (Psp[spt][sptind2].SpPro[0] + attack[spt][Action[spt][Psp[spt][sptind2].SpPro[4]][Psp[spt][sptind2].SpPro[9]][1]][0]);
                    HurtNum[i][2] = (short) (Psp[sptBe][sptind].SpPro[1] - Psp[sptBe][sptind].SpPro[3] - 10);
                    HurtNum[i][3] = (short) score;
                    HurtNum[i][4] = (short) (Psp[sptBe][sptind].SpPro[1] - Psp[sptBe][sptind].SpPro[3] - 10);
                    if (isBao) {
                        // Spawns the effect 28 px below the number.
                        LifeEffect(0, 2, 0, HurtNum[i][1], HurtNum[i][2] + 28, 0, -2, 0, 1, 0, HurtNum[i][2] + 28);
                    }
                } else if (type == 2 || type == 3) {
                    HurtNum[i][1] = (short) (Psp[sptBe][sptind].SpPro[0] + Psp[sptBe][sptind].SpPro[2] / 2);
                    HurtNum[i][2] = (short) (Psp[sptBe][sptind].SpPro[1] - Psp[sptBe][sptind].SpPro[3] - 10);
                    HurtNum[i][3] = (short) score;
                    HurtNum[i][4] = (short) (Psp[sptBe][sptind].SpPro[1] - Psp[sptBe][sptind].SpPro[3] - 10);
                }
                break;
            }
        }
    }

    /**
     * Each call lifts a number 2 px and frees its slot after 20 px, which is 10 calls. A start y
     * of 100 ends at 80.
     */
    public void HurtNumMove() {
        for (int i = 0; i < HurtNum.length; i++) {
            if (HurtNum[i][0] != 0) {
                HurtNum[i][2] -= 2;
                if (HurtNum[i][2] <= HurtNum[i][4] - 20) {
                    HurtNum[i][0] = 0;
                }
            }
        }
    }

    public void PaintHurtNum(Camera ca) {
        for (int i = 0; i < HurtNum.length; i++) {
            if (HurtNum[i][0] == 1) {
                // The x offset depends on the digit count: 1-2 digits +12, 3 digits 0, anything
                // else -12, including 0 and values of 1000 and up.
                if (HurtNum[i][3] > 0 && HurtNum[i][3] < 100) {
                    gameCanvas.drawScore(HurtNum[i][3], HurtNum[i][1] + 12 - Camera.CameraX, HurtNum[i][2] - Camera.CameraY,
                            12, 12, gameCanvas.um.UiNumImg[1]);
                } else if (HurtNum[i][3] > 99 && HurtNum[i][3] < 1000) {
                    gameCanvas.drawScore(HurtNum[i][3], HurtNum[i][1] + 0 - Camera.CameraX, HurtNum[i][2] - Camera.CameraY,
                            12, 12, gameCanvas.um.UiNumImg[1]);
                } else {
                    gameCanvas.drawScore(HurtNum[i][3], HurtNum[i][1] - 12 - Camera.CameraX, HurtNum[i][2] - Camera.CameraY,
                            12, 12, gameCanvas.um.UiNumImg[1]);
                }
            }
            if (HurtNum[i][0] == 2) {
                // Type 2 shows gold once Psp[44][0].SpPro[46] reaches the last PetEx entry, and
                // intimacy before that.
                if (Psp[44][0].SpPro[46] >= PetEx[PetEx.length - 1]) {
                    gameCanvas.drawChongStr("金币+" + HurtNum[i][3], HurtNum[i][1] - Camera.CameraX, HurtNum[i][2] - Camera.CameraY, 0xFFFFFF, 0xF36DB, 33);
                } else {
                    gameCanvas.drawChongStr("亲密度+" + HurtNum[i][3], HurtNum[i][1] - Camera.CameraX, HurtNum[i][2] - Camera.CameraY, 0xFFFFFF, 0xF36DB, 33);
                }
            }
            if (HurtNum[i][0] == 3) {
                gameCanvas.drawChongStr("金币+" + HurtNum[i][3], HurtNum[i][1] - Camera.CameraX, HurtNum[i][2] - Camera.CameraY, 0xFFFFFF, 0xF36DB, 33);
            }
        }
    }

    //攻击回复Sp
    public void beeAttRe(int spt, int sptind) {
        //蜜蜂打主角
        if (spt == 19 || spt == 41) {

            // Inside this block spt is only 19 or 41. tempSpeed is a field, so a type-41 call with
            // both Psp[19] and Psp[20] null keeps whatever speed the last call left.
            if (spt == 6) {
                tempSpeed = 15;
            } else if (spt == 19) {
                tempSpeed = 25;
            } else if (spt == 41) {
                if (Psp[19] != null) {
                    tempSpeed = 15;
                }
                if (Psp[20] != null) {
                    tempSpeed = 15;
                }
            }
            // On frame 1 of state 12, pick a target (24,25) near the player and save the start
            // point in (38,39). Then split tempSpeed along the line to the target. For dx 30, dy
            // 40, if sqrt gives 50, speed 25 yields X 15 and Y 20; integer division truncates.
            if (Psp[spt][sptind].SpPro[12] == 12 && Psp[spt][sptind].SpPro[18] == 1) {
                if (Psp[spt][sptind].SpPro[11] == 1) {
                    if (spt == 6) {
                        Psp[spt][sptind].SpPro[24] = Psp[0][0].SpPro[0] + Psp[0][0].SpPro[2] - 25;
                    } else if (spt == 41) {
                        Psp[spt][sptind].SpPro[24] = Psp[0][0].SpPro[0] + Psp[0][0].SpPro[2] - 50;
                    } else if (spt == 19) {
                        Psp[spt][sptind].SpPro[24] = Psp[0][0].SpPro[0] + Psp[0][0].SpPro[2] - 50;
                    }
                } else {
                    if (spt == 6) {
                        Psp[spt][sptind].SpPro[24] = Psp[0][0].SpPro[0];
                    } else if (spt == 41) {
                        Psp[spt][sptind].SpPro[24] = Psp[0][0].SpPro[0] - 10;
                    } else if (spt == 19) {
                        Psp[spt][sptind].SpPro[24] = Psp[0][0].SpPro[0] - 20;
                    }
                }
                if (spt == 6) {
                    Psp[spt][sptind].SpPro[25] = Psp[0][0].SpPro[1];
                } else if (spt == 41) {
                    Psp[spt][sptind].SpPro[25] = Psp[0][0].SpPro[1] + 10;
                } else if (spt == 19) {
                    Psp[spt][sptind].SpPro[25] = Psp[0][0].SpPro[1] + 40;
                }
                Psp[spt][sptind].SpPro[38] = Psp[spt][sptind].SpPro[0];
                Psp[spt][sptind].SpPro[39] = Psp[spt][sptind].SpPro[1];
                if (Psp[spt][sptind].SpPro[11] == 0) {
                    tempSpeedY = tempSpeed * (Psp[spt][sptind].SpPro[25] - Psp[spt][sptind].SpPro[1])
                            / sqrt((Psp[spt][sptind].SpPro[25] - Psp[spt][sptind].SpPro[1]) * (Psp[spt][sptind].SpPro[25] - Psp[spt][sptind].SpPro[1])
                            + (Psp[spt][sptind].SpPro[0] - Psp[spt][sptind].SpPro[24]) * (Psp[spt][sptind].SpPro[0] - Psp[spt][sptind].SpPro[24]));
                    tempSpeedX = tempSpeed * (Psp[spt][sptind].SpPro[24] - Psp[spt][sptind].SpPro[0])
                            / sqrt((Psp[spt][sptind].SpPro[25] - Psp[spt][sptind].SpPro[1]) * (Psp[spt][sptind].SpPro[25] - Psp[spt][sptind].SpPro[1])
                            + (Psp[spt][sptind].SpPro[24] - Psp[spt][sptind].SpPro[0]) * (Psp[spt][sptind].SpPro[24] - Psp[spt][sptind].SpPro[0]));


                } else {
                    // When facing 1, X is computed as x minus target and later subtracted, so the
                    // sprite still heads toward the target.
                    tempSpeedY = tempSpeed * (Psp[spt][sptind].SpPro[25] - Psp[spt][sptind].SpPro[1])
                            / sqrt((Psp[spt][sptind].SpPro[25] - Psp[spt][sptind].SpPro[1]) * (Psp[spt][sptind].SpPro[25] - Psp[spt][sptind].SpPro[1])
                            + (Psp[spt][sptind].SpPro[0] - Psp[spt][sptind].SpPro[24]) * (Psp[spt][sptind].SpPro[0] - Psp[spt][sptind].SpPro[24]));
                    tempSpeedX = tempSpeed * (Psp[spt][sptind].SpPro[0] - Psp[spt][sptind].SpPro[24])
                            / sqrt((Psp[spt][sptind].SpPro[25] - Psp[spt][sptind].SpPro[1]) * (Psp[spt][sptind].SpPro[25] - Psp[spt][sptind].SpPro[1])
                            + (Psp[spt][sptind].SpPro[0] - Psp[spt][sptind].SpPro[24]) * (Psp[spt][sptind].SpPro[0] - Psp[spt][sptind].SpPro[24]));
                }


            } else if (Psp[spt][sptind].SpPro[12] == 9) {
                if (Psp[spt][sptind].SpPro[11] == 0) {
                    Psp[spt][sptind].SpPro[1] += tempSpeedY;
                    Psp[spt][sptind].SpPro[0] += tempSpeedX;
                } else {
                    Psp[spt][sptind].SpPro[1] += tempSpeedY;
                    Psp[spt][sptind].SpPro[0] -= tempSpeedX;
                }
                if (spt != 41) {
                    // Types other than 41 stop once y reaches the target y less the player's
                    // height, are pulled back 5 px, then get setSpPro with 6.
                    if (Psp[spt][sptind].SpPro[1] >= Psp[spt][sptind].SpPro[25] - Psp[0][0].SpPro[3]) {
                        Psp[spt][sptind].SpPro[1] = Psp[spt][sptind].SpPro[25] - Psp[0][0].SpPro[3] - 5;//开始回跑
                        setSpPro(Psp[spt][sptind], 6, -1, -1, -1, -1, -1);
                    }
                }
            }
            //蜜蜂返回
            else if (Psp[spt][sptind].SpPro[12] == 22) {
                // The return leg is computed once, on frame 1 of state 22, aimed back at the saved
                // start at speed 10.
                if (Psp[spt][sptind].SpPro[18] == 1) {
                    if (Psp[spt][sptind].SpPro[11] == 0) {
                        tempSpeedY = 10 * (Psp[spt][sptind].SpPro[1] - Psp[spt][sptind].SpPro[39])
                                / sqrt((Psp[spt][sptind].SpPro[1] - Psp[spt][sptind].SpPro[39]) * (Psp[spt][sptind].SpPro[1] - Psp[spt][sptind].SpPro[39])
                                + (Psp[spt][sptind].SpPro[0] - Psp[spt][sptind].SpPro[38]) * (Psp[spt][sptind].SpPro[0] - Psp[spt][sptind].SpPro[38]));
                        tempSpeedX = 10 * (Psp[spt][sptind].SpPro[38] - Psp[spt][sptind].SpPro[0])
                                / sqrt((Psp[spt][sptind].SpPro[1] - Psp[spt][sptind].SpPro[39]) * (Psp[spt][sptind].SpPro[1] - Psp[spt][sptind].SpPro[39])
                                + (Psp[spt][sptind].SpPro[38] - Psp[spt][sptind].SpPro[0]) * (Psp[spt][sptind].SpPro[38] - Psp[spt][sptind].SpPro[0]));
                    } else {
                        tempSpeedY = 10 * (Psp[spt][sptind].SpPro[1] - Psp[spt][sptind].SpPro[39])
                                / sqrt((Psp[spt][sptind].SpPro[1] - Psp[spt][sptind].SpPro[39]) * (Psp[spt][sptind].SpPro[1] - Psp[spt][sptind].SpPro[39])
                                + (Psp[spt][sptind].SpPro[38] - Psp[spt][sptind].SpPro[0]) * (Psp[spt][sptind].SpPro[38] - Psp[spt][sptind].SpPro[0]));
                        tempSpeedX = 10 * (Psp[spt][sptind].SpPro[0] - Psp[spt][sptind].SpPro[38])
                                / sqrt((Psp[spt][sptind].SpPro[1] - Psp[spt][sptind].SpPro[39]) * (Psp[spt][sptind].SpPro[1] - Psp[spt][sptind].SpPro[39])
                                + (Psp[spt][sptind].SpPro[0] - Psp[spt][sptind].SpPro[38]) * (Psp[spt][sptind].SpPro[0] - Psp[spt][sptind].SpPro[38]));
                    }
                }
                //run
            } else if (Psp[spt][sptind].SpPro[12] == 24) {
                if (Psp[spt][sptind].SpPro[1] != Psp[spt][sptind].SpPro[39] || Psp[spt][sptind].SpPro[0] != Psp[spt][sptind].SpPro[38]) {
                    if (Psp[spt][sptind].SpPro[11] == 0) {
                        Psp[spt][sptind].SpPro[1] -= tempSpeedY;
                        // A negative X component leaves x unchanged, so only y closes the gap.
                        if (tempSpeedX >= 0) {
                            Psp[spt][sptind].SpPro[0] += tempSpeedX;
                        }
                    } else {
                        Psp[spt][sptind].SpPro[1] -= tempSpeedY;
                        if (tempSpeedX >= 0) {
                            Psp[spt][sptind].SpPro[0] -= tempSpeedX;
                        }
                    }
                }
                // Arrival is judged on y alone. y is snapped to the start height even if x
                // differs.
                if (Psp[spt][sptind].SpPro[1] <= Psp[spt][sptind].SpPro[39]) {
                    Psp[spt][sptind].SpPro[1] = Psp[spt][sptind].SpPro[39];
                    if (spt == 6) {
                        setSpPro(Psp[spt][sptind], 2, 0, -1, -1, -1, -1);
                    } else if (spt == 19) {
                        if (Psp[spt][sptind].SpPro[11] == 0) {
                            setSpPro(Psp[spt][sptind], 2, 0, 5, -1, -1, 1);
                        } else {
                            setSpPro(Psp[spt][sptind], 2, 0, 5, -1, -1, 0);
                        }
                    }
                }
            }
        }
    }

    //小球跟随移动
    public void BallGetSpeedx(int spt, int sptind) {
        if (spt == 17) {
            if (Psp[16][sptind].SpPro[12] == 6 && Psp[16][sptind].SpPro[18] == 4) {
                if (Psp[16][sptind].SpPro[11] == 0) {
                    // X speed is proportional to the centre gap between the player and sprite 16,
                    // at 10 per 150 px. A 300 px gap gives 20. It is set only while sprite 16 is
                    // in state 6, frame 4.
                    Psp[spt][sptind].SpPro[14] = 10 * ((Psp[0][0].SpPro[0] + Psp[0][0].SpPro[2] / 2) - Psp[16][sptind].SpPro[0] - Psp[16][sptind].SpPro[2] / 2) / 150;
                } else {
                    Psp[spt][sptind].SpPro[14] = -10 * (Psp[16][sptind].SpPro[0] + Psp[16][sptind].SpPro[2] / 2 - Psp[0][0].SpPro[0] - Psp[0][0].SpPro[2] / 2) / 150;
                }
            }
            return;
        }

        //Boss小球跟随移动
        if (isBossNu) {
            if (spt == 52) {
                if (sptind == 0 || (sptind < 3 && isBossNu)) {
                    // Boss balls 0, 1 and 2 fire on boss frames 2, 5 and 8 with SpPro[25] 2. The
                    // factor sptind*5-16 gives -16, -11 and -6 per 150 px of centre gap. For
                    // example, a 150 px gap gives ball 0 a speed of -16.
                    if (Psp[51][0].SpPro[12] == 6 && Psp[51][0].SpPro[18] == sptind * 3 + 2 && Psp[51][0].SpPro[25] == 2) {
                        if (isBossNu) {
                            Psp[spt][sptind].SpPro[14] = (sptind * 5 - 16) * (Psp[51][0].SpPro[0] + Psp[51][0].SpPro[2] / 2 - Psp[0][0].SpPro[0] - Psp[0][0].SpPro[2] / 2) / 150;
                        } else {
                            Psp[spt][sptind].SpPro[14] = -11 * (Psp[51][0].SpPro[0] + Psp[51][0].SpPro[2] / 2 - Psp[0][0].SpPro[0] - Psp[0][0].SpPro[2] / 2) / 150;

                        }
                    }
                }
            }
        }
    }

    //绘制血条
    public void PaintSpHp(int spt, int sptind, Camera ca) {
        if ((spt >= 4 && spt <= 24 && spt != 11 && spt != 18 && spt != 17 && spt != 6) || (spt == 49) || (spt == 38) || (spt == 46) || (spt == 51) || (spt == 45) || (spt == 36)) {
            int tempw = 0;

            if (spt == 51) {
                // The boss bar is a fixed 238 px, so tempw is the current share of the maximum. A
                // maximum of 500 with 250 left gives 119. Other sprites scale to their own width.
                tempw = 238 - (Psp[spt][sptind].SpPro[7] - Psp[spt][sptind].SpPro[8]) * 238 / Psp[spt][sptind].SpPro[7];
            } else {
                tempw = Psp[spt][sptind].SpPro[2] - Psp[spt][sptind].SpPro[2] * (Psp[spt][sptind].SpPro[7] - Psp[spt][sptind].SpPro[8]) / Psp[spt][sptind].SpPro[7];
            }
            // Current below 0 would give a negative width.
            if (tempw < 0) {
                tempw = 0;
            }
            if (spt == 51) {
                // Shifts the origin so the boss bar sits at a fixed screen x. The translate must
                // be undone after drawing, or later drawing is offset.
                gameCanvas.g.translate(400, 0);
                gameCanvas.drawRect(0, Psp[spt][sptind].SpPro[1] + 5 - Camera.CameraY - 20, 240, 4, 0);
                gameCanvas.drawFillRect(1, Psp[spt][sptind].SpPro[1] + 6 - Camera.CameraY - 20, tempw, 3, 0xFF0000);
                gameCanvas.g.translate(-400, 0);
            } else {
                gameCanvas.drawRect(Psp[spt][sptind].SpPro[0] - 1 - Camera.CameraX, Psp[spt][sptind].SpPro[1] + 5 - Camera.CameraY, Psp[spt][sptind].SpPro[2] + 2, 4, 0);
                gameCanvas.drawFillRect(Psp[spt][sptind].SpPro[0] - Camera.CameraX, Psp[spt][sptind].SpPro[1] + 6 - Camera.CameraY, tempw, 3, 0xFF0000);
            }
        }
    }

    /**
     * Keeps group BoyBiaoType+1 attached to the player. Group 3 follows while in state 1 or 3.
     * Other groups outside states 6, 24 and 3 are released with SpPro[22] 1 unless the player is
     * in 13 or 21, or in 6 or 20 on frame 0.
     */
    public void BiaoBoy() {
        for (int i = 0; i < Psp[BoyBiaoType + 1].length; i++) {
            if (BoyBiaoType + 1 == 3) {
                if (Psp[BoyBiaoType + 1][i].SpPro[12] == 1 || Psp[BoyBiaoType + 1][i].SpPro[12] == 3) {
                    Psp[BoyBiaoType + 1][i].SpPro[0] = Psp[0][0].SpPro[0];
                    Psp[BoyBiaoType + 1][i].SpPro[1] = Psp[0][0].SpPro[1];
                }
            } else if (Psp[BoyBiaoType + 1][i].SpPro[12] != 6 && Psp[BoyBiaoType + 1][i].SpPro[12] != 24 && Psp[BoyBiaoType + 1][i].SpPro[12] != 3) {
                if (!(Psp[0][0].SpPro[12] == 13 || Psp[0][0].SpPro[12] == 21) && (Psp[0][0].SpPro[18] > 0 || (Psp[0][0].SpPro[12] != 6 && Psp[0][0].SpPro[12] != 20))) {
                    Psp[BoyBiaoType + 1][i].SpPro[22] = 1;
                    setSpPro(Psp[BoyBiaoType + 1][i], 1, 0, 0, 0, 0, -1);
                } else {
                    if (Psp[BoyBiaoType + 1][i].SpPro[11] == 1) {
                        if (BoyBiaoType + 1 == 1) {
                            Psp[BoyBiaoType + 1][i].SpPro[0] = Psp[0][0].SpPro[0] + Psp[0][0].SpPro[2] - 10;
                        } else if (BoyBiaoType + 1 == 2) {
                            Psp[BoyBiaoType + 1][i].SpPro[0] = Psp[0][0].SpPro[0] + Psp[0][0].SpPro[2];
                        }
                    } else {
                        Psp[BoyBiaoType + 1][i].SpPro[0] = Psp[0][0].SpPro[0] - 30;
                    }
                    Psp[BoyBiaoType + 1][i].SpPro[1] = Psp[0][0].SpPro[1] + 4;
                }

            }
        }
    }

}
