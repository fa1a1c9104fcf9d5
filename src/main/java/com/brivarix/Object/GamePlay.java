/*
 * Runs one play session: the constructor builds the map, the hero and the on-screen buttons,
 * clears the reward slots, uploads the stage key and refreshes equipment stats. The static
 * Hero.experience is shared state here. spendCharge takes charges from it, drawHud turns it into
 * gray charge overlays on the three skill slots, and drawAndHitMonsters adds to it when the push
 * skill kills a monster. The push field starts null and is not set in this class, so it must be
 * assigned before movePush or any push drawing method is called.
 */
package com.brivarix.Object;

import static com.brivarix.Config.GameConfig.createGrayBitmap;
import static com.brivarix.Config.GameConfig.createMirroredMatrix;
import static com.brivarix.Config.GameConfig.createScaledMatrix;
import static com.brivarix.Config.GameConfig.getWidthRatio;
import static com.brivarix.Config.GameConfig.scaledHeight;
import static com.brivarix.Config.GameConfig.toScaledX;
import static com.brivarix.Config.GameConfig.toScaledY;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.brivarix.Config.GameConfig;
import com.brivarix.Config.GameUtil;
import com.brivarix.View.AccountsView;
import com.brivarix.View.EquipView;
import com.brivarix.View.GameMain;
import com.brivarix.View.GameView;
import com.brivarix.data.UploadTool;
import com.brivarix.jiangshi.PlaneFightActivity;

public class GamePlay {
	private GameConfig config;
    public GameMap map;
    public Hero hero ;
    public Push push ;
    
    public Button leftButton;
    public Button rightButton;
    public Button fireButton;
    public Button pauseButton;
    public Button menuButton;
    public Button skillButton;
    public Button bombButton;
    
    /**
     * Charge targets per skill level, indexed by equipView.skillLevels, so a level must stay
     * within 0..4: hellfire is skill slot 0, the sands of time slot 1 and the blessing slot 2.
     */
    private static int[] hellfireCharges = new int[]{20, 30, 50, 70, 80};
    private static int[] blessingCharges = new int[]{10, 20, 40, 60, 80};
    private static int[] timeCharges = new int[]{20, 30, 50, 60, 80};
    
    /**
     * Which switch button drawHud shows as pressed: 1 shifts the left one 5 units right and down
     * at scale 12.1, 2 does the same for the mirrored right one, and any other value draws both at
     * rest.
     */
    public static int slotState = 0;
    
    public static boolean paused = false;
    /**
     * Copied from GameView.stageCount when the session is built, so it is a snapshot rather than a
     * live link.
     */
    public static int stageCount = 0;
	
	/**
	 * Skill animation phase: 0 draws nothing from push, any other value is passed to
	 * push.drawBySkill, and only 2 also lets push damage monsters.
	 */
	public int phase = 0;
	
	
	public GamePlay(GameConfig config){
		this.config = config;
		GameMain.showFlag = true;
		map = new GameMap(config);
		// The static monster counter is reset before the Hero is built, so each session starts
		// counting from zero.
		Monster.count = 0;
		hero = new Hero(config, this);
		
		// The three skill buttons share a row and size, and their scaled x values 0, 95 and 190
		// match where drawHud paints the three skill slots.
		leftButton = new Button(GameConfig.toScaledX(0), GameConfig.toScaledY(400),
				GameConfig.getWidthRatio(6.5f),
				GameConfig.toScaledY(400) + GameConfig.getHeightRatio(6.5f - 1f));
		
		rightButton = new Button(GameConfig.toScaledX(95), GameConfig.toScaledY(400),
				GameConfig.getWidthRatio(6.5f),
				GameConfig.toScaledY(400) + GameConfig.getHeightRatio(6.5f - 1f));
		
		fireButton = new Button(GameConfig.toScaledX(190), GameConfig.toScaledY(400),
				GameConfig.getWidthRatio(6.5f),
				GameConfig.toScaledY(400) + GameConfig.getHeightRatio(6.5f - 1f));
		
		// Unlike the other buttons, these are raw pixel values and are not passed through the
		// scaling helpers.
		pauseButton = new Button(0, 740, 80, 60);
		
		menuButton = new Button(GameConfig.toScaledX(710), GameConfig.toScaledY(400),
				GameConfig.getWidthRatio(10), GameConfig.scaledHeight(config.suspendButton, 10));
		
		// Sits where drawHud paints the unmirrored switch image, at scaled (300, 420) with width
		// ratio 12.
		skillButton = new Button(GameConfig.toScaledX(300), GameConfig.toScaledY(420),
				GameConfig.getWidthRatio(12), GameConfig.getHeightRatio(8));
		
		bombButton = new Button(GameConfig.toScaledX(450), GameConfig.toScaledY(420),
				GameConfig.getWidthRatio(12), GameConfig.getHeightRatio(8));
		
		//清空奖励槽
		AccountsView.rewardSlots[0] = 0;
		AccountsView.rewardSlots[1] = 0;
		AccountsView.rewardSlots[2] = 0;
		AccountsView.rewardSlots[3] = 0;
		AccountsView.rewardAmount = 0;
		
		UploadTool.putValue("|", 0);//上传关卡信息
		// The key is the stage index times 6 plus pendingIndex plus 1, as a string; for example
		// stageIndex 1 and pendingIndex 2 give "9".
		UploadTool.putValue(config.stageIndex * 6 + config.pendingIndex + 1 + "", 16);
		PlaneFightActivity.enterScene("second");
		stageCount = GameView.stageCount;
		
		// The stats are refreshed up front so that damageBonus is current before
		// drawAndHitMonsters subtracts it from monster health.
		config.gameView.equipView.updateDefenseStats();
		config.gameView.equipView.updateDamageStats();
		config.gameView.equipView.updatePauseStats();
		
	}
	
	/**
	 * Skill slot 0 to 2 is charged once the hero's experience reaches the slot's table value for
	 * the skill's level; using it spends that much.
	 */
	public final boolean spendCharge(int slot) {
		// Any slot other than 0 or 1 falls to the blessing table. Example: slot 0 at skill level 2
		// needs 50, so experience 60 leaves 10 and returns true, while experience 40 returns false
		// and stays unchanged.
		int[] table = slot == 0 ? hellfireCharges : slot == 1 ? timeCharges : blessingCharges;
		int charge = table[EquipView.skillLevels[slot]];
		if (Hero.experience < charge) return false;
		Hero.experience -= charge;
		return true;
	}

	/**
	 * All per-tick work is handed to hero.clearAll.
	 */
	public final void update() {
		hero.clearAll();
	}
	
	/**
	 * Moves push by a relative offset rather than to an absolute position.
	 */
	public final void movePush(float dx, float dy) {
		push.posX += dx;
		push.posY += dy;
	}



	/**
	 * The map is drawn first so the hero is painted over it.
	 */
	public final void drawWorld(Canvas canvas, Paint paint) {
		map.draw(canvas, paint);
        hero.drawFrame(canvas, paint);
	}
	
	/**
	 * Each of the three slots is drawn as a background from skillImages[0] with its icon centered
	 * on it at x = slotX + w(6.5)/2 - w(15)/2. A gray crop is then laid over the icon to show how
	 * much charge is missing, and after the slots come the weapon panel, the pause image and the
	 * two switch buttons.
	 */
	public final void drawHud(Canvas canvas, Paint paint){
		
		canvas.drawBitmap(config.skillImages.get(0), 
				createScaledMatrix(config.skillImages.get(0), toScaledX(0), 
						GameUtil.screenHeight - scaledHeight(config.skillImages.get(0), 6.5f), 6.5f),paint);
		canvas.drawBitmap(config.skillIcons.get(0), 
				createScaledMatrix(config.skillIcons.get(0), 
						toScaledX(0) + getWidthRatio(6.5f)/2-getWidthRatio(15)/2, 
						GameUtil.screenHeight - scaledHeight(config.skillImages.get(0), 6.5f)/2 - scaledHeight(config.skillIcons.get(0), 15)/2, 
							15), paint);
		//未充满时按经验值叠加裁剪后的图标
		if(config.skillIcons.get(0).getHeight() 
				- (float) config.skillIcons.get(0).getHeight()/hellfireCharges[config.gameView.equipView.skillLevels[0]] * Hero.experience > 1){
			canvas.drawBitmap(createGrayBitmap(config.skillIcons.get(0), 
				config.skillIcons.get(0).getWidth(),
				config.skillIcons.get(0).getHeight()
				- (float) config.skillIcons.get(0).getHeight()/hellfireCharges[config.gameView.equipView.skillLevels[0]] * Hero.experience),
				createScaledMatrix(config.skillIcons.get(0), 
					toScaledX(0) + getWidthRatio(6.5f)/2-getWidthRatio(15)/2, 
					GameUtil.screenHeight - scaledHeight(config.skillImages.get(0), 6.5f)/2 - scaledHeight(config.skillIcons.get(0), 15)/2, 
							15), paint);
		}
		
		canvas.drawBitmap(config.skillImages.get(0), 
				createScaledMatrix(config.skillImages.get(0), toScaledX(95), 
						GameUtil.screenHeight - scaledHeight(config.skillImages.get(0), 6.5f), 6.5f),paint);
		canvas.drawBitmap(config.skillIcons.get(1), 
				createScaledMatrix(config.skillIcons.get(1), 
						toScaledX(95) + getWidthRatio(6.5f)/2-getWidthRatio(15)/2, 
						GameUtil.screenHeight - scaledHeight(config.skillImages.get(0), 6.5f)/2 - scaledHeight(config.skillIcons.get(1), 15)/2, 
							15), paint);
		// Slot 1 uses timeCharges and slot 2 below uses blessingCharges, the same slot order that
		// spendCharge uses.
		if(config.skillIcons.get(1).getHeight() 
				- (float) config.skillIcons.get(1).getHeight()/timeCharges[config.gameView.equipView.skillLevels[1]] * Hero.experience > 1){
			canvas.drawBitmap(createGrayBitmap(config.skillIcons.get(1), 
				config.skillIcons.get(1).getWidth(),
				config.skillIcons.get(1).getHeight()
				- (float) config.skillIcons.get(1).getHeight()/timeCharges[config.gameView.equipView.skillLevels[1]] * Hero.experience),
				createScaledMatrix(config.skillIcons.get(1), 
					toScaledX(95) + getWidthRatio(6.5f)/2-getWidthRatio(15)/2, 
					GameUtil.screenHeight - scaledHeight(config.skillImages.get(0), 6.5f)/2 - scaledHeight(config.skillIcons.get(1), 15)/2, 
							15), paint);
		}
		
		canvas.drawBitmap(config.skillImages.get(0), 
				createScaledMatrix(config.skillImages.get(0), toScaledX(190), 
						GameUtil.screenHeight - scaledHeight(config.skillImages.get(0), 6.5f), 6.5f),paint);
		canvas.drawBitmap(config.skillIcons.get(2), 
				createScaledMatrix(config.skillIcons.get(2), 
						toScaledX(190) + getWidthRatio(6.5f)/2-getWidthRatio(15)/2, 
						GameUtil.screenHeight - scaledHeight(config.skillImages.get(0), 6.5f)/2 - scaledHeight(config.skillIcons.get(2), 15)/2, 
							15), paint);
		if(config.skillIcons.get(2).getHeight() 
				- (float) config.skillIcons.get(2).getHeight()/blessingCharges[config.gameView.equipView.skillLevels[2]] * Hero.experience > 1){
			canvas.drawBitmap(createGrayBitmap(config.skillIcons.get(2), 
				config.skillIcons.get(2).getWidth(),
				config.skillIcons.get(2).getHeight()
				- (float) config.skillIcons.get(2).getHeight()/blessingCharges[config.gameView.equipView.skillLevels[2]] * Hero.experience),
				createScaledMatrix(config.skillIcons.get(2), 
					toScaledX(190) + getWidthRatio(6.5f)/2-getWidthRatio(15)/2, 
					GameUtil.screenHeight - scaledHeight(config.skillImages.get(0), 6.5f)/2 - scaledHeight(config.skillIcons.get(2), 15)/2, 
							15), paint);
		}
		
		// The weapon panel uses skillImages[2] as its background, and the gun image is chosen by
		// Hero.currentWeapon and lowered by 5 scaled units.
		canvas.drawBitmap(config.skillImages.get(2), 
				createScaledMatrix(config.skillImages.get(2), toScaledX(500), 
						GameUtil.screenHeight - scaledHeight(config.skillImages.get(2), 6.5f), 6.5f),paint);
		canvas.drawBitmap(config.gunImages.get(Hero.currentWeapon), 
				createScaledMatrix(config.gunImages.get(Hero.currentWeapon), 
						toScaledX(500) + getWidthRatio(6.5f)/2 - getWidthRatio(8.3f)/2, 
						GameUtil.screenHeight - scaledHeight(config.gunImages.get(Hero.currentWeapon), 8.3f) + toScaledY(5), 
						8.3f), paint);
		
		canvas.drawBitmap(config.suspendButton, 
				createScaledMatrix(config.suspendButton, toScaledX(700), 
						GameUtil.screenHeight - scaledHeight(config.suspendButton, 10), 10),paint);
		
		if(slotState != 1){
			canvas.drawBitmap(config.changeButton, 
					createScaledMatrix(config.changeButton, toScaledX(300), toScaledY(420), 12),paint);
		}else{
			canvas.drawBitmap(config.changeButton, 
					createScaledMatrix(config.changeButton, toScaledX(300 + 5), toScaledY(420 + 5), 12.1f),paint);
		}
		// The right switch reuses the same bitmap through a mirrored matrix instead of a separate
		// image.
		if(slotState != 2){
			canvas.drawBitmap(config.changeButton, 
					createMirroredMatrix(config.changeButton, toScaledX(500), toScaledY(420), 12),paint);
		}else{
			canvas.drawBitmap(config.changeButton, 
					createMirroredMatrix(config.changeButton, toScaledX(500 + 5), toScaledY(420 + 5), 12.1f),paint);
		}
	}
	
	public final void drawPushFront(Canvas canvas, Paint paint){
		push.drawOverlay(canvas, paint);
	}
	
	public final void drawPushBack(Canvas canvas, Paint paint){
		push.drawAnimation(canvas, paint);
	}
	
	/**
	 * Hits count only while phase is 2, the game is not over and the push animation has reached
	 * frame 3. Any spawned monster that overlaps push loses damageBonus on every call while the
	 * overlap lasts.
	 */
	public final void drawAndHitMonsters(Canvas canvas, Paint paint){
		if(phase != 0){
			push.drawBySkill(canvas, paint, phase);
		}
		
		if(phase == 2 && !Hero.gameOver && Push.frameIndex >= 3){
			for(int i = 0; i < hero.monsters.size(); i++){
				Monster m = hero.monsters.get(i);
				// Only monsters that have spawned are tested here.
				if(m.spawned){
					// The index i is also passed, because killedFlags, pixelWidths and pixelHeights
					// are parallel lists indexed the same as hero.monsters.
					if( m.collides(
							hero.monsters.get(i).move.x, hero.monsters.get(i).move.y,
							push.posX, push.posY, push.bitmap.getWidth(), push.bitmap.getHeight(),
							i	
							)
					){
						hero.monsters.get(i).health -= config.gameView.equipView.damageBonus;
						// The killedFlags check makes the kill reward fire once, even while health
						// stays at or below zero.
						if(hero.monsters.get(i).health <= 0 && !Monster.killedFlags.get(i)){
							// Removing and re-adding at i replaces the flag in place, so the list
							// keeps the same length and stays aligned with hero.monsters.
							Monster.killedFlags.remove(i);
							Monster.killedFlags.add(i, true);
							// Experience gains expReward per kill and is clamped to maxExperience,
							// which keeps the charge overlay height from going negative.
							if(Hero.experience <= Hero.maxExperience){
								// For example, with a maximum of 100, experience 95 and a reward
								// of 10, the sum 105 is cut back to 100 below.
								Hero.experience = Hero.experience + hero.monsters.get(i).expReward;
								if(Hero.experience > Hero.maxExperience){
									Hero.experience = Hero.maxExperience;
								}
							}
							
							//爆炸效果
							hero.burstEffects.add(new BurstEffect(config, 
									m.move.x + Monster.pixelWidths.get(i)/2,
									m.move.y + Monster.pixelHeights.get(i)/2,
									1));
							// Gold drops at the monster's centre, using its goldDrop as the
							// amount argument.
							hero.dropGold(
									hero.monsters.get(i).goldDrop, 
									m.move.x + Monster.pixelWidths.get(i)/2, 
									m.move.y + Monster.pixelHeights.get(i)/2);
						}
						
					}
				}
			}
			
		}
		
	}
	
}
