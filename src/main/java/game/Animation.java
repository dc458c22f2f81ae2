/*
 * Drives scripted cutscenes, weapon tutorials, the intro story pages and the screens that follow
 * NPC talks, all for the GameCanvas passed to the constructor. The constructor fills animatData
 * with one list of timed steps per cutscene, TeachData with tutorial steps, SayStr with intro
 * pages and DiogStr with dialogue lines. Each tick AnimatRun counts frames for animation animatID
 * and, when a step's trigger frame is reached, applies that step's dialogue, game status, camera
 * mode and unit changes, then moves to the next step. Diogkey pages through the open dialogue, and
 * while isTalk is set no frames are counted. TeachAnLogic and SayLogic follow the same
 * step-or-page pattern for tutorials and intro text. Progress lives in fields until InitAnData
 * resets it, and the class writes status fields of GameCanvas, SpriteAdminister, UiManager and
 * Event directly.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Animation implements GameData {

    // <editor-fold defaultstate="collapsed" desc="变量"> 
    GameCanvas gc;
    /*动画变量*/
    final short AN_READY = 0;
    /**
     * AnimatRun only steps an animation whose status equals this value; the zeroed arrays made by
     * the constructor and by InitAnData start every entry at AN_READY.
     */
    final short AN_BEGIN = 1;
    /**
     * Written by AnimatRun once the last step of an animation has fired; because AnimatRun checks
     * only for AN_BEGIN, a finished animation is not stepped again unless its status is changed
     * back.
     */
    final short AN_FINISH = 2;
    /*动画数据，三维数组：一维为动画id，二维为动画阶段，三维为该阶段的数据（0为时间）*/
    /**
     * 每步数据：[0]触发帧 [1]游戏状态 [2]对话编号 [3]AI [4]镜头方式 [5][6]镜头速度
     * [7]单位类型 [8]单位编号 [9]属性个数，之后依次为属性下标与属性值
     */
    short[][][] animatData;
    //各动画状态
    short[] animatStatus;
    /*教学变量*/
    //各指引的状态
    short[] TeachStatus;
    //各指引对应的关卡
    short[] TeachGate;
    //教学转向数据
    short[] TeachTurnGate;
    //指引数据，三维数组：一维为指引序号，二维为阶段，三维为该阶段的数据（0为时间）
    short[][][] TeachData;
    //对应指引的字符串
    String[] TeachStr;
    /*对话二维数组，第一维为项目序号，第二维为对话序号*/
    String[][] SayStr;
    /*剧情对白，第一维为对白序号(动画阶段数据的第三项)，第二维为各句，说话者见UiManager.HeadData*/
    String[][] DiogStr;
    /*各对话流程对应的关卡*/
    short[] SayGK;
    /*各对话流程的状态*/
    short[] SayStatus;
    /*当前对话的序号*/
    short SayCount;
    /*当前对话流程的序号*/
    short SayId;
    // </editor-fold>  

    public Animation(GameCanvas GC) {// <editor-fold defaultstate="collapsed" desc="动画数据"> 
        // One step list per cutscene, indexed by animatID; AnimatRun plays them in index order
        // because it increments animatID after each one finishes, and it clamps at the last index,
        // 112.
        short[][][] ani = new short[113][][];
        // dt is the step list being built for one animation and da is the step being filled; each
        // gets a fresh array before reuse, so no two stored steps share an array.
        short[][] dt;
        short[] da;
//动画0
        dt = new short[4][];
        // Steps built with length 8 keep index 7 at -1, so AnimatRun never reads indices 8 or 9
        // from them; any entry not set stays 0, which matters for fields such as the dialogue id
        // at index 2.
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = -1;
        // Camera mode 2 only sets ca.iszhengdong, and the speeds at indices 5 and 6 are not read
        // in this mode.
        da[4] = 2;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 25;
        da[1] = -1;
        da[2] = -1;
        da[4] = 2;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        // Index 2 is not set here and stays 0, so at frame 35 this step opens DiogStr[0] instead
        // of skipping dialogue.
        da[0] = 35;
        da[1] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        da = new short[8];
        da[0] = 45;
        // Trigger frames count from the start of the animation, not from the previous step:
        // animatTime is reset only when the whole animation ends, so this step fires 10
        // non-talking frames after the one at 35.
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[3] = da;
        ani[0] = dt;
//动画1
        dt = new short[3][];
        // A length-10 step is needed whenever index 7 names a unit, because AnimatRun then reads
        // indices 8 and 9. With index 9 at -1 only isAi is set, here Psp[51][0].isAi = 1 from
        // index 3, and index 0 left at 0 makes the step fire on the first tick.
        da = new short[10];
        da[1] = -1;
        da[2] = -1;
        da[3] = 1;
        da[4] = -1;
        da[7] = 51;
        da[9] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        // Same unit again with index 3 left at 0, so when the game returns to GAME_RUN at frame
        // 12, Psp[51][0].isAi is written back to 0.
        da = new short[10];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = 51;
        da[9] = -1;
        dt[2] = da;
        ani[1] = dt;
//动画2
        dt = new short[2][];
        // Property list example: index 9 = 3 gives three property indices at 10..12 (15, 22, 12)
        // and three values at 13..15 (-4, 0, 3). AnimatRun sets Psp[55][0].SpPro[15] = -4 and
        // SpPro[22] = 0 directly, and passes property 12 with value 3 through sm.setSpPro.
        da = new short[16];
        da[0] = 40;
        da[1] = -1;
        da[2] = -1;
        da[4] = -1;
        da[7] = 55;
        da[9] = 3;
        da[10] = 15;
        da[11] = 22;
        da[12] = 12;
        da[13] = -4;
        da[15] = 3;
        dt[0] = da;
        da = new short[8];
        da[0] = 120;
        // GAME_TRANSIT also runs AnimatRun's intro-text hand-off when the current SayStatus entry
        // is still 0.
        da[1] = GAME_TRANSIT;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        ani[2] = dt;
//动画3
        dt = new short[5][];
        // Index 0 is left at 0, so this step fires on the first tick and writes SpPro[11] = 1 on
        // Psp[55][0] (one property: index 11, value 1). The closing step at frame 50 writes the
        // same index back to 0 from its unset value slot.
        da = new short[12];
        da[1] = -1;
        da[2] = -1;
        da[4] = -1;
        da[7] = 55;
        da[9] = 1;
        da[10] = 11;
        da[11] = 1;
        dt[0] = da;
        // Index 7 is not set, so unit type and id are both 0 and the target is Psp[0][0]: setSpPro
        // receives 2 for property 12 and SpPro[14] becomes 8.
        da = new short[14];
        da[0] = 15;
        da[1] = -1;
        da[2] = -1;
        da[4] = -1;
        da[9] = 2;
        da[10] = 12;
        da[11] = 14;
        da[12] = 2;
        da[13] = 8;
        dt[1] = da;
        // Second change on Psp[0][0]: property 12 is set to 1 through setSpPro, and SpPro[15] gets
        // 0 because the value slot at index 13 is not set.
        da = new short[14];
        da[0] = 35;
        da[1] = -1;
        da[2] = -1;
        da[4] = -1;
        da[9] = 2;
        da[10] = 12;
        da[11] = 15;
        da[12] = 1;
        dt[2] = da;
        da = new short[8];
        da[0] = 45;
        da[1] = -1;
        da[2] = 2;
        da[4] = -1;
        da[7] = -1;
        dt[3] = da;
        da = new short[12];
        da[0] = 50;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = 55;
        da[9] = 1;
        da[10] = 11;
        dt[4] = da;
        ani[3] = dt;
//动画4
        dt = new short[2][];
        // Most animations follow this shape: one step opens a DiogStr entry, which holds the frame
        // count until the player pages through it, and a later step returns the game to GAME_RUN.
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 3;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 15;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        ani[4] = dt;
//动画5
        dt = new short[4][];
        // Here the mission hand-off sits between two dialogues: GAME_MISSION at frame 11 calls
        // SetGameStatus(6, 1) and event.GetMis, then dialogue 5 plays before the game resumes.
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 4;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = -1;
        da[2] = 5;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        da = new short[8];
        da[0] = 15;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[3] = da;
        ani[5] = dt;
//动画6
        dt = new short[2][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 6;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 15;
        da[1] = GAME_TRANSIT;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        ani[6] = dt;
//动画7
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 7;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 15;
        // GAME_FINISHMIS makes AnimatRun store the status and call event.EndMis; the next step at
        // frame 16 then sets GAME_RUN.
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 16;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[7] = dt;
//动画8
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 8;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[8] = dt;
//动画9
        dt = new short[5][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 9;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = -1;
        da[2] = 10;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        da = new short[8];
        da[0] = 13;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[3] = da;
        da = new short[8];
        da[0] = 14;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[4] = da;
        ani[9] = dt;
//动画10
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 11;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[10] = dt;
//动画11
        dt = new short[3][];
        da = new short[8];
        // Frame 1 instead of 10, so dialogue 12 opens almost at once.
        da[0] = 1;
        da[1] = -1;
        da[2] = 12;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 3;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        // Two steps share frame 3. AnimatRun fires at most one step per tick, so this GAME_ARMSUP
        // step fires one tick later, at animatTime 4. The animation then ends in the weapon
        // upgrade state, with gc.um.changeArmsStr called, and never returns to GAME_RUN.
        da[0] = 3;
        da[1] = GAME_ARMSUP;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[11] = dt;
//动画12
        dt = new short[3][];
        da = new short[8];
        da[0] = 1;
        da[1] = -1;
        da[2] = 13;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 5;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 6;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[12] = dt;
//动画13
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 14;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[13] = dt;
//动画14
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 15;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[14] = dt;
//动画15
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 16;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[15] = dt;
//动画16
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 17;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[16] = dt;
//动画17
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 18;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[17] = dt;
//动画18
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 19;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[18] = dt;
//动画19
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 20;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[19] = dt;
//动画20
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 21;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[20] = dt;
//动画21
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 22;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[21] = dt;
//动画22
        dt = new short[3][];
        // Sets Psp[20][0].isAi to 1 at frame 1 and writes 0 back at the end. The same bracket
        // appears around single dialogues in other animations with units 46, 19, 49 and 51.
        da = new short[10];
        da[0] = 1;
        da[1] = -1;
        da[2] = -1;
        da[3] = 1;
        da[4] = -1;
        da[7] = 20;
        da[9] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 23;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[10];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = 20;
        da[9] = -1;
        dt[2] = da;
        ani[22] = dt;
//动画23
        dt = new short[4][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 24;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = -1;
        // Dialogue ids need not follow animation order: this step opens DiogStr[127], the last
        // entry.
        da[2] = 127;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        da = new short[8];
        da[0] = 13;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[3] = da;
        ani[23] = dt;
//动画24
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 25;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[24] = dt;
//动画25
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 26;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[25] = dt;
//动画26
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 27;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[26] = dt;
//动画27
        dt = new short[7][];
        // Animations 27 and 47 get extra handling in AnimatRun: after step 1 fires, mp.isHei is
        // set; after step 2, mp.isFlash is set; after any other step both are cleared. The
        // GAME_BIAOTS step also picks the weapon text by animatID.
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 28;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        // Four properties on Psp[3][0] (index 8 is not set, so the id is 0): indices 12, 0, 1, 22
        // at 10..13 and values 4, 220, 160, 0 at 14..17. Property 12 goes through setSpPro with 4,
        // and SpPro[0], SpPro[1] and SpPro[22] are written directly.
        da = new short[18];
        da[0] = 15;
        da[1] = -1;
        da[2] = -1;
        da[4] = -1;
        da[7] = 3;
        da[9] = 4;
        da[10] = 12;
        da[12] = 1;
        da[13] = 22;
        da[14] = 4;
        // The sum, 220, is the value written to SpPro[0].
        da[15] = -252 + 472;
        da[16] = 80 + 80;
        dt[1] = da;
        da = new short[8];
        da[0] = 40;
        da[1] = -1;
        da[2] = -1;
        // Index 3 has no effect in this step: isAi is only written when index 7 names a unit, and
        // here index 7 is -1.
        da[3] = 1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        da = new short[16];
        da[0] = 60;
        // Sets GAME_BIAOTS, which writes the weapon text into registerui and clears label6 of
        // ConfirmUi_1. The same step writes three properties on Psp[3][0]: property 12 via
        // setSpPro with 1, SpPro[22] = 1, and SpPro[37] = 0 from the unset slot.
        da[1] = GAME_BIAOTS;
        da[2] = -1;
        da[4] = -1;
        da[7] = 3;
        da[9] = 3;
        da[10] = 12;
        da[11] = 22;
        da[12] = 37;
        da[13] = 1;
        da[14] = 1;
        dt[3] = da;
        da = new short[8];
        da[0] = 75;
        da[1] = -1;
        da[2] = 29;
        da[4] = -1;
        da[7] = -1;
        dt[4] = da;
        da = new short[8];
        da[0] = 76;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[5] = da;
        da = new short[8];
        da[0] = 88;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[6] = da;
        ani[27] = dt;
//动画28
        dt = new short[2][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 30;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        ani[28] = dt;
//动画29
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 31;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[29] = dt;
//动画30
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 32;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[30] = dt;
//动画31
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 33;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[31] = dt;
//动画32
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 34;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[32] = dt;
//动画33
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 35;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[33] = dt;
//动画34
        dt = new short[2][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 36;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        ani[34] = dt;
//动画35
        dt = new short[2][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 37;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        ani[35] = dt;
//动画36
        dt = new short[4][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 38;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = -1;
        da[2] = 39;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        da = new short[8];
        da[0] = 13;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[3] = da;
        ani[36] = dt;
//动画37
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 40;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[37] = dt;
//动画38
        dt = new short[4][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 41;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = -1;
        da[2] = 42;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        da = new short[8];
        da[0] = 13;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[3] = da;
        ani[38] = dt;
//动画39
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 43;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[39] = dt;
//动画40
        dt = new short[4][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 44;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = -1;
        da[2] = 45;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        da = new short[8];
        da[0] = 13;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[3] = da;
        ani[40] = dt;
//动画41
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 46;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[41] = dt;
//动画42
        dt = new short[4][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 47;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = -1;
        da[2] = 48;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        da = new short[8];
        da[0] = 13;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[3] = da;
        ani[42] = dt;
//动画43
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 49;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[43] = dt;
//动画44
        dt = new short[3][];
        da = new short[10];
        da[0] = 1;
        da[1] = -1;
        da[2] = -1;
        da[3] = 1;
        da[4] = -1;
        da[7] = 46;
        da[9] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 50;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[10];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = 46;
        da[9] = -1;
        dt[2] = da;
        ani[44] = dt;
//动画45
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 51;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[45] = dt;
//动画46
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 52;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[46] = dt;
//动画47
        dt = new short[7][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 53;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        // Same layout as step 1 of animation 27, but for Psp[2][0] with five properties: indices
        // 12, 0, 1, 22, 37 and values 4, 230, 160, 0, 2, plus isAi 1 from index 3.
        da = new short[20];
        da[0] = 15;
        da[1] = -1;
        da[2] = -1;
        da[3] = 1;
        da[4] = -1;
        da[7] = 2;
        da[9] = 5;
        da[10] = 12;
        da[12] = 1;
        da[13] = 22;
        da[14] = 37;
        da[15] = 4;
        da[16] = 230;
        da[17] = 80 + 80;
        da[19] = 2;
        dt[1] = da;
        da = new short[8];
        da[0] = 40;
        da[1] = -1;
        da[2] = -1;
        da[3] = 1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        da = new short[16];
        da[0] = 60;
        da[1] = GAME_BIAOTS;
        da[2] = -1;
        da[4] = -1;
        da[7] = 2;
        da[9] = 3;
        da[10] = 12;
        da[11] = 22;
        da[12] = 37;
        da[13] = 1;
        da[14] = 1;
        dt[3] = da;
        da = new short[8];
        da[0] = 75;
        da[1] = -1;
        da[2] = 54;
        da[4] = -1;
        da[7] = -1;
        dt[4] = da;
        da = new short[8];
        da[0] = 76;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[5] = da;
        da = new short[8];
        da[0] = 88;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[6] = da;
        ani[47] = dt;
//动画48
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 55;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[48] = dt;
//动画49
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 56;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[49] = dt;
//动画50
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 57;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[50] = dt;
//动画51
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 58;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[51] = dt;
//动画52
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 59;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[52] = dt;
//动画53
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 60;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[53] = dt;
//动画54
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 61;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[54] = dt;
//动画55
        dt = new short[4][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 62;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = -1;
        da[2] = 63;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        da = new short[8];
        da[0] = 13;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[3] = da;
        ani[55] = dt;
//动画56
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 64;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[56] = dt;
//动画57
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 65;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[57] = dt;
//动画58
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 66;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[58] = dt;
//动画59
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 67;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[59] = dt;
//动画60
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 68;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[60] = dt;
//动画61
        dt = new short[4][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 69;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = -1;
        da[2] = 70;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        da = new short[8];
        da[0] = 13;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[3] = da;
        ani[61] = dt;
//动画62
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 71;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[62] = dt;
//动画63
        dt = new short[3][];
        da = new short[10];
        da[0] = 1;
        da[1] = -1;
        da[2] = -1;
        da[3] = 1;
        da[4] = -1;
        da[7] = 19;
        da[9] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 72;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[10];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = 19;
        da[9] = -1;
        dt[2] = da;
        ani[63] = dt;
//动画64
        dt = new short[4][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 73;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = -1;
        da[2] = 74;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        da = new short[8];
        da[0] = 13;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[3] = da;
        ani[64] = dt;
//动画65
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 75;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[65] = dt;
//动画66
        dt = new short[4][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 76;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = -1;
        da[2] = 77;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        da = new short[8];
        da[0] = 13;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[3] = da;
        ani[66] = dt;
//动画67
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 78;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[67] = dt;
//动画68
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 79;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[68] = dt;
//动画69
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 80;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[69] = dt;
//动画70
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 81;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[70] = dt;
//动画71
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 82;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[71] = dt;
//动画72
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 83;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[72] = dt;
//动画73
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 84;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[73] = dt;
//动画74
        dt = new short[4][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 85;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = -1;
        da[2] = 86;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        da = new short[8];
        da[0] = 13;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[3] = da;
        ani[74] = dt;
//动画75
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 87;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[75] = dt;
//动画76
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 88;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[76] = dt;
//动画77
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 89;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[77] = dt;
//动画78
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 90;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[78] = dt;
//动画79
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 91;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[79] = dt;
//动画80
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 92;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        // The return to GAME_RUN comes at frame 13, two non-talking frames after the mission ends.
        da[0] = 13;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[80] = dt;
//动画81
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 93;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[81] = dt;
//动画82
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 94;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 13;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[82] = dt;
//动画83
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 95;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[83] = dt;
//动画84
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 96;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 13;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[84] = dt;
//动画85
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 97;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[85] = dt;
//动画86
        dt = new short[3][];
        da = new short[10];
        da[0] = 1;
        da[1] = -1;
        da[2] = -1;
        da[3] = 1;
        da[4] = -1;
        da[7] = 49;
        da[9] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 98;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[10];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = 49;
        da[9] = -1;
        dt[2] = da;
        ani[86] = dt;
//动画87
        dt = new short[4][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 99;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = -1;
        da[2] = 100;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        da = new short[8];
        da[0] = 13;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[3] = da;
        ani[87] = dt;
//动画88
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 101;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[88] = dt;
//动画89
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 102;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 13;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[89] = dt;
//动画90
        dt = new short[2][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 103;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        ani[90] = dt;
//动画91
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 104;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[91] = dt;
//动画92
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 105;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 13;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[92] = dt;
//动画93
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 106;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[93] = dt;
//动画94
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 107;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 13;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[94] = dt;
//动画95
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 108;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[95] = dt;
//动画96
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 109;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 13;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[96] = dt;
//动画97
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 110;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[97] = dt;
//动画98
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 111;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 13;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[98] = dt;
//动画99
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 112;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[99] = dt;
//动画100
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 113;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 13;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[100] = dt;
//动画101
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 114;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[101] = dt;
//动画102
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 115;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 13;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[102] = dt;
//动画103
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 116;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[103] = dt;
//动画104
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 117;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 13;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[104] = dt;
//动画105
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 118;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[105] = dt;
//动画106
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 119;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 13;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[106] = dt;
//动画107
        dt = new short[3][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 120;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[107] = dt;
//动画108
        dt = new short[4][];
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 121;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 11;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = -1;
        da[2] = 122;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        da = new short[8];
        da[0] = 13;
        // Ends in GAME_TRANSIT instead of GAME_RUN; AnFinsh then sets gc.GoGate to 25 for this
        // animation.
        da[1] = GAME_TRANSIT;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[3] = da;
        ani[108] = dt;
//动画109
        dt = new short[6][];
        // Fires on the first tick with index 3 at -1, so Psp[55][0].isAi becomes -1. The property
        // indices are 0 (not set), 1, 11, 22 and the values are 81, 288, 1, 0, so SpPro[0] = 81,
        // SpPro[1] = 288, SpPro[11] = 1 and SpPro[22] = 0.
        da = new short[18];
        da[1] = -1;
        da[2] = -1;
        da[3] = -1;
        da[4] = -1;
        da[7] = 55;
        da[9] = 4;
        da[11] = 1;
        da[12] = 11;
        da[13] = 22;
        da[14] = 81;
        da[15] = 288;
        da[16] = 1;
        dt[0] = da;
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = -1;
        // Camera mode 2 at frames 10 and 25, the same ca.iszhengdong pattern as animation 0.
        da[4] = 2;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 25;
        da[1] = -1;
        da[2] = -1;
        da[4] = 2;
        da[7] = -1;
        dt[2] = da;
        da = new short[8];
        da[0] = 35;
        da[1] = -1;
        da[2] = 123;
        da[4] = -1;
        da[7] = -1;
        dt[3] = da;
        da = new short[8];
        da[0] = 44;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[4] = da;
        da = new short[8];
        da[0] = 45;
        da[1] = GAME_TRANSIT;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[5] = da;
        ani[109] = dt;
//动画110
        dt = new short[4][];
        // Starts with GAME_FINISHMIS at frame 20 instead of a dialogue; AnFinsh later sets GoGate
        // to 27 for this id.
        da = new short[8];
        da[0] = 20;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 22;
        da[1] = -1;
        da[2] = 124;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        da[0] = 23;
        da[1] = GAME_MISSION;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        da = new short[8];
        da[0] = 24;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[3] = da;
        ani[110] = dt;
//动画111
        dt = new short[3][];
        // Brackets dialogue 125 with Psp[51][0].isAi set to 1 and back to 0, the same unit that
        // animation 1 uses.
        da = new short[10];
        da[0] = 1;
        da[1] = -1;
        da[2] = -1;
        da[3] = 1;
        da[4] = -1;
        da[7] = 51;
        da[9] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 10;
        da[1] = -1;
        da[2] = 125;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[10];
        da[0] = 12;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = 51;
        da[9] = -1;
        dt[2] = da;
        ani[111] = dt;
//动画112
        dt = new short[3][];
        // The last animation. Once it ends, AnimatRun's clamp keeps animatID at 112, and AnFinsh
        // sets GoStatus to GAME_TONG with GoGate 0.
        da = new short[8];
        da[0] = 10;
        da[1] = GAME_FINISHMIS;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[0] = da;
        da = new short[8];
        da[0] = 12;
        da[1] = -1;
        da[2] = 126;
        da[4] = -1;
        da[7] = -1;
        dt[1] = da;
        da = new short[8];
        // Frame 23, eleven non-talking frames after dialogue 126 closes.
        da[0] = 23;
        da[1] = GAME_RUN;
        da[2] = -1;
        da[4] = -1;
        da[7] = -1;
        dt[2] = da;
        ani[112] = dt;

// </editor-fold>
        animatData = ani;
        // One status per animation, all starting at 0 (AN_READY) because new short arrays are
        // zeroed; it is sized from animatData so the two always match in length.
        animatStatus = new short[animatData.length];
        //各指引的状态
        TeachStatus = new short[4];
        //各指引对应的关卡
        TeachGate = new short[]{28, 30, 31, 32};
        // TeachGate and TeachTurnGate each hold four entries, one per tutorial index, parallel to
        // TeachStatus.
        TeachTurnGate = new short[]{1, 11, 12, 16};
        //指引数据
        ani = new short[4][][];
        // Tutorial steps use their own layout: [0] trigger time, [1] unit type, [2] unit id, [3]
        // property count, then property indices from 4 and their values after them. Indices 1 and
        // 2 are never set in these tables, so every tutorial step targets Psp[0][0].
        dt = new short[5][];
        da = new short[8];
        // Two properties: index 12 gets 2 through setSpPro and SpPro[14] gets 5, with the indices
        // at slots 4..5 and the values at 6..7.
        da[0] = 10;
        da[4] = 12;
        da[3] = 2;
        da[5] = 14;
        da[6] = 2;
        da[7] = 5;
        dt[0] = da;
        // Writes property 12 as 1 and SpPro[14] as 0, because value slot 7 is not set.
        da = new short[8];
        da[0] = 17;
        da[4] = 12;
        da[3] = 2;
        da[5] = 14;
        da[6] = 1;
        dt[1] = da;
        da = new short[8];
        da[0] = 30;
        da[4] = 12;
        da[3] = 2;
        da[5] = 14;
        da[6] = 3;
        da[7] = 5;
        dt[2] = da;
        da = new short[8];
        da[0] = 50;
        da[4] = 12;
        da[3] = 2;
        da[5] = 14;
        da[6] = 1;
        dt[3] = da;
        // A closing step of length 4 with count -1 changes no property; it only marks time 70, at
        // which TeachAnLogic ends tutorial 0 after steps at 10, 17, 30 and 50.
        da = new short[4];
        da[3] = -1;
        da[0] = 70;
        dt[4] = da;
        ani[0] = dt;
        dt = new short[6][];
        da = new short[8];
        da[0] = 5;
        da[4] = 12;
        da[3] = 2;
        da[5] = 14;
        da[6] = 2;
        da[7] = 5;
        dt[0] = da;
        da = new short[8];
        da[0] = 10;
        da[4] = 12;
        da[3] = 2;
        da[5] = 14;
        da[6] = 1;
        dt[1] = da;
        // One property: index 12 with value 13 at slot 5, applied through setSpPro.
        da = new short[6];
        da[0] = 15;
        da[4] = 12;
        da[3] = 1;
        da[5] = 13;
        dt[2] = da;
        // Four properties: indices 12, 14, 15, 17 at slots 4..7 and values 18, 10, -25, 5 at slots
        // 8..11, so setSpPro receives 18 and SpPro[14] = 10, SpPro[15] = -25, SpPro[17] = 5.
        da = new short[12];
        da[0] = 30;
        da[4] = 12;
        da[3] = 4;
        da[5] = 14;
        da[6] = 15;
        da[7] = 17;
        da[8] = 18;
        da[9] = 10;
        // -21 - 4 is stored as -25, the value for SpPro[15].
        da[10] = -21 - 4;
        da[11] = 5;
        dt[3] = da;
        da = new short[12];
        da[0] = 40;
        da[4] = 12;
        da[3] = 4;
        da[5] = 14;
        da[6] = 15;
        da[7] = 17;
        da[8] = 18;
        da[9] = 10;
        da[10] = -21 - 4;
        da[11] = 5;
        dt[4] = da;
        da = new short[4];
        da[3] = -1;
        da[0] = 60;
        dt[5] = da;
        ani[1] = dt;
        dt = new short[5][];
        da = new short[6];
        da[0] = 10;
        da[4] = 12;
        da[3] = 1;
        da[5] = 13;
        dt[0] = da;
        da = new short[8];
        da[0] = 25;
        da[4] = 12;
        da[3] = 2;
        da[5] = 14;
        da[6] = 2;
        da[7] = 5;
        dt[1] = da;
        da = new short[12];
        da[0] = 32;
        da[4] = 12;
        da[3] = 4;
        da[5] = 14;
        da[6] = 15;
        da[7] = 17;
        da[8] = 18;
        da[9] = 10;
        da[10] = -21 - 4;
        da[11] = 5;
        dt[2] = da;
        da = new short[12];
        da[0] = 50;
        da[4] = 12;
        da[3] = 4;
        da[5] = 14;
        da[6] = 15;
        da[7] = 17;
        da[8] = 18;
        da[9] = 10;
        da[10] = -21 - 4;
        da[11] = 5;
        dt[3] = da;
        da = new short[4];
        da[3] = -1;
        da[0] = 65;
        dt[4] = da;
        ani[2] = dt;
        dt = new short[6][];
        da = new short[8];
        da[0] = 10;
        da[4] = 12;
        da[3] = 2;
        da[5] = 14;
        da[6] = 2;
        da[7] = 5;
        dt[0] = da;
        da = new short[8];
        da[0] = 20;
        da[4] = 12;
        da[3] = 2;
        da[5] = 14;
        da[6] = 1;
        dt[1] = da;
        da = new short[6];
        da[0] = 30;
        da[4] = 12;
        da[3] = 1;
        da[5] = 13;
        dt[2] = da;
        da = new short[8];
        da[0] = 55;
        da[4] = 12;
        da[3] = 2;
        da[5] = 14;
        da[6] = 2;
        da[7] = 5;
        dt[3] = da;
        da = new short[8];
        da[0] = 80;
        da[4] = 12;
        da[3] = 2;
        da[5] = 14;
        da[6] = 1;
        dt[4] = da;
        da = new short[4];
        da[3] = -1;
        da[0] = 95;
        dt[5] = da;
        ani[3] = dt;
        TeachData = ani;
//各指引的字符串
        TeachStr = new String[]{"趴下前进，可以躲过刺藤的伤害。",
            "任意武器击打蒲公英，释放出种子平台后跳跃通过。",
            "大力神回旋镖击打图腾可以使其移动，然后垫脚到达高处。",
            "大力神回旋镖可以破坏阻挡前进的冰墙。"};
        /*对话流程*/
        SayStr = new String[][]{
            {"<1>传说四季岛上隐藏着具有神奇力量的四季神器，可以使万物复苏。",
                "<1>一名勇敢的少年阿当，为了拯救曾被火山爆发毁灭的家园，使家园重新恢复生机，毅然出海寻找四季神器。",
                "<1>克服了千难万险，终于找齐了隐藏在各处的四季神器。此时，他正在赶回家园的船上……"},
            {"<1>阿当来到船头，发现一只巨大的海盗章鱼盘踞在那里。"},
            {"<1>一个月后，双胞胎兄弟阿翔为了寻找自己的兄弟阿当，也来到了四季岛的寻宝码头"}};
        // Gate for each SayStr group: SayLogic writes it to gc.gameGate when that intro text ends,
        // and AnimatRun's GAME_TRANSIT branch copies it into gc.GoGate.
        SayGK = new short[]{25, 27, 0};
        // 0 means the intro text has not been shown. SayLogic sets 1 after the last page, which
        // also stops AnimatRun's transit branch from queueing that text again.
        SayStatus = new short[]{0, 0, 0};
        /*剧情对白*/
        DiogStr = new String[][]{
            /*0*/{"船怎么晃得这么厉害？去船头看看！"},
            /*1*/{"可恶的章鱼，别想抢走四季神器！"},
            /*2*/{"哥哥！终于找到你了，你没事吧？", "阿翔？你怎么来了！我被海盗章鱼打伤，漂到了这个码头。", "家里等了你一个月，大家都很担心你。", "唉，四季神器被章鱼打落到海里，又回到了各岛守护者的手中。", "那家园怎么办？", "哥哥，你的伤还没好，让我去把神器找回来吧！", "好兄弟！我只能留在码头，帮你升级武器了。", "放心吧，我一定把四季神器全部找回来！", "码头上有不少朋友，多去找他们聊聊。", "知道了，我先到处看看。", "要去各个岛，得坐提米船长的船。", "提米船长？我这就去找他。"},
            /*3*/{"你好，你就是提米船长吗？", "没错！坐我的船，四季岛哪里都能去。", "太好了，现在就送我出海吧！", "船费可不能少！按路程远近收金币。", "我身上一个金币也没有……先去问问哥哥吧。"},
            /*4*/{"春之岛的瓢虫到处捣乱，正好拿它们练练手。", "进入春之岛的花园长廊，消灭1只瓢虫再回来。"},
            /*5*/{"这100金币你拿着，用来付船费。", "谢谢哥哥，我这就出发！"},
            /*6*/{"提米船长，送我去花园长廊！", "上船吧！在地图上选好要去的地方。"},
            /*7*/{"消灭了1只瓢虫？干得不错，这是奖励！"},
            /*8*/{"要打听春之叶芽？前往昆虫栖息地，收集5根蜂刺交给我。"},
            /*9*/{"5根蜂刺都齐了，谢谢你！这是报酬。"},
            /*10*/{"仙子，现在能告诉我春之叶芽在哪了吗？", "别急，我还想要些漂亮的饰品。", "去荆棘之路收集5个鲜花蘑菇怪佩戴的鲜花饰品，我就告诉你。"},
            /*11*/{"好漂亮的鲜花饰品，谢谢你！", "春之叶芽在巨人庄园，被绿巨人守着。"},
            /*12*/{"绿巨人力气很大，先将所持武器升级到2级吧！"},
            /*13*/{"哥哥，武器已经升到2级了！", "很好，有了蓝色钻石随时来找我升级。"},
            /*14*/{"花园长廊的瓢虫很美丽，我需要5个翅膀装饰衣服。"},
            /*15*/{"这些翅膀真好看！", "穿上新衣服，我都舍不得飞了，谢谢你！"},
            /*16*/{"哥哥，去巨人庄园的路好走吗？", "去荆棘之路消灭5只鲜花蘑菇怪，将障碍扫清。"},
            /*17*/{"道路扫清了，去巨人庄园方便多了！"},
            /*18*/{"去花海消灭5只喜欢蜇人的小蜜蜂吧，大家都被蜇怕了。"},
            /*19*/{"蜜蜂不再蜇人，花海又热闹起来了！"},
            /*20*/{"瓢虫把铃兰花咬得千疮百孔，去花海消灭5只瓢虫吧！"},
            /*21*/{"铃兰花得救了！", "你真是个好心人，这是谢礼。"},
            /*22*/{"准备好了！击败巨人庄园的绿巨人，取得四季神器-春之叶芽！"},
            /*23*/{"小不点，来巨人庄园做什么？", "把春之叶芽还给我们！", "想要叶芽？先问问我的拳头！"},
            /*24*/{"这就是春之叶芽！第一件神器找回来了！"},
            /*25*/{"击败巨人庄园里的绿巨人，取得1条狼牙项链给我吧。"},
            /*26*/{"狼牙项链到手了，谢谢你，勇敢的阿翔！"},
            /*27*/{"你的武器对付后面的怪物还不够。", "取得1根绿巨人的怪力骨棒，我用来加工新的武器。"},
            /*28*/{"怪力骨棒带来了？看我的手艺！"},
            /*29*/{"旋风镖做好了，拿去用吧！"},
            /*30*/{"夏之清泉在夏之岛，去问问码头的大眼蛙吧。"},
            /*31*/{"呱，呱，眼睛，好痛！", "大眼蛙，你的眼睛怎么了？", "得了眼病，要用，蛤蟆眼球，治疗，呱！", "我帮你去找吧！", "去密林湖畔，收集5个，蛤蟆眼球，拜托，呱！"},
            /*32*/{"眼睛，不痛了，看得，清楚了，呱！"},
            /*33*/{"去迷失丛林，收集5个，星星蘑菇怪佩戴的，星星饰品，呱！"},
            /*34*/{"亮晶晶，好漂亮！", "谢谢，这个，给你，呱！"},
            /*35*/{"哥哥，夏之岛的怪物好强，我有点吃不消。", "提米卖的彩虹糖可提高体力上限，快去买1根回来。"},
            /*36*/{"提米，彩虹糖就是这个吗？", "没错，吃了体力上限加25点！"},
            /*37*/{"买到彩虹糖了，回去告诉哥哥。"},
            /*38*/{"有了彩虹糖，体力更足了！"},
            /*39*/{"大眼蛙好像又遇到麻烦了，去看看吧。"},
            /*40*/{"呜呜，癞蛤蟆们，笑我，长得丑，呱！", "它们自己也不好看啊！", "去鳄鱼湖，教训一下，嘲笑我的，癞蛤蟆们，呱！"},
            /*41*/{"我把那些癞蛤蟆教训了一顿。", "太好了，出了，一口气，呱！"},
            /*42*/{"五十步，笑百步，它们，也丑，呱呱！"},
            /*43*/{"去大水潭要穿过沼泽，去遗忘沼泽解决掉5个星星蘑菇怪。"},
            /*44*/{"沼泽打通了，离夏之清泉又近了一步。"},
            /*45*/{"大眼蛙一直在叫你，去看看他吧。"},
            /*46*/{"呱，肚子，饿了！", "你想吃什么？", "提米船长卖的草莓，很好吃，需要1颗草莓，谢谢，呱！", "好，我去货架上买一颗。"},
            /*47*/{"草莓，真甜，真好吃，呱！"},
            /*48*/{"听说，大水潭里，有个巨影，小心，呱！"},
            /*49*/{"击败大水潭的火焰巨人，取得四季神器-夏之清泉！"},
            /*50*/{"谁敢来大水潭？统统烧成灰！"},
            /*51*/{"夏之清泉找回来了！只剩秋冬两件神器了。"},
            /*52*/{"火焰巨人的白银之角，是打造武器的好材料。", "哥哥又要帮我做新武器？", "对！击败大水潭的火焰巨人，取得1只白银之角。"},
            /*53*/{"白银之角到手了？看我把它打造成新武器！"},
            /*54*/{"哇，好重的回旋镖！", "这是大力神镖，我本想自己用的。", "现在交给你了，带着它把神器都找回来！"},
            /*55*/{"喂，小子！你就是在找神器的那个人？", "是我，你有什么事吗？", "去秋风平原收集5个樱桃蘑菇怪佩戴的樱桃饰品。"},
            /*56*/{"不错嘛，挂上樱桃饰品，真有秋天的味道！"},
            /*57*/{"去消灭金色原野的拳击袋鼠，收集3只拳击手套给我！"},
            /*58*/{"戴上拳击手套，看谁还敢来偷庄稼！"},
            /*59*/{"唉，好久没吃到好东西了。", "稻草人也要吃东西？", "很怀念提米卖的美味烤肉，只需要1串，快去快回！"},
            /*60*/{"就是这个味道！小子，算你有心。"},
            /*61*/{"鼹鼠在破坏庄稼，去秋风平原消灭3只鼹鼠！"},
            /*62*/{"鼹鼠被赶跑了，庄稼保住了！", "小子，你比我想的厉害一点。"},
            /*63*/{"不过比起我来，你还差的远呢！"},
            /*64*/{"秋之果实在女王蜂巢穴，要先打通去那里的路。", "从哪里走？", "去蒲公英小径消灭5个樱桃蘑菇怪。"},
            /*65*/{"蒲公英小径打通了，做得好！", "小意思！"},
            /*66*/{"哥哥，你最近在做什么？", "我在收藏宝贝，去熊谷收集5个棕熊的熊掌给我。"},
            /*67*/{"5个熊掌，我的收藏又多了！"},
            /*68*/{"熊谷有拳击袋鼠拦路称霸，去消灭3只！"},
            /*69*/{"路霸被赶走了，干得漂亮，小子！"},
            /*70*/{"去女王蜂巢穴前，多准备些回复体力的食物。"},
            /*71*/{"时机到了！击败女王蜂巢穴的蜂后，取得四季神器-秋之果实！"},
            /*72*/{"嗡嗡！闯进我的蜂巢，秋之果实休想拿走！"},
            /*73*/{"秋之果实也找回来了！就差最后一件了。"},
            /*74*/{"稻草人好像有事找你，去看看吧。"},
            /*75*/{"击败女王蜂巢穴的蜂后，取得1瓶蜂王浆交给我！"},
            /*76*/{"蜂王浆给你带来了。", "真香！小子，谢了！"},
            /*77*/{"码头来了个雪精灵，去认识一下吧。"},
            /*78*/{"你好！我是从冬之岛来的雪精灵。", "你好，冬之岛有什么好看的吗？", "雪花最美！去零度雪原收集5个雪花蘑菇怪佩戴的雪花饰品。"},
            /*79*/{"好美的雪花饰品，真是冬天的艺术品！"},
            /*80*/{"码头上好无聊啊。", "从极寒冰川的海狮那收集3个海狮球，给我玩吧！"},
            /*81*/{"海狮球带来了，给你！", "太好玩了，谢谢你！"},
            /*82*/{"坐提米的船要钱，我回不了冬之岛了。", "那怎么办？", "将100金币赠送给我，好不好？"},
            /*83*/{"有了100金币，我随时能回家了，谢谢！"},
            /*84*/{"企鹅的围巾好漂亮，去企鹅乐园收集3条企鹅围巾给我！", "好吧，谁叫你这么爱美呢。"},
            /*85*/{"3条企鹅围巾，一条不少。", "好暖和，好漂亮！"},
            /*86*/{"冬之结晶在冰龙洞穴，要小心邪恶的冰龙。"},
            /*87*/{"消灭5个驻扎在零度雪原的雪花蘑菇怪，打通道路。"},
            /*88*/{"雪原的哨兵清理干净了，做得好！"},
            /*89*/{"冬之岛太冷，你穿这么少可不行。", "那该怎么办？", "在极寒冰川的北极熊那里收集2块精致的熊皮，我给你做衣服。"},
            /*90*/{"熊皮衣服做好了，穿上就不怕冷了！"},
            /*91*/{"企鹅们总是欺负我，去企鹅乐园教训一下它们！"},
            /*92*/{"企鹅们不敢再欺负我了，谢谢你！"},
            /*93*/{"北极熊是雪色世界的王者，去极寒冰川消灭3只北极熊！"},
            /*94*/{"连北极熊都打不过你，你真厉害！"},
            /*95*/{"海狮总是伤害别人，去冰封峡谷消灭3只！"},
            /*96*/{"调皮的海狮安静下来了。", "去冰龙洞穴的路已经通了！"},
            /*97*/{"最后一件！击败冰龙洞穴里的邪恶冰龙，取得四季神器-冬之结晶！"},
            /*98*/{"吼！冬之结晶是我的，谁也别想拿走！", "它要用来拯救家园，我一定要拿回来！"},
            /*99*/{"冬之结晶！四季神器全都找回来了！", "太好了，我们可以回家了！"},
            /*100*/{"先歇一歇，雪精灵好像还有事找你。"},
            /*101*/{"我想飞！击败冰龙洞穴里的邪恶冰龙，取得1个冰龙之翼。"},
            /*102*/{"冰龙之翼！我终于能飞了，谢谢你！"},
            /*103*/{"神器齐了，该回家了。去问问提米回家的船。"},
            /*104*/{"回家？你们的大船被海盗章鱼弄坏了。", "修船要很多材料和金币。", "要怎样才能修好？", "帮我办几件事，我就帮你修船。", "先去神秘花丛收集9朵玫瑰花交给我。", "嘿嘿，玫瑰花是要送给心上人的。"},
            /*105*/{"9朵玫瑰花，真香！这是报酬。"},
            /*106*/{"去神秘湖收集9颗鳄鱼牙交给我，那可是珍贵的收藏品。"},
            /*107*/{"9颗鳄鱼牙，收好了！"},
            /*108*/{"去神秘原野收集9个金色南瓜交给我，金灿灿的真诱人。"},
            /*109*/{"金色南瓜，一个不少！"},
            /*110*/{"去神秘冰窟收集9颗冰龙之泪交给我，我要送一份礼物。"},
            /*111*/{"冰龙之泪真漂亮，她一定会喜欢。"},
            /*112*/{"修船要结实的材料，去巨人庄园取得3根怪力骨棒交给我。"},
            /*113*/{"有了怪力骨棒，船身就结实了！"},
            /*114*/{"船的锅炉还缺火，去大水潭取得3个火焰臂环交给我。"},
            /*115*/{"火焰臂环够用了！"},
            /*116*/{"去女王蜂巢穴取得3顶女王蜂皇冠交给我，挂在船头最气派。"},
            /*117*/{"3顶皇冠，真气派！"},
            /*118*/{"最后的材料：去冰龙洞穴取得3颗冰龙之心交给我。"},
            /*119*/{"材料全齐了！", "那快修船吧！"},
            /*120*/{"修船还要请工匠，交给我999个金币作为船只的修理费用。"},
            /*121*/{"999个金币收到了，船马上就修好！"},
            /*122*/{"船修好了，上船吧，我送你们回家！"},
            /*123*/{"船又晃起来了，和那天一模一样！", "是章鱼触手！快击败袭击船只的章鱼触手！", "哥哥别怕，这次有我！"},
            /*124*/{"章鱼触手被打退了！接下来击败袭击船只的海盗章鱼！"},
            /*125*/{"又是你们兄弟！这次把神器留下！", "你打伤了我哥哥，今天我要替他讨回来！"},
            /*126*/{"阿翔，你打败了海盗章鱼！", "哥哥，我们做到了！", "四季神器一件也没少。", "好兄弟，这一路辛苦你了。", "前面就是你们的家乡了！", "提米，谢谢你一路送我们。", "别客气，船费我可一分没少收！", "哈哈，提米还是老样子。", "快回去吧，让家园恢复生机！", "以后想出海，随时来找我。", "哥哥，我们回家！"},
            /*127*/{"还有三件神器等着我们，蝴蝶仙子好像有事找你。"}};
        // gc must be assigned before the getDialogs call that follows.
        gc = GC;
        // SayId and SayCount are still 0, so the first page of intro group 0 goes to gc.getDialogs
        // at construction.
        gc.getDialogs(SayStr[SayId][SayCount], 200);
    }

	
	/**
	 * Set once TalkKeyTime reaches 15 in Diogkey; until then key presses during GAME_ANIMACTION
	 * are ignored. AnimatRun clears it when an animation ends.
	 */
	boolean isTalkKey=false;
	/**
	 * Frames counted toward the 15-frame key delay; reset together with isTalkKey.
	 */
	short TalkKeyTime=0;
	short SayTime;
	/**
	 * If set when an animation finishes, AnimatRun raises gc.isSaveData and then clears this flag.
	 */
	boolean isAnSave;
	/**
	 * True while a DiogStr dialogue is open. AnimatRun holds animatTime and NpcDiogLogic does
	 * nothing while it is set, and Diogkey clears it after the last line.
	 */
	boolean isTalk;
	/**
	 * Letterbox step from 0 to 5, grown by drawAnimatRect. It is zeroed when an animation, a
	 * tutorial or a pass-to-end walk ends, so the bars slide in again next time.
	 */
	short AnRectCont;
	/**
	 * BoyBiaoType saved at tutorial start and restored when the tutorial finishes or is skipped.
	 */
	short TempBiaoType;
	/**
	 * Unit group and index targeted by the last animation or tutorial step that named a unit.
	 */
	short TempSpType,TempSpId;
	/**
	 * DiogStr entry being shown and the line within it; DiogCount returns to 0 only when the last
	 * line is paged past.
	 */
	short DiogId,DiogCount;
	/**
	 * Frames of the current animation counted while no dialogue is open; compared with each step's
	 * index 0 and reset only when the animation ends.
	 */
	int animatTime;
	/**
	 * Index of the playing animation and of its next step.
	 */
	short animatID,animatCount;
	/**
	 * Tutorial frame counter; the value 0 also tells TeachAnLogic to do its one-time setup.
	 */
	int TeachTime;
	/**
	 * TeachStrX is the scroll offset of the tutorial text, decreased by TeachStrGun.
	 */
	short TeachId,TeachStrX;
	/**
	 * Next step in TeachData[TeachId].
	 */
	short TeachCount;
	/**
	 * Loaded once by InitAn and drawn by drawTeachStr.
	 */
	Image TeachImg;

	/**
	 * Loads the tutorial image on the first call only; later calls keep the image already loaded.
	 */
	public void InitAn()
	{
		if(TeachImg==null)
		{
			TeachImg=gc.creatImage("/teach.xml");
		}
	}
	
	/**
	 * Per-tick driver for animation animatID while its status is AN_BEGIN. It counts frames when
	 * no dialogue is open and fires at most one step per tick once animatTime reaches that step's
	 * trigger frame. It keeps sprites running through sm.spRun on every tick, including during
	 * dialogue. When the last step fires it finishes the animation and advances animatID; the
	 * bounds check at the end runs even when nothing is playing.
	 */
	public void AnimatRun(SpriteAdminister sm,Map mp,Camera ca,Event event,UiManager um)
	{
		if(animatStatus[animatID]==AN_BEGIN)
		{
			// Dialogue holds the clock: while isTalk is set no frames are counted and no step can
			// fire, so step times after a dialogue measure only non-talking frames.
			if(isTalk==false)
			{
				animatTime++;
				// The test uses >=, so a step whose frame has already passed, such as a second
				// step on the same frame, fires on the next tick. Example: animation 11's two
				// steps at frame 3 fire at animatTime 3 and 4.
				if(animatTime>=animatData[animatID][animatCount][0])
				{
					// Opens the dialogue named at index 2. DiogCount is not reset here; this
					// relies on Diogkey having returned it to 0 when the previous dialogue ended.
					if(animatData[animatID][animatCount][2]!=-1)
					{  				//角色图像，第几句对话
						DiogId=animatData[animatID][animatCount][2];
						isTalk=true;
						// HeadData gives the HeadName index of this line's speaker. For index 0 in
						// animations 0 to 2, a fixed name label replaces HeadName[0]; in every
						// other case both branches build the same text.
						if(um.HeadData[DiogId][DiogCount]==0)
						{
							if(animatID<=2)
							{
								gc.getDialogs("阿当：" + DiogStr[DiogId][DiogCount], 180);
							}
							else
							{
								gc.getDialogs(um.HeadName[um.HeadData[DiogId][DiogCount]] + "：" + DiogStr[DiogId][DiogCount], 180);
							}
						}
						else
						{
							gc.getDialogs(um.HeadName[um.HeadData[DiogId][DiogCount]] + "：" + DiogStr[DiogId][DiogCount], 180);
						}
					}
					
					// The status is stored first and its side effect runs afterwards, so the
					// handlers below see the new gc.gameStatus. GAME_MISSION is the exception: it
					// goes through SetGameStatus(6, 1) instead of a direct write.
					if(animatData[animatID][animatCount][1]!=-1)
					{
						if(animatData[animatID][animatCount][1]==GAME_MISSION)
						{
							gc.SetGameStatus(6, 1);
						}
						else
						{
							//游戏的状态
							gc.gameStatus=animatData[animatID][animatCount][1];
						}
						
						if(animatData[animatID][animatCount][1]==GAME_MISSION)
						{
							// Mission pick-up: event.GetMis receives the sprite manager, then the
							// mission text is rebuilt from the updated event.
							event.GetMis(sm);
							um.ChangeMisStr(event);
						}
						else if(animatData[animatID][animatCount][1]==GAME_FINISHMIS)
						{
							event.EndMis(sm);
						}
						else if(animatData[animatID][animatCount][1]==GAME_ARMSUP)
						{
							gc.um.changeArmsStr();
						}
						//换地图
						else if(animatData[animatID][animatCount][1]==GAME_TRANSIT)
						{
							// Reads SayStatus, SayId and SayGK through gc.am. If the current intro
							// text has not been shown, it queues that group's gate with GAME_SAY
							// and loads the intro page at SayId and SayCount.
							if(gc.am.SayStatus[gc.am.SayId]==0)
							{
								gc.GoGate=gc.am.SayGK[gc.am.SayId];
								gc.GoStatus=GAME_SAY;
								gc.getDialogs(SayStr[SayId][SayCount],200);
							}
						}
						else if(animatData[animatID][animatCount][1]==GAME_TONG)
						{
							gc.getDialogs(gc.TongStr,200);
						}
						else if(animatData[animatID][animatCount][1]==GAME_BIAOTS)
						{
							// In the data, only animations 27 and 47 have a GAME_BIAOTS step, and
							// each gets its own weapon text; label6 on ConfirmUi_1 is cleared in
							// both cases.
							if(animatID==27)
							{
								gc.um.setUIStr(gc.um.registerui, "textbox0", "获得旋风镖！旋风镖的暴击率最高，适合近身作战", 6560303);
							}
							else if(animatID==47)
							{
								gc.um.setUIStr(gc.um.registerui, "textbox0", "获得大力神镖！大力神镖的攻击力最高，往返多段伤害", 6560303);
							}
							gc.um.setUIStr(gc.um.ConfirmUi_1, "label6", "", 6560303);
						}
					}
					//镜头移动
					if(animatData[animatID][animatCount][4]==1)
					{
						ca.isMove=true;
						Camera.CaSpeedX=animatData[animatID][animatCount][5];
						Camera.CaSpeedY=animatData[animatID][animatCount][6];
					}
					else if(animatData[animatID][animatCount][4]==0)
					{
						ca.isMove=false;
						Camera.CaSpeedX=animatData[animatID][animatCount][5];
						Camera.CaSpeedY=animatData[animatID][animatCount][6];
					}
					else if(animatData[animatID][animatCount][4]==2)
					{
						ca.iszhengdong=true;
					}
					
					// Unit changes apply only when index 7 is not -1. Index 3 is then copied into
					// isAi, so a step that names a unit and leaves index 3 at 0 switches that
					// unit's isAi to 0.
					if(animatData[animatID][animatCount][7]!=-1)
					{
						//场上单位的类型	TempSpType
						//单位的id	TempSpId
						TempSpType=animatData[animatID][animatCount][7];
						TempSpId=animatData[animatID][animatCount][8];

						sm.Psp[TempSpType][TempSpId].isAi=animatData[animatID][animatCount][3];
					
						if(animatData[animatID][animatCount][9]!=-1)
						{
							// Property pairs: for count n at index 9, the k-th property index is
							// at 10+k and its value at 10+n+k. Example: n = 2 with indices 12, 14
							// and values 2, 8 passes 2 to setSpPro for property 12 and writes
							// SpPro[14] = 8.
							for(int k=0;k<animatData[animatID][animatCount][9];k++)
							{
								// Property 12 is never written directly. It goes to setSpPro with
								// -1 for the remaining arguments, while every other index is
								// stored into SpPro as given.
								if(animatData[animatID][animatCount][k+10]==12)
								{
	
									sm.setSpPro(sm.Psp[TempSpType][TempSpId],animatData[animatID][animatCount][k+10+(animatData[animatID][animatCount][9])],-1, -1, -1, -1, -1);
								}
								else
									sm.Psp[TempSpType][TempSpId].SpPro[animatData[animatID][animatCount][k+10]]=animatData[animatID][animatCount][k+10+(animatData[animatID][animatCount][9])];
							}
						}
					}
					// animatCount still names the step that just fired: after step 1 isHei is set,
					// after step 2 isFlash is set, and any other step clears both.
					if(animatID==27||animatID==47)
					{
						if(animatCount==1)
							gc.mp.isHei=true;
						else if(animatCount==2)
							gc.mp.isFlash=true;
						else
						{
							gc.mp.isHei=false;
							gc.mp.isFlash=false;
						}
					}	
					animatCount++;
					// When the incremented count passes the last step, the animation is over.
					if(animatCount>animatData[animatID].length-1)
					{
						animatCount=0;
						// The status is set to finished before AnFinsh is called, and AnFinsh runs
						// before animatID is incremented, so it acts on the id of the animation
						// that just ended.
						animatStatus[animatID]=AN_FINISH;

						//完成后过场动画做的事情
						AnFinsh();
						// Returns key control to the player and resets the letterbox, the clock
						// and the dialogue id for the next animation.
						event.isBoyKey=true;
						AnRectCont=0;
						animatTime=0;
						DiogId=0;
						// Moves on to the next animation; its status still decides whether
						// AnimatRun steps it on later ticks.
						animatID++;

						// If the next animation has an event.animacState entry whose [3][0] is not
						// -1, and FHAction is 0, gc.LifeFH gets a position from unit group
						// animacState[next][3][0] + 55: x = SpPro[0] + SpPro[2] - 15 and y =
						// SpPro[1] - SpPro[3]. For example, SpPro 0..3 of 100, 200, 30, 40 give
						// (115, 160).
						if(animatID<=event.animacState.length-1&&event.animacState[animatID][3][0]!=-1&&gc.FHAction==0)
						{	gc.LifeFH(0,sm.Psp[event.animacState[animatID][3][0]+55][0].SpPro[0]+sm.Psp[event.animacState[animatID][3][0]+55][0].SpPro[2]-15, sm.Psp[event.animacState[animatID][3][0]+55][0].SpPro[1]-sm.Psp[event.animacState[animatID][3][0]+55][0].SpPro[3]);
						}
						// A save requested during the animation reaches the canvas only at its
						// end, and the request is cleared either way.
						if(isAnSave)
							gc.isSaveData=true;
						isAnSave=false;

						// Reset so the next dialogue again waits 15 frames before accepting keys.
						TalkKeyTime=0;
						isTalkKey=false;
					}
				}
			}	
			// Sprites keep updating on every tick while the animation is active, including while a
			// dialogue holds the clock.
			sm.spRun(mp,ca,event);
		}
		// After the last animation ends, animatID becomes 113; this pulls it back to 112, whose
		// status is already AN_FINISH, so no further step runs, and FHStatus is cleared.
		if(animatID>animatStatus.length-1)
		{
			animatID=(short)(animatStatus.length-1);
			gc.FHStatus=0;
		}
	}
	
	/**
	 * Pages the open dialogue. During GAME_ANIMACTION the first 15 calls after a dialogue opens
	 * are swallowed; in any other game status keys are read at once. Each press of key 5, A or C
	 * advances gc.dialog_no by dialog_max. Once it passes the end of gc.dialogData, the next
	 * DiogStr line is built, or the dialogue closes after its last line.
	 */
	public void Diogkey()
	{
		if(isTalk)
		{	
			if(!isTalkKey&&gc.gameStatus==GAME_ANIMACTION)
			{
				TalkKeyTime++;
				if(TalkKeyTime>=15)
				{
					isTalkKey=true;
					TalkKeyTime=0;
				}
			}
			else if(Control.IsKeyDown(Keys.GAME_KEY_5|Keys.GAME_KEY_A|Keys.GAME_KEY_C))
			{	gc.dialog_no+=gc.dialog_max;
				// Example: with a dialogData length of 5 and dialog_max 2, presses move dialog_no
				// from 0 to 2, 4 and 6, and only the third press moves on to the next line.
				if(gc.dialog_no>gc.dialogData.length-1)
				{
					gc.dialog_no=0;DiogCount++;
					// Past the last line: DiogCount returns to 0 and isTalk is cleared, which lets
					// AnimatRun count frames again and lets NpcDiogLogic act.
					if(DiogCount>DiogStr[DiogId].length-1)
					{
						DiogCount=0;
						isTalk=false;
					}
					else
					{
						// 头象 说的话
						if(gc.um.HeadData[DiogId][DiogCount]==0)
						{
							// Same speaker rule as in AnimatRun, but read through gc.um instead of
							// the UiManager argument.
							if(animatID<=2)
							{
								gc.getDialogs("阿当：" + DiogStr[DiogId][DiogCount], 180);
							}
							else
							{
								gc.getDialogs(gc.um.HeadName[gc.um.HeadData[DiogId][DiogCount]] + "：" + DiogStr[DiogId][DiogCount], 180);
							}
						}
						else
						{
							gc.getDialogs(gc.um.HeadName[gc.um.HeadData[DiogId][DiogCount]] + "：" + DiogStr[DiogId][DiogCount], 180);
						}
					}
				}
			}
		}
	}

	/**
	 * Auto-walks the player unit Psp[0][0] and runs every unit in groups 0 to 3 for one tick,
	 * switching to GAME_TRANSIT once the player passes the end of the map. While SpPro[12] is not
	 * 2, the unit is put into that value through setSpPro with 4 and zeros; once it is there, only
	 * SpPro[14] is kept at 4.
	 */
	public void PassAnimation(SpriteAdminister sm,Map mp,Camera ca)
	{
		if(sm.Psp[0][0].SpPro[12]!=2)
			sm.setSpPro(sm.Psp[0][0], 2, 4, 0, 0, 0, 0);
		else
			sm.Psp[0][0].SpPro[14]=4;
		
		//到关底
		if(sm.Psp[0][0].SpPro[0]>=mp.columns*16+20)
		{
			// The end test is SpPro[0] >= columns*16 + 20, so with 40 columns the switch happens
			// at 660. The tick still runs the unit loop below after the status change.
			gc.gameStatus=GAME_TRANSIT;
			AnRectCont=0;
		}

		// Null groups are skipped. Every unit in groups 0 to 3 gets AI, attack AI, status,
		// movement, action and frame updates in that order, and units in groups 1 to 3 also get
		// sm.Biao.
		for(int i=0;i<4;i++)
		 if(sm.Psp[i]!=null)
		 {	
			for(int j=0;j<sm.Psp[i].length;j++)
			{
				sm.SpAiRun(i, j);
				sm.SpAttactAi(i, j);
				sm.SpStauProRun(i, j);
				
				if(i>=1&&i<=3)
				sm.Biao(i, j,0,0);
				sm.Psp[i][j].SpMove();
				sm.SpStau_Action(i,j);
				sm.FramMove(i, j);
			}
		    
		 }	
		
		  // Runs once per tick after all units are updated.
		  sm.BiaoBoy();					
	}
	
	/**
	 * Draws filled bars at the top and bottom whose height grows 4 pixels per call, up to 5 steps
	 * (20 pixels). The growth happens here, so the slide-in speed follows the paint rate, and
	 * setting AnRectCont back to 0 restarts it.
	 */
	public void drawAnimatRect()
	{
		AnRectCont++;
		if(AnRectCont>=5)
			AnRectCont=5;
		gc.drawFillRect(0, 0, WIDTH, AnRectCont*4, 0);
		gc.drawFillRect(0, HEIGHT-(AnRectCont*4), WIDTH, AnRectCont*4, 0);
	}
	
	/**
	 * Plays tutorial TeachId while its status is 1, using TeachData steps and a frame counter that
	 * has no dialogue pause. On the first tick it saves BoyBiaoType; for tutorial 1 it forces type
	 * 0 and sets SpPro[49] = 3 on group 1, and for tutorials 2 and 3 it forces type 1. When the
	 * last step fires it restores the saved type, marks the tutorial 2, advances TeachId and
	 * switches to GAME_TRANSIT.
	 */
	public void TeachAnLogic(SpriteAdminister sm,Map mp,Camera ca,Event event)
	{
		if(TeachStatus[TeachId]==1)
		{
			// TeachTime is 0 only before the first increment of a tutorial run, so this setup runs
			// once per run.
			if(TeachTime==0)
			{
				TempBiaoType=sm.BoyBiaoType;
				if(TeachId==1)
				{
					sm.BoyBiaoType=0;
					// BoyBiaoType + 1 picks the unit group for that type, so with type 0 this
					// writes to Psp[1][0].
					sm.Psp[sm.BoyBiaoType+1][0].SpPro[49]=3;
				}
				else if(TeachId==2||TeachId==3)
				{
					sm.BoyBiaoType=1;
				}
			}
			TeachTime++;
			// Same trigger rule as AnimatRun: times count from the start of the tutorial, and at
			// most one step fires per tick.
			if(TeachTime>=TeachData[TeachId][TeachCount][0])
			{
				// The tables never set index 1, so it is 0 and the step targets Psp[0][0]; a -1
				// there would skip the unit change.
				if(TeachData[TeachId][TeachCount][1]!=-1)
				{
					TempSpType=TeachData[TeachId][TeachCount][1];
					TempSpId=TeachData[TeachId][TeachCount][2];
					
					if(TeachData[TeachId][TeachCount][3]!=-1)
					{
						// Pairs start at 4: for count n at index 3, slot 4+k holds the property
						// and slot 4+n+k its value, with property 12 again routed through
						// setSpPro.
						for(int k=0;k<TeachData[TeachId][TeachCount][3];k++)
						{
							if(TeachData[TeachId][TeachCount][k+4]==12)
							{
								sm.setSpPro(sm.Psp[TempSpType][TempSpId], TeachData[TeachId][TeachCount][k+4+TeachData[TeachId][TeachCount][3]],-1,
										-1, -1, -1, -1);
							}
							else
								sm.Psp[TempSpType][TempSpId].SpPro[TeachData[TeachId][TeachCount][k+4]]=TeachData[TeachId][TeachCount][k+4+TeachData[TeachId][TeachCount][3]];
						}
					}
				}
				
				TeachCount++;
				if(TeachCount>TeachData[TeachId].length-1)
				{
					// Restores the weapon type saved on the first tick and reapplies it through
					// gc.BiaoSp before the tutorial is marked done.
					sm.BoyBiaoType=TempBiaoType;
					gc.BiaoSp();
					TeachCount=0;
					TeachStatus[TeachId]=2;
					AnRectCont=0;
					TeachTime=0;
					TeachId++;
					gc.gameStatus=GAME_TRANSIT;
					event.isBoyKey=true;
					TempBiaoType=0;
					
				}
			}
			sm.spRun(mp, ca, event);
		}
		// Clamps with >=, so TeachId never goes past 3, the last tutorial.
		if(TeachId>=TeachStatus.length-1)
		{
			TeachId=(short)(TeachStatus.length-1);
		}
	}
	
	/**
	 * Draws the tutorial line starting WIDTH pixels right of the TeachStrX offset, the continue
	 * prompt centred at the bottom at x 320, and the tutorial image centred at (320, 180).
	 */
	public void drawTeachStr()
	{
		gc.drawString(TeachStr[TeachId],TeachStrX+WIDTH,0, 0xffffff, 0);
		gc.drawString("点击屏幕继续", 320, HEIGHT, 0xffffff, Graphics.HCENTER|Graphics.BOTTOM);
		gc.drawImageG(TeachImg, 320, 180, Graphics.HCENTER|Graphics.VCENTER, 0, 0);
	}
	
	/**
	 * Scrolls the tutorial text 8 pixels left per call and wraps to 0 once the offset passes the
	 * text's estimated width plus WIDTH, counting each character as twice the width of 'c'.
	 * Example: with a charWidth of 6 and a 20-character line, it wraps at -(240 + WIDTH).
	 */
	public void TeachStrGun()
	{
		TeachStrX-=8;
		if(TeachStrX<=(-gc.f.charWidth('c')*2*TeachStr[TeachId].length()-WIDTH))
			TeachStrX=0;
	}
	
	/**
	 * Key 0 ends the current tutorial early with the same status change, transit, key hand-back
	 * and weapon restore as a normal finish, reached through gc.event and gc.sm.
	 */
	public void teachKey()
	{
		if(Control.IsKeyDown(Keys.GAME_KEY_0))
		{
			TeachCount=0;
			TeachStatus[TeachId]=2;
			AnRectCont=0;
			TeachTime=0;
			gc.gameStatus=GAME_TRANSIT;
			gc.event.isBoyKey=true;
			gc.sm.BoyBiaoType=TempBiaoType;
			gc.BiaoSp();
		}
	}
	
	/**
	 * Pages the intro text SayStr[SayId] while its SayStatus is 0, one page per press of key 0.
	 * After the last page it switches to GAME_LOADING with the next loading line, sets gc.gameGate
	 * from SayGK, marks the text shown and moves SayId on, clamped to the last group. Example:
	 * group 0 has 3 pages, so the third press takes SayCount to 3, past index 2, and loads gate
	 * 25.
	 */
	public void SayLogic()
	{
		if(SayStatus[SayId]==0)
		{
			if(Control.IsKeyDown(Keys.GAME_KEY_0))
			{
				SayCount++;
				SayTime=0;
				if(SayCount>SayStr[SayId].length-1)
				{
					SayTime=0;
					SayCount=0;
					gc.gameStatus=GAME_LOADING;
					gc.getDialogs(gc.LoadStr[gc.LoadStrId], 200);
					// LoadStrId is advanced after use, so each intro hand-off shows the following
					// loading line.
					gc.LoadStrId++;
					gc.gameGate=SayGK[SayId];
					SayStatus[SayId]=1;
					SayId++;
					// Clamped so SayId stays a valid index; the last group's status is then 1, so
					// SayLogic does nothing further.
					if(SayId>SayStr.length-1)
					{
						SayId=(short)(SayStr.length-1);
					}
				}
				else
				{
					gc.getDialogs(SayStr[SayId][SayCount], 200);
				}
			}	
		}
	}
	
	/**
	 * Draws the current dialogue text 200 pixels to the right by moving the graphics origin and
	 * moving it back, then draws the skip prompt centred at the bottom. The origin must be
	 * restored, or every later draw call would be shifted too.
	 */
	public void PaintSay()
	{
		gc.g.translate(200, 0);
		gc.drawChHuanStr(20, 50, 0xffffff,997083, 10);
		gc.g.translate(-200, 0);
		gc.drawChongStr("点击屏幕跳过", 320, HEIGHT, 0xffffff, 997083, Graphics.HCENTER|Graphics.BOTTOM);
	}
	
	/**
	 * Once no dialogue is open, picks the screen that follows an NPC talk by event.NpcId, then
	 * hands keys back to the player. NPC 0 opens the weapon upgrade state for the current weapon
	 * type, 1 and 5 open confirm screens, 6 to 9 open the shop UI, and any other id returns to
	 * GAME_RUN.
	 */
	public void NpcDiogLogic(Event event)
	{
		if(!isTalk)
		{
			DiogId=0;
			
			if(event.NpcId==0)
			{
				gc.gameStatus=GAME_ARMSUP;
				gc.um.changeArmsStr();
				// UiCount[1] starts at the ArmsOrder entry for the current weapon type.
				gc.um.UiCount[1]=gc.um.ArmsOrder[gc.sm.BoyBiaoType];
			}
			else if(event.NpcId==1)
			{
				gc.SetGameStatus(5, 1);
				gc.um.setUIStr(gc.um.ConfirmUi, "label11", gc.um.isStr[7],6560303); 
			}
			else if(event.NpcId==5)
			{
				// NPC 5 has three outcomes. With no mission (MisID below 0) the status becomes
				// 555. With MisID 3 or more and isBuy[6] still 0, the status becomes 1127, buy
				// entry 6 is selected and its text is loaded. Otherwise the confirm screen shows
				// isStr[1].
				if(gc.event.MisID < 0)
				{
					gc.gameStatus = 555;
				}
				else if(gc.event.MisID>=3 &&gc.um.isBuy[6]==0){
					gc.gameStatus = 1127;
					gc.um.SendStatus=2;
					gc.um.BuyCount[0]=6;
					gc.getDialogs(gc.um.strDL+gc.um.BuyStuStr[gc.um.BuyCount[0]][gc.um.BuyCount[1]], 200);
				}
				else
				{
					gc.SetGameStatus(5, 0);
					gc.um.setUIStr(gc.um.ConfirmUi, "label11", gc.um.isStr[1],0); 
				}
			}
			else if(event.NpcId>=6&&event.NpcId<=9)
			{
				// The shop UI is built on first use and reused afterwards.
				if(gc.um.BuyUi==null)
				{
					gc.um.BuyUi = gc.um.initUI(gc.um.uiDataName[7]);
				}
				gc.gameStatus=GAME_BUY;
				gc.um.UiCount[2] = 1;
			}
			else
			{
				gc.gameStatus = GAME_RUN;
			}
			// Player keys are re-enabled for every NPC id.
			event.isBoyKey=true;		
		}	
	}
	
	/**
	 * Resets all playback progress for a new game. Dialogue, animation, tutorial and intro
	 * counters go back to 0, and the status arrays are replaced by zeroed ones, which returns
	 * every animation to AN_READY and every tutorial and intro text to not shown. The tables built
	 * in the constructor are kept.
	 */
	public void InitAnData()
	{
		isTalk=false;
		DiogId=0;
		DiogCount=0;
		animatID=0; 
		animatTime=0;
		animatCount=0;
		TempSpType=0;
		TempSpId=0;
		// Sized from animatData so it matches the table.
		animatStatus=new short[animatData.length];
		
		TeachStatus = new short[4];
		TeachTime=0;
		TeachId=0;
		TeachCount=0;

		SayId=0;
		SayCount=0;
		SayTime=0;
		// Size 3 matches the three SayStr groups and the three SayGK entries.
		SayStatus = new short[3];
		AnRectCont=0;
		
		isTalkKey=false;
		TalkKeyTime=0;
	}
	
	/**
	 * Applies one-off effects for certain finished animations, keyed by animatID, which AnimatRun
	 * has not yet incremented. Animation 5 adds 100 to BoyProNum[35]; 0 and 2 reconfigure weapon
	 * groups 1 to 3 and reapply them with BiaoSp; 108 to 110 set the next gate to 25, 26 and 27;
	 * and 112 queues GAME_TONG with gate 0.
	 */
	public void AnFinsh()
	{
		if(animatID==5)
		{
			gc.sm.BoyProNum[35]+=100;
		}
		else if(animatID==2)
		{
			// Copies SpPro[7] into SpPro[8] on the player unit, then sets SpPro[47] to 1 for group
			// 1 and to 0 for groups 2 and 3, and selects weapon type 0.
			gc.sm.Psp[0][0].SpPro[8]=gc.sm.Psp[0][0].SpPro[7];
			gc.sm.Psp[1][0].SpPro[47]=1;
			gc.sm.Psp[2][0].SpPro[47]=0;
			gc.sm.Psp[3][0].SpPro[47]=0;
			gc.sm.BoyBiaoType=0;
			gc.BiaoSp();
		}
		else if(animatID==0)
		{
			// All three weapon groups get SpPro[47] = 10 before BiaoSp reapplies the current
			// weapon.
			gc.sm.Psp[1][0].SpPro[47]=10;
			gc.sm.Psp[2][0].SpPro[47]=10;
			gc.sm.Psp[3][0].SpPro[47]=10; 
			
			gc.BiaoSp();
		}
		else if(animatID==108)
			gc.GoGate=25;
		else if(animatID==109)
			gc.GoGate=26;
		else if(animatID==110)
			gc.GoGate=27;
		else if(animatID==112)
		{
			gc.GoStatus=GAME_TONG;
			gc.GoGate=0;
		}
	}
}
