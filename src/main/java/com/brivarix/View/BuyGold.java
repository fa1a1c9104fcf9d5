/*
 * Builds and draws the gold-shop screen: a page of three purchasable gold items and a detail panel
 * for one chosen item. The constructor creates fixed text paints, tap areas (Button) and wrapped
 * item texts, using the same screen-relative formulas that drawPage and drawItem later use for the
 * matching images. selectedItem is static state shared with the caller. It holds 0 when no panel
 * is open and 1..3 for the open item, which drawItem and buy both turn into array indexes by
 * subtracting one. buy asks the billing service to charge for that item, and on success adds its
 * gold to GameView.gold and saves the new total.
 */
package com.brivarix.View;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.brivarix.Config.GameConfig;
import com.brivarix.Config.GameUtil;
import com.brivarix.Object.Button;
import com.brivarix.Tools.TextUtil;
import com.brivarix.data.RecordData;

import billing.Billing;

import java.util.ArrayList;

/**
 * Holds no per-frame state of its own; layout is computed once in the constructor from the screen
 * size and config bitmaps, so it must be built after those are loaded.
 */
public class BuyGold 
{
	private GameConfig config;
	/**
	 * 1-based item number of the open detail panel, 0 meaning none; buy resets it to 0 after every
	 * attempt, paid or not.
	 */
	public static int selectedItem = 0;
	public static int selectedPage = 0;
	
	/**
	 * Static, so every new BuyGold replaces the paints used by all instances; sizes scale with
	 * screen width, e.g. 800 px wide gives 40 px and about 26.7 px text.
	 */
	private static android.graphics.Paint mPaint1;
	private static android.graphics.Paint mPaint2;
	
	/**
	 * Indexed by item number minus one; the fourth, empty entry only gives the constructor's
	 * four-pass loop a string to wrap.
	 */
	private static String text[] = {
									" 获得2000金币  2元  提示语： 2元即可获得2000枚金币（金币可用来换取更强武器和升级技能）!", 
									" 获得6000金币  4元  提示语： 4元即可获得6000枚金币（金币可用来换取更强武器和升级技能）!",
									" 获得20000金币 6元  提示语： 6元即可获得20000枚金币（金币可用来换取更强武器和升级技能）！",
									""
									};
	
	/** The gold each item gives, as its panel text says. */
	private static int golds[] = {2000, 6000, 20000};
	
	/**
	 * Panel title per item, picked in drawItem with item - 1.
	 */
	private String button_need_textname[] = {"获取金币", "获取金币", "获取金币", "获取金币"};
	//按钮
	public Button backButton;
	/**
	 * Each buy button's rectangle uses the same x, y and scale as the button image drawn under
	 * that column in drawPage, so a tap on the image lands inside it.
	 */
	public Button firstBuyButton;
	public Button secondBuyButton;
	public Button thirdBuyButton;
	public Button prevButton;
	public Button nextButton;
	/**
	 * One TextUtil per entry of text, in the same order, read back by drawItem.
	 */
	private ArrayList textItems;
	
	/**
	 * 构造函数
	 */
	public BuyGold(GameConfig config)
	{
		this.config = config;
		
		mPaint1 = new Paint();
		mPaint1.setTextSize(GameUtil.screenWidth / 20.0f);
		mPaint1.setColor(Color.WHITE);
		
		mPaint2 = new Paint();
		mPaint2.setTextSize(GameUtil.screenWidth / 30.0f);
		mPaint2.setColor(Color.WHITE);
		
		// Same position and scale (7) as the back-button bitmap drawn at the end of drawPage.
		float x = GameConfig.toScaledX(10);
		float y = GameConfig.toScaledY(30);
		Bitmap image = this.config.backButton;
		float width  = GameConfig.getWidthRatio(7);
		float height = GameConfig.scaledHeight(this.config.backButton, 7);
		this.backButton = new Button(x, y, width, height);
		
		// Columns start at screenWidth / 12 times 1, 4.5 and 8; on a 1200 px screen that is 100,
		// 450 and 800, and each button sits a sixth of a scale-4 width further right. Its y is
		// 8.2/12 of the way down the item frame.
		x = GameUtil.screenWidth / 12 + GameConfig.getWidthRatio(4) / 6;
		y = GameUtil.screenHeight / 4 + (GameConfig.scaledHeight((Bitmap) this.config.buyGoldItems.get(0), 4) / 12) * 8.2f;
		image = (Bitmap) this.config.buyGoldItems.get(2);
		width  = GameConfig.getWidthRatio(6);
		height = GameConfig.scaledHeight((Bitmap) this.config.buyGoldItems.get(2), 6);
		this.firstBuyButton = new Button(x, y, width, height);
		
		x = GameUtil.screenWidth / 12 * 4.5f + GameConfig.getWidthRatio(4) / 6;
		y = GameUtil.screenHeight / 4 + (GameConfig.scaledHeight((Bitmap) this.config.buyGoldItems.get(0), 4) / 12) * 8.2f;
		image = (Bitmap) this.config.buyGoldItems.get(2);
		width  = GameConfig.getWidthRatio(6);
		height = GameConfig.scaledHeight((Bitmap) this.config.buyGoldItems.get(2), 6);
		this.secondBuyButton = new Button(x, y, width, height);
		
		x = GameUtil.screenWidth / 12 * 8 + GameConfig.getWidthRatio(4) / 6;
		y = GameUtil.screenHeight / 4 + (GameConfig.scaledHeight((Bitmap) this.config.buyGoldItems.get(0), 4) / 12) * 8.2f;
		image = (Bitmap) this.config.buyGoldItems.get(2);
		width  = GameConfig.getWidthRatio(6);
		height = GameConfig.scaledHeight((Bitmap) this.config.buyGoldItems.get(2), 6);
		this.thirdBuyButton = new Button(x, y, width, height);
		
		// Prev and next areas match where drawItem draws buyGoldImages 1 and 2: inset one
		// fifteenth of the panel width from the panel's left and right edges, a twentieth of the
		// panel height above a line halfway between screen center and panel bottom.
		x = (GameUtil.screenWidth - GameConfig.getWidthRatio(1.5f)) / 2 + GameConfig.getWidthRatio(1.5f) / 15;
		y = (GameUtil.screenHeight + GameConfig.scaledHeight((Bitmap) config.buyGoldImages.get(0), 1.5f)/2)/2 - GameConfig.scaledHeight((Bitmap) config.buyGoldImages.get(0), 1.5f) / 20;
		image = (Bitmap) this.config.buyGoldImages.get(1);
		width  = GameConfig.getWidthRatio(4);
		height = GameConfig.scaledHeight((Bitmap) this.config.buyGoldImages.get(1), 4);
		this.prevButton = new Button(x, y, width, height);
		
		x = (GameUtil.screenWidth + GameConfig.getWidthRatio(1.5f)) / 2 - GameConfig.getWidthRatio(4) - GameConfig.getWidthRatio(1.5f)/15;
		y = (GameUtil.screenHeight + GameConfig.scaledHeight((Bitmap) config.buyGoldImages.get(0), 1.5f)/2)/2 - GameConfig.scaledHeight((Bitmap) config.buyGoldImages.get(0), 1.5f) / 20;
		image = (Bitmap) this.config.buyGoldImages.get(1);
		width  = GameConfig.getWidthRatio(4);
		height = GameConfig.scaledHeight((Bitmap) this.config.buyGoldImages.get(1), 4);
		this.nextButton = new Button(x, y, width, height);
		
		textItems = new ArrayList();
		TextUtil textItem;
		// Every item's box is placed at the same spot inside the panel, since only one panel is
		// shown at a time; the width leaves 80 scaled units of margin.
		for (int i = 0; i < 4; i++)
		{
			String text = BuyGold.text[i];
			x = (GameUtil.screenWidth - GameConfig.getWidthRatio(1.5f)) / 2 + ((Bitmap) config.buyGoldImages.get(0)).getWidth() / 10;
			y = GameUtil.screenHeight / 2 - ((Bitmap) config.buyGoldImages.get(0)).getHeight() / 8;
			width = ((Bitmap) config.buyGoldImages.get(0)).getWidth() - GameConfig.toScaledX(80);
			height = ((Bitmap) config.buyGoldImages.get(0)).getHeight() / 2;
			float size = GameUtil.screenWidth / 35.0f;
			textItem = new TextUtil(text, x, y, width, height, size);
			textItems.add(textItem);
		}
	}
	
	/**
	 * The item panel's OK: asks the billing service for the open item and adds its gold once it
	 * is paid; the panel closes either way.
	 */
	public final void buy()
	{
		// The 1-based item number goes straight to Billing.pay; gold is granted only when it
		// returns true.
		if (Billing.pay(selectedItem))
		{
			// Item 2, for example, reads golds[1] and adds 6000; storing the total under
			// RECORD_ID_GOLDCOUNT keeps it after a restart.
			GameView.gold += golds[selectedItem - 1];
			GameView.recorder.put(RecordData.RECORD_ID_GOLDCOUNT, GameView.gold);
		}
		selectedItem = 0;
	}
	
	/**
	 * 绘制界面
	 */
	public final void drawPage(Canvas canvas, Paint paint)
	{
		// Drawn back to front: stretched and scaled backgrounds, three item frames, their icons,
		// the buy buttons, then back button and gold counter on top; changing the order hides
		// later layers.
		canvas.drawBitmap((Bitmap) config.buyGoldBgs.get(0), GameConfig.createStretchMatrix((Bitmap) config.buyGoldBgs.get(0), 0.0f, 0.0f, 1.0f, 1.0f), paint);
		canvas.drawBitmap((Bitmap) config.buyGoldBgs.get(1), GameConfig.createScaledMatrix((Bitmap) config.buyGoldBgs.get(1), 
																			0.0f, 0.0f, 1.0f), paint);
		canvas.drawBitmap((Bitmap) config.buyGoldBgs.get(2), GameConfig.createStretchMatrix((Bitmap) config.buyGoldBgs.get(2), 0.0f, (GameUtil.screenHeight/20.0f) * 3.6f, 1.0f, 1.5f), paint);
		canvas.drawBitmap((Bitmap) config.buyGoldBgs.get(3), GameConfig.createScaledMatrix((Bitmap) config.buyGoldBgs.get(3), 0.0f, 
																			GameUtil.screenHeight - GameConfig.scaledHeight((Bitmap) config.buyGoldBgs.get(3), 1.0f), 1.0f), paint);
		
		// Title image is centered by offsetting half the spare width left after its scale-5 width.
		canvas.drawBitmap((Bitmap) config.buyGoldItems.get(1), GameConfig.createScaledMatrix((Bitmap) config.buyGoldItems.get(1), (GameUtil.screenWidth - GameConfig.getWidthRatio(5)) / 2, GameUtil.screenHeight / 50, 5), paint);
		canvas.drawBitmap((Bitmap) config.buyGoldItems.get(0), GameConfig.createScaledMatrix((Bitmap) config.buyGoldItems.get(0), GameUtil.screenWidth / 12, GameUtil.screenHeight / 4, 4), paint);
		canvas.drawBitmap((Bitmap) config.buyGoldItems.get(0), GameConfig.createScaledMatrix((Bitmap) config.buyGoldItems.get(0), GameUtil.screenWidth / 12 * 4.5f, GameUtil.screenHeight / 4, 4), paint);
		canvas.drawBitmap((Bitmap) config.buyGoldItems.get(0), GameConfig.createScaledMatrix((Bitmap) config.buyGoldItems.get(0), GameUtil.screenWidth / 12 * 8, GameUtil.screenHeight / 4, 4), paint);
		
		// Icons 3, 4 and 5 go into the first, second and third frame, shifted a seventh of a frame
		// width right and a twelfth of its height down.
		canvas.drawBitmap((Bitmap) config.buyGoldItems.get(3), GameConfig.createScaledMatrix((Bitmap) config.buyGoldItems.get(3), GameUtil.screenWidth / 12 + 
				(GameConfig.getWidthRatio(4) / 7), GameUtil.screenHeight / 4 + (GameConfig.scaledHeight((Bitmap) config.buyGoldItems.get(0), 4) / 12), 5), paint);
		canvas.drawBitmap((Bitmap) config.buyGoldItems.get(4), GameConfig.createScaledMatrix((Bitmap) config.buyGoldItems.get(4), GameUtil.screenWidth / 12 * 4.5f + 
				(GameConfig.getWidthRatio(4) / 7), GameUtil.screenHeight / 4 + (GameConfig.scaledHeight((Bitmap) config.buyGoldItems.get(0), 4) / 12), 5), paint);
		canvas.drawBitmap((Bitmap) config.buyGoldItems.get(5), GameConfig.createScaledMatrix((Bitmap) config.buyGoldItems.get(5), GameUtil.screenWidth / 12 * 8 + 
				(GameConfig.getWidthRatio(4) / 7), GameUtil.screenHeight / 4 + (GameConfig.scaledHeight((Bitmap) config.buyGoldItems.get(0), 4) / 12), 5), paint);
		// Same buy-button image in all three columns; its positions must stay in step with the
		// Button rectangles set in the constructor.
		canvas.drawBitmap((Bitmap) config.buyGoldItems.get(2), GameConfig.createScaledMatrix((Bitmap) config.buyGoldItems.get(2), GameUtil.screenWidth / 12 + 
				(GameConfig.getWidthRatio(4) / 6), GameUtil.screenHeight / 4 + (GameConfig.scaledHeight((Bitmap) config.buyGoldItems.get(0), 4) / 12) * 8.2f, 6), paint);
		canvas.drawBitmap((Bitmap) config.buyGoldItems.get(2), GameConfig.createScaledMatrix((Bitmap) config.buyGoldItems.get(2), GameUtil.screenWidth / 12 * 4.5f + 
				(GameConfig.getWidthRatio(4) / 6), GameUtil.screenHeight / 4 + (GameConfig.scaledHeight((Bitmap) config.buyGoldItems.get(0), 4) / 12) * 8.2f, 6), paint);
		canvas.drawBitmap((Bitmap) config.buyGoldItems.get(2), GameConfig.createScaledMatrix((Bitmap) config.buyGoldItems.get(2), GameUtil.screenWidth / 12 * 8 + 
				(GameConfig.getWidthRatio(4) / 6), GameUtil.screenHeight / 4 + (GameConfig.scaledHeight((Bitmap) config.buyGoldItems.get(0), 4) / 12) * 8.2f, 6), paint);
		//金币区
		canvas.drawBitmap(config.backButton, GameConfig.createScaledMatrix(config.backButton, GameConfig.toScaledX(10).floatValue(), GameConfig.toScaledY(30).floatValue(), 7), paint);
		// Gold counter sits near the top right; its digits are drawn from numberImages entry 3.
		canvas.drawBitmap(config.goldNum, GameConfig.createScaledMatrix(config.goldNum, GameConfig.toScaledX(620).floatValue(), GameConfig.toScaledY(30).floatValue(), 20), paint);
		// Reads GameView.gold on every frame, so the display follows purchases without a
		// separate refresh.
		GameConfig.drawScoreSpaced((Bitmap) this.config.numberImages.get(3), canvas, paint, 635, 38, 5, GameView.gold);
	}
	
	/**
	 * 绘制选中的购买道具
	 */
	public final void drawItem(Canvas canvas, Paint paint, int item)
	{
		// Panel is centered both ways: it is placed at half the gap between screen and scaled
		// panel size, e.g. a 1000 px screen and 600 px panel give x = 200.
		canvas.drawBitmap((Bitmap) config.buyGoldImages.get(0), GameConfig.createScaledMatrix((Bitmap) config.buyGoldImages.get(0), 
																			(GameUtil.screenWidth - GameConfig.getWidthRatio(1.5f)) / 2, (GameUtil.screenHeight - GameConfig.scaledHeight((Bitmap) config.buyGoldImages.get(0), 1.5f))/2, 1.5f), paint);
		// Title starts two mPaint1 text sizes left of screen center, e.g. 400 - 80 = 320 on an 800
		// px screen, and sits a quarter of the panel height above center. item must be 1..4 or the
		// lookups throw.
		canvas.drawText(button_need_textname[item - 1], GameUtil.screenWidth / 2 - 2 * (GameUtil.screenWidth / 20.0f), 
				(GameUtil.screenHeight - GameConfig.scaledHeight((Bitmap) config.buyGoldImages.get(0), 1.5f) / 10 * 5) / 2, mPaint1);
		((TextUtil) textItems.get(item - 1)).draw(canvas);
		// Left button image, at the spot prevButton was built to cover.
		canvas.drawBitmap((Bitmap) config.buyGoldImages.get(1), GameConfig.createScaledMatrix((Bitmap) config.buyGoldImages.get(1), 
																			(GameUtil.screenWidth - GameConfig.getWidthRatio(1.5f)) / 2 + GameConfig.getWidthRatio(1.5f) / 15,
																			(GameUtil.screenHeight + GameConfig.scaledHeight((Bitmap) config.buyGoldImages.get(0), 1.5f)/2)/2 - GameConfig.scaledHeight((Bitmap) config.buyGoldImages.get(0), 1.5f) / 20,
																			4), paint);
		// Right edge placement subtracts the button's own scale-4 width so it ends one fifteenth
		// of the panel width inside the panel, matching nextButton.
		canvas.drawBitmap((Bitmap) config.buyGoldImages.get(2), GameConfig.createScaledMatrix((Bitmap) config.buyGoldImages.get(2), 
																			(GameUtil.screenWidth + GameConfig.getWidthRatio(1.5f)) / 2 - GameConfig.getWidthRatio(4) - GameConfig.getWidthRatio(1.5f)/15,
																			(GameUtil.screenHeight + GameConfig.scaledHeight((Bitmap) config.buyGoldImages.get(0), 1.5f)/2)/2 - GameConfig.scaledHeight((Bitmap) config.buyGoldImages.get(0), 1.5f) / 20,
																			4), paint);
	}
}
