package my.IxmeRex.KubicRubic;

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
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Light;
import com.threed.jpct.Logger;
import com.threed.jpct.Object3D;
import com.threed.jpct.Projector;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.World;
import com.threed.jpct.util.ShadowHelper;

import java.lang.reflect.Field;

public class Fragment2 extends Fragment{
    private Camera cam;
    private float x;
    private float y;
    final Handler handler = new Handler();
    private ScaleGestureDetector gestureDec = null;
    private MyRenderer renderer = null;
    private FrameBuffer fb = null;
    private World world = null;
    private RGBColor back = new RGBColor(200,200,210);
    private float fbWidth;
    private float fbHeight;
    private GLSurfaceView mGLView;

    private float xpos = -1;
    private float ypos = -1; //координаты касания
    private float xpos2 = -1;
    private float ypos2 = -1; //координаты отпускания
    private int HowDoska = 0;
    private int HowLine  = 0; //текущая линия
    private float alphBan = 0.5f;
    private float alphWinLose = 1.0f;

    private Texture font = null; // Шрифт

    private Light light;

public boolean inTouch2 = false;
    private boolean TouchLog = false;
public boolean inTouchFragment = true;
            private boolean Dvij1 = false;
            private boolean Dvij2 = false;
    public boolean SmenaKameri = false;
    public int poz_kam_2 = 1;
            private int HowLineZvuk = -1;
            private int a1 = -1;private int a2 = -1;
            private int a3 = -1;
            private int a4 = -1;
            private int a5 = -1;
    private int b1 = -1;private int b2 = -1;
    private int b3 = -1;private int b4 = -1;private int b5 = -1;
    private int Ch0ab1 = 0;
    public float planeRotate = 0.007f;

            private Object3D doska0;
            private Object3D[] doskaC1 = new Object3D[9];
            private Object3D[] doskaAll = new Object3D[54]; //все 54 плитки
            private int[] cvetPlitR = new int[54];//цвета всех 54 плиток эталонные
            private int[] cvetPlit = new int[54];//цвета всех 54 плиток изменяемые
    private int[][] liniyaG = new int[12][];//номера плиток в каждой из 12 линий
           private int[][] liniyaV = new int[9][];//номера плиток в каждой из 9 линий

           private float[] dvijX = new float[54]; //смещение по Х всех 54 плиток
           private float[] dvijY = new float[54]; //смещение по Y всех 54 плиток
           private float[] dvijX000 = new float[54];
           private float[] dvijY000 = new float[54];
    private int[] paste9No = new int[9];
    private int[] color9No = new int[9];

    private float[] paste9X = new float[9];
    private float[] paste9Y = new float[9];
    private int   PlMin = 1; //направление движения линии: +1 или -1

        private int PlMin22 = 1;
    private float[] CH1 = new float[4]; //счётчик кадров анимации для четырёх линий
    private float[] CH2 = new float[4]; //сколько шагов анимации прошло для четырёх линий
    private float kofZ1 = 0;
    private float[] kofZ2 = new float[4];
    private float kofZ4 = 0;
    private float kofZ5 = 0;
    /**
     * Speed sets how many frames one step of a line takes, and every per-frame distance and angle
     * is divided by it.
     */
    public float        Speed = 41.0f; //количество кадров вращения
           public  int  ivis2 = 0;
           public  int  ivis3 = 0;
                   int  ra12 = 0;
        private boolean    SbrosLog = false;
                      int SbrosLog2 = 0;
        private boolean SbrosLogRek3 = false;

    private RGBColor cvet_1 = new RGBColor();
    private RGBColor cvet_W = new RGBColor();
    private RGBColor cvet_zar = new RGBColor();
    private RGBColor cvet_petlya = new RGBColor();

private boolean  LogStart  = false;
            private boolean  inTouch   = false;
            private int      log_Shadow  = 0; // лог теней
    private Object3D plane0;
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
    private Projector projector = new Projector();
            private ShadowHelper sh;

    private boolean EmulatorShadow = false;
            private boolean logTestInfo = false;
public int Long61Backg = 0;
            private boolean pauseBeforeEndGameLog = false;
            private int pauseBeforeEndGame = 0;
    private Texture white1;

    private float displayWidht111;
    private float kT;
    private float kT2;
    private SimpleVector proj_t1T = new SimpleVector();
    private SimpleVector proj_t1_kT = new SimpleVector();
    private SimpleVector proj_t1_kT2 = new SimpleVector();
    private static Fragment2 master = null;@Override
  public View onCreateView( LayoutInflater inflater,  ViewGroup container,
                           Bundle savedInstanceState) {
        // When an earlier instance is kept in master, all of its fields, including the GL view and
        // renderer references, are copied in before new ones are created below.
        if (master != null) {
            copy(master);
        }
        super.onCreate(savedInstanceState);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //вывод в fullscreen
        mGLView = new GLSurfaceView(getActivity());
        // The ES 2.0 context version has to be set before setRenderer.
        mGLView.setEGLContextClientVersion(2);
        renderer = new MyRenderer();
        mGLView.setRenderer(renderer);


                        mGLView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event1) {
                                x = event1.getX();
                                y = event1.getY();

                                // Touches are ignored entirely while inTouchFragment is false.
                                if (inTouchFragment==true) {
                                    // A press is only recorded when inTouch2 is set. Start and end
                                    // begin at the same point, so the drag length stays zero until
                                    // release.
                                    if ((inTouch2 == true) && (event1.getAction() == MotionEvent.ACTION_DOWN)) {
                                        inTouch = true;
                                        xpos = x;ypos = y;xpos2 = x;ypos2 = y;
                                    }
                                    // A release is always recorded, even if the press was not, and
                                    // it ends the touch.
                                    if(event1.getAction()==MotionEvent.ACTION_UP){
                                        inTouch = false;
                                        xpos2 = x; ypos2 = y;
                                    }
                                }
                      // Every event is consumed so that move and release events keep arriving
                      // after the press.
                      return true;
                            }
                            });

        return mGLView;
    }

    @Override
    public void onPause() {
        Logger.log("onPause");
        super.onPause();
        // The GL view has to be paused and resumed together with the fragment.
        mGLView.onPause();
    }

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
            // getDeclaredFields covers only fields declared in this class, not those inherited
            // from Fragment, so only this class's state is carried over.
            for (Field field : src.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                field.set(this, field.get(src));
            }
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // один кадр сдвига трёх плиток линии lineIndex; animIndex - номер счётчика анимации
    private void MoveLinesGF0to5a9to11G(int lineIndex, int animIndex) {
        CH1[animIndex] += 1.0f;
        kofZ2[animIndex] += kofZ1;
        // Translation is cleared first so the tiles sit at the absolute dvijX/dvijY offsets
        // instead of adding to the previous frame's translation.
        doskaAll[liniyaG[lineIndex][0]].clearTranslation();
        doskaAll[liniyaG[lineIndex][1]].clearTranslation();
        doskaAll[liniyaG[lineIndex][2]].clearTranslation();
        if (PlMin == 1) {
            // Per frame the leading tile moves 164/Speed and the other two move 82/Speed the
            // opposite way; with Speed 41 that is 4.0 and 2.0, so after 41 frames they have moved
            // 164 and 82.
            dvijX[liniyaG[lineIndex][0]] = dvijX[liniyaG[lineIndex][0]] - 164.0f / Speed;
            dvijX[liniyaG[lineIndex][1]] = dvijX[liniyaG[lineIndex][1]] + 82.0f / Speed;
            dvijX[liniyaG[lineIndex][2]] = dvijX[liniyaG[lineIndex][2]] + 82.0f / Speed;
            // Rotation is not cleared, so 41 frames of 2*PI/41 add up to one full turn about Y.
            doskaAll[liniyaG[lineIndex][0]].rotateY((float) (2 * Math.PI / Speed) * PlMin);
            // The leading tile is lifted out of the plane by sin(kofZ2)*-82 while it wraps around;
            // kofZ2 grows by kofZ1 each frame and returns to zero after every step.
            doskaAll[liniyaG[lineIndex][0]].translate(dvijX[liniyaG[lineIndex][0]], dvijY[liniyaG[lineIndex][0]], (float) Math.sin(kofZ2[animIndex]) * -82.0f);
            doskaAll[liniyaG[lineIndex][1]].translate(dvijX[liniyaG[lineIndex][1]], dvijY[liniyaG[lineIndex][1]], 0.0f);
            doskaAll[liniyaG[lineIndex][2]].translate(dvijX[liniyaG[lineIndex][2]], dvijY[liniyaG[lineIndex][2]], 0.0f);
            ChangeCVG0R(animIndex, HowLine);
        }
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
        // Once Speed frames have run, one step is complete and the index order is shifted to match
        // the new positions.
        if (CH1[animIndex] >= Speed) {
            // сдвиг номеров плиток линии по кругу
            if (PlMin == 1) {
                int first = liniyaG[lineIndex][0];
                liniyaG[lineIndex][0] = liniyaG[lineIndex][1];
                liniyaG[lineIndex][1] = liniyaG[lineIndex][2];
                liniyaG[lineIndex][2] = first;
            }
            if (PlMin == -1) {
                int last = liniyaG[lineIndex][2];
                liniyaG[lineIndex][2] = liniyaG[lineIndex][1];
                liniyaG[lineIndex][1] = liniyaG[lineIndex][0];
                liniyaG[lineIndex][0] = last;
            }
            // Rows 3 to 5 of liniyaV hold the same tiles as this line, so each of them needs more
            // than lineIndex entries.
            liniyaV[3][lineIndex] = liniyaG[lineIndex][0];
            liniyaV[4][lineIndex] = liniyaG[lineIndex][1];
            liniyaV[5][lineIndex] = liniyaG[lineIndex][2];
            CH1[animIndex] = 0.0f;
            CH2[animIndex] += 1.0f;
            kofZ2[animIndex] = 0.0f;
            // после трёх шагов ход линии завершён
            if (CH2[animIndex] >= 3.0f) {
                DoskaMathRound();
                for (int s = 0; s < 54; s++) {
                    // The working colours are reset to the reference colours once the line has
                    // finished.
                    cvetPlit[s] = cvetPlitR[s];
                }
                if ((HowLine == 0 || HowLine == 2 || HowLine == 3 || HowLine == 5 || HowLine == 9 || HowLine == 11) && Dvij1) {
                    PasteNinePlitka();
                }
                CH2[animIndex] = 0.0f;
                Dvij1 = false;
                if (SbrosLog2 != 0) {
                    SbrosLog = true;
                }
                if (SbrosLog2 == 0) {
                    // Views are only touched inside posted runnables, which run on the thread that
                    // created handler.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            MainActivity activity = (MainActivity) getActivity();
                            String s = activity.openFile("startgamezero");
                            if (s.equals("-5")) {
                                // Both "-5" and "1" show the menu button; "-5" is replaced by "1"
                                // the first time this runs.
                                activity.saveFile("startgamezero", "1");
                                activity.BTMenu.setVisibility(View.VISIBLE);
                            }
                            if (s.equals("1")) {
                                activity.BTMenu.setVisibility(View.VISIBLE);
                            }
                            inTouchFragment = true;
                        }
                    });
                }
                if (!SbrosLog) {
                    final MainActivity mainActivity = (MainActivity) getActivity();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mainActivity.BTMenu.setEnabled(true);
                        }
                    });
                }
                getCvetLine();
                getCvetPlitRek();
                MainActivity activity = (MainActivity) getActivity();
            }
        }
    }
}
