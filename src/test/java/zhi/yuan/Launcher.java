package zhi.yuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import game.GameMidlet;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowView;

/**
 * The start, not a test (its name matches no surefire pattern): runs the app as a device would.
 *   mvn -q test -Dtest=Launcher -Dgame.seconds=N -Dgame.input="tap:X,Y@MS;key:NAME@MS"
 * A tap is at 640x360 screen coordinates; NAME is KeyEvent.KEYCODE_NAME without the prefix. Each tap
 * and key is held 100 ms, or as long as a "+MS" after its time says (key:DPAD_RIGHT@5000+2000 walks
 * right for two seconds). The screen is saved as target/launcher/frame-NNN.png every 500 ms and as
 * target/launcher/last.png at the end.
 */
@RunWith(J2meRunner.class)
public class Launcher {
  private static final int TAP_DOWN = 0, TAP_UP = 1, KEY_DOWN = 2, KEY_UP = 3, HOLD_MS = 100;

  @Test
  public void run() throws Exception {
    long runMs = Long.getLong("game.seconds", 10) * 1000;
    String[] items = System.getProperty("game.input", "").split(";");
    List<long[]> events = new ArrayList<>(); // {at ms, kind, x or key code, y, item}
    for (int i = 0; i < items.length; i++) {
      if (items[i].isBlank()) continue;
      String[] kindRest = items[i].trim().split(":", 2), whatAt = kindRest[1].split("@");
      String[] atHold = whatAt[1].split("\\+");
      long at = Long.parseLong(atHold[0].trim()), hold = atHold.length > 1 ? Long.parseLong(atHold[1].trim()) : HOLD_MS;
      if (kindRest[0].equals("tap")) {
        String[] xy = whatAt[0].split(",");
        long x = Long.parseLong(xy[0].trim()), y = Long.parseLong(xy[1].trim());
        events.add(new long[] {at, TAP_DOWN, x, y, i});
        events.add(new long[] {at + hold, TAP_UP, x, y, i});
      } else {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + whatAt[0].trim());
        if (code == KeyEvent.KEYCODE_UNKNOWN) throw new IllegalArgumentException("no key " + whatAt[0]);
        events.add(new long[] {at, KEY_DOWN, code, 0, i});
        events.add(new long[] {at + hold, KEY_UP, code, 0, i});
      }
    }
    events.sort(Comparator.comparingLong(e -> e[0]));
    File out = new File("target/launcher");
    out.mkdirs();
    for (File f : out.listFiles()) if (f.getName().endsWith(".png")) f.delete();

    ShadowView.setUseRealDrawTraversals(true); // onDraw runs on invalidate, as on a device
    ActivityController<Yerendao4sijishenqiActivity> controller =
        Robolectric.buildActivity(Yerendao4sijishenqiActivity.class).setup();
    Yerendao4sijishenqiActivity activity = controller.get();
    View decor = activity.getWindow().getDecorView();
    Thread game = gameThread();

    long start = System.nanoTime(), last = start, downTime = 0;
    int next = 0, shots = 0;
    while (true) {
      long now = System.nanoTime(), ms = (now - start) / 1_000_000;
      if (ms >= runMs) break;
      // Android's clock follows the wall clock; then what is due on the main looper runs
      ShadowSystemClock.advanceBy(Duration.ofNanos(now - last));
      last = now;
      shadowOf(Looper.getMainLooper()).idle();
      if (next < events.size() && events.get(next)[0] <= ms) { // one a turn, so a release comes later
        long[] e = events.get(next++);
        long t = SystemClock.uptimeMillis();
        if (e[1] == TAP_DOWN || e[1] == TAP_UP) {
          if (e[1] == TAP_DOWN) downTime = t;
          float x = e[2] * decor.getWidth() / 640f, y = e[3] * decor.getHeight() / 360f;
          int action = e[1] == TAP_DOWN ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
          decor.dispatchTouchEvent(MotionEvent.obtain(downTime, t, action, x, y, 0));
        } else {
          activity.dispatchKeyEvent(
              new KeyEvent(e[1] == KEY_DOWN ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP, (int) e[2]));
        }
        System.out.println("LAUNCHER: " + items[(int) e[4]].trim() + (e[1] % 2 == 0 ? " down" : " up") + " at " + ms + " ms");
      }
      if (ms >= shots * 500L) save(decor, new File(out, String.format("frame-%03d.png", shots++)));
      Thread.sleep(16);
    }
    save(decor, new File(out, "last.png"));
    System.out.println("LAUNCHER: " + shots + " frames and last.png in " + out.getAbsolutePath()
        + (activity.isFinishing() ? "; the activity has finished" : ""));
    controller.pause().stop().destroy();
    if (GameMidlet.canvas != null) GameMidlet.canvas.gameStop();
    if (game != null) game.join(2000);
    ShadowView.setUseRealDrawTraversals(false);
  }

  /** The thread that runs GameCanvas.run. */
  private static Thread gameThread() {
    for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
      for (StackTraceElement s : e.getValue()) {
        if (s.getClassName().equals("game.GameCanvas") && s.getMethodName().equals("run")) return e.getKey();
      }
    }
    return null;
  }

  /** The activity's window, with any showing dialog window centred over it (dimmed behind). */
  private static void save(View decor, File f) throws Exception {
    Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(b);
    decor.draw(c);
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      View v = d.getWindow().getDecorView();
      if (!d.isShowing() || v.getWidth() == 0) continue;
      WindowManager.LayoutParams lp = d.getWindow().getAttributes();
      if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) c.drawColor((int) (lp.dimAmount * 255) << 24);
      c.save();
      c.translate((b.getWidth() - v.getWidth()) / 2f, (b.getHeight() - v.getHeight()) / 2f);
      v.draw(c);
      c.restore();
    }
    try (FileOutputStream out = new FileOutputStream(f)) {
      b.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
