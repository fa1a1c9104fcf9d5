/*
 * Draws a stage-selection screen of five stage cards that scroll sideways, and animates the move
 * from one focused card to the next. The static level is the focused card, 0 to 4. The constructor
 * lays out slotPositions (horizontal shifts) and the static slotOffsets (scale adjustments) for
 * that level and builds the button rectangles. onSwipe only records a direction and raises
 * animating. drawStage, called each frame, paints the backgrounds and buttons, steps the cards
 * toward the neighbouring layout, snaps to it and updates level, then paints the cards, their
 * frames and lock covers; a further swipe is ignored until drawStage clears animating.
 */
package com.brivarix.View;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.brivarix.Config.GameConfig;
import com.brivarix.Config.GameUtil;
import com.brivarix.Object.Button;
import com.brivarix.Tools.TextUtil;

/**
 * level, variant, defeatCount, currentPhase and slotOffsets are static, so every instance shares
 * them and they outlive any one GameStage; slotPositions belongs to each instance.
 */
public class GameStage {
	private GameConfig config;
	/**
	 * Index of the focused card, 0 to 4; the constructor reads it to choose the starting layout,
	 * and drawStage moves it by one when a scroll finishes.
	 */
	public static int level=0;
	/**
	 * 1：返回按钮放大显示；2：设置按钮放大显示
	 */
	public static int variant=0;
	/**
	 * Decides which cards get the lock image: card k (1 to 4) is covered while defeatCount is
	 * below k, and card 0 is never covered; for example defeatCount 2 leaves cards 3 and 4 locked.
	 */
	public static int defeatCount;
	private Paint greenPaint;
	private Paint yellowPaint;
	private Paint bluePaint;
	private Paint shadowPaint;
	/**
	 * Set together with level and to the same value wherever level changes, in the constructor and
	 * in drawStage.
	 */
	public static int currentPhase;
    public float baseOffset;
    /**
     * Shifts are in design units before toScaledX and are added to each card's fixed base x, so
     * negative values slide cards left.
     */
    private float[] slotPositions=new float[5]; // 每个槽位的偏移
    public int direction=0;    // 0: 未动, 1: 右移, 2: 左移
    public int sizeIndex=0;    // 计算按钮尺寸时所用图片的下标
    /**
     * Step per frame in design units; the constructor replaces this 30 with 50, and drawStage
     * multiplies it by 1.2, 1.4 or 1.5 for some cards so they travel at different rates.
     */
    private Float speed=30f;
    public boolean animating=false;
	/**
	 * Subtracted from 4.9 for a card's scale and from 4.7 for its frame, so 2.5 gives 2.4 and -1
	 * gives 5.9; in each constructor layout the focused card holds 2.5 and its neighbours 1.
	 */
	private static float[] slotOffsets = new float[5]; // 每个槽位的缩放调整值
	/**
	 * Rectangles built once in the constructor from the brackImages sizes; drawStage draws without
	 * reading them.
	 */
	public Button leftButton;
	public Button centerButton;
	public Button rightButton;
	public Button menuButton;
	public Button startButton;
	public static void initStatics() {
	}
	/**
	 * Seeds the carousel for the current static level, sets up paints and builds the button
	 * rectangles; a level outside 0 to 4 leaves slotPositions at zero and slotOffsets as they
	 * were.
	 */
	public GameStage(GameConfig config) {
		this.config = config;
		variant=0;
		if (level==0) {
			currentPhase=0;
			 slotPositions[0] = 0;
		        slotPositions[1] = 0;
		        slotPositions[2] = 0;
			 slotPositions[3] = 0;
			 slotPositions[4] = 0;
		        slotOffsets[0] = 2.5f;
		        slotOffsets[1] = 1f;
		        slotOffsets[2] = 0f;
		        slotOffsets[3] = -1f;
		        slotOffsets[4] = -1f;
		}else if (level==1) {
			currentPhase=1;
			 // For levels 1 to 4 the shifts set here equal those the left-swipe snap in drawStage
			 // writes when it arrives at the same level.
			 slotPositions[0] = -215;
		        slotPositions[1] = -351;
			 slotPositions[2] = -330;
			 slotPositions[3] = 0;
			 slotPositions[4] = 0;
		        slotOffsets[0] = 1f;
		        slotOffsets[1] = 2.5f;
		        slotOffsets[2] = 1f;
		        slotOffsets[3] = 0f;
		        slotOffsets[4] = -1f;
		}else if(level==2) {
			currentPhase=2;
			slotPositions[0] = -479;
			 slotPositions[1] = -570;
			 slotPositions[2] = -681;
			 slotPositions[3] = -315;
				 slotOffsets[0] = 0f;
			        slotOffsets[1] = 1f;
			        slotOffsets[2] = 2.5f;
			        slotOffsets[3] = 1f;
			        slotOffsets[4] = 0f;
		}else if (level==3) {
			currentPhase=3;
			slotPositions[0] = -479;
			 slotPositions[1] = -900;
			 slotPositions[2] = -900;
			 slotPositions[3] = -671;
			 slotPositions[4] = -290;
		        slotOffsets[0] = 0f;
		        slotOffsets[1] = 0f;
		        slotOffsets[2] = 1f;
		        slotOffsets[3] = 2.5f;
		        slotOffsets[4] = 1f;
		}else if(level==4) {
			currentPhase=4;
			slotPositions[0] = -479;
			 slotPositions[1] = -900;
			 slotPositions[2] = -1160;
			 slotPositions[3] = -880;
			 slotPositions[4] = -630;
		        slotOffsets[0] = 0f;
		        slotOffsets[1] = 0f;
		        slotOffsets[2] = 0f;
		        slotOffsets[3] = 1f;
		        slotOffsets[4] = 2.5f;
		}
		speed = 50f;
		greenPaint = new Paint();
		greenPaint.setColor(Color.GREEN);
		greenPaint.setAntiAlias(true); // 抗锯齿
		greenPaint.setStrokeWidth(3);
		greenPaint.setTextSize(20);
		greenPaint.setAlpha(0);
		yellowPaint = new Paint();
		yellowPaint.setColor(Color.YELLOW);
		yellowPaint.setTextSize(25);
		yellowPaint.setStrokeWidth(3);
		bluePaint = new Paint();
		bluePaint.setARGB(255, 25, 141, 221);
		bluePaint.setStrokeWidth(3);
		shadowPaint=new Paint();
		shadowPaint.setColor(Color.BLACK);
		shadowPaint.setStrokeWidth(3);
		shadowPaint.setAlpha(150);
		// Centred horizontally at the ratio-3 width of brackImages[sizeIndex] and vertically in
		// the space left by brackImages[0] at ratio 2; leftH is that whole leftover height, not
		// half of it.
		float leftX = (GameUtil.screenWidth - GameConfig.getWidthRatio(config.brackImages.get(sizeIndex), 3)) / 2;
		float leftY = (GameUtil.screenHeight - GameConfig.getHeightRatio(config.brackImages.get(0), 2)) / 2;
		float leftW = GameConfig.getWidthRatio(config.brackImages.get(sizeIndex), 3);
		float leftH = GameUtil.screenHeight - GameConfig.getHeightRatio(config.brackImages.get(0), 2);
		leftButton = new Button(leftX, leftY, leftW, leftH);
		// 中间按钮
		float centerX =(GameUtil.screenWidth-GameConfig.getWidthRatio(config.brackImages.get(sizeIndex),4))/2-(GameUtil.screenWidth - GameConfig.getWidthRatio(config.brackImages.get(sizeIndex), 3)) / 2 / 3 * 3.2f;
		float centerY = (GameUtil.screenHeight - GameConfig.getHeightRatio(config.brackImages.get(0), 3)) / 2;
        float centerW = GameConfig.getWidthRatio(config.brackImages.get(sizeIndex), 4);
		float centerH = (GameUtil.screenHeight - GameConfig.getHeightRatio(config.brackImages.get(0), 3)) / 2;
		centerButton = new Button(centerX, centerY, centerW, centerH);
		// 右侧按钮
		float rightX = GameUtil.screenWidth - GameConfig.getWidthRatio(config.brackImages.get(1), 4);
		float rightY = (GameUtil.screenHeight - GameConfig.getHeightRatio(config.brackImages.get(0), 3)) / 2;
		float rightW = GameConfig.getWidthRatio(config.brackImages.get(sizeIndex), 4);
		float rightH = (GameUtil.screenHeight - GameConfig.getHeightRatio(config.brackImages.get(0), 3)) / 2;
		rightButton = new Button(rightX, rightY, rightW, rightH);
		// 返回按钮
		float buttonX = GameConfig.toScaledX(10);
		float buttonY = GameConfig.toScaledY(30);
		Bitmap backImg = config.backButton;
		float backW = GameConfig.getWidthRatio(backImg, 7);
		float backH = GameConfig.getHeightRatio(config.backButton, 8);
		menuButton = new Button(buttonX, buttonY, backW, backH);
		// Fixed rectangle in design units converted by toScaledX and toScaledY: origin (700, 430),
		// size 100 by 50.
		float startButtonX = GameConfig.toScaledX(700);
		float startButtonY = GameConfig.toScaledY(430);
		float startButtonW = GameConfig.toScaledX(100);
		float startButtonH = GameConfig.toScaledY(50);
		startButton = new Button(startButtonX, startButtonY, startButtonW, startButtonH);
		new TextUtil("叛军已经占领了基地已经数月之久，是该反攻的时候了，前进吧雷电战机。");
	}

	/**
	 * dx above 3 sets direction 1, which brings the previous card (level - 1) into focus; dx below
	 * -3 sets direction 2 for the next card; values from -3 to 3 are ignored. The movement itself
	 * happens in later drawStage calls, and while animating is true every call returns at once, so
	 * one swipe moves at most one card.
	 */
	public final void onSwipe(float dx) {
		if (animating) return;
		if (dx > 3) {
			direction = 1;
			animating = true;
		} else if (dx < -3) {
			direction = 2;
			animating = true;
		}
	}

	/**
	 * Paints one frame back to front: backgrounds, back and setup icons, then one animation step
	 * if a scroll is running, and last the five cards so they use this frame's shifts and scales.
	 * It writes the static level, currentPhase and slotOffsets, so the result is shared with every
	 * other instance.
	 */
	public final void drawStage(Canvas canvas, Paint paint) {
		// 获取SelectBgs指定图片
		Bitmap SelectBg3 = config.selectBgs.get(2);
		Bitmap SelectBg3Small = config.selectBgs.get(2);
		// 获取对应的矩阵
		Matrix frontIconMatrix3 = GameConfig.createFullScreenMatrix(SelectBg3Small);

		canvas.drawBitmap(SelectBg3, frontIconMatrix3, paint);
		// 获取SelectBgs指定图片
		Bitmap SelectBg = config.selectBgs.get(0);
		Bitmap SelectBgSmall = config.selectBgs.get(0);
		float Y;
		// 获取对应的矩阵
		Y = (GameUtil.screenHeight - GameConfig.getHeightRatio(SelectBg, 1.4f)) / 2;
		Matrix frontIconMatrix = GameConfig.createStretchMatrix(SelectBgSmall, 0, Y, 1f, 1.4f);
		canvas.drawBitmap(SelectBg, frontIconMatrix, paint);
		// 获取SelectBgs指定图片
		Bitmap SelectBg1 = config.selectBgs.get(1);
		Bitmap SelectBg1Small = config.selectBgs.get(1);
		// 获取对应的矩阵
		float iconLandHeightTop = GameUtil.screenHeight
				-(float)GameUtil.screenWidth/ config.selectBgs.get(1).getWidth()
						* config.selectBgs.get(1).getHeight();
		Matrix backMatrix4 = GameConfig.createScaledMatrix(SelectBg1Small, 0, iconLandHeightTop, 1f);

		canvas.drawBitmap(SelectBg1, backMatrix4, paint);
		Bitmap gameUiButton = config.gameUiButton;
		Bitmap uibackButton = config.gameUiButton;
		// 获取对应的矩阵
		Matrix backUiMatrix = GameConfig.createStretchMatrix(uibackButton, 0, 0, 1f, 6f);
		canvas.drawBitmap(gameUiButton, backUiMatrix, paint);
		Bitmap stageBg = config.panelBg;
		Bitmap levelBg = config.panelBg;
		// 获取对应的矩阵
		Matrix levelBgMatrix = GameConfig.createScaledMatrix(levelBg,
				(GameUtil.screenWidth - GameConfig.getWidthRatio(stageBg, 4)) / 2, GameConfig.toScaledY(0), 4f);
		canvas.drawBitmap(stageBg, levelBgMatrix, paint);//关卡背景图
		Bitmap menuiconButton = config.backButton;
		Bitmap backButton = config.backButton;
		Matrix backVMatrix;
		// variant 1 draws the back icon with ratio 8 at (15, 45) instead of ratio 7 at (10, 30),
		// the state the variant comment calls enlarged.
		if (variant!=1) {
			  backVMatrix = GameConfig.createScaledMatrix(backButton,
					GameConfig.toScaledX(10), GameConfig.toScaledY(30), 7f);
		}else {
			// 获取对应的矩阵
			 backVMatrix = GameConfig.createScaledMatrix(backButton,
					GameConfig.toScaledX(15), GameConfig.toScaledY(45), 8f);}
		canvas.drawBitmap(menuiconButton, backVMatrix, paint);
       // Anchored to the bottom-right corner: x and y are the screen size minus the icon's
       // ratio-12 width and height; variant 2 switches to ratio 13 and a height taken from
       // gameUiButton at 1.2.
       if (variant!=2) {
		Bitmap setupButton = config.setupButton;
		Bitmap setuponButton = config.setupButton;
		// 获取对应的矩阵
		float setupW=GameUtil.screenWidth-GameConfig.getWidthRatio(setuponButton, 12);
		float setupH=GameUtil.screenHeight-GameConfig.scaledHeight(config.setupButton, 12);
		Matrix setupon = GameConfig.createStretchMatrix(setupButton,setupW,setupH,12, 8f);
		canvas.drawBitmap(setuponButton, setupon, paint);}
		else {
		Bitmap setupButton = config.setupButton;
		Bitmap setuponButton = config.setupButton;
		// 获取对应的矩阵
		float setupW=GameUtil.screenWidth-GameConfig.getWidthRatio(setuponButton, 13);
		float setupH=GameUtil.screenHeight-GameConfig.scaledHeight(config.gameUiButton, 1.2f);
		Matrix setupon = GameConfig.createStretchMatrix(setupButton,setupW,setupH,13, 9f);
		canvas.drawBitmap(setuponButton, setupon, paint);
		}
		// Scales change first and positions step second in each frame; the frame that crosses a
		// level's threshold overwrites the main slots with the target layout and clears animating.
		if (animating) {
		     // 每帧调整槽位缩放（左移触发）
			if (direction==2) {
				if(level==0) {
			        slotOffsets[0] -= 0.2f;
			        slotOffsets[1] += 0.2f;
			        slotOffsets[2] += 0.15f;
			        slotOffsets[3] += 0.15f;

				}else if(level==1) {
			        slotOffsets[0] -= 0.2f;
			        slotOffsets[1] -= 0.2f;
			        slotOffsets[2] += 0.2f;
			        slotOffsets[3] += 0.15f;

				}else if(level==2) {
			        slotOffsets[1] -= 0.2f;
			        slotOffsets[2] -= 0.2f;
			        slotOffsets[3] += 0.2f;
			        slotOffsets[4] += 0.15f;

				}else if(level==3) {
			        slotOffsets[2] -= 0.2f;
			        slotOffsets[3] -= 0.2f;
			        slotOffsets[4] += 0.2f;	

				}
			}
			    // 每帧调整槽位缩放（右移触发）
			if (direction==1) {
				if(level==1) {
			        slotOffsets[0] += 0.2f;
			        slotOffsets[1] -= 0.2f;
			        slotOffsets[2] -= 0.2f;

			}else if(level==2) {
		
			        slotOffsets[0] += 0.15f;
			        slotOffsets[1] += 0.2f;
			        slotOffsets[2] -= 0.2f;
			        slotOffsets[3] -= 0.2f;

			}else if(level==3) {
				
			        slotOffsets[1] += 0.15f;
			        slotOffsets[2] += 0.2f;
			        slotOffsets[3] -= 0.2f;
			        slotOffsets[4] -= 0.2f;
			}else if(level==4) {
		
			        slotOffsets[2] += 0.15f;
			        slotOffsets[3] += 0.2f;
			        slotOffsets[4] -= 0.2f;
			}
			}

		    //右移
		    if (direction == 1) {
			  		// No card before card 0, so the scroll ends in its first frame: the level 0
			  		// layout is restored and animating cleared so the next swipe is accepted.
			  		if (level == 0) {
						slotPositions[0] = 0f;
						slotPositions[1] = 0f;
						slotPositions[2] = 0f;
			  			level=0;
			  			direction=0;
			  			currentPhase=0;
			  			animating=false;
			  	        slotOffsets[0] = 2.5f;
			  	        slotOffsets[1] = 1f;
			  	        slotOffsets[2] = 0f;
			  	        slotOffsets[3] = -1f;
					}
					// Runs while card 0's shift is below 0, both sides passed through toScaledX.
					// From -215, adding 50 gives -165, -115, -65, -15, 35, so the fifth step
					// crosses and snaps to the level 0 layout.
					if (level == 1) {
						if (GameConfig.toScaledX(270f + slotPositions[0]) < GameConfig.toScaledX(270f)) { 
							slotPositions[0] +=speed; 
							slotPositions[1] +=speed*1.5f; 
							slotPositions[2] +=speed;
							if (GameConfig.toScaledX(270f + slotPositions[0]) >=GameConfig.toScaledX(270f)) {
								slotPositions[0] = 0f;
								slotPositions[1] = 0f;
								slotPositions[2] = 0f;
					  			level=0;
					  			direction=0;
					  			currentPhase=0;
					  			animating=false;
					  	        slotOffsets[0] = 2.5f;
					  	        slotOffsets[1] = 1f;
					  	        slotOffsets[2] = 0f;
					  	        slotOffsets[3] = -1f;
							}
						} 
					} else if (level == 2) {
						// Card 1 is tracked until 570 plus its shift reaches 270; slot 0 moves 1.2
						// and slot 2 1.5 times as fast, and the snap lands on level 1.
						if (GameConfig.toScaledX(570f + slotPositions[1]) < GameConfig.toScaledX(270f)) { 
							slotPositions[0] +=speed*1.2f; 
							slotPositions[1] +=speed; 
							slotPositions[2] +=speed*1.5f; 
							slotPositions[3] +=speed;
							if (GameConfig.toScaledX(570f + slotPositions[1]) >= GameConfig.toScaledX(270f)) {
								slotPositions[0] = -214f;
								slotPositions[1] =	-346f;
								slotPositions[2] = -320f;
								slotPositions[3] = 0f;
								level=1;
								currentPhase=1;
								direction=0;
								animating=false; 
					  	        slotOffsets[0] = 1f;
					  	        slotOffsets[1] = 2.5f;
					  	        slotOffsets[2] = 1f;
					  	        slotOffsets[3] = 0f;
							}
						}
					} else if (level == 3) {
						// Card 2 is tracked until 870 plus its shift reaches 229; the snap lands
						// on level 2.
						if (GameConfig.toScaledX(870f + slotPositions[2]) <GameConfig.toScaledX(229f)) { 
							slotPositions[1] += speed*1.2f; 
							slotPositions[2] += speed; 
							slotPositions[3] += speed*1.5f; 
							slotPositions[4] +=speed; 
							if (GameConfig.toScaledX(870f + slotPositions[2]) >=GameConfig.toScaledX(229f)) {
								slotPositions[1] = -565f;
								slotPositions[2] = -676f;
								slotPositions[3] = -315f;
								slotPositions[4] = 0f;
								level=2;
								currentPhase=2;
								direction=0;
								animating=false; 
					  	        slotOffsets[1] = 1f;
					  	        slotOffsets[2] = 2.5f;
					  	        slotOffsets[3] = 1f;
					  	        slotOffsets[4] = -1f;
							}
						}	
					} else if (level == 4) {
						// Card 3 is tracked until 870 plus its shift reaches 229; the snap lands
						// on level 3.
						if (GameConfig.toScaledX(870f + slotPositions[3]) <GameConfig.toScaledX(229f)) { 
							slotPositions[2] += speed*1.2f; 
							slotPositions[3] += speed; 
							slotPositions[4] += speed*1.5f; 
							if (GameConfig.toScaledX(870f + slotPositions[3]) >=GameConfig.toScaledX(229f)) {
								slotPositions[2] = -900f;
								slotPositions[3] = -671f;
								slotPositions[4] = -290f;
								level=3;
								currentPhase=3;
								direction=0;
								animating=false;
					  	        slotOffsets[2] = 1f;
					  	        slotOffsets[3] = 2.5f;
					  	        slotOffsets[4] = 1f;
							}
						}
					}
			}
		    // 左移
		    else if (direction == 2) {
		  		if (level==0) {
		  			// Card 1 is tracked: 580 plus its shift falls by 75 a frame from 580 to 505,
		  			// 430, 355, 280, 205, so the fifth frame reaches 229 or less and snaps to
		  			// level 1.
		  			if (GameConfig.toScaledX(580f + slotPositions[1]) > GameConfig.toScaledX(229f)) { 
		  			slotPositions[1] -= speed*1.5f; 
		  			slotPositions[0] -= speed; 
		  			slotPositions[2] -= speed*1.4f; 
		  			if (GameConfig.toScaledX(580f + slotPositions[1]) <=GameConfig.toScaledX(229f)) {
		  				slotPositions[0] = -215f;
		  				slotPositions[1] =	-351f;
		  				slotPositions[2] = -330f;
		  				level=1;
		  				currentPhase=1;
						direction=0;
						animating=false;
			  	        slotOffsets[0] = 1f;
			  	        slotOffsets[1] = 2.5f;
			  	        slotOffsets[2] = 1f;
		  			}
		  		}	
		  			
		  			
				}else if(level==1) {
					// Card 2 is tracked: from shift -330, 910 plus the shift goes 505, 430, 355,
					// 280, 205, so this also snaps on the fifth frame.
					if (GameConfig.toScaledX(910f + slotPositions[2]) > GameConfig.toScaledX(229f)) { 
						slotPositions[0] -= speed; 
						slotPositions[1] -= speed; 
			  			slotPositions[2] -= speed*1.5f; 
						slotPositions[3] -= speed*1.4f;  
						if (GameConfig.toScaledX(910f + slotPositions[2]) <=GameConfig.toScaledX(229f)) {
			  				slotPositions[0] = -479f;
			  				slotPositions[1] =	-570f;
			  				slotPositions[2] = -681f;
							slotPositions[3] = -315f;
			  				level=2;
			  				currentPhase=2;
							direction=0;
							animating=false;
					        slotOffsets[0] = 0f;
				  	        slotOffsets[1] = 1f;
				  	        slotOffsets[2] = 2.5f;
				  	        slotOffsets[3] = 1f;
						}
					}
					
				}else if(level==2) {
					// Card 3 is tracked: from shift -315, 900 plus the shift goes 510, 435, 360,
					// 285, 210, so the fifth frame snaps to level 3.
					if (GameConfig.toScaledX(910f + slotPositions[3]) > GameConfig.toScaledX(229f)) { 
						slotPositions[1] -= speed; 
						slotPositions[2] -= speed; 
						slotPositions[3] -= speed*1.5f; 
						slotPositions[4] -= speed; 
						if (GameConfig.toScaledX(900f + slotPositions[3]) <=GameConfig.toScaledX(229f)) {
			  				slotPositions[1] =	-900f;
			  				slotPositions[2] = -900f;
							slotPositions[3] = -671f;
			  				slotPositions[4] = -290f;
			  				level=3;
			  				currentPhase=3;
							direction=0;
							animating=false;
						  	slotOffsets[1] = 0f;
						  	slotOffsets[2] = 1f;
						  	slotOffsets[3] = 2.5f;
						  	slotOffsets[4] = 1f;
						}
					}
					
				}else
					if(level==3) {
					// Card 4 is tracked: from shift -290, 900 plus the shift goes 535, 460, 385,
					// 310, 235, 160, so this scroll takes six frames before the snap to level 4.
					if (GameConfig.toScaledX(910f + slotPositions[4]) > GameConfig.toScaledX(229f)) { 
						slotPositions[2] -= speed; 
						slotPositions[3] -= speed; 
						slotPositions[4] -= speed*1.5f; 
						
						if (GameConfig.toScaledX(900f + slotPositions[4]) <=GameConfig.toScaledX(229f)) {
							slotPositions[2] = -1160f;
							slotPositions[3] = -880f;
			  				slotPositions[4] = -630f;
			  				//下一个视图
			  				level=4;
			  				currentPhase=4;
							direction=0;
							animating=false;
						  	slotOffsets[2] = 0f;
						  	slotOffsets[3] = 1f;
						  	slotOffsets[4] = 2.5f;
						}
					}
					
				}else if(level==4) {
					// No card after card 4, so the level 4 layout is restored at once and
					// animating cleared.
					slotPositions[0] = -479f;
					slotPositions[1] =	-900f;
					slotPositions[2] = -1160f;
					slotPositions[3] = -880f;
					slotPositions[4] = -630f;
					level=4;
					currentPhase=4;
					direction=0;
					animating=false;
				  	slotOffsets[1] = 0f;
				  	slotOffsets[2] = 0f;
				  	slotOffsets[3] = 1f;
				  	slotOffsets[4] = 2.5f;
				}
		    }
		}
		// ===================== 第一组 =====================
		Bitmap bitmap0 = config.brackImages.get(0);
		Bitmap bitmapx0 = config.brackImages.get(0);
		Matrix bgMatrix0 = GameConfig.createScaledMatrix(bitmapx0,
				GameConfig.toScaledX(230f + slotPositions[0]),
				(GameUtil.screenHeight - GameConfig.scaledHeight(config.brackImages.get(0), 4.9f - slotOffsets[0])) / 2,
				4.9f - slotOffsets[0]);
		canvas.drawBitmap(bitmap0, bgMatrix0, paint);
		Bitmap bitmapg0 = config.gameSelectBg;
		Bitmap bitmapgx0 = config.gameSelectBg;
		Matrix bgMatrixg0 = GameConfig.createScaledMatrix(bitmapgx0,
				GameConfig.toScaledX(227f - 4.7f * slotOffsets[0] + slotPositions[0]),
				(GameUtil.screenHeight - GameConfig.scaledHeight(config.gameSelectBg,  4.7f - slotOffsets[0])) / 2,
				4.7f - slotOffsets[0]);
		canvas.drawBitmap(bitmapg0, bgMatrixg0, paint);
		// ===================== 第二组 =====================

		Bitmap bitmap1 = config.brackImages.get(1);
		Bitmap bitmapx1 = config.brackImages.get(1);
		Matrix bgMatrix1 = GameConfig.createScaledMatrix(bitmapx1,
				GameConfig.toScaledX(583f + slotPositions[1]),
				(GameUtil.screenHeight - GameConfig.scaledHeight(config.brackImages.get(1), 4.9f - slotOffsets[1])) / 2,
				4.9f - slotOffsets[1]);
		canvas.drawBitmap(bitmap1, bgMatrix1, paint);
		// ===================== 第二组（选框） =====================
		Bitmap bitmapg1 = config.gameSelectBg;
		Bitmap bitmapgx1 = config.gameSelectBg;
		Matrix bgMatrixg1 = GameConfig.createScaledMatrix(bitmapgx1,
				GameConfig.toScaledX(580f - 4.7f * slotOffsets[1] + slotPositions[1]),
				(GameUtil.screenHeight - GameConfig.scaledHeight(config.gameSelectBg,  4.7f - slotOffsets[1])) / 2,
				4.7f - slotOffsets[1]);
		canvas.drawBitmap(bitmapg1, bgMatrixg1, paint);
		
		   // 未解锁的关卡盖上锁图
		   if(defeatCount<=0) {
	   		   // Lock uses card 1's own x, y and scale, so it moves and scales with the card
	   		   // during a scroll.
	   		   Bitmap bitmapnp = config.stageLock;
	   		   Bitmap bitmappx = config.stageLock;
	   		   Matrix matrixnp = GameConfig.createScaledMatrix(bitmappx,  GameConfig.toScaledX(583f + slotPositions[1]), 
	         				(GameUtil.screenHeight - GameConfig.scaledHeight(config.brackImages.get(1),
				4.9f - slotOffsets[1]))
				/ 2, 4.9f - slotOffsets[1]);
				canvas.drawBitmap(bitmapnp, matrixnp, paint);       
		   }	
		// ===================== 第三组 =====================
		Bitmap bitmap2 = config.brackImages.get(2);
		Bitmap bitmapx2 = config.brackImages.get(2);
		Matrix bgMatrix2 = GameConfig.createScaledMatrix(bitmapx2,
				GameConfig.toScaledX(913f + slotPositions[2]),
				(GameUtil.screenHeight - GameConfig.scaledHeight(config.brackImages.get(2), 4.9f - slotOffsets[2])) / 2,
				4.9f - slotOffsets[2]);
		canvas.drawBitmap(bitmap2, bgMatrix2, paint);
		// ===================== 第三组（选框） =====================
		Bitmap bitmapg2 = config.gameSelectBg;
		Bitmap bitmapgx2 = config.gameSelectBg;
		Matrix bgMatrixg2 = GameConfig.createScaledMatrix(bitmapgx2,
				GameConfig.toScaledX(910f - 4.7f * slotOffsets[2] + slotPositions[2]),
				(GameUtil.screenHeight - GameConfig.scaledHeight(config.gameSelectBg,  4.7f - slotOffsets[2])) / 2,
				4.7f - slotOffsets[2]);
		canvas.drawBitmap(bitmapg2, bgMatrixg2, paint);
		
		   // Card 2 stays covered until defeatCount reaches 2.
		   if(defeatCount<2) {
	   		   Bitmap bitmapnp = config.stageLock;
	   		   Bitmap bitmappx = config.stageLock;
	   		   Matrix matrixnp = GameConfig.createScaledMatrix(bitmappx,  GameConfig.toScaledX(913f + slotPositions[2]), 
	         				(GameUtil.screenHeight - GameConfig.scaledHeight(config.brackImages.get(2),
				4.9f - slotOffsets[2]))
				/ 2, 4.9f - slotOffsets[2]);
				canvas.drawBitmap(bitmapnp, matrixnp, paint);       
		   }	
		// ===================== 第四组 =====================
		Bitmap bitmap3 = config.brackImages.get(3);
		Bitmap bitmapx3 = config.brackImages.get(3);
		Matrix bgMatrix3 = GameConfig.createScaledMatrix(bitmapx3,
				GameConfig.toScaledX(903f + slotPositions[3]),
				(GameUtil.screenHeight - GameConfig.scaledHeight(config.brackImages.get(3), 4.9f - slotOffsets[3])) / 2,
				4.9f - slotOffsets[3]);
		canvas.drawBitmap(bitmap3, bgMatrix3, paint);
		// ===================== 第四组（选框） =====================
		Bitmap bitmapg3 = config.gameSelectBg;
		Bitmap bitmapgx3 = config.gameSelectBg;
		Matrix bgMatrixg3 = GameConfig.createScaledMatrix(bitmapgx3,
				GameConfig.toScaledX(900f - 4.7f * slotOffsets[3] + slotPositions[3]),
				(GameUtil.screenHeight - GameConfig.scaledHeight(config.gameSelectBg,  4.7f - slotOffsets[3])) / 2,
				4.7f - slotOffsets[3]);
		canvas.drawBitmap(bitmapg3, bgMatrixg3, paint);
		
		// Card 3 stays covered until defeatCount reaches 3.
		if (defeatCount<3) {
	   		   Bitmap bitmapnp = config.stageLock;
	   		   Bitmap bitmappx = config.stageLock;
	   		   Matrix matrixnp = GameConfig.createScaledMatrix(bitmappx,  GameConfig.toScaledX(903f + slotPositions[3]), 
	         				(GameUtil.screenHeight - GameConfig.scaledHeight(config.brackImages.get(3),
				4.9f - slotOffsets[3]))
				/ 2, 4.9f - slotOffsets[3]);
				canvas.drawBitmap(bitmapnp, matrixnp, paint);       
		   }
		// ===================== 第五组 =====================
		Bitmap bitmap4 = config.brackImages.get(4);
		Bitmap bitmapx4 = config.brackImages.get(4);
		Matrix bgMatrix4 = GameConfig.createScaledMatrix(bitmapx4,
				GameConfig.toScaledX(873f + slotPositions[4]),
				(GameUtil.screenHeight - GameConfig.scaledHeight(config.brackImages.get(4), 4.9f - slotOffsets[4])) / 2,
				4.9f - slotOffsets[4]);
		canvas.drawBitmap(bitmap4, bgMatrix4, paint);
		// ===================== 第五组（选框） =====================
		Bitmap bitmapg4 = config.gameSelectBg;
		Bitmap bitmapgx4 = config.gameSelectBg;
		Matrix bgMatrixg4 = GameConfig.createScaledMatrix(bitmapgx4,
				GameConfig.toScaledX(870f - 4.7f * slotOffsets[4] + slotPositions[4]),
				(GameUtil.screenHeight - GameConfig.scaledHeight(config.gameSelectBg, 4.7f - slotOffsets[4])) / 2,
				4.7f - slotOffsets[4]);
		canvas.drawBitmap(bitmapg4, bgMatrixg4, paint);
		
		// Card 4 stays covered until defeatCount reaches 4; drawn last, this lock is above
		// everything else on the screen.
		if (defeatCount<4) {
	   		   Bitmap bitmapnp = config.stageLock;
	   		   Bitmap bitmappx = config.stageLock;
	   		   Matrix matrixnp = GameConfig.createScaledMatrix(bitmappx,  GameConfig.toScaledX(873f + slotPositions[4]), 
	         				(GameUtil.screenHeight - GameConfig.scaledHeight(config.brackImages.get(4),
				4.9f - slotOffsets[4]))
				/ 2, 4.9f - slotOffsets[4]);
				canvas.drawBitmap(bitmapnp, matrixnp, paint);       
		   }	
	}
	
}
