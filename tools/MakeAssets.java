import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

/**
 * Writes the placeholder art into src/main/assets: one plain shape an image, in the form that
 * GameConfig.loadBitmap reads (every byte XORed with its key). Run from the project's root:
 * java -Djava.awt.headless=true tools/MakeAssets.java
 * Each line of ART: path, width, height, colour (ARGB hex), shape, word. Shapes: rect, oval,
 * ring (an outline), tri (pointing left), bar (a narrow upright rect), lock (a small square in
 * the middle), word (the word alone); sheetN and stripN repeat the shape over an NxN grid or N
 * cells in a row, a little lighter each frame; digits draws 0 to 9 in ten cells.
 */
public class MakeAssets {
	static final String KEY = "(#)!@&$^*%";
	static final String ART = """
			back.png 114 60 ff3060c0 rect BACK
			lock.png 60 60 ff909090 rect -
			exit.png 120 50 ffc03030 rect EXIT
			goldnum.png 40 40 ffffc800 oval -
			game_ui.png 800 80 ff303040 rect -
			setup.png 66 60 ff20a0a0 rect SETUP
			stage.png 200 60 ff8040c0 rect STAGE
			stagelock.png 160 96 ff909090 lock -
			select.png 36 36 ffffe000 oval -
			GameSelect/select_bg_0.png 800 343 ff204030 rect -
			GameSelect/select_bg_1.png 800 100 ff403020 rect -
			GameSelect/select_bg_2.png 800 480 ff101828 rect -
			GameSelect/gameselect.png 170 102 ffe0c040 ring -
			GameSelect/select_ui.png 200 60 ff8040c0 rect LEVEL
			GameSelect/select_0.png 160 140 ff506070 rect -
			GameSelect/select_1.png 160 140 a0000000 rect -
			GameSelect/select_2.png 150 16 60ffffff rect -
			Main/main_1.jpg 800 480 ff202830 rect -
			Main/main_2.png 228 70 ff30a040 rect START
			Main/main_3.png 228 70 ff3070c0 rect LOAD
			Main/main_4.png 228 70 ffc08030 rect HELP
			Main/main_5.png 228 70 ffc03030 rect EXIT
			GamePlay/brack_1.jpg 400 240 ff607030 rect -
			GamePlay/brack_2.jpg 400 240 ffa08050 rect -
			GamePlay/brack_3.jpg 400 240 ff506080 rect -
			GamePlay/brack_4.jpg 400 240 ff703040 rect -
			GamePlay/brack_5.jpg 400 240 ff503070 rect -
			equip/start_menu.png 205 107 ff30a040 rect START
			equip/diamond.png 61 61 ff40e0f0 oval GOLD
			equip/upgrade.png 120 50 ff30a040 rect UPGRADE
			equip/buy.png 120 50 ff30a040 rect BUY
			equip/ok.png 200 60 ff30a040 rect OK
			equip/equip_1.png 800 480 ff283038 rect -
			equip/equip_2.png 100 40 ff909090 word WEAPON
			equip/equip_3.png 80 96 ffb0b0b0 oval 1
			equip/equip_4.png 80 96 ff80c080 oval 2
			equip/equip_5.png 80 96 ff80a0e0 oval 3
			equip/equip_6.png 80 96 ffe0a060 oval 4
			equip/equip_7.png 80 96 ffe06060 oval 5
			equip/equip_8.png 80 96 ffc080e0 oval 6
			equip/equip_9.png 80 96 ffffe000 ring -
			equip/equip_10.png 780 270 ff3a4048 rect -
			equip/equip_bg_1.png 13 200 ff606060 rect -
			equip/equip_bg_2.png 200 70 ff505860 rect -
			equip/equip_bg_3.png 200 70 ffc08030 rect -
			equip/equip_bg_4.png 228 60 ff404850 rect -
			equip/equip_bg_5.png 228 70 ff404850 rect -
			equip/equip_bg_6.png 165 200 ff3a4450 rect -
			equip/equip_bg_7.png 53 267 ff705030 ring -
			equip/equip_bg_8.png 285 90 ff404850 rect -
			equip/equip_bg_9.png 120 100 ff8080c0 oval -
			equip/equip_bg_10.png 80 96 ff505a66 rect -
			equip/equip_bg_11.png 95 95 ff303840 rect -
			equip/equip_bg_12.png 800 80 ff303040 rect -
			equip/equip_bg_13.png 89 40 ffffffff word SKILL
			equip/equip_bg_14.png 100 40 ffffffff word WEAPON
			equip/equip_bg_15.png 40 40 ff8060a0 oval -
			equip/equip_bg_16.png 205 20 ffe06020 rect -
			equip/equip_bg_17.png 40 40 ff606060 rect -
			equip/equip_bg_18.png 27 20 ff909090 tri -
			equip/equip_bg_19.png 20 30 ffd0d0d0 rect -
			equip/skill_1.png 60 60 ffe04020 oval -
			equip/skill_2.png 60 60 ffd0b040 oval -
			equip/skill_3.png 60 60 ffa0c0ff oval -
			equip/skill_4.png 60 60 ff806040 oval -
			equip/gun_1.png 160 80 ffb0b0b0 rect -
			equip/gun_2.png 160 80 ff80c080 rect -
			equip/gun_3.png 160 80 ff80a0e0 rect -
			equip/gun_4.png 160 80 ffe0a060 rect -
			equip/gun_5.png 160 80 ffe06060 rect -
			equip/gun_6.png 160 80 ffc080e0 rect -
			equip/eskills_1.png 89 40 ff909090 word SKILL
			equip/eskills_2.png 95 95 ffffe000 ring -
			equip/reveal_1.png 180 200 ffe04020 oval -
			equip/reveal_2.png 180 200 ffd0b040 oval -
			equip/reveal_3.png 180 200 ffa0c0ff oval -
			equip/reveal_4.png 180 200 ff806040 oval -
			sound/sound_1.png 533 300 ff283040 rect -
			sound/sound_2.png 60 60 ff20a0a0 oval -
			sound/sound_3.png 60 60 ff606060 oval -
			buygold/buygold_1.png 200 250 ff40506a rect -
			buygold/buygold_2.png 160 50 ffc0a020 rect BUY-GOLD
			buygold/buygold_3.png 133 50 ff30a040 rect BUY
			buygold/buygold_4.png 160 100 ffffd040 oval 2000
			buygold/buygold_5.png 160 100 ffffc020 oval 6000
			buygold/buygold_6.png 160 100 ffffb000 oval 20000
			help/help_0.png 107 40 ff909090 word UNITS
			help/help_1.png 107 40 ffffffff word UNITS
			help/help_2.png 107 40 ff909090 word HELP
			help/help_3.png 107 40 ffffffff word HELP
			help/help_4.png 114 114 ff505a66 rect -
			help/help_5.png 114 114 ffffe000 ring -
			help/help_6.png 60 60 ff606060 rect -
			help/help_7.png 60 60 ff606060 rect -
			help/help_8.png 60 60 ff606060 rect -
			Account/tg_1.png 533 360 ff283040 rect -
			Account/tg_2.png 320 60 ff30a040 rect -
			Account/tg_3.png 320 60 ffa03030 rect -
			Account/tg_4.png 120 50 ff3060c0 rect BACK
			Account/tg_5.png 120 50 ff8040c0 rect EQUIP
			Account/tg_6.png 120 50 ffc08030 rect RETRY
			Account/tg_7.png 120 50 ff30a040 rect NEXT
			Account/failure.png 320 80 ffe04040 word FAILED
			Account/victory.png 320 80 ffffd040 word VICTORY
			Account/play_menu_1.png 348 60 ffffffff word PAUSED
			Account/play_menu_2.png 145 50 ff30a040 rect RESUME
			Account/play_menu_3.png 145 50 ffc08030 rect RESTART
			Account/play_menu_4.png 145 50 ffc03030 rect QUIT
			GamePlay/miner_1.png 20 20 ffffd040 oval -
			GamePlay/miner_2.png 20 20 ffffc020 oval -
			GamePlay/miner_3.png 20 20 ffffb000 oval -
			GamePlay/plagun_1.png 60 100 ffb0b0b0 bar -
			GamePlay/plagun_2.png 60 100 ff80c080 bar -
			GamePlay/plagun_3.png 60 100 ff80a0e0 bar -
			GamePlay/plagun_4.png 60 100 ffe0a060 bar -
			GamePlay/plagun_5.png 60 100 ffe06060 bar -
			GamePlay/plagun_6.png 60 100 ffc080e0 bar -
			GamePlay/suspend.png 80 60 ff606060 rect PAUSE
			GamePlay/hero_icon_0.png 228 80 ff404040 rect -
			GamePlay/hero_icon_1.png 133 20 ff30c040 rect -
			GamePlay/hero_icon_2.png 133 27 ffc03030 rect -
			GamePlay/hero_icon_3.png 80 80 ff9040a0 oval -
			GamePlay/hero_icon_4.png 66 66 ff3060c0 oval -
			GamePlay/change.png 66 50 ffe0e0e0 tri -
			GamePlay/slash.png 18 30 ffffffff word /
			GamePlay/cursor_0.png 32 34 ffffffff oval -
			GamePlay/cursor_1.png 32 34 ffffff80 oval -
			GamePlay/level_0.png 53 20 ffffffff word STAGE
			GamePlay/level_1.png 27 12 ffffffff word LV
			GamePlay/skills_1.png 123 100 ff404850 rect -
			GamePlay/skills_2.png 123 100 ff404850 rect -
			GamePlay/skills_3.png 123 100 ff404850 rect -
			GamePlay/game_ui_0.png 800 100 ff303040 rect -
			GamePlay/game_ui_1.png 160 60 ff404850 rect -
			GamePlay/trench_0.png 266 60 ff806040 rect -
			GamePlay/trench_1.png 266 60 ff907050 rect -
			GamePlay/trench_2.png 266 60 ffa08060 rect -
			GamePlay/trench_3.png 266 60 ffb09070 rect -
			GamePlay/trench_4.png 266 60 ffc0a080 rect -
			GamePlay/injured.png 800 480 50ff0000 rect -
			Push/timeskill_1.png 800 480 50d0b040 rect -
			boom/boom_1.png 300 60 ffff8020 strip5 -
			boom/boom_2.png 160 40 ffffe040 strip4 -
			Monster/monster_1.png 180 240 ff70a070 sheet3 -
			Monster/monster_2.png 180 240 ff40a0a0 sheet3 -
			Monster/monster_3.png 180 240 ffa07040 sheet3 -
			Monster/monster_4.png 180 240 ff9040a0 sheet3 -
			Monster/monster_5.png 180 240 ff4060c0 sheet3 -
			Monster/monster_6.png 180 240 ffc0a040 sheet3 -
			Monster/monster_7.png 180 240 ff808080 sheet3 -
			Monster/monster_8.png 180 240 ff505050 sheet3 -
			number/number_1.png 200 30 ffffffff digits -
			number/number_2.png 200 30 ffffe040 digits -
			number/number_3.png 200 30 ffff6060 digits -
			number/number_4.png 200 30 ffffffff digits -
			""";

	public static void main(String[] args) throws Exception {
		for (String line : ART.strip().split("\n")) {
			String[] v = line.strip().split(" ");
			write(v[0], draw(Integer.parseInt(v[1]), Integer.parseInt(v[2]), (int) Long.parseLong(v[3], 16), v[4], v[5]));
		}
		for (int i = 1; i <= 21; i++) {
			write("hero/hero_" + i + ".png", draw(60, 100, i == 21 ? 0xff404040 : 0xff3060c0 + i * 0x000404, "oval", "-"));
		}
		for (int i = 1; i <= 12; i++) {
			write("Push/hellfire_" + i + ".png", draw(100, 150, 0xffff4000 + i * 0x000a00, "oval", "-"));
		}
		for (int i = 0; i < 6; i++) {
			write("Push/blessing_" + i + ".png", draw(80, 80, 0xff80c0ff + i * 0x000800, "ring", "-"));
			write("h_bullet/bullet_" + (i + 1) + ".png", draw(8, 24, 0xffffe040, "rect", "-"));
			write("h_bullet/hbullet_" + (i + 1) + ".png", draw(8, 24, 0xffffb020, "rect", "-"));
		}
	}

	static BufferedImage draw(int w, int h, int argb, String shape, String word) {
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int cells = shape.startsWith("sheet") ? shape.charAt(5) - '0' : 1;
		int columns = shape.startsWith("strip") ? shape.charAt(5) - '0' : shape.equals("digits") ? 10 : cells;
		int cw = w / columns, ch = h / cells;
		Color base = new Color(argb, true);
		for (int i = 0; i < columns * cells; i++) {
			float t = shape.equals("digits") ? 0 : i / (2f * columns * cells);
			Color color = new Color((int) (base.getRed() + (255 - base.getRed()) * t),
					(int) (base.getGreen() + (255 - base.getGreen()) * t), (int) (base.getBlue() + (255 - base.getBlue()) * t), base.getAlpha());
			if (shape.equals("digits")) word = String.valueOf(i);
			cell((Graphics2D) g.create(i % columns * cw, i / columns * ch, cw, ch), cw, ch, color, shape, word);
		}
		return image;
	}

	static void cell(Graphics2D g, int w, int h, Color color, String shape, String word) {
		g.setColor(color);
		switch (shape) {
		case "rect" -> g.fillRoundRect(0, 0, w, h, w < 400 ? Math.min(w, h) / 4 : 0, w < 400 ? Math.min(w, h) / 4 : 0);
		case "ring" -> {
			g.setStroke(new BasicStroke(Math.max(2, Math.min(w, h) / 12f)));
			g.drawRect(2, 2, w - 4, h - 4);
		}
		case "tri" -> g.fillPolygon(new int[] {0, w, w}, new int[] {h / 2, 0, h}, 3);
		case "bar" -> g.fillRect(w / 3, 0, w / 3, h);
		case "lock" -> g.fillRect(w * 3 / 10, h * 3 / 10, w * 2 / 5, h * 2 / 5);
		case "word", "digits" -> { }
		default -> g.fillOval(w / 10, h / 10, w * 4 / 5, h * 4 / 5);
		}
		if (word.equals("-")) return;
		boolean plain = shape.equals("word") || shape.equals("digits");
		g.setColor(plain ? color : color.getRed() + color.getGreen() + color.getBlue() > 500 ? Color.BLACK : Color.WHITE);
		Font font = new Font(Font.SANS_SERIF, Font.BOLD, h * 7 / 10);
		while (g.getFontMetrics(font).stringWidth(word) > w * 9 / 10) font = font.deriveFont(font.getSize2D() - 1);
		g.setFont(font);
		g.drawString(word, (w - g.getFontMetrics().stringWidth(word)) / 2, (h + g.getFontMetrics().getAscent()) / 2 - 2);
	}

	/** PNG bytes XORed with every byte of the key, as DecodeUntil.xorBytes does. */
	static void write(String name, BufferedImage image) throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		byte[] bytes = png.toByteArray();
		for (int i = 0; i < bytes.length; i++) {
			for (byte k : KEY.getBytes()) bytes[i] ^= k;
		}
		Path path = Paths.get("src/main/assets", name);
		Files.createDirectories(path.getParent());
		Files.write(path, bytes);
	}
}
