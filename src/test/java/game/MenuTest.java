package game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.daltania.ui.UBaseUI;
import com.daltania.ui.UPageFrame;
import mm.purchasesdk.Purchase;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import zhi.yuan.J2meRunner;

/** The menus, shops, the SMS store and the save, as GameCanvas joins them. */
@RunWith(J2meRunner.class)
public class MenuTest {
	GameRun run;
	GameCanvas gc;

	@After
	public void stop() throws Exception {
		if (run != null) run.stop();
	}

	/** The dock (gate 0) as the story leaves it after the prologue. */
	void dock() throws Exception {
		run = GameRun.start();
		gc = run.gc;
		run.toMenu();
		run.dock();
	}

	/** The hero stands in trigger region i of the dock and presses OK; the talk is closed with OK. */
	void talk(int i) {
		run.stand(i);
		run.key(-5);
		assertEquals(6666, gc.gameStatus);
		for (int n = 0; n < 5 && gc.gameStatus == 6666; n++) run.key(-5);
	}

	/** A row of a menu: down row times, then OK. */
	void pick(int row) {
		for (int i = 0; i < row; i++) run.key(-2);
		run.key(-5);
	}

	static String text(UBaseUI ui, String name) {
		return ui.getUIFromTitle(name).getContent();
	}

	int gold() {
		return gc.sm.BoyProNum[35];
	}

	/** 开始游戏 over a save asks 是否清除存档; no goes back, yes clears the save and starts. */
	@Test
	public void newGameOverASaveAsksFirst() throws Exception {
		run = GameRun.start();
		gc = run.gc;
		RmsRecordStore.openStore("yrd4", false);
		RmsRecordStore.writeByteData((byte) 1, 1);
		RmsRecordStore.closeStore();
		run.toMenu();
		run.key(-3); // from 继续游戏 to 开始游戏
		run.key(-5);
		assertEquals(7777, gc.gameStatus);
		assertEquals("是否清除存档", text(gc.um.ConfirmUi, "label11"));
		run.key(-4);
		run.key(-5);
		assertEquals(333, gc.gameStatus);
		run.key(-5);
		run.key(-5);
		assertEquals(3333, gc.gameStatus);
		assertEquals(0, gc.isSave);
		RmsRecordStore.openStore("yrd4", false);
		assertEquals(0, RmsRecordStore.getByteData(1));
		RmsRecordStore.closeStore();
	}

	/** 继续游戏 after a save, in a new activity, brings the hero, pack, gold, pet, missions and roads back at the dock. */
	@Test
	public void continueBringsTheSaveBack() throws Exception {
		dock();
		GameSprite hero = gc.sm.Psp[0][0];
		hero.SpPro[7] = 175;
		hero.SpPro[8] = 120;
		gc.sm.Psp[1][0].SpPro[47] = 4;
		gc.sm.Psp[2][0].SpPro[47] = 2;
		gc.um.addProList((short) 2, 3);
		gc.um.addProList((short) 35, 777);
		gc.sm.Psp[44][0].SpPro[47] = 3;
		gc.sm.PetType = 1;
		gc.event.MisType[0] = 2;
		gc.BmapOpen[3] = 1;
		gc.SaveData();
		run = run.restart();
		gc = run.gc;
		run.toMenu();
		assertEquals(1, gc.FmCount);
		run.key(-5);
		run.until(555, 100);
		assertEquals(0, gc.gameGate);
		hero = gc.sm.Psp[0][0];
		assertEquals(175, hero.SpPro[7]);
		assertEquals(120, hero.SpPro[8]);
		assertEquals(4, gc.sm.Psp[1][0].SpPro[47]);
		assertEquals(2, gc.sm.Psp[2][0].SpPro[47]);
		assertEquals(3, gc.sm.BoyProNum[2]);
		assertEquals(2, gc.um.PackPro[0]);
		assertEquals(777, gold());
		assertEquals(3, gc.sm.Psp[44][0].SpPro[47]);
		assertEquals(1, gc.sm.PetType);
		assertEquals(0, gc.event.MisID);
		assertEquals(2, gc.event.MisType[0]);
		assertEquals(1, gc.BmapOpen[3]);
		assertEquals(7, gc.am.animatID);
	}

	/** Soft key 1 pauses; soft key 2, or 继续游戏, resumes. */
	@Test
	public void pauseAndResume() throws Exception {
		dock();
		run.key(-6);
		assertEquals(666, gc.gameStatus);
		run.key(-7);
		assertEquals(555, gc.gameStatus);
		run.tap(260, 335); // the pause button
		assertEquals(666, gc.gameStatus);
		pick(0);
		assertEquals(555, gc.gameStatus);
	}

	/** 回码头 from a gate loads the dock; before the story reaches the dock it says 未开启. */
	@Test
	public void backToTheDock() throws Exception {
		dock();
		gc.GoGate = 2;
		gc.gameStatus = 999;
		run.until(444, 30);
		run.until(555, 100);
		assertEquals(2, gc.gameGate);
		run.key(-6);
		pick(1);
		run.until(444, 30);
		run.until(555, 100);
		assertEquals(0, gc.gameGate);
		gc.am.animatID = 1;
		run.key(-6);
		pick(1);
		assertEquals(1114, gc.gameStatus);
		assertEquals("未开启", text(gc.um.ConfirmUi_1, "label6"));
		run.key(-5);
		assertEquals(666, gc.gameStatus);
	}

	/** 退出游戏 from the pause menu resets the game and shows the main menu. */
	@Test
	public void exitToTheMainMenu() throws Exception {
		dock();
		gc.um.addProList((short) 35, 500);
		run.key(-6);
		pick(5);
		run.until(333, 40);
		assertEquals(0, gold());
		assertEquals(-1, gc.event.MisID);
		assertEquals(0, gc.am.animatID);
		assertEquals(-1, gc.um.ItemProId);
		assertEquals(gc.isSave, gc.FmCount);
		run.key(-5);
		assertEquals(3333, gc.gameStatus);
	}

	/** '9' shows the current mission; '9' again returns; the mission button too. */
	@Test
	public void missionScreen() throws Exception {
		dock();
		run.key(57);
		assertEquals(4444, gc.gameStatus);
		assertEquals(gc.um.MisNameStr[0], text(gc.um.MissionLookUi, "label57"));
		run.key(57);
		assertEquals(555, gc.gameStatus);
		run.tap(360, 20);
		assertEquals(4444, gc.gameStatus);
	}

	/** '#' opens the status page frame, '7' cycles the weapons; the pet page's '7' cycles the costume, worn on leaving. */
	@Test
	public void statusAndPetCostume() throws Exception {
		dock();
		gc.sm.Psp[3][0].SpPro[47] = 1;
		gc.sm.Psp[44][0].SpPro[47] = 3;
		run.key(35);
		assertEquals(1113, gc.gameStatus);
		UPageFrame frame = (UPageFrame) gc.um.Lsoftmenu;
		assertEquals("form0", frame.getActiveForm().strTitle);
		assertEquals("1", frame.getActiveForm().getUIFromTitle("label55").getContent());
		run.key(55);
		assertEquals(1, gc.um.UiCount[4]);
		run.key(-4);
		assertEquals("form1", frame.getActiveForm().strTitle);
		run.key(55);
		assertEquals(1, gc.sm.PetType);
		run.key(-7);
		assertEquals(555, gc.gameStatus);
		assertSame(gc.sm.PetImg[1], gc.sm.spriteImage[44]);
		run.tap(100, 20);
		assertEquals(1113, gc.gameStatus);
	}

	/** Soft key 2 opens the function menu; each entry opens its screen and back returns to it. */
	@Test
	public void functionMenuEntries() throws Exception {
		dock();
		run.key(-7);
		assertEquals(1124, gc.gameStatus);
		int[] screens = {1113, 1113, 4444, 8888, 1125};
		int[] backs = {-7, -7, -6, -7, -7};
		for (int row = 0; row < 5; row++) {
			gc.um.rsoftmenu.selectedTab = 0;
			pick(row);
			assertEquals("row " + row, screens[row], gc.gameStatus);
			run.key(backs[row]);
			if (row == 1) { // the pet page returns to play, wearing the costume
				assertEquals(555, gc.gameStatus);
				run.key(-7);
			}
			assertEquals("row " + row, 1124, gc.gameStatus);
		}
		run.key(-7);
		assertEquals(555, gc.gameStatus);
	}

	/** From the pack ('0'), a strawberry is used (+20% HP), a sellable item sold for gold, and pet food fed to the pet. */
	@Test
	public void useAndSellFromThePack() throws Exception {
		dock();
		gc.um.addProList((short) 1, 2);
		gc.um.addProList((short) 20, 3);
		gc.sm.Psp[0][0].SpPro[8] = 50;
		run.key(48);
		assertEquals(8888, gc.gameStatus);
		run.key(-5);
		assertEquals("是否使用", text(gc.um.ConfirmUi, "label11"));
		run.key(-5);
		assertEquals("使用成功", text(gc.um.ConfirmUi_1, "label6"));
		assertEquals(70, gc.sm.Psp[0][0].SpPro[8]);
		assertEquals(1, gc.sm.BoyProNum[1]);
		run.key(-5);
		assertEquals(8888, gc.gameStatus);
		run.key(-4);
		run.key(-5);
		assertEquals(1118, gc.gameStatus);
		run.key(-5);
		assertEquals("是否贩卖", text(gc.um.ConfirmUi, "label11"));
		run.key(-5);
		assertEquals("已卖出", text(gc.um.ConfirmUi_1, "label6"));
		assertEquals(12, gold());
		assertEquals(2, gc.sm.BoyProNum[20]);
		run.key(-5);
		run.key(-7);
		assertEquals(555, gc.gameStatus);
		gc.um.removeProList((short) 1, 1);
		gc.um.removeProList((short) 20, 2);
		gc.um.addProList((short) 7, 1);
		int exp = gc.sm.Psp[44][0].SpPro[46];
		run.key(48);
		run.key(-5);
		run.key(-5);
		assertEquals("使用成功", text(gc.um.ConfirmUi_1, "label6"));
		assertEquals(exp + 20, gc.sm.Psp[44][0].SpPro[46]);
		assertEquals(0, gc.sm.BoyProNum[7]);
	}

	/** At 阿当, the upgrade is refused without blue diamonds, and with them the level rises. */
	@Test
	public void weaponUpgradeAtTheSmith() throws Exception {
		dock();
		talk(0);
		assertEquals(9999, gc.gameStatus);
		run.key(-6);
		assertEquals("材料不足", text(gc.um.ConfirmUi_1, "label6"));
		run.key(-5);
		assertEquals(9999, gc.gameStatus);
		gc.um.addProList((short) 8, 3);
		run.key(-6);
		assertEquals("是否升级武器", text(gc.um.ConfirmUi, "label11"));
		run.key(-5);
		assertEquals("升级成功", text(gc.um.ConfirmUi_1, "label6"));
		assertEquals(2, gc.sm.Psp[1][0].SpPro[47]);
		assertEquals(2, gc.sm.BoyProNum[8]);
		run.key(-5);
		assertEquals(9999, gc.gameStatus);
		run.key(-7);
		assertEquals(555, gc.gameStatus);
	}

	/** A dock shelf sells strawberries for 300 gold, and refuses without the gold; the fourth shelf sells a key for 100. */
	@Test
	public void buyAtTheShelf() throws Exception {
		dock();
		talk(6);
		assertEquals(1112, gc.gameStatus);
		run.key(-5);
		assertEquals("金币不足", text(gc.um.ConfirmUi_1, "label6"));
		run.key(-5);
		assertEquals(1112, gc.gameStatus);
		gc.um.addProList((short) 35, 400);
		run.key(-5);
		assertEquals("是否购买", text(gc.um.ConfirmUi, "label11"));
		run.key(-5);
		assertEquals("购买成功", text(gc.um.ConfirmUi_1, "label6"));
		assertEquals(100, gold());
		assertEquals(1, gc.sm.BoyProNum[1]);
		run.key(-5);
		assertEquals(555, gc.gameStatus);
		talk(9);
		run.key(-5);
		run.key(-5);
		assertEquals(0, gold());
		assertEquals(1, gc.sm.BoyProNum[41]);
	}

	/** The function-menu shop lists its three items with prices and sells the chosen one. */
	@Test
	public void buyAtTheMenuShop() throws Exception {
		dock();
		gc.um.addProList((short) 35, 1000);
		run.key(-7);
		pick(4);
		assertEquals(1125, gc.gameStatus);
		assertEquals("美味烤肉", text(gc.um.shopui, "label44"));
		assertEquals("500", text(gc.um.shopui, "label52"));
		run.key(-1);
		assertEquals(2, gc.um.UiCount[7]); // up from the first row wraps to the third
		run.key(-1);
		run.key(-5);
		assertEquals(1112, gc.gameStatus);
		run.key(-5);
		run.key(-5);
		assertEquals(500, gold());
		assertEquals(1, gc.sm.BoyProNum[2]);
		run.key(-5);
		assertEquals(1125, gc.gameStatus);
		run.key(-7);
		assertEquals(1124, gc.gameStatus);
	}

	/** 蝴蝶仙子 heals for 100 gold; without it she says 金币不足. */
	@Test
	public void healingForAHundredGold() throws Exception {
		dock();
		gc.um.addProList((short) 35, 150);
		gc.sm.Psp[0][0].SpPro[8] = 10;
		talk(1);
		assertEquals(7777, gc.gameStatus);
		run.key(-5);
		assertEquals("体力已回复", text(gc.um.ConfirmUi_1, "label6"));
		assertEquals(gc.sm.Psp[0][0].SpPro[7], gc.sm.Psp[0][0].SpPro[8]);
		assertEquals(50, gold());
		run.key(-5);
		assertEquals(555, gc.gameStatus);
		gc.sm.Psp[0][0].SpPro[8] = 10;
		talk(1);
		run.key(-5);
		assertEquals("金币不足", text(gc.um.ConfirmUi_1, "label6"));
		assertEquals(10, gc.sm.Psp[0][0].SpPro[8]);
	}

	/** The paywall at 提米 opens the store; sending goes to the billing stand-in, which answers unpaid: 购买失败, nothing granted. */
	@Test
	public void unpaidPurchaseFails() throws Exception {
		dock();
		gc.event.MisID = 3;
		talk(5);
		assertEquals(1127, gc.gameStatus);
		assertEquals(6, gc.um.BuyCount[0]);
		run.key(-6);
		assertEquals(6, gc.um.SendStatus);
		assertEquals(0, gc.um.isBuy[6]);
		run.key(-7);
		run.key(-7);
		assertEquals(555, gc.gameStatus);
		run.key(-6);
		pick(4);
		assertEquals("未开启", text(gc.um.ConfirmUi_1, "label6"));
		run.key(-5);
		run.key(-7);
		run.tap(275, 25); // the shop button
		assertEquals("未开启", text(gc.um.ConfirmUi_1, "label6"));
	}

	/** Paid, the unlock at 提米 is granted and saved and the ship leaves; the store then opens from the pause menu and the shop button. */
	@Test
	public void paidPurchaseIsGrantedAndSaved() throws Exception {
		dock();
		gc.event.MisID = 3;
		Purchase.answerPaid = true;
		talk(5);
		run.key(-6);
		run.tick();
		assertEquals(1, gc.um.isBuy[6]);
		assertEquals(4, gc.um.SmsMoney);
		RmsRecordStore.openStore("yrd4", false);
		assertEquals(1, RmsRecordStore.readShortData(10, 8)[6]);
		RmsRecordStore.closeStore();
		run.key(-6);
		run.until(1111, 80);
		run.tick();
		run.tap(40, 330); // 返回: back to the dock
		run.until(555, 100);
		run.key(-6);
		pick(4);
		assertEquals(1127, gc.gameStatus);
		run.key(-6); // 购买钻石
		run.key(-6);
		run.tick();
		assertEquals(10, gc.sm.BoyProNum[8]);
		run.key(-6);
		run.key(-7);
		assertEquals(666, gc.gameStatus);
		run.key(-7);
		run.tap(275, 25);
		assertEquals(1127, gc.gameStatus);
		run.key(-7);
		assertEquals(555, gc.gameStatus);
	}

	/** A weapon refusal leads into the store once unlocked; unpaid it fails, and back returns to the upgrade. */
	@Test
	public void noticeLeadsToTheStore() throws Exception {
		dock();
		gc.um.isBuy[6] = 1;
		talk(0);
		run.key(-6);
		run.key(-5);
		assertEquals(1127, gc.gameStatus);
		assertEquals(0, gc.um.BuyCount[0]);
		run.key(-6);
		assertEquals(6, gc.um.SendStatus);
		assertEquals(0, gc.sm.BoyProNum[8]);
		run.key(-7);
		run.key(-7);
		assertEquals(9999, gc.gameStatus);
	}

	/** The free gift: refused until 10 have been spent, then granted once without an order, and refused again. */
	@Test
	public void freeGiftAfterTenSpent() throws Exception {
		dock();
		gc.um.isBuy[6] = 1;
		gc.um.SmsMoney = 4;
		run.key(-6);
		pick(4);
		for (int i = 0; i < 5; i++) run.key(-2);
		run.key(-6);
		run.key(-6);
		assertEquals(1114, gc.gameStatus);
		assertEquals("您的累计消费未满8元。", text(gc.um.ConfirmUi_1, "label6"));
		run.key(-5);
		gc.um.SmsMoney = 10;
		run.key(-6);
		assertEquals(5, gc.um.SendStatus);
		assertEquals(10, gc.sm.BoyProNum[8]);
		assertEquals(1000, gold());
		assertEquals(5, gc.sm.BoyProNum[41]);
		assertEquals(5, gc.sm.BoyProNum[3]);
		assertEquals(1, gc.um.isBuy[5]);
		run.key(-6);
		for (int i = 0; i < 5; i++) run.key(-2);
		run.key(-6);
		run.key(-6);
		assertEquals("已领取过", text(gc.um.ConfirmUi_1, "label6"));
		assertEquals(1000, gold());
	}

	/** What a purchase costs: quantity times price, refused one gold short; the menu shop halves prices at pet level 6. */
	@Test
	public void pricesAndRefusals() throws Exception {
		dock();
		gc.um.addProList((short) 35, 599);
		talk(6);
		run.key(-4);
		assertEquals(2, gc.um.UiCount[2]);
		run.key(-5);
		assertEquals("金币不足", text(gc.um.ConfirmUi_1, "label6"));
		run.key(-5);
		gc.um.addProList((short) 35, 1);
		run.key(-5);
		run.key(-5);
		assertEquals(0, gold());
		assertEquals(2, gc.sm.BoyProNum[1]);
		gc.sm.Psp[44][0].SpPro[47] = 6;
		gc.um.ChangePrice();
		assertArrayEquals(new short[] {150, 250, 499, 50}, gc.um.BuyProPice);
	}

	/** What a sale pays: the item's price times the quantity chosen with right. */
	@Test
	public void salePaysPriceTimesQuantity() throws Exception {
		dock();
		gc.um.addProList((short) 30, 4);
		run.key(48);
		run.key(-5);
		run.key(-4);
		run.key(-4);
		assertEquals(3, gc.um.UiCount[6]);
		run.key(-5);
		run.key(-5);
		assertEquals(3 * 25, gold());
		assertEquals(1, gc.sm.BoyProNum[30]);
		run.key(-5);
		run.key(-5);
		run.key(-5);
		run.key(-5);
		assertEquals(0, gc.sm.BoyProNum[30]);
		assertEquals(-1, gc.um.ItemProId);
		assertEquals(4 * 25, gold());
	}

	/** The save records read back as SaveData wrote them. */
	@Test
	public void saveRecordsReadBack() throws Exception {
		dock();
		gc.um.addProList((short) 9, 2);
		gc.um.addProList((short) 35, 321);
		gc.um.isBuy[6] = 1;
		gc.um.SmsMoney = 6;
		gc.BmapOpen[1] = 1;
		gc.SaveData();
		RmsRecordStore.openStore("yrd4", false);
		assertEquals(1, RmsRecordStore.getByteData(1));
		int[] items = RmsRecordStore.getIntsData(2, gc.sm.BoyProNum.length);
		assertEquals(321, items[35]);
		assertEquals(2, items[9]);
		assertEquals(9, RmsRecordStore.readShortData(3, 50)[0]);
		short[] t = RmsRecordStore.readShortData(7, 17);
		assertEquals(7, t[0]);
		assertEquals(0, t[1]);
		assertEquals(gc.sm.Psp[0][0].SpPro[7], t[6]);
		assertEquals(1, t[7]);
		assertEquals(0, t[15]);
		assertArrayEquals(gc.BmapOpen, RmsRecordStore.readShortData(9, gc.BmapOpen.length));
		assertEquals(1, RmsRecordStore.readShortData(10, 8)[6]);
		assertEquals(6, RmsRecordStore.readShortData(11, 17)[16]);
		RmsRecordStore.closeStore();
	}
}
