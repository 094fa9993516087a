package my.IxmeRex.KubicRubic;

import androidx.fragment.app.Fragment;
import com.threed.jpct.Object3D;

/**
 * Holds a 54-tile board and repaints tiles by colour code. Codes 0 to 5 map to the textures red1,
 * green1, blue1, orange1, white1 and yellow1.
 */
public class Fragment2 extends Fragment {
    private Object3D[] doskaAll = new Object3D[54];
    /**
     * ChangeCVG0R writes here but reads cvetPlit, so the copies in one call cannot feed into each
     * other and each one sees the colours from before the call.
     */
    private int[] cvetPlitR = new int[54];
    /**
     * Source colours for ChangeCVG0R. A code outside 0 to 5 leaves the target tile's texture and
     * cvetPlitR entry unchanged.
     */
    private int[] cvetPlit = new int[54];
    /**
     * Rows are picked by g. Rows 6 to 8 need at least 9 entries because index 8 is read. Rows 0 to
     * 5 and 9 to 11 need at least 3.
     */
    private int[][] liniyaG = new int[12][];
    /**
     * Only indexes 0 and 2 of each row are read here.
     */
    private int[][] liniyaV = new int[9][];
    private float[] CH1 = new float[4];
    private boolean Dvij1 = false;
    private boolean Dvij2 = false;
    private int PlMin22 = 1;
    /**
     * The mid-turn frame is Math.round(Speed/2). With 41 that is round(20.5f) = 21, so changing
     * Speed moves the repaint frame.
     */
    public float Speed = 41;

    // Halfway through a line turn, copies the colours of the four edge tiles around the turned line
    // to their neighbours (textures in doskaAll, colour codes in cvetPlitR).
    private void ChangeCVG0R(int chIndex, int g){
        // This is exact float equality, so the copy runs only on a call where CH1 holds exactly
        // the half value. A counter that steps past it skips the repaint. It also needs PlMin22 ==
        // 1, Dvij1 set and Dvij2 clear.
        if (CH1[chIndex] == Math.round(Speed/2) && (g == 0 || g == 1 || g == 2) && PlMin22 == 1 && Dvij1 && !Dvij2) {
            // For g 0 to 2, two tiles trade colours: liniyaG[g][0] and liniyaG[8-g][8]. For
            // example, g = 0 pairs rows 0 and 8. No temporary is needed because both reads come
            // from cvetPlit.
            if (cvetPlit[liniyaG[8 - g][8]] == 0)  {doskaAll[liniyaG[g][0]].setTexture("red1");cvetPlitR[liniyaG[g][0]] = 0;}
            else if (cvetPlit[liniyaG[8 - g][8]] == 1) {doskaAll[liniyaG[g][0]].setTexture("green1");cvetPlitR[liniyaG[g][0]] = 1;}
            else if (cvetPlit[liniyaG[8 - g][8]] == 2) {doskaAll[liniyaG[g][0]].setTexture("blue1");cvetPlitR[liniyaG[g][0]] = 2;}
            else if (cvetPlit[liniyaG[8 - g][8]] == 3) {doskaAll[liniyaG[g][0]].setTexture("orange1");cvetPlitR[liniyaG[g][0]] = 3;}
            else if (cvetPlit[liniyaG[8 - g][8]] == 4) {doskaAll[liniyaG[g][0]].setTexture("white1");cvetPlitR[liniyaG[g][0]] = 4;}
            else if (cvetPlit[liniyaG[8 - g][8]] == 5) {doskaAll[liniyaG[g][0]].setTexture("yellow1");cvetPlitR[liniyaG[g][0]] = 5;}
            // Other half of the swap. It still reads the pre-call colour of liniyaG[g][0], not the
            // one just written.
            if (cvetPlit[liniyaG[g][0]] == 0)  {doskaAll[liniyaG[8 - g][8]].setTexture("red1");cvetPlitR[liniyaG[8-g][8]] = 0;}
            else if (cvetPlit[liniyaG[g][0]] == 1) {doskaAll[liniyaG[8 - g][8]].setTexture("green1");cvetPlitR[liniyaG[8-g][8]] = 1;}
            else if (cvetPlit[liniyaG[g][0]] == 2) {doskaAll[liniyaG[8 - g][8]].setTexture("blue1");cvetPlitR[liniyaG[8-g][8]] = 2;}
            else if (cvetPlit[liniyaG[g][0]] == 3) {doskaAll[liniyaG[8 - g][8]].setTexture("orange1");cvetPlitR[liniyaG[8-g][8]] = 3;}
            else if (cvetPlit[liniyaG[g][0]] == 4) {doskaAll[liniyaG[8 - g][8]].setTexture("white1");cvetPlitR[liniyaG[8-g][8]] = 4;}
            else if (cvetPlit[liniyaG[g][0]] == 5) {doskaAll[liniyaG[8 - g][8]].setTexture("yellow1");cvetPlitR[liniyaG[8-g][8]] = 5;}
        }
        // For g 3 to 5, with k = g - 3, colours move one step around a ring of four:
        // liniyaV[8-k][0] to liniyaG[g][0] to liniyaV[k][2] to liniyaG[11-k][2] and back. For g =
        // 4 the ring is liniyaV[7][0], liniyaG[4][0], liniyaV[1][2], liniyaG[10][2].
        if (CH1[chIndex] == Math.round(Speed/2) && (g == 3 || g == 4 || g == 5) && PlMin22 == 1 && Dvij1 && !Dvij2) {
            if (cvetPlit[liniyaV[8 - (g - 3)][0]] == 0)  {doskaAll[liniyaG[g][0]].setTexture("red1");cvetPlitR[liniyaG[g][0]] = 0;}//1
            else if (cvetPlit[liniyaV[8 - (g - 3)][0]] == 1) {doskaAll[liniyaG[g][0]].setTexture("green1");cvetPlitR[liniyaG[g][0]] = 1;}
            else if (cvetPlit[liniyaV[8 - (g - 3)][0]] == 2) {doskaAll[liniyaG[g][0]].setTexture("blue1");cvetPlitR[liniyaG[g][0]] = 2;}
            else if (cvetPlit[liniyaV[8 - (g - 3)][0]] == 3) {doskaAll[liniyaG[g][0]].setTexture("orange1");cvetPlitR[liniyaG[g][0]] = 3;}
            else if (cvetPlit[liniyaV[8 - (g - 3)][0]] == 4) {doskaAll[liniyaG[g][0]].setTexture("white1");cvetPlitR[liniyaG[g][0]] = 4;}
            else if (cvetPlit[liniyaV[8 - (g - 3)][0]] == 5) {doskaAll[liniyaG[g][0]].setTexture("yellow1");cvetPlitR[liniyaG[g][0]] = 5;}
            if (cvetPlit[liniyaG[g][0]] == 0)  {doskaAll[liniyaV[0 + (g - 3)][2]].setTexture("red1");cvetPlitR[liniyaV[0+(g-3)][2]] = 0;}//2
            else if (cvetPlit[liniyaG[g][0]] == 1) {doskaAll[liniyaV[0 + (g - 3)][2]].setTexture("green1");cvetPlitR[liniyaV[0+(g-3)][2]]= 1;}
            else if (cvetPlit[liniyaG[g][0]] == 2) {doskaAll[liniyaV[0 + (g - 3)][2]].setTexture("blue1");cvetPlitR[liniyaV[0+(g-3)][2]] = 2;}
            else if (cvetPlit[liniyaG[g][0]] == 3) {doskaAll[liniyaV[0 + (g - 3)][2]].setTexture("orange1");cvetPlitR[liniyaV[0+(g-3)][2]] = 3;}
            else if (cvetPlit[liniyaG[g][0]] == 4) {doskaAll[liniyaV[0 + (g - 3)][2]].setTexture("white1");cvetPlitR[liniyaV[0+(g-3)][2]] = 4;}
            else if (cvetPlit[liniyaG[g][0]] == 5) {doskaAll[liniyaV[0 + (g - 3)][2]].setTexture("yellow1");cvetPlitR[liniyaV[0+(g-3)][2]] = 5;}
            if (cvetPlit[liniyaV[0+(g-3)][2]] == 0)  {doskaAll[liniyaG[11-(g-3)][2]].setTexture("red1");cvetPlitR[liniyaG[11-(g-3)][2]] = 0;}//3
            else if (cvetPlit[liniyaV[0+(g-3)][2]] == 1) {doskaAll[liniyaG[11-(g-3)][2]].setTexture("green1");cvetPlitR[liniyaG[11-(g-3)][2]] = 1;}
            else if (cvetPlit[liniyaV[0+(g-3)][2]] == 2) {doskaAll[liniyaG[11-(g-3)][2]].setTexture("blue1");cvetPlitR[liniyaG[11-(g-3)][2]] = 2;}
            else if (cvetPlit[liniyaV[0+(g-3)][2]] == 3) {doskaAll[liniyaG[11-(g-3)][2]].setTexture("orange1");cvetPlitR[liniyaG[11-(g-3)][2]] = 3;}
            else if (cvetPlit[liniyaV[0+(g-3)][2]] == 4) {doskaAll[liniyaG[11-(g-3)][2]].setTexture("white1");cvetPlitR[liniyaG[11-(g-3)][2]] = 4;}
            else if (cvetPlit[liniyaV[0+(g-3)][2]] == 5) {doskaAll[liniyaG[11-(g-3)][2]].setTexture("yellow1");cvetPlitR[liniyaG[11-(g-3)][2]] = 5;}
            if (cvetPlit[liniyaG[11-(g-3)][2]] == 0)  {doskaAll[liniyaV[8 - (g - 3)][0]].setTexture("red1");cvetPlitR[liniyaV[8-(g-3)][0]] = 0;}//4
            else if (cvetPlit[liniyaG[11-(g-3)][2]] == 1) {doskaAll[liniyaV[8 - (g - 3)][0]].setTexture("green1");cvetPlitR[liniyaV[8-(g-3)][0]] = 1;}
            else if (cvetPlit[liniyaG[11-(g-3)][2]] == 2) {doskaAll[liniyaV[8 - (g - 3)][0]].setTexture("blue1");cvetPlitR[liniyaV[8-(g-3)][0]] = 2;}
            else if (cvetPlit[liniyaG[11-(g-3)][2]] == 3) {doskaAll[liniyaV[8 - (g - 3)][0]].setTexture("orange1");cvetPlitR[liniyaV[8-(g-3)][0]] = 3;}
            else if (cvetPlit[liniyaG[11-(g-3)][2]] == 4) {doskaAll[liniyaV[8 - (g - 3)][0]].setTexture("white1");cvetPlitR[liniyaV[8-(g-3)][0]] = 4;}
            else if (cvetPlit[liniyaG[11-(g-3)][2]] == 5) {doskaAll[liniyaV[8 - (g - 3)][0]].setTexture("yellow1");cvetPlitR[liniyaV[8-(g-3)][0]] = 5;}
        }
        // For g 9 to 11, with k = g - 9, the ring is liniyaV[6+k][2] to liniyaG[g][0] to
        // liniyaV[2-k][0] to liniyaG[5-k][2] and back. For g = 10 that is liniyaV[7][2],
        // liniyaG[10][0], liniyaV[1][0], liniyaG[4][2]. Values 6 to 8 and any g outside 0 to 11
        // change nothing.
        if (CH1[chIndex] == Math.round(Speed/2) && (g == 9 || g == 10 || g == 11) && PlMin22 == 1 && Dvij1 && !Dvij2) {
            if (cvetPlit[liniyaV[6 + (g - 9)][2]] == 0)  {doskaAll[liniyaG[g][0]].setTexture("red1");cvetPlitR[liniyaG[g][0]] = 0;}//1
            else if (cvetPlit[liniyaV[6 + (g - 9)][2]] == 1) {doskaAll[liniyaG[g][0]].setTexture("green1");cvetPlitR[liniyaG[g][0]] = 1;}
            else if (cvetPlit[liniyaV[6 + (g - 9)][2]] == 2) {doskaAll[liniyaG[g][0]].setTexture("blue1");cvetPlitR[liniyaG[g][0]] = 2;}
            else if (cvetPlit[liniyaV[6 + (g - 9)][2]] == 3) {doskaAll[liniyaG[g][0]].setTexture("orange1");cvetPlitR[liniyaG[g][0]] = 3;}
            else if (cvetPlit[liniyaV[6 + (g - 9)][2]] == 4) {doskaAll[liniyaG[g][0]].setTexture("white1");cvetPlitR[liniyaG[g][0]] = 4;}
            else if (cvetPlit[liniyaV[6 + (g - 9)][2]] == 5) {doskaAll[liniyaG[g][0]].setTexture("yellow1");cvetPlitR[liniyaG[g][0]] = 5;}
            if (cvetPlit[liniyaG[g][0]] == 0)  {doskaAll[liniyaV[2 - (g - 9)][0]].setTexture("red1");cvetPlitR[liniyaV[2-(g-9)][0]] = 0;}//2
            else if (cvetPlit[liniyaG[g][0]] == 1) {doskaAll[liniyaV[2 - (g - 9)][0]].setTexture("green1");cvetPlitR[liniyaV[2-(g-9)][0]] = 1;}
            else if (cvetPlit[liniyaG[g][0]] == 2) {doskaAll[liniyaV[2 - (g - 9)][0]].setTexture("blue1");cvetPlitR[liniyaV[2-(g-9)][0]] = 2;}
            else if (cvetPlit[liniyaG[g][0]] == 3) {doskaAll[liniyaV[2 - (g - 9)][0]].setTexture("orange1");cvetPlitR[liniyaV[2-(g-9)][0]] = 3;}
            else if (cvetPlit[liniyaG[g][0]] == 4) {doskaAll[liniyaV[2 - (g - 9)][0]].setTexture("white1");cvetPlitR[liniyaV[2-(g-9)][0]] = 4;}
            else if (cvetPlit[liniyaG[g][0]] == 5) {doskaAll[liniyaV[2 - (g - 9)][0]].setTexture("yellow1");cvetPlitR[liniyaV[2-(g-9)][0]] = 5;}
            if (cvetPlit[liniyaV[2-(g-9)][0]] == 0)  {doskaAll[liniyaG[5-(g-9)][2]].setTexture("red1");cvetPlitR[liniyaG[5-(g-9)][2]] = 0;}//3
            else if (cvetPlit[liniyaV[2-(g-9)][0]] == 1) {doskaAll[liniyaG[5-(g-9)][2]].setTexture("green1");cvetPlitR[liniyaG[5-(g-9)][2]] = 1;}
            else if (cvetPlit[liniyaV[2-(g-9)][0]] == 2) {doskaAll[liniyaG[5-(g-9)][2]].setTexture("blue1");cvetPlitR[liniyaG[5-(g-9)][2]] = 2;}
            else if (cvetPlit[liniyaV[2-(g-9)][0]] == 3) {doskaAll[liniyaG[5-(g-9)][2]].setTexture("orange1");cvetPlitR[liniyaG[5-(g-9)][2]] = 3;}
            else if (cvetPlit[liniyaV[2-(g-9)][0]] == 4) {doskaAll[liniyaG[5-(g-9)][2]].setTexture("white1");cvetPlitR[liniyaG[5-(g-9)][2]] = 4;}
            else if (cvetPlit[liniyaV[2-(g-9)][0]] == 5) {doskaAll[liniyaG[5-(g-9)][2]].setTexture("yellow1");cvetPlitR[liniyaG[5-(g-9)][2]] = 5;}
            if (cvetPlit[liniyaG[5-(g-9)][2]] == 0)  {doskaAll[liniyaV[6 + (g - 9)][2]].setTexture("red1");cvetPlitR[liniyaV[6+(g-9)][2]] = 0;}//4
            else if (cvetPlit[liniyaG[5-(g-9)][2]] == 1) {doskaAll[liniyaV[6 + (g - 9)][2]].setTexture("green1");cvetPlitR[liniyaV[6+(g-9)][2]] = 1;}
            else if (cvetPlit[liniyaG[5-(g-9)][2]] == 2) {doskaAll[liniyaV[6 + (g - 9)][2]].setTexture("blue1");cvetPlitR[liniyaV[6+(g-9)][2]] = 2;}
            else if (cvetPlit[liniyaG[5-(g-9)][2]] == 3) {doskaAll[liniyaV[6 + (g - 9)][2]].setTexture("orange1");cvetPlitR[liniyaV[6+(g-9)][2]] = 3;}
            else if (cvetPlit[liniyaG[5-(g-9)][2]] == 4) {doskaAll[liniyaV[6 + (g - 9)][2]].setTexture("white1");cvetPlitR[liniyaV[6+(g-9)][2]] = 4;}
            else if (cvetPlit[liniyaG[5-(g-9)][2]] == 5) {doskaAll[liniyaV[6 + (g - 9)][2]].setTexture("yellow1");cvetPlitR[liniyaV[6+(g-9)][2]] = 5;}
        }
    }
}
