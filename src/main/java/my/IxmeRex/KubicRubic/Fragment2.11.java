package my.IxmeRex.KubicRubic;

import android.content.res.Resources;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.threed.jpct.Camera;
import com.threed.jpct.Config;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.ITextureEffect;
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

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Fragment2 extends Fragment {

    private static Fragment2 master = null;
    final Handler handler = new Handler();

    private FrameBuffer fb = null;
    private World world = null;
    private Texture font = null;
    public boolean inTouch2 = false;
    public boolean inTouchFragment = true;
    private Object3D plane0, doska0;
    private Object3D[] doskaC1 = new Object3D[9];
    private Object3D[] doskaAll = new Object3D[54];
    private int[][] liniyaG = new int[12][];
    private int[][] liniyaV = new int[9][];
    private float displayWidht111;
    // цвета объектов
    private RGBColor cvet_1 = new RGBColor();
    private RGBColor cvet_W = new RGBColor();
    private RGBColor cvet_zar = new RGBColor();
    private RGBColor cvet_petlya = new RGBColor();
    // текстуры объектов
    private Texture textureFon, textureFon2, textureFon3, textureFon4;
    private Texture textureFon5, textureFon6;
    private Texture white1,red1,blue1,green1,orange1,yellow1;
    private Light light;
    private float fbWidth;
    private float fbHeight;
    private Camera cam;
    private boolean LogStart=false;
    private ShadowHelper sh;
    private int log_Shadow = 0;
    private Projector projector = new Projector();
    private boolean EmulatorShadow = false;


    private int O(String name)
    {
        MainActivity mainActivity1 = (MainActivity) getActivity();
        // Integer.valueOf throws NumberFormatException if the stored text is not a decimal
        // integer.
        int PI4 = Integer.valueOf(mainActivity1.openFile(name));
        return PI4;
    }
    private void soundRand() {

        MainActivity mainActivity1 = (MainActivity) getActivity();
        //-----------------------------------------------------
        // music
        int rand1 = (int) Math.round(Math.random() * (1 - 0));

        if(rand1 == 0) {
            mainActivity1.SoundUroven1();
        }
        if(rand1 == 1) {
            mainActivity1.SoundUroven2();
        }
    }

    private void SelectShadow(int shadow, int cvet) {


    }

    /**
     * Always true, whatever the scene state.
     */
    protected boolean isFullscreenOpaque() {
        return true;
    }

    private static class TexelGrabber implements ITextureEffect {

        private int[] alpha = null;

        public void apply(int[] buffer, int[] texel) {
            // A fresh array is made on every apply, so getAlpha returns null until an effect has
            // run once.
            alpha = new int[texel.length];
            for (int i = 0; i < texel.length; i++) {
                // Shifting left by 24 moves the lowest byte into the alpha byte and drops the
                // rest. For example 0x00FFFFFF << 24 gives 0xFF000000, so a white mask texel
                // becomes fully opaque.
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
            // The array is kept, not copied, so changing it later changes what apply writes.
            this.alpha = alpha;
        }

        public void apply(int[] buffer, int[] texel) {

            for (int i = 0; i < texel.length; i++) {
                // Keeps the colour bits of each texel (16777215 is 0xFFFFFF) and puts the stored
                // alpha in the top byte. The alpha array must hold at least texel.length entries,
                // so it should come from a texture of the same size.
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

        private long time = System.currentTimeMillis();
        private GL10 lastInstance = null;
        private boolean hasToCreateBuffer = false;
        private int w = 0;
        private int h = 0;
        private int fps = 0;
        private int lfps = 0;

        public MyRenderer() {
            // Set in the constructor so the defaults apply to every texture created later in
            // onSurfaceChanged.
            Texture.defaultToMipmapping(true);
            Texture.defaultTo4bpp(true);
        }


        @Override
        public void onSurfaceChanged(GL10 gl, int w, int h) {
            Resources res = getResources();

            // master is static, so once any instance sets it, every later call on any instance
            // takes the else branch and builds no scene.
            if (master == null) {

                // Guards the scene build so it runs at most once per instance, even if master is
                // still null.
                if (!LogStart) {

                    Logger.log("Initializing buffer...");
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

                    plane0 = Object3D.mergeAll(Loader.load3DS(res.openRawResource(R.raw.fonnn), 1f));
                    plane0.scale(13f); // повторы
                    plane0.setAdditionalColor(cvet_zar); // подсветка

                    // "-5" is treated the same as "1". Any value other than "-5" and 1 to 6 leaves
                    // plane0 without a texture from this block.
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
                    // invert reverses the polygon winding, so the opposite side of the plane
                    // passes backface culling.
                    plane0.invert();

                    plane0.clearTranslation();
                    plane0.translate(0f, 0f, -40f);


                    // коробка начало
                    doska0 = Object3D.mergeAll(Loader.load3DS(res.openRawResource(R.raw.plitka222), 1f));
                    doska0.setAdditionalColor(cvet_zar);
                    doska0.setSpecularLighting(true);
                    font = new Texture(res.openRawResource(R.raw.numbers));
                    font.setMipmap(false);


                    // build must come before strip, because strip drops data that build needs.
                    plane0.build();
                    plane0.strip();
                    doska0.build();
                    doska0.strip();

                    // Row lengths are fixed here. liniyaG has 9*3 + 3*9 = 54 cells and liniyaV has
                    // 6*3 + 3*12 = 54 cells, matching the 54 entries of doskaAll.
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
                        doskaAll[i] = doska0.cloneObject();
                        doskaAll[i].setSpecularLighting(true);
                        doskaAll[i].calcNormals();
                        doskaAll[i].build();
                        doskaAll[i].strip();
                        world.addObject(doskaAll[i]);
                    }

                    // создам 9 обьектов доски_цетр для дочерних масивов
                    for (int i = 0; i < 9; i++) {

                        doskaC1[i] = doska0.cloneObject();
                        doskaC1[i].setTexture("green1");
                        doskaC1[i].setSpecularLighting(true);
                        doskaC1[i].calcNormals();
                        doskaC1[i].build();
                        doskaC1[i].strip();
                        world.addObject(doskaC1[i]);

                        // doskaC1[0] is the parent of the other eight, so their translations are
                        // relative to it.
                        if (i == 0) {
                            doskaC1[0].clearTranslation();
                            doskaC1[0].translate(-1000f, 0f, 0f);

                        }
                        if (i > 0) {
                            doskaC1[0].addChild(doskaC1[i]);
                        }

                    }

                    // translate adds to the translation set above, so the parent ends at (-1000,
                    // 450, 0).
                    doskaC1[0].translate(0f, 450f, 0f);
                    // Children sit 82 units apart in a 3x3 grid around the parent. Changing 82 in
                    // one line misaligns the grid.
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

                        Start1(0);

                    } else {


                        Start1(2); // продолжить или новая
                    }


                    world.addObject(plane0);
                    // 3.14f is about pi, a half turn about X, applied after invert and the z = -40
                    // translation.
                    plane0.rotateX(3.14f);


                    light = new Light(world);
                    light.enable();
                    light.setIntensity(100f, 100f, 100f);

                    light.setPosition(SimpleVector.create(140f, 65f, 110f));
                    world.setAmbientLight(65, 65, 65);

                    cam = world.getCamera();
                    cam.setPosition(0f, 0f, 645f);

                    cam.lookAt(SimpleVector.create(0, 0, 0));

                    //---------------------------------------------------

                    if (EmulatorShadow) {
                        // -------------------------------------------------------
                        //<editor-fold desc="Тени">
                        // -------------------------------------------------------
                        projector = new Projector();

                        projector.setClippingPlanes(1.0f, 150.0f);
                        // The limits are widened before setFOV so the converted 90-degree value is
                        // not clamped.
                        projector.setFOVLimits(0, 999f);
                        float fovShadow = 90;
                        // Converts degrees into the value setFOV expects. The same value is used
                        // for both axes.
                        float fovConvertShadow = projector.convertDEGAngleIntoFOV(fovShadow);
                        projector.setFOV(fovConvertShadow);
                        projector.setYFOV(fovConvertShadow);
                        projector.setPosition(light.getPosition());
                        projector.lookAt(doska0.getTransformedCenter());
                        ShadowHelper.setShadowMode(0);

                        // 1024 is the shadow map size. The projector settings above must be final
                        // before this call.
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
                    fbWidth = fb.getWidth();

                    // Runs before compileAllObjects so compilation starts from compacted memory.
                    MemoryHelper.compact();

                    world.compileAllObjects();






                    //---------------------------------------------------
                    LogStart=true;
                }
                if (master == null) {
                    Logger.log("Saving master Activity!");
                    master = Fragment2.this;
                }
            } else {
                // A different GL10 means a new context, so the new size is stored and the buffer
                // is flagged for recreation.
                if (lastInstance != gl) {
                    Logger.log("Setting buffer creation flag...");
                    hasToCreateBuffer = true;
                    this.w = w;
                    this.h = h;
                }

            }

            // Updated only after the comparison above, so the next call is compared against this
            // context.
            lastInstance = gl;

            // Set on every surface change, including the branch that skips the scene build.
            inTouch2 = true;
            // onSurfaceChanged runs on the GL thread. The view change is posted to the Handler,
            // which is bound to the thread that created the fragment, because views may only be
            // touched from the UI thread.
            handler.post(new Runnable() {
                @Override
                public void run() {

                    MainActivity mainActivity1 = (MainActivity) getActivity();
                    if (mainActivity1.openFile("startgamezero").equals("-5") || mainActivity1.openFile("sloj").equals("-5")) {
                        // не блокировать клики внешнего слоя
                        mainActivity1.BTMenu.setVisibility(View.GONE);
                        // Only this branch clears the flag. The other branch leaves
                        // inTouchFragment as it was.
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
            Logger.log("onSurfaceCreated");

        }


    }
}
