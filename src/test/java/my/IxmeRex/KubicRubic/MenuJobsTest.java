/*
 * Checks the menu's controls and what lies next to them over whole runs: opening and leaving the
 * menu, the back key, speed, background, sound, reset, the difficulty picker, the about and
 * privacy panels, statistics, ads by locale and the home call. Controls are found by view id and
 * clicked. The main looper is then idled so their posted work has run before results are read from
 * labels, saved files and board fields. Each setting cycles through a fixed sequence and is saved
 * to its file at every step.
 */
package my.IxmeRex.KubicRubic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 7 to 15, 17 and 18: the menu's controls, the back key, statistics, ads and home. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
    /**
     * View ids of the menu, its panels and their controls.
     */
    static final int GAME = 6111, MENU = 6671, ABOUT = 6117, SPEED = 6673, PRIVACY = 611921, FON = 319921,
            SOUND = 319977, RESET = 310910, DIFFICULTY = 150921, PICKER = 150922, APPLY = 150923,
            BACK_PICKER = 150924, CONTINUE = 656921, BACK_PRIVACY = 6114, BACK_ABOUT = 611409;
    /**
     * The controls that show and hide together with the menu.
     */
    static final int[] MENU_CONTROLS = {ABOUT, SPEED, PRIVACY, FON, SOUND, DIFFICULTY, CONTINUE, RESET};

    @After
    public void englishAgain() {
        // The default locale is global to the JVM, so the Russian one set below must not reach
        // later tests.
        Locale.setDefault(Locale.US);
    }

    static void click(AppRun app, int id) {
        app.activity.findViewById(id).performClick();
        // Work posted by the click runs before the test reads anything.
        AppRun.idle();
    }

    static String text(AppRun app, int id) {
        return ((TextView) app.activity.findViewById(id)).getText().toString();
    }

    static void back(AppRun app) {
        // Both down and up are sent, as a key press on a device would.
        app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppRun.idle();
    }

    static void assertMenuShown(AppRun app, boolean shown) {
        for (int id : MENU_CONTROLS) {
            assertEquals(String.valueOf(id), shown ? View.VISIBLE : View.GONE, app.activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void menuOpensAndLocksBoardContinueAndBackStepOut() {
        AppRun app = AppRun.resumed(BoardJobsTest.MIXED);
        click(app, MENU);
        assertMenuShown(app, true);
        // The open menu locks the board; continue hides it and unlocks the board.
        assertFalse(app.board.inTouchFragment);
        click(app, CONTINUE);
        assertMenuShown(app, false);
        assertEquals(View.VISIBLE, app.activity.BTMenu.getVisibility());
        assertTrue(app.board.inTouchFragment);

        click(app, MENU);
        // Each sub-screen hides the about control, and back from it returns to the menu.
        for (int screen : new int[] {ABOUT, PRIVACY, DIFFICULTY}) {
            click(app, screen);
            assertEquals(View.GONE, app.activity.findViewById(ABOUT).getVisibility());
            back(app);
            assertMenuShown(app, true);
        }
        // Back on the menu closes it; back with nothing open finishes the activity.
        back(app);
        assertMenuShown(app, false);
        assertTrue(app.board.inTouchFragment);
        assertFalse(app.activity.isFinishing());
        back(app);
        assertTrue(app.activity.isFinishing());
    }

    @Test
    public void speedStepsThroughItsCycle() {
        AppRun app = AppRun.resumed(BoardJobsTest.MIXED);
        // A resumed run with no speed file starts at step 4, Speed 20.
        assertEquals("Speed - 4", text(app, SPEED));
        assertEquals(20f, app.board.Speed, 0f);
        // Each click moves one step on and 8 wraps to 1; Speed falls as the step rises, from 40 at
        // 1 to 3 at 8.
        int[] levels = {5, 6, 7, 8, 1, 2, 3, 4};
        float[] speeds = {15, 10, 5, 3, 40, 30, 25, 20};
        for (int i = 0; i < levels.length; i++) {
            click(app, SPEED);
            assertEquals("Speed - " + levels[i], text(app, SPEED));
            assertEquals(String.valueOf(levels[i]), app.activity.openFile("speed"));
            assertEquals(speeds[i], app.board.Speed, 0f);
        }
        // After eight clicks the step is 4 again, so a turn sound must play at its base rate, 0.29
        // for r1 or 0.33 for r2.
        app.turn(app.tileOn("liniyaG", 5, 0), 200, 0);
        float rate = app.played("zv_st_10", R.raw.r2).isEmpty()
                ? app.played("zv_st_11", R.raw.r1).get(0).rate / 0.29f : app.played("zv_st_10", R.raw.r2).get(0).rate / 0.33f;
        assertEquals(1f, rate, 1e-6f);
    }

    @Test
    public void backgroundStepsThroughSixTextures() {
        AppRun app = AppRun.resumed(BoardJobsTest.MIXED);
        String[] textures = {"textureFon2", "textureFon3", "textureFon4", "textureFon5", "textureFon6", "textureFon"};
        for (int i = 0; i < textures.length; i++) {
            click(app, FON);
            // fon goes 2, 3, 4, 5, 6, then 1: step i writes (i + 1) % 6 + 1, so i = 5 gives 1,
            // whose texture name has no digit.
            assertEquals(String.valueOf((i + 1) % 6 + 1), app.activity.openFile("fon"));
            assertEquals(textures[i], AppRun.get(AppRun.get(app.board, "plane0"), "textureName"));
        }
    }

    @Test
    public void soundTogglesItsLabelAndTheVolumeOfEverySound() {
        AppRun app = AppRun.resumed(BoardJobsTest.MIXED);
        assertEquals("Sound on", text(app, SOUND));
        click(app, SOUND);
        // SoundLog "1" mutes, so the next sound plays at volume 0, and "0" brings volume 1 back.
        assertEquals("1", app.activity.openFile("SoundLog"));
        assertEquals("Sound off", text(app, SOUND));
        app.activity.SoundUroven1();
        assertEquals(0f, app.played("zv_st_13", R.raw.zvukpobed).get(0).leftVolume, 0f);
        click(app, SOUND);
        assertEquals("0", app.activity.openFile("SoundLog"));
        assertEquals("Sound on", text(app, SOUND));
        assertEquals(1f, app.played("zv_st_12", R.raw.ssh10).get(0).leftVolume, 0f);
    }

    @Test
    public void resetStartsANewGameFromTheMenu() {
        AppRun app = AppRun.resumed(BoardJobsTest.MIXED);
        click(app, MENU);
        // Reset closes the menu, lays out the solved board and then scrambles two moves, since the
        // saved difficulty is 1.
        click(app, RESET);
        assertMenuShown(app, false);
        assertEquals(LaunchTest.SOLVED, app.saved());
        app.frames(300);
        assertEquals(2, AppRun.get(app.board, "scrambleSteps"));
        assertTrue(app.board.inTouchFragment);
    }

    @Test
    public void difficultyPickerCyclesInMemoryApplySavesBackDiscards() {
        AppRun app = AppRun.resumed(BoardJobsTest.MIXED);
        click(app, MENU);
        click(app, DIFFICULTY);
        assertEquals("Difficulty 1", text(app, PICKER));
        // Clicks step the shown difficulty from 2 to 9, and two more wrap through 1 to 2.
        for (int i = 2; i <= 9; i++) {
            click(app, PICKER);
            assertEquals("Difficulty " + i, text(app, PICKER));
        }
        click(app, PICKER);
        click(app, PICKER);
        assertEquals("Difficulty 2", text(app, PICKER));
        // Nothing is saved before apply; back discards the choice, and the picker reopens at the
        // saved 1.
        assertEquals("1", app.activity.openFile("sloj"));
        click(app, BACK_PICKER);
        click(app, DIFFICULTY);
        assertEquals("Difficulty 1", text(app, PICKER));

        click(app, PICKER);
        click(app, PICKER);
        // Apply saves 3, relabels the menu entry and starts a game of four moves, the count
        // BoardRulesTest gives difficulty 3.
        click(app, APPLY);
        assertEquals("3", app.activity.openFile("sloj"));
        assertEquals("Difficulty 3", text(app, DIFFICULTY));
        app.frames(300);
        assertEquals(4, AppRun.get(app.board, "scrambleSteps"));
    }

    @Test
    public void aboutAndPrivacyOpenTheirPanelsAndBackReturnsToTheMenu() throws Exception {
        AppRun app = AppRun.resumed(BoardJobsTest.MIXED);
        click(app, MENU);
        click(app, ABOUT);
        View about = app.activity.findViewById(R.id.scroll2);
        assertEquals(View.VISIBLE, about.getVisibility());
        // The about panel's first child is text that must not be empty.
        assertTrue(((TextView) ((android.view.ViewGroup) about).getChildAt(0)).getText().length() > 0);
        click(app, BACK_ABOUT);
        assertEquals(View.GONE, about.getVisibility());
        assertMenuShown(app, true);

        click(app, PRIVACY);
        WebView page = app.activity.findViewById(R.id.webView1);
        assertEquals(View.VISIBLE, page.getVisibility());
        // The privacy page is loaded from the app's assets, and that asset must exist.
        assertEquals("file:///android_asset/madbackgammonPolit3.html", shadowOf(page).getLastLoadedUrl());
        assertNotNull(app.activity.getAssets().open("madbackgammonPolit3.html"));
        click(app, BACK_PRIVACY);
        assertEquals(View.GONE, page.getVisibility());
        assertMenuShown(app, true);
    }

    @Test
    public void statisticsPanelsShowTheirCounters() {
        // Written before the launch so the statistics panels read it.
        AppRun.write("myWin1", "7");
        AppRun app = new AppRun();
        String mine = text(app, 61013);
        String theirs = text(app, 61021);
        assertTrue(mine, mine.contains("\nWins: 7\n"));
        assertTrue(mine, mine.contains("\nLosses: 0\n"));
        // The second panel shows the first one's counts swapped, so its losses are the other's
        // wins.
        assertTrue(theirs, theirs.contains("\nLosses: 7\n"));
        assertTrue(theirs, theirs.contains("\nWins: 0\n"));
    }

    static AppRun levelThenContinue() {
        AppRun app = BoardJobsTest.levelTwoReached();
        // Clicking 301007 after level two is announced must leave the board unlocked in both ad
        // tests.
        click(app, 301007);
        return app;
    }

    @Test
    public void admobAdOutsideRussianAndConsentFormUntilObtained() {
        AppRun app = levelThenContinue();
        assertTrue(app.board.inTouchFragment);
        // Outside Russian an interstitialAd is kept, and consent ends as OBTAINED.
        assertNotNull(AppRun.get(app.activity, "interstitialAd"));
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED,
                UserMessagingPlatform.getConsentInformation(app.activity).getConsentStatus());
    }

    @Test
    public void yandexAdInRussian() {
        // Under Russian no interstitialAd is kept and Lang2 is 2.
        Locale.setDefault(new Locale("ru"));
        AppRun app = levelThenContinue();
        assertTrue(app.board.inTouchFragment);
        assertEquals(null, AppRun.get(app.activity, "interstitialAd"));
        assertEquals(2, AppRun.get(app.activity, "Lang2"));
    }

    @Test
    public void homeSendsTheUserToTheHomeScreen() {
        AppRun app = new AppRun();
        // Called directly with a null view; the next started intent must be the home screen's.
        app.activity.but27(null);
        Intent home = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
