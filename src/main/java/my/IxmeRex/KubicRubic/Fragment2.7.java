package my.IxmeRex.KubicRubic;

import androidx.fragment.app.Fragment;
import com.threed.jpct.Object3D;

/**
 * Holds 54 tiles in doskaAll with a color code per tile. In ChangeCVV0L, codes 0 to 5 go with the
 * textures red1, green1, blue1, orange1, white1 and yellow1.
 */
public class Fragment2 extends Fragment {

    private boolean Dvij1 = false;
    private boolean Dvij2 = false;

    private int HowLine = 0;

    private Object3D[] doskaC1 = new Object3D[9];
    private Object3D[] doskaAll = new Object3D[54];

    /**
     * Receives the new codes while cvetPlit is still being read. The two must stay separate
     * arrays, or a four-tile cycle would copy a value it had already overwritten.
     */
    private int[] cvetPlitR = new int[54];
    private int[] cvetPlit = new int[54];

    /**
     * Rows are null until filled. ChangeCVV0L reads items 0 and 2 of a row and counts rows from
     * both ends, as 11 minus c for liniyaG and 8 minus c for liniyaV.
     */
    private int[][] liniyaG = new int[12][];
    private int[][] liniyaV = new int[9][];

    private float x;

    /**
     * Nine consecutive slots per group. Group g covers slots g*9 to g*9+8, so g runs from 0 to 5.
     */
    private float[] dvijX000 = new float[54];
    private float[] dvijY000 = new float[54];
    private int[] paste9No = new int[9];
    private int[] color9No = new int[9];
    private float[] paste9X = new float[9];
    private float[] paste9Y = new float[9];

    private int PlMin22 = 1; //Направление поворота: 1 или -1

    private float[] CH1 = new float[4]; //Для прогресса анимации поворота по линиям
    /**
     * ChangeCVV0L triggers at Math.round(Speed/2f), which is 21 for 41.
     */
    public float Speed = 41;
    private float kofZ5 = 0;



    /**
     * Recolors four tiles in a cycle. It runs only when CH1[WhichLine] equals round(Speed/2),
     * PlMin22 is -1, Dvij2 is set and Dvij1 is clear. Only WhichColor 0 to 2 and 6 to 8 do
     * anything. WhichLine must be 0 to 3 to index CH1.
     */
    private void ChangeCVV0L (int WhichLine, int WhichColor) {

        // This is an exact comparison on a float, so it fires only on a frame where CH1 lands
        // exactly on the rounded value.
        if (CH1[WhichLine] == Math.round(Speed/2f) && (WhichColor == 0 || WhichColor == 1 || WhichColor == 2) && PlMin22 == -1 && !Dvij1 && Dvij2) {
            // Cycle for c = WhichColor: liniyaG[c+3][0] to liniyaV[c][2] to liniyaG[11-c][2] to
            // liniyaV[8-c][0] and back to the first. For c = 1 the rows are G4, V1, G10, V7. Each
            // step reads cvetPlit and writes cvetPlitR, so the steps can run in any order. A code
            // outside 0 to 5 leaves the target's texture and cvetPlitR unchanged.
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


        if (CH1[WhichLine] == Math.round(Speed/2f) && (WhichColor == 6 || WhichColor == 7 || WhichColor == 8) && PlMin22 == -1 && !Dvij1 && Dvij2) {
            // With k = WhichColor-6 the cycle is liniyaG[5-k][2] to liniyaV[WhichColor][2] to
            // liniyaG[9+k][0] to liniyaV[2-k][0] and back to the first. For WhichColor 7 the rows
            // are G4, V7, G10, V1.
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
     * Finds the tiles that sit exactly on the nine positions of group VrajWhat9; group 2 checks
     * slots 18 to 26. For each one it saves the index, color and position. It then shifts the tile
     * by -1000 so it can no longer match any position. The paste9 arrays hold nine entries. If
     * fewer than nine tiles match, the later entries keep the values from the previous call.
     */
    private void ClearNinePlitka (int VrajWhat9) {

        int j = 0;

        for (int i=0; i<54; i++) {

            for (int hel=0; hel<9; hel++) {
                if (doskaAll[i].getTranslation().x == dvijX000[hel+VrajWhat9*9] && doskaAll[i].getTranslation().y == dvijY000[hel+VrajWhat9*9]) {
                    paste9No[j] = i;
                    color9No[j] = cvetPlit[i];
                    paste9X[j] = doskaAll[i].getTranslation().x;
                    paste9Y[j] = doskaAll[i].getTranslation().y;
                    doskaAll[i].translate(-1000, -1000, 0);
                    j++;
                    if (j == 9) break;
                }

                // This leaves only the hel loop; the i loop keeps scanning. So once nine tiles are
                // found, no further tile may match.
                if (j == 9) break;

            }

        }

    }


    /**
     * Chooses a color paste from HowLine, Dvij1, Dvij2 and PlMin22, then puts back the nine tiles
     * saved by ClearNinePlitka. ClearNinePlitka must have run first.
     */
    private void PasteNinePlitka () {

        // Only the rotation is reset. translate is relative, so each call moves doskaC1[0] another
        // 3000 along negative x.
        doskaC1[0].clearRotation();
        doskaC1[0].translate(-3000, 0, 0);

        // Reversing PlMin22 swaps PasteColorPoCh and PasteColorProtivCh with the same arguments.
        // Under Dvij1, lines 0 and 8, 2 and 6, 3 and 11, and 5 and 9 share arguments with the two
        // calls swapped. Lines not listed, or Dvij1 and Dvij2 both clear, paste nothing. If both
        // flags are set, two pastes run.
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

        // Dvij2 handles only lines 0, 2, 3, 5, 6 and 8.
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


        for (int i=0; i<9; i++) {

            // The translation is cleared first because translate adds to the current offset. This
            // undoes the -1000 shift and puts each tile exactly on its saved spot.
            doskaAll[paste9No[i]].clearTranslation();
            doskaAll[paste9No[i]].translate(paste9X[i], paste9Y[i], 0);

        }

        // Reset after every call, whichever branch ran.
        kofZ5 = 0;

    }



}
