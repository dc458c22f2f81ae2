// Replacement of the MIDP class javax.microedition.lcdui.Display: the current Canvas is the content
// view of the MIDlet's activity. Only the members the game calls.
package javax.microedition.lcdui;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import javax.microedition.midlet.MIDlet;

public class Display {
	private final CwaActivity activity;
	Canvas current;

	Display(CwaActivity activity) {
		this.activity = activity;
	}

	/** The Display of the activity that is creating or running the MIDlet. */
	public static Display getDisplay(MIDlet m) {
		return CwaActivity.current().display;
	}

	public void setCurrent(final Canvas c) {
		current = c;
		Runnable show = new Runnable() {
			public void run() {
				// a canvas kept from an earlier activity is moved over
				if (c.getParent() != null) {
					((ViewGroup) c.getParent()).removeView(c);
				}
				activity.setContentView(c);
				c.requestFocus();
			}
		};
		if (Looper.myLooper() == Looper.getMainLooper()) {
			show.run();
		} else {
			new Handler(Looper.getMainLooper()).post(show);
		}
	}
}
