/*
 * Builds and draws a help screen with two pages. One page shows four text sections that scroll
 * together. The other shows a grid of eight enemy types, plus the attack, defense, gold and
 * description of the selected one. The constructor prepares paints, touch-area Buttons and
 * TextUtil layouts from GameConfig scaling helpers and the bitmaps held by gameConfig. Callers
 * then invoke drawHelpPage or drawUnitPage each frame, call scroll to move the text and set
 * selectedIndex to pick a unit. selectedIndex must stay within 0..7 because it indexes eight-entry
 * arrays, monsterIcons and unitDescriptionViews.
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

import java.util.ArrayList;

public class HelpView {
	public static int version = 1;

	// 选中的兵种
	public int selectedIndex = 0;

	// 帮助页各段标题
	private String[] tabTitles = { "游戏背景", "游戏操作", "商店介绍", "游戏关于" };

	// 帮助页各段正文
	private String storyText = "    二战后期，帝国意识到战败已成定局，于是开始研究“非常规方案”，之后代号为Empire-1 的研究计划启动，生化博士Dr.Diza成功研制出一种毁灭性生化武器，大量敌人被注射变异，战力倍增，异常凶猛。";
	private String controlsText = "    点击屏幕进行射击，手指在屏幕滑动可以进行扫射。点击左右箭头可以进行武器的切换，点击或者拖动技能图标可以进行技能的释放。";
	private String shopText = "    通过击杀怪物可以获得金币，也可以充值兑换获得更多金币。金币可用于武器的购买更换和技能的升级。提升自身的战斗力！";
	private String creditsText = "制作公司：示例工作室\n客户服务QQ：10000000\n 游戏交流群：20000000\n客户服务邮箱：support@studio.example";
	private String[] unitNames = { "绷带士兵", "生化士兵", "电锯兵", "变异兵", "特种兵", "胖子军官", "小炮手", "坦克" };
	private String[] statLabels = { "攻击：", "防御：", "金币：" };
	/**
	 * attackValues, defenseValues and upgradeCosts run in parallel with unitNames and
	 * unitDescriptions. Entry i belongs to grid cell row i / 3, column i % 3, and is read with
	 * selectedIndex in drawUnitPage.
	 */
	private String[] attackValues = { "1", "2", "3", "4", "5", "6", "8", "10" };
	private String[] defenseValues = { "0", "1", "2", "3", "4", "4", "6", "8" };
	private String[] upgradeCosts = { "1", "1", "2", "2", "3", "5", "10", "15" };
	private String[] unitDescriptions = {
			"    生化博士的失败品，样子极其丑陋，为了遮羞，浑身缠绕绷带，有点装木乃伊。一天到晚跟别人解释道：我是僵尸，可爱的僵尸，我真是僵尸，喜欢小萝莉的僵尸！",
			"    你一定会纳闷，他带个面具不用呼吸么。反正我是不信的。那他为啥拿个喷嘴。哎呀，我是拿来喷香水的。喷一下，香喷喷；闻一下，臭烘烘，原来他从来不洗澡的。",
			"    一个崇尚暴力的家伙，血腥恐怖是他的追求，尤其是他那沾满鲜血的电锯。不过他从来不承认自己锯人，总是会说：我是勤劳的伐木工，我要挣钱养家，老婆孩子热炕头等着我呢！~",
			"    哎呀，外星人啊，异形呀。NO.NO…都不对。他是新新新人类，即将进化的新新人类，走起路来蹦蹦跳跳的，如此之萌，你怎么忍心去伤害他呢。",
			"    小子们，给我上。带上一支枪，貌似就高人一等，趾高气扬。“我左闪右闪，上闪下闪，哎呦你呀，就是打不着，我气死你呀，啦啦。。。”特种兵最喜欢唱这首歌了。",
			"    当大胖子军官出行时，大地为之颤抖；当胖子军官哀嚎时，众小兵为之沉默。他就是所有小兵毕生为之奋斗的目标，是梦想，是楷模。人在江湖漂，怎能没把刀?",
			"    小炮是我见过最可爱的小伙子了，看起来浓眉大眼，凶神恶煞，其实他是最温柔的。他擅长打炮，左手打，右手打。样样在行，样样精通。听说他还能吹得一嘴好箫。想试下么？",
			"    Dr.Diza博士仅用两年就取得了死亡学的博士学位。迅速掌握死亡技术后，他研制了出了生化武器，建造了自己的天堂号铁甲车，然后着手建立自己的生化帝国。" };

	/**
	 * Supplies every bitmap drawn here: equipItems indices 0 to 6, helpImages 0 to 5, monsterIcons
	 * 0 to 7 and backButton. The lists must already hold those entries when the constructor runs,
	 * because the constructor reads helpImages index 4.
	 */
	private GameConfig gameConfig;

	// 顶部Button部分
	public Button firstTabButton, secondTabButton;
	// 返回按钮区域
	public Button sideButton;

	// 绘制部分
	private Paint titlePaint, labelPaint, valuePaint, costPaint;
	// 兵种选择按钮
	public ArrayList<Button> unitButtons;
	// 帮助页文字的滚动偏移
	private float scrollOffset = 0.0f;
	// 帮助页各段正文的排版
	private TextUtil storyView, controlsView, shopView, creditsView;
	/**
	 * Holds one TextUtil per unit, in the same order as unitDescriptions. It is a raw list, so
	 * drawUnitPage casts each element back to TextUtil.
	 */
	private ArrayList unitDescriptionViews;

	/**
	 * 初始化Paint和Button
	 */
	public HelpView(GameConfig gamecfg) {
		// 获取GameConfig配置
		this.gameConfig = gamecfg;

		// 初始化标题的Paint
		this.titlePaint = new Paint();
		// The title size of screenWidth / 20 also serves as the assumed width of one glyph when
		// the titles are centered in both draw methods. Changing it here without changing those
		// formulas shifts the titles off center.
		this.titlePaint.setARGB(255, 220, 135, 18);
		this.titlePaint.setTextSize(GameUtil.screenWidth / 20.0F);
		this.titlePaint.setStrokeWidth(10.0f);

		// 初始化属性标签的Paint
		this.labelPaint = new Paint();
		this.labelPaint.setARGB(255, 229, 96, 3);
		// The screenWidth / 30 size of the three stat paints doubles as the line height of the
		// stat rows. It is also used in the description y offset, so those values must stay equal.
		this.labelPaint.setTextSize(GameUtil.screenWidth / 30.0F);
		this.labelPaint.setStrokeWidth(10.0f);

		// 初始化属性数值的Paint
		this.valuePaint = new Paint();
		this.valuePaint.setColor(Color.GRAY);
		this.valuePaint.setTextSize(GameUtil.screenWidth / 30.0F);
		this.valuePaint.setStrokeWidth(10.0f);

		// 初始化金币数值的Paint
		this.costPaint = new Paint();
		this.costPaint.setARGB(255, 255, 252, 0);
		this.costPaint.setTextSize(GameUtil.screenWidth / 30.0F);
		this.costPaint.setStrokeWidth(10.0f);

		// 选中的默认值
		this.selectedIndex = 0;

		// 初始化顶部的两个标签Button
		float topBtnCenterWidth = GameConfig.toScaledX(120);
		float topBtnCenterHeight = GameConfig.toScaledY(2);
		float topBtnWidth = GameConfig.getWidthRatio(4.0f);
		float topBtnHeight = GameConfig.getHeightRatio(7.0f);
		// The two tab touch areas sit at design x 120 and 270, close to the tab bitmaps that both
		// draw methods place at x 125 and 280. A caller can therefore switch pages by hit-testing
		// these Buttons.
		this.firstTabButton = new Button(topBtnCenterWidth, topBtnCenterHeight, topBtnWidth, topBtnHeight);

		topBtnCenterWidth = GameConfig.toScaledX(270);
		topBtnCenterHeight = GameConfig.toScaledY(2);
		topBtnWidth = GameConfig.getWidthRatio(4.0f);
		topBtnHeight = GameConfig.getHeightRatio(7.0f);
		this.secondTabButton = new Button(topBtnCenterWidth, topBtnCenterHeight, topBtnWidth, topBtnHeight);

		// 初始化返回按钮
		float wingBtnCenterWidth = GameConfig.toScaledX(2);
		float wingBtnCenterHeight = GameConfig.toScaledY(5);
		// This touch area matches the back button bitmap, which the draw methods place at design
		// (2, 5) with scale 6.
		this.sideButton = new Button(wingBtnCenterWidth, wingBtnCenterHeight, GameConfig.getWidthRatio(6.0f),
				GameConfig.toScaledY(60.0f));

		// 初始化兵种选择按钮
		this.unitButtons = new ArrayList();

		int row, column;
		for (row = 0; row < 3; ++row) {
			for (column = 0; column < 3; ++column) {
				// The loop walks a 3×3 grid row by row and skips only the cell at row 2, column 2,
				// which yields eight Buttons. Button k therefore matches selectedIndex k and
				// monsterIcons k. For example, k = 5 gives row 1, column 2, so x = 2×120+40 = 280
				// and y = 1×120+100 = 220 in design units.
				if (column != 2 || row != 2) {
					float bottomWidth = GameConfig.toScaledX(column * 120 + 40);
					float bottomHeight = GameConfig.toScaledY(row * 120 + 100);
					float totalWidth = GameConfig.getWidthRatio(7.0f);
					// The height comes from the same cell bitmap and factor 7 that drawUnitPage
					// uses for the grid tiles, so each touch area is as tall as its drawn tile.
					float totalHeight = GameConfig.scaledHeight(this.gameConfig.helpImages.get(4), 7);
					this.unitButtons.add(new Button(bottomWidth, bottomHeight, totalWidth, totalHeight));
				}
			}
		}

		// The sections are first laid out with scrollOffset still 0.
		layoutTexts();

		this.unitDescriptionViews = new ArrayList();
		// All eight description boxes share one position on the right panel at design x 430. Their
		// y is 160 plus three stat line heights, so the text starts below the attack, defense and
		// gold rows drawn at 160 + row × screenWidth/30.
		for (row = 0; row < 8; ++row) {
			String unitViewText = this.unitDescriptions[row];
			float diffX = GameConfig.toScaledX(430);
			float diffY = GameConfig.toScaledY(160) + 3.0F * (GameUtil.screenWidth / 30.0F);
			float scaledX = GameConfig.toScaledX(300);
			float scaledY = GameUtil.screenHeight - GameConfig.toScaledY(160) + GameUtil.screenWidth / 20.0F
					+ 3.0F * (GameUtil.screenWidth / 30.0F) - GameConfig.toScaledY(20);
			float fontSize = GameUtil.screenWidth / 35.0F;
			this.unitDescriptionViews.add(new TextUtil(unitViewText, diffX, diffY, scaledX, scaledY, fontSize));
		}
	}

	/**
	 * 统一化处理排版问题
	 */
	private void layoutTexts() {
		// Each section is placed at a fixed design y (190, 380, 550, 750) plus scrollOffset. The
		// position is passed to the TextUtil constructor, so a new offset takes effect only when
		// scroll calls this method again to rebuild all four layouts.
		this.storyView = new TextUtil(this.storyText, GameConfig.toScaledX(30.0F),
				GameConfig.toScaledY(190.0F) + this.scrollOffset, GameConfig.toScaledX(745.0F),
				GameConfig.toScaledY(150.0F), GameUtil.screenWidth / 35.0F);
		this.controlsView = new TextUtil(this.controlsText, GameConfig.toScaledX(30.0F),
				GameConfig.toScaledY(380.0F) + this.scrollOffset, GameConfig.toScaledX(745.0F),
				GameConfig.toScaledY(150.0F), GameUtil.screenWidth / 35.0F);
		this.shopView = new TextUtil(this.shopText, GameConfig.toScaledX(30.0F),
				GameConfig.toScaledY(550.0F) + this.scrollOffset, GameConfig.toScaledX(745.0F),
				GameConfig.toScaledY(150.0F), GameUtil.screenWidth / 35.0F);
		this.creditsView = new TextUtil(this.creditsText, GameConfig.toScaledX(30.0F), GameConfig.toScaledY(750.0F)
				+ this.scrollOffset, GameConfig.toScaledX(745.0F), GameConfig.toScaledY(150.0F),
				GameUtil.screenWidth / 35.0F);
	}

	/**
	 * The list is filled only in the constructor; nothing in this class refills it after it has
	 * been cleared.
	 */
	public final void clearUnitDescriptions() {
		this.unitDescriptionViews.clear();
	}

	public final void scroll(float delta) {
		// A negative delta moves the text up, because every section y adds scrollOffset. The
		// offset is clamped to [-900, 0], which keeps this guard true on later calls. For example,
		// an offset of -850 with delta -100 becomes -950, which is clamped to -900.
		if (this.scrollOffset <= 0.0F && this.scrollOffset >= -900.0F) {
			this.scrollOffset += delta;
			if (this.scrollOffset > 0.0F) {
				this.scrollOffset = 0.0F;
			}

			if (this.scrollOffset < -900.0F) {
				this.scrollOffset = -900.0F;
			}

			// The layouts are rebuilt so that the TextUtil objects pick up the new offset.
			this.layoutTexts();
		}

	}

	/**
	 * 绘制游戏相关页面
	 */
	public final void drawHelpPage(Canvas canvas, Paint bitmapPaint) {
		// 绘制背景
		canvas.drawBitmap(this.gameConfig.equipItems.get(0), GameConfig.createStretchMatrix(
				this.gameConfig.equipItems.get(0), 0.0F, 0.0F, 1.0F, 1.0F), bitmapPaint);
		// The layers draw in order: the full-screen background, then equipItems 1 stretched along
		// the top, then the content panel starting at design (20, 90).
		canvas.drawBitmap(this.gameConfig.equipItems.get(1), GameConfig.createStretchMatrix(
				this.gameConfig.equipItems.get(1), 0.0F, 0.0F, 0.5F, 7.0F), bitmapPaint);
		canvas.drawBitmap(this.gameConfig.equipItems.get(2),
				GameConfig.createStretchMatrix(this.gameConfig.equipItems.get(2),
						GameConfig.toScaledX(20.0F), GameConfig.toScaledY(90.0F), 1.05F, 1.3F), bitmapPaint);
		// 绘制返回按钮
		canvas.drawBitmap(this.gameConfig.backButton, GameConfig.createScaledMatrix(this.gameConfig.backButton,
				GameConfig.toScaledX(2.0F), GameConfig.toScaledY(5.0F), 6.0F), bitmapPaint);
		// 绘制顶部两个标签按钮及其图片
		canvas.drawBitmap(this.gameConfig.equipItems.get(4),
				GameConfig.createScaledMatrix(this.gameConfig.equipItems.get(4),
						GameConfig.toScaledX(125.0F), GameConfig.toScaledY(0.0F), 4.5F), bitmapPaint);
		canvas.drawBitmap(this.gameConfig.helpImages.get(3),
				GameConfig.createScaledMatrix(this.gameConfig.helpImages.get(3),
						GameConfig.toScaledX(160.0F), GameConfig.toScaledY(20.0F), 7.5F), bitmapPaint);
		canvas.drawBitmap(this.gameConfig.equipItems.get(3),
				GameConfig.createScaledMatrix(this.gameConfig.equipItems.get(3),
						GameConfig.toScaledX(280.0F), GameConfig.toScaledY(0.0F), 4.5F), bitmapPaint);
		canvas.drawBitmap(this.gameConfig.helpImages.get(0),
				GameConfig.createScaledMatrix(this.gameConfig.helpImages.get(0),
						GameConfig.toScaledX(315.0F), GameConfig.toScaledY(15.0F), 7.5F), bitmapPaint);

		// 限制滚动文字的绘制区域
		canvas.save();
		// The clip covers the panel from design (20, 110) to (780, 450), so scrolled sections
		// outside it are not drawn. The save and restore pair confines the clip to the section
		// drawing.
		canvas.clipRect(GameConfig.toScaledX(20.0F), GameConfig.toScaledY(110.0F), GameConfig.toScaledX(780.0F),
				GameConfig.toScaledY(450.0F));

		// 绘制各段的背景和标题
		for (int index = 0; index < 4; ++index) {
			// Section backgrounds repeat every 180 design units from y 110, and each title
			// baseline sits 40 units lower. Both move with scrollOffset.
			canvas.drawBitmap(this.gameConfig.equipItems.get(6), GameConfig.createStretchMatrix(
					this.gameConfig.equipItems.get(6), GameConfig.toScaledX(20.0F), GameConfig
							.toScaledY((float) (index * 180 + 110)) + this.scrollOffset, 1.05F, 8.0F), bitmapPaint);
			// The title is centered as screenWidth/2 minus half of (characters × glyph size). For
			// a 4-character title on an 800-pixel-wide screen, that gives 400 − 4×40/2 = 320.
			canvas.drawText(this.tabTitles[index], GameUtil.screenWidth / 2 - this.tabTitles[index].length()
					* (GameUtil.screenWidth / 20.0F) / 2.0F, GameConfig.toScaledY(index * 180 + 150)
					+ this.scrollOffset, this.titlePaint);
		}

		// 绘制各段正文
		this.storyView.draw(canvas);
		this.controlsView.draw(canvas);
		this.shopView.draw(canvas);
		this.creditsView.draw(canvas);
		// 恢复剪裁区域
		canvas.restore();

		// After restore, the edge trims are drawn without the clip: equipItems 5 at the left edge
		// (x 20) and a mirrored copy at the right edge (x 780) of the panel.
		canvas.drawBitmap(this.gameConfig.equipItems.get(5), GameConfig.createStretchMatrix(
				this.gameConfig.equipItems.get(5), GameConfig.toScaledX(20.0F), GameConfig.toScaledY(90.0F),
				25.0F, 1.3F), bitmapPaint);
		canvas.drawBitmap(this.gameConfig.equipItems.get(5), GameConfig.createMirroredStretchMatrix(
				this.gameConfig.equipItems.get(5), GameConfig.toScaledX(780.0F), GameConfig.toScaledY(90.0F),
				25.0F, 1.3F), bitmapPaint);
	}

	/**
	 * 绘制兵种相关页面
	 */
	public final void drawUnitPage(Canvas canvas, Paint bitmapPaint) {
		// 绘制背景
		canvas.drawBitmap(this.gameConfig.equipItems.get(0), GameConfig.createStretchMatrix(
				this.gameConfig.equipItems.get(0), 0.0F, 0.0F, 1.0F, 1.0F), bitmapPaint);
		canvas.drawBitmap(this.gameConfig.equipItems.get(1), GameConfig.createStretchMatrix(
				this.gameConfig.equipItems.get(1), 0.0F, 0.0F, 0.5F, 7.0F), bitmapPaint);
		// The unit page splits the area into a left panel at design x 20 for the grid and a right
		// panel at x 420 for details. Each panel gets its own pair of left and mirrored right
		// trims.
		canvas.drawBitmap(this.gameConfig.equipItems.get(2),
				GameConfig.createStretchMatrix(this.gameConfig.equipItems.get(2),
						GameConfig.toScaledX(20.0F), GameConfig.toScaledY(90.0F), 2.1F, 1.3F), bitmapPaint);
		canvas.drawBitmap(this.gameConfig.equipItems.get(2),
				GameConfig.createStretchMatrix(this.gameConfig.equipItems.get(2),
						GameConfig.toScaledX(420.0F), GameConfig.toScaledY(90.0F), 2.2F, 1.3F), bitmapPaint);
		canvas.drawBitmap(this.gameConfig.equipItems.get(5),
				GameConfig.createStretchMatrix(this.gameConfig.equipItems.get(5),
						GameConfig.toScaledX(20.0F), GameConfig.toScaledY(90.0F), 25.0F, 1.3F), bitmapPaint);
		canvas.drawBitmap(this.gameConfig.equipItems.get(5),
				GameConfig.createMirroredStretchMatrix(this.gameConfig.equipItems.get(5),
						GameConfig.toScaledX(400.0F), GameConfig.toScaledY(90.0F), 25.0F, 1.3F), bitmapPaint);
		canvas.drawBitmap(this.gameConfig.equipItems.get(5),
				GameConfig.createStretchMatrix(this.gameConfig.equipItems.get(5),
						GameConfig.toScaledX(420.0F), GameConfig.toScaledY(90.0F), 25.0F, 1.3F), bitmapPaint);
		canvas.drawBitmap(this.gameConfig.equipItems.get(5),
				GameConfig.createMirroredStretchMatrix(this.gameConfig.equipItems.get(5),
						GameConfig.toScaledX(780.0F), GameConfig.toScaledY(90.0F), 25.0F, 1.3F), bitmapPaint);

		// 绘制返回按钮
		canvas.drawBitmap(this.gameConfig.backButton, GameConfig.createScaledMatrix(this.gameConfig.backButton,
				GameConfig.toScaledX(2.0F), GameConfig.toScaledY(5.0F), 6.0F), bitmapPaint);
		// 绘制顶部两个标签按钮及其图片
		canvas.drawBitmap(this.gameConfig.equipItems.get(3),
				GameConfig.createScaledMatrix(this.gameConfig.equipItems.get(3),
						GameConfig.toScaledX(125.0F), GameConfig.toScaledY(0.0F), 4.5F), bitmapPaint);
		// Compared with drawHelpPage, equipItems 3 and 4 swap places under the tab images, which
		// marks the current tab.
		canvas.drawBitmap(this.gameConfig.helpImages.get(2),
				GameConfig.createScaledMatrix(this.gameConfig.helpImages.get(2),
						GameConfig.toScaledX(160.0F), GameConfig.toScaledY(15.0F), 7.5F), bitmapPaint);
		canvas.drawBitmap(this.gameConfig.equipItems.get(4),
				GameConfig.createScaledMatrix(this.gameConfig.equipItems.get(4),
						GameConfig.toScaledX(280.0F), GameConfig.toScaledY(0.0F), 4.5F), bitmapPaint);
		canvas.drawBitmap(this.gameConfig.helpImages.get(1),
				GameConfig.createScaledMatrix(this.gameConfig.helpImages.get(1),
						GameConfig.toScaledX(315.0F), GameConfig.toScaledY(20.0F), 7.5F), bitmapPaint);

		// 绘制兵种选择格子及兵种图标
		int column;
		int row;
		for (row = 0; row < 3; ++row) {
			for (column = 0; column < 3; ++column) {
				// This condition is true for every cell except row 2, column 2, which is the same
				// cell the constructor skips. The icon index row×3+column therefore runs from 0 to
				// 7.
				if (row != 2 || row == 2 && column != 2) {
					canvas.drawBitmap(this.gameConfig.helpImages.get(4),
							GameConfig.createScaledMatrix(this.gameConfig.helpImages.get(4),
									GameConfig.toScaledX(column * 120 + 40), GameConfig.toScaledY(row * 120 + 100),
									7.0F), bitmapPaint);
					canvas.drawBitmap(this.gameConfig.monsterIcons.get(row * 3 + column),
							GameConfig.createScaledMatrix(this.gameConfig.monsterIcons.get(row * 3 + column),
									GameConfig.toScaledX(column * 120 + 60), GameConfig.toScaledY(row * 120 + 110),
									11.0F), bitmapPaint);
				}
			}
		}
		// 绘制选中的兵种
		canvas.drawBitmap(this.gameConfig.helpImages.get(5), GameConfig.createScaledMatrix(
				this.gameConfig.helpImages.get(5),
				GameConfig.toScaledX(this.selectedIndex % 3 * 120 + 40),
				GameConfig.toScaledY(this.selectedIndex / 3 * 120 + 100), 7.0F), bitmapPaint);
		// The selected cell is drawn again on top, with the helpImages 5 frame and its icon. It
		// uses the same %3 and /3 formula as the grid, so the highlight lands exactly on cell
		// selectedIndex.
		canvas.drawBitmap(this.gameConfig.monsterIcons.get(this.selectedIndex), GameConfig
				.createScaledMatrix(this.gameConfig.monsterIcons.get(this.selectedIndex),
						GameConfig.toScaledX(this.selectedIndex % 3 * 120 + 60),
						GameConfig.toScaledY(this.selectedIndex / 3 * 120 + 110), 11.0F), bitmapPaint);
		// The name is centered around three quarters of the screen width. Because length/2 uses
		// integer division, a 2- or 3-character name shifts left by one glyph width and a
		// 4-character name by two.
		canvas.drawText(this.unitNames[this.selectedIndex], GameUtil.screenWidth / 4 * 3
				- this.unitNames[this.selectedIndex].length() / 2 * (GameUtil.screenWidth / 20.0F),
				GameConfig.toScaledY(130.0F), this.titlePaint);

		for (row = 0; row < 3; ++row) {
			// Each label row steps down by one stat line height from design y 160.
			canvas.drawText(this.statLabels[row], GameConfig.toScaledX(430), GameConfig.toScaledY(160)
					+ row * (GameUtil.screenWidth / 30.0F), this.labelPaint);
		}

		canvas.drawText(this.attackValues[this.selectedIndex], GameConfig.toScaledX(510),
				GameConfig.toScaledY(160.0F), this.valuePaint);
		canvas.drawText(this.defenseValues[this.selectedIndex], GameConfig.toScaledX(510),
				GameConfig.toScaledY(160.0F) + GameUtil.screenWidth / 30.0F, this.valuePaint);
		// The values at design x 510 share the label rows, with the gold cost drawn in the yellow
		// costPaint. The selected unit's description layout is drawn last, below the stats.
		canvas.drawText(this.upgradeCosts[this.selectedIndex], GameConfig.toScaledX(510),
				GameConfig.toScaledY(160.0F) + 2.0F * (GameUtil.screenWidth / 30.0F), this.costPaint);
		((TextUtil) this.unitDescriptionViews.get(this.selectedIndex)).draw(canvas);
	}
}
