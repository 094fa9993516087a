package my.IxmeRex.KubicRubic;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import com.threed.jpct.Object3D;

public class Fragment2 extends Fragment {
    final Handler handler = new Handler();
    private int HowLine = 0;
    public boolean inTouchFragment = true;
    private boolean Dvij2 = false;
    private Object3D doskaAll[] = new Object3D[54];
    private int cvetPlitR[] = new int[54];
    private int cvetPlit[] = new int[54];

    private int liniyaG[][] = new int[12][];
    private int liniyaV[][] = new int[9][];
    private float dvijX[] = new float[54]; //coordinate first
    private float dvijY[] = new float[54]; //coordinate second
    private int PlMin = 1;
    private float CH1[] = new float[4];
    private float CH2[] = new float[4];
    private float kofZ1 = 0f;
    private float kofZ2[] = new float[4];
    public float Speed = 41;
    private boolean SbrosLog = false;
    int SbrosLog2 = 0;

    /**
     * Advances vertical line i by one animation frame, with i1 picking the counter slot; i must be
     * at least 3 because the horizontal lines are written back at column i - 3.
     */
    private void MoveLinesGF6to8V(int i, int i1) {

        CH1[i1]++;
        kofZ2[i1] = kofZ2[i1] + kofZ1;
        // Translation is cleared first so that each frame places every plate at its absolute
        // dvijX/dvijY position instead of adding to the last frame's offset.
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
        // With PlMin 1 the eleven trailing plates move down one step and plate 0 jumps up eleven
        // steps to wrap to the other end. With Speed 41 a step is 86.666664 / 41 ≈ 2.114, so after
        // 41 frames each plate has moved one full 86.666664 and the wrapped plate about 953.33.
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
            // Rotation is not cleared, so these slices add up to 2π after Speed frames and the
            // wrapped plate ends in its starting orientation.
            doskaAll[liniyaV[i][0]].rotateX(-((float) (2 * Math.PI / Speed)) * PlMin);
            // Only the wrapping plate leaves the plane; the rest stay at z = 0.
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
        // This mirrors the case above: plate 11 wraps backwards while the others move up one step.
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
        // Once Speed frames have played, the plates sit one slot further along, so the index table
        // is rotated to match. Speed must be positive, or a step becomes infinite.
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

            // Rows 6–8 use column i while the other rows use i - 3, so the vertical and horizontal
            // tables keep naming the same plates.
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
            // These are reset so the next plate step starts from frame 0 and a flat z curve.
            CH1[i1] = 0;
            CH2[i1] = CH2[i1] + 1;
            kofZ2[i1] = 0f;
            // Three plate steps make one finished move, and only then are positions rounded and
            // colours committed.
            if (CH2[i1] >= 3) {
                DoskaMathRound();
                // cvetPlitR is copied into cvetPlit here, after rounding and before
                // PasteNinePlitka and the colour reads that follow.
                for (int h = 0; h < 54; h++) {
                    cvetPlit[h] = cvetPlitR[h];
                }
                if (HowLine == 3 || HowLine == 5) {
                    if (Dvij2) {
                        PasteNinePlitka();
                    }
                }
                CH2[i1] = 0;
                Dvij2 = false;
                if (SbrosLog2 != 0) {
                    SbrosLog = true;
                }
                if (SbrosLog2 == 0) {
                    handler.post(new Runnable() {  //call UI thread
                        public void run() {
                            MainActivity sa = (MainActivity) getActivity();
                            String filetime = sa.openFile("startgamezero");
                            // On the first finished move ("-5") the flag is saved as "1", so the
                            // menu is shown either way and the file is written only once.
                            if (filetime.equals("-5")) {
                                sa.saveFile("startgamezero", "1");
                                sa.BTMenu.setVisibility(View.VISIBLE);
                            }
                            if (filetime.equals("1")) {
                                sa.BTMenu.setVisibility(View.VISIBLE);
                            }
                            // Touch input opens again only after the move has fully finished.
                            inTouchFragment = true;
                        }
                    });
                }
                if (SbrosLog == false) {
                    // The activity is looked up here, outside the posted Runnable, so the Runnable
                    // uses the reference taken at this point.
                    final MainActivity sa3 = (MainActivity) getActivity();
                    handler.post(new Runnable() {  //call UI thread
                        public void run() {
                            sa3.BTMenu.setEnabled(true);
                        }
                    });
                }
                getCvetLine();
                getCvetPlitRek();
                MainActivity sa33 = (MainActivity) getActivity();
            }
        }
    }
}
