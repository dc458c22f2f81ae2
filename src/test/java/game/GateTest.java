package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import zhi.yuan.J2meRunner;

/** The gate jobs: the big map, playing a gate, lessons, chests, dying; then the rules of combat and movement. */
@RunWith(J2meRunner.class)
public class GateTest {
	GameRun run;
	GameCanvas gc;

	@After
	public void stop() throws Exception {
		if (run != null) run.stop();
	}

	/** The main menu, then a game as it stands after the prologue and the dock's first scenes. */
	void start() throws Exception {
		run = GameRun.start();
		run.toMenu();
		gc = run.gc;
		for (int i = 0; i < gc.am.SayStatus.length; i++) gc.am.SayStatus[i] = 1;
		gc.am.SayId = (short) (gc.am.SayStr.length - 1);
		gc.am.animatID = 7;
	}

	/** Loads a gate as the big map does (444), then plays until the bars have opened (555). */
	void enter(int gate) {
		gc.gameGate = (short) gate;
		gc.gameStatus = 444;
		run.until(555, 80);
	}

	/** Back on the big map from gate 1, as a cleared gate leaves it (999, then 1123). */
	void toBigMap() {
		enter(1);
		gc.gameStatus = 999;
		run.until(1111, 80);
		run.tick(); // the save made on arrival
	}

	void hold(int code, int n) {
		gc.keyPressed(code);
		run.ticks(n);
		gc.keyReleased(code);
		run.tick();
	}

	GameSprite hero() {
		return gc.sm.Psp[0][0];
	}

	/** Puts the hero at x, as if he had been standing there (the map tests sweep from the last x). */
	void put(int x) {
		hero().SpPro[0] = hero().SpPro[20] = x;
	}

	/** Throws until sprite e is dead, the hero standing 60 px to its left. */
	void kill(GameSprite e) {
		for (int i = 0; i < 40 && e.SpPro[12] != 8; i++) {
			put(e.SpPro[0] - 60);
			hero().SpPro[11] = 0;
			run.key(53);
		}
		assertEquals(8, e.SpPro[12]);
	}

	/** Up three open nodes is a fare of (3-1)×10; '#' pays it and gate 3 loads. */
	@Test
	public void bigMapPaysTheFareAndEntersTheGate() throws Exception {
		start();
		gc.BmapOpen[1] = gc.BmapOpen[2] = gc.BmapOpen[3] = 1;
		gc.sm.BoyProNum[35] = 100;
		toBigMap();
		run.key(-1);
		run.key(-1);
		run.key(-1);
		assertEquals(3, gc.BmapCount);
		assertEquals(20, gc.BOpenMoney);
		run.key(35);
		assertEquals(444, gc.gameStatus);
		assertEquals(80, gc.sm.BoyProNum[35]);
		run.until(555, 80);
		assertEquals(3, gc.gameGate);
		assertTrue(gc.sm.Psp[4] != null && gc.sm.Psp[12] != null);
	}

	/** Short of the fare, 金币不足 and nothing is paid; OK returns to the big map. */
	@Test
	public void bigMapWithoutTheFareSaysGoldIsShort() throws Exception {
		start();
		gc.BmapOpen[1] = gc.BmapOpen[2] = gc.BmapOpen[3] = 1;
		gc.sm.BoyProNum[35] = 15;
		toBigMap();
		run.key(-1);
		run.key(-1);
		run.key(-1);
		run.key(35);
		assertEquals(1114, gc.gameStatus);
		assertTrue(gc.um.TiShiStr[0].contains("金币不足"));
		assertEquals(15, gc.sm.BoyProNum[35]);
		run.key(-5);
		assertEquals(1111, gc.gameStatus);
	}

	/** Walk, jump, crouch, throw, switch weapon; the exit leads to the big map. */
	@Test
	public void gateIsPlayedToItsExit() throws Exception {
		start();
		enter(2);
		int x = hero().SpPro[0];
		hold(54, 5);
		assertTrue(hero().SpPro[0] > x);
		run.key(50);
		assertTrue(hero().SpPro[1] < 288);
		run.ticks(15);
		assertEquals(288, hero().SpPro[1]);
		gc.keyPressed(56);
		run.ticks(2);
		assertEquals(17, hero().SpPro[12]);
		gc.keyReleased(56);
		run.ticks(3);
		run.key(53);
		run.ticks(2);
		assertEquals(6, gc.sm.Psp[1][0].SpPro[12]);
		run.ticks(20);
		gc.sm.Psp[3][0].SpPro[47] = 1; // 大力神镖, as a mission's reward gives it
		run.key(55);
		assertEquals(2, gc.sm.BoyBiaoType);
		put(1650);
		hold(54, 10);
		assertEquals(1010, gc.gameStatus);
		run.until(1111, 200);
	}

	/** On gate 5 the charging boss keeps to its walled arena; the gate ends when it dies, back on the big map. */
	@Test
	public void bossGateEndsWhenTheBossDies() throws Exception {
		start();
		enter(5);
		GameSprite boss = gc.sm.Psp[20][0];
		for (int i = 0; i < 150; i++) {
			run.tick();
			assertTrue(boss.SpPro[0] >= 16 && boss.SpPro[0] + boss.SpPro[2] <= 624);
		}
		boss.SpPro[8] = 1; // the last blow of the fight
		kill(boss);
		run.until(1111, 300);
	}

	/** Gate 1 from the big map loads its lesson (28); '0' skips it to gate 1. */
	@Test
	public void lessonBeforeGateOneIsSkippable() throws Exception {
		start();
		gc.BmapOpen[1] = 1;
		toBigMap();
		run.key(-1);
		run.key(35);
		run.until(888, 100);
		assertEquals(28, gc.gameGate);
		run.key(48);
		run.until(555, 100);
		assertEquals(1, gc.gameGate);
	}

	/** The lesson before gate 16 (32) plays to its end, then gate 16 loads. */
	@Test
	public void lessonRunsThroughToItsGate() throws Exception {
		start();
		enter(32);
		run.until(888, 5);
		run.until(999, 2000);
		run.until(555, 100);
		assertEquals(16, gc.gameGate);
	}

	/** The pet finds the chest; without a key it says so, with one it opens and drops its items. */
	@Test
	public void chestOpensOnlyWithAKey() throws Exception {
		start();
		enter(2);
		gc.sm.Psp[44][0].SpPro[47] = 2; // the pet at level 2 has 寻宝
		GameSprite chest = gc.sm.Psp[61][0];
		put(796); // at the ladder up to the chest's ledge
		hold(50, 30);
		assertEquals(192, hero().SpPro[1]);
		for (int i = 0; i < 60 && chest.SpPro[22] != 0; i++) run.tick();
		assertEquals(0, chest.SpPro[22]);
		hold(54, 3);
		assertEquals(1114, gc.gameStatus);
		assertTrue(gc.um.TiShiStr[8].contains("钥匙"));
		run.key(-5);
		assertEquals(555, gc.gameStatus);
		assertEquals(1, chest.SpPro[12]);
		gc.um.addProList((short) 41, 1);
		run.tick();
		assertEquals(0, gc.sm.BoyProNum[41]);
		run.ticks(30);
		assertEquals(8, chest.SpPro[12]);
		for (int i = 0; i < 2; i++) { // two of 蓝色钻石, 大丝瓜 or a pet food, as EnProId[61] gives
			short id = gc.sm.EnProData[i][0];
			assertTrue(id == 8 || id == 3 || id == 6);
		}
	}

	/** At 0 HP the hero dies and is back on the big map with a tenth of his HP. */
	@Test
	public void dyingGoesBackToTheBigMap() throws Exception {
		start();
		enter(1);
		hero().SpPro[8] = 1;
		put(gc.sm.Psp[4][0].SpPro[0] - 10);
		run.until(1111, 400);
		assertEquals(hero().SpPro[7] / 10, hero().SpPro[8]);
	}

	/** A throw that meets an enemy lowers its HP; its death counts once toward mission 0. */
	@Test
	public void throwHurtsAnEnemyAndItsDeathCountsOnce() throws Exception {
		start();
		gc.event.GetMis(gc.sm);
		enter(1);
		GameSprite e = gc.sm.Psp[4][0];
		put(e.SpPro[0] - 60);
		run.key(53);
		run.ticks(4);
		assertTrue(e.SpPro[8] < e.SpPro[7]);
		kill(e);
		run.ticks(20);
		assertEquals(1, gc.sm.BoySpNum[0][1]);
		assertEquals(2, gc.event.MisType[0]);
	}

	/** An enemy's attack lowers the hero's HP and knocks him back, invincible for a while. */
	@Test
	public void enemyAttackHurtsTheHero() throws Exception {
		start();
		enter(1);
		put(gc.sm.Psp[4][0].SpPro[0] - 30);
		for (int i = 0; i < 60 && hero().SpPro[8] == 100; i++) run.tick();
		assertTrue(hero().SpPro[8] < 100);
		assertEquals(7, hero().SpPro[12]);
		assertTrue(hero().isWuDi);
	}

	/** A dead enemy drops an item of its table; it falls to the floor and the hero picks it up. */
	@Test
	public void deadEnemyDropsFromItsTable() throws Exception {
		start();
		enter(1);
		GameSprite e = gc.sm.Psp[4][0];
		e.SpPro[8] = 1;
		kill(e);
		run.ticks(10);
		short[] drop = gc.sm.EnProData[0];
		assertTrue(java.util.Arrays.binarySearch(new short[] {1, 8, 10, 41}, drop[0]) >= 0);
		assertEquals(1, drop[1]);
		assertEquals(288, drop[3]);
		int had = gc.sm.BoyProNum[drop[0]];
		put(drop[2] - 30);
		hold(54, 3);
		assertEquals(had + 1, gc.sm.BoyProNum[drop[0]]);
	}

	/** The hero stands on the floor, is stopped by a wall, climbs a ladder to a ledge and back, and grabs a vine. */
	@Test
	public void heroStandsOnTilesAndClimbsLaddersAndVines() throws Exception {
		start();
		enter(2);
		run.ticks(5);
		assertEquals(288, hero().SpPro[1]);
		put(480);
		hold(54, 10);
		assertEquals(544 - 24, hero().SpPro[0]); // the wall at column 34
		put(796);
		gc.keyPressed(50);
		run.ticks(2);
		assertEquals(10, hero().SpPro[12]);
		run.ticks(28);
		gc.keyReleased(50);
		run.ticks(3);
		assertEquals(192, hero().SpPro[1]); // on the ledge at the ladder's top
		gc.keyPressed(56);
		run.ticks(3);
		assertEquals(11, hero().SpPro[12]);
		run.ticks(10);
		gc.keyReleased(56);
		run.ticks(3);
		assertEquals(288, hero().SpPro[1]); // down the ladder to the floor
		GameSprite vine = gc.sm.Psp[33][0];
		gc.keyPressed(54);
		while (hero().SpPro[0] < vine.SpPro[0] - 8) run.tick();
		gc.keyReleased(54);
		run.ticks(12);
		assertEquals(1, vine.SpPro[12]); // touched, it has grown
		gc.keyPressed(50);
		run.ticks(3);
		assertEquals(10, hero().SpPro[12]);
		assertEquals(vine.SpPro[0] + 10, hero().SpPro[0]);
		assertTrue(hero().SpPro[1] < 288);
	}

	/** A jump made while walking lands on the floor, though each tick's tap of right restarts the timer SpPro[18]. */
	@Test
	public void jumpWhileTappingRightLandsOnTheFloor() throws Exception {
		start();
		enter(25);
		for (int t = 0; t < 20; t++) {
			if (t == 5) gc.keyPressed(51);
			gc.keyPressed(-4);
			run.tick();
			gc.keyReleased(-4);
			gc.keyReleased(51);
			if (t == 6) assertTrue(hero().SpPro[1] < 288);
		}
		assertEquals(288, hero().SpPro[1]);
		assertEquals(2, hero().SpPro[12]);
	}

	/** A hero whose feet reach the map's bottom edge, as in a fall into a pit, is tested against the last row. */
	@Test
	public void heroAtTheMapsBottomEdgeStaysInItsRows() throws Exception {
		start();
		enter(25);
		hero().SpPro[1] = gc.mp.rows * 16;
		hero().SpPro[19] = hero().SpPro[1] - 10;
		gc.sm.isUDSpMapCol(0, 0, gc.mp, gc.ca, 1, gc.sm.SpColMapNum);
	}

	/** The pet food that brings the pet from level 8 to 9 and 10 adds its 10% to the weapons' attack once. */
	@Test
	public void petFoodAddsTheAttackBonusOnce() throws Exception {
		start();
		enter(1);
		gc.sm.Psp[1][0].SpPro[47] = 5;
		gc.BiaoSp();
		gc.sm.Psp[44][0].SpPro[47] = 8;
		for (int level = 8; level < 10; level++) {
			gc.sm.Psp[44][0].SpPro[46] = (short) (gc.sm.PetEx[level - 1] - 150);
			gc.sm.EatPro((short) 6);
			assertEquals(level + 1, gc.sm.Psp[44][0].SpPro[47]);
		}
		int attack = gc.sm.Psp[1][0].SpPro[5];
		gc.BiaoSp();
		int base = gc.sm.Psp[1][0].SpPro[5];
		assertEquals(base + base / 10, attack);
	}

	/** The queen bee and the bee she calls, aimed on the same tick, each dive along the line to its own target. */
	@Test
	public void twoBeesDiveEachAlongItsOwnLine() throws Exception {
		start();
		enter(15);
		GameSprite queen = gc.sm.Psp[19][0], bee = gc.sm.Psp[41][0];
		int x = hero().SpPro[0], y = hero().SpPro[1];
		queen.SpPro[11] = bee.SpPro[11] = 0;
		queen.SpPro[0] = x - 20; // straight above her target (x - 20, y + 40)
		queen.SpPro[1] = y - 200;
		bee.SpPro[0] = x + 290; // level with its target (x - 10, y + 10)
		bee.SpPro[1] = y + 10;
		for (GameSprite s : new GameSprite[] {queen, bee}) {
			s.SpPro[12] = 12;
			s.SpPro[18] = 1;
		}
		gc.sm.beeAttRe(19, 0);
		gc.sm.beeAttRe(41, 0);
		queen.SpPro[12] = bee.SpPro[12] = 9;
		gc.sm.beeAttRe(19, 0);
		gc.sm.beeAttRe(41, 0);
		assertEquals(x - 20, queen.SpPro[0]);
		assertEquals(y - 175, queen.SpPro[1]);
		assertEquals(x + 275, bee.SpPro[0]);
		assertEquals(y + 10, bee.SpPro[1]);
	}
}
