package my.IxmeRex.KubicRubic;

import android.os.Handler;

import androidx.fragment.app.Fragment;
import com.threed.jpct.Object3D;

public class Fragment2 extends Fragment {
    private Object3D plane0;

    private int[] cvetPlit=new int[54];
    private int[][] liniyaG=new int[12][];
    public int ivis2 = 0;
    public int ivis3 = 0;

    final Handler handler = new Handler();

    int SbrosLog2 =0;
    private boolean SbrosLogRek3 = false;

    // counts the faces whose nine tiles share one colour and announces a new level when the count grows
    public void getCvetPlitRek(){
        int solved;
        // Each face is three rows of liniyaG with three tile indexes each, all compared to the
        // first tile's colour. Rows 6 to 8 hold three faces, at columns 0-2, 3-5 and 6-8. Every
        // row must be filled, and its entries must lie in 0..53, before this runs.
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

        ivis2 = 0;
        // ivis2 always holds the latest count, even when nothing is announced.
        ivis2 = solved;

        // ivis3 only ever rises, so each count is announced once and a face that breaks again
        // never lowers it. Nothing is announced while SbrosLog2 is nonzero or SbrosLogRek3 is
        // true.
        if(SbrosLog2==0 && SbrosLogRek3==false && solved>ivis3) {
            MainActivity ma = ((MainActivity)getActivity());
            ivis3 = ivis2;
            // The runnable reads ivis2 when it runs, not solved, so a later call that changes
            // ivis2 first decides which level message is shown.
            handler.post(new Runnable() {
                public void run() {
            MainActivity ma = (MainActivity)getActivity();
            ma.BTNextLevOk.setText(R.string.C_cont22);
            if(ma.ChReklama > 0) ma.ChReklama--;

            if (ivis2 == 1) {
                soundRand();
                ma.BTNextLev.setText(R.string.C_1);
                ma.RekGameAdsMain();
                // The level is stored as text equal to the count, for example "1".
                ma.saveFile("uroven", "1");
            }
            if (ivis2 == 2) {
                soundRand();
                ma.BTNextLev.setText(R.string.C_2);
                ma.RekGameAdsMain();
                ma.saveFile("uroven", "2");
            }
            if (ivis2 == 3) {
                soundRand();
                ma.BTNextLev.setText(R.string.C_3);
                ma.RekGameAdsMain();
                ma.saveFile("uroven", "3");
            }
            if (ivis2 == 4) {
                soundRand();
                ma.BTNextLev.setText(R.string.C_4);
                ma.RekGameAdsMain();
                ma.saveFile("uroven", "4");
            }
            if (ivis2 == 5) {
                ma.SoundUroven3();
                ma.BTNextLev.setText(R.string.C_5);
                ma.RekGameAdsMain();
                ma.saveFile("uroven", "5");
            }
            if (ivis2 == 6) {
                // Rounding a value in [0,1) gives 0 below 0.5 and 1 from 0.5 up, so each victory
                // sound is picked about half the time.
                double z3 = Math.random() * 1;
                int ivisChisl = (int) Math.round(z3);
                if (ivisChisl == 0) {
                    ma.SoundPobeda3();
                }
                if (ivisChisl == 1) {
                    ma.SoundPobeda1();
                }
                ma.BTNextLev.setText(R.string.C_6);
                // Six is the highest count, so only here does the confirm button get its other
                // label.
                ma.BTNextLevOk.setText(R.string.C_sbros);
                ma.RekGameAdsMain();
                ma.saveFile("uroven", "6");
            }//if ivis2

                }});
        }
    }//getCvetPlitRek

    /**
     * Values outside 1..6 leave the current texture unchanged.
     */
    public void changeFon(int ichangeFon){
        if(ichangeFon==1) plane0.setTexture("textureFon");
        if(ichangeFon==2) plane0.setTexture("textureFon2");
        if(ichangeFon==3) plane0.setTexture("textureFon3");
        if(ichangeFon==4) plane0.setTexture("textureFon4");
        if(ichangeFon==5) plane0.setTexture("textureFon5");
        if(ichangeFon==6) plane0.setTexture("textureFon6");
    }//changeFon

    public void toastStringS(final String Smessage){
        // The toast goes through the handler, so this method can be called from a thread other
        // than the handler's.
        handler.post(new Runnable() {public void run() {
            MainActivity ma = (MainActivity)getActivity();
        ma.toastString(Smessage); }});
    }//toastStringS

    private int log_Shadow = 0;
    private boolean EmulatorShadow =false;
    private void changeChipsShadow(){
        if(EmulatorShadow ==true){
        }
    }//changeChipsShadow
    public void log_ShadowAct(int ilog_Shadow){
        log_Shadow = ilog_Shadow;
        SelectShadow(ilog_Shadow,0);
    }//log_ShadowAct

    /**
     * Stores the int as decimal text, for example 12 becomes "12".
     */
    private void S(String keyword, int val){
        MainActivity ma = (MainActivity)getActivity();
        ma.saveFile(keyword, String.valueOf(val));
    }//S
}//Fragment2
