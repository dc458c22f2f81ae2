package game;

/**
 * Routes each sprite to its AI routines by the row it sits in and the value of its SpPro[12].
 */
public class SpriteAdminister implements GameData
{   
	/**
	 * Read only by row 51 in phase 6 when SpPro[25] is 2.
	 */
	boolean isBossNu;
	/**
	 * Psp[j][k] must be non-null when SpAiRun is called. Rows 19 and 20 may be null, as the row 41
	 * checks allow.
	 */
	GameSprite[][] Psp;


	// decide which sprite type to move to ai function
	public void SpAiRun(int j,int k)
	{
		// Two-level table: the row j picks the table and the sprite's SpPro[12] picks the routine.
		// A row or SpPro[12] value with no case gets no RunAI call, so a new value needs an entry
		// here. Where a case lists several RunAI calls, they run in the order written within the
		// same call.
		switch (j)
		{
		case 0:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,13);
				RunAI(j,k,14);
			
				break;
			case 4:
				RunAI(j,k,1);
				break;
			case 6:
				RunAI(j,k,5);
				break;
			case 9:
				RunAI(j,k,10);
				break;
			case 13:
				RunAI(j,k,4);
				break;
			case 14:
				RunAI(j,k,2);
				break;
			case 18:
				RunAI(j,k,0);
				break;
			case 19:
				RunAI(j,k,3);
				break;
			case 20:
				RunAI(j,k,6);
				RunAI(j,k,7);
				break;
			case 21:
				RunAI(j,k,8);
				break;
			case 22:
				RunAI(j,k,9);
				break;
			case 23:
				RunAI(j,k,11);
				break;
			case 27:
				RunAI(j,k,12);
				break;
			case 28:
				RunAI(j,k,15);
				break;
			case 29:
				RunAI(j,k,16);
				break;
			default:
				break;
			}
			break;
		case 1:
			switch (Psp[j][k].SpPro[12])
			{
			case 6:
				RunAI(j,k,43);
				break;
			default:
				break;
			}
			break;
		case 2:
			switch (Psp[j][k].SpPro[12])
			{
			case 3:
				RunAI(j,k,77);
				break;
			case 6:
				RunAI(j,k,76);
				break;
			default:
				break;
			}
			break;
		case 3:
			switch (Psp[j][k].SpPro[12])
			{
			case 4:
				RunAI(j,k,169);
				break;
			case 6:
				RunAI(j,k,142);
				break;
			case 20:
				RunAI(j,k,143);
				break;
			default:
				break;
			}
			break;
		case 4:
			switch (Psp[j][k].SpPro[12])
			{
			case 7:
				RunAI(j,k,44);
				break;
			default:
				break;
			}
			break;
		case 5:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,50);
				break;
			case 2:
				RunAI(j,k,49);
				break;
			case 7:
				RunAI(j,k,52);
				break;
			case 18:
				RunAI(j,k,51);
				break;
			default:
				break;
			}
			break;
		case 6:
			switch (Psp[j][k].SpPro[12])
			{
			case 6:
				RunAI(j,k,46);
				break;
			case 12:
				RunAI(j,k,45);
				break;
			case 22:
				RunAI(j,k,47);
				break;
			default:
				break;
			}
			break;
		case 7:
		// Rows 7 and 8 share one table. Phase 7 maps to 44 here, as it does in rows 4, 9 and 12 to
		// 15.
		case 8:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,54);
				break;
			case 6:
				RunAI(j,k,53);
				break;
			case 7:
				RunAI(j,k,44);
				break;
			default:
				break;
			}
			break;
		case 9:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,59);
				break;
			case 3:
				RunAI(j,k,60);
				break;
			case 6:
				RunAI(j,k,57);
				break;
			case 7:
				RunAI(j,k,44);
				break;
			case 10:
				RunAI(j,k,58);
				break;
			case 13:
				RunAI(j,k,55);
				break;
			case 22:
				RunAI(j,k,56);
				break;
			default:
				break;
			}
			break;
		case 10:
			switch (Psp[j][k].SpPro[12])
			{
			case 6:
				RunAI(j,k,62);
				break;
			case 7:
				RunAI(j,k,65);
				break;
			case 9:
				RunAI(j,k,64);
				break;
			case 10:
				RunAI(j,k,61);
				break;
			case 11:
				RunAI(j,k,63);
				break;
			case 17:
				RunAI(j,k,66);
				break;
			default:
				break;
			}
			break;
		case 12:
		case 13:
		case 14:
		case 15:
			switch (Psp[j][k].SpPro[12])
			{
			case 6:
				RunAI(j,k,67);
				break;
			case 7:
				RunAI(j,k,44);
				break;
			default:
				break;
			}
			break;
		case 16:
			switch (Psp[j][k].SpPro[12])
			{
			case 3:
				RunAI(j,k,71);
				break;
			case 6:
				RunAI(j,k,69);
				break;
			case 7:
				RunAI(j,k,70);
				break;
			default:
				break;
			}
			break;
		case 17:
			switch (Psp[j][k].SpPro[12])
			{
			case 3:
				RunAI(j,k,72);
				break;
			default:
				break;
			}
			break;
		case 19:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,83);
				break;
			case 3:
				RunAI(j,k,91);
				break;
			case 6:
				RunAI(j,k,81);
				break;
			case 7:
				RunAI(j,k,90);
				break;
			case 12:
				RunAI(j,k,80);
				break;
			case 18:
				RunAI(j,k,92);
				break;
			case 20:
				RunAI(j,k,84);
				break;
			case 22:
				RunAI(j,k,82);
				break;
			case 25:
				RunAI(j,k,93);
				break;
			case 28:
				RunAI(j,k,88);
				break;
			default:
				break;
			}
			break;
		case 20:
			switch (Psp[j][k].SpPro[12])
			{
			case 3:
				RunAI(j,k,97);
				break;
			case 4:
				// SpPro[25] values 0, 1 and 3 share routine 1, the same one row 0 uses for phase
				// 4. Every other value, negatives included, goes to 101.
				if (Psp[j][k].SpPro[25]==1 || Psp[j][k].SpPro[25]==0 || Psp[j][k].SpPro[25]==3)
					RunAI(j,k,1);
				else
				{RunAI(j,k,101);}
				break;
			case 6:
				RunAI(j,k,96);
				break;
			case 7:
				RunAI(j,k,106);
				RunAI(j,k,109);
				break;
			case 12:
				RunAI(j,k,98);
				break;
			case 13:
				RunAI(j,k,95);
				break;
			case 14:
				RunAI(j,k,100);
				break;
			case 18:
				RunAI(j,k,99);
				break;
			case 19:
				RunAI(j,k,105);
				break;
			case 20:
				RunAI(j,k,103);
				break;
			case 21:
				// Any SpPro[25] other than 3 runs nothing in this phase.
				if (Psp[j][k].SpPro[25]==3)
					RunAI(j,k,102);
				break;
			default:
				break;
			}
			break;
		case 21:
		case 22:
		case 23:
		case 24:
			switch (Psp[j][k].SpPro[12])
			{
			case 3:
				RunAI(j,k,18);
				break;
			case 6:
				RunAI(j,k,20);
				break;
			default:
				break;
			}
			break;
		case 25:
			int phase = Psp[j][k].SpPro[12];
			break;
		case 26:
			switch (Psp[j][k].SpPro[12])
			{
			case 7:
				RunAI(j,k,22);
				break;
			default:
				break;
			}
			break;
		case 28:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,24);
				RunAI(j,k,27);
				break;
			case 19:
				RunAI(j,k,25);
				RunAI(j,k,28);
				break;
			default:
				break;
			}
			break;
		case 30:
			switch (Psp[j][k].SpPro[12])
			{
			case 3:
				RunAI(j,k,156);
				break;
			case 5:
				RunAI(j,k,157);
				break;
			default:
				break;
			}
			break;
		case 31:
			switch (Psp[j][k].SpPro[12])
			{
			case 3:
				RunAI(j,k,29);
				break;
			case 12:
				RunAI(j,k,30);
				break;
			default:
				break;
			}
			break;
		case 32:
			switch (Psp[j][k].SpPro[12])
			{
			case 3:
				RunAI(j,k,31);
				break;
			case 12:
				RunAI(j,k,75);
				break;
			default:
				break;
			}
			break;
		case 33:
			switch (Psp[j][k].SpPro[12])
			{
			case 2:
				RunAI(j,k,32);
				break;
			default:
				break;
			}
			break;
		case 35:
			switch (Psp[j][k].SpPro[12])
			{
			case 2:
				RunAI(j,k,33);
				break;
			default:
				break;
			}
			break;
		case 36:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,166);
				break;
			case 3:
				RunAI(j,k,167);
				break;
			case 6:
				RunAI(j,k,36);
				break;
			case 10:
				RunAI(j,k,35);
				break;
			case 11:
				RunAI(j,k,34);
				break;
			default:
				break;
			}
			break;
		case 38:
			switch (Psp[j][k].SpPro[12])
			{
			case 3:
				RunAI(j,k,38);
				break;
			case 6:
				RunAI(j,k,39);
				break;
			case 7:
				RunAI(j,k,42);
				break;
			case 10:
				RunAI(j,k,37);
				break;
			case 11:
				// Zero and negative SpPro[8] both pick 158.
				if (Psp[j][k].SpPro[8]<=0)
					RunAI(j,k,158);
				else
				{RunAI(j,k,41);}
				break;
			case 13:
				RunAI(j,k,40);
				break;
			default:
				break;
			}
			break;
		case 40:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,85);
				break;
			case 2:
				RunAI(j,k,86);
				break;
			case 3:
				RunAI(j,k,87);
				break;
			default:
				break;
			}
			break;
		case 41:
			switch (Psp[j][k].SpPro[12])
			{
			case 12:
				// Rows 19 and 20 are tested here, not this sprite. Either, both or neither routine
				// may run, and 80 runs before 107 when both rows exist.
				if (Psp[19]!=null)
					RunAI(j,k,80);
				if (Psp[20]!=null)
					RunAI(j,k,107);
				break;
			case 13:
				RunAI(j,k,89);
				break;
			case 19:
				// Nothing runs in this phase while row 20 is null.
				if (Psp[20]!=null)
					RunAI(j,k,108);
				break;
			default:
				break;
			}
			break;
		case 42:
			switch (Psp[j][k].SpPro[12])
			{
			case 7:
				RunAI(j,k,104);
				break;
			default:
				break;
			}
			break;
		case 44:
			switch (Psp[j][k].SpPro[12])
			{
			case 6:
				RunAI(j,k,79);
				break;
			case 12:
				RunAI(j,k,164);
				break;
			case 13:
				RunAI(j,k,78);
				break;
			default:
				break;
			}
			break;
		case 45:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,110);
				break;
			case 6:
				RunAI(j,k,113);
				break;
			case 9:
				RunAI(j,k,114);
				break;
			case 10:
				RunAI(j,k,111);
				RunAI(j,k,112);
				break;
			case 11:
				// Only the sprite in slot 1 waits here; any other slot of row 45 runs 115 at once.
				// SpPro[24] rises by one per call and is clamped at 26, so from 0 the 26th call is
				// the first to run 115, and every later call runs it again while the value stays
				// 26.
				if (k==1)
				{
					// count up to 26 before moving on
					Psp[j][k].SpPro[24]++;
					if (Psp[j][k].SpPro[24]>=26)
					{
						Psp[j][k].SpPro[24]=26;
						Psp[j][k].SpPro[22]=0;
						// With j at 45 and k at 1 this is the same sprite as Psp[j][k], so both
						// resets land on one SpPro array.
						Psp[45][1].SpPro[37]=0;
						RunAI(j,k,115);
					}
				}
				else
				{RunAI(j,k,115);}
				break;
			default:
				break;
			}
			break;
		case 46:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				// SpPro[25] outside 1 to 3 runs no routine here. Row 49 phase 14 splits the same
				// way.
				if (Psp[j][k].SpPro[25]==1 || Psp[j][k].SpPro[25]==2)
					RunAI(j,k,116);
				else if (Psp[j][k].SpPro[25]==3)
				{RunAI(j,k,117);}
				break;
			case 3:
				RunAI(j,k,118);
				break;
			case 4:
				RunAI(j,k,121);
				break;
			case 6:
				RunAI(j,k,119);
				break;
			case 7:
				RunAI(j,k,126);
				break;
			case 9:
				RunAI(j,k,122);
				break;
			case 12:
				RunAI(j,k,124);
				break;
			case 14:
				RunAI(j,k,123);
				break;
			case 17:
				RunAI(j,k,125);
				break;
			case 18:
				RunAI(j,k,120);
				break;
			default:
				break;
			}
			break;
		case 48:
			switch (Psp[j][k].SpPro[12])
			{
			case 2:
				RunAI(j,k,127);
				break;
			default:
				break;
			}
			break;
		case 49:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,140);
				break;
			case 3:
				RunAI(j,k,137);
				break;
			case 4:
				RunAI(j,k,133);
				break;
			case 5:
				RunAI(j,k,132);
				break;
			case 6:
				RunAI(j,k,135);
				break;
			case 7:
				RunAI(j,k,141);
				break;
			case 12:
				RunAI(j,k,138);
				break;
			case 13:
				RunAI(j,k,136);
				break;
			case 14:
				if (Psp[j][k].SpPro[25]==1 || Psp[j][k].SpPro[25]==2)
					RunAI(j,k,128);
				else if (Psp[j][k].SpPro[25]==3)
				{RunAI(j,k,129);}
				break;
			case 21:
				RunAI(j,k,139);
				break;
			default:
				break;
			}
			break;
		case 51:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,144);
				break;
			case 3:
				RunAI(j,k,146);
				break;
			case 6:
				// With SpPro[25] at 1 the result is 147 whatever isBossNu holds. The flag only
				// matters at 2, and any other value runs nothing.
				if (Psp[j][k].SpPro[25]==1)
					RunAI(j,k,147);
				else if (Psp[j][k].SpPro[25]==2)
				{
					if (isBossNu)
					{RunAI(j,k,147);}
					else
					{RunAI(j,k,153);}
				}
				break;
			case 12:
				if (Psp[j][k].SpPro[25]==3)
					RunAI(j,k,154);
				else
				{RunAI(j,k,151);}
				break;
			case 13:
				RunAI(j,k,145);
				break;
			default:
				break;
			}
			break;
		case 52:
			switch (Psp[j][k].SpPro[12])
			{
			case 3:
				RunAI(j,k,152);
				break;
			case 15:
				RunAI(j,k,168);
				break;
			default:
				break;
			}
			break;
		case 54:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,148);
				break;
			case 2:
				RunAI(j,k,149);
				break;
			case 3:
				RunAI(j,k,150);
				break;
			default:
				break;
			}
			break;
		case 56:
		// Rows 56 and 57 match rows 58 to 60 only for phase 1. Phase 2 goes to 161 here and to 160
		// there, and only 56 and 57 handle phase 3.
		case 57:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,159);
				break;
			case 2:
				RunAI(j,k,161);
				break;
			case 3:
				RunAI(j,k,162);
				break;
			default:
				break;
			}
			break;
		case 58:
		case 59:
		case 60:
			switch (Psp[j][k].SpPro[12])
			{
			case 1:
				RunAI(j,k,159);
				break;
			case 2:
				RunAI(j,k,160);
				break;
			default:
				break;
			}
			break;
		case 61:
			switch (Psp[j][k].SpPro[12])
			{
			case 3:
				RunAI(j,k,163);
				break;
			case 12:
				RunAI(j,k,165);
				break;
			default:
				break;
			}
			break;
		}
	}
}
