/*
 * Starts the game as a MIDlet: the constructor builds one static GameCanvas, makes it the current
 * display and calls show(); pauseApp calls hide(), and destroy() calls gameStop() before notifying
 * the platform.
 */
package game;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet {
	public static GameCanvas canvas;
	
	public	GameMidlet(){
		try {
			if (canvas == null) {
				canvas = new GameCanvas(this);
			}
			Display.getDisplay(this).setCurrent(canvas);
			canvas.show();
		} catch (Exception e) {
		}
	}
	
	protected void startApp() {

	}

	protected void pauseApp() {
		try {
			canvas.hide();
		} catch (Exception e) {
		}
	}

	protected void destroyApp(boolean unconditional) {
		
	}
	
	public void destroy() {
		try {
			canvas.gameStop();
			this.destroyApp(true);
			this.notifyDestroyed();
		} catch (Exception e) {
		}
	}
}
