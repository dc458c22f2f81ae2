package game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.daltania.ui.UManager;
import java.lang.reflect.Field;
import java.util.Map;
import mm.purchasesdk.Purchase;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import zhi.yuan.Yerendao4sijishenqiActivity;

/**
 * Test support, not a test: starts the app as the device does (the activity, its MIDlet, the game
 * canvas and thread), then stops the game thread so that a test drives GameCanvas tick by tick, as
 * GameCanvas.run does, on the test thread. Tests run with @RunWith(zhi.yuan.J2meRunner.class).
 */
public class GameRun {
	public ActivityController<Yerendao4sijishenqiActivity> controller;
	public GameCanvas gc;

	public static GameRun start() throws InterruptedException {
		GameRun r = new GameRun();
		r.controller = Robolectric.buildActivity(Yerendao4sijishenqiActivity.class).setup();
		r.gc = GameMidlet.canvas;
		r.gc.gameStop();
		Thread t = gameThread();
		if (t != null) t.join(5000);
		r.gc.isQuit = false;
		r.idle();
		return r;
	}

	/** The activity again, after a restart: a new activity and game over the same files. */
	public GameRun restart() throws Exception {
		stop();
		return start();
	}

	/** Ends this game; the next start builds a new one, with a new UManager for its screens (the app keeps one game). */
	public void stop() throws Exception {
		gc.gameStop();
		if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
		GameMidlet.canvas = null;
		Field ui = UManager.class.getDeclaredField("_instance");
		ui.setAccessible(true);
		ui.set(null, null);
		Purchase.answerPaid = false;
		Control.KeyEnable = true;
		Control.ClearKey();
	}

	/** One tick as GameCanvas.run does it, then what the tick posted to the main thread. */
	public void tick() {
		gc.Logic();
		gc.AddMusic();
		gc.repaint();
		gc.serviceRepaints();
		idle();
	}

	public void ticks(int n) {
		for (int i = 0; i < n; i++) tick();
	}

	/** Ticks until the game is in status s; fails after max ticks. */
	public void until(int s, int max) {
		for (int i = 0; i < max && gc.gameStatus != s; i++) tick();
		if (gc.gameStatus != s) throw new AssertionError("status " + gc.gameStatus + ", not " + s);
	}

	/** A key press held for one tick, then released, as the canvas gets it from the device. */
	public void key(int code) {
		gc.keyPressed(code);
		tick();
		gc.keyReleased(code);
		tick();
	}

	/** A touch at 640x360 screen coordinates, held for one tick. */
	public void tap(int x, int y) {
		gc.pointerPressed(x, y);
		tick();
		gc.pointerReleased(x, y);
		tick();
	}

	/** Music on, then loading, to the main menu (333). */
	public void toMenu() {
		until(222, 50);
		key(-6);
		until(333, 300);
	}

	/** Gate g entered as the story would at scene a: the scenes before it done, mission m in progress (-1: none). */
	public void at(int g, int a, int m) {
		gc.am.animatID = (short) a;
		for (int i = 0; i < a; i++) gc.am.animatStatus[i] = 2;
		for (int i = 0; i < m; i++) gc.event.MisType[i] = 3;
		gc.event.MisID = (short) m;
		if (m >= 0) gc.event.MisType[m] = 1;
		gc.gameGate = (short) g;
		gc.gameStatus = 444;
		until(555, 100);
	}

	/** The dock (gate 0) as the prologue leaves it: mission 0 taken, weapon 1 at level 1. */
	public void dock() {
		at(0, 7, 0);
		gc.sm.Psp[1][0].SpPro[47] = 1;
		gc.BiaoSp();
	}

	/** The hero steps into trigger region i of the dock. */
	public void stand(int i) {
		gc.sm.Psp[0][0].SpPro[0] = (short) (gc.event.animacEventCol[i][0] + 20);
		tick();
	}

	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Thread gameThread() {
		for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement s : e.getValue()) {
				if (s.getClassName().equals("game.GameCanvas") && s.getMethodName().equals("run")) return e.getKey();
			}
		}
		return null;
	}
}
