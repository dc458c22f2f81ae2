// Replacement of the MIDP class javax.microedition.lcdui.Font: one system font, measured with an
// android.graphics.Paint, about 16 px high. Only the members the game calls.
package javax.microedition.lcdui;

import android.graphics.Paint;

public class Font {
	public static final int FACE_SYSTEM = 0;
	public static final int STYLE_PLAIN = 0;
	public static final int SIZE_SMALL = 8;

	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private Font() {
		paint.setTextSize(14);
	}

	public static Font getFont(int face, int style, int size) {
		return new Font();
	}

	public int getHeight() {
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		return fm.descent - fm.ascent;
	}

	public int charWidth(char ch) {
		return stringWidth(String.valueOf(ch));
	}

	public int stringWidth(String str) {
		return Math.round(paint.measureText(str));
	}
}
