/*
 * Draws and runs a two-page equipment screen: a weapon page with a 2 × 3 grid and a detail panel,
 * a skill page with four scrollable skill rows, and three centred dialogs for buying, upgrading
 * and activating. The public static arrays weaponOwned and skillLevels hold the owned weapons and
 * skill levels apart from any instance. buyWeapon and upgradeSkill spend GameView.gold, change
 * those arrays and save through saveEquipment. The static update*Stats methods and
 * updateDamageStats turn a skill level into a combat number. The constructor must run before any
 * draw call, because it builds the paints, takes the bitmap lists from GameConfig and lays out
 * every button rectangle. selectedWeapon and selectedSkill are one-based and index the arrays
 * after subtracting one, and all layout goes through GameConfig's design-unit scaling.
 */
package com.brivarix.View;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.brivarix.Config.GameConfig;
import com.brivarix.Config.GameUtil;
import com.brivarix.Object.Button;
import com.brivarix.data.RecordData;

import java.util.ArrayList;

/**
 * Instance fields hold the current page selection, paints, bitmaps and hit rectangles. Each
 * constructor call overwrites the static gameConfig, so the last instance built decides which
 * config every instance draws from.
 */
public class EquipView {
    public static boolean purchased = false;
    /**
     * The four skill-row hit areas. createTabButtons rebuilds them whenever scrollOffset changes,
     * so they stay over the rows drawn on the skill page.
     */
    public Button tabButton1;
    public Button tabButton2;
    public Button tabButton3;
    public Button tabButton4;
    /**
     * One-based weapon index, 1..6 for the six grid cells. weaponOwned, weaponPrices and
     * weaponBitmaps are read at selectedWeapon - 1, and the buy dialog reads weaponCostTexts at
     * selectedWeapon - 2, so that dialog needs a value of at least 2.
     */
    public int selectedWeapon = 1;
    public int gold = 1;
    /**
     * One-based skill index. Skill n is the row at design y 100 + 100 × (n - 1), and skillLevels,
     * upgradeCosts and revealImages are read at selectedSkill - 1.
     */
    public int selectedSkill = 1;
    /**
     * Vertical shift in design units that scroll keeps within -320..0. It is added to the y of
     * every skill row and tab button and moves the scrollbar thumb.
     */
    private float scrollOffset = 0.0f;
    /**
     * Set only by updateDamageStats from skillLevels[0].
     */
    public int damageBonus = 0;
    /**
     * The drawing code tests only two values. 1 draws the back button shifted to (6, 10) at scale
     * 7 instead of (2, 5) at scale 6, and 3 moves and resizes the startMenu bitmap.
     */
    public int viewMode = 0;
    /**
     * buyWeapon and upgradeSkill both clear this, whether or not they charged any gold.
     */
    public boolean showDialog = false;
    public int[] damageLevels = {20, 30, 40, 50, 60};
    public int[] rateLevels = {10, 20, 40, 60, 80};
    public int[] armorLevels = {20, 30, 35, 45, 60};
    /**
     * Nine names, of which the grid draws the first six in cell order row × 3 + col.
     */
    private String[] weaponNames = {"手枪", "步枪", "轻机枪", "重机枪", "火神炮", "狙击枪", "武器七", "武器八", "武器九"};
    /**
     * Price per weapon at index selectedWeapon - 1. Index 0 is 0, and the constructor marks weapon
     * 1 as owned. The weapon page shows this value, and buyWeapon charges the same value.
     */
    private int[] weaponPrices = {0, 3000, 5250, 8000, 11250, 20000};
    private String[] skillNames = {"地狱之火", "时之沙", "神之庇佑", "荆棘之墙"};
    /**
     * skillDescriptions and skillEffects are the first and second line of one text per skill,
     * drawn at design y 170 and 210.
     */
    private String[] skillDescriptions = {"地狱的烈火，触及者", "充满黄金细沙的时之", "将愤怒转化为力量，为", "铜钱铁壁，阻挡敌人", ""};
    private String[] skillEffects = {"立刻灰飞烟灭。", "沙漏，时间会停止。", "子弹附着神奇威力。", "伤害，哈利路亚！", ""};
    /**
     * The label and text arrays below come in groups by skill index: 0 uses the damage set, 1 the
     * pause set, 2 the bullet set and 3 the defense set. The text arrays are indexed by that
     * skill's level 0..4.
     */
    private String damageLabel = "伤害";
    /**
     * These numbers match updateDamageStats: level 3 gives 64 in both.
     */
    private String[] damageTexts = {"对敌人造成20点", "对敌人造成30点", "对敌人造成50点", "对敌人造成64点", "对敌人造成80点"};
    private String bonusLabel = "伤害";
    private String[] bulletTexts = {"增加子弹10点", "增加子弹20点", "增加子弹30点", "增加子弹40点", "增加子弹50点"};
    private String defenseLabel = "防御";
    private String[] defenseTexts = {"增加自己10点", "增加自己20点", "增加自己40点", "增加自己60点", "增加自己80点"};
    private String blankLabel = "";
    /**
     * These seconds match updatePauseStats, which gives 6 + 2 × level. Level 2 gives 10 in both.
     */
    private String[] pauseTexts = {"时间暂停6秒", "时间暂停8秒", "时间暂停10秒", "时间暂停12秒", "时间暂停14秒"};
    private Paint whiteTextPaint;
    private Paint orangeTextPaint;
    private Paint brownTextPaint;
    private Paint accentTextPaint;
    private Paint titlePaint;
    private Paint yellowTextPaint;
    private Paint subtitlePaint;
    public Button buyButton;
    public Button homeButton;
    public Button tabButtonSkill;
    public Button tabButtonStore;
    public Button closeButton;
    public Button purchaseButton;
    public Button dialogOkButton;
    public Button dialogCancelButton;
    /**
     * These four fields hold references to GameConfig's own lists, not copies, so clearLists
     * empties the config's lists too.
     */
    private ArrayList iconBitmaps;
    private ArrayList weaponBitmaps;
    private ArrayList skillBitmaps;
    private ArrayList uiBitmaps;
    private Bitmap buttonBitmap;
    private Bitmap lockBitmap;
    private static GameConfig gameConfig;
    /**
     * 1 marks an owned weapon, 0 one not yet bought. The grid checks the first six slots, drawing
     * a lock wherever the value is not 1 and a gray buy button wherever it is not 0.
     */
    public static int[] weaponOwned = new int[9];
    /**
     * Skill level per skill, from 0 to 4, and shown to the player as level + 1, so 1..5.
     * upgradeSkill raises a level only while it is below 4.
     */
    public static int[] skillLevels = new int[5];
    /**
     * Written by updatePauseStats from skillLevels[1].
     */
    public static int pauseSeconds = 0;
    /**
     * Written by updateBulletStats from skillLevels[2], and reset to 0 by the constructor until
     * that method runs.
     */
    public static int bulletBonus = 0;
    public static int bulletLimit = 0;
    private int[] initialSkillValues = new int[5];
    /**
     * Written by updateDefenseStats from skillLevels[3].
     */
    public static int defenseBonus = 0;
    /**
     * Six weapon-cell hit rectangles at indices row × 3 + col, rebuilt by createGridButtons.
     */
    public ArrayList<Button> gridButtons;
    private ArrayList tempList;
    /**
     * Text for the current level, drawn at (700, 305) and indexed by that skill's level. The next
     * four arrays fill the same spot for the other skill kinds.
     */
    private String[] damageValueTexts = {"20点", "30点", "40点", "50点", "60点", "0点"};
    private String[] bulletValueTexts = {"10点", "20点", "40点", "60点", "80点", "0点"};
    private String[] defenseValueTexts = {"0点", "0点", "0点", "0点", "0点"};
    private String[] pauseValueTexts = {"20点", "30点", "35点", "45点", "60点", "0点"};
    /**
     * Text for the next level, drawn at (340, 460) and also indexed by the current level.
     */
    private String[] damageCostTexts = {"30点", "40点", "50点", "60点", "0点"};
    private String[] bulletCostTexts = {"20点", "40点", "60点", "80点", "0点"};
    private String[] defenseCostTexts = {"0点", "0点", "0点", "0点", "0点"};
    private String[] pauseCostTexts = {"30点", "35点", "45点", "60点", "0点"};
    /**
     * Next-level effect values drawn only for skill 0. The other skills show a literal "0"
     * instead.
     */
    private String[] damageEffectTexts = {"40", "80", "100", "140", "160"};
    /**
     * Gold cost to leave the current level: the row is selectedSkill - 1 and the column is the
     * level. For example, skill 2 at level 1 reads row 1, column 1, which is 5660. Column 4 holds
     * 0, so the read at the top level stays in bounds and the page shows 0.
     */
    private int[][] upgradeCosts = {
            {2240, 6450, 10210, 16860, 0},
            {2460, 5660, 8120, 15600, 0},
            {2280, 6450, 14130, 27480, 0},
            {2060, 5100, 9200, 19400, 0}
    };
    /**
     * Indexed by selectedWeapon - 2, so entry 0 is the text for weapon 2.
     */
    private String[] weaponCostTexts = {
            "购买该武器需要花费3000金币。",
            "购买该武器需要花费5250金币。",
            "购买该武器需要花费8000金币。",
            "购买该武器需要花费11250金币。",
            "购买该武器需要花费20000金币。",
            "购买该武器需要花费4000金币。"
    };
    /**
     * Laid out like upgradeCosts and indexed [selectedSkill - 1][level]. For example, [0][0] is
     * the text for the 2240 step.
     */
    private String[][] skillUpgradeTexts = {
            {"该技能升级到2级需要花费2240金币。", "该技能升级到3级需要花费6450金币。", "该技能升级到4级需要花费10210金币。", "该技能升级到5级需要花费16860金币。", "该技能升级到2级需要花费4500金币。"},
            {"该技能升级到2级需要花费2460金币。", "该技能升级到3级需要花费5660金币。", "该技能升级到4级需要花费8120金币。", "该技能升级到5级需要花费15600金币。", "该技能升级到2级需要花费4500金币。"},
            {"该技能升级到2级需要花费2280金币。", "该技能升级到3级需要花费6450金币。", "该技能升级到4级需要花费14130金币。", "该技能升级到5级需要花费27480金币。", "该技能升级到2级需要花费4500金币。"},
            {"该技能升级到2级需要花费2060金币。", "该技能升级到3级需要花费5100金币。", "该技能升级到4级需要花费9200金币。", "该技能升级到5级需要花费19400金币。", "该技能升级到2级需要花费4500金币。"}
    };
    /**
     * The activate dialog draws entry 0 and then entry 1 thirty design units lower, both starting
     * at the same x.
     */
    private String[] fullVersionTexts = {"永久开通游戏只需6元", ""};

    /**
     * Reads skillLevels[2] and sets bulletBonus = (level + 1) × 10 and bulletLimit = level + 5.
     * For example, level 2 gives 30 and 7. A level outside 0..4 leaves both values as they were.
     */
    public static void updateBulletStats() {
        System.out.println("skills_leve[1]=====" + skillLevels[1]);
        if (skillLevels[2] == 0) {
            bulletBonus = 10;
            bulletLimit = 5;
        } else if (skillLevels[2] == 1) {
            bulletBonus = 20;
            bulletLimit = 6;
        } else if (skillLevels[2] == 2) {
            bulletBonus = 30;
            bulletLimit = 7;
        } else if (skillLevels[2] == 3) {
            bulletBonus = 40;
            bulletLimit = 8;
        } else if (skillLevels[2] == 4) {
            bulletBonus = 50;
            bulletLimit = 9;
        }
    }

    /**
     * Maps skillLevels[3] to defenseBonus (10, 20, 40, 60, 80 for levels 0..4). A level outside
     * 0..4 leaves it unchanged.
     */
    public static void updateDefenseStats() {
        System.out.println("skills_leve[3]=====" + skillLevels[3]);
        if (skillLevels[3] == 0) {
            defenseBonus = 10;
        } else if (skillLevels[3] == 1) {
            defenseBonus = 20;
        } else if (skillLevels[3] == 2) {
            defenseBonus = 40;
        } else if (skillLevels[3] == 3) {
            defenseBonus = 60;
        } else if (skillLevels[3] == 4) {
            defenseBonus = 80;
        }
    }

    /**
     * Reads skillLevels[1] and sets pauseSeconds = 6 + 2 × level, so level 3 gives 12. A level
     * outside 0..4 leaves pauseSeconds as it was.
     */
    public static void updatePauseStats() {
        System.out.println("skills_leve[1]=====" + skillLevels[1]);
        if (skillLevels[1] == 0) {
            pauseSeconds = 6;
        } else if (skillLevels[1] == 1) {
            pauseSeconds = 8;
        } else if (skillLevels[1] == 2) {
            pauseSeconds = 10;
        } else if (skillLevels[1] == 3) {
            pauseSeconds = 12;
        } else if (skillLevels[1] == 4) {
            pauseSeconds = 14;
        }
    }

    public static void resetState() {
    }

    /**
     * Building steps run in order: store the config, copy the gold, sync the saved equipment,
     * refresh the game view, then make the lists, paints, bitmap references and buttons. The
     * dialog buttons measure equipDialogImages entries 0 and 1, so those images must already be
     * loaded into the config.
     */
    public EquipView(GameConfig config) {
        gameConfig = config;
        // Copies the int once, so later changes to gameView.gold do not reach this field. The
        // pages draw GameView.gold instead.
        gold = gameConfig.gameView.gold;
        // Runs before the weapon and skill arrays are read further down in this constructor.
        Data.syncEquipData();
        gameConfig.gameView.refresh();
        tempList = new ArrayList();
        gridButtons = new ArrayList();
        if (skillLevels[0] == 0) {
            initialSkillValues[0] = 20;
        }
        if (skillLevels[1] == 0) {
            initialSkillValues[1] = 10;
        }
        if (skillLevels[2] == 0) {
            initialSkillValues[2] = 0;
        }
        if (skillLevels[3] == 0) {
            initialSkillValues[3] = 20;
        }
        // Weapon 1 always counts as owned after construction. Its price is 0, and its buy button
        // draws gray.
        weaponOwned[0] = 1;
        whiteTextPaint = new Paint();
        whiteTextPaint.setColor(Color.WHITE);
        // Text sizes are fractions of the screen width. On an 800-pixel-wide screen this gives 20
        // px, and the /35 paints give about 22.9 px.
        whiteTextPaint.setTextSize(GameUtil.screenWidth / 40.0f);
        whiteTextPaint.setStrokeWidth(3.0f);
        orangeTextPaint = new Paint();
        // An alpha of 180 out of 255 makes this text partly transparent. The brown and accent
        // paints below use 180 and 155.
        orangeTextPaint.setARGB(180, 245, 152, 1);
        orangeTextPaint.setTextSize(GameUtil.screenWidth / 35.0f);
        brownTextPaint = new Paint();
        brownTextPaint.setARGB(180, 154, 138, 117);
        brownTextPaint.setTextSize(GameUtil.screenWidth / 35.0f);
        accentTextPaint = new Paint();
        accentTextPaint.setARGB(155, 253, 106, 0);
        accentTextPaint.setTextSize(GameUtil.screenWidth / 35.0f);
        titlePaint = new Paint();
        titlePaint.setTextSize(GameUtil.screenWidth / 20.0f);
        titlePaint.setColor(Color.WHITE);
        yellowTextPaint = new Paint();
        yellowTextPaint.setTextSize(GameUtil.screenWidth / 35.0f);
        yellowTextPaint.setColor(Color.YELLOW);
        subtitlePaint = new Paint();
        subtitlePaint.setTextSize(GameUtil.screenWidth / 30.0f);
        subtitlePaint.setColor(Color.WHITE);
        iconBitmaps = gameConfig.equipImages;
        weaponBitmaps = gameConfig.gunIcons;
        skillBitmaps = gameConfig.extraSkills;
        uiBitmaps = gameConfig.equipBgs;
        buttonBitmap = gameConfig.startMenu;
        lockBitmap = gameConfig.lockIcon;
        bulletBonus = 0;
        // Covers the spot where drawWeaponPage and drawSkillPage draw the startMenu bitmap, (582,
        // 370) at width scale 3.9. The gameConfig.buyButton bitmap sits under purchaseButton
        // instead.
        buyButton = new Button(GameConfig.scaleX(582.0f), GameConfig.scaleY(370.0f), GameConfig.scaledWidth(3.9f), GameConfig.scaleY(120.0f));
        // Covers the back button drawn at (2, 5) with scale 6.
        homeButton = new Button(GameConfig.scaleX(2.0f), GameConfig.scaleY(5.0f), GameConfig.scaledWidth(6.0f), GameConfig.scaleY(60.0f));
        // The two page tabs sit where the pages draw their tab bitmaps, at design x 120 and 270.
        tabButtonSkill = new Button(GameConfig.scaleX(120.0f), GameConfig.scaleY(2.0f), GameConfig.scaledWidth(4.0f), GameConfig.scaledHeight(7.0f));
        tabButtonStore = new Button(GameConfig.scaleX(270.0f), GameConfig.scaleY(2.0f), GameConfig.scaledWidth(4.0f), GameConfig.scaledHeight(7.0f));
        // Anchored to the right edge, the same rectangle the diamond icon is drawn in.
        closeButton = new Button(GameUtil.screenWidth - GameConfig.scaledWidth(13.0f), GameConfig.scaleY(3.0f), GameConfig.scaledWidth(13.0f), GameConfig.scaleY(50.0f));
        // Covers the buy or upgrade bitmap drawn at (430, 425) with scale 6.7.
        purchaseButton = new Button(GameConfig.scaleX(430.0f), GameConfig.scaleY(425.0f), GameConfig.scaledWidth(6.7f), GameConfig.scaleY(100.0f));
        // Uses the same formulas the dialogs use to place their OK and cancel bitmaps. OK sits one
        // fifteenth of the panel width in from the panel's left edge, and cancel mirrors it from
        // the right edge, so a change to either side must go into both.
        dialogOkButton = new Button((GameUtil.screenWidth - GameConfig.scaledWidth(1.5f)) / 2.0f + GameConfig.scaledWidth(1.5f) / 15.0f, (GameUtil.screenHeight + GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f) / 2.0f) / 2.0f - GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f) / 20.0f, GameConfig.scaledWidth(4.0f), GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(1), 4.0f));
        dialogCancelButton = new Button((GameUtil.screenWidth + GameConfig.scaledWidth(1.5f)) / 2.0f - GameConfig.scaledWidth(4.0f) - GameConfig.scaledWidth(1.5f) / 15.0f, (GameUtil.screenHeight + GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f) / 2.0f) / 2.0f - GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f) / 20.0f, GameConfig.scaledWidth(4.0f), GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(1), 4.0f));
        // Tab buttons read scrollOffset, which is still 0 here, so the rows start at their
        // unscrolled positions.
        createTabButtons();
        createGridButtons();
    }

    /**
     * Builds the 2 × 3 weapon grid in design units at x = 50 + 90 × col and y = 115 + 120 × row.
     * For example, row 1, col 2 gives (230, 235), the cell highlighted for weapon 6. Each call
     * clears gridButtons first, so index row * 3 + col addresses the cell.
     */
    private void createGridButtons() {
        gridButtons.clear();
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 3; col++) {
                // Uses the same x and y formulas and the scale 10 that drawWeaponPage uses for the
                // cell bitmaps, so the hit area lines up with the drawn cell.
                float x = GameConfig.scaleX(col * 90 + 50);
                float y = GameConfig.scaleY(row * 120 + 115 + 0.0f);
                float width = GameConfig.scaledWidth(10.0f);
                gridButtons.add(new Button(x, y, width, GameConfig.scaledHeight(8.0f)));
            }
        }
    }

    /**
     * Places four rows at design y 110, 210, 310 and 410 plus scrollOffset, 100 apart like the
     * skill rows. Each row is a third of the screen wide and a seventh of it tall. For example, an
     * offset of -120 moves them to -10, 90, 190 and 290.
     */
    private void createTabButtons() {
        this.tabButton1 = new Button(GameConfig.scaleX(50.0f).floatValue(), GameConfig.scaleY(110.0f + scrollOffset).floatValue(), GameUtil.screenWidth / 3, GameUtil.screenHeight / 7);
        this.tabButton2 = new Button(GameConfig.scaleX(50.0f).floatValue(), GameConfig.scaleY(210.0f + scrollOffset).floatValue(), GameUtil.screenWidth / 3, GameUtil.screenHeight / 7);
        this.tabButton3 = new Button(GameConfig.scaleX(50.0f).floatValue(), GameConfig.scaleY(310.0f + scrollOffset).floatValue(), GameUtil.screenWidth / 3, GameUtil.screenHeight / 7);
        this.tabButton4 = new Button(GameConfig.scaleX(50.0f).floatValue(), GameConfig.scaleY(410.0f + scrollOffset).floatValue(), GameUtil.screenWidth / 3, GameUtil.screenHeight / 7);
    }

    /**
     * Empties tempList and the four bitmap lists, which are GameConfig's own lists. Any page or
     * dialog draw after this would call get on an empty list and throw.
     */
    public final void clearLists() {
        tempList.clear();
        iconBitmaps.clear();
        weaponBitmaps.clear();
        skillBitmaps.clear();
        uiBitmaps.clear();
    }

    /**
     * Adds f only while the offset is inside -320..0, then clamps it. For example, an offset of
     * -300 with f = -50 reaches -350 and is clamped to -320. Because the clamp puts the offset
     * back in range, a later call in the other direction still applies. The tab buttons are
     * rebuilt last so the hit areas follow the rows.
     */
    public final void scroll(float f) {
        if (scrollOffset >= -320.0f && scrollOffset <= 0.0f) {
            scrollOffset += f;
        }
        if (scrollOffset < -320.0f) {
            scrollOffset = -320.0f;
        }
        if (scrollOffset > 0.0f) {
            scrollOffset = 0.0f;
        }
        createTabButtons();
    }

    /**
     * Paints in layers: background and frames, then the header tabs and gold count, then the
     * clipped grid with its selection highlight and locks, then the detail panel, the buy button,
     * the price and three stat bars. Later draws cover earlier ones, so moving a block changes
     * what shows on top.
     */
    public final void drawWeaponPage(Canvas canvas, Paint paint) {
        // Runs every frame; the grid is rebuilt, so gridButtons keeps its six entries.
        createGridButtons();
        canvas.drawBitmap((Bitmap) iconBitmaps.get(0), GameConfig.stretchMatrix((Bitmap) iconBitmaps.get(0), 0.0f, 0.0f, 1.0f, 1.0f), paint);
        canvas.drawBitmap((Bitmap) uiBitmaps.get(11), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(11), 0.0f, 0.0f, 1.0f), paint);
        canvas.drawBitmap((Bitmap) iconBitmaps.get(9), GameConfig.stretchMatrix((Bitmap) iconBitmaps.get(9), GameConfig.scaleX(10.0f).floatValue(), GameConfig.scaleY(90.0f).floatValue(), 1.03f, 1.78f), paint);
        canvas.drawBitmap((Bitmap) iconBitmaps.get(9), GameConfig.stretchMatrix((Bitmap) iconBitmaps.get(9), GameConfig.scaleX(10.0f).floatValue(), GameConfig.scaleY(380.0f).floatValue(), 1.42f, 5.0f), paint);
        if (viewMode != 1) {
            canvas.drawBitmap(gameConfig.backButton, GameConfig.placeMatrix(gameConfig.backButton, GameConfig.scaleX(2.0f).floatValue(), GameConfig.scaleY(5.0f).floatValue(), 6.0f), paint);
        } else {
            canvas.drawBitmap(gameConfig.backButton, GameConfig.placeMatrix(gameConfig.backButton, GameConfig.scaleX(6.0f).floatValue(), GameConfig.scaleY(10.0f).floatValue(), 7.0f), paint);
        }
        canvas.drawBitmap((Bitmap) uiBitmaps.get(2), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(2), GameConfig.scaleX(120.0f).floatValue(), GameConfig.scaleY(2.0f).floatValue(), 4.0f), paint);
        canvas.drawBitmap((Bitmap) uiBitmaps.get(13), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(13), GameConfig.scaleX(170.0f).floatValue(), GameConfig.scaleY(15.0f).floatValue(), 8.0f), paint);
        canvas.drawBitmap((Bitmap) uiBitmaps.get(1), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(1), GameConfig.scaleX(270.0f).floatValue(), GameConfig.scaleY(2.0f).floatValue(), 3.9f), paint);
        canvas.drawBitmap((Bitmap) skillBitmaps.get(0), GameConfig.placeMatrix((Bitmap) skillBitmaps.get(0), GameConfig.scaleX(325.0f).floatValue(), GameConfig.scaleY(15.0f).floatValue(), 9.0f), paint);
        canvas.drawBitmap(gameConfig.diamondIcon, GameConfig.placeMatrix(gameConfig.diamondIcon, GameUtil.screenWidth - GameConfig.scaledWidth(13.0f), GameConfig.scaleY(3.0f).floatValue(), 13.0f), paint);
        canvas.drawBitmap(gameConfig.goldNum, GameConfig.placeMatrix(gameConfig.goldNum, GameConfig.scaleX(550.0f).floatValue(), GameConfig.scaleY(10.0f).floatValue(), 20.0f), paint);
        // Shows the live static GameView.gold, not the gold field copied when the view was built.
        GameConfig.drawScaledNumber((Bitmap) gameConfig.numberImages.get(3), canvas, paint, 570.0f, 13.0f, 4.0f, GameView.gold);
        canvas.drawBitmap((Bitmap) uiBitmaps.get(6), GameConfig.stretchMatrix((Bitmap) uiBitmaps.get(6), GameConfig.scaleX(10.0f).floatValue(), GameConfig.scaleY(90.0f).floatValue(), 15.0f, 1.8f), paint);
        canvas.drawBitmap((Bitmap) uiBitmaps.get(6), GameConfig.mirroredStretchMatrix((Bitmap) uiBitmaps.get(6), GameConfig.scaleX(350.0f).floatValue(), GameConfig.scaleY(90.0f).floatValue(), 15.0f, 1.8f), paint);
        canvas.drawBitmap((Bitmap) uiBitmaps.get(6), GameConfig.stretchMatrix((Bitmap) uiBitmaps.get(6), GameConfig.scaleX(355.0f).floatValue(), GameConfig.scaleY(90.0f).floatValue(), 15.0f, 1.8f), paint);
        canvas.drawBitmap((Bitmap) uiBitmaps.get(6), GameConfig.mirroredStretchMatrix((Bitmap) uiBitmaps.get(6), GameConfig.scaleX(785.0f).floatValue(), GameConfig.scaleY(90.0f).floatValue(), 15.0f, 1.8f), paint);
        // Clips the grid to the design rectangle (30, 110)–(350, 350) until the restore after the
        // lock overlay. The canvas.save must pair with that restore, or the clip leaks into the
        // rest of the page.
        canvas.save();
        canvas.clipRect(GameConfig.scaleX(30.0f).floatValue(), GameConfig.scaleY(110.0f).floatValue(), GameConfig.scaleX(350.0f).floatValue(), GameConfig.scaleY(350.0f).floatValue());
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 3; col++) {
                canvas.drawBitmap((Bitmap) uiBitmaps.get(9), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(9), GameConfig.scaleX(col * 90 + 50).floatValue(), GameConfig.scaleY(row * 120 + 115 + 0.0f).floatValue(), 10.0f), paint);
                // Cell bitmaps are iconBitmaps 2..7 in cell order. For example, row 1, col 0 gives
                // index 5.
                canvas.drawBitmap((Bitmap) iconBitmaps.get(col + 2 + row * 3), GameConfig.placeMatrix((Bitmap) iconBitmaps.get(col + 2 + row * 3), GameConfig.scaleX(col * 90 + 50).floatValue(), GameConfig.scaleY(row * 120 + 115 + 0.0f).floatValue(), 10.0f), paint);
                // The name is drawn 105 design units below the cell's top.
                canvas.drawText(weaponNames[row * 3 + col], GameConfig.scaleX(col * 90 + 50).floatValue(), GameConfig.scaleY(row * 120 + 220 + 0.0f).floatValue(), orangeTextPaint);
            }
        }
        // Weapon n sits at row (n - 1) / 3 and col (n - 1) % 3. The highlight, iconBitmaps 8, is
        // drawn first and the weapon icon is then drawn again over it. For example, weapon 5 lands
        // at (140, 235). Any other value draws no highlight.
        switch (selectedWeapon) {
            case 1:
                canvas.drawBitmap((Bitmap) iconBitmaps.get(8), GameConfig.placeMatrix((Bitmap) iconBitmaps.get(8), GameConfig.scaleX(50.0f).floatValue(), GameConfig.scaleY(115.0f).floatValue(), 10.0f), paint);
                canvas.drawBitmap((Bitmap) iconBitmaps.get(2), GameConfig.placeMatrix((Bitmap) iconBitmaps.get(2), GameConfig.scaleX(50.0f).floatValue(), GameConfig.scaleY(115.0f).floatValue(), 10.0f), paint);
                break;
            case 2:
                canvas.drawBitmap((Bitmap) iconBitmaps.get(8), GameConfig.placeMatrix((Bitmap) iconBitmaps.get(8), GameConfig.scaleX(140.0f).floatValue(), GameConfig.scaleY(115.0f).floatValue(), 10.0f), paint);
                canvas.drawBitmap((Bitmap) iconBitmaps.get(3), GameConfig.placeMatrix((Bitmap) iconBitmaps.get(3), GameConfig.scaleX(140.0f).floatValue(), GameConfig.scaleY(115.0f).floatValue(), 10.0f), paint);
                break;
            case 3:
                canvas.drawBitmap((Bitmap) iconBitmaps.get(8), GameConfig.placeMatrix((Bitmap) iconBitmaps.get(8), GameConfig.scaleX(230.0f).floatValue(), GameConfig.scaleY(115.0f).floatValue(), 10.0f), paint);
                canvas.drawBitmap((Bitmap) iconBitmaps.get(4), GameConfig.placeMatrix((Bitmap) iconBitmaps.get(4), GameConfig.scaleX(230.0f).floatValue(), GameConfig.scaleY(115.0f).floatValue(), 10.0f), paint);
                break;
            case 4:
                canvas.drawBitmap((Bitmap) iconBitmaps.get(8), GameConfig.placeMatrix((Bitmap) iconBitmaps.get(8), GameConfig.scaleX(50.0f).floatValue(), GameConfig.scaleY(235.0f).floatValue(), 10.0f), paint);
                canvas.drawBitmap((Bitmap) iconBitmaps.get(5), GameConfig.placeMatrix((Bitmap) iconBitmaps.get(5), GameConfig.scaleX(50.0f).floatValue(), GameConfig.scaleY(235.0f).floatValue(), 10.0f), paint);
                break;
            case 5:
                canvas.drawBitmap((Bitmap) iconBitmaps.get(8), GameConfig.placeMatrix((Bitmap) iconBitmaps.get(8), GameConfig.scaleX(140.0f).floatValue(), GameConfig.scaleY(235.0f).floatValue(), 10.0f), paint);
                canvas.drawBitmap((Bitmap) iconBitmaps.get(6), GameConfig.placeMatrix((Bitmap) iconBitmaps.get(6), GameConfig.scaleX(140.0f).floatValue(), GameConfig.scaleY(235.0f).floatValue(), 10.0f), paint);
                break;
            case 6:
                canvas.drawBitmap((Bitmap) iconBitmaps.get(8), GameConfig.placeMatrix((Bitmap) iconBitmaps.get(8), GameConfig.scaleX(230.0f).floatValue(), GameConfig.scaleY(235.0f).floatValue(), 10.0f), paint);
                canvas.drawBitmap((Bitmap) iconBitmaps.get(7), GameConfig.placeMatrix((Bitmap) iconBitmaps.get(7), GameConfig.scaleX(230.0f).floatValue(), GameConfig.scaleY(235.0f).floatValue(), 10.0f), paint);
                break;
            default:
                break;
        }
        // Draws a smaller lock at scale 20, 20 units right of and 15 units below each cell corner,
        // on every cell whose weaponOwned entry is not 1.
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 3; col++) {
                if (weaponOwned[row * 3 + col] != 1) {
                    canvas.drawBitmap(lockBitmap, GameConfig.placeMatrix(lockBitmap, GameConfig.scaleX(col * 90 + 70).floatValue(), GameConfig.scaleY(row * 120 + 130 + 0.0f).floatValue(), 20.0f), paint);
                }
            }
        }
        canvas.restore();
        canvas.drawBitmap((Bitmap) uiBitmaps.get(5), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(5), GameConfig.scaleX(365.0f).floatValue(), GameConfig.scaleY(125.0f).floatValue(), 4.85f), paint);
        // Large picture of the selected weapon, at weaponBitmaps index selectedWeapon - 1.
        canvas.drawBitmap((Bitmap) weaponBitmaps.get(selectedWeapon - 1), GameConfig.placeMatrix((Bitmap) weaponBitmaps.get(selectedWeapon - 1), GameConfig.scaleX(365.0f).floatValue(), GameConfig.scaleY(160.0f).floatValue(), 5.0f), paint);
        canvas.drawBitmap((Bitmap) uiBitmaps.get(3), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(3), GameConfig.scaleX(530.0f).floatValue(), GameConfig.scaleY(125.0f).floatValue(), 3.5f), paint);
        canvas.drawText("杀伤力", GameConfig.scaleX(540.0f).floatValue(), GameConfig.scaleY(145.0f).floatValue(), orangeTextPaint);
        canvas.drawBitmap((Bitmap) uiBitmaps.get(3), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(3), GameConfig.scaleX(532.0f).floatValue(), GameConfig.scaleY(190.0f).floatValue(), 3.5f), paint);
        canvas.drawText("射速", GameConfig.scaleX(540.0f).floatValue(), GameConfig.scaleY(215.0f).floatValue(), orangeTextPaint);
        canvas.drawBitmap((Bitmap) uiBitmaps.get(3), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(3), GameConfig.scaleX(532.0f).floatValue(), GameConfig.scaleY(255.0f).floatValue(), 3.5f), paint);
        canvas.drawText("价格", GameConfig.scaleX(540.0f).floatValue(), GameConfig.scaleY(280.0f).floatValue(), orangeTextPaint);
        canvas.drawBitmap((Bitmap) uiBitmaps.get(8), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(8), GameConfig.scaleX(15.0f).floatValue(), GameConfig.scaleY(365.0f).floatValue(), 6.7f), paint);
        canvas.drawBitmap((Bitmap) uiBitmaps.get(4), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(4), GameConfig.scaleX(140.0f).floatValue(), GameConfig.scaleY(390.0f).floatValue(), 3.5f), paint);
        canvas.drawText("你可以购买和激活", GameConfig.scaleX(170.0f).floatValue(), GameConfig.scaleY(420.0f).floatValue(), whiteTextPaint);
        canvas.drawText("武器或技能。", GameConfig.scaleX(170.0f).floatValue(), GameConfig.scaleY(450.0f).floatValue(), whiteTextPaint);
        // A full-colour buy bitmap when the weapon is not owned, and a gray copy otherwise. The
        // gray copy is made anew on every frame.
        if (weaponOwned[selectedWeapon - 1] == 0) {
            canvas.drawBitmap(gameConfig.buyButton, GameConfig.placeMatrix(gameConfig.buyButton, GameConfig.scaleX(430.0f).floatValue(), GameConfig.scaleY(425.0f).floatValue(), 6.7f), paint);
        } else {
            canvas.drawBitmap(GameConfig.createGrayBitmap(gameConfig.buyButton, gameConfig.buyButton.getWidth(), gameConfig.buyButton.getHeight()), GameConfig.placeMatrix(gameConfig.buyButton, GameConfig.scaleX(430.0f).floatValue(), GameConfig.scaleY(425.0f).floatValue(), 6.7f), paint);
        }
        if (viewMode != 3) {
            canvas.drawBitmap(gameConfig.startMenu, GameConfig.stretchMatrix(gameConfig.startMenu, GameConfig.scaleX(582.0f).floatValue(), GameConfig.scaleY(370.0f).floatValue(), 3.9f, 4.5f), paint);
        } else {
            canvas.drawBitmap(gameConfig.startMenu, GameConfig.stretchMatrix(gameConfig.startMenu, GameConfig.scaleX(590.0f).floatValue(), GameConfig.scaleY(485.0f).floatValue(), 4.0f, 4.7f), paint);
        }
        canvas.drawBitmap(gameConfig.goldNum, GameConfig.placeMatrix(gameConfig.goldNum, GameConfig.scaleX(500.0f).floatValue(), GameConfig.scaleY(380.0f).floatValue(), 20.0f), paint);
        // The price shown is the same weaponPrices entry that buyWeapon charges.
        GameConfig.drawScore((Bitmap) gameConfig.numberImages.get(3), canvas, paint, 480.0f, 385.0f, weaponPrices[selectedWeapon - 1]);
        // damage bar, clipped to the selected weapon's value
        canvas.save();
        // The same bar bitmap, uiBitmaps 15, is always drawn at full size. The clip's right edge
        // sets how much of it shows: 605, 625, 645, 665, 705 and 720 for weapons 1 to 6. The top
        // starts 11/20 of the way down the label frame. With no matching case, no clip is set and
        // the whole bar shows.
        switch (selectedWeapon) {
            case 1:
                canvas.clipRect(GameConfig.scaleX(530.0f) + GameConfig.scaledWidth(3.5f) / 20.0f, GameConfig.scaleY(125.0f) + GameConfig.scaledBitmapHeight((Bitmap) uiBitmaps.get(3), 3.5f) / 20.0f * 11.0f, GameConfig.scaleX(605.0f).floatValue(), GameConfig.scaleY(200.0f).floatValue());
                break;
            case 2:
                canvas.clipRect(GameConfig.scaleX(530.0f) + GameConfig.scaledWidth(3.5f) / 20.0f, GameConfig.scaleY(125.0f) + GameConfig.scaledBitmapHeight((Bitmap) uiBitmaps.get(3), 3.5f) / 20.0f * 11.0f, GameConfig.scaleX(625.0f).floatValue(), GameConfig.scaleY(200.0f).floatValue());
                break;
            case 3:
                canvas.clipRect(GameConfig.scaleX(530.0f) + GameConfig.scaledWidth(3.5f) / 20.0f, GameConfig.scaleY(125.0f) + GameConfig.scaledBitmapHeight((Bitmap) uiBitmaps.get(3), 3.5f) / 20.0f * 11.0f, GameConfig.scaleX(645.0f).floatValue(), GameConfig.scaleY(200.0f).floatValue());
                break;
            case 4:
                canvas.clipRect(GameConfig.scaleX(530.0f) + GameConfig.scaledWidth(3.5f) / 20.0f, GameConfig.scaleY(125.0f) + GameConfig.scaledBitmapHeight((Bitmap) uiBitmaps.get(3), 3.5f) / 20.0f * 11.0f, GameConfig.scaleX(665.0f).floatValue(), GameConfig.scaleY(200.0f).floatValue());
                break;
            case 5:
                canvas.clipRect(GameConfig.scaleX(530.0f) + GameConfig.scaledWidth(3.5f) / 20.0f, GameConfig.scaleY(125.0f) + GameConfig.scaledBitmapHeight((Bitmap) uiBitmaps.get(3), 3.5f) / 20.0f * 11.0f, GameConfig.scaleX(705.0f).floatValue(), GameConfig.scaleY(200.0f).floatValue());
                break;
            case 6:
                canvas.clipRect(GameConfig.scaleX(530.0f) + GameConfig.scaledWidth(3.5f) / 20.0f, GameConfig.scaleY(125.0f) + GameConfig.scaledBitmapHeight((Bitmap) uiBitmaps.get(3), 3.5f) / 20.0f * 11.0f, GameConfig.scaleX(720.0f).floatValue(), GameConfig.scaleY(200.0f).floatValue());
                break;
            default:
                break;
        }
        Bitmap damageBar = (Bitmap) uiBitmaps.get(15);
        canvas.drawBitmap(damageBar, GameConfig.placeMatrix(damageBar, GameConfig.scaleX(530.0f) + GameConfig.scaledWidth(3.5f) / 20.0f, GameConfig.scaleY(125.0f) + GameConfig.scaledBitmapHeight((Bitmap) uiBitmaps.get(3), 3.5f) / 20.0f * 11.0f, 3.9f), paint);
        canvas.restore();
        // fire rate bar
        canvas.save();
        // Fire-rate bar, built the same way, with right edges 565, 585, 625, 665, 690 and 705 for
        // weapons 1 to 6.
        switch (selectedWeapon) {
            case 1:
                canvas.clipRect(GameConfig.scaleX(530.0f) + GameConfig.scaledWidth(3.5f) / 20.0f, GameConfig.scaleY(190.0f) + GameConfig.scaledBitmapHeight((Bitmap) uiBitmaps.get(3), 3.5f) / 20.0f * 11.0f, GameConfig.scaleX(565.0f).floatValue(), GameConfig.scaleY(260.0f).floatValue());
                break;
            case 2:
                canvas.clipRect(GameConfig.scaleX(530.0f) + GameConfig.scaledWidth(3.5f) / 20.0f, GameConfig.scaleY(190.0f) + GameConfig.scaledBitmapHeight((Bitmap) uiBitmaps.get(3), 3.5f) / 20.0f * 11.0f, GameConfig.scaleX(585.0f).floatValue(), GameConfig.scaleY(260.0f).floatValue());
                break;
            case 3:
                canvas.clipRect(GameConfig.scaleX(530.0f) + GameConfig.scaledWidth(3.5f) / 20.0f, GameConfig.scaleY(190.0f) + GameConfig.scaledBitmapHeight((Bitmap) uiBitmaps.get(3), 3.5f) / 20.0f * 11.0f, GameConfig.scaleX(625.0f).floatValue(), GameConfig.scaleY(260.0f).floatValue());
                break;
            case 4:
                canvas.clipRect(GameConfig.scaleX(530.0f) + GameConfig.scaledWidth(3.5f) / 20.0f, GameConfig.scaleY(190.0f) + GameConfig.scaledBitmapHeight((Bitmap) uiBitmaps.get(3), 3.5f) / 20.0f * 11.0f, GameConfig.scaleX(665.0f).floatValue(), GameConfig.scaleY(260.0f).floatValue());
                break;
            case 5:
                canvas.clipRect(GameConfig.scaleX(530.0f) + GameConfig.scaledWidth(3.5f) / 20.0f, GameConfig.scaleY(190.0f) + GameConfig.scaledBitmapHeight((Bitmap) uiBitmaps.get(3), 3.5f) / 20.0f * 11.0f, GameConfig.scaleX(690.0f).floatValue(), GameConfig.scaleY(260.0f).floatValue());
                break;
            case 6:
                canvas.clipRect(GameConfig.scaleX(530.0f) + GameConfig.scaledWidth(3.5f) / 20.0f, GameConfig.scaleY(190.0f) + GameConfig.scaledBitmapHeight((Bitmap) uiBitmaps.get(3), 3.5f) / 20.0f * 11.0f, GameConfig.scaleX(705.0f).floatValue(), GameConfig.scaleY(260.0f).floatValue());
                break;
            default:
                break;
        }
        Bitmap rateBar = (Bitmap) uiBitmaps.get(15);
        canvas.drawBitmap(rateBar, GameConfig.placeMatrix(rateBar, GameConfig.scaleX(530.0f) + GameConfig.scaledWidth(3.5f) / 20.0f, GameConfig.scaleY(190.0f) + GameConfig.scaledBitmapHeight((Bitmap) uiBitmaps.get(3), 3.5f) / 20.0f * 11.0f, 3.9f), paint);
        canvas.restore();
        // price bar
        canvas.save();
        // Price bar, built the same way, with right edges 545, 565, 605, 665, 660 and 680 for
        // weapons 1 to 6.
        switch (selectedWeapon) {
            case 1:
                canvas.clipRect(GameConfig.scaleX(530.0f) + GameConfig.scaledWidth(3.5f) / 20.0f, GameConfig.scaleY(255.0f) + GameConfig.scaledBitmapHeight((Bitmap) uiBitmaps.get(3), 3.5f) / 20.0f * 11.0f, GameConfig.scaleX(545.0f).floatValue(), GameConfig.scaleY(320.0f).floatValue());
                break;
            case 2:
                canvas.clipRect(GameConfig.scaleX(530.0f) + GameConfig.scaledWidth(3.5f) / 20.0f, GameConfig.scaleY(255.0f) + GameConfig.scaledBitmapHeight((Bitmap) uiBitmaps.get(3), 3.5f) / 20.0f * 11.0f, GameConfig.scaleX(565.0f).floatValue(), GameConfig.scaleY(320.0f).floatValue());
                break;
            case 3:
                canvas.clipRect(GameConfig.scaleX(530.0f) + GameConfig.scaledWidth(3.5f) / 20.0f, GameConfig.scaleY(255.0f) + GameConfig.scaledBitmapHeight((Bitmap) uiBitmaps.get(3), 3.5f) / 20.0f * 11.0f, GameConfig.scaleX(605.0f).floatValue(), GameConfig.scaleY(320.0f).floatValue());
                break;
            case 4:
                canvas.clipRect(GameConfig.scaleX(530.0f) + GameConfig.scaledWidth(3.5f) / 20.0f, GameConfig.scaleY(255.0f) + GameConfig.scaledBitmapHeight((Bitmap) uiBitmaps.get(3), 3.5f) / 20.0f * 11.0f, GameConfig.scaleX(665.0f).floatValue(), GameConfig.scaleY(320.0f).floatValue());
                break;
            case 5:
                canvas.clipRect(GameConfig.scaleX(530.0f) + GameConfig.scaledWidth(3.5f) / 20.0f, GameConfig.scaleY(255.0f) + GameConfig.scaledBitmapHeight((Bitmap) uiBitmaps.get(3), 3.5f) / 20.0f * 11.0f, GameConfig.scaleX(660.0f).floatValue(), GameConfig.scaleY(320.0f).floatValue());
                break;
            case 6:
                canvas.clipRect(GameConfig.scaleX(530.0f) + GameConfig.scaledWidth(3.5f) / 20.0f, GameConfig.scaleY(255.0f) + GameConfig.scaledBitmapHeight((Bitmap) uiBitmaps.get(3), 3.5f) / 20.0f * 11.0f, GameConfig.scaleX(680.0f).floatValue(), GameConfig.scaleY(320.0f).floatValue());
                break;
            default:
                break;
        }
        Bitmap priceBar = (Bitmap) uiBitmaps.get(15);
        canvas.drawBitmap(priceBar, GameConfig.placeMatrix(priceBar, GameConfig.scaleX(530.0f) + GameConfig.scaledWidth(3.5f) / 20.0f, GameConfig.scaleY(255.0f) + GameConfig.scaledBitmapHeight((Bitmap) uiBitmaps.get(3), 3.5f) / 20.0f * 11.0f, 3.9f), paint);
        canvas.restore();
    }

    /**
     * The buy dialog's OK: pays the selected weapon's price when the gold is enough.
     */
    public final void buyWeapon() {
        // Gold equal to the price is enough. For example, 5250 gold buys weapon 3 and leaves 0.
        // The save runs only when gold was actually charged.
        if (GameView.gold >= weaponPrices[selectedWeapon - 1]) {
            GameView.gold -= weaponPrices[selectedWeapon - 1];
            weaponOwned[selectedWeapon - 1] = 1;
            saveEquipment();
        }
        // The dialog closes even when the gold was short and nothing changed.
        showDialog = false;
    }

    /**
     * The upgrade dialog's OK: pays the selected skill's next level when the gold is enough.
     */
    public final void upgradeSkill() {
        // The cost is read before the level check. The top level's column holds 0, so this read
        // stays in the five-column row.
        int cost = upgradeCosts[selectedSkill - 1][skillLevels[selectedSkill - 1]];
        // Example: skill 1 at level 0 with 3000 gold pays 2240, moves to level 1 and keeps 760. At
        // level 4 nothing is charged.
        if (skillLevels[selectedSkill - 1] < 4 && GameView.gold >= cost) {
            GameView.gold -= cost;
            skillLevels[selectedSkill - 1]++;
            saveEquipment();
        }
        showDialog = false;
    }

    /**
     * Data.syncEquipData writes the equipment and gold into a record it takes as new, then marks
     * and saves it.
     */
    private void saveEquipment() {
        RecordData.records[0] = -1;
        Data.syncEquipData();
    }

    /**
     * Unlike the other stat methods, this one is an instance method and writes the instance field
     * damageBonus. Levels 0..4 map to 20, 30, 50, 64 and 80, the same numbers as damageTexts. A
     * level outside 0..4 leaves the value as it was.
     */
    public final void updateDamageStats() {
        System.out.println("skills_leve[0]=====" + skillLevels[0]);
        if (skillLevels[0] == 0) {
            damageBonus = 20;
        } else if (skillLevels[0] == 1) {
            damageBonus = 30;
        } else if (skillLevels[0] == 2) {
            damageBonus = 50;
        } else if (skillLevels[0] == 3) {
            damageBonus = 64;
        } else if (skillLevels[0] == 4) {
            damageBonus = 80;
        }
    }

    /**
     * Uses the same background and frames as the weapon page, but with the tab bitmaps swapped.
     * The four scrolled rows and the scrollbar are clipped to the same rectangle, and the detail
     * text, next-level block and upgrade button follow.
     */
    public final void drawSkillPage(Canvas canvas, Paint paint) {
        canvas.drawBitmap((Bitmap) iconBitmaps.get(0), GameConfig.stretchMatrix((Bitmap) iconBitmaps.get(0), 0.0f, 0.0f, 1.0f, 1.0f), paint);
        canvas.drawBitmap((Bitmap) uiBitmaps.get(11), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(11), 0.0f, 0.0f, 1.0f), paint);
        canvas.drawBitmap((Bitmap) iconBitmaps.get(9), GameConfig.stretchMatrix((Bitmap) iconBitmaps.get(9), GameConfig.scaleX(10.0f).floatValue(), GameConfig.scaleY(90.0f).floatValue(), 1.03f, 1.78f), paint);
        canvas.drawBitmap((Bitmap) iconBitmaps.get(9), GameConfig.stretchMatrix((Bitmap) iconBitmaps.get(9), GameConfig.scaleX(10.0f).floatValue(), GameConfig.scaleY(380.0f).floatValue(), 1.42f, 5.0f), paint);
        if (viewMode != 1) {
            canvas.drawBitmap(gameConfig.backButton, GameConfig.placeMatrix(gameConfig.backButton, GameConfig.scaleX(2.0f).floatValue(), GameConfig.scaleY(5.0f).floatValue(), 6.0f), paint);
        } else {
            canvas.drawBitmap(gameConfig.backButton, GameConfig.placeMatrix(gameConfig.backButton, GameConfig.scaleX(6.0f).floatValue(), GameConfig.scaleY(10.0f).floatValue(), 7.0f), paint);
        }
        canvas.drawBitmap((Bitmap) uiBitmaps.get(1), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(1), GameConfig.scaleX(110.0f).floatValue(), GameConfig.scaleY(2.0f).floatValue(), 4.0f), paint);
        canvas.drawBitmap((Bitmap) iconBitmaps.get(1), GameConfig.placeMatrix((Bitmap) iconBitmaps.get(1), GameConfig.scaleX(170.0f).floatValue(), GameConfig.scaleY(15.0f).floatValue(), 9.0f), paint);
        canvas.drawBitmap((Bitmap) uiBitmaps.get(2), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(2), GameConfig.scaleX(270.0f).floatValue(), GameConfig.scaleY(2.0f).floatValue(), 4.0f), paint);
        canvas.drawBitmap((Bitmap) uiBitmaps.get(12), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(12), GameConfig.scaleX(325.0f).floatValue(), GameConfig.scaleY(15.0f).floatValue(), 9.0f), paint);
        canvas.drawBitmap(gameConfig.diamondIcon, GameConfig.placeMatrix(gameConfig.diamondIcon, GameUtil.screenWidth - GameConfig.scaledWidth(13.0f), GameConfig.scaleY(3.0f).floatValue(), 13.0f), paint);
        canvas.drawBitmap(gameConfig.goldNum, GameConfig.placeMatrix(gameConfig.goldNum, GameConfig.scaleX(550.0f).floatValue(), GameConfig.scaleY(10.0f).floatValue(), 20.0f), paint);
        // Gold is drawn at x 590 here but at 570 on the weapon page.
        GameConfig.drawScaledNumber((Bitmap) gameConfig.numberImages.get(3), canvas, paint, 590.0f, 15.0f, 4.0f, GameView.gold);
        canvas.drawBitmap((Bitmap) uiBitmaps.get(6), GameConfig.stretchMatrix((Bitmap) uiBitmaps.get(6), GameConfig.scaleX(10.0f).floatValue(), GameConfig.scaleY(90.0f).floatValue(), 15.0f, 1.8f), paint);
        canvas.drawBitmap((Bitmap) uiBitmaps.get(6), GameConfig.mirroredStretchMatrix((Bitmap) uiBitmaps.get(6), GameConfig.scaleX(350.0f).floatValue(), GameConfig.scaleY(90.0f).floatValue(), 15.0f, 1.8f), paint);
        canvas.drawBitmap((Bitmap) uiBitmaps.get(6), GameConfig.stretchMatrix((Bitmap) uiBitmaps.get(6), GameConfig.scaleX(355.0f).floatValue(), GameConfig.scaleY(90.0f).floatValue(), 15.0f, 1.8f), paint);
        canvas.drawBitmap((Bitmap) uiBitmaps.get(6), GameConfig.mirroredStretchMatrix((Bitmap) uiBitmaps.get(6), GameConfig.scaleX(785.0f).floatValue(), GameConfig.scaleY(90.0f).floatValue(), 15.0f, 1.8f), paint);
        // Rows are drawn at scrollOffset, so any part above design y 110 or below 350 is cut by
        // this clip until the restore further down.
        canvas.save();
        canvas.clipRect(GameConfig.scaleX(30.0f).floatValue(), GameConfig.scaleY(110.0f).floatValue(), GameConfig.scaleX(350.0f).floatValue(), GameConfig.scaleY(350.0f).floatValue());
        // Row i sits at y 100 + 100 × i + scrollOffset. Its number badge shows skillLevels[i] + 1,
        // so a level of 0 reads as 1.
        for (int i = 0; i < 4; i++) {
            canvas.drawBitmap((Bitmap) uiBitmaps.get(7), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(7), GameConfig.scaleX(50.0f).floatValue(), GameConfig.scaleY(i * 100 + 100 + scrollOffset).floatValue(), 2.8f), paint);
            canvas.drawBitmap((Bitmap) uiBitmaps.get(10), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(10), GameConfig.scaleX(65.0f).floatValue(), GameConfig.scaleY(i * 100 + 110 + scrollOffset).floatValue(), 8.42f), paint);
            // The placement matrix is built from uiBitmaps 10, the row frame, not from the skill
            // icon itself.
            canvas.drawBitmap((Bitmap) gameConfig.equipSkills.get(i), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(10), GameConfig.scaleX(90.0f).floatValue(), GameConfig.scaleY(i * 100 + 120 + scrollOffset).floatValue(), 8.42f), paint);
            canvas.drawBitmap((Bitmap) uiBitmaps.get(14), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(14), GameConfig.scaleX(90.0f).floatValue(), GameConfig.scaleY(i * 100 + 170 + scrollOffset).floatValue(), 30.0f), paint);
            canvas.drawText(skillNames[i], GameConfig.scaleX(175.0f).floatValue(), GameConfig.scaleY(i * 100 + 165 + scrollOffset).floatValue(), orangeTextPaint);
            GameConfig.drawScaledNumber((Bitmap) gameConfig.numberImages.get(3), canvas, paint, 95.0f, i * 100 + 170 + scrollOffset, 6.0f, skillLevels[i] + 1);
        }
        // Redraws the selected row with the highlight from skillBitmaps 1, then its badge, level
        // and icon on top, at y = 110 + 100 × (selectedSkill - 1) + scrollOffset. With no matching
        // case, no row is highlighted.
        switch (selectedSkill) {
            case 1:
                canvas.drawBitmap((Bitmap) skillBitmaps.get(1), GameConfig.placeMatrix((Bitmap) skillBitmaps.get(1), GameConfig.scaleX(65.0f).floatValue(), GameConfig.scaleY(110.0f + scrollOffset).floatValue(), 8.42f), paint);
                canvas.drawBitmap((Bitmap) uiBitmaps.get(14), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(14), GameConfig.scaleX(90.0f).floatValue(), GameConfig.scaleY(170.0f + scrollOffset).floatValue(), 30.0f), paint);
                GameConfig.drawScaledNumber((Bitmap) gameConfig.numberImages.get(3), canvas, paint, 95.0f, 170.0f + scrollOffset, 6.0f, skillLevels[selectedSkill - 1] + 1);
                canvas.drawBitmap((Bitmap) gameConfig.equipSkills.get(0), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(10), GameConfig.scaleX(90.0f).floatValue(), GameConfig.scaleY(120.0f + scrollOffset).floatValue(), 8.42f), paint);
                break;
            case 2:
                canvas.drawBitmap((Bitmap) skillBitmaps.get(1), GameConfig.placeMatrix((Bitmap) skillBitmaps.get(1), GameConfig.scaleX(65.0f).floatValue(), GameConfig.scaleY(210.0f + scrollOffset).floatValue(), 8.42f), paint);
                canvas.drawBitmap((Bitmap) uiBitmaps.get(14), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(14), GameConfig.scaleX(90.0f).floatValue(), GameConfig.scaleY(270.0f + scrollOffset).floatValue(), 30.0f), paint);
                GameConfig.drawScaledNumber((Bitmap) gameConfig.numberImages.get(3), canvas, paint, 95.0f, 270.0f + scrollOffset, 6.0f, skillLevels[selectedSkill - 1] + 1);
                canvas.drawBitmap((Bitmap) gameConfig.equipSkills.get(1), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(10), GameConfig.scaleX(90.0f).floatValue(), GameConfig.scaleY(220.0f + scrollOffset).floatValue(), 8.42f), paint);
                break;
            case 3:
                canvas.drawBitmap((Bitmap) skillBitmaps.get(1), GameConfig.placeMatrix((Bitmap) skillBitmaps.get(1), GameConfig.scaleX(65.0f).floatValue(), GameConfig.scaleY(310.0f + scrollOffset).floatValue(), 8.42f), paint);
                canvas.drawBitmap((Bitmap) uiBitmaps.get(14), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(14), GameConfig.scaleX(90.0f).floatValue(), GameConfig.scaleY(370.0f + scrollOffset).floatValue(), 30.0f), paint);
                GameConfig.drawScaledNumber((Bitmap) gameConfig.numberImages.get(3), canvas, paint, 95.0f, 370.0f + scrollOffset, 6.0f, skillLevels[selectedSkill - 1] + 1);
                canvas.drawBitmap((Bitmap) gameConfig.equipSkills.get(2), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(10), GameConfig.scaleX(90.0f).floatValue(), GameConfig.scaleY(320.0f + scrollOffset).floatValue(), 8.42f), paint);
                break;
            case 4:
                canvas.drawBitmap((Bitmap) skillBitmaps.get(1), GameConfig.placeMatrix((Bitmap) skillBitmaps.get(1), GameConfig.scaleX(65.0f).floatValue(), GameConfig.scaleY(410.0f + scrollOffset).floatValue(), 8.42f), paint);
                canvas.drawBitmap((Bitmap) uiBitmaps.get(14), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(14), GameConfig.scaleX(90.0f).floatValue(), GameConfig.scaleY(470.0f + scrollOffset).floatValue(), 30.0f), paint);
                GameConfig.drawScaledNumber((Bitmap) gameConfig.numberImages.get(3), canvas, paint, 95.0f, 470.0f + scrollOffset, 6.0f, skillLevels[selectedSkill - 1] + 1);
                canvas.drawBitmap((Bitmap) gameConfig.equipSkills.get(3), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(10), GameConfig.scaleX(90.0f).floatValue(), GameConfig.scaleY(420.0f + scrollOffset).floatValue(), 8.42f), paint);
                break;
            case 5:
                canvas.drawBitmap((Bitmap) skillBitmaps.get(1), GameConfig.placeMatrix((Bitmap) skillBitmaps.get(1), GameConfig.scaleX(65.0f).floatValue(), GameConfig.scaleY(510.0f + scrollOffset).floatValue(), 8.42f), paint);
                canvas.drawBitmap((Bitmap) uiBitmaps.get(14), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(14), GameConfig.scaleX(90.0f).floatValue(), GameConfig.scaleY(570.0f + scrollOffset).floatValue(), 30.0f), paint);
                GameConfig.drawScaledNumber((Bitmap) gameConfig.numberImages.get(3), canvas, paint, 95.0f, 570.0f + scrollOffset, 6.0f, skillLevels[selectedSkill - 1] + 1);
                canvas.drawBitmap((Bitmap) gameConfig.equipSkills.get(4), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(10), GameConfig.scaleX(90.0f).floatValue(), GameConfig.scaleY(520.0f + scrollOffset).floatValue(), 8.42f), paint);
                break;
            default:
                break;
        }
        // Scrollbar: a track, a top cap, the thumb and a rotated bottom cap. The thumb's y is 140
        // - scrollOffset / 2, so it sits at 140 at offset 0 and at 300 at offset -320.
        canvas.drawBitmap((Bitmap) uiBitmaps.get(0), GameConfig.stretchMatrix((Bitmap) uiBitmaps.get(0), GameConfig.scaleX(320.0f).floatValue(), GameConfig.scaleY(120.0f).floatValue(), 60.0f, 2.4f), paint);
        canvas.drawBitmap((Bitmap) uiBitmaps.get(17), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(17), GameConfig.scaleX(313.0f).floatValue(), GameConfig.scaleY(110.0f).floatValue(), 30.0f), paint);
        canvas.drawBitmap((Bitmap) uiBitmaps.get(18), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(18), GameConfig.scaleX(317.0f).floatValue(), GameConfig.scaleY(140.0f - scrollOffset / 2.0f).floatValue(), 40.0f), paint);
        canvas.drawBitmap((Bitmap) uiBitmaps.get(17), GameConfig.createRotatedMatrix((Bitmap) uiBitmaps.get(17), GameConfig.scaleX(340.0f).floatValue(), GameConfig.scaleY(335.0f).floatValue()), paint);
        // Ends the clip begun before the rows, which also covers the scrollbar.
        canvas.restore();
        canvas.drawBitmap((Bitmap) gameConfig.revealImages.get(selectedSkill - 1), GameConfig.placeMatrix((Bitmap) gameConfig.revealImages.get(selectedSkill - 1), GameConfig.scaleX(370.0f).floatValue(), GameConfig.scaleY(110.0f).floatValue(), 4.44f), paint);
        canvas.drawText(skillNames[selectedSkill - 1], GameConfig.scaleX(560.0f).floatValue(), GameConfig.scaleY(135.0f).floatValue(), orangeTextPaint);
        canvas.drawBitmap((Bitmap) uiBitmaps.get(14), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(14), GameConfig.scaleX(680.0f).floatValue(), GameConfig.scaleY(120.0f).floatValue(), 20.0f), paint);
        GameConfig.drawScaledNumber((Bitmap) gameConfig.numberImages.get(3), canvas, paint, 700.0f, 120.0f, 5.0f, skillLevels[selectedSkill - 1] + 1);
        canvas.drawText(skillDescriptions[selectedSkill - 1], GameConfig.scaleX(560.0f).floatValue(), GameConfig.scaleY(170.0f).floatValue(), whiteTextPaint);
        canvas.drawText(skillEffects[selectedSkill - 1], GameConfig.scaleX(560.0f).floatValue(), GameConfig.scaleY(210.0f).floatValue(), whiteTextPaint);
        canvas.drawText("效果：", GameConfig.scaleX(560.0f).floatValue(), GameConfig.scaleY(240.0f).floatValue(), accentTextPaint);
        canvas.drawText("消耗怒气值：", GameConfig.scaleX(560.0f).floatValue(), GameConfig.scaleY(305.0f).floatValue(), accentTextPaint);
        // The skill index picks the text group: 0 damage, 2 bullet, 3 defense, 1 pause. Each
        // branch draws a label, the current-level text and the current-level value, all indexed by
        // that skill's level.
        if (selectedSkill - 1 == 0) {
            canvas.drawText(damageLabel, GameConfig.scaleX(570.0f).floatValue(), GameConfig.scaleY(270.0f).floatValue(), whiteTextPaint);
            canvas.drawText(damageTexts[skillLevels[selectedSkill - 1]], GameConfig.scaleX(630.0f).floatValue(), GameConfig.scaleY(240.0f).floatValue(), whiteTextPaint);
            canvas.drawText(damageValueTexts[skillLevels[selectedSkill - 1]], GameConfig.scaleX(700.0f).floatValue(), GameConfig.scaleY(305.0f).floatValue(), whiteTextPaint);
        } else if (selectedSkill - 1 == 2) {
            canvas.drawText(bonusLabel, GameConfig.scaleX(570.0f).floatValue(), GameConfig.scaleY(270.0f).floatValue(), whiteTextPaint);
            canvas.drawText(bulletTexts[skillLevels[selectedSkill - 1]], GameConfig.scaleX(630.0f).floatValue(), GameConfig.scaleY(240.0f).floatValue(), whiteTextPaint);
            canvas.drawText(bulletValueTexts[skillLevels[selectedSkill - 1]], GameConfig.scaleX(700.0f).floatValue(), GameConfig.scaleY(305.0f).floatValue(), whiteTextPaint);
        } else if (selectedSkill - 1 == 3) {
            canvas.drawText(defenseLabel, GameConfig.scaleX(570.0f).floatValue(), GameConfig.scaleY(270.0f).floatValue(), whiteTextPaint);
            canvas.drawText(defenseTexts[skillLevels[selectedSkill - 1]], GameConfig.scaleX(630.0f).floatValue(), GameConfig.scaleY(240.0f).floatValue(), whiteTextPaint);
            canvas.drawText(defenseValueTexts[skillLevels[selectedSkill - 1]], GameConfig.scaleX(700.0f).floatValue(), GameConfig.scaleY(305.0f).floatValue(), whiteTextPaint);
        } else if (selectedSkill - 1 == 1) {
            canvas.drawText(blankLabel, GameConfig.scaleX(570.0f).floatValue(), GameConfig.scaleY(270.0f).floatValue(), whiteTextPaint);
            canvas.drawText(pauseTexts[skillLevels[selectedSkill - 1]], GameConfig.scaleX(630.0f).floatValue(), GameConfig.scaleY(240.0f).floatValue(), whiteTextPaint);
            canvas.drawText(pauseValueTexts[skillLevels[selectedSkill - 1]], GameConfig.scaleX(700.0f).floatValue(), GameConfig.scaleY(305.0f).floatValue(), whiteTextPaint);
        }
        canvas.drawText("升级后将获得更强大的技能效果", GameConfig.scaleX(50.0f).floatValue(), GameConfig.scaleY(400.0f).floatValue(), whiteTextPaint);
        canvas.drawText("下一级:", GameConfig.scaleX(50.0f).floatValue(), GameConfig.scaleY(430.0f).floatValue(), brownTextPaint);
        // The next level is shown as level + 2 while that is at most 5, so for levels 0..3. At
        // level 4 the top-level text is shown instead.
        if (skillLevels[selectedSkill - 1] + 2 <= 5) {
            canvas.drawBitmap((Bitmap) uiBitmaps.get(14), GameConfig.placeMatrix((Bitmap) uiBitmaps.get(14), GameConfig.scaleX(125.0f).floatValue(), GameConfig.scaleY(415.0f).floatValue(), 20.0f), paint);
            GameConfig.drawScaledNumber((Bitmap) gameConfig.numberImages.get(3), canvas, paint, 135.0f, 415.0f, 5.0f, skillLevels[selectedSkill - 1] + 2);
        } else {
            canvas.drawText("已是最高级", GameConfig.scaleX(135.0f).floatValue(), GameConfig.scaleY(430.0f).floatValue(), yellowTextPaint);
        }
        canvas.drawText("效果：", GameConfig.scaleX(50.0f).floatValue(), GameConfig.scaleY(460.0f).floatValue(), accentTextPaint);
        // Only skill 0 has a next-level effect value. Every other skill shows a literal "0".
        if (selectedSkill - 1 == 0) {
            canvas.drawText(damageEffectTexts[skillLevels[selectedSkill - 1]], GameConfig.scaleX(120.0f).floatValue(), GameConfig.scaleY(460.0f).floatValue(), whiteTextPaint);
        } else {
            canvas.drawText("0", GameConfig.scaleX(120.0f).floatValue(), GameConfig.scaleY(460.0f).floatValue(), whiteTextPaint);
        }
        canvas.drawText("消耗怒气值：", GameConfig.scaleX(200.0f).floatValue(), GameConfig.scaleY(460.0f).floatValue(), accentTextPaint);
        if (selectedSkill - 1 == 0) {
            canvas.drawText(damageCostTexts[skillLevels[selectedSkill - 1]], GameConfig.scaleX(340.0f).floatValue(), GameConfig.scaleY(460.0f).floatValue(), whiteTextPaint);
        } else if (selectedSkill - 1 == 2) {
            canvas.drawText(bulletCostTexts[skillLevels[selectedSkill - 1]], GameConfig.scaleX(340.0f).floatValue(), GameConfig.scaleY(460.0f).floatValue(), whiteTextPaint);
        } else if (selectedSkill - 1 == 3) {
            canvas.drawText(defenseCostTexts[skillLevels[selectedSkill - 1]], GameConfig.scaleX(340.0f).floatValue(), GameConfig.scaleY(460.0f).floatValue(), whiteTextPaint);
        } else if (selectedSkill - 1 == 1) {
            canvas.drawText(pauseCostTexts[skillLevels[selectedSkill - 1]], GameConfig.scaleX(340.0f).floatValue(), GameConfig.scaleY(460.0f).floatValue(), whiteTextPaint);
        }
        // Level 4 draws a gray upgrade bitmap, the same level at which upgradeSkill stops
        // charging.
        if (skillLevels[selectedSkill - 1] != 4) {
            canvas.drawBitmap(gameConfig.upgradeButton, GameConfig.placeMatrix(gameConfig.upgradeButton, GameConfig.scaleX(430.0f).floatValue(), GameConfig.scaleY(425.0f).floatValue(), 6.7f), paint);
        } else {
            canvas.drawBitmap(GameConfig.createGrayBitmap(gameConfig.upgradeButton, gameConfig.upgradeButton.getWidth(), gameConfig.upgradeButton.getHeight()), GameConfig.placeMatrix(gameConfig.upgradeButton, GameConfig.scaleX(430.0f).floatValue(), GameConfig.scaleY(425.0f).floatValue(), 6.7f), paint);
        }
        if (viewMode != 3) {
            canvas.drawBitmap(gameConfig.startMenu, GameConfig.stretchMatrix(gameConfig.startMenu, GameConfig.scaleX(582.0f).floatValue(), GameConfig.scaleY(370.0f).floatValue(), 3.9f, 4.5f), paint);
        } else {
            canvas.drawBitmap(gameConfig.startMenu, GameConfig.stretchMatrix(gameConfig.startMenu, GameConfig.scaleX(600.0f).floatValue(), GameConfig.scaleY(400.0f).floatValue(), 5.0f, 5.0f), paint);
        }
        canvas.drawBitmap(gameConfig.goldNum, GameConfig.placeMatrix(gameConfig.goldNum, GameConfig.scaleX(500.0f).floatValue(), GameConfig.scaleY(380.0f).floatValue(), 20.0f), paint);
        // Shows the upgradeCosts entry that upgradeSkill charges, which is 0 at the top level.
        GameConfig.drawScore((Bitmap) gameConfig.numberImages.get(3), canvas, paint, 480.0f, 385.0f, upgradeCosts[selectedSkill - 1][skillLevels[selectedSkill - 1]]);
    }

    /**
     * The panel is centred: its left is (screen width - panel width) / 2, where the panel width is
     * scaledWidth(1.5), and its top is worked out the same way from its scaled height. The title
     * starts 3/20 of the screen width left of centre. The OK and cancel bitmaps use the formulas
     * that placed dialogOkButton and dialogCancelButton.
     */
    public final void drawBuyWeaponDialog(Canvas canvas, Paint paint) {
        Bitmap panel = (Bitmap) gameConfig.equipDialogImages.get(0);
        canvas.drawBitmap(panel, GameConfig.placeMatrix(panel, (GameUtil.screenWidth - GameConfig.scaledWidth(1.5f)) / 2.0f, (GameUtil.screenHeight - GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f)) / 2.0f, 1.5f), paint);
        canvas.drawText("购买武器", GameUtil.screenWidth / 2 - GameUtil.screenWidth / 20.0f * 3.0f, (GameUtil.screenHeight - GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f) / 10.0f * 5.0f) / 2.0f, titlePaint);
        // Starts 6/30 of the screen width left of centre. The array index selectedWeapon - 2 makes
        // this dialog require weapon 2 or later.
        canvas.drawText(weaponCostTexts[selectedWeapon - 2], GameUtil.screenWidth / 2 - GameUtil.screenWidth / 30.0f * 6.0f, (GameUtil.screenHeight - GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f) / 10.0f) / 2.0f, subtitlePaint);
        Bitmap okBitmap = (Bitmap) gameConfig.equipDialogImages.get(1);
        canvas.drawBitmap(okBitmap, GameConfig.placeMatrix(okBitmap, (GameUtil.screenWidth - GameConfig.scaledWidth(1.5f)) / 2.0f + GameConfig.scaledWidth(1.5f) / 15.0f, (GameUtil.screenHeight + GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f) / 2.0f) / 2.0f - GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f) / 20.0f, 4.0f), paint);
        Bitmap cancelBitmap = (Bitmap) gameConfig.equipDialogImages.get(2);
        canvas.drawBitmap(cancelBitmap, GameConfig.placeMatrix(cancelBitmap, (GameUtil.screenWidth + GameConfig.scaledWidth(1.5f)) / 2.0f - GameConfig.scaledWidth(4.0f) - GameConfig.scaledWidth(1.5f) / 15.0f, (GameUtil.screenHeight + GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f) / 2.0f) / 2.0f - GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f) / 20.0f, 4.0f), paint);
    }

    /**
     * Built on the same panel, title and button layout as the buy dialog. The text comes from
     * skillUpgradeTexts at the selected skill and its level.
     */
    public final void drawSkillUpgradeDialog(Canvas canvas, Paint paint) {
        Bitmap panel = (Bitmap) gameConfig.equipDialogImages.get(0);
        canvas.drawBitmap(panel, GameConfig.placeMatrix(panel, (GameUtil.screenWidth - GameConfig.scaledWidth(1.5f)) / 2.0f, (GameUtil.screenHeight - GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f)) / 2.0f, 1.5f), paint);
        canvas.drawText("技能升级", GameUtil.screenWidth / 2 - GameUtil.screenWidth / 20.0f * 2.0f, (GameUtil.screenHeight - GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f) / 10.0f * 5.0f) / 2.0f, titlePaint);
        // Rough centring: the start is moved left by screenWidth / 38 for each of half the string
        // length, using integer halving. A 19-character entry gives 9, which is 180 px on a 760-px
        // screen.
        canvas.drawText(skillUpgradeTexts[selectedSkill - 1][skillLevels[selectedSkill - 1]], GameUtil.screenWidth / 2 - GameUtil.screenWidth / 38.0f * (skillUpgradeTexts[selectedSkill - 1][skillLevels[selectedSkill - 1]].length() / 2), (GameUtil.screenHeight - GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f) / 10.0f) / 2.0f, subtitlePaint);
        Bitmap okBitmap = (Bitmap) gameConfig.equipDialogImages.get(1);
        canvas.drawBitmap(okBitmap, GameConfig.placeMatrix(okBitmap, (GameUtil.screenWidth - GameConfig.scaledWidth(1.5f)) / 2.0f + GameConfig.scaledWidth(1.5f) / 15.0f, (GameUtil.screenHeight + GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f) / 2.0f) / 2.0f - GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f) / 20.0f, 4.0f), paint);
        Bitmap cancelBitmap = (Bitmap) gameConfig.equipDialogImages.get(2);
        canvas.drawBitmap(cancelBitmap, GameConfig.placeMatrix(cancelBitmap, (GameUtil.screenWidth + GameConfig.scaledWidth(1.5f)) / 2.0f - GameConfig.scaledWidth(4.0f) - GameConfig.scaledWidth(1.5f) / 15.0f, (GameUtil.screenHeight + GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f) / 2.0f) / 2.0f - GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f) / 20.0f, 4.0f), paint);
    }

    /**
     * Built on the same panel, title and button layout, with two text lines instead of one.
     */
    public final void drawActivateDialog(Canvas canvas, Paint paint) {
        Bitmap panel = (Bitmap) gameConfig.equipDialogImages.get(0);
        canvas.drawBitmap(panel, GameConfig.placeMatrix(panel, (GameUtil.screenWidth - GameConfig.scaledWidth(1.5f)) / 2.0f, (GameUtil.screenHeight - GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f)) / 2.0f, 1.5f), paint);
        canvas.drawText("激活游戏", GameUtil.screenWidth / 2 - GameUtil.screenWidth / 20.0f * 3.0f, (GameUtil.screenHeight - GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f) / 10.0f * 5.0f) / 2.0f, titlePaint);
        // Centred the same rough way with screenWidth / 30 per half-length. A 10-character line
        // moves 5 × width / 30, a sixth of the screen.
        canvas.drawText(fullVersionTexts[0], GameUtil.screenWidth / 2 - GameUtil.screenWidth / 30.0f * (fullVersionTexts[0].length() / 2), (GameUtil.screenHeight - GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f) / 10.0f) / 2.0f, subtitlePaint);
        // Uses the first line's length for x as well, so both lines start at the same point.
        canvas.drawText(fullVersionTexts[1], GameUtil.screenWidth / 2 - GameUtil.screenWidth / 30.0f * (fullVersionTexts[0].length() / 2), (GameUtil.screenHeight - GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f) / 10.0f) / 2.0f + GameConfig.scaleY(30.0f).floatValue(), subtitlePaint);
        Bitmap okBitmap = (Bitmap) gameConfig.equipDialogImages.get(1);
        canvas.drawBitmap(okBitmap, GameConfig.placeMatrix(okBitmap, (GameUtil.screenWidth - GameConfig.scaledWidth(1.5f)) / 2.0f + GameConfig.scaledWidth(1.5f) / 15.0f, (GameUtil.screenHeight + GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f) / 2.0f) / 2.0f - GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f) / 20.0f, 4.0f), paint);
        Bitmap cancelBitmap = (Bitmap) gameConfig.equipDialogImages.get(2);
        canvas.drawBitmap(cancelBitmap, GameConfig.placeMatrix(cancelBitmap, (GameUtil.screenWidth + GameConfig.scaledWidth(1.5f)) / 2.0f - GameConfig.scaledWidth(4.0f) - GameConfig.scaledWidth(1.5f) / 15.0f, (GameUtil.screenHeight + GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f) / 2.0f) / 2.0f - GameConfig.scaledBitmapHeight((Bitmap) gameConfig.equipDialogImages.get(0), 1.5f) / 20.0f, 4.0f), paint);
    }

    /**
     * A dialog click listener that does nothing with the click.
     */
    static class EquipViewNoOpListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }

    /**
     * Cancels the dialog that was clicked. Android's cancel also fires the dialog's
     * OnCancelListener when one is set.
     */
    static class EquipViewCancelListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    /**
     * Behaves the same as EquipViewNoOpListener.
     */
    static class EquipViewNoOpListenerTwo implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }

    /**
     * Behaves the same as EquipViewCancelListener.
     */
    static class EquipViewCancelListenerTwo implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }
}
