/*
 * Draws a centred play menu: a backing image (config.accountIcon), a header image (playMenuImages
 * index 0) and a row of three images (indices 1 to 3) along the backing's lower edge, with a
 * Button placed over each row image. The constructor computes the button rectangles once, using
 * the same formulas draw uses when animOffset is 0, so buttons and images line up only after the
 * zoom settles. Each draw call advances the animation one step before painting, and a sound plays
 * when the menu is built.
 */
package com.brivarix.View;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.brivarix.Config.GameConfig;
import com.brivarix.Config.GameUtil;
import com.brivarix.Object.Button;

public class GamePlayMenu {
	Button leftButton;
	Button centerButton;
	Button rightButton;
	/**
	 * Added to every drawn image's scale factor; draw lowers it by 0.5 before painting, so the
	 * first frame already uses 3.5 and the eighth call reaches 0.
	 */
	public float animOffset = 4;
	private GameConfig config;
	
	public GamePlayMenu(GameConfig config){
		this.config = config;
		// Left button: x is the backing's left edge plus one fifteenth of its width; its bottom
		// sits one twelfth of the backing's height above the backing's bottom edge.
		leftButton = new Button((GameUtil.screenWidth - GameConfig.getWidthRatio(1.5f))/2 + GameConfig.getWidthRatio(1.5f)/15,
				(GameUtil.screenHeight + GameConfig.scaledHeight(config.accountIcon,1.5f))/2 - GameConfig.scaledHeight(config.playMenuImages.get(1),5.5f)- GameConfig.scaledHeight(config.accountIcon,1.5f)/12,
				GameConfig.getWidthRatio(5.5f), GameConfig.scaledHeight(config.playMenuImages.get(1),5.5f));
		// Centred horizontally, with the same vertical placement as the left button.
		centerButton = new Button((GameUtil.screenWidth - GameConfig.getWidthRatio(5.5f))/2,
				(GameUtil.screenHeight + GameConfig.scaledHeight(config.accountIcon,1.5f))/2 - GameConfig.scaledHeight(config.playMenuImages.get(1),5.5f)- GameConfig.scaledHeight(config.accountIcon,1.5f)/12, 
				GameConfig.getWidthRatio(5.5f), GameConfig.scaledHeight(config.playMenuImages.get(1),5.5f));
		// Mirrors the left button: its right edge is one fifteenth of the backing width inside the
		// backing's right edge, and its top is computed from image 3's scaled height.
		rightButton = new Button((GameUtil.screenWidth + GameConfig.getWidthRatio(1.5f))/2 - GameConfig.getWidthRatio(5.5f) - GameConfig.getWidthRatio(1.5f)/15, 
				(GameUtil.screenHeight + GameConfig.scaledHeight(config.accountIcon,1.5f))/2 - GameConfig.scaledHeight(config.playMenuImages.get(3),5.5f)- GameConfig.scaledHeight(config.accountIcon,1.5f)/12, 
				GameConfig.getWidthRatio(5.5f), GameConfig.scaledHeight(config.playMenuImages.get(1),5.5f));	
		// Plays sound 20 with the current GameView.soundState as soon as the menu is constructed.
		GameView.soundPlayer.play(20, GameView.soundState);
	}
	
	public final void draw(Canvas canvas,Paint paint){
		// shrink the zoom-in offset each frame until it settles at 0
		if(animOffset>0)		animOffset-=0.5f;
		else					animOffset=0;
		// Painted first so the other images lie on top; it is centred at factor 1.5 plus the
		// offset.
		canvas.drawBitmap(config.accountIcon, GameConfig.createScaledMatrix(config.accountIcon,  
				(GameUtil.screenWidth - GameConfig.getWidthRatio(1.5f + animOffset))/2, 
				(GameUtil.screenHeight - GameConfig.scaledHeight(config.accountIcon,1.5f + animOffset))/2,
				1.5f + animOffset ), paint);
		
		// Centred, then lifted by one fifteenth of the backing's scaled height.
		canvas.drawBitmap(config.playMenuImages.get(0), GameConfig.createScaledMatrix(config.playMenuImages.get(0),  
				(GameUtil.screenWidth - GameConfig.getWidthRatio(2.3f + animOffset))/2,
				(GameUtil.screenHeight - GameConfig.scaledHeight(config.playMenuImages.get(0),2.3f + animOffset))/2
				-GameConfig.scaledHeight(config.accountIcon,1.5f + animOffset)/15,2.3f + animOffset), paint);
		
		// Centring terms use twice the offset while the fifteenth and twelfth insets use the plain
		// offset; at offset 0 both reduce to the left button's formula.
		canvas.drawBitmap(config.playMenuImages.get(1), GameConfig.createScaledMatrix(config.playMenuImages.get(1),  
				(GameUtil.screenWidth - GameConfig.getWidthRatio(1.5f + animOffset * 2))/2 + GameConfig.getWidthRatio(1.5f + animOffset)/15, 
				(GameUtil.screenHeight + GameConfig.scaledHeight(config.accountIcon,1.5f + animOffset * 2))/2 - GameConfig.scaledHeight(config.playMenuImages.get(1),5.5f + animOffset * 2)
				-GameConfig.scaledHeight(config.accountIcon,1.5f + animOffset)/12, 5.5f + animOffset * 2), paint);
		
		canvas.drawBitmap(config.playMenuImages.get(2), GameConfig.createScaledMatrix(config.playMenuImages.get(2),  
				(GameUtil.screenWidth - GameConfig.getWidthRatio(5.5f + animOffset * 2))/2, 
				(GameUtil.screenHeight + GameConfig.scaledHeight(config.accountIcon,1.5f + animOffset * 2))/2 - GameConfig.scaledHeight(config.playMenuImages.get(1),5.5f + animOffset * 2)
				-GameConfig.scaledHeight(config.accountIcon,1.5f + animOffset)/12, 5.5f + animOffset * 2), paint);
		
		// The right edge mirrors the left image's inset, and the vertical placement uses image 3's
		// own scaled height.
		canvas.drawBitmap(config.playMenuImages.get(3), GameConfig.createScaledMatrix(config.playMenuImages.get(3),  
				(GameUtil.screenWidth + GameConfig.getWidthRatio(1.5f + animOffset * 2))/2 - GameConfig.getWidthRatio(5.5f + animOffset * 2) 
				- GameConfig.getWidthRatio(1.5f + animOffset)/15, 
				(GameUtil.screenHeight + GameConfig.scaledHeight(config.accountIcon,1.5f + animOffset * 2))/2 - GameConfig.scaledHeight(config.playMenuImages.get(3),5.5f + animOffset * 2)
				-GameConfig.scaledHeight(config.accountIcon,1.5f + animOffset)/12, 5.5f + animOffset * 2), paint);
	}
}
