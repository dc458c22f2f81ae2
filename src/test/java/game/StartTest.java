package game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.daltania.ui.UBaseUI;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import zhi.yuan.J2meRunner;

/** The start-up jobs: music question, main menu, help, music setting, quit, pause and resume. */
@RunWith(J2meRunner.class)
public class StartTest {
	GameRun run;

	@After
	public void stop() throws Exception {
		if (run != null) run.stop();
	}

	/** The music question, yes (bottom-left tap), loading, then the main menu; the music plays. */
	@Test
	public void musicYesLoadsTheMainMenu() throws Exception {
		run = GameRun.start();
		assertEquals(222, run.gc.gameStatus);
		run.tap(30, 330);
		assertEquals(112, run.gc.gameStatus);
		run.until(333, 300);
		assertEquals(50, run.gc.music.volume);
		assertNotNull(run.gc.um.PauseUi);
	}

	/** No (bottom-right tap) loads the menu with the music off. */
	@Test
	public void musicNoLeavesItOff() throws Exception {
		run = GameRun.start();
		run.tap(610, 330);
		run.until(333, 300);
		assertEquals(0, run.gc.music.volume);
	}

	/** Help from the menu; right turns the page, back returns to the menu. */
	@Test
	public void helpPagesAndBack() throws Exception {
		run = GameRun.start();
		run.toMenu();
		run.key(-4); // without a save, 继续游戏 is skipped: 帮助
		assertEquals(2, run.gc.FmCount);
		run.key(-5);
		assertEquals(1115, run.gc.gameStatus);
		UBaseUI help = run.gc.um.HelpUi;
		int page = help.selectedTab;
		run.key(-4);
		assertTrue(help.selectedTab != page);
		run.key(-7);
		assertEquals(333, run.gc.gameStatus);
	}

	/** The music setting steps 50 → 0 → 50 → 100 and the music follows; back returns. */
	@Test
	public void musicSettingFollowsTheKeys() throws Exception {
		run = GameRun.start();
		run.toMenu();
		run.key(-4);
		run.key(-4);
		run.key(-5);
		assertEquals(2222, run.gc.gameStatus);
		run.key(-3);
		assertEquals(0, run.gc.music.volume);
		run.key(-3);
		assertEquals(0, run.gc.music.volume);
		run.key(-4);
		assertEquals(50, run.gc.music.volume);
		run.key(-4);
		run.key(-4);
		assertEquals(100, run.gc.music.volume);
		run.key(-7);
		assertEquals(333, run.gc.gameStatus);
	}

	/** 退出游戏, then yes, ends the game thread and finishes the activity; no goes back. */
	@Test
	public void quitFinishesTheActivity() throws Exception {
		run = GameRun.start();
		run.toMenu();
		run.key(-3); // left from 开始游戏 wraps to 退出游戏
		assertEquals(4, run.gc.FmCount);
		run.key(-5);
		assertEquals(-1, run.gc.gameStatus);
		run.key(-7);
		assertEquals(333, run.gc.gameStatus);
		run.key(-5);
		run.key(-6);
		assertTrue(run.gc.isQuit);
		assertTrue(run.controller.get().isFinishing());
	}

	/** The activity paused shows 点击屏幕继续 (20); resumed, a tap returns where the player was. */
	@Test
	public void pauseAndResumeReturnOnATap() throws Exception {
		run = GameRun.start();
		run.toMenu();
		run.controller.pause();
		assertEquals(20, run.gc.gameStatus);
		run.ticks(3);
		assertEquals(20, run.gc.gameStatus);
		run.controller.resume();
		run.tap(320, 180);
		assertEquals(333, run.gc.gameStatus);
	}

	/** The save store: 13 one-byte records on first start, and what is written outlives the activity. */
	@Test
	public void savedRecordsOutliveTheActivity() throws Exception {
		run = GameRun.start();
		RmsRecordStore.openStore("yrd4", false);
		assertEquals(0, RmsRecordStore.getByteData(1));
		assertEquals(0, RmsRecordStore.getByteData(20)); // no such record
		RmsRecordStore.writeShortData(new short[] {7, -2, 300}, 4);
		RmsRecordStore.writeByteData((byte) 1, 1);
		RmsRecordStore.closeStore();
		run = run.restart();
		run.toMenu();
		assertEquals(1, run.gc.isSave);
		RmsRecordStore.openStore("yrd4", false);
		assertArrayEquals(new short[] {7, -2, 300}, RmsRecordStore.readShortData(4, 3));
		assertEquals(null, RmsRecordStore.readShortData(12, 3));
		RmsRecordStore.closeStore();
	}

	/** The keys: arrows, OK and soft keys give the bits the game tests; a key counts once until released. */
	@Test
	public void keysGiveTheirBitsOnce() throws Exception {
		run = GameRun.start();
		Control.keyPressed(-5);
		Control.GetKey();
		assertTrue(Control.IsKeyDown(327712));
		assertFalse(Control.IsKeyDown(65536));
		Control.GetKey();
		assertFalse(Control.IsKeyDown(327712));
		assertTrue(Control.IsKeyHold(262144));
		Control.keyReleased(-5);
		Control.keyPressed(50);
		Control.GetKey();
		assertTrue(Control.IsKeyDown(4100));
		Control.keyReleased(50);
		Control.keyPressed(99);
		Control.GetKey();
		assertFalse(Control.IsKeyHold(-1 >>> 1));
	}
}
