/*
 * Builds a single-screen game shell around Fragment2, which this activity never creates but looks
 * up by id on every use. onCreate lays out menu buttons in code on top of the inflated layout and
 * wires them to small private files ("speed", "fon", "SoundLog", "sloj") through saveFile,
 * openFile and openFileInt. logGame records which menu screen is open, and onBackPressed uses it
 * to step back one level. Click and game sounds go through SoundPools that onResume builds and
 * onPause releases. Between levels RekGameAdsMain shows a level panel, BTNextLevOk then calls
 * RekGameAdsMain2 to show an interstitial (Yandex when the locale language is "ru", AdMob
 * otherwise), and the ad's dismissal callback restarts or resumes Fragment2.
 */
package my.IxmeRex.KubicRubic;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

/**
 * All UI state lives in this one activity and is shared with Fragment2 through public fields and
 * methods such as BTMenu, logGame and the Sound* methods. Fragment2 is fetched afresh with
 * findFragmentById wherever it is needed, so every such call assumes the layout contains
 * R.id.fragment2.
 */
public class MainActivity extends AppCompatActivity {
    // Реклама
    private  int Lang1 = 0;
    /**
     * Lang1 becomes 1 in onCreate when the locale language is "ru", and only then is the Yandex
     * interstitial used. Lang2 is 2 only while a Yandex ad has loaded and not yet been shown,
     * clicked or left. Every Yandex listener callback except onAdLoaded resets it to 0, so the
     * check Lang1 == 1 && Lang2 == 2 means a Yandex ad is ready.
     */
    private  int Lang2 = 0;
    private static final String YANDEX_MOBILE_ADS_TAG = "YandexMobileAds";
    /**
     * Created only in the "ru" branch of onCreate, so it stays null in every other locale. Each
     * call on it in this class sits behind a Lang1 == 1 test.
     */
    private com.yandex.mobile.ads.interstitial.InterstitialAd Iad;//Рус
    /**
     * Non-null exactly from AdMob's onAdLoaded until the ad is dismissed or fails to show. The
     * checks in onResume, RekGameAdsMain and RekGameAdsMain2 use interstitialAd != null as the
     * test that an AdMob ad is ready.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;//Мир
    /**
     * Filled in onCreate before the consent request starts, and read again inside loadForm's
     * callback to decide whether the form must be shown.
     */
    private ConsentInformation consentInformation;
    private ConsentForm consentForm;

    static final int GALLERY_REQUEST = 1;
    /**
     * Root RelativeLayout of activity_main41. Every button and stats panel below is added to it
     * with absolute X/Y positions. Its context is also used to initialise AdMob when the Yandex
     * load fails.
     */
    public RelativeLayout ActivityMain4;

    private TextView StOffMy;
    private TextView StOffEn;

    /**
     * BTNextLev is a disabled, semi-transparent panel that only displays text. BTNextLevOk beneath
     * it is the button that continues to the ad. Both are shown together by RekGameAdsMain or
     * onResume and hidden together by its click, onBackPressed, onStop and onPause.
     */
    public Button BTNextLev;
    public Button BTNextLevOk;
    private Button BTGame;
    public Button BTMenu;
    private Button BTSlojnost2;
    /**
     * Hidden in onCreate; textInfo00 writes to it without changing that visibility.
     */
    public TextView mInfoTextView4;
    public TextView mInfoTextView5;

    private Button BTFon;
    private Button BTSound;

    private Button but11Zar;

    private Button BTSpeed;
    private Button BTSlojnost;
    private Button BTAbout;
    private Button BTPolConf;
    private Button BTSbrosit;
    private Button BTContiniu;
    private Button BTBack1;
    private Button BTBack2;
    private Button BTOk2;
    private Button BTBack3;

    /**
     * Inflated from the layout rather than built in code. It shows a local HTML asset and is only
     * visible while logGame is 3.
     */
    private WebView BTWebView;

    private String StIdMy;

    public Button but3D2D;
    public Button but3D2D2;

    private EditText ET1;
    private EditText ET2;

    private ScrollView Sc2;
    private ScrollView Sc3;

    public ImageView Im1;

    /**
     * Backgrounds for the buttons: drawable1 is 4/10 of the screen width, drawable11 is 5/10, and
     * drawable6 (for the web view) is X1/5 by Y1/8. All three are scaled from the same source
     * bitmap in onCreate.
     */
    private Drawable drawable1;
    private Drawable drawable11;
    private Drawable drawable12;
    private Drawable drawable2;
    private Drawable drawable3;
    private Drawable drawable4;
    private Drawable drawable5;
    private Drawable drawable6;

    static private int master2;
    private int wI;
    private int lI;
    private int dI;
    private String str1;

    /**
     * Usable window width and height in pixels, with system bars excluded, as returned by
     * getScreenWidth and getScreenHight. They are set once in onCreate, and every position and
     * size there is a fraction of them, so a rotation or window resize does not move anything
     * already placed.
     */
    private int X1;
    private int Y1;

    public int sDlength = 0;

    public int l = 0;
    public String NameEn = "";
    public String ReitEn = "";
    public String WinEn = "";
    public String DrawEn = "";
    public String LoseEn = "";

    public ArrayList<String> parName = new ArrayList<>();
    public ArrayList<String> parReit = new ArrayList<>();
    public ArrayList<String> parWin = new ArrayList<>();
    public ArrayList<String> parDraw = new ArrayList<>();
    public ArrayList<String> parLose = new ArrayList<>();

    private String name;
    private String nameDoc;
    private String nameWithoutTochka;
    private String nameWithoutTochka2;
    private String reit;
    private String win;
    private String draw;
    private String lose;
    private String timePremSave;
    /**
     * Eight pools, each holding one sound. They stay null until the first onResume, and onPause
     * releases them. So SoundShot12 and the other play methods may only run between onResume and
     * onPause, and not from the onCreate setup itself.
     */
    private SoundPool zv_st_10;
    private SoundPool zv_st_11;
    private SoundPool zv_st_12;
    private SoundPool zv_st_13;
    private SoundPool zv_st_14;
    private SoundPool zv_st_15;
    private SoundPool zv_st_16;
    private SoundPool zv_st_19;

    private Resources res2;

    private boolean WinWin = false;

    public int displayWight000 = 0;
    /**
     * ChReklama is -1 after any ad loads and 3 after a load fails, whether Yandex or AdMob.
     * RekGameAdsMain requests a new ad only when it equals 0.
     */
    public int ChReklama = -1;


    private int tableNum;

    /**
     * The sloj value in memory. BTSlojnost2 cycles it 1 to 9, and it reaches the "sloj" file only
     * through BTOk2. onStop, onPause, onResume and BTSlojnost's click all reload it from the file,
     * which discards an unapplied choice.
     */
    public int slojRez = 0;

    public ArrayList<Button> btnNew = new ArrayList<>();
    public ArrayList<Button> btnNew2 = new ArrayList<>();

    private String PursToken;
    private String PursToken2;
    private String PursToken3;

    public String txt1 = "NOTTEXT";
    public String txt3;

    public String enemyUid = null;
    public String enemyUid2 = "0";

    private int kDos = 0;

    public Socket s = null;
    public BufferedReader input;
    public PrintWriter output;
    public OutputStream out;
    public String n = "-5";
    private boolean namePlayerBoolean = false;
    private boolean OnOffListenerMyRefLog = false;
    private boolean listenerInviteMeLog = false;
    private boolean logInv1 = false;
    private int listenerInviteAnsw = 0;
    private int nomMessage = 0;
    private CountDownTimer T1 = null;
    private CountDownTimer T2 = null;
    private Drawable ppp3 = null;


    public Bitmap myAvatarForGame = null;
    public Bitmap enemyAvatarForGame = null;
    /**
     * logGame tracks the menu screen: 0 is the game or no menu, 1 is the main menu list, 2 is the
     * BTAbout scroll text, 3 is the BTPolConf web view, and 4 is the sloj picker. Each click
     * handler and onBackPressed keeps it in step with which views are visible, and onBackPressed
     * relies on it to know what to close.
     */
    public int logGame = 0;
    private boolean BTEvrozonaLog = false;
    private boolean premAccauntLog = false;
    private boolean GameTrueOrFalse1 = false;
    private boolean GameTrueOrFalse2 = false;
    public BitmapDrawable  dr1;
    private int lkk = 0;

    private Map<String, Object> user2;
    private Map<String, Object> user3;
    private Map<String, Object> userData2;

    //своя музыка
    private int mStreamId;
    /**
     * Each mSoundIdN holds the sample id that SoundPool.load returned for its pool, replaced in
     * createNewSoundPool or createOldSoundPool. mStreamIdN receives the stream id from play and is
     * not read back anywhere in this class.
     */
    private int mSoundId = 1;
    private int mStreamId2;
    private int mSoundId2=1;
    private int mStreamId3;
    private int mSoundId3=1;
    private int mStreamId4;
    private int mSoundId4=1;
    private int mStreamId5;
    private int mSoundId5=1;
    private int mStreamId6;
    private int mSoundId6=1;
    private int mStreamId7;
    private int mSoundId7=1;
    private int mStreamId8;
    private int mSoundId8=1;
    private int mStreamId9;
    private int mSoundId9=1;
    private int mStreamId10;
    private int mSoundId10=1;
    private int mStreamId11;
    private int mSoundId11=1;
    private int mStreamId12;
    private int mSoundId12=1;
    private int mStreamId13;
    private int mSoundId13=1;
    private int mStreamId14;
    private int mSoundId14=1;
    private int mStreamId15;
    private int mSoundId15=1;
    private int mStreamId16;
    private int mSoundId16=1;
    private int mStreamId19;
    private int mSoundId19=1;

    /**
     * Used as the left and right volume in every play call, so 1 plays at full volume and 0 still
     * plays the sound but silently. It is set from the "SoundLog" file: "-5" (missing) or "0"
     * gives 1, and "1" gives 0.
     */
    private int SoundOnnOff = 0;



    private Button BTReklamaOff;// реклама

    private String n2 = "-5";

    private int buyBut0 = 0;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity,
     * which is the main thread, so runnables posted from RekGameAdsMain touch views on the UI
     * thread.
     */
    final Handler handler = new Handler();
    private boolean B2 = false;
    private boolean B3 = false;
    private boolean B4 = false;

    private int buyLog = 0;

    /**
     * AdMob ad unit id passed to InterstitialAd.load in loadAd.
     */
    private String EndGameAds = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

    public int ReklamaDoskaLog = 1;

    private int Dif = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main41);

        // Keeps the display on while this activity is in front, so the screen does not sleep
        // during a game with no touches.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ActivityMain4 = findViewById(R.id.activityMain4);

        // Яндекс метрика
        // Создание конфигурации.
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        // Инициализируем библиотеку AppMetrica.
        YandexMetrica.activate(getApplicationContext(), config);
        // Отслеживание активности пользователей.
        YandexMetrica.enableActivityAutoTracking(getApplication());


        // The locale language chooses the ad network once per launch. "ru" sets up the Yandex SDK
        // here, and every other language initialises AdMob and calls loadAd further down.
        if (Locale.getDefault().getLanguage().equals("ru")) {
            Lang1 = 1;
            //Яндекс
            MobileAds.initialize(this, new InitializationListener() {
                @Override
                public void onInitializationCompleted() {
                    // Этот метод вызывается, когда SDK Yandex Mobile Ads завершит инициализацию.
                    // Теперь можно создавать рекламные запросы.
                    Log.d(YANDEX_MOBILE_ADS_TAG, "SDK initialized");
                }
            });
            // The Yandex interstitial is created and its listener attached before the first
            // loadAd, so onAdLoaded and onAdFailedToLoad cannot fire without a listener.
            Iad = new com.yandex.mobile.ads.interstitial.InterstitialAd(this);
            Iad.setAdUnitId("YOUR_YANDEX_AD_UNIT_ID");
            // A single request object is kept final so that onAdDismissed can reuse it for the
            // next load.
            final AdRequest adRequest2 = new AdRequest.Builder().build();
            Iad.setInterstitialAdEventListener(new InterstitialAdEventListener() {
                @Override
                public void onAdLoaded() {
                    // Marks the Yandex ad as ready (see Lang2) and sets ChReklama to -1, which
                    // stops RekGameAdsMain from asking for another load.
                    Lang2 = 2;
                    ChReklama = -1;
                }

                @Override
                public void onAdFailedToLoad(AdRequestError adRequestError) {
                    // Яндекс не загрузился - инициализируем AdMob
                    com.google.android.gms.ads.MobileAds.initialize(
                            ActivityMain4.getContext(),
                            new OnInitializationCompleteListener() {
                                @Override
                                public void onInitializationComplete(InitializationStatus initializationStatus) {
                                }
                            });
                    // Lang1 stays 1 on this path, so the readiness checks keep looking at Lang2,
                    // which is now 0. ChReklama 3 also keeps RekGameAdsMain from requesting
                    // another Yandex load, because it reloads only when ChReklama is 0.
                    Lang2 = 0;
                    ChReklama = 3;
                }

                @Override
                public void onAdShown() {
                    // Clears the ready flag as soon as the ad appears, so a second RekGameAdsMain
                    // call while it is on screen does not show the level panel for an ad that is
                    // already used.
                    Lang2 = 0;
                }

                @Override
                public void onAdDismissed() {
                    // The next Yandex ad is requested as soon as this one closes, so one may be
                    // ready by the next level end. onAdLoaded then sets Lang2 back to 2.
                    Iad.loadAd(adRequest2);
                    Lang2 = 0;

                    Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
                    // Resumes the game the same way as the AdMob dismissal: a restart when
                    // solvedFaces is 6, otherwise the menu and board input are unlocked.
                    if (fragment2.solvedFaces == 6) {
                        BTMenu.setVisibility(View.GONE);
                        fragment2.Start1(1);
                    } else {
                        BTMenu.setEnabled(true);
                        fragment2.inTouchFragment = true;
                    }
                    logGame = 0;

                }

                @Override
                public void onAdClicked() {
                    Lang2 = 0;
                }

                @Override
                public void onLeftApplication() {
                    Lang2 = 0;
                }

                @Override
                public void onReturnedToApplication() {
                    Lang2 = 0;
                    // Coming back after leaving the app through the ad unlocks the menu and board
                    // input without the solvedFaces check that onAdDismissed makes, so the game is
                    // not restarted here.
                    Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
                    BTMenu.setEnabled(true);
                    fragment2.inTouchFragment = true;
                    logGame = 0;
                }

                @Override
                public void onImpression(ImpressionData impressionData) {
                }
            });
            // First Yandex load. Until it succeeds Lang2 stays 0, so RekGameAdsMain takes its
            // no-ad branch.
            Iad.loadAd(adRequest2);
        }
        // Запрос согласия пользователя (UMP)
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        // The consent status is refreshed on every launch. The success callback loads a form only
        // when one is available, and a failed update is ignored, so the app carries on without
        // consent UI.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    if (consentInformation.isConsentFormAvailable()) {
                        loadForm();
                    }
                },
                formError -> {
                });
        if(Lang1==0) {
            // AdMob is initialised for every language except "ru". The completion callback shows
            // the adapter status map as a short toast.
            com.google.android.gms.ads.MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                    toastString(initializationStatus.toString());
                }
            });
        }

        // реклама
        if(Lang1==0) {
            // First AdMob load. It completes asynchronously, and the result lands in
            // interstitialAd through the callback in loadAd.
            loadAd();
        }

        // Both values must be known before the first view is placed below, since every X, Y, width
        // and text size is a fraction of them.
        X1 = getScreenWidth(this);
        Y1 = getScreenHight(this);

        // n becomes "-5" when the "namePlayer" file does not exist, which is openFile's default.
        n=openFile("namePlayer");

        tableNum = 1;

        but11Zar = findViewById(R.id.button11);
        // INVISIBLE, unlike GONE, keeps the button's space in the layout while hiding it.
        but11Zar.setVisibility(View.INVISIBLE);
        mInfoTextView4 = findViewById(R.id.textView3);
        mInfoTextView5 = findViewById(R.id.infotext6);
        but3D2D = findViewById(R.id.textView5);
        but3D2D2 = findViewById(R.id.textView6);
        but3D2D.setAlpha(0.4f);
        but3D2D2.setAlpha(0.4f);
        Sc2 = findViewById(R.id.scroll2);
        Sc3 = findViewById(R.id.scroll3);
        Sc2.setAlpha(0.9f);
        ET1 = findViewById(R.id.editText1);
        ET2 = findViewById(R.id.editText2);
        mInfoTextView4.setVisibility(View.GONE);
        but3D2D.setVisibility(View.GONE);
        but3D2D2.setVisibility(View.GONE);
        Sc2.setVisibility(View.GONE);

        // Загрузка фона кнопок
        res2 = getResources();
        // menuX is the left edge that centres a button half the screen wide. For X1 = 1080 it is
        // 540 − 270 = 270. The single decoded bitmap is the source for all three scaled sizes
        // below.
        Bitmap knop = BitmapFactory.decodeResource(getResources(), R.drawable.knopbazovaya1);
        // контуры
        int menuX = Math.round(X1 / 2f) - Math.round(X1 / 10f * 5f / 2);
        // Vertical step between menu rows. For Y1 = 1920: round(128 + 22.86) = 151, while buttons
        // are Y1/15 = 128 px tall, leaving 23 px gaps. Row i sits at menuTop + rowStep * i, with
        // menuTop = round(1920 / 7) = 274.
        int rowStep = Math.round(Y1 / 15f + Y1 / 84f);
        int menuTop = Math.round(Y1 / 7f);
        int buttonHeight = Math.round(Y1 / 15f);

        // For a 1080 × 1920 window the three scaled copies are 432 × 128 (knopDr3), 540 × 128
        // (knopDr11) and 216 × 240 (knopDr6). createScaledBitmap is called with filtering off, so
        // the scaling uses nearest-neighbour sampling.
        Bitmap knopDr3 = Bitmap.createScaledBitmap(knop, Math.round(X1 / 10f * 4f), Math.round(Y1 / 15f), false);
        Bitmap knopDr11 = Bitmap.createScaledBitmap(knop, Math.round(X1 / 10f * 5f), Math.round(Y1 / 15f), false);
        Bitmap knopDr6 = Bitmap.createScaledBitmap(knop, X1 / 5, Y1 / 8, false);

        // The source bitmap is released once the three scaled copies exist; the drawables keep
        // only the scaled ones.
        if (knop != null) {
            knop.recycle();
        }

        drawable1 = new BitmapDrawable(res2, knopDr3);
        drawable11 = new BitmapDrawable(res2, knopDr11);
        drawable6 = new BitmapDrawable(res2, knopDr6);

        // для языков с письмом справа налево координаты X зеркалятся
        // Such a screen is laid out right to left (the manifest allows it), every other one left
        // to right: each view added below then starts at the right edge, and a negated X places
        // it as far from that edge.
        int logLang=0;
        if(Locale.getDefault().getLanguage().equals("ar") || Locale.getDefault().getLanguage().equals("peo")
                || Locale.getDefault().getLanguage().equals("iw") || Locale.getDefault().getLanguage().equals("sd")
                || Locale.getDefault().getLanguage().equals("ur")) logLang=-1;
        else logLang=1;
        ActivityMain4.setLayoutDirection(logLang == -1 ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        // StOffMy and StOffEn are two stats columns, each 3/10 of the width and Y1 − Y1/6 tall.
        // For X1 = 1080, StOffMy starts at 540 − 324 − 27 = 189 and ends at 513, and StOffEn
        // starts at 540 + 27 = 567, leaving 54 px between them around the centre. Their text is
        // filled once here by StrStOffMy and StrStOffEn.
        StOffMy = new TextView(getApplicationContext());
        StOffMy.setId(61013);
        StOffMy.setBackgroundResource(R.drawable.edit_button_style2);
        StOffMy.setX(((X1/2-X1/10*3)-X1/40)*logLang);
        StOffMy.setY(Y1/12);
        StOffMy.setWidth(X1/10*3);
        StOffMy.setHeight(Y1-Y1/6);
        StOffMy.setTextColor(Color.BLACK);
        StOffMy.setTextSize(14);
        StrStOffMy();
        ActivityMain4.addView(StOffMy);


        StOffEn = new TextView(getApplicationContext());
        StOffEn.setId(61021);
        StOffEn.setBackgroundResource(R.drawable.edit_button_style2);
        StOffEn.setX((X1/2+X1/40)*logLang);
        StOffEn.setY(Y1/12);
        StOffEn.setWidth(X1/10*3);
        StOffEn.setHeight(Y1-Y1/6);
        StOffEn.setTextColor(Color.BLACK);
        StOffEn.setTextSize(14);
        StrStOffEn();
        ActivityMain4.addView(StOffEn);

        // BTGame sits one row step from the top and is centred. It is visible on first run, that
        // is whenever the "startgamezero" or "sloj" file is missing, as checked at the end of
        // onCreate and again in onResume.
        BTGame = new Button(getApplicationContext());
        BTGame.setId(6111);
        BTGame.setBackground(drawable1);
        BTGame.setX(menuX*logLang);
        BTGame.setY(rowStep);
        BTGame.setWidth(Math.round(X1 / 10f * 5f));
        BTGame.setHeight(buttonHeight);
        BTGame.setTextColor(Color.BLACK);
        BTGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1 / 20f)));
        BTGame.setText(R.string.C_game);
        ActivityMain4.addView(BTGame);
        BTGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // звук нажатия
                SoundShot12();
                // Start1(1) is the same call the BTSbrosit, BTOk2 and ad-dismissal paths use to
                // start a new game.
                Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);fragment2.Start1(1);

                BTGame.setVisibility(View.GONE);

            }
        });


        // BTMenu sits at the top, 1/20 of the width in from the far edge. For X1 = 1080 its X is
        // 1080 − 432 − 54 = 594 and its Y is 60, so it ends at 1026.
        BTMenu = new Button(getApplicationContext());
        BTMenu.setId(6671);
        BTMenu.setBackground(drawable1);
        BTMenu.setX((X1-Math.round(X1 / 10f * 4f)-Math.round(X1/20f))*logLang);
        BTMenu.setY(Math.round(Y1 / 32f));
        BTMenu.setWidth(Math.round(X1 / 10f * 4f));
        BTMenu.setHeight(Math.round(Y1 / 15f));
        BTMenu.setTextColor(Color.BLACK);
        BTMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1 / 20f)));
        BTMenu.setText(R.string.C_menu);
        ActivityMain4.addView(BTMenu);
        // Opening the menu hides BTMenu itself and turns off board input through inTouchFragment.
        // Every path that leaves the menu must therefore either show BTMenu and set
        // inTouchFragment back to true (BTContiniu, back press) or restart the game with
        // Start1(1).
        BTMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // звук нажатия
                SoundShot12();

                BTMenu.setVisibility(View.GONE);
                BTAbout.setVisibility(View.VISIBLE);
                BTSpeed.setVisibility(View.VISIBLE);
                BTPolConf.setVisibility(View.VISIBLE);
                BTFon.setVisibility(View.VISIBLE);
                BTSound.setVisibility(View.VISIBLE);
                BTSlojnost.setVisibility(View.VISIBLE);
                BTContiniu.setVisibility(View.VISIBLE);
                BTSbrosit.setVisibility(View.VISIBLE);
                logGame=1;
                Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);fragment2.inTouchFragment=false;

            }
        });


        // BTAbout is the first menu row at menuTop. Each following menu button sits rowStep lower,
        // up to row 7 for BTContiniu. Its font size is reduced for "it" and "el" so that longer
        // labels fit the fixed width.
        BTAbout = new Button(getApplicationContext());
        BTAbout.setId(6117);
        BTAbout.setX(menuX*logLang);
        BTAbout.setY(menuTop);
        BTAbout.setWidth(Math.round(X1 / 10f * 5f));
        BTAbout.setHeight(buttonHeight);
        BTAbout.setBackground(drawable11);
        BTAbout.setTextColor(Color.BLACK);
        BTAbout.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1 / 20f)));
        if(Locale.getDefault().getLanguage().equals("it")) BTAbout.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1/25f)));
        if(Locale.getDefault().getLanguage().equals("el")) BTAbout.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1/30f)));
        BTAbout.setText(R.string.C_about);
        ActivityMain4.addView(BTAbout);
        // The menu list is hidden and only Sc2 with BTBack2 remains visible; logGame 2 lets the
        // back key and BTBack2 return to the list.
        BTAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // звук нажатия
                SoundShot12();

                BTAbout.setVisibility(View.GONE);
                BTSpeed.setVisibility(View.GONE);
                BTPolConf.setVisibility(View.GONE);
                BTFon.setVisibility(View.GONE);
                BTSound.setVisibility(View.GONE);
                BTSlojnost.setVisibility(View.GONE);
                BTContiniu.setVisibility(View.GONE);
                BTSbrosit.setVisibility(View.GONE);
                BTBack2.setVisibility(View.VISIBLE);

                Sc2.setVisibility(View.VISIBLE);

                logGame=2;

            }
        });

        // BTSpeed is row 1. Its label gets " - N" added, where N is the stored level.
        BTSpeed = new Button(getApplicationContext());
        BTSpeed.setId(6673);
        BTSpeed.setBackground(drawable11);
        BTSpeed.setX(menuX*logLang);
        BTSpeed.setY(menuTop+rowStep);
        BTSpeed.setWidth(Math.round(X1 / 10f * 5f));
        BTSpeed.setHeight(buttonHeight);
        BTSpeed.setTextColor(Color.BLACK);
        BTSpeed.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1 / 20f)));
        if(Locale.getDefault().getLanguage().equals("de")) BTSpeed.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1/25f)));
        BTSpeed.setText(R.string.C_speed);
        ActivityMain4.addView(BTSpeed);
        // проверка наличия файла
        if(openFile("speed").equals("-5")){
            BTSpeed.setText(BTSpeed.getText() + " - 4");
            Fragment2 fragment2= (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
            fragment2.Speed=20;
        }
        // выбор при встрече файла speed
        else {
            // The stored level maps to Fragment2.Speed through a falling table: 1 gives 40, 4
            // gives 20, 8 gives 3, so a higher level means a smaller Speed value. A file value
            // outside 1..8 still shows in the label but leaves Speed unchanged.
            int speedLevel = openFileInt("speed");
            BTSpeed.setText(BTSpeed.getText() + " - " + speedLevel);
            Fragment2 fragment2= (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
            if(speedLevel==1)fragment2.Speed=40;
            if(speedLevel==2)fragment2.Speed=30;
            if(speedLevel==3)fragment2.Speed=25;
            if(speedLevel==4)fragment2.Speed=20;
            if(speedLevel==5)fragment2.Speed=15;
            if(speedLevel==6)fragment2.Speed=10;
            if(speedLevel==7)fragment2.Speed=5;
            if(speedLevel==8)fragment2.Speed=3;
        }
        BTSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // звук нажатия
                SoundShot12();

                boolean handled=false;

                // The label is rebuilt from the string resource each time, instead of appending to
                // getText(), so the " - N" suffix does not pile up.
                String label = getString(R.string.C_speed);

                Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
                // Each branch saves the next level, and the following branch rereads the file.
                // Without the handled flag one click would keep advancing through the later
                // branches. The cycle is missing or 4 → 5 → 6 → 7 → 8 → 1 → 2 → 3 → 4.
                if(openFileInt("speed")==-5||openFileInt("speed")==4){
                    BTSpeed.setText(label + " - 5");
                    saveFile("speed","5");
                    fragment2.Speed=15;
                    handled=true;
                }
                if(openFileInt("speed")==5&&handled==false){
                    BTSpeed.setText(label + " - 6");
                    saveFile("speed","6");
                    fragment2.Speed=10;
                    handled=true;
                }
                if(openFileInt("speed")==6&&handled==false){
                    BTSpeed.setText(label + " - 7");
                    saveFile("speed","7");
                    fragment2.Speed=5;
                    handled=true;
                }
                if(openFileInt("speed")==7&&handled==false){
                    BTSpeed.setText(label + " - 8");
                    saveFile("speed","8");
                    fragment2.Speed=3;
                    handled=true;
                }
                if(openFileInt("speed")==8&&handled==false){
                    BTSpeed.setText(label + " - 1");
                    saveFile("speed","1");
                    fragment2.Speed=40;
                    handled=true;
                }
                if(openFileInt("speed")==1&&handled==false){
                    BTSpeed.setText(label + " - 2");
                    saveFile("speed","2");
                    fragment2.Speed=30;
                    handled=true;
                }
                if(openFileInt("speed")==2&&handled==false){
                    BTSpeed.setText(label + " - 3");
                    saveFile("speed","3");
                    fragment2.Speed=25;
                    handled=true;
                }
                if(openFileInt("speed")==3&&handled==false){
                    BTSpeed.setText(label + " - 4");
                    saveFile("speed","4");
                    fragment2.Speed=20;
                }

            }
        });


        // BTPolConf is row 2, with a smaller default font (X1/30) and smaller still for "de" and
        // "it".
        BTPolConf = new Button(getApplicationContext());
        BTPolConf.setId(611921);
        BTPolConf.setBackground(drawable11);
        BTPolConf.setX(menuX*logLang);
        BTPolConf.setY(menuTop+rowStep*2);
        BTPolConf.setWidth(Math.round(X1 / 10f * 5f));
        BTPolConf.setHeight(buttonHeight);
        BTPolConf.setTextColor(Color.BLACK);
        BTPolConf.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1 / 30f)));
        if(Locale.getDefault().getLanguage().equals("de")) BTPolConf.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1/35f)));
        if(Locale.getDefault().getLanguage().equals("it")) BTPolConf.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1/33f)));
        BTPolConf.setText(R.string.C_privacy);
        ActivityMain4.addView(BTPolConf);
        // Shows the web view loaded in onCreate together with BTBack1, and sets logGame to 3 so
        // both the back key and BTBack1 return to the menu list.
        BTPolConf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // звук нажатия
                SoundShot12();

                BTAbout.setVisibility(View.GONE);
                BTSpeed.setVisibility(View.GONE);
                BTPolConf.setVisibility(View.GONE);
                BTFon.setVisibility(View.GONE);
                BTSound.setVisibility(View.GONE);
                BTSlojnost.setVisibility(View.GONE);
                BTContiniu.setVisibility(View.GONE);
                BTSbrosit.setVisibility(View.GONE);
                BTWebView.setVisibility(View.VISIBLE);
                BTBack1.setVisibility(View.VISIBLE);
                logGame=3;

            }
        });


        // BTFon is row 3. No fon value is read at startup here, so the current background is
        // whatever Fragment2 applies itself; this button only advances it.
        BTFon = new Button(getApplicationContext());
        BTFon.setId(319921);
        BTFon.setBackground(drawable11);
        BTFon.setX(menuX*logLang);
        BTFon.setY(menuTop+rowStep*3);
        BTFon.setWidth(Math.round(X1 / 10f * 5f));
        BTFon.setHeight(buttonHeight);
        BTFon.setTextColor(Color.BLACK);
        BTFon.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1 / 20f)));
        BTFon.setText(R.string.C_fon);
        ActivityMain4.addView(BTFon);
        BTFon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // звук нажатия
                SoundShot12();
                boolean handled = false;
                Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
                // Background cycles missing or 1 → 2 → 3 → 4 → 5 → 6 → 1. The handled flag stops
                // the file written by one branch from triggering the next.
                if (openFileInt("fon") == -5 || openFileInt("fon") == 1) {
                    // changeFon is applied before the save, so the screen changes even if the
                    // write to the file fails.
                    fragment2.changeFon(2);
                    saveFile("fon", "2");
                    handled = true;
                }
                if (openFileInt("fon") == 2 && handled == false) {
                    fragment2.changeFon(3);
                    saveFile("fon", "3");
                    handled = true;
                }
                if (openFileInt("fon") == 3 && handled == false) {
                    fragment2.changeFon(4);
                    saveFile("fon", "4");
                    handled = true;
                }
                if (openFileInt("fon") == 4 && handled == false) {
                    fragment2.changeFon(5);
                    saveFile("fon", "5");
                    handled = true;
                }
                if (openFileInt("fon") == 5 && handled == false) {
                    fragment2.changeFon(6);
                    saveFile("fon", "6");
                    handled = true;
                }
                if (openFileInt("fon") == 6 && handled == false) {
                    fragment2.changeFon(1);
                    saveFile("fon", "1");
                }
            }
        });


        // BTSound is row 4. Its font shrinks for "el", "es", "it" and "pl" so that those labels
        // fit.
        BTSound = new Button(getApplicationContext());
        BTSound.setId(319977);
        BTSound.setBackground(drawable11);
        BTSound.setX(menuX*logLang);
        BTSound.setY(menuTop+rowStep*4);
        BTSound.setWidth(Math.round(X1 / 10f * 5f));
        BTSound.setHeight(buttonHeight);
        BTSound.setTextColor(Color.BLACK);
        BTSound.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1 / 20f)));
        if(Locale.getDefault().getLanguage().equals("el")) BTSound.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1/30f)));
        if(Locale.getDefault().getLanguage().equals("es")) BTSound.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1/25f)));
        if(Locale.getDefault().getLanguage().equals("it")) BTSound.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1/25f)));
        if(Locale.getDefault().getLanguage().equals("pl")) BTSound.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1/25f)));

        // Any "SoundLog" content other than "-5", "0" or "1" sets neither the label nor the flag,
        // so the button keeps no text and SoundOnnOff keeps its initial 0, which mutes every
        // sound.
        n2=openFile("SoundLog");
        if(n2.equals("-5")||n2.equals("0")) {
            BTSound.setText(R.string.C_sound);
            SoundOnnOff=1;

        }
        if(n2.equals("1")) {
            BTSound.setText(R.string.C_soundoff);
            SoundOnnOff=0;
        }
        ActivityMain4.addView(BTSound);
        // The file is reread on each click, so the toggle follows the stored value rather than the
        // label. When sound is turned off no click is played. When it is turned on, SoundOnnOff is
        // set to 1 before SoundShot12, so that click is the first audible sound.
        BTSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean handled = false;
                n2 = openFile("SoundLog");
                if (n2.equals("-5") || n2.equals("0")) {
                    saveFile("SoundLog", "1");
                    handled = true;
                    SoundOnnOff=0;
                    BTSound.setText(R.string.C_soundoff);
                }
                if (n2.equals("1")&&handled==false) {
                    saveFile("SoundLog", "0");
                    SoundOnnOff=1;
                    // звук нажатия
                    SoundShot12();
                    BTSound.setText(R.string.C_sound);

                }

            }
        });


        // BTSbrosit is row 5. Its click hides the menu and calls Start1(1) directly; BTMenu stays
        // hidden because the menu click already hid it.
        BTSbrosit = new Button(getApplicationContext());
        BTSbrosit.setId(310910);
        BTSbrosit.setBackground(drawable11);
        BTSbrosit.setX(menuX*logLang);
        BTSbrosit.setY(menuTop+rowStep*5);
        BTSbrosit.setWidth(Math.round(X1 / 10f * 5f));
        BTSbrosit.setHeight(buttonHeight);
        BTSbrosit.setTextColor(Color.BLACK);
        BTSbrosit.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1 / 20f)));
        BTSbrosit.setText(R.string.C_sbros);
        ActivityMain4.addView(BTSbrosit);
        BTSbrosit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // звук нажатия
                SoundShot12();
                Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);


                BTAbout.setVisibility(View.GONE);
                BTSpeed.setVisibility(View.GONE);
                BTPolConf.setVisibility(View.GONE);
                BTFon.setVisibility(View.GONE);
                BTSound.setVisibility(View.GONE);
                BTSlojnost.setVisibility(View.GONE);
                BTContiniu.setVisibility(View.GONE);
                BTSbrosit.setVisibility(View.GONE);
                logGame=0;
                fragment2.Start1(1);
            }

        });


        // BTSlojnost is row 6 and shows the stored sloj value, or 1 when the "sloj" file is
        // missing.
        BTSlojnost = new Button(getApplicationContext());
        BTSlojnost.setId(150921);
        BTSlojnost.setBackground(drawable11);
        BTSlojnost.setX(menuX*logLang);
        BTSlojnost.setY(menuTop+rowStep*6);
        BTSlojnost.setWidth(Math.round(X1 / 10f * 5f));
        BTSlojnost.setHeight(buttonHeight);
        BTSlojnost.setTextColor(Color.BLACK);
        BTSlojnost.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1 / 28f)));
        BTSlojnost.setText(R.string.C_slojnost);
        ActivityMain4.addView(BTSlojnost);
        // проверка наличия файла
        if(openFile("sloj").equals("-5")){
            slojRez=1;
            BTSlojnost.setText(BTSlojnost.getText() + " 1");
        }
        else {
            slojRez = openFileInt("sloj");
            BTSlojnost.setText(BTSlojnost.getText() + " " + slojRez);
        }
        // Opening the picker reloads slojRez from the file, so a choice made earlier in
        // BTSlojnost2 but not applied with BTOk2 is thrown away. logGame 4 routes the back key to
        // the same exit as BTBack3.
        BTSlojnost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // звук нажатия
                SoundShot12();

                BTAbout.setVisibility(View.GONE);
                BTSpeed.setVisibility(View.GONE);
                BTPolConf.setVisibility(View.GONE);
                BTFon.setVisibility(View.GONE);
                BTSound.setVisibility(View.GONE);
                BTSlojnost.setVisibility(View.GONE);
                BTContiniu.setVisibility(View.GONE);
                BTSbrosit.setVisibility(View.GONE);
                BTMenu.setVisibility(View.GONE);
                String label = getString(R.string.C_slojnost);
                if(openFileInt("sloj")==-5) {
                    BTSlojnost2.setText(label + " 1");
                    slojRez=1;
                }
                else {
                    slojRez=openFileInt("sloj");
                    BTSlojnost2.setText(label + " " + slojRez);
                }
                BTSlojnost2.setVisibility(View.VISIBLE);
                BTOk2.setVisibility(View.VISIBLE);
                BTBack3.setVisibility(View.VISIBLE);
                logGame=4;

            }
        });

        // The picker has three parts: BTSlojnost2 centred on row 3, with BTBack3 on the near side
        // and BTOk2 on the far side of row 4. BTBack3's X is X1/20, which is 54 for X1 = 1080.
        BTBack3 = new Button(getApplicationContext());
        BTBack3.setId(150924);
        BTBack3.setBackground(drawable1);
        BTBack3.setX(Math.round(X1/20f)*logLang);
        BTBack3.setY(menuTop+rowStep*4);
        BTBack3.setWidth(Math.round(X1 / 10f * 4f));
        BTBack3.setHeight(buttonHeight);
        BTBack3.setTextColor(Color.BLACK);
        BTBack3.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1 / 28f)));
        BTBack3.setText(R.string.C_back);
        ActivityMain4.addView(BTBack3);
        // Leaves without writing the file; the value in slojRez is replaced the next time the
        // picker opens or the activity stops, pauses or resumes.
        BTBack3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // звук нажатия
                SoundShot12();

                BTSlojnost2.setVisibility(View.GONE);
                BTOk2.setVisibility(View.GONE);
                BTBack3.setVisibility(View.GONE);
                BTAbout.setVisibility(View.VISIBLE);
                BTSpeed.setVisibility(View.VISIBLE);
                BTPolConf.setVisibility(View.VISIBLE);
                BTFon.setVisibility(View.VISIBLE);
                BTSound.setVisibility(View.VISIBLE);
                BTSlojnost.setVisibility(View.VISIBLE);
                BTContiniu.setVisibility(View.VISIBLE);
                BTSbrosit.setVisibility(View.VISIBLE);
                logGame=1;
            }
        });

        BTSlojnost2 = new Button(getApplicationContext());
        BTSlojnost2.setId(150922);
        BTSlojnost2.setBackground(drawable11);
        BTSlojnost2.setX(menuX*logLang);
        BTSlojnost2.setY(menuTop+rowStep*3);
        BTSlojnost2.setWidth(Math.round(X1 / 10f * 5f));
        BTSlojnost2.setHeight(buttonHeight);
        BTSlojnost2.setTextColor(Color.BLACK);
        BTSlojnost2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1 / 28f)));
        BTSlojnost2.setText(R.string.C_slojnost);
        ActivityMain4.addView(BTSlojnost2);
        // проверка наличия файла
        if(openFile("sloj").equals("-5")){
            BTSlojnost2.setText(BTSlojnost2.getText() + " 1");
        }
        else {
            BTSlojnost2.setText(BTSlojnost2.getText() + " " + openFileInt("sloj"));
        }
        BTSlojnost2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // звук нажатия
                SoundShot12();
                boolean handled=false;

                String label = getString(R.string.C_slojnost);

                // slojRez advances 1 → 2 → … → 9 → 1 in memory only; the file is written when
                // BTOk2 applies it. The handled flag is needed because each branch changes slojRez,
                // which the next condition reads. A value outside 1..9 matches no branch and the
                // label stays unchanged.
                if(slojRez==1){
                    BTSlojnost2.setText(label + " 2");
                    slojRez=2;
                    handled=true;
                }

                if(slojRez==2&&handled==false){
                    BTSlojnost2.setText(label + " 3");
                    slojRez=3;
                    handled=true;
                }
                if(slojRez==3&&handled==false){
                    BTSlojnost2.setText(label + " 4");
                    slojRez=4;
                    handled=true;
                }
                if(slojRez==4&&handled==false){
                    BTSlojnost2.setText(label + " 5");
                    slojRez=5;
                    handled=true;
                }
                if(slojRez==5&&handled==false){
                    BTSlojnost2.setText(label + " 6");
                    slojRez=6;
                    handled=true;
                }
                if(slojRez==6&&handled==false){
                    BTSlojnost2.setText(label + " 7");
                    slojRez=7;
                    handled=true;
                }
                if(slojRez==7&&handled==false){
                    BTSlojnost2.setText(label + " 8");
                    slojRez=8;
                    handled=true;
                }
                if(slojRez==8&&handled==false){
                    BTSlojnost2.setText(label + " 9");
                    slojRez=9;
                    handled=true;
                }
                if(slojRez==9&&handled==false){
                    BTSlojnost2.setText(label + " 1");
                    slojRez=1;
                    handled=true;
                }

            }
        });

        // BTOk2 uses the same X formula as BTMenu, which places it at the far side of the screen,
        // mirrored for right-to-left languages.
        BTOk2 = new Button(getApplicationContext());
        BTOk2.setId(150923);
        BTOk2.setBackground(drawable1);
        BTOk2.setX((X1-Math.round(X1 / 10f * 4f)-Math.round(X1/20f))*logLang);
        BTOk2.setY(menuTop+rowStep*4);
        BTOk2.setWidth(Math.round(X1 / 10f * 4f));
        BTOk2.setHeight(buttonHeight);
        BTOk2.setTextColor(Color.BLACK);
        BTOk2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1 / 28f)));
        BTOk2.setText(R.string.C_primenit);
        ActivityMain4.addView(BTOk2);
        // сохранение выбранной сложности
        BTOk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // звук нажатия
                SoundShot12();

                BTSlojnost2.setVisibility(View.GONE);
                BTOk2.setVisibility(View.GONE);
                BTBack3.setVisibility(View.GONE);
                BTAbout.setVisibility(View.GONE);
                BTSpeed.setVisibility(View.GONE);
                BTPolConf.setVisibility(View.GONE);
                BTFon.setVisibility(View.GONE);
                BTSound.setVisibility(View.GONE);
                BTSlojnost.setVisibility(View.GONE);
                BTContiniu.setVisibility(View.GONE);
                BTSbrosit.setVisibility(View.GONE);
                saveFile("sloj",String.valueOf(slojRez));
                BTSlojnost.setText(getString(R.string.C_slojnost)+" "+slojRez);
                logGame=0;
                Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
                fragment2.Start1(1);
            }
        });

        // BTContiniu is the last row, 7. For Y1 = 1920 it sits at 274 + 151 × 7 = 1331 and ends at
        // 1459.
        BTContiniu = new Button(getApplicationContext());
        BTContiniu.setId(656921);
        BTContiniu.setBackground(drawable11);
        BTContiniu.setX(menuX*logLang);
        BTContiniu.setY(menuTop+rowStep*7);
        BTContiniu.setWidth(Math.round(X1 / 10f * 5f));
        BTContiniu.setHeight(buttonHeight);
        BTContiniu.setTextColor(Color.BLACK);
        BTContiniu.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1 / 30f)));
        BTContiniu.setText(R.string.C_cont);
        ActivityMain4.addView(BTContiniu);
        // Returning to the game is the one menu exit that shows BTMenu again and sets
        // inTouchFragment to true without restarting; onBackPressed at logGame 1 does the same.
        BTContiniu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // звук нажатия
                SoundShot12();
                BTAbout.setVisibility(View.GONE);
                BTSpeed.setVisibility(View.GONE);
                BTPolConf.setVisibility(View.GONE);
                BTFon.setVisibility(View.GONE);
                BTSound.setVisibility(View.GONE);
                BTSlojnost.setVisibility(View.GONE);
                BTContiniu.setVisibility(View.GONE);
                BTSbrosit.setVisibility(View.GONE);
                BTMenu.setVisibility(View.VISIBLE);
                Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
                fragment2.inTouchFragment=true;
                logGame=0;
            }
        });


        BTWebView = findViewById(R.id.webView1);
        // The web view takes 2/3 of the width and 3/4 of the height, centred. For 1080 × 1920 it
        // is 720 × 1440 at (180, 240). The size is written into its existing layout params, which
        // the next layout pass picks up.
        BTWebView.setX((X1/2-(X1-X1/3)/2)*logLang);
        BTWebView.setY(Y1/2-(Y1-Y1/4)/2);
        BTWebView.setBackground(drawable6);
        BTWebView.setAlpha(0.88f);
        ViewGroup.LayoutParams mLayoutParams = BTWebView.getLayoutParams();
        mLayoutParams.width = X1-X1/3;
        mLayoutParams.height = Y1-Y1/4;
        BTWebView.loadUrl("file:///android_asset/madbackgammonPolit3.html");


        // BTBack1 and BTBack2 share the bottom far corner. For Y1 = 1920, Y is 1920 − 128 − 24 =
        // 1768. Only one is ever visible, depending on whether logGame is 3 or 2.
        BTBack1 = new Button(getApplicationContext());
        BTBack1.setId(6114);
        BTBack1.setX((X1-Math.round(X1 / 10f * 4f)-Math.round(X1/20f))*logLang);
        BTBack1.setY(Y1 - (Math.round(Y1 / 15f))-(Math.round(Y1 / 80f)));
        BTBack1.setWidth(Math.round(X1 / 10f * 4f));
        BTBack1.setHeight(Math.round(Y1 / 15f));
        BTBack1.setBackground(drawable1);
        BTBack1.setTextColor(Color.BLACK);
        BTBack1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1 / 25f)));
        BTBack1.setText(R.string.C_back);
        ActivityMain4.addView(BTBack1);
        BTBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // звук нажатия
                SoundShot12();
                BTWebView.setVisibility(View.GONE);
                BTBack1.setVisibility(View.GONE);
                BTAbout.setVisibility(View.VISIBLE);
                BTSpeed.setVisibility(View.VISIBLE);
                BTPolConf.setVisibility(View.VISIBLE);
                BTFon.setVisibility(View.VISIBLE);
                BTSound.setVisibility(View.VISIBLE);
                BTSlojnost.setVisibility(View.VISIBLE);
                BTContiniu.setVisibility(View.VISIBLE);
                BTSbrosit.setVisibility(View.VISIBLE);
                logGame=1;

            }
        });


        BTBack2 = new Button(getApplicationContext());
        BTBack2.setId(611409);
        BTBack2.setX((X1-Math.round(X1 / 10f * 4f)-Math.round(X1/20f))*logLang);
        BTBack2.setY(Y1 - (Math.round(Y1 / 15f))-(Math.round(Y1 / 80f)));
        BTBack2.setWidth(Math.round(X1 / 10f * 4f));
        BTBack2.setHeight(Math.round(Y1 / 15f));
        BTBack2.setBackground(drawable1);
        BTBack2.setTextColor(Color.BLACK);
        BTBack2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1 / 25f)));
        BTBack2.setText(R.string.C_back);
        ActivityMain4.addView(BTBack2);
        BTBack2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // звук нажатия
                SoundShot12();
                BTBack2.setVisibility(View.GONE);
                Sc2.setVisibility(View.GONE);
                BTAbout.setVisibility(View.VISIBLE);
                BTSpeed.setVisibility(View.VISIBLE);
                BTPolConf.setVisibility(View.VISIBLE);
                BTFon.setVisibility(View.VISIBLE);
                BTSound.setVisibility(View.VISIBLE);
                BTSlojnost.setVisibility(View.VISIBLE);
                BTContiniu.setVisibility(View.VISIBLE);
                BTSbrosit.setVisibility(View.VISIBLE);

                logGame=1;

            }
        });


        // BTNextLev is a wide panel, 8/10 of the width and four button heights tall (512 px for Y1
        // = 1920), centred from row 3. It is kept disabled, so it shows text but takes no clicks.
        BTNextLev = new Button(getApplicationContext());
        BTNextLev.setId(301907);
        BTNextLev.setBackgroundResource(R.drawable.edit_button_style3);
        BTNextLev.setX(Math.round(X1/2f-X1/10f*8f/2)*logLang);
        BTNextLev.setY(menuTop+rowStep*3);
        BTNextLev.setWidth(Math.round(X1 / 10f * 8f));
        BTNextLev.setHeight(buttonHeight*4);
        BTNextLev.setTextColor(Color.BLACK);
        BTNextLev.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1 / 24f)));
        ActivityMain4.addView(BTNextLev);
        BTNextLev.setEnabled(false);
        BTNextLev.setAlpha(0.7f);

        // BTNextLevOk sits on row 5, which falls within the bottom part of BTNextLev's area. Its
        // click hides both views before RekGameAdsMain2 decides whether an ad is shown.
        BTNextLevOk = new Button(getApplicationContext());
        BTNextLevOk.setId(301007);
        BTNextLevOk.setBackgroundResource(R.drawable.edit_button_style3);
        BTNextLevOk.setX(menuX*logLang);
        BTNextLevOk.setY(menuTop+rowStep*5);
        BTNextLevOk.setWidth(Math.round(X1 / 10f * 5f));
        BTNextLevOk.setHeight(buttonHeight);
        BTNextLevOk.setTextColor(Color.BLACK);
        BTNextLevOk.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Math.round(X1 / 28f)));
        BTNextLevOk.setText(R.string.C_cont22);
        ActivityMain4.addView(BTNextLevOk);
        BTNextLevOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment2 fragment2= (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
                // звук нажатия
                SoundShot12();

                BTNextLev.setVisibility(View.GONE);
                BTNextLevOk.setVisibility(View.GONE);

                RekGameAdsMain2();
            }
        });

        // The start button is needed only until both "startgamezero" and "sloj" exist; onResume
        // makes it visible again whenever either file is missing.
        if(!openFile("startgamezero").equals("-5")&&!openFile("sloj").equals("-5")){
            BTGame.setVisibility(View.GONE);
        }
        else BTGame.setVisibility(View.VISIBLE);
        // Every menu view starts hidden whatever the files say. BTMenu is first shown only by the
        // menu exits, onStop or onPause.
        BTMenu.setVisibility(View.GONE);
        BTAbout.setVisibility(View.GONE);
        BTSpeed.setVisibility(View.GONE);
        BTPolConf.setVisibility(View.GONE);
        BTFon.setVisibility(View.GONE);
        BTSound.setVisibility(View.GONE);
        BTSbrosit.setVisibility(View.GONE);
        BTSlojnost.setVisibility(View.GONE);
        BTSlojnost2.setVisibility(View.GONE);
        BTOk2.setVisibility(View.GONE);
        BTContiniu.setVisibility(View.GONE);
        BTNextLev.setVisibility(View.GONE);
        BTNextLevOk.setVisibility(View.GONE);
        BTBack1.setVisibility(View.GONE);
        BTBack2.setVisibility(View.GONE);
        BTBack3.setVisibility(View.GONE);
        BTWebView.setVisibility(View.GONE);

    }

    /**
     * Loads the consent form and shows it while the status is REQUIRED or UNKNOWN. When the form
     * is closed the callback calls loadForm again, which shows it once more if the status is still
     * REQUIRED or UNKNOWN. Load errors are ignored.
     */
    public void loadForm() {
        // Загрузите форму.
        UserMessagingPlatform.loadConsentForm(
                this,
                consentForm -> {
                    this.consentForm = consentForm;
                    if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                        consentForm.show(
                                this,
                                loadAndShowError -> {
                                    // Обработка отклонения.
                                    loadForm();
                                }
                        );
                    }
                    if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.UNKNOWN) {
                        consentForm.show(
                                this,
                                loadAndShowError -> {
                                    // Обработка отклонения.
                                    loadForm();
                                }
                        );
                    }
                },
                formError -> {
                }
        );
    }
    /**
     * Used on API 21 and later. All eight pools share one game and sonification attribute set, and
     * each loads a single raw resource. Loading is asynchronous, so a play call made before a
     * sample has finished loading produces no sound.
     */
    private void createNewSoundPool() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        zv_st_10 = new SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .build();
        zv_st_11 = new SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .build();
        zv_st_12 = new SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .build();
        zv_st_13 = new SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .build();
        zv_st_14 = new SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .build();
        zv_st_15 = new SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .build();
        zv_st_16 = new SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .build();
        zv_st_19 = new SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .build();

        mSoundId10 =zv_st_10.load (this,R.raw.r2, 1);
        mSoundId11 =zv_st_11.load (this,R.raw.r1, 1);
        mSoundId12 =zv_st_12.load (this,R.raw.ssh10, 1);
        mSoundId13 =zv_st_13.load (this,R.raw.zvukpobed, 1);
        mSoundId14 =zv_st_14.load (this,R.raw.uroven, 1);
        mSoundId15 =zv_st_15.load (this,R.raw.uroven5, 1);
        mSoundId16 =zv_st_16.load (this,R.raw.pobeda1, 1);
        mSoundId19 =zv_st_19.load (this,R.raw.pobeda4, 1);
    }
    /**
     * The constructor path used below API 21. Each pool allows up to 5 simultaneous streams on the
     * music stream, and the samples are the same as in createNewSoundPool.
     */
    private void createOldSoundPool() {

        zv_st_10 = new SoundPool(5, AudioManager.STREAM_MUSIC,  0);
        zv_st_11 = new SoundPool(5, AudioManager.STREAM_MUSIC,  0);
        zv_st_12 = new SoundPool(5, AudioManager.STREAM_MUSIC,  0);
        zv_st_13 = new SoundPool(5, AudioManager.STREAM_MUSIC,  0);
        zv_st_14 = new SoundPool(5, AudioManager.STREAM_MUSIC,  0);
        zv_st_15 = new SoundPool(5, AudioManager.STREAM_MUSIC,  0);
        zv_st_16 = new SoundPool(5, AudioManager.STREAM_MUSIC,  0);
        zv_st_19 = new SoundPool(5, AudioManager.STREAM_MUSIC,  0);

        mSoundId10 =zv_st_10.load (this,R.raw.r2, 1);
        mSoundId11 =zv_st_11.load (this,R.raw.r1, 1);
        mSoundId12 =zv_st_12.load (this,R.raw.ssh10, 1);
        mSoundId13 =zv_st_13.load (this,R.raw.zvukpobed, 1);
        mSoundId14 =zv_st_14.load (this,R.raw.uroven, 1);
        mSoundId15 =zv_st_15.load (this,R.raw.uroven5, 1);
        mSoundId16 =zv_st_16.load (this,R.raw.pobeda1, 1);
        mSoundId19 =zv_st_19.load (this,R.raw.pobeda4, 1);
    }
    //Границы экрана
    public static int getScreenWidth(Activity activity) {
        // On API 30 and later the window bounds are reduced by the system bar insets, including
        // bars that are currently hidden. For bounds 1080 wide with no side insets the result is
        // 1080. Older versions use DisplayMetrics.widthPixels instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            Insets insets = windowMetrics.getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            return windowMetrics.getBounds().width() - insets.left - insets.right;
        }

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        return dm.widthPixels;
    }

    public static int getScreenHight(Activity activity) {
        // On API 30 and later the top and bottom bar insets are subtracted. For example, bounds
        // 2400 tall with a 63 px status bar and a 126 px navigation bar give 2211. Older versions
        // return DisplayMetrics.heightPixels.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            Insets insets = windowMetrics.getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            return windowMetrics.getBounds().height() - insets.bottom - insets.top;
        }

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        return dm.heightPixels;
    }

    @Override
    public void onBackPressed() {
        boolean handled=false;
        // handled lets only one branch run per press. The menu branch sets logGame to 0, and without
        // the flag the last branch would then also run on the same press and close the activity.
        if(logGame==1){
            // звук нажатия
            SoundShot12();
            BTAbout.setVisibility(View.GONE);
            BTSpeed.setVisibility(View.GONE);
            BTPolConf.setVisibility(View.GONE);
            BTFon.setVisibility(View.GONE);
            BTSound.setVisibility(View.GONE);
            BTSlojnost.setVisibility(View.GONE);
            BTContiniu.setVisibility(View.GONE);
            BTSbrosit.setVisibility(View.GONE);
            BTMenu.setVisibility(View.VISIBLE);
            Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
            fragment2.inTouchFragment=true;
            logGame=0;
            handled=true;
        }
        // Levels 2, 3 and 4 each close their own screen and return to the menu list (logGame 1).
        // Level 1 returns to the game. A logGame outside 0..4 would match no branch, and the press
        // would do nothing.
        if(logGame==2&&handled==false){
            // звук нажатия
            SoundShot12();
            BTBack2.setVisibility(View.GONE);
            Sc2.setVisibility(View.GONE);
            BTAbout.setVisibility(View.VISIBLE);
            BTSpeed.setVisibility(View.VISIBLE);
            BTPolConf.setVisibility(View.VISIBLE);
            BTFon.setVisibility(View.VISIBLE);
            BTSound.setVisibility(View.VISIBLE);
            BTSlojnost.setVisibility(View.VISIBLE);
            BTContiniu.setVisibility(View.VISIBLE);
            BTSbrosit.setVisibility(View.VISIBLE);
            logGame=1;
            handled=true;
        }

        if(logGame==3&&handled==false){
            // звук нажатия
            SoundShot12();
            BTWebView.setVisibility(View.GONE);
            BTBack1.setVisibility(View.GONE);
            BTAbout.setVisibility(View.VISIBLE);
            BTSpeed.setVisibility(View.VISIBLE);
            BTPolConf.setVisibility(View.VISIBLE);
            BTFon.setVisibility(View.VISIBLE);
            BTSound.setVisibility(View.VISIBLE);
            BTSlojnost.setVisibility(View.VISIBLE);
            BTContiniu.setVisibility(View.VISIBLE);
            BTSbrosit.setVisibility(View.VISIBLE);
            logGame=1;
            handled=true;
        }
        if(logGame==4&&handled==false){
            // звук нажатия
            SoundShot12();
            BTSlojnost2.setVisibility(View.GONE);
            BTOk2.setVisibility(View.GONE);
            BTBack3.setVisibility(View.GONE);
            BTAbout.setVisibility(View.VISIBLE);
            BTSpeed.setVisibility(View.VISIBLE);
            BTPolConf.setVisibility(View.VISIBLE);
            BTFon.setVisibility(View.VISIBLE);
            BTSound.setVisibility(View.VISIBLE);
            BTSlojnost.setVisibility(View.VISIBLE);
            BTContiniu.setVisibility(View.VISIBLE);
            BTSbrosit.setVisibility(View.VISIBLE);
            logGame=1;
            handled=true;
        }
        // Only from the game screen does the press reach the default back handling, which finishes
        // the activity; the level panel is hidden first.
        if(logGame==0&&handled==false){
            BTNextLevOk.setVisibility(View.GONE);
            BTNextLev.setVisibility(View.GONE);
            super.onBackPressed();
        }
    }
    /**
     * Leaving the screen closes every menu view and rebuilds game state from the files. Speed and
     * slojRez are reread, BTMenu is shown only when both "startgamezero" and "sloj" exist, and
     * Fragment2 gets Start1(2) with board input enabled, so the player comes back to an unlocked
     * board with logGame 0.
     */
    @Override
    public void onStop() {
        super.onStop();
        BTAbout.setVisibility(View.GONE);
        BTSpeed.setVisibility(View.GONE);
        BTPolConf.setVisibility(View.GONE);
        BTFon.setVisibility(View.GONE);
        BTSound.setVisibility(View.GONE);
        BTSlojnost.setVisibility(View.GONE);
        BTContiniu.setVisibility(View.GONE);
        BTSbrosit.setVisibility(View.GONE);
        BTWebView.setVisibility(View.GONE);
        BTBack1.setVisibility(View.GONE);
        BTBack2.setVisibility(View.GONE);
        BTBack3.setVisibility(View.GONE);
        BTOk2.setVisibility(View.GONE);
        BTSlojnost.setVisibility(View.GONE);
        BTSlojnost2.setVisibility(View.GONE);
        BTNextLevOk.setVisibility(View.GONE);
        BTNextLev.setVisibility(View.GONE);
        Sc2.setVisibility(View.GONE);

        // проверка наличия файла
        if(openFileInt("speed")==1)
        {
            // Same level-to-Speed table as onCreate. Each test rereads the file, and a missing
            // file (-5) falls into the level-4 branch, Speed 20.
            Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
            fragment2.Speed = 40;
        }
        if(openFileInt("speed")==2)
        {
            Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
            fragment2.Speed = 30;
        }
        if(openFileInt("speed")==3)
        {
            Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
            fragment2.Speed = 25;
        }
        if(openFileInt("speed")==4||openFileInt("speed")==-5)
        {
            Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
            fragment2.Speed = 20;
        }
        if(openFileInt("speed")==5)
        {
            Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
            fragment2.Speed = 15;
        }
        if(openFileInt("speed")==6)
        {
            Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
            fragment2.Speed = 10;
        }
        if(openFileInt("speed")==7)
        {
            Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
            fragment2.Speed = 5;
        }
        if(openFileInt("speed")==8)
        {
            Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
            fragment2.Speed = 3;
        }

        // проверка наличия файла
        if(openFile("sloj").equals("-5")){
            slojRez=1;
        }
        else {
            slojRez=openFileInt("sloj");
        }
        if(!openFile("startgamezero").equals("-5")&&!openFile("sloj").equals("-5")){
            BTMenu.setVisibility(View.VISIBLE);
        }
        else BTMenu.setVisibility(View.GONE);

        logGame=0;
        Fragment2 fragment2= (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
        // Start1(2) is used here and in onPause, while new games from the buttons and ads use
        // Start1(1).
        fragment2.Start1(2);
        fragment2.inTouchFragment = true;
    }

    /**
     * Runs before onStop whenever the activity leaves the foreground, so the same reset of menus,
     * Speed and slojRez happens twice on the way out.
     */
    @Override
    public void onPause(){
        super.onPause();
        // onResume builds new pools, so the ones it built last time are released here.
        for (SoundPool pool : new SoundPool[]{zv_st_10, zv_st_11, zv_st_12, zv_st_13, zv_st_14, zv_st_15, zv_st_16, zv_st_19}) {
            pool.release();
        }

        BTAbout.setVisibility(View.GONE);
        BTSpeed.setVisibility(View.GONE);
        BTPolConf.setVisibility(View.GONE);
        BTFon.setVisibility(View.GONE);
        BTSound.setVisibility(View.GONE);
        BTSlojnost.setVisibility(View.GONE);
        BTContiniu.setVisibility(View.GONE);
        BTSbrosit.setVisibility(View.GONE);
        BTWebView.setVisibility(View.GONE);
        BTBack1.setVisibility(View.GONE);
        BTBack2.setVisibility(View.GONE);
        BTBack3.setVisibility(View.GONE);
        BTOk2.setVisibility(View.GONE);
        BTSlojnost.setVisibility(View.GONE);
        BTSlojnost2.setVisibility(View.GONE);
        BTNextLevOk.setVisibility(View.GONE);
        BTNextLev.setVisibility(View.GONE);
        Sc2.setVisibility(View.GONE);


        // проверка наличия файла
        if(openFileInt("speed")==1)
        {
            Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
            fragment2.Speed = 40;
        }
        if(openFileInt("speed")==2)
        {
            Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
            fragment2.Speed = 30;
        }
        if(openFileInt("speed")==3)
        {
            Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
            fragment2.Speed = 25;
        }
        if(openFileInt("speed")==4||openFileInt("speed")==-5)
        {
            Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
            fragment2.Speed = 20;
        }
        if(openFileInt("speed")==5)
        {
            Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
            fragment2.Speed = 15;
        }
        if(openFileInt("speed")==6)
        {
            Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
            fragment2.Speed = 10;
        }

        if(openFileInt("speed")==7)
        {
            Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
            fragment2.Speed = 5;
        }
        if(openFileInt("speed")==8)
        {
            Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
            fragment2.Speed = 3;
        }
        // проверка наличия файла
        if(openFile("sloj").equals("-5")){
            slojRez=1;
        }
        else {
            slojRez=openFileInt("sloj");
        }
        // Unlike onStop, BTMenu's visibility here depends only on "startgamezero"; when both
        // methods run, onStop's rule, which also needs "sloj", is the one that stays.
        if(openFile("startgamezero").equals("-5")){
            BTMenu.setVisibility(View.GONE);
        }
        else BTMenu.setVisibility(View.VISIBLE);
        logGame=0;
        Fragment2 fragment2= (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
        fragment2.Start1(2);
        fragment2.inTouchFragment = true;

    }
    /**
     * Rebuilds the SoundPools that onPause released. It also restores the level panel when an ad
     * is still ready and "rek0" is "1", which RekGameAdsMain writes before showing the panel and
     * RekGameAdsMain2 clears before showing the ad.
     */
    @Override
    public  void onResume(){
        super.onResume();

        if(openFile("startgamezero").equals("-5")||openFile("sloj").equals("-5")){
            BTGame.setVisibility(View.VISIBLE);
        }

        Fragment2 fragment2= (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
        // API 21 is where SoundPool.Builder and AudioAttributes appear, so older devices take the
        // constructor path.
        if (Build.VERSION.SDK_INT < 21) {
            createOldSoundPool();
        } else {
            createNewSoundPool();
        }
        // проверка наличия файла
        if(openFile("sloj").equals("-5")){
            slojRez=1;
        }
        else {
            slojRez=openFileInt("sloj");
        }

        if((interstitialAd!=null || (Lang1==1 && Lang2==2))//реклама
                &&openFile("rek0").equals("1")){
            fragment2.inTouchFragment=false;
            // The panel text depends on the "uroven" file value "1" to "6". Any other value leaves
            // whatever text BTNextLev already had, and the panel is still shown.
            if(openFile("uroven").equals("1"))BTNextLev.setText(R.string.C_1);
            if(openFile("uroven").equals("2"))BTNextLev.setText(R.string.C_2);
            if(openFile("uroven").equals("3"))BTNextLev.setText(R.string.C_3);
            if(openFile("uroven").equals("4"))BTNextLev.setText(R.string.C_4);
            if(openFile("uroven").equals("5"))BTNextLev.setText(R.string.C_5);
            if(openFile("uroven").equals("6"))BTNextLev.setText(R.string.C_6);
            BTNextLev.setVisibility(View.VISIBLE);
            BTNextLevOk.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Takes the View parameter that an android:onClick handler needs. It opens the home screen in
     * a new task, which sends this app to the background without finishing it.
     */
    public void but27(View view) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void but11(View view) {
    }

    /**
     * The whole private file is overwritten with text. Any failure is swallowed, so a failed write
     * silently leaves the previous value in place.
     */
    public void saveFile(String fileName, String text) {
        try {
            FileOutputStream out = openFileOutput(fileName, MODE_PRIVATE);
            // The writer uses the platform default charset, and openFile reads with the same
            // default, so the stored text round-trips.
            OutputStreamWriter osw = new OutputStreamWriter(out);
            osw.write(text);
            osw.close();
        } catch (Throwable t) {
        }
    }

    /**
     * Returns "-5" when the file is missing or cannot be read, which callers compare against to
     * detect a missing setting. Lines are joined without separators, so "1\n2" reads as "12", and
     * an empty file returns "".
     */
    public String openFile(String fileName){

        String content = "-5";
        try {
            InputStream inputStream = openFileInput(fileName);

            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();
                while ( (receiveString = bufferedReader.readLine()) != null ) {
                    stringBuilder.append(receiveString);
                }
                inputStream.close();
                content = stringBuilder.toString();
            }
            else{ content = null;
            }
        }
        catch(Throwable t){
        }
        return content;
    }

    /**
     * Same reader as openFile, but a missing file gives "0". The stats panels use it so that a
     * counter never written shows as 0.
     */
    public String openFile0(String fileName){

        String content = "0";
        try {
            InputStream inputStream = openFileInput(fileName);

            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();
                while ( (receiveString = bufferedReader.readLine()) != null ) {
                    stringBuilder.append(receiveString);
                }
                inputStream.close();
                content = stringBuilder.toString();
            }
            else{ content = null;
            }
        }
        catch(Throwable t){
        }
        return content;
    }

    /**
     * Every non-digit is removed before parsing, so "7\n" gives 7 and "-3" gives 3. A missing
     * file, a file with no digits, or a number too large for an int makes the parse throw, and -5
     * is returned. Because the minus sign is stripped, -5 is the only negative result possible.
     */
    public int openFileInt(String fileName){

        int value = -5;
        try {
            InputStream inputStream = openFileInput(fileName);

            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();
                while ( (receiveString = bufferedReader.readLine()) != null ) {
                    stringBuilder.append(receiveString + "\n");
                }
                inputStream.close();
                value=Integer.parseInt(stringBuilder.toString().replaceAll("[\\D]",""));
            }
            else{
                value = 0;
            }
        }
        catch(Throwable t){
        }
        return value;
    }

    public void textInfo00(String pTxt){
        // Writes into mInfoTextView4 without making it visible; it stays hidden after onCreate.
        mInfoTextView4 .setText(pTxt);
    }

    public void toastString(String text) {
        // Uses the application context, so the toast does not hold a reference to this activity.
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    // копирование полей из другого объекта в эту активность
    private void copy(Object srcObj) {
        // Copies each field declared directly on srcObj's runtime class, but not inherited ones,
        // onto this activity. Field.set needs this activity to be an instance of the class that
        // declares each field, so srcObj must be a MainActivity. Any reflection failure is
        // rethrown wrapped in a RuntimeException.
        try {
            Class objClass = srcObj.getClass();
            Field[] fields = objClass.getDeclaredFields();

            for (Field field : fields) {
                field.setAccessible(true);
                field.set(MainActivity.this, field.get(srcObj));

            }
        } catch (Exception exc) {
            throw new RuntimeException(exc);
        }
    }

    /**
     * The menu click sound, played once at normal rate. Volume 1 × SoundOnnOff makes it silent,
     * but still started, when sound is off.
     */
    public void SoundShot12(){
        mStreamId12 = zv_st_12.play(mSoundId12, 1*SoundOnnOff, 1*SoundOnnOff, 1, 0, 1f);
    }

    /**
     * Playback rate rises as Fragment2.Speed falls: Speed 40 plays at 0.12179999, Speed 20 at
     * 0.29, Speed 3 at 1.7058823. A Speed that is not one of the eight table values plays nothing.
     */
    public void SoundShot11(){
        Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
        if(fragment2.Speed==20) {
            mStreamId11 = zv_st_11.play(mSoundId11, 1*SoundOnnOff, 1*SoundOnnOff, 1, 0, 0.29f);
        }
        if(fragment2.Speed==15) {
            mStreamId11 = zv_st_11.play(mSoundId11, 1*SoundOnnOff, 1*SoundOnnOff, 1, 0, 0.37662336f);
        }
        if(fragment2.Speed==10) {
            mStreamId11 = zv_st_11.play(mSoundId11, 1*SoundOnnOff, 1*SoundOnnOff, 1, 0, 0.4677419f);
        }
        if(fragment2.Speed==5) {
            mStreamId11 = zv_st_11.play(mSoundId11, 1*SoundOnnOff, 1*SoundOnnOff, 1, 0, 0.7631579f);
        }
        if(fragment2.Speed==3) {
            mStreamId11 = zv_st_11.play(mSoundId11, 1*SoundOnnOff, 1*SoundOnnOff, 1, 0, 1.7058823f);
        }
        if(fragment2.Speed==40) {
            mStreamId11 = zv_st_11.play(mSoundId11, 1*SoundOnnOff, 1*SoundOnnOff, 1, 0, 0.12179999f);
        }
        if(fragment2.Speed==30) {
            mStreamId11 = zv_st_11.play(mSoundId11, 1*SoundOnnOff, 1*SoundOnnOff, 1, 0, 0.17109999f);
        }
        if(fragment2.Speed==25) {
            mStreamId11 = zv_st_11.play(mSoundId11, 1*SoundOnnOff, 1*SoundOnnOff, 1, 0, 0.1914f);
        }
    }

    /**
     * Same Speed-to-rate scheme as SoundShot11 with its own set of rates. For example Speed 20
     * plays at 0.33 and Speed 3 at 1.9411765, and an unlisted Speed plays nothing.
     */
    public void SoundShot10() {
        Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
        if(fragment2.Speed==20) {
            mStreamId12 = zv_st_10.play(mSoundId10, 1*SoundOnnOff, 1*SoundOnnOff, 1, 0, 0.33f);
        }
        if(fragment2.Speed==15) {
            mStreamId12 = zv_st_10.play(mSoundId10, 1*SoundOnnOff, 1*SoundOnnOff, 1, 0, 0.42857146f);
        }
        if(fragment2.Speed==10) {
            mStreamId12 = zv_st_10.play(mSoundId10, 1*SoundOnnOff, 1*SoundOnnOff, 1, 0, 0.5322581f);
        }
        if(fragment2.Speed==5) {
            mStreamId12 = zv_st_10.play(mSoundId10, 1*SoundOnnOff, 1*SoundOnnOff, 1, 0, 0.8684211f);
        }
        if(fragment2.Speed==3) {
            mStreamId12 = zv_st_10.play(mSoundId10, 1*SoundOnnOff, 1*SoundOnnOff, 1, 0, 1.9411765f);
        }
        if(fragment2.Speed==40) {
            mStreamId12 = zv_st_10.play(mSoundId10, 1*SoundOnnOff, 1*SoundOnnOff, 1, 0, 0.1386f);
        }
        if(fragment2.Speed==30) {
            mStreamId12 = zv_st_10.play(mSoundId10, 1*SoundOnnOff, 1*SoundOnnOff, 1, 0, 0.1947f);
        }
        if(fragment2.Speed==25) {
            mStreamId12 = zv_st_10.play(mSoundId10, 1*SoundOnnOff, 1*SoundOnnOff, 1, 0, 0.21780002f);
        }
    }

    /**
     * Each of these methods plays its own pool's single sample once with no loop. SoundUroven2 is
     * the only one slowed, to 0.75.
     */
    public void SoundUroven1() {
        mStreamId13 = zv_st_13.play(mSoundId13, 1*SoundOnnOff, 1*SoundOnnOff, 1, 0, 1f);
    }
    public void SoundUroven2() {
        mStreamId14 = zv_st_14.play(mSoundId14, 1*SoundOnnOff, 1*SoundOnnOff, 1, 0, 0.75f);
    }
    public void SoundUroven3() {
        mStreamId15 = zv_st_15.play(mSoundId15, 1*SoundOnnOff, 1*SoundOnnOff, 1, 0, 1f);
    }
    public void SoundPobeda1() {
        mStreamId16 = zv_st_16.play(mSoundId16, 1*SoundOnnOff, 1*SoundOnnOff, 1, 0, 1f);
    }
    public void SoundPobeda3() {
        mStreamId19 = zv_st_19.play(mSoundId19, 1*SoundOnnOff, 1*SoundOnnOff, 1, 0, 1f);
    }

    /**
     * Called at the end of a level. The first two blocks request a new ad, from AdMob or Yandex
     * depending on Lang1, only when ChReklama is 0. The readiness test that follows runs in the
     * same call, before those posted loads can finish, so an ad requested here counts only at the
     * next level end.
     */
    public void RekGameAdsMain(){
        if (interstitialAd==null && Lang1 == 0 && ChReklama==0) {//Мир
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loadAd();
                }
            });
        }
        if (Lang1 == 1 && Lang2 == 0 && ChReklama==0) {//Рус
            handler.post(new Runnable() {
                @Override
                public void run() {
                    final AdRequest adRequest = new AdRequest.Builder().build();
                    Iad.loadAd(adRequest);
                }
            });
        }


        if (interstitialAd != null || (Lang1 == 1 && Lang2 == 2 ))//реклама готова
        {
            // With an ad ready, the board is locked and BTMenu disabled until the ad callbacks
            // unlock them. "rek0" is set to "1" so that onResume can show the panel again if the
            // app is left before BTNextLevOk is pressed.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
                    fragment2.inTouchFragment=false;
                    saveFile("rek0", "1");
                    BTMenu.setEnabled(false);

                    BTNextLev.setVisibility(View.VISIBLE);
                    BTNextLevOk.setVisibility(View.VISIBLE);
                }
            });
        }
        else {
            Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
            // With no ad ready, the panel appears only when solvedFaces is 6; for any other value
            // nothing is shown.
            if(fragment2.solvedFaces==6){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        BTNextLev.setVisibility(View.VISIBLE);
                        BTNextLevOk.setVisibility(View.VISIBLE);
                        BTMenu.setEnabled(false);
                    }
                });
            }
        }
    }

    /**
     * Called from BTNextLevOk. "rek0" is cleared before the ad is shown, so onResume after the ad
     * does not bring the level panel back. When both networks report ready, both shows are called.
     * The game resumes in the ad's dismissal callback, not here.
     */
    public void RekGameAdsMain2(){
        if (interstitialAd != null || (Lang1 == 1 && Lang2 == 2))//реклама
        {
            logGame=0;
            saveFile("rek0","0");
            if(interstitialAd!=null)interstitialAd.show(this);
            if(Lang1 == 1 && Lang2 == 2)Iad.show();

        } else {
            Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
            // No ad to show. When solvedFaces is 6 the menu is hidden and the game restarts;
            // otherwise the menu button is simply re-enabled.
            if (fragment2.solvedFaces == 6) {
                BTMenu.setVisibility(View.GONE);
                fragment2.Start1(1);
            } else {
                BTMenu.setEnabled(true);
            }
        }
    }


    /**
     * Builds the player column as label-plus-value lines. Each value comes straight from its
     * counter file through openFile0, so a missing file shows 0 and a file is shown exactly as
     * stored, with no number parsing.
     */
    public void StrStOffMy() {
        String arStr2 = getString(R.string.C_you)+"\n" +
                getString(R.string.C_allGames)+ openFile0("allGames1")+ "\n" +
                getString(R.string.St_win) + openFile0("myWin1")+"\n"+
                getString(R.string.St_winMars)+ openFile0("myWinMars1")+"\n"+
                getString(R.string.St_winHomeMars)+ openFile0("myWinHomeMars1")+"\n"+
                getString(R.string.St_lose) + openFile0("myLose1")+"\n"+
                getString(R.string.St_loseMars)+ openFile0("myLoseMars1")+"\n"+
                getString(R.string.St_loseHomeMars)+ openFile0("myLoseHomeMars1")+"\n"+
                "1/1 - "+ openFile0("myAllpoints11")+"\n"+
                "2/2 - "+ openFile0("myAllpoints22")+"\n"+
                "3/3 - "+ openFile0("myAllpoints33")+"\n"+
                "4/4 - "+ openFile0("myAllpoints44")+"\n"+
                "5/5 - "+ openFile0("myAllpoints55")+"\n"+
                "6/6 - "+ openFile0("myAllpoints66")+"\n"+
                getString(R.string.St_oneWithoudDoble)+ openFile0("my1withoutD1")+"\n"+
                getString(R.string.St_sixWithoudDoble)+ openFile0("my6withoutD1")+"\n"+
                getString(R.string.St_exitGame)+ openFile0("ExitGame1")+"\n";
        StOffMy.setText(arStr2);
    }

    /**
     * Builds the opponent column from the player's files with win and loss swapped: the opponent's
     * wins line reads "myLose1", and its losses line reads "myWin1", and the same swap holds for
     * the two Mars rows. The point rows use the "en…" files, and "allGames1" and "ExitGame1" are
     * shared with StrStOffMy.
     */
    public void StrStOffEn() {
        String arStr2 = getString(R.string.C_enemy)+"\n" +
                getString(R.string.C_allGames)+ openFile0("allGames1")+ "\n" +
                getString(R.string.St_win) + openFile0("myLose1")+"\n"+
                getString(R.string.St_winMars)+ openFile0("myLoseMars1")+"\n"+
                getString(R.string.St_winHomeMars)+ openFile0("myLoseHomeMars1")+"\n"+
                getString(R.string.St_lose) + openFile0("myWin1")+"\n"+
                getString(R.string.St_loseMars)+ openFile0("myWinMars1")+"\n"+
                getString(R.string.St_loseHomeMars)+ openFile0("myWinHomeMars1")+"\n"+
                "1/1 - "+ openFile0("enAllpoints11")+"\n"+
                "2/2 - "+ openFile0("enAllpoints22")+"\n"+
                "3/3 - "+ openFile0("enAllpoints33")+"\n"+
                "4/4 - "+ openFile0("enAllpoints44")+"\n"+
                "5/5 - "+ openFile0("enAllpoints55")+"\n"+
                "6/6 - "+ openFile0("enAllpoints66")+"\n"+
                getString(R.string.St_oneWithoudDoble)+ openFile0("en1withoutD1")+"\n"+
                getString(R.string.St_sixWithoudDoble)+ openFile0("en6withoutD1")+"\n"+
                getString(R.string.St_exitGame)+ openFile0("ExitGame1")+"\n";
        StOffEn.setText(arStr2);
    }

    /**
     * Requests one AdMob interstitial for EndGameAds. On success the ad is stored and its
     * full-screen callback attached, and its dismissal starts the next loadAd. A failed load sets
     * ChReklama to 3 and starts no retry here.
     */
    public void loadAd(){
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                this,EndGameAds,adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interAd){
                        ChReklama=-1;
                        interstitialAd=interAd;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Cleared first so that the readiness checks in RekGameAdsMain and
                                // onResume treat the used ad as gone until the next load succeeds.
                                interstitialAd=null;
                                Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
                                if(fragment2.solvedFaces==6){
                                    BTMenu.setVisibility(View.GONE);
                                    fragment2.Start1(1);
                                }
                                else {
                                    BTMenu.setEnabled(true);
                                    fragment2.inTouchFragment=true;
                                }
                                logGame=0;
                                //загрузка новой рекламы
                                loadAd();
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // A failed show unlocks the menu and board without restarting the
                                // game. Unlike dismissal, it does not start a new load, so
                                // interstitialAd stays null until RekGameAdsMain's reload
                                // condition holds.
                                interstitialAd=null;
                                Fragment2 fragment2 = (Fragment2) getSupportFragmentManager().findFragmentById(R.id.fragment2);
                                BTMenu.setEnabled(true);
                                fragment2.inTouchFragment=true;
                                logGame=0;
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // ChReklama 3 is the load-failure mark; RekGameAdsMain requests a new ad
                        // only when ChReklama is 0.
                        interstitialAd=null;
                        ChReklama=3;
                    }
                });
    }

}
