package my.IxmeRex.KubicRubic;

import androidx.fragment.app.Fragment;
import com.threed.jpct.Object3D;

/**
 * Holds the cube's 54 tiles and their colour codes, and recolours the tiles that cross from one
 * face to another partway through a turn.
 */
public class Fragment2 extends Fragment {
    private boolean Dvij1 = false, Dvij2 = false;              // внутри поворот флаг
    private Object3D[] doskaAll = new Object3D[54];                     // массив куба
    /**
     * Colour codes written during a turn. The methods below only write here and only read
     * cvetPlit, so every recolour in one call sees the colours from before that call.
     */
    private int[] cvetPlitR = new int[54];              // меняющаяся цветность плит
    /**
     * Codes 0 to 5 match the textures red1, green1, blue1, orange1, white1 and yellow1. Any other
     * value makes the matching branches below change nothing.
     */
    private int[] cvetPlit = new int[54];               // цветность плит
    /**
     * Entries hold indexes into doskaAll, cvetPlit and cvetPlitR. The methods below use only
     * positions 0 and 2 of each row.
     */
    private int[][] liniyaG = new int[12][];            // линии координатные
    private int[][] liniyaV = new int[9][];             // линии координатные
    /**
     * Selects the direction: -1 lets ChangeCVG0L act, 1 lets ChangeCVG0R6to8 act.
     */
    private int PlMin22 = 1;                                                 // мин/плюс
    /**
     * Indexed by the q argument of the methods below, so q must be 0 to 3.
     */
    private float[] CH1 = new float[4];        // замер градусов
    /**
     * Half of it is the trigger angle: Math.round(41f / 2) = Math.round(20.5f) = 21. The test is
     * an exact float equality, so only a counter that lands exactly on 21.0 triggers the swap.
     */
    public float Speed = (float) 41;                   // скорость градусов

    /**
     * Acts only when CH1[q] equals the rounded half of Speed, PlMin22 is -1, Dvij1 is set and
     * Dvij2 is clear. m picks the line: 0-2 swap two tiles, and 3-5 and 9-11 rotate four tiles.
     * For 6-8 or any other m nothing changes. A second call with the same state gives the same
     * result, because only cvetPlit is read.
     */
    private void ChangeCVG0L(int q, int m) {    // очередной цикл смены позиций
        // *** H
        // смена местами
        // H, к кромке ЛЕВО или ПРАВО : H0L
        if (CH1[q] == Math.round(Speed / 2) && (m == 0 || m == 1 || m == 2) && PlMin22 == -1 &&
                Dvij1 && !Dvij2) {
            // (0-8, 1-7, 2-6) поменять местами цвета
            if (cvetPlit[liniyaG[8 - m][0]] == 0) {
                // Copies the old colour of liniyaG[8 - m][0] onto liniyaG[m][2]. For m = 0 that is
                // row 8 onto row 0.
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
            // Reads cvetPlit, not cvetPlitR, so this still sees the colour liniyaG[m][2] had
            // before the block above. Reading the freshly written value instead would leave both
            // tiles with one colour.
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
                // Four-tile cycle, e.g. m = 4: liniyaV[1][0] -> liniyaG[4][2] -> liniyaV[7][2] ->
                // liniyaG[10][0] -> liniyaV[1][0]. Each step takes its source from cvetPlit, so
                // the order of the four blocks does not matter.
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
            // Takes the old colour of liniyaG[m][2], the tile recoloured just above.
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
            // For m = 3 the target is liniyaG[11][0], and for m = 5 it is liniyaG[9][0].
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
            // Closes the cycle by giving the first source tile the colour of the last target.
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
            // Mirror cycle, e.g. m = 10: liniyaV[1][2] -> liniyaG[10][2] -> liniyaV[7][0] ->
            // liniyaG[4][0] -> liniyaV[1][2].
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
            // For m = 9 the target is liniyaG[5][0], and for m = 11 it is liniyaG[3][0].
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
     * Same trigger as ChangeCVG0L, but only for PlMin22 == 1 and m from 6 to 8. Other m values
     * change nothing.
     */
    private void ChangeCVG0R6to8 (int q, int m) {    // очередной цикл смены позиций
        // r, к кромке ПРАВО
        if (CH1[q] == Math.round(Speed / 2) && (m == 6 || m == 7 || m == 8) && PlMin22 == 1 && Dvij1 && !Dvij2) {
            // (6-2, 7-1, 8-0) поменять местами цвета
            if (cvetPlit[liniyaG[2 - (m - 6)][2]] == 0) {
                // Pairs liniyaG[m][0] with liniyaG[8 - m][2]: 6 with 2, 7 with 1, 8 with 0.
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
            // Reads the pre-turn colour from cvetPlit, so the two tiles exchange colours rather
            // than both taking one.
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
}
