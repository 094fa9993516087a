package my.IxmeRex.KubicRubic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.opengl.GLSurfaceView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1 (launch) and 2 (scene build). */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    static final String SOLVED = "222222222000000000444444444111111111555555555333333333";

    static int visible(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void firstRunShowsGameButtonAndLaysOutTheSolvedBoard() {
        AppRun app = new AppRun();
        assertNotNull(app.board);
        assertEquals(GLSurfaceView.class, app.board.getView().getClass());
        assertEquals(View.VISIBLE, visible(app.activity, 6111));
        assertEquals(View.GONE, visible(app.activity, 6671));

        app.surface();
        assertEquals(SOLVED, app.saved());
        assertEquals(AppRun.letters(LaunchTest.SOLVED), app.shown());
        assertEquals(View.GONE, visible(app.activity, 6671));
    }

    @Test
    public void laterRunShowsMenuButtonAndRestoresTheSavedBoard() {
        AppRun first = new AppRun().surface();
        String board = "012345".repeat(9);
        AppRun.writeBoard(board);
        first.activity.saveFile("startgamezero", "1");
        first.activity.saveFile("sloj", "1");
        first.activity.saveFile("fon", "3");

        AppRun next = new AppRun();
        assertEquals(View.GONE, visible(next.activity, 6111));
        next.surface();
        assertEquals(board, next.saved());
        assertEquals(AppRun.letters(board), next.shown());
        assertEquals("textureFon3", AppRun.get(AppRun.get(next.board, "plane0"), "textureName"));
        assertEquals(View.VISIBLE, visible(next.activity, 6671));
    }
}
