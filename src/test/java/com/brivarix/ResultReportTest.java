package com.brivarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivarix.Enum.GameState;
import com.brivarix.Object.Hero;
import com.brivarix.View.GameSelect;
import com.brivarix.View.GameView;
import com.brivarix.data.RecordData;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ResultReportTest extends GameHost {
	@Test
	public void aVictoryGoesBackToTheLevelSelectWithTheGoldSaved() {
		endLevel(1, true);
		// A level 1 win with full hp pays 40 gold, which is saved in the gold record slot.
		assertEquals(40, GameView.gold);
		assertEquals(GameView.gold, RecordData.records[RecordData.RECORD_ID_GOLDCOUNT]);
		tap(view.accountsView.leftButton);
		assertEquals(GameState.GAME_SELECT, config.state);
	}

	@Test
	public void aScoreAboveTheTopThresholdGetsTheTopReward() {
		startLevel(1);
		// One above the 150 the hero starts with; the top reward is 40 gold and 3 stars for stage
		// 1, level 1.
		Hero.hp = 151;
		Hero.stageCleared = true;
		Hero.gameOver = true;
		frames(1);
		assertEquals(40, GameView.gold);
		assertEquals(3, GameSelect.stageStars[0][0]);
	}

	@Test
	public void aVictoryGoesOnToTheNextLevelOrToEquipment() {
		endLevel(6, true);
		tap(view.accountsView.rightButton);
		assertEquals(GameState.GAME_PLAY, config.state);
		// After a win on level 6, the right button starts stage 2, level 1 and clears the result
		// screen.
		assertEquals(1, config.stageIndex);
		assertEquals(0, config.pendingIndex);
		assertNull(view.accountsView);
		Hero.stageCleared = true;
		Hero.gameOver = true;
		frames(1);
		// After a second win, the center button goes to equipment instead.
		tap(view.accountsView.centerButton);
		assertEquals(GameState.GAME_EQUIP, config.state);
	}

	@Test
	public void theLastLevelHasNoNextLevel() {
		config.showSelect();
		config.showEquip();
		config.stageIndex = 4;
		config.pendingIndex = 5;
		tap(view.equipView.buyButton);
		Hero.stageCleared = true;
		Hero.gameOver = true;
		frames(1);
		tap(view.accountsView.rightButton);
		// On the last level of stage 5, the right button keeps level 6 and the result screen stays
		// open.
		assertEquals(5, config.pendingIndex);
		assertEquals(GameState.GAME_PLAY, config.state);
		assertTrue(view.accountsView != null);
	}

	@Test
	public void aFailurePlaysTheSameLevelAgain() {
		endLevel(2, false);
		tap(view.accountsView.farRightButton);
		assertEquals(GameState.GAME_PLAY, config.state);
		// After losing level 2, the far right button replays it with the hero at 160 hp.
		assertEquals(1, config.pendingIndex);
		assertEquals(150 + 10, Hero.hp);
	}

	@Test
	public void aLevelIsReportedToTheGameServerWhichGivesTheClientItsSn() throws Exception {
		List<String> reports = new ArrayList<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
		// The handler keeps each request body and answers success with a customsn.
		server.createContext("/get_json.php", exchange -> {
			reports.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] answer = "{\"type\":\"data_received_success\",\"customsn\":\"1001\"}".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		try {
			startLevel(2);
			File sn = new File(RuntimeEnvironment.getApplication().getFilesDir(), "record_clientsn.txt");
			// Polls up to 50 times, 100 ms apart, for the sn file the answer produces.
			for (int i = 0; i < 50 && !sn.exists(); i++) Thread.sleep(100);
			assertTrue(sn.exists());
			// Level 2 shows up in a report as key 16 with the value 2.
			assertTrue(reports.stream().anyMatch(report -> report.contains("\"16\":\"2\"")));
		} finally {
			// Stopping in finally frees the port even when an assert fails.
			server.stop(0);
		}
	}

	private void endLevel(int level, boolean won) {
		startLevel(level);
		Hero.stageCleared = won;
		Hero.gameOver = true;
		// One frame lets the game see gameOver and open the result screen.
		frames(1);
	}
}
