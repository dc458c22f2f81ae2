package game;

/**
 * 精灵管理类
 */
public class SpriteAdminister implements GameData
{
	boolean isFlyAtt;
	boolean isJianSpX;
	// 当前武器类型，按键切换
	short BoyBiaoType;
	boolean isAtt;
	/* Psp[所有精灵的种类编号] - 每层缓存中所有每种精灵的集合 */
	GameSprite[][]Psp;
	// 精灵碰撞偏移
	short[][] JiGuanPY;
	short[] tzZiNum;  // 正常头顶碰撞
	short[] tzZiNumHead;  // 蹲下头顶碰撞
	short [][]SpRunLogicDate; // 精灵逻辑数据存放[所有精灵的逻辑类型]

	// 主角按键逻辑处理
	public void spKeyLogic(Map mp)
	{
		// Switches on the player state Psp[0][0].SpPro[12]; Psp[0][0] must exist.
		switch (Psp[0][0].SpPro[12])
		{
			case 1:
			case 13:
			case 14:
			case 28:
			case 29:
				// These are reset on every frame spent in one of these states. States 4, 5 and 18
				// set isJianSpX back to true on key release.
				isJianSpX = false;
				Psp[0][0].SpPro[37] = 0;
				if (Control.IsKeyDown(16400))
				{
					if (Psp[0][0].SpPro[11] == 1)
					{
						setSpPro(Psp[0][0], 2, -8, 0, 0, 0, 1);
					}
					else
					{
						setSpPro(Psp[0][0], 1, 0, 0, 0, 0, 1);
					}
				}
				else if (Control.IsKeyDown(32832))
				{
					if (Psp[0][0].SpPro[11] == 0)
					{
						setSpPro(Psp[0][0], 2, 8, 0, 0, 0, 0);
					}
					else
					{
						setSpPro(Psp[0][0], 1, 0, 0, 0, 0, 0);
					}
				}
				else if (Control.IsKeyDown(8448))
				{
					if (isColTiZi(0, 0, mp, tzZiNumHead, 3))
					{
						setSpPro(Psp[0][0], 11, -1, 12, -1, -1, -1);
					}
					else
					{
						setSpPro(Psp[0][0], 17, 0, 0, 0, 0, -1);
					}
					// Psp[33] may be null, but its entries are read without a null check. On a
					// match, SpPro[24] keeps the index so that states 10, 25 and 26 go on testing
					// the same sprite. SpPro[0] is set to that sprite's SpPro[0] + 10.
					if (Psp[33] != null)
					{
						for (int n = 0; n < Psp[33].length; n++)
						{
							if (Psp[33][n].SpPro[12] == 1 && isSpColTeng(Psp[0][0], 33, n, JiGuanPY[12][0] - 5,
									JiGuanPY[12][1] + 50, JiGuanPY[12][2] + 15, JiGuanPY[12][3] + 15))
							{
								setSpPro(Psp[0][0], 11, 0, 12, 0, 0, -1);
								Psp[0][0].SpPro[24] = n;
								Psp[0][0].SpPro[0] = Psp[33][Psp[0][0].SpPro[24]].SpPro[0] + 10;
								break;
							}
						}
					}
				}
				else if (Control.IsKeyDown(4100))
				{
					if (isColTiZi(0, 0, mp, tzZiNum, 0))
					{
						setSpPro(Psp[0][0], 10, -1, -4, -1, -1, -1);
					}
					else
					{
						setSpPro(Psp[0][0], 18, 0, -26, 0, 5, -1);
					}
					if (Psp[33] != null)
					{
						for (int n = 0; n < Psp[33].length; n++)
						{
							if (Psp[33][n].SpPro[12] == 1 && isSpColTeng(Psp[0][0], 33, n, JiGuanPY[12][0] + 10,
									JiGuanPY[12][1], JiGuanPY[12][2] + 15, JiGuanPY[12][3] + 15))
							{
								setSpPro(Psp[0][0], 10, -1, -4, -1, 0, -1);
								Psp[0][0].SpPro[24] = n;
								Psp[0][0].SpPro[0] = Psp[33][Psp[0][0].SpPro[24]].SpPro[0] + 10;
								break;
							}
						}
					}
				}
				else if (Control.IsKeyDown(2))
				{
					setSpPro(Psp[0][0], 18, -10, -26, 0, 5, 1);
				}
				else if (Control.IsKeyDown(8))
				{
					setSpPro(Psp[0][0], 18, 10, -26, 0, 5, 0);
				}
				else if (Control.IsKeyDown(262176) && Psp[0][0].SpPro[12] != 13 && isAtt)
				{
					setSpPro(Psp[0][0], 13, 0, 0, 0, 0, -1);
				}
				// This held-key chain runs after the pressed-key chain. It can replace the action
				// chosen above unless the state is now 13 or 6.
				if (Control.IsKeyHold(16400))
				{
					if (Psp[0][0].SpPro[12] != 13 && Psp[0][0].SpPro[12] != 6)
					{
						setSpPro(Psp[0][0], 2, -8, 0, 0, 0, 1);
					}
				}
				else if (Control.IsKeyHold(32832))
				{
					if (Psp[0][0].SpPro[12] != 13 && Psp[0][0].SpPro[12] != 6)
					{
						setSpPro(Psp[0][0], 2, 8, 0, 0, 0, 0);
					}
				}
				else if (Control.IsKeyUp(49232))
				{
					setSpPro(Psp[0][0], 1, 0, 0, 0, 0, -1);
				}
				if (Control.IsKeyHold(16400) && Control.IsKeyDown(4100))
				{
					setSpPro(Psp[0][0], 18, -10, -26, 0, 5, 1);
					break;
				}
				if (Control.IsKeyHold(32832) && Control.IsKeyDown(4100))
				{
					setSpPro(Psp[0][0], 18, 10, -26, 0, 5, 0);
				}
				break;
			case 2:
				if (Control.IsKeyDown(2))
				{
					setSpPro(Psp[0][0], 18, -10, -26, 0, 5, 1);
				}
				else if (Control.IsKeyDown(8))
				{
					setSpPro(Psp[0][0], 18, 10, -26, 0, 5, 0);
				}
				else if (Control.IsKeyDown(4100))
				{
					if (Psp[0][0].SpPro[11] == 0)
					{
						setSpPro(Psp[0][0], 18, 10, -26, 0, 5, 0);
					}
					else if (Psp[0][0].SpPro[11] == 1)
					{
						setSpPro(Psp[0][0], 18, -10, -26, 0, 5, 1);
					}
				}
				else if (Control.IsKeyDown(8448))
				{
					if (Psp[0][0].SpPro[11] == 0)
					{
						setSpPro(Psp[0][0], 17, 0, 0, 0, 0, 0);
					}
					else if (Psp[0][0].SpPro[11] == 1)
					{
						setSpPro(Psp[0][0], 17, 0, 0, 0, 0, 1);
					}
				}
				else if (Control.IsKeyDown(16400))
				{
					if (Psp[0][0].SpPro[12] != 13)
					{
						setSpPro(Psp[0][0], 2, -8, 0, 0, 0, 1);
					}
				}
				else if (Control.IsKeyDown(32832))
				{
					if (Psp[0][0].SpPro[12] != 13)
					{
						setSpPro(Psp[0][0], 2, 8, 0, 0, 0, 0);
					}
				}
				else if (Control.IsKeyDown(262176))
				{
					if (isAtt)
					{
						setSpPro(Psp[0][0], 13, 0, 0, 0, 0, -1);
					}
				}
				else if (Control.IsKeyUp(49232))
				{
					setSpPro(Psp[0][0], 1, 0, 0, 0, 0, -1);
				}
				if (Control.IsKeyDown(16400) && Control.IsKeyDown(4100))
				{
					setSpPro(Psp[0][0], 18, -10, -26, 0, 5, 1);
					break;
				}
				if (Control.IsKeyDown(32832) && Control.IsKeyDown(4100))
				{
					setSpPro(Psp[0][0], 18, 10, -26, 0, 5, 0);
				}
				break;
			case 3:
				// Unlike states 1 and 2, each key test here ends the switch, so the first matching
				// key wins. When CreepCol is true the action is dropped rather than passed on to
				// the next key.
				if (Control.IsKeyDown(2))
				{
					if (!CreepCol(mp))
					{
						setSpPro(Psp[0][0], 18, -10, -26, 0, 5, 1);
					}
					break;
				}
				if (Control.IsKeyDown(8))
				{
					if (!CreepCol(mp))
					{
						setSpPro(Psp[0][0], 18, 10, -26, 0, 5, 0);
					}
					break;
				}
				if (Control.IsKeyDown(4100))
				{
					if (!CreepCol(mp))
					{
						if (Psp[0][0].SpPro[11] == 0)
						{
							setSpPro(Psp[0][0], 18, 10, -26, 0, 5, 0);
							break;
						}
						if (Psp[0][0].SpPro[11] == 1)
						{
							setSpPro(Psp[0][0], 18, -10, -26, 0, 5, 1);
						}
					}
					break;
				}
				if (Control.IsKeyDown(16400))
				{
					setSpPro(Psp[0][0], 3, -4, 0, 0, 0, 1);
					break;
				}
				if (Control.IsKeyDown(32832))
				{
					setSpPro(Psp[0][0], 3, 4, 0, 0, 0, 0);
					break;
				}
				if (Control.IsKeyDown(262176))
				{
					if (!CreepCol(mp) && isAtt)
					{
						setSpPro(Psp[0][0], 13, 0, 0, 0, 0, -1);
					}
					break;
				}
				if (Control.IsKeyUp(49232))
				{
					setSpPro(Psp[0][0], 17, 0, 0, 0, 0, -1);
				}
				break;
			case 4:
			case 5:
			case 18:
				if (Control.IsKeyDown(16402))
				{
					setSpPro(Psp[0][0], -1, -10, -1, -1, -1, 1);
				}
				else if (Control.IsKeyDown(32840))
				{
					setSpPro(Psp[0][0], -1, 10, -1, -1, -1, 0);
				}
				else if (Control.IsKeyDown(4100))
				{
					if (isColTiZi(0, 0, mp, tzZiNum, 0))
					{
						setSpPro(Psp[0][0], 10, 0, -4, 0, 0, -1);
						isJianSpX = false;
					}
					if (Psp[33] != null)
					{
						for (int n = 0; n < Psp[33].length; n++)
						{
							if (Psp[33][n].SpPro[12] == 1 && isSpColTeng(Psp[0][0], 33, n, JiGuanPY[12][0],
									JiGuanPY[12][1], JiGuanPY[12][2], JiGuanPY[12][3]))
							{
								setSpPro(Psp[0][0], 10, 0, -4, 0, 0, -1);
								Psp[0][0].SpPro[24] = n;
								Psp[0][0].SpPro[0] = Psp[33][Psp[0][0].SpPro[24]].SpPro[0] + 10;
								isJianSpX = false;
								break;
							}
						}
					}
				}
				else if (Control.IsKeyDown(262176) && !isFlyAtt && isAtt)
				{
					// Setting isFlyAtt blocks a second attack here. This method never clears it.
					isFlyAtt = true;
					setSpPro(Psp[0][0], 21, -1, -1, -1, -1, -1);
				}
				if (Control.IsKeyUp(49242))
				{
					isJianSpX = true;
				}
				break;
			case 10:
				// Leaving this state needs the key held and isColTiZi false. When Psp[33] exists,
				// the player must also have stopped touching the sprite stored in SpPro[24].
				if (Control.IsKeyHold(4100) && !isColTiZi(0, 0, mp, tzZiNum, 2))
				{
					if (Psp[33] != null)
					{
						if (!isSpColTeng(Psp[0][0], 33, Psp[0][0].SpPro[24], JiGuanPY[12][0], JiGuanPY[12][1],
								JiGuanPY[12][2], JiGuanPY[12][3]))
						{
							setSpPro(Psp[0][0], 5, -1, -1, 0, 5, -1);
						}
					}
					else
					{
						setSpPro(Psp[0][0], 5, -1, -1, 0, 5, -1);
					}
				}
				if (Control.IsKeyDown(16400))
				{
					setSpPro(Psp[0][0], 2, -6, -1, -1, -1, 1);
				}
				else if (Control.IsKeyDown(32832))
				{
					setSpPro(Psp[0][0], 2, 6, -1, -1, -1, 0);
				}
				else if (Control.IsKeyDown(2))
				{
					setSpPro(Psp[0][0], 18, -10, -26, 0, 5, 1);
				}
				else if (Control.IsKeyDown(8))
				{
					setSpPro(Psp[0][0], 18, 10, -26, 0, 5, 0);
				}
				if (Control.IsKeyUp(4100))
				{
					setSpPro(Psp[0][0], 25, 0, 0, 0, 0, -1);
				}
				break;
			case 11:
				if (Control.IsKeyHold(16400))
				{
					setSpPro(Psp[0][0], 2, -6, -1, -1, -1, 1);
				}
				else if (Control.IsKeyHold(32832))
				{
					setSpPro(Psp[0][0], 2, 6, -1, -1, -1, 0);
				}
				if (Control.IsKeyUp(8448))
				{
					setSpPro(Psp[0][0], 26, 0, 0, 0, 0, -1);
				}
				if (Control.IsKeyDown(2))
				{
					setSpPro(Psp[0][0], 18, -10, -26, 0, 5, 1);
				}
				if (Control.IsKeyDown(8))
				{
					setSpPro(Psp[0][0], 18, 10, -26, 0, 5, 0);
				}
				break;
			case 17:
				if (Control.IsKeyDown(16400))
				{
					setSpPro(Psp[0][0], 17, 0, 0, 0, 0, 1);
					break;
				}
				if (Control.IsKeyDown(32832))
				{
					setSpPro(Psp[0][0], 17, 0, 0, 0, 0, 0);
					break;
				}
				if (Control.IsKeyDown(8448))
				{
					if (isColTiZi(0, 0, mp, tzZiNumHead, 3))
					{
						setSpPro(Psp[0][0], 11, -1, 12, -1, -1, -1);
					}
					break;
				}
				if (Control.IsKeyDown(4100))
				{
					if (isColTiZi(0, 0, mp, tzZiNum, 0))
					{
						setSpPro(Psp[0][0], 10, -1, -4, -1, -1, -1);
						break;
					}
					if (!CreepCol(mp))
					{
						setSpPro(Psp[0][0], 1, 0, 0, 0, 0, -1);
					}
					break;
				}
				if (Control.IsKeyDown(2))
				{
					if (!CreepCol(mp))
					{
						setSpPro(Psp[0][0], 18, -10, -26, 0, 5, 1);
					}
					break;
				}
				if (Control.IsKeyDown(8))
				{
					if (!CreepCol(mp))
					{
						setSpPro(Psp[0][0], 18, 10, -26, 0, 5, 0);
					}
					break;
				}
				if (Control.IsKeyDown(262176))
				{
					if (!CreepCol(mp) && isAtt)
					{
						setSpPro(Psp[0][0], 13, 0, 0, 0, 0, -1);
					}
					break;
				}
				if (Control.IsKeyHold(16400))
				{
					setSpPro(Psp[0][0], 3, -4, 0, 0, 0, 1);
					break;
				}
				if (Control.IsKeyHold(32832))
				{
					setSpPro(Psp[0][0], 3, 4, 0, 0, 0, 0);
				}
				break;
			case 25:
			case 26:
				if (Control.IsKeyHold(16400))
				{
					setSpPro(Psp[0][0], 2, -6, -1, -1, -1, 1);
				}
				else if (Control.IsKeyHold(32832))
				{
					setSpPro(Psp[0][0], 2, 6, -1, -1, -1, 0);
				}
				else if (Control.IsKeyHold(4100))
				{
					setSpPro(Psp[0][0], 10, -1, -4, -1, -1, -1);
				}
				else if (Control.IsKeyHold(8448))
				{
					setSpPro(Psp[0][0], 11, -1, 12, -1, -1, -1);
				}
				if (Control.IsKeyDown(2))
				{
					setSpPro(Psp[0][0], 18, -10, -26, 0, 5, 1);
					break;
				}
				if (Control.IsKeyDown(8))
				{
					setSpPro(Psp[0][0], 18, 10, -26, 0, 5, 0);
					break;
				}
				if (Control.IsKeyDown(4100) && !isColTiZi(0, 0, mp, tzZiNum, 2))
				{
					if (Psp[33] != null)
					{
						if (!isSpColTeng(Psp[0][0], 33, Psp[0][0].SpPro[24], JiGuanPY[12][0], JiGuanPY[12][1],
								JiGuanPY[12][2], JiGuanPY[12][3]))
						{
							setSpPro(Psp[0][0], 5, -1, -1, 0, 5, -1);
						}
						// This break means the setSpPro below runs only when Psp[33] is null.
						break;
					}
					setSpPro(Psp[0][0], 5, -1, -1, 0, 5, -1);
				}
				break;
			default:
				break;
		}
		// 切换武器
		if (Control.IsKeyDown(128))
		{
			// This runs after the switch, whatever the state. From 0 the type moves to 2 only if
			// Psp[3][0].SpPro[47] >= 1, otherwise it stays 0. From 2 it moves to 1 only if
			// Psp[2][0].SpPro[47] >= 1, otherwise back to 0. From 1 it always returns to 0.
			if (BoyBiaoType == 0)
			{
				if (Psp[3][0].SpPro[47] >= 1)
				{
					BoyBiaoType = 2;
				}
			}
			else if (BoyBiaoType == 1)
			{
				BoyBiaoType = 0;
			}
			else if (BoyBiaoType == 2)
			{
				if (Psp[2][0].SpPro[47] >= 1)
				{
					BoyBiaoType = 1;
				}
				else
				{
					BoyBiaoType = 0;
				}
			}
			// Called on every press, even when the type did not change.
			QieArms();
		}
	}

	/**
	 * Returns true when every listed condition on sprite Psp[awrws][awr] holds. Row
	 * SpRunLogicDate[awrw] holds the count n at [4], the first SpPro index at [5], a mode per
	 * condition at [5+n+i] and a target at [5+2n+i]. Mode 0 needs equality, mode 1 needs at least
	 * the target, mode 2 needs at most the target, and any other mode always passes. With n <= 0
	 * nothing is checked and the result is true.
	 */
	public boolean isSpPro(int awrws,int awrw,int awr)
	{
		boolean bbo=true;
		for(int i=0;i<SpRunLogicDate[awrw][4];i++)
		{
			// Since && binds tighter than ||, each mode test pairs only with its own comparison.
			// Example: n=2 and [5]=30 checks SpPro[30] and SpPro[31], with modes at [7] and [8]
			// and targets at [9] and [10].
			if(Psp[awrws][awr].SpPro[SpRunLogicDate[awrw][5]+i]
			        !=SpRunLogicDate[awrw][5+i+SpRunLogicDate[awrw][4]*2]
			   &&SpRunLogicDate[awrw][5+i+SpRunLogicDate[awrw][4]]==0
			   ||Psp[awrws][awr].SpPro[SpRunLogicDate[awrw][5]+i]
			        <SpRunLogicDate[awrw][5+i+SpRunLogicDate[awrw][4]*2]
			   &&SpRunLogicDate[awrw][5+i+SpRunLogicDate[awrw][4]]==1
			   ||Psp[awrws][awr].SpPro[SpRunLogicDate[awrw][5]+i]
			        >SpRunLogicDate[awrw][5+i+SpRunLogicDate[awrw][4]*2]
			   &&SpRunLogicDate[awrw][5+i+SpRunLogicDate[awrw][4]]==2)
			{
				bbo=false;
				break;
			} 
		}
		return bbo;
	}

	// 精灵逻辑处理
	public void RunAI(int YGm,int YGn,int awrw)
	{
		// Only rows whose [1] is -1 are run here. The timer counts up once per call and is reset
		// to 0 only when the state in [3] is applied. While the conditions fail it keeps counting
		// and the check is retried on every call.
		if (SpRunLogicDate[awrw][1]==-1)
		{
			// SpPro[18] 作计时器
			Psp[YGm][YGn].SpPro[18]++;
			// A value below -1 takes its wait from another sprite row. For example, [2] = -5
			// compares against Psp[5][YGn].SpPro[26], using the same YGn, so that row needs at
			// least YGn+1 entries.
			if (SpRunLogicDate[awrw][2]<-1)
			{
				if(Psp[YGm][YGn].SpPro[18]>Psp[-
				              SpRunLogicDate[awrw][2]][YGn].SpPro[26])
				{
					// [4] = -1 skips the isSpPro condition check.
					if (SpRunLogicDate[awrw][4]!=-1)
					{
						if (isSpPro(YGm,awrw,YGn))
						{
							setSpPro(Psp[YGm][YGn], SpRunLogicDate[awrw][3],
									 -1,-1,-1,-1,-1);
							Psp[YGm][YGn].SpPro[18]=0;
						}
					}
					else 
					{
						setSpPro(Psp[YGm][YGn], SpRunLogicDate[awrw][3],-1,-1
								 ,-1,-1,-1);				
						Psp[YGm][YGn].SpPro[18]=0;
					}
				}
			}
			else if(SpRunLogicDate[awrw][2]==-1||Psp[YGm][YGn].SpPro[18]>
				             SpRunLogicDate[awrw][2])
			{
				if (SpRunLogicDate[awrw][4]!=-1)
				{
					if (isSpPro(YGm,awrw,YGn))
					{
						setSpPro(Psp[YGm][YGn], SpRunLogicDate[awrw][3],
								 -1,-1,-1,-1,-1);
						Psp[YGm][YGn].SpPro[18]=0;
					}
				}
				else 
				{
					setSpPro(Psp[YGm][YGn], SpRunLogicDate[awrw][3],
							 -1,-1,-1,-1,-1);				
					Psp[YGm][YGn].SpPro[18]=0;
				}
			}
		}
	}
}
