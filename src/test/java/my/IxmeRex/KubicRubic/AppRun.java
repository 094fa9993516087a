/*
 * Drives the app in a Robolectric test the way a device would, with the test thread standing in
 * for the GL thread. A run launches MainActivity and finds the board fragment and its renderer.
 * surface must be called before any frame or drag, because the renderer draws only after its
 * surface calls. Touches go to the fragment's view and take effect when frames are drawn, and idle
 * then runs whatever the frames posted to the main looper. Saved state lives in the app's private
 * files, which outlast a run within one test, and private fields are reached by reflection.
 */
package my.IxmeRex.KubicRubic;

import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.MotionEvent;

import com.threed.jpct.Interact2D;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as its host would: MainActivity launched by Robolectric, and the GL thread's part
 * (the fragment's renderer) done by the caller's thread.
 */
public class AppRun {
    /**
     * Kept so a test can pause, stop, resume or recreate the same activity.
     */
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final Fragment2 board;
    public final GLSurfaceView.Renderer renderer;

    /** Launches MainActivity in a fresh process: Fragment2's static master is empty again. */
    public AppRun() {
        this(launch());
    }

    private static ActivityController<MainActivity> launch() {
        // Cleared before the build because statics outlive an activity in the test JVM; without
        // this a run would see what an earlier run left in master.
        setStatic(Fragment2.class, "master", null);
        // setup takes the activity through create, start and resume, so any saved files must
        // already be written by now.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private AppRun(ActivityController<MainActivity> controller) {
        this.controller = controller;
        activity = controller.get();
        board = (Fragment2) activity.getSupportFragmentManager().findFragmentById(R.id.fragment2);
        // Read from the fragment's private field; a fragment without one fails the test with an
        // AssertionError.
        renderer = (GLSurfaceView.Renderer) get(board, "renderer");
    }

    /** The activity recreated in the same process, as after a configuration change: a new board. */
    public AppRun recreated() {
        // recreate keeps the controller, whose get now yields the new activity, so the board and
        // renderer are looked up again on it.
        return new AppRun(controller.recreate());
    }

    /** The GL thread's start: surface created, then a phone-sized surface. */
    public AppRun surface() {
        // Both GL arguments are null and the size is fixed, so every projected tile position lies
        // in a 1080 by 1920 pixel space.
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 1080, 1920);
        // Runs the main-looper work that the surface calls posted.
        idle();
        return this;
    }

    /** Launches a later run: a game was started before and the board n0..n53 was saved. */
    public static AppRun resumed(String board) {
        // Written before the launch, since the activity reads them while it starts.
        write("startgamezero", "1");
        write("sloj", "1");
        writeBoard(board);
        return new AppRun().surface();
    }

    /** Writes the saved board n0..n53, one colour code a place. */
    public static void writeBoard(String board) {
        for (int i = 0; i < 54; i++) {
            // Each place gets a one-character file, so place 0 of "031..." gets "0"; a board
            // shorter than 54 characters throws StringIndexOutOfBoundsException.
            write("n" + i, board.substring(i, i + 1));
        }
    }

    /** Writes one of the app's saved files, as an earlier run left it. */
    public static void write(String name, String text) {
        // Mode 0 is private and replaces any earlier content of the file.
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(name, 0)) {
            out.write(text.getBytes());
        } catch (IOException e) {
            // Turns an I/O failure into a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Drags from the centre of a tile by (dx, dy) screen pixels: down, a frame for the hit test,
     * up, then the frames of the whole turn.
     */
    public void drag(int tile, float dx, float dy) {
        // tile indexes doskaAll, as tileOn returns it.
        Object3D object = ((Object3D[]) get(board, "doskaAll"))[tile];
        // The tile's world position, projected through the board's camera and frame buffer, gives
        // the screen point to press.
        SimpleVector at = Interact2D.project3D2D(
                (com.threed.jpct.Camera) get(board, "cam"), (com.threed.jpct.FrameBuffer) get(board, "fb"),
                object.getWorldTransformation().getTranslation());
        touch(MotionEvent.ACTION_DOWN, at.x, at.y);
        // One frame between down and up lets the renderer hit-test the press before the release
        // arrives; the release lands at the press point plus (dx, dy).
        frames(1);
        touch(MotionEvent.ACTION_UP, at.x + dx, at.y + dy);
        // 200 frames leave time for the turn's animation and whatever it sets off to finish.
        frames(200);
    }

    /** Drags as drag does, then continues past a level panel the turn brought up. */
    public void turn(int tile, float dx, float dy) {
        drag(tile, dx, dy);
        // A visible OK button means the turn ended a level; clicking it unlocks the board for the
        // next drag.
        if (activity.BTNextLevOk.getVisibility() == android.view.View.VISIBLE) {
            activity.BTNextLevOk.performClick();
            idle();
        }
    }

    public void touch(int action, float x, float y) {
        // Down time, event time and meta state are all 0; only the action and the position matter
        // here.
        board.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** The tile now at a place of line `row` of liniyaG (horizontal) or liniyaV (vertical). */
    public int tileOn(String lines, int row, int place) {
        // The result is an index into doskaAll, which is what drag takes.
        return ((int[][]) get(board, lines))[row][place];
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Each call is one frame of the render loop, run on this thread with a null GL
            // argument as in surface.
            renderer.onDrawFrame(null);
        }
        // Afterwards, the UI work the frames posted runs on the main looper.
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The board's saved colour codes n0..n53, as the next launch reads them. */
    public String saved() {
        StringBuilder codes = new StringBuilder();
        for (int i = 0; i < 54; i++) {
            // Each file holds one code, so a full board reads back as 54 characters in place
            // order.
            codes.append(activity.openFile("n" + i));
        }
        return codes.toString();
    }

    /** The texture each tile shows, one letter a tile (r, g, b, o, w, y). */
    public String shown() {
        Object[] tiles = (Object[]) get(board, "doskaAll");
        StringBuilder letters = new StringBuilder();
        for (Object tile : tiles) {
            // Only the first letter of each texture name is kept, in doskaAll order.
            letters.append(((String) get(tile, "textureName")).charAt(0));
        }
        return letters.toString();
    }

    /** The playbacks of a raw sound on one of the activity's sound pools, such as zv_st_11. */
    public java.util.List<org.robolectric.shadows.ShadowSoundPool.Playback> played(String pool, int sound) {
        // pool names a SoundPool field of the activity; Robolectric records each play of a
        // resource sound on it.
        return shadowOf((android.media.SoundPool) get(activity, pool)).getResourcePlaybacks(sound);
    }

    /** Colour codes as the letters shown() gives. */
    public static String letters(String codes) {
        StringBuilder letters = new StringBuilder();
        for (char code : codes.toCharArray()) {
            // A code is an index into "rgbowy": "24" gives "bw", and a character outside '0' to
            // '5' throws.
            letters.append("rgbowy".charAt(code - '0'));
        }
        return letters.toString();
    }

    public static Object get(Object target, String name) {
        try {
            // getDeclaredField searches only the object's own class, not its superclasses, and a
            // missing field fails the test.
            Field field = field(target.getClass(), name);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void set(Object target, String name, Object value) {
        try {
            field(target.getClass(), name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void setStatic(Class<?> type, String name, Object value) {
        try {
            field(type, name).set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        // Needed because the fields read and written are private.
        field.setAccessible(true);
        return field;
    }
}
