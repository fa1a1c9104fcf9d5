/*
 * Builds one enemy from a type code, a route code and a position in an 800x480 layout, then moves
 * and draws it each frame and tests it against a strike box. Most per-monster data sits in static
 * lists (typeIds, spawnXs, spawnYs, the size lists, damages, moveDirections, killedFlags), and the
 * constructor appends one entry per monster to each. So draw and collides take an index that must
 * be this monster's position in those lists. The lists are declared without a value, so they must
 * hold lists before the first constructor call, or add throws NullPointerException. Counters and
 * flags such as count, monstersLeft, spawnSlot, lastWave and visible are static and shared by
 * every instance.
 */
package com.brivarix.Object;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.brivarix.Config.GameConfig;
import com.brivarix.Config.GameUtil;
import com.brivarix.Enum.PlaneState;

import java.util.ArrayList;

public class Monster
{
	/**
	 * Added to move.stepCode in draw when picking the animation frame. Being static, one change
	 * shifts the frame of every monster.
	 */
	public static int		frameOffset		=	0;
	public static int		lastWave		=	0;
	/**
	 * Holds the position (x, y), the facing flag movingForward and the stepCode that draw reads.
	 * It is assigned only for route codes 0 to 8.
	 */
	public MonsterMove		move;
	public int				expReward;
	public int				defense;
	public int				goldDrop;
	public int				flyTime;
	public int				wave;
	public int				health;
	public int				spawnDelay;
	public boolean			spawned			=	false;
	/**
	 * Gets 1 for route codes 0, 4 and 7 and 0 for the other codes up to 8. Any other route code
	 * adds no entry.
	 */
	public static ArrayList<Integer>	moveDirections;
	/**
	 * One false entry is appended per constructed monster, at the same index as the other static
	 * lists.
	 */
	public static ArrayList<Boolean>	killedFlags;
	private Animation		animation;
	private GameConfig		config;
	private float			scaledX;
	private float			scaledY;
	private int				step;
	private int				routeType;
	/**
	 * Per-type size constants, kept side by side with pixelWidths, pixelHeights and scales. A
	 * negative type matches no case and appends to none of these five lists.
	 */
	public static ArrayList<Float>		hitWidths;
	public static ArrayList<Float>		hitHeights;
	public static ArrayList<Float>		scales;
	/**
	 * Static, so each constructor overwrites it with its own type's frames. The Animation built at
	 * the end of the constructor keeps the list that was current then.
	 */
	public static ArrayList<Bitmap>		frames;
	public static ArrayList<Float>		pixelWidths;
	public static ArrayList<Float>		pixelHeights;
	/**
	 * Damage per monster, read by index. The other stats are instance fields.
	 */
	public static ArrayList<Integer>	damages;
	/**
	 * Incremented once per constructed monster and never decremented here.
	 */
	public static int		count			=	0;
	/**
	 * Raw x and y as passed to the constructor, before any scaling.
	 */
	public static ArrayList<Integer>	spawnXs;
	public static ArrayList<Integer>	spawnYs;
	public static ArrayList<Integer>	typeIds;
	/**
	 * Static working copy of the type used only inside the constructor. After the first store,
	 * values above 7 are replaced by 1.
	 */
	private static int		monsterType;
	public static int		totalCount		=	0;
	private int				spawnX;
	private int				spawnY;
	public static int		spawnCount		=	0;        
	
	/**
	 * Selects the spawn point in the constructor's third switch. It is advanced before use, so the
	 * first monster gets slot 1.
	 */
	public static int	spawnSlot	=	0;
	/**
	 * A float that counts constructed monsters and is copied to GamePlayUI.monsterTotal.
	 */
	public static float	monstersLeft	=	0;
	
	/**
	 * Static, so it pauses or resumes movement for every monster at once. Draw still renders while
	 * it is false, and each constructor sets it back to true.
	 */
	public static boolean	visible	=	false;
	
	/**
	 * Positions are in the 800x480 layout, type picks sprite and stats, routeType picks the
	 * movement pattern and wave sets the static lastWave.
	 */
	public Monster(GameConfig config, int x, int y, int type, int routeType, int step, int spawnDelay, int wave)
	{
		spawned = false;
		// Building any monster resets the stage-cleared flag.
		Hero.stageCleared = false;
		this.step = step;
		monsterType = type;
		// The type is stored before values above 7 are mapped to 1, so typeIds keeps the type as
		// passed in.
		typeIds.add(monsterType);
		spawnXs.add(x);
		spawnYs.add(y);
		// The pre-increment means monsterTotal already includes this monster. For example, with
		// monstersLeft at 4 both become 5.
		GamePlayUI.monsterTotal=++monstersLeft;
		// spawn slots cycle through 0..40
		if(spawnSlot<40)
		{
			spawnSlot++;
		}
		else
		{
			spawnSlot=0;
		}

		
		// positions are given for an 800x480 layout
		if(x>0)
		{
			scaledX = GameUtil.screenWidth / 800f * x;
		}

		if(y > 0)
		{
			scaledY = GameUtil.screenHeight / 480f * y;
		}

		visible=true;
		
		// Types above 7 take the sprites and stats of type 1. A negative type reaches no case, so
		// its health, defense and rewards stay 0 and it gets no damage entry.
		if(monsterType>7)
			monsterType=1;

		// The scale divides the screen width by the first frame's width and by the size constant,
		// so the drawn width is screenWidth / constant. Example: on an 800-wide screen with a
		// 50-pixel frame, type 0 gives 800 / 50 / 13 ≈ 1.23, drawn about 61.5 pixels wide. Each
		// frame list must be non-empty because get(0) is read.
		switch (monsterType)
		{

			case 0:
				frames=config.monster1Frames;
				hitWidths.add(13f);
				hitHeights.add(7f);
				pixelWidths.add(GameConfig.getWidthRatio(13f));
				pixelHeights.add(GameConfig.scaledHeight(frames.get(0), 13f));
				scales.add((float)GameUtil.screenWidth/config.monster1Frames.get(0).getWidth()/13f);
				break;

			case 1:
				frames=config.monster2Frames;
				hitWidths.add(12.9f);
				hitHeights.add(6.9f);
				pixelWidths.add(GameConfig.getWidthRatio(12.9f));
				pixelHeights.add(GameConfig.scaledHeight(frames.get(0), 12.9f));
				scales.add((float)GameUtil.screenWidth/config.monster2Frames.get(0).getWidth()/12.9f);
				break;

			case 2:
				frames=config.monster3Frames;
				hitWidths.add(12.7f);
				hitHeights.add(6.6f);
				pixelWidths.add(GameConfig.getWidthRatio(12.7f));
				pixelHeights.add(GameConfig.scaledHeight(frames.get(0), 12.7f));
				scales.add((float)GameUtil.screenWidth/config.monster3Frames.get(0).getWidth()/12.7f);
				break;

			case 3:
				frames=config.monster4Frames;
				hitWidths.add(11f);
				hitHeights.add(6f);
				pixelWidths.add(GameConfig.getWidthRatio(11f));
				pixelHeights.add(GameConfig.scaledHeight(frames.get(0), 11f));
				scales.add((float)GameUtil.screenWidth/config.monster4Frames.get(0).getWidth()/11f);
				break;

			case 4:
				hitWidths.add(11f);
				hitHeights.add(6f);
				frames=config.monster5Frames;
				pixelWidths.add(GameConfig.getWidthRatio(11f));
				pixelHeights.add(GameConfig.scaledHeight(frames.get(0), 11f));
				scales.add((float)GameUtil.screenWidth/config.monster5Frames.get(0).getWidth()/11f);
				break;
				
			case 5:
				frames=config.monster6Frames;
				hitWidths.add(7f);
				hitHeights.add(4f);
				pixelWidths.add(GameConfig.getWidthRatio(7f));
				pixelHeights.add(GameConfig.scaledHeight(frames.get(0), 7f));
				scales.add((float)GameUtil.screenWidth/config.monster6Frames.get(0).getWidth()/7f);
				break;
				
			case 6:
				frames=config.monster7Frames;
				hitWidths.add(7f);
				hitHeights.add(4f);
				pixelWidths.add(GameConfig.getWidthRatio(7f));
				pixelHeights.add(GameConfig.scaledHeight(frames.get(0), 7f));
				scales.add((float)GameUtil.screenWidth/config.monster7Frames.get(0).getWidth()/7f);
				break;
				
			case 7:
				frames=config.monster8Frames;
				hitWidths.add(4f);
				hitHeights.add(4f);
				pixelWidths.add(GameConfig.getWidthRatio(4f));
				pixelHeights.add(GameConfig.scaledHeight(frames.get(0), 4f));
				scales.add((float)GameUtil.screenWidth/config.monster8Frames.get(0).getWidth()/4f);
				break;

			default:
				break;
		}

		this.routeType = routeType;
		this.wave = wave;
		// lastWave is static, so it always holds the wave of the most recently built monster.
		lastWave = this.wave;
		// Only damage goes into a static list. health, defense, expReward and goldDrop are kept on
		// the instance.
		switch (monsterType)
		{

			// 怪物类型1
			case 0:
				health = 20;
				damages.add(2);
				defense = 0;
				expReward = 1;
				goldDrop = 1;
				break;

				// 怪物类型2
			case 1:
				health = 30;
				damages.add(3);
				defense = 0;
				expReward = 2;
				goldDrop = 1;
				break;

				// 怪物类型3
			case 2:
				health = 50;
				damages.add(4);
				defense = 0;
				expReward = 3;
				goldDrop = 2;
				break;

				// 怪物类型4
			case 3:
				health = 64;
				damages.add(6);
				defense = 0;
				expReward = 4;
				goldDrop = 2;
				break;

				// 怪物类型5
			case 4:
				health = 80;
				damages.add(10);
				defense = 2;
				expReward = 10;
				goldDrop = 3;
				break;

				// 怪物类型6
			case 5:
				health = 130;
				damages.add(12);
				defense = 4;
				expReward = 10;
				goldDrop = 5;
				break;

				// 怪物类型7
			case 6:
				health = 250;
				damages.add(14);
				defense = 6;
				expReward = 10;
				goldDrop = 10;
				
				break;

				// 怪物类型8
			case 7:
				health = 360;
				damages.add(10);
				defense = 8;
				expReward = 10;
				goldDrop = 15;
				break;
				
		}

		// Spawn points sit around the horizontal centre of the screen and are measured up from the
		// bottom edge. Most neighbouring slots mirror each other left and right. Both offsets use
		// toScaledX, including the vertical one. Example: slot 0 gives x = screenWidth / 2 and y =
		// screenHeight - toScaledX(190).
		switch (spawnSlot) {

			case 0:
				spawnX=GameUtil.screenWidth/2;
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(190));
				break;

			case 1:
				spawnX= (int) ((GameUtil.screenWidth/2)-GameConfig.toScaledX(15));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(190));
				break;

			case 2:
				spawnX= (int) ((GameUtil.screenWidth/2)+GameConfig.toScaledX(15));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(190));
				break;

			case 3:
				spawnX= (int) ((GameUtil.screenWidth/2)-GameConfig.toScaledX(30));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(190));
				break;

			case 4:
				spawnX= (int) ((GameUtil.screenWidth/2)+GameConfig.toScaledX(30));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(190));
				break;

			case 5:
				spawnX= (int) ((GameUtil.screenWidth/2)-GameConfig.toScaledX(45));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(185));
				break;

			case 6:
				spawnX= (int) ((GameUtil.screenWidth/2)+GameConfig.toScaledX(45));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(185));
				break;

			case 7:
				spawnX= (int) ((GameUtil.screenWidth/2)-GameConfig.toScaledX(60));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(185));
				break;

			case 8:
				spawnX= (int) ((GameUtil.screenWidth/2)+GameConfig.toScaledX(60));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(185));
				break;

			case 9:
				spawnX= (int) ((GameUtil.screenWidth/2)-GameConfig.toScaledX(85));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(185));
				break;

			case 10:
				spawnX= (int) ((GameUtil.screenWidth/2)+GameConfig.toScaledX(85));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(185));
				break;

			case 11:
				spawnX= (int) ((GameUtil.screenWidth/2)-GameConfig.toScaledX(100));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(180));
				break;

			case 12:
				spawnX= (int) ((GameUtil.screenWidth/2)+GameConfig.toScaledX(100));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(180));
				break;

			case 13:
				spawnX= (int) ((GameUtil.screenWidth/2)-GameConfig.toScaledX(115));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(180));
				break;

			case 14:
				spawnX= (int) ((GameUtil.screenWidth/2)+GameConfig.toScaledX(115));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(180));
				break;

			case 15:
				spawnX= (int) ((GameUtil.screenWidth/2)+GameConfig.toScaledX(130));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(180));
				break;

			case 16:
				spawnX= (int) ((GameUtil.screenWidth/2)-GameConfig.toScaledX(130));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(180));
				break;

			case 17:
				spawnX= (int) ((GameUtil.screenWidth/2)-GameConfig.toScaledX(145));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(175));
				break;

			case 18:
				spawnX= (int) ((GameUtil.screenWidth/2)+GameConfig.toScaledX(145));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(175));
				break;

			case 19:
				spawnX= (int) ((GameUtil.screenWidth/2)-GameConfig.toScaledX(150));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(175));
				break;

			case 20:
				spawnX= (int) ((GameUtil.screenWidth/2)+GameConfig.toScaledX(10));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(210));
				break;

			case 21:
				spawnX= (int) ((GameUtil.screenWidth/2)-GameConfig.toScaledX(10));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(210));
				break;

			case 22:
				spawnX= (int) ((GameUtil.screenWidth/2)+GameConfig.toScaledX(25));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(210));
				break;

			case 23:
				spawnX= (int) ((GameUtil.screenWidth/2)-GameConfig.toScaledX(25));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(210));
				break;

			case 24:
				spawnX= (int) ((GameUtil.screenWidth/2)+GameConfig.toScaledX(40));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(210));
				break;

			case 25:
				spawnX= (int) ((GameUtil.screenWidth/2)-GameConfig.toScaledX(40));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(210));
				break;

			case 26:
				spawnX= (int) ((GameUtil.screenWidth/2)+GameConfig.toScaledX(55));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(200));
				break;

			case 27:
				spawnX= (int) ((GameUtil.screenWidth/2)-GameConfig.toScaledX(55));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(200));
				break;

			case 28:
				spawnX= (int) ((GameUtil.screenWidth/2)+GameConfig.toScaledX(70));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(200));
				break;

			case 29:
				spawnX= (int) ((GameUtil.screenWidth/2)-GameConfig.toScaledX(70));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(200));
				break;

			case 30:
				spawnX= (int) ((GameUtil.screenWidth/2)+GameConfig.toScaledX(85));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(190));
				break;

			case 31:
				spawnX= (int) ((GameUtil.screenWidth/2)-GameConfig.toScaledX(85));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(190));
				break;

			case 32:
				spawnX= (int) ((GameUtil.screenWidth/2)+GameConfig.toScaledX(70));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(190));
				break;

			case 33:
				spawnX= (int) ((GameUtil.screenWidth/2)-GameConfig.toScaledX(70));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(190));
				break;

			case 34:
				spawnX= (int) ((GameUtil.screenWidth/2)+GameConfig.toScaledX(85));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(180));
				break;

			case 35:
				spawnX= (int) ((GameUtil.screenWidth/2)-GameConfig.toScaledX(85));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(180));
				break;

			case 36:
				spawnX= (int) ((GameUtil.screenWidth/2)+GameConfig.toScaledX(85));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(200));
				break;

			case 37:
				spawnX= (int) ((GameUtil.screenWidth/2)-GameConfig.toScaledX(85));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(200));
				break;

			case 38:
				spawnX= (int) ((GameUtil.screenWidth/2)+GameConfig.toScaledX(100));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(200));
				break;

			case 39:
				spawnX= (int) ((GameUtil.screenWidth/2)-GameConfig.toScaledX(100));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(200));
				break;

			case 40:
				spawnX= (int) ((GameUtil.screenWidth/2)-GameConfig.toScaledX(115));
				spawnY=(int) (GameUtil.screenHeight-GameConfig.toScaledX(190));
				break;

		}

		// Routes 0, 3 and 4 use the MonsterMove constructor with an extra (byte) 0 argument. A
		// route code outside 0..8 leaves move null, and draw then throws when it reads move.
		switch (this.routeType)
		{

			case 0:
				move =
					new MonsterMove(scaledX, scaledY, this.step,
					PlaneState.PLANE_LEFT, spawnX, spawnY, (byte) 0);
					moveDirections.add(1); 
				break;

			case 1:
				move = new MonsterMove(scaledX, scaledY, this.step, PlaneState.PLANE_RIGHT, spawnX, spawnY);
				moveDirections.add(0);break;

			case 2:
				move = new MonsterMove(scaledX, scaledY, this.step, PlaneState.PLANE_DOWN, spawnX, spawnY);
				moveDirections.add(0); break;


			case 3:
					move = new MonsterMove(scaledX, scaledY, this.step, PlaneState.PLANE_ROUND_DOWN, spawnX,spawnY,(byte) 0);
					moveDirections.add(0);break;

			 
					//经过圆圈
			case 4:
					move = new MonsterMove(scaledX, scaledY, this.step, PlaneState.PLANE_ROUND_LEFT, spawnX,spawnY,(byte) 0);
					moveDirections.add(1); break;

			case 5:
					move = new MonsterMove(scaledX, scaledY, this.step, PlaneState.PLANE_ROUND_RIGHT, spawnX,
					spawnY); moveDirections.add(0); break;
							
					//上下运动
			case 6:
					move = new MonsterMove(scaledX, scaledY, this.step, PlaneState.PLANE_UP_DOWN,spawnX,spawnY); 
					moveDirections.add(0); break;
					
			case 7: move = new MonsterMove(scaledX, scaledY, this.step, PlaneState.PLANE_UP_LEFT,spawnX, spawnY);
					moveDirections.add(1); break;
								
			case 8: move = new MonsterMove(scaledX, scaledY, this.step,PlaneState.PLANE_UP_RIGHT, spawnX, spawnY);
					moveDirections.add(0);break;															
		}
		// Runs for every monster whatever its type or route.
		count++;  
		this.spawnDelay = spawnDelay;
		this.config = config;
		// Appended last, so its index matches the entries the earlier steps appended for this
		// monster.
		killedFlags.add(false);
		// The reference is read here, so later constructors reassigning the static frames do not
		// change this monster's animation.
		animation = new Animation(frames);
	}
	
	/**
	 * Index must be this monster's position in the static lists, since the scale and width are
	 * read from them.
	 */
	public final void draw(Canvas canvas, Paint p, int index)
	{

		// Movement runs before the matrix is built, so the sprite is drawn at the position after
		// this frame's step.
		if(visible){move.move(index);}
		
		Matrix matrix = new Matrix();
		// A negative x scale flips the image to the left of its origin. Translating by the pixel
		// width moves it back over move.x.
		if (this.move.movingForward)
		{
			// mirror the sprite horizontally and shift it back by its width
			matrix.setScale(-scales.get(index), scales.get(index));
			matrix.postTranslate(this.move.x + pixelWidths.get(index), this.move.y);

		}
		else
		{
			matrix.setScale(scales.get(index), scales.get(index));
			matrix.postTranslate(this.move.x, this.move.y);
		}
		
		
		// The frame number passed to the animation is the move's step code shifted by the shared
		// frameOffset.
		animation.draw(canvas, p, matrix, this.move.stepCode + frameOffset );
		
	}

	/**
	 * This is an axis-aligned box overlap test. The box at monsterX, monsterY takes its size from
	 * the monster's entries at position index.
	 */
	public final boolean collides(float monsterX, float monsterY, float strikeX, float strikeY, float strikeWidth, float strikeHeight, int index) {

		// The box keeps monsterX and monsterY as its left and top edges and only shrinks from the
		// right and bottom. Example: a pixel width of 100 and toScaledX(20) of 20 give a box from
		// monsterX to monsterX + 80.
		float monsterWidth = pixelWidths.get(index) - GameConfig.toScaledX(20);

		// For a monster of the sixth type the box is made 40 scaled units shorter instead of 20.
		float monsterHeight = typeIds.get(index) == 5 ? pixelHeights.get(index)-GameConfig.toScaledY(40) : pixelHeights.get(index)-GameConfig.toScaledY(20);  

		// The comparisons are strict, so boxes that only touch count as a miss. For example,
		// strikeX + strikeWidth equal to monsterX returns false.
		if(strikeX+strikeWidth <=monsterX)
		return false;
		if(strikeX>=monsterX+monsterWidth)  
		 return false;
		if(strikeY+strikeHeight<=monsterY)
		return false;
		if(strikeY>=monsterY+monsterHeight)
		return false;
		// Reached only when none of the four separating tests holds, meaning the boxes overlap on
		// both axes.
		return true;
	}
}
