/*
 * Shows the operation manual as a vertical pager of image pages under a top bar. Both the back
 * button and any key return to an About screen. onCreate makes the window full screen, stores the
 * display size in srcWidth and srcHeight, inflates the layout and then calls findView. findView
 * sizes the bar, back button, title and pager as fractions of that size and fills the pager from
 * TestFragmentAdapter. Both exit paths choose the same target: the Chinese About screen for a
 * zh-CN locale with one of six listed package names, and the English one otherwise.
 */
package com.dalbelia.passport.reader;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.way.directionalviewpager.DirectionalViewPager;

public class OperationManualActivity extends FragmentActivity implements
		View.OnClickListener {
	/**
	 * Display width and height in pixels. Both stay 0 until onCreate copies them from
	 * displayMetrics, so findView must run after that copy or every computed size is 0.
	 */
	private int srcWidth;
	private int srcHeight;
	private DisplayMetrics displayMetrics = new DisplayMetrics();

	private DirectionalViewPager mDirectionalViewPager;
	private ImageView iv_about_opera_blackbar;
	private TextView tv_about_opera_product;
	private ImageView btn_about_opera_back;

	/**
	 * Finds each view by resource name through getIdentifier, which returns 0 for a name the
	 * package lacks, so the layout must define all four ids. Must run after setContentView and
	 * after srcWidth and srcHeight are set.
	 */
	private void findView() {
		iv_about_opera_blackbar = (ImageView) findViewById(this.getResources()
				.getIdentifier("iv_about_opera_blackbar", "id",
						this.getPackageName()));
		tv_about_opera_product = (TextView) findViewById(this.getResources()
				.getIdentifier("tv_about_opera_product", "id",
						this.getPackageName()));
		btn_about_opera_back = (ImageView) findViewById(this.getResources()
				.getIdentifier("btn_about_opera_back", "id",
						this.getPackageName()));
		btn_about_opera_back.setOnClickListener(this);
		mDirectionalViewPager = (DirectionalViewPager) findViewById(this
				.getResources()
				.getIdentifier("pager", "id", this.getPackageName()));
		mDirectionalViewPager.setAdapter(new TestFragmentAdapter(this,
				this.getSupportFragmentManager()));
		// 设置页面滑动方向为上下滑动。
		mDirectionalViewPager
				.setOrientation(DirectionalViewPager.VERTICAL);

		// Full-width bar 6% of screen height, pinned to the top: on a 1080x1920 screen it is 1080
		// x 115 px, since the int cast truncates 115.2.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				srcWidth, (int) (srcHeight * 0.06));
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		iv_about_opera_blackbar.setLayoutParams(layoutParams);

		// Both sides of the back button scale with height (7% by 3%), so on 1080x1920 it is 134 x
		// 57 px, placed 28 px down and 21 px in from the left.
		layoutParams = new RelativeLayout.LayoutParams(
				(int) (srcHeight * 0.07), (int) (srcHeight * 0.03));
		layoutParams.topMargin = (int) (srcHeight * 0.015);
		layoutParams.leftMargin = (int) (srcWidth * 0.02);
		btn_about_opera_back.setLayoutParams(layoutParams);

		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// 1920 * 0.007 = 13.44, so the centered title sits 13 px from the top on a 1920 px tall
		// screen.
		layoutParams.topMargin = (int) (srcHeight * 0.007);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tv_about_opera_product.setLayoutParams(layoutParams);

		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Placing the pager BELOW the bar keeps the first page from starting under it. The bar's
		// id is looked up by name again here, so it must match the name used above.
		layoutParams.addRule(RelativeLayout.BELOW, getResources().getIdentifier("iv_about_opera_blackbar", "id",
				this.getPackageName()));
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		mDirectionalViewPager.setLayoutParams(layoutParams);

	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which throws otherwise, so this
		// runs first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Called only here, and the flag is the non-sticky immersive one, so bars the user reveals
		// by swiping are not hidden again by this activity.
		hiddenVirtualButtons(getWindow().getDecorView());
		setContentView(this.getResources().getIdentifier("activity_operation_manual",
				"layout", this.getPackageName()));
		srcWidth = displayMetrics.widthPixels;
		srcHeight = displayMetrics.heightPixels;
		findView();
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void hiddenVirtualButtons(View decorView) {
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
	/**
	 * Every key, volume and back included, leaves for an About screen and is consumed by returning
	 * true. Example: a zh-TW locale fails the country check and opens AboutEnglishActivity, as
	 * does zh-CN when the package is not on the list.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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
				this.finish();
				// The transition override follows startActivity so that it applies to this launch.
				this.startActivity(intent);
				this.overridePendingTransition(R.anim.fade, R.anim.hold);
			} else {
				final Intent intent = new Intent();
				intent.setClass(this, AboutEnglishActivity.class);
				this.finish();
				this.startActivity(intent);
				this.overridePendingTransition(R.anim.fade, R.anim.hold);
			}

		} else {
			final Intent intent = new Intent();
			intent.setClass(this, AboutEnglishActivity.class);
			this.finish();
			this.startActivity(intent);
			this.overridePendingTransition(R.anim.fade, R.anim.hold);
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		// The back button is the only view registered with this listener. It routes exactly as
		// onKeyDown does.
		if (this.getResources().getIdentifier("btn_about_opera_back", "id",
				this.getPackageName())  == v.getId()) {

			if (this.getResources().getConfiguration().locale.getLanguage()
					.equals("zh")
					&& this.getResources().getConfiguration().locale
							.getCountry().equals("CN")) {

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
					this.finish();
					this.startActivity(intent);
					this.overridePendingTransition(R.anim.fade, R.anim.hold);
				} else {
					final Intent intent = new Intent();
					intent.setClass(this, AboutEnglishActivity.class);
					this.finish();
					this.startActivity(intent);
					this.overridePendingTransition(R.anim.fade, R.anim.hold);
				}

			} else {
				final Intent intent = new Intent();
				intent.setClass(this, AboutEnglishActivity.class);
				this.finish();
				this.startActivity(intent);
				this.overridePendingTransition(R.anim.fade, R.anim.hold);
			}

		}

	}

}
