package my.IxmeRex.KubicRubic;

import androidx.fragment.app.Fragment;
import com.threed.jpct.Object3D;

/**
 * Tile colours are integer codes 0 red, 1 green, 2 blue, 3 orange, 4 white, 5 yellow, each shown
 * with the matching "<colour>1" texture. Any other code leaves the tile's texture and cvetPlitR
 * entry unchanged.
 */
public class Fragment2 extends Fragment {
    private boolean Dvij1 = false, Dvij2 = false;
    private Object3D[] doskaAll = new Object3D[54];
    /**
     * массив, в котором хранятся цвета плиток в виде целых чисел
     */
    private int[] cvetPlitR = new int[54];
    /**
     * These methods only read cvetPlit and only write cvetPlitR. Every step therefore sees the
     * colours from before the turn, which is what lets two- and four-tile exchanges run without a
     * temporary. Writing into cvetPlit instead would let later steps read colours that were
     * already moved.
     */
    private int[] cvetPlit = new int[54];
    private int[][] liniyaG = new int[12][];
    private int[][] liniyaV = new int[9][];
    /**
     * Turn direction: the code tests for exactly 1 or -1. Any other value makes both methods do
     * nothing.
     */
    private int PlMin22 = 1;
    /**
     * Per-turn progress counters. The n passed to the methods must be 0..3.
     */
    private float[] CH1 = new float[4];
    /**
     * The swap frame is derived from this value: Math.round(41f / 2) = Math.round(20.5f) = 21.
     */
    public float Speed = 41f;

    /**
     * Two-tile exchange for rows i = 6..8, only when PlMin22 is -1, Dvij1 is set and Dvij2 is
     * clear. Row i maps to row 2 - (i - 6), so 6 pairs with 2, 7 with 1 and 8 with 0. Rows i need
     * at least 9 entries, because index 8 is read.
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

                // This reads the old colour of liniyaG[i][8] from cvetPlit, so the write just
                // above does not affect it.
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
     * Four-tile rotation when PlMin22 is 1, Dvij1 is clear and Dvij2 is set. Only i = 0..2 and i =
     * 6..8 do anything, and i = 3..5 falls through. The two branches test disjoint values of i, so
     * at most one runs per call.
     */
    private void ChangeCVV0R(int n, int i) {
        // на середине поворота плитки четырёх граней переходят по кругу
        if (CH1[n] == Math.round(Speed / 2)) {
            // Cycle for i = 0..2: G[11-i][0] goes to V[i][0], then to G[i+3][2], then to
            // V[8-i][2], and back to G[11-i][0]. For i = 0 that is G[11][0] → V[0][0] → G[3][2] →
            // V[8][2] → G[11][0].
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

                // The second hop of the cycle. Its source is the old V[i][0] from cvetPlit, not
                // the colour written to it just above.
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

                // The third hop uses the old colour of G[i+3][2].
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

                // Closing hop. The old V[8-i][2] lands where the cycle started.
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

            // Cycle for i = 6..8, with k = i - 6: G[9+k][2] → V[i][0] → G[5-k][0] → V[2-k][2] →
            // G[9+k][2]. For i = 6 that is G[9][2] → V[6][0] → G[5][0] → V[2][2] → G[9][2].
            if ((i == 6 || i == 7 || i == 8) && (PlMin22 == 1 && !Dvij1 && Dvij2)) {
                // These checks are separate ifs rather than an else-if chain. Each compares the
                // same unchanged cvetPlit value against a different code, so at most one of them
                // matches.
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

                // The source is again the pre-turn colour of G[5-k][0].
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

                // Closing hop. The old V[2-k][2] returns to G[9+k][2], completing the four-tile
                // cycle.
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
}
