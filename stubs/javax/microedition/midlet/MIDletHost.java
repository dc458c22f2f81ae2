// Part of the host glue (not MIDP): lets CwaActivity, in another package, make the MIDlet's
// protected lifecycle calls.
package javax.microedition.midlet;

public final class MIDletHost {
	private MIDletHost() {
	}

	public static void startApp(MIDlet m) {
		m.startApp();
	}

	public static void pauseApp(MIDlet m) {
		m.pauseApp();
	}

	/** Not after notifyDestroyed. */
	public static void destroyApp(MIDlet m) {
		if (!m.destroyed) {
			m.destroyApp(true);
		}
	}
}
