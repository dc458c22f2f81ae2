package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import zhi.yuan.J2meRunner;

/** The story: the prologue, the dock's people, scenes and missions, the ship, the ending. */
@RunWith(J2meRunner.class)
public class StoryTest {
	GameRun run;
	GameCanvas gc;

	@After
	public void stop() throws Exception {
		if (run != null) run.stop();
	}

	void menu() throws Exception {
		run = GameRun.start();
		gc = run.gc;
		run.toMenu();
	}

	void at(int g, int a, int m) throws Exception {
		menu();
		run.at(g, a, m);
	}

	void dock() throws Exception {
		menu();
		run.dock();
	}

	GameSprite hero() {
		return gc.sm.Psp[0][0];
	}

	/** Plays a scene: OK on each line, soft key 1 on the mission screens, until play or status s. */
	void play(int s, int max) {
		for (int i = 0; i < max && gc.gameStatus != s; i++) {
			if (gc.gameStatus == 777 && gc.am.isTalk) run.key(-5);
			else if (gc.gameStatus == 4444 || gc.gameStatus == 5555) run.key(-6);
			else run.tick();
		}
		assertEquals(s, gc.gameStatus);
	}

	/** Taps through the story text (3333) to the loading of the next gate, then to play. */
	void say(int gate) {
		for (int i = 0; i < 5 && gc.gameStatus == 3333; i++) run.tap(320, 180);
		assertEquals(444, gc.gameStatus);
		assertEquals(gate, gc.gameGate);
		run.until(555, 100);
	}

	/** Fights the octopus as a player does: walks up to it and throws, eating roast meat from the pack ('0') when HP runs low. */
	void fightTheOctopus() {
		GameSprite octopus = gc.sm.Psp[51][0];
		for (int i = 0; i < 1500 && gc.gameStatus == 555 && octopus.SpPro[12] != 8; i++) {
			if (hero().SpPro[8] < 200 && gc.sm.BoyProNum[2] > 0) {
				run.key(48);
				for (int n = 0; n < 3; n++) run.key(-5);
				run.key(-7);
			} else run.key(hero().SpPro[0] + 100 < octopus.SpPro[0] ? -4 : 53);
		}
	}

	/** 开始游戏: the opening lines, the ship (25) walked to its exit, gate 27 where the octopus beats the hero who fights it, then the dock. */
	@Test
	public void newGameRunsThePrologueToTheDock() throws Exception {
		menu();
		run.key(-5);
		assertEquals(3333, gc.gameStatus);
		say(25);
		run.until(777, 20);
		play(555, 200);
		assertEquals(1, gc.am.animatID);
		assertEquals(10, gc.sm.Psp[1][0].SpPro[47]);
		gc.keyPressed(-4);
		run.until(1010, 400);
		gc.keyReleased(-4);
		run.until(3333, 100);
		say(27);
		run.until(777, 20);
		play(555, 200);
		assertEquals(2, gc.am.animatID);
		run.key(55); // '7' twice: the strongest weapon
		run.key(55);
		fightTheOctopus();
		assertEquals(777, gc.gameStatus);
		assertTrue(gc.sm.Psp[51][0].SpPro[8] > 0);
		play(3333, 300);
		say(0);
		run.until(777, 20);
		play(555, 300);
		assertEquals(4, gc.am.animatID);
		assertEquals(1, gc.sm.Psp[1][0].SpPro[47]);
		assertEquals(hero().SpPro[7], hero().SpPro[8]);
	}

	/** Each of the dock's people says a line with their head; 阿当 opens the upgrade, 蝴蝶仙子 the healing, 提米 the ship, a shelf the shop. */
	@Test
	public void talkToTheDockPeople() throws Exception {
		dock();
		int[] after = {9999, 7777, 555, 555, 555, 7777, 1112};
		int[] back = {-7, -3, 0, 0, 0, -3, -7};
		for (int i = 0; i < after.length; i++) {
			run.stand(i);
			run.key(-5);
			assertEquals(6666, gc.gameStatus);
			assertEquals(i, gc.um.NpcHeadId);
			for (int n = 0; n < 5 && gc.gameStatus == 6666; n++) run.key(-5);
			assertEquals("region " + i, after[i], gc.gameStatus);
			if (i == 1) assertEquals(gc.um.isStr[7], gc.um.ConfirmUi.getUIFromTitle("label11").getContent());
			if (i == 5) assertEquals(gc.um.isStr[1], gc.um.ConfirmUi.getUIFromTitle("label11").getContent());
			if (back[i] == -3) { // 否
				run.key(-4);
				run.key(-5);
			} else if (back[i] != 0) run.key(back[i]);
			assertEquals("region " + i, 555, gc.gameStatus);
		}
	}

	/** A kill meets mission 0; 阿当 takes it in (5555) and pays; the scene's end saves; 蝴蝶仙子 then gives mission 1 (4444). */
	@Test
	public void scenesGiveAndTakeMissions() throws Exception {
		dock();
		gc.sm.SpDeadUpdata(4, gc.event);
		run.tick();
		assertEquals(2, gc.event.MisType[0]);
		run.stand(0);
		run.key(-5);
		assertEquals(777, gc.gameStatus);
		play(5555, 100);
		assertEquals("阿当", gc.um.HeadName[gc.um.HeadData[gc.am.DiogId][0]]);
		assertEquals(3, gc.event.MisType[0]);
		assertEquals(10, gc.sm.BoyProNum[35]);
		play(555, 100);
		assertEquals(8, gc.am.animatID);
		RmsRecordStore.openStore("yrd4", false);
		assertEquals(1, RmsRecordStore.getByteData(1));
		assertEquals(8, RmsRecordStore.readShortData(7, 17)[0]);
		RmsRecordStore.closeStore();
		run.stand(1);
		assertEquals(777, gc.gameStatus);
		play(4444, 100);
		assertEquals(1, gc.event.MisID);
		assertEquals(1, gc.event.MisType[1]);
		assertEquals(gc.um.MisNameStr[1], gc.um.MissionLookUi.getUIFromTitle("label57").getContent());
		play(555, 100);
	}

	/** The talk to 提米, yes, to the big map. */
	void leaveTheDock() {
		run.stand(5);
		run.key(-5);
		run.key(-5);
		assertEquals(7777, gc.gameStatus);
		run.key(-5);
		run.until(1111, 100);
		run.tick();
	}

	/** 提米, yes: the ship leaves for the big map, and the game is saved. */
	@Test
	public void theShipLeavesForTheBigMap() throws Exception {
		dock();
		leaveTheDock();
		assertEquals(1111, gc.gameStatus);
		RmsRecordStore.openStore("yrd4", false);
		assertEquals(1, RmsRecordStore.getByteData(1));
		RmsRecordStore.closeStore();
	}

	/** 返回 on the big map loads the dock. */
	@Test
	public void backFromTheBigMapToTheDock() throws Exception {
		dock();
		leaveTheDock();
		run.tap(40, 330);
		run.until(444, 40);
		run.until(555, 100);
		assertEquals(0, gc.gameGate);
	}

	/** The pirate octopus beaten in gate 27 by the hero as the story leaves him (500 HP, upgraded weapons, roast meat): the last scene, the ending (1119), then the main menu. */
	@Test
	public void beatingTheOctopusEndsTheGame() throws Exception {
		at(27, 111, 49);
		run.until(777, 20);
		play(555, 200);
		hero().SpPro[7] = hero().SpPro[8] = 500;
		for (int w = 1; w <= 3; w++) gc.sm.Psp[w][0].SpPro[47] = 10;
		gc.BiaoSp();
		gc.um.addProList((short) 2, 10);
		fightTheOctopus();
		assertEquals(8, gc.sm.Psp[51][0].SpPro[12]);
		run.tick();
		assertEquals(2, gc.event.MisType[49]);
		play(777, 50);
		play(1119, 600);
		run.tick();
		run.tap(320, 180);
		run.until(333, 60);
		assertEquals(0, gc.am.animatID);
	}

	/** A kill of the mission's enemy counts and meets the goal; another enemy does not count. */
	@Test
	public void aKillMovesAMissionOn() throws Exception {
		dock();
		gc.sm.SpDeadUpdata(5, gc.event);
		run.tick();
		assertEquals(1, gc.event.MisType[0]);
		gc.sm.SpDeadUpdata(4, gc.event);
		run.tick();
		assertEquals(1, gc.sm.BoySpNum[0][1]);
		assertEquals(2, gc.event.MisType[0]);
	}

	/** Picking up the mission's items meets the goal; with one fewer it is in progress again. */
	@Test
	public void aPickupMovesAMissionOn() throws Exception {
		at(0, 9, 1); // mission 1: five of item 9
		gc.um.addProList((short) 9, 4);
		run.tick();
		assertEquals(1, gc.event.MisType[1]);
		gc.um.addProList((short) 9, 1);
		run.tick();
		assertEquals(2, gc.event.MisType[1]);
		gc.um.removeProList((short) 9, 1);
		run.tick();
		assertEquals(1, gc.event.MisType[1]);
	}

	/** Handing in pays the reward once and takes the collected items; the next mission opens its gates on the big map. */
	@Test
	public void handInPaysAndOpensTheNextGates() throws Exception {
		at(0, 9, 1);
		gc.um.addProList((short) 9, 5);
		run.tick();
		gc.event.EndMis(gc.sm);
		gc.event.EndMis(gc.sm);
		assertEquals(10, gc.sm.BoyProNum[35]);
		assertEquals(0, gc.sm.BoyProNum[9]);
		assertTrue(gc.am.isAnSave);
		assertEquals(0, gc.BmapOpen[3]);
		gc.event.GetMis(gc.sm);
		assertEquals(2, gc.event.MisID);
		assertEquals(1, gc.BmapOpen[3]);
	}

	/** A dialogue takes one OK per line and ends after its last (the dock's first scene, 12 lines). */
	@Test
	public void aDialogueEndsAfterItsLastLine() throws Exception {
		at(0, 3, -1);
		run.until(777, 10);
		for (int i = 0; i < 200 && !gc.am.isTalk; i++) run.tick();
		assertEquals(2, gc.am.DiogId);
		int steps = 0;
		for (int n = 0; n < 100 && gc.am.isTalk; n++) {
			int c = gc.am.DiogCount;
			run.key(-5);
			if (gc.am.DiogCount != c || !gc.am.isTalk) steps++;
		}
		assertFalse(gc.am.isTalk);
		assertEquals(gc.am.DiogStr[2].length, steps);
	}

	/** Every dialogue has one line for each speaker head. */
	@Test
	public void everyLineHasItsSpeaker() throws Exception {
		menu();
		assertEquals(gc.um.HeadData.length, gc.am.DiogStr.length);
		for (int i = 0; i < gc.am.DiogStr.length; i++) assertEquals("dialogue " + i, gc.um.HeadData[i].length, gc.am.DiogStr[i].length);
	}
}
