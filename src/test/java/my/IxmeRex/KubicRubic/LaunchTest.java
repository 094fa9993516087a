/*
 * Checks what a launch shows before and after the renderer's first surface. A first run shows the
 * game button and a solved board. A later run shows the menu button, the saved board and the saved
 * background. Two tests launch under right-to-left locales and check where the controls land on
 * screen.
 */
package my.IxmeRex.KubicRubic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 1 (launch) and 2 (scene build). */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Each block of nine holds one code, in Cube's block order.
     */
    static final String SOLVED = "222222222000000000444444444111111111555555555333333333";

    static int visible(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void firstRunShowsGameButtonAndLaysOutTheSolvedBoard() {
        AppRun app = new AppRun();
        assertNotNull(app.board);
        assertEquals(GLSurfaceView.class, app.board.getView().getClass());
        // 6111 is the game button and 6671 the menu button.
        assertEquals(View.VISIBLE, visible(app.activity, 6111));
        assertEquals(View.GONE, visible(app.activity, 6671));

        app.surface();
        assertEquals(SOLVED, app.saved());
        assertEquals(AppRun.letters(LaunchTest.SOLVED), app.shown());
        // A first run leaves the menu button hidden even after the board is laid out.
        assertEquals(View.GONE, visible(app.activity, 6671));
    }

    static float width(MainActivity activity) {
        // The width every control must fit within.
        return activity.findViewById(R.id.activityMain4).getWidth();
    }

    @Test
    @Config(qualifiers = "ar")
    public void rightToLeftLanguageMirrorsTheControlsOnScreen() {
        AppRun app = BoardJobsTest.levelTwoReached();
        // 61013 and 61021 are the two statistics panels.
        View my = app.activity.findViewById(61013), en = app.activity.findViewById(61021), panel = app.activity.BTNextLev;
        for (View view : new View[]{my, en, panel, app.activity.BTNextLevOk, app.activity.BTMenu}) {
            assertTrue(view.getX() >= 0 && view.getX() + view.getWidth() <= width(app.activity));
        }
        // Under "ar" the 61013 panel sits right of 61021, and the level panel is centred to within
        // a pixel.
        assertTrue(my.getX() > en.getX());
        assertEquals(width(app.activity) / 2, panel.getX() + panel.getWidth() / 2f, 1f);
    }

    @Test
    @Config(qualifiers = "fa")
    public void otherRightToLeftLanguageKeepsTheControlsLeftToRight() {
        AppRun app = new AppRun();
        View my = app.activity.findViewById(61013), en = app.activity.findViewById(61021);
        // Under "fa" 61013 stays left of 61021.
        assertTrue(my.getX() >= 0 && my.getX() < en.getX());
        assertTrue(en.getX() + en.getWidth() <= width(app.activity));
    }

    @Test
    public void laterRunShowsMenuButtonAndRestoresTheSavedBoard() {
        AppRun first = new AppRun().surface();
        // A board unlike the solved one, so a restore shows.
        String board = "012345".repeat(9);
        AppRun.writeBoard(board);
        // Written after the first run is up, so only the second launch reads them.
        first.activity.saveFile("startgamezero", "1");
        first.activity.saveFile("sloj", "1");
        first.activity.saveFile("fon", "3");

        // A second AppRun clears Fragment2's master while the files stay, as after a restart.
        AppRun next = new AppRun();
        assertEquals(View.GONE, visible(next.activity, 6111));
        next.surface();
        assertEquals(board, next.saved());
        assertEquals(AppRun.letters(board), next.shown());
        // fon "3" selects textureFon3 on plane0.
        assertEquals("textureFon3", AppRun.get(AppRun.get(next.board, "plane0"), "textureName"));
        assertEquals(View.VISIBLE, visible(next.activity, 6671));
    }
}
