// Replacement of the host helper com.android.Util.AndroidUtil: reads resources from the class path.
package com.android.Util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AndroidUtil {
	private AndroidUtil() {
	}

	/** The whole resource in memory (reads fill, skips skip), or null when it is missing. */
	public static InputStream getResourceAsStream(String path) {
		try (InputStream in = AndroidUtil.class.getResourceAsStream(path)) {
			if (in == null) {
				return null;
			}
			return new ByteArrayInputStream(in.readAllBytes());
		} catch (IOException e) {
			return null;
		}
	}
}
