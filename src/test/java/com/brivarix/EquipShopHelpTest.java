/*
 * Drives the equipment, buy gold and help screens with taps and drags through GameHost, then
 * checks the static game state they change. Each equipment test launches with a saved record
 * holding the gold it needs and loads it. It then passes through the stage picker to the first
 * level's tile, which opens equipment. Purchases go through a dialog whose OK button spends gold
 * and writes the record. Billing's paid flag decides whether a gold purchase pays out, and the
 * help test reads where text is drawn through a canvas that records it.
 */
package com.brivarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.brivarix.Enum.GameState;
import com.brivarix.Object.Button;
import com.brivarix.Object.Hero;
import com.brivarix.View.BuyGold;
import com.brivarix.View.EquipView;
import com.brivarix.View.GameView;
import com.brivarix.data.RecordData;

import org.junit.Test;

import billing.Billing;

public class EquipShopHelpTest extends GameHost {
	@Test
	public void theTabsSwitchPagesThatPickWeaponsAndSkillsAndTheSkillListScrolls() throws Exception {
		openEquipment(0);
		// Tapping the fifth grid button selects weapon 5, and the weapon page shows six grid
		// buttons.
		tap(grid(4));
		assertEquals(5, view.equipView.selectedWeapon);
		assertEquals(6, view.equipView.gridButtons.size());
		tap(view.equipView.tabButtonStore);
		assertTrue(view.skillPage);
		tap(view.equipView.tabButton2);
		assertEquals(2, view.equipView.selectedSkill);
		float rowTop = view.equipView.tabButton2.y;
		// Dragging 100 pixels up scrolls the skill rows up, so the second tab button's y drops
		// below where it was.
		drag(200, 300, 200, 200);
		assertTrue(view.equipView.tabButton2.y < rowTop);
		tap(view.equipView.tabButtonSkill);
		assertFalse(view.skillPage);
	}

	@Test
	public void enoughGoldBuysAWeaponAndSavesIt() throws Exception {
		openEquipment(5000);
		tap(grid(1));
		tap(view.equipView.purchaseButton);
		assertTrue(view.equipView.showDialog);
		tap(view.equipView.dialogOkButton);
		// Weapon 1 costs 3000: 5000 leaves 2000, which is also saved in record slot 20, while slot
		// 7 marks the weapon owned.
		assertEquals(2000, GameView.gold);
		assertEquals(1, EquipView.weaponOwned[1]);
		assertEquals(1, RecordData.records[7]);
		assertEquals(2000, RecordData.records[20]);
	}

	@Test
	public void tooLittleGoldBuysNothingAndCancelCloses() throws Exception {
		openEquipment(2999);
		tap(grid(1));
		tap(view.equipView.purchaseButton);
		// With 2999, one short of the price, OK spends nothing and leaves the weapon unowned.
		tap(view.equipView.dialogOkButton);
		assertEquals(2999, GameView.gold);
		assertEquals(0, EquipView.weaponOwned[1]);
		tap(view.equipView.purchaseButton);
		tap(view.equipView.dialogCancelButton);
		assertFalse(view.equipView.showDialog);
	}

	@Test
	public void anOwnedWeaponIsEquipped() throws Exception {
		openEquipment(0);
		EquipView.weaponOwned[2] = 1;
		tap(grid(2));
		// An owned weapon is equipped without opening a dialog, and the choice is saved in record
		// slot 18.
		tap(view.equipView.purchaseButton);
		assertFalse(view.equipView.showDialog);
		assertEquals(2, Hero.currentWeapon);
		assertEquals(2, RecordData.records[18]);
	}

	@Test
	public void anUpgradePaysForTheNextLevelUpToTheTop() throws Exception {
		openEquipment(3000);
		tap(view.equipView.tabButtonStore);
		tap(view.equipView.purchaseButton);
		tap(view.equipView.dialogOkButton);
		assertEquals(1, EquipView.skillLevels[0]);
		// The first level of skill 0 costs 2240, leaving 760 of the 3000.
		assertEquals(3000 - 2240, GameView.gold);
		// At level 4 the purchase button opens no dialog, so nothing more can be bought.
		EquipView.skillLevels[0] = 4;
		tap(view.equipView.purchaseButton);
		assertFalse(view.equipView.showDialog);
	}

	@Test
	public void theButtonsLeadToBuyGoldPlayAndBack() throws Exception {
		openEquipment(0);
		// The close button leads to the buy gold screen, whose back button returns to equipment.
		tap(view.equipView.closeButton);
		assertEquals(GameState.GAME_BUYGOLD, config.state);
		tap(view.buyGold.backButton);
		assertEquals(GameState.GAME_EQUIP, config.state);
		tap(view.equipView.buyButton);
		assertEquals(GameState.GAME_PLAY, config.state);
		openEquipment(0);
		tap(view.equipView.homeButton);
		assertEquals(GameState.GAME_SELECT, config.state);
	}

	@Test
	public void buyingGoldAsksBillingWhichAnswersUnpaid() throws Exception {
		openEquipment(100);
		tap(view.equipView.closeButton);
		tap(view.buyGold.secondBuyButton);
		assertEquals(2, BuyGold.selectedItem);
		// Billing is unpaid here, so the prev button adds no gold and closes the item panel back
		// to 0.
		tap(view.buyGold.prevButton);
		assertEquals(100, GameView.gold);
		assertEquals(0, BuyGold.selectedItem);
		tap(view.buyGold.firstBuyButton);
		// After the first item, the next button also leaves the panel closed at 0.
		tap(view.buyGold.nextButton);
		assertEquals(0, BuyGold.selectedItem);
	}

	@Test
	public void paidGoldIsAddedAndSaved() throws Exception {
		openEquipment(100);
		tap(view.equipView.closeButton);
		tap(view.buyGold.thirdBuyButton);
		// Once billing reports paid, the third item adds 20000 to the 100 and saves the sum in
		// slot 20.
		Billing.setPaid(true);
		tap(view.buyGold.prevButton);
		assertEquals(20100, GameView.gold);
		assertEquals(20100, RecordData.records[20]);
	}

	@Test
	public void helpHasTwoTabsAUnitPickerScrollingTextAndBack() {
		tap(view.gameMain.bottomLeftButton);
		float title = titleY();
		drag(400, 300, 400, 200);
		// Dragging the help text 100 pixels up moves where its first title is drawn.
		assertNotEquals(title, titleY(), 0.1f);
		tap(view.helpView.secondTabButton);
		assertTrue(view.unitPage);
		tap(view.helpView.unitButtons.get(7));
		assertEquals(7, view.helpView.selectedIndex);
		tap(view.helpView.firstTabButton);
		assertFalse(view.unitPage);
		tap(view.helpView.sideButton);
		assertEquals(GameState.GAME_MAIN, config.state);
	}

	/** Where the help page draws its first section title. */
	private float titleY() {
		// A one-element array, because the anonymous canvas can only write through an effectively
		// final local; it stays 0 if the title is never drawn.
		float[] y = new float[1];
		view.helpView.drawHelpPage(new Canvas(frame) {
			@Override
			public void drawText(String text, float x, float top, Paint paint) {
				if (text.equals("游戏背景")) y[0] = top;
			}
		}, null);
		return y[0];
	}

	private void openEquipment(int gold) throws Exception {
		// Slot 20 of the record is the gold, as the purchase tests read back.
		launch(record(0, 1, 2, 1, 20, gold));
		tap(view.gameMain.loadButton);
		tap(view.gameStage.leftButton);
		tap(view.gameSelect.gameButtons.get(0));
	}

	private Button grid(int k) {
		return view.equipView.gridButtons.get(k);
	}
}
