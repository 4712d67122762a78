/*
 * Runs the start screen. onCreate sets up the full-screen window, reads the display size, inflates
 * the layout, starts crash reporting, lays out and wires the views, then creates authOperateUtils
 * and starts in-app billing setup. The camera and settings buttons have their own listeners, while
 * about and buy share onClick. Billing is asynchronous: a successful setup queries the inventory,
 * and mGotInventoryListener records a found purchase in the auth file and hides the buy button.
 * The flag isQuit, reset by timer, turns two key presses within 2 seconds into a process exit.
 */
package com.dalbelia.passport.reader;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Inventory;
import com.tencent.bugly.crashreport.CrashReport;
import com.dalbelia.passport.reader.utils.AppManager;
import com.dalbelia.passport.reader.utils.AuthOperateUtils;
import com.dalbelia.passport.reader.utils.CheckPermission;
import com.dalbelia.passport.reader.utils.PermissionActivity;
import com.dalbelia.passport.reader.utils.SharedPreferencesHelper;

import java.util.Timer;
import java.util.TimerTask;

import kernal.idcard.android.f;

/**
 * Start screen. It lays out its buttons from screen metrics and routes to the camera, settings,
 * About and buy screens, finishing itself each time.
 */
public class PassportReaderActivity extends Activity implements
        View.OnClickListener {
    private ImageButton btn_about;
    private ImageButton btn_camera;

    AuthOperateUtils authOperateUtils;
    private f myRecogBinder;
    /**
     * Set by the first key press and cleared 2 s later by the timer. A second press while it is
     * set ends the process. Volatile, as the timer's thread writes it.
     */
    volatile boolean isQuit = false;
    private ImageView iv_bg;
    private ImageView iv_bg_01;

    private DisplayMetrics displayMetrics = new DisplayMetrics();
    /**
     * Display size in pixels, set in onCreate before findView. Every layout size below is a
     * fraction of these.
     */
    private int srcWidth;
    private int srcHeight;
    private ImageButton btn_set;
    /** Clears isQuit; cancelled in onDestroy. */
    private Timer timer = new Timer();
    public String PATH = Environment.getExternalStorageDirectory().toString();
    ImageButton btn_buy;

    /**
     * Passed both to CheckPermission.permissionSet and to PermissionActivity when the camera
     * button is tapped on API 23 or later.
     */
    static final String[] PERMISSION = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,//写存储卡
            Manifest.permission.READ_EXTERNAL_STORAGE,//读存储卡
            Manifest.permission.CAMERA,//相机
            Manifest.permission.READ_PHONE_STATE,//获取手机信息
            Manifest.permission.VIBRATE,//震动
            Manifest.permission.INTERNET,//联网
            Manifest.permission.FLASHLIGHT,//闪光灯
    };

    /**
     * Expects setContentView to have run, since each view is found by resource name.
     */
    private void findView() {

        iv_bg = (ImageView) findViewById(this.getResources().getIdentifier(
                "iv_bg", "id", this.getPackageName()));
        iv_bg_01 = (ImageView) findViewById(this.getResources().getIdentifier(
                "iv_bg_01", "id", this.getPackageName()));
        btn_camera = (ImageButton) findViewById(this.getResources().getIdentifier(
                "btn_camera", "id", this.getPackageName()));
        btn_buy = (ImageButton) findViewById(this.getResources().getIdentifier(
                "btn_buy", "id", this.getPackageName()));
        btn_about = (ImageButton) findViewById(this.getResources().getIdentifier(
                "btn_about", "id", this.getPackageName()));
        btn_set = (ImageButton) findViewById(this.getResources().getIdentifier(
                "btn_set", "id", this.getPackageName()));

        // Picture area 55% by 36% of screen height, centered, 26% down: on 1080x1920 it is 1056 x
        // 691 px with its top at 499.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                (int) (srcHeight * 0.55), (int) (srcHeight * 0.36));
        layoutParams.topMargin = (int) (srcHeight * 0.26);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iv_bg_01.setLayoutParams(layoutParams);

        // Bottom strip 10% tall starting at 90% of height, so its bottom edge meets the screen's:
        // 1728 + 192 = 1920 on a 1920 px screen.
        layoutParams = new RelativeLayout.LayoutParams(
                (int) (srcHeight * 0.55), (int) (srcHeight * 0.1));
        layoutParams.topMargin = (int) (srcHeight * 0.90);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iv_bg.setLayoutParams(layoutParams);

        // Square camera button sized from width: 20% gives 216 px on a 1080 px wide screen, placed
        // 1440 px down on a 1920 px tall one.
        layoutParams = new RelativeLayout.LayoutParams((int) (srcWidth * 0.2),
                (int) (srcWidth * 0.2));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.topMargin = (int) (srcHeight * 0.75);
        btn_camera.setLayoutParams(layoutParams);

        btn_camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(PassportReaderActivity.this, CameraActivity.class);
                // Below API 23 runtime permission checks do not apply, so the camera screen opens
                // directly. From API 23 on, the result of permissionSet decides whether the
                // request goes through PermissionActivity instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    CheckPermission permission = new CheckPermission(PassportReaderActivity.this);
                    if (permission.permissionSet(PERMISSION)) {
                        PermissionActivity.startActivityForResult(PassportReaderActivity.this, 0, SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 2), "", 0, 0, PERMISSION);
                    } else {
                        PassportReaderActivity.this.overridePendingTransition(R.anim.fade,
                                R.anim.hold);
                        PassportReaderActivity.this.finish();
                        PassportReaderActivity.this.startActivity(intent);
                    }
                } else {

                    PassportReaderActivity.this.overridePendingTransition(R.anim.fade,
                            R.anim.hold);
                    PassportReaderActivity.this.finish();
                    PassportReaderActivity.this.startActivity(intent);
                }
            }
        });

        //设置按钮
        layoutParams = new RelativeLayout.LayoutParams((int) (srcWidth * 0.1), (int) (srcWidth * 0.1));
        // Top-row icons are squares of 10% of width, all 5% of height down. On 1080x1920 they are
        // 108 px with set at x 54, buy at x 756 and about at x 918.
        layoutParams.leftMargin = (int) (srcWidth * 0.05);
        layoutParams.topMargin = (int) (srcHeight * 0.05);
        btn_set.setLayoutParams(layoutParams);
        // Settings has its own listener, so onClick never sees this button.
        btn_set.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Intent intent = new Intent();
                intent.setClass(PassportReaderActivity.this,
                        SettingActivity.class);
                PassportReaderActivity.this.overridePendingTransition(R.anim.fade,
                        R.anim.hold);
                PassportReaderActivity.this.finish();
                PassportReaderActivity.this.startActivity(intent);
            }
        });

        //购买按钮
        layoutParams = new RelativeLayout.LayoutParams((int) (srcWidth * 0.1), (int) (srcWidth * 0.1));
        layoutParams.leftMargin = (int) (srcWidth * 0.7);
        layoutParams.topMargin = (int) (srcHeight * 0.05);
        btn_buy.setLayoutParams(layoutParams);
        // btn_buy and btn_about share this activity's onClick, which tells them apart by id.
        btn_buy.setOnClickListener(this);

        //关于界面
        layoutParams = new RelativeLayout.LayoutParams((int) (srcWidth * 0.1), (int) (srcWidth * 0.1));
        layoutParams.leftMargin = (int) (srcWidth * 0.85);
        layoutParams.topMargin = (int) (srcHeight * 0.05);
        btn_about.setLayoutParams(layoutParams);
        btn_about.setOnClickListener(this);


        // For the six listed package names the screen uses alternate drawables and hides the
        // bottom strip. The picture becomes a square of 36% of height each way, 691 x 691 px on a
        // 1920 px tall screen. These params replace the ones set above.
        if (getApplication().getPackageName().equals("com.sinosecu.passportreader") ||
                getApplication().getPackageName().equals("com.sinosecu.idcard") ||
                getApplication().getPackageName().equals("com.sinosecu.idcard1") ||
                getApplication().getPackageName().equals("com.sinosecu.passport") ||
                getApplication().getPackageName().equals("com.sinosecu.drivinglicense") ||
                getApplication().getPackageName().equals("com.sinosecu.idcard.free")) {
            btn_set.setBackgroundResource(this.getResources().getIdentifier("btn_set_chinasafe", "drawable",
                    this.getPackageName()));
            btn_about.setBackgroundResource(this.getResources().getIdentifier("btn_about_chinasafe", "drawable",
                    this.getPackageName()));
            btn_camera.setBackgroundResource(this.getResources().getIdentifier("btn_camera_chinasafe", "drawable",
                    this.getPackageName()));

            iv_bg_01.setBackgroundResource(this.getResources().getIdentifier("bg_firstpage1_chinasafe", "drawable",
                    this.getPackageName()));
            layoutParams = new RelativeLayout.LayoutParams(
                    (int) (srcHeight * 0.36), (int) (srcHeight * 0.36));
            layoutParams.topMargin = (int) (srcHeight * 0.26);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            iv_bg_01.setLayoutParams(layoutParams);

            iv_bg.setVisibility(View.GONE);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void hiddenVirtualButtons(View decorView) {
        // Only the decor view's flags change. Below API 19 the window's FLAG_FULLSCREEN is all
        // that hides the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(
                    // Hide the nav bar and status bar
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            // Immersive mode
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
                            // Stable layout, always in fullscreen
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to precede setContentView, or the framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The size is read before findView, which would otherwise compute every view as 0 px.
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        srcWidth = displayMetrics.widthPixels;
        srcHeight = displayMetrics.heightPixels;
        hiddenVirtualButtons(getWindow().getDecorView());
        setContentView(this.getResources().getIdentifier("activity_passport_reader",
                "layout", this.getPackageName()));
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        AppManager.getAppManager().finishAllActivity();
        findView();
        // authOperateUtils must exist before intiBillingOperation, because the inventory callback
        // uses it as soon as the asynchronous query returns.
        authOperateUtils = new AuthOperateUtils(this);
        intiBillingOperation();
    }

    /**
     * Any key counts, volume keys included, and each is consumed by returning true. Each first
     * press schedules its own reset task on the shared timer thread.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!isQuit) {
            isQuit = true;
            Toast.makeText(getBaseContext(), getString(getResources()
                    .getIdentifier("again_exit", "string", this.getPackageName())),
                    2000).show();
            TimerTask task = new TimerTask() {
                public void run() {
                    isQuit = false;
                }
            };
            timer.schedule(task, 2000);
        } else {
            System.exit(0);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Both ids are resolved by name on each click and compared with the clicked view's id. A
        // view matching neither is ignored.
        if (this.getResources().getIdentifier("btn_about", "id",
                this.getPackageName()) == v.getId()) {
            // A zh-CN locale with a listed package opens AboutActivity. Any other language,
            // country or package opens AboutEnglishActivity.
            if (this.getResources().getConfiguration().locale.getLanguage()
                    .equals("zh")
                    && this.getResources().getConfiguration().locale.getCountry()
                    .equals("CN")) {

                if (this.getApplication().getPackageName()
                        .equals("com.sinosecu.passportreader")
                        || this.getApplication().getPackageName()
                        .equals("com.sinosecu.idcard")
                        || this.getApplication().getPackageName()
                        .equals("com.sinosecu.idcard1")
                        || this.getApplication().getPackageName()
                        .equals("com.sinosecu.passport")
                        || this.getApplication().getPackageName()
                        .equals("com.sinosecu.drivinglicense")
                        || this.getApplication().getPackageName()
                        .equals("com.sinosecu.idcard.free")) {
                    final Intent intent = new Intent();
                    intent.setClass(this, AboutActivity.class);
                    this.overridePendingTransition(R.anim.fade, R.anim.hold);
                    this.finish();
                    this.startActivity(intent);
                } else {
                    final Intent intent = new Intent();
                    intent.setClass(this, AboutEnglishActivity.class);
                    this.overridePendingTransition(R.anim.fade, R.anim.hold);
                    this.finish();
                    this.startActivity(intent);
                }

            } else {
                final Intent intent = new Intent();
                intent.setClass(this, AboutEnglishActivity.class);
                this.overridePendingTransition(R.anim.fade, R.anim.hold);
                this.finish();
                this.startActivity(intent);

            }

        } else if (this.getResources().getIdentifier("btn_buy", "id",
                this.getPackageName()) == v.getId()) {
            final Intent intent = new Intent();
            intent.setClass(this, BuyActivity.class);
            this.overridePendingTransition(R.anim.fade, R.anim.hold);
            this.finish();
            this.startActivity(intent);
        }
    }

    /**
     * Built when the activity instance is created, so it already exists when intiBillingOperation
     * hands it to the helper.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result,
                                             Inventory inventory) {
            try {
                // A purchase of passportreader0007 rewrites the auth file to isFree. The buy
                // button is hidden only in that same branch, which runs only when the file does
                // not already hold isFree.
                if (inventory.hasPurchase("passportreader0007")) {
                    // Read the authorization info
                    String strAuth = authOperateUtils.ReadAuthFile();
                    if (!strAuth.equals("isFree")) {
                        // Write the authorization info
                        authOperateUtils.CreateAuthFile("isFree");
                        btn_buy.setVisibility(View.GONE);
                    }
                }
                if (result.isSuccess()) {
                    inventory.getPurchase("passportreader0007");
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(),
                        "Network is not available!", Toast.LENGTH_SHORT).show();
            }

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A cancelled Timer accepts no new tasks, and any pending reset is dropped with it.
        timer.cancel();
    }

    /**
     * Setup and the inventory query are both asynchronous, so this returns at once and the buy
     * button can change after the screen is shown.
     */
    private void intiBillingOperation() {
        String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
        final IabHelper helper = new IabHelper(this,
                base64EncodedPublicKey);
        // Debug logging is enabled unconditionally.
        helper.enableDebugLogging(true);
        helper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                if (result.isSuccess()) {
                    Log.i("billing",
                            "OnIabSetupFinishedListener_result:" + result);
                    helper.queryInventoryAsync(mGotInventoryListener);
                } else {
                    Log.i("billing",
                            "OnIabSetupFinishedListener_result:" + result);
                }
            }
        });
    }
}
