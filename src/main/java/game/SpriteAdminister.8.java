package game;

// Computes the attack and collision box bounds of a sprite from its current action frame and
// facing, and writes them into the sprite's property slots.
public class SpriteAdminister implements GameData{

	GameSprite[][] Psp;
	short[][][][] Action;
	short[][][] colli;
	short[][][] attack;
	/**
	 * Writes the attack box into slots 27-30 (top, bottom, left, right). Facing values other than
	 * 0 or 1 leave the slots unchanged.
	 */
	public void initACol(int role,int sp){
		if(Psp[role][sp].SpPro[11]==0){
			// The box is chosen by entry [1] of the current action frame. A null table or an empty
			// box skips the update, so the previous bounds stay.
			if(attack[role]!=null&&attack[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]].length>0){
				Psp[role][sp].SpPro[27]=Psp[role][sp].SpPro[1]+attack[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][1];
				Psp[role][sp].SpPro[28]=Psp[role][sp].SpPro[1]+attack[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][3];
				Psp[role][sp].SpPro[29]=Psp[role][sp].SpPro[0]+attack[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][0];
				Psp[role][sp].SpPro[30]=Psp[role][sp].SpPro[0]+attack[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][2]+Psp[role][sp].SpPro[2]*Psp[role][sp].SpPro[40];
			}
		}else if(Psp[role][sp].SpPro[11]==1){
			if(attack[role]!=null&&attack[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]].length>0){
				Psp[role][sp].SpPro[27]=Psp[role][sp].SpPro[1]+attack[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][1];
				Psp[role][sp].SpPro[28]=Psp[role][sp].SpPro[1]+attack[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][3];
				// Facing 1 mirrors x across the sprite width and swaps the edges, so left stays at
				// most right. With x=100, width 40 and a box of 5..20, the result is 120..135
				// instead of 105..120.
				Psp[role][sp].SpPro[29]=Psp[role][sp].SpPro[0]+Psp[role][sp].SpPro[2]-attack[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][2];
				Psp[role][sp].SpPro[30]=Psp[role][sp].SpPro[0]+Psp[role][sp].SpPro[2]-attack[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][0];
			}
		}
	}
	/**
	 * Same as initACol, but uses colli and slots 31-34.
	 */
	public void initDCol(int role,int sp){
		if(Psp[role][sp].SpPro[11]==0){
			if(colli[role]!=null&&colli[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]].length>0){
				Psp[role][sp].SpPro[31]=Psp[role][sp].SpPro[1]+colli[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][1];
				Psp[role][sp].SpPro[32]=Psp[role][sp].SpPro[1]+colli[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][3];
				Psp[role][sp].SpPro[33]=Psp[role][sp].SpPro[0]+colli[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][0];
				Psp[role][sp].SpPro[34]=Psp[role][sp].SpPro[0]+colli[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][2];
			}
		}else if(Psp[role][sp].SpPro[11]==1){
			if(colli[role]!=null&&colli[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]].length>0){
				Psp[role][sp].SpPro[31]=Psp[role][sp].SpPro[1]+colli[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][1];
				Psp[role][sp].SpPro[32]=Psp[role][sp].SpPro[1]+colli[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][3];
				Psp[role][sp].SpPro[33]=Psp[role][sp].SpPro[0]+Psp[role][sp].SpPro[2]-colli[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][2];
				Psp[role][sp].SpPro[34]=Psp[role][sp].SpPro[0]+Psp[role][sp].SpPro[2]-colli[role][Action[role][Psp[role][sp].SpPro[4]][Psp[role][sp].SpPro[9]][1]][0];
			}
		}
	}
}
