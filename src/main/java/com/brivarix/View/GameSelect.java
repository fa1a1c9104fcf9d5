/*
 * Draws the level-select screen for one level: layered backgrounds, a back and a setup button, and
 * a 2-by-3 grid of six numbered stage tiles. Each tile has a scrolling highlight, up to three
 * stars and, while locked, a lock overlay. Progress and star counts live in static arrays indexed
 * by GameStage.level, so every instance shares them and draw() reads them fresh each call. The
 * constructor builds Button hit areas from the same design coordinates that draw() paints at, so
 * touch targets line up with the images.
 */
package com.brivarix.View;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.brivarix.Config.GameConfig;
import com.brivarix.Config.GameUtil;
import com.brivarix.Object.Button;

import java.util.ArrayList;

public class GameSelect {
	private GameConfig config;
	/**
	 * Per level, how many of the six stages are unlocked; draw() locks stage k (1 to 6) whenever
	 * this is below k, so 3 opens stages 1 to 3 and locks 4 to 6. GameStage.level must be 0 to 4
	 * to index it.
	 */
	public static int progress[] = new int[5];
	/**
	 * Stars per level and stage, where the stage index is row*3+column; counts above 3 still show
	 * three stars, and 0 or less shows none.
	 */
	public static int stageStars[][] = new int[5][6];
	/**
	 * Value 1 enlarges and shifts the back button, 2 the setup button; any other value draws both
	 * at normal size.
	 */
	public static int selectedIndex = 0;
	public ArrayList<Button> gameButtons;
	public Button bottomButton;
	public Button selectButton;
	/**
	 * Vertical highlight offset in design units, stepped by draw() through 0, 5, ... 70 and back
	 * to 0, a 15-frame cycle.
	 */
	private static int animTick = 0;

	public GameSelect(GameConfig gameConfig) {
		this.config = gameConfig;
		config.stageIndex = config.gameView.gameStage.defeatCount;
		// Ensures level 0 always has stage 1 open on a fresh start; other levels are left as they
		// are.
		if (progress[0] == 0)
			progress[0] = 1;
		gameButtons = new ArrayList();
		// Back-button hit area at the same design position (10, 30) and scale 7 as the unselected
		// back image.
		selectButton = new Button(GameConfig.scaleX(10.0f), GameConfig
				.scaleY(30.0f), GameConfig.scaledWidth(7.0f), GameConfig.scaledHeight(8.0f));
		// Tiles are added row by row, so list index row*3+column matches the drawn stage number
		// minus one; e.g. row 1, column 2 sits at design (500, 260) and is index 5.
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 3; j++) {
				gameButtons.add(new Button(GameConfig.scaleX((j * 180) + 140), GameConfig.scaleY((i * 160) + 100), GameConfig.scaledWidth(5.0f),
						GameConfig.scaledHeight(4.0f)));
			}
		}
		// Anchored to the bottom-right corner with the unselected setup image's offsets, but sized
		// a fixed 100 by 50 design units.
		bottomButton = new Button(GameUtil.screenWidth
				- GameConfig.scaledWidth(12.0f), GameUtil.screenHeight
				- GameConfig.scaledHeightOf(config.setupButton,
						12.0f), GameConfig.scaleX(100.0f),
				GameConfig.scaleY(50.0f));
	}

	/**
	 * Empties only the tile list; the back and setup hit areas remain.
	 */
	public final void clearButtons() {
		gameButtons.clear();
	}

	/**
	 * Paints back to front, so later layers cover earlier ones: backgrounds, panel, buttons, tiles
	 * with highlights, stars, then lock overlays. Each call also advances the shared animTick.
	 */
	public final void draw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(config.selectBgs.get(2),GameConfig.createFullScreenMatrix(config.selectBgs.get(2)), paint);
		// Stretched to 1.4 times its scaled height and centred vertically: y is half the screen
		// height left over after that height.
		canvas.drawBitmap(config.selectBgs.get(0), GameConfig.stretchMatrix(config.selectBgs.get(0), 
				0.0F, (GameUtil.screenHeight - GameConfig.scaledHeight(1.4f))/2, 1f, 1.4f), paint);
		// y is the screen height minus the bitmap's height when scaled to screen width, so a
		// full-width copy ends flush with the bottom edge.
		canvas.drawBitmap(config.selectBgs.get(1), GameConfig.placeMatrix(config.selectBgs.get(1),
				0.0F, GameUtil.screenHeight - (float) GameUtil.screenWidth / config.selectBgs.get(1).getWidth() * config.selectBgs.get(1).getHeight(), 1f), paint);
		canvas.drawBitmap(config.gameUiButton,
				GameConfig.stretchMatrix(
						config.gameUiButton, 0.0F, 0.0F, 
						1.0f, 6f), paint);
		
		canvas.drawBitmap(config.panelBg, GameConfig.placeMatrix(config.panelBg, 
				(GameUtil.screenWidth - GameConfig.scaledWidth(4f))/2, GameConfig.scaleY(0.0F), 4f), paint);
		
		// When selected, the back image moves from (10, 30) to (15, 45) and grows from scale 7 to
		// 8, while its hit area keeps the unselected rectangle.
		if (selectedIndex != 1)
			canvas.drawBitmap(config.backButton,
					GameConfig.placeMatrix(
							config.backButton, GameConfig.scaleX(10.0f), 
							GameConfig.scaleY(30.0f), 
							7f), paint);
		else
			canvas.drawBitmap(config.backButton,
					GameConfig.placeMatrix(
							config.backButton, GameConfig.scaleX(15.0f), 
							GameConfig.scaleY(45.0f), 
							8f), paint);
		// The selected setup image takes its vertical offset from gameUiButton's scaled height,
		// not its own, so its position depends on both bitmaps.
		if (selectedIndex != 2)
			canvas.drawBitmap(config.setupButton,
					GameConfig.placeMatrix(
							config.setupButton, GameUtil.screenWidth - GameConfig.scaledWidth(12f), 
							GameUtil.screenHeight - GameConfig.scaledHeightOf(config.setupButton, 12f), 
							12f), paint);
		else
			canvas.drawBitmap(config.setupButton,
					GameConfig.placeMatrix(
							config.setupButton, GameUtil.screenWidth - GameConfig.scaledWidth(13f), 
							GameUtil.screenHeight - GameConfig.scaledHeightOf(config.gameUiButton, 1.2f), 
							13f), paint);
		// The check comes before the increment, so 70 is shown for one frame before wrapping to 0.
		if (animTick < 70) animTick += 5;
		else animTick = 0;
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 3; j++) {
				canvas.drawBitmap(config.selectItems.get(0),
						GameConfig
								.placeMatrix(
										config.selectItems.get(0), GameConfig.scaleX((j * 180) + 140),
										GameConfig.scaleY((i * 160) + 100), 5f), paint);
				// Stage number j+1+i*3, giving 1 to 6 across the rows, drawn 30 and 20 design
				// units in from the tile corner.
				GameConfig.drawScoreSpaced(
						config.numberImages.get(3),canvas, paint, (j * 180) + 170, (i * 160) + 120, 4f, j+1+i*3);
				
				// Scrolling highlight, clipped to the item area
                canvas.save();
                // The clip is one tile wide and scaleY(60) tall, starting 5 units below the tile
                // top; for row 0, column 1 it starts at (320, 105). This keeps the sliding
                // highlight inside the tile.
                canvas.clipRect(
                        GameConfig.scaleX(j * 180 + 140), 
                        GameConfig.scaleY(i * 160 + 105), 
                        GameConfig.scaleX(j * 180 + 140) + GameConfig.scaledWidth(5.0f), 
                        GameConfig.scaleY(i * 160 + 105) + GameConfig.scaleY(60.0f)
                );
				// Placed at the tile top plus animTick, so it slides from y 100 to 170 over one
				// cycle; the part above 105 is clipped away.
				canvas.drawBitmap(config.selectItems.get(2),
						GameConfig.placeMatrix(config.selectItems.get(2), GameConfig.scaleX((j * 180) + 145),
								GameConfig.scaleY((i * 160) + 100 + animTick), 5.2f), paint);
				// Drops the clip saved above; without it each tile's clip would intersect with the
				// next and hide later drawing.
				canvas.restore();
			}
		}
		// Stars earned on each stage
		if (stageStars[GameStage.level][(0)] > 0)
			canvas.drawBitmap(config.selectButton, GameConfig
					.placeMatrix(
							config.selectButton, GameConfig.scaleX(167f),
							GameConfig.scaleY(100f) + ((
									(GameConfig.scaledHeightOf(config.selectItems.get(0),5f))/14f)*8f), 23f), paint);
		// A tile starting at x 140 shows its stars at x 167, 203 and 239; the next tiles shift by
		// 180. Star n shows when the count is at least n. Its y is the row top plus 8/14 of the
		// tile's scaled height.
		if (stageStars[GameStage.level][(0)] > 1)
			canvas.drawBitmap(config.selectButton, GameConfig
					.placeMatrix(
							config.selectButton, GameConfig.scaleX(203f),
							GameConfig.scaleY(100f) + ((
									(GameConfig.scaledHeightOf(config.selectItems.get(0),5f))/14f)*8f), 23f), paint);
		if (stageStars[GameStage.level][(0)] > 2)
			canvas.drawBitmap(config.selectButton, GameConfig
					.placeMatrix(
							config.selectButton, GameConfig.scaleX(239f),
							GameConfig.scaleY(100f) + ((
									(GameConfig.scaledHeightOf(config.selectItems.get(0),5f))/14f)*8f), 23f), paint);
		if (stageStars[GameStage.level][(1)] > 0)
			canvas.drawBitmap(config.selectButton, GameConfig
					.placeMatrix(
							config.selectButton, GameConfig.scaleX(347f),
							GameConfig.scaleY(100f) + ((
									(GameConfig.scaledHeightOf(config.selectItems.get(0),5f))/14f)*8f), 23f), paint);
		if (stageStars[GameStage.level][(1)] > 1)
			canvas.drawBitmap(config.selectButton, GameConfig
					.placeMatrix(
							config.selectButton, GameConfig.scaleX(383f),
							GameConfig.scaleY(100f) + ((
									(GameConfig.scaledHeightOf(config.selectItems.get(0),5f))/14f)*8f), 23f), paint);
		if (stageStars[GameStage.level][(1)] > 2)
			canvas.drawBitmap(config.selectButton, GameConfig
					.placeMatrix(
							config.selectButton, GameConfig.scaleX(419f),
							GameConfig.scaleY(100f) + ((
									(GameConfig.scaledHeightOf(config.selectItems.get(0),5f))/14f)*8f), 23f), paint);
		if (stageStars[GameStage.level][(2)] > 0)
			canvas.drawBitmap(config.selectButton, GameConfig
					.placeMatrix(
							config.selectButton, GameConfig.scaleX(527f),
							GameConfig.scaleY(100f) + ((
									(GameConfig.scaledHeightOf(config.selectItems.get(0),5f))/14f)*8f), 23f), paint);
		if (stageStars[GameStage.level][(2)] > 1)
			canvas.drawBitmap(config.selectButton, GameConfig
					.placeMatrix(
							config.selectButton, GameConfig.scaleX(563f),
							GameConfig.scaleY(100f) + ((
									(GameConfig.scaledHeightOf(config.selectItems.get(0),5f))/14f)*8f), 23f), paint);
		if (stageStars[GameStage.level][(2)] > 2)
			canvas.drawBitmap(config.selectButton, GameConfig
					.placeMatrix(
							config.selectButton, GameConfig.scaleX(599f),
							GameConfig.scaleY(100f) + ((
									(GameConfig.scaledHeightOf(config.selectItems.get(0),5f))/14f)*8f), 23f), paint);
		if (stageStars[GameStage.level][(3)] > 0)
			canvas.drawBitmap(config.selectButton, GameConfig
					.placeMatrix(
							config.selectButton, GameConfig.scaleX(167f),
							GameConfig.scaleY(260f) + ((
									(GameConfig.scaledHeightOf(config.selectItems.get(0),5f))/14f)*8f), 23f), paint);
		if (stageStars[GameStage.level][(3)] > 1)
			canvas.drawBitmap(config.selectButton, GameConfig
					.placeMatrix(
							config.selectButton, GameConfig.scaleX(203f),
							GameConfig.scaleY(260f) + ((
									(GameConfig.scaledHeightOf(config.selectItems.get(0),5f))/14f)*8f), 23f), paint);
		if (stageStars[GameStage.level][(3)] > 2)
			canvas.drawBitmap(config.selectButton, GameConfig
					.placeMatrix(
							config.selectButton, GameConfig.scaleX(239f),
							GameConfig.scaleY(260f) + ((
									(GameConfig.scaledHeightOf(config.selectItems.get(0),5f))/14f)*8f), 23f), paint);
		if (stageStars[GameStage.level][(4)] > 0)
			canvas.drawBitmap(config.selectButton, GameConfig
					.placeMatrix(
							config.selectButton, GameConfig.scaleX(347f),
							GameConfig.scaleY(260f) + ((
									(GameConfig.scaledHeightOf(config.selectItems.get(0),5f))/14f)*8f), 23f), paint);
		if (stageStars[GameStage.level][(4)] > 1)
			canvas.drawBitmap(config.selectButton, GameConfig
					.placeMatrix(
							config.selectButton, GameConfig.scaleX(383f),
							GameConfig.scaleY(260f) + ((
									(GameConfig.scaledHeightOf(config.selectItems.get(0),5f))/14f)*8f), 23f), paint);
		if (stageStars[GameStage.level][(4)] > 2)
			canvas.drawBitmap(config.selectButton, GameConfig
					.placeMatrix(
							config.selectButton, GameConfig.scaleX(419f),
							GameConfig.scaleY(260f) + ((
									(GameConfig.scaledHeightOf(config.selectItems.get(0),5f))/14f)*8f), 23f), paint);
		if (stageStars[GameStage.level][(5)] > 0)
			canvas.drawBitmap(config.selectButton, GameConfig
					.placeMatrix(
							config.selectButton, GameConfig.scaleX(527f),
							GameConfig.scaleY(260f) + ((
									(GameConfig.scaledHeightOf(config.selectItems.get(0),5f))/14f)*8f), 23f), paint);
		if (stageStars[GameStage.level][(5)] > 1)
			canvas.drawBitmap(config.selectButton, GameConfig
					.placeMatrix(
							config.selectButton, GameConfig.scaleX(563f),
							GameConfig.scaleY(260f) + ((
									(GameConfig.scaledHeightOf(config.selectItems.get(0),5f))/14f)*8f), 23f), paint);
		if (stageStars[GameStage.level][(5)] > 2)
			canvas.drawBitmap(config.selectButton, GameConfig
					.placeMatrix(
							config.selectButton, GameConfig.scaleX(599f),
							GameConfig.scaleY(260f) + ((
									(GameConfig.scaledHeightOf(config.selectItems.get(0),5f))/14f)*8f), 23f), paint);
		// Lock overlay on stages not yet unlocked
		if (progress[GameStage.level] <= 0) {
			// Stage 1 locks only when progress is zero or below, so progress 1 leaves just stage 1
			// open.
			canvas.drawBitmap(config.selectItems.get(1),
					GameConfig
							.placeMatrix(
									config.selectItems.get(1), GameConfig.scaleX(140f),
									GameConfig.scaleY(100f), 5f), paint);
			// Centres the icon on the tile: half the tile size minus half the icon size, added to
			// the tile corner (140, 100).
			canvas.drawBitmap(config.lockIcon, GameConfig
					.placeMatrix(
							config.lockIcon, GameConfig.scaledWidth(5f)/2
							- GameConfig.scaledWidth(10f)/2 + GameConfig.scaleX(140f),
							(GameConfig.scaledHeightOf(config.selectItems.get(1),5f))/2 
							- (GameConfig.scaledHeightOf(config.lockIcon, 10f))/2 + GameConfig.scaleY(100f), 10f), paint);
		}
		if (progress[GameStage.level] < 2) {
			canvas.drawBitmap(config.selectItems.get(1),
					GameConfig
							.placeMatrix(
									config.selectItems.get(1), GameConfig.scaleX(320f),
									GameConfig.scaleY(100f), 5f), paint);
			canvas.drawBitmap(config.lockIcon, GameConfig
					.placeMatrix(
							config.lockIcon, GameConfig.scaledWidth(5f)/2
							- GameConfig.scaledWidth(10f)/2 + GameConfig.scaleX(320f),
							(GameConfig.scaledHeightOf(config.selectItems.get(1),5f))/2 
							- (GameConfig.scaledHeightOf(config.lockIcon, 10f))/2 + GameConfig.scaleY(100f), 10f), paint);
		}
		if (progress[GameStage.level] < 3) {
			canvas.drawBitmap(config.selectItems.get(1),
					GameConfig
							.placeMatrix(
									config.selectItems.get(1), GameConfig.scaleX(500f),
									GameConfig.scaleY(100f), 5f), paint);
			canvas.drawBitmap(config.lockIcon, GameConfig
					.placeMatrix(
							config.lockIcon, GameConfig.scaledWidth(5f)/2
							- GameConfig.scaledWidth(10f)/2 + GameConfig.scaleX(500f),
							(GameConfig.scaledHeightOf(config.selectItems.get(1),5f))/2 
							- (GameConfig.scaledHeightOf(config.lockIcon, 10f))/2 + GameConfig.scaleY(100f), 10f), paint);
		}
		if (progress[GameStage.level] < 4) {
			canvas.drawBitmap(config.selectItems.get(1),
					GameConfig
							.placeMatrix(
									config.selectItems.get(1), GameConfig.scaleX(140f),
									GameConfig.scaleY(260f), 5f), paint);
			canvas.drawBitmap(config.lockIcon, GameConfig
					.placeMatrix(
							config.lockIcon, GameConfig.scaledWidth(5f)/2
							- GameConfig.scaledWidth(10f)/2 + GameConfig.scaleX(140f),
							(GameConfig.scaledHeightOf(config.selectItems.get(1),5f))/2 
							- (GameConfig.scaledHeightOf(config.lockIcon, 10f))/2 + GameConfig.scaleY(260f), 10f), paint);
		}
		if (progress[GameStage.level] < 5) {
			canvas.drawBitmap(config.selectItems.get(1),
					GameConfig
							.placeMatrix(
									config.selectItems.get(1), GameConfig.scaleX(320f),
									GameConfig.scaleY(260f), 5f), paint);
			canvas.drawBitmap(config.lockIcon, GameConfig
					.placeMatrix(
							config.lockIcon, GameConfig.scaledWidth(5f)/2
							- GameConfig.scaledWidth(10f)/2 + GameConfig.scaleX(320f),
							(GameConfig.scaledHeightOf(config.selectItems.get(1),5f))/2 
							- (GameConfig.scaledHeightOf(config.lockIcon, 10f))/2 + GameConfig.scaleY(260f), 10f), paint);
		}
		// Progress of 6 or more opens every tile, and values above 6 behave like 6.
		if (progress[GameStage.level] < 6) {
			canvas.drawBitmap(config.selectItems.get(1),
					GameConfig
							.placeMatrix(
									config.selectItems.get(1), GameConfig.scaleX(500f),
									GameConfig.scaleY(260f), 5f), paint);
			canvas.drawBitmap(config.lockIcon, GameConfig
					.placeMatrix(
							config.lockIcon, GameConfig.scaledWidth(5f)/2
							- GameConfig.scaledWidth(10f)/2 + GameConfig.scaleX(500f),
							(GameConfig.scaledHeightOf(config.selectItems.get(1),5f))/2 
							- (GameConfig.scaledHeightOf(config.lockIcon, 10f))/2 + GameConfig.scaleY(260f), 10f), paint);
		}
	}
}
