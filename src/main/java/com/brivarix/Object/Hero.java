/*
 * Runs the player's side of a stage on an Android canvas. It holds the hero's hit points and
 * experience, fires bullets along the aimed angle, tests them against monsters, brings monsters in
 * wave by wave from a stage script, and draws the hero, gun, coins and effects. The constructor
 * takes its starting values from the stage and level indexes and recreates the static per-monster
 * and per-bullet lists in Monster and Bullet, which this code keeps index-aligned with its own
 * monsters and bullets lists. aimAt sets the aim from a touch point, drawFrame advances and draws
 * one frame, and damageFromMonster applies contact damage by monster index. clearStage and
 * clearAll empty these lists.
 */
package com.brivarix.Object;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.brivarix.Config.GameConfig;
import com.brivarix.Config.GameUtil;
import com.brivarix.Enum.GameState;
import com.brivarix.Enum.HeroState;
import com.brivarix.Tools.NumTime;
import com.brivarix.Tools.Triangle;
import com.brivarix.View.AccountsView;
import com.brivarix.View.EquipView;
import com.brivarix.View.GameView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Much of the game state lives in static fields, so it is shared by every Hero object and can be
 * reached without a reference; damageFromMonster depends on that because it is static.
 */
public class Hero {
	/**
	 * Current hit points: set from hpTable in the constructor, lowered by damageFromMonster, and
	 * passed to the HUD status bars on every frame.
	 */
	public static int hp;
	// Starting hit points per stage and level
	private int[][] hpTable = {{150, 160, 170, 180, 190, 200}, 
			{210, 220, 230, 240, 250, 260}, {270, 280, 290, 300, 310, 320}, 
			{330, 340, 350, 360, 370, 380}, {390, 400, 410, 420, 430, 440}};
	// Experience cap per stage and level
	private int[][] experienceTable = {{100, 105, 110, 115, 120, 125}, 
            {130, 135, 140, 145, 150, 155}, {160, 165, 170, 175, 180, 185}, 
            {190, 195, 200, 205, 210, 215}, {220, 225, 230, 235, 240, 245}};
	public int lives;
	/**
	 * Grows by the expReward of each monster killed by a bullet and is capped at maxExperience.
	 */
	public static int experience;
	public static int maxExperience;
	private HeroState state;
	private float positionX;
	private float positionY;
	private int width;
	private int height;
	/**
	 * Index into frames of the hero image drawn this frame; it steps from frameBase to frameBase +
	 * 3 and then wraps back.
	 */
	private static int animFrame = 0;
	/**
	 * Raised once per monster removed as killed and once more when the stage is cleared.
	 */
	private static int killCount = 0;
	/**
	 * Raised when a monster spawns and lowered when a killed monster is removed.
	 */
	private static int aliveCount = 0;
	public static boolean active = false;
	public static boolean stageCleared = false;
	public static boolean drawn = false;
	private boolean loaded;
	private float muzzleX;
	private float muzzleY;
	private static float touchX = 0;
	private static float touchY = 0;
	private static float aimAngle = 0;
	private static float rawAngle = 0;
	private static float hitX;
	private static float hitY;
	/**
	 * Lowered by one for each monster killed by a bullet in drawFrame.
	 */
	public static int dropsLeft = 0;
	/**
	 * First of the four hero frames in the current cycle. It starts at 0 and becomes 4, 8, 12 or
	 * 16 depending on the aim angle while moving.
	 */
	private static int frameBase = 0;
	/**
	 * Scratch values for the current bullet's tip and the current monster's hit point during
	 * collision tests.
	 */
	private static float tipX = 0;
	private static float tipY = 0;
	public static int currentWeapon;
	public static boolean showStart = false;
	private ArrayList<Bitmap> frames;
	/**
	 * Index-aligned with Bullet.drawXs, drawYs and drawAngles; spent bullets are removed from all
	 * four at the same index.
	 */
	private ArrayList<Bullet> bullets;
	private ArrayList spareList;
	private ArrayList effectsList;
	public ArrayList<BurstEffect> burstEffects;
	/**
	 * Monsters of the current wave. Index i here matches index i in Monster.killedFlags,
	 * hitWidths, damages and the other per-monster lists, so removals and reorders must touch all
	 * of them together.
	 */
	public ArrayList<Monster> monsters;
	/**
	 * Becomes true once the preparation phase ends; until then waveTimer does not advance and no
	 * monster spawns.
	 */
	public static boolean waveSpawning;
	private ArrayList pendingList;
	/**
	 * All monsters read from the stage script; each wave's monsters are moved from here into
	 * monsters when that wave begins.
	 */
	private ArrayList<Monster> stageMonsters;
	/**
	 * Counts 80 ms steps since the current wave started and is compared against each monster's
	 * spawnDelay.
	 */
	private int waveTimer;
	/**
	 * Zero means no hurt overlay; 1 to 5 count the frames the overlay has been shown.
	 */
	private static int flashFrames = 0;
	private int waveNumber;
	/**
	 * Counts contacts ignored since the last damaging one, from 0 to 4.
	 */
	private static int hitCounter = 0;
	/**
	 * Selects between the straight and the offset shot for weapons 1 to 5.
	 */
	private int shotPhase;
	private Paint textPaint;
	private GameConfig config;
	private GamePlay gamePlay;
	public GamePlayUI hud;
	/**
	 * Temporaries that hold one monster's entries while it is moved to a new index during the
	 * vertical reorder.
	 */
	private int savedTypeId;
	private int savedDamage;
	private int savedMoveDirection;
	private boolean savedKilled;
	private Monster swapMonster;
	private float savedHitWidth;
	private float savedHitHeight;
	private float savedPixelWidth;
	private float savedPixelHeight;
	private float savedScale;
	public NumTime frameTimer;
	/**
	 * Set to 6 in the constructor; mode 6 fires bullets, and mode 7 only advances fireTimer.
	 */
	private int fireMode;
	private float bulletDamage;
	/**
	 * Frames counted since the last shot; a shot fires when it reaches a multiple of fireInterval.
	 */
	public float fireTimer = 0.0F;
	/**
	 * When true, the next firing frame shoots at once, whatever the timer says.
	 */
	public boolean forceFire = false;
	/**
	 * Frames between shots. It is set by the weapon that just fired, so a change of weapon takes
	 * effect from the shot after next.
	 */
	private float fireInterval = 1.0F;
	private ArrayList<Gold> golds;
	private int goldEarned = 0;
	public boolean moving = false;
	public boolean stageReady;
	/**
	 * Frames spent in the preparation phase; at 20 the stage starts.
	 */
	public int prepTicks = 0;
	/**
	 * Time of the last waveTimer step, in milliseconds.
	 */
	private long lastWaveTick = 0;
	/**
	 * Frames since the stage started, held at 6 once past 5; the start text is drawn while it is
	 * below 5.
	 */
	private int startFrame = 0;
	private int chargeTicks = 0;
	private Paint blackPaint = new Paint();
	private Triangle aimTriangle = new Triangle();
	/**
	 * Subtracted from positionX + 8 to give the x where bullets are created.
	 */
	private int gunOffset = 15;
	public static float spread;
	/**
	 * Running count of spawned monsters, stored in each monster's flyTime as its spawn order.
	 */
	private int spawnIndex = 0;
	public ArrayList items;
	public boolean touchActive = false;
	/**
	 * Set once the current bullet has hit a monster, so one bullet damages at most one monster.
	 */
	private boolean bulletHit = false;
	/**
	 * monsterTick counts frames between monster animation steps; monsterFrame is the step, from 0
	 * to 3.
	 */
	private int monsterTick = 0;
	private int monsterFrame = 0;
	private Random random = new Random();
	public static boolean gameOver;
	
    /**
     * Sets up a hero for the stage and level chosen in the config. Both indexes select a row and
     * column of hpTable and experienceTable, so they must stay within 0 to 4 and 0 to 5. It also
     * resets the static state shared with Bullet and Monster and loads the stage script.
     */
    public Hero(GameConfig gameConfig, GamePlay gamePlay) {
        this.config = gameConfig;
        this.gamePlay = gamePlay;
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(Color.RED);
        this.textPaint.setTextSize(((float) GameUtil.screenWidth) / 20.0f);
        this.blackPaint.setColor(Color.BLACK);
        // frames is the config's heroImages list itself, so clearAll empties that list as well.
        this.frames = gameConfig.heroImages;
        // For example, stageIndex 0 and pendingIndex 2 give 170 hit points, and maxExperience
        // becomes 110.
        hp = this.hpTable[gameConfig.stageIndex][gameConfig.pendingIndex];
        maxExperience = this.experienceTable[gameConfig.stageIndex][gameConfig.pendingIndex];
        this.width = 29;
        this.height = 60;
        this.waveNumber = 1;
        this.loaded = false;
        showStart = false;
        experience = 0;
        this.prepTicks = 0;
        gameOver = false;
        this.lives = 2;
        this.state = HeroState.HERO_NORMAL;
        // Centres the hero's width on screen, then shifts it right by 12 scaled units.
        this.positionX = (float) ((GameUtil.screenWidth - this.width) / 2) + GameConfig.toScaledX(12.0f);
        // Starts at the bottom edge; once the preparation phase ends, drawFrame moves it up by the
        // scaled height less 10.
        this.positionY = (float) GameUtil.screenHeight;
        this.bullets = new ArrayList();
        this.spareList = new ArrayList();
        this.effectsList = new ArrayList();
        this.burstEffects = new ArrayList();
        this.monsters = new ArrayList();
        this.pendingList = new ArrayList();
        // Starting the wave clock now means the first waveTimer step comes at least 80 ms after
        // construction.
        this.lastWaveTick = System.currentTimeMillis();
        // Recreating the shared Bullet and Monster lists drops anything left from an earlier Hero,
        // so per-index data starts empty to match the new bullets and monsters lists.
        Bullet.drawXs = new ArrayList();
        Bullet.drawYs = new ArrayList();
        Bullet.drawAngles = new ArrayList();
        Monster.pixelWidths = new ArrayList();
        Monster.pixelHeights = new ArrayList();
        Monster.spawnXs = new ArrayList();
        Monster.spawnYs = new ArrayList();
        Monster.typeIds = new ArrayList();
        Monster.hitWidths = new ArrayList();
        Monster.hitHeights = new ArrayList();
        Monster.scales = new ArrayList();
        Monster.moveDirections = new ArrayList();
        Monster.damages = new ArrayList();
        Monster.killedFlags = new ArrayList();
        Monster.frames = new ArrayList();
        Bullet.records = new ArrayList();
        Monster.monstersLeft = 0.0f;
        GamePlayUI.monsterTotal = 0.0f;
        // The script name is built from the 1-based indexes; stageIndex 0 and pendingIndex 2 read
        // stage_1_3.txt.
        this.stageMonsters = gameConfig.scriptReader.loadMonsters("stage_" + String.valueOf(gameConfig.stageIndex + 1) + "_"
                + String.valueOf(gameConfig.pendingIndex + 1) + ".txt");
        System.out.println("读取内存上的文件");
        this.waveTimer = 0;
        this.frameTimer = new NumTime();
        // Mode 6 is the normal firing mode handled in drawFrame.
        this.fireMode = 6;
        this.golds = new ArrayList();
        this.items = new ArrayList();
        this.hud = new GamePlayUI(gameConfig);
        drawn = false;
        AccountsView.accountsState = 0;
    }

    /**
     * The index i selects the monster's entry in Monster.damages, its contact
     * damage. hp and the counters are static because this method is static.
     */
    public static void damageFromMonster(int i) {
        // Only every fifth contact actually hurts
        if (hitCounter < 4) {
            // Calls that find hitCounter at 0 to 3 only count; the fifth call finds 4, resets the
            // counter, and goes on to apply damage.
            hitCounter += 1;
            return;
        }
        hitCounter = 0;
        // Starts the red overlay that drawFrame shows for five frames.
        flashFrames = 1;
        // Damage is the monster's contact damage minus the equipment defence, and at least 1. A
        // damage of 12 with defence 5 takes 7 points; a damage of 3 with defence 5 takes 1.
        if (Monster.damages.get(i) - EquipView.defenseBonus > 0) {
            hp -= Monster.damages.get(i) - EquipView.defenseBonus;
        } else {
            hp--;
        }
        // On death the game ends as not cleared, and the skill slots, skill flag, bullet bonus and
        // slot state are reset.
        if (hp <= 0) {
            gameOver = true;
            stageCleared = false;
            Push.slotActive[2] = 0;
            Push.slotActive[1] = 0;
            Push.slotActive[3] = 0;
            Push.skillActive = false;
            EquipView.bulletBonus = 0;
            GamePlay.slotState = 0;
        }
        // Keeps currentWeapon from staying negative, since it is used as an index into the gun
        // images.
        if (currentWeapon < 0) {
            currentWeapon = 0;
        }
    }

    /**
     * Empties the hero's image, bullet, effect and monster lists, along with the shared Bullet and
     * Monster lists, without creating new ones. golds, items and stageMonsters are left as they
     * are.
     */
    public final void clearAll() {
        this.frames.clear();
        this.bullets.clear();
        this.spareList.clear();
        this.effectsList.clear();
        this.burstEffects.clear();
        this.monsters.clear();
        this.pendingList.clear();
        Bullet.drawXs.clear();
        Bullet.drawYs.clear();
        Bullet.records.clear();
        Monster.pixelWidths.clear();
        Monster.pixelHeights.clear();
        Monster.spawnXs.clear();
        Monster.spawnYs.clear();
        Monster.typeIds.clear();
        Monster.hitWidths.clear();
        Monster.hitHeights.clear();
        Monster.scales.clear();
        Monster.moveDirections.clear();
        Monster.damages.clear();
        Monster.killedFlags.clear();
        Monster.frames.clear();
        Bullet.drawAngles.clear();
    }

    /**
     * Only works while the hero is in the normal state. Angles strictly between -80 and 80 become
     * the aim. Above 80, the aim is left unchanged and touch firing stops. Below -80, the aim is
     * set to -80 and touch firing stops. An angle of exactly 80 or -80 changes only the stored
     * touch point and rawAngle.
     */
    public final void aimAt(float x, float y) {
        if (this.state == HeroState.HERO_NORMAL) {
            touchX = x;
            touchY = y;
            rawAngle = (float) Bullet.angleTo(touchX, touchY);
            if (rawAngle < 80.0f && rawAngle > -80.0f) {
                aimAngle = rawAngle;
            } else if (rawAngle > 80.0f) {
                this.touchActive = false;
            } else if (rawAngle < -80.0f) {
                aimAngle = -80.0f;
                this.touchActive = false;
            }
        }
    }

    /**
     * The full amount is credited to GameView.gold at once, but at most 10 coins are spawned to
     * show it. An amount of 25 adds 25 gold and places 10 coins, each offset 5 to 14 pixels up and
     * left of the given point.
     */
    public final void dropGold(int amount, float x, float y) {
        GameView.gold += amount;
        int coins = amount > 10 ? 10 : amount;
        for (int i = 0; i < coins; i++) {
            int offsetX = this.random.nextInt(10) + 5;
            int offsetY = this.random.nextInt(10) + 5;
            // Advances the random sequence; the value is not used
            this.random.nextInt(3);
            this.golds.add(new Gold(this.config, x - offsetX, y - offsetY));
        }
    }

    /**
     * Runs one frame in a fixed order. It collects coins, removes killed monsters and finished
     * bullets, effects and coins, advances the wave clock, spawns, draws and reorders monsters,
     * applies skills, fires, tests bullets against monsters, and then draws the HUD, hero, gun,
     * overlay and explosions. Removals happen at the top, so anything marked this frame is still
     * in the lists until the next call.
     */
    public final void drawFrame(Canvas canvas, Paint paint) {
        // Coins move and draw only when not paused, but pickup is tested every frame against the
        // hero's box.
        for (int i = 0; i < this.golds.size(); i++) {
            Gold gold = this.golds.get(i);
            if (!GamePlay.paused) {
                gold.updateAndDraw(canvas, paint);
            }
            if (gold.isHit(this.positionX, this.positionY, this.width, this.height)) {
                this.config.gameView.soundPlayer.play("gold");
                this.goldEarned += gold.value;
                gold.collected = true;
            }
        }
        // Drop killed monsters; when none are left the next wave starts
        for (int i = 0; i < this.monsters.size(); i++) {
            // A true killedFlags entry marks a monster killed by a bullet. Its entries are removed
            // from the per-monster lists here so that indexes stay aligned with monsters.
            if (this.monsters.size() != 0 && i < Monster.killedFlags.size() && Monster.killedFlags.get(i)) {
                Monster.monstersLeft -= 1.0f;
                killCount += 1;
                aliveCount--;
                this.monsters.remove(i);
                Monster.killedFlags.remove(i);
                Monster.hitWidths.remove(i);
                Monster.hitHeights.remove(i);
                Monster.pixelWidths.remove(i);
                Monster.pixelHeights.remove(i);
                Monster.scales.remove(i);
                Monster.typeIds.remove(i);
                Monster.damages.remove(i);
                Monster.moveDirections.remove(i);
                // The next ready frame loads the stage monsters whose wave equals the new
                // waveNumber. Resetting waveTimer makes their spawn delays count from this wave's
                // start.
                if (this.monsters.size() == 0) {
                    this.waveNumber++;
                    System.out.println("添加一波怪物");
                    Monster.count = 0;
                    this.waveTimer = 0;
                }
                // The next monster has moved into index i, so it is checked next.
                i--;
            }
        }
        // Walking backwards lets items be removed without skipping the one that moves into the
        // freed index; the three Bullet lists are trimmed at the same index.
        for (int i = this.bullets.size() - 1; i >= 0; i--) {
            if (this.bullets.get(i).spent) {
                this.bullets.remove(i);
                Bullet.drawXs.remove(i);
                Bullet.drawYs.remove(i);
                Bullet.drawAngles.remove(i);
            }
        }
        for (int i = this.burstEffects.size() - 1; i >= 0; i--) {
            if (this.burstEffects.get(i).finished) {
                this.burstEffects.remove(i);
            }
        }
        for (int i = this.golds.size() - 1; i >= 0; i--) {
            if (this.golds.get(i).collected) {
                this.golds.remove(i);
            }
        }
        // The clock advances at most one step per frame, so when frames come slower than 80 ms,
        // waveTimer falls behind real time.
        if (waveSpawning && !GamePlay.paused && System.currentTimeMillis() - this.lastWaveTick >= 80) {
            this.lastWaveTick = System.currentTimeMillis();
            this.waveTimer++;
        }
        // Spawning, monster drawing and the animation step happen only while the game is running
        // and active.
        if (!gameOver && active) {
            // Rebuilt below as the number of monsters drawn this frame.
            Monster.totalCount = 0;
            for (int i = 0; i < this.monsters.size(); i++) {
                Monster monster = this.monsters.get(i);
                // A monster enters play once waveTimer reaches its spawnDelay. With 80 ms steps, a
                // spawnDelay of 25 appears at the earliest 2 s after the wave starts. flyTime
                // records the running spawn order.
                if (waveSpawning && !monster.spawned && monster.spawnDelay <= this.waveTimer && !GamePlay.paused) {
                    monster.spawned = true;
                    aliveCount++;
                    this.spawnIndex++;
                    monster.flyTime = this.spawnIndex;
                }
                // spawned is set when a monster enters play, and killedFlags is set when it is
                // killed. So only monsters that have spawned and are not yet killed are drawn.
                if (monster.spawned && !Monster.killedFlags.get(i) && this.monsters.size() != 0) {
                    // Records the index of the last monster drawn.
                    Monster.spawnCount = i;
                    monster.draw(canvas, paint, i);
                    Monster.totalCount++;
                }
                // Reorder the parallel monster lists by vertical position for drawing
                for (int j = 0; j < i; j++) {
                    // When monster i's y plus its pixel width is less than that of monster j,
                    // monster j is taken out and reinserted at i. For lists [A, B, C], i = 2 and j
                    // = 0 give [B, C, A]. The later entries shift down one place, and every
                    // per-monster list is moved the same way to keep the indexes aligned.
                    if (this.monsters.get(i).move.y + Monster.pixelWidths.get(i) < Monster.pixelWidths.get(j) + this.monsters.get(j).move.y) {
                        this.swapMonster = this.monsters.get(j);
                        this.savedHitWidth = Monster.hitWidths.get(j);
                        this.savedHitHeight = Monster.hitHeights.get(j);
                        this.savedKilled = Monster.killedFlags.get(j);
                        this.savedPixelWidth = Monster.pixelWidths.get(j);
                        this.savedPixelHeight = Monster.pixelHeights.get(j);
                        this.savedScale = Monster.scales.get(j);
                        this.savedTypeId = Monster.typeIds.get(j);
                        this.savedDamage = Monster.damages.get(j);
                        this.savedMoveDirection = Monster.moveDirections.get(j);
                        this.monsters.remove(j);
                        Monster.killedFlags.remove(j);
                        Monster.hitWidths.remove(j);
                        Monster.hitHeights.remove(j);
                        Monster.moveDirections.remove(j);
                        Monster.pixelWidths.remove(j);
                        Monster.pixelHeights.remove(j);
                        Monster.scales.remove(j);
                        Monster.typeIds.remove(j);
                        Monster.damages.remove(j);
                        this.monsters.add(i, this.swapMonster);
                        Monster.killedFlags.add(i, this.savedKilled);
                        Monster.hitWidths.add(i, this.savedHitWidth);
                        Monster.hitHeights.add(i, this.savedHitHeight);
                        Monster.pixelWidths.add(i, this.savedPixelWidth);
                        Monster.pixelHeights.add(i, this.savedPixelHeight);
                        Monster.scales.add(i, this.savedScale);
                        Monster.typeIds.add(i, this.savedTypeId);
                        Monster.damages.add(i, this.savedDamage);
                        Monster.moveDirections.add(i, this.savedMoveDirection);
                    }
                }
            }
            // The frame offset changes every third frame. monsterFrame 1, 2, 3, 0 gives
            // frameOffset 1, 2, 1, 0, so the animation swings back and forth.
            if (Monster.visible) {
                if (this.monsterTick < 2) {
                    this.monsterTick++;
                } else {
                    this.monsterTick = 0;
                    if (this.monsterFrame < 3) {
                        this.monsterFrame++;
                        if (this.monsterFrame != 3) {
                            Monster.frameOffset = this.monsterFrame;
                        } else {
                            Monster.frameOffset = 1;
                        }
                    } else {
                        this.monsterFrame = 0;
                        Monster.frameOffset = this.monsterFrame;
                    }
                }
            }
        }
        // Slot 1 draws its skill and tests hits against monsters. Slot 2 is drawn only while not
        // paused, and pausing switches it off.
        if (this.gamePlay.push != null) {
            if (Push.slotActive[1] == 1) {
                this.gamePlay.drawAndHitMonsters(canvas, paint);
            }
            if (Push.slotActive[2] == 1 && !GamePlay.paused) {
                this.gamePlay.drawPushFront(canvas, paint);
            } else {
                Push.slotActive[2] = 0;
            }
        }
        // Touch firing runs only in the GAME_PLAY state and while not paused. The hero position
        // and muzzle offsets are recomputed from the screen size and the current gun image on each
        // firing frame.
        if (this.touchActive && !GamePlay.paused) {
            if (this.config.state == GameState.GAME_PLAY) {
                this.chargeTicks++;
                if (this.chargeTicks % 30 == 0 && this.loaded) {
                    this.chargeTicks = 0;
                }
                this.positionX = ((((float) (GameUtil.screenWidth / 2)) - (GameConfig.getWidthRatio(13.0f) / 2.0f)) + (GameConfig.toScaledX(20.0f)));
                this.positionY = ((((float) GameUtil.screenHeight) - ((GameConfig.scaledHeight(this.config.plaGunImages.get(currentWeapon), 13.0f) / 4.0f) * 5.0f)) - (GameConfig.scaledHeight(this.frames.get(animFrame), 13.0f) / 10.0f));
                this.muzzleX = GameConfig.getWidthRatio(13.0f) / 4.0f;
                this.muzzleY = GameConfig.scaledHeight(this.config.plaGunImages.get(currentWeapon), 13.0f);
                switch (this.fireMode) {
                    case 6:
                        this.fireTimer += 1.0f;
                        // Because fireTimer is reset to 0 and raised to 1 before the test, an
                        // interval of 4 fires on every fourth frame. The starting interval of 1
                        // fires on the first loaded frame.
                        if (this.fireTimer % this.fireInterval == 0.0f && this.loaded || this.forceFire) {
                            this.forceFire = false;
                            this.fireTimer = 0.0f;
                            switch (currentWeapon) {
                                case 0:
                                    this.config.gameView.soundPlayer.play("pistol");
                                    this.bulletDamage = 5.0f;
                                    this.fireInterval = 4.0f;
                                    // An angle of -90 points straight up on screen. The pistol
                                    // always shoots straight, adds 5 damage per hit, and fires
                                    // every fourth frame.
                                    this.bullets.add(new Bullet(this.config, (this.positionX + 8.0f) - ((float) this.gunOffset), this.positionY, -90.0f + aimAngle, 0, this.muzzleX, this.muzzleY));
                                    this.shotPhase++;
                                    break;
                                case 1:
                                    this.config.gameView.soundPlayer.play("rifle");
                                    this.bulletDamage = 7.5f;
                                    this.fireInterval = 3.0f;
                                    // Alternate between a straight and a slightly offset shot
                                    if (this.shotPhase == 0) {
                                        // -85 turns the second shot 5 degrees to the right of
                                        // straight up. Damage and interval go up for the higher
                                        // weapon indexes.
                                        this.bullets.add(new Bullet(this.config, (this.positionX + 8.0f) - ((float) this.gunOffset), this.positionY, -90.0f + aimAngle, 1, this.muzzleX, this.muzzleY));
                                        this.shotPhase++;
                                        break;
                                    } else {
                                        this.bullets.add(new Bullet(this.config, (this.positionX + 8.0f) - ((float) this.gunOffset), this.positionY, -85.0f + aimAngle, 1, this.muzzleX, this.muzzleY));
                                        this.shotPhase = 0;
                                        break;
                                    }
                                case 2:
                                    this.config.gameView.soundPlayer.play("lightgun");
                                    this.bulletDamage = 8.75f;
                                    this.fireInterval = 2.0f;
                                    if (this.shotPhase == 0) {
                                        // This weapon creates its bullets 5 scaled units further
                                        // left than the others.
                                        this.bullets.add(new Bullet(this.config, ((this.positionX + 8.0f) - ((float) this.gunOffset)) - GameConfig.toScaledX(5.0f), this.positionY, -90.0f + aimAngle, 2, this.muzzleX, this.muzzleY));
                                        this.shotPhase++;
                                        break;
                                    } else {
                                        this.bullets.add(new Bullet(this.config, ((this.positionX + 8.0f) - ((float) this.gunOffset)) - GameConfig.toScaledX(5.0f), this.positionY, -85.0f + aimAngle, 2, this.muzzleX, this.muzzleY));
                                        this.shotPhase = 0;
                                        break;
                                    }
                                case 3:
                                    this.config.gameView.soundPlayer.play("heavygun");
                                    this.bulletDamage = 8.0f;
                                    this.fireInterval = 2.0f;
                                    if (this.shotPhase == 0) {
                                        this.bullets.add(new Bullet(this.config, (this.positionX + 8.0f) - ((float) this.gunOffset), this.positionY, -90.0f + aimAngle, 3, this.muzzleX, this.muzzleY));
                                        this.shotPhase++;
                                        break;
                                    } else {
                                        this.bullets.add(new Bullet(this.config, (this.positionX + 8.0f) - ((float) this.gunOffset), this.positionY, -85.0f + aimAngle, 3, this.muzzleX, this.muzzleY));
                                        this.shotPhase = 0;
                                        break;
                                    }
                                case 4:
                                    this.config.gameView.soundPlayer.play("cannon");
                                    this.bulletDamage = 9.0f;
                                    this.fireInterval = 1.0f;
                                    if (this.shotPhase == 0) {
                                        this.bullets.add(new Bullet(this.config, (this.positionX + 8.0f) - ((float) this.gunOffset), this.positionY, -90.0f + aimAngle, 4, this.muzzleX, this.muzzleY));
                                        this.shotPhase++;
                                        break;
                                    } else {
                                        this.bullets.add(new Bullet(this.config, (this.positionX + 8.0f) - ((float) this.gunOffset), this.positionY, -85.0f + aimAngle, 4, this.muzzleX, this.muzzleY));
                                        this.shotPhase = 0;
                                        break;
                                    }
                                case 5:
                                    this.config.gameView.soundPlayer.play("heavygun");
                                    this.bulletDamage = 10.0f;
                                    this.fireInterval = 1.0f;
                                    if (this.shotPhase == 0) {
                                        this.bullets.add(new Bullet(this.config, (this.positionX + 8.0f) - ((float) this.gunOffset), this.positionY, -90.0f + aimAngle, 5, this.muzzleX, this.muzzleY));
                                        this.shotPhase++;
                                        break;
                                    } else {
                                        this.bullets.add(new Bullet(this.config, (this.positionX + 8.0f) - ((float) this.gunOffset), this.positionY, -85.0f + aimAngle, 5, this.muzzleX, this.muzzleY));
                                        this.shotPhase = 0;
                                        break;
                                    }
                                default:
                                    break;
                            }
                        }
                        break;
                    // In this mode the timer only counts and resets every 30 frames; no bullet is
                    // created.
                    case 7:
                        switch (currentWeapon) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.fireTimer += 1.0f;
                                if (this.fireTimer % 30.0f == 0.0f && this.loaded) {
                                    this.fireTimer = 0.0f;
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
            // Marks that a firing frame has run, which bullet drawing and hit tests below require.
            drawn = true;
        }
        this.hud.drawHud(canvas, paint);
        // Each bullet is drawn at its stored position and angle, then tested against spawned
        // monsters in list order until its first hit.
        if (!gameOver && drawn && active && this.bullets.size() > 0) {
            for (int i = 0; i < this.bullets.size(); i++) {
                Bullet bullet = this.bullets.get(i);
                bullet.draw(canvas, paint, Bullet.drawXs.get(i), Bullet.drawYs.get(i), Bullet.drawAngles.get(i));
                this.bulletHit = false;
                for (int j = 0; j < this.monsters.size(); j++) {
                    Monster monster = this.monsters.get(j);
                    if (monster.spawned && !this.bulletHit && !gameOver) {
                        // Bullet tip, and a hit point on the monster that depends on its side of the screen
                        if (monster.move.x < GameUtil.screenWidth / 2) {
                            // The tip lies Bullet.length along the bullet's angle, converted from
                            // degrees to radians, with one extra length added downward.
                            tipX = ((float) Math.cos(bullet.angle * 0.017453292519943295d)) * Bullet.length + bullet.x;
                            tipY = ((float) Math.sin(bullet.angle * 0.017453292519943295d)) * Bullet.length + Bullet.length + bullet.y;
                            if (monster.move.movingForward) {
                                hitX = (Monster.pixelWidths.get(j) / 4.0f) + monster.move.x;
                                hitY = (Monster.pixelHeights.get(j) / 10.0f) + monster.move.y;
                            } else {
                                hitX = (Monster.pixelWidths.get(j) / 7.0f) + monster.move.x;
                                hitY = (Monster.pixelHeights.get(j) / 15.0f) + monster.move.y;
                            }
                        } else {
                            tipX = ((float) Math.cos(bullet.angle * 0.017453292519943295d)) * Bullet.length + bullet.x;
                            tipY = ((float) Math.sin(bullet.angle * 0.017453292519943295d)) * Bullet.length + Bullet.length + bullet.y;
                            // Monsters on the right half use a different hit point, chosen by
                            // whether stepCode is 3.
                            if (monster.move.stepCode == 3) {
                                hitX = (Monster.pixelWidths.get(j) / 6.0f) + monster.move.x;
                                hitY = monster.move.y;
                            } else {
                                hitX = monster.move.x + GameConfig.toScaledX(10.0f);
                                hitY = (Monster.pixelHeights.get(j) / 7.0f) + monster.move.y;
                            }
                        }
                        if (monster.collides(hitX, hitY, tipX, tipY, Bullet.hitRadius, GameConfig.toScaledY(10.0f), j) && monster.spawned) {
                            this.config.gameView.soundPlayer.play("hit");
                            this.bulletHit = true;
                            // Damage is bulletDamage minus the monster's defence plus the
                            // equipment bonus, truncated to int. Health 20, damage 7.5, defence 2
                            // and bonus 1 leave 20 - 6.5 = 13.5, stored as 13.
                            monster.health = (int) (monster.health - ((this.bulletDamage - monster.defense) + EquipView.bulletBonus));
                            bullet.spent = true;
                            this.burstEffects.add(new BurstEffect(this.config, tipX, tipY, 2));
                            if (monster.health <= 0 && !Monster.killedFlags.get(j)) {
                                // The flag is replaced in place at index j, so the list keeps its
                                // size. The removal pass at the top of the next drawFrame then
                                // drops the monster.
                                Monster.killedFlags.remove(j);
                                Monster.killedFlags.add(j, true);
                                // Experience is added only while at or below the cap and then
                                // clamped. With a cap of 110, experience 105 and a reward of 10,
                                // it becomes 110.
                                if (experience <= maxExperience) {
                                    experience += monster.expReward;
                                    if (experience > maxExperience) {
                                        experience = maxExperience;
                                    }
                                }
                                this.burstEffects.add(new BurstEffect(this.config, monster.move.x + (Monster.pixelWidths.get(j) / 2.0f), monster.move.y + (Monster.pixelHeights.get(j) / 2.0f), 1));
                                // Coins and the explosion start at the centre of the monster's
                                // image.
                                this.dropGold(monster.goldDrop, monster.move.x + (Monster.pixelWidths.get(j) / 2.0f), monster.move.y + (Monster.pixelHeights.get(j) / 2.0f));
                                dropsLeft--;
                            }
                        }
                    }
                }
            }
        }
        // The status bars get the hit points as they stand after this frame's hits.
        this.hud.drawStatusBars(canvas, hp, paint);
        // Hit sparks are drawn below the hero and the HUD; explosions are drawn after the hero.
        for (int i = 0; i < this.burstEffects.size(); i++) {
            if (this.burstEffects.get(i).type == 2) {
                this.burstEffects.get(i).drawHitSpark(canvas, paint);
            }
        }
        this.gamePlay.drawHud(canvas, paint);
        // Advances the hero frame. With frameBase 4, the frames drawn run 4, 5, 6, 7, then back to
        // 4.
        if (animFrame < frameBase + 3) {
            animFrame++;
        } else {
            animFrame = frameBase;
        }
        // While moving, the frame set follows the aim: above 0 to below 20 gives 12, above 20
        // gives 16, below 0 to above -20 gives 4, below -20 gives 8. An angle of exactly 0, 20 or
        // -20 keeps the previous set.
        if (this.moving) {
            if (aimAngle > 0.0f && aimAngle < 20.0f) {
                frameBase = 12;
            } else if (aimAngle > 20.0f) {
                frameBase = 16;
            } else if (aimAngle < 0.0f && aimAngle > -20.0f) {
                frameBase = 4;
            } else if (aimAngle < -20.0f) {
                frameBase = 8;
            }
        }
        // Keeps the angle used for rotating the gun and hero within -80 to 80 degrees.
        if (aimAngle > 80.0f) {
            aimAngle = 80.0f;
        } else if (aimAngle < -80.0f) {
            aimAngle = -80.0f;
        }
        // After 20 preparation frames the stage is live: spawning and firing are enabled and the
        // hero moves to its play height.
        if (this.prepTicks >= 20) {
            // startFrame reaches 1 to 4 on the first four live frames, which show the start text;
            // from the fifth on it is 5 and then stays at 6.
            if (this.startFrame < 5) {
                this.startFrame++;
            } else {
                this.startFrame = 6;
            }
            waveSpawning = true;
            this.loaded = true;
            this.positionY = ((float) GameUtil.screenHeight) - GameConfig.toScaledY((float) (this.height - 10));
            // Moves the current wave's monsters from stageMonsters into monsters. Because they are
            // then removed from stageMonsters, a wave is loaded only once. After a kill raises
            // waveNumber, the new wave loads later in the same call.
            for (int i = 0; i < this.stageMonsters.size(); i++) {
                Monster monster = this.stageMonsters.get(i);
                if (monster.wave == this.waveNumber) {
                    this.monsters.add(monster);
                    Monster.spawnSlot++;
                }
            }
            // Removes from the end so that removal does not shift entries not yet checked;
            // together with the loop above, spawnSlot ends where it began for these monsters.
            for (int i = this.stageMonsters.size() - 1; i >= 0; i--) {
                if (this.stageMonsters.get(i).wave == this.waveNumber) {
                    this.stageMonsters.remove(i);
                    Monster.spawnSlot--;
                }
            }
            // The stage is cleared when no monsters remain and the wave number has passed
            // Monster.lastWave.
            if (this.config.stageIndex >= 0 && this.monsters.size() == 0 && Monster.lastWave < this.waveNumber) {
                System.out.println("过关");
                Push.slotActive[2] = 0;
                Push.slotActive[1] = 0;
                Push.slotActive[3] = 0;
                Push.skillActive = false;
                EquipView.bulletBonus = 0;
                GamePlay.slotState = 0;
                // Setting waveNumber to 0 and emptying stageMonsters means later frames load
                // nothing more.
                this.waveNumber = 0;
                gameOver = true;
                stageCleared = true;
                Monster.pixelWidths.clear();
                Monster.pixelHeights.clear();
                Monster.moveDirections.clear();
                Monster.scales.clear();
                Monster.typeIds.clear();
                Monster.damages.clear();
                for (int i = this.stageMonsters.size() - 1; i >= 0; i--) {
                    this.stageMonsters.remove(i);
                }
                killCount++;
            }
            this.state = HeroState.HERO_NORMAL;
            // showStart is set here and is reset only by the constructor.
            if (this.startFrame < 5) {
                showStart = true;
                canvas.drawText("开始", (((float) GameUtil.screenWidth) - (5.0f * (((float) GameUtil.screenWidth) / 20.0f))) / 2.0f, (((float) GameUtil.screenHeight) - (((float) GameUtil.screenWidth) / 20.0f)) / 2.0f, this.textPaint);
            }
            // The gun is rotated by aimAngle about a pivot at half its scaled width and at its
            // full scaled height.
            canvas.drawBitmap(this.config.plaGunImages.get(currentWeapon), GameConfig.createRotatedScaleMatrix(this.config.plaGunImages.get(currentWeapon), ((float) (GameUtil.screenWidth / 2)) - (GameConfig.getWidthRatio(13.0f) / 2.0f), (((float) GameUtil.screenHeight) - ((GameConfig.scaledHeight(this.config.plaGunImages.get(currentWeapon), 13.0f) / 4.0f) * 5.0f)) - (GameConfig.scaledHeight(this.frames.get(animFrame), 13.0f) / 10.0f), aimAngle, GameConfig.getWidthRatio(13.0f) / 2.0f, GameConfig.scaledHeight(this.config.plaGunImages.get(currentWeapon), 13.0f)), paint);
            // frames index 20 is drawn unrotated under the hero as a base, so frames needs at
            // least 21 images.
            canvas.drawBitmap(this.frames.get(20), GameConfig.createScaledMatrix(this.frames.get(20), ((float) (GameUtil.screenWidth / 2)) - (GameConfig.getWidthRatio(13.0f) / 2.0f), ((float) GameUtil.screenHeight) - GameConfig.scaledHeight(this.frames.get(20), 13.0f), 13.0f), paint);
            // The hero frame turns by the same angle as the gun, about a pivot two thirds down its
            // scaled height.
            canvas.drawBitmap(this.frames.get(animFrame), GameConfig.createRotatedScaleMatrix(this.frames.get(animFrame), ((float) (GameUtil.screenWidth / 2)) - (GameConfig.getWidthRatio(13.0f) / 2.0f), (((float) GameUtil.screenHeight) - GameConfig.scaledHeight(this.frames.get(animFrame), 13.0f)) - (GameConfig.scaledHeight(this.frames.get(20), 13.0f) / 10.0f), aimAngle, GameConfig.getWidthRatio(13.0f) / 2.0f, (GameConfig.scaledHeight(this.frames.get(animFrame), 13.0f) / 3.0f) * 2.0f), paint);
        } else {
            // During preparation the text is drawn only on even counts, so it blinks frame by
            // frame.
            this.prepTicks++;
            if (this.prepTicks % 2 == 0) {
                canvas.drawText("准备....", (((float) GameUtil.screenWidth) - (6.0f * (((float) GameUtil.screenWidth) / 20.0f))) / 2.0f, (((float) GameUtil.screenHeight) - (((float) GameUtil.screenWidth) / 20.0f)) / 2.0f, this.textPaint);
            }
            this.startFrame = 0;
        }
        // Red overlay for a few frames after the hero is hurt
        if (flashFrames != 0) {
            // The overlay is stretched over the screen for the five frames during which
            // flashFrames runs from 1 to 5.
            canvas.drawBitmap(this.config.injuredImage, GameConfig.createStretchMatrix(this.config.injuredImage, 0.0f, 0.0f, 1.0f, 1.0f), paint);
            if (flashFrames < 5) {
                flashFrames++;
            } else {
                flashFrames = 0;
            }
        }
        // Explosions are drawn over the hero and the hurt overlay.
        for (int i = 0; i < this.burstEffects.size(); i++) {
            if (this.burstEffects.get(i).type == 1) {
                this.burstEffects.get(i).drawExplosion(canvas, paint);
            }
        }
        // Slot 3 is drawn last, over everything else.
        if (this.gamePlay.push != null && Push.slotActive[3] == 1) {
            this.gamePlay.drawPushBack(canvas, paint);
        }
    }

    /**
     * Empties the stage's remaining and current monsters and most per-monster lists, then sets
     * gameOver to false and waveNumber to 0 so a new set of waves can start from an empty state.
     */
    public final void clearStage() {
        this.stageMonsters.clear();
        this.monsters.clear();
        Monster.killedFlags.clear();
        Monster.hitWidths.clear();
        Monster.hitHeights.clear();
        Monster.pixelWidths.clear();
        Monster.pixelHeights.clear();
        Monster.scales.clear();
        Monster.typeIds.clear();
        Monster.damages.clear();
        gameOver = false;
        this.waveNumber = 0;
    }
}
