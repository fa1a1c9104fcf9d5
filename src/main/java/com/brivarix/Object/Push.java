/*
 * Runs the skill effects: a static marker image, a falling multi-copy animation, a fading
 * full-screen overlay on a timer, and a looping blessing animation on a timer. Each constructor
 * call marks its skill slot in the static slotActive array. It then sets up resources for every
 * slot that is marked, not only the new one. Most animation state is static, so building a new
 * instance resets counters that other instances read. Each draw method advances its state by one
 * step per call, and at the end it clears its slotActive entry and GamePlay.slotState.
 */
package com.brivarix.Object;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.brivarix.Config.GameConfig;
import com.brivarix.Config.GameUtil;
import com.brivarix.Tools.NumTime;
import com.brivarix.View.EquipView;

public class Push {
	
	//属性变量
	private GameConfig config; // 游戏配置
	/**
	 * These counters and flags are static, so all instances share them, even where they are
	 * written through this.
	 */
	public static int frameIndex;
	private static int frameCountA;
	private static int frameCountB;
	private static int frameCountC;
	private static int frameCountD;
	/**
	 * Holds 1 while that skill runs, indexed by skillId. Only indexes 1 to 3 are tested here.
	 */
	public static int[] slotActive = new int[4];
	private static boolean slot1Shown = false;
	private static boolean slot2Shown = false;
	private static boolean slot3Shown = false;
	private static boolean slot4Shown = false;
	private static int animIndex = 0;
	public static boolean skillActive = false;
	Bitmap bitmap;
	public float posX;
	public float posY;
	private Bitmap overlayBitmap;
	private Paint whitePaint;
	private Paint blackPaint;
	private NumTime timer;
	private NumTime animTimer;
	private Paint fadePaint;
	/**
	 * Makes the sound play only on the first skill-2 frame. The skill-1 draw sets it back to 0, so
	 * each switch from 1 to 2 plays it again.
	 */
	private int soundPlayed;
	/**
	 * Current vertical positions of the main drop and the four extra copies. Each starts 400 units
	 * above posY and settles onto it.
	 */
	private float posY0;
	private float posY1;
	private float posY2;
	private float posY3;
	private float posY4;
	
	public Push(GameConfig config,int skillId) {
			
		//GameConfig
		this.config = config;
			
		//技能音效是否已播放
		soundPlayed = 0;

		//skill 1
			
            this.slotActive[skillId] = 1;
		// Tests the shared array, so a slot still marked from an earlier construction is set up
		// again and its counters go back to zero.
		if(slotActive[1] == 1){
			this.bitmap = this.config.hellfireImages.get(0);
			this.slot1Shown = false;
			this.slot2Shown = false;
			this.slot3Shown = false;
			this.slot4Shown = false;
			this.frameIndex = 0;
			this.frameCountA=0;
			this.frameCountB=0;
			this.frameCountC=0;
			this.frameCountD=0;
			this.posX = 0;
			// Puts the image's bottom edge on the screen bottom when it is scaled to a sixth of
			// the screen width. For example, with a width of 1200 and a 100×150 image, the scale
			// is 2 and posY is screenHeight − 300.
			this.posY = GameUtil.screenHeight - bitmap.getHeight() * (GameUtil.screenWidth / 6.0f / bitmap.getWidth());
		}
		
	
		//skill 2
		
			
		if(slotActive[2] == 1){
			this.overlayBitmap = config.timeSkillImage;
			this.timer=new NumTime(EquipView.pauseSeconds);//暂停延时
			this.fadePaint=new Paint(); 
			// drawOverlay fades in from fully transparent. drawOverlay needs this paint and the
			// timer, so it is only usable on an instance built while slot 2 was marked.
			this.fadePaint.setAlpha(0);	
		}
		
		//skill 3
		
		if(slotActive[3] == 1){
			// drawAnimation needs this timer, so it is only usable on an instance built while slot
			// 3 was marked.
			this.animTimer = new NumTime(EquipView.bulletLimit);
			this.skillActive = true;
			this.animIndex = 0;
		}
		
		this.whitePaint = new Paint();
		this.whitePaint.setColor(Color.WHITE);
		this.whitePaint.setAlpha(50);
		
		this.blackPaint = new Paint();
		this.blackPaint.setColor(Color.BLACK);
			
			
	}
	
	

	public final void drawAnimation(Canvas g,Paint paint){
		
		// Cycles 0 to 5 and back to 0, so blessingImages must hold at least six frames. The index
		// moves before drawing, so the first frame shown is 1.
		if(animIndex < 5)
			animIndex ++ ;
		else animIndex = 0;
		animTimer.tick();
		g.drawBitmap(config.blessingImages.get(animIndex),GameConfig.createScaledMatrix(config.blessingImages.get(animIndex), GameConfig.toScaledX(360),GameConfig.toScaledY(340),10),paint);
		// When time runs out, the skill and its bullet bonus are cleared and GamePlay.slotState
		// goes back to 0.
		if(animTimer.isTimeUp()){
			this.slotActive[3] = 0;
			this.skillActive = false;
			EquipView.bulletBonus = 0;
			GamePlay.slotState = 0;
		}
	}
	
	public final void drawBySkill(Canvas g,Paint paint,int skillId)
	{
		// Skill 1 only draws the still marker and re-arms the sound for the next skill-2 run.
		if (skillId == 1) {

			g.drawBitmap(bitmap,GameConfig.createScaledMatrix(bitmap, posX,posY,6),paint);
			this.soundPlayed = 0;   
		}
		else if (skillId == 2) {
			GamePlay.slotState = 0;
			if(this.soundPlayed == 0){
				config.gameView.soundPlayer.play("skills_1");
				this.soundPlayed = 1;
			}
			// The main drop moves through frames 1 to 11. It is 400 units up at frame 1 and falls
			// 30 per frame (posY − 370, then −340), then snaps to posY at frame 4, which also
			// unlocks the first copy. Once it reaches 11, the frame holds, phase is reset and slot
			// 1 is cleared.
			if(this.frameIndex<11){
				this.frameIndex++;
				if(this.frameIndex==1){
					this.posY0=this.posY-400;
				}
				else if(this.frameIndex>1 && this.frameIndex<4){
					if(this.posY0<this.posY){
						this.posY0+=30;
					}
					else if(this.posY0>=this.posY){
						this.posY0=this.posY;
					}
				}
				else if(this.frameIndex>=3){
					this.slot1Shown = true;
					this.posY0=this.posY;
				}
			}
			else {
				config.gameView.gamePlay.phase=0;
				slotActive[1] = 0;
			}
			g.drawBitmap(config.hellfireImages.get(frameIndex), GameConfig.createScaledMatrix(config.hellfireImages.get(frameIndex), 
					this.posX-config.hellfireImages.get(frameIndex).getWidth()/5.0f,this.posY0-config.hellfireImages.get(frameIndex).getHeight()/5.0f, 4),
					paint);
					
		    // Each extra copy appears once the one before it reaches frame 4, up to as many copies
		    // as skillLevels[0]. The copies fall 50 per frame and are offset 60 scaled units
		    // right, down, left and up.
		    if (config.gameView.equipView.skillLevels[0] > 0 && this.slot1Shown == true) {
				if(this.frameCountA<11){
					this.frameCountA++;
					if(this.frameCountA==1){
						this.posY1=this.posY-400;
					}
					else if(this.frameCountA>1 && this.frameCountA<4){
						if(this.posY1<this.posY){
							this.posY1+=50;
						}
						else if(this.posY1>=this.posY){
							this.posY1=this.posY;
						}
					}
					else if(this.frameCountA>=3){
						this.posY1=this.posY;
						this.slot2Shown = true;
					}
				}
				else {
					// The copy then loops frames 4 to 11. Phase resets when the copy that matches
					// the current level finishes a pass.
					this.frameCountA=4;
					if (config.gameView.equipView.skillLevels[0] == 1) {
						config.gameView.gamePlay.phase=0;
					}
				}
				g.drawBitmap(config.hellfireImages.get(frameCountA),
						GameConfig.createScaledMatrix(config.hellfireImages.get(frameCountA),
						this.posX+GameConfig.toScaledX(60)-config.hellfireImages.get(frameCountA).getWidth()/5.0f,this.posY1-config.hellfireImages.get(frameCountA).getHeight()/5.0f, 4),
						paint);
		    }
		    if (config.gameView.equipView.skillLevels[0] > 1 && this.slot2Shown == true) {
				if(this.frameCountB<11){
					this.frameCountB++;
					if(this.frameCountB==1){
						this.posY2=this.posY-400;
					}
					else if(this.frameCountB>1 && this.frameCountB<4){
						if(this.posY2<this.posY){
							this.posY2+=50;
						}
						else if(this.posY2>=this.posY){
							this.posY2=this.posY;
						}
					}
					else if(this.frameCountB>=3){
						this.posY2=this.posY;
						this.slot3Shown = true;
					}
				}
				else {
					this.frameCountB=4;
					if (config.gameView.equipView.skillLevels[0] == 2) {
						config.gameView.gamePlay.phase=0;
					}
				}
				g.drawBitmap(config.hellfireImages.get(frameCountB),
						GameConfig.createScaledMatrix(config.hellfireImages.get(frameCountB),
						this.posX-config.hellfireImages.get(frameCountB).getWidth()/5.0f,this.posY2+GameConfig.toScaledY(60)-config.hellfireImages.get(frameCountB).getHeight()/5.0f, 4),
						paint);
		    }
		    if (config.gameView.equipView.skillLevels[0] > 2 && this.slot3Shown == true) {
				if(this.frameCountC<11){
					this.frameCountC++;
					if(this.frameCountC==1){
						this.posY3=this.posY-400;
					}
					else if(this.frameCountC>1 && this.frameCountC<4){
						if(this.posY3<this.posY){
							this.posY3+=50;
						}
						else if(this.posY3>=this.posY){
							this.posY3=this.posY;
						}
					}
					else if(this.frameCountC>=3){
						this.posY3=this.posY;
						this.slot4Shown = true;
					}
				}
				else {
					this.frameCountC=4;
					if (config.gameView.equipView.skillLevels[0] == 3) {
						config.gameView.gamePlay.phase=0;
					}
				}
				g.drawBitmap(config.hellfireImages.get(frameCountC), GameConfig.createScaledMatrix(config.hellfireImages.get(frameCountC), 
						this.posX-GameConfig.toScaledX(60)-config.hellfireImages.get(frameCountC).getWidth()/5.0f,this.posY3-config.hellfireImages.get(frameCountC).getHeight()/5.0f, 4),
						paint);
		    }
		    if (config.gameView.equipView.skillLevels[0] > 3 && this.slot4Shown == true) {
				if(this.frameCountD<11){
					this.frameCountD++;
					if(this.frameCountD==1){
						this.posY4=this.posY-400;
					}
					else if(this.frameCountD>1 && this.frameCountD<4){
						if(this.posY4<this.posY){
							this.posY4+=50;
						}
						else if(this.posY4>=this.posY){
							this.posY4=this.posY;
						}
					}
					else if(this.frameCountD>=3){
						this.posY4=this.posY;
						this.slot4Shown = true;
					}
				}
				else {
					this.frameCountD=4;
					if (config.gameView.equipView.skillLevels[0] == 4) {
						config.gameView.gamePlay.phase=0;
					}
				}
				g.drawBitmap(config.hellfireImages.get(frameCountD), GameConfig.createScaledMatrix(config.hellfireImages.get(frameCountD), 
						this.posX-config.hellfireImages.get(frameCountD).getWidth()/5.0f,
						this.posY4-GameConfig.toScaledY(60)-config.hellfireImages.get(frameCountD).getHeight()/5.0f, 4),
						paint);
		    }
		}
	}

    public final void drawOverlay(Canvas g,Paint paint){
		// Alpha goes up by 20 per call while it is at most 250, so the overlay fades in over about
		// thirteen frames.
		int alp = this.fadePaint.getAlpha();
		if (alp <= 250) {
			alp += 20;
			this.fadePaint.setAlpha(alp);
		}
        g.drawBitmap(this.overlayBitmap,GameConfig.createScaledMatrix(this.overlayBitmap, 0,0,1),this.fadePaint);
		this.timer.tick();
		// Nothing is restored while the game is paused, even after the timer ends. After that,
		// monsters are shown again, waves resume and slot 2 is cleared.
		if (this.timer.isTimeUp() && !GamePlay.paused) {
	  	  Monster.visible=true;
	  	  Hero.waveSpawning=true;
	  	  GamePlay.slotState = 0;
	  	  slotActive[2] = 0;
		}
	}
	
}
