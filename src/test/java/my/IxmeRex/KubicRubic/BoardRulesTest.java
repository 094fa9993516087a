/*
 * Checks the rules under the board's jobs one at a time on a resumed run. It covers how each line
 * family maps to a cube layer and how Start1's modes lay out, scramble, restore or only reset. It
 * also checks how many scramble moves each difficulty gives and that a restore skips codes it
 * cannot use. Every expected board comes from Cube.turn on the saved 54 codes.
 */
package my.IxmeRex.KubicRubic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules under the board's jobs: line families, faces, Start1's modes, difficulty, restore. */
@RunWith(RobolectricTestRunner.class)
public class BoardRulesTest {

    @Test
    public void everyLineTurnsItsLayerAndOuterLinesTheirFaceBothWays() {
        // {0 row of liniyaG or 1 column of liniyaV, line, cube axis, layer, sense of a right/down drag}
        int[][] lines = {
            {0, 0, 1, -1, -1}, {0, 1, 1, 0, -1}, {0, 2, 1, 1, -1}, {0, 3, 2, -1, -1}, {0, 4, 2, 0, -1},
            {0, 5, 2, 1, -1}, {0, 6, 1, 1, 1}, {0, 7, 1, 0, 1}, {0, 8, 1, -1, 1}, {0, 9, 2, 1, 1},
            {0, 10, 2, 0, 1}, {0, 11, 2, -1, 1}, {1, 0, 2, -1, 1}, {1, 1, 2, 0, 1}, {1, 2, 2, 1, 1},
            {1, 3, 0, -1, 1}, {1, 4, 0, 0, 1}, {1, 5, 0, 1, 1}, {1, 6, 2, 1, -1}, {1, 7, 2, 0, -1},
            {1, 8, 2, -1, -1}};
        AppRun app = AppRun.resumed(BoardJobsTest.MIXED);
        // Each line is dragged from its first place both ways and back again, so the board is
        // MIXED before the next line.
        for (int[] line : lines) {
            String family = line[0] == 0 ? "liniyaG" : "liniyaV";
            for (int way = -1; way <= 1; way += 2) {
                // Rows of liniyaG take a sideways drag and columns of liniyaV an upright one; way
                // -1 drags left or up.
                float dx = line[0] == 0 ? 200 * way : 0;
                float dy = line[0] == 0 ? 0 : 200 * way;
                app.turn(app.tileOn(family, line[1], 0), dx, dy);
                assertEquals(family + line[1] + " way " + way,
                        Cube.turn(BoardJobsTest.MIXED, line[2], line[3], line[4] * way), app.saved());
                app.turn(app.tileOn(family, line[1], 0), -dx, -dy);
                assertEquals(BoardJobsTest.MIXED, app.saved());
            }
        }
    }

    @Test
    public void start1LaysOutSolvedStartsAScrambleRestoresOrOnlyResets() {
        AppRun app = AppRun.resumed(BoardJobsTest.MIXED);
        // Mode 0 lays out and saves the solved board at Speed 20.
        app.board.Start1(0);
        assertEquals(LaunchTest.SOLVED, app.saved());
        assertEquals(AppRun.letters(LaunchTest.SOLVED), app.shown());
        assertEquals(20f, app.board.Speed, 0f);

        // With a saved code changed under the board, mode 3 ignores it and mode 2 reads it, so
        // tile 0 shows code 5, 'y'.
        AppRun.write("n0", "5");
        app.board.Start1(3);
        assertEquals(AppRun.letters(LaunchTest.SOLVED), app.shown());
        app.board.Start1(2);
        assertEquals('y', app.shown().charAt(0));

        for (String slot : new String[] {"pickA1", "pickA3", "pickA5", "pickB2", "pickB5"}) {
            // Pick slots set before a new game must all read -1 afterwards.
            AppRun.set(app.board, slot, 4);
        }
        app.board.Start1(1);
        // Mode 1 lays out the solved board at Speed 3 and locks the menu before any frame is
        // drawn.
        AppRun.idle();
        assertEquals(LaunchTest.SOLVED, app.saved());
        assertEquals(3f, app.board.Speed, 0f);
        assertFalse(app.activity.BTMenu.isEnabled());
        for (String slot : new String[] {"pickA1", "pickA2", "pickA3", "pickA4", "pickA5",
                "pickB1", "pickB2", "pickB3", "pickB4", "pickB5"}) {
            assertEquals(slot, -1, AppRun.get(app.board, slot));
        }
    }

    @Test
    public void difficultyGivesTheScramblesMoves() {
        // moves[sloj] is the scramble length for difficulty sloj; difficulty 9 gives 45.
        int[] moves = {1, 2, 3, 4, 5, 6, 7, 12, 30, 45};
        AppRun app = AppRun.resumed(LaunchTest.SOLVED);
        for (int sloj = 0; sloj <= 9; sloj++) {
            app.activity.slojRez = sloj;
            app.board.Start1(1);
            // Ten frames a move plus 100 lets the scramble end, so 45 moves get 550 frames.
            app.frames(moves[sloj] * 10 + 100);
            assertEquals("difficulty " + sloj, moves[sloj], AppRun.get(app.board, "scrambleSteps"));
            BoardJobsTest.assertNineOfEach(app.saved());
        }
    }

    @Test
    public void firstGameTakesTwoMovesAndSavesDifficultyOne() {
        AppRun app = new AppRun().surface();
        // A first game ignores slojRez: 9 here still scrambles two moves and saves difficulty 1.
        app.activity.slojRez = 9;
        app.board.Start1(1);
        app.frames(300);
        assertEquals(2, AppRun.get(app.board, "scrambleSteps"));
        assertEquals("1", app.activity.openFile("sloj"));
    }

    @Test
    public void restoreKeepsATileWhoseSavedCodeIsOutside0to5() {
        AppRun app = AppRun.resumed(BoardJobsTest.MIXED);
        app.board.Start1(0);
        // Places 7 and 8 get '9' and 'x', neither a code from 0 to 5.
        String saved = BoardJobsTest.MIXED.substring(0, 7) + "9x" + BoardJobsTest.MIXED.substring(9);
        AppRun.writeBoard(saved);
        app.board.Start1(2);
        // Start1(0) showed SOLVED, whose places 7 and 8 are code 2, so those tiles keep 'b' while
        // the rest follow the save.
        assertEquals(AppRun.letters(BoardJobsTest.MIXED.substring(0, 7) + "22" + BoardJobsTest.MIXED.substring(9)),
                app.shown());
    }
}
