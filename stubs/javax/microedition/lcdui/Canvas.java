// Replacement of the MIDP class javax.microedition.lcdui.Canvas as an Android View. paint runs on
// the thread that calls repaint (the game thread) into a 640x360 back buffer that persists between
// frames; onDraw scales the buffer to the view. Touches and keys become MIDP pointer and key calls.
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public abstract class Canvas extends View {
	public static final int KEY_NUM0 = 48;
	public static final int KEY_NUM1 = 49;
	public static final int KEY_NUM2 = 50;
	public static final int KEY_NUM3 = 51;
	public static final int KEY_NUM4 = 52;
	public static final int KEY_NUM5 = 53;
	public static final int KEY_NUM6 = 54;
	public static final int KEY_NUM7 = 55;
	public static final int KEY_NUM8 = 56;
	public static final int KEY_NUM9 = 57;
	public static final int KEY_STAR = 42;
	public static final int KEY_POUND = 35;

	private static final int WIDTH = 640, HEIGHT = 360;

	private final Bitmap buffer = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
	private final Paint scale = new Paint(Paint.FILTER_BITMAP_FLAG);

	protected Canvas() {
		super(CwaActivity.current());
		buffer.setDensity(Bitmap.DENSITY_NONE);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	/** The activity's theme is already full screen. */
	public void setFullScreenMode(boolean mode) {
	}

	protected abstract void paint(Graphics g);

	protected void keyPressed(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	protected void pointerDragged(int x, int y) {
	}

	protected void showNotify() {
	}

	protected void hideNotify() {
	}

	/** Paints now, on the calling thread, with a fresh Graphics (no translation left over). */
	public final void repaint() {
		synchronized (buffer) {
			paint(new Graphics(buffer));
		}
		postInvalidate();
	}

	/** repaint has already finished its paint. */
	public final void serviceRepaints() {
	}

	protected void onDraw(android.graphics.Canvas c) {
		synchronized (buffer) {
			c.drawBitmap(buffer, null, new Rect(0, 0, getWidth(), getHeight()), scale);
		}
	}

	public boolean onTouchEvent(MotionEvent e) {
		int x = (int) (e.getX() * WIDTH / getWidth());
		int y = (int) (e.getY() * HEIGHT / getHeight());
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			pointerPressed(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			pointerDragged(x, y);
			break;
		case MotionEvent.ACTION_UP:
			pointerReleased(x, y);
			break;
		}
		return true;
	}

	public boolean onKeyDown(int keyCode, KeyEvent e) {
		int k = midpKey(keyCode);
		if (k == 0) {
			return super.onKeyDown(keyCode, e);
		}
		keyPressed(k);
		return true;
	}

	public boolean onKeyUp(int keyCode, KeyEvent e) {
		int k = midpKey(keyCode);
		if (k == 0) {
			return super.onKeyUp(keyCode, e);
		}
		keyReleased(k);
		return true;
	}

	private static int midpKey(int keyCode) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP: return -1;
		case KeyEvent.KEYCODE_DPAD_DOWN: return -2;
		case KeyEvent.KEYCODE_DPAD_LEFT: return -3;
		case KeyEvent.KEYCODE_DPAD_RIGHT: return -4;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER: return -5;
		case KeyEvent.KEYCODE_MENU:
		case KeyEvent.KEYCODE_SOFT_LEFT: return -6;
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_SOFT_RIGHT: return -7;
		case KeyEvent.KEYCODE_STAR: return KEY_STAR;
		case KeyEvent.KEYCODE_POUND: return KEY_POUND;
		}
		if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
			return KEY_NUM0 + keyCode - KeyEvent.KEYCODE_0;
		}
		return 0;
	}
}
