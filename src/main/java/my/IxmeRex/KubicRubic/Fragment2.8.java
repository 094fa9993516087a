package my.IxmeRex.KubicRubic;

import android.os.Handler;

import androidx.fragment.app.Fragment;
import com.threed.jpct.Object3D;

/*
 * Turning of cube lines and pasting of face colours onto the 3D board tiles,
 * rounding of tile positions, and saving of the colour state through a task
 * posted to the fragment's handler.
 */
public class Fragment2 extends Fragment {
    private Object3D[] doskaAll = new Object3D[54];
    private int[] cvetPlit = new int[54];
    private int[] cvetPlitR = new int[54];
    private int[][] liniyaG = new int[12][];
    private Object3D[] doskaC1 = new Object3D[9];
    // Rotates the 3x3 block starting at (ii, jj) clockwise and repaints it.
    private void PasteColorPoCh(int ii,int jj) {
        // ii+2 must be below 12, and rows ii..ii+2 need entries up to jj+2. Otherwise
        // ArrayIndexOutOfBoundsException is thrown during the reads, before any colour changes.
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

        // All nine colours are copied into ccCube before any write, because the writes overwrite
        // cells still to be read. With rows [a b c; d e f; g h i], the result is [g d a; h e b; i
        // f c].
        cvetPlit[liniyaG[ii + 0][jj + 0]]=ccCube[6];
        cvetPlit[liniyaG[ii + 0][jj + 1]]=ccCube[3];
        cvetPlit[liniyaG[ii + 0][jj + 2]]=ccCube[0];
        cvetPlit[liniyaG[ii + 1][jj + 0]]=ccCube[7];
        cvetPlit[liniyaG[ii + 1][jj + 1]]=ccCube[4];
        cvetPlit[liniyaG[ii + 1][jj + 2]]=ccCube[1];
        cvetPlit[liniyaG[ii + 2][jj + 0]]=ccCube[8];
        cvetPlit[liniyaG[ii + 2][jj + 1]]=ccCube[5];
        cvetPlit[liniyaG[ii + 2][jj + 2]]=ccCube[2];

        // cvetPlitR gets the same rotated colours, so it matches cvetPlit on these nine cells.
        cvetPlitR[liniyaG[ii + 0][jj + 0]]=ccCube[6];
        cvetPlitR[liniyaG[ii + 0][jj + 1]]=ccCube[3];
        cvetPlitR[liniyaG[ii + 0][jj + 2]]=ccCube[0];
        cvetPlitR[liniyaG[ii + 1][jj + 0]]=ccCube[7];
        cvetPlitR[liniyaG[ii + 1][jj + 1]]=ccCube[4];
        cvetPlitR[liniyaG[ii + 1][jj + 2]]=ccCube[1];
        cvetPlitR[liniyaG[ii + 2][jj + 0]]=ccCube[8];
        cvetPlitR[liniyaG[ii + 2][jj + 1]]=ccCube[5];
        cvetPlitR[liniyaG[ii + 2][jj + 2]]=ccCube[2];

        // Only the nine cells of this block are repainted, and a colour code outside 0..5 leaves
        // the old texture in place.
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
        // Every rotation schedules a save of the full colour state.
        getCvetLine();
    }
    // Rotates the 3x3 block starting at (ii, jj) counter-clockwise and repaints it.
    private void PasteColorProtivCh(int ii,int jj) {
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

        // Counter-clockwise turns [a b c; d e f; g h i] into [c f i; b e h; a d g]. Running this
        // after PasteColorPoCh on the same block restores it.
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
     * Snaps each tile to whole-number x and y and sets z to 0, since clearTranslation drops the
     * whole offset. Math.round rounds halves up, so 2.5 gives 3 and -2.5 gives -2.
     */
    private void DoskaMathRound(){
        for (int i = 0; i < 54; i++) {
            int tr = Math.round( doskaAll[i].getTranslation().x);
            int trr = Math.round( doskaAll[i].getTranslation().y);
            doskaAll[i].clearTranslation();
            doskaAll[i].translate(tr, trr, 0);
        }
    }
    /**
     * Repaints all 54 tiles from cvetPlit, and codes outside 0..5 keep the current texture.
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
     * mjO picks one of the nine doskaC1 tiles (0..8) and paints it with the colour of cell (siO,
     * ljO) of liniyaG.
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
     * Maps the 3x3 cells to doskaC1 out of row order: the first row goes to 3, 5, 8, the second to
     * 1, 0, 6 and the third to 2, 4, 7. The centre cell goes to doskaC1[0].
     */
    private void SmenaCvPredKvadrat(int siO,int siO1,int siO2,int ljO,int ljO1,int ljO2){
        SmenaCvPred(siO,ljO,3);SmenaCvPred(siO,ljO1,5);SmenaCvPred(siO,ljO2,8);
        SmenaCvPred(siO1,ljO,1);SmenaCvPred(siO1,ljO1,0);SmenaCvPred(siO1,ljO2,6);
        SmenaCvPred(siO2,ljO,2);SmenaCvPred(siO2,ljO1,4);SmenaCvPred(siO2,ljO2,7);
    }
    /**
     * Handler() binds to the looper of the thread that creates the fragment, so the save runs on
     * that thread.
     */
    final Handler handler = new Handler();
    int SbrosLog2 = 0;
    private synchronized void getCvetLine(){
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The snapshot is taken when the task runs, not when it is posted, so moves queued
                // before it runs all save the latest colours. synchronized covers only the
                // posting.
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
                // The order is rows 0-8 at columns 0-2, then rows 6-8 at columns 3-5, then rows
                // 6-8 at columns 6-8, then rows 9-11 at columns 0-2. So n[27] is the colour of
                // liniyaG[6][3], saved under key "n27". Rows 6-8 need at least nine entries.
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
                // SbrosLog2 is read when the task runs, and any non-zero value skips saving the
                // whole snapshot.
                if(SbrosLog2==0){
                    for (int i = 0; i < 54; i++) {
                        activity.saveFile("n" + String.valueOf(i), String.valueOf(n[i])); } } }
        });
    }
}
