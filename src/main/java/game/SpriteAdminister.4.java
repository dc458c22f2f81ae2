package game;

/**
 * Per-frame logic for all sprites. Psp holds sprites by group and index. SpStatusPro rows are
 * picked per group and status in SpStauProRun. SpStatus_Action is indexed by group and status
 * SpPro[12].
 */
public class SpriteAdminister implements GameData {

     
     short[] SpLogicOrder;
     GameSprite[][] Psp;
     int[][] InitSpData;
     short[][] SpStatusPro;
     short[][] SpStatus_Action;
     GameCanvas gameCanvas;

     /**
      * Runs one frame of sprite logic. Groups go in SpLogicOrder order, and sprites go in index
      * order within each group. Then come the group-wide passes, ProLogic and EffectLogic.
      */
     public void spRun(Map m, Camera ca, Event ev) {
          // An exception from any sprite ends the whole loop for this frame. The remaining
          // sprites, BiaoBoy, HurtNumMove and SoulAndBoy are skipped. ProLogic and EffectLogic
          // still run because they sit outside the try.
          try {
               for (int i = 0; i < SpLogicOrder.length; i++) {
                    if (Psp[(SpLogicOrder[i])] != null) {
                         for (int j = 0; j < Psp[(SpLogicOrder[i])].length; j++) {
                              // While group 46 exists, sprites of group 5 are not passed to
                              // FlushSp. All other groups always are, even those the view test
                              // below leaves out.
                              if (Psp[46] == null) {
                                   FlushSp(SpLogicOrder[i], j, m);
                              } else {
                                   if (SpLogicOrder[i] != 5) {
                                        FlushSp(SpLogicOrder[i], j, m);
                                   }
                              }
                              // Because && binds tighter than ||, this reads as follows. Status 8
                              // never runs. Groups 0 to 3 and 52 run wherever they are. Every
                              // other group runs only inside the camera view, widened by 320 left
                              // and right and by 180 above and below. SpPro[0] and SpPro[2] are
                              // the left edge and width; SpPro[1] and SpPro[3] are the bottom edge
                              // and height. With CameraX 1000 and CameraW 240, a sprite counts
                              // when its span meets x 680 to 1560.
                              if (Psp[SpLogicOrder[i]][j].SpPro[12] != 8 && (Psp[SpLogicOrder[i]][j].SpPro[0] + Psp[SpLogicOrder[i]][j].SpPro[2] >= Camera.CameraX - 320 && Psp[SpLogicOrder[i]][j].SpPro[0] <= (Camera.CameraX + 320 + Camera.CameraW) && (Psp[SpLogicOrder[i]][j].SpPro[1] - Psp[SpLogicOrder[i]][j].SpPro[3]) <= Camera.CameraY + 180 + Camera.CameraH && (Psp[SpLogicOrder[i]][j].SpPro[1]) >= Camera.CameraY - 180 && (SpLogicOrder[i] > 3 && SpLogicOrder[i] != 52) || (SpLogicOrder[i] <= 3 || SpLogicOrder[i] == 52))) {
                                   // The AI steps and the status-table writes run only for sprites
                                   // whose isAi is 0. Collision, movement and map checks run for
                                   // every sprite that passes the test above.
                                   if (Psp[SpLogicOrder[i]][j].isAi == 0) {
                                        SpAiRun(SpLogicOrder[i], j);
                                        SpAttactAi(SpLogicOrder[i], j);
                                        XunLuo(SpLogicOrder[i], j);
                                        beeAttRe(SpLogicOrder[i], j);
                                   }
                                   SpAndSp(SpLogicOrder[i], j, m);
                                   BallGetSpeedx(SpLogicOrder[i], j);
                                   if (Psp[SpLogicOrder[i]][j].isAi == 0) {
                                        SpStauProRun(SpLogicOrder[i], j);
                                   }
                                   ChangeSpAp(SpLogicOrder[i], j);
                                   AiColLogic(SpLogicOrder[i], j, ev);
                                   if (SpLogicOrder[i] >= 1 && SpLogicOrder[i] <= 3) {
                                        Biao(SpLogicOrder[i], j, 0, 0);
                                   }
                                   // SpMove runs after SpStauProRun and ChangeSpAp, so any SpPro
                                   // values they write are in place when it runs.
                                   Psp[SpLogicOrder[i]][j].SpMove();
                                   if (SpLogicOrder[i] == 0) {
                                        SpeedXJian(Psp[SpLogicOrder[i]][j]);
                                   }
                                   // The host is Psp[SpPro[25]][SpPro[24]]. Only the host group is
                                   // checked for null, so SpPro[24] must be a valid index in it.
                                   // The host's SpPro[14] and SpPro[15] are added to this sprite's
                                   // x and y.
                                   if (Psp[SpLogicOrder[i]][j].SpPro[23] == 1 && Psp[Psp[SpLogicOrder[i]][j].SpPro[25]] != null) { // moves along with the sprite it is attached to
                                        Psp[SpLogicOrder[i]][j].SpPro[1] += Psp[Psp[SpLogicOrder[i]][j].SpPro[25]][Psp[SpLogicOrder[i]][j].SpPro[24]].SpPro[15];
                                        Psp[SpLogicOrder[i]][j].SpPro[0] += Psp[Psp[SpLogicOrder[i]][j].SpPro[25]][Psp[SpLogicOrder[i]][j].SpPro[24]].SpPro[14];
                                        // SpPro[19] takes the carried y before the collision
                                        // calls, and it is set again at the end of this block.
                                        Psp[SpLogicOrder[i]][j].SpPro[19] = Psp[SpLogicOrder[i]][j].SpPro[1];
                                   }
                                   SpColLogic(SpLogicOrder[i], j);

                                   TuColStone(SpLogicOrder[i], j, m);
                                   SpMapCol(SpLogicOrder[i], j, m, ca);

                                   // The last-frame y and x (SpPro[19], SpPro[20]) are recorded
                                   // only inside this block. Sprites left out by the view test
                                   // keep the values from their last processed frame.
                                   Psp[SpLogicOrder[i]][j].SpPro[19] = Psp[SpLogicOrder[i]][j].SpPro[1];

                                   Psp[SpLogicOrder[i]][j].SpPro[20] = Psp[SpLogicOrder[i]][j].SpPro[0];
                              }
                              // This runs whether or not the sprite passed the view test. While
                              // SpPro[8] is 0 or less, the counter SpPro[46] does not advance and
                              // isYun stays set.
                              if (Psp[SpLogicOrder[i]][j].isYun && Psp[SpLogicOrder[i]][j].SpPro[8] > 0) { // stunned: hold status 7 for 35 frames
                                   setSpPro(Psp[SpLogicOrder[i]][j], 7, 0, 0, 0, 0, -1);
                                   Psp[SpLogicOrder[i]][j].SpPro[37] = 2;
                                   Psp[SpLogicOrder[i]][j].SpPro[46]++;

                                   // On the 35th frame the sprite returns to its initial status
                                   // InitSpData[group][12], not to the status it had before the
                                   // stun.
                                   if (Psp[SpLogicOrder[i]][j].SpPro[46] >= 35) {
                                        Psp[SpLogicOrder[i]][j].SpPro[46] = 0;
                                        Psp[SpLogicOrder[i]][j].isYun = false;
                                        setSpPro(Psp[SpLogicOrder[i]][j], InitSpData[SpLogicOrder[i]][12], 0, 0, 0, 0, -1);
                                        Psp[SpLogicOrder[i]][j].SpPro[37] = 0;
                                   }
                              }
                              // This runs after the stun block, so the forced status 7 gets its
                              // action in the same frame.
                              SpStau_Action(SpLogicOrder[i], j);
                              // Invincibility lasts SpPro[45] frames, counted in SpPro[42]. A
                              // value of 1 or less ends it after one frame.
                              if (Psp[SpLogicOrder[i]][j].isWuDi) {
                                   Psp[SpLogicOrder[i]][j].SpPro[42]++;
                                   if (Psp[SpLogicOrder[i]][j].SpPro[42] >= Psp[SpLogicOrder[i]][j].SpPro[45]) {
                                        Psp[SpLogicOrder[i]][j].SpPro[42] = 0;
                                        Psp[SpLogicOrder[i]][j].isWuDi = false;

                                   }
                              }
                              // isProtect always clears after two frames.
                              if (Psp[SpLogicOrder[i]][j].isProtect) {
                                   Psp[SpLogicOrder[i]][j].SpPro[48]++;
                                   if (Psp[SpLogicOrder[i]][j].SpPro[48] >= 2) {
                                        Psp[SpLogicOrder[i]][j].SpPro[48] = 0;
                                        Psp[SpLogicOrder[i]][j].isProtect = false;

                                   }
                              }
                              SpZhen(SpLogicOrder[i], j, ca);
                              SpDeadFlash(SpLogicOrder[i], j);
                              // Only groups 0 and 9 get MaoBianCol.
                              if (SpLogicOrder[i] == 0 || SpLogicOrder[i] == 9) {
                                   MaoBianCol(SpLogicOrder[i], j, ca);
                              }
                              FramMove(SpLogicOrder[i], j);
                         }
                    }
               }
               BiaoBoy();
               HurtNumMove();
               SoulAndBoy();
          } catch (Exception ex) {
               ex.printStackTrace();
          }
          // ProLogic is skipped while gameStatus is 777. EffectLogic runs in every case.
          if (gameCanvas.gameStatus != 777) {

               ProLogic(m, ca);

          }

          EffectLogic(ca);
     }

     public void SpStauProLogic(int j, int k, int id) {
          // Layout of row SpStatusPro[id]. [1] is the value SpPro[11] must equal, where 2 matches
          // any. [2] is a count n, or -1 for no writes. [3..3+n-1] are SpPro indices, and
          // [3+n..3+2n-1] are the values stored there. A row {0, 2, 2, 14, 15, 0, 0} sets
          // SpPro[14] and SpPro[15] to 0 whatever SpPro[11] holds. A row shorter than 3+2n throws.
          // Index [0] is not read here.
          for (int i = 0; i < SpStatusPro[id].length; i++) {
               if (Psp[j][k].SpPro[11] == SpStatusPro[id][1] || SpStatusPro[id][1] == 2) {
                    if (SpStatusPro[id][2] != -1) {
                         for (int n = 0; n < SpStatusPro[id][2]; n++) {
                              Psp[j][k].SpPro[SpStatusPro[id][n + 3]] = SpStatusPro[id][n + 3 + SpStatusPro[id][2]];
                         }
                    }
               }

          }
     }

     /**
      * Maps sprite group j and its current status SpPro[12] to rows of SpStatusPro. Groups and
      * statuses with no case change nothing. Where two rows are applied, they run in the listed
      * order, so the second wins on any index both write.
      */
     public void SpStauProRun(int j, int k) {
          switch (j) {
               case 0:
                    switch (Psp[j][k].SpPro[12]) {

                         case 1:
                              SpStauProLogic(j, k, 1);
                              break;
                         case 7:
                              SpStauProLogic(j, k, 45);
                              break;
                         case 9:
                              SpStauProLogic(j, k, 2);
                              SpStauProLogic(j, k, 3);
                              break;
                         case 14:
                              SpStauProLogic(j, k, 0);

                              break;

                         case 28:
                              SpStauProLogic(j, k, 4);
                              break;
                         case 29:
                              SpStauProLogic(j, k, 5);
                              break;
                    }
                    break;
               case 2:
                    switch (Psp[j][k].SpPro[12]) {
                         case 3:
                              SpStauProLogic(j, k, 47);
                              break;
                    }
                    break;
               case 4:
                    switch (Psp[j][k].SpPro[12]) {
                         case 2:
                              SpStauProLogic(j, k, 24);
                              SpStauProLogic(j, k, 25);
                              break;

                         case 7:
                              SpStauProLogic(j, k, 23);
                              break;
                    }
                    break;

               case 5:
                    switch (Psp[j][k].SpPro[12]) {
                         case 1:
                              SpStauProLogic(j, k, 30);
                              break;
                         case 2:
                              SpStauProLogic(j, k, 31);
                              SpStauProLogic(j, k, 32);
                              break;
                         case 7:
                              SpStauProLogic(j, k, 33);
                              break;
                    }
                    break;
               case 6:
                    switch (Psp[j][k].SpPro[12]) {

                         case 2:
                              SpStauProLogic(j, k, 24);
                              SpStauProLogic(j, k, 25);
                              break;
                         case 22:
                              // Applies only when SpPro[18] is 0. The row then depends on whether
                              // SpPro[11] is 0.
                              if (Psp[j][k].SpPro[18] == 0) {
                                   if (Psp[j][k].SpPro[11] == 0) {
                                        SpStauProLogic(j, k, 28);
                                   } else {
                                        SpStauProLogic(j, k, 29);
                                   }
                              }
                              break;
                    }
                    break;
               // Groups 7 and 8 share the same rows. Status 7 uses row 23, as in groups 4, 9 and
               // 12 to 15.
               case 7:
               case 8:
                    switch (Psp[j][k].SpPro[12]) {
                         case 2:
                              SpStauProLogic(j, k, 34);
                              SpStauProLogic(j, k, 35);
                              break;
                         case 7:
                              SpStauProLogic(j, k, 23);
                              break;
                    }
                    break;
               case 9:
                    switch (Psp[j][k].SpPro[12]) {
                         case 2:
                              SpStauProLogic(j, k, 36);
                              SpStauProLogic(j, k, 37);
                              break;
                         case 7:
                              SpStauProLogic(j, k, 23);
                              break;
                         case 22:
                              SpStauProLogic(j, k, 38);
                              SpStauProLogic(j, k, 39);
                              break;
                         // Being the last case, control leaves the switch after this row.
                         case 10:
                              SpStauProLogic(j, k, 40);
                    }
                    break;
               case 12:
               case 13:
               case 14:
               case 15:
                    switch (Psp[j][k].SpPro[12]) {
                         case 2:
                              SpStauProLogic(j, k, 41);
                              SpStauProLogic(j, k, 42);
                              break;
                         case 7:
                              SpStauProLogic(j, k, 23);
                              break;
                    }
                    break;
               case 17:
                    switch (Psp[j][k].SpPro[12]) {
                         case 1:
                              SpStauProLogic(j, k, 43);
                              break;
                    }
                    break;
               case 21:
               case 22:
               case 23:
               case 24:
                    switch (Psp[j][k].SpPro[12]) {
                         case 1:
                         case 3:
                              SpStauProLogic(j, k, 44);
                              break;
                    }
                    break;
               case 28:
                    switch (Psp[j][k].SpPro[12]) {
                         case 1:
                              SpStauProLogic(j, k, 13);
                              break;
                         case 2:
                              SpStauProLogic(j, k, 10);
                              break;
                         case 10:
                              SpStauProLogic(j, k, 11);
                              break;
                         case 11:
                              SpStauProLogic(j, k, 12);
                              break;
                         case 12:
                              SpStauProLogic(j, k, 9);
                              break;

                    }


                    break;
               case 45:
                    switch (Psp[j][k].SpPro[12]) {
                         case 6:
                              SpStauProLogic(j, k, 66);
                              break;

                         case 9:
                              SpStauProLogic(j, k, 67);
                              break;
                    }
                    break;
               case 20:
                    switch (Psp[j][k].SpPro[12]) {
                         case 2:
                              SpStauProLogic(j, k, 57);
                              SpStauProLogic(j, k, 58);
                              break;
                         case 20:
                              SpStauProLogic(j, k, 65);
                              break;
                         case 21:
                              SpStauProLogic(j, k, 64);
                              break;
                         case 18:
                              // The rows chosen for status 18 depend on SpPro[25] being 0 to 3.
                              // Any other value applies nothing.
                              if (Psp[j][k].SpPro[25] == 1) {
                                   SpStauProLogic(j, k, 55);
                                   SpStauProLogic(j, k, 56);
                              } else if (Psp[j][k].SpPro[25] == 0) {
                                   SpStauProLogic(j, k, 59);
                                   SpStauProLogic(j, k, 60);
                              } else if (Psp[j][k].SpPro[25] == 2) {
                                   SpStauProLogic(j, k, 61);
                                   SpStauProLogic(j, k, 62);
                              } else if (Psp[j][k].SpPro[25] == 3) {
                                   SpStauProLogic(j, k, 63);
                              }
                    }
                    break;
               case 46:
                    switch (Psp[j][k].SpPro[12]) {
                         case 2:
                              SpStauProLogic(j, k, 68);
                              SpStauProLogic(j, k, 69);
                              break;
                         case 18:
                              SpStauProLogic(j, k, 70);
                              break;
                         case 17:
                              // Applies only when SpPro[18] is 10.
                              if (Psp[j][k].SpPro[18] == 10) {
                                   SpStauProLogic(j, k, 71);
                              }
                              break;

                    }
                    break;
               case 19:
                    switch (Psp[j][k].SpPro[12]) {
                         case 22:
                              if (Psp[j][k].SpPro[18] == 0) {
                                   if (Psp[j][k].SpPro[11] == 0) {
                                        SpStauProLogic(j, k, 50);
                                   } else {
                                        SpStauProLogic(j, k, 51);
                                   }
                              }
                              break;
                         case 1:
                              SpStauProLogic(j, k, 52);
                              break;
                         case 8:
                              SpStauProLogic(j, k, 53);
                              break;
                         case 5:
                              SpStauProLogic(j, k, 54);
                              break;
                         case 2:
                              SpStauProLogic(j, k, 48);
                              SpStauProLogic(j, k, 49);
                              break;
                    }
                    break;
               case 32:
                    switch (Psp[j][k].SpPro[12]) {
                         case 6:
                              SpStauProLogic(j, k, 16);
                              break;
                         case 8:
                              SpStauProLogic(j, k, 46);
                              break;
                    }
                    break;
               case 25:
                    switch (Psp[j][k].SpPro[12]) {
                         case 6:
                              SpStauProLogic(j, k, 6);
                              break;
                    }
                    break;
               case 27:
                    switch (Psp[j][k].SpPro[12]) {
                         case 2:
                              SpStauProLogic(j, k, 7);
                              break;
                         case 3:
                              SpStauProLogic(j, k, 8);
                              break;
                    }
                    break;
               case 35:
                    switch (Psp[j][k].SpPro[12]) {
                         case 1:
                              SpStauProLogic(j, k, 17);
                              break;
                    }
                    break;

               case 30:
               case 31:
                    switch (Psp[j][k].SpPro[12]) {
                         case 8:
                              SpStauProLogic(j, k, 46);
                              break;

                    }
                    break;
               case 40:
                    switch (Psp[j][k].SpPro[12]) {
                         case 8:
                              SpStauProLogic(j, k, 53);
                              break;

                    }
                    break;
               case 36:
                    switch (Psp[j][k].SpPro[12]) {
                         // Status 2 of group 36 is listed but writes nothing.
                         case 2:
                              break;
                         case 1:
                              SpStauProLogic(j, k, 19);
                              break;
                         case 6:
                              SpStauProLogic(j, k, 21);
                              break;
                         case 3:

                              SpStauProLogic(j, k, 18);
                              break;
                         case 10:
                              SpStauProLogic(j, k, 20);
                              break;
                         case 11:
                              SpStauProLogic(j, k, 82);
                              break;
                    }
                    break;
               case 49:
                    switch (Psp[j][k].SpPro[12]) {
                         case 6:
                              SpStauProLogic(j, k, 79);
                              break;
                         case 21:
                              SpStauProLogic(j, k, 77);
                              SpStauProLogic(j, k, 78);
                              break;
                         case 1:
                              SpStauProLogic(j, k, 80);
                              break;
                         case 10:

                              SpStauProLogic(j, k, 75);
                              break;
                         case 11:

                              SpStauProLogic(j, k, 76);
                              break;
                         case 2:

                              SpStauProLogic(j, k, 73);
                              SpStauProLogic(j, k, 74);
                              break;
                    }
                    break;
               case 48:
                    switch (Psp[j][k].SpPro[12]) {
                         case 1:
                              SpStauProLogic(j, k, 72);
                              break;
                    }
                    break;
               // Groups 52 and 54 both use row 81 for status 8.
               case 52:
                    switch (Psp[j][k].SpPro[12]) {
                         case 8:
                              SpStauProLogic(j, k, 81);
                              break;
                    }
                    break;
               case 54:
                    switch (Psp[j][k].SpPro[12]) {
                         case 8:
                              SpStauProLogic(j, k, 81);
                              break;
                    }
                    break;


          }

     }

     /**
      * Sets the action SpPro[4] from SpStatus_Action[group][status], where -1 keeps the current
      * action. SpPro[12] must be below the length of the group's row.
      */
     public void SpStau_Action(int j, int k) {
          if (SpStatus_Action[j][Psp[j][k].SpPro[12]] != -1) {
               Psp[j][k].SpPro[4] = SpStatus_Action[j][Psp[j][k].SpPro[12]];
          }
     }

}
