// Replacement of the MIDP interface javax.microedition.media.control.VolumeControl (level 0-100).
package javax.microedition.media.control;

import javax.microedition.media.Control;

public interface VolumeControl extends Control {
	int setLevel(int level);
}
