// Replacement of the MIDP class javax.microedition.midlet.MIDlet, hosted by a CwaActivity.
// Only the members the game calls or overrides.
package javax.microedition.midlet;

import javax.microedition.lcdui.CwaActivity;

public abstract class MIDlet {
	final CwaActivity host = CwaActivity.current();
	boolean destroyed;

	protected MIDlet() {
	}

	protected abstract void startApp();

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional);

	/** Finishes the host activity; destroyApp is not called after this. */
	public final void notifyDestroyed() {
		destroyed = true;
		host.runOnUiThread(new Runnable() {
			public void run() {
				host.finish();
			}
		});
	}

	/** Read from the host activity's meta-data. */
	public final String getAppProperty(String key) {
		return host.getAppProperty(key);
	}
}
