/*
 * Loads one gate's level data and draws it. initmap and createImage both read gc.gameGate, so it
 * must be set before either runs. initmap reads the four tables and expands the frontMap runs into
 * columns, and createImage loads the scene's tile images through bjindex. drawMap paints the
 * background, the visible tiles and the overlays, then hands props, sprites and effects to
 * SpriteAdminister. After MapGc it draws nothing until initmap runs again.
 */
package game;

import com.android.Util.AndroidUtil;

import javax.microedition.lcdui.Image;

/**
 * 关卡地图：每关一个文件夹 /mapdata/map<关卡>/，四个文本表由 ArrayReader 读入。
 * frontMap.txt 每行是一段相同的列 {列数, 第0行地块, …, 最后一行地块}，地块16×16，
 * 读入后展开为 frontMap[列][行][0]；spritedata.txt 每行 {类型,方向,x,脚底y,参数}；
 * ProPertyData.txt 每行 {道具id,状态,x,底y,0,0,0,翻转,0}；EventData.txt 每行 {种类,0,x,y,参数}。
 * 地块 0 为空，其余地块的碰撞由 SpriteAdminister.SpColMapNum 按关卡给出。
 */
public class Map implements GameData {

	GameCanvas gc;

	short[][][] frontMap;// 地块[列][行][0]
	int rows, columns;// 行数，列数（16像素一格）
	short[][] spritedata;// 精灵摆放
	short[][] ProPertyData;// 道具摆放
	short[][] EventData;// 出口与触发区

	Image[] imgdata;// 画刷图片：0为背景，其余为地块
	short[] imgHWidth;// 各画刷图片的宽

	boolean isHei;// 画面变黑
	boolean isFlash;// 画面闪白

	// 各关卡 {场景, 音乐}：场景 0春 1夏 2秋 3冬 4码头 5海上；音乐 /Music/<n>.mid
	short[][] bjindex = {
			{4, 5},// 0 码头
			{0, 1}, {0, 1}, {0, 1}, {0, 1}, {0, 1},// 1-5
			{1, 2}, {1, 2}, {1, 2}, {1, 2}, {1, 2},// 6-10
			{2, 3}, {2, 3}, {2, 3}, {2, 3}, {2, 3},// 11-15
			{3, 4}, {3, 4}, {3, 4}, {3, 4}, {3, 4},// 16-20
			{0, 1}, {1, 2}, {2, 3}, {3, 4},// 21-24
			{5, 5}, {5, 5}, {5, 5},// 25 船 26 海域 27 漩涡
			{0, 1}, {0, 1}, {2, 3}, {2, 3}, {3, 4},// 28-32 教学（29不用）
	};

	public Map(GameCanvas gc) {
		this.gc = gc;
	}

	public void initmap() {
		String path = "/mapdata/map" + gc.gameGate + "/";
		short[][] data = new ArrayReader(AndroidUtil.getResourceAsStream(path + "frontMap.txt")).readArray2();
		// Summing each line's run length gives the width: lines starting 3 and 2 make 5 columns.
		columns = 0;
		for (int i = 0; i < data.length; i++) {
			columns += data[i][0];
		}
		// The row count comes from the first line only, minus its count cell.
		rows = data[0].length - 1;
		frontMap = new short[columns][rows][1];
		int c = 0;
		for (int i = 0; i < data.length; i++) {
			for (int n = 0; n < data[i][0]; n++) {
				for (int r = 0; r < rows; r++) {
					// r + 1 skips the count cell; c advances once per copy, so a run of 3 writes
					// the same column three times.
					frontMap[c][r][0] = data[i][r + 1];
				}
				c++;
			}
		}
		spritedata = new ArrayReader(AndroidUtil.getResourceAsStream(path + "spritedata.txt")).readArray2();
		ProPertyData = new ArrayReader(AndroidUtil.getResourceAsStream(path + "ProPertyData.txt")).readArray2();
		EventData = new ArrayReader(AndroidUtil.getResourceAsStream(path + "EventData.txt")).readArray2();
	}

	public void createImage() {
		// 按本关场景读画刷图片 /maptile/s<场景>/t<地块>.png，t0为背景
		// 地块：1地面 2泥土 3石块（实心），10梯子顶 11单向平台（可站立），15梯身，16货架 17出口（装饰）
		short[] id = { 0, 1, 2, 3, 10, 11, 15, 16, 17 };
		// Sized 18 so the largest id, 17, indexes directly; ids not in the list keep null slots.
		imgdata = new Image[18];
		imgHWidth = new short[imgdata.length];
		for (int i = 0; i < id.length; i++) {
			// Gate 7 maps to scene 1, so tile 3 loads /maptile/s1/t3.png.
			imgdata[id[i]] = gc.creatImage("/maptile/s" + bjindex[gc.gameGate][0] + "/t" + id[i] + ".png");
			imgHWidth[id[i]] = (short) imgdata[id[i]].getWidth();
		}
	}

	public void MapGc() {
		frontMap = null;
		spritedata = null;
		ProPertyData = null;
		EventData = null;
		isHei = false;
		isFlash = false;
	}

	public void LifeIce(Camera ca) {
		// 冰龙关：冰锥落点取镜头内五处横坐标
		if (gc.sm.Psp[49] != null) {
			for (int i = 0; i < gc.sm.IceArrPos.length; i++) {
				// Slots are 120 px apart, starting at CameraX + 60: slot 0 is at +60, slot 1 at
				// +180.
				gc.sm.IceArrPos[i] = (short) (Camera.CameraX + 60 + 120 * i);
			}
		}
	}

	public void drawMap(Camera ca, SpriteAdminister sm) {
		if (frontMap == null) {
			return;
		}
		// 背景
		for (int x = 0; x < Camera.CameraW; x += imgHWidth[0]) {
			gc.drawImageG(imgdata[0], x, 0, 0, 0, 0);
		}
		// 地块，只画镜头内的
		int c0 = Camera.CameraX / 16;
		// Bounds are inclusive; CameraX 100 and CameraW 640 give columns 6 to 46 before clamping
		// to the map.
		int c1 = (Camera.CameraX + Camera.CameraW) / 16;
		int r0 = Camera.CameraY / 16;
		int r1 = (Camera.CameraY + Camera.CameraH) / 16;
		if (c0 < 0)
			c0 = 0;
		if (c1 > columns - 1)
			c1 = columns - 1;
		if (r0 < 0)
			r0 = 0;
		if (r1 > rows - 1)
			r1 = rows - 1;
		for (int c = c0; c <= c1; c++) {
			for (int r = r0; r <= r1; r++) {
				if (frontMap[c][r][0] > 0) {
					// Tiles sit at world position column × 16; the negative camera offset turns
					// that into a screen position.
					gc.drawImageG(imgdata[frontMap[c][r][0]], c * 16, r * 16, 0, -Camera.CameraX, -Camera.CameraY);
				}
			}
		}
		// 得到武器时背景变黑，人物和武器照常画在上面
		if (isHei) {
			// Drawn before props and sprites, so only the map behind them darkens.
			gc.drawFillRect(0, 0, Camera.CameraW, Camera.CameraH, 0x000000);
		}
		sm.PaintPro(this, ca);// 道具
		sm.paintSp(ca);// 精灵
		sm.DrawEffect(ca);// 特效
		sm.PaintHurtNum(ca);// 伤害数字
		gc.DrawFH();// 任务符号
		// 码头：站在NPC或货架处时，其上方的对话标记
		if (gc.gameGate == 0 && gc.event.isMenu) {
			sm.DrawMenu(5, gc.event.MenuPosX - Camera.CameraX, gc.event.MenuPosY - Camera.CameraY, 0);
		}
		// 闪白，隔帧
		if (isFlash && gc.am.animatTime % 2 == 0) {
			gc.drawFillRect(0, 0, Camera.CameraW, Camera.CameraH, 0xffffff);
		}
	}
}
