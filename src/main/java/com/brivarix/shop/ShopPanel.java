/*
 * Draws a coin-shop screen on an Android Canvas and holds the touch rectangles that line up with
 * what it draws. The constructor builds Bounds for the coin header, the four item cursors and the
 * two dialog buttons, using the same position formulas that drawAll and drawItem use to place
 * those bitmaps. Hit areas therefore match the drawings only while the two sets of formulas stay
 * in step. drawAll paints the four-item page, and drawItem paints a centred dialog for one item on
 * top of it. The host Assets must already hold its bitmaps and Screen must hold its size before
 * construction, because the constructor reads both.
 */
package com.brivarix.shop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.brivarix.engine.Assets;
import com.brivarix.engine.Screen;
import com.brivarix.plane.Bounds;

public class ShopPanel {

	/**
	 * Static and shared by every instance: each new ShopPanel replaces both paints, so the most
	 * recent construction sets the text sizes for all panels.
	 */
	public static Paint titlePaint;
	public static Paint pricePaint;
	public static int selectedIndex = 0;
	public static int pageIndex = 0;
	/**
	 * Indexed by item - 1 in drawItem, so its order must match itemTitles and the order of
	 * host.itemBitmaps.
	 */
	static String[] hintTexts = new String[] { "仅需2元立刻拥有20000金币！", "仅需4元立刻拥有50000金币！",
			"仅需6元立刻拥有150000金币！", "仅需15元立刻拥有400000金币！" };
	String[] itemTitles = new String[] { "购买20000金币", "购买50000金币", "购买150000金币",
			"购买400000金币" };
	Assets host;
	public Bounds titleBounds;
	public Bounds firstItemBounds;
	public Bounds secondItemBounds;
	public Bounds thirdItemBounds;
	public Bounds fourthItemBounds;
	public Bounds leftButtonBounds;
	public Bounds rightButtonBounds;

	public ShopPanel(Assets host) {
		this.host = host;
		titlePaint = new Paint();
		// Text size scales with screen width; at a width of 800 the title is 40 px and the price
		// text (width / 30) is about 26.7 px.
		titlePaint.setTextSize(Screen.width / 20.0f);
		titlePaint.setColor(Color.WHITE);
		pricePaint = new Paint();
		pricePaint.setTextSize(Screen.width / 30.0f);
		pricePaint.setColor(Color.WHITE);

		// Uses the same scaled (10, 5) origin and scale 7 as the coin icon drawn in drawAll, so
		// this rectangle covers that icon.
		titleBounds = new Bounds(Assets.scaleW(10), Assets.scaleH(5),
				Assets.bitmapWidth(this.host.coinBitmap, 7),
				Assets.bitmapHeight(this.host.coinBitmap, 7), 1);

		// Item columns start at 1, 6, 11 and 16 twenty-firsts of the scaled background width, so
		// they sit 5/21 apart. Each cursor is shifted right by bitmapWidth(background, 5) / 15 and
		// down by 2.05 thirds of the item height. These match the cursor draws in drawAll.
		firstItemBounds = new Bounds((float) Assets.bitmapWidth(
				this.host.background, 1) / 21
				+ Assets.bitmapWidth(this.host.background, 5) / 15,
				(float) Assets.bitmapGap(this.host.background, 1) / 7 * 2
						+ Assets.bitmapHeight(this.host.itemBitmaps.get(0), 5)
						/ 3 * 2.05f, Assets.bitmapWidth(this.host.cursor, 6),
				Assets.bitmapHeight(this.host.cursor, 6), 2);

		secondItemBounds = new Bounds((float) Assets.bitmapWidth(
				this.host.background, 1) / 21 * 6
				+ Assets.bitmapWidth(this.host.background, 5) / 15,
				(float) Assets.bitmapGap(this.host.background, 1) / 7 * 2
						+ Assets.bitmapHeight(this.host.itemBitmaps.get(0), 5)
						/ 3 * 2.05f, Assets.bitmapWidth(this.host.cursor, 6),
				Assets.bitmapHeight(this.host.cursor, 6), 3);

		thirdItemBounds = new Bounds((float) Assets.bitmapWidth(
				this.host.background, 1) / 21 * 11
				+ Assets.bitmapWidth(this.host.background, 5) / 15,
				(float) Assets.bitmapGap(this.host.background, 1) / 7 * 2
						+ Assets.bitmapHeight(this.host.itemBitmaps.get(0), 5)
						/ 3 * 2.05f, Assets.bitmapWidth(this.host.cursor, 6),
				Assets.bitmapHeight(this.host.cursor, 6), 4);

		fourthItemBounds = new Bounds((float) Assets.bitmapWidth(
				this.host.background, 1) / 21 * 16
				+ Assets.bitmapWidth(this.host.background, 5) / 15,
				(float) Assets.bitmapGap(this.host.background, 1) / 7 * 2
						+ Assets.bitmapHeight(this.host.itemBitmaps.get(0), 5)
						/ 3 * 2.05f, Assets.bitmapWidth(this.host.cursor, 6),
				Assets.bitmapHeight(this.host.cursor, 6), 4);

		// The dialog is buttonBitmaps 0 at scale 1.5, centred on screen. This button sits one
		// fifteenth of the dialog width inside its left edge. Its y works out to H/2 + dialogH/5;
		// for example, H = 480 and dialogH = 200 give (480 + 100) / 2 - 10 = 280.
		leftButtonBounds = new Bounds(
				(Screen.width - Assets.bitmapWidth(this.host.buttonBitmaps
						.get(0), 1.5f)) / 2
						+ Assets.bitmapWidth(this.host.buttonBitmaps.get(0),
								1.5f) / 15,
				(Screen.height + Assets.bitmapHeight(this.host.buttonBitmaps
						.get(0), 1.5f) / 2) / 2
						- Assets.bitmapHeight(this.host.buttonBitmaps.get(0),
								1.5f) / 20, Assets.bitmapWidth(
						this.host.buttonBitmaps.get(1), 4), Assets
						.bitmapHeight(this.host.buttonBitmaps.get(1), 4),
				18);

		leftButtonBounds = new Bounds(
				(Screen.width - Assets.bitmapWidth(this.host.buttonBitmaps
						.get(0), 1.5f)) / 2
						+ Assets.bitmapWidth(this.host.buttonBitmaps.get(0),
								1.5f) / 15,
				(Screen.height + Assets.bitmapHeight(this.host.buttonBitmaps
						.get(0), 1.5f) / 2) / 2
						- Assets.bitmapHeight(this.host.buttonBitmaps.get(0),
								1.5f) / 20, Assets.bitmapWidth(
						this.host.buttonBitmaps.get(1), 4), Assets
						.bitmapHeight(this.host.buttonBitmaps.get(1), 4),
				18);

		// Mirrors the left button: the dialog's right edge, minus the button width, minus the same
		// one-fifteenth margin, at the same y.
		rightButtonBounds = new Bounds(
				(Screen.width + Assets.bitmapWidth(this.host.buttonBitmaps
						.get(0), 1.5f)) / 2
						- Assets.bitmapWidth(this.host.buttonBitmaps.get(2), 4)
						- Assets.bitmapWidth(this.host.buttonBitmaps.get(0),
								1.5f) / 15,
				(Screen.height + Assets.bitmapHeight(this.host.buttonBitmaps
						.get(0), 1.5f) / 2) / 2
						- Assets.bitmapHeight(this.host.buttonBitmaps.get(0),
								1.5f) / 20, Assets.bitmapWidth(
						this.host.buttonBitmaps.get(1), 4), Assets
						.bitmapHeight(this.host.buttonBitmaps.get(1), 4),
				19);
	}

	/**
	 * Later calls paint over earlier ones, so the background goes first and the coin count last.
	 */
	public void drawAll(Canvas canvas, Paint paint) {
		host.drawBitmapAt(canvas, paint, this.host.background, 0, 0);
		Assets.drawBitmap(canvas, paint, this.host.itemBitmaps.get(0),
				(float) Assets.bitmapWidth(this.host.background, 1) / 21,
				(float) Assets.bitmapGap(this.host.background, 1) / 7 * 2, 0, 0,
				5, 6);
		Assets.drawBitmap(
				canvas,
				paint,
				this.host.cursor,
				(float) Assets.bitmapWidth(this.host.background, 1) / 21
						+ Assets.bitmapWidth(this.host.background, 5) / 15,
				(float) Assets.bitmapGap(this.host.background, 1) / 7 * 2
						+ Assets.bitmapHeight(this.host.itemBitmaps.get(0), 5)
						/ 3 * 2.05f, 0, 0, 6, 25);

		Assets.drawBitmap(canvas, paint, this.host.itemBitmaps.get(1),
				(float) Assets.bitmapWidth(this.host.background, 1) / 21 * 6,
				(float) Assets.bitmapGap(this.host.background, 1) / 7 * 2, 0,
				0, 5, 6);
		Assets.drawBitmap(
				canvas,
				paint,
				this.host.cursor,
				(float) Assets.bitmapWidth(this.host.background, 1) / 21 * 6
						+ Assets.bitmapWidth(this.host.background, 5) / 15,
				(float) Assets.bitmapGap(this.host.background, 1) / 7 * 2
						+ Assets.bitmapHeight(this.host.itemBitmaps.get(0), 5)
						/ 3 * 2.05f, 0, 0, 6, 25);

		Assets.drawBitmap(canvas, paint, this.host.itemBitmaps.get(2),
				(float) Assets.bitmapWidth(this.host.background, 1) / 21 * 11,
				(float) Assets.bitmapGap(this.host.background, 1) / 7 * 2, 0,
				0, 5, 6);
		Assets.drawBitmap(
				canvas,
				paint,
				this.host.cursor,
				(float) Assets.bitmapWidth(this.host.background, 1) / 21 * 11
						+ Assets.bitmapWidth(this.host.background, 5) / 15,
				(float) Assets.bitmapGap(this.host.background, 1) / 7 * 2
						+ Assets.bitmapHeight(this.host.itemBitmaps.get(0), 5)
						/ 3 * 2.05f, 0, 0, 6, 25);

		Assets.drawBitmap(canvas, paint, this.host.itemBitmaps.get(3),
				(float) Assets.bitmapWidth(this.host.background, 1) / 21 * 16,
				(float) Assets.bitmapGap(this.host.background, 1) / 7 * 2, 0,
				0, 5, 6);
		Assets.drawBitmap(
				canvas,
				paint,
				this.host.cursor,
				(float) Assets.bitmapWidth(this.host.background, 1) / 21 * 16
						+ Assets.bitmapWidth(this.host.background, 5) / 15,
				(float) Assets.bitmapGap(this.host.background, 1) / 7 * 2
						+ Assets.bitmapHeight(this.host.itemBitmaps.get(0), 5)
						/ 3 * 2.05f, 0, 0, 6, 25);

		// Same position and scale as titleBounds.
		Assets.drawBitmap(canvas, paint, this.host.coinBitmap,
				Assets.scaleW(10).floatValue(), Assets.scaleH(5).floatValue(),
				0, 0, 7, 8);
		Assets.drawBitmap(canvas, paint, this.host.titleBitmap,
				Assets.scaleW(600).floatValue(), Assets.scaleH(15).floatValue(),
				0, 0, 23, 10);
		// Shows the current GameConfig.coinCount, passed as a float, using overlay bitmap 3; the
		// coordinates here are given as raw numbers rather than through scaleW and scaleH.
		Assets.drawBitmapFlag(host.overlayBitmaps.get(3), canvas, paint, 605,
				20, 4, 20, (float) GameConfig.coinCount, false);
	}

	/**
	 * item is 1-based (1 to 4) because the text arrays are read at item - 1; 0 or any value above
	 * 4 throws ArrayIndexOutOfBoundsException.
	 */
	public void drawItem(Canvas canvas, Paint paint, int item) {
		// Centres the dialog: x = (W - dialogW) / 2 and y = (H - dialogH) / 2.
		Assets.drawBitmap(canvas, paint, this.host.buttonBitmaps.get(0),
				(Screen.width - Assets.bitmapWidth(this.host.buttonBitmaps
						.get(0), 1.5f)) / 2,
				(Screen.height - Assets.bitmapHeight(this.host.buttonBitmaps
						.get(0), 1.5f)) / 2, 0, 0, 1.5f, 1.5f);
		// Centring is approximate: each character is assumed to be 30 design units wide, so a
		// 9-character title shifts left by scaleW(135). The y value equals H/2 - dialogH/4, which
		// places the title in the upper half of the dialog.
		canvas.drawText(itemTitles[item - 1], Screen.width
				/ 2
				- Assets.scaleW(itemTitles[item - 1].length() * 30.0f / 2)
						.floatValue(),
				(Screen.height - Assets.bitmapHeight(this.host.buttonBitmaps
						.get(0), 1.5f) / 10 * 5) / 2, titlePaint);
		// Same centring estimate at 20 units per character to suit the smaller pricePaint; the y
		// value is H/2 - dialogH/20, just above the dialog centre.
		canvas.drawText(hintTexts[item - 1], Screen.width
				/ 2
				- Assets.scaleW(hintTexts[item - 1].length() * 20.0f / 2)
						.floatValue(),
				(Screen.height - Assets.bitmapHeight(this.host.buttonBitmaps
						.get(0), 1.5f) / 10) / 2, pricePaint);
		// Same coordinates as leftButtonBounds, so the drawn button and its touch rectangle
		// coincide.
		Assets.drawBitmap(
				canvas,
				paint,
				this.host.buttonBitmaps.get(1),
				(Screen.width - Assets.bitmapWidth(this.host.buttonBitmaps
						.get(0), 1.5f)) / 2
						+ Assets.bitmapWidth(this.host.buttonBitmaps.get(0),
								1.5f) / 15,
				(Screen.height + Assets.bitmapHeight(this.host.buttonBitmaps
						.get(0), 1.5f) / 2) / 2
						- Assets.bitmapHeight(this.host.buttonBitmaps.get(0),
								1.5f) / 20, 0, 0, 4, 4);
		// Same coordinates as rightButtonBounds.
		Assets.drawBitmap(
				canvas,
				paint,
				this.host.buttonBitmaps.get(2),
				(Screen.width + Assets.bitmapWidth(this.host.buttonBitmaps
						.get(0), 1.5f)) / 2
						- Assets.bitmapWidth(this.host.buttonBitmaps.get(2), 4)
						- Assets.bitmapWidth(this.host.buttonBitmaps.get(0),
								1.5f) / 15,
				(Screen.height + Assets.bitmapHeight(this.host.buttonBitmaps
						.get(0), 1.5f) / 2) / 2
						- Assets.bitmapHeight(this.host.buttonBitmaps.get(0),
								1.5f) / 20, 0, 0, 4, 4);
	}
}
