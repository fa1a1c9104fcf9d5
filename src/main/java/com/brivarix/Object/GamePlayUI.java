/*
 * Draws the in-game interface on an Android Canvas: a centred activation dialog with two button
 * images, the top hero-health and remaining-monster bars, the experience, gold and stage counters,
 * and a bottom HUD strip. The constructor must run first, because it builds the paints, records
 * the hero's full hp and places the static start and option buttons over the spots where drawMenu
 * draws the button images. The draw methods hold no frame state of their own and reread the
 * statics Hero.hp, Monster.monstersLeft, GameView.gold and monsterTotal on every call, so the bars
 * follow those values live.
 */
package com.brivarix.Object;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.brivarix.Config.GameConfig;
import com.brivarix.Config.GameUtil;
import com.brivarix.View.GameView;

import java.util.ArrayList;

public class GamePlayUI {
	private GameConfig config;
	/**
	 * Static, so every constructor call replaces them and the sizes from the latest screen
	 * dimensions apply to all instances.
	 */
	private static Paint titlePaint,subtitlePaint;
	private static String messages[]={"永久开通游戏只需6元",""};
	private ArrayList<Bitmap> images;
	public static Button optionButton,startButton;
	private Paint redPaint;
	/**
	 * Used as the monster's full hp: the monster bar's width is
	 * getWidthRatio(6f)/monsterTotal*Monster.monstersLeft, so it must be set before drawStatusBars runs.
	 */
	public static float monsterTotal;
	/**
	 * Denominator for the hero bar width, copied from Hero.hp in the constructor, so an instance
	 * must be built while the hero is at full health for the bar to start full.
	 */
	private float fullHp=0;
	public GamePlayUI(GameConfig config){
		this.config=config;
		images=this.config.gameUiImages;
		// 字体
		titlePaint=new Paint();titlePaint.setTextSize(GameUtil.screenWidth/20.0f);titlePaint.setColor(Color.WHITE);
		// drawMenu treats screenWidth/30 as the width of one glyph when centring the messages, so
		// changing this size means changing those offsets too.
		subtitlePaint=new Paint();subtitlePaint.setTextSize(GameUtil.screenWidth/30.0f);subtitlePaint.setColor(Color.WHITE);
		// setAlpha comes after setColor because setColor also sets the alpha channel and would
		// reset it to opaque.
		redPaint=new Paint();redPaint.setColor(Color.RED);redPaint.setTextSize(GameUtil.screenWidth/35.0f);redPaint.setStrokeWidth(3);redPaint.setAlpha(150);
		fullHp=Hero.hp;
		// Uses the same x and y expressions as the dialogImages 1 draw in drawMenu: it is inset
		// one fifteenth of the dialog width from the dialog's left edge and sits in the lower part
		// of the dialog.
		startButton=new Button((GameUtil.screenWidth-GameConfig.getWidthRatio(1.5f))/2+GameConfig.getWidthRatio(1.5f)/15,
				(GameConfig.scaledHeight((Bitmap)config.dialogImages.get(0),1.5f)/2+GameUtil.screenHeight)/2-GameConfig.scaledHeight((Bitmap)config.dialogImages.get(0),1.5f)/20,
				GameConfig.getWidthRatio(4f),GameConfig.scaledHeight(((Bitmap)config.dialogImages.get(1)),4f));
		// 选项按钮的图片须已加载
		config.dialogImages.get(2);
		// Mirrors startButton from the right edge: the dialog's right edge minus the button width
		// getWidthRatio(4f) minus the same one-fifteenth inset, at the same y, matching where
		// dialogImages 2 is drawn.
		GamePlayUI.optionButton=new Button((GameUtil.screenWidth+GameConfig.getWidthRatio(1.5f))/2-GameConfig.getWidthRatio(4f)-GameConfig.getWidthRatio(1.5f)/15,
				(GameConfig.scaledHeight((Bitmap)config.dialogImages.get(0),1.5f)/2+GameUtil.screenHeight)/2-GameConfig.scaledHeight((Bitmap)config.dialogImages.get(0),1.5f)/20,
				GameConfig.getWidthRatio(4f),GameConfig.scaledHeight(((Bitmap)config.dialogImages.get(1)),4f));
	}
	public final void drawMenu(Canvas canvas){
		canvas.drawBitmap((Bitmap)config.dialogImages.get(0), GameConfig.createScaledMatrix((Bitmap)config.dialogImages.get(0),(GameUtil.screenWidth-GameConfig.getWidthRatio(1.5f))/2,(GameUtil.screenHeight-GameConfig.scaledHeight(((Bitmap)config.dialogImages.get(0)),1.5f))/2,1.5f),null);
		// Shifts left by two title-glyph widths (screenWidth/20 each), which centres a four-glyph
		// title.
		canvas.drawText("激活游戏",GameUtil.screenWidth/2-GameUtil.screenWidth/20.0f*2.0f, (GameUtil.screenHeight-GameConfig.scaledHeight(((Bitmap)config.dialogImages.get(0)),1.5f)/10*5)/2, titlePaint);
		// Centres by assuming each glyph is one text size wide: a 10-character message starts 5 ×
		// screenWidth/30 left of centre; length()/2 is integer division, so odd lengths round
		// down.
		canvas.drawText(messages[0], GameUtil.screenWidth/2-GameUtil.screenWidth/30.0f*(messages[0].length()/2),
				(GameUtil.screenHeight-GameConfig.scaledHeight(((Bitmap)config.dialogImages.get(0)),1.5f)/10)/2,subtitlePaint);
		// Reuses messages[0]'s length, so the second line starts at the same x as the first and is
		// 40 scaled pixels lower.
		canvas.drawText(messages[1], GameUtil.screenWidth/2-GameUtil.screenWidth/30.0f*(messages[0].length()/2),
				(GameUtil.screenHeight-GameConfig.scaledHeight(((Bitmap)config.dialogImages.get(0)),1.5f)/10)/2+GameConfig.toScaledY(40.0f).floatValue(),subtitlePaint);
		canvas.drawBitmap((Bitmap)config.dialogImages.get(1),
		GameConfig.createScaledMatrix((Bitmap)config.dialogImages.get(1),
				(GameUtil.screenWidth-GameConfig.getWidthRatio(1.5f))/2+GameConfig.getWidthRatio(1.5f)/15
				,(GameConfig.scaledHeight(((Bitmap)config.dialogImages.get(0)),1.5f)/2+GameUtil.screenHeight)/2-GameConfig.scaledHeight((Bitmap)config.dialogImages.get(0),1.5f)/20
				,4f
				),null);
		canvas.drawBitmap((Bitmap)config.dialogImages.get(2),
				GameConfig.createScaledMatrix((Bitmap)config.dialogImages.get(2),
						(GameUtil.screenWidth+GameConfig.getWidthRatio(1.5f))/2-GameConfig.getWidthRatio(4f)-GameConfig.getWidthRatio(1.5f)/15
						,(GameConfig.scaledHeight(((Bitmap)config.dialogImages.get(0)),1.5f)/2+GameUtil.screenHeight)/2-GameConfig.scaledHeight((Bitmap)config.dialogImages.get(0),1.5f)/20
						,4f
						),null);

	}
	public final void drawStatusBars(Canvas canvas,float heroHp,Paint paint){
		canvas.drawBitmap(config.gameUiButton,GameConfig.createStretchMatrix(config.gameUiButton,0f,0f,1f,6f),paint);
		canvas.drawBitmap(config.heroIcons.get(0),GameConfig.createScaledMatrix(config.heroIcons.get(0),0f,GameConfig.toScaledY(15f),3.5f),paint);
		canvas.drawBitmap(config.heroIcons.get(4),GameConfig.createScaledMatrix(config.heroIcons.get(4),GameConfig.toScaledX(10f),GameConfig.toScaledY(15f),12f),paint);
		// 英雄血条
		canvas.save();
		// Left edge of the hero bar, 8.3/24 of the portrait frame's width in from the screen edge;
		// every hero-bar clip and cursor position is measured from it.
		float heroBarLeft=GameConfig.getWidthRatio(3.5f)/24*8.3f;
		// Clip width scales with Hero.hp/fullHp: at 50 of 100 hp only half of the
		// getWidthRatio(6f) bar image shows.
		canvas.clipRect(heroBarLeft,GameConfig.toScaledY(40f),heroBarLeft+GameConfig.getWidthRatio(6f)/fullHp*Hero.hp,GameConfig.toScaledY(70f));
		canvas.drawBitmap(config.heroIcons.get(1),GameConfig.createScaledMatrix(config.heroIcons.get(1),heroBarLeft,
				GameConfig.scaledHeight(config.heroIcons.get(0),3.5f)/20*6.2f+GameConfig.toScaledY(15f),6f),paint);
		canvas.restore();
		canvas.save();
		// A second clip spanning the full bar keeps the edge cursor from spilling outside the bar
		// area.
		canvas.clipRect(heroBarLeft,GameConfig.scaledHeight(config.heroIcons.get(0),3.5f)/20*6.0f+GameConfig.toScaledY(15f),
				heroBarLeft+GameConfig.getWidthRatio(6f),GameConfig.toScaledY(70f));
		// The cursor marks the moving edge of the fill, centred on heroBarLeft plus the filled
		// width, and is shown only once the hero has lost health.
		if(heroHp<fullHp){
			canvas.drawBitmap(config.cursorImages.get(0),GameConfig.createStretchMatrix(config.cursorImages.get(0),
					heroBarLeft+GameConfig.getWidthRatio(6f)/fullHp*Hero.hp-GameConfig.getWidthRatio(20f)/2,
					GameConfig.scaledHeight(config.heroIcons.get(0),3.5f)/20*6.1f+GameConfig.toScaledY(15f),25f,14f),paint);
		}
		canvas.restore();
		// 怪物血条
		canvas.drawBitmap(config.heroIcons.get(0),GameConfig.createMirroredMatrix(config.heroIcons.get(0),GameConfig.toScaledX(800f),GameConfig.toScaledY(15f),3.5f),paint);
		canvas.drawBitmap(config.heroIcons.get(3),GameConfig.createScaledMatrix(config.heroIcons.get(3),GameUtil.screenWidth-GameConfig.getWidthRatio(10f),GameConfig.toScaledY(15f),10f),paint);
		canvas.save();
		// The monster bar is anchored on the right, so its fill shrinks toward this edge as
		// monsters fall.
		float monsterBarRight=GameConfig.toScaledX(800f)-GameConfig.getWidthRatio(3.5f)/24*8.3f;
		float monsterBarTop=GameConfig.scaledHeight(config.heroIcons.get(0),3.5f)/20*6.2f+GameConfig.toScaledY(15f);
		// Left clip edge = right edge − full width × monstersLeft/monsterTotal; with 5 of 20
		// monsters left, only the rightmost quarter shows.
		canvas.clipRect(monsterBarRight-GameConfig.getWidthRatio(6f)/monsterTotal*Monster.monstersLeft,monsterBarTop,monsterBarRight,GameConfig.toScaledY(100f));
		canvas.drawBitmap(config.heroIcons.get(2),GameConfig.createStretchMatrix(config.heroIcons.get(2),
				GameConfig.toScaledX(800f)-GameConfig.getWidthRatio(3.5f)/24*8.5f-GameConfig.getWidthRatio(6f),monsterBarTop,6f,18f),paint);
		canvas.restore();
		canvas.save();
		canvas.clipRect(monsterBarRight-GameConfig.getWidthRatio(6f),monsterBarTop,monsterBarRight,GameConfig.toScaledY(100f));
		// Like the hero cursor, drawn only after at least one monster is gone, at the left end of
		// the remaining fill.
		if(Monster.monstersLeft<monsterTotal){
			canvas.drawBitmap(config.cursorImages.get(1),GameConfig.createStretchMatrix(config.cursorImages.get(1),
					monsterBarRight-GameConfig.getWidthRatio(6f)/monsterTotal*Monster.monstersLeft-GameConfig.getWidthRatio(23f)/2,monsterBarTop,23f,14f),paint);
		}
		canvas.restore();
		// 底部道具与数字
		canvas.drawBitmap(images.get(1),GameConfig.createScaledMatrix(images.get(1),0f,GameConfig.toScaledY(350f),5f),paint);
		canvas.drawBitmap(config.slashImage,GameConfig.createScaledMatrix(config.slashImage,GameConfig.toScaledX(90f),GameConfig.toScaledY(355f),45f),paint);
		GameConfig.drawScore(config.numberImages.get(1),canvas,paint,75f,360f,Hero.experience);
		GameConfig.drawSpacedNumber(config.numberImages.get(1),canvas,paint,80f,360f,5f,Hero.maxExperience);
		canvas.drawBitmap(config.goldNum,GameConfig.createScaledMatrix(config.goldNum,GameConfig.toScaledX(300f),GameConfig.toScaledY(5f),15f),paint);
		GameConfig.drawSpacedNumber(config.numberImages.get(3),canvas,paint,330f,18f,5f,GameView.gold);
		canvas.drawBitmap(config.levelImages.get(0),GameConfig.createScaledMatrix(config.levelImages.get(0),GameConfig.toScaledX(310f),GameConfig.toScaledY(68f),15f),paint);
		// stageIndex and pendingIndex appear to be zero-based, so one is added to each before it
		// is drawn.
		GameConfig.drawSpacedNumber(config.numberImages.get(1),canvas,paint,340f,75f,5f,config.stageIndex+1);
		canvas.drawBitmap(config.levelImages.get(1),GameConfig.createScaledMatrix(config.levelImages.get(1),(GameUtil.screenWidth-GameConfig.getWidthRatio(30f))/2,
				GameConfig.scaledHeight(config.levelImages.get(1),30f)/2+GameConfig.toScaledY(68f),30f),paint);
		GameConfig.drawSpacedNumber(config.numberImages.get(1),canvas,paint,380f,75f,5f,config.pendingIndex+1);
	}
	public final void drawHud(Canvas canvas,Paint paint){
		// skillLevels[3] indexes trenchImages directly, so the list needs an entry for every value
		// that level can take.
		final Bitmap trench=config.trenchImages.get(config.gameView.equipView.skillLevels[3]);
		canvas.drawBitmap(trench,GameConfig.createScaledMatrix(trench,(GameUtil.screenWidth-GameConfig.getWidthRatio(3f))/2,GameUtil.screenHeight-GameConfig.scaledHeight(trench,3f),3f), paint);
		
		// The image is scaled to the full screen width, and y is the screen height minus its
		// scaled height, so its bottom edge sits on the screen bottom. A 400×100 image on an
		// 800-wide screen is 200 tall. The float cast keeps the ratio from truncating.
		canvas.drawBitmap(images.get(0),GameConfig.createScaledMatrix(images.get(0),0f, 
				GameUtil.screenHeight-((float)GameUtil.screenWidth/images.get(0).getWidth()*images.get(0).getHeight()),1f), paint);
	}

}
