/*
 * Runs the title screen: the constructor sizes and places five Button hit rectangles from the
 * screen size, config scale helpers and the widths of config.mainImages, then starts the view's
 * music when Musics.enabled is set. draw repaints the background and menu images each frame,
 * drawing whichever entry matches the static pageState larger or shifted so it looks pressed.
 * checkClientInfo decides isMember from GetClientInfo, and draw shows the extra image at index 3
 * only while isMember is true, so that check must run before the entry can appear.
 */
package com.brivarix.View;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.brivarix.Config.GameConfig;
import com.brivarix.Config.GameUtil;
import com.brivarix.Object.Button;
import com.brivarix.Tools.Musics;
import com.brivarix.data.GetClientInfo;
import com.brivarix.data.RecordData;

import java.util.ArrayList;

public class GameMain {
    private GameConfig config;
    private GameView view;
    /**
     * Taken from config.mainImages: index 0 is drawn at the start position, 1 at the load
     * position, 2 in the bottom-left corner and 3, for members, at the exit position.
     */
    private ArrayList<Bitmap> bitmaps;
    public Button startButton;
    public Button loadButton;
    public Button exitButton;
    public Button bottomRightButton;
    public Button bottomLeftButton;
    public boolean loaded = false;
    public boolean isMember = false;
    /**
     * Becomes true once checkClientInfo has run, whatever its answer.
     */
    public boolean verified = false;
    public String clientId;
    public static boolean showFlag = false;
    // Currently pressed menu entry: 1 start, 2 load, 3 bottom right, 4 bottom left, 5 member
    public static int pageState = 0;
    public int frame;

    public GameMain(GameConfig config, GameView gameView) {
        this.config = config;
        this.view = gameView;
        bitmaps = this.config.mainImages;

        System.out.println("RecordData.data[RecordData.RECORD_ID_GOLDCOUNT]=====" + RecordData.records[RecordData.RECORD_ID_GOLDCOUNT]);
        // Centres the start rectangle on the scaled width of image 0 and puts its top at half the
        // screen height; the load rectangle below uses image 1 the same way, 80 scaled units
        // lower.
        float startX = (GameUtil.screenWidth - GameConfig.toScaledX(bitmaps.get(0).getWidth())) / 2.0F;
        float startY = GameUtil.screenHeight / 2;
        float startWidth = GameConfig.getWidthRatio(4.0F);
        float startHeight = GameConfig.getHeightRatio(8.0F);
        startButton = new Button(startX, startY, startWidth, startHeight);
        float loadX = (GameUtil.screenWidth - GameConfig.toScaledX(bitmaps.get(1).getWidth())) / 2.0F;
        float loadY = GameUtil.screenHeight / 2 + GameConfig.toScaledY(80.0F);
        float loadWidth = GameConfig.getWidthRatio(4.0F);
        float loadHeight = GameConfig.getHeightRatio(8.0F);
        loadButton = new Button(loadX, loadY, loadWidth, loadHeight);
        float screenWidth = GameUtil.screenWidth;
        // Subtracting the button's own width and height from the screen size pins this rectangle
        // to the bottom-right corner; the bottom-left one uses the same size at x 0.
        float rightX = screenWidth - GameConfig.getWidthRatio(12.0F);
        float screenHeight = GameUtil.screenHeight;
        float rightY = screenHeight - GameConfig.getHeightRatio(8.0F);
        float rightWidth = GameConfig.getWidthRatio(12.0F);
        float rightHeight = GameConfig.getHeightRatio(8.0F);
        bottomRightButton = new Button(rightX, rightY, rightWidth, rightHeight);
        float leftY = screenHeight - GameConfig.getHeightRatio(8.0F);
        float leftWidth = GameConfig.getWidthRatio(12.0F);
        float leftHeight = GameConfig.getHeightRatio(8.0F);
        bottomLeftButton = new Button(0.0F, leftY, leftWidth, leftHeight);
        // The exit rectangle sits 160 scaled units below the centre, the same offset draw uses for
        // the member image.
        float exitX = (screenWidth - GameConfig.getWidthRatio(3.5F)) / 2.0F;
        float exitY = GameUtil.screenHeight / 2 + GameConfig.toScaledY(160.0F);
        float exitWidth = GameConfig.getWidthRatio(4.0F);
        float exitHeight = GameConfig.getHeightRatio(8.0F);
        exitButton = new Button(exitX, exitY, exitWidth, exitHeight);
        if(Musics.enabled) view.music.play();
    }

    public final void checkClientInfo() {

        if (GetClientInfo.getMoreGame().equals("1")) {
            isMember = true;
            clientId = GetClientInfo.tempPayAppSn;
        } else {
            isMember = false;
        }
        // Set in both branches, so verified only records that the check ran.
        verified = true;
    }

    /**
     * The background goes first so each menu image is painted over it; every pressed variant uses
     * a 3.7 or 13 by 9 size instead of 3.5 or 12 by 8 and moves slightly, e.g. the start image
     * drops 10 scaled units when pageState is 1.
     */
    public final void draw(Canvas canvas, Paint paint) {
        canvas.drawBitmap(config.mainBackground, GameConfig.createFullScreenMatrix(config.mainBackground), paint);

        if (pageState == 1) {
            canvas.drawBitmap(bitmaps.get(0), GameConfig.createScaledMatrix(bitmaps.get(0), (GameUtil.screenWidth - GameConfig.getWidthRatio(3.7F)) / 2.0F, GameUtil.screenHeight / 2 + GameConfig.toScaledY(10F), 3.7F), paint);
        } else {
            canvas.drawBitmap(bitmaps.get(0), GameConfig.createScaledMatrix(bitmaps.get(0), (GameUtil.screenWidth - GameConfig.getWidthRatio(3.5F)) / 2.0F, GameUtil.screenHeight / 2, 3.5F), paint);
        }
        if (pageState == 2) {
            canvas.drawBitmap(bitmaps.get(1), GameConfig.createScaledMatrix(bitmaps.get(1), (GameUtil.screenWidth - GameConfig.getWidthRatio(3.7F)) / 2.0F, GameUtil.screenHeight / 2 + GameConfig.toScaledY(90F), 3.7F), paint);
        } else {
            canvas.drawBitmap(bitmaps.get(1), GameConfig.createScaledMatrix(bitmaps.get(1), (GameUtil.screenWidth - GameConfig.getWidthRatio(3.5F)) / 2.0F, GameUtil.screenHeight / 2 + GameConfig.toScaledY(80F), 3.5F), paint);
        }
        // The member entry is drawn only after checkClientInfo has set isMember.
        if (isMember) {
            if (pageState == 5) {
                canvas.drawBitmap(bitmaps.get(3), GameConfig.createScaledMatrix(bitmaps.get(0), (GameUtil.screenWidth - GameConfig.getWidthRatio(3.5F)) / 2.0F, GameUtil.screenHeight / 2 + GameConfig.toScaledY(165F), 3.7F), paint);
            } else {
                canvas.drawBitmap(bitmaps.get(3), GameConfig.createScaledMatrix(bitmaps.get(0), (GameUtil.screenWidth - GameConfig.getWidthRatio(3.5F)) / 2.0F, GameUtil.screenHeight / 2 + GameConfig.toScaledY(160F), 3.5F), paint);
            }
        }
        if (pageState == 3) {
            canvas.drawBitmap(config.setupButton, GameConfig.createStretchMatrix(config.setupButton, GameUtil.screenWidth - GameConfig.getWidthRatio(13F), GameUtil.screenHeight - GameConfig.getHeightRatio(9F), 13F, 9F), paint);
        } else {
            canvas.drawBitmap(config.setupButton, GameConfig.createStretchMatrix(config.setupButton, GameUtil.screenWidth - GameConfig.getWidthRatio(12F), ((float) GameUtil.screenHeight - GameConfig.getHeightRatio(8F)), 12F, 8F), paint);
        }
        if (pageState == 4) {
            // Pressed, the bottom-left image moves from x 0 to x 5 and is anchored 9 height units
            // up instead of 8.
            canvas.drawBitmap(bitmaps.get(2), GameConfig.createStretchMatrix(bitmaps.get(2), 5F, GameUtil.screenHeight - GameConfig.getHeightRatio(9F), 13F, 9F), paint);
        } else {
            canvas.drawBitmap(bitmaps.get(2), GameConfig.createStretchMatrix(bitmaps.get(2), 0F, GameUtil.screenHeight - GameConfig.getHeightRatio(8F), 12F, 8F), paint);
        }
    }
}
