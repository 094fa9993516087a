/*
 * Runs an OpenGL ES 2 view, drawn with jPCT, that shows a cube puzzle as a flat net of 54 square
 * tiles arranged as six 3x3 faces, and keeps the game state in step with MainActivity. The
 * renderer's onSurfaceChanged builds the scene once and lays the board out through Start1. On each
 * onDrawFrame the renderer hit-tests the press recorded by onTouch and turns a finished swipe or a
 * pending scramble request into a move. It then advances every segment of that move by one frame
 * through the MoveLines methods and renders the scene. Tile places live as index lists in liniyaG
 * (rows) and liniyaV (columns), which each move permutes and mirrors into the other. Colours flow
 * from cvetPlit to cvetPlitR during a move, and a nine-tile overlay turns over the face being
 * rotated. When a move ends, colours are committed, the face is repainted, and saving, level
 * counting and menu-button updates are posted through handler.
 */
package my.IxmeRex.KubicRubic;

import android.content.res.Resources;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.threed.jpct.Camera;
import com.threed.jpct.Config;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.ITextureEffect;
import com.threed.jpct.Interact2D;
import com.threed.jpct.Light;
import com.threed.jpct.Loader;
import com.threed.jpct.Logger;
import com.threed.jpct.Object3D;
import com.threed.jpct.Projector;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;
import com.threed.jpct.util.BitmapHelper;
import com.threed.jpct.util.MemoryHelper;
import com.threed.jpct.util.ShadowHelper;

import java.lang.reflect.Field;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Fragment2 extends Fragment{
    /**
     * Camera taken from the world in onSurfaceChanged and placed at z 645, looking at the origin;
     * onDrawFrame projects tile centres through it for hit testing.
     */
    private Camera cam;
    /**
     * Coordinates of the latest touch event of any kind; onTouch copies them into xpos/ypos on
     * press and into xpos2/ypos2 on release.
     */
    private float x;
    private float y;
    /**
     * Posts runnables from the GL thread to the looper thread it was created on; most view changes
     * and file saves in this class go through it.
     */
    final Handler handler = new Handler();
    private ScaleGestureDetector gestureDec = null;
    private MyRenderer renderer = null;
    /**
     * Frame buffer sized to the surface; onDrawFrame rebuilds it when onSurfaceChanged sees a new
     * GL instance.
     */
    private FrameBuffer fb = null;
    /**
     * Scene holding the 54 tiles, the nine overlay tiles and the background plane; it stays null
     * until the first onSurfaceChanged, and Start1 returns at once while it is null.
     */
    private World world = null;
    /**
     * Clear colour that fb.clear applies at the start of every frame.
     */
    private RGBColor back = new RGBColor(200,200,210);
    private float fbWidth;
    private float fbHeight;
    private GLSurfaceView mGLView;

    /**
     * Screen point where the current gesture pressed; it is -1 until the first press and again
     * after Start1.
     */
    private float xpos = -1;
    private float ypos = -1; //координаты касания
    /**
     * Screen point where the gesture was released; a press sets it equal to the press point, so a
     * tap with no travel starts no move.
     */
    private float xpos2 = -1;
    private float ypos2 = -1; //координаты отпускания
    /**
     * Index into doskaAll of the tile under the press, set by the hit test in onDrawFrame.
     */
    private int HowDoska = 0;
    /**
     * Row (0-11, when Dvij1 is set) or column (0-8, when Dvij2 is set) that the current or last
     * move turns; the colour-swap methods and PasteNinePlitka read it rather than the line passed
     * to them.
     */
    private int HowLine  = 0; //текущая линия
    private float alphBan = 0.5f;
    private float alphWinLose = 1.0f;

    /**
     * Read only by blitNumber, which draws nothing while it is null.
     */
    private Texture font = null; // Шрифт

    private Light light;

/**
 * Set by onSurfaceChanged once the board exists; until then onTouch ignores a press.
 */
public boolean inTouch2 = false;
    /**
     * True once the press hit a tile; onDrawFrame starts a move on release only while it is set,
     * then clears it.
     */
    private boolean TouchLog = false;
/**
 * Gate for onTouch: while false, neither press nor release is recorded. It is cleared when a move
 * starts and set again by the end-of-move runnable once no scramble is running.
 */
public boolean inTouchFragment = true;
    /**
     * True while a horizontal (row) move animates; the first segment to finish clears it, and the
     * colour swaps and PasteNinePlitka test it to know the axis.
     */
    private boolean Dvij1 = false;              // внутри поворот флаг
            /**
             * Same flag for vertical (column) moves; each move start sets only one of the two.
             */
            private boolean Dvij2 = false;
    public boolean SmenaKameri = false;
    public int poz_kam_2 = 1;
            /**
             * Last line that got a sound roll, compared with HowLine whenever a move starts.
             */
            private int HowLineZvuk = -1;
            private int a1 = -1;private int a2 = -1;
            private int a3 = -1;
            private int a4 = -1;
            private int a5 = -1;
    private int b1 = -1;private int b2 = -1;
    private int b3 = -1;private int b4 = -1;private int b5 = -1;
    /**
     * Number of scramble moves started since Start1(1); while it is below 5, each axis avoids
     * repeating a line.
     */
    private int scrambleSteps = 0;
    public float planeRotate = 0.007f;

            /**
             * Template tile loaded from a 3DS resource; every board tile and overlay tile is a
             * clone of it.
             */
            private Object3D doska0;
            /**
             * Overlay of nine tiles: doskaC1[0] is the parent and the other eight hang off it as
             * children, forming a 3x3 face that turns in place of a face whose real tiles are
             * hidden.
             */
            private Object3D[] doskaC1 = new Object3D[9];

    /**
     * The 54 board tiles. The array index is a tile's identity, and its place on the board is
     * tracked by liniyaG, liniyaV and its translation.
     */
    private Object3D[] doskaAll = new Object3D[54];
    /**
     * Working colours: the mid-step swaps write here, so they never disturb the values they read
     * from cvetPlit in the same frame.
     */
    private int[] cvetPlitR = new int[54];              // меняющаяся цветность плит
    /**
     * Committed colour of each tile, one code per tile: 0 red1, 1 green1, 2 blue1, 3 orange1, 4
     * white1, 5 yellow1. It is refreshed from cvetPlitR when a move ends and by the face rotation
     * in PasteColorPoCh and PasteColorProtivCh.
     */
    private int[] cvetPlit = new int[54];

    /**
     * Rows of the net as lists of tile indices in slot order. Rows 0-5 and 9-11 hold three tiles,
     * and rows 6-8 hold nine across three faces. Moves permute these lists, so a slot always names
     * the tile now at that place.
     */
    private int[][] liniyaG = new int[12][];
    /**
     * Columns of the net in slot order, top to bottom. Columns 0-2 and 6-8 hold three tiles of a
     * side face, and columns 3-5 hold twelve down the central strip. Rows and columns share tiles,
     * and every move mirrors its change into the other array.
     */
    private int[][] liniyaV = new int[9][];
	/**
	 * Updated on every animation frame and applied after clearTranslation, so these arrays decide
	 * where a tile is drawn.
	 */
	private float[] dvijX = new float[54];// Смещение каждой плитки по оси X
	private float[] dvijY = new float[54];// Смещение каждой плитки по оси Y

    /**
     * Home positions, set from the same numbers as dvijX/dvijY in Start1 and never changed by
     * moves; ClearNinePlitka finds a face's tiles by comparing translations against them.
     */
    private float[] dvijX000 = new float[54];
           private float[] dvijY000 = new float[54];

    /**
     * Tiles hidden by ClearNinePlitka, with their colours and positions, kept so PasteNinePlitka
     * can put them back.
     */
    private int[] paste9No = new int[9];
    private int[] color9No = new int[9];

    private float[] paste9X = new float[9];
    private float[] paste9Y = new float[9];

    /**
     * Direction sign, +1 or -1, of the segment being animated. onDrawFrame negates it around
     * partner segments and restores it, so between frames it holds the move's sign.
     */
    private int PlMin = 1;
    /**
     * Sign of the move as a whole, never flipped during a frame; the colour swaps and
     * PasteNinePlitka read this one.
     */
    private int PlMin22 = 1;                                                 // мин/плюс
    /**
     * CH1[k] counts the frames of the current step for counter slot k, running from 1 up to Speed.
     */
    private float[] CH1 = new float[4];        // замер градусов
    /**
     * The move ends when a slot's count reaches 3.
     */
    private float[] CH2 = new float[4]; //сколько шагов анимации прошло для четырёх линий
	/**
	 * Equal to PI/Speed during a move, so a step's lift angle runs from 0 to PI.
	 */
	private float kofZ1=0;// приращение угла за кадр

	private float[] kofZ2 = new float[4];// угол для смещения по оси Z
    /**
     * Per-frame increment of kofZ5, (2*PI/3)/Speed, so the overlay's z wobble covers one full sine
     * period over the three steps of a move.
     */
    private float kofZ4 = 0;
    /**
     * Accumulated wobble angle of the overlay; PasteNinePlitka resets it.
     */
    private float kofZ5 = 0;
    /**
     * Frames per step; a move is three steps. It is 41 at start, 3 during a scramble, and the
     * saved speed setting (40 down to 3) from the last scramble move on.
     */
    public float Speed = 41;                   // скорость градусов
           public  int  solvedFaces = 0;
           public  int  announcedFaces = 0;
                   /**
                    * Picks which of two move sounds plays: 0 or 1.
                    */
                   int  moveSound = 0;

	//---------------------------------------------------------------
    private boolean SbrosLog = false;
                      /**
                       * Scramble moves still to start. While it is nonzero, swipes are ignored,
                       * colours are not saved and no level is announced.
                       */
                      int SbrosLog2 = 0;
        /**
         * After Start1(1), blocks level announcements until the player's first swipe clears it.
         */
        private boolean SbrosLogRek3 = false;
    // цвета объектов
    private RGBColor cvet_1 = new RGBColor();
    private RGBColor cvet_W = new RGBColor();
    private RGBColor cvet_zar = new RGBColor();
    private RGBColor cvet_petlya = new RGBColor();

/**
 * Set once the scene is built, so onSurfaceChanged builds it only once.
 */
private boolean  LogStart  = false;
    /**
     * True between press and release.
     */
    private boolean inTouch = false; // состояние обработки жеста
            private int      log_Shadow  = 0; // лог теней
    /**
     * Background plane behind the board, loaded from a 3DS resource; changeFon swaps its texture.
     */
    private Object3D plane0;
    // текстуры объектов
    private Texture textureFon;
             private Texture textureFon2;
             private Texture textureFon3;
            private Texture textureFon4;
            private Texture textureFon5;
            private Texture textureFon6;
            private Texture red1;
            private Texture green1;
            private Texture orange1;
            private Texture yellow1;
            private Texture blue1;
    /**
     * Light-view projector, used only for shadow mapping.
     */
    private Projector projector = new Projector();
            private ShadowHelper sh;

    /**
     * Turns on shadow mapping in onSurfaceChanged and onDrawFrame; it is false here.
     */
    private boolean EmulatorShadow = false;
            private boolean logTestInfo = false;
public int Long61Backg = 0;
            private boolean pauseBeforeEndGameLog = false;
            private int pauseBeforeEndGame = 0;
    private Texture white1;

    /**
     * Copy of MainActivity.displayWight000, taken when the scene is built.
     */
    private float displayWidht111;
    /**
     * Half-size of the hit box on screen, in x (kT) and y (kT2), found by projecting a point 39
     * units from the tile centre.
     */
    private float kT;
    private float kT2;
    /**
     * Projected centre and corner of the tile being hit-tested.
     */
    private SimpleVector proj_t1T = new SimpleVector();
    private SimpleVector proj_t1_kT = new SimpleVector();
    private SimpleVector proj_t1_kT2 = new SimpleVector();
    /**
     * First fragment instance that built the scene; a later instance copies its fields in
     * onCreateView, so the scene is not rebuilt.
     */
    private static Fragment2 master = null;
    /**
     * Lines already used by horizontal scramble moves (pickA1..pickA5) and vertical ones
     * (pickB1..pickB5), with -1 marking a free slot; only Start1(1) clears them.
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

    /**
     * Builds the view this fragment returns: a GLSurfaceView with an OpenGL ES 2 context and a
     * MyRenderer, plus a touch listener that records where a finger goes down and comes up for
     * onDrawFrame to read.
     */
    @Override
  public View onCreateView( LayoutInflater inflater,  ViewGroup container,
                           Bundle savedInstanceState) {
        // When an earlier instance is kept in master, all of its fields, including the GL view and
        // renderer references, are copied in before new ones are created below. This instance
        // then becomes master, so the next one copies the latest state, not the first instance's.
        if (master != null) {
            copy(master);
            master = this;
        }
        super.onCreate(savedInstanceState);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //вывод в fullscreen
        mGLView = new GLSurfaceView(getActivity());
        // The context version has to be chosen before setRenderer, because GLSurfaceView fixes its
        // context settings when the renderer is attached.
        mGLView.setEGLContextClientVersion(2);
        renderer = new MyRenderer();
        // setRenderer starts the GL thread, which from then on calls MyRenderer's onSurfaceChanged
        // and onDrawFrame.
        mGLView.setRenderer(renderer);


                        // Runs on the view's thread and only stores coordinates and flags; all
                        // gesture logic happens later in onDrawFrame on the GL thread.
                        mGLView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event1) {
                                // Every event updates x and y, but only press and release copy
                                // them into the gesture fields; move events change nothing else.
                                x = event1.getX();
                                y = event1.getY();

                                if (inTouchFragment==true) {
                                    // A press counts only once inTouch2 is set, which happens
                                    // after the board exists. Setting the release point equal to
                                    // the press point means it never holds the previous gesture's
                                    // value.
                                    if ((inTouch2 == true) && (event1.getAction() == MotionEvent.ACTION_DOWN)) {
                                        inTouch = true;
                                        xpos = x;ypos = y;xpos2 = x;ypos2 = y;
                                    }
                                    // A release ends the gesture, and onDrawFrame compares press
                                    // and release points on its next frame to choose a move. The
                                    // release is recorded even while inTouch2 is still false.
                                    if(event1.getAction()==MotionEvent.ACTION_UP){
                                        inTouch = false;
                                        xpos2 = x; ypos2 = y;
                                    }
                                }
                      // Every event is consumed, including those ignored while inTouchFragment is
                      // false.
                      return true;
                            }
                            });

        return mGLView;
    }

    /**
     * Pauses the GL thread together with the fragment, as GLSurfaceView expects from its host.
     */
    @Override
    public void onPause() {
        Logger.log("onPause");
        super.onPause();
        mGLView.onPause();
    }

    /**
     * Resumes the GL thread together with the fragment.
     */
    @Override
    public void onResume() {
        Logger.log("onResume");
        super.onResume();
        mGLView.onResume();
    }

    @Override
    public void onStop() {
        Logger.log("onStop");
        super.onStop();
    }

    // копирует значения всех полей из сохранённого экземпляра
    private void copy(Object src) {
        try {
            Logger.log("Copying data from master Activity!");
            // Walks only the fields declared by src's own class, so fields inherited from Fragment
            // are not copied. Each field is made accessible so private ones can be read and
            // written. Static fields such as master are visited too, and writing them back stores
            // the same shared value.
            for (Field field : src.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                field.set(this, field.get(src));
            }
            return;
        } catch (Exception e) {
            // Any reflection failure is rethrown unchecked, which aborts onCreateView.
            throw new RuntimeException(e);
        }
    }

    // один кадр сдвига трёх плиток линии lineIndex; animIndex - номер счётчика анимации
    private void MoveLinesGF0to5a9to11G(int lineIndex, int animIndex) {
        // Called once per frame for each three-tile row segment of a move; animIndex picks the
        // counter slot, so up to four segments of one move animate side by side. kofZ2 grows by
        // kofZ1 = PI/Speed per frame and so reaches PI when the step ends.
        CH1[animIndex] += 1.0f;
        kofZ2[animIndex] += kofZ1;
        // Translations are rebuilt from dvijX/dvijY every frame, so clearing them first keeps them
        // from adding up; rotation is not cleared and keeps accumulating until Start1.
        doskaAll[liniyaG[lineIndex][0]].clearTranslation();
        doskaAll[liniyaG[lineIndex][1]].clearTranslation();
        doskaAll[liniyaG[lineIndex][2]].clearTranslation();
        // With PlMin 1 the first tile jumps two cells (164 = 2 x 82) toward the far end while the
        // other two slide one cell (82) back, so after Speed frames all three sit one place
        // further round. With Speed 41 the jumper moves 4 units a frame and the others 2.
        if (PlMin == 1) {
            dvijX[liniyaG[lineIndex][0]] = dvijX[liniyaG[lineIndex][0]] - 164.0f / Speed;
            dvijX[liniyaG[lineIndex][1]] = dvijX[liniyaG[lineIndex][1]] + 82.0f / Speed;
            dvijX[liniyaG[lineIndex][2]] = dvijX[liniyaG[lineIndex][2]] + 82.0f / Speed;
            // The jumping tile turns a full 2*PI about Y over the step and lifts out of the board
            // by z = -82*sin(kofZ2): zero at the start, largest mid-step, zero again at the end.
            // The other two stay at z 0.
            doskaAll[liniyaG[lineIndex][0]].rotateY((float) (2 * Math.PI / Speed) * PlMin);
            doskaAll[liniyaG[lineIndex][0]].translate(dvijX[liniyaG[lineIndex][0]], dvijY[liniyaG[lineIndex][0]], (float) Math.sin(kofZ2[animIndex]) * -82.0f);
            doskaAll[liniyaG[lineIndex][1]].translate(dvijX[liniyaG[lineIndex][1]], dvijY[liniyaG[lineIndex][1]], 0.0f);
            doskaAll[liniyaG[lineIndex][2]].translate(dvijX[liniyaG[lineIndex][2]], dvijY[liniyaG[lineIndex][2]], 0.0f);
            // Passes HowLine, not lineIndex, so the move as a whole chooses the colour swap; the
            // call does nothing except on the mid-step frame.
            ChangeCVG0R(animIndex, HowLine);
        }
        // Mirror of the branch above: the last tile jumps two cells back and the other two slide
        // forward one.
        if (PlMin == -1) {
            dvijX[liniyaG[lineIndex][2]] = dvijX[liniyaG[lineIndex][2]] + 164.0f / Speed;
            dvijX[liniyaG[lineIndex][1]] = dvijX[liniyaG[lineIndex][1]] - 82.0f / Speed;
            dvijX[liniyaG[lineIndex][0]] = dvijX[liniyaG[lineIndex][0]] - 82.0f / Speed;
            doskaAll[liniyaG[lineIndex][2]].rotateY((float) (2 * Math.PI / Speed) * PlMin);
            doskaAll[liniyaG[lineIndex][2]].translate(dvijX[liniyaG[lineIndex][2]], dvijY[liniyaG[lineIndex][2]], (float) Math.sin(kofZ2[animIndex]) * -82.0f);
            doskaAll[liniyaG[lineIndex][1]].translate(dvijX[liniyaG[lineIndex][1]], dvijY[liniyaG[lineIndex][1]], 0.0f);
            doskaAll[liniyaG[lineIndex][0]].translate(dvijX[liniyaG[lineIndex][0]], dvijY[liniyaG[lineIndex][0]], 0.0f);
            ChangeCVG0L(animIndex, HowLine);
        }
        if (CH1[animIndex] >= Speed) {
            // сдвиг номеров плиток линии по кругу
            if (PlMin == 1) {
                // After a PlMin 1 step the tile that was in slot 0 sits at the far end, so for
                // example [0,1,2] becomes [1,2,0].
                int first = liniyaG[lineIndex][0];
                liniyaG[lineIndex][0] = liniyaG[lineIndex][1];
                liniyaG[lineIndex][1] = liniyaG[lineIndex][2];
                liniyaG[lineIndex][2] = first;
            }
            if (PlMin == -1) {
                // PlMin -1 rotates the other way, so [0,1,2] becomes [2,0,1].
                int last = liniyaG[lineIndex][2];
                liniyaG[lineIndex][2] = liniyaG[lineIndex][1];
                liniyaG[lineIndex][1] = liniyaG[lineIndex][0];
                liniyaG[lineIndex][0] = last;
            }
            // Entry k of the long columns 3-5 is the tile in row k, for rows 0-5 and 9-11 alike,
            // so the row's new order is copied there to keep rows and columns in step.
            liniyaV[3][lineIndex] = liniyaG[lineIndex][0];
            liniyaV[4][lineIndex] = liniyaG[lineIndex][1];
            liniyaV[5][lineIndex] = liniyaG[lineIndex][2];
            // Resetting the per-step counters starts the next step; CH2 counts the steps already
            // completed.
            CH1[animIndex] = 0.0f;
            CH2[animIndex] += 1.0f;
            kofZ2[animIndex] = 0.0f;
            // после трёх шагов ход линии завершён
            if (CH2[animIndex] >= 3.0f) {
                // After three steps the line has moved a whole face width and the move is
                // complete. Positions are snapped to whole numbers because sums of per-frame steps
                // such as 164/41 do not come out exact, and ClearNinePlitka later matches
                // positions by exact equality.
                DoskaMathRound();
                // The colours written to cvetPlitR during the move become the committed colours.
                for (int s = 0; s < 54; s++) {
                    cvetPlit[s] = cvetPlitR[s];
                }
                // Only outer rows turn a face and use the overlay. Every segment of a move reaches
                // this block on the same frame, and the first one clears Dvij1 below, so the paste
                // happens once.
                if ((HowLine == 0 || HowLine == 2 || HowLine == 3 || HowLine == 5 || HowLine == 9 || HowLine == 11) && Dvij1) {
                    PasteNinePlitka();
                }
                CH2[animIndex] = 0.0f;
                Dvij1 = false;
                // During a scramble another random move is requested, and the next onDrawFrame
                // starts it through SbrosLog.
                if (SbrosLog2 != 0) {
                    SbrosLog = true;
                }
                // With no scramble running, the handler's thread shows the menu button when
                // startgamezero reads "-5" or "1", storing "1" in the first case, and turns touch
                // input back on.
                if (SbrosLog2 == 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            MainActivity activity = (MainActivity) getActivity();
                            String startGameZero = activity.openFile("startgamezero");
                            if (startGameZero.equals("-5")) {
                                activity.saveFile("startgamezero", "1");
                                activity.BTMenu.setVisibility(View.VISIBLE);
                            }
                            if (startGameZero.equals("1")) {
                                activity.BTMenu.setVisibility(View.VISIBLE);
                            }
                            inTouchFragment = true;
                        }
                    });
                }
                // The menu button is enabled again unless the lines above queued another scramble
                // move.
                if (!SbrosLog) {
                    final MainActivity mainActivity = (MainActivity) getActivity();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mainActivity.BTMenu.setEnabled(true);
                        }
                    });
                }
                // getCvetLine posts a save of every colour; getCvetPlitRek counts solved faces
                // here and posts any announcement.
                getCvetLine();
                getCvetPlitRek();
            }
        }
    }

	/**
	 * Animates one frame of a nine-tile row (6, 7 or 8) that runs across three faces; n is the row
	 * and nn the counter slot. Tiles sit 82 apart within a face and 96 apart across a face border,
	 * so each step moves every tile by a third of the 260-unit face pitch (86.666664) rather than
	 * one cell. Only after three steps do all nine land on grid positions again.
	 */
	private void MoveLinesGF6to8G(int n, int nn) {
		CH1[nn] += 1;
		kofZ2[nn] += kofZ1;

		//-------------
		doskaAll[liniyaG[n][0]].clearTranslation();
		doskaAll[liniyaG[n][1]].clearTranslation();
		doskaAll[liniyaG[n][2]].clearTranslation();
		doskaAll[liniyaG[n][3]].clearTranslation();
		doskaAll[liniyaG[n][4]].clearTranslation();
		doskaAll[liniyaG[n][5]].clearTranslation();
		doskaAll[liniyaG[n][6]].clearTranslation();
		doskaAll[liniyaG[n][7]].clearTranslation();
		doskaAll[liniyaG[n][8]].clearTranslation();

		//-------------//поворот по часовой стрелки
		if (PlMin == 1) {

			// The first tile jumps past the other eight in one step (8 x 86.67 = 693.33) while
			// they move a third of a face. Traced for tile 18 at x 342 with PlMin 1: step one
			// takes it to -351.33, and two more steps of +86.67 leave it at -178, the first column
			// of the next face.
			dvijX[liniyaG[n][0]] -= 86.666664f / Speed * 8;//координаты по оси X
			dvijX[liniyaG[n][1]] += 86.666664f / Speed;
			dvijX[liniyaG[n][2]] += 86.666664f / Speed;
			dvijX[liniyaG[n][3]] += 86.666664f / Speed;
			dvijX[liniyaG[n][4]] += 86.666664f / Speed;
			dvijX[liniyaG[n][5]] += 86.666664f / Speed;
			dvijX[liniyaG[n][6]] += 86.666664f / Speed;
			dvijX[liniyaG[n][7]] += 86.666664f / Speed;
			dvijX[liniyaG[n][8]] += 86.666664f / Speed;

			//---------------------

			doskaAll[liniyaG[n][0]].rotateY((float) ((2 * Math.PI)/Speed) * PlMin);
			// Only the jumping tile turns a full turn about Y and lifts along -82*sin(kofZ2); the
			// rest slide flat.
			doskaAll[liniyaG[n][0]].translate(dvijX[liniyaG[n][0]], dvijY[liniyaG[n][0]], -82* (float) Math.sin(kofZ2[nn] ));
			doskaAll[liniyaG[n][1]].translate(dvijX[liniyaG[n][1]], dvijY[liniyaG[n][1]], 0);
			doskaAll[liniyaG[n][2]].translate(dvijX[liniyaG[n][2]], dvijY[liniyaG[n][2]], 0);
			doskaAll[liniyaG[n][3]].translate(dvijX[liniyaG[n][3]], dvijY[liniyaG[n][3]], 0);
			doskaAll[liniyaG[n][4]].translate(dvijX[liniyaG[n][4]], dvijY[liniyaG[n][4]], 0);
			doskaAll[liniyaG[n][5]].translate(dvijX[liniyaG[n][5]], dvijY[liniyaG[n][5]], 0);
			doskaAll[liniyaG[n][6]].translate(dvijX[liniyaG[n][6]], dvijY[liniyaG[n][6]], 0);
			doskaAll[liniyaG[n][7]].translate(dvijX[liniyaG[n][7]], dvijY[liniyaG[n][7]], 0);
			doskaAll[liniyaG[n][8]].translate(dvijX[liniyaG[n][8]], dvijY[liniyaG[n][8]], 0);
			// On the mid-step frame the jumping tile at slot 0 trades colours with the matching
			// end of the three-tile partner row.
			ChangeCVG0R6to8(nn, HowLine);
		}

		//-------------
		if (PlMin == -1) {

			// PlMin -1 mirrors it: the last tile jumps 693.33 forward and the rest step back
			// 86.67.
			dvijX[liniyaG[n][8]] += 86.666664f/ Speed* 8;//координаты по оси X
			dvijX[liniyaG[n][7]] -= 86.666664f / Speed;
			dvijX[liniyaG[n][6]] -= 86.666664f / Speed;
			dvijX[liniyaG[n][5]] -= 86.666664f / Speed;
			dvijX[liniyaG[n][4]] -= 86.666664f / Speed;
			dvijX[liniyaG[n][3]] -= 86.666664f / Speed;
			dvijX[liniyaG[n][2]] -= 86.666664f / Speed;
			dvijX[liniyaG[n][1]] -= 86.666664f / Speed;
			dvijX[liniyaG[n][0]] -= 86.666664f / Speed;

			//---------------------

			doskaAll[liniyaG[n][8]].rotateY((float) ((2 * Math.PI)/Speed) * PlMin);
			doskaAll[liniyaG[n][8]].translate(dvijX[liniyaG[n][8]], dvijY[liniyaG[n][8]], -82* (float) Math.sin(kofZ2[nn] ));
			doskaAll[liniyaG[n][7]].translate(dvijX[liniyaG[n][7]], dvijY[liniyaG[n][7]], 0);
			doskaAll[liniyaG[n][6]].translate(dvijX[liniyaG[n][6]], dvijY[liniyaG[n][6]], 0);
			doskaAll[liniyaG[n][5]].translate(dvijX[liniyaG[n][5]], dvijY[liniyaG[n][5]], 0);
			doskaAll[liniyaG[n][4]].translate(dvijX[liniyaG[n][4]], dvijY[liniyaG[n][4]], 0);
			doskaAll[liniyaG[n][3]].translate(dvijX[liniyaG[n][3]], dvijY[liniyaG[n][3]], 0);
			doskaAll[liniyaG[n][2]].translate(dvijX[liniyaG[n][2]], dvijY[liniyaG[n][2]], 0);
			doskaAll[liniyaG[n][1]].translate(dvijX[liniyaG[n][1]], dvijY[liniyaG[n][1]], 0);
			doskaAll[liniyaG[n][0]].translate(dvijX[liniyaG[n][0]], dvijY[liniyaG[n][0]], 0);
			ChangeCVG0L6to8(nn, HowLine);
		}

		// End of a step: the index list is rotated one slot to match where the tiles now are.
		if (CH1[nn] >= Speed) {//Скорость
			//По часовой стрелки
			if (PlMin == 1) {
				int temp = liniyaG[n][0];
				liniyaG[n][0] = liniyaG[n][1];
				liniyaG[n][1] = liniyaG[n][2];
				liniyaG[n][2] = liniyaG[n][3];

				liniyaG[n][3] = liniyaG[n][4];
				liniyaG[n][4] = liniyaG[n][5];
				liniyaG[n][5] = liniyaG[n][6];

				liniyaG[n][6] = liniyaG[n][7];
				liniyaG[n][7] = liniyaG[n][8];
				liniyaG[n][8] = temp;
			}
			//Против часовой стрелки
			if (PlMin == -1) {
				int temp = liniyaG[n][8];
				liniyaG[n][8] = liniyaG[n][7];
				liniyaG[n][7] = liniyaG[n][6];
				liniyaG[n][6] = liniyaG[n][5];

				liniyaG[n][5] = liniyaG[n][4];
				liniyaG[n][4] = liniyaG[n][3];
				liniyaG[n][3] = liniyaG[n][2];

				liniyaG[n][2] = liniyaG[n][1];
				liniyaG[n][1] = liniyaG[n][0];
				liniyaG[n][0] = temp;
			}
			// Mirrors the new order into the columns. Slots 0-2 belong to short columns 0-2 at
			// position n-6, slots 3-5 to long columns 3-5 at position n, and slots 6-8 to short
			// columns 6-8 at position n-6. For row 6 this updates, among others, liniyaV[0][0],
			// liniyaV[3][6] and liniyaV[6][0].
			liniyaV[0][n-6]  = liniyaG[n][0];liniyaV[1][n-6]  = liniyaG[n][1];liniyaV[2][n-6]  = liniyaG[n][2];
			liniyaV[3][n]  = liniyaG[n][3];   liniyaV[4][n]  = liniyaG[n][4];   liniyaV[5][n]  = liniyaG[n][5];
			liniyaV[6][n-6]  = liniyaG[n][6];liniyaV[7][n-6]  = liniyaG[n][7];liniyaV[8][n-6]  = liniyaG[n][8];

			CH1[nn] = 0;
			CH2[nn] += 1;
			kofZ2[nn] = 0;
			// Three steps complete the move; the same commit, paste and notification sequence as
			// for the short rows follows.
			if (CH2[nn] >= 3 ) {
				DoskaMathRound();
				for(int i=0; i< 54; i++){
					cvetPlit[i] = cvetPlitR[i];
				}
				// Rows 6 and 8 turn a face; row 7 is a middle row and does not.
				if(HowLine == 6 || HowLine ==8){
					if(Dvij1) {
						PasteNinePlitka();
					}
				}
				CH2[nn] = 0;
				Dvij1 = false;

			 	// A queued scramble continues on the next frame through SbrosLog.
			 	if(SbrosLog2!=0)
			 	{
					SbrosLog=true;
				}

			 	// Outside a scramble, the menu button is shown according to startgamezero, and
			 	// touch input is turned back on.
			 	if(SbrosLog2==0)
				 {
					 handler.post(new Runnable() {
						 public void run() {
							 MainActivity activity = (MainActivity) getActivity();//Преврашение из конткста в активность
							 String startGameZero=activity.openFile("startgamezero");
							 if(startGameZero.equals("-5")) {
								 activity.saveFile("startgamezero", "1");
								 activity.BTMenu.setVisibility(View.VISIBLE);
							 }
							 if(startGameZero.equals("1")) {
								 activity.BTMenu.setVisibility(View.VISIBLE);
							 }
							 inTouchFragment  = true;
						 }
					 });
				 }

			 	if(!SbrosLog) {
					 final MainActivity activity = (MainActivity) getActivity();//Преврашение из конткста в активность
					 handler.post(new Runnable() {
						 public void run() {
							 activity.BTMenu.setEnabled(true);//Включает кнопку
						 }
					 });
				 }
				 // Saves the new colours and re-counts solved faces.
				 getCvetLine();
				 getCvetPlitRek();
			}
		}

	}

	/**
	 * Vertical counterpart of MoveLinesGF0to5a9to11G for a three-tile column (0-2 or 6-8). Tiles
	 * move along Y, the jumping tile turns about X with the angle negated, and the end-of-step
	 * update writes into the nine-tile rows 6-8.
	 */
	private void MoveLinesGF0to5a9to11V(int n, int nn)
	{
		CH1[nn] += 1;
		kofZ2[nn] += kofZ1;

		//-------------
		doskaAll[liniyaV[n][0]].clearTranslation();
		doskaAll[liniyaV[n][1]].clearTranslation();
		doskaAll[liniyaV[n][2]].clearTranslation();

		//-------------
		if (PlMin == 1) {

			// Speed is a float, so 164/Speed is a fractional division despite the integer literal.
			// With PlMin 1 the first tile jumps two cells toward larger Y (+164) and the other two
			// step 82 back.
			dvijY[liniyaV[n][0]]+=164/Speed;//координаты по оси Y
			dvijY[liniyaV[n][1]]-=82/Speed;
			dvijY[liniyaV[n][2]]-=82/Speed;

			//---------------------

			doskaAll[liniyaV[n][0]].rotateX(-(float) ((2 * Math.PI)/Speed) * PlMin);
			// Same lift as the horizontal case: z = -82*sin(kofZ2), peaking mid-step.
			doskaAll[liniyaV[n][0]].translate(dvijX[liniyaV[n][0]], dvijY[liniyaV[n][0]], -82* (float) Math.sin(kofZ2[nn] ));
			doskaAll[liniyaV[n][1]].translate(dvijX[liniyaV[n][1]], dvijY[liniyaV[n][1]], 0);
			doskaAll[liniyaV[n][2]].translate(dvijX[liniyaV[n][2]], dvijY[liniyaV[n][2]], 0);
			// Colour cycling for vertical moves happens here on the mid-step frame; ChangeCVV0R
			// acts only while Dvij2 is set.
			ChangeCVV0R(nn, HowLine);
		}

		//-------------
		if (PlMin == -1) {

			// PlMin -1 mirrors it: the last tile jumps 164 toward smaller Y and the others step 82
			// forward.
			dvijY[liniyaV[n][2]]-=164/Speed;
			dvijY[liniyaV[n][1]]+=82/Speed;
			dvijY[liniyaV[n][0]]+=82/Speed;

			doskaAll[liniyaV[n][2]].rotateX(-(float) ((2 * Math.PI)/Speed) * PlMin);
			doskaAll[liniyaV[n][2]].translate(dvijX[liniyaV[n][2]], dvijY[liniyaV[n][2]], -82* (float) Math.sin(kofZ2[nn] ));
			doskaAll[liniyaV[n][1]].translate(dvijX[liniyaV[n][1]], dvijY[liniyaV[n][1]], 0);
			doskaAll[liniyaV[n][0]].translate(dvijX[liniyaV[n][0]], dvijY[liniyaV[n][0]], 0);
			ChangeCVV0L(nn, HowLine);
		}

		if (CH1[nn] >= Speed) {//Скорость
			//По часовой стрелки
			if (PlMin == 1) {
				// After a PlMin 1 step [a,b,c] becomes [b,c,a]; PlMin -1 gives [c,a,b].
				int temp = liniyaV[n][0];
				liniyaV[n][0] = liniyaV[n][1];
				liniyaV[n][1] = liniyaV[n][2];
				liniyaV[n][2] = temp;
			}
			//Против часовой стрелки
			if (PlMin == -1) {
				int temp = liniyaV[n][2];
				liniyaV[n][2] = liniyaV[n][1];
				liniyaV[n][1] = liniyaV[n][0];
				liniyaV[n][0] = temp;
			}
			// Column n of the short columns is slot n of rows 6-8 (columns 0-2 on one side face,
			// 6-8 on the other), so the column's new order is copied there.
			liniyaG[6][n]  = liniyaV[n][0];liniyaG[7][n]  = liniyaV[n][1];liniyaG[8][n]  = liniyaV[n][2];

			CH1[nn] = 0;
			CH2[nn] += 1;
			kofZ2[nn] = 0;
				// Three steps complete the vertical segment; its tiles are snapped to whole
				// positions and the colours committed.
				if (CH2[nn] >= 3 ) {
					DoskaMathRound();
					for(int i=0; i< 54; i++){
						cvetPlit[i] = cvetPlitR[i];
					}
					// Columns 0, 2, 6 and 8 turn a face. Dvij2 is cleared just below, so only the
					// first finishing segment of a vertical move pastes.
					if(HowLine == 0 || HowLine ==2 || HowLine ==6  || HowLine ==8 ){
						if(Dvij2) {
							PasteNinePlitka();}
					}
					CH2[nn] = 0;
					Dvij2 = false;


					 // A queued scramble continues on the next frame.
					 if(SbrosLog2!=0)
						{
							SbrosLog=true;
						}


					// Outside a scramble, the menu button is shown according to startgamezero, and
					// touch input is turned back on.
					if(SbrosLog2==0) {
						handler.post(new Runnable() {
							public void run() {

								MainActivity activity = (MainActivity) getActivity();
								String startGameZero=activity.openFile("startgamezero");
								if(startGameZero.equals("-5")) {
									activity.saveFile("startgamezero", "1");
									activity.BTMenu.setVisibility(View.VISIBLE);
								}
								if(startGameZero.equals("1")) {
									activity.BTMenu.setVisibility(View.VISIBLE);
								}
								inTouchFragment  = true;

							}
						});
					}

					if(!SbrosLog) {
						final MainActivity activity = (MainActivity) getActivity();//Преврашение из конткста в активность
						handler.post(new Runnable() {
							public void run() {
								activity.BTMenu.setEnabled(true);

							}
						});
					}
					// Saves colours and counts solved faces, as at the end of the row methods.
					getCvetLine();
					getCvetPlitRek();
			}
		}
	}

    /**
     * Animates one frame of a twelve-tile column (3, 4 or 5) that runs through the four faces of
     * the central strip; i is the column and i1 the counter slot. This column wraps round on
     * itself, so unlike the other MoveLines methods it calls no colour-swap method: the jumping
     * tile carries its own colour. Each step moves tiles a third of the 260-unit face pitch, and
     * the jumping tile covers eleven of those thirds.
     */
    private void MoveLinesGF6to8V(int i, int i1) {

        CH1[i1]++;
        kofZ2[i1] = kofZ2[i1] + kofZ1;
        doskaAll[liniyaV[i][0]].clearTranslation();
        doskaAll[liniyaV[i][1]].clearTranslation();
        doskaAll[liniyaV[i][2]].clearTranslation();
        doskaAll[liniyaV[i][3]].clearTranslation();
        doskaAll[liniyaV[i][4]].clearTranslation();
        doskaAll[liniyaV[i][5]].clearTranslation();
        doskaAll[liniyaV[i][6]].clearTranslation();
        doskaAll[liniyaV[i][7]].clearTranslation();
        doskaAll[liniyaV[i][8]].clearTranslation();
        doskaAll[liniyaV[i][9]].clearTranslation();
        doskaAll[liniyaV[i][10]].clearTranslation();
        doskaAll[liniyaV[i][11]].clearTranslation();
        // Traced with PlMin 1 for tile 0 at y -412: step one adds 953.33 and it reaches 541.33,
        // then two steps of -86.67 leave it at 368, the first row of the last face in the strip.
        if (PlMin == 1) {dvijY[liniyaV[i][0]] = dvijY[liniyaV[i][0]] + (86.666664f
                    / Speed) * 11;
            dvijY[liniyaV[i][1]] = dvijY[liniyaV[i][1]] - (86.666664f / Speed);
            dvijY[liniyaV[i][2]] = dvijY[liniyaV[i][2]] - (86.666664f / Speed);
            dvijY[liniyaV[i][3]] = dvijY[liniyaV[i][3]] - (86.666664f / Speed);
            dvijY[liniyaV[i][4]] = dvijY[liniyaV[i][4]] - (86.666664f / Speed);
            dvijY[liniyaV[i][5]] = dvijY[liniyaV[i][5]] - (86.666664f / Speed);
            dvijY[liniyaV[i][6]] = dvijY[liniyaV[i][6]] - (86.666664f / Speed);
            dvijY[liniyaV[i][7]] = dvijY[liniyaV[i][7]] - (86.666664f / Speed);
            dvijY[liniyaV[i][8]] = dvijY[liniyaV[i][8]] - (86.666664f / Speed);
            dvijY[liniyaV[i][9]] = dvijY[liniyaV[i][9]] - (86.666664f / Speed);
            dvijY[liniyaV[i][10]] = dvijY[liniyaV[i][10]] - (86.666664f / Speed);
            dvijY[liniyaV[i][11]] = dvijY[liniyaV[i][11]] - (86.666664f / Speed);
            // The jumping tile turns a full turn about X and lifts out along -82*sin(kofZ2); the
            // others slide flat.
            doskaAll[liniyaV[i][0]].rotateX(-((float) (2 * Math.PI / Speed)) * PlMin);
            doskaAll[liniyaV[i][0]].translate(dvijX[liniyaV[i][0]], dvijY[liniyaV[i][0]], (float) Math.sin(kofZ2[i1]) * -82.0f);

            doskaAll[liniyaV[i][1]].translate(dvijX[liniyaV[i][1]], dvijY[liniyaV[i][1]], 0);
            doskaAll[liniyaV[i][2]].translate(dvijX[liniyaV[i][2]], dvijY[liniyaV[i][2]], 0);
            doskaAll[liniyaV[i][3]].translate(dvijX[liniyaV[i][3]], dvijY[liniyaV[i][3]], 0);
            doskaAll[liniyaV[i][4]].translate(dvijX[liniyaV[i][4]], dvijY[liniyaV[i][4]], 0);
            doskaAll[liniyaV[i][5]].translate(dvijX[liniyaV[i][5]], dvijY[liniyaV[i][5]], 0);
            doskaAll[liniyaV[i][6]].translate(dvijX[liniyaV[i][6]], dvijY[liniyaV[i][6]], 0);
            doskaAll[liniyaV[i][7]].translate(dvijX[liniyaV[i][7]], dvijY[liniyaV[i][7]], 0);
            doskaAll[liniyaV[i][8]].translate(dvijX[liniyaV[i][8]], dvijY[liniyaV[i][8]], 0);
            doskaAll[liniyaV[i][9]].translate(dvijX[liniyaV[i][9]], dvijY[liniyaV[i][9]], 0);
            doskaAll[liniyaV[i][10]].translate(dvijX[liniyaV[i][10]], dvijY[liniyaV[i][10]], 0);
            doskaAll[liniyaV[i][11]].translate(dvijX[liniyaV[i][11]], dvijY[liniyaV[i][11]], 0);

        }
        // PlMin -1 mirrors it: the last tile jumps 953.33 toward smaller Y and the rest step 86.67
        // forward.
        if (PlMin == -1) {dvijY[liniyaV[i][11]] = dvijY[liniyaV[i][11]] - (86.666664f
                    / Speed) * 11;
            dvijY[liniyaV[i][10]] = dvijY[liniyaV[i][10]] + (86.666664f / Speed);
            dvijY[liniyaV[i][9]] = dvijY[liniyaV[i][9]] + (86.666664f / Speed);
            dvijY[liniyaV[i][8]] = dvijY[liniyaV[i][8]] + (86.666664f / Speed);
            dvijY[liniyaV[i][7]] = dvijY[liniyaV[i][7]] + (86.666664f / Speed);
            dvijY[liniyaV[i][6]] = dvijY[liniyaV[i][6]] + (86.666664f / Speed);
            dvijY[liniyaV[i][5]] = dvijY[liniyaV[i][5]] + (86.666664f / Speed);
            dvijY[liniyaV[i][4]] = dvijY[liniyaV[i][4]] + (86.666664f / Speed);
            dvijY[liniyaV[i][3]] = dvijY[liniyaV[i][3]] + (86.666664f / Speed);
            dvijY[liniyaV[i][2]] = dvijY[liniyaV[i][2]] + (86.666664f / Speed);
            dvijY[liniyaV[i][1]] = dvijY[liniyaV[i][1]] + (86.666664f / Speed);
            dvijY[liniyaV[i][0]] = dvijY[liniyaV[i][0]] + (86.666664f / Speed);

            doskaAll[liniyaV[i][11]].rotateX(-((float) (2 * Math.PI / Speed)) * PlMin);
            doskaAll[liniyaV[i][11]].translate(dvijX[liniyaV[i][11]], dvijY[liniyaV[i][11]], (float) Math.sin(kofZ2[i1]) * -82.0f);

            doskaAll[liniyaV[i][10]].translate(dvijX[liniyaV[i][10]], dvijY[liniyaV[i][10]], 0);
            doskaAll[liniyaV[i][9]].translate(dvijX[liniyaV[i][9]], dvijY[liniyaV[i][9]], 0);
            doskaAll[liniyaV[i][8]].translate(dvijX[liniyaV[i][8]], dvijY[liniyaV[i][8]], 0);
            doskaAll[liniyaV[i][7]].translate(dvijX[liniyaV[i][7]], dvijY[liniyaV[i][7]], 0);
            doskaAll[liniyaV[i][6]].translate(dvijX[liniyaV[i][6]], dvijY[liniyaV[i][6]], 0);
            doskaAll[liniyaV[i][5]].translate(dvijX[liniyaV[i][5]], dvijY[liniyaV[i][5]], 0);
            doskaAll[liniyaV[i][4]].translate(dvijX[liniyaV[i][4]], dvijY[liniyaV[i][4]], 0);
            doskaAll[liniyaV[i][3]].translate(dvijX[liniyaV[i][3]], dvijY[liniyaV[i][3]], 0);
            doskaAll[liniyaV[i][2]].translate(dvijX[liniyaV[i][2]], dvijY[liniyaV[i][2]], 0);
            doskaAll[liniyaV[i][1]].translate(dvijX[liniyaV[i][1]], dvijY[liniyaV[i][1]], 0);
            doskaAll[liniyaV[i][0]].translate(dvijX[liniyaV[i][0]], dvijY[liniyaV[i][0]], 0);
        }
        // End of a step: the twelve-slot list rotates by one, first to last for PlMin 1 and last
        // to first for PlMin -1.
        if (CH1[i1] >= Speed) {
            if (PlMin == 1) {
                int ss = liniyaV[i][0];
                liniyaV[i][0] = liniyaV[i][1];
                liniyaV[i][1] = liniyaV[i][2];
                liniyaV[i][2] = liniyaV[i][3];
                liniyaV[i][3] = liniyaV[i][4];
                liniyaV[i][4] = liniyaV[i][5];
                liniyaV[i][5] = liniyaV[i][6];
                liniyaV[i][6] = liniyaV[i][7];
                liniyaV[i][7] = liniyaV[i][8];
                liniyaV[i][8] = liniyaV[i][9];
                liniyaV[i][9] = liniyaV[i][10];
                liniyaV[i][10] = liniyaV[i][11];
                liniyaV[i][11] = ss;
            }
            if (PlMin == -1) {
                int dd = liniyaV[i][11];
                liniyaV[i][11] = liniyaV[i][10];
                liniyaV[i][10] = liniyaV[i][9];
                liniyaV[i][9] = liniyaV[i][8];
                liniyaV[i][8] = liniyaV[i][7];
                liniyaV[i][7] = liniyaV[i][6];
                liniyaV[i][6] = liniyaV[i][5];
                liniyaV[i][5] = liniyaV[i][4];
                liniyaV[i][4] = liniyaV[i][3];
                liniyaV[i][3] = liniyaV[i][2];
                liniyaV[i][2] = liniyaV[i][1];
                liniyaV[i][1] = liniyaV[i][0];
                liniyaV[i][0] = dd;
            }

            // Slot k of the column is position k down the strip. Slots 0-5 and 9-11 belong to the
            // three-tile rows at index i-3, and slots 6-8 to the long rows at index i. For column
            // 3 this updates, among others, liniyaG[0][0] and liniyaG[6][3].
            liniyaG[0][i - 3] = liniyaV[i][0];
            liniyaG[1][i - 3] = liniyaV[i][1];
            liniyaG[2][i - 3] = liniyaV[i][2];
            liniyaG[3][i - 3] = liniyaV[i][3];
            liniyaG[4][i - 3] = liniyaV[i][4];
            liniyaG[5][i - 3] = liniyaV[i][5];
            liniyaG[6][i] = liniyaV[i][6];
            liniyaG[7][i] = liniyaV[i][7];
            liniyaG[8][i] = liniyaV[i][8];
            liniyaG[9][i - 3] = liniyaV[i][9];
            liniyaG[10][i - 3] = liniyaV[i][10];
            liniyaG[11][i - 3] = liniyaV[i][11];
            CH1[i1] = 0;
            CH2[i1] = CH2[i1] + 1;
            kofZ2[i1] = 0f;
            // After three steps the column has shifted one full face and every tile is back on a
            // grid position.
            if (CH2[i1] >= 3) {
                DoskaMathRound();
                for (int h = 0; h < 54; h++) {
                    cvetPlit[h] = cvetPlitR[h];
                }
                // Columns 3 and 5 turn a side face; column 4 does not.
                if (HowLine == 3 || HowLine == 5) {
                    if (Dvij2) {
                        PasteNinePlitka();
                    }
                }
                CH2[i1] = 0;
                Dvij2 = false;
                // A queued scramble continues on the next frame.
                if (SbrosLog2 != 0) {
                    SbrosLog = true;
                }
                // Outside a scramble, the menu button is shown according to startgamezero, and
                // touch input is turned back on.
                if (SbrosLog2 == 0) {
                    handler.post(new Runnable() {  //call UI thread
                        public void run() {
                            MainActivity activity = (MainActivity) getActivity();
                            String startGameZero = activity.openFile("startgamezero");
                            if (startGameZero.equals("-5")) {
                                activity.saveFile("startgamezero", "1");
                                activity.BTMenu.setVisibility(View.VISIBLE);
                            }
                            if (startGameZero.equals("1")) {
                                activity.BTMenu.setVisibility(View.VISIBLE);
                            }
                            inTouchFragment = true;
                        }
                    });
                }
                if (SbrosLog == false) {
                    final MainActivity activity = (MainActivity) getActivity();
                    handler.post(new Runnable() {  //call UI thread
                        public void run() {
                            activity.BTMenu.setEnabled(true);
                        }
                    });
                }
                // Saves colours and counts solved faces.
                getCvetLine();
                getCvetPlitRek();
            }
        }
    }

    // Halfway through a line turn, copies the colours of the four edge tiles around the turned line
    // to their neighbours (textures in doskaAll, colour codes in cvetPlitR).
    private void ChangeCVG0R(int chIndex, int g){
        // Runs only on the mid-step frame, where the lifted tile is near the top of its arc (kofZ2
        // = CH1*PI/Speed is close to PI/2): with Speed 41 that is frame round(20.5) = 21, with
        // Speed 3 frame 2. Every read is from cvetPlit, which keeps its value until the move ends,
        // and every write goes to cvetPlitR, so in an exchange neither side sees the other's new
        // value. Rows 0-2 pair with long rows 8-6: the first tile of row g and the last tile of
        // row 8-g trade colours.
        if (CH1[chIndex] == Math.round(Speed/2) && (g == 0 || g == 1 || g == 2) && PlMin22 == 1 && Dvij1 && !Dvij2) {
            if (cvetPlit[liniyaG[8 - g][8]] == 0)  {doskaAll[liniyaG[g][0]].setTexture("red1");cvetPlitR[liniyaG[g][0]] = 0;}
            else if (cvetPlit[liniyaG[8 - g][8]] == 1) {doskaAll[liniyaG[g][0]].setTexture("green1");cvetPlitR[liniyaG[g][0]] = 1;}
            else if (cvetPlit[liniyaG[8 - g][8]] == 2) {doskaAll[liniyaG[g][0]].setTexture("blue1");cvetPlitR[liniyaG[g][0]] = 2;}
            else if (cvetPlit[liniyaG[8 - g][8]] == 3) {doskaAll[liniyaG[g][0]].setTexture("orange1");cvetPlitR[liniyaG[g][0]] = 3;}
            else if (cvetPlit[liniyaG[8 - g][8]] == 4) {doskaAll[liniyaG[g][0]].setTexture("white1");cvetPlitR[liniyaG[g][0]] = 4;}
            else if (cvetPlit[liniyaG[8 - g][8]] == 5) {doskaAll[liniyaG[g][0]].setTexture("yellow1");cvetPlitR[liniyaG[g][0]] = 5;}
            // Reads cvetPlit of the tile just repainted above, which still holds its old colour,
            // so this line completes an exchange rather than copying the new colour back.
            if (cvetPlit[liniyaG[g][0]] == 0)  {doskaAll[liniyaG[8 - g][8]].setTexture("red1");cvetPlitR[liniyaG[8-g][8]] = 0;}
            else if (cvetPlit[liniyaG[g][0]] == 1) {doskaAll[liniyaG[8 - g][8]].setTexture("green1");cvetPlitR[liniyaG[8-g][8]] = 1;}
            else if (cvetPlit[liniyaG[g][0]] == 2) {doskaAll[liniyaG[8 - g][8]].setTexture("blue1");cvetPlitR[liniyaG[8-g][8]] = 2;}
            else if (cvetPlit[liniyaG[g][0]] == 3) {doskaAll[liniyaG[8 - g][8]].setTexture("orange1");cvetPlitR[liniyaG[8-g][8]] = 3;}
            else if (cvetPlit[liniyaG[g][0]] == 4) {doskaAll[liniyaG[8 - g][8]].setTexture("white1");cvetPlitR[liniyaG[8-g][8]] = 4;}
            else if (cvetPlit[liniyaG[g][0]] == 5) {doskaAll[liniyaG[8 - g][8]].setTexture("yellow1");cvetPlitR[liniyaG[8-g][8]] = 5;}
        }
        if (CH1[chIndex] == Math.round(Speed/2) && (g == 3 || g == 4 || g == 5) && PlMin22 == 1 && Dvij1 && !Dvij2) {
            if (cvetPlit[liniyaV[8 - (g - 3)][0]] == 0)  {doskaAll[liniyaG[g][0]].setTexture("red1");cvetPlitR[liniyaG[g][0]] = 0;}//1
            else if (cvetPlit[liniyaV[8 - (g - 3)][0]] == 1) {doskaAll[liniyaG[g][0]].setTexture("green1");cvetPlitR[liniyaG[g][0]] = 1;}
            else if (cvetPlit[liniyaV[8 - (g - 3)][0]] == 2) {doskaAll[liniyaG[g][0]].setTexture("blue1");cvetPlitR[liniyaG[g][0]] = 2;}
            else if (cvetPlit[liniyaV[8 - (g - 3)][0]] == 3) {doskaAll[liniyaG[g][0]].setTexture("orange1");cvetPlitR[liniyaG[g][0]] = 3;}
            else if (cvetPlit[liniyaV[8 - (g - 3)][0]] == 4) {doskaAll[liniyaG[g][0]].setTexture("white1");cvetPlitR[liniyaG[g][0]] = 4;}
            else if (cvetPlit[liniyaV[8 - (g - 3)][0]] == 5) {doskaAll[liniyaG[g][0]].setTexture("yellow1");cvetPlitR[liniyaG[g][0]] = 5;}
            // Second link of the cycle: the first tile of row g passes its old colour to the last
            // tile of column g-3.
            if (cvetPlit[liniyaG[g][0]] == 0)  {doskaAll[liniyaV[0 + (g - 3)][2]].setTexture("red1");cvetPlitR[liniyaV[0+(g-3)][2]] = 0;}//2
            else if (cvetPlit[liniyaG[g][0]] == 1) {doskaAll[liniyaV[0 + (g - 3)][2]].setTexture("green1");cvetPlitR[liniyaV[0+(g-3)][2]]= 1;}
            else if (cvetPlit[liniyaG[g][0]] == 2) {doskaAll[liniyaV[0 + (g - 3)][2]].setTexture("blue1");cvetPlitR[liniyaV[0+(g-3)][2]] = 2;}
            else if (cvetPlit[liniyaG[g][0]] == 3) {doskaAll[liniyaV[0 + (g - 3)][2]].setTexture("orange1");cvetPlitR[liniyaV[0+(g-3)][2]] = 3;}
            else if (cvetPlit[liniyaG[g][0]] == 4) {doskaAll[liniyaV[0 + (g - 3)][2]].setTexture("white1");cvetPlitR[liniyaV[0+(g-3)][2]] = 4;}
            else if (cvetPlit[liniyaG[g][0]] == 5) {doskaAll[liniyaV[0 + (g - 3)][2]].setTexture("yellow1");cvetPlitR[liniyaV[0+(g-3)][2]] = 5;}
            // Third link: the last tile of column g-3 passes its colour to the last tile of row
            // 11-(g-3).
            if (cvetPlit[liniyaV[0+(g-3)][2]] == 0)  {doskaAll[liniyaG[11-(g-3)][2]].setTexture("red1");cvetPlitR[liniyaG[11-(g-3)][2]] = 0;}//3
            else if (cvetPlit[liniyaV[0+(g-3)][2]] == 1) {doskaAll[liniyaG[11-(g-3)][2]].setTexture("green1");cvetPlitR[liniyaG[11-(g-3)][2]] = 1;}
            else if (cvetPlit[liniyaV[0+(g-3)][2]] == 2) {doskaAll[liniyaG[11-(g-3)][2]].setTexture("blue1");cvetPlitR[liniyaG[11-(g-3)][2]] = 2;}
            else if (cvetPlit[liniyaV[0+(g-3)][2]] == 3) {doskaAll[liniyaG[11-(g-3)][2]].setTexture("orange1");cvetPlitR[liniyaG[11-(g-3)][2]] = 3;}
            else if (cvetPlit[liniyaV[0+(g-3)][2]] == 4) {doskaAll[liniyaG[11-(g-3)][2]].setTexture("white1");cvetPlitR[liniyaG[11-(g-3)][2]] = 4;}
            else if (cvetPlit[liniyaV[0+(g-3)][2]] == 5) {doskaAll[liniyaG[11-(g-3)][2]].setTexture("yellow1");cvetPlitR[liniyaG[11-(g-3)][2]] = 5;}
            // Last link closes the cycle back into the first tile of column 8-(g-3).
            if (cvetPlit[liniyaG[11-(g-3)][2]] == 0)  {doskaAll[liniyaV[8 - (g - 3)][0]].setTexture("red1");cvetPlitR[liniyaV[8-(g-3)][0]] = 0;}//4
            else if (cvetPlit[liniyaG[11-(g-3)][2]] == 1) {doskaAll[liniyaV[8 - (g - 3)][0]].setTexture("green1");cvetPlitR[liniyaV[8-(g-3)][0]] = 1;}
            else if (cvetPlit[liniyaG[11-(g-3)][2]] == 2) {doskaAll[liniyaV[8 - (g - 3)][0]].setTexture("blue1");cvetPlitR[liniyaV[8-(g-3)][0]] = 2;}
            else if (cvetPlit[liniyaG[11-(g-3)][2]] == 3) {doskaAll[liniyaV[8 - (g - 3)][0]].setTexture("orange1");cvetPlitR[liniyaV[8-(g-3)][0]] = 3;}
            else if (cvetPlit[liniyaG[11-(g-3)][2]] == 4) {doskaAll[liniyaV[8 - (g - 3)][0]].setTexture("white1");cvetPlitR[liniyaV[8-(g-3)][0]] = 4;}
            else if (cvetPlit[liniyaG[11-(g-3)][2]] == 5) {doskaAll[liniyaV[8 - (g - 3)][0]].setTexture("yellow1");cvetPlitR[liniyaV[8-(g-3)][0]] = 5;}
        }
        // For rows 9-11 the four segments are row g, column 2-(g-9), row 5-(g-9) and column
        // 6+(g-9), cycled the same way. For g 9 these are row 9, column 2, row 5 and column 6.
        if (CH1[chIndex] == Math.round(Speed/2) && (g == 9 || g == 10 || g == 11) && PlMin22 == 1 && Dvij1 && !Dvij2) {
            if (cvetPlit[liniyaV[6 + (g - 9)][2]] == 0)  {doskaAll[liniyaG[g][0]].setTexture("red1");cvetPlitR[liniyaG[g][0]] = 0;}//1
            else if (cvetPlit[liniyaV[6 + (g - 9)][2]] == 1) {doskaAll[liniyaG[g][0]].setTexture("green1");cvetPlitR[liniyaG[g][0]] = 1;}
            else if (cvetPlit[liniyaV[6 + (g - 9)][2]] == 2) {doskaAll[liniyaG[g][0]].setTexture("blue1");cvetPlitR[liniyaG[g][0]] = 2;}
            else if (cvetPlit[liniyaV[6 + (g - 9)][2]] == 3) {doskaAll[liniyaG[g][0]].setTexture("orange1");cvetPlitR[liniyaG[g][0]] = 3;}
            else if (cvetPlit[liniyaV[6 + (g - 9)][2]] == 4) {doskaAll[liniyaG[g][0]].setTexture("white1");cvetPlitR[liniyaG[g][0]] = 4;}
            else if (cvetPlit[liniyaV[6 + (g - 9)][2]] == 5) {doskaAll[liniyaG[g][0]].setTexture("yellow1");cvetPlitR[liniyaG[g][0]] = 5;}
            // Second link: the first tile of row g passes its colour to the first tile of column
            // 2-(g-9).
            if (cvetPlit[liniyaG[g][0]] == 0)  {doskaAll[liniyaV[2 - (g - 9)][0]].setTexture("red1");cvetPlitR[liniyaV[2-(g-9)][0]] = 0;}//2
            else if (cvetPlit[liniyaG[g][0]] == 1) {doskaAll[liniyaV[2 - (g - 9)][0]].setTexture("green1");cvetPlitR[liniyaV[2-(g-9)][0]] = 1;}
            else if (cvetPlit[liniyaG[g][0]] == 2) {doskaAll[liniyaV[2 - (g - 9)][0]].setTexture("blue1");cvetPlitR[liniyaV[2-(g-9)][0]] = 2;}
            else if (cvetPlit[liniyaG[g][0]] == 3) {doskaAll[liniyaV[2 - (g - 9)][0]].setTexture("orange1");cvetPlitR[liniyaV[2-(g-9)][0]] = 3;}
            else if (cvetPlit[liniyaG[g][0]] == 4) {doskaAll[liniyaV[2 - (g - 9)][0]].setTexture("white1");cvetPlitR[liniyaV[2-(g-9)][0]] = 4;}
            else if (cvetPlit[liniyaG[g][0]] == 5) {doskaAll[liniyaV[2 - (g - 9)][0]].setTexture("yellow1");cvetPlitR[liniyaV[2-(g-9)][0]] = 5;}
            // Third link: that column end passes its colour to the last tile of row 5-(g-9).
            if (cvetPlit[liniyaV[2-(g-9)][0]] == 0)  {doskaAll[liniyaG[5-(g-9)][2]].setTexture("red1");cvetPlitR[liniyaG[5-(g-9)][2]] = 0;}//3
            else if (cvetPlit[liniyaV[2-(g-9)][0]] == 1) {doskaAll[liniyaG[5-(g-9)][2]].setTexture("green1");cvetPlitR[liniyaG[5-(g-9)][2]] = 1;}
            else if (cvetPlit[liniyaV[2-(g-9)][0]] == 2) {doskaAll[liniyaG[5-(g-9)][2]].setTexture("blue1");cvetPlitR[liniyaG[5-(g-9)][2]] = 2;}
            else if (cvetPlit[liniyaV[2-(g-9)][0]] == 3) {doskaAll[liniyaG[5-(g-9)][2]].setTexture("orange1");cvetPlitR[liniyaG[5-(g-9)][2]] = 3;}
            else if (cvetPlit[liniyaV[2-(g-9)][0]] == 4) {doskaAll[liniyaG[5-(g-9)][2]].setTexture("white1");cvetPlitR[liniyaG[5-(g-9)][2]] = 4;}
            else if (cvetPlit[liniyaV[2-(g-9)][0]] == 5) {doskaAll[liniyaG[5-(g-9)][2]].setTexture("yellow1");cvetPlitR[liniyaG[5-(g-9)][2]] = 5;}
            // Last link closes the cycle into the last tile of column 6+(g-9).
            if (cvetPlit[liniyaG[5-(g-9)][2]] == 0)  {doskaAll[liniyaV[6 + (g - 9)][2]].setTexture("red1");cvetPlitR[liniyaV[6+(g-9)][2]] = 0;}//4
            else if (cvetPlit[liniyaG[5-(g-9)][2]] == 1) {doskaAll[liniyaV[6 + (g - 9)][2]].setTexture("green1");cvetPlitR[liniyaV[6+(g-9)][2]] = 1;}
            else if (cvetPlit[liniyaG[5-(g-9)][2]] == 2) {doskaAll[liniyaV[6 + (g - 9)][2]].setTexture("blue1");cvetPlitR[liniyaV[6+(g-9)][2]] = 2;}
            else if (cvetPlit[liniyaG[5-(g-9)][2]] == 3) {doskaAll[liniyaV[6 + (g - 9)][2]].setTexture("orange1");cvetPlitR[liniyaV[6+(g-9)][2]] = 3;}
            else if (cvetPlit[liniyaG[5-(g-9)][2]] == 4) {doskaAll[liniyaV[6 + (g - 9)][2]].setTexture("white1");cvetPlitR[liniyaV[6+(g-9)][2]] = 4;}
            else if (cvetPlit[liniyaG[5-(g-9)][2]] == 5) {doskaAll[liniyaV[6 + (g - 9)][2]].setTexture("yellow1");cvetPlitR[liniyaV[6+(g-9)][2]] = 5;}
        }
    }

    /**
     * Counterpart of ChangeCVG0R for moves with PlMin22 -1. The same segments exchange colours,
     * but at their opposite ends and in the reverse order, because the jumping tiles sit at the
     * other ends of the segments.
     */
    private void ChangeCVG0L(int q, int m) {    // очередной цикл смены позиций
        // *** H
        // смена местами
        // H, к кромке ЛЕВО или ПРАВО : H0L
        if (CH1[q] == Math.round(Speed / 2) && (m == 0 || m == 1 || m == 2) && PlMin22 == -1 &&
                Dvij1 && !Dvij2) {
            // (0-8, 1-7, 2-6) поменять местами цвета
            if (cvetPlit[liniyaG[8 - m][0]] == 0) {
                // Row m's last tile takes the colour of the first tile of long row 8-m, for
                // example row 0 slot 2 from row 8 slot 0.
                doskaAll[liniyaG[m][2]].setTexture("red1");
                cvetPlitR[liniyaG[m][2]] = 0;
            } else if (cvetPlit[liniyaG[8 - m][0]] == 1) {
                doskaAll[liniyaG[m][2]].setTexture("green1");
                cvetPlitR[liniyaG[m][2]] = 1;
            } else if (cvetPlit[liniyaG[8 - m][0]] == 2) {
                doskaAll[liniyaG[m][2]].setTexture("blue1");
                cvetPlitR[liniyaG[m][2]] = 2;
            } else if (cvetPlit[liniyaG[8 - m][0]] == 3) {
                doskaAll[liniyaG[m][2]].setTexture("orange1");
                cvetPlitR[liniyaG[m][2]] = 3;
            } else if (cvetPlit[liniyaG[8 - m][0]] == 4) {
                doskaAll[liniyaG[m][2]].setTexture("white1");
                cvetPlitR[liniyaG[m][2]] = 4;
            } else if (cvetPlit[liniyaG[8 - m][0]] == 5) {
                doskaAll[liniyaG[m][2]].setTexture("yellow1");
                cvetPlitR[liniyaG[m][2]] = 5;
            }
            // Reads the pre-move colour of the tile just repainted, so the two tiles truly trade
            // colours.
            if (cvetPlit[liniyaG[m][2]] == 0) {
                doskaAll[liniyaG[8 - m][0]].setTexture("red1");
                cvetPlitR[liniyaG[8 - m][0]] = 0;
            } else if (cvetPlit[liniyaG[m][2]] == 1) {
                doskaAll[liniyaG[8 - m][0]].setTexture("green1");
                cvetPlitR[liniyaG[8 - m][0]] = 1;
            } else if (cvetPlit[liniyaG[m][2]] == 2) {
                doskaAll[liniyaG[8 - m][0]].setTexture("blue1");
                cvetPlitR[liniyaG[8 - m][0]] = 2;
            } else if (cvetPlit[liniyaG[m][2]] == 3) {
                doskaAll[liniyaG[8 - m][0]].setTexture("orange1");
                cvetPlitR[liniyaG[8 - m][0]] = 3;
            } else if (cvetPlit[liniyaG[m][2]] == 4) {
                doskaAll[liniyaG[8 - m][0]].setTexture("white1");
                cvetPlitR[liniyaG[8 - m][0]] = 4;
            } else if (cvetPlit[liniyaG[m][2]] == 5) {
                doskaAll[liniyaG[8 - m][0]].setTexture("yellow1");
                cvetPlitR[liniyaG[8 - m][0]] = 5;
            }
        }

        // поменять местами цвета по кругу: G m -> V -> G -> V -> G m
        if (CH1[q] == Math.round(Speed / 2) && (m == 3 || m == 4 || m == 5) && PlMin22 == -1 &&
                Dvij1 && !Dvij2) {
                                            // установка исходя из прошлой поверхности V
            if (cvetPlit[liniyaV[0 + (m - 3)][0]] == 0) {
                // For rows 3-5 colour flows column m-3 (first tile) into row m (last tile), then
                // into column 8-(m-3) (last tile), then row 11-(m-3) (first tile), and back to
                // column m-3: the reverse of ChangeCVG0R's cycle.
                doskaAll[liniyaG[m][2]].setTexture("red1");
                cvetPlitR[liniyaG[m][2]] = 0;
            } else if (cvetPlit[liniyaV[0 + (m - 3)][0]] == 1) {
                doskaAll[liniyaG[m][2]].setTexture("green1");
                cvetPlitR[liniyaG[m][2]] = 1;
            } else if (cvetPlit[liniyaV[0 + (m - 3)][0]] == 2) {
                doskaAll[liniyaG[m][2]].setTexture("blue1");
                cvetPlitR[liniyaG[m][2]] = 2;
            } else if (cvetPlit[liniyaV[0 + (m - 3)][0]] == 3) {
                doskaAll[liniyaG[m][2]].setTexture("orange1");
                cvetPlitR[liniyaG[m][2]] = 3;
            } else if (cvetPlit[liniyaV[0 + (m - 3)][0]] == 4) {
                doskaAll[liniyaG[m][2]].setTexture("white1");
                cvetPlitR[liniyaG[m][2]] = 4;
            } else if (cvetPlit[liniyaV[0 + (m - 3)][0]] == 5) {
                doskaAll[liniyaG[m][2]].setTexture("yellow1");
                cvetPlitR[liniyaG[m][2]] = 5;
            }
            // Second link: the last tile of row m passes its colour to the last tile of column
            // 8-(m-3).
            if (cvetPlit[liniyaG[m][2]] == 0) {
                doskaAll[liniyaV[8 - (m - 3)][2]].setTexture("red1");
                cvetPlitR[liniyaV[8 - (m - 3)][2]] = 0;
            } else if (cvetPlit[liniyaG[m][2]] == 1) {
                doskaAll[liniyaV[8 - (m - 3)][2]].setTexture("green1");
                cvetPlitR[liniyaV[8 - (m - 3)][2]] = 1;
            } else if (cvetPlit[liniyaG[m][2]] == 2) {
                doskaAll[liniyaV[8 - (m - 3)][2]].setTexture("blue1");
                cvetPlitR[liniyaV[8 - (m - 3)][2]] = 2;
            } else if (cvetPlit[liniyaG[m][2]] == 3) {
                doskaAll[liniyaV[8 - (m - 3)][2]].setTexture("orange1");
                cvetPlitR[liniyaV[8 - (m - 3)][2]] = 3;
            } else if (cvetPlit[liniyaG[m][2]] == 4) {
                doskaAll[liniyaV[8 - (m - 3)][2]].setTexture("white1");
                cvetPlitR[liniyaV[8 - (m - 3)][2]] = 4;
            } else if (cvetPlit[liniyaG[m][2]] == 5) {
                doskaAll[liniyaV[8 - (m - 3)][2]].setTexture("yellow1");
                cvetPlitR[liniyaV[8 - (m - 3)][2]] = 5;
            }
            // Third link: that column end feeds the first tile of row 11-(m-3).
            if (cvetPlit[liniyaV[8 - (m - 3)][2]] == 0) {
                doskaAll[liniyaG[11 - (m - 3)][0]].setTexture("red1");
                cvetPlitR[liniyaG[11 - (m - 3)][0]] = 0;
            } else if (cvetPlit[liniyaV[8 - (m - 3)][2]] == 1) {
                doskaAll[liniyaG[11 - (m - 3)][0]].setTexture("green1");
                cvetPlitR[liniyaG[11 - (m - 3)][0]] = 1;
            } else if (cvetPlit[liniyaV[8 - (m - 3)][2]] == 2) {
                doskaAll[liniyaG[11 - (m - 3)][0]].setTexture("blue1");
                cvetPlitR[liniyaG[11 - (m - 3)][0]] = 2;
            } else if (cvetPlit[liniyaV[8 - (m - 3)][2]] == 3) {
                doskaAll[liniyaG[11 - (m - 3)][0]].setTexture("orange1");
                cvetPlitR[liniyaG[11 - (m - 3)][0]] = 3;
            } else if (cvetPlit[liniyaV[8 - (m - 3)][2]] == 4) {
                doskaAll[liniyaG[11 - (m - 3)][0]].setTexture("white1");
                cvetPlitR[liniyaG[11 - (m - 3)][0]] = 4;
            } else if (cvetPlit[liniyaV[8 - (m - 3)][2]] == 5) {
                doskaAll[liniyaG[11 - (m - 3)][0]].setTexture("yellow1");
                cvetPlitR[liniyaG[11 - (m - 3)][0]] = 5;
            }
            // Last link closes the cycle into the first tile of column m-3.
            if (cvetPlit[liniyaG[11 - (m - 3)][0]] == 0) {
                doskaAll[liniyaV[0 + (m - 3)][0]].setTexture("red1");
                cvetPlitR[liniyaV[0 + (m - 3)][0]] = 0;
            } else if (cvetPlit[liniyaG[11 - (m - 3)][0]] == 1) {
                doskaAll[liniyaV[0 + (m - 3)][0]].setTexture("green1");
                cvetPlitR[liniyaV[0 + (m - 3)][0]] = 1;
            } else if (cvetPlit[liniyaG[11 - (m - 3)][0]] == 2) {
                doskaAll[liniyaV[0 + (m - 3)][0]].setTexture("blue1");
                cvetPlitR[liniyaV[0 + (m - 3)][0]] = 2;
            } else if (cvetPlit[liniyaG[11 - (m - 3)][0]] == 3) {
                doskaAll[liniyaV[0 + (m - 3)][0]].setTexture("orange1");
                cvetPlitR[liniyaV[0 + (m - 3)][0]] = 3;
            } else if (cvetPlit[liniyaG[11 - (m - 3)][0]] == 4) {
                doskaAll[liniyaV[0 + (m - 3)][0]].setTexture("white1");
                cvetPlitR[liniyaV[0 + (m - 3)][0]] = 4;
            } else if (cvetPlit[liniyaG[11 - (m - 3)][0]] == 5) {
                doskaAll[liniyaV[0 + (m - 3)][0]].setTexture("yellow1");
                cvetPlitR[liniyaV[0 + (m - 3)][0]] = 5;
            }
        }

        // поменять местами цвета по кругу: G m -> V -> G -> V -> G m
        if (CH1[q] == Math.round(Speed / 2) && (m == 9 || m == 10 || m == 11) && PlMin22 == -1 &&
                Dvij1 && !Dvij2) {
            // For rows 9-11 colour flows from the last tile of column 2-(m-9) into row m, then the
            // first tile of column 6+(m-9), then the first tile of row 5-(m-9), and back.
            if (cvetPlit[liniyaV[2 - (m - 9)][2]] == 0) {
                doskaAll[liniyaG[m][2]].setTexture("red1");
                cvetPlitR[liniyaG[m][2]] = 0;
            } else if (cvetPlit[liniyaV[2 - (m - 9)][2]] == 1) {
                doskaAll[liniyaG[m][2]].setTexture("green1");
                cvetPlitR[liniyaG[m][2]] = 1;
            } else if (cvetPlit[liniyaV[2 - (m - 9)][2]] == 2) {
                doskaAll[liniyaG[m][2]].setTexture("blue1");
                cvetPlitR[liniyaG[m][2]] = 2;
            } else if (cvetPlit[liniyaV[2 - (m - 9)][2]] == 3) {
                doskaAll[liniyaG[m][2]].setTexture("orange1");
                cvetPlitR[liniyaG[m][2]] = 3;
            } else if (cvetPlit[liniyaV[2 - (m - 9)][2]] == 4) {
                doskaAll[liniyaG[m][2]].setTexture("white1");
                cvetPlitR[liniyaG[m][2]] = 4;
            } else if (cvetPlit[liniyaV[2 - (m - 9)][2]] == 5) {
                doskaAll[liniyaG[m][2]].setTexture("yellow1");
                cvetPlitR[liniyaG[m][2]] = 5;
            }
            // Second link: row m's last tile passes its colour to the first tile of column
            // 6+(m-9).
            if (cvetPlit[liniyaG[m][2]] == 0) {
                doskaAll[liniyaV[6 + (m - 9)][0]].setTexture("red1");
                cvetPlitR[liniyaV[6 + (m - 9)][0]] = 0;
            } else if (cvetPlit[liniyaG[m][2]] == 1) {
                doskaAll[liniyaV[6 + (m - 9)][0]].setTexture("green1");
                cvetPlitR[liniyaV[6 + (m - 9)][0]] = 1;
            } else if (cvetPlit[liniyaG[m][2]] == 2) {
                doskaAll[liniyaV[6 + (m - 9)][0]].setTexture("blue1");
                cvetPlitR[liniyaV[6 + (m - 9)][0]] = 2;
            } else if (cvetPlit[liniyaG[m][2]] == 3) {
                doskaAll[liniyaV[6 + (m - 9)][0]].setTexture("orange1");
                cvetPlitR[liniyaV[6 + (m - 9)][0]] = 3;
            } else if (cvetPlit[liniyaG[m][2]] == 4) {
                doskaAll[liniyaV[6 + (m - 9)][0]].setTexture("white1");
                cvetPlitR[liniyaV[6 + (m - 9)][0]] = 4;
            } else if (cvetPlit[liniyaG[m][2]] == 5) {
                doskaAll[liniyaV[6 + (m - 9)][0]].setTexture("yellow1");
                cvetPlitR[liniyaV[6 + (m - 9)][0]] = 5;
            }
            // Third link: that column end feeds the first tile of row 5-(m-9).
            if (cvetPlit[liniyaV[6 + (m - 9)][0]] == 0) {
                doskaAll[liniyaG[5 - (m - 9)][0]].setTexture("red1");
                cvetPlitR[liniyaG[5 - (m - 9)][0]] = 0;
            } else if (cvetPlit[liniyaV[6 + (m - 9)][0]] == 1) {
                doskaAll[liniyaG[5 - (m - 9)][0]].setTexture("green1");
                cvetPlitR[liniyaG[5 - (m - 9)][0]] = 1;
            } else if (cvetPlit[liniyaV[6 + (m - 9)][0]] == 2) {
                doskaAll[liniyaG[5 - (m - 9)][0]].setTexture("blue1");
                cvetPlitR[liniyaG[5 - (m - 9)][0]] = 2;
            } else if (cvetPlit[liniyaV[6 + (m - 9)][0]] == 3) {
                doskaAll[liniyaG[5 - (m - 9)][0]].setTexture("orange1");
                cvetPlitR[liniyaG[5 - (m - 9)][0]] = 3;
            } else if (cvetPlit[liniyaV[6 + (m - 9)][0]] == 4) {
                doskaAll[liniyaG[5 - (m - 9)][0]].setTexture("white1");
                cvetPlitR[liniyaG[5 - (m - 9)][0]] = 4;
            } else if (cvetPlit[liniyaV[6 + (m - 9)][0]] == 5) {
                doskaAll[liniyaG[5 - (m - 9)][0]].setTexture("yellow1");
                cvetPlitR[liniyaG[5 - (m - 9)][0]] = 5;
            }
            // Last link closes the cycle into the last tile of column 2-(m-9).
            if (cvetPlit[liniyaG[5 - (m - 9)][0]] == 0) {
                doskaAll[liniyaV[2 - (m - 9)][2]].setTexture("red1");
                cvetPlitR[liniyaV[2 - (m - 9)][2]] = 0;
            } else if (cvetPlit[liniyaG[5 - (m - 9)][0]] == 1) {
                doskaAll[liniyaV[2 - (m - 9)][2]].setTexture("green1");
                cvetPlitR[liniyaV[2 - (m - 9)][2]] = 1;
            } else if (cvetPlit[liniyaG[5 - (m - 9)][0]] == 2) {
                doskaAll[liniyaV[2 - (m - 9)][2]].setTexture("blue1");
                cvetPlitR[liniyaV[2 - (m - 9)][2]] = 2;
            } else if (cvetPlit[liniyaG[5 - (m - 9)][0]] == 3) {
                doskaAll[liniyaV[2 - (m - 9)][2]].setTexture("orange1");
                cvetPlitR[liniyaV[2 - (m - 9)][2]] = 3;
            } else if (cvetPlit[liniyaG[5 - (m - 9)][0]] == 4) {
                doskaAll[liniyaV[2 - (m - 9)][2]].setTexture("white1");
                cvetPlitR[liniyaV[2 - (m - 9)][2]] = 4;
            } else if (cvetPlit[liniyaG[5 - (m - 9)][0]] == 5) {
                doskaAll[liniyaV[2 - (m - 9)][2]].setTexture("yellow1");
                cvetPlitR[liniyaV[2 - (m - 9)][2]] = 5;
            }
        }
    }

    /**
     * Mid-step colour exchange for a PlMin22 1 move of rows 6-8: the first tile of long row m and
     * the last tile of short row 2-(m-6) trade colours. Row 6 pairs with row 2 and row 8 with row
     * 0, the same segments onDrawFrame moves for those lines.
     */
    private void ChangeCVG0R6to8 (int q, int m) {    // очередной цикл смены позиций
        // r, к кромке ПРАВО
        if (CH1[q] == Math.round(Speed / 2) && (m == 6 || m == 7 || m == 8) && PlMin22 == 1 && Dvij1 && !Dvij2) {
            // (6-2, 7-1, 8-0) поменять местами цвета
            if (cvetPlit[liniyaG[2 - (m - 6)][2]] == 0) {
                doskaAll[liniyaG[m][0]].setTexture("red1");
                cvetPlitR[liniyaG[m][0]] = 0;
            } else if (cvetPlit[liniyaG[2 - (m - 6)][2]] == 1) {
                doskaAll[liniyaG[m][0]].setTexture("green1");
                cvetPlitR[liniyaG[m][0]] = 1;
            } else if (cvetPlit[liniyaG[2 - (m - 6)][2]] == 2) {
                doskaAll[liniyaG[m][0]].setTexture("blue1");
                cvetPlitR[liniyaG[m][0]] = 2;
            } else if (cvetPlit[liniyaG[2 - (m - 6)][2]] == 3) {
                doskaAll[liniyaG[m][0]].setTexture("orange1");
                cvetPlitR[liniyaG[m][0]] = 3;
            } else if (cvetPlit[liniyaG[2 - (m - 6)][2]] == 4) {
                doskaAll[liniyaG[m][0]].setTexture("white1");
                cvetPlitR[liniyaG[m][0]] = 4;
            } else if (cvetPlit[liniyaG[2 - (m - 6)][2]] == 5) {
                doskaAll[liniyaG[m][0]].setTexture("yellow1");
                cvetPlitR[liniyaG[m][0]] = 5;
            }
            // Uses the pre-move colour of the tile repainted above, completing the exchange.
            if (cvetPlit[liniyaG[m][0]] == 0) {
                doskaAll[liniyaG[2 - (m - 6)][2]].setTexture("red1");
                cvetPlitR[liniyaG[2 - (m - 6)][2]] = 0;
            } else if (cvetPlit[liniyaG[m][0]] == 1) {
                doskaAll[liniyaG[2 - (m - 6)][2]].setTexture("green1");
                cvetPlitR[liniyaG[2 - (m - 6)][2]] = 1;
            } else if (cvetPlit[liniyaG[m][0]] == 2) {
                doskaAll[liniyaG[2 - (m - 6)][2]].setTexture("blue1");
                cvetPlitR[liniyaG[2 - (m - 6)][2]] = 2;
            } else if (cvetPlit[liniyaG[m][0]] == 3) {
                doskaAll[liniyaG[2 - (m - 6)][2]].setTexture("orange1");
                cvetPlitR[liniyaG[2 - (m - 6)][2]] = 3;
            } else if (cvetPlit[liniyaG[m][0]] == 4) {
                doskaAll[liniyaG[2 - (m - 6)][2]].setTexture("white1");
                cvetPlitR[liniyaG[2 - (m - 6)][2]] = 4;
            } else if (cvetPlit[liniyaG[m][0]] == 5) {
                doskaAll[liniyaG[2 - (m - 6)][2]].setTexture("yellow1");
                cvetPlitR[liniyaG[2 - (m - 6)][2]] = 5;
            }
        }
    }

    /**
     * PlMin22 -1 counterpart: the last tile of long row i and the first tile of short row 2-(i-6)
     * trade colours on the mid-step frame.
     */
    private void ChangeCVG0L6to8(int n, int i) {
        // на середине поворота плитки на стыке граней меняют цвета
        if (CH1[n] == Math.round(Speed / 2)) {
            if ((i == 6 || i == 7 || i == 8) && (PlMin22 == -1 && Dvij1 && !Dvij2)) {
                if (cvetPlit[liniyaG[2 - (i - 6)][0]] == 0) {
                    doskaAll[liniyaG[i][8]].setTexture("red1");
                    cvetPlitR[liniyaG[i][8]] = 0;
                } else if (cvetPlit[liniyaG[2 - (i - 6)][0]] == 1) {
                    doskaAll[liniyaG[i][8]].setTexture("green1");
                    cvetPlitR[liniyaG[i][8]] = 1;
                } else if (cvetPlit[liniyaG[2 - (i - 6)][0]] == 2) {
                    doskaAll[liniyaG[i][8]].setTexture("blue1");
                    cvetPlitR[liniyaG[i][8]] = 2;
                } else if (cvetPlit[liniyaG[2 - (i - 6)][0]] == 3) {
                    doskaAll[liniyaG[i][8]].setTexture("orange1");
                    cvetPlitR[liniyaG[i][8]] = 3;
                } else if (cvetPlit[liniyaG[2 - (i - 6)][0]] == 4) {
                    doskaAll[liniyaG[i][8]].setTexture("white1");
                    cvetPlitR[liniyaG[i][8]] = 4;
                } else if (cvetPlit[liniyaG[2 - (i - 6)][0]] == 5) {
                    doskaAll[liniyaG[i][8]].setTexture("yellow1");
                    cvetPlitR[liniyaG[i][8]] = 5;
                }

                // Reads the old colour of the tile just repainted, so the pair truly swaps.
                if (cvetPlit[liniyaG[i][8]] == 0) {
                    doskaAll[liniyaG[2 - (i - 6)][0]].setTexture("red1");
                    cvetPlitR[liniyaG[2 - (i - 6)][0]] = 0;
                } else if (cvetPlit[liniyaG[i][8]] == 1) {
                    doskaAll[liniyaG[2 - (i - 6)][0]].setTexture("green1");
                    cvetPlitR[liniyaG[2 - (i - 6)][0]] = 1;
                } else if (cvetPlit[liniyaG[i][8]] == 2) {
                    doskaAll[liniyaG[2 - (i - 6)][0]].setTexture("blue1");
                    cvetPlitR[liniyaG[2 - (i - 6)][0]] = 2;
                } else if (cvetPlit[liniyaG[i][8]] == 3) {
                    doskaAll[liniyaG[2 - (i - 6)][0]].setTexture("orange1");
                    cvetPlitR[liniyaG[2 - (i - 6)][0]] = 3;
                } else if (cvetPlit[liniyaG[i][8]] == 4) {
                    doskaAll[liniyaG[2 - (i - 6)][0]].setTexture("white1");
                    cvetPlitR[liniyaG[2 - (i - 6)][0]] = 4;
                } else if (cvetPlit[liniyaG[i][8]] == 5) {
                    doskaAll[liniyaG[2 - (i - 6)][0]].setTexture("yellow1");
                    cvetPlitR[liniyaG[2 - (i - 6)][0]] = 5;
                }
            }
        }
    }

    /**
     * Mid-step colour cycle for a PlMin22 1 vertical move of a short column. For i 0-2 the four
     * segments are column i, row i+3, column 8-i and row 11-i; for i 6-8 they are column i, row
     * 5-(i-6), column 2-(i-6) and row 9+(i-6). Both column segments of the move call this with the
     * same HowLine on the same frame, and the second run repeats the same writes.
     */
    private void ChangeCVV0R(int n, int i) {
        // на середине поворота плитки четырёх граней переходят по кругу
        if (CH1[n] == Math.round(Speed / 2)) {
            if ((i == 0 || i == 1 || i == 2) && (PlMin22 == 1 && !Dvij1 && Dvij2)) {
                if (cvetPlit[liniyaG[11 - i][0]] == 0) {
                    doskaAll[liniyaV[i][0]].setTexture("red1");
                    cvetPlitR[liniyaV[i][0]] = 0;
                } else if (cvetPlit[liniyaG[11 - i][0]] == 1) {
                    doskaAll[liniyaV[i][0]].setTexture("green1");
                    cvetPlitR[liniyaV[i][0]] = 1;
                } else if (cvetPlit[liniyaG[11 - i][0]] == 2) {
                    doskaAll[liniyaV[i][0]].setTexture("blue1");
                    cvetPlitR[liniyaV[i][0]] = 2;
                } else if (cvetPlit[liniyaG[11 - i][0]] == 3) {
                    doskaAll[liniyaV[i][0]].setTexture("orange1");
                    cvetPlitR[liniyaV[i][0]] = 3;
                } else if (cvetPlit[liniyaG[11 - i][0]] == 4) {
                    doskaAll[liniyaV[i][0]].setTexture("white1");
                    cvetPlitR[liniyaV[i][0]] = 4;
                } else if (cvetPlit[liniyaG[11 - i][0]] == 5) {
                    doskaAll[liniyaV[i][0]].setTexture("yellow1");
                    cvetPlitR[liniyaV[i][0]] = 5;
                }

                // Second link: the first tile of column i passes its old colour to the last tile
                // of row i+3.
                if (cvetPlit[liniyaV[i][0]] == 0) {
                    doskaAll[liniyaG[i + 3][2]].setTexture("red1");
                    cvetPlitR[liniyaG[i + 3][2]] = 0;
                } else if (cvetPlit[liniyaV[i][0]] == 1) {
                    doskaAll[liniyaG[i + 3][2]].setTexture("green1");
                    cvetPlitR[liniyaG[i + 3][2]] = 1;
                } else if (cvetPlit[liniyaV[i][0]] == 2) {
                    doskaAll[liniyaG[i + 3][2]].setTexture("blue1");
                    cvetPlitR[liniyaG[i + 3][2]] = 2;
                } else if (cvetPlit[liniyaV[i][0]] == 3) {
                    doskaAll[liniyaG[i + 3][2]].setTexture("orange1");
                    cvetPlitR[liniyaG[i + 3][2]] = 3;
                } else if (cvetPlit[liniyaV[i][0]] == 4) {
                    doskaAll[liniyaG[i + 3][2]].setTexture("white1");
                    cvetPlitR[liniyaG[i + 3][2]] = 4;
                } else if (cvetPlit[liniyaV[i][0]] == 5) {
                    doskaAll[liniyaG[i + 3][2]].setTexture("yellow1");
                    cvetPlitR[liniyaG[i + 3][2]] = 5;
                }

                // Third link: that row end feeds the last tile of column 8-i.
                if (cvetPlit[liniyaG[i + 3][2]] == 0) {
                    doskaAll[liniyaV[8 - i][2]].setTexture("red1");
                    cvetPlitR[liniyaV[8 - i][2]] = 0;
                } else if (cvetPlit[liniyaG[i + 3][2]] == 1) {
                    doskaAll[liniyaV[8 - i][2]].setTexture("green1");
                    cvetPlitR[liniyaV[8 - i][2]] = 1;
                } else if (cvetPlit[liniyaG[i + 3][2]] == 2) {
                    doskaAll[liniyaV[8 - i][2]].setTexture("blue1");
                    cvetPlitR[liniyaV[8 - i][2]] = 2;
                } else if (cvetPlit[liniyaG[i + 3][2]] == 3) {
                    doskaAll[liniyaV[8 - i][2]].setTexture("orange1");
                    cvetPlitR[liniyaV[8 - i][2]] = 3;
                } else if (cvetPlit[liniyaG[i + 3][2]] == 4) {
                    doskaAll[liniyaV[8 - i][2]].setTexture("white1");
                    cvetPlitR[liniyaV[8 - i][2]] = 4;
                } else if (cvetPlit[liniyaG[i + 3][2]] == 5) {
                    doskaAll[liniyaV[8 - i][2]].setTexture("yellow1");
                    cvetPlitR[liniyaV[8 - i][2]] = 5;
                }

                // Last link closes the cycle into the first tile of row 11-i.
                if (cvetPlit[liniyaV[8 - i][2]] == 0) {
                    doskaAll[liniyaG[11 - i][0]].setTexture("red1");
                    cvetPlitR[liniyaG[11 - i][0]] = 0;
                } else if (cvetPlit[liniyaV[8 - i][2]] == 1) {
                    doskaAll[liniyaG[11 - i][0]].setTexture("green1");
                    cvetPlitR[liniyaG[11 - i][0]] = 1;
                } else if (cvetPlit[liniyaV[8 - i][2]] == 2) {
                    doskaAll[liniyaG[11 - i][0]].setTexture("blue1");
                    cvetPlitR[liniyaG[11 - i][0]] = 2;
                } else if (cvetPlit[liniyaV[8 - i][2]] == 3) {
                    doskaAll[liniyaG[11 - i][0]].setTexture("orange1");
                    cvetPlitR[liniyaG[11 - i][0]] = 3;
                } else if (cvetPlit[liniyaV[8 - i][2]] == 4) {
                    doskaAll[liniyaG[11 - i][0]].setTexture("white1");
                    cvetPlitR[liniyaG[11 - i][0]] = 4;
                } else if (cvetPlit[liniyaV[8 - i][2]] == 5) {
                    doskaAll[liniyaG[11 - i][0]].setTexture("yellow1");
                    cvetPlitR[liniyaG[11 - i][0]] = 5;
                }
            }

            // Same cycle for columns 6-8, written as separate ifs rather than else-if; because the
            // colour codes exclude each other, the effect is the same.
            if ((i == 6 || i == 7 || i == 8) && (PlMin22 == 1 && !Dvij1 && Dvij2)) {
                if (cvetPlit[liniyaG[(i - 6) + 9][2]] == 0) {
                    doskaAll[liniyaV[i][0]].setTexture("red1");
                    cvetPlitR[liniyaV[i][0]] = 0;
                }
                if (cvetPlit[liniyaG[(i - 6) + 9][2]] == 1) {
                    doskaAll[liniyaV[i][0]].setTexture("green1");
                    cvetPlitR[liniyaV[i][0]] = 1;
                }
                if (cvetPlit[liniyaG[(i - 6) + 9][2]] == 2) {
                    doskaAll[liniyaV[i][0]].setTexture("blue1");
                    cvetPlitR[liniyaV[i][0]] = 2;
                }
                if (cvetPlit[liniyaG[(i - 6) + 9][2]] == 3) {
                    doskaAll[liniyaV[i][0]].setTexture("orange1");
                    cvetPlitR[liniyaV[i][0]] = 3;
                }
                if (cvetPlit[liniyaG[(i - 6) + 9][2]] == 4) {
                    doskaAll[liniyaV[i][0]].setTexture("white1");
                    cvetPlitR[liniyaV[i][0]] = 4;
                }
                if (cvetPlit[liniyaG[(i - 6) + 9][2]] == 5) {
                    doskaAll[liniyaV[i][0]].setTexture("yellow1");
                    cvetPlitR[liniyaV[i][0]] = 5;
                }

                // Second link: the first tile of column i passes its colour to the first tile of
                // row 5-(i-6).
                if (cvetPlit[liniyaV[i][0]] == 0) {
                    doskaAll[liniyaG[5 - (i - 6)][0]].setTexture("red1");
                    cvetPlitR[liniyaG[5 - (i - 6)][0]] = 0;
                }
                if (cvetPlit[liniyaV[i][0]] == 1) {
                    doskaAll[liniyaG[5 - (i - 6)][0]].setTexture("green1");
                    cvetPlitR[liniyaG[5 - (i - 6)][0]] = 1;
                }
                if (cvetPlit[liniyaV[i][0]] == 2) {
                    doskaAll[liniyaG[5 - (i - 6)][0]].setTexture("blue1");
                    cvetPlitR[liniyaG[5 - (i - 6)][0]] = 2;
                }
                if (cvetPlit[liniyaV[i][0]] == 3) {
                    doskaAll[liniyaG[5 - (i - 6)][0]].setTexture("orange1");
                    cvetPlitR[liniyaG[5 - (i - 6)][0]] = 3;
                }
                if (cvetPlit[liniyaV[i][0]] == 4) {
                    doskaAll[liniyaG[5 - (i - 6)][0]].setTexture("white1");
                    cvetPlitR[liniyaG[5 - (i - 6)][0]] = 4;
                }
                if (cvetPlit[liniyaV[i][0]] == 5) {
                    doskaAll[liniyaG[5 - (i - 6)][0]].setTexture("yellow1");
                    cvetPlitR[liniyaG[5 - (i - 6)][0]] = 5;
                }

                // Third link: that row end feeds the last tile of column 2-(i-6).
                if (cvetPlit[liniyaG[5 - (i - 6)][0]] == 0) {
                    doskaAll[liniyaV[2 - (i - 6)][2]].setTexture("red1");
                    cvetPlitR[liniyaV[2 - (i - 6)][2]] = 0;
                }
                if (cvetPlit[liniyaG[5 - (i - 6)][0]] == 1) {
                    doskaAll[liniyaV[2 - (i - 6)][2]].setTexture("green1");
                    cvetPlitR[liniyaV[2 - (i - 6)][2]] = 1;
                }
                if (cvetPlit[liniyaG[5 - (i - 6)][0]] == 2) {
                    doskaAll[liniyaV[2 - (i - 6)][2]].setTexture("blue1");
                    cvetPlitR[liniyaV[2 - (i - 6)][2]] = 2;
                }
                if (cvetPlit[liniyaG[5 - (i - 6)][0]] == 3) {
                    doskaAll[liniyaV[2 - (i - 6)][2]].setTexture("orange1");
                    cvetPlitR[liniyaV[2 - (i - 6)][2]] = 3;
                }
                if (cvetPlit[liniyaG[5 - (i - 6)][0]] == 4) {
                    doskaAll[liniyaV[2 - (i - 6)][2]].setTexture("white1");
                    cvetPlitR[liniyaV[2 - (i - 6)][2]] = 4;
                }
                if (cvetPlit[liniyaG[5 - (i - 6)][0]] == 5) {
                    doskaAll[liniyaV[2 - (i - 6)][2]].setTexture("yellow1");
                    cvetPlitR[liniyaV[2 - (i - 6)][2]] = 5;
                }

                // Last link closes the cycle into the last tile of row 9+(i-6).
                if (cvetPlit[liniyaV[2 - (i - 6)][2]] == 0) {
                    doskaAll[liniyaG[(i - 6) + 9][2]].setTexture("red1");
                    cvetPlitR[liniyaG[(i - 6) + 9][2]] = 0;
                }
                if (cvetPlit[liniyaV[2 - (i - 6)][2]] == 1) {
                    doskaAll[liniyaG[(i - 6) + 9][2]].setTexture("green1");
                    cvetPlitR[liniyaG[(i - 6) + 9][2]] = 1;
                }
                if (cvetPlit[liniyaV[2 - (i - 6)][2]] == 2) {
                    doskaAll[liniyaG[(i - 6) + 9][2]].setTexture("blue1");
                    cvetPlitR[liniyaG[(i - 6) + 9][2]] = 2;
                }
                if (cvetPlit[liniyaV[2 - (i - 6)][2]] == 3) {
                    doskaAll[liniyaG[(i - 6) + 9][2]].setTexture("orange1");
                    cvetPlitR[liniyaG[(i - 6) + 9][2]] = 3;
                }
                if (cvetPlit[liniyaV[2 - (i - 6)][2]] == 4) {
                    doskaAll[liniyaG[(i - 6) + 9][2]].setTexture("white1");
                    cvetPlitR[liniyaG[(i - 6) + 9][2]] = 4;
                }
                if (cvetPlit[liniyaV[2 - (i - 6)][2]] == 5) {
                    doskaAll[liniyaG[(i - 6) + 9][2]].setTexture("yellow1");
                    cvetPlitR[liniyaG[(i - 6) + 9][2]] = 5;
                }
            }
        }
    }

    /**
     * PlMin22 -1 counterpart of ChangeCVV0R. Here WhichLine is used as the counter slot and
     * WhichColor as the column number. Each segment exchanges at its opposite end, and colour
     * flows round the ring in the reverse order.
     */
    private void ChangeCVV0L (int WhichLine, int WhichColor) {

        // For columns 0-2 colour flows from the first tile of row WhichColor+3 into the last tile
        // of the column, then into row 11-WhichColor, then into the first tile of column
        // 8-WhichColor, and back to row WhichColor+3.
        if (CH1[WhichLine] == Math.round(Speed/2f) && (WhichColor == 0 || WhichColor == 1 || WhichColor == 2) && PlMin22 == -1 && !Dvij1 && Dvij2) {
            if (cvetPlit[liniyaG[WhichColor+3][0]] == 0) {
                doskaAll[liniyaV[WhichColor][2]].setTexture("red1");
                cvetPlitR[liniyaV[WhichColor][2]] = 0; }

            else if (cvetPlit[liniyaG[WhichColor+3][0]] == 1) {
                doskaAll[liniyaV[WhichColor][2]].setTexture("green1");
                cvetPlitR[liniyaV[WhichColor][2]] = 1; }

            else if (cvetPlit[liniyaG[WhichColor+3][0]] == 2) {
                doskaAll[liniyaV[WhichColor][2]].setTexture("blue1");
                cvetPlitR[liniyaV[WhichColor][2]] = 2; }

            else if (cvetPlit[liniyaG[WhichColor+3][0]] == 3) {
                doskaAll[liniyaV[WhichColor][2]].setTexture("orange1");
                cvetPlitR[liniyaV[WhichColor][2]] = 3; }

            else if (cvetPlit[liniyaG[WhichColor+3][0]] == 4) {
                doskaAll[liniyaV[WhichColor][2]].setTexture("white1");
                cvetPlitR[liniyaV[WhichColor][2]] = 4; }

            else if (cvetPlit[liniyaG[WhichColor+3][0]] == 5) {
                doskaAll[liniyaV[WhichColor][2]].setTexture("yellow1");
                cvetPlitR[liniyaV[WhichColor][2]] = 5; }

            // Second link: the column's last tile passes its old colour to the last tile of row
            // 11-WhichColor.
            if (cvetPlit[liniyaV[WhichColor][2]] == 0) {
                doskaAll[liniyaG[11-WhichColor][2]].setTexture("red1");
                cvetPlitR[liniyaG[11-WhichColor][2]] = 0; }

            else if (cvetPlit[liniyaV[WhichColor][2]] == 1) {
                doskaAll[liniyaG[11-WhichColor][2]].setTexture("green1");
                cvetPlitR[liniyaG[11-WhichColor][2]] = 1; }

            else if (cvetPlit[liniyaV[WhichColor][2]] == 2) {
                doskaAll[liniyaG[11-WhichColor][2]].setTexture("blue1");
                cvetPlitR[liniyaG[11-WhichColor][2]] = 2; }

            else if (cvetPlit[liniyaV[WhichColor][2]] == 3) {
                doskaAll[liniyaG[11-WhichColor][2]].setTexture("orange1");
                cvetPlitR[liniyaG[11-WhichColor][2]] = 3; }

            else if (cvetPlit[liniyaV[WhichColor][2]] == 4) {
                doskaAll[liniyaG[11-WhichColor][2]].setTexture("white1");
                cvetPlitR[liniyaG[11-WhichColor][2]] = 4; }

            else if (cvetPlit[liniyaV[WhichColor][2]] == 5) {
                doskaAll[liniyaG[11-WhichColor][2]].setTexture("yellow1");
                cvetPlitR[liniyaG[11-WhichColor][2]] = 5; }

            // Third link: that row end feeds the first tile of column 8-WhichColor.
            if (cvetPlit[liniyaG[11-WhichColor][2]] == 0) {
                doskaAll[liniyaV[8-WhichColor][0]].setTexture("red1");
                cvetPlitR[liniyaV[8-WhichColor][0]] = 0; }

            else if (cvetPlit[liniyaG[11-WhichColor][2]] == 1) {
                doskaAll[liniyaV[8-WhichColor][0]].setTexture("green1");
                cvetPlitR[liniyaV[8-WhichColor][0]] = 1; }

            else if (cvetPlit[liniyaG[11-WhichColor][2]] == 2) {
                doskaAll[liniyaV[8-WhichColor][0]].setTexture("blue1");
                cvetPlitR[liniyaV[8-WhichColor][0]] = 2; }

            else if (cvetPlit[liniyaG[11-WhichColor][2]] == 3) {
                doskaAll[liniyaV[8-WhichColor][0]].setTexture("orange1");
                cvetPlitR[liniyaV[8-WhichColor][0]] = 3; }

            else if (cvetPlit[liniyaG[11-WhichColor][2]] == 4) {
                doskaAll[liniyaV[8-WhichColor][0]].setTexture("white1");
                cvetPlitR[liniyaV[8-WhichColor][0]] = 4; }

            else if (cvetPlit[liniyaG[11-WhichColor][2]] == 5) {
                doskaAll[liniyaV[8-WhichColor][0]].setTexture("yellow1");
                cvetPlitR[liniyaV[8-WhichColor][0]] = 5; }

            // Last link closes the cycle into the first tile of row WhichColor+3.
            if (cvetPlit[liniyaV[8-WhichColor][0]] == 0) {
                doskaAll[liniyaG[WhichColor+3][0]].setTexture("red1");
                cvetPlitR[liniyaG[WhichColor+3][0]] = 0; }

            else if (cvetPlit[liniyaV[8-WhichColor][0]] == 1) {
                doskaAll[liniyaG[WhichColor+3][0]].setTexture("green1");
                cvetPlitR[liniyaG[WhichColor+3][0]] = 1; }

            else if (cvetPlit[liniyaV[8-WhichColor][0]] == 2) {
                doskaAll[liniyaG[WhichColor+3][0]].setTexture("blue1");
                cvetPlitR[liniyaG[WhichColor+3][0]] = 2; }

            else if (cvetPlit[liniyaV[8-WhichColor][0]] == 3) {
                doskaAll[liniyaG[WhichColor+3][0]].setTexture("orange1");
                cvetPlitR[liniyaG[WhichColor+3][0]] = 3; }

            else if (cvetPlit[liniyaV[8-WhichColor][0]] == 4) {
                doskaAll[liniyaG[WhichColor+3][0]].setTexture("white1");
                cvetPlitR[liniyaG[WhichColor+3][0]] = 4; }

            else if (cvetPlit[liniyaV[8-WhichColor][0]] == 5) {
                doskaAll[liniyaG[WhichColor+3][0]].setTexture("yellow1");
                cvetPlitR[liniyaG[WhichColor+3][0]] = 5; }

        }


        // For columns 6-8 the ring is column WhichColor, row 9+(WhichColor-6), column
        // 2-(WhichColor-6) and row 5-(WhichColor-6), cycled the same way.
        if (CH1[WhichLine] == Math.round(Speed/2f) && (WhichColor == 6 || WhichColor == 7 || WhichColor == 8) && PlMin22 == -1 && !Dvij1 && Dvij2) {
            if (cvetPlit[liniyaG[5-(WhichColor-6)][2]] == 0) {
                doskaAll[liniyaV[WhichColor][2]].setTexture("red1");
                cvetPlitR[liniyaV[WhichColor][2]] = 0; }

            else if (cvetPlit[liniyaG[5-(WhichColor-6)][2]] == 1) {
                doskaAll[liniyaV[WhichColor][2]].setTexture("green1");
                cvetPlitR[liniyaV[WhichColor][2]] = 1; }

            else if (cvetPlit[liniyaG[5-(WhichColor-6)][2]] == 2) {
                doskaAll[liniyaV[WhichColor][2]].setTexture("blue1");
                cvetPlitR[liniyaV[WhichColor][2]] = 2; }

            else if (cvetPlit[liniyaG[5-(WhichColor-6)][2]] == 3) {
                doskaAll[liniyaV[WhichColor][2]].setTexture("orange1");
                cvetPlitR[liniyaV[WhichColor][2]] = 3; }

            else if (cvetPlit[liniyaG[5-(WhichColor-6)][2]] == 4) {
                doskaAll[liniyaV[WhichColor][2]].setTexture("white1");
                cvetPlitR[liniyaV[WhichColor][2]] = 4; }

            else if (cvetPlit[liniyaG[5-(WhichColor-6)][2]] == 5) {
                doskaAll[liniyaV[WhichColor][2]].setTexture("yellow1");
                cvetPlitR[liniyaV[WhichColor][2]] = 5; }

            // Second link: the column's last tile feeds the first tile of row 9+(WhichColor-6).
            if (cvetPlit[liniyaV[WhichColor][2]] == 0) {
                doskaAll[liniyaG[9+(WhichColor-6)][0]].setTexture("red1");
                cvetPlitR[liniyaG[9+(WhichColor-6)][0]] = 0; }

            else if (cvetPlit[liniyaV[WhichColor][2]] == 1) {
                doskaAll[liniyaG[9+(WhichColor-6)][0]].setTexture("green1");
                cvetPlitR[liniyaG[9+(WhichColor-6)][0]] = 1; }

            else if (cvetPlit[liniyaV[WhichColor][2]] == 2) {
                doskaAll[liniyaG[9+(WhichColor-6)][0]].setTexture("blue1");
                cvetPlitR[liniyaG[9+(WhichColor-6)][0]] = 2; }

            else if (cvetPlit[liniyaV[WhichColor][2]] == 3) {
                doskaAll[liniyaG[9+(WhichColor-6)][0]].setTexture("orange1");
                cvetPlitR[liniyaG[9+(WhichColor-6)][0]] = 3; }

            else if (cvetPlit[liniyaV[WhichColor][2]] == 4) {
                doskaAll[liniyaG[9+(WhichColor-6)][0]].setTexture("white1");
                cvetPlitR[liniyaG[9+(WhichColor-6)][0]] = 4; }

            else if (cvetPlit[liniyaV[WhichColor][2]] == 5) {
                doskaAll[liniyaG[9+(WhichColor-6)][0]].setTexture("yellow1");
                cvetPlitR[liniyaG[9+(WhichColor-6)][0]] = 5; }

            // Third link: that row end feeds the first tile of column 2-(WhichColor-6).
            if (cvetPlit[liniyaG[9+(WhichColor-6)][0]] == 0) {
                doskaAll[liniyaV[2-(WhichColor-6)][0]].setTexture("red1");
                cvetPlitR[liniyaV[2-(WhichColor-6)][0]] = 0; }

            else if (cvetPlit[liniyaG[9+(WhichColor-6)][0]] == 1) {
                doskaAll[liniyaV[2-(WhichColor-6)][0]].setTexture("green1");
                cvetPlitR[liniyaV[2-(WhichColor-6)][0]] = 1; }

            else if (cvetPlit[liniyaG[9+(WhichColor-6)][0]] == 2) {
                doskaAll[liniyaV[2-(WhichColor-6)][0]].setTexture("blue1");
                cvetPlitR[liniyaV[2-(WhichColor-6)][0]] = 2; }

            else if (cvetPlit[liniyaG[9+(WhichColor-6)][0]] == 3) {
                doskaAll[liniyaV[2-(WhichColor-6)][0]].setTexture("orange1");
                cvetPlitR[liniyaV[2-(WhichColor-6)][0]] = 3; }

            else if (cvetPlit[liniyaG[9+(WhichColor-6)][0]] == 4) {
                doskaAll[liniyaV[2-(WhichColor-6)][0]].setTexture("white1");
                cvetPlitR[liniyaV[2-(WhichColor-6)][0]] = 4; }

            else if (cvetPlit[liniyaG[9+(WhichColor-6)][0]] == 5) {
                doskaAll[liniyaV[2-(WhichColor-6)][0]].setTexture("yellow1");
                cvetPlitR[liniyaV[2-(WhichColor-6)][0]] = 5; }

            // Last link closes the cycle into the last tile of row 5-(WhichColor-6).
            if (cvetPlit[liniyaV[2-(WhichColor-6)][0]] == 0) {
                doskaAll[liniyaG[5-(WhichColor-6)][2]].setTexture("red1");
                cvetPlitR[liniyaG[5-(WhichColor-6)][2]] = 0; }

            else if (cvetPlit[liniyaV[2-(WhichColor-6)][0]] == 1) {
                doskaAll[liniyaG[5-(WhichColor-6)][2]].setTexture("green1");
                cvetPlitR[liniyaG[5-(WhichColor-6)][2]] = 1; }

            else if (cvetPlit[liniyaV[2-(WhichColor-6)][0]] == 2) {
                doskaAll[liniyaG[5-(WhichColor-6)][2]].setTexture("blue1");
                cvetPlitR[liniyaG[5-(WhichColor-6)][2]] = 2; }

            else if (cvetPlit[liniyaV[2-(WhichColor-6)][0]] == 3) {
                doskaAll[liniyaG[5-(WhichColor-6)][2]].setTexture("orange1");
                cvetPlitR[liniyaG[5-(WhichColor-6)][2]] = 3; }

            else if (cvetPlit[liniyaV[2-(WhichColor-6)][0]] == 4) {
                doskaAll[liniyaG[5-(WhichColor-6)][2]].setTexture("white1");
                cvetPlitR[liniyaG[5-(WhichColor-6)][2]] = 4; }

            else if (cvetPlit[liniyaV[2-(WhichColor-6)][0]] == 5) {
                doskaAll[liniyaG[5-(WhichColor-6)][2]].setTexture("yellow1");
                cvetPlitR[liniyaG[5-(WhichColor-6)][2]] = 5; }

        }



    }

    private void ChangeCVV0t3to5L (int WhichLine, int WhichColor) {

        if (CH1[WhichLine] == Math.round(Speed/2f) && WhichColor == 3 && PlMin22 == -1 && !Dvij1) {



        }

    }

    /**
     * Hides the nine tiles now sitting on face VrajWhat9 (0-5; its home positions are entries
     * 9*VrajWhat9 to 9*VrajWhat9+8 of dvijX000/dvijY000) so the overlay can turn in their place. A
     * tile matches when its current translation equals a home position exactly, which holds
     * because DoskaMathRound snaps tiles to whole numbers after each move and the home positions
     * are whole. Face 3, for example, is x 82..-82 and y 108..272.
     */
    private void ClearNinePlitka (int VrajWhat9) {

        int j = 0;

        for (int i=0; i<54; i++) {

            for (int hel=0; hel<9; hel++) {
                // Each match records the tile's index, colour and position for PasteNinePlitka.
                if (doskaAll[i].getTranslation().x == dvijX000[hel+VrajWhat9*9] && doskaAll[i].getTranslation().y == dvijY000[hel+VrajWhat9*9]) {
                    paste9No[j] = i;
                    color9No[j] = cvetPlit[i];
                    paste9X[j] = doskaAll[i].getTranslation().x;
                    paste9Y[j] = doskaAll[i].getTranslation().y;
                    // translate adds to the current translation; the tile is later restored from
                    // paste9X/paste9Y, not by undoing this offset.
                    doskaAll[i].translate(-1000, -1000, 0);
                    j++;
                    if (j == 9) break;
                }

                if (j == 9) break;

            }

        }

    }

    /**
     * Runs once when a face-turning move ends. It hides the overlay again, turns the face's colour
     * data a quarter turn to match what the overlay showed, and puts the nine hidden tiles back
     * where ClearNinePlitka found them.
     */
    private void PasteNinePlitka () {

        // Rotation is cleared so the overlay starts unturned next time. The -3000 adds to its
        // current translation, and onDrawFrame clears the translation before the overlay is used
        // again.
        doskaC1[0].clearRotation();
        doskaC1[0].translate(-3000, 0, 0);

        // Each line, axis and sign maps to one 3x3 block of liniyaG and one turn direction. In the
        // home layout (0,0) covers tiles 0-8, (3,0) tiles 9-17, (6,0) 18-26, (6,3) 27-35, (6,6)
        // 36-44 and (9,0) 45-53. The block always matches the face that ClearNinePlitka hid for
        // the same line: row 0, for instance, hides face 5 and rotates block (9,0).
        if (HowLine == 0 && Dvij1 && PlMin22 == 1) PasteColorPoCh (9, 0);
        if (HowLine == 0 && Dvij1 && PlMin22 == -1) PasteColorProtivCh (9, 0);

        if (HowLine == 2 && Dvij1 && PlMin22 == 1) PasteColorProtivCh (3, 0);
        if (HowLine == 2 && Dvij1 && PlMin22 == -1) PasteColorPoCh (3, 0);

        if (HowLine == 3 && Dvij1 && PlMin22 == 1) PasteColorPoCh (0, 0);
        if (HowLine == 3 && Dvij1 && PlMin22 == -1) PasteColorProtivCh (0, 0);

        if (HowLine == 5 && Dvij1 && PlMin22 == 1) PasteColorProtivCh (6, 3);
        if (HowLine == 5 && Dvij1 && PlMin22 == -1) PasteColorPoCh (6, 3);

        if (HowLine == 6 && Dvij1 && PlMin22 == 1) PasteColorPoCh (3, 0);
        if (HowLine == 6 && Dvij1 && PlMin22 == -1) PasteColorProtivCh (3, 0);

        if (HowLine == 8 && Dvij1 && PlMin22 == 1) PasteColorProtivCh (9, 0);
        if (HowLine == 8 && Dvij1 && PlMin22 == -1) PasteColorPoCh (9, 0);

        if (HowLine == 9 && Dvij1 && PlMin22 == 1) PasteColorPoCh (6, 3);
        if (HowLine == 9 && Dvij1 && PlMin22 == -1) PasteColorProtivCh (6, 3);

        if (HowLine == 11 && Dvij1 && PlMin22 == 1) PasteColorProtivCh (0, 0);
        if (HowLine == 11 && Dvij1 && PlMin22 == -1) PasteColorPoCh (0, 0);

        // Vertical moves read Dvij2, which the finishing column segment has not yet cleared when
        // it calls this method.
        if (HowLine == 0 && Dvij2 && PlMin22 == 1) PasteColorProtivCh (0, 0);
        if (HowLine == 0 && Dvij2 && PlMin22 == -1) PasteColorPoCh (0, 0);

        if (HowLine == 2 && Dvij2 && PlMin22 == 1) PasteColorPoCh (6, 3);
        if (HowLine == 2 && Dvij2 && PlMin22 == -1) PasteColorProtivCh (6, 3);

        if (HowLine == 3 && Dvij2 && PlMin22 == 1) PasteColorProtivCh (6, 0);
        if (HowLine == 3 && Dvij2 && PlMin22 == -1) PasteColorPoCh (6, 0);

        if (HowLine == 5 && Dvij2 && PlMin22 == 1) PasteColorPoCh (6, 6);
        if (HowLine == 5 && Dvij2 && PlMin22 == -1) PasteColorProtivCh (6, 6);

        if (HowLine == 6 && Dvij2 && PlMin22 == 1) PasteColorProtivCh (6, 3);
        if (HowLine == 6 && Dvij2 && PlMin22 == -1) PasteColorPoCh (6, 3);

        if (HowLine == 8 && Dvij2 && PlMin22 == 1) PasteColorPoCh (0, 0);
        if (HowLine == 8 && Dvij2 && PlMin22 == -1) PasteColorProtivCh (0, 0);


        // clearTranslation drops the hiding offset, and each tile returns to its saved spot; only
        // its texture changed through the colour rotation.
        for (int i=0; i<9; i++) {

            doskaAll[paste9No[i]].clearTranslation();
            doskaAll[paste9No[i]].translate(paste9X[i], paste9Y[i], 0);

        }

        // Resets the overlay's wobble angle for the next move.
        kofZ5 = 0;

    }

    // Rotates the 3x3 block starting at (ii, jj) clockwise and repaints it.
    private void PasteColorPoCh(int ii,int jj) {
        // The nine colours are copied first so each new value comes from the unrotated block. In
        // liniyaG index order the mapping is new[r][c] = old[2-c][r], so block 0..8 becomes 6,3,0
        // / 7,4,1 / 8,5,2.
        int[] ccCube = new int[9];
        ccCube[0] = 0;
        ccCube[1] = 0;
        ccCube[2] = 0;
        ccCube[3] = 0;
        ccCube[4] = 0;
        ccCube[5] = 0;
        ccCube[0]=cvetPlit[liniyaG[ii + 0][jj + 0]];
        ccCube[1]=cvetPlit[liniyaG[ii + 0][jj + 1]];
        ccCube[2]=cvetPlit[liniyaG[ii + 0][jj + 2]];
        ccCube[3]=cvetPlit[liniyaG[ii + 1][jj + 0]];
        ccCube[4]=cvetPlit[liniyaG[ii + 1][jj + 1]];
        ccCube[5]=cvetPlit[liniyaG[ii + 1][jj + 2]];
        ccCube[6]=cvetPlit[liniyaG[ii + 2][jj + 0]];
        ccCube[7]=cvetPlit[liniyaG[ii + 2][jj + 1]];
        ccCube[8]=cvetPlit[liniyaG[ii + 2][jj + 2]];

        // Both colour arrays get the rotated values, so the committed and working copies agree
        // before the next move.
        cvetPlit[liniyaG[ii + 0][jj + 0]]=ccCube[6];
        cvetPlit[liniyaG[ii + 0][jj + 1]]=ccCube[3];
        cvetPlit[liniyaG[ii + 0][jj + 2]]=ccCube[0];
        cvetPlit[liniyaG[ii + 1][jj + 0]]=ccCube[7];
        cvetPlit[liniyaG[ii + 1][jj + 1]]=ccCube[4];
        cvetPlit[liniyaG[ii + 1][jj + 2]]=ccCube[1];
        cvetPlit[liniyaG[ii + 2][jj + 0]]=ccCube[8];
        cvetPlit[liniyaG[ii + 2][jj + 1]]=ccCube[5];
        cvetPlit[liniyaG[ii + 2][jj + 2]]=ccCube[2];

        cvetPlitR[liniyaG[ii + 0][jj + 0]]=ccCube[6];
        cvetPlitR[liniyaG[ii + 0][jj + 1]]=ccCube[3];
        cvetPlitR[liniyaG[ii + 0][jj + 2]]=ccCube[0];
        cvetPlitR[liniyaG[ii + 1][jj + 0]]=ccCube[7];
        cvetPlitR[liniyaG[ii + 1][jj + 1]]=ccCube[4];
        cvetPlitR[liniyaG[ii + 1][jj + 2]]=ccCube[1];
        cvetPlitR[liniyaG[ii + 2][jj + 0]]=ccCube[8];
        cvetPlitR[liniyaG[ii + 2][jj + 1]]=ccCube[5];
        cvetPlitR[liniyaG[ii + 2][jj + 2]]=ccCube[2];

        // Repaints the nine tiles of the block from their new colours.
        for(int i3=ii+0; i3<ii+3; i3++) {
            for(int i4=jj+0; i4<jj+3; i4++) {
                if(cvetPlit[liniyaG[i3][i4]]==0){
                    doskaAll[liniyaG[i3][i4]].setTexture("red1");}
                else if(cvetPlit[liniyaG[i3][i4]]==1){
                    doskaAll[liniyaG[i3][i4]].setTexture("green1");}
                else if(cvetPlit[liniyaG[i3][i4]]==2){
                    doskaAll[liniyaG[i3][i4]].setTexture("blue1");}
                else if(cvetPlit[liniyaG[i3][i4]]==3){
                    doskaAll[liniyaG[i3][i4]].setTexture("orange1");}
                else if(cvetPlit[liniyaG[i3][i4]]==4){
                    doskaAll[liniyaG[i3][i4]].setTexture("white1");}
                else if(cvetPlit[liniyaG[i3][i4]]==5){
                    doskaAll[liniyaG[i3][i4]].setTexture("yellow1");} } }
        // Posts a save of the new colours.
        getCvetLine();
    }

    // Rotates the 3x3 block starting at (ii, jj) counter-clockwise and repaints it.
    private void PasteColorProtivCh(int ii,int jj) {
        // The mapping is new[r][c] = old[c][2-r], so block 0..8 becomes 2,5,8 / 1,4,7 / 0,3,6, the
        // inverse of PasteColorPoCh.
        int[] ccCube = new int[9];
        ccCube[0] = 0;
        ccCube[1] = 0;
        ccCube[2] = 0;
        ccCube[3] = 0;
        ccCube[4] = 0;
        ccCube[5] = 0;
        ccCube[0]=cvetPlit[liniyaG[ii + 0][jj + 0]];
        ccCube[1]=cvetPlit[liniyaG[ii + 0][jj + 1]];
        ccCube[2]=cvetPlit[liniyaG[ii + 0][jj + 2]];
        ccCube[3]=cvetPlit[liniyaG[ii + 1][jj + 0]];
        ccCube[4]=cvetPlit[liniyaG[ii + 1][jj + 1]];
        ccCube[5]=cvetPlit[liniyaG[ii + 1][jj + 2]];
        ccCube[6]=cvetPlit[liniyaG[ii + 2][jj + 0]];
        ccCube[7]=cvetPlit[liniyaG[ii + 2][jj + 1]];
        ccCube[8]=cvetPlit[liniyaG[ii + 2][jj + 2]];

        // Both arrays are written so the committed and working colours agree.
        cvetPlit[liniyaG[ii + 0][jj + 0]]=ccCube[2];
        cvetPlit[liniyaG[ii + 0][jj + 1]]=ccCube[5];
        cvetPlit[liniyaG[ii + 0][jj + 2]]=ccCube[8];
        cvetPlit[liniyaG[ii + 1][jj + 0]]=ccCube[1];
        cvetPlit[liniyaG[ii + 1][jj + 1]]=ccCube[4];
        cvetPlit[liniyaG[ii + 1][jj + 2]]=ccCube[7];
        cvetPlit[liniyaG[ii + 2][jj + 0]]=ccCube[0];
        cvetPlit[liniyaG[ii + 2][jj + 1]]=ccCube[3];
        cvetPlit[liniyaG[ii + 2][jj + 2]]=ccCube[6];

        cvetPlitR[liniyaG[ii + 0][jj + 0]]=ccCube[2];
        cvetPlitR[liniyaG[ii + 0][jj + 1]]=ccCube[5];
        cvetPlitR[liniyaG[ii + 0][jj + 2]]=ccCube[8];
        cvetPlitR[liniyaG[ii + 1][jj + 0]]=ccCube[1];
        cvetPlitR[liniyaG[ii + 1][jj + 1]]=ccCube[4];
        cvetPlitR[liniyaG[ii + 1][jj + 2]]=ccCube[7];
        cvetPlitR[liniyaG[ii + 2][jj + 0]]=ccCube[0];
        cvetPlitR[liniyaG[ii + 2][jj + 1]]=ccCube[3];
        cvetPlitR[liniyaG[ii + 2][jj + 2]]=ccCube[6];


        // Repaints the block, then posts a save.
        for(int i3=ii+0; i3<ii+3; i3++) {
            for(int i4=jj+0; i4<jj+3; i4++) {
                if(cvetPlit[liniyaG[i3][i4]]==0){
                    doskaAll[liniyaG[i3][i4]].setTexture("red1");}
                else if(cvetPlit[liniyaG[i3][i4]]==1){
                    doskaAll[liniyaG[i3][i4]].setTexture("green1");}
                else if(cvetPlit[liniyaG[i3][i4]]==2){
                    doskaAll[liniyaG[i3][i4]].setTexture("blue1");}
                else if(cvetPlit[liniyaG[i3][i4]]==3){
                    doskaAll[liniyaG[i3][i4]].setTexture("orange1");}
                else if(cvetPlit[liniyaG[i3][i4]]==4){
                    doskaAll[liniyaG[i3][i4]].setTexture("white1");}
                else if(cvetPlit[liniyaG[i3][i4]]==5){
                    doskaAll[liniyaG[i3][i4]].setTexture("yellow1");} } }
        getCvetLine();
    }

    /**
     * Snaps every tile's x and y to the nearest whole number and puts it back at z 0, removing the
     * drift left by fractional per-frame steps such as 86.666664/41.
     */
    private void DoskaMathRound(){
        for (int i = 0; i < 54; i++) {
            // For example a tile meant to land at -178 that arrives at -177.9998 is set back to
            // -178.
            int x = Math.round( doskaAll[i].getTranslation().x);
            int y = Math.round( doskaAll[i].getTranslation().y);
            doskaAll[i].clearTranslation();
            doskaAll[i].translate(x, y, 0);
        }
    }

    /**
     * Repaints all 54 tiles from cvetPlit by tile index; a code outside 0-5 leaves that tile's
     * texture unchanged.
     */
    public void Proverka(){
        for (int i = 0; i < 54; i++) {
            if(cvetPlit[i]==0) {doskaAll[i].setTexture("red1"); }
            if(cvetPlit[i]==1) {doskaAll[i].setTexture("green1"); }
            if(cvetPlit[i]==2) {doskaAll[i].setTexture("blue1"); }
            if(cvetPlit[i]==3) {doskaAll[i].setTexture("orange1"); }
            if(cvetPlit[i]==4) {doskaAll[i].setTexture("white1"); }
            if(cvetPlit[i]==5) {doskaAll[i].setTexture("yellow1"); }
        }
    }

    /**
     * Paints overlay tile mjO with the committed colour of the tile at row siO, slot ljO of
     * liniyaG.
     */
    private void SmenaCvPred(int siO,int ljO,int mjO){
        if(cvetPlit[liniyaG[siO][ljO]]==0){
            doskaC1[mjO].setTexture("red1");}
        else if(cvetPlit[liniyaG[siO][ljO]]==1){
            doskaC1[mjO].setTexture("green1");}
        else if(cvetPlit[liniyaG[siO][ljO]]==2){
            doskaC1[mjO].setTexture("blue1");}
        else if(cvetPlit[liniyaG[siO][ljO]]==3){
            doskaC1[mjO].setTexture("orange1");}
        else if(cvetPlit[liniyaG[siO][ljO]]==4){
            doskaC1[mjO].setTexture("white1");}
        else if(cvetPlit[liniyaG[siO][ljO]]==5){
            doskaC1[mjO].setTexture("yellow1");}
    }

    /**
     * Copies a 3x3 face block onto the overlay so it looks like the face it will hide: siO, siO1
     * and siO2 are its rows in order and ljO, ljO1 and ljO2 its slots. Each goes to the child
     * whose offset from doskaC1[0] matches: the first row to children 3, 5 and 8 at y -82 and x
     * 82, 0 and -82, the same spacing as a face's tiles.
     */
    private void SmenaCvPredKvadrat(int siO,int siO1,int siO2,int ljO,int ljO1,int ljO2){
        SmenaCvPred(siO,ljO,3);SmenaCvPred(siO,ljO1,5);SmenaCvPred(siO,ljO2,8);
        SmenaCvPred(siO1,ljO,1);SmenaCvPred(siO1,ljO1,0);SmenaCvPred(siO1,ljO2,6);
        SmenaCvPred(siO2,ljO,2);SmenaCvPred(siO2,ljO1,4);SmenaCvPred(siO2,ljO2,7);
    }

    /**
     * Saves the colour at every board place under keys n0 to n53, face by face. Places 0-8 come
     * from rows 0-2, 9-17 from rows 3-5, 18-26, 27-35 and 36-44 from the three thirds of rows 6-8,
     * and 45-53 from rows 9-11. The array is built inside the runnable, so it captures cvetPlit
     * and liniyaG as they are when the handler runs it.
     */
    private synchronized void getCvetLine(){
        handler.post(new Runnable() {
            @Override
            public void run() {
                int n[] = new int[54];
                n[0] = cvetPlit[liniyaG[0][0]];
                n[1] = cvetPlit[liniyaG[0][1]];
                n[2] = cvetPlit[liniyaG[0][2]];
                n[3] = cvetPlit[liniyaG[1][0]];
                n[4] = cvetPlit[liniyaG[1][1]];
                n[5] = cvetPlit[liniyaG[1][2]];
                n[6] = cvetPlit[liniyaG[2][0]];
                n[7] = cvetPlit[liniyaG[2][1]];
                n[8] = cvetPlit[liniyaG[2][2]];
                n[9] = cvetPlit[liniyaG[3][0]];
                n[10] = cvetPlit[liniyaG[3][1]];
                n[11] = cvetPlit[liniyaG[3][2]];
                n[12] = cvetPlit[liniyaG[4][0]];
                n[13] = cvetPlit[liniyaG[4][1]];
                n[14] = cvetPlit[liniyaG[4][2]];
                n[15] = cvetPlit[liniyaG[5][0]];
                n[16] = cvetPlit[liniyaG[5][1]];
                n[17] = cvetPlit[liniyaG[5][2]];
                n[18] = cvetPlit[liniyaG[6][0]];
                n[19] = cvetPlit[liniyaG[6][1]];
                n[20] = cvetPlit[liniyaG[6][2]];
                n[21] = cvetPlit[liniyaG[7][0]];
                n[22] = cvetPlit[liniyaG[7][1]];
                n[23] = cvetPlit[liniyaG[7][2]];
                n[24] = cvetPlit[liniyaG[8][0]];
                n[25] = cvetPlit[liniyaG[8][1]];
                n[26] = cvetPlit[liniyaG[8][2]];
                n[27] = cvetPlit[liniyaG[6][3]];
                n[28] = cvetPlit[liniyaG[6][4]];
                n[29] = cvetPlit[liniyaG[6][5]];
                n[30] = cvetPlit[liniyaG[7][3]];
                n[31] = cvetPlit[liniyaG[7][4]];
                n[32] = cvetPlit[liniyaG[7][5]];
                n[33] = cvetPlit[liniyaG[8][3]];
                n[34] = cvetPlit[liniyaG[8][4]];
                n[35] = cvetPlit[liniyaG[8][5]];
                n[36] = cvetPlit[liniyaG[6][6]];
                n[37] = cvetPlit[liniyaG[6][7]];
                n[38] = cvetPlit[liniyaG[6][8]];
                n[39] = cvetPlit[liniyaG[7][6]];
                n[40] = cvetPlit[liniyaG[7][7]];
                n[41] = cvetPlit[liniyaG[7][8]];
                n[42] = cvetPlit[liniyaG[8][6]];
                n[43] = cvetPlit[liniyaG[8][7]];
                n[44] = cvetPlit[liniyaG[8][8]];
                n[45] = cvetPlit[liniyaG[9][0]];
                n[46] = cvetPlit[liniyaG[9][1]];
                n[47] = cvetPlit[liniyaG[9][2]];
                n[48] = cvetPlit[liniyaG[10][0]];
                n[49] = cvetPlit[liniyaG[10][1]];
                n[50] = cvetPlit[liniyaG[10][2]];
                n[51] = cvetPlit[liniyaG[11][0]];
                n[52] = cvetPlit[liniyaG[11][1]];
                n[53] = cvetPlit[liniyaG[11][2]];
                MainActivity activity = (MainActivity)getActivity();
                // Nothing is saved while a scramble still has moves to start. Start1(2) reads
                // these keys back into tile i after resetting liniyaG so that place i holds tile
                // i, which lines the saved order up with the reloaded board.
                if(SbrosLog2==0){
                    for (int i = 0; i < 54; i++) {
                        activity.saveFile("n" + String.valueOf(i), String.valueOf(n[i])); } } }
        });
    }

    // counts the faces whose nine tiles share one colour and announces a new level when the count grows
    public void getCvetPlitRek(){
        int solved;
        // Each test compares the other eight places of one face with its first place in liniyaG,
        // so it follows where tiles are now rather than their indices. The six tests cover the
        // faces in getCvetLine's order. A board with only the first face uniform gives solved 1.
        if ((cvetPlit[liniyaG[0][0]]==cvetPlit[liniyaG[0][1]] && cvetPlit[liniyaG[0][0]]==cvetPlit[liniyaG[0][2]]) &&
                (cvetPlit[liniyaG[0][0]]==cvetPlit[liniyaG[1][0]] && cvetPlit[liniyaG[0][0]]==cvetPlit[liniyaG[1][1]] && cvetPlit[liniyaG[0][0]]==cvetPlit[liniyaG[1][2]]) &&
                (cvetPlit[liniyaG[0][0]]==cvetPlit[liniyaG[2][0]] && cvetPlit[liniyaG[0][0]]==cvetPlit[liniyaG[2][1]] && cvetPlit[liniyaG[0][0]]==cvetPlit[liniyaG[2][2]]))
            solved=1;
        else solved=0;

        if ((cvetPlit[liniyaG[3][0]]==cvetPlit[liniyaG[3][1]] && cvetPlit[liniyaG[3][0]]==cvetPlit[liniyaG[3][2]]) &&
                (cvetPlit[liniyaG[3][0]]==cvetPlit[liniyaG[4][0]] && cvetPlit[liniyaG[3][0]]==cvetPlit[liniyaG[4][1]] && cvetPlit[liniyaG[3][0]]==cvetPlit[liniyaG[4][2]]) &&
                (cvetPlit[liniyaG[3][0]]==cvetPlit[liniyaG[5][0]] && cvetPlit[liniyaG[3][0]]==cvetPlit[liniyaG[5][1]] && cvetPlit[liniyaG[3][0]]==cvetPlit[liniyaG[5][2]]))
            ++solved;

        if ((cvetPlit[liniyaG[6][0]]==cvetPlit[liniyaG[6][1]] && cvetPlit[liniyaG[6][0]]==cvetPlit[liniyaG[6][2]]) &&
                (cvetPlit[liniyaG[6][0]]==cvetPlit[liniyaG[7][0]] && cvetPlit[liniyaG[6][0]]==cvetPlit[liniyaG[7][1]] && cvetPlit[liniyaG[6][0]]==cvetPlit[liniyaG[7][2]]) &&
                (cvetPlit[liniyaG[6][0]]==cvetPlit[liniyaG[8][0]] && cvetPlit[liniyaG[6][0]]==cvetPlit[liniyaG[8][1]] && cvetPlit[liniyaG[6][0]]==cvetPlit[liniyaG[8][2]]))
            ++solved;

        if ((cvetPlit[liniyaG[6][3]]==cvetPlit[liniyaG[6][4]] && cvetPlit[liniyaG[6][3]]==cvetPlit[liniyaG[6][5]]) &&
                (cvetPlit[liniyaG[6][3]]==cvetPlit[liniyaG[7][3]] && cvetPlit[liniyaG[6][3]]==cvetPlit[liniyaG[7][4]] && cvetPlit[liniyaG[6][3]]==cvetPlit[liniyaG[7][5]]) &&
                (cvetPlit[liniyaG[6][3]]==cvetPlit[liniyaG[8][3]] && cvetPlit[liniyaG[6][3]]==cvetPlit[liniyaG[8][4]] && cvetPlit[liniyaG[6][3]]==cvetPlit[liniyaG[8][5]]))
            ++solved;
        if ((cvetPlit[liniyaG[6][6]]==cvetPlit[liniyaG[6][7]] && cvetPlit[liniyaG[6][6]]==cvetPlit[liniyaG[6][8]]) &&
                (cvetPlit[liniyaG[6][6]]==cvetPlit[liniyaG[7][6]] && cvetPlit[liniyaG[6][6]]==cvetPlit[liniyaG[7][7]] && cvetPlit[liniyaG[6][6]]==cvetPlit[liniyaG[7][8]]) &&
                (cvetPlit[liniyaG[6][6]]==cvetPlit[liniyaG[8][6]] && cvetPlit[liniyaG[6][6]]==cvetPlit[liniyaG[8][7]] && cvetPlit[liniyaG[6][6]]==cvetPlit[liniyaG[8][8]]))
            ++solved;

        if ((cvetPlit[liniyaG[9][0]]==cvetPlit[liniyaG[9][1]] && cvetPlit[liniyaG[9][0]]==cvetPlit[liniyaG[9][2]]) &&
                (cvetPlit[liniyaG[9][0]]==cvetPlit[liniyaG[10][0]] && cvetPlit[liniyaG[9][0]]==cvetPlit[liniyaG[10][1]] && cvetPlit[liniyaG[9][0]]==cvetPlit[liniyaG[10][2]]) &&
                (cvetPlit[liniyaG[9][0]]==cvetPlit[liniyaG[11][0]] && cvetPlit[liniyaG[9][0]]==cvetPlit[liniyaG[11][1]] && cvetPlit[liniyaG[9][0]]==cvetPlit[liniyaG[11][2]]))
            ++solved;

        // solvedFaces always holds the latest count, even when nothing is announced.
        solvedFaces = solved;

        // announcedFaces only ever rises, so each count is announced once and a face that breaks
        // again never lowers it. Nothing is announced while SbrosLog2 is nonzero or SbrosLogRek3
        // is true.
        if(SbrosLog2==0 && SbrosLogRek3==false && solved>announcedFaces) {
            announcedFaces = solvedFaces;
            // The runnable announces the count taken here, even if a later call changes
            // solvedFaces before it runs.
            final int level = solved;
            handler.post(new Runnable() {
                public void run() {
            // Runs on the handler's thread. It sets both buttons' texts and counts ChReklama down
            // toward 0. Levels 1-4 play one of two random sounds through soundRand, and levels 5
            // and 6 use their own sounds. Each level also calls RekGameAdsMain and stores the
            // level under "uroven".
            MainActivity ma = (MainActivity)getActivity();
            ma.BTNextLevOk.setText(R.string.C_cont22);
            if(ma.ChReklama > 0) ma.ChReklama--;

            if (level == 1) {
                soundRand();
                ma.BTNextLev.setText(R.string.C_1);
                ma.RekGameAdsMain();
                ma.saveFile("uroven", "1");
            }
            if (level == 2) {
                soundRand();
                ma.BTNextLev.setText(R.string.C_2);
                ma.RekGameAdsMain();
                ma.saveFile("uroven", "2");
            }
            if (level == 3) {
                soundRand();
                ma.BTNextLev.setText(R.string.C_3);
                ma.RekGameAdsMain();
                ma.saveFile("uroven", "3");
            }
            if (level == 4) {
                soundRand();
                ma.BTNextLev.setText(R.string.C_4);
                ma.RekGameAdsMain();
                ma.saveFile("uroven", "4");
            }
            if (level == 5) {
                ma.SoundUroven3();
                ma.BTNextLev.setText(R.string.C_5);
                ma.RekGameAdsMain();
                ma.saveFile("uroven", "5");
            }
            if (level == 6) {
                // Math.round(Math.random()) yields 0 or 1, choosing one of two victory sounds.
                int victorySound = (int) Math.round(Math.random());
                if (victorySound == 0) {
                    ma.SoundPobeda3();
                }
                if (victorySound == 1) {
                    ma.SoundPobeda1();
                }
                ma.BTNextLev.setText(R.string.C_6);
                // The sixth level also gives the OK button a different string.
                ma.BTNextLevOk.setText(R.string.C_sbros);
                ma.RekGameAdsMain();
                ma.saveFile("uroven", "6");
            }//if level

                }});
        }
    }//getCvetPlitRek

    /**
     * Swaps the background plane's texture: 1-6 pick the six textures registered in
     * onSurfaceChanged, and any other value leaves it unchanged. plane0 exists only after the
     * first onSurfaceChanged.
     */
    public void changeFon(int ichangeFon){
        if(ichangeFon==1) plane0.setTexture("textureFon");
        if(ichangeFon==2) plane0.setTexture("textureFon2");
        if(ichangeFon==3) plane0.setTexture("textureFon3");
        if(ichangeFon==4) plane0.setTexture("textureFon4");
        if(ichangeFon==5) plane0.setTexture("textureFon5");
        if(ichangeFon==6) plane0.setTexture("textureFon6");
    }//changeFon

    /**
     * Shows a toast through MainActivity from any thread by posting to handler; the message is
     * final so the runnable can capture it.
     */
    public void toastStringS(final String Smessage){
        handler.post(new Runnable() {public void run() {
            MainActivity ma = (MainActivity)getActivity();
        ma.toastString(Smessage); }});
    }//toastStringS

    private void changeChipsShadow(){
        if(EmulatorShadow ==true){
        }
    }//changeChipsShadow

    /**
     * Stores the shadow mode that onSurfaceChanged consults when EmulatorShadow is true.
     */
    public void log_ShadowAct(int ilog_Shadow){
        log_Shadow = ilog_Shadow;
        SelectShadow(ilog_Shadow,0);
    }//log_ShadowAct

    /**
     * Saves an int under keyword as its decimal text; O reads such values back.
     */
    private void S(String keyword, int val){
        MainActivity ma = (MainActivity)getActivity();
        ma.saveFile(keyword, String.valueOf(val));
    }//S

    /**
     * Resets all move state and lays the board out in its home net. MinBokR picks the colours: 0
     * paints a solved board; 1 paints a solved board and queues a scramble of SbrosLog2 random
     * moves at Speed 3; 2 reloads the colours saved under n0..n53. Any other value keeps the
     * current colours but still resets the layout. Modes 0 and 1 save their colours at once,
     * straight from this thread.
     */
    public void Start1(int MinBokR) {
        // No board before the renderer's first onSurfaceChanged builds it: a pause that comes
        // first leaves that build to lay out the board.
        if (world == null) return;

        MainActivity mainactivity1 = (MainActivity) getActivity();

        // -1 marks that no press has been seen.
        xpos = -1.0f;
        ypos = -1.0f;
        xpos2 = -1.0f;
        ypos2 = -1.0f;
        HowDoska = 0;
        HowLine = 0;
        SbrosLog = false;
        SbrosLog2 = 0;
        SbrosLogRek3 = false;
        TouchLog = false;
        Dvij1 = false;
        Dvij2 = false;
        PlMin = 1;
        PlMin22 = 1;

        kofZ1 = 0f;
        kofZ4 = 0f;

        kofZ5 = 0f;
        inTouch = false;

        // обнуление накопителей
        CH1[0] = 0f; CH1[1] = 0f; CH1[2] = 0f; CH1[3] = 0f;
        CH2[0] = 0f; CH2[1] = 0f; CH2[2] = 0f; CH2[3] = 0f;
        kofZ2[0] = 0f; kofZ2[1] = 0f; kofZ2[2] = 0f; kofZ2[3] = 0f;

        // сброс дополнительных переменных
        paste9No[0] = 0; paste9X[0] = 0; paste9Y[0] = 0;
        paste9No[1] = 0; paste9X[1] = 0; paste9Y[1] = 0;
        paste9No[2] = 0; paste9X[2] = 0; paste9Y[2] = 0;
        paste9No[3] = 0; paste9X[3] = 0; paste9Y[3] = 0;
        paste9No[4] = 0; paste9X[4] = 0; paste9Y[4] = 0;
        paste9No[5] = 0; paste9X[5] = 0; paste9Y[5] = 0;
        paste9No[6] = 0; paste9X[6] = 0; paste9Y[6] = 0;
        paste9No[7] = 0; paste9X[7] = 0; paste9Y[7] = 0;
        paste9No[8] = 0; paste9X[8] = 0; paste9Y[8] = 0;
        color9No[0] = 0;
        color9No[1] = 0;
        color9No[2] = 0;
        color9No[3] = 0;
        color9No[4] = 0;
        color9No[5] = 0;
        color9No[6] = 0;
        color9No[7] = 0;
        color9No[8] = 0;


        // Home layout: tile i sits at place i, so rows 0-5 and 9-11 list three consecutive tiles,
        // and rows 6-8 run across three faces (row 6 is 18-20, 27-29, 36-38). The inner arrays
        // must already exist; onSurfaceChanged allocates them before its first call to Start1.
        liniyaG[0][0] = 0;
        liniyaG[0][1] = 1;
        liniyaG[0][2] = 2;
        liniyaG[1][0] = 3;
        liniyaG[1][1] = 4;
        liniyaG[1][2] = 5;
        liniyaG[2][0] = 6;
        liniyaG[2][1] = 7;
        liniyaG[2][2] = 8;
        liniyaG[3][0] = 9;
        liniyaG[3][1] = 10;
        liniyaG[3][2] = 11;
        liniyaG[4][0] = 12;
        liniyaG[4][1] = 13;
        liniyaG[4][2] = 14;
        liniyaG[5][0] = 15;
        liniyaG[5][1] = 16;
        liniyaG[5][2] = 17;
        liniyaG[6][0] = 18;
        liniyaG[6][1] = 19;
        liniyaG[6][2] = 20;
        liniyaG[6][3] = 27;
        liniyaG[6][4] = 28;
        liniyaG[6][5] = 29;
        liniyaG[6][6] = 36;
        liniyaG[6][7] = 37;
        liniyaG[6][8] = 38;
        liniyaG[7][0] = 21;
        liniyaG[7][1] = 22;
        liniyaG[7][2] = 23;
        liniyaG[7][3] = 30;
        liniyaG[7][4] = 31;
        liniyaG[7][5] = 32;
        liniyaG[7][6] = 39;
        liniyaG[7][7] = 40;
        liniyaG[7][8] = 41;
        liniyaG[8][0] = 24;
        liniyaG[8][1] = 25;
        liniyaG[8][2] = 26;
        liniyaG[8][3] = 33;
        liniyaG[8][4] = 34;
        liniyaG[8][5] = 35;
        liniyaG[8][6] = 42;
        liniyaG[8][7] = 43;
        liniyaG[8][8] = 44;
        liniyaG[9][0] = 45;
        liniyaG[9][1] = 46;
        liniyaG[9][2] = 47;
        liniyaG[10][0] = 48;
        liniyaG[10][1] = 49;
        liniyaG[10][2] = 50;
        liniyaG[11][0] = 51;
        liniyaG[11][1] = 52;
        liniyaG[11][2] = 53;

        // play line V  (Stroki po Vertikali)

        liniyaV[0][0] = 18;
        liniyaV[0][1] = 21;
        liniyaV[0][2] = 24;
        liniyaV[1][0] = 19;
        liniyaV[1][1] = 22;
        liniyaV[1][2] = 25;
        liniyaV[2][0] = 20;
        liniyaV[2][1] = 23;
        liniyaV[2][2] = 26;

        // Columns 0-2 and 6-8 run down the two side faces (tiles 18-26 and 36-44). Columns 3-5 run
        // twelve tiles down the central strip, so column 3 is 0, 3, 6, 9, 12, 15, 27, 30, 33, 45,
        // 48, 51.
        liniyaV[3][0] = 0;
        liniyaV[3][1] = 3;
        liniyaV[3][2] = 6;
        liniyaV[3][3] = 9;
        liniyaV[3][4] = 12;
        liniyaV[3][5] = 15;
        liniyaV[3][6] = 27;
        liniyaV[3][7] = 30;
        liniyaV[3][8] = 33;
        liniyaV[3][9] = 45;
        liniyaV[3][10] = 48;
        liniyaV[3][11] = 51;
        liniyaV[4][0] = 1;
        liniyaV[4][1] = 4;
        liniyaV[4][2] = 7;
        liniyaV[4][3] = 10;
        liniyaV[4][4] = 13;
        liniyaV[4][5] = 16;
        liniyaV[4][6] = 28;
        liniyaV[4][7] = 31;
        liniyaV[4][8] = 34;
        liniyaV[4][9] = 46;
        liniyaV[4][10] = 49;
        liniyaV[4][11] = 52;
        liniyaV[5][0] = 2;
        liniyaV[5][1] = 5;
        liniyaV[5][2] = 8;
        liniyaV[5][3] = 11;
        liniyaV[5][4] = 14;
        liniyaV[5][5] = 17;
        liniyaV[5][6] = 29;
        liniyaV[5][7] = 32;
        liniyaV[5][8] = 35;
        liniyaV[5][9] = 47;
        liniyaV[5][10] = 50;
        liniyaV[5][11] = 53;

        liniyaV[6][0] = 36;
        liniyaV[6][1] = 39;
        liniyaV[6][2] = 42;
        liniyaV[7][0] = 37;
        liniyaV[7][1] = 40;
        liniyaV[7][2] = 43;
        liniyaV[8][0] = 38;
        liniyaV[8][1] = 41;
        liniyaV[8][2] = 44;



        // Face colours by tile block: 0-8 blue (2), 9-17 red (0), 18-26 white (4), 27-35 green
        // (1), 36-44 yellow (5), 45-53 orange (3); both colour arrays and the saved keys get the
        // same code.
        if (MinBokR == 0) {
        announcedFaces = 0;
        for(int i=0; i < 54;i++)  {
        doskaAll[i].clearTranslation();
        if (i < 9 ) { doskaAll[i].setTexture("blue1"); cvetPlit[i] = 2 ; cvetPlitR[i] = 2 ; mainactivity1.saveFile("n" + String.valueOf(i),"2"); }
        if (i > 8 && i < 18) { doskaAll[i].setTexture("red1"); cvetPlit[i] = 0 ; cvetPlitR[i] = 0 ; mainactivity1.saveFile("n" + String.valueOf(i),"0"); }
        if (i > 17 && i < 27) { doskaAll[i].setTexture("white1"); cvetPlit[i] = 4 ; cvetPlitR[i] = 4 ; mainactivity1.saveFile("n" + String.valueOf(i),"4"); }
        if (i > 26 && i < 36) { doskaAll[i].setTexture("green1"); cvetPlit[i] = 1 ; cvetPlitR[i] = 1 ; mainactivity1.saveFile("n" + String.valueOf(i),"1"); }
        if (i > 35 && i < 45) { doskaAll[i].setTexture("yellow1"); cvetPlit[i] = 5 ; cvetPlitR[i] = 5 ; mainactivity1.saveFile("n" + String.valueOf(i),"5"); }
        if (i > 44 ) { doskaAll[i].setTexture("orange1");  cvetPlit[i] = 3 ; cvetPlitR[i] = 3 ; mainactivity1.saveFile("n" + String.valueOf(i),"3"); }
        }
        }


        if (MinBokR == 1) {
         // The menu button stays disabled through the scramble; onDrawFrame queues enabling it
         // when the last scramble move starts.
         mainactivity1.BTMenu.setEnabled(false);

         // pickA1 to pickB5 and scrambleSteps are reset only in MinBokR 1; modes 0 and 2 keep
         // their previous values.
         pickA1 = -1;
         pickA2 = -1;
         pickA3 = -1;
         pickA4 = -1;
         pickA5 = -1;

         pickB1 = -1;
         pickB2 = -1;
         pickB3 = -1;
         pickB4 = -1;
         pickB5 = -1;

         scrambleSteps = 0;

         for(int i=0; i < 54;i++)  {
         doskaAll[i].clearTranslation();
         if (i < 9 ) { doskaAll[i].setTexture("blue1"); cvetPlit[i] = 2 ; cvetPlitR[i] = 2; mainactivity1.saveFile("n" + String.valueOf(i),"2");  }
         if (i > 8 && i < 18) { doskaAll[i].setTexture("red1"); cvetPlit[i] = 0 ; cvetPlitR[i] = 0;  mainactivity1.saveFile("n" + String.valueOf(i),"0");  }
         if (i > 17 && i < 27) { doskaAll[i].setTexture("white1"); cvetPlit[i] = 4 ; cvetPlitR[i] = 4; mainactivity1.saveFile("n" + String.valueOf(i),"4");  }
         if (i > 26 && i < 36) { doskaAll[i].setTexture("green1"); cvetPlit[i] = 1 ; cvetPlitR[i] = 1; mainactivity1.saveFile("n" + String.valueOf(i),"1");  }
         if (i > 35 && i < 45) { doskaAll[i].setTexture("yellow1"); cvetPlit[i] = 5 ; cvetPlitR[i] = 5; mainactivity1.saveFile("n" + String.valueOf(i),"5");  }
         if (i > 44 ) { doskaAll[i].setTexture("orange1");  cvetPlit[i] = 3 ; cvetPlitR[i] = 3;  mainactivity1.saveFile("n" + String.valueOf(i),"3"); }
         }

         announcedFaces = 0;

         // Scramble moves run at 3 frames per step, so a move lasts 9 frames; the player's speed
         // setting is loaded in onDrawFrame for the final scramble move.
         Speed = 3f;

         // SbrosLog makes the next onDrawFrame start the first scramble move, and each finished
         // move sets it again while SbrosLog2 is nonzero. SbrosLogRek3 keeps getCvetPlitRek silent
         // until the player's first swipe clears it.
         SbrosLog = true;
         SbrosLogRek3 = true;

            // The scramble length comes from MainActivity.slojRez: 1-9 give 2, 3, 4, 5, 6, 7, 12,
            // 30 or 45 moves. With 2, the first move takes SbrosLog2 to 1 and a second, run at the
            // player's speed, takes it to 0.
            if (!mainactivity1.openFile("startgamezero") .equals("-5") && !mainactivity1.openFile("sloj") .equals("-5")) { // файл существует

                    if (mainactivity1.slojRez == 1) SbrosLog2 = 2;
                    if (mainactivity1.slojRez == 2) SbrosLog2 = 3;
                    if (mainactivity1.slojRez == 3) SbrosLog2 = 4;
                    if (mainactivity1.slojRez == 4) SbrosLog2 = 5;
                    if (mainactivity1.slojRez == 5) SbrosLog2 = 6;
                    if (mainactivity1.slojRez == 6) SbrosLog2 = 7;
                    if (mainactivity1.slojRez == 7) SbrosLog2 = 12;
                    if (mainactivity1.slojRez == 8) SbrosLog2 = 30;
                    if (mainactivity1.slojRez == 9) SbrosLog2 = 45;

                }
                else {

                // When either key reads "-5", a two-move scramble is used and sloj is stored as 1.
                SbrosLog2 = 2;

                mainactivity1.saveFile("sloj","1");

                 }

            announcedFaces = 0;

        }

        if (MinBokR == 2) {
            // A code outside 0-5 leaves that tile's texture and colour as they were.
            for (int i = 0; i < 54; i++) { // reading saved colours
                int savedColor = mainactivity1.openFileInt("n" + String.valueOf(i));
                doskaAll[i].clearTranslation();
                if (savedColor == 0) {
                    doskaAll[i].setTexture("red1");
                    cvetPlit[i] = 0;
                    cvetPlitR[i] = 0;
                }
                if (savedColor == 1) {
                    doskaAll[i].setTexture("green1");
                    cvetPlit[i] = 1;
                    cvetPlitR[i] = 1;
                }
                if (savedColor == 2) {
                    doskaAll[i].setTexture("blue1");
                    cvetPlit[i] = 2;
                    cvetPlitR[i] = 2;
                }
                if (savedColor == 3) {
                    doskaAll[i].setTexture("orange1");
                    cvetPlit[i] = 3;
                    cvetPlitR[i] = 3;
                }
                if (savedColor == 4) {
                    doskaAll[i].setTexture("white1");
                    cvetPlit[i] = 4;
                    cvetPlitR[i] = 4;
                }
                if (savedColor == 5) {
                    doskaAll[i].setTexture("yellow1");
                    cvetPlit[i] = 5;
                    cvetPlitR[i] = 5;
                }
            }
           }


        // smeshenie centra quadratov

        dvijX[0] = 82;
        dvijX[1] = 0;
        dvijX[2] = -82;

        dvijX[3] = 82;
        dvijX[4] = 0;
        dvijX[5] = -82;

        dvijX[6] = 82;
        dvijX[7] = 0;
        dvijX[8] = -82;

        dvijY[0] = -412;
        dvijY[1] = -412;
        dvijY[2] = -412;

        dvijY[3] = -330;
        dvijY[4] = -330;
        dvijY[5] = -330;

        dvijY[6] = -248;
        dvijY[7] = -248;
        dvijY[8] = -248;

        dvijX000[0] = 82;
        dvijX000[1] = 0;
        dvijX000[2] = -82;

        dvijX000[3] = 82;
        dvijX000[4] = 0;
        dvijX000[5] = -82;

        dvijX000[6] = 82;
        dvijX000[7] = 0;
        dvijX000[8] = -82;

        dvijY000[0] = -412;
        dvijY000[1] = -412;
        dvijY000[2] = -412;

        dvijY000[3] = -330;
        dvijY000[4] = -330;
        dvijY000[5] = -330;

        dvijY000[6] = -248;
        dvijY000[7] = -248;
        dvijY000[8] = -248;


        dvijX[9] = 82;
        dvijX[10] = 0;
        dvijX[11] = -82;

        dvijX[12] = 82;
        dvijX[13] = 0;
        dvijX[14] = -82;

        dvijX[15] = 82;
        dvijX[16] = 0;
        dvijX[17] = -82;

        dvijY[9] = -152;
        dvijY[10] = -152;
        dvijY[11] = -152;

        dvijY[12] = -70;
        dvijY[13] = -70;
        dvijY[14] = -70;

        dvijY[15] = 12;
        dvijY[16] = 12;
        dvijY[17] = 12;

        dvijX000[9] = 82;
        dvijX000[10] = 0;
        dvijX000[11] = -82;

        dvijX000[12] = 82;
        dvijX000[13] = 0;
        dvijX000[14] = -82;

        dvijX000[15] = 82;
        dvijX000[16] = 0;
        dvijX000[17] = -82;

        dvijY000[9] = -152;
        dvijY000[10] = -152;
        dvijY000[11] = -152;

        dvijY000[12] = -70;
        dvijY000[13] = -70;
        dvijY000[14] = -70;

        dvijY000[15] = 12;
        dvijY000[16] = 12;
        dvijY000[17] = 12;


        dvijX[18] = 342;
        dvijX[19] = 260;
        dvijX[20] = 178;

        dvijX[21] = 342;
        dvijX[22] = 260;
        dvijX[23] = 178;

        dvijX[24] = 342;
        dvijX[25] = 260;
        dvijX[26] = 178;

        dvijY[18] = 108;
        dvijY[19] = 108;
        dvijY[20] = 108;

        dvijY[21] = 190;
        dvijY[22] = 190;
        dvijY[23] = 190;

        dvijY[24] = 272;
        dvijY[25] = 272;
        dvijY[26] = 272;

        dvijX000[18] = 342;
        dvijX000[19] = 260;
        dvijX000[20] = 178;

        dvijX000[21] = 342;
        dvijX000[22] = 260;
        dvijX000[23] = 178;

        dvijX000[24] = 342;
        dvijX000[25] = 260;
        dvijX000[26] = 178;

        dvijY000[18] = 108;
        dvijY000[19] = 108;
        dvijY000[20] = 108;

        dvijY000[21] = 190;
        dvijY000[22] = 190;
        dvijY000[23] = 190;

        dvijY000[24] = 272;
        dvijY000[25] = 272;
        dvijY000[26] = 272;

        dvijX[27] = 82;
        dvijX[28] = 0;
        dvijX[29] = -82;

        dvijX[30] = 82;
        dvijX[31] = 0;
        dvijX[32] = -82;

        dvijX[33] = 82;
        dvijX[34] = 0;
        dvijX[35] = -82;

        dvijY[27] = 108;
        dvijY[28] = 108;
        dvijY[29] = 108;

        dvijY[30] = 190;
        dvijY[31] = 190;
        dvijY[32] = 190;

        dvijY[33] = 272;
        dvijY[34] = 272;
        dvijY[35] = 272;

        dvijX000[27] = 82;
        dvijX000[28] = 0;
        dvijX000[29] = -82;

        dvijX000[30] = 82;
        dvijX000[31] = 0;
        dvijX000[32] = -82;

        dvijX000[33] = 82;
        dvijX000[34] = 0;
        dvijX000[35] = -82;

        dvijY000[27] = 108;
        dvijY000[28] = 108;
        dvijY000[29] = 108;

        dvijY000[30] = 190;
        dvijY000[31] = 190;
        dvijY000[32] = 190;

        dvijY000[33] = 272;
        dvijY000[34] = 272;
        dvijY000[35] = 272;


        dvijX[36] = -178;
        dvijX[37] = -260;
        dvijX[38] = -342;

        dvijX[39] = -178;
        dvijX[40] = -260;
        dvijX[41] = -342;

        dvijX[42] = -178;
        dvijX[43] = -260;
        dvijX[44] = -342;

        dvijY[36] = 108;
        dvijY[37] = 108;
        dvijY[38] = 108;

        dvijY[39] = 190;
        dvijY[40] = 190;
        dvijY[41] = 190;

        dvijY[42] = 272;
        dvijY[43] = 272;
        dvijY[44] = 272;

        dvijX000[36] = -178;
        dvijX000[37] = -260;
        dvijX000[38] = -342;

        dvijX000[39] = -178;
        dvijX000[40] = -260;
        dvijX000[41] = -342;

        dvijX000[42] = -178;
        dvijX000[43] = -260;
        dvijX000[44] = -342;

        dvijY000[36] = 108;
        dvijY000[37] = 108;
        dvijY000[38] = 108;

        dvijY000[39] = 190;
        dvijY000[40] = 190;
        dvijY000[41] = 190;

        dvijY000[42] = 272;
        dvijY000[43] = 272;
        dvijY000[44] = 272;


        dvijX[45] = 82;
        dvijX[46] = 0;
        dvijX[47] = -82;

        dvijX[48] = 82;
        dvijX[49] = 0;
        dvijX[50] = -82;

        dvijX[51] = 82;
        dvijX[52] = 0;
        dvijX[53] = -82;

        dvijY[45] = 368;
        dvijY[46] = 368;
        dvijY[47] = 368;

        dvijY[48] = 450;
        dvijY[49] = 450;
        dvijY[50] = 450;

        dvijY[51] = 532;
        dvijY[52] = 532;
        dvijY[53] = 532;

        dvijX000[45] = 82;
        dvijX000[46] = 0;
        dvijX000[47] = -82;

        dvijX000[48] = 82;
        dvijX000[49] = 0;
        dvijX000[50] = -82;

        dvijX000[51] = 82;
        dvijX000[52] = 0;
        dvijX000[53] = -82;

        dvijY000[45] = 368;
        dvijY000[46] = 368;
        dvijY000[47] = 368;

        dvijY000[48] = 450;
        dvijY000[49] = 450;
        dvijY000[50] = 450;

        dvijY000[51] = 532;
        dvijY000[52] = 532;
        dvijY000[53] = 532;




        // Rotation is cleared as well, dropping the full turns the jumping tiles piled up during
        // moves; each tile is then placed at its home position.
        for(int i=0; i < 54;i++) {
            doskaAll[i].clearTranslation();
            doskaAll[i].clearRotation();
        }

        doskaAll[0].translate(dvijX[0], dvijY[0], 0);
        doskaAll[1].translate(dvijX[1], dvijY[1], 0);
        doskaAll[2].translate(dvijX[2], dvijY[2], 0);
        doskaAll[3].translate(dvijX[3], dvijY[3], 0);
        doskaAll[4].translate(dvijX[4], dvijY[4], 0);
        doskaAll[5].translate(dvijX[5], dvijY[5], 0);
        doskaAll[6].translate(dvijX[6], dvijY[6], 0);
        doskaAll[7].translate(dvijX[7], dvijY[7], 0);
        doskaAll[8].translate(dvijX[8], dvijY[8], 0);

        doskaAll[9].translate(dvijX[9], dvijY[9], 0);
        doskaAll[10].translate(dvijX[10], dvijY[10], 0);
        doskaAll[11].translate(dvijX[11], dvijY[11], 0);
        doskaAll[12].translate(dvijX[12], dvijY[12], 0);
        doskaAll[13].translate(dvijX[13], dvijY[13], 0);
        doskaAll[14].translate(dvijX[14], dvijY[14], 0);
        doskaAll[15].translate(dvijX[15], dvijY[15], 0);
        doskaAll[16].translate(dvijX[16], dvijY[16], 0);
        doskaAll[17].translate(dvijX[17], dvijY[17], 0);

        doskaAll[18].translate(dvijX[18], dvijY[18], 0);
        doskaAll[19].translate(dvijX[19], dvijY[19], 0);
        doskaAll[20].translate(dvijX[20], dvijY[20], 0);
        doskaAll[21].translate(dvijX[21], dvijY[21], 0);
        doskaAll[22].translate(dvijX[22], dvijY[22], 0);
        doskaAll[23].translate(dvijX[23], dvijY[23], 0);
        doskaAll[24].translate(dvijX[24], dvijY[24], 0);
        doskaAll[25].translate(dvijX[25], dvijY[25], 0);
        doskaAll[26].translate(dvijX[26], dvijY[26], 0);

        doskaAll[27].translate(dvijX[27], dvijY[27], 0);
        doskaAll[28].translate(dvijX[28], dvijY[28], 0);
        doskaAll[29].translate(dvijX[29], dvijY[29], 0);
        doskaAll[30].translate(dvijX[30], dvijY[30], 0);
        doskaAll[31].translate(dvijX[31], dvijY[31], 0);
        doskaAll[32].translate(dvijX[32], dvijY[32], 0);
        doskaAll[33].translate(dvijX[33], dvijY[33], 0);
        doskaAll[34].translate(dvijX[34], dvijY[34], 0);
        doskaAll[35].translate(dvijX[35], dvijY[35], 0);

        doskaAll[36].translate(dvijX[36], dvijY[36], 0);
        doskaAll[37].translate(dvijX[37], dvijY[37], 0);
        doskaAll[38].translate(dvijX[38], dvijY[38], 0);
        doskaAll[39].translate(dvijX[39], dvijY[39], 0);
        doskaAll[40].translate(dvijX[40], dvijY[40], 0);
        doskaAll[41].translate(dvijX[41], dvijY[41], 0);
        doskaAll[42].translate(dvijX[42], dvijY[42], 0);
        doskaAll[43].translate(dvijX[43], dvijY[43], 0);
        doskaAll[44].translate(dvijX[44], dvijY[44], 0);

        doskaAll[45].translate(dvijX[45], dvijY[45], 0);
        doskaAll[46].translate(dvijX[46], dvijY[46], 0);
        doskaAll[47].translate(dvijX[47], dvijY[47], 0);
        doskaAll[48].translate(dvijX[48], dvijY[48], 0);
        doskaAll[49].translate(dvijX[49], dvijY[49], 0);
        doskaAll[50].translate(dvijX[50], dvijY[50], 0);
        doskaAll[51].translate(dvijX[51], dvijY[51], 0);
        doskaAll[52].translate(dvijX[52], dvijY[52], 0);
        doskaAll[53].translate(dvijX[53], dvijY[53], 0);

        // The overlay is parked to the side until a face turn moves it over a face.
        doskaC1[0].clearTranslation();
        doskaC1[0].translate(-1000.0f, 0f, 0.0f);


    }

    /**
     * Reads a stored value as an int; Integer.valueOf throws NumberFormatException if the text is
     * not a whole number.
     */
    private int O(String name)
    {
        MainActivity mainActivity1 = (MainActivity) getActivity();
        return Integer.valueOf(mainActivity1.openFile(name));
    }

    /**
     * Plays one of two level sounds, picked by a rounded random draw at about even odds.
     */
    private void soundRand() {

        MainActivity mainActivity1 = (MainActivity) getActivity();
        //-----------------------------------------------------
        // music
        int rand1 = (int) Math.round(Math.random());

        if(rand1 == 0) {
            mainActivity1.SoundUroven1();
        }
        if(rand1 == 1) {
            mainActivity1.SoundUroven2();
        }
    }

    private void SelectShadow(int shadow, int cvet) {


    }

    protected boolean isFullscreenOpaque() {
        return true;
    }

    /**
     * Texture effect that captures a texture's texels as alpha: each texel is shifted 24 bits
     * left, so its low byte becomes the alpha byte and the higher bits fall away.
     */
    private static class TexelGrabber implements ITextureEffect {

        private int[] alpha = null;

        public void apply(int[] buffer, int[] texel) {
            // A fresh array on every apply, so getAlpha returns the data of the last texture the
            // effect was applied to, or null before any.
            alpha = new int[texel.length];
            for (int i = 0; i < texel.length; i++) {
                alpha[i] = texel[i] << 24;
            }
        }

        /**
         * Returns the alpha data grabbed during Texture.applyEffect().
         *
         * @see Texture
         */
        public int[] getAlpha() {
            return alpha;
        }

        /*
         * (non-Javadoc)
         *
         * @see com.threed.jpct.ITextureEffect#init(com.threed.jpct.Texture)
         */
        public void init(Texture t) {
            // nothing to do

        }

        /*
         * (non-Javadoc)
         *
         * @see com.threed.jpct.ITextureEffect#containsAlpha()
         */
        public boolean containsAlpha() {
            return true;
        }

    }

    /**
     * Texture effect that writes stored alpha into a texture. 16777215 is 0xFFFFFF, so each result
     * keeps the texel's RGB and takes its top byte from alpha[i]. alpha must be at least as long
     * as the texel array, or apply throws ArrayIndexOutOfBoundsException.
     */
    private static class AlphaMerger implements ITextureEffect {

        private int[] alpha = null;

        /**
         * Creates an AlphaMerger and initializes it with the specified alpha
         * value.
         *
         * @param alpha
         *            the alpha value to apply, when this effect is applied to a
         *            texture
         */
        public AlphaMerger(int[] alpha) {
            this.alpha = alpha;
        }

        public void apply(int[] buffer, int[] texel) {

            for (int i = 0; i < texel.length; i++) {
                buffer[i] = (alpha[i] | (texel[i] & 16777215));
            }

        }

        /*
         * (non-Javadoc)
         *
         * @see com.threed.jpct.ITextureEffect#init(com.threed.jpct.Texture)
         */
        public void init(Texture t) {
            // nothing to do

        }

        /*
         * (non-Javadoc)
         *
         * @see com.threed.jpct.ITextureEffect#containsAlpha()
         */
        public boolean containsAlpha() {
            return true;
        }

    }

    /*
     * Renderer class that implements the needed interfaces. OnSurfaceChanged
     * takes care about creating the textures and the scene on the first start.
     */
    class MyRenderer implements GLSurfaceView.Renderer {

        /**
         * Start of the current one-second fps window.
         */
        private long time = System.currentTimeMillis();
        /**
         * GL instance seen by the last onSurfaceChanged; a different one means a new context, and
         * the frame buffer must be rebuilt.
         */
        private GL10 lastInstance = null;
        private boolean hasToCreateBuffer = false;
        /**
         * Surface size saved for the buffer rebuild in onDrawFrame.
         */
        private int w = 0;
        private int h = 0;
        private int fps = 0;
        private int lfps = 0;

        /**
         * jPCT's texture defaults for mipmapping and 4bpp must be set before the first Texture is
         * created in onSurfaceChanged, since they apply to textures created afterwards.
         */
        public MyRenderer() {
            Texture.defaultToMipmapping(true);
            Texture.defaultTo4bpp(true);
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int w, int h) {
            // The whole scene is built on the first surface of the first instance (master null and
            // LogStart false), after which this fragment becomes master. For a later instance,
            // whose fields copy() filled from master, only the frame-buffer rebuild is flagged.
            Resources res = getResources();

            if (master == null) {

                if (!LogStart) {

                    Logger.log("Initializing buffer...");
                    // The frame buffer takes the surface size in pixels.
                    fb = new FrameBuffer(w, h);
                    Logger.log("Initializing game...");
                    world = new World();




                    MainActivity mainActivity1 = (MainActivity) getActivity();

                    // Запись по умоляанию
                    mainActivity1.openFileInt("Dif");
                    //-----------------------------------------------------
                    // Переход от номера к цвету
                    cvet_1 = new RGBColor(0, 80, 0);
                    cvet_petlya = new RGBColor(120, 120, 120);
                    cvet_W = new RGBColor(120, 0, 0);
                    cvet_zar = new RGBColor(75, 75, 75);

                    // текстуры -------------------------------------------
                    textureFon = new Texture(BitmapHelper.rescale(BitmapHelper.convert(getResources().getDrawable(R.drawable.fon16)), 1024, 1024));
                    // Each texture is registered under the name that setTexture calls use
                    // throughout the class.
                    TextureManager.getInstance().addTexture("textureFon", textureFon);
                    textureFon2 = new Texture(BitmapHelper.rescale(BitmapHelper.convert(getResources().getDrawable(R.drawable.kos)), 1024, 1024));
                    TextureManager.getInstance().addTexture("textureFon2", textureFon2);
                    textureFon3 = new Texture(BitmapHelper.rescale(BitmapHelper.convert(getResources().getDrawable(R.drawable.les2)), 1024, 1024));
                    TextureManager.getInstance().addTexture("textureFon3", textureFon3);
                    textureFon4 = new Texture(BitmapHelper.rescale(BitmapHelper.convert(getResources().getDrawable(R.drawable.palm)), 1024, 1024));
                    TextureManager.getInstance().addTexture("textureFon4", textureFon4);
                    textureFon5 = new Texture(BitmapHelper.rescale(BitmapHelper.convert(getResources().getDrawable(R.drawable.kvadw)), 1024, 1024));
                    TextureManager.getInstance().addTexture("textureFon5", textureFon5);
                    textureFon6 = new Texture(BitmapHelper.rescale(BitmapHelper.convert(getResources().getDrawable(R.drawable.kvadb)), 1024, 1024));
                    TextureManager.getInstance().addTexture("textureFon6", textureFon6);

                    // The six tile colours, each rescaled to 512x512 before upload.
                    red1 = new Texture(BitmapHelper.rescale(BitmapHelper.convert(getResources().getDrawable(R.drawable.red)), 512, 512));
                    TextureManager.getInstance().addTexture("red1", red1);
                    green1 = new Texture(BitmapHelper.rescale(BitmapHelper.convert(getResources().getDrawable(R.drawable.green)), 512, 512));
                    TextureManager.getInstance().addTexture("green1", green1);
                    blue1 = new Texture(BitmapHelper.rescale(BitmapHelper.convert(getResources().getDrawable(R.drawable.blue)), 512, 512));
                    TextureManager.getInstance().addTexture("blue1", blue1);
                    orange1 = new Texture(BitmapHelper.rescale(BitmapHelper.convert(getResources().getDrawable(R.drawable.orange)), 512, 512));
                    TextureManager.getInstance().addTexture("orange1", orange1);
                    white1 = new Texture(BitmapHelper.rescale(BitmapHelper.convert(getResources().getDrawable(R.drawable.white)), 512, 512));
                    TextureManager.getInstance().addTexture("white1", white1);
                    yellow1 = new Texture(BitmapHelper.rescale(BitmapHelper.convert(getResources().getDrawable(R.drawable.yellow)), 512, 512));
                    TextureManager.getInstance().addTexture("yellow1", yellow1);

                    //---------------------------------------------------
                    Config.farPlane = 10000f;
                    // обьекты --------------------------------------------



                    displayWidht111 = mainActivity1.displayWight000;

                    // The background plane's parts are merged into one object and scaled up 13
                    // times.
                    plane0 = Object3D.mergeAll(Loader.load3DS(res.openRawResource(R.raw.fonnn), 1f));
                    plane0.scale(13f); // повторы
                    plane0.setAdditionalColor(cvet_zar); // подсветка

                    // The "fon" setting picks the background: "-5" or "1" gives the first texture,
                    // and "2" to "6" the others.
                    if(mainActivity1.openFile("fon").equals("-5") || mainActivity1.openFile("fon").equals("1"))
                    {
                        plane0.setTexture("textureFon");
                    }
                    if(mainActivity1.openFile("fon").equals("2"))
                    {
                        plane0.setTexture("textureFon2");
                    }
                    if(mainActivity1.openFile("fon").equals("3"))
                    {
                        plane0.setTexture("textureFon3");
                    }
                    if(mainActivity1.openFile("fon").equals("4"))
                    {
                        plane0.setTexture("textureFon4");
                    }
                    if(mainActivity1.openFile("fon").equals("5"))
                    {
                        plane0.setTexture("textureFon5");
                    }
                    if(mainActivity1.openFile("fon").equals("6"))
                    {
                        plane0.setTexture("textureFon6");
                    }



                    plane0.setSpecularLighting(true);
                    plane0.invert();

                    plane0.clearTranslation();
                    // The plane sits 40 units behind the board plane at z 0.
                    plane0.translate(0f, 0f, -40f);


                    // коробка начало
                    doska0 = Object3D.mergeAll(Loader.load3DS(res.openRawResource(R.raw.plitka222), 1f));
                    doska0.setAdditionalColor(cvet_zar);
                    doska0.setSpecularLighting(true);
                    font = new Texture(res.openRawResource(R.raw.numbers));
                    font.setMipmap(false);


                    // Objects are built before stripping, and stripping comes before cloning
                    // below; every tile clone is built and stripped again on its own.
                    plane0.build();
                    plane0.strip();
                    doska0.build();
                    doska0.strip();

                    // Row and column arrays are allocated here with their fixed lengths before
                    // Start1 fills them: rows 6-8 hold nine tiles, columns 3-5 twelve, and the
                    // rest three. world was set above, so Start1 does not return early.
                    liniyaG[0] = new int[3];
                    liniyaG[1] = new int[3];
                    liniyaG[2] = new int[3];
                    liniyaG[3] = new int[3];
                    liniyaG[4] = new int[3];
                    liniyaG[5] = new int[3];
                    liniyaG[6] = new int[9];
                    liniyaG[7] = new int[9];
                    liniyaG[8] = new int[9];
                    liniyaG[9] = new int[3];
                    liniyaG[10] = new int[3];
                    liniyaG[11] = new int[3];
                    liniyaV[0] = new int[3];
                    liniyaV[1] = new int[3];
                    liniyaV[2] = new int[3];
                    liniyaV[3] = new int[12];
                    liniyaV[4] = new int[12];
                    liniyaV[5] = new int[12];
                    liniyaV[6] = new int[3];
                    liniyaV[7] = new int[3];
                    liniyaV[8] = new int[3];
                    // создам 54 обьектов доски
                    for (int i = 0; i < 54; i++) {
                        // The 54 tiles are clones of one template, each built and added to the
                        // world; the index in doskaAll is the tile number used everywhere else.
                        doskaAll[i] = doska0.cloneObject();
                        doskaAll[i].setSpecularLighting(true);
                        doskaAll[i].calcNormals();
                        doskaAll[i].build();
                        doskaAll[i].strip();
                        world.addObject(doskaAll[i]);
                    }

                    // создам 9 обьектов доски_цетр для дочерних масивов
                    for (int i = 0; i < 9; i++) {

                        // Every overlay tile starts green; SmenaCvPredKvadrat repaints them before
                        // each use.
                        doskaC1[i] = doska0.cloneObject();
                        doskaC1[i].setTexture("green1");
                        doskaC1[i].setSpecularLighting(true);
                        doskaC1[i].calcNormals();
                        doskaC1[i].build();
                        doskaC1[i].strip();
                        world.addObject(doskaC1[i]);

                        if (i == 0) {
                            doskaC1[0].clearTranslation();
                            doskaC1[0].translate(-1000f, 0f, 0f);

                        }
                        if (i > 0) {
                            // doskaC1[1..8] become children of doskaC1[0], so moving or turning
                            // doskaC1[0] carries the whole 3x3 overlay.
                            doskaC1[0].addChild(doskaC1[i]);
                        }

                    }

                    // Child offsets of 82 form a 3x3 grid around the parent, matching a face's
                    // tile spacing; Start1 replaces the parent's own translation.
                    doskaC1[0].translate(0f, 450f, 0f);
                    doskaC1[1].translate(82f, 0f, 0f);
                    doskaC1[2].translate(82f, 82f, 0f);
                    doskaC1[3].translate(82f, -82f, 0f);
                    doskaC1[4].translate(0f, 82f, 0f);
                    doskaC1[5].translate(0f, -82f, 0f);
                    doskaC1[6].translate(-82f, 0f, 0f);
                    doskaC1[7].translate(-82f, 82f, 0f);
                    doskaC1[8].translate(-82f, -82f, 0f);

                    // коробка конец

                    if (mainActivity1.openFile("startgamezero").equals("-5") || mainActivity1.openFile("sloj").equals("-5")) {

                        // Start1(0) lays out a solved board when either startgamezero or sloj
                        // reads "-5"; otherwise Start1(2) restores the saved colours.
                        Start1(0);

                    } else {


                        Start1(2); // продолжить или новая
                    }


                    world.addObject(plane0);
                    // The plane is added after the tiles and turned half a turn (3.14) about X.
                    plane0.rotateX(3.14f);


                    // One light at (140, 65, 110) at full intensity, with ambient light 65 on each
                    // channel.
                    light = new Light(world);
                    light.enable();
                    light.setIntensity(100f, 100f, 100f);

                    light.setPosition(SimpleVector.create(140f, 65f, 110f));
                    world.setAmbientLight(65, 65, 65);

                    cam = world.getCamera();
                    // The camera sits 645 units in front of the board on the z axis, aimed at the
                    // origin where the board is centred.
                    cam.setPosition(0f, 0f, 645f);

                    cam.lookAt(SimpleVector.create(0, 0, 0));

                    //---------------------------------------------------

                    if (EmulatorShadow) {
                        // -------------------------------------------------------
                        //<editor-fold desc="Тени">
                        // -------------------------------------------------------
                        projector = new Projector();

                        // Shadow mapping is set up only when EmulatorShadow is true. A 90-degree
                        // projector placed at the light and aimed at the template's centre feeds a
                        // 1024-pixel shadow map, which onDrawFrame updates every frame.
                        projector.setClippingPlanes(1.0f, 150.0f);
                        projector.setFOVLimits(0, 999f);
                        float fovShadow = 90;
                        float fovConvertShadow = projector.convertDEGAngleIntoFOV(fovShadow);
                        projector.setFOV(fovConvertShadow);
                        projector.setYFOV(fovConvertShadow);
                        projector.setPosition(light.getPosition());
                        projector.lookAt(doska0.getTransformedCenter());
                        ShadowHelper.setShadowMode(0);

                        sh = new ShadowHelper(fb, projector, 1024, 1000f);

                        sh.setAdditionalColorMode(false);

                        sh.setLightSource(projector);
                        sh.setLightSource(projector);
                        sh.setAmbientLight(new RGBColor(80, 80, 80));


                        //*************************************************************************
                        SelectShadow(1, 0);
                        if (log_Shadow == 0) SelectShadow(log_Shadow, 0);
                        if (log_Shadow == 1) SelectShadow(log_Shadow, 0);
                    }
                    //---------------------------------------------------
                   //</editor-fold>
                    fbHeight = fb.getHeight();
                    // Frame-buffer size in pixels, kept for later use.
                    fbWidth = fb.getWidth();

                    MemoryHelper.compact();

                    // Compiling all objects after everything is added lets jPCT upload them for ES
                    // 2 rendering.
                    world.compileAllObjects();






                    //---------------------------------------------------
                    LogStart=true;
                }
                if (master == null) {
                    Logger.log("Saving master Activity!");
                    // Later fragment instances find this instance in master and copy its fields
                    // instead of rebuilding the scene.
                    master = Fragment2.this;
                }
            } else {
                if (lastInstance != gl) {
                    Logger.log("Setting buffer creation flag...");
                    // The new buffer is made at the start of the next onDrawFrame.
                    hasToCreateBuffer = true;
                    this.w = w;
                    this.h = h;
                }

            }

            lastInstance = gl;

            // Presses count from here on: onTouch starts a gesture only once inTouch2 is true.
            inTouch2 = true;
            handler.post(new Runnable() {
                @Override
                public void run() {

                    // On the handler's thread: when startgamezero or sloj reads "-5", the menu
                    // button is hidden and gesture input turned off; otherwise the button is
                    // shown.
                    MainActivity mainActivity1 = (MainActivity) getActivity();
                    if (mainActivity1.openFile("startgamezero").equals("-5") || mainActivity1.openFile("sloj").equals("-5")) {
                        // не блокировать клики внешнего слоя
                        mainActivity1.BTMenu.setVisibility(View.GONE);
                        inTouchFragment = false; // включаем клики
                    } else {
                        // блокировать клики внешнего слоя
                        mainActivity1.BTMenu.setVisibility(View.VISIBLE);
                    }
                }
            });

        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            // Only logs; the scene is built in onSurfaceChanged.
            Logger.log("onSurfaceCreated");

        }

        @Override
        public void onDrawFrame(GL10 gl) {
            // Runs once per frame on the GL thread, in this order: rebuild the frame buffer if
            // flagged, hit-test the press, start a move from a finished swipe or a scramble
            // request, advance the current move by one frame, then render. Starting a move only
            // sets flags, lines and counters; tiles first move in the dispatch further down the
            // same frame.
            if (hasToCreateBuffer) {
                Logger.log("Recreating buffer...");
                hasToCreateBuffer = false;
                fb = new FrameBuffer(w, h);
            }

            if (EmulatorShadow == true) {
                // Shadows are refreshed before the scene is drawn, only when shadow mapping was
                // set up.
                sh.updateShadowMap(fb, world);
            }

            for (int i = 0; i < 54; i++) {
                // Each tile's centre and a point 39 units off in x and y are projected to the
                // screen, and their difference gives the tile's half-size in pixels around its
                // centre. While the finger is down every frame re-tests the press point, and when
                // boxes overlap the highest-numbered tile wins.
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

            // A move starts on the first frame after release, only if a tile was hit and no
            // scramble is running; a release at the press point only clears TouchLog.
            if (!inTouch && TouchLog && SbrosLog2 == 0) {
                if (Math.abs(xpos - xpos2) != 0 || Math.abs(ypos - ypos2) != 0 ) {
                    final MainActivity activity3 = (MainActivity)Fragment2.this.getActivity();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The menu button is disabled for the length of the move.
                            activity3.BTMenu.setEnabled(false);
                        }
                    });

                    // The player's first swipe after a scramble clears SbrosLogRek3, so
                    // getCvetPlitRek may announce levels again.
                    SbrosLogRek3 = false;

                    // The axis with the larger travel wins, so a swipe of 120 pixels across and 30
                    // down is a row move; if both travels are equal, neither branch runs.
                    if (Math.abs(xpos - xpos2) > Math.abs(ypos - ypos2)) {
                        // A swipe toward smaller screen x (xpos > xpos2) gives +1; PlMin22 keeps
                        // that sign while PlMin is flipped for partner segments.
                        if (xpos > xpos2) {
                            PlMin = 1;
                            PlMin22 = 1;
                        }
                        if (xpos < xpos2) {
                            PlMin = -1;
                            PlMin22 = -1;
                        }

                        boolean found = false;

                        // Every tile is in exactly one row, so the search always finds the row of
                        // the touched tile.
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

                        // Outer rows turn a face: the overlay is painted from that face's block
                        // and moved over its centre, and the face's nine real tiles are hidden
                        // until PasteNinePlitka. Rows 0 and 8 turn the face centred at y 450
                        // (tiles 45-53 at home), rows 2 and 6 the one at -70, rows 3 and 11 the
                        // one at -330, and rows 5 and 9 the one at 190.
                        if (HowLine == 0) {
                            SmenaCvPredKvadrat(9, 10, 11, 0, 1, 2);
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

                        // Set for middle rows too; they move their ring without turning a face.
                        Dvij1 = true;
                    }

                    // A swipe toward smaller screen y (ypos > ypos2) gives +1.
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

                        // Every tile is also in exactly one column, so this search always
                        // succeeds.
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

                        // Outer columns: 0 and 8 turn the face at y -330, 2 and 6 the one at 190,
                        // and 3 and 5 the side faces centred at x 260 and -260; columns 1, 4 and 7
                        // turn no face.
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

                    // Per-frame angles for this move: kofZ1 reaches PI in one step of Speed
                    // frames, and kofZ4 sums to 2*PI over the three steps. With Speed 41, kofZ1 is
                    // about 0.0766.
                    kofZ1 = (float) (Math.PI / Speed);
                    kofZ4 = (float) ((Math.PI * 2 / 3) / Speed);

                    TouchLog = false;
                    // Input stays off until the move ends and its runnable turns it back on.
                    inTouchFragment = false;

                    final MainActivity activity = (MainActivity) Fragment2.this.getActivity();
                    // A new sound is rolled only when the line differs from the last one sounded,
                    // so repeating a line repeats its sound. HowLineZvuk starts at -1, so the
                    // first move always rolls. Math.round(Math.random()) gives 0 or 1 at about
                    // even odds.
                    if (HowLineZvuk != HowLine){
                        moveSound = Math.round((float) Math.random());
                        HowLineZvuk = HowLine;
                    }
                    if (moveSound == 0){
                        activity.SoundShot11();
                    }
                    if (moveSound == 1){
                        activity.SoundShot10();
                    }

                } else {
                    // No travel: the press is forgotten and no move starts.
                    TouchLog = false;
                }
            }

            if (SbrosLog == true) {
            // Starts one random move: ChislRand picks the axis (0 rows, 1 columns) and ChislRand22
            // the sign, each at about even odds.
            int ChislRand = Math.round((float) Math.random());
            int ChislRand22 = Math.round((float) Math.random());

            if (ChislRand == 0) {
                if (ChislRand22 == 0){
                    PlMin = 1;
                    PlMin22 = 1;
                }
                if (ChislRand22 == 1){
                    PlMin = -1;
                    PlMin22 = -1;
                }

                // round(random*5) gives 0-5, with 0 and 5 about half as likely as 1-4 (0 needs a
                // draw below 0.1), so lines above 5 are never picked here. For the first five
                // scramble moves, a line already used on this axis is redrawn until it is new.
                // Each axis list gets at most five of the six values, so a free value always
                // exists.
                if (scrambleSteps < 5){
                HowLine = Math.round((float)(Math.random()*5));
                    boolean boolA = false;
                    while (boolA == false) {
                        if (pickA1 == HowLine || pickA2 == HowLine || pickA3 == HowLine || pickA4 == HowLine || pickA5 == HowLine) {
                            HowLine = Math.round((float) (Math.random() * 5));
                        } else {
                            boolA = true;
                        }
                    }
                    // The new line goes into the first free slot of pickA1..pickA5.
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
                // From the sixth scramble move on, lines may repeat.
                if (scrambleSteps > 4){
                    HowLine = Math.round((float)(Math.random()*5));
                }

                // Outer rows prepare the overlay exactly as a swipe does.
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

                // Same no-repeat draw for columns, kept in pickB1..pickB5.
                if (scrambleSteps < 5) {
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
                if (scrambleSteps > 4) {
                    HowLine = Math.round((float) (Math.random() * 5));
                }

                // Outer columns prepare the overlay exactly as a swipe does.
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

            final MainActivity activity = (MainActivity) Fragment2.this.getActivity();
            // On the last scramble move (SbrosLog2 still 1 before the decrement below) Speed
            // switches to the saved setting, so that move and every later one run at it. Levels
            // 1-8 give 40, 30, 25, 20, 15, 10, 5 and 3 frames per step, -5 also gets 20, and any
            // other value keeps the current Speed.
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

            // Recomputed after a possible speed change, so this move's lift and wobble still
            // complete within one step and one move.
            kofZ1 = (float) (Math.PI / Speed);
            kofZ4 = (float) ((Math.PI*2/3) / Speed);

            if (SbrosLog2 > 0){
                SbrosLog2--;
            }
            // Enabling the menu button is queued as soon as the last scramble move starts.
            if (SbrosLog2 == 0){
                handler.post(new Runnable() {
                @Override
                public void run() {
                activity.BTMenu.setEnabled(true);
                }
            });
            }

            // The request is consumed; the next one comes from the end of this move while
            // SbrosLog2 is nonzero. Touch input stays off, and only a move that ends with
            // SbrosLog2 at 0 turns it back on.
            SbrosLog = false;
            inTouchFragment = false;
            // Scramble moves get their sound by the same rule as swipes.
            if (HowLineZvuk != HowLine){
                moveSound = Math.round((float) Math.random());
                HowLineZvuk = HowLine;
            }
            if (moveSound == 0){
                activity.SoundShot11();
            }
            if (moveSound == 1){
                activity.SoundShot10();
            }
                // Once scrambleSteps passes 4 the no-repeat rule stops applying.
                scrambleSteps++;
        }

            if (Dvij1) {
                if (HowLine == 0) {
                    MoveLinesGF0to5a9to11G(0, 0);
                    PlMin = PlMin * -1;
                    MoveLinesGF6to8G(8, 1);
                    PlMin = PlMin * -1;
                    doskaC1[0].rotateZ((float) (Math.PI * 1 / 6 / Speed) * PlMin);
                    kofZ5 += kofZ4;
                    doskaC1[0].translate(0,0,(float)Math.sin(kofZ5) * 0.2f);
                }

                // Middle rows move their ring but turn no face, so the overlay is left alone.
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
                    // Long rows start with the nine-tile row in slot 0 and their three-tile
                    // partner in slot 1.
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

            if (Dvij2) {
                // Column moves follow the same pattern with the columns first and the rows as
                // partners.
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
                    // The middle long column turns no face and needs no overlay.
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


            // Clears to the background colour (200, 200, 210), then renders and draws the world
            // and shows the frame.
            fb.clear(back);
            world.renderScene(fb);
            world.draw(fb);

            fb.display();

            // fps counts frames; once a second lfps takes the count and it starts again.
            if (System.currentTimeMillis() - time >= 1000) {
                lfps = fps;
                fps = 0;
                time = System.currentTimeMillis();
            }
            fps++;
        }

        /**
         * Draws a non-negative integer digit by digit from the font texture. chr - 48 turns an
         * ASCII digit into n, the glyph is read from the 5x9-pixel cell at x 5*n, and each digit
         * moves x right by 5 pixels. Nothing is drawn while font is null.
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
