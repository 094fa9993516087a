package my.IxmeRex.KubicRubic;

import androidx.fragment.app.Fragment;
import com.threed.jpct.Object3D;

/**
 * Board fragment holding 54 tiles in six blocks of nine (0-8, 9-17, ..., 45-53). Colour codes are
 * kept per tile in cvetPlit and cvetPlitR, and screen offsets in dvijX and dvijY.
 */
public class Fragment2 extends Fragment{

    private float xpos = -1;
    private float ypos = -1;

    private float xpos2 = -1;
    private float ypos2 = -1;

    private int HowDoska = 0;
    private int HowLine = 0;

    private boolean TouchLog = false;

    private boolean Dvij1 = false;
    private boolean Dvij2 = false;

    private  int a1 = -1;
    private  int a2 = -1;
    private  int a3 = -1;
    private  int a4 = -1;
    private  int a5 = -1;

    private  int b1 = -1;
    private  int b2 = -1;
    private  int b3 = -1;
    private  int b4 = -1;
    private  int b5 = -1;

    private int Ch0ab1 = 0;

    private Object3D[] doskaC1 = new Object3D[9];
    private Object3D[] doskaAll = new Object3D[54];

    private int[] cvetPlitR = new int[54];

    private int[] cvetPlit = new int[54];
    /**
     * liniyaG rows list horizontal tile lines and liniyaV rows list vertical ones, as indices into
     * the 54-tile arrays. Start1 fills both.
     */
    private int[][] liniyaG = new int[12][];
    private int[][] liniyaV = new int[9][];
    private float[] dvijX = new float[54];
    private float[] dvijY = new float[54];
    private float[] dvijX000 = new float[54];
    private float[] dvijY000 = new float[54];

    /**
     * One slot per tile of a block; Start1 zeroes all nine.
     */
    private int[] paste9No = new int[9];
    private int[] color9No = new int[9];
    private float[] paste9X = new float[9];
    private float[] paste9Y = new float[9];

    private int PlMin = 1;

    private int PlMin22 = 1;

    private float[] CH1 = new float[4];
    private float[] CH2 = new float[4];
    private float kofZ1 = 0;
    private float[] kofZ2 = new float[4];
    private float kofZ4 = 0;

    private float kofZ5 = 0f;

    public float Speed = 41.0f;

    public int ivis3 = 0;
    private boolean SbrosLog = false;
    int SbrosLog2 = 0;
    private boolean SbrosLogRek3 = false;
    private boolean inTouch = false; // состояние обработки жеста

    /**
     * Resets all gesture and move state, then rebuilds tile colours and positions. MinBokR 0 sets
     * the solved layout and saves it. MinBokR 1 does the same, then also disables BTMenu, sets
     * Speed to 3 and picks SbrosLog2 from the saved level. MinBokR 2 restores colours from the
     * saved entries. Any other value only resets state and positions. The fragment must be
     * attached to a MainActivity, since getActivity() is cast and used throughout.
     */
    public void Start1(int MinBokR) {

        MainActivity mainactivity1 = (MainActivity) getActivity();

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


        // Rows 0 to 5 and 9 to 11 take three tile indices and rows 6 to 8 take nine, so each row
        // array must be at least that long before these writes. Row 6 is 18-20, 27-29, 36-38: the
        // top rows of the three side-by-side blocks.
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



        if (MinBokR == 0) {
        ivis3 = 0;
        for(int i=0; i < 54;i++)  {
        doskaAll[i].clearTranslation();
        // Solved layout: 0-8 blue (2), 9-17 red (0), 18-26 white (4), 27-35 green (1), 36-44
        // yellow (5), 45-53 orange (3). Each tile is also saved under "n"+i, so a later call with
        // MinBokR 2 reads this layout back.
        if (i < 9 ) { doskaAll[i].setTexture("blue1"); cvetPlit[i] = 2 ; cvetPlitR[i] = 2 ; mainactivity1.saveFile("n" + String.valueOf(i),"2"); }
        if (i > 8 && i < 18) { doskaAll[i].setTexture("red1"); cvetPlit[i] = 0 ; cvetPlitR[i] = 0 ; mainactivity1.saveFile("n" + String.valueOf(i),"0"); }
        if (i > 17 && i < 27) { doskaAll[i].setTexture("white1"); cvetPlit[i] = 4 ; cvetPlitR[i] = 4 ; mainactivity1.saveFile("n" + String.valueOf(i),"4"); }
        if (i > 26 && i < 36) { doskaAll[i].setTexture("green1"); cvetPlit[i] = 1 ; cvetPlitR[i] = 1 ; mainactivity1.saveFile("n" + String.valueOf(i),"1"); }
        if (i > 35 && i < 45) { doskaAll[i].setTexture("yellow1"); cvetPlit[i] = 5 ; cvetPlitR[i] = 5 ; mainactivity1.saveFile("n" + String.valueOf(i),"5"); }
        if (i > 44 ) { doskaAll[i].setTexture("orange1");  cvetPlit[i] = 3 ; cvetPlitR[i] = 3 ; mainactivity1.saveFile("n" + String.valueOf(i),"3"); }
        }
        }


        if (MinBokR == 1) {
         mainactivity1.BTMenu.setEnabled(false);

         // a1 to b5 and Ch0ab1 are reset only in MinBokR 1; modes 0 and 2 keep their previous
         // values.
         a1 = -1;
         a2 = -1;
         a3 = -1;
         a4 = -1;
         a5 = -1;

         b1 = -1;
         b2 = -1;
         b3 = -1;
         b4 = -1;
         b5 = -1;

         Ch0ab1 = 0;

         for(int i=0; i < 54;i++)  {
         doskaAll[i].clearTranslation();
         // Same layout and codes as the MinBokR 0 branch. Keep them identical to the codes the
         // MinBokR 2 branch decodes.
         if (i < 9 ) { doskaAll[i].setTexture("blue1"); cvetPlit[i] = 2 ; cvetPlitR[i] = 2; mainactivity1.saveFile("n" + String.valueOf(i),"2");  }
         if (i > 8 && i < 18) { doskaAll[i].setTexture("red1"); cvetPlit[i] = 0 ; cvetPlitR[i] = 0;  mainactivity1.saveFile("n" + String.valueOf(i),"0");  }
         if (i > 17 && i < 27) { doskaAll[i].setTexture("white1"); cvetPlit[i] = 4 ; cvetPlitR[i] = 4; mainactivity1.saveFile("n" + String.valueOf(i),"4");  }
         if (i > 26 && i < 36) { doskaAll[i].setTexture("green1"); cvetPlit[i] = 1 ; cvetPlitR[i] = 1; mainactivity1.saveFile("n" + String.valueOf(i),"1");  }
         if (i > 35 && i < 45) { doskaAll[i].setTexture("yellow1"); cvetPlit[i] = 5 ; cvetPlitR[i] = 5; mainactivity1.saveFile("n" + String.valueOf(i),"5");  }
         if (i > 44 ) { doskaAll[i].setTexture("orange1");  cvetPlit[i] = 3 ; cvetPlitR[i] = 3;  mainactivity1.saveFile("n" + String.valueOf(i),"3"); }
         }

         ivis3 = 0;

         // Speed is changed only in this branch. Modes 0 and 2 keep whatever value it already had,
         // which is 41 on a new instance.
         Speed = 3f;

         SbrosLog = true;
         SbrosLogRek3 = true;

            // slojRez is used only when neither saved entry reads as "-5". Otherwise the level
            // falls back to 2 and "sloj" is saved as "1".
            if (!mainactivity1.openFile("startgamezero") .equals("-5") && !mainactivity1.openFile("sloj") .equals("-5")) { // файл существует

                    // slojRez 1 to 6 maps to slojRez + 1, and 7, 8 and 9 jump to 12, 30 and 45.
                    // Any other value leaves SbrosLog2 at 0, as set at the top of Start1.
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

                SbrosLog2 = 2;

                mainactivity1.saveFile("sloj","1");

                 }

            ivis3 = 0;

        }

        if (MinBokR == 2) {
            // Saved codes use the same mapping the reset branches write: 0 red, 1 green, 2 blue, 3
            // orange, 4 white, 5 yellow. A code outside 0 to 5 leaves that tile's texture and both
            // colour arrays as they were before the call.
            for (int i = 0; i < 54; i++) { // reading saved colours
                int tttrep = mainactivity1.openFileInt("n" + String.valueOf(i));
                doskaAll[i].clearTranslation();
                if (tttrep == 0) {
                    doskaAll[i].setTexture("red1");
                    cvetPlit[i] = 0;
                    cvetPlitR[i] = 0;
                }
                if (tttrep == 1) {
                    doskaAll[i].setTexture("green1");
                    cvetPlit[i] = 1;
                    cvetPlitR[i] = 1;
                }
                if (tttrep == 2) {
                    doskaAll[i].setTexture("blue1");
                    cvetPlit[i] = 2;
                    cvetPlitR[i] = 2;
                }
                if (tttrep == 3) {
                    doskaAll[i].setTexture("orange1");
                    cvetPlit[i] = 3;
                    cvetPlitR[i] = 3;
                }
                if (tttrep == 4) {
                    doskaAll[i].setTexture("white1");
                    cvetPlit[i] = 4;
                    cvetPlitR[i] = 4;
                }
                if (tttrep == 5) {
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

        // dvijX000 and dvijY000 get exactly the same values as dvijX and dvijY. Changing one table
        // without the other makes them disagree right after Start1.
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




        // jPCT's translate adds to the current translation, so every tile is cleared here first.
        // Without this the offsets below would stack onto the old position on each call to Start1.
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

        doskaC1[0].clearTranslation();
        // Only doskaC1[0] is moved, to x -1000, far outside the ±342 span used by the board tiles.
        doskaC1[0].translate(-1000.0f, 0f, 0.0f);


    }



}
