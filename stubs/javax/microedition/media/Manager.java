// A plain stand-in for the MIDP sound device (javax.microedition.media.Manager): it opens the
// named class-path resource and gives a Player that keeps its state and plays nothing.
package javax.microedition.media;

import com.android.Util.AndroidUtil;

import java.io.IOException;

public class Manager {
	private Manager() {
	}

	/** path is a class-path resource such as /Music/fm.mid. */
	public static Player createPlayer(String path, String type) throws IOException {
		if (AndroidUtil.getResourceAsStream(path) == null) {
			throw new IOException(path + " not found");
		}
		return new Player();
	}
}
