/*
 * Checks the board's jobs over whole runs: a new game scrambles and then unlocks, a drag turns a
 * line as a quarter turn of a cube, a solving turn announces a level, continuing either starts a
 * new game or unlocks, and pause, resume and recreation keep state. Expected boards come from
 * Cube.turn on saved boards. Results are read back from the saved files, the tile textures and the
 * board's fields. Every test goes through AppRun in the order launch, surface, then drags or
 * frames.
 */
package my.IxmeRex.KubicRubic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 (new game), 4 (turn a line), 5 (level), 6 (continue), 16 (lifecycle), 19 (public calls). */
@RunWith(RobolectricTestRunner.class)
public class BoardJobsTest {
    /** Nine tiles of each colour, with no face solved. */
    static final String MIXED = "031452204315523014140253345120412503250134135024013245";

    /**
     * Six codes times nine tiles is 54, so a 54-character board that passes holds no other
     * character.
     */
    static void assertNineOfEach(String board) {
        for (char colour = '0'; colour <= '5'; colour++) {
            final char c = colour;
            assertEquals(9, board.chars().filter(ch -> ch == c).count());
        }
    }

    static boolean touchable(AppRun app) {
        // Read as whether the board accepts drags; the tests expect false while a level panel or
        // the menu is up.
        return app.board.inTouchFragment;
    }

    @Test
    public void gameButtonScramblesBySavedDifficultyThenUnlocks() {
        AppRun app = new AppRun().surface();
        // 6111 is the game button (GAME in MenuJobsTest), and the menu is locked from the click
        // on.
        app.activity.findViewById(6111).performClick();
        assertFalse(app.activity.BTMenu.isEnabled());
        // After one frame the scramble runs at Speed 3; 300 frames more let a two-move scramble
        // end and Speed return to 20.
        app.frames(1);
        assertEquals(3f, app.board.Speed, 0f);
        app.frames(300);

        assertEquals(2, AppRun.get(app.board, "scrambleSteps"));
        assertEquals(20f, app.board.Speed, 0f);
        // A first game saves difficulty 1 and marks that a game has started.
        assertEquals("1", app.activity.openFile("sloj"));
        assertEquals("1", app.activity.openFile("startgamezero"));
        assertNineOfEach(app.saved());
        assertTrue(app.activity.BTMenu.isEnabled());
        assertEquals(View.VISIBLE, app.activity.BTMenu.getVisibility());
        assertTrue(touchable(app));
    }

    @Test
    public void dragTurnsTheTilesLineAsAQuarterTurnOfTheCube() {
        AppRun app = AppRun.resumed(MIXED);
        int tile = app.tileOn("liniyaG", 5, 1);
        app.turn(tile, 200, 0);
        String once = app.saved();
        assertEquals(Cube.turn(MIXED, 2, 1, -1), once);
        assertNineOfEach(once);
        // Exactly one of the two turn sounds plays for one turn.
        int sounds = app.played("zv_st_11", R.raw.r1).size() + app.played("zv_st_10", R.raw.r2).size();
        assertEquals(1, sounds);

        // The opposite drag undoes the turn, and four quarter turns of a column bring the board
        // back.
        app.turn(app.tileOn("liniyaG", 5, 1), -200, 0);
        assertEquals(MIXED, app.saved());
        for (int i = 0; i < 4; i++) {
            app.turn(app.tileOn("liniyaV", 4, 0), 0, -200);
        }
        assertEquals(MIXED, app.saved());
    }

    @Test
    public void turnThatSolvesTheCubeAnnouncesTheLastLevel() {
        // The saved board is SOLVED turned the other way, so the right drag solves it.
        AppRun app = AppRun.resumed(Cube.turn(LaunchTest.SOLVED, 2, 1, 1));
        // drag rather than turn, so the level panel stays open to be checked.
        app.drag(app.tileOn("liniyaG", 5, 1), 200, 0);

        assertEquals(LaunchTest.SOLVED, app.saved());
        assertEquals(app.activity.getString(R.string.C_6), app.activity.BTNextLev.getText().toString());
        assertEquals(app.activity.getString(R.string.C_sbros), app.activity.BTNextLevOk.getText().toString());
        assertEquals(View.VISIBLE, app.activity.BTNextLevOk.getVisibility());
        // Solving all six faces saves level 6 and rek0 "1", and the board stays locked until the
        // panel is answered.
        assertEquals("6", app.activity.openFile("uroven"));
        assertEquals("1", app.activity.openFile("rek0"));
        assertFalse(touchable(app));
        // Exactly one of the two victory sounds plays.
        int sounds = app.played("zv_st_16", R.raw.pobeda1).size() + app.played("zv_st_19", R.raw.pobeda4).size();
        assertEquals(1, sounds);
    }

    @Test
    public void continueShowsTheAdThenStartsANewGameAtSixFaces() {
        AppRun app = AppRun.resumed(Cube.turn(LaunchTest.SOLVED, 2, 1, 1));
        app.drag(app.tileOn("liniyaG", 5, 1), 200, 0);
        app.activity.BTNextLevOk.performClick();
        AppRun.idle();

        // Continuing after six faces hides the panel, clears rek0 and hides the menu while a fresh
        // scramble runs; 300 frames finish its two moves.
        assertEquals(View.GONE, app.activity.BTNextLev.getVisibility());
        assertEquals("0", app.activity.openFile("rek0"));
        assertEquals(View.GONE, app.activity.BTMenu.getVisibility());
        app.frames(300);
        assertEquals(2, AppRun.get(app.board, "scrambleSteps"));
        assertTrue(touchable(app));
    }

    /**
     * Turning the middle x layer leaves the left and right faces untouched, so this board has
     * exactly those two faces solved.
     */
    static final String MIDDLE_TURNED = Cube.turn(LaunchTest.SOLVED, 0, 0, 1);

    /** The player's turn of the front face brings two faces solved: level 2. */
    static AppRun levelTwoReached() {
        // The extra front turn is undone by the right drag, which leaves MIDDLE_TURNED and its two
        // solved faces.
        AppRun app = AppRun.resumed(Cube.turn(MIDDLE_TURNED, 2, 1, 1));
        app.drag(app.tileOn("liniyaG", 5, 1), 200, 0);
        return app;
    }

    @Test
    public void continueBelowSixFacesUnlocksTheBoard() {
        AppRun app = levelTwoReached();
        assertEquals(app.activity.getString(R.string.C_2), app.activity.BTNextLev.getText().toString());
        assertFalse(touchable(app));

        app.activity.BTNextLevOk.performClick();
        AppRun.idle();
        // Below six faces, continuing keeps the board as it is instead of scrambling it.
        assertEquals(MIDDLE_TURNED, app.saved());
        assertTrue(touchable(app));
        assertTrue(app.activity.BTMenu.isEnabled());
    }

    @Test
    public void pauseRestoresTheSavedBoardAndResumeBringsBackAPendingLevel() {
        AppRun app = AppRun.resumed(MIXED);
        // BTMenu opens the menu; the board and level files are then rewritten behind the activity.
        app.activity.BTMenu.performClick();
        AppRun.writeBoard(LaunchTest.SOLVED);
        app.activity.saveFile("rek0", "1");
        app.activity.saveFile("uroven", "3");
        app.controller.pause().stop();

        // Stopping closes the about screen (6117), shows the saved board and puts Speed back to
        // 20.
        assertEquals(View.GONE, app.activity.findViewById(6117).getVisibility());
        assertEquals(AppRun.letters(LaunchTest.SOLVED), app.shown());
        assertEquals(20f, app.board.Speed, 0f);

        // Resuming reads rek0 "1" and uroven "3" and brings the level-3 panel back with the board
        // locked.
        app.controller.start().resume();
        AppRun.idle();
        assertEquals(View.VISIBLE, app.activity.BTNextLev.getVisibility());
        assertEquals(app.activity.getString(R.string.C_3), app.activity.BTNextLev.getText().toString());
        assertFalse(touchable(app));
        // A sound still plays on its pool after resume.
        app.activity.SoundShot12();
        assertEquals(1, app.played("zv_st_12", R.raw.ssh10).size());
    }

    @Test
    public void pauseBeforeTheFirstSurfaceLeavesTheBoardToTheSceneBuild() {
        AppRun app = new AppRun();
        // The whole lifecycle runs before the renderer has a surface; the surface calls then lay
        // out the solved board.
        app.controller.pause().stop().start().resume();
        app.surface();
        assertEquals(LaunchTest.SOLVED, app.saved());
        assertEquals(AppRun.letters(LaunchTest.SOLVED), app.shown());
    }

    @Test
    public void recreatedBoardCarriesOnFromTheLatestOne() {
        AppRun first = levelTwoReached();
        first.activity.BTNextLevOk.performClick();
        AppRun.idle();
        // Level two was announced on the first board; a new game on the second starts the count
        // again, and the third board carries that on.
        AppRun second = first.recreated().surface();
        second.board.Start1(1);
        second.frames(300);

        AppRun third = second.recreated().surface();
        // Start1(2) restores from the saved files, so the third board is one front turn away from
        // two solved faces.
        AppRun.writeBoard(Cube.turn(MIDDLE_TURNED, 2, 1, 1));
        third.board.Start1(2);
        third.drag(third.tileOn("liniyaG", 5, 1), 200, 0);
        // The announcement is level 2 again, so the count began anew with the second board's game.
        assertEquals(View.VISIBLE, third.activity.BTNextLev.getVisibility());
        assertEquals(third.activity.getString(R.string.C_2), third.activity.BTNextLev.getText().toString());
    }

    @Test
    public void publicCallsRepaintTilesAndToastFromAnyThread() throws InterruptedException {
        AppRun app = AppRun.resumed(LaunchTest.SOLVED);
        // cvetPlit is replaced with MIXED's codes as ints, and Proverka repaints every tile from
        // them.
        AppRun.set(app.board, "cvetPlit", MIXED.chars().map(c -> c - '0').toArray());
        app.board.Proverka();
        assertEquals(AppRun.letters(MIXED), app.shown());

        // toastStringS is called off the main thread; join waits for the call, and idle runs the
        // toast it posted to the main looper.
        Thread other = new Thread(() -> app.board.toastStringS("from the GL thread"));
        other.start();
        other.join();
        AppRun.idle();
        assertEquals("from the GL thread", ShadowToast.getTextOfLatestToast());
    }
}
