package game;

/**
 * Sprites live in Psp by row and slot, with Psp[0][0] the player. SpPro[12] is the state number
 * each case tests and SpPro[11] the facing.
 */
public class SpriteAdminister implements GameData {
	GameSprite[][] Psp;
	GameCanvas gameCanvas;
	int[] BoyProNum;
	
	short[][][][] Action;
	
	boolean isAtt = false;
	
	short BoyBiaoType = 0;
	
	
	short LaterTime = 0;
	
	short[] EnMoneyNum;
	
	short TempXiang = 0;
	
	
	
	
	/**
	 * Runs one step of how sprite Psp[i][j] reacts to the player at Psp[0][0], whose box spans
	 * SpPro[0] to SpPro[0]+SpPro[2] across and SpPro[1]-SpPro[3] to SpPro[1] down. Rows without a
	 * case do nothing.
	 */
	public void SpAttactAi(int i,int j){
		switch(i){
		case 1:
		case 2:
			switch(Psp[i][j].SpPro[12]){
			
			case 24:
				// Touching the player in state 24 moves this sprite to state 1, marks SpPro[22]
				// and raises isAtt.
				if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 0, 0, 0, 0)){
					setSpPro(Psp[i][j],1,0,0,0,0,-1);
					Psp[i][j].SpPro[22] = 1;
					isAtt = true;
				}
				break;
			}
			break;
		case 3:
			if(j==0){
				if(Psp[i][0].SpPro[12]==24&&Psp[i][0].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 0, 0, 0, 0)){
					setSpPro(Psp[i][0],1,0,0,0,0,0);
					// keep the frame in step with the second half of the pair
					if(Psp[i][1].SpPro[12]==3){
						Psp[i][0].SpPro[9] = Psp[i][1].SpPro[9]+1;
						// Wrap to the first frame once the partner's frame plus one passes the
						// last frame of the partner's action. With 6 frames and the partner on
						// frame 5, this gives 0.
						if(Psp[i][0].SpPro[9]>(Action[i][Psp[i][1].SpPro[4]]).length-1){
							Psp[i][0].SpPro[9] = 0;
						}
					}
					// Unless BoyBiaoType is 2, the sprite goes straight on to state 8 and is
					// marked with SpPro[22] = 1, replacing the state just set.
					if(BoyBiaoType!=2){
						setSpPro(Psp[i][j],8,0,0,0,0,-1);
						Psp[i][j].SpPro[22] = 1;
						
					}
				}
			}else if(j==1){
				if(Psp[i][1].SpPro[12]==23&&Psp[i][1].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 0, 0, 0, 0)){
					setSpPro(Psp[i][1],3,0,0,0,0,0);
					if(Psp[i][0].SpPro[12]==1){
						Psp[i][1].SpPro[9] = Psp[i][0].SpPro[9];
					}
					if(BoyBiaoType!=2){
						setSpPro(Psp[i][j],8,0,0,0,0,-1);
						Psp[i][j].SpPro[22] = 1;
					}
				}
			}
			break;
		case 5:
			// The player must be inside a window of SpPro[41]*16 on each side of SpPro[13],
			// widened by the widths. With SpPro[13] 200, SpPro[41] 3 and width 30, the player's x
			// must be below 278.
			if(Psp[0][0].SpPro[0]<Psp[i][j].SpPro[13]+Psp[i][j].SpPro[41]*16+Psp[i][j].SpPro[2]&&
					Psp[0][0].SpPro[0]>Psp[i][j].SpPro[13]-Psp[i][j].SpPro[41]*16-Psp[0][0].SpPro[2]&&
					Psp[i][j].SpPro[12]==1){
				if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 50, 0, 50, 0)){
					// Both sides add this sprite's half width, so it cancels and only the left
					// edges are compared. With x 100, width 40 and the player at 90, 120 >= 110
					// gives facing 1.
					if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]/2 >= Psp[0][0].SpPro[0]+Psp[i][j].SpPro[2]/2){
						Psp[i][j].SpPro[11] = 1;
					}else if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]/2 < Psp[0][0].SpPro[0]+Psp[i][j].SpPro[2]/2){
						Psp[i][j].SpPro[11] = 0;
					}
				}
			}
			break;
		case 6:
			if(Psp[i][j].SpPro[12]==2)
			if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 2, 0, 0, 50))
			if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]/2 >= Psp[0][0].SpPro[0]+Psp[i][j].SpPro[2]/2){
				setSpPro(Psp[i][j],12,0,0,0,0,1);
			}else{
				setSpPro(Psp[i][j],12,0,0,0,0,0);
			}
			break;
		case 7:
			if((Psp[0][0].SpPro[0]<Psp[i][j].SpPro[13]+Psp[i][j].SpPro[41]*16+Psp[i][j].SpPro[2]+15&&
					Psp[0][0].SpPro[0]>Psp[i][j].SpPro[13]-Psp[i][j].SpPro[41]*16-Psp[0][0].SpPro[2]-15)&&
					(Psp[i][j].SpPro[12]==2||Psp[i][j].SpPro[12]==1)){
				if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 50, 0, 50, 0)){
					if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]/2 >= Psp[0][0].SpPro[0]+Psp[i][j].SpPro[2]/2){
						Psp[i][j].SpPro[11] = 1;
					}else if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]/2 < Psp[0][0].SpPro[0]+Psp[i][j].SpPro[2]/2){
						Psp[i][j].SpPro[11] = 0;
					}
				}
				if(Psp[i][j].SpPro[12]==2){
					if(Psp[i][j].SpPro[11] == 1){
						if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 15, 0, 10, 0)){
							setSpPro(Psp[i][j],6,0,0,0,0,-1);
						}
					}else if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 10, 0, 15, 0)){
						setSpPro(Psp[i][j],6,0,0,0,0,-1);
					}
				}
			}
			break;
		case 8:
			if((Psp[0][0].SpPro[0]<Psp[i][j].SpPro[13]+Psp[i][j].SpPro[41]*16+Psp[i][j].SpPro[2]+50&&
					Psp[0][0].SpPro[0]>Psp[i][j].SpPro[13]-Psp[i][j].SpPro[41]*16-Psp[0][0].SpPro[2]-50)&&
					(Psp[i][j].SpPro[12]==2||Psp[i][j].SpPro[12]==1)){
				if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 50, 0, 50, 0)){
					if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]/2 >= Psp[0][0].SpPro[0]+Psp[i][j].SpPro[2]/2){
						Psp[i][j].SpPro[11] = 1;
					}else{
						Psp[i][j].SpPro[11] = 0;
					}
				}
				if(Psp[i][j].SpPro[12]==2){
					if(Psp[i][j].SpPro[11] == 1){
						// Facing 1 widens the first range value by SpPro[41]*16+20, facing 0
						// widens the third.
						if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], Psp[i][j].SpPro[41]*16+20, 0, 50, 0)){
							setSpPro(Psp[i][j],6,0,0,0,0,-1);
						}
					}else if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 50, 0, Psp[i][j].SpPro[41]*16+20, 0)){
						setSpPro(Psp[i][j],6,0,0,0,0,-1);
					}
				}
			}
			break;
		case 9:
			if(Psp[0][0].SpPro[0]<Psp[i][j].SpPro[13]+Psp[i][j].SpPro[41]*16+Psp[i][j].SpPro[2]&&
					Psp[0][0].SpPro[0]>Psp[i][j].SpPro[13]-Psp[i][j].SpPro[41]*16-Psp[0][0].SpPro[2]&&
					Psp[i][j].SpPro[12]==2){
				if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 120, 0, 120, 0)){
					// dash towards the player
					if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]/2 >= Psp[0][0].SpPro[0]+Psp[i][j].SpPro[2]/2){
						setSpPro(Psp[i][j],3,-4,0,0,0,1);
					}else{
						setSpPro(Psp[i][j],3,4,0,0,0,0);
					}
				}
			}
			break;
		case 10:
			// Facing is frozen while in state 7.
			if(Psp[i][j].SpPro[12]!=7){
				if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]/2 >= Psp[0][0].SpPro[0]+Psp[i][j].SpPro[2]/2){
					Psp[i][j].SpPro[11] = 1;
				}else{
					Psp[i][j].SpPro[11] = 0;
				}
			}
			if(Psp[i][j].SpPro[12]==1){
				// close range first, then the wider range
				if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 12, 0, 12, 0)){
					setSpPro(Psp[i][j],9,-1,-1,-1,-1,-1);
				}else if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 140, 0, 140, 0)){
					setSpPro(Psp[i][j],17,-1,-1,-1,-1,-1);
				}
			}
			break;
		case 12:
		case 13:
		case 14:
		case 15:
			if((Psp[0][0].SpPro[0]<Psp[i][j].SpPro[13]+Psp[i][j].SpPro[41]*16+Psp[i][j].SpPro[2]+20&&
					Psp[0][0].SpPro[0]>Psp[i][j].SpPro[13]-Psp[i][j].SpPro[41]*16-Psp[0][0].SpPro[2]-20)&&
					Psp[i][j].SpPro[12]==2){
				if(Psp[i][j].SpPro[11] == 1){
					if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 22, 0, -10, 0)){
						setSpPro(Psp[i][j],6,0,0,0,0,-1);
					}
				}else if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 0, 0, 22, 0)){
					setSpPro(Psp[i][j],6,0,0,0,0,-1);
				}
			}
			break;
		case 16:
			if(Psp[i][j].SpPro[12]==1){
				if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]/2 >= Psp[0][0].SpPro[0]+Psp[i][j].SpPro[2]/2){
					Psp[i][j].SpPro[11] = 1;
				}else{
					Psp[i][j].SpPro[11] = 0;
				}
			}
			if(Psp[i][j].SpPro[12]==1)
			if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 90, 0, 90, 50)){
				setSpPro(Psp[i][j],3,-1,-1,-1,-1,-1);
			}
			break;
		case 32:
			if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0]-10, 0, Psp[0][0].SpPro[0]+10+Psp[0][0].SpPro[2], 10000, 0, 0, 0, 0)){
				// Psp[32][j] is this sprite, as i is 32. The test box is the player's column
				// widened by 10 on each side and spanning y 0 to 10000.
				if(Psp[i][j].SpPro[12]==1)setSpPro(Psp[32][j],3,-1,-1,-1,-1,-1);
			}
			break;
		case 33:
			if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 0, 0, 0, 0)){
				if(Psp[i][j].SpPro[12]==3)setSpPro(Psp[i][j],2,-1,-1,-1,-1,-1);
			}
			break;
		case 36:
			if(Psp[i][j].SpPro[12]==3){
				if(Psp[i][j].SpPro[8]<=0){
					// Moving to state 8 keeps this reward from being paid again on the next call.
					setSpPro(Psp[i][j],8,0,0,0,0,-1);
					initHurtNum(0,0,0,0,EnMoneyNum[4],3);
				}
			}
			// Facing only changes when the player is wholly to one side; while they overlap, the
			// old facing stays.
			if(Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2]<Psp[i][j].SpPro[0]){
				Psp[i][j].SpPro[11] = 0;
			}
			if(Psp[0][0].SpPro[0]>Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]){
				Psp[i][j].SpPro[11] = 1;
			}
			break;

		case 38:
			if(Psp[i][j].SpPro[12]==1){
				if(Psp[i][j].SpPro[11]==1){
					if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 95, 0, -25, 55)){
						setSpPro(Psp[i][j],10,-1,-1,-1,-1,-1);
					}
				}else{
					if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], -25, 0, 95, 55)){
						setSpPro(Psp[i][j],10,-1,-1,-1,-1,-1);
					}
				}
			}
			break;
			
		

		case 44:
			// Gates 5, 10, 15, 20, 26 and 27 skip all of this behaviour.
			if(gameCanvas.gameGate != 5&& gameCanvas.gameGate != 10&& gameCanvas.gameGate != 15&& gameCanvas.gameGate != 20&& gameCanvas.gameGate != 26&& gameCanvas.gameGate != 27){
				// The else binds to the inner if, so facing is only updated in states 2 and 24.
				if(Psp[i][j].SpPro[12]==2||Psp[i][j].SpPro[12]==24)if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]/2 >= Psp[0][0].SpPro[0]+Psp[i][j].SpPro[2]/2){
					Psp[i][j].SpPro[11] = 1;
				}else{
					Psp[i][j].SpPro[11] = 0;
				}
				if(Psp[i][j].SpPro[1]-Psp[i][j].SpPro[3]<=Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3]-20&&Psp[i][j].SpPro[1]>=Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3]-10&&Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]>=Psp[0][0].SpPro[0]-10&&Psp[i][j].SpPro[0]<=Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2]+10){
					if(Psp[i][j].SpPro[12]==2||Psp[i][j].SpPro[12]==24){
						if(Psp[i][j].SpPro[11]==1){
							setSpPro(Psp[i][j],1,-2,0,0,0,-1);
						}else{
							setSpPro(Psp[i][j],1,2,0,0,0,-1);
						}
						// Entering state 1 restarts the two-call wait of the steering step below.
						LaterTime = 0;
					}	
				}
				else if(Psp[i][j].SpPro[12]==1){
					setSpPro(Psp[i][j],2,-1,-1,-1,-1,-1);
				}
				// steer towards the player every second frame
				if((Psp[i][j].SpPro[12]==2||Psp[i][j].SpPro[12]==24)&&(++LaterTime)>=2){
					LaterTime = 0;
				
					if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]<Psp[0][0].SpPro[0]-10){
						// Beyond 40 pixels, state 2 only pushes through SpPro[16], and only when
						// the player's SpPro[14] points the same way. Between 10 and 40 pixels,
						// SpPro[14] becomes 6 in either state.
						if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]<Psp[0][0].SpPro[0]-40){
							if(Psp[i][j].SpPro[12]==2){
								if(Psp[0][0].SpPro[14]>0){
									Psp[i][j].SpPro[16] = 2;
								}
							}else if(Psp[i][j].SpPro[12]==24){
								Psp[i][j].SpPro[14] = 15;
							}
							
						}
						else Psp[i][j].SpPro[14] = 6;
					}else if(Psp[i][j].SpPro[0]>Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2]+10){
					
						if(Psp[i][j].SpPro[0]>Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2]+40){
							if(Psp[i][j].SpPro[12]==2){
								if(Psp[0][0].SpPro[14]<0){
									Psp[i][j].SpPro[16] = -2;
								}
							}else if(Psp[i][j].SpPro[12]==24){
								Psp[i][j].SpPro[14] = -15;
							}
							
						}
						else Psp[i][j].SpPro[14] = -6;
					}
					else {
						Psp[i][j].SpPro[14] = 0;			
					
						Psp[i][j].SpPro[16] = 0;
					}
					if(Psp[i][j].SpPro[1]-Psp[i][j].SpPro[3]>Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3]-20){
						if(Psp[i][j].SpPro[12]==2){
							Psp[i][j].SpPro[15] = -6;
						}else if(Psp[i][j].SpPro[12]==24){
							Psp[i][j].SpPro[15] = -15;
						}
						
					}else if(Psp[i][j].SpPro[1]<Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3]-10){
						// More than 70 pixels above sets SpPro[17] and leaves SpPro[15] as it was.
						if(Psp[i][j].SpPro[1]<Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3]-70){
							Psp[i][j].SpPro[17] = 3;
						}
						else Psp[i][j].SpPro[15] = 8;
					}else {
						Psp[i][j].SpPro[15] = 0;			
					
						Psp[i][j].SpPro[17] = 0;
					}
				}
				// look for a sprite near the player to move to
				if(Psp[i][j].SpPro[12]!=6&&Psp[i][j].SpPro[12]!=9&&Psp[i][j].SpPro[12]!=24){
					Psp[i][j].SpPro[45]++;
					for(int m=61;m>=4;m--){
						// Only rows below 17 (needing SpPro[47] of at least 10 and SpPro[45] of at
						// least 180) and row 61 (needing SpPro[47] of at least 2 and SpPro[45] of
						// at least 30) can be picked. Row 6, rows 17 to 60 and null rows never
						// qualify.
						if(((m<17&&Psp[i][j].SpPro[47]>=10)||(m==61&&Psp[i][j].SpPro[47]>=2))&&m!=6&&Psp[m]!=null&&((m==61&&Psp[i][j].SpPro[45]>=30)||(m!=61&&Psp[i][j].SpPro[45]>=180))){
							for(int n=0;n<Psp[m].length;n++){
								if((m==61&&Psp[m][n].SpPro[22]==1||m!=61)&&
										Psp[m][n].SpPro[12]!=8&&((m!=61&&Psp[m][n].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 60, 20, 60, 20))||(m==61&&
										Psp[m][n].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 100, 200, 100, 50)))){
									setSpPro(Psp[i][j],9,-1,-1,-1,-1,-1);
									Psp[i][j].SpPro[45] = 0;
									Psp[i][j].SpPro[25] = m;
									Psp[i][j].SpPro[24] = n;
									// The target point is the chosen sprite's left edge plus
									// facing times width, with its top edge as the height. With x
									// 300, facing 1 and width 20, it is 320.
									Psp[i][j].SpPro[38] = Psp[m][n].SpPro[0]+Psp[m][n].SpPro[11]*Psp[m][n].SpPro[2];
									Psp[i][j].SpPro[39] = Psp[m][n].SpPro[1]-Psp[m][n].SpPro[3];
									break;
								}
							}
						}
					}
				}
				if(Psp[i][j].SpPro[12]==9){
					// While in state 9 or 13, SpPro[25] and SpPro[24] must still index a sprite in
					// Psp, since they are read here with no check.
					if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]<Psp[Psp[i][j].SpPro[25]][Psp[i][j].SpPro[24]].SpPro[0]-5){
						Psp[i][j].SpPro[14] = 15;
						Psp[i][j].SpPro[11] = 0;
					}else if(Psp[i][j].SpPro[0]>Psp[Psp[i][j].SpPro[25]][Psp[i][j].SpPro[24]].SpPro[0]+Psp[Psp[i][j].SpPro[25]][Psp[i][j].SpPro[24]].SpPro[2]+5){
						Psp[i][j].SpPro[14] = -15;
						Psp[i][j].SpPro[11] = 1;
					}
					else {
						Psp[i][j].SpPro[14] = 0;			
					
					}
					if(Psp[i][j].SpPro[1]<Psp[Psp[i][j].SpPro[25]][Psp[i][j].SpPro[24]].SpPro[1]-Psp[Psp[i][j].SpPro[25]][Psp[i][j].SpPro[24]].SpPro[3]-5)
						Psp[i][j].SpPro[15] = 15;
					else if(Psp[i][j].SpPro[1]-Psp[i][j].SpPro[3]>Psp[Psp[i][j].SpPro[25]][Psp[i][j].SpPro[24]].SpPro[1]-Psp[Psp[i][j].SpPro[25]][Psp[i][j].SpPro[24]].SpPro[3]+5)
						Psp[i][j].SpPro[15] = -15;
					else{
						Psp[i][j].SpPro[15] = 0;
					}
					// Arrival means within 5 pixels on both axes. Row 61 targets lead to state 12,
					// all others to state 13.
					if((Psp[i][j].SpPro[15]==0)&&Psp[i][j].SpPro[14]==0){
						if(Psp[i][j].SpPro[25]==61)setSpPro(Psp[i][j],12,0,0,0,0,-1);
						else setSpPro(Psp[i][j],13,0,0,0,0,-1);
						
					}
				}
				if(Psp[i][j].SpPro[12]==13){
					if(Psp[i][j].SpPro[0]+Psp[i][j].SpPro[2]/2>Psp[Psp[i][j].SpPro[25]][Psp[i][j].SpPro[24]].SpPro[0]+Psp[Psp[i][j].SpPro[25]][Psp[i][j].SpPro[24]].SpPro[2]/2){
						Psp[i][j].SpPro[11] = 1;
					}else{
						Psp[i][j].SpPro[11] = 0;
					}
				}
			}
			break;
		case 61:
			if((Psp[0][0].SpPro[12]!=7)&&Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 0, 0, 0, 0)){
				// isBaoXiang keeps the prompt from repeating on every call while the player stays
				// on this sprite. Owning item 41 clears it so the opening goes ahead.
				if(Psp[i][j].SpPro[12]==1&&Psp[i][j].SpPro[22]==0){
					if(BoyProNum[41]>0){
						Psp[i][j].isBaoXiang = false;
					}
					if(!Psp[i][j].isBaoXiang){
						TempXiang = (short)j;
						// A player in state 17 or 3 is put in state 17, any other in state 1.
						if((Psp[0][0].SpPro[12]!=17)&&(Psp[0][0].SpPro[12]!=3))setSpPro(Psp[0][0],1,0,0,0,0,-1);
						else setSpPro(Psp[0][0],17,0,0,0,0,-1);
						// open with item 41 if owned, otherwise show the prompt
						if(BoyProNum[41]>0){
							// Psp[61][TempXiang] is this same sprite, since i is 61 here. One item
							// 41 is used up.
							setSpPro(Psp[61][TempXiang],3,0,0,0,0,-1);
							gameCanvas.um.removeProList((short)41,1);
						}else{
							gameCanvas.SetGameStatus(9, 1);
							gameCanvas.um.setUIStr(gameCanvas.um.ConfirmUi_1, "label6", gameCanvas.um.TiShiStr[8], 0);
						}
						Psp[i][j].isBaoXiang = true;
					}
				}
        	}
			break;
		
		case 20:
			if(Psp[i][j].SpPro[12]==2){
				if(Psp[i][j].SpPro[11]==0){
					if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], -50, -50, 20, 0)){
						setSpPro(Psp[i][j],13,0,0,0,0,-1);
					}
				}else{
					if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 20, -50, -50, 0)){
						setSpPro(Psp[i][j],13,0,0,0,0,-1);
					}
				}
			}
			break;
		case 21:
		case 22:case 23:case 24:
			if(Psp[i][j].SpPro[12]==1)
			if(Psp[i][j].SpColSpace(Psp[0][0].SpPro[0], Psp[0][0].SpPro[1]-Psp[0][0].SpPro[3], Psp[0][0].SpPro[0]+Psp[0][0].SpPro[2], Psp[0][0].SpPro[1], 145, 10000, 145, 10000)){
				setSpPro(Psp[i][j],3,0,0,0,0,-1);
			}
			break;
		}
	}
	
	
}
