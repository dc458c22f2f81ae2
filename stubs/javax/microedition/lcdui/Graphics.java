// Replacement of the MIDP class javax.microedition.lcdui.Graphics: draws on an android.graphics.Canvas.
// Only the members the game calls, with MIDP's constant values and all 8 drawRegion transforms.
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class Graphics {
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;

	private final android.graphics.Canvas c;
	private final Paint paint = new Paint();
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	Graphics(Bitmap target) {
		c = new android.graphics.Canvas(target);
		paint.setColor(0xff000000);
		paint.setAntiAlias(false); // MIDP draws whole pixels; Android's default paint smooths
	}

	public void setColor(int rgb) {
		paint.setColor(0xff000000 | rgb);
	}

	public void setFont(Font f) {
		font = f;
	}

	public void translate(int x, int y) {
		c.translate(x, y);
	}

	public void fillRect(int x, int y, int w, int h) {
		if (w > 0 && h > 0) {
			c.drawRect(x, y, x + w, y + h, paint);
		}
	}

	/** MIDP outline: covers (w+1) x (h+1) pixels. */
	public void drawRect(int x, int y, int w, int h) {
		if (w < 0 || h < 0) {
			return;
		}
		fillRect(x, y, w + 1, 1);
		fillRect(x, y + h, w + 1, 1);
		fillRect(x, y, 1, h + 1);
		fillRect(x + w, y, 1, h + 1);
	}

	/** Both end points are drawn. */
	public void drawLine(int x1, int y1, int x2, int y2) {
		if (x1 == x2 || y1 == y2) {
			fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1) + 1, Math.abs(y2 - y1) + 1);
		} else {
			c.drawLine(x1, y1, x2, y2, paint);
			c.drawPoint(x2, y2, paint);
		}
	}

	public void fillRoundRect(int x, int y, int w, int h, int arcWidth, int arcHeight) {
		c.drawRoundRect(new RectF(x, y, x + w, y + h), arcWidth / 2f, arcHeight / 2f, paint);
	}

	/** Anchor 0 means TOP|LEFT; y is the top or the bottom of the text box. */
	public void drawString(String str, int x, int y, int anchor) {
		Paint p = font.paint;
		p.setColor(paint.getColor());
		Paint.FontMetricsInt fm = p.getFontMetricsInt();
		int w = font.stringWidth(str);
		if ((anchor & HCENTER) != 0) {
			x -= w / 2;
		} else if ((anchor & RIGHT) != 0) {
			x -= w;
		}
		int base = (anchor & BOTTOM) != 0 ? y - fm.descent : y - fm.ascent;
		c.drawText(str, x, base, p);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		Bitmap b = img.bitmap;
		c.drawBitmap(b, anchorX(x, b.getWidth(), anchor), anchorY(y, b.getHeight(), anchor), null);
	}

	/**
	 * MIDP transforms: 0 NONE, 1 MIRROR_ROT180, 2 MIRROR, 3 ROT180, 4 MIRROR_ROT270, 5 ROT90,
	 * 6 ROT270, 7 MIRROR_ROT90. The anchor applies to the transformed size (w and h swap for 4-7).
	 */
	public void drawRegion(Image img, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
		int dw = transform >= 4 ? h : w;
		int dh = transform >= 4 ? w : h;
		// the matrix maps a point (u,v) of the region to the point of the destination box
		float a = 1, b = 0, tx = 0, d = 0, e = 1, ty = 0;
		switch (transform) {
		case 1: e = -1; ty = h; break;
		case 2: a = -1; tx = w; break;
		case 3: a = -1; tx = w; e = -1; ty = h; break;
		case 4: a = 0; b = 1; d = 1; e = 0; break;
		case 5: a = 0; b = -1; tx = h; d = 1; e = 0; break;
		case 6: a = 0; b = 1; d = -1; e = 0; ty = w; break;
		case 7: a = 0; b = -1; tx = h; d = -1; e = 0; ty = w; break;
		}
		Matrix m = new Matrix();
		m.setValues(new float[] { a, b, tx + anchorX(x, dw, anchor), d, e, ty + anchorY(y, dh, anchor), 0, 0, 1 });
		c.save();
		c.concat(m);
		c.drawBitmap(img.bitmap, new Rect(sx, sy, sx + w, sy + h), new Rect(0, 0, w, h), null);
		c.restore();
	}

	private static int anchorX(int x, int w, int anchor) {
		if ((anchor & HCENTER) != 0) {
			return x - w / 2;
		}
		return (anchor & RIGHT) != 0 ? x - w : x;
	}

	private static int anchorY(int y, int h, int anchor) {
		if ((anchor & VCENTER) != 0) {
			return y - h / 2;
		}
		return (anchor & BOTTOM) != 0 ? y - h : y;
	}
}
