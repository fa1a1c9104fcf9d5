/*
 * Plays levels through GameHost's startLevel, which leaves the hero on the play screen past
 * preparation, and checks monsters, routes, weapons, skills and how a level ends. Untimed frames
 * drive most tests; the winning test first runs timed frames because the waves count real time.
 * sweep keeps a held touch on the first spawned monster each frame, which is how the firing tests
 * kill monsters and collect gold and experience.
 */
package com.brivarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.brivarix.Enum.GameState;
import com.brivarix.Enum.PlaneState;
import com.brivarix.Object.Button;
import com.brivarix.Object.GamePlay;
import com.brivarix.Object.GamePlayUI;
import com.brivarix.Object.Hero;
import com.brivarix.Object.Monster;
import com.brivarix.Object.MonsterMove;
import com.brivarix.Object.Push;
import com.brivarix.View.EquipView;
import com.brivarix.View.GameView;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class PlayTest extends GameHost {
	@Test
	public void aLevelStartsWithTheMonstersOfItsScript() {
		startLevel(1);
		assertEquals(GameState.GAME_PLAY, config.state);
		// Level 1's script holds three monsters.
		assertEquals(3, GamePlayUI.monsterTotal, 0);
	}

	@Test
	public void monstersWalkInAndHurtTheHeroOnArrival() {
		startLevel(1);
		frames(400);
		// After 400 frames some monster has reached step code 6, and the hero's hp is below the
		// 150 it starts with.
		assertTrue(Hero.hp < 150);
		assertTrue(view.gamePlay.hero.monsters.stream().anyMatch(monster -> monster.spawned && monster.move.stepCode == 6));
	}

	@Test
	public void theMonsterListsStayAlignedAsMonstersPassAndDie() {
		startLevel(1);
		frames(60);
		float[] hitHeights = {7f, 6.9f, 6.6f};
		// The hit height list runs parallel to typeIds: entry i must hold the height of its
		// monster's type, which is 7, 6.9 or 6.6 for types 0 to 2.
		for (int i = 0; i < 3; i++) assertEquals(hitHeights[Monster.typeIds.get(i)], Monster.hitHeights.get(i), 0);
		Monster.killedFlags.set(0, true);
		// One frame removes the flagged monster from both the monster list and the move
		// directions, leaving two of the three.
		frames(1);
		assertEquals(2, view.gamePlay.hero.monsters.size());
		assertEquals(2, Monster.moveDirections.size());
		Monster unknownType = new Monster(config, 400, 90, 9, 2, 2, 0, 1);
		// The monster built with these arguments gets health 30, and the per-monster lists keep
		// the same length as typeIds.
		assertEquals(30, unknownType.health);
		assertEquals(Monster.typeIds.size(), Monster.pixelWidths.size());
		assertEquals(Monster.typeIds.size(), Monster.damages.size());
	}

	@Test
	public void theRoutesTurnAtTheirWaypointsAtAnyStepAndReachTheHero() {
		startLevel(1);
		MonsterMove left = new MonsterMove(0, 90, 4, PlaneState.PLANE_LEFT, 500, 330);
		// Each loop is bounded by 500 moves, so a route that never turns ends the test instead of
		// hanging it.
		for (int i = 0; i < 500 && left.x <= 300; i++) left.move(0);
		// Moving left from x 0 at y 90, the route sits at y 300 by the time x passes 300.
		assertEquals(300, left.y, 0);
		MonsterMove upLeft = new MonsterMove(0, 90, 4, PlaneState.PLANE_UP_LEFT, 500, 330);
		for (int i = 0; i < 500 && upLeft.x <= 350; i++) upLeft.move(0);
		assertEquals(280, upLeft.y, 0);
		Set<Float> turns = new HashSet<>();
		// Forty fresh up-down routes each take one move, and their x lands on exactly two values,
		// so the first move chooses between two turns.
		for (int i = 0; i < 40; i++) {
			MonsterMove upDown = new MonsterMove(400, 96, 4, PlaneState.PLANE_UP_DOWN, 300, 350);
			upDown.move(0);
			turns.add(upDown.x);
		}
		assertEquals(2, turns.size());
		MonsterMove upDown = new MonsterMove(400, 96, 4, PlaneState.PLANE_UP_DOWN, 300, 350);
		for (int i = 0; i < 500 && upDown.stepCode != 6; i++) upDown.move(0);
		assertEquals(6, upDown.stepCode);
		// The route ends at step code 6 at y 350, its last constructor argument.
		assertEquals(350, upDown.y, 0);
	}

	@Test
	public void theDefenseSkillGuardsAsItsLevelSays() {
		// Set before the level starts; with skill 3 at level 3, the defense bonus is 60.
		EquipView.skillLevels[3] = 3;
		startLevel(1);
		assertEquals(60, EquipView.defenseBonus);
	}

	@Test
	public void aHeldTouchAimsAndFiresAndKillsGiveGoldAndExperience() {
		startLevel(1);
		touch(MotionEvent.ACTION_DOWN, 415, 300);
		assertTrue(view.gamePlay.hero.touchActive);
		sweep(400);
		touch(MotionEvent.ACTION_UP, 415, 300);
		assertFalse(view.gamePlay.hero.touchActive);
		assertTrue(GameView.gold > 0);
		assertTrue(Hero.experience > 0);
	}

	@Test
	public void theArrowsStepThroughOwnedWeapons() {
		startLevel(1);
		EquipView.weaponOwned[3] = 1;
		Button right = view.gamePlay.bombButton;
		touch(MotionEvent.ACTION_DOWN, right.x + 5, right.y + 5);
		// While the right arrow is held, the slot shows state 2; on release the weapon steps from
		// 0, past unowned weapons 1 and 2, to owned weapon 3.
		assertEquals(2, GamePlay.slotState);
		touch(MotionEvent.ACTION_UP, right.x + 5, right.y + 5);
		assertEquals(3, Hero.currentWeapon);
		tap(view.gamePlay.bombButton);
		// From 3 the right arrow wraps to 0, and the other arrow steps back to 3.
		assertEquals(0, Hero.currentWeapon);
		tap(view.gamePlay.skillButton);
		assertEquals(3, Hero.currentWeapon);
	}

	@Test
	public void anUnchargedSkillDoesNotStart() {
		startLevel(1);
		tap(view.gamePlay.leftButton);
		// With no experience, the left skill button starts nothing.
		assertNull(view.gamePlay.push);
	}

	@Test
	public void hellfireIsDraggedAndStrikesOnRelease() {
		startLevel(1);
		Hero.experience = 20;
		touch(MotionEvent.ACTION_DOWN, 40, 440);
		// A press at 40,440 with 20 experience spends all 20 and enters phase 1.
		assertEquals(1, view.gamePlay.phase);
		assertEquals(0, Hero.experience);
		touch(MotionEvent.ACTION_MOVE, 240, 240);
		// Dragging to x 240 puts the strike at x 200.
		assertEquals(200, view.gamePlay.push.posX, 0.1);
		touch(MotionEvent.ACTION_UP, 240, 240);
		assertEquals(2, view.gamePlay.phase);
		frames(15);
		// Fifteen frames after release the strike is over and its slot is inactive.
		assertEquals(0, view.gamePlay.phase);
		assertEquals(0, Push.slotActive[1]);
	}

	@Test
	public void theSandsOfTimeStopTheMonstersForTheirSeconds() {
		startLevel(1);
		Hero.experience = 20;
		tap(view.gamePlay.rightButton);
		assertFalse(Monster.visible);
		// Untimed frames, as many as six seconds hold at the game's frame rate, bring the monsters
		// back.
		frames(6 * 1000 / GameView.FRAME_MILLIS);
		assertTrue(Monster.visible);
	}

	@Test
	public void theBlessingAddsBulletDamageForItsTime() {
		startLevel(1);
		Hero.experience = 10;
		tap(view.gamePlay.fireButton);
		assertEquals(10, EquipView.bulletBonus);
		// The bonus of 10, bought with 10 experience, is gone after five seconds' worth of frames.
		frames(5 * 1000 / GameView.FRAME_MILLIS);
		assertEquals(0, EquipView.bulletBonus);
	}

	@Test
	public void clearingEveryWaveWins() throws Exception {
		startLevel(1);
		touch(MotionEvent.ACTION_DOWN, 415, 300);
		// Timed frames let the waves, which count real time, come out before the sweep starts.
		timedFrames(60);
		sweep(3000);
		assertNotNull(view.accountsView);
		assertTrue(Hero.stageCleared);
	}

	@Test
	public void neverFiringLoses() {
		startLevel(1);
		// Stops at the first frame that shows a result screen, or after 3000 frames.
		for (int i = 0; i < 3000 && view.accountsView == null; i++) frames(1);
		assertNotNull(view.accountsView);
		assertFalse(Hero.stageCleared);
	}

	/** Keeps the held touch on the first monster in the field, as a player aims, until the level ends. */
	private void sweep(int frames) {
		for (int i = 0; i < frames && view.accountsView == null; i++) {
			for (Monster monster : view.gamePlay.hero.monsters) {
				if (monster.spawned) {
					// Aims 30 right of and 40 below the monster's position, and only the first
					// spawned monster is aimed at each frame.
					touch(MotionEvent.ACTION_MOVE, monster.move.x + 30, monster.move.y + 40);
					break;
				}
			}
			frames(1);
		}
	}
}
