/*
 * Draws an animated loading overlay on each call to draw. It dims the screen, cycles a monster
 * bitmap at the screen centre, and shows a "Loading" text whose dots grow from one to three near
 * the bottom-right corner. The counters advance once per call, so the animation speed follows how
 * often the caller draws.
 */
package com.brivarix.View;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.brivarix.Config.GameConfig;
import com.brivarix.Config.GameUtil;

/**
 * 加载提示功能
 *
 */
public class Loading {
    /**
     * Counts draw calls. Only the first two calls paint the dim background, and later frames draw
     * over it.
     */
    private int		  frameCount   = 0;
    /**
     * Runs from 0 to 6, and frameIndex/3 picks bitmap 0, 1 or 2. Bitmaps 0 and 1 each show for
     * three calls and bitmap 2 for one, so monsterFrames must hold at least three bitmaps.
     */
    private int		  frameIndex   = 0;
    private int		  textIndex	   = 0;
    private Paint		backgroundPaint;
    private Paint		textPaint;
    private String[]    loadingTexts = {"Loading.","Loading..","Loading..."};
    private GameConfig config = null;

    /**
     * 初始化
     */
    public Loading(GameConfig config){
        this.config = config;
        frameCount = 0;
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize((float) GameUtil.screenWidth / 30);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.BLACK);
        // An alpha of 150 out of 255 leaves the scene underneath partly visible.
        backgroundPaint.setAlpha(150);
    }
    /**
     * 根据公式绘制加载效果<br/>
     * 背景、动画帧和变化的“正在加载”字样
     */
    public final void draw(Canvas canvas){
        textIndex = (textIndex<2)?textIndex+1:0;
        frameIndex = (frameIndex<6)?frameIndex+1:0;
        if(frameCount++<2)canvas.drawRect(0,0, GameUtil.screenWidth, GameUtil.screenHeight, backgroundPaint);
        canvas.drawBitmap(config.monsterFrames.get(frameIndex/3),
                GameConfig.createScaledMatrix(
                        config.monsterFrames.get(frameIndex/3),
                        ((float) GameUtil.screenWidth - GameConfig.getWidthRatio(5))/2,
                        ((float) GameUtil.screenHeight - GameConfig.scaledHeight(config.monsterFrames.get(frameIndex/3), 5))/2,
                        5), null);
        // loadingTexts.length is 3, so x is 0.85 of the width. For an 800 px wide screen, x is
        // 680, the text size is about 26.7 and the baseline sits 26.7 px above the bottom.
        canvas.drawText(loadingTexts[textIndex],
                GameUtil.screenWidth - loadingTexts.length*((float) GameUtil.screenWidth / 20),
                GameUtil.screenHeight - (float) GameUtil.screenWidth / 30,
                textPaint);
    }
}
