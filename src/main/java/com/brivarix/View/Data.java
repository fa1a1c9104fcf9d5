/*
 * Copies game state between the shared int array RecordData.records and the static fields of
 * GameView, GameSelect, EquipView and Hero, plus the stage index held in a GameConfig. Slot 0 acts
 * as a saved-data flag: each sync method either loads every field it covers from the array or
 * writes them all into it, depending on whether that slot is -1. The two upgrade methods instead
 * push single values for the current GameView.selection through GameView.recorder.put, and only
 * when the new value is not below the stored one. Because syncEquipData and syncHeroData set slot
 * 0 to 1, calling either of them first on a fresh record switches the later sync calls to their
 * load branch.
 */
package com.brivarix.View;

import com.brivarix.Config.GameConfig;
import com.brivarix.Object.Hero;
import com.brivarix.data.RecordData;

/**
 * Only syncGameProgress works through an instance; every other method is static and reads the
 * shared arrays directly.
 */
public class Data {
    private GameView view;
    /**
     * Supplies the stageIndex that syncGameProgress reads and writes; the static methods do not
     * use it.
     */
    private GameConfig config;

    /**
     * Keeps the two references only, so the static sync methods can run without an instance being
     * built.
     */
    public Data(GameView gameView, GameConfig gameConfig) {
        this.view = gameView;
        this.config = gameConfig;
    }

    // Each sync method loads from the record when a save exists, otherwise writes the current values into it.
    public static void syncViewCounter() {
        // Slot 56 holds the view counter; the write branch only changes the in-memory array and
        // does not call recorder.save().
        if (RecordData.records[0] != -1) {
            GameView.viewCounter = RecordData.records[56];
        } else {
            // Without a save, the counter's current value becomes the record's initial value.
            RecordData.records[56] = GameView.viewCounter;
        }
    }

    /**
     * Slots 2 to 6 hold progress[0..4] and slots 21 to 50 hold the 5 by 6 stageStars grid row by
     * row, so stageStars[r][c] sits at 21 + 6*r + c; for example row 2, column 3 gives 21 + 12 + 3
     * = 36.
     */
    public static void syncGameSelect() {
        // Load branch: the array overwrites the in-memory progress and stars, replacing any values
        // set since the last load.
        if (RecordData.records[0] != -1) {
            GameSelect.progress[0] = RecordData.records[2];
            GameSelect.progress[1] = RecordData.records[3];
            GameSelect.progress[2] = RecordData.records[4];
            GameSelect.progress[3] = RecordData.records[5];
            GameSelect.progress[4] = RecordData.records[6];
            GameSelect.stageStars[0][0] = RecordData.records[21];
            GameSelect.stageStars[0][1] = RecordData.records[22];
            GameSelect.stageStars[0][2] = RecordData.records[23];
            GameSelect.stageStars[0][3] = RecordData.records[24];
            GameSelect.stageStars[0][4] = RecordData.records[25];
            GameSelect.stageStars[0][5] = RecordData.records[26];
            GameSelect.stageStars[1][0] = RecordData.records[27];
            GameSelect.stageStars[1][1] = RecordData.records[28];
            GameSelect.stageStars[1][2] = RecordData.records[29];
            GameSelect.stageStars[1][3] = RecordData.records[30];
            GameSelect.stageStars[1][4] = RecordData.records[31];
            GameSelect.stageStars[1][5] = RecordData.records[32];
            GameSelect.stageStars[2][0] = RecordData.records[33];
            GameSelect.stageStars[2][1] = RecordData.records[34];
            GameSelect.stageStars[2][2] = RecordData.records[35];
            GameSelect.stageStars[2][3] = RecordData.records[36];
            GameSelect.stageStars[2][4] = RecordData.records[37];
            GameSelect.stageStars[2][5] = RecordData.records[38];
            GameSelect.stageStars[3][0] = RecordData.records[39];
            GameSelect.stageStars[3][1] = RecordData.records[40];
            GameSelect.stageStars[3][2] = RecordData.records[41];
            GameSelect.stageStars[3][3] = RecordData.records[42];
            GameSelect.stageStars[3][4] = RecordData.records[43];
            GameSelect.stageStars[3][5] = RecordData.records[44];
            GameSelect.stageStars[4][0] = RecordData.records[45];
            GameSelect.stageStars[4][1] = RecordData.records[46];
            GameSelect.stageStars[4][2] = RecordData.records[47];
            GameSelect.stageStars[4][3] = RecordData.records[48];
            GameSelect.stageStars[4][4] = RecordData.records[49];
            GameSelect.stageStars[4][5] = RecordData.records[50];
            // Returning here keeps the load branch from writing the just-loaded values straight
            // back.
            return;
        }
        // Write branch, taken only while slot 0 is -1; unlike syncEquipData it leaves slot 0 as -1
        // and does not call save, so a later call on this record still writes rather than loads.
        RecordData.records[2] = GameSelect.progress[0];
        RecordData.records[3] = GameSelect.progress[1];
        RecordData.records[4] = GameSelect.progress[2];
        RecordData.records[5] = GameSelect.progress[3];
        RecordData.records[6] = GameSelect.progress[4];
        RecordData.records[21] = GameSelect.stageStars[0][0];
        RecordData.records[22] = GameSelect.stageStars[0][1];
        RecordData.records[23] = GameSelect.stageStars[0][2];
        RecordData.records[24] = GameSelect.stageStars[0][3];
        RecordData.records[25] = GameSelect.stageStars[0][4];
        RecordData.records[26] = GameSelect.stageStars[0][5];
        RecordData.records[27] = GameSelect.stageStars[1][0];
        RecordData.records[28] = GameSelect.stageStars[1][1];
        RecordData.records[29] = GameSelect.stageStars[1][2];
        RecordData.records[30] = GameSelect.stageStars[1][3];
        RecordData.records[31] = GameSelect.stageStars[1][4];
        RecordData.records[32] = GameSelect.stageStars[1][5];
        RecordData.records[33] = GameSelect.stageStars[2][0];
        RecordData.records[34] = GameSelect.stageStars[2][1];
        RecordData.records[35] = GameSelect.stageStars[2][2];
        RecordData.records[36] = GameSelect.stageStars[2][3];
        RecordData.records[37] = GameSelect.stageStars[2][4];
        RecordData.records[38] = GameSelect.stageStars[2][5];
        RecordData.records[39] = GameSelect.stageStars[3][0];
        RecordData.records[40] = GameSelect.stageStars[3][1];
        RecordData.records[41] = GameSelect.stageStars[3][2];
        RecordData.records[42] = GameSelect.stageStars[3][3];
        RecordData.records[43] = GameSelect.stageStars[3][4];
        RecordData.records[44] = GameSelect.stageStars[3][5];
        RecordData.records[45] = GameSelect.stageStars[4][0];
        RecordData.records[46] = GameSelect.stageStars[4][1];
        RecordData.records[47] = GameSelect.stageStars[4][2];
        RecordData.records[48] = GameSelect.stageStars[4][3];
        RecordData.records[49] = GameSelect.stageStars[4][4];
        RecordData.records[50] = GameSelect.stageStars[4][5];
    }

    /**
     * weaponOwned[k] for k 1 to 5 maps to slot 6 + k and skillLevels[k] for k 0 to 4 maps to slot
     * 12 + k; weaponOwned[0] is never stored, and gold uses the slot named RECORD_ID_GOLDCOUNT.
     */
    public static void syncEquipData() {
        if (RecordData.records[0] != -1) {
            // Load branch; weaponOwned[0] keeps whatever value it already had.
            EquipView.weaponOwned[1] = RecordData.records[7];
            EquipView.weaponOwned[2] = RecordData.records[8];
            EquipView.weaponOwned[3] = RecordData.records[9];
            EquipView.weaponOwned[4] = RecordData.records[10];
            EquipView.weaponOwned[5] = RecordData.records[11];
            EquipView.skillLevels[0] = RecordData.records[12];
            EquipView.skillLevels[1] = RecordData.records[13];
            EquipView.skillLevels[2] = RecordData.records[14];
            EquipView.skillLevels[3] = RecordData.records[15];
            EquipView.skillLevels[4] = RecordData.records[16];
            GameView.gold = RecordData.records[RecordData.RECORD_ID_GOLDCOUNT];
            return;
        }
        RecordData.records[7] = EquipView.weaponOwned[1];
        RecordData.records[8] = EquipView.weaponOwned[2];
        RecordData.records[9] = EquipView.weaponOwned[3];
        RecordData.records[10] = EquipView.weaponOwned[4];
        RecordData.records[11] = EquipView.weaponOwned[5];
        RecordData.records[12] = EquipView.skillLevels[0];
        RecordData.records[13] = EquipView.skillLevels[1];
        RecordData.records[14] = EquipView.skillLevels[2];
        RecordData.records[15] = EquipView.skillLevels[3];
        RecordData.records[16] = EquipView.skillLevels[4];
        RecordData.records[RecordData.RECORD_ID_GOLDCOUNT] = GameView.gold;
        // Setting slot 0 to 1 makes every later sync call take its load branch, so syncGameSelect,
        // syncViewCounter or syncGameProgress called after this point will read their slots
        // instead of filling them.
        RecordData.records[0] = 1;
        // Called after the flag and every slot are set, so whatever save() reads from the array
        // already holds them.
        GameView.recorder.save();
    }

    /**
     * Slot 18 holds Hero.currentWeapon; like syncEquipData, the write branch also sets slot 0 to 1
     * and saves.
     */
    public static void syncHeroData() {
        if (RecordData.records[0] != -1) {
            Hero.currentWeapon = RecordData.records[18];
            return;
        }
        RecordData.records[18] = Hero.currentWeapon;
        RecordData.records[0] = 1;
        GameView.recorder.save();
    }

    /**
     * Stores the star count of the single cell at GameView.selection into slot 21 + 6*row + column
     * when it is at least the stored count, so equal counts are rewritten and lower ones never
     * replace a better result. For example row 1, column 4 with 3 stars against a stored 2 calls
     * put(31, 3). A row outside 0 to 4 or a column outside 0 to 5 writes nothing.
     */
    public static void upgradeSelectedItem() {
        if (GameView.selection.row == 0) {
            if (GameView.selection.column == 0) {
                if (GameSelect.stageStars[0][0] >= RecordData.records[21]) {
                    GameView.recorder.put(21, GameSelect.stageStars[0][0]);
                }
            } else if (GameView.selection.column == 1) {
                if (GameSelect.stageStars[0][1] >= RecordData.records[22]) {
                    GameView.recorder.put(22, GameSelect.stageStars[0][1]);
                }
            } else if (GameView.selection.column == 2) {
                if (GameSelect.stageStars[0][2] >= RecordData.records[23]) {
                    GameView.recorder.put(23, GameSelect.stageStars[0][2]);
                }
            } else if (GameView.selection.column == 3) {
                if (GameSelect.stageStars[0][3] >= RecordData.records[24]) {
                    GameView.recorder.put(24, GameSelect.stageStars[0][3]);
                }
            } else if (GameView.selection.column == 4) {
                if (GameSelect.stageStars[0][4] >= RecordData.records[25]) {
                    GameView.recorder.put(25, GameSelect.stageStars[0][4]);
                }
            } else if (GameView.selection.column == 5 && GameSelect.stageStars[0][5] >= RecordData.records[26]) {
                GameView.recorder.put(26, GameSelect.stageStars[0][5]);
            }
        } else if (GameView.selection.row == 1) {
            if (GameView.selection.column == 0) {
                if (GameSelect.stageStars[1][0] >= RecordData.records[27]) {
                    GameView.recorder.put(27, GameSelect.stageStars[1][0]);
                }
            } else if (GameView.selection.column == 1) {
                if (GameSelect.stageStars[1][1] >= RecordData.records[28]) {
                    GameView.recorder.put(28, GameSelect.stageStars[1][1]);
                }
            } else if (GameView.selection.column == 2) {
                if (GameSelect.stageStars[1][2] >= RecordData.records[29]) {
                    GameView.recorder.put(29, GameSelect.stageStars[1][2]);
                }
            } else if (GameView.selection.column == 3) {
                if (GameSelect.stageStars[1][3] >= RecordData.records[30]) {
                    GameView.recorder.put(30, GameSelect.stageStars[1][3]);
                }
            } else if (GameView.selection.column == 4) {
                if (GameSelect.stageStars[1][4] >= RecordData.records[31]) {
                    GameView.recorder.put(31, GameSelect.stageStars[1][4]);
                }
            } else if (GameView.selection.column == 5 && GameSelect.stageStars[1][5] >= RecordData.records[32]) {
                GameView.recorder.put(32, GameSelect.stageStars[1][5]);
            }
        } else if (GameView.selection.row == 2) {
            if (GameView.selection.column == 0) {
                if (GameSelect.stageStars[2][0] >= RecordData.records[33]) {
                    GameView.recorder.put(33, GameSelect.stageStars[2][0]);
                }
            } else if (GameView.selection.column == 1) {
                if (GameSelect.stageStars[2][1] >= RecordData.records[34]) {
                    GameView.recorder.put(34, GameSelect.stageStars[2][1]);
                }
            } else if (GameView.selection.column == 2) {
                if (GameSelect.stageStars[2][2] >= RecordData.records[35]) {
                    GameView.recorder.put(35, GameSelect.stageStars[2][2]);
                }
            } else if (GameView.selection.column == 3) {
                if (GameSelect.stageStars[2][3] >= RecordData.records[36]) {
                    GameView.recorder.put(36, GameSelect.stageStars[2][3]);
                }
            } else if (GameView.selection.column == 4) {
                if (GameSelect.stageStars[2][4] >= RecordData.records[37]) {
                    GameView.recorder.put(37, GameSelect.stageStars[2][4]);
                }
            } else if (GameView.selection.column == 5 && GameSelect.stageStars[2][5] >= RecordData.records[38]) {
                GameView.recorder.put(38, GameSelect.stageStars[2][5]);
            }
        } else if (GameView.selection.row == 3) {
            if (GameView.selection.column == 0) {
                if (GameSelect.stageStars[3][0] >= RecordData.records[39]) {
                    GameView.recorder.put(39, GameSelect.stageStars[3][0]);
                }
            } else if (GameView.selection.column == 1) {
                if (GameSelect.stageStars[3][1] >= RecordData.records[40]) {
                    GameView.recorder.put(40, GameSelect.stageStars[3][1]);
                }
            } else if (GameView.selection.column == 2) {
                if (GameSelect.stageStars[3][2] >= RecordData.records[41]) {
                    GameView.recorder.put(41, GameSelect.stageStars[3][2]);
                }
            } else if (GameView.selection.column == 3) {
                if (GameSelect.stageStars[3][3] >= RecordData.records[42]) {
                    GameView.recorder.put(42, GameSelect.stageStars[3][3]);
                }
            } else if (GameView.selection.column == 4) {
                if (GameSelect.stageStars[3][4] >= RecordData.records[43]) {
                    GameView.recorder.put(43, GameSelect.stageStars[3][4]);
                }
            } else if (GameView.selection.column == 5 && GameSelect.stageStars[3][5] >= RecordData.records[44]) {
                GameView.recorder.put(44, GameSelect.stageStars[3][5]);
            }
        } else if (GameView.selection.row == 4) {
            if (GameView.selection.column == 0) {
                if (GameSelect.stageStars[4][0] >= RecordData.records[45]) {
                    GameView.recorder.put(45, GameSelect.stageStars[4][0]);
                }
            } else if (GameView.selection.column == 1) {
                if (GameSelect.stageStars[4][1] >= RecordData.records[46]) {
                    GameView.recorder.put(46, GameSelect.stageStars[4][1]);
                }
            } else if (GameView.selection.column == 2) {
                if (GameSelect.stageStars[4][2] >= RecordData.records[47]) {
                    GameView.recorder.put(47, GameSelect.stageStars[4][2]);
                }
            } else if (GameView.selection.column == 3) {
                if (GameSelect.stageStars[4][3] >= RecordData.records[48]) {
                    GameView.recorder.put(48, GameSelect.stageStars[4][3]);
                }
            } else if (GameView.selection.column == 4) {
                if (GameSelect.stageStars[4][4] >= RecordData.records[49]) {
                    GameView.recorder.put(49, GameSelect.stageStars[4][4]);
                }
            } else if (GameView.selection.column == 5 && GameSelect.stageStars[4][5] >= RecordData.records[50]) {
                GameView.recorder.put(50, GameSelect.stageStars[4][5]);
            }
        }
    }

    /**
     * Raises the stored progress of the selected row, slot 2 + row, when the in-memory value is
     * strictly greater; when column 5, the last of the six columns, is selected it also raises the
     * next row's slot 3 + row. For example row 2, column 5, progress[3] = 1 and slot 5 = 0 calls
     * put(5, 1).
     */
    public static void upgradeDisplayedItem() {
        if (GameView.selection.row == 0) {
            if (GameSelect.progress[GameView.selection.row] > RecordData.records[2]) {
                GameView.recorder.put(2, GameSelect.progress[GameView.selection.row]);
            }
            if (GameView.selection.column == 5 && GameSelect.progress[GameView.selection.row + 1] > RecordData.records[3]) {
                GameView.recorder.put(3, GameSelect.progress[GameView.selection.row + 1]);
            }
        } else if (GameView.selection.row == 1) {
            // Each row repeats the same pair of checks with both slots moved up by one.
            if (GameSelect.progress[GameView.selection.row] > RecordData.records[3]) {
                GameView.recorder.put(3, GameSelect.progress[GameView.selection.row]);
            }
            if (GameView.selection.column == 5 && GameSelect.progress[GameView.selection.row + 1] > RecordData.records[4]) {
                GameView.recorder.put(4, GameSelect.progress[GameView.selection.row + 1]);
            }
        } else if (GameView.selection.row == 2) {
            if (GameSelect.progress[GameView.selection.row] > RecordData.records[4]) {
                GameView.recorder.put(4, GameSelect.progress[GameView.selection.row]);
            }
            if (GameView.selection.column == 5 && GameSelect.progress[GameView.selection.row + 1] > RecordData.records[5]) {
                GameView.recorder.put(5, GameSelect.progress[GameView.selection.row + 1]);
            }
        } else if (GameView.selection.row == 3) {
            if (GameSelect.progress[GameView.selection.row] > RecordData.records[5]) {
                GameView.recorder.put(5, GameSelect.progress[GameView.selection.row]);
            }
            if (GameView.selection.column == 5 && GameSelect.progress[GameView.selection.row + 1] > RecordData.records[6]) {
                GameView.recorder.put(6, GameSelect.progress[GameView.selection.row + 1]);
            }
        } else if (GameView.selection.row == 4 && GameSelect.progress[GameView.selection.row] > RecordData.records[6]) {
            GameView.recorder.put(6, GameSelect.progress[GameView.selection.row]);
        }
    }

    /**
     * Slot 1 holds config.stageIndex, which the stage picker takes as the count of stages won.
     */
    public final void syncGameProgress() {
        // Slot 1 mirrors config.stageIndex; the write branch does not set slot 0 or save.
        if (RecordData.records[0] != -1) {
            // Load branch: the saved count replaces whatever stage index the config held.
            this.config.stageIndex = RecordData.records[1];
        } else {
            RecordData.records[1] = this.config.stageIndex;
        }
    }
}
