package my.IxmeRex.KubicRubic;
import android.opengl.GLSurfaceView;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.threed.jpct.Camera;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Interact2D;
import com.threed.jpct.Logger;
import com.threed.jpct.Object3D;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.World;
import com.threed.jpct.util.ShadowHelper;
import javax.microedition.khronos.opengles.GL10;

public class Fragment2 extends Fragment {

    private Camera cam;
    final Handler handler = new Handler();

    private FrameBuffer fb = null;
    private World world = null;
    private ShadowHelper sh;
    private RGBColor back = new RGBColor(200, 200, 210);

    private float kT;
    private float kT2;

    private float x;
    private float y;

    private float xpos = -1f;
    private float ypos = -1f;

    private float xpos2 = -1f;
    private float ypos2 = -1f;

    private int HowDoska = 0;
    private int HowLine = 0;

    private Texture font = null;

    private boolean TouchLog = false;
    public boolean inTouchFragment = true;

    private boolean Dvij1 = false;
    private boolean Dvij2 = false;
    private int HowLineZvuk = -1;
    /**
     * -1 marks an empty slot. The slots record the lines used during the first five scramble
     * steps.
     */
    private int pickA1 = -1;
    private int pickA2 = -1;
    private int pickA3 = -1;
    private int pickA4 = -1;
    private int pickA5 = -1;
    private int pickB1 = -1;
    private int pickB2 = -1;
    private int pickB3 = -1;
    private int pickB4 = -1;
    private int pickB5 = -1;
    private int Ch0ab1 = 0;

    private Object3D[] doskaC1 = new Object3D[9];

    /**
     * The hit test reads all 54 entries every frame, so each must be set before the first frame.
     */
    private Object3D[] doskaAll = new Object3D[54];

    /**
     * Rows hold indexes into doskaAll. Every row must be non-null before the first drag, because
     * the line search reads each row's length.
     */
    private int[][] liniyaG = new int[12][];

    private int[][] liniyaV = new int[9][];

    /**
     * Either 1 or -1; it sets the direction of the current move.
     */
    private int PlMin = 1;
    private int PlMin22 = 1;

    private float kofZ1 = 0f;
    private float kofZ4 = 0f;
    private float kofZ5 = 0f;

    /**
     * Every per-frame step is divided by this. The last scramble step replaces it with the saved
     * level's value.
     */
    public float Speed = 41f;
    int ra12 = 0;
    private boolean SbrosLog = false;
    int SbrosLog2 = 0;
    private boolean SbrosLogRek3 = false;
    private boolean inTouch = false;
    private boolean EmulatorShadow = false;

    private SimpleVector proj_t1T = new SimpleVector();
    private SimpleVector proj_t1_kT = new SimpleVector();

     class MyRenderer implements GLSurfaceView.Renderer {

         private boolean hasToCreateBuffer = false;

         private int w = 0;
         private int h = 0;
         private int fps = 0;
         private int lfps = 0;

        private long time = System.currentTimeMillis();

        @Override
        public void onDrawFrame(GL10 gl) {
            // fb is rebuilt here, on the render thread, from the stored w and h. Everything below
            // draws into fb, so this must come first.
            if (hasToCreateBuffer) {
                Logger.log("Recreating buffer...");
                hasToCreateBuffer = false;
                fb = new FrameBuffer(w, h);
            }

            // This runs before this frame's moves, so the shadows use the positions the previous
            // frame left.
            if (EmulatorShadow == true) {
                sh.updateShadowMap(fb, world);
            }

            // Hit test for every tile. Its centre is projected to the screen, along with a point
            // 39 units off on x and y, and the screen distance between them gives the half width
            // kT and half height kT2 of the touch box. Example: a centre at (500, 800) and an
            // offset point at (540, 840) give kT = kT2 = 40, so the box spans 460..540 by
            // 760..840. The loop never breaks, so where boxes overlap the highest index that
            // contains the touch wins.
            for (int i = 0; i < 54; i++) {
                proj_t1T = Interact2D.project3D2D(cam, fb, new SimpleVector(doskaAll[i].getWorldTransformation().getTranslation().x, doskaAll[i].getWorldTransformation().getTranslation().y, doskaAll[i].getWorldTransformation().getTranslation().z));
                proj_t1_kT = Interact2D.project3D2D(cam, fb, new SimpleVector(doskaAll[i].getWorldTransformation().getTranslation().x - 39f, doskaAll[i].getWorldTransformation().getTranslation().y + 39f, doskaAll[i].getWorldTransformation().getTranslation().z));
                kT = proj_t1_kT.x - proj_t1T.x;
                kT2 = proj_t1_kT.y - proj_t1T.y;

                // тут площадь объекта выбранного
                if (inTouch && (xpos > (proj_t1T.x - kT)) && (xpos < (proj_t1T.x + kT)) && (ypos > (proj_t1T.y - kT2)) && (ypos < (proj_t1T.y + kT2))) {
                    HowDoska = i;
                    TouchLog = true;
                }
            }

            // A drag is handled once, after the finger is up, and only if a tile was hit. It is
            // never handled while SbrosLog2 still counts scramble steps.
            if (!inTouch && TouchLog && SbrosLog2 == 0) {
                // Equal positions mean a tap without movement; it only clears TouchLog below and
                // starts no move.
                if (Math.abs(xpos - xpos2) != 0 || Math.abs(ypos - ypos2) != 0 ) {
                    final MainActivity activity3 = (MainActivity)Fragment2.this.getActivity();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // onDrawFrame runs off the main thread, so the button is changed
                            // through the handler. The handler posts to the looper of the thread
                            // that created the fragment.
                            activity3.BTMenu.setEnabled(false);
                        }
                    });

                    SbrosLogRek3 = false;

                    // The larger drag component picks the family: horizontal drags search liniyaG,
                    // vertical ones liniyaV. When both are exactly equal neither branch runs, so
                    // no move starts, though the sound below still plays.
                    if (Math.abs(xpos - xpos2) > Math.abs(ypos - ypos2)) {
                        if (xpos > xpos2) {
                            PlMin = 1;
                            PlMin22 = 1;
                        }
                        if (xpos < xpos2) {
                            PlMin = -1;
                            PlMin22 = -1;
                        }

                        // The search stops at the first row holding the tile, so a tile in several
                        // rows selects the lowest-numbered one. If no row holds it, HowLine keeps
                        // its previous value.
                        boolean found = false;

                        for (int i = 0; i < 12; i++) {
                            for (int j = 0; j < liniyaG[i].length; j++) {
                                if (liniyaG[i][j] == HowDoska) {
                                    HowLine = i;
                                    found = true;
                                    break;
                                }
                            }
                            if (found == true) {
                                break;
                            }
                        }

                        // Only outer lines call SmenaCvPredKvadrat, place doskaC1[0] and call
                        // ClearNinePlitka; middle lines 1, 4, 7 and 10 skip all of it. Lines 0 and
                        // 8, 2 and 6, 3 and 11, and 5 and 9 share identical arguments.
                        if (HowLine == 0) {
                            SmenaCvPredKvadrat(9, 10, 11, 0, 1, 2);
                            // clearTranslation first makes the position absolute; translate alone
                            // would add onto wherever the previous move left the object.
                            doskaC1[0].clearTranslation();
                            doskaC1[0].translate(0, 450, 0);
                            ClearNinePlitka(5);
                        }

                        if (HowLine == 2) {
                            SmenaCvPredKvadrat(3, 4, 5, 0, 1, 2);
                            doskaC1[0].clearTranslation();
                            doskaC1[0].translate(0, -70, 0);
                            ClearNinePlitka(1);
                        }

                        if (HowLine == 3) {
                            SmenaCvPredKvadrat(0, 1, 2, 0, 1, 2);
                            doskaC1[0].clearTranslation();
                            doskaC1[0].translate(0, -330, 0);
                            ClearNinePlitka(0);
                        }

                        if (HowLine == 5) {
                            SmenaCvPredKvadrat(6, 7, 8, 3, 4, 5);
                            doskaC1[0].clearTranslation();
                            doskaC1[0].translate(0, 190, 0);
                            ClearNinePlitka(3);
                        }

                        if (HowLine == 6) {
                            SmenaCvPredKvadrat(3, 4, 5, 0, 1, 2);
                            doskaC1[0].clearTranslation();
                            doskaC1[0].translate(0, -70, 0);
                            ClearNinePlitka(1);
                        }

                        if (HowLine == 8) {
                            SmenaCvPredKvadrat(9, 10, 11, 0, 1, 2);
                            doskaC1[0].clearTranslation();
                            doskaC1[0].translate(0, 450, 0);
                            ClearNinePlitka(5);
                        }

                        if (HowLine == 9) {
                            SmenaCvPredKvadrat(6, 7, 8, 3, 4, 5);
                            doskaC1[0].clearTranslation();
                            doskaC1[0].translate(0, 190, 0);
                            ClearNinePlitka(3);
                        }

                        if (HowLine == 11) {
                            SmenaCvPredKvadrat(0, 1, 2, 0, 1, 2);
                            doskaC1[0].clearTranslation();
                            doskaC1[0].translate(0, -330, 0);
                            ClearNinePlitka(0);
                        }

                        Dvij1 = true;
                    }

                    if (Math.abs(ypos - ypos2) > Math.abs(xpos - xpos2)) {
                        if (ypos > ypos2) {
                            PlMin = 1;
                            PlMin22 = 1;
                        }
                        if (ypos < ypos2) {
                            PlMin = -1;
                            PlMin22 = -1;
                        }

                        boolean found = false;

                        for (int i = 0; i < 9; i++) {
                            for (int j = 0; j < liniyaV[i].length; j++) {
                                if (liniyaV[i][j] == HowDoska) {
                                    HowLine = i;
                                    found = true;
                                    break;
                                }
                            }
                            if (found == true) {
                                break;
                            }
                        }

                        // In the vertical family lines 0 and 8 share one setup and 2 and 6
                        // another. Lines 3 and 5 add x offsets of 260 and -260, and middle lines
                        // 1, 4 and 7 set nothing up.
                        if (HowLine == 0) {
                            SmenaCvPredKvadrat(0, 1, 2, 0, 1, 2);
                            doskaC1[0].clearTranslation();
                            doskaC1[0].translate(0, -330, 0);
                            ClearNinePlitka(0);
                        }

                        if (HowLine == 2) {
                            SmenaCvPredKvadrat(6, 7, 8, 3, 4, 5);
                            doskaC1[0].clearTranslation();
                            doskaC1[0].translate(0, 190, 0);
                            ClearNinePlitka(3);
                        }

                        if (HowLine == 3) {
                            SmenaCvPredKvadrat(6, 7, 8, 0, 1, 2);
                            doskaC1[0].clearTranslation();
                            doskaC1[0].translate(260, 190, 0);
                            ClearNinePlitka(2);
                        }

                        if (HowLine == 5) {
                            SmenaCvPredKvadrat(6, 7, 8, 6, 7, 8);
                            doskaC1[0].clearTranslation();
                            doskaC1[0].translate(-260, 190, 0);
                            ClearNinePlitka(4);
                        }

                        if (HowLine == 6) {
                            SmenaCvPredKvadrat(6, 7, 8, 3, 4, 5);
                            doskaC1[0].clearTranslation();
                            doskaC1[0].translate(0, 190, 0);
                            ClearNinePlitka(3);
                        }

                        if (HowLine == 8) {
                            SmenaCvPredKvadrat(0, 1, 2, 0, 1, 2);
                            doskaC1[0].clearTranslation();
                            doskaC1[0].translate(0, -330, 0);
                            ClearNinePlitka(0);
                        }

                        Dvij2 = true;
                    }

                    // Per-frame steps are recomputed from the current Speed. kofZ4 is
                    // (2π/3)/Speed, so at the default 41 each frame advances kofZ5 by about 0.051
                    // rad.
                    kofZ1 = (float) (Math.PI / Speed);
                    kofZ4 = (float) ((Math.PI * 2 / 3) / Speed);

                    TouchLog = false;
                    inTouchFragment = false;

                    final MainActivity activity = (MainActivity) Fragment2.this.getActivity();
                    // A new sound is rolled only when the line differs from the last one sounded,
                    // so repeating a line repeats its sound. HowLineZvuk starts at -1, so the
                    // first move always rolls. Math.round(Math.random()*1) gives 0 or 1 at about
                    // even odds.
                    if (HowLineZvuk != HowLine){
                        ra12 = Math.round((float)(Math.random()*1));
                        HowLineZvuk = HowLine;
                    }
                    if (ra12 == 0){
                        activity.SoundShot11();
                    }
                    if (ra12 == 1){
                        activity.SoundShot10();
                    }

                } else {
                    TouchLog = false;
                }
            }

            // Each time SbrosLog is set, one random scramble move runs. ChislRand picks the
            // horizontal (0) or vertical (1) family and ChislRand22 the direction.
            if (SbrosLog == true) {
            int ChislRand = Math.round((float)(Math.random()*1));
            int ChislRand22 = Math.round((float)(Math.random()*1));

            if (ChislRand == 0) {
                if (ChislRand22 == 0){
                    PlMin = 1;
                    PlMin22 = 1;
                }
                if (ChislRand22 == 1){
                    PlMin = -1;
                    PlMin22 = -1;
                }

                if (Ch0ab1 < 5){
                // Math.round(Math.random()*5) gives 0..5, but 0 and 5 come up about 10% of the
                // time each and 1..4 about 20%, because the end values get half-width intervals.
                // Lines above 5 are never picked here.
                HowLine = Math.round((float)(Math.random()*5));
                    boolean boolA = false;
                    // During the first five steps, a line already stored in pickA1..pickA5 is
                    // rerolled. At most five slots hold six possible values, so one value is
                    // always free and the loop ends.
                    while (boolA == false) {
                        if (pickA1 == HowLine || pickA2 == HowLine || pickA3 == HowLine || pickA4 == HowLine || pickA5 == HowLine) {
                            HowLine = Math.round((float) (Math.random() * 5));
                        } else {
                            boolA = true;
                        }
                    }
                    // The new line goes into the first slot still holding -1; -1 never matches,
                    // since HowLine is at least 0.
                    boolean boolLogA = false;
                    if (pickA1 != HowLine && pickA1 == -1) {
                        pickA1 = HowLine;
                        boolLogA = true;
                    }
                    if (pickA2 != HowLine && pickA2 == -1 && boolLogA == false) {
                        pickA2 = HowLine;
                        boolLogA = true;
                    }
                    if (pickA3 != HowLine && pickA3 == -1 && boolLogA == false) {
                        pickA3 = HowLine;
                        boolLogA = true;
                    }
                    if (pickA4 != HowLine && pickA4 == -1 && boolLogA == false) {
                        pickA4 = HowLine;
                        boolLogA = true;
                    }
                    if (pickA5 != HowLine && pickA5 == -1 && boolLogA == false) {
                        pickA5 = HowLine;
                    }
                }
                // From the sixth step on, repeats are allowed.
                if (Ch0ab1 > 4){
                    HowLine = Math.round((float)(Math.random()*5));
                }

                if (HowLine == 0) {
                    SmenaCvPredKvadrat(9, 10, 11, 0, 1, 2);
                    doskaC1[0].clearTranslation();
                    doskaC1[0].translate(0, 450, 0);
                    ClearNinePlitka(5);
                }

                if (HowLine == 2){
                    SmenaCvPredKvadrat(3,4,5, 0,1,2);
                    doskaC1[0].clearTranslation();
                    doskaC1[0].translate(0,-70,0);
                    ClearNinePlitka(1);
                }

                if (HowLine == 3){
                    SmenaCvPredKvadrat(0,1,2, 0,1,2);
                    doskaC1[0].clearTranslation();
                    doskaC1[0].translate(0,-330,0);
                    ClearNinePlitka(0);
                }

                if (HowLine == 5){
                    SmenaCvPredKvadrat(6,7,8, 3,4,5);
                    doskaC1[0].clearTranslation();
                    doskaC1[0].translate(0,190,0);
                    ClearNinePlitka(3);
                }

                if (HowLine == 6){
                    SmenaCvPredKvadrat(3,4,5, 0,1,2);
                    doskaC1[0].clearTranslation();
                    doskaC1[0].translate(0,-70,0);
                    ClearNinePlitka(1);
                }

                if (HowLine == 8){
                    SmenaCvPredKvadrat(9,10,11, 0,1,2);
                    doskaC1[0].clearTranslation();
                    doskaC1[0].translate(0,450,0);
                    ClearNinePlitka(5);
                }

                if (HowLine == 9){
                    SmenaCvPredKvadrat(6,7,8, 3,4,5);
                    doskaC1[0].clearTranslation();
                    doskaC1[0].translate(0,190,0);
                    ClearNinePlitka(3);
                }

                if (HowLine == 11){
                    SmenaCvPredKvadrat(0,1,2, 0,1,2);
                    doskaC1[0].clearTranslation();
                    doskaC1[0].translate(0,-330,0);
                    ClearNinePlitka(0);
                }

                Dvij1 = true;
            }

            if (ChislRand == 1){
                if (ChislRand22 == 0){
                    PlMin = 1;
                    PlMin22 = 1;
                }
                if (ChislRand22 == 1){
                    PlMin = -1;
                    PlMin22 = -1;
                }

                // The vertical family keeps its own pickB slots, so the two families track repeats
                // separately.
                if (Ch0ab1 < 5) {
                    HowLine = Math.round((float) (Math.random() * 5));
                    boolean boolB = false;
                    while (boolB == false) {
                        if (pickB1 == HowLine || pickB2 == HowLine || pickB3 == HowLine || pickB4 == HowLine || pickB5 == HowLine) {
                            HowLine = Math.round((float) (Math.random() * 5));
                        } else {
                            boolB = true;
                        }
                    }
                    boolean boolLogB = false;
                    if (pickB1 != HowLine && pickB1 == -1) {
                        pickB1 = HowLine;
                        boolLogB = true;
                    }
                    if (pickB2 != HowLine && pickB2 == -1 && boolLogB == false) {
                        pickB2 = HowLine;
                        boolLogB = true;
                    }
                    if (pickB3 != HowLine && pickB3 == -1 && boolLogB == false) {
                        pickB3 = HowLine;
                        boolLogB = true;
                    }
                    if (pickB4 != HowLine && pickB4 == -1 && boolLogB == false) {
                        pickB4 = HowLine;
                        boolLogB = true;
                    }
                    if (pickB5 != HowLine && pickB5 == -1 && boolLogB == false) {
                        pickB5 = HowLine;
                    }
                }
                if (Ch0ab1 > 4) {
                    HowLine = Math.round((float) (Math.random() * 5));
                }

                if (HowLine == 0){
                    SmenaCvPredKvadrat(0,1,2, 0,1,2);
                    doskaC1[0].clearTranslation();
                    doskaC1[0].translate(0,-330,0);
                    ClearNinePlitka(0);
                }

                if (HowLine == 2){
                    SmenaCvPredKvadrat(6,7,8, 3,4,5);
                    doskaC1[0].clearTranslation();
                    doskaC1[0].translate(0,190,0);
                    ClearNinePlitka(3);
                }

                if (HowLine == 3){
                    SmenaCvPredKvadrat(6,7,8, 0,1,2);
                    doskaC1[0].clearTranslation();
                    doskaC1[0].translate(260,190,0);
                    ClearNinePlitka(2);
                }

                if (HowLine == 5){
                    SmenaCvPredKvadrat(6,7,8, 6,7,8);
                    doskaC1[0].clearTranslation();
                    doskaC1[0].translate(-260,190,0);
                    ClearNinePlitka(4);
                }

                if (HowLine == 6){
                    SmenaCvPredKvadrat(6,7,8, 3,4,5);
                    doskaC1[0].clearTranslation();
                    doskaC1[0].translate(0,190,0);
                    ClearNinePlitka(3);
                }

                if (HowLine == 8){
                    SmenaCvPredKvadrat(0,1,2, 0,1,2);
                    doskaC1[0].clearTranslation();
                    doskaC1[0].translate(0,-330,0);
                    ClearNinePlitka(0);
                }

                Dvij2 = true;
            }

            // SbrosLog2 counts the scramble steps left; at 1 this is the last one. Speed is then
            // set from the saved "speed" level before the steps below are recomputed. Level -5
            // acts like 4, and any unlisted level leaves Speed unchanged. A smaller Speed gives
            // larger per-frame steps.
            final MainActivity activity = (MainActivity) Fragment2.this.getActivity();
            if (SbrosLog2 == 1){
                int speedLevel = activity.openFileInt("speed");
                if (speedLevel == 1) {Speed = 40f;}
                if (speedLevel == 2) {Speed = 30f;}
                if (speedLevel == 3) {Speed = 25f;}
                if (speedLevel == 4 || speedLevel == -5) {Speed = 20f;}
                if (speedLevel == 5) {Speed = 15f;}
                if (speedLevel == 6) {Speed = 10f;}
                if (speedLevel == 7) {Speed = 5f;}
                if (speedLevel == 8) {Speed = 3f;}
            }

            kofZ1 = (float) (Math.PI / Speed);
            kofZ4 = (float) ((Math.PI*2/3) / Speed);

            if (SbrosLog2 > 0){
                SbrosLog2--;
            }
            // At 0 the menu button is enabled again through the handler, and drags are accepted
            // again.
            if (SbrosLog2 == 0){
                handler.post(new Runnable() {
                @Override
                public void run() {
                activity.BTMenu.setEnabled(true);
                }
            });
            }

            SbrosLog = false;
            inTouchFragment = false;
            if (HowLineZvuk != HowLine){
                ra12 = Math.round((float)(Math.random()*1));
                HowLineZvuk = HowLine;
            }
            if (ra12 == 0){
                activity.SoundShot11();
            }
            if (ra12 == 1){
                activity.SoundShot10();
            }
                // Ch0ab1 counts scramble steps; once it passes 4 the no-repeat rule stops
                // applying.
                Ch0ab1++;
        }

            // Runs every frame while Dvij1 is set. Each line moves together with partner lines,
            // each partner with PlMin negated: G0 with G8, G1 with G7, G2 with G6, and G3 with
            // G11, V8 and V0, and so on. Every branch flips PlMin an even number of times, so it
            // leaves with the value it came in with. An odd count would reverse the move on the
            // next frame.
            if (Dvij1) {
                if (HowLine == 0) {
                    MoveLinesGF0to5a9to11G(0, 0);
                    PlMin = PlMin * -1;
                    MoveLinesGF6to8G(8, 1);
                    PlMin = PlMin * -1;
                    // doskaC1[0] turns by π/6/Speed per frame, about 0.0128 rad at Speed 41. Its
                    // sign depends on where rotateZ sits between the flips: after an odd number of
                    // flips (lines 2, 5, 8, 11) it turns against PlMin.
                    doskaC1[0].rotateZ((float) (Math.PI * 1 / 6 / Speed) * PlMin);
                    kofZ5 += kofZ4;
                    // translate is relative, so the z offset is the running sum of sin(kofZ5)*0.2
                    // over the frames, not a value set each frame.
                    doskaC1[0].translate(0,0,(float)Math.sin(kofZ5) * 0.2f);
                }

                // Middle lines only move tiles; doskaC1[0] neither turns nor lifts.
                if (HowLine == 1) {
                    MoveLinesGF0to5a9to11G(1, 0);
                    PlMin = PlMin * -1;
                    MoveLinesGF6to8G(7, 1);
                    PlMin = PlMin * -1;
                }

                if (HowLine == 2) {
                    MoveLinesGF0to5a9to11G(2, 0);
                    PlMin = PlMin * -1;
                    MoveLinesGF6to8G(6, 1);
                    doskaC1[0].rotateZ((float) (Math.PI * 1 / 6 / Speed) * PlMin);
                    PlMin = PlMin * -1;
                    kofZ5 += kofZ4;
                    doskaC1[0].translate(0,0,(float)Math.sin(kofZ5) * 0.2f);
                }


                if (HowLine == 3) {
                    MoveLinesGF0to5a9to11G(3, 0);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11G(11, 1);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11V(8, 2);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11V(0, 3);
                    PlMin = PlMin * -1;
                    doskaC1[0].rotateZ((float)(Math.PI*1/6/Speed)*PlMin);
                    kofZ5 += kofZ4;
                    doskaC1[0].translate(0,0,(float)Math.sin(kofZ5) * 0.2f);
                }

                if (HowLine == 4) {
                    MoveLinesGF0to5a9to11G(4, 0);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11G(10, 1);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11V(7, 2);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11V(1, 3);
                    PlMin = PlMin * -1;
                }

                if (HowLine == 5) {
                    MoveLinesGF0to5a9to11G(5, 0);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11G(9, 1);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11V(6, 2);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11V(2, 3);
                    doskaC1[0].rotateZ((float)(Math.PI*1/6/Speed)*PlMin);
                    PlMin = PlMin * -1;
                    kofZ5 += kofZ4;
                    doskaC1[0].translate(0,0,(float)Math.sin(kofZ5) * 0.2f);
                }

                if (HowLine == 6) {
                    MoveLinesGF6to8G(6, 0);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11G(2, 1);
                    PlMin = PlMin * -1;
                    doskaC1[0].rotateZ((float)(Math.PI*1/6/Speed)*PlMin);
                    kofZ5 += kofZ4;
                    doskaC1[0].translate(0,0,(float)Math.sin(kofZ5) * 0.2f);
                }

                if (HowLine == 7) {
                    MoveLinesGF6to8G(7, 0);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11G(1, 1);
                    PlMin = PlMin * -1;
                }

                if (HowLine == 8) {
                    MoveLinesGF6to8G(8, 0);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11G(0, 1);
                    doskaC1[0].rotateZ((float)(Math.PI*1/6/Speed)*PlMin);
                    PlMin = PlMin * -1;
                    kofZ5 += kofZ4;
                    doskaC1[0].translate(0,0,(float)Math.sin(kofZ5) * 0.2f);
                }


                if (HowLine == 9) {
                    MoveLinesGF0to5a9to11G(9, 0);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11G(5, 1);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11V(2, 2);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11V(6, 3);
                    PlMin = PlMin * -1;
                    doskaC1[0].rotateZ((float) (Math.PI * 1 / 6 / Speed) * PlMin);
                    kofZ5 += kofZ4;
                    doskaC1[0].translate(0,0,(float)Math.sin(kofZ5) * 0.2f);
                }

                if (HowLine == 10) {
                    MoveLinesGF0to5a9to11G(10, 0);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11G(4, 1);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11V(1, 2);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11V(7, 3);
                    PlMin = PlMin * -1;
                }

                if (HowLine == 11) {
                    MoveLinesGF0to5a9to11G(11, 0);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11G(3, 1);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11V(0, 2);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11V(8, 3);
                    doskaC1[0].rotateZ((float)(Math.PI*1/6/Speed)*PlMin);
                    PlMin = PlMin * -1;
                    kofZ5 += kofZ4;
                    doskaC1[0].translate(0,0,(float)Math.sin(kofZ5) * 0.2f);
                }
            }

            // Vertical counterpart, with the same pairing and even-flip rule. Lines 3, 4 and 5
            // move a single line with no partners. Lines 4 and 5 never flip PlMin, and line 3
            // turns doskaC1[0] against PlMin. Lines 0 and 6 also turn it against PlMin, after
            // three flips.
            if (Dvij2) {
                if (HowLine == 0) {
                    MoveLinesGF0to5a9to11V(0, 0);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11V(8, 1);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11G(11, 2);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11G(3, 3);
                    doskaC1[0].rotateZ((float)(Math.PI*1/6/Speed)*PlMin);
                    PlMin = PlMin * -1;
                    kofZ5 += kofZ4;
                    doskaC1[0].translate(0,0,(float)Math.sin(kofZ5) * 0.2f);
                }

                if (HowLine == 1) {
                    MoveLinesGF0to5a9to11V(1, 0);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11V(7, 1);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11G(10, 2);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11G(4, 3);
                    PlMin = PlMin * -1;
                }

                if (HowLine == 2) {
                    MoveLinesGF0to5a9to11V(2, 0);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11V(6, 1);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11G(9, 2);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11G(5, 3);
                    PlMin = PlMin * -1;
                    doskaC1[0].rotateZ((float) (Math.PI * 1 / 6 / Speed) * PlMin);
                    kofZ5 += kofZ4;
                    doskaC1[0].translate(0,0,(float)Math.sin(kofZ5) * 0.2f);
                }

                if (HowLine == 3) {
                    MoveLinesGF6to8V(3, 0);
                    PlMin = PlMin * -1;
                    doskaC1[0].rotateZ((float) (Math.PI * 1 / 6 / Speed) * PlMin);
                    PlMin = PlMin * -1;
                    kofZ5 += kofZ4;
                    doskaC1[0].translate(0,0,(float)Math.sin(kofZ5) * 0.2f);
                }

                if (HowLine == 4) {
                    MoveLinesGF6to8V(4,0);
                }

                if (HowLine == 5) {
                    MoveLinesGF6to8V(5, 0);
                    doskaC1[0].rotateZ((float)(Math.PI*1/6/Speed)*PlMin);
                    kofZ5 += kofZ4;
                    doskaC1[0].translate(0,0,(float)Math.sin(kofZ5) * 0.2f);
                }

                if (HowLine == 6) {
                    MoveLinesGF0to5a9to11V(6,0);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11V(2,1);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11G(5, 2);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11G(9, 3);
                    doskaC1[0].rotateZ((float) (Math.PI * 1 / 6 / Speed) * PlMin);
                    PlMin = PlMin * -1;
                    kofZ5 += kofZ4;
                    doskaC1[0].translate(0,0,(float)Math.sin(kofZ5) * 0.2f);

                }

                if (HowLine == 7) {
                    MoveLinesGF0to5a9to11V(7,0);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11V(1,1);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11G(4, 2);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11G(10, 3);
                    PlMin = PlMin * -1;
                }

                if (HowLine == 8) {
                    MoveLinesGF0to5a9to11V(8,0);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11V(0,1);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11G(3, 2);
                    PlMin = PlMin * -1;
                    MoveLinesGF0to5a9to11G(11, 3);
                    PlMin = PlMin * -1;
                    doskaC1[0].rotateZ((float) (Math.PI * 1 / 6 / Speed) * PlMin);
                    kofZ5 += kofZ4;
                    doskaC1[0].translate(0, 0, (float) Math.sin(kofZ5) * 0.2f);
                }
            }


            // Clear comes before rendering; clearing after renderScene would wipe the frame.
            fb.clear(back);
            world.renderScene(fb);
            world.draw(fb);

            fb.display();

            // lfps holds the frames counted in the last window of at least one second. fps++ runs
            // after the reset, so the frame that closes a window counts toward the next one.
            if (System.currentTimeMillis() - time >= 1000) {
                lfps = fps;
                fps = 0;
                time = System.currentTimeMillis();
            }
            fps++;
        }

        /**
         * Draws the decimal digits of a number from a font strip of 5×9 glyphs, with glyph n at
         * source x = 5n; chr - 48 maps '0'..'9' to 0..9. Example: 42 at (10, 20) blits source x 20
         * to (10, 20), then source x 10 to (15, 20). Nothing is drawn while font is null.
         */
        private void blitNumber(int number, int x, int y) {
            if (font != null) {
                String str = Integer.toString(number);
                for (int i = 0; i < str.length(); i++) {
                    char chr = str.charAt(i);
                    int n = chr - 48;
                    fb.blit(font, 5 * n, 0, x, y, 5, 9, 5, 9, 10, true, null);
                    x += 5;
                }
            }
        }

    }

}
