/*
 * Turns touch drags into an on-screen joystick. pointerPressed records the press point and, on the
 * first touch after a release, places the stick centre there. pointerDragged, once the finger is
 * more than 10 px from that point, asks rockerDir for one of nine directions, snaps the knob
 * toward it and lets control pull the centre after the finger. Only left and right send a key,
 * KEY_NUM4 and KEY_NUM6, through Control.keyPressed. The static fields are shared by every
 * instance.
 */
package game;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Liuchao_MenuPointer {
	
	public static boolean isOk = false;
	public static boolean isBeat = false;
	final static byte left_up = 0;
	final static byte up = 1;
	final static byte right_up = 2;
	final static byte left = 3;
	final static byte centre = 4;
	final static byte right = 5;
	final static byte left_down = 6;
	final static byte down = 7;
	final static byte right_down = 8;
	public static byte rockerDir = -1;
	public static boolean isDrawYaogan = false;
	public int tx,ty;
	/**
	 * 摇杆中心的坐标
	 */
	int rockerBX1, rockerBY1;
	/**
	 * 手指当前所在的坐标
	 */
	int rockerSX1, rockerSY1;
	/**
	 * 手指落下的坐标
	 */
	int x0 = 0, y0 = 0;
	int next_x = 0, next_y = 0;
	boolean isPressed = false;
	/**
	 * 有绝对值的摇杆中心点到摇钱最大半径的坐标差
	 */
	int disx1, disy1;
	/**
	 * 绝对值距离
	 */
	int absDisx1, absDisy1;
	/**
	 * 摇杆中心点到摇杆最大半径的坐标差
	 */
	int rockerDisx1 = 0, rockerDisy1 = 0;
	/**
	 * 第一次触碰屏幕
	 */
	public boolean isFirstTouch = true;
	/**
	 * 摇杆中心点X,Y轴坐标
	 */
	public int rockerBX = 0,  rockerBY = 0;
	/**
	 * 摇钱杆中间点X,Y轴坐标
	 */
	public int rockerSX = 0, rockerSY = 0;
	/**
	 * 摇杆最大半径
	 */
	public int rockerBR = 50;
	/**
	 * 摇杆中心点半径
	 */
	public int rockerSR = 30;
	Image rimg;
	Image Rimg;
	/**
	 * If an image fails to load, the stack trace is printed and that field stays null.
	 */
	public Liuchao_MenuPointer(){
		try {
			rimg = Image.createImage("/liuchao/1/1.png");
			Rimg = Image.createImage("/liuchao/1/2.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 绘制摇杆
	 */
	public void drawYaogan(Graphics g){
				
	}
	
	
	
	protected void pointerPressed(int x, int y) {
		x0 = x;
		y0 = y;
		rockerSX = x;
		rockerSY = y;
		// The centre moves only on the first press after a release; pointerReleased sets
		// isFirstTouch back to true.
		if (isFirstTouch) {
			rockerBX = x;
			rockerBX1 = x;
			rockerBY = y;
			rockerBY1 = y;
			isFirstTouch = false;
		}
		
	}

	protected void pointerReleased(int x, int y) {
		isFirstTouch = true;
		isDrawYaogan = false;
		rockerDir = -1;
			
		}
		
	public void pointerDragged(int x,int y){
		int dx = x - x0;
		int dy = y - y0;
		int absDisx = Math.abs(x - x0);
		int absDisy = Math.abs(y - y0);
		isFirstTouch = false;
		isDrawYaogan = true;
		// The dead zone is measured from the press point, not from the last drag event, so small
		// wobbles just after pressing are ignored.
		if (absDisx > 10 || absDisy > 10){
			rockerSX = x;
			rockerSY = y;
			rockerSX1 = x;
			rockerSY1 = y;
			// The direction is classified from the unsnapped copies with rec 70, which gives a
			// threshold of 70/4 = 17 px. rockerDir only returns 0 to 8, so isBeat is cleared on
			// every drag past the dead zone.
			rockerDir = rockerDir(rockerSX1, rockerSY1, rockerBX1,
					rockerBY1, 70);
			if (rockerDir != -1) {

				isBeat = false;

			}
		
			switch (rockerDir) {
			case left_up:
				// Diagonals offset the knob 21 px on each axis, about 30/√2, so it sits as far
				// from the centre as the 30 px straight moves.
				rockerSX = rockerBX - 21;
				rockerSY = rockerBY - 21;
				this.control(x, y);
				break;
			case up:
				rockerSY = rockerBY - 30;
				this.control(x, y);
				break;
			case right_up:
				rockerSX = rockerBX + 21;
				rockerSY = rockerBY - 21;
				this.control(x, y);
				break;
			case left:
				rockerSX = rockerBX - 30;

				Control.keyPressed(Canvas.KEY_NUM4);
				this.control(x, y);
				break;
			case centre:
				rockerSX = rockerBX;
				rockerSY = rockerBY;
				break;
			case right:
				rockerSX = rockerBX + 30;
				Control.keyPressed(Canvas.KEY_NUM6);
				this.control(x, y);
				break;
			case left_down:
				rockerSX = rockerBX - 21;
				rockerSY = rockerBY + 21;
				this.control(x, y);
				break;
			case down:
				rockerSY = rockerBY + 30;
				this.control(x, y);
				break;
			case right_down:
				rockerSX = rockerBX + 21;
				rockerSY = rockerBY + 21;
				this.control(x, y);
				break;

			default:
				break;
			}
		}
	}
	/**
	 * 判断手指在什么方向
	 * 
	 * @param rockerSX
	 * @param rockerSY
	 * @param rockerBX
	 * @param rockerBY
	 * @param rec
	 * @return 返回手指方向
	 */
	public byte rockerDir(int rockerSX, int rockerSY, int rockerBX, int rockerBY,
			int rec) {
		// The tests run in order and the first match wins. An offset of exactly 17 px on an axis
		// fails both the > and the < test, so the result can stay centre. Example, centre
		// (100,100) and finger (60,95): 40 > 17 and 5 < 17, so the result is left.
		int dir = centre;
	//向左上角移动
	if ((rockerBX - rockerSX) > rec / 4
				&& (rockerBY - rockerSY) > rec / 4) {
			dir = left_up;// 向左上角移动
	//向上移动
	} else if (Math.abs(rockerBX - rockerSX) < rec / 4
				&& (rockerBY - rockerSY) > rec / 4) {
			dir = up;// 向上移动
	//向右上角移动
	}else if ((rockerSX - rockerBX) > rec / 4
				&& (rockerBY - rockerSY) > rec / 4) {
			dir = right_up;// 向右上角移动
	//向左移动
	} else if ((rockerBX - rockerSX) > rec / 4
				&& Math.abs(rockerBY - rockerSY) < rec / 4) {
			dir = left;// 向左移动
	//向中心
	} else if (Math.abs(rockerBX - rockerSX) < rec / 4
				&& Math.abs(rockerBY - rockerSY) < rec / 4) {
			dir = centre;// 向中心
	//向右移动
	} else if ((rockerSX - rockerBX) > rec / 4
				&& Math.abs(rockerBY - rockerSY) < rec / 4) {
			dir = right;// 向右移动
	//向左下角移动
	} else if ((rockerBX - rockerSX) > rec / 4 && (rockerSY - rockerBY) > rec / 4) {
			dir = left_down;// 向左下角移动
		} else if (Math.abs(rockerBX - rockerSX) < rec / 4 && (rockerSY - rockerBY) > rec / 4) {
			dir = down;// 向下移动
		} else if ((rockerSX - rockerBX) > rec / 4 && (rockerSY - rockerBY) > rec / 4) {
			dir = right_down;// 向右下移动
		}
		return (byte) dir;

	}

	private void control(int x, int y) {

		// When the finger is more than 50 px from the centre on an axis, the centre is pulled to
		// rockerBR px behind the finger and the knob is set 30 px from the new centre. Example:
		// centre Y 200 and finger Y 140, which is below 150, give centre 190 and knob 160. The
		// test uses a literal 50, so it matches the move only while rockerBR is 50.
		if (rockerSY1 < (rockerBY1 - 50)) {

			rockerBY = rockerBR + y;
			rockerBY1 = rockerBR + y;
			rockerSY = rockerBY - 30;

		}

		if (rockerSY1 > (rockerBY1 + 50)) {
			rockerBY = y - rockerBR;
			rockerBY1 = y - rockerBR;
			rockerSY = rockerBY + 30;
		}

		if (rockerSX1 < rockerBX1 - 50) {
			rockerBX = rockerBR + x;
			rockerBX1 = rockerBR + x;
			rockerSX = rockerBX - 30;

		
		}

		if (rockerSX1 > rockerBX1 + 50) {
			rockerBX = x - rockerBR;
			rockerBX1 = x - rockerBR;
			rockerSX = rockerBX + 30;
		}

	}

}
