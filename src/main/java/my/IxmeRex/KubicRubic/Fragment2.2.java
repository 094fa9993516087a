package my.IxmeRex.KubicRubic;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import com.threed.jpct.Object3D;

public class Fragment2 extends Fragment {

	final Handler handler = new Handler();
	

	   private int HowLine=0;
	    public boolean inTouchFragment  = true;

	private boolean Dvij1 = false;
     private boolean Dvij2 = false;
	private Object3D[] doskaAll = new Object3D[54];// массив на 54 плитки
	private int[] cvetPlitR = new int[54];// сохраняет цвета всех плиток на ранней стадии когда идет вращение линий
	private int[] cvetPlit = new int[54];//сохраняет цвета всех плиток
	private int[][] liniyaG = new int[12][];
	private int[][] liniyaV = new int[9][];
	private float[] dvijX = new float[54];// Смещение каждой плитки по оси X
	private float[] dvijY = new float[54];// Смещение каждой плитки по оси Y
	private int PlMin = 1;// +1 - по часовой сторости  -1 против часовой сторости

	private float[] CH1 = new float[4];// счётчик кадров текущего шага
	private float[] CH2 = new float[4];// счётчик шагов
	private float kofZ1=0;// приращение угла за кадр

	private float[] kofZ2 = new float[4];// угол для смещения по оси Z
    public float Speed = 41;// число кадров на один шаг

	//---------------------------------------------------------------
    private boolean SbrosLog = false;
    int SbrosLog2=0;

	/**
	 * Animates one frame of horizontal line n (6 to 8, so n-6 stays 0 to 2) for slot nn; PlMin
	 * must be 1 or -1, otherwise counters still run but no tile moves and the line is not shifted.
	 */
	private void MoveLinesGF6to8G(int n, int nn) {
		CH1[nn] += 1;
		kofZ2[nn] += kofZ1;

		//-------------
		doskaAll[liniyaG[n][0]].clearTranslation();
		// Translations are cleared every frame because dvijX/dvijY hold each tile's total offset,
		// which is then reapplied once.
		doskaAll[liniyaG[n][1]].clearTranslation();
		doskaAll[liniyaG[n][2]].clearTranslation();
		doskaAll[liniyaG[n][3]].clearTranslation();
		doskaAll[liniyaG[n][4]].clearTranslation();
		doskaAll[liniyaG[n][5]].clearTranslation();
		doskaAll[liniyaG[n][6]].clearTranslation();
		doskaAll[liniyaG[n][7]].clearTranslation();
		doskaAll[liniyaG[n][8]].clearTranslation();

		//-------------//поворот по часовой стрелки
		if (PlMin == 1) {

			// One step moves eight tiles one slot (86.666664) and wraps the end tile back over
			// eight slots; with Speed 41 that is about 2.11 per frame for the others and 16.91 for
			// it.
			dvijX[liniyaG[n][0]] -= 86.666664f / Speed * 8;//координаты по оси X
			dvijX[liniyaG[n][1]] += 86.666664f / Speed;
			dvijX[liniyaG[n][2]] += 86.666664f / Speed;
			dvijX[liniyaG[n][3]] += 86.666664f / Speed;
			dvijX[liniyaG[n][4]] += 86.666664f / Speed;
			dvijX[liniyaG[n][5]] += 86.666664f / Speed;
			dvijX[liniyaG[n][6]] += 86.666664f / Speed;
			dvijX[liniyaG[n][7]] += 86.666664f / Speed;
			dvijX[liniyaG[n][8]] += 86.666664f / Speed;

			//---------------------

			doskaAll[liniyaG[n][0]].rotateY((float) ((2 * Math.PI)/Speed) * PlMin);
			// The wrapping tile turns 2π/Speed per frame, a full turn per step, and lifts in Z
			// along -82*sin(kofZ2) so it passes over the row.
			doskaAll[liniyaG[n][0]].translate(dvijX[liniyaG[n][0]], dvijY[liniyaG[n][0]], -82* (float) Math.sin(kofZ2[nn] ));
			doskaAll[liniyaG[n][1]].translate(dvijX[liniyaG[n][1]], dvijY[liniyaG[n][1]], 0);
			doskaAll[liniyaG[n][2]].translate(dvijX[liniyaG[n][2]], dvijY[liniyaG[n][2]], 0);
			doskaAll[liniyaG[n][3]].translate(dvijX[liniyaG[n][3]], dvijY[liniyaG[n][3]], 0);
			doskaAll[liniyaG[n][4]].translate(dvijX[liniyaG[n][4]], dvijY[liniyaG[n][4]], 0);
			doskaAll[liniyaG[n][5]].translate(dvijX[liniyaG[n][5]], dvijY[liniyaG[n][5]], 0);
			doskaAll[liniyaG[n][6]].translate(dvijX[liniyaG[n][6]], dvijY[liniyaG[n][6]], 0);
			doskaAll[liniyaG[n][7]].translate(dvijX[liniyaG[n][7]], dvijY[liniyaG[n][7]], 0);
			doskaAll[liniyaG[n][8]].translate(dvijX[liniyaG[n][8]], dvijY[liniyaG[n][8]], 0);
			ChangeCVG0R6to8(nn, HowLine);
		}

		//-------------
		if (PlMin == -1) {

			dvijX[liniyaG[n][8]] += 86.666664f/ Speed* 8;//координаты по оси X
			dvijX[liniyaG[n][7]] -= 86.666664f / Speed;
			dvijX[liniyaG[n][6]] -= 86.666664f / Speed;
			dvijX[liniyaG[n][5]] -= 86.666664f / Speed;
			dvijX[liniyaG[n][4]] -= 86.666664f / Speed;
			dvijX[liniyaG[n][3]] -= 86.666664f / Speed;
			dvijX[liniyaG[n][2]] -= 86.666664f / Speed;
			dvijX[liniyaG[n][1]] -= 86.666664f / Speed;
			dvijX[liniyaG[n][0]] -= 86.666664f / Speed;

			//---------------------

			doskaAll[liniyaG[n][8]].rotateY((float) ((2 * Math.PI)/Speed) * PlMin);
			doskaAll[liniyaG[n][8]].translate(dvijX[liniyaG[n][8]], dvijY[liniyaG[n][8]], -82* (float) Math.sin(kofZ2[nn] ));
			doskaAll[liniyaG[n][7]].translate(dvijX[liniyaG[n][7]], dvijY[liniyaG[n][7]], 0);
			doskaAll[liniyaG[n][6]].translate(dvijX[liniyaG[n][6]], dvijY[liniyaG[n][6]], 0);
			doskaAll[liniyaG[n][5]].translate(dvijX[liniyaG[n][5]], dvijY[liniyaG[n][5]], 0);
			doskaAll[liniyaG[n][4]].translate(dvijX[liniyaG[n][4]], dvijY[liniyaG[n][4]], 0);
			doskaAll[liniyaG[n][3]].translate(dvijX[liniyaG[n][3]], dvijY[liniyaG[n][3]], 0);
			doskaAll[liniyaG[n][2]].translate(dvijX[liniyaG[n][2]], dvijY[liniyaG[n][2]], 0);
			doskaAll[liniyaG[n][1]].translate(dvijX[liniyaG[n][1]], dvijY[liniyaG[n][1]], 0);
			doskaAll[liniyaG[n][0]].translate(dvijX[liniyaG[n][0]], dvijY[liniyaG[n][0]], 0);
			ChangeCVG0L6to8(nn, HowLine);
		}

		// After Speed frames the step is finished, so the tile indices shift one slot the same way
		// the tiles moved.
		if (CH1[nn] >= Speed) {//Скорость
			//По часовой стрелки
			if (PlMin == 1) {
				int temp = liniyaG[n][0];
				liniyaG[n][0] = liniyaG[n][1];
				liniyaG[n][1] = liniyaG[n][2];
				liniyaG[n][2] = liniyaG[n][3];

				liniyaG[n][3] = liniyaG[n][4];
				liniyaG[n][4] = liniyaG[n][5];
				liniyaG[n][5] = liniyaG[n][6];

				liniyaG[n][6] = liniyaG[n][7];
				liniyaG[n][7] = liniyaG[n][8];
				liniyaG[n][8] = temp;
			}
			//Против часовой стрелки
			if (PlMin == -1) {
				int temp = liniyaG[n][8];
				liniyaG[n][8] = liniyaG[n][7];
				liniyaG[n][7] = liniyaG[n][6];
				liniyaG[n][6] = liniyaG[n][5];

				liniyaG[n][5] = liniyaG[n][4];
				liniyaG[n][4] = liniyaG[n][3];
				liniyaG[n][3] = liniyaG[n][2];

				liniyaG[n][2] = liniyaG[n][1];
				liniyaG[n][1] = liniyaG[n][0];
				liniyaG[n][0] = temp;
			}
			// Copies the shifted horizontal line back into the vertical lines so both index tables
			// describe the same tiles.
			liniyaV[0][n-6]  = liniyaG[n][0];liniyaV[1][n-6]  = liniyaG[n][1];liniyaV[2][n-6]  = liniyaG[n][2];
			liniyaV[3][n]  = liniyaG[n][3];   liniyaV[4][n]  = liniyaG[n][4];   liniyaV[5][n]  = liniyaG[n][5];
			liniyaV[6][n-6]  = liniyaG[n][6];liniyaV[7][n-6]  = liniyaG[n][7];liniyaV[8][n-6]  = liniyaG[n][8];

			CH1[nn] = 0;
			CH2[nn] += 1;
			// Reset so the Z lift starts from zero again on the next step.
			kofZ2[nn] = 0;
			// A turn is three steps; only then are positions rounded and the colours gathered
			// during the turn committed to cvetPlit.
			if (CH2[nn] >= 3 ) {
				DoskaMathRound();
				for(int i=0; i< 54; i++){
					cvetPlit[i] = cvetPlitR[i];
				}
				if(HowLine == 6 || HowLine ==8){
					if(Dvij1) {
						PasteNinePlitka();
					}
				}
				CH2[nn] = 0;
				Dvij1 = false;

			 	// A nonzero SbrosLog2 sets SbrosLog, which stops the menu button from being
			 	// re-enabled below.
			 	if(SbrosLog2!=0)
			 	{
					SbrosLog=true;
				}

			 	if(SbrosLog2==0)
				 {
					 // View changes are posted through the handler; a first game ("-5") is marked
					 // "1" so later turns only show the menu button.
					 handler.post(new Runnable() {
						 public void run() {
							 MainActivity activity = (MainActivity) getActivity();//Преврашение из конткста в активность
							 String Eup=activity.openFile("startgamezero");
							 if(Eup.equals("-5")) {
								 activity.saveFile("startgamezero", "1");
								 activity.BTMenu.setVisibility(View.VISIBLE);
							 }
							 if(Eup.equals("1")) {
								 activity.BTMenu.setVisibility(View.VISIBLE);
							 }
							 // Touch input is accepted again only after the turn has fully
							 // finished.
							 inTouchFragment  = true;
						 }
					 });
				 }

			 	if(!SbrosLog) {
					 final MainActivity activity = (MainActivity) getActivity();//Преврашение из конткста в активность
					 handler.post(new Runnable() {
						 public void run() {
							 activity.BTMenu.setEnabled(true);//Включает кнопку
						 }
					 });
				 }
				 getCvetLine();
				 getCvetPlitRek();
				MainActivity activity = (MainActivity) getActivity();
			}
		}

	}

	/**
	 * Animates one frame of vertical line n for slot nn; same step and turn rules as the
	 * horizontal version.
	 */
	private void MoveLinesGF0to5a9to11V(int n, int nn)
	{
		CH1[nn] += 1;
		kofZ2[nn] += kofZ1;

		//-------------
		doskaAll[liniyaV[n][0]].clearTranslation();
		doskaAll[liniyaV[n][1]].clearTranslation();
		doskaAll[liniyaV[n][2]].clearTranslation();

		//-------------
		if (PlMin == 1) {

			// Vertical slots are 82 apart: two tiles move one slot and the end tile wraps back two
			// slots (164).
			dvijY[liniyaV[n][0]]+=164/Speed;//координаты по оси Y
			dvijY[liniyaV[n][1]]-=82/Speed;
			dvijY[liniyaV[n][2]]-=82/Speed;

			//---------------------

			doskaAll[liniyaV[n][0]].rotateX(-(float) ((2 * Math.PI)/Speed) * PlMin);
			doskaAll[liniyaV[n][0]].translate(dvijX[liniyaV[n][0]], dvijY[liniyaV[n][0]], -82* (float) Math.sin(kofZ2[nn] ));
			doskaAll[liniyaV[n][1]].translate(dvijX[liniyaV[n][1]], dvijY[liniyaV[n][1]], 0);
			doskaAll[liniyaV[n][2]].translate(dvijX[liniyaV[n][2]], dvijY[liniyaV[n][2]], 0);
			ChangeCVV0R(nn, HowLine);
		}

		//-------------
		if (PlMin == -1) {

			dvijY[liniyaV[n][2]]-=164/Speed;
			dvijY[liniyaV[n][1]]+=82/Speed;
			dvijY[liniyaV[n][0]]+=82/Speed;

			doskaAll[liniyaV[n][2]].rotateX(-(float) ((2 * Math.PI)/Speed) * PlMin);
			doskaAll[liniyaV[n][2]].translate(dvijX[liniyaV[n][2]], dvijY[liniyaV[n][2]], -82* (float) Math.sin(kofZ2[nn] ));
			doskaAll[liniyaV[n][1]].translate(dvijX[liniyaV[n][1]], dvijY[liniyaV[n][1]], 0);
			doskaAll[liniyaV[n][0]].translate(dvijX[liniyaV[n][0]], dvijY[liniyaV[n][0]], 0);
			ChangeCVV0L(nn, HowLine);
		}

		if (CH1[nn] >= Speed) {//Скорость
			//По часовой стрелки
			if (PlMin == 1) {
				int temp = liniyaV[n][0];
				liniyaV[n][0] = liniyaV[n][1];
				liniyaV[n][1] = liniyaV[n][2];
				liniyaV[n][2] = temp;
			}
			//Против часовой стрелки
			if (PlMin == -1) {
				int temp = liniyaV[n][2];
				liniyaV[n][2] = liniyaV[n][1];
				liniyaV[n][1] = liniyaV[n][0];
				liniyaV[n][0] = temp;
			}
			// Copies the shifted vertical line back into horizontal lines 6 to 8 at column n.
			liniyaG[6][n]  = liniyaV[n][0];liniyaG[7][n]  = liniyaV[n][1];liniyaG[8][n]  = liniyaV[n][2];

			CH1[nn] = 0;
			CH2[nn] += 1;
			kofZ2[nn] = 0;
				// After three steps the turn is committed the same way as for horizontal lines.
				if (CH2[nn] >= 3 ) {
					DoskaMathRound();
					for(int i=0; i< 54; i++){
						cvetPlit[i] = cvetPlitR[i];
					}
					if(HowLine == 0 || HowLine ==2 || HowLine ==6  || HowLine ==8 ){
						if(Dvij2) {
							PasteNinePlitka();}
					}
					CH2[nn] = 0;
					Dvij2 = false;


					 if(SbrosLog2!=0)
						{
							SbrosLog=true;
						}


					if(SbrosLog2==0) {
						handler.post(new Runnable() {
							public void run() {

								MainActivity activity = (MainActivity) getActivity();
								String Eup=activity.openFile("startgamezero");
								if(Eup.equals("-5")) {
									activity.saveFile("startgamezero", "1");
									activity.BTMenu.setVisibility(View.VISIBLE);
								}
								if(Eup.equals("1")) {
									activity.BTMenu.setVisibility(View.VISIBLE);
								}
								inTouchFragment  = true;

							}
						});
					}

					if(!SbrosLog) {
						final MainActivity activity = (MainActivity) getActivity();//Преврашение из конткста в активность
						handler.post(new Runnable() {
							public void run() {
								activity.BTMenu.setEnabled(true);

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
