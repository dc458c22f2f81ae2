/*
 * Scrolls a viewport over a tile map in pixel coordinates so that it follows a sprite, applies a
 * short vertical shake, and keeps the view inside the map bounds. initCamera derives the bounds
 * from 16-pixel tiles and sets the start position, so it must run once a map is available.
 * CameraMove is then called with the sprite to follow, and camerazhendong runs the shake while
 * iszhengdong is set. Position, size, speeds and bounds are static, so every Camera instance
 * shares them, and InitCameraData resets them.
 */
package game;

public class Camera implements GameData {
	static int CameraX,CameraY;                //摄像机X轴，Y轴
	static int CameraW=WIDTH,CameraH=HEIGHT;              //摄像机宽高
	static int CaSpeedX,CaSpeedY;              //摄像机X轴，Y轴移动速度         
	static int  CameraDown,CameraUp,CameraLeft,CameraRight;//摄像机处于关键帧时，地图移动到最底部，最上部，最左边，最右边
	/**
	 * Seven-step shake pattern whose entries sum to zero; camerazhendong indexes it with count[1].
	 */
	byte shakeOffsets[] = {-3, 3, -2, 2, -1, 1, 0};            //地震偏移量
	static int CaLockLR = 320;                // 摄像机X轴锁定位置
	static int CaLockUD = 195;                // 摄像机Y轴锁定位置
	short CpyLeft;                      //关键帧左边坐标偏移量
	short CpyRight;                     //关键帧右边坐标偏移量
	short la =60;					//摄像机中心Y轴位置
	boolean HalfStop ;                  // 标识摄像机是否跟随排除英雄中心点
	boolean isMove ;                    //标识摄像机是否移动
	/**
	 * Frame counters for countTime; slot 1 drives the shake.
	 */
	public int[] count = new int[2];
	boolean  isUpLa;					//标识英雄是否超过摄像机中心Y轴
	boolean iszhengdong;                //标识摄像机是否在震动
	GameCanvas gc;

	public Camera(GameCanvas gc) {
		this.gc = gc;
	}
	public void initCamera(Map map) {
		// For example, a 40-column map with CameraW 480 and CpyRight 0 gives CameraRight
		// 640-480=160.
		CameraRight = map.columns * 16 - CameraW-CpyRight;  
		CameraLeft = CpyLeft;
		CameraUp = 0;
		CameraDown = map.rows * 16 -CameraH;
		if(gc.gameGate==0)
		{
			if(gc.am.animatID>3)
			{
				CameraX=CameraRight;
				
			}else
			{
				CameraX = 0;
			}
		}else
		{
			CameraX = 0;
		}
		CameraY = 0;
		//初始化坐标若在边界外做强制转换
		if (CameraX <= CameraLeft)
			CameraX = CameraLeft + 2;
		if (CameraX > CameraRight)
			CameraX = CameraRight;
		if (CameraY <= CameraUp)
			CameraY = CameraUp;
		if (CameraY > CameraDown)
			CameraY = CameraDown;
		CaSpeedX = 12;
		CaSpeedY = 20;
	}


	/**
	 * With SpPro[11] 0, CameraX advances by CaSpeedX until SpPro[0]+SpPro[2] sits CaLockLR from
	 * the left edge, then snaps: with CaLockLR 320, edge 1000 and CameraX 670, CameraX moves to
	 * 682 and then snaps to 680. SpPro[11] 1 mirrors this from the right edge. Vertically the view
	 * follows downward at CaSpeedY and keeps SpPro[1] between la and CaLockUD below its top;
	 * scrolling upward by CaSpeedY needs isUpLa.
	 */
	public void CameraMove(GameSprite sprite) {
		if (!isMove) {
			if (!HalfStop) {
				if (sprite.SpPro[11] == 0) {
					if (sprite.SpPro[0] + sprite.SpPro[2] > CameraX + CaLockLR)
						CameraX += CaSpeedX;
					if (sprite.SpPro[0] + sprite.SpPro[2] <= CameraX + CaLockLR)
						CameraX = sprite.SpPro[0] + sprite.SpPro[2] - CaLockLR;
				}
				if (sprite.SpPro[11] == 1) {
					if (sprite.SpPro[0] < CameraX + CameraW - CaLockLR)
						CameraX -= CaSpeedX;
					if (sprite.SpPro[0] >= CameraX + CameraW - CaLockLR)
						CameraX = sprite.SpPro[0] - CameraW + CaLockLR;
				}
				if(!iszhengdong)
				{
					if (sprite.SpPro[1] < CameraY + la) {
						if(isUpLa)
						CameraY -= CaSpeedY;
						if (sprite.SpPro[1] >= CameraY + la) {
							CameraY = sprite.SpPro[1] - la;
							isUpLa=false;
						}
						//英雄过高时，限制摄像机位置
						if(sprite.SpPro[1] < CameraY+10+sprite.SpPro[3])
						{
							CameraY=sprite.SpPro[1]-10-sprite.SpPro[3];   
							isUpLa=false;
						}
					}
					if (sprite.SpPro[1] >= CameraY + la) {//低于中心线，摄像机跟随
						isUpLa=false;
						CameraY += CaSpeedY;
						if (sprite.SpPro[1] < CameraY + la)
							CameraY = sprite.SpPro[1] - la;
						if (sprite.SpPro[1] >= CameraY + CaLockUD) {
							CameraY = sprite.SpPro[1] - CaLockUD;
						}
					}
				}
			}
			 else {
				// Moves only when the sprite box touches a view edge, and only by enough to keep
				// the box inside.
				if (sprite.SpPro[0] + sprite.SpPro[2] >= CameraX + CameraW)
					CameraX = sprite.SpPro[0] + sprite.SpPro[2] - CameraW;
				if (sprite.SpPro[0] <= CameraX)
					CameraX = sprite.SpPro[0];
				if (sprite.SpPro[1] + sprite.SpPro[3] >= CameraY + CameraH)
					CameraY = sprite.SpPro[1] + sprite.SpPro[3] - CameraH;
				if (sprite.SpPro[1] <= CameraY)
					CameraY = sprite.SpPro[1];//主角到达屏幕边缘时，摄像机随主角而动
			}
		} else {
			// Scripted pan that ignores the sprite and moves by the speeds on each call.
			CameraX += CaSpeedX;
			CameraY += CaSpeedY;
		}
		//处理摄像机边界位置
		if (CameraX <= CameraLeft)
			CameraX = CameraLeft + 2;
		if (CameraX > CameraRight)
			CameraX = CameraRight;
		// Vertical clamps are skipped while shaking so that the offsets are not undone at the top
		// or bottom of the map.
		if(!iszhengdong)
		{
			if (CameraY <= CameraUp)
				CameraY = CameraUp;
			if (CameraY > CameraDown)
				CameraY = CameraDown;
		}

	}
	
	/**
	 * Returns true and resets count[i] to 0 once it reaches max; with max 7 the seventh call
	 * returns true.
	 */
	public boolean countTime(int count[], int i,int max) {  //统计帧数
		boolean flag = false;
		count[i]++;
		if (count[i] >= max) {
			count[i] = 0;
			flag = true;
		}
		return flag;
	}
	/**
	 * Pushes each step away from zero by zhendongli, with 0 counted as positive, so with
	 * zhendongli 2 the moves are -5,+5,-4,+4,-3,+3,+2 and CameraY ends 2 greater; after seven
	 * calls iszhengdong is cleared.
	 */
	public void camerazhendong(int zhendongli) {          //摄像机抖动
		if (iszhengdong) {
			if (shakeOffsets[count[1]] >= 0)
				CameraY += shakeOffsets[count[1]] + zhendongli;		
			else
				CameraY += shakeOffsets[count[1]] - zhendongli;		
			if (countTime(count, 1,7)) {//抖动7次后停止，数组长度为7
				iszhengdong = false;
			}
		}
	}
	/**
	 * Resets the shared state, and sets CaLockLR to 95 rather than its initial 320.
	 */
	public void InitCameraData(){
		CameraX=0;
		CameraY=0;
		CameraW=WIDTH;
		CameraH=HEIGHT;
		CaSpeedX=0;
		CaSpeedY=0;
		CameraDown=0;
		CameraUp=0;
		CameraLeft=0;
		CameraRight=0;
		CaLockLR=95;
		CaLockUD=195;
		CpyLeft=0;
		CpyRight=0;
		isMove=false;
		iszhengdong=false;
		HalfStop = false;
		isUpLa=false;
		la=60;
	}

}
