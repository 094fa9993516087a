package my.IxmeRex.KubicRubic;

import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as its host would: MainActivity launched by Robolectric, and the GL thread's part
 * (the fragment's renderer) done by the caller's thread.
 */
public class AppRun {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final Fragment2 board;
    public final GLSurfaceView.Renderer renderer;

    /** Launches MainActivity in a fresh process: Fragment2's static master is empty again. */
    public AppRun() {
        setStatic(Fragment2.class, "master", null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        board = (Fragment2) activity.getSupportFragmentManager().findFragmentById(R.id.fragment2);
        renderer = (GLSurfaceView.Renderer) get(board, "renderer");
    }

    /** The GL thread's start: surface created, then a phone-sized surface. */
    public AppRun surface() {
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 1080, 1920);
        idle();
        return this;
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            renderer.onDrawFrame(null);
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The board's saved colour codes n0..n53, as the next launch reads them. */
    public String saved() {
        StringBuilder codes = new StringBuilder();
        for (int i = 0; i < 54; i++) {
            codes.append(activity.openFile("n" + i));
        }
        return codes.toString();
    }

    /** The texture each tile shows, one letter a tile (r, g, b, o, w, y). */
    public String shown() {
        Object[] tiles = (Object[]) get(board, "doskaAll");
        StringBuilder letters = new StringBuilder();
        for (Object tile : tiles) {
            letters.append(((String) get(tile, "textureName")).charAt(0));
        }
        return letters.toString();
    }

    public static Object get(Object target, String name) {
        try {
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
        field.setAccessible(true);
        return field;
    }
}
