package game;

/**
 * Holds every non-player sprite in Psp, one row per kind, indexed as Psp[kind][instance]. SpAndSp
 * links a parent sprite to the child sprites it places or resets.
 */
public class SpriteAdminister implements GameData {

    GameSprite[][] Psp;//二维数组，表示游戏中除了人物的所有精灵
    GameCanvas gameCanvas;

    short BoyBiaoType; //主人公当前使用的飞镖类型
    boolean isBossNu; //记录混沌虫形象变化
    boolean isAtt;
    int[][] InitSpData; //记录精灵的初始属性

    short IceArrTime; //冰锥触发计数
    int randomIcePy; //冰锥坐标的随机值
    short[] IceArrPos; //记录移动地图生成冰锥的坐标

    /**
     * part picks the parent row and num the instance. Most branches fire only on one exact pair of
     * SpPro[12] and SpPro[18] values, so a child is placed once per pass rather than on every
     * call. Child rows are read at the same index num, so each child row must be at least as long
     * as the parent row.
     */
    public void SpAndSp(int part, int num, Map pMap) { //不同精灵间不同属性的动作作用
        if (part >= 21 && part <= 24) {
            if (Psp[part][num].SpPro[12] == 6 && Psp[part][num].SpPro[18] == 10) { //特效
                Psp[part][num].SpPro[37] = 1;
                // Matches the NPC's height using y - height + 13. For y = 200 and height 60, the
                // effect y is 153.
                Psp[25][num].SpPro[1] = Psp[part][num].SpPro[1] - Psp[part][num].SpPro[3] + 13; //与主控NPC处在同一高度
                if (Psp[part][num].SpPro[11] == 1) { //NPC朝向左方
                    // Facing left (SpPro[11] == 1) puts the effect 10 left of x with negative
                    // speed. Facing right puts it at x + width with positive speed.
                    Psp[25][num].SpPro[0] = Psp[part][num].SpPro[0] - 10; //和NPC的前方保持相等距离
                    setSpPro(Psp[25][num], 6, -14, -1, -1, -1, 1);
                } else {
                    Psp[25][num].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2]; //和NPC的前方保持相等距离
                    setSpPro(Psp[25][num], 6, 14, -1, -1, -1, 0);
                }
            }
            return;
        } else if (part == 26) {  //由“怪”发射出子弹
            if (Psp[part][num].SpPro[12] == 7 && Psp[27][num].SpPro[12] == 1 && Psp[part][num].SpPro[18] == 4) { //“怪”子弹的产生
                setSpPro(Psp[27][num], 2, -1, -4, -1, -1, -1);
            }
            return;
        } else if (part == 33) { //由“怪”发射出子弹，并触发矮人
            if (Psp[part][num].SpPro[12] == 1 && Psp[34][num].SpPro[12] == 3) {

                Psp[34][num].SpPro[22] = 0;
                Psp[34][num].SpPro[0] = Psp[part][num].SpPro[0] - 10;
                Psp[34][num].SpPro[1] = Psp[part][num].SpPro[1] - 116;
            }
            return;
        } else if (part == 38) { //由“怪2”发射出子弹
            if (Psp[part][num].SpPro[12] == 6 && Psp[part][num].SpPro[18] == 7) {
                if (Psp[part][num].SpPro[11] == 1) {
                    Psp[39][num].SpPro[0] = Psp[part][num].SpPro[0];
                    setSpPro(Psp[39][num], 6, -10, 0, 0, 0, -1);
                } else {
                    Psp[39][num].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2] - 15;
                    setSpPro(Psp[39][num], 6, 10, 0, 0, 0, -1);
                }
                Psp[39][num].SpPro[20] = Psp[39][num].SpPro[0];
                Psp[39][num].SpPro[22] = 0;
                Psp[39][num].SpPro[1] = Psp[part][num].SpPro[1] - 4;

            }
            return;

        } else if (part == 0) { //无中生有的模式
            // States 13 and 21 skip the launch logic and go to the else-if below, which moves
            // darts from state 1 to 13. Together the shown paths step a dart through 1, then 13,
            // then 12 (at SpPro[18] <= 0), then 6 when it is fired.
            if (Psp[part][num].SpPro[12] != 13 && Psp[part][num].SpPro[12] != 21) {
                if (Psp[part][num].SpPro[12] == 6 || Psp[part][num].SpPro[12] == 20) { //玩家精灵与特殊触发式精灵的碰撞
                    if (Psp[part][num].SpPro[18] <= 0) {
                        // BoyBiaoType is zero-based, so types 0, 1 and 2 use rows 1, 2 and 3. Row
                        // 1 is the multi-dart volley, and its dart count sits in SpPro[49] of
                        // element 0.
                        if (Psp[BoyBiaoType + 1][num].SpPro[12] == 13) {
                            if ((BoyBiaoType + 1) == 2) {
                                if (Psp[part][num].SpPro[11] == 1) { //朝左移动
                                    setSpPro(Psp[BoyBiaoType + 1][num], 12, -1, -1, -1, -1, 1);
                                } else { //朝右移动
                                    setSpPro(Psp[BoyBiaoType + 1][num], 12, -1, -1, -1, -1, 0);
                                }
                            } else if ((BoyBiaoType + 1) == 1) {
                                if (Psp[part][num].SpPro[11] == 1) { //朝左移动
                                    // Loops up to SpPro[49] of element 0, so row 1 must hold at
                                    // least that many sprites or this indexes past the end.
                                    for (int index = 0; index < Psp[BoyBiaoType + 1][0].SpPro[49]; index++) {
                                        if (Psp[BoyBiaoType + 1][index].SpPro[12] == 13) {
                                            setSpPro(Psp[BoyBiaoType + 1][index], 12, -1, -1, -1, -1, 1);
                                        }
                                    }
                                } else { //朝右移动
                                    for (int index = 0; index < Psp[BoyBiaoType + 1][0].SpPro[49]; index++) {
                                        if (Psp[BoyBiaoType + 1][index].SpPro[12] == 13) {
                                            setSpPro(Psp[BoyBiaoType + 1][index], 12, -1, -1, -1, -1, 0);
                                        }
                                    }
                                }
                            }
                        }
                    } else if (((BoyBiaoType + 1) != 3 && Psp[BoyBiaoType + 1][num].SpPro[12] == 12)
                            || ((BoyBiaoType + 1) == 3 && (Psp[BoyBiaoType + 1][0].SpPro[12] == 1 || Psp[BoyBiaoType + 1][1].SpPro[12] == 3))) {

                        if ((BoyBiaoType + 1) == 2) {
                            if (Psp[part][num].SpPro[11] == 1) { //子弹方向
                                // Left-facing darts start 35 to the left of the attacker's x.
                                // Right-facing ones start at its right edge. For x = 100 and width
                                // 40, that is 65 or 140.
                                Psp[BoyBiaoType + 1][num].SpPro[0] = Psp[part][num].SpPro[0] - 35; //与攻击者的距离
                                setSpPro(Psp[BoyBiaoType + 1][num], 6, -11, -1, -1, -1, 1);
                            } else {
                                Psp[BoyBiaoType + 1][num].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2];
                                setSpPro(Psp[BoyBiaoType + 1][num], 6, 11, -1, -1, -1, 0);
                            }
                            Psp[BoyBiaoType + 1][num].SpPro[1] = Psp[part][num].SpPro[1] - 10;

                            // isAtt is cleared only after a volley is placed for types 0 and 1,
                            // not for type 2.
                            isAtt = false;
                        } else if ((BoyBiaoType + 1) == 1) {
                            if (Psp[part][num].SpPro[11] == 1) { //子弹方向
                                // The volley fans out by count. With one dart only the straight
                                // one fires. Two adds an upper dart (vertical -10, y - 20,
                                // SpPro[9] = 0). Three adds a lower dart (vertical 10, y
                                // unchanged, SpPro[9] = 1).
                                if (Psp[BoyBiaoType + 1][0].SpPro[49] >= 1) { //子弹的存在
                                    Psp[BoyBiaoType + 1][0].SpPro[0] = Psp[part][num].SpPro[0] - 35; //与攻击者的距离
                                    setSpPro(Psp[BoyBiaoType + 1][0], 6, -10, -1, -1, -1, 1);
                                    Psp[BoyBiaoType + 1][0].SpPro[1] = Psp[part][num].SpPro[1] - 10;
                                }
                                if (Psp[BoyBiaoType + 1][0].SpPro[49] >= 2) { //子弹的存在
                                    Psp[BoyBiaoType + 1][1].SpPro[0] = Psp[part][num].SpPro[0] - 35; //与攻击者的距离
                                    setSpPro(Psp[BoyBiaoType + 1][1], 6, -10, -10, -1, -1, 1);
                                    Psp[BoyBiaoType + 1][1].SpPro[1] = Psp[part][num].SpPro[1] - 20; //与攻击者的距离
                                    Psp[BoyBiaoType + 1][1].SpPro[9] = 0;
                                }
                                if (Psp[BoyBiaoType + 1][0].SpPro[49] >= 3) { //子弹的存在
                                    Psp[BoyBiaoType + 1][2].SpPro[0] = Psp[part][num].SpPro[0] - 35; //与攻击者的距离
                                    setSpPro(Psp[BoyBiaoType + 1][2], 6, -10, 10, -1, -1, 1);
                                    Psp[BoyBiaoType + 1][2].SpPro[1] = Psp[part][num].SpPro[1];
                                    Psp[BoyBiaoType + 1][2].SpPro[9] = 1;
                                }
                            } else {
                                if (Psp[BoyBiaoType + 1][0].SpPro[49] >= 1) { //子弹的存在
                                    Psp[BoyBiaoType + 1][0].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2];
                                    setSpPro(Psp[BoyBiaoType + 1][0], 6, 10, -1, -1, -1, 0);
                                    Psp[BoyBiaoType + 1][0].SpPro[1] = Psp[part][num].SpPro[1] - 10;
                                }
                                if (Psp[BoyBiaoType + 1][0].SpPro[49] >= 2) { //子弹的存在
                                    Psp[BoyBiaoType + 1][1].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2];
                                    setSpPro(Psp[BoyBiaoType + 1][1], 6, 10, -10, -1, -1, 0);
                                    Psp[BoyBiaoType + 1][1].SpPro[1] = Psp[part][num].SpPro[1] - 20; //与攻击者的距离
                                    Psp[BoyBiaoType + 1][1].SpPro[9] = 0;
                                }
                                if (Psp[BoyBiaoType + 1][0].SpPro[49] >= 3) { //子弹的存在
                                    Psp[BoyBiaoType + 1][2].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2];
                                    Psp[BoyBiaoType + 1][2].SpPro[1] = Psp[part][num].SpPro[1];
                                    setSpPro(Psp[BoyBiaoType + 1][2], 6, 10, 10, -1, -1, 0);
                                    Psp[BoyBiaoType + 1][2].SpPro[9] = 1;
                                }

                            }
                            isAtt = false;
                        } else if ((BoyBiaoType + 1) == 3) {
                            // Fires only when SpPro[18] is 2. Element 0 is used if it is in state
                            // 1. Otherwise element 1 is used when at least two exist and it is in
                            // state 3, so at most one sprite launches per call.
                            if (Psp[part][num].SpPro[18] == 2) {
                                if (Psp[part][num].SpPro[11] == 1) { //子弹方向
                                    if (Psp[BoyBiaoType + 1][0].SpPro[12] == 1) {
                                        setSpPro(Psp[BoyBiaoType + 1][0], 6, -15, -1, -1, -1, 1);
                                        Psp[BoyBiaoType + 1][0].SpPro[0] = Psp[part][num].SpPro[0] - 25;
                                        Psp[BoyBiaoType + 1][0].SpPro[1] = Psp[part][num].SpPro[1] - 10;
                                    } else if (Psp[BoyBiaoType + 1][0].SpPro[49] >= 2) {
                                        if (Psp[BoyBiaoType + 1][1].SpPro[12] == 3) {
                                            setSpPro(Psp[BoyBiaoType + 1][1], 20, -15, -1, -1, -1, 1);
                                            Psp[BoyBiaoType + 1][1].SpPro[0] = Psp[part][num].SpPro[0] - 25;
                                            Psp[BoyBiaoType + 1][1].SpPro[1] = Psp[part][num].SpPro[1] - 10;
                                        }
                                    }
                                } else {
                                    if (Psp[BoyBiaoType + 1][0].SpPro[12] == 1) {
                                        setSpPro(Psp[BoyBiaoType + 1][0], 6, 15, -1, -1, -1, 0);
                                        Psp[BoyBiaoType + 1][0].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2];
                                        Psp[BoyBiaoType + 1][0].SpPro[1] = Psp[part][num].SpPro[1] - 10;
                                    } else if (Psp[BoyBiaoType + 1][0].SpPro[49] >= 2) {
                                        if (Psp[BoyBiaoType + 1][1].SpPro[12] == 3) {
                                            setSpPro(Psp[BoyBiaoType + 1][1], 20, 15, -1, -1, -1, 0);
                                            Psp[BoyBiaoType + 1][1].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2];
                                            Psp[BoyBiaoType + 1][1].SpPro[1] = Psp[part][num].SpPro[1] - 10;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (Psp[BoyBiaoType + 1][num].SpPro[12] == 1) {
                if ((BoyBiaoType + 1) == 2) {
                    if (Psp[part][num].SpPro[11] == 1) { //朝左移动
                        setSpPro(Psp[BoyBiaoType + 1][num], 13, -1, -1, -1, -1, 1);
                    } else { //朝右移动
                        setSpPro(Psp[BoyBiaoType + 1][num], 13, -1, -1, -1, -1, 0);
                    }

                    // Every spawn in this method zeroes the child's SpPro[22] before it appears.
                    Psp[BoyBiaoType + 1][num].SpPro[22] = 0; //无中生有的精灵生成
                } else if ((BoyBiaoType + 1) == 1) { //由SpPro[49]决定生成子弹的数量
                    if (Psp[part][num].SpPro[11] == 1) { //朝左移动
                        for (int index = 0; index < Psp[BoyBiaoType + 1][0].SpPro[49]; index++) {
                            setSpPro(Psp[BoyBiaoType + 1][index], 13, -1, -1, -1, -1, 1);
                        }
                    } else { //朝右移动
                        for (int index = 0; index < Psp[BoyBiaoType + 1][0].SpPro[49]; index++) {
                            setSpPro(Psp[BoyBiaoType + 1][index], 13, -1, -1, -1, -1, 0);
                        }
                    }
                    // Zeroes SpPro[22] on all SpPro[49] volley darts, not just the one at num.
                    for (int index = 0; index < Psp[BoyBiaoType + 1][0].SpPro[49]; index++) {
                        Psp[BoyBiaoType + 1][index].SpPro[22] = 0;
                    }
                }
            }
        } else if (part == 10) { //子弹发射子弹的模式
            if (Psp[part][num].SpPro[12] == 6 && Psp[part][num].SpPro[18] == 8) {
                if (Psp[part][num].SpPro[11] == 1) {
                    Psp[11][num].SpPro[0] = Psp[part][num].SpPro[0] - 5;
                    setSpPro(Psp[11][num], 6, -15, 0, 0, 0, -1);
                } else {
                    Psp[11][num].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2] - 5;
                    setSpPro(Psp[11][num], 6, 15, 0, 0, 0, -1);
                }
                // SpPro[20] keeps the x the child was spawned at. It is copied after the facing
                // branch has set that x.
                Psp[11][num].SpPro[20] = Psp[11][num].SpPro[0];
                Psp[11][num].SpPro[22] = 0;
                Psp[11][num].SpPro[1] = Psp[part][num].SpPro[1] - 15;
            }
        } else if (part == 16) {
            if (Psp[part][num].SpPro[12] == 6 && Psp[part][num].SpPro[18] == 4) {
                if (Psp[part][num].SpPro[11] == 1) {
                    Psp[17][num].SpPro[0] = Psp[part][num].SpPro[0] - 5;
                    setSpPro(Psp[17][num], 6, -10, -19, 0, 4, -1);
                } else {
                    Psp[17][num].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2];
                    setSpPro(Psp[17][num], 6, 10, -19, 0, 4, -1);
                }
                Psp[17][num].SpPro[20] = Psp[17][num].SpPro[0];
                Psp[17][num].SpPro[22] = 0;
                // Places the child above the parent's top at y - height - 5. For y = 240 and
                // height 50, that is 185.
                Psp[17][num].SpPro[1] = Psp[part][num].SpPro[1] - Psp[part][num].SpPro[3] - 5;
            }
        } else if (part == 8) {
            if (Psp[part][num].SpPro[12] == 6 && Psp[part][num].SpPro[18] == 8) {
                if (Psp[part][num].SpPro[11] == 1) {
                    Psp[18][num].SpPro[0] = Psp[part][num].SpPro[0] - 10;
                    setSpPro(Psp[18][num], 6, -15, 0, 0, 0, 1);
                } else {
                    Psp[18][num].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2];
                    setSpPro(Psp[18][num], 6, 15, 0, 0, 0, 0);
                }
                Psp[18][num].SpPro[20] = Psp[18][num].SpPro[0];
                Psp[18][num].SpPro[22] = 0;
                Psp[18][num].SpPro[1] = Psp[part][num].SpPro[1];
            }
        } else if (part == 19) {
            // The four checks on SpPro[18] (23, 36, 48 and 10) each drive a fixed element 0 to 3
            // of row 40, not num. Each timed point of the animation therefore owns one projectile.
            if (Psp[part][num].SpPro[12] == 20 && Psp[part][num].SpPro[18] == 23) {
                if (Psp[part][num].SpPro[11] == 1) {
                    Psp[40][0].SpPro[0] = Psp[part][num].SpPro[0] + 10; //与攻击者的距离
                    setSpPro(Psp[40][0], 6, -12, 27, 0, 0, 0);
                } else {
                    Psp[40][0].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2] - 35;
                    setSpPro(Psp[40][0], 6, 12, 27, 0, 0, 1);
                }
                Psp[40][0].SpPro[1] = Psp[part][num].SpPro[1] + 10; //与攻击者的距离
                Psp[40][0].SpPro[20] = Psp[40][0].SpPro[0]; //子弹的移动地图模组
                Psp[40][0].SpPro[22] = 0; //移动地图的飞镖；
            }
            if (Psp[part][num].SpPro[12] == 20 && Psp[part][num].SpPro[18] == 36) {
                //陷阱的发射
                if (Psp[part][num].SpPro[11] == 1) {
                    Psp[40][1].SpPro[0] = Psp[part][num].SpPro[0] + 8; //与攻击者的距离
                    setSpPro(Psp[40][1], 9, -20, 26, 0, 0, 0);
                } else {
                    Psp[40][1].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2] - 30;
                    setSpPro(Psp[40][1], 9, 20, 26, 0, 0, 1);
                }
                Psp[40][1].SpPro[1] = Psp[part][num].SpPro[1] + 8; //与攻击者的距离
                Psp[40][1].SpPro[20] = Psp[40][1].SpPro[0]; //子弹的移动地图模组
                Psp[40][1].SpPro[22] = 0; //移动地图的飞镖；
            }
            if (Psp[part][num].SpPro[12] == 20 && Psp[part][num].SpPro[18] == 48) {
                if (Psp[part][num].SpPro[11] == 1) {
                    Psp[40][2].SpPro[0] = Psp[part][num].SpPro[0] + 5; // 与攻击者的距离
                    setSpPro(Psp[40][2], 12, -23, 23, 0, 0, 0);
                } else {
                    Psp[40][2].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2] - 25;
                    setSpPro(Psp[40][2], 12, 23, 23, 0, 0, 1);
                }
                Psp[40][2].SpPro[1] = Psp[part][num].SpPro[1] + 2; //与攻击者的距离
                Psp[40][2].SpPro[20] = Psp[40][2].SpPro[0]; //子弹的移动地图模组
                Psp[40][2].SpPro[22] = 0; //移动地图的动态
            }
            if (Psp[part][num].SpPro[12] == 20 && Psp[part][num].SpPro[18] == 10) {
                if (Psp[part][num].SpPro[11] == 1) {
                    Psp[40][3].SpPro[0] = Psp[part][num].SpPro[0] + 10;
                    setSpPro(Psp[40][3], 6, -4, 30, 0, 0, 0);
                } else {
                    Psp[40][3].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2] - 35;
                    setSpPro(Psp[40][3], 6, 4, 30, 0, 0, 1);
                }
                Psp[40][3].SpPro[1] = Psp[part][num].SpPro[1] + 2; //与攻击者的距离
                Psp[40][3].SpPro[20] = Psp[40][3].SpPro[0]; //子弹的移动地图模组
                Psp[40][3].SpPro[22] = 0; //移动地图的飞镖；
            }

            if (Psp[part][num].SpPro[12] == 28 && Psp[part][num].SpPro[18] == 14) {
                // rd picks one of two states (12 or 13) for the spawned sprite.
                int rd = gameCanvas.getRandom(2); //随机精灵的产生
                if (Psp[part][num].SpPro[11] == 1) {
                    Psp[41][0].SpPro[0] = Psp[part][num].SpPro[0] - 25;
                    if (rd == 0) {
                        setSpPro(Psp[41][0], 12, 0, 0, 0, 0, 1);
                    } else {
                        setSpPro(Psp[41][0], 13, 0, 0, 0, 0, 1);
                    }
                } else {
                    Psp[41][0].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2] - 15;
                    if (rd >= 0 && rd <= 49) {
                        setSpPro(Psp[41][0], 12, 0, 0, 0, 0, 0);
                    } else {
                        setSpPro(Psp[41][0], 13, 0, 0, 0, 0, 0);
                    }
                }
                Psp[41][0].SpPro[1] = Psp[part][num].SpPro[1] - 10;
                Psp[41][0].SpPro[20] = Psp[41][0].SpPro[0];
                Psp[41][0].SpPro[22] = 0; //移动地图的大动画；
            }
            return;
        } else if (part == 41) {
            if (Psp[part][num].SpPro[12] == 9 || Psp[part][num].SpPro[12] == 6) {
                // Off-screen test: x at or past 640, x at or below minus its own width (fully past
                // the left edge), or y at or below height + 360. For width 30, the sprite is
                // removed once x <= -30.
                if (Psp[part][num].SpPro[0] >= 640
                        || Psp[part][num].SpPro[0] <= -Psp[part][num].SpPro[2]
                        || Psp[part][num].SpPro[1] >= Psp[part][num].SpPro[3] + 360) {
                    setSpPro(Psp[part][num], 1, 0, 0, 0, 0, -1);
                    // Rows 19 and 42 are null-checked because they may be absent. When row 42
                    // exists, the last setSpPro call leaves this sprite in state 19, not the state
                    // 1 set above.
                    if (Psp[19] != null) {
                        setSpPro(Psp[19][0], 1, -1, -1, -1, -1, -1);
                    }
                    if (Psp[42] != null) {
                        setSpPro(Psp[42][0], 1, -1, -1, -1, -1, -1);
                        setSpPro(Psp[part][num], 19, 0, 0, 0, 0, -1);

                    }
                }
            }
        } else if (part == 42) {
            if (Psp[part][num].SpPro[12] == 7 && Psp[part][num].SpPro[18] == 8) {
                Psp[41][0].SpPro[1] = Psp[part][num].SpPro[1] + 18;
                Psp[41][0].SpPro[0] = Psp[part][num].SpPro[0] - 10;
                Psp[41][0].SpPro[22] = 0;
                setSpPro(Psp[41][0], 12, 0, 0, 0, 0, 1);
            }
        } else if (part == 45) {
            if (Psp[part][num].SpPro[12] == 9 && Psp[part][num].SpPro[18] == 4) {
                Psp[43][0].SpPro[1] = Psp[part][num].SpPro[1] - 25;
                Psp[43][0].SpPro[0] = Psp[part][num].SpPro[0] + 5;
                Psp[43][0].SpPro[22] = 0;
                setSpPro(Psp[43][0], 6, -25, -18, 0, 5, 1);
            }
        } else if (part == 46) {
            if (Psp[part][num].SpPro[12] == 6 && Psp[part][num].SpPro[18] == 16) {
                // Facing right spawns at x + width + 5. Facing left uses the bullet's own width so
                // its right edge lands 5 left of the shooter. SpPro[25] picks a straight shot (1)
                // or a rising shot (2).
                Psp[47][num].SpPro[1] = Psp[part][num].SpPro[1] - 10;
                Psp[47][0].SpPro[22] = 0;
                if (Psp[part][num].SpPro[11] == 0) { //精灵朝着右边方向
                    if (Psp[part][num].SpPro[25] == 1) {
                        setSpPro(Psp[47][num], 6, 10, 0, 0, 0, 0);
                    } else if (Psp[part][num].SpPro[25] == 2) {
                        setSpPro(Psp[47][num], 6, 13, -5, 0, 0, 0);
                    }
                    Psp[47][num].SpPro[0] = Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2] + 5;
                } else {
                    if (Psp[part][num].SpPro[25] == 1) {
                        setSpPro(Psp[47][num], 6, -10, 0, 0, 0, 1);
                    } else if (Psp[part][num].SpPro[25] == 2) {
                        setSpPro(Psp[47][num], 6, -13, -5, 0, 0, 1);
                    }
                    Psp[47][num].SpPro[0] = Psp[part][num].SpPro[0] - Psp[47][num].SpPro[2] - 5;
                }
            } else {
                // Acts only once the parent has dropped to y 275 or below. Row 48 is used only if
                // that sprite is idle in state 1.
                if ((Psp[part][num].SpPro[12] == 9 || Psp[part][num].SpPro[12] == 16) && Psp[part][num].SpPro[1] >= 275) {
                    if (Psp[48][num].SpPro[12] == 1) {
                        Psp[48][0].SpPro[22] = 0;
                        setSpPro(Psp[48][num], 2, 0, 0, 0, 0, 0);

                        if (Psp[part][num].SpPro[12] == 9) {
                            Psp[48][num].SpPro[1] = Psp[part][num].SpPro[1] - 20;
                        } else if (Psp[part][num].SpPro[12] == 16) {
                            Psp[48][num].SpPro[1] = Psp[part][num].SpPro[1] - 20;
                        }
                        Psp[48][num].SpPro[0] = Psp[part][num].SpPro[0] - 10;
                    }
                    if (Psp[part][num].SpPro[12] == 16) {
                        // Revives only the first row-5 sprite whose SpPro[22] is 1, because of the
                        // break. It restores SpPro[8] from InitSpData and clears the other flags,
                        // so it re-enters as if newly set up.
                        for (int index = 0; index < Psp[5].length; index++) {
                            if (Psp[5][index].SpPro[22] == 1) {
                                Psp[5][index].SpPro[8] = InitSpData[5][8]; //恢复移动幅度的初始值
                                Psp[5][index].SpPro[37] = 0;
                                Psp[5][index].SpPro[22] = 0;
                                Psp[5][index].SpPro[45] = 0;
                                Psp[5][index].SpPro[42] = 0;

                                if (Psp[part][num].SpPro[11] == 0) {
                                    setSpPro(Psp[5][index], 1, -1, -1, -1, -1, 1);
                                    // Placed on the side facing the parent. For width 40,
                                    // right-facing gives x = 640 - 40 - 220 = 380. Left-facing
                                    // always gives 210. y is always 256.
                                    Psp[5][index].SpPro[0] = 640 - Psp[5][index].SpPro[2] - 220;
                                } else {
                                    setSpPro(Psp[5][index], 1, -1, -1, -1, -1, 0);
                                    Psp[5][index].SpPro[0] = 210;
                                }
                                Psp[5][index].SpPro[1] = 256;
                                break;
                            }
                        }
                    }
                }
            }
        } else if (part == 47) {
            //K1精灵子弹障碍物：
            if (Psp[part][num].SpPro[12] == 6) {
                // Leaving the screen (x >= 650 or right edge <= -10) resets both the bullet and
                // the row-46 shooter at the same index.
                if (Psp[part][num].SpPro[0] >= 650 || Psp[part][num].SpPro[0] + Psp[part][num].SpPro[2] <= -10) { //子弹飞出屏幕
                    setSpPro(Psp[46][num], 2, -1, -1, -1, -1, -1);
                    setSpPro(Psp[part][num], 2, 0, 0, 0, 0, -1);
                }
            }
        } else if (part == 49) {
            //K2子子母母
            if (Psp[part][num].SpPro[12] == 6 && Psp[part][num].SpPro[18] == 15) {
                if (Psp[part][num].SpPro[11] == 1) { //子弹方向
                    setSpPro(Psp[50][0], 6, -15, -1, -1, -1, 1);
                    setSpPro(Psp[50][1], 9, -15, -5, -1, -1, 1);
                    setSpPro(Psp[50][2], 3, -15, 5, -1, -1, 1);
                    // The chained assignment gives all three split bullets the same x. Their y
                    // offsets (-20, -35, -5) and vertical speeds (-1, -5, 5) fan them apart.
                    Psp[50][0].SpPro[0] = Psp[50][1].SpPro[0] = Psp[50][2].SpPro[0] = Psp[part][num].SpPro[0] - Psp[50][0].SpPro[2] + 40;
                } else {
                    setSpPro(Psp[50][0], 6, 15, -1, -1, -1, 0);
                    setSpPro(Psp[50][1], 9, 15, -5, -1, -1, 0);
                    setSpPro(Psp[50][2], 3, 15, 5, -1, -1, 0);
                    Psp[50][0].SpPro[0] = Psp[50][1].SpPro[0] = Psp[50][2].SpPro[0] = Psp[part][num].SpPro[0] + 15;
                }
                Psp[50][0].SpPro[1] = Psp[part][num].SpPro[1] - 20; //与攻击者的距离
                Psp[50][1].SpPro[1] = Psp[part][num].SpPro[1] - 35; //与攻击者的距离
                Psp[50][2].SpPro[1] = Psp[part][num].SpPro[1] - 5; //与攻击者的距离
                Psp[50][0].SpPro[22] = Psp[50][1].SpPro[22] = Psp[50][2].SpPro[22] = 0;
            } else if (Psp[part][num].SpPro[12] == 3) { //冰住角色

                // IceArrTime counts every call in state 3, even when no cone is fired.
                IceArrTime++;
                // Only the first row-32 cone in state 8 is considered. The break runs whether or
                // not getRandomIce returns a slot, so at most one cone drops per call. A result of
                // -1 fires nothing.
                for (int index = 0; index < Psp[32].length; index++) {
                    if (Psp[32][index].SpPro[12] == 8) { //产生冰锥子弹
                        int temp = getRandomIce(); //决定哪一个冰锥口被触发
                        if (temp != -1) {
                            randomIcePy = gameCanvas.getRandom(11);
                            Psp[32][index].SpPro[22] = 0;
                            setSpPro(Psp[32][index], 6, 0, 25, 0, 0, -1);

                            // x is the chosen slot's stored position plus the random offset from
                            // getRandom(11). y always starts at 0.
                            Psp[32][index].SpPro[0] = IceArrPos[temp] + randomIcePy;
                            Psp[32][index].SpPro[1] = 0;
                        }
                        break;
                    }
                }
            }
        } else if (part == 50) {
            //K2子弹障碍物
            if (Psp[part][0].SpPro[12] == 6) {
                // When the first split bullet leaves the screen, the parent in row 49 is moved to
                // state 10.
                if (Psp[part][0].SpPro[0] >= 650 || Psp[part][0].SpPro[0] + Psp[part][0].SpPro[2] <= -10) { //子弹飞出屏幕
                    setSpPro(Psp[49][0], 10, -1, -1, -1, -1, -1);
                }
            }
        } else if (part == 51) {
            //K矩阵子弹障碍物
            if (Psp[part][num].SpPro[12] == 6) {
                int tp = 0;
                if (Psp[part][num].SpPro[18] == 2 || Psp[part][num].SpPro[18] == 5 || Psp[part][num].SpPro[18] == 8) {
                    // Frames 2, 5 and 8 map to tp 0, 1 and 2. In mode 1 each spawn also uses tp +
                    // 3, so row 52 needs at least six sprites.
                    switch (Psp[part][num].SpPro[18]) {
                        case 2:
                            tp = 0;
                            break;
                        case 5:
                            tp = 1;
                            break;
                        case 8:
                            tp = 2;
                            break;
                        default:
                            break;
                    }

                    if (Psp[part][num].SpPro[25] == 1) {
                        setSpPro(Psp[52][tp], 4, -30, -40, 0, 0, 1);
                        setSpPro(Psp[52][tp + 3], 4, -30, -40, 0, 0, 1);
                    } else if (Psp[part][num].SpPro[25] == 2) {
                        // In mode 2 only the tp sprite is launched, and isBossNu selects which of
                        // two motions it gets.
                        if (isBossNu) {
                            setSpPro(Psp[52][tp], 6, -10, -19, 0, 4, -1);
                        } else {
                            setSpPro(Psp[52][tp], 16, -5, 0, 0, 5, -1);
                        }
                    }

                    // Children start 150 above and 10 right of the parent.
                    Psp[52][tp].SpPro[1] = Psp[part][num].SpPro[1] - 150;
                    Psp[52][tp].SpPro[0] = Psp[part][num].SpPro[0] + 10;
                    Psp[52][tp].SpPro[22] = 0;

                    if (Psp[part][num].SpPro[25] == 1) {
                        Psp[52][tp + 3].SpPro[1] = Psp[part][num].SpPro[1] - 150;
                        Psp[52][tp + 3].SpPro[0] = Psp[part][num].SpPro[0] + 10;
                        Psp[52][tp + 3].SpPro[22] = 0;
                    }
                }
            } else {
                if (Psp[part][num].SpPro[12] == 12) {
                    if (Psp[part][num].SpPro[18] == 7 && Psp[part][num].SpPro[25] == 3) {
                        // Re-enters only the first row-53 sprite in state 1 or 8. It is placed
                        // flush with the right edge (x = 640 - width) at y 288, with SpPro[8]
                        // restored from InitSpData.
                        for (int index = 0; index < Psp[53].length; index++) {
                            if (Psp[53][index].SpPro[12] == 1 || Psp[53][index].SpPro[12] == 8) {
                                setSpPro(Psp[53][index], 2, -2, 0, -1, -1, 1);
                                Psp[53][index].SpPro[0] = 640 - Psp[53][index].SpPro[2];
                                Psp[53][index].SpPro[1] = 288;
                                Psp[53][index].SpPro[22] = 0;

                                Psp[53][index].SpPro[8] = InitSpData[53][8]; //恢复移动幅度的初始值
                                Psp[53][index].SpPro[37] = 0;
                                Psp[53][index].SpPro[45] = 0;
                                Psp[53][index].SpPro[42] = 0;
                                break;
                            }
                        }
                    }
                }

            }
        }
    }

}
