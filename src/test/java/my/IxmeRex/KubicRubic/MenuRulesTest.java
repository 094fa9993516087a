/*
 * Checks, through a Robolectric-driven activity, what the three saved-file readers return for a
 * missing, empty, letters-only and mixed file. It also checks that a speed or difficulty value
 * written beyond its usual range still shows in its label and is not stepped by a click. Each test
 * seeds files with AppRun.write. In the settings tests this comes before the AppRun is built, so
 * the values are already stored when the activity starts and fills its labels.
 */
package my.IxmeRex.KubicRubic;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules under the menu's jobs: the saved files' readers, and settings outside their range. */
@RunWith(RobolectricTestRunner.class)
public class MenuRulesTest {
    @Test
    public void readersOnMissingEmptyAndNonNumericFiles() {
        AppRun app = new AppRun();
        AppRun.write("empty", "");
        AppRun.write("word", "abc");
        AppRun.write("mixed", "-1a2\n3");
        MainActivity a = app.activity;
        // A missing file gives a different default from each reader: the string "-5", the string
        // "0", or the int -5.
        assertEquals("-5", a.openFile("missing"));
        assertEquals("0", a.openFile0("missing"));
        assertEquals(-5, a.openFileInt("missing"));
        assertEquals("", a.openFile("empty"));
        assertEquals("", a.openFile0("empty"));
        // Empty and letters-only files also give -5 from openFileInt, the same as a missing file.
        assertEquals(-5, a.openFileInt("empty"));
        assertEquals("abc", a.openFile("word"));
        assertEquals("abc", a.openFile0("word"));
        assertEquals(-5, a.openFileInt("word"));
        // The line break is lost: "-1a2\n3" reads back as "-1a23".
        assertEquals("-1a23", a.openFile("mixed"));
        // From "-1a23" only the digits 1, 2 and 3 are kept, giving 123; the minus sign and the
        // letter are both dropped.
        assertEquals(123, a.openFileInt("mixed"));
    }

    @Test
    public void speedOutside1to8IsShownButChangesNothing() {
        AppRun.write("speed", "9");
        AppRun app = AppRun.resumed(BoardJobsTest.MIXED);
        assertEquals("Speed - 9", MenuJobsTest.text(app, MenuJobsTest.SPEED));
        // The board's Speed is 41 although 9 is stored.
        assertEquals(41f, app.board.Speed, 0f);
        // A click leaves both the label and the stored file at 9.
        MenuJobsTest.click(app, MenuJobsTest.SPEED);
        assertEquals("Speed - 9", MenuJobsTest.text(app, MenuJobsTest.SPEED));
        assertEquals("9", app.activity.openFile("speed"));
    }

    @Test
    public void difficultyOutside1to9IsShownAndThePickerStays() {
        AppRun.write("startgamezero", "1");
        AppRun.write("sloj", "12");
        AppRun app = new AppRun().surface();
        assertEquals("Difficulty 12", MenuJobsTest.text(app, MenuJobsTest.DIFFICULTY));
        // Menu, then the difficulty entry, opens the picker; a click on it keeps 12 in both its
        // label and slojRez.
        MenuJobsTest.click(app, MenuJobsTest.MENU);
        MenuJobsTest.click(app, MenuJobsTest.DIFFICULTY);
        MenuJobsTest.click(app, MenuJobsTest.PICKER);
        assertEquals("Difficulty 12", MenuJobsTest.text(app, MenuJobsTest.PICKER));
        assertEquals(12, app.activity.slojRez);
    }
}
