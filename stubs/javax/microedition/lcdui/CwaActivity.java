// Replacement of the host glue between Android and the MIDlet: an android.app.Activity that
// publishes itself as the Context of the J2ME layer, creates the MIDlet named by the activity's
// meta-data "MIDlet" and forwards the lifecycle to it and to the current Canvas.
package javax.microedition.lcdui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletHost;

public class CwaActivity extends Activity {
	private static CwaActivity current;
	final Display display = new Display(this);
	private MIDlet midlet;

	/** The activity that the J2ME layer uses as its Context. */
	public static CwaActivity current() {
		return current;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = this;
		try {
			midlet = (MIDlet) Class.forName(getAppProperty("MIDlet")).getConstructor().newInstance();
		} catch (Exception e) {
			throw new RuntimeException("cannot create the MIDlet", e);
		}
		MIDletHost.startApp(midlet);
	}

	protected void onPause() {
		super.onPause();
		MIDletHost.pauseApp(midlet);
		if (display.current != null) {
			display.current.hideNotify();
		}
	}

	protected void onResume() {
		super.onResume();
		if (display.current != null) {
			display.current.showNotify();
		}
	}

	protected void onDestroy() {
		MIDletHost.destroyApp(midlet);
		super.onDestroy();
	}

	/** The activity's meta-data value, or null. */
	public String getAppProperty(String name) {
		try {
			Bundle md = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).metaData;
			return md == null ? null : md.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
