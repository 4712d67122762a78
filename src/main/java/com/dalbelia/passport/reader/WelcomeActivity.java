/*
 * Shows a branded splash screen and then opens PassportReaderActivity. onCreate sets up a
 * fullscreen window, measures the display and lets findView size and skin the splash views by
 * locale and package name; it then posts message 10090 to handler. That handler runs
 * a_2.a().a(this) on a new thread after a 200 ms sleep, then posts 10080 to viewHandler. Back on
 * the main thread, viewHandler reads the "isFirstToProgram" preference and either opens the reader
 * at once or shows a help screen that opens it on a tap. The preference is shared state: it is
 * cleared on the first tap, so later launches skip the help screen.
 */
package com.dalbelia.passport.reader;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalbelia.passport.reader.utils.SharedPreferencesHelper;

import kernal.idcard.android.a_2;

public class WelcomeActivity extends Activity implements View.OnClickListener {
	ImageView iv_welcome1, iv_welcome2, iv_welcome_icon;
	RelativeLayout layout_welcome;
	
	/**
	 * Filled in onCreate before findView runs, because every size in findView is a fraction of
	 * these pixel dimensions.
	 */
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	private int srcWidth, srcHeight;
	/**
	 * A no-argument Handler binds to the looper of the thread that builds the activity (the main
	 * thread), so 10090 is only handled after onCreate has returned.
	 */
	private Handler handler = new Handler(){
		public void dispatchMessage(android.os.Message msg) {
			super.dispatchMessage(msg);
			switch (msg.what) {
			case 10090:
				// The work runs on its own thread so the sleep and the a_2 call don't block the
				// main thread. The view changes are handed back through viewHandler, because views
				// may only be touched on the main thread.
				new Thread(){
					public void run() {
						try {
							
							sleep(200);
							a_2.a().a(WelcomeActivity.this);
							
							Message vmsg = new Message();
							vmsg.what = 10080;
							// sleep is the only call here that throws the caught exception; if the
							// thread is interrupted, 10080 is never sent and the splash stays on
							// screen.
							viewHandler.sendMessage(vmsg);
							
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}.start();
				break;

			default:
				break;
			}
		};
	};
	Handler viewHandler = new Handler(){
		public void dispatchMessage(android.os.Message msg) {
			super.dispatchMessage(msg);
			switch (msg.what) {
			case 10080:
				{
					// On first launch show the help screen; a tap on it opens the reader
					if (SharedPreferencesHelper.getBoolean(getApplicationContext(), "isFirstToProgram", true)) {	
						iv_welcome2.setVisibility(View.GONE);
						iv_welcome1.setVisibility(View.GONE);
						iv_welcome_icon.setVisibility(View.GONE);
						layout_welcome.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Re-reading the flag means that once the first tap has cleared
								// it, any further tap before the activity closes does nothing.
								if (SharedPreferencesHelper.getBoolean(getApplicationContext(), "isFirstToProgram", true)) {
									// The flag is cleared before the reader starts, so the help
									// screen is shown at most once per install.
									SharedPreferencesHelper.putBoolean(getApplicationContext(), "isFirstToProgram", false);
									Intent intent = new Intent();
									intent.setClass(WelcomeActivity.this, PassportReaderActivity.class);
									WelcomeActivity.this.startActivity(intent);
									WelcomeActivity.this.finish();
									WelcomeActivity.this.overridePendingTransition(R.anim.translate_right_in, R.anim.translate_right_out); //Animation
								}
							}
						});
						// The help image becomes the whole layout background because all three
						// image views were hidden just above.
						layout_welcome.setBackgroundResource(getResources()
								.getIdentifier("start_help",
										"drawable", getPackageName()));
					} else {
						// This repeats the launch in the tap handler, without touching the flag.
						Intent intent = new Intent();
						intent.setClass(WelcomeActivity.this, PassportReaderActivity.class);
						WelcomeActivity.this.startActivity(intent);
						WelcomeActivity.this.finish();
						WelcomeActivity.this.overridePendingTransition(R.anim.translate_right_in, R.anim.translate_right_out); //Animation
					}
				}
				break;

			default:
				break;
			}
		};
	};
	
    /**
     * Views are looked up by resource name at run time, not through R.id constants. Only the zh-CN
     * locale gets the centred icon layout.
     */
    private void findView() {
    	iv_welcome1 = (ImageView) findViewById(getResources().getIdentifier("iv_welcome1", "id", getPackageName()));
    	iv_welcome2 = (ImageView) findViewById(getResources().getIdentifier("iv_welcome2", "id", getPackageName()));
    	layout_welcome = (RelativeLayout) findViewById(getResources().getIdentifier("layout_welcome", "id", getPackageName()));
    	iv_welcome_icon = (ImageView) findViewById(getResources().getIdentifier("iv_welcome_icon", "id", getPackageName()));
    	if (getResources().getConfiguration().locale.getLanguage().equals("zh") && getResources().getConfiguration().locale.getCountry().equals("CN")) {
    		RelativeLayout.LayoutParams params;
    		
			// Sizes come from the screen and casts truncate. On a 1080x1920 screen this gives
			// 768x384 with a 384 top margin; iv_welcome2 below gets 324x54 at 1632.
			params = new RelativeLayout.LayoutParams((int)(srcHeight * 0.4), (int)(srcHeight * 0.2));
			params.topMargin = (int)(srcHeight * 0.2);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			iv_welcome1.setLayoutParams(params);
			
			params = new RelativeLayout.LayoutParams((int)(srcWidth * 0.3), (int)(srcWidth * 0.05));
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.topMargin = (int) (srcHeight * 0.85);
			iv_welcome2.setLayoutParams(params);
			
 
			// This package replaces the composed splash with one full-screen "start" image in
			// iv_welcome1. The else at the end of the next check still runs for it, so "welcome"
			// also becomes the layout background behind that image.
			if (getApplication().getPackageName().equals("com.dalbelia.idcard.free")) {
				iv_welcome2.setVisibility(View.GONE);
				iv_welcome1.setVisibility(View.VISIBLE);
				
				params = new RelativeLayout.LayoutParams(srcWidth, srcHeight);
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
				iv_welcome1.setLayoutParams(params);
				
				iv_welcome1.setBackgroundResource(getResources()
						.getIdentifier("start", "drawable", getPackageName()));
			}
			// Exact string matches, so only these six package names get the white, icon-topped
			// layout. Every other package falls to the "welcome" background.
			if ((getApplication().getPackageName().equals("com.sinosecu.passportreader") ||
					getApplication().getPackageName().equals("com.sinosecu.idcard") ||
					getApplication().getPackageName().equals("com.sinosecu.idcard1") ||
					getApplication().getPackageName().equals("com.sinosecu.passport") ||
					getApplication().getPackageName().equals("com.sinosecu.drivinglicense") ||
					getApplication().getPackageName().equals("com.sinosecu.idcard.free"))) {
				iv_welcome_icon.setVisibility(View.VISIBLE);
				
				params = new RelativeLayout.LayoutParams((int)(srcWidth * 0.4), (int)(srcWidth * 0.11));
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
				params.topMargin = (int) (srcHeight*0.8);
				iv_welcome2.setLayoutParams(params);
				
				iv_welcome2.setBackgroundResource(getResources()
						.getIdentifier("welcome_chinasafe", "drawable", getPackageName()));
				
				params = new RelativeLayout.LayoutParams((int)(srcHeight * 0.3), (int)(srcHeight * 0.05));
				params.topMargin = (int)(srcHeight * 0.3);
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
				iv_welcome1.setLayoutParams(params);
				
				layout_welcome.setBackgroundColor(Color.WHITE);
				
				// The icon is square at 17% of the width, with a top margin of 17% of the height.
				// On 1080x1920 that is 183x183 at 326.
				params = new RelativeLayout.LayoutParams((int)(srcWidth * 0.17), (int)(srcWidth * 0.17));
				params.topMargin = (int) (srcHeight*0.17);
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
				iv_welcome_icon.setLayoutParams(params);
				
				// Icon and title images are picked by two separate if/else chains covering four
				// packages. "idcard1" and "idcard.free" match none of them, so their icon is made
				// visible but is given no image here.
				if (getApplication().getPackageName().equals("com.sinosecu.passportreader")) {
					iv_welcome_icon.setBackgroundResource(getResources()
							.getIdentifier("icon_app_006", "drawable", getPackageName()));
					iv_welcome1.setBackgroundResource(getResources()
							.getIdentifier("welcome1_passportreader_chinasafe", "drawable", getPackageName()));
				} else if (getApplication().getPackageName().equals("com.sinosecu.idcard")) {
					iv_welcome_icon.setBackgroundResource(getResources()
							.getIdentifier("icon_app_004", "drawable", getPackageName()));
					iv_welcome1.setBackgroundResource(getResources()
							.getIdentifier("welcome1_idcard_chinasafe", "drawable", getPackageName()));
				}
				if (getApplication().getPackageName().equals("com.sinosecu.passport")) {
					iv_welcome_icon.setBackgroundResource(getResources()
							.getIdentifier("icon_app_003", "drawable", getPackageName()));
					iv_welcome1.setBackgroundResource(getResources()
							.getIdentifier("welcome1_passport_chinasafe", "drawable", getPackageName()));
				} else if (getApplication().getPackageName().equals("com.sinosecu.drivinglicense")) {
					iv_welcome_icon.setBackgroundResource(getResources()
							.getIdentifier("icon_app_005", "drawable", getPackageName()));
					iv_welcome1.setBackgroundResource(getResources()
							.getIdentifier("welcome1_drivinglicense_chinasafe", "drawable", getPackageName()));
				}
			} else {
				layout_welcome.setBackgroundResource(getResources()
						.getIdentifier("welcome", "drawable", getPackageName()));
			}
		
		} else {
			// Outside zh-CN the background is a near-white colour, and iv_welcome_icon keeps
			// whatever visibility the layout gives it.
			layout_welcome.setBackgroundColor(Color.rgb(254, 254, 254));
			RelativeLayout.LayoutParams params;
			
			params = new RelativeLayout.LayoutParams((int)(srcHeight * 0.4), (int)(srcHeight * 0.05));
			params.topMargin = (int)(srcHeight * 0.3);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			iv_welcome1.setLayoutParams(params);
			
			params = new RelativeLayout.LayoutParams((int)(srcWidth * 0.3), (int)(srcWidth * 0.08));
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.topMargin = (int) (srcHeight*0.8);
			iv_welcome2.setLayoutParams(params);
			
 
			if (getApplication().getPackageName().equals("com.dalbelia.idcard.free")) {
				iv_welcome2.setVisibility(View.GONE);
				iv_welcome1.setVisibility(View.VISIBLE);
				
				params = new RelativeLayout.LayoutParams(srcWidth, srcHeight);
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
				iv_welcome1.setLayoutParams(params);
				
				iv_welcome1.setBackgroundResource(getResources()
						.getIdentifier("start", "drawable", getPackageName()));
			}
			// For the same six packages, only the bottom image is moved down to 85% of the height
			// and given its drawable. The icon and iv_welcome1 are left as sized above.
			if (getApplication().getPackageName().equals("com.sinosecu.passportreader") ||
					getApplication().getPackageName().equals("com.sinosecu.idcard") ||
					getApplication().getPackageName().equals("com.sinosecu.idcard1") ||
					getApplication().getPackageName().equals("com.sinosecu.passport") ||
					getApplication().getPackageName().equals("com.sinosecu.drivinglicense") ||
					getApplication().getPackageName().equals("com.sinosecu.idcard.free")) {
				params = new RelativeLayout.LayoutParams((int)(srcWidth * 0.3), (int)(srcWidth * 0.08));
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
				params.topMargin = (int) (srcHeight*0.85);
				iv_welcome2.setLayoutParams(params);
				
				iv_welcome2.setBackgroundResource(getResources()
						.getIdentifier("welcome_chinasafe", "drawable", getPackageName()));
			}
		}

	}
    
	/**
	 * The runtime SDK check keeps this a no-op below KitKat. The annotation only silences the lint
	 * check for the newer flags.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void hiddenVirtualButtons(View view) {
		int newUiOptions = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        	// Immersive mode hides the status and navigation bars, and the layout flags let
        	// content draw beneath them.
        	newUiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        	view.setSystemUiVisibility(newUiOptions);
		}
	}
	
	@Override  
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.KITKAT)
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature must run before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Keeps the display awake while the splash waits for the background work.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,  
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		srcWidth = displayMetrics.widthPixels;
		srcHeight = displayMetrics.heightPixels;
		// Immersive flags go on the decor view, which exists once getWindow().getDecorView() is
		// called, even before content is set.
		hiddenVirtualButtons(getWindow().getDecorView());
		setContentView(getResources().getIdentifier("activity_welcome", "layout",getPackageName()));
		findView();
		Message msg = new Message();
		msg.what = 10090;
		// sendMessage queues the message rather than handling it inline, so the background work
		// starts after the first layout pass.
		handler.sendMessage(msg);
	
	}  

	@Override  
	public void onClick(View v) {  
		switch (v.getId()) {  
		}  
	}
	
}
