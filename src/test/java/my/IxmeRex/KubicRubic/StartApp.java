/*
 * Launches the app, runs three frames, prints each visible text control of the activityMain4
 * layout and the saved board codes, then draws the window's decor view into a bitmap and saves it
 * as a PNG under target.
 */
package my.IxmeRex.KubicRubic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start example (README): launches the app, does the GL thread's part, prints the controls
 * that show and the board's 54 colour codes, and writes target/start-screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppRun app = new AppRun().surface();
        app.frames(3);
        ViewGroup layout = app.activity.findViewById(R.id.activityMain4);
        System.out.println("Controls shown:");
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            // Buttons pass this check too, since Button extends TextView; line breaks become " | "
            // so each control stays on one printed line.
            if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
                System.out.println("  " + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText().toString().replace("\n", " | ") + "\"");
            }
        }
        System.out.println("Board (0 red, 1 green, 2 blue, 3 orange, 4 white, 5 yellow): " + app.saved());

        View root = app.activity.getWindow().getDecorView();
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must exist or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screenshot.png");
    }
}
