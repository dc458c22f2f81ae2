// A plain stand-in for the MIDP javax.microedition.media.Player: it keeps the MIDP state, loop
// count and volume, and plays nothing.
package javax.microedition.media;

import javax.microedition.media.control.VolumeControl;

public class Player {
	public static final int CLOSED = 0;
	public static final int UNREALIZED = 100;
	public static final int REALIZED = 200;
	public static final int PREFETCHED = 300;
	public static final int STARTED = 400;

	private int state = UNREALIZED;
	private int loopCount = 1;
	private int level = 100;
	private final VolumeControl volume = new VolumeControl() {
		public int setLevel(int l) {
			level = l;
			return level;
		}
	};

	Player() {
	}

	public synchronized int getState() {
		return state;
	}

	public synchronized void realize() {
		if (state == UNREALIZED) {
			state = REALIZED;
		}
	}

	public synchronized void prefetch() {
		if (state == UNREALIZED || state == REALIZED) {
			state = PREFETCHED;
		}
	}

	/** -1 loops for ever. */
	public synchronized void setLoopCount(int count) {
		loopCount = count;
	}

	public synchronized void start() {
		if (state != CLOSED) {
			state = STARTED;
		}
	}

	public synchronized void stop() {
		if (state == STARTED) {
			state = PREFETCHED;
		}
	}

	public synchronized void close() {
		state = CLOSED;
	}

	/** "VolumeControl" gives the volume control; other names give null. */
	public Control getControl(String type) {
		return type.endsWith("VolumeControl") ? volume : null;
	}
}
